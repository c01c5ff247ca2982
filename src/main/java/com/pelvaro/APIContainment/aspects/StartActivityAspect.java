package com.pelvaro.APIContainment.aspects;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.CFlowCounter;

/**
 * Singleton aspect behind the woven start-activity advice. Its counter marks a thread that is
 * inside that advice, so starts made from there go straight to the framework.
 */
@Aspect
public class StartActivityAspect {
    private static final String TAG = "MDX-StartActivity";

    public static StartActivityAspect ajc$perSingletonInstance = new StartActivityAspect();
    public static CFlowCounter ajc$cflowCounter$0 = new CFlowCounter();
    // The same counter under the short name some wrappers use.
    public static CFlowCounter cflowCounter = ajc$cflowCounter$0;

    public static StartActivityAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Gets the start that CtxApplicationChooser left unresolved: no allowed app takes the intent,
     * so it is not started. A request for a result (requestCode >= 0) is answered with
     * RESULT_CANCELED, to the fragment when one asked, else to the activity.
     */
    public void postProcess(Intent intent, Activity activity, Fragment fragment, int requestCode) {
        Log.w(TAG, "Intent not started: " + intent);
        if (requestCode < 0) {
            return;
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, Activity.RESULT_CANCELED, null);
        } catch (Exception e) {
            Log.w(TAG, "Could not report the cancelled start", e);
        }
    }
}
