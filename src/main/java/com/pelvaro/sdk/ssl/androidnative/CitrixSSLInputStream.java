package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

/**
 * Implementation of InputStream that does decryption.
 */
public class CitrixSSLInputStream extends InputStream {

	// reference to enclosing socket object
	CitrixSSLSocket ctxSocket;
	private CitrixSSLSession session;

	private int dataContext;

	// the underlying (lower) input stream giving un-decrypted data
	private InputStream lowerIn;

	// buffer which contains decrypted bytes
	private OutputStream decrypted;

	private byte[] myOneByte = new byte[1];

	// package friendly constructor to treat session object
	CitrixSSLInputStream(CitrixSSLSocket ourSocket, CitrixSSLSession sess, InputStream lowerIn) {
		this.ctxSocket = ourSocket;
		this.session = sess;
		this.lowerIn = lowerIn;
		this.decrypted = new ByteArrayOutputStream();
		this.dataContext = 0;
	}

	/**
	 * Native call to decrypt incoming data. The decrypted data is put inside the session object.
	 * 
	 * @param ct
	 *            pointer to native C-style struct wrapper
	 * @return status code. Depending on it:
	 *         <br>
	 *         0 - stop decrypting; <br>
	 *         1 - force re-handshake procedure; <br>
	 *         20 - keep on decrypting; <br>
	 *         43 - handle as SSL "connection close" event; <br>
	 *         otherwise consider it an exception condition.
	 */
	private native int decrypt(int ct) throws IOException;

	/**
	 * Get the number of available bytes ready to read.
	 * 
	 * @return the number of bytes.
	 */
	private int decryptedSize() {
		return ((ByteArrayOutputStream) decrypted).size();
	}

	/**
	 * Get and remove available decrypted data.
	 * 
	 * @return the byte array
	 */
	private byte[] pullDecryptedBytes() {
		byte[] data = ((ByteArrayOutputStream) decrypted).toByteArray();
		((ByteArrayOutputStream) decrypted).reset();
		return data;
	}

	@Override
	public int available() {
		return decryptedSize();
	}

	@Override
	public void close() {
		// the lower stream is not closed here
	}

	@Override
	public void mark(int readlimit) {
		/*	markSupported() returns false */
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public int read() throws IOException {
		/*	blocking method	*/
		return read(myOneByte, 0, 1) <= 0 ? -1 : myOneByte[0] & 0xFF;
	}

	@Override
	public int read(byte[] b) throws IOException {
		/*	blocking method */
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		synchronized (this) {
			/*	blocking method	*/
			if (len <= 0) {
				len = 0;
			} else {
				if (decryptedSize() == 0) {
					// decrypt until the native layer signals that decrypted bytes are ready
					boolean done = false;
					while (!done) {
						int status = 0, ct = 0;
						session.setIamReading(true);
						ct = session.getContext();
						if (ct == 0) {
							session.setIamReading(false);
							// this socket is already locked for reading. No other thread is doing anything (about to) with core C-pointer
							Debug.loge("ctxinputstream: attempt to read from socket after closing it!");
							throw new SocketException("attempt to read from socket after closed");
						}
						try {
							status = decrypt(ct);
						} catch (IOException ex) {
							if (Debug.isON) Debug.logd("IOException thrown by lower socket. Re-throwing: " + ex);
							throw ex;
						} catch (Throwable t) {
							// we have to be careful - the lower layer could always throw a runtime exception (ex: null pointer) when we have shut the lower layer
							// down (thru its close method, for example). If a core library class throws a runtime exception instead of an IOException, the
							// calling application won't be able to determine with certainty that this have been caused by a closed link.
							Debug.loge("Unexpected exception thrown by lower socket. Print stack and re-throw as SSL exception: " + t);
							t.printStackTrace();
							throw new CitrixSSLException("Unexpected condition", t, -1);
						} finally {
							session.setIamReading(false);
							session.checkPostponed();
						}
						switch (status) {
							case 0:
								// leave the loop
								done = true;
								break;
							case 1:
								// Re-handshake. Don't bother with thread to run this. This is the same thread as the lower layer, so it must be already waiting
								// for data from it.
								ctxSocket.doRenegotiation();
								break;
							case 20:
								// SSL stuff requires we keep on reading.
								break;
							case 43:
								// peer wants to go away. This is only interpreted as EOF over the decrypted stream.
								if (Debug.isON) Debug.logd("Alert CLOSE_NOTIFY received. Returning EOF(-1)");
								return -1;
							default:
								// internal? error
								if (Debug.isON) Debug.logd("decrypt returned " + status);
								throw new CitrixSSLException("Decrypt error " + status, null, status);
						}
					}
				}

				if (decryptedSize() > 0) {
					byte[] someBytes = pullDecryptedBytes();
					if (someBytes.length > len) {
						byte[] remaining = new byte[someBytes.length - len];
						System.arraycopy(someBytes, len, remaining, 0, remaining.length);
						decrypted.write(remaining, 0, remaining.length);
					} else
						len = someBytes.length;
					System.arraycopy(someBytes, 0, b, off, len);
				} else {
					len = 0;
				}
			}
			return len;
		}
	}

	@Override
	public void reset() {
		/*	markSupported() returns false */
		throw new UnsupportedOperationException();
	}

	@Override
	public long skip(long n) throws IOException {
		/*	blocking method */
		if (n <= 0) return 0;
		int count = read(new byte[(int) Math.min(n, 8192)]);
		return count < 0 ? 0 : count;
	}
}
