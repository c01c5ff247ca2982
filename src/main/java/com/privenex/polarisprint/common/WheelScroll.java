/*
 * A horizontal scroll view that hosts a WheelView and turns its scroll offset into a selected
 * item. A move requested in code clamps the position and stores it in the WheelView. It then
 * jumps, animates through a java.util.Timer task that posts scrollTo steps every 30 ms, or defers
 * the position to onSizeChanged when the view has no width yet or its content is narrower than it.
 * Every scroll change restarts a 200 ms check; once the offset stops changing, onScrollEnd snaps a
 * user-driven scroll to the item under it and reports the position to the scroll listener.
 * initView has to run before any method that reads mView.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WheelScroll extends HorizontalScrollView {

	private WheelView mView;
	public interface OnItemSelectListener {
		public void onItemSelect(int index);
	}

	public interface OnItemScrollListener {
		public void onItemScroll(int index);
	}

	protected OnItemSelectListener onItemSelectListener;
	protected OnItemScrollListener onItemScrollListener;
	/**
	 * Position waiting to be applied after layout, or -1 when none is pending.
	 */
	private int mInstantSelection = -1;
	/**
	 * Tapping the wheel view reports its current position to the select listener, if one is set.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (onItemSelectListener != null) {
				onItemSelectListener.onItemSelect(mView.getCurrentPosition());
			}
		}
	};

	public WheelScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSmoothScrollingEnabled(true);

		// The runnable is the scroll-end check, posted 200 ms after each scroll change. It ends
		// the scroll only if the offset still equals the last recorded one, then resets mFinalX to
		// -1 so the next change counts as a new start.
		mTimerHandler = new Handler();
		mTimerRunnable = new Runnable() {
			public void run() {
				if (mFinalX == getScrollX()) {
					// Finish...
					onScrollEnd(mFinalX);
					mFinalX = -1;
				}
			}
		};
	}

	/**
	 * Cancels any pending scroll-end check and drops the handler and runnable.
	 */
	public void finalizeThis() {
		if(mTimerHandler != null)
		{
			mTimerHandler.removeCallbacks(mTimerRunnable);
			mTimerRunnable = null;
			mTimerHandler = null;
		}
	}
	public void setOnItemSelectListener(OnItemSelectListener listener) {
		onItemSelectListener = listener;
	}

	public void setOnItemScrollListener(OnItemScrollListener listener) {
		onItemScrollListener = listener;
	}

	public void setView(WheelView v) {
		mView = v;
	}

	public WheelView getView() {
		return mView;
	}

	public int getSelectedItemPosition() {
		return mView.getCurrentPosition();
	}

	/**
	 * Looks up the WheelView by id among this view's children, then passes it the values, data
	 * kind, font sizes, visible count and wheel type.
	 */
	public void initView(Context ctx, ArrayList<Integer> val, boolean bInt, int big, int small, int cnt, int wheel_type) {
		mView = (WheelView)findViewById(R.id.wheel_view);
		mView.setOnClickListener(mClickListener);
		mView.init(this, val, bInt, big, small, cnt, wheel_type);
	}

	/**
	 * Clamps p into [0, count-1] and animates to it. When this view has no width yet, or the
	 * WheelView is narrower than it, nothing scrolls and p is kept in mInstantSelection for
	 * onSizeChanged.
	 */
	private void setSelection(int p) {
		if (p < 0)
			p = 0;
		if (p > mView.getDataCount() - 1) {
			p = mView.getDataCount() - 1;
		}
		mView.setCurrentPosition(p);

		/*
		 * Warning : View가 initLayout 되기전( View.getWidth() == 0 ) setSelection함수
		 * 호출 하면 갱신 안됨. View가 부모 View보다 작으면 갱신 안됨 .
		 */
		int width = getWidth();
		if (width != 0) {
			if (mView.getWidth() < width) {
				mInstantSelection = p;
			} else {
				mInstantSelection = -1;
				scrollToPositon(p, true);
			}
		} else {
			mInstantSelection = p;
		}
	}

	/**
	 * Same as setSelection, except that it jumps with scrollTo instead of animating.
	 */
	public void setSelectionDirect(int p) {
		if (p < 0)
			p = 0;
		if (p > mView.getDataCount() - 1) {
			p = mView.getDataCount() - 1;
		}
		mView.setCurrentPosition(p);

		/*
		 * Warning : View가 initLayout 되기전( View.getWidth() == 0 ) setSelection함수
		 * 호출 하면 갱신 안됨. View가 부모 View보다 작으면 갱신 안됨 .
		 */
		int width = getWidth();
		if (width != 0) {
			if (mView.getWidth() < width) {
				mInstantSelection = p;
			} else {
				mInstantSelection = -1;
				scrollToPositon(p, false);
			}
		} else {
			mInstantSelection = p;
		}
	}

	public int getIndex(int p) {
		return mView.indexOf(p);
	}

	public int getData() {
		return mView.getData(mView.getCurrentPosition());
	}

	public int getData(int p) {
		return mView.getData(p);
	}

	public void goStart() {
		setSelection(0);
	}

	public void goEnd() {
		setSelection(mView.getDataCount() - 1);
	}

	/**
	 * Moves back p items, stopping at 0; if the position does not change, nothing scrolls. Unlike
	 * setSelection, it never defers.
	 */
	public void goLeft(int p) {
		int pos = mView.getCurrentPosition() - p;
		if (pos < 0)
			pos = 0;
		if (pos == mView.getCurrentPosition())
			return;
		mView.setCurrentPosition(pos);

		scrollToPositon(pos, true);
	}

	/**
	 * Forward counterpart of goLeft, stopping at the last item.
	 */
	public void goRight(int p) {
		int pos = mView.getCurrentPosition() + p;
		if (pos > (mView.getDataCount() - 1))
			pos = mView.getDataCount() - 1;
		if (pos == mView.getCurrentPosition())
			return;
		mView.setCurrentPosition(pos);
		scrollToPositon(pos, true);
	}

	private Handler mTimerHandler = null;
	private Runnable mTimerRunnable = null;
	/**
	 * Last scroll offset seen, or -1 when no scroll is in progress.
	 */
	private int mFinalX = -1;

	/**
	 * Ignored while disabled. Each change records the offset and pushes the end check back another
	 * 200 ms, so the end fires only after the offset has been still that long. The invalidated
	 * area reaches 100 px beyond each side of the current offset.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(isEnabled())
		{
			if (mFinalX == -1) {
				onScrollStart(oldl);
			}
	
			mFinalX = l;
			mTimerHandler.removeCallbacks(mTimerRunnable);
			mTimerHandler.postDelayed(mTimerRunnable, 200);
	
			super.onScrollChanged(l, t, oldl, oldt);
	
			mView.invalidate(new Rect(l - 100, 0, mView.getWidth() + l + 100, mView.getHeight() + 20));
		}
	}

	/**
	 * Offset the last move made in code aimed for; onScrollEnd compares against it to tell a
	 * finished code-driven scroll from a user one.
	 */
	private int mTargetX;

	/**
	 * Does nothing when the view is already at the target, so no scroll-end report follows. The
	 * jump path is skipped while this view is under 3 px wide.
	 */
	private void scrollToPositon(int p, boolean bShort) {
		mTargetX = mView.getChildScrollDistance(p);
		CMLog.d("WWWW", "scrollToPositon ==>mTargetX:" + mTargetX + "," + getScrollX());
		if (mTargetX != getScrollX()) {
			if (bShort) {
				timerScrollX(mTargetX);
			} else {
				if (getWidth() < 3) {
					CMLog.d("WWWW", "returned");
					return;
				}
				scrollTo(mTargetX, 0);
			}
		}
	}

	private void onScrollStart(int x) {
		CMLog.v("WWWW", "onScrollStart :" + x);
	}

	/**
	 * If the scroll stopped anywhere but mTargetX, setSelection snaps to the item under the
	 * current offset, which sets a new mTargetX and can start another animated scroll. Both
	 * branches report the current position to the scroll listener.
	 */
	private void onScrollEnd(int x) {
		CMLog.v("WWWW", "onScrollEnd " + x);

		if (mTargetX != x) {
			int p = mView.getChildPosition(getScrollX());
			setSelection(p);
			if (onItemScrollListener != null) {
				onItemScrollListener.onItemScroll(mView.getCurrentPosition());
			}
		} else {
			if (onItemScrollListener != null) {
				onItemScrollListener.onItemScroll(mView.getCurrentPosition());
			}
		}
	}

	protected Timer mScrollTimer = null;

	private void timerScrollX(int xpos) {
		startTimer(getScrollX(), xpos);
	}

	/**
	 * Cancels any running animation timer under the lock, then starts a new one that fires every
	 * 30 ms after a 30 ms delay. The short flag is true when the distance is less than this view's
	 * width.
	 */
	public void startTimer(final int from, final int to) {
		if (from == to)
			return;

		synchronized (this) {
			if (mScrollTimer != null) {
				mScrollTimer.cancel();
				mScrollTimer = null;
			}

			if (mScrollTimer == null) {
				mScrollTimer = new Timer();
				int w = getWidth();
				int u = mView.getVisibleWidth();
				if (Math.abs(from - to) < w) {
					// short..
					mScrollTimer.schedule(new ScrollTimerTask(true, from, to, u), 30, 30);
				} else {
					// long...
					mScrollTimer.schedule(new ScrollTimerTask(false, from, to, u), 30, 30);
				}
			}
		}
	}

	/**
	 * Runs on the timer thread and only computes mPos. The scrollTo itself is posted through a
	 * Handler created on the thread that builds the task, which is the thread calling startTimer.
	 */
	class ScrollTimerTask extends TimerTask {
		int mFrom;
		int mTo;
		int mUnitWidth;
		int mPos;
		int mCnt;
		long mStartTime;
		double mPosArray[] = new double[22];
		protected Handler mHandler = new Handler();
		// The timer this task was scheduled on; set while startTimer holds the lock.
		Timer mTimer = mScrollTimer;
		float mAccel;
		
		long mScrollInterval = 600;

		Runnable mShowRunnable = new Runnable() {
			public void run() {
				scrollTo(mPos, 0);
			}
		};

		ScrollTimerTask(boolean bShort, int from, int to, int unit_width) {
						
			// Distance in item widths, rounded: from 0 to 260 with width 50 gives 5.2 + 0.5,
			// truncated to 5, which selects the table-driven curve.
			mCnt  = (int)(((float)Math.abs(from - to)/(float)unit_width) + 0.5);
			if( mCnt >= 5) {
				mScrollInterval = 600;
				// Each entry is the remaining distance to the target, in item widths, at step cnt;
				// steps 0 to 20 are read.
				mPosArray[0] = 5.00;
				mPosArray[1] = 4.94;
				mPosArray[2] = 4.82;
				mPosArray[3] = 4.64;
				mPosArray[4] = 4.4;
				mPosArray[5] = 4.1;
				mPosArray[6] = 3.8;
				mPosArray[7] = 3.5;
				mPosArray[8] = 3.2;
				mPosArray[9] = 2.85;
				mPosArray[10] = 2.5;
				mPosArray[11] = 2.15;
				mPosArray[12] = 1.8;
				mPosArray[13] = 1.5;
				mPosArray[14] = 1.2;
				mPosArray[15] = 0.9;
				mPosArray[16] = 0.6;
				mPosArray[17] = 0.36;
				mPosArray[18] = 0.18;
				mPosArray[19] = 0.06;
				mPosArray[20] = 0.0;
				mPosArray[21] = 0.0;
			} else {
				if (bShort) {
					mScrollInterval = 300;
					// mAccel is chosen so that constant acceleration covers half the distance in
					// half the interval: for 300 ms from 0 to 90, mAccel = 90 / (150 * 150) =
					// 0.004.
					mAccel = (float) (to - from) / (float) ((mScrollInterval / 2) * (mScrollInterval / 2));
				} else {
					mScrollInterval = 600;
					mAccel = (float) (to - from) / (float) ((mScrollInterval / 2) * (mScrollInterval / 2));
				}
			}
			
			mStartTime = System.currentTimeMillis();
			mFrom = from;
			mTo = to;
			mUnitWidth = unit_width;
		}

		/**
		 * cnt counts 30 ms steps since the start using the wall clock, so a late timer skips steps
		 * instead of slowing down. Past mScrollInterval / 30 steps (10 or 20), the task cancels
		 * its own timer and clears mScrollTimer only if no newer timer has replaced it.
		 */
		public void run() {
			int cnt = (int) ((System.currentTimeMillis() - mStartTime) / 30);
			if (cnt > (mScrollInterval / 30)) {
				synchronized (WheelScroll.this) {
					if (mTimer != null) {
						mTimer.cancel();
					}
					if (mScrollTimer == mTimer) {
						mScrollTimer = null;
					}
				}
				return;
			}
			// In the short case, steps 0 to 5 accelerate from mFrom and steps 6 to 10 decelerate
			// into mTo. With the numbers above, step 2 gives 0.004 * 60² / 2 = 7, step 5 gives 45,
			// and step 8 gives 90 - 7.2, truncated to 82.
			if (mScrollInterval == 300) {
				if (cnt > 5) {
					mPos = (int) (mTo - mAccel * Math.pow((10 - cnt) * 30, 2) / 2);
				} else {
					mPos = (int) (mFrom + mAccel * Math.pow(cnt * 30, 2) / 2);
				}
			}else { 
				// On the table curve, the position is the target minus the table entry times the
				// item width, mirrored when scrolling left.
				if( mCnt>= 5){
					if( mTo > mFrom)
						mPos = mTo - (int)(mPosArray[cnt]*mUnitWidth);
					else
						mPos = mTo + (int)(mPosArray[cnt]*mUnitWidth);
				}
				else {
					// Same two-phase curve as the short case, stretched to 20 steps and meeting
					// halfway at step 10.
					if (cnt > 10) {
						mPos = (int) (mTo - mAccel * Math.pow((20 - cnt) * 30, 2) / 2);
					} else {
						mPos = (int) (mFrom + mAccel * Math.pow(cnt * 30, 2) / 2);
					}
				}
			}
			mHandler.post(mShowRunnable);
		}
	};

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The first post hands the new width to the WheelView; the nested post then applies any
		// deferred selection on a later pass, after that width is in place.
		post(new Runnable() {
			public void run() {
				if (mView != null) {
					mView.setParentWidth(getWidth());
					post(new Runnable() {
						public void run() {
							if (mInstantSelection != -1) {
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
		// While disabled, touches are consumed without scrolling.
		if(isEnabled() == false)
			return true;
		return super.onTouchEvent(event);
	}

	/**
	 * Returns the pending deferred position, or -1.
	 */
	public int getPosition() {
		return mInstantSelection;
	}
}
