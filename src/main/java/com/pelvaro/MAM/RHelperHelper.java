/*
 * Each method returns, with no arguments, one int id from the R class generated for the imported
 * package. Ids come in several resource types (id, layout, bool, drawable, string), mixed in no
 * fixed order. A caller must resolve each id with the matching Resources or View call. The ids are
 * assigned at build time, so storing one beyond a single run of one build is unsafe. Each method
 * is static and takes no parameters, so a reflective call passes a null receiver and no arguments
 * and gets back a boxed Integer. Renaming a method breaks a by-name lookup at run time, not at
 * compile time.
 */
package com.pelvaro.MAM;

import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * The resource ids that RHelper looks up by name (each RHelper accessor calls the static method
 * of the same name here by reflection). One method a resource of the app's R.
 */
public class RHelperHelper {

  /**
   * This and the other R.id accessors name a view inside an inflated layout, so they go to
   * findViewById, not to an inflater.
   */
  public static int ctxmam_linearLayout() {
    return R.id.ctxmam_linearLayout;
  }

  public static int ctxmam_activateLayout() {
    return R.id.ctxmam_activateLayout;
  }

  public static int ctxmam_activateCenterLayout() {
    return R.id.ctxmam_activateCenterLayout;
  }

  public static int ctxmam_pinText() {
    return R.id.ctxmam_pinText;
  }

  /**
   * Unlike the ctxmam_ ids around it, this returns a layout id for inflating a whole view tree.
   */
  public static int ctxmam_pin() {
    return R.layout.ctxmam_pin;
  }

  /**
   * The int is the id of a boolean resource, not the boolean itself. Its value can differ by
   * configuration qualifiers, so read it through Resources.getBoolean at run time.
   */
  public static int ctxmam_isTablet() {
    return R.bool.ctxmam_isTablet;
  }

  /**
   * The checkbox id and the layout below share a stem but are different resource types. Passing
   * one where the other is expected either fails to resolve or finds the wrong resource.
   */
  public static int ctxmam_dontaskagain_checkBox() {
    return R.id.ctxmam_dontaskagain_checkBox;
  }

  public static int ctxmam_dontaskagain() {
    return R.layout.ctxmam_dontaskagain;
  }

  /**
   * A layout id, even though its name reads like that of a view.
   */
  public static int ctxmam_appicon() {
    return R.layout.ctxmam_appicon;
  }

  public static int ctxmam_appavailText() {
    return R.id.ctxmam_appavailText;
  }

  /**
   * A drawable id and the only accessor here without the ctxmam_ prefix. Resolve it with
   * getDrawable, or set it on an ImageView.
   */
  public static int appIcon() {
    return R.drawable.appIcon;
  }

  public static int ctxmam_invalidAccessTextView() {
    return R.id.ctxmam_invalidAccessTextView;
  }

  /**
   * The first string id in the list. String ids resolve through getString, which picks the text
   * for the device's current locale.
   */
  public static int CITRIX_MAM_INVALID_UNLOCK_CODE() {
    return R.string.CITRIX_MAM_INVALID_UNLOCK_CODE;
  }

  /**
   * Layout id; ctxmam_activateLayout above is a view id of a similar name.
   */
  public static int ctxmam_activate() {
    return R.layout.ctxmam_activate;
  }

  /**
   * A drawable id, not a layout.
   */
  public static int ctxmam_unlock_drawable() {
    return R.drawable.ctxmam_unlock_drawable;
  }

  public static int ctxmam_activateText() {
    return R.id.ctxmam_activateText;
  }

  /**
   * Layout id, placed among the view ids.
   */
  public static int ctxmam_applockactivity() {
    return R.layout.ctxmam_applockactivity;
  }

  /**
   * View id, looked up inside an inflated layout.
   */
  public static int ctxmam_iconLayout() {
    return R.id.ctxmam_iconLayout;
  }

  /**
   * Each unit appears as two string ids, one with a trailing S. As plain strings, not a plurals
   * resource, the caller chooses between them by count.
   */
  public static int CTXDAYS() {
    return R.string.CTXDAYS;
  }

  public static int CTXDAY() {
    return R.string.CTXDAY;
  }

  public static int CTXHOURS() {
    return R.string.CTXHOURS;
  }

  public static int CTXHOUR() {
    return R.string.CTXHOUR;
  }

  /**
   * Same pairing as the units above: two separate string ids, with the choice left to the caller.
   */
  public static int CTXMINUTES() {
    return R.string.CTXMINUTES;
  }

  public static int CTXMINUTE() {
    return R.string.CTXMINUTE;
  }

  public static int CTXSECONDS() {
    return R.string.CTXSECONDS;
  }

  public static int CTXSECOND() {
    return R.string.CTXSECOND;
  }

  /**
   * From here on, every accessor returns an R.string id.
   */
  public static int CITRIX_MAM_VpnRequiredOfflineAlertMessage() {
    return R.string.CITRIX_MAM_VpnRequiredOfflineAlertMessage;
  }

  public static int CITRIX_MAM_VpnRequiredAlertTitle() {
    return R.string.CITRIX_MAM_VpnRequiredAlertTitle;
  }

  public static int CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage() {
    return R.string.CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage;
  }

  /**
   * A title string id, separate from the message ids around it. A dialog built from these sets the
   * title and the message from two separate lookups.
   */
  public static int CITRIX_MAM_VersionNotSupportedAlertTitle() {
    return R.string.CITRIX_MAM_VersionNotSupportedAlertTitle;
  }

  public static int CITRIX_MAM_UPGRADING_TITLE() {
    return R.string.CITRIX_MAM_UPGRADING_TITLE;
  }

  public static int CITRIX_MAM_UPGRADING_MSG() {
    return R.string.CITRIX_MAM_UPGRADING_MSG;
  }

  /**
   * Version and changelist texts are string resources, so the value is read from resources at run
   * time, not from code.
   */
  public static int CITRIX_MAM_TOOLS_VERSION() {
    return R.string.CITRIX_MAM_TOOLS_VERSION;
  }

  public static int CITRIX_MAM_TOOLS_SDKVERSION() {
    return R.string.CITRIX_MAM_TOOLS_SDKVERSION;
  }

  public static int CITRIX_MAM_TOOLS_PRODUCTVERSION() {
    return R.string.CITRIX_MAM_TOOLS_PRODUCTVERSION;
  }

  public static int CITRIX_MAM_TOOLS_CHANGELIST() {
    return R.string.CITRIX_MAM_TOOLS_CHANGELIST;
  }

  /**
   * A string id, resolved through getString like the version entries above.
   */
  public static int CITRIX_MAM_TECHNICAL_VERSION() {
    return R.string.CITRIX_MAM_TECHNICAL_VERSION;
  }

  public static int CITRIX_MAM_SecureBrowseRequiredOfflineAlertMessage() {
    return R.string.CITRIX_MAM_SecureBrowseRequiredOfflineAlertMessage;
  }

  public static int CITRIX_MAM_SecureBrowseRequiredAlertTitle() {
    return R.string.CITRIX_MAM_SecureBrowseRequiredAlertTitle;
  }

  public static int CITRIX_MAM_SecureBrowseAndEnterpriseLogonRequiredAlertMessage() {
    return R.string.CITRIX_MAM_SecureBrowseAndEnterpriseLogonRequiredAlertMessage;
  }

  /**
   * Title and message are kept as separate string ids, as for the other alerts.
   */
  public static int CITRIX_MAM_RootedDeviceAlertTitle() {
    return R.string.CITRIX_MAM_RootedDeviceAlertTitle;
  }

  public static int CITRIX_MAM_RootedDeviceAlertMsg() {
    return R.string.CITRIX_MAM_RootedDeviceAlertMsg;
  }

  public static int CITRIX_MAM_RequireInternalNetworkAlertMsg() {
    return R.string.CITRIX_MAM_RequireInternalNetworkAlertMsg;
  }

  public static int CITRIX_MAM_ReceiverNotInstalledAlertMsg() {
    return R.string.CITRIX_MAM_ReceiverNotInstalledAlertMsg;
  }

  /**
   * Two string ids that differ only in their middle word. Each must be picked by name, because
   * nothing in this class chooses between them.
   */
  public static int CITRIX_MAM_PolicyCheckFailedJellyBeanAlertMsg() {
    return R.string.CITRIX_MAM_PolicyCheckFailedJellyBeanAlertMsg;
  }

  public static int CITRIX_MAM_PolicyCheckFailedHoneyCombAlertMsg() {
    return R.string.CITRIX_MAM_PolicyCheckFailedHoneyCombAlertMsg;
  }

  public static int CITRIX_MAM_PatternRequiredAlertMsg() {
    return R.string.CITRIX_MAM_PatternRequiredAlertMsg;
  }

  public static int CITRIX_MAM_PasswordRequiredAlertMsg() {
    return R.string.CITRIX_MAM_PasswordRequiredAlertMsg;
  }

  /**
   * Another title and message pair of string ids.
   */
  public static int CITRIX_MAM_OfflineLeaseWarningAlertTitle() {
    return R.string.CITRIX_MAM_OfflineLeaseWarningAlertTitle;
  }

  public static int CITRIX_MAM_OfflineLeaseWarningAlertMsg() {
    return R.string.CITRIX_MAM_OfflineLeaseWarningAlertMsg;
  }

  public static int CITRIX_MAM_NetworkFailureAlertMsg() {
    return R.string.CITRIX_MAM_NetworkFailureAlertMsg;
  }

  /**
   * Three related string ids follow, differing only in the middle of the name. The reflective
   * lookup needs the exact method name.
   */
  public static int CITRIX_MAM_MaxLogonFailureReachedWipedAlertMsg() {
    return R.string.CITRIX_MAM_MaxLogonFailureReachedWipedAlertMsg;
  }

  public static int CITRIX_MAM_MaxLogonFailureReachedAlertTitle() {
    return R.string.CITRIX_MAM_MaxLogonFailureReachedAlertTitle;
  }

  public static int CITRIX_MAM_MaxLogonFailureReachedAlertMsg() {
    return R.string.CITRIX_MAM_MaxLogonFailureReachedAlertMsg;
  }

  public static int CITRIX_MAM_MaxLogonFailureAlmostReachedAlertMsg() {
    return R.string.CITRIX_MAM_MaxLogonFailureAlmostReachedAlertMsg;
  }

  public static int CITRIX_MAM_LogonRequiredAlertMsg() {
    return R.string.CITRIX_MAM_LogonRequiredAlertMsg;
  }

  public static int CITRIX_MAM_LogonFailedAlertMsg() {
    return R.string.CITRIX_MAM_LogonFailedAlertMsg;
  }

  public static int CITRIX_MAM_InternalWifiRequiredAlertMsg() {
    return R.string.CITRIX_MAM_InternalWifiRequiredAlertMsg;
  }

  public static int CITRIX_MAM_GlobalLockAlertMsg() {
    return R.string.CITRIX_MAM_GlobalLockAlertMsg;
  }

  /**
   * The feature strings that follow are separate ids. Code that joins several of them has to fetch
   * each one on its own.
   */
  public static int CITRIX_MAM_FeatureAppRestrictionsTitle() {
    return R.string.CITRIX_MAM_FeatureAppRestrictionsTitle;
  }

  public static int CITRIX_MAM_FeatureAppRestrictionsMsg() {
    return R.string.CITRIX_MAM_FeatureAppRestrictionsMsg;
  }

  public static int CITRIX_MAM_FeatureAppRestrictionsDialogTitle() {
    return R.string.CITRIX_MAM_FeatureAppRestrictionsDialogTitle;
  }

  public static int CITRIX_MAM_FeatureSms() {
    return R.string.CITRIX_MAM_FeatureSms;
  }

  public static int CITRIX_MAM_FeatureSensor() {
    return R.string.CITRIX_MAM_FeatureSensor;
  }

  public static int CITRIX_MAM_FeatureScreenCapture() {
    return R.string.CITRIX_MAM_FeatureScreenCapture;
  }

  public static int CITRIX_MAM_FeaturePrinting() {
    return R.string.CITRIX_MAM_FeaturePrinting;
  }

  public static int CITRIX_MAM_FeatureOpenin() {
    return R.string.CITRIX_MAM_FeatureOpenin;
  }

  public static int CITRIX_MAM_FeatureNetworkAccess() {
    return R.string.CITRIX_MAM_FeatureNetworkAccess;
  }

  public static int CITRIX_MAM_FeatureMicrophone() {
    return R.string.CITRIX_MAM_FeatureMicrophone;
  }

  public static int CITRIX_MAM_FeatureLocation() {
    return R.string.CITRIX_MAM_FeatureLocation;
  }

  public static int CITRIX_MAM_FeatureLocalhostConnections() {
    return R.string.CITRIX_MAM_FeatureLocalhostConnections;
  }

  /**
   * The two delimiter strings are ids like the feature names around them. Their text lives in the
   * resource files, not here.
   */
  public static int CITRIX_MAM_FeatureLastDelimiter() {
    return R.string.CITRIX_MAM_FeatureLastDelimiter;
  }

  public static int CITRIX_MAM_FeatureDelimiter() {
    return R.string.CITRIX_MAM_FeatureDelimiter;
  }

  public static int CITRIX_MAM_FeatureClipboardPaste() {
    return R.string.CITRIX_MAM_FeatureClipboardPaste;
  }

  public static int CITRIX_MAM_FeatureClipboard() {
    return R.string.CITRIX_MAM_FeatureClipboard;
  }

  public static int CITRIX_MAM_FeatureCamera() {
    return R.string.CITRIX_MAM_FeatureCamera;
  }

  /**
   * String ids for encryption messages, resolved through getString like the rest.
   */
  public static int CITRIX_MAM_EncryptionRequiredAlertMsg() {
    return R.string.CITRIX_MAM_EncryptionRequiredAlertMsg;
  }

  public static int CITRIX_MAM_EncryptionInitFailedErrorMsg() {
    return R.string.CITRIX_MAM_EncryptionInitFailedErrorMsg;
  }

  public static int CITRIX_MAM_EncryptionChangedErrorMsg() {
    return R.string.CITRIX_MAM_EncryptionChangedErrorMsg;
  }

  public static int CITRIX_MAM_DeviceDataHasBeenWipedAlertMsg() {
    return R.string.CITRIX_MAM_DeviceDataHasBeenWipedAlertMsg;
  }

  public static int CITRIX_MAM_ENTER_UNLOCK_CODE() {
    return R.string.CITRIX_MAM_ENTER_UNLOCK_CODE;
  }

  /**
   * Grace period titles and messages are four separate string ids, and they are not listed in
   * pairs.
   */
  public static int CITRIX_MAM_AppUpdateGracePeriodWarningAlertTitle() {
    return R.string.CITRIX_MAM_AppUpdateGracePeriodWarningAlertTitle;
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodExpiredAlertTitle() {
    return R.string.CITRIX_MAM_AppUpdateGracePeriodExpiredAlertTitle;
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg() {
    return R.string.CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg;
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodWarningAlertMsg() {
    return R.string.CITRIX_MAM_AppUpdateGracePeriodWarningAlertMsg;
  }

  public static int CITRIX_MAM_AllowedWifiRequiredAlertMsg() {
    return R.string.CITRIX_MAM_AllowedWifiRequiredAlertMsg;
  }

  /**
   * The AlertButton ids are string ids for button labels. They are passed as the text of a dialog
   * button, not as a view id.
   */
  public static int CITRIX_MAM_AlertButtonUPDATENOW() {
    return R.string.CITRIX_MAM_AlertButtonUPDATENOW;
  }

  public static int CITRIX_MAM_AlertButtonTRYAGAIN() {
    return R.string.CITRIX_MAM_AlertButtonTRYAGAIN;
  }

  public static int CITRIX_MAM_AlertButtonSETTINGS() {
    return R.string.CITRIX_MAM_AlertButtonSETTINGS;
  }

  public static int CITRIX_MAM_AlertButtonRETRY() {
    return R.string.CITRIX_MAM_AlertButtonRETRY;
  }

  public static int CITRIX_MAM_AlertButtonQUIT() {
    return R.string.CITRIX_MAM_AlertButtonQUIT;
  }

  public static int CITRIX_MAM_AlertButtonOPTOUT() {
    return R.string.CITRIX_MAM_AlertButtonOPTOUT;
  }

  public static int CITRIX_MAM_AlertButtonOPTIN() {
    return R.string.CITRIX_MAM_AlertButtonOPTIN;
  }

  /**
   * Button label string id, like its neighbours.
   */
  public static int CITRIX_MAM_AlertButtonOK() {
    return R.string.CITRIX_MAM_AlertButtonOK;
  }

  public static int CITRIX_MAM_AlertButtonNEXT() {
    return R.string.CITRIX_MAM_AlertButtonNEXT;
  }

  public static int CITRIX_MAM_AlertButtonLOGON() {
    return R.string.CITRIX_MAM_AlertButtonLOGON;
  }

  public static int CITRIX_MAM_AlertButtonLATER() {
    return R.string.CITRIX_MAM_AlertButtonLATER;
  }

  public static int CITRIX_MAM_AlertButtonINSTALL() {
    return R.string.CITRIX_MAM_AlertButtonINSTALL;
  }

  public static int CITRIX_MAM_AlertButtonEXIT() {
    return R.string.CITRIX_MAM_AlertButtonEXIT;
  }

  public static int CITRIX_MAM_AlertButtonCLOSE() {
    return R.string.CITRIX_MAM_AlertButtonCLOSE;
  }

  public static int CITRIX_MAM_AlertButtonCHECK() {
    return R.string.CITRIX_MAM_AlertButtonCHECK;
  }

  /**
   * A single message string id with no title accessor beside it.
   */
  public static int CITRIX_MAM_AppMaintenanceModeAlertMsg() {
    return R.string.CITRIX_MAM_AppMaintenanceModeAlertMsg;
  }

  public static int CITRIX_MAM_AppRemovedAlertTitle() {
    return R.string.CITRIX_MAM_AppRemovedAlertTitle;
  }

  public static int CITRIX_MAM_AppRemovedAlertMsg() {
    return R.string.CITRIX_MAM_AppRemovedAlertMsg;
  }

  public static int CITRIX_MAM_AppEntitlementRemovedAlertMsg() {
    return R.string.CITRIX_MAM_AppEntitlementRemovedAlertMsg;
  }

  /**
   * Title and message string ids for a deferred update.
   */
  public static int CITRIX_MAM_AppUpdateDeferAlertTitle() {
    return R.string.CITRIX_MAM_AppUpdateDeferAlertTitle;
  }

  public static int CITRIX_MAM_AppUpdateDeferAlertMsg() {
    return R.string.CITRIX_MAM_AppUpdateDeferAlertMsg;
  }

  /**
   * Three string ids with similar names, differing only in APP versus APPS and a suffix.
   */
  public static int CITRIX_MAM_APP_DISABLED() {
    return R.string.CITRIX_MAM_APP_DISABLED;
  }

  public static int CITRIX_MAM_APPS_AVAILABILITY() {
    return R.string.CITRIX_MAM_APPS_AVAILABILITY;
  }

  public static int CITRIX_MAM_APP_AVAILABILITY() {
    return R.string.CITRIX_MAM_APP_AVAILABILITY;
  }

  /**
   * Title and message string ids for registration.
   */
  public static int CITRIX_MAM_REGISTRATION_FAILED_TITLE() {
    return R.string.CITRIX_MAM_REGISTRATION_FAILED_TITLE;
  }

  public static int CITRIX_MAM_REGISTRATION_FAILED_MSG() {
    return R.string.CITRIX_MAM_REGISTRATION_FAILED_MSG;
  }

  public static int CITRIX_MAM_GEOFENCE_BREACH_TITLE() {
    return R.string.CITRIX_MAM_GEOFENCE_BREACH_TITLE;
  }

  public static int CITRIX_MAM_GEOFENCE_BREACH() {
    return R.string.CITRIX_MAM_GEOFENCE_BREACH;
  }

  /**
   * String ids that stand alone, without a title accessor.
   */
  public static int CITRIX_MAM_COMPANY_BLOCKED_ACTION() {
    return R.string.CITRIX_MAM_COMPANY_BLOCKED_ACTION;
  }

  public static int CITRIX_MAM_CORRUPTED_APP() {
    return R.string.CITRIX_MAM_CORRUPTED_APP;
  }

  public static int CITRIX_MAM_INVALID_APP() {
    return R.string.CITRIX_MAM_INVALID_APP;
  }

  public static int CITRIX_MAM_UNKNOWN() {
    return R.string.CITRIX_MAM_UNKNOWN;
  }

  /**
   * Progress text string ids, resolved through getString like the rest.
   */
  public static int CITRIX_MAM_STARTING_SECURE_CONNECTION() {
    return R.string.CITRIX_MAM_STARTING_SECURE_CONNECTION;
  }

  public static int CITRIX_MAM_REMOVE_FAKE_LOCATION_APP() {
    return R.string.CITRIX_MAM_REMOVE_FAKE_LOCATION_APP;
  }

  public static int CITRIX_MAM_CHECKING_SESSION_STATE() {
    return R.string.CITRIX_MAM_CHECKING_SESSION_STATE;
  }

  public static int CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE() {
    return R.string.CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE;
  }

  /**
   * Another title and message pair of string ids.
   */
  public static int CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS_TITLE() {
    return R.string.CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS_TITLE;
  }

  public static int CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS() {
    return R.string.CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS;
  }

  public static int CITRIX_MAM_TRANSITION_TO_MANAGEMENT_FAILED() {
    return R.string.CITRIX_MAM_TRANSITION_TO_MANAGEMENT_FAILED;
  }

  /**
   * Title and message string ids for location services.
   */
  public static int CITRIX_MAM_LOCATION_NOT_AVAILABLE() {
    return R.string.CITRIX_MAM_LOCATION_NOT_AVAILABLE;
  }

  public static int CITRIX_MAM_LOCATION_SERVICES_DISABLED_TITLE() {
    return R.string.CITRIX_MAM_LOCATION_SERVICES_DISABLED_TITLE;
  }

  public static int CITRIX_MAM_LOCATION_SERVICES_DISABLED() {
    return R.string.CITRIX_MAM_LOCATION_SERVICES_DISABLED;
  }

  public static int CITRIX_MAM_ALLOW_MOCK_LOCATION_SETTING_ENABLED() {
    return R.string.CITRIX_MAM_ALLOW_MOCK_LOCATION_SETTING_ENABLED;
  }

  /**
   * Title and message string ids for restarting the app.
   */
  public static int CITRIX_MAM_RESTART_APP_TITLE() {
    return R.string.CITRIX_MAM_RESTART_APP_TITLE;
  }

  public static int CITRIX_MAM_RESTART_APP_MSG() {
    return R.string.CITRIX_MAM_RESTART_APP_MSG;
  }

  public static int CITRIX_MAM_TRANSITION_TO_MANAGEMENT_SUCCESS() {
    return R.string.CITRIX_MAM_TRANSITION_TO_MANAGEMENT_SUCCESS;
  }

  /**
   * A string id like the others; whether its text holds format arguments depends on the resource,
   * not on this method.
   */
  public static int CITRIX_MAM_UNHANDLED_ERROR_CODE() {
    return R.string.CITRIX_MAM_UNHANDLED_ERROR_CODE;
  }

  public static int CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY() {
    return R.string.CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY;
  }

  public static int CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE() {
    return R.string.CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE;
  }

  /**
   * Progress text string ids.
   */
  public static int CITRIX_MAM_INSTALLING_APP() {
    return R.string.CITRIX_MAM_INSTALLING_APP;
  }

  public static int CITRIX_MAM_OPTIMIZING_FILES() {
    return R.string.CITRIX_MAM_OPTIMIZING_FILES;
  }

  public static int CITRIX_MAM_DECRYPTING_MEDIA_FILE() {
    return R.string.CITRIX_MAM_DECRYPTING_MEDIA_FILE;
  }

  /**
   * A string id for a label.
   */
  public static int CITRIX_MAM_UNINSTALL_APP() {
    return R.string.CITRIX_MAM_UNINSTALL_APP;
  }

  public static int CITRIX_MAM_DO_NOT_SHOW_THIS_MESSAGE_AGAIN() {
    return R.string.CITRIX_MAM_DO_NOT_SHOW_THIS_MESSAGE_AGAIN;
  }

  public static int CITRIX_MAM_OPT_IN_MSG() {
    return R.string.CITRIX_MAM_OPT_IN_MSG;
  }

  public static int CITRIX_MAM_NOTIFICATION() {
    return R.string.CITRIX_MAM_NOTIFICATION;
  }

  /**
   * A string resource id, resolved at run time with getString.
   */
  public static int CITRIX_MDX_APPLICATION_TYPE() {
    return R.string.CITRIX_MDX_APPLICATION_TYPE;
  }

  /**
   * A string id for a message.
   */
  public static int CITRIX_MAM_WORXHOME_UPDATE_REQUIRED() {
    return R.string.CITRIX_MAM_WORXHOME_UPDATE_REQUIRED;
  }

  public static int CITRIX_MAM_WRONG_ENCRYPTION_KEYS() {
    return R.string.CITRIX_MAM_WRONG_ENCRYPTION_KEYS;
  }

  /**
   * One more string id among the network messages further up.
   */
  public static int CITRIX_MAM_WifiRequiredAlertMsg() {
    return R.string.CITRIX_MAM_WifiRequiredAlertMsg;
  }

  /**
   * Package and hash string ids. Like every entry here, this returns the id, and getString must be
   * called to read the text.
   */
  public static int CITRIX_MAM_PKGID() {
    return R.string.CITRIX_MAM_PKGID;
  }

  public static int CITRIX_MAM_CERT_HASH() {
    return R.string.CITRIX_MAM_CERT_HASH;
  }

  /**
   * Build name and number come from string resources, read through getString.
   */
  public static int CITRIX_MAM_BUILD_NAME() {
    return R.string.CITRIX_MAM_BUILD_NAME;
  }

  public static int CITRIX_MAM_BUILD_NUMBER() {
    return R.string.CITRIX_MAM_BUILD_NUMBER;
  }

  /**
   * The wrap details are string ids. Their text comes from the resource files at run time.
   */
  public static int CITRIX_MAM_WRAPPED_POLICIES() {
    return R.string.CITRIX_MAM_WRAPPED_POLICIES;
  }

  public static int CITRIX_MAM_WRAPPED_TIMESTAMP() {
    return R.string.CITRIX_MAM_WRAPPED_TIMESTAMP;
  }

  /**
   * The last accessor. A new resource needs a new static no-argument method named exactly as the
   * by-name lookup expects.
   */
  public static int CITRIX_MAM_WRAP_DATETIME() {
    return R.string.CITRIX_MAM_WRAP_DATETIME;
  }
}
