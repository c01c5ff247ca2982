package com.privenex.polarisoffice5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privenex.common.util.Utils;

import host.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The program's start as the tests of the home and licence screens need it: the launcher activity
 * with the launcher intent, its logo run to its end and answered, then the licence check, which
 * stays in force. The home screen is paused while the logo is up and resumed once its result is
 * back, as the system does.
 */
final class ProgramStart {

	final ActivityController<OfficeHomeActivity> homeController;
	final OfficeHomeActivity home;
	/** The licence screen the start leaves on top (set by behindLicenceCheck). */
	LicenseCheckActivity licence;

	private ProgramStart(ActivityController<OfficeHomeActivity> homeController) {
		this.homeController = homeController;
		this.home = homeController.get();
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static Intent launcherIntent() {
		return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
	}

	/** The launcher activity created and resumed with the launcher intent; its logo not yet run. */
	static ProgramStart launch() {
		// A new process: the app's double-tap guard starts open (the class outlives a test here).
		Utils.setButtonEnable();
		return new ProgramStart(Robolectric.buildActivity(OfficeHomeActivity.class, launcherIntent()).setup());
	}

	/** Launches, runs the logo to its end and hands its result back, then opens the licence screen. */
	static ProgramStart behindLicenceCheck() throws Exception {
		ProgramStart start = launch();
		start.runLogo();
		start.licence = next(start.home);
		return start;
	}

	/** Runs the logo the home screen started and answers the home with its result. */
	Activity runLogo() throws Exception {
		Activity logo = Host.startNext(home).get();
		homeController.pause();
		Host.settle(logo, 15000);
		Host.returnResult(home, logo, 4096);
		homeController.resume();
		Host.idle(0);
		return logo;
	}

	/** Creates and resumes the activity the given one started last. */
	static <T extends Activity> T next(Activity from) {
		ActivityController<T> next = Host.startNext(from);
		return next == null ? null : next.get();
	}

	/**
	 * Runs the main looper in step with real time until the condition holds or the time is up:
	 * the app's own threads sleep in real time, its handlers wait in looper time.
	 */
	static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long start = System.currentTimeMillis();
		long last = start;
		Host.idle(0);
		while (!condition.getAsBoolean() && last - start < millis) {
			Thread.sleep(20);
			long now = System.currentTimeMillis();
			Host.idle(now - last);
			last = now;
		}
		return condition.getAsBoolean();
	}

	/** Lets the app's double-tap guard on the home buttons lapse. */
	static void passButtonGuard() {
		Host.idle(1100);
	}

	/** The activity intent the given activity sent last; those before it are dropped. */
	static Intent lastStarted(Activity from) {
		Intent last = null;
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
			last = i;
		while (shadowOf(from).getNextStartedActivityForResult() != null)
			;
		return last;
	}
}
