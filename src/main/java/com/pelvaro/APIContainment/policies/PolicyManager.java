/*
 * Static policy front end for a managed app: it reads containment policy from
 * PolicyProviderInterface, raises a CtxDialogs notification when a queried feature is blocked, and
 * turns clipboard policies into ordered lists of clipboards taken from a shared map keyed by name.
 * initialize must run before the getters return anything useful. It sets the application context,
 * copies a secondary dex from the assets and loads it, keeps the content resolver and registers
 * the local and platform clipboards. onCreate filters inbound share and view intents, stripping
 * their payload when the inbound document-exchange policy does not allow the caller.
 */
package com.pelvaro.APIContainment.policies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.clipboard.AndroidNewClipboard;
import com.pelvaro.APIContainment.clipboard.AndroidOldClipboard;
import com.pelvaro.APIContainment.clipboard.CtxClipboardImpl;
import com.pelvaro.APIContainment.clipboard.CtxLocalClipboard;
import com.pelvaro.APIContainment.helper.CtxDialogs;
import com.pelvaro.APIContainment.helper.ILogMapper;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.Files;

import dalvik.system.DexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyManager
{
  public static String scompanyBlockedAct = null;

  private static CtxClipboardImpl ctxLocalClipboard;
  private static CtxClipboardImpl ctxReceiverClipboard = null;

  private static String sBlockedNoSource;
  private static String sBlockedByPolicy;
  private static String sOk;
  private static Context appContext;
  /**
   * Holds every clipboard by name (the clipboard NAME constants and "receiver"), and readers cast
   * the values to CtxClipboardImpl. A name that was never registered reads as null, so the lists
   * built below can contain null entries, for example "receiver" before registerReceiverClipboard
   * runs.
   */
  private static Map clipboards = new HashMap();
  private static final String ReceiverClipboard = "receiver";
  private static ContentResolver ctxContentResolver = null;
  private static String packageName;
  private static ILogMapper sLogMapper;
  private static Context callingcontext;
  private static final String TAG = "MDX-StubPolicyManager";
  private static final String SECONDARY_DEX_NAME = "dexmaker.jar";
  private static DexClassLoader secondaryDexLoader;
  private static final String EXTRA_ISHTML = "ishtml";

  public static Context getAppContext()
  {
    return appContext;
  }

  public static String getCertLabel() {
    return PolicyProviderInterface.getCertLabel();
  }

  public static Object getClipboard(String clipboard)
  {
    return clipboards.get(clipboard);
  }

  /**
   * Chooses clipboards by the cut-and-copy policy: RESTRICTED gives the public clipboard, BLOCKED
   * gives receiver then public, and UNRESTRICTED falls through the switch to an empty list. Each
   * call also goes through getCutAndCopyPolicy, so a BLOCKED policy shows a notification every
   * time.
   */
  public static List getClipboardsToClearOnCopy()
  {
    List listOfClipboards = new ArrayList();

    switch (getCutAndCopyPolicy()) {
    case RESTRICTED:
      listOfClipboards.add(getPublicClipboard());
      break;
    case BLOCKED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get("receiver"));
      listOfClipboards.add(getPublicClipboard());
    }

    return listOfClipboards;
  }

  public static Context getContext()
  {
    return callingcontext;
  }

  /**
   * Copy targets: UNRESTRICTED writes to local, receiver and public clipboards; RESTRICTED to
   * local and receiver; BLOCKED to local only, so data copied in the app still stays usable inside
   * it.
   */
  public static List getCopyClipboards() {
    List listOfClipboards = new ArrayList();

    switch (getCutAndCopyPolicy()) {
    case UNRESTRICTED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
      listOfClipboards.add((CtxClipboardImpl)clipboards.get("receiver"));
      CtxClipboardImpl publicClip = getPublicClipboard();
      listOfClipboards.add(publicClip);
      break;
    case RESTRICTED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
      listOfClipboards.add((CtxClipboardImpl)clipboards.get("receiver"));
      break;
    case BLOCKED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
    }

    return listOfClipboards;
  }

  public static ContentResolver getCtxContentResolver() {
    return ctxContentResolver;
  }

  /**
   * Every query shows the "CutAndCopy" notification while the policy is BLOCKED, so a caller that
   * needs the value without showing UI must not call this repeatedly.
   */
  public static PolicyProviderConstants.ClipboardPolicyValues getCutAndCopyPolicy() {
    PolicyProviderConstants.ClipboardPolicyValues value = PolicyProviderInterface.getCutAndCopyPolicy();

    if (PolicyProviderConstants.ClipboardPolicyValues.BLOCKED == value) {
      CtxDialogs.showNotification("CutAndCopy");
    }

    return value;
  }

  public static ILogMapper getLogMapper() {
    return sLogMapper;
  }

  public static String getOpenInFilter() {
    return PolicyProviderInterface.getOpenInFilter();
  }

  /**
   * The src flag only decides whether a BLOCKED result is announced; the returned value does not
   * depend on it.
   */
  public static PolicyProviderConstants.OpenInPolicyValues getOpenInPolicy(boolean src) {
    PolicyProviderConstants.OpenInPolicyValues value = PolicyProviderInterface.getOpenInPolicy();

    if ((src) && (PolicyProviderConstants.OpenInPolicyValues.BLOCKED == value)) {
      CtxDialogs.showNotification("DocumentExchange");
    }
    return value;
  }

  /**
   * Returns the PAC URL only on API 16 or later and only when the auth policy is off; otherwise it
   * returns null. When the auth policy is on, isMITMNeeded uses the same flag instead.
   */
  public static String getPACFileURL()
  {
    String result = null;

    if ((Build.VERSION.SDK_INT >= 16) && (!PolicyProviderInterface.getAuthPolicy()))
    {
      result = PolicyProviderInterface.getPACFileURL();
    }

    return result;
  }

  public static String getPackageName()
  {
    return packageName;
  }

  /**
   * Paste sources come in the reverse order of the copy targets, public first and local last, so
   * callers walking the list see the widest source first.
   */
  public static List getPasteClipboards() {
    List listOfClipboards = new ArrayList();

    switch (getPastePolicy()) {
    case UNRESTRICTED:
      CtxClipboardImpl publicClip = getPublicClipboard();

      listOfClipboards.add(publicClip);
      listOfClipboards.add((CtxClipboardImpl)clipboards.get("receiver"));
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
      break;
    case RESTRICTED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get("receiver"));
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
      break;
    case BLOCKED:
      listOfClipboards.add((CtxClipboardImpl)clipboards.get(CtxLocalClipboard.NAME));
    }

    return listOfClipboards;
  }

  public static PolicyProviderConstants.ClipboardPolicyValues getPastePolicy() {
    PolicyProviderConstants.ClipboardPolicyValues value = PolicyProviderInterface.getPastePolicy();

    if (PolicyProviderConstants.ClipboardPolicyValues.BLOCKED == value) {
      CtxDialogs.showNotification("Paste");
    }
    return value;
  }

  /**
   * The API level 11 split matches the one in initialize, so this reads the same key that was
   * registered; the other key is never filled and would return null.
   */
  public static CtxClipboardImpl getPublicClipboard() {
    int version = Build.VERSION.SDK_INT;

    if (version >= 11) {
      return (CtxClipboardImpl)clipboards.get(AndroidNewClipboard.NAME);
    }
    return (CtxClipboardImpl)clipboards.get(AndroidOldClipboard.NAME);
  }

  public static DexClassLoader getSecondaryDexLoader()
  {
    return secondaryDexLoader;
  }

  /**
   * Guarded by ctxContentResolver, which is set partway through, so a second call with any context
   * does nothing. A null context leaves everything unset.
   */
  public static void initialize(Context context) {
    if ((ctxContentResolver == null) && (context != null))
    {
      appContext = context.getApplicationContext();

      // Copy the bundled secondary dex out of the assets and load it
      File dexDir = appContext.getDir("dex", 0);
      File dexDest = new File(dexDir, "dexmaker.jar");

      // Rewrites dexDest from the asset on every first initialize, because FileOutputStream
      // truncates the file. The boolean result is not checked before the loader is built.
      prepareDex(appContext, dexDest);

      File outdex = appContext.getDir("outdex", 0);

      // The second argument is the directory for the optimized output. The parent is the app class
      // loader, which DexClassLoader consults first.
      secondaryDexLoader = new DexClassLoader(dexDest.getAbsolutePath(), outdex
        .getAbsolutePath(), null, appContext.getClassLoader());

      // 416 == 0640
      File dexPath = new File(outdex, "dexmaker.jar".replace(".jar", ".dex"));
      Files.setPermissions(dexPath, 416);

      // Keeps the context as passed, which may be an Activity, while appContext holds the
      // application-wide one.
      callingcontext = context;
      ctxContentResolver = context.getContentResolver();

      packageName = appContext.getPackageName();

      // The local clipboard is always registered; only one of the two platform clipboards is
      // registered, chosen by API level.
      clipboards.put(CtxLocalClipboard.NAME, new CtxLocalClipboard());
      if (Build.VERSION.SDK_INT >= 11)
      {
        clipboards.put(AndroidNewClipboard.NAME, AndroidNewClipboard
          .createInstance(context));
      }
      else
      {
        clipboards.put(AndroidOldClipboard.NAME, AndroidOldClipboard
          .createInstance(context));
      }
    }
  }

  public static boolean isBlocked(String feature)
  {
    return isBlocked(feature, false, false);
  }

  public static boolean isBlocked(String feature, boolean showNotification) {
    return isBlocked(feature, showNotification, false);
  }

  /**
   * Queries the provider, then on a block logs it and shows a notification or a dialog when asked.
   * The shorter overloads pass false for both flags, so they stay silent.
   */
  public static boolean isBlocked(String feature, boolean showNotification, boolean showdialog)
  {
    boolean value = PolicyProviderInterface.isBlocked(feature);
    if (value) {
      Log.d("MDX-PolicyManager ", feature + " blocked");
      if (showNotification) {
        CtxDialogs.showNotification(feature);
      }
      if (showdialog) {
        CtxDialogs.showDialogBox(feature);
      }
    }
    return value;
  }

  /**
   * Traffic needs interception only when the auth policy is on and the network is reported as not
   * inside.
   */
  public static boolean isMITMNeeded()
  {
    return (PolicyProviderInterface.getAuthPolicy()) && (!PolicyProviderInterface.isNetworkInside());
  }

  /**
   * Also requires CSAPIWrap to report a port other than -1.
   */
  public static boolean isSBRunning()
  {
    return (isMITMNeeded()) && (CSAPIWrap.getPort() != -1);
  }

  /**
   * Meant for an activity's onCreate: it edits the launching intent in place before the app reads
   * it. The marker extra is removed after the policy check because shouldRemoveExtrasFromIntent
   * reads it to identify the sender.
   */
  public static void onCreate(Activity activity) {
    Intent intent = activity.getIntent();
    Log.i("MDX-StubPolicyManager", "Intent:" + intent);
    if (intent == null) {
      return;
    }
    if (shouldRemoveExtrasFromIntent(activity, intent)) {
      Log.i("MDX-StubPolicyManager", "Removing extras from the intent");

      // The last entry is the same key as EXTRA_ISHTML.
      String[] extrasToRemove = { "android.intent.extra.STREAM", "android.intent.extra.TEXT", "android.intent.extra.HTML_TEXT", "ishtml" };

      String[] extrasArray = extrasToRemove; int j = extrasToRemove.length; for (int i = 0; i < j; i++) { String s = extrasArray[i];
        if (intent.hasExtra(s)) {
          intent.removeExtra(s);
          Log.i("MDX-StubPolicyManager", "Removed extra from intent: " + s);
        }
      }

      // Replaces the data and type as well, so a VIEW intent no longer carries the inbound URI.
      intent.setDataAndType(Uri.parse(""), "");
      Log.i("MDX-StubPolicyManager", "Removed data and type from the intent: " + intent);

      Log.w("MDX-StubPolicyManager", sBlockedByPolicy);
      CtxDialogs.showNotification("DocumentExchange");
    }

    if (intent.hasExtra("MDX-PackageName"))
    {
      intent.removeExtra("MDX-PackageName");
      Log.i("MDX-StubPolicyManager", "Removed extra from intent: MDX-PackageName");
    }
  }

  /**
   * Streams the asset to dexDest in 8 KB chunks until read returns -1. It returns true only if the
   * copy, flush and both closes all succeed. On IOException it closes whatever was opened and
   * returns false, which can leave a partial file behind.
   */
  private static boolean prepareDex(Context context, File dexDest)
  {
    boolean success = false;
    BufferedInputStream bis = null;
    OutputStream dexWriter = null;
    try {
      bis = new BufferedInputStream(context.getAssets().open("dexmaker.jar"));
      dexWriter = new BufferedOutputStream(new FileOutputStream(dexDest));
      byte[] buf = new byte[8192];
      int len;
    
      while ((len = bis.read(buf, 0, 8192)) > 0)
      {
        dexWriter.write(buf, 0, len);
      }

      dexWriter.flush();

      dexWriter.close();
      bis.close();

      success = true;
    } catch (IOException e) {
      if (dexWriter != null) {
        try {
          dexWriter.flush();
          dexWriter.close();
        } catch (IOException closeError) {
          closeError.printStackTrace();
        }
      }
      if (bis != null)
        try {
          bis.close();
        } catch (IOException closeError) {
          closeError.printStackTrace();
        }
    }
    return success;
  }

  public static boolean redirectSystemLogs() {
    return PolicyProviderInterface.getValue("RedirectSystemLogs");
  }

  /**
   * Stores into the separate ctxLocalClipboard field, not into the clipboards map, so the list
   * builders above do not see this clipboard.
   */
  public static void registerAndroidClipboard(CtxClipboardImpl clipboard)
  {
    ctxLocalClipboard = clipboard;
  }

  /**
   * Uses the same key the list builders read, so the receiver entry stays null until this is
   * called.
   */
  public static void registerReceiverClipboard(CtxClipboardImpl clipboard) {
    clipboards.put("receiver", clipboard);
  }

  /**
   * Replaces any earlier clipboard registered under the same name.
   */
  public static void setClipboard(String name, CtxClipboardImpl clipboard)
  {
    clipboards.put(name, clipboard);
  }

  /**
   * The parameters shadow the fields, hence the class-qualified assignments.
   */
  public static void setLocalizedBlockedStrings(String sBlockedNoSource, String sBlockedByPolicy, String scompanyBlockedAct, String sOk)
  {
    PolicyManager.sBlockedNoSource = sBlockedNoSource;
    PolicyManager.sBlockedByPolicy = sBlockedByPolicy;
    PolicyManager.scompanyBlockedAct = scompanyBlockedAct;
    PolicyManager.sOk = sOk;
  }

  public static void setLogMapper(ILogMapper logMapper) {
    sLogMapper = logMapper;
  }

  /**
   * Returns true to strip the payload. Actions other than SEND, SEND_MULTIPLE and VIEW pass
   * untouched, and so does everything under an UNRESTRICTED policy. Otherwise the sender is
   * identified, then allowed if it is the provider package or this app, or if it appears in the
   * whitelist. Under RESTRICTED it is also allowed when it is in the same security group; every
   * other case is blocked.
   */
  private static boolean shouldRemoveExtrasFromIntent(Activity activity, Intent intent)
  {
    List permittedEntries = new ArrayList();
    permittedEntries.add("android.intent.action.SEND");
    permittedEntries.add("android.intent.action.SEND_MULTIPLE");
    permittedEntries.add("android.intent.action.VIEW");

    String action = intent.getAction();
    if (!permittedEntries.contains(action)) {
      Log.d("MDX-StubPolicyManager", action + " not monitored");
      return false;
    }

    PolicyProviderConstants.InboundOpenInPolicyValues policy = PolicyProviderInterface.getInboundOpenInPolicy();
    if (policy == PolicyProviderConstants.InboundOpenInPolicyValues.UNRESTRICTED) {
      Log.i("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: Inbound open-in is unrestricted; let it through");
      return false;
    }

    // getCallingActivity is non-null only when the activity was started for a result; otherwise
    // the MDX-PackageName extra is the only way to identify the sender.
    ComponentName componentName = activity.getCallingActivity();

    String packageName = null;
    String blacklistString;
    if (componentName == null) {
      if (!intent.hasExtra("MDX-PackageName")) {
        CtxDialogs.showGenericNotification();
        Log.w("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: No component name, can't tell what this is, assuming it's bad");
        return true;
      }

      Bundle extras = intent.getExtras();
      packageName = extras.getString("MDX-PackageName");
    }
    else {
      packageName = componentName.getPackageName();
    }
    Log.i("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: package name is " + packageName);

    if ((MDXDiscovery.getProvider().equals(packageName)) || (activity.getPackageName().equals(packageName)))
    {
      Log.i("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: always allow from WH/X1 and myself");
      return false;
    }

    blacklistString = PolicyProviderInterface.getInboundOpenInWhitelistPolicy();

    // The entries are comma-separated and trimmed, so "com.a, com.b" matches a sender named com.b.
    if (!TextUtils.isEmpty(blacklistString)) {
      String[] entries = blacklistString.split(",");
      String[] entriesArray = entries; int j = entries.length; for (int i = 0; i < j; i++) { String entry = entriesArray[i];
        if (entry.trim().equals(packageName)) {
          Log.i("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: Found package name in whitelist; we're good");
          return false;
        }
      }
    }

    if (policy == PolicyProviderConstants.InboundOpenInPolicyValues.RESTRICTED)
    {
      if (CtxApplicationChooser.isAppInSameSecurityGroup(packageName)) {
        Log.i("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: same security group; we're good");
        return false;
      }
      CtxDialogs.showGenericNotification();
      Log.w("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: not whitelisted, not in same security group. Block.");
      return true;
    }

    // Policy values other than UNRESTRICTED and RESTRICTED reach this point and always block.
    CtxDialogs.showGenericNotification();

    Log.w("MDX-StubPolicyManager", "shouldRemoveExtrasFromIntent: policy is " + policy.toString());

    return true;
  }

  /**
   * A null or empty message shows nothing. The button label comes from setLocalizedBlockedStrings,
   * so sOk is null until that has been called.
   */
  private static void showMessage(Activity activity, String message) {
    if (!TextUtils.isEmpty(message)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);

      builder.setMessage(message);
      builder.setPositiveButton(sOk, new PositiveButtonListener());

      builder.show();
      Log.w("MDX-StubPolicyManager", "Showed message: " + message);
    }
  }
}
