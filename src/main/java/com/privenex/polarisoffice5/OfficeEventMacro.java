/*
 * Handles event-macro launch intents by setting static recording and binding flags that outlive
 * each launch, then finishing at once. A bind request is only marked in ctx_onCreate and started
 * from ctx_onResume. During a bind a progress dialog shows while a worker thread waits.
 * MSG_BIND_END then runs on the main thread, applies the saved recording state and finishes.
 * Launches that arrive during a bind only store their requested state.
 */
package com.privenex.polarisoffice5;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.porting.activity.PLActivity;

public class OfficeEventMacro extends PLActivity
{
	/**
	 * These flags are static, so every launch of this activity reads and changes the same state.
	 */
	static public boolean isRecording = false;
	/**
	 * Volatile because the worker thread in bindMacro writes it while the main thread reads it.
	 */
	static public volatile boolean isBinding = false;
	static public boolean isRecordAfterBind = false;
	
	static public String macroFilePath = "";
	static public String bindFilePath = "";
	
	private final static int MSG_BIND_START = 0;
	private final static int  MSG_BIND_END = 1;
	private boolean isBindStart = false;
	
	private ProgressDialog m_oProgress = null;
	
	private Handler m_oHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_BIND_START:
				bindMacro();
				break;
				
			// Closes the dialog, applies the recording state saved when the bind began or changed
			// by later launches, and finishes.
			case MSG_BIND_END:
				m_oProgress.dismiss();
				
				if( isRecordAfterBind )
				{
					startRecord();
				}
				else
				{
					stopRecord();
				}
				finish();
				break;
			}
		}
	};

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		if(CMModelDefine.B.HIDE_INDICATOR_BAR()){
			Utils.fullScreenActivity(this);
		}
		Intent intent = getIntent();
		
		boolean isBind = intent.getBooleanExtra("eventmacro_binding", false);
		// A bind request that arrives while a bind is running is not started again; it falls
		// through and its recording extra is only stored in isRecordAfterBind.
		if( isBind && !isBinding )
		{
			isBindStart = true;
			return;
		}
		
		boolean isRecord = intent.getBooleanExtra("eventmacro_recording", false);
		
		// Overwritten on each launch that is not a new bind, and null when the intent lacks the
		// extra.
		macroFilePath = intent.getStringExtra("eventmacro_macro");
		bindFilePath = intent.getStringExtra("eventmacro_bind");
		
		if( !isBinding )
		{
			if(isRecord)
			{
				startRecord();
			}
			else
			{
				stopRecord();
			}
		}
		else
		{
			// While binding, the requested recording state is remembered and applied when the bind ends.
			isRecordAfterBind = isRecord;
		}
		
		finish();
	}
	
	@Override
	public void ctx_onResume() {
		super.ctx_onResume();
		// The flag is cleared after posting, so later resumes of this instance do not start a
		// second bind.
		if( isBindStart )
		{
			m_oHandler.sendEmptyMessage(MSG_BIND_START);
			isBindStart = false;
		}
	}
	
	@Override
	protected void ctx_onDestroy() {
		// Dismisses a progress dialog still showing if the activity is destroyed before the bind
		// ends.
		if( m_oProgress != null )
		{
			m_oProgress.dismiss();
		}
		super.ctx_onDestroy();
	}
	
	private void startRecord()
	{
		isRecording = true;
	}
	
	private void stopRecord()
	{
		// Only clears the flag; no other recording state is touched.
		if( isRecording )
		{
			isRecording = false;
		}
	}
	
	private void bindMacro()
	{
		   m_oProgress = ProgressDialog.show(this, "Bind Macro", bindFilePath);
		   isBinding = true;
		   // Captures the current state so the bind end restores it, unless a launch during the
		   // bind replaces it.
		   isRecordAfterBind = isRecording;
		   
		    new Thread(new Runnable() {
	            @Override
	            public void run() {
	            	
	            	// isBinding is already set on the main thread in bindMacro before this thread
	            	// starts.
	            	isBinding = true;
	            	
	            	try {
						// The bind is a fixed wait of 10000 ms on the worker thread.
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	            	
	            	m_oHandler.sendEmptyMessage(MSG_BIND_END);
	            	
	            	isBinding = false;
	            }
		    }).start();
	}
}
