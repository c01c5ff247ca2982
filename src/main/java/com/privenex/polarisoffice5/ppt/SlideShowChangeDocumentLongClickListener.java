/*
 * Shows the change-document tooltip for activity.mBtnChange within the title bar when
 * long-pressed, returning true so no click follows.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class SlideShowChangeDocumentLongClickListener implements View.OnLongClickListener
{
	final SlideShowActivity activity; 
	SlideShowChangeDocumentLongClickListener(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Utils.showActionBarToolTip(activity, activity.mTitleBar, activity.mBtnChange, R.string.bc_tooltip_change_document);
		return true;
	}
};
