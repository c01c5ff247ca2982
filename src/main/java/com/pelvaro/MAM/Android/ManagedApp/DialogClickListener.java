/*
 * Handles a click on a dialog by dismissing the owner's dialog, clearing the error code in the
 * policy manager's error context, and then starting offline authentication for the owner's locked
 * activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

class DialogClickListener implements DialogInterface.OnClickListener
{
    final LogonController owner;
    
    DialogClickListener(LogonController ctrl)
    {
    	owner = ctrl;
    }
        
	@Override
	public void onClick(DialogInterface dialog, int which)
  {
    owner.dismissDialog();
		ErrorCodes.clearErrorCode(PolicyManager.getInstance().errorContext);
		owner.startOfflineAuthentication(owner.lockedActivity);
	}
	
}
