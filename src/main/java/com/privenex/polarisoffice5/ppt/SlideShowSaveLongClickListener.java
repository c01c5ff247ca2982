/*
 * On long press, shows the save tooltip for activity.mBtnSave within the title bar and consumes
 * the press.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowSaveLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowSaveLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.showActionBarToolTip(activity, activity.mTitleBar, activity.mBtnSave, R.string.bc_tooltip_save);
		return true;
	}
};
