package citrix.javax.net.ssl;

import citrix.javax.net.SocketFactory;

/**
 * This class wraps javax.net.ssl.SSLSocketFactory; the SocketFactory calls are inherited.
 */
public class SSLSocketFactory extends SocketFactory {
}
