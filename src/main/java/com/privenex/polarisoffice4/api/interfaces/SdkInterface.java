package com.privenex.polarisoffice4.api.interfaces;

/**
 * What a host hands to the office (OfficeAPI.registerSdkInterface): the user settings and the
 * optional hooks. Unset hooks stay null.
 */
public class SdkInterface
{
	public IUserConfig mIUserConfig = new IUserConfig();

	public ISecureFile mISecureFile = null;

	public IUserWaterMark mIUserWaterMark = null;

	public IOfficeResume mIOfficeResume = null;

	public IActivityEvent mIActivityEvent = null;
}
