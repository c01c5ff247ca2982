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
		JoinPoint jp = Factory.makeJP(createSocketDefaultJp, null, null, obj);
		return (Socket) createSocketDefaultAdvice(obj, jp, NetworkAspect.aspectOf(), null, jp);
	}


	private static JoinPoint.StaticPart createSocketDefaultJp;
	private static JoinPoint.StaticPart createSocketHostPortJp;
	private static JoinPoint.StaticPart createSocketHostPortLocalJp;
	private static JoinPoint.StaticPart createSocketAddressPortJp;
	private static JoinPoint.StaticPart createSocketAddressPortLocalJp;

	static {
		initJoinPoints();
	}
	private static void initJoinPoints() {
		Factory factory = new Factory("SocketFactory.java", SocketFactory.class);

		createSocketDefaultJp = factory.makeSJP("method-execution", 
				factory.makeMethodSig("9", "createSocket",
						"citrix.javax.net.SocketFactory", 
						"java.lang.Object", "arg0", 
						"java.io.IOException",
						"java.net.Socket"), 0);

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
	public static Socket createSocket(Object obj, String arg0, int arg1) throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketHostPortJp, null, null,
				new Object[] {obj, arg0, Conversions.intObject(arg1)});
		return (Socket) createSocketHostPortAdvice(obj, arg0, arg1, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, String arg0, int arg1, InetAddress arg2, int arg3) throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketHostPortLocalJp, null, null,
				new Object[] {obj, arg0, Conversions.intObject(arg1), arg2, Conversions.intObject(arg3)});
		return (Socket) createSocketHostPortLocalAdvice(obj, arg0, arg1, arg2, arg3, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, InetAddress arg0, int arg1) throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketAddressPortJp, null, null,
				new Object[] {obj, arg0, Conversions.intObject(arg1)});
		return (Socket) createSocketAddressPortAdvice(obj, arg0, arg1, jp, NetworkAspect.aspectOf(), null, jp);
	}

	@InterceptMethod
	public static Socket createSocket(Object obj, InetAddress arg0, int arg1, InetAddress arg2, int arg3)
			throws IOException {
		JoinPoint jp = Factory.makeJP(createSocketAddressPortLocalJp, null, null,
				new Object[] {obj, arg0, Conversions.intObject(arg1), arg2, Conversions.intObject(arg3)});
		return (Socket) createSocketAddressPortLocalAdvice(obj, arg0, arg1, arg2, arg3, jp, NetworkAspect.aspectOf(),
				null, jp);
	}


	private static final Socket createSocketDefault(Object obj, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket();
	}

	   private static final Object createSocketDefaultAdvice(Object obj, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
	    String sHost = null;
	    Object[] args = thisJoinPoint.getArgs();

	    if (args.length>1){
	        Object arg = args[args.length-1];
	        if ((arg instanceof String))
	            sHost = (String) arg;
	        else if ((arg instanceof InetAddress))
	            sHost = ((InetAddress) arg).getHostAddress();
	        else if (arg != null){
	            Log.e("MDX-NetworkAspect", "First argument is not an InetAddress or String! First argument was a "+ arg.getClass().toString());
	        }
	    }

	    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(sHost);

	    return createSocketDefault(obj, jp);
	  }

	private static final Socket createSocketHostPort(Object obj, String arg0, int arg1, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(arg0, arg1);
	}

   private static final Object createSocketHostPortAdvice(Object obj, String arg0, int arg1,JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException { 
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

		return createSocketHostPort(obj, arg0, arg1, jp);

	}

	private static final Socket createSocketHostPortLocal(Object obj, String arg0, int arg1, java.net.InetAddress arg2,
			int arg3, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(arg0, arg1, arg2, arg3);
	}

	   private static final Object createSocketHostPortLocalAdvice(Object obj, String arg0, int arg1, java.net.InetAddress arg2,
	    		int arg3, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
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

	    return createSocketHostPortLocal(obj, arg0, arg1, arg2, arg3, jp);
	  }

	private static final Socket createSocketAddressPort(Object obj, InetAddress arg0, int arg1,
			JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(arg0, arg1);
	}

	   private static final Object createSocketAddressPortAdvice(Object obj, java.net.InetAddress arg0, int arg1,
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

	    return createSocketAddressPort(obj, arg0, arg1, jp);
	  }

	private static final Socket createSocketAddressPortLocal(Object obj, java.net.InetAddress addr, int port, java.net.InetAddress arg2,
			int arg3, JoinPoint jp) throws IOException {
		return ((javax.net.SocketFactory)obj).createSocket(addr, port, arg2, arg3);
	}

	   private static final Object createSocketAddressPortLocalAdvice(Object obj, java.net.InetAddress arg0, int arg1, java.net.InetAddress arg2,
	    		int arg3, JoinPoint jp, NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) throws IOException {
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

	    return createSocketAddressPortLocal(obj, arg0, arg1, arg2, arg3, jp);
	  }


  @InterceptMethod
	public synchronized static javax.net.SocketFactory getDefault() {
		return javax.net.SocketFactory.getDefault();
	}
}
