package com.pelvaro.MAM.Android.AuthSSO.MITM;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Base of the proxy's connection streams: passes everything to the wrapped stream; subclasses
 * change how reads behave.
 */
public class NetworkInputStream extends FilterInputStream {

    public NetworkInputStream(InputStream in) {
        super(in);
    }
}
