/*
 * Intercepts SSLContext.init so the key managers, and depending on policy the trust managers, are
 * replaced before the real context is initialized. init hands its arguments to initContextAdvice,
 * which gets key managers from CertificateUtil and asks PolicyManager.isMITMNeeded whether to use
 * the trust managers held by the CSAPIWrap aspect. It then calls initContext, which casts obj and
 * calls the real init.
 */
package citrix.javax.net.ssl;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.csreq.CertificateUtil;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.security.KeyManagementException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * This class wraps javax.net.ssl.SSLContext
 */
public class SSLContext {

	@InterceptMethod
	public static final void init(Object obj, KeyManager[] keyManagers,
			TrustManager[] trustManagers, SecureRandom secureRandom)
			throws KeyManagementException {
		// obj, keyManagers and trustManagers are passed twice. The advice works from the second
		// copies (target, keyManagersTemp, trustManagersTemp).
		initContextAdvice(obj, keyManagers, trustManagers, secureRandom, CSAPIWrap.aspectOf(), obj, keyManagers,
				trustManagers, null);
	}

	private static final void initContext(Object obj, javax.net.ssl.KeyManager[] keyManagers,
			javax.net.ssl.TrustManager[] trustManagers, java.security.SecureRandom secureRandom)
			throws java.security.KeyManagementException {
		((javax.net.ssl.SSLContext) obj).init(keyManagers, trustManagers, secureRandom);
	}
	private static final Object initContextAdvice(Object obj,javax.net.ssl.KeyManager[] keyManagers,
	        javax.net.ssl.TrustManager[] trustManagers, SecureRandom random,
	        CSAPIWrap wrap, Object target, javax.net.ssl.KeyManager[] keyManagersTemp,
	        javax.net.ssl.TrustManager[] trustManagersTemp, AroundClosure closureTemp) throws java.security.KeyManagementException {
	    Object testreturn = null;

	    // Starts as the caller's key managers, so a failure in getKeyManagers leaves them in
	    // place.
	    KeyManager[] listKeyManagers = keyManagersTemp; 
	    try{
	        listKeyManagers=CertificateUtil.getKeyManagers(keyManagersTemp);
	    }catch(Exception e){
	        // The exception is printed and swallowed, so init still proceeds with the original key
	        // managers.
	        e.printStackTrace();
	    }
	    boolean trustAllCerts = false;

	    // The counter is raised around the policy query and lowered in finally, so it stays
	    // balanced even if isMITMNeeded throws.
	    ClipboardAspect.ajc$cflowCounter$0.inc();
            try {
                trustAllCerts = PolicyManager.isMITMNeeded();
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
	    // When true, the caller's trust managers are replaced by the array read from the CSAPIWrap
	    // instance. Otherwise they pass through unchanged. The secure random is passed through
	    // either way.
	    if (trustAllCerts)
		initContext(target, listKeyManagers, CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$trustAllCerts(wrap), random); 
	    else
		initContext(target, listKeyManagers, trustManagersTemp, random);
	    // Always null, and init discards it.
	    return testreturn;
	  }
}
