package citrix.javax.net;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * This class wraps javax.net.ServerSocketFactory
 */
public class ServerSocketFactory {
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket();
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int arg0) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(arg0);
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int arg0, int arg1) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(arg0, arg1);
	}
	
	@InterceptMethod
	public static ServerSocket createServerSocket(Object obj, int arg0, int arg1, InetAddress arg2) throws IOException {
		return ((javax.net.ServerSocketFactory)obj).createServerSocket(arg0, arg1, arg2);
	}
	
	@InterceptMethod
	public synchronized static javax.net.ServerSocketFactory getDefault() {
		return javax.net.ServerSocketFactory.getDefault();
	}
}
