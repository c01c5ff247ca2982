package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class FileBaseActivity$21 implements View.OnLongClickListener {
	final /* synthetic */ FileBaseActivity this$0;

	FileBaseActivity$21(final FileBaseActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onLongClick(final View v) {
		final int manageCount = this.this$0.m_oFileAdapter.getManageCount();
		// Offers "deselect all" only when every manageable item is selected. With zero manageable
		// items it always offers "select all".
		if (manageCount != 0 && this.this$0.m_oSelectedList.size() == manageCount) {
			Utils.showActionBarToolTip(this.this$0, this.this$0.m_layoutTitle, this.this$0.m_btnTitleMenuSelectAll, R.string.fm_msg_deselect_all);
		}
		else {
			Utils.showActionBarToolTip(this.this$0, this.this$0.m_layoutTitle, this.this$0.m_btnTitleMenuSelectAll, R.string.fm_msg_select_all);
		}
		return true;
	}
}
