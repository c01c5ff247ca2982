/*
 * Up button handler: looks up the web folder entry for the activity's service, storage, current
 * path and file id, and makes that entry's parentFileId the current file id before moving up.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.filemanager.database.web.WebFileManager;

/* UP button function */
class UpFolderClickListener implements View.OnClickListener {
	final FileBaseActivity activity;

	UpFolderClickListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final FileListItem oParent = WebFileManager.getInstance(this.activity).getWebFolder(this.activity.m_nServiceType, this.activity.m_strStorageId, this.activity.m_strCurPath, this.activity.m_strCurFileId);
		if (oParent != null) {
		    if (oParent.parentFileId != null) {
		        this.activity.m_strCurFileId = oParent.parentFileId;
		    } else {
		        // A null parent id is stored as "".
		        this.activity.m_strCurFileId = "";
		    }
		}
		// Runs even when no entry is found, leaving the file id unchanged.
		this.activity.moveFolder("..");
	}
}
