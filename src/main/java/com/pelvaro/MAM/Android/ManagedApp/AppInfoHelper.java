package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.Bundle;

import com.pelvaro.mdx.lib.MDXProvider;

/**
 * Agent queries of providers that know the full app type (version > 0): the type name is passed
 * as it is (CitrixAppType.fromString), not mapped to a compatible type.
 */
class AppInfoHelper {

  static Bundle getAppRefreshInfo(Context context, boolean checkInstalled, boolean checkUI, String typeName) {
    return MDXProvider.getAppInfo(context, "appRefresh", checkInstalled, checkUI,
        MDXProvider.CitrixAppType.fromString(typeName), null, true);
  }

  static Bundle getDeviceCheckInfo(Context context) {
    return MDXProvider.getAppInfo(context, "deviceCheck", false, false,
        ManagedAppHelper.appType, null, true);
  }
}
