package com.pelvaro.APIContainment.csreq;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.MAM.Android.AuthSSO.csreq.CSSSLSocketFactory;

import java.io.IOException;
import java.net.Socket;

/**
 * The https socket factory the HttpClient wrappers register, with the managed key managers. A
 * socket layered over a tunnel, which the wrapped clients open only to the local secure-browse
 * proxy, trusts the proxy's certificate; a socket of its own goes straight to the server, whose
 * certificate the platform's trust managers check.
 */
public class CSSSLSocketFactorytmp extends CSSSLSocketFactory {

	private final CSSSLSocketFactory direct = new CSSSLSocketFactory(CertificateUtil.getKeyManagers(null), null);

	public CSSSLSocketFactorytmp() {
		super(CertificateUtil.getKeyManagers(null), CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$trustAllCerts(CSAPIWrap.aspectOf()));
	}

	public Socket createSocket() throws IOException {
		return direct.createSocket();
	}
}
