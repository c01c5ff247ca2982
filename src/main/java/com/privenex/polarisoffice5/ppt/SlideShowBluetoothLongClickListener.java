/*
 * On long press, shows the room-search tooltip for activity.mBtnBluetooth within the title bar and
 * consumes the press.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowBluetoothLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowBluetoothLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.showActionBarToolTip(activity, activity.mTitleBar, activity.mBtnBluetooth, R.string.bc_tooltip_room_search);
		return true;
	}
};
