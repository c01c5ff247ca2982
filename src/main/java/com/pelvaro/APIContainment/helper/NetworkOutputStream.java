/*
 * Wraps an OutputStream and applies the same policy check as the input side before each write. The
 * host is classified once as loopback or not. A blocked write logs a warning and returns normally,
 * so its bytes are dropped with no exception. close and flush pass through unchecked.
 */
package com.pelvaro.APIContainment.helper;

import android.util.Log;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.aspects.Utils.NetworkConnectionBlockResult;

import java.io.IOException;
import java.io.OutputStream;

public class NetworkOutputStream extends OutputStream
{
	private static final String TAG = "MDX-NetworkAspect";
	private boolean is_loopback;
	private OutputStream out;

	public NetworkOutputStream(OutputStream out, String host)
	{
		this.out = out;
		// A null host is checked as non-loopback.
		is_loopback = host == null ? false : Utils.isLoopbackIP(host);
	}

	@Override
	public void close() throws IOException
	{
		out.close();
	}

	@Override
	public void flush() throws IOException
	{
		out.flush();
	}

	@Override
	public void write(byte[] b) throws IOException
	{
		// The two blocked results differ only in their log text; any other result lets the write
		// through.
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
			out.write(b);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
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
			// off and len are passed unchanged, so range checking is left to the wrapped stream.
			out.write(b, off, len);
		}
	}

	@Override
	public void write(int b) throws IOException
	{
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
			out.write(b);
		}
	}
}
