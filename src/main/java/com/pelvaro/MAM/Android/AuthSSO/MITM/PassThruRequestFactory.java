/*
 * Converts a proxied request's absolute-form URI into a path relative to its own scheme, host and
 * port, so that it can be forwarded to that server. It ignores the host, port, path and connection
 * parameters it is given, and records in the context that no URL rewriting took place.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.protocol.HttpContext;

public class PassThruRequestFactory implements RequestFactory
{
    private static final String TAG = "MDX-MITM-PassThruReq";

    public PassThruRequestFactory()
    {
    }
    
    private static HttpRequest convertToRelativePath(HttpRequest request, HttpContext context)
    {       
        HttpRequest newRequest = request;
        String uri = request.getRequestLine().getUri();
        URI absoluteURI;  
        
        try
        {
            absoluteURI = URI.create(uri);           
        }        
        catch (IllegalArgumentException ex)
        {
            // A URI that URI.create rejects is passed on unchanged, and the rewritten flag is not
            // touched.
            return request;
        }
        
        // This is set before the absolute check, so relative URIs also leave the flag false.
        context.setAttribute(HttpConstants.HTTP_URL_REWRITTEN, false);
        if (absoluteURI.isAbsolute())
        {
            String rewrittenHost = absoluteURI.getHost();
            int port = absoluteURI.getPort();
            String scheme = absoluteURI.getScheme();

            URI schemeHost;

            try
            {
                schemeHost = new URI(scheme + "://" + rewrittenHost
                        + (port == -1 ? "" : ":" + Integer.toString(port)) + "/");
                URI relativeURI = schemeHost.relativize(absoluteURI);
                // The copy is always an entity-enclosing request, whatever the method. All headers
                // are copied, and the entity only when the original request carried one.
                newRequest = new BasicHttpEntityEnclosingRequest(request.getRequestLine().getMethod(), "/" + relativeURI.toString());
                newRequest.setHeaders(request.getAllHeaders());
                if (request instanceof HttpEntityEnclosingRequest)
                {
                    ((BasicHttpEntityEnclosingRequest)newRequest).setEntity(((HttpEntityEnclosingRequest)request).getEntity());
                }                
            }
            catch (URISyntaxException e1)
            {              
            }
            
        }
        // If building schemeHost throws URISyntaxException, newRequest still refers to the
        // original request.
        return newRequest;
    }

    @Override
    public HttpRequest getRequest(HttpRequest origRequest, String host, String port, String path, ConnectionParameters connParams, HttpContext context)
    {
        return convertToRelativePath(origRequest, context);
    }
}
