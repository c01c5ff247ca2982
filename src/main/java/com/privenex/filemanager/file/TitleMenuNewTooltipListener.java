/*
 * Shows the "new form" tooltip when the title bar's new button is long-pressed. It reads the
 * activity's title layout and button fields at press time.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

/*************************************************************************
 * 
 * Tool tip function
 * 
 *************************************************************************/
class TitleMenuNewTooltipListener implements View.OnLongClickListener {
	final FileBaseActivity activity;

	TitleMenuNewTooltipListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuNew, R.string.cm_tooltip_new_form);
		// Returning true consumes the long press, so no click follows.
		return true;
	}
}
