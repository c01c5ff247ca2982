/*
 * Supplies TLS sockets built from key and trust managers kept in static fields, so client
 * certificates can be offered during handshakes. getDefaultFactory builds the factory once and
 * caches it; managers set afterwards do not change a factory already built. Sockets created from a
 * host name are checked against that name with a browser-compatible verifier, while the
 * address-only overloads pass straight through.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

public class ClientCertSSLSocketFactory extends SocketFactory {
	private static final String TAG  = "MDX-MITM-ClientCertSSL";
	private static final String TLS  = "TLS";
		
	/**
	 * Shared by every instance and read by each createSocket. It stays null until
	 * getDefaultFactory runs.
	 */
	private static SocketFactory sslFactory;
	private static BrowserCompatHostnameVerifier verifier = new BrowserCompatHostnameVerifier();

	/**
	 * Null managers make SSLContext.init fall back to the platform's defaults.
	 */
	private static TrustManager[] trustManager = null;
	private static KeyManager[] keyManager = null;
	
	public static synchronized SocketFactory getDefaultFactory(Context ctx) {
        if (sslFactory != null) {
            return sslFactory;
        } 
        
        try {
        	sslFactory = getSocketFactory(ctx);
        } catch (Exception e) {        	
        	e.printStackTrace();
        	CtxLog.Detail(TAG, "Import client cert to keystore failed. Hence client cert during ssl handshake can fail");
        	// The platform default factory is used instead, so handshakes go ahead without the
        	// configured managers.
        	sslFactory = SSLSocketFactory.getDefault();
        }
		return sslFactory;
	}
	
	public static KeyManager[] getKeyManager() {
		return keyManager;
	}
	
	private static SSLSocketFactory getSocketFactory(Context ctx) throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext ctx_Obj = SSLContext.getInstance(TLS);
		// A null randomness source lets the context use its default one.
		ctx_Obj.init(keyManager, trustManager, null);
		return ctx_Obj.getSocketFactory();
	}

	public static TrustManager[] getTrustManager() {
		return trustManager;
	}
	
	/**
	 * Takes effect only if getDefaultFactory has not yet cached a factory.
	 */
	public static void setKeyManager(KeyManager[] keyManager) {
		ClientCertSSLSocketFactory.keyManager = keyManager;
	}
	
	public static void setTrustManager(TrustManager[] trustManager) {
		ClientCertSSLSocketFactory.trustManager = trustManager;
	}
		
	/**
	 * getDefaultFactory must have run first, or sslFactory is null. Only the overloads taking a host
	 * name check it against the session certificate, and getSession forces the handshake.
	 */
	@Override
	public Socket createSocket(String aHost, int aPort) throws IOException {
		SSLSocket ret = (SSLSocket) sslFactory.createSocket(aHost, aPort);
		if (ret != null) {
			if (!verifier.verify(aHost, ret.getSession())) {
				// Closing first keeps a rejected socket from staying open after the exception.
				ret.close();
				throw new HostVerificationFailedException(this, aHost);
			}
		}
		
		return ret;
	}

	@Override
	public Socket createSocket(String aHost, int aPort, InetAddress aClientHost, int aClientPort) throws IOException {
		SSLSocket ret = (SSLSocket) sslFactory.createSocket(aHost, aPort, aClientHost, aClientPort);
		if (ret != null && !verifier.verify(aHost, ret.getSession())) {
			ret.close();
			throw new HostVerificationFailedException(this, aHost);
		}
		return ret;
	}

	@Override
	public Socket createSocket(InetAddress aHost, int aPort) throws IOException {
		return sslFactory.createSocket(aHost, aPort);
	}

	@Override
	public Socket createSocket(InetAddress aHost, int aPort, InetAddress aClientHost, int aClientPort)
			throws IOException {
		return sslFactory.createSocket(aHost, aPort, aClientHost, aClientPort);
	}

	/**
	 * An inner, not static, class, so it needs an enclosing instance. It keeps the factory that
	 * raised it in outer.
	 */
	public class HostVerificationFailedException extends SSLException {
		final ClientCertSSLSocketFactory outer;

		public HostVerificationFailedException(ClientCertSSLSocketFactory aOuter, String aHost) {
			// A new empty Throwable as the cause records the stack at the point of failure.
			super( aHost +" certificate verification failed", new Throwable());
		
			this.outer = aOuter;
		}
	}
}
