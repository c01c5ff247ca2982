/*
 * Draws a draggable scroll thumb at the right edge of the document view layout and keeps it in
 * step with the document's vertical scroll position. The constructor attaches the view hidden.
 * show() recomputes the track length and places the thumb through scroll2Pos(). After a 200 ms
 * delay, showScroll() makes the thumb visible and starts a 1700 ms auto-hide timer. While a drag
 * that began on the thumb is active, Pos2Scroll() turns thumb offsets into document scrolls.
 * finalPos, maxPos and userMode are shared by the touch listener, the timers and onDraw, and
 * QuickScrollFinalize() must be the last call.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class QuickScrollView extends View
	implements
	E.EV_SCROLL_COMMAND_TYPE,
	E.EV_SCROLL_FACTOR_TYPE,
	E.EV_KEY_TYPE,
	E.EV_HID_ACTION {

	static final int	QUICKSCROLL_DELAY_TIME			=  200;
	static final int	QUICKSCROLL_SHOWING_TIME		= 1700;

	private Activity activity		= null;
	private RelativeLayout parentRelativeLayout = null;

	private EvInterface evInterface	= null;
	
	/**
	 * Distance from the thumb's top to the finger at ACTION_DOWN, so the thumb does not jump under
	 * the finger: a thumb at 100 touched at 120 gives 20, and a move to 170 then puts the thumb at
	 * 150.
	 */
	private int downPos = 0;
	private int finalPos= 0;
	private int maxPos	= 0;
	
	private int type = 0;
	/**
	 * True only while a drag that began on the thumb is in progress; it selects the pressed bitmap
	 * and stops the hide timer from hiding the thumb.
	 */
	private boolean userMode = false;
	
	private Handler mHideHandler	= null;
	private Runnable mHideTimerTask	= null;
	
	private Handler mShowHandler	= null;
	private Runnable mShowTimerTask	= null;
	
	int quickScroll_THUMB_WIDTH		= 0;	
	int quickScroll_THUMB_HEIGHT	= 0;
	
	private Bitmap mQuickPress = null;
	private Bitmap mQuickNormal = null;

	public QuickScrollView(Context context) {
        super(context);
        
        mQuickNormal = BitmapFactory.decodeResource(super.getResources(),R.drawable.quick_scroll_normal);

        quickScroll_THUMB_WIDTH = mQuickNormal.getWidth();
        quickScroll_THUMB_HEIGHT = mQuickNormal.getHeight();

        activity = (Activity)context;
        type = ((EvBaseViewerActivity) activity).getDocType();
        evInterface = EvInterface.getInterface();
		
		parentRelativeLayout = (RelativeLayout) activity.findViewById(R.id.docViewLayout);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(quickScroll_THUMB_WIDTH, RelativeLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.rightMargin = 10;
		parentRelativeLayout.addView(this, params);
		
       	this.setOnTouchListener(new OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    			int x = (int)event.getX();
    			int y = (int)event.getY();
    			
    			switch(event.getAction()){

				case MotionEvent.ACTION_DOWN :
    				// Only a press inside the current thumb rectangle starts a drag; other presses
    				// fall through to return false and are not consumed.
    				if(new Rect(0, finalPos, quickScroll_THUMB_WIDTH, finalPos+quickScroll_THUMB_HEIGHT).contains(x, y)){
    					downPos = y - finalPos;
    					userMode = true;
    					return true;
    				}
    				break;
    				
    			case MotionEvent.ACTION_MOVE :
    				if(userMode){
    					int currentPos = y - downPos;
    					
    					if(currentPos < 0) currentPos = 0;
    					if(currentPos > maxPos) currentPos = maxPos;
    					Pos2Scroll(currentPos, maxPos );
    					return true;
    				}
    				break;
    				
    			case MotionEvent.ACTION_CANCEL :
    				userMode = false;
    				break;
    				
    			// hide() cancels both timers and sets GONE, then showScroll() makes the thumb
    			// visible again, so any release leaves it shown with a fresh 1700 ms timeout.
    			case MotionEvent.ACTION_UP :
    				hide();
    				userMode = false;
    				showScroll();
    				return true;
    				
    			default:
    				userMode = false;
    			}
    			
    			return false;
    		}
    	});
       	mQuickPress = BitmapFactory.decodeResource(super.getResources(),R.drawable.quick_scroll_pressed);
       	setVisibility(GONE);
    }
	
	/**
	 * Cancels both pending tasks, drops the activity and engine references and recycles both
	 * bitmaps, so it must be the last call made on this view.
	 */
	public void QuickScrollFinalize() {
		if(mHideHandler!=null) {
			mHideHandler.removeCallbacks(mHideTimerTask);
			mHideTimerTask	= null;
			mHideHandler	= null;
		}
		if(mShowHandler!=null) {
			mShowHandler.removeCallbacks(mShowTimerTask);
			mShowTimerTask	= null;
			mShowHandler	= null;
		}
		activity = null;
		evInterface = null;
		mQuickPress.recycle();
		mQuickNormal.recycle();
	}
	
    @Override
    protected void onDraw(Canvas canvas) {
    	if(userMode){
    		canvas.drawBitmap(mQuickPress, 0, finalPos, null);
    	}else{
    		canvas.drawBitmap(mQuickNormal, 0, finalPos, null);
    	}
    	
    	super.onDraw(canvas);
    }
    
    public void show(int viewHeight){
    	// Returns with no state change, so the thumb never appears for type 2, or for type 3 while
    	// the activity's resources report landscape orientation.
    	if(type == 2){
    		return ;
    	}
    	if(type == 3){
    		int nActivityrientaion = citrix.android.app.Activity.getResources(activity).getConfiguration().orientation;
	    	if(nActivityrientaion == Configuration.ORIENTATION_LANDSCAPE) {
	    		return ;
	    	}
    	}
    	
    	maxPos = viewHeight - quickScroll_THUMB_HEIGHT;
    	
    	if(!userMode && isShown()) {
			hide();
		}
    	
		// The show task is scheduled only if scroll2Pos() placed the thumb; the first call creates
		// the handler and task, and later calls restart the 200 ms wait, so steady scrolling keeps
		// the thumb hidden until 200 ms after the last call.
		if(scroll2Pos()) {
			if(mShowHandler == null) {
				mShowHandler	= new Handler();
				mShowTimerTask	= new Runnable() {
			            public void run() {
			            	showScroll();
			            }
			        };
				mShowHandler.postDelayed(mShowTimerTask, QUICKSCROLL_DELAY_TIME);
			} else {
				updateShowTimer();
			}
		}
    }
    
    @Override
    public boolean isShown() {
    	return (getVisibility() == View.VISIBLE);
    }
    
    public boolean getUserMode() {
    	return userMode;
    }
    
    private void updateShowTimer() {
		if(mShowHandler!=null) {
			mShowHandler.removeCallbacks(mShowTimerTask);
			mShowHandler.postDelayed(mShowTimerTask, QUICKSCROLL_DELAY_TIME);
		}
	}
	
	private void updateHideTimer() {
		if(mHideHandler!=null) {
			mHideHandler.removeCallbacks(mHideTimerTask);
			mHideHandler.postDelayed(mHideTimerTask, QUICKSCROLL_SHOWING_TIME);
		}
	}
	
	private void showScroll() {
		setVisibility(VISIBLE);
		// While userMode is set, the hide task re-posts itself every 1700 ms, and it hides the
		// thumb at the first check that finds no drag in progress.
		if(mHideHandler == null) {
			mHideHandler	= new Handler();
			mHideTimerTask	= new Runnable() {
			            public void run() {
			            	if(userMode) {
								mHideHandler.removeCallbacks(this);
				            	mHideHandler.postDelayed(this, QUICKSCROLL_SHOWING_TIME);
			            	} else {
			            		hide();
			            	}
			            }
			        };
			mHideHandler.postDelayed(mHideTimerTask, QUICKSCROLL_SHOWING_TIME);
		} else {
			updateHideTimer();
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		maxPos = h - quickScroll_THUMB_HEIGHT;
    	if(maxPos < 0)	maxPos = 0;
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
    
	public void hide() {
		
		if(mShowHandler != null)
			mShowHandler.removeCallbacks(mShowTimerTask);
		if(mHideHandler != null)
			mHideHandler.removeCallbacks(mHideTimerTask);
		
		if(isShown()) {
			setVisibility(GONE);
		}
	}
    
	
	private void Pos2Scroll(int position, int maxPos2) {
		// Moves under 10 px are ignored, but either end of the track is always applied unless the
		// thumb is already there.
		if(position == 0 || position == maxPos2) {
			if(finalPos == position)		return ;
		} else if(Math.abs(finalPos - position) < 10) {
			return ;
		}
		
		EV.SCROLLINFO_EDITOR returnValue = evInterface.IGetScrollInfo_Editor();
		
		// limit is the view height and moveDistance is how far the document can scroll. Example:
		// nHeight 3000 and limit 1000 give 2000, and position 450 of maxPos2 900 gives factor
		// 1000; with nCurPosY 400 the engine scrolls by 600. The thumb moves only when the
		// document is taller than the view.
		int limit = maxPos+quickScroll_THUMB_HEIGHT;
		int moveDistance = returnValue.nHeight - limit;
		if(moveDistance > 0){
			int pre = returnValue.nCurPosY;
			int factor = (int)((double) moveDistance * position / maxPos2);

			evInterface.IScroll(6, -1, 0, factor-pre, 0);
			updateHideTimer();
			finalPos = position;
			invalidate();
		}
	}
	
	/**
	 * Maps the document's scroll offset back onto the track, the reverse of Pos2Scroll(). It
	 * returns false while dragging (only the hide timer is refreshed), when the document is not
	 * taller than the view, or when nCurPosY is past the scrollable distance.
	 */
	public boolean scroll2Pos() {
		boolean returnValue = false;
	
		if(userMode) {
			updateHideTimer();
		} else {
			int limit = maxPos+quickScroll_THUMB_HEIGHT;
			EV.SCROLLINFO_EDITOR plusValue = evInterface.IGetScrollInfo_Editor();

			if(plusValue.nHeight > limit) {		// 문서의 높이가 Active Height보다 커야 함.
				int moveable = plusValue.nHeight - limit;			// 문서의 높이 - activeHeight = moveable distance
				
				if(plusValue.nCurPosY > moveable) return false;
				
				// Example: maxPos 900, moveable 2000 and nCurPosY 1000 give finalPos 450; within 5
				// px of either end the thumb snaps to that end.
				finalPos = (int) ((double) maxPos * plusValue.nCurPosY / moveable);
				
				if(finalPos < 5)	finalPos = 0;
				else if(finalPos > maxPos - 5) finalPos = maxPos;
				
				invalidate();
				returnValue = true;
			}
		}
		
		return returnValue;
	}
}
