/*
 * Starts the MITM proxy service from a background task and waits until the service reports back.
 * runStartup uses PreferredVpnMode and EnableVPNModeSwitch to decide whether to start the proxy.
 * startMitmProxy fetches connection settings from MDXProvider, closes the static initGate and
 * starts CtxMITMService with a Messenger for SecureBrowseHandler. It then blocks until that
 * handler opens the gate. Other threads wait on the same gate through waitForSecureBrowse, and
 * resetWait closes it again. On completion or cancellation, finishStartup clears
 * SecureBrowseStarting, saves process state and notifies the listener.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Messenger;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.Iterator;
import java.util.List;

public class SecureBrowseTask extends AsyncTask<Void, Void, Void>{
    private static final String LOG_TAG = "MDX-SecureBrowse";

    private long startTime;
    private Handler messageHandler;
    /**
     * Copied from EnableVPNModeSwitch at construction; it is sent to the service and read by
     * SecureBrowseHandler.
     */
    boolean modeSwitching = false;
    private String vpnMode = null;
    private Context context = null;
    /**
     * Shared by every task in the process and created closed. It is closed before the service
     * starts and by resetWait, and opened by SecureBrowseHandler after either result.
     */
    static ConditionVariable initGate = new ConditionVariable();
    SecureBrowseListener listener = null;
    /**
     * Network access error code, cleared after the gate opens.
     */
    private int policyId = PolicyManager.getAccessErrors().networkAccess;

    
    /**
     * Starts from the package name and replaces it with the process name of the running-process
     * entry whose pid matches this process; if none match, the package name is returned.
     */
    private static String getProcessName(Context context) {
        String name = context.getPackageName();
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);   
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
              ActivityManager.RunningAppProcessInfo info = i.next();
              name = (pid == info.pid) ? info.processName : name;
        }
        return name;
    }

    /**
     * Policies are read once here, so later policy changes do not alter this task's mode.
     */
    public SecureBrowseTask(Context context, SecureBrowseListener listener) {
        this.context = context;
        this.listener = listener;
        modeSwitching = PolicyManager.isPolicyEnabled("EnableVPNModeSwitch");
        vpnMode = PolicyManager.getPolicyValue("PreferredVpnMode");
        // The handler binds to the constructing thread's Looper, so the task must be created on a
        // thread that has one; service replies are handled on that thread.
        messageHandler = new SecureBrowseHandler(this);
        startTime = System.currentTimeMillis();
    }

    
    /**
     * In the background the code is only recorded. In the foreground, only the network access code
     * is acted on, and only when it is not already set, so repeated failures query the provider
     * once; any other code in the foreground is neither recorded nor prompted.
     */
    private void refreshNetworkAccess(int abortCode) {
        // if in background, don't attempt to show network access prompt
        if (CtxManagedApplication.helper != null && CtxManagedApplication.helper.isInBackground()) {
            ErrorCodes.addErrorCode(abortCode);
        }
        else {
            if (abortCode == PolicyManager.getAccessErrors().networkAccess) {
                if (!ErrorCodes.isSet(abortCode)) {
                    ErrorCodes.addErrorCode(abortCode);

                    ContentResolver resolver = com.pelvaro.APIContainment.policies.PolicyManager.getCtxContentResolver();
                    String pkg = com.pelvaro.APIContainment.policies.PolicyManager.getPackageName();
                    String infoUri = "content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + pkg
                            + "/" + "NETWORKACCESS" + "/" + "SB";
                    Cursor cursor = resolver.query(Uri.parse(infoUri), null, null, null, null);
                    // only the provider call matters, the result is not used
                    if(cursor!=null)
                        cursor.close();
                }
            }
        }
    }

    // lets the message handler reach the private refresh
    static void requestNetworkAccess(SecureBrowseTask task, int abortCode) {
        task.refreshNetworkAccess(abortCode);
    }

    // Start the appropriate Securebrowse mode
    private synchronized void startSecureBrowse(boolean reverse) {
        // check to see if need to start any MITM proxy
        if(!AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted)) {
            // A first start asks the service for synchronous redirection; a restart after cookie
            // expiry passes false. If the proxy is already started and the cookie has not expired,
            // nothing runs.
            startMitmProxy(reverse, true);
        } else {
            if (AppStateManager.getBooleanValue(SessionFlag.CookieExpired)) {
                startMitmProxy(reverse,false);
            }
        }
    }
    
    private void startMitmProxy(boolean reverse, boolean bForceSyncRedirection)
    {
        // to make sure that we are operating with the latest policy set
        CtxManagedApplication.helper.refreshPolicies(context, "appRefresh", false);        
        // check for multiple inits
        if (!AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted) || AppStateManager.getBooleanValue(SessionFlag.CookieExpired)) {
            // get the full URL
            Bundle res = MDXProvider.getTranslatedUrl(context, "/AGServices/rewriteMode", false, true);
            // A null bundle means no settings were obtained, so the network access error path runs
            // instead of starting the service.
            if (res != null) {
                // first close the gate
                initGate.close();
                CtxLog.Debug5(LOG_TAG, "Starting MITM bundle acquired for pid=" + android.os.Process.myPid());
                String url = res.getString("translatedurl");
                String userAgent = res.getString("USERAGENT");
                String[] suffixes = res.getStringArray("SuffixList");
                String[] routes = res.getStringArray("RouteList");
                boolean splitTunnelReverse = res.getBoolean("SplitTunnelReverse", false);
                byte[] keyStore = res.getByteArray("USER_ACCEPTED_CERTS_KEY_STORE");
                char[] keyStorePassword = res.getCharArray("USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD");
                boolean fips = res.getBoolean("fips", false);
                int keys = res.getInt("NUM_PINNED_KEYS");


                // Cleared before the service starts so the restart branch in startSecureBrowse
                // does not fire again for the same expiry.
                AppStateManager.setBooleanValue(SessionFlag.CookieExpired, false);

                // advertise PKOp support when a certificate label is configured
                if (!TextUtils.isEmpty(userAgent) && !TextUtils.isEmpty(PolicyManager.getPolicyValue("CertificateLabel"))) {
                    userAgent = userAgent + " CitrixPKOp-capable";
                }

                boolean debug = false;
                
                // adding the proxysvc parameters in the intent to start the service
                Intent proxyIntent = new Intent();
                proxyIntent.putExtra("direct", reverse);
                proxyIntent.putExtra("modeSwitching", modeSwitching);
                proxyIntent.putExtra("url", url);
                proxyIntent.putExtra("ua", userAgent);
                proxyIntent.putExtra("startProxy", bForceSyncRedirection);
                proxyIntent.putExtra("suffixes", suffixes);
                proxyIntent.putExtra("RouteList", routes);
                proxyIntent.putExtra("SplitTunnelReverse", splitTunnelReverse);
                // Read the SplitTunnelReverse exclusion list policy here and pass it.
                String [] splitTunnelReverseExcludeList = PolicyManager.getStringArrayPolicy("SplitTunnelReverseExclusionList", ",");
                proxyIntent.putExtra("SplitTunnelReverseExclusionList", splitTunnelReverseExcludeList);
                // The Messenger carries the service's 0 or 1 reply to SecureBrowseHandler, which
                // opens initGate.
                proxyIntent.putExtra("SBMessenger", new Messenger(messageHandler));
                proxyIntent.putExtra("DebugEnabled", debug);
                proxyIntent.putExtra("USER_ACCEPTED_CERTS_KEY_STORE", keyStore);
                proxyIntent.putExtra("USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD", keyStorePassword);
                proxyIntent.putExtra("fips", fips);
                //pass the number of pinned keys
                proxyIntent.putExtra("NUM_PINNED_KEYS", keys);

                // pass half key
                proxyIntent.putExtra("HalfKey", MamProviderClient.halfKey);
                
                //if there are keys, the associated host names should also be passed
                if(keys != -1)
                {
                    // Keys are numbered from 0: with NUM_PINNED_KEYS of 2, PINNED_KEY0,
                    // PINNED_HOST0, PINNED_KEY1 and PINNED_HOST1 are copied. A missing count reads
                    // as 0 from Bundle.getInt and copies nothing, as does -1.
                    int index = 0;
                    for( ; index < keys; index++)
                    {
                        proxyIntent.putExtra("PINNED_KEY" + Integer.toString(index), res.getString("PINNED_KEY" + Integer.toString(index)));
                        proxyIntent.putExtra("PINNED_HOST" + Integer.toString(index), res.getStringArrayList("PINNED_HOST" + Integer.toString(index)));
                    }
                }

                // An explicit component in the app's own package picks the proxy service, and the
                // action tells it to start the proxy.
                proxyIntent.setClassName(context.getPackageName(),
                        "com.pelvaro.MAM.Android.ManagedApp.CtxMITMService");
                proxyIntent.setAction("com.pelvaro.MAM.intent.action.StartProxySvc");
                
                ManagedAppHelper.processState.saveIfDirty(context);

                // start the proxysvc  
                context.startService(proxyIntent);
                CtxLog.Detail(LOG_TAG, "Waiting for MITM Init...");

                // No timeout applies: the worker thread stays here, and onPostExecute does not
                // run, until a reply opens the gate.
                initGate.block();               
                CtxLog.Detail(LOG_TAG, "MITM Init Completed");
                // clear the error code if it was set
                if(ErrorCodes.isSet(policyId)) {
                    // Runs after either reply has opened the gate, including the failure reply.
                    ErrorCodes.clearErrorCode(policyId);
                }
            } else {
                refreshNetworkAccess(PolicyManager.getAccessErrors().networkAccess);
            }
        }
    }

    /**
     * A 1 ms wait returns at once if the gate is already open. Otherwise the caller blocks until
     * it opens, unless this process's name ends in :mitm. With a null appContext the name cannot
     * be checked, so the caller blocks.
     */
    public static void waitForSecureBrowse()
    {
        // make sure we dont block Filter Service threads including when we are in the mitm process
        if (!initGate.block(1) && (ManagedAppHelper.appContext == null || !getProcessName(ManagedAppHelper.appContext).endsWith(":mitm"))) {
            String currThread = Thread.currentThread().getName();
            CtxLog.Info(LOG_TAG, "Thread " + currThread + " blocked until SecureBrowse starts");

            initGate.block();
            CtxLog.Info(LOG_TAG, "Thread " + currThread + " unblocked");
        }
    }

    /**
     * Closes the gate so later waitForSecureBrowse callers block until the next service reply
     * opens it.
     */
    public static void resetWait()
    {
        CtxLog.Info(LOG_TAG, "Resetting wait for SecureBrowse");
        initGate.close();
    }
    
    protected Void runStartup(Void... notUsed) {
        // Case-insensitive and null-safe: "fulltunnel" selects reverse mode, while null or any
        // other mode does not.
        boolean useReverseMode = "FullTunnel".equalsIgnoreCase(vpnMode);

        // Reverse mode without mode switching skips the proxy entirely; otherwise
        // startSecureBrowse runs with useReverseMode passed through.
        if (useReverseMode && modeSwitching != true) {
            CtxLog.Detail(LOG_TAG,"Not Starting MITM");
            AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarting, false);
        }
        else if ( !isCancelled() )
        {
            // check for interrupt before starting secure browse
            startSecureBrowse(useReverseMode);
        }
        return null;
    }

    /**
     * Runs on the main thread after completion or cancellation, and is the only place the listener
     * is told that the task finished.
     */
    public void finishStartup(Void result) {
        AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarting, false);
        ManagedAppHelper.processState.saveIfDirty(context);
        listener.onComplete();
    }
    
    protected void finishCancelled(Void result) {
        finishStartup(null);
    }
    
    @Override
    protected Void doInBackground(Void... params) {
        return runStartup(params);
    }

    @Override
    protected void onCancelled() {
        finishStartup(null);
    }
    
    /**
     * Overriding this without calling super stops AsyncTask from also invoking onCancelled(), so
     * finishStartup runs once per cancellation.
     */
    @Override
    protected void onCancelled(Void result) {
        finishCancelled(result);
    }
    
    @Override
    public void onPostExecute(Void result) {
        finishStartup(result);
    }
    
    @Override
    protected void onPreExecute() {
       // Runs on the main thread before the background work. It tells the service the cookie
       // expired, and the flag stays set so startSecureBrowse then restarts the proxy.
       if (AppStateManager.getBooleanValue(SessionFlag.CookieExpired)) {
          Intent cookieExpiredIntent = new Intent();
          cookieExpiredIntent.setClassName(context.getPackageName(), CtxMITMService.class.getCanonicalName());
          cookieExpiredIntent.setAction("ACTION_COOKIE_EXPIRED");
          context.startService(cookieExpiredIntent);
       }
    }

    
}
