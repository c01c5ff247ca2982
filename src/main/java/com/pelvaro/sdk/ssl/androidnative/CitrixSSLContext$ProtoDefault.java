package com.pelvaro.sdk.ssl.androidnative;

import com.pelvaro.sdk.ssl.CitrixSSLException;

public class CitrixSSLContext$ProtoDefault extends CitrixSSLContext {
	public CitrixSSLContext$ProtoDefault() throws CitrixSSLException {
		super(14);
	}
}
