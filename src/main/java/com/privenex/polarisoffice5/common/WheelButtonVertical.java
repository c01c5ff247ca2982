/*
 * Shows a vertical wheel of numbers between an up button and a down button, and reports value
 * changes to an attached Handler. Callers first call initLayout to inflate the view and choose
 * font sizes and the visible row count, then an addIntData or addFloatData overload to fill the
 * wheel; float values are stored as integers scaled by ten, so 1.5 is kept as 15. Button clicks
 * step the wheel and long clicks jump to either end. Scroll callbacks from the wheel go to
 * sendMessage, which posts the selected value unless a programmatic selection has just cleared
 * m_bSendMsg. On Honeycomb or later, an item-select callback or the Enter key opens a number input
 * popup, and the confirmed value is written back into the wheel.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

/**
 * Acts as its own click, long-click, item-select and item-scroll listener, so all input from the
 * buttons and the wheel comes back through the methods below.
 */
public class WheelButtonVertical extends LinearLayout implements View.OnLongClickListener, View.OnClickListener, WheelScrollVertical.OnItemSelectListener, WheelScrollVertical.OnItemScrollListener, EvBaseE.BaseActivityEventType, LocaleChangeListener
{
	private ImageButton mDecButton;
	private ImageButton mInsButton;
	private WheelScrollVertical mGallery;

	private int mType;	// DISPLAY TYPE
	private int m_nWheelType;	// wheel type

	/**
	 * Index in the wheel's data list of the entry equal to the requested current value; it keeps
	 * its previous value when no generated entry matches.
	 */
	private int mCurrentSelection;

	private int mVisibleViews;

	private int mFontSizeCenter;
	private int mFontSizeSide;

	private Context mContext;

	/**
	 * Copied into Message.what so the receiving handler can tell which wheel sent the value.
	 */
	private int mSpinType;
	private Handler mHandler;
	/**
	 * Number of items one button click moves the wheel; 1 by default, and replaced by the
	 * addIntData overloads that take an increment.
	 */
	private int mButtonUint;

	private int m_nTitle = -1;
	/**
	 * One-shot suppression flag: programmatic selections set it false so the next sendMessage call
	 * only re-arms it instead of posting; user clicks set it true.
	 */
	private boolean m_bSendMsg;

	/**
	 * Kind of data in the wheel; DATA_FLOAT values are held as tenths.
	 */
	static final int DATA_INT = 0;
	static final int DATA_FLOAT = 1;
	static final int DATA_FLOAT2 = 2;

	private int m_nType;

	/**
	 * Bounds in stored units, meaning raw values for int data and tenths for float data;
	 * setSelection clamps to them and the input popup receives them as its limits.
	 */
	private int m_nMin;
	private int m_nMax;
	private boolean mEnd = false;
	private void setEnd()
	{
	}

	/**
	 * Display types read by initLayout to pick font sizes and the visible row count; any other
	 * value leaves those fields at zero.
	 */
	public static final int TYPE_03_SMALL = 2;
	public static final int TYPE_03_WIDE = 3;
	public static final int TYPE_03_PANEL = 4;
	public static final int TYPE_05 = 5;

	private boolean m_bUseKeypad = true;

	public void setUseKeypad(boolean useKeypad)
	{
		this.m_bUseKeypad = useKeypad;
	}

	public WheelButtonVertical(Context context)
	{
		super(context);

		mContext = context;

		mButtonUint = 1;
		m_nTitle = -1;
		m_bSendMsg = true;
		m_bUseKeypad = true;
	}

	public WheelButtonVertical(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		mContext = context;

		mButtonUint = 1;
		m_nTitle = -1;
		m_bSendMsg = true;
		m_bUseKeypad = true;
	}

	/**
	 * A title of -1 means no title. Needs the layout inflated by initLayout, because the title
	 * view is looked up by id.
	 */
	public void setTitle(int title)
	{
		if (-1 != title)
		{
			TextView iTv;
			iTv = (TextView) findViewById(R.id.title);

			if(iTv.getVisibility() == View.GONE)
				iTv.setVisibility(View.VISIBLE);

			iTv.setText(title);
		}
	}

	/**
	 * Must run before any method that touches the buttons or the wheel, because those view fields
	 * are only assigned here.
	 */
	public void initLayout(Context context, int display_type, int wheel_type)
	{
		mContext = context;
		m_nWheelType = wheel_type;
		mType = display_type;

		LayoutInflater vi = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		vi.inflate(R.layout.wheel_button_vertical, this, true);

		mDecButton = (ImageButton)this.findViewById(R.id.sb_prev);
		mInsButton = (ImageButton)this.findViewById(R.id.sb_next);
		mGallery = (WheelScrollVertical)this.findViewById(R.id.sb_gallery);
		// Lets the Enter key on the wheel open the input popup.
		mGallery.setOnKeyListener(mKeyListener);

		ViewGroup.LayoutParams param;

		param = mGallery.getLayoutParams();

		// Only the panel type also replaces the button and wheel backgrounds; the other types
		// change only sizes and row count.
		if(mType == TYPE_03_PANEL)
		{
			mFontSizeCenter = Utils.dipToPixel(mContext, 18);
			mFontSizeSide = Utils.dipToPixel(mContext, 14);
			mVisibleViews = 3;

			mDecButton.setBackgroundResource(R.drawable.wheel_up_selector);
			mInsButton.setBackgroundResource(R.drawable.wheel_down_selector);
			mGallery.setBackgroundResource(R.drawable.wheel_btn_center_height);
		}
		else	if(mType == TYPE_03_SMALL)
		{
			mFontSizeCenter = Utils.dipToPixel(mContext, 18);
			mFontSizeSide = Utils.dipToPixel(mContext, 14);
			mVisibleViews = 3;
		}
		else	if(mType == TYPE_03_WIDE)
		{
			mFontSizeCenter = Utils.dipToPixel(mContext, 19);
			mFontSizeSide = Utils.dipToPixel(mContext, 15);
			mVisibleViews = 3;
		}
		else	if(mType == TYPE_05)
		{
			mFontSizeCenter = Utils.dipToPixel(mContext, 19);
			mFontSizeSide = Utils.dipToPixel(mContext, 15);
			mVisibleViews = 5;
		}



		mGallery.setLayoutParams(param);

		// Clears any handler, so addHandler has to be called after initLayout or no messages are
		// sent.
		mHandler = null;

		mGallery.setVerticalScrollBarEnabled(false);
		mGallery.setHorizontalScrollBarEnabled(false);

		mDecButton.setOnClickListener(this);
		mInsButton.setOnClickListener(this);
		mInsButton.setOnLongClickListener(this);
		mDecButton.setOnLongClickListener(this);

		// Returning true for non-release DPAD_RIGHT events on the next button consumes them, so
		// the default key handling does not run for them.
		mInsButton.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(final View v, int keyCode, KeyEvent event) {
				boolean bHandled = false;
				
				if( event.getAction() != KeyEvent.ACTION_UP )
				{
					switch(keyCode)
					{
						case KeyEvent.KEYCODE_DPAD_RIGHT:
							bHandled = true;
							break;
					}
				}
				
				return bHandled;
			}
		});

	}


	/**
	 * Detaches every listener and drops the context and handler, but only when the memory-leak
	 * check flag is on; otherwise it does nothing.
	 */
	public void finalizeWheelButtonVertical()
	{
		if(CMModelDefine.B.USE_CHECK_MEMORYLEAK())
		{
			if(mGallery != null)
			{
				mGallery.setOnItemSelectListener(null);
				mGallery.setOnItemScrollListener(null);
				mGallery.setOnKeyListener(null);
			}
	
			if(mInsButton != null)
			{
				mInsButton.setOnKeyListener(null);
				mInsButton.setOnClickListener(null);
				mInsButton.setOnLongClickListener(null);
			}
	
			if(mDecButton != null)
			{
				mDecButton.setOnClickListener(null);
				mDecButton.setOnLongClickListener(null);
			}
	
			if(mContext != null)
				mContext = null;
	
			if(mHandler != null)
				mHandler = null;
		}
	}

	/**
	 * Returns false even after handling Enter, so the key event still reaches the view's other key
	 * handling.
	 */
	android.view.View.OnKeyListener	mKeyListener = new android.view.View.OnKeyListener() {

		public boolean onKey(View v, int keyCode, KeyEvent event) {

			if( event.getAction() != KeyEvent.ACTION_UP ) {
				switch(keyCode)
				{
					case KeyEvent.KEYCODE_ENTER:
						onItemSelect(mGallery.getSelectedItemPosition() );

						break;
				}
			}
			return false;
		}

	};

	/**
	 * Sets m_bSendMsg so the scroll notification caused by the button reaches the handler;
	 * buttonEnable then reads the wheel's new position.
	 */
	@Override
	public void onClick(View v)
	{
		m_bSendMsg = true;

		int id = v.getId();
		if(id == R.id.sb_prev)
		{
			mGallery.goLeft(mButtonUint);
		}
		else if(id == R.id.sb_next)
		{
			mGallery.goRight(mButtonUint);
		}

		buttonEnable();
	}

	/**
	 * Returning true consumes the long click, so no plain click follows it.
	 */
	@Override
	public boolean onLongClick(View v)
	{
		m_bSendMsg = true;

		int id = v.getId();
		if(id == R.id.sb_prev)
		{
			mGallery.goStart();
		}
		else if(id == R.id.sb_next)
		{
			mGallery.goEnd();
		}

		buttonEnable();

		return true;
	}

	/**
	 * Clamps the value to the stored bounds and maps it to a list index through getIndex; unlike
	 * setSelection, it leaves the button states untouched.
	 */
	public void setSelectionDirect(int nCurSelect)
	{
		if(nCurSelect < m_nMin)
			nCurSelect = m_nMin;

		if(nCurSelect > m_nMax)
			nCurSelect = m_nMax;

		int nPos = mGallery.getIndex(nCurSelect);

		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bSendMsg = false;
		mGallery.setSelectionDirect(nPos);
	}


	/**
	 * Does nothing while the view is disabled, so a disabled widget keeps its buttons off. At
	 * index 0 only the down button is disabled, and at the last index only the up button is; in
	 * between both are enabled.
	 */
	private void buttonEnable(int pos)
	{
		if(isEnabled())
		{
			if(pos == 0)
			{
				mDecButton.setEnabled(false);
				mInsButton.setEnabled(true);
			}
			else if(pos == mGallery.getMaxDataIndex())
			{
				mDecButton.setEnabled(true);
				mInsButton.setEnabled(false);
			}
			else
			{
				if(!mDecButton.isEnabled())
					mDecButton.setEnabled(true);
				if(!mInsButton.isEnabled())
					mInsButton.setEnabled(true);
			}
		}
	}
	

	/**
	 * Reads the position from the wheel and applies the same end rules even when the view is
	 * disabled, after clearing any stuck pressed state.
	 */
	private void buttonEnable()
	{
		mDecButton.setPressed(false);
		mInsButton.setPressed(false);
		int pos = mGallery.getSelectedItemPosition();

		if(pos == 0)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if(pos == mGallery.getMaxDataIndex())
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(true);
		}
	}	

	public void setSelection(int nCurSelect)
	{
		if( nCurSelect < m_nMin )
			nCurSelect = m_nMin;

		if( nCurSelect > m_nMax )
			nCurSelect = m_nMax;

		int nPos = mGallery.getIndex( nCurSelect );

		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bSendMsg = false;

		mGallery.setSelectionDirect(nPos);
		buttonEnable(nPos);
	}	

	/**
	 * Clamps in float units, then converts to tenths with truncation toward zero: 2.35 becomes
	 * (int)23.5, which is 23.
	 */
	public void setSelection(float flCurSelect)
	{
		if(flCurSelect < m_nMin / 10.0f)
			flCurSelect = m_nMin / 10.0f;

		if(flCurSelect > m_nMax / 10.0f)
			flCurSelect = m_nMax / 10.0f;

		int nCurSelect = (int)(flCurSelect * 10);

		int nPos = mGallery.getIndex(nCurSelect);

		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bSendMsg = false;
		mGallery.setSelectionDirect(nPos);
		
		buttonEnable(nPos);
	}	
	
	public void setSelectionDirect(float flCurSelect)
	{
		if( flCurSelect < m_nMin / 10.0f )
			flCurSelect = m_nMin / 10.0f;

		if( flCurSelect > m_nMax / 10.0f )
			flCurSelect = m_nMax / 10.0f;
		
		int nCurSelect = (int)(flCurSelect * 10);

		int nPos = mGallery.getIndex( nCurSelect );

		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bSendMsg = false;
		mGallery.setSelectionDirect(nPos);
	}	

	/**
	 * Returns 0 when the wheel reports no selection, which it does with a negative position.
	 */
	public int getIntData()
	{
		int nCurSelect = mGallery.getSelectedItemPosition();

		if(nCurSelect < 0)
			return 0;

		return mGallery.getData(nCurSelect);
	}

	/**
	 * Divides the stored tenths by ten, so a stored 15 gives 1.5; returns 0 when nothing is
	 * selected.
	 */
	public Float getFloatData()
	{
		int nCurSelect = mGallery.getSelectedItemPosition();

		if(nCurSelect < 0)
			return 0.0f;

		return mGallery.getData(nCurSelect) / 10.0f;
	}

	/**
	 * Overloads with an end flag store it in mEnd, and overloads with an increment set the button
	 * step; all of them pass on the sizes chosen in initLayout.
	 */
	public void addIntData(int min, int max, int numOfData, int offset, int curData, int title, boolean end)
	{
		mEnd = end;
		addIntData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}

	public void addIntData(int min, int max, int numOfData, int offset, int curData, int title)
	{
		mEnd = false;
		addIntData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}

	public void addIntData(int min, int max, int numOfData, int offset, int curData, int increment, int title, boolean end)
	{
		mEnd = end;
		mButtonUint = increment;
		addIntData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}

	public void addIntData(int min, int max, int numOfData, int offset, int curData, int increment, int title)
	{
		mEnd = false;
		mButtonUint = increment;
		addIntData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}

	/**
	 * Generates up to numOfData values min, min+offset, and so on, stopping at the first one above
	 * max: min 0, max 10, offset 2, numOfData 6 gives 0, 2, 4, 6, 8, 10.
	 */
	public void addIntData(int min, int max, int numOfData, int offset, int curData, int title, int nFontSizeCenter, int nFontSizeSide, int nVisibleViews)
	{
		m_nType = DATA_INT;

		m_nTitle = title;

		m_nMin = min;
		m_nMax = max;

		ArrayList<Integer> wheelDataList = new ArrayList<Integer>();
		int nValue = 0;

		for(int i = 0; i < numOfData; i++)
		{
			nValue = min + i * offset;

			if(nValue == curData)
				mCurrentSelection = i;

			if( nValue > max )
				break;

			wheelDataList.add(nValue);
		}
		mGallery.initView( getContext(), wheelDataList, true, nFontSizeCenter, nFontSizeSide, nVisibleViews, m_nType );

		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);

		mGallery.getView().setCurrentPosition(mCurrentSelection);

		// Suppresses the scroll notification from the initial positioning, so filling the wheel
		// does not post a value to the handler.
		m_bSendMsg = false;
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);

		buttonEnable(mCurrentSelection);
		setEnd();
	}

	public void addFloatData(float min, float max, int numOfData, float offset, float curData, int title, boolean end)
	{
		mEnd = end;
		addFloatData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	public void addFloatData(float min, float max, int numOfData, float offset, float curData, int title)
	{
		mEnd = false;
		addFloatData(min, max, numOfData, offset, curData, title, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}

	/**
	 * Scales every float argument by ten with truncation: min 0.5, max 2.0, offset 0.5 become 5,
	 * 20 and 5 and produce 5, 10, 15, 20.
	 */
	public void addFloatData(float min, float max, int numOfData, float offset, float curData, int title, int nFontSizeCenter, int nFontSizeSide, int nVisibleViews)
	{
		m_nType = DATA_FLOAT;

		m_nTitle = title;

		// Unlike the int path, this path shows the title view right away.
		setTitle(m_nTitle);

		m_nMin = (int)(min * 10);
		m_nMax = (int)(max * 10);
		int nCurData = (int)(curData * 10);
		int nOffset = (int)(offset * 10);

		ArrayList<Integer> wheelDataList = new ArrayList<Integer>();
		int nValue = 0;

		for(int i = 0; i < numOfData; i++)
		{
			nValue = m_nMin + i * nOffset;

			if(nValue == nCurData)
				mCurrentSelection = i;

			if( nValue > m_nMax )
				break;

			wheelDataList.add(nValue);
		}

		mGallery.initView( getContext(), wheelDataList, false, nFontSizeCenter, nFontSizeSide, nVisibleViews, m_nType );

		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);

		m_bSendMsg = false;
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);

		buttonEnable(mCurrentSelection);
		setEnd();
	}

	

	public void setTitle(int title, int visible)
	{
		if (-1 != title)
		{
			m_nTitle = title;
		}
	}


	/**
	 * The type becomes Message.what on every value posted by sendMessage.
	 */
	public void addHandler(Handler handler, int type)
	{
		mHandler = handler;

		mSpinType = type;
	}

	/**
	 * While m_bSendMsg is false, a call only re-arms the flag. Otherwise it posts the wheel's
	 * stored value at nScrollPos in arg1, raw for int data or tenths for float data, and refreshes
	 * the buttons.
	 */
	private void sendMessage(int nScrollPos)
	{
		CMLog.d("#####", "sendMessage called....... " + m_bSendMsg);
		if(!m_bSendMsg)
			m_bSendMsg = true;
		else
		{
			if(!(mHandler == null) && m_bSendMsg)
			{
				Message msg = Message.obtain();
				msg.what = mSpinType;

				msg.arg1 = mGallery.getData(nScrollPos);

				mHandler.sendMessage(msg);

				buttonEnable();
			}
		}
	}

	/**
	 * Opens the popup only on API 11 or later, while enabled and with the keypad allowed; the
	 * context is cast to Activity, so the view needs an Activity context.
	 */
	@Override
	public void onItemSelect(final int position)
	{
 		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
		{
			CMLog.d("#####", "Wheel Button onClick ");
			// keypad call
			CMLog.d("#####", "WheelType: " + m_nWheelType + ", Type: " + m_nType +
					"Max: " + m_nMax + ", Min: " + m_nMin + "Title: " + m_nTitle);


			if(isEnabled())
			{
				if( m_bUseKeypad == true )
				{
					int nData = 0;
					if(m_nType == DATA_INT)
						nData = getIntData();
					else
						nData = (int) (getFloatData() * 10);

					// The popup receives the current value and the bounds in stored units, so
					// float wheels show tenths here.
					CommonNumberInputPopupWindow.createInputNumberPopupWindow( (Activity) getContext() ).setDefaultValue(nData).setMin(m_nMin).setMax(m_nMax).setTitle(m_nTitle)
							.setFieldType(m_nType).setPopupType(1)
							.setInputNumberListener( new CommonNumberInputPopupWindow.InputNumberListener() {

								@Override
								public void onConfirmed(float nValue) {
									CMLog.d("#####", "Wheel Button input number value is : " + nValue );
									// The confirmed value is truncated to an int and treated as
									// stored units. setSelection clears m_bSendMsg, so the
									// following sendMessage posts only if the flag was re-armed in
									// between; otherwise it just re-arms it.
									WheelButtonVertical.this.setSelection((int)nValue);
									WheelButtonVertical.this.sendMessage(mGallery.getSelectedItemPosition());
								}

							}).show();
				}
			}
		}
	}
	
	/**
	 * Every scroll position goes through sendMessage, where the suppression flag is checked.
	 */
	@Override
	public void onItemScroll(int position)
	{
		sendMessage(position);
	}

	/**
	 * Sets both buttons to the given state without regard to the position, so the end rules apply
	 * again only on the next buttonEnable call.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		// 버튼 상태.
		mDecButton.setEnabled(enabled);
		mInsButton.setEnabled(enabled);
		mGallery.setEnabled(enabled);
	}

	/**
	 * After a resize, the current value is read and reselected 200 ms later through a Handler on
	 * the calling thread, which puts the wheel back on the same value at its new size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		if(mGallery != null && mGallery.getView() != null)
		{
			mDecButton.setPressed(false);
			mInsButton.setPressed(false);

			// re-apply the current value once the new size has been laid out
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					switch (m_nType) {
					case DATA_INT:
						int nVal = getIntData();
						setSelection(nVal);
						break;

					case DATA_FLOAT:
					case DATA_FLOAT2:
						float flVal = getFloatData();
						setSelection(flVal);
						break;

					default:
						break;
					}
				}
			}, 200);
			
		}
	}

	/**
	 * Reloads the title text from its resource so it follows the new locale, then tells the input
	 * popup about the configuration change.
	 */
	@Override
	public void onLocaleChanged()
	{
		if (-1 != m_nTitle)
		{
			((TextView) findViewById(R.id.title)).setText(m_nTitle);
		}
		CommonNumberInputPopupWindow.configurationChanged();
	}
}
