package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.Bundle;

import com.pelvaro.mdx.lib.EncryptionParams;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.SessionFlag;

/**
 * The session's encryption keys: taking them from an agent reply, and asking the agent for them.
 */
class SessionKeys {

  /** Keeps the reply's key halves for this session and loads the dictionary half key. */
  static void applyEncryptionKeys(EncryptionParams params) {
    ManagedAppHelper.processState.storeEncryptionKeys(params.bundle);
    MamProviderClient.loadHalfKey(params);
    AppStateManager.setBooleanValue(SessionFlag.HaveRequiredKeys, true);
  }

  /** Asks the agent for the keys (getKeys=true) and applies its reply; true once they are held. */
  static boolean requestEncryptionKeys(Context context) {
    Bundle bundle = MDXProvider.getAppInfo(context, "appRefresh", true, false,
        ManagedAppHelper.compatibleAppType, null, true);
    if (bundle != null) {
      ManagedAppHelper.processState.applyLogonBundle(context, bundle, "RequestKeys");
      ManagedAppHelper.processState.saveIfDirty(context);
    }
    return AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys);
  }
}
