/*
 * Wraps a horizontally scrolling WheelView so that one value from a list of integers can be picked
 * by scrolling to it. A requested position is clamped, marked on the WheelView and reached by
 * scrolling to that child's offset, either at once or through a Timer task whose frames are posted
 * back to a Handler. Every scroll change re-arms a 200 ms check, and when the offset has stopped
 * moving onScrollEnd snaps to the nearest child and tells the scroll listener. Selections made
 * before layout gives usable widths are kept in mInstantSelection and replayed after
 * onSizeChanged.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WheelScroll extends HorizontalScrollView {
    
	/**
	 * Offset last requested through scrollToPositon; onScrollEnd compares the resting offset with
	 * it to tell a scroll that reached its target from one that stopped elsewhere.
	 */
	private int mTargetX;
    private WheelView mView;
    protected OnItemScrollListener onItemScrollListener;
    protected OnItemSelectListener onItemSelectListener;
    /**
     * Position still waiting for a usable layout, or -1 when nothing is pending.
     */
    private int mInstantSelection = -1;
    
    
    View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (onItemSelectListener != null) {
				onItemSelectListener.onItemSelect(mView.getCurrentPosition());
			}
		}
	};
	
	/**
	 * -1 while no scroll is in progress; the first change after -1 counts as a scroll start, and
	 * each change stores its new offset here.
	 */
	private int mFinalX = -1;
    private Handler mTimerHandler = null;
	private Runnable mTimerRunnable = null;
	
	protected Timer mScrollTimer = null;		
	Object mTimerSyncObj = new Object();
	
	public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
	
	public interface OnItemScrollListener {
        void onItemScroll(int position);
    }
	
	public WheelScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
        mTimerHandler = new Handler();
        // Ends the scroll only if the offset has not moved since the last change, then returns to
        // idle so the next change starts a new scroll.
        mTimerRunnable = new Runnable() {
			
			@Override
			public void run() {
				if( mFinalX==getScrollX() ){
					onScrollEnd(mFinalX);
					mFinalX = -1;
				}
			}
		};
    }
	
	public void finalizeThis() {
		if(mTimerHandler != null) {
			mTimerHandler.removeCallbacks(mTimerRunnable);
			mTimerRunnable = null;
			mTimerHandler = null;
		}
	}
	
	public void setOnItemSelectListener(OnItemSelectListener l) {
        onItemSelectListener = l;
    }
    
	public void setOnItemScrollListener(OnItemScrollListener l) {
        onItemScrollListener = l;
    }
	
    public void setView(WheelView view) {
        mView = view;        
    }
    
    public WheelView getView() {
        return mView;        
    }
    
    public int getSelectedItemPosition() {
        return mView.getCurrentPosition();
    }
    
	public void initView(Context c, ArrayList<Integer> list, int dataType, int textSizeCenter, 
    		int textSizeSide, int visibleViews, int type) {
    	mView = (WheelView)findViewById(R.id.wheel_view);
        mView.setOnClickListener(mClickListener);

        mView.init(this, list, dataType, textSizeCenter, textSizeSide, visibleViews, type);
    }
	
    /**
     * Clamps into 0..count-1 (with 10 items, 14 becomes 9) and animates there; if this view has no
     * width yet or the WheelView is narrower than it, the position is only marked and kept in
     * mInstantSelection.
     */
    private void setSelection(int position) {
    	if( position<0 )					position = 0;
    	if( position>mView.getDataCount()-1 )	position = mView.getDataCount()-1;

    	mView.setCurrentPosition(position);
    	int selectionWidth = getWidth();
    	if( selectionWidth == 0 || mView.getWidth()<selectionWidth) {
    		mInstantSelection = position;	// applied once the layout is ready
    	} else {		
    		mInstantSelection = -1;
	    	scrollToPositon(position, true);
    	}
    }
    
    /**
     * Like setSelection but jumps without animation; when deferring it also posts a jump that
     * reads mInstantSelection at run time, so the latest deferred position wins.
     */
    public void setSelectionDirect(int position) {
    	if( position<0 )					position = 0;
    	if( position>mView.getDataCount()-1 )	position = mView.getDataCount()-1;

    	mView.setCurrentPosition(position);
    	int selectionWidth = getWidth();
    	if( selectionWidth == 0 || mView.getWidth()<selectionWidth) {
    		mInstantSelection = position;	// applied once the layout is ready
    		
    		this.post(new Runnable() {
				@Override
				public
				void run() {
		    		scrollToPositon(mInstantSelection, false);
				}
    		});	
    	} else {
    		mInstantSelection = -1;
	    	scrollToPositon(position, false);
    	}
    }
    
    public int getMaxDataIndex() {
    	return mView.getDataCount()-1;
    }
    
    public int getIndex(int data) {
    	return mView.indexOf(data);
    }
    
    public int getData() {
    	return mView.getData(mView.getCurrentPosition());
    }
    
    public int getData(int pos) {
    	return mView.getData(pos);
    }
    
    public void goStart() {
    	setSelection(0);
    }
    
    public void goEnd() {
    	setSelection(mView.getDataCount()-1);
    }
    
    public void goLeft(int step) {	// <= scroll left
    	int newPosition = mView.getCurrentPosition() - step;
    	if(newPosition < 0) {
    		newPosition = 0;
    	}
    	if(newPosition != mView.getCurrentPosition()) {
    		mView.setCurrentPosition(newPosition);
    		scrollToPositon(newPosition, true);
    	}
    }	        
    
    public void goRight(int step) {	// => scroll right
    	int newPosition = mView.getCurrentPosition() + step;
    	if(newPosition > mView.getDataCount() - 1) {
    		newPosition = mView.getDataCount() - 1;
    	}
    	if(newPosition != mView.getCurrentPosition()) {
    		mView.setCurrentPosition(newPosition);
    		scrollToPositon(newPosition, true);
    	}
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
    	if( isEnabled() ){
    		if( mFinalX==-1 ){
    			onScrollStart(oldx);
    		}
    		mFinalX = x;
    		
    		// Removing before reposting keeps a single pending check, so the end is reported 200
    		// ms after the last change rather than the first.
    		mTimerHandler.removeCallbacks(mTimerRunnable);
    		mTimerHandler.postDelayed(mTimerRunnable, 200);
    		
    		super.onScrollChanged(x, y, oldx, oldy);
	        
	        // Redraws the visible span plus 100 px on each side and 20 px below.
	        mView.invalidate(new Rect(x-100, 0, x+mView.getWidth()+100, mView.getHeight()+20));
    	}
    }
    
    private void scrollToPositon(int childPosition, boolean aniFlag) {
    	mTargetX = mView.getChildScrollDistance(childPosition);
    	CMLog.d("WWWW", "scrollToPositon ==>mTargetX:" + mTargetX + "," + getScrollX());
    	if( mTargetX != getScrollX() ) {
	    	if (aniFlag) {
	    		timerScrollX(mTargetX);
	    	} else {
	    		// A width under 3 px is taken as not laid out yet, so the jump is skipped while
	    		// mTargetX still holds the new offset.
	    		if( getWidth()<3 ){
	    			CMLog.d("WWWW", "returned");
	    		} else {
	    			scrollTo(mTargetX, 0);
	    		}
	    	}
	    	
    	}
    }
    
    private void onScrollStart(int x) {
    	CMLog.v("WWWW", "onScrollStart :" + x);
    }
    /**
     * A stop away from mTargetX, such as after a fling, selects the child under the current offset
     * through setSelection, which may animate onto it and end again at the new target; the
     * listener gets the current position either way.
     */
    private void onScrollEnd(int x) {
    	CMLog.v("WWWW", "onScrollEnd " + x);

		if( mTargetX!=x ){
    		int newSelect = mView.getChildPosition(getScrollX());
    		setSelection(newSelect);	// select id by x scroll position
    		if (onItemScrollListener != null) {
    			onItemScrollListener.onItemScroll(mView.getCurrentPosition());
    		}
    	} else {
    		if (onItemScrollListener != null) {
    			onItemScrollListener.onItemScroll(mView.getCurrentPosition());
    		}
    	}
    }
    
	private void timerScrollX(int targetScrollPos) {
		startTimer(getScrollX(), targetScrollPos);
	}

	/**
	 * Cancels any running animation before scheduling a new task every 30 ms after a 30 ms delay;
	 * a move shorter than this view's width counts as short, e.g. 300 px in a 400 px view, while
	 * 500 px is long.
	 */
	public void startTimer(int srcX, int dstX) {
		if (srcX != dstX) {
			synchronized (mTimerSyncObj) {
				
				if (mScrollTimer != null) {
					mScrollTimer.cancel();
					mScrollTimer = null;
				}
				
				if (mScrollTimer == null) {
					mScrollTimer = new Timer();
	
					int mCurWidth = getWidth();
					int charWidth = mView.getVisibleWidth();				
					if (Math.abs(srcX-dstX)<mCurWidth) {
						mScrollTimer.schedule(new ScrollTimerTask(true, srcX, dstX, charWidth), 30, 30);
					} else {
						mScrollTimer.schedule(new ScrollTimerTask(false, srcX, dstX, charWidth), 30, 30);
					}
				}
			}
		}
	}
	
	// Animates the scroll position in 30 ms steps
	class ScrollTimerTask extends TimerTask {
		long mScrollInterval = 600;
		/**
		 * For moves of five or more items: remaining distance in item widths at each tick, easing
		 * from 5.0 to 0 by tick 20, so the first frame already lies within five items of the
		 * target whatever the real distance.
		 */
		double[] mPosArray = new double[22];	
		int mCnt = 0;
		/**
		 * Read during construction, after startTimer stored the new Timer, so the task can later
		 * tell whether it still owns mScrollTimer.
		 */
		Timer mTimer = mScrollTimer;
		
		ScrollTimerTask(boolean isShort, int srcX, int dstX, int charWidth) {
			// Move length in items, rounded: 250 px with 100 px items gives 2.5 + 0.5, so 3.
			mCnt = (int)((float)Math.abs(srcX-dstX)/charWidth + 0.5);
			if( mCnt>=5 ){
				mScrollInterval = 600;
				mPosArray[0]	= 5.0;
				mPosArray[1]	= 4.94;
				mPosArray[2]	= 4.82;
				mPosArray[3]	= 4.64;
				mPosArray[4]	= 4.4;
				mPosArray[5]	= 4.1;
				mPosArray[6]	= 3.8;
				mPosArray[7]	= 3.5;
				mPosArray[8]	= 3.2;
				mPosArray[9]	= 2.85;
				mPosArray[10]	= 2.5;
				mPosArray[11]	= 2.15;
				mPosArray[12]	= 1.8;
				mPosArray[13]	= 1.5;
				mPosArray[14]	= 1.2;
				mPosArray[15]	= 0.9;
				mPosArray[16]	= 0.6;
				mPosArray[17]	= 0.36;
				mPosArray[18]	= 0.18;
				mPosArray[19]	= 0.06;
				mPosArray[20]	= 0;
				mPosArray[21]	= 0;
			} else {
				if( isShort ){				
					mScrollInterval = 300;
					// Accelerates by a·t²/2 to the midpoint and mirrors that curve to the end;
					// 22500 is 150², so each half takes 150 ms. Example: 300 px gives a ≈ 0.0133,
					// and tick 5 (150 ms) sits at mFrom + 150.
					mAccel = (dstX - srcX) / (float)22500.0;
				} else {
					mScrollInterval = 600;
					// Long moves use 90000, which is 300², so each half lasts 300 ms of the 600.
					mAccel = (dstX - srcX) / (float)90000.0;
				}
			}
			
			mStartTime = System.currentTimeMillis();
			mFrom = srcX;
			mTo = dstX;
			mUnitWidth = charWidth;
		}

		long mStartTime;
		int mPos;
		int mFrom;
		int mTo;
		int mUnitWidth;
		float mAccel;
	    
        Runnable mShowRunnable = new Runnable() {				
			@Override
			public void run() {				
				scrollTo(mPos, 0);
			}
		};		
		protected Handler mHandler = new Handler();
		
		@Override
		public void run() {
			// Ticks come from elapsed wall-clock time, so a late run skips ahead instead of
			// slowing the motion.
			int interval = (int)((System.currentTimeMillis() - mStartTime)/30);
			
			if( interval>(mScrollInterval/30) ) {
				synchronized (mTimerSyncObj) {
					// A task whose timer has already been replaced leaves the newer animation
					// running.
					if (mScrollTimer != null && mScrollTimer == mTimer) {
						mScrollTimer.cancel();
						mScrollTimer = null;
					}
				}
			} else {
				if( mScrollInterval==300 ){
					if (interval>5) {
						mPos = (int) (mTo - mAccel * Math.pow((10-interval)*30, 2) / 2.);
					} else {
						mPos = (int) (mFrom + mAccel * Math.pow(interval*30, 2) / 2.);
					}
				} else {
					if( mCnt>=5 ){
						if( mTo>mFrom )
							mPos = mTo - (int)(mPosArray[interval]*mUnitWidth);
						else
							mPos = mTo + (int)(mPosArray[interval]*mUnitWidth);
					} else {
						if (interval>10) {
							mPos = (int) (mTo - mAccel * Math.pow((20-interval)*30, 2) / 2.);
						} else {
							mPos = (int) (mFrom + mAccel * Math.pow(interval*30, 2) / 2.);
						}
					}
				}
				// The timer runs on its own thread, so scrollTo is posted to the Handler created
				// on the thread that built this task.
				mHandler.post(mShowRunnable);
			}
		}
	}  
	
	/**
	 * First lets the WheelView learn the new width, then, in a further posted message, applies any
	 * pending selection after that update.
	 */
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(new Runnable(){

			@Override
			public void run() {
				if( mView!=null ){
					mView.setParentWidth(getWidth());
					
					post(new Runnable() {
						
						@Override
						public void run() {
							if( mInstantSelection!=-1 ){
								setSelectionDirect(mInstantSelection);
							}
						}
					});
				}
			}
		});
		
    }
	
    /**
     * A disabled wheel consumes every touch without scrolling; otherwise setNeedCallHandler(true)
     * is called on the ancestor four levels up when it is a WheelButton, before normal scroll
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// for Wheel button 
    	if( !isEnabled() )
    		return true;
    	
    	ViewParent grandDad = getParent();
    	if(grandDad != null){
    		grandDad = grandDad.getParent();
        	if(grandDad != null){
        		grandDad = grandDad.getParent();
            	if(grandDad != null){
            		grandDad = grandDad.getParent();
                	if(grandDad != null && (grandDad instanceof WheelButton))
                	{
                		((WheelButton)grandDad).setNeedCallHandler(true);
                	}
            	}
        	}
    	}
    	  
    	return super.onTouchEvent(event);
    }
}
