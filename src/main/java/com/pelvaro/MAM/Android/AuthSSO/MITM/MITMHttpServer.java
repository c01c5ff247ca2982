/*
 * Serves plain-HTTP client sockets that a dispatcher hands over, binding each one to an Apache
 * HttpCore server connection that runs on a pool of workers shared by every instance. One
 * HttpHandler, built from the start mode and connection factory, is registered for all request
 * paths. Each connection keeps its state in its own HttpContext: the client socket under
 * "mitmsocket", the mode-switching flag, the running Worker, the upstream Connection under
 * "wrappedSocket", and a "keepalive" flag that decides whether the worker reads another request.
 * updateConnection lets request handling replace the upstream Connection with one in a different
 * mode while the client connection stays open.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;

import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;

public class MITMHttpServer
{
    static String TAG = "MDX-MITM-HttpServer";
    private boolean mModeSwitching;
    private final HttpRequestHandlerRegistry handlerRegistry;
    private final ConnectionReuseStrategy reuseStrategy;
    private final HttpParams serverParams;
    private final BasicHttpProcessor httpProcessor;
    Context mContext;
    HttpService httpService;
    final String startMode;
    /**
     * Static, so one pool is shared by every MITMHttpServer instance; the argument 20 sets its
     * size.
     */
    private static ExecutorService workerPool = SocketTaskExecutor.newFixedPool(20);
    ConnectionFactory mConnFact;

    /**
     * The handler is registered before the registry is given to the HttpService as its resolver.
     * The startMode is passed to the handler and also kept here so that workers can choose how to
     * react to SSL failures.
     */
    public MITMHttpServer(Context c, String startMode, boolean modeSwitching, ConnectionFactory connFact)
    {
        this.mModeSwitching = modeSwitching;
        this.serverParams = newDefaultParams();
        this.handlerRegistry = new HttpRequestHandlerRegistry();
        this.reuseStrategy = newConnectionReuseStrategy();
        // The pattern "*" matches every request URI, so this single handler serves all requests on
        // the connection.
        this.handlerRegistry.register("*", new HttpHandler(reuseStrategy, c, connFact, startMode));
        this.httpProcessor = newProcessor();
        mContext = c;
        httpService = new HttpService(httpProcessor, reuseStrategy,
                new DefaultHttpResponseFactory());
        httpService.setParams(this.serverParams);
        httpService.setHandlerResolver(this.handlerRegistry);
        this.mConnFact = connFact;
        this.startMode = startMode;
    }

    protected ConnectionReuseStrategy newConnectionReuseStrategy()
    {
        return new DefaultConnectionReuseStrategy();
    }

    /**
     * Sets a 60000 ms read timeout, 8 KiB socket buffers, no stale-connection check and
     * TCP_NODELAY on. SO_LINGER of -1 is negative, so HttpCore leaves the socket's linger setting
     * as it is.
     */
    protected HttpParams newDefaultParams()
    {
        HttpParams params = new BasicHttpParams();
        params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000)
        .setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE,
                8 * 1024).setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false).setBooleanParameter(
                        CoreConnectionPNames.TCP_NODELAY, true);
        params.setIntParameter(CoreConnectionPNames.SO_LINGER, -1);
        return params;
    }

    protected BasicHttpProcessor newProcessor()
    {
        return new BasicHttpProcessor();
    }

    /**
     * While the process-wide HttpProxy.sNetworkBlock flag is set, each new socket is closed at
     * once and never served. preBuffer holds bytes already read off the socket (ProxyTask passes
     * its first read and its count). When present, they are wrapped with the socket in a
     * CtxSocket, and that wrapper is used from here on.
     */
    public void bindHttpServer(byte[] preBuffer, int preBufferLength, Socket s) throws IOException
    {
        if (HttpProxy.sNetworkBlock)
        {
            s.close();
            return;
        }

        Socket sToBePassedToConnection = s;

        if (preBuffer != null)
            sToBePassedToConnection = new CtxSocket(s, preBuffer, preBufferLength);
        DefaultHttpServerConnection serverConnection = new DefaultHttpServerConnection();
        serverConnection.bind(sToBePassedToConnection, this.serverParams);
        // A fresh context is created for each connection. The attributes set here are how the
        // handler and updateConnection reach the client socket and the mode-switching flag.
        HttpContext context = new BasicHttpContext(null);
        context.setAttribute("mitmsocket", sToBePassedToConnection);
        context.setAttribute("modeSwitching", mModeSwitching);
        // Submission returns at once. From here the Worker owns the connection and shuts it down
        // in its finally block.
        this.workerPool.submit(new Worker(this.httpService, context, serverConnection, sToBePassedToConnection));
    }

    public class Worker extends SocketUsingTask
    {
        private static final String HTTP_CONN_KEEPALIVE = "keepalive";
        private final HttpService httpservice;
        private final HttpServerConnection conn;
        private final Socket MITMSocket;
        private final HttpContext context;

        public Worker(HttpService httpservice, HttpContext context, HttpServerConnection conn,
                       Socket MITMServerSock)
        {
            this.httpservice = httpservice;
            this.conn = conn;
            this.MITMSocket = MITMServerSock;
            this.context = context;
        }

        /**
         * Callable-style entry point for the executor; it runs the request loop and has no result
         * to return.
         */
        @Override
        public Object call()
        {
            this.run();
            return null;
        }

        public void run()
        {
            context.setAttribute("worker", this);
            try
            {
                // Each pass handles one request and response. The loop ends on thread
                // interruption, on an exception, or when the request leaves keep-alive unset.
                while (!Thread.interrupted())
                {
                    Connection proxysock = null;
                    // This is read before handleRequest, so it is whatever upstream Connection was
                    // stored when this pass began, which is null on the first pass unless
                    // something set it earlier.
                    proxysock = (Connection) this.context.getAttribute("wrappedSocket");
                    // Receive a request, process and send a response back
                    httpservice.handleRequest(this.conn, this.context);

                    // The upstream connection is pointed at the client socket so that it can read
                    // from it.
                    if (proxysock != null)
                        proxysock.startReading(MITMSocket);

                    // Boolean.TRUE.equals treats both a missing attribute and false as "close".
                    // For example, a null keepalive closes the upstream connection and the server
                    // connection, then leaves the loop.
                    Boolean keepalive = (Boolean) this.context.getAttribute(Worker.HTTP_CONN_KEEPALIVE);
                    if (!Boolean.TRUE.equals(keepalive))
                    {
                        if (proxysock != null)
                               proxysock.close();
                        this.conn.close();
                        break;
                    }
                    else
                    {
                        CtxLog.Detail(MITMHttpServer.TAG, "Connection kept alive...");
                    }

                }
            }
            catch (CookieExpiredException cee)
            {
                // An expired cookie ends the connection and hands the cookie to
                // ConnectionParameters for validation and messaging.
                ConnectionParameters.getInstance().validateCookieAndSendMessage(cee.getCookie(), mContext);
            }
            catch (SSLException ex)
            {
                Connection proxysock = (Connection) this.context.getAttribute("wrappedSocket");
                // The mode of the current upstream connection wins; only when there is none does
                // the start mode decide. For example, a null Connection with startMode "AG" gives
                // isAG true.
                boolean isAG = proxysock != null ? proxysock.isMode("AG") : startMode == "AG";
                // If the client-certificate handler does not take the exception and the start mode
                // is "AG", the global block flag is set. bindHttpServer then closes every later
                // socket.
                if(!Utils.handleClientCertException(mContext,isAG,ex)){
                    if (startMode == "AG")
                    {
                        CtxLog.Detail(MITMHttpServer.TAG, "network will be blocked");
                        HttpProxy.sNetworkBlock = true;
                    }
                }
            }
            catch (IOException e)
            {
            }
            catch (HttpException ex)
            {
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // This block runs on every exit path, including loop exit and each caught
                // exception. It shuts down the server connection and then whichever upstream
                // Connection is stored in the context at that moment, so a connection swapped in
                // by updateConnection is also released.
                CtxLog.Detail(MITMHttpServer.TAG, "httpClose " + this.MITMSocket.toString());
                try
                {
                    this.conn.shutdown();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                Connection wrappedSocket;
                wrappedSocket = (Connection) this.context.getAttribute("wrappedSocket");
                if (wrappedSocket != null)
                {
                    try
                    {
                        wrappedSocket.shutdown();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }

            }

        }

        /**
         * Returns true only when newConnMode differs from the current mode and the new connection
         * is created and started. It returns false when the mode is unchanged or when creation
         * fails. A Connection must already be stored under "wrappedSocket", since isMode is called
         * on it straight away.
         */
        public boolean updateConnection(HttpContext context,String host,int port, String newConnMode){
           Connection conn = (Connection) context.getAttribute("wrappedSocket");
           if(!conn.isMode(newConnMode)){
               conn = ((Connection) context.getAttribute("wrappedSocket"));
               // The old connection is shut down on the client side and then closed; a failure
               // while closing is ignored so that the replacement can still be built.
               conn.shutDownClientSide();
               try
               {
                   conn.close();
               }
               catch (IOException e1)
               {
               }
               try
               {
                   Connection newConn;
                   try
                   {
                       newConn = mConnFact.createConnection(newConnMode, host, port, context);
                   }
                   catch (SSLException sslEx)
                   {
                       // The host is logged with the message, and the exception is rethrown to the
                       // outer handler below, which decides whether to block the network.
                       CtxLog.Detail(MITMHttpServer.TAG, host + " throws SSLException:" + sslEx.getLocalizedMessage());
                       throw sslEx;
                   }
                   // The context entry is replaced before reading starts, so the worker's finally
                   // block shuts down the new connection rather than the closed one.
                   context.setAttribute("wrappedSocket", newConn);
                   newConn.startReading((Socket)context.getAttribute("mitmsocket"));
               }
               catch (SSLException e2)
               {
                   // conn still refers to the old connection here, so its mode decides whether the
                   // certificate failure is treated as an "AG" one.
                   if ((!Utils.handleClientCertException(mContext, conn.isMode("AG"), e2))
                           && startMode == "AG")
                   {

                       CtxLog.Detail(MITMHttpServer.TAG, "network will be blocked");
                       HttpProxy.sNetworkBlock = true;
                   }
                   return false;
               }
               catch (UnknownHostException uhe)
               {
                   uhe.printStackTrace();
                   return false;
               }
               catch (IOException e)
               {
                   e.printStackTrace();
                   return false;
               }
           }
           else{
               //newConnMode is the same as earlier
               return false;
           }
            return true;
        }
    }
}
