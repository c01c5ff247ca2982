/*
 * Static forwarders for javax.net.ServerSocketFactory, each marked @InterceptMethod. Each one
 * takes the factory as an untyped first argument, casts it, and calls the matching factory method,
 * so a call site can go through here without holding the real type. The overloads add no checks.
 */
package citrix.javax.net;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * This class wraps javax.net.ServerSocketFactory
 */
public class ServerSocketFactory {
	
	/**
	 * If obj is not a javax.net.ServerSocketFactory, the cast throws ClassCastException before any
	 * socket is made. The same holds for every overload here.
	 */
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket();
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int port) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(port);
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int port, int backlog) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(port, backlog);
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int port, int backlog, InetAddress ifAddress) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(port, backlog, ifAddress);
	}
	
	/**
	 * synchronized locks the class object, so concurrent getDefault calls on this class run one at
	 * a time. The platform default factory is returned unchanged.
	 */
	@InterceptMethod
	public synchronized static javax.net.ServerSocketFactory getDefault() {
		return javax.net.ServerSocketFactory.getDefault();
	}
}
