/*
 * Every public getter goes through query, so each call is a fresh provider query with nothing
 * cached. Boolean policies count only the exact string "true" as set. getInboundOpenInPolicy and
 * getClipboardPolicy map strings the same way getOpenInPolicy does. Callers use null from the
 * string getters to mean "not set".
 */
package com.pelvaro.APIContainment.policies;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Reads the policies that ManagedAppInfoProvider serves under "policyinfo" (and "NetworkLocation")
 * of this app's own authority. Each feature F is blocked when the value of "DisableF" is "true".
 * With no provider or no value, nothing is blocked and every exchange is unrestricted.
 */
public class PolicyProviderInterface
{
  private static final String TAG = "MDX-PolicyProvider";

  /**
   * Returns the first column of the first row, or null when there is no resolver, no row or no
   * column, or when the query throws.
   */
  private static String query(String path, String column)
  {
    ContentResolver resolver = PolicyManager.getCtxContentResolver();
    if (resolver == null) {
      return null;
    }
    Uri uri = Uri.parse("content://" + PolicyProviderColumns.AUTHORITY + "." + PolicyManager.getPackageName() + "/" + path);
    String value = null;
    Cursor c = null;
    try {
      c = resolver.query(uri, new String[] { column }, null, null, null);
      // moveToFirst is false on an empty cursor, so no row reads as null, the same as a provider
      // that does not exist; only the first row is read.
      if (c != null && c.moveToFirst() && c.getColumnCount() > 0) {
        value = c.getString(0);
      }
    } catch (Exception e) {
      // Any failure is logged and swallowed, so a failing provider leaves the policy unset and the
      // feature unblocked.
      Log.w(TAG, "Unable to read " + column, e);
    } finally {
      // The cursor is closed in finally, so it is released even when getString throws.
      if (c != null) {
        c.close();
      }
    }
    return value;
  }

  private static String getPolicy(String name)
  {
    return query(PolicyProviderColumns.POLICY_INFO, name);
  }

  public static boolean getValue(String name)
  {
    // The match is exact and case-sensitive: "True", "1" or null all give false.
    return "true".equals(getPolicy(name));
  }

  public static boolean isBlocked(String feature)
  {
    // For example, isBlocked("NetworkAccess") reads the "DisableNetworkAccess" value.
    return getValue("Disable" + feature);
  }

  public static boolean getAuthPolicy()
  {
    return getValue(PolicyProviderColumns.COLUMN_POLICY_AUTH);
  }

  public static boolean isNetworkInside()
  {
    // This queries the column of the same name under its own path; only the exact value "Inside"
    // gives true, and an unset value means outside.
    return "Inside".equals(query(PolicyProviderColumns.COLUMN_NETWORK_LOCATION, PolicyProviderColumns.COLUMN_NETWORK_LOCATION));
  }

  public static String getSecurityGroup()
  {
    return getPolicy(PolicyProviderColumns.COLUMN_SECURITY_GROUP);
  }

  public static String getCertLabel()
  {
    return getPolicy(PolicyProviderColumns.COLUMN_CERTIFICATELABEL);
  }

  public static String getPACFileURL()
  {
    return getPolicy(PolicyProviderColumns.COLUMN_POLICY_PAC_FILE_URL);
  }

  public static String getOpenInFilter()
  {
    return getPolicy(PolicyProviderColumns.COLUMN_OPENIN_EXCLUSION_LIST);
  }

  public static String getInboundOpenInWhitelistPolicy()
  {
    return getPolicy(PolicyProviderColumns.COLUMN_POLICY_INBOUND_OPENIN_WHITELIST);
  }

  // "Unrestricted" and "Blocked" as written; any other set value restricts.
  public static PolicyProviderConstants.OpenInPolicyValues getOpenInPolicy()
  {
    String value = getPolicy(PolicyProviderColumns.COLUMN_POLICY_OPENIN);
    if (value == null || "Unrestricted".equals(value)) {
      return PolicyProviderConstants.OpenInPolicyValues.UNRESTRICTED;
    }
    return "Blocked".equals(value) ? PolicyProviderConstants.OpenInPolicyValues.BLOCKED : PolicyProviderConstants.OpenInPolicyValues.RESTRICTED;
  }

  public static PolicyProviderConstants.InboundOpenInPolicyValues getInboundOpenInPolicy()
  {
    String value = getPolicy(PolicyProviderColumns.COLUMN_POLICY_INBOUND_OPENIN);
    if (value == null || "Unrestricted".equals(value)) {
      return PolicyProviderConstants.InboundOpenInPolicyValues.UNRESTRICTED;
    }
    return "Blocked".equals(value) ? PolicyProviderConstants.InboundOpenInPolicyValues.BLOCKED : PolicyProviderConstants.InboundOpenInPolicyValues.RESTRICTED;
  }

  private static PolicyProviderConstants.ClipboardPolicyValues getClipboardPolicy(String name)
  {
    String value = getPolicy(name);
    if (value == null || "Unrestricted".equals(value)) {
      return PolicyProviderConstants.ClipboardPolicyValues.UNRESTRICTED;
    }
    return "Blocked".equals(value) ? PolicyProviderConstants.ClipboardPolicyValues.BLOCKED : PolicyProviderConstants.ClipboardPolicyValues.RESTRICTED;
  }

  public static PolicyProviderConstants.ClipboardPolicyValues getCutAndCopyPolicy()
  {
    return getClipboardPolicy(PolicyProviderColumns.COLUMN_POLICY_CUTCOPY);
  }

  public static PolicyProviderConstants.ClipboardPolicyValues getPastePolicy()
  {
    return getClipboardPolicy(PolicyProviderColumns.COLUMN_POLICY_PASTE);
  }

  public static boolean isCutCopyBlocked()
  {
    // This is true only for BLOCKED; RESTRICTED gives false here, so callers that must tell
    // restricted apart use getCutAndCopyPolicy.
    return getCutAndCopyPolicy() == PolicyProviderConstants.ClipboardPolicyValues.BLOCKED;
  }

  public static boolean isPasteBlocked()
  {
    return getPastePolicy() == PolicyProviderConstants.ClipboardPolicyValues.BLOCKED;
  }
}
