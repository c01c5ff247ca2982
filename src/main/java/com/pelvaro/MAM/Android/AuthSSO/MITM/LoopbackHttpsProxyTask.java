/*
 * Per-connection task: call hands the accepted socket to the loopback HTTPS server and returns
 * null.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public class LoopbackHttpsProxyTask extends SocketUsingTask {

	Socket proxySocket;

	private final LoopbackMITMHttpsServer httpsListener;

	public LoopbackHttpsProxyTask(Socket s,
			LoopbackMITMHttpsServer httpsListener, MITMHttpServer httpListener) {
		this.proxySocket = s;
		this.httpsListener = httpsListener;
	}

	@Override
	public Object call() {

		// The socket must be an SSLSocket, or this cast fails.
		SSLSocket sslsocket = (SSLSocket) this.proxySocket;

		httpsListener.bindHttpsServer(sslsocket);
		return null;

	}

}
