/*
 * Background thread that fetches the printer search reply from the cloud print service and passes
 * the raw text to a Handler. When mCount is "1", which is the default, it first blocks on
 * AccountManager for a fresh cloudprint token for the selected account and replaces the token it
 * was given; any other count reuses the given token. The reply is read fully into a byte buffer.
 * The finally block closes the stream and connection, then posts message 1000 with the token and
 * the text, provided a handler was given.
 */
package com.privenex.polarisoffice5.print;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PrinterListThread extends Thread {
	private final String TAG = "PrinterListThread";
	
	private ByteArrayOutputStream mByteArrayOutputStream;
	private Handler mHandler = null;
	private InputStream mInputStream;
	private HttpURLConnection conn;
	
	private Activity mContext = null;
	private AccountManager mAccountManager = null;
	private Account[] mAccountArray = null;
	private String Token;
	
	/**
	 * Compared as a string: only exactly "1" triggers a token fetch.
	 */
	private String mCount = "1";
	/**
	 * Index into mAccountArray of the account whose token is fetched; defaults to the first
	 * account.
	 */
	private int selectAccount = 0;
	
	public PrinterListThread(){
		// With no handler, run posts no message at the end.
		mHandler = null;
	}
	
	public PrinterListThread(Activity context,  
			AccountManager accountManager, Account[] accountArray, 
			Handler hander, String token) {
		mContext = context;
		mAccountManager = accountManager;
		mAccountArray = accountArray;
		mHandler = hander;
		Token = token;
	}
	
	/**
	 * Any count other than "1" skips the account lookup and sends the supplied token unchanged.
	 */
	public PrinterListThread(Activity context,  
			AccountManager accountManager, Account[] accountArray, 
			Handler hander, String token, String count) {
		mContext = context;
		mAccountManager = accountManager;
		mAccountArray = accountArray;
		mHandler = hander;
		Token = token;
		mCount = count;
	}
	
	public PrinterListThread(Activity context,
			AccountManager accountManager, Account[] accountArray,
			Handler hander, String token, int select) {
		mContext = context;
		mAccountManager = accountManager;
		mAccountArray = accountArray;
		mHandler = hander;
		Token = token;
		selectAccount = select;
	}
	
	@Override
	public void run() {
		super.run();
		
		String result = null;
		
		try {

			mByteArrayOutputStream = new ByteArrayOutputStream();

			/**
			 * @brief url parsing > URL
			 **/
			URL url = citrix.java.net.URL.createObject("https://www.google.com/cloudprint/search");

			/**
			 * @brief Fetch a fresh auth token when mCount is "1"
			 **/
			if (mCount.equals("1")) {
				Bundle b = null;
				// getResult blocks this thread until the authenticator answers. Passing the
				// activity lets the account manager start any account prompt itself.
				b = mAccountManager.getAuthToken(
						mAccountArray[selectAccount], "cloudprint", null,
						mContext, new GetAuthTokenCallback(), null).getResult();
				String authToken = b.get("authtoken").toString();
				// Replacing Token means both the Authorization header and the result bundle carry
				// the fresh token.
				Token = authToken;
			}

			conn = (HttpURLConnection) citrix.java.net.URL.openConnection(url);
			citrix.java.net.HttpURLConnection.setRequestProperty(conn, "Authorization", "GoogleLogin auth=" + Token);
			citrix.java.net.HttpURLConnection.setRequestMethod(conn, "POST");
			// Connect and read timeouts of 5000 ms each. A stall beyond either raises a timeout
			// IOException, which leaves result null.
			citrix.java.net.HttpURLConnection.setConnectTimeout(conn, 5000);
			citrix.java.net.HttpURLConnection.setReadTimeout(conn, 5000);
			citrix.java.net.HttpURLConnection.setDoOutput(conn, true);
			citrix.java.net.HttpURLConnection.setDoInput(conn, true);

			/**
			 * http 응답을 위한 setting
			 */
			mInputStream = citrix.java.net.HttpURLConnection.getInputStream(conn);

			// Reads in chunks of up to 1024 bytes until read returns -1; for example, a 2500-byte
			// body typically arrives as 1024, 1024 and 452 bytes.
			byte[] data = new byte[1024];
			int readCnt;

			while (true) {
				readCnt = mInputStream.read(data);
				if (readCnt == -1) break;
				mByteArrayOutputStream.write(data, 0, readCnt);
			}

			mByteArrayOutputStream.flush();

			byte[] byteData = mByteArrayOutputStream.toByteArray();
			// Decoded with the platform default charset.
			result = new String(byteData);
		
		} catch (MalformedURLException e) {
			CMLog.e(TAG, e.toString());
		} catch (IOException e) {
			CMLog.e(TAG, e.toString());
		} catch (OperationCanceledException e) {
			e.printStackTrace();
		} catch (AuthenticatorException e) {
			e.printStackTrace();
		} finally {
			// The stream is still null if the connection failed before getInputStream, which is
			// why it is checked here.
			if (mInputStream != null) {
				try {
					mInputStream.close();
				} catch (IOException e) {
					CMLog.e(TAG, e.toString());
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
			// The handler always gets the token and the result, which is null on failure
			try {
				mByteArrayOutputStream.close();
				
				Bundle resultData = new Bundle();
				
				resultData.putString("token", Token);
				resultData.putString("jsonData", result);

				if(mHandler != null){
					Message msg = new Message();
					
					msg.what = 1000;
					msg.setData(resultData);
					mHandler.sendMessage(msg);
				}
			} catch (IOException e) {
				CMLog.e(TAG, e.toString());
				Toast.makeText(mContext, citrix.android.app.Activity.getString(mContext, R.string.cm_err_network_connect), Toast.LENGTH_SHORT);
			}
		}
	}
	
	private class GetAuthTokenCallback implements AccountManagerCallback<Bundle> {
		/**
		 * Runs when the token request completes. Failures are only printed here, and the blocking
		 * getResult in run receives the same outcome.
		 */
		public void run(AccountManagerFuture<Bundle> result) {
			Bundle bundle;
			try {
				bundle = result.getResult();

				Intent intent = (Intent) bundle.get(AccountManager.KEY_INTENT);
			} catch (OperationCanceledException e) {
				e.printStackTrace();
			} catch (AuthenticatorException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
