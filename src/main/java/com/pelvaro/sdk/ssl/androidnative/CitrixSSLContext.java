/*
 * Implements, for the client role only, the SSLContext behind the CitrixJSSE provider. Each nested
 * Proto class passes a fixed protocol code to the constructor, which prepares the native SDK if
 * needed and creates one socket factory set to that code. engineInit then adds the given key and
 * trust managers to that factory, and engineGetSocketFactory returns it. The server-role,
 * session-context and parameter methods throw UnsupportedOperationException.
 */
package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

import java.security.KeyManagementException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL context for Citrix JSSE provider. Internally, this requires a native SSLSDK instance.
 */
public class CitrixSSLContext extends SSLContextSpi {

	/**
	 * Instance of socket factory, created by the constructor.
	 */
	private CitrixSSLSocketFactory sfinstance;

	/**
	 * Constructor. The specified protocol version should be one of supported versions by Citrix SDK. The constructor will trigger the setup of SDK if it is not
	 * yet set up.
	 * 
	 * @param protovers
	 *            the protocol versions
	 * @throws CitrixSSLException
	 *             in case the SDK could not be set up
	 */
	protected CitrixSSLContext(int protovers) throws CitrixSSLException {
		// Setup runs only when the SDK reports it is not ready. If it fails, CitrixSSLException
		// leaves the constructor and no factory is created.
		if (!CitrixSSLSocketFactory.isTheSSLSDKready()) CitrixSSLSocketFactory.setupSSLSDKwithCAs(0, null);
		sfinstance = new CitrixSSLSocketFactory();
		// The protocol code is stored on the factory here, before any socket can be requested from
		// it.
		sfinstance.setProtocolVersion(protovers);
	}

	protected SSLEngine engineCreateSSLEngine() {
		throw new UnsupportedOperationException("server role not supported!");
	}

	protected SSLEngine engineCreateSSLEngine(String peerHost, int peerPort) {
		throw new UnsupportedOperationException("server role not supported!");
	}

	protected SSLSessionContext engineGetClientSessionContext() {
		throw new UnsupportedOperationException("**is this used?**");
	}

	protected SSLParameters engineGetDefaultSSLParameters() {
		throw new UnsupportedOperationException("**is this used?**");
	}

	protected SSLSessionContext engineGetServerSessionContext() {
		throw new UnsupportedOperationException("server role not supported!");
	}

	protected SSLServerSocketFactory engineGetServerSocketFactory() {
		throw new UnsupportedOperationException("server role not supported!");
	}

	/**
	 * Every call returns the same factory, so managers added later through engineInit also apply
	 * to sockets made from a factory fetched earlier.
	 */
	protected synchronized SSLSocketFactory engineGetSocketFactory() {
		return sfinstance;
	}

	protected SSLParameters engineGetSupportedSSLParameters() {
		throw new UnsupportedOperationException("**is this used?**");
	}

	/**
	 * Managers are passed on to the factory one by one rather than replacing a set, null entries
	 * are skipped, and the SecureRandom argument is not used.
	 */
	public void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) throws KeyManagementException {
		if (!CitrixSSLSocketFactory.isTheSSLSDKready()) throw new KeyManagementException("SSLSDK not initialized!");

		if (km != null) {
			if (Debug.isON) Debug.logd("SSLContext: received " + km.length + " key managers");
			for (KeyManager km0 : km)
				if (km0 != null) this.sfinstance.addKeyManager(km0);
		}
		if (tm != null) {
			if (Debug.isON) Debug.logd("SSLContext: received " + tm.length + " trust managers");
			// Each non-null entry is cast to X509TrustManager, so any other TrustManager type
			// throws ClassCastException.
			for (TrustManager tm0 : tm)
				if (tm0 != null) this.sfinstance.addTrustManager((X509TrustManager) tm0);
		}
	}

	/**
	 * Each Proto class provides the public no-argument constructor the provider uses to
	 * instantiate it by class name, and it fixes the protocol code handed to setProtocolVersion.
	 */
	public static class ProtoSSL3 extends CitrixSSLContext {
		public ProtoSSL3() throws CitrixSSLException {
			super(1);
		}
	}

	public static class ProtoForceSSL3 extends CitrixSSLContext {
		public ProtoForceSSL3() throws CitrixSSLException {
			super(129);
		}
	}

	public static class ProtoDefault extends CitrixSSLContext {
		public ProtoDefault() throws CitrixSSLException {
			super(14);
		}
	}

	public static class ProtoTLS10 extends CitrixSSLContext {
		public ProtoTLS10() throws CitrixSSLException {
			super(2);
		}
	}

	public static class ProtoTLS11 extends CitrixSSLContext {
		public ProtoTLS11() throws CitrixSSLException {
			super(4);
		}
	}

	public static class ProtoTLS12 extends CitrixSSLContext {
		public ProtoTLS12() throws CitrixSSLException {
			super(8);
		}
	}
}
