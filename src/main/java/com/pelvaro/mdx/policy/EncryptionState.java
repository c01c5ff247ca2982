/*
 * Reconciles the stored file encryption settings with a newly parsed policy and saves the new ones
 * only when the change is allowed. applyParsedPolicy snapshots the current values from
 * AppStateManager, builds a new state from the parser, and calls reconcile with the snapshot as
 * the previous state. reconcile detects changes and rejects a private encryption change unless the
 * old value was null or Disabled. It also rejects any stored version above -1 other than 2, and on
 * rejection adds the unsupported-change code to ErrorCodes. Accepted changes are written to
 * AppStateManager and to the ctxmdx_preferences shared preferences.
 */
package com.pelvaro.mdx.policy;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.mdx.lib.PolicyParser;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.StateKey;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.Locale;

public class EncryptionState {

  /**
   * Package-private fields, filled by snapshot or loadFromParser; a parsed securityGroup carries
   * the secgroup: prefix.
   */
  int encryptionVersion;
  String securityGroup;
  String privateFileEncryption;
  String publicFileEncryption;

  
  private EncryptionState() {
  }

  
  /**
   * Copies all four fields; applyParsedPolicy then overwrites every one of them through
   * loadFromParser.
   */
  private EncryptionState(EncryptionState o) {
    encryptionVersion = o.encryptionVersion;
    privateFileEncryption = o.privateFileEncryption;
    publicFileEncryption = o.publicFileEncryption;
    securityGroup = o.securityGroup;
  }

  
  /**
   * Reads the currently stored values, which reconcile treats as the previous state.
   */
  public static EncryptionState snapshot() {
    EncryptionState es = new EncryptionState();

    es.privateFileEncryption = AppStateManager.getStringValue(ConfigKey.privateFileEncryption);
    es.publicFileEncryption = AppStateManager.getStringValue(ConfigKey.publicFileEncryption);
    es.encryptionVersion = AppStateManager.getIntValue(StateKey.encryptionVersion);
    es.securityGroup = AppStateManager.getStringValue(ConfigKey.securityGroup);

    return es;
  }


  private void applyPolicies(Context ctx) {
    // The version is set to 2 whatever loadFromParser read, the same value reconcile accepts as a
    // previous version.
    encryptionVersion = 2;
    CtxLog.Debug5(TAG, "Applying Encryption policies: "
                    +" v="+encryptionVersion
                    +" sg="+securityGroup
                    +" priv="+privateFileEncryption
                    +" pub="+publicFileEncryption );

    // AppStateManager is updated first, then the preferences. apply() updates the in-memory
    // preferences at once and writes them to disk asynchronously.
    AppStateManager.setIntValue(StateKey.encryptionVersion, encryptionVersion);
    AppStateManager.setStringValue(ConfigKey.securityGroup, securityGroup);
    AppStateManager.setStringValue(ConfigKey.privateFileEncryption, privateFileEncryption);
    AppStateManager.setStringValue(ConfigKey.publicFileEncryption, publicFileEncryption);

    SharedPreferences pref = ctx.getSharedPreferences("ctxmdx_preferences", Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor edit = pref.edit();
    edit.putString("KeyPrivateFileEncryptionType", privateFileEncryption);
    edit.putString("KeyPublicFileEncryptionType", publicFileEncryption);
    edit.putString("KeySecurityGroup", securityGroup);
    edit.putInt("EncryptionVersion", encryptionVersion);

    edit.apply();
  }

  
  private void reconcile(Context ctx, EncryptionState prev) {
    // change decides whether anything is logged or applied, and ok whether it is saved. A private
    // encryption change and a version change in one call each call addErrorCode with the same id.
    boolean change = false;
    boolean ok = true;

    // Reconcile current (prior) state with new state
    if (valueChanged(prev.publicFileEncryption, prev.securityGroup, publicFileEncryption, securityGroup)) {
      change = true;
      CtxLog.Info(TAG, "Public file encryption changed");
    }

    if (valueChanged(prev.privateFileEncryption, prev.securityGroup, privateFileEncryption, securityGroup)) {
      change = true;
      CtxLog.Warning(TAG, "Private file encryption changed");

      // A previous private setting of null or Disabled may change freely. For example, Disabled to
      // SecurityGroup is accepted, while SecurityGroup to Disabled is blocked. A null new value is
      // not seen as a change at all.
      if (prev.privateFileEncryption == null || "Disabled".equals(prev.privateFileEncryption)) {
        // Keep ok state
      } else {
        CtxLog.Error(TAG, "Unsupported change to private file encryption");
        ErrorCodes.addErrorCode(PolicyManager.getEncryptionErrorHandler().unsupportedPolicyChangeId);
        ok = false;
      }
    }

    // A previous version of -1 or less skips this check. Otherwise a stored version differing
    // from the version 2 that applyPolicies always writes blocks the update.
    if (prev.encryptionVersion > -1) {
      int version = 2;

      if (version != prev.encryptionVersion) {
        change = true;
        CtxLog.Error(TAG, "Unsupported change to encryption version");
        ErrorCodes.addErrorCode(PolicyManager.getEncryptionErrorHandler().unsupportedPolicyChangeId);
        ok = false;
      }
    }

    // Updated current encryption state
    if (change) {
      prev.logState("Current Encryption State:");
      logState("New Encryption State:");

      if (ok) {
        applyPolicies(ctx);
      } else {
        CtxLog.Warning(TAG, "Not applying new encryption state");
      }
    }
  }

  
  /**
   * Entry point for a freshly parsed policy: the snapshot o is the previous state and n carries
   * the parsed values.
   */
  public static void applyParsedPolicy(Context ctx, PolicyParser newPolicy) {
    EncryptionState o = snapshot();
    EncryptionState n = new EncryptionState(o);

    n.loadFromParser(newPolicy);
    n.reconcile(ctx, o);
  }

  /**
   * Returns true when the old setting is null, even if the new one is null too. It also returns
   * true when both are non-null and differ, or when both are SecurityGroup and the groups differ
   * ignoring case. A null new setting against a non-null old one counts as unchanged. Example:
   * SecurityGroup to SecurityGroup with secgroup:sales against secgroup:hr returns true.
   */
  private static boolean valueChanged(String oSetting, String oSG, String nSetting, String nSG) {
    if (oSetting == null || (oSetting != null && nSetting != null && (!oSetting.equals(nSetting) || ("SecurityGroup".equals(oSetting) && oSG != null && nSG != null && !oSG.equalsIgnoreCase(nSG))))) {
      return true;
    }

    return false;
  }

  private static final String TAG = "MDX-EncryptionState";

  public void loadFromParser(PolicyParser parser) {
    securityGroup = parser.getString("SecurityGroup");

    // Trims, lowercases with the default locale and prefixes, so " Sales " becomes secgroup:sales.
    if(securityGroup !=null)
      securityGroup = "secgroup:" + securityGroup.trim().toLowerCase(Locale.getDefault());

    // The parsed version lasts only until applyPolicies replaces it with 2; reconcile checks only
    // the previous version.
    encryptionVersion = parser.getInt("EncryptionVersionEnum");
    privateFileEncryption = parser.getString("PrivateFileEncryptionEnum");
    publicFileEncryption = parser.getString("PublicFileEncryptionEnum");
  }

  /**
   * Logs the four fields on separate lines under the title at Info level; reconcile calls it for
   * the previous and the new state.
   */
  public void logState(String title) {
    StringBuilder sb = new StringBuilder();

    sb.append("\n").append(title).append("\n").append(" Version = ").append(encryptionVersion).append("\n").append(" SecurityGroup = ").append(securityGroup).append("\n").append(" Private = ").append(privateFileEncryption).append("\n").append(" Public = ").append(publicFileEncryption).append("\n\n");

    CtxLog.Info(TAG, sb.toString());
  }

}
