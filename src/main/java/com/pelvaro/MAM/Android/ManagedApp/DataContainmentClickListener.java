/*
 * Dialog button listener that cancels the dialog and then finishes the DataContainmentActivity it
 * was built with, whichever button was pressed.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

class DataContainmentClickListener
    implements DialogInterface.OnClickListener
  {
    final DataContainmentActivity activity;
    
    DataContainmentClickListener(DataContainmentActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.cancel();
      this.activity.finish();
    }
  }
