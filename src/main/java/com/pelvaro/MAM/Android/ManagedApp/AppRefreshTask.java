/*
 * Fetches app refresh information on a background thread and posts it to a caller-supplied
 * Handler. doInBackground hands the request Bundles to fetchAppInfos, which reads the flags from
 * each one and calls queryAppInfo. The mode given at construction picks the source for every
 * query, and onPostExecute then runs on the UI thread and sends the Bundle in a Message tagged
 * with the construction-time what code.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.lib.MDXProvider;

//
// Queries information about the Citrix apps on the device
// off the UI thread
//
public class AppRefreshTask extends AsyncTask<Bundle, Integer, Bundle> {
    private Context context;
    private Handler replyHandler;
    private int messageWhat;
    private int mode;
    
    public AppRefreshTask(Context context, Handler replyHandler, int what, int mode) {
        this.context = context;
        this.replyHandler = replyHandler;
        this.messageWhat = what;
        this.mode = mode;
    }
    
    /**
     * Any positive mode, e.g. 1, takes the AppInfoHelper path; 0 or a negative value asks
     * MDXProvider for "appRefresh" with the type name converted by fromStringCompatible.
     */
    protected static Bundle queryAppInfo(int mode, Context context, boolean checkInstalled, boolean checkUI, String typeName) {
        Bundle result;
        if (mode > 0) {
            result = AppInfoHelper.getAppRefreshInfo(context, checkInstalled, checkUI, typeName);
        }
        else {
            result = MDXProvider.getAppInfo(context, "appRefresh", checkInstalled, checkUI,
                                            MDXProvider.CitrixAppType.fromStringCompatible(typeName), null, true); 
        }
        return result;
    }
    
    protected Bundle fetchAppInfos(Bundle... params) {
        Bundle result = null;
        // Every bundle is queried in turn, but only the last query's result is returned; with no
        // params the result stays null.
        for (Bundle bundle : params){
            boolean checkInstalled = false;
            boolean checkUI = false;
            String typeName = ManagedAppHelper.appType.name();
            // A null bundle keeps the defaults: both checks off and the current
            // ManagedAppHelper.appType name.
            if (bundle != null) {
                checkInstalled = bundle.getBoolean("a");
                checkUI = bundle.getBoolean("b");
                typeName = bundle.getString("c");
            }
            
            result = queryAppInfo(mode, context, checkInstalled, checkUI, typeName);
        }
        return result;
    }

    @Override
    protected Bundle doInBackground(Bundle... params) {
        return fetchAppInfos(params);
    }

    @Override
    protected void onPostExecute(Bundle result) {
        deliverResult(result);
    }
    
    protected void deliverResult(Bundle result) {
        Message resultMessage = Message.obtain(replyHandler, messageWhat);
        resultMessage.setData(result);
        replyHandler.sendMessage(resultMessage);
    }

}
