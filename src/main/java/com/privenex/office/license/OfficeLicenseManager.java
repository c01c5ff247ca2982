/*
 * Obtains and stores a license key for the office engine. When no license check activity is in
 * use, getLicense first asks the engine to check a key saved under the app's license directory,
 * and may finish from that result alone. Otherwise a worker thread makes three requests in order:
 * a GET for a base code, which keeps the Set-Cookie header and derives the Infra-Auth value; a GET
 * that sends both back; and a POST of the engine's encrypted data as XML. Each response is read by
 * the inner pull parser, and parseResult maps it to a result constant according to the shared
 * mReqType field. Progress and outcome reach the caller's Handler as messages 2000, 2003 and 2002.
 */
package com.privenex.office.license;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privenex.common.define.CMModelDefine;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OfficeLicenseManager implements EvListener.LicenseKeyListener
{
	public static String TAG = "OfficeLicenseManager";
	
	/**
	 * Result codes returned by the request steps. The worker thread sends them as arg1 of message
	 * 2002 when a step fails.
	 */
	public final static int 	PARSE_ERROR 			= 10000;
	public final static int 	PARSE_SUCCESS 			= 10001;
	public final static int 	ERROR_ETC 				= 10002;
	public final static int 	ERROR_INVALID_LICENSE_KEY= 10003;
	public final static int		ERROR_LICENSE_KEY_EXEEDED= 10004;

	
    /**
     * Used for both the connect and the read timeout, in milliseconds, on every request.
     */
    static final int CONNECTION_TIME_OUT	= 10000;
    static final int SOCKET_TIME_OUT 		= 30000;
    
    /**
     * Static, so the value computed after a successful base code request is seen by later auth and
     * regist requests on any instance. It stays null until the first such success.
     */
    public static String Infra_Auth = null;
    
    /**
     * parseResult and sendGet read this field to decide which URL to use and how to treat a
     * response, so each step sets it before sending.
     */
    public int mReqType = 0;    // 0: base code, 1: auth, 2: regist
    public Context mContext = null;
    
    /**
     * Holds the raw Set-Cookie header from the base code response. Requests that follow send it
     * back as the Cookie header.
     */
    public String mCookie = null;
    
    /**
     * Serial data posted as serialKey in the regist step. getLicense fills it from the engine, and
     * the OnGetEncryptedData callback can also set it.
     */
    public String m_aEncryptedData = null;
    private ProgressDialog dialog;
    
    public Handler mHandler = null;
    
    /**
     * Static, and only the two-argument constructor assigns it, so an instance built with the
     * no-argument constructor relies on an earlier assignment.
     */
    public static EvInterface mEvInterface = null;
    
	/**
	 * Reads the server's XML reply into an InfraHolder. Only the four tag names below are
	 * recognised, wherever they appear in the tree.
	 */
	public class Infra_RESULT_CODE_Parser {
		/*
		 * XML Node Tags
		 */
		private static final String TAG_result			= "result";
		private static final String TAG_resultMessage	= "resultMessage";
		private static final String TAG_baseCode		= "baseCode";
		private static final String TAG_licenseKey		= "licenseKey";
		/*
		 *  XML Holder
		 */
		public class InfraHolder {
			/**
			 * These defaults remain when a tag is missing or has no text. For example, a reply
			 * with no result tag leaves resultCode as "no data", which parseResult treats as a
			 * failure because it is not "1000".
			 */
			public String resultCode = "no data";
			public String baseCode = "no data";
			public String licenseKey = " no data";
			public String resultMessage;
		}
		
		/**
		 * Returns null if the parser cannot be set up or parsing throws. Otherwise it returns a
		 * holder that always exists, even when the reply contains none of the tags.
		 */
		public InfraHolder parse(String xml) {
			XmlPullParserFactory factory = null;
			XmlPullParser parser = null;
			
			boolean ret = true;
			InfraHolder infraHolder = null;
			
			/*
			 * initialize parser
			 */
			try {
				factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				parser = factory.newPullParser();
				
				// The string is encoded to UTF-8 bytes and read back with the same charset, so the
				// text reaches the parser unchanged.
				parser.setInput(new ByteArrayInputStream(xml.getBytes("utf-8")), "utf-8");
				
			} catch (Exception e) {
				ret = false;
				e.printStackTrace();
			}
			
			
			if (ret) {
				/*
				 * initialize Infra Holder
				 */
				try {
				    int eventType = parser.getEventType () ;
				    
				    infraHolder = new InfraHolder();
				    
				    while (eventType != XmlPullParser.END_DOCUMENT) {
				        if (eventType == XmlPullParser.START_TAG) {
				            String name = parser.getName() ;
				            
				            // when the tag has no text, re-check the current position without advancing eventType
				            if (name.equals(TAG_result)) {
				                // next() moves to the tag's content. If that content is text, it
				                // is the value. If the tag is empty, the loop goes round again
				                // with eventType still START_TAG and reads the name of the event
				                // that was just reached.
				                if (XmlPullParser.TEXT != parser.next()) {
				                	continue;
				                }
				                infraHolder.resultCode = parser.getText();
				                
				            } else if (name.equals(TAG_resultMessage)) {
				                if (XmlPullParser.TEXT != parser.next()) {
				                	continue;
				                }
				                infraHolder.resultMessage = parser.getText();
				                
				            } else if (name.equals(TAG_baseCode)) {
				            	if (XmlPullParser.TEXT != parser.next()) {
				            		continue;
				                }
				            	infraHolder.baseCode = parser.getText();
				                
				            } else if (name.equals(TAG_licenseKey)) {
				                if (XmlPullParser.TEXT != parser.next()) {
				                	continue;
				                }
				                infraHolder.licenseKey = parser.getText();
				                
				            }
				        }
				        
				        // This is reached only after a value is stored or a tag is ignored, so
				        // each event is consumed once.
				        eventType = parser.next () ;
				    }
				} catch (Exception e) {
					ret = false;
					e.printStackTrace();
				}
			}
		
			return ret ? infraHolder : null;
		}
	}
	
	/**
	 * mkdir creates only the last directory, so the package data directory must already exist.
	 */
	public OfficeLicenseManager()
	{
        File dir = new File( OfficeLicenseManager.getLicenseKeyDir() );
        if( !dir.exists() )
        	dir.mkdir();
    
	}
	
	/**
	 * The package name is set before the directory is built, because getLicenseKeyDir reads it
	 * from InterfaceManager.
	 */
	public OfficeLicenseManager(Context _context, Handler handler)
	{
		mContext = _context;
		InterfaceManager.getInstance().setPackageName(citrix.android.content.Context.getPackageName(_context));
		mEvInterface = EvInterface.getInterface();
		
		mHandler = handler;
		File dir = new File( OfficeLicenseManager.getLicenseKeyDir() );
		if( !dir.exists() )
			dir.mkdir();
	}
	
	static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
	    public boolean verify(String hostname, SSLSession session) {
	        return true;
	    }
	};
	
	/**
	 * Returns 0 when neither the mobile nor the wifi network is connected. It returns 1 when the
	 * active network's type name is "MOBILE" or "mobile", and 2 for any other connected type, such
	 * as wifi.
	 */
	public int getNetworkState(Context aContext)
	{
		ConnectivityManager cm = (ConnectivityManager)citrix.android.content.Context.getSystemService(aContext, Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		boolean isMobileConn = false;
		boolean isWifiConn = false;
		
		if( mobile != null)
		{
			isMobileConn = mobile.isConnected();
		}
		
		if( wifi != null)
		{
			isWifiConn = wifi.isConnected();
		}
		
		if( isMobileConn || isWifiConn)
		{
			String typeName = cm.getActiveNetworkInfo().getTypeName();
			if( typeName.equals("MOBILE") || typeName.equals("mobile"))
			{
				return 1;
			}
		}		
		else
		{
			return 0;
		}
		
		return 2;
	}
	
	/**
	 * Builds "/data/data/<package>/license/" from the package name stored in InterfaceManager. If
	 * no name has been stored, it uses the fixed package name.
	 */
	private static String getLicenseKeyDir()
	{
		String packageName = InterfaceManager.getInstance().getPackageName();
		String licenseFilePath = "";
		if(packageName == null)
			packageName = "com.privenex.polarisoffice.entbiz.citrix";
		
		licenseFilePath = "/data/data/" + packageName + "/license/";
		return licenseFilePath;
	}
	
	private static String getLicenseKeyFile()
	{
		String fileName = OfficeLicenseManager.getLicenseKeyDir() + "licensekey.dat";
		return fileName;
	}
		
	private void showProgressDialog()
	{
		dialog = new ProgressDialog(mContext);
		dialog.setTitle( "Wait..." );
		dialog.setMessage(citrix.android.content.Context.getString(mContext, R.string.license_checking));
		dialog.show();
	}
	
	/**
	 * Does nothing without a Handler. A stored value of 2 finishes at once. With no network,
	 * stored values 0, 1, 3, 4 and 5 also finish, where 5 means no key file. Any other case goes
	 * on to request a key from the server.
	 */
	public void getLicense()
	{
		if (mHandler != null)
		{
			// Message 2000 marks the start, before any check or network work.
			mHandler.sendEmptyMessage(2000);
			
			if( !CMModelDefine.useLicenseCheckActivty() )
			{
    			int licenseVal = getLicenseValue();
    			if( licenseVal == 2 )
    			{
    			    sendMessageFinish( licenseVal );
    			    return;
    			}
    			if(getNetworkState(mContext) == 0)
    			{
        			switch(licenseVal)
        			{
        			case 0:
        			case 1:
        			case 3:
        			case 4:
        			case 5:
        				sendMessageFinish( licenseVal );
        				return;
        			default:
        				break;
        			}
    			}
			}
			
			showProgressDialog();
			
			// The encrypted data is read here, on the calling thread, before the worker thread
			// starts, so postRegist sees it in the field.
			m_aEncryptedData = mEvInterface.IGetEncryptedData();
			new Thread( new Runnable()
			{
				@Override
				public void run()
				{
					int iResult = PARSE_ERROR;
					
					// the regist step (2) always ends the thread
					for( int i = 0; ; ++i )
					{
						// Message 2003 carries the current step (0, 1 or 2) before that step's
						// request is made.
						sendMessageProcess( i );
						
						switch(i)
						{
						case 0:
							// The base code step must come first. The auth step sends the cookie
							// and Infra-Auth value that this step stores.
							iResult = getBaseCode();
							if( iResult != PARSE_SUCCESS )
							{
								dialog.dismiss();
								// Failures in steps 0 and 1 are reported as ERROR_ETC, whatever
								// code the step returned.
								sendMessageFinish( ERROR_ETC );
								return;
							}
							break;
						case 1:
							iResult = getAuth();
							if( iResult != PARSE_SUCCESS )
							{
								dialog.dismiss();
								sendMessageFinish( ERROR_ETC );
								return;
							}
							break;
						case 2:
							iResult = postRegist();
							if( iResult != PARSE_SUCCESS )
							{
								dialog.dismiss();
								// In the regist step the specific code is passed on, so the caller
								// can tell an invalid key (10003) from an exceeded count (10004).
								sendMessageFinish( iResult );
								return;
							}
							// license key 받아오는 창 끔.
							dialog.dismiss();
							// On success there is no finish message here, because parseResult has
							// already sent 2002 with the engine's check value.
							return;
						default:
							break;
						}
						
						try
						{
							// Waits 100 ms between steps. This runs only after steps 0 and 1,
							// since step 2 always returns.
							Thread.sleep(100);
						}
						catch( InterruptedException e )
						{
							e.printStackTrace();
						}
					}
				}
			} ).start();
		}
	}
	
	
	/**
	 * Message 2002 carries the final result in arg1. That is either one of the error constants or
	 * a license value from the engine.
	 */
	private void sendMessageFinish( int result )
	{
		Message msg = new Message();
		msg.what = 2002;
		msg.arg1 = result;
		mHandler.sendMessage( msg );
	}
	
	private void sendMessageProcess(int step)
	{
		Message msg = new Message();
		msg.what = 2003;
		msg.arg1 = step;
		mHandler.sendMessage( msg );
	}
	    
	/**
	 * Network and parse errors are caught and become ERROR_ETC. A server-side failure code comes
	 * back from parseResult.
	 */
	private int getBaseCode()
	{
	    int result = PARSE_ERROR;
		mReqType = 0;
		try
		{
			result = sendGet();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = ERROR_ETC;
		}
		return result;
	}
	
	private int getAuth()
	{
		int result = PARSE_ERROR;
		mReqType = 1;
		try
		{
			result = sendGet();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = ERROR_ETC;
		}
		return result;
	}
	
	/**
	 * Returns ERROR_ETC without any request when no encrypted data is available. Exceptions are
	 * also swallowed and give ERROR_ETC.
	 */
	protected int postRegist()
	{
        int result = ERROR_ETC;
		if( m_aEncryptedData != null )
		{
			mReqType = 2;
			try
			{
				Hashtable<String, String> params = new Hashtable<String, String>();
				params.put("serialKey", m_aEncryptedData);
				// The email address is sent empty, which produces an empty element such as
				// <email_address></email_address>.
				params.put("email_address", "");
				
				String xml = convertHashToXml( params );
	            String response = sendPost(xml);
	            result = parseResult(response);
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return result;
	}
	
    /**
     * Hashtable의 키와 값을 URL 인코딩하여 deviceinfo XML 문자열로 변환
     * @param params 태그 이름과 값을 저장하고 있는 Hashtable
     * @return XML형태의 문자열
     */
    public static String convertHashToXml( Hashtable<String, String> params ) throws Exception
    {
		// Each key and value is URL-encoded, not XML-escaped. For example, a space becomes "+" and
		// "+" becomes "%2B". Hashtable enumeration order is not fixed, so the element order can
		// change between calls.
		StringBuffer postParamsBuffer = new StringBuffer();
		Enumeration<String> keys = params.keys();
			
		postParamsBuffer.append( "<deviceinfo>" );

		while( keys.hasMoreElements() )
		{
			String key = keys.nextElement();
			postParamsBuffer.append("<").append(URLEncoder.encode(key,"UTF-8")).append(">");
			postParamsBuffer.append(URLEncoder.encode( params.get(key), "UTF-8") );
			postParamsBuffer.append("</").append( URLEncoder.encode(key,"UTF-8") ).append(">");
		}

		postParamsBuffer.append("</deviceinfo>");
		return postParamsBuffer.toString();
    }
    
	/**
	 * Posts the deviceinfo XML to the regist URL and returns the raw response body. Any failure,
	 * including a status other than 200, shows a toast with the request type and exception class,
	 * then rethrows.
	 */
	private String sendPost( String deviceinfo ) throws Exception
	{
		URL url;
		HttpURLConnection con = null;
		StringBuilder result = new StringBuilder();
		char[] cBuff = new char[4096];
		int readCnt = 0;
		try
		{
			// An https URL goes through trustAllHosts and the DO_NOT_VERIFY hostname verifier. Any
			// other protocol gets a plain connection.
			url = citrix.java.net.URL.createObject( POLicenseDefine.getRegistURL() );
			
            if( citrix.java.net.URL.getProtocol(url).toLowerCase().equals("https") )
            {
                trustAllHosts();
                HttpsURLConnection https  = (HttpsURLConnection) citrix.java.net.URL.openConnection(url);
                citrix.javax.net.ssl.HttpsURLConnection.setHostnameVerifier(https, DO_NOT_VERIFY);
                con = https;
            }
            else
            {
            	con = (HttpURLConnection) citrix.java.net.URL.openConnection(url);
            }
			citrix.java.net.HttpURLConnection.setReadTimeout(con, CONNECTION_TIME_OUT );
			citrix.java.net.HttpURLConnection.setConnectTimeout(con, CONNECTION_TIME_OUT );
			citrix.java.net.HttpURLConnection.setDoOutput(con, true);
			citrix.java.net.HttpURLConnection.setUseCaches(con, false);
			citrix.java.net.HttpURLConnection.setRequestMethod(con, "POST");
			citrix.java.net.HttpURLConnection.setDoInput(con, true);
			citrix.java.net.HttpURLConnection.setRequestProperty(con, "Content-type", "application/xml");
			citrix.java.net.HttpURLConnection.setRequestProperty(con,"Accept","application/xml");
			/*
			 * set request header infra-auth
			 */
			citrix.java.net.HttpURLConnection.setRequestProperty(con, "Infra-Auth", Infra_Auth);
			
			/*
			 * set request header cookie
			 */            	
        	String cookie = getCookie();
            if(cookie != null && cookie.compareTo("JSESSIONID") >= 0) {
            	citrix.java.net.HttpURLConnection.setRequestProperty(con, "Cookie", cookie);
            }
			
            OutputStream os = citrix.java.net.HttpURLConnection.getOutputStream(con);
            OutputStreamWriter osw = new OutputStreamWriter( os, "UTF-8" );
            PrintWriter pw = new PrintWriter( osw );
            
            pw.write(deviceinfo);
			pw.flush();
			// Closing the writer sends the request body before the response code is read.
			pw.close();
			
			int responseCode = citrix.java.net.HttpURLConnection.getResponseCode(con);
			if (responseCode != HttpURLConnection.HTTP_OK) 
			{
				throw new Exception();
			}
			InputStream is = citrix.java.net.HttpURLConnection.getInputStream(con);
	        InputStreamReader isr = new InputStreamReader( is, "UTF-8" );
	        BufferedReader br = new BufferedReader( isr );
	        
	        // Reads the body in 4096-character chunks until end of stream, so responses of any
	        // length are kept whole.
	        while( true )
	        {
	            readCnt = br.read(cBuff);
	            if( -1 == readCnt )
	                break;
	            result.append( cBuff, 0, readCnt );
	        }
	        br.close();			
		}
		catch( final Exception e )
		{
			// The toast is posted to the Handler because this code runs on the worker thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, "req:"+mReqType+"\n[" + e.getClass().getName() +"]", Toast.LENGTH_LONG).show();
				}
			});
			throw new Exception(e.toString());
		}
		finally 
		{
            if (con != null) 
            {
            	int responseCode = citrix.java.net.HttpURLConnection.getResponseCode(con);
            	citrix.java.net.HttpURLConnection.disconnect(con);
            }
		}
		
        return result.toString();
	}
	
	private void setCookie(String derivedId)
	{
		mCookie = derivedId;
	}
	private String getCookie()
	{
		return mCookie;
	}
	
	/**
	 * Chooses the base code or auth URL from mReqType and parses the body with parseResult.
	 * Because of this, the base code request's side effects (cookie, Infra-Auth) take place inside
	 * this call.
	 */
	private int sendGet() throws Exception
	{
		HttpURLConnection con = null;
		URL url = null;
		String responseResult = "";
		try
		{
			StringBuilder result = new StringBuilder();
			char[] cBuff = new char[4096];
			int readCnt = 0;
			String urlString = null;
			
			
			/*
			 * set url
			 */
			if( mReqType == 0)
			{
				urlString = POLicenseDefine.getBasecodeURL();
			}
			else if( mReqType == 1)
			{
				urlString = POLicenseDefine.getAuthURL();
			}
			url = citrix.java.net.URL.createObject( urlString );
			
            if( citrix.java.net.URL.getProtocol(url).toLowerCase().equals("https") )
            {
                trustAllHosts();
                HttpsURLConnection https  = (HttpsURLConnection) citrix.java.net.URL.openConnection(url);
                citrix.javax.net.ssl.HttpsURLConnection.setHostnameVerifier(https, DO_NOT_VERIFY);
                con = https;
            }
            else
            {
            	con = (HttpURLConnection) citrix.java.net.URL.openConnection(url);
            }
            
			citrix.java.net.HttpURLConnection.setReadTimeout(con, CONNECTION_TIME_OUT );
			citrix.java.net.HttpURLConnection.setConnectTimeout(con, CONNECTION_TIME_OUT );
			citrix.java.net.HttpURLConnection.setUseCaches(con, false);
			citrix.java.net.HttpURLConnection.setRequestMethod(con, "GET");
			citrix.java.net.HttpURLConnection.setDoInput(con, true);
			citrix.java.net.HttpURLConnection.setRequestProperty(con,"Accept","application/xml");
			
			
			
			// Reading a header field opens the connection, so the base code request is sent here,
			// and its Set-Cookie value is kept for later steps.
			if( mReqType == 0 )
				setCookie( citrix.java.net.HttpURLConnection.getHeaderField(con, "Set-Cookie"));
			
			// Only the auth request sends the stored cookie and Infra-Auth header, and both are
			// set before getResponseCode sends the request.
			if( mReqType == 1 )
			{
				String cookie = getCookie();
				if( cookie != null && cookie.compareTo("JSESSIONID") >= 0 )
				{
					citrix.java.net.HttpURLConnection.setRequestProperty(con, "Cookie", cookie);
				}
				citrix.java.net.HttpURLConnection.setRequestProperty(con, "Infra-Auth", Infra_Auth);
			}
			
			int responseCode = citrix.java.net.HttpURLConnection.getResponseCode(con);

			if (responseCode != HttpURLConnection.HTTP_OK) 
			{
				throw new Exception();
			}
			InputStream is = citrix.java.net.HttpURLConnection.getInputStream(con);
	        InputStreamReader isr = new InputStreamReader( is, "UTF-8");
	        BufferedReader br = new BufferedReader( isr );
	        
	        while( true )
	        {
	            readCnt = br.read(cBuff);
	            if( -1 == readCnt )
	                break;
	            result.append( cBuff, 0, readCnt );
	        }
	        br.close();
			responseResult = result.toString();
		}
		catch( final Exception e )
		{
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, "req:"+mReqType+"\n[" + e.getClass().getName() +"]", Toast.LENGTH_LONG).show();
				}
			});	
			throw new Exception(e.toString());
		}
		finally 
		{
            if (con != null) 
            {
            	int responseCode = citrix.java.net.HttpURLConnection.getResponseCode(con);
            }
		}
		
		citrix.java.net.HttpURLConnection.disconnect(con);
		return parseResult(responseResult);
	}
	
	/**
	 * Returns ERROR_ETC for an empty or null body. It returns PARSE_SUCCESS only when resultCode
	 * is "1000" and the checks for the current mReqType pass.
	 */
	private int parseResult( String xml )
	{
		int iResult = ERROR_ETC;
		if( xml == null || xml.equals("") )
			return iResult;
		
		/*
		 * start parsing
		 */
		Infra_RESULT_CODE_Parser parser = new Infra_RESULT_CODE_Parser();
		Infra_RESULT_CODE_Parser.InfraHolder infraData = parser.parse(xml);
		
		/*
		 * validate result
		 */
		if (!infraData.resultCode.equalsIgnoreCase("1000")) 
		{
			final String errorCode = infraData.resultCode;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, "errorCode:"+ errorCode, Toast.LENGTH_LONG).show();
				}
			});
			// Only the regist step maps server codes to specific errors. For the other steps a
			// failure stays ERROR_ETC.
			if( mReqType == 2 )
			{
				// For example, a reply with result "4101" gives ERROR_INVALID_LICENSE_KEY (10003),
				// and "4000" or "4001" gives ERROR_LICENSE_KEY_EXEEDED (10004).
				if( infraData.resultCode.equalsIgnoreCase( "4101" ) ) // 시리얼 형식/카운트가 맞지 않은 경우
				{
					iResult = ERROR_INVALID_LICENSE_KEY;
				}
				// 폴로 오피스의 활성화 개수 초과 4000, 4001
				else if( infraData.resultCode.equalsIgnoreCase( "4000" ) || infraData.resultCode.equals("4001") )
				{
					iResult = ERROR_LICENSE_KEY_EXEEDED;
				}
				else
				{
					iResult = ERROR_ETC;
				}
			}
		} 
		else
		{
			if( mReqType == 0 )
			{
				/*
				 * get Infra-Auth
				 * yyyyMMddhhmmss
				 */
				Calendar cal = Calendar.getInstance(Locale.KOREA);
				
				// Builds a 14-digit timestamp from six zero-padded fields. The month field adds 1
				// because Calendar months start at 0, so January prints as "01".
				String dateString = String.format("%04d%02d%02d%02d%02d%02d", cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH)+1), cal.get(Calendar.DATE), cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
				String listHash = "";
				String list = infraData.baseCode;
				listHash= this.getMD5Hash(list);
				String uniqueHash = "";
				uniqueHash = getMD5Hash(dateString);
				// Infra-Auth is the 32-character hash of the base code followed by the
				// 32-character hash of the timestamp, 64 characters in all. It is stored before
				// the length check, so it keeps this value even when the check fails.
				Infra_Auth = listHash+uniqueHash;
				
				// A base code whose length is not 32 makes the step fail with ERROR_ETC.
				if( infraData.baseCode.length() != 32 || Infra_Auth.length() != 64 )
					return iResult;
			}
			
			if( mReqType == 2 )
			{
				if( infraData.licenseKey == null )
					return iResult;
				
				// The engine checks the received key. The key is written to disk when no check
				// activity is in use, or when the check returns 2. The value is always reported
				// through message 2002.
				int licenseVal = mEvInterface.ICheckLicense( infraData.licenseKey );
				
				if( !CMModelDefine.useLicenseCheckActivty() || licenseVal == 2 )
				{
					writeLicenseKey( infraData.licenseKey );
				}
				sendMessageFinish( licenseVal );
			}
			iResult = PARSE_SUCCESS;
		}
		
		return iResult;
	}
	
	
	/**
	 * BigInteger drops leading zero digits, so the hex string is padded back to 32 characters. For
	 * example, a digest starting with byte 0x0a gives 31 hex digits, and one "0" is added in
	 * front.
	 */
	private String getMD5Hash(String input){
		String result = null;
		try{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(input.getBytes(), 0, input.length());
			result = new BigInteger(1,md.digest()).toString(16);
			while(result.length() < 32){
				result = "0" + result;
			}
		}catch(NoSuchAlgorithmException e){
			e.printStackTrace();
		}
		return result;
	}
	
	private String getMacAddress()
	{
		WifiManager mng = (WifiManager)citrix.android.content.Context.getSystemService( mContext, Context.WIFI_SERVICE );
		WifiInfo info = citrix.android.net.wifi.WifiManager.getConnectionInfo(mng);
		if(info == null)
			return null;
		
		return info.getMacAddress();
	}
	
    private static void trustAllHosts() 
    {  
        // Create a trust manager that does not validate certificate chains  
        TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {  
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {  
                return new java.security.cert.X509Certificate[] {};  
            }  
  
            public void checkClientTrusted( java.security.cert.X509Certificate[] chain, String authType ) throws CertificateException  
            {  
                // Do nothing  
            }  
  
            public void checkServerTrusted( java.security.cert.X509Certificate[] chain, String authType ) throws CertificateException  
            {  
                // Do nothing  
            }  
        } };  
  
        try 
        {  
            SSLContext sc = SSLContext.getInstance("TLS");  
            citrix.javax.net.ssl.SSLContext.init( sc, null, trustAllCerts, new java.security.SecureRandom() );  
            citrix.javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());  
        }  
        catch (Exception e) 
        {
            e.printStackTrace();  
        }  
    }

	/**
	 * Engine callback that stores encrypted data, which postRegist later posts as serialKey.
	 */
	@Override
	public void OnGetEncryptedData(String aEncryptedData)
	{
		m_aEncryptedData = aEncryptedData;
	}

	 /**
	  * Replaces any existing key file with the key's bytes in the platform default charset. Write
	  * errors are only printed, so the caller cannot tell whether the write succeeded.
	  */
	 public void writeLicenseKey( String aLicenseKey )
	 {
		 File file = new File( OfficeLicenseManager.getLicenseKeyFile() );
		 
		 if( file.exists() )
		 {
			 file.delete();
		 }
		 
		 try
		 {
			 FileOutputStream fos = new FileOutputStream(file);
			 fos.write( aLicenseKey.getBytes() );
			 fos.flush();
			 fos.close();
		 }
		 catch( Exception e )
		 {
			 e.printStackTrace();
		 }
	 }
	 
	 public void deleteLicenseFile()
	 {
		File file = new File( OfficeLicenseManager.getLicenseKeyFile() );
		if( file.exists() )
		{
			file.delete();
		}
	}

	 /**
	  * Returns null when the file is absent, unreadable or at end of stream. A zero-length file
	  * reads 0 bytes rather than -1, so it yields an empty string. The whole file is read with one
	  * read call, into a buffer sized to the file length.
	  */
	 public static String getLicenseKey()
	 {
		 File file = new File( OfficeLicenseManager.getLicenseKeyFile() );
		 String aLicenseKey = null;
		 
		 if( file.exists() )
		 {
			 byte bLicenseKey[] = new byte[(int)file.length()];
			 	
			 try
			 {
				 FileInputStream fis = new FileInputStream( file );
				 
				 if( fis.read( bLicenseKey ) == -1 )
					 return null;
				 
				fis.close();
			 }
			 catch( Exception e )
			 {
				 e.printStackTrace();
				 return null;
			 }
			 aLicenseKey = new String( bLicenseKey );
		 }
		 
		 return aLicenseKey;
	 }
	 
	 /**
	  * Returns 5 when no key is stored. Otherwise it returns the engine's check value for the
	  * stored key, which getLicense uses to decide whether the server is needed.
	  */
	 public static int getLicenseValue()
	{
		String licenseKey = OfficeLicenseManager.getLicenseKey();
		return licenseKey != null ? EvInterface.getInterface().ICheckLicense(licenseKey) : 5;
		
	} 
}
