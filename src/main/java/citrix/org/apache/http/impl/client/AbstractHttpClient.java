/*
 * Static forwarders mirror the instance methods of the library's AbstractHttpClient, taking the
 * client as the untyped first argument obj and calling the real method on it. Configuration
 * getters and setters, and interceptor methods, forward straight through, most of them under the
 * class-wide lock. Each execute overload first asks PolicyManager.isMITMNeeded, with the
 * ClipboardAspect counter raised for that query alone. On true it waits through CSAPIWrap, gets a
 * replacement HttpClient for obj, passes the request to modifyRequest and runs it on that client.
 * On false it falls through private helpers, some of which query the policy again, until the
 * original client's own execute runs.
 */
package citrix.org.apache.http.impl.client;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.IOException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.auth.AuthSchemeRegistry;
import org.apache.http.client.AuthenticationHandler;
import org.apache.http.client.CookieStore;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.UserTokenHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.cookie.CookieSpecRegistry;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestExecutor;

/**
 * This class has the same simple name as the library class it wraps, so the library type is always
 * written fully qualified. The public methods are static and take the real client as obj. A call
 * whose path ends in a cast to the library AbstractHttpClient throws ClassCastException if obj is
 * another kind of object.
 */
public class AbstractHttpClient
{
    /**
     * A synchronized static method locks the one Class object, so this call shares a single lock
     * with every other synchronized method here, across all client instances rather than per
     * client.
     */
    @InterceptMethod
    public static synchronized void addRequestInterceptor(Object obj, HttpRequestInterceptor in)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).addRequestInterceptor(in);
    }
    
    /**
     * The index is passed through unchanged, so any range check on it is done by the library's own
     * addRequestInterceptor.
     */
    @InterceptMethod
    public static synchronized void addRequestInterceptor(Object obj, HttpRequestInterceptor in, int index)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).addRequestInterceptor(in, index);
    }
    
    /**
     * This takes the same class-wide lock as the request-interceptor methods, so changes to
     * response and request chains never run at the same time through these forwarders.
     */
    @InterceptMethod
    public static synchronized void addResponseInterceptor(Object obj, HttpResponseInterceptor in)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).addResponseInterceptor(in);
    }
    
    /**
     * The index goes straight to the library call and is not checked here.
     */
    @InterceptMethod
    public static synchronized void addResponseInterceptor(Object obj, HttpResponseInterceptor in, int index)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).addResponseInterceptor(in, index);
    }
    
    /**
     * The call is serialized with the add methods above through the shared class lock.
     */
    @InterceptMethod
    public static synchronized void clearRequestInterceptors(Object obj)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).clearRequestInterceptors();
    }
    
    /**
     * This clears only the response chain; request interceptors stay as they are.
     */
    @InterceptMethod
    public static synchronized void clearResponseInterceptors(Object obj)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).clearResponseInterceptors();
    }
    
    /**
     * This path can query the policy up to three times. The entry advice checks once, then
     * executeHostHandlerEntry leads to the dispatch advice, which checks again. If rHandler is
     * also an HttpContext, executeHostHandlerContextAdvice checks a third time before the direct
     * call.
     */
    @InterceptMethod
    public static Object execute(Object obj, HttpHost target, HttpRequest request, ResponseHandler responseHandler) throws IOException
    {
        // CSAPIWrap.aspectOf() is fetched once here and handed down as wrap. Deeper helpers that
        // need it fetch it again themselves.
        return executeHostHandlerEntryAdvice(obj, target, request, responseHandler, CSAPIWrap.aspectOf());
    }

    /**
     * This is a single check: a false answer goes straight to executeHostHandlerContextDirect with
     * both the handler and the context.
     */
    @InterceptMethod
    public static Object execute(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, HttpContext context) throws IOException
    {
        return executeHostHandlerContextAdvice2(obj, target, request, rHandler, context, CSAPIWrap.aspectOf());
    }
    
    @InterceptMethod
    public static Object execute(Object obj, HttpUriRequest request, ResponseHandler rHandler) throws IOException
    {
        // One object may implement both ResponseHandler and HttpContext. Such an object is sent
        // down the context branch, where an intercepted call executes with it as a context.
        if (rHandler instanceof HttpContext)
        {
            // If the policy says no, executeHandlerContextAdvice casts the object back to
            // ResponseHandler and goes through executeHandler. That queries the policy a second
            // time before the direct call.
            return executeHandlerContextAdvice(obj, request, (HttpContext) rHandler, CSAPIWrap.aspectOf());
        }
        else
        {
            // A plain handler costs one policy check in executeHandlerAdvice before the original
            // client runs it.
            return executeHandler(obj, request, rHandler);
        }
 
    }
    
    /**
     * A single policy check decides between the replacement client and the original one.
     */
    @InterceptMethod
    public static Object execute(Object obj, HttpUriRequest request, ResponseHandler rHandler, HttpContext context) throws IOException
    {
        // The counter goes up before the query. The finally block takes it back down even if
        // isMITMNeeded throws, so the count returns to its old value on every outcome and the
        // exception still propagates.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // Only this branch uses CSAPIWrap. When the flag is false, none of the wrapper's calls are
        // made.
        if (isThisJoinPoint) {
            // The aspect instance is looked up only once interception is chosen, unlike the other
            // overloads, which receive it as a parameter.
            CSAPIWrap wrap = CSAPIWrap.aspectOf();
            // The wait comes before the replacement client is requested, so getHttpClient runs
            // only after waitForSecureBrowse returns.
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            // Here obj only needs to be an HttpClient. The AbstractHttpClient cast is needed only
            // on the fallback line below.
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            // The same request object is handed to modifyRequest and then to the replacement
            // client, so whatever modifyRequest does to it is what gets executed.
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            // The handler and context are passed on unchanged, and the handler's result is
            // returned as is.
            return httpClient.execute(request, rHandler, context);
        }
        // The false path calls the original client's four-argument execute directly, with no
        // further policy check.
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(request, rHandler, context);
    }
    
    @InterceptMethod
    public static final HttpResponse execute(Object obj, HttpHost target, HttpRequest request) throws IOException
    {
        // The helper returns Object, and the cast to HttpResponse holds because both branches of
        // executeHostAdvice produce an HttpResponse.
        return (HttpResponse)executeHostAdvice(obj, target, request, CSAPIWrap.aspectOf());
    }
    
    @InterceptMethod
    public static final HttpResponse execute(Object obj, HttpHost target, HttpRequest request, HttpContext context) throws IOException
    {
        // A context that is also a ResponseHandler takes a separate chain that can pass it to the
        // replacement client as a handler.
        if (context instanceof ResponseHandler)
        {
            // If the policy stays false, this path goes through
            // executeHostContextHandlerDispatchAdvice, then executeHostContextHandlerAdvice, then
            // executeHostContextAdvice. That makes three queries before executeHostContextDirect.
            // On a true answer, whatever the handler returns is cast to HttpResponse, and anything
            // else throws ClassCastException.
            return (HttpResponse)executeHostContextHandlerDispatchAdvice(obj, target, request, (ResponseHandler) context, CSAPIWrap.aspectOf());
        }
        else
        {
            // Here context is not a ResponseHandler, so the dispatch below picks its else branch.
            // The result is one policy query in executeHostContextAdvice.
            return executeHostContextDispatch(obj, target, request, context);
        }
    }
    
    @InterceptMethod
    public static final HttpResponse execute(Object obj, HttpUriRequest request) throws IOException
    {
        return (HttpResponse)executeRequestAdvice(obj, request, CSAPIWrap.aspectOf());
    }
    
    @InterceptMethod
    public static final HttpResponse execute(Object obj, HttpUriRequest request, HttpContext context) throws IOException
    {
        return (HttpResponse)executeRequestContextAdvice(obj, request, context, CSAPIWrap.aspectOf());
    }
    

    /**
     * This is the end of the chain for the one-argument request form: the original client's
     * execute(request) with no context.
     */
    private static final HttpResponse executeRequestDirect(Object obj, HttpUriRequest request) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(request);
    }
    
    // When the policy asks for interception, the request goes out through the wrapper's client instead of the original one.
    private static final Object executeRequestAdvice(Object obj, HttpUriRequest request, CSAPIWrap wrap)
            throws IOException {
        // This is the same counter-guarded query as the other advice methods, and the counter is
        // balanced in finally before the branch is taken.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(request);
        }
        // A false answer needs no more dispatch, since this overload has no handler or context to
        // test.
        return executeRequestDirect(obj, request);
    }
    
    
    /**
     * The aspect is fetched again here, because callers of this helper do not carry a wrap.
     */
    private static final HttpResponse executeHostContextRouted(Object obj, HttpHost target, HttpRequest request, HttpContext context) throws IOException
    {
        return (HttpResponse)executeHostContextAdvice(obj, target, request, context, CSAPIWrap.aspectOf());
    }
    
    /**
     * This is reached only from executeHostContextDispatch with an object that is both an
     * HttpContext and a ResponseHandler. The wrap parameter is that caller's freshly fetched
     * aspect.
     */
    private static final Object executeHostContextHandlerAdvice(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            // On interception, the object is used only as a handler, through the three-argument
            // handler form of execute.
            return httpClient.execute(target, request, rHandler);
        }
        // This cast back to HttpContext succeeds because the object first arrived as an
        // HttpContext. The routed helper then queries the policy once more.
        return executeHostContextRouted(obj, target, request, (HttpContext) rHandler);
    }
    
    /**
     * This dispatch is reached both from the public four-argument host execute and from the
     * fallback of executeHostContextHandlerDispatchAdvice. In the second case the instanceof test
     * is true again.
     */
    private static final HttpResponse executeHostContextDispatch(Object obj, HttpHost target, HttpRequest request, HttpContext context) throws IOException
    {
        if (context instanceof ResponseHandler)
        {
            return (HttpResponse)executeHostContextHandlerAdvice(obj, target, request, (ResponseHandler) context, CSAPIWrap.aspectOf());
        }
        else
        {
            return executeHostContextRouted(obj, target, request, context);
        }
    }
    
    /**
     * This is the first check for a host-and-context call whose context is also a handler. Its
     * fallback goes back into executeHostContextDispatch.
     */
    private static final Object executeHostContextHandlerDispatchAdvice(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request, rHandler);
        }
        // The object is passed back as an HttpContext, so the dispatch sees it as a
        // ResponseHandler again and goes on to executeHostContextHandlerAdvice.
        return executeHostContextDispatch(obj, target, request, (HttpContext) rHandler);
    }
    
    /**
     * This runs the request with a context on the original client and is the end point of the
     * request-with-context chain.
     */
    private static final HttpResponse executeRequestContextDirect(Object obj, HttpUriRequest request, HttpContext context) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(request, context);
    }
    
    /**
     * This is reached only when a request context is also a ResponseHandler, after
     * executeRequestContextAdvice has already answered false once.
     */
    private static final Object executeRequestHandlerAdvice(Object obj, HttpUriRequest request, ResponseHandler rHandler, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            // On interception, the object is used as a handler, so the handler's return value is
            // what the caller later casts to HttpResponse.
            return httpClient.execute(request, rHandler);
        }
        // The fallback sends the same object back as a context, not as a handler.
        return executeRequestContextDirect(obj, request, (HttpContext) rHandler);
    }
    
    
    /**
     * This runs only after executeRequestContextAdvice has answered false, so any policy check
     * here is the second one for the call.
     */
    private static final HttpResponse executeRequestContextDispatch(Object obj,HttpUriRequest request, HttpContext context) throws IOException
    {
        if (context instanceof ResponseHandler)
        {
            return (HttpResponse)executeRequestHandlerAdvice(obj, request, (ResponseHandler) context, CSAPIWrap.aspectOf());
        }
        else
        {
            // A context that is not a handler reaches the original client with no second policy
            // query.
            return executeRequestContextDirect(obj, request, context);
        }   
    }
    
    /**
     * Example: for a context that is also a ResponseHandler with the policy false both times, the
     * call queries the policy here and then again in executeRequestHandlerAdvice before
     * executeRequestContextDirect.
     */
    private static final Object executeRequestContextAdvice(Object obj, HttpUriRequest request, HttpContext context, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(request, context);
        }
        // The fallback still has to find out whether the context doubles as a handler, so it goes
        // through the dispatch rather than the direct call.
        return executeRequestContextDispatch(obj, request, context);
    }
    
    /**
     * This is the end point for the target-and-request form with no context.
     */
    private static final HttpResponse executeHostDirect(Object obj, HttpHost target, HttpRequest request) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(target, request);
    }
    
    /**
     * This is the single check for the two-argument host execute, and a false answer goes straight
     * to executeHostDirect.
     */
    private static final Object executeHostAdvice(Object obj, HttpHost target, HttpRequest request, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request);
        }
        return executeHostDirect(obj, target, request);
    }
    
    /**
     * This is the end point of every host-and-context path, whether or not the context was also a
     * handler.
     */
    private static final HttpResponse executeHostContextDirect(Object obj, HttpHost target, HttpRequest request, HttpContext context) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(target, request, context);
    }
    
    /**
     * This is the last policy query on the host-and-context chains. Its false branch has no
     * further dispatch.
     */
    private static final Object executeHostContextAdvice(Object obj, HttpHost target, HttpRequest request, HttpContext context, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request, context);
        }
        return executeHostContextDirect(obj, target, request, context);
    }
    
    /**
     * This is the handler form on the original client and the end point of both plain-handler
     * paths.
     */
    private static final Object executeHandlerDirect(Object obj, HttpUriRequest request, ResponseHandler rHandler) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(request, rHandler);
    }

    /**
     * This is reached from executeHandler, either directly for a plain handler or as the fallback
     * of executeHandlerContextAdvice. In the second case it is the second query for the call.
     */
    private static final Object executeHandlerAdvice(Object obj, HttpUriRequest request, ResponseHandler responseHandler, CSAPIWrap wrap) throws IOException
    {
    	ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
        	isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
        	ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(request, responseHandler);
        }      
    	// After a false answer, the handler is passed to the original client unchanged.
    	return executeHandlerDirect(obj, request, responseHandler);
    }
    
    /**
     * This fetches the aspect so that callers holding only the raw arguments can enter the handler
     * advice.
     */
    private static final Object executeHandler(Object obj, HttpUriRequest request, ResponseHandler responseHandler) throws IOException
    {
        return executeHandlerAdvice(obj, request, responseHandler, CSAPIWrap.aspectOf());
    }
    
    /**
     * This is only reached when the public handler overload receives a handler that is also an
     * HttpContext.
     */
    private static final Object executeHandlerContextAdvice(Object obj, HttpUriRequest request, HttpContext context, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            // The intercepted call uses the context form, so the object is not invoked as a
            // ResponseHandler here.
            return httpClient.execute(request, context);
        }
        // This casts back to ResponseHandler, which is valid because the object first arrived as
        // one. The call then continues through executeHandler and its own policy query.
        return executeHandler(obj, request, (ResponseHandler) context);
    }
    
    
    /**
     * This is the end point for the host-and-handler chain without a separate context.
     */
    private static final Object executeHostHandlerDirect(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(target, request, rHandler);
    }
    
    /**
     * This is reached only from executeHostHandlerDispatch when the handler is also an
     * HttpContext. It is the third policy query on the public four-argument host-and-handler path.
     */
    private static final Object executeHostHandlerContextAdvice(Object obj, HttpHost target, HttpRequest request, HttpContext context, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            // On interception, the object is passed as a context, so the replacement client's
            // execute returns an HttpResponse instead of a handler result.
            return httpClient.execute(target, request, context);
        }
        // The fallback treats the object as a handler again for the original client.
        return executeHostHandlerDirect(obj, target, request, (ResponseHandler) context);
    }
    

    /**
     * This dispatch runs only after two false answers, from the entry advice and the dispatch
     * advice.
     */
    private static final Object executeHostHandlerDispatch(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler) throws IOException
    {
        if (rHandler instanceof HttpContext)
        {
            return executeHostHandlerContextAdvice(obj, target, request, (HttpContext) rHandler, CSAPIWrap.aspectOf());
        }
        else
        {
            // A handler that is not a context skips the third query and runs on the original
            // client.
            return executeHostHandlerDirect(obj, target, request, rHandler);
        }
    }
    
    /**
     * This is the second policy query for the host-and-handler path, and it is reached through
     * executeHostHandlerEntry.
     */
    private static final Object executeHostHandlerDispatchAdvice(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request, rHandler);
        }
        // Falling back goes into the dispatch rather than the direct call, because the handler may
        // still be a context.
        return executeHostHandlerDispatch(obj, target, request, rHandler);
    }

    /**
     * This fetches a fresh aspect for the dispatch advice instead of reusing the wrap given to the
     * entry advice.
     */
    private static final Object executeHostHandlerEntry(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler) throws IOException
    {
        return executeHostHandlerDispatchAdvice(obj, target, request, rHandler, CSAPIWrap.aspectOf());
    }       
    
    /**
     * This is the first of up to three checks for a host-and-handler call. When the answer is
     * true, no later helper runs.
     */
    private static final Object executeHostHandlerEntryAdvice(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request, rHandler);
        }
        return executeHostHandlerEntry(obj, target, request, rHandler);
    }
   
    /**
     * This is the end point of the five-argument overload, with the handler and context both
     * passed through.
     */
    private static final Object executeHostHandlerContextDirect(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, HttpContext context) throws IOException
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).execute(target, request, rHandler, context);
    }

    /**
     * This is the single check for the five-argument overload. Its false branch does not test the
     * types of the handler or the context.
     */
    private static final Object executeHostHandlerContextAdvice2(Object obj, HttpHost target, HttpRequest request, ResponseHandler rHandler, HttpContext context, CSAPIWrap wrap)
            throws IOException {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean isThisJoinPoint;
        try {
            isThisJoinPoint = PolicyManager.isMITMNeeded();
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isThisJoinPoint) {
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse();
            HttpClient httpClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(wrap, (HttpClient) obj);
            CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(wrap, request);
            return httpClient.execute(target, request, rHandler, context);
        }
        return executeHostHandlerContextDirect(obj, target, request, rHandler, context);
    }
    /**
     * Every getter below is final and synchronized. Reads on any client wait on the same class
     * lock used by the setters and interceptor methods.
     */
    @InterceptMethod
    public static final synchronized AuthSchemeRegistry getAuthSchemes(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getAuthSchemes();
    }
    
    @InterceptMethod
    public static final synchronized ConnectionKeepAliveStrategy getConnectionKeepAliveStrategy(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getConnectionKeepAliveStrategy();
    }
    
    @InterceptMethod
    public static final synchronized ClientConnectionManager getConnectionManager(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getConnectionManager();
    }
    
    @InterceptMethod
    public static final synchronized ConnectionReuseStrategy getConnectionReuseStrategy(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getConnectionReuseStrategy();
    }
    
    @InterceptMethod
    public static final synchronized CookieSpecRegistry getCookieSpecs(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getCookieSpecs();
    }
    
    @InterceptMethod
    public static final synchronized CookieStore getCookieStore(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getCookieStore();
    }
    
    @InterceptMethod
    public static final synchronized CredentialsProvider getCredentialsProvider(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getCredentialsProvider();
    }
    
    @InterceptMethod
    public static final synchronized HttpRequestRetryHandler getHttpRequestRetryHandler(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getHttpRequestRetryHandler();
    }
    
    /**
     * This returns whatever the library client returns from getParams, without any change here.
     */
    @InterceptMethod
    public static final synchronized HttpParams getParams(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getParams();
    }
    
    @InterceptMethod
    public static final synchronized AuthenticationHandler getProxyAuthenticationHandler(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getProxyAuthenticationHandler();
    }
    
    @InterceptMethod
    public static final synchronized RedirectHandler getRedirectHandler(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getRedirectHandler();
    }
    
    @InterceptMethod
    public static final synchronized HttpRequestExecutor getRequestExecutor(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getRequestExecutor();
    }
    
    /**
     * The index goes unchecked to the library, which decides what happens for an index outside the
     * chain.
     */
    @InterceptMethod
    public static synchronized HttpRequestInterceptor getRequestInterceptor(Object obj, int index)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getRequestInterceptor(index);
    }
    
    /**
     * The count and the index lookup are separate synchronized calls. Another thread can change
     * the chain between them unless the caller holds the class lock around both.
     */
    @InterceptMethod
    public static synchronized int getRequestInterceptorCount(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getRequestInterceptorCount();
    }
    
    @InterceptMethod
    public static synchronized HttpResponseInterceptor getResponseInterceptor(Object obj, int index)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getResponseInterceptor(index);
    }
    
    @InterceptMethod
    public static synchronized int getResponseInterceptorCount(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getResponseInterceptorCount();
    }
    
    @InterceptMethod
    public static final synchronized HttpRoutePlanner getRoutePlanner(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getRoutePlanner();
    }
    
    @InterceptMethod
    public static final synchronized AuthenticationHandler getTargetAuthenticationHandler(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getTargetAuthenticationHandler();
    }
    
    @InterceptMethod
    public static final synchronized UserTokenHandler getUserTokenHandler(Object obj)
    {
        return ((org.apache.http.impl.client.AbstractHttpClient)obj).getUserTokenHandler();
    }
    
    /**
     * This method is not synchronized, so it can run alongside the locked add and clear methods.
     */
    @InterceptMethod
    public static void removeRequestInterceptorByClass(Object obj, Class inClass)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).removeRequestInterceptorByClass(inClass);
    }
    
    /**
     * Like the request variant, this removal takes no lock.
     */
    @InterceptMethod
    public static void removeResponseInterceptorByClass(Object obj, Class inClass)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).removeResponseInterceptorByClass(inClass);
    }
    
    /**
     * Each setter replaces one component on the given client under the class lock and returns
     * nothing.
     */
    @InterceptMethod
    public static synchronized void setAuthSchemes(Object obj, AuthSchemeRegistry registry)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setAuthSchemes(registry);
    }
    
    @InterceptMethod
    public static synchronized void setCookieSpecs(Object obj, CookieSpecRegistry registry)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setCookieSpecs(registry);
    }
    
    @InterceptMethod
    public static synchronized void setCookieStore(Object obj, CookieStore store)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setCookieStore(store);
    }
    
    @InterceptMethod
    public static synchronized void setCredentialsProvider(Object obj, CredentialsProvider provider)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setCredentialsProvider(provider);
    }
    
    @InterceptMethod
    public static synchronized void setHttpRequestRetryHandler(Object obj, HttpRequestRetryHandler handler)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setHttpRequestRetryHandler(handler);
    }
    
    @InterceptMethod
    public static synchronized void setKeepAliveStrategy(Object obj, ConnectionKeepAliveStrategy strategy)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setKeepAliveStrategy(strategy);
    }
    
    /**
     * The params object is passed as given. Any checks on it are done by the library setter.
     */
    @InterceptMethod
    public static synchronized void setParams(Object obj, HttpParams params)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setParams(params);
    }
    
    @InterceptMethod
    public static synchronized void setProxyAuthenticationHandler(Object obj, AuthenticationHandler handler)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setProxyAuthenticationHandler(handler);
    }
    
    @InterceptMethod
    public static synchronized void setRedirectHandler(Object obj, RedirectHandler handler)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setRedirectHandler(handler);
    }
    
    @InterceptMethod
    public static synchronized void setReuseStrategy(Object obj, ConnectionReuseStrategy strategy)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setReuseStrategy(strategy);
    }
    
    @InterceptMethod
    public static synchronized void setRoutePlanner(Object obj, HttpRoutePlanner planner)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setRoutePlanner(planner);
    }
    
    @InterceptMethod
    public static synchronized void setTargetAuthenticationHandler(Object obj, AuthenticationHandler handler)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setTargetAuthenticationHandler(handler);
    }
    
    /**
     * This is the last forwarder, with the same locking and cast rules as the other setters.
     */
    @InterceptMethod
    public static synchronized void setUserTokenHandler(Object obj, UserTokenHandler handler)
    {
        ((org.apache.http.impl.client.AbstractHttpClient)obj).setUserTokenHandler(handler);
    }
}
