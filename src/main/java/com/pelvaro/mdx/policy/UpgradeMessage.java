/*
 * Carries the amount and unit strings that buildDuration produces for an UpgradeHandler.
 */
package com.pelvaro.mdx.policy;

class UpgradeMessage {
    String amount;
    final UpgradeHandler owner;
    String unit;

    UpgradeMessage(UpgradeHandler upgradeHandler) {
        this.owner = upgradeHandler;
    }
}
