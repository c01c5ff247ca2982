/*
 * Shows a tooltip with the OK label when the title bar's save button is long-pressed. It is
 * anchored to the activity's title layout.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class TitleMenuSaveTooltipListener implements View.OnLongClickListener {
	final FileBaseActivity activity;

	TitleMenuSaveTooltipListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuSave, R.string.cm_btn_ok);
		// Returning true consumes the long press.
		return true;
	}
}
