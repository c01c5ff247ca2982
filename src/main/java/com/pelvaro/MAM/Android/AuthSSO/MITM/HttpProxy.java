/*
 * Runs a local proxy on a system-chosen loopback port and screens each accepted connection through
 * an app detector. Allowed sockets go to a shared pool of 20 workers as ProxyTask jobs. The
 * constructor picks, by direct or gateway mode, which socket factories and request factories back
 * the HTTPS and HTTP listeners, keyed "direct" and "AG". FIPS setup adds or removes a security
 * provider around listener construction. The port is published once the socket opens, and run()
 * must then be started to serve connections.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.MAM.Android.AuthSSO.appdetector.AppDetector;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.AGRewriteSSLSocketFactory;
import com.pelvaro.sdk.ssl.androidnative.CitrixJSSEProvider;
import com.pelvaro.sdk.ssl.androidnative.CitrixSSLSocketFactory;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpProxy implements Runnable {
	private static final String TAG = "MDX-MITM-HttpProxy";
	/**
	 * Static, so every HttpProxy instance submits its accepted connections to this same pool.
	 */
	static final ExecutorService executor = SocketTaskExecutor.newFixedPool(20);
	public static boolean sNetworkBlock = false;
	private ServerSocket socket = null;
	private MITMHttpsServer listener;
	private MITMHttpServer httpListener;
	private AppDetector mAppdetector;
	/**
	 * Read only in the constructor's direct branch, so enableAllTrustMode must be called before
	 * the proxy is built to have any effect.
	 */
	private static boolean sAllTrustMode = false;
	/**
	 * Instance initialiser, so the array exists before the constructor body builds its TLS context
	 * from it.
	 */
	TrustManager[] trustAllCerts = new TrustManager[] { new TrustAllManager(this) };
	LoopbackMITMHttpsServer mLoopbackHttpsListener;
	private boolean mModeSwitching;
	private boolean mHttpProxyMode;

	public HttpProxy(boolean directMode, boolean modeSwitching,
			Context context, String loggedInUser, ArrayList requestList,
			boolean startProxy, SplitTunnelRules splitRules, boolean fipsMode) {
		mModeSwitching = modeSwitching;
		mHttpProxyMode = startProxy;
		mAppdetector = new AppDetector(context);

		// FIPS stays on only if the native library loads; otherwise every FIPS provider step below
		// is skipped.
		boolean sslsdkok = fipsMode ? loadSSLSDK() : true;
		if (!sslsdkok)
			fipsMode = false;
		
		if (fipsMode) {
			CtxLog.Detail(TAG, "sslsdk loaded and fips mode will be enabled");
		}

		try {
			socket = new ServerSocket(0, 200, InetAddress
					.getByName("127.0.0.1"));
		} catch (Exception ex) {
			// Here socket stays null and no listener is built, so getPort returns -1,
			// isSocketClosed returns true and no port is published.
			return;
		}

		ConnectionFactory fact;
		Map<String, SocketFactory> directFactories = new HashMap<String, SocketFactory>();
		Map<String, RequestFactory> reqFactories = new HashMap<String, RequestFactory>();

		if (directMode) {

			Map<String, SocketFactory> directSSLFactories = new HashMap<String, SocketFactory>();
			// If TLS context setup fails, the exception is printed and no "direct" HTTPS factory
			// is registered.
			if (sAllTrustMode) {
				try {
					SSLContext sc = SSLContext.getInstance("TLS");
					sc.init(null, trustAllCerts, new SecureRandom());
					directSSLFactories.put("direct", sc.getSocketFactory());
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				directSSLFactories.put("direct", ClientCertSSLSocketFactory
						.getDefaultFactory(context));
			}

			// The "AG" route wraps the client-certificate factory in the rewrite factory, whatever
			// the trust mode.
			directSSLFactories.put("AG", new AGRewriteSSLSocketFactory(
					ClientCertSSLSocketFactory
							.getDefaultFactory(context)));

			reqFactories.put("direct", new PassThruRequestFactory());
			// directMode is true in this branch, so the flag passed equals modeSwitching.
			reqFactories.put("AG", AGRequestFactory.getInstance(!directMode || modeSwitching, requestList));

			fact = new ConnectionFactory(splitRules,
					directSSLFactories, reqFactories, context);

			// The provider is out while the listeners are created and goes back in at position 1
			// afterward.
			if (fipsMode) {
				Security.removeProvider("CitrixJSSE");
			}
			
			// Exactly one of listener or mLoopbackHttpsListener is set; run passes listener to
			// each ProxyTask, while the loopback one is served by AcceptLoop.
			if (mHttpProxyMode)
				this.listener = new MITMHttpsServer(context, "direct",
						mModeSwitching, fact);
			else {
				mLoopbackHttpsListener = new LoopbackMITMHttpsServer(context, "direct",
						mModeSwitching, fact);
			}
		
			// Plain HTTP to direct hosts uses unencrypted default sockets; a new ConnectionFactory
			// keeps these apart from the HTTPS listener's factories.
			directFactories.put("direct", SocketFactory.getDefault());
			directFactories.put("AG", new AGRewriteSSLSocketFactory(
					ClientCertSSLSocketFactory
							.getDefaultFactory(context)));
	
			fact = new ConnectionFactory(splitRules, directFactories,
					reqFactories, context);
			httpListener = new MITMHttpServer(context, "direct", mModeSwitching,
					fact);
			if (fipsMode) {
				Security.insertProviderAt(new CitrixJSSEProvider(), 1);
			}
		} else {	
			// Gateway mode puts the FIPS provider first, initialises the SSL SDK, and switches
			// FIPS on only if it currently reports 0.
			if (fipsMode) {
				Security.insertProviderAt(new CitrixJSSEProvider(), 1);
				CitrixSSLSocketFactory.setupSSLSDKwithCAs(0, (Object[]) null);
	
				if (CitrixSSLSocketFactory.getFIPSMode() == 0) {
					if (CitrixSSLSocketFactory.setFIPSMode(1)) {
						CtxLog.Debug1(TAG, "Setting up fips mode, fipsMode = "
								+ fipsMode);
					}
				}
			}
	
			// These factories back the HTTP listener: direct hosts get plain sockets, AG hosts go
			// through the rewrite factory.
			Map<String, SocketFactory> mSSLSocketfactories = new HashMap<String, SocketFactory>();
	
			mSSLSocketfactories.put("direct", SocketFactory.getDefault());
			mSSLSocketfactories.put("AG", new AGRewriteSSLSocketFactory(
					ClientCertSSLSocketFactory
							.getDefaultFactory(context)));
			
			// The HTTPS listener's direct hosts use client-certificate TLS.
			directFactories.put("direct", ClientCertSSLSocketFactory
					.getDefaultFactory(context));
			directFactories.put("AG", new AGRewriteSSLSocketFactory(
					ClientCertSSLSocketFactory
							.getDefaultFactory(context)));
	
			reqFactories.put("direct", new PassThruRequestFactory());
			// directMode is false in this branch, so true is passed.
			reqFactories.put("AG", AGRequestFactory.getInstance(!directMode || modeSwitching, requestList));

			fact = new ConnectionFactory(splitRules,
					directFactories, reqFactories, context);
	
			if (fipsMode) {
				Security.removeProvider("CitrixJSSE");
			}
			if (mHttpProxyMode)
				this.listener = new MITMHttpsServer(context, "AG",
						mModeSwitching, fact);
			else {
				mLoopbackHttpsListener = new LoopbackMITMHttpsServer(context, "AG",
						mModeSwitching, fact);
			}

			fact = new ConnectionFactory(splitRules,
					mSSLSocketfactories, reqFactories, context);

			this.httpListener = new MITMHttpServer(context, "AG", mModeSwitching,
					fact);
		}
		// Runs after both branches, so the published port is the main listening socket's.
		com.pelvaro.MAM.Android.AuthSSO.csreq.Utils.setProxyIdAndPort(context, getPort(), loggedInUser);
		// Loopback mode also publishes the loopback HTTPS listener's own port.
		if (!mHttpProxyMode)
			com.pelvaro.MAM.Android.AuthSSO.csreq.Utils.setProxyLoopbackPort(context, mLoopbackHttpsListener.getPort());
	}

	public static void enableAllTrustMode() {
		sAllTrustMode = true;
	}

	/**
	 * Returns true only if the native library loads; only UnsatisfiedLinkError is caught.
	 */
	private boolean loadSSLSDK() {
		boolean ret = false;
		try {
			System.loadLibrary("fullsslsdk");
			ret = true;
		} catch (UnsatisfiedLinkError e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * Closing the socket makes accept in run throw, and run then returns because isSocketClosed is
	 * true.
	 */
	public void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				CtxLog.Warning(TAG, "Exception thrown closing socket = " + e.getMessage());
			}
		}
	}

	public int getPort() {
		int portNumber = -1;
		if (socket != null) {
			portNumber = socket.getLocalPort();
		}

		return portNumber;
	}

	/**
	 * A null socket counts as closed.
	 */
	public boolean isSocketClosed() {
		boolean ret = true;
		if (socket != null)
			ret = socket.isClosed();

		return ret;
	}

	@Override
	public void run() {
		// In loopback mode a second thread runs AcceptLoop for this proxy while this thread keeps
		// serving the main socket.
		if (!mHttpProxyMode){
			final AcceptLoop acceptLoopTask = new AcceptLoop(this);
			final Thread t = new Thread(acceptLoopTask);
			t.start();
		}
		Socket s = null;
		while (true)
			try {

				s = this.socket.accept();
				// Sockets the detector rejects are logged and closed at once.
				boolean process = mAppdetector.process(s);
				if (process) {
					Callable<?> task = new ProxyTask(
							s, listener, httpListener);
					executor.submit(task);
				} else {
					CtxLog.Warning(TAG, "Not allowed:"+s.toString());
					s.close();
				}
			} catch (Exception e) {
				// This is the only way out of the loop; other exceptions are printed and accepting
				// continues.
				if (isSocketClosed())
					return;
				e.printStackTrace();
			}
	}
}
