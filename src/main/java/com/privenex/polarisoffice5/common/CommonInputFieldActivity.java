/*
 * Shows a single text field for editing one value passed in by the caller and returns the edited
 * text as the activity result. The starting text, title and field type come from intent extras.
 * The title bar's done button sends back the text together with the same field type, so the caller
 * can tell which field was edited. For document type 2 the text is limited to 31 characters and
 * the done button is enabled only while the field is not empty.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonInputFieldActivity extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT, E.EV_DOCTYPE {

	private ActionTitleBar mActionTitleBar;
	private EditText 	mInputField;
	private int 		mFieldType;
	private String 		mValue;
	private int 		mTitleResId;
	private int			mDocType = 0;


	@Override  
	protected void ctx_onCreate(Bundle savedInstanceState){  
		super.ctx_onCreate(savedInstanceState);
		setContentView( R.layout.common_inputfield );
		mActionTitleBar = new ActionTitleBar( this,R.id.actiontitlebar_layout, 1, 50);

		// The field type is not used here; it is only passed back unchanged in the result.
		mFieldType = getIntent().getIntExtra( "key_filed_type", 0 );
		mTitleResId = getIntent().getIntExtra( "key_title_text", 0 );
		mValue = getIntent().getStringExtra( "key_filed_get_value" );
		mDocType = getIntent().getIntExtra("docType", 0);

		mInputField = (EditText)findViewById( R.id.common_inputfield );

		mActionTitleBar.setTitle(mTitleResId);
		mActionTitleBar.setButtonText(R.string.dm_done);

		mInputField.setText(mValue);
		// The caller must supply key_filed_get_value, because its length is read directly to put
		// the cursor at the end of the text.
		mInputField.setSelection(mValue.length());

		editTextFilter();
		
		mActionTitleBar.show();

		// Keeps the keyboard visible and resizes the window around it while this screen is shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

	}  
	
	@Override
	protected void ctx_onDestroy() {
		View titleBarRootView = findViewById( R.id.actiontitlebar_layout );
		if ( titleBarRootView != null )
			Utils.unbindDrawables(titleBarRootView.getRootView() );
		
		super.ctx_onDestroy();
	}

	@Override  
	protected void ctx_onPause(){  
		super.ctx_onPause();   
		InputMethodManager imm = (InputMethodManager)Activity.getSystemService(this, Context.INPUT_METHOD_SERVICE);  

		// Hides the keyboard when the screen is paused, using the window token of the currently
		// focused view.
		imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);  

	}  

	@Override
	public void onLocaleChange(int nLocale)
	{

	}

	public void actionTitleBarButtonClick() {
		
		Intent intent = new Intent();
		// The result uses the set-value key, not the get-value key read in ctx_onCreate.
		intent.putExtra("key_filed_type", mFieldType);
		intent.putExtra("key_filed_set_value", mInputField.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
		}
	
	public void editTextFilter(){
		// Only document type 2 gets the 31-character limit, select-all on focus and the empty-text
		// check; the button state is also set once here for the initial text.
		if(mDocType == 2)
		{
			mInputField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(31)});
			mInputField.setSelectAllOnFocus(true);
			mInputField.addTextChangedListener(editNameWatcher);
			mActionTitleBar.getButton().setEnabled(mInputField.getText().length() > 0);
		}
		
		
	}
	
	TextWatcher editNameWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Rechecks the whole field text after each change, so the done button is disabled
			// whenever the field becomes empty.
			if(mInputField.getText().toString().length() > 0)
			{
				mActionTitleBar.getButton().setEnabled(true);
			}
			else
			{
				mActionTitleBar.getButton().setEnabled(false);
			}
			}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		public void afterTextChanged(Editable s) {
			
		}
		
	};
}
