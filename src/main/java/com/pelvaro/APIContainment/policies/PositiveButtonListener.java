package com.pelvaro.APIContainment.policies;

import android.content.DialogInterface;

/**
 * The OK button of the policy message: it closes the message.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener
{
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
