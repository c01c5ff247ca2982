/*
 * Runs the per-process start-up and runtime policy synchronisation of a managed app, keeping
 * nearly all of its state in static fields. startApp runs once per process: initializeApp reads
 * the wrap metadata from string resources, asks the provider for an app info bundle, loads
 * policies, turns on file encryption and restores the management mode; applyPolicies then checks
 * and applies encryption keys from that bundle, which is cleared afterwards. start follows
 * startApp with initComponents, which builds the polling and lifecycle helpers. At runtime
 * refreshPolicies, restoreProcessState and getPolicies copy the shared GlobalState and error codes
 * between processes and the provider. checkAccess holds back file and database access until
 * encryption is ready, letting through names kept in accessList.
 */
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

  /**
   * Starts empty and is filled once by initializeApp, from the running process list or the package
   * name; it also names the support-bundle entry.
   */
  public static String processName = "";

  /**
   * These wrap metadata strings stay null until initializeApp reads them from string resources;
   * computeVersionTag, storeAppInfo and the start-up report read them afterwards.
   */
  public static String packageId;
  public static String toolsVersion;
  public static String toolsProductVersion;
  public static String toolsChangelist;
  public static String sdkVersion;
  public static String wrapDateTime;
  public static String wrappedTimestamp;
  /**
   * Parsed as a decimal int by signaturesMatch; when null, signature checking reports a match.
   */
  protected static String certHash;
  /**
   * Both types are parsed from the same resource string; compatibleAppType is the one compared
   * with PREMIUM and MDXONLY and sent to the provider, while appType goes to the report and to
   * loadManagementState.
   */
  public static CitrixAppType appType;
  public static CitrixAppType compatibleAppType;

  private CtxManagedApplication application;
  protected static boolean initialized = false;
  /**
   * Never assigned in this class; isRecentResume and the foreground and background checks read it.
   */
  public boolean paused;
  /** Set when the lock screen must be shown at the next poll (see GlobalState.setPending). */
  public boolean lockPending;

  /**
   * Replaced as a whole when restoreManagementState or restoreProcessState loads a saved
   * GlobalState, so a reference kept elsewhere can go stale.
   */
  public static GlobalState processState = new GlobalState();
  public static PolicyManager policyManager = PolicyManager.getInstance();
  protected static DataContainmentHandler activityTracker = null;
  protected PollingHandler appStateTracker;
  public LifecycleMonitor lifecycleMonitor;

  private static String appVersionTag = null;
  /**
   * Zero means start-up has not run; initializeApp sets it to wall-clock milliseconds on the first
   * call and then only returns it, so it doubles as that method's run-once guard.
   */
  private static long initTime = 0;
  /**
   * True only when the provider bundle carried non-empty Policies; restoreManagementState then
   * forces Managed mode whatever was saved.
   */
  private static boolean managedByProvider = false;
  /**
   * Run-once guard for startApp, set only after both initialisation steps return.
   */
  private static boolean appLocked = false;
  private static boolean providerConfirmed = false;
  /**
   * Stays false without a bundle; feeds the opt-in check in initializeApp.
   */
  private static boolean accountConfigured = false;
  private static boolean networkHooksInstalled = false;
  /**
   * Exists only from initializeApp until the end of startApp, which clears and drops it, so
   * applyPolicies must run in between to see it.
   */
  private static Bundle appInfoBundle = null;
  public static Context appContext;

  public static String appLabel = null;
  private static Method crashlyticsSetString = null;
  private static Method crashlyticsLog = null;

  /**
   * Created only by initializeApp; addEntries, checkEntry and the remove methods need that to have
   * run first.
   */
  private static DatabaseRegistry accessList;

  /**
   * Second start-up step, run right after initializeApp while appInfoBundle is still set. With a
   * bundle it moves the keys into processState, checks their hashes and records HaveRequiredKeys;
   * without one, keys count as missing. In Managed mode it then opens the vaults when hooks exist,
   * applies keys and releases threads blocked in MDXEncryption. Last, the state is saved so other
   * processes of the app can load it.
   */
  private static void applyPolicies(Context context, String paramString)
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
      // keysAvailable reads the policy parser, so the policies loaded by initializeApp must
      // already be in place.
      keysAvailable = keysAvailable(context, appInfoBundle);
      AppStateManager.setBooleanValue(SessionFlag.HaveRequiredKeys, keysAvailable);
      processState.applyLogonBundle(context, appInfoBundle, "InitAppInfo");
      // setErrorCode with a boolean sets the code when true and clears it when false, so a
      // supported provider version removes an earlier upgrade error.
      ErrorCodes.setErrorCode(policyManager.appErrors.providerUpgradeRequired, !MamProviderClient.isVersionSupported());
    }
    else {
      CtxLog.Warning("MDX-Application", "No bundle from " + MDXDiscovery.getProvider());
      keysAvailable = false;
      policies = null;
    }
    // A missing or empty policy string leads to savePolicies with null rather than keeping what
    // the bundle lacked.
    if (TextUtils.isEmpty(policies)) {
      CtxLog.Warning("MDX-Application", "did not obtain policies from " + MDXDiscovery.getProvider());
      PolicyManager.savePolicies(context, null);
    }
    DiagContentProvider.setEnabled(false);
    if (AppStateManager.getManagementState() == ManagementMode.Managed)
    {
      if (!PolicyManager.isEncryptionDisabled()) {
        // Reported only when encryption is on by policy but initializeApp could not install the
        // hooks.
        ErrorCodes.setErrorCode(policyManager.encryptionErrors.hooksNotInstalled, !
          AppStateManager.getBooleanValue(SessionFlag.HooksInstalled));
      }
      EncryptionParams encryptionParams = new EncryptionParams();
      encryptionParams.bundle = appInfoBundle;
      encryptionParams.policyParser = PolicyManager.getPolicyParser();

      // Vaults need the file hooks; keys are still applied without them when the bundle held valid
      // keys.
      if (AppStateManager.getBooleanValue(SessionFlag.HooksInstalled)) {
        MDXTransparentFileEnc.enablePublicPrivateVaults(context, encryptionParams);
      }
      if (keysAvailable) {
        SessionKeys.applyEncryptionKeys(encryptionParams);
      }
      // Without a bundle this method does not write the flag, so threads are released only if it
      // was already true.
      if (AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)) {
        MDXEncryption.unblockThreads();
      }
    }
    // Persists the shared state that restoreProcessState in other processes loads.
    processState.saveAppState(context);
  }

  /**
   * Scans running processes for the given pid and returns that process's uid, or -1 when the pid
   * is not listed; it reads appContext, so it needs initializeApp to have run.
   */
  private static int findProcessUid(int pid)
  {
    int uid = -1;

    List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)appContext.getSystemService("activity")).getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo info : processes) {
      if (info.pid == pid) {
        uid = info.uid;
        CtxLog.Debug1("MDX-Application", "Current process to be killed after all associated processes are killed, " +
          " pid - " + pid + ", " + " ProcessName - " + info.processName);
      }
    }
    return uid;
  }

  /**
   * Synchronized and guarded by initTime, so only the first call does work and every caller gets
   * the same timestamp. Order matters here: AppStateManager is reset before anything writes to it,
   * policies are loaded before the encryption, EncryptLogs and full-tunnel checks read them, and
   * logging is initialised after encryption so that the file logger can be refreshed.
   */
  protected static synchronized long initializeApp(Context context, String paramString)
  {
    if (initTime == 0L) {
      appContext = context;

      accessList = new DatabaseRegistry(context);
      initTime = System.currentTimeMillis();
      // Only reported in the start-up log.
      boolean apkhasBeenWiped = NetworkPolicyChecker.hasOnlyStandardDirs(context);
      String appTypeFromXMLFile = context.getString(RHelper.CITRIX_MDX_APPLICATION_TYPE());
      packageId = context.getString(RHelper.CITRIX_MAM_PKGID());
      toolsVersion = context.getString(RHelper.CITRIX_MAM_TOOLS_VERSION());
      toolsProductVersion = context.getString(RHelper.CITRIX_MAM_TOOLS_PRODUCTVERSION());

      toolsChangelist = context.getString(RHelper.CITRIX_MAM_TOOLS_CHANGELIST());
      sdkVersion = context.getString(RHelper.CITRIX_MAM_TOOLS_SDKVERSION());
      wrapDateTime = context.getString(RHelper.CITRIX_MAM_WRAP_DATETIME());
      wrappedTimestamp = context.getString(RHelper.CITRIX_MAM_WRAPPED_TIMESTAMP());

      certHash = context.getString(RHelper.CITRIX_MAM_CERT_HASH());

      appType = CitrixAppType.fromString(appTypeFromXMLFile);
      compatibleAppType = CitrixAppType.fromStringCompatible(appTypeFromXMLFile);

      AppStateManager.resetToDefaults();
      enableQuitProvider(context);

      MDXDatabase.enableVFSShim(context);

      providerConfirmed = MDXDiscovery.confirmOrMigrateProvider(context);
      String providerPolicies = null;
      if (providerConfirmed)
      {
        // The bundle kept here lives until startApp clears it after applyPolicies.
        appInfoBundle = MDXProvider.getAppInfo(context, "appLaunch", true, false, compatibleAppType, null, false);

        if (appInfoBundle != null) {
          providerPolicies = appInfoBundle.getString("Policies");
          // With non-empty Policies both flags become true; with empty ones accountConfigured
          // comes from the bundle (true when absent) and managedByProvider stays false, so
          // restoreManagementState turns a saved Managed mode into Unregistered.
          if (!TextUtils.isEmpty(providerPolicies)) {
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
      String premiumPolicies = null;
      // Only PREMIUM apps read extra policies from the asset; lines are joined without separators,
      // and a read failure leaves premiumPolicies null.
      if (compatibleAppType.equals(CitrixAppType.PREMIUM)) {
        BufferedReader reader = null;
        try {
          StringBuilder sb = new StringBuilder();
          reader = new BufferedReader(new InputStreamReader(context.getAssets().open("premium_mdx_policies.xml")));

          String line = "";
          while ((line = reader.readLine()) != null)
            sb.append(line);
          reader.close();
          premiumPolicies = sb.toString();
        } catch (IOException e) {
          Log.w("MDX-Application", "Failed to parse premium_mdx_policies.xml");
        } finally {
          if (reader != null) try {
            reader.close();
          } catch (IOException e) {
          }
        }
      }
      // providerPolicies is null when discovery or the bundle failed, so loadPolicies may get null
      // for either source.
      policyManager.loadPolicies(context, providerPolicies, premiumPolicies);

      AnalyticsConfig.initialize(context, "12345".equals(toolsChangelist));

      boolean hooksInstalled = false;
      // With encryption enabled, the result of enableEncryption becomes the HooksInstalled flag;
      // otherwise only the native library is loaded and the flag ends up false.
      if (!PolicyManager.isEncryptionDisabled()) {
        hooksInstalled = MDXTransparentFileEnc.enableEncryption(context, true);
      } else {
        MDXTransparentFileEnc.loadLibrary();
      }

      CtxLog.initialize(context, false);
      if (PolicyManager.isPolicyEnabled("EncryptLogs")) {
        CtxLog.refreshFileLogger();
      }
      try
      {
        // UnsatisfiedLinkError is caught so a missing native method does not end start-up.
        PolicyManager.enableNativeLogging();
      }
      catch (UnsatisfiedLinkError e) {
        CtxLog.Info("MDX-Application", "Failed to find Native Logging method.  Is this an X86 device?");
      }

      MamProviderClient.negotiateVersion(context);
      restoreManagementState(context);

      // Network hooks go in only when the policy asks for a full tunnel and DNS from unmanaged
      // apps must be blocked; the DNS server comes from the provider as an int.
      if (processState.isFullTunnelPolicy()
          && AppStateManager.getBooleanValue(SessionFlag.BlockDNSFromUnmanagedAppInFullVPN)) {
        Log.i("MDX-Application", "VPN required, install network hooks.");
        MDXNetwork.installNetworkHooks();
        MDXNetwork.enableNetworkHooks();
        int dnsServerIPAddress = MDXProvider.getVpnDnsServer(context);
        MDXNetwork.setDnsServerIp(dnsServerIPAddress);
      } else {
        Log.i("MDX-Application", "Network hooks not installed.");
      }

      if (appInfoBundle != null) {
        addCrashlyticsKey(context);
      }
      AppStateManager.setBooleanValue(SessionFlag.HooksInstalled, hooksInstalled);

      if (appInfoBundle != null) {
        // A bundle without enableLogging reads as false, so loggingDisabled becomes 1; true gives
        // 0.
        AppStateManager.setIntValue(StateKey.loggingDisabled,
          appInfoBundle.getBoolean("enableLogging") ? 0 : 1);
      }

      DiagContentProvider.setEnabled(false);
      ManagementMode managementMode = AppStateManager.getManagementState();
      // Example: account configured, optInProfileId still -1 and mode Contained gives true and
      // sets the opt-in error; the same values in Managed mode give false and clear it.
      boolean optInRequired = (accountConfigured) && (AppStateManager.getIntValue(StateKey.optInProfileId) == -1) && ((managementMode == ManagementMode.Contained) || (managementMode == ManagementMode.WorxDemo));
      ErrorCodes.setErrorCode(PolicyManager.getRegistrationErrors().optInRequired, optInRequired);

      StringBuilder report = new StringBuilder();
      String packageName = context.getPackageName();
      try {
        PackageManager pkgManager = context.getPackageManager();
        PackageInfo packageInfo = pkgManager.getPackageInfo(packageName, 0);
        appLabel = pkgManager.getApplicationLabel(context
          .getPackageManager().getApplicationInfo(context.getPackageName(), 0)).toString();
        report.append("\n\nMDX Application = ").append(appLabel).append("\n").append("MDX Application Version = ")
          .append(packageInfo.versionName).append(" (").append(packageInfo.versionCode).append(")\n");
      }
      catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      // A missing or non-numeric timestamp throws NumberFormatException and falls back to 0 for
      // the report.
      long wrappedTime;
      try {
        wrappedTime = Long.valueOf(wrappedTimestamp).longValue();
      } catch (NumberFormatException e) {
        CtxLog.Info("MDX-Application", "Invalid wrapped timestamp = " + wrappedTimestamp);
        wrappedTime = 0L;
      }

      int pid = android.os.Process.myPid();
      ActivityManager manager = (ActivityManager)context.getSystemService("activity");
      List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
      // When the list is non-null but lacks this pid, processName keeps its previous value, which
      // is empty on the one run of this block.
      if (processes != null)
      {
        for (ActivityManager.RunningAppProcessInfo info : processes) {
          if (info.pid == pid) {
            processName = info.processName;
            break;
          }
        }
      }
      else{
        processName = context.getPackageName();
      }

      report.append("MDX Package = ").append(packageName).append("\n").append("MDX Process = ")
        .append(android.os.Process.myPid()).append("\n").append("MDX Process Name = ").append(processName)
        .append("\n").append("MDX Process init = ").append(System.currentTimeMillis() - initTime)
        .append("ms\n").append("MDX App Pkg ID = ").append(packageId).append("\n")
        .append("MDX Application Type = ").append(appType).append("\n").append("MDX Tools Version = ")
        .append(toolsVersion).append("\n").append("MDX Tools Product Version = ").append(toolsProductVersion).append("\n")
        .append("MDX Tools Change List = ").append(toolsChangelist).append("\n").append("MDX Tools SDK Version = ")
        .append(sdkVersion).append("\n").append("MDX Wrap DateTime = ").append(wrapDateTime).append("\n")
        .append("MDX Wrapped Timestamp = ").append(wrappedTimestamp).append(" = ")
        .append(AppStateManager.formatTime(new Date(), wrappedTime)).append("\n")
        .append("MDX Signatures match = ").append(signaturesMatch(context, packageName)).append("\n")
        .append("MDX " + MDXDiscovery.getProvider() + " = ").append(providerConfirmed).append(" version=")
        .append(MamProviderClient.negotiateVersion(context)).append("\n").append("MDX Management = ")
        .append(AppStateManager.getManagementState().name()).append("\n");

      report.append("MDX Build = Release\n");

      report.append("MDX Wiped = ").append(apkhasBeenWiped).append("\n");

      CtxLog.Info("MDX-Application", report.toString());
      // Colons in the process name become dots, so "pkg:remote" is stored as "Process.pkg.remote".
      CtxLog.addToSupportBundle("Process." + processName
        .replace(":", "."), report.toString().getBytes());

      if (appInfoBundle == null) {
        CtxLog.Warning("MDX-Application", "Failed to obtain app bundle from " + MDXDiscovery.getProvider());
      } else if (TextUtils.isEmpty(providerPolicies)) {
        CtxLog.Warning("MDX-Application", "Failed to obtain policies from" + MDXDiscovery.getProvider() + " app bundle");
      }
      if ((!hooksInstalled) && (!PolicyManager.isEncryptionDisabled())) {
        CtxLog.Warning("MDX-Application", "Failed to install Encryption Hooks");
      }
      // Called last, after every start-up step above.
      policyManager.finishInitialization();
    }
    return initTime;
  }

  /**
   * Version 1 reads only v1Key. Version 2 reads v2Key; if that is absent but v1Key exists, it
   * flags providerUpgradeRequired and still returns null, because the value came from v2Key. Any
   * other version finds nothing. A key that is present but null also yields null and an error log.
   */
  private static Object getEncryptionKey(Bundle bundle, int version, String v1Key, String v2Key)
  {
    boolean found = false;
    Object key = null;

    if (version == 1) {
      found = bundle.containsKey(v1Key);
      key = bundle.get(v1Key);
    } else if (version == 2) {
      found = bundle.containsKey(v2Key);
      key = bundle.get(v2Key);

      if (!found) {
        found = bundle.containsKey(v1Key);
        if (found) {
          ErrorCodes.addErrorCode(policyManager.appErrors.providerUpgradeRequired);
          CtxLog.Info("MDX-Application", " CtxManagedApplicationHelper : App requires encryption version " + version + " which" + MDXDiscovery.getProvider() +
            " did not supply. Locking app to force" + MDXDiscovery.getProvider() + " upgrade");
        }
      }
    }

    if ((!found) || (key == null)) {
      CtxLog.Error("MDX-Application", "Encryption key required, but not found");
      key = null;
    } else {
      CtxLog.Debug1("MDX-Application", "Encryption Key Required and found");
    }
    return key;
  }

  /**
   * Returns null until computeVersionTag has run from storeAppInfo.
   */
  protected synchronized static String getVersionTag(Context context)
  {
    return appVersionTag;
  }

  /**
   * The file name is the first argument as given when it is a String, or only the last path
   * segment when it is a File. Nothing happens unless policy says to block until encrypted. Names
   * kept in accessList pass through; threads named GAThread or starting with Crashlytics pass with
   * a warning. Any other thread is either killed, on the main thread, or blocked until
   * MDXEncryption finishes initialising.
   */
  static void checkAccess(Context context, String className, String methodName, Object[] args)
  {
    String fileName = "";
    if ((args != null) && (args.length > 0)) {
      if ((args[0] instanceof String)) {
        fileName = (String)args[0];
      }
      else if ((args[0] instanceof File))
        fileName = ((File)args[0]).getName();
    }
    if (PolicyManager.shouldBlockUntilEncrypted()) {
      String accessName = className + "." + methodName + ":" + fileName;
      if (checkEntry(fileName)) {
        CtxLog.Info("MDX-Application", accessName + " accessing database");
      } else {
        String threadName = Thread.currentThread().getName();

        if (("GAThread".equals(threadName)) || ((threadName != null) && (threadName.startsWith("Crashlytics")))) {
          Log.w("MDX-Application", threadName + " not waiting for encryption");
        }
        else
        {
          Throwable t = new Throwable(accessName);
          // The main thread must not block, so the process is killed instead
          if(Looper.getMainLooper() == Looper.myLooper()) {
            int killPID = android.os.Process.myPid();
            CtxLog.Warning("MDX-Application", accessName + " killing " + killPID);
            Log.w("MDX-Application", accessName + " killing " + killPID);
            if(context != null)
              wipeApp(context);
            else {
              CtxLog.Warning("MDX-Application", accessName + " null context " + killPID);
              Log.w("MDX-Application", accessName + " null context " + killPID);
            }
            try
            {
              // Waits 100 ms between the key request in wipeApp and the kill; an interrupt just
              // ends the wait early.
              Thread.sleep(100L);
            }
            catch (InterruptedException e) {
            }
            t.printStackTrace();

            // "Process continuing" is logged only if killProcess returns without ending this
            // process.
            android.os.Process.killProcess(killPID);
            CtxLog.Warning("MDX-Application", "Process continuing");
          }
          else{
            if (context != null) {
              // Asks for keys before blocking, so that the wait below can end.
              SessionKeys.requestEncryptionKeys(context);
            }
            CtxLog.Warning("MDX-Application", "blocking " + accessName, t);
            // Stack traces are printed only at log levels above 13.
            if (CtxLog.getLevel() > 13) {
              t.printStackTrace();
            }
            MDXEncryption.waitForInit();
            CtxLog.Info("MDX-Application", "unblocked " + accessName);
          }
        }
      }
    }
  }

  /**
   * Delegates to accessList, which exists only after initializeApp.
   */
  public static void addEntries(ArrayList paths) {
    accessList.addDatabaseFullPaths(paths);
  }

  /**
   * Opens the provider's online intent asking for a ticket; the answer arrives in the activity's
   * onActivityResult under requestCode. Always returns true.
   */
  protected static boolean requestStaTicket(Activity activity, int requestCode)
  {
    Intent intent = MDXDiscovery.getOnlineIntent();
    intent.putExtra("GetSTATicket", true);
    activity.startActivityForResult(intent, requestCode);
    return true;
  }

  /**
   * Both checks start false, so if any of the two encryption policies or the security group is
   * unset the result is false. Example: group " Finance " becomes "secgroup:finance", and the
   * group key is looked up as "Mam_Encryption_Key2-vault-secgroup:finance", then the v1 name. A
   * key that the policy type does not need counts as valid.
   */
  protected static boolean keysAvailable(Context context, Bundle bundle) {
    boolean groupKeyValid = false;
    boolean appKeyValid = false;
    boolean result = true;

    PolicyParser pp = PolicyManager.getPolicyParser();
    String mainpolicy = pp.getString("PrivateFileEncryptionEnum");
    String auxpolicy = pp.getString("PublicFileEncryptionEnum");
    String groupname = pp.getString("SecurityGroup");
    if ((!TextUtils.isEmpty(mainpolicy)) && (!TextUtils.isEmpty(auxpolicy)) && (groupname != null))
    {
      groupname = "secgroup:" + groupname.trim().toLowerCase(Locale.getDefault());
      if (processState.isApplicationType(mainpolicy, auxpolicy)) {
        Object key = getEncryptionKey(bundle, 2, "Mam_Encryption_Key", "Mam_Encryption_Key2");
        appKeyValid = verifyKeyHash(context, "ApplicationKeyHash", ConfigKey.applicationKeyHash, key);
      } else {
        CtxLog.Debug1("MDX-Application", "Application key not required");
        appKeyValid = true;
      }
      if (processState.isSecurityGroupType(mainpolicy, auxpolicy)) {
        Object key = getEncryptionKey(bundle, 2, "Mam_Encryption_Key-vault-" + groupname, "Mam_Encryption_Key2-vault-" + groupname);
        groupKeyValid = verifyKeyHash(context, "SecurityGroupKeyHash", ConfigKey.securityGroupKeyHash, key);
      } else {
        CtxLog.Debug1("MDX-Application", "Security group key not required");
        groupKeyValid = true;
      }
    }
    if ((!appKeyValid) || (!groupKeyValid)) {
      result = false;
    }
    return result;
  }

  /**
   * The key is hashed with performHash (parameter 256) and Base64-encoded with flags 3 (NO_PADDING
   * and NO_WRAP). With no stored hash, the new one is stored in AppStateManager and in
   * multi-process shared preferences (mode 4) and accepted. Later a different hash gives
   * keyMismatch and false. A null or non-byte[] key gives false.
   */
  private static boolean verifyKeyHash(Context context, String hashName, ConfigKey configKey, Object key) {
    boolean valid = false;

    if (key == null)
      CtxLog.Detail("MDX-Application", hashName + " is not available to check");
    else if ((key instanceof byte[])) {
      byte[] hash = MDXCryptoFunctions.performHash(256, (byte[])key);
      if (hash == null) {
        CtxLog.Error("MDX-Application", "Failed to perform hash of " + hashName);
      } else {
        String newHash = Base64.encodeToString(hash, 3);
        String storedHash = AppStateManager.getStringValue(configKey);
        if (storedHash != null) {
          if (newHash.equals(storedHash)) {
            valid = true;
            CtxLog.Detail("MDX-Application", hashName + " matches");
          }
          else {
            CtxLog.Error("MDX-Application", hashName + " does not match - wrong encryption key = '" + storedHash + "'(" + storedHash.length() + ")" + " vs '" + newHash + "'(" + newHash.length() + ")");

            ErrorCodes.addErrorCode(PolicyManager.getKeyErrors().keyMismatch);
          }
        }
        else {
          CtxLog.Info("MDX-Application", "Setting " + hashName + " = '" + newHash + "'(" + newHash.length() + ")");
          AppStateManager.setStringValue(configKey, newHash);
          SharedPreferences prefs = context.getSharedPreferences("ctxmdx_preferences", 4);

          SharedPreferences.Editor editor = prefs.edit();
          editor.putString(hashName, newHash);
          editor.apply();
          valid = true;
        }
      }
    } else {
      CtxLog.Error("MDX-Application", hashName + " is not an instance of byte[]");
    }
    return valid;
  }

  /**
   * Requires accessList, so only valid after initializeApp.
   */
  public static boolean checkEntry(String name) {
    return accessList.isKept(name);
  }

  /**
   * MDXONLY apps use packageId. Others join versionCode, toolsVersion and wrappedTimestamp, e.g.
   * 42, "10.0" and "123" give "42_10.0_123"; versionCode falls back to "1" when the package lookup
   * fails.
   */
  protected static void computeVersionTag(Context context) {
    if (compatibleAppType.equals(CitrixAppType.MDXONLY)) {
      appVersionTag = packageId;
    } else {
      String versionCode = "1";
      try {
        versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
      }
      catch (PackageManager.NameNotFoundException e) {
      }
      appVersionTag = versionCode + "_" + toolsVersion + "_" + wrappedTimestamp;
    }
  }

  /**
   * Static and synchronized, so a second caller waits and then sees appLocked set. If either step
   * throws, appLocked stays false and the next call starts over.
   */
  public synchronized static void startApp(Context context, String paramString)
  {
    if (!appLocked) {
      try {
        // Loads the class ahead of time; a failure is only logged.
        Class.forName("com.pelvaro.MAM.Android.ManagedApp.CtxAppLocked");
      } catch (Throwable t) {
        Log.e("MDX-Application", "Could not load CtxAppLocked class");
      }
      ManagedAppHelper.initializeApp(context, paramString);
      ManagedAppHelper.applyPolicies(context, paramString);
      if (appInfoBundle != null) {
        appInfoBundle.clear();
        appInfoBundle = null;
      }
      appLocked = true;
    }
  }

  public static void removeEntry(String entries) {
    accessList.loadEntries(entries);
  }

  public static void removeEntries(ArrayList entries) {
    accessList.exportEntries(entries);
  }

  /**
   * Like requestStaTicket but asks the provider for a client certificate; always returns true.
   */
  protected static boolean requestClientCertificate(Activity activity, int requestCode)
  {
    Intent intent = MDXDiscovery.getOnlineIntent();
    intent.putExtra("GetSFClientCertificate", true);
    activity.startActivityForResult(intent, requestCode);
    return true;
  }

  public static long getInitTime() {
    return initTime;
  }

  /**
   * State 0 (COMPONENT_ENABLED_STATE_DEFAULT) restores the manifest setting; flag 1
   * (DONT_KILL_APP) keeps the process alive while it changes.
   */
  protected static void enableQuitProvider(Context context) {
    try {
      ComponentName component = new ComponentName(context.createPackageContext(context.getPackageName(), 0), AppQuitContentProvider.class);
      context.getPackageManager().setComponentEnabledSetting(component, 0, 1);
    }
    catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
    }
  }

  /**
   * True when no hash was wrapped in. Otherwise certHash must parse as an int and match, for some
   * signature (flag 64 is GET_SIGNATURES), either Signature.hashCode or the weighted byte sum
   * below. Any exception gives false. The result only goes into the start-up report.
   */
  private static boolean signaturesMatch(Context context, String packageName) {
    Boolean valid = certHash == null;
    if (certHash != null) {
      try {
        int certHashInt = Integer.valueOf(certHash);
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 64);
        for (Signature signature : info.signatures) {
          if (certHashInt == signature.hashCode()) {
            valid = true;
            break;
          }
          CertificateFactory cf = CertificateFactory.getInstance("X509");
          X509Certificate certificate = (X509Certificate)cf
            .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
          byte[] encoded = certificate.getEncoded();
          // Weighted sum of the encoded certificate bytes
          int weightedSum = 0;
          // Bytes are signed and the int sum wraps on overflow; e.g. bytes 0x30, 0x82, 0x05 give
          // 0*48 + 1*(-126) + 2*5 = -116.
          for (int k = 0; k < encoded.length; k++) {
            weightedSum += encoded[k] * k;
          }
          if (certHashInt == weightedSum) {
            valid = true;
            break;
          }
        }
      }
      catch (PackageManager.NameNotFoundException e) {
        CtxLog.Error("MDX-Application", "Name not found error = " + packageName);
      }
      catch (NumberFormatException e) {
        CtxLog.Error("MDX-Application", "Not a number error = " + certHash);
      }
      catch (CertificateException e) {
        CtxLog.Error("MDX-Application", "certificate error = " + e.getLocalizedMessage());
      }
    }
    return valid; }

  /**
   * Must follow startApp, since it reads appContext and the wrap metadata. The tracker is started
   * through CtxManagedApplication.helper, so that field must already refer to this instance, or
   * the tracker built here is not the one started. Launch time is counted from
   * CtxManagedApplication.startTime.
   */
  private void initComponents()
  {
    storeAppInfo(appContext);
    appStateTracker = new PollingHandler(appContext);
    lifecycleMonitor = new LifecycleMonitor(application, appContext);
    activityTracker = new DataContainmentHandler();

    Context context = appContext;
    com.pelvaro.APIContainment.policies.PolicyManager.setLocalizedBlockedStrings(context
      .getString(RHelper.CITRIX_MAM_OPENIN_BLOCKED_NOSOURCE()), context
      .getString(RHelper.CITRIX_MAM_OPENIN_BLOCKED_BYPOLICY()), context
      .getString(RHelper.CITRIX_MAM_COMPANY_BLOCKED_ACTION()), context
      .getString(RHelper.CITRIX_MAM_AlertButtonOK()));
    CtxManagedApplication.helper.appStateTracker.start();

    long launchTime = System.currentTimeMillis() - CtxManagedApplication.startTime;
    AnalyticsLogger.logEvent(appContext, EventSource.MDX, "MDX-LifeEvent", "LaunchTime", launchTime, null, PolicyManager.getPolicyParser());
    CtxLog.Info("MDX-Application", "Application init complete = " + launchTime + "ms");
  }

  /**
   * Kills every other process sharing this process's uid, then this one last; when the uid is not
   * found, or the process list is null, only this process is killed.
   */
  protected static void killAllProcesses(Context context) {
    int pid = android.os.Process.myPid();

    int processUid = findProcessUid(pid);
    if(processUid != -1)
    {
      CtxLog.Warning("MDX-Application", "Killing all local processes associated with processUid- " + processUid);
      ActivityManager manager = (ActivityManager)context.getSystemService("activity");
      List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
      if(processes != null) {
        for (ActivityManager.RunningAppProcessInfo info : processes) {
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

  protected static String fetchStaTicket(Context context) {
    return MDXProvider.getStaTicket(context);
  }

  /**
   * Delegates to SessionKeys.requestEncryptionKeys and returns its result.
   */
  protected static boolean wipeApp(Context context) {
    return SessionKeys.requestEncryptionKeys(context);
  }

  /**
   * Computes the version tag first, then tags logs with the package name and the wrap metadata
   * read by initializeApp.
   */
  private void storeAppInfo(Context context)
  {
    String packageName = context.getPackageName();

    computeVersionTag(context);
    CtxLogBridge.setLogAttribute(context, "PackageName", packageName);

    CtxLogBridge.setLogAttribute(context, "PackageId", packageId);
    CtxLogBridge.setLogAttribute(context, "ToolsVersion", toolsVersion);
    CtxLogBridge.setLogAttribute(context, "ToolsProductVersion", toolsProductVersion);
    CtxLogBridge.setLogAttribute(context, "ToolsChangeList", toolsChangelist);
    CtxLogBridge.setLogAttribute(context, "ToolsSDKVersion", sdkVersion);
    CtxLogBridge.setLogAttribute(context, "WrapDateTime", wrapDateTime);
    CtxLogBridge.setLogAttribute(context, "WrapTimeStamp", wrappedTimestamp);
  }

  /**
   * A saved GlobalState, loaded with saved time 0, replaces processState and its error codes. Mode
   * rules: provider policies force Managed; otherwise a saved Managed becomes Unregistered, a
   * saved Transition stays but flags transitionFailed, and other modes are kept. The result is
   * persisted.
   */
  private static void restoreManagementState(Context context)
  {
    GlobalState globalstate = GlobalState.loadAppState(context, 0);
    if (globalstate != null) {
      CtxLog.Info("MDX-Application", "Process state loaded from memory");
      processState = globalstate;
      ErrorCodes.setErrorCodes(globalstate.stateList);
    }
    MDXDatabase.checkForMDXSDK(context);
    ManagementMode managementMode = AppStateManager.loadManagementState(context, appType);
    if (managedByProvider) {
      managementMode = ManagementMode.Managed;
    }
    else {
      switch (managementMode) {
        case Managed:
          CtxLog.Warning("MDX-Application", "Application is no longer being managed");
          managementMode = ManagementMode.Unregistered;
          break;
        case Transition:
          CtxLog.Warning("MDX-Application", "Application failed to transition");
          ErrorCodes.addErrorCode(policyManager.appErrors.transitionFailed);
      }

    }

    AppStateManager.persistManagementState(context, managementMode);
  }

  /**
   * Looks up Crashlytics by reflection while setString is unknown, so a missing class is searched
   * for again on every call. The value is e.g. "10.0(123)-Managed", set through a static call with
   * a null receiver; call failures are only printed.
   */
  private static void addCrashlyticsKey(Context context) {
    if(crashlyticsSetString == null) {
      ClassLoader classLoader = context.getClassLoader();
      Class crashlyticsClass;
      try
      {
        crashlyticsClass = classLoader.loadClass("com.crashlytics.android.Crashlytics");
        crashlyticsSetString = crashlyticsClass.getDeclaredMethod("setString", new Class[]{String.class, String.class});
        crashlyticsLog = crashlyticsClass.getDeclaredMethod("log", new Class[]{int.class, String.class, String.class});
      } catch (ClassNotFoundException e) {
      } catch (NoSuchMethodException e) {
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
      catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  protected ManagedAppHelper(CtxManagedApplication managedApplication) {
    application = managedApplication;
  }

  /**
   * Passes the same wall-clock time to all three schedulers; does nothing before initComponents
   * creates lifecycleMonitor.
   */
  protected void updateLifecycle() {
    long now = Calendar.getInstance().getTimeInMillis();
    if (lifecycleMonitor != null) {
      lifecycleMonitor.scheduleMaxOffline(application, now);
      lifecycleMonitor.scheduleLogonWarning(application, now);
      lifecycleMonitor.scheduleUpgradeWarning(application, now);
    }
  }

  /**
   * Loads other processes' state first, so the key flag sent to queryAppInfo is current. The
   * result depends only on policyTime: unchanged (e.g. still equal after the logon bundle is
   * applied, or no bundle at all) gives false, anything else gives true.
   */
  protected boolean refreshPolicies(Context context, String paramString, boolean checkUI) {
    boolean changed = true;

    long policyTime = AppStateManager.getLongValue(TimeKey.policyTime);
    if (restoreProcessState(context)) {
      CtxLog.Detail("MDX-Application", "Process sharing app info");
    }
    Bundle appInfo = AppRefreshTask.queryAppInfo(MamProviderClient.negotiateVersion(context), context, 
      !AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys), checkUI, compatibleAppType.name());
    if (appInfo != null) {
      synchronized (this) {
        processState.applyLogonBundle(context, appInfo, "GetAppInfo");
        processState.saveAppState(context);
      }
    }
    if (AppStateManager.getLongValue(TimeKey.policyTime) == policyTime) {
      changed = false;
    }
    return changed;
  }

  /**
   * Example: not paused, uptime 10000 ms, last pause at 9800 ms: the gap 200 is not over 500, so
   * it returns true; a last pause at 9000 ms gives false. Uptime under 500 ms gives false, and
   * paused set gives true.
   */
  protected boolean isRecentResume() {
    long l = SystemClock.elapsedRealtime();
    boolean bool = (!paused) && ((l < 500L) || (l - AppStateManager.getLongValue(TimeKey.lastOnPause) > 500L));

    return !bool;
  }

  protected void disableQuitProvider(Context context) {
    try {
      ComponentName component = new ComponentName(context.createPackageContext(context.getPackageName(), 0), 
        AppQuitContentProvider.class);
      context.getPackageManager().setComponentEnabledSetting(component, 2, 0);
    }
    catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Remembers whether keys were missing; if the loaded state now has them, this process finishes
   * encryption setup from the restored keys: it updates the vaults, applies the keys and releases
   * blocked threads. Returns whether any saved state loaded.
   */
  protected boolean restoreProcessState(Context context)
  {
    boolean restored = false;

    GlobalState state = GlobalState.loadAppState(context, processState.savedElapsedTime);
    if (state != null) {
      restored = true;
      // 1 when the keys were missing before the state was copied in.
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
        Bundle keys = new Bundle();
        processState.restoreEncryptionKeys(keys);
        EncryptionParams encryptionParams = new EncryptionParams();
        encryptionParams.bundle = keys;
        encryptionParams.policyParser = PolicyManager.getPolicyParser();
        MDXTransparentFileEnc.updateVaults(context, encryptionParams);
        SessionKeys.applyEncryptionKeys(encryptionParams);
        MDXEncryption.unblockThreads();
      }
    }
    return restored;
  }

  protected synchronized void saveProcessState(Context context) {
    processState.saveAppState(context);
  }

  /**
   * The provider and version checks run only when this is not a recent resume; lifecycle
   * scheduling and policy evaluation always run, under this instance's lock.
   */
  protected PolicyResult getPolicies(Context context) {
    if (!isRecentResume()) {
      ErrorCodes.setErrorCode(policyManager.appErrors.providerMissing, !MDXDiscovery.confirmOrMigrateProvider(context));
      ErrorCodes.setErrorCode(policyManager.appErrors.providerUpgradeRequired, !MamProviderClient.isVersionSupported());
    }
    synchronized (this) {
      updateLifecycle();
      return policyManager.evaluatePolicies(context);
    }
  }

  /** The activity last seen by the lifecycle hooks (create, resume, pause). */
  private java.lang.ref.WeakReference<Activity> topActivity = null;

  protected void trackActivity(Activity activity) {
    // A weak reference, so tracking does not keep a finished activity in memory.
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
    // Saving comes first because disabling the quit provider without DONT_KILL_APP may end the
    // process.
    saveProcessState(activity);
    activity.finishAffinity();
    disableQuitProvider(activity);
  }

  /**
   * Sets appContext on every call before startApp, whose body runs only once; initComponents needs
   * the metadata that start-up reads.
   */
  public void start(Context context) {
    appContext = context;
    startApp(appContext, "initialize");
    initComponents();
  }
}
