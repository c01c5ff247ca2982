/*
 * Base thread for a command connection. Subclasses open the socket and set the protected streams,
 * and the helpers here read and write them. Bytes go straight to mOutStream, and text goes through
 * mBufWriter and mBufReader, which are created on first use if a subclass left them null.
 */
package com.privenex.broadcast.socket;

import com.privenex.broadcast.util.BCLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public abstract class ConnectedSocket extends Thread
{
	private static String TAG = "Command";
	
	protected InputStream mInStream				= null;
	protected OutputStream mOutStream			= null;
	protected BufferedReader mBufReader			= null;
	protected BufferedWriter mBufWriter			= null;
	
	public ConnectedSocket(String name)
	{
		super(name);
	}
	
	public void startServer()
	{
		start();
	}
	
	public void stopServer()	
	{
		if(isAlive())
			interrupt();
	}
	
	public abstract boolean isConnected();
	public abstract boolean connect();
	public abstract void close();
	
	/**
	 * Failures are logged and return false.
	 */
	public boolean send(byte[] by, int dataLen)
	{
	    // A null stream means no connection was set up, which is reported as false.
	    if(mOutStream != null )
	    {
	    	try 
	        {
	    		mOutStream.write(by, 0, dataLen);		// TCP send
	        } 
	    	catch (IOException e) 
	        {
	    		BCLog.e(TAG, "send error => " + e.toString());
	    		return false;
	        }
	    }
	    else
	    {
	    	BCLog.d(TAG, "send :: msocket == null");
	    	return false;
	    }
	    return true;
	}
	
	public boolean send(String strParams)
	{
		BCLog.d("Command", "send => " + strParams );
		try
		{
		    if( mBufWriter != null )
			{
		    	// No line terminator is added, so the caller must include one for a peer using
		    	// recvLine to see where the message ends.
		    	mBufWriter.write(strParams);
		    	mBufWriter.flush();
			}
			else
			{
				if( mOutStream == null )
				{
					BCLog.d(TAG, "send :: msocket == null");
					return false;
				}
				mBufWriter = new BufferedWriter(new OutputStreamWriter(mOutStream));
				mBufWriter.write(strParams);
		    	mBufWriter.flush();
			}
		}
		catch(IOException e)
		{
			BCLog.e(TAG, "send error => " + e.toString());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Makes one read call, which may return fewer bytes than the buffer holds and returns -1 at
	 * end of stream. It returns 0 when there is no input stream.
	 */
	public int recv(byte[] buffer) throws IOException 
	{
		if( mInStream != null ) 
			return mInStream.read(buffer, 0, buffer.length);
		else 
			return 0;
	}
	
	public int recv(byte[] buffer, int dataLen) throws IOException {
		
		int recvTotalLen = 0;
		int currentRecvLen = 0;
		
		if( mInStream != null )
		{	
			// A dataLen of zero or less means fill the whole buffer.
			int strLength = (dataLen > 0) ? dataLen : buffer.length;
			
			do {
				currentRecvLen = mInStream.read(buffer, recvTotalLen, strLength-recvTotalLen);
				// The loop stops early when read returns -1 or 0, so the total can be short but is
				// never negative. For example, dataLen 10 with reads of 4 and 6 returns 10.
				if(currentRecvLen > 0) recvTotalLen += currentRecvLen;

			} while(strLength != recvTotalLen && currentRecvLen > 0);
		
		}
		return recvTotalLen;
	}
	
	public String recvLine() throws IOException
	{
		String strReadLine = null;
		// readLine returns null at end of stream.
		if( mBufReader != null )
			strReadLine = mBufReader.readLine();	
		else
		{
			mBufReader = new BufferedReader(new InputStreamReader(mInStream));
			strReadLine = mBufReader.readLine();
		}
		
		BCLog.d(TAG,"recvLine => " + strReadLine);
		return strReadLine;
	}
	
	public abstract void setTimeOut(int timeMilli);
}
