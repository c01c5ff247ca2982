/*
 * Socket factory whose host-and-port method ignores both arguments and opens a TLS socket through
 * the default SSLSocketFactory to the host and port stored in ConnectionParameters. The other
 * creation methods open plain sockets to exactly the addresses they are given.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;

public class AGRewriteSocketFactory extends SocketFactory {

	@Override
	public Socket createSocket() {
		return new Socket();
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		HttpHost connParams = ConnectionParameters.getInstance().getHost(); 
		// Every connection made this way goes to the gateway from the latest initialize call, so
		// ConnectionParameters must be initialized first.
		return SSLSocketFactory.getDefault().createSocket(connParams.getHostName(),connParams.getPort());
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
			int localPort) throws IOException {
		return new Socket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return new Socket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port,
			InetAddress localAddress, int localPort) throws IOException {
		return new Socket(address, port, localAddress, localPort);
	}

}
