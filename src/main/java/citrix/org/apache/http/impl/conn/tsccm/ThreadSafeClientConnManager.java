package citrix.org.apache.http.impl.conn.tsccm;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.csreq.CSSSLSocketFactorytmp;

import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.AbstractConnPool;
import org.apache.http.params.HttpParams;
import org.aspectj.runtime.internal.AroundClosure;

public class ThreadSafeClientConnManager {

    protected ClientConnectionOperator connOperator;
    protected AbstractConnPool connectionPool;
    protected SchemeRegistry schemeRegistry;

    @InterceptMethod
    public static org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager createObject(
            HttpParams httpParams,
            SchemeRegistry schemeRegistry
    )
    {
        // The advice reads its second params and registry pair, which is the same pair passed
        // first.
        return (org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager) createManagerAdvice(httpParams, schemeRegistry, CSAPIWrap.aspectOf(), httpParams, schemeRegistry,null);
    }

    private static final org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager newManager(HttpParams httpParams, SchemeRegistry schemeRegistry) {
        return new org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager(
                httpParams, schemeRegistry);
    }

    // Registers the containment SSL socket factory for https when the registry has none.
    private static final java.lang.Object createManagerAdvice(HttpParams param1, SchemeRegistry param2, CSAPIWrap perPolicyAspect, HttpParams httpParams, SchemeRegistry schemeRegistry, AroundClosure ajc$aroundClosure) {
        // Only an absent https entry is filled, so the caller's own SSL factory wins when one is
        // present. The registry is shared with the caller and changed in place.
        if (schemeRegistry.get("https") == null) {
            Scheme scheme = new Scheme("https", new CSSSLSocketFactorytmp(), 443);
            schemeRegistry.register(scheme);
        }
        return newManager(httpParams, schemeRegistry);
    }

}
