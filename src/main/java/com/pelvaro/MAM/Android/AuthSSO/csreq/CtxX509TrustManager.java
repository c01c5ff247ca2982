package com.pelvaro.MAM.Android.AuthSSO.csreq;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** TrustManager that checks the system CAs, then user-accepted and app trust managers. */
public class CtxX509TrustManager implements X509TrustManager {

	/** System default TrustManager instances. */
	// Normal App flow
	TrustManager[] mTrustmanagers;
	// Flow when User accepts the cert.
	private TrustManager[] mUserAcceptedCerts;
	private TrustManager[] mAppTrustManager;

	/**
	 * Construct a X509TrustManager that initializes itself with the system default root CA certs.
	 *
	 * @param userAcceptedTrustManager
	 *            Trust credential managers from user accepts the invalid certificate.
	 * @param appTrustManager
	 *            Trust credential managers like appccert etc.
	 * @throws KeyStoreException
	 *             KeyStore has not been loaded yet or unable to read from the KeyStore.
	 * @throws NoSuchAlgorithmException
	 *             Unable to find a provider that supports the default TrustManager algorithm.
	 */
	public CtxX509TrustManager(final TrustManager[] userAcceptedTrustManager,
			final TrustManager[] appTrustManager) throws KeyStoreException, NoSuchAlgorithmException {
		// Trust in system default root CAs (null KeyStore specifies root CAs)
		final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default root CAs.
		factory.init((KeyStore) null);
		this.mTrustmanagers = factory.getTrustManagers();
		this.mUserAcceptedCerts = userAcceptedTrustManager;
		this.mAppTrustManager = appTrustManager;
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
		// Client chains are accepted without any check.
		return;
	}

	@Override
	public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {

		boolean validcert = false;

		// Order is system CAs, then user-accepted managers, then app managers. The first manager
		// that accepts ends its group.
		for (final TrustManager manager : mTrustmanagers) {
			try {
				((X509TrustManager) manager).checkServerTrusted(chain, authType);
				validcert = true;
				break;
			} catch (final Exception e) {
				// Ignore.
			}
		}

		boolean userAccepted = false;
		boolean appCertMatch = false;
		if (!validcert && mUserAcceptedCerts != null) {
			for (TrustManager manager : mUserAcceptedCerts) {
				try {
					((X509TrustManager) manager).checkServerTrusted(chain,authType);
					userAccepted = true;
					break;
				} catch (final Exception e) {					
				}
			}
			
		}

			// App managers are tried only when no earlier manager accepted.
			if(!validcert && userAccepted == false && mAppTrustManager!=null){
				for (TrustManager manager : mAppTrustManager) {
					try {
						((X509TrustManager) manager).checkServerTrusted(chain,authType);
						appCertMatch = true;
						break;
					} catch (final Exception e) {					
					}
				}	
			}

		if(!validcert && !userAccepted && !appCertMatch)
		{
			// Throw an exception only if none of the trustmanagers validated.
			throw new CertificateException();
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// No issuers are advertised.
		return null;
	}
}
