/*
 * Serves decrypted HTTPS requests. handle validates the request, finds or creates an upstream
 * Connection, rewrites the request for it, sends it via processRequest, and copies status, headers
 * and entity back to the caller's response. It resends while the upstream returns a PK operation
 * challenge header. On Kerberos or client-certificate failures it asks the worker to switch
 * connection mode, then re-runs handle.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.csreq.HttpUtils;
import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.IOException;
import java.net.URI;
import java.net.UnknownHostException;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * HttpsHandler 1.) Takes in Https requests and obtains a Connection for the
 * target host. 2.) It sends the request through that Connection. 3.) The
 * Server's response is copied back to the caller's response.
 * 
 */

public class HttpsHandler extends BaseHandler implements HttpRequestHandler {
	private final String TAG = "MDX-MITM-HttpsHandler";
	/**
	 * Decides the keepalive flag that handle stores in the context after each exchange.
	 */
	private final ConnectionReuseStrategy connStrategy;
	private Context mContext;
	private ConnectionFactory mConnFact;
	/**
	 * "direct" or "AG", as HttpProxy passes it; used only when no connection exists yet.
	 */
	private String mMode;

	public HttpsHandler(final ConnectionReuseStrategy strategy, String mode,
			Context context, ConnectionFactory connFact) {
		connStrategy = strategy;
		mContext = context;
		mConnFact = connFact;
		mMode = mode;
	}

	/**
	 * Builds a fresh processor and context per send, copying modeSwitching and the connection
	 * across; BaseHandler's setResponseInterceptor adds the response handling. Failures are
	 * printed and rethrown.
	 */
	private HttpResponse processRequest(HttpRequest request,
			HttpResponse response, HttpContext context) throws IOException,
			HttpException {

		// Uses the connection stored in the context, not one handed in by the caller.
		Connection conn = (Connection) context.getAttribute("wrappedSocket");
		HttpResponse targetResponse = null;
		try {
			// Send the request which would be inturn wrapped and send to
			// original destination
			BasicHttpProcessor targetProcessor = new BasicHttpProcessor();
			HttpContext rContext = new BasicHttpContext();
			Boolean modeSwitching = (Boolean) context.getAttribute("modeSwitching");

			rContext.setAttribute("modeSwitching", modeSwitching);
			rContext.setAttribute("wrappedSocket", conn);
			setResponseInterceptor(context, conn, modeSwitching, targetProcessor, mContext);
			targetResponse = conn.sendRequest(request, targetProcessor,
					rContext);
		}
		catch (UnknownHostException e) {
			e.printStackTrace();
			throw e;
		}
		catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		return targetResponse;

	}

	public void handle(final HttpRequest request, final HttpResponse response,
			final HttpContext context) throws IOException, HttpException {
		// Validate the request
		try {
			if (Helper.isValidRequest(request)) {
				Connection conn = (Connection) context
						.getAttribute("wrappedSocket");

				if (conn == null) {
					// The Host value is split on ':'; "mail.example.com:8443" gives port 8443, and
					// "mail.example.com" keeps 443.
					String host = request.getFirstHeader("HOST").getValue();
					String[] hostAndPort = host.split(":");
					String remoteHost = hostAndPort[0];
					int remotePort = 443;
					if (hostAndPort.length > 1) {
						remotePort = Integer.parseInt(hostAndPort[1]);
					}

					// Stored so later requests on this context and the client-certificate retry
					// reuse the same target.
					context.setAttribute("remoteHost", remoteHost);
					context.setAttribute("remotePort", remotePort);

					conn = mConnFact.createConnection(mMode, remoteHost,
							remotePort, context);
				}

				String remoteHost = (String) context.getAttribute("remoteHost");
				Integer remotePort = (Integer) context
						.getAttribute("remotePort");

				// An absolute URI supplies its scheme; a relative one such as "/index" has none,
				// so https is kept.
				String scheme = "https";

				String uriStr = request.getRequestLine().getUri();
				URI lclUri = Utils.stringToUri(uriStr);
				if (lclUri != null) {
					scheme = lclUri.getScheme();
					if (scheme == null) {
						scheme = "https";
					}
				}

				HttpRequest sendRequest = conn.getRequest(request, scheme,
						remoteHost, Integer.toString(remotePort),
						ConnectionParameters.getInstance(), context);
				HttpResponse targetResponse = null;

				boolean keepAlive;
				if (sendRequest != null) {

					// Each pass sends once; a non-empty challenge header becomes the Authorization
					// value, and the body is drained before resending. The loop ends on the first
					// response without a challenge.
					while (true) {
						HttpUtils.printHeaders(sendRequest);

						targetResponse = processRequest(sendRequest, response,
								context);

						// A null response leaves the caller's response and the keepalive attribute
						// untouched.
						if (targetResponse == null) {
							return;
						}
						Header csReqHeader = targetResponse
								.getFirstHeader("CustomPKOpChallengeResponse");
						if (csReqHeader != null
								&& !TextUtils.isEmpty(csReqHeader.getValue())) {
							sendRequest.setHeader(
									"Authorization",
									"CitrixPKOp " + csReqHeader.getValue());

							// remove the header from response
							targetResponse
									.removeHeaders("CustomPKOpChallengeResponse");

							HttpEntity entity = targetResponse.getEntity();
							if (entity != null) {
								entity.consumeContent();
							}
						} else {
							break;
						}
					}

				} else {
					CtxLog.Error(TAG, "sendRequest is null");
				}

				if (targetResponse != null) {
					HttpUtils.printHeaders(targetResponse);

					// The entity object itself is handed over, so the body is read from upstream
					// when the caller writes the response.
					response.setStatusLine(targetResponse.getStatusLine());
					response.setHeaders(targetResponse.getAllHeaders());
					response.setEntity(targetResponse.getEntity());
				} else {
					CtxLog.Error(TAG, "targetResponse is null");
				}

				// Evaluated on the caller's response after copying.
				keepAlive = connStrategy.keepAlive(response, context);
				context.setAttribute("keepalive", keepAlive);

			} else {
				// An invalid request closes any existing upstream connection and leaves the
				// response unchanged.
				Connection conn = (Connection) context
						.getAttribute("wrappedSocket");
				if (conn != null) {
					conn.close();
				}

			}
		}
		catch (KerberosAuthException kError) {
			// Reconnects through AG to the host in ConnectionParameters, with port -1 mapped to
			// 443. handle re-runs only if updateConnection returns true, and a repeat failure
			// recurses again.
			CtxLog.Detail(TAG,
					"KerberosAuthException caught.Resend the request using SB");
			Worker worker = (Worker) context
					.getAttribute("worker");
			String host = ConnectionParameters.getInstance().getHost()
					.getHostName();
			Integer port = ConnectionParameters.getInstance().getHost()
					.getPort();
			if (port == -1) {
				port = 443;
			}
			if (worker.updateConnection(context, host, port, "AG")) {
				this.handle(request, response, context);
			}
		}
		catch (ClientCertException certException) {
			// Switches back to direct mode for the host and port saved earlier in the context,
			// then retries.
			CtxLog.Detail(TAG, "ClientCertException caught");
			String remoteHost = (String) context.getAttribute("remoteHost");
			Integer remotePort = (Integer) context.getAttribute("remotePort");
			Worker worker = (Worker) context
					.getAttribute("worker");
			if (worker.updateConnection(context, remoteHost, remotePort,
					"direct")) {
				this.handle(request, response, context);
			}
		}
	}

}
