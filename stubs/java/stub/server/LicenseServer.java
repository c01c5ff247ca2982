/*
 * Stand-in for the licence server that OfficeLicenseManager asks (addresses in POLicenseDefine).
 * A loopback HTTP server for the three steps, answering in the XML OfficeLicenseManager parses:
 *  - GET  /license/basecode: a new session (Set-Cookie JSESSIONID) and a fresh 32-character base code;
 *  - GET  /license/auth: checks the session cookie and the Infra-Auth header (64 hex characters, the
 *    first 32 the MD5 of the session's base code);
 *  - POST /license/regist (the <deviceinfo> XML): ALWAYS refuses with result 4101, which the app maps to
 *    "invalid licence key". It never hands out a licence key.
 * Every request is recorded.
 *
 * Point the app at it with the system property "office.license.server" set to what start() returns.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicenseServer {

	public static final String RESULT_OK = "1000";
	/** Any result other than 1000 fails the base code and auth steps. */
	public static final String RESULT_NOT_AUTHORIZED = "4100";
	/** The regist result the app maps to ERROR_INVALID_LICENSE_KEY. */
	public static final String RESULT_INVALID_SERIAL = "4101";

	private HttpServer mServer;
	private final SecureRandom mRandom = new SecureRandom();
	/** Session id -> base code handed out in that session. */
	private final Map<String, String> mBaseCodes = new HashMap<String, String>();
	private final List<RecordedRequest> mRequests = new ArrayList<RecordedRequest>();

	/** Starts on 127.0.0.1 (port 0 = any free port); returns the address for "office.license.server". */
	public String start(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		mServer.createContext("/", exchange -> {
			try {
				handle(exchange);
			} finally {
				exchange.close();
			}
		});
		mServer.start();
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		if (mServer != null)
			mServer.stop(0);
		mServer = null;
	}

	public synchronized List<RecordedRequest> getRequests() {
		return new ArrayList<RecordedRequest>(mRequests);
	}

	private void handle(HttpExchange exchange) throws IOException {
		RecordedRequest request = new RecordedRequest(exchange.getRequestMethod(),
				exchange.getRequestURI().toString(), exchange.getRequestHeaders(),
				new String(NoticeServer.readAll(exchange.getRequestBody()), "UTF-8"));
		String path = exchange.getRequestURI().getPath();
		String reply;
		synchronized (this) {
			mRequests.add(request);
			if (path.equals("/license/basecode") && request.method.equals("GET")) {
				String session = hex(16);
				String baseCode = hex(16);
				mBaseCodes.put(session, baseCode);
				exchange.getResponseHeaders().set("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
				reply = result(RESULT_OK, "OK", "<baseCode>" + baseCode + "</baseCode>");
			} else if (path.equals("/license/auth") && request.method.equals("GET")) {
				reply = authorized(request) ? result(RESULT_OK, "OK", "")
						: result(RESULT_NOT_AUTHORIZED, "not authorized", "");
			} else if (path.equals("/license/regist") && request.method.equals("POST")) {
				reply = result(RESULT_INVALID_SERIAL, "invalid serial key", "");
			} else {
				reply = null;
			}
		}
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	/** The session's cookie is known and Infra-Auth starts with the MD5 of its base code. */
	private boolean authorized(RecordedRequest request) {
		String baseCode = mBaseCodes.get(session(request.header("Cookie")));
		String auth = request.header("Infra-Auth");
		return baseCode != null && auth != null && auth.matches("[0-9a-f]{64}")
				&& auth.substring(0, 32).equals(md5(baseCode));
	}

	private static String session(String cookie) {
		if (cookie != null)
			for (String part : cookie.split(";")) {
				part = part.trim();
				if (part.startsWith("JSESSIONID="))
					return part.substring("JSESSIONID=".length());
			}
		return null;
	}

	private static String result(String code, String message, String extra) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result>" + code + "</result><resultMessage>"
				+ message + "</resultMessage>" + extra + "</response>";
	}

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		mRandom.nextBytes(b);
		return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
