/*
 * Runs on the server's pool for one intercepted TLS connection. It first publishes the host, port,
 * itself, the remote Connection and the TLS socket in the shared HttpContext. It then loops,
 * letting HttpService handle one request at a time, until the context's "keepalive" attribute is
 * not TRUE or the thread is interrupted. Handlers can replace the remote Connection by calling
 * updateConnection, which stores the new one under "wrappedSocket", and run re-reads that
 * attribute before and after every request. The finally block shuts down the server connection and
 * the last Connection read into the field, whatever ends the loop.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpService;

public class Worker extends SocketUsingTask {

    MITMHttpsServer server;
    
    private final HttpService httpservice;

    HttpContext context;

    private final HttpServerConnection conn;

    private Connection ctxConn;

    private final Socket  MITMSocket ;    
    
    private final int        port;

    private final String hostName;


    public Worker(MITMHttpsServer server, final HttpService httpservice, HttpContext context,
            final HttpServerConnection conn, final Socket socket, final Connection ctxConn,
            final String hostName, final int port) {
        super();
        this.server = server;
        this.httpservice = httpservice;
        this.context = context;
        this.conn = conn;
        this.MITMSocket = socket;
        this.ctxConn = ctxConn;
        this.hostName = hostName;
        this.port = port;
    }

    /**
     * Lets the task be submitted as a callable; the result is always null and all work happens in
     * run.
     */
    @Override
    public Object call()
    {
        run();
        return null;
    }

    public void run() {
        
        try {
            // These attributes are how handlers reach this worker, the remote Connection and the
            // TLS socket; updateConnection reads "wrappedSocket" and "mitmsocket" from here.
            this.context.setAttribute("remoteHost", this.hostName);
            this.context.setAttribute("remotePort", this.port);
            this.context.setAttribute("worker", this);
            this.context.setAttribute("wrappedSocket", this.ctxConn);
            this.context.setAttribute("mitmsocket", this.MITMSocket);

            CtxLog.Detail(MITMHttpsServer.TAG, "started proxy for connection to" + this.hostName + ":" + this.port);

            while (!Thread.interrupted()) {
                // If there is a channel, start its thread to read
                this.ctxConn = (Connection) this.context.getAttribute("wrappedSocket");
                if (this.ctxConn  != null)
                    this.ctxConn.startReading(MITMSocket);
                
                // Let the service process the data
                this.httpservice.handleRequest(this.conn, this.context);
                // Read again after the request so the close below acts on the Connection the
                // handler left in place.
                this.ctxConn = (Connection) this.context.getAttribute("wrappedSocket");
                
                // Close both sides unless the connection is to be kept alive
                Boolean keepAlive = (Boolean)this.context.getAttribute("keepalive");
                // Only an explicit Boolean.TRUE keeps the loop going; a missing or false
                // "keepalive" closes both sides and ends the worker.
                if (!Boolean.TRUE.equals(keepAlive)) {
                    if (ctxConn != null)
                    {
                        ctxConn.close();
                    }
                    conn.close();
                    break;
                } else System.out.println("Connection kept alive...");
            }
        } catch (CookieExpiredException e){
            ConnectionParameters conpara = ConnectionParameters.getInstance();
            // An expired cookie ends this worker; the cookie is passed on for validation together
            // with the server's Android context.
            conpara.validateCookieAndSendMessage(e.getCookie(), this.server.mContext);
        } catch (SSLException e) {
            CtxLog.Detail(MITMHttpsServer.TAG, this.hostName + " throws SSLException:" + e.getLocalizedMessage());
            Connection ctxConn = (Connection) context.getAttribute("wrappedSocket");
            // Uses the Connection stored in the context, not the field; if the client-cert handler
            // returns false and the server started in "AG" mode, the network is blocked.
            if (!Utils.handleClientCertException(server.mContext, ctxConn.isMode("AG"), e )){
                if (server.startMode == "AG") {
                    CtxLog.Detail(MITMHttpsServer.TAG, "network will be blocked");
                    HttpProxy.sNetworkBlock = true;
                }
            }
        } catch (IOException e) {
        } catch (HttpException e) {
        } catch (Exception e) {
            // Catch all for other exceptions
            e.printStackTrace();
        } finally {
            CtxLog.Detail(MITMHttpsServer.TAG, "pair:httpsClose " + this.MITMSocket.toString());
            try {
                // Runs on every exit path, including keep-alive loops ended by interruption;
                // failures here are ignored.
                this.conn.shutdown();
            } catch (Exception ignore) {
            }
            if(ctxConn != null)
                try {
                    ctxConn.shutdown();
                } catch (IOException e) {
                }
        }
    }
    
    /**
     * Update the context with a connection in the requested mode.
     *
     * @param context context holding the current connection and the MITM socket.
     * @param host Network address of the target host.
     * @param port Target port.
     * @param mode Defines the mode to which should be switched.
     * @return true if the connection was switched, false otherwise.
     */
    public boolean updateConnection(HttpContext context, final String host, final int port, final String mode)
    {
        Connection ctxConn = (Connection) context.getAttribute("wrappedSocket");
        
        // An existing connection in another mode is shut down
        if (ctxConn != null && ctxConn.isMode(mode) == false)
        {
            // The client side is shut down before close, and a failed close is ignored because the
            // old Connection is dropped anyway.
            ctxConn.shutDownClientSide();

            // Try closing the coming right now unused Connection.
            try {
                ctxConn.close();
            } catch (IOException e) {
            }
       
        } else if (ctxConn != null) {
            return false;
        }
        // creating a new Socket to wrap around the client
        try {
            // Refreshes the "modeSwitching" flag so the factory sees the server's current setting.
            context.setAttribute("modeSwitching", server.mModeSwitching);
            try {
                ctxConn = server.mConnFact.createConnection(mode, host, port, context);
            } catch (SSLException e) {
                CtxLog.Detail(MITMHttpsServer.TAG, host + " throws SSLException:" + e.getLocalizedMessage());
                throw e;
            }

            context.setAttribute("wrappedSocket", ctxConn);
            
            // Reading starts on the TLS socket stored by run under "mitmsocket"; run's next pass
            // picks up the new Connection from the context.
            ctxConn.startReading((Socket) context.getAttribute("mitmsocket"));
        } catch (SSLException e) {
            CtxLog.Detail(MITMHttpsServer.TAG, host + " throws SSLException:" + e.getLocalizedMessage());
            
            // The client-cert handling runs only when ctxConn holds a Connection: the new one if
            // startReading failed, or the old one if creation failed.
            if (ctxConn != null && !Utils.handleClientCertException(server.mContext, ctxConn.isMode("AG"), e )){
                if(server.startMode == "AG") {
                    CtxLog.Detail(MITMHttpsServer.TAG, "network will be blocked");
                    HttpProxy.sNetworkBlock = true;
                }  
            }
            return false;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        CtxLog.Detail(MITMHttpsServer.TAG, "Switched to " + mode + " connection");
        return true;
    }
}
