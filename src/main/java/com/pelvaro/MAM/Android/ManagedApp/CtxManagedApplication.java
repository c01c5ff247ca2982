package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.MAM.Android.AuthSSO.csreq.ClientCertKeyManager;
import com.pelvaro.MAM.Android.AuthSSO.pkop.ClientCert;
import com.pelvaro.MAM.Android.AuthSSO.proxy.Helper;
import com.pelvaro.mdx.common.MDXDictionary;
import com.pelvaro.mdx.provider.DebugLogger;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Java callback implementations that are invoked during ApiContainment.
 * These methods are called around hooked methods of the android.app.Application class.
 */
public class CtxManagedApplication extends CtxInvocationHandler {
  /**
   * Static and assigned only in initialize, so each initialize call replaces it for every static
   * caller; refreshPolicies and startOnlineActivity throw NullPointerException if it is still
   * null.
   */
  protected static ManagedAppHelper helper;
  protected static long startTime;
  private static Pattern ILLEGAL_CHARS_PATTERN = Pattern.compile("['\"<>&]");
  
  /**
   * Clear client certificate material from cache
   * @param context The context of the application
   * @param removeCertificate Passed on to the certificate store
   * @param removeKey Passed on to the certificate store
   * @return true if successful.
   * @hide - MDX internal use only
   */
  public static boolean clearCertCache(Context context, boolean removeCertificate, boolean removeKey){
    ClientCert clientCert = ClientCert.getInstance(context);
    // Returns false when no ClientCert instance is available.
    return clientCert != null ? clientCert.clearCert(context, removeCertificate, removeKey) : false;
  }
  
  /**
   * Creates the Worx Home logon notification.
   * @return true if successful
   * @hide - MDX internal use only
   */
  public static boolean createWorxHomeLogonNotification(Context context){
    return ManagedAppHelper.wipeApp(context);
  }
  
  /**
   * Delete the set of key-values pair used to store the dictionary with the given name.
   * 
   * @param context Context used to retrieve data from files and settings
   * @param name The name of the dictionary to be erased.
   * @return on success, true is returned.
   */
  public static boolean deleteDictionary(Context context, String name) {
    // A null or empty SecurityGroup policy becomes "", so the provider never receives null for the
    // group. The other dictionary calls follow the same rule.
    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    return MamProviderClient.deleteDictionary(context, name, TextUtils.isEmpty(personalGroup) ? "" : personalGroup);
  }
  
  /**
   * Writes the changes of the given dictionary.
   * 
   * @param context The context
   * @param dictionary The dictionary
   * @return true if the changes were saved
   */
  public static boolean editDictionary(Context context, MDXDictionary dictionary) {
    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    return MamProviderClient.editDictionary(context, dictionary, TextUtils.isEmpty(personalGroup) ? "" : personalGroup);
  }
  
  /**
   * Requests the client certificate in the foreground.
   * @param activity activity to attach results to
   * @param requestCode Int to correlate request with results
   */
  public static boolean getClientCertForeground(Activity activity, int requestCode){
    CtxLog.Info("MDX-Application","Get Client Certificate (fg)");
    return ManagedAppHelper.requestClientCertificate(activity, requestCode);
  }

  /**
   * PolicyManager_CopyConfigHashmap callback
   * @return HashMap of the policy keys-values pair
   */
  public static HashMap getPoliciesHashMap(){
    return PolicyManager.getPolicyParser().getHashMap();
  }

  /**
   * Get Policy value callback
   * @param context The context of the application (not used)
   * @param policyKey The policy name to fetch
   * <br /><b>returns policyValue The String associated to the policy key (can be null)
   */
  public static String getPolicyValue(Context context, String policyKey){
    return PolicyManager.getPolicyValue(policyKey);
  }
  
  /**
   * Fetches an STA ticket in the background
   * @param context The application's context
   * <br /><b>returns the ticket. A null return indicates failure
   * @hide
   */
  public static String getStaTicketBackground(Context context){
    CtxLog.Info("MDX-Application","STA ticket fetch (bg)");
    return ManagedAppHelper.fetchStaTicket(context);
  }
  
  /**
   * Requests an STA ticket in the foreground
   * @param activity activity to attach results to
   * @param requestCode Int to correlate request with results
   */
  public static boolean getStaTicketForeground(Activity activity, int requestCode){
    CtxLog.Info("MDX-Application","STA ticket fetch (fg)");
    return ManagedAppHelper.requestStaTicket(activity, requestCode);
  }
  
  /**
   * Determine if client certificate is available
   * @param context The context of request.
   * <br /><b>returns true: is available
   * <br />false: certificate not available
   * @hide
   */
  public static boolean isAppCertAvailable(Context context){    
    return ClientCertKeyManager.isCertificatePresent(context, false);
  }
  
  /**
   * PolicyManager_IsMdxManaged callback
   * <br /><b>returns true: if the application is operating in managed mode
   */
  public static boolean isManaged(){
    return ManagedAppHelper.processState.isManaged();
  }
  
  /**
   * Checks the stored session status
   * @param ctx The application's context
   * <br />true = session is valid
   * <br />false = session is invalid
   */
  public static boolean isSessionValid(Context ctx) {
    boolean ret = false;
    
    if (ctx != null){
      int sessionStatus =  MamProviderClient.queryIntStatus(ctx);
      // Only status 0 counts as valid, and every other value is invalid. A null context returns
      // false without querying the provider.
      ret = (sessionStatus == 0);
    }
    return ret;
  }

  /**
   * Read the set of key-values pair used to store the dictionary with the given name.
   * @param context Context used to retrieve data from files and settings
   * @param name name of dictionary to read
   * @return The MDXDictionary read from disk
   */
  public static MDXDictionary readDictionary(Context context, String name) {
    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    return MamProviderClient.readDictionary(context, name, TextUtils.isEmpty(personalGroup) ? "" : personalGroup);
  }
  
  /**
   * PolicyManager_RefreshPoliciesWithFlags callback
   * <br />current flags: "appRefresh"
   * @param ctx The application's context
   */
  public static void refreshPolicies(Context ctx) {
    DebugLogger.log(null);
    // Always refreshes with the "appRefresh" flag; the final argument is passed as true.
    CtxManagedApplication.helper.refreshPolicies(ctx, "appRefresh", true);
  }
  
  /**
   * Saves the set of key-values pair used to store the dictionary with the given name.
   * 
   * @param context Context used to retrieve data from files and settings
   * @param dictionary The dictionary to save
   * @return on success, true is returned. False otherwise.
   */
  public static boolean saveDictionary(Context context, MDXDictionary dictionary) {
    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    return MamProviderClient.saveDictionary(context, dictionary, TextUtils.isEmpty(personalGroup) ? "" : personalGroup);
  }

  /**
   * PolicyManager_PopulatePolicies callback
   * @param ctx The application's context 
   * @param policies The String JSON describing the policies 
   */
  public static void setPolicies(Context ctx, String policies){
    DebugLogger.log(policies);
    PolicyManager.applyPolicies(ctx, policies);
  }
  
  /**
   * PolicyManager_SetPolicy callback
   * @param policyKey key of the policy
   * @param value String representation of the value of the policy
   */
  public static void setPolicy(String policyKey, String value){    
    // Logs the key and value, stores the value, then notifies listeners.
    DebugLogger.logWithTag(policyKey, value);
    PolicyManager.getPolicyParser().setPolicyValue(policyKey, value);
    PolicyManager.notifyPoliciesChanged();
  }

  /**
   * IntentHandler_RegisterPolicyEventHandler callback
   * @param policyKey The key to register the listener to
   * @param messenger Messenger to use to send the messages
   */
  public static void setPolicyChangeMessenger(String policyKey, Messenger messenger) {
    com.pelvaro.mdx.policy.PolicyUpdater.registerPolicyListener(policyKey, messenger);
  }

  /**
   * WorxWeb callback
   * @param origUserAgent     old user-agent
   * @param newUserAgent User-Agent to replace existing UA
   * <br />true=UA set
   * <br />false=null or illegal characters
   * @hide
   */
   public static boolean setUserAgent(String origUserAgent, String newUserAgent) {
    boolean retval = false;
    // find() rejects any occurrence of a single quote, double quote, '<', '>' or '&'. For example,
    // "Agent<1>" is refused and the current pair is left unchanged.
    if(newUserAgent != null && !ILLEGAL_CHARS_PATTERN.matcher(newUserAgent).find()){
      CtxLog.Detail("MDX-Application", "Setting replacement User Agent, orig: " + (TextUtils.isEmpty(origUserAgent) ? "" : origUserAgent) + " new: " + newUserAgent);
      // The original agent is stored as given and may be null; the empty-string substitution above
      // applies only to the log text.
      Helper.mUserAgent = new Pair<String,String>(origUserAgent, newUserAgent); 
      retval = true;
    }
    else{
      CtxLog.Error("MDX-Application", "Attempting to set null or illegal User Agent");
    }
    return retval;
  }

  /**
   * Monitor a dictionary for changes and have those changes forwarded to the application.
   * 
   * @param context Context used to retrieve data from files and settings
   * @param dictionaryName The name of the dictionary.
   * @param messageHandler Messenger that will be notified when the dictionary is updated.
   * @return true if the monitoring was set. False otherwise. 
   */
  public static boolean startNotifyDictionary(Context context, String dictionaryName, Messenger messageHandler){
    // A null context, a null messenger or an empty name returns false without contacting the
    // provider.
    if (context == null)
      return false;

    if (messageHandler == null || TextUtils.isEmpty(dictionaryName)) {
      return false;
    }

    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    // Registration is keyed by the shared process name as well as the dictionary name and group.
    // stopNotifyDictionary must use the same values.
    return MamProviderClient.startNotifyDictionary(context, ManagedAppHelper.processName, dictionaryName, TextUtils.isEmpty(personalGroup) ? "" : personalGroup, messageHandler);
  }
  
  /**
   * Start the managed online launch sequence
   * @param vaultActvity The activity to use for the start request 
   * <br /> true => success / false => failure
   * @hide
   */
  public static boolean startOnlineActivity(Activity vaultActvity){
    boolean ret = false;
    
    if (vaultActvity != null) {
      CtxLog.Info("MDX-Application", "Application requested Online logon");
      // Keep this order. State is restored first, the online-logon code is set, and state is saved
      // before CtxAppLocked launches. A null activity returns false and changes nothing.
      helper.restoreProcessState(vaultActvity);
      
      ErrorCodes.setCurrent(PolicyManager.getLogonCodes().onlineLogon);
      helper.saveProcessState(vaultActvity);
    
      CtxAppLocked.launchFromBackground(vaultActvity);
      ret = true;
    }
    return ret;
  }

  /**
   * Stop monitoring changes for the dictionary with the given name.
   * @param context Necessary to get group name for Provider call.
   * @param dictionaryName The name of the dictionary
   * @return true if the monitoring was stopped.
   */
  public static boolean stopNotifyDictionary(Context context, String dictionaryName) {
    // Null context or empty name returns false without contacting the provider.
    if (context == null)
      return false;

    if (TextUtils.isEmpty(dictionaryName)) {
      return false;
    }

    String personalGroup = PolicyManager.getPolicyValue("SecurityGroup");
    return MamProviderClient.stopNotifyDictionary(context, ManagedAppHelper.processName, dictionaryName, TextUtils.isEmpty(personalGroup) ? "" : personalGroup);
  }

  /**
   * Sleep until SecureBrowse is active. (Blocks secondary threads).
   */
  public static void waitForSecureBrowse(Throwable e) {
    // Only Managed and Unregistered modes can block. In every other mode this returns at once.
    if (ManagementMode.Managed == AppStateManager.getManagementState() ||
       ManagementMode.Unregistered == AppStateManager.getManagementState()) {
      String s = Thread.currentThread().getName();
      // The main thread is never blocked. The throwable is logged only so the calling stack shows
      // up.
      if (Looper.getMainLooper() == Looper.myLooper()) {
         Log.w("MDX-Application", "MITM: MainUI thread not waiting for SecureBrowse", e);
      } else if ("GAThread".equals(s) || (s != null && s.startsWith("Crashlytics"))) {
        // Analytics and crash reporting threads are never blocked.
        Log.w("MDX-Application", "MITM: Thread " + s + " not waiting for SecureBrowse");
      } else if (!AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted)) {
        // Waits only while SecureBrowseStarted is false. Once it is set, secondary threads pass
        // straight through.
        Log.w("MDX-Application", "MITM: Thread " + s + " blocked waiting for SecureBrowse", e);
        // Use this wait for secondary threads.
        SecureBrowseTask.waitForSecureBrowse();
      }
    }
  }

  /**
   * Initialize the static implementation of each CtxApplication file.
   */
  public void initialize(Context context){
    helper = new ManagedAppHelper(this);
    helper.start(context);
  }

  /**
   * Invocation of a method hook.
   * 
   * @param hookId  The identifier for the method hook.
   * @param target  The object the method is invoked on.
   * @param method  The target method going to be invoked on the object.
   * @param callArgs  The arguments to call method with.
   * @param defaultToken The default token generated for the method.
   * @return The resulting of the method invocation. For built-in types, an autoboxed type will be returned.
   */
  @Override
  public Object invoke(int hookId, Object target, java.lang.reflect.Method method, Object[] callArgs, Object defaultToken) {
    // Kept non-null so the equals checks below need no null guard when method is null.
    String methodName = "";
    if (method != null){
      methodName = method.getName();
    }
    // Default hook result for every method not handled below; only
    // registerActivityLifecycleCallbacks replaces it, with the registry's return value.
    Object resource = Boolean.valueOf(true);

    // A call with no Method and hookId 0 is treated as the setup hook: it registers the log mapper
    // and records startTime, and runs no access check.
    if (method == null && hookId == 0) {
      /*
       * Register the PolicyManager's Log mapper.
       */
      com.pelvaro.APIContainment.policies.PolicyManager.setLogMapper(new LogMapperAdapter());
      startTime = System.currentTimeMillis();
    } else if (methodName.equals("openOrCreateDatabase")) {
      Context ctx = null;
      if (target != null) {
        // Assumes the hooked target is an Application, and any other type throws
        // ClassCastException. When target is null, checkAccess receives a null context.
        ctx = ((Application)target).getApplicationContext();
      }
      ManagedAppHelper.checkAccess(ctx, "MDX-Application", methodName, callArgs);
    } else if (methodName.equals("registerActivityLifecycleCallbacks")) {
      // Assumes callArgs[0] is the callbacks object. Register and unregister both go through
      // ActivityCallbackRegistry so they stay paired.
      resource = ActivityCallbackRegistry.registerCallbacks((Application)target, (Application.ActivityLifecycleCallbacks)callArgs[0]);
    } else if (methodName.equals("unregisterActivityLifecycleCallbacks")) {
      ActivityCallbackRegistry.unregisterCallbacks((Application)target, (Application.ActivityLifecycleCallbacks)callArgs[0]);
    }

    return resource;
  }
}
