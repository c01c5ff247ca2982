/*
 * Empty subclass exposing CtxInitComponent under this package, with no added behaviour.
 */
package com.pelvaro.MAM.com.privenex.polarisoffice.entbiz.citrix;

import com.pelvaro.MAM.Android.ManagedApp.CtxInitComponent;

public class CtxInitComponentCPWrapper extends CtxInitComponent
{
}
