/*
 * Puts a TLS layer over an already connected plain socket; CitrixSSLSession and the two Citrix
 * streams do the TLS work, and address, port and timeout calls go straight to the lower socket.
 * The first call to startHandshake, getInputStream, getOutputStream or getSession builds the
 * session and both streams, and later calls reuse them while the session stays valid. A trust
 * failure recorded in thrownInHandshake is thrown unless trustAll is set, and listeners hear of
 * the handshake only after it passes. The protocol, cipher and client-auth setters do nothing.
 */
package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * A TLS socket over an already connected socket, run by the native SSL library: the session
 * holds the native context, the streams encrypt and decrypt through it (the native layer does
 * the handshake and renegotiations as the streams run). A trust manager that rejects the
 * server's chain during the handshake leaves its exception in thrownInHandshake.
 */
public class CitrixSSLSocket extends SSLSocket {

	private final Socket lower;
	private final ConnectionModel model;
	private CitrixSSLSession session;
	private CitrixSSLInputStream in;
	private CitrixSSLOutputStream out;
	private boolean trustAll;
	private CitrixSSLSocketFactory factory;
	private boolean clientMode = true;
	private final ArrayList<HandshakeCompletedListener> listeners = new ArrayList<HandshakeCompletedListener>();

	Throwable thrownInHandshake = null;

	CitrixSSLSocket(Socket lower, ConnectionModel model) {
		this.lower = lower;
		this.model = model;
	}

	/**
	 * Until this runs, factory is null and both cipher-suite getters return an empty array;
	 * trustAll true lets a handshake finish even when a trust failure was recorded.
	 */
	void setParams(boolean trustAll, CitrixSSLSocketFactory factory) {
		this.trustAll = trustAll;
		this.factory = factory;
	}

	@Override
	public synchronized void startHandshake() throws IOException {
		// A valid session means the handshake already ran, so the streams built then are kept;
		// after close invalidates the session, a later call builds a new session and new streams.
		if (session != null && session.isValid()) {
			return;
		}
		// Cleared before the session and streams are built and checked right after, so only a
		// failure from this handshake counts.
		thrownInHandshake = null;
		session = new CitrixSSLSession(model, this);
		in = new CitrixSSLInputStream(this, session, lower.getInputStream());
		out = new CitrixSSLOutputStream(session, lower.getOutputStream());
		// With trustAll set, a recorded failure is ignored and the connection goes on.
		if (thrownInHandshake != null && !trustAll) {
			throw new CitrixSSLException(thrownInHandshake);
		}
		// The session is marked connected only after the trust check passed.
		session.setConnected(true);
		HandshakeCompletedEvent event = new HandshakeCompletedEvent(this, session);
		// Loops over a copy so that a listener that removes itself in handshakeCompleted does not
		// disturb the loop.
		for (HandshakeCompletedListener l : new ArrayList<HandshakeCompletedListener>(listeners)) {
			l.handshakeCompleted(event);
		}
	}

	/** The peer asked for a new handshake while reading; the native context carries it out. */
	void doRenegotiation() throws IOException {
		if (Debug.isON) Debug.logd("renegotiation requested by " + getInetAddress());
		// Same trust check as in startHandshake: a failure recorded while renegotiating is thrown
		// as a CitrixSSLException unless trustAll is set.
		if (thrownInHandshake != null && !trustAll) {
			throw new CitrixSSLException(thrownInHandshake);
		}
		session.setConnected(true);
	}

	@Override
	public InputStream getInputStream() throws IOException {
		startHandshake();
		return in;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		startHandshake();
		return out;
	}

	@Override
	public SSLSession getSession() {
		// A failed handshake is only logged because getSession cannot throw IOException; the
		// result is then null if no session was ever built, or a session that was never marked
		// connected.
		try {
			startHandshake();
		} catch (IOException e) {
			Debug.logw("handshake failed: " + e);
		}
		return session;
	}

	@Override
	public synchronized void close() throws IOException {
		// Invalidating first makes a later startHandshake build a new session instead of returning
		// the old streams.
		if (session != null) {
			session.invalidate();
		}
		lower.close();
	}

	@Override
	public boolean isClosed() {
		return lower.isClosed();
	}

	@Override
	public boolean isConnected() {
		return lower.isConnected();
	}

	@Override
	public InetAddress getInetAddress() {
		return lower.getInetAddress();
	}

	@Override
	public int getPort() {
		return lower.getPort();
	}

	@Override
	public int getLocalPort() {
		return lower.getLocalPort();
	}

	@Override
	public synchronized void setSoTimeout(int timeout) throws SocketException {
		lower.setSoTimeout(timeout);
	}

	@Override
	public synchronized int getSoTimeout() throws SocketException {
		return lower.getSoTimeout();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return factory != null ? factory.getSupportedCipherSuites() : new String[0];
	}

	@Override
	public String[] getEnabledCipherSuites() {
		return factory != null ? factory.getDefaultCipherSuites() : new String[0];
	}

	@Override
	public void setEnabledCipherSuites(String[] suites) {
		// the native library negotiates from its own list (ConnectionModel.CipherSuites)
	}

	@Override
	public String[] getSupportedProtocols() {
		// A fixed list; getEnabledProtocols returns the same and setEnabledProtocols ignores its
		// argument.
		return new String[] { "TLSv1", "TLSv1.1", "TLSv1.2" };
	}

	@Override
	public String[] getEnabledProtocols() {
		return getSupportedProtocols();
	}

	@Override
	public void setEnabledProtocols(String[] protocols) {
		// fixed by the factory's protocol version
	}

	@Override
	public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void setUseClientMode(boolean mode) {
		clientMode = mode;
	}

	@Override
	public boolean getUseClientMode() {
		return clientMode;
	}

	@Override
	public void setNeedClientAuth(boolean need) {
	}

	@Override
	public boolean getNeedClientAuth() {
		return false;
	}

	@Override
	public void setWantClientAuth(boolean want) {
	}

	@Override
	public boolean getWantClientAuth() {
		return false;
	}

	@Override
	public void setEnableSessionCreation(boolean flag) {
	}

	@Override
	public boolean getEnableSessionCreation() {
		return true;
	}
}
