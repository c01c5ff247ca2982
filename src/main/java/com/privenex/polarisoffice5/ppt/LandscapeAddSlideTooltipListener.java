/*
 * Shows the slide-insert tooltip on the owning PPTMainActivity's landscape add-slide button
 * whenever the listened view is long-pressed.
 */
package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class LandscapeAddSlideTooltipListener implements View.OnLongClickListener
{
    final PPTMainActivity mActivity;

    LandscapeAddSlideTooltipListener(PPTMainActivity activity)
    {
        mActivity = activity;
    }

    public boolean onLongClick(View v)
    {
        Utils.slideManagerShowToolTip(mActivity, mActivity.mAddSlideBtn_landscape, R.string.dm_slide_insert);
        // Returning true consumes the long press, so no ordinary click is dispatched when the
        // finger lifts.
        return true;
    }
}
