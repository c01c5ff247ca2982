/*
 * Dialog button handler that registers the app with the provider, using the stored profile hash
 * and the app's version tag. If the reply bundle carries Policies, the app moves to the Transition
 * management state, the managed flags and new profile hash are saved, the bundle is loaded into
 * app state and the policies are handled again. Any other reply finishes the locked activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;
import android.os.Bundle;

import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.worx.sdk.CtxLog;

class RegisterClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    RegisterClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        controller.dismissDialog();
        String versionString = ManagedAppHelper.getVersionTag(controller.lockedActivity);
        CtxLog.Info("MDX-Locked", "Registering application with " + MDXDiscovery.getProvider());
        Bundle bundle = MDXProvider.registerWithProfile(controller.lockedActivity, AppStateManager.getStringValue(ConfigKey.profileHash), versionString);
        // A null reply, or one without a Policies key, counts as a failed registration, and no
        // state or preference is written.
        if (bundle == null || !bundle.containsKey("Policies"))
        {
            CtxLog.Info("MDX-Locked", "Unexpected response from registration attempt");
            controller.finishLockedActivity();
        }
        else
        {
            AppStateManager.setManagementState(ManagementMode.Transition);
            // The opt-in profile hash replaces the stored hash before the preferences below are
            // written, so ProfileHash is saved with the opt-in value.
            AppStateManager.setStringValue(ConfigKey.profileHash, AppStateManager.getStringValue(ConfigKey.optInProfileHash));
            PreferenceStore.putPreferences(controller.lockedActivity, new Object[] { "KeyIsManaged", Boolean.valueOf(true), "Transitioning", Boolean.valueOf(true), "ProfileHash", AppStateManager.getStringValue(ConfigKey.profileHash) });
            AppStateManager.updateFromBundle(controller.lockedActivity, bundle, "MDX-Locked");
            controller.handlePolicyError(CtxManagedApplication.helper.getPolicies(controller.lockedActivity));
        }
    }
}
