package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class FileBaseActivity$24 implements View.OnLongClickListener {
	final /* synthetic */ FileBaseActivity this$0;

	FileBaseActivity$24(final FileBaseActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onLongClick(final View v) {
		// Returning true consumes the long press. The tooltip is anchored to the title layout.
		Utils.showActionBarToolTip(this.this$0, this.this$0.m_layoutTitle, this.this$0.m_btnTitleMenuSave, R.string.cm_btn_ok);
		return true;
	}
}
