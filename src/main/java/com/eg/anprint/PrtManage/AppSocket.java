/*
 * Manages one TCP connection to a printer, by default on port 9100, for sending print data and
 * polling for replies. Connect stores the socket, and WriteData and ReadData use it. The first of
 * those two calls starts a Timer that probes the printer every 10 seconds with separate
 * connections and posts PrtDocInterface.SOCKET_DISCONNECT to the Handler after repeated failures.
 * The caller's thread and the timer thread share repeatCheckCount, inSocketWrite and
 * isStartListener.
 */
package com.eg.anprint.PrtManage;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class AppSocket {
	//socket error const
	public static final int OK = 0;
	public static final int ERR_UnknownHost = -1;
	public static final int ERR_IOError = -2;
	
	private Socket socket = null;
	// default print port value
	public static final int APPSOCKPORT = 9100;
	public static final int CONNECT_TIMEOUT = 6000;
	private int port = APPSOCKPORT;
	private int sndBufferSize = 65535;
	private int readTimeout = 0;
	/**
	 * Failure budget shared by both checks in the timer task: each failed probe, and each tick
	 * that finds a write still pending, takes one, and reaching zero reports a disconnect. It goes
	 * back to 5 after a completed write, a reported disconnect, or a tick that finds the socket
	 * closed.
	 */
	private int repeatCheckCount = 5;
	/**
	 * Set before a write and cleared only after the flush. It stays true after an IOException or
	 * while a write blocks, and each later tick counts that against repeatCheckCount.
	 */
	private boolean inSocketWrite = false;
	
	private boolean isStartListener = false;

	private Timer listenerTimer = null;

	private static final String LOG_TAG = "AppSocket";
	/**
	 * Must be set before the listener can report a disconnect: the no-argument constructor leaves
	 * it null, and the timer task calls it without checking.
	 */
	private Handler mHandler = null;

	public AppSocket() {
		
	}
	
	public AppSocket(Handler handler) {
		mHandler  = handler;
	}
	
	// function to set print port value.
	public void setport(int p) {
		this.port = p;
	}

	// function to get print port value.
	public int getport() {
		return this.port;
	}

	// Set the send buffer size value.
	public void setSendBufferSize(int size) {
		sndBufferSize = size;
	}

	/**
	 * Uses the port field as it is at call time and returns OK, ERR_UnknownHost or ERR_IOError. If
	 * connecting throws, the socket field keeps whatever it held before.
	 */
	public int Connect(String hostName) {
		int ret = OK; 
		try {
			// Passing the same String twice makes name and address the same reference, so a dotted
			// four-number host is built with getByAddress(ba) and no host name.
			InetAddress inetAddress = getInetAddress(hostName, hostName);
			try {
				socket = citrix.java.net.Socket.createObject(inetAddress,port);
			} catch (IOException e) {
				e.printStackTrace();
				ret = ERR_IOError;
			}
		} catch(UnknownHostException e) {
			e.printStackTrace();
			ret = ERR_UnknownHost;
		}
		
		return ret;
	}
	
	public int Connect(String hostName,int timeout) {
		int ret = OK;
		try {
			InetAddress inetAddress = getInetAddress(hostName, hostName);
			InetSocketAddress address = new InetSocketAddress(inetAddress, this.port);
			try {
				// The socket is stored before connecting, so after a failed or timed-out connect
				// (a timeout is an IOException) the field holds an unconnected socket.
				socket = citrix.java.net.Socket.createObject();
				citrix.java.net.Socket.connect(socket, address,timeout);
			} catch (IOException e) {
				e.printStackTrace();
				ret = ERR_IOError;
			}
		} catch(UnknownHostException e) {
			e.printStackTrace();
			ret = ERR_UnknownHost;
		}
		return ret;
	}

	public int Connect(byte[] b) {
		int ret = OK;
		try {
			InetAddress inetAddress = InetAddress.getByAddress(b);
			try {
				socket = citrix.java.net.Socket.createObject(inetAddress,port);
			} catch (IOException e) {
				e.printStackTrace();
				ret = ERR_IOError;
			}
		} catch(UnknownHostException e) {
			e.printStackTrace();
			ret = ERR_UnknownHost;
		}
		
		return ret;		
	}
	
	/**
	 * Probes with a second, throw-away connection rather than sk itself, using sk's remote address
	 * but this.port. Returns false for a null sk or any exception, and the probe socket is closed
	 * on every path.
	 */
	public boolean isCanConnection(Socket  sk) {
		boolean ret = false;
		Socket tempSk = null;
		if(sk != null) {
			tempSk = citrix.java.net.Socket.createObject();
			try {
				InetSocketAddress address = new InetSocketAddress(citrix.java.net.Socket.getInetAddress(sk), this.port);
				citrix.java.net.Socket.connect(tempSk, address,CONNECT_TIMEOUT);
				ret = citrix.java.net.Socket.isConnected(tempSk);
			} catch(Exception e) {
				ret = false;
			} finally {
				if(!ret){
					try {
						citrix.java.net.Socket.close(tempSk);
					} catch (IOException e) {
					}
				} else {
					try {
						citrix.java.net.Socket.close(tempSk);
					} catch (IOException e) {
					}
					ret = true;
				}
			}
		}
		return ret;
	}
	
	public boolean isCanConnection(String hostName) {
		boolean ret = false;
		Socket tempSk = citrix.java.net.Socket.createObject();
		try {
			InetSocketAddress address = new InetSocketAddress(getInetAddress(hostName, hostName), this.port);
			citrix.java.net.Socket.connect(tempSk, address,CONNECT_TIMEOUT);
			ret = citrix.java.net.Socket.isConnected(tempSk);
		} catch(Exception e) {
			ret = false;
		} finally {
			if(!ret){
				try {
					citrix.java.net.Socket.close(tempSk);
				} catch (IOException e) {
				}
			} else {
				try {
					citrix.java.net.Socket.close(tempSk);
				} catch (IOException e) {
				}
				ret = true;
			}
		}
		
		return ret;
	}

	/**
	 * Returns ERR_IOError when there is no open socket or the write throws; the first call also
	 * starts the disconnect listener.
	 */
	public int WriteData(byte[] data, int offset, int length) {
		int ret = ERR_IOError;
		if(socket != null && (!citrix.java.net.Socket.isClosed(socket))) {
			if(!isStartListener) {
				 startSocketListener();
				 isStartListener = true;
			}
			try {
				inSocketWrite = true;
				// create outputStream
				OutputStream outstr = citrix.java.net.Socket.getOutputStream(socket);
				// write data to outStream.
				outstr.write(data, offset, length);
				outstr.flush();
				repeatCheckCount = 5;
				inSocketWrite = false;
				ret = OK;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return ret;
	}

	/**
	 * Does not block: when available() reports nothing it returns 0 at once. It returns
	 * ERR_UnknownHost when the socket is missing, closed, unconnected or input-shutdown, or when
	 * reading throws.
	 */
	public int ReadData(byte[] data, int offset, int length) {
		int ret = ERR_UnknownHost;
		
		if ((socket != null)){
			if(!citrix.java.net.Socket.isClosed(socket) && citrix.java.net.Socket.isConnected(socket) && !citrix.java.net.Socket.isInputShutdown(socket)) {
				if(!isStartListener) {
					 startSocketListener();
					 isStartListener = true;
				}	
				try {
					InputStream intr = citrix.java.net.Socket.getInputStream(socket);
					if(intr.available() != 0) {
						ret = intr.read(data, offset, length);
					} else {
						ret = 0;
					}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		return ret;
	}

	/**
	 * The listener timer, if any, is cancelled here.
	 * Always returns OK.
	 */
	public int Close() {
		
		// Resetting the flag lets the next WriteData or ReadData start a fresh timer. The socket
		// field is not set to null, so isClosed then reports true from the closed socket.
		if(isStartListener)
		{
		    isStartListener = false;
		}
		if(listenerTimer != null) {
			listenerTimer.cancel();
			listenerTimer = null;
		}
		
		if(socket != null && (!citrix.java.net.Socket.isClosed(socket))) {
			try {
				citrix.java.net.Socket.close(socket);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 
		 return OK;
	}
	
	public boolean isClosed() {
		return ((socket == null) || citrix.java.net.Socket.isClosed(socket));
	}

	/**
	 * Four dot-separated tokens that all parse as integers become the address bytes directly, with
	 * no lookup; the cast keeps the low 8 bits, so a token of 300 gives 44. A non-numeric token,
	 * or any other token count, falls back to getByName. The name check below compares references,
	 * not contents.
	 */
	static InetAddress getInetAddress(String name, String address) throws java.net.UnknownHostException {
		InetAddress iAddress;
		StringTokenizer st = new StringTokenizer( address, "." );
		if (st.countTokens() == 4) {
			try {
				byte ba[] = new byte[4];
				for(int i = 0; i < 4; i++) {					
					ba[i] = (byte) Integer.parseInt( st.nextToken() );;
				}				

				if (name!=address) {
					iAddress = InetAddress.getByAddress( name, ba);
				}
				else {
					iAddress = InetAddress.getByAddress(ba);
				}
			}
			catch( java.lang.NumberFormatException nfe ) {				
				iAddress = InetAddress.getByName( name );
			}
		}
		else {
		    iAddress = InetAddress.getByName( name );
		}
		return( iAddress );
	}
	
	/**
	 * Each call creates a new Timer, stored in listenerTimer, whose task runs at once and then
	 * every 10,000 ms. Callers guard the call with isStartListener so repeat calls do not stack
	 * timers.
	 */
	public void startSocketListener(){
		Timer timer = new Timer();  
		listenerTimer = timer;
		timer.schedule(new TimerTask() {  
            @Override
            public void run() {		  
		        if((socket != null) && citrix.java.net.Socket.isConnected(socket) && !citrix.java.net.Socket.isClosed(socket)){
		        	// Worked case: with the budget at 5, five failed probes in a row, each waiting
		        	// up to CONNECT_TIMEOUT, send SOCKET_DISCONNECT and cancel the timer. A
		        	// successful probe ends the loop without restoring the budget.
		        	while(!isCanConnection(socket)) {
		        		repeatCheckCount--;
		        		if(repeatCheckCount <= 0 && socket != null){
		        			mHandler.sendEmptyMessage(PrtDocInterface.SOCKET_DISCONNECT);
		        			if(timer != null) 
		        				timer.cancel();
		        			isStartListener = false;
		        			repeatCheckCount = 5;
		        			inSocketWrite = false;
		        			break;
		        		}
		        	}
		        	
		        	if(inSocketWrite) {
		        		repeatCheckCount--;
		        		if(repeatCheckCount <= 0) {
		        			mHandler.sendEmptyMessage(PrtDocInterface.SOCKET_DISCONNECT);
		        			if(timer != null) 
		        				timer.cancel();
		        			isStartListener = false;
		        			inSocketWrite = false;
		        			repeatCheckCount = 5;
		        		}
		        	}
		        } else {
		        	// Socket closed or never connected: the timer stops and the shared state is
		        	// reset, with no message to the Handler.
		        	repeatCheckCount = 5;
		        	isStartListener = false;
		        	inSocketWrite = false;
		        	if(timer != null) 
		        		timer.cancel();
		        }
            }  

        }, 0, 10000); // 10秒间隔执行  

		
	}
}
