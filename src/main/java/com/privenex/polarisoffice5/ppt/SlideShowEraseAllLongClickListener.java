/*
 * Shows the erase-all tooltip for activity.mEraserAllMode over the slide show main view, using the
 * activity's portrait flag, and consumes the long press.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowEraseAllLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowEraseAllLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.slideshowToolTip(activity, activity.mSlideShowMain, activity.mEraserAllMode, R.string.slide_show_tooltip_erase_all, activity.m_OrientationPortrait);
		return true;
	}
};
