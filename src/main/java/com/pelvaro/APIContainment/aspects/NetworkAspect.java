/*
 * An AspectJ aspect that intercepts socket, URL, SSL, HTTP-client, socket-factory and WebView
 * calls and vetoes those the containment policy blocks. Most advices pull a host name or address
 * out of the join point's arguments and pass it to throwExceptionIfConnectionBlocked, which throws
 * an IOException when Utils reports a block; otherwise they proceed through a small static proceed
 * helper. The stream advices also wrap the returned stream together with that host. The WebView
 * advices test the target URL with Utils.isUriBlocked and the printing policy, and return null or
 * TRUE instead of loading. A single instance is built in the static initializer and handed out by
 * aspectOf.
 */
package com.pelvaro.APIContainment.aspects;

import android.util.Log;
import android.webkit.WebView;

import com.pelvaro.APIContainment.helper.FactoryDelegator;
import com.pelvaro.APIContainment.helper.NetworkInputStream;
import com.pelvaro.APIContainment.helper.NetworkOutputStream;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;

import org.apache.http.conn.scheme.SocketFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Aspect
public class NetworkAspect {
	private static final String TAG = "MDX-NetworkAspect";
	/**
	 * Used only by isCloudPrint, together with GOOGLE_PRINT_PATH, to spot print-service URIs.
	 */
	private static final String GOOGLE_PRINT_HOST = "www.google.com";
	private static final String GOOGLE_PRINT_PATH = "/cloudprint";

	
	/**
	 * Host must equal GOOGLE_PRINT_HOST ignoring case, and the path must start with
	 * GOOGLE_PRINT_PATH ignoring case, so "/CloudPrint/submit" matches: its first 11 characters
	 * are "/CloudPrint". A null URI, host or path gives false.
	 */
	boolean isCloudPrint (URI uri) {
		if (uri != null && GOOGLE_PRINT_HOST.equalsIgnoreCase(uri.getHost())) {
			String path = uri.getPath();
			// The length test stops substring from throwing on short paths such as "/".
			if (path != null && path.length() >= GOOGLE_PRINT_PATH.length() && 
				GOOGLE_PRINT_PATH.equalsIgnoreCase(path.substring(0, GOOGLE_PRINT_PATH.length()))) {
					return true;
			}
		}
		return false;
	}

	/**
	 * The proceed helpers that take values pass them to proceed as the replacement arguments, in
	 * the order the advice bound them; here notify is the only argument.
	 */
	static Object proceedWebViewReload(Object notify, ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed(new Object[] {
				notify 
			});
	}


	/**
	 * Helpers without values call proceed() and keep the join point's own arguments.
	 */
	static Object proceedSocketConnect(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedUrlConnect(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedSslNetworkOp(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedHttpClientExecute1(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedHttpClientExecute2(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedNetworkInputOperation(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedNetworkOutputOperation(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedWebViewReloadSuper(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedWebView(WebView wv, String url_or_html, ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed(new Object[] { wv, url_or_html });
	}

	static Object proceedWebViewRequests(String url, ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed(new Object[] {
				url 
			});
	}

	static Object proceedWebViewRequestCalls(Object inner, String url, ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed(new Object[] { 
				inner, url 
			});
	}

	/**
	 * The factory passed here may be the proxy built in aroundApacheScheme, so the original call
	 * receives it in place of the caller's factory.
	 */
	static Object proceedApacheScheme(SocketFactory new_factory, int i, ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed(new Object[] { 
				new_factory, i 
			});
	}

	static Object proceedSocketFactoryCreation1(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedSocketFactoryCreation2(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	static Object proceedSocketCreate(ProceedingJoinPoint joinPoint) throws Throwable {
		return joinPoint.proceed();
	}

	/**
	 * Throws NoAspectBoundException, carrying ajc$initFailureCause, when the static initializer
	 * failed to create the instance.
	 */
	public static NetworkAspect aspectOf() {
		if (null == ajc$perSingletonInstance) {
			throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_NetworkAspect", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		return null != ajc$perSingletonInstance;
	}

	/**
	 * These public static accessors let advice code woven into other classes reach the private
	 * check and the package-private isCloudPrint.
	 */
	public static void ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(String hostOrAddr) throws IOException {
		throwExceptionIfConnectionBlocked(hostOrAddr);
	}

	public static boolean ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(NetworkAspect aspect, URI uri) {
		return aspect.isCloudPrint(uri);
	}

	/**
	 * Only the two blocked results throw; any other result from Utils returns normally, so the
	 * caller goes on to proceed.
	 */
	private static void throwExceptionIfConnectionBlocked(String hostOrAddr) throws IOException {
		final Utils.NetworkConnectionBlockResult blocked = Utils.isNetworkConnectionBlocked(hostOrAddr, true);
		// The "<null>" substitution affects only the log text; the raw value is what Utils
		// receives.
		final String host = hostOrAddr == null ? "<null>" : hostOrAddr;
		if (blocked == Utils.NetworkConnectionBlockResult.NETWORK_CONNECTION_LOCALHOST_BLOCKED) {
			Log.w(TAG, "Localhost connection is blocked! host=\"" + host + "\"");
			throw new IOException("Localhost connection is blocked!");
		} else if (blocked == Utils.NetworkConnectionBlockResult.NETWORK_CONNECTION_EXTERNAL_BLOCKED) {
			Log.w(TAG, "Network access is blocked! host=\"" + host + "\"");
			throw new IOException("Network access is blocked!");
		}
	}

	/**
	 * Checks the WebView's current URL, not a new target. When it is blocked the reload is skipped
	 * and null is returned.
	 */
	@Around(value = "webViewReload() && args(o)")
	public Object aroundWebViewReload(Object o, ProceedingJoinPoint joinPoint) throws Throwable {
		final Object result;

		// The bound argument must be a WebView, or the cast throws ClassCastException before any
		// check.
		final WebView wv = (WebView)o;
		final String URL = wv.getUrl();
		if (Utils.isUriBlocked(Utils.toURI(URL), true)) {
			Log.w(TAG, "URI is blocked! url=\"" + (URL == null ? "<null>" : URL) + "\"");
			result = null;
		} else {
			Log.d(TAG, "webView.reload = " + URL);
			result = proceedWebViewReload(o, joinPoint);
		}
		return result;
	}

	@Around(value = "socketConnect()")
	public Object aroundSocketConnect(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
     String host = null;
     final Object[] objs = thisJoinPoint.getArgs();
     if (objs.length > 1) {
     	final Object obj = objs[objs.length - 1];
     	if (obj instanceof String) {
     		host = (String)obj;
     	} else if (obj instanceof java.net.Inet4Address) {
     		host = ((java.net.Inet4Address)obj).getHostAddress();
     	} else if (obj instanceof java.net.InetAddress) {
     		host = ((java.net.InetAddress)obj).getHostAddress();
     	} else if (obj instanceof java.net.InetSocketAddress) {
     		host = ((java.net.InetSocketAddress)obj).getAddress().getHostAddress();
     	} else if (obj != null) {
     		Log.e(TAG, "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + obj.getClass().toString());
     	}
     }
			     	
		// The check runs before proceeding, so a blocked destination throws and the original
		// connect never runs.
		throwExceptionIfConnectionBlocked(host);
		// proceed with the call
		return proceedSocketConnect(joinPoint);
	}

	// Intercept and veto blocked network access
	@Around(value = "urlConnect()")
	public Object aroundUrlConnect(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
		// Only a URL in the first argument supplies a host; anything else leaves host null.
		final String host;
		final Object[] args = thisJoinPoint.getArgs();
		if (args.length > 0) {
			final Object o = args[0];
			if (o instanceof URL) {
				host = ((URL)o).getHost();
			} else {
				host = null;
				if (o != null) {
					Log.e(TAG, "Expecting instance to be a URL. Instance was a " + o.getClass().toString());
				}
			}
		}
		else {
			host = null;
		}

		throwExceptionIfConnectionBlocked(host);
		
		// proceed with the call
		return proceedUrlConnect(joinPoint);
	}

	// Intercept and veto blocked network access
	@Around(value = "sslNetworkOp()")
	public Object aroundSslNetworkOp(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
		// Uses the remote address of the socket being handshaken. A socket with no
		// InetSocketAddress remote address yields a null host.
		final String host;
		final Object[] args = thisJoinPoint.getArgs();
		if (args.length > 0) {
			final Object obj = args[0];
			if (obj instanceof javax.net.ssl.SSLSocket) {
				final java.net.SocketAddress addr = ((javax.net.ssl.SSLSocket)obj).getRemoteSocketAddress();
				if (addr != null && addr instanceof java.net.InetSocketAddress) {
					host = ((java.net.InetSocketAddress)addr).getAddress().getHostAddress();
				} else {
					host = null;
				}
			} else {
				host = null;
				if (obj != null) {
					Log.e(TAG, "Expecting instance to be a SSLSocket. Instance was a " + obj.getClass().toString());
				}
			}
		} else {
			host = null;
		}
		
		throwExceptionIfConnectionBlocked(host);
		
		return proceedSslNetworkOp(joinPoint);
	}
	

	/**
	 * The last argument is read only when there are at least two. A HttpUriRequest supplies the
	 * host of its URI and a HttpHost its host name.
	 */
	@Around(value = "httpClientExecute1()")
	public Object aroundHttpClientExecute1(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
		final String host;
		final Object[] params = thisJoinPoint.getArgs();
		if (params.length > 1) {
			final Object o = params[params.length - 1];
			if (o instanceof String) {
				host = (String)o;
			} else if (o instanceof org.apache.http.HttpHost) {
				host = ((org.apache.http.HttpHost)o).getHostName();
			} else if (o instanceof org.apache.http.client.methods.HttpUriRequest) {
				host = ((org.apache.http.client.methods.HttpUriRequest)o).getURI().getHost();
			} else {
				host = null;
				if (o != null) {
					Log.e(TAG, "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + o.getClass().toString());
				}
			}
		} else {
			host = null;
		}

		throwExceptionIfConnectionBlocked(host);
		// proceed with the call
		return proceedHttpClientExecute1(joinPoint);
	}
	    
    /**
     * Requires more than two arguments and reads the last; only a SocketHttpClientConnection
     * yields a host, taken from its remote address.
     */
    @Around(value = "httpClientExecute2()")
    public Object aroundHttpClientExecute2(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
        final String host;
        final Object[] params = thisJoinPoint.getArgs();
        if (params.length > 2) {
           final Object o = params[params.length - 1];
           if (o instanceof org.apache.http.impl.SocketHttpClientConnection) {
              host = ((org.apache.http.impl.SocketHttpClientConnection)o).getRemoteAddress().getHostAddress();
           } else {
              host = null;
              if (o != null) {
                  Log.e(TAG, "Second argument is not a SocketHttpClientConnection! Second argument was a " + o.getClass().toString());
              }
           }
        } else {
           host = null;
        }
        throwExceptionIfConnectionBlocked(host);
	    // proceed with the call
        return proceedHttpClientExecute2(joinPoint);
    }

	/**
	 * The host comes from a Socket's remote address or a URLConnection's URL. After the check, the
	 * stream that proceed returns must be an InputStream, and it is returned wrapped in a
	 * NetworkInputStream that carries that host.
	 */
	@Around(value = "networkInputOperation()")
	public Object aroundNetworkInputOperation(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable
	{
		String host = null;
		final Object[] args = thisJoinPoint.getArgs();
		
		thisJoinPoint.getThis();
		
		if (args.length > 0) {
			final Object o = args[0];
			if (o instanceof java.net.Socket) {
				final java.net.SocketAddress addr = ((java.net.Socket)o).getRemoteSocketAddress();
				if (addr != null && addr instanceof java.net.InetSocketAddress) {
					host = ((java.net.InetSocketAddress)addr).getAddress().getHostAddress();
				}
			} else if (o instanceof java.net.URLConnection) {
				final URL url = ((java.net.URLConnection)o).getURL();
				if (url != null) {
					host = url.getHost();
				}
			} else if (o != null) {
				Log.e(TAG, "Expecting instance to be a Socket or a URLConnection. Instance was a " + o.getClass().toString());
			}
		}
		
		throwExceptionIfConnectionBlocked(host);
		
		// The cast throws ClassCastException if the intercepted method returns anything other than
		// an InputStream.
		java.io.InputStream instance = (InputStream) proceedNetworkInputOperation(joinPoint);
		return new NetworkInputStream(instance,host);
	}

	/**
	 * Mirrors aroundNetworkInputOperation: same host extraction and check, but the returned
	 * OutputStream is wrapped in a NetworkOutputStream.
	 */
	@Around(value = "networkOutputOperation()")
	public Object aroundNetworkOutputOperation(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
		String host = null;
		final Object[] args = thisJoinPoint.getArgs();
		if (args.length > 0) {
			final Object o = args[0];
			if (o instanceof java.net.Socket) {
				final java.net.SocketAddress addr = ((java.net.Socket)o).getRemoteSocketAddress();
				if (addr != null && addr instanceof java.net.InetSocketAddress) {
					host = ((java.net.InetSocketAddress)addr).getAddress().getHostAddress();
				}
			} else if (o instanceof java.net.URLConnection) {
				final URL url = ((java.net.URLConnection)o).getURL();
				if (url != null) {
					host = url.getHost();
				}
			} else if (o != null) {
				Log.e(TAG, "Expecting instance to be a Socket or a URLConnection. Instance was a " + o.getClass().toString());
			}
		}
		
		throwExceptionIfConnectionBlocked(host);
		
		java.io.OutputStream instance = (java.io.OutputStream) proceedNetworkOutputOperation(joinPoint);
		return new NetworkOutputStream(instance,host);
	}
    
    /**
     * Here the WebView is the join point's target object rather than an argument; when its URL is
     * blocked the reload is skipped and null is returned.
     */
    @Around(value = "webViewReloadSuper()")
    public Object aroundWebViewReloadSuper(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
        Object result = null;
        
        final WebView wv = (WebView)thisJoinPoint.getThis();
        final String url = wv.getUrl();
        if (Utils.isUriBlocked(Utils.toURI(url), true)) {
        	Log.w(TAG, "URI is blocked! url=\"" + (url == null ? "<null>" : url) + "\"");
        } else {
            Log.d(TAG, "WebView.reload = "+ url);
	        result = proceedWebViewReloadSuper(joinPoint);
        }
        return result;
    }

    /**
     * Matches shouldOverrideUrlLoading and onLoadResource on WebViewClient types under the
     * pattern's package prefix.
     */
    @Pointcut(value = "(execution(* draleVel.android.webkit.WebViewClient*.shouldOverrideUrlLoading(..)) || execution(* draleVel.android.webkit.WebViewClient*.onLoadResource(..)))")
    void webView() {
    }

    /**
     * The result starts as TRUE, so both veto paths return TRUE; for shouldOverrideUrlLoading that
     * tells the WebView not to load the URL itself. The URL check comes first, then the printing
     * check, which needs both a printing block and a print-service URI.
     */
    @Around(value = "(webView() && args(wv, url_or_html, ..))")
    public Object aroundWebView(WebView wv, String url_or_html, ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = Boolean.TRUE;

		// The same URI object feeds both the block check and isCloudPrint.
		final java.net.URI uri = Utils.toURI(url_or_html);
    	if (Utils.isUriBlocked(uri, true)) {
        	Log.w(TAG, "URI is blocked!");
        	// RETURN now
   		} else if (PolicyManager.isBlocked("Printing", false) && isCloudPrint(uri)) {
   			// Its return value is discarded; the call is made only when printing is blocked and
   			// the URI is a print-service URI.
   			PolicyManager.isBlocked("Printing", false, true);
   			// RETURN now 
        } else {
            result = proceedWebView(wv, url_or_html, joinPoint);
        }
        return result;
    }

  	@Pointcut(value = "(execution(* draleVel.android.webkit.WebView.loadUrl(..)) || (execution(* draleVel.android.webkit.WebView.postUrl(..)) || execution(* draleVel.android.webkit.WebView.loadData*(..))))")
  	void webViewRequests() {
  	}

  	/**
  	 * Same order of checks as aroundWebView, but a vetoed load returns null instead of TRUE.
  	 */
  	@Around(value="(webViewRequests() && args(url, ..))") 
  	public Object aroundWebViewRequests(String url, ProceedingJoinPoint joinPoint) throws Throwable {
  		Object result = null;
  		
		final java.net.URI uri = Utils.toURI(url);
		if (Utils.isUriBlocked(uri, true)) {
			Log.w(TAG, "URI is blocked! url=\"" + (url == null ? "<null>" : url) + "\"");
			// RETURN now
			
   		} else if (PolicyManager.isBlocked("Printing", false) && isCloudPrint(uri)) {
   			PolicyManager.isBlocked("Printing", false, true);
   			// RETURN now 

  		} else {
  			result = proceedWebViewRequests(url, joinPoint);
  		}
  			
  		return result;
  	}

 	@Pointcut(value = "(execution(* citrix.android.webkit.WebView.loadUrl(..)) || (execution(* citrix.android.webkit.WebView.postUrl(..)) || execution(* citrix.android.webkit.WebView.loadData*(..))))")
 	void webViewRequestCalls() {
 	}
  	
 	/**
 	 * Binds the first two arguments and requires the second to be a String URL; the first is
 	 * passed back unchanged on proceed.
 	 */
 	@Around(value = "(webViewRequestCalls() && args(o, url, ..))")
 	public Object aroundWebViewRequestCalls(Object o, String url, ProceedingJoinPoint joinPoint) throws Throwable
 	{
 		Object result = null;
 		
		final java.net.URI uri = Utils.toURI(url);
		if (Utils.isUriBlocked(uri, true)) {
			Log.w(TAG, "URI is blocked! url=\"" + (url == null ? "<null>" : url) + "\"");
			// RETURN now
 		} else if (PolicyManager.isBlocked("Printing", false) && isCloudPrint(uri)) {
   			PolicyManager.isBlocked("Printing", false, true);
   			// RETURN now 
 		} else {
 			result = proceedWebViewRequestCalls(o, url, joinPoint);
 		}
 		
 		return result;
 	}

 	@Pointcut(value = "execution(* citrix.org.apache.http.conn.scheme.Scheme.createObject(..))")
 	void apacheScheme() {
 	}

 	// While network access is blocked, the scheme gets its socket factory wrapped in a delegating proxy
 	@Around(value = "(apacheScheme() && args(.., factory, i))")
 	/**
 	 * The form the Scheme wrapper calls: its closure is linked to a join point carrying the factory
 	 * and port, and aroundApacheScheme proceeds through it.
 	 */
 	public Object ajc$around$com_pelvaro_APIContainment_aspects_NetworkAspect$6$ee2b5dee(SocketFactory factory, int i, final AroundClosure ajc$aroundClosure) {
 		// The join point carries only the factory and the boxed port, which become its arguments.
 		ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) Factory.makeJP(null, null, null, factory, Conversions.intObject(i));
 		// The anonymous closure forwards run to the caller's closure, so proceeding from the
 		// advice reaches the original createObject.
 		joinPoint.set$AroundClosure(new AroundClosure(new Object[2]) {
 			public Object run(Object[] args) throws Throwable {
 				return ajc$aroundClosure.run(args);
 			}
 		});
 		// The method declares no checked exceptions, so runtime exceptions and errors are rethrown
 		// as they are and any other Throwable is wrapped in a RuntimeException.
 		try {
 			return aroundApacheScheme(factory, i, joinPoint);
 		} catch (RuntimeException e) {
 			throw e;
 		} catch (Error e) {
 			throw e;
 		} catch (Throwable t) {
 			throw new RuntimeException(t);
 		}
 	}

 	/**
 	 * While NetworkAccess is blocked, the factory is replaced by a dynamic proxy that implements
 	 * SocketFactory and routes calls through FactoryDelegator; otherwise the original factory
 	 * passes through. The factory must be non-null in the blocked case, since its class loader is
 	 * read.
 	 */
 	public Object aroundApacheScheme(SocketFactory factory, int i, ProceedingJoinPoint joinPoint) throws Throwable {
 		SocketFactory new_factory = factory; 
 		if (PolicyManager.isBlocked("NetworkAccess", true)) {
 			final Class<?>[] interfaces = new Class<?>[] { SocketFactory.class };
 			final InvocationHandler handler = new FactoryDelegator(interfaces, new Object[] { factory });
 			new_factory = (SocketFactory) Proxy.newProxyInstance(factory.getClass().getClassLoader(), interfaces, handler);
 		}
 		return proceedApacheScheme(new_factory, i, joinPoint);
 	}

 	@Pointcut(value = "(execution(* citrix.java*.net.*SocketFactory.connectSocket(..)) || execution(* citrix.java*.net.*SocketFactory.createSocket(..)))")
 	void socketFactoryCreation1() {
 	}

 	/**
 	 * Reads the last argument when there are at least two: a String is used as given and an
 	 * InetAddress gives its textual address; any other type leaves dstHost null.
 	 */
 	@Around(value = "socketFactoryCreation1()") 
 	public Object aroundSocketFactoryCreation1(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
 		final String dstHost;
 		final Object[] args = thisJoinPoint.getArgs();
 		if (args.length > 1) {
      	   final Object obj = args[args.length - 1];
      	
      	   if (obj instanceof String) {
      		  dstHost = (String)obj;
      	   } else if (obj instanceof java.net.InetAddress) {
      		  dstHost = ((java.net.InetAddress)obj).getHostAddress();
      	   } else {
      	      dstHost= null;
      	      if (obj != null) {
      	         Log.e(TAG, "First argument is not an InetAddress or String! First argument was a " + obj.getClass().toString());
      	      }
      	   }
 		} else {
 			dstHost = null;
 		}
 		
      throwExceptionIfConnectionBlocked(dstHost);
      return proceedSocketFactoryCreation1(joinPoint);
   }

   @Pointcut(value = "(execution(* citrix.org.apache.http.conn.scheme.*SocketFactory.connectSocket(..)) || execution(* citrix.org.apache.http.conn.scheme.*SocketFactory.createSocket(..)))")
   void socketFactoryCreation2() {
   }

   /**
    * Reads the second-to-last argument when there are more than two; with arguments [a, "host", b]
    * it reads index 1 and gets "host". Only Strings are accepted.
    */
   @Around(value = "socketFactoryCreation2()") 
   public Object aroundSocketFactoryCreation2(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
   	final String dstHost;
   	final Object[] args = thisJoinPoint.getArgs();
   	if (args.length > 2) {
   		final Object obj = args[args.length - 2];
   		if (obj instanceof String) {
   			dstHost = (String)obj;
   		} else {
   			dstHost = null;
   			if (obj != null) {
   				Log.e(TAG, "Second argument is not a String! Second argument is a " + obj.getClass().toString());
   			}
   		}
    	} else {
    		dstHost = null;
    	}

      throwExceptionIfConnectionBlocked(dstHost);
      return proceedSocketFactoryCreation2(joinPoint);
   }

    @Pointcut(value = "execution(* citrix.java*.net..createObject(..))")
    void socketCreate() {
    }

    /**
     * Same extraction as aroundSocketConnect, but when no host is found the call proceeds without
     * any check.
     */
    @Around(value = "socketCreate()")
    public Object aroundSocketCreate(ProceedingJoinPoint joinPoint, JoinPoint thisJoinPoint) throws Throwable {
        final String host;
		final Object[] objs = thisJoinPoint.getArgs();
		if (objs.length > 1) {
			final Object obj = objs[objs.length - 1];
			if (obj instanceof String) {
				host = (String)obj;
			} else if (obj instanceof java.net.Inet4Address) {
				host = ((java.net.Inet4Address)obj).getHostAddress();
			} else if (obj instanceof java.net.InetAddress) {
				host = ((java.net.InetAddress)obj).getHostAddress();
			} else if (obj instanceof java.net.InetSocketAddress) {
			   	host = ((java.net.InetSocketAddress)obj).getAddress().getHostAddress();
			} else {
				host = null;
				if (obj != null) {
					Log.e(TAG, "First argument is not a String, Inet4Address, InetAddress, or InetSocketAddress! First argument was a " + obj.getClass().toString());
				}
			}
		} else {
			host = null;
		}

		if (host != null) {
		    throwExceptionIfConnectionBlocked(host);
		}
		
		// proceed with the call
        return proceedSocketCreate(joinPoint);
	}

	/**
	 * Public and static so aspectOf and hasAspect can share it; it stays null if construction
	 * fails.
	 */
	public static NetworkAspect ajc$perSingletonInstance = null;

	static {
		// A failure is stored rather than thrown, so class loading still completes and aspectOf
		// reports the cause later.
		try {
			ajc$postClinit();
		} catch (Throwable throwable) {
			ajc$initFailureCause = throwable;
		}
	}

	/**
	 * Holds the Throwable from ajc$postClinit, or null when construction succeeded.
	 */
	private static Throwable ajc$initFailureCause;

	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new NetworkAspect();
	}

   /**
    * The "java*" prefix and ".." let this match connect in subpackages under both the java and
    * javax prefixes.
    */
   @Pointcut(value = "execution(* citrix.java*.net..connect(..))")
   void socketConnect() {
   }

   @Pointcut(value = "execution(* citrix.java*.net..openConnection(..))")
   void urlConnect() {
   }

   @Pointcut(value = "execution(* citrix.javax.net.ssl.SSLSocket.startHandshake(..))")
   void sslNetworkOp() {
   }

   @Pointcut(value = "execution(* citrix.android.webkit.WebView.reload(..))")
   void webViewReload() {
   }

   @Pointcut(value = "execution(* citrix.org.apache.http.impl.client.CloseableHttpClient.execute.*(..)) || execution(* citrix.org.apache.http.client.HttpClient.execute(..)) || execution(* citrix.android.net.http.AndroidHttpClient.execute(..))")
   void httpClientExecute1() {
   }

   @Pointcut(value = "execution(* citrix.org.apache.http.protocol.HttpRequestExecutor.execute(..))")
   void httpClientExecute2() {
   }

   /**
    * Unlike the java* patterns above, this covers only java.net and its subpackages.
    */
   @Pointcut(value = "execution(* citrix.java.net..getInputStream(..))")
   void networkInputOperation() {
   }

   @Pointcut(value = "execution(* citrix.java.net..getOutputStream(..))")
   void networkOutputOperation() {
   }
   
	@Pointcut(value = "execution(* draleVel.android.webkit.WebView.reload(..))")
	void webViewReloadSuper() {
	}
}
