package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoSSL3 extends CitrixSSLContext {
	public CitrixSSLContext$ProtoSSL3() throws CitrixSSLException {
		super(1);
	}
}
