/*
 * Lets the user pick a rotation in one of two ways: tapping one of five preset buttons returns a
 * "preset" code at once, or the user enters a whole-degree angle from 0 to 359 and confirms with
 * the action title bar button, which returns "angle". Entry goes through an on-screen digit keypad
 * unless the device uses the system keypad. The "angle" and "bMulti" intent extras seed the field.
 * A TextWatcher caps the value, strips leading zeros and enables the confirm button only while the
 * field holds text, and each result is sent back with RESULT_OK.
 */
package com.privenex.polarisoffice5.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class RotateObjActivity extends BaseActivity implements View.OnClickListener, EvBaseE.EV_ACTIONBAR_EVENT {

	private EditText	mEditDegree;
	
	private ImageButton	type0;
	private ImageButton	type1;
	private ImageButton	type2;
	private ImageButton	type3;
	private ImageButton type4;
	
	private Button	button0;
	private Button	button1;
	private Button	button2;
	private Button	button3;
	private Button	button4;
	private Button	button5;
	private Button	button6;
	private Button	button7;
	private Button	button8;
	private Button	button9;
	private Button	button_del;
	
	boolean isDel	= false;
	/**
	 * Cursor position before a keypad delete, used to put the cursor back one place to the left
	 * afterwards.
	 */
	int savePos		= 0;
	int mAngle		= 0;
	/**
	 * From the "bMulti" extra; when true, the field starts empty instead of showing the incoming
	 * angle.
	 */
	private boolean mbMulti = false;
	
	/**
	 * A single toast is reused, so a new warning replaces the text of the previous one.
	 */
	private Toast	m_ToastMsg;
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.rotate);
		
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 67);
		mActionTitleBar.setTitle(R.string.dm_rotate);
		mActionTitleBar.show();
		
		initLayer();
	}
	
	@Override
	public void onLocaleChange(int nLocale) {
	}

	@Override
	protected void ctx_onPause() {
		if (mEditDegree != null) {
			EvUtil.hideIme(this, mEditDegree.getWindowToken());
		}
		
		super.ctx_onPause();
	}
	
	@Override
	protected void ctx_onDestroy() {
		if ( mEditDegree != null ) {
			View root = mEditDegree.getRootView();
			Utils.unbindDrawables(root);
		}
		
		super.ctx_onDestroy();
	}
	
	private TextWatcher textwatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Works on the field's current text rather than s. Anything over 359 is reset to "359"
			// with the cursor at the end and a warning. Text that does not parse as an int shows
			// the same warning and leaves nDegree at 0.
			String strDegree = mEditDegree.getText().toString();
			int nDegree = 0;
			try {
				if (strDegree.length() > 0) {
					nDegree = Integer.parseInt(strDegree);
					// limit the angle to 359 degrees
					if (nDegree > 359) {
						mEditDegree.setText("359");
						mEditDegree.setSelection(mEditDegree.getText().toString().length());
						onToastMessage(Activity.getResources(RotateObjActivity.this).getString(R.string.dm_degree_limit));
					}
				}
			} catch (NumberFormatException e) {
				onToastMessage(Activity.getResources(RotateObjActivity.this).getString(R.string.dm_degree_limit));
			}
			
			// strip leading zeros
			if (mEditDegree.getText().toString().length() >= 2 && strDegree.startsWith("0", 0)) {
				mEditDegree.setText(String.format("%d", nDegree));
				mEditDegree.setSelection(mEditDegree.getText().toString().length());
			}
			
			// An empty field disables the confirm button, so no empty angle is submitted from it.
			if (mEditDegree.getText().toString().length() == 0) {
				mActionTitleBar.setButtonEnabled(false);
			} else {
				mActionTitleBar.setButtonEnabled(true);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Each preset button returns its code straight away; rotate_type_02 and rotate_type_03 map to
	 * 3 and 2 respectively, and an unmatched id sends 0.
	 */
	private View.OnClickListener mRotateListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int nPreset = 0;
			Intent intent = new Intent();
			int id = v.getId();
			if (id == R.id.rotate_type_01) {
				nPreset = 1;
			} else if (id == R.id.rotate_type_02) {
				nPreset = 3;
			} else if (id == R.id.rotate_type_03) {
				nPreset = 2;
			} else if (id == R.id.rotate_type_04) {
				nPreset = 4;
			} else if (id == R.id.rotate_type_05) {
				nPreset = 5;
			}
			intent.putExtra("preset", nPreset);
			setResult(RESULT_OK, intent);
			finish();
		}
	};
	
	/**
	 * value ends up as the digit to insert or, for delete, the whole replacement text; this
	 * listener's own isDel, not the activity field, marks a pending delete.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		String	value = null;
		private boolean isDel;
		@Override
		public void onClick(View v) {
			value = mEditDegree.getText().toString();
			
			int id = v.getId();
			if (id == R.id.key0) {
				value = "0";
			} else if (id == R.id.key1) {
				value = "1";
			} else if (id == R.id.key2) {
				value = "2";
			} else if (id == R.id.key3) {
				value = "3";
			} else if (id == R.id.key4) {
				value = "4";
			} else if (id == R.id.key5) {
				value = "5";
			} else if (id == R.id.key6) {
				value = "6";
			} else if (id == R.id.key7) {
				value = "7";
			} else if (id == R.id.key8) {
				value = "8";
			} else if (id == R.id.key9) {
				value = "9";
			} else if (id == R.id.button_del) {
				// With the whole text selected, delete clears the field.
				if(mEditDegree.getSelectionStart() == 0 && mEditDegree.getSelectionEnd() == mEditDegree.getText().toString().length()){
					value = "";
				}else{
					// Otherwise the character before the cursor is removed: "123" with the cursor
					// at 2 becomes "13"; with the cursor at 0 the text is unchanged.
					if(mEditDegree.getText().toString().length() >= 1 && mEditDegree.getSelectionStart() > 0){
						String tempStr = null;
						tempStr = value.substring(mEditDegree.getSelectionStart(), mEditDegree.getText().toString().length());
						value = value.substring(0, mEditDegree.getSelectionStart() - 1);
						value += tempStr;
					}else{
						value = mEditDegree.getText().toString();
					}
				}
				isDel = true;
			}
			
			// Keypad input is applied only while the field holds at most three characters.
			if(mEditDegree.getText().toString().length() <= 3){
				int	nStartSel = mEditDegree.getSelectionStart();
				int	nEndSel = mEditDegree.getSelectionEnd();
				// A non-empty selection covering the whole text is replaced by value, which is a
				// digit or an empty string.
				if(nStartSel == 0 && nEndSel == mEditDegree.getText().toString().length() && nStartSel != nEndSel) {
					mEditDegree.setText(value);
					mEditDegree.setSelection(mEditDegree.getText().toString().length());
				}else{
					if(!isDel){
						mEditDegree.setSelection(mEditDegree.getSelectionStart());
						mEditDegree.getText().insert(mEditDegree.getSelectionStart(), value);
					}else if(isDel){
							// Delete with the cursor at 0 sets the unchanged text again and puts
							// the cursor at its end.
							if(nStartSel == 0 && nEndSel == 0) {
								mEditDegree.setText(value);
								mEditDegree.setSelection(value.length());
							}else {
								// After the text is replaced, the cursor goes one place left of
								// where it was, matching the removed character: "123" at 2 becomes
								// "13" at 1.
								savePos = mEditDegree.getSelectionStart();
								mEditDegree.setText(value);
								if(savePos > 0) {
									mEditDegree.setSelection(savePos - 1);
								}else {
									mEditDegree.setSelection(savePos);
								}
							}
						// Cleared so the next digit key inserts instead of deleting.
						isDel = false;
					}
				}
			}
		}
	};

	private void initLayer(){
		LinearLayout layout = (LinearLayout)findViewById(R.id.keypadlayout);
		// With the system keypad, the on-screen digit keypad is hidden.
		if (CMModelDefine.B.USE_ANDROID_KEYPAD()) {
			layout.setVisibility(View.GONE);
		}
		
		mEditDegree = (EditText)findViewById(R.id.edit_degree);
		
		if ( CMModelDefine.B.USE_ANDROID_KEYPAD() == false ) {

			// Only with the on-screen keypad: the touch is consumed, so the EditText's own touch
			// handling does not run, and the cursor is placed at the touched character through
			// EvUtil.getTextIndex.
			mEditDegree.setOnTouchListener(new View.OnTouchListener() {   
				@Override
				public boolean onTouch(View v, MotionEvent event) { 
					v.requestFocus();
					int iIndex = EvUtil.getTextIndex((EditText) v,event, RotateObjActivity.this);
					((EditText) v).setSelection(iIndex);
					return true;
				}
			});
		}
		
		mAngle = getIntent().getIntExtra("angle", 0);
		mbMulti = getIntent().getBooleanExtra("bMulti", false);
		
		if (mbMulti) {
			mEditDegree.setText("");
		} else {
			mEditDegree.setText(String.format("%d", mAngle));
			mEditDegree.setSelection(mEditDegree.getText().toString().length());
		}
		
		// Attached after the initial text is set, so seeding the field does not run the watcher.
		mEditDegree.addTextChangedListener(textwatcher);
		
		type0 = (ImageButton)findViewById(R.id.rotate_type_01);
		type1 = (ImageButton)findViewById(R.id.rotate_type_02);
		type2 = (ImageButton)findViewById(R.id.rotate_type_03);
		type3 = (ImageButton)findViewById(R.id.rotate_type_04);
		type4 = (ImageButton)findViewById(R.id.rotate_type_05);
		
		type0.setOnClickListener(mRotateListener);
		type1.setOnClickListener(mRotateListener);
		type2.setOnClickListener(mRotateListener);
		type3.setOnClickListener(mRotateListener);
		type4.setOnClickListener(mRotateListener);
		
		button0 = (Button)findViewById(R.id.key0);
		button1 = (Button)findViewById(R.id.key1);
		button2 = (Button)findViewById(R.id.key2);
		button3 = (Button)findViewById(R.id.key3);
		button4 = (Button)findViewById(R.id.key4);
		button5 = (Button)findViewById(R.id.key5);
		button6 = (Button)findViewById(R.id.key6);
		button7 = (Button)findViewById(R.id.key7);
		button8 = (Button)findViewById(R.id.key8);
		button9 = (Button)findViewById(R.id.key9);
		
		button_del = (Button)findViewById(R.id.button_del);
		
		button0.setOnClickListener(mClickListener);
		button1.setOnClickListener(mClickListener);
		button2.setOnClickListener(mClickListener);
		button3.setOnClickListener(mClickListener);
		button4.setOnClickListener(mClickListener);
		button5.setOnClickListener(mClickListener);
		button6.setOnClickListener(mClickListener);
		button7.setOnClickListener(mClickListener);
		button8.setOnClickListener(mClickListener);
		button9.setOnClickListener(mClickListener);
			
		button0.setOnClickListener(mClickListener);
		button_del.setOnClickListener(mClickListener);
		// Same rule as the watcher: the confirm button starts enabled only if the field was seeded
		// with text.
		if(mEditDegree.getText().toString().length() == 0){
			mActionTitleBar.setButtonEnabled(false);
		}else{
			mActionTitleBar.setButtonEnabled(true);
		}
	}

	private void onToastMessage(String strMsg) {
		if( m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), strMsg, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(strMsg);
		}
		
		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}

	/**
	 * 액션타이틀바 버튼 클릭 시 실행.
	 */
	public void actionTitleBarButtonClick() {
		Intent	intent = new Intent();
		int nAngle = 0;
		try {
			 // Unparseable text falls back to an angle of 0.
			 nAngle = Integer.parseInt(mEditDegree.getText().toString());
		} catch (NumberFormatException e) {}
		
		intent.putExtra("angle", nAngle);
		setResult(RESULT_OK, intent);
		finish();
	}
}
