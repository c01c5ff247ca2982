/*
 * Shows and hides the soft keyboard for whichever view has focus. Static one-shot helpers work on
 * any activity. An instance binds to an activity, or to a dialog inside it, and keeps one delayed
 * show task. onResume posts that task after a delay when the model flag allows, and onPause
 * cancels it and hides the keyboard.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.privenex.common.define.CMModelDefine;

public class ImmManager {
    
    /**
     * Delay in milliseconds before a posted show runs, giving the focused view time to settle.
     */
    private final static int DELAY_TIME = 300;

    private InputMethodManager mInputMethodManager;

    private Runnable mDelayHandleTask;
    private Handler  mDelayHandler;
    private Activity mActivity;
    /**
     * When set, focus is read from this dialog instead of from the activity.
     */
    private AlertDialog mDiaglog;

    private int mInputFlag;
    
    /**
     * The focused view is looked up when the task runs, not when it is posted, so focus gained
     * during the delay still counts.
     */
    public static void showDisposableIme(final Activity a_activity){
        Runnable delayHandleTask = new Runnable(){
            @Override
            public void run() {
                View curView = a_activity.getCurrentFocus();
                if (curView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) citrix.android.app.Activity.getSystemService(a_activity,Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(curView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        };
        // A no-arg Handler binds to the calling thread's Looper, so this must be called from a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(delayHandleTask, DELAY_TIME);
    }
    
    public static void hideDisposableIme(Activity a_activity){
        View curView = a_activity.getCurrentFocus();
        // hideSoftInputFromWindow needs a window token, so a view not yet attached to a window is
        // skipped.
        if (curView != null && curView.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) citrix.android.app.Activity.getSystemService(a_activity, Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(curView.getWindowToken(), 0);
        }
    }
    
    public ImmManager(Activity a_activity){
        mActivity = a_activity;
        init();
    }
    public ImmManager(Activity a_activity, AlertDialog a_dialog){
        mActivity = a_activity;
        mDiaglog = a_dialog;
        init();
    }
    
    private void init(){
        mDelayHandler = new Handler();
        mDelayHandleTask = new Runnable() {
            @Override
            public void run() {
                showForcedIme();
            }
        };
        
        mInputMethodManager = (InputMethodManager)citrix.android.app.Activity.getSystemService(
                                                      mActivity, Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is the only flag this class ever uses for showSoftInput.
        mInputFlag = InputMethodManager.SHOW_IMPLICIT;
    }
    
    public void onPause(){
        // The pending show is cancelled before hiding so it cannot reopen the keyboard once the
        // activity is paused.
        removeKeyboardCallback();
        hideForcedIme();
    }
    
    public void onResume(){
        if(CMModelDefine.B.SHOW_RESUME_KEYPAD())
            mDelayHandler.postDelayed(mDelayHandleTask, DELAY_TIME);
    }
    
    public void showForcedIme(){
        View curView = null;
        
        if(mDiaglog == null)
            curView = mActivity.getCurrentFocus();
        else
            curView = mDiaglog.getCurrentFocus();
        
        if (curView != null) {
            mInputMethodManager.showSoftInput(curView, mInputFlag);
        }
    }
    
    public void showDelayedIme(){
        mDelayHandler.postDelayed(mDelayHandleTask, DELAY_TIME);
    }
    
    public void removeKeyboardCallback(){
        // The task is removed only when the handler reports a queued message with what code 0.
        if(mDelayHandler.hasMessages(0))
            mDelayHandler.removeCallbacks(mDelayHandleTask);
    }
    
    public void hideForcedIme(){
        View curView = null;
        
        if(mDiaglog == null)
            curView = mActivity.getCurrentFocus();
        else
            curView = mDiaglog.getCurrentFocus();
        
        if (curView != null && curView.getWindowToken() != null) {
            mInputMethodManager.hideSoftInputFromWindow(curView.getWindowToken(), 0);
        }
    }
}
