/*
 * A numeric keypad screen that edits one integer, or one value with a single decimal place, inside
 * a min/max range. ctx_onCreate reads the range, title and starting value from intent extras and
 * registers a close receiver. initLayer then builds the keypad. Key clicks edit the EditText at
 * the caret, and the TextWatcher clamps out-of-range text to the nearest bound, shows a toast and
 * enables or disables the title-bar done button. On done, row and column sizes go straight to the
 * engine. Other types are returned as the activity result, and an unchanged value just finishes,
 * except for field type 35.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonNumberInputActivity extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.PopupDialogEventType
{
	/**
	 * Field-type codes; type 1 (FLOAT) keeps mValue and the bounds in tenths.
	 */
	private static final int INTEGER	= 0;
	private static final int FLOAT		= 1;

	private int mWheelType;
	private int mFieldType;
	private int mMinNumber;
	private int mMaxNumber;
	private int mTitle;
	private int mDescription;
	/**
	 * For the float type this holds tenths, so 12.5 is stored as 125.
	 */
	private int mValue;
	/**
	 * Character limit given to the EditText's LengthFilter; mMinLen is the length of the minimum
	 * written out, used by the watcher.
	 */
	private int mMaxLen;
	private int mMinLen;
	/**
	 * Snapshot of the incoming value, compared on done so an unchanged value closes without
	 * acting.
	 */
	private int mStartValue;
	private EditText mEditNumber;
	private TextView mTvDescription;
	private Toast m_ToastMsg;
	private Button button0;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private Button button_dot;
	private Button button_del;

	boolean isDot		= false;
	boolean isDel		= false;
	boolean wasSecondnumberZero = false;
	/**
	 * Set true whenever the minimum is negative, which turns the spare key into a minus key.
	 */
	boolean canMinus	= false;
	int savePos			= 0;

	private EvInterface mEvInterface	= null;

	private String mStrValue	= null;
	/**
	 * Tag from the INTCMD extra; the close receiver finishes this screen only when a broadcast
	 * carries the same tag.
	 */
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver	= null;	// Close Receiver
	private IntentFilter m_oCloseFilter 			= null;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		this.setContentView(R.layout.input_number);

		mEvInterface = EvInterface.getInterface();
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 71 );
		Intent oIntent	= this.getIntent();
		mWheelType		= getIntent().getIntExtra("key_wheel_type", 0);
		mFieldType 		= getIntent().getIntExtra("key_data_type", 0);
		mMaxNumber		= getIntent().getIntExtra("key_max", 0);
		mMinNumber		= getIntent().getIntExtra("key_min", 0);
		mTitle			= getIntent().getIntExtra("key_title_id", 0);
		mValue			= getIntent().getIntExtra("key_value", 0);
		// Taken before any editing so actionTitleBarButtonClick can detect "no change".
		mStartValue		= mValue;
		mInternalCmdType = oIntent.getIntExtra( "INTCMD", -1 );
		// Close Receiver
		m_oCloseReceiver	= new CloseActionReceiver();
		this.m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction( "com.privenex.polarisoffice.entbiz.citrix.CLOSE" );
		// Paired with the unregister in ctx_onDestroy.
		citrix.android.app.Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		// With key_data_type 0 a second set of extras describes the field, and mFieldType is
		// replaced by key_filed_type.
		if( mFieldType == 0)
		{
			mTitle			= getIntent().getIntExtra("key_title_text", 0);
			mFieldType 		= getIntent().getIntExtra("key_filed_type", 0);
			mDescription	= getIntent().getIntExtra("key_description_text", 0);
			//set Min Max Value and Title String.
			if(mFieldType == 6) {
				mTitle = R.string.dm_column_width;
				mMinNumber = 1;
				mMaxNumber = 1440;
			}else if(mFieldType == 5) {
				mTitle = R.string.dm_row_height;
				mMinNumber = 1;
				mMaxNumber = 1440;
			}
			else if(mFieldType == 35)
			{
				// Type 35 uses 1..1000 for the top-10 and bottom-10 titles, otherwise
				// -65565..65565.
				if(mTitle == R.string.dm_conditional_format_top_10_title){
					mMinNumber = 1;
					mMaxNumber = 1000;
				}else if(mTitle == R.string.dm_conditional_format_bottom_10_title){
					mMinNumber = 1;
					mMaxNumber = 1000;
				}else{
					mMinNumber = -65565;
					mMaxNumber = 65565;
				}
			}
			mStrValue = getIntent().getStringExtra("key_filed_get_value");
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 66 );
		}

		CMLog.d("#####","CommonNumerInputActivity ");
		CMLog.d("#####","WheelType: "+mWheelType+"Type: "+mFieldType);
		CMLog.d("#####","Max: "+mMaxNumber+" Min: "+mMinNumber);
		CMLog.d("#####","Title: "+mTitle + " Description : "+ mDescription + " Value: "+mValue);

		// A title id of 0 or -1 means no title resource, so the bar shows an empty title.
		if( mTitle == -1 ||mTitle == 0 )
			mActionTitleBar.setTitle("");
		else
			mActionTitleBar.setTitle(mTitle);

		mActionTitleBar.setButtonText(R.string.dm_done);
		mActionTitleBar.show();

		initLayer();
	}

	@Override
	protected void ctx_onDestroy()
	{
		if( mEditNumber != null )
			Utils.unbindDrawables( mEditNumber.getRootView() );
		if ( null != m_oCloseReceiver )
		{
			citrix.android.app.Activity.unregisterReceiver(this, m_oCloseReceiver);
		}
		super.ctx_onDestroy();
	}

	/**
	 * Converts the text back to a number when done is pressed; the float type multiplies by 10, so
	 * "12.5" becomes 125.
	 */
	public void actionTitleBarButtonClick()
	{
		if( mFieldType == 0 ||
			mFieldType == 6 ||
			mFieldType == 5 ||
			mFieldType == 35)
			mValue = (int)Integer.valueOf( mEditNumber.getText().toString() );
		else
			mValue = (int)( Float.valueOf( mEditNumber.getText().toString() )*10 );

		// Type 35 is always sent back, even when the value equals the starting one.
		if( mValue == mStartValue && mFieldType != 35)
			finish();
		else
		{
			// Row height (5) passes 0 and column width (6) passes 1 as the first engine argument;
			// no activity result is set on this path.
			if( mFieldType == 6 || mFieldType == 5)
			{
				String strValue = mEditNumber.getText().toString();
				strValue.trim();

				if(strValue.length() == 0)
					return;

				int nValue = Integer.parseInt(strValue);
				if(mFieldType == 5)
					mEvInterface.ISheetSetRowColSize(0, nValue, 0);
				else if(mFieldType == 6)
					mEvInterface.ISheetSetRowColSize(1, nValue, 0);
			}
			else
			{
				// The caller receives the wheel type, the field type and the converted value, in
				// tenths for the float type.
				Intent oIntent = new Intent();
				oIntent.putExtra("key_wheel_type", mWheelType);
				oIntent.putExtra("key_data_type", mFieldType);
				oIntent.putExtra("key_value", mValue);
				setResult(RESULT_OK, oIntent);
			}
			finish();
		}
	}

	private void initLayer()
	{
		mEditNumber = (EditText)findViewById(R.id.edit_num);
		// Places the caret at the touched character and returns true, so the EditText's own touch
		// handling does not run.
		mEditNumber.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				v.requestFocus();
				int index = EvUtil.getTextIndex ((EditText)v,event,CommonNumberInputActivity.this);
				((EditText)v).setSelection(index);
				return true;
			}
		});

		// The length filter is set before the initial text is written.
		setMinMaxLength();
		mEditNumber.requestFocus();

		if( mDescription != 0 )
		{
			mTvDescription = (TextView)findViewById( R.id.edit_name);
			mTvDescription.setText( mDescription );
			mTvDescription.setVisibility( View.VISIBLE );
		}

		if(mFieldType == 0
				|| mFieldType == 6
				|| mFieldType == 5)
		{
			mEditNumber.setText( String.format("%d", mValue) );
		}
		else if(mFieldType == FLOAT)
		{
			// Tenths are shown with one decimal, so 125 is displayed as "12.5".
			mEditNumber.setText( String.format("%.1f", (mValue/10f)) );
		}
		else if( mFieldType == 35 )
		{
			// Type 35 shows the string extra only when it is non-empty; otherwise the field starts
			// blank.
			if( mStrValue != null && !mStrValue.equalsIgnoreCase("") )
				mEditNumber.setText( mStrValue );
		}

		// Puts the caret at the end so the next key appends.
		if( mEditNumber.getText().length() > 0 )
			mEditNumber.setSelection( mEditNumber.getText().length(), mEditNumber.getText().length() );

		// Attached after the initial text is set, so the starting value is not clamped or warned
		// about.
		mEditNumber.addTextChangedListener(textwatcher);

		button0 = (Button)findViewById( R.id.key0 );
		button1 = (Button)findViewById( R.id.key1 );
		button2 = (Button)findViewById( R.id.key2 );
		button3 = (Button)findViewById( R.id.key3 );
		button4 = (Button)findViewById( R.id.key4 );
		button5 = (Button)findViewById( R.id.key5 );
		button6 = (Button)findViewById( R.id.key6 );
		button7 = (Button)findViewById( R.id.key7 );
		button8 = (Button)findViewById( R.id.key8 );
		button9 = (Button)findViewById( R.id.key9 );
		button_del = (Button)findViewById( R.id.button_del );

		//TYPE_FLOAT.
		if(mFieldType == FLOAT) {
			// add title for float button.
			button_dot = (Button)findViewById( R.id.button_empty );
			button_dot.setText( "." );
			button_dot.setShadowLayer( 0.5f, 0, Activity.getResources(this).getInteger( R.integer.po_shadow_dy_common_numer_input_activity ),
					Activity.getResources(this).getColor( R.color.po_common_numer_input_activity_shadow_color ) );
			button_dot.setBackgroundResource(R.drawable.common_default_btn_bg_darker);
			canMinus = false;
		}

		// The same spare key then becomes a minus key when the minimum is negative; otherwise it
		// is disabled and blanked.
		if (mMinNumber < 0) {
			button_dot = (Button)findViewById( R.id.button_empty );
			button_dot.setText("-");
			button_dot.setTextSize(1, 26.33f);
			button_dot.setShadowLayer( 0.5f, 0, Activity.getResources(this).getInteger( R.integer.po_shadow_dy_common_numer_input_activity ),
					Activity.getResources(this).getColor( R.color.po_common_numer_input_activity_shadow_color ) );
			button_dot.setBackgroundResource(R.drawable.sheet_keypad_btn_symbol_bg);
			canMinus = true;
		} else {
			// disable the empty button.
			button_dot = (Button)findViewById( R.id.button_empty );
			button_dot.setEnabled(false);
			button_dot.setClickable(false);
			button_dot.setFocusable(false);
			button_dot.setText("");
		}

		button0.setOnClickListener( mClickListener );
		button1.setOnClickListener( mClickListener );
		button2.setOnClickListener( mClickListener );
		button3.setOnClickListener( mClickListener );
		button4.setOnClickListener( mClickListener );
		button5.setOnClickListener( mClickListener );
		button6.setOnClickListener( mClickListener );
		button7.setOnClickListener( mClickListener );
		button8.setOnClickListener( mClickListener );
		button9.setOnClickListener( mClickListener );
		button0.setOnClickListener( mClickListener );
		button_del.setOnClickListener( mClickListener );
		if(mFieldType == FLOAT || mMinNumber < 0)
			button_dot.setOnClickListener( mClickListener );

		// Done starts disabled when there is no initial text.
		if( mEditNumber.getText().toString().length() == 0 )
			mActionTitleBar.setButtonEnabled(false);
		else
			mActionTitleBar.setButtonEnabled(true);

	}

	private void setMinMaxLength()
	{
		InputFilter[] FilterArray = new InputFilter[1];

		// The limit is the maximum's digit count plus one, with one more for a negative minimum or
		// a float. Example: max 65565 and min -65565 give 5+1+1 = 7 characters.
		mMaxLen = String.format("%d", mMaxNumber).length() + 1;
		mMinLen = String.format("%d", mMinNumber).length();
		if(mMinNumber < 0 || mFieldType == FLOAT)
			++mMaxLen;
		FilterArray[0] = new InputFilter.LengthFilter(mMaxLen);
		mEditNumber.setFilters(FilterArray);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener()
	{
		String value = null;

		@Override
		public void onClick(View v)
		{
			// Builds the text to insert at the caret from the key pressed; the edits below then
			// apply it to the field.
			value = mEditNumber.getText().toString();
			switch (v.getId())
			{
				case R.id.button_empty :
					// A "." is offered only when the text is non-empty and has no dot yet.
					if(mFieldType == FLOAT) {
						if(mEditNumber.getText().toString().contains(".")) {
							value = "";
						} else {
							if(value.length() < 1)
								value = "";
							else
								value = ".";
						}
					} else if(mMinNumber < 0) {
						if(canMinus || (mEditNumber.getSelectionStart() == 0 && mEditNumber.getSelectionEnd() == mEditNumber.getText().length()))
							value = "-";
						else
							value = "";
					}
					break;

				// Prevents a 0 right after a leading minus sign.
				case R.id.key0 :
					// no 0 directly after a leading '-'
					if( mEditNumber.getText().toString().startsWith("-")
							&&  mEditNumber.getSelectionStart() == 1)
					{
						value = "";
					}
					else
					{
						value = "0";
					}
					break;

				case R.id.key1 :
					value = "1";
					break;

				case R.id.key2 :
					value = "2";
					break;

				case R.id.key3 :
					value = "3";
					break;

				case R.id.key4 :
					value = "4";
					break;

				case R.id.key5 :
					value = "5";
					break;

				case R.id.key6 :
					value = "6";
					break;

				case R.id.key7 :
					value = "7";
					break;

				case R.id.key8 :
					value = "8";
					break;

				case R.id.key9 :
					value = "9";
					break;

				case R.id.button_del :
					// Deletes the character before the caret only when nothing is selected and the
					// caret is not at the start; value stays empty, so the later insert adds
					// nothing.
					if(mEditNumber.getText().length() != 0 && mEditNumber.getSelectionStart() == mEditNumber.getSelectionEnd() && mEditNumber.getSelectionStart() > 0) {
						mEditNumber.getText().delete(mEditNumber.getSelectionStart()-1, mEditNumber.getSelectionStart());
					}
					value = "" ;
					break ;
			}

			// Any key is ignored once the text is already longer than mMaxLen.
			if( mEditNumber.getText().toString().length() > mMaxLen )
				return;

			// A selected range is removed first, so the key replaces the selection.
			if( mEditNumber.getSelectionStart() != mEditNumber.getSelectionEnd() )
				mEditNumber.getText().replace( mEditNumber.getSelectionStart(), mEditNumber.getSelectionEnd(), "" );

			//if user input 0 in first position, it must refresh.
			if(mEditNumber.getText().length() > 0 && mEditNumber.getText().charAt(0) == '0')
				mEditNumber.getText().clear();

			// Minus toggles the sign of existing text ("12" becomes "-12" and "-12" becomes "12")
			// and moves the caret to the end; on empty text it is inserted as typed.
			if(value.equals("-") && mEditNumber.getText().length() > 0) {
				String str = mEditNumber.getText().toString();
				if(str.charAt(0) == '-')
					str = str.replaceFirst("-", "");
				else
					str = str.replace(str, "-"+str);

				mEditNumber.setText(str);
				mEditNumber.setSelection(mEditNumber.getText().length());
			}
			else
				mEditNumber.getText().insert(mEditNumber.getSelectionStart(), value);

		}
	};

	private TextWatcher textwatcher = new TextWatcher()
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			// Validates each edit, clamps it into range and then decides whether done may be
			// pressed.
			boolean Error = false;
			int value = 0;
			float fVal = 0;

			if(s.length() != 0)
			{
				boolean LenFlag = false;
				int numLen = mEditNumber.getText().toString().length();

				//Check minLen for minus number
				if(numLen >= mMinLen)
					LenFlag = true;
				else if(mMinNumber < 0 && numLen == mMinLen - 1)
					LenFlag = true;

				if(LenFlag)
				{
					try {
						if(mFieldType == 0
								|| mFieldType == 6
								|| mFieldType == 5
								|| mFieldType == 35)	{
							// For the float type fVal is in tenths, matching the bounds.
							value = Integer.valueOf( mEditNumber.getText().toString() );
						} else {
							fVal = (int)( Float.valueOf( mEditNumber.getText().toString() )*10 );
						}
					} catch (NumberFormatException e1) {
						// Text that fails to parse is replaced by the minimum if it contains a
						// minus, otherwise by the maximum.
						Error = true;
						if(mEditNumber.getText().toString().contains("-"))
							mEditNumber.setText(mMinNumber+"");
						else
							mEditNumber.setText(mMaxNumber +"");
						warning();
					}

					if(!Error)
					{
						if(mFieldType == 0 || mFieldType == 6 || mFieldType == 5 || mFieldType == 35)
						{
							if(value < mMinNumber || value > mMaxNumber)
							{
								// Example: 2000 with range 1..1440 becomes 1440. The setText
								// re-enters this watcher, but the clamped value is in range and
								// passes.
								value = Math.min(Math.max(value, mMinNumber), mMaxNumber);

								mEditNumber.setText( String.format("%d", value) );
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}
						}
						else
						{
							if(fVal < mMinNumber || fVal > mMaxNumber)
							{
								fVal = Math.min(Math.max(fVal, mMinNumber), mMaxNumber);

								// The clamped value is shown back in units, so 1500 tenths becomes
								// "150.0".
								mEditNumber.setText( String.format("%.1f", fVal/10) );
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}
						}
					}
				}
			}

			// enable the done button only for a usable value
			String selectStr = mEditNumber.getText().toString();
			// Done is enabled unless the text is empty, all whitespace, only dots or only minus
			// signs.
			if(	   (selectStr.length() == 0)	//null check
				|| (selectStr.matches("^\\s*$"))//blank check
				|| (selectStr.matches("^\\.*$"))//dot check
				|| (selectStr.matches("^\\-*$")))//minus check
			{
				mActionTitleBar.setButtonEnabled(false);
			}else
				mActionTitleBar.setButtonEnabled(true);

			return;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { }
	};

	/**
	 * Reuses one Toast instance and only updates its text on later calls.
	 */
	private void onToastMessage( String pMsg )
	{
		if( m_ToastMsg == null )
		{
			m_ToastMsg = Toast.makeText( citrix.android.app.Activity.getBaseContext(this), pMsg, Toast.LENGTH_SHORT );
		}
		else
		{
			m_ToastMsg.setText( pMsg );
		}
		m_ToastMsg.setGravity( Gravity.CENTER, 0, 0 );
		m_ToastMsg.show();
	}

	private void warning()
	{
		String string = null;

		if(mFieldType == 0
				|| mFieldType == 6
				|| mFieldType == 5
				|| mFieldType == 35)
		{
			string = Activity.getResources(this).getString(R.string.dm_value_field_err);
			if( string != null )
			{
				// The message template receives the minimum and maximum as integers.
				onToastMessage( String.format(string, mMinNumber, mMaxNumber) );
			}
		}
		else
		{
			string = Activity.getResources(this).getString(R.string.dm_value_field_err_float);
			if( string != null )
			{
				// Float bounds are shown in units, so 5 and 100 appear as 0.5 and 10.0.
				onToastMessage( String.format(string, mMinNumber/10f, mMaxNumber/10f) );
			}
		}
	}

	/**
	 * desc : Receiver Class 
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive( Context context, Intent intent )
		{
			String action = intent.getAction();
			// Ignores other actions and broadcasts without an action.
			if( action != null && action.equals( "com.privenex.polarisoffice.entbiz.citrix.CLOSE" ) )
			{
				int nInternalCmd = intent.getIntExtra( "INTCMD", -1 );
				// A broadcast without INTCMD yields -1, which matches only a screen opened without
				// INTCMD.
				if( nInternalCmd == mInternalCmdType )
				{
					finish();
				}
			}
		}
	}

	@Override
	public void onLocaleChange(int nLocale)
	{

	}

	/**
	 * Any configuration change recreates the activity instead of adjusting the views in place.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		this.recreate();
		return;
	}
}
