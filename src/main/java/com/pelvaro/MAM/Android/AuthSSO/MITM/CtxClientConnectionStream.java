package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The Class CtxClientConnectionStream.
 */
public class CtxClientConnectionStream extends NetworkInputStream
{

	/** The Constant TAG. */
	public static String TAG = "MDX-MITM-ClientConStrm";

	/** The exec. */
	private static ExecutorService exec = null;

	/** The read task. */
	Future readTask = null;

	/** The client only. */
	boolean clientOnly = false;

	/**
	 * One pool shared by every stream and never shut down. At most 100 background reads run at
	 * once, and later submissions wait in its queue.
	 */
	static
	{
		exec = Executors
				.newFixedThreadPool(100);
	}

	/**
	 * Instantiates a new ctx client connection stream.
	 * 
	 * @param in
	 *            the in
	 */
	public CtxClientConnectionStream(InputStream in)
	{
		super(in);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pelvaro.MAM.Android.AuthSSO.MITM.NetworkInputStream#read(byte[], int,
	 * int)
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		int read = 0;
		if (readTask != null)
		{
			try
			{
				// Blocks until the background read finishes. A result of -1 is passed on as end of
				// stream, and any other value is taken as one byte.
				Integer readValue = (Integer) readTask.get();
				shutDown();
				readTask = null;

				if (readValue == -1)
				{
					read = -1;
				} else
				{
					// Only one byte is returned here, whatever len asks for. Later calls read the
					// wrapped stream directly because readTask is cleared.
					b[off] = readValue.byteValue();
					read = 1;
				}
			} catch (InterruptedException e)
			{
				// The pending task is kept so the next read collects its result in order.
				Thread.currentThread().interrupt();
				throw new InterruptedIOException("Interrupted while waiting for read");
			} catch (ExecutionException e)
			{
				throw new IOException("");
			}
		} else
		{
			read = super.read(b, off, len);
		}
		return read;
	}

	/**
	 * Sets the client only.
	 */
	public void setClientOnly()
	{
		clientOnly = true;
	}

	/**
	 * Shut down.
	 */
	public void shutDown()
	{
		if (readTask != null)
		{
			readTask.cancel(true);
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
		// A new task replaces any earlier one without cancelling it.
		readTask = exec.submit(new ClientStreamReader(this, this,
				serverSocket));
	}
}
