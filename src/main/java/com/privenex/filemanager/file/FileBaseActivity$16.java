package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.filemanager.database.web.WebFileManager;

/* UP button function */
class FileBaseActivity$16 implements View.OnClickListener {
	final /* synthetic */ FileBaseActivity this$0;

	FileBaseActivity$16(final FileBaseActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick(final View v) {
		// Before moving up, the current file id becomes the parent's id, or empty when it has
		// none. If no web folder is found, the id is left unchanged.
		final FileListItem oParent = WebFileManager.getInstance(this.this$0).getWebFolder(((FileBaseActivity)this.this$0).m_nServiceType, ((FileBaseActivity)this.this$0).m_strStorageId, this.this$0.m_strCurPath, this.this$0.m_strCurFileId);
		if (oParent != null) {
		    if (oParent.parentFileId != null) {
		        this.this$0.m_strCurFileId = oParent.parentFileId;
		    } else {
		        this.this$0.m_strCurFileId = "";
		    }
		}
		this.this$0.moveFolder("..");
	}
}
