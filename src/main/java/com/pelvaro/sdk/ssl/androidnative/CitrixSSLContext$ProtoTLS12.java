package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoTLS12 extends CitrixSSLContext {
	public CitrixSSLContext$ProtoTLS12() throws CitrixSSLException {
		super(8);
	}
}
