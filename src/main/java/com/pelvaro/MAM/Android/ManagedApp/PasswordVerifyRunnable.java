package com.pelvaro.MAM.Android.ManagedApp;

class PasswordVerifyRunnable implements Runnable{
  final PinActivity activity;
  final CharSequence text;

  PasswordVerifyRunnable(PinActivity activity, CharSequence text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run() {
    // On success, clears wrongPin and finishes. Otherwise it flags the wrong PIN and empties the
    // field for another try.
    if (DemoLicenseManager.activate(activity.pinActivity, text.toString()))
    {
      activity.pinActivity.wrongPin = false;
      activity.pinActivity.finish();
      return;
    }
    activity.pinActivity.wrongPin = true;
    activity.pinActivity.pinField.setText(null);

  }

}
