package com.pelvaro.MAM.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;

@SuppressLint({"NewAPi"}) @TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StorageEncryptionUtil
{
  public static final boolean isStorageEncrypted(Context context)
  {
    // 3, 4 and 5 are DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE, _ACTIVE_DEFAULT_KEY and _ACTIVE_PER_USER.
    // The inactive, activating and unsupported states all return false.
    int status = ((DevicePolicyManager)context.getSystemService("device_policy")).getStorageEncryptionStatus();
    return status == 3 || status == 4 || status == 5;
  }
}
