/*
 * Empty subclass that exposes AppStateContentProvider under this package's class name.
 */
package com.pelvaro.MAM.com.privenex.polarisoffice.entbiz.citrix;

import com.pelvaro.MAM.Android.ManagedApp.AppStateContentProvider;

public class AppStateCPWrapper extends AppStateContentProvider
{
}
