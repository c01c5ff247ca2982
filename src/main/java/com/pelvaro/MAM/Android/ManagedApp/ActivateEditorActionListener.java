/*
 * Handles the keyboard's next, done or Enter action on the activation field. Text shorter than 8
 * characters sets the activity's invalid-access flag and clears its PIN field, and longer text
 * finishes the activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

class ActivateEditorActionListener implements OnEditorActionListener {
    final ActivateActivity activity;
    
    ActivateEditorActionListener(ActivateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if ((actionId == EditorInfo.IME_ACTION_NEXT)
                || (actionId == EditorInfo.IME_ACTION_DONE)
                || ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            handled = true;
            String password = v.getText().toString();
            int length = password.length();
            // Example: a 7-character entry stays on screen with the field cleared, while an
            // 8-character entry closes the activity.
            if ((length < 8)) {
                activity.invalidAccessShown = true;
                activity.pinEditText.setText(null);
            }
            else
                activity.finish();
        }
        // True consumes only the matched actions; any other action is left to the editor's default
        // handling.
        return handled;
    }
    
}
