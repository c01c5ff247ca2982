package com.pelvaro.sdk.ssl.androidnative;

import citrix.java.net.URL;
import citrix.org.apache.http.conn.scheme.PlainSocketFactory;

import com.pelvaro.sdk.ssl.CitrixSSLException;
import com.pelvaro.sdk.ssl.ClientCertificateSelector;
import com.pelvaro.sdk.ssl.X509ExtendedTrustManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpParams;

public class CitrixSSLSocketFactory extends SSLSocketFactory implements LayeredSocketFactory, SocketFactory {
  /** Invalid FIPS mode */
  public static final int FIPS_MODE_INVALID = 2;
  /** FIPS mode is disabled */
  public static final int FIPS_MODE_OFF = 0;
  /** FIPS mode is enabled */
  public static final int FIPS_MODE_ON = 1;
  private static final String TRUST_STORE = "javax.net.ssl.trustStore";
  private static final String TRUST_STORE_PASSWORD = "javax.net.ssl.trustStorePassword";
  private static final String TRUST_STORE_TYPE = "javax.net.ssl.trustStoreType";
  private static final String TRUSTED_CERTS_LOCATION1 = System.getProperty("java.home") + File.separator + "lib"
      + File.separator + "security" + File.separator + "jssecacerts";
  private static final String TRUSTED_CERTS_LOCATION2 = System.getProperty("java.home") + File.separator + "lib"
      + File.separator + "security" + File.separator + "cacerts";
  private static volatile int init_status = -2;
  private static volatile CitrixSSLSocketFactory instance = null;
  private boolean allowLegacyHelloMessages;
  private boolean allowUnsafeRenegotiation;
  private ArrayList acceptedCAs;
  @Deprecated
  private X509HostnameVerifier hostnameVerifier;
  final ArrayList savedKMs;
  private ArrayList savedTMs;
  private ClientCertificateSelector savedSelector;
  private boolean savedTrustAll;
  private int protocolVersion;
  private int revocation;

  public static byte[] crlDownload(String url) {
    byte[] result;
    try {
      HttpURLConnection connection = (HttpURLConnection) URL.openConnection(URL.createObject(url));
      citrix.java.net.HttpURLConnection.connect(connection);
      if(citrix.java.net.HttpURLConnection.getResponseCode(connection) == 200) {
        InputStream inputStream = citrix.java.net.HttpURLConnection.getInputStream(connection);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        while(true) {
          int read = inputStream.read(buffer);
          if(read == -1) {
            break;
          }
          stream.write(buffer, 0, read);
        }

        return stream.toByteArray();
      }
      else {
        result = null;
      }
    }
    catch(Exception e) {
      Debug.logw("CRL download error.");
      result = null;
    }

    return result;
  }

  CitrixSSLSocketFactory() {
    super();
    this.protocolVersion = 0;
    this.allowUnsafeRenegotiation = false;
    this.allowLegacyHelloMessages = true;
    this.revocation = 0;
    this.savedSelector = new KeyManagerCertificateSelector(this);
    this.savedTrustAll = false;
    this.savedKMs = new ArrayList();
    this.acceptedCAs = new ArrayList();
    this.savedTMs = new ArrayList();
    this.hostnameVerifier = null;
  }

  private int checkChainAgainstTrustManagers(Object[] chain, Object socket) {
    int result = 0;
    if(Debug.isON) {
      StringBuilder message = new StringBuilder().append("Checking a chain of ");
      int count = chain != null ? chain.length : 0;
      Debug.logd(message.append(count).append(" certs").toString());
    }

    if((chain != null) && (chain.length != 0)) {
      if(this.savedTMs.size() != 0) {
        try {
          CertificateFactory factory = CertificateFactory.getInstance("X509");
          X509Certificate[] certificates = new X509Certificate[chain.length];
          for(int index = 0; index < chain.length; ++index) {
            certificates[index] = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream((byte[]) chain[index]));
          }

          try {
            for(X509TrustManager manager : (ArrayList<X509TrustManager>) this.savedTMs) {
              if(manager instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) manager).checkServerTrusted(certificates, "RSA", (Socket) socket);
                continue;
              }

              manager.checkServerTrusted(certificates, "RSA");
            }
          }
          catch(CertificateException e) {
            Debug.logw("checkChainAgainstTrustManagers: Chain rejected by custom trust manager!");
            ((CitrixSSLSocket) socket).thrownInHandshake = e;
            return result;
          }
        }
        catch(Throwable e) {
          Debug.logw("checkChainAgainstTrustManagers: Could not parse certs! Rejecting...");
          return result;
        }

        if(!Debug.isON) {
          return 1;
        }

        Debug.logd(new StringBuilder().append(this.savedTMs.size()).append(" trust manager(s) agreed to trust this chain").toString());
        result = 1;
      }
      else {
        if(!Debug.isON) {
          return -1;
        }

        Debug.logd("There are no app trust managers defined. Using SSLSDK result");
        result = -1;
      }
    }
    else {
      Debug.logw("checkChainAgainstTrustManagers: Chain sent by server is empty! Rejecting...");
    }

    return result;
  }

  private Socket createSslSocket(Socket socket, ConnectionModel model) throws IOException {
    return this.createSslSocket(socket, model, true);
  }

  private Socket createSslSocket(Socket socket, ConnectionModel model, boolean startHandshake) throws IOException {
    if(CitrixSSLSocketFactory.init_status != 0) {
      throw new CitrixSSLException("SSLSDK is not initialized");
    }

    CitrixSSLSocket sslSocket = new CitrixSSLSocket(socket, model);
    sslSocket.setParams(this.savedTrustAll, this);
    if(startHandshake) {
      sslSocket.startHandshake();
    }

    return sslSocket;
  }

  /**
   * Enables or disables the debug output, both in Java and in the native library.
   *
   * @param isOn
   *            true for enabling the debug output. false otherwise.
   *
   * @category SSLSDK manager
   */
  public static void enableDebug(boolean isOn) {
    Debug.isON = isOn;
    CitrixSSLSocketFactory.nativeEnableDebug(isOn);
  }

  private ConnectionModel getAndInitConnectionModel() throws CitrixSSLException {
    ConnectionModel model = new ConnectionModel(this.protocolVersion);
    model.setCipherSuites(ConnectionModel.CipherSuites.CIPHER_ALL);
    model.setRevocationPolicy(this.revocation);
    model.setClientCertificateSelector(this.savedSelector);
    if(this.acceptedCAs.size() > 0) {
      for(byte[] ca : (ArrayList<byte[]>) this.acceptedCAs) {
        model.policyAddCA(ca);
      }
    }

    model.setAllowLegacyHelloMessages(this.allowLegacyHelloMessages);
    model.setAllowUnsafeRenegotiation(this.allowUnsafeRenegotiation);
    return model;
  }

  public static synchronized javax.net.SocketFactory getDefault() {
    return CitrixSSLSocketFactory.getSocketFactory();
  }

  /**
   * Retrieves the current FIPS mode. This method initializes the SSLSDK if necessary.
   *
   * @return See {@link #FIPS_MODE_OFF}, {@link #FIPS_MODE_ON} and {@link #FIPS_MODE_INVALID}
   *
   * @category FIPS
   */
  public static synchronized int getFIPSMode() {
    if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
      if(Debug.isON) {
        Debug.logd("calling getFIPSMode without initializing. Auto-init");
      }

      CitrixSSLSocketFactory.setupSSLSDKwithCAs(0, null);
      if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
        Debug.loge("The sslsdk could not be initialized before getting FIPS mode!");
        throw new RuntimeException("The sslsdk could not be initialized before getting FIPS mode");
      }
    }

    return CitrixSSLSocketFactory.nativeGetFIPSMode();
  }

  public static synchronized CitrixSSLSocketFactory getSocketFactory() {
    CitrixSSLSocketFactory factory = null;
    if(Debug.isON) {
      Debug.logd("calling getSocketFactory with init_status=" + CitrixSSLSocketFactory.init_status);
    }

    if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
      CitrixSSLSocketFactory.setupSSLSDKwithCAs(0, null);
      if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
        Debug.loge("The sslsdk could not be initialized. Cannot provide a socket factory!");
        return factory;
      }
    }

    if(CitrixSSLSocketFactory.instance == null) {
      CitrixSSLSocketFactory.instance = new CitrixSSLSocketFactory();
      try {
        if(Debug.isON) {
          Debug.logd("Citrix socket factory singleton negotiates TLSv1.2 then 1.1 then 1.0 by default");
        }

        CitrixSSLSocketFactory.instance.setProtocolVersion(0xE);
      }
      catch(CitrixSSLException e) {
        Debug.loge("Cannot set protocols in socket factory!");
      }
    }

    factory = CitrixSSLSocketFactory.instance;
    return factory;
  }

  public static Object[] getSystemKeyStore() {
    KeyStore keyStore;
    try {
      keyStore = KeyStore.getInstance("AndroidCAStore");
      keyStore.load(null, null);
      Debug.logw("Loaded Android ICS+ keystore. Implementation provided by " + keyStore.getProvider().getName());
    }
    catch(Throwable e) {
      Debug.logw("Loading Android ICS+ keystore fails with: " + e);
      keyStore = CitrixSSLSocketFactory.loadFromOneLocation("/data/system/security/cacerts.bks", "BKS", null);
      if(keyStore == null) {
        String path = System.getProperty(TRUST_STORE, CitrixSSLSocketFactory.TRUSTED_CERTS_LOCATION1);
        String type = System.getProperty(TRUST_STORE_TYPE, KeyStore.getDefaultType());
        String password = System.getProperty(TRUST_STORE_PASSWORD, null);
        keyStore = CitrixSSLSocketFactory.loadFromOneLocation(path, type, password);
      }

      if(keyStore == null) {
        String path = System.getProperty(TRUST_STORE, CitrixSSLSocketFactory.TRUSTED_CERTS_LOCATION2);
        String type = System.getProperty(TRUST_STORE_TYPE, KeyStore.getDefaultType());
        String password = System.getProperty(TRUST_STORE_PASSWORD, null);
        keyStore = CitrixSSLSocketFactory.loadFromOneLocation(path, type, password);
      }
    }

    Object[] certs = null;
    if(keyStore == null) {
      Debug.loge("a keystore with Android CAs could not be loaded!");
    }
    else {
      try {
        if(Debug.isON) {
          Debug.logd("Adding certs from keystore...");
        }

        Enumeration<String> aliases = keyStore.aliases();
        ArrayList list = new ArrayList();
        while(aliases.hasMoreElements()) {
          String alias = aliases.nextElement();
          try {
            list.add(keyStore.getCertificate(alias).getEncoded());
          }
          catch(CertificateEncodingException e) {
            Debug.loge("*** could not add cert with alias: [" + alias + "] due to ex: " + e.getMessage());
          }
        }

        if(Debug.isON) {
          Debug.logd("Added " + list.size() + " certificates.");
        }

        certs = list.toArray();
      }
      catch(Throwable e) {
        Debug.loge("Problem getting CAs: " + e);
        e.printStackTrace(System.err);
      }
    }

    return certs;
  }

  private static native int initNative(int protocolMask, Object[] caCerts);

  static synchronized boolean isTheSSLSDKready() {
    return CitrixSSLSocketFactory.init_status == 0;
  }

  private static KeyStore loadFromOneLocation(String path, String type, String password) {
    try {
      File file = new File(path);
      if(file.exists()) {
        KeyStore keyStore = KeyStore.getInstance(type);
        FileInputStream stream = new FileInputStream(file);
        char[] passwordChars = null;
        if(password != null) {
          passwordChars = password.toCharArray();
        }

        keyStore.load(stream, passwordChars);
        stream.close();
        if(Debug.isON) {
          Debug.logd("Loaded old-style keystore (" + keyStore.size() + " entries) at: " + path);
        }

        return keyStore;
      }
      else {
        Debug.logw("CA keystore at [" + path + "] does NOT exist!");
      }
    }
    catch(Throwable e) {
      Debug.loge("Exception while opening Android CA store [" + path + "] Returning empty");
      return null;
    }

    return null;
  }

  static native boolean nativeAddIdentity(String alias, byte[] certificate, byte[] privateKey);

  private static native void nativeClearIdentities();

  private static native void nativeEnableDebug(boolean enabled);

  private static native int nativeGetFIPSMode();

  private static native boolean nativeKeystoreSetRoot(String root);

  private static native boolean nativeSetFIPSMode(int mode);

  /**
   * Sets the FIPS mode. This method initializes the SSLSDK if necessary.
   *
   * @param mode
   *            See {@link #FIPS_MODE_OFF} and {@link #FIPS_MODE_ON}
   * @return true on success, false otherwise.
   *
   * @category FIPS
   */
  public static synchronized boolean setFIPSMode(int mode) {
    if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
      if(Debug.isON) {
        Debug.logd("calling setFIPSMode without initializing. Auto-init");
      }

      CitrixSSLSocketFactory.setupSSLSDKwithCAs(0, null);
      if(!CitrixSSLSocketFactory.isTheSSLSDKready()) {
        Debug.loge("The sslsdk could not be initialized before setting FIPS mode!");
        throw new RuntimeException("The sslsdk could not be initialized before setting FIPS mode");
      }
    }

    return CitrixSSLSocketFactory.nativeSetFIPSMode(mode);
  }

  /**
   * Sets the root of the native keystore.
   *
   * @category SSLSDK manager
   */
  public static synchronized boolean setKeystoreRoot(String root) {
    return CitrixSSLSocketFactory.nativeKeystoreSetRoot(root);
  }

  /**
   * Initializes the SSLSDK. CAs from the operating system will be used.
   *
   * @param protocolMask
   *            mask passed to the native initialization
   *
   * @category SSLSDK manager
   */
  public static void setupSSLSDK(int protocolMask) {
    CitrixSSLSocketFactory.setupSSLSDKwithCAs(protocolMask, null);
  }

  /**
   * Initializes the SSLSDK, terminating it first if it was already initialized.
   *
   * @param protocolMask
   *            mask passed to the native initialization
   * @param certBytesArray
   *            the encoded CA certificates to be used when validating the peer, or null to use the system keystore.
   *
   * @category SSLSDK manager
   */
  public static synchronized void setupSSLSDKwithCAs(int protocolMask, Object[] certBytesArray) {
    if(Debug.isON) {
      Debug.logd("calling CitrixSSLSocketFactory.setupSSLSDK2 with p11=" + protocolMask);
    }

    if(CitrixSSLSocketFactory.init_status == 0) {
      if(Debug.isON) {
        Debug.logd("SSLSDK was already initialized so terminating first...");
      }

      CitrixSSLSocketFactory.terminate();
      CitrixSSLSocketFactory.init_status = -2;
    }

    if(certBytesArray == null) {
      if(Debug.isON) {
        Debug.logd("No CAs provided. Using system keystore");
      }

      certBytesArray = CitrixSSLSocketFactory.getSystemKeyStore();
      if(certBytesArray == null) {
        Debug.loge("SSLSDK could not initialize! No system CA store");
        throw new RuntimeException("No system CA store!");
      }
    }
    else if(Debug.isON) {
      Debug.logd("Using " + certBytesArray.length + " custom CAs provided");
    }

    try {
      CitrixSSLSocketFactory.init_status = CitrixSSLSocketFactory.initNative(protocolMask, certBytesArray);
    }
    catch(Throwable e) {
      Debug.loge("SSLSDK could not initialize due to unexpected exception! Rethrowing RT from " + e);
      e.printStackTrace(System.err);
      throw new RuntimeException(e);
    }

    if(CitrixSSLSocketFactory.isTheSSLSDKready()) {
      StringBuilder message = new StringBuilder().append("Current FIPS status is ");
      String status = CitrixSSLSocketFactory.getFIPSMode() == 1 ? "ENABLED" : "DISABLED";
      Debug.logw(message.append(status).toString());
    }
  }

  private static native int terminate();

  /**
   * Deletes the state of the SSLSDK. No other methods should be used from this point on, until {@code setupSSLSDK()} or
   * {@code setupSSLSDKwithCAs()} are called again.
   *
   * @category SSLSDK manager
   */
  public static synchronized void terminateSSLSDK() {
    if(Debug.isON) {
      Debug.logd("calling terminateSSLSDK when init_status=" + CitrixSSLSocketFactory.init_status);
    }

    CitrixSSLSocketFactory.terminate();
    CitrixSSLSocketFactory.init_status = -2;
  }

  /**
   * Registers the given key manager for use in the TLS negotiation.
   *
   * @param km
   *            must be an instance of {@link X509KeyManager}, or an exception is thrown
   *
   * @category managers
   */
  public void addKeyManager(KeyManager km) {
    synchronized(this.savedKMs) {
      X509KeyManager keyManager = (X509KeyManager) km;
      if(keyManager == null) {
        Debug.loge("Trying to add a null key manager!");
        return;
      }

      this.savedKMs.add(keyManager);
      String[] aliases = keyManager.getClientAliases("RSA", null);
      if(aliases != null) {
        for(String alias : aliases) {
          try {
            if(alias == null) {
              Debug.loge("You are passing a null alias!");
            }
            else if(CitrixSSLSocketFactory.nativeAddIdentity(alias, keyManager.getCertificateChain(alias)[0].getEncoded(), keyManager.getPrivateKey(alias).getEncoded())) {
              if(Debug.isON) {
                Debug.logd("addKeyManager: alias (" + alias + ") saved");
              }
            }
            else {
              Debug.loge("identity with alias " + alias + " could not be added to the SSLSDK!");
            }
          }
          catch(CertificateEncodingException e) {
            Debug.loge("Encoding exception on identity with alias " + alias + ": " + e);
          }
        }
      }
      else {
        Debug.loge("key manager did not return aliases!");
      }
    }
  }

  /**
   * Registers the given trust manager for use in the TLS negotiation.
   *
   * Multiple trust managers can be registered using this method.
   *
   * @category managers
   */
  public void addTrustManager(X509TrustManager manager) {
    this.savedTMs.add(manager);
    X509Certificate[] acceptedIssuers = manager.getAcceptedIssuers();
    if(acceptedIssuers != null) {
      for(int index = 0; index < acceptedIssuers.length; ++index) {
        try {
          byte[] encoded = acceptedIssuers[index].getEncoded();
          if(encoded == null) {
            Debug.loge("addTrustManager: You are passing a null cert!");
            continue;
          }

          this.acceptedCAs.add(encoded);
        }
        catch(Exception e) {
          Debug.loge("addTrustManager: Cert passed cannot be encoded!");
        }
      }
    }
  }

  /**
   * Removes all key managers.
   *
   * @category managers
   */
  public void clearKeyManagers() {
    this.savedKMs.clear();
  }

  /**
   * Removes all trust managers.
   *
   * @category managers
   */
  public void clearTrustManagers() {
    this.savedTMs.clear();
    this.acceptedCAs.clear();
  }

  @Override
  public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
    if(Debug.isON) {
      StringBuilder message = new StringBuilder().append("connectSocket (lower ");
      String state = socket != null && citrix.java.net.Socket.isConnected(socket) ? "already" : "NOT";
      Debug.logd(message.append(state).append(" connected)").append(" to host [").append(host).append(":").append(port).append("]").toString());
    }

    if(socket == null || !citrix.java.net.Socket.isConnected(socket)) {
      socket = PlainSocketFactory.connectSocket(PlainSocketFactory.getSocketFactory(), socket, host, port, localAddress, localPort, params);
    }

    ConnectionModel model = this.getAndInitConnectionModel();
    model.setCommonName(host);
    return this.createSslSocket(socket, model);
  }

  /**
   * Creates a TLS socket.
   *
   * @category sockets
   */
  @Override
  public Socket createSocket() throws IOException {
    if(Debug.isON) {
      Debug.logd("createSocket 0 [not connected]");
    }

    ConnectionModel model = this.getAndInitConnectionModel();
    return this.createSslSocket(citrix.java.net.Socket.createObject(), model, false);
  }

  /**
   * Creates a TLS socket connected to the specified host and port. It also does SSL handshake, so it can be directly
   * used for sending/receiving data.
   *
   * @category sockets
   */
  @Override
  public Socket createSocket(String host, int port) throws IOException {
    if(Debug.isON) {
      Debug.logd("createSocket 1 to host [" + host + ":" + port + "]");
    }

    Socket socket = citrix.java.net.Socket.createObject(host, port);
    ConnectionModel model = this.getAndInitConnectionModel();
    model.setCommonName(host);
    return this.createSslSocket(socket, model);
  }

  /**
   * Creates a TLS socket connected to the specified host and port. It also does SSL handshake, so it can be directly
   * used for sending/receiving data.
   *
   * @category sockets
   */
  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    if(Debug.isON) {
      Debug.logd("createSocket 2 to host [" + host + "]");
    }

    Socket socket = citrix.java.net.Socket.createObject(host, port, localHost, localPort);
    ConnectionModel model = this.getAndInitConnectionModel();
    model.setCommonName(host);
    return this.createSslSocket(socket, model);
  }

  /**
   * Creates a TLS socket connected to the specified host and port. It also does SSL handshake, so it can be directly
   * used for sending/receiving data.
   *
   * @category sockets
   */
  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    if(Debug.isON) {
      Debug.logd("createSocket 3");
    }

    return this.createSslSocket(citrix.java.net.Socket.createObject(host, port), this.getAndInitConnectionModel());
  }

  /**
   * Creates a TLS socket connected to the specified host and port. It also does SSL handshake, so it can be directly
   * used for sending/receiving data.
   *
   * @category sockets
   */
  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    if(Debug.isON) {
      Debug.logd("createSocket 4");
    }

    return this.createSslSocket(citrix.java.net.Socket.createObject(address, port, localAddress, localPort), this.getAndInitConnectionModel());
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    if(Debug.isON) {
      StringBuilder message = new StringBuilder().append("createSocket 5 (lower ");
      String state = socket != null && citrix.java.net.Socket.isConnected(socket) ? "already" : "NOT";
      Debug.logd(message.append(state).append(" connected) to host [").append(host).append(":").append(port).append("]").toString());
    }

    if(socket == null) {
      socket = citrix.java.net.Socket.createObject(host, port);
    }
    else if(!citrix.java.net.Socket.isConnected(socket)) {
      citrix.java.net.Socket.connect(socket, new InetSocketAddress(host, port));
    }

    ConnectionModel model = this.getAndInitConnectionModel();
    model.setCommonName(host);
    return this.createSslSocket(socket, model);
  }

  /**
   * Returns the custom certificate selector being used.
   *
   * @category selectors
   *
   * @return The selector
   */
  public ClientCertificateSelector getClientCertificateSelector() {
    return this.savedSelector;
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return new String[0];
  }

  /**
   * Returns the current hostname verifier.
   *
   * @return The hostname verifier currently in use, or null if not set.
   *
   * @category hostname
   */
  @Deprecated public X509HostnameVerifier getHostnameVerifier() {
    return this.hostnameVerifier;
  }

  /**
   *
   * Getter for the key managers
   *
   * @return the key managers list
   *
   * @category managers
   *
   * */
  public X509KeyManager[] getKeyManagers() {
    synchronized(this.savedKMs) {
      return (X509KeyManager[]) this.savedKMs.toArray(new X509KeyManager[this.savedKMs.size()]);
    }
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return new String[0];
  }

  @Override
  public boolean isSecure(Socket socket) {
    return socket instanceof CitrixSSLSocket;
  }

  /**
   * Removes a registered key manager from use in TLS negotiations.
   *
   * @see #addKeyManager
   *
   * @category managers
   */
  public boolean removeKeyManager(X509KeyManager manager) {
    synchronized(this.savedKMs) {
      return manager != null && this.savedKMs.remove(manager);
    }
  }

  /**
   * Configures the socket resulting from the next invocation of {@link #createSocket()} or
   * {@link #connectSocket(Socket,String,int,InetAddress,int,HttpParams)} to allow (or not) sending legacy hello
   * messages.
   *
   * @param allowLegacyHelloMessages True to allow false otherwise. Default: true
   *
   * @category socket parameters
   */
  public void setAllowLegacyHelloMessages(boolean allowLegacyHelloMessages) {
    this.allowLegacyHelloMessages = allowLegacyHelloMessages;
  }

  /**
   * Configures the socket resulting from the next invocation of {@link #createSocket()} or
   * {@link #connectSocket(Socket,String,int,InetAddress,int,HttpParams)} to allow (or not) unsafe renegotiation with
   * servers that do not support secure renegotiation.
   *
   * @param allowUnsafeRenegotiation True to allow false otherwise. Default: false
   *
   * @category socket parameters
   */
  public void setAllowUnsafeRenegotiation(boolean allowUnsafeRenegotiation) {
    this.allowUnsafeRenegotiation = allowUnsafeRenegotiation;
  }

  /**
   * Sets a custom certificate selector.
   *
   * @param savedSelector
   *
   * a certificate selector that its getClientKeyAndCertificateChain() method will be called for selecting the
   * identity to use for authenticating to SSL servers.
   *
   * @category selectors
   */
  public void setClientCertificateSelector(ClientCertificateSelector savedSelector) {
    this.savedSelector = savedSelector;
  }

  /**
   * Sets a custom hostname verifier.
   *
   * @param hostnameVerifier
   *
   * The hostname verifier to use.
   *
   * @category hostname
   */
  @Deprecated public void setHostnameVerifier(X509HostnameVerifier hostnameVerifier) {
    this.hostnameVerifier = hostnameVerifier;
  }

  /**
   * Sets the protocol mask.
   *
   * @param protocolMask
   *
   * TLS1.0, TLS1.1 or TLS1.2 masks, or a combination of those, at least one bit set. SSL3 is only kept together with
   * the force bit.
   *
   * @category socket parameters
   *
   */
  public void setProtocolVersion(int protocolMask) throws CitrixSSLException {
    int mask = protocolMask & 0x8f;
    if((mask & 0x80) == 0) {
      mask &= -2;
    }

    if(mask == 0) {
      Debug.loge("Invalid protocols (" + mask + ") passed to setProtocolVersion!");
      throw new CitrixSSLException("Invalid protocol " + mask + ". Valid protos are 1=SSL3, 2=TLS10, 4=TLS11, 8=TLS12, 128=ForceSSL3. They can be ORed.");
    }

    this.protocolVersion = mask;
    if(Debug.isON) {
      Debug.logd("this SocketFactory is using proto mask " + this.protocolVersion);
    }
  }

  /**
   * Configures the socket resulting from the next invocation of {@link #createSocket()} or
   * {@link #connectSocket(Socket,String,int,InetAddress,int,HttpParams)} to check for certificate revocation with CRLs
   * or OCSP requests.
   *
   * @param revocation
   *
   * types of checks to perform.
   *
   * @category socket parameters
   */
  public void setRevocation(int revocation) {
    this.revocation = revocation;
  }

  /**
   * Sets whether any certificate sent by the peer is accepted.
   *
   * @category managers
   */
  public void setTrustAll(boolean savedTrustAll) {
    this.savedTrustAll = savedTrustAll;
  }
}
