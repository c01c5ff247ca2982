package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoTLS10 extends CitrixSSLContext {
	public CitrixSSLContext$ProtoTLS10() throws CitrixSSLException {
		super(2);
	}
}
