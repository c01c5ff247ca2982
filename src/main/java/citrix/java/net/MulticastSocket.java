/*
 * Wraps java.net.MulticastSocket construction in a hand-wired AspectJ around advice that consults
 * NetworkAspect before the socket exists, and passes every other call straight through by casting
 * the receiver. Each createObject overload packs its arguments into a join point built from its
 * own static part, then calls an advice method. The advice takes the last join point argument as
 * the remote host, turns it into a host string and hands that string to NetworkAspect's blocking
 * check. Any exception from the check propagates and the constructor call is skipped; otherwise
 * the advice returns the new socket, which the caller casts back.
 */
package citrix.java.net;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MulticastSocket extends DatagramSocket {
	
	/**
	 * There is one static part per createObject overload, built in the static initializer; each
	 * signature's parameter list must match the arguments its overload puts in the join point.
	 */
	private static JoinPoint.StaticPart createObjectPoint0 = null;
	private static JoinPoint.StaticPart createObjectPoint1 = null;
	private static JoinPoint.StaticPart createObjectPoint2 = null;

	static {
		Factory factory = new Factory("MulticastSocket.java", MulticastSocket.class);
		createObjectPoint0 = factory.makeSJP("method-execution",
			factory.makeMethodSig("9", "createObject", "citrix.java.net.MulticastSocket", "", "", "java.io.IOException", "java.net.MulticastSocket"), 0);
		createObjectPoint1 = factory.makeSJP("method-execution",
			factory.makeMethodSig("9", "createObject", "citrix.java.net.MulticastSocket", "int", "arg0", "java.io.IOException", "java.net.MulticastSocket"), 0);
		createObjectPoint2 = factory.makeSJP("method-execution",
			factory.makeMethodSig("9", "createObject", "citrix.java.net.MulticastSocket", "java.net.SocketAddress", "arg0", "java.io.IOException", "java.net.MulticastSocket"), 0);
	}
	
	@InterceptMethod
	public static java.net.MulticastSocket createObject() throws IOException {

		// The join point has no this, no target and no arguments, since the method is static and
		// takes no parameters.
		JoinPoint createObjectPoint = Factory.makeJP(createObjectPoint0, null, null);
		return (java.net.MulticastSocket)createObjectAdvice(createObjectPoint, NetworkAspect.aspectOf(), null, createObjectPoint);
	}
	
	private static final java.net.MulticastSocket createObjectImpl(JoinPoint joinPoint) throws IOException {
		
		return new java.net.MulticastSocket();
	}
	
	private static final Object createObjectAdvice(JoinPoint joinPoint, NetworkAspect aspect, AroundClosure aroundClosure, JoinPoint pjp) throws IOException {

		// Get host name
		String hostName = null;
		Object[] arguments = pjp.getArgs();
		// With no arguments this test is false, so hostName stays null and the socket is built
		// without calling the blocking check.
		if (arguments.length > 1) {
			Object arg = arguments[arguments.length - 1];

			// Inet4Address is tested before InetAddress, though both yield the same textual IP; an
			// argument of any other non-null type is only logged and leaves hostName null.
			if (arg instanceof String) 					hostName = (String)arg;
			else if (arg instanceof Inet4Address) 		hostName = ((Inet4Address)arg).getHostAddress();
			else if (arg instanceof InetAddress) 		hostName = ((InetAddress)arg).getHostAddress();
			else if (arg instanceof InetSocketAddress) 	hostName = ((InetSocketAddress)arg).getAddress().getHostAddress();
			else if (arg != null) 						Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + arg.getClass().toString());
		}

		if (hostName != null) {
			// The check runs before createObjectImpl, so a blocked host stops the socket from
			// being opened at all.
			NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(hostName);
		}
		
		return createObjectImpl(joinPoint);
	}	
	@InterceptMethod
	public static java.net.MulticastSocket createObject(int port) throws IOException {

		// Conversions.intObject boxes the port so it can sit in the join point's argument array,
		// which then holds exactly one element.
		JoinPoint createObjectPoint = Factory.makeJP(createObjectPoint1, null, null, Conversions.intObject(port));
		return (java.net.MulticastSocket)createObjectPortAdvice(port, createObjectPoint, NetworkAspect.aspectOf(), null, createObjectPoint);
	}
	
	private static final java.net.MulticastSocket createObjectPortImpl(int port, JoinPoint joinPoint) throws IOException {
		
		return new java.net.MulticastSocket(port);
	}
	
	private static final Object createObjectPortAdvice(int port, JoinPoint joinPoint, NetworkAspect aspect, AroundClosure aroundClosure, JoinPoint pjp) throws IOException {

		// Get host name
		String hostName = null;
		Object[] arguments = pjp.getArgs();
		// The array holds only the boxed port, so a length of 1 fails this test and hostName stays
		// null; an Integer would not match any branch below either.
		if (arguments.length > 1) {
			Object arg = arguments[arguments.length - 1];

			if (arg instanceof String) 					hostName = (String)arg;
			else if (arg instanceof Inet4Address) 		hostName = ((Inet4Address)arg).getHostAddress();
			else if (arg instanceof InetAddress) 		hostName = ((InetAddress)arg).getHostAddress();
			else if (arg instanceof InetSocketAddress) 	hostName = ((InetSocketAddress)arg).getAddress().getHostAddress();
			else if (arg != null) 						Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + arg.getClass().toString());
		}

		if (hostName != null) {
			NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(hostName);
		}
		
		// The port comes from the method parameter, not from the join point.
		return createObjectPortImpl(port, joinPoint);
	}	
	
	@InterceptMethod
	public static java.net.MulticastSocket createObject(SocketAddress address) throws IOException {

		// The address is the join point's only argument, and the advice reads it back from there
		// rather than from its own address parameter.
		JoinPoint createObjectPoint = Factory.makeJP(createObjectPoint2, null, null, address);
		return (java.net.MulticastSocket)createObjectAddressAdvice(address, createObjectPoint, NetworkAspect.aspectOf(), null, createObjectPoint);
	}
	
	private static final java.net.MulticastSocket createObjectAddressImpl(SocketAddress address, JoinPoint joinPoint) throws IOException {
		
		return new java.net.MulticastSocket(address);
	}
	
	/**
	 * This is the same extraction again, except that a single argument is enough. The address given
	 * here becomes the join point's only argument.
	 */
	private static final Object createObjectAddressAdvice(SocketAddress address, JoinPoint joinPoint, NetworkAspect aspect, AroundClosure aroundClosure, JoinPoint pjp) throws IOException {

		// Get host name
		String hostName = null;
		Object[] arguments = pjp.getArgs();
		if (arguments.length > 0) {
			Object arg = arguments[arguments.length - 1];

			// Example: an unresolved InetSocketAddress for "example.org" on port 5000 yields
			// "example.org", because its getAddress would be null; a resolved one yields its IP
			// text.
			if (arg instanceof String) 					hostName = (String)arg;
			else if (arg instanceof Inet4Address) 		hostName = ((Inet4Address)arg).getHostAddress();
			else if (arg instanceof InetAddress) 		hostName = ((InetAddress)arg).getHostAddress();
			else if (arg instanceof InetSocketAddress) 	hostName = ((InetSocketAddress)arg).isUnresolved() ? ((InetSocketAddress)arg).getHostName() : ((InetSocketAddress)arg).getAddress().getHostAddress();
			else if (arg != null) 						Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + arg.getClass().toString());
		}

		// A null address leaves hostName null without a log entry, so no check runs and the
		// constructor receives null, which yields an unbound socket.
		if (hostName != null) {
			NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(hostName);
		}
		
		return createObjectAddressImpl(address, joinPoint);
	}	

	@InterceptMethod
	public static InetAddress getInterface(Object receiver) throws SocketException {

		return ((java.net.MulticastSocket)receiver).getInterface();
	}

	@InterceptMethod
	public static boolean getLoopbackMode(Object receiver) throws SocketException {

		return ((java.net.MulticastSocket)receiver).getLoopbackMode();
	}

	@InterceptMethod
	public static NetworkInterface getNetworkInterface(Object receiver) throws SocketException {

		return ((java.net.MulticastSocket)receiver).getNetworkInterface();
	}

	/**
	 * The byte form is deprecated; getTimeToLive returns the same setting as an int.
	 */
	@InterceptMethod
	public static byte getTTL(Object receiver) throws IOException {

		return ((java.net.MulticastSocket)receiver).getTTL();
	}

	@InterceptMethod
	public static int getTimeToLive(Object receiver) throws IOException {

		return ((java.net.MulticastSocket)receiver).getTimeToLive();
	}

	@InterceptMethod
	public static void joinGroup(Object receiver, InetAddress group) throws IOException {

		((java.net.MulticastSocket)receiver).joinGroup(group);
	}

	/**
	 * A null networkInterface makes the platform use the interface chosen by setInterface or
	 * setNetworkInterface.
	 */
	@InterceptMethod
	public static void joinGroup(Object receiver, SocketAddress group, NetworkInterface networkInterface) throws IOException {

		((java.net.MulticastSocket)receiver).joinGroup(group, networkInterface);
	}

	@InterceptMethod
	public static void leaveGroup(Object receiver, InetAddress group) throws IOException {

		((java.net.MulticastSocket)receiver).leaveGroup(group);
	}

	@InterceptMethod
	public static void leaveGroup(Object receiver, SocketAddress group, NetworkInterface networkInterface) throws IOException {

		((java.net.MulticastSocket)receiver).leaveGroup(group, networkInterface);
	}

	/**
	 * The given ttl is used for this packet instead of the socket's default time-to-live.
	 */
	@InterceptMethod
	public static void send(Object receiver, DatagramPacket packet, byte ttl) throws IOException {

		((java.net.MulticastSocket)receiver).send(packet, ttl);
	}

	@InterceptMethod
	public static void setInterface(Object receiver, InetAddress address) throws SocketException {

		((java.net.MulticastSocket)receiver).setInterface(address);
	}

	/**
	 * Passing true disables loopback of outgoing multicast; the platform may treat it only as a
	 * hint.
	 */
	@InterceptMethod
	public static void setLoopbackMode(Object receiver, boolean disabled) throws SocketException {

		((java.net.MulticastSocket)receiver).setLoopbackMode(disabled);
	}

	@InterceptMethod
	public static void setNetworkInterface(Object receiver, NetworkInterface networkInterface) throws SocketException {

		((java.net.MulticastSocket)receiver).setNetworkInterface(networkInterface);
	}

	@InterceptMethod
	public static void setTTL(Object receiver, byte ttl) throws IOException {

		((java.net.MulticastSocket)receiver).setTTL(ttl);
	}

	/**
	 * Values outside 0 to 255 are rejected with IllegalArgumentException.
	 */
	@InterceptMethod
	public static void setTimeToLive(Object receiver, int ttl) throws IOException {

		((java.net.MulticastSocket)receiver).setTimeToLive(ttl);
	}

}
