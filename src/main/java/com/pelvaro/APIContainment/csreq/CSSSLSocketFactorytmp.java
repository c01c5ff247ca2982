package com.pelvaro.APIContainment.csreq;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.MAM.Android.AuthSSO.csreq.CSSSLSocketFactory;

/**
 * The https socket factory the HttpClient wrappers register while traffic goes through the local
 * secure-browse proxy: the managed key managers, and trust in the proxy's certificate.
 */
public class CSSSLSocketFactorytmp extends CSSSLSocketFactory {

	public CSSSLSocketFactorytmp() {
		super(CertificateUtil.getKeyManagers(null), CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$trustAllCerts(CSAPIWrap.aspectOf()));
	}
}
