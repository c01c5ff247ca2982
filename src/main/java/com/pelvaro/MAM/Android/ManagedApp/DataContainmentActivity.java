/*
 * Shows a restriction dialog that cannot be dismissed by cancelling, on a title-less window that
 * ignores touches, with text taken from the launching intent's contentText extra.
 * isContainmentEnabled returns false in every case.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class DataContainmentActivity extends Activity
{


    public static boolean isContainmentEnabled() {
        return false;
    }
    public void showRestrictionDialog(String content)
    {
        Resources r = getResources();
        AlertDialog.Builder innerBuilder = new AlertDialog.Builder(this);
        innerBuilder.setTitle(r.getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsDialogTitle()));
        innerBuilder.setMessage(content);
        innerBuilder.setPositiveButton(r.getString(RHelper.CITRIX_MAM_AlertButtonCLOSE()),new DataContainmentClickListener(this));
        // Back key and outside touches cannot close the dialog; only the close button, whose
        // clicks DataContainmentClickListener receives, leaves it.
        innerBuilder.setCancelable(false);

        AlertDialog alert = innerBuilder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();    	
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Null when the extra is absent; it is passed to the dialog unchanged.
		String contentText = intent.getStringExtra("contentText");
		// requestWindowFeature has to run before any content is set, so it comes ahead of the
		// window flags and the dialog.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		// Only the activity's own window ignores touches; the dialog has its own window, so its
		// button still responds.
		window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		showRestrictionDialog(contentText);
	}


}
