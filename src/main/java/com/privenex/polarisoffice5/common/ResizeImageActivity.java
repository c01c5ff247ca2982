/*
 * Shows a dialog-style screen where the user edits the width and height of an object, using either
 * the system keyboard or an on-screen digit keypad, and returns the values to the caller. The
 * launching intent supplies the object type, its current width and height, table column and row
 * counts, and a command id. A shared TextWatcher checks each edit against minimum and maximum
 * bounds, optionally keeps the original aspect ratio by rewriting the other field, and enables the
 * title-bar Done button only when both values are in range. Done returns "width", "height" and
 * "type" with RESULT_OK, and a CLOSE broadcast carrying the same command id finishes the screen.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * 이미지 크기 조절창 Activity
 */
public class ResizeImageActivity extends BaseActivity implements View.OnClickListener, EvBaseE.EV_ACTIONBAR_EVENT
{
	
	private EditText mEdit_Width;
	private EditText mEdit_Height;
	
	/**
	 * Original width and height from the intent. It stays fixed as the aspect-ratio reference for
	 * every later edit, while the edit fields change.
	 */
	private Point mImageSize = new Point();
	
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
	private CheckBox checkBox;
	
	private Toast m_ToastMsg = null;
	
	private int mWidth = 0;
	private int mHeight = 0;
	/**
	 * Column and row counts stay 1 unless the type is "table". They only feed the initial minimum
	 * sizes in initLayer.
	 */
	private int mCol = 1;
	private int mRow = 1;
	private int mMinWidth;
	private int mMinHeight;
	private int mMaxWidth;
	private int mMaxHeight;
	private boolean isDel = false;
	String mType = null;
	
	
	/**
	 * Set by the watcher when it clamps a typed value down to the maximum. The keypad handler
	 * reads it after an insert to put the cursor at the end of the clamped text, then clears it.
	 */
	private boolean m_bWidthCeilinged = false;
	private boolean m_bHeightCeilinged = false;
	
	private static final int MIN_OBJECTSIZE = 2; //px
	private static final int MIN_OBJECTSIZE_NORMAL = 1; //px
	/**
	 * Upper bound for either side in pixels; afterTextChanged may scale the other side's bound
	 * down from it.
	 */
	private static final int MAX_OBJECTSIZE = 558; //px
	
	/**
	 * Command id taken from the intent's "INTCMD" extra (-1 when absent). CloseActionReceiver
	 * finishes this screen only for a CLOSE broadcast carrying the same id.
	 */
	protected int mInternalCmdType = 0;
	
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		// The base class setup runs before the layout is inflated, so findViewById in initLayer
		// sees the resize_image views.
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.resize_image);
		
		// 액션 타이틀바 생성 및 속성 설정
				mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 64);
				mActionTitleBar.setTitle(R.string.dm_resize);
				mActionTitleBar.setButtonText(R.string.dm_done);
				mActionTitleBar.changeActionTitleBarHeight();
		mActionTitleBar.show();
		
		Intent intent = getIntent();
		mType = intent.getStringExtra("type");
		// Column and row counts are read only for tables. Other types keep 1 for both.
		if(mType.matches("table"))
		{
			mCol = intent.getIntExtra("col",0);
			mRow = intent.getIntExtra("row",0);
		}
		mWidth = intent.getIntExtra("width",0);
		mHeight = intent.getIntExtra("height",0);
		
		mInternalCmdType	= getIntent().getIntExtra( "INTCMD", -1 );

		m_oCloseReceiver = new CloseActionReceiver();
		
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");

		// Registered here and unregistered in ctx_onDestroy, so the receiver lives exactly as long
		// as the activity.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
		
		// initLayer needs mType, mWidth and mHeight, so it must run after the intent extras are
		// read.
		initLayer();
	}
	
	@Override
	protected void ctx_onDestroy() 
	{
		// Releases drawables of the whole view tree; the null check covers a destroy that happens
		// before initLayer assigned the field.
		if ( mEdit_Width != null ) {
			Utils.unbindDrawables( mEdit_Width.getRootView() );
		}

		// Unregistered before super.ctx_onDestroy so the receiver cannot fire into a destroyed
		// activity.
		if (m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		
		super.ctx_onDestroy();
	}
	
	private void initLayer()
	{
		LinearLayout layout =(LinearLayout)findViewById(R.id.keypadlayout);
		// When the platform keyboard is used, the custom digit keypad is hidden and the touch
		// handlers below are not installed.
		if(CMModelDefine.B.USE_ANDROID_KEYPAD()){
			layout.setVisibility(View.GONE);
		}
		mEdit_Width = (EditText) findViewById(R.id.resize_width_edittext);
		
		if(!CMModelDefine.B.USE_ANDROID_KEYPAD()){
			// Consumes the touch itself and only moves focus and the cursor to the touched
			// character index, so typing goes through the on-screen keypad.
			mEdit_Width.setOnTouchListener( new View.OnTouchListener()
			{
				@Override
				public boolean onTouch( View v, MotionEvent event )
				{
					v.requestFocus();

					int touchx = EvUtil.getTextIndex((EditText)v, event, com.privenex.polarisoffice5.common.ResizeImageActivity.this);

					((EditText)v).setSelection(touchx);
					return true;
				}
			} );
		}
		// For "multi" the field is left empty, which also keeps the Done button disabled by the
		// check further down.
		if(mType.matches("multi"))
		{
		}
		else
		{
			mEdit_Width.setText( String.valueOf( mWidth ) );
			mEdit_Width.setSelection( mEdit_Width.getText().toString().length() );
		}

		// The watcher is attached after the initial setText, so filling in the starting value does
		// not trigger range checks or warnings.
		mEdit_Width.addTextChangedListener( resizeImageWatcher );
		
		mEdit_Height = (EditText) findViewById(R.id.resize_height_edittext);
		
		if(!CMModelDefine.B.USE_ANDROID_KEYPAD()){
			mEdit_Height.setOnTouchListener( new View.OnTouchListener()
			{
				@Override
				public boolean onTouch( View v, MotionEvent event )
				{
					v.requestFocus();

					int touchx = EvUtil.getTextIndex((EditText)v, event, com.privenex.polarisoffice5.common.ResizeImageActivity.this);

					((EditText)v).setSelection(touchx);
					return true;
				}
			} );
		}
		
		if(mType.matches("multi"))
		{
		}
		else
		{
			mEdit_Height.setText( String.valueOf( mHeight ) );
			mEdit_Height.setSelection( mEdit_Height.getText().toString().length() );
		}

		
		mEdit_Height.addTextChangedListener( resizeImageWatcher );	
		
		mImageSize.x = mWidth;
		mImageSize.y = mHeight;
		
		// If either side is zero, the zero side's minimum is set to MIN_OBJECTSIZE, except that a
		// zero height with non-zero width sets only the height minimum. For example, 0x50 gives
		// min width 2 and min height 50.
		if(mImageSize.x == 0 || mImageSize.y == 0)
		{
			mMinWidth = mImageSize.x;
			mMinHeight = mImageSize.y;
			if(mImageSize.x == 0)
			{
				mMinWidth = MIN_OBJECTSIZE;
			}
			else
			{
				mMinHeight = MIN_OBJECTSIZE;
			}
		}
		else
		{
			// For a wide object the minimum height is fixed and the minimum width follows the
			// integer ratio plus one. For example, 300x100 is not a table, so expectedWidth is 3,
			// min height is 2 and min width is 2*4=8. For a table with 5 columns, min height is 20
			// and min width is 80.
			if ( mImageSize.x > mImageSize.y)
			{
				int expectedWidth = mImageSize.x/mImageSize.y;
				if(mType.matches("table"))
				{
					mMinHeight = mCol * 4;
				}
				else
				{
					mMinHeight = MIN_OBJECTSIZE;
				}
				mMinWidth =  mMinHeight * ( expectedWidth + 1 );
			}
			else
			{
				// For a tall or square object the same logic swaps axes. For example, 100x250
				// gives expectedHeight 2, min width 2 and min height 6. For a table, min width is
				// row count times 4.
				int expectedHeight = mImageSize.y/mImageSize.x;
				if(mType.matches("table"))
				{
					mMinWidth = mRow * 4;	
				}
				else
				{
					mMinWidth = MIN_OBJECTSIZE;
				}	
				mMinHeight = mMinWidth * ( expectedHeight + 1);
			}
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
		button_dot = (Button) findViewById(R.id.button_empty);
		
		// The decimal key is disabled because only integer sizes are accepted; the watcher parses
		// with Integer.valueOf.
		button_dot.setEnabled(false);
		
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
		button_del.setOnClickListener(mClickListener);
		
		
		// Done is enabled only when both fields start non-empty, so a "multi" launch begins with
		// it disabled.
		if ( mEdit_Width.getText().toString().length() == 0 )
			mActionTitleBar.setButtonEnabled(false);
		else if ( mEdit_Height.getText().toString().length() == 0 )
			mActionTitleBar.setButtonEnabled(false);
		else 
			mActionTitleBar.setButtonEnabled( true );
		
		
		checkBox = (CheckBox) findViewById(R.id.keep_ratio);
		checkBox.setOnClickListener( mCheckBoxClickListener );
		
		// The ratio box starts checked for image and etc types. For lines it is unchecked and
		// locked, so line width and height are always edited independently.
		if(mType.contains("image"))
        {
			checkBox.setChecked(true);
        }
        else if(mType.contains("line"))
        {
        	checkBox.setChecked(false);
        	checkBox.setEnabled(false);
        }
        else if(mType.contains("etc"))
    	{
        	checkBox.setChecked(true);
    	}
	}
	
	@Override 
	protected void ctx_onPause()
	{
		// Hides any soft keyboard opened from either field so it does not stay on screen after the
		// activity leaves the foreground.
		if ( mEdit_Width != null )
			EvUtil.hideIme(this, mEdit_Width.getWindowToken() );
		if ( mEdit_Height != null )
			EvUtil.hideIme(this, mEdit_Height.getWindowToken() );
		super.ctx_onPause();
	}
	
	@Override
	protected void ctx_onResume()
	{
		super.ctx_onResume();
	}

	@Override
	public void onLocaleChange(int nLocaleType) {
		
	}
	
	@Override
	public void ctx_onBackPressed() 
	{
		super.ctx_onBackPressed();
	}
	
	// Click listener 
	private View.OnClickListener mClickListener = new View.OnClickListener()
	{
		String value = null;
		public void onClick( View v )
		{
			int nID = v.getId();
			
			if ( nID == R.id.key0 )
			{
				value = "0";	
			}
			else if ( nID == R.id.key1 )
			{
				value = "1";
			}
			else if ( nID == R.id.key2 )
			{
				value = "2";
			}
			else if ( nID == R.id.key3 )
			{
				value = "3";
			}
			else if ( nID == R.id.key4 )
			{
				value = "4";
			}
			else if ( nID == R.id.key5 )
			{
				value = "5";
			}
			else if ( nID == R.id.key6 )
			{
				value = "6";
			}
			else if ( nID == R.id.key7 )
			{
				value = "7";
			}
			else if ( nID == R.id.key8 )
			{
				value = "8";
			}
			else if ( nID == R.id.key9 )
			{
				value = "9";
			}
			else if (nID == R.id.button_del)
			{	
				// Delete acts on whichever field holds input focus. If the whole text is selected
				// it clears the field; otherwise it drops the one character before the selection
				// start. For example, "1234" with cursor at 2 becomes "134", and the cursor moves
				// to 1.
				if(mEdit_Width.isInputMethodTarget( ))
				{
					boolean isSelect = true;
					if(mEdit_Width.getSelectionStart()>=mEdit_Width.getSelectionEnd())
						isSelect = false;
					
					value = mEdit_Width.getText().toString();
										
					// A cursor at position 0 with partial text fails both conditions, so value
					// keeps the full text and nothing is removed.
					if( mEdit_Width.getSelectionStart() == 0 && mEdit_Width.getSelectionEnd() == mEdit_Width.getText().toString().length() )
					{
						value ="";
					}
					else if( value.length() > 0 && mEdit_Width.getSelectionStart() > 0)
					{						
						String temp = value.substring(mEdit_Width.getSelectionStart(),mEdit_Width.getText().toString().length());
						value = value.substring(0, mEdit_Width.getSelectionStart()-1);
						value += temp;			
					}
									
					// With a selection the cursor returns to the old start; with a bare cursor it
					// steps back one position after setText resets it.
					if(isSelect)
					{
						int start = mEdit_Width.getSelectionStart();
						mEdit_Width.setText(value);
						mEdit_Width.setSelection(start);
					}
					else
					{
						int end = mEdit_Width.getSelectionEnd();
						mEdit_Width.setText(value);
						if(end > 0)
						{
							int temp = mEdit_Width.getSelectionEnd();
							if(temp == 1)
							{
								mEdit_Width.setSelection(temp);
							}
							else
							{
								mEdit_Width.setSelection(end-1);
							}
						}
					}
						
				}
				else if(mEdit_Height.isInputMethodTarget( ))
				{
					value = mEdit_Height.getText().toString(); 
					
					boolean isSelect = true;
					if(mEdit_Height.getSelectionStart()>=mEdit_Height.getSelectionEnd())
						isSelect = false;
						   
					// Same deletion rules as for the width field, except that the cursor always
					// moves to end-1 rather than special-casing a one-character result.
					if( mEdit_Height.getSelectionStart() == 0 && mEdit_Height.getSelectionEnd() == mEdit_Height.getText().toString().length() )
						{
							value ="";
						}
					else if( value.length() >= 1 && mEdit_Height.getSelectionStart() > 0)
					{						
						String temp = value.substring(mEdit_Height.getSelectionStart(),mEdit_Height.getText().toString().length());
						value = value.substring(0, mEdit_Height.getSelectionStart()-1);
						value += temp;			
					}
					
					if(isSelect)
					{
						int start = mEdit_Height.getSelectionStart();
						mEdit_Height.setText(value);
						mEdit_Height.setSelection(start);
					}
					else
					{
						int end = mEdit_Height.getSelectionEnd();
						mEdit_Height.setText(value);
						if(end > 0)
						mEdit_Height.setSelection(end-1);
					}
					
				}
				
				isDel=true;
			}
			else if(nID == R.id.button_empty)
			{
				// Allows at most one dot per field and only after some key was already pressed;
				// value is set to empty when a dot is already present.
				if(mEdit_Width.isInputMethodTarget( ))
				{
					if(mEdit_Width.getText().toString().contains("."))
					{
						value ="";
					}
					else if(value.length() > 0)
					{
						value = ".";
					}
				}
				else if(mEdit_Height.isInputMethodTarget( ))
				{
					if(mEdit_Height.getText().toString().contains("."))
					{
						value ="";
					}
					else if(value.length() >= 1)
					{
						value = ".";
					}
				}
			}
									
			// Insert path for digit and dot keys. The edit fires resizeImageWatcher synchronously,
			// which may clamp the text and set the ceiling flag before the cursor is fixed here.
			if(!isDel)
			{
				if(mEdit_Width.isInputMethodTarget( ))
				{
					mEdit_Width.setSelection(mEdit_Width.getSelectionStart());
					mEdit_Width.getText().insert(mEdit_Width.getSelectionStart(), value);
					int temp = mEdit_Width.getSelectionStart();
					// The inserted text is passed through EvUtil.removeZeroValue; if that changes
					// it, the field is replaced with the returned string.
					String removeZeroStr = EvUtil.removeZeroValue(mEdit_Width.getText().toString());
					if(!mEdit_Width.getText().toString().equals(removeZeroStr.toString()))
							mEdit_Width.setText(removeZeroStr);
					else if(m_bWidthCeilinged == true){
						//max check
						m_bWidthCeilinged = false;
						mEdit_Width.setSelection(mEdit_Width.getText().toString().length());
					}else{
						mEdit_Width.setSelection(temp);
					}
		
				}
				else if(mEdit_Height.isInputMethodTarget( ))
				{
					mEdit_Height.setSelection(mEdit_Height.getSelectionStart());
					mEdit_Height.getText().insert(mEdit_Height.getSelectionStart(), value);
					int temp = mEdit_Height.getSelectionStart();
					String removeZeroStr = EvUtil.removeZeroValue(mEdit_Height.getText().toString());
					if(!mEdit_Height.getText().toString().equals(removeZeroStr.toString()))
						mEdit_Height.setText(removeZeroStr);
					else if(m_bHeightCeilinged == true){
						//max check
						m_bHeightCeilinged = false;
						mEdit_Height.setSelection(mEdit_Height.getText().toString().length());
					}else{
						mEdit_Height.setSelection(temp);
					}
					
				}
			}
			else
			{
				// Resets the delete flag so the next digit press inserts again.
				isDel = false;
			}
		}
	};
	
	/**
	 * When the keep-ratio box becomes checked, writes the focused field's text back unchanged.
	 * That fires the watcher, which at once recomputes the other side from the original ratio.
	 */
	private View.OnClickListener mCheckBoxClickListener = new View.OnClickListener()
	{
		String widthValue =null;
		String heightValue = null;
		public void onClick( View v )
		{
			if ( v.getId() == R.id.keep_ratio )
			{
				if ( checkBox.isChecked() )
				{
					if(mEdit_Width.isInputMethodTarget())
					{
						widthValue = mEdit_Width.getText().toString();
						mEdit_Width.setText(widthValue);
						mEdit_Width.setSelection( mEdit_Width.length() );
					}
					else if(mEdit_Height.isInputMethodTarget())
					{
						heightValue = mEdit_Height.getText().toString();
						mEdit_Height.setText(heightValue);
						mEdit_Height.setSelection( mEdit_Height.length() );
					}	
				}
			}
		}
	};
	
	@Override
	public void onClick( View v )
	{
		
	}
	
	/**
	 * Returns the typed sizes with RESULT_OK. If parsing fails it still returns, with a warning
	 * toast and 0 for any side not yet parsed. For example, width "120" with an empty height sends
	 * width 120 and height 0.
	 */
	public void actionTitleBarButtonClick()
	{
		Intent intent = new Intent();
		int width = 0;
		int height = 0;
	
		try{
			width = Integer.valueOf( mEdit_Width.getText().toString() );
			height = Integer.valueOf( mEdit_Height.getText().toString() );
			
			intent.putExtra("width", width);
			intent.putExtra("height", height);
		}
		catch ( NumberFormatException e )
		{
			warning(true);
			intent.putExtra("width", width);
			intent.putExtra("height", height);
		}
		intent.putExtra("type", mType);
		setResult(RESULT_OK, intent);

		finish();
	}

	TextWatcher resizeImageWatcher = new TextWatcher()
	{
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		// Reacts to every edit of either field. It recomputes bounds, parses the focused field
		// first, clamps it to the maximum, applies the ratio to the other field, and finally sets
		// the Done button state.
		@Override
		public void afterTextChanged(Editable s)
		{
			int width = 0;
			int height = 0;
		
			boolean bWidthChaged = mEdit_Width.isInputMethodTarget();
										
			// With the ratio kept, the longer side is capped at 558 and the shorter side's bounds
			// scale with the ratio. For example, 200x400 gives max width 279 and min height 4, and
			// 400x200 gives max height 279 and min width 4. Otherwise both sides use 2..558.
			if(checkBox.isChecked() && mImageSize.x != 0 && mImageSize.y != 0)
			{
				if ( mImageSize.x < mImageSize.y)
				{
					mMinWidth = MIN_OBJECTSIZE;
						
					mMaxHeight = MAX_OBJECTSIZE;
					mMaxWidth = (int)( mMaxHeight * (double)mImageSize.x/(double)mImageSize.y );
							
					mMinHeight = (int)( mMinWidth * (double)mImageSize.y/(double)mImageSize.x );
				}
				else
				{
					mMinHeight = MIN_OBJECTSIZE;
							
					mMaxWidth = MAX_OBJECTSIZE;
					mMaxHeight = (int)( mMaxWidth * (double)mImageSize.y/(double)mImageSize.x );
							
					mMinWidth = (int)( mMinHeight * (double)mImageSize.x/(double)mImageSize.y );
						}
			}
			else
			{
				mMinHeight = MIN_OBJECTSIZE;
				mMinWidth = MIN_OBJECTSIZE;
				
				mMaxHeight = MAX_OBJECTSIZE;
				mMaxWidth = MAX_OBJECTSIZE;
			}
			
			// An unparsable focused field, such as an empty one, warns and disables Done. An
			// unparsable other field only stops here when the ratio is off; with the ratio on it
			// stays 0 and is recomputed below.
			if(bWidthChaged)
			{
				try{
					width = Integer.valueOf( mEdit_Width.getText().toString() );
				}
				catch ( NumberFormatException e )
				{
					warning(bWidthChaged);
					mActionTitleBar.setButtonEnabled(false);
					return;
				}
				try
				{
					height = Integer.valueOf( mEdit_Height.getText().toString() );
				}
				catch ( NumberFormatException e )
				{
					if(!checkBox.isChecked())
					{
						mActionTitleBar.setButtonEnabled(false);
						return;
					}
				}
			}
			else{
				try{
					height= Integer.valueOf( mEdit_Height.getText().toString() );
				}
				catch ( NumberFormatException e )
				{
					warning(bWidthChaged);
					mActionTitleBar.setButtonEnabled(false);
					return;
				}
				try
				{
					width = Integer.valueOf( mEdit_Width.getText().toString() );
				}
				catch ( NumberFormatException e )
				{
					if(!checkBox.isChecked())
					{
						mActionTitleBar.setButtonEnabled(false);
						return;
					}
				}
				
					
			}
			
			if(bWidthChaged)
			{
				// Values below the minimum only warn, so the user can keep typing digits. Values
				// above the maximum are rewritten to the maximum with the listener detached,
				// preventing re-entry into this method, and the text is fully selected.
				if ( width < mMinWidth || width > mMaxWidth )
				{
					warning(true);
					mActionTitleBar.setButtonEnabled(false);
					if(width > mMaxWidth)
					{
						width = mMaxWidth;
						mEdit_Width.removeTextChangedListener(resizeImageWatcher);
						mEdit_Width.setText( String.valueOf( width ) );
						mEdit_Width.setSelection( 0, mEdit_Width.length() );
						mEdit_Width.addTextChangedListener(resizeImageWatcher);
						m_bWidthCeilinged = true;
					}
				}
										
				// The other side is derived from the original ratio, truncated and clamped to its
				// bounds. For example, with 400x200 and width 300, height becomes 150. It is
				// written with the listener removed so the change does not loop back as a height
				// edit.
				if(checkBox.isChecked())
				{
					height = (int)( (double)width * (double)mImageSize.y / (double)mImageSize.x);			
				
					if(height < mMinHeight)
							height = mMinHeight;
					if(height > mMaxHeight)
							height = mMaxHeight;
				
					mEdit_Height.removeTextChangedListener(resizeImageWatcher);
					mEdit_Height.setText(String.valueOf(height));
					mEdit_Height.addTextChangedListener(resizeImageWatcher);
				}
			}
			
			else{				
				
				// Mirror of the width branch for height edits, including clamping to the maximum
				// and setting the height ceiling flag.
				if ( height < mMinHeight || height > mMaxHeight )
				{
					warning(bWidthChaged);
					mActionTitleBar.setButtonEnabled(false);
					if(height > mMaxHeight)
					{
						height = mMaxHeight;
						mEdit_Height.removeTextChangedListener(resizeImageWatcher);
						mEdit_Height.setText( String.valueOf( height ) );
						mEdit_Height.setSelection( 0, mEdit_Height.length() );
						mEdit_Height.addTextChangedListener(resizeImageWatcher);
						m_bHeightCeilinged = true;
					}
				}
				
				if(checkBox.isChecked())
				{
					// For example, with 400x200 and height 250, width becomes 500, which stays
					// within max 558.
					width = (int)( (double)height * (double)mImageSize.x / (double)mImageSize.y);
						
					if(width < mMinWidth)
							width = mMinWidth;
					if(width > mMaxWidth)
							width = mMaxWidth;
							
					mEdit_Width.removeTextChangedListener(resizeImageWatcher);
					mEdit_Width.setText(String.valueOf(width));
					mEdit_Width.addTextChangedListener(resizeImageWatcher);
				}
						
			}
					
			
			// Final gate. Done is enabled only if both the typed and the derived values fall
			// within the bounds computed above.
			if ( width < mMinWidth || width > mMaxWidth || height < mMinHeight || height > mMaxHeight  )
		{
			mActionTitleBar.setButtonEnabled(false);
			}
		else
			mActionTitleBar.setButtonEnabled(true);

		}
	};
	
	/**
	 * Width/Height 값 입력시 최소/최대 범위를 벗어났을때 워닝메세지를 출력한다.
	 * @param bWidthChage
	 */
	private void warning(boolean bWidthChage)
	{
		// The message is formatted with the min and max of the side being edited: width when the
		// flag is true, height otherwise. Done is disabled in either case.
		String strMsg = Activity.getResources(this).getString( R.string.dm_value_field_err );
		if ( strMsg != null )
		{
			if ( bWidthChage == true )
				onToastMessage( String.format( strMsg, mMinWidth, mMaxWidth ) );
			else
				onToastMessage( String.format( strMsg, mMinHeight, mMaxHeight ) );
		}
		
		mActionTitleBar.setButtonEnabled(false);
			
	}
	
	private void onToastMessage(String sMsg)
	{
		// One Toast instance is reused, so rapid warnings replace the shown text instead of
		// queuing separate toasts.
		if ( m_ToastMsg == null )
			m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), sMsg, Toast.LENGTH_SHORT);
		else
			m_ToastMsg.setText(sMsg);
		
		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}
	
	public class CloseActionReceiver extends BroadcastReceiver	{
		
		@Override
		public void ctx_onReceive(Context context, Intent intent)	{
			String action = intent.getAction();
			
			if (action != null)	{
				if (action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
				{
					// Both sides default to -1, so a CLOSE broadcast without "INTCMD" closes a
					// screen that was itself launched without one, and broadcasts aimed at other
					// command ids are ignored.
					if (intent.getIntExtra( "INTCMD", -1 ) == mInternalCmdType)
						ResizeImageActivity.this.finish();
				}
			}
		}
	}
}
