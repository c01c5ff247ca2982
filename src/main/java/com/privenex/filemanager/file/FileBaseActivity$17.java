package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

/*************************************************************************
 * 
 * Tool tip function
 * 
 *************************************************************************/
class FileBaseActivity$17 implements View.OnLongClickListener {
	final /* synthetic */ FileBaseActivity this$0;

	FileBaseActivity$17(final FileBaseActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean onLongClick(final View v) {
		// Long press shows the new-form tooltip under the title bar. Returning true consumes the
		// event, so no click follows.
		Utils.showActionBarToolTip(this.this$0, this.this$0.m_layoutTitle, this.this$0.m_btnTitleMenuNew, R.string.cm_tooltip_new_form);
		return true;
	}
}
