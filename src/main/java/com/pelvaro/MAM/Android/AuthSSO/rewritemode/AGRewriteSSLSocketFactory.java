package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

import org.apache.http.HttpHost;

/**
 * Rewrite mode over a given TLS factory (e.g. one presenting the client certificate): a
 * connection asked for any host goes to the gateway of ConnectionParameters instead. The other
 * overloads pass straight to the wrapped factory.
 */
public class AGRewriteSSLSocketFactory extends SocketFactory {

	private final SocketFactory sslFactory;

	public AGRewriteSSLSocketFactory(SocketFactory sslFactory) {
		this.sslFactory = sslFactory;
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslFactory.createSocket();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		HttpHost gateway = ConnectionParameters.getInstance().getHost();
		return sslFactory.createSocket(gateway.getHostName(), gateway.getPort());
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return sslFactory.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return sslFactory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return sslFactory.createSocket(address, port, localAddress, localPort);
	}
}
