/*
 * Dialog button handler that records the current encryption settings, closes the dialog and resets
 * process state, then finishes the locked activity and disables the quit provider for it.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.StateKey;

class EncryptionInfoClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    EncryptionInfoClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Passes alternating keys and values to putPreferences: the private and public file
        // encryption types, the security group and the encryption version, all read from the
        // current app state.
        PreferenceStore.putPreferences(controller.lockedActivity, new Object[] { "KeyPrivateFileEncryptionType", AppStateManager.getStringValue(ConfigKey.privateFileEncryption), "KeyPublicFileEncryptionType", AppStateManager.getStringValue(ConfigKey.publicFileEncryption), "KeySecurityGroup", AppStateManager.getStringValue(ConfigKey.securityGroup), "EncryptionVersion", Integer.valueOf(AppStateManager.getIntValue(StateKey.encryptionVersion)) });
        controller.dismissDialog();
        ManagedAppHelper.processState.reset();
        controller.finishLockedActivity();
        CtxLogBridge.disableQuitProvider(controller.lockedActivity);
    }
}
