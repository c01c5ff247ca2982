/*
 * Tablet variant of the unlock screen that inherits all of ActivateActivity's behavior; its
 * factory logs a launch message and builds an intent aimed at this subclass.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.Intent;

import com.pelvaro.worx.sdk.CtxLog;

public class ActivateActivityTablet extends ActivateActivity {
    public static Intent createTabletIntent(Context appContext){
        CtxLog.Info("MDX-UnlockActivityTablet", "launching");
        return new Intent(appContext, ActivateActivityTablet.class);
    }
}
