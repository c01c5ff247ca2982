/*
 * Static pass-through wrappers for java.net.DatagramSocket with no checks of their own. Each
 * createObject overload calls the matching constructor, and every other method casts its first
 * argument to java.net.DatagramSocket and calls the method of the same name, so exceptions from
 * the real socket reach the caller unchanged. Because MulticastSocket extends this class, these
 * static methods can also be reached through it, and the cast accepts a java.net.MulticastSocket
 * receiver.
 */
package citrix.java.net;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocketImplFactory;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.DatagramChannel;

public class DatagramSocket {

	@InterceptMethod
	public static void bind(Object receiver, SocketAddress address) throws SocketException {

		((java.net.DatagramSocket) receiver).bind(address);
	}

	@InterceptMethod
	public static void close(Object receiver) {

		((java.net.DatagramSocket) receiver).close();
	}

	/**
	 * Unlike the SocketAddress overload, this one declares no checked exception, so failures
	 * surface only as unchecked exceptions.
	 */
	@InterceptMethod
	public static void connect(Object receiver, InetAddress address, int port) {

		((java.net.DatagramSocket) receiver).connect(address, port);
	}

	@InterceptMethod
	public static void connect(Object receiver, SocketAddress address) throws SocketException {

		((java.net.DatagramSocket) receiver).connect(address);
	}

	/**
	 * The no-argument constructor binds to the wildcard address on a port the system chooses.
	 */
	@InterceptMethod
	public static java.net.DatagramSocket createObject() throws IOException {

		return new java.net.DatagramSocket();
	}

	/**
	 * A port of 0 lets the system choose the port.
	 */
	@InterceptMethod
	public static java.net.DatagramSocket createObject(int port) throws IOException {

		return new java.net.DatagramSocket(port);
	}

	/**
	 * A null address binds the socket to the wildcard address.
	 */
	@InterceptMethod
	public static java.net.DatagramSocket createObject(int port, InetAddress address) throws SocketException {

		return new java.net.DatagramSocket(port, address);
	}

	/**
	 * A null address yields an unbound socket, which must be bound before use.
	 */
	@InterceptMethod
	public static java.net.DatagramSocket createObject(SocketAddress address) throws IOException {

		return new java.net.DatagramSocket(address);
	}

	@InterceptMethod
	public static void disconnect(Object receiver) {

		((java.net.DatagramSocket) receiver).disconnect();
	}

	@InterceptMethod
	public static boolean getBroadcast(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getBroadcast();
	}

	@InterceptMethod
	public static DatagramChannel getChannel(Object receiver) {

		return ((java.net.DatagramSocket) receiver).getChannel();
	}

	@InterceptMethod
	public static InetAddress getInetAddress(Object receiver) {

		// Returns null while the socket is not connected.
		return ((java.net.DatagramSocket) receiver).getInetAddress();
	}

	@InterceptMethod
	public static InetAddress getLocalAddress(Object receiver) {

		return ((java.net.DatagramSocket) receiver).getLocalAddress();
	}

	@InterceptMethod
	public static int getLocalPort(Object receiver) {

		// Returns -1 once the socket is closed, and 0 if it is not bound yet.
		return ((java.net.DatagramSocket) receiver).getLocalPort();
	}

	@InterceptMethod
	public static SocketAddress getLocalSocketAddress(Object receiver) {

		return ((java.net.DatagramSocket) receiver).getLocalSocketAddress();
	}

	@InterceptMethod
	public static int getPort(Object receiver) {

		// Returns -1 while the socket is not connected.
		return ((java.net.DatagramSocket) receiver).getPort();
	}

	/**
	 * On these static methods, synchronized locks the DatagramSocket wrapper class, not the
	 * socket. All synchronized wrappers here share that one lock across every socket.
	 */
	@InterceptMethod
	public static synchronized int getReceiveBufferSize(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getReceiveBufferSize();
	}

	@InterceptMethod
	public static SocketAddress getRemoteSocketAddress(Object receiver) {

		return ((java.net.DatagramSocket) receiver).getRemoteSocketAddress();
	}

	@InterceptMethod
	public static boolean getReuseAddress(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getReuseAddress();
	}

	@InterceptMethod
	public static synchronized int getSendBufferSize(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getSendBufferSize();
	}

	@InterceptMethod
	public static synchronized int getSoTimeout(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getSoTimeout();
	}

	@InterceptMethod
	public static int getTrafficClass(Object receiver) throws SocketException {

		return ((java.net.DatagramSocket) receiver).getTrafficClass();
	}

	@InterceptMethod
	public static boolean isBound(Object receiver) {

		return ((java.net.DatagramSocket) receiver).isBound();
	}

	@InterceptMethod
	public static boolean isClosed(Object receiver) {

		return ((java.net.DatagramSocket) receiver).isClosed();
	}

	@InterceptMethod
	public static boolean isConnected(Object receiver) {

		return ((java.net.DatagramSocket) receiver).isConnected();
	}

	/**
	 * Blocks until a datagram arrives or the timeout set through setSoTimeout expires; the
	 * packet's buffer is filled and its length is set to the number of bytes received.
	 */
	@InterceptMethod
	public static void receive(Object receiver, DatagramPacket packet) throws IOException {

		((java.net.DatagramSocket) receiver).receive(packet);
	}

	@InterceptMethod
	public static void send(Object receiver, DatagramPacket packet) throws IOException {

		((java.net.DatagramSocket) receiver).send(packet);
		return;
	}

	@InterceptMethod
	public static void setBroadcast(Object receiver, boolean enabled) throws SocketException {

		((java.net.DatagramSocket) receiver).setBroadcast(enabled);
	}

	/**
	 * The platform method is static, so calling it through a null-cast reference is resolved by
	 * type and raises no NullPointerException; a factory can be installed only once per process,
	 * and a second call throws SocketException.
	 */
	@InterceptMethod
	public static synchronized void setDatagramSocketImplFactory(DatagramSocketImplFactory factory) throws IOException {

		((java.net.DatagramSocket) null).setDatagramSocketImplFactory(factory);
	}

	/**
	 * The size must be positive, or the platform throws IllegalArgumentException.
	 */
	@InterceptMethod
	public static synchronized void setReceiveBufferSize(Object receiver, int size) throws SocketException {

		((java.net.DatagramSocket) receiver).setReceiveBufferSize(size);
	}

	@InterceptMethod
	public static void setReuseAddress(Object receiver, boolean enabled) throws SocketException {

		((java.net.DatagramSocket) receiver).setReuseAddress(enabled);
	}

	@InterceptMethod
	public static synchronized void setSendBufferSize(Object receiver, int size) throws SocketException {

		((java.net.DatagramSocket) receiver).setSendBufferSize(size);
	}

	/**
	 * A timeout of 0 makes receive wait indefinitely; a negative value is rejected.
	 */
	@InterceptMethod
	public static synchronized void setSoTimeout(Object receiver, int timeout) throws SocketException {

		((java.net.DatagramSocket) receiver).setSoTimeout(timeout);
	}

	/**
	 * Values outside 0 to 255 raise IllegalArgumentException.
	 */
	@InterceptMethod
	public static void setTrafficClass(Object receiver, int trafficClass) throws SocketException {

		((java.net.DatagramSocket) receiver).setTrafficClass(trafficClass);
	}

}
