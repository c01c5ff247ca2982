/*
 * Handles media decryption errors in its category by setting up a decrypting task on the
 * LogonController.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.MediaTempFileTask;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.worx.sdk.CtxLog;

public final class MediaPlayerPolicy extends BasePolicy {
    public final int decryptingCode = codeFor(MediaError.Decrypting);

    public MediaPlayerPolicy(int category) {
        super(category, MediaError.class);
    }

    /**
     * enumForCode maps an out-of-range or foreign-category code to the last constant, Decrypting,
     * so only NoError reaches the unhandled report.
     */
    @Override
    public void handle(LogonController controller, PolicyResult result) {
        CtxLog.Info("MEDIAPLAYERPOLICIES", "Handling media file decryption error.");
        MediaError error = (MediaError)enumForCode(result.getCode());
        switch (error) {
            case Decrypting: {
                // Stores the task id and a new MediaTempFileTask on the controller; nothing in
                // this method starts the task.
                controller.taskId = RHelper.CITRIX_MAM_DECRYPTING_MEDIA_FILE();
                controller.asyncTask = new MediaTempFileTask(controller.lockedActivity, controller.handler, 606);
                break;
            }
            default: {
                result.reportUnhandled(controller);
            }
        }
    }
}
