/*
 * Sends each javax.net.SocketFactory.createSocket overload through a connection-block check before
 * the real socket is created. Each public overload builds an AspectJ JoinPoint from a static part
 * prepared once in the static initializer and hands it to the matching private *Advice method.
 * That method takes the remote host from the join point arguments and passes it to NetworkAspect's
 * throwExceptionIfConnectionBlocked. Only after that call returns does it call the plain private
 * method, which casts obj and delegates to the real factory. getDefault passes straight through
 * with no check.
 */
package citrix.javax.net;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class wraps javax.net.SocketFactory
 */
public class SocketFactory {
	
	@InterceptMethod
	public static Socket createSocket(Object obj) throws IOException {
		// The no-argument overload passes obj itself as the join point's only argument, so
		// getArgs() has one element. The advice's args.length>1 test is then false, and the block
		// check receives a null host.
		JoinPoint jp = Factory.makeJP(createSocketDefaultJp, null, null, obj);
		return (Socket) createSocketDefaultAdvice(obj, jp, NetworkAspect.aspectOf(), null, jp);
	}


	/**
	 * Static parts describing each createSocket signature. initJoinPoints sets them once, and the
	 * public overloads read them when building join points.
	 */
	private static JoinPoint.StaticPart createSocketDefaultJp;
	private static JoinPoint.StaticPart createSocketHostPortJp;
	private static JoinPoint.StaticPart createSocketHostPortLocalJp;
	private static JoinPoint.StaticPart createSocketAddressPortJp;
	private static JoinPoint.StaticPart createSocketAddressPortLocalJp;

	static {
		// Runs at class initialization, so every static part is non-null before any public
		// createSocket can build a join point.
		initJoinPoints();
	}
	private static void initJoinPoints() {
		// The file name and class given here label the source location recorded in each static
		// part.
		Factory factory = new Factory("SocketFactory.java", SocketFactory.class);

		// Each signature records the modifiers "9" (the reflection bit mask for public 1 plus
		// static 8), the declaring class, colon-separated parameter types and names, the declared
		// exceptions and the return type. The trailing 0 is the line number stored in the static
		// part.
		createSocketDefaultJp = factory.makeSJP("method-execution", 
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object", "arg0", 
						"java.io.IOException",
						"java.net.Socket"), 0);

		// The String-host signatures also declare UnknownHostException, which the
		// InetAddress-based signatures do not.
		createSocketHostPortJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object:java.lang.String:int", 
						"arg0:arg1:arg2", 
						"java.io.IOException:java.net.UnknownHostException",
						"java.net.Socket"), 0);

		createSocketHostPortLocalJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object:java.lang.String:int:java.net.InetAddress:int", 
						"arg0:arg1:arg2:arg3:arg4", 
						"java.io.IOException:java.net.UnknownHostException",
						"java.net.Socket"), 0);
		
		createSocketAddressPortJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object:java.net.InetAddress:int", 
						"arg0:arg1:arg2", 
						"java.io.IOException",
						"java.net.Socket"), 0);

		createSocketAddressPortLocalJp = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object:java.net.InetAddress:int:java.net.InetAddress:int", 
						"arg0:arg1:arg2:arg3:arg4", 
						"java.io.IOException",
						"java.net.Socket"), 0);
	}

	
	@InterceptMethod
	public static Socket createSocket(Object obj, String host, int port) throws IOException {
		// The port is boxed through Conversions.intObject because join point arguments are held as
		// Objects. The order obj, host, port matters, since the advice reads the host at index 1.
		JoinPoint jp = Factory.makeJP(createSocketHostPortJp, null, null,
				new Object[] {obj, host, Conversions.intObject(port)});
		// aspectOf() supplies the aspect instance, and the AroundClosure slot gets null. The same
		// jp goes in twice: once as jp for the plain delegate and once as thisJoinPoint for
		// reading arguments.
		return (Socket) createSocketHostPortAdvice(obj, host, port, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, String host, int port, InetAddress localHost, int localPort) throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketHostPortLocalJp, null, null,
				new Object[] {obj, host, Conversions.intObject(port), localHost, Conversions.intObject(localPort)});
		return (Socket) createSocketHostPortLocalAdvice(obj, host, port, localHost, localPort, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, InetAddress host, int port) throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketAddressPortJp, null, null,
				new Object[] {obj, host, Conversions.intObject(port)});
		return (Socket) createSocketAddressPortAdvice(obj, host, port, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, InetAddress address, int port, InetAddress localAddress, int localPort)
			throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketAddressPortLocalJp, null, null,
				new Object[] {obj, address, Conversions.intObject(port), localAddress, Conversions.intObject(localPort)});
		return (Socket) createSocketAddressPortLocalAdvice(obj, address, port, localAddress, localPort, jp, NetworkAspect.aspectOf(),
				null, jp);
	}


	/**
	 * obj must be a javax.net.SocketFactory, or the cast throws ClassCastException.
	 */
	private static final Socket createSocketDefault(Object obj, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket();
	}

	   private static final Object createSocketDefaultAdvice(Object obj, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
	    // sHost stays null unless a String or InetAddress argument is found. The block check is
	    // still called with null.
	    String sHost = null;
	    Object[] args = thisJoinPoint.getArgs();

	    // This advice reads the last argument, while the others read index 1. For the no-argument
	    // overload there is only one argument, so this branch is skipped.
	    if (args.length>1){
	        Object arg = args[args.length-1];
	        if ((arg instanceof String))
	            sHost = (String) arg;
	        else if ((arg instanceof InetAddress))
	            sHost = ((InetAddress) arg).getHostAddress();
	        else if (arg != null){
	            // A non-null argument of any other type is only logged and leaves sHost null. A
	            // null argument is neither logged nor checked by type.
	            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
	        }
	    }

	    // Runs before delegating. If it throws, the socket is never created and the exception
	    // reaches the caller.
	    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

	    return createSocketDefault(obj, jp);
	  }

	private static final Socket createSocketHostPort(Object obj, String host, int port, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(host, port);
	}

   private static final Object createSocketHostPortAdvice(Object obj, String host, int port,JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException { 
    String sHost = null;
    Object[] args = thisJoinPoint.getArgs();

    if (args.length>1){
        // Index 1 holds the host, because index 0 holds the factory obj. For example,
        // createSocket(f, "example.com", 443) gives args {f, "example.com", 443} and sHost
        // "example.com".
        Object arg = args[1];
        if ((arg instanceof String))
            sHost = (String) arg;
        else if ((arg instanceof InetAddress))
            sHost = ((InetAddress) arg).getHostAddress();
        else if (arg != null){
            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
        }
    }

    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

		// Uses the method parameters rather than the join point array; both hold the same values.
		return createSocketHostPort(obj, host, port, jp);

	}

	private static final Socket createSocketHostPortLocal(Object obj, String host, int port, java.net.InetAddress localHost,
			int localPort, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(host, port, localHost, localPort);
	}

	   private static final Object createSocketHostPortLocalAdvice(Object obj, String host, int port, java.net.InetAddress localHost,
	    		int localPort, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
	    String sHost = null;
	    Object[] args = thisJoinPoint.getArgs();

	    if (args.length>1){
	        // Only the remote host at index 1 goes to the block check. The local address at index
	        // 3 and both ports are not examined.
	        Object arg = args[1];
	        if ((arg instanceof String))
	            sHost = (String) arg;
	        else if ((arg instanceof InetAddress))
	            sHost = ((InetAddress) arg).getHostAddress();
	        else if (arg != null){
	            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
	        }
	    }

	    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

	    return createSocketHostPortLocal(obj, host, port, localHost, localPort, jp);
	  }

	private static final Socket createSocketAddressPort(Object obj, InetAddress host, int port,
			JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(host, port);
	}

	   private static final Object createSocketAddressPortAdvice(Object obj, java.net.InetAddress host, int port,
	    		JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
	    String sHost = null;
	    Object[] args = thisJoinPoint.getArgs();

	    if (args.length>1){
	        Object arg = args[1];
	        if ((arg instanceof String))
	            sHost = (String) arg;
	        else if ((arg instanceof InetAddress))
	            sHost = ((InetAddress) arg).getHostAddress();
	        else if (arg != null){
	            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
	        }
	    }

	    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

	    return createSocketAddressPort(obj, host, port, jp);
	  }

	private static final Socket createSocketAddressPortLocal(Object obj, java.net.InetAddress addr, int port, java.net.InetAddress localAddress,
			int localPort, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(addr, port, localAddress, localPort);
	}

	   private static final Object createSocketAddressPortLocalAdvice(Object obj, java.net.InetAddress address, int port, java.net.InetAddress localAddress,
	    		int localPort, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
	    String sHost = null;
	    Object[] args = thisJoinPoint.getArgs();

	    if (args.length>1){
	        // Index 1 is the remote address. The local address at index 3 is passed to the real
	        // factory without being checked.
	        Object arg = args[1];
	        if ((arg instanceof String))
	            sHost = (String) arg;
	        else if ((arg instanceof InetAddress))
	            sHost = ((InetAddress) arg).getHostAddress();
	        else if (arg != null){
	            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
	        }
	    }

	    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

	    return createSocketAddressPortLocal(obj, address, port, localAddress, localPort, jp);
	  }


  /**
   * No block check here. synchronized locks the class object, and the platform default factory is
   * returned as is.
   */
  @InterceptMethod
	public synchronized static javax.net.SocketFactory getDefault() {
		return javax.net.SocketFactory.getDefault();
	}
}
