package com.privenex.polarisoffice4.api.interfaces;

/**
 * Set by a host that wants its water mark over the document screens (SdkInterface.mIUserWaterMark).
 */
public interface IUserWaterMark {
}
