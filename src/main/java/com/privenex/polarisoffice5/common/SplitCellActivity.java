/*
 * Screen that asks how many columns and rows a table cell should be split into and returns them to
 * the caller. The two fields start at 2 columns and 1 row. Input comes from the system keyboard
 * or, unless the model flag selects the Android keypad, from an on-screen digit keypad. One
 * TextWatcher keeps typed values within 1 to 7 with a toast warning, and enables the title-bar
 * button only while both fields hold text. Pressing that button returns the values as string
 * extras "rows" and "cols" with RESULT_OK.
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

public class SplitCellActivity extends BaseActivity implements View.OnClickListener, EvBaseE.EV_ACTIONBAR_EVENT
{
	private final static int MAX_CELLSIZE = 7;
	private final static int MIN_CELLSIZE = 1;
	private int mViewAngle, def_Raws=1, def_Cols=2;
	private EditText mEdit_Cols, mEdit_Rows;
	private Button button0, button1, button2, button3, button4, button5,
			button6, button7, button8, button9, button_del;

	/**
	 * A digit key replaces the focused field's whole text instead of appending, so keypad input is
	 * always a single digit; for example, cols "3" followed by key5 becomes "5".
	 */
	private View.OnClickListener  mClickListener = new View.OnClickListener() 
	{
		String cols= null, rows = null;
		
		@Override
		public void onClick(View v)
		{
			cols = mEdit_Cols.getText().toString();
			rows = mEdit_Rows.getText().toString();
			
			switch (v.getId()) {
			case R.id.key0:
				if (mEdit_Cols.isFocused())
					cols = "0";
				else
					rows = "0";
				break;
			case R.id.key1:
				if (mEdit_Cols.isFocused())
					cols = "1";
				else
					rows = "1";
				break;
			case R.id.key2:
				if (mEdit_Cols.isFocused())
					cols = "2";
				else
					rows = "2";
				break;
			case R.id.key3:
				if (mEdit_Cols.isFocused())
					cols = "3";
				else
					rows = "3";
				break;
			case R.id.key4:
				if (mEdit_Cols.isFocused())
					cols = "4";
				else
					rows = "4";
				break;
			case R.id.key5:
				if (mEdit_Cols.isFocused())
					cols = "5";
				else
					rows = "5";
				break;
			case R.id.key6:
				if (mEdit_Cols.isFocused())
					cols = "6";
				else
					rows = "6";
				break;
			case R.id.key7:
				if (mEdit_Cols.isFocused())
					cols = "7";
				else
					rows = "7";
				break;
			case R.id.key8:
				if (mEdit_Cols.isFocused())
					cols = "8";
				else
					rows = "8";
				break;
			case R.id.key9:
				if (mEdit_Cols.isFocused())
					cols = "9";
				else
					rows = "9";
				break;
			// Delete removes the last character, so "12" becomes "1"; an empty field stays empty.
			case R.id.button_del:
				if (mEdit_Cols.isFocused())
				{
					if(mEdit_Cols.length() >= 1)
						cols=cols.substring(0,cols.length()-1);
				}
				else
				{
					if(rows.length() >= 1)
						rows = rows.substring(0,rows.length()-1);
				}
				break;

			}
			// Both fields are rewritten and their carets moved to the end on every key, and each
			// setText fires splitWatcher.
			mEdit_Cols.setText(cols);
			mEdit_Cols.setSelection(mEdit_Cols.getText().toString().length());
			mEdit_Rows.setText(rows);
			mEdit_Rows.setSelection(mEdit_Rows.getText().toString().length());
		}
	};
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.split_cell);

		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 57);
		mActionTitleBar.setTitle(R.string.dm_split_cell);
		mActionTitleBar.show();

		this.initLayer();
	}

	@Override
	protected void ctx_onDestroy()
	{
		// Drawables are released from the whole view tree, found through the root of a field, only
		// if the layout was set up.
		if ( mEdit_Cols != null )
    		Utils.unbindDrawables( mEdit_Cols.getRootView() );
		
		super.ctx_onDestroy();
	}

	private void initLayer()
	{
		LinearLayout keypadLayout;
		keypadLayout = (LinearLayout) findViewById(R.id.keypadlayout);

		// With the Android keypad the digit keypad is hidden and the system keyboard is used.
		if (CMModelDefine.B.USE_ANDROID_KEYPAD())
			keypadLayout.setVisibility(View.GONE);

		mEdit_Cols = (EditText) findViewById(R.id.split_cell_columns_edittext);

		if (!CMModelDefine.B.USE_ANDROID_KEYPAD())
		{
			// Returning true consumes the touch, so the EditText's own touch handling is skipped;
			// focus and caret position are set here from the touch point through
			// EvUtil.getTextIndex.
			mEdit_Cols.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					v.requestFocus();
					int nIndex = EvUtil.getTextIndex((EditText) v, event,
							SplitCellActivity.this);
					((EditText) v).setSelection(nIndex);
					return true;
				}
			});
		}

		// The default is set before the watcher is attached, so it is not checked and gives no
		// warning.
		mEdit_Cols.setText(String.format("%d", def_Cols));
		mEdit_Cols.addTextChangedListener(splitWatcher);

		mEdit_Rows = (EditText) findViewById(R.id.split_cell_rows_edittext);
		if (!CMModelDefine.B.USE_ANDROID_KEYPAD())
		{
			mEdit_Rows.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					v.requestFocus();
					int nIndex = EvUtil.getTextIndex((EditText) v, event,
							SplitCellActivity.this);
					((EditText) v).setSelection(nIndex);
					return true;
				}
			});
		}
		mEdit_Rows.setText(String.format("%d", def_Raws));
		mEdit_Rows.addTextChangedListener(splitWatcher);

		// With the defaults both fields hold text, so the button starts enabled.
		if (mEdit_Cols.getText().toString().length() != 0
				&& mEdit_Rows.getText().toString().length() != 0) {
			mActionTitleBar.setButtonEnabled(true);
		} else {
			mActionTitleBar.setButtonEnabled(false);
		}

		button0 = (Button) findViewById(R.id.key0);
		button1 = (Button) findViewById(R.id.key1);
		button2 = (Button) findViewById(R.id.key2);
		button3 = (Button) findViewById(R.id.key3);
		button4 = (Button) findViewById(R.id.key4);
		button5 = (Button) findViewById(R.id.key5);
		button6 = (Button) findViewById(R.id.key6);
		button7 = (Button) findViewById(R.id.key7);
		button8 = (Button) findViewById(R.id.key8);
		button9 = (Button) findViewById(R.id.key9);
		button_del = (Button) findViewById(R.id.button_del);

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
	}

	@Override
	protected void ctx_onResume() {

		super.ctx_onResume();
	}

	@Override
	public void onLocaleChange(int nLocaleType) {

	}

	@Override
	public void ctx_onBackPressed() {

		super.ctx_onBackPressed();

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * An empty field is sent as "0"; both values are sent as strings, not numbers.
	 */
	public void actionTitleBarButtonClick() {

		Intent intent = new Intent();
		String s_rows = mEdit_Rows.getText().toString();
		String s_cols = mEdit_Cols.getText().toString();
		if (s_rows.length() == 0)
			s_rows = "0";
		if (s_cols.length() == 0)
			s_cols = "0";
		intent.putExtra("rows", s_rows);
		intent.putExtra("cols", s_cols);
		
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * One watcher serves both fields; the field to correct is chosen by isInputMethodTarget rather
	 * than by which Editable changed.
	 */
	TextWatcher splitWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) 
		{
			if(s.length() != 0)
			{
				if(mEdit_Cols.isInputMethodTarget())
				{
					int nCurrentDigit = Integer.parseInt(s.toString());
					// For example, typing 9 becomes 7 and 0 becomes 1, each with a warning; the
					// corrected setText calls this watcher again, but the value is now in range,
					// so it does not repeat.
					if (nCurrentDigit <= 0 || nCurrentDigit > 7)
					{
						nCurrentDigit = Math.min(Math.max(nCurrentDigit, MIN_CELLSIZE), MAX_CELLSIZE);
						mEdit_Cols.setText(String.format("%d", nCurrentDigit));
						mEdit_Cols.setSelection(mEdit_Cols.length());
						warning();
					}
				}
				if(mEdit_Rows.isInputMethodTarget())
				{
					int nCurrentDigit = Integer.parseInt(s.toString());
					if (nCurrentDigit <= 0 || nCurrentDigit > 7)
					{
						nCurrentDigit = Math.min(Math.max(nCurrentDigit, MIN_CELLSIZE), MAX_CELLSIZE);
						mEdit_Rows.setText(String.format("%d", nCurrentDigit));
						mEdit_Rows.setSelection(mEdit_Rows.length());
						warning();
					}
				}
			}

			// Runs after every change, including a corrected one, so the button follows the
			// current field contents.
			if (mEdit_Cols.getText().toString().length() != 0
					&& mEdit_Rows.getText().toString().length() != 0) {
				mActionTitleBar.setButtonEnabled(true);

			} else {
				mActionTitleBar.setButtonEnabled(false);
			}

		}
	};
	
	private void warning()
	{
		String oldTitle = Activity.getResources(this).getString(R.string.dm_value_field_err);
		if(oldTitle != null)
		{
			// The message resource is filled with the limits 1 and 7.
			oldTitle = String.format(oldTitle, MIN_CELLSIZE, MAX_CELLSIZE);
			onToastMessage(oldTitle);
		}
	}

	private Toast m_ToastMsg = null;
	/**
	 * A single Toast is reused, so repeated warnings change its text instead of stacking new
	 * toasts.
	 */
	private void onToastMessage(String strMsg)
	{
	    if (null == m_ToastMsg)
	    	m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), strMsg, Toast.LENGTH_SHORT);
		else
			m_ToastMsg.setText(strMsg);
		
	    m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}
}
