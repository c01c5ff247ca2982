package com.pelvaro.MAM.Android.AuthSSO.pkop;

import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Method;

/**
 * Clears the platform's cache of client certificates chosen per host (the hidden
 * android.net.http.SslClientCertLookupTable of API 14-18), reached by reflection; does nothing
 * where that class does not exist.
 */
public class SslClientCertLookupTableRefl {

    public static void clear() {
        try {
            Class<?> c = Class.forName("android.net.http.SslClientCertLookupTable");
            Object table = c.getMethod("getInstance").invoke(null);
            Method clear = c.getMethod("clear");
            clear.invoke(table);
        } catch (Exception e) {
            CtxLog.Detail("MDX-ClientCert", "No client certificate lookup table: " + e);
        }
    }
}
