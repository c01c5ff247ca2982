/*
 * Routes touch, scale, keyboard and input-method events for an editable document view to the
 * native engine (mEvInterface) and to the object helper (mEvObjectProc), which hit-tests and draws
 * selected objects. Touch handlers move a shared gesture state, mTouchStatus, through NONE, DOWN,
 * DRAG, DOUBLE_TAP and the scale states, and send engine HID actions: type 0 on press, 1 on move
 * and 2 on release. onTouchUp must run to return the state to NONE, because onTouchDown only
 * starts a gesture from NONE. Text from the soft keyboard arrives in onTextChanged, which tracks
 * the composing text in mPrevText and the composing flags and sends it in 256-character pieces
 * through insertString. updateCaretPos then reports the engine-side selection back to the
 * InputMethodManager. The activity must be an EvBaseViewerActivity; the video and fling paths cast
 * it to PPTMainActivity, and the scale path casts it to WordEditorActivity for document type 1.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.EvInputConnection;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice5.common.ExternalCallManager;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;

import java.util.GregorianCalendar;

/**
 * Nearly every handler checks mActionMode first; in WORD_TTS_MODE the touch handlers return false
 * (onLongPress just returns), so the event is not consumed here.
 */
public class EvRtfGestureProc extends EvEditGestureProc
								implements E.EV_VIDEO_STATUS
{
	private final String LOG_CAT = "EvEditGestureProc";

	int index = 0;

	/**
	 * Selection end most recently reported to the IME; deleteString uses it to work out how far
	 * right the caret must move before deleting.
	 */
	int mSavedCaretPos = 0;

	/**
	 * True when the previous onTextChanged call was composing; sendEmptyCommit clears it.
	 */
	protected boolean mbPrevComposing = false;
	/**
	 * Composing flag kept apart from mbPrevComposing; only onTextChanged and finishComposingText
	 * change it, and a commit that follows a composing change sends an empty commit in place of
	 * the text.
	 */
	protected boolean mbPrevComposingOrg = false;
	
	/**
	 * Copy of the current composing text; its length is the base from which onTextChanged derives
	 * the composing insert position.
	 */
	protected String mPrevText = null;

	/**
	 * Set once a drag over an object is judged fast; from then on move and up coordinates are
	 * shifted by FASTMOVE_EXTERNAL_POINT to match the shifted down that was sent.
	 */
	protected boolean mIsFastMove = false;
	/**
	 * Armed on a down inside an object so that the first DRAG event measures speed; cleared after
	 * that single test.
	 */
	protected boolean mIsFastMoveFlag = false;
	/**
	 * Point of the current touch down; used as the fast-move origin and for the flick distance in
	 * onTouchUp.
	 */
	protected Point mFastMovePoint = new Point();
	public	Handler 	m_oHandler = null;
	
	public boolean mIsMultiSelectionMode = false;
	
	/**
	 * Pen sample buffers of 256 entries; onTouchDrag fills them only when the history size is
	 * below 100, so the capacity is never exceeded.
	 */
	private int[] mPenDragX = new int[256];
	private int[] mPenDragY = new int[256];
	private int[] mPenDragTime = new int[256];
	private int[] mPenPressure = new int[256];
	/**
	 * Event time and finger span recorded by onScaleBegin in pen and table modes; onScale compares
	 * against them to choose between panning and zooming.
	 */
	private long mScaleDownTime = 0;
	private float mScaleDownSpanX = 0;

	/**
	 * Wall-clock milliseconds at a touch down inside an object; the elapsed time since then is the
	 * divisor of the fast-move speed.
	 */
	long prev_time = 0;

    /**
     * These flags are ORed into the meta state passed to ICaretMove in onKeyDown.
     */
    private boolean m_bShiftPressed = false;
    private boolean m_bAltPressed = false;

    /**
     * Reset on each confirmed single tap and set only when that tap shows the popup in a document
     * of type 2.
     */
    public boolean m_bSheetPopupMenu = false;

    /**
     * Filled by onTouchUp and onSingleTapConfirmed from the engine; doHyperLink reads it for
     * documents other than type 2.
     */
    EV.HYPERLINK_INFO hyperlinkInfo = null;
    EV.SHEET_HYPERLINK_INFO sheetHyperlinkInfo = null;

    private final int BUFFER_SIZE = 256;

	private EvBaseViewerActivity mActivity;

    /**
     * gesture Activity 생성자
     * 1. Activity
     * 2. View
     * 3. EvGestureCallback
     * */
	public EvRtfGestureProc(Activity activity, View view, EvGestureCallback listener) {
		// The cast below throws ClassCastException unless the activity is an EvBaseViewerActivity.
		super(activity, view, listener);
		mAdvGestureDetector.setIsLongpressEnabled(true);
		CMLog.d(LOG_CAT, "EvEditGestureProc(EvGestureCallback listener, View view)");

		mActivity = (EvBaseViewerActivity)activity;
		// Gives the object helper the activity's document type before any touch or draw call
		// reaches it.
		mEvObjectProc.setDocType(mActivity.getDocType());

		mAdvGestureDetector.setIsLongpressEnabled(true);

	}

	/**
	 * 메모리 finalize 처리
	 * activity의 종료 process에서 호출
	 * */
	@Override
	public void	Gesturefinalize()
	{
		super.Gesturefinalize();
	}

	/**
	 * object position을 reset
	 * */
	@Override
	public void ResetObjectPoints()
	{
		// object node type reset
		mEvObjectProc.setObjectInfo(null);
	}

	/**
	 * object position을 setting
	 * */
	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY pointArray)
	{
		// object node type setting
		mEvObjectProc.setObjectInfo(pointArray);
		// mTransformInfo may be null; in that case only the object helper receives the points.
		if(mTransformInfo != null)
			mTransformInfo.setParam(pointArray);
	}

	/**
	 * Object Type을 얻는다.
	 * */
	@Override
	public int GetObjCtrlType()
	{
		return mEvObjectProc.getObjectType();
	}

	/**
	 * Rect Type Object의 정보를 얻는다.
	 * */
	@Override
	public EvObjectProc.OBJECT_RECT_INFO GetRectInfo()
	{
		return mEvObjectProc.getRectInfo();
	}

	/**
	 * 멀티 오브젝트 상태를 얻는다.
	 * */
	@Override
	public EvObjectProc.OBJECT_MULTI_INFO GetMultiInfo()
	{
		return mEvObjectProc.getMultiInfo();
	}

	/**
	 * object control size return
	 * */
	@Override
	public Point GetObjCtrlSize()
	{
		return mEvObjectProc.getObjectSize();
	}

	@Override
	public Rect getVideoPlayBtnRc(){
		return mEvObjectProc.getVideoPlayBtnRc();
	}

	/**
	 * 비디오 Play(Touch Down)를 눌렀을 때 호출
	 *
	 * */
	@Override
	public boolean onPlayVideo( int x, int y)
	{
		// Stays 0 when the activity has no video manager, which lets the play check below pass.
		int nVideoStatus = 0;
		Rect rc = getVideoPlayBtnRc();
		if( ((PPTMainActivity)mActivity).getVideoManager() != null )
			nVideoStatus = ((PPTMainActivity)mActivity).getVideoManager().getVideoStatus();

		CMLog.e(LOG_CAT, "onPlayVideo Status "+nVideoStatus);

		// Playback starts only when the press is inside the play button and the status is 0; if
		// the activity refuses to play, the status is written back to 0.
		if( rc != null && rc.contains( x, y ) && nVideoStatus == 0 )
		{
			if( !((PPTMainActivity)mActivity).onPlayVideo(x, y) )
			{
				( (PPTMainActivity)mActivity).getVideoManager().setVideoStatus(0);
			}
		}
		// Returns true in every case, so the touch is always treated as handled.
		return true;
	}

	/**
	 * 3D 지원 여부를 가져온다.
	 * */
	@Override
	public boolean isSupport3D()
	{
		return mEvObjectProc.getGrapAttInfo().isSupport3D();
	}

	/*
	 * 3D Bevel 지원 여부를 가져온다.
	 * */
	@Override
	public boolean isSupport3DBevel()
	{
		return mEvObjectProc.getGrapAttInfo().isSupport3DBevel();
	}

	/**
	 * 3D info check
	 * */
	@Override
	public boolean is3D()
	{
		return mEvObjectProc.getGrapAttInfo().is3D();
	}

	/*
	 * DML File
	 * */
	@Override
	public boolean isDML()
	{
		return mEvObjectProc.getGrapAttInfo().isDML();
	}

	/*
	 * 2007 docx VML File
	 * */
	@Override
	public boolean is2007DocxVML()
	{
		return mEvObjectProc.getGrapAttInfo().is2007DocxVML();
	}

	/**
	 * sheet auto Filter cell index rect 정보
	 * */
	@Override
	public void	OnSheetAutoFilterIndexCellRect(int[] rc)
	{
		// sheet auto filter cell info
		mEvObjectProc.setSheetAutoFilterInfo(rc);
	}

	/**
	 * Sheet formula 정보 설정.
	 * */
	@Override
	public void OnSheetFormulaRangeRect(int nCount, int[] rc, int[] cur_rc)
	{
		mEvObjectProc.setSheetFormulaRangeCount(nCount);
		mEvObjectProc.setSheetFormulaRangeRect(rc);
		mEvObjectProc.setSheetFormulaCursorRangeRect(cur_rc);
	}

	/**
	 * 각각 object, selection에 해당하는 Data를 draw한다.
	 * */
	@Override
	public void onDraw(Canvas canvas, EvBaseView view)
	{
		// Object handles are drawn only in the listed modes; super.onDraw below runs in every
		// mode.
		switch(mActionMode)
		{
		case TABLE_DRAW_MODE:
			// TABLE_DRAW_MODE deliberately falls through into the normal cases unless the current
			// object's mBaseType is 1, in which case nothing is drawn here.
			if(mEvObjectProc != null) { if(mEvObjectProc.getObjectInfo().mBaseType == 1) break; }
		case NORMAL_MODE:
		case FIND_MODE:
		case WORD_TTS_MODE:
		case LASSO_MODE:
		case INFRAPENDRAW_LASSO_MODE:
			// sheet 문서의 object mode에서는 그리지 않는다.
			if(mActionMode == FIND_MODE && mActivity.getDocType() == 2)
				break;

			if(mEvObjectProc != null)
				mEvObjectProc.drawObjectProc(canvas, view);
			break;
		default:
			break;
		}

		super.onDraw(canvas, view);
	}

	@Override
	public boolean onTouchDown(MotionEvent event) {
		if( mActionMode == WORD_TTS_MODE )
		{
			return	false;
		}
		// Pointer draw mode hands the raw event to the pointer view and bypasses the engine
		// entirely.
		if(POINTER_DRAW_MODE == mActionMode )
		{
			onPointerEvent( event );
			return true;
		}
		// After a double tap or long press, further downs are swallowed until onTouchUp resets the
		// state to NONE.
		if(mTouchStatus == GESTURE_DOUBLE_TAP)
		{
			return	true;
		}

		if(mActionMode == POINTER_DRAW_MODE)
		{
			onPointerEvent(event);
			return	true;
		}

		//touch를 무효화한다.
		if(mTouchStatus == GESTURE_DOUBLE_TAP)
			return true;

		// Every accepted down notifies the activity with message 3 before any gesture state
		// changes.
		mCallbackListener.ActivityMsgProc(3, 0, 0, 0, 0, null);

		int startX = (int)event.getX();
		int startY = (int)event.getY();

		// Fast-move state is reset on every down, so a shifted drag never carries over into the
		// next gesture.
		mIsFastMove = false;
		mIsFastMoveFlag = false;
		mFastMovePoint.set(0, 0);

		// A gesture starts only from NONE; in any other state the down is consumed without
		// reaching the engine.
		if(mTouchStatus == GESTURE_NONE) {
			mTouchStatus = GESTURE_DOWN;
			mFastMovePoint.set(startX, startY);

			// When the object helper's check returns 1, the engine does not receive this down.
			if(mEvObjectProc.checkObjectPoint(startX, startY, true) != 1)
			{
				CMLog.d("HYOHYUN","onSingleTouchDOWN mTouchStatus = " +
						mTouchStatus+ " x = "+startX + " Y = "+ startY );

				// Pressure index -1 reads the current sample, not a historical one.
				onHIDAction(0, startX, startY, 0, (int) event.getEventTime(), Utils.getPressure(event, -1));

				// object 위에서 down된 경우 fast move 판단을 위해 시간을 기록한다.
				if(mEvObjectProc.getObjectType() != 0 && mEvObjectProc.isPointInObject(startX, startY))
				{
					mIsFastMoveFlag = true;
					GregorianCalendar cal = new GregorianCalendar();
					prev_time = cal.getTimeInMillis();
				}
			}
		}

		return	true;
	}

	/**
	 * Document에 대한 Drag 처리를 한다.
	 * Editor에서는 Drag선택 작업에 참여한다.
	 * */
	@Override
	public boolean onTouchDrag(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {

		if(mActionMode == WORD_TTS_MODE)
			return	false;

		if( POINTER_DRAW_MODE == mActionMode )
		{
			onPointerEvent(event2);
    		return true;
		}

		// The first drag after a down turns DOWN into DRAG, so the branch below that sends moves
		// is taken.
		if(mTouchStatus == GESTURE_DOWN)
			mTouchStatus = GESTURE_DRAG;

		CMLog.d("HYOHYUN", "onSingleTouchDrag mTouchStatus = " +
				mTouchStatus + " mIsFastMoveFlag = " + mIsFastMoveFlag);

		final int endX = (int)event2.getX();
		final int endY = (int)event2.getY();

		// Outside DRAG, LATE_DRAG and DOUBLE_TAP no move is sent; the only effect is that a
		// finished scale gesture returns the state to NONE.
		if(mTouchStatus != GESTURE_LATE_DRAG && mTouchStatus != GESTURE_DRAG && mTouchStatus != GESTURE_DOUBLE_TAP) {
			if( mTouchStatus == GESTURE_CHANGE_SCALE_END )
			{
				CMLog.d("HYOHYUN","GESTURE_CHANGE_SCALE_END");
				mTouchStatus = GESTURE_NONE;
			}
		} else if (mTouchStatus == GESTURE_LATE_DRAG){
			mTouchStatus = GESTURE_DRAG;
			if(mEvObjectProc.checkObjectPoint(endX, endY, true) != 1)
				onHIDAction(0, endX, endY, 27, (int) event2.getEventTime(), Utils.getPressure(event2, -1));
		} else {
			// Fast-move detection is skipped for sheet documents in pen mode.
			if(mActivity.getDocType() == 2 && mAdvGestureDetector.isPenMode()) {
			} else if(mIsFastMoveFlag) {
				// distanceX and distanceY are the step since the previous scroll callback, while
				// the elapsed time runs from the down, so the speed is in pixels per millisecond.
				// Example: a 30 px step 40 ms after the down gives 0.75, above 0.6, so it counts
				// as fast.
				GregorianCalendar cal = new GregorianCalendar();
				double distanceTimeX = cal.getTimeInMillis() - prev_time;
				double vX = 0;
				double vY = 0;

				// Steps of 5 px or less leave the speed at 0 on that axis.
				if(Math.abs(distanceX) > 5)
					vX = (distanceX < 0) ? -distanceX/ distanceTimeX : distanceX/ distanceTimeX;
				if(Math.abs(distanceY) > 5)
					vY = (distanceY < 0) ? -distanceY/ distanceTimeX : distanceY/ distanceTimeX;
				// Fast Move시에는 up을 보내고 화면 밖 좌표로 다시 down시킨다.
				if(vX > 0.6 || vY > 0.6) {
					mIsFastMove = true;
					mEvObjectProc.setFastMoveAction();
					// A fast move sends a release at the original down point, then a new press
					// offset by FASTMOVE_EXTERNAL_POINT on both axes; the moves and the release
					// that follow use the same offset.
					onHIDAction(2, mFastMovePoint.x, mFastMovePoint.y, 0,
							(int) event2.getEventTime(), Utils.getPressure(event2, -1));
					onHIDAction(0, mFastMovePoint.x - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT,
							mFastMovePoint.y - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0,
							(int) event2.getEventTime(), Utils.getPressure(event2, -1));
				} else {
					mIsFastMove = false;
				}
				// Clearing the flag limits the speed test to the first drag event after the down.
				mIsFastMoveFlag = false;
			}

			// PenDraw시에는 touch event가 batch로 들어온다.(multi event)
			if( mActionMode == FREEDRAW_MARK_MODE)
			{
				// Pen input arrives in batches; for 1 to 99 historical samples all of them are
				// passed, and the current sample is not included.
				int count = event2.getHistorySize();
				if (count > 0 && count < 100) {
					for (int i = 0; i < count; i++) {
						mPenDragX[i] = (int) event2.getHistoricalX(i);
						mPenDragY[i] = (int) event2.getHistoricalY(i);
						mPenDragTime[i] = (int) event2.getHistoricalEventTime(i);
						mPenPressure[i] = Utils.getPressure(event2, i);
					}

					onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, count);

				} else if (count == 0) {
					mPenDragX[0] = (int) event2.getX();
					mPenDragY[0] = (int) event2.getY();
					mPenDragTime[0] = (int) event2.getEventTime();
					mPenPressure[0] = Utils.getPressure(event2, -1);
					onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1);
				} else {
					mPenDragX[0] = (int) event2.getX();
					mPenDragY[0] = (int) event2.getY();
					mPenDragTime[0] = (int) event2.getEventTime();
					mPenPressure[0] = Utils.getPressure(event2, -1);
					onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1);
					CMLog.d("HYOHYUN", "ISetPenPosition default ");

				}
			} else if(mActionMode == FREEDRAW_MARK_OPTION_MODE) {
			} else if(mActivity.getDocType() == 2 && mAdvGestureDetector.isPenMode()) {
				onHIDAction(1, endX, endY, 0, (int) event2.getEventTime(), Utils.getPressure(event2, -1));
				CMLog.d("HYOHYUN", "IHIDACTION MOVE x =  "+ endX + " y="+endY);
			} else {
				if(mIsFastMove) 	{
					onHIDAction(1, endX - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, endY - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0,
							(int) event2.getEventTime(), Utils.getPressure(event2, -1));
				} else {
					onHIDAction(1, endX, endY, 0,
							(int) event2.getEventTime(), Utils.getPressure(event2, -1));
					CMLog.d("HYOHYUN", "IHIDACTION MOVE x =  "+ endX + " y="+endY);
				}
			}
		}

		// The IME is resynced on every drag except in table draw mode.
		if(mActionMode != TABLE_DRAW_MODE)
			updateCaretPos(true, true);

		return true;
	}

	/**
	 * 각 Gesture 상태에 따른 event up 처리를 한다.
	 * */
	@Override
	public boolean onTouchUp(MotionEvent event){
		// Without an activity or engine interface the release is consumed and the gesture state is
		// left unchanged.
		if(mActivity == null || mEvInterface == null || mActivity.mEvInterface == null)
		{
			return true;
		}
		CMLog.d("EvEditGestureProc", "onSingleTouchUp mTouchState =" + mTouchStatus);

		if(mActionMode == WORD_TTS_MODE)
			return false;


		if( POINTER_DRAW_MODE == mActionMode )
		{
			onPointerEvent( event );
			return true;
		}

		int endX = (int)event.getX();
		int endY = (int)event.getY();
		boolean bPopup = false;
		// Lasso modes send the release, run the object check and return early, so the caret update
		// and the popup logic below are skipped.
		if(mActionMode == LASSO_MODE || mActionMode == INFRAPENDRAW_LASSO_MODE)
		{
			mIsFastMove = false;
			onHIDAction(2, endX, endY, 0,
					(int) event.getEventTime(), Utils.getPressure(event, -1));
			mTouchStatus = GESTURE_NONE;
			mEvObjectProc.checkObjectPoint(endX, endY, false);

			return true;
		}

		// A release still in DOWN means no drag callback came. Example: down at (100,200), release
		// at (100,150): dy 50 exceeds 10, so IFlick(0, 50) is sent (down minus up) and no release
		// reaches the engine.
		if(mTouchStatus == GESTURE_DOWN) {
			// 일정 거리 이상 이동한 단순 touch up시에 flick을 생성한다.
			if(mbFlickEnable == true && event.getPointerCount() == 1 &&
					(Math.abs(mFastMovePoint.x - endX) > 10 ||
							Math.abs(mFastMovePoint.y - endY) > 10)) {
				mEvObjectProc.checkObjectPoint(endX, endY, false);

				mEvInterface.IFlick(mFastMovePoint.x - endX, mFastMovePoint.y - endY);

				mTouchStatus = GESTURE_NONE;
				return true;
			}

			// Short movements fall into the DRAG branch so the engine still gets its release.
			mTouchStatus = GESTURE_DRAG;
		}

		if(mTouchStatus == GESTURE_DRAG ) {
			// A fast-moved drag releases at the same offset as its shifted press; option mode
			// sends no release.
			if( mIsFastMove )
				onHIDAction(2, endX - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, endY - EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0,
						(int) event.getEventTime(), Utils.getPressure(event, -1));
			else if(mActionMode != FREEDRAW_MARK_OPTION_MODE)
				onHIDAction(2, endX, endY, 0,
						(int) event.getEventTime(), Utils.getPressure(event, -1));

			// singleTapConfirm시 Popup menu생성을 위해 추가한다.
			if( mActionMode == NORMAL_MODE) {
				if(mEvObjectProc.checkPopupShow(endX, endY, mIsMultiSelectionMode))
					bPopup = true;
			}

			mEvObjectProc.checkObjectPoint(endX, endY, false);
		} else if( mTouchStatus == GESTURE_DOUBLE_TAP ) {
			mIsFastMove = false;
			onHIDAction(2, endX, endY, 0,
					(int) event.getEventTime(), Utils.getPressure(event, -1));
		}

		mIsFastMove = false;

		// Hard commit: clears the IME composing state after every release.
		updateCaretPos(true, true);

		if(mActionMode == NORMAL_MODE)
		{
			// A caret on a hyperlink (bUse 1) suppresses the popup; setTouchUpShowFlag(true) stops
			// onSingleTapConfirmed from showing it a second time.
			hyperlinkInfo = mActivity.mEvInterface.IGetHyperLinkInfo_Editor();

			// hyperlink가 아닌 경우에만 popup을 띄운다.
			if((hyperlinkInfo == null || hyperlinkInfo.bUse != 1) && bPopup)
			{
				mPopupMenu.show();
				mPopupMenu.setTouchUpShowFlag(true);
			}
		}

		// Every path that gets this far ends the gesture here, letting the next onTouchDown start
		// a new one.
		mTouchStatus = GESTURE_NONE;

		return true;
	}

    protected void doHyperLink()
    {
		// Sheet links are dispatched by nType: 3 goes to runHyperlink, 15 to runEmail, 31 to
		// runSMS and 32 to the activity as message 46; any other type does nothing.
		if( mActivity.getDocType() == 2) {
			// The cell's link is read here, while the other branch reads hyperlinkInfo, which
			// onSingleTapConfirmed fills just before calling here.
			sheetHyperlinkInfo = mEvInterface.IGetSheetHyperLinkInfo();
			switch(sheetHyperlinkInfo.nType) {
			case 3:
				ExternalCallManager.runHyperlink(mActivity, sheetHyperlinkInfo.szHyperLink);
				break;
			case 15:
				ExternalCallManager.runEmail(mActivity, sheetHyperlinkInfo.szHyperLink);
				break;
			case 31:
				ExternalCallManager.runSMS(mActivity, sheetHyperlinkInfo.szHyperLink);
				break;
			case 32:
				mCallbackListener.ActivityMsgProc(46, 0, 0, 0, 0, sheetHyperlinkInfo);
				break;
			default:
				break;
			}
		} else {
			String hyperlink = hyperlinkInfo.szHyperLink;
			if(hyperlink.startsWith("HTTP") || hyperlink.startsWith("Http"))
				hyperlink = hyperlink.replaceFirst("H(TTP|ttp)", "http");

			ExternalCallManager.runHyperlink(mActivity, hyperlink);
		}
	}

	/**
	 * Double Tap이 발생하면 Object를 check하여 Popup생성을 해준다.
	 * */
	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if( mActionMode == WORD_TTS_MODE )
		{
			return	false;
		}

		// Only NORMAL_MODE and INSERT_FREEFORM_SHAPES_MODE act on the double tap; other modes
		// except table draw hide the IME.
		if(mActionMode == NORMAL_MODE || mActionMode == INSERT_FREEFORM_SHAPES_MODE) {
			// Object type 8 is passed to the activity as message 14 and no double-tap action
			// reaches the engine.
			if(mEvObjectProc.getObjectType() == 8) {
				mCallbackListener.ActivityMsgProc(14, 0, 0, 0, 0, null);

				return true;
			} else {
				if(mEvObjectProc.getObjectType() == 16 || mEvObjectProc.getObjectType() == 14)
					mPopupMenu.show();
				// Type 3 is the engine's double-tap action; setting DOUBLE_TAP afterwards makes
				// the next release be sent as a plain release at the real point.
				onHIDAction(3, (int)event.getX(),
						(int)event.getY(), 0, (int) event.getEventTime(), Utils.getPressure(event, -1));

				mTouchStatus = GESTURE_DOUBLE_TAP;

				// text 인 경우만 사전 popup 생성처리한다.
				if(mEvObjectProc.getObjectType() == 3) {
					mActivity.sendDictionaryMessage();
					if( !mActivity.isShownDictionaryPanel() )
						onShowIme(true);

					mPopupMenu.show();
				} else if(mEvObjectProc.getObjectType() == 0 && mEvInterface.IGetCaretInfo_Editor().bCaret == 1) {
					// caret 을 터치해서 paste 기능이 나오도록 한다.
					mPopupMenu.show();
				}

			}
		} else if(mActionMode != TABLE_DRAW_MODE) {
			onShowIme(false);
			return true;
		}

		// Returns false even after handling, except for object type 8 and the IME-hide branch.
		return	false;
	}

	/**
	 * double tap confirm시에 실행된다.
	 * */
	@Override
	public boolean onDoubleTapConfirmed(MotionEvent event)
	{
		// In the InfraPen draw modes a confirmed double tap does nothing.
		if(mActionMode != INFRAPENDRAW_PEN_MODE && mActionMode != INFRAPENDRAW_LASSO_MODE && mActionMode != INFRAPENDRAW_ERASE_MODE)
		{
			if(mActionMode == FIND_MODE && mEvObjectProc.getObjectType() == 3) {
				mPopupMenu.show();
			} else {
				// Zero-size rectangle at the tap point, passed to the activity as the motion
				// position.
				Rect rect = new Rect ((int)event.getX(), (int)event.getY(),(int)event.getX(), (int)event.getY());
				mActivity.setMotionEventRect (rect);
			}
		}

		return true;
	}

	/**
	 * Screen Touch를 수행하여 Popup을 생성한다.
	 * */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		CMLog.d(LOG_CAT, "onSingleTapConfirmed");
		// Same guard as onTouchUp: without an engine interface the tap is only consumed.
		if(mActivity == null || mEvInterface == null || mActivity.mEvInterface == null)
		{
			return true;
		}

		if(mActionMode == FIND_MODE && mEvObjectProc.getObjectType() == 3) {
			mPopupMenu.show();
		} else {

			// comment popup 체크
			boolean   bCommentPopupMenu = false;
			int doc_type = mActivity.getDocType();
			String strComment = null;
			// Detects a comment under the tap. Types 1 and 6 query memo command 0 and, when bShow
			// is set, command 7; a memo id of -1 sends message 15 at once. Type 2 counts any
			// non-empty comment text.
			switch( doc_type )
			{
			case 1:
	        case 6:
	        	if( mActivity.mEvInterface != null )
	        	{
	        		EV.MEMO_CMD_DATA memo_data = mActivity.mEvInterface.getMemoCmdData();
	        		mActivity.mEvInterface.IMemoCommand(0, memo_data);
	        		if( memo_data.bShow == true )
	        		{
						mActivity.mEvInterface.IMemoCommand(7, memo_data);
	        			if( memo_data.nMemoId != -1 ) {
	        				bCommentPopupMenu = true;
	        				onShowIme(false);
	        			} else {
	        				mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
	        			}
	        		}
	        	}
	        	break;
				case 2:
					strComment = mEvInterface.IGetCommentText();
					if(strComment != null && strComment.length() > 0)
						bCommentPopupMenu = true;
					break;
				default:
					break;
	        }
			// hyper link check
			boolean bPopup = false;
			boolean   bHyperlinkPopupMenu = false;

			// Popup candidates: a visible caret (bCaret 1 and height above 0) with no object, or a
			// cell object tapped inside its mark area.
			if( mActionMode != INSERT_FREEFORM_SHAPES_MODE && mEvObjectProc != null && mEvInterface != null)
			{
            	switch(mEvObjectProc.getObjectType())
            	{
            		case 0:
            		{
            			EV.CARET_INFO caret_info = mEvInterface.IGetCaretInfo_Editor();
                    	if(caret_info.bCaret == 1 && caret_info.nHeight > 0)
			            	bPopup = true;
                		break;
            		}
                    case 2:
                    	if(mEvObjectProc.isCellObjMarkArea((int)event.getX(), (int)event.getY()))
                    		bPopup = true;
			            break;
                    default:
                    	break;
	            }

				if( mActionMode == NORMAL_MODE && mActivity != null && mActivity.mEvInterface != null)
				{
					hyperlinkInfo = mActivity.mEvInterface.IGetHyperLinkInfo_Editor();
			        if( hyperlinkInfo != null && hyperlinkInfo.bUse == 1 )
						bHyperlinkPopupMenu = true;
				}

	            // Comment plus hyperlink shows one popup carrying both; comment alone sends
	            // message 15 for types 1, 6 and 2 and shows no popup; hyperlink alone is followed
	            // at once.
	            if( bCommentPopupMenu && bHyperlinkPopupMenu)
	            {
					bPopup = true;
					mPopupMenu.mIsMemoAndHyperlink = true;
	            }
	            else if( bCommentPopupMenu )
	            {
	            	switch( doc_type )
					{
					case 1:
	                case 6:
	                	mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
	                	break;

	                case 2:
	                	mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
	                	break;

	                default:
	                	break;
	                }
					bPopup = false;
	            } else if( bHyperlinkPopupMenu ) {
					doHyperLink();
					bPopup = false;
	            }

				// Reset on every tap, so it only stays true for a sheet tap that showed the popup.
				m_bSheetPopupMenu = false;
				if(bPopup == true && mIsMultiSelectionMode == false)
				{
					// Skips showing when onTouchUp already did, then clears the flag so the
					// suppression covers only that one tap.
					if( mPopupMenu.isTouchUpShowFlag() == false )
						mPopupMenu.show();
					mPopupMenu.setTouchUpShowFlag(false);

					if(doc_type == 2)
					{
						m_bSheetPopupMenu = true;
					}
				}

				// hide slider panel
				if( mActivity.getMainActionBar() != null && mActivity.getMainActionBar().getPanelMain().isShown())
					mActivity.getMainActionBar().getPanelMain().hidePanel();
			}
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		CMLog.d(LOG_CAT, "onLongPress");
		if(mActionMode == WORD_TTS_MODE)
			return;

		// up event 전달 후 long popup을 띄운다.
		onHIDAction(2, (int)event.getX(), (int)event.getY(), 0,
				(int) event.getEventTime(), Utils.getPressure(event, -1));
		onDoubleTap(event);

		// Forced even when onDoubleTap took another path, so further downs are ignored until
		// onTouchUp.
		mTouchStatus = GESTURE_DOUBLE_TAP;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Drawing, lasso, shape-insert and pointer modes swallow flings so they cannot scroll the
		// page.
		if(mActionMode == WORD_TTS_MODE
				|| mActionMode == FREEDRAW_MARK_MODE
				|| mActionMode == FREEDRAW_ERASER_MODE
				|| mActionMode == TABLE_DRAW_MODE
				|| mActionMode == LASSO_MODE
				|| mActionMode == INFRAPENDRAW_PEN_MODE
				|| mActionMode == INFRAPENDRAW_LASSO_MODE
				|| mActionMode == INFRAPENDRAW_ERASE_MODE
				|| mActionMode == INSERT_FREEFORM_SHAPES_MODE
				|| mActionMode == POINTER_DRAW_MODE
			)
		{
			return true;
		}
		else if(mIsFastMove == false && mEvObjectProc.FlingObjCtrl() == true)
		{
			return true;
		}

		// Document type 3 stops any playing video before scrolling; the activity cast is valid
		// only for that type.
		if(mActivity.getDocType() == 3)
			((PPTMainActivity)mActivity).onStopVideo();

		return super.onFling(e1, e2, velocityX, velocityY);
	}

	/**
	 * Text insert 동작을 수행한다.
	 * 긴 문자열은 256자 단위로 나누어 전달한다.
	 */
	@Override
	public void insertString(String strText, int mode, int pos) {
		// Example: 600 characters at pos 10 go as 256 chars at 10, 256 at 266 and the last 88 at
		// 522, since each piece's position advances by startPos.
		final int STD_SEND_MAX_LEN = 256;

		int remainLen = strText.length();
		// An empty string is still sent once with length 0; the engine treats it as a commit or
		// delete.
		if( remainLen == 0 )
		{
			CMLog.e( LOG_CAT ,"insertString commit or delete" );
			mEvInterface.IInsertString(strText, mode, pos, remainLen);
		}
		else
		{
			int startPos = 0;
			while( remainLen > 0 )
			{
				if( remainLen > STD_SEND_MAX_LEN )
				{
					String text = strText.substring(startPos, startPos+STD_SEND_MAX_LEN);
					CMLog.e( LOG_CAT ,"insertString1 comptype="+mode+" comppos="+pos+startPos
							+ " len="+STD_SEND_MAX_LEN+ "text="+text );
					mEvInterface.IInsertString(text, mode, pos+startPos, STD_SEND_MAX_LEN);
				}
				else
				{
					String text = strText.substring(startPos, startPos+remainLen);
					CMLog.e( LOG_CAT ,"insertString2 comptype="+mode+" comppos="+pos+startPos
							+ " len="+remainLen+ "text="+text );
					mEvInterface.IInsertString(text, mode, pos+startPos, remainLen);
				}

				// remainLen can go negative on the final pass, which ends the loop.
				remainLen -= STD_SEND_MAX_LEN;
				startPos += STD_SEND_MAX_LEN;
			}
		}
	}

	/**
	 * String Commit. (Empty String과 같은 의미로 사용됨.)
	 */
	@Override
	public void sendEmptyCommit(boolean bPrevClear) {
		CMLog.v(LOG_CAT, "sendEmptyCommit");
		// The engine commit is sent only when composing text exists, but the composing flag is
		// cleared on every call.
		if (mPrevText != null && mPrevText.length() > 0 ) {
			// bPrevClear false keeps mPrevText, so a later composing change still measures from
			// it.
			if( bPrevClear )
			{
				setPrevText("");
			}
			mEvInterface.IInsertString("", 1, 0, 0);
		}
		setPrevComposing(false);
	}

	@Override
	public void setPrevText(CharSequence text) {
		CMLog.v(LOG_CAT, "setPrevText : "+text);
		// text must be non-null, because toString is called on it.
		mPrevText = text.toString();
	}

	/**
	 * Previous Text Length를 return한다.
	 * */
	@Override
	public int getPrevTextLen() {
		if (mPrevText != null)
			return mPrevText.length();
		else
			return 0;
	}

	@Override
	public boolean isPrevComposing() {
		return mbPrevComposing;
	}

	@Override
	public boolean isPrevComposingOrg() {
		return mbPrevComposingOrg;
	}

	@Override
	public void setPrevComposing(boolean bComposing) {
		CMLog.v(LOG_CAT, "setPrevComposing : "+bComposing);
		mbPrevComposing = bComposing;
	}

	@Override
	public void setPrevComposingOrg(boolean bComposing) {
		CMLog.v(LOG_CAT, "setPrevComposingOrg : "+bComposing);
		mbPrevComposingOrg = bComposing;
	}

	@Override
	public void setSavedCaretPos(int pos) {
		CMLog.v(LOG_CAT, "setSavedCaretPos : "+pos);

		mSavedCaretPos = pos;
	}

	@Override
	public int getSavedCaretPos() {
		return mSavedCaretPos;
	}

	/**
	 * 현재 Caret 위치를 Update한다.
	 */
	@Override
	public void onUpdateSelection(int pos) {
		CMLog.v(LOG_CAT, "onUpdateSelection : "+pos);

		// Stores only real changes; the value later limits how far deleteString moves the caret.
		if (pos != getSavedCaretPos())
			setSavedCaretPos(pos);
	}

	/**
	 * Text Delete 동작을 수행한다.
	 */
	@Override
	public void deleteString(int start, int before) {
		CMLog.i(LOG_CAT, "=============================================");
		// Example: start 5, before 3, saved caret 6 gives 5+3-6 = 2, so the caret moves right
		// twice to the end of the replaced range, then 3 characters are removed.
		if (before > 0) {
			int oldsel = getSavedCaretPos();

			int oldseltoend = start + before - oldsel;

			CMLog.v(LOG_CAT, "deleteString oldsel : " + oldsel + " right : " + oldseltoend + " before : " + before);

			if (oldseltoend > 0) {
				while (oldseltoend > 0) {
					// 삭제 범위의 끝까지 caret을 오른쪽으로 이동한다.
					mEvInterface.ICaretMove(3, 0);
					oldseltoend --;
				}
			}

			// Mode 2 with code 8 matches the Delete key path, with before as the count.
			mEvInterface.ICharInsert(2, 8, before);
		}
	}

	/**
	 * Text changed Callback
	 */
	@Override
	public void onTextChanged (boolean bComposing, CharSequence text, int start, int before, int after) {
		// IME changes that arrive during a touch gesture are dropped; the pending composition is
		// only committed.
		if(mTouchStatus != GESTURE_NONE) {
			sendEmptyCommit(true);
			return;
		}

		// Only the newly inserted segment is sent; the replaced length comes from before.
		CharSequence newText = text.subSequence(start, start + after);
		String strCharText = newText.toString();
		int endLen = strCharText.length();

		// A change that neither inserts nor removes text just commits the composition.
		if (endLen == 0 && before == 0) {
			sendEmptyCommit(true);
		}
		else {
			CMLog.i(LOG_CAT, "=============================================");
			if (bComposing == false) {
				// Composing이 아니면 Commit임
				if (before == 0) {
					CMLog.e( LOG_CAT ,"commmit onTextChanged compPos=0 Len=" + newText.length() + " :" + EvUtil.stringToHexa(strCharText));
					if( isPrevComposingOrg() == true )
					{
						insertString("", 1, 0);
					}
					else
					{
						insertString(strCharText, 1, 0);
					}
				}
				else {
					// Replacement is bracketed by messages 11 with arguments 0 and 1. A prior
					// composition is overwritten by composing the new text and committing it;
					// otherwise the old range is deleted and the text inserted.
					mCallbackListener.ActivityMsgProc(11, 0, 0, 0, 0, null);
					if( isPrevComposing() == true )
					{
						CMLog.e( LOG_CAT ,"comp onTextChanged compPos=0 Len=" + newText.length() + " :" + EvUtil.stringToHexa(strCharText));
						insertString(strCharText, 0, 0);
						CMLog.e( LOG_CAT ,"commmit onTextChanged compPos=0 Len=0 :" + EvUtil.stringToHexa(strCharText));
						insertString("", 1, 0);
					}
					else {
						deleteString(start, before);
						insertString(strCharText, 1, 0);
					}
					mCallbackListener.ActivityMsgProc(11, 1, 0, 0, 0, null);
				}

				// Soft update only; a hard commit here would clear the editable that was just
				// synced.
				updateCaretPos(true, false);
				setPrevText("");
			} else {
				final int prevPos = getPrevTextLen();
				// Example: previous composing text "ab" (length 2), IME replaces 2 characters with
				// "abc": compPos 0, compLen 1, so "abc" is composed at position 0.
				int compPos = prevPos - before;
				int compLen = after - before;

				CMLog.d(LOG_CAT, "onTextChanged0-0  prevPos : " + prevPos
						+ " compPos : " + compPos);

				CMLog.d (LOG_CAT, "onTextChanged0-1  mbPrevComposing : " + isPrevComposing()
							+ " endPos : " + endLen);

				// 0 -> 0 or 0 -> +*
				if (compLen == 0) {
					if (isPrevComposing() == false) {
						deleteString(start, before);
						compPos = 0;
					}
					CMLog.i(LOG_CAT, "onTextChanged1 compPos=" + compPos + " compLen="+compLen+" :" + EvUtil.stringToHexa(strCharText));
				}
				// +*
				else if (compLen > 0) {
					CMLog.i(LOG_CAT, "onTextChanged2 compPos=" + compPos + " compLen="+compLen+" :" + EvUtil.stringToHexa(strCharText));
				}
				// -*
				else if (compLen < 0) {
					if (isPrevComposing() == false) {
						deleteString(start, before);
						compPos = 0;
					}
					CMLog.i(LOG_CAT, "onTextChanged3 compPos=" + compPos + " compLen="+compLen+" :" + EvUtil.stringToHexa(strCharText));
				}

				CMLog.e( LOG_CAT ,"comp onTextChanged0-3 compPos="+compPos + " Len=" + newText.length() + " :" + EvUtil.stringToHexa(strCharText));
				insertString(strCharText, 0, compPos);
				updateCaretPos(false, false);

				// Previous Text update
				if (after > 0)
				{
					setPrevText(text.subSequence(start, start+after).toString());
				}
				else if (mPrevText != null)
				{
					int len = mPrevText.length();

					if (len > 0 && len > before) {
						setPrevText(mPrevText.subSequence(0,  len - before).toString());
					} else {
						setPrevText("");
					}
				}
			}

			// Both flags are set here; finishComposingText later clears only the Org flag.
			setPrevComposing(bComposing);
			setPrevComposingOrg(bComposing);
		}
	}

	/**
	 * IME에 현재 selection 및 composing 위치를 전달한다.
	 * */
	@Override
	public void updateCaretPos(boolean bSoftCommit, boolean bHardCommit) {
		if (getView() == null) {
			return;
		}

		InputMethodManager imm = EvUtil.getInputMethodManager(getView().getContext());
		// Nothing is reported unless the IME is active for this view.
		if (imm == null || imm.isActive(getView()) == false) {
			return;
		}

		int batchEdit = ((EvBaseView)getView()).getBatchEditNesting();

		CMLog.i(LOG_CAT, "=============================================");
		CMLog.e(LOG_CAT, "updateCaretPos bSoftCommit="+bSoftCommit+" bHardCommit="+bHardCommit+" batchEdit="+batchEdit);
		// Inside a batch edit (nesting above 0) nothing is reported; the IME learns the selection
		// after the batch ends.
		if (batchEdit == 0) {
			// A full commit resets the composition background colour outside touch gestures and,
			// while composing, clears the IME's composing span and restarts input.
			if (bSoftCommit == true && bHardCommit == true) {
				if(mTouchStatus == GESTURE_NONE)
					mEvInterface.ISetCompBackColor(0, 0, 0, 0, -1, -1, 0, 1, -1);

				if( isPrevComposing() == true )
				{
					CMLog.v(LOG_CAT, "updateCaretPos restartInput");

					// composing span을 초기화 해준다.
					imm.updateSelection(getView(), 0, 0, -1, -1);
					imm.restartInput(getView());
				}
        	}

			// A hard commit also empties the view's editable and commits, so the values read below
			// describe the cleared buffer.
			if (bHardCommit == true) {
				((EvBaseView)getView()).clearEditable();
        		sendEmptyCommit(true);
        	}

			final Editable text = ((EvBaseView)getView()).getEditableText();
			int selStart 	= Selection.getSelectionStart(text);
			final int selEnd 		= Selection.getSelectionEnd(text);
			int candStart 	= -1;
			int candEnd		= -1;

			// The composing span is reported only for a soft-only update with text present;
			// otherwise -1,-1 tells the IME there is none.
			if( text.length() > 0 && !bSoftCommit )
			{
				candStart = EvInputConnection.getComposingSpanStart(text);
				candEnd = EvInputConnection.getComposingSpanEnd(text);
			}

			// Stores the selection end so deleteString measures from the position the IME was just
			// given.
			setSavedCaretPos(selEnd);
			CMLog.v(LOG_CAT, "updateCaretPos selStart="+selStart+" sedEnd="+selEnd+" candStart="+candStart +" candEnd="+candEnd);
			imm.updateSelection(getView(), selStart, selEnd, candStart, candEnd);
		}
	}

	/**
	 * Composing을 Release 해준다.
	 */
	@Override
	public boolean finishComposingText() {
		sendEmptyCommit(true);
		// Also clears the Org flag, so the next commit inserts its text rather than an empty
		// string.
		setPrevComposingOrg(false);
		return true;
	}

	@Override
	public boolean onShowIme(boolean bShow) {
		// The keyboard is shown only in edit mode, and the activity then receives message 9;
		// hiding always happens.
		if(bShow){
			if( mActivity.IsViewerMode() == false )
			{
				EvUtil.showIme(getView());
				mCallbackListener.ActivityMsgProc(9, 0, 0, 0, 0, null);
			}
		}
		else
		{
			EvUtil.hideIme(getView().getContext(), getView().getWindowToken());
		}

		return	true;
	}

	/**
	 * Hardware Keyboard 입력 처리
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Starts from the event's own meta state, so shift-selection from the hardware
            // keyboard reaches ICaretMove.
            int moveMode	= event.getMetaState();
            if (m_bShiftPressed)	moveMode |= KeyEvent.META_SHIFT_ON;
            if (m_bAltPressed)		moveMode |= KeyEvent.META_ALT_ON;

            // CTRL 키 관련 ...
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
            	if(event.isCtrlPressed())
            	{
		            switch(keyCode)
		            {
		                case KeyEvent.KEYCODE_DPAD_UP:			// 액션바 포커스
		                	mActivity.getMainActionBar().setActionBarFocus( true );
		                    return true;

		                default:
		                	break;
		            }
            	}
            }

            switch(keyCode)
            {
                case KeyEvent.KEYCODE_ALT_RIGHT:
                case KeyEvent.KEYCODE_ALT_LEFT:     	// 액션바 포커스
                	mActivity.getMainActionBar().setActionBarFocus( true );
                    return true;

                case KeyEvent.KEYCODE_ENTER:
					// Enter inserts a 0x0A character and hard-commits; Delete sends mode 2 code 8
					// with count 0.
					mEvInterface.ICharInsert(0, 0x0A, 0);
					updateCaretPos(true, true);
					return true;

                case KeyEvent.KEYCODE_DEL:
                {
					mEvInterface.ICharInsert(2, 8, 0);
					updateCaretPos(true, false);
					return true;
                }

            //move caret.
                case KeyEvent.KEYCODE_DPAD_UP:
                {
					// ICaretMove directions 0 to 3 follow up, down, left, right; vertical moves
					// hard-commit while horizontal ones only soft-update.
					mEvInterface.ICaretMove(0, moveMode);
					updateCaretPos(true, true);
                }
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                {
					mEvInterface.ICaretMove(1, moveMode);
					updateCaretPos(true, true);
                }
                    return	true;

                case KeyEvent.KEYCODE_DPAD_LEFT:         	// 왼쪽 이동
                {
					mEvInterface.ICaretMove(2, moveMode);
					updateCaretPos(true, false);
                    return true;
                }

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                {
					mEvInterface.ICaretMove(3, moveMode);
					updateCaretPos(true, false);
                    return true;
                }

                default:
                	break;
            }
        }
        // Unhandled keys and non-down actions return false so default key handling still runs.
        return	false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP)
        {
        }
		// Key releases are never consumed.
		return	false;
	}

	// scrollbar rect정보를 구한다.
	@Override
	protected void getScrollBarRect(RectF scrollArea, RectF scrollBar) {
		EV.SCROLLINFO_EDITOR scrollInfo;
		// The bar is computed from the engine's editor scroll position and document size.
		scrollInfo = mEvInterface.IGetScrollInfo_Editor();
		getScrollBarRect(
                scrollArea, 
                scrollBar, 
                scrollInfo.nCurPosX, 
                scrollInfo.nCurPosY, 
                scrollInfo.nWidth, 
                scrollInfo.nHeight);
	}
	
	/**
	 * @return		object 회전 각도
	 * @Function	회전 각도를 구한다.
	 */
	@Override
	public int getRotateAngle(){
		return mEvObjectProc.getRotateAngle();
	}
	
	/**
	 * @param event
	 * @Function	Pointer Event.
	 */
	private void onPointerEvent(MotionEvent event)
	{
		mPointerView.onTouch( event );
	}
	
	/**
	 * @param type
	 * @param posX
	 * @param posY
	 * @param modifier
	 * @param time
	 * @param pressure
	 * @Function	OPC HIDAction호출
	 */
	private void onHIDAction(int type, int posX, int posY, int modifier, int time, int pressure)
	{	
		// All engine touch input in this class passes here; the type codes used are 0 press, 1
		// move, 2 release and 3 double tap.
		mEvInterface.IHIDAction(type, posX, posY, modifier, time, pressure);
	}
	
	/**
	 * @param x
	 * @param y
	 * @param time
	 * @param pressure
	 * @param count
	 * @Function	OPC SetPenPosition호출
	 */
	private void onSetPenPosition(int[] x, int[] y, int[] time, int[] pressure, int count)
	{	
		// count tells the engine how many leading entries of the 256-entry arrays are valid.
		mEvInterface.ISetPenPosition(x, y, time, pressure, count);		
	}
	
	/**
	 * 2 Finger Scale 진행 중 Zoom 처리 및 two finger move를 HIDAction으로 전달한다.
	 */
	@Override
	public boolean onScale (ScaleGestureDetector detector) {
		CMLog.d( "HYOHYUN","onScale");
		
		// Scale input is ignored in TTS mode or when scale touch is off, and false is returned.
		if(mActionMode != WORD_TTS_MODE && mbScaleTouchEnable == true) {
			if(mTouchStatus == GESTURE_CHANGE_SCALE){
				float currentSpace = detector.getCurrentSpan();
				
				// Spans of 10 px or less are skipped. Example: start zoom 100 and start span 200
				// with a current span of 300 give 150, then clamped to the configured min and max.
				if(currentSpace > 10){
					PointF currentCenter = new PointF(detector.getFocusX(), detector.getFocusY());
					
					int moved_x = (int)currentCenter.x;
					int moved_y = (int)currentCenter.y;
					
					int nScale = (int)(mScaleTouchBeginScale * (currentSpace / mScaleTouchBeginSpace));
					nScale = minMax( nScale, getConfigInfo().nMinZoom , getConfigInfo().nMaxZoom );
					
					// The engine is called only when the zoom changes, avoiding repeated identical
					// requests.
					if(getConfigInfo().nZoomRatio != nScale)
						mEvInterface.ISetZoom(0, nScale, 0, 0, 0, 0, 1, 0, 1, moved_x, moved_y); 
					
					CMLog.d( LOG_CAT, 
							"onScale nScale = "+nScale);
					
					mScaleTouchPreSpace = currentSpace;
					mGyroTiltCurrentValue = 0;
				}
				
				return true;
			}else if(mTouchStatus == GESTURE_CHANGE_SCALE_DOWN) {
				// After 200 ms the start-to-current span ratio decides: strictly between 0.99789
				// and 1.0464 means the fingers stayed apart and the gesture pans; anything else
				// zooms.
				if(detector.getEventTime() - mScaleDownTime > 200L) {
					float scale = mScaleDownSpanX / detector.getCurrentSpan();
			 
					if(scale <  1.0464 && scale > 0.99789 ) {
						mTouchStatus = GESTURE_PEN_PANNING;
					
					} else {
						mTouchStatus = GESTURE_CHANGE_SCALE;
					}
				}
				return true;		
			//two finger touch move동작을 hidaction으로 처리
			} else if(mTouchStatus == GESTURE_PEN_PANNING) {
				
				//Move action
				PointF currentCenter = new PointF(detector.getFocusX(), detector.getFocusY());
				// Panning is sent as a move at the two-finger focus point with pressure 0.
				onHIDAction( 1, (int)currentCenter.x, (int)currentCenter.y, 0,
						(int) detector.getEventTime(), 0);
				
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Scale 시작 시 Center 좌표, 현재 확대 배율을 저장하고 Scale 대기 상태로 진입한다.
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		CMLog.d( "HYOHYUN", "onScaleBegin");

		
		if(mActionMode == WORD_TTS_MODE || mbScaleTouchEnable == false) {
			return false;
		}
		
		// Scaling can begin only from DOWN or DRAG; in any other state false is returned.
		if(mTouchStatus == GESTURE_DOWN) {
			mTouchStatus = GESTURE_DRAG;
		}
		if(mTouchStatus == GESTURE_DRAG) {
			mScaleTouchPreCenter.set(detector.getFocusX(), detector.getFocusY());
			mScaleTouchPreSpace = mScaleTouchBeginSpace = detector.getCurrentSpan();
			// The starting zoom, span and focus are the references for every onScale calculation.
			mScaleTouchBeginScale = getConfigInfo().nZoomRatio;

			if( mActivity != null && mActivity.getDocType() == 1 )
			{
				// Documents of type 1 enter zoom unless a TTS helper exists and reflow text is on.
				WordEditorActivity weditor = (WordEditorActivity)mActivity;
				// reflow mode일 경우 zoom을 막기위해 scale 대기 상태로 전환하지 않는다.
				if( weditor == null || weditor.getEvTextToSpeechHelper() == null || !weditor.getReflowText() )
				{
					mTouchStatus = GESTURE_CHANGE_SCALE;
				}
			}
			else
			{
				mTouchStatus = GESTURE_CHANGE_SCALE;
			}
						
			// InfraPen modes always enter zoom, record the start time and span, and switch the
			// engine to pen draw mode 3; sheets also get a press at the focus point with pressure
			// 0xFF.
			if (mActionMode == INFRAPENDRAW_PEN_MODE ||
			    mActionMode == INFRAPENDRAW_LASSO_MODE ||
			    mActionMode == INFRAPENDRAW_ERASE_MODE) {
				mTouchStatus = GESTURE_CHANGE_SCALE;

				mScaleDownTime = detector.getEventTime();
				mScaleDownSpanX = detector.getCurrentSpan();

				{
					// sheet에서 scale touch 지원을 위해
					if( mActivity.getDocType() == 2){
						mEvInterface.ISetInfraPenDrawMode(3);

						onHIDAction(0, (int) detector.getFocusX(), (int) detector.getFocusY(), 0,
								(int) mScaleDownTime, 0xFF);
					}else
						mEvInterface.ISetInfraPenDrawMode(3);
				}
			}
			else if(mActionMode == TABLE_DRAW_MODE)
			{
				// Table drawing likewise switches to mode 3 and cancels the table being drawn.
				mTouchStatus = GESTURE_CHANGE_SCALE;

				mScaleDownTime = detector.getEventTime();
				mScaleDownSpanX = detector.getCurrentSpan();

				mEvInterface.ISetInfraPenDrawMode(3);
				mEvInterface.ISetTableCancleMode();
			}
			return true;
		}
		
		return false;
	}

	/**
	 * Scale 종료 시 Scale 정보를 초기화하고 Zoom 종료를 전달한다.
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// Reset to 1 rather than 0 because mScaleTouchBeginSpace is a divisor in onScale.
		mScaleTouchBeginSpace = 1;
		mScaleTouchPreSpace = 1;
		mScaleTouchBeginScale = getConfigInfo().nZoomRatio;
		mGyroTiltCurrentValue = 0;
		mScaleDownSpanX = 0;

		// pen draw 모드를 원복한다.
		if	((mActionMode == INFRAPENDRAW_PEN_MODE) ||
			 (mActionMode == INFRAPENDRAW_LASSO_MODE) ||
			 (mActionMode == INFRAPENDRAW_ERASE_MODE)
  	 	)
		{
			// Restores pen draw mode 1 after mode 3 was set in onScaleBegin.
			mEvInterface.ISetInfraPenDrawMode(1);
		}
		
		// A zoom in progress ends with one more ISetZoom at the current ratio using action value
		// 2.
		if(mTouchStatus == GESTURE_CHANGE_SCALE){
			mTouchStatus = GESTURE_DRAG;
			mEvInterface.ISetZoom(0, getConfigInfo().nZoomRatio, 0, 0, 0, 0, 2, 0, 0, 0, 0);
			mTouchStatus = GESTURE_CHANGE_SCALE_END;
		}

		// Always ends in SCALE_END; the next drag callback turns this into NONE.
		mTouchStatus = GESTURE_CHANGE_SCALE_END;
	}

}
