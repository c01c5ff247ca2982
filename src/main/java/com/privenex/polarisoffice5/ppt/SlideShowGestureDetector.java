/*
 * Turns raw touch events from one view into slide-show gestures and reports them to a single
 * listener: down, move, up, fling and a delayed single-tap confirmation. onTouch keeps per-gesture
 * state: a copied down event, the previous up event, a velocity tracker and two slop-region flags.
 * A Handler holds a TAP message for the double-tap timeout, so a single tap is confirmed only if
 * no qualifying second down arrives first. Moving past the touch slop drops the pending tap. An up
 * outside the tap region is measured by the tracker and reported as a fling before the up.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class SlideShowGestureDetector implements View.OnTouchListener {

    /**
     * The only message code the handler accepts; posted on a first down and removed when a second
     * tap or a drag voids the single tap.
     */
    private static final int TAP = 1;

    /**
     * Serves both as the delay of the TAP message and as the longest allowed gap between the first
     * up and the second down.
     */
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    /**
     * onTouch ORs the results of the down, up, move and double-tap callbacks into its own return
     * value.
     */
    public interface SlideShowGestureDetectorListener {
        boolean onTouchUp(MotionEvent e);
        boolean onTouchDown(MotionEvent e);
        boolean onTouchMove(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
        boolean onSingleTapConfirmed(MotionEvent e);
        boolean onDoubleTap(MotionEvent e);
        boolean onDoubleTapConfirmed(MotionEvent e);
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    /**
     * Distances are compared squared, so these hold the scaled slops squared and no square root is
     * needed.
     */
    private int mDoubleTapSlopSquare;
    private int mTouchSlopSquare;
    private SlideShowGestureDetectorListener mListener;
    /**
     * Unscaled 20-pixel radius the first tap must stay inside for a later down to count as a
     * double tap; deltas of (12, 16) give 400 and stay inside, (15, 16) give 481 and leave it.
     */
    private int mBiggerTouchSlopSquare = 20 * 20;

    /**
     * True while the gesture has not moved past the touch slop; it decides whether moves are held
     * back and whether the up is a plain up or a fling.
     */
    private boolean mAlwaysInTapRegion;
    private boolean mAlwaysInBiggerTapRegion;
    /**
     * When true, each down starts with both region flags false, so the first move is reported at
     * once and every non-double-tap up takes the fling path.
     */
    private boolean mAlwaysInMoveRegion = false;
    /**
     * Private copy of the latest down, replaced on each down; it is the e1 of move and fling
     * callbacks and the event given to onSingleTapConfirmed.
     */
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;
    private boolean mIsDoubleTapping;
    private float mLastMotionX;
    private float mLastMotionY;
    private int mMaximumFlingVelocity;

    private boolean mIsDoubleTappingEnabled = true;

    /**
     * Throws on a null listener; slop and fling limits come from the activity's ViewConfiguration,
     * so they scale with screen density.
     */
    public SlideShowGestureDetector(Activity context, SlideShowGestureDetectorListener listener,
            boolean isDoubleTappingEnabled) {

        if (listener == null) {
            throw new NullPointerException("EvAdvanceGestureDetector must not be null");
        }

        mListener = listener;
        mIsDoubleTappingEnabled = isDoubleTappingEnabled;

        // retrieve from context
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        mTouchSlopSquare = touchSlop * touchSlop;
        mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }
    
    
	/**
	 * Drops the listener; the TAP handler checks for null, so a tap still queued when this runs is
	 * discarded.
	 */
	public void GestureDetectorFinalize () {
		 mListener = null;
	}

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the detector; TAP confirms the tap only if the finger has lifted.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case TAP:
                    // If the user's finger is still down, do not count it as a tap
                    if (mListener != null) 
                    {
                        if (!mStillDown) 
                        {
                            mListener.onSingleTapConfirmed(mCurrentDownEvent);
                        } 
                    }
                    
                    break;
                    
                default:
                    throw new RuntimeException("Unknown message " + msg); // never
            }
        }
    };

    /**
     * Obtained on the first event of a gesture and released on up or cancel, so velocity covers
     * only the current gesture.
     */
    private VelocityTracker mVelocityTracker;
    private boolean mStillDown;

    public void SetAlwaysInMoveRegion ( final boolean bAlwaysInMoveRegion )
    {
    	mAlwaysInMoveRegion = bAlwaysInMoveRegion;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent ev) {

    	// Masked with ACTION_MASK below; secondary-pointer actions then match no case and only
    	// feed the velocity tracker.
    	final int action = ev.getAction();
        final float y = ev.getY();
        final float x = ev.getX();
        boolean returnValue = false;

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Read before removal; without a pending TAP a second down is always treated as a
                // new first tap.
                boolean hadTapMessage = mHandler.hasMessages(TAP);
                
            	if (hadTapMessage) mHandler.removeMessages(TAP);
            	
                // isConsideredDoubleTap runs before the region flags are reset below, so it sees
                // whether the previous gesture stayed inside the bigger tap region.
                if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) && hadTapMessage
                        && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, ev)) {

                    // This is a second tap
                    mIsDoubleTapping = true;

                    // Give a callback with the first tap of the double-tap
                    returnValue |= mListener.onDoubleTap(mCurrentDownEvent);
                } else {
                    // This is a first tap
                    mHandler.sendEmptyMessageDelayed(TAP, DOUBLE_TAP_TIMEOUT);
                }

                mLastMotionX = x;
                mLastMotionY = y;

                if (mCurrentDownEvent != null) {
                    mCurrentDownEvent.recycle();
                }

                // Copied because the framework reuses ev after dispatch; the old copy is recycled
                // first.
                mCurrentDownEvent = MotionEvent.obtain(ev);
                
                if ( mAlwaysInMoveRegion ){
                	mAlwaysInTapRegion = false;
                    mAlwaysInBiggerTapRegion = false;
                } else {
                	mAlwaysInTapRegion = true;
                    mAlwaysInBiggerTapRegion = true;
                }
                
                mStillDown = true;
                
                returnValue |= mListener.onTouchDown(ev);
                break;
            }

            case MotionEvent.ACTION_UP:
                mStillDown = false;

                MotionEvent currentUpEvent = MotionEvent.obtain(ev);
                // Branches are exclusive: a double tap or a tap-region up gets only onTouchUp,
                // anything else gets onFling first and then onTouchUp.
                if (mIsDoubleTapping) {
                    // Finally, give the up event of the double-tap
                    returnValue |= mListener.onTouchUp ( ev );
                    returnValue |= mListener.onDoubleTapConfirmed(ev);
                } else if (mAlwaysInTapRegion) {
                    returnValue |= mListener.onTouchUp ( ev );
                } else {

                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Units of 1000 give pixels per second, clamped to the scaled maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    final float velocityY = velocityTracker.getYVelocity();
                    final float velocityX = velocityTracker.getXVelocity();

                    mListener.onFling(mCurrentDownEvent, ev, velocityX, velocityY);

                    returnValue |= mListener.onTouchUp ( ev );
                }

                if (mPreviousUpEvent != null) {
                    mPreviousUpEvent.recycle();
                }

                // Hold the event we obtained above - listeners may have changed the original.
                mPreviousUpEvent = currentUpEvent;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mIsDoubleTapping = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                
                // Positive when the finger moves left or up, measured from the last reported move
                // rather than from the down.
                final float scrollX = mLastMotionX - x;
                final float scrollY = mLastMotionY - y;

                if (mIsDoubleTapping) {
                    returnValue |= mListener.onTouchMove(mCurrentDownEvent, ev, scrollX, scrollY);
                } else if (mAlwaysInTapRegion) {
                    // Last motion stays at the down point until the slop is passed, so the first
                    // reported scroll covers the whole movement since the down.
                    final int deltaX = (int) (x - mCurrentDownEvent.getX());
                    final int deltaY = (int) (y - mCurrentDownEvent.getY());
                    int distance = (deltaX * deltaX) + (deltaY * deltaY);
                    if (distance > mTouchSlopSquare) {
                        returnValue |= mListener.onTouchMove(mCurrentDownEvent, ev, scrollX, scrollY);
                        mLastMotionX = x;
                        mLastMotionY = y;
                        mAlwaysInTapRegion = false;
                        mHandler.removeMessages(TAP);
                    }
                    if (distance > mBiggerTouchSlopSquare) {
                        mAlwaysInBiggerTapRegion = false;
                    }
                } else {
                    returnValue |= mListener.onTouchMove(mCurrentDownEvent, ev, scrollX, scrollY);
                    mLastMotionX = x;
                    mLastMotionY = y;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
        }

        return returnValue;
    }

    /**
     * Cancels the developer gesture detector.
     */
    public void cancel() {
        
        // Removing TAP stops a single-tap confirmation; onTouch obtains the tracker before
        // dispatching, so the ACTION_CANCEL path always finds one to recycle.
        mHandler.removeMessages(TAP);
        
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mIsDoubleTapping = false;
        mStillDown = false;
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
    }

    /**
     * Check to determine if the tap is actually a double tap.
     * 
     * @param firstDown The down event of the original tap
     * @param firstUp The up event of the original tap
     * @param secondDown The down event of the secondary tap
     * @return Returns true if this is a double tap condition.
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
            MotionEvent secondDown) {

        // Reads the region flag left by the previous gesture, since onTouch calls this before
        // resetting it.
        if (!mAlwaysInBiggerTapRegion || (mIsDoubleTappingEnabled == false)) {
            return false;
        }

        // Gap from first up to second down; if the timeout were 300 ms, an up at 1000 and a down
        // at 1250 would pass.
        if ((secondDown.getEventTime() - firstUp.getEventTime()) > DOUBLE_TAP_TIMEOUT) {
            return false;
        }

        // Compares the two down points, not the up; coordinates are truncated before subtracting
        // and the test is strict.
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
    }
}
