/*
 * Shows the erase tooltip for activity.mEraserMode over the slide show main view, using the
 * activity's portrait flag, and consumes the long press.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowEraseLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowEraseLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.slideshowToolTip(activity, activity.mSlideShowMain, activity.mEraserMode, R.string.slide_show_tooltip_erase, activity.m_OrientationPortrait);
		return true;
	}
};
