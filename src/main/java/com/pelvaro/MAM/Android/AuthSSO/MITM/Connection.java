package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.MAM.Android.AuthSSO.csreq.HttpUtils;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.impl.DefaultHttpClientConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestExecutor;

/**
 * A connection is for setting up socket connection from sockets. Notice: the
 * getRequest() method is the entry to the logic of request rewrite. To change
 * how http requests should look like for handling requests to direct mode or
 * requests for Access Gateway, change the code of getRequest().
 */
public class Connection {
    

	private String mMode;
	private DefaultHttpClientConnection mHttpConn;
    private Socket mSocket;
    private CtxClientSocket mWrappedSocket;
    private RequestFactory mRequestFactory;

    /**
     * Initialize a new a DefaultHttpClientConnection
     * 
     * @param aSocket the socket
     */
    public Connection(Socket aSocket, RequestFactory factory, String aMode) throws IOException {
        // The raw socket is wrapped so all HTTP reads and writes go through CtxClientSocket.
        mSocket = aSocket;
        mWrappedSocket = new CtxClientSocket(mSocket);
        mRequestFactory = factory;
        mMode = aMode;

        mHttpConn = new DefaultHttpClientConnection();

        try {
            // A bind failure is logged and rethrown to the caller.
            mHttpConn.bind(mWrappedSocket, newDefaultParams());
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Closes this client connection gracefully.
     */

    public void close() throws IOException {
        // The wrapped socket is closed before the HTTP connection.
        mWrappedSocket.close();
        mHttpConn.close();
    }

    /**
     * Get the real request
     * 
     * @param aRequest the received request
     * @param aScheme the scheme
     * @param aHost the host
     * @param aPort the port
     * @param aParams the connection parameters
     * @return the request to be forwarded
     */
    public HttpRequest getRequest(HttpRequest aRequest, String aScheme,
            String aHost, String aPort, ConnectionParameters aParams,
            HttpContext aContext) {

        // The factory is given the shared ConnectionParameters instance, and the aParams argument
        // is not passed on.
        return mRequestFactory.getRequest(aRequest, aScheme, aHost, aPort,
                ConnectionParameters.getInstance(), aContext);
    }

    /**
     * Gets the socket
     * 
     * @return the client socket
     */
    public Socket getSocket() {
        // Returns the wrapper, not the socket given to the constructor.
        return mWrappedSocket;
    }

    public boolean isMode(String aMode) {
        // Case-insensitive. aMode must not be null, and a null mMode gives false.
        return aMode.equalsIgnoreCase(mMode);
    }

    /**
     * Indicates whether this connection is open and ready to be used.
     * 
     * @return true if the connection is open, false otherwise.
     */
    public boolean isOpen() {
        return mHttpConn.isOpen();
    }

    protected HttpParams newDefaultParams() {
        HttpParams params = new BasicHttpParams();

        // 60-second read timeout, 8 KiB buffer, stale check off, Nagle off. SO_LINGER -1 leaves
        // linger disabled.
        params.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 60000)
                .setIntParameter(HttpConnectionParams.SOCKET_BUFFER_SIZE,
                        8 * 1024)
                .setBooleanParameter("http.connection.stalecheck", false)
                .setBooleanParameter(HttpConnectionParams.TCP_NODELAY, true)
                .setIntParameter(HttpConnectionParams.SO_LINGER, -1);

        return params;
    }

    public HttpResponse sendRequest(HttpRequest aRequest,
            BasicHttpProcessor aHttpProcessor, HttpContext aContext) throws IOException, HttpException {

        // Logged before preProcess, so changes made by request interceptors do not appear.
        HttpUtils.printHeaders(aRequest);

        HttpRequestExecutor httpExecuter = new HttpRequestExecutor();
        // preProcess runs request interceptors before sending. postProcess runs response
        // interceptors, whose exceptions, such as ClientCertException, reach the caller.
        httpExecuter.preProcess(aRequest, aHttpProcessor, aContext);

        HttpResponse response = httpExecuter.execute(aRequest, mHttpConn,
                aContext);
        httpExecuter.postProcess(response, aHttpProcessor, aContext);

        return response;
    }

    // Shuts down the client side of the wrapped socket.

    public void shutDownClientSide() {
        mWrappedSocket.shutDownClientSide();
    }

    public void shutdown() throws IOException {
        mWrappedSocket.shutDown();
        mHttpConn.shutdown();
    }

    public void startReading(Socket aSocket) {
        mWrappedSocket.startReading(aSocket);
    }
}
