package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoTLS11 extends CitrixSSLContext {
	public CitrixSSLContext$ProtoTLS11() throws CitrixSSLException {
		super(4);
	}
}
