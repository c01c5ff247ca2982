/*
 * Long-press handler for the title bar's new-folder button: shows the new-folder tooltip text as
 * an action-bar tooltip anchored on the title layout.
 */
package com.privenex.filemanager.file;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class TitleMenuNewFolderTooltipListener implements View.OnLongClickListener {
	final FileBaseActivity activity;

	TitleMenuNewFolderTooltipListener(final FileBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(final View v) {
		Utils.showActionBarToolTip(this.activity, this.activity.m_layoutTitle, this.activity.m_btnTitleMenuNewFolder, R.string.cm_tooltip_new_folder);
		// True marks the long click as consumed.
		return true;
	}
}
