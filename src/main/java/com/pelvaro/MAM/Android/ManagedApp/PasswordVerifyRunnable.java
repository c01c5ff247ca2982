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
    // On success, clears invalidAccessShown and finishes. Otherwise it flags the wrong PIN and empties the
    // field for another try.
    if (DemoLicenseManager.activate(activity.pinActivity, text.toString()))
    {
      activity.pinActivity.invalidAccessShown = false;
      activity.pinActivity.finish();
      return;
    }
    activity.pinActivity.invalidAccessShown = true;
    activity.pinActivity.pinEditText.setText(null);

  }

}
