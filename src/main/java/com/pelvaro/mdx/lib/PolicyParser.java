/*
 * Builds a string-to-string map of policy settings by seeding it from the paired name/default
 * table, then layering values from SAX-parsed XML, cached SharedPreferences and decoded wrapped
 * strings. The parser object is its own SAX handler, so parseXml feeds the current xml field into
 * startElement, characters and endElement, which write child elements of a Policies element into
 * the shared map. loadPolicies fixes the order of layers and records in policySource which layer
 * applied last. Typed getters then read the map and fall back to 0, null or true when a value is
 * missing or unparsable.
 */
package com.pelvaro.mdx.lib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Instances hold mutable parse state, so one parser runs one parse at a time; the static helpers
 * build their own instance.
 */
public class PolicyParser extends DefaultHandler implements Serializable {

  public enum PolicySource
  {
     POLICIES_FROM_STORE,
     POLICIES_FROM_CACHE,
     POLICIES_FROM_WRAPPER,
     POLICIES_FROM_CLASS  
  }

  public static final String VALUE_OFFLINE_ACCESS_ONLY = "OfflineAccessOnly";
  public static final String VALUE_OFFLINE_ACCESS_PERMITTED = "OfflineAccessPermitted";

  public static final String VALUE_PRIVATE = "Private";
  
  public static final String VALUE_SECUREBROWSE = "SecureBrowse";

  public static final String VALUE_VPN = "FullTunnel";

  public static final String VALUE_ONLINE = "Online";
  public static final String VALUE_OFFLINE = "Offline";
  public static final String VALUE_UNRESTRICTED = "Unrestricted";
  public static final String VALUE_SECURITY_GROUP = "SecurityGroup";
  public static final String VALUE_ENABLED = "Enabled";
  public static final String VALUE_DISABLED = "Disabled";
  public static final String VALUE_BLOCKED = "Blocked";

  //RequireDeviceLock values
  public static final String VALUE_OFF = "Off";
  public static final String VALUE_PATTERN_LOCK = "PatternScreenLock";
  public static final String VALUE_PIN_OR_PASSCODE = "PinOrPasscode";
  public static final String VALUE_ENTERPRISE_LOGON_REQUIRED = "EnterpriseLogonRequired";

  // Boolean values
  public static final String VALUE_TRUE = "true";
  public static final String VALUE_FALSE = "false";

  // Network Access Modes
  public static final String VALUE_NETWORK_ACCESS_TUNNELED = "NetworkAccessTunneled";
  public static final String VALUE_NETWORK_ACCESS_BLOCKED = "NetworkAccessBlocked";

  // Security group
  public static final String POLICY_SECURITY_GROUP = "SecurityGroup";

  // Max Offline Period
  public static final String POLICY_MAX_OFFLINE_PERIOD = "MaxOfflinePeriod";
  
  // Reauthentication Period
  public static final String POLICY_REAUTHENTICATION_PERIOD = "ReauthenticationPeriod";
  /**
   * Stored as text because every map value is a String; getInt turns it into 8.
   */
  public static final String VALUE_DEFAULT_REAUTHENTICATION_PERIOD = "8";

  // Block Rooted Devices
  public static final String POLICY_BLOCK_ROOTED_DEVICES = "BlockRootedDevices";

  // Wifi Only
  public static final String POLICY_WIFI_ONLY = "WifiOnly";

  // Require Internal Network
  public static final String POLICY_REQUIRE_INTERNAL_NETWORK = "RequireInternalNetwork";

  // Require Device Encryption
  public static final String POLICY_REQUIRE_DEVICE_ENCRYPTION = "RequireDeviceEncryption";

  // Require Device Lock
  public static final String POLICY_REQUIRE_DEVICE_LOCK = "RequireDeviceLock";

  // Internal Wifi Networks
  public static final String POLICY_INTERNAL_WIFI_NETWORK = "InternalWifiNetworks";

  // Allowed Wifi Networks
  public static final String POLICY_ALLOWED_WIFI_NETWORK = "AllowedWifiNetworks";

  // Upgrade Grace Period
  public static final String POLICY_UPGRADE_GRACE_PERIOD = "UpgradeGracePeriod";

  // Network Access
  public static final String POLICY_NETWORK_ACCESS = "NetworkAccess";

  // Auth Failures
  public static final String POLICY_AUTH_FAILURES_BEFORE_LOCK = "AuthFailuresBeforeLock";

  // Wipe data on app lock
  public static final String POLICY_WIPE_DATA_ON_APP_LOCK = "WipeDataOnAppLock";
  
  // ActivePollPeriod
  public static final String POLICY_ACTIVE_POLL_PERIOD = "ActivePollPeriod";
  
  // File encryption
  public static final String POLICY_FILE_ENCRYPTION_VERSION = "EncryptionVersionEnum";
  
  public static final String VALUE_FILE_ENCRYPTION_VERSION1 = "1";
  public static final String VALUE_FILE_ENCRYPTION_VERSION2 = "2";
  
  public static final String POLICY_FILE_ENCRYPTION_ENABLE_PRIVATE = "PrivateFileEncryptionEnum";
  public static final String POLICY_FILE_ENCRYPTION_ENABLE_PUBLIC  = "PublicFileEncryptionEnum";
  
  public static final String VALUE_FILE_ENCRYPTION_APPLICATION = "Application";
  
  public static final String POLICY_FILE_ENCRYPTION_PRIVATE_EXCLUSION_LIST = "PrivateFileEncryptionExcludeList";
  public static final String POLICY_FILE_ENCRYPTION_PUBLIC_EXCLUSION_LIST  = "PublicFileEncryptionExcludeList";
  
  /**
   * Default for the public exclusion list: one comma-separated string, read back with getList and
   * a delimiter of the caller's choosing.
   */
  public static final String VALUE_FILE_ENCRYPTION_PUBLIC_EXCLUSIONS_DEFAULT = "^Alarms/,^DCIM,^Download/,^Movies/,^Music/,^Notifications/,^Pictures/,^Playlists/,^Podcasts/,^Ringtones/";
  
  public static final String POLICY_FILE_ENCRYPTION_PUBLIC_MIGRATION = "PublicFileEncryptionMigrationEnum";
  
  public static final String VALUE_FILE_ENCRYPTION_PUBLIC_MIGRATION_WRITE = "Write";
  public static final String VALUE_FILE_ENCRYPTION_PUBLIC_MIGRATION_ANY   = "Any";
  
  public static final String POLICY_FILE_ENCRYPTION_ACCESS_LIMITS = "PublicFileAccessLimitsList";
  
  public static final String POLICY_ENCRYPTION_KEYS = "EncryptionKeys";
  
  public static final String POLICY_ENCRYPT_LOGS = "EncryptLogs";
  
  // Logging
  public static final String POLICY_DEFAULT_LOG_OUTPUT = "DefaultLoggerOutput";
  /**
   * Same key string as POLICY_DEFAULT_LOG_OUTPUT, so both constants address one map entry.
   */
  public static final String POLICY_DEFAULT_LOG_TARGET = "DefaultLoggerOutput";
  public static final String POLICY_DEFAULT_LOG_LEVEL  = "DefaultLoggerLevel";  
  public static final String POLICY_DEFAULT_LOG_FILE_SIZE  = "MaxLogFileSize";
  public static final String POLICY_DEFAULT_LOG_FILE_COUNT = "MaxLogFiles";
  
  public static final String VALUE_DEFAULT_LOG_OUTPUT = "console";
  public static final String VALUE_DEFAULT_LOG_FILE_SIZE  = "2";
  public static final String VALUE_DEFAULT_LOG_FILE_COUNT = "4";   
  public static final String VALUE_LOG_OUTPUT_CONSOLE = "console";
  public static final String VALUE_LOG_OUTPUT_FILE    = "file";
  
  public static final String VALUE_DEFAULT_SPLIT_TUNNEL_REVERSE_EXCLUSION_LIST = "";
  
  public static final String POLICY_GEOFENCE_CENTER_LATITUDE  = "GeofenceLatitude";
  public static final String POLICY_GEOFENCE_CENTER_LONGITUDE = "GeofenceLongitude";
  public static final String POLICY_GEOFENCE_RADIUS           = "GeofenceRadius";
  
  public static final String POLICY_SYSTEM_LOG_REDIRECT = "RedirectSystemLogs";
  
  /**
   * Flat pairs: each even index is a policy name and the next odd index its default. The
   * constructors, the cache loop in loadPolicies and getPolicyNames all step through it two at a
   * time, so an entry without its partner shifts every later name onto a value.
   * Integer.toString(Log.INFO) makes the log-level default the text "4".
   */
  private String[] defaultPolicies = {
      POLICY_MAX_OFFLINE_PERIOD, "72",
      POLICY_REAUTHENTICATION_PERIOD, VALUE_DEFAULT_REAUTHENTICATION_PERIOD,      
      POLICY_BLOCK_ROOTED_DEVICES, VALUE_TRUE,
      POLICY_WIFI_ONLY, VALUE_FALSE,
      POLICY_REQUIRE_INTERNAL_NETWORK, VALUE_FALSE,
      POLICY_REQUIRE_DEVICE_ENCRYPTION, VALUE_FALSE,
      POLICY_REQUIRE_DEVICE_LOCK, VALUE_OFF,
      POLICY_INTERNAL_WIFI_NETWORK, "",
      POLICY_ALLOWED_WIFI_NETWORK, "",
      POLICY_UPGRADE_GRACE_PERIOD, "168",
      POLICY_AUTH_FAILURES_BEFORE_LOCK, "5",
      POLICY_WIPE_DATA_ON_APP_LOCK, VALUE_FALSE,
      POLICY_ACTIVE_POLL_PERIOD, "60",
      POLICY_ENCRYPTION_KEYS, VALUE_OFFLINE,
      POLICY_FILE_ENCRYPTION_VERSION, VALUE_FILE_ENCRYPTION_VERSION2,
      POLICY_FILE_ENCRYPTION_ENABLE_PRIVATE, VALUE_DISABLED,
      POLICY_FILE_ENCRYPTION_PRIVATE_EXCLUSION_LIST, "",
      POLICY_FILE_ENCRYPTION_ACCESS_LIMITS, "",
      POLICY_FILE_ENCRYPTION_ENABLE_PUBLIC, VALUE_DISABLED,
      POLICY_FILE_ENCRYPTION_PUBLIC_EXCLUSION_LIST, VALUE_FILE_ENCRYPTION_PUBLIC_EXCLUSIONS_DEFAULT,
      POLICY_FILE_ENCRYPTION_PUBLIC_MIGRATION, VALUE_FILE_ENCRYPTION_PUBLIC_MIGRATION_WRITE,
      POLICY_ENCRYPT_LOGS, VALUE_FALSE, 
      POLICY_SECURITY_GROUP, "",
      POLICY_CUT_AND_COPY, VALUE_UNRESTRICTED,
      POLICY_PASTE, VALUE_UNRESTRICTED,
      POLICY_DOCUMENT_EXCHANGE, VALUE_UNRESTRICTED,
      POLICY_OPENIN_EXCLUSION_LIST, VALUE_OPENIN_EXCLUSION_DEFAULT,
      POLICY_INBOUND_DOCUMENT_EXCHANGE, VALUE_UNRESTRICTED,
      POLICY_INBOUND_DOCUMENT_EXCHANGE_WHITELIST, "",
      POLICY_NETWORK_ACCESS, VALUE_UNRESTRICTED,
      POLICY_DISABLE_LOCALHOST_CONNECTIONS, VALUE_FALSE,
      POLICY_DISABLE_CAMERA, VALUE_FALSE,
      POLICY_DISABLE_MICROPHONE, VALUE_FALSE,
      POLICY_DISABLE_LOCATION, VALUE_FALSE,
      POLICY_DISABLE_SMS, VALUE_FALSE,      
      POLICY_DISABLE_SCREEN_CAPTURE, VALUE_FALSE,
      POLICY_DISABLE_SENSOR, VALUE_FALSE,
      POLICY_DISABLE_NFC, VALUE_FALSE,
      POLICY_DISABLE_LOGGING, VALUE_FALSE,
      POLICY_DISABLE_PRINTING, VALUE_FALSE,      
      POLICY_CERTIFICATE_LABEL, "",
      POLICY_AUTHSUPPORT, VALUE_FALSE,
      POLICY_AUTH_AGFQDN, "",
      POLICY_NETWORKACCESSMODE, VALUE_VPN,
      POLICY_ONLINE_SESSION_REQUIRED, VALUE_FALSE,
      POLICY_APPLICATION_PASSCODE_REQUIRED, VALUE_TRUE,
      POLICY_GEOFENCE_CENTER_LATITUDE, "0",
      POLICY_GEOFENCE_CENTER_LONGITUDE, "0",
      POLICY_GEOFENCE_RADIUS, "0",
      POLICY_SPLIT_TUNNEL_REVERSE_EXCLUSION_LIST, VALUE_DEFAULT_SPLIT_TUNNEL_REVERSE_EXCLUSION_LIST,
      POLICY_ENABLE_GOOGLE_ANALYTICS, VALUE_TRUE,
      POLICY_DISABLE_GALLERY, VALUE_FALSE,
      POLICY_BLOCK_DEBUGGER_ACCESS, VALUE_TRUE,
      POLICY_WORKMAIL_EXCHANGE_SERVER, "",
      POLICY_WORKMAIL_MAIL_DOMAIN, "", 
      POLICY_WORKMAIL_BACKGROUND_SERVICES, "", 
      POLICY_WORKMAIL_BACKGROUND_SERVICES_TICKET_EXPIRATION, "168", 
      POLICY_WORKMAIL_BACKGROUND_SERVICES_GATEWAY, "",
      POLICY_DEFAULT_LOG_LEVEL, Integer.toString(Log.INFO), 
      POLICY_DEFAULT_LOG_OUTPUT, VALUE_DEFAULT_LOG_OUTPUT,
      POLICY_DEFAULT_LOG_FILE_SIZE, VALUE_DEFAULT_LOG_FILE_SIZE, 
      POLICY_DEFAULT_LOG_FILE_COUNT, VALUE_DEFAULT_LOG_FILE_COUNT,
      POLICY_SYSTEM_LOG_REDIRECT, VALUE_FALSE  
  };

  /**
   * Set while the SAX parser is between the Policies start and end tags; only elements seen in
   * that window are stored.
   */
  private boolean insidePolicies = false;
  /**
   * Raw map of policy name to String value; the getters cast values to String, so anything else
   * stored here would fail there.
   */
  private HashMap policies;

  private String xml;

  /**
   * Text gathered by characters() since the last start tag; it may arrive in several chunks.
   */
  private String currentText = "";
  /**
   * Name of the most recently opened element inside Policies; endElement stores under this name.
   */
  private String currentElement = "";

  /**
   * Records which layer last supplied values; loadPolicies raises it step by step.
   */
  private PolicySource policySource = PolicySource.POLICIES_FROM_CLASS;
  
  private static final String[] restrictedPolicyNames = new String[] {
      PolicyParser.POLICY_CUT_AND_COPY,
      PolicyParser.POLICY_PASTE,
      PolicyParser.POLICY_DOCUMENT_EXCHANGE
  };
  
  /**
   * Built once from the three names above; addWrappedPolicies treats these policies specially.
   */
  private static final Set restrictedPolicySet = new HashSet(Arrays.asList(restrictedPolicyNames));
    
  /**
   * Integer forms of the "1" and "2" file-encryption version values.
   */
  public static final int ENCRYPTION_VERSION1 = 1;
  public static final int ENCRYPTION_VERSION2 = 2;
  
  public static final String POLICY_DOCUMENT_EXCHANGE = "DocumentExchange";
  public static final String POLICY_OPENIN_EXCLUSION_LIST = "OpenInExclusionList";
  public static final String POLICY_INBOUND_DOCUMENT_EXCHANGE = "InboundDocumentExchange";
  public static final String POLICY_INBOUND_DOCUMENT_EXCHANGE_WHITELIST = "InboundDocumentExchangeWhitelist";
  public static final String POLICY_CUT_AND_COPY = "CutAndCopy";
  public static final String POLICY_PASTE = "Paste";
  public static final String VALUE_OPENIN_EXCLUSION_DEFAULT = "";
  public static final String POLICY_DISABLE_CAMERA = "DisableCamera";
  public static final String POLICY_DISABLE_MICROPHONE = "DisableMicrophone";
  public static final String POLICY_DISABLE_LOCATION = "DisableLocation";
  public static final String POLICY_DISABLE_SMS = "DisableSms";
  public static final String POLICY_DISABLE_SCREEN_CAPTURE = "DisableScreenCapture";
  public static final String POLICY_DISABLE_SENSOR = "DisableSensor";
  public static final String POLICY_DISABLE_NFC = "DisableNFC";
  public static final String POLICY_DISABLE_PRINTING = "DisablePrinting";
  public static final String POLICY_DISABLE_NETWORK_ACCESS = "DisableNetworkAccess";
  public static final String POLICY_DISABLE_LOCALHOST_CONNECTIONS = "DisableLocalhostConnections";

  public static final String POLICY_DISABLE_LOGGING = "BlockLogs";

  public static final String POLICY_CERTIFICATE_LABEL = "CertificateLabel";
  public static final String POLICY_WORXNOTES_SERVER = "WorxNotesAccount";

  public static final String POLICY_PAC_FILE_URL = "PACFileURL";

  public static final String POLICY_AUTHSUPPORT = "EnableVPNModeSwitch";
  public static final String POLICY_AUTH_AGFQDN = "StepupAuthAddress";

  public static final String POLICY_NETWORKACCESSMODE = "PreferredVpnMode";

  public static final String POLICY_ONLINE_SESSION_REQUIRED = "OnlineSessionRequired";

  public static final String POLICY_APPLICATION_PASSCODE_REQUIRED = "AppPasscode";

  public static final String VALUE_NOT_REQUIRED = "NotRequired";

  public static final String POLICY_SPLIT_TUNNEL_REVERSE_EXCLUSION_LIST = "SplitTunnelReverseExclusionList";

  public static final String POLICY_ENABLE_GOOGLE_ANALYTICS = "EnableGoogleAnalytics";

  public static final String POLICY_DISABLE_GALLERY = "DisableGallery";
  public static final String POLICY_BLOCK_DEBUGGER_ACCESS = "BlockDebuggerAccess";

  public static final String POLICY_WORKMAIL_EXCHANGE_SERVER = "ExchangeServer";
  public static final String POLICY_WORKMAIL_MAIL_DOMAIN = "MailDomain";
  public static final String POLICY_WORKMAIL_BACKGROUND_SERVICES = "BackgroundServices";
  public static final String POLICY_WORKMAIL_BACKGROUND_SERVICES_TICKET_EXPIRATION = "BackgroundServicesExpiration";
  public static final String POLICY_WORKMAIL_BACKGROUND_SERVICES_GATEWAY = "BackgroundServicesGateway";

  /**
   * Loads the defaults, then lets the given XML override them. policySource stays
   * POLICIES_FROM_CLASS even when the XML parses.
   */
  public PolicyParser(String xml) {
    policies = new HashMap();
    int i = 0;
    while (i < defaultPolicies.length) {
      String policyname = defaultPolicies[i++];
      String defaultValue = defaultPolicies[i++];
      policies.put(policyname, defaultValue);
    }
    policySource = PolicySource.POLICIES_FROM_CLASS;
    this.xml = xml;
    // A null or empty string skips parsing, leaving only the defaults; a failed parse keeps
    // whatever elements were read before the error.
    if (TextUtils.isEmpty(this.xml) == false) {
      if (parseXml() == false) {
        // Log error
        Log.e("MDX-Policies", "Error parsing policies XML = " + this.xml);
      }
    }
  }

  /**
   * Same as the three-argument form with no premium layer.
   */
  public PolicyParser(SharedPreferences cachedPolicies, String latestPolicies) {
    loadPolicies(cachedPolicies, latestPolicies, null);
  }
  
  public PolicyParser(SharedPreferences cachedPolicies, String latestPolicies, String premiumPolicies) {
    loadPolicies(cachedPolicies, latestPolicies, premiumPolicies);
  }
  
  private void loadPolicies
  ( SharedPreferences cachedPolicies
  , String latestPolicies
  , String premiumPolicies
  )
  {
    // This goes through several steps in order to return the final list, i.e.
    //   - Default policies (defined in class)
    //   - Premium policies
    //   - Cached policies
    //   - Store policies
    //  Each later step overrides the values of the earlier ones

      // Load the defaults
      policies = new HashMap();
      // Defaults go in first so every later layer overwrites rather than adds these keys.
      int i = 0;
      while (i < defaultPolicies.length) {
        String policyname = defaultPolicies[i++];
        String defaultValue = defaultPolicies[i++];
        policies.put(policyname, defaultValue);
      }
      policySource = PolicySource.POLICIES_FROM_CLASS;
    
      // Premium XML, when present, overrides the defaults and sets the source to the wrapper even
      // if parsing failed.
      if (TextUtils.isEmpty(premiumPolicies) == false) {
        // Load the premium's list of policies
        xml = premiumPolicies;
        if (parseXml() == false) {
          // Log error
           Log.e("MDX-Policies", "Error parsing premium policies XML");
        }
        policySource = PolicySource.POLICIES_FROM_WRAPPER;
      }
      // xml now holds the latest policies, so getXML returns them rather than the premium XML,
      // even when they are null.
      xml = latestPolicies;
      
      // Becomes true when any default policy name is found in the cache.
      boolean cachedFromAppWrapping = false;
      if (cachedPolicies != null) {
        // See if there is a set of cached policies
        for (i = 0; i < defaultPolicies.length; i+=2) {
          String key = defaultPolicies[i];
          // Only names from the default table are read back, so cached keys that came from XML
          // alone are not restored here.
          if (cachedPolicies.contains(key)) {
            // The key is present, so the VALUE_FALSE fallback only applies if the stored entry
            // yields null.
            String value = cachedPolicies.getString(key, VALUE_FALSE);
            policies.put(key, value);
            cachedFromAppWrapping = true;
          }
        }
      }
      
      if (cachedFromAppWrapping) {
        policySource = PolicySource.POLICIES_FROM_CACHE;
      }
      
      // The latest XML is the final layer; with none, the cached or premium values stand.
      if (TextUtils.isEmpty(xml) == false) {
        // Store the latest set of policies
        if (parseXml() == false) {
          // Log error
           Log.e("MDX-Policies", "Error parsing store policies XML");
        }
        // Store the latest set if there was a place to cache the policies
        if (cachedPolicies != null) {
          // Writes the whole merged map, defaults and extra XML keys included, so the next load
          // finds every default name in the cache. apply() commits asynchronously.
          SharedPreferences.Editor ed = cachedPolicies.edit();
          Set keys = policies.keySet();
          Iterator iterator = keys.iterator();
          while (iterator.hasNext()) {
            String key = (String)iterator.next();
            String value = (String)policies.get(key);
            ed.putString(key, value);
          }
          ed.apply();
        } 
        // Set after the store layer is attempted, whether or not its XML parsed.
        policySource = PolicySource.POLICIES_FROM_STORE;
      }
  }

  /**
   * Runs the SAX parser over the xml field with this object as handler, writing into the policies
   * map. Returns true only when parsing finishes without an exception.
   */
  private boolean parseXml() {
    boolean success = false;
    SAXParserFactory spf = SAXParserFactory.newInstance();
    SAXParser sp;
    try {
      sp = spf.newSAXParser();
      try {
        // Do not resolve external entities from the policies XML
        sp.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
        sp.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXException e) {
        // Feature not supported by this parser
      }
      // getBytes() uses the platform default charset, so non-ASCII policy text depends on that
      // charset matching the XML's declared encoding.
      sp.parse(new ByteArrayInputStream(xml.getBytes()), this);
      success = true;
    } catch (SAXException e) {
      Log.e("MDX-Policies", "Policies XML corruption detected = " + xml);
    } catch (ParserConfigurationException e) {
      Log.e("MDX-Policies", "Policies XML corruption detected = " + xml);
    } catch (IOException e) {
      // An I/O error leaves success false, but it is printed rather than logged under the
      // MDX-Policies tag.
      e.printStackTrace();
    }
    return success;
  }

  /**
   * True when either the private or public file-encryption mode equals SecurityGroup.
   */
  protected static boolean isSecurityGroupEncryption(String privateEncryption, String publicEncryption) {
    return VALUE_SECURITY_GROUP.equals(privateEncryption) || VALUE_SECURITY_GROUP.equals(publicEncryption);
  }
  
  /**
   * True when either mode equals Application; both helpers compare case-sensitively.
   */
  protected static boolean isApplicationEncryption(String privateEncryption, String publicEncryption) {
    return VALUE_FILE_ENCRYPTION_APPLICATION.equals(privateEncryption) || VALUE_FILE_ENCRYPTION_APPLICATION.equals(publicEncryption);
  }
  
  /**
   * keyTypeNumber picks the key: 1 reads keyType1, 2 reads keyType2, any other number yields
   * false. A key present but mapped to null also counts as absent.
   */
  private static boolean hasBundleKey (Bundle sourceBundle, int keyTypeNumber, String keyType1, String keyType2) {
    boolean hasbundlekey = false;
    Object existingKey = null;        
    if (keyTypeNumber == 1) {
      hasbundlekey = sourceBundle.containsKey(keyType1);
      existingKey = sourceBundle.get(keyType1);
    }
    else if (keyTypeNumber == 2) {
      hasbundlekey = sourceBundle.containsKey(keyType2);
      existingKey = sourceBundle.get(keyType2);          
    }
    if (existingKey == null) {
      hasbundlekey = false;
    }
    return hasbundlekey;
  }
  
  /**
   * Parses the bundle's Policies XML and checks that the key entries required by its encryption
   * modes are present. Returns true when no Application or SecurityGroup mode is set, and false
   * when the XML or an encryption mode is missing.
   */
  public static boolean areRequiredEncryptionKeysInBundle(Bundle bundle) {
    boolean haveKeys = true;

    String wrappedPolicies = bundle.getString("Policies");

    String privateFileEncryption = null;
    String publicFileEncryption = null;
    String encryptionKeySecurityGroupName = null;

    boolean haveDefaultApplicationKeys = false;
    boolean haveSecurityGroupKeys = false;

    // do/while(false) is a breakable block: each break leaves both flags false, so the method
    // returns false.
    do {

      if (wrappedPolicies == null) {
        break;
      }

      PolicyParser wpp = new PolicyParser(wrappedPolicies);

      // Unset values fall back to the defaults, which are Disabled for both modes and an empty
      // security group.
      privateFileEncryption =                 wpp.getString(POLICY_FILE_ENCRYPTION_ENABLE_PRIVATE);
      publicFileEncryption  =                 wpp.getString(POLICY_FILE_ENCRYPTION_ENABLE_PUBLIC);
      encryptionKeySecurityGroupName = wpp.getString(POLICY_SECURITY_GROUP);

      if (TextUtils.isEmpty(privateFileEncryption) || 
          TextUtils.isEmpty(publicFileEncryption)) {
        break;
      }

      if ( encryptionKeySecurityGroupName == null ) {
        break;
      }

      String secgroup_prefix = "secgroup:";

      // Trimmed and lower-cased with the device locale; for example " Sales " becomes "sales",
      // giving the entry name Mam_Encryption_Key2-vault-secgroup:sales.
      encryptionKeySecurityGroupName = encryptionKeySecurityGroupName.trim().toLowerCase(Locale.getDefault());

      String secgroup = secgroup_prefix + encryptionKeySecurityGroupName;

      String mam_encryption_key = "Mam_Encryption_Key";

      String mam_encryption_key_2 = "Mam_Encryption_Key2";

      if (isApplicationEncryption(privateFileEncryption, publicFileEncryption) == true) {
        // Passing 2 means only Mam_Encryption_Key2 is checked; the first name is never looked up.
        haveDefaultApplicationKeys = hasBundleKey(bundle, 2, mam_encryption_key, mam_encryption_key_2);
      } 
      else {
        // No Application mode means no default key is required.
        haveDefaultApplicationKeys = true;
      }

      if (isSecurityGroupEncryption(privateFileEncryption, publicFileEncryption) == true) {
        // The group suffix is appended to both names, but only the second is checked below.
        mam_encryption_key += "-vault-" + secgroup;
        mam_encryption_key_2 += "-vault-" + secgroup;
        haveSecurityGroupKeys = hasBundleKey(bundle, 2, mam_encryption_key, mam_encryption_key_2);
      } 
      else {
        haveSecurityGroupKeys = true;
      }      
    }
    while (false);

    // Both checks must pass; a break before they ran leaves them false.
    if ((haveDefaultApplicationKeys == false) ||
        (haveSecurityGroupKeys      == false)) {
      haveKeys = false;
    }

    return haveKeys;
  }

  /**
   * Decodes a Base64 string into UTF-8 text of name=value entries and writes them over the current
   * map. Entries are split on newlines if the text has any, otherwise on ";". For example
   * "Paste=SecurityGroup;WifiOnly=true" stores Paste=Blocked and WifiOnly=true.
   */
  public void addWrappedPolicies(String encryptedWrappedPoliciesString) {
    String decrypted = "";
    // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
    // IllegalArgumentException, which is not caught here.
    byte[] decoded = Base64.decode(encryptedWrappedPoliciesString.getBytes(), 0);
    try {
      decrypted = new String(decoded, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    String delim = ";";
    boolean hasNewline = decrypted.contains("\n");
    if (hasNewline) {
      // With newline separators, a trailing carriage return from CRLF text stays on each value.
      delim = "\n";
    }
    String[] encryptedPolicies = decrypted.split(delim);
    // String.split drops trailing empty pieces, so text made only of delimiters gives no entries;
    // an empty string gives one empty entry stored under the empty key.
    if (encryptedPolicies.length > 0) {
      for (String encryptedPolicy : encryptedPolicies) {
        String[] keyValueStr = encryptedPolicy.split("=");
        String value = "";
        // CutAndCopy, Paste and DocumentExchange become Blocked only when their value is
        // SecurityGroup in any case; any other value, such as Unrestricted, is stored as "".
        if (restrictedPolicySet.contains(keyValueStr[0]))
        {
            if (keyValueStr.length == 2 && keyValueStr[1].equalsIgnoreCase(VALUE_SECURITY_GROUP))
                value = VALUE_BLOCKED;
        }
        else
        {
            // A value containing "=" splits into more than two parts and is stored as "".
            if (keyValueStr.length == 2)
                value = keyValueStr[1];
        }
          policies.put(keyValueStr[0], value);
      }
    }

  }

  /**
   * SAX may deliver one element's text in several calls, so chunks are appended rather than
   * assigned.
   */
  @Override
  public void characters(char[] ch, int start, int length) {
    String chars = new String(ch, start, length);
    currentText = currentText + chars;
  }

  /**
   * The Policies check runs first, so the closing Policies tag flips the flag off before the store
   * step and its own text is never saved.
   */
  @Override
  public void endElement(String uri, String localName, String qName) {
    if (qName.equalsIgnoreCase("Policies")) {
      insidePolicies = false;
    }
    if (insidePolicies) {
      // Stores the text under the last opened element; for example WifiOnly with text "true"
      // inside Policies stores WifiOnly=true.
      policies.put(currentElement, currentText);
    }
  }

  /**
   * The step-up authentication address, empty by default.
   */
  public String getAuthenticationAGFQDN() {
    return getString(POLICY_AUTH_AGFQDN);
  }

  /**
   * Anything but "false", ignoring case, reads as true, including a missing key or an empty value;
   * "FALSE" gives false, "no" gives true.
   */
  public boolean getBoolean(String pname) {
    return VALUE_FALSE.equalsIgnoreCase((String) policies.get(pname)) == false;
  }

  /**
   * Returns 0 for a missing, empty or non-numeric value, logging the last case; "51.5" gives 51.5.
   */
  public double getDouble(String pname) {
    double value = 0f;
    String str = (String) policies.get(pname);
    if (TextUtils.isEmpty(str) == false) {
      try {
        value = Double.parseDouble(str);
      } catch (NumberFormatException nfe) {
        // Log error
         Log.e("MDX-Policies", "ERROR : trying to read " + pname + " as an double, value = " + str);
      }
    }
    return value;
  }

  /**
   * Returns the live map, not a copy, so changes made through it change what the getters return.
   */
  public HashMap getHashMap() {
    return policies;
  }

  /**
   * Integer.valueOf accepts only whole numbers: "72" gives 72, while "7.5" is logged and gives 0.
   */
  public int getInt(String pname) {
    int value = 0;
    String str = (String) policies.get(pname);
    if (TextUtils.isEmpty(str) == false) {
      try {
        value = Integer.valueOf(str).intValue();
      } catch (NumberFormatException nfe) {
        // Log error
         Log.e("MDX-Policies", "ERROR : trying to read " + pname + " as an integer, value = " + str);
      }
    }
    return value;
  }

  /**
   * delim is a regular expression for String.split; a missing or empty value gives null rather
   * than an empty array.
   */
  public String[] getList(String pname, String delim) {
    String[] list = null;
    String value = (String) policies.get(pname);
    if (value != null && value.length() > 0) {
      list = value.split(delim);
    }
    return list;
  }

  /**
   * Lists only the names in the default table, in table order; keys added from XML or wrapped
   * strings are not included.
   */
  public ArrayList getPolicyNames() {
    ArrayList policyList = new ArrayList();
    int i = 0;
    while (i < defaultPolicies.length) {
      policyList.add(defaultPolicies[i++]);
      i++; // skip the default value
    }
    return policyList;
  }

  public PolicySource getPolicySource() {
    return policySource;
  }

  public String getString(String pname) {
    return (String) policies.get(pname);
  }

  /**
   * The XML last assigned to the field, which after loadPolicies is the latest-policies argument.
   */
  public String getXML() {
    return xml;
  }

  /**
   * True only when NetworkAccess is NetworkAccessTunneled and either PreferredVpnMode is
   * SecureBrowse or EnableVPNModeSwitch is not "false". With defaults NetworkAccess is
   * Unrestricted, so this returns false.
   */
  public boolean isSBEnabled() {
    boolean tunneledEnabled = VALUE_NETWORK_ACCESS_TUNNELED.equals(getString(POLICY_NETWORK_ACCESS));
    boolean enableVpnModeSwitch = getBoolean(PolicyParser.POLICY_AUTHSUPPORT);
    return tunneledEnabled && (PolicyParser.VALUE_SECUREBROWSE.equals(getString(PolicyParser.POLICY_NETWORKACCESSMODE)) || enableVpnModeSwitch == true);
  }

  public void printPolicies() {
    Log.i("MDX-Policies",  getPolicySource() + " = " + policies.size());
    // A TreeSet sorts the keys so the log lists policies alphabetically.
    TreeSet orderedPolicies = new TreeSet(policies.keySet());    
    Iterator iter = orderedPolicies.iterator();
    while (iter.hasNext()) {
      String nextValue = (String) iter.next();
       Log.i("MDX-Policies", nextValue + " = " + (String) policies.get(nextValue));
    }
  }

  /**
   * Adds or overrides one value in the map; nothing is written to the cache.
   */
  public void setPolicyValue(String key, String value) {
    policies.put(key, value);
  }

  /**
   * Clears gathered text at every start tag so whitespace between elements is not carried into the
   * next value.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    currentText = "";
    if (insidePolicies) {
      currentElement = qName;
      currentText = "";
    }
    // Checked after the insidePolicies test, so the Policies element itself is never recorded as
    // currentElement; the name is matched ignoring case.
    if (qName.equalsIgnoreCase("Policies")) {
      insidePolicies = true;
    }
  }

}
