/*
 * Empty subclass exposing CtxMITMContentProvider under this package, with no added code.
 */
package com.pelvaro.MAM.com.privenex.polarisoffice.entbiz.citrix;

import com.pelvaro.MAM.Android.ManagedApp.CtxMITMContentProvider;

public class CtxMITMCPWrapper extends CtxMITMContentProvider
{
}
