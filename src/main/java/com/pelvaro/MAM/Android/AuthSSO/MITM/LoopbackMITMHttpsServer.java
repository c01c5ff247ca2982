/*
 * The constructor builds the listener from the sslContext inherited from MITMHttpsServer. If that
 * fails, serverSocket stays null, getPort returns -1 and accept throws NullPointerException.
 * bindHttpsServer runs once per accepted socket. It drops the socket while HttpProxy.sNetworkBlock
 * is set; otherwise it finishes the handshake, reads the SNI name, opens an upstream Connection
 * and hands both to a Worker on the inherited pool.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTPS side of the proxy when apps connect to it directly over TLS (no CONNECT): listens on
 * a 127.0.0.1 port of its own with the embedded server certificate, and serves each accepted
 * connection like MITMHttpsServer does, towards the host the client named in its TLS handshake
 * (SNI), on port 443.
 */
public class LoopbackMITMHttpsServer extends MITMHttpsServer {

    private final SSLServerSocket serverSocket;

    public LoopbackMITMHttpsServer(Context ctx, String startClientSSLMode, boolean modeSwitching, ConnectionFactory connFact) {
        super(ctx, startClientSSLMode, modeSwitching, connFact);
        SSLServerSocket s = null;
        try {
            s = (SSLServerSocket) sslContext.getServerSocketFactory().createServerSocket(0, 200, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            CtxLog.Error(TAG, "Loopback HTTPS listener failed", e);
        }
        serverSocket = s;
    }

    public int getPort() {
        // Callers must read the port here because it is chosen only at bind time; -1 means the
        // listener was not created.
        return serverSocket != null ? serverSocket.getLocalPort() : -1;
    }

    public Socket accept() throws IOException {
        // This blocks until a client connects and does no TLS handshake itself.
        return serverSocket.accept();
    }

    private static String requestedHost(SSLSocket socket) {
        // Returns the first SNIHostName, or null when the client sent none or the session is not
        // an ExtendedSSLSession.
        SSLSession session = socket.getSession();
        if (session instanceof ExtendedSSLSession) {
            List<SNIServerName> names = ((ExtendedSSLSession) session).getRequestedServerNames();
            for (SNIServerName n : names) {
                if (n instanceof SNIHostName) {
                    return ((SNIHostName) n).getAsciiName();
                }
            }
        }
        return null;
    }

    public void bindHttpsServer(SSLSocket socket) {
        if (HttpProxy.sNetworkBlock) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            return;
        }
        try {
            // The handshake is forced here so a failure lands in the catch and closes the socket
            // before anything upstream is opened.
            socket.startHandshake();
            String hostName = requestedHost(socket);
            // SNI carries no port, so the upstream port is fixed at 443.
            int port = 443;
            HttpContext localContext = new BasicHttpContext(null);
            localContext.setAttribute("modeSwitching", mModeSwitching);
            Connection ctxConn = mConnFact.createConnection(startMode, hostName, port, localContext);
            DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
            conn.bind(socket, serverParams);
            // From here the Worker owns the socket; on success this method does not close it.
            workerPool.submit(new Worker(this, httpService, localContext, conn, socket, ctxConn, hostName, port));
        } catch (Exception e) {
            CtxLog.Detail(TAG, "loopback https failed: " + e.getLocalizedMessage());
            // Closing in the catch keeps a failed handshake or failed connection setup from
            // leaving the client socket open.
            try {
                socket.close();
            } catch (IOException ioe) {
            }
        }
    }
}
