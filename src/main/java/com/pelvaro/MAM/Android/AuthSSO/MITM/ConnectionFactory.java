package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXProvider;
import com.pelvaro.MAM.Android.AuthSSO.proxy.FirstSeenCertificatePinningManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.Socket;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import lombok.SneakyThrows;

import org.apache.http.protocol.HttpContext;

/**
 * Chooses AG or direct mode per host, opens the socket, and pins certificates on AG connections.
 */
public class ConnectionFactory {
    public static final String TAG = "MDX-MITM-ConnectFactory";
    private Map mRequestFactories;
    private Map mSocketFactories;
	private SplitTunnelRules mRules = null;
	private Context mAppContext = null;
    
    public ConnectionFactory(SplitTunnelRules aRules, Map aSocketFactories, Map aRequestFactories, Context ctx) {
    	mSocketFactories = aSocketFactories;
    	mRequestFactories = aRequestFactories;
    	mRules = aRules;
    	mAppContext = ctx;
    }

	/**
	 * Declares IOException (SSL and host failures included) and lets any other checked exception
	 * escape without declaring it.
	 */
	@SneakyThrows
	public Connection createConnection(String aMode, String aHost, int aPort, HttpContext aContext) throws IOException {
		String connectionMode = aMode;
		// AG falls back to direct when the split-tunnel rules refuse the host and no MDX FQDN
		// entry equals the host, ignoring case.
		if (aMode.equals("AG")) {
			ArrayList<String> mdxFQDNList = (ArrayList<String>) MDXProvider.getAGFQDNList(mAppContext);
			boolean inmdx=false;
			for(String str: mdxFQDNList){
				if(str.equalsIgnoreCase(aHost)){
					inmdx=true;
				}
			}
			
			if (!mRules.canTunnel(aHost) && inmdx == false) {
				// check the rules to see if we should tunnel.
				// if the host is not in the subnet filter we can not tunnel it.
				connectionMode = "direct";
			}
		}
		boolean bDirect = connectionMode.equals("direct");

		CtxLog.Detail(TAG, "******* Establishing a new connection to " + aHost + ":" + Integer.toString(aPort) + " direct:" + (bDirect?"true":"false"));
		// Both maps need entries for "AG" and "direct", or the lookup gives null.
		SocketFactory factory = (SocketFactory) mSocketFactories.get(connectionMode);
        
        // reset the mode switching attribute when the mode was changed
        if(!connectionMode.equals(aMode))
        	aContext.setAttribute("modeSwitching", false);
        
        Socket socket = factory.createSocket(aHost, aPort);

        // Certificate pinning.
        if (connectionMode.equals("AG") && (socket instanceof SSLSocket)) {
            try {
                SSLSocket sslSocket = (SSLSocket) socket;
                SSLSession session = sslSocket.getSession();
                Certificate[] certs = session.getPeerCertificates();

                if (certs.length > 0) {
                    FirstSeenCertificatePinningManager.getInstance().validateWithPinnedCertificate(session.getPeerHost(), certs);
                } else {
                    CtxLog.Detail(TAG, "No certificates in session");
                }
            } catch (Exception ex) {
                CtxLog.Detail(TAG, "Failed pinned certificate verification.");
                try { socket.close(); } catch (IOException closeEx) { }
                throw new IOException(ex);
            }
        }

        Connection ret = new Connection(socket, (RequestFactory) mRequestFactories.get(connectionMode), connectionMode);

        // Stored so CtxClientCertInterceptor can read the connection mode.
        aContext.setAttribute("wrappedSocket", ret);
		return ret;
	}
}
