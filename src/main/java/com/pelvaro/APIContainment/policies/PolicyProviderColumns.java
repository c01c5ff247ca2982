/*
 * String keys for a managed-app content provider: its authority, the policy column names and the
 * path segments. Each CONTENT_URI value is AUTHORITY, a slash and a path, such as
 * CONTENT_URI_POLICY being AUTHORITY plus "/policyinfo". Several column values equal the feature
 * strings PolicyManager passes to CtxDialogs.showNotification: "CutAndCopy", "Paste" and
 * "DocumentExchange".
 */
package com.pelvaro.APIContainment.policies;

public class PolicyProviderColumns
{
  /**
   * Provider authority that begins every CONTENT_URI constant below.
   */
  public static final String AUTHORITY = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider";
  public static final String COLUMN_POLICY_AUTH = "EnableVPNModeSwitch";
  public static final String COLUMN_POLICY_LOCATION = "Location";
  public static final String COLUMN_POLICY_CAMERA = "Camera";
  public static final String COLUMN_POLICY_OPENIN = "DocumentExchange";
  public static final String COLUMN_POLICY_INBOUND_OPENIN = "InboundDocumentExchange";
  public static final String COLUMN_POLICY_SNAPSHOT = "ScreenCapture";
  public static final String COLUMN_POLICY_SMS = "Sms";
  public static final String COLUMN_POLICY_AUDIO = "Microphone";
  public static final String COLUMN_POLICY_SENSOR = "Sensor";
  public static final String COLUMN_POLICY_CUTCOPY = "CutAndCopy";
  public static final String COLUMN_POLICY_PASTE = "Paste";
  public static final String COLUMN_POLICY_NETWORK_ACCESS_MODE = "PreferredVpnMode";
  /**
   * Path segment for policy rows, used in CONTENT_URI_POLICY.
   */
  public static final String POLICY_INFO = "policyinfo";
  public static final String COLUMN_POLICY_PAC_FILE_URL = "PACFileURL";
  public static final String COLUMN_NETWORK_LOCATION = "NetworkLocation";
  public static final String COLUMN_CERTIFICATELABEL = "CertificateLabel";
  public static final String COLUMN_CLIPTEXT = "CLIPTEXT";
  public static final String COLUMN_CLIPDATA = "CLIPDATA";
  public static final String COLUMN_CLIPBOARD_BUNDLE = "CLIPBOARD_BUNDLE";
  public static final String COLUMN_OPENIN_EXCLUSION_LIST = "OpenInExclusionList";
  public static final String COLUMN_SECURITY_GROUP = "SecurityGroup";
  public static final String COLUMN_POLICY_INBOUND_OPENIN_WHITELIST = "InboundDocumentExchangeWhitelist";
  /**
   * Paths for the network-access and containment dialog and notification requests, kept as
   * "area/kind" pairs.
   */
  public static final String SB_DIALOG = "NETWORKACCESS/SB";
  public static final String CONTAINMENTDIALOG = "CONTAINMENT/DIALOG";
  public static final String CONTAINMENTGENERICNOTIFICATION = "CONTAINMENT/NOTIFICATION";
  public static final String CONTAINMENTDIALOGBOX = "CONTAINMENT/DIALOGBOX";
  public static final String CLIPBOARD = "clipboard";
  /**
   * Each of these two paths is CLIPBOARD, a slash and the matching COLUMN_CLIP name.
   */
  public static final String CLIPDATA = "clipboard/CLIPDATA";
  public static final String CLIPTEXT = "clipboard/CLIPTEXT";
  /**
   * These hold the authority and path with no URI scheme, so a caller must add one before parsing
   * them as content URIs.
   */
  public static final String CONTENT_URI_CLIPBOARD_CLIPTEXT = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider/clipboard/CLIPTEXT";
  public static final String CONTENT_URI_CLIPBOARD_CLIPDATA = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider/clipboard/CLIPDATA";
  public static final String CONTENT_URI_POLICY = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider/policyinfo";
}
