package com.pelvaro.MAM.Android.ManagedApp;

import android.graphics.drawable.Drawable;

/**
 * Name and icon of an application
 */
public class AppInfoHolder {
	public Drawable icon;
	public CharSequence label;
}
