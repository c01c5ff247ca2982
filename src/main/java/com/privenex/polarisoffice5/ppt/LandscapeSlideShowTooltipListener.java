/*
 * Shows the slide-show tooltip on the owning PPTMainActivity's landscape slide-show button
 * whenever the listened view is long-pressed.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class LandscapeSlideShowTooltipListener implements View.OnLongClickListener
{
    final PPTMainActivity mActivity;

    LandscapeSlideShowTooltipListener(PPTMainActivity activity) {
        mActivity = activity;
    }

    public boolean onLongClick(View v) {
        Utils.slideManagerShowToolTip(mActivity, mActivity.mSlideShowBtn_landscape, R.string.dm_slide_show);
        // Returning true consumes the long press, so no ordinary click is dispatched when the
        // finger lifts.
        return true;
    }
}
