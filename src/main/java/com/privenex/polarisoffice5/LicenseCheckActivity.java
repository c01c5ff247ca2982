/*
 * Collects a ten-character license code, turns it into a CID, stores it in private preferences and
 * asks OfficeLicenseManager to fetch a license. Results come back through mHandler as message
 * 2002, with a status in arg1. On start the single input field is prefilled, either from
 * PLProject.getAutoCid() for some build COMPANY values or from the saved preference. The confirm
 * button is enabled only while every field holds its full length. Status 2 returns RESULT_OK to
 * the caller; the back key returns RESULT_CANCELED.
 */
package com.privenex.polarisoffice5;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.office.license.OfficeLicenseManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.PLProject;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;

public class LicenseCheckActivity extends PLActivity {

	private final boolean TESTMODE 		= false;
	private final String AUTO_CID		= null;
	private final String SURFIX_LICENSE_KEY	= "00-0000-0000-000000000000";
	
	/**
	 * Pairs an input field with the minimum number of characters checkLicenseKey requires from it.
	 */
	class LICENSE_KEY_EDIT{
		public LICENSE_KEY_EDIT(EditText e, int length) {
			mEdit	= e;
			mLength	= length;
		}
		int mLength;
		EditText mEdit;
	}
		
	OfficeLicenseManager mLicenseManager;
	
	TextView mErrorInfoText;
	private Button mConfirm;
	/**
	 * ctx_onCreate fills this list with one field, and the confirm handler and autoSetLicenseValue
	 * read index 0 directly.
	 */
	ArrayList<LICENSE_KEY_EDIT> mEdit_LicenseKey = new ArrayList<LicenseCheckActivity.LICENSE_KEY_EDIT>();
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.po_license_check);
		// mHandler is initialized as a field, so the manager already gets a working handler for
		// its replies here.
		mLicenseManager = new OfficeLicenseManager(this, mHandler);
		
		mEdit_LicenseKey.clear();
		mEdit_LicenseKey.add(new LICENSE_KEY_EDIT((EditText)findViewById(R.id.license_register_1), 10));
		
		// The watcher is attached before autoSetLicenseValue runs, so prefilling the field also
		// refreshes the confirm button.
		for(final LICENSE_KEY_EDIT e : mEdit_LicenseKey){
			e.mEdit.addTextChangedListener(keyWatcher);
			e.mEdit.setTextColor(Color.BLACK);
			e.mEdit.setCursorVisible(true); // 텍스트의 커서 깜박임
			e.mEdit.setMaxLines(1);
			e.mEdit.setGravity(Gravity.CENTER);
			e.mEdit.setPrivateImeOptions("defaultInputmode=english;");
		}
		
		mErrorInfoText =(TextView)findViewById(R.id.license_register_error_info);
		mErrorInfoText.setText("");
		mErrorInfoText.setVisibility(View.VISIBLE);
		
		mConfirm = ((Button)findViewById(R.id.license_register_confirm));
		// The button starts disabled for an empty field, and afterTextChanged updates it as
		// characters arrive.
		mConfirm.setEnabled(checkLicenseKey());
		mConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the network state is 0, only a message is shown; nothing is saved or
				// requested.
				if(mLicenseManager.getNetworkState(LicenseCheckActivity.this) == 0) {
					mErrorInfoText.setText(R.string.str_license_error_network_not_connect);
				} else {
					mErrorInfoText.setText("");
					String text = mEdit_LicenseKey.get(0).mEdit.getText().toString();
					
					// Takes the first ten characters, splits them 8 and 2 around a dash and
					// appends the fixed suffix. For example, ABCDEFGH12 becomes ABCDEFGH-12 and
					// then ABCDEFGH-1200-0000-0000-000000000000. Characters past the tenth are
					// dropped, and fewer than ten cannot reach this point because the button stays
					// disabled.
					String custom = text.substring(0, 8)+"-"+text.substring(8, 10);
					String cid = custom+LicenseCheckActivity.this.SURFIX_LICENSE_KEY;

					// The CID goes into the SDK user config as well as into preferences before
					// getLicense is called.
					InterfaceManager.getInstance().getSdkInterface().mIUserConfig.strCID = cid;
					
					saveLicenseKey(cid);
					
					mLicenseManager.getLicense();
				}
				
			}
		});

		if(!MyApplication.getIsPad()){
			// 태블릿이 아니면 세로 화면으로 고정
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		autoSetLicenseValue();
	}

	/**
	 * Writes the CID synchronously with commit; autoSetLicenseValue reads it back on the next
	 * start.
	 */
	final void saveLicenseKey(String cid)
	{
		
		SharedPreferences pref = Activity.getSharedPreferences(LicenseCheckActivity.this, PREF_FILE_NAME, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor ed = pref.edit();
		
		ed.putString(PREF_KEY_AUTO_CID, cid);
				
		ed.commit();
	}
	
	/**
	 * Returns null when nothing was saved, which autoSetLicenseValue treats as no prefill.
	 */
	private String getSavedLicensKey()
	{
		SharedPreferences pref = Activity.getSharedPreferences(LicenseCheckActivity.this, PREF_FILE_NAME, Context.MODE_PRIVATE);
				
		return pref.getString(PREF_KEY_AUTO_CID, null);
	}



	private void autoSetLicenseValue() {
		String savedLicensKey = null;
		
		// For these COMPANY values the CID comes from the build and the field is locked; mHandler
		// unlocks it after any 2002 reply.
		if(PLProject.COMPANY == PLProject.COMPANY_LIST.ASTEIN || PLProject.COMPANY == PLProject.COMPANY_LIST.TIMEGATE || PLProject.COMPANY ==PLProject.COMPANY_LIST.IDEAL) {
			savedLicensKey = PLProject.getAutoCid();
			mEdit_LicenseKey.get(0).mEdit.setEnabled(false);
		}else{
			savedLicensKey = getSavedLicensKey();
		}
		
		// Only values ending with the fixed suffix are prefilled. Stripping the suffix and then
		// every dash reverses the confirm step, so ABCDEFGH-1200-0000-0000-000000000000 gives back
		// ABCDEFGH12.
		if ( (savedLicensKey != null) && savedLicensKey.endsWith(SURFIX_LICENSE_KEY)) {
			
			String savedLic		= savedLicensKey.replace(SURFIX_LICENSE_KEY, "");
			savedLic 	= savedLic.replace("-", "");
			
			mEdit_LicenseKey.get(0).mEdit.setText(savedLic);
		
		}
	}
	
	/**
	 * These are instance constants, so they are set before ctx_onCreate uses them even though they
	 * are declared further down.
	 */
	private final String PREF_FILE_NAME	= "pref:forLicense";
	private final String PREF_KEY_AUTO_CID	= "PREF_KEY_AUTO_CID";
	
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only message 2002 is handled. arg1 picks the error text, and codes not listed leave
			// the text as it was.
			case 2002:
				switch(msg.arg1)
					{
					case 0:
					case 3:
					case 4:
					case 10003:
						mErrorInfoText.setText(R.string.str_license_error_invalid_license);
						break;
					case 10002:
						mErrorInfoText.setText(R.string.str_license_error_internal_error);
						break;
					case 10004:
						mErrorInfoText.setText(R.string.str_license_error_license_exceeded);
						break;
					case 1:
						mErrorInfoText.setText(R.string.str_license_error_license_expired);
						break;
					case 2:
						// Status 2 is the only success path: the caller gets RESULT_OK and this
						// screen closes.
						setResult(RESULT_OK);
						finish();
						break;
					default:
						break;
					}
				// Runs for every 2002 reply, so a field locked by autoSetLicenseValue is
				// re-enabled whatever the outcome.
				mEdit_LicenseKey.get(0).mEdit.setEnabled(true);
				
				break;
			default:
				break;
			}

		};
	};
	
	/**
	 * Returns false as soon as any field is shorter than its required length; an empty list gives
	 * true.
	 */
	private boolean checkLicenseKey(){
		boolean ret = true;
		for(LICENSE_KEY_EDIT e : mEdit_LicenseKey){
			if(e.mEdit.length() < e.mLength){
				ret = false;
				break;
			}
		}
		
		return ret;
	}
	
	private TextWatcher keyWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
						
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if(mConfirm != null){
				boolean enable = checkLicenseKey();
				mConfirm.setEnabled(enable);
				// Grey text marks the disabled state; white marks the enabled one.
				mConfirm.setTextColor(enable ? Color.WHITE : Color.rgb(0xA9, 0xA9, 0xA9));
			} 						
		}
	};
	
	@Override
	public void ctx_onBackPressed() {
		// The result is set before the default back handling finishes the activity, so the caller
		// sees a cancel.
		setResult(RESULT_CANCELED);
		super.ctx_onBackPressed();
	}
	
}
