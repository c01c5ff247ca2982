package citrix.java.net;

import android.os.Build;
import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.helper.NetworkInputStream;
import com.pelvaro.APIContainment.helper.NetworkOutputStream;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ContentHandlerFactory;
import java.net.FileNameMap;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.Permission;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class URLConnection {
    /**
     * Static join-point templates for the three checked calls. They are filled by initJoinPoints
     * from the static initializer, so they are set before the first call of connect,
     * getInputStream or getOutputStream from another class.
     */
    private static JoinPoint.StaticPart connectJoinPoint;
    private static JoinPoint.StaticPart inputStreamJoinPoint;
    private static JoinPoint.StaticPart outputStreamJoinPoint;
    protected boolean allowUserInteraction;
    protected boolean connected;
    protected boolean doInput;
    protected boolean doOutput;
    protected long ifModifiedSince;
    protected java.net.URL url;
    protected boolean useCaches;

    public URLConnection() {
        super();
    }

    /**
     * A plain pass-through. Headers added here skip the ProxyFix and CSAPIWrap stages that
     * setRequestProperty applies, so they reach the connection unchanged.
     */
    @InterceptMethod
    public static void addRequestProperty(Object connection, String key, String value) {
        ((java.net.URLConnection) connection).addRequestProperty(key, value);
    }

    /**
     * Describes connect, getInputStream and getOutputStream of this class as AspectJ
     * method-execution signatures, each taking one Object and declaring IOException. The resulting
     * static parts go into the join points those methods build on every call. The three blocks
     * differ only in method name and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("URLConnection.java", URLConnection.class);
        String connectModifiers = "9";
        String connectName = "connect";
        String connectDeclaringType = "citrix.java.net.URLConnection";
        String connectParamTypes = "java.lang.Object";
        String connectParamNames = "arg0";
        String connectExceptionTypes = "java.io.IOException";
        String connectReturnType = "void";
        MethodSignature connectSignature = factory.makeMethodSig(connectModifiers, connectName, connectDeclaringType,
                connectParamTypes, connectParamNames, connectExceptionTypes, connectReturnType);
        JoinPoint.StaticPart connectPart = factory.makeSJP("method-execution", connectSignature, 0);
        connectJoinPoint = connectPart;
        String inputModifiers = "9";
        String inputName = "getInputStream";
        String inputDeclaringType = "citrix.java.net.URLConnection";
        String inputParamTypes = "java.lang.Object";
        String inputParamNames = "arg0";
        String inputExceptionTypes = "java.io.IOException";
        String inputReturnType = "java.io.InputStream";
        MethodSignature inputSignature = factory.makeMethodSig(inputModifiers, inputName, inputDeclaringType,
                inputParamTypes, inputParamNames, inputExceptionTypes, inputReturnType);
        JoinPoint.StaticPart inputPart = factory.makeSJP("method-execution", inputSignature, 0);
        inputStreamJoinPoint = inputPart;
        String outputModifiers = "9";
        String outputName = "getOutputStream";
        String outputDeclaringType = "citrix.java.net.URLConnection";
        String outputParamTypes = "java.lang.Object";
        String outputParamNames = "arg0";
        String outputExceptionTypes = "java.io.IOException";
        String outputReturnType = "java.io.OutputStream";
        MethodSignature outputSignature = factory.makeMethodSig(outputModifiers, outputName, outputDeclaringType,
                outputParamTypes, outputParamNames, outputExceptionTypes, outputReturnType);
        JoinPoint.StaticPart outputPart = factory.makeSJP("method-execution", outputSignature, 0);
        outputStreamJoinPoint = outputPart;
    }

    /**
     * Builds a join point with no this and no target, and with the connection as its only
     * argument. getArgs() in connectWithAspect therefore returns a one-element array holding the
     * connection.
     */
    @InterceptMethod
    public static void connect(Object connection) throws IOException {
        JoinPoint.StaticPart staticPart = connectJoinPoint;
        Object thisObject = null;
        Object target = null;
        JoinPoint joinPoint = Factory.makeJP(staticPart, thisObject, target, connection);

        // joinPoint is passed twice: once for the real call and once as thisJoinPoint for reading
        // arguments. The closure is null, so connectWithAspect makes the real call itself, and its
        // null result is ignored.
        connectWithAspect(connection, joinPoint, NetworkAspect.aspectOf(), (AroundClosure) null, joinPoint);
    }

    private static final void connectOriginal(Object connection, JoinPoint joinPoint)
            throws IOException {
        ((java.net.URLConnection) connection).connect();
    }

    /**
     * Finds the host, runs the blocking check, then connects. It returns null because the wrapped
     * call is void.
     */
    private static final Object connectWithAspect(Object connection, JoinPoint joinPoint,
                                                  NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;
        Object[] args = thisJoinPoint.getArgs();
        // With a single argument, the last argument is also the first. Each branch turns a
        // different type into a host string: a String is used as is, an address gives its textual
        // IP, and a connection gives the host part of its URL. For example, a URL with a named
        // host and a port yields only the name, without the port. Any other non-null type is
        // logged and leaves host null.
        if (args.length > 0) {
            Object arg = args[(args.length - 1)];
            if (arg instanceof String) {
                host = ((String) arg);
            } else if (arg instanceof Inet4Address) {
                host = ((Inet4Address) arg).getHostAddress();
            } else if (arg instanceof InetAddress) {
                host = ((InetAddress) arg).getHostAddress();
            } else if (arg instanceof InetSocketAddress) {
                host = ((InetSocketAddress) arg).getAddress().getHostAddress();
            } else if (arg instanceof java.net.URLConnection) {
                java.net.URL url = ((java.net.URLConnection) arg).getURL();
                if (url != null) {
                    host = url.getHost();
                }
            } else if (arg != null) {
                Log.e("MDX-NetworkAspect", "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + arg.getClass().toString());
            }

        }

        // The check runs before connectOriginal, so if it throws, the real connect never happens.
        // It is reached even when host is still null, for example when the connection has no URL.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        connectOriginal(connection, joinPoint);
        return null;
    }

    @InterceptMethod
    public static boolean getAllowUserInteraction(Object connection) {
        return ((java.net.URLConnection) connection).getAllowUserInteraction();
    }

    @InterceptMethod
    public static int getConnectTimeout(Object connection) {
        return ((java.net.URLConnection) connection).getConnectTimeout();
    }

    @InterceptMethod
    public static Object getContent(Object connection) throws IOException {
        return ((java.net.URLConnection) connection).getContent();
    }

    @InterceptMethod
    public static Object getContent(Object connection, Class[] classes) throws IOException {
        // The connection is passed twice, once as connection and once as the target that CSAPIWrap
        // maps. Only the mapped target and the classes reach the real call.
        return getContentWithWrap(connection, classes, CSAPIWrap.aspectOf(), connection, classes, (AroundClosure) null);
    }

    @InterceptMethod
    public static String getContentEncoding(Object connection) {
        return ((java.net.URLConnection) connection).getContentEncoding();
    }

    @InterceptMethod
    public static int getContentLength(Object connection) {
        return ((java.net.URLConnection) connection).getContentLength();
    }

    @InterceptMethod
    public static String getContentType(Object connection) {
        return ((java.net.URLConnection) connection).getContentType();
    }

    private static final Object getContentOriginal(Object connection, Class[] classes)
            throws IOException {
        return ((java.net.URLConnection) connection).getContent(classes);
    }

    private static final Object getContentWithWrap(Object connection, Class[] classes,
                                                   CSAPIWrap wrap, Object target, Class[] targetClasses, AroundClosure closure)
            throws IOException {
        // The replacement CSAPIWrap returns for target is what the real getContent runs on.
        // getContentOriginal casts it to java.net.URLConnection, so it must be one.
        Object wrapped = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$wrappedUrl(wrap, target);
        return URLConnection.getContentOriginal(wrapped, targetClasses);
    }

    @InterceptMethod
    public static long getDate(Object connection) {
        // Returns the Date header in milliseconds since the epoch, or 0 when the header is absent.
        return ((java.net.URLConnection) connection).getDate();
    }

    @InterceptMethod
    public static boolean getDefaultAllowUserInteraction() {
        return java.net.URLConnection
                .getDefaultAllowUserInteraction();
    }

    @InterceptMethod
    public static String getDefaultRequestProperty(String key) {
        return java.net.URLConnection
                .getDefaultRequestProperty(key);
    }

    @InterceptMethod
    public static boolean getDefaultUseCaches(Object connection) {
        return ((java.net.URLConnection) connection).getDefaultUseCaches();
    }

    @InterceptMethod
    public static boolean getDoInput(Object connection) {
        return ((java.net.URLConnection) connection).getDoInput();
    }

    @InterceptMethod
    public static boolean getDoOutput(Object connection) {
        return ((java.net.URLConnection) connection).getDoOutput();
    }

    @InterceptMethod
    public static long getExpiration(Object connection) {
        return ((java.net.URLConnection) connection).getExpiration();
    }

    @InterceptMethod
    public static FileNameMap getFileNameMap() {
        return java.net.URLConnection.getFileNameMap();
    }

    @InterceptMethod
    public static String getHeaderField(Object connection, int index) {
        return ((java.net.URLConnection) connection)
                .getHeaderField(index);
    }

    @InterceptMethod
    public static String getHeaderField(Object connection, String name) {
        return ((java.net.URLConnection) connection)
                .getHeaderField(name);
    }

    @InterceptMethod
    public static long getHeaderFieldDate(Object connection, String name, long defaultValue) {
        return ((java.net.URLConnection) connection).getHeaderFieldDate(
                name, defaultValue);
    }

    @InterceptMethod
    public static int getHeaderFieldInt(Object connection, String name, int defaultValue) {
        return ((java.net.URLConnection) connection).getHeaderFieldInt(name,
                defaultValue);
    }

    @InterceptMethod
    public static String getHeaderFieldKey(Object connection, int index) {
        return ((java.net.URLConnection) connection).getHeaderFieldKey(
                index);
    }

    @InterceptMethod
    public static Map getHeaderFields(Object connection) {
        return ((java.net.URLConnection) connection).getHeaderFields();
    }

    @InterceptMethod
    public static long getIfModifiedSince(Object connection) {
        return ((java.net.URLConnection) connection).getIfModifiedSince();
    }

    @InterceptMethod
    public static InputStream getInputStream(Object connection) throws IOException {
        JoinPoint.StaticPart staticPart = inputStreamJoinPoint;
        Object thisObject = null;
        Object target = null;
        JoinPoint joinPoint = Factory.makeJP(staticPart, thisObject, target, connection);

        Object stream = getInputStreamWithAspect(connection, joinPoint, NetworkAspect.aspectOf(), (AroundClosure) null, joinPoint);
        return (InputStream) stream;
    }

    private static final InputStream getInputStreamOriginal(Object connection, JoinPoint joinPoint)
            throws IOException {
        return ((java.net.URLConnection) connection).getInputStream();
    }

    /**
     * Unlike connectWithAspect, this reads the first argument and accepts only a Socket or a
     * connection. For calls from getInputStream, args[0] is the connection, so the host is the
     * host part of its URL. A socket would give its remote IP, and only when its remote address is
     * an InetSocketAddress.
     */
    private static final Object getInputStreamWithAspect(Object connection, JoinPoint joinPoint,
                                                         NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;
        Object[] args = thisJoinPoint.getArgs();
        thisJoinPoint.getThis();
        if (args.length > 0) {
            Object targetObject = args[0];
            if (targetObject instanceof java.net.Socket) {
                java.net.Socket socket = (java.net.Socket) targetObject;
                SocketAddress socketAddress = socket.getRemoteSocketAddress();
                if (socketAddress != null && socketAddress instanceof InetSocketAddress) {
                    host = ((InetSocketAddress) socketAddress).getAddress().getHostAddress();
                }
            } else if (targetObject instanceof java.net.URLConnection) {
                java.net.URL url = ((java.net.URLConnection) targetObject).getURL();
                if (url != null) {
                    host = url.getHost();
                }
            } else if (targetObject != null) {
                Log.e("MDX-NetworkAspect", "Expecting instance to be a Socket or a URLConnection. Instance was a " + targetObject.getClass().toString());
            }

        }

        // The check comes before getInputStreamOriginal, so if it throws, the real stream is never
        // opened. Otherwise the raw stream is wrapped in NetworkInputStream with the same host,
        // and the caller reads through that wrapper.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);
        return new NetworkInputStream(URLConnection.getInputStreamOriginal(connection, joinPoint), host);
    }

    @InterceptMethod
    public static long getLastModified(Object connection) {
        return ((java.net.URLConnection) connection).getLastModified();
    }

    @InterceptMethod
    public static OutputStream getOutputStream(Object connection) throws IOException {
        JoinPoint.StaticPart staticPart = outputStreamJoinPoint;
        Object thisObject = null;
        Object target = null;
        JoinPoint joinPoint = Factory.makeJP(staticPart, thisObject, target, connection);

        Object stream = getOutputStreamWithAspect(connection, joinPoint, NetworkAspect.aspectOf(), (AroundClosure) null, joinPoint);
        return (OutputStream) stream;
    }

    private static final OutputStream getOutputStreamOriginal(Object connection, JoinPoint joinPoint)
            throws IOException {
        return ((java.net.URLConnection) connection).getOutputStream();
    }


    /**
     * Finds the host exactly as getInputStreamWithAspect does, so keep the two in step when
     * changing either.
     */
    private static final Object getOutputStreamWithAspect(Object connection, JoinPoint joinPoint,
                                                          NetworkAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;
        Object[] args = thisJoinPoint.getArgs();
        if (args.length > 0) {
            Object targetObject = args[0];
            if (targetObject instanceof java.net.Socket) {
                java.net.Socket socket = (java.net.Socket) targetObject;
                SocketAddress socketAddress = socket.getRemoteSocketAddress();
                if (socketAddress != null && socketAddress instanceof InetSocketAddress) {
                    host = ((InetSocketAddress) socketAddress).getAddress().getHostAddress();
                }
            } else if (targetObject instanceof java.net.URLConnection) {
                java.net.URL url = ((java.net.URLConnection) targetObject).getURL();
                if (url != null) {
                    host = url.getHost();
                }
            } else if (targetObject != null) {
                Log.e("MDX-NetworkAspect", "Expecting instance to be a Socket or a URLConnection. Instance was a " + targetObject.getClass().toString());
            }

        }
        // Check first, then open the real output stream and wrap it in NetworkOutputStream with
        // the host.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);
        return new NetworkOutputStream(URLConnection.getOutputStreamOriginal(connection, joinPoint), host);
    }

    @InterceptMethod
    public static Permission getPermission(Object connection) throws IOException {
        return ((java.net.URLConnection) connection).getPermission();
    }

    @InterceptMethod
    public static int getReadTimeout(Object connection) {
        return ((java.net.URLConnection) connection).getReadTimeout();
    }

    @InterceptMethod
    public static Map getRequestProperties(Object connection) {
        return ((java.net.URLConnection) connection).getRequestProperties();
    }

    @InterceptMethod
    public static String getRequestProperty(Object connection, String key) {
        return ((java.net.URLConnection) connection)
                .getRequestProperty(key);
    }

    @InterceptMethod
    public static java.net.URL getURL(Object connection) {
        return ((java.net.URLConnection) connection).getURL();
    }

    @InterceptMethod
    public static boolean getUseCaches(Object connection) {
        return ((java.net.URLConnection) connection).getUseCaches();
    }

    @InterceptMethod
    public static String guessContentTypeFromName(String name) {
        return java.net.URLConnection.guessContentTypeFromName(name);
    }

    @InterceptMethod
    public static String guessContentTypeFromStream(InputStream stream)
            throws IOException {
        return java.net.URLConnection
                .guessContentTypeFromStream(stream);
    }

    @InterceptMethod
    public static void setAllowUserInteraction(Object connection, boolean allowed) {
        ((java.net.URLConnection) connection).setAllowUserInteraction(allowed);
    }

    @InterceptMethod
    public static void setConnectTimeout(Object connection, int timeout) {
        ((java.net.URLConnection) connection).setConnectTimeout(timeout);
    }

    @InterceptMethod
    public static synchronized void setContentHandlerFactory(ContentHandlerFactory factory) {
        java.net.URLConnection.setContentHandlerFactory(factory);
    }

    @InterceptMethod
    public static void setDefaultAllowUserInteraction(boolean allowed) {
        java.net.URLConnection.setDefaultAllowUserInteraction(allowed);
    }

    @InterceptMethod
    public static void setDefaultRequestProperty(String key, String value) {
        java.net.URLConnection.setDefaultRequestProperty(key, value);
    }

    @InterceptMethod
    public static void setDefaultUseCaches(Object connection, boolean useCaches) {
        ((java.net.URLConnection) connection).setDefaultUseCaches(useCaches);
    }

    @InterceptMethod
    public static void setDoInput(Object connection, boolean doInput) {
        ((java.net.URLConnection) connection).setDoInput(doInput);
    }

    @InterceptMethod
    public static void setDoOutput(Object connection, boolean doOutput) {
        ((java.net.URLConnection) connection).setDoOutput(doOutput);
    }

    @InterceptMethod
    public static void setFileNameMap(FileNameMap map) {
        java.net.URLConnection.setFileNameMap(map);
    }

    @InterceptMethod
    public static void setIfModifiedSince(Object connection, long ifModifiedSince) {
        ((java.net.URLConnection) connection).setIfModifiedSince(ifModifiedSince);
    }

    @InterceptMethod
    public static void setReadTimeout(Object connection, int timeout) {
        ((java.net.URLConnection) connection).setReadTimeout(timeout);
    }


    @InterceptMethod
    public static void setRequestProperty(Object connection, String key, String value) {
        setRequestPropertyWithFix(connection, key, value, ProxyFix.aspectOf(), key, value, (AroundClosure) null);
    }

    /**
     * Links the two stages and is reached only when the fix stage keeps the header.
     */
    private static final void setRequestPropertyWrapped(Object connection, String key, String value) {
        setRequestPropertyWithWrap(connection, key, value, CSAPIWrap.aspectOf(), connection, key, value, (AroundClosure) null);
    }


    // Below API 18 a "Connection: close" header is dropped instead of being set.
    private static final Object setRequestPropertyWithFix(Object connection, String key,
                                                          String value, ProxyFix fix, String targetKey, String targetValue,
                                                          AroundClosure closure) {
        // The header is dropped only when all four hold: the API level is below 18, the key is
        // Connection ignoring case, the value is non-null, and the value is close ignoring case.
        // On API 17, the key connection with value Close is dropped without any call. On API 18,
        // or with the value keep-alive, it is forwarded.
        if (Build.VERSION.SDK_INT >= 18 || (!targetKey.equalsIgnoreCase("Connection")) || targetValue == null || (!targetValue.equalsIgnoreCase("close"))) {
            URLConnection.setRequestPropertyWrapped(connection, targetKey, targetValue);
        }
        return null;
    }

    private static final void setRequestPropertyOriginal(Object connection, String key, String value) {
             ((java.net.URLConnection) connection)
                .setRequestProperty(key, value);
    }

    // Below API 19, when MITM is needed, the wrapper id is appended to the User-Agent.
    private static final Object setRequestPropertyWithWrap(Object connection, String key,
                                                           String value, CSAPIWrap wrap, Object target, String targetKey, String targetValue,
                                                           AroundClosure closure) {


        // On API 19 and later the value passes through unchanged.
        if (Build.VERSION.SDK_INT < 19) {
            // The counter is raised only while the policy is queried and lowered in finally. An
            // exception from isMITMNeeded therefore still leaves it balanced before it propagates.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean mitmNeeded;
            try {
                mitmNeeded = PolicyManager.isMITMNeeded();
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            // The key match is case-sensitive, unlike the Connection check, so the key user-agent
            // is left alone. For example, the value App/2.0 with id X1 becomes App/2.0 X1. A null
            // value becomes the text null followed by the space and id, because String.valueOf
            // renders null that way.
            if (mitmNeeded && ("User-Agent").equals(targetKey)) {
                StringBuilder builder = new StringBuilder(String.valueOf(targetValue));
                String separator = " ";
                StringBuilder withSeparator = builder.append(separator);
                String id = wrap.getId();
                targetValue = withSeparator.append(id).toString();
            }
        }
        // The header is written to target, not connection; setRequestPropertyWrapped passes the
        // same object as both.
        URLConnection.setRequestPropertyOriginal(target, targetKey, targetValue);
        return null;

    }

    @InterceptMethod
    public static void setUseCaches(Object connection, boolean useCaches) {
        ((java.net.URLConnection) connection).setUseCaches(useCaches);
    }

    @InterceptMethod
    public static String toString(Object connection) {
        return ((java.net.URLConnection) connection).toString();
    }

    static {
        // Runs once when the class initializes, filling the three join-point fields that connect,
        // getInputStream and getOutputStream read.
        initJoinPoints();
    }


}
