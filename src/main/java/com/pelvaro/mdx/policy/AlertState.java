/*
 * Lists the alert conditions AlertHandler reacts to; NoError and InvalidError bracket the list and
 * have no handling case there.
 */
package com.pelvaro.mdx.policy;

public enum AlertState {
    NoError,
    WorxHomeIsMissing,
    DataIsWiped,
    WorxHomeUpgradeRequired,
    TransitionToManagedSuccess,
    TransitionToManagedFailed,
    AppIsNotRegistered,
    DebugContentProvider,
    WrongEncryptionKeys,
    FakeLocationAppPresent,
    AllowMockLocationSettingEnabled,
    LocationServicesDisabled,
    LocationNotAvailable,
    GeofenceBreached,
    InvalidError
}
