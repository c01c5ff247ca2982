package citrix.org.apache.http.impl.conn;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.csreq.CSSSLSocketFactorytmp;

import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.HttpParams;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleClientConnManager {

    public static final String MISUSE_MESSAGE = "Invalid use of SingleClientConnManager: connection still allocated.\nMake sure to release the connection before allocating another one.";
    // Typed Object: the pool entry and adapter types are protected in the Apache class.
    protected Object uniquePoolEntry;
    protected long connectionExpiresTime;
    protected ClientConnectionOperator connOperator;
    protected boolean alwaysShutDown;
    protected SchemeRegistry schemeRegistry;
    protected Object managedConn;
    protected long lastReleaseTime;
    protected volatile boolean isShutDown;

    @InterceptMethod
    public static org.apache.http.impl.conn.SingleClientConnManager createObject(
            HttpParams httpParams,
            SchemeRegistry schemeRegistry
    )
    {
        // The params and registry are passed twice. The advice reads the second pair, which holds
        // the same objects.
        return (org.apache.http.impl.conn.SingleClientConnManager) createManagerAdvice(httpParams, schemeRegistry, CSAPIWrap.aspectOf(), httpParams, schemeRegistry,null);
    }

    private static final org.apache.http.impl.conn.SingleClientConnManager newManager(HttpParams httpParams, SchemeRegistry schemeRegistry) {
        return new org.apache.http.impl.conn.SingleClientConnManager(
                httpParams, schemeRegistry);
    }

    // Registers the containment SSL socket factory for https when the registry has none.
    private static final java.lang.Object createManagerAdvice(HttpParams param1, SchemeRegistry param2, CSAPIWrap perPolicyAspect, HttpParams httpParams, SchemeRegistry schemeRegistry, AroundClosure ajc$aroundClosure) {
        // The caller's registry is changed in place, so anyone else sharing it also sees the added
        // https scheme. A registry that already maps https keeps its own factory. A null registry
        // fails here, before any manager is built.
        if (schemeRegistry.get("https") == null) {
            Scheme scheme = new Scheme("https", new CSSSLSocketFactorytmp(), 443);
            schemeRegistry.register(scheme);
        }
        // The manager gets the registry object that may have just been changed, not a copy.
        return newManager(httpParams, schemeRegistry);
    }

}
