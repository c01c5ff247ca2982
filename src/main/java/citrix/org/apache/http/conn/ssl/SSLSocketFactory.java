/*
 * Static methods that stand in for calls on the Apache SSL socket factory. Each instance operation
 * takes the real factory as its first `Object` argument, casts it to
 * `org.apache.http.conn.ssl.SSLSocketFactory` and forwards the remaining arguments unchanged. The
 * `createObject` overloads build a new Apache factory with the same arguments as its matching
 * constructor. No method keeps state of its own or adds any step to the forwarded call.
 */
package citrix.org.apache.http.conn.ssl;

import citrix.InterceptMethod;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import org.apache.http.conn.scheme.HostNameResolver;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpParams;

public class SSLSocketFactory {

    public static final String TLS = "TLS";
    public static final String SSL = "SSL";
    public static final String SSLV2 = "SSLv2";
    public static final X509HostnameVerifier ALLOW_ALL_HOSTNAME_VERIFIER = null;
    public static final X509HostnameVerifier BROWSER_COMPATIBLE_HOSTNAME_VERIFIER = null;
    public static final X509HostnameVerifier STRICT_HOSTNAME_VERIFIER = null;

    /**
     * The instance's receiver arrives as `factory`. Passing anything other than an Apache
     * `SSLSocketFactory` fails with `ClassCastException`, and passing null fails with
     * `NullPointerException` at the call. The same holds for every method below that casts
     * `factory`.
     */
    @InterceptMethod
    public static Socket connectSocket(final Object factory, Socket socket, String host, int port, 
            InetAddress localAddress, int localPort, HttpParams params) throws IOException{
return ((org.apache.http.conn.ssl.SSLSocketFactory) factory).connectSocket(socket, host, port, localAddress, localPort, params);
    }

    /**
     * Any of the four checked key and keystore exceptions thrown while the Apache constructor
     * loads keys or sets up the SSL context reach the caller unchanged.
     */
    @InterceptMethod
    public static org.apache.http.conn.ssl.SSLSocketFactory createObject(
            String algorithm,
            KeyStore keystore,
            String keystorePassword,
            KeyStore truststore,
            SecureRandom random,
            HostNameResolver nameResolver)
            throws KeyManagementException, 
                   KeyStoreException,
                   NoSuchAlgorithmException, 
                   UnrecoverableKeyException
    {
        return new org.apache.http.conn.ssl.SSLSocketFactory(
                algorithm,
                keystore,
                keystorePassword,
                truststore,
                random,
                nameResolver);
    }

    /**
     * Takes a single keystore, which the Apache one-argument constructor uses as the trust store.
     */
    @InterceptMethod
    public static org.apache.http.conn.ssl.SSLSocketFactory createObject(
            KeyStore keyStore
    )
            throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        return new org.apache.http.conn.ssl.SSLSocketFactory(keyStore);
    }

    /**
     * Takes a key store and its password, which the Apache constructor uses for client-side keys.
     */
    @InterceptMethod
    public static org.apache.http.conn.ssl.SSLSocketFactory createObject(
            KeyStore keyStore,
            String keystorePassword)
            throws KeyManagementException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException {
        return new org.apache.http.conn.ssl.SSLSocketFactory(
                keyStore, keystorePassword);
    }

    /**
     * Passes the key store with its password and a separate trust store straight to the matching
     * Apache constructor.
     */
    @InterceptMethod
    public static org.apache.http.conn.ssl.SSLSocketFactory createObject(
            KeyStore keyStore,
            String keystorePassword,
            KeyStore truststore)
            throws KeyManagementException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException {
        return new org.apache.http.conn.ssl.SSLSocketFactory(
                keyStore,
                keystorePassword,
                truststore);
    }

    /**
     * Returns the plain new socket from the wrapped factory; it is not yet connected.
     */
    @InterceptMethod
    public static Socket createSocket(final Object factory) throws IOException{
return ((org.apache.http.conn.ssl.SSLSocketFactory) factory).createSocket();
    }

    /**
     * Layers SSL over an already connected socket. `autoClose` decides whether closing the SSL
     * socket also closes the underlying one.
     */
    @InterceptMethod
    public static Socket createSocket(final Object factory, Socket socket, String host, int port, 
            boolean autoClose) throws IOException{
return ((org.apache.http.conn.ssl.SSLSocketFactory) factory).createSocket(socket, host, port, autoClose);
    }

    @InterceptMethod
    public static X509HostnameVerifier getHostnameVerifier(final Object factory){
return ((org.apache.http.conn.ssl.SSLSocketFactory) factory).getHostnameVerifier();
    }

    /**
     * Takes no `factory` argument because the Apache `getSocketFactory` is static; the result
     * comes from the Apache class.
     */
    @InterceptMethod
    public static org.apache.http.conn.ssl.SSLSocketFactory getSocketFactory(){
return org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory();
    }

    @InterceptMethod
    public static boolean isSecure(final Object factory, Socket socket){
return ((org.apache.http.conn.ssl.SSLSocketFactory) factory).isSecure(socket);
    }

    /**
     * Changes the verifier on the passed factory itself, so every later connection made through
     * that factory uses the new verifier.
     */
    @InterceptMethod
    public static void setHostnameVerifier(final Object factory, X509HostnameVerifier verifier){
((org.apache.http.conn.ssl.SSLSocketFactory) factory).setHostnameVerifier(verifier);
    }

}
