/*
 * Wraps an InputStream and checks network policy before every read. The host given at construction
 * is classified once as loopback or not. Each read passes that flag to
 * Utils.isNetworkConnectionBlocked; when blocked, it logs a warning and returns -1 without
 * touching the wrapped stream. available, close, mark, markSupported, reset and skip pass straight
 * through with no check.
 */
package com.pelvaro.APIContainment.helper;

import android.util.Log;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.aspects.Utils.NetworkConnectionBlockResult;

import java.io.IOException;
import java.io.InputStream;

public class NetworkInputStream extends InputStream
{
	private static final String TAG = "MDX-NetworkAspect";
	/**
	 * Fixed at construction; a null host counts as not loopback.
	 */
	private boolean is_loopback;
	private InputStream in;

	public NetworkInputStream(InputStream in, String host)
	{
		this.in = in;
		is_loopback = host == null ? false : Utils.isLoopbackIP(host);
	}

	@Override
	public int available() throws IOException
	{
		return in.available();
	}

	@Override
	public void close() throws IOException
	{
		in.close();
	}

	@Override
	public synchronized void mark(int readlimit)
	{
		in.mark(readlimit);
	}

	@Override
	public boolean markSupported()
	{
		return in.markSupported();
	}

	@Override
	public int read() throws IOException
	{
		// A blocked read returns this -1, which callers see as end of stream.
		int result = -1;
		NetworkConnectionBlockResult block_action_result = Utils.isNetworkConnectionBlocked(is_loopback, true);
		if (NetworkConnectionBlockResult.NETWORK_CONNECTION_LOCALHOST_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Localhost connection is blocked!");
		}
		else if (NetworkConnectionBlockResult.NETWORK_CONNECTION_EXTERNAL_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Network access is blocked!");
		}
		else
		{
			result = in.read();
		}
		return result;
	}

	@Override
	public int read(byte[] b) throws IOException
	{
		int result = -1;
		// The policy is asked again on every call rather than once, so a different answer on a
		// later call changes what that call does.
		NetworkConnectionBlockResult block_action_result = Utils.isNetworkConnectionBlocked(is_loopback, true);
		if (NetworkConnectionBlockResult.NETWORK_CONNECTION_LOCALHOST_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Localhost connection is blocked!");
		}
		else if (NetworkConnectionBlockResult.NETWORK_CONNECTION_EXTERNAL_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Network access is blocked!");
		}
		else
		{
			result = in.read(b);
		}
		return result;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		int result = -1;
		// Any result other than the two blocked values lets the read reach the wrapped stream with
		// the same arguments.
		NetworkConnectionBlockResult block_action_result = Utils.isNetworkConnectionBlocked(is_loopback, true);
		if (NetworkConnectionBlockResult.NETWORK_CONNECTION_LOCALHOST_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Localhost connection is blocked!");
		}
		else if (NetworkConnectionBlockResult.NETWORK_CONNECTION_EXTERNAL_BLOCKED == block_action_result)
		{
			Log.w(TAG, "Network access is blocked!");
		}
		else
		{
			result = in.read(b, off, len);
		}
		return result;
	}

	@Override
	public synchronized void reset() throws IOException
	{
		in.reset();
	}

	@Override
	public long skip(long n) throws IOException
	{
		return in.skip(n);
	}
}
