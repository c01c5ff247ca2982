package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * Implementation of OutputStream that does encryption.
 */
public class CitrixSSLOutputStream extends OutputStream {

	private CitrixSSLSession session;

	private int dataContext;

	private OutputStream lowerOut;

	private byte[] oneByte = new byte[1];

	// package friendly constructor to treat session object
	CitrixSSLOutputStream(CitrixSSLSession sess, OutputStream lowerOut) {
		this.session = sess;
		this.lowerOut = lowerOut;
		this.dataContext = 0;
	}

	/**
	 * Native call to encrypt some data.
	 * 
	 * @param ct
	 *            the pointer to the native C-wrapped structure
	 * @param bufferIN
	 *            the raw data to encrypt
	 * @param offset
	 *            the starting index in bufferIN
	 * @param length
	 *            the number of bytes in buffer
	 * @return the status code, checked by CitrixSSLException.checkStatus.
	 */
	private native int encrypt(int ct, byte[] bufferIN, int offset, int length) throws IOException;

	@Override
	public void close() {
		/*	it is not the responsibility of this object to close any underlying streams */
	}

	@Override
	public void flush() {
		/*	since we are not buffering anything, we do not have anything to flush */
	}

	@Override
	public void write(int b) throws IOException {
		oneByte[0] = (byte) b;
		write(oneByte, 0, 1);
	}

	@Override
	public void write(byte[] b) throws IOException {
		/*	blocking method */
		write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		synchronized (this) {
			/*	blocking method */
			// set up vars
			session.setIamWriting(true);
			int ct = 0, status = 0;
			ct = session.getContext(); // 0 once the native context is gone
			if (ct == 0) {
				// this socket is already locked for writing. No other thread is doing anything (about to) with core C-pointer
				session.setIamWriting(false);
				Debug.loge("ctxoutputstream: attempt to write to socket after closing it!");
				throw new SocketException("attempt to write to socket after closed");
			}
			try {
				status = encrypt(ct, b, off, len);
			} catch (IOException ex) {
				if (Debug.isON) Debug.logd("IOException thrown by lower socket. Re-throwing: " + ex);
				throw ex;
			} catch (Throwable t) {
				// we have to be careful - the lower layer could always throw a runtime exception (ex: null pointer) when we have shut the lower layer down
				// (thru its close method, for example). If a core library class throws a runtime exception instead of an IOException, the calling application
				// won't be able to determine with certainty that this have been caused by a closed link.
				Debug.loge("Unexpected exception thrown by lower socket. Print stack and re-throw as SSL exception: " + t);
				t.printStackTrace();
				throw new CitrixSSLException("Unexpected condition", t, -1);
			} finally {
				session.setIamWriting(false);
				session.checkPostponed();
			}
			// need to further check the status code returned by the encryption.
			CitrixSSLException.checkStatus(status);
		}
	}

}
