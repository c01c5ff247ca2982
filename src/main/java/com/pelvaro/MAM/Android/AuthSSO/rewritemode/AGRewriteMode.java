/*
 * Fetches the gateway's rewrite-mode response with two HTTP GETs. getRewriteMode gets the
 * translated URL and user agent, from the constructor or else from MDXProvider, and sendRequest
 * sends a first GET to that URL, which must answer 302. That 302 stores the client's cookies and
 * the request's host details in the ConnectionParameters singleton. The second GET goes to the
 * rewrite service on that stored host with the stored cookie and user agent, and its 200 body is
 * the result. On an SSLException a client certificate fetch is tried, and if it succeeds the whole
 * sequence runs once more.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.MITM.ClientCertSSLSocketFactory;
import com.pelvaro.MAM.Android.AuthSSO.csreq.CSSSLSocketFactory;
import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class AGRewriteMode {

	/**
	 * Fallback version returned by getVersionString when the package lookup fails.
	 */
	private static final java.lang.String ME_AT_WORK_VERSION = "8.5.0";
	/**
	 * Service path passed to MDXProvider for translation and appended to the stored host for the
	 * second request.
	 */
	private static final String REWRITE_SERVICE = "/AGServices/rewriteMode";
	private static final String TAG = "MDX-MITM-AGRewriteMode";
	private static final String ME_AT_WORK = "com.pelvaro.work";
	/**
	 * Replaced in getRewriteMode, together with mUseragent, when either one is empty.
	 */
	private String mTranslatedUrl;
	private Context mContext;
	private String mUseragent;
	
	public AGRewriteMode(String translatedUrl, String userAgent, Context mContext) {
		super();
		this.mTranslatedUrl = translatedUrl;
		this.mContext = mContext;
		this.mUseragent = userAgent;
	}

	/**
	 * Requires ConnectionParameters to be initialized already, which happens when the first
	 * request gets its 302.
	 */
	private void addHeader(HttpGet request){
    	Set<Map.Entry<String, String>> set = getHeaders().entrySet();
		Iterator<Map.Entry<String, String>> it = set.iterator();
		while(it.hasNext())
		{
			Map.Entry<java.lang.String,java.lang.String> entry=it.next();	
			request.addHeader(entry.getKey(), entry.getValue());
		}
    }

	/**
	 * Joins every cookie in the client's store as name=value followed by a semicolon, so cookies
	 * A=1 and B=2 give "A=1;B=2;" and an empty store gives an empty string.
	 */
	private String getCookie(DefaultHttpClient client){
		CookieStore cookieStore = client.getCookieStore();
    	List<Cookie> cookies = cookieStore.getCookies();
		ListIterator<Cookie> iter = cookies.listIterator(); 
		StringBuffer cookieStrBuf = new StringBuffer();
		Cookie c;
		while(iter.hasNext()) { 
			c = iter.next();
			cookieStrBuf.append(c.getName()).append("=").append(c.getValue()).append(";"); 
		}
		return cookieStrBuf.toString();
	}

	/**
	 * Builds a new map on each call from the current singleton, so headers reflect the most recent
	 * initialize.
	 */
	private Map getHeaders() {
		Map<String, String> map = new HashMap<String, String>(); 
    	map.put("Cookie", ConnectionParameters.getInstance().getCookie());
    	map.put("User-Agent", ConnectionParameters.getInstance().getUserAgent());
    	return map;
	}

	/**
	 * Runs the request on a fresh client and returns the body only for a 200 with an entity, and
	 * null otherwise. With redirect true, a 302 records the session and returns null, and any
	 * other status ends in an IOException.
	 */
	private String getResponse(HttpGet request, boolean redirect) throws IOException {
		InputStream is = null;
    	String res = null;
		HttpResponse response = null;
    	
    	DefaultHttpClient client = new DefaultHttpClient();
    	// Each CtxX509KeyManager is told the request's host before the socket factory is built, so
    	// certificate selection can depend on the server; the finally block clears it again.
    	KeyManager[] kma = ClientCertSSLSocketFactory.getKeyManager();
        for (KeyManager km : kma) {
            if (km instanceof com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager) {
            	com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager ckm = (com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager) km;
            	ckm.setServer(request.getURI().getHost());
            }
        }
        CSSSLSocketFactory csssf = new CSSSLSocketFactory(kma, ClientCertSSLSocketFactory.getTrustManager());
        // HTTPS on this client goes through the client-certificate socket factory, on the port
        // Utils.getPortFromURI derives from the request URI.
        Scheme scheme = new Scheme("https", csssf, Utils.getPortFromURI(443, request.getURI()));
        client.getConnectionManager().getSchemeRegistry().register(scheme);
    
		try {
			response = client.execute(request);
        
			int httpstatus = response.getStatusLine().getStatusCode();
			switch(httpstatus){
				case HttpStatus.SC_OK:
					HttpEntity entity = response.getEntity();
					if(entity == null){
						break;
					}
					is = entity.getContent();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// Reads in 512-byte chunks until end of stream; the bytes are decoded with the
					// platform default charset.
					byte[] raw = new byte[512];
					int b = 0;
					while(true){
						b = is.read(raw);
						if (b == -1){
							break;
						}
						out.write(raw, 0, b);
					}
					entity.consumeContent();
					res = new String(out.toByteArray());
					break;
				// Redirect handling is switched off in sendRequest, so the 302 arrives here
				// instead of being followed.
				case HttpStatus.SC_MOVED_TEMPORARILY:
					if(redirect){
						updateConnectionParams(client, request);
					}
					break;
				case HttpStatus.SC_UNAUTHORIZED:
					CtxLog.Info(TAG, "Session timeout on server");
					break;
				case HttpStatus.SC_FORBIDDEN:
					if (redirect) {
						CtxLog.Detail(TAG, (new StringBuilder()).append("One time url timeout try again - May be network delay").toString());
					}
					break;
				case 480:
					CtxLog.Info(TAG, "This logon exceeds the maximum number of allowed users.");
					break;
				default:
					CtxLog.Info(TAG, (new StringBuilder()).append("Server returned ").append(httpstatus).toString());
					break;
			}
			
			// For the first request every status except 302, including 200, aborts the sequence;
			// the finally block still runs first.
			if (redirect && httpstatus != HttpStatus.SC_MOVED_TEMPORARILY) {
				throw new IOException((new StringBuilder()).append(
						"MDX-MITM-AGRewriteModeTranslated Url didn't redirect with 302,it returned ").append(
						Integer.toString(httpstatus)).toString());
			}
			return res;
		} finally {
			for (KeyManager km : kma) {
	            if (km instanceof com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager) {
	            	com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager ckm = (com.pelvaro.MAM.Android.AuthSSO.csreq.CtxX509KeyManager) km;
	            	ckm.setServer(null);
	            }
	        }
	        try {
	        	if(is != null)
					is.close();
	        } finally {
	        	client.getConnectionManager().shutdown();
	        }
		}
	}

	private String getRewriteUrl(){
    	HttpHost host = ConnectionParameters.getInstance().getHost();
    	int port = host.getPort() != -1 ? host.getPort() : 443;
    	StringBuilder builder = new StringBuilder();
    	builder.append(host.getSchemeName()).append("://").append(host.getHostName()).append(":");
			builder.append(Integer.toString(port)).append(REWRITE_SERVICE);
		
    	return builder.toString();
	}

	/**
     * Return detailed user-agent string in the format:
     * "CitrixReceiver/"+ receiver version + " Android/" + Android OS release + " " + build display id
     * 
     * @return detailed user agent string containing receiver version, Android OS release and build display id
     */
	private String getUserAgent() {
        // Used only when no user agent came from the caller or from MDXProvider.
        String android = Build.VERSION.RELEASE;
        String uid = Build.DISPLAY;
        return "CitrixReceiver/" + getVersionString() + " Android/" + android + " " + uid;
    }

	/**
	* Returns the version of the work app. Returns default version if cannot get the package info.
	* 
	* @return work app version string.
	*/
	private String getVersionString() {
		String versionName = null;
		try {
			PackageManager pm = mContext.getPackageManager();
		    PackageInfo pkgInfo = pm.getPackageInfo(ME_AT_WORK, 0);
		    versionName = pkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		    versionName = ME_AT_WORK_VERSION;
		}
		
		return versionName;
	}

	/**
	 * Order matters: the first call fills ConnectionParameters, which getRewriteUrl and addHeader
	 * then read. Returns the body of the second response, or null.
	 */
	private String sendRequest(HttpGet request) throws IOException{
		request.getParams().setParameter("http.protocol.handle-redirects", false);
		getResponse(request, true);
		request = new HttpGet(getRewriteUrl());
		addHeader(request);
		return getResponse(request, false);
	}

	/**
	 * Replaces the singleton with the first request's server, host, port and scheme plus the
	 * cookies the client received. It relies on the request's User-Agent header, which
	 * getRewriteMode always adds.
	 */
	private void updateConnectionParams(DefaultHttpClient client, HttpGet postReq) {
		URI postReqURI = postReq.getURI();
		int port = Utils.getPortFromURI(443, postReqURI);
		String server = Utils.getServer(postReqURI);
		ConnectionParameters.initialize(server, postReqURI.getHost(), 
			port, postReqURI.getScheme(), getCookie(client), postReq.getFirstHeader("User-Agent").getValue());
	}

	/**
	 * Returns the rewrite-service body, or null when there is no translated URL or the request
	 * fails; exceptions are caught here rather than thrown.
	 */
	public String getRewriteMode(){

		// If URL and user agent are already set then use them, else query the translated URL from MDX
		if (TextUtils.isEmpty(mTranslatedUrl) || TextUtils.isEmpty(mUseragent)) {
			Bundle data = MDXProvider.getTranslatedUrl(mContext,REWRITE_SERVICE, false, true);
			mTranslatedUrl = data.getString("translatedurl");
			mUseragent = data.getString("USERAGENT");
		}
		
		String res = null;
		// Without a translated URL nothing is sent and null is returned.
		if (!TextUtils.isEmpty(mTranslatedUrl)) {
			HttpGet postReq = new HttpGet(mTranslatedUrl);
			if (!TextUtils.isEmpty(mUseragent)) {
				postReq.addHeader("User-Agent", mUseragent);
			} else {
				postReq.addHeader("User-Agent", getUserAgent());
			}
			try {
				res = sendRequest(postReq);
			} catch (Exception e) {
				e.printStackTrace();
				
				// Fetch client certificate and retry the request.
			    if (e instanceof SSLException) {
				    if (Utils.handleClientCertException(mContext, true, (SSLException) e) == true) {
					    try {
						    CtxLog.Info(TAG, "retrying request to AG with new cert");
						    res = sendRequest(postReq);
                        } catch (ClientProtocolException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
    				} else {
    				    CtxLog.Info(TAG, "Not a cleint cert exception or Cert fetch from WH failed");
    				}
			    }
			}
		}

		return res;
	}
}
