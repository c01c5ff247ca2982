/*
 * Static helpers for a managed app's proxy and TLS code. They resolve a request URI to an address
 * and a port, and they read and write proxy state (proxy id, proxy port, loopback port) through a
 * content provider whose authority depends on the calling package. They also treat some SSL
 * failures as client-certificate failures and clear the cached certificate, and they send a
 * cookie-expired action to an app-manager service. Each provider query or update runs between
 * Binder.clearCallingIdentity and restoreCallingIdentity, so the provider sees this process's
 * identity rather than a remote caller's. getProxyId and getProxyPort read through getMITMState,
 * and the three proxy setters all funnel into setMITMState.
 */
package com.pelvaro.MAM.Android.AuthSSO.csreq;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;

import com.pelvaro.MAM.Android.AuthSSO.pkop.ClientCert;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.worx.sdk.CtxLog;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class Utils {
    protected static final String SCHEME = "content";
    protected static final String PATH_APP_STATE = "appState";
    protected static final String PATH_MITM_STATE = "mitmState";
    protected static final String PATH_NETWORK_BLOCKED = "networkBlocked";
    protected static final String PATH_MITM_LOOPBACK_PORT = "mitmLoopbackPort";
    protected static final String KEY_MITM_PROXY_ID = "proxyId";
    protected static final String KEY_MITM_PROXY_PORT = "proxyPort";
    protected static final String KEY_NETWORK_BLOCKED = "networkBlocked";
    protected static final String KEY_MITM_LOOPBACK_PORT = "loopbackPort";
    protected static final String AUTHORITIES = "com.pelvaro.managedApp.appState";
    private final static String ACTION_COOKIE_EXPIRES = "AGCookieExpired";
    private final static String CTX_APP_MANAGER = "com.pelvaro.MAM.Android.ManagedApp.CtxAppManager";


    private static final String TAG = "MDX-MITM-Utils";

    public static String getServer(URI csRequestURI)
    {
        String server = null;

            try {
                InetAddress host = InetAddress.getByName(csRequestURI.getHost());
                server = host.getHostAddress();
            }
            catch (UnknownHostException e) {
                e.printStackTrace();
            }

        return server;
    }

    public static int getPortFromURI(int defaultPort, URI csRequestURI)
    {
        return ( (csRequestURI.getPort() != -1) ? csRequestURI.getPort() : defaultPort );
    }


    private static Uri getUri(Context context, String path) {
        String contextPackageName = context.getPackageName();
        String authority;
        if (contextPackageName.equals(MDXDiscovery.getProvider())) {
            authority = MDXDiscovery.getUriAuthority();
        }
        else {
            authority = contextPackageName + "." + AUTHORITIES;
        }
        return new Uri.Builder().path(path).authority(authority).scheme(SCHEME).build();
    }

    /**
    *
    * Retrieves the proxy ID from the stored MITM state.
    * Returns an empty string if no state is available.
    */
    public static String getProxyId(Context context)
    {
        // Kept when the context is null or the provider returns no usable row. Element 0 of the
        // state array holds the proxy id string.
        String tlsHandShakeId = "";

        Object[] mitmProperties = null;
        if ( context != null &&  ((mitmProperties = Utils.getMITMState(context)) != null) )
            tlsHandShakeId = (String) mitmProperties[0];

        return tlsHandShakeId;
    }

    /**
    *
    * Retrieves the proxy port from the stored MITM state.
    * Returns -1 if no state is available.
    */
    public static int getProxyPort(Context context)
    {
        // Element 1 of the state array is the port, boxed as an Integer.
        int mitmProxyPort = -1;

        Object[] mitmProperties = null;
        if ( context != null && ((mitmProperties = Utils.getMITMState(context)) != null) )
            mitmProxyPort = (Integer) mitmProperties[1];

        return mitmProxyPort;
    }

    public static Object[] getMITMState(Context context) {
        // The saved token has to be handed back to restoreCallingIdentity before returning, or
        // later calls on this thread keep this process's identity.
        long callingId = Binder.clearCallingIdentity();
            Object[] MITMState = null;
        Cursor c;
            ContentResolver resolver = context.getContentResolver();
        Uri uri = getUri(context, PATH_MITM_STATE);
            c = resolver.query(uri, null, null, null, null);
            if(c != null){
                // A row is accepted only with exactly two columns. Columns are found by name, so
                // their order does not matter, and any other row shape leaves the result null.
                if(c.moveToFirst() && c.getColumnCount() ==2)
                        MITMState = new Object [] {c.getString(c.getColumnIndex(KEY_MITM_PROXY_ID)), c.getInt(c.getColumnIndex(KEY_MITM_PROXY_PORT))};
                c.close();
            }
        Binder.restoreCallingIdentity(callingId);
            return MITMState;
    }

    public static int getLoopbackProxyPort(Context context) {
        long callingId = Binder.clearCallingIdentity();
            int loopbackProxyPort = -1;
        Cursor c;
            ContentResolver resolver = context.getContentResolver();
        Uri uri = getUri(context, PATH_MITM_LOOPBACK_PORT);
            c = resolver.query(uri, null, null, null, null);
            if(c != null){
                // Only a single-column row is read; otherwise -1 is returned.
                if(c.moveToFirst() && c.getColumnCount() ==1)
                    loopbackProxyPort = c.getInt(c.getColumnIndex(KEY_MITM_LOOPBACK_PORT));
                c.close();
            }
        Binder.restoreCallingIdentity(callingId);
            return loopbackProxyPort;
    }

    public static void setProxyId(Context context, String proxyID) {
        // Port -1 makes setMITMState leave the stored port as it is.
        setMITMState(context, proxyID,-1);
    }

    public static void setProxyPort(Context context, int proxyPort) {
        // A null id makes setMITMState leave the stored id as it is.
        setMITMState(context, null,proxyPort);
    }


    /**
     * The parameters are port then id, the reverse of setMITMState's order.
     */
    public static void setProxyIdAndPort(Context context, int proxyPort,String proxyID) {
        setMITMState(context, proxyID,proxyPort);
    }


    public static void setProxyLoopbackPort (Context context, int loopbackPort) {
        long callingId = Binder.clearCallingIdentity();
        ContentValues values = new ContentValues();
        values.put(KEY_MITM_LOOPBACK_PORT, loopbackPort);

        ContentResolver resolver = context.getContentResolver();
        resolver.update(getUri(context, PATH_MITM_LOOPBACK_PORT), values, null, null);
        Binder.restoreCallingIdentity(callingId);
    }

    /**
     * Only the supplied fields go into ContentValues, so null and -1 together send an empty
     * update. It also means a port of -1 can never be written through this method.
     */
    public static void setMITMState(Context context, String proxyID,int proxyPort) {
        long callingId = Binder.clearCallingIdentity();
        ContentValues values = new ContentValues();
        if(proxyID != null)
            values.put(KEY_MITM_PROXY_ID, proxyID);
        if(proxyPort != -1 )
            values.put(KEY_MITM_PROXY_PORT, proxyPort);

        ContentResolver resolver = context.getContentResolver();
        resolver.update(getUri(context, PATH_MITM_STATE), values, null, null);
        Binder.restoreCallingIdentity(callingId);
    }

    /**
     * Returns true for a client-cert failure after making ClientCert revoke the cached AG or app
     * certificate by its id, so the next handshake gets a fresh one. The boolean returned by
     * clearCert is not used here.
     */
    public static boolean handleClientCertException(Context context, boolean isAG, SSLException e) {

            boolean ret = false;
            if (isClientCertException(e)) {
                    ret = true;
                    CtxLog.Detail(TAG, "client cert exception");
                    ClientCert.getInstance(context).clearCert(context, isAG, true);
            }
            else
            {
                    CtxLog.Detail(TAG, "non-client cert exception");
            }
            return ret;
    }

    private static boolean isClientCertException( SSLException e) {
            boolean ret = false;
            // Counted as client-cert failures are any SSLProtocolException, any SSLException
            // without a cause, and a handshake exception caused by a protocol exception. A
            // handshake exception with any other cause gives false.
            if (e instanceof SSLProtocolException ||  e.getCause() == null|| (e instanceof SSLHandshakeException && e.getCause() instanceof SSLProtocolException))
            {
                    ret = true;
            }

            return ret;
    }
    public static void sendCookieExpiredMessage(Context context){

                    Intent intent = new Intent();
                    // The target service is named by class within the app's own package, with the
                    // cookie-expired string as its action.
                    intent.setClassName(context.getPackageName(), CTX_APP_MANAGER); // "com.pelvaro.MAM.Android.ManagedApp.CtxAppManager"
                    intent.setAction(ACTION_COOKIE_EXPIRES);
                    context.startService(intent);
    }
}
