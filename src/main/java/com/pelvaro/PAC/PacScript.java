/*
 * Evaluates a PAC script for URLs and turns its result into java.net.Proxy entries. The
 * constructor starts a PacScriptDownloader for the script URL. The first findProxyForURL call
 * waits for the download and builds a PacNative engine from the script text, which later calls
 * reuse. The native result string is split into DIRECT, PROXY and SOCKS entries, and an optional
 * two-element port map rewrites one proxy port. close and reconfigure drop the engine and cancel
 * the downloader, and these three methods all synchronize on the instance.
 */
package com.pelvaro.PAC;

import android.content.Context;
import android.text.TextUtils;

import citrix.android.util.Log;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the PAC script's proxy lookup through the native script engine.
 */
public class PacScript {
    private final static String PROXY   = "PROXY ";
    private final static String SOCKS   = "SOCKS ";
    private final static String TAG     = "PacScript";
	Context context;
	/**
	 * Two slots: index 0 holds the proxy port to replace and index 1 its replacement. The array is
	 * overwritten in place and never replaced.
	 */
	private int[] proxyPortMap = {PacHelper.INVALID_PORT, PacHelper.INVALID_PORT};
	/**
	 * Null until the first lookup after a non-empty script arrives, and null again after close or
	 * a URL change in reconfigure.
	 */
	private PacNative jni = null;
	private PacScriptDownloader scriptGetter;
    private String scriptUrl;

	public PacScript(Context context, String url, int[] portMap) {
		Log.d(TAG, "PacScript(context, script) : " +
                   "pid = " + android.os.Process.myPid() +
                   " tid = " + android.os.Process.myTid() +
                   " uid = " + android.os.Process.myUid());

		// With an empty URL, scriptGetter and context stay null, so every findProxyForURL call
		// logs and returns null.
		if (TextUtils.isEmpty(url)) {
			Log.e(TAG, "PAC script is empty");
		} else {
			PacNative.loadJNI();
			scriptGetter = new PacScriptDownloader(this, url);
			this.context = context;
            scriptUrl = new String(url);

            // A null port map, or one of any other length, leaves the -1 defaults in place.
            if ((portMap != null) && (portMap.length == 2)) {
                proxyPortMap[0] = portMap[0];
                proxyPortMap[1] = portMap[1];
            }
		}
	}

    /**
     * Example: "PROXY proxyhost:8080; DIRECT" adds an HTTP proxy and then Proxy.NO_PROXY, keeping
     * the script's order. Unknown directives and entries that fail to parse are skipped without a
     * log.
     */
    private static void parseResult(String result, List proxies, int[] portMap) {
      if((result != null) && (proxies != null)) {
        String[] directives = result.split(";");

        for(String directive : directives) {
          directive = directive.trim();

          // Matching is case-sensitive: it needs the exact upper-case keywords, and PROXY and
          // SOCKS must be followed by a single space.
          if(directive.equals("DIRECT")) {
            proxies.add(Proxy.NO_PROXY);
          }
          else if(directive.startsWith(PROXY)) {
            Proxy proxy = proxyFromHostPort(Proxy.Type.HTTP, directive.substring(PROXY.length()), portMap);

            if(proxy != null) {
                proxies.add(proxy);
            }
          }
          else if(directive.startsWith(SOCKS)) {
            Proxy proxy = proxyFromHostPort(Proxy.Type.SOCKS, directive.substring(SOCKS.length()), portMap);

            if(proxy != null) {
                proxies.add(proxy);
            }
          }
        }
      }
    }

    /**
     * Creates a Proxy object.
     * @param type                Proxy type.
     * @param hostPort            "host:port" string to parse.
     * @param portMap             Optional proxy port mapping.
     * @return                    Proxy object or null if unable to create.
     */
    private static Proxy proxyFromHostPort(Proxy.Type type, String hostPort, int[] portMap) {
        Proxy proxy = null;

        try {
            // Example: "proxyhost:3128" with portMap {3128, 8888} gives an unresolved
            // proxyhost:8888. A missing or non-numeric port throws, is caught below, and yields
            // null.
            String[] array = hostPort.split(":");
            String ip = array[0];
            int port = Integer.parseInt(array[1]);

            // Replace the port when it matches the mapped source port.
            if ((portMap != null) && (portMap.length == 2) && (port == portMap[0])) {
                Log.d(TAG, "Mapping proxy port for test app " + port + " to " + portMap[1]);
                port = portMap[1];

            }
            // createUnresolved does no DNS lookup, so the proxy host name is kept as given.
            proxy = new Proxy(type, InetSocketAddress.createUnresolved(ip, port));
        } catch (Exception e) { // general exception handler
            Log.d(TAG, "Unable to parse proxy " + hostPort + " " + e);
        }
        return proxy;
    }
	
	/**
	 * Cancels the download and frees the native engine; scriptGetter itself is not cleared.
	 */
	public synchronized void close() {
		if (scriptGetter != null) {
			scriptGetter.cancel();
		}
		if (jni != null) {
			jni.cleanup();
			jni = null;
		}
	}

	/**
	 * Returns proxies in script order. It returns null when the object was never set up, the
	 * script is still empty after waiting, the spec is not a valid URI, or nothing parsed.
	 */
	public synchronized List findProxyForURL(String spec) {
		List proxies = null;
		Log.d(TAG, "findProxyForURL(spec) : " +
                   "pid = " + android.os.Process.myPid() +
                   " tid = " + android.os.Process.myTid() +
                   " uid = " + android.os.Process.myUid());
		if(scriptGetter == null) {
				Log.e(TAG, "ProxySelector not initialized");
		} else {
			if (jni == null) {
				Log.d(TAG, "Waiting for PAC script to download");
				// Passes a wait of 10500 to the downloader while holding the instance lock, so
				// other synchronized calls on this object wait behind it.
				String script = scriptGetter.await(10500);

                // An empty script keeps jni null, so the next lookup waits for the download again.
                if (TextUtils.isEmpty(script)) {
                        Log.e(TAG, "Script is empty. Can't wait any longer.");
                        return proxies;
                } else {
                	Log.d(TAG, "PAC script download complete");
                        jni = new PacNative(context, script);
                }
			}
			proxies = new ArrayList();
			try {
				URI uri = new URI(spec);
                        String normalizedUrl = uri.toString();
                        // The host comes from the parsed URI and may be null, for example for a
                        // spec without an authority part.
                        String host = uri.getHost();
                        String result = jni.findProxyForURL(normalizedUrl, host);
                        Log.d(TAG, "findProxyForURL(" + normalizedUrl + ", " + host +  ") : " + result);
                        parseResult(result, proxies, proxyPortMap);
			} catch (URISyntaxException e) {
					Log.e(TAG, "Invalid URI spec: " + spec);
			}
			// An empty list is turned into null, so callers only need to test for null.
			if (proxies.isEmpty()) {
				Log.e(TAG, "No proxies found in PAC results");
				proxies = null;
			}
		}
		return proxies;
	}

    /**
     * A different non-null URL discards the engine and starts a new download, while the same URL
     * or null keeps both. The port map is updated in either case when it has exactly two entries.
     */
    public synchronized void reconfigure(String url, int[] portMap) {
        if ((url != null) && (url.equals(scriptUrl) == false)) {
            if(jni != null) {
                jni.cleanup();
                jni = null;
            }
            if (scriptGetter != null) {
                scriptGetter.cancel();
            }
            scriptGetter = new PacScriptDownloader(this, url);
            scriptUrl = url;
        }
        if ((portMap != null) && (portMap.length == 2)) {
            proxyPortMap[0] = portMap[0];
            proxyPortMap[1] = portMap[1];
        }
    }
}
