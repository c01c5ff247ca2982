/*
 * Static wrappers for the methods of javax.net.ssl.SSLSocket. Each method takes the real socket as
 * its first argument inst, casts it, and forwards the call. Only startHandshake does more. It
 * builds an AspectJ join point whose single argument is the socket, and startHandshakeWithAdvice
 * reads the remote address back out of it. That host goes to the network aspect's connection
 * check, and the real handshake starts only after the check returns. The join point's static part
 * is built once in the static initializer, which has run by the time any startHandshake call can
 * be made.
 */
package citrix.javax.net.ssl;

import android.util.Log;

import citrix.InterceptMethod;
import citrix.java.net.Socket;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no instance state: every method is static and works only on the socket passed in as inst.
 */
public class SSLSocket extends Socket {
    
    /**
     * Shared description of the startHandshake join point, reused by every call; only the per-call
     * JoinPoint carries the actual socket.
     */
    private static JoinPoint.StaticPart startHandshakeStaticPart;

    static {
        // Runs when the class loads, so startHandshakeStaticPart is set before startHandshake can
        // read it.
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("SSLSocket.java",SSLSocket.class);
        
        // Describes startHandshake as public static (modifier bits 9 are public 1 plus static 8),
        // taking one Object, throwing IOException and returning void.
        startHandshakeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startHandshake",
                        "citrix.javax.net.ssl.SSLSocket", "java.lang.Object", 
                        "arg0", "java.io.IOException", "void"), 0);
    }
    
    /**
     * The cast throws ClassCastException when inst is not a javax.net.ssl.SSLSocket; the same
     * holds for every forwarding wrapper in this class.
     */
    @InterceptMethod
    public static void addHandshakeCompletedListener(final Object inst, HandshakeCompletedListener listener) { 
        ((javax.net.ssl.SSLSocket)inst).addHandshakeCompletedListener(listener); 
    }

    @InterceptMethod
    public static boolean getEnableSessionCreation(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getEnableSessionCreation(); 
    }

    @InterceptMethod
    public static String[] getEnabledCipherSuites(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getEnabledCipherSuites(); 
    }

    @InterceptMethod
    public static String[] getEnabledProtocols(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getEnabledProtocols(); 
    }

    @InterceptMethod
    public static boolean getNeedClientAuth(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getNeedClientAuth(); 
    }

    @InterceptMethod
    public static SSLParameters getSSLParameters(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getSSLParameters(); 
    }

    @InterceptMethod
    public static SSLSession getSession(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getSession(); 
    }

    @InterceptMethod
    public static String[] getSupportedCipherSuites(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getSupportedCipherSuites(); 
    }

    @InterceptMethod
    public static String[] getSupportedProtocols(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getSupportedProtocols(); 
    }

    @InterceptMethod
    public static boolean getUseClientMode(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getUseClientMode(); 
    }

    @InterceptMethod
    public static boolean getWantClientAuth(final Object inst) { 
        return ((javax.net.ssl.SSLSocket)inst).getWantClientAuth(); 
    }

    @InterceptMethod
    public static void removeHandshakeCompletedListener(final Object inst, HandshakeCompletedListener listener) { 
        ((javax.net.ssl.SSLSocket)inst).removeHandshakeCompletedListener(listener); 
    }

    @InterceptMethod
    public static void setEnableSessionCreation(final Object inst, boolean flag) { 
        ((javax.net.ssl.SSLSocket)inst).setEnableSessionCreation(flag); 
    }

    @InterceptMethod
    public static void setEnabledCipherSuites(final Object inst, String[] suites) { 
        ((javax.net.ssl.SSLSocket)inst).setEnabledCipherSuites(suites); 
    }

    @InterceptMethod
    public static void setEnabledProtocols(final Object inst, String[] protocols) { 
        ((javax.net.ssl.SSLSocket)inst).setEnabledProtocols(protocols); 
    }

    @InterceptMethod
    public static void setNeedClientAuth(final Object inst, boolean need) { 
        ((javax.net.ssl.SSLSocket)inst).setNeedClientAuth(need); 
    }

    @InterceptMethod
    public static void setSSLParameters(final Object inst, SSLParameters params) { 
        ((javax.net.ssl.SSLSocket)inst).setSSLParameters(params); 
    }

    @InterceptMethod
    public static void setUseClientMode(final Object inst, boolean mode) { 
        ((javax.net.ssl.SSLSocket)inst).setUseClientMode(mode); 
    }

    @InterceptMethod
    public static void setWantClientAuth(final Object inst, boolean want) { 
        ((javax.net.ssl.SSLSocket)inst).setWantClientAuth(want); 
    }

    @InterceptMethod
    public static void shutdownInput(final Object inst) throws IOException {
        ((javax.net.ssl.SSLSocket)inst).shutdownInput();
    }

    @InterceptMethod
    public static void shutdownOutput(final Object inst) throws IOException {
        ((javax.net.ssl.SSLSocket)inst).shutdownOutput();
    }

    /**
     * Checks the peer with the network aspect before handshaking; the join point's only argument
     * is the socket itself, which the advice method reads back to find the remote address.
     */
    @InterceptMethod
    public static void startHandshake(final Object inst) throws IOException {
        JoinPoint jp = Factory.makeJP(startHandshakeStaticPart, null, null, inst);
        // The same join point fills both the jp and thisJoinPoint slots, and acJump is passed as
        // null because nothing here invokes a closure.
        startHandshakeWithAdvice(inst, jp, NetworkAspect.aspectOf(), null, jp);
    }

    /**
     * Casts inst and runs the underlying socket's handshake; it is reached only after the
     * connection check has returned normally.
     */
    private final static void startHandshakeImpl(final Object inst, JoinPoint aroundClosure) throws IOException {
        ((javax.net.ssl.SSLSocket)inst).startHandshake(); 
    }

    private final static Object startHandshakeWithAdvice(final Object inst, JoinPoint jp,
            NetworkAspect aspect, AroundClosure acJump, JoinPoint thisJoinPoint) throws IOException {
        // Stays null unless the first join point argument is an SSLSocket whose remote address is
        // an InetSocketAddress.
        String hostName = null;
        Object[] jpArgs = thisJoinPoint.getArgs();
        if (jpArgs.length > 0) {
            Object param = jpArgs[0];
            if (param instanceof javax.net.ssl.SSLSocket) {
                // getRemoteSocketAddress returns null for an unconnected socket, and the null test
                // on the next line covers that case.
                SocketAddress socketAddress = ((javax.net.ssl.SSLSocket)param).getRemoteSocketAddress();
                // getHostAddress gives the numeric IP text, so the check sees an IP string rather
                // than the host name used to connect.
                if (socketAddress != null && socketAddress instanceof InetSocketAddress)
                    hostName = ((InetSocketAddress)socketAddress).getAddress().getHostAddress();
            } 
            else {
                // A non-socket argument is logged and the check still runs with a null host; a
                // null argument is skipped without logging.
                if (param != null)
                    Log.e("MDX-NetworkAspect", "Expecting instance to be a SSLSocket. Instance was a " + param.getClass().toString());
            }
        }
        // If this check throws, the exception leaves startHandshake before the socket's handshake
        // is started.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(hostName);
        startHandshakeImpl(inst, jp);
        // Returns null because the wrapped call is void; startHandshake discards the result.
        return null;
    }

}
