package com.pelvaro.MAM.Android.ManagedApp;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the unlock code field of ActivateActivity: keeps the indicators in step with the typed
 * code and, once eight characters are in, verifies the code (PasswordVerifyRunnable) on the UI
 * thread.
 */
class PinActivity implements TextWatcher {
  final ActivateActivity pinActivity;

  PinActivity(ActivateActivity pinActivity) {
    this.pinActivity = pinActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    ActivateActivity.enteredPin = s.toString();
    pinActivity.updatePinIndicators();
    if (s.length() >= 8) {
      pinActivity.pinEditText.post(new PasswordVerifyRunnable(this, s.toString()));
    }
  }
}
