/*
 * Shows a small popup of five buttons that insert or delete table rows and columns through the
 * editing engine. The center button switches between insert mode and delete mode. updateUI swaps
 * the side icons, hides the right and bottom buttons in delete mode and switches the view's table
 * guides. A side click is turned into a command code in mClick, Excute sends that code to the
 * engine as a cell-edit call, and then the popup closes. Showing the popup starts a three-second
 * auto-dismiss on mHandler, which each mode change restarts, and touchMenuFinalize clears the
 * listeners and the handler, so it must be the last call.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public class TouchTableMenuWindow extends PopupWindow 
	implements E.EV_CELL_EDIT_MODE, E.EV_CELL_INSERT_DELETE, E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_CURSOR_MODE, E.EV_STATUS, E.EV_DOCTYPE {
	
	/**
	 * Delete codes 1 to 4 and insert codes 21 to 24 pair up by side; mClick picks one code of a
	 * pair from mIsPlusMode, and Excute maps each code to an engine call.
	 */
	static final int TOUCH_TABLE_DELETE_TOP = 1;
	static final int TOUCH_TABLE_DELETE_BUTTOM = 2;
	static final int TOUCH_TABLE_DELETE_LEFT = 3;
	static final int TOUCH_TABLE_DELETE_RIGHT = 4;
	static final int TOUCH_TABLE_ADD_TOP = 21;
	static final int TOUCH_TABLE_ADD_BUTTOM = 22;
	static final int TOUCH_TABLE_ADD_LEFT = 23;
	static final int TOUCH_TABLE_ADD_RIGHT = 24;
	
	static final int INLINEPOPUP_SHOWING_TIME = 10*1000;
	static final int INLINEPOPUP_WAIT_TIME = 300;
	static final int INLINEPOPUP_GAB = 10;
	
	EvBaseViewerActivity mActivity = null;
	EvInterface			mInterface = null;
	
	LinearLayout mRootLinear = null;
	LinearLayout mLinearLayout = null;
	ScrollView mScrollView	= null;
	
	protected EvGestureCallback mCallbackListener = null;
	ExternalCallManager	mExteranlCall = null;	
	
	/**
	 * True means insert mode and false means delete mode; the window starts in insert mode, and
	 * only a center click flips it.
	 */
	private boolean mIsPlusMode = true;

	int mItemSize = 0;
	
	Context context = null;
	
	SheetEditorActivity mSheetEditorActivity = null;
	
	/**
	 * updateHideRunnable creates this on first use, and it is kept across dismissals so later
	 * shows repost the same instance; only touchMenuFinalize sets it back to null.
	 */
	Runnable mHideRunnable = null;


	private ImageButton mCenter;

	private ImageButton mRight;

	private ImageButton mLeft;

	private ImageButton mTop;

	private ImageButton mBottom;
	

	/**
	 * The guides start at 0 to match insert mode. mHandler and mClick are field initializers, so
	 * they already exist when the buttons get mClick here and when showAtLocation later schedules
	 * the hide.
	 */
	public TouchTableMenuWindow(EvBaseViewerActivity activity ) 
	{
		super(activity);

		mActivity = activity;			

		setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(mActivity, Context.LAYOUT_INFLATER_SERVICE);			
		View view = inflater.inflate(R.layout.touch_table_menu, null);			
		setContentView(view);

		mIsPlusMode = true;
		((EvBaseView)mActivity.getmView()).setTableGuides(0);
		
		mCenter = (ImageButton)citrix.android.view.View.findViewById(view, R.id.center);
		mCenter.setOnClickListener(mClick);		
		mRight = (ImageButton)citrix.android.view.View.findViewById(view, R.id.right);
		mRight.setOnClickListener(mClick);		
		mLeft = (ImageButton)citrix.android.view.View.findViewById(view, R.id.left);
		mLeft.setOnClickListener(mClick);		
		mTop = (ImageButton)citrix.android.view.View.findViewById(view, R.id.top);
		mTop.setOnClickListener(mClick);		
		mBottom = (ImageButton)citrix.android.view.View.findViewById(view, R.id.buttom);
		mBottom.setOnClickListener(mClick);


		
		// The activity must also implement EvGestureCallback, or this cast throws
		// ClassCastException.
		mCallbackListener = (EvGestureCallback)activity;
		mInterface = EvInterface.getInterface();
		
		setTouchable(true);
		setFocusable(false);
		setOutsideTouchable(true);
		// With outside touches enabled and focus off, a touch outside the popup arrives here as
		// ACTION_OUTSIDE and closes it; returning false leaves all other touches to the buttons.
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_OUTSIDE) {
						dismiss();
				}			    
				return false;
			}
		});
		
		context = activity;	
		setBackgroundDrawable(null);
		
	}
	
	/**
	 * After this, dismiss can still be called because mHideRunnable is null, and removeAllMessage
	 * checks for the null handler.
	 */
	public void touchMenuFinalize()
	{
		mCenter.setOnClickListener(null);
		mRight.setOnClickListener(null);
		mLeft.setOnClickListener(null);
		mTop.setOnClickListener(null);
		mBottom.setOnClickListener(null);
		if(mHideRunnable!=null)
			mHandler.removeCallbacks(mHideRunnable);	
		mHideRunnable = null;
		// updateHideRunnable() must not run after this point, because it dereferences mHandler.
		mHandler = null;
	}
	
	
	/**
	 * Clears any selected state left on the center button.
	 */
	public void preShow() {
		mCenter.setSelected(false);
	}
    
	/**
	 * In delete mode only left and top stay visible, with left showing the row icon and top the
	 * column icon. update() refreshes the window, and updateHideRunnable restarts the countdown,
	 * so a mode change keeps the popup open.
	 */
	private void updateUI(){
		if(mIsPlusMode){
			((EvBaseView)mActivity.getmView()).setTableGuides(0);
			
			mLeft.setImageResource(R.drawable.touch_table_insertcolumn_left);
			mTop.setImageResource(R.drawable.touch_table_insertcolumn_top);
			mRight.setVisibility(View.VISIBLE);
			mRight.setImageResource(R.drawable.touch_table_insertcolumn_right);
			mBottom.setVisibility(View.VISIBLE);
			mBottom.setImageResource(R.drawable.touch_table_insertcolumn_bottom);
			mCenter.setImageResource(R.drawable.touch_table_center_minus);
		}
		else{ 
			((EvBaseView)mActivity.getmView()).setTableGuides(1);
			
			mLeft.setImageResource(R.drawable.touch_table_deletecell_row);
			mTop.setImageResource(R.drawable.touch_table_deletecell_column);
			mRight.setVisibility(View.INVISIBLE);
			mRight.setImageResource(R.drawable.touch_table_deletecell_row);
			mBottom.setVisibility(View.INVISIBLE);
			mBottom.setImageResource(R.drawable.touch_table_deletecell_column);
			mCenter.setImageResource(R.drawable.touch_table_center_plus);
		}
		update();
		updateHideRunnable();
	}
	
	/**
	 * Besides closing, this resets the table guides and cancels the pending auto-hide, but it
	 * keeps the runnable so the next show can reuse it.
	 */
	public void dismiss() {
    	super.dismiss();
		((EvBaseView)mActivity.getmView()).setTableGuides(0);
    	if(mHideRunnable!=null)
    		mHandler.removeCallbacks(mHideRunnable);
    	
    }    
    
	/**
	 * Every show starts or restarts the auto-dismiss.
	 */
	public void showAtLocation (View parent, int gravity, int x, int y)
	{		
		super.showAtLocation(parent, gravity, x, y);		
		
        updateHideRunnable();
	}
	
	// 3초후에 자동으로 닫히게
	public void updateHideRunnable()
	{
		// The first call creates the runnable and queues the three-second auto-dismiss. Later
		// calls, such as a mode toggle through updateUI(), restart the countdown.
		if( mHideRunnable == null)
		{
			mHideRunnable = new Runnable() {
				
				public void run() {
					
					dismiss();

				}
			};
			mHandler.postDelayed(mHideRunnable, 3000);
		}
		else
		{
			mHandler.removeCallbacks(mHideRunnable);
			// Add the mHideRunnable to be executed in 3 secs
			mHandler.postDelayed(mHideRunnable, 3000);
		}
	}
    
    /**
     * This only clears the center selection and refreshes the window; it does not put the window
     * on screen, which showAtLocation does.
     */
    public void show() {
    	
    	preShow();    
    	
    		update();
    }
    

    
	/**
	 * Measures the content with unspecified specs, which gives its natural width and height for
	 * placing the popup.
	 */
	public Point calcSize()
	{
		getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);			
		
		return new Point(getContentView().getMeasuredWidth(),getContentView().getMeasuredHeight());
	}
	
	/**
	 * Maps the clicked view id to a side. For example, a top click gives TOUCH_TABLE_ADD_TOP (21)
	 * in insert mode and TOUCH_TABLE_DELETE_TOP (1) in delete mode. A center click only flips the
	 * mode and redraws.
	 */
	public View.OnClickListener  mClick = new View.OnClickListener()
	{
		public void onClick(View v) {
			
			int id = v.getId();
			
			if ( id == R.id.top ){
				int cmd_id = mIsPlusMode ? TOUCH_TABLE_ADD_TOP : TOUCH_TABLE_DELETE_TOP;
				Excute(cmd_id);
			}
			else if ( id == R.id.buttom ){
				int cmd_id = mIsPlusMode ? TOUCH_TABLE_ADD_BUTTOM : TOUCH_TABLE_DELETE_BUTTOM;
				Excute(cmd_id);
			}
			else if ( id == R.id.left ){
				int cmd_id = mIsPlusMode ? TOUCH_TABLE_ADD_LEFT : TOUCH_TABLE_DELETE_LEFT;
				Excute(cmd_id);
			}
			else if ( id == R.id.right ){
				int cmd_id = mIsPlusMode ? TOUCH_TABLE_ADD_RIGHT : TOUCH_TABLE_DELETE_RIGHT;
				Excute(cmd_id);
			}
			else if ( id == R.id.center ){
				mIsPlusMode = mIsPlusMode ? false : true; 
				updateUI();
			}
		}
	};
		
	

	/**
	 * Calls ICellEdit with a first argument of 0 for insert and 1 for delete. Top and bottom
	 * deletes share one call, as do left and right deletes. An unknown code sends nothing but
	 * still resets the guides and closes the popup.
	 */
	protected void Excute(int cmd_id) {
		switch(cmd_id){
			case TOUCH_TABLE_ADD_TOP:
				mInterface.ICellEdit(0, 2);
				break;
			case TOUCH_TABLE_ADD_BUTTOM:
				mInterface.ICellEdit(0, 3);
				break;
			case TOUCH_TABLE_ADD_LEFT:
				mInterface.ICellEdit(0, 0);
				break;
			case TOUCH_TABLE_ADD_RIGHT:
				mInterface.ICellEdit(0, 1);
				break;
			case TOUCH_TABLE_DELETE_TOP:
			case TOUCH_TABLE_DELETE_BUTTOM:
				mInterface.ICellEdit(1, 1);
				break;
			case TOUCH_TABLE_DELETE_LEFT:
			case TOUCH_TABLE_DELETE_RIGHT:
				mInterface.ICellEdit(1, 0);
				break;
			default:
				break;
				
		}
		((EvBaseView)mActivity.getmView()).setTableGuides(0);
		dismiss();
	}

	/**
	 * Created during construction on the thread that builds the window, whose Looper it uses;
	 * touchMenuFinalize sets it to null.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * Drops every callback and message on the handler, including a pending auto-hide; after
	 * touchMenuFinalize it does nothing.
	 */
	public void removeAllMessage()
	{
		if(mHandler!=null)
			mHandler.removeCallbacksAndMessages(null);
	
	}

	
}
