/*
 * Configures the proxy service from an intent's extras and replies to the caller's Messenger. It
 * reinitialises Helper only when the service's cookie has expired or Helper reports its socket
 * closed; otherwise it replies success at once. The reply is message 0 on success and 1 when
 * Helper.initialize fails. On failure with no messenger, it starts CtxAppManager with action
 * MITMProxyInitFailed instead.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.pelvaro.MAM.Android.AuthSSO.MITM.SplitTunnelRules;
import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class MitmServiceStarter
implements Runnable
{
    Intent intent;
    /**
     * The service whose messenger and cookieExpired fields this task reads and updates.
     */
    final CtxMITMService service;

    public MitmServiceStarter(CtxMITMService proxy, Intent intent)
    {
        this.service = proxy;
        this.intent = intent;
    }

    public void run()
    {
        // Stored on the service even when null, so later code sees that no reply target exists.
        service.messenger = (Messenger) intent.getParcelableExtra("SBMessenger");
        if (service.messenger == null)
        {
            Log.e("MDX-CtxMITMService", "mSBMessenger is null");
        }
        Message msg = null;
        if (service.cookieExpired || Helper.isSocketClosed())
        {
            // Cleared before initialising, so a failed attempt is repeated on a later run only if
            // the cookie expires again or the socket is closed.
            service.cookieExpired = false;
            boolean useDirect = intent.getBooleanExtra("direct", false);
            boolean isInit = intent.getBooleanExtra("modeSwitching", false);
            boolean startProxy = intent.getBooleanExtra("startProxy", false);
            String urlString = intent.getStringExtra("url");
            String userAgent = intent.getStringExtra("ua");
            String[] suffixes = intent.getStringArrayExtra("suffixes");
            boolean fipsMode = intent.getBooleanExtra("fips", false);
            // Missing arrays become empty lists, so SplitTunnelRules always receives non-null
            // lists; Arrays.asList gives fixed-size views of the extras.
            List<String> suffixList = null;
            if (suffixes != null)
            {
                suffixList = Arrays.asList(suffixes);
            } else
            {
                suffixList = new ArrayList();
            }
            String[] netRouteRules = intent.getStringArrayExtra("RouteList");
            boolean splitTunnelReverse = intent.getBooleanExtra("SplitTunnelReverse", false);
            String[] splitTunnelReverseExclusionRules = intent.getStringArrayExtra("SplitTunnelReverseExclusionList");
            List<String> splitTunnelReverseExclusionList = null;
            if (splitTunnelReverseExclusionRules != null)
            {
                splitTunnelReverseExclusionList = Arrays.asList(splitTunnelReverseExclusionRules);
            } else
            {
                splitTunnelReverseExclusionList = new ArrayList();
            }
            boolean debug = intent.getBooleanExtra("DebugEnabled", false);
            List<String> netRouteList = null;
            if (netRouteRules != null)
            {
                netRouteList = Arrays.asList(netRouteRules);
            } else
            {
                netRouteList = new ArrayList();
            }
            byte[] userAcceptedCertsKeyStore = intent.getByteArrayExtra("USER_ACCEPTED_CERTS_KEY_STORE");
            char[] userAcceptedCertsKeyStorePassword = intent.getCharArrayExtra("USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD");
            // Loopback is always excluded from routing, whatever the intent supplies.
            List<String> excludeRouteList = Arrays.asList(new String[] {
                "127.0.0.1/8"
            });
            SplitTunnelRules splitTunnelRules = new SplitTunnelRules(netRouteList, excludeRouteList, suffixList,
                splitTunnelReverse, splitTunnelReverseExclusionList);

            splitTunnelRules.print();

            HashMap<String, ArrayList<String>> keypinning_policy = null;
            // A missing count defaults to 0 and gives an empty map, while -1 leaves the pinning
            // policy null. For 2, it reads PINNED_KEY0/PINNED_HOST0 and PINNED_KEY1/PINNED_HOST1,
            // and absent extras are stored as null keys or values.
            int NUM_PINNED_KEYS = intent.getIntExtra("NUM_PINNED_KEYS", 0);
            if (NUM_PINNED_KEYS != -1) {
                keypinning_policy = new HashMap();
                for (int i = 0; i < NUM_PINNED_KEYS; i++) {
                    String key = intent.getStringExtra("PINNED_KEY" + Integer.toString(i));
                    ArrayList<String> val = intent.getStringArrayListExtra("PINNED_HOST" + Integer.toString(i));
                    keypinning_policy.put(key, val);
                }
            }
            // The half key is placed in Helper's static field before initialize runs.
            Helper.mHalfKey = intent.getByteArrayExtra("HalfKey");
            if (Helper.initialize(useDirect, isInit, urlString, userAgent, service.getApplicationContext(),
                Utils.getProxyId(service),
                startProxy, true, splitTunnelRules, userAcceptedCertsKeyStore, userAcceptedCertsKeyStorePassword, fipsMode,
                debug, keypinning_policy))
            {
                msg = Message.obtain(null, 0);
            }
            else
            {
                CtxLog.Error("MDX-CtxMITMService", "SecureBrowse not enabled on Server");
                msg = Message.obtain(null, 1);

                if (service.messenger == null) // no messenger to reply to
                {
                    // notify the app manager that the proxy failed to initialize
                    Intent appManager = new Intent();
                    // explicitly specify the class name
                    appManager.setClassName(service.getPackageName(), "com.pelvaro.MAM.Android.ManagedApp.CtxAppManager");
                    appManager.setAction("MITMProxyInitFailed");
                    service.startService(appManager);
                }
            }
        }
        else
        {
            CtxLog.Info("MDX-CtxMITMService", "MITM Socket still open... not restarting MITM");
            msg = Message.obtain(null, 0);
        }

        // No reply is sent when there is no messenger, and a RemoteException while sending is
        // ignored.
        try
        {
            if ((service.messenger != null) && (msg != null))
            {
                service.messenger.send(msg);
            }
        }
        catch (RemoteException e) {}
    }
}
