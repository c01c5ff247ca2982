/*
 * Translates a document view's touch gestures into engine calls on mEvInterface. Downs, drags and
 * ups become IHIDAction events, short unhandled swipes become IFlick, and pinches and double taps
 * become ISetZoom. Single taps resolve memos and hyperlinks through the callback listener. The
 * inherited mTouchStatus moves between GESTURE_NONE, GESTURE_DOWN, GESTURE_DRAG,
 * GESTURE_CHANGE_SCALE and GESTURE_LATE_DRAG across onTouchDown, onTouchDrag, onTouchUp and the
 * scale callbacks. A fast enough first drag restarts the down and shifts all later coordinates by
 * FASTMOVE_EXTERNAL_POINT until the up.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.evengine.EV;

import java.util.GregorianCalendar;

public class EvViewGestureProc extends EvBaseGestureProc {
	private final String LOG_CAT = "EvViewGestureProc";
	/**
	 * Once true, every later move and the final up are sent shifted by FASTMOVE_EXTERNAL_POINT on
	 * both axes.
	 */
	protected boolean mIsFastMove = false;
	/**
	 * Armed only when a down is sent from GESTURE_NONE and cleared after the first speed test, so
	 * speed is measured once per gesture.
	 */
	protected boolean mIsFastMoveFlag = false;
	/**
	 * Down position, source of the flick distance and of the restarted down; reset to (0,0) on
	 * each down.
	 */
	protected Point mFastMovePoint = new Point();
	public static final int FASTMOVE_EXTERNAL_POINT = 3000;
	
	/**
	 * Wall-clock milliseconds at the down; speed divides the drag delta by the time since then.
	 */
	long prev_time = 0;
	
	public EvViewGestureProc(Activity activity, View mainial, EvGestureCallback listener) {
		super(activity, mainial, listener);
		mAdvGestureDetector.setIsLongpressEnabled( true );
	}
	
	@Override
	public boolean onTouchDown(MotionEvent touchEvent) {
		// A second down of a double tap leaves status and fast-move state untouched and skips the
		// base handler.
		if( mTouchStatus == GESTURE_DOUBLE_TAP ) {
			return true;
		}
		
		super.onTouchDown(touchEvent);
		int x = (int)touchEvent.getX(); 
		int y = (int)touchEvent.getY();
		
		mIsFastMove = false;
		mIsFastMoveFlag = false;
		mFastMovePoint.set( 0, 0 );

		// Only a gesture starting from GESTURE_NONE sends a down and arms the speed test.
		if( mTouchStatus == GESTURE_NONE )	{
			mTouchStatus = GESTURE_DOWN;
			mFastMovePoint.set( x,y);
			mEvInterface.IHIDAction( 0, x, y, 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) );
			
			mIsFastMoveFlag = true;
			prev_time = new GregorianCalendar().getTimeInMillis();
		}
		return true;
	}

	@Override
	public boolean onTouchUp(MotionEvent touchEvent) {
		// In TABLE_DRAW_MODE the up is refused and mTouchStatus is not reset.
		if( mActionMode == TABLE_DRAW_MODE )
		{
			return false;
		}
		
		int x = (int)touchEvent.getX();
		int y = (int)touchEvent.getY();
		
		// Still GESTURE_DOWN means no drag was seen; with one pointer, a move over 10 px on either
		// axis flicks by down minus up, e.g. down (100,200), up (100,185) gives IFlick(0, 15) with
		// no up sent.
		if( mTouchStatus == GESTURE_DOWN )	{
			if( touchEvent.getPointerCount() == 1 )	{
				if( (Math.abs(mFastMovePoint.x-x) > 10) || (Math.abs(mFastMovePoint.y-y) > 10) ) {
					this.mEvInterface.IFlick(mFastMovePoint.x-x, mFastMovePoint.y-y);
					mTouchStatus = GESTURE_NONE;	
					return true;
				}
			}
			mTouchStatus = GESTURE_DRAG;
		}
		
		if( mTouchStatus == GESTURE_DRAG)	{			
			// The up carries the same offset as the restarted down, keeping the engine's sequence
			// consistent.
			if( mIsFastMove ) {
				mEvInterface.IHIDAction( 2, x-FASTMOVE_EXTERNAL_POINT, y-FASTMOVE_EXTERNAL_POINT, 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) ); // TOUCH UP
			} else {
				mEvInterface.IHIDAction( 2, x, y, 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) ); // TOUCH UP
			}
		} else if( mTouchStatus == GESTURE_DOUBLE_TAP) {
			mIsFastMove = false;
			mEvInterface.IHIDAction( 2, x, y, 0, (int)touchEvent.getEventTime(), Utils.getPressure(touchEvent, -1) ); // TOUCH UP			
		}
		
		// 처리후 touch state을 정상화 해줌..
		mIsFastMove = false;
		mTouchStatus = GESTURE_NONE;
		
		return true;
	}

	@Override
	public boolean onTouchDrag(MotionEvent touchEvent1, MotionEvent touchEvent2,
			float fDeltaX, float fDeltaY) 	{
		CMLog.d(LOG_CAT, "onSingleTouchDrag mTouchState =" + mTouchStatus);
		if( mTouchStatus == GESTURE_DOWN )	{
			mTouchStatus = GESTURE_DRAG;
		}
		
		int x = (int)touchEvent2.getX();
		int y = (int)touchEvent2.getY();
		// After a pinch, the first drag sends a new down with code 27 instead of a move.
		if( mTouchStatus == GESTURE_LATE_DRAG ) {
			mTouchStatus = GESTURE_DRAG;
			mEvInterface.IHIDAction( 0, x, y, 27, (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1) ); 
		} else if( (mTouchStatus == GESTURE_DRAG) || (mTouchStatus == GESTURE_DOUBLE_TAP) ) {
			// Doc type 2 in pen mode skips the speed test and keeps mIsFastMoveFlag set.
			if( mActivity.getDocType() != 2 || !mAdvGestureDetector.isPenMode() ) {
				if( mIsFastMoveFlag) {
					GregorianCalendar cal = new GregorianCalendar();
					long time = cal.getTimeInMillis();

					double speed_x = 0.0 ; 
					double speed_y = 0.0 ;
					
					// 이동 거리의 절대값을 경과 시간으로 나누어 속도를 구한다
					if( Math.abs( fDeltaX ) > 5 )
					{
						if( fDeltaX < 0 )
						{
							fDeltaX = Math.abs( fDeltaX );
						}
						speed_x = (fDeltaX / (double)(time-prev_time));
					}
					if( Math.abs( fDeltaY ) > 5 )
					{
						if( fDeltaY < 0 )
						{
							fDeltaY = Math.abs( fDeltaY );
						}
						speed_y = (fDeltaY / (double)(time-prev_time));
					}
					
					// Fast move closes the original down with an up at mFastMovePoint, then opens
					// a new down at that point shifted by -3000 on both axes.
					if( (speed_x > 0.6) || (speed_y > 0.6) ) 
					{
						mIsFastMove = true;
						// setup fast touch down  point
						mEvInterface.IHIDAction( 2, mFastMovePoint.x, mFastMovePoint.y, 0,  (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1));
						mEvInterface.IHIDAction( 0, mFastMovePoint.x-FASTMOVE_EXTERNAL_POINT, mFastMovePoint.y-FASTMOVE_EXTERNAL_POINT, 0, (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1) );
					} else { 
						mIsFastMove = false;
					}
					mIsFastMoveFlag = false;
				}
			}
				
			// In a fast move, moves carry the same offset as the restarted down.
			if( mIsFastMove ) 
			{
				mEvInterface.IHIDAction( 1, x-FASTMOVE_EXTERNAL_POINT, y-FASTMOVE_EXTERNAL_POINT, 0, (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1) );
			} else {
				mEvInterface.IHIDAction( 1, x, y, 0, (int)touchEvent2.getEventTime(), Utils.getPressure(touchEvent2, -1) );
			}
			
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return true;
	}
	
	@Override
	public boolean onDoubleTapConfirmed(MotionEvent e) {
		EV.MEMO_CMD_DATA memo;
		
		final int docType = mActivity.getDocType();
		
		// For doc types 1 and 6, memo command 9 with id -1 and message 54 run before, and in
		// addition to, the zoom handling.
		if( docType == 1 || docType == 6 ) {
			if( mEvInterface != null ) {
				memo = mEvInterface.getMemoCmdData();
				memo.nMemoId = -1;
				mEvInterface.IMemoCommand(9, memo );
				mCallbackListener.ActivityMsgProc( 54, 0, 0, 0, 0, 0 );
			}
		}
		
		if ( mActionMode == FIND_MODE && mEvObjectProc.getObjectType() == 3 )
		{
			mPopupMenu.show();
		}
		else
		{
			EV.CONFIG_INFO cfg = getConfigInfo();
			// A zoom above fit width returns to fit width; otherwise it jumps to three times it,
			// e.g. fit 100 at zoom 100 gives 300, at 300 gives 100. Zooming centres on the tap and
			// happens only when the ratio changes.
			int nScreenZoomRatio = cfg.nZoomRatio > cfg.nFitToWidthZoomValue ? cfg.nFitToWidthZoomValue : cfg.nFitToWidthZoomValue * 3;
			CMLog.d( LOG_CAT, "onDoubleTap ScreenZoomRatio ZoomRatio = " + nScreenZoomRatio );
			if(cfg.nZoomRatio != nScreenZoomRatio)
				mEvInterface.ISetZoom( 0, nScreenZoomRatio, 0, 0, 0, 0, 0, 1, 1, (int)e.getX(), (int)e.getY() );
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		
		final int docType = mActivity.getDocType();
		
		if ( mActionMode == FIND_MODE && mEvObjectProc.getObjectType() == 3 )
		{
			mPopupMenu.show();
		}
		else
		{
			// Command 0 fills memoData; if bShow, the memo is shown and the method returns, so no
			// hyperlink lookup happens.
			if( (docType == 1 || docType == 6) && mActivity.IsViewerMode() && mEvInterface != null){
				EV.MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
				mEvInterface.IMemoCommand(0, memoData );
				
				if(memoData.bShow){
					mEvInterface.IMemoCommand(7, memoData );
					mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
					return true;
				}
			}
			
			EV.HYPERLINK_INFO hyperlinkInfo = mEvInterface.IGetHyperLinkInfoEx((int)e.getX(), (int)e.getY());
			
			// A tap counts as a link only when bUse is 1 and szHyperLink is non-null and
			// non-empty; then message 6 carries the link, otherwise message 7 carries the tap
			// position.
			boolean isTextBox = (hyperlinkInfo.bUse == 1)? true : false;
			
			isTextBox = (isTextBox&&(hyperlinkInfo.szHyperLink!=null))? true : false;
			isTextBox = (isTextBox&&(hyperlinkInfo.szHyperLink.length()>0))? true : false;
			
			
			if (isTextBox == true)
			{
				CMLog.d( LOG_CAT, "hyperlinkInfo.szHyperLink = " + hyperlinkInfo.szHyperLink);
				CMLog.d( LOG_CAT, "hyperlinkInfo.szHyperText = " + hyperlinkInfo.szHyperText );
				mCallbackListener.ActivityMsgProc( 6, 0, 0, 0, 0, hyperlinkInfo.szHyperLink );
			}
			else
			{				
				mCallbackListener.ActivityMsgProc( 7, (int)e.getX(), (int)e.getY(), 0, 0, null );	
			}
		}
	
		return true;
	}
	
	
	@Override
	public void onLongPress( MotionEvent e )
	{
		// Only records the status; onTouchUp then sends no up and resets to GESTURE_NONE.
		mTouchStatus = GESTURE_LONG_PRESS;
	}
	
	@Override
	public void onCancel(MotionEvent touchEvent) {	}
	
	@Override
	protected void getScrollBarRect(RectF horiScrollRect, RectF vertScrollRect) {
		EV.SCROLLINFO_EDITOR horiScrollInfo = mEvInterface.IGetScrollInfo_Editor();
		getScrollBarRect(horiScrollRect, vertScrollRect, horiScrollInfo.nCurPosX, horiScrollInfo.nCurPosY, horiScrollInfo.nWidth, horiScrollInfo.nHeight);
	}
	
	@Override
	public void onDraw(Canvas canvas, EvBaseView evBaseView) {
		switch (mActionMode) {
		case NORMAL_MODE:
		case FIND_MODE:
		case WORD_TTS_MODE:
			// Type 3 objects are drawn only in these modes, before the base drawing.
			if (mEvObjectProc != null && mEvObjectProc.getObjectType() == 3) {
				mEvObjectProc.drawObjectProc(canvas, evBaseView);
			}
			break;

		default:
			break;
		}
		
		super.onDraw(canvas, evBaseView);
	}
	
	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY objectData) {
		mEvObjectProc.setObjectInfo(objectData);
	}
	
	@Override
	public int GetObjCtrlType() {
		// 0 when there is no object processor.
		if( mEvObjectProc != null ) {
			return mEvObjectProc.getObjectType();
		}
		return 0;
	}
	
	@Override
	public int GetObjCtrlEditInfo() {
		return mEvObjectProc.getObjectEditInfo();
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		boolean bRtn = false;
		// Acts only after onScaleBegin set GESTURE_CHANGE_SCALE; spans of 15 px or less are
		// ignored.
		if( mTouchStatus == GESTURE_CHANGE_SCALE ) {
			bRtn = true;
			float fScalespace = detector.getCurrentSpan();
			if( fScalespace > 15.0f ) {
				final PointF focus= new PointF( detector.getFocusX(), detector.getFocusY() );
				
				// Scales the begin zoom by the span ratio and passes it through minMax with the
				// engine's limits, e.g. begin 100, span 200 to 300 gives 150.
				int nScale = minMax( (int)(mScaleTouchBeginScale*(fScalespace/mScaleTouchBeginSpace)), getConfigInfo().nMinZoom, getConfigInfo().nMaxZoom );
				if( getConfigInfo().nZoomRatio != nScale )
				{
					mEvInterface.ISetZoom( 0, nScale, 0, 0, 0, 0, 1, 0, 1, (int)focus.x, (int)focus.y );
				}
				CMLog.d( LOG_CAT, "onScale nScale = " + nScale );

				mScaleTouchPreSpace = fScalespace;
				mGyroTiltCurrentValue = 0;
			}
		}
		return bRtn; 
	}
	
	@Override
	public boolean onScaleBegin(final ScaleGestureDetector detector) {
		boolean bRtn = false;
		// A pinch can start from GESTURE_DOWN or GESTURE_DRAG; focus, span and zoom become the
		// baseline.
		if( mTouchStatus == GESTURE_DOWN ){
			mTouchStatus = GESTURE_DRAG;
		}
		
		if( mTouchStatus == GESTURE_DRAG ) {
			mScaleTouchPreCenter.set(detector.getFocusX(), detector.getFocusY());
			mScaleTouchBeginSpace = mScaleTouchPreSpace = detector.getCurrentSpan();
			mScaleTouchBeginScale = getConfigInfo().nZoomRatio;
			mTouchStatus = GESTURE_CHANGE_SCALE;
			bRtn = true;
		}
		return bRtn;
	}
	
	@Override
	public void onScaleEnd(final ScaleGestureDetector detector) {
		// Resets the baselines and sends a final ISetZoom at the current ratio; GESTURE_LATE_DRAG
		// then makes the remaining finger's next drag restart with a new down.
		if( mTouchStatus == GESTURE_CHANGE_SCALE )
		{
			mScaleTouchBeginSpace = 1.0f;
			mScaleTouchPreSpace = 1.0f;
			mScaleTouchBeginScale = getConfigInfo().nZoomRatio;
			mGyroTiltCurrentValue = 0;
			mTouchStatus = GESTURE_DRAG;
			
			mEvInterface.ISetZoom( 0, getConfigInfo().nZoomRatio, 0, 0, 0, 0, 2, 0, 0, 0, 0 );
			mTouchStatus = GESTURE_LATE_DRAG;
		}
	}
}
