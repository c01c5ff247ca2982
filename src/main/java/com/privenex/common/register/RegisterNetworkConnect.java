/*
 * Posts a device registration form on a background thread and maps the server's first reply line
 * to an integer result code, and separately runs a blocking reachability check. Callers fill the
 * user and device fields through the setters, supply a SyncNetworkingStep with setSyncher, then
 * call connectNetwork or SyncConnectNetworkCheck; each reports completion by calling
 * yourTurn(true) on that step, after which getResult or getConnectNetwork is read. At most one
 * RegistrWorker is current: starting one interrupts the previous, and a worker that is no longer
 * current neither writes a result nor signals the step.
 */
package com.privenex.common.register;

import citrix.java.net.URL;
import citrix.org.apache.http.client.HttpClient;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.SyncNetworkingStep;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class RegisterNetworkConnect
{
	private final String LOG_CAT = "RegisterNetworkConnect";

	/**
	 * Registration thread whose result counts; read and written only under this object's lock.
	 */
	private RegistrWorker mWorker = null;

	/**
	 * Set only by ConntectCheck: true after a successful connect.
	 */
	private boolean mConnect = false;
	
	/**
	 * Step released with yourTurn(true) when a check or registration ends, or on Stop.
	 */
	private SyncNetworkingStep mNs = null;
	
	// Connect Information
	private String mUserName = null;
	private String mEmail = null;
	/**
	 * Written by the RegistrWorker constructor and read back in its run.
	 */
	private String mUrl = null;
	
	private String mLocale = null;
	private String mTimezone = null;
	private String mIMEI = null;
	
	private String mBrand= null;
	private String mDevice = null;
	private String mModel = null;
	private String mOSVer = null;
	
	// result
	public int mResult = 0;
	
	
	public RegisterNetworkConnect() { initialize(); }

	private void initialize()
	{
		mWorker = null;
		mConnect = false;

		mUserName = null;
		mEmail = null;
		mUrl = null;
		
		mLocale = null;
		mTimezone = null;
		mIMEI = null;
		
		mBrand= null;
		mDevice = null;
		mModel = null;
		mOSVer = null;
		
		mResult = 0;
	}
	
	public void setUserName( String _value ) { mUserName = _value; }
	public void setEmail( String _value ) { mEmail = _value; }
	public void setLocale( String _value ) { mLocale = _value; }
	public void setTimeZone( String _value ) { mTimezone = _value; }
	public void setIMEI( String _value ) { mIMEI = _value; }
	
	public void setBrand( String _value ) { mBrand = _value; }
	public void setDevice( String _value ) { mDevice = _value; }
	public void setModel( String _value ) { mModel = _value; }
	public void setOSVer( String _value ) { mOSVer = _value; }
	
	public int getResult( ) { return mResult; }
	
	public boolean getConnectNetwork( ) { return mConnect; }
	
	
	/**
	 * Clearing the worker makes a reply that arrives later be ignored; the waiting step is then
	 * released here, so setSyncher must have been called first.
	 */
	public void Stop()
	{
		stopCurrentWorker();
		mNs.yourTurn(true);
	}
	
	public void setSyncher( SyncNetworkingStep _S )
	{
		mNs = _S;
	}
	
	/**
	 * Runs on the calling thread and blocks for up to the 10 second connect timeout.
	 */
	public void SyncConnectNetworkCheck( String _Url )
	{
		new ConntectCheck(_Url.toString()).run();
	}
	
	synchronized public void stopCurrentWorker()
	{
		if( mWorker != null )
		{
			mWorker.interrupt();
			mWorker = null;
		}
	}

	/**
	 * Interrupts any earlier worker so that it stops counting as current.
	 */
	synchronized public void setCurrentWorker(RegistrWorker _worker)
	{
		if (mWorker != null )
			mWorker.interrupt();
		mWorker = _worker;
	}

	synchronized public boolean isCurrentWorker() { return (mWorker != null); }

	synchronized public boolean isCurrentWorker(RegistrWorker _worker) { return (mWorker == _worker); }
	
	public void connectNetwork( String _Url)
	{
		RegistrWorker worker = new RegistrWorker(_Url.toString());
		// The worker becomes current before it starts, so its own isCurrentWorker(this) checks
		// pass.
		setCurrentWorker(worker);
		worker.start();
	}
	
	class ConntectCheck
	{
		String testUrl = null;
		
		ConntectCheck( String _Url )
		{
			// Cleared at construction so a true value from an earlier check is not reported.
			mConnect = false;
			testUrl = _Url;
		}
		
		public void run()
		{
			URLConnection connection = null;
			try
			{
				CMLog.i( LOG_CAT,  "[ConntectCheck] Start!!!!!!!!!!!!" );
				java.net.URL url = URL.createObject(testUrl);
		
				connection = URL.openConnection(url);
				citrix.java.net.URLConnection.setConnectTimeout( connection, 10000 );
				citrix.java.net.URLConnection.connect( connection );
				CMLog.i( LOG_CAT,  "[ConntectCheck] Network Connect Success!!!!!!!!!!" );
				mConnect=true;
			}
			catch ( Exception e )
			{
				CMLog.i( LOG_CAT,  "[ConntectCheck] Network Error Fail!!!!!!!!!!!" );
				
				// Only failure writes mResult; a successful check leaves the previous value.
				mResult = 2;
				mConnect=false;
			}
			finally
			{
				// Only HTTP connections are disconnected; others are left as they are.
				if( connection instanceof java.net.HttpURLConnection )
					citrix.java.net.HttpURLConnection.disconnect( connection );
			}

			// Signals on both success and failure.
			if( mNs != null )
			{
				CMLog.i( LOG_CAT,  "[ConntectCheck] mNs.yourTurn(true);!!!!!!!!!!!" );
				mNs.yourTurn(true);
			}
		}
	}


	private class RegistrWorker extends Thread
	{
		public RegistrWorker( String _url )
		{
			mUrl = _url;
		}

		public void run( )
		{
			DefaultHttpClient httpclient = null;
			try {
					
				CMLog.i( LOG_CAT, "[RegisterNetworkConnect] Start" );
						
			    // For example brand b, device d, model m and OS 13 give
			    // "b/brand;d/device;m/model;Android/os;13/os_version"; a field never set appears
			    // as "null".
			    String info = mBrand + "/brand;" + mDevice + "/device;" + mModel + "/model;Android/os;" + mOSVer + "/os_version";
							    
				httpclient = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
				
				HttpParams stHttpParams = HttpClient.getParams( httpclient );
				// Disables Expect: 100-continue and sets 5000 ms connection and socket timeouts.
				stHttpParams.setParameter("http.protocol.expect-continue", false);
				stHttpParams.setParameter("http.connection.timeout", new Integer(5*1000));
				stHttpParams.setParameter("http.socket.timeout", new Integer(5*1000));
				
				String serverUrl = mUrl;
				HttpPost httppost = new HttpPost( serverUrl );
							    
		        // Add your data
				String strUserName = mUserName;
				String strEmail = mEmail;
				String strLocale = mLocale;
				String strTimezone = mTimezone;
				String strIMEI = mIMEI;
				
		        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		        nameValuePairs.add(new BasicNameValuePair("username", strUserName));
		        nameValuePairs.add(new BasicNameValuePair("email", strEmail));
		        
		        nameValuePairs.add(new BasicNameValuePair("locale", strLocale));
		        nameValuePairs.add(new BasicNameValuePair("timezone", strTimezone));
		        // The IMEI value is sent under the form key kfield.
		        nameValuePairs.add(new BasicNameValuePair("kfield", strIMEI));
		        nameValuePairs.add(new BasicNameValuePair("info", info));
		        
		        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

		        // Execute HTTP Post Request
		        HttpResponse response = HttpClient.execute(httpclient, httppost);
		        HttpEntity entity = response.getEntity();
		        InputStream is = entity.getContent();
			    		    
				//Set up the read stream
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);

				//Read the data from the stream
				String Result = br.readLine();
				br.close();
				// A worker replaced or stopped while waiting leaves mResult alone and does not
				// signal.
				if( !isCurrentWorker(this) )
					return;
								
				CMLog.i( LOG_CAT, "[RegisterNetworkConnect] Result = " + Result );

				// For example "OK" gives 1 and "ERROR=201" gives 9; anything not listed gives 16,
				// the same as no reply line.
				if(Result == null)
					mResult = 16;
				else if(Result.compareTo("OK") == 0)
					mResult = 1;
				else if(Result.compareTo("ERROR=100") == 0)
					mResult = 3;
				else if(Result.compareTo("ERROR=101") == 0)
					mResult = 4;
				else if(Result.compareTo("ERROR=110") == 0)
					mResult = 5;
				else if(Result.compareTo("ERROR=111") == 0)
					mResult = 6;
				else if(Result.compareTo("ERROR=112") == 0)
					mResult = 7;
				else if(Result.compareTo("ERROR=200") == 0)
					mResult = 8;
				else if(Result.compareTo("ERROR=201") == 0)
					mResult = 9;
				else if(Result.compareTo("ERROR=210") == 0)
					mResult = 10;
				else if(Result.compareTo("ERROR=211") == 0)
					mResult = 11;
				else if(Result.compareTo("ERROR=220") == 0)
					mResult = 12;
				else if(Result.compareTo("ERROR=221") == 0)
					mResult = 13;
				else if(Result.compareTo("ERROR=300") == 0)
					mResult = 14;
				else if(Result.compareTo("ERROR=500") == 0)
					mResult = 15;
				else
					mResult = 16;
			}
			catch (Exception e)
			{
				// Exception Error
				CMLog.i( LOG_CAT, "[RegisterNetworkConnect] Errer : " + e.getMessage() );
				// Exceptions in a superseded worker, including those caused by its interrupt, are
				// ignored.
				if( !isCurrentWorker(this) )
					return;
				mResult = 17;
			}
			finally
			{
				// Shutting down the connection manager releases the client's connections on every
				// path.
				if( httpclient != null )
					HttpClient.getConnectionManager( httpclient ).shutdown();
			}
			
			// Runs on both the success and the failure path of the current worker, so the
			// waiting step is released once.
			if( mNs != null && isCurrentWorker(this) )
				mNs.yourTurn(true);
		}

	}
	
		

}
