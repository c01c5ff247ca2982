package com.privenex.broadcast.socket;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.util.BCLog;

import java.io.IOException;

/**
 * A connected RFCOMM socket, to the host or to one attendee.
 */
public class BluetoothConnectedSocket extends ConnectedSocket
{
	private BluetoothSocket mSocket				= null;
	private BluetoothDevice mDevice				= null;
	
	public BluetoothConnectedSocket(BluetoothSocket socket, BluetoothDevice device)
	{
		super("BluetoothConnectedSocket");
		init(socket, device);
	}
	
	/**
	 * Takes over the socket of a new connection to the device (after a reconnect). Reader and
	 * writer are made again over its streams.
	 */
	public void init(BluetoothSocket socket, BluetoothDevice device)
	{
		mSocket = socket;
		mDevice = device;
		mBufReader = null;
		mBufWriter = null;
		try
		{
			mInStream = mSocket.getInputStream();
			mOutStream = mSocket.getOutputStream();
		}
		catch (IOException e)
		{
			BCLog.e("Command", "BluetoothConnectedSocket => " + e.toString());
		}
	}
	
	public boolean isBluetoothSocket(BluetoothSocket socket)
	{
		return socket != null && socket == mSocket;
	}
	
	public boolean isConnected()
	{
		return mSocket != null && mSocket.isConnected();
	}
	
	public boolean connect()
	{
		// The connect thread calls init() with the new socket when a UUID answers.
		BluetoothManager.reConnect(mDevice, this);
		return isConnected();
	}
	
	public void close()
	{
		if (mSocket != null)
		{
			try
			{
				mSocket.close();
			}
			catch (IOException e)
			{
				BCLog.e("Command", "BluetoothConnectedSocket close" + e.toString());
			}
		}
	}
	
	/**
	 * RFCOMM sockets have no read timeout, so reads block until data or close.
	 */
	public void setTimeOut(int timeMilli)
	{
	}
}
