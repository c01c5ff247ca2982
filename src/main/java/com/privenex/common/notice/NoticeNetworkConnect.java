/*
 * Posts device type, product code, model and language as a UTF-8 form to a URL on a background
 * NoticeWorker thread, saves the response text to OfficeNotice.xml under the set file path, and
 * records an outcome code in mResult: 1 when the response had text, 2 when it was empty, 6 on any
 * failure. SyncConnectNetworkCheck instead probes a connection on the caller's thread, setting
 * mConnect, and mResult to 3 on failure. Only the most recently registered worker may set mResult
 * or signal the SyncNetworkingStep. The setters take effect only if called before the worker reads
 * the fields.
 */
package com.privenex.common.notice;

import citrix.java.net.URL;
import citrix.org.apache.http.client.HttpClient;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.SyncNetworkingStep;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;

/**
* @breif 네트워크 처리모듈 Class
*/
public class NoticeNetworkConnect 
{
	/**
	 * The only worker allowed to publish results; read and replaced under this object's lock
	 * through the synchronized methods.
	 */
	private NoticeWorker mWorker = null;

	private boolean mConnect = false;
	private SyncNetworkingStep mNs = null;

	private String mDevice_type = null;
	private String mProduct_code = null;
	private String mModel = null;
	private String mLanguage = null;
	private String mUrl = null;
	private String mFilePath = null;
	
	private final String FILE_NAME = "OfficeNotice.xml";
	
	public NoticeNetworkConnect()
	{
		mResult = 0;

		initialize();
	}
	
	/**
	 * Clears the worker, the connection flag, the device fields and the result; mUrl, mFilePath
	 * and mNs keep their values.
	 */
	private void initialize()
	{
		mWorker = null;

		mConnect = false;
		
		mDevice_type = null;
		mProduct_code = null;
		mModel = null;
		mLanguage = null;
		
		mResult = 0;
	}
	
	public void setFilePath(String strPath){
		mFilePath = strPath;
	}
	
	public void setDevice_Type(String strDeviceType){
		
		mDevice_type = strDeviceType;
	}
	
	public void setProduct_code(String strProductCode){
		
		mProduct_code = strProductCode;
	}
	
	public void setLanguage(String strLanguage){
	
		mLanguage = strLanguage;
	}
	public void setModel(String strModel){

		mModel = strModel;
	}
	
	/** @breif 네트워크 동작 결과값 */
    public int mResult;

	/** 
	* @breif 결과값 확인
	* @return 결과 Value
	*/
	public int getResult()
	{
		return mResult;
	}
	

	
	public boolean getConnectNetwork()
	{
		return mConnect;
	}
	
	/** @breif 네트워크 동작 정지 */
	public void Stop()
	{
		// The stopped worker no longer counts as current and will not signal, so the waiting step
		// is released here; mNs must already be set or this throws NullPointerException.
		stopCurrentWorker();
		mNs.yourTurn(true);
	}
	
	
	
	/** 
	* @breif Url을 받아 SyncConnect로 네트워크 동작
	* @param theUrl 접속 Url
	*/
	public void SyncConnectNetworkCheck(String theUrl)
	{
		// Runs on the calling thread despite the run name, blocking for up to the 10-second
		// connect timeout.
		ConntectCheck Registernc = new ConntectCheck(theUrl.toString());
		Registernc.run();
	}
	
	class ConntectCheck
	{
		String testUrl = null;
		
		ConntectCheck(String theUrl)
		{
			// Cleared at construction so a failed probe never leaves an earlier true in place.
			mConnect = false;
			testUrl = theUrl;
		}
 
		public void run()
		{
			URLConnection conn = null;
			try
			{
				CMLog.i("NoticeNetworkConnect", "[ConntectCheck] Start!!!!!!!!!!!!");
				java.net.URL url = URL.createObject(testUrl);
				conn = URL.openConnection(url);
				citrix.java.net.URLConnection.setConnectTimeout(conn, 10000); // 接続する際のタイムアウト
				citrix.java.net.URLConnection.connect(conn);
				
				CMLog.i("NoticeNetworkConnect", "[ConntectCheck] Network Connect Success!!!!!!!!!!");
				
				mConnect = true;
			}
			catch (Exception e)
			{
				CMLog.i("NoticeNetworkConnect", "[ConntectCheck] Network Error Fail!!!!!!!!!!!");
				// Code 3 marks a failed probe; success leaves mResult unchanged.
				mResult = 3;
				mConnect = false;
			}
			finally
			{
				// Only HTTP connections are disconnected; conn stays null if creating the URL
				// threw, and instanceof is false for null.
				if(conn instanceof java.net.HttpURLConnection)
					citrix.java.net.HttpURLConnection.disconnect(conn);
			}
			
			if(mNs != null)
			{
				CMLog.i("NoticeNetworkConnect", "[ConntectCheck] mNs.yourTurn(true);!!!!!!!!!!!");
				mNs.yourTurn(true);
			}
		}
	}
	
	/** @breif 동기적으로 네트워크 처리하기 위해서 실행하는 메소드 */
	public void setSyncher(SyncNetworkingStep ns)
	{
		mNs = ns;
	}
	
	/** @breif 현재 실행중인 Thread를 정지 */
	public synchronized void stopCurrentWorker()
	{
		if (mWorker != null)
		{
			// Interrupt only flags the thread, so a blocking HTTP call may keep running; the
			// isCurrentWorker checks stop it from publishing.
			mWorker.interrupt();
			mWorker = null;
		}
	}
	
	/** @breif 현재 실행할 Thread를 저장 */
	public synchronized void setCurrentWorker(NoticeWorker worker)
	{
		if (mWorker != null)
		{
			mWorker.interrupt();
		}
		mWorker = worker;
	}
	
	/** @breif 현재 실행중인 Thread가 존재하는지 체크 */
	public synchronized boolean isCurrentWorker()
	{
		return mWorker != null;
	}
	
	public synchronized  boolean isCurrentWorker(NoticeWorker worker)
	{
		return mWorker == worker;
	}	
	
	/** 
	* @breif Url을 Register 스레드를 구동 시켜 네트워크 작업
	* @param url
	*/
	public void connectNetwork(String url)
	{		
		NoticeWorker worker = new NoticeWorker(url.toString());
		// The worker is registered before it starts, so it already counts as current when it
		// checks itself.
		setCurrentWorker(worker);
		worker.start();
	}
	
	
	private class NoticeWorker extends Thread
	{
		 public NoticeWorker(String url)
		 {
			// Stores into the shared outer field, not the worker, so run reads whichever URL was
			// set last.
			mUrl = url;
		 }
	 
	     public void run()
	     {
	    	 DefaultHttpClient httpClient = null;
	    	 
	    	 try {
	    		 String url = null;
	    		 
	    		 CMLog.i("NoticeNetworkConnect", "[RegisterNetworkConnect] Start");

	    		 httpClient = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
	    		 
	    		 // Expect-continue is disabled so the form goes out in a single request; the
	    		 // connect and read timeouts below are 5 seconds each.
	    		 HttpClient.getParams(httpClient).setParameter("http.protocol.expect-continue", false);
	    		 HttpClient.getParams(httpClient).setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, new Integer(5000));
	    		 HttpClient.getParams(httpClient).setParameter(CoreConnectionPNames.SO_TIMEOUT, new Integer(5000));
	    		 HttpClient.getConnectionManager(httpClient).closeIdleConnections(30, TimeUnit.SECONDS);

	    		 url = mUrl;

	    		 HttpPost req = new HttpPost(url);

	    		 List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
	    		 nameValuePairs.add(new BasicNameValuePair("device_type", mDevice_type));
	    		 nameValuePairs.add(new BasicNameValuePair("product_code", mProduct_code));
	    		 nameValuePairs.add(new BasicNameValuePair("model", mModel));
	    		 nameValuePairs.add(new BasicNameValuePair("lang", mLanguage));
	    		 req.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

	    		 HttpResponse serverResponse = HttpClient.execute(httpClient, req);
	    		 String strLine = "";
	    		 String strTemp;
	    		 BufferedReader reader = null;
	    		 OutputStreamWriter writer = null;

	    		 try 
	    		 {
					InputStream inputStream = serverResponse.getEntity().getContent();
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					reader = new BufferedReader(inputStreamReader);
					// The directory is concatenated directly, so it needs its own trailing
					// separator: a/b/ gives a/b/OfficeNotice.xml.
					String file_path = mFilePath + FILE_NAME;
					File file = new File(file_path);
					FileOutputStream da = new FileOutputStream(file);
					writer = new OutputStreamWriter(da, "UTF-8");
					while( ( strTemp = reader.readLine() ) != null ) 
					{
			              // Each line is re-terminated, so a one-line body x is stored and logged
			              // as x followed by a newline; an empty body leaves strLine empty.
			              strLine += strTemp + "\n";
			        }
					
					writer.write(strLine);
					
					CMLog.i("NoticeNetworkConnect", "[RegisterNetworkConnect] Result = " + strLine); 
		        } 
				catch ( Exception e )
				{
					CMLog.d("NoticeNetworkConnect", "File Excpetion! : " +  e.toString());
					// Rethrown so that the outer handler sets result 6 after the finally block
					// closes both streams.
					throw e;
		        }
	    		finally
	    		{
   					if(reader != null) reader.close();
   					if(writer != null) writer.close();
				}
	    		 // A superseded worker stops here, after its file is already written, and leaves
	    		 // the result and the signal to the worker that replaced it.
	    		 if(!isCurrentWorker(this))
	    			 return;
	    		 
	    		 if(strLine.equals("")) // 공지사항 없음
	    		 {
	    			 CMLog.d("NoticeNetworkConnect", "NO NOTICE");
	    			 mResult = 2;
	    		 }
	    		 else
	    		 {
	    			 mResult = 1;
	    		 }
	    		 
	    	} catch (Exception e) {
	    		String strErrer = e.getMessage();
	    		CMLog.i("NoticeNetworkConnect", "[RegisterNetworkConnect] Errer : " + strErrer); 
	    		if(!isCurrentWorker(this))
	    			return;
	    		mResult = 6;
	    	}
	    	finally
	    	{
	    		// Shuts down the client's connection manager on every path, including the early
	    		// returns.
	    		if(httpClient != null)
	    		{
		    		HttpClient.getConnectionManager(httpClient).closeExpiredConnections();
		    		HttpClient.getConnectionManager(httpClient).shutdown();
	    		}
	    	}

	    	// Only the current worker signals; a superseded or stopped one stays silent, which is
	    	// why Stop signals itself.
	    	if(mNs != null && isCurrentWorker(this))
			{
				mNs.yourTurn(true);
			}
	     }
	 }

}
