package host;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program as the device would: the manifest's Application, then its launcher activity
 * with the launcher intent, each activity it starts for a result run and answered in turn; then
 * prints the visible texts of the screen on top and saves a screenshot of it under target/.
 * Run: mvn -B test -Dtest=ProgramLaunch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramLaunch {

    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = startChain(launcher);
        System.out.println("Screen on top: " + top.getClass().getName());
        for (String text : Host.visibleTexts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File shot = Host.screenshot(top, new File("target/screenshots/start.png"));
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    /** Runs the launcher activity and follows what it starts until an activity waits on the user. */
    @SuppressWarnings("unchecked")
    private Activity startChain(Intent launcher) throws Exception {
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity top = org.robolectric.Robolectric.buildActivity(cls, launcher).setup().get();
        Activity caller = null;
        for (int step = 0; step < 10; step++) {
            Host.settle(top, 15000);
            if (caller != null && top.isFinishing()) {
                Host.returnResult(caller, top, 0);
                top = caller;
                caller = null;
                continue;
            }
            ActivityController<Activity> next = Host.startNext(top);
            if (next == null) {
                break;
            }
            caller = top;
            top = next.get();
        }
        return top;
    }
}
