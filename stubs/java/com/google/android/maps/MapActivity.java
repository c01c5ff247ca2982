/*
 * Stand-in for com.google.android.maps.MapActivity of the Google Maps add-on for Android, which no
 * registry serves. It is a plain Activity with only the members the draleVel wrapper calls; no map
 * is shown.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    /** Whether route information is displayed; each map activity must answer (abstract in the add-on). */
    protected abstract boolean isRouteDisplayed();

    /** Whether the current location is displayed; the add-on answers false unless overridden. */
    protected boolean isLocationDisplayed() {
        return false;
    }

    /** Which map data source to use; the stand-in has none to pick and answers -1. */
    protected int onGetMapDataSource() {
        return -1;
    }
}
