/*
 * Carries an integer status from the SSL layer alongside the usual message and cause. checkStatus
 * turns any nonzero status into a thrown exception that keeps the status for callers to read.
 */
package com.pelvaro.sdk.ssl;

import javax.net.ssl.SSLException;

public class CitrixSSLException extends SSLException {

	public static final int SSL_STATUS_SUCCESS = 0;
	public static final int SSL_STATUS_RENEGOTIATE = 1;
	public static final int SSL_STATUS_UNABLE_TO_GET_ISSUER_CERT_LOCALLY = 61;
	public static final int SSL_STATUS_UNABLE_TO_GET_ISSUER_CERT = 62;
	/**
	 * Indicates that the message is incomplete
	 */
	public static final int MESSAGE_INCOMPLETE = 20;
	/**
	 * Received close_notify alert
	 */
	public static final int ALERT_CLOSE_NOTIFY_RECEIVED = 43;

	/**
	 * Constructors without a status argument leave this at 0, the same value as
	 * SSL_STATUS_SUCCESS.
	 */
	private int relatedSslsdkStatus = 0;

	public CitrixSSLException(String detailMessage, Throwable throwable,
			int sslsdkStatus) {
		super(detailMessage, throwable);
	    relatedSslsdkStatus = sslsdkStatus;
	}

	public CitrixSSLException(String detailMessage) {
		super(detailMessage);

	}

	public CitrixSSLException(Throwable throwable) {
		super(throwable);

	}

	public static void checkStatus(int sslSdkStatus) throws CitrixSSLException {
		// Any nonzero status throws; for example, 62 gives the message "Status check failed
		// (status 62)", and getRelatedSslsdkStatus returns 62.
		if( sslSdkStatus != SSL_STATUS_SUCCESS )
		  throw new CitrixSSLException( "Status check failed (status " + sslSdkStatus + ")", null, sslSdkStatus );
	}

	public int getRelatedSslsdkStatus() {
		return relatedSslsdkStatus;
	}

}
