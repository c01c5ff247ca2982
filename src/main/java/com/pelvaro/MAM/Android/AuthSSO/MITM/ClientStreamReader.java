/*
 * Wraps a one-byte read of a client connection's input as a Callable. When the read throws, it
 * logs the socket's ports, closes the socket unless the owning stream is client-only, and rethrows
 * the same exception.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

class ClientStreamReader implements Callable {
    final CtxClientConnectionStream stream;
    InputStream input;
    Socket socket;

    public ClientStreamReader(CtxClientConnectionStream stream, InputStream input, Socket s) {
        this.stream = stream;
        this.input = input;
        this.socket = s;
    }

    public Integer readByte() throws IOException {
        try {
            // At end of stream read() returns -1 instead of throwing, so in that case the socket
            // is left open.
            return input.read();
        }
        catch (IOException io) {
            CtxLog.Detail(CtxClientConnectionStream.TAG, "App closed connection source port:" + socket.getPort() + "proxy port:" + socket.getLocalPort() + "exception:" + io.getLocalizedMessage());
            try {
                if (!stream.clientOnly) {
                    socket.close();
                }
            }
            catch (Exception e){
            }
            throw io;
        }
    }

    @Override
    public Object call() throws IOException {
        return readByte();
    }
}
