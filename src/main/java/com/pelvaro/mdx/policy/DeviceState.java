/*
 * Device and app state outcomes handled by DeviceStateErrorHandler.
 */
package com.pelvaro.mdx.policy;

public enum DeviceState {
    NoError,
    DeviceCheck,
    DeviceLocked,
    DeviceWiped,
    AppDisabled,
    AppInvalid,
    AppNotSubscribed,
    InvalidError
}
