/*
 * Builds the request to send upstream from a client's request, using the target host, port, path,
 * connection parameters and context.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;

import org.apache.http.HttpRequest;
import org.apache.http.protocol.HttpContext;

public interface RequestFactory
{
    public HttpRequest getRequest(HttpRequest origRequest, String host, String port, String path, ConnectionParameters connParams, HttpContext context);
}
