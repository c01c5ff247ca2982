package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * The Class CtxClientSocket represents client socket connection.
 */
public class CtxClientSocket extends CtxSocket
{

	/** The in. */
	public CtxClientConnectionStream in;

	/**
	 * Instantiates a new ctx client socket.
	 * 
	 * @param socket
	 *            the socket
	 */
	CtxClientSocket(Socket socket)
	{
		super(socket, null, 0);
	}

	/**
	 * Instantiates a new ctx client socket.
	 * 
	 * @param socket
	 *            the socket
	 * @param _buffer
	 *            the _buffer
	 * @param _buflen
	 *            the _buflen
	 */
	CtxClientSocket(Socket socket, byte[] _buffer, int _buflen)
	{
		super(socket, _buffer, _buflen);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pelvaro.MAM.Android.AuthSSO.MITM.CtxSocket#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		in = new CtxClientConnectionStream(super.getInputStream());
		// Each call builds a new wrapper and replaces in. shutDown, shutDownClientSide and
		// startReading act on the latest one, and need this method called first.
		return in;
	}

	/**
	 * Shut down.
	 */
	public void shutDown()
	{
		in.shutDown();
	}

	/**
	 * Shut down client side.
	 */
	public void shutDownClientSide()
	{
		// The stream is marked client-only before it is closed. A failed close is only logged and
		// is not rethrown.
		in.setClientOnly();
		try
		{
			in.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Start reading.
	 * 
	 * @param serverSocket
	 *            the server socket
	 */
	public void startReading(Socket serverSocket)
	{
		in.startReading(serverSocket);
	}

}
