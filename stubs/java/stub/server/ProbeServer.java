/*
 * Stand-in for the connectivity probe's web site (the code's fixed http://www.google.com that
 * NoticeService opens before it asks the notice server). A loopback server on a plain ServerSocket,
 * because the probe may only open the connection without sending a request: it counts every
 * connection, and answers 200 to each HTTP request that does arrive, which it records.
 *
 * Point the app at it with the system property "notice.probe.url" set to what start() returns.
 */
package stub.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProbeServer {

	/** How long a connection may stay silent before the server closes it. */
	private static final int IDLE_MS = 3000;

	private ServerSocket mSocket;
	private int mConnections = 0;
	private final List<RecordedRequest> mRequests = new ArrayList<RecordedRequest>();

	/** Starts on 127.0.0.1 (port 0 = any free port); returns the URL for "notice.probe.url". */
	public String start(int port) throws IOException {
		mSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		final ServerSocket socket = mSocket;
		Thread acceptor = new Thread(() -> {
			while (!socket.isClosed()) {
				try {
					final Socket client = socket.accept();
					synchronized (ProbeServer.this) {
						mConnections++;
					}
					Thread worker = new Thread(() -> serve(client), "ProbeServer-conn");
					worker.setDaemon(true);
					worker.start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "ProbeServer");
		acceptor.setDaemon(true);
		acceptor.start();
		return "http://127.0.0.1:" + mSocket.getLocalPort() + "/";
	}

	public void stop() {
		try {
			if (mSocket != null)
				mSocket.close();
		} catch (IOException e) {
			// already closed
		}
		mSocket = null;
	}

	/** Connections opened, whether or not a request followed. */
	public synchronized int getConnectionCount() {
		return mConnections;
	}

	public synchronized List<RecordedRequest> getRequests() {
		return new ArrayList<RecordedRequest>(mRequests);
	}

	private void serve(Socket client) {
		try {
			client.setSoTimeout(IDLE_MS);
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
			OutputStream out = client.getOutputStream();
			String line;
			while ((line = in.readLine()) != null && line.length() > 0) {
				String[] requestLine = line.split(" ");
				Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
				int length = 0;
				while ((line = in.readLine()) != null && line.length() > 0) {
					int colon = line.indexOf(':');
					if (colon < 0)
						continue;
					String name = line.substring(0, colon).trim();
					String value = line.substring(colon + 1).trim();
					if (!headers.containsKey(name))
						headers.put(name, new ArrayList<String>());
					headers.get(name).add(value);
					if (name.equalsIgnoreCase("Content-Length"))
						length = Integer.parseInt(value);
				}
				char[] body = new char[length];
				for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) > 0;)
					read += n;
				synchronized (this) {
					mRequests.add(new RecordedRequest(requestLine[0], requestLine.length > 1 ? requestLine[1] : "",
							headers, new String(body)));
				}
				out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes("ISO-8859-1"));
				out.flush();
			}
		} catch (SocketTimeoutException e) {
			// the client only opened the connection, or left it idle
		} catch (IOException e) {
			// the client went away
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}
