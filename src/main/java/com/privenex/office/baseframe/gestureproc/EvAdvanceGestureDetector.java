/*
 * Turns raw touch events on one view into gesture callbacks on an OnEvGestureListener. Each event
 * goes to a platform GestureDetector and ScaleGestureDetector, which call back into this object,
 * and also through its own handling in onTouch. The callbacks set mTouchState for double tap,
 * fling, long press and scale, and onTouch uses that state to route later moves and to confirm a
 * gesture on release. A delayed TAP message reports a single tap only if no second tap starts
 * within the double-tap timeout. Pen mode uses a simpler path that drags without slop checks.
 */
package com.privenex.office.baseframe.gestureproc;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;

public class EvAdvanceGestureDetector implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener
{
	/**
	 * Gesture callbacks for the owner of the view. The boolean results are passed back as the
	 * touch listener's result on the paths that call them.
	 */
	public static interface OnEvGestureListener
	{
		public boolean onTouchDown(MotionEvent e);
		public boolean onTouchUp(MotionEvent e);
		public boolean onTouchDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
		public void onLongPress(MotionEvent e);
		
		// Scale
		public boolean onScaleBegin(ScaleGestureDetector detector);
		public boolean onScale(ScaleGestureDetector detector);
		public void onScaleEnd(ScaleGestureDetector detector);
		
		/**
		 * Called only from onTouch on ACTION_CANCEL, and never in pen mode.
		 */
		public void onCancel(MotionEvent e);
		
		// Double tap
		public boolean onDoubleTap(MotionEvent e);
		/**
		 * Called on release when a double tap's up comes within 350 ms of its second down, and
		 * outside pen mode also when a long press is released.
		 */
		public boolean onDoubleTapConfirmed(MotionEvent e);
		
		// Fling
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
		/**
		 * Called from the handler with the stored down event, once the TAP delay ends with no
		 * finger down.
		 */
		public boolean onSingleTapConfirmed(MotionEvent e);
	}
	
	protected static final String LOG_CAT = "EvAdvanceGestureDetector";

	protected View mView;
	protected GestureDetector mDetector;
	protected OnEvGestureListener mListener;
	
	/**
	 * Holds one of the STATUS_ values below. Detector callbacks set it, and every up and every
	 * scale end resets it to STATUS_NONE. Only DOUBLETAP, LONGPRESS and SCALE are read back in
	 * this class.
	 */
	protected int mTouchState = 0;
	protected static final int STATUS_NONE = 0;
	protected static final int STATUS_DOUBLETAP = 1;
	protected static final int STATUS_FLING = 2;
	protected static final int STATUS_LONGPRESS = 3;
	protected static final int STATUS_SCALE = 4;
	protected static final int STATUS_SCALE_DOWN = 5;
	/**
	 * Event time of the second down, taken in onDoubleTap and compared with the time of the
	 * following up.
	 */
	protected long mDoubleTapBeginTime = 0;
	
	private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
	/**
	 * Message code for the delayed single-tap check, and the only code GestureHandler acts on.
	 */
	private static final int TAP = 3;
	
	/**
	 * True from a down until the up or cancel(). A TAP message reports a tap only when this is
	 * false.
	 */
	private boolean mStillDown;
	/**
	 * Stays true until a move goes beyond the touch slop from the current down point.
	 */
	private boolean mAlwaysInTapRegion;
	/**
	 * Cleared only in the two-finger, double-tap and long-press move branch, once the squared
	 * distance exceeds mBiggerTouchSlopSquare. isConsideredDoubleTap needs it to be true.
	 */
	private boolean mAlwaysInBiggerTapRegion;
	
	private MotionEvent mCurrentDownEvent;
	/**
	 * Squared values so distances can be compared as dx*dx+dy*dy without a square root.
	 */
	private int mTouchSlopSquare;
	private int mDoubleTapSlopSquare;
	/**
	 * Compared with a squared distance, so 400 is a radius of 20 pixels.
	 */
	private int mBiggerTouchSlopSquare = 400;
	
	/**
	 * Copies of the five most recent events, newest at index 0, filled by onTouch.
	 */
	protected MotionEvent[] mPrevMotionEvents;
	/**
	 * A private copy of the last up, used as the first up when testing for a double tap.
	 */
	private MotionEvent mPreviousUpEvent;

	/**
	 * When true, the platform detectors are not fed and every move is reported as a drag.
	 */
	private boolean mAlwaysInMoveRegion = false;
	private boolean mPenMode = false;
	
	private float mLastMotionX;
	private float mLastMotionY;
	
	private EvBaseViewerActivity mActivity = null;


	/****************************************************************************
	 * 
	 *	Gesture initialization
	 * 
	 ****************************************************************************/
	public EvAdvanceGestureDetector(Context context, View view, OnEvGestureListener listener)
	{
		super();
		if (listener == null)
			throw new NullPointerException("EvAdvanceGestureDetector must not be null");
		
		// The context must be an EvBaseViewerActivity or this cast throws. It supplies the
		// accessibility service and getDocType().
		mActivity = (EvBaseViewerActivity)context;
		
		mView = view;
		mDetector = new GestureDetector(context, this);
		mScaleDetector = new ScaleGestureDetector(context, this);
		// Without this, the platform detector would not deliver onDoubleTap to this class.
		mDetector.setOnDoubleTapListener(this);
		
		mListener = listener;
		
		ViewConfiguration configuration = ViewConfiguration.get(context);
		int touchSlop = configuration.getScaledTouchSlop();
		int doubleTapSlop = configuration.getScaledDoubleTapSlop();
		// For example, a touch slop of 8 gives 64.
		mTouchSlopSquare = touchSlop * touchSlop;
		mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
		mPrevMotionEvents = new MotionEvent[5];
		for(int i=0; i<mPrevMotionEvents.length; i++)
		{
			mPrevMotionEvents[i] = null;
		}
	}
	
	/**
	 * Recycles the stored event copies and drops references. After this call onTouch must not be
	 * called again, because it indexes mPrevMotionEvents.
	 */
	public void AdvanceGesturefinalize()
	{
		if(mDetector!=null)
			mDetector.setOnDoubleTapListener(null);
		for(int i=0; i<mPrevMotionEvents.length; i++)
		{
			if(mPrevMotionEvents[i]!=null)
				mPrevMotionEvents[i].recycle();
		}
		mPrevMotionEvents = null;
		mView = null;
		mDetector = null;
		mListener = null;
	}

	/**
	 * Affects only whether the platform detector calls onLongPress.
	 */
	public void setIsLongpressEnabled( boolean value )
	{
		if(mDetector!=null)
		{
			mDetector.setIsLongpressEnabled( value );
		}
	}
	
	public void SetAlwaysInMoveRegion( boolean bEnabled )
	{
		mAlwaysInMoveRegion = bEnabled;
	}
	
	public void SetPenMode( boolean bPenMode )
	{
		mPenMode = bPenMode;
	}
	
	public boolean isPenMode()
	{
		return mPenMode;
	}
	
	public float getLastMotionX()
	{
		return mLastMotionX;
	}
	
	public float getLastMotionY()
	{
		return mLastMotionY;
	}

	/****************************************************************************
	 * 
	 *	Touch Event Handler
	 * 
	 ****************************************************************************/
	public final boolean onTouchForPenMode(View v, MotionEvent e)
	{
		boolean ret = false;
		
		final float y = e.getY();
		final float x = e.getX();
		final int action = e.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		int cnt = e.getPointerCount();
		
		CMLog.d("HYOHYUN", "e.getY() = " + e.getY() + "e.getX() = "+ e.getX() + " action = " + actionCode);
		if( mTouchState == STATUS_SCALE )
			return false;
		
		// A double-tap or long-press state is dropped on any action other than down, up or move,
		// such as a second pointer.
		if( mTouchState == STATUS_DOUBLETAP || mTouchState == STATUS_LONGPRESS )
		{
			switch (actionCode)
			{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
					break;
				default:
				{
					CMLog.d(LOG_CAT, "Oops!! mTouchState = "+mTouchState);
					CMLog.d("HYOHYUN", "Oops!! mTouchState = "+mTouchState);
					mTouchState = STATUS_NONE;
					break;
				}
			}
		}

		switch (actionCode)
		{
			case MotionEvent.ACTION_DOWN:
			{
				// A pending TAP means the last tap is still unconfirmed. If this down counts as
				// its second tap, the TAP is removed and no new one is posted. For example, an up
				// at 1000 ms and a down at 1200 ms with a 300 ms timeout cancels the single tap.
				final boolean hadTapMessage = mHandler.hasMessages(TAP);
				if (hadTapMessage)
					mHandler.removeMessages(TAP);
				if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) &&
						hadTapMessage && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, e) )
				{
					// Second tap of a double tap: no pending single tap
				}
				else
				{
					mHandler.sendEmptyMessageDelayed(TAP, DOUBLE_TAP_TIMEOUT);
				}

				mLastMotionX = x;
				mLastMotionY = y;

				if (mCurrentDownEvent != null)
					mCurrentDownEvent.recycle();
				// Kept as a copy because the framework may reuse the event once dispatch ends.
				mCurrentDownEvent = MotionEvent.obtain(e);
				mAlwaysInTapRegion = true;
				mAlwaysInBiggerTapRegion = true;
				mStillDown = true;
				
				// Returns the listener's result at once, so nothing after this case runs for a
				// down.
				if( mListener != null )
					return mListener.onTouchDown(e);
				
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				cancel();
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:
			{
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				// Positive when the finger moves left or up. For example, last x 100 and current x
				// 90 gives scrollX 10.
				final float scrollX = mLastMotionX - x;
				final float scrollY = mLastMotionY - y;
				
				if (cnt == 1)
				{
					mLastMotionX = x;
					mLastMotionY = y;
					
					ret = mListener.onTouchDrag(mCurrentDownEvent, e, scrollX, scrollY);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				mStillDown = false;
				MotionEvent currentUpEvent = MotionEvent.obtain(e);
				
				if ( mListener != null )
					ret = mListener.onTouchUp(e);
				
				if (mTouchState == STATUS_DOUBLETAP)
				{
					mHandler.removeMessages(TAP);
					
					// A release later than 350 ms after the second down does not confirm the
					// double tap.
					if ((e.getEventTime() - mDoubleTapBeginTime) < 350)
					{
						if (mListener != null)
							mListener.onDoubleTapConfirmed(e);
					}
					else
					{
						CMLog.d(LOG_CAT, "Double tap canceled, endTime - startTime = "+(e.getEventTime() - mDoubleTapBeginTime));
					}
				}

				mTouchState = STATUS_NONE;
				
				if (mPreviousUpEvent != null)
					mPreviousUpEvent.recycle();
				// Hold the event we obtained above - listeners may have changed the original.
				mPreviousUpEvent = currentUpEvent;
				
				break;
			}
		}
		
		return ret;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e)
	{
		boolean ret = false;
		
		// Copy current e to mPrevMotionEvent
		for(int i=mPrevMotionEvents.length-1; i>0; i--)
		{
			if (i == mPrevMotionEvents.length-1)
			{
				if (mPrevMotionEvents[i] != null)
					mPrevMotionEvents[i].recycle();
			}
			mPrevMotionEvents[i] = mPrevMotionEvents[i-1];
		}
		mPrevMotionEvents[0] = MotionEvent.obtain(e);

		AccessibilityManager accessibilityManager = (AccessibilityManager)Activity.getSystemService(mActivity, Context.ACCESSIBILITY_SERVICE);
		boolean isAccessibilityEnable = accessibilityManager.isEnabled();
		
		// From API 14 on, accessibility counts only when touch exploration is also on.
		if (Build.VERSION.SDK_INT >= 14)
		{
			boolean isAccessibilityTouchEnable = accessibilityManager.isTouchExplorationEnabled();
			isAccessibilityEnable = (isAccessibilityEnable && isAccessibilityTouchEnable);
		}
		
		if ( v == mView && mDetector != null )
		{
			// The detectors are fed before the pen-mode check, so scaling and its state still work
			// in pen mode.
			if( !mAlwaysInMoveRegion )
			{
				mDetector.onTouchEvent(e);
				mScaleDetector.onTouchEvent( e );
			}
			
			if( mPenMode )
				return onTouchForPenMode( v, e );
			
			final float y = e.getY();
			final float x = e.getX();
			final int action = e.getAction();
			final int actionCode = action & MotionEvent.ACTION_MASK;

			if( mTouchState == STATUS_DOUBLETAP || mTouchState == STATUS_LONGPRESS )
			{
				switch (actionCode)
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
				break;
				default:
				{
					CMLog.d(LOG_CAT, "Oops!! mTouchState = "+mTouchState);
					CMLog.d("HYOHYUN", "Oops!! mTouchState = "+mTouchState);
					mTouchState = STATUS_NONE;
					break;
				}
				}
			}

			switch (actionCode)
			{
			case MotionEvent.ACTION_DOWN:
			{
				final boolean hadTapMessage = mHandler.hasMessages(TAP);
				if (hadTapMessage)
					mHandler.removeMessages(TAP);
				if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) &&
					hadTapMessage && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, e) )
				{
					// Second tap of a double tap: no pending single tap
				}
				else
				{
					mHandler.sendEmptyMessageDelayed(TAP, DOUBLE_TAP_TIMEOUT);
				}

				mLastMotionX = x;
				mLastMotionY = y;

				if (mCurrentDownEvent != null)
					mCurrentDownEvent.recycle();
				mCurrentDownEvent = MotionEvent.obtain(e);
				mAlwaysInTapRegion = true;
				mAlwaysInBiggerTapRegion = true;
				mStillDown = true;
				
				if( mListener != null )
					return mListener.onTouchDown(e);
				
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			{
				cancel();
				
				if (mListener != null)
					mListener.onCancel(e);
				
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				cancel();
				break;
			}
			case MotionEvent.ACTION_POINTER_UP:
			{
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final float scrollX = mLastMotionX - x;
				final float scrollY = mLastMotionY - y;
				
				// Every move is a drag here, anchored at the previous move point.
				if( mAlwaysInMoveRegion )
				{
					mLastMotionX = x;
					mLastMotionY = y;
					
					return mListener.onTouchDrag(mCurrentDownEvent, e, scrollX, scrollY);
				}
				else if( (e.getPointerCount() == 2)
						|| (e.getPointerCount() == 1 && (mTouchState==STATUS_DOUBLETAP || mTouchState==STATUS_LONGPRESS) ))
				{
					if( mAlwaysInTapRegion )
					{
						final int deltaX = (int) (x - mCurrentDownEvent.getX());
						final int deltaY = (int) (y - mCurrentDownEvent.getY());
						int distance = (deltaX * deltaX) + (deltaY * deltaY);
						// The first move past the slop moves the anchor and cancels the pending
						// tap. For example, dx 6 and dy 8 gives 100, which is more than 64. A drag
						// is reported unless exactly two pointers are down.
						if( distance > mTouchSlopSquare )
						{
							mLastMotionX = x;
							mLastMotionY = y;
							mAlwaysInTapRegion = false;
							mHandler.removeMessages(TAP);
							
							if (mListener != null )
							{
								if( (isAccessibilityEnable && e.getPointerCount() == 1) || e.getPointerCount() != 2 )
									return mListener.onTouchDrag(mCurrentDownEvent, e, scrollX, scrollY);
							}
						}
						if (distance > mBiggerTouchSlopSquare)
						{
							mAlwaysInBiggerTapRegion = false;
						}
					}
					else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1))
					{
						mLastMotionX = x;
						mLastMotionY = y;
						
						if ( mListener != null )
						{
							if( (isAccessibilityEnable && e.getPointerCount() == 1) || e.getPointerCount() != 2 )
								return mListener.onTouchDrag(mCurrentDownEvent, e, scrollX, scrollY);
						}
					}
					break;
				}
				else
				{
					if( e.getPointerCount() == 2 && mListener != null )
						break;
					
					// Leaving the tap region cancels the pending single tap
					if( mAlwaysInTapRegion )
					{
						final int deltaX = (int) (x - mCurrentDownEvent.getX());
						final int deltaY = (int) (y - mCurrentDownEvent.getY());
						if( (deltaX * deltaX) + (deltaY * deltaY) > mTouchSlopSquare )
						{
							mAlwaysInTapRegion = false;
							cancel();
						}
					}
					return false;
				}
			}
			case MotionEvent.ACTION_UP:
			{
				mStillDown = false;
				MotionEvent currentUpEvent = MotionEvent.obtain(e);
				
				if ( mListener != null )
					ret = mListener.onTouchUp(e);
				
				if (mTouchState == STATUS_DOUBLETAP)
				{
					mHandler.removeMessages(TAP);
					
					if ((e.getEventTime() - mDoubleTapBeginTime) < 350)
					{
						if (mListener != null)
							mListener.onDoubleTapConfirmed(e);
					}
					else
					{
						CMLog.d(LOG_CAT, "Double tap canceled, endTime - startTime = "+(e.getEventTime() - mDoubleTapBeginTime));
					}
				}
				else if (mTouchState == STATUS_LONGPRESS)
				{
					// Releasing a long press confirms it, except for doc type 2 without touch accessibility
					if ( (mActivity.getDocType() != 2 || isAccessibilityEnable) && mListener != null )
					{
						mListener.onDoubleTapConfirmed(e);
					}
				}

				mTouchState = STATUS_NONE;
				
				if (mPreviousUpEvent != null)
					mPreviousUpEvent.recycle();
				// Hold the event we obtained above - listeners may have changed the original.
				mPreviousUpEvent = currentUpEvent;
				
				break;
			}
			}
		}

		return ret;
	}
	
	public void cancel()
	{
		mHandler.removeMessages(TAP);
		mStillDown = false;
	}
	
	/**
	 * This runs before the new down resets the region flags, so mAlwaysInBiggerTapRegion still
	 * describes the first tap. For example, a slop of 10 pixels gives 100, and downs 6,6 apart
	 * give 72, which counts as the same spot.
	 */
	protected boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown)
	{
		if (mAlwaysInBiggerTapRegion && (secondDown.getEventTime() - firstUp.getEventTime() <= DOUBLE_TAP_TIMEOUT) )
		{
			int deltaX = (int)firstDown.getX() - (int)secondDown.getX();
			int deltaY = (int)firstDown.getY() - (int)secondDown.getY();
			return ((deltaX * deltaX + deltaY * deltaY) < mDoubleTapSlopSquare);
		}
		return false;
	}
	
	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		CMLog.d("HYOHYUN", "onScale");
		// Set on every scale step. onScaleEnd later resets it to NONE.
		mTouchState = STATUS_SCALE;
		return mListener != null ? mListener.onScale(detector) : false;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		CMLog.d("HYOHYUN", "onScaleBegin");
		mTouchState = STATUS_SCALE_DOWN;
		return mListener != null ? mListener.onScaleBegin(detector) : false;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector)
	{
		CMLog.d("HYOHYUN", "onScaleEnd");
		mTouchState = STATUS_NONE;
		if( mListener != null )
			mListener.onScaleEnd(detector);
	}

	protected ScaleGestureDetector mScaleDetector;

	/**
	 * Ignored in pen mode. Otherwise it records the start time that the following up measures
	 * against.
	 */
	@Override
	public final boolean onDoubleTap(MotionEvent e)
	{
		CMLog.d(LOG_CAT, "mTouchState = STATUS_DOUBLETAP");

		boolean ret = false;

		if( !mPenMode )
		{
			mTouchState = STATUS_DOUBLETAP;
			mDoubleTapBeginTime = e.getEventTime();
			if (mListener != null )
				ret = mListener.onDoubleTap(e);
		}

		return ret;
	}

	public boolean onSingleTapConfirmed(MotionEvent e)
	{ 
		return false;
	}

	@Override
	public final boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean ret = false;
		
		if( !mPenMode )
		{
			// Records the fling so the up handler can reset it. onTouch does not otherwise read
			// this state.
			mTouchState = STATUS_FLING;
			if (mListener != null)
				ret = mListener.onFling(e1, e2, velocityX, velocityY);
		}
		
		return ret;
	}

	@Override
	public final void onLongPress(MotionEvent e)
	{
		if( !mPenMode )
		{
			// Removes the pending single tap, so a long press never also reports a tap. It is
			// skipped during a double tap.
			mHandler.removeMessages(TAP);
	
			if ( mListener != null && mTouchState != STATUS_DOUBLETAP )
			{
				mTouchState = STATUS_LONGPRESS;
				mListener.onLongPress(e);
			}
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		// Forwards the platform scroll distances as a drag. It is not reached while
		// mAlwaysInMoveRegion is set, because the detector is then not fed.
		if( !mPenMode && mListener != null )
		{
			return mListener.onTouchDrag(e1, e2, distanceX, distanceY);
		}
		
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	/**
	 * Created with the default constructor, so it runs on the looper of the thread that builds
	 * this detector.
	 */
	private class GestureHandler extends Handler
	{
		GestureHandler()
		{
			super();
		}

		GestureHandler(Handler handler)
		{
			super(handler.getLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
			case TAP:
				// Reports the most recent down event, and only once the finger is up.
				if (mListener != null && (!mStillDown) )
				{
					mListener.onSingleTapConfirmed(mCurrentDownEvent);
				}
				break;

			default:
				break;
			}
		}
	}

	private final Handler mHandler = new GestureHandler();
	

	/**
	 * Logs the action name and each pointer's id and whole-number coordinates. For pointer actions
	 * it also logs the value of the action shifted right by ACTION_POINTER_ID_SHIFT.
	 */
	protected void dumpEvent(MotionEvent event)
	{
		String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" , "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
		StringBuilder sb = new StringBuilder();
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_" ).append(names[actionCode]);

		if (actionCode == MotionEvent.ACTION_POINTER_DOWN
				|| actionCode == MotionEvent.ACTION_POINTER_UP) {
			sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")" );
		}

		sb.append("[" );
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#" ).append(i);
			sb.append("(pid " ).append(event.getPointerId(i));
			sb.append(")=" ).append((int) event.getX(i));
			sb.append("," ).append((int) event.getY(i));
			if (i + 1 < event.getPointerCount())
				sb.append(";" );
		}
		sb.append("]" );
		CMLog.d("Event dump" , sb.toString());
	}
}
