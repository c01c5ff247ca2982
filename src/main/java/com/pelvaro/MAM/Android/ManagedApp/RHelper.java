/*
 * Every public accessor routes through one private dispatcher, so the class is a table of name
 * strings over a single reflective call path. The dispatcher keeps the resolved helper Class in a
 * static field after its first successful load and reuses it, but it repeats the method lookup on
 * each call. That cached Class is the only shared state, and no call order is required. Failures
 * surface only as printed stack traces, so a caller sees nothing but the returned int and has to
 * interpret a 0 with that in mind.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import java.lang.reflect.InvocationTargetException;

/**
 * Forwards each accessor to a static no-argument method on com.pelvaro.MAM.RHelperHelper. The
 * method is found by reflection at call time, so this class compiles and loads without that class
 * on the build path. Every accessor returns whatever int that method yields, or 0 when the lookup
 * fails.
 */
public class RHelper {

  /**
   * Set by the first successful Class.forName and never cleared afterwards. While it is null, each
   * accessor call retries the load, so when the helper class is absent every call pays for another
   * failed lookup.
   */
  private static Class helperClass;

  // Resolves the resource id by calling the static method of the same name on the generated helper class.
  private static int invokeHelper(String methodName) {
    // Default result; it reaches the return whenever a caught exception interrupts the try block
    // before the assignment below completes.
    int i = 0;
    try
    {
      // Lazy load: only the first successful call runs Class.forName. A failure leaves the field
      // null, so the next call tries again rather than remembering the failure.
      if (helperClass == null)
        helperClass = Class.forName("com.pelvaro.MAM.RHelperHelper");
      // getDeclaredMethod with an empty parameter list finds only a zero-parameter method declared
      // on the helper itself, not an inherited one. invoke receives null as its receiver, which
      // works only for a static target. The result is cast to Integer, so the target must return
      // int (boxed by reflection) or Integer; any other return type throws ClassCastException,
      // which none of the handlers below catch. For example, a helper method returning 42 makes
      // this line set i to 42.
      i = ((Integer)helperClass.getDeclaredMethod(methodName, new Class[0]).invoke(null, new Object[0])).intValue();
    } catch (ClassNotFoundException e) {
      // Each handler only prints the trace and falls through to return the default 0. A missing
      // class, a missing method, an inaccessible method and an exception thrown inside the helper
      // therefore all look the same to callers.
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      // Raised when no zero-parameter method with exactly this name, case included, is declared on
      // the helper, such as after a typo or a rename on only one side.
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      // The helper is in a different package and setAccessible is never called, so a private,
      // package-private or protected target lands here.
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      // Wraps whatever the helper method itself threw; the printed trace shows that cause, but the
      // caller still receives 0.
      e.printStackTrace();
    }
    // A 0 here cannot be told apart from a helper method that really returns 0.
    return i;
  }

  /**
   * Each accessor is a one-line forward. The string literal, not the Java method name, decides
   * which helper method runs, and there is no cache per name: every call does a fresh
   * getDeclaredMethod and invoke.
   */
  public static int ctxmam_linearLayout() {
    return invokeHelper("ctxmam_linearLayout");
  }

  public static int ctxmam_activateLayout() {
    return invokeHelper("ctxmam_activateLayout");
  }

  public static int ctxmam_activateCenterLayout() {
    return invokeHelper("ctxmam_activateCenterLayout");
  }

  public static int ctxmam_pinText() {
    return invokeHelper("ctxmam_pinText");
  }

  public static int ctxmam_pin() {
    return invokeHelper("ctxmam_pin");
  }

  public static int ctxmam_isTablet() {
    return invokeHelper("ctxmam_isTablet");
  }

  public static int ctxmam_dontaskagain_checkBox() {
    return invokeHelper("ctxmam_dontaskagain_checkBox");
  }

  public static int ctxmam_dontaskagain() {
    return invokeHelper("ctxmam_dontaskagain");
  }

  public static int ctxmam_appicon() {
    return invokeHelper("ctxmam_appicon");
  }

  public static int ctxmam_appavailText() {
    return invokeHelper("ctxmam_appavailText");
  }

  public static int appIcon() {
    return invokeHelper("appIcon");
  }

  public static int ctxmam_invalidAccessTextView() {
    return invokeHelper("ctxmam_invalidAccessTextView");
  }

  /**
   * The literal differs from this accessor's own name, so renaming the accessor changes nothing at
   * run time; the helper has to declare the method named by the literal.
   */
  public static int ctxmam_invalidAccessCode() {
    return invokeHelper("CITRIX_MAM_INVALID_UNLOCK_CODE");
  }

  public static int ctxmam_activate() {
    return invokeHelper("ctxmam_activate");
  }

  /**
   * Another accessor whose literal differs from its own name; keep the literal matched to the
   * helper, not to the accessor.
   */
  public static int ctxmam_activateDrawable() {
    return invokeHelper("ctxmam_unlock_drawable");
  }

  public static int ctxmam_activateText() {
    return invokeHelper("ctxmam_activateText");
  }

  public static int ctxmam_applockactivity() {
    return invokeHelper("ctxmam_applockactivity");
  }

  public static int ctxmam_iconLayout() {
    return invokeHelper("ctxmam_iconLayout");
  }

  /**
   * The time-unit accessors come in plural and singular pairs, and each is resolved by its own
   * lookup. The helper must declare both members of a pair; if only one is missing, only that
   * accessor returns 0.
   */
  public static int CTXDAYS() {
    return invokeHelper("CTXDAYS");
  }


  public static int CTXDAY() {
    return invokeHelper("CTXDAY");
  }


  public static int CTXHOURS() {
    return invokeHelper("CTXHOURS");
  }


  public static int CTXHOUR() {
    return invokeHelper("CTXHOUR");
  }

  public static int CTXMINUTES() {
    return invokeHelper("CTXMINUTES");
  }

  public static int CTXMINUTE() {
    return invokeHelper("CTXMINUTE");
  }

  public static int CTXSECONDS() {
    return invokeHelper("CTXSECONDS");
  }

  public static int CTXSECOND() {
    return invokeHelper("CTXSECOND");
  }

  /**
   * From here to the end, every literal repeats its accessor's name exactly, case included. A
   * helper method whose name differs only in case is not found and yields 0.
   */
  public static int CITRIX_MAM_VpnRequiredOfflineAlertMessage() {
    return invokeHelper("CITRIX_MAM_VpnRequiredOfflineAlertMessage");
  }

  public static int CITRIX_MAM_VpnRequiredAlertTitle() {
    return invokeHelper("CITRIX_MAM_VpnRequiredAlertTitle");
  }

  public static int CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage() {
    return invokeHelper("CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage");
  }

  public static int CITRIX_MAM_VersionNotSupportedAlertTitle() {
    return invokeHelper("CITRIX_MAM_VersionNotSupportedAlertTitle");
  }

  public static int CITRIX_MAM_UPGRADING_TITLE() {
    return invokeHelper("CITRIX_MAM_UPGRADING_TITLE");
  }

  public static int CITRIX_MAM_UPGRADING_MSG() {
    return invokeHelper("CITRIX_MAM_UPGRADING_MSG");
  }

  /**
   * The accessors are independent of one another: their declaration order has no effect, and
   * calling one prepares nothing for another beyond the shared Class cache.
   */
  public static int CITRIX_MAM_TOOLS_VERSION() {
    return invokeHelper("CITRIX_MAM_TOOLS_VERSION");
  }

  public static int CITRIX_MAM_TOOLS_SDKVERSION() {
    return invokeHelper("CITRIX_MAM_TOOLS_SDKVERSION");
  }

  public static int CITRIX_MAM_TOOLS_PRODUCTVERSION() {
    return invokeHelper("CITRIX_MAM_TOOLS_PRODUCTVERSION");
  }

  public static int CITRIX_MAM_TOOLS_CHANGELIST() {
    return invokeHelper("CITRIX_MAM_TOOLS_CHANGELIST");
  }

  public static int CITRIX_MAM_TECHNICAL_VERSION() {
    return invokeHelper("CITRIX_MAM_TECHNICAL_VERSION");
  }

  public static int CITRIX_MAM_SecureBrowseRequiredOfflineAlertMessage() {
    return invokeHelper("CITRIX_MAM_SecureBrowseRequiredOfflineAlertMessage");
  }

  public static int CITRIX_MAM_SecureBrowseRequiredAlertTitle() {
    return invokeHelper("CITRIX_MAM_SecureBrowseRequiredAlertTitle");
  }

  public static int CITRIX_MAM_SecureBrowseAndEnterpriseLogonRequiredAlertMessage() {
    return invokeHelper("CITRIX_MAM_SecureBrowseAndEnterpriseLogonRequiredAlertMessage");
  }

  public static int CITRIX_MAM_RootedDeviceAlertTitle() {
    return invokeHelper("CITRIX_MAM_RootedDeviceAlertTitle");
  }

  public static int CITRIX_MAM_RootedDeviceAlertMsg() {
    return invokeHelper("CITRIX_MAM_RootedDeviceAlertMsg");
  }

  public static int CITRIX_MAM_RequireInternalNetworkAlertMsg() {
    return invokeHelper("CITRIX_MAM_RequireInternalNetworkAlertMsg");
  }

  public static int CITRIX_MAM_ReceiverNotInstalledAlertMsg() {
    return invokeHelper("CITRIX_MAM_ReceiverNotInstalledAlertMsg");
  }

  /**
   * Several accessors differ only by one word in the middle. Because lookup is by exact string, a
   * slip between two similar literals would silently return another helper method's value instead
   * of failing.
   */
  public static int CITRIX_MAM_PolicyCheckFailedJellyBeanAlertMsg() {
    return invokeHelper("CITRIX_MAM_PolicyCheckFailedJellyBeanAlertMsg");
  }

  public static int CITRIX_MAM_PolicyCheckFailedHoneyCombAlertMsg() {
    return invokeHelper("CITRIX_MAM_PolicyCheckFailedHoneyCombAlertMsg");
  }

  public static int CITRIX_MAM_PatternRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_PatternRequiredAlertMsg");
  }

  public static int CITRIX_MAM_PasswordRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_PasswordRequiredAlertMsg");
  }

  public static int CITRIX_MAM_OfflineLeaseWarningAlertTitle() {
    return invokeHelper("CITRIX_MAM_OfflineLeaseWarningAlertTitle");
  }

  public static int CITRIX_MAM_OfflineLeaseWarningAlertMsg() {
    return invokeHelper("CITRIX_MAM_OfflineLeaseWarningAlertMsg");
  }

  public static int CITRIX_MAM_NetworkFailureAlertMsg() {
    return invokeHelper("CITRIX_MAM_NetworkFailureAlertMsg");
  }

  public static int CITRIX_MAM_MaxLogonFailureReachedWipedAlertMsg() {
    return invokeHelper("CITRIX_MAM_MaxLogonFailureReachedWipedAlertMsg");
  }

  public static int CITRIX_MAM_MaxLogonFailureReachedAlertTitle() {
    return invokeHelper("CITRIX_MAM_MaxLogonFailureReachedAlertTitle");
  }

  public static int CITRIX_MAM_MaxLogonFailureReachedAlertMsg() {
    return invokeHelper("CITRIX_MAM_MaxLogonFailureReachedAlertMsg");
  }

  public static int CITRIX_MAM_MaxLogonFailureAlmostReachedAlertMsg() {
    return invokeHelper("CITRIX_MAM_MaxLogonFailureAlmostReachedAlertMsg");
  }

  public static int CITRIX_MAM_LogonRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_LogonRequiredAlertMsg");
  }

  public static int CITRIX_MAM_LogonFailedAlertMsg() {
    return invokeHelper("CITRIX_MAM_LogonFailedAlertMsg");
  }

  public static int CITRIX_MAM_InternalWifiRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_InternalWifiRequiredAlertMsg");
  }

  public static int CITRIX_MAM_GlobalLockAlertMsg() {
    return invokeHelper("CITRIX_MAM_GlobalLockAlertMsg");
  }

  public static int CITRIX_MAM_FeatureAppRestrictionsTitle() {
    return invokeHelper("CITRIX_MAM_FeatureAppRestrictionsTitle");
  }

  public static int CITRIX_MAM_FeatureAppRestrictionsMsg() {
    return invokeHelper("CITRIX_MAM_FeatureAppRestrictionsMsg");
  }

  public static int CITRIX_MAM_FeatureAppRestrictionsDialogTitle() {
    return invokeHelper("CITRIX_MAM_FeatureAppRestrictionsDialogTitle");
  }

  /**
   * A missing helper method shows up only as a printed trace. An accessor added here without a
   * matching helper method still compiles and runs, and it returns 0.
   */
  public static int CITRIX_MAM_FeatureSms() {
    return invokeHelper("CITRIX_MAM_FeatureSms");
  }

  public static int CITRIX_MAM_FeatureSensor() {
    return invokeHelper("CITRIX_MAM_FeatureSensor");
  }

  public static int CITRIX_MAM_FeatureScreenCapture() {
    return invokeHelper("CITRIX_MAM_FeatureScreenCapture");
  }

  public static int CITRIX_MAM_FeaturePrinting() {
    return invokeHelper("CITRIX_MAM_FeaturePrinting");
  }

  public static int CITRIX_MAM_FeatureOpenin() {
    return invokeHelper("CITRIX_MAM_FeatureOpenin");
  }

  public static int CITRIX_MAM_FeatureNetworkAccess() {
    return invokeHelper("CITRIX_MAM_FeatureNetworkAccess");
  }

  public static int CITRIX_MAM_FeatureMicrophone() {
    return invokeHelper("CITRIX_MAM_FeatureMicrophone");
  }

  public static int CITRIX_MAM_FeatureLocation() {
    return invokeHelper("CITRIX_MAM_FeatureLocation");
  }

  public static int CITRIX_MAM_FeatureLocalhostConnections() {
    return invokeHelper("CITRIX_MAM_FeatureLocalhostConnections");
  }

  public static int CITRIX_MAM_FeatureLastDelimiter() {
    return invokeHelper("CITRIX_MAM_FeatureLastDelimiter");
  }

  public static int CITRIX_MAM_FeatureDelimiter() {
    return invokeHelper("CITRIX_MAM_FeatureDelimiter");
  }

  public static int CITRIX_MAM_FeatureClipboardPaste() {
    return invokeHelper("CITRIX_MAM_FeatureClipboardPaste");
  }

  public static int CITRIX_MAM_FeatureClipboard() {
    return invokeHelper("CITRIX_MAM_FeatureClipboard");
  }

  public static int CITRIX_MAM_FeatureCamera() {
    return invokeHelper("CITRIX_MAM_FeatureCamera");
  }

  public static int CITRIX_MAM_EncryptionRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_EncryptionRequiredAlertMsg");
  }

  public static int CITRIX_MAM_EncryptionInitFailedErrorMsg() {
    return invokeHelper("CITRIX_MAM_EncryptionInitFailedErrorMsg");
  }

  public static int CITRIX_MAM_EncryptionChangedErrorMsg() {
    return invokeHelper("CITRIX_MAM_EncryptionChangedErrorMsg");
  }

  public static int CITRIX_MAM_DeviceDataHasBeenWipedAlertMsg() {
    return invokeHelper("CITRIX_MAM_DeviceDataHasBeenWipedAlertMsg");
  }

  /**
   * After a failed class load, each of these calls runs Class.forName again because the cache
   * stays null. In a run without the helper class, the wasted work grows with the number of calls.
   */
  public static int CITRIX_MAM_ENTER_UNLOCK_CODE() {
    return invokeHelper("CITRIX_MAM_ENTER_UNLOCK_CODE");
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodWarningAlertTitle() {
    return invokeHelper("CITRIX_MAM_AppUpdateGracePeriodWarningAlertTitle");
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodExpiredAlertTitle() {
    return invokeHelper("CITRIX_MAM_AppUpdateGracePeriodExpiredAlertTitle");
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg");
  }

  public static int CITRIX_MAM_AppUpdateGracePeriodWarningAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppUpdateGracePeriodWarningAlertMsg");
  }

  public static int CITRIX_MAM_AllowedWifiRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_AllowedWifiRequiredAlertMsg");
  }

  /**
   * The dispatcher passes an empty argument array to match its zero-parameter lookup. A helper
   * method with this name that takes parameters is not found and yields 0.
   */
  public static int CITRIX_MAM_AlertButtonUPDATENOW() {
    return invokeHelper("CITRIX_MAM_AlertButtonUPDATENOW");
  }

  public static int CITRIX_MAM_AlertButtonTRYAGAIN() {
    return invokeHelper("CITRIX_MAM_AlertButtonTRYAGAIN");
  }

  public static int CITRIX_MAM_AlertButtonSETTINGS() {
    return invokeHelper("CITRIX_MAM_AlertButtonSETTINGS");
  }

  public static int CITRIX_MAM_AlertButtonRETRY() {
    return invokeHelper("CITRIX_MAM_AlertButtonRETRY");
  }

  public static int CITRIX_MAM_AlertButtonQUIT() {
    return invokeHelper("CITRIX_MAM_AlertButtonQUIT");
  }

  public static int CITRIX_MAM_AlertButtonOPTOUT() {
    return invokeHelper("CITRIX_MAM_AlertButtonOPTOUT");
  }

  public static int CITRIX_MAM_AlertButtonOPTIN() {
    return invokeHelper("CITRIX_MAM_AlertButtonOPTIN");
  }

  public static int CITRIX_MAM_AlertButtonOK() {
    return invokeHelper("CITRIX_MAM_AlertButtonOK");
  }

  public static int CITRIX_MAM_AlertButtonNEXT() {
    return invokeHelper("CITRIX_MAM_AlertButtonNEXT");
  }

  public static int CITRIX_MAM_AlertButtonLOGON() {
    return invokeHelper("CITRIX_MAM_AlertButtonLOGON");
  }

  public static int CITRIX_MAM_AlertButtonLATER() {
    return invokeHelper("CITRIX_MAM_AlertButtonLATER");
  }

  public static int CITRIX_MAM_AlertButtonINSTALL() {
    return invokeHelper("CITRIX_MAM_AlertButtonINSTALL");
  }

  public static int CITRIX_MAM_AlertButtonEXIT() {
    return invokeHelper("CITRIX_MAM_AlertButtonEXIT");
  }

  public static int CITRIX_MAM_AlertButtonCLOSE() {
    return invokeHelper("CITRIX_MAM_AlertButtonCLOSE");
  }

  public static int CITRIX_MAM_AlertButtonCHECK() {
    return invokeHelper("CITRIX_MAM_AlertButtonCHECK");
  }

  public static int CITRIX_MAM_AppMaintenanceModeAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppMaintenanceModeAlertMsg");
  }

  public static int CITRIX_MAM_AppRemovedAlertTitle() {
    return invokeHelper("CITRIX_MAM_AppRemovedAlertTitle");
  }

  public static int CITRIX_MAM_AppRemovedAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppRemovedAlertMsg");
  }

  public static int CITRIX_MAM_AppEntitlementRemovedAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppEntitlementRemovedAlertMsg");
  }

  public static int CITRIX_MAM_AppUpdateDeferAlertTitle() {
    return invokeHelper("CITRIX_MAM_AppUpdateDeferAlertTitle");
  }

  public static int CITRIX_MAM_AppUpdateDeferAlertMsg() {
    return invokeHelper("CITRIX_MAM_AppUpdateDeferAlertMsg");
  }

  /**
   * Every member is static, so callers use the class name directly, and no state exists beyond the
   * shared Class field.
   */
  public static int CITRIX_MAM_APP_DISABLED() {
    return invokeHelper("CITRIX_MAM_APP_DISABLED");
  }

  public static int CITRIX_MAM_APPS_AVAILABILITY() {
    return invokeHelper("CITRIX_MAM_APPS_AVAILABILITY");
  }

  public static int CITRIX_MAM_APP_AVAILABILITY() {
    return invokeHelper("CITRIX_MAM_APP_AVAILABILITY");
  }

  public static int CITRIX_MAM_REGISTRATION_FAILED_TITLE() {
    return invokeHelper("CITRIX_MAM_REGISTRATION_FAILED_TITLE");
  }

  public static int CITRIX_MAM_REGISTRATION_FAILED_MSG() {
    return invokeHelper("CITRIX_MAM_REGISTRATION_FAILED_MSG");
  }

  public static int CITRIX_MAM_GEOFENCE_BREACH_TITLE() {
    return invokeHelper("CITRIX_MAM_GEOFENCE_BREACH_TITLE");
  }

  public static int CITRIX_MAM_GEOFENCE_BREACH() {
    return invokeHelper("CITRIX_MAM_GEOFENCE_BREACH");
  }

  public static int CITRIX_MAM_COMPANY_BLOCKED_ACTION() {
    return invokeHelper("CITRIX_MAM_COMPANY_BLOCKED_ACTION");
  }

  public static int CITRIX_MAM_CORRUPTED_APP() {
    return invokeHelper("CITRIX_MAM_CORRUPTED_APP");
  }

  public static int CITRIX_MAM_INVALID_APP() {
    return invokeHelper("CITRIX_MAM_INVALID_APP");
  }

  public static int CITRIX_MAM_UNKNOWN() {
    return invokeHelper("CITRIX_MAM_UNKNOWN");
  }

  public static int CITRIX_MAM_STARTING_SECURE_CONNECTION() {
    return invokeHelper("CITRIX_MAM_STARTING_SECURE_CONNECTION");
  }

  public static int CITRIX_MAM_REMOVE_FAKE_LOCATION_APP() {
    return invokeHelper("CITRIX_MAM_REMOVE_FAKE_LOCATION_APP");
  }

  public static int CITRIX_MAM_CHECKING_SESSION_STATE() {
    return invokeHelper("CITRIX_MAM_CHECKING_SESSION_STATE");
  }

  /**
   * None of the accessors checks its result. A negative or otherwise unexpected int from the
   * helper is passed through unchanged.
   */
  public static int CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE() {
    return invokeHelper("CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE");
  }

  public static int CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS_TITLE() {
    return invokeHelper("CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS_TITLE");
  }

  public static int CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS() {
    return invokeHelper("CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS");
  }

  public static int CITRIX_MAM_TRANSITION_TO_MANAGEMENT_FAILED() {
    return invokeHelper("CITRIX_MAM_TRANSITION_TO_MANAGEMENT_FAILED");
  }

  public static int CITRIX_MAM_LOCATION_NOT_AVAILABLE() {
    return invokeHelper("CITRIX_MAM_LOCATION_NOT_AVAILABLE");
  }

  public static int CITRIX_MAM_LOCATION_SERVICES_DISABLED_TITLE() {
    return invokeHelper("CITRIX_MAM_LOCATION_SERVICES_DISABLED_TITLE");
  }

  public static int CITRIX_MAM_LOCATION_SERVICES_DISABLED() {
    return invokeHelper("CITRIX_MAM_LOCATION_SERVICES_DISABLED");
  }

  public static int CITRIX_MAM_ALLOW_MOCK_LOCATION_SETTING_ENABLED() {
    return invokeHelper("CITRIX_MAM_ALLOW_MOCK_LOCATION_SETTING_ENABLED");
  }

  public static int CITRIX_MAM_RESTART_APP_TITLE() {
    return invokeHelper("CITRIX_MAM_RESTART_APP_TITLE");
  }

  public static int CITRIX_MAM_RESTART_APP_MSG() {
    return invokeHelper("CITRIX_MAM_RESTART_APP_MSG");
  }

  public static int CITRIX_MAM_TRANSITION_TO_MANAGEMENT_SUCCESS() {
    return invokeHelper("CITRIX_MAM_TRANSITION_TO_MANAGEMENT_SUCCESS");
  }

  /**
   * The unboxing in the dispatcher would throw NullPointerException if an Integer-returning helper
   * method gave null; only a primitive int return rules that out.
   */
  public static int CITRIX_MAM_UNHANDLED_ERROR_CODE() {
    return invokeHelper("CITRIX_MAM_UNHANDLED_ERROR_CODE");
  }

  public static int CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY() {
    return invokeHelper("CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY");
  }

  public static int CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE() {
    return invokeHelper("CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE");
  }

  public static int CITRIX_MAM_INSTALLING_APP() {
    return invokeHelper("CITRIX_MAM_INSTALLING_APP");
  }

  public static int CITRIX_MAM_OPTIMIZING_FILES() {
    return invokeHelper("CITRIX_MAM_OPTIMIZING_FILES");
  }

  public static int CITRIX_MAM_DECRYPTING_MEDIA_FILE() {
    return invokeHelper("CITRIX_MAM_DECRYPTING_MEDIA_FILE");
  }

  public static int CITRIX_MAM_UNINSTALL_APP() {
    return invokeHelper("CITRIX_MAM_UNINSTALL_APP");
  }

  public static int CITRIX_MAM_DO_NOT_SHOW_THIS_MESSAGE_AGAIN() {
    return invokeHelper("CITRIX_MAM_DO_NOT_SHOW_THIS_MESSAGE_AGAIN");
  }

  public static int CITRIX_MAM_OPT_IN_MSG() {
    return invokeHelper("CITRIX_MAM_OPT_IN_MSG");
  }

  public static int CITRIX_MAM_NOTIFICATION() {
    return invokeHelper("CITRIX_MAM_NOTIFICATION");
  }

  /**
   * Class.forName with just a name resolves through the class loader that defined this class, so
   * the helper has to be visible to that loader or every accessor returns 0.
   */
  public static int CITRIX_MDX_APPLICATION_TYPE() {
    return invokeHelper("CITRIX_MDX_APPLICATION_TYPE");
  }

  public static int CITRIX_MAM_WORXHOME_UPDATE_REQUIRED() {
    return invokeHelper("CITRIX_MAM_WORXHOME_UPDATE_REQUIRED");
  }

  public static int CITRIX_MAM_WRONG_ENCRYPTION_KEYS() {
    return invokeHelper("CITRIX_MAM_WRONG_ENCRYPTION_KEYS");
  }

  public static int CITRIX_MAM_WifiRequiredAlertMsg() {
    return invokeHelper("CITRIX_MAM_WifiRequiredAlertMsg");
  }

  /**
   * Each call makes its own reflective round trip, so a caller that needs a value repeatedly can
   * keep the returned int instead of calling again.
   */
  public static int CITRIX_MAM_PKGID() {
    return invokeHelper("CITRIX_MAM_PKGID");
  }


  public static int CITRIX_MAM_CERT_HASH() {
    return invokeHelper("CITRIX_MAM_CERT_HASH");
  }

  public static int CITRIX_MAM_BUILD_NAME() {
    return invokeHelper("CITRIX_MAM_BUILD_NAME");
  }


  public static int CITRIX_MAM_BUILD_NUMBER() {
    return invokeHelper("CITRIX_MAM_BUILD_NUMBER");
  }


  public static int CITRIX_MAM_WRAPPED_POLICIES() {
    return invokeHelper("CITRIX_MAM_WRAPPED_POLICIES");
  }


  public static int CITRIX_MAM_WRAPPED_TIMESTAMP() {
    return invokeHelper("CITRIX_MAM_WRAPPED_TIMESTAMP");
  }


  /**
   * Last accessor; any new one follows the same pattern, a one-line call passing the helper's
   * exact method name.
   */
  public static int CITRIX_MAM_WRAP_DATETIME() {
    return invokeHelper("CITRIX_MAM_WRAP_DATETIME");
  }


}
