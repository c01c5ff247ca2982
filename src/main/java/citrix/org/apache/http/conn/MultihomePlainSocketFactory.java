/*
 * Static wrappers for Apache HttpClient's MultihomePlainSocketFactory. Each instance method takes
 * the real factory as inst, casts it and forwards the call, while getSocketFactory forwards to the
 * library's static accessor. None of these methods runs the network aspect check that the other
 * socket factory wrappers perform, so connectSocket here reaches the library call directly.
 */
package citrix.org.apache.http.conn;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.params.HttpParams;

public final class MultihomePlainSocketFactory  {

    /**
     * A non-matching inst fails at the cast with ClassCastException before any connection is
     * attempted.
     */
    @InterceptMethod
    public static Socket connectSocket(final Object inst, final Socket sock, final String host,
            final int port, final InetAddress localAddress, final int localPort,
            final HttpParams params) throws IOException {
        return ((org.apache.http.conn.MultihomePlainSocketFactory) inst)
                .connectSocket(sock, host, port, localAddress, localPort, params);
    }

    @InterceptMethod
    public static Socket createSocket(final Object inst) {
        return ((org.apache.http.conn.MultihomePlainSocketFactory) inst)
                .createSocket();
    }

    @InterceptMethod
    public static boolean equals(final Object inst, final Object obj) {
        return ((org.apache.http.conn.MultihomePlainSocketFactory) inst)
                .equals(obj);
    }

    @InterceptMethod
    public static org.apache.http.conn.MultihomePlainSocketFactory getSocketFactory() {
        return org.apache.http.conn.MultihomePlainSocketFactory.getSocketFactory();
    }

    @InterceptMethod
    public static int hashCode(final Object inst) {
        return ((org.apache.http.conn.MultihomePlainSocketFactory) inst)
                .hashCode();
    }

    @InterceptMethod
    public static final boolean isSecure(final Object inst, final Socket sock) {
        return ((org.apache.http.conn.MultihomePlainSocketFactory) inst)
                .isSecure(sock);
    }

}
