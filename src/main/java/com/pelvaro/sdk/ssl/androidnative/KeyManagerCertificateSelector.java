/*
 * Called by native SSL code to choose a client certificate from the handles it offers. It walks
 * the factory's saved X509KeyManagers in list order and asks each one for an RSA client alias.
 * When a manager names an alias, it registers that alias's first certificate and private key with
 * native code through nativeAddIdentity. It then returns the index of the handle that matches the
 * alias, ignoring case. -1 means no certificate is used or registration failed. No smartcard
 * password is supplied.
 */
package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.ClientCertificateSelector;

import java.net.Socket;
import java.security.Principal;
import java.security.cert.CertificateEncodingException;

import javax.net.ssl.X509KeyManager;

class KeyManagerCertificateSelector implements ClientCertificateSelector {
	final CitrixSSLSocketFactory factory;
	
	KeyManagerCertificateSelector(CitrixSSLSocketFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public String getPasswordForSmartcard() {
		return null;
	}

	@Override
	public int selectCertificateByHandle(String[] handles, Socket socket) {
		// A null socket is only logged; it is still passed on to chooseClientAlias.
		if(socket==null) {
			Debug.loge("Received null socket from native!");
		}
		// List order sets priority: the first manager whose alias matches a handle wins, and later
		// managers are not consulted.
		for(X509KeyManager km : (java.util.List<X509KeyManager>) factory.savedKMs) {
			String[] keyType = {"RSA"};
			String keyAlias = km.chooseClientAlias(keyType, new Principal[] {}, socket);
			if(keyAlias != null) {
				//we will return the selected alias here
				try {
					//save/refresh the alias
					if(!CitrixSSLSocketFactory.nativeAddIdentity(keyAlias, km.getCertificateChain(keyAlias)[0].getEncoded(), km.getPrivateKey(keyAlias).getEncoded())) {
						// The identity is registered before the handles are searched, so an alias
						// is added even when it matches no handle. A failed registration ends the
						// whole selection with -1 instead of moving on to the next manager.
						Debug.loge("identity with alias " + keyAlias + " could not be added/refreshed to the SSLSDK!");
						return -1;
					}
					if(Debug.isON) Debug.logd("addKeyManager: alias (" + keyAlias + ") saved/refreshed");
				} catch (CertificateEncodingException e) {
					Debug.loge("Encoding exception on identity with alias " + keyAlias+": "+e);
					return -1;
				}
				// Example: handles {"work", "Personal"} with alias "personal" returns 1.
				for(int i=0;i<handles.length;i++) {
					if(keyAlias.equalsIgnoreCase(handles[i])) {
						if(Debug.isON) Debug.logd("default cert selector: stored km chooses: " + handles[i]);
						return i;
					}
				}
				// With no matching handle, the loop moves on to the next key manager.
				Debug.logw("default cert selector: alias (" + keyAlias+") was not defined earlier in getClientAliases()!");
			}
		}
		Debug.logw("default cert selector: "+((factory.savedKMs.size()>0)?
				"none of "+factory.savedKMs.size()+" manager(s) chose from the handles!":
				"there are no key managers in this factory, no cert will be used!"));
		return -1;
	}
}
