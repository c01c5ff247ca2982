/*
 * A horizontal number picker made of a scrolling wheel of values between a decrement button and an
 * increment button, with an optional title and a number-entry popup. Callers call initLayout first
 * to inflate the children, then one of the add*Data methods to fill the wheel. The wheel items are
 * integers that are either plain values or floats scaled by 10 or 100, and m_nType records which.
 * Arrow clicks, long clicks, setData and the popup all move the wheel, which reports back through
 * onItemScroll; onPositionChanged turns that report into a Handler message carrying the scaled
 * value. m_bNeedCallHandler is cleared before each programmatic move, so the next report only
 * refreshes the arrow buttons and sends no message.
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
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class WheelButton extends LinearLayout implements View.OnLongClickListener, View.OnClickListener, WheelScroll.OnItemSelectListener, WheelScroll.OnItemScrollListener,
		EvBaseE.BaseActivityEventType, LocaleChangeListener {
	/**
	 * Layout styles passed to initLayout as nType. They set the font sizes and the number of
	 * visible items, and the panel style also sets button and wheel backgrounds.
	 */
	public static final int	TYPE_03_SMALL = 2;
	public static final int	TYPE_03_WIDE = 3;
	public static final int TYPE_03_PANEL = 4;
	public static final int TYPE_05 = 5;

	protected ImageButton mDecButton;
	protected ImageButton mInsButton;
	protected WheelScroll mGallery;
	/**
	 * Read by setEnd: when true the end view is shown, otherwise the separator line is shown.
	 */
	private boolean 	  mEnd 	= false;
	/**
	 * Encoding of the wheel items, set by the add*Data methods: DATA_INT stores plain values,
	 * DATA_FLOAT stores tenths and DATA_FLOAT2 stores hundredths.
	 */
	private int		  	  m_nType;
	private int		      m_nWheelType;
	/**
	 * Bounds in the same scaled units as the wheel items. For example, 0.5 to 3.0 under DATA_FLOAT
	 * is stored as 5 and 30. Every selection setter clamps to these bounds.
	 */
	private int		  	  m_nMin;
	private int		  	  m_nMax;

	/**
	 * Layout style from initLayout; not to be confused with m_nType, which is the data encoding.
	 */
	private int			  mType;
	private int  		  mCurrentSelection;
	private boolean 	  m_bUseKeypad = true;
	/**
	 * When true, the private integer addIntData builds the list but leaves the wheel position
	 * where it is.
	 */
	public  boolean  	  m_bChange   = false;
	/**
	 * State of the opacity fast-step rule in onClick: whether the enlarged step is active, the
	 * step to restore afterwards, and the time of the last click.
	 */
	private boolean       mbChangeButtonUnit = false;
	private int           mSaveOriginalButtonUint = 0;
	private long		  mLastClickTime = 0;
	/**
	 * Milliseconds. A click arriving this long or longer after the previous one ends the enlarged
	 * step.
	 */
	private final long    MAX_CONTINUOUS_CLICK_TIME_GAP = 1500;

	/**
	 * Told when the number popup opens and when it is dismissed.
	 */
	private OnkeyPadListener    mOnKeypadListener = null;
	
	public static interface OnkeyPadListener {
		public void onShowKeypad();
		public void onHideKeypad();
	}
	
	private int 		  mFontSizeCenter;
	private int 		  mFontSizeSide;
	private int		      mVisibleViews;
	
	static final int DATA_INT = 0;
	static final int DATA_FLOAT = 1;
	static final int DATA_FLOAT2 = 2;
	
	private int 		  m_nTitle;		
	private Handler 	  mHandler;
	private int 		  mSpinType;
	/**
	 * Step handed to goLeft/goRight on each arrow click. It is 1 unless an add*Data overload or
	 * the opacity rule in onClick changes it.
	 */
	private int			  mButtonUint;
	/**
	 * When false, the next position report only refreshes the arrow buttons and then sets the flag
	 * back to true, so programmatic moves do not message the handler.
	 */
	private boolean       m_bNeedCallHandler;
	/**
	 * When true, every position report sends a message, even right after a programmatic move.
	 */
	private boolean       mAlwaysReport;
	/**
	 * Index of the last value set or reported; -1 means none yet, which getPrevData maps to 0.
	 */
	private int           mPrevSelectionIndex;

	private Context	      mContext;

	/**
	 * Neither constructor inflates the children. initLayout must run before any method that
	 * touches the buttons or the wheel.
	 */
	public WheelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPrevSelectionIndex = -1;
		mContext = context;
		mButtonUint = 1;
		m_nTitle = -1;
		m_bNeedCallHandler = true;
		m_bUseKeypad = true;
		mAlwaysReport = false;
	}
	public WheelButton(Context context) {
        super(context);
        mPrevSelectionIndex = -1;
        mContext = context;
        mButtonUint = 1;
        m_nTitle = -1;
        m_bNeedCallHandler = true;
        m_bUseKeypad = true;
        mAlwaysReport = false;
    }
	
	public void setAlwaysReport(boolean alwaysReport)
	{
		mAlwaysReport = alwaysReport;
	}

	public void setUseKeypad(boolean bUseKeypad)
	{
		m_bUseKeypad = bUseKeypad;
	}

	/**
	 * Shows one of two trailing views and hides neither, so whatever earlier calls hid stays
	 * hidden.
	 */
	private void setEnd()
	{
		if(mEnd)
		{
		    findViewById(R.id.endView).setVisibility(View.VISIBLE);
		}
		else
		{
			 findViewById(R.id.separate_line_01).setVisibility(View.VISIBLE);
		}
	}
  
	
	public void showSeparateView(boolean show)
	{
		if(show)
		{
            findViewById(R.id.separate_line_01).setVisibility(View.VISIBLE);
		}
		else
		{
		    findViewById(R.id.separate_line_01).setVisibility(View.GONE);
		}
	}
	
	public void setNeedCallHandler(boolean bCall)
	{
		m_bNeedCallHandler = bCall;
	}
	
	/**
	 * A title of -1 means no title and leaves everything unchanged. Visibility is only applied
	 * when the title is GONE, so a title that is currently INVISIBLE stays invisible.
	 */
	public void setTitle(int nTitle, int nVisibility)
	{
		if(-1 != nTitle)
		{
			m_nTitle = nTitle;
			TextView title = (TextView)findViewById(R.id.title);
			if( title.getVisibility() == View.GONE )
				title.setVisibility(nVisibility);
			title.setText(nTitle);
		}
	}
	
	public void setTitleVisibility(int nVisibility )
	{
		((TextView)findViewById(R.id.title)).setVisibility(nVisibility);
	}

	/**
	 * Toggles the end view and the separator line together, overriding what setEnd chose.
	 */
	public void setEndMarginVisivility(int nVisibility)
	{
		findViewById(R.id.endView).setVisibility(nVisibility);
		findViewById(R.id.separate_line_01).setVisibility(nVisibility);
	}
	
	/**
	 * Inflates the child layout into this view, finds the two buttons and the wheel, and applies
	 * the style for nType. A type not handled here leaves the font sizes and visible count at 0
	 * for the later add*Data calls.
	 */
	public void initLayout(Context context , int nType, int nWheelType)
	{
		mContext = context;
		m_nWheelType = nWheelType;
		mType = nType;
		
		LayoutInflater		  layoutInflater = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.wheel_button, this, true);
		mDecButton = (ImageButton)findViewById(R.id.sb_prev);
		mInsButton = (ImageButton)findViewById(R.id.sb_next);
		mGallery = (WheelScroll)findViewById(R.id.sb_gallery);
		
		// Lets the Enter key on the wheel open the number popup; see mKeyListener.
		mGallery.setOnKeyListener(mKeyListener);

		ViewGroup.LayoutParams layoutParams = mGallery.getLayoutParams();
		if(mType == TYPE_03_PANEL)
		{
			 mFontSizeCenter = Utils.dipToPixel(mContext, 18.0f);
			 mFontSizeSide = Utils.dipToPixel(mContext, 14.0f);
			 mVisibleViews = 3;
			 mDecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_panel_prev_selector));
			 mInsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_panel_next_selector));
			 mGallery.setBackgroundDrawable(getResources().getDrawable(R.drawable.panel_panel_icon_fontsize_wheelscroll));
		}
		else if(mType ==TYPE_03_SMALL )
		{
			 mFontSizeCenter = Utils.dipToPixel(mContext, 18.0f);
			 mFontSizeSide = Utils.dipToPixel(mContext, 14.0f);
			 mVisibleViews = 3;
		}
		else if(mType ==TYPE_03_WIDE )
		{
			 mFontSizeCenter = Utils.dipToPixel(mContext, 19.0f);
			 mFontSizeSide = Utils.dipToPixel(mContext, 15.0f);
			 mVisibleViews = 3;
		}
		else if(mType ==TYPE_05 )
		{
			 mFontSizeCenter = Utils.dipToPixel(mContext, 19.0f);
			 mFontSizeSide = Utils.dipToPixel(mContext, 15.0f);
			 mVisibleViews = 5;
		}
		// Wheel type 30 turns the arrows into previous/next page icons with a pressed-state
		// background and removes the wheel background. The private integer addIntData also skips
		// setEnd for this type.
		if(m_nWheelType == 30)
		{
			mDecButton.setImageResource(R.drawable.slide_previous_page);
			mInsButton.setImageResource(R.drawable.slide_next_page);
			mDecButton.setBackgroundResource(R.drawable.bg_pressed_selector);
			mInsButton.setBackgroundResource(R.drawable.bg_pressed_selector);
			mGallery.setBackgroundDrawable(null);
		}
		mGallery.setLayoutParams(layoutParams);
		// No handler until setHandler or addHandler is called, so position reports send nothing
		// until then.
		mHandler = null;
		mGallery.setVerticalScrollBarEnabled(false);
		mGallery.setHorizontalScrollBarEnabled(false);
		mDecButton.setOnClickListener(this);
		mInsButton.setOnClickListener(this);
		mInsButton.setOnLongClickListener(this);
		mDecButton.setOnLongClickListener(this);

		// Only the increment button gets the key filter that swallows D-pad right.
		mInsButton.setOnKeyListener(buttonKeyListener);
	}
	      
	/**
	 * Does nothing unless the model's memory-leak check is on. Once it has run, the view and
	 * button fields are null, so only the getters that null-check mGallery remain usable.
	 */
	public void finalizeWheelButton()
	{
		if (CMModelDefine.B.USE_CHECK_MEMORYLEAK())
		{
			if( mGallery != null )
			{
				mGallery.setOnItemSelectListener( null );
				mGallery.setOnItemScrollListener( null );
				mGallery.setOnKeyListener(null);
				mGallery = null;
			}
			
			if( mInsButton != null )
			{
				mInsButton.setOnKeyListener(null);
				mInsButton.setOnClickListener( null );
				mInsButton.setOnLongClickListener( null );
				mInsButton = null;
			}
			
			if( mDecButton != null )
			{
				mDecButton.setOnClickListener( null );
				mDecButton.setOnLongClickListener( null );
				mDecButton = null;
			}
			
			if( mKeyListener != null )
			{
				mKeyListener = null;
			}
			
			if( mContext != null )
			{
				mContext = null;
			}
			
			if( mHandler != null )
			{
				mHandler = null;
			}
		}
	}
	
	/**
	 * A user click must be reported, so the flag is set before the wheel moves. Stale pressed
	 * states are cleared first.
	 */
	public void onClick(View v) {
		
		m_bNeedCallHandler = true;
		mDecButton.setEnabled(true);
		mDecButton.setPressed(false);
		mDecButton.setEnabled(true);
		mInsButton.setPressed(false);
		
		// Line opacity wheel: at either end, step by a tenth of the range until clicks slow down
		if(getId() == R.id.lineOpacityAll)
		{
			if( !mbChangeButtonUnit )
			{
				// Positions 0 and 100 are the two ends of a 0 to 100 step-1 wheel. There the step
				// becomes a tenth of the range, for example (100 - 0) * 0.1 = 10, and the click
				// that triggers it already moves by 10.
				if( mGallery.getSelectedItemPosition() == 100 || mGallery.getSelectedItemPosition() == 0 )
				{
					mbChangeButtonUnit = true;
					mSaveOriginalButtonUint = mButtonUint;
					mButtonUint = (int)( (m_nMax-m_nMin) * 0.1 );
				}
			}
			else
			{
				// Consecutive clicks within 1500 ms keep the step of 10. A slower click restores
				// the saved step before it moves.
				long	clickTime = (System.currentTimeMillis()-mLastClickTime);
				if( !(clickTime< MAX_CONTINUOUS_CLICK_TIME_GAP) )
				{
					mbChangeButtonUnit = false;
					mButtonUint = mSaveOriginalButtonUint;
				}
			}
			// Recorded on every click on this wheel, so the gap is always measured from the
			// previous click.
			mLastClickTime = System.currentTimeMillis();
		}
		
		// v is the clicked button, whereas getId above refers to this whole widget.
		int id = v.getId();
		if(id == R.id.sb_prev)
		{
			mGallery.goLeft(mButtonUint);
		}
		else if(id == R.id.sb_next)
		{
			mGallery.goRight(mButtonUint);
		}
		
		// Recomputes the arrow states from the wheel's new position rather than from the value.
		buttonEnable();
	}

	/**
	 * A long press jumps to the first or last item. Returning true consumes the event, so no click
	 * follows.
	 */
	public boolean onLongClick(View v) {
		m_bNeedCallHandler = true;
		mDecButton.setEnabled(true);
		mDecButton.setPressed(false);
		mDecButton.setEnabled(true);
		mInsButton.setPressed(false);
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
	 * Ignored unless the wheel holds integers; a float wheel only accepts the float overload.
	 * bScroll selects the setSelection path, otherwise the direct path is used.
	 */
	public void setData(int data, boolean bScroll)
	{
		if(m_nType == DATA_INT)
		{
			if( bScroll )
			{
				setSelection(data);
			} 
			else
			{
				setSelectionDirect(data);
			}
		}
	}
	
	/**
	 * Ignored on an integer wheel. The value is given unscaled, for example 1.5, and is scaled
	 * inside.
	 */
	public void setData(float data, boolean bScroll)
	{
	    if(m_nType == DATA_FLOAT || m_nType == DATA_FLOAT2 )
        {
            if( bScroll )
            {
                setSelection(data);
            }
            else
            {
                setSelectionDirect(data);
            }
        }
	}
	
	/**
	 * Clamps the value to the bounds, sets the arrow states from the clamped value, then positions
	 * the wheel at the index that holds it.
	 */
	private void setSelectionDirect(int data)
	{
		int nData = data;
		CMLog.d("HYOHYUN ", "setSelectionDirect int = " + nData);
		if(nData<m_nMin)
			nData = m_nMin;
		if(nData>m_nMax)
			nData = m_nMax;

		if(nData == m_nMin)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if(nData == m_nMax)
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(true);
		}

		// The index is remembered so getPrevData and setUIEnable can use it.
		mPrevSelectionIndex = mGallery.getIndex(nData);
		CMLog.d("#####", "m_bSendMsg ..false....... sel");
		// Cleared so the scroll report caused by the next line does not message the handler.
		m_bNeedCallHandler = false;
		mGallery.setSelectionDirect( mPrevSelectionIndex );
	}

	private void setSelection(int data)
	{
		int nData = data;
		CMLog.d("HYOHYUN ", "setSelection int = " + nData);
		if(nData<m_nMin)
			nData = m_nMin;
		if(nData>m_nMax)
			nData = m_nMax;

		if(nData == m_nMin)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if(nData == m_nMax)
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(true);
		}
	 
		mPrevSelectionIndex = mGallery.getIndex(nData);
		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bNeedCallHandler = false;
		mGallery.setSelectionDirect(mPrevSelectionIndex);
	}
	
	private void setSelection(float data)
	{
		CMLog.d("HYOHYUN ", "setSelection float = " + data);
		int nData = 0;
		// 1 is DATA_FLOAT: for example 1.5 becomes 15. Otherwise the value is scaled by 100: for
		// example 0.75 becomes 75. The cast truncates toward zero.
		if(1 == m_nType)
		{
			nData = (int)(data *10);
		}
		else
		{
			nData = (int)(data *100);
		}
		
		if(nData<m_nMin)
			nData = m_nMin;
		if(nData>m_nMax)
			nData = m_nMax;

		if(nData == m_nMin)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if(nData == m_nMax)
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(true);
		}
	 
		mPrevSelectionIndex = mGallery.getIndex(nData);
		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bNeedCallHandler = false;
		mGallery.setSelectionDirect(mPrevSelectionIndex);
	}

	private void setSelectionDirect(float data)
	{
		CMLog.d("HYOHYUN ", "setSelectionDirect float = " + data);
		int nData = 0;
		if(1 == m_nType)
		{
			nData = (int)(data *10);
		}
		else
		{
			nData = (int)(data *100);
		}
		
		if(nData<m_nMin)
			nData = m_nMin;
		if(nData>m_nMax)
			nData = m_nMax;

		if(nData == m_nMin)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if(nData == m_nMax)
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(true);
		}
	 
		mPrevSelectionIndex = mGallery.getIndex(nData);
		CMLog.d("#####", "m_bSendMsg ..false....... ");
		m_bNeedCallHandler = false;
		mGallery.setSelectionDirect(mPrevSelectionIndex);
	}
	
	/**
	 * Sets the arrow states from the given bounds and initial value instead of the wheel position.
	 * If nMin, nMax and nInit are all equal, only decrement is disabled.
	 */
	public void buttonEnable(int nMin, int nMax, int nInit)
	{
		mDecButton.setPressed(false);
		mInsButton.setPressed(false);
		mDecButton.setEnabled(true);
		mInsButton.setEnabled(true);
		
		if(nMin == nInit)
		{
			mDecButton.setEnabled(false);
		}
		else if(nMax == nInit)
		{
			mInsButton.setEnabled(false);
		}
		
	}
	
	private void buttonEnable(float nMin, float nMax, float nInit)
	{
		mDecButton.setPressed(false);
		mInsButton.setPressed(false);
		mDecButton.setEnabled(true);
		mInsButton.setEnabled(true);
		
		if(nMin == nInit)
		{
			mDecButton.setEnabled(false);
		}
		else if(nMax == nInit)
		{
			mInsButton.setEnabled(false);
		}
		
	}

	/**
	 * Uses wheel positions: index 0 disables decrement and the last data index disables increment.
	 * Clicks, reports and enable changes all refresh the arrows through this method.
	 */
	private void buttonEnable() {
		mDecButton.setPressed(false);
		mInsButton.setPressed(false);
		mDecButton.setEnabled(true);
		mInsButton.setEnabled(true);
		int index = mGallery.getSelectedItemPosition();
		if (index == 0) 
		{
			mDecButton.setEnabled(false);
		}
		else if (index == mGallery.getMaxDataIndex())
		{
			mInsButton.setEnabled(false);
		}
	}
	
	public void setButtonWidth(int nWidth)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mDecButton.getLayoutParams();
		params.width = nWidth;
		
		params = (LinearLayout.LayoutParams)mInsButton.getLayoutParams();
		params.width = nWidth;
	}
	
	/**
	 * Value at the last remembered index. It returns 0 when the wheel has been released or no
	 * index has been recorded.
	 */
	public int getPrevData()
	{
		if(mGallery == null || -1 == mPrevSelectionIndex)
			return 0;
		
		return mGallery.getData(mPrevSelectionIndex);
	}
	
	/**
	 * Raw item value at the current position, so on a float wheel it is scaled, for example 15 for
	 * 1.5. It returns 0 without a wheel or without a selection.
	 */
	public int getIntData()
	{
		if(mGallery == null)
			return 0;
		
		int nIndex = mGallery.getSelectedItemPosition();
		if(nIndex < 0)
			return 0;
		
		return mGallery.getData(nIndex);
	}
	
	/**
	 * Undoes the scaling: tenths for DATA_FLOAT, hundredths otherwise. On an integer wheel the
	 * result is the plain value divided by 100.
	 */
	public Float getFloatData()
	{
		if(mGallery == null)
			return 0.0f;

		int nIndex = mGallery.getSelectedItemPosition();
		if(nIndex < 0)
			return 0.0f;

		if(m_nType == DATA_FLOAT)
		{
			return mGallery.getData(nIndex) / 10.0f;
		}
		else
		{
			return mGallery.getData(nIndex) / 100.0f;
		}

	}
	
	/**
	 * The public integer overloads differ only in whether they set mEnd, the arrow step and the
	 * title before building the list. Each then sets the arrow states from nMin, nMax and nInit.
	 */
	public void addIntData(int nMin, int nMax, int nCount, int nAddMount, int nInit, int nTitle, boolean bEnd)
	{
		mEnd = bEnd;
		addIntData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		
		buttonEnable(nMin, nMax, nInit);
	}
	
	public void addIntData(int nMin, int nMax, int nCount, int nAddMount, int nInit, int nTitle)
	{
		mEnd = false;
		addIntData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		
		buttonEnable(nMin, nMax, nInit);
	}

	public void addIntData(int nMin, int nMax, int nCount, int nAddMount, int nInit, int nButtonUints, int nTitle, boolean bEnd)
	{
		mEnd = bEnd;
		mButtonUint = nButtonUints;
		addIntData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);

		buttonEnable(nMin, nMax, nInit);
	}

	public void addIntData(int nMin, int nMax, int nCount, int nAddMount, int nInit, int nButtonUints, int nTitle)
	{
		mEnd = false;
		mButtonUint = nButtonUints;
		m_nTitle = nTitle;
		addIntData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);

		buttonEnable(nMin, nMax, nInit);
	}

	/**
	 * Builds nMin, nMin+step and so on, up to nCount items or until a value passes nMax. For
	 * example, (0, 100, 11, 10, init 50) gives 0 to 100 in steps of 10 with index 5 selected. If
	 * no item equals nInit, the selection index keeps its previous value, which is 0 on a fresh
	 * instance.
	 */
	private void addIntData(int nMin, int nMax, int nCount, int nAddMOunt, int nInit, int nTitle, int nFontCenter, int nFontSide, int nVisibleView)
	{
		m_nType = 0;
		m_nTitle = nTitle;

		m_nMin = nMin;
		m_nMax = nMax;
		
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		
		int nData = nMin;
		for(int i=0; i<nCount; i++)
		{
			nData = nMin + nAddMOunt*i;
			// The match is tested before the bound check, so an nInit above nMax can still set the
			// index of a value that is never added.
			if(nData == nInit)
			{
			    mPrevSelectionIndex = i;
			    mCurrentSelection = i;
			}
			if(nData > nMax)
			{
				break;
			}
			
			arrayList.add(nData);
		}
		
		mGallery.initView(getContext(), arrayList, m_nType, nFontCenter, nFontSide, nVisibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		// Cleared before positioning so the initial placement is not reported to the handler.
		m_bNeedCallHandler = false;
		if(m_bChange == false)
		{
			// The inner view's position and the wheel selection are both set, so the displayed and
			// selected index agree.
			mGallery.getView().setCurrentPosition(mCurrentSelection);
			mGallery.setSelectionDirect(mCurrentSelection);
		}
		
		if(-1 != m_nTitle)
		{
			setTitle(m_nTitle, View.VISIBLE);
		}
		
		if(m_nWheelType != 30)
		{
			setEnd();
		}
	}
	
	public void addFloatData(float nMin, float nMax, int nCount, float nAddMount, float nInit, int nTitle, boolean bEnd)
	{
		mEnd = bEnd;
		addFloatData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		buttonEnable(nMin, nMax, nInit);
	}

	public void addFloatData(float nMin, float nMax, int nCount, float nAddMount, float nInit, int nTitle)
	{
		mEnd = false;
		addFloatData(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		buttonEnable(nMin, nMax, nInit);
	}

	public void addFloatDataLineWidth(float nMin, float nMax, int nCount, int nAddMount, float nInit, int nTitle, boolean bEnd)
	{
		mEnd = bEnd;
		mButtonUint = nAddMount;
		addFloatLineWidth(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		buttonEnable(nMin, nMax, nInit);
	}

	public void addFloatDataLineWidthVML(float nMin, float nMax, int nCount, int nAddMount, float nInit, int nTitle, boolean bEnd)
	{
		mEnd = bEnd;
		mButtonUint = nAddMount;
		addFloatLineWidthVML(nMin, nMax, nCount, nAddMount, nInit, nTitle, mFontSizeCenter, mFontSizeSide, mVisibleViews);
		buttonEnable(nMin, nMax, nInit);
	}

	/**
	 * Builds exactly nCount items: 25, 50, 75 and so on in hundredths, which is 0.25, 0.5, 0.75
	 * and so on. nMin and nMax are only stored as bounds and nAddMOunt is not used here. If nInit
	 * is not among the items, index 3 is used, which is 1.0.
	 */
	private void addFloatLineWidthVML(float nMin, float nMax, int nCount, float nAddMOunt, float nInit, int nTitle, int nFontCenter, int nFontSide, int nVisibleView)
	{
		m_nType = 2;
		if(-1 != nTitle)
		{
			m_nTitle = nTitle;
			setTitle(m_nTitle, View.VISIBLE);
		}
		
		// Scaled by 100 to match the DATA_FLOAT2 items.
		m_nMin = (int)(nMin * 100);
		m_nMax = (int)(nMax * 100);

		int nFInit = (int)(nInit * 100);
		
		int nFAddMount = 25;
		
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		
		for(int i=0; i<nCount; i++)
		{
			arrayList.add(i,(i+1)*nFAddMount );
		}
		
		mCurrentSelection = -1;
		for(int i=0;i<nCount;i++)
		{
            if(nFInit == arrayList.get(i))
            {
                mCurrentSelection =  i;
                break;
            }
		}
		if(-1 == mCurrentSelection)
		{
            mCurrentSelection =  3;
		}
		
		mGallery.initView(getContext(), arrayList, m_nType, nFontCenter, nFontSide, nVisibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		m_bNeedCallHandler = false;
		
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);
		setEnd();
	}

	/**
	 * Like the VML variant, but the list always has 200 items, 25 to 5000 in hundredths, that is
	 * 0.25 to 50.0. Only the first nCount items are searched for nInit, and index 3 is the
	 * fallback.
	 */
	private void addFloatLineWidth(float nMin, float nMax, int nCount, float nAddMOunt, float nInit, int nTitle, int nFontCenter, int nFontSide, int nVisibleView)
	{
		m_nType = 2;
		if(-1 != nTitle)
		{
			m_nTitle = nTitle;
			setTitle(m_nTitle, View.VISIBLE);
		}

		m_nMin = (int)(nMin * 100);
		m_nMax = (int)(nMax * 100);
		int nTempCount = 200;	
		int nFInit = (int)(nInit * 100);

		int nFAddMount = 25;

		ArrayList<Integer> arrayList = new ArrayList<Integer>();

		for(int i=0; i<nTempCount; i++)
		{
			arrayList.add(i,(i+1)*nFAddMount );
		}

		mCurrentSelection = -1;
		for(int i=0;i<nCount;i++)
		{
			if(nFInit == arrayList.get(i))
			{
				mCurrentSelection =  i;
				break;
			}
		}
		if(-1 == mCurrentSelection)
		{
			mCurrentSelection =  3;
		}

		mGallery.initView(getContext(), arrayList, m_nType, nFontCenter, nFontSide, nVisibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		m_bNeedCallHandler = false;

		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);
		setEnd();
	}
	
	/**
	 * Ignores any step and uses a fixed list of nine values. nCount is the number of those values
	 * searched for nInit, so it must not exceed nine.
	 */
	public void addFloatData2(float nMin, float nMax, int nCount,
			float nInit, int nTitle, boolean bEnd)

	{
		mEnd = bEnd;
		addFloatData2(nMin, nMax, nCount, nInit, nTitle, mFontSizeCenter,
				mFontSizeSide, mVisibleViews);
		buttonEnable(nMin, nMax, nInit);

	}

	private void addFloatData2(float nMin, float nMax, int nCount, float nInit,
			int nTitle, int nFontCenter, int nFontSide, int nVisibleView)
	{
		m_nType = 2;

		if (-1 != nTitle) {
			m_nTitle = nTitle;
			setTitle(m_nTitle, View.VISIBLE);
		}

		m_nMin = (int)(nMin * 100);
		m_nMax = (int)(nMax * 100);

		int nFInit = (int)(nInit * 100);

		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		// Fixed values in hundredths: 0.25, 0.5, 0.75, 1, 1.5, 2.25, 3, 4.5 and 6.
		arrayList.add(25);
		arrayList.add(50);
		arrayList.add(75);
		arrayList.add(100);
		arrayList.add(150);
		arrayList.add(225);
		arrayList.add(300);
		arrayList.add(450);
		arrayList.add(600);

		mCurrentSelection = -1;
		for (int i = 0; i < nCount; i++)
		{
			if (nFInit == arrayList.get(i))
			{
				mCurrentSelection = i;
				break;
			}
		}
		// If nInit is not found, the wheel falls back to index 1, which is 0.5.
		if (-1 == mCurrentSelection)
			mCurrentSelection = 1;

		mGallery.initView(getContext(), arrayList, m_nType, nFontCenter,
				nFontSide, nVisibleView, m_nWheelType);

		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		m_bNeedCallHandler = false;

		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);
		setEnd();
	}
		
	/**
	 * Tenths encoding. For example, min 0.5, max 3.0, step 0.5 and init 1.5 give the items 5, 10,
	 * 15, 20, 25, 30 with index 2 selected. As in the integer version, a missing nInit keeps the
	 * previous index.
	 */
	private void addFloatData(float nMin, float nMax, int nCount, float nAddMount, float nInit, int nTitle, int nFontCenter, int nFontSide, int nVisibleView)
	{
		m_nType = 1;
		
		if(nTitle != -1)
		{
			m_nTitle = nTitle;
			setTitle(m_nTitle, View.VISIBLE);
		}
		m_nMin = (int)(nMin * 10);
		m_nMax = (int)(nMax * 10);
		int nFInit = (int)(nInit * 10);
		// The step is truncated to whole tenths, so a step below 0.1 becomes 0 and every item
		// repeats m_nMin.
		int nFAddMount = (int)(nAddMount * 10);
		
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		
		int nData = m_nMin;
		for(int i=0; i<nCount; i++)
		{
			nData = m_nMin + nFAddMount*i;
			if(nData == nFInit)
			{
			    mPrevSelectionIndex = i;
			    mCurrentSelection = i;
			}
			if(nData > m_nMax)
			{
				break;
			}
			
			arrayList.add(nData);
		}
		
		mGallery.initView(getContext(), arrayList, m_nType, nFontCenter, nFontSide, nVisibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		m_bNeedCallHandler = false;
		
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);
		setEnd();
	}

	public void setHandler(Handler handler)
	{
		mHandler = handler;
	}
	
	/**
	 * nSpinType becomes message.what, so one handler can tell several wheels apart.
	 */
	public void addHandler(Handler handler, int nSpinType)
	{
		mHandler = handler;
		mSpinType = nSpinType;
	}
	
	/**
	 * Called for every wheel position report. A pending programmatic flag is consumed here and the
	 * buttons are refreshed without a message. Otherwise, if a handler is set, it receives the
	 * item value at the position in arg1, in the wheel's scaled units, and the position becomes
	 * the remembered index.
	 */
	private void onPositionChanged(int nScrollPos)
	{
		CMLog.d("#####", "m_bNeedCallHandler called....... " +  m_bNeedCallHandler);
		// Forcing the flag true means even programmatic moves are reported.
		if( mAlwaysReport )
		{
			m_bNeedCallHandler = true;
		}
		if(m_bNeedCallHandler == false)
		{
			m_bNeedCallHandler = true;
			buttonEnable();
		}
		else if(mHandler != null && m_bNeedCallHandler)
		{
			Message message = Message.obtain();
			message.what =  mSpinType;
			message.arg1 = mGallery.getData(nScrollPos);
			mPrevSelectionIndex = nScrollPos;
			mHandler.sendMessage(message);
			buttonEnable();
		}
	}

	/**
	 * Selecting the centre item opens the number popup, on API 11 and above, when the widget is
	 * enabled and keypad use is on. The popup starts at the current value in scaled units, with
	 * the scaled bounds, the title and the data type.
	 */
	@Override
	public void onItemSelect(int position) 
	{
		 if( Build.VERSION.SDK_INT >= 11 )
		 {
			 CMLog.d( "#####" , "Wheel Button onClick " );
		     CMLog.d( "#####" , "WheelType: " + m_nWheelType + ", Type: " + m_nType + "Max: " + m_nMax + ", Min: " + m_nMin + "Title: " + m_nTitle);
		   
		     if( isEnabled() && m_bUseKeypad )
		     {
				 buttonEnable();

			    int num;
			     
			    if( m_nType == DATA_INT )
			    {
				    num = getIntData();
			    } 
			    else if( 1 == m_nType )
			    {
			    	num = (int)(getFloatData() * 10);
			    }
			    else if( 2 == m_nType )
			    {
			    	num = (int)(getFloatData() * 100);
			    }
			    else
			    {
			    	num = 0;
			    }
			     
			    if( Build.VERSION.SDK_INT >= 11 )
			    {
					CommonNumberInputPopupWindow w = 
						 CommonNumberInputPopupWindow.createInputNumberPopupWindow( (Activity)getContext() );
					w.setDefaultValue( num ).setMin( m_nMin ).setMax( m_nMax ).setTitle( m_nTitle ).setFieldType( m_nType ).setPopupType( 1 ).setInputNumberListener(new CommonNumberInputPopupWindow.InputNumberListener() {
						@Override
						public void onConfirmed(float value) {
							CMLog.d( "#####" , "Wheel Button input number value is : " + value );
							// The confirmed number is already in scaled units and goes through the
							// integer clamp. setSelection clears m_bNeedCallHandler, so the next
							// call sends a message only if mAlwaysReport is set or the wheel's own
							// report has already consumed the flag.
							setSelection((int)value);

							onPositionChanged(mGallery.getSelectedItemPosition());
							
						}
					} ).show( this );
					
					// The listener is told after show returns, and again through the dismiss
					// listener when the popup closes.
					if(mOnKeypadListener != null)
				    {
						mOnKeypadListener.onShowKeypad();
				    }
					w.setOnDismissListener(new PopupWindow.OnDismissListener()
					{
						public void onDismiss()
						{
							if(mOnKeypadListener != null)
							{
								mOnKeypadListener.onHideKeypad();
							}
						}

					});
			    }
		    }
		}
	}

	public void setOnKeypadListener( OnkeyPadListener Listener )
	{
		mOnKeypadListener = Listener;
	}

	@Override
	public void onItemScroll(int position) {
		onPositionChanged(position);
	}
	
	/**
	 * Also dims or restores the children, with alpha 0.3 when disabled. While disabled the arrows
	 * have no click listeners; enabling reattaches them and recomputes the arrow states from the
	 * position.
	 */
	public void setEnabled(boolean enable) 
	{
		super.setEnabled(enable);
		
		mGallery.setEnabled(enable);
		if (enable)
		{
			if( Build.VERSION.SDK_INT < 11 )
			{
				// Before API 11 there is no setAlpha, so a zero-length animation that is kept
				// after it ends holds the alpha instead.
				AlphaAnimation animation = new AlphaAnimation(1f, 1f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				mGallery.startAnimation(animation);
				mDecButton.startAnimation(animation);
				mInsButton.startAnimation(animation);
			}
			else
			{
				mGallery.setAlpha(1f);
				mDecButton.setAlpha(1f);
				mInsButton.setAlpha(1f);
			}

			buttonEnable();
			mInsButton.setOnClickListener(this);
			mInsButton.setOnLongClickListener(this);
			mDecButton.setOnClickListener(this);
			mDecButton.setOnLongClickListener(this);
		}
		else
		{
			if( Build.VERSION.SDK_INT < 11 )
			{
				AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				mGallery.startAnimation(animation);
				mDecButton.startAnimation(animation);
				mInsButton.startAnimation(animation);
			}
			else
			{
				mGallery.setAlpha(0.3f);
				mDecButton.setAlpha(0.3f);
				mInsButton.setAlpha(0.3f);
			}

			mDecButton.setEnabled(enable);
			mInsButton.setEnabled(enable);
			
			mInsButton.setOnClickListener(null);
			mInsButton.setOnLongClickListener(null);
			mDecButton.setOnClickListener(null);
			mDecButton.setOnLongClickListener(null);
		}
	}
	
    /**
     * Like setEnabled, but it dims the whole widget instead of each child. Disabling remembers the
     * wheel position, and enabling restores it so any movement in between is undone.
     */
    public void setUIEnable(boolean bEnable) 
    {
    	super.setEnabled(bEnable);
    	
		if (bEnable)
		{
			
			if(mPrevSelectionIndex != -1)
			{
				mGallery.setSelectionDirect(mPrevSelectionIndex);
			}
		}
		else
		{
			// Remembered so the position can be put back when the widget is re-enabled.
			mPrevSelectionIndex = mGallery.getSelectedItemPosition();
		}
		mGallery.setEnabled(bEnable);
		
		
		// Runs in both directions. In the disabled branch below, the arrows are then forced off
		// regardless of position.
		buttonEnable(); //set ButtonState! 
		
		if( true == bEnable )
		{
			mInsButton.setOnClickListener(this);
			mInsButton.setOnLongClickListener(this);
			mDecButton.setOnClickListener(this);
			mDecButton.setOnLongClickListener(this);

			if( Build.VERSION.SDK_INT < 11 )
			{
				AlphaAnimation animation = new AlphaAnimation(1f, 1f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				startAnimation(animation);
			}
			else
			{
				this.setAlpha(1f);
			}
		}
		else
		{
			mInsButton.setOnClickListener(null);
			mInsButton.setOnLongClickListener(null);
			mDecButton.setOnClickListener(null);
			mDecButton.setOnLongClickListener(null);
			
			mInsButton.setEnabled(false);
			mDecButton.setEnabled(false);
			if( Build.VERSION.SDK_INT < 11 )
			{
				AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
				animation.setDuration(0);
				animation.setFillAfter(true);
				startAnimation(animation);
			}
			else
			{
				this.setAlpha(0.3f);
			}
			
		}
		
    }
   
	
    public void onLocaleChanged()
    {
    	if(-1 != m_nTitle)
    	{
    		((TextView)findViewById(R.id.title)).setText(m_nTitle);
    	}
    	// Lets the number popup refresh itself for the new locale.
    	CommonNumberInputPopupWindow.configurationChanged();
    }
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    // After a resize, the current value is re-applied 200 ms later so the wheel re-centres on
	    // it. The handler is created on the thread handling the resize, and the delayed work runs
	    // there.
	    super.onSizeChanged(w, h, oldw, oldh);
	    	    
	    if(mGallery != null && mGallery.getView() != null)
	    {
	    	mDecButton.setPressed(false);
	    	mInsButton.setPressed(false);
	    	Handler handler = new Handler();
	        handler.postDelayed(new Runnable() {

	            @Override
	            public void run() {
	                switch(m_nType)
	                {
	                case DATA_INT:
	                    int	value = getIntData();
	                    setSelection(value);
	                    break;
	                    
	                case DATA_FLOAT:
	                case DATA_FLOAT2:
	                    float valueF = getFloatData();
	                    // getFloatData has already divided the value, and setSelection scales it
	                    // back to the same item.
	                    setSelection(valueF);
	                    break;
	                }
	            }
	        }, 200);
	        
	    }
	}
	
	/**
	 * Key releases pass through. A D-pad right press on the increment button is consumed; a D-pad
	 * left press is not.
	 */
	private OnKeyListener buttonKeyListener = new OnKeyListener() {
        
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            
             boolean					consumed = false;
             
             if(event.getAction() == KeyEvent.ACTION_UP) return consumed;
             
             switch(keyCode){
             case KeyEvent.KEYCODE_DPAD_LEFT:
                         break;
             case KeyEvent.KEYCODE_DPAD_RIGHT:
                 consumed = true;
                 break;
             }
             return consumed;
        }
    };
    
    /**
     * An Enter press on the wheel opens the number popup. It returns false, so the wheel still
     * receives the key as well.
     */
    OnKeyListener	mKeyListener = new OnKeyListener() {
        
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            
            if(event.getAction() == KeyEvent.ACTION_UP) return false;
            
            switch(keyCode){
            case KeyEvent.KEYCODE_ENTER:
                onItemSelect(mGallery.getSelectedItemPosition());
                break;
            }
            return false;
        }
    };
    
    public WheelScroll getGallery()
    {
        return mGallery;
    }
}
