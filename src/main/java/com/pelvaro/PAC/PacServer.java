package com.pelvaro.PAC;

import android.content.Context;

import citrix.android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

/**
 * A local HTTP proxy on 127.0.0.1 that routes each request the way the PAC script says: to the
 * first proxy the script names, or directly. Plain requests are forwarded as they came; CONNECT
 * requests get a tunnel (through the chosen proxy's own CONNECT, or directly).
 */
public class PacServer {
	private static final String TAG = "PacServer";
	private static final int INVALID_PORT = -1;

	private ServerSocket serverSocket = null;
	private PacScript script = null;

	public synchronized int getLocalPort() {
		return serverSocket == null ? INVALID_PORT : serverSocket.getLocalPort();
	}

	/** Starts (or re-points) the proxy at the PAC script of url; returns its port. */
	public synchronized int start(Context context, String url, int[] portMap) {
		// Later calls keep the same listening socket and port and only re-point the script, so
		// clients already holding the port keep working.
		if (script == null) {
			script = new PacScript(context, url, portMap);
		} else {
			script.reconfigure(url, portMap);
		}
		if (serverSocket == null) {
			try {
				// Port 0 makes the system choose a free port; 50 is the accept backlog.
				serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			} catch (IOException e) {
				Log.e(TAG, "Unable to listen: " + e);
				return INVALID_PORT;
			}
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					acceptLoop();
				}
			}, TAG);
			t.setDaemon(true);
			t.start();
		}
		return getLocalPort();
	}

	private void acceptLoop() {
		while (true) {
			final Socket client;
			try {
				// An accept failure ends this loop, and no further clients are accepted.
				client = serverSocket.accept();
			} catch (IOException e) {
				Log.e(TAG, "accept failed: " + e);
				return;
			}
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					serve(client);
				}
			}, TAG + "-conn");
			t.setDaemon(true);
			t.start();
		}
	}

	/** The request head, up to and with the blank line. */
	private static byte[] readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		// state counts how much of CR LF CR LF has been matched: even states wait for CR, odd
		// states wait for LF. For "A\r\n\r\n" the states are 0, 1, 2, 3, 4, and the loop stops at
		// 4; a CR that breaks the pattern restarts the count at 1.
		int state = 0;
		int b;
		// Reading one byte at a time consumes nothing past the blank line, so any request body is
		// still in the stream for the pipe to forward.
		while ((b = in.read()) != -1) {
			head.write(b);
			if ((state % 2 == 0 && b == '\r') || (state % 2 == 1 && b == '\n')) {
				state++;
			} else {
				state = (b == '\r') ? 1 : 0;
			}
			// The 65536-byte cap ends the head even if no blank line has arrived.
			if (state == 4 || head.size() > 65536) break;
		}
		return head.toByteArray();
	}

	private void serve(Socket client) {
		Socket upstream = null;
		try {
			InputStream cin = client.getInputStream();
			OutputStream cout = client.getOutputStream();
			byte[] head = readHead(cin);
			String text = new String(head, "ISO-8859-1");
			// The request line must have at least a method, a target and a version; anything
			// shorter, including an empty head at end of stream, just closes the client.
			String[] requestLine = text.split("\r\n", 2)[0].split(" ");
			if (requestLine.length < 3) {
				client.close();
				return;
			}
			boolean connect = "CONNECT".equalsIgnoreCase(requestLine[0]);
			// Only a complete non-CONNECT head is rewritten: the last CRLF is dropped, any
			// Connection or Proxy-Connection lines are removed, and "Connection: close" plus the
			// blank line are appended.
			if (!connect && text.endsWith("\r\n\r\n")) {
				// one request per connection, so every request gets its own PAC routing
				head = (text.substring(0, text.length() - 2).replaceAll("(?im)^(proxy-)?connection:.*\r\n", "")
						+ "Connection: close\r\n\r\n").getBytes("ISO-8859-1");
			}
			String target = requestLine[1];
			String spec = connect ? "https://" + target + "/" : target;
			List proxies;
			synchronized (this) {
				proxies = script != null ? script.findProxyForURL(spec) : null;
			}
			// Only the first proxy in the answer is used; a null or empty answer means a direct
			// connection.
			Proxy proxy = (proxies != null && !proxies.isEmpty()) ? (Proxy) proxies.get(0) : Proxy.NO_PROXY;
			// For an HTTP proxy the head is sent unchanged, CONNECT included, so the upstream
			// proxy sends the client its own answer.
			if (proxy.type() == Proxy.Type.HTTP) {
				InetSocketAddress a = (InetSocketAddress) proxy.address();
				upstream = new Socket(a.getHostString(), a.getPort());
				upstream.getOutputStream().write(head);
			} else {
				java.net.URI uri = new java.net.URI(spec);
				int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
				upstream = proxy.type() == Proxy.Type.SOCKS ? new Socket(proxy) : new Socket();
				upstream.connect(InetSocketAddress.createUnresolved(uri.getHost(), port).isUnresolved() && proxy.type() != Proxy.Type.SOCKS
						? new InetSocketAddress(uri.getHost(), port) : InetSocketAddress.createUnresolved(uri.getHost(), port));
				if (connect) {
					// When going direct, or through SOCKS, no upstream proxy answers the CONNECT,
					// so this server reports success itself before tunnelling.
					cout.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
					cout.flush();
				} else {
					upstream.getOutputStream().write(head);
				}
			}
			// serve returns while the two pipes keep running on their own threads.
			pipe(cin, upstream.getOutputStream());
			pipe(upstream.getInputStream(), cout);
		} catch (Exception e) {
			Log.d(TAG, "connection failed: " + e);
			try { client.close(); } catch (IOException ioe) { }
			if (upstream != null) try { upstream.close(); } catch (IOException ioe) { }
		}
	}

	private static void pipe(final InputStream in, final OutputStream out) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buf = new byte[8192];
				int n;
				try {
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
						out.flush();
					}
				} catch (IOException e) {
					// one side closed
				} finally {
					// Closing a socket's output stream closes that socket, which makes the pipe
					// reading from it fail and end as well.
					try { out.close(); } catch (IOException e) { }
				}
			}
		}, TAG + "-pipe");
		t.setDaemon(true);
		t.start();
	}
}
