/*
 * Takes a client socket on which a proxy tunnel was asked for, answers it with a 200 status line,
 * then wraps the same socket in a server-side TLS layer built from an embedded key store and hands
 * it to a pooled Worker. The constructor builds the shared parts once: the HTTP parameters, a
 * reuse strategy, a handler registry whose single "*" entry is an HttpsHandler, an HttpService
 * that joins them, and the SSL socket factory. bindHttpsServer is then called per socket and opens
 * a remote Connection through the ConnectionFactory in startMode. TLS failures in "AG" mode may
 * set the shared HttpProxy.sNetworkBlock flag, after which every later call closes its socket at
 * once.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;
import android.os.Build;

import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.ConnectionReuseStrategy;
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

/**
 * The constructor does the costly setup (key store, TLS context, HTTP service) while
 * bindHttpsServer only layers sockets, so one instance can serve many calls.
 */
public class MITMHttpsServer {
    /** Constants */
    private static final String BKS = "BKS";
    /**
     * Base64 text of a BKS key store holding the key material for the TLS server side;
     * getKeyManagers decodes it and opens it with PASSWORD, so the two must match or loading
     * fails.
     */
    private final static String SERVER_KEYS_BKS = "AAAAAQAAABSCoxOpTEeJ4sqbdBSWb8DY9552pQAAB8YEAAdhbmRyb2lkAAABTL5EBAgAAAABAAVYLjUwOQAAA78wggO7MIICowIJANPURSlSZEMjMA0GCSqGSIb3DQEBBQUAMIGcMQswCQYDVQQGEwJVUzEQMA4GA1UECBMHRmxvcmlkYTEYMBYGA1UEBxMPRm9ydCBMYXVkZXJkYWxlMRswGQYDVQQKExJDaXRyaXggU3lzdGVtcyBJbmMxEjAQBgNVBAsTCVhlbk1vYmlsZTENMAsGA1UEAxMETUlUTTEhMB8GCSqGSIb3DQEJARYSYW5kcm9pZEBjaXRyaXguY29tMB4XDTE1MDQxNTE4MDQwOVoXDTM1MDQxMDE4MDQwOVowgaExCzAJBgNVBAYTAlVTMRAwDgYDVQQIEwdGbG9yaWRhMRgwFgYDVQQHEw9Gb3J0IExhdWRlcmRhbGUxGzAZBgNVBAoTEkNpdHJpeCBTeXN0ZW1zIEluYzESMBAGA1UECxMJWGVuTW9iaWxlMRIwEAYDVQQDEwkxMjcuMC4wLjExITAfBgkqhkiG9w0BCQEWEmFuZHJvaWRAY2l0cml4LmNvbTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALOusl9cq3/UINskSO+sajNy+x3vdAAp/sRb4AHMfw1G3oAQ3jbz+avLYOVXOcC2y8aQ2biczTcrlPACDnvO6VGtOM6Q+9W10hBDCt/xcO+TKjg6kjSZqJQR+IH1VYnrPkiPbXcTTLyfsd54ZotamfZ5OjXztXVdHq2onkhS0Fx01/Fcd0ZEv5s4RqYhOmVKy0QVYluxaq+agCW/Sae+ojtBYVNBqU6zr2ZHQiNqweWJ4iDIk1w9990oPOAnOYUK8Ylv8RtjhnKS83kGKxA+aotONCALNBPqO0zaumNHsNSve5T1hshfoValxmhek6F9XdgtFkFgw/Uq8bLgjhrGkbcCAwEAATANBgkqhkiG9w0BAQUFAAOCAQEAZPCWH4E+A5cSBhsHRUB8Vz4y5BqpDANGiCcN6hC3ej3TOyHDDdCRgZUkBW/R6w0sdXFf+m50LwTyNK9qU3WvwZ67QoT2cKMogD4LgqLsDZAHo+CddMDS+jJC7zCEbya3D4x6YawZVJr98GjjWbL+KK4x1tppmHCsCEY6o65/O0M0VwtR/nZWdUpUibRDE/fhSL8vnmrsQ1CwHgITmfew7ZwnKgTUe24ZrHtM4Thn1dQ8zsgZQ1gzg7+sP3aCHh5lLz4YSkVM3OZbs5XxfIRg6CB3cxZYswWgxxADqckAN6/AHCFk5mwVBzDMbbrskK1Aoskq9nGm2jk3wbmxDH3uaQAABPQAAAAUUXs4zmZF6ojtPRbAaR0/DTL1mNgAAAaGlQtDm2tkffBZArnfIbgXZNPppRJHRBBYoeGtzbTZx8j0IAuWjFSrdz0JuRaUx4cT4IyDrmtOf2/RJHZLfKL5mIt0ydeW8XLsizp65y70E99oE2FRjwss4hHxAbeVfZklrFTiVbOj9UNo0AdbdYi0HcsRh7AEIcQQ2U8QPKkyyZzTo5MT5NRvK3RG1IpXQm8KozKHB1wVTli0MEgSVpkqWWsB5pTxDO3/KGyVMUSCNHr1srTFiZ6DIqhRyLirjLtfdRp6mcvq5tddcvYfJzBGvsiYDya6qTYGxpWFqrFJ/gJGL+1f4+3oWsc6l3LMNMGlodUyQTlrdWILty5MIWSpQzAmaGC5GYVcl1zu46JRY+Mcbs5sAyJ7e4fLT3MH6tEyvUPWOzdI8s3fNzCKgg4lj87QZCzgdf8AKO55NW5MS/9H9aVYdJYPQNH0IHV5m6DeuCA83mPza5L6XxdiD3bhssBQXuM19cUQEcIhqrJMk30zzTBLZLEmWOaFGLlQc68YfHseTFB0SUNZEbhZMPHfHsNIdqFTk8sQcFl2E+mZEebqgfoWcTWmsg16BoDg6OJNuMyeEhy5xkeTmVZlbIhCcYGp7btP6d76AHfr9uUUHU5bJmfqAD1c76YjO9TOXoWTe0VyqWQ3W8Rb0Y3SEznf+wofV4yq6Z4D1DVmaxFhea3hzqheBt7+YKRoEauUTSPrMVo03F1F9OuNtYjuvuCxir0M21HAF15YqRB8pinDpDWUWe2HLKqmcY8MlHjbvw4qRf27dhWX8pL+aQ66aoShTRuXa2Zbydq+om96WzjHJpRAzxdnTDAjCQUQ0DTCmmYOEuYRi9doXKMYdQS6ALt/XBE8U1BMYSfS/lYYrJdz6m3CIezE+pTVKMrLOYkhIUN087ny6dmA1U7oKylpKfjruC+Wfck65pdpSwYWZNMLXd+Zr6uzw37/T9xLIy0+77M9IHNmZhTUw45kzGYtJUUrGgPtYZZ2bUfqqllzHh2sCaeHZpIt/Xf7a3VOcxzKfVmYgzUSsjDc780H8UV8kUCdAzOVZjTyr5p5pjz53maR4lwsf+GDNQukhmJxyOr/RIz5KV1DK4KCCl139tWS41rSBzqfuwejh0sRaT+3X2brcbXczCwql6siWI52QCvvQfUJcJ4a92Gp/bOEIEaa2URM+LLrKLlPsQU9DArroRtQeagLllnDwfN68oky1RZjK+NVMxyayjcYfLfbZ2bGsUUf335C2XWTaea6e4f7e6SOudE3SpuGHbxj9zJ4TUDoYpJp3r4BGSoD4U9y1aKtIoVA9AOaxR6u5gnx+6/dSB8t2qAKjrn+83iixAfzPsfAnh4hBL8trKMqX02BPdIOa7j2AfBK//bPI/vyMBk0d46veeEsHoJXLZSDnGbT06nvkeaLcDLYoj0512QDpfVa88iel9WssoSZdezuNQnNP8h9UVRa9WN1ddUDoGERWYHNyguAftW4XMkFfRfiyC/qYGZawTWdsHv/MU8BOupQ4cShCgJn4LWhPeawFQ78q8YvVj7AUmrhGm7KM4i/9EvZAO5l3O2U3NibHB9BqP3y6ENZf3LXdCkEoUrg0m5JYUFt/PUsFXHZOv30v6KEueTy4eTV02MSytaMrDNLti6jZFoy8H7qa/ZnDHiiVgEABG1pdG0AAAFMvkKcGQAAAAAABVguNTA5AAAEyDCCBMQwggOsoAMCAQICCQCf0mo2fyU+YDANBgkqhkiG9w0BAQUFADCBnDELMAkGA1UEBhMCVVMxEDAOBgNVBAgTB0Zsb3JpZGExGDAWBgNVBAcTD0ZvcnQgTGF1ZGVyZGFsZTEbMBkGA1UEChMSQ2l0cml4IFN5c3RlbXMgSW5jMRIwEAYDVQQLEwlYZW5Nb2JpbGUxDTALBgNVBAMTBE1JVE0xITAfBgkqhkiG9w0BCQEWEmFuZHJvaWRAY2l0cml4LmNvbTAeFw0xNTA0MTUxODAzNDFaFw0zNTA0MTAxODAzNDFaMIGcMQswCQYDVQQGEwJVUzEQMA4GA1UECBMHRmxvcmlkYTEYMBYGA1UEBxMPRm9ydCBMYXVkZXJkYWxlMRswGQYDVQQKExJDaXRyaXggU3lzdGVtcyBJbmMxEjAQBgNVBAsTCVhlbk1vYmlsZTENMAsGA1UEAxMETUlUTTEhMB8GCSqGSIb3DQEJARYSYW5kcm9pZEBjaXRyaXguY29tMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsmvaT1KBajb+ltwW2dE5vGw6OGX1mUo9LTnlg4/luBfBeRmrSFCmV8rVhWD33wFmu14O8733ir2/viA7DvCixefC7kySamb6tb+sRpZcF236g5jh52IJlhJFgOK3AfsYosihzgIdIXaRV+ohtcCyiT7I7G+mBS/25UkrqLnIo5qgmdWkISk8NH11oR7lvzkToVzi/bcL1Djg0dksaoR7kPCwOpIqked1NVUaaApO1RrKHHgKl0CjtQglXvPoZ4/6s8hQbxOHKNJ3YSAkeJ8S7hceRm0OYkPpjHzkxlNsuBOnexcG6KR/mcZyz4r1qKiDCShDuknhelN9a6xAl1KKowIDAQABo4IBBTCCAQEwHQYDVR0OBBYEFDqedpSkv862lrrMQhkoemhQIFuCMIHRBgNVHSMEgckwgcaAFDqedpSkv862lrrMQhkoemhQIFuCoYGipIGfMIGcMQswCQYDVQQGEwJVUzEQMA4GA1UECBMHRmxvcmlkYTEYMBYGA1UEBxMPRm9ydCBMYXVkZXJkYWxlMRswGQYDVQQKExJDaXRyaXggU3lzdGVtcyBJbmMxEjAQBgNVBAsTCVhlbk1vYmlsZTENMAsGA1UEAxMETUlUTTEhMB8GCSqGSIb3DQEJARYSYW5kcm9pZEBjaXRyaXguY29tggkAn9JqNn8lPmAwDAYDVR0TBAUwAwEB/zANBgkqhkiG9w0BAQUFAAOCAQEAKFPGDLCQEx96goxP7gJdtd7rADCaN0Ta/yPRU8MF49SzmjpXk3WW0LXd5qHgE9Vr6I4Wmms+ixE6tucX28zleZ7Ycx69PUplCADys2okyzjOeQhaVcKVhFG/ECyWYL2BSn1LMhTNh/QOfBTJIVAzlZ7VYg2rMDrKs49Rbvn4cgfAExEilu2YT6BSijXw3gnmKXuAwEke9FTWq08UVGJecZXzN0Dn2dFVtje0WBpZd/5ZHeakNUbpqSYE2/IGPELd2fMxx4/tRESmdpQJ1+e6KuJr0vLOfr0AYO8C/VVFd7kPNyftXfMluD/SCzlGRGdQtesLPJW4J/ZKr049nquiNADq3MVC8LsUyNlF8H0qOFHlInaxYg==";
    /**
     * Also used by Worker, so log lines from both classes share one tag.
     */
    public static final String TAG = "MDX-MITM-HttpsServer";

    /**
     * Static, so one pool is shared by every server instance; each successfully bound socket
     * becomes one Worker task submitted here.
     */
    static ExecutorService workerPool = SocketTaskExecutor.newFixedPool(20);
    
    /**
     * Defines the manager for key stores and certificates.
     */
    SSLContext sslContext = null;

    /** Constants */
    private String PASSWORD = "android";
    
    /** Class private data */
    /** Defines the SSL socket factory which creates SSL sockets. */
    SSLSocketFactory sslSf;
    
    /** Defines the default HTTP parameters.*/
    final HttpParams serverParams;
    
    /**
     * Registry of the request handlers.
     */
    private final HttpRequestHandlerRegistry handlerRegistry;

    /**
     * Map of HTTP factories.
     */
    Map              httpFactories;

    /**
     * Defines the reuse strategy for connections.
     */
    private final ConnectionReuseStrategy reuseStrategy;

    /** Defines the HTTP processor for the server. */
    private final BasicHttpProcessor httpProcessor;

    /** Defines the current context.*/
    Context mContext;
    
    /**
     * Handles the HTTP requests of the server connections.
     */
    HttpService httpService;

    /** Determines the operating mode of the server during instantiation.*/
    String startMode;

    /**
     * Copied into each socket's HttpContext under "modeSwitching" before a Connection is created,
     * both in bindHttpsServer and in Worker.updateConnection.
     */
    boolean mModeSwitching = true;
    
    /**
     * Kept for bindHttpsServer and for Worker.updateConnection, which reaches it through its
     * server field to open a Connection in another mode.
     */
    ConnectionFactory mConnFact;
    
    /**
     * Constructor
     * 
     * Creates the HTTPS server, sets its handler for the given start mode
     * and stores the connection factory.
     * 
     * @param ctx Android context to use
     * @param startClientSSLMode startup mode of the server
     * @param modeSwitching whether switching between modes is allowed
     * @param connFact the connection factory used by the HTTPS handler.
     * 
     */
    public MITMHttpsServer(Context ctx, String startClientSSLMode, boolean modeSwitching, ConnectionFactory connFact) {                
        // Determine the start mode
        startMode = startClientSSLMode;
        
        // Determine whether we can switch modes while running
        mModeSwitching = modeSwitching;
        
        // The same parameter object configures the HttpService and every
        // DefaultHttpServerConnection bound later.
        serverParams = newDefaultParams();

        handlerRegistry = new HttpRequestHandlerRegistry();

        // One strategy instance is shared by the HttpsHandler and the HttpService.
        reuseStrategy = newConnectionReuseStrategy();

        // Create the generic handler for all requests with the specified start mode
        handlerRegistry.register("*", new HttpsHandler(reuseStrategy,
                startMode, ctx, connFact));

        // Create a new protocol processor from a common one.
        httpProcessor = newProcessor();
        
        mContext = ctx;

        // Joins the processor, reuse strategy and a default response factory; request parsing and
        // replies for every bound connection go through this one service.
        httpService = new HttpService(
                httpProcessor, reuseStrategy, new DefaultHttpResponseFactory());

        httpService.setParams(serverParams);

        // With only "*" registered, every request URI resolves to the same HttpsHandler.
        httpService.setHandlerResolver(handlerRegistry);
        
        // Load the server key store and initialise the TLS context with it
        KeyManager[] kms;
        try {
            kms = getKeyManagers();
            // Null trust managers and a null random source make init use the provider defaults, so
            // only the server's own key material comes from the embedded store.
            sslContext = SSLContext.getInstance("TLS");

            sslContext.init(kms, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The factory is built once here and reused by bindHttpsServer to layer TLS over each
        // client socket.
        sslSf = sslContext.getSocketFactory();
        mConnFact = connFact;
    }

    /**
     * Loads the embedded server key store and returns its key managers.
     * 
     * @throws IOException Signals that an I/O exception of some sort has occurred.
     * @throws KeyStoreException from KeyStore
     * @throws NoSuchAlgorithmException from KeyManagerFactory
     * @throws CertificateException from KeyStore
     * @throws UnrecoverableKeyException from KeyStore
     */
    private KeyManager[] getKeyManagers() throws IOException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, CertificateException {
        
        // "BKS" is the Bouncy Castle key store format available on Android; the decoded bytes are
        // read through an in-memory stream.
        byte[] buffer = Base64.decode(SERVER_KEYS_BKS.getBytes());
        InputStream keyStream = new ByteArrayInputStream(buffer);         

        KeyStore clientStore = KeyStore.getInstance(BKS);

        clientStore.load(keyStream, PASSWORD.toCharArray());
        
        // The in-memory stream is no longer needed once load has read it.
        keyStream.close();        
        
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

        // The same password unlocks the private key entries, not only the store itself.
        kmf.init(clientStore, PASSWORD.toCharArray());
        
        return kmf.getKeyManagers();
    }

    /**
     * Builds the reply to a tunnel request as one string and writes it to the plain socket; for
     * statusLine "200 OK", host "h" and port 443 the bytes are "HTTP/1.1 200 OK\r\nHost:
     * h:443\r\nProxy-agent: MITMProxy/1.1\r\n\r\n".
     */
    private void sendClientResponse(OutputStream out, String statusLine, String hostName, int port)
            throws IOException {

        // build response before sending
        StringBuffer buf = new StringBuffer();

        // Status code and description
        buf.append("HTTP/1.1 ").append(statusLine).append("\r\n");

        buf.append("Host: " + hostName + ":"
                + port + "\r\n");

        buf.append("Proxy-agent: MITMProxy/1.1\r\n");

        // The empty line ends the header block; without it the client keeps waiting for more
        // headers and never starts TLS.
        buf.append("\r\n");

        // Send the response
        out.write(buf.toString().getBytes());

        // Flushed so the client sees the reply before it begins the TLS handshake on the same
        // socket.
        out.flush();

    }

    /**
     * Turns one tunnelled client socket into a TLS server connection and queues a Worker for it;
     * every failure is handled here by closing what was opened, so callers get no exception.
     */
    public void bindHttpsServer(Socket socket, String hostName, int port) {
        
        // Connection to the remote side for this socket
        Connection ctxConn = null;
        // A fresh context with no parent per socket; it carries "modeSwitching" now and the
        // attributes Worker adds later.
        HttpContext localContext = new BasicHttpContext(null);
        SSLSocket rsocket = null;
        try {
        // Check whether the network is blocked
            if (HttpProxy.sNetworkBlock)
            {
                // While the network is blocked the socket is closed with no reply and no worker is
                // started.
                socket.close();
            }
            else
            {
                // The TLS socket is layered over the existing one with autoClose true, so closing
                // rsocket also closes socket; that is why the error paths close only one of them.
                // The host argument is passed only on API level 15 or lower, null otherwise.
                rsocket = (SSLSocket) sslSf.createSocket(socket,
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? hostName : null,
                        socket.getPort(), true);
                
                // Server mode must be set before the handshake, which starts on the first read or
                // write, here done by the worker.
                rsocket.setUseClientMode(false);
                
                DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
    
                localContext.setAttribute("modeSwitching", mModeSwitching);
                // The remote side is opened before the 200 reply, so a failure here lands in a
                // catch block and the client socket is closed without any status line.
                ctxConn = mConnFact.createConnection(startMode, hostName, port, localContext);
                
                // Written to the raw socket's stream, not rsocket, because the client has not
                // started TLS yet.
                sendClientResponse(socket.getOutputStream(), "200 OK", hostName, port);
                
                // Binding to the TLS socket makes HttpService read decrypted requests from it.
                conn.bind(rsocket, serverParams);
    
                // Start worker thread
                Worker t = new Worker(this, httpService, localContext, conn, rsocket, ctxConn, hostName, port);
                // Returns at once; from here on the Worker owns conn, rsocket and ctxConn and
                // closes them.
                workerPool.submit(t);
            }
        } catch (ClientCertSSLSocketFactory.HostVerificationFailedException e) {
            // In case it was started in AG mode network should be blocked.
            if (startMode == "AG")
            {
                CtxLog.Detail(TAG, "hostname verification failed");
                // Only in "AG" start mode does a failed host check block the network, making every
                // later bindHttpsServer call close its socket immediately.
                HttpProxy.sNetworkBlock = true;
            }
            try {
                // rsocket is non-null only if layering succeeded, and closing it also closes
                // socket because of autoClose.
                if (rsocket != null)
                    rsocket.close();
                else
                    socket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // ctxConn is set only if createConnection returned before the failure.
            if (ctxConn != null)
            {
                try {
                    ctxConn.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Something went wrong!
            CtxLog.Detail(TAG, "Something wrong happened:" + e.getLocalizedMessage());
            
            // For TLS errors the mode comes from the connection if one was opened, else from
            // startMode; when handleClientCertException returns false and the start mode is "AG",
            // the network is blocked.
            if (e instanceof SSLException){
                // block the network in AG mode unless a client certificate error was handled
                if (!Utils.handleClientCertException(mContext, ctxConn != null ? ctxConn.isMode("AG") : startMode == "AG", (SSLException) e )){
                    if(startMode == "AG") {
                        HttpProxy.sNetworkBlock = true;
                    }  
                }

            }
            
            // Same rule as above: close the TLS layer if it exists, otherwise the raw socket,
            // never both.
            if (rsocket != null)
            {
                try {
                    rsocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            else
            {
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            
            if (ctxConn != null)
            {
                try {
                    ctxConn.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Protected so a subclass can supply another strategy; the constructor calls it before the
     * handler and service are built.
     */
    protected ConnectionReuseStrategy newConnectionReuseStrategy() {
        return new DefaultConnectionReuseStrategy();
    }

    protected HttpParams newDefaultParams() {
        HttpParams params = new BasicHttpParams();
        // Read timeout 60000 ms (60 s), 8192-byte socket buffer, no stale-connection check,
        // Nagle's algorithm off, and SO_LINGER -1 which leaves lingering disabled.
        params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000)
                .setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8192)
                .setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false)
                .setBooleanParameter(CoreConnectionPNames.TCP_NODELAY, true)
                .setIntParameter(CoreConnectionPNames.SO_LINGER, -1);
        return params;
    }
    
    /**
     * Returns a processor with no interceptors, so requests and responses pass through unchanged.
     */
    protected BasicHttpProcessor newProcessor() {
        return new BasicHttpProcessor();
    }

}
