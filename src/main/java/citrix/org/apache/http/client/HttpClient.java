/*
 * Wraps calls on an Apache HttpClient, which is passed in as an Object, so that each request first
 * goes through a network block check and is then sent either through a secure client obtained from
 * CSAPIWrap or through the caller's own client. Each public execute overload builds a JoinPoint
 * from a static part and its arguments, then hands it to a matching Guarded method. That method
 * reads the host from the second argument, calls NetworkAspect's blocked-connection check, and
 * then walks a chain of Wrapped, Dispatch and Mitm helpers. Each Mitm step asks
 * PolicyManager.isMITMNeeded while ClipboardAspect's counter is raised. When the answer is true,
 * it waits for secure browsing, gets the secure client, modifies the request and executes it
 * there; otherwise it falls through to the next helper, or to a Direct method that calls the
 * original client. The static join point fields are filled by the static initializer, and class
 * initialization guarantees this happens before any execute runs.
 */
package citrix.org.apache.http.client;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds only static methods. Every public method takes the real client as its first parameter, and
 * that value is cast to org.apache.http.client.HttpClient before use, so any other object fails
 * with ClassCastException at the first cast.
 */
public class HttpClient {
  /**
   * A plain pass-through to the client's parameters, with no block check and no policy query; only
   * the execute overloads go through those steps.
   */
  @InterceptMethod
  public static HttpParams getParams(Object httpClient) {
    return ((org.apache.http.client.HttpClient)httpClient).getParams();
  }
  
  /**
   * Like getParams, this forwards straight to the client, so the returned manager belongs to the
   * caller's client, never the secure one.
   */
  @InterceptMethod
  public static ClientConnectionManager getConnectionManager(Object httpClient) {
    return ((org.apache.http.client.HttpClient)httpClient).getConnectionManager();
  }
  
  /**
   * The call path is uriRequestGuarded, then uriRequestWrapped, then uriRequestMitm. From there
   * the request goes to the secure client or to uriRequestDirect, with exactly one policy query on
   * the way.
   */
  @InterceptMethod
  public static HttpResponse execute(Object httpClient, final HttpUriRequest request) throws IOException {
    // This uses the makeJP form with two separate arguments, so getArgs later yields {httpClient,
    // request}, the same shape the array forms below produce.
    JoinPoint jp = Factory.makeJP(uriRequestPoint, null, null, httpClient, request);
    return (HttpResponse)uriRequestGuarded(httpClient, request, jp);
  }
  
  /**
   * The call path is uriContextGuarded, then uriContextWrapped, then uriContextMitm. When no MITM
   * is needed there, uriContextDispatch chooses between a direct call and a second policy query,
   * depending on whether the context object is also a ResponseHandler.
   */
  @InterceptMethod
  public static HttpResponse execute(Object httpClient, final HttpUriRequest request, final HttpContext context) throws IOException {
    JoinPoint jp = Factory.makeJP(uriRequestContextPoint, null, null, new Object[]{httpClient, request, context});
    return (HttpResponse)uriContextGuarded(httpClient, request, context, jp);
  }
  
  /**
   * Here args[1] is the HttpHost, so the block check uses target.getHostName(). The path runs
   * through hostRequestGuarded, hostRequestWrapped and hostRequestMitm, with a single policy
   * query.
   */
  @InterceptMethod
  public static HttpResponse execute(Object httpClient, final HttpHost target, final HttpRequest request) throws IOException {
    JoinPoint jp = Factory.makeJP(hostRequestPoint, null, null, new Object[]{httpClient, target, request});
    return hostRequestGuarded(httpClient, target, request, jp);
  }
  
  /**
   * The call path is hostRequestContextGuarded, then hostRequestContextRoute, which tests whether
   * the context also implements ResponseHandler. An ordinary context reaches
   * hostRequestContextMitm after one policy query; a dual-typed one can be queried up to three
   * times.
   */
  @InterceptMethod
  public static HttpResponse execute (Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context) throws IOException {
    JoinPoint jp = Factory.makeJP(hostRequestContextPoint, null, null, new Object[]{httpClient, target, request, context});
    return hostRequestContextGuarded(httpClient, target, request, context, jp);
  }
  
  /**
   * The call path is uriHandlerGuarded, then uriHandlerDispatch. A handler that also implements
   * HttpContext goes to uriHandlerContextMitm; any other handler goes to uriHandlerWrapped and
   * uriHandlerMitm. The return type is Object because the handler produces the result.
   */
  @InterceptMethod
  public static Object execute (Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler) throws IOException {
    JoinPoint jp = Factory.makeJP(uriHandlerPoint, null, null, new Object[]{httpClient, request, responseHandler});
    return uriHandlerGuarded(httpClient, request, responseHandler, jp);
  }
  
  /**
   * The host block check and policy routing apply on this path; see uriHandlerContextGuarded.
   */
  @InterceptMethod
  public static Object execute (Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final HttpContext context) throws IOException {
    // Unlike the other overloads, the whole check-and-route sequence for this signature lives
    // inline in one method rather than in separate Wrapped and Mitm helpers.
    JoinPoint jp = Factory.makeJP(uriHandlerContextPoint, null, null, new Object[]{httpClient, request, responseHandler, context});
    return uriHandlerContextGuarded(httpClient, request, responseHandler, context, jp);
  }
  
  /**
   * The call path is hostHandlerGuarded, hostHandlerRouted, then hostHandlerRoutedMitm. If no MITM
   * is needed there, hostHandlerWrapped leads to hostHandlerMitm, which queries the policy again
   * before hostHandlerDispatch.
   */
  @InterceptMethod
  public static Object execute (Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler) throws IOException {
    JoinPoint jp = Factory.makeJP(hostHandlerPoint, null, null, new Object[]{httpClient, target, request, responseHandler});
    return hostHandlerGuarded(httpClient, target, request, responseHandler, jp);
  }
  
  /**
   * The call path is hostHandlerContextGuarded, hostHandlerContextWrapped, then
   * hostHandlerContextMitmFull. The secure client receives all four of target, request, handler
   * and context after one policy query.
   */
  @InterceptMethod
  public static Object execute (Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final HttpContext context) throws IOException {
    JoinPoint jp = Factory.makeJP(hostHandlerContextPoint, null, null, new Object[]{httpClient, target, request, responseHandler, context});
    return hostHandlerContextGuarded(httpClient, target, request, responseHandler, context, jp);
  }
  
// ---------------------------------------------------------------------------------------------------------
//  AspectJ Generated code for Join Points    
// ---------------------------------------------------------------------------------------------------------
      
  private static final HttpResponse uriRequestDirect(Object httpClient, final HttpUriRequest request, final JoinPoint jp_pointcutInvoke) throws IOException {
    // This is the fallback when the policy says no MITM: the caller's own client runs the request
    // exactly as the caller passed it.
    return ((org.apache.http.client.HttpClient)httpClient).execute(request);
  }

  // Routes the call through the secure client when the policy requires MITM, otherwise calls directly.
  private static final Object uriRequestMitm(final Object httpClient, final HttpUriRequest request, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpUriRequest adviceRequest, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    // The counter is raised only for the span of the policy query. The finally lowers it even if
    // isMITMNeeded throws, so the inc and dec calls always stay paired and the counter cannot
    // drift.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    // isMITM keeps false only until the query returns. If the query throws, the exception leaves
    // this method after the finally, and no request is sent by either branch.
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      // The order matters here. Secure browsing is awaited before getHttpClient is asked for the
      // secure client, and modifyRequest runs before execute, so whatever it does to adviceRequest
      // is already in place when the request is sent.
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      // getHttpClient receives the caller's client cast to the Apache interface; a value that is
      // not such a client fails here with ClassCastException.
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceRequest);
    } else {
      // The non-MITM branch uses the advice arguments, which the Wrapped caller set to the same
      // client and request it received.
      result = uriRequestDirect(adviceClient, adviceRequest, jp_pointcutInvoke);
    }
    return result;
  }
  
  /**
   * Fetches the CSAPIWrap aspect instance and passes the client and request twice: once as the
   * original arguments and once as the advice arguments, which the Mitm step actually sends. The
   * closure argument is always null from here.
   */
  private static final HttpResponse uriRequestWrapped(final Object httpClient, final HttpUriRequest request, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return (HttpResponse)uriRequestMitm(httpClient, request, jp_pointcutInvoke, csAPIWrap, httpClient, request, null);
  }

  // Checks the host taken from the first argument after the client against the network policy before executing.
  private static final Object uriRequestGuarded(Object httpClient, final HttpUriRequest request, JoinPoint jp_enclosingPP) throws IOException {
    NetworkAspect na = NetworkAspect.aspectOf();
    // args is the array built in execute. Element 0 is always the client, so element 1 is the
    // first argument of the wrapped call.
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    // Every join point built in this class carries at least two arguments, so this length test
    // passes on each call that arrives from execute.
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    // The block check runs before any secure-client setup or network call. If it throws, the
    // exception propagates from execute and no client method is invoked.
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    return uriRequestWrapped(httpClient, request, jp_enclosingPP);
  }

    
  /**
   * This is the direct call for the request-with-context form; the context is forwarded unchanged.
   */
  private static final HttpResponse uriContextDirect(Object httpClient, final HttpUriRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(request, context);
  }

  /**
   * Reached from uriContextDispatch only when the context object also implements ResponseHandler,
   * so adviceHandler and the context are the same object. The policy is queried again here. On
   * MITM, the secure client runs execute(request, handler); otherwise the object is cast back to
   * HttpContext for a direct execute(request, context).
   */
  private static final Object uriContextHandlerMitm(final Object httpClient, final HttpUriRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpUriRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      // On this branch the object is passed only in its handler role, so the secure client's
      // result comes from the handler.
      result = secureClient.execute(adviceRequest, adviceHandler);
    } else {
      // This cast cannot fail, because the object reached this method only after passing the
      // ResponseHandler test while typed as an HttpContext.
      result = uriContextDirect(adviceClient, adviceRequest, (HttpContext)adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Reached only after uriContextMitm's query said no MITM. For example, a BasicHttpContext, which
   * is not a ResponseHandler, goes straight to uriContextDirect. An object implementing both
   * interfaces goes through uriContextHandlerMitm and a second policy query.
   */
  private static final HttpResponse uriContextDispatch(final Object httpClient, final HttpUriRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    HttpResponse result = null;
    if (context instanceof ResponseHandler<?>) {
      result = (HttpResponse)uriContextHandlerMitm(httpClient, request, context, jp_pointcutInvoke, CSAPIWrap.aspectOf(), httpClient, request, (ResponseHandler<?>)context, null);
      
    } else {
      result = uriContextDirect(httpClient, request, context, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * This is the first policy step for execute(request, context). On MITM, the secure client runs
   * with the caller's context; otherwise uriContextDispatch takes over with the caller's client.
   */
  private static final Object uriContextMitm(final Object httpClient, final HttpUriRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpUriRequest adviceRequest, HttpContext adviceContext, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceRequest, adviceContext);
    } else {
      result = uriContextDispatch(adviceClient, adviceRequest, adviceContext, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Fetches the CSAPIWrap instance once and duplicates the three call values into the advice slots
   * read by uriContextMitm.
   */
  private static final HttpResponse uriContextWrapped(final Object httpClient, final HttpUriRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return (HttpResponse)uriContextMitm(httpClient, request, context, jp_pointcutInvoke, csAPIWrap, httpClient, request, context, null);
  }

  /**
   * Performs the same host extraction and block check as uriRequestGuarded, for the
   * request-with-context overload; args[1] is again the HttpUriRequest, and its URI host is
   * checked.
   */
  private static final Object uriContextGuarded(Object httpClient, final HttpUriRequest request, final HttpContext context, JoinPoint jp_enclosingPP) throws IOException {
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    return uriContextWrapped(httpClient, request, context, jp_enclosingPP);
  }

    
  /**
   * This is the direct call for the host-and-request form; the target and request reach the
   * caller's client unchanged.
   */
  private static final HttpResponse hostRequestDirect(Object httpClient, final HttpHost target, final HttpRequest request, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(target, request);
  }

  /**
   * Only the HttpRequest goes to modifyRequest; the HttpHost target is passed to the secure client
   * as the caller gave it.
   */
  private static final Object hostRequestMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest);
    } else {
      result = hostRequestDirect(adviceClient, adviceTarget, adviceRequest, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Binds the CSAPIWrap instance and copies client, target and request into the advice slots for
   * hostRequestMitm.
   */
  private static final HttpResponse hostRequestWrapped(final Object httpClient, final HttpHost target, final HttpRequest request, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return (HttpResponse)hostRequestMitm(httpClient, target, request, jp_pointcutInvoke, csAPIWrap, httpClient, target, request, null);
  }

  /**
   * Here args[1] is the HttpHost, so the host-name branch supplies the value for the block check.
   * retObj only carries the routed result to the final cast.
   */
  private static final HttpResponse hostRequestGuarded(Object httpClient, final HttpHost target, final HttpRequest request, JoinPoint jp_enclosingPP) throws IOException {
    Object retObj = null;
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    retObj = hostRequestWrapped(httpClient, target, request, jp_enclosingPP);
    return (HttpResponse)retObj;
  }

    
  /**
   * This is the direct call for target, request and context; it is reached only after every policy
   * query on the chain returned false.
   */
  private static final HttpResponse hostRequestContextDirect(Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(target, request, context);
  }

  /**
   * This is the last policy step when the context is an ordinary one: the secure client runs with
   * target, request and context, otherwise hostRequestContextDirect runs.
   */
  private static final Object hostRequestContextMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, HttpContext adviceContext, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceContext);
    } else {
      result = hostRequestContextDirect(adviceClient, adviceTarget, adviceRequest, adviceContext, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Entry to the single-query path. hostRequestContextDispatch calls it for a context that is not
   * a ResponseHandler, and hostRequestContextHandlerMitm falls back to it with the object cast to
   * HttpContext.
   */
  private static final HttpResponse hostRequestContextWrapped(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return (HttpResponse)hostRequestContextMitm(httpClient, target, request, context, jp_pointcutInvoke, csAPIWrap, httpClient, target, request, context, null);
  }

  /**
   * Reached from hostRequestContextDispatch when the context also implements ResponseHandler. On
   * MITM, the secure client runs execute(target, request, handler), using the object only as a
   * handler. Otherwise the same object, cast back to HttpContext, goes to
   * hostRequestContextWrapped, which queries the policy once more.
   */
  private static final Object hostRequestContextHandlerMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceHandler);
    } else {
      result = hostRequestContextWrapped(adviceClient, adviceTarget, adviceRequest, (HttpContext)adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * This is the second type test on the context along the route. When the context is not a
   * ResponseHandler, the call goes to hostRequestContextWrapped without another policy query at
   * this level.
   */
  private static final HttpResponse hostRequestContextDispatch(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    HttpResponse result = null;
    if (context instanceof ResponseHandler<?>) {
      result = (HttpResponse)hostRequestContextHandlerMitm(httpClient, target, request, context, jp_pointcutInvoke, CSAPIWrap.aspectOf(), httpClient, target, request, (ResponseHandler<?>)context, null);
      
    } else {
      result = hostRequestContextWrapped(httpClient, target, request, context, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * This is the first policy query for a context that is also a ResponseHandler. When no MITM is
   * needed, it hands the object, cast back to HttpContext, to hostRequestContextDispatch.
   */
  private static final Object hostRequestContextHandlerDispatchMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceHandler);
    } else {
      result = hostRequestContextDispatch(adviceClient, adviceTarget, adviceRequest, (HttpContext)adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Worked trace for a context that is also a ResponseHandler, with every query false: this
   * method, hostRequestContextHandlerDispatchMitm (query 1), hostRequestContextDispatch,
   * hostRequestContextHandlerMitm (query 2), hostRequestContextWrapped, hostRequestContextMitm
   * (query 3), then the direct call. An ordinary context takes one query.
   */
  private static final HttpResponse hostRequestContextRoute(final Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    HttpResponse result = null;
    if (context instanceof ResponseHandler<?>) {
      result = (HttpResponse)hostRequestContextHandlerDispatchMitm(httpClient, target, request, context, jp_pointcutInvoke, CSAPIWrap.aspectOf(), httpClient, target, request, (ResponseHandler<?>)context, null);
      
    } else {
      result = hostRequestContextDispatch(httpClient, target, request, context, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Checks the target's host name against the block list, then hands everything to
   * hostRequestContextRoute; the cast on return matches the HttpResponse result type of this
   * overload.
   */
  private static final HttpResponse hostRequestContextGuarded(Object httpClient, final HttpHost target, final HttpRequest request, final HttpContext context, JoinPoint jp_enclosingPP) throws IOException {
    Object retObj = null;
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    retObj = hostRequestContextRoute(httpClient, target, request, context, jp_enclosingPP);
    return (HttpResponse)retObj;
  }

    
  /**
   * This is the direct call for request plus handler; the handler's return value becomes the
   * result of execute.
   */
  private static final Object uriHandlerDirect(Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(request, responseHandler);
  }

  /**
   * This is the policy step for a plain handler. The secure client gets the request and the
   * handler; otherwise uriHandlerDirect runs on the caller's client.
   */
  private static final Object uriHandlerMitm(final Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpUriRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceRequest, adviceHandler);
    } else {
      result = uriHandlerDirect(adviceClient, adviceRequest, adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Reached from uriHandlerDispatch for a handler that is not an HttpContext, and from
   * uriHandlerContextMitm's fallback, where the object is cast back to ResponseHandler.
   */
  private static final Object uriHandlerWrapped(final Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return uriHandlerMitm(httpClient, request, responseHandler, jp_pointcutInvoke, csAPIWrap, httpClient, request, responseHandler, null);
  }

  /**
   * Unlike the context overloads, this type test runs before any policy query. A handler that also
   * implements HttpContext goes through uriHandlerContextMitm, whose secure branch calls
   * execute(request, context) and so passes the object in its context role.
   */
  private static final Object uriHandlerDispatch(final Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    Object result = null;
    if (responseHandler instanceof HttpContext) {
      result = uriHandlerContextMitm(httpClient, request, responseHandler, jp_pointcutInvoke, CSAPIWrap.aspectOf(), httpClient, request, (HttpContext)responseHandler, null);
      
    } else {
      result = uriHandlerWrapped(httpClient, request, responseHandler, jp_pointcutInvoke);
    }
    return result;
  }
    
  /**
   * args[1] is the HttpUriRequest, so the URI host is checked before uriHandlerDispatch picks a
   * route.
   */
  private static final Object uriHandlerGuarded(Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, JoinPoint jp_enclosingPP) throws IOException {
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    return uriHandlerDispatch(httpClient, request, responseHandler, jp_enclosingPP);
  }

    
  /**
   * This is the direct call for request, handler and context, used only by the inline routing
   * below.
   */
  private static final Object uriHandlerContextDirect(Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(request, responseHandler, context);
  }

  /**
   * After the block check the call goes to the secure client when isMITMNeeded says so, otherwise
   * to the caller's client.
   */
  private static final Object uriHandlerContextGuarded(Object httpClient, final HttpUriRequest request, final ResponseHandler<?> responseHandler, final HttpContext context, JoinPoint jp_enclosingPP) throws IOException {
    Object retObj = null;
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    // Here the counter, the policy query and the routing are written inline, and the CSAPIWrap
    // instance is fetched only on the MITM branch rather than before the query.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)httpClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, request);
      // The secure client receives request, handler and context together, so no type test on the
      // handler or context is made on this overload.
      retObj = secureClient.execute(request, responseHandler, context);
    } else {
      retObj = uriHandlerContextDirect(httpClient, request, responseHandler, context, jp_enclosingPP);
    }
    return retObj;
  }

  /**
   * This is the direct call for target, request and handler; hostHandlerDispatch and
   * hostHandlerContextMitm both end here.
   */
  private static final Object hostHandlerDirect(Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(target, request, responseHandler);
  }

  /**
   * Reached from hostHandlerDispatch only when the handler also implements HttpContext. On MITM,
   * the secure client runs execute(target, request, context); otherwise the object is cast back to
   * ResponseHandler for hostHandlerDirect.
   */
  private static final Object hostHandlerContextMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, HttpContext adviceContext, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceContext);
    } else {
      result = hostHandlerDirect(adviceClient, adviceTarget, adviceRequest, (ResponseHandler<?>)adviceContext, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * This is the final step of the execute(target, request, handler) chain, after two policy
   * queries said no MITM. A handler that is also an HttpContext triggers a third query in
   * hostHandlerContextMitm.
   */
  private static final Object hostHandlerDispatch(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    Object result = null;
    if (responseHandler instanceof HttpContext) {
      result = hostHandlerContextMitm(httpClient, target, request, responseHandler, jp_pointcutInvoke, CSAPIWrap.aspectOf(), httpClient, target, request, (HttpContext)responseHandler, null);
      
    } else {
      result = hostHandlerDirect(httpClient, target, request, responseHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * This is the second policy query on the host-and-handler chain. On no MITM, it defers to
   * hostHandlerDispatch for the handler type test.
   */
  private static final Object hostHandlerMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceHandler);
    } else {
      result = hostHandlerDispatch(adviceClient, adviceTarget, adviceRequest, adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Binds the CSAPIWrap instance and fills the advice slots for hostHandlerMitm; it is called from
   * hostHandlerRoutedMitm's fallback.
   */
  private static final Object hostHandlerWrapped(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return hostHandlerMitm(httpClient, target, request, responseHandler, jp_pointcutInvoke, csAPIWrap, httpClient, target, request, responseHandler, null);

  }

  /**
   * Has the same shape as hostHandlerWrapped, but enters hostHandlerRoutedMitm, the first policy
   * query on this chain.
   */
  private static final Object hostHandlerRouted(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return hostHandlerRoutedMitm(httpClient, target, request, responseHandler, jp_pointcutInvoke, csAPIWrap, httpClient, target, request, responseHandler, null);

  }

  /**
   * Example with a plain handler and every query false: this method (query 1), hostHandlerWrapped,
   * hostHandlerMitm (query 2), hostHandlerDispatch, then hostHandlerDirect. The queries are
   * separate calls, so the first one that returns true sends the request through the secure
   * client.
   */
  private static final Object hostHandlerRoutedMitm(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, ResponseHandler<?> adviceHandler, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceHandler);
    } else {
      result = hostHandlerWrapped(adviceClient, adviceTarget, adviceRequest, adviceHandler, jp_pointcutInvoke);
    }
    return result;
  }
  
  /**
   * The block check uses the HttpHost in args[1], then routing starts at hostHandlerRouted.
   */
  private static final Object hostHandlerGuarded(Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, JoinPoint jp_enclosingPP) throws IOException {
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    return hostHandlerRouted(httpClient, target, request, responseHandler, jp_enclosingPP);
  }
    
    
  /**
   * This is the direct call with all four arguments; it is reached only when
   * hostHandlerContextMitmFull's single query returns false.
   */
  private static final Object hostHandlerContextDirect(Object httpClient, final HttpHost target, final HttpRequest request, 
    final ResponseHandler<?> responseHandler, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    return ((org.apache.http.client.HttpClient)httpClient).execute(target, request, responseHandler, context);
  }

  /**
   * Passes all four of target, request, handler and context to the secure client, with a single
   * policy query deciding the route.
   */
  private static final Object hostHandlerContextMitmFull(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final HttpContext context, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, HttpHost adviceTarget, HttpRequest adviceRequest, ResponseHandler<?> adviceHandler, HttpContext adviceContext, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceTarget, adviceRequest, adviceHandler, adviceContext);
    } else {
      result = hostHandlerContextDirect(adviceClient, adviceTarget, adviceRequest, adviceHandler, adviceContext, jp_pointcutInvoke);
    }
    return result;
  }

  /**
   * Binds the CSAPIWrap instance and duplicates all five call values into the advice slots for
   * hostHandlerContextMitmFull.
   */
  private static final Object hostHandlerContextWrapped(final Object httpClient, final HttpHost target, final HttpRequest request, final ResponseHandler<?> responseHandler, final HttpContext context, final JoinPoint jp_pointcutInvoke) throws IOException {
    CSAPIWrap csAPIWrap = CSAPIWrap.aspectOf();
    return hostHandlerContextMitmFull(httpClient, target, request, responseHandler, context, jp_pointcutInvoke, csAPIWrap, httpClient, target, request, responseHandler, context, null);
  }
  
  /**
   * Checks the target's host name from args[1], then goes to hostHandlerContextWrapped, with no
   * type tests on the handler or context.
   */
  private static final Object hostHandlerContextGuarded(Object httpClient, final HttpHost target, final HttpRequest request, 
      final ResponseHandler<?> responseHandler, final HttpContext context, JoinPoint jp_enclosingPP) throws IOException {
    NetworkAspect na = NetworkAspect.aspectOf();
    Object args[] = jp_enclosingPP.getArgs();
    String firstArg = null;
    if (args.length > 1) {
      Object arg = args[1];
      if (arg instanceof String) {
        firstArg = (String)arg;
      } else if (arg instanceof HttpHost) {
        firstArg = ((HttpHost)arg).getHostName();
      } else if (arg instanceof HttpUriRequest) {
        firstArg = ((HttpUriRequest)arg).getURI().getHost();
      } else if (arg != null) {
        String className = arg.getClass().toString();
        Log.e("MDX-NetworkAspect", "First argument is not a String, HttpHost or HttpUriRequest! First argument was a " + className);
      }
    }
    NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(firstArg);
    return hostHandlerContextWrapped(httpClient, target, request, responseHandler, context, jp_enclosingPP);
  }


  /**
   * Reached from uriHandlerDispatch only for a handler that also implements HttpContext, so
   * adviceContext is the handler object itself. On MITM, the secure client runs execute(request,
   * context); otherwise the object is cast back to ResponseHandler and uriHandlerWrapped queries
   * the policy again.
   */
  private static final Object uriHandlerContextMitm(final Object httpClient, final HttpUriRequest request, 
      final ResponseHandler<?> responseHandler, final JoinPoint jp_pointcutInvoke, CSAPIWrap csAPIWrap, Object adviceClient, 
      HttpUriRequest adviceRequest, HttpContext adviceContext, AroundClosure aroundClosure) throws IOException {
    Object result = null;
    ClipboardAspect.ajc$cflowCounter$0.inc();
    boolean isMITM = false;
    try {
      isMITM = PolicyManager.isMITMNeeded();
    } finally {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    if (isMITM) {
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
      org.apache.http.client.HttpClient secureClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(csAPIWrap, (org.apache.http.client.HttpClient)adviceClient);
      CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(csAPIWrap, adviceRequest);
      result = secureClient.execute(adviceRequest, adviceContext);
    } else {
      result = uriHandlerWrapped(adviceClient, adviceRequest, (ResponseHandler<?>)adviceContext, jp_pointcutInvoke);
    }
    return result;
  }
  
  /**
   * There is one static part per execute overload that builds a join point. Each is set once by
   * initJoinPoints and then read by makeJP on every call.
   */
  private static JoinPoint.StaticPart uriRequestPoint;
     
  private static JoinPoint.StaticPart uriRequestContextPoint;
  
  private static JoinPoint.StaticPart hostRequestPoint;
  
  private static JoinPoint.StaticPart hostRequestContextPoint;
  
  private static JoinPoint.StaticPart uriHandlerPoint;
  
  private static JoinPoint.StaticPart uriHandlerContextPoint;
  
  private static JoinPoint.StaticPart hostHandlerPoint;
     
  private static JoinPoint.StaticPart hostHandlerContextPoint;
     
  static {
    // Runs during class initialization, before any static method here can execute, so makeJP never
    // receives an unset static part.
    initJoinPoints();
  }
   
  /**
   * Each signature's modifier string "9" is Modifier.PUBLIC (1) plus Modifier.STATIC (8).
   * Parameter types and names are colon-separated and line up with an execute overload; for
   * example, the host-request-context entry lists four types and arg0:arg1:arg2:arg3.
   */
  private static void initJoinPoints() {
    // The factory is given the source file name and this class, which the signatures below name as
    // their declaring type.
    Factory factory=new Factory("HttpClient.java", HttpClient.class);
    // The last string is the return type: HttpResponse here and in the next three entries, and
    // Object in the four handler entries, matching the Java return types of the overloads.
    uriRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.client.methods.HttpUriRequest", "arg0:arg1", "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"), 0);
    uriRequestContextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.protocol.HttpContext", "arg0:arg1:arg2", "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"), 0);
    hostRequestPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest", "arg0:arg1:arg2", "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"), 0);
    hostRequestContextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.protocol.HttpContext", "arg0:arg1:arg2:arg3", "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"), 0);
    // This entry and the three after it describe the handler overloads, so their declared return
    // type is java.lang.Object rather than HttpResponse.
    uriHandlerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler", "arg0:arg1:arg2", "java.io.IOException:org.apache.http.client.ClientProtocolException", "java.lang.Object"), 0);
    uriHandlerContextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext", "arg0:arg1:arg2:arg3", "java.io.IOException:org.apache.http.client.ClientProtocolException", "java.lang.Object"), 0);
    hostHandlerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler", "arg0:arg1:arg2:arg3", "java.io.IOException:org.apache.http.client.ClientProtocolException", "java.lang.Object"), 0);
    hostHandlerContextPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "execute", "citrix.org.apache.http.client.HttpClient", "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext", "arg0:arg1:arg2:arg3:arg4", "java.io.IOException:org.apache.http.client.ClientProtocolException", "java.lang.Object"), 0);
  }
  
}
