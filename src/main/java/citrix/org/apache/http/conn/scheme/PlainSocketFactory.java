/*
 * Static wrappers for Apache HttpClient's PlainSocketFactory. connectSocket routes through the
 * network aspect: it boxes its arguments into an AspectJ join point, connectSocketWithAdvice takes
 * the host from that join point and runs the connection check, and connectSocketImpl then makes
 * the real connection. The other methods cast inst, call a constructor or call the static
 * accessor, and forward directly with no check. The join point's static part is built once in the
 * static initializer.
 */
package citrix.org.apache.http.conn.scheme;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/** 
 * Plain socket factory.
 */
public final class PlainSocketFactory {

	private static final Factory factory;
	/**
	 * Describes connectSocket as public static (modifier bits 9) with seven parameters; the one
	 * description is shared by every call.
	 */
	private static final JoinPoint.StaticPart connectSocketStaticPart;

	static {
		factory = new Factory("PlainSocketFactory.java", PlainSocketFactory.class);
		connectSocketStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "connectSocket",
						"citrix.org.apache.http.conn.scheme.PlainSocketFactory",
						"java.lang.Object:java.net.Socket:java.lang.String:int:java.net.InetAddress:int:org.apache.http.params.HttpParams",
						"arg0:arg1:arg2:arg3:arg4:arg5:arg6",
						"java.io.IOException",
						"java.net.Socket"), 0);
	}

	@InterceptMethod
	public static Socket connectSocket(final Object inst, final Socket sock,
			final String host, final int port, final InetAddress localAddress,
			final int localPort, final HttpParams params) throws IOException {
		// Order is inst, then sock to params. The two ints are boxed because join point arguments
		// are Objects.
		final JoinPoint joinPoint = Factory.makeJP(connectSocketStaticPart, null, null, new Object[] {inst, sock, host,
				Conversions.intObject(port), localAddress, Conversions.intObject(localPort), params});
		// Both jp and thisJoinPoint receive the same join point, and no closure is passed.
		return (Socket) connectSocketWithAdvice(inst, sock, host, port, localAddress, localPort, params,
				joinPoint, NetworkAspect.aspectOf(), null, joinPoint);
	}

	private final static Socket connectSocketImpl(final Object inst,
			final Socket sock, final String host, final int port,
			final InetAddress localAddress, final int localPort,
			final HttpParams params, JoinPoint aroundClosure) throws IOException {
		// Reached only after the check returns; the cast throws ClassCastException if inst is
		// another factory type.
		return ((org.apache.http.conn.scheme.PlainSocketFactory) inst)
				.connectSocket(sock, host, port, localAddress, localPort, params);
	}

	private final static Object connectSocketWithAdvice(final Object inst, final Socket sock,
			final String host, final int port, final InetAddress localAddress, 
			final int localPort, final HttpParams params, JoinPoint jp,
			NetworkAspect aspect,AroundClosure acJump, JoinPoint thisJoinPoint) throws IOException {
		// targetName is the host argument, at index 2 after inst and sock
		String targetName = null;
        Object[] jpArgs = thisJoinPoint.getArgs();
        // connectSocket always supplies seven arguments, so index 2 exists and holds host; a null
        // host leaves targetName null and is not logged.
        if (jpArgs.length > 2) {
            Object target = jpArgs[2];
            if (target instanceof String)
            	targetName = (String) target;
            else
            {
            	// A non-String value at index 2 is logged, but the check still receives a null
            	// target.
            	if (target != null)
            		Log.e("MDX-NetworkAspect", "Second argument is not a String! Second argument is a " + target.getClass().toString());
            }
        }
        
		// An exception here propagates out of connectSocket before any socket is connected.
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(targetName);
		return connectSocketImpl(inst, sock, host, port, localAddress, localPort, params, jp);
	}

	/**
	 * Constructors are wrapped as createObject overloads that return a new library factory; they
	 * do not pass through the aspect.
	 */
	@InterceptMethod
	public static org.apache.http.conn.scheme.PlainSocketFactory createObject() {
		return new org.apache.http.conn.scheme.PlainSocketFactory();
	}

	@InterceptMethod
	public static org.apache.http.conn.scheme.PlainSocketFactory createObject(final org.apache.http.conn.scheme.HostNameResolver resolver) {
		return new org.apache.http.conn.scheme.PlainSocketFactory(resolver);
	}

	@InterceptMethod
	public static Socket createSocket(final Object inst) {
		return ((org.apache.http.conn.scheme.PlainSocketFactory) inst)
				.createSocket();
	}

	@InterceptMethod
	public static boolean equals(final Object inst, final Object obj) {
		return ((org.apache.http.conn.scheme.PlainSocketFactory) inst)
				.equals(obj);
	}

	/**
	 * Returns the library's shared default factory rather than building a new one.
	 */
	@InterceptMethod
	public static org.apache.http.conn.scheme.PlainSocketFactory getSocketFactory() {
		return org.apache.http.conn.scheme.PlainSocketFactory.getSocketFactory();
	}

	@InterceptMethod
	public static int hashCode(final Object inst) {
		return ((org.apache.http.conn.scheme.PlainSocketFactory) inst)
				.hashCode();
	}

	@InterceptMethod
	public static final boolean isSecure(final Object inst, final Socket sock) {
		return ((org.apache.http.conn.scheme.PlainSocketFactory) inst)
				.isSecure(sock);
	}

}
