/*
 * Runs a device check off the UI thread and posts the resulting Bundle to a Handler under a fixed
 * what code. A positive useNew value uses AppInfoHelper.getDeviceCheckInfo; otherwise
 * MDXProvider.getAppInfo is asked for "deviceCheck" with the current app type. The params passed
 * to execute are not read.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.ref.WeakReference;

public class DeviceCheckTask extends AsyncTask<Bundle, Integer, Bundle> {
    private Context context;
    private Handler handler;
    private int messageWhat;
    private int useNewCheck; 
    /**
     * Set only by the CtxAppLocked constructor; the weak reference lets the receiving handler
     * reach that activity without keeping it alive, and stays null for the Context constructor.
     */
    private WeakReference activityRef;
    
    public DeviceCheckTask(Context context, Handler handler, int what, int useNew) {
        this.context = context;
        this.handler = handler;
        messageWhat = what;
        useNewCheck = useNew;
        this.activityRef = null;
    }
    
    public DeviceCheckTask(CtxAppLocked activity, Handler handler, int what, int useNew) {
        this.context = activity;
        this.handler = handler;
        messageWhat = what;
        useNewCheck = useNew;
        this.activityRef = new WeakReference(activity);
    }

    @Override
    protected Bundle doInBackground(Bundle... params) {
        return checkDevice(params);
    }

    @Override
    protected void onPostExecute(Bundle result) {
        deliverResult(result);
    }
    
    protected Bundle checkDevice(Bundle... params) {
        Bundle result;
        CtxLog.Detail("MDX-DeviceCheck", "Performing device check");
        if (useNewCheck > 0) {
            result = AppInfoHelper.getDeviceCheckInfo(context);
        }
        else {
            result = MDXProvider.getAppInfo(context, "deviceCheck", false, false,
                                            ManagedAppHelper.appType, null, true);
        }
        return result;
    }
    
    protected void deliverResult(Bundle result) {
        Message resultMessage = Message.obtain(handler, messageWhat);
        resultMessage.setData(result);
        // The receiver finds either the WeakReference or null in obj, so it has to check before
        // dereferencing.
        resultMessage.obj = activityRef;
        handler.sendMessage(resultMessage);
    }

}
