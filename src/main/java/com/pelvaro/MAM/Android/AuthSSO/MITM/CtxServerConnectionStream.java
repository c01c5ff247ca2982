package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;
import java.io.InputStream;

/**
 * The Class CtxServerConnectionStream.
 */
public class CtxServerConnectionStream extends NetworkInputStream
{
	
	/** The buffer. */
	byte[] buffer;
	
	/** The buflen. */
	int buflen;
	
	/** The offset. */
	int offset;
	
	/** The input. */
	InputStream input = null;

	/**
	 * Instantiates a new ctx server connection stream.
	 *
	 * @param _buff the _buff
	 * @param _buffLen the _buff len
	 * @param in the in
	 */
	public CtxServerConnectionStream(byte[] _buff, int _buffLen, InputStream in)
	{
		super(in);
		buffer = _buff;
		buflen = _buffLen;
		offset = 0;
		input = in;
	}

	/* (non-Javadoc)
	 * @see com.pelvaro.MAM.Android.AuthSSO.MITM.NetworkInputStream#read(byte[], int, int)
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		int read = 0;
		// Buffered bytes are always served before the wrapped stream is read, and one call never
		// mixes the two. For example, with buflen 10 and len 4, calls return 4, 4, 2 and then read
		// the stream.
		if (buflen - offset > len)
		{
			System.arraycopy(buffer, offset, b, off, len);
			offset += len;
			read = len;
		} else if (buflen - offset > 0)
		{
			len = buflen - offset;
			System.arraycopy(buffer, offset, b, off, len);
			offset = buflen;
			read = len;
		} else
		{
			read = super.read(b, off, len);
		}
		return read;
	}
}
