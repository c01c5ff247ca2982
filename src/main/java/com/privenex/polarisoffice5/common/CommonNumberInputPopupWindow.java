/*
 * Shows a keypad popup at the bottom of the screen for entering a number within a range, and
 * reports the confirmed value to a listener. A static factory keeps one shared instance in mPopup
 * and dismisses any instance already showing. Callers set range, default, title, field type and
 * popup type through chainable setters, then call show, which inflates the layout (onCreateView)
 * and then wires the views (initEvent), in that order. Key clicks edit the text at the cursor, and
 * a TextWatcher clamps the text into range, shows a warning toast and enables the OK button. Float
 * values are held as tenths, so 2.5 on screen is 25 in mValue, mMin and mMax.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonNumberInputPopupWindow extends PopupWindow {
	private static final String LOG_TAG = "CommonNumberInputPopupWindow";

	public static final int	POPUP_TYPE_DEFAULT		= 0;
	public static final int	POPUP_TYPE_SPINNER		= 1;

	public static final int	INPUT_TYPE_INTEGER		= 0;
	public static final int	INPUT_TYPE_FLOAT		= 1;
	public static final int	INPUT_TYPE_FLOAT2		= 2;
	int savePos = 0;

	/**
	 * The one shared instance, set by the factory and used by configurationChanged and
	 * finalizeCommonNumberInputPopupWindow.
	 */
	public static CommonNumberInputPopupWindow 	mPopup = null;
	private int									mTitleRes;
	private int									mPopupType;
	private int									mFieldType;
	/**
	 * For the float type, mMin and mMax are in tenths: mMax 100 allows up to 10.0, as warning and
	 * the clamp both divide by 10.
	 */
	private int									mMin;
	private int									mMax;
	/**
	 * Set in initEvent from the digit counts of mMax and mMin; the input filter and the click
	 * handler both use mMaxLen to cap the text length.
	 */
	private int									mMaxLen;
	private int                 				mMinLen;
	/**
	 * Starts as the default value and is overwritten by confirm or saveValue; for float fields it
	 * holds tenths.
	 */
	private int									mValue;
	private int									mDefaultValue;
	private Toast 								m_ToastMsg;
	/**
	 * Static so that configurationChanged can show the rebuilt popup at the same anchor.
	 */
	private static View							m_oAnchorView	= null;
	
	private Activity							mActivity		= null;

	private TextView							mTitle;
	private ImageButton							mBtnOk;
	private EditText							mEditNumber;
	private Button								button0, button1, button2, button3, button4;
	private Button								button5, button6, button7, button8, button9;
	private Button								button_dot, button_del;

	boolean isDot = false;
	boolean isDel = false;
	boolean wasSecondnumberZero = false;
	/**
	 * True when the field is empty or all its text is selected; only then may the extra key insert
	 * '-'.
	 */
	boolean canMinus = false;
	private boolean              isConf          = false;
	
	private InputNumberListener					mListener;
	
	

	/**
	 * Fails before any window setup if there is no activity, because inflation, resources and
	 * toasts all go through it.
	 */
	public CommonNumberInputPopupWindow(Activity activity) {
		mActivity 	= activity;

		if(mActivity == null){
			throw new NullPointerException("CommonNumberInputPopupWindow create failed, activity is NULL");
		}
		
		onCreate();
	}

	/**
	 * Dismisses a popup that is still showing before it makes the new one. Any exception thrown
	 * while dismissing is swallowed.
	 */
	public static CommonNumberInputPopupWindow createInputNumberPopupWindow(Activity activity){
		if(mPopup != null && mPopup.isShowing()){
			try{
				mPopup.dismiss();
				mPopup = null;
			}catch (Exception ex){}
		}
		
		mPopup = new CommonNumberInputPopupWindow(activity);
		
		return mPopup;
	}
	
	/**
	 * Sets the defaults that the setters override, and configures the window: full width, content
	 * height, focusable, and closed by any touch outside it.
	 */
	private void onCreate() {		
		mMax				= 0;
		mMin				= 0;
		mDefaultValue		= 0;
		mPopupType			= POPUP_TYPE_DEFAULT;
		mFieldType			= INPUT_TYPE_INTEGER;
		mTitleRes			= -1;
		
		
		
		setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Outside touches reach this interceptor as ACTION_OUTSIDE because outside touch
				// is enabled above; they close the popup and are consumed.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Inflates the spinner layout for POPUP_TYPE_SPINNER and the default layout for any other
	 * type. It must run before initEvent, which dereferences every view looked up here.
	 */
	public void onCreateView() {
		View view;
		LayoutInflater oInflater	= (LayoutInflater)citrix.android.app.Activity.getSystemService(mActivity,Context.LAYOUT_INFLATER_SERVICE);
		
		if(mPopupType == POPUP_TYPE_SPINNER){
			view = oInflater.inflate(R.layout.common_input_number_popup_spinner, null);
		}else{
			view = oInflater.inflate(R.layout.common_input_number_popup, null);
		}

		setContentView(view);
		
		mTitle			= (TextView)citrix.android.view.View.findViewById(view,R.id.tvTitle);
		mBtnOk			= (ImageButton)citrix.android.view.View.findViewById(view,R.id.btnOk);
		mEditNumber		= (EditText)citrix.android.view.View.findViewById(view,R.id.edit_num);
		button0			= (Button)citrix.android.view.View.findViewById(view,R.id.key0);
		button1			= (Button)citrix.android.view.View.findViewById(view,R.id.key1);
		button2			= (Button)citrix.android.view.View.findViewById(view,R.id.key2);
		button3			= (Button)citrix.android.view.View.findViewById(view,R.id.key3);
		button4			= (Button)citrix.android.view.View.findViewById(view,R.id.key4);
		button5			= (Button)citrix.android.view.View.findViewById(view,R.id.key5);
		button6			= (Button)citrix.android.view.View.findViewById(view,R.id.key6);
		button7			= (Button)citrix.android.view.View.findViewById(view,R.id.key7);
		button8			= (Button)citrix.android.view.View.findViewById(view,R.id.key8);
		button9			= (Button)citrix.android.view.View.findViewById(view,R.id.key9);
		button_del		= (Button)citrix.android.view.View.findViewById(view,R.id.button_del);
		// The key with id button_empty is the extra key, used as '.' or '-' depending on the field
		// type and the minimum.
		button_dot		= (Button)citrix.android.view.View.findViewById(view,R.id.button_empty);
	}
	
	public void initEvent(){
		if(mTitleRes != -1){
			mTitle.setText(mTitleRes);
		}
		
		mEditNumber.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);

		InputFilter[] fa = new InputFilter[1];
		
		// Example: mMax 100 gives "100", so mMaxLen is 4; a negative mMin or the float type adds
		// 1, giving 5. mMin -5 gives mMinLen 2.
		mMaxLen = String.format("%d", mMax).length()+1;
		 mMinLen = String.format("%d", mMin).length();

		if(mMin < 0 || mFieldType == INPUT_TYPE_FLOAT){
			mMaxLen=mMaxLen+1;
		}
		
		fa[0] = new InputFilter.LengthFilter(mMaxLen);
		mEditNumber.setFilters(fa);
		
		// An integer below mMin starts the field empty. A float is shown in tenths with one
		// decimal, so mValue 25 gives "2.5". Other field types leave the field as it is.
		if(mFieldType == INPUT_TYPE_INTEGER){
			if(mValue < mMin){
				mEditNumber.setText("");
			}else{
				mEditNumber.setText(String.format("%d", mValue));				
			}
		}else if(mFieldType == INPUT_TYPE_FLOAT){
			mEditNumber.setText(String.format(Locale.US, "%.1f", (mValue/10.0f)));
		}
		
		mEditNumber.addTextChangedListener(textwatcher);
		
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

		// if numberformat fieldtype is float, buttonDot is '.'
		Resources res = citrix.android.app.Activity.getResources(mActivity);
		if( mFieldType == INPUT_TYPE_FLOAT )
		{
			button_dot.setText(".");
			button_dot.setShadowLayer(0.5f, 0f, res.getInteger(R.integer.po_shadow_dy_common_numer_input_activity), 
									  res.getColor(R.color.po_common_numer_input_activity_shadow_color));
			button_dot.setBackgroundResource(R.drawable.common_default_btn_bg_darker);
		}

		// if mMin < 0, buttonDot is '-'
		if( mMin < 0 ) // add minus
		{
			button_dot.setText("-");
			button_dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.33f);
			button_dot.setShadowLayer(0.5f, 0f, res.getInteger(R.integer.po_shadow_dy_common_numer_input_activity), 
					  				  res.getColor(R.color.po_common_numer_input_activity_shadow_color));
			button_dot.setBackgroundResource(R.drawable.common_default_btn_bg_darker);
		}

		// The extra key is inactive by default and becomes active only when it has a meaning,
		// either '.' or '-'.
		button_dot.setFocusable(false);
		button_dot.setClickable(false);

		if( mFieldType == INPUT_TYPE_FLOAT || mMin<0 )
		{
			button_dot.setOnClickListener(mClickListener);
			button_dot.setFocusable(true);
			button_dot.setClickable(true);
		}
		
		// An empty field keeps OK disabled and allows a leading minus.
		if(mEditNumber.getText().toString().length() == 0){
			mBtnOk.setEnabled(false);
			canMinus = true;
		}else{
			mBtnOk.setEnabled(true);
			canMinus = false;
		}

		mBtnOk.setOnClickListener(mConfirmClickListener);
	}
	
	private View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			onConfirmClick();
		}
	};

	
	
	/**
	 * Parses the text: integers directly, floats times ten and truncated, so "2.57" becomes 25.
	 * Empty or malformed text causes a warning and keeps the popup open. The listener is called
	 * only when the value is in range and differs from the default, and the popup closes only on
	 * this path.
	 */
	private void onConfirmClick(){
		try{
			if(mFieldType == INPUT_TYPE_INTEGER ){
				mValue = Integer.valueOf(mEditNumber.getText().toString());
			
			}else{
				mValue = (int)(Float.valueOf(mEditNumber.getText().toString())*10);
			}
		}catch(NumberFormatException nfe){
			nfe.printStackTrace();
			warning();
			return;
		}
		
		if(mValue < mMin || mValue > mMax){
			warning();
			return;
		}
		
		if(mValue != mDefaultValue && mListener != null){
			mListener.onConfirmed(mValue);
		}
		
		dismiss();
	}
	
	private OnKeyListener mOnKeyListener = null;
	/**
	 * Each key only chooses the string to insert; the shared code at the end does the insertion at
	 * the cursor.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		 String value = null;
		
		@Override
		public void onClick(View v) {
			value = mEditNumber.getText().toString();

			int id = v.getId();
			if (id == R.id.key0)
			{
				// Zero typed straight after a leading '-' inserts nothing, so "-0" cannot be
				// entered.
				if ( mEditNumber.getText().toString().startsWith("-") && mEditNumber.getSelectionStart() == 1 ) { value = "";}
				else { value = "0"; }
			}
			else if (id == R.id.key1)
			{
				value = "1";
			}
			else if (id == R.id.key2)
			{
				value = "2";
			}
			else if (id == R.id.key3)
			{
				value = "3";
			}
			else if (id == R.id.key4)
			{
				value = "4";
			}
			else if (id == R.id.key5)
			{
				value = "5";
			}
			else if (id == R.id.key6)
			{
				value = "6";
			}
			else if (id == R.id.key7)
			{
				value = "7";
			}
			else if (id == R.id.key8)
			{
				value = "8";
			}
			else if (id == R.id.key9)
			{
				value = "9";
			}
			else if (id == R.id.button_del)
			{
				// Delete removes the character before the cursor only when nothing is selected. A
				// selection is instead removed by the shared code below, which inserts the empty
				// string.
				if( mEditNumber.getText().length()!=0 && mEditNumber.getSelectionStart() > 0 ) {
					if( mEditNumber.getSelectionStart() == mEditNumber.getSelectionEnd() )
						mEditNumber.getText().delete(mEditNumber.getSelectionStart()-1, mEditNumber.getSelectionStart() );
				}
				value = "";
			}
			else if (id == R.id.button_empty)
			{
				// '.' is inserted only when the text has no dot yet and is not empty. An empty
				// field leaves value as its own empty text, so nothing is inserted.
				if(mFieldType == INPUT_TYPE_FLOAT && mMin >= 0) // Float
				{
					if(mEditNumber.getText().toString().contains("."))
					{						
						value = "";
					}
					else if(value.length() >= 1 )
					{
						value=".";
					}
				}
				else // Integer
				{									
					if( mMin < 0 ) // add minus
					{ 
						// '-' is inserted when canMinus is set or the whole text is selected; the
						// selection is then replaced by '-'.
						if( !canMinus && (mEditNumber.getSelectionStart()!=0||mEditNumber.getSelectionEnd()!=mEditNumber.getText().length()) ) { value=""; }
						else
						{
							value="-"; 
						}
					}
				}
			}

			// 입력 길이 체크 후 입력 수행
			if( mEditNumber.getText().toString().length() <= mMaxLen )	
			{
				// The selection is removed first, so a typed key replaces the selected text.
				if( mEditNumber.getSelectionStart() != mEditNumber.getSelectionEnd() )
				{
					mEditNumber.getText().replace(mEditNumber.getSelectionStart(), mEditNumber.getSelectionEnd(), "");

				}
				// A lone "0" is cleared before a digit goes in, so "0" followed by 5 gives "5" and
				// not "05".
				if( mEditNumber.getText().length()==1 && mEditNumber.getText().charAt(0)=='0' && value.matches("") == false && Character.isDigit(value.charAt(0)))
				{								
					 mEditNumber.getText().clear();						
				}
				mEditNumber.getText().insert(mEditNumber.getSelectionStart(), value);
			}	

			// Key 이벤트 발생
			if ( mOnKeyListener != null )
			{
				mOnKeyListener.onKey(mEditNumber.getText().toString());
			}
		}
	};

	// keeps the entered value within mMin..mMax and updates the OK button state
	private TextWatcher textwatcher = new TextWatcher(){				
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
		public void afterTextChanged(Editable s) {
			boolean hasException = false;
			int value 	 = 0;
			float fValue = 0;
			
			  // Recomputes canMinus after each edit, matching the rule the minus key uses.
			  if( button_dot != null )
		        {
		            if( mEditNumber.getText().length()!=0 && (mEditNumber.getSelectionStart()!=0||mEditNumber.getSelectionEnd()!=mEditNumber.getText().length()) )
		            {
		                canMinus = false;
		            }else
		            {
		                canMinus = true;
		            }
		        } 

			// The text is validated only once it is long enough to be in range. With mMin 10
			// (mMinLen 2), typing "5" is not clamped, so the user can go on to "15". A negative
			// minimum accepts one character less, and "0" is always checked.
			if(s.length() != 0){
				 boolean MinCheck =false;
				 if(mEditNumber.getText().toString().length() >= mMinLen) MinCheck = true;
		           else if(mMin < 0 && mEditNumber.getText().toString().length()==mMinLen-1) MinCheck = true;
		            else if(mEditNumber.getText().toString().matches("0")==true)  MinCheck = true;

				if(MinCheck){
				
					if(mFieldType == INPUT_TYPE_INTEGER){
						try{
							// Text such as a lone "-" fails to parse, which shows the warning and
							// skips the range check.
							value= Integer.valueOf(mEditNumber.getText().toString());
							
						}catch(NumberFormatException nfe){
							warning();
							hasException = true;
						}
					}else{
						try{
							fValue = Float.valueOf(mEditNumber.getText().toString())*10;
						}catch(NumberFormatException nfe){
							warning();
							hasException = true;
						}
					}
					
					if(!hasException){
						if(mFieldType == INPUT_TYPE_INTEGER){
							// Clamps into range: with mMax 100, typing 150 gives max(150, mMin) =
							// 150, then min(150, 100) = 100. The setText runs this watcher again,
							// but the text is now in range, so no further clamp follows.
							if(value < mMin || value > mMax){
								int a = Math.max(value, mMin);//->Min값보다 작을때 value,Min값중 큰값 출력
								int b = Math.min(a, mMax);
								mEditNumber.setText(String.format("%d", b));
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}						
						}else {
							if(fValue < mMin || fValue > mMax){
								// The float clamp works in tenths: "12.3" is 123, which mMax 100
								// clamps to 100 and shows as "10.0".
								fValue = Math.min(Math.max(fValue, mMin), mMax);
								mEditNumber.setText(String.format(Locale.US, "%.1f", fValue/10.0f));
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}
						}
						
						String buf = mEditNumber.getText().toString();
						
						// tmpBufArr holds the dot and everything after it. With more than one
						// decimal digit, the last character is dropped and the text reformatted to
						// one decimal, so "2.57" becomes "2.5". The watcher is removed during the
						// setText so that it does not run again on its own change.
						if (buf.contains("."))
						{
							String tmpBufArr =buf.substring(buf.indexOf('.'));
					
							if(mFieldType == INPUT_TYPE_FLOAT || mFieldType == INPUT_TYPE_FLOAT2 )
							{
								mEditNumber.removeTextChangedListener(textwatcher);
								buf= buf.substring(0,buf.length()-1);
								if( tmpBufArr.length() > 2 ){
									mEditNumber.setText(String.format(Locale.US, "%.1f", Float.valueOf(buf)));
								}
								else if( tmpBufArr.length() > 3 ){
									mEditNumber.setText(String.format(Locale.US, "%.2f", Float.valueOf(buf)));
								}
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								mEditNumber.addTextChangedListener(textwatcher);
							}		
						}	
						
					}
				}
				
			}

			String buf = mEditNumber.getText().toString();
			// OK stays disabled for text that is empty, whitespace, only dots or only minus signs.
			if( buf.length() == 0 || buf.matches("^\\s*$") || buf.matches("^\\.*$") || buf.matches("^\\-*$") )
			{
				mBtnOk.setEnabled(false);
			}
			else
			{
				mBtnOk.setEnabled(true);
			}
		}
	};
	
	/**
	 * Formats the range message from string resources; float ranges are shown in real units, so 0
	 * to 100 tenths reads as 0.0 to 10.0.
	 */
	private void warning(){
		String buf = null;
		
		if(mFieldType == INPUT_TYPE_INTEGER){
			buf = citrix.android.app.Activity.getResources(mActivity).getString(R.string.dm_value_field_err);
			if(buf != null)
				onToastMessage(String.format(buf, mMin, mMax));

		}else{
			buf = citrix.android.app.Activity.getResources(mActivity).getString(R.string.dm_value_field_err_float);
			if(buf != null)
				onToastMessage(String.format(buf, mMin/10.0f, mMax/10.0f));
			
		}
	}
	
	/**
	 * One Toast is reused, so repeated warnings replace its text instead of queueing new toasts.
	 */
	private void onToastMessage(String strMsg) {
        if (m_ToastMsg == null) {
            m_ToastMsg = Toast.makeText(citrix.android.app.Activity.getBaseContext(mActivity), strMsg, Toast.LENGTH_SHORT);
        } else {
            m_ToastMsg.setText(strMsg);
        }
        m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
        m_ToastMsg.show();
    }
	
	/**
	 * Rebuilds and rewires the views, then shows the popup at the bottom of the activity's decor
	 * view.
	 */
	public void show(){
		initializeShow();
		showAtLocation(mActivity.getWindow().getDecorView(),Gravity.BOTTOM,0,0);
	}
	
	/**
	 * Stores the anchor in the static field before showing, so that configurationChanged can use
	 * it again.
	 */
	public void show(View aAnchorView){
		m_oAnchorView	= aAnchorView;
		initializeShow();
		showAtLocation(m_oAnchorView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Copies the typed text into mValue so that the next initEvent writes it back into the field.
	 * Empty or unparsable text leaves the previous mValue.
	 */
	public void saveValue()
	{
		if(mEditNumber.getText().toString().length() > 0)
		{
			try{
				if( mFieldType==INPUT_TYPE_INTEGER )
				{
					mValue = Integer.valueOf(mEditNumber.getText().toString());
				}
				else
				{
					mValue = (int)(Float.valueOf(mEditNumber.getText().toString())*10);
				}
			}catch(NumberFormatException nfe){
				nfe.printStackTrace();
			}
		}
	}


	/**
	 * Each show inflates fresh views, so listeners are attached to new views every time.
	 */
	private void initializeShow(){
		CMLog.i(LOG_TAG, "show input number popup");
		CMLog.i(LOG_TAG, "popup type : " + mPopupType + " , input type : " + mFieldType + " , default value : " + mDefaultValue + " , min : " + mMin + " , mMax : " + mMax + " , title id : " + mTitleRes);

		onCreateView();
		initEvent();
	}

	/**
	 * Sets mValue as well. Confirming with a value equal to the default does not call the
	 * listener.
	 */
	public CommonNumberInputPopupWindow setDefaultValue(int aDefaultValue){
		mDefaultValue	= aDefaultValue;
		mValue			= aDefaultValue;
		
		return this;
	}

	
	public CommonNumberInputPopupWindow setTitle(int aTitleRes){
		mTitleRes	= aTitleRes;
		
		return this;
	}
	
	public CommonNumberInputPopupWindow setMin(int aMinValue){
		mMin	= aMinValue;
		
		return this;
	}
	
	public CommonNumberInputPopupWindow setMax(int aMaxValue){
		mMax	= aMaxValue;
		
		return this;
	}
	
	/**
	 * Must be set before show, because initEvent reads it to set up the field text, the extra key
	 * and the parsing.
	 */
	public CommonNumberInputPopupWindow setFieldType(int aFieldType){
		mFieldType	= aFieldType;
		
		return this;
	}
	
	public CommonNumberInputPopupWindow setPopupType(int aType){
		mPopupType	= aType;
		
		return this;
	}
	
	public CommonNumberInputPopupWindow setInputNumberListener(InputNumberListener aListener){
		mListener	= aListener;

		return this;
	}
	
	public void setOnKeyListener( OnKeyListener onKeyListener )
	{
		mOnKeyListener = onKeyListener;
	}

	/**
	 * Acts only when the memory-leak check flag is on. It detaches listeners, drops view and
	 * listener references, and clears the shared instance, but does not dismiss the popup.
	 */
	public static void finalizeCommonNumberInputPopupWindow()
	{
		if (CMModelDefine.B.USE_CHECK_MEMORYLEAK() && mPopup != null)
		{
			// static memory leak fix
			if (mPopup.mEditNumber != null)
			{
				mPopup.mEditNumber.removeTextChangedListener(mPopup.textwatcher);
				mPopup.mEditNumber = null;
			}
			if (mPopup.mBtnOk != null)
			{
				mPopup.mBtnOk.setOnClickListener(null);
				mPopup.mBtnOk = null;
			}
			if (mPopup.mListener != null)
			{
				mPopup.mListener = null;
			}
			
			mPopup.mOnKeyListener = null;
			mPopup.mClickListener = null;
			mPopup.mConfirmClickListener = null;
			
			mPopup = null;
		}
	}
	
	public int getDefaultValue(){
		return mDefaultValue;
	}
	
	public int getTitleRes(){
		return mTitleRes;
	}
	
	public int getMin(){
		return mMin;
	}
	
	public int getMax(){
		return mMax;
	}
	
	public int getFiledType(){
		return mFieldType;
	}
	
	public int getPopupType(){
		return mPopupType;
	}
	
	public InputNumberListener getInputNumberListener(){
		return mListener;
	}
	
	/**
	 * 메모리에서 CommonNumberInputPopupWindow를 해제하지 않고 재사용 할 경우 configuration change에 대응.
	 * configuration에 상관없이 사용하면 메모리에서 해제할 것. 
	 */
	public static void configurationChanged(){
		// Only a popup that is showing is rebuilt. The typed value is saved first so that the
		// rebuilt field shows it, and the popup is shown again at the stored anchor or at the
		// bottom.
		if(mPopup != null && mPopup.isShowing()){
			mPopup.saveValue();
			mPopup.dismiss();
			mPopup.onCreateView();
			mPopup.initEvent();
			mPopup.update();
			
			if(m_oAnchorView != null){
				mPopup.show(m_oAnchorView);
			}else{
				mPopup.show();
			}
		}
	}
	
	/**
	 * Gets the confirmed value widened to float; for float fields it is still in tenths.
	 */
	public interface InputNumberListener{
		public void onConfirmed(float aValue);
	}

	/**
	 * Gets the whole field text after each keypad click.
	 */
	public interface OnKeyListener 
	{
		public void onKey(String strValue);
	}
}
