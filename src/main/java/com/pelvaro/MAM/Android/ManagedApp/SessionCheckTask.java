/*
 * Checks the online session in the background for a CtxAppLocked held by weak reference, then
 * posts the result to a handler. A mode above 0 asks MamProviderClient for an int status.
 * Otherwise the legacy MDXProvider app-info call counts as success only if it returns a bundle
 * containing Policies. The result defaults to -1, which also covers a collected referent.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.ref.WeakReference;

public class SessionCheckTask extends AsyncTask<Bundle, Void, Integer>{
    private static final String LOG_TAG_SESSION = "MDX-OnlineSession";

    /**
     * Weak so a pending check does not keep the locked object from being collected.
     */
    private WeakReference lockedRef;
    private Handler resultHandler;
    private int messageWhat;
    private int sessionMode;

    protected Integer checkSession(Bundle... params) {

        Integer rc = -1;
        CtxAppLocked sharedLocked = (CtxAppLocked)lockedRef.get();
        
        if(sharedLocked != null)
        {
        	if( sessionMode > 0){
        		CtxLog.Info(LOG_TAG_SESSION, "Session Check using new MAMProvider");        		
        		rc = MamProviderClient.queryIntStatus(sharedLocked);
        		
        	}else{
        		CtxLog.Info(LOG_TAG_SESSION, "Session Check using legacy MDXProvider");
        		Bundle bundle = MDXProvider.getAppInfo(sharedLocked, "appRefresh",
                        false, true, ManagedAppHelper.compatibleAppType, null, true);

                if (bundle != null && bundle.containsKey("Policies")) {
                    // A bundle with Policies gives 0; a null bundle or one without Policies leaves
                    // -1.
                    rc = 0;
                }
        	}
        }
        
        return rc;
    
    }
    
    public SessionCheckTask(CtxAppLocked locked, Handler handler, int messageId, int mode)
    {
        lockedRef = new WeakReference(locked);
        resultHandler = handler;
        messageWhat = messageId;
        sessionMode = mode;
            
    }
    
    protected void deliverResult(Integer checkResult)
    {
        CtxLog.Info(LOG_TAG_SESSION, "Session Check onPostExecute");
        
        // The message carries the caller's id as what and the check result as arg1.
        Message msg = resultHandler.obtainMessage(messageWhat, checkResult, 0);
        // The receiver gets the WeakReference rather than the object, so it must call get() and
        // handle null.
        msg.obj = lockedRef;  
        resultHandler.sendMessage(msg);
    }

    protected Integer doInBackground(Bundle... params) {
       return checkSession(params);
    }
    
     @Override
     protected void onPostExecute(Integer checkResult) {
     
        // onPostExecute runs on the main thread; sendMessage then delivers on the handler's own
        // Looper.
        deliverResult(checkResult);
     }

     
}
