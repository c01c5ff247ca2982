/*
 * Shows the change-mode tooltip for activity.mShowMode over the slide show main view, using the
 * activity's portrait flag.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowChangeModeLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowChangeModeLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		// With a null view nothing is shown, but the press is still consumed.
		if (v!=null)
		{
			Utils.slideshowToolTip(activity, activity.mSlideShowMain , activity.mShowMode, R.string.slide_show_tooltip_change_mode, activity.m_OrientationPortrait);
		}
		return true;
	}
};
