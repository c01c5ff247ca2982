/*
 * Lets one value from an integer list held by a WheelViewVertical be picked by scrolling
 * vertically. A requested position is clamped, set on the view and reached either by an immediate
 * scrollTo or by a Timer task that computes a new offset each tick and posts it to a Handler. Each
 * scroll change re-arms a 200 ms check; once the offset stops, the wheel snaps to the child under
 * it and the scroll listener hears the final position. Positions requested before the view has a
 * usable height wait in mInstantSelection until onSizeChanged replays them.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WheelScrollVertical extends ScrollView {
    
	/**
	 * Offset last requested by scrollToPositon; a resting offset equal to it means the wheel
	 * reached its target, anything else triggers a snap.
	 */
	private int mTargetY;
    private WheelViewVertical mView;
    protected OnItemScrollListener onItemScrollListener;
    protected OnItemSelectListener onItemSelectListener;
    /**
     * Pending position to jump to once heights are known; -1 means none.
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
	 * -1 while idle; set to each new offset so the delayed check can see whether scrolling has
	 * stopped.
	 */
	private int mFinalY = -1;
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
	
	public WheelScrollVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
        mTimerHandler = new Handler();
        // Runs 200 ms after the latest change and reports the end only if getScrollY() still
        // matches, then returns to idle.
        mTimerRunnable = new Runnable() {
			
			@Override
			public void run() {
				if( mFinalY==getScrollY() ){
					onScrollEnd(mFinalY);
					mFinalY = -1;
				}
			}
		};
    }
	
	/**
	 * Cancels the pending end check and drops the handler, so no onScrollEnd can arrive later.
	 */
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
	
    public void setView(WheelViewVertical view) {
        mView = view;        
    }
    
    public WheelViewVertical getView() {
        return mView;        
    }
    
    public int getSelectedItemPosition() {
        return mView.getCurrentPosition();
    }
    
	public void initView(Context c, ArrayList<Integer> list, boolean isInteger, int textSizeCenter, 
    		int textSizeSide, int visibleViews, int type) {
    	mView = (WheelViewVertical)findViewById(R.id.wheel_view);
        mView.setOnClickListener(mClickListener);

        mView.init(this, list, isInteger, textSizeCenter, textSizeSide, visibleViews, type);
    }
	
    /**
     * Keeps position within 0..count-1, e.g. -3 becomes 0; animates only when this view has a
     * height and the WheelViewVertical is at least as tall, otherwise just remembers it.
     */
    private void setSelection(int position) {
    	if( position<0 )					position = 0;
    	if( position>mView.getDataCount()-1 )	position = mView.getDataCount()-1;

    	mView.setCurrentPosition(position);
    	int selectionHeight = getHeight();
    	if( selectionHeight == 0 || mView.getHeight()<selectionHeight) {
    		mInstantSelection = position;	// applied once the layout is ready
    	} else {		
    		mInstantSelection = -1;
	    	scrollToPositon(position, true);
    	}
    }
    
    /**
     * Jumps without animation; when deferring it posts nothing, so the stored position waits for
     * the next onSizeChanged.
     */
    public void setSelectionDirect(int position) {
    	if( position<0 )					position = 0;
    	if( position>mView.getDataCount()-1 )	position = mView.getDataCount()-1;

    	mView.setCurrentPosition(position);
    	int selectionHeight = getHeight();
    	if( selectionHeight == 0 || mView.getHeight()<selectionHeight) {
    		mInstantSelection = position;	// applied once the layout is ready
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
    
    public void goLeft(int step) {
    	int newPosition = mView.getCurrentPosition() - step;
    	if(newPosition < 0) {
    		newPosition = 0;
    	}
    	if(newPosition != mView.getCurrentPosition()) {
    		mView.setCurrentPosition(newPosition);
    		scrollToPositon(newPosition, true);
    	}
    }	        
    
    /**
     * Steps toward the last index and clamps there; at index 8 of 10 items a step of 5 stops at 9.
     */
    public void goRight(int step) {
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
    	// While disabled nothing is tracked, the superclass is not called and no redraw happens.
    	if( isEnabled() ){
    		if( mFinalY==-1 ){
    			onScrollStart(oldy);
    		}
    		mFinalY = y;
    		
    		// Dropping the earlier check means the 200 ms are counted from the most recent change.
    		mTimerHandler.removeCallbacks(mTimerRunnable);
    		mTimerHandler.postDelayed(mTimerRunnable, 200);
    		
    		super.onScrollChanged(x, y, oldx, oldy);
	        
	        mView.invalidate(new Rect(0, y-100, mView.getWidth()+20, y+mView.getHeight()+100));
    	}
    }
    
    private void scrollToPositon(int childPosition, boolean aniFlag) {
    	mTargetY = mView.getChildScrollDistance(childPosition);
    	CMLog.d("WWWW", "scrollToPositon ==>mTargetY:" + mTargetY + "," + getScrollY());
    	if( mTargetY != getScrollY() ) {
	    	if (aniFlag) {
	    		timerScrollY(mTargetY);
	    	} else {
	    		if(getHeight() < 3 ){
	    			CMLog.d("WWWW", "returned");
	    		} else {
	    			scrollTo(0, mTargetY);
	    		}
	    	}
	    	
    	}
    }
    
    private void onScrollStart(int x) {
    	CMLog.v("WWWW", "onScrollStart :" + x);
    	
    }
    private void onScrollEnd(int x) {
    	CMLog.v("WWWW", "onScrollEnd " + x);
    	// A stop away from the target, such as after a fling, selects the child at the offset
    	// through setSelection, which may animate the snap; the listener is told the current
    	// position in both branches.
    	if( mTargetY!=x ){
    		int newSelect = mView.getChildPosition(getScrollY());
    		setSelection(newSelect);	// select id by y scroll position
    		if (onItemScrollListener != null) {
    			onItemScrollListener.onItemScroll(mView.getCurrentPosition());
    		}
    	} else {
    		if (onItemScrollListener != null) {
    			onItemScrollListener.onItemScroll(mView.getCurrentPosition());
    		}

    	}
    }

	private void timerScrollY(int targetScrollPos) {
		startTimer(getScrollY(), targetScrollPos);
	}

	/**
	 * Replaces any running animation under the lock; moves shorter than this view's height use the
	 * 300 ms profile unless they span five or more items.
	 */
	public void startTimer(int srcY, int dstY) {
		if (srcY != dstY) {
			synchronized (mTimerSyncObj) {
				
				if (mScrollTimer != null) {
					mScrollTimer.cancel();
					mScrollTimer = null;
				}
				
				if (mScrollTimer == null) {
					mScrollTimer = new Timer();
	
					int mCurHeight = getHeight(); // ScrollView
					int charHeight = mView.getVisibleHeight();				
					if (Math.abs(srcY-dstY)<mCurHeight) {
						mScrollTimer.schedule(new ScrollTimerTask(true, srcY, dstY, charHeight), 30, 30);
					} else {
						mScrollTimer.schedule(new ScrollTimerTask(false, srcY, dstY, charHeight), 30, 30);
					}
				}
			}
		}
	}
	
	// Animates the scroll position in 30 ms steps
	class ScrollTimerTask extends TimerTask {
		/**
		 * 300 for short moves, otherwise 600; ticks continue until the tick index passes
		 * mScrollInterval/30.
		 */
		long mScrollInterval = 600;
		double[] mPosArray = new double[22];	
		int mCnt = 0;
		/**
		 * The Timer stored by startTimer just before this task was built, letting the task cancel
		 * only its own timer.
		 */
		Timer mTimer = mScrollTimer;
		
		ScrollTimerTask(boolean isShort, int srcY, int dstY, int charHeight) {
			// Item count of the move, rounded to nearest: 430 px with 100 px items gives 4.3 +
			// 0.5, so 4, and the curve profile is used.
			mCnt = (int)((float)Math.abs(srcY-dstY)/charHeight + 0.5);
			// Five or more items follow the easing table: offsets of at most five item heights
			// before the target, shrinking to 0 by tick 20.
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
					// Constant acceleration to the midpoint, mirrored deceleration after it; with
					// 22500 = 150², a·150²/2 is half of dstY - srcY. For -300 px, a ≈ -0.0133 and
					// tick 5 lies 150 px toward the target.
					mAccel = (dstY - srcY) / (float)22500.0;
				} else {
					mScrollInterval = 600;
					// 90000 = 300², so each half of the 600 ms move takes 300 ms.
					mAccel = (dstY - srcY) / (float)90000.0;
				}
			}

			mStartTime = System.currentTimeMillis();
			mFrom = srcY;
			mTo = dstY;
			mUnitHeight = charHeight;
		}

		long mStartTime;
		int mPos;
		int mFrom;
		int mTo;
		int mUnitHeight;
		float mAccel;
	    
        Runnable mShowRunnable = new Runnable() {				
			@Override
			public void run() {				
				scrollTo(0, mPos);
			}
		};		
		protected Handler mHandler = new Handler();
		
		@Override
		public void run() {
			int interval = (int)((System.currentTimeMillis() - mStartTime)/30);
			
			if( interval>(mScrollInterval/30) ) {
				synchronized (mTimerSyncObj) {
					// Only the timer this task was scheduled on is cancelled, never one started
					// later.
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
							mPos = mTo - (int)(mPosArray[interval]*mUnitHeight);
						else
							mPos = mTo + (int)(mPosArray[interval]*mUnitHeight);
					} else {
						// The 600 ms curve switches from accelerating out of mFrom to decelerating
						// into mTo after tick 10.
						if (interval>10) {
							mPos = (int) (mTo - mAccel * Math.pow((20-interval)*30, 2) / 2.);
						} else {
							mPos = (int) (mFrom + mAccel * Math.pow(interval*30, 2) / 2.);
						}
					}
				}
	        	// This runs on the Timer thread, so the computed offset is applied through the
	        	// Handler.
	        	mHandler.post(mShowRunnable);
			}
		}
	}  
	
	/**
	 * Posts the new height to the WheelViewVertical first, then in a further message applies any
	 * pending selection.
	 */
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(new Runnable(){

			@Override
			public void run() {
				if( mView!=null ){
					mView.setParentHeight(getHeight());					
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
	
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if( !isEnabled() )
    		return true;
    	    	  
    	return super.onTouchEvent(event);
    }
}
