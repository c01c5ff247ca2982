/*
 * Asks the user for a document password and returns it to the calling activity in the key_new_file
 * extra with RESULT_OK. The action-bar confirm button stays disabled while the field is empty, and
 * actionTitleBarButtonClick returns whatever was typed. Back returns the string exit under the
 * same key and result code, so callers must tell a cancel apart by that value. A REFAIL extra from
 * the caller shows the incorrect-password text on resume, and any edit hides it again.
 */
package com.privenex.polarisoffice5.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class PasswordActivity extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT{
	
	private EditText mEditText = null;
	/**
	 * True when the caller reports that an earlier attempt failed; read from the starting intent.
	 */
	private boolean mbRefail = false;
	private TextView mTextView = null;
	private TextView mMainTextView = null;

	/***********************************************************************
	 * Lifecycle
	 ***********************************************************************/
	
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.password);
		mbRefail = getIntent().getBooleanExtra("REFAIL", false);
		
		mEditText = (EditText) findViewById( R.id.password_edittext );
		mMainTextView = (TextView) findViewById( R.id.pass_alert_message );
		mTextView = (TextView) findViewById( R.id.incorrect_text );
		// The error text starts hidden; ctx_onResume shows it only when mbRefail is set.
		mTextView.setTextColor(0xFFFF0000);
		mTextView.setVisibility( View.GONE );
		mEditText.addTextChangedListener( mPasswordTextWatcher );
		
		//ActionTitleBar 설정.
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 70);
		mActionTitleBar.setTitle(R.string.cm_hint_password);
		mActionTitleBar.show();
		// Disabled at first because the field starts empty; the text watcher enables it once the
		// user types.
		mActionTitleBar.setButtonEnabled(false);
		
		mbRefail = getIntent().getBooleanExtra("REFAIL", false);
	}

     @Override
    protected void ctx_onResume() {
        super.ctx_onResume();
        // This runs on every resume while mbRefail stays true, so the message comes back after the
        // activity returns from the background, even if the user had already edited.
        if( mbRefail ){
            mTextView.setVisibility( View.VISIBLE );
        }
    }
    
	@Override
	protected void ctx_onDestroy() {
		if(mTextView!=null)
		{
			// Drawables in the whole view tree are released before the base class tears down.
			Utils.unbindDrawables(mTextView.getRootView());
		}
        super.ctx_onDestroy();

	}
	
	@Override
	public void onLocaleChange(int nLocale) {
		mMainTextView.setText(Activity.getResources(this).getString(R.string.fm_err_viewmode_password));
	}
	
	/***********************************************************************
	 * back key method
	 ***********************************************************************/
	
	@Override
	public void ctx_onBackPressed() {
		Intent intent = new Intent();
		// The result code is RESULT_OK even on back, so only the exit value marks a cancel.
		intent.putExtra( "key_new_file", "exit" );
		setResult( RESULT_OK, intent );
		
		finish();
		super.ctx_onBackPressed();
	}
	
	/***********************************************************************
	 * Lifecycle
	 ***********************************************************************/
	@Override
	protected void ctx_onPause() {
		// The keyboard is hidden before pausing, using the password field's window token.
		EvUtil.hideIme(this, mEditText.getWindowToken());
		super.ctx_onPause();
	}
	
	/***********************************************************************
	 * interface
	 ***********************************************************************/
	
	public void actionTitleBarButtonClick(){
		String strPassword = mEditText.getText().toString();
		
		Intent intent = new Intent();
		intent.putExtra( "key_new_file", strPassword );
		setResult(RESULT_OK, intent);
		
		finish();
	}

	/***********************************************************************
	 * util method, thread, listener, callback object...
	 ***********************************************************************/
	TextWatcher mPasswordTextWatcher = new TextWatcher(){
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {			
			
			// Any edit hides the incorrect-password message before the text changes.
			mTextView.setVisibility( View.GONE );
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			// The button is enabled first, then disabled again if the edit left the field empty,
			// as when the last character is deleted.
			mActionTitleBar.setButtonEnabled(true);
			
			if( mEditText.length() <=0 ){
				mActionTitleBar.setButtonEnabled(false);				
			}
		}
	};
	
}
