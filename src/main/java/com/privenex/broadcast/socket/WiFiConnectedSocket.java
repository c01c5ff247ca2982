/*
 * TCP form of ConnectedSocket with two roles. As a listener, run binds mServerPort, wraps each
 * accepted socket in a new instance and hands it to ServerCommandManager. As a client, connect
 * opens an outgoing socket and remembers the address for a later connect(). All socket calls go
 * through static helpers that take the socket as their first argument.
 */
package com.privenex.broadcast.socket;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.util.BCLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class WiFiConnectedSocket extends ConnectedSocket
{
	private Socket mSocket						= null;
	/**
	 * Used by run, so setServerPort takes effect only if it is called before startServer.
	 */
	private int mServerPort						= 8019;
	/**
	 * Zero or less makes connect wait with no timeout.
	 */
	private int mConnectTimeout					= 0;
	
	private ServerSocket mServSocket			= null;
	
	private String mConnectIP					= "";
	private int mConnectPort					= 0;
	
	public WiFiConnectedSocket( )
	{
		super("WiFiConnectedSocket");
	}
	
	public WiFiConnectedSocket( Socket sock )
	{
		super("WiFiConnectedSocket");
		mSocket = sock;
		try
		{
			// A failure here is only logged, so the stream fields left null make send return
			// false.
			mInStream = citrix.java.net.Socket.getInputStream(mSocket);
			mOutStream = citrix.java.net.Socket.getOutputStream(mSocket);
			mBufReader = new BufferedReader(new InputStreamReader(mInStream));
			mBufWriter = new BufferedWriter(new OutputStreamWriter(mOutStream));
		}
		catch (IOException e) 
		{
			BCLog.e("Command", "TCPConnectedSocket => " + e.toString());
		}
	}
	
	public void setConnectTimeout(int timeout)
	{
		mConnectTimeout = timeout;
	}
	
	public void setServerPort(int port)
	{
		mServerPort = port;
	}
	
	public void startServer()
	{
		super.start();
	}
	
	public void stopServer()
	{
		try
		{
			// Interrupting alone does not wake a blocked accept. Closing the listening socket
			// first makes accept fail, so run leaves through its IOException catch.
			if(mServSocket != null)
			{
				citrix.java.net.ServerSocket.close(mServSocket);
			}
		} 
		catch (IOException e) 
		{
			BCLog.e("Command", " stopServer"+ e.toString());
		}
		
		super.stopServer();	
	}
	
	public void run()
	{
		try 
		{
			mServSocket = citrix.java.net.ServerSocket.createObject(mServerPort);
			citrix.java.net.ServerSocket.setReuseAddress(mServSocket, true);
			
			// The interrupt flag is checked only between accepts.
			while( Thread.currentThread().isInterrupted() != true)
			{
				Socket socket = citrix.java.net.ServerSocket.accept(mServSocket);
				WiFiConnectedSocket connectSocket = new WiFiConnectedSocket(socket);
					
				if( ServerCommandManager.getInstance() != null )
					ServerCommandManager.getInstance().prepareClientConnect(connectSocket, null);
			}
		} 
		catch (IOException e) 
		{
			BCLog.e("Command", "Server Run Error "+ e.toString());
		}
	}
	
	public boolean connect()
	{
		// Reconnects to the address saved by the last successful connect(String, int), and returns
		// false if there is none.
		if( mConnectIP.equals("") || mConnectPort == 0 )
			return false;
		else
			return connect(mConnectIP, mConnectPort );
	}
	
	public boolean connect(String strIP, int port)
	{
		boolean connectResult = true;
		try
		{
			Socket socket = citrix.java.net.Socket.createObject();
			citrix.java.net.Socket.setReuseAddress(socket, true);
			// Linger enabled with zero seconds makes close reset the connection rather than shut
			// it down gracefully.
			citrix.java.net.Socket.setSoLinger(socket, true, 0);

			InetSocketAddress remote = new InetSocketAddress(strIP, port);
			
			if(mConnectTimeout > 0)
				citrix.java.net.Socket.connect(socket,remote, mConnectTimeout);
			else
				citrix.java.net.Socket.connect(socket,remote);
			
			mSocket = socket;
			
			mInStream = citrix.java.net.Socket.getInputStream(mSocket);
			mOutStream = citrix.java.net.Socket.getOutputStream(mSocket);
			mBufReader = new BufferedReader(new InputStreamReader(citrix.java.net.Socket.getInputStream(mSocket)));
			mBufWriter = new BufferedWriter(new OutputStreamWriter(citrix.java.net.Socket.getOutputStream(mSocket)));
			
			// Saved only after the connect and stream setup succeed, so a failed attempt keeps the
			// previous address for connect().
			mConnectIP = strIP;
			mConnectPort = port;
		}
		catch (UnknownHostException e)
		{
			BCLog.e("Command", "connect " + e.toString());
			connectResult = false;
		}
		catch (IOException e)
		{
			BCLog.e("Command", "connect " + e.toString());
			connectResult = false;
		}
		
		return connectResult;
	}
	
	public void close()
	{
		if( mSocket != null)
		{
			try 
			{
				citrix.java.net.Socket.close(mSocket);
			} 
			catch (IOException e) 
			{
				BCLog.e("Command", "TCPConnectedSocket close" + e.toString());
			}
		}
	}
	
	public boolean isConnected()
	{
		if( mSocket == null )
			return false;
		else
			return citrix.java.net.Socket.isConnected(mSocket);
	}
	
	public void setTimeOut(int timeMilli)
	{
		try
		{
			// Read timeout: recv and recvLine throw SocketTimeoutException after timeMilli
			// milliseconds without data, and zero waits indefinitely.
			citrix.java.net.Socket.setSoTimeout(mSocket,timeMilli);
		}
		catch (SocketException e)
		{
			BCLog.e("Command", "setTimeout => " + e.toString() );
		}
	}
	
}
