package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

import java.io.ByteArrayInputStream;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

public class CitrixSSLSession implements SSLSession {
	
	/**
	 * Context handle to native SSLSDK ctx object.
	 */
	private int context;
	final public int SSL_PACKET_BUFFER_SIZE = 18432; // size of encrypted buffer
	
	private boolean iamShaking = false;
	private boolean iamReading = false;
	private boolean iamWriting = false;
	private boolean doitLater = false;
	
	private long creationTime;
	private long accessTime;
	private boolean connected;
	private byte [] id;
	private HashMap values;
	
	private ConnectionModel model;	
	private CitrixSSLSocket oursocket;
	
	/**
	 * Acquire the native lib handle.
	 * @return the ptr to ctx object of native lib.
	 */
	synchronized int getContext() {
		return this.context;
	}

	/**
	 * Actual initialization of object with a native context.
	 * @return status code
	 */
	private native int nativeContextInitialise();
	
	
	/**
	 * Destructor of context. Free-up all memory. Should be called on handshake errors or when done with actual work.
	 * @return status code.
	 */
	private native int nativeContextDestroy();
	
    private native byte[][] nativeGetPeerCerts();
    
    /**
     * Create a session with a newly initialised native context, not yet connected.
     */
	CitrixSSLSession(ConnectionModel model, CitrixSSLSocket socket) throws CitrixSSLException {
		CitrixSSLException.checkStatus(nativeContextInitialise());
		this.creationTime = new Date().getTime();
		this.accessTime = this.creationTime;
		this.connected = false;
		this.id = new byte[16];
		new Random().nextBytes(id);
		this.values = new HashMap();
		this.model = model;
		this.oursocket = socket;
	}
	
   /**
     * Set this session as connected.
     * @param flag the state to set: 
     * true - means this session is connected;
     * false - otherwise.
     */
	void setConnected(boolean flag) {
		this.connected = flag;
		this.accessTime = new Date().getTime();
	}
	
	/**
	 * Run a postponed invalidate, if one was requested.
	 */
	synchronized void checkPostponed() {
		if (this.doitLater) this.invalidate();
	}

	/**
	 * Effectively similar to {@link #getPacketBufferSize()}: this is the size (in bytes) 
	 * of the application data buffer needed to receive decrypted data.
	 */
	public int getApplicationBufferSize() {
		return getPacketBufferSize();
	}
	/**
	 * Not implemented. always return "ALL".
	 */
	public String getCipherSuite() {
		return "ALL";
	}
	/**
	 * Get the time in milliseconds when this session has been created.
	 */
	public long getCreationTime() {
		return creationTime;
	}
	/**
	 * Not implemented. always return "ALL".
	 */
	public String getProtocol() {
		return "ALL";
	}
	public byte[] getId() {
		return this.id;
	}
	/**
	 * Get the time in milliseconds when this session has been accessed last time. Currently
	 * it is only set implicitly - when the connected state is set.
	 */
	public long getLastAccessedTime() {
		return this.accessTime;
	}
	public Certificate[] getLocalCertificates() {
		return new Certificate[0];
	}
	public Principal getLocalPrincipal() {
		String t = this.model.getClientCertificateHandle();
		return new CitrixPrincipal(t, t);
	}
	public int getPacketBufferSize() {
		return this.SSL_PACKET_BUFFER_SIZE;
	}

	public X509Certificate[] getPeerCertificateChain() throws SSLPeerUnverifiedException {
		byte[][] pcerts = this.nativeGetPeerCerts();
		X509Certificate [] cc;
		if (pcerts == null) {
			cc = new X509Certificate[0];
		} else {
			cc = new X509Certificate[pcerts.length];
			for (int i = 0; i < pcerts.length; i++)
				try {
					cc[i] = X509Certificate.getInstance(pcerts[i]);
				} catch (CertificateException e) {
					Debug.loge("Cannot obtain cert from encoded!");
					throw new SSLPeerUnverifiedException("Cannot obtain cert from encoded in peer chain due to: " + e);
				}
		}
		return cc;
	}
	public Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException {
		byte[][] pcerts = this.nativeGetPeerCerts();
		Certificate[] cc;
		if (pcerts == null) {
			cc = new Certificate[0];
		} else {
			cc = new Certificate[pcerts.length];
			CertificateFactory cf;
			try {
				cf = CertificateFactory.getInstance("X509");
				for (int i = 0; i < pcerts.length; i++)
					cc[i] = cf.generateCertificate(new ByteArrayInputStream(pcerts[i]));
			} catch (java.security.cert.CertificateException e) {
				throw new SSLPeerUnverifiedException("Cannot obtain cert from encoded in peer chain due to: " + e);
			}
		}
		return cc;
	}
	public String getPeerHost() {
		return this.model.getPeerCommonName();
	}
	public int getPeerPort() {
		return this.oursocket.getPort();
	}
	public Principal getPeerPrincipal() {
		String t = this.model.getPeerCommonName();
		return new CitrixPrincipal(t, t);
	}
	public SSLSessionContext getSessionContext() {
		return null;
	}
	public Object getValue(String name) {
		return this.values.get(name);
	}
	public String[] getValueNames() {
		return (String[])this.values.keySet().toArray(new String[0]);
	}
	/**
	 * Call the native method to dismantle the session object.
	 * After this, the session object shall be treated as invalid.
	 */
	synchronized public void invalidate() {
		this.connected = false;
		if (this.context != 0) {
			if (this.iamShaking || this.iamReading || this.iamWriting) {
				if (Debug.isON) Debug.logd("session.invalidate: postponing destruction of context");
				this.doitLater = true;
			} else {
				if (Debug.isON) Debug.logd("session.invalidate: destroying context...");
				this.nativeContextDestroy();			
			}
		} else if (Debug.isON) Debug.logd("session.invalidate: context is already destroyed. Do nothing");
	}
	/**
	 * Trivial check for Citrix SSLSession object: check if the 
	 * underlying native context is already destroyed or the session is not connected. If so, return false, as the session itself is invalid.
	 */
	public boolean isValid() {
		synchronized (this) {
			return (this.context != 0) && this.connected;
		}
	}
	public void putValue(String s, Object o) {
		this.values.put(s, o);
	}
	public void removeValue(String s) {
		this.values.remove(s);
	}
	
	synchronized void setIamReading(boolean f) {
		this.iamReading = f;
	}
	synchronized void setIamWriting(boolean f) {
		this.iamWriting = f;
	}
	synchronized void setIamShaking(boolean f) {
		this.iamShaking = f;
	}
}
