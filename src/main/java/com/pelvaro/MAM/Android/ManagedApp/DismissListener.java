/*
 * Holds the controller it was built with and, on any button, asks that controller to close its
 * dialog.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the controller's dialog.
 */
class DismissListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    DismissListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Both the dialog argument and which are ignored.
        controller.dismissDialog();
    }
}
