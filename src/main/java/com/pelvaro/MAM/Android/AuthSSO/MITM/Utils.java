package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.pelvaro.MAM.Android.AuthSSO.pkop.ClientCert;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

/**
 * Holds URI parsing helpers for the proxy. It keeps the last absolute URI seen so that later
 * relative request targets can be resolved against it.
 */
public class Utils {

	private final static String TAG = "MDX-MITM-Utils";
	/**
	 * Shared by every caller. Each absolute URI that parses in stringToUri replaces it, and
	 * relative URIs that fail to parse are resolved against the latest one.
	 */
	private static URI last_absolute_uri = null;

	
	/*
	 * Utility method 'encodeAllQueries' does the encoding of entire queries in a URI. Every query value is decoded
	 * and encoded again so that invalid characters are transcribed to a string that can be parsed by the URI class.
	 * */
	public static String encodeAllQueries(String uri, boolean sanitize){
		// Starts as the input, so any failure path returns the string unchanged.
		String ret_uri = uri; 
		try{
			// indexOf gives -1 when there is no '?', so this is 0 in that case. For "a?x=1" it is
			// 2.
			int queryIndex = uri.indexOf("?") + 1;
			// With no '?' and sanitize off, the whole string is split as if it were the query.
			if(queryIndex == 0 && sanitize){
				return sanitizeUri(uri);
			}
			String[] query_key_values = uri.substring(queryIndex).split("&");
			ret_uri =  uri.substring(0, queryIndex);
			for(int i=0;i<query_key_values.length;i++){
				String[] key_value = query_key_values[i].split("=");
				// split drops trailing empty strings, so "k=" yields one element and "k=a=b"
				// yields three. Both are rejected, and the original uri is returned.
				if(key_value.length%2 > 0){
					throw new UnsupportedEncodingException("invalid query, encoding failed");
				}
				// Decoding before encoding keeps already-encoded values from being encoded twice.
				// Both "a%20b" and "a b" become "a+b". A value that does not decode, such as "100%",
				// is encoded as it stands.
				String value = key_value[1];
				try {
					value = URLDecoder.decode(value, "utf-8");
				} catch (IllegalArgumentException e) {
				}
				key_value[1] = URLEncoder.encode(value, "utf-8");
				query_key_values[i] = TextUtils.join("=", key_value);
			}
			ret_uri += TextUtils.join("&", query_key_values);
			CtxLog.Debug10(TAG, "reformatted the query for functioning URI");

		}catch(UnsupportedEncodingException e){
			ret_uri = uri;
			CtxLog.Warning(TAG, "Problem while failed URI :"+ uri + " Exception msg: " + e.getMessage());

		}catch(IllegalArgumentException e){
			ret_uri = uri;
			CtxLog.Warning(TAG, "Problem while failed URI :"+ uri + " Exception msg: " + e.getMessage());
		}
		return ret_uri;
	}

	public static void handleClientCertException(Context context, String clientAuthType, SSLException ex) {
		if (isClientCertException(ex)) {
			// The "AG" comparison selects which stored certificate clearCert treats.
			ClientCert.getInstance(context).clearCert(context, "AG".equals(clientAuthType), true);
		}
	}

	private static boolean isClientCertException(SSLException ex) {
		// Any SSLProtocolException, and any SSLException that has no cause, counts as a
		// client-certificate failure.
		return (ex instanceof SSLProtocolException) || ((ex instanceof SSLException) && ex.getCause() == null);
	}

	private static URI withRawQuery(URL url, String url_string, URI fallback) {
		// Keeps the query (and fragment) of url_string as written, so encoded separators stay encoded.
		int query_index = url_string.indexOf('?');
		if (query_index < 0) {
			return fallback;
		}
		try {
			String base = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(),
					url.getPort(), url.getPath(), null, null).toString();
			return new URI(base + url_string.substring(query_index));
		} catch (URISyntaxException e) {
			return fallback;
		}
	}

	private static String sanitizeUri(String url_string) {
		// Only strings that URLUtil rejects are rewritten. The whole string is encoded, including
		// ':' and '/'. If encoding fails, the input is returned as is.
		if(!URLUtil.isValidUrl(url_string)){
			String encoded_uri_string = url_string;
			try{				
				encoded_uri_string = URLEncoder.encode(URLDecoder.decode(url_string, "utf-8"), "UTF-8");
			}
			catch(UnsupportedEncodingException e){
				CtxLog.Debug10(TAG, " did not find a valid URI with encoding " + e.getMessage());
			}
			CtxLog.Debug5(TAG, " modified uri string " + encoded_uri_string);
			url_string=encoded_uri_string;
		}
		return url_string;
	}
	/**
	 * 	If the request contains absolute uri, for example GET http://host.example HTTP/1.1
	 * 	stringToUri can get the absolute uri like http://host.example even if the uri contains square braces.
	 * 	So, pick this absolute uri and use it when stringToUri is called for relative uri not having host/port info.
	 * @param url_string the uri string from the request
	 * @return the resolved URI, or null if none could be built
	 */
	public static URI stringToUri(String url_string){
		/*
		 * stringToUri tries to find URI from a string, if fails it will encode a part of the string (queries) and attempt to find a URI again.
		 * if still fails, try to use URL class with error checking and reconstructing URI with parsed URL components
		 * */
		URI ret_uri = null;
		// Set true only when the first direct parse succeeds. It is used to log that the URL
		// fallback produced the result.
		boolean DEBUG = false;
		try{
			ret_uri = new URI(url_string);
			CtxLog.Info(TAG,"starting for stringToUri : " + url_string);
			if (ret_uri.isAbsolute()) {
				last_absolute_uri = ret_uri;
			}
			CtxLog.Info(TAG,"Got the last_absolute uri : " + ((last_absolute_uri != null)? last_absolute_uri : "null"));
			DEBUG = true;
		}
		catch(URISyntaxException e){
			CtxLog.Info(TAG,"URISyntaxException: " + e.getMessage() + " index of the bad syntax :" + e.getIndex());

			URL url = null;
			try{
				// Fallback order: encode the query values, then parse as a URL, then resolve
				// against the last absolute URI.
				url_string = encodeAllQueries(url_string, true);
				if (CtxLog.getLevel() >= 15) {
					CtxLog.Info(TAG," decoded URL : " + URLDecoder.decode(url_string, "UTF-8"));
				}
				// The full string is decoded again so that URL parses the raw characters.
				url = new URL(URLDecoder.decode(url_string, "UTF-8"));
			}
			catch(MalformedURLException ex) {
				// Without a base URI, one more direct parse of the encoded string is tried. If
				// that fails, the result is null.
				if (last_absolute_uri == null) {
					CtxLog.Warning(TAG,"No absolute uri available to resolve URI with illegal characters.");
					try {
						ret_uri =  new URI(url_string);
					} catch (URISyntaxException ex1) {
						CtxLog.Error(TAG," still unable to make URI, bad URI - " + ex1.getMessage() + " index : " + ex1.getIndex());
					}
					return ret_uri;
				}
				else {
					try {
						url = new URL(last_absolute_uri.toURL(), url_string);
					} catch (MalformedURLException exception) {
						CtxLog.Error(TAG,"Unable to resolve relative URI with illegal characters." + exception.getMessage());
						return ret_uri;
					}
				}
			} catch (UnsupportedEncodingException ex) {
				CtxLog.Error(TAG,"Unable to decode characters in URL");
				return ret_uri;
			} catch (IllegalArgumentException ex) {
				CtxLog.Error(TAG,"Unable to decode characters in URL");
				return ret_uri;
			}

			try{
				// The multi-argument constructor quotes illegal characters in each component. A
				// missing port is -1, which it treats as undefined.
				ret_uri =  new URI(url.getProtocol(), url.getUserInfo(), url.getHost(),
						url.getPort(), url.getPath(), url.getQuery(), url.getRef());
				ret_uri = withRawQuery(url, url_string, ret_uri);

			}
			catch(Exception ex){
				CtxLog.Error(TAG,"Unable to get valid URI from request.");
				// Callers must handle null.
				return null;
			}
		}

		if(!DEBUG){
			CtxLog.Info(TAG,"Used URL for URI resolution.");
		}
		return ret_uri;
	}
}
