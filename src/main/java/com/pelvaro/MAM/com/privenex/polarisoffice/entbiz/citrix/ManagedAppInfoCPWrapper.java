/*
 * Empty subclass exposing ManagedAppInfoProvider under this package, with no added code.
 */
package com.pelvaro.MAM.com.privenex.polarisoffice.entbiz.citrix;

import com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider;

public class ManagedAppInfoCPWrapper extends ManagedAppInfoProvider
{
}
