package com.privenex.polarisoffice5.ppt;

import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

class PPTMainActivity$10 implements View.OnLongClickListener
{
    final PPTMainActivity mActivity;

    PPTMainActivity$10(PPTMainActivity activity)
    {
        mActivity = activity;
    }

    public boolean onLongClick(View v)
    {
        Utils.slideManagerShowToolTip(mActivity, mActivity.mAddSlideBtn_landscape, R.string.dm_slide_insert);
        // Returning true consumes the long press, so no ordinary click follows once the tooltip
        // shows.
        return true;
    }
}
