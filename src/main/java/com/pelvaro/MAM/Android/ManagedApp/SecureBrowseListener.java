/*
 * Callback that SecureBrowseTask and its handler call when startup ends.
 */
package com.pelvaro.MAM.Android.ManagedApp;

public interface SecureBrowseListener {
    public void onComplete();
}
