/*
 * Turns touches, taps, long presses, pinches and key presses on a PDF view into engine calls
 * (IHIDAction, ISetZoom, IScroll) and into popup-menu and action-bar actions. The shared field
 * mTouchStatus carries a gesture from touch down through drag or pinch to touch up, and the touch
 * handlers read it to choose which engine call to make. After a double tap or long press, isSelect
 * stops drag moves until touch up or a surface change clears it. When the activity is a broadcast
 * slave that is not in single mode, the touch handlers return without acting. The remaining
 * helpers keep the viewport, the external bitmap and the whole document as rectangles in document
 * coordinates and clamp them against each other with AutoRectSort.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

public class EvPDFGestureProc extends EvBaseGestureProc implements E.EV_PEN_MODE {

	/**
	 * The edge flags are summed: LEFT 1, TOP 2, BOTTOM 4 and RIGHT 6 give the combined values
	 * LEFT_TOP 3, LEFT_BOTTOM 5, RIGHT_TOP 8 and RIGHT_BOTTOM 10, which AutoRectSort returns.
	 */
	static final int NOT_EDGE = 0;
	static final int LEFT_EDGE = 1;
	static final int TOP_EDGE = 2;
	static final int LEFT_TOP_EDGE = 3;
	static final int BOTTOM_EDGE = 4;

	static final int LEFT_BOTTOM_EDGE = 5;

	static final int RIGHT_EDGE = 6;

	static final int RIGHT_TOP_EDGE = 8;

	static final int RIGHT_BOTTOM_EDGE = 10;

	private final String LOG_CAT		= "EvPDFGestureProc";

	private boolean mHyperLinkMode = false;

	/**
	 * Set by a double tap or long press. While it is true, drags send no move action. Touch up and
	 * surface changes clear it.
	 */
	private boolean isSelect = false;

	private EvBaseViewerActivity mActivity;

	public EvPDFGestureProc(Activity activity, View view, EvGestureCallback listener) {
		super(activity, view, listener);
		mAdvGestureDetector.setIsLongpressEnabled(true);
		CMLog.d(LOG_CAT, "EvEditGestureProc(EvGestureCallback listener, View view)");

		mCaretTask = new CaretTask(listener);
		mActivity = (EvBaseViewerActivity)activity;
		// This must follow the mActivity assignment, because getOffset reads the screen density
		// from mActivity.
		mOffset = getOffset();

		view.setOnKeyListener(onKeyListener);
	}

	@Override
	public void Gesturefinalize() {
		// The caret task is shut down and released before the base class tears down its own state.
		mCaretTask.CaretTaskfinalize();
		mCaretTask = null;
		
		super.Gesturefinalize();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Returning false leaves flings unconsumed.
		return false;
	}

	private long mScaleDownTime = 0;
	private float mScaleDownSpanX = 0;
	private float mScaleDownSpanY = 0;

	protected CaretTask mCaretTask = null;

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		CMLog.d(LOG_CAT, "onDoubleTap");

		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjCtrlType() = " + mEvObjectProc.getObjectType());
		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjInfo () x: " + mEvObjectProc.getObjectInfo().clipEndPoint.x + " y: "+mEvObjectProc.getObjectInfo().clipEndPoint.y);
		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjInfo () x: " + mEvObjectProc.getObjectInfo().editEndPoint.x + " y: "+mEvObjectProc.getObjectInfo().editEndPoint.y);
		// Sends the same engine action code (3) that onLongPress uses, with the tap coordinates.
		mEvInterface.IHIDAction ( 3, (int) e.getX (), (int) e.getY (), 0, (int) e.getEventTime (), Utils.getPressure(e, -1) );
		mTouchStatus = GESTURE_DOUBLE_TAP;
		isSelect = true;
		return false;
	}

	/**
	 * Last touch event handled. OnSurfaceChanged uses it to close a drag that is still open.
	 */
	private MotionEvent lastMotion = null;

	private boolean m_bShowBaseTextMark = true;

	@Override
	public boolean onTouchDown(MotionEvent ev) {
		super.onTouchDown(ev);
		CMLog.d(LOG_CAT, "onTouchDown");

		// A broadcast slave that is not in single mode still reports the touch as handled but
		// passes nothing on.
		if( mActivity.isBroadcastSlave() && !mActivity.isBroadcastSingle() ){
			return true;
		}

		// Pen colour is forced to red for every pen mode except 0 and 8.
		if( ((PDFViewerActivity)mActivity).getPenMode() != 0 && ((PDFViewerActivity)mActivity).getPenMode() != 8 ) {
			mEvInterface.ISetPenColor(Color.RED);
		}

		if(mActionMode == POINTER_DRAW_MODE){
			onPointerEvent(ev);
		}
		else{
			mTouchStatus = GESTURE_DRAG;

			int ret = mEvObjectProc.checkObjectPoint((int) ev.getX(), (int) ev.getY(), Boolean.valueOf(true));
			// A hit result of 1 skips the engine press event, so only touches that do not return 1
			// from checkObjectPoint reach the engine as action 0.
			if(ret != 1) {
				mEvInterface.IHIDAction ( 0, (int) ev.getX(), (int) ev.getY(), 1, (int) ev.getEventTime(), Utils.getPressure(ev, -1));
			}
	
			lastMotion = ev;
	
			m_bShowBaseTextMark = true;	
		}		
		return true;
	}

	private int mTouchUpPage = 0;

	@Override
	public boolean onTouchUp(MotionEvent ev) {

		if (mActivity.isBroadcastSlave() == true && mActivity.isBroadcastSingle() != true) return true;
		CMLog.d(LOG_CAT, "onTouchUp");
		if(mActionMode == POINTER_DRAW_MODE)
			onPointerEvent(ev);
		else{
				if(mTouchStatus == GESTURE_DRAG){
					mEvObjectProc.checkObjectPoint((int) ev.getX(), (int) ev.getY(), false);
					// Remembers the page the touch ended on. onDraw compares this page with the
					// current one to dismiss the popup after a page change.
					mTouchUpPage = mEvInterface.IGetConfig().nCurPage;
					mEvInterface.IHIDAction ( 2, (int) ev.getX(), (int) ev.getY(), 2, (int) ev.getEventTime(), Utils.getPressure(ev, -1));
				}
	
			if(mEvObjectProc.getObjectType() == 3 && mActionMode != FIND_MODE && ((PDFViewerActivity)mActivity).getPenMode() == 0)
			{
				// The popup is shown only when the action bar has no popup of its own, so the two
				// menus never stack.
				if(mActivity.getMainActionBar().getPopupMenu()==null || mActivity.getMainActionBar().getPopupMenu().length()==0)
				{
					mPopupMenu.show();
				}
			}

			isSelect = false;
	
			mTouchStatus = GESTURE_NONE;
	
			m_bShowBaseTextMark = true;	
		}

		return true;
	}

	private int dragCount = 0;

	private Rect mPageRect = new Rect(0, 0, 0, 0);

	private Rect mBmpRect = new Rect(0, 0, 0, 0);

	private Rect mDevRect = new Rect(0, 0, 0, 0);

	private boolean isDrag = false;

	@Override
	 public boolean onTouchDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		 
		 if (mActivity.isBroadcastSlave() != true || mActivity.isBroadcastSingle() == true) {

		// External bitmap rendering is switched off, so moves always go to the engine.
		final int useExtBitmap = 0;

		int nOutbound = 0;
		if(mActionMode == POINTER_DRAW_MODE)
			onPointerEvent(e2);
		else{

			// nOutbound is 1 when the viewport rectangle is not fully inside the bitmap rectangle,
			// both in document coordinates.
			if(!mBmpRect.contains(mDevRect)){
				nOutbound = 1;
			}
	
			CMLog.d(LOG_CAT, "onSingleTouchDrag mTouchState ="+mTouchStatus);
			// A late drag is promoted to a normal drag here, and the press is sent at the current
			// point rather than the original touch down.
			if(mTouchStatus == GESTURE_LATE_DRAG){
				mTouchStatus = GESTURE_DRAG;
				int ret = mEvObjectProc.checkObjectPoint((int) e2.getX(), (int) e2.getY(), Boolean.valueOf(true));
				if(ret != 1) {
					mEvObjectProc.checkObjectPoint((int) e2.getX(), (int) e2.getY(), true);
					mEvInterface.IHIDAction ( 0, (int) e2.getX(), (int) e2.getY(), 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1));
				}
			}
			else if(useExtBitmap == 0 && mTouchStatus == GESTURE_DRAG && !isSelect){
				mEvInterface.setUseExtBitmap(false);
				mEvInterface.IHIDAction ( 1, (int) e2.getX(), (int) e2.getY(), 1, (int) e2.getEventTime(), Utils.getPressure(e2, -1));
			}
			else if(useExtBitmap != 0 && mTouchStatus == GESTURE_DRAG && !isSelect && nOutbound == 1){
				if(getPDFExtBitmap() == true){
					isDrag = true;
					setFlickOffset(e2.getEventTime(),false);
					
					mEvInterface.IDrawExtBitmap(0x001b,0,0);
	
					mPtFirstDown.set((int) e2.getX(), (int) e2.getY());
					mPtDelta.set(mPtFirstDown.x - (int) e2.getX(), mPtFirstDown.y - (int) e2.getY());
				}
				else{
					isDrag = false;
					mEvInterface.setUseExtBitmap(false);
					mEvInterface.IHIDAction ( 1, (int) e2.getX(), (int) e2.getY(), 1, (int) e2.getEventTime(), Utils.getPressure(e2, -1));
				}
			}
			else if(useExtBitmap != 0 && mTouchStatus == GESTURE_DRAG && !isSelect && nOutbound == 0){
				isDrag = true;
				setFlickOffset(e2.getEventTime(),false);
				mEvInterface.IDrawExtBitmap(0x001b,0,0);
			}
	
			lastMotion = e2;
		}
	 }
	 	return true;
	}
	private Point mPtFirstDown = new Point(0,0);

	private Point mPtDelta = new Point(0,0);

	private Point mPtFirstOffset = new Point(0,0);

	private Point mPtFlick = new Point(0,0);

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		boolean result	= false;

		// The tap is handled only when both engine interfaces exist. Otherwise it returns false so
		// the event is not consumed.
		if(mEvInterface != null && mActivity.mEvInterface != null){

			if (mActionMode == FIND_MODE 
					&& mEvObjectProc.getObjectType() == 3
					&& ((PDFViewerActivity)mActivity).getPenMode() == 0) {

				mPopupMenu.show();
				result = true;
			} else {

				// Every other tap goes to the activity as message 7 with the tap coordinates.
				mCallbackListener.ActivityMsgProc(7, (int)e.getX(), (int)e.getY(), 0,0, null);
				result = true;
			}
		}

		return result;

	}

	private Point mPtAbsTouch = new Point(0,0);

	private long mMoveTick, mTick;

	/**
	 * Minimum milliseconds between flick-offset samples in setFlickOffset.
	 */
	static final int FLICK_INTERVAL_TIME = 100;

	private Point mPageMargin = new Point(0,0);

	private Rect mTotalRect = new Rect(0, 0, 0, 0);
	
	@Override
	public void onLongPress(MotionEvent e) {
		CMLog.d(LOG_CAT, "onDoubleTap");
	
		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjCtrlType() = " + mEvObjectProc.getObjectType());
		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjInfo () x: " + mEvObjectProc.getObjectInfo().clipEndPoint.x + " y: "+mEvObjectProc.getObjectInfo().clipEndPoint.y);
		CMLog.d("EvEditGestureProc", " mEvObjectProc.GetObjInfo () x: " + mEvObjectProc.getObjectInfo().editEndPoint.x + " y: "+mEvObjectProc.getObjectInfo().editEndPoint.y);
	
		mEvInterface.setUseExtBitmap(false);
		// Replays the touch-down (0) and touch-up (2) codes around the action-3 code onDoubleTap
		// sends, then another down/up pair, all at the press point.
		mEvInterface.IHIDAction ( 0, 		(int) e.getX (), (int) e.getY (), 1, (int) e.getEventTime (), Utils.getPressure(e, -1) );
		mEvInterface.IHIDAction ( 2, 		(int) e.getX (), (int) e.getY (), 2, (int) e.getEventTime (), Utils.getPressure(e, -1) );
	
		mEvInterface.IHIDAction ( 3,(int) e.getX (), (int) e.getY (), 0, (int) e.getEventTime (), Utils.getPressure(e, -1) );
	
		mEvInterface.IHIDAction ( 0, 		(int) e.getX(), (int) e.getY(), 1, (int) e.getEventTime (), Utils.getPressure(e, -1) );
		mEvInterface.IHIDAction ( 2, 		(int) e.getX(), (int) e.getY(), 2, (int) e.getEventTime (), Utils.getPressure(e, -1) );
		// Marks the gesture as a double tap with a selection, so following drags are not sent as
		// moves until touch up.
		mTouchStatus = GESTURE_DOUBLE_TAP;
		isSelect = true;
	}

	@Override
	public void onCancel(MotionEvent e) {
	}
	
	@Override
	public void OnSurfaceChanged(int w, int h, int width, int height) {
		// A drag still open when the surface changes is closed with the same action 2 onTouchUp
		// would send, using the last recorded event.
		if(mTouchStatus == GESTURE_DRAG)
			if(mEvInterface != null && lastMotion != null)
				mEvInterface.IHIDAction ( 2, 	(int) lastMotion.getX(), (int) lastMotion.getY(), 2, (int) lastMotion.getEventTime(), Utils.getPressure(lastMotion, -1) );
		isSelect = false;
		mTouchStatus = GESTURE_NONE;
		super.OnSurfaceChanged(w, h, width, height);
	}
	
	@Override
	public int GetObjCtrlType() {
		return mEvObjectProc.getObjectType();
	}

	@Override
	public int GetObjCtrlEditInfo() {
		return mEvObjectProc.getObjectEditInfo();
	}

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY points) {
		mEvObjectProc.setObjectInfo(points);
		// Transform info is updated only when present. The object points are always stored.
		if (mTransformInfo != null)
			mTransformInfo.setPDFParam(points);
	}

	@Override
	public boolean onDoubleTapConfirmed(MotionEvent e) {

		if(mActionMode == FIND_MODE && mEvObjectProc.getObjectType() == 3 && ((PDFViewerActivity)mActivity).getPenMode() == 0)
		{
			mPopupMenu.show();
		}
		else if(mEvObjectProc.getObjectType() == 3 && mActionMode != FIND_MODE && ((PDFViewerActivity)mActivity).getPenMode() == 0)
		{
			mActivity.sendDictionaryMessage();
			if(mActivity.getMainActionBar().getPopupMenu()==null || mActivity.getMainActionBar().getPopupMenu().length()==0){
				mPopupMenu.show();
			}
		}
		return true;
	}

	@Override
	protected void getScrollBarRect(RectF hor, RectF ver) {
		EV.SCROLLINFO_EDITOR	sInfo 		= mEvInterface.IGetScrollInfo_Editor();
		getScrollBarRect(hor, ver, sInfo.nCurPosX, sInfo.nCurPosY, sInfo.nWidth, sInfo.nHeight);
	}

	@Override
	public void onDraw(Canvas canvas, EvBaseView view) {

		// mTouchUpPage stays 0 until a touch up records a page. After that, the popup is dismissed
		// once the current page differs from that page.
		if (mPopupMenu.isShowing() && mTouchUpPage > 0 && (mTouchUpPage != mEvInterface.IGetConfig().nCurPage)) {
			mPopupMenu.dismiss();
		}
		
		mEvObjectProc.drawObjectProc(canvas, view);

		super.onDraw(canvas, view);

	}

	private int mOffset;
	private int getOffset(){
		// Scales a 40-pixel step by density relative to 240 dpi. For example, 480 dpi gives 80 and
		// 160 dpi gives round(26.67) = 27.
		return Math.round(40.0f * Utils.getDensityDpi(mActivity)/240.0f);
	}
	private void onPointerEvent(MotionEvent ev) {
		if( ! mActivity.isBroadcastSlave() ){
			mPointerView.onTouch(ev);
		}
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if(	mTouchStatus == GESTURE_CHANGE_SCALE ||
			mTouchStatus == GESTURE_PEN_SCALE) {
			float	fSpace	= detector.getCurrentSpan();
			// Spans of 15 pixels or less are ignored but still consumed, since the method returns
			// true below.
			if(fSpace > 15) {
				PointF	pfPos	= new PointF(detector.getFocusX(), detector.getFocusY());

				mEvInterface.setUseExtBitmap(false);

				// New zoom is begin zoom times current span over begin span, clamped to the config
				// limits. For example, begin zoom 100, begin span 200 and span 300 give 150.
				int nDelta	= (int)(mScaleTouchBeginScale * (fSpace / mScaleTouchBeginSpace));
				int	nScale	= minMax(nDelta, getConfigInfo().nMinZoom, getConfigInfo().nMaxZoom);
				// The engine is called only when the clamped value differs from the current zoom
				// ratio, so repeated equal spans send nothing.
				if(getConfigInfo().nZoomRatio != nScale)
					mEvInterface.ISetZoom(0, nScale, 0, 0, 0, 0, 1, 0, 0x01, (int) pfPos.x, (int) pfPos.y);

				mScaleTouchPreSpace		= fSpace;
				mGyroTiltCurrentValue	= 0;
				CMLog.d(LOG_CAT, "onScale nScale = "+nScale);
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// A pinch can start only from a drag. In any other state the detector is told the gesture
		// is not handled.
		if(mTouchStatus == GESTURE_DRAG) {
			mScaleTouchPreCenter.set(detector.getFocusX(), detector.getFocusY());
			mScaleTouchPreSpace = mScaleTouchBeginSpace	= detector.getCurrentSpan();
			mScaleTouchBeginScale		= getConfigInfo().nZoomRatio;
			mTouchStatus = GESTURE_CHANGE_SCALE;
			m_bShowBaseTextMark = false;
			mEvInterface.setUseExtBitmap(false);

			// Any active pen mode is switched off for the pinch. onScaleEnd restores the
			// activity's pen mode.
			if(((PDFViewerActivity)mActivity).getPenMode() != 0)
				mEvInterface.ISetPenMode(0, false);

			return true;
		}
		return false;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		mScaleTouchPreSpace = mScaleTouchBeginSpace = 1;
		mScaleTouchBeginScale		= getConfigInfo().nZoomRatio;
		mGyroTiltCurrentValue		= 0;
		mScaleDownSpanX				= 0;
		// Only a pinch that actually began sends the final ISetZoom with the current ratio and
		// restores the pen mode. Every path ends in GESTURE_NONE.
		if(mTouchStatus == GESTURE_CHANGE_SCALE) {
			mTouchStatus = GESTURE_DRAG;
            mEvInterface.ISetZoom(0, getConfigInfo().nZoomRatio, 0, 0, 0, 0, 2, 0, 0, 0, 0);

            mEvInterface.ISetPenMode(((PDFViewerActivity)mActivity).getPenMode(), false);
		}
		mTouchStatus = GESTURE_NONE;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result	= false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {

			event.getMetaState();

			// isCtrlPressed and isShiftPressed need API level 11, so the modifier shortcuts are
			// checked only from Honeycomb up.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if( event.isCtrlPressed() && !event.isShiftPressed()) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP: {
							mActivity.getMainActionBar().setActionBarFocus(true);

							result= true;
							break;
					}
					case KeyEvent.KEYCODE_A:
					case KeyEvent.KEYCODE_C:
					case KeyEvent.KEYCODE_F:
					case KeyEvent.KEYCODE_P:
					case KeyEvent.KEYCODE_S: {
							mCallbackListener.ActivityMsgProc(48, 0,0,0,0, event);
							result= true;
							break;
						}
					}
				}

				if(!event.isAltPressed() && event.isShiftPressed() && !event.isCtrlPressed()) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_F10:
						// Shift+F10 opens the popup only when some object is selected, meaning the
						// object type is non-zero.
						if(mEvObjectProc.getObjectType() != 0 && mPopupMenu!=null) {
							mPopupMenu.show();
							result=true;
						}
						break;
					}
				}
			}

			switch (keyCode) {
			case KeyEvent.KEYCODE_ALT_LEFT:
			case KeyEvent.KEYCODE_ALT_RIGHT: {

					mActivity.getMainActionBar().setActionBarFocus(true);
					result = true;
					break;
				}
			case KeyEvent.KEYCODE_F1:
			case KeyEvent.KEYCODE_F12: {
				mCallbackListener.ActivityMsgProc(48, 0,0,0,0, event);
				result = true;
				break;
			}
			case 221: {
				mActivity.OnEditPaste();
				result = true;
				break;
			}
			}
		}
		// Keys not handled here fall through to the base class.
		return result || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
		}
		return false;
	}

	private void setSmoothRenderOffset(MotionEvent ev, boolean useExtBmp){

		if(useExtBmp){
			// Records the touch in document coordinates, which is the view position plus the
			// viewport origin, and starts flick tracking from it.
			mPtFirstDown.set((int)ev.getX(), (int)ev.getY());
			setTouchOffset(mPtFirstDown.x	+ mDevRect.left, mPtFirstDown.y	+ mDevRect.top);
			setFlickOffset(ev.getEventTime(),true);

			// A page margin is kept only when the viewport starts left of the editor's horizontal
			// scroll position.
			if(mDevRect.left < mEvInterface.EV().getScrollInfoEditor().nCurPosX)
				mPageMargin.set(mEvInterface.EV().getScrollInfoEditor().nCurPosX, mEvInterface.EV().getScrollInfoEditor().nCurPosY);
		}
		else{
			// Without the external bitmap, the rectangles are refreshed from scroll info and every
			// offset is zeroed.
			setExtRect(true);
			mPtFirstDown.set(0, 0);
			mPageMargin.set(0,0);
			setTouchOffset(0,0);
		}

		dragCount = 0;
		mPtDelta.set(0, 0);
	}

	private void setFlickOffset(long eTime, boolean start){
		mMoveTick = eTime;
		// Samples the offset on start, or when more than FLICK_INTERVAL_TIME has passed. With
		// mTick 1000, an event at 1050 is skipped and one at 1150 is sampled.
		if(start || (!start && (mMoveTick - mTick) > FLICK_INTERVAL_TIME)){
			// A new Point is taken because getTouchOffset returns the shared mPtAbsTouch itself,
			// and the offset below must not move it.
			Point pt = new Point(getTouchOffset(true));
			
			pt.offset(-mDevRect.left, -mDevRect.top);
			if(start)
				mPtFirstOffset.set(pt.x, pt.y);
			mPtFlick.set(pt.x,pt.y);

			mTick = mMoveTick;
		}

	}
	private Point getFlickOffset(){
		return mPtFlick;
	}
	
	private boolean isFlick(float x, float y, long eTime){
		
		// Counts as a flick only after more than one drag, when the sampled offset has moved from
		// the first one and differs from the given point.
		return (
				dragCount > 1
				&&	(mPtFlick.x != mPtFirstOffset.x	|| mPtFlick.y !=	mPtFirstOffset.y)
				&&	(mPtFlick.x != x|| mPtFlick.y	!=	y)
		);
	}
	
	private	int AutoRectSort(Rect inBound, Rect	outBound){

		int nEdge = 0;
		
		// Leaves inBound unmoved and returns 0 when it already fits, or when outBound is narrower
		// or shorter so it cannot fit.
		if(	outBound.contains(inBound) || 
			outBound.width() < inBound.width() ||
			outBound.height() < inBound.height())
			return nEdge;

		// Shifts inBound in place, first horizontally and then vertically. For example, inBound
		// (-10,0,90,100) in (0,0,200,200) shifts right by 10, touches no vertical edge, and
		// returns LEFT_EDGE 1.
		int gapX = outBound.left	-inBound.left;
		if(gapX>0){
			nEdge+=LEFT_EDGE;
			inBound.offset(gapX,0);
		}else{
			gapX = outBound.right	- inBound.right;
			if(gapX<0){
				nEdge+=RIGHT_EDGE;
				inBound.offset(gapX,0);
			}
		}

		int gapY = outBound.top	- inBound.top;
		if(gapY>0){
			nEdge+=TOP_EDGE;
			inBound.offset(0,gapY);
		}else{ 
			gapY = outBound.bottom	- inBound.bottom;
			if(gapY<0){
				nEdge+=BOTTOM_EDGE;
				inBound.offset(0, gapY);
			}
		}
		return nEdge;
	}
	
	public Rect getDevRectInBitmap() {
		// Clamps mDevRect itself into the bitmap, then returns a copy in bitmap-relative
		// coordinates.
		AutoRectSort (mDevRect, mBmpRect);
		
		Rect innerRect = new Rect(mDevRect);
		innerRect.offsetTo(mDevRect.left - mBmpRect.left, mDevRect.top - mBmpRect.top);
		return innerRect;
	}

	private Point getTouchOffset(boolean copy) {
		Point pt;
		if(copy)
			pt = mPtAbsTouch;
		else{
			// Shifts the shared point in place by the viewport origin, so each call with false
			// moves it again.
			mPtAbsTouch.offset(0-mDevRect.left,0-mDevRect.top);
			pt = mPtAbsTouch;
		} 
		return pt;
	}
	
	private void setTouchOffset(int x,int y) {
		mPtAbsTouch.set(x,y);
	}

	 public void setExtRect(boolean initialize){
		
		if(initialize) {
			mPageRect.set(0, 0, 0, 0);
			mBmpRect.set(0, 0, 0, 0);
		}
		
		// mTotalRect spans the whole document. mDevRect is the visible view placed at the current
		// scroll position.
		mTotalRect.set(0, 0, mEvInterface.EV().getScrollInfoEditor().nWidth, mEvInterface.EV().getScrollInfoEditor().nHeight);
		mDevRect.set(mEvInterface.EV().getScrollInfoEditor().nCurPosX, mEvInterface.EV().getScrollInfoEditor().nCurPosY,	mEvInterface.EV().getScrollInfoEditor().nCurPosX + ((EvBaseView)mView).getWidth(), 
				mEvInterface.EV().getScrollInfoEditor().nCurPosY + ((EvBaseView)mView).getHeight());
	}
	
	 public boolean getPDFExtBitmap() {
		EV.TOUCH_INFO touchInfo = mEvInterface.EV().getTouchInfo();
		// Clamps the viewport into the document before its origin is passed to the engine.
		AutoRectSort(mDevRect, mTotalRect);

		touchInfo.nX = mDevRect.left + mPageMargin.x;
		touchInfo.nY = mDevRect.top;

		 boolean ret = mEvInterface.IPDFGetExtBitmap(touchInfo);

		if(ret == true) {
			mPageRect.set(touchInfo.nXOffset, touchInfo.nYOffset, touchInfo.nWidth, touchInfo.nHeight);
			// The bitmap's document rectangle is built from the viewport origin minus the returned
			// nX/nY and the private bitmap size. It is clamped into the document, and the viewport
			// is then clamped into the bitmap.
			mBmpRect.set(mDevRect.left - touchInfo.nX, mDevRect.top	- touchInfo.nY, 
					mDevRect.left - touchInfo.nX + ((EvBaseView)mView).getPrivateBitmap().getWidth(),
					mDevRect.top - touchInfo.nY	+ ((EvBaseView)mView).getPrivateBitmap().getHeight());
			AutoRectSort (mBmpRect, mTotalRect);
			AutoRectSort(mDevRect, mBmpRect);
		}

		return ret;
	
	}

	private View.OnKeyListener onKeyListener = new View.OnKeyListener(){

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {

			boolean actReturn	= false;
			boolean bActionDown = (event.getAction()==KeyEvent.ACTION_DOWN);
			// Keys are handled only on key down and only while this view has focus.
			boolean bTarget = (mView.isFocused() && mView.equals(v));

			if(bActionDown == true && bTarget == true){
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_LEFT :
					{
	 					// Horizontal arrows scroll by the density-scaled step mOffset. Up and down
	 					// below use the same step.
	 					mEvInterface.IScroll(6, 40, -mOffset, 0, 0);
						actReturn = true;
						break;
					}
					case KeyEvent.KEYCODE_DPAD_RIGHT :
					{
						mEvInterface.IScroll(6, 40, mOffset, 0, 0);
						actReturn = true;
						break;
					}

					case KeyEvent.KEYCODE_DPAD_UP: {
						// Long presses from device 0 are ignored
						boolean bKeyIgnore = ((event.getDeviceId()== 0) && event.isLongPress());
						if(!bKeyIgnore){

							// Scrolls up while the view can still move up: not scrolled to the
							// top, a caret present, or not on page 1. Otherwise focus moves to the
							// action bar.
							if( !event.isCtrlPressed()
									&& ((mEvInterface.IGetScrollInfo_Editor().nCurPosY > 0)
									|| (mEvInterface.IGetCaretInfo_Editor().bCaret != 0)
									|| (mEvInterface.IGetConfig().nCurPage != 1)))
							{
								mEvInterface.IScroll(6, 40, 0, -mOffset, 0);
								actReturn = true;
							} 
							else
							{
								mView.requestLayout();
								mView.clearFocus();
                                // The engine is cancelled before focus moves to the action bar.
                                mEvInterface.ICancel();
								mActivity.getMainActionBar().setActionBarFocus(true);

								actReturn = true;
							}
						}
						break;
					}

					case KeyEvent.KEYCODE_DPAD_DOWN:
					{
						mEvInterface.IScroll(6, 40, 0, mOffset, 0);
						actReturn = true;
						break;
					}
			}			

		}

			return actReturn;
			}
	};

}
