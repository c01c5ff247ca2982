package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvaro.mdx.analytics.AnalyticsConfig;
import com.pelvaro.mdx.analytics.AnalyticsLogger;
import com.pelvaro.mdx.analytics.EventSource;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.EncryptionParams;
import com.pelvaro.mdx.lib.MDXCryptoFunctions;
import com.pelvaro.mdx.lib.MDXDatabase;
import com.pelvaro.mdx.lib.MDXEncryption;
import com.pelvaro.mdx.lib.MDXNetwork;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.lib.MDXProvider.CitrixAppType;
import com.pelvaro.mdx.lib.MDXTransparentFileEnc;
import com.pelvaro.mdx.lib.PolicyParser;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.StateKey;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.mdx.policy.PolicyResult;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ManagedAppHelper {

  public static String processName = "";

  public static String packageId;
  public static String toolsVersion;
  public static String toolsProductVersion;
  public static String toolsChangelist;
  public static String sdkVersion;
  public static String wrapDateTime;
  public static String wrappedTimestamp;
  protected static String certHash;
  public static CitrixAppType appType;
  public static CitrixAppType compatibleAppType;

  private CtxManagedApplication application;
  protected static boolean initialized = false;
  public boolean paused;
  /** Set when the lock screen must be shown at the next poll (see GlobalState.setPending). */
  public boolean lockPending;

  public static GlobalState processState = new GlobalState();
  public static PolicyManager policyManager = PolicyManager.getInstance();
  protected static DataContainmentHandler activityTracker = null;
  protected PollingHandler appStateTracker;
  public LifecycleMonitor lifecycleMonitor;

  private static String appVersionTag = null;
  private static long initTime = 0;
  private static boolean managedByProvider = false;
  private static boolean appLocked = false;
  private static boolean providerConfirmed = false;
  private static boolean accountConfigured = false;
  private static boolean networkHooksInstalled = false;
  private static Bundle appInfoBundle = null;
  public static Context appContext;

  public static String appLabel = null;
  private static Method crashlyticsSetString = null;
  private static Method crashlyticsLog = null;

  private static DatabaseRegistry accessList;

  private static void applyPolicies(Context paramContext, String paramString)
  {
    if (!providerConfirmed) {
      ErrorCodes.addErrorCode(policyManager.appErrors.providerMissing);
    }
    boolean keysAvailable;
    String policies;
    if (appInfoBundle != null) {
      processState.storeEncryptionKeys(appInfoBundle);

      policies = appInfoBundle.getString("Policies");
      processState.restoreEncryptionKeys(appInfoBundle);
      keysAvailable = keysAvailable(paramContext, appInfoBundle);
      AppStateManager.setBooleanValue(SessionFlag.HaveRequiredKeys, keysAvailable);
      processState.applyLogonBundle(paramContext, appInfoBundle, "InitAppInfo");
      ErrorCodes.setErrorCode(policyManager.appErrors.providerUpgradeRequired, !MamProviderClient.isVersionSupported());
    }
    else {
      CtxLog.Warning("MDX-Application", "No bundle from " + MDXDiscovery.getProvider());
      keysAvailable = false;
      policies = null;
    }
    if (TextUtils.isEmpty(policies)) {
      CtxLog.Warning("MDX-Application", "did not obtain policies from " + MDXDiscovery.getProvider());
      PolicyManager.savePolicies(paramContext, null);
    }
    DiagContentProvider.setEnabled(false);
    if (AppStateManager.getManagementState() == ManagementMode.Managed)
    {
      if (!PolicyManager.isEncryptionDisabled()) {
        ErrorCodes.setErrorCode(policyManager.encryptionErrors.hooksNotInstalled, !
          AppStateManager.getBooleanValue(SessionFlag.HooksInstalled));
      }
      EncryptionParams localEncryptionParams = new EncryptionParams();
      localEncryptionParams.bundle = appInfoBundle;
      localEncryptionParams.policyParser = PolicyManager.getPolicyParser();

      if (AppStateManager.getBooleanValue(SessionFlag.HooksInstalled)) {
        MDXTransparentFileEnc.enablePublicPrivateVaults(paramContext, localEncryptionParams);
      }
      if (keysAvailable) {
        SessionKeys.applyEncryptionKeys(localEncryptionParams);
      }
      if (AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)) {
        MDXEncryption.unblockThreads();
      }
    }
    processState.saveAppState(paramContext);
  }

  private static int findProcessUid(int paramInt)
  {
    int i = -1;

    List<ActivityManager.RunningAppProcessInfo> localList = ((ActivityManager)appContext.getSystemService("activity")).getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo info : localList) {
      if (info.pid == paramInt) {
        i = info.uid;
        CtxLog.Debug1("MDX-Application", "Current process to be killed after all associated processes are killed, " +
          " pid - " + paramInt + ", " + " ProcessName - " + info.processName);
      }
    }
    return i;
  }

  protected static synchronized long initializeApp(Context paramContext, String paramString)
  {
    if (initTime == 0L) {
      appContext = paramContext;

      accessList = new DatabaseRegistry(paramContext);
      initTime = System.currentTimeMillis();
      boolean apkhasBeenWiped = NetworkPolicyChecker.hasOnlyStandardDirs(paramContext);
      String appTypeFromXMLFile = paramContext.getString(RHelper.CITRIX_MDX_APPLICATION_TYPE());
      packageId = paramContext.getString(RHelper.CITRIX_MAM_PKGID());
      toolsVersion = paramContext.getString(RHelper.CITRIX_MAM_TOOLS_VERSION());
      toolsProductVersion = paramContext.getString(RHelper.CITRIX_MAM_TOOLS_PRODUCTVERSION());

      toolsChangelist = paramContext.getString(RHelper.CITRIX_MAM_TOOLS_CHANGELIST());
      sdkVersion = paramContext.getString(RHelper.CITRIX_MAM_TOOLS_SDKVERSION());
      wrapDateTime = paramContext.getString(RHelper.CITRIX_MAM_WRAP_DATETIME());
      wrappedTimestamp = paramContext.getString(RHelper.CITRIX_MAM_WRAPPED_TIMESTAMP());

      certHash = paramContext.getString(RHelper.CITRIX_MAM_CERT_HASH());

      appType = CitrixAppType.fromString(appTypeFromXMLFile);
      compatibleAppType = CitrixAppType.fromStringCompatible(appTypeFromXMLFile);

      AppStateManager.resetToDefaults();
      enableQuitProvider(paramContext);

      MDXDatabase.enableVFSShim(paramContext);

      providerConfirmed = MDXDiscovery.confirmOrMigrateProvider(paramContext);
      String str2 = null;
      if (providerConfirmed)
      {
        appInfoBundle = MDXProvider.getAppInfo(paramContext, "appLaunch", true, false, compatibleAppType, null, false);

        if (appInfoBundle != null) {
          str2 = appInfoBundle.getString("Policies");
          if (!TextUtils.isEmpty(str2)) {
            accountConfigured = true;
            managedByProvider = true;
          }
          else {
            accountConfigured = appInfoBundle.getBoolean("accountConfigured", true);
            Log.w("MDX-Application", "Failed to get policies from MDX Provider bundle, account configured = " + accountConfigured);
          }
        } else {
          Log.w("MDX-Application", "Failed to get bundle from MDX Provider");
        }
      }
      else {
        Log.w("MDX-Application", "Failed to discover MDX Provider");
      }
      String str3 = null;
      if (compatibleAppType.equals(CitrixAppType.PREMIUM)) {
        BufferedReader localBufferedReader = null;
        try {
          StringBuilder sb = new StringBuilder();
          localBufferedReader = new BufferedReader(new InputStreamReader(paramContext.getAssets().open("premium_mdx_policies.xml")));

          String str = "";
          while ((str = localBufferedReader.readLine()) != null)
            sb.append(str);
          localBufferedReader.close();
          str3 = sb.toString();
        } catch (IOException e) {
          Log.w("MDX-Application", "Failed to parse premium_mdx_policies.xml");
        } finally {
          if (localBufferedReader != null) try {
            localBufferedReader.close();
          } catch (IOException localIOException) {
          }
        }
      }
      policyManager.loadPolicies(paramContext, str2, str3);

      AnalyticsConfig.initialize(paramContext, "12345".equals(toolsChangelist));

      boolean bool1 = false;
      if (!PolicyManager.isEncryptionDisabled()) {
        bool1 = MDXTransparentFileEnc.enableEncryption(paramContext, true);
      } else {
        MDXTransparentFileEnc.loadLibrary();
      }

      CtxLog.initialize(paramContext, false);
      if (PolicyManager.isPolicyEnabled("EncryptLogs")) {
        CtxLog.refreshFileLogger();
      }
      try
      {
        PolicyManager.enableNativeLogging();
      }
      catch (UnsatisfiedLinkError localUnsatisfiedLinkError) {
        CtxLog.Info("MDX-Application", "Failed to find Native Logging method.  Is this an X86 device?");
      }

      MamProviderClient.negotiateVersion(paramContext);
      restoreManagementState(paramContext);

      if (processState.isFullTunnelPolicy()
          && AppStateManager.getBooleanValue(SessionFlag.BlockDNSFromUnmanagedAppInFullVPN)) {
        Log.i("MDX-Application", "VPN required, install network hooks.");
        MDXNetwork.installNetworkHooks();
        MDXNetwork.enableNetworkHooks();
        int dnsServerIPAddress = MDXProvider.getVpnDnsServer(paramContext);
        MDXNetwork.setDnsServerIp(dnsServerIPAddress);
      } else {
        Log.i("MDX-Application", "Network hooks not installed.");
      }

      if (appInfoBundle != null) {
        addCrashlyticsKey(paramContext);
      }
      AppStateManager.setBooleanValue(SessionFlag.HooksInstalled, bool1);

      if (appInfoBundle != null) {
        AppStateManager.setIntValue(StateKey.loggingDisabled,
          appInfoBundle.getBoolean("enableLogging") ? 0 : 1);
      }

      DiagContentProvider.setEnabled(false);
      ManagementMode localManagementMode = AppStateManager.getManagementState();
      boolean bool2 = (accountConfigured) && (AppStateManager.getIntValue(StateKey.optInProfileId) == -1) && ((localManagementMode == ManagementMode.Contained) || (localManagementMode == ManagementMode.WorxDemo));
      ErrorCodes.setErrorCode(PolicyManager.getRegistrationErrors().optInRequired, bool2);

      StringBuilder localStringBuilder = new StringBuilder();
      String str4 = paramContext.getPackageName();
      try {
        PackageManager pkgManager = paramContext.getPackageManager();
        PackageInfo localPackageInfo = pkgManager.getPackageInfo(str4, 0);
        appLabel = pkgManager.getApplicationLabel(paramContext
          .getPackageManager().getApplicationInfo(paramContext.getPackageName(), 0)).toString();
        localStringBuilder.append("\n\nMDX Application = ").append(appLabel).append("\n").append("MDX Application Version = ")
          .append(localPackageInfo.versionName).append(" (").append(localPackageInfo.versionCode).append(")\n");
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        localNameNotFoundException.printStackTrace();
      }

      long l1;
      try {
        l1 = Long.valueOf(wrappedTimestamp).longValue();
      } catch (NumberFormatException localNumberFormatException) {
        CtxLog.Info("MDX-Application", "Invalid wrapped timestamp = " + wrappedTimestamp);
        l1 = 0L;
      }

      int pid = android.os.Process.myPid();
      ActivityManager manager = (ActivityManager)paramContext.getSystemService("activity");
      List<ActivityManager.RunningAppProcessInfo> localList = manager.getRunningAppProcesses();
      if (localList != null)
      {
        for (ActivityManager.RunningAppProcessInfo info : localList) {
          if (info.pid == pid) {
            processName = info.processName;
            break;
          }
        }
      }
      else{
        processName = paramContext.getPackageName();
      }

      localStringBuilder.append("MDX Package = ").append(str4).append("\n").append("MDX Process = ")
        .append(android.os.Process.myPid()).append("\n").append("MDX Process Name = ").append(processName)
        .append("\n").append("MDX Process init = ").append(System.currentTimeMillis() - initTime)
        .append("ms\n").append("MDX App Pkg ID = ").append(packageId).append("\n")
        .append("MDX Application Type = ").append(appType).append("\n").append("MDX Tools Version = ")
        .append(toolsVersion).append("\n").append("MDX Tools Product Version = ").append(toolsProductVersion).append("\n")
        .append("MDX Tools Change List = ").append(toolsChangelist).append("\n").append("MDX Tools SDK Version = ")
        .append(sdkVersion).append("\n").append("MDX Wrap DateTime = ").append(wrapDateTime).append("\n")
        .append("MDX Wrapped Timestamp = ").append(wrappedTimestamp).append(" = ")
        .append(AppStateManager.formatTime(new Date(), l1)).append("\n")
        .append("MDX Signatures match = ").append(signaturesMatch(paramContext, str4)).append("\n")
        .append("MDX " + MDXDiscovery.getProvider() + " = ").append(providerConfirmed).append(" version=")
        .append(MamProviderClient.negotiateVersion(paramContext)).append("\n").append("MDX Management = ")
        .append(AppStateManager.getManagementState().name()).append("\n");

      localStringBuilder.append("MDX Build = Release\n");

      localStringBuilder.append("MDX Wiped = ").append(apkhasBeenWiped).append("\n");

      CtxLog.Info("MDX-Application", localStringBuilder.toString());
      CtxLog.addToSupportBundle("Process." + processName
        .replace(":", "."), localStringBuilder.toString().getBytes());

      if (appInfoBundle == null) {
        CtxLog.Warning("MDX-Application", "Failed to obtain app bundle from " + MDXDiscovery.getProvider());
      } else if (TextUtils.isEmpty(str2)) {
        CtxLog.Warning("MDX-Application", "Failed to obtain policies from" + MDXDiscovery.getProvider() + " app bundle");
      }
      if ((!bool1) && (!PolicyManager.isEncryptionDisabled())) {
        CtxLog.Warning("MDX-Application", "Failed to install Encryption Hooks");
      }
      policyManager.finishInitialization();
    }
    return initTime;
  }

  private static Object getEncryptionKey(Bundle paramBundle, int paramInt, String v1Key, String v2Key)
  {
    boolean bool = false;
    Object localObject = null;

    if (paramInt == 1) {
      bool = paramBundle.containsKey(v1Key);
      localObject = paramBundle.get(v1Key);
    } else if (paramInt == 2) {
      bool = paramBundle.containsKey(v2Key);
      localObject = paramBundle.get(v2Key);

      if (!bool) {
        bool = paramBundle.containsKey(v1Key);
        if (bool) {
          ErrorCodes.addErrorCode(policyManager.appErrors.providerUpgradeRequired);
          CtxLog.Info("MDX-Application", " CtxManagedApplicationHelper : App requires encryption version " + paramInt + " which" + MDXDiscovery.getProvider() +
            " did not supply. Locking app to force" + MDXDiscovery.getProvider() + " upgrade");
        }
      }
    }

    if ((!bool) || (localObject == null)) {
      CtxLog.Error("MDX-Application", "Encryption key required, but not found");
      localObject = null;
    } else {
      CtxLog.Debug1("MDX-Application", "Encryption Key Required and found");
    }
    return localObject;
  }

  protected synchronized static String getVersionTag(Context paramContext)
  {
    return appVersionTag;
  }

  static void checkAccess(Context paramContext, String paramString1, String paramString2, Object[] paramArrayOfObject)
  {
    String str1 = "";
    if ((paramArrayOfObject != null) && (paramArrayOfObject.length > 0)) {
      if ((paramArrayOfObject[0] instanceof String)) {
        str1 = (String)paramArrayOfObject[0];
      }
      else if ((paramArrayOfObject[0] instanceof File))
        str1 = ((File)paramArrayOfObject[0]).getName();
    }
    if (PolicyManager.shouldBlockUntilEncrypted()) {
      String str2 = paramString1 + "." + paramString2 + ":" + str1;
      if (checkEntry(str1)) {
        CtxLog.Info("MDX-Application", str2 + " accessing database");
      } else {
        String str3 = Thread.currentThread().getName();

        if (("GAThread".equals(str3)) || ((str3 != null) && (str3.startsWith("Crashlytics")))) {
          Log.w("MDX-Application", str3 + " not waiting for encryption");
        }
        else
        {
          Throwable t = new Throwable(str2);
          // The main thread must not block, so the process is killed instead
          if(Looper.getMainLooper() == Looper.myLooper()) {
            int killPID = android.os.Process.myPid();
            CtxLog.Warning("MDX-Application", str2 + " killing " + killPID);
            Log.w("MDX-Application", str2 + " killing " + killPID);
            if(paramContext != null)
              wipeApp(paramContext);
            else {
              CtxLog.Warning("MDX-Application", str2 + " null context " + killPID);
              Log.w("MDX-Application", str2 + " null context " + killPID);
            }
            try
            {
              Thread.sleep(100L);
            }
            catch (InterruptedException localInterruptedException) {
            }
            t.printStackTrace();

            android.os.Process.killProcess(killPID);
            CtxLog.Warning("MDX-Application", "Process continuing");
          }
          else{
            if (paramContext != null) {
              SessionKeys.requestEncryptionKeys(paramContext);
            }
            CtxLog.Warning("MDX-Application", "blocking " + str2, t);
            if (CtxLog.getLevel() > 13) {
              t.printStackTrace();
            }
            MDXEncryption.waitForInit();
            CtxLog.Info("MDX-Application", "unblocked " + str2);
          }
        }
      }
    }
  }

  public static void addEntries(ArrayList paramArrayList) {
    accessList.addDatabaseFullPaths(paramArrayList);
  }

  protected static boolean requestStaTicket(Activity paramActivity, int paramInt)
  {
    boolean bool = true;

    Intent localIntent = MDXDiscovery.getOnlineIntent();
    localIntent.putExtra("GetSTATicket", true);
    paramActivity.startActivityForResult(localIntent, paramInt);
    return bool;
  }

  protected static boolean keysAvailable(Context context, Bundle bundle) {
    boolean bool1 = false;
    boolean bool2 = false;
    boolean bool = true;

    PolicyParser pp = PolicyManager.getPolicyParser();
    String mainpolicy = pp.getString("PrivateFileEncryptionEnum");
    String auxpolicy = pp.getString("PublicFileEncryptionEnum");
    String groupname = pp.getString("SecurityGroup");
    if ((!TextUtils.isEmpty(mainpolicy)) && (!TextUtils.isEmpty(auxpolicy)) && (groupname != null))
    {
      groupname = "secgroup:" + groupname.trim().toLowerCase(Locale.getDefault());
      if (processState.isApplicationType(mainpolicy, auxpolicy)) {
        Object obj = getEncryptionKey(bundle, 2, "Mam_Encryption_Key", "Mam_Encryption_Key2");
        bool2 = verifyKeyHash(context, "ApplicationKeyHash", ConfigKey.applicationKeyHash, obj);
      } else {
        CtxLog.Debug1("MDX-Application", "Application key not required");
        bool2 = true;
      }
      if (processState.isSecurityGroupType(mainpolicy, auxpolicy)) {
        Object obj = getEncryptionKey(bundle, 2, "Mam_Encryption_Key-vault-" + groupname, "Mam_Encryption_Key2-vault-" + groupname);
        bool1 = verifyKeyHash(context, "SecurityGroupKeyHash", ConfigKey.securityGroupKeyHash, obj);
      } else {
        CtxLog.Debug1("MDX-Application", "Security group key not required");
        bool1 = true;
      }
    }
    if ((!bool2) || (!bool1)) {
      bool = false;
    }
    return bool;
  }

  private static boolean verifyKeyHash(Context paramContext, String paramString, ConfigKey paramConfigKey, Object paramObject) {
    boolean bool = false;

    if (paramObject == null)
      CtxLog.Detail("MDX-Application", paramString + " is not available to check");
    else if ((paramObject instanceof byte[])) {
      byte[] arrayOfByte = MDXCryptoFunctions.performHash(256, (byte[])paramObject);
      if (arrayOfByte == null) {
        CtxLog.Error("MDX-Application", "Failed to perform hash of " + paramString);
      } else {
        String str1 = Base64.encodeToString(arrayOfByte, 3);
        String str2 = AppStateManager.getStringValue(paramConfigKey);
        if (str2 != null) {
          if (str1.equals(str2)) {
            bool = true;
            CtxLog.Detail("MDX-Application", paramString + " matches");
          }
          else {
            CtxLog.Error("MDX-Application", paramString + " does not match - wrong encryption key = '" + str2 + "'(" + str2.length() + ")" + " vs '" + str1 + "'(" + str1.length() + ")");

            ErrorCodes.addErrorCode(PolicyManager.getKeyErrors().keyMismatch);
          }
        }
        else {
          CtxLog.Info("MDX-Application", "Setting " + paramString + " = '" + str1 + "'(" + str1.length() + ")");
          AppStateManager.setStringValue(paramConfigKey, str1);
          SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("ctxmdx_preferences", 4);

          SharedPreferences.Editor localEditor = localSharedPreferences.edit();
          localEditor.putString(paramString, str1);
          localEditor.apply();
          bool = true;
        }
      }
    } else {
      CtxLog.Error("MDX-Application", paramString + " is not an instance of byte[]");
    }
    return bool;
  }

  public static boolean checkEntry(String paramString) {
    return accessList.isKept(paramString);
  }

  protected static void computeVersionTag(Context paramContext) {
    if (compatibleAppType.equals(CitrixAppType.MDXONLY)) {
      appVersionTag = packageId;
    } else {
      String paramString = "1";
      try {
        paramString = String.valueOf(paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).versionCode);
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      }
      appVersionTag = paramString + "_" + toolsVersion + "_" + wrappedTimestamp;
    }
  }

  public synchronized static void startApp(Context paramContext, String paramString)
  {
    if (!appLocked) {
      try {
        Class.forName("com.pelvaro.MAM.Android.ManagedApp.CtxAppLocked");
      } catch (Throwable t) {
        Log.e("MDX-Application", "Could not load CtxAppLocked class");
      }
      ManagedAppHelper.initializeApp(paramContext, paramString);
      ManagedAppHelper.applyPolicies(paramContext, paramString);
      if (appInfoBundle != null) {
        appInfoBundle.clear();
        appInfoBundle = null;
      }
      appLocked = true;
    }
  }

  public static void removeEntry(String paramString) {
    accessList.loadEntries(paramString);
  }

  public static void removeEntries(ArrayList paramArrayList) {
    accessList.exportEntries(paramArrayList);
  }

  protected static boolean requestClientCertificate(Activity paramActivity, int paramInt)
  {
    boolean bool = true;

    Intent localIntent = MDXDiscovery.getOnlineIntent();
    localIntent.putExtra("GetSFClientCertificate", true);
    paramActivity.startActivityForResult(localIntent, paramInt);
    return bool;
  }

  public static long getInitTime() {
    return initTime;
  }

  protected static void enableQuitProvider(Context paramContext) {
    try {
      ComponentName component = new ComponentName(paramContext.createPackageContext(paramContext.getPackageName(), 0), AppQuitContentProvider.class);
      paramContext.getPackageManager().setComponentEnabledSetting(component, 0, 1);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace();
    } catch (IllegalArgumentException localIllegalArgumentException) {
    }
  }

  private static boolean signaturesMatch(Context paramContext, String paramString) {
    Boolean valid = certHash == null;
    if (certHash != null) {
      try {
        int certHashInt = Integer.valueOf(certHash);
        PackageInfo info = paramContext.getPackageManager().getPackageInfo(paramString, 64);
        for (Signature signature : info.signatures) {
          if (certHashInt == signature.hashCode()) {
            valid = true;
            break;
          }
          CertificateFactory cf = CertificateFactory.getInstance("X509");
          X509Certificate certificate = (X509Certificate)cf
            .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
          byte[] arrayOfByte = certificate.getEncoded();
          // Weighted sum of the encoded certificate bytes
          int j = 0;
          for (int k = 0; k < arrayOfByte.length; k++) {
            j += arrayOfByte[k] * k;
          }
          if (certHashInt == j) {
            valid = true;
            break;
          }
        }
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        CtxLog.Error("MDX-Application", "Name not found error = " + paramString);
      }
      catch (NumberFormatException localNumberFormatException) {
        CtxLog.Error("MDX-Application", "Not a number error = " + certHash);
      }
      catch (CertificateException localCertificateException) {
        CtxLog.Error("MDX-Application", "certificate error = " + localCertificateException.getLocalizedMessage());
      }
    }
    return valid; }

  private void initComponents()
  {
    storeAppInfo(appContext);
    appStateTracker = new PollingHandler(appContext);
    lifecycleMonitor = new LifecycleMonitor(application, appContext);
    activityTracker = new DataContainmentHandler();

    Context localContext = appContext;
    com.pelvaro.APIContainment.policies.PolicyManager.setLocalizedBlockedStrings(localContext
      .getString(RHelper.CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE()), localContext
      .getString(RHelper.CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY()), localContext
      .getString(RHelper.CITRIX_MAM_COMPANY_BLOCKED_ACTION()), localContext
      .getString(RHelper.CITRIX_MAM_AlertButtonOK()));
    CtxManagedApplication.helper.appStateTracker.start();

    long l = System.currentTimeMillis() - CtxManagedApplication.startTime;
    AnalyticsLogger.logEvent(appContext, EventSource.MDX, "MDX-LifeEvent", "LaunchTime", l, null, PolicyManager.getPolicyParser());
    CtxLog.Info("MDX-Application", "Application init complete = " + l + "ms");
  }

  protected static void killAllProcesses(Context paramContext) {
    int pid = android.os.Process.myPid();

    int processUid = findProcessUid(pid);
    if(processUid != -1)
    {
      CtxLog.Warning("MDX-Application", "Killing all local processes associated with processUid- " + processUid);
      ActivityManager manager = (ActivityManager)paramContext.getSystemService("activity");
      List<ActivityManager.RunningAppProcessInfo> localList = manager.getRunningAppProcesses();
      if(localList != null) {
        for (ActivityManager.RunningAppProcessInfo info : localList) {
          if((info.uid == processUid) && (info.pid != pid)) {
            CtxLog.Warning("MDX-Application", "Found process, killing it!!, pid - " + info.pid + ", processName - " + info.processName);
            android.os.Process.killProcess(info.pid);
          }
        }
      }
    }
    else
      CtxLog.Warning("MDX-Application", "ProcessUid could not be retrieved, killing only the current process");
    CtxLog.Warning("MDX-Application", "Killing current process , pid= " + pid);
    android.os.Process.killProcess(pid);
  }

  protected static String fetchStaTicket(Context paramContext) {
    return MDXProvider.getStaTicket(paramContext);
  }

  protected static boolean wipeApp(Context paramContext) {
    return SessionKeys.requestEncryptionKeys(paramContext);
  }

  private void storeAppInfo(Context paramContext)
  {
    String paramString = paramContext.getPackageName();

    computeVersionTag(paramContext);
    CtxLogBridge.setLogAttribute(paramContext, "PackageName", paramString);

    CtxLogBridge.setLogAttribute(paramContext, "PackageId", packageId);
    CtxLogBridge.setLogAttribute(paramContext, "ToolsVersion", toolsVersion);
    CtxLogBridge.setLogAttribute(paramContext, "ToolsProductVersion", toolsProductVersion);
    CtxLogBridge.setLogAttribute(paramContext, "ToolsChangeList", toolsChangelist);
    CtxLogBridge.setLogAttribute(paramContext, "ToolsSDKVersion", sdkVersion);
    CtxLogBridge.setLogAttribute(paramContext, "WrapDateTime", wrapDateTime);
    CtxLogBridge.setLogAttribute(paramContext, "WrapTimeStamp", wrappedTimestamp);
  }

  private static void restoreManagementState(Context paramContext)
  {
    GlobalState globalstate = GlobalState.loadAppState(paramContext, 0);
    if (globalstate != null) {
      CtxLog.Info("MDX-Application", "Process state loaded from memory");
      processState = globalstate;
      ErrorCodes.setErrorCodes(globalstate.stateList);
    }
    MDXDatabase.checkForMDXSDK(paramContext);
    ManagementMode localManagementMode = AppStateManager.loadManagementState(paramContext, appType);
    if (managedByProvider) {
      localManagementMode = ManagementMode.Managed;
    }
    else {
      switch (localManagementMode) {
        case Managed:
          CtxLog.Warning("MDX-Application", "Application is no longer being managed");
          localManagementMode = ManagementMode.Unregistered;
          break;
        case Transition:
          CtxLog.Warning("MDX-Application", "Application failed to transition");
          ErrorCodes.addErrorCode(policyManager.appErrors.transitionFailed);
      }

    }

    AppStateManager.persistManagementState(paramContext, localManagementMode);
  }

  private static void addCrashlyticsKey(Context paramContext) {
    if(crashlyticsSetString == null) {
      ClassLoader classLoader = paramContext.getClassLoader();
      Class crashlyticsClass;
      try
      {
        crashlyticsClass = classLoader.loadClass("com.crashlytics.android.Crashlytics");
        crashlyticsSetString = crashlyticsClass.getDeclaredMethod("setString", new Class[]{String.class, String.class});
        crashlyticsLog = crashlyticsClass.getDeclaredMethod("log", new Class[]{int.class, String.class, String.class});
      } catch (ClassNotFoundException localClassNotFoundException) {
      } catch (NoSuchMethodException localNoSuchMethodException) {
      }
    }
    if(crashlyticsSetString != null) {
      StringBuilder sb = new StringBuilder(64);
      sb.append(ManagedAppHelper.toolsProductVersion).append("(").append(ManagedAppHelper.toolsChangelist).append(")")
        .append("-").append(AppStateManager.getManagementState().name());
      try
      {
        crashlyticsSetString.invoke(null, new Object[] { "Citrix MDX", sb.toString() });
        CtxLog.Info("MDX-Application", "Added Crashlytics custom key: Citrix MDX = " + sb.toString());
      }
      catch (IllegalArgumentException localIllegalArgumentException) {
        localIllegalArgumentException.printStackTrace();
      } catch (IllegalAccessException localIllegalAccessException) {
        localIllegalAccessException.printStackTrace();
      } catch (InvocationTargetException localInvocationTargetException) {
        localInvocationTargetException.printStackTrace();
      }
    }
  }

  protected ManagedAppHelper(CtxManagedApplication paramCtxManagedApplication) {
    application = paramCtxManagedApplication;
  }

  protected void updateLifecycle() {
    long l = Calendar.getInstance().getTimeInMillis();
    if (lifecycleMonitor != null) {
      lifecycleMonitor.scheduleMaxOffline(application, l);
      lifecycleMonitor.scheduleLogonWarning(application, l);
      lifecycleMonitor.scheduleUpgradeWarning(application, l);
    }
  }

  protected boolean refreshPolicies(Context paramContext, String paramString, boolean paramBoolean) {
    boolean bool = true;

    long l = AppStateManager.getLongValue(TimeKey.policyTime);
    if (restoreProcessState(paramContext)) {
      CtxLog.Detail("MDX-Application", "Process sharing app info");
    }
    Bundle localBundle = AppRefreshTask.queryAppInfo(MamProviderClient.negotiateVersion(paramContext), paramContext, 
      !AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys), paramBoolean, compatibleAppType.name());
    if (localBundle != null) {
      synchronized (this) {
        processState.applyLogonBundle(paramContext, localBundle, "GetAppInfo");
        processState.saveAppState(paramContext);
      }
    }
    if (AppStateManager.getLongValue(TimeKey.policyTime) == l) {
      bool = false;
    }
    return bool;
  }

  protected boolean isRecentResume() {
    long l = SystemClock.elapsedRealtime();
    boolean bool = (!paused) && ((l < 500L) || (l - AppStateManager.getLongValue(TimeKey.lastOnPause) > 500L));

    return !bool;
  }

  protected void disableQuitProvider(Context paramContext) {
    try {
      ComponentName component = new ComponentName(paramContext.createPackageContext(paramContext.getPackageName(), 0), 
        AppQuitContentProvider.class);
      paramContext.getPackageManager().setComponentEnabledSetting(component, 2, 0);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace();
    }
  }

  protected boolean restoreProcessState(Context paramContext)
  {
    boolean bool1 = false;

    GlobalState state = GlobalState.loadAppState(paramContext, processState.savedElapsedTime);
    if (state != null) {
      bool1 = true;
      int i = !AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys) ? 1 : 0;
      synchronized (this) {
        processState = state;
        ErrorCodes.setErrorCodes(state.stateList);
        AppStateManager.setBooleanValues(state.boolSettings);
        AppStateManager.setIntValues(state.intSettings);
        AppStateManager.setLongValues(state.longSettings);
        AppStateManager.setStringValues(state.stringSettings);
      }
      if ((i != 0) && (AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)))
      {
        CtxLog.Info("MDX-Application", "Completing Encryption initialization for this process");
        Bundle localBundle = new Bundle();
        processState.restoreEncryptionKeys(localBundle);
        EncryptionParams localEncryptionParams = new EncryptionParams();
        localEncryptionParams.bundle = localBundle;
        localEncryptionParams.policyParser = PolicyManager.getPolicyParser();
        MDXTransparentFileEnc.updateVaults(paramContext, localEncryptionParams);
        SessionKeys.applyEncryptionKeys(localEncryptionParams);
        MDXEncryption.unblockThreads();
      }
    }
    return bool1;
  }

  protected synchronized void saveProcessState(Context paramContext) {
    processState.saveAppState(paramContext);
  }

  protected PolicyResult getPolicies(Context paramContext) {
    if (!isRecentResume()) {
      ErrorCodes.setErrorCode(policyManager.appErrors.providerMissing, !MDXDiscovery.confirmOrMigrateProvider(paramContext));
      ErrorCodes.setErrorCode(policyManager.appErrors.providerUpgradeRequired, !MamProviderClient.isVersionSupported());
    }
    synchronized (this) {
      updateLifecycle();
      return policyManager.evaluatePolicies(paramContext);
    }
  }

  /** The activity last seen by the lifecycle hooks (create, resume, pause). */
  private java.lang.ref.WeakReference<Activity> topActivity = null;

  protected void trackActivity(Activity activity) {
    topActivity = new java.lang.ref.WeakReference<Activity>(activity);
  }

  /** The tracked activity while it is alive and not finishing, else null. */
  protected Context getTopContext(Context context) {
    Activity a = topActivity != null ? topActivity.get() : null;
    return (a != null && !a.isFinishing()) ? a : null;
  }

  /** paused is set while an activity of the app is resumed (see ActivityLifecycle). */
  protected boolean isInForeground() {
    return paused;
  }

  protected boolean isInBackground() {
    return !paused;
  }

  /** Saves the shared state, closes the app's task and stops the app. */
  protected void quitApplication(Activity activity) {
    saveProcessState(activity);
    activity.finishAffinity();
    disableQuitProvider(activity);
  }

  public void start(Context paramContext) {
    appContext = paramContext;
    startApp(appContext, "initialize");
    initComponents();
  }
}
