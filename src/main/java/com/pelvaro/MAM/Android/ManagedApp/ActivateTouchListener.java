/*
 * Shows the soft keyboard for the activity's PIN field when a touch on the listened view ends.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

class ActivateTouchListener implements OnTouchListener {
    final ActivateActivity activity;
    
    ActivateTouchListener(ActivateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.pinEditText, InputMethodManager.SHOW_IMPLICIT);
        }

        // Every touch event is consumed, including the down event, so the view's own touch
        // handling never runs; the keyboard is requested only on the up event.
        return true;
    }
}
