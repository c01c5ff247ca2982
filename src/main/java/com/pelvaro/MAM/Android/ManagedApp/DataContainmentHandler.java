/*
 * Turns each incoming Message into a launch of DataContainmentActivity, copying the "feature"
 * string from the message data into the intent. NEW_TASK is needed because the start comes from
 * the application context rather than an Activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class DataContainmentHandler extends Handler
{
  protected DataContainmentHandler()
  {
  }

  @Override
  public void handleMessage(Message msg)
  {
    Bundle bundle = msg.getData();
    Intent dataContainmentActivity = new Intent(ManagedAppHelper.appContext, DataContainmentActivity.class);
    dataContainmentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    dataContainmentActivity.putExtra("feature", bundle.getString("feature"));
    ManagedAppHelper.appContext.startActivity(dataContainmentActivity);
  }
}
