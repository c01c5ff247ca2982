package com.pelvaro.MAM.Android.ManagedApp;

import android.os.Parcelable;

/**
 * Holds a parcelable value and a text value
 * 
 */
public class ParcelableTextHolder {
	public Parcelable parcelableData = null;
	public CharSequence textData = null;

}
