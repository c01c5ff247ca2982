/*
 * Shows a tooltip for the alone button on long press and consumes the press. The text depends on
 * the activity's m_bBroadcastSingle flag.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowAloneLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowAloneLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		// When m_bBroadcastSingle is true the tooltip uses the alone-off text; otherwise it uses
		// the alone-on text.
		if (activity.m_bBroadcastSingle)
			Utils.showActionBarToolTip(this.activity, activity.mTitleBar, activity.mBtnAlone, R.string.bc_tooltip_alone_off);
		else
			Utils.showActionBarToolTip(this.activity, activity.mTitleBar, activity.mBtnAlone, R.string.bc_tooltip_alone_on);
		return true;
	}
};
