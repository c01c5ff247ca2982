/*
 * One HTTP request as a loopback stand-in server (NoticeServer, LicenseServer, ProbeServer)
 * received it, kept so a test can read what the app sent.
 */
package stub.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordedRequest {

	public final String method;
	/** Path and query as sent, e.g. "/license/auth". */
	public final String uri;
	/** Header names in lower case; a header sent several times keeps each value. */
	public final Map<String, List<String>> headers;
	public final String body;

	public RecordedRequest(String method, String uri, Map<String, List<String>> headers, String body) {
		this.method = method;
		this.uri = uri;
		Map<String, List<String>> lower = new LinkedHashMap<String, List<String>>();
		for (Map.Entry<String, List<String>> e : headers.entrySet())
			if (e.getKey() != null)
				lower.put(e.getKey().toLowerCase(), e.getValue());
		this.headers = Collections.unmodifiableMap(lower);
		this.body = body;
	}

	/** First value of a header, or null. */
	public String header(String name) {
		List<String> values = headers.get(name.toLowerCase());
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	@Override
	public String toString() {
		return method + " " + uri + " " + headers + (body.length() > 0 ? " body=" + body : "");
	}
}
