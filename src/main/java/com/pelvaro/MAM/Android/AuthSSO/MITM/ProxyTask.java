/*
 * Reads the first chunk sent by a client connected to the local proxy and routes the socket by it.
 * A CONNECT line goes to the HTTPS listener with the host and port it names. Anything else goes to
 * the HTTP listener, together with the bytes already read.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProxyTask extends SocketUsingTask
{
    private static String TAG = "MDX-MITM-ProxyTask";
    /**
     * For "CONNECT mail.example.com:443 HTTP/1.1\r\n...", group 1 is "mail.example.com" and group
     * 2 is "443". DOTALL lets the final ".*" run across the line breaks that follow.
     */
    private static final Pattern httpsConnectPattern = Pattern.compile(  "^CONNECT[ \\t]+([^:]+):(\\d+).*"  , Pattern.DOTALL);
    private final MITMHttpsServer httpsListener;
    private final MITMHttpServer httpListener;

    Socket proxySocket;

    public ProxyTask(Socket proxySocket, MITMHttpsServer httpsListener, MITMHttpServer httpListener)
    {
        this.proxySocket = proxySocket;
        this.httpsListener = httpsListener;
        this.httpListener = httpListener;
    }

    @Override
    public Socket call()  throws IOException
    {
        String connectString = null;
        // 0xA000 is 40960 bytes, and only this one read is inspected to choose the route.
        byte[] buffer = new byte[0xA000];
        int readCount = 0;
        InputStream proxyInputStream = null;

        proxyInputStream = proxySocket.getInputStream();

        readCount = proxyInputStream.read(buffer);

        // At end of stream, read returns -1. The string is then empty, which cannot match, so the
        // socket takes the HTTP path with a count of -1.
        if (readCount > 0)
            connectString = new String(buffer, 0, readCount, "US-ASCII");
        else
            connectString = "";

        Matcher connectMatcher = httpsConnectPattern.matcher(connectString);
        if(connectMatcher.find())
        {
            // CONNECT request: hand the socket to the HTTPS listener
            // for the requested host and port.

            String destHost = null;
            int destPort = 443;

            CtxLog.Detail(TAG, "httpsopen " + proxySocket.toString());
            // Drain the socket of any extra data already sent by the client.
            while (proxyInputStream.read(buffer, 0, proxyInputStream.available()) > 0)
                ;

            destHost = connectMatcher.group(1);
            destPort = Integer.parseInt(connectMatcher.group(2));
            this.httpsListener.bindHttpsServer(proxySocket,destHost,destPort);
        }
        else
        {
            CtxLog.Detail(TAG, "httpopen " + proxySocket.toString());
            // The buffer and count are handed over because the bytes read here have been consumed
            // from the socket, and the HTTP server has to see them.
            this.httpListener.bindHttpServer(buffer, readCount, proxySocket);
        }
        return null;
    }
}
