/*
 * Lets the user pick a color with three linked controls (a saturation/value area, a hue strip and
 * three 0–255 red, green and blue text fields) and returns the result to the caller. The starting
 * color comes from the launching intent. mColor is the single shared value. Each control rewrites
 * it and then pushes it to the others: the hue and main views call onChangeHue/onChangeSV, which
 * refill the fields, and field edits pass through resetColorWatcher into onChangeR/G/B, which
 * reposition the views. The title bar button hands back color_type and color_value with RESULT_OK,
 * and a close broadcast with a matching INTCMD finishes the activity.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class ColorPickerActivity extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT
{	
	// Color Select Target
	public static final int COLOR_PICKER_ACTIVITY_SLIDE_BACKGROUND	= 101;

	private LinearLayout mMainLayout					= null;
	private ColorPickerMainView mMainView				= null;											///< Main View Control
	private ColorPickerHueView mHueView					= null;											///< Hue View Control
	private ColorPickerColorView mColorView				= null;											///< Color Info View Control
	
	private EditText mColorRedInput				= null;							///< R Value Input Field
	private EditText mColorGreenInput			= null;							///< G Value Input Field
	private EditText mColorBlueInput			= null;							///< B Value Input Field
			
	private int mType									= 0;											///< Color Type
	/**
	 * Current pick; every change path below rebuilds it with alpha 255.
	 */
	private int mColor									= 0xFFFF0000;									///< Selected color Value
			
	private final int mMIN								= 0;											// RGB Value Min
	private final int mMAX								= 255;											// RGB Value Max
	private Toast mToast									= null;											///< Alert Msg Popup (notice restrict value of RGB )
	/**
	 * True while fillColorInfo writes the fields, so resetColorWatcher ignores those edits instead
	 * of feeding them back into onChangeR/G/B.
	 */
	private boolean mProtectTextWatcher					= false;

	private OnkeyPadListener mOnKeypadListener = null;
	private CommonNumberInputPopupWindow popupWindow = null;

	/**
	 * INTCMD extra from the intent, -1 when absent; CloseActionReceiver compares broadcasts
	 * against it.
	 */
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;
	
	public interface OnkeyPadListener {
		void onShowKeypad();
		void onHideKeypad();
	}

	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) 
	{		
		super.ctx_onCreate(savedInstanceState);
				
		// set ContentView
		setContentView(R.layout.common_colorpicker);
				
		// setTitleBar
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout,
				2, 51);
		mActionTitleBar.setTitle(R.string.dm_color_picker);
		mActionTitleBar.show();

		Intent oIntent = getIntent();
		mType = oIntent.getIntExtra("color_type", 0);
		mColor = oIntent.getIntExtra("color_value", 0xFFFF0000);
		if( Color.alpha(mColor) == 0 ) 
		{
			mColor = 0xFF000000; // transparent -> black
		}
		
		mColorView = (ColorPickerColorView)findViewById(R.id.colorpicker_color);
		
		mColorRedInput = (EditText)findViewById(R.id.colorpicker_red_inputfield);
		mColorGreenInput = (EditText)findViewById(R.id.colorpicker_green_inputfield);
		mColorBlueInput = (EditText)findViewById(R.id.colorpicker_blue_inputfield);

		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			mColorRedInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			mColorGreenInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			mColorBlueInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}

		// The original color stays in the lower half of the preview; fillColorInfo only updates
		// the upper half and the fields.
		mColorView.setOrgColor(mColor);
		fillColorInfo(mColor, false);
		// Puts the caret after the digits written by fillColorInfo.
		mColorRedInput.setSelection(mColorRedInput.length());
        mColorGreenInput.setSelection(mColorGreenInput.length());
        mColorBlueInput.setSelection(mColorBlueInput.length());
		// Watchers are attached only after the initial fill, so the initial values never reach
		// onChangeR/G/B.
		mColorRedInput.addTextChangedListener(resetColorWatcher);
		mColorGreenInput.addTextChangedListener(resetColorWatcher);
		mColorBlueInput.addTextChangedListener(resetColorWatcher);
				
		mMainView = (ColorPickerMainView)findViewById(R.id.colorpicker_main);
		mMainView.setParent(this);
		mMainView.Init();
		
		mHueView = (ColorPickerHueView)findViewById(R.id.colorpicker_hue);
		mHueView.setParent(this);
		mHueView.Init();

		// Seeds both views from the start color; for example 0xFFFF0000 gives hsv (0, 1, 1): hue 0
		// on the strip, the top-right corner of the main view.
		float[] hsv = new float[3];
		Color.RGBToHSV(Color.red(mColor), Color.green(mColor), Color.blue(mColor), hsv);		
		mHueView.setHue(hsv[0]);
		mMainView.setHSV(hsv[0], hsv[1], hsv[2]);
	
		// Touch on an input field: own number popup, or the system IME
		if(!CMModelDefine.B.USE_ANDROID_KEYPAD())
		{			
			// Returning true consumes every touch, so the field never opens the system keyboard;
			// the number popup opens on ACTION_UP instead.
			mColorRedInput.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP)
						showPopkeypad(v, event);
					return true;
				}
			});
			
			mColorGreenInput.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_UP)
						showPopkeypad(v, event);
					return true;
				}
			});
			
			mColorBlueInput.setOnTouchListener(new View.OnTouchListener() {		
				@Override
				public boolean onTouch(View v, MotionEvent event) {					
					if(event.getAction() == MotionEvent.ACTION_UP)
						showPopkeypad(v, event);
					return true;
				}
			});
		}
		else
		{
			mMainLayout = (LinearLayout)findViewById(R.id.colorpickerLinearlayout);
			mMainLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(v.getId() == R.id.colorpicker_red_inputfield
							|| v.getId() == R.id.colorpicker_green_inputfield
							|| v.getId() == R.id.colorpicker_blue_inputfield) {
						v.requestFocus();
						EvUtil.showIme(v);
					}
					else {
						EvUtil.hideIme(Activity.getBaseContext(ColorPickerActivity.this), v.getWindowToken());
					}
					return true;
				}
			});
		}
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		if(mColorView != null)
		{
			// Releases drawables for the whole window's view tree, reached through the preview's
			// root view.
			Utils.unbindDrawables(mColorView.getRootView());	// RootView
		}

		// Pairs with the registerReceiver call in ctx_onCreate.
		if(m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);

		super.ctx_onDestroy();
	}
	
	/**
	 * A single Toast is reused, so repeated out-of-range entries replace its text instead of
	 * queueing several popups.
	 */
	private void onToastMessage(String msg)
	{
		if(mToast == null)
			mToast = Toast.makeText(Activity.getBaseContext(this), msg, Toast.LENGTH_SHORT);
		else
			mToast.setText(msg);
		
		mToast.setGravity(Gravity.CENTER, 0 , 0);
		mToast.show();
	}	
	
	@Override
	protected void ctx_onPause() // hide keypad
	{
		if(mColorRedInput != null)
			EvUtil.hideIme(this, mColorRedInput.getWindowToken());
		if(mColorBlueInput != null)
			EvUtil.hideIme(this, mColorBlueInput.getWindowToken());
		if(mColorGreenInput != null)
			EvUtil.hideIme(this, mColorGreenInput.getWindowToken());
		
		super.ctx_onPause();
	}
	
	// Method for Fill Color Info
	private void fillColorInfo(int color, boolean bFromKey) {		
		mColorView.setColor(color);
		if (!bFromKey) {
			mProtectTextWatcher = true;
			int r = Color.red(color);
			mColorRedInput.setText(r + "");
			int g = Color.green(color);
			mColorGreenInput.setText(g + "");
			int b = Color.blue(color);
			mColorBlueInput.setText(b + "");	
			mColorRedInput.clearFocus();
			mColorGreenInput.clearFocus();
			mColorBlueInput.clearFocus();
			
			mProtectTextWatcher = false;
		}
	}
	
	/**
	 * Non-numeric or overflowing text yields -1, which lies outside 0..255, so the watcher handles
	 * it as out of range; for example "12a" becomes -1, then the field is reset to "255".
	 */
	static int safeParseInt(String s) {
		int value;
		try {
			value = Integer.parseInt(s);
		}catch(NumberFormatException ex) {
			value = -1;
		}
		return value;
	}
	
	TextWatcher resetColorWatcher = new TextWatcher() {	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}		
		@Override
		public void afterTextChanged(Editable s) {
			
			if(mProtectTextWatcher)
				return;

			// The field is identified by comparing the Editable instance each EditText holds.
			if(mColorRedInput.getEditableText() == s) {
				String sR = mColorRedInput.getText().toString();
				sR = sR.trim();
				// An emptied field is set to "0", which runs the watcher again and applies
				// onChangeR(0). The text is selected so the next digit typed replaces it.
				if(sR.length() == 0) {
					mColorRedInput.setText("0");
					mColorRedInput.setSelection(0,mColorRedInput.length());
				}
				else {
					int r = safeParseInt(sR);
					// For example "300" is rewritten to "255"; that edit re-enters the watcher,
					// which applies onChangeR(255), and the limit message is shown.
					if((r < mMIN || r > mMAX))	{
						mColorRedInput.setText("255");
						mColorRedInput.setSelection(0,mColorRedInput.length());
						onToastMessage(Activity.getResources(ColorPickerActivity.this).getString(R.string.dm_color_limit));
					}
					else
						onChangeR(r);
				}
			}
			else if (mColorGreenInput.getEditableText() == s) {
				String sG = mColorGreenInput.getText().toString();
				sG = sG.trim();
				if(sG.length() == 0) {
					mColorGreenInput.setText("0");
					mColorGreenInput.setSelection(0,mColorGreenInput.length());
				}
				else {
					// Same handling as red: empty becomes 0, anything outside 0..255 becomes 255.
					int G = safeParseInt(sG);
					if(G < mMIN || G > mMAX) {
						mColorGreenInput.setText("255");
						mColorGreenInput.setSelection(0,mColorGreenInput.length());
						onToastMessage(Activity.getResources(ColorPickerActivity.this).getString(R.string.dm_color_limit));
					}
					else
						onChangeG(G);
				}
			}
			else if(mColorBlueInput.getEditableText() == s) {
				String sB = mColorBlueInput.getText().toString();
				sB = sB.trim();
				if(sB.length() == 0) {
					mColorBlueInput.setText("0");
					mColorBlueInput.setSelection(0,mColorBlueInput.length());
				}
				else {
					// Same handling as red: empty becomes 0, anything outside 0..255 becomes 255.
					int B = safeParseInt(sB);
					if(B < mMIN || B > mMAX) {
						mColorBlueInput.setText("255");
						mColorBlueInput.setSelection(0,mColorBlueInput.length());
						onToastMessage(Activity.getResources(ColorPickerActivity.this).getString(R.string.dm_color_limit));
					}
					else
						onChangeB(B);
				}
			}
		}
	};
	
	// OK button Click
	public void actionTitleBarButtonClick()
	{
		Intent oIntent = new Intent();
		oIntent.putExtra("color_type", mType);
		oIntent.putExtra("color_value", mColor);
		setResult(RESULT_OK, oIntent);
		
		finish();
	}
	
	// View Draw
	public void onChangeHue(float hue) 
	{
		float[] hsv = new float[3];
		hsv[0] = hue;
		hsv[1] = mMainView.getS();
		hsv[2] = mMainView.getV();
		
		mColor = Color.HSVToColor(hsv);
		mMainView.setHSV(hue,hsv[1],hsv[2]);
		fillColorInfo(mColor, false);
	}
	
	// View Draw
	public void onChangeSV(float s, float v) {
		
		float[] hsv = new float[3];
		hsv[0] = mHueView.getH();
		hsv[1] = s;
		hsv[2] = v;
			
		mColor = Color.HSVToColor(hsv);
		fillColorInfo(mColor, false);
	}
	
	/**
	 * An unchanged value returns early, which skips redrawing both views. Otherwise it rebuilds an
	 * opaque color and converts it to HSV; for example (255, 0, 0) gives hue 0, s 1, v 1.
	 * fillColorInfo is called with true so the field being typed in keeps its text.
	 */
	public void onChangeR(int v) {
		
		int r = Color.red(mColor);
		int g = Color.green(mColor);
		int b = Color.blue(mColor);
		
		if(v == r)
			return;
		
		mColor = Color.argb(255, v, g, b);
		float[] hsv = new float[3];
		Color.RGBToHSV(v, g, b, hsv);
		
		mMainView.setHSV(hsv[0], hsv[1], hsv[2]);
		mHueView.setHue(hsv[0]);
		fillColorInfo(mColor, true);
	}
	
	/**
	 * Green counterpart of onChangeR, with the same early return and view update.
	 */
	public void onChangeG(int v) {
		
		int r = Color.red(mColor);
		int g = Color.green(mColor);
		int b = Color.blue(mColor);
		
		if(v == g)
			return;
		
		mColor = Color.argb(255, r, v, b);
		float[] hsv = new float[3];
		Color.RGBToHSV(r, v, b, hsv);
		
		mMainView.setHSV(hsv[0], hsv[1], hsv[2]);
		mHueView.setHue(hsv[0]);
		fillColorInfo(mColor, true);
	}

	/**
	 * Blue counterpart of onChangeR, with the same early return and view update.
	 */
	public void onChangeB(int v) {
		
		int r = Color.red(mColor);
		int g = Color.green(mColor);
		int b = Color.blue(mColor);
		
		if(v == b)
			return;
		
		mColor = Color.argb(255, r, g, v);
		float[] hsv = new float[3];
		Color.RGBToHSV(r, g, v, hsv);
		
		mMainView.setHSV(hsv[0], hsv[1], hsv[2]);
		mHueView.setHue(hsv[0]);
		fillColorInfo(mColor, true);
	}

	@Override
	public void onLocaleChange(int language) {
	}
	
	/**
	 * Finishes only when the broadcast's INTCMD matches mInternalCmdType. Both default to -1, so
	 * an activity started without INTCMD closes on any close broadcast that also lacks INTCMD.
	 */
	public class CloseActionReceiver extends BroadcastReceiver {
		@Override
		public void ctx_onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action != null && action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE")) {
				if(intent.getIntExtra("INTCMD", -1) == ColorPickerActivity.this.mInternalCmdType)
					ColorPickerActivity.this.finish();
			}		
		}
	}
	
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) 
	{	
		boolean ret = false;
		
		if( event.getAction() == KeyEvent.ACTION_UP )
		{
			switch( keyCode )
			{
				case KeyEvent.KEYCODE_ENTER :
				{					
					if(CMModelDefine.B.USE_ANDROID_KEYPAD()) {
						return ret;
					}
					else {
						if(mColorRedInput.isFocused()) {
							EvUtil.hideIme(this, mColorRedInput.getWindowToken());
						}
						else if(mColorGreenInput.isFocused()) {
							EvUtil.hideIme(this, mColorGreenInput.getWindowToken());
						}
						else if(mColorBlueInput.isFocused())
							EvUtil.hideIme(this, mColorBlueInput.getWindowToken());
					}
				}
				break;
				
				case KeyEvent.KEYCODE_BACK :
				{
					finish();
					ret = false;
				}
				break;
				
				default : break;
			}
		}
		
		return ret;
	}
	
	// Shows the number input popup for a color field and moves the caret to the touched position
	public void showPopkeypad(final View v, final MotionEvent event) {
		// A copy is kept because the framework may reuse the event after onTouch returns, while
		// both callbacks below use it later to place the caret at the touched position.
		final MotionEvent touchEvent = MotionEvent.obtain(event);
		v.requestFocus();
		int nSelect = v.getId();
		// Maps the field to its channel name, used as the popup title.
		if(v.getId() == R.id.colorpicker_red_inputfield)
			nSelect = R.string.dm_color_red;
		else if(v.getId() == R.id.colorpicker_green_inputfield)
			nSelect = R.string.dm_color_green;
		else if(v.getId() == R.id.colorpicker_blue_inputfield)
			nSelect = R.string.dm_color_blue;

	    CommonNumberInputPopupWindow.OnKeyListener keyListener = new CommonNumberInputPopupWindow.OnKeyListener() {
			@Override
			public void onKey(String text) {
				((EditText)v).setText(text);
				int idxSeletion = EvUtil.getTextIndex((EditText)v, touchEvent, ColorPickerActivity.this);
				((EditText)v).setSelection(idxSeletion);
			}
		};
 
 
		CommonNumberInputPopupWindow popupWindow = CommonNumberInputPopupWindow.createInputNumberPopupWindow(this);
		popupWindow.setOnKeyListener(keyListener);
		// The popup is bounded to the same 0..255 range the watcher enforces.
		popupWindow.setDefaultValue(Integer.parseInt(((EditText)v).getText().toString()))
				.setMin(0)
				.setMax(255)
				.setTitle(nSelect)
				.setFieldType(0)
				.setInputNumberListener(new CommonNumberInputPopupWindow.InputNumberListener() {
					 
					@Override
					public void onConfirmed(float nValue) {
						int idxSeletion = EvUtil.getTextIndex((EditText)v, touchEvent, ColorPickerActivity.this);
						((EditText)v).setSelection(idxSeletion);
					}
				})
				.show();
	}
}
