/*
 * On a long press of the title bar's select-all button, shows an action-bar tooltip that reads
 * deselect all or select all, depending on the current selection.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class TitleMenuSelectAllTooltipListener implements View.OnLongClickListener {
	final FileBaseActivity activity;

	TitleMenuSelectAllTooltipListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		final int manageCount = this.activity.m_oFileAdapter.getManageCount();
		// Example: 5 manageable rows with 5 selected gives deselect all, while 0 rows with 0
		// selected gives select all.
		if (manageCount != 0 && this.activity.m_oSelectedList.size() == manageCount) {
			Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuSelectAll, R.string.fm_msg_deselect_all);
		}
		else {
			Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuSelectAll, R.string.fm_msg_select_all);
		}
		return true;
	}
}
