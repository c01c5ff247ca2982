/*
 * Wraps a WheelScroll between two image buttons so the user can pick one value from an evenly
 * spaced list of integers, or of one-decimal floats stored as tenths. initLayout has to run first,
 * because it inflates the layout, finds the children and picks the font sizes and visible item
 * count from the display type. An addIntData or addFloatData overload then builds the value list
 * and hands it to the wheel. Button taps and long presses move the wheel, and when a scroll ends
 * the wheel calls onItemScroll, which posts the selected value to the handler given to addHandler.
 * The m_bSendMsg flag lets a selection made in code move the wheel without posting a message.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class WheelButton extends LinearLayout implements View.OnLongClickListener, View.OnClickListener, WheelScroll.OnItemSelectListener, WheelScroll.OnItemScrollListener{
	
	/**
	 * Kinds of data held; m_nType records whether addIntData or addFloatData last filled the
	 * wheel.
	 */
	static final int DATA_INT = 0;
	static final int DATA_FLOAT = 1;	
	
	/**
	 * Display types for initLayout; each sets the center and side font sizes and how many items
	 * show, and TYPE_03_PANEL also swaps in panel drawables.
	 */
	public static final int TYPE_03_SMALL 	= 2;
	public static final int TYPE_03_WIDE 	= 3;
	public static final int TYPE_03_PANEL 	= 4;
	public static final int TYPE_05		 	= 5;
	
	private Context mContext;
	private ImageButton mDecButton;
	private ImageButton mInsButton;
	private WheelScroll mGallery; 
	private int mCurrentSelection;

	private Handler mHandler;
	/**
	 * Copied into Message.what of every value message, so one handler can tell several wheels
	 * apart.
	 */
	private int mSpinType;
	private int m_nType;
	/**
	 * Bounds used to clamp setSelection input; for float data they hold the bounds times ten,
	 * matching the stored tenths.
	 */
	private int m_nMax;
	private int m_nMin;
	
	private int mVisibleViews;	
	/**
	 * Number of items one tap of the prev or next button moves; it stays 1 unless an addIntData
	 * overload with button_uint sets it.
	 */
	private int mButtonUint;
	/**
	 * When false, the next scroll-end notification is swallowed instead of posted, and the flag
	 * then returns to true; selections made in code clear it and button presses set it.
	 */
	private boolean m_bSendMsg;
	private int mType;
	/**
	 * Chooses in setEnd between showing the end view and showing the separator line.
	 */
	private boolean mEnd = false;
	private Toast m_ToastMsg = null;
	
	private int m_nWheelType;

	public WheelButton(Context context) {
		super(context);
		mContext = context;
		mButtonUint = 1;
		m_bSendMsg = true;
	}
	
	public WheelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mButtonUint = 1;
		m_bSendMsg = true;
	}
	
	
	/**
	 * Needs the views inflated by initLayout; runs at the end of each data load, so the choice
	 * follows the mEnd value set by the overload used.
	 */
	private void setEnd() {
		if (mEnd) {
			findViewById(R.id.endView).setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.separate_line_01).setVisibility(View.VISIBLE);
			ArrayList<View> sepLines = new ArrayList<View>();
			sepLines.add(findViewById(R.id.separate_line_01));
			
			Utils.setSeparateLine(mContext, sepLines);
		}		
	}

	private int mFontSizeCenter;
	private int mFontSizeSide;
	
	/**
	 * Has to precede every other call except the constructors, since the child views, font sizes
	 * and visible count are set only here. For a display_type matching none of the four constants,
	 * both font sizes and the visible count stay 0. The handler is reset to null, so addHandler
	 * must come after this.
	 */
	public void initLayout(Context context, int display_type, int wheel_type) {
		mContext = context;
		m_nWheelType = wheel_type;
		mType = display_type;
		LayoutInflater li = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext,Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.wheel_button_print, this, true);
		mDecButton	= (ImageButton) findViewById(R.id.sb_prev);
		mInsButton	= (ImageButton) findViewById(R.id.sb_next);
		mGallery	= (WheelScroll) findViewById(R.id.sb_gallery);
		mGallery.setOnKeyListener(mKeyListener);
		
		ViewGroup.LayoutParams newParam= mGallery.getLayoutParams();
		if ( mType == TYPE_03_PANEL) {
			mFontSizeCenter = Utils.dipToPixel(mContext, 18.f);
			mFontSizeSide = Utils.dipToPixel(mContext, 14.f);
			mVisibleViews = 3;
			
			mDecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_panel_prev_selector));
			mInsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_panel_next_selector));
			mGallery.setBackgroundDrawable(getResources().getDrawable(R.drawable.panel_panel_icon_fontsize_wheelscroll));
		} else if ( mType == TYPE_03_SMALL) {
			mFontSizeCenter = Utils.dipToPixel(mContext, 18.f);
			mFontSizeSide = Utils.dipToPixel(mContext, 14.f);
			mVisibleViews = 3;
		} else if( mType == TYPE_03_WIDE) {
			mFontSizeCenter = Utils.dipToPixel(mContext, 19.f);
			mFontSizeSide = Utils.dipToPixel(mContext, 15.f);
			mVisibleViews = 3;
		} else if( mType == TYPE_05) {
			mFontSizeCenter = Utils.dipToPixel(mContext, 19.f);
			mFontSizeSide = Utils.dipToPixel(mContext, 15.f);
			mVisibleViews = 5;
		}
		
		// Every type except the panel one gets the default button and center drawables; the panel
		// type received its own in the first branch.
		if ( mType != TYPE_03_PANEL) {
			mDecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_prev_selector));
			mInsButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sb_next_selector));
			mGallery.setBackgroundDrawable(getResources().getDrawable(R.drawable.wheel_btn_center));
		}
		mGallery.setLayoutParams(newParam);
		mHandler = null;
		mGallery.setVerticalScrollBarEnabled(false);
		mGallery.setHorizontalScrollBarEnabled(false);     
	        
		mDecButton.setOnClickListener(this);
		mInsButton.setOnClickListener(this);
			
		mInsButton.setOnLongClickListener(this);
		mDecButton.setOnLongClickListener(this);
		
		// Returns true for non-up events of the right arrow key, so they are consumed here, and
		// returns false for every other key.
		mInsButton.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean boRet = false;
				if(event.getAction() != KeyEvent.ACTION_UP) {		
					switch(keyCode) {
						case KeyEvent.KEYCODE_DPAD_RIGHT: // consume the right arrow key
							boRet = true;
							break;
					}
				}
				return boRet;
			} 
		} );
	}
	        
	/**
	 * Setting m_bSendMsg makes the scroll end caused by this click post the new value; the wheel
	 * moves by mButtonUint items and stops at either end.
	 */
	public void onClick(View v) {
		m_bSendMsg = true;		
		if (v.getId() == R.id.sb_prev) {
			mGallery.goLeft(mButtonUint);
		} else 	if (v.getId() == R.id.sb_next){
			mGallery.goRight(mButtonUint);
	    } 
	}
	      
	/**
	 * A long press jumps to the first or last item; returning true keeps the click from also
	 * firing.
	 */
	public boolean onLongClick(View v) {
		m_bSendMsg = true;
		if (v.getId() == R.id.sb_prev) {
	    	mGallery.goStart();
    	} else 	if (v.getId() == R.id.sb_next){
    		mGallery.goEnd();
    	}
    	return true;
	}
    
    /**
     * Clamps value into [m_nMin, m_nMax], looks up the item holding it and jumps there without
     * animation; m_bSendMsg is cleared first so the resulting scroll end posts no message.
     */
    public void setSelectionDirect(int value) {				
		if (value < m_nMin)
			value = m_nMin;
		if (value > m_nMax) 
			value = m_nMax;		
			
		int position = mGallery.getIndex(value);
		CMLog.d("#####", "m_bSendMsg ..false....... " );
		m_bSendMsg = false;
		mGallery.setSelectionDirect(position);
   }
   /**
    * Same steps as setSelectionDirect(int): clamp, look up, and jump without a message.
    */
   public  void setSelection (int value){
		if (value < m_nMin)
			value = m_nMin;
		if (value > m_nMax) 
			value = m_nMax;		
			
		int position = mGallery.getIndex(value);
		CMLog.d("#####", "m_bSendMsg ..false....... " );
		m_bSendMsg = false;
		mGallery.setSelectionDirect(position);
   	}
   
   /**
    * The value is scaled to tenths before clamping, so 1.5 becomes 15; any fraction beyond one
    * decimal is dropped by the int cast.
    */
   public  void setSelection (float value){
		int scaled = (int)(value * 10);
		if (scaled < m_nMin)
			scaled = m_nMin;
		if (scaled > m_nMax)
			scaled = m_nMax;
		int position = mGallery.getIndex(scaled);
		CMLog.d("#####", "m_bSendMsg ..false....... " );
		m_bSendMsg = false;
		mGallery.setSelectionDirect(position);
   	}   
      
   public void setSelectionDirect(float value) {
		int scaled = (int)(value * 10);
		if (scaled < m_nMin)
			scaled = m_nMin;
		if (scaled > m_nMax)
			scaled = m_nMax;
		int position = mGallery.getIndex(scaled);
		CMLog.d("#####", "m_bSendMsg ..false....... " );
		m_bSendMsg = false;
		mGallery.setSelectionDirect(position);
   	}

	/**
	 * Returns the value of the selected item, or 0 when the wheel reports a negative position.
	 */
	public int getIntData() {
		int position = mGallery.getSelectedItemPosition();
		if (position < 0)
			return 0;
		return mGallery.getData(position);
	}
	
	/**
	 * Turns stored tenths back into a float, so 15 gives 1.5; a negative position gives 0.
	 */
	public Float getFloatData() {
	    int position = mGallery.getSelectedItemPosition();
	    if (position < 0)
	        return Float.valueOf(0.f);
	    return Float.valueOf(mGallery.getData(position)  / 10.f);
    }
	
	/**
	 * The four shorter overloads differ only in how they set mEnd (false when not given) and
	 * mButtonUint, then pass on the font sizes and visible count chosen by initLayout.
	 */
	public void addIntData(int min, int max, int data_count,  int add_amount, int selection, int start_from_index, boolean bEnd) {
		mEnd = bEnd;
		addIntData(min, max, data_count,  add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	public void addIntData(int min, int max, int data_count,  int add_amount, int selection, int start_from_index) {
		mEnd = false;
		addIntData(min, max, data_count,  add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	public void addIntData(int min, int max, int data_count,  int add_amount, int selection, int button_uint, int start_from_index, boolean bEnd) {
		mEnd = bEnd;
		mButtonUint = button_uint;
		addIntData(min, max, data_count, add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	public void addIntData(int min, int max, int data_count,  int add_amount, int selection, int button_uint, int start_from_index) {
		mEnd = false;
		mButtonUint = button_uint;
		addIntData(min, max, data_count, add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	/**
	 * Generates min, min+add_amount, and so on for up to data_count items, stopping before the
	 * first value above max. Example: min 10, max 30, count 10, step 5 and selection 20 give
	 * 10,15,20,25,30 with mCurrentSelection 2, and the loop ends at 35. If selection matches no
	 * generated value, mCurrentSelection keeps its previous value.
	 */
	public void addIntData(int min, int max, int data_count,  int add_amount, int selection, int start_from_index, int fontSizeCenter, int fontSizeSide, int visibleView) {
		m_nType = DATA_INT;
		m_nMin = min;
		m_nMax = max;
		
		ArrayList<Integer> dataList = new ArrayList<Integer>();
		int cur_val;
		for(int i=0; i<data_count; i++) {
			cur_val = min + i * add_amount; 
			if(cur_val == selection) mCurrentSelection = i;
			
			if(cur_val > max) break; //Max값보다 크면 다 짤라~!~
			dataList.add(Integer.valueOf(cur_val));
	    }
		
		mGallery.initView(getContext(), dataList, true, fontSizeCenter, fontSizeSide, visibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);			
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		// Cleared after the listeners are attached, so the scroll end from this initial jump does
		// not post a message.
		m_bSendMsg = false;
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);	
		setEnd();
	}
	
	public void addFloatData(float min, float max, int data_count,  float add_amount, float selection, int start_from_index, boolean bEnd) {
		mEnd = bEnd;
		addFloatData(min, max, data_count,add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	public void addFloatData(float min, float max, int data_count,  float add_amount, float selection, int start_from_index) {
		mEnd = false;
		addFloatData(min, max, data_count,add_amount, selection, start_from_index, mFontSizeCenter, mFontSizeSide, mVisibleViews);
	}
	
	/**
	 * Works like the int version but on tenths: min 0.5, max 2.0, step 0.5 and selection 1.0 give
	 * stored values 5,10,15,20 and mCurrentSelection 1. The false passed to initView marks the
	 * list as non-integer data.
	 */
	public void addFloatData(float min, float max, int data_count,  float add_amount, float selection, int start_from_index, int fontSizeCenter, int fontSizeSide, int visibleView) {	
		m_nType = DATA_FLOAT;
		m_nMin = (int) (min * 10);
		m_nMax = (int) (max * 10);
		int selection_val = (int) (selection * 10);
		int amount_val = (int) (add_amount * 10);
		
		ArrayList<Integer> dataList = new ArrayList<Integer>();
		int cur_val;
		for(int i=0; i	< data_count; i++) {
			cur_val = m_nMin + i * amount_val; 
			if(cur_val == selection_val) mCurrentSelection = i;
			if(cur_val > m_nMax) break;
			dataList.add(Integer.valueOf(cur_val));
	    }
		
		mGallery.initView(getContext(), dataList, false, fontSizeCenter, fontSizeSide, visibleView, m_nWheelType);
		mGallery.setOnItemSelectListener(this);
		mGallery.setOnItemScrollListener(this);
		m_bSendMsg = false;
		mGallery.getView().setCurrentPosition(mCurrentSelection);
		mGallery.setSelectionDirect(mCurrentSelection);   
		setEnd();
	}
	
	
	/**
	 * Sets the target for value messages; until this is called, or after initLayout resets it,
	 * sendMessage posts nothing.
	 */
	public void addHandler(Handler backhandler, int spin_type) {
		mHandler = backhandler;
		mSpinType = spin_type;
	} 
	
	public void onItemSelect(int position) {
	}
	
	/**
	 * Called by the wheel after each scroll settles, with the selected position.
	 */
	public void onItemScroll(int position) {
		sendMessage(position);
	}
	
	/**
	 * A cleared m_bSendMsg is consumed here: the first call after a selection made in code only
	 * sets the flag back to true. Otherwise, when a handler is set, it posts a Message whose what
	 * is mSpinType and whose arg1 is the item's value, in tenths for float data.
	 */
	private void sendMessage(int index) {
		CMLog.d("#####", "sendMessage called....... " + m_bSendMsg );
		if(!m_bSendMsg) {
			m_bSendMsg = true;
			return;
		}
		if(mHandler == null) return;
		if(m_bSendMsg) {
			Message msg = Message.obtain();
			msg.what = mSpinType;
			msg.arg1 = mGallery.getData(index);
			mHandler.sendMessage(msg);
		}
	}
	
    /**
     * Passes the state to both buttons and the wheel, and the wheel ignores touches and scroll
     * changes while disabled. Needs initLayout to have run first.
     */
    @Override
    public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
    	mDecButton.setEnabled(enabled);
    	mInsButton.setEnabled(enabled);	
    	mGallery.setEnabled(enabled);
    }

    /**
     * Keeps one Toast and only replaces its text, so repeated calls show through a single
     * instance.
     */
    private void onToastMessage()
    {
    	Resources resource = citrix.android.content.Context.getResources(mContext);
    	String str = resource.getString(R.string.str_print_setting_print_range_error);
    	if(m_ToastMsg == null)
    		m_ToastMsg = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
    	else
    		m_ToastMsg.setText(str);
    	m_ToastMsg.show();
    }
    
    
	/* START: HW Key 대응  */
	private EditText m_etNumber = null;
    /**
     * Set on the wheel in initLayout. On a non-up Enter key it passes the wheel's pending deferred
     * position (-1 when none) to onItemSelect. It returns false for every event, so default key
     * handling still runs.
     */
    View.OnKeyListener mKeyListener = new View.OnKeyListener(){
	 
		public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
   	     
        if(keyEvent.getAction() == KeyEvent.ACTION_UP) return false;
        
		switch (keyCode) {		
		  case KeyEvent.KEYCODE_ENTER:			  
			    onItemSelect(mGallery.getPosition());
			  	break;
		}

        return false;
       }	 
	 };
	/* END */
}
