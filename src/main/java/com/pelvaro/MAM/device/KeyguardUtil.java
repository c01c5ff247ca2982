/*
 * Reports whether the device keyguard is secured by asking the system keyguard service through the
 * given context; isKeyguardSecure needs Jelly Bean or later.
 */
package com.pelvaro.MAM.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

@SuppressLint({"NewAPi"}) @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class KeyguardUtil
{
  public static final boolean isKeyguardSecure2(Context context)
  {
    return ((KeyguardManager)context.getSystemService("keyguard")).isKeyguardSecure();
  }
}
