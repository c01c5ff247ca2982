package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

class DataContainmentClickListener
    implements DialogInterface.OnClickListener
  {
    final DataContainmentActivity activity;
    
    DataContainmentClickListener(DataContainmentActivity paramDataContainmentActivity)
    {
      this.activity = paramDataContainmentActivity;
    }
    
    /**
     * Any button cancels the dialog and then finishes the owning activity.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      paramDialogInterface.cancel();
      this.activity.finish();
    }
  }
