/*
 * Replaces java.net.Socket calls with static methods that take the socket as a plain Object and
 * either delegate directly or first run a host check. For connect, the host-taking constructors
 * and the two stream getters, the public method builds an AspectJ JoinPoint from a shared static
 * signature plus that call's arguments and hands it to a private advice method. The advice pulls a
 * host string out of the join point's argument array and calls NetworkAspect's
 * throwExceptionIfConnectionBlocked accessor with it. Only after that call returns does it run the
 * private Impl method that does the real socket work, and the stream getters also wrap the result
 * with the host. The synchronized methods all share one class-wide lock.
 */
package citrix.java.net;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.helper.NetworkInputStream;
import com.pelvaro.APIContainment.helper.NetworkOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImplFactory;
import java.nio.channels.SocketChannel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no per-socket state; each instance method of java.net.Socket becomes a static method whose
 * first parameter is the socket, cast back on every call, so passing any other type fails with
 * ClassCastException.
 */
public class Socket {

// Builds the static join point descriptions handed to the network advice
private static final Factory joinPointFactory = new Factory("Socket.java", Socket.class);

/**
 * Binding chooses only the local end of the socket, so no host check runs here; the destination is
 * checked later when connect goes through connectAdvice.
 */
@InterceptMethod
public static void bind(Object instance, SocketAddress localAddr) 
  throws IOException
{
	// Redirected from: void bind(SocketAddress localAddr)
	((java.net.Socket)instance).bind(localAddr);
}

/**
 * A synchronized static method locks this class's Class object, so closing any socket waits while
 * any other synchronized method here (buffer sizes, timeouts, the factory setter) runs on any
 * socket.
 */
@InterceptMethod
public synchronized static void close(Object instance) 
  throws IOException 
{
	// Redirected from: void close()
	((java.net.Socket)instance).close();
}
/**
 * Describes the two-argument connect wrapper (Object and SocketAddress, throws IOException,
 * returns void); it is built once at class load and shared by every call, while makeJP creates a
 * fresh JoinPoint per call holding that call's arguments.
 */
private static final JoinPoint.StaticPart connectPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "connect", "citrix.java.net.Socket",
		"java.lang.Object:java.net.SocketAddress", "arg0:arg1", "java.io.IOException", "void"), 0);

@InterceptMethod
public static void connect(Object instance, SocketAddress remoteAddr) 
  throws IOException 
{
	// This and target are passed as null because the wrapper is static; the argument array becomes
	// [instance, remoteAddr], so getArgs() in the advice has length 2.
	JoinPoint tjp_0 = Factory.makeJP(connectPoint, null, null, instance, remoteAddr);
	
	// The same JoinPoint is passed twice, as aroundCall and as thisJoinPoint; the advice reads
	// arguments from the second and hands the first on to connectImpl.
	connectAdvice(instance, remoteAddr, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}


/**
 * Performs the real connect with no timeout; it is reached only if the host check in connectAdvice
 * returns without throwing.
 */
private static final void connectImpl(Object instance, SocketAddress remoteAddr, JoinPoint aroundCall)
		throws IOException 
{
	((java.net.Socket)instance).connect(remoteAddr);
}


// Takes the host from the last argument and lets the aspect block the connection
private static final Object connectAdvice(Object instance, SocketAddress remoteAddr, JoinPoint aroundCall, 
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException 
{
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	// With fewer than two arguments checkHost stays null, and the check below still runs,
	// receiving null.
	if (arguments.length > 1) {
		Object address = arguments[(arguments.length - 1)];
		// An unresolved InetSocketAddress, such as one from createUnresolved("intranet.local",
		// 80), has no address, so its host name "intranet.local" is checked instead of calling
		// getAddress().
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).isUnresolved()
					? ((InetSocketAddress)address).getHostName()
					: ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			// Another SocketAddress subtype is only logged; checkHost stays null and the flow
			// continues to the check and the connect.
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	
	// If this call throws, connectImpl is never reached, so no connection is attempted and the
	// exception leaves connect unchanged.
	NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	connectImpl(instance, remoteAddr, aroundCall);
	
	// The advice returns Object, so the void connect gets null here and the caller discards it.
	return null;
}

/**
 * Same as connectPoint but with the int timeout added to the parameter types and names.
 */
private static final JoinPoint.StaticPart connectTimeoutPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "connect", "citrix.java.net.Socket",
		"java.lang.Object:java.net.SocketAddress:int", "arg0:arg1:arg2", "java.io.IOException", "void"), 0);
@InterceptMethod
public static void connect(Object instance, SocketAddress remoteAddr, int timeout)
		throws IOException 
{
	// The int timeout is boxed with Conversions.intObject, so the array is [instance, remoteAddr,
	// Integer]; the advice reads fixed index 1, the SocketAddress, because the last element would
	// be the boxed timeout.
	JoinPoint tjp_0 = Factory.makeJP(connectTimeoutPoint, null, null, new Object[] { instance, remoteAddr, Conversions.intObject(timeout) });

	
	connectTimeoutAdvice(instance, remoteAddr, timeout, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}


/**
 * The timeout is passed through unchanged, so 0 keeps java.net.Socket's meaning of no time limit
 * and a negative value makes it throw IllegalArgumentException.
 */
private static final void connectTimeoutImpl(Object instance, SocketAddress remoteAddr, int timeout, JoinPoint aroundCall)
		throws IOException 
{
	((java.net.Socket)instance).connect(remoteAddr, timeout);
}

private static final Object connectTimeoutAdvice(Object instance, SocketAddress remoteAddr, int timeout, 
		JoinPoint aroundCall, NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException {
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[1];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).isUnresolved()
					? ((InetSocketAddress)address).getHostName()
					: ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	
	// The check precedes connectTimeoutImpl, so if it throws, the timed connect never starts.
	NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	connectTimeoutImpl(instance, remoteAddr, timeout, aroundCall);
	
	// Null is returned for the same reason as in connectAdvice: the void wrapper ignores the
	// advice result.
	return null;
}

/**
 * An unconnected socket has no destination yet, so creation runs no check; its host is checked
 * when connect is called.
 */
@InterceptMethod 
public static java.net.Socket createObject()
{
	// Redirected from: java.net.Socket Socket()
	return new java.net.Socket();
}

/**
 * The declared exceptions list UnknownHostException alongside IOException, since the String
 * constructor resolves the name.
 */
private static final JoinPoint.StaticPart createStringIntPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket", "java.lang.String:int",
		"arg0:arg1", "java.net.UnknownHostException:java.io.IOException", "java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(String addr, int port)
		throws IOException 
{
	// Arguments are [addr, Integer port]: length 2 passes the advice's greater-than-one test and
	// index 0 holds the host string.
	JoinPoint tjp_0 = Factory.makeJP(createStringIntPoint, null, null, addr, Conversions.intObject(port));
	
	return (java.net.Socket)createStringIntAdvice(addr, port, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}

private static final java.net.Socket createStringIntImpl(String addr, int port, JoinPoint aroundCall)
		throws IOException 
{
	// This constructor resolves and connects at once, so the only chance to stop the connection is
	// the check in the advice before this runs.
	return new java.net.Socket(addr, port);
}

private static final JoinPoint.StaticPart createStringIntInetIntPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket",
		"java.lang.String:int:java.net.InetAddress:int", "arg0:arg1:arg2:arg3", "java.io.IOException",
		"java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(String dstName, int dstPort, InetAddress localAddr, int localPort)
		throws IOException {
	// Four arguments are recorded; the advice reads only dstName at index 0, not the local address
	// or port.
	JoinPoint tjp_0 = Factory.makeJP(createStringIntInetIntPoint, null, null, new Object[] { dstName, Conversions.intObject(dstPort), localAddr, Conversions.intObject(localPort) });

	
	return (java.net.Socket)createStringIntInetIntAdvice(dstName, dstPort, localAddr, localPort, tjp_0, 
			NetworkAspect.aspectOf(), null, tjp_0);
}

private static final java.net.Socket createStringIntInetIntImpl(String dstName, int dstPort, InetAddress localAddr, int localPort, JoinPoint aroundCall)
		throws IOException 
{
	// Binds to localAddr and localPort, then connects to dstName and dstPort in one step.
	return new java.net.Socket(dstName, dstPort, localAddr, localPort);
}

private static final JoinPoint.StaticPart createStringIntBoolPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket", "java.lang.String:int:boolean",
		"arg0:arg1:arg2", "java.io.IOException", "java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(String host, int port, boolean stream)
		throws IOException 
{
	// Both the port and the stream flag are boxed so the argument array can hold them as Objects.
	JoinPoint tjp_0 = Factory.makeJP(createStringIntBoolPoint, null, null, new Object[] { host, Conversions.intObject(port), Conversions.booleanObject(stream) });

	
	return (java.net.Socket)createStringIntBoolAdvice(host, port, stream, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}

private static final java.net.Socket createStringIntBoolImpl(String host, int port, boolean stream, JoinPoint aroundCall)
		throws IOException 
{
	// The stream flag selects a stream socket when true or a datagram socket when false; the host
	// check in the advice runs either way.
	return new java.net.Socket(host, port, stream);
}

// Takes the host from the first argument and lets the aspect block the socket creation
private static final Object createStringIntAdvice(String host, int port, JoinPoint aroundCall, 
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException 
{
	// The host parameter and arguments[0] are the same value, so the name checked is exactly the
	// one the constructor will use; a name such as "mail.example.org" is checked as given, not
	// resolved first.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[0];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	// The check runs only when a host string was found; with a null host the constructor is called
	// without consulting the aspect.
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	// Reached only if the check above returned normally or was skipped.
	return createStringIntImpl(host, port, aroundCall);
}


private static final Object createStringIntBoolAdvice(String host, int port, boolean stream, JoinPoint aroundCall,
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException {
	// Same extraction as createStringIntAdvice; args are [host, Integer port, Boolean stream] and
	// index 0 is the host.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[0];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	return createStringIntBoolImpl(host, port, stream, aroundCall);
}


private static final Object createStringIntInetIntAdvice(String dstName, int dstPort, InetAddress localAddr, int localPort, JoinPoint aroundCall,
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException
{
	// Only the destination name at index 0 goes to the aspect; localAddr at index 2 is a bind
	// address and is never checked.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[0];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	// The socket is bound and connected only after the check returns.
	return createStringIntInetIntImpl(dstName, dstPort, localAddr, localPort, aroundCall);
}

private static final JoinPoint.StaticPart createInetIntPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket", "java.net.InetAddress:int",
		"arg0:arg1", "java.io.IOException", "java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(InetAddress host, int port)
    throws IOException 
	{
	JoinPoint tjp_0 = Factory.makeJP(createInetIntPoint, null, null, host, Conversions.intObject(port));

	return (java.net.Socket)createInetIntAdvice(host, port, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
	}

private static final java.net.Socket createInetIntImpl(InetAddress host, int port, JoinPoint aroundCall)
		throws IOException 
	{
	// Connects directly to the given address; no name lookup happens here.
	return new java.net.Socket(host, port);
	}

private static final JoinPoint.StaticPart createInetIntInetIntPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket",
		"java.net.InetAddress:int:java.net.InetAddress:int", "arg0:arg1:arg2:arg3", "java.io.IOException",
		"java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(InetAddress address, int port, InetAddress localAddr, int localPort)
    throws IOException 
    {
	// The destination address is at index 0 and is what the advice checks; localAddr at index 2 is
	// only the local bind address.
	JoinPoint tjp_0 = Factory.makeJP(createInetIntInetIntPoint, null, null, new Object[] { address, Conversions.intObject(port), localAddr, Conversions.intObject(localPort) });


	
	return (java.net.Socket)createInetIntInetIntAdvice(address, port, localAddr, localPort, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
    }

private static final java.net.Socket createInetIntInetIntImpl(InetAddress host, int port, InetAddress localAddr, int localPort, JoinPoint aroundCall)
		throws IOException
    {
	// Binds to localAddr and localPort and connects, after the advice has checked address.
	return new java.net.Socket(host, port, localAddr, localPort);
    }

private static final JoinPoint.StaticPart createInetIntBoolPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "createObject", "citrix.java.net.Socket", "java.net.InetAddress:int:boolean",
		"arg0:arg1:arg2", "java.io.IOException", "java.net.Socket"), 0);
@InterceptMethod 
public static java.net.Socket createObject(InetAddress host, int port, boolean stream)
    throws IOException 
    {
	// Args are [host, Integer port, Boolean stream]; the advice needs only the first.
	JoinPoint tjp_0 = Factory.makeJP(createInetIntBoolPoint, null, null, new Object[] { host, Conversions.intObject(port), Conversions.booleanObject(stream) });

	return (java.net.Socket)createInetIntBoolAdvice(host, port, stream, tjp_0, 
			NetworkAspect.aspectOf(), null, tjp_0);
    }

private static final java.net.Socket createInetIntBoolImpl(InetAddress host, int port, boolean stream, JoinPoint aroundCall)
		throws IOException 
    {
	// True selects a stream socket, false a datagram socket.
	return new java.net.Socket(host, port, stream);
    }

private static final Object createInetIntAdvice(InetAddress host, int port, JoinPoint aroundCall, 
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException
    {
	// A null InetAddress matches no branch and is not logged, so checkHost stays null and the
	// check below is skipped.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[0];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	// Reached only after a non-throwing check or a skipped one.
	return createInetIntImpl(host, port, aroundCall);
    }


private static final Object createInetIntInetIntAdvice(InetAddress address, int port, InetAddress localAddr, int localPort, JoinPoint aroundCall,
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException
    {
	// The name address2 keeps the advice from shadowing its own address parameter; both refer to
	// the same object.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address2 = arguments[0];
		if ((address2 instanceof String))
			checkHost = (String)address2;
		else if ((address2 instanceof Inet4Address))
			checkHost = ((Inet4Address)address2).getHostAddress();
		else if ((address2 instanceof InetAddress))
			checkHost = ((InetAddress)address2).getHostAddress();
		else if ((address2 instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address2).getAddress().getHostAddress();
		else {
			if (address2 != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address2.getClass().toString());
		}
	}
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	// Connects using the parameter values, which are the same objects as the recorded arguments.
	return createInetIntInetIntImpl(address, port, localAddr, localPort, aroundCall);
    }


private static final Object createInetIntBoolAdvice(InetAddress host, int port, boolean stream, JoinPoint aroundCall,
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException
    {
	// Same extraction as createInetIntAdvice; index 0 holds the InetAddress.
	Object[] arguments = thisJoinPoint.getArgs();
	String checkHost = null;
	if (arguments.length > 1) {
		Object address = arguments[0];
		if ((address instanceof String))
			checkHost = (String)address;
		else if ((address instanceof Inet4Address))
			checkHost = ((Inet4Address)address).getHostAddress();
		else if ((address instanceof InetAddress))
			checkHost = ((InetAddress)address).getHostAddress();
		else if ((address instanceof InetSocketAddress))
			checkHost = ((InetSocketAddress)address).getAddress().getHostAddress();
		else {
			if (address != null)
				Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + address.getClass().toString());
		}
	}
	if (checkHost != null) {
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	}
	
	// Only reached once any host check has returned normally.
	return createInetIntBoolImpl(host, port, stream, aroundCall);
    }


/**
 * Only a proxy is given, so no destination is known and no check runs; the later connect call
 * carries the host through connectAdvice.
 */
@InterceptMethod 
public static java.net.Socket createObject(Proxy proxy)
{
	// Redirected from: java.net.Socket Socket(Proxy proxy)
	return new java.net.Socket(proxy);
}

/**
 * Returns the socket's channel as is; java.net.Socket gives null unless the socket was created
 * from a SocketChannel.
 */
@InterceptMethod 
public static SocketChannel getChannel(Object socket)
{
	// Redirected from: SocketChannel getChannel()
	return ((java.net.Socket)socket).getChannel();
}

/**
 * Null while the socket is unconnected.
 */
@InterceptMethod 
public static InetAddress getInetAddress(Object socket)
{
	// Redirected from: InetAddress getInetAddress()
	return ((java.net.Socket)socket).getInetAddress();
}

/**
 * One-argument signature whose only parameter is the socket, typed as Object.
 */
private static final JoinPoint.StaticPart getInputStreamPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "getInputStream", "citrix.java.net.Socket", "java.lang.Object", "arg0",
		"java.io.IOException", "java.io.InputStream"), 0);

@InterceptMethod 
public static InputStream getInputStream(Object targetObj) 
  throws IOException 
{
	// The args hold only the socket, so getArgs() has length 1 and the advice reads it at index 0
	// as the source of the host.
	JoinPoint tjp_0 = Factory.makeJP(getInputStreamPoint, null, null, targetObj);
	
	return (InputStream)getInputStreamAdvice(targetObj, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}


/**
 * Returns the raw socket stream; the advice wraps it before any caller sees it.
 */
private static final InputStream getInputStreamImpl(Object socket, JoinPoint aroundCall)
		throws IOException 
{
	// Redirected from: java.io.InputStream getInputStream()
	return ((java.net.Socket)socket).getInputStream();
}

// Checks the remote host and wraps the stream so that later reads stay under policy control
private static final Object getInputStreamAdvice(Object targetObj, JoinPoint aroundCall, 
		NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException 
{
	// The host comes from the socket's own remote address, not from a caller-supplied value.
	Object[] arguments = thisJoinPoint.getArgs();
	Object instance = thisJoinPoint.getThis();
	String checkHost = null;
	if (arguments.length > 0) {
		Object address = arguments[0];
		// An unconnected socket returns null from getRemoteSocketAddress, so checkHost stays null
		// and the check still runs with null.
		if ((address instanceof java.net.Socket)) {
			SocketAddress socketAddress = 
					((java.net.Socket)address).getRemoteSocketAddress();
			if ((socketAddress != null) && ((socketAddress instanceof InetSocketAddress)))
				checkHost = ((InetSocketAddress)socketAddress).getAddress().getHostAddress();
		}
		else if ((address instanceof java.net.URLConnection)) {
			// The URLConnection branch lets the same extraction serve a connection object, taking
			// only the host part of its URL, without port or path.
			java.net.URL url = ((java.net.URLConnection)address).getURL();
			if (url != null) {
				checkHost = url.getHost();
			}
		}
		else if (address != null) {
			// Any other type is only logged, so checkHost stays null.
			Log.e("MDX-NetworkAspect", "Expecting instance to be a Socket or a URLConnection. Instance was a " + address.getClass().toString());
		}
	}
	
	// Runs before the raw stream is fetched, so if it throws, the caller gets no stream at all.
	NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
	// The host string is stored in the wrapper as found, including null when the socket had no
	// remote address.
	return new NetworkInputStream(getInputStreamImpl(targetObj, aroundCall), checkHost);
}

/**
 * Pass-through; reading options runs no host check.
 */
@InterceptMethod 
public static boolean getKeepAlive(Object socket) 
		throws SocketException 
{
	// Redirected from: boolean getKeepAlive()
	return ((java.net.Socket)socket).getKeepAlive();
}

@InterceptMethod 
public static InetAddress getLocalAddress(Object socket)
{
	// Redirected from: InetAddress getLocalAddress()
	return ((java.net.Socket)socket).getLocalAddress();
}

/**
 * java.net.Socket returns -1 here while the socket is unbound.
 */
@InterceptMethod 
public static int getLocalPort(Object socket)
{
	// Redirected from: int getLocalPort()
	return ((java.net.Socket)socket).getLocalPort();
}

@InterceptMethod 
public static SocketAddress getLocalSocketAddress(Object socket)
{
	// Redirected from: SocketAddress getLocalSocketAddress()
	return ((java.net.Socket)socket).getLocalSocketAddress();
}

/**
 * Pass-through of the SO_OOBINLINE setting.
 */
@InterceptMethod 
public static boolean getOOBInline(Object socket) 
		throws SocketException 
{
	// Redirected from: boolean getOOBInline()
	return ((java.net.Socket)socket).getOOBInline();
}

/**
 * One-argument signature mirroring getInputStreamPoint, with OutputStream as the return type.
 */
private static final JoinPoint.StaticPart getOutputStreamPoint = joinPointFactory.makeSJP("method-execution",
		joinPointFactory.makeMethodSig("9", "getOutputStream", "citrix.java.net.Socket", "java.lang.Object", "arg0",
		"java.io.IOException", "java.io.OutputStream"), 0);

@InterceptMethod 
public static OutputStream getOutputStream(Object targetObj)
    throws IOException 
{
	// As with input, the socket is the single argument, so the advice reads it at index 0.
	JoinPoint tjp_0 = Factory.makeJP(getOutputStreamPoint, null, null, targetObj);
	
	return (OutputStream)getOutputStreamAdvice(targetObj, tjp_0, NetworkAspect.aspectOf(), null, tjp_0);
}

	// Checks the remote host and wraps the stream so that later writes stay under policy control
	private static final Object getOutputStreamAdvice(Object object, JoinPoint aroundCall, 
			NetworkAspect aspect, AroundClosure ac, JoinPoint thisJoinPoint) throws IOException {
		// Uses the same host extraction as getInputStreamAdvice, so both wrappers receive the same
		// host for the same socket.
		Object[] arguments = thisJoinPoint.getArgs();
		String checkHost = null;
		if (arguments.length > 0) {
			Object address = arguments[0];
			if ((address instanceof java.net.Socket)) {
				SocketAddress socketAddress = 
						((java.net.Socket)address).getRemoteSocketAddress();
				if ((socketAddress != null) && ((socketAddress instanceof InetSocketAddress)))
					checkHost = ((InetSocketAddress)socketAddress).getAddress().getHostAddress();
			}
			else if ((address instanceof java.net.URLConnection)) {
				java.net.URL url = ((java.net.URLConnection)address).getURL();
				if (url != null) {
					checkHost = url.getHost();
				}
			}
			else if (address != null) {
				Log.e("MDX-NetworkAspect", "Expecting instance to be a Socket or a URLConnection. Instance was a " + address.getClass().toString());
			}
		}
		
		// If this throws, getOutputStreamImpl never runs and no stream is handed out.
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(checkHost);
		
		// The raw stream is fetched only after the check, then wrapped with the host.
		return new NetworkOutputStream(getOutputStreamImpl(object, aroundCall), checkHost);
	}

	
	/**
	 * Returns the unwrapped stream; only getOutputStreamAdvice calls it.
	 */
	private static final OutputStream getOutputStreamImpl(Object socket, JoinPoint aroundCall)
			throws IOException 
	{
		return ((java.net.Socket)socket).getOutputStream();
	}
	

/**
 * java.net.Socket returns 0 here while the socket is unconnected.
 */
@InterceptMethod 
public static int getPort(Object socket)
{
	// Redirected from: int getPort()
	return ((java.net.Socket)socket).getPort();
}

/**
 * Synchronized, so it takes the same class-wide lock as close and the other buffer and timeout
 * methods.
 */
@InterceptMethod 
public synchronized static int getReceiveBufferSize(Object socket) 
  throws SocketException 
{
	// Redirected from: int getReceiveBufferSize()
	return ((java.net.Socket)socket).getReceiveBufferSize();
}

/**
 * Null while unconnected; that null is why the stream advices can end up with no host.
 */
@InterceptMethod 
public static SocketAddress getRemoteSocketAddress(Object socket)
{
	// Redirected from: SocketAddress getRemoteSocketAddress()
	return ((java.net.Socket)socket).getRemoteSocketAddress();
}

@InterceptMethod 
public static boolean getReuseAddress(Object socket) 
		throws SocketException 
{
	// Redirected from: boolean getReuseAddress()
	return ((java.net.Socket)socket).getReuseAddress();
}

/**
 * Shares the class-wide lock with the other synchronized methods.
 */
@InterceptMethod 
public synchronized static int getSendBufferSize(Object socket) 
  throws SocketException 
{
	// Redirected from: int getSendBufferSize()
	return ((java.net.Socket)socket).getSendBufferSize();
}

/**
 * java.net.Socket returns -1 when SO_LINGER is off.
 */
@InterceptMethod 
public static int getSoLinger(Object socket) 
		throws SocketException 
{
	// Redirected from: int getSoLinger()
	return ((java.net.Socket)socket).getSoLinger();
}

/**
 * A result of 0 means reads wait with no time limit.
 */
@InterceptMethod 
public synchronized static int getSoTimeout(Object socket) 
  throws SocketException 
{
	// Redirected from: int getSoTimeout()
	return ((java.net.Socket)socket).getSoTimeout();
}

@InterceptMethod 
public static boolean getTcpNoDelay(Object socket) 
		throws SocketException 
{
	// Redirected from: boolean getTcpNoDelay()
	return ((java.net.Socket)socket).getTcpNoDelay();
}

/**
 * The value is the IP traffic class byte, read back as 0 to 255.
 */
@InterceptMethod 
public static int getTrafficClass(Object socket)
		throws SocketException 
{
	// Redirected from: int getTrafficClass()
	return ((java.net.Socket)socket).getTrafficClass();
}

/**
 * The state queries below only read the socket and run no host check.
 */
@InterceptMethod 
public static boolean isBound(Object socket)
{
	// Redirected from: boolean isBound()
	return ((java.net.Socket)socket).isBound();
}

@InterceptMethod 
public static boolean isClosed(Object socket)
{
	// Redirected from: boolean isClosed()
	return ((java.net.Socket)socket).isClosed();
}

@InterceptMethod 
public static boolean isConnected(Object socket)
{
	// Redirected from: boolean isConnected()
	return ((java.net.Socket)socket).isConnected();
}

@InterceptMethod 
public static boolean isInputShutdown(Object socket)
{
	// Redirected from: boolean isInputShutdown()
	return ((java.net.Socket)socket).isInputShutdown();
}

@InterceptMethod 
public static boolean isOutputShutdown(Object socket)
{
	// Redirected from: boolean isOutputShutdown()
	return ((java.net.Socket)socket).isOutputShutdown();
}

/**
 * Only the lowest eight bits of value are sent, so 0x141 sends 0x41.
 */
@InterceptMethod 
public static void sendUrgentData(Object socket, int value)
  throws IOException 
{
	// Redirected from: void sendUrgentData(int value)
	((java.net.Socket)socket).sendUrgentData(value);
}

/**
 * Option setters delegate directly and run no host check.
 */
@InterceptMethod 
public static void setKeepAlive(Object socket, boolean keepAlive) 
  throws SocketException 
{
	// Redirected from: void setKeepAlive(boolean keepAlive)
	((java.net.Socket)socket).setKeepAlive(keepAlive);
}

@InterceptMethod 
public static void setOOBInline(Object socket, boolean oobinline)
  throws SocketException 
{
	// Redirected from: void setOOBInline(boolean oobinline)
	((java.net.Socket)socket).setOOBInline(oobinline);
}

/**
 * The three values only matter relative to each other, so (2, 1, 0) ranks connection time above
 * latency and latency above bandwidth.
 */
@InterceptMethod 
public static void setPerformancePreferences(Object socket, int connectionTime, int latency, int bandwidth)
{
	// Redirected from: void setPerformancePreferences(int connectionTime, int latency, int bandwidth)
	((java.net.Socket)socket).setPerformancePreferences(
			connectionTime, 
			latency, 
			bandwidth);
}

/**
 * The size must be above 0 or java.net.Socket throws IllegalArgumentException; this setter takes
 * the class-wide lock too.
 */
@InterceptMethod 
public synchronized static void setReceiveBufferSize(Object socket, int size)
  throws SocketException 
{
	// Redirected from: void setReceiveBufferSize(int size)
	((java.net.Socket)socket).setReceiveBufferSize(size);
}

@InterceptMethod 
public static void setReuseAddress(Object socket, boolean reuse)
  throws SocketException 
{
	// Redirected from: void setReuseAddress(boolean reuse)
	((java.net.Socket)socket).setReuseAddress(reuse);
}

/**
 * Same size rule and same class-wide lock as setReceiveBufferSize.
 */
@InterceptMethod 
public synchronized static void setSendBufferSize(Object socket, int size)
  throws SocketException 
{
	// Redirected from: void setSendBufferSize(int size)
	((java.net.Socket)socket).setSendBufferSize(size);
}

/**
 * The timeout counts only when on is true; a negative timeout with on set throws
 * IllegalArgumentException.
 */
@InterceptMethod 
public static void setSoLinger(Object socket, boolean on, int timeout) 
  throws SocketException 
{
	// Redirected from: void setSoLinger(boolean on, int timeout)
	((java.net.Socket)socket).setSoLinger(on, timeout);
}

/**
 * 0 means wait forever and a negative value throws IllegalArgumentException; synchronized like the
 * other timeout and buffer methods.
 */
@InterceptMethod 
public synchronized static void setSoTimeout(Object socket, int timeout) 
  throws SocketException 
{
	// Redirected from: void setSoTimeout(int timeout)
	((java.net.Socket)socket).setSoTimeout(timeout);
}

/**
 * Has no socket parameter because it sets a process-wide factory; java.net.Socket accepts it once
 * and throws SocketException on a second call.
 */
@InterceptMethod 
public synchronized static void setSocketImplFactory(SocketImplFactory factory) 
  throws IOException 
{
	// Redirected from: void setSocketImplFactory(SocketImplFactory factory)
	java.net.Socket.setSocketImplFactory(factory);
}

@InterceptMethod 
public static void setTcpNoDelay(Object socket, boolean aFlag) 
		throws SocketException 
{
	// Redirected from: void setTcpNoDelay(boolean aFlag)
	((java.net.Socket)socket).setTcpNoDelay(aFlag);
}

/**
 * Values outside 0 to 255 make java.net.Socket throw IllegalArgumentException.
 */
@InterceptMethod 
public static void setTrafficClass(Object socket, int value)
		throws SocketException 
{
	// Redirected from: void setTrafficClass(int value)
	((java.net.Socket)socket).setTrafficClass(value);
}

/**
 * After this, reads on the socket's input stream return end of stream.
 */
@InterceptMethod 
public static void shutdownInput(Object socket)
  throws IOException 
{
	// Redirected from: void shutdownInput()
	((java.net.Socket)socket).shutdownInput();
}

/**
 * After this, writes on the socket's output stream throw IOException.
 */
@InterceptMethod 
public static void shutdownOutput(Object socket)
  throws IOException 
{
	// Redirected from: void shutdownOutput()
	((java.net.Socket)socket).shutdownOutput();
}

/**
 * Returns the socket's own text, which includes its addresses once connected.
 */
@InterceptMethod 
public static String toString(Object socket)
{
	// Redirected from: String toString()
	return ((java.net.Socket)socket).toString();
}
}
