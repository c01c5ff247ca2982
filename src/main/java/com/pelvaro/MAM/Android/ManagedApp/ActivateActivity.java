/*
 * Shows an unlock-code screen and tracks the digits typed into a hidden text field. onCreate
 * inflates the layout, applies an app-specific background and icon view, attaches listeners to the
 * pin field and fills eight pin indicator slots. The static enteredPin drives updatePinIndicators,
 * which presses one slot per character and shows or hides the invalid-code message while
 * invalidAccessShown is set. onResume refreshes policies and finishes the activity unless the
 * policy result still calls for the unlock code. Pressing back sends the user to the home screen
 * instead of the previous activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.policy.PolicyResult;

public class ActivateActivity extends Activity {

    /**
     * Static, so the value is shared by every instance of this activity and its tablet subclass
     * and outlives recreation; null counts as zero digits.
     */
    static CharSequence enteredPin = null;
    EditText            pinEditText;
    /**
     * Restored from saved state, and cleared by updatePinIndicators once the pin is exactly one
     * character long.
     */
    boolean   invalidAccessShown = false;

    public static Intent createIntent(Context appContext){
        return new Intent(appContext, ActivateActivity.class);
    }
    /**
     * Counts existing children first, so only the missing slots are added; e.g. with 3 children
     * already present, 5 more are inflated, and with 8 present none are.
     */
    private void populatePinSlots () {
        int pins = 8;
        LinearLayout pinLayout = (LinearLayout)findViewById(RHelper.ctxmam_linearLayout());
        LinearLayout.LayoutParams pinLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // add some margin between pins
        int pinMargin = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        pinLayoutParams.setMargins(pinMargin, 0, pinMargin, 0);
        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int i=pinLayout.getChildCount(); i < pins; i++)
            pinLayout.addView(li.inflate(RHelper.ctxmam_pin(), null), pinLayoutParams);
    }

    /**
     * Requires the pin layout to already hold at least 8 children, which populatePinSlots ensures;
     * e.g. a pin of "123" presses slots 0 to 2 and releases slots 3 to 7.
     */
    final void updatePinIndicators () {
        int pinCount  = (enteredPin == null ? 0 : enteredPin.length());
        int maxSlots  = 8;
        LinearLayout pinLayout = (LinearLayout)findViewById(RHelper.ctxmam_linearLayout());
        for(int slot=0; slot < maxSlots; slot++) {
            View pin = pinLayout.getChildAt(slot);
            pin.setPressed(slot < pinCount);
        }
        if (invalidAccessShown) {
            TextView invalidAccessMsg = (TextView)findViewById(RHelper.ctxmam_invalidAccessTextView());
            // Typing the first digit of a new attempt hides the message; any other length,
            // including 0, keeps it visible.
            if (pinCount == 1) {
                invalidAccessMsg.setVisibility(View.INVISIBLE);
                invalidAccessShown = false;
            } else {
                invalidAccessMsg.setText(getText(RHelper.ctxmam_invalidAccessCode()));
                invalidAccessMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed () {
        // Return the user to the home screen
        Intent returnHome = new Intent(Intent.ACTION_MAIN);
        returnHome.addCategory(Intent.CATEGORY_HOME);
        returnHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(returnHome);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must be called before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = View.inflate(this, RHelper.ctxmam_activate(), null);
        setContentView(v);

        boolean isTablet = getResources().getBoolean(RHelper.ctxmam_isTablet());

        LinearLayout activateLayout = (LinearLayout)findViewById(RHelper.ctxmam_activateLayout());
        Drawable appDrawable = CtxProxyApp.getAppSpecificDrawable(this);
        if (appDrawable != null) {
            // setBackground exists only from API 16, so older devices use the deprecated setter.
            if (android.os.Build.VERSION.SDK_INT < 16)
                //noinspection deprecation
                activateLayout.setBackgroundDrawable(appDrawable);
            else
                activateLayout.setBackground(appDrawable);
        }

        LinearLayout cLayout = (LinearLayout) findViewById (RHelper.ctxmam_activateCenterLayout());
        // Tablets keep the layout's own size and get a solid background; phones stretch the center
        // layout to fill its parent.
        if (isTablet) {
            cLayout.setBackgroundColor(Color.parseColor("#55515c"));
        }
        else
            cLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        TextView unlockMessage = ((TextView) findViewById(RHelper.ctxmam_activateText()));
        unlockMessage.setText(this.getText(RHelper.CITRIX_MAM_ENTER_UNLOCK_CODE()));

        TextView title = ((TextView) findViewById(RHelper.ctxmam_appavailText()));
        title.setText(this.getText(RHelper.CITRIX_MAM_APP_AVAILABILITY()));

        ((TextView) findViewById(RHelper.ctxmam_invalidAccessTextView())).setVisibility(View.INVISIBLE);

        // When the app supplies a view, it replaces everything the icon layout held.
        View appView = CtxProxyApp.getAppSpecificView(this);
        if (appView != null) {
            LinearLayout viewLayout = (LinearLayout)findViewById(RHelper.ctxmam_iconLayout());
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewLayout.removeAllViews();
            viewLayout.addView(appView, viewParams);
        }

        pinEditText = (EditText)findViewById(RHelper.ctxmam_pinText());
        pinEditText.addTextChangedListener(new PinActivity(this));
        pinEditText.setOnEditorActionListener(new ActivateEditorActionListener(this));
        v.setOnTouchListener(new ActivateTouchListener(this));
        // populatePinSlots must run before updatePinIndicators, which reads each of the eight
        // slots by index.
        populatePinSlots();
        updatePinIndicators();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause () {
        super.onPause();
    }

    @Override
    public void onPostResume () {

        super.onPostResume();

        // Repeated on every resume so the hidden field regains focus and keeps taking typed input.
        pinEditText.setFocusableInTouchMode(true);
        pinEditText.requestFocus();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Keys "0" and "1" must match those written in onSaveInstanceState.
        enteredPin = savedState.getCharSequence("0");
        invalidAccessShown = savedState.getBoolean("1");
        updatePinIndicators();
    }

    @Override
    public void onResume () {

        // finish unless the current policy result still calls for the unlock code
        super.onResume();

        CtxManagedApplication.helper.trackActivity(this);

        CtxManagedApplication.helper.refreshPolicies(this,"appRefresh",false);

        boolean updatedMonitor = ActivityLifecycle.ensureRegistered(this);


        PolicyResult policyResult = CtxManagedApplication.helper.getPolicies(this);
        // Finishes when the lifecycle monitor was just registered, the demo license is valid, no
        // policy result exists, or the result has a nonzero category with a code other than
        // unlockRequiredCode; a category of 0 or a code equal to unlockRequiredCode keeps the
        // screen open.
        if (updatedMonitor || DemoLicenseManager.isLicenseValid(this) || 
            policyResult == null || 
            ((policyResult != null) &&
              ((policyResult.getCategory() != 0) &&
               (policyResult.getCode() != PolicyManager.getInstance().unlockRequiredCode))) )
            finish();
        else {
            // Re-reads the field so the indicators match the text the field holds after resuming.
            enteredPin = pinEditText.getText().toString();
            updatePinIndicators();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // store the current state of the pin text in a static field.
        enteredPin = pinEditText.getText().toString();
        if (enteredPin != null)
            savedInstanceState.putCharSequence("0", enteredPin);
        // Saves the message flag so a recreated screen shows the same invalid-code state.
        savedInstanceState.putBoolean("1", invalidAccessShown);
    }

    @Override
    public void onStop(){
        super.onStop();
    }

}
