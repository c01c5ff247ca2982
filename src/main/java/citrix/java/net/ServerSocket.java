/*
 * Static replacements for java.net.ServerSocket members: each instance method takes the real
 * server socket as an Object, casts it and forwards the call unchanged, so passing anything that
 * is not a java.net.ServerSocket fails with ClassCastException. The four constructor forms each
 * pack their arguments into an array and call an advice method. That method picks an address out
 * of the array's last element when the array has at least two elements, passes any address found
 * to NetworkAspect's blocking check, and only then calls the matching real constructor. Of the
 * four forms, only the one with a non-null bind address ever has an address checked.
 */
package citrix.java.net;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImplFactory;
import java.nio.channels.ServerSocketChannel;

@SuppressWarnings("all")
public class ServerSocket {

  	/**
  	 * The Socket returned for an accepted client goes straight back to the caller; no address
  	 * check is applied to it on this path.
  	 */
  	@InterceptMethod public static java.net.Socket accept(Object instance) throws IOException
    {
      	return ((java.net.ServerSocket)instance).accept();
    }

  	@InterceptMethod public static void bind(Object instance, SocketAddress endpoint) throws IOException
    {
      	((java.net.ServerSocket)instance).bind(endpoint);
    }

  	@InterceptMethod public static void bind(Object instance, SocketAddress endpoint, int backlog) throws IOException
    {
      	((java.net.ServerSocket)instance).bind(endpoint, backlog);
    }

  	@InterceptMethod public static void close(Object instance) throws IOException
    {
      	((java.net.ServerSocket)instance).close();
    }

    /**
     * The empty array gives args.length 0, so the advice finds no address and an unbound server
     * socket is created without any check.
     */
    @InterceptMethod public static java.net.ServerSocket createObject() throws IOException
    {
      	return (java.net.ServerSocket)newServerSocketNetworkAdvice(new Object[] { });
    }

    /**
     * The array {port} has length 1, so the advice's length test fails and the port-only
     * constructor runs unchecked.
     */
    @InterceptMethod public static java.net.ServerSocket createObject(int port) throws IOException
    {
				return (java.net.ServerSocket)newServerSocketPortNetworkAdvice(port, new Object[] {port});
    }

    /**
     * For a call with port 8080 and backlog 50, the array is {8080, 50}. Its last element is the
     * Integer 50, which matches none of the address types, so the address stays null and new
     * ServerSocket(8080, 50) runs without a check.
     */
    @InterceptMethod public static java.net.ServerSocket createObject(int port, int backlog) throws IOException
    {
        return (java.net.ServerSocket)newServerSocketPortBacklogNetworkAdvice(port, backlog, new Object[] {port, backlog});
    }

    @InterceptMethod public static java.net.ServerSocket createObject(int port, int backlog, InetAddress bindAddr) throws IOException
    {
        return (java.net.ServerSocket)newServerSocketFullNetworkAdvice(port, backlog, bindAddr, new Object[] {port, backlog, bindAddr});
    }

    /**
     * Called only from newServerSocketNetworkAdvice, and only after the check step, so a check
     * that throws prevents the socket from ever being created.
     */
    private static final java.net.ServerSocket newServerSocketDirect() throws IOException {
        return new java.net.ServerSocket();
    }

    // Only the last argument of a multi-argument call is taken as the address to check.
    private static final Object newServerSocketNetworkAdvice(Object... args) throws IOException {
        String address = null;
        // Arrays of zero or one element never yield an address. This matters for the no-argument
        // and port-only forms.
        if (args.length > 1)
        {
            Object instance = args[args.length - 1];

            if (instance instanceof String) {
                address = (String)instance;
            } else if (instance instanceof Inet4Address) {
                address = ((Inet4Address) instance).getHostAddress();
            } else if (instance instanceof InetAddress) {
                address = ((InetAddress) instance).getHostAddress();
            } else if (instance instanceof InetSocketAddress) {
                // For an InetSocketAddress, only the IP of its resolved address is checked; its
                // port plays no part.
                address = ((InetSocketAddress) instance).getAddress().getHostAddress();
            } else {
                if (instance != null) {
                    Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + instance.getClass().toString());
                }
            }
        }

        // A null address means the blocking check is skipped entirely rather than called with
        // null.
        if (address != null) {
            NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);
        }

        // Reached only when the check either was skipped or returned normally.
        return newServerSocketDirect();
    }

    private static final java.net.ServerSocket newServerSocketPortDirect(int port) throws IOException {
        return new java.net.ServerSocket(port);
    }

    /**
     * This uses the same address selection as newServerSocketNetworkAdvice, but it is called with
     * a one-element array, so the selection never yields an address and only the port constructor
     * runs.
     */
    private static final Object newServerSocketPortNetworkAdvice(int port, Object... args) throws IOException {
        String address = null;
        if (args.length > 1)
        {
            Object instance = args[args.length - 1];

            if (instance instanceof String) {
                address = (String)instance;
            } else if (instance instanceof Inet4Address) {
                address = ((Inet4Address) instance).getHostAddress();
            } else if (instance instanceof InetAddress) {
                address = ((InetAddress) instance).getHostAddress();
            } else if (instance instanceof InetSocketAddress) {
                address = ((InetSocketAddress) instance).getAddress().getHostAddress();
            } else {
                if (instance != null) {
                    Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + instance.getClass().toString());
                }
            }
        }

        if (address != null) {
            NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);
        }

        return newServerSocketPortDirect(port);
    }

    private static final java.net.ServerSocket newServerSocketPortBacklogDirect(int port, int backlog) throws IOException {
        return new java.net.ServerSocket(port, backlog);
    }

    /**
     * This uses the same selection as newServerSocketNetworkAdvice. Here the last element is the
     * backlog, so no address is produced and the result is the real ServerSocket(port, backlog).
     */
    private static final Object newServerSocketPortBacklogNetworkAdvice(int port, int backlog, Object... args) throws IOException {
        String address = null;
        if (args.length > 1)
        {
            Object instance = args[args.length - 1];

            if (instance instanceof String) {
                address = (String)instance;
            } else if (instance instanceof Inet4Address) {
                address = ((Inet4Address) instance).getHostAddress();
            } else if (instance instanceof InetAddress) {
                address = ((InetAddress) instance).getHostAddress();
            } else if (instance instanceof InetSocketAddress) {
                address = ((InetSocketAddress) instance).getAddress().getHostAddress();
            } else {
                if (instance != null) {
                    Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + instance.getClass().toString());
                }
            }
        }

        if (address != null) {
            NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);
        }

        return newServerSocketPortBacklogDirect(port, backlog);
    }

    private static final java.net.ServerSocket newServerSocketFullDirect(int port, int backlog, InetAddress bindAddr) throws IOException {
        return new java.net.ServerSocket(port, backlog, bindAddr);
    }

    /**
     * bindAddr arrives twice, as a parameter and as the last element of args. The check reads the
     * array copy and the constructor uses the parameter, so both see the same InetAddress object.
     */
    private static final Object newServerSocketFullNetworkAdvice(int port, int backlog, InetAddress bindAddr, Object... args) throws IOException {
        String address = null;
        if (args.length > 1)
        {
            Object instance = args[args.length - 1];

            if (instance instanceof String) {
                address = (String)instance;
            } else if (instance instanceof Inet4Address) {
                address = ((Inet4Address) instance).getHostAddress();
            } else if (instance instanceof InetAddress) {
                address = ((InetAddress) instance).getHostAddress();
            } else if (instance instanceof InetSocketAddress) {
                address = ((InetSocketAddress) instance).getAddress().getHostAddress();
            } else {
                if (instance != null) {
                    Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + instance.getClass().toString());
                }
            }
        }

        if (address != null) {
            NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);
        }

        // The socket is created only after the check, with the caller's original port, backlog and
        // bind address.
        return newServerSocketFullDirect(port, backlog, bindAddr);
    }

  	@InterceptMethod public static ServerSocketChannel getChannel(Object instance)
    {
      	return ((java.net.ServerSocket)instance).getChannel();
    }

  	@InterceptMethod public static InetAddress getInetAddress(Object instance)
    {
      	return ((java.net.ServerSocket)instance).getInetAddress();
    }

  	@InterceptMethod public static int getLocalPort(Object instance)
    {
      	return ((java.net.ServerSocket)instance).getLocalPort();
    }

  	@InterceptMethod public static SocketAddress getLocalSocketAddress(Object instance)
    {
      	return ((java.net.ServerSocket)instance).getLocalSocketAddress();
    }

  	@InterceptMethod public static int getReceiveBufferSize(Object instance) throws SocketException
    {
      	return ((java.net.ServerSocket)instance).getReceiveBufferSize();
    }

  	@InterceptMethod public static boolean getReuseAddress(Object instance) throws SocketException
    {
      	return ((java.net.ServerSocket)instance).getReuseAddress();
    }

  	/**
  	 * This method, setSoTimeout and setSocketFactory are static synchronized, so they lock the
  	 * citrix ServerSocket class itself. Their calls are serialized against each other across every
  	 * socket, not per instance.
  	 */
  	@InterceptMethod public synchronized static int getSoTimeout(Object instance) throws IOException
    {
      	return ((java.net.ServerSocket)instance).getSoTimeout();
    }

  	@InterceptMethod public static boolean isBound(Object instance)
    {
      	return ((java.net.ServerSocket)instance).isBound();
    }

  	@InterceptMethod public static boolean isClosed(Object instance)
    {
      	return ((java.net.ServerSocket)instance).isClosed();
    }

  	@InterceptMethod public static void setPerformancePreferences(Object instance, int connectionTime, int latency, int bandwidth)
    {
      	((java.net.ServerSocket)instance).setPerformancePreferences(connectionTime, latency, bandwidth);
    }

  	@InterceptMethod public static void setReceiveBufferSize(Object instance, int size) throws SocketException
    {
      	((java.net.ServerSocket)instance).setReceiveBufferSize(size);
    }

  	@InterceptMethod public static void setReuseAddress(Object instance, boolean on) throws SocketException
    {
      	((java.net.ServerSocket)instance).setReuseAddress(on);
    }

  	@InterceptMethod public synchronized static void setSoTimeout(Object instance, int timeout) throws SocketException
    {
      	((java.net.ServerSocket)instance).setSoTimeout(timeout);
    }

  	/**
  	 * The JDK lets a server socket factory be installed only once per JVM and throws
  	 * SocketException on a second call. The class lock here does not change that.
  	 */
  	@InterceptMethod public synchronized static void setSocketFactory(SocketImplFactory fac) throws IOException
    {
      	java.net.ServerSocket.setSocketFactory(fac);
    }

  	@InterceptMethod public static String toString(Object instance)
    {
      	return ((java.net.ServerSocket)instance).toString();
    }
}
