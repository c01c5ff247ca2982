/*
 * Handles completion messages for the lock-screen activity. Each message's obj is a WeakReference
 * to a CtxAppLocked, so a queued message does not keep that activity alive, and a cleared
 * reference makes the work be skipped. After a session check, a media decryption or a device
 * check, the policies are read again through the helper and the result goes to the activity's
 * delegate.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.policy.PolicyResult;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.ref.WeakReference;

final class LockedAppHandler extends Handler {
    public LockedAppHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Delayed finish of the referenced lock screen.
            case 303:
                CtxLog.Debug10("MDX-Locked", "Delay finish");
                WeakReference<?> ref = (WeakReference<?>) msg.obj;
                if (ref != null) {
                    CtxAppLocked locked = (CtxAppLocked) ref.get();
                    if (locked != null) {
                        CtxLog.Debug10("MDX-Locked", "Finishing after delay");
                        locked.delegate.finishLockedActivity();
                    } else {
                        CtxLog.Warning("MDX-Locked", "Failed to find referenced CtxAppLocked to perform delayed finish");
                    }
                } else {
                    CtxLog.Error("MDX-Locked", "Failed to get referenced object to finish activity");
                }
                break;

            // The online-session-check bit is cleared whenever the reference exists, even if the
            // activity is gone. A nonzero arg1 raises networkLogonRequired before the policies are
            // read, so the result includes it. Finishing activities are skipped.
            case 404:
                CtxLog.Info("MDX-Locked", "Session Check completed");
                ref = (WeakReference<?>) msg.obj;
                if (ref != null) {
                    ErrorCodes.clearErrorCode(PolicyManager.sessionCheckErrors().onlineSessionCheck);
                    CtxAppLocked locked = (CtxAppLocked) ref.get();
                    if (locked != null && !(locked.isFinishing())) {
                        if (msg.arg1 != 0) {
                            CtxLog.Error("MDX-Locked", "Session Check : Invalid session - forcing network logon");
                            ErrorCodes.addErrorCode(PolicyManager.lockErrors().networkLogonRequired);
                        } else {
                            CtxLog.Info("MDX-Locked", "Session Check : Valid session");
                        }
                        PolicyResult policyResult = CtxManagedApplication.helper.getPolicies(locked);
                        locked.delegate.handlePolicyError(policyResult);
                    } else {
                        CtxLog.Info("MDX-Locked", "Session Check: ignoring due to null context");
                    }
                } else {
                    CtxLog.Error("MDX-Locked", "Session Check: Skipping due to null ref object");
                }
                break;

            // Only while the activity exists: clears the media decryption error, hands any temp
            // path from the MediaPlayerTempPath extra to secureTempFileCleanUp, and completes the
            // media player stack before reading the policies again.
            case 606:
                CtxLog.Info("MDX-Locked", "Media File Decryption Complete");
                ref = (WeakReference<?>) msg.obj;
                if (ref != null) {
                    CtxAppLocked locked = (CtxAppLocked) ref.get();
                    if (locked != null) {
                        ErrorCodes.clearErrorCode(PolicyManager.mediaErrors().mediaDecryption);
                        Bundle extras = msg.getData();
                        String tmpMediaPath = extras.getString("MediaPlayerTempPath");
                        if (tmpMediaPath != null) {
                            locked.secureTempFileCleanUp(tmpMediaPath);
                        }
                        CtxMediaMonitor.completeMediaPlayerStack();

                        PolicyResult policyResult = CtxManagedApplication.helper.getPolicies(locked);
                        locked.delegate.handlePolicyError(policyResult);
                    }
                }
                break;

            // The message's bundle is merged into AppStateManager under DeviceCheck before the
            // policies are read, so the result reflects the device check.
            case 505:
                CtxLog.Info("MDX-Locked", "Device Check completed");
                ref = (WeakReference<?>) msg.obj;
                if (ref == null) break;
                CtxAppLocked locked = (CtxAppLocked) ref.get();
                if (locked == null) break;
                AppStateManager.updateFromBundle(locked, msg.getData(), "DeviceCheck");
                PolicyResult policyResult = CtxManagedApplication.helper.getPolicies(locked);
                locked.delegate.handlePolicyError(policyResult);
                break;
            default:
                break;
        }
    }
}
