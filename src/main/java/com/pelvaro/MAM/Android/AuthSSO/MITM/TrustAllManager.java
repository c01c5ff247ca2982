/*
 * Serves as the proxy's X509 trust manager. Client certificate chains are accepted without any
 * check. Server chains and the accepted-issuer list go to the platform's default X509 trust
 * manager, which defaultTrustManager builds anew on every call by taking the first
 * X509TrustManager that the default TrustManagerFactory offers.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 *
 * This class does a transparent pass-through check for client certificates and checks server
 * certificates against the platform's default trust store.
 *
 */
class TrustAllManager implements X509TrustManager {
    final HttpProxy proxy;

    TrustAllManager(final HttpProxy proxy) {
        this.proxy = proxy;
    }
    @Override
    public void checkClientTrusted( X509Certificate[] chain, String authType)
    {
    }

    @Override
    public void checkServerTrusted( X509Certificate[] chain, String authType) throws CertificateException
    {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        try {
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // getAcceptedIssuers cannot throw a checked exception, so a failed lookup yields an
            // empty issuer list instead.
            return new X509Certificate[0];
        }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException
    {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory load the platform's default
            // trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager, so checkServerTrusted then
        // fails with this exception.
        throw new CertificateException("No default X509TrustManager available");
    }
}
