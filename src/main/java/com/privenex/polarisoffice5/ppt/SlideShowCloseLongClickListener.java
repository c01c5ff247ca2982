/*
 * On long press, shows the close tooltip for activity.mBtnClose within the title bar and consumes
 * the press.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowCloseLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowCloseLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.showActionBarToolTip(activity, activity.mTitleBar, activity.mBtnClose, R.string.bc_tooltip_close);
		return true;
	}
};
