/*
 * Lists the upgrade states UpgradeHandler reacts to.
 */
package com.pelvaro.mdx.policy;

public enum UpgradeState {
    NoError,
    UpgradeInProgress,
    UpgradeRequired,
    UpgradeAvailable,
    UpgradeWarning,
    InvalidError
}
