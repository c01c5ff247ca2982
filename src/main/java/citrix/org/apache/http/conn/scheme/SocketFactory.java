/*
 * Static wrappers for Apache HttpClient's SocketFactory interface, in which connectSocket and
 * createSocket run the network aspect's connection check before calling the real factory. Each
 * checked method follows the same path. The public method packs its arguments into an AspectJ join
 * point, and the WithAdvice method pulls a target name out of the join point's arguments and calls
 * the check. The Impl method then makes the real call only if the check returned. Both join point
 * static parts are built once in the static initializer, and isSecure forwards with no check.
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
 *  Interface to remap SocketFactory objects.
 *  Provides additional behavior via aspects for the connectSocket() & createSocket() methods.
 *
 */
public class SocketFactory {

    private static final Factory factory;
    /**
     * Describes createSocket as public static (modifier bits 9) taking a single Object.
     */
    private static final JoinPoint.StaticPart createSocketStaticPart;
    /**
     * Describes the seven-parameter connectSocket, with ConnectTimeoutException among its declared
     * exceptions.
     */
    private static final JoinPoint.StaticPart connectSocketStaticPart;

    static {
        factory = new Factory("SocketFactory.java", SocketFactory.class);
        createSocketStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createSocket",
                        "citrix.org.apache.http.conn.scheme.SocketFactory",
                        "java.lang.Object", "arg0",
                        "java.io.IOException", "java.net.Socket"), 0);
        connectSocketStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "connectSocket",
                        "citrix.org.apache.http.conn.scheme.SocketFactory",
                        "java.lang.Object:java.net.Socket:java.lang.String:int:java.net.InetAddress:int:org.apache.http.params.HttpParams",
                        "arg0:arg1:arg2:arg3:arg4:arg5:arg6",
                        "java.io.IOException:java.net.UnknownHostException:org.apache.http.conn.ConnectTimeoutException",
                        "java.net.Socket"), 0);
    }

    @InterceptMethod
	public static Socket connectSocket(final Object inst, final Socket sock,
			final String host, final int port, final InetAddress localAddress, final int localPort,
			final HttpParams params) throws IOException {
		// Order is inst, then sock to params. The two ints are boxed because join point arguments
		// are Objects.
		final JoinPoint joinPoint = Factory.makeJP(connectSocketStaticPart, null, null, new Object[] {inst, sock, host,
				Conversions.intObject(port), localAddress, Conversions.intObject(localPort), params});
		// The same join point fills the jp and thisJoinPoint slots, and no closure is passed.
		return (Socket) connectSocketWithAdvice(inst, sock, host, port, localAddress, localPort, params,
				joinPoint, NetworkAspect.aspectOf(), null, joinPoint);
	}

	private final static Socket connectSocketImpl(final Object inst,
			final Socket sock, final String host, final int port,
			final InetAddress localAddress, final int localPort,
			final HttpParams params, JoinPoint aroundClosure) throws IOException {
		// Makes the real connection, reached only after the check returns; the cast needs inst to
		// implement the library SocketFactory.
		return ((org.apache.http.conn.scheme.SocketFactory) inst).connectSocket(sock, host, port, localAddress, localPort, params);
	}

	private final static Object connectSocketWithAdvice(final Object inst, final Socket sock,
			final String host, final int port, final InetAddress localAddress, 
			final int localPort, final HttpParams params, JoinPoint jp,
			NetworkAspect aspect,AroundClosure acJump, JoinPoint thisJoinPoint) throws IOException {
		// targetName is the host argument, at index 2 after inst and sock
		String targetName = null;
        Object[] jpArgs = thisJoinPoint.getArgs();
        // connectSocket always supplies seven arguments, so index 2 is the host; a null host goes
        // to the check as null, without logging.
        if (jpArgs.length > 2) {
            Object target = jpArgs[2];
            if (target instanceof String)
            	targetName = (String) target;
            else
            {
            	if (target != null)
            		Log.e("MDX-NetworkAspect", "Second argument is not a String! Second argument is a " + target.getClass().toString());
            }
        }
        
		// An exception here stops connectSocket before the real connection is attempted.
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(targetName);
		return connectSocketImpl(inst, sock, host, port, localAddress, localPort, params, jp);
	}

	@InterceptMethod
	public static java.net.Socket createSocket(final Object inst)
			throws java.io.IOException {
		// The only join point argument is inst, so getArgs in createSocketWithAdvice returns a
		// one-element array.
		final JoinPoint joinPoint = Factory.makeJP(createSocketStaticPart, null, null, inst);
		return (java.net.Socket) createSocketWithAdvice(inst,
				joinPoint, NetworkAspect.aspectOf(), null, joinPoint);
	}

	private final static java.net.Socket createSocketImpl(final Object inst,
			JoinPoint aroundClosure) throws java.io.IOException {
		// Asks the real factory for a socket once the check has returned.
		return ((org.apache.http.conn.scheme.SocketFactory) inst)
				.createSocket();
	}

	private final static Object createSocketWithAdvice(final Object inst,
			JoinPoint jp, NetworkAspect aspect, AroundClosure acJump,
			JoinPoint thisJoinPoint) throws java.io.IOException {
		// targetName is the second-to-last argument
		String targetName = null;
        Object[] jpArgs = thisJoinPoint.getArgs();
        // Needs at least three arguments; with fewer, no target is read, nothing is logged, and
        // targetName stays null for the check.
        if (jpArgs.length > 2) {
            Object target = jpArgs[jpArgs.length-2];
            if (target instanceof String)
            	targetName = (String) target;
            else
            {
            	if (target != null)
            		Log.e("MDX-NetworkAspect", "Second argument is not a String! Second argument is a " + target.getClass().toString());
            }
        }
        
		// If this throws, createSocket fails before the factory creates a socket.
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(targetName);
		return createSocketImpl(inst, jp);
	}

	@InterceptMethod
	public static boolean isSecure(final Object inst, final Socket sock) {
		// Forwarded without a network aspect check.
		return ((org.apache.http.conn.scheme.SocketFactory) inst)
				.isSecure(sock);
	}
}
