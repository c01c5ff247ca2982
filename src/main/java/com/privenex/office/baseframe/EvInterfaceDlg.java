/*
 * Runs a non-cancelable progress dialog on a separate daemon thread that owns its own Looper. run
 * creates and shows the dialog and then loops until the static stop dismisses it and quits that
 * Looper.
 */
package com.privenex.office.baseframe;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.privenex.common.define.CMModelDefine;

public class EvInterfaceDlg extends Thread 
{
	ProgressDialog mProgress;
	Context mContext;
	int mTitleId;
	int mMessageId;
	Looper mLoop;
	boolean mStopped;

	public EvInterfaceDlg (Context c, int title, int message)
	{
		super("EvInterfaceDlg");	
		mContext = c;
		mTitleId = title;
		mMessageId = message;
		setDaemon(true);
	}
	
	@Override
	public void run ()
	{
		// The thread needs its own message queue before a dialog can be created and shown on it.
		Looper.prepare();
		
		mProgress = new ProgressDialog (mContext, CMModelDefine.I.DIALOG_THEME());
		mProgress.setTitle(mTitleId);
		mProgress.setMessage(citrix.android.content.Context.getResources(mContext).getString(mMessageId));
		mProgress.setCancelable(false);
		mProgress.show();
		// mStopped and mLoop are read and written only under this object's lock, which stop also
		// takes.
		synchronized (this)
		{
			if (mStopped)
			{
				mProgress.dismiss();
				return;
			}
			mLoop = Looper.myLooper();
		}
		Looper.loop();
	}
	
	static void stop (EvInterfaceDlg d)
	{
		if (d.mProgress != null)
		{
			d.mProgress.dismiss();
		}
		try 
		{
			Thread.sleep (100);
		}
		catch (InterruptedException e) {}
		// mLoop is set only after run reaches the looper; if stop comes earlier, run sees mStopped
		// and dismisses the dialog itself instead of looping.
		Looper loop;
		synchronized (d)
		{
			d.mStopped = true;
			loop = d.mLoop;
		}
		if (loop != null)
		{
			loop.quit();
		}
	}
}
