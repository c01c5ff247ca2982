package com.pelvaro.MAM.Android.AuthSSO.MITM;

/**
 * The Class HttpConstants.
 */
public class HttpConstants
{
	
	/** The Constant HASH. */
	public static final String HASH = "#";
	
	/** The Constant QUESTION. */
	public static final String QUESTION = "?";
	
	/** The Constant SLASH. */
	public static final String SLASH = "/";
	
	/** The Constant COLON. */
	public static final String COLON = ":";
	
	/** The Constant CTX_PKOP. */
	public static final String CTX_PKOP = "CustomPKOpChallengeResponse";
	
	/** The Constant PKOP_AUTH_HEADER. */
	public static final String PKOP_AUTH_HEADER = "CitrixPKOp";
	
	/** The Constant REDIRECTS. */
	public static final String REDIRECTS = "http.protocol.handle-redirects";

	/** The Constant COOKIE. */
	public static final String COOKIE = "COOKIE";
	
	/** The Constant USERAGENT. */
	public static final String USERAGENT = "USERAGENT";
	
	/** The Constant ADDRESS. */
	public static final String ADDRESS = "ADDRESS";
	
	/** The Constant SCHEME. */
	public static final String SCHEME = "SCHEME";
	
	/** The Constant PORT. */
	public static final String PORT = "PORT";
	
	/** The Constant KEY_TRANSLATED_URL. */
    public static final String  KEY_TRANSLATED_URL				= "translatedurl";
	
	/** The Constant SB_PREFIX. */
	public static String SB_PREFIX = "SecureBrowse";
	
	/** The Constant SB_PREFIX_URL. */
	public static String SB_PREFIX_URL = "/" + SB_PREFIX +"/";

	/** The Constant HTTP. */
	public static final String HTTP = "http";
	
	/** The Constant HTTP_PORT. */
	public static final int HTTP_PORT = 80;
	
	/** The Constant HTTP_PORT_STRING. */
	public static final String HTTP_PORT_STRING = "80";
	
	/** The Constant HTTPS. */
	public static final String HTTPS = "https";
	
	/** The Constant HTTPS_PORT. */
	public static final int HTTPS_PORT = 443;
	
	/** The Constant HTTPS_PORT_STRING. */
	public static final String HTTPS_PORT_STRING = "443";
	
	/** The Constant HTTP_URL_REWRITTEN. */
	public static String HTTP_URL_REWRITTEN = "UrlRewritten";
	
	/** The Constant PINNED_HOST. */
	public static final String PINNED_HOST = "PINNED_HOST";
	
	/** The Constant PINNED_KEY. */
	public static final String PINNED_KEY = "PINNED_KEY";
	
	/** The Constant NUM_PINNED_KEYS. */
	public static final String NUM_PINNED_KEYS = "NUM_PINNED_KEYS";
	
	/** The Constant AG_HEADER. */
	public static final String AG_HEADER = "X-Citrix-Gateway";
	
	/** The Constant CONNMODE_DIRECT. */
	public static final String CONNMODE_DIRECT  		= "direct";
	
	/** The Constant CONNMODE_AG. */
	public static final String CONNMODE_AG   			= "AG";
	
	/** The Constant TRUE. */
	public static final String TRUE 					= "true";
	
	/** The Constant FALSE. */
	public static final String FALSE 					= "false";

	/** The Constant USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD. */
	public static final String USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD   = "USER_ACCEPTED_CERTS_KEY_STORE_PASSWORD";

	/** The Constant USER_ACCEPTED_CERTS_KEY_STORE. */
	public static final String USER_ACCEPTED_CERTS_KEY_STORE   = "USER_ACCEPTED_CERTS_KEY_STORE";

	/** The Constant HTTP_CONN_KEEPALIVE. */
	public static final String HTTP_CONN_KEEPALIVE = "keepalive";
	
	/** The Constant HTTP_CONN_MITMSOCKET. */
	public static final String HTTP_CONN_MITMSOCKET = "mitmsocket";
	
	/** The Constant Space expression. */
	public static final String SPACE_EXPRESSION = "\\s+";
	
	/** The Constant HTTP_SOCKET_BUFFER_SIZE. */
	public static final int HTTP_SOCKET_BUFFER_SIZE = 8192;

	/** The Constant HTTP_SO_TIMEOUT. */
	public static final int HTTP_SO_TIMEOUT = 60000;


	/** Execution context -> Host. */
	public static final String HTTP_REMOTEHOST = "remoteHost";
	
	/** Execution context -> Port. */
	public static final String HTTP_REMOTEPORT = "remotePort";
	
	/** Execution context -> Worker. */
	public static final String HTTP_WORKER = "worker";
	
	/** Execution context -> mode switching. */
	public static final String HTTP_MODESWITCHING = "modeSwitching";
	
	/** Execution context -> wrapped socket. */
	public static final String HTTP_WRAPPEDSOCKET = "wrappedSocket";
	
	/** Execution context -> ctx request. */
	public static final String HTTP_CTX_REQUEST = "CtxRequest";
	
	/** protocol separator. */
	public static final String SCHEME_AUTHORITY_SEPARATER = "://";
	
	/** Execution Context--> PKCS certicicate imported indicator. */
	public static final String PKCS_IMPORTED = "PKCS_CERT_IMPORTED";
	
    /** The Constant LOGIN_EXCEED. */
    public final static int	 LOGIN_EXCEED						= 480;
	
}
