package com.pelvaro.MAM.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;

@SuppressLint({"NewAPi"}) @TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StorageEncryptionUtil
{
  public static final boolean isStorageEncrypted(Context paramContext)
  {
    // 3 is DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE. The inactive, activating and unsupported
    // states all return false.
    return ((DevicePolicyManager)paramContext.getSystemService("device_policy")).getStorageEncryptionStatus() == 3;
  }
}
