/*
 * Empty CtxInitComponent subclass; every method and field comes from its parent class.
 */
package com.pelvaro.MAM.com.privenex.polarisoffice.entbiz.citrix;

import com.pelvaro.MAM.Android.ManagedApp.CtxInitComponent;

public class CtxInitComponentCPWrappercominfrawarepolarisofficeentbizdocument extends CtxInitComponent
{
}
