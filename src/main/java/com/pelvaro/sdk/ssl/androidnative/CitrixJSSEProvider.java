/*
 * Registers a JSSE provider named CitrixJSSE, version 1.0, that maps each SSLContext algorithm
 * name to a nested CitrixSSLContext class, so SSLContext.getInstance with one of these names
 * builds the matching context.
 */
package com.pelvaro.sdk.ssl.androidnative;

import java.security.Provider;

public final class CitrixJSSEProvider extends Provider {
	public CitrixJSSEProvider() {
		super("CitrixJSSE", 1.0, "Citrix JSSE Provider over native SSLSDK for Android");
		put("SSLContext.SSL", CitrixSSLContext.ProtoSSL3.class.getName());
		put("SSLContext.SSLv3", CitrixSSLContext.ProtoSSL3.class.getName());
		put("SSLContext.ForceSSLv3", CitrixSSLContext.ProtoForceSSL3.class.getName());
		// TLS and Default both map to ProtoDefault, so these two names give the same protocol
		// setting.
		put("SSLContext.TLS", CitrixSSLContext.ProtoDefault.class.getName());
		put("SSLContext.TLSv1", CitrixSSLContext.ProtoTLS10.class.getName());
		put("SSLContext.TLSv1.1", CitrixSSLContext.ProtoTLS11.class.getName());
		put("SSLContext.TLSv1.2", CitrixSSLContext.ProtoTLS12.class.getName());
		put("SSLContext.Default", CitrixSSLContext.ProtoDefault.class.getName());
	}
}
