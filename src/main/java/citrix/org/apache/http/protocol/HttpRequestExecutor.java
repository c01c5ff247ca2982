package citrix.org.apache.http.protocol;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import java.io.IOException;

import org.apache.http.HttpClientConnection;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class HttpRequestExecutor {

	/**
	 * Built once when the class loads and shared by every `execute` call, which relies on it being
	 * set before first use.
	 */
	private static JoinPoint.StaticPart executeJoinPoint = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("HttpRequestExecutor.java", HttpRequestExecutor.class);
		executeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", 
				"execute", "citrix.org.apache.http.protocol.HttpRequestExecutor", 
				"java.lang.Object:org.apache.http.HttpRequest:org.apache.http.HttpClientConnection:org.apache.http.protocol.HttpContext", 
				"arg0:arg1:arg2:arg3", "java.io.IOException:org.apache.http.HttpException", 
				"org.apache.http.HttpResponse"), 0);
		}

    @InterceptMethod
    public static org.apache.http.protocol.HttpRequestExecutor createObject(
            )
    {
        return new org.apache.http.protocol.HttpRequestExecutor();
    }

    @InterceptMethod
    public static HttpResponse execute(
            Object executor,
            HttpRequest request,
            HttpClientConnection conn,
            HttpContext context) throws IOException, HttpException
    {
		// The `this` and `target` slots are null because the intercepted method is static; the
		// executor travels as the first entry of the argument array.
		JoinPoint jp = Factory.makeJP(executeJoinPoint, null, null, new Object[]{executor, request, conn, context});

		// The join point is passed twice, as both `jp` and the final parameter. The advice reads
		// the argument array from the final one.
		return (HttpResponse) executeAdvice(executor, request, conn, context, jp, NetworkAspect.aspectOf(), null, jp);
    }

    private static final HttpResponse executeRequest(Object executor, HttpRequest request, HttpClientConnection conn, 
            HttpContext context, JoinPoint jp) throws IOException, HttpException
    {
        return ((org.apache.http.protocol.HttpRequestExecutor) executor).execute(request, conn, context);
    }

    // Throws when the remote host of the connection is blocked by policy, otherwise runs the request.
    private static final java.lang.Object executeAdvice(Object executor, HttpRequest request, HttpClientConnection conn,
            HttpContext context, JoinPoint jp, NetworkAspect networkAspect, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp) throws IOException, HttpException
    {
		Object[] args = ajc$jp.getArgs();
		String target = null;
		// Index 2 holds the `HttpClientConnection`, given the argument order of `execute`.
		if (args.length > 2) {
		    Object targetStream = args[2];
		    if (targetStream instanceof org.apache.http.impl.SocketHttpClientConnection) {
		    	target = ((org.apache.http.impl.SocketHttpClientConnection) targetStream).
		    			getRemoteAddress().getHostAddress();
		    } else if (targetStream != null) {
		    	Log.e("MDX-NetworkAspect", "Second argument is not a SocketHttpClientConnection!"
		    			+ " Second argument was a " + targetStream.getClass().toString());
		    }
		}
        // Any exception thrown here propagates before `executeRequest` runs, so a blocked host is
        // never sent the request.
        NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$throwExceptionIfConnectionBlocked(target);
        return executeRequest(executor, request, conn, context, jp);
    }

    /**
     * Forwards response post-processing unchanged; no policy check is made here.
     */
    @InterceptMethod
    public static void postProcess(
            Object executor, 
            HttpResponse response,
            HttpProcessor processor,
            HttpContext context) throws IOException, HttpException{
((org.apache.http.protocol.HttpRequestExecutor) executor).postProcess(response, processor, context);
    }

    /**
     * Forwards request pre-processing unchanged. Only `execute` is screened by the blocking check.
     */
    @InterceptMethod
    public static void preProcess(
            Object executor, 
            HttpRequest request,
            HttpProcessor processor,
            HttpContext context) throws IOException, HttpException{
((org.apache.http.protocol.HttpRequestExecutor) executor).preProcess(request, processor, context);
    }

}
