/*
 * Static wrapper for LayeredSocketFactory.createSocket that checks the target host with the
 * network aspect before a socket is layered. createSocket packs inst and its four arguments into
 * an AspectJ join point. createSocketWithAdvice reads the host back out of that join point and
 * runs the check, and createSocketImpl then calls the real factory. The static part describing the
 * method is built once when the class loads.
 */
package citrix.org.apache.http.conn.scheme;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LayeredSocketFactory {

	private static final Factory factory;
	/**
	 * Reused for every call; only the per-call JoinPoint holds the actual arguments.
	 */
	private static final JoinPoint.StaticPart createSocketStaticPart;

	static {
		factory = new Factory("LayeredSocketFactory.java", LayeredSocketFactory.class);
		// Describes createSocket as public static (modifier bits 9) with five parameters,
		// returning a Socket.
		createSocketStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "createSocket",
						"citrix.org.apache.http.conn.scheme.LayeredSocketFactory",
						"java.lang.Object:java.net.Socket:java.lang.String:int:boolean",
						"arg0:arg1:arg2:arg3:arg4",
						"java.io.IOException:java.net.UnknownHostException",
						"java.net.Socket"), 0);
	}
	
	@InterceptMethod
	public static Socket createSocket(final Object inst, final Socket socket,
			final String host, final int port, final boolean autoClose) throws IOException {
		// Primitives are boxed because join point arguments are Objects. inst sits at index 0, so
		// socket to autoClose occupy indexes 1 to 4.
		final JoinPoint joinPoint = Factory.makeJP(createSocketStaticPart, null, null, new Object[] {inst, socket, host,
		        Conversions.intObject(port), Conversions.booleanObject(autoClose)});
		// The aspect instance comes from aspectOf, and the same join point fills both the jp and
		// thisJoinPoint slots.
		return (Socket) createSocketWithAdvice(inst, socket, host, port, autoClose, 
		        joinPoint, NetworkAspect.aspectOf(), null, joinPoint);
	}

	private final static Socket createSocketImpl(final Object inst, final Socket socket,
			final String host, final int port, final boolean autoClose, JoinPoint aroundClosure) throws IOException {
		// Reached only after the check returns; the cast throws ClassCastException if inst is not
		// a LayeredSocketFactory.
		return ((org.apache.http.conn.scheme.LayeredSocketFactory) inst).createSocket(socket, host, port, autoClose);
	}

	private final static Object createSocketWithAdvice(final Object inst, final Socket socket,
			final String host, final int port, final boolean autoClose, JoinPoint jp,
			NetworkAspect aspect,AroundClosure acJump, JoinPoint thisJoinPoint) throws IOException {
		// targetName is the third-to-last argument
		String targetName = null;
        Object[] jpArgs = thisJoinPoint.getArgs();
        // With the five arguments built in createSocket, length minus 3 is index 2, which is host:
        // for (inst, socket, host, 443, true) the check receives host.
        if (jpArgs.length > 2) {
            Object target = jpArgs[jpArgs.length-3];
            if (target instanceof String)
            	targetName = (String) target;
            else
            {
            	// A null host is not logged, and in either case the check then runs with
            	// targetName null.
            	if (target != null)
            		Log.e("MDX-NetworkAspect", "Second argument is not a String! Second argument is a " + target.getClass().toString());
            }
        }
        
		// If this throws, the exception leaves createSocket and the real factory is never called.
		NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(targetName);
		return createSocketImpl(inst, socket, host, port, autoClose, jp);
	}

}
