/*
 * Serves client authentication by first asking the wrapped app key managers and then, in the
 * client-side methods, letting the certificate ClientCertKeyManager finds for the target server
 * replace their answer. The server host is held in mServer, set by setServer or, on the first
 * chooseClientAlias, read from the handshake socket; getCertificateChain, getPrivateKey and
 * getClientAliases use it as it stands, so chooseClientAlias or setServer must run first for the
 * MDX alias to match. When the alias JSSE passes back equals the MDX alias for mServer, chain and
 * key come from ClientCertKeyManager; otherwise the app managers' results stand. The server-side
 * methods only delegate.
 */
package com.pelvaro.MAM.Android.AuthSSO.csreq;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509KeyManager;

public class CtxX509KeyManager implements X509KeyManager {

	private static final String TAG = "MDX-MITM-X509KeyMgr";

	/**
	 * Null when the constructor got null; every method then skips delegation.
	 */
	private X509KeyManager[] mAppKeyManager;
	/**
	 * Once non-null, chooseClientAlias keeps it, so one instance keeps using the first server it
	 * resolved unless setServer changes it.
	 */
	private String mServer;

	private Context mAppContext;

	/**
	 * Only sockets whose class name equals one of these two names are inspected by reflection.
	 */
	private final static String socketClassString = "org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImplWrapper";
	private final static String socketClassKitkat = "com.android.org.conscrypt.OpenSSLSocketImplWrapper";


	public void setServer(String str) {
		this.mServer = str;
	}

	public CtxX509KeyManager(KeyManager[] appKeyManager, Context mAppContext) {
		// Arrays.copyOf into an X509KeyManager array throws ArrayStoreException if any element is
		// another kind of KeyManager.
		if (appKeyManager != null) {
			// copy the app key managers into an X509KeyManager array
			this.mAppKeyManager = Arrays.copyOf(appKeyManager, appKeyManager.length, X509KeyManager[].class);
		}
		this.mAppContext = mAppContext;
	}

	@SuppressWarnings("rawtypes")
	private String getServer(Socket socket) {
		String target = null;
		if (socket != null) {
			Class socketClass = socket.getClass();
			String className = socketClass.getName();
			if (socketClassString.equals(className) || socketClassKitkat.equals(className))
			{
				try {
					// The superclass is loaded by name because the host-name method and field are
					// declared there, not on the wrapper.
					Class sktClass = Class.forName(socketClass.getSuperclass()
							.getName());
					Class[] args = {};
					// Below API 19 the host comes from a private getPeerHostName method; from 19
					// on it comes from a peerHostname field.
					if (Build.VERSION.SDK_INT < 19) {
						Method openSSLMethod = sktClass.getDeclaredMethod(
								"getPeerHostName", args);
						openSSLMethod.setAccessible(true);
						target = (String) openSSLMethod.invoke(socket);
					} else {
						if (socket instanceof SSLSocket) {
							Field openSSLFiled = sktClass.getDeclaredField("peerHostname");
							openSSLFiled.setAccessible(true);
							target = (String) openSSLFiled.get(socket);
						} else {
							target = null;
						}
					}

				} catch (Exception e) {
					// A reflection failure leaves target null, so the address lookup below is
					// tried.
					e.printStackTrace();
				}
			}

			// we are falling back in these errors
			if(TextUtils.isEmpty(target))
			{
			if (socket.getInetAddress() != null) {
				// getHostName may do a reverse DNS lookup when the socket was opened by address.
				target = socket.getInetAddress().getHostName();
				CtxLog.Detail(TAG,"Falling back to getInetAddress");
			}
			}
		} else {
			CtxLog.Detail(TAG, "socket is null");
		}

		CtxLog.Detail(TAG,"getServer returned:"+target);

		if (TextUtils.isEmpty(target)) {
			CtxLog.Detail(TAG,"Could not determine server asking cert defaulting to app cert");
		}

		return target;
	}
	
	/**
	 * The result depends only on whether certs is non-null; issuers is not read, so any chain
	 * found for the server wins.
	 */
	private boolean matchIssuer(final X509Certificate[] certs, Principal[] issuers) {
		boolean isIssuerMatch=false;
		if(certs != null) // Lets prefer AG cert
		{
			isIssuerMatch = true;
		}
		
		CtxLog.Detail(TAG,"issuer : "+isIssuerMatch + " " + mServer);
		
		return isIssuerMatch;
	}

	public String chooseClientAlias(String[] keyType, Principal[] issuers,
			Socket socket) {
		String alias = null;
		// The first non-empty alias from the app managers is the default answer.
		if (mAppKeyManager != null) {
			for (X509KeyManager km : mAppKeyManager) {
				alias = km.chooseClientAlias(keyType, issuers, socket);
				if (!TextUtils.isEmpty(alias)) {
					break;
				}
			}
		}

		// lets check if there is a server specific cert

		try {
			if(this.mServer == null)
			{
				mServer = getServer(socket);
			}

			// getCert may fetch a certificate through isCertificatePresent if none is cached.
			X509Certificate[] AGCerts = ClientCertKeyManager.getCert(mAppContext, this.mServer);			
			if (matchIssuer(AGCerts,issuers)) // TODO search for issuer of AGCert and App Cert, if matches select related certificate
			{
				// This replaces the app alias even if getAlias yields null.
				alias = ClientCertKeyManager.getAlias(mAppContext, this.mServer);					
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		CtxLog.Detail(TAG,"alias : "+alias + this.mServer);

		return alias;
	}

	public String chooseServerAlias(String keyType, Principal[] issuers,
			Socket socket) {
		// Returns the first non-empty alias; if none is found, the last manager's answer, which
		// may be empty, or null.
		String serverAlias = null;
		CtxLog.Detail(TAG,"entering chooseServerAlias");
		if (mAppKeyManager != null) {
			for (X509KeyManager km : mAppKeyManager) {
				serverAlias = km.chooseServerAlias(keyType, issuers, socket);
				if (!TextUtils.isEmpty(serverAlias)) {
					CtxLog.Detail(TAG,"chooseServerAlias: found a server alias");
					return serverAlias;
				}
			}
		}
		return serverAlias;
	}

	public X509Certificate[] getCertificateChain(String alias) {
		X509Certificate[] certChain = null;
		CtxLog.Detail(TAG,"entering getCertificateChain");
		try {
			if (mAppKeyManager != null) {
				for (X509KeyManager km : mAppKeyManager) {
					certChain = km.getCertificateChain(alias);
					// A zero-length chain does not stop the search.
					if ((certChain != null) && (certChain.length > 0)) {
						CtxLog.Detail(TAG,"found a certificate chain");
						break;
					}
				}
			}

			// Example: the app managers know "appAlias" and the MDX alias for mServer is "mdx1"; a
			// request for "mdx1" returns the MDX chain, while one for "appAlias" keeps the app
			// chain.
			String alias1 = ClientCertKeyManager.getAlias(mAppContext,
					mServer);
			if (!TextUtils.isEmpty(alias1) && alias1.equals(alias)) {
				certChain = ClientCertKeyManager.getCert(mAppContext,
						mServer);
			}
			else
			{
				CtxLog.Detail(TAG,"Alias mismatch:"+alias1 + "and"+ alias);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return certChain;
	}

	public String[] getClientAliases(String keyType, Principal[] issuers) {

		String[] aliases = null;

		if (mAppKeyManager != null) {
			for (X509KeyManager km : mAppKeyManager) {
				aliases = km.getClientAliases(keyType, issuers);
				if ((aliases != null) && (aliases.length > 0)) {
					CtxLog.Detail(TAG,"getClientAliases: non-empty alias");
					break;
				}
			}
		} else
			CtxLog.Detail(TAG,"mAppKeyManager is null");

		try {
			
			// mServer is not resolved here, so if it is still null the app certificate is looked
			// up.
			X509Certificate[] AGCerts = ClientCertKeyManager.getCert(mAppContext, mServer);
			if (matchIssuer(AGCerts,issuers)) 
			{
				aliases = ClientCertKeyManager.getAliases(mAppContext, mServer);	
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// TextUtils.join needs a non-null array, so an empty one is substituted for logging.
		CtxLog.Detail(TAG,"client aliases : "+ TextUtils.join(", ",(aliases!=null)?aliases:new String[] { }) + mServer);

		return aliases;
	}

	public PrivateKey getPrivateKey(String alias) {
		PrivateKey key = null;
		CtxLog.Detail(TAG,"entering getPrivateKey");
		if (mAppKeyManager != null) {
			for (X509KeyManager km : mAppKeyManager) {
				key = km.getPrivateKey(alias);
				if (null != key) {
					CtxLog.Detail(TAG,"private key got");
					break;
				}
			}
		}

		try {
			String alias1 = ClientCertKeyManager.getAlias(mAppContext, mServer);
			// Same alias test as getCertificateChain, so the key handed out pairs with the chain
			// handed out.
			if (!TextUtils.isEmpty(alias1) && alias1.equals(alias)) {
				// The cast is needed because getKey is declared to return Key.
				key = (PrivateKey) ClientCertKeyManager.getKey(mAppContext, mServer);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	public String[] getServerAliases(String keyType, Principal[] issuers) {
		String[] serverAliases = null;
		CtxLog.Detail(TAG,"entering getServerAliases");
		if (mAppKeyManager != null) {
			for (X509KeyManager km : mAppKeyManager) {
				serverAliases = km.getServerAliases(keyType, issuers);
				if ((serverAliases != null) && (serverAliases.length > 0)) {
					CtxLog.Detail(TAG,"serverAlias found");
					return serverAliases;
				}
			}
		}
		return serverAliases;
	}

}
