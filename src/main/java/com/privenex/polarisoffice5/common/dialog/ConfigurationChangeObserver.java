package com.privenex.polarisoffice5.common.dialog;

import android.content.res.Configuration;

/**
 * A dialog or view that ConfigurationChangeNotifier tells of the activity's configuration changes.
 */
public interface ConfigurationChangeObserver
{
    public void onConfigurationChanged(Configuration a_newConfig);
}
