/*
 * Static replacements for java.net.URL members. The constructors, accessors, equals, hashCode and
 * conversions cast and forward to the real URL with no checks. openConnection(instance) reads the
 * URL's host, passes it to NetworkAspect's blocking check, and then returns the connection built
 * by CSAPIWrap's wrappedUrl. The proxy overload runs the same check but opens the real connection
 * through the given proxy. getContent(instance) goes through openConnection and therefore through
 * the check. getContent with classes and openStream call wrappedUrl directly, with no
 * NetworkAspect call on their path here.
 */
package citrix.java.net;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

@SuppressWarnings("all")
public final class URL {

  	/**
  	 * Constructing a URL only parses it. No connection is made and no host check runs until one of
  	 * the open or content methods is called.
  	 */
  	@InterceptMethod public static java.net.URL createObject(String spec) throws MalformedURLException
    {
        return new java.net.URL(spec);
    }

  	@InterceptMethod public static java.net.URL createObject(String protocol, String host, int port, String file) throws MalformedURLException
    {
        return new java.net.URL(protocol, host, port, file);
    }

  	@InterceptMethod public static java.net.URL createObject(String protocol, String host, int port, String file, URLStreamHandler handler) throws MalformedURLException
    {
        return new java.net.URL(protocol, host, port, file, handler);
    }

  	@InterceptMethod public static java.net.URL createObject(String protocol, String host, String file) throws MalformedURLException
    {
        return new java.net.URL(protocol, host, file);
    }

  	@InterceptMethod public static java.net.URL createObject(java.net.URL context, String spec) throws MalformedURLException
    {
        return new java.net.URL(context, spec);
    }

  	@InterceptMethod public static java.net.URL createObject(java.net.URL context, String spec, URLStreamHandler handler) throws MalformedURLException
    {
        return new java.net.URL(context, spec, handler);
    }

  	@InterceptMethod public static boolean equals(Object instance, Object obj)
    {
      	return ((java.net.URL)instance).equals(obj);
    }

  	@InterceptMethod public static String getAuthority(Object instance)
    {
      	return ((java.net.URL)instance).getAuthority();
    }

    /**
     * This overload reads through openConnection, so the host is checked and the content comes
     * from the wrapped connection.
     */
    @InterceptMethod public final static Object getContent(Object instance) throws IOException
    {
      	return openConnection(instance).getContent();
    }

    /**
     * No NetworkAspect check is made on this path. The content is taken from the connection that
     * wrappedUrl returns.
     */
    @InterceptMethod public final static Object getContent(Object instance, Class[] classes) throws IOException
    {
      	return getContentCsapiAdvice(instance, classes);
    }

    private static final Object getContentDirect(Object instance, Class[] classes) throws IOException {
        return ((java.net.URL)instance).getContent(classes);
    }

    // The content is read through the wrapped connection instead of the URL itself.
    private static final Object getContentCsapiAdvice(Object instance, Class[] classes) throws IOException {
        // wrappedUrl returns an Object, and the cast requires it to be a java.net.URLConnection,
        // otherwise ClassCastException is thrown before any content is read.
        return ((java.net.URLConnection)CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$wrappedUrl(CSAPIWrap.aspectOf(), instance)).getContent(classes);
    }

  	@InterceptMethod public static int getDefaultPort(Object instance)
    {
      	return ((java.net.URL)instance).getDefaultPort();
    }

  	@InterceptMethod public static String getFile(Object instance)
    {
      	return ((java.net.URL)instance).getFile();
    }

  	@InterceptMethod public static String getHost(Object instance)
    {
      	return ((java.net.URL)instance).getHost();
    }

  	@InterceptMethod public static String getPath(Object instance)
    {
      	return ((java.net.URL)instance).getPath();
    }

  	@InterceptMethod public static int getPort(Object instance)
    {
      	return ((java.net.URL)instance).getPort();
    }

  	@InterceptMethod public static String getProtocol(Object instance)
    {
      	return ((java.net.URL)instance).getProtocol();
    }

  	@InterceptMethod public static String getQuery(Object instance)
    {
      	return ((java.net.URL)instance).getQuery();
    }

  	@InterceptMethod public static String getRef(Object instance)
    {
      	return ((java.net.URL)instance).getRef();
    }

  	@InterceptMethod public static String getUserInfo(Object instance)
    {
      	return ((java.net.URL)instance).getUserInfo();
    }

  	@InterceptMethod public static int hashCode(Object instance)
    {
      	return ((java.net.URL)instance).hashCode();
    }

    @InterceptMethod public static java.net.URLConnection openConnection(Object instance) throws IOException
    {
      	// The array {instance} puts the URL itself at index 0, and that is where the advice reads
      	// the host.
      	return (java.net.URLConnection)openConnectionNetworkAdvice(instance, new Object[] {instance});
    }

    @InterceptMethod public static java.net.URLConnection openConnection(Object instance, Proxy proxy) throws IOException
    {
      	// The array also carries the proxy, but the advice reads only index 0, so the proxy never
      	// affects which host is checked.
      	return (java.net.URLConnection)openConnectionProxyNetworkAdvice(instance, proxy, new Object[] {instance, proxy});
    }

    private static final java.net.URLConnection openConnectionDirect(Object instance) throws IOException {
        return ((java.net.URL)instance).openConnection();
    }

    /**
     * The wrapped connection comes back untyped. openConnectionCsapi casts it to URLConnection for
     * the public openConnection.
     */
    private static final Object openConnectionCsapiAdvice(Object instance, Object... args) throws IOException {
        return CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$wrappedUrl(CSAPIWrap.aspectOf(), instance);
    }

    private static final java.net.URLConnection openConnectionCsapi(Object instance, Object... args) throws IOException {
        return (java.net.URLConnection)openConnectionCsapiAdvice(instance, args);
    }

    private static final Object openConnectionNetworkAdvice(Object instance, Object... args) throws IOException {
        String address = null;
        // Both public callers pass a non-empty array, so this test always passes for them.
        if (args.length > 0)
        {
            Object other = args[0];
            if (other instanceof java.net.URL) {
                // getHost yields only the host part, without scheme or port. For an authority of
                // host:8443, the check receives "host".
                address = ((java.net.URL)other).getHost();
            } else {
                if (other != null) {
                    Log.e("MDX-NetworkAspect", "Expecting instance to be a URL. Instance was a " + other.getClass().toString());
                }
            }
        }

        // Unlike the ServerSocket advice, this check is called even when no host was found, so it
        // can receive null.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);

        // Reached only after the check returns, and it hands back the wrapped connection rather
        // than the URL's own.
        return openConnectionCsapi(instance, args);
    }

    private static final java.net.URLConnection openConnectionProxyDirect(Object instance, Proxy proxy) throws IOException {
        return ((java.net.URL)instance).openConnection(proxy);
    }

    private static final Object openConnectionProxyNetworkAdvice(Object instance, Proxy proxy, Object... args) throws IOException {
        String address = null;
        if (args.length > 0)
        {
            Object other = args[0];
            if (other instanceof java.net.URL) {
                address = ((java.net.URL)other).getHost();
            } else {
                if (other != null) {
                    Log.e("MDX-NetworkAspect", "Expecting instance to be a URL. Instance was a " + other.getClass().toString());
                }
            }
        }

        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(address);

        // The proxy overload returns the real connection from URL.openConnection(proxy), not the
        // CSAPIWrap-wrapped one.
        return openConnectionProxyDirect(instance, proxy);
    }

  	@InterceptMethod public final static InputStream openStream(Object instance) throws IOException
    {
        // The stream is the getInputStream of the connection from wrappedUrl. openStream on the
        // real URL is not called.
        return (java.io.InputStream)openStreamCsapiAdvice(instance);
    }

    private static final InputStream openStreamDirect(Object instance) throws IOException {
        return ((java.net.URL)instance).openStream();
    }

    private static final Object openStreamCsapiAdvice(Object instance, Object... args) throws IOException {
        return ((java.net.URLConnection)CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$wrappedUrl(CSAPIWrap.aspectOf(), instance)).getInputStream();
    }

  	@InterceptMethod public static boolean sameFile(Object instance, java.net.URL other)
    {
      	return ((java.net.URL)instance).sameFile(other);
    }

    /**
     * The JDK accepts a URL stream handler factory only once per JVM and throws an Error on a
     * second call. The class lock only serializes callers that go through this method.
     */
    @InterceptMethod public synchronized static void setURLStreamHandlerFactory(URLStreamHandlerFactory fac)
    {
        java.net.URL.setURLStreamHandlerFactory(fac);
    }

  	@InterceptMethod public static String toExternalForm(Object instance)
    {
      	return ((java.net.URL)instance).toExternalForm();
    }

  	@InterceptMethod public static String toString(Object instance)
    {
      	return ((java.net.URL)instance).toString();
    }

  	@InterceptMethod public static URI toURI(Object instance) throws URISyntaxException
    {
      	return ((java.net.URL)instance).toURI();
    }
}
