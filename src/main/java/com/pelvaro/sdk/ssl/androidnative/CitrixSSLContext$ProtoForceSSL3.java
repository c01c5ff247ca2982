package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoForceSSL3 extends CitrixSSLContext {
	public CitrixSSLContext$ProtoForceSSL3() throws CitrixSSLException {
		super(129);
	}
}
