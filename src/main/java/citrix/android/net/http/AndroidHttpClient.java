/*
 * Static counterparts of the platform AndroidHttpClient's methods: each instance method takes the
 * real client as an untyped first argument, casts it and forwards the call. The execute overloads
 * take a longer path. Each packs its arguments into a JoinPoint built from a static part prepared
 * in the static initializer, then hands it to a matching advice method. That method pulls a host
 * name from the arguments, runs the NetworkAspect connection check, and only then calls a body
 * method that invokes the real execute. Every other method forwards directly with no host check.
 */
package citrix.android.net.http;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class AndroidHttpClient {
    /**
     * Read from the platform class when this class initializes, so callers see the same threshold.
     * The field is not final, so assigning it later changes only this copy and not the platform's
     * value.
     */
    public static long DEFAULT_SYNC_MIN_GZIP_BYTES =
            android.net.http.AndroidHttpClient.DEFAULT_SYNC_MIN_GZIP_BYTES;

    /**
     * Static parts for the eight execute overloads, one per signature. Parts 0 and 1 cover
     * (HttpUriRequest) without and with an HttpContext, and 2 and 3 cover (HttpHost, HttpRequest)
     * the same way. Parts 4 and 5 add a ResponseHandler to the HttpUriRequest forms, and 6 and 7
     * add it to the HttpHost forms. All stay null until initJoinPoints runs.
     */
    static private JoinPoint.StaticPart joinPoint0;
    static private JoinPoint.StaticPart joinPoint1;
    static private JoinPoint.StaticPart joinPoint2;
    static private JoinPoint.StaticPart joinPoint3;
    static private JoinPoint.StaticPart joinPoint4;
    static private JoinPoint.StaticPart joinPoint5;
    static private JoinPoint.StaticPart joinPoint6;
    static private JoinPoint.StaticPart joinPoint7;

    /**
     * Builds each static part from a method signature string. Its parameter list starts with
     * java.lang.Object for the client, followed by the platform overload's own parameters, then
     * the colon-separated parameter names, the declared exceptions and the return type. Each
     * string must match the public execute overload that uses the part, or the join point would
     * describe a different signature than the one actually called.
     */
    static private void initJoinPoints() {
        Factory factory;
        // The Factory ties every static part it makes to this class and a source file name.
        factory = new Factory("AndroidHttpClient.java",
                AndroidHttpClient.class);

        // Signature of execute(Object, HttpUriRequest), returning HttpResponse; used by the
        // overload that builds its join point without an array.
        joinPoint0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.client.methods.HttpUriRequest",
                        "arg0:arg1",
                        "java.io.IOException",
                        "org.apache.http.HttpResponse"), 0);

        joinPoint1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.protocol.HttpContext",
                        "arg0:arg1:arg2",
                        "java.io.IOException",
                        "org.apache.http.HttpResponse"), 0);

        // Host-first form: the target HttpHost comes right after the client, so the advice finds
        // the host at argument index 1.
        joinPoint2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest",
                        "arg0:arg1:arg2",
                        "java.io.IOException",
                        "org.apache.http.HttpResponse"), 0);

        joinPoint3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.protocol.HttpContext",
                        "arg0:arg1:arg2:arg3",
                        "java.io.IOException",
                        "org.apache.http.HttpResponse"), 0);

        // From here on the return type is java.lang.Object, because the ResponseHandler overloads
        // return whatever the handler produces. ClientProtocolException is also listed alongside
        // IOException.
        joinPoint4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler",
                        "arg0:arg1:arg2",
                        "java.io.IOException:org.apache.http.client.ClientProtocolException",
                        "java.lang.Object"), 0);
        joinPoint5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext",
                        "arg0:arg1:arg2:arg3",
                        "java.io.IOException:org.apache.http.client.ClientProtocolException",
                        "java.lang.Object"), 0);
        joinPoint6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler",
                        "arg0:arg1:arg2:arg3",
                        "java.io.IOException:org.apache.http.client.ClientProtocolException",
                        "java.lang.Object"), 0);
        joinPoint7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9",
                        "execute",
                        "citrix.android.net.http.AndroidHttpClient",
                        "java.lang.Object:org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext",
                        "arg0:arg1:arg2:arg3:arg4",
                        "java.io.IOException:org.apache.http.client.ClientProtocolException",
                        "java.lang.Object"), 0);
    }

    static {
        // Runs once at class load, before any static method can be called, so every execute
        // overload finds its static part already set.
        initJoinPoints();
    }

    /**
     * Casts the untyped client to the platform class and closes it. Any other object type fails
     * the cast with ClassCastException, and a null client fails with NullPointerException on the
     * call.
     */
    @InterceptMethod
    static public void close(Object client) {
        ((android.net.http.AndroidHttpClient) client).close();

    }

    /**
     * Forwards directly; logging setup bypasses the host check because no connection is made.
     */
    @InterceptMethod
    static public void disableCurlLogging(Object client) {
        ((android.net.http.AndroidHttpClient) client).disableCurlLogging();

    }

    /**
     * Passes the tag name and level through unchanged.
     */
    @InterceptMethod
    static public void enableCurlLogging(Object client, String name, int level) {
        ((android.net.http.AndroidHttpClient) client).enableCurlLogging(name, level);

    }

    /**
     * Handler overload with an explicit host. The client is placed at index 0 of the argument
     * array so the advice loop can skip it by starting at 1, which leaves target at index 1 as the
     * first candidate host.
     */
    @InterceptMethod
    static public Object execute(Object client, HttpHost target,
            HttpRequest request, ResponseHandler responseHandler)
            throws IOException {
        Object[] a = {client, target, request, responseHandler};

        // No this or target object is recorded because the method is static, so the arguments
        // carry everything the advice reads.
        JoinPoint join = Factory.makeJP(joinPoint6, null, null, a);

        // The same join point is passed twice, as jp and as thisJoinPoint; the advice reads only
        // thisJoinPoint when searching for the host.
        return executeBody13Advice(client, target, request, responseHandler,
                join, NetworkAspect.aspectOf(), null, join);
    }

    /**
     * Runs the real request only after the advice's check has returned normally, and returns the
     * handler's result unchanged.
     */
    static private final Object executeBody12(Object _this, HttpHost target,
            HttpRequest request, ResponseHandler responseHandler, JoinPoint thisJoinPoint)
            throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(target, request,
                responseHandler);

    }

    /**
     * Same path as the four-argument handler form, with the context appended at index 4 and built
     * on static part 7.
     */
    @InterceptMethod
    static public Object execute(Object client, HttpHost target,
            HttpRequest request, ResponseHandler responseHandler,
            HttpContext context) throws IOException {
        Object[] a = {client, target, request, responseHandler, context};

        JoinPoint join = Factory.makeJP(joinPoint7, null, null, a);

        // The context is passed both inside the array and as its own argument, so the body can
        // forward it without unpacking the join point.
        return executeBody15Advice(client, target, request, responseHandler,
                context, join, NetworkAspect.aspectOf(), null, join);
    }

    static private final Object executeBody14(Object _this, HttpHost target,
            HttpRequest request, ResponseHandler responseHandler,
            HttpContext context, JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(target, request,
                responseHandler, context);

    }

    /**
     * URI-request handler form. The request sits at index 1, so its URI's host is the first
     * candidate.
     */
    @InterceptMethod
    static public Object execute(Object client, HttpUriRequest request,
            ResponseHandler responseHandler) throws IOException {
        Object[] a = {client, request, responseHandler};

        JoinPoint join = Factory.makeJP(joinPoint4, null, null, a);

        return executeBody9Advice(client, request, responseHandler, join,
                NetworkAspect.aspectOf(), null, join);
    }

    /**
     * Casts the client and calls the platform overload that applies the handler to the response.
     */
    static private final Object executeBody8(Object _this,
            HttpUriRequest request, ResponseHandler responseHandler,
            JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(request, responseHandler);

    }

    /**
     * Adds the context at index 3; the host still comes from the request at index 1.
     */
    @InterceptMethod
    static public Object execute(Object client, HttpUriRequest request,
            ResponseHandler responseHandler, HttpContext context)
            throws IOException {
        Object[] a = {client, request, responseHandler, context};

        JoinPoint join = Factory.makeJP(joinPoint5, null, null, a);

        return executeBody11Advice(client, request, responseHandler, context,
                join, NetworkAspect.aspectOf(), null, join);
    }

    static private final Object executeBody10(Object _this,
            HttpUriRequest request, ResponseHandler responseHandler,
            HttpContext context, JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this)
                .execute(request, responseHandler, context);

    }

    /**
     * Host-first form without a handler, built on static part 2.
     */
    @InterceptMethod
    static public HttpResponse execute(Object client, HttpHost target,
            HttpRequest request) throws IOException {
        Object[] a = {client, target, request};

        JoinPoint join = Factory.makeJP(joinPoint2, null, null, a);

        // The advice returns Object, so the result is cast back to HttpResponse. The body it calls
        // already returns an HttpResponse, so the cast cannot fail on a normal return.
        return (HttpResponse) executeBody5Advice(client, target, request, join,
                NetworkAspect.aspectOf(), null, join);
    }

    static private final HttpResponse executeBody4(Object _this,
            HttpHost target, HttpRequest request, JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(target, request);

    }

    /**
     * Host-first form with a context; the context sits after the request at index 3.
     */
    @InterceptMethod
    static public HttpResponse execute(Object client, HttpHost target,
            HttpRequest request, HttpContext context) throws IOException {
        Object[] a = {client, target, request, context};

        JoinPoint join = Factory.makeJP(joinPoint3, null, null, a);

        return (HttpResponse) executeBody7Advice(client, target, request,
                context, join, NetworkAspect.aspectOf(), null, join);
    }

    static private final HttpResponse executeBody6(Object _this,
            HttpHost target, HttpRequest request, HttpContext context,
            JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(target, request, context);

    }

    /**
     * Single-request form built on static part 0.
     */
    @InterceptMethod
    static public HttpResponse execute(Object client, HttpUriRequest request)
            throws IOException {
        // This overload passes the client and request to makeJP as two separate arguments instead
        // of an array. getArgs still yields them in the order client, request, so the advice's
        // index-1 rule holds.
        JoinPoint join = Factory.makeJP(joinPoint0, null, null, client, request);

        return (HttpResponse) executeBody1Advice(client, request, join,
                NetworkAspect.aspectOf(), null, join);
    }

    static private final HttpResponse executeBody0(Object _this,
            HttpUriRequest request, JoinPoint thisJoinPoint) throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(request);

    }

    /**
     * URI request plus context, built on static part 1.
     */
    @InterceptMethod
    static public HttpResponse execute(Object client, HttpUriRequest request,
            HttpContext context) throws IOException {
        Object[] a = {client, request, context};

        JoinPoint join = Factory.makeJP(joinPoint1, null, null, a);

        return (HttpResponse) executeBody3Advice(client, request, context,
                join, NetworkAspect.aspectOf(), null, join);
    }

    private static final HttpResponse executeBody2(Object _this,
            HttpUriRequest request, HttpContext context, JoinPoint thisJoinPoint)
            throws IOException {
        return ((android.net.http.AndroidHttpClient) _this).execute(request, context);

    }

    /**
     * A static helper with no client argument; it forwards directly and runs no host check.
     */
    @InterceptMethod
    static public AbstractHttpEntity getCompressedEntity(byte[] data,
            ContentResolver resolver) throws IOException {
        return android.net.http.AndroidHttpClient.getCompressedEntity(data, resolver);

    }

    /**
     * Returns the platform client's own connection manager. Requests sent through that manager
     * directly do not pass through the advice methods here.
     */
    @InterceptMethod
    static public ClientConnectionManager getConnectionManager(Object client) {
        return ((android.net.http.AndroidHttpClient) client).getConnectionManager();

    }

    @InterceptMethod
    static public long getMinGzipSize(ContentResolver resolver) {
        return android.net.http.AndroidHttpClient.getMinGzipSize(resolver);

    }

    /**
     * Returns the client's live parameters object from the platform call.
     */
    @InterceptMethod
    static public HttpParams getParams(Object client) {
        return ((android.net.http.AndroidHttpClient) client).getParams();

    }

    /**
     * Forwards the entity to the platform helper; the result is the stream the platform returns.
     */
    @InterceptMethod
    static public InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        return android.net.http.AndroidHttpClient.getUngzippedContent(entity);

    }

    /**
     * Forwards to the platform helper, which changes the given request in place.
     */
    @InterceptMethod
    static public void modifyRequestToAcceptGzipResponse(HttpRequest request) {
        android.net.http.AndroidHttpClient.modifyRequestToAcceptGzipResponse(request);

    }

    /**
     * Returns the platform client itself, which callers then pass back as the Object client to the
     * other methods here.
     */
    @InterceptMethod
    static public android.net.http.AndroidHttpClient newInstance(String userAgent) {
        return android.net.http.AndroidHttpClient.newInstance(userAgent);

    }

    /**
     * Same as the single-argument form, with the Context forwarded as well.
     */
    @InterceptMethod
    static public android.net.http.AndroidHttpClient newInstance(String userAgent,
            Context context) {
        return android.net.http.AndroidHttpClient.newInstance(userAgent, context);

    }

    /**
     * Forwards the string to the platform parser and returns its long result.
     */
    @InterceptMethod
    static public long parseDate(String dateString) {
        return android.net.http.AndroidHttpClient.parseDate(dateString);

    }

    /**
     * Around-style wrapper for execute(HttpUriRequest, ResponseHandler, HttpContext). It finds a
     * host name among the arguments, calls the NetworkAspect check with it, and only then runs the
     * real request. The host comes only from thisJoinPoint's argument list.
     */
    static private final Object executeBody11Advice(Object client,
            HttpUriRequest request, ResponseHandler responseHandler,
            HttpContext context, JoinPoint jp, NetworkAspect network_aspect,
            AroundClosure ar, JoinPoint thisJoinPoint) throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // Starting at 1 skips the client. The host == null test ends the loop at the first
            // argument that yields a host. For execute(client, uriRequest, handler, context), the
            // URI's host at index 1 wins, and the handler and context are never inspected.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    // java.net.URI.getHost returns null for a URI with no authority, such as a
                    // relative path. In that case the loop moves on and logs the handler at index
                    // 2, then the context at index 3.
                    host = req.getURI().getHost();
                } else {
                    // Null arguments are skipped without logging; any other unmatched type is
                    // logged, and the search continues with the next argument.
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // The check receives whatever host was found, which is null when no argument yielded one.
        // Because it runs before the body, an exception thrown here stops the request from being
        // sent.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // Reached only when the check returned normally.
        return executeBody10(client, request, responseHandler,
                context, thisJoinPoint);

    }

    /**
     * Host check around execute(client, target, request, handler) on static part 6. It follows the
     * same search-check-forward order as the other advice methods, and the body runs only after
     * the check.
     */
    static private final Object executeBody13Advice(Object client,
            HttpHost target, HttpRequest request,
            ResponseHandler responseHandler, JoinPoint jp,
            NetworkAspect network_aspect, AroundClosure ar, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // With a non-null target, index 1 yields its host name, and the loop stops before
            // reaching the request or the handler.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    // Reached for index 2 only when target was null. It matches only when the
                    // HttpRequest is also an HttpUriRequest; a plain HttpRequest instead falls to
                    // the logging branch.
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    // With a null target and a plain request, both the request and the handler are
                    // logged here before the loop runs out of arguments.
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // The host passed here comes from target whenever target is non-null, regardless of the
        // request's own URI.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // The handler's result is returned as Object, matching the public overload's return type.
        return executeBody12(client, target, request,
                responseHandler, thisJoinPoint);

    }

    /**
     * Host check around the host-first handler form with a context, on static part 7. The argument
     * array is [client, target, request, handler, context], so up to four candidates are
     * inspected.
     */
    static private final Object executeBody15Advice(Object client,
            HttpHost target, HttpRequest request,
            ResponseHandler responseHandler, HttpContext context, JoinPoint jp,
            NetworkAspect network_aspect, AroundClosure ar, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // Example: execute(client, null, plainRequest, handler, context) finds no host at
            // indexes 1 to 4. The request, handler and context are each logged, and the check
            // receives null.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // An exception from the check propagates out of the public execute unchanged, since
        // nothing here catches it.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // Forwards the original arguments, not values read back from the join point.
        return executeBody14(client, target, request,
                responseHandler, context, thisJoinPoint);

    }

    /**
     * Host check around execute(client, uriRequest) on static part 0. The argument list has only
     * two entries, so the request is the sole candidate.
     */
    static private final Object executeBody1Advice(Object client,
            HttpUriRequest request, JoinPoint jp,
            NetworkAspect network_aspect, AroundClosure ar, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // With two arguments, the loop runs at most once. Example: a request for an absolute
            // URI yields its host at index 1. A relative URI leaves host null and ends the loop
            // with nothing logged, because the request itself matched a branch.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // Runs even when the request is null, since the loop skips null arguments without failing.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // The body's HttpResponse is returned as Object and cast back by the public caller.
        return executeBody0(client, request, thisJoinPoint);

    }

    /**
     * Host check around the host-first form with a context, on static part 3. The order of steps
     * is search, then check, then forward.
     */
    static private final Object executeBody7Advice(Object client,
            HttpHost target, HttpRequest request, HttpContext context,
            JoinPoint jp, NetworkAspect network_aspect, AroundClosure ar,
            JoinPoint thisJoinPoint) throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // A non-null target ends the search at index 1. Otherwise the request at index 2 is
            // tried, then the context at index 3, which never matches and so is logged if reached.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // The check sees the HttpHost's host name only, not its port or scheme.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // Returns the platform response for the public overload to cast.
        return executeBody6(client, target, request, context,
                thisJoinPoint);

    }

    /**
     * Host check around execute(client, uriRequest, context) on static part 1.
     */
    static private final Object executeBody3Advice(Object client,
            HttpUriRequest request, HttpContext context, JoinPoint jp,
            NetworkAspect network_aspect, AroundClosure ar, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // Index 1 holds the request. If its URI has no host, index 2 holds the context, which
            // is logged because it matches none of the three types.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // Must stay before the body call: swapping the two would send the request before the check
        // could stop it.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        return executeBody2(client, request, context,
                thisJoinPoint);

    }

    /**
     * Host check around execute(client, uriRequest, handler) on static part 4.
     */
    static private final Object executeBody9Advice(Object client,
            HttpUriRequest request, ResponseHandler responseHandler,
            JoinPoint jp, NetworkAspect network_aspect, AroundClosure ar,
            JoinPoint thisJoinPoint) throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // The request at index 1 supplies the host for any absolute URI; the handler at index
            // 2 is reached only when that host is null.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // On a normal return from the check, control passes to the body and the handler runs
        // against the real response.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        return executeBody8(client, request, responseHandler,
                thisJoinPoint);

    }

    /**
     * Host check around execute(client, target, request) on static part 2, the smallest host-first
     * form.
     */
    static private final Object executeBody5Advice(Object client,
            HttpHost target, HttpRequest request, JoinPoint jp,
            NetworkAspect network_aspect, AroundClosure ar, JoinPoint thisJoinPoint)
            throws IOException {
        String host = null;

        // The host to check is taken from the first join point argument after the client that names one.
        {
            Object[] jargs = thisJoinPoint.getArgs();
            // Example: with a non-null target, index 1 yields its host name and ends the loop.
            // With a null target, the request at index 2 is the last chance, and it yields a host
            // only if it is an HttpUriRequest with an absolute URI.
            for (int i = 1; i < jargs.length && host == null; i++) {
                Object arg = jargs[i];
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof HttpHost) {
                    HttpHost httphost = (HttpHost) arg;
                    host = httphost.getHostName();
                } else if (arg instanceof HttpUriRequest) {
                    HttpUriRequest req = (HttpUriRequest) arg;
                    host = req.getURI().getHost();
                } else {
                    if (arg != null) {
                        Log.e("MDX-NetworkAspect",
                                "First argument is not a String, HttpHost or HttpUriRequest! First argument was a "
                                        + arg.getClass().toString());
                    }
                }
            }
        }
        // Checked against the target's host even if the request's own URI names a different host.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(host);

        // Returns the platform HttpResponse, which the public overload casts back from Object.
        return executeBody4(client, target, request, thisJoinPoint);

    }
}
