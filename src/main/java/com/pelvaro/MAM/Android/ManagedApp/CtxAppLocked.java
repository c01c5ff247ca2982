/*
 * Activity that shows the app's locked state. The static launch helpers build an explicit intent
 * to this class with a progress action and hand it to ActivityLifecycle.lockActivity. Each
 * instance passes its lifecycle callbacks to a LogonController created in onCreate.
 * launchFromBackground does nothing while the LockActive session flag is set, and sets that flag
 * itself after launching. A progress dialog is created on first use, updated by percent, and
 * dismissed in onPause. One static handler is shared by every instance and its content observer.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.worx.sdk.CtxLog;

public final class CtxAppLocked extends Activity
{
	/**
	 * Created once in the static block below and given to each instance's observer and
	 * LogonController, so all instances post to the same handler.
	 */
	static final Handler handler;
	public ContentObserver contentObserver;
	protected ProgressDialog progressDialog;
	LogonController delegate;

	public CtxAppLocked()
	{
		// Built in the constructor rather than in onCreate because onCreate passes this observer
		// to the LogonController.
		contentObserver = new LockedContentObserver(this, handler);
	}

	/**
	 * Builds an explicit intent that names this activity by class within the given context's
	 * package. The int replaces the intent's whole flag set via setFlags rather than adding to it.
	 */
	public static Intent createIntent(Context context, String action, int v)
	{
		Intent intent = new Intent();
		intent.setClassName(context, CtxAppLocked.class.getName());
		intent.setFlags(v);
		intent.setAction(action);
		return intent;
	}

	@SuppressLint({ "InlinedApi" })
	public static void launchFromBackground(Context context)
	{
		// This guard keeps a second lock screen from stacking on the first. The flag is set only
		// after the intent has been handed off below.
		if (AppStateManager.getBooleanValue(SessionFlag.LockActive))
			CtxLog.Debug1("MDX-Locked", "Application already locked.");
		else
		{
			if (Build.VERSION.SDK_INT < 21)
			{
			}
			CtxLog.Debug1("MDX-Locked", "launchFromBackground context: " + context);
			// Uses the same flag set as the default, non-protected case of launchFromForeground.
			sendProgressIntent(context, 338427904);
			AppStateManager.setBooleanValue(SessionFlag.LockActive, true);
		}
	}

	private static void sendProgressIntent(Context context, int v)
	{
		// Starting the activity is left to ActivityLifecycle.lockActivity; this method only builds
		// the PROGRESS-action intent.
		ActivityLifecycle.lockActivity(context, createIntent(context, "com.pelvaro.MAM.intent.action.PROGRESS", v));
	}

	@SuppressLint({ "InlinedApi" })
	public static void launchFromForeground(Context context, boolean bProtectedStack)
	{
		// A protected stack swaps in a different flag set. Unlike the background path, this method
		// neither checks nor sets the LockActive flag.
		int v = 338427904;
		if (bProtectedStack)
			v = 67371008;
		else if (Build.VERSION.SDK_INT < 21)
		{
		}
		CtxLog.Debug1("MDX-Locked", "launchFromForeground context: " + context + " bProtectedStack:" + bProtectedStack);
		sendProgressIntent(context, v);
	}

	void secureTempFileCleanUp(String inLocal)
	{
		// Deletion runs in a TempFileDeleteTask that gets this activity, with the single path as
		// its only argument.
		new TempFileDeleteTask(this).execute(new String[] { inLocal });
	}

	public void dismissProgress()
	{
		// The field is cleared after dismissing so that the next showProgress builds a fresh
		// dialog.
		if (this.progressDialog != null)
		{
			this.progressDialog.hide();
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	public void showProgress(int progID)
	{
		// The dialog is reused across calls; only its message, style and progress are reset each
		// time.
		if (this.progressDialog == null)
			this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(getResources().getString(progID));
		// Only the decrypting-media message gets a horizontal bar from 0 to 100 with its number
		// text removed, which updateProgress then drives as a percent. Every other message uses
		// the spinner style 0.
		if (progID == RHelper.CITRIX_MAM_DECRYPTING_MEDIA_FILE())
		{
			this.progressDialog.setProgressStyle(1);
			this.progressDialog.setMax(100);
			this.progressDialog.setProgressNumberFormat(null);
		}
		else
			this.progressDialog.setProgressStyle(0);
		this.progressDialog.setProgress(0);
		this.progressDialog.show();
	}

	public void updateProgress(int currentpercent)
	{
		// Ignored when no dialog exists, for example after onPause has dismissed it.
		if (this.progressDialog != null)
			this.progressDialog.setProgress(currentpercent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		CtxLog.Detail("MDX-Locked", "onActivityResult:  requestCode=" + requestCode + " resultCode=" + resultCode);
		this.delegate.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		CtxLog.Info("MDX-Locked", "OnCreate");
		super.onCreate(savedInstanceState);
		// The controller must exist before restoreState and every other callback, since each of
		// them dereferences delegate.
		this.delegate = new LogonController(this, handler, contentObserver);
		this.delegate.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		this.delegate.onDestroyState();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		this.delegate.handleNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		CtxLog.Info("MDX-Locked", "onPause");
		super.onPause();
		// Dismissing here keeps the dialog from outliving the window when the activity leaves the
		// foreground.
		dismissProgress();
		this.delegate.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		CtxLog.Info("MDX-Locked", "onResume");
		this.delegate.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		this.delegate.saveState(savedInstanceState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		CtxLog.Detail("MDX-Locked", "onStart");
		// The lock-active step runs on every start, including restarts, and not only on
		// launchFromBackground.
		this.delegate.setLockActive();
	}

	@Override
	protected void onStop()
	{
		CtxLog.Detail("MDX-Locked", "onStop");
		this.delegate.onStop();
		super.onStop();
	}

	@Override
	public void onUserInteraction()
	{
		// Records the time of each user interaction unless the session policy disables the
		// interaction timer. elapsedRealtime counts through sleep and ignores wall-clock changes.
		if (!ErrorCodes.isSet(PolicyManager.getSessionPolicies().interactionTimerDisabled))
			AppStateManager.setLongValue(TimeKey.lastUserInteraction, SystemClock.elapsedRealtime());
	}

	static
	{
		handler = new LockedAppHandler();
	}
}
