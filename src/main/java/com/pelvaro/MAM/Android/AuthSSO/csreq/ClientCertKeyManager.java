/*
 * Picks the client certificate, private key and alias for a server host from ClientCert: hosts
 * found in the AG FQDN list get the AG certificate, and any other host, or an empty one, gets the
 * app certificate. Each lookup first calls isCertificatePresent, which tries a fetch when no
 * certificate is cached, then reads that same certificate, so getCert, getKey and getAlias for one
 * host describe one identity. The AG list comes from MDXProvider and is cached in a static field
 * shared by all callers. getKeyManager wraps the app key managers in CtxX509KeyManager, which
 * calls back into these methods during handshakes.
 */
package com.pelvaro.MAM.Android.AuthSSO.csreq;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.pkop.ClientCert;
import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXCertificate;
import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

import java.security.Key;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.KeyManager;
import javax.net.ssl.X509KeyManager;

public class ClientCertKeyManager {

	private static final String TAG = "MDX-MITM-ClientCert";
	/**
	 * Raw list that is refilled while null or empty; its entries are cast to String when matched.
	 */
	private static ArrayList sAGList = null; // List of all AG FQDNs

	
	// return appropriate X509 certificate chain
	public static X509Certificate[] getCert(Context context, String FQDN) {
		// Stays null when no certificate of the chosen kind is cached or can be fetched.
		X509Certificate[] certChain = null;

		boolean isAG = isAGURL(FQDN, context);

		if (isCertificatePresent(context, isAG)) {
			ClientCert ccInstance = ClientCert.getInstance(context);
			MDXCertificate mdxCert = null;
			if (isAG) {
				mdxCert = ccInstance.getAGCertificate();
			} else {
				mdxCert = ccInstance.getAppCertificate();
			}

			if (null != mdxCert) {
				certChain = mdxCert.getCertChain();
			}
		}

		return certChain;
	}

	// returns key corresponding to the certificate chain returned by getCert()
	public static Key getKey(Context context, String FQDN) {
		// Null in the same cases as getCert, so a chain is never returned without its key being
		// available too.
		PrivateKey key = null;

		boolean isAG = isAGURL(FQDN, context);

		if (isCertificatePresent(context, isAG)) {
			ClientCert ccInstance = ClientCert.getInstance(context);
			MDXCertificate mdxCert = null;
			if (isAG) {
				mdxCert = ccInstance.getAGCertificate();
			} else {
				mdxCert = ccInstance.getAppCertificate();
			}

			if (null != mdxCert) {
				key = mdxCert.getPrivateKey();
			}
		}

		return key;
	}

	/**
	 * The result always holds exactly one key manager; the app managers, which may be null, are
	 * asked first from inside it.
	 */
	public static KeyManager[] getKeyManager(Context mAppContext, KeyManager[] appkeyManager) {
		// wrap the app key managers in a single key manager that can also serve the MDX client cert
		X509KeyManager[] mNewKM = new X509KeyManager[1];
		mNewKM[0] = (X509KeyManager) new CtxX509KeyManager(appkeyManager, mAppContext);	
		return mNewKM;
	}

	private static boolean isAGURL(String serverFQDN, Context context) {
		CtxLog.Detail(TAG, "Url:" + serverFQDN);
		
		// A null or empty host counts as non-AG, so the app certificate is used.
		if(TextUtils.isEmpty(serverFQDN)) {
			return false;
		}
		
		// The provider is asked again on every call while the cached list is null or empty, so an
		// earlier empty answer is not kept.
		if ((sAGList == null) || (sAGList.size() == 0)) {
			sAGList = MDXProvider.getAGFQDNList(context);
		}

		if (sAGList == null) {
			CtxLog.Detail(TAG, "Got empty fqdn list from worxhome");
			return false; // Let us try app cert by default
		}

		CtxLog.Detail(TAG, "AG fqdn list:" + sAGList.toString());

		// Example: with the list holding "Host-A", a server "host-a" matches, but "sub.host-a"
		// does not, since no suffix or domain matching is done.
		for (Object url : sAGList) {
			// The host must equal an entry exactly, ignoring case.
			if (((String) url).equalsIgnoreCase(serverFQDN)) {
				return true;
			}
		}
		return false;
	}
	
	public static String[] getAliases(Context context, String FQDN) {
		String[] aliaslist = null;

		boolean isAG = isAGURL(FQDN, context);

		if (isCertificatePresent(context, isAG)) {
			ClientCert ccInstance = ClientCert.getInstance(context);
			MDXCertificate mdxCert = null;
			if (isAG) {
				mdxCert = ccInstance.getAGCertificate();
			} else {
				mdxCert = ccInstance.getAppCertificate();
			}

			if (null != mdxCert) {
				// The alias list always has exactly one entry when a certificate is found.
				aliaslist = new String[] { mdxCert.getAlias() };
			}
		}

		return aliaslist;
	}


	/**
	 * Static synchronized, so concurrent callers wait for each other; the cached certificate is
	 * checked first and the fetch runs only when it is absent.
	 */
	public static synchronized boolean isCertificatePresent(Context context, boolean isAG) {
		boolean result = false;
		if (isAG) {
			if ((ClientCert.getInstance(context).getAGCertificate() != null)
					|| (ClientCert.getInstance(context).fetchAGCert(false) != null)) {
				result = true;
			}
		} else {
			if ((ClientCert.getInstance(context).getAppCertificate() != null)
					|| (ClientCert.getInstance(context).fetchAppCert(false) != null)) {
				result = true;
			}
		}
		if (!result) {
			CtxLog.Detail(TAG, "Fetching client cert failed");
		}
		return result;
	}

	/**
	 * CtxX509KeyManager compares this alias with the one JSSE passes back to decide whether to
	 * hand out the MDX chain and key.
	 */
	static String getAlias(Context context, String FQDN) {
		String alias = null;

		boolean isAG = isAGURL(FQDN, context);

		if (isCertificatePresent(context, isAG)) {
			ClientCert ccInstance = ClientCert.getInstance(context);
			MDXCertificate mdxCert = null;
			if (isAG) {
				mdxCert = ccInstance.getAGCertificate();
			} else {
				mdxCert = ccInstance.getAppCertificate();
			}

			if (null != mdxCert) {
				alias = mdxCert.getAlias();
			}
		}

		return alias;
	}

}
