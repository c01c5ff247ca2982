package com.pelvaro.APIContainment.csreq;

import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.MAM.Android.AuthSSO.csreq.ClientCertKeyManager;

import javax.net.ssl.KeyManager;

/**
 * Gives the TLS wrappers key managers that can also present the managed client certificate.
 */
public class CertificateUtil {

	/**
	 * The app's own key managers (null allowed) stay behind the returned one.
	 */
	public static KeyManager[] getKeyManagers(KeyManager[] appKeyManagers) {
		return ClientCertKeyManager.getKeyManager(PolicyManager.getAppContext(), appKeyManagers);
	}
}
