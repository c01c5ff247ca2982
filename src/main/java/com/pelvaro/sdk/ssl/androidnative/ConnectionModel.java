/*
 * Wraps a native SSL connection policy. The constructor creates the native policy, and SSLv3 is
 * allowed there only when the 0x80 flag is set in the version mask. The setters then push the
 * client-certificate selector, revocation policy, cipher class, peer common name and legacy
 * options into native code, and a few values are kept in Java fields.
 * setPolicyAndRemotePeerForContext later applies the stored version mask to an application handle
 * with the peer's address and port. Nonzero native statuses reach callers as exceptions through
 * CitrixSSLException.checkStatus. hashCode and equals throw, so instances cannot be used as hash
 * keys or compared.
 */
package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;
import com.pelvaro.sdk.ssl.ClientCertificateSelector;

public class ConnectionModel implements Cloneable {

	/**
	 * Each version is its own bit, so they combine with OR: TLS11|TLS12 gives 12, and adding
	 * SSL_FORCE_SSLV3_SUPPORT (0x80) gives 140.
	 */
	public static final int SSL_PROTOCOL_VERSION_SSL30 = 1;
	public static final int SSL_PROTOCOL_VERSION_TLS10 = 2;
	public static final int SSL_PROTOCOL_VERSION_TLS11 = 4;
	public static final int SSL_PROTOCOL_VERSION_TLS12 = 8;

	public static final int SSL_FORCE_SSLV3_SUPPORT = 0x80; // Without this,
															// SSLv3 is not
															// allowed by
															// default

	public static final int REVOCATION_POLICY_NO_CHECK = 0;
	public static final int REVOCATION_POLICY_NO_NETWORK_ACCESS = 1;
	public static final int REVOCATION_POLICY_FULL_CHECK = 2;
	public static final int REVOCATION_POLICY_MUST_CHECK = 3;

	static final int SSL_STATUS_INTERNAL_ERROR = 5;

	/**
	 * Holds the whole mask given to the constructor, SSLv3 flag included, and is later passed
	 * unchanged as the flags argument of nativePolicySet2ForContext.
	 */
	private int protocolVersion;
	private String clientCertificateHandle;
	private int revocationPolicy;
	private String peerCommonName;
	private int policy;

	// these should NOT include SSL_FORCE_SSLV3_SUPPORT because it's embedded
	// in protocolVersion ctor arg
	public enum CipherSuites {
		CIPHER_COM,
		CIPHER_GOV,
		/** Allow all supported ciphers **/
		CIPHER_ALL;

		/**
		 * Yields 0, 1 or 2 for the three constants, which is the value nativeSetCipherSuites
		 * receives; a null argument throws NullPointerException from the switch rather than
		 * returning -1.
		 */
		public static int toInt(CipherSuites e) {
			switch(e) {
			case CIPHER_COM: return 0;
			case CIPHER_GOV: return 1;
			case CIPHER_ALL: return 2;
			}
			return -1;
		}
	};

	/**
	 * The native policy is created before any field is set, and a failing status throws, so no
	 * instance is returned. Example: 0x80|8 = 136 gives isSSLv3 true and policyCreate(1), while 8
	 * alone gives policyCreate(0).
	 */
	ConnectionModel(int protocolVersion) throws CitrixSSLException {
		boolean isSSLv3 = (protocolVersion & SSL_FORCE_SSLV3_SUPPORT) != 0;
		int status = policyCreate(isSSLv3 ? 1 : 0);
		CitrixSSLException.checkStatus(status);
		this.protocolVersion = protocolVersion;
		this.clientCertificateHandle = null;
		this.revocationPolicy = REVOCATION_POLICY_NO_CHECK;
	}

	private void setClientCertificateHandle(String handle) {
		clientCertificateHandle = handle;
	}

	String getClientCertificateHandle() {
		return clientCertificateHandle;
	}

	String getPeerCommonName() {
		return peerCommonName;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public int hashCode() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean equals(Object o) {
		throw new UnsupportedOperationException();

	}

	native void policyAddCA(byte[] caArray);
	private native int policySetClientCertificateSelector(ClientCertificateSelector chooser);
	private native int policyCreate(int sslv3);

	private native int nativePolicySet2ForContext(int appHandle, int flags, byte[] address, int port);

	private native void nativeSetRevocation(int revocationPolicy);

	private native void nativeSetCipherSuites(int mask);

	private native void nativeAllowLegacyHelloMessages(boolean allow);

	private native void nativeAllowUnsafeRenegotiation(boolean allow);

	private native int policySetCommonName(String commonName);

	public void setClientCertificateSelector(ClientCertificateSelector chooser)
			throws CitrixSSLException {
		int status = policySetClientCertificateSelector(chooser);
		CitrixSSLException.checkStatus(status);
	}

	/**
	 * The value is not range-checked here; it is stored first and then handed to native code as
	 * is.
	 */
	public void setRevocationPolicy(int revocationPolicy) {
		this.revocationPolicy = revocationPolicy;
		nativeSetRevocation(revocationPolicy);
	}

	public void setCipherSuites(CipherSuites cipherSuiteClass) {
		nativeSetCipherSuites(CipherSuites.toInt(cipherSuiteClass));
	}

	/**
	 * The Java copy is updated before the native call, so if checkStatus throws, getPeerCommonName
	 * still returns the new name.
	 */
	public void setCommonName(String commonName) throws CitrixSSLException {
		peerCommonName = commonName;
		int status = policySetCommonName(commonName);
		CitrixSSLException.checkStatus(status);
	}

	/**
	 * The address is logged in dotted-decimal form only when extended traces are on; the flags
	 * sent to native code are the constructor's protocolVersion mask.
	 */
	void setPolicyAndRemotePeerForContext(int appHandle, byte[] ipAddress,
			int port) throws CitrixSSLException {
		if (Debug.isON)
			Debug.logd("address is " + Debug.prettyDecBytes(ipAddress)
					+ " port " + port);
		int status = nativePolicySet2ForContext(appHandle, protocolVersion,
				ipAddress, port);
		CitrixSSLException.checkStatus(status);
	}

	/**
	 * Enables legacy hello messages
	 * 
	 * @param enable
	 *            - true enables hello messages, false disables them.
	 */
	public void setAllowLegacyHelloMessages(boolean enable) {
		nativeAllowLegacyHelloMessages(enable);
	}

	/**
	 * Sets allow unsafe renegotiation.
	 * 
	 * @param allow
	 *            - true allows unsafe renegotiation, false disallows it.
	 */
	public void setAllowUnsafeRenegotiation(boolean allow) {
		nativeAllowUnsafeRenegotiation(allow);
	}
	
	/**
	 * Not supported.
	 * 
	 */
	public void setRevocationCache(Object cache) {
		// Always throws; no revocation cache can be set on this model.
		throw new UnsupportedOperationException();
	}


}
