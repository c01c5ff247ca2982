package com.privenex.polarisoffice4.api.interfaces;

import android.app.Activity;

/**
 * Told by PLActivity of the life cycle of every office screen.
 */
public interface IActivityEvent {

	public void onCreate(Activity activity);

	public void onPause(Activity activity);

	public void onResume(Activity activity);
}
