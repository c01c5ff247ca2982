/*
 * Base activity that logs each lifecycle step it overrides. For create, pause and resume it also
 * hands itself to the SDK interface's activity-event listener once the superclass step has run.
 * Start and stop are only logged. The listener is looked up again through InterfaceManager on each
 * call, so one set after creation still gets later pause and resume events.
 */
package com.privenex.porting.activity;

import android.os.Bundle;

import draleVel.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice5.InterfaceManager;

public class PLActivity extends Activity {

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		CMLog.d("PLActivity","OnCreate " + this.getClass().getName());
		// The superclass runs first, so the listener receives an activity whose base creation is
		// already done.
		super.ctx_onCreate(savedInstanceState);
		// The listener is optional; without one, creation only logs and calls the superclass.
		if ( InterfaceManager.getInstance().getSdkInterface().mIActivityEvent != null ) {
			InterfaceManager.getInstance().getSdkInterface().mIActivityEvent.onCreate(this);
		}
	}

	@Override
	protected void ctx_onPause() {
		CMLog.d("PLActivity","OnPause " +  this.getClass().getName());
		super.ctx_onPause();
		if ( InterfaceManager.getInstance().getSdkInterface().mIActivityEvent != null ) {
			InterfaceManager.getInstance().getSdkInterface().mIActivityEvent.onPause(this);
		}
	}

	@Override
	protected void ctx_onResume() { 
		CMLog.d("PLActivity","OnResume" +  this.getClass().getName());
		super.ctx_onResume();
		if ( InterfaceManager.getInstance().getSdkInterface().mIActivityEvent != null ) {
			InterfaceManager.getInstance().getSdkInterface().mIActivityEvent.onResume(this);
		}
	}
	
	@Override
	protected void ctx_onStart() {
		CMLog.d("PLActivity","OnStart" +  this.getClass().getName());
		super.ctx_onStart();
	}
	
	@Override
	protected void ctx_onStop() {
		CMLog.d("PLActivity","OnStop" +  this.getClass().getName());
		super.ctx_onStop();
	}
	
}
