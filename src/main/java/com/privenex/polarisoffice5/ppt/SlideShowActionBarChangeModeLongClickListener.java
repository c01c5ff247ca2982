/*
 * Shows the change-mode tooltip for activity.mLayoutImageMode within the title bar when
 * long-pressed; returning true consumes the press so no click follows it.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowActionBarChangeModeLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowActionBarChangeModeLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.showActionBarToolTip(activity, activity.mTitleBar, activity.mLayoutImageMode, R.string.slide_show_tooltip_change_mode);
		return true;
	}
};
