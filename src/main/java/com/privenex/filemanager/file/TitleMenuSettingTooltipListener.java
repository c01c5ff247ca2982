/*
 * Long-press handler for the title bar's setting button: shows the setting label as an action-bar
 * tooltip anchored on the title layout.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class TitleMenuSettingTooltipListener implements View.OnLongClickListener {
	final FileBaseActivity activity;

	TitleMenuSettingTooltipListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuSetting, R.string.cm_btn_setting);
		// True marks the long click as consumed.
		return true;
	}
}
