/*
 * Shows a settings tooltip for activity.mSettings on long press. The text is chosen by the
 * activity's current slide show mode, and the tooltip is placed with the portrait flag.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowPenPointerLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowPenPointerLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		// 4: pen mode, 2: pointer mode
		if (activity.mSlideShowMode == 4)
		{
			Utils.slideshowToolTip(activity, activity.mSlideShowMain, activity.mSettings, R.string.slide_show_tooltip_pen_setting, activity.m_OrientationPortrait);
		}
		else if (activity.mSlideShowMode == 2)
		{
			Utils.slideshowToolTip(activity, activity.mSlideShowMain, activity.mSettings, R.string.slide_show_tooltip_pointer_setting, activity.m_OrientationPortrait);
		}
		// In any mode other than 4 or 2 no tooltip appears, yet the press is still consumed.
		return true;
	}
};
