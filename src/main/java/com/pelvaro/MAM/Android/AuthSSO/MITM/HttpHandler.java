package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.csreq.HttpUtils;
import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import lombok.SneakyThrows;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * The Class HttpHandler.
 */
public class HttpHandler extends BaseHandler implements HttpRequestHandler 
{    
    
    /** The Constant TAG. */
    private static final String TAG = "MDX-MITM-HttpHandler";
    
    /** The params. */
    private final HttpParams params;
    
    /** The conn strategy. */
    private final ConnectionReuseStrategy connStrategy;
    
    /** The m context. */
    private Context mContext;
    
    /** The m conn fact. */
    private ConnectionFactory mConnFact;
    
    /** The m mode. */
    private String mMode;
    
    /**
     * Instantiates a new http handler.
     *
     * @param reuseStrat the reuse strat
     * @param cx the cx
     * @param cf the cf
     * @param mode the mode
     */
    public HttpHandler(
            final ConnectionReuseStrategy reuseStrat, Context cx, ConnectionFactory cf, String mode)
    {
        super();
        this.params = new BasicHttpParams();
        // Sets a 60000 ms (60 s) socket timeout, an 8192-byte socket buffer, no stale-connection
        // check and TCP_NODELAY on.
        this.params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, HttpConstants.HTTP_SO_TIMEOUT)
                   .setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, HttpConstants.HTTP_SOCKET_BUFFER_SIZE)
                   .setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false)
                   .setBooleanParameter(CoreConnectionPNames.TCP_NODELAY, true)
                   .setParameter(CoreProtocolPNames.ORIGIN_SERVER, "Citrix/1.1");                   
        
        this.connStrategy = reuseStrat;
        
        mContext = cx;
        mConnFact = cf;
        mMode = mode;
    }
    
    /**
     * Process request.
     *
     * @param request the request
     * @param response the response
     * @param context the context
     * @param host the host
     * @param port the port
     * @return the http response
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws HttpException the http exception
     */
    private HttpResponse processRequest(
    		HttpRequest request,
            HttpResponse response,
            HttpContext context,
            String host,
            int port) throws IOException, HttpException 
    {
   	
         // createConnection must already have stored the connection in the context.
         Connection wrappedSocket = (Connection)context.getAttribute(HttpConstants.HTTP_WRAPPEDSOCKET);
       
        HttpResponse sendRequest = null;
        
        try 
        {             
        	// A fresh processor and response context are built for every send, so interceptor
        	// state never carries over between requests. Only the mode-switching flag and the
        	// connection are copied in, and the interceptors read both.
        	BasicHttpProcessor responseProcessor = new BasicHttpProcessor();
        	
        	// Prepare response interceptors for this request 
        	HttpContext respContext = new BasicHttpContext();             
        	Boolean modeSwitch = (Boolean) context.getAttribute(HttpConstants.HTTP_MODESWITCHING);
        	respContext.setAttribute(HttpConstants.HTTP_MODESWITCHING, modeSwitch);
        	Connection connectionSocket = (Connection)context.getAttribute(HttpConstants.HTTP_WRAPPEDSOCKET);
        	respContext.setAttribute(HttpConstants.HTTP_WRAPPEDSOCKET, connectionSocket);
        	setResponseInterceptor(context, connectionSocket, modeSwitch, responseProcessor, mContext);
        	
        	// Get http response for http request from wrapped socket
        	sendRequest = wrappedSocket.sendRequest(request, responseProcessor, respContext);
        } 
        catch (UnknownHostException ex) 
        {

            // An unknown host is logged and rethrown, like any other IOException.
            ex.printStackTrace();                                
            throw ex;
                
        } 
        catch (IOException ex) 
        {
            // Problem resolving or connecting to the target host
            
            ex.printStackTrace();
            
            throw ex;
        }
        
        return sendRequest;
    }
    
    
    /**
     * Creates the connection.
     *
     * @param context the context
     * @param host the host
     * @param port the port
     * @return the connection
     * @throws IOException Signals that an I/O exception has occurred.
     */
    @SneakyThrows
    public Connection createConnection(HttpContext context, String host, int port)
    {
        // An open connection cached in the context is returned whatever host and port are asked
        // for. Otherwise a new one is made in this handler's mode and cached.
        Connection wrappedSocket = (Connection)context.getAttribute(HttpConstants.HTTP_WRAPPEDSOCKET);
        // The connection may be already open.
        if (wrappedSocket == null || !wrappedSocket.isOpen())
        {
        	try
            {
				// Failures are rethrown unchanged, and SSL failures are logged with the host
				// first. @SneakyThrows lets these checked exceptions out without declaring them.
				wrappedSocket = mConnFact.createConnection(mMode, host, port, context);
			}catch (SSLException sslex)
			{
				CtxLog.Detail(TAG, host + " throws SSLException:"+ sslex.getLocalizedMessage());
				throw sslex;
			}
            catch (UnknownHostException huex)
            {
	        	huex.printStackTrace();                                
	            throw huex;
            }
            catch (IOException ioex)
            {
            	throw ioex;
            }

	        context.setAttribute(HttpConstants.HTTP_WRAPPEDSOCKET, wrappedSocket);
            
            CtxLog.Detail(TAG, "Outgoing connection to " + wrappedSocket.getSocket().getInetAddress());
            
            // HTTP_CONN_MITMSOCKET must be set in the context, because it is dereferenced here.
            CtxLog.Detail(TAG, "httpOpen " + ((Socket)context.getAttribute(HttpConstants.HTTP_CONN_MITMSOCKET)).toString());
        }
        return wrappedSocket;
    }

   
    
    /* (non-Javadoc)
     * @see org.apache.http.protocol.HttpRequestHandler#handle(org.apache.http.HttpRequest, org.apache.http.HttpResponse, org.apache.http.protocol.HttpContext)
     */
    @Override
    public void handle(final HttpRequest request,
            final HttpResponse response,
            final HttpContext context) throws IOException, HttpException
    {    	
    	HttpRequest sendRequest = null;
    	HttpResponse sendResponse = null;
    	try 
        {
	    	// Check for valid request. Reject other requests
    		if (Helper.isValidRequest(request))
            {
            	// We have a valid http request to be serviced
	            String targetHost = null;
	            // Port 80 is used when neither the URI nor the Host header gives one.
	            int targetPort = HttpConstants.HTTP_PORT;
	            URI target = Utils.stringToUri(request.getRequestLine().getUri());
	            
	            if(target != null)
	            {
	            	if(target.getPort() != -1)
	            	{
	            		targetPort = target.getPort();
	            	}
	            	
	            	// An origin-form URI such as "/index.html" has no host, so the Host header is
	            	// used. For example, "example.com:8080" gives host example.com and port 8080.
	            	// The header must be present and its port numeric.
	            	targetHost = target.getHost(); 
	            	if(targetHost == null)
	            	{
		            	Header host = request.getFirstHeader("HOST");
		            	String hostValue = host.getValue();
		            	String[] hostToken = hostValue.split(":");
		            	targetHost = hostToken[0];
		            	if(hostToken.length > 1)
		            		targetPort = Integer.parseInt(hostToken[1]);
	            	}
	            }            	
	            
	            if (targetHost != null)
	            {   	
			        // Wrap connection in a Connection wrapper
	            	Connection con = createConnection(context, targetHost, targetPort);
			        
	            	// Create a new request to send to the target server.
			        sendRequest = con.getRequest(request, "http", targetHost, Integer.toString(targetPort), ConnectionParameters.getInstance(), context);
	            	
	            	if (sendRequest != null) 
	            	{
	            		// Resends the same request while each response carries a PK operation blob
	            		// from CtxKerberosInterceptor. There is no retry limit, and the loop ends
	            		// on a response without the blob or on a null.
	            		while(true)
	            			{
				    			sendResponse = processRequest(sendRequest, response, context, targetHost, targetPort);
				    			if(sendResponse != null)
				    			{
				    				Header pkResponseBlobHeader = sendResponse.getFirstHeader(HttpConstants.CTX_PKOP);
				    				if( pkResponseBlobHeader != null && !TextUtils.isEmpty(pkResponseBlobHeader.getValue()))
				    				{
				    					// Resend the request with the PK operation response as authorization
				    					sendRequest.setHeader("Authorization", HttpConstants.PKOP_AUTH_HEADER + " " + pkResponseBlobHeader.getValue());
				    					HttpEntity entity = sendResponse.getEntity();
				    					if(entity!=null){
				    						entity.consumeContent();// it is safe to ignore the result as the data will not be used
				    					}
				    				}else{
				    					break;
				    				}
				    			}else{
				    				break;
				    			}
	            			}
			    			// On a null response the client response is left untouched.
			    			if(sendResponse == null){
			    				//error happened while sending request to proxy
			    				return;
			    			}           
			        	
			    			HttpUtils.printHeaders(sendResponse);
			        	
		    				// The server entity is handed over as is, not buffered.
		    				response.setStatusLine(sendResponse.getStatusLine());
		    				response.setHeaders(sendResponse.getAllHeaders());
		    				response.setEntity(sendResponse.getEntity());
		    				// The keep-alive decision is made on the rebuilt response and stored
		    				// for the caller.
		    				context.setAttribute(HttpConstants.HTTP_CONN_KEEPALIVE, connStrategy.keepAlive(response, context));
	            	}
	            	else
	            	{
	            		//Error in SB creating request 
	                	CtxLog.Error(TAG, "sendRequest is null, unable to proceed.");   	    			 	    					
	            	}	
	            }
	            else
	            {
	                // Error in the HTTP request
	            	CtxLog.Error(TAG, "host is null, unable to proceed.");
	            }
		    }
		    else
		    {
		        // The request is not supported => shut down
		        Connection con = (Connection)context.getAttribute(HttpConstants.HTTP_WRAPPEDSOCKET);
		        // An unsupported request closes the outgoing connection and leaves the response
		        // untouched.
		        if(con != null)
		        {
		            try {
		                con.close();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
		        }     
		    }
        }catch (KerberosAuthException kex){
    		// Kerberos failed on a direct connection: switch to the gateway and resend the request
        	CtxLog.Detail(TAG, "KerberosAuthException caught.Resend the request using SB");
        	// On a Kerberos failure the connection switches to gateway mode at the configured
        	// host, then the same request is handled again. If updateConnection refuses, the
        	// response is left untouched.
        	MITMHttpServer.Worker mitmWorker = (MITMHttpServer.Worker)context.getAttribute(HttpConstants.HTTP_WORKER); 
    		String host = ConnectionParameters.getInstance().getHost().getHostName();
    		Integer port = ConnectionParameters.getInstance().getHost().getPort();
    		// Default to the HTTPS port when none is given
    		if(port == -1){
    			port = HttpConstants.HTTPS_PORT;
    		}
    		boolean canProceed = mitmWorker.updateConnection(context, host, port, HttpConstants.CONNMODE_AG);
    		if(canProceed){
    			handle(request, response, context);    
    		}    		    	    		
    	}

    }
}
