package citrix.org.apache.http.impl.client;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.csreq.CSSSLSocketFactorytmp;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.HttpParams;
import org.aspectj.runtime.internal.AroundClosure;

public class DefaultHttpClient extends AbstractHttpClient {

    @InterceptMethod
    public static org.apache.http.impl.client.DefaultHttpClient createObject(
            )
    {
        return (org.apache.http.impl.client.DefaultHttpClient) createClientAdvice(CSAPIWrap.aspectOf(),null);
    }

    /**
     * This overload skips the policy check, so https uses whatever scheme the caller's connection
     * manager already holds.
     */
    @InterceptMethod
    public static org.apache.http.impl.client.DefaultHttpClient createObject(
            ClientConnectionManager connectionManager, 
            HttpParams httpParams)
    {
        return new org.apache.http.impl.client.DefaultHttpClient(
                connectionManager, httpParams);
    }

    @InterceptMethod
    public static org.apache.http.impl.client.DefaultHttpClient createObject(
            HttpParams httpParams
    )
    {
        return (org.apache.http.impl.client.DefaultHttpClient) createClientWithParamsAdvice(httpParams, CSAPIWrap.aspectOf(), null);
    }

    private static final org.apache.http.impl.client.DefaultHttpClient newClientWithParams(HttpParams httpParams) {
        return new org.apache.http.impl.client.DefaultHttpClient(
                httpParams);
    }

    // When policy requires interception, https goes through the containment SSL socket factory.
    private static final java.lang.Object createClientWithParamsAdvice(HttpParams httpParams, CSAPIWrap perPolicyAspect, AroundClosure ajc$aroundClosure) {
        java.lang.Object clientObj;
        boolean mitmNeeded;
        // The counter is raised only around the policy query. The `finally` lowers it again even
        // when `isMITMNeeded` throws, so the counter never stays raised after this method returns
        // or fails.
        com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            mitmNeeded = PolicyManager.isMITMNeeded();
        } finally {
            com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.dec();
        }

        if (mitmNeeded) {
            clientObj = newClientWithParams(httpParams);
            // Port 443 becomes the default port for https. `SchemeRegistry.register` keeps one
            // scheme per name, so this replaces the https entry the client's default registry
            // already holds.
            Scheme scheme = new Scheme("https", new CSSSLSocketFactorytmp(), 443);
            org.apache.http.impl.client.DefaultHttpClient httpClientObj =  (org.apache.http.impl.client.DefaultHttpClient) clientObj;
            // The registry is reached through the connection manager that the client's constructor
            // set up, so it can only be changed after the client exists.
            SchemeRegistry reg = httpClientObj.getConnectionManager().getSchemeRegistry();
            reg.register(scheme);
        } else {
            // When policy does not require interception, the client keeps its default https
            // handling.
            clientObj = newClientWithParams(httpParams);
        }

        return (org.apache.http.impl.client.DefaultHttpClient) clientObj;
    }

    private static final org.apache.http.impl.client.DefaultHttpClient newClient() {
        return new org.apache.http.impl.client.DefaultHttpClient();
    }

    // When policy requires interception, https goes through the containment SSL socket factory.
    private static final java.lang.Object createClientAdvice(CSAPIWrap perPolicyAspect, AroundClosure ajc$aroundClosure){
        java.lang.Object clientObj;
        boolean mitmNeeded;
        // Uses the same balanced counter bracket as the params variant, so a policy failure cannot
        // leave the counter raised.
        com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            mitmNeeded = PolicyManager.isMITMNeeded();
        }
        finally{
            com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.dec();
        }

        if(mitmNeeded) {
            clientObj = newClient();
            // Replaces the client's default https scheme with one backed by the containment
            // factory on port 443, just as the params variant does.
            Scheme scheme = new Scheme("https", new CSSSLSocketFactorytmp(), 443);
            org.apache.http.impl.client.DefaultHttpClient httpClientObj =  (org.apache.http.impl.client.DefaultHttpClient) clientObj;
            SchemeRegistry reg = httpClientObj.getConnectionManager().getSchemeRegistry();
            reg.register(scheme);
        }
        else {
            clientObj = newClient();
        } 
        return (org.apache.http.impl.client.DefaultHttpClient) clientObj;
    }


}
