/*
 * Shows a bottom-anchored popup with its own digit keypad for entering a bounded integer, or a
 * one-decimal number stored internally as tenths. Callers chain the setters, then call show(),
 * which runs initEvent() to size the length filter, fill the field, and attach the keypad,
 * text-watcher and key listeners from the current settings. Keypad clicks insert text at the
 * cursor. The text watcher clamps out-of-range values with a toast and enables OK only when the
 * text holds something besides blanks, dots or minus signs. Confirming parses the text, checks it
 * against min and max, notifies the listener only when the value differs from the default, and
 * dismisses.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

public class CommonNumberInputPopupWindow extends PopupWindow {
	
	private static final String LOG_TAG = "CommonNumberInputPopupWindow";
	private PLActivity mActivity = null;
	
	/**
	 * With TYPE_FLOAT, the value, default, min and max are all held as tenths, so 25 means 2.5 in
	 * the field.
	 */
	public static final int TYPE_INTEGER = 0;
	public static final int TYPE_FLOAT = 1;
	
	private Toast m_ToastMsg;
	private TextView mTitle;
	
	private ImageButton mBtnOk;
	
	private EditText mEditNumber;
	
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
	private Button button_del;
	private Button button_dot;
	boolean isDot = false;
	boolean isDel = false;
	boolean wasSecondnumberZero = false;
	/**
	 * True while the field is empty or wholly selected; the minus key inserts "-" only then, so a
	 * minus cannot land after a digit.
	 */
	boolean canMinus= false;
	int savePos = 0;
	
	private int mTitleRes;
	/**
	 * Last confirmed or default value; for TYPE_FLOAT it is in tenths, converted to and from text
	 * by dividing or multiplying by 10.
	 */
	private int mValue;
	private int mDefaultValue;
	private int mMax;
	private int mMin;
	/**
	 * Both lengths are recomputed in initEvent() from mMax and mMin; mMaxLen caps typed length and
	 * mMinLen sets when the watcher starts range-checking.
	 */
	private int mMaxLen;
	private int mMinLen;
	private int mFieldType;
	
	public interface InputNumberListener {
		public abstract void onConfirmed(float value);
	}
	private InputNumberListener mListener;
	
	public CommonNumberInputPopupWindow(PLActivity activity) {
		super();
		mActivity = activity;
		if(mActivity == null) {
			throw new NullPointerException("CommonNumberInputPopupWindow create failed, activity is NULL");
		}
		
		onCreate();
		onCreateView();
	}
	
	public static CommonNumberInputPopupWindow createInputNumberPopupWindow(PLActivity activity) {
		return new CommonNumberInputPopupWindow(activity);
	}
	
	/**
	 * Set default data and window properties.
	 */
	private void onCreate() {
		mMax = 0;
		mMin = 0;
		mDefaultValue = 0;
		mFieldType = TYPE_INTEGER;
		// -1 marks "no title set", so initEvent() leaves the layout's title text alone.
		mTitleRes = -1;
		
		setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		
		setFocusable(true);
		setTouchable(true);
		
		// 터치가 밖에서 일어나도 인식하도록 한다.
		setOutsideTouchable(true);
		
		// 밖에서 터치가 일어날 경우에 수행되는 이벤트 리스너를 구현
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					consumed = true;
				}
				return consumed;
			}
		});
	}
	/**
	 * Load layout and find view.
	 */
	private void onCreateView() {
		LayoutInflater layoutInflater = (LayoutInflater) Activity.getSystemService(mActivity, Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.common_input_number_popup, null);
		setContentView(layout);
		
		mTitle = (TextView)citrix.android.view.View.findViewById(layout, R.id.tvTitle);
		mBtnOk = (ImageButton)citrix.android.view.View.findViewById(layout, R.id.btnOk);
		mEditNumber = (EditText)citrix.android.view.View.findViewById(layout, R.id.edit_num);
		button0 = (Button) citrix.android.view.View.findViewById(layout, R.id.key0);
		button1 = (Button) citrix.android.view.View.findViewById(layout, R.id.key1);
		button2 = (Button) citrix.android.view.View.findViewById(layout, R.id.key2);
		button3 = (Button) citrix.android.view.View.findViewById(layout, R.id.key3);
		button4 = (Button) citrix.android.view.View.findViewById(layout, R.id.key4);
		button5 = (Button) citrix.android.view.View.findViewById(layout, R.id.key5);
		button6 = (Button) citrix.android.view.View.findViewById(layout, R.id.key6);
		button7 = (Button) citrix.android.view.View.findViewById(layout, R.id.key7);
		button8 = (Button) citrix.android.view.View.findViewById(layout, R.id.key8);
		button9 = (Button) citrix.android.view.View.findViewById(layout, R.id.key9);
		button_del = (Button) citrix.android.view.View.findViewById(layout, R.id.button_del);
		button_dot = (Button) citrix.android.view.View.findViewById(layout, R.id.button_empty);
		
	}
	
	/** Set event to button. */
	public void initEvent() {
		if(mTitleRes != -1) {
			mTitle.setText(mTitleRes);
		}
		
		mEditNumber.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		InputFilter[] filter = new InputFilter[1];
		// Length is the digit count of mMax plus one; for example, mMax 100 gives 4, and float or
		// negative-min fields add one more, giving 5 for a float max of 100 ("10.0").
		mMaxLen = String.format("%d", mMax).length() + 1;
		mMinLen = String.format("%d",  mMin).length();
		if(mMin < 0 || mFieldType == TYPE_FLOAT) mMaxLen++;
		filter[0] = new InputFilter.LengthFilter(mMaxLen);

		mEditNumber.setFilters(filter);
		
		if(mFieldType == TYPE_INTEGER) {
			mEditNumber.setText(String.format("%d", mValue));
		} else if (mFieldType == TYPE_FLOAT) {
			// For example, mValue 25 shows as "2.5".
			mEditNumber.setText(String.format("%.1f", mValue/10.0f));
		}
		
		mEditNumber.addTextChangedListener(textwatcher);
		mEditNumber.setOnKeyListener(mKeyListener);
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
		
		Activity.getResources(mActivity);	
		
		// input dot
		if(mFieldType == TYPE_FLOAT) {
			button_dot.setText(".");
			button_dot.setShadowLayer(0.5f, 0, -1, 0xFF000000);
			button_dot.setBackgroundResource(R.drawable.common_default_btn_bg_darker);
		}
		
		// input minus
		if(mMin < 0) {
			button_dot.setText("-");
			button_dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.33f);
			button_dot.setShadowLayer(0.5f, 0, -1, 0xFF000000);
			button_dot.setBackgroundResource(R.drawable.common_default_btn_bg_darker);
		}
		
		// The spare key gets a listener only when it acts as dot or minus; otherwise it does
		// nothing.
		if(mFieldType == TYPE_FLOAT || mMin < 0){
			button_dot.setOnClickListener(mClickListener);
		}
		
		// Sets the OK and minus state for the initial text, since the watcher only runs on later
		// changes.
		if(mEditNumber.getText().toString().length() == 0){
			mBtnOk.setEnabled(false);
			canMinus = true;
		}
		else {
			mBtnOk.setEnabled(true);
			canMinus = false;
		}
		mBtnOk.setOnClickListener(mConfirmClickListener);
	}

	/** Click event of ok button. */
	private View.OnClickListener mConfirmClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onConfirmClick();
		}
	};
	
	private View.OnClickListener mClickListener = new View.OnClickListener(){
		String value = null;
		@Override
		public void onClick(View v) {
			value = mEditNumber.getText().toString();
			
			if (v.getId() == R.id.key0) {
				// With the cursor right after a leading minus, key 0 inserts nothing, so "-0…"
				// cannot start a number.
				if (mEditNumber.getText().toString().startsWith("-") && mEditNumber.getSelectionStart() == 1) {
					value = "";
				} else {
					value = "0";
				}
			} else if (v.getId() == R.id.key1) {
				value = "1";				
			} else if (v.getId() == R.id.key2) {
				value = "2";
			} else if (v.getId() == R.id.key3) {
				value = "3";
			} else if (v.getId() == R.id.key4) {
				value = "4";				
			} else if (v.getId() == R.id.key5) {
				value = "5";
			} else if (v.getId() == R.id.key6) {
				value = "6";
			} else if (v.getId() == R.id.key7) {
				value = "7";
			} else if (v.getId() == R.id.key8) {
				value = "8";
			} else if (v.getId() == R.id.key9) {
				value = "9";
			} else if (v.getId() == R.id.button_del) {
				// Deletes one character before the cursor only when nothing is selected; with a
				// selection, the range removal below does the deleting, since value is emptied
				// here.
				if(mEditNumber.getText().length() != 0) {
					if(mEditNumber.getSelectionStart() == mEditNumber.getSelectionEnd() && mEditNumber.getSelectionStart() > 0) {
						mEditNumber.getText().delete(mEditNumber.getSelectionStart() - 1, mEditNumber.getSelectionStart());
					}
				}	
				value="";
			} else if (v.getId() == R.id.button_empty) {
				// Dot is inserted only if the text has no dot yet and is not empty, so ".5" or
				// "1.2.3" cannot be typed; value still holds the current text at this point.
				if (mFieldType == TYPE_FLOAT && mMin >= 0) {
					if(mEditNumber.getText().toString().contains(".")) {
						value = "";
					}
					else if(value.length() >= 1) {
						value = ".";
					}
				}
				else if (mMin < 0) {
					// Minus is allowed in an empty field or when the whole text is selected, which
					// will be replaced.
					if(!canMinus && !(mEditNumber.getSelectionStart() == 0 && mEditNumber.getSelectionEnd() == mEditNumber.getText().length())) {
						value = "";
					}
					else {
						value = "-";
					}
				}
			}
			// A selection is removed first so the key replaces it; insertion still passes through
			// the LengthFilter, which can drop characters beyond mMaxLen.
			if(mEditNumber.getText().toString().length() <= mMaxLen) {
				if(mEditNumber.getSelectionStart() != mEditNumber.getSelectionEnd()) {
					mEditNumber.getText().replace(mEditNumber.getSelectionStart(), mEditNumber.getSelectionEnd(), "");
				}
				// A lone 0 is replaced by the digit or minus typed next, e.g. "0" then key 7 gives "7".
				if (mEditNumber.getText().toString().equals("0") && value.length() > 0 && !value.equals(".")) {
					mEditNumber.getText().clear();
				}
				mEditNumber.getText().insert(mEditNumber.getSelectionStart(), value);
			}
		}
	};

	/** Action on confirm.  */
	private void onConfirmClick() {
		if(mFieldType == TYPE_INTEGER) {
			mValue = Integer.valueOf(mEditNumber.getText().toString());
		} else {
			// The text is scaled to tenths and truncated by the cast, for example "12.3" gives
			// 123.
			mValue = (int)(Float.valueOf(mEditNumber.getText().toString())*10);
		}
		// Out-of-range input keeps the popup open and only shows the min/max toast.
		if(mValue < mMin || mValue > mMax) {
			warning();
			return;
		}
		// Confirming the unchanged default closes the popup without calling the listener.
		if(mValue != mDefaultValue) { 
			if (mListener != null) {	
				mListener.onConfirmed(mValue);
			}
		}	
		dismiss();
	}
	
	/** Input string watcher. */
	private TextWatcher textwatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
			if(button_dot != null) {
				if (mEditNumber.getText().length() == 0 || (mEditNumber.getSelectionStart() == 0 && mEditNumber.getSelectionEnd() == mEditNumber.getText().length())) {
					canMinus = true;
				}
				else {
					canMinus = false;
				}
			}
			
			if(s.length() != 0) {
				int nLength = mEditNumber.getText().toString().length();
				boolean checkLength = false;
				
				// Range-checking waits until the text is as long as the min, or one shorter for
				// negative mins. For example, mMin -50 gives mMinLen 3, so "-5" or "12" are
				// checked, but "1" is not.
				if (nLength >= mMinLen || (mMin < 0 && nLength == (mMinLen-1))) {
					checkLength = true;
				}
				
				if (checkLength) {
					boolean isFormat = false;
					int value=0; 
					float float_value=0; 
					try {
						if(mFieldType == TYPE_INTEGER) {
							value = Integer.valueOf(mEditNumber.getText().toString());
						} else {
							float_value = (int)(Float.valueOf(mEditNumber.getText().toString())*10);
						}
					} catch (NumberFormatException e) {
					    isFormat = true;
					    warning();
					}
					
					if(!isFormat) {
						if(mFieldType == TYPE_INTEGER) {
							if(value < mMin || value > mMax) {
								// setText here re-enters this watcher, but the new text is already
								// in range, so the second pass only refreshes the OK state; the
								// cursor is moved to the end.
								value = Math.min(Math.max(value, mMin), mMax);
								mEditNumber.setText(String.format("%d", value));
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}
						} else {
							if(float_value < mMin || float_value > mMax) {
								// Clamping works in tenths, for example with max 100, typing
								// "12.5" yields 125, which is clamped to 100 and shown as "10.0".
								float_value = Math.min(Math.max(float_value, mMin), mMax);
								mEditNumber.setText(String.format("%.1f", float_value/10.0f));
								mEditNumber.setSelection(mEditNumber.getText().toString().length());
								warning();
							}
						}
					} 
				}
			}
			
			String value = mEditNumber.getText().toString();
			// OK is disabled for text made only of blanks, only of dots or only of minus signs,
			// which cannot be parsed.
			if (value.length() == 0 || value.matches("^\\s*$") || value.matches("^\\.*$")  || value.matches("^\\-*$"))
			{
				mBtnOk.setEnabled(false);
			}
			else
			{
				mBtnOk.setEnabled(true);
			}
		}
	};
	
	/** Key event listener. */
	View.OnKeyListener mKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
			
			switch (keyCode)
	    	{
	    		case KeyEvent.KEYCODE_BACK:
	    			// Back confirms the field when OK would. Returning false lets the key event
	    			// go on.
	    			if(mBtnOk.isEnabled()){
	    				onConfirmClick();
	    			}
		    		break;
	    	}
			
			return false;
		}
		
	};
	
	/** User notification. */
	private void warning() {
		
		if(mFieldType == TYPE_INTEGER) {
			String warning = Activity.getResources(mActivity).getString(R.string.dm_value_field_err);
			// The resource string is formatted with min and max; float fields show them divided
			// back from tenths.
			if(warning != null) onToastMessage(String.format(warning, mMin, mMax));
		} else {
			String warning = Activity.getResources(mActivity).getString(R.string.dm_value_field_err_float);
			if(warning != null) onToastMessage(String.format(warning, mMin/10.0f, mMax/10.0f));
		}
	}
	
	/** 짧은 Toast 메세지를 보여주는 UI */
	private void onToastMessage(String strMsg) {
		// One Toast is reused, so repeated warnings replace its text instead of queuing new
		// toasts.
		if(m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(Activity.getBaseContext(mActivity), strMsg, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(strMsg);
		}
		
		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}
	
	/** Show popup. */
	public void show() {
		// All settings are read in initEvent() at this point, so setters must be called before
		// show() to take effect.
		initializeShow();
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	private void initializeShow() {
		CMLog.i(LOG_TAG, "show input number popup");
		CMLog.i(LOG_TAG, "input type : " + mFieldType + " , default value : " + mDefaultValue + " , min : " + mMin + " , mMax : " + mMax + " , title id : " + mTitleRes);
		initEvent();
	}
	
	/**
	 * Set default value. The listener is not notified when the confirmed value equals it.
	 * @param defaultValue Default value of inputing number.
	 */
	public CommonNumberInputPopupWindow setDefaultValue(int defaultValue) {
		this.mDefaultValue = defaultValue;
		// mValue is also set, so the field opens showing the default.
		this.mValue = defaultValue;
		return this;
	}
	/**
	 * Set title of popup. 
	 * @param titleRes Resource id of popup title.
	 */
	public CommonNumberInputPopupWindow setTitle(int titleRes) {
		mTitleRes = titleRes;
		return this;
	}
	/**
	 * Set min value of setting value.
	 * @param min Minimum value.
	 */
	public CommonNumberInputPopupWindow setMin(int min) {
		mMin = min;
		return this;
	}
	/**
	 * Set max value of setting value.
	 * @param max Maximum value.
	 */
	public CommonNumberInputPopupWindow setMax(int max) {
		mMax = max;
		return this;
	}
	/**
	 * Set type of inputing number.
	 * @param fieldType Integer = 0, Float = 1
	 */
	public CommonNumberInputPopupWindow setFieldType(int fieldType) {
		// Any value other than TYPE_FLOAT formats like an integer field in initEvent() but parses
		// as a float on confirm.
		mFieldType = fieldType;
		return this;
	}
	/**
	 * Set ok listenter to popup.
	 * @param listener InputNumberListenter.
	 */
	public CommonNumberInputPopupWindow setInputNumberListener(InputNumberListener listener) {
		mListener = listener;
		return this;
	}
} // end of class
