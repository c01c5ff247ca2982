/*
 * Passes sheet touches straight to the engine as IHIDAction events, without the parent's fast-move
 * and flick handling. A down always opens a drag, moves follow it, and an up closes it only while
 * the drag is open. After a pinch, the inherited onScaleEnd leaves GESTURE_LATE_DRAG, so the next
 * drag restarts with a new down.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.privenex.common.util.Utils;

public class EvSheetViewGestureProc extends EvViewGestureProc	{
	
	private final String LOG_CAT = "EvSheetViewGestureProc";
	
	private Activity m_activity = null;
	
	public EvSheetViewGestureProc( Activity act, View uiMain, EvGestureCallback listener )	{
		super( act, uiMain, listener );
		m_activity = act;
	}
	
	@Override
	public boolean onTouchDown(MotionEvent touchEvent) {
		// No super call; every down sends message 2 and opens the drag unconditionally.
		mCallbackListener.ActivityMsgProc( 2, 0, 0, 0, 0, null );
		mTouchStatus = GESTURE_DRAG;
		mEvInterface.IHIDAction( 0, (int)touchEvent.getX(), (int)touchEvent.getY(), 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) );		
		return true;
	}

	@Override
	public boolean onTouchDrag(MotionEvent touchEvent1, MotionEvent touchEvent2, float fDeltaX, float fDeltaY) {
		// The first drag after a pinch sends action 0 with code 27 at the current point instead of
		// a move.
		if( mTouchStatus == GESTURE_LATE_DRAG ) {
			mTouchStatus = GESTURE_DRAG;
			mEvInterface.IHIDAction( 0, (int)touchEvent2.getX(), (int)touchEvent2.getY(), 27, (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1) );			
		} else {
			mEvInterface.IHIDAction( 1, (int)touchEvent2.getX(), (int)touchEvent2.getY(), 0, (int)touchEvent2.getEventTime(),  Utils.getPressure(touchEvent2, -1) );
		}
		return true;
	}

	@Override
	public boolean onTouchUp(MotionEvent touchEvent) {
		// Ups after a long press, or after a pinch with no later drag, are not forwarded, because
		// the status is then not GESTURE_DRAG.
		if( mTouchStatus == GESTURE_DRAG ) {
			mEvInterface.IHIDAction( 2, (int)touchEvent.getX(), (int)touchEvent.getY(), 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) );
			mTouchStatus = GESTURE_NONE;
		}
		return true;
	}

	@Override
	protected int getPageInfoType(int nCallBackID) {
		// The same ID-to-type table as EvSheetGestureProc.
		int nRtn = 0;
		switch(nCallBackID) {
		case 14:
		case 16:
		case 17:
		case 18:
		case 19:
			nRtn = 2;
			break;
		}
		return nRtn;
	}
}
