/*
 * Turns touch, pinch, key and input-method events on the document view into calls on the editing
 * engine (mEvInterface) and the selected-object handler (mEvObjectProc), while a small touch state
 * machine is kept in mTouchStatus. A touch passes through onTouchDown, onTouchDrag and onTouchUp,
 * which send numbered HID actions; the tap, double-tap and long-press callbacks that follow decide
 * whether to show the popup menu, the soft keyboard or a caret. Text from the input method enters
 * through onTextChanged, which tracks the previous composing text and sends it to the engine in
 * chunks through insertString. updateCaretPos then reports the selection back to the
 * InputMethodManager. In broadcast sessions onHIDAction and onSetPenPosition also forward pen
 * input to the server command manager.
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
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.EvInputConnection;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExternalCallManager;
import com.privenex.polarisoffice5.common.SpellCheckPopupWindow;
import com.privenex.polarisoffice5.common.SpellCheckThread;
import com.privenex.polarisoffice5.panel.EditPanelMain;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;

import java.util.GregorianCalendar;

/**
 * Adds editing behaviour to the base gesture processor. Fields not declared here, such as
 * mTouchStatus, mActionMode, mActivity, mEvInterface, mEvObjectProc, mPopupMenu and the scale
 * fields, are inherited and shared by every handler below.
 */
public class EvEditGestureProc extends EvBaseGestureProc implements E.EV_VIDEO_STATUS {

	private final String LOG_CAT = "EvEditGestureProc";
	
	int index = 0;
	/**
	 * Caret position last reported to or by the input method. deleteString measures from it how
	 * many caret steps to send, and updateCaretPos and onUpdateSelection overwrite it.
	 */
	int mSavedCaretPos = 0;	
	
	/**
	 * Whether the previous onTextChanged call was composing. onTextChanged uses it to decide
	 * between overwriting a replaced range as composition or deleting it first, and updateCaretPos
	 * uses it to decide whether to restart input. sendEmptyCommit clears it.
	 */
	protected boolean mbPrevComposing = false;	
	/**
	 * Set together with mbPrevComposing at the end of onTextChanged, but sendEmptyCommit does not
	 * clear it; only finishComposingText and the next onTextChanged reset it. While it is true, a
	 * plain commit sends empty text instead of inserting the string again.
	 */
	protected boolean mbPrevComposingOrg = false;	
	
	/**
	 * Blinks and draws the caret. It is created in the constructor and is set to null in
	 * Gesturefinalize.
	 */
	protected CaretTask mCaretTask = null;
	
	/**
	 * Composition text as last sent to the engine. Its length is the base for the composition
	 * offset in onTextChanged, and when it is non-empty sendEmptyCommit sends an empty commit.
	 */
	protected String mPrevText = null;
	
	SpellCheckThread sc=null;
	/**
	 * Becomes true once a drag on a selected object is fast enough, or when draw mode 6 is active.
	 * While it is set, move and release actions are sent at the touch point minus
	 * FASTMOVE_EXTERNAL_POINT on both axes, which matches the shifted press sent when fast move
	 * began.
	 */
	protected boolean mIsFastMove = false;	
	
	/**
	 * Armed in onTouchDown when the press lands inside the selected object or draw mode is 6. The
	 * first drag tests the speed once and then clears it.
	 */
	protected boolean mIsFastMoveFlag = false;	
	/**
	 * Touch-down position. It is the origin of the fast-move restart and, in onTouchUp, the point
	 * from which a flick distance is measured.
	 */
	protected Point mFastMovePoint = new Point();	
	
    public Handler m_oHandler = null;

	/**
	 * Scratch buffers for historical pen samples passed to onSetPenPosition. onTouchDrag fills at
	 * most 99 of the 256 entries, and onSetPenPosition may shift the x and y values in place by
	 * the edge offsets before broadcasting.
	 */
	private int mPenDragX[]         = new int [256] ;
	private int mPenDragY[]	        = new int [256] ;
	private int mPenDragTime[]      = new int [256] ;
	private int mPenPressure[]      = new int [256] ;
	
	/**
	 * Event time and span recorded when a pinch begins in infra-pen or table draw mode. The
	 * GESTURE_CHANGE_SCALE_DOWN branch of onScale compares against them once 200 ms have passed.
	 */
	private long mScaleDownTime = 0;
	private float mScaleDownSpanX = 0.0f;

	/**
	 * Wall-clock milliseconds at a touch-down on the selected object. The drag speed test divides
	 * the first drag step by the time elapsed since then.
	 */
	long prev_time = 0;
	
	/**
	 * For doc type 2, onTouchUp records here whether a popup menu was requested and shown on this
	 * touch. When a request is suppressed, the field keeps its previous value.
	 */
	public boolean m_bSheetPopupMenu = false;
	/**
	 * Set after a Ctrl+Shift format copy on key code 31. A format paste on key code 50 is sent
	 * only while this is true.
	 */
	public boolean m_SetFormCheck = false;
	/**
	 * Read by doSheetHyperLink for its type and link without a null check, so it must be set
	 * before that call.
	 */
	EV.SHEET_HYPERLINK_INFO sheetHyperlinkInfo = null;
	/**
	 * True while multi-selection was switched on by holding Shift or Ctrl in onKeyDown, so that
	 * onKeyUp can switch it off once both keys are released.
	 */
	private boolean mIsMultiSelectionModebyShiftOrCtrl = false;
	/**
	 * Equals the pen buffer length and the insertString chunk size, both of which are written as
	 * the literal 256.
	 */
	private final int BUFFER_SIZE = 256;
	
	public EvEditGestureProc( Activity activity, View view, EvGestureCallback listener )
	{
		super( activity, view, listener );
		
		// Long press has to stay enabled because onLongPress drives multi-selection toggling, the
		// table menu and press-and-select.
		mAdvGestureDetector.setIsLongpressEnabled(true);
		
		CMLog.d(LOG_CAT, "EvEditGestureProc(EvGestureCallback listener, View view)");
		mCaretTask = new CaretTask( listener );

		// The cast requires the activity passed in to be an EvBaseViewerActivity.
		mSpellPopupMenu = new SpellCheckPopupWindow((EvBaseViewerActivity)activity);
	}

	@Override
	public void Gesturefinalize(){
		
		// The caret task is finalized and dropped before the base class cleans up. The spell popup
		// is finalized only if it exists.
		mCaretTask.CaretTaskfinalize();
		mCaretTask = null;
		
		if( mSpellPopupMenu != null ) {
			mSpellPopupMenu.spellMenuFinalize();
		}
		super.Gesturefinalize();
		
	}

	public void ResetObjectPoints()
	{
		// Clears the object data held by mEvObjectProc, which must already exist.
		mEvObjectProc.setObjectInfo( null );
	}	
	
	@Override
	public void OnObjectPoints( EV.EDITOR_OBJECT_POINTARRAY param )
	{
		// Engine callback carrying the selected object's points. The same array feeds the object
		// handler, which uses it for drawing and hit tests, and the transform info.
		if( null != mEvObjectProc )
			mEvObjectProc.setObjectInfo( param );		
		
		if( null != mTransformInfo )
			mTransformInfo.setParam( param );
	}
	
	/**
	 * This getter and the ones below forward to mEvObjectProc and describe whatever object the
	 * last OnObjectPoints call reported.
	 */
	@Override
	public int GetObjCtrlType()
	{
		return mEvObjectProc.getObjectType();
	}
	
	@Override
	public int GetObjCtrlEditInfo()
	{
		return mEvObjectProc.getObjectEditInfo();
	}
		
	@Override
	public EvObjectProc.OBJECT_RECT_INFO GetRectInfo()
	{		
		return mEvObjectProc.getRectInfo();
	}	
	
	@Override
	public EvObjectProc.OBJECT_MULTI_INFO GetMultiInfo()
	{
		return mEvObjectProc.getMultiInfo();
	}
	
	@Override
	public Point GetObjCtrlSize()
	{
		return mEvObjectProc.getObjectSize();
	}
	
	/**
	 * Rectangle of the play button over a selected video, as tracked by mEvObjectProc. It can be
	 * null, which onPlayVideo checks.
	 */
	public Rect getVideoPlayBtnRc() {
		return mEvObjectProc.getVideoPlayBtnRc();
	}
	
	/**
	 * Starts playback only when (x, y) falls on the play button and the video status is 0. If the
	 * activity's onPlayVideo returns false, the status is set back to 0. It always returns true,
	 * so the tap counts as handled. The cast means it needs a PPTMainActivity, and both callers
	 * use it only for doc type 3 with object type 16.
	 */
	public boolean onPlayVideo(int x, int y) {
		// Stays 0 when the activity has no video manager.
		int status = 0;
		Rect buttonRect = getVideoPlayBtnRc();
		if (((PPTMainActivity)mActivity).getVideoManager() != null) {
			status = ((PPTMainActivity)mActivity).getVideoManager().getVideoStatus();
		}

		CMLog.e(LOG_CAT, "onPlayVideo Status " + status);
		
		if (buttonRect != null && buttonRect.contains(x, y)) {				
			if(status == 0) {
				// only when the point lies on the video's play button
				if( !((PPTMainActivity)mActivity).onPlayVideo(x, y) ) {
					((PPTMainActivity)mActivity).getVideoManager().setVideoStatus(0);						
				}				
				
			}
		}
		return true;
	}
	
	/**
	 * Graphic-attribute queries about the selected object, each read fresh from mEvObjectProc on
	 * every call.
	 */
	public boolean isSupport3D()		{ return mEvObjectProc.getGrapAttInfo().isSupport3D();		}
	public boolean isSupport3DBevel()	{ return mEvObjectProc.getGrapAttInfo().isSupport3DBevel();	}
	public boolean is3D()				{ return mEvObjectProc.getGrapAttInfo().is3D();				}
	public boolean is3DBevel()			{ return mEvObjectProc.getGrapAttInfo().is3DBevel();		}
	public boolean isDML()		{ return mEvObjectProc.getGrapAttInfo().isDML();				}	
	public boolean is2007DocxVML()		{ return mEvObjectProc.getGrapAttInfo().is2007DocxVML();				}
	
	@Override
	public void OnSheetAutoFilterIndexCellRect( int[] a_aRect )
	{
		// Stores the auto-filter cell rectangles from the engine so that mEvObjectProc can draw
		// them. The call is ignored when there is no object handler.
		if( null != mEvObjectProc )
		{
			mEvObjectProc.setSheetAutoFilterInfo( a_aRect );
		}
	}
	
	@Override
	public void OnSheetFormulaRangeRect( int a_nCount, int[] a_aRangeRect, int[] a_aCurRect )
	{
		// The count, the range rectangles and the current-range rectangle are stored together, so
		// drawing uses values from the same callback.
		if( null != mEvObjectProc )
		{
			mEvObjectProc.setSheetFormulaRangeCount( a_nCount );
			mEvObjectProc.setSheetFormulaRangeRect( a_aRangeRect );
			mEvObjectProc.setSheetFormulaCursorRangeRect( a_aCurRect );
		}		
	}
	
	@Override
	public void setFormulaErrInfoRect(int nType, int[] a_aRangeRect)
	{
		// The error type and its rectangles are stored together, under the same null guard as the
		// other sheet callbacks.
		if( null != mEvObjectProc )
		{
			mEvObjectProc.setSheetFormulaErrInfoType( nType );
			mEvObjectProc.setSheetFormulaErrInfoRect( a_aRangeRect );
		}
	}
	
	
	/**
	 * Draws the caret, then object overlays chosen by editor or viewer mode and by mActionMode,
	 * and finally the base-class layers. Every branch ends at the shared super.onDraw call, except
	 * the viewer-mode default, which calls it and returns early.
	 */
	@Override
	public void onDraw( Canvas canvas, EvBaseView baseView )
	{
		if (mActionMode == NORMAL_MODE ) {
			// In normal mode the caret blink state is refreshed from the engine's caret info on
			// every frame, but the caret is painted only when editing and the office view has
			// focus.
			mCaretTask.CaretOnOff( mEvInterface.IGetCaretInfo_Editor( ) );
			
			if(!mActivity.IsViewerMode() && mActivity.getIsOfficeFocused()) {				
				mCaretTask.DrawCaret( canvas, baseView );				
			}										
		}		
		
		if (!mActivity.IsViewerMode()) {
			switch(mActionMode) {
			case NORMAL_MODE :
			case FIND_MODE :
			case WORD_TTS_MODE :
			case LASSO_MODE :
			case INFRAPENDRAW_LASSO_MODE :
				// Doc type 2 in find mode draws no object handles, and a missing object handler
				// also skips the overlays.
				if( (mActionMode == FIND_MODE && mActivity.getDocType() == 2) || mEvObjectProc == null )
					break;

				// For doc type 3, a selected object of type 16 is drawn through drawVideo instead
				// of the regular handles.
				if( mActivity.getDocType() == 3 && mEvObjectProc.getObjectType() == 16 ) {
					mEvObjectProc.drawVideo( canvas, mIsMultiSelectionMode);
					break;
				}
				
				// Object type 3 stays undrawn in find mode until a search has started.
				if( mEvObjectProc.getObjectType() == 3 && mActionMode == FIND_MODE && !mActivity.isFindStarted() )
					break;
				
				mEvObjectProc.drawObjectProc( canvas, baseView );
				break;
			case TABLE_DRAW_MODE :
				// Table draw mode draws handles only when the selected object's base type is 1.
				if( mEvObjectProc != null && mEvObjectProc.getObjectInfo().mBaseType == 1 ) {
					mEvObjectProc.drawObjectProc( canvas, baseView );
				}
				break;
			default:
				break;
			}
		} else {

			// In viewer mode only normal, find and infra-pen lasso modes reach the overlay code
			// below. In normal mode, doc type 3 draws a selected type 16 object as video, and any
			// other selection resets the video info.
			switch( mActionMode )
			{
			case NORMAL_MODE :				
					if(mEvObjectProc != null && mActivity.getDocType() == 3){
						if( mEvObjectProc.getObjectType() == 16) {
							mEvObjectProc.drawVideo( canvas, true);
							break;
						}
						mEvObjectProc.initVideoInfo( 0 );
					}
				break;
			case FIND_MODE :
			case INFRAPENDRAW_LASSO_MODE :
				break;
				
			default:
				super.onDraw( canvas, baseView );
				return;
			}
			if( mActionMode != FIND_MODE ||  mActivity.getDocType() != 2 )
			{
					if( null != mEvObjectProc &&
        			( mActionMode == INFRAPENDRAW_PEN_MODE || mActionMode == INFRAPENDRAW_LASSO_MODE || 
          			  mActionMode == FIND_MODE || mActionMode == INFRAPENDRAW_ERASE_MODE ) || 
        			mEvObjectProc.getObjectType() == 11 ||
        			mEvObjectProc.getObjectType() == 12 )
        		{
        			mEvObjectProc.drawObjectProc( canvas, baseView );
        		}
				// Viewer-mode spreadsheets still draw their auto-filter overlay, except during
				// find.
				if(mActivity.getDocType() == 2) {
					mEvObjectProc.drawSheetViewModeAutofilter( canvas );
				}

			}
		}
			
		super.onDraw( canvas, baseView );
	}

	/**
	 * Starts a touch. In table draw mode it first tells the engine whether to draw or erase, in
	 * pointer mode it hands the event to the pointer view, and otherwise a press from GESTURE_NONE
	 * records its point and sends HID action 0. It returns true to request a refresh; only TTS
	 * mode returns false.
	 */
	@Override
	public boolean onTouchDown( MotionEvent e )
	{		
		boolean bReflow = false;

		if(mActionMode == TABLE_DRAW_MODE){
			
			// nTableEditMode 1 selects drawing and 2 selects erasing, set again on every press.
			// Other values leave the engine mode unchanged.
			if(mActivity.nTableEditMode == 1) {
				mEvInterface.ISetTableDrawMode();			
			} else if(mActivity.nTableEditMode == 2) {
				mEvInterface.ISetTableEreaseMode();
			}
			
		}
		if( mActionMode == WORD_TTS_MODE )
		{
			// no drag handling in this mode
		}
		else if( mActionMode == POINTER_DRAW_MODE )
		{
			onPointerEvent( e );
			bReflow = true;
		}
		else
		{
			// Any popup still waiting to appear is cancelled as soon as a new touch starts.
			mPopupMenu.cancelShowFromWaitRunnable();

			CMLog.d("DEVUSER", "onSingleTouchDOWN mTouchStatus = " + mTouchStatus );
			
			mCaretTask.setManualOnOff(true);
			// While mTouchStatus is GESTURE_DOUBLE_TAP, set by onDoubleTap or onLongPress, a press
			// sends nothing to the engine.
			if( mTouchStatus == GESTURE_DOUBLE_TAP )
			{
				bReflow = true;
			}
			else
			{
				int x, y;
				if(mActivity.isFlicking())
				{
					mActivity.setFlick( false );
				}
				
				// Base-class press handling runs before the fast-move fields are reset and the
				// point is read.
				super.onTouchDown( e );
				
				x = (int) e.getX();
				y = (int) e.getY();
				
				// Fast-move state left from the previous touch is cleared on every press.
				mIsFastMove = false;
				mIsFastMoveFlag = false;
				mFastMovePoint.set( 0, 0 );
				
				// Only a press from GESTURE_NONE becomes GESTURE_DOWN. Any other state, such as an
				// uncleared scale end, sends nothing until onTouchDrag resets it.
				if (mTouchStatus == GESTURE_NONE ) {											
					mTouchStatus = GESTURE_DOWN;
					mFastMovePoint.set( x, y );
					
					// When checkObjectPoint returns 1, no HID press is sent and fast move is not
					// armed.
					if( mEvObjectProc.checkObjectPoint( x, y, true ) != 1 )
					{
						CMLog.d("DEVUSER", "onSingleTouchDOWN mTouchStatus = " + mTouchStatus 
								+ " x = " + x + " Y = " + y );
						onHIDAction( 0, x, y, 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
						
						// A press inside an already selected object arms the fast-move test and
						// stamps prev_time for the speed calculation in onTouchDrag.
						if( mEvObjectProc.getObjectType() != 0 &&
							mEvObjectProc.isPointInObject( x, y ) )
						{
							mIsFastMoveFlag = true;
							
							GregorianCalendar calendar = new GregorianCalendar();
							prev_time = calendar.getTimeInMillis();	
						}
						
						// Draw mode 6 arms fast move wherever the press lands.
						if( !mIsFastMoveFlag && mActivity.getMainActionBar().getDrawMode() == 6 )
						{
							mIsFastMoveFlag = true;
						}
					}	
				}
				
				((EvBaseEditorActivity)mActivity).resetTempSaveTimer();
				bReflow = true;
			}
		}

		return bReflow;
	}

	/**
	 * Continues a touch. It promotes GESTURE_DOWN to GESTURE_DRAG, turns GESTURE_LATE_DRAG into a
	 * fresh press, runs the fast-move test on the first drag over an object, then forwards the
	 * move as caret movement, pen samples or HID action 1. Afterwards it reports the caret to the
	 * input method, except in table draw mode.
	 */
	@Override
	public boolean onTouchDrag( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
	{
		boolean bReflow = false;
		int x, y;

		if( mActionMode == WORD_TTS_MODE ) {
			bReflow = false;
		} else if( mActionMode == POINTER_DRAW_MODE ) {
			onPointerEvent( e2 );

			bReflow = true;
		} else {
			// While a doc type 3 video reports status 2 or 3, drags are swallowed and nothing
			// reaches the engine.
			if( mActivity.getDocType() == 3 
    				&& ((EvBaseEditorActivity)mActivity).getVideoManager() != null )
			{
				switch( ((EvBaseEditorActivity)mActivity).getVideoManager().getVideoStatus() ) {
				case 2:
				case 3:
					return true;
				default:
					break;
				}
       		}
			
			if( mTouchStatus == GESTURE_DOWN )
			{
				mTouchStatus = GESTURE_DRAG;
			}			
			
			x = (int)e2.getX();
			y = (int)e2.getY();

			
			// Outside the dragging states, only a pending scale end is reset to GESTURE_NONE, and
			// the move itself is dropped.
			if( mTouchStatus != GESTURE_LATE_DRAG
					&& mTouchStatus != GESTURE_DRAG
					&& mTouchStatus != GESTURE_DOUBLE_TAP )
			{
				if( mTouchStatus == GESTURE_CHANGE_SCALE_END )
				{
					mTouchStatus = GESTURE_NONE;
				}
			}
			else if( mTouchStatus == GESTURE_LATE_DRAG )
			{
				// A late drag becomes a normal drag. Unless checkObjectPoint returns 1, the engine
				// gets action 0 with flag 27 at the current point.
				mTouchStatus = GESTURE_DRAG;
				
				if( mEvObjectProc.checkObjectPoint(x, y, true) != 1 )
				{
					onHIDAction( 0, x, y, 27, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );								
				}
			}
			else if( mTouchStatus == GESTURE_DRAG || mTouchStatus == GESTURE_DOUBLE_TAP )
			{
				// The speed test runs once per touch, on the first drag after the flag was armed.
				// Spreadsheet pen input skips it.
				if( (mActivity.getDocType() != 2 || !mAdvGestureDetector.isPenMode()) && mIsFastMoveFlag )
				{
					GregorianCalendar calendar = new GregorianCalendar();		
					long curr_time = calendar.getTimeInMillis();	
					// Milliseconds since the press, while distanceX and distanceY are the steps
					// since the previous event, so each ratio is pixels per millisecond. Example:
					// a 12 px step 10 ms after the press gives 1.2, which is above 0.6, so fast
					// move starts. A step of 5 px or less leaves its ratio at 0.
					double diff = curr_time - prev_time;

					// drag speed since the touch went down on the object
					double cal_x = 0;
					if( Math.abs(distanceX) > 5)
					{
						if( distanceX < 0 ) cal_x = -distanceX / diff;
						else cal_x = distanceX / diff;
					}
					
					double cal_y = 0;
					if( Math.abs(distanceY) > 5)
					{
						if( distanceY < 0 ) cal_y = -distanceY / diff;
						else cal_y = distanceY / diff;
					}

					// Fast move releases the press at the down point with action 2, then presses
					// again offset by FASTMOVE_EXTERNAL_POINT on both axes. Later moves and the
					// release use the same offset.
					if( ( cal_x > 0.6 ) || ( cal_y > 0.6 ) )
					{
						mIsFastMove = true;
							
						mEvObjectProc.setFastMoveAction();
						
						onHIDAction( 2, mFastMovePoint.x, mFastMovePoint.y, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
						onHIDAction( 0, mFastMovePoint.x-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, mFastMovePoint.y-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
					}
					else
					{
						mIsFastMove = false;
					}
					
					// Draw mode 6 forces the same restart even when the drag was slow.
					if( !mIsFastMove && mActivity.getMainActionBar().getDrawMode() == 6 )
					{									
						mIsFastMove = true;

						mEvObjectProc.setFastMoveAction();
						
						onHIDAction( 2, mFastMovePoint.x, mFastMovePoint.y, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
						onHIDAction( 0, mFastMovePoint.x-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, mFastMovePoint.y-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
					}
					// Cleared so that the speed test does not repeat within this touch.
					mIsFastMoveFlag = false;
				}

				// When the caret is shown on an image selection (mSelectedImage 1), the drag moves
				// the caret instead of sending HID moves.
				if( mEvObjectProc.isCaretDisplay() && mEvObjectProc.getObjectInfo().mSelectedImage == 1 )
				{
					mEvObjectProc.moveCaret( mEvInterface, x, y );
				}
				else if (mActionMode == FREEDRAW_MARK_MODE)
				{	
					// Freedraw marking sends historical samples in one batch when there are 1 to
					// 99 of them; otherwise only the current point is sent. Example: 150 samples
					// fall to the last branch and send one point. The cap keeps the copy inside
					// the 256-entry buffers.
					int historySize = e2.getHistorySize();
					if(historySize > 0 && historySize < 100) {
						for(int i = 0; i < historySize; i++)
						{
							mPenDragX[i]     = (int)e2.getHistoricalX(i) ;
							mPenDragY[i]	 = (int)e2.getHistoricalY(i) ;
							mPenDragTime[i]  = (int)e2.getHistoricalEventTime(i) ;
							mPenPressure[i]  = Utils.getPressure(e2, i) ;
						}
						onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, historySize);
						CMLog.d("DEVUSER", "ISetPenPosition = " + historySize );
					}
					else if( historySize == 0)
					{
						mPenDragX[0]     = (int)e2.getX() ;
						mPenDragY[0]	 = (int)e2.getY() ;
						mPenDragTime[0]  = (int)e2.getEventTime() ;
						mPenPressure[0]  = Utils.getPressure(e2, -1) ;
						onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1);
						CMLog.d("DEVUSER", "ISetPenPosition = " + 1 );
					}
					else
					{
						mPenDragX[0]     = (int)e2.getX() ;
						mPenDragY[0]	 = (int)e2.getY() ;
						mPenDragTime[0]  = (int)e2.getEventTime() ;
						mPenPressure[0]  = Utils.getPressure(e2, -1) ;
  
						onSetPenPosition(mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1);
						CMLog.d("DEVUSER", "ISetPenPosition default ");		
					}
					
				}
				else if( mActionMode != FREEDRAW_MARK_OPTION_MODE )
				{	
					// FREEDRAW_MARK_OPTION_MODE sends no move at all. Spreadsheet pen moves are
					// never offset, because the fast-move test was skipped for them.
					if(mActivity.getDocType() == 2 && mAdvGestureDetector.isPenMode()) {
						onHIDAction( 1, x, y, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
						CMLog.d("DEVUSER", "IHIDACTION MOVE x =  " + x + " y="  + y );
					}
					else if( mIsFastMove )
					{
						onHIDAction( 1, x-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, y-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
					}
					else
					{
						onHIDAction( 1, x, y, 0, (int) e2.getEventTime(), Utils.getPressure(e2, -1) );
						CMLog.d("DEVUSER", "IHIDACTION MOVE x =  " + x + " y="  + y );
					}
				}
			}
			
			// Table drawing does not report the caret to the input method during drags.
			if( mActionMode != TABLE_DRAW_MODE )
				updateCaretPos( true, true );
			
			bReflow = true;
		}

		return bReflow;
	}
	
	/**
	 * Ends a touch. Lasso and table draw modes close the stroke and may show the popup. Otherwise
	 * an undragged press is either a flick or treated as a drag, the engine gets action 2, the
	 * caret is reported and a requested popup is shown. Most paths reset mTouchStatus to
	 * GESTURE_NONE; TTS and pointer modes and missing interfaces leave it as it was.
	 */
	@Override
	public boolean onTouchUp( MotionEvent e )
	{
		boolean bReflow = false;

		int x, y;

		if( mActivity == null )
		{
			return true;
		}
		
		// Both the gesture's and the activity's engine interfaces must exist; otherwise the touch
		// only requests a refresh.
		if( mEvInterface != null && mActivity.mEvInterface != null )
		{
			CMLog.d(LOG_CAT, "onSingleTouchUp mTouchState ="+mTouchStatus);
			
			if( mActionMode == WORD_TTS_MODE ) {
				bReflow = false;
			} else if( mActionMode == POINTER_DRAW_MODE ) {
				onPointerEvent( e );

				bReflow = true;
			} else {
				boolean bMenu = false;

				x = (int)e.getX();
				y = (int)e.getY();

				if( mActionMode == LASSO_MODE ||
					mActionMode == INFRAPENDRAW_LASSO_MODE ||
					mActionMode == TABLE_DRAW_MODE )
				{
					
					mIsFastMove = false;
					onHIDAction( 2, x, y, 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
					mTouchStatus = GESTURE_NONE;
					
					if( mActionMode == LASSO_MODE )
					{
						// In lasso mode the popup is wanted unless cropping is on or the object
						// type is 1.
						if( !mIsCroppingMode && mEvObjectProc.getObjectType() != 1 )
						{
							bMenu = true;
						}
						
						mEvObjectProc.checkObjectPoint( x, y, false );
						
						// Spreadsheet popups are suppressed while a filter is processing or a
						// chart data range is running. Before showing, the filter popup and any
						// formula error popup are dismissed.
						if(mActivity.getDocType() == 2) {
							SheetEditorActivity sheetActivity = (SheetEditorActivity)mActivity;
							if(bMenu) {
								if(sheetActivity.getFilterProcessing() == false
										&& sheetActivity.getbChartDataRangeRunning() == false ) {
									
									sheetActivity.dismissFilterPopup();
									if(sheetActivity.getFormulaErrPopup() != null)
										sheetActivity.getFormulaErrPopup().dismiss();
									
									mPopupMenu.show();
									mPopupMenu.setTouchUpShowFlag(true);
									m_bSheetPopupMenu = bMenu;
								}
							}
							else {
								m_bSheetPopupMenu = bMenu;
							}
						}
						else if( mEvObjectProc.getObjectType() != 16 && bMenu )
						{
							// Other doc types show the popup unless the selection is object type
							// 16, and the touch-up flag stops onSingleTapConfirmed from showing it
							// again.
							mPopupMenu.show();
							mPopupMenu.setTouchUpShowFlag(true);
						}
					} else {
						mEvObjectProc.checkObjectPoint( x, y, false );
					}
					bReflow = true;					
				}
				else
				{
					// For an image selection with a visible caret, the release drops the old caret
					// info, moves the caret to the finger and always asks for the popup.
					if( mEvObjectProc.isCaretDisplay() &&
						 mEvObjectProc.getObjectInfo().mSelectedImage == 1 )
					{
						mEvObjectProc.setCaretInfo( null );
						mEvObjectProc.moveCaret( mEvInterface, x, y );
						bMenu = true;
					}
					else
					{
						if( mTouchStatus == GESTURE_DOWN )
						{
							// A one-finger press with no drag events that ends more than 10 px
							// from its down point on either axis is a flick: the engine scrolls by
							// the down-minus-up distance and the method returns at once. Example:
							// down at (100,200) and up at (100,170) gives IFlick(0, 30).
							if(mbFlickEnable && e.getPointerCount() == 1 
									&& ( ( Math.abs(mFastMovePoint.x - x) > 10 ) || ( Math.abs(mFastMovePoint.y - y) > 10 ) ) )
							{
								
								mEvObjectProc.checkObjectPoint( x, y, false );
								mEvInterface.IFlick( mFastMovePoint.x - x, mFastMovePoint.y - y );
								
								mTouchStatus = GESTURE_NONE;
								return true;
							}
							else
							{
								// An undragged tap is treated as a drag so that the engine still
								// receives a release.
								mTouchStatus = GESTURE_DRAG;
							}
						}
						
						if( mTouchStatus == GESTURE_DRAG || mTouchStatus == GESTURE_LATE_DRAG )
						{
							if( mTouchStatus == GESTURE_LATE_DRAG )
							{
								CMLog.d("23711 Mantis [TESTER]", "GESTURE_LATE_DRAG");
							}
							
							// The release uses the same shifted coordinates as the fast-move press
							// and moves.
							if( mIsFastMove )
							{
								onHIDAction( 2, x-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, y-EvViewGestureProc.FASTMOVE_EXTERNAL_POINT, 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
							}						
							else if(mActionMode != FREEDRAW_MARK_OPTION_MODE)
							{
								onHIDAction( 2, x, y, 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
							}
						
							// The popup is requested only in normal mode, when the object handler
							// allows it for this point and cropping is off.
							if( mActionMode == NORMAL_MODE && mEvObjectProc.checkPopupShow( x, y, mIsMultiSelectionMode )
									&& !mIsCroppingMode ) {
								bMenu = true;
							} 
							
							mEvObjectProc.checkObjectPoint( x, y, false );
						}
						else if( mTouchStatus == GESTURE_DOUBLE_TAP )
						{
							mIsFastMove = false;
							onHIDAction( 2, x, y, 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
						}
					}
					
					mIsFastMove = false;
					
					// Draw mode 6 stops here and skips caret reporting and popups.
					if( (mActivity != null) && (mActivity.getMainActionBar().getDrawMode() == 6) )
					{
						mTouchStatus = GESTURE_NONE;
						return true;
					}
					
					// Both commit flags make updateCaretPos clear the editable and end any
					// composition before the selection is reported.
					updateCaretPos( true, true );

					if( mActionMode == NORMAL_MODE )
					{
						if( mActivity.getDocType() == 2 )
						{
							SheetEditorActivity sheetActivity = (SheetEditorActivity)mActivity;
							if( bMenu )
							{
								if(sheetActivity.getFilterProcessing() == false
										&& sheetActivity.getbChartDataRangeRunning() == false ) {

									sheetActivity.dismissFilterPopup();
									mPopupMenu.show();
									mPopupMenu.setTouchUpShowFlag(true);
									m_bSheetPopupMenu = bMenu;
								}
							}
							else
							{
								m_bSheetPopupMenu = bMenu;
							}
						}
						else if ( mEvObjectProc.getObjectType() != 16
							 	&& bMenu )	{
							mPopupMenu.show();
							mPopupMenu.setTouchUpShowFlag(true);
						}
					}

					mTouchStatus = GESTURE_NONE;

					int nDocType = mActivity.getDocType();
					// In viewer mode the engine frame set is cleared after a tap, except over
					// object type 16 and, for doc type 1, over object types 5 and 6.
					if( mActivity.IsViewerMode() && mEvObjectProc.getObjectType() != 16
						&& 
							( nDocType != 1 ||
							 ( mEvObjectProc.getObjectType() != 5 &&
							   mEvObjectProc.getObjectType() != 6 ) ) 
							  ) 
					{
						mEvInterface.IClearFrameSet();
					}
					bReflow = true;
				}
			}
		}
		else
		{
			bReflow = true;
		}
		
		return bReflow;
	}

	/**
	 * For spreadsheets, dispatches on nType: 3 goes to runHyperlink, 15 to runEmail, 31 to runSMS,
	 * and 32 is passed to the activity as message 46 with the info. Other types do nothing.
	 */
	protected void doSheetHyperLink() {
		
		if(mActivity.getDocType() == 2) {
			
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
					mCallbackListener.ActivityMsgProc( 46, 0, 0, 0, 0, sheetHyperlinkInfo);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Handles the second tap. Find mode and the other editing modes hide the keyboard and stop the
	 * caret timer. Normal and freeform-shape modes either open object type 8 through message 14,
	 * or send HID action 3 and set GESTURE_DOUBLE_TAP. Table draw and TTS modes do nothing.
	 */
	@Override
	public boolean onDoubleTap( MotionEvent e )
	{
		boolean bReflow = false;
		CMLog.d(LOG_CAT, "onDoubleTap");
		
		if( mActionMode == FIND_MODE ) {
			onShowIme( false );
			mCaretTask.TimerOff();
			bReflow = true;
		}
		else if( mActivity.IsViewerMode() )
		{			
			bReflow = true;
		}
		else if( mActionMode != WORD_TTS_MODE )
		{									
			if( mActionMode == NORMAL_MODE || 
				mActionMode == INSERT_FREEFORM_SHAPES_MODE )
			{
				CMLog.d(LOG_CAT, " mEvObjectProc.GetObjCtrlType() = "+mEvObjectProc.getObjectType());
				CMLog.d(LOG_CAT, " mEvObjectProc.getMultiInfo().nObjectCount = "+mEvObjectProc.getMultiInfo().nObjectCount);
				
				if( !mIsMultiSelectionMode && mEvObjectProc.getObjectType() == 8 )
				{
					mCallbackListener.ActivityMsgProc( 14, 0, 0, 0, 0, null );
					bReflow = true;
				}
				else
				{
					// Action 3 is sent on the second tap. Afterwards onTouchDrag treats
					// GESTURE_DOUBLE_TAP like a drag, and onTouchUp sends action 2.
					onHIDAction( 3, (int)e.getX(), (int)e.getY(), 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
					mTouchStatus = GESTURE_DOUBLE_TAP;
				}
			}
			else if( mActionMode != TABLE_DRAW_MODE )
			{
				// Any other editing mode except table drawing closes the keyboard and stops the
				// caret timer.
				onShowIme( false );
				mCaretTask.TimerOff();
				bReflow = true;
			}
		}
		return bReflow;
	}

	/**
	 * Runs after a double tap completes. Drawing modes, TTS and draw mode 6 return at once. Doc
	 * types 1 and 6 first send memo command 9 with memo id -1 and message 54. Viewer mode toggles
	 * the zoom. The selected object type then decides whether the dictionary, the keyboard and the
	 * popup are requested. It always returns true.
	 */
	@Override
	public boolean onDoubleTapConfirmed( MotionEvent e )
	{
		if( mActionMode == INFRAPENDRAW_PEN_MODE || 
			mActionMode == INFRAPENDRAW_LASSO_MODE ||
			mActionMode == INFRAPENDRAW_ERASE_MODE ||
			mActionMode == TABLE_DRAW_MODE ||
			mActionMode == WORD_TTS_MODE ||
			( mActivity != null && mActivity.getMainActionBar().getDrawMode() == 6 ) ) {
			return true;
		}

		int nDocType = mActivity.getDocType();
		if( ( nDocType == 1 || nDocType == 6 ) && mEvInterface != null )
		{
			EV.MEMO_CMD_DATA data = mEvInterface.getMemoCmdData();
			data.nMemoId = -1;
			mEvInterface.IMemoCommand( 9, data );
			mCallbackListener.ActivityMsgProc( 54, 0, 0, 0, 0, 0 );
		}

		if( mActivity.IsViewerMode() || mActionMode == FIND_MODE )
        {	
			if(mActionMode == FIND_MODE) {
				if( mEvObjectProc.getObjectType() == 3 && mActivity.isFindStarted() ) {
					mPopupMenu.show();
					return true;
				}
				if( mActivity.getDocType() == 2 && ((SheetEditorActivity)mActivity).IsSingleCell() ) {
					mPopupMenu.show();
				}
				return true;
			}

			// Zoom toggle: above fit-to-width it returns to fit-to-width, otherwise it zooms to
			// three times fit-to-width, centred on the tap. Example: with fit width 100, a current
			// ratio of 250 gives 100 and a ratio of 100 gives 300. ISetZoom is skipped when the
			// target equals the current ratio.
			EV.CONFIG_INFO configInfo = getConfigInfo();
			int nZoomRatio = 0;
			if ( configInfo.nZoomRatio > configInfo.nFitToWidthZoomValue ) {
				nZoomRatio = configInfo.nFitToWidthZoomValue;
			} else {
				nZoomRatio = configInfo.nFitToWidthZoomValue * 3;
			}
			CMLog.d(LOG_CAT, "onDoubleTap ScreenZoomRatio ZoomRatio = " + nZoomRatio);
			if ( configInfo.nZoomRatio != nZoomRatio ) {
				mEvInterface.ISetZoom( 0, nZoomRatio, 0, 0, 0, 0, 0, 1, 1, (int)e.getX(), (int)e.getY() );
			}
			
			if(mActionMode == FIND_MODE) {
				return true;
			}
		}
						
		// The tap point is stored on the activity as a zero-size rectangle before any menu is
		// shown.
		Rect rcScreen = new Rect( (int)e.getX(), (int)e.getY(), (int)e.getX(), (int)e.getY() );
		mActivity.setMotionEventRect(rcScreen);					
			
		// Object type 3 asks the activity for a dictionary message, opens the keyboard unless the
		// dictionary panel is showing, and shows the popup.
		if( mEvObjectProc.getObjectType() == 3 ) {
			mActivity.sendDictionaryMessage();

			if (!mActivity.isShownDictionaryPanel()) {
				onShowIme(true);
			}	
							
			mPopupMenu.show();
		} else if( mEvObjectProc.getObjectType() == 0 ) {
			EV.CARET_INFO careInfo = mEvInterface.IGetCaretInfo_Editor();
			if( careInfo.bCaret == 1 ) {
				if ( mCaretTask.CaretOnOff( careInfo ) ){
					onShowIme( true );
				}
				
				mPopupMenu.show();
			}				
		} else if( mActivity.getDocType() == 3 && mEvObjectProc.getObjectType() == 16 ) {
			if( ((PPTMainActivity)mActivity).getVideoManager() != null ) {
				if( ((PPTMainActivity)mActivity).getVideoManager().getVideoStatus() == 0 ) {
					mPopupMenu.show();
				}
			} else {
				mPopupMenu.show();
			}
		}
		return true;
	}
	
	/**
	 * Handles a confirmed single tap. Viewer mode shows memos, plays videos or follows hyperlinks.
	 * Edit mode looks at the selected object type to decide on the keyboard, the popup menu or a
	 * placeholder insert action, then hides an open edit panel.
	 */
	@Override
	public boolean onSingleTapConfirmed( MotionEvent e )
	{
		boolean bReflow = false;
		if( mActivity == null)
		{
			return true;
		}
		
		if( mEvInterface != null && mActivity.mEvInterface != null )
		{
			if( mActivity != null && mActivity.getMainActionBar().getDrawMode() == 6 )
			{
				return true;
			}
			else if( mActionMode == FIND_MODE )
			{
				if( mEvObjectProc.getObjectType() == 3 && mActivity.isFindStarted() ) {
					mPopupMenu.show();
				} else if( mActivity.getDocType() == 2 && ((SheetEditorActivity)mActivity).IsSingleCell() ) {
					mPopupMenu.show();
				}
				return true;
			}
			else if( mActionMode == WORD_TTS_MODE )
			{
				return true;
			}
			
			CMLog.d(LOG_CAT, "onSingleTapConfirmed");

			int nDocType = mActivity.getDocType();

			// memo display in viewer mode
			if(( nDocType == 1 || nDocType == 6 ) && mActivity.IsViewerMode()
				&& mEvInterface != null )
			{
				// In viewer mode for doc types 1 and 6 the tap goes to memos first. Command 0
				// fills data, and when bShow is set, command 7 runs, message 15 goes to the
				// activity, and the keyboard and caret timer stop.
				EV.MEMO_CMD_DATA data = mEvInterface.getMemoCmdData();
				mEvInterface.IMemoCommand( 0, data );
				if (data.bShow)
				{
					mEvInterface.IMemoCommand( 7, data );
					
					mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
					onShowIme( false );
					mCaretTask.TimerOff();
					return true;
				}
			}
			
			if( mActionMode == INSERT_FREEFORM_SHAPES_MODE )
			{
				return true;
			}
			
			// Message 54 is sent for every edit-mode tap in doc type 1.
			if( nDocType == 1 && !mActivity.IsViewerMode() )
			{
				mCallbackListener.ActivityMsgProc( 54, 0, 0, 0, 0, 0 );
			}
			
			if( mActivity.IsViewerMode() )
			{
				if( nDocType == 3 && mEvObjectProc.getObjectType() == 16 )
				{
					bReflow = onPlayVideo((int)e.getX(), (int)e.getY());
				}
				else
				{
					// Doc type 1 uses only the editor's current link, while doc type 3 falls back
					// to a lookup at the tap point. Only links that start, in any case, with http,
					// mailto:, sms:, smsto:, tel: or telto: are opened; other links are consumed
					// without any action.
					if( nDocType == 1 || nDocType == 3 )
					{
						EV.HYPERLINK_INFO infoHyperlink = mEvInterface.IGetHyperLinkInfo_Editor();
						if( nDocType == 3 && infoHyperlink == null ) {
							infoHyperlink = mEvInterface.IGetHyperLinkInfoEx((int)e.getX(), (int)e.getY());
						}
						if (infoHyperlink != null && infoHyperlink.bUse == 1) {
							String szHyperLink = infoHyperlink.szHyperLink;
							if( szHyperLink != null ) {
								String lowerLink = szHyperLink.toLowerCase();
								if( !lowerLink.startsWith("http") && !lowerLink.startsWith("mailto:") && !lowerLink.startsWith("sms:")
										&& !lowerLink.startsWith("smsto:") && !lowerLink.startsWith("tel:")
										&& !lowerLink.startsWith("telto:") ) {
									return true;
								}
								ExternalCallManager.runHyperlink(mActivity, szHyperLink);
								return true;
							}
						}
					}
					// A tap without a usable link returns false.
					bReflow = false;
				}
			}
			else if( mEvObjectProc != null && mCaretTask != null && mEvInterface != null )
			{
				int nFlag_ShowIme = 0;
				int nFlag_ShowMenuPopup = 0;

				// In doc type 3 a tapped video plays only when multi-selection is off and the edit
				// panel is hidden.
				if( nDocType == 3 && !mIsMultiSelectionMode && mEvObjectProc.getObjectType() == 16
						&& !mActivity.mMainActionBar.mPanelEditMain.isShown() )
				{
					bReflow = onPlayVideo((int)e.getX(), (int)e.getY());
				}
				else
				{
					switch( mEvObjectProc.getObjectType() )
					{
					case 0:
					{
						// With no object, the keyboard is wanted when CaretOnOff accepts a caret
						// that has height. A caret with bCaret 1 also wants the popup, unless edit
						// panel type 17 is open, in which case the tap is consumed without
						// changing the keyboard or the panel.
						EV.CARET_INFO infoCaret = mEvInterface.IGetCaretInfo_Editor();
						if( mCaretTask.CaretOnOff( infoCaret ) && infoCaret.nHeight > 0 )
						{
							nFlag_ShowIme = 1;
						}
						if( infoCaret.bCaret == 1 && infoCaret.nHeight > 0 )
						{
							if( mActivity.getMainActionBar() != null )
							{
								EditPanelMain panelMain = mActivity.getMainActionBar().getPanelMain();
								if( panelMain != null && panelMain.isShown()
										&& panelMain.getPanelType() == 17 )
								{
									return true;
								}
							}
							nFlag_ShowMenuPopup = 1;
						}
						Rect rcScreen = new Rect( (int)e.getX(), (int)e.getY(), (int)e.getX(), (int)e.getY() );
						mActivity.setMotionEventRect(rcScreen);
						break;
					}
					case 2:
						// Cell objects (type 2) get the popup only when the tap lands in the mark
						// area.
						if( mEvObjectProc.isCellObjMarkArea((int)e.getX(), (int)e.getY()) )
						{
							nFlag_ShowMenuPopup = 1;
						}
						break;
					case 3:
						// Object type 3 opens the keyboard only while the action bar's edit state
						// is one of two flag values and the engine reports bCaret 2.
						if( mActivity.getMainActionBar() != null
								&& ( mActivity.getMainActionBar().getOnEdit() == 67108864
								|| mActivity.getMainActionBar().getOnEdit() == 134217728 )
								&& mEvInterface.IGetCaretInfo_Editor().bCaret == 2 )
						{
							nFlag_ShowIme = 1;
						}
						break;
					case 8:
						// Type 8 is passed to the activity as message 13.
						mCallbackListener.ActivityMsgProc( 13, 0, 0, 0, 0, null );
						break;
					case 17:
						// For placeholders, type 17 with icon 1 inserts a blank image. Type 18
						// with icons 1 to 4 opens the gallery, camera, video file or video
						// capture, and sets mIsReplace first for the last three.
						if( mEvObjectProc.getPlaceHolderIcon((int)e.getX(), (int)e.getY()) == 1 )
						{
							((EvBaseEditorActivity)mActivity).OnInsertImage( "blank" );
						}
						break;
					case 18:
						switch( mEvObjectProc.getPlaceHolderIcon((int)e.getX(), (int)e.getY()) )
						{
						case 1:
							((EvBaseEditorActivity)mActivity).insertGallery( true );
							break;
						case 2:
							((EvBaseEditorActivity)mActivity).mIsReplace = true;
							((EvBaseEditorActivity)mActivity).insertCamera();
							break;
						case 3:
							((EvBaseEditorActivity)mActivity).mIsReplace = true;
							((EvBaseEditorActivity)mActivity).insertVideoFile();
							break;
						case 4:
							((EvBaseEditorActivity)mActivity).mIsReplace = true;
							((EvBaseEditorActivity)mActivity).insertVideoCapture();
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
					
					// The keyboard is shown or hidden only when its current visibility disagrees
					// with nFlag_ShowIme.
					if( !mActivity.IsViewerMode() && !mActivity.isKeaboardShown() && nFlag_ShowIme != 0 )
						onShowIme( true );
					else if( !mActivity.IsViewerMode() && mActivity.isKeaboardShown() && nFlag_ShowIme == 0 )
						onShowIme( false );
					
					if( nFlag_ShowMenuPopup != 0 && !mIsMultiSelectionMode )
					{
						CMLog.v("showFromWaitRunnable", "isShowing");
						
						// If onTouchUp already showed the popup for this touch, it is not shown
						// again. The flag is cleared either way, so the next tap starts fresh.
						if( !mPopupMenu.isTouchUpShowFlag() )
						{
							mPopupMenu.show();
						}
						
						mPopupMenu.setTouchUpShowFlag(false);
					}
					
					// An open edit panel is hidden on every such tap. When the keyboard was
					// requested, the screen view is first told that the keyboard replaces the
					// panel.
					if( mActivity.getMainActionBar() != null &&
					    mActivity.getMainActionBar().getPanelMain().isShown() )
					{
						if(nFlag_ShowIme != 0) {
							mActivity.getScreenView().setChangekeyboradtoPanel(true);
						}
						mActivity.getMainActionBar().getPanelMain().hidePanel();
					}
					bReflow = true;
				}
			}
			else
			{
				bReflow = true;
			}
		}
		else
		{
			bReflow = true;
		}
		
		return bReflow;		
	}
	
	/**
	 * With accessibility touch exploration off, a long press on an object accepted by
	 * LongPressObjCtrl, outside lasso, cropping and panning, toggles multi-selection. On a
	 * spreadsheet cell object in edit mode it opens the touch table menu. In draw modes it
	 * releases the press. Otherwise, outside spreadsheets and lasso, it releases and sends action
	 * 3 like a double tap.
	 */
	@Override
	public void onLongPress( MotionEvent e )
	{
		CMLog.d(LOG_CAT, "onLongPress");
		
		if( mActionMode == WORD_TTS_MODE ) {
			return;
		}
		
		// Accessibility counts as on only when it is enabled and, on API 14 or newer, touch
		// exploration is also on. When it is on, object toggling and the table menu are skipped.
		AccessibilityManager manager = (AccessibilityManager) citrix.android.app.Activity.getSystemService(mActivity, "accessibility");
		boolean accessibilityEnabled = manager.isEnabled();
		
		if(Build.VERSION.SDK_INT >= 14) {
			boolean touchExplorationEnabled = manager.isTouchExplorationEnabled();
			
			accessibilityEnabled = accessibilityEnabled && touchExplorationEnabled;
		}
		
		boolean isDrawMode = false;
		MainActionBar actionBar = mActivity.getMainActionBar();
		
		if( actionBar != null && ( actionBar.getDrawMode() == 6 || actionBar.getDrawMode() == 15 ) ) {
			isDrawMode = true;
		}
		
		// LongPressObjCtrl is called only when accessibility is off, because && stops at the first
		// false operand.
		if( !accessibilityEnabled && mEvObjectProc.LongPressObjCtrl( (int)e.getX(), (int)e.getY() )
				&& !mIsCroppingMode && mActionMode != PANNING_MODE )
		{
			if( mActionMode != LASSO_MODE )
			{
				// Turning multi-selection off also clears the frame set before multi-select is set
				// to 0.
				if( mIsMultiSelectionMode )
				{
					mEvInterface.IClearFrameSet();
					mEvInterface.ISetMultiSelect(0);
					mIsMultiSelectionMode = false;
				}
				else
				{
					mEvInterface.ISetMultiSelect(1);
					mIsMultiSelectionMode = true;
				}
				mTouchStatus = GESTURE_LONG_PRESS;
			}
		}
		else if( !accessibilityEnabled && !mActivity.IsViewerMode() && mEvObjectProc.getObjectType() == 2 )
		{
			mPopupMenu.dismissAll();
			mTouchStatus = GESTURE_LONG_PRESS;
			// The menu is anchored at the midpoint of the range corners. Example: corners (10,20)
			// and (30,60) give (20,40), using integer division.
			Point startRangePoint = mEvObjectProc.getObjectInfo().startRangePoint;
			Point endRangePoint = mEvObjectProc.getObjectInfo().endRangePoint;
			((EvBaseEditorActivity)mActivity).showTouchTableMenu( mView, ( startRangePoint.x + endRangePoint.x ) / 2,
					( startRangePoint.y + endRangePoint.y ) / 2, true );
		}
		else if( isDrawMode )
		{
			onHIDAction( 2, (int)e.getX(), (int)e.getY(), 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
			mTouchStatus = GESTURE_NONE;
		}
		else if( ( mActivity.getDocType() != 2 || accessibilityEnabled ) && mActionMode != LASSO_MODE )
		{
			// With accessibility on, spreadsheets also take this path. GESTURE_DOUBLE_TAP makes
			// later drags go out as moves and the release as action 2.
			onHIDAction( 2, (int)e.getX(), (int)e.getY(), 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
			onHIDAction( 3, (int)e.getX(), (int)e.getY(), 0, (int) e.getEventTime(), Utils.getPressure(e, -1) );
			mTouchStatus = GESTURE_DOUBLE_TAP;
		}
	}

	/**
	 * Drawing, lasso, TTS, freeform and pointer modes swallow flings. Otherwise FlingObjCtrl may
	 * consume the fling. Only when it does not, or after a fast move, is a doc type 3 video
	 * stopped and the base class left to scroll; FlingObjCtrl is not called after a fast move.
	 */
	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
	{
		boolean bReturn = true;		

		switch( mActionMode )
		{
		case WORD_TTS_MODE:
		case FREEDRAW_MARK_MODE:
		case FREEDRAW_ERASER_MODE:
		case TABLE_DRAW_MODE:
		case LASSO_MODE:
		case INFRAPENDRAW_PEN_MODE:
		case INFRAPENDRAW_LASSO_MODE:
		case INFRAPENDRAW_ERASE_MODE:
		case INSERT_FREEFORM_SHAPES_MODE:
		case POINTER_DRAW_MODE:
			break;
		default:
			if( mIsFastMove || mEvObjectProc.FlingObjCtrl() == false ) {
				if(mActivity.getDocType() == 3){
					((PPTMainActivity)mActivity).onStopVideo();
				}
				bReturn = super.onFling( e1, e2, velocityX, velocityY );
			}
			break;
		}

		return bReturn;
	}
	
	@Override
	public void onCancel( MotionEvent e )
	{
	}
	
	// inserts the text in pieces of at most 256 characters
	public void insertString( String strText, int compType, int compPos )
	{
		// Each piece goes to IInsertString with compPos advanced by the piece's offset. Example:
		// 600 characters give pieces at offsets 0, 256 and 512 with lengths 256, 256 and 88, after
		// which len reaches -168 and the loop ends. Empty text skips the loop, is sent once with
		// length 0, and does not reset the temp-save timer.
		int offset = 0;
		int len = strText.length();
		if( len != 0 )
		{
			while( len > 0 )
			{
				if( len > 256 )
				{
					String strPart = strText.substring( offset, offset + 256 );
					CMLog.e(LOG_CAT, "insertString1 comptype=" + compType + " comppos=" + compPos + offset + " len=256text=" + strPart);
					mEvInterface.IInsertString( strPart, compType, compPos + offset, 256 );
				}
				else
				{
					String strPart = strText.substring( offset, offset + len );
					CMLog.e(LOG_CAT, "insertString2 comptype=" + compType + " comppos=" + compPos + offset + " len=" + len
							+ "text=" + strPart);
					mEvInterface.IInsertString( strPart, compType, compPos + offset, len );
				}
				len -= 256;
				offset += 256;
			}
			((EvBaseEditorActivity)mActivity).resetTempSaveTimer();
			return;
		}
		CMLog.e(LOG_CAT, "insertString commit or delete");
		mEvInterface.IInsertString( strText, compType, compPos, len );
	}
	
	/**
	 * Sends an empty commit (type 1, length 0) only when composition text is pending, and clears
	 * mPrevText first if asked. mbPrevComposing is cleared in every case.
	 */
	public void sendEmptyCommit( boolean bPrevClear )
	{
		CMLog.v(LOG_CAT, "sendEmptyCommit");
		if( mPrevText != null && mPrevText.length() > 0 )
		{
			if( bPrevClear )
				setPrevText("");
			mEvInterface.IInsertString( "", 1, 0, 0 );
		}
		setPrevComposing( false );
	}
	
	/**
	 * text must be non-null, since toString is called on it directly.
	 */
	@Override
	public void setPrevText( CharSequence text )
	{
		CMLog.v(LOG_CAT, "setPrevText : " + text);
		mPrevText = text.toString();
	}
	
	public int getPrevTextLen()
	{
		return mPrevText != null ? mPrevText.length() : 0;
	}
	
	public boolean isPrevComposing()
	{
		return mbPrevComposing;
	}
	
	public boolean isPrevComposingOrg()
	{
		return mbPrevComposingOrg;
	}
	
	public void setPrevComposing( boolean bComposing )
	{
		CMLog.v(LOG_CAT, "setPrevComposing : " + bComposing);
		mbPrevComposing = bComposing;
	}
	
	public void setPrevComposingOrg( boolean bComposing )
	{
		CMLog.v(LOG_CAT, "setPrevComposingOrg : " + bComposing);
		mbPrevComposingOrg = bComposing;
	}
	
	public void setSavedCaretPos( int nPos )
	{
		CMLog.v(LOG_CAT, "setSavedCaretPos : " + nPos);
		mSavedCaretPos = nPos;
	}
	
	public int getSavedCaretPos()
	{
		return mSavedCaretPos;
	}
	
	/**
	 * Selection updates from the input method replace the saved caret position that deleteString
	 * measures from.
	 */
	@Override
	public void onUpdateSelection( int nPos )
	{
		CMLog.v(LOG_CAT, "onUpdateSelection : " + nPos);
		if( nPos != getSavedCaretPos() )
			setSavedCaretPos( nPos );
	}
	
	/**
	 * Removes before characters replaced at start. It calls ICaretMove(3, 0) once for each step
	 * from the saved caret to start + before, then sends ICharInsert(2, 8, before). Example: saved
	 * caret 5, start 3 and before 4 give two steps and then a 4-character delete. A caret already
	 * at or past the end takes no steps, and before 0 does nothing.
	 */
	public void deleteString( int start, int before )
	{
		CMLog.i(LOG_CAT, "=============================================");
		if( before > 0 )
		{
			int right = start + before - getSavedCaretPos();
			CMLog.v(LOG_CAT, "deleteString oldsel : " + getSavedCaretPos() + " right : " + right + " before : " + before);
			if( right > 0 )
			{
				for( ; right > 0; right-- )
					mEvInterface.ICaretMove( 3, 0 );
			}
			mEvInterface.ICharInsert( 2, 8, before );
		}
	}
	
	/**
	 * Mirrors an input-method text change into the engine. Committed text is inserted as type 1.
	 * When the change replaces earlier characters, the old range is deleted first unless it was
	 * composing; in that case the text overwrites the composition as type 0 and is then committed,
	 * between messages 11 with 0 and 1. Composing text is sent as type 0 at an offset taken from
	 * the previous composition.
	 */
	@Override
	public void onTextChanged( boolean bComposing, CharSequence text, int start, int before, int after )
	{
		// Any change that arrives during a touch gesture only ends the composition.
		if( mTouchStatus != GESTURE_NONE )
		{
			sendEmptyCommit( true );
			return;
		}
		
		// Only the inserted part [start, start + after) is sent. A change that neither inserts nor
		// removes anything only ends the composition.
		String strText = text.subSequence( start, start + after ).toString();
		int endPos = strText.length();
		if( endPos == 0 && before == 0 )
		{
			sendEmptyCommit( true );
			return;
		}
		
		CMLog.i(LOG_CAT, "=============================================");
		if( !bComposing )
		{
			if( before == 0 )
			{
				CMLog.e(LOG_CAT, "commmit onTextChanged compPos=0 Len=" + strText.length() + " :" + EvUtil.stringToHexa(strText));
				// A commit that follows composition sends empty commit text instead of inserting
				// the string again; otherwise the whole string is committed.
				if( isPrevComposingOrg() )
					insertString( "", 1, 0 );
				else
					insertString( strText, 1, 0 );
			}
			else
			{
				mCallbackListener.ActivityMsgProc( 11, 0, 0, 0, 0, null );
				if( isPrevComposing() )
				{
					CMLog.e(LOG_CAT, "comp onTextChanged compPos=0 Len=" + strText.length() + " :" + EvUtil.stringToHexa(strText));
					insertString( strText, 0, 0 );
					CMLog.e(LOG_CAT, "commmit onTextChanged compPos=0 Len=0 :" + EvUtil.stringToHexa(strText));
					insertString( "", 1, 0 );
				}
				else
				{
					deleteString( start, before );
					insertString( strText, 1, 0 );
				}
				mCallbackListener.ActivityMsgProc( 11, 1, 0, 0, 0, null );
			}
			updateCaretPos( true, false );
			setPrevText( "" );
		}
		else
		{
			// compPos counts back from the end of the previous composition: a previous length of 5
			// with before 2 gives offset 3. compLen shows whether the text grew, stayed or shrank.
			// When it stayed or shrank and the previous change was not composing, the replaced
			// range is deleted first and the offset restarts at 0.
			int prevPos = getPrevTextLen();
			int compPos = prevPos - before;
			int compLen = after - before;
			CMLog.d(LOG_CAT, "onTextChanged0-0  prevPos : " + prevPos + " compPos : " + compPos);
			CMLog.d(LOG_CAT, "onTextChanged0-1  mbPrevComposing : " + isPrevComposing() + " endPos : " + endPos);
			if( compLen == 0 )
			{
				if( !isPrevComposing() )
				{
					deleteString( start, before );
					compPos = 0;
				}
				CMLog.i(LOG_CAT, "onTextChanged1 compPos=" + compPos + " compLen=" + compLen + " :" + EvUtil.stringToHexa(strText));
			}
			else if( compLen > 0 )
			{
				CMLog.i(LOG_CAT, "onTextChanged2 compPos=" + compPos + " compLen=" + compLen + " :" + EvUtil.stringToHexa(strText));
			}
			else if( compLen < 0 )
			{
				if( !isPrevComposing() )
				{
					deleteString( start, before );
					compPos = 0;
				}
				CMLog.i(LOG_CAT, "onTextChanged3 compPos=" + compPos + " compLen=" + compLen + " :" + EvUtil.stringToHexa(strText));
			}
			CMLog.e(LOG_CAT, "comp onTextChanged0-3 compPos=" + compPos + " Len=" + strText.length() + " :" + EvUtil.stringToHexa(strText));
			insertString( strText, 0, compPos );
			updateCaretPos( false, false );
			// mPrevText follows the composition. New text replaces it, and a pure deletion trims
			// before characters from its end, so "abcd" with before 1 becomes "abc". A trim of its
			// whole length or more leaves it empty.
			if( after > 0 )
			{
				setPrevText( text.subSequence( start, start + after ).toString() );
			}
			else if( mPrevText != null )
			{
				int prevLen = mPrevText.length();
				if( prevLen > 0 && prevLen > before )
					setPrevText( mPrevText.subSequence( 0, prevLen - before ).toString() );
				else
					setPrevText( "" );
			}
		}
		// Both flags record this call's state for the next change. sendEmptyCommit later clears
		// only mbPrevComposing, and finishComposingText clears the other.
		setPrevComposing( bComposing );
		setPrevComposingOrg( bComposing );
	}
	
	/**
	 * Reports the editable's selection and composing span to the input method. It does nothing
	 * without a view, without an input method active for it, or while a batch edit is open. A hard
	 * commit clears the editable and ends composition first. With both commits, the composition
	 * colour is reset when no gesture is running, and input is restarted if text was composing.
	 */
	@Override
	public void updateCaretPos( boolean bSoftCommit, boolean bHardCommit )
	{
		if( getView() == null )
			return;
		
		InputMethodManager imm = EvUtil.getInputMethodManager( getView().getContext() );
		if( imm == null || !imm.isActive( getView() ) )
			return;
		
		int batchEdit = ((EvBaseView)getView()).getBatchEditNesting();
		CMLog.i(LOG_CAT, "=============================================");
		CMLog.e(LOG_CAT, "updateCaretPos bSoftCommit=" + bSoftCommit + " bHardCommit=" + bHardCommit + " batchEdit="
				+ batchEdit);
		// A batch edit nesting above 0 skips the report, and the saved caret is not updated
		// either.
		if( batchEdit != 0 )
			return;
		
		if( bSoftCommit && bHardCommit )
		{
			// The composition background is reset with these arguments only when no touch gesture
			// is in progress.
			if( mTouchStatus == GESTURE_NONE )
				mEvInterface.ISetCompBackColor( 0, 0, 0, 0, -1L, -1L, 0, 1, -1 );
			// Reporting a selection with -1 candidate bounds tells the input method that there is
			// no composing span before it restarts input.
			if( isPrevComposing() )
			{
				CMLog.v(LOG_CAT, "updateCaretPos restartInput");
				imm.updateSelection( getView(), 0, 0, -1, -1 );
				imm.restartInput( getView() );
			}
		}
		if( bHardCommit )
		{
			((EvBaseView)getView()).clearEditable();
			sendEmptyCommit( true );
		}
		
		Editable editable = ((EvBaseView)getView()).getEditableText();
		int selStart = Selection.getSelectionStart( editable );
		int selEnd = Selection.getSelectionEnd( editable );
		int candStart = -1;
		int candEnd = -1;
		// A soft commit reports no composing span (-1, -1); otherwise the span is read from the
		// editable when it has text.
		if( editable.length() > 0 && !bSoftCommit )
		{
			candStart = EvInputConnection.getComposingSpanStart( editable );
			candEnd = EvInputConnection.getComposingSpanEnd( editable );
		}
		// selEnd becomes the saved caret position that deleteString later measures from.
		setSavedCaretPos( selEnd );
		CMLog.v(LOG_CAT, "updateCaretPos selStart=" + selStart + " sedEnd=" + selEnd + " candStart=" + candStart
				+ " candEnd=" + candEnd);
		imm.updateSelection( getView(), selStart, selEnd, candStart, candEnd );
	}
	
	/**
	 * Ends composition and clears the Org flag, so the next commit in onTextChanged inserts its
	 * text. It always returns true.
	 */
	@Override
	public boolean finishComposingText()
	{
		sendEmptyCommit( true );
		setPrevComposingOrg( false );
		return true;
	}
	
	/**
	 * Showing is skipped in viewer mode and, when it happens, also notifies the activity with
	 * message 9. Hiding always happens. It always returns true.
	 */
	@Override
	public boolean onShowIme( boolean bShow )
	{
		if( bShow )
		{
			if( !mActivity.IsViewerMode() )
			{
				EvUtil.showIme( getView() );
				mCallbackListener.ActivityMsgProc( 9, 0, 0, 0, 0, null );
			}
		}
		else
		{
			EvUtil.hideIme( getView().getContext(), getView().getWindowToken() );
		}
		return true;
	}
	
	/**
	 * Maps hardware keys to engine commands. On API 11 and later, modifiers are folded into
	 * metaState, then Ctrl-only, Ctrl+Shift, and plain or Shift keys are handled by key code;
	 * older APIs use a single switch. Keys that no branch consumes reach a final switch. Most
	 * handled keys end with updateCaretPos(true, true). Unhandled keys return false.
	 */
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Only events with action 0 are handled; all others return false.
		if( event.getAction() != 0 )
			return false;
		
		int metaState = event.getMetaState();
		if( Build.VERSION.SDK_INT >= 11 )
		{
			// Ctrl and Shift add the bits 0x1000 and 1 to metaState, which ICaretMove and
			// ICharInsert then receive.
			if( event.isCtrlPressed() )
				metaState |= 0x1000;
			if( event.isShiftPressed() )
				metaState |= 1;
			
			if( event.isCtrlPressed() && !event.isShiftPressed() )
			{
				switch( keyCode )
				{
				// Ctrl with key code 19 focuses the action bar, then still falls through to the
				// multi-select check and the final switch, which moves the caret.
				case 19:
					mActivity.getMainActionBar().setActionBarFocus( true );
					break;
				case 29:
				case 31:
				case 32:
				case 34:
				case 36:
				case 39:
				case 41:
				case 44:
				case 47:
				case 50:
				case 52:
				case 53:
				case 54:
					// These Ctrl shortcuts are passed to the activity as message 48 with the
					// event.
					mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
					updateCaretPos( true, true );
					return true;
				case 30:
					if( event.isCtrlPressed() )
					{
						// Toggle: the attribute bit is tested and the opposite is sent. Example:
						// if 0x400 is set, 0 is sent to clear it, otherwise 1024 to set it. Each
						// toggle key uses its own fifth argument (32, 64 or 128).
						int nFontAtt = ( mEvInterface.IGetFontAttInfo_Editor().nFontAtt & 0x400 ) == 0 ? 1024 : 0;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 7, null, 0, 0, 32, nFontAtt, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 33:
					if( event.isCtrlPressed() )
					{
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd().SetParaAlign( 10, 2 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 37:
					if( event.isCtrlPressed() )
					{
						int nFontAtt = ( mEvInterface.IGetFontAttInfo_Editor().nFontAtt & 0x200 ) == 0 ? 512 : 0;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 7, null, 0, 0, 64, nFontAtt, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 38:
					if( event.isCtrlPressed() )
					{
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd().SetParaAlign( 10, 3 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 40:
					if( event.isCtrlPressed() )
					{
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd().SetParaAlign( 10, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 46:
					if( event.isCtrlPressed() )
					{
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd().SetParaAlign( 10, 1 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 49:
					if( event.isCtrlPressed() )
					{
						int nFontAtt = ( mEvInterface.IGetFontAttInfo_Editor().nFontAtt & 0x100 ) == 0 ? 256 : 0;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 7, null, 0, 0, 128, nFontAtt, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 71:
					if( event.isCtrlPressed() )
					{
						EV.FONT_INFO info = mEvInterface.IGetFontAttInfo_Editor();
						// Decreases the size by one, except that size 1 stays 1.
						int nSize = info.nFSize == 1 ? info.nFSize : info.nFSize - 1;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 0, null, nSize, 0, 4, 0, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 72:
					if( event.isCtrlPressed() )
					{
						EV.FONT_INFO info = mEvInterface.IGetFontAttInfo_Editor();
						// Increases the size by one, except that size 127 stays 127.
						int nSize = info.nFSize == 127 ? info.nFSize : info.nFSize + 1;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 0, null, nSize, 0, 4, 0, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				default:
					break;
				}
				
				// Ctrl with an object selected in doc types 1 or 3 turns multi-selection on and
				// records that Ctrl did it, so onKeyUp can undo it.
				if( ( mActivity.mDocType == 1 || mActivity.mDocType == 3 ) && mEvObjectProc.getObjectType() != 0
						&& !mIsCroppingMode && event.isCtrlPressed() && !mIsMultiSelectionMode )
				{
					mEvInterface.ISetMultiSelect(1);
					mIsMultiSelectionMode = true;
					mIsMultiSelectionModebyShiftOrCtrl = true;
					return true;
				}
			}
			else if( event.isCtrlPressed() && event.isShiftPressed() )
			{
				switch( keyCode )
				{
				case 31:
					if( event.isCtrlPressed() && event.isShiftPressed() )
					{
						// Format copy (0) sets m_SetFormCheck, and format paste (1) runs only
						// after a copy. Both show a toast.
						mEvInterface.ISetFormCopyPaste( 0 );
						Toast.makeText( mActivity,
								citrix.android.app.Activity.getResources( mActivity ).getString( R.string.copy_has_done ), 0 ).show();
						m_SetFormCheck = true;
						return true;
					}
					break;
				// Codes 35 and 36 go to the activity as message 48, yet are not consumed, so the
				// final switch lets them return false.
				case 35:
				case 36:
					mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
					break;
				case 50:
					if( event.isCtrlPressed() && event.isShiftPressed() && m_SetFormCheck )
					{
						mEvInterface.ISetFormCopyPaste( 1 );
						Toast.makeText( mActivity,
								citrix.android.app.Activity.getResources( mActivity ).getString( R.string.paste_has_done ), 0 ).show();
						return true;
					}
					break;
				case 55:
					if( event.isCtrlPressed() && event.isShiftPressed() )
					{
						// step down to the next smaller font size
						EV.FONT_INFO info = mEvInterface.IGetFontAttInfo_Editor();
						// Step-down table: 2 to 12 drop by one, 13 to 28 drop to the even number
						// below, 29 to 36 give 28, up to 48 give 36, up to 72 give 48, up to 80
						// give 72, above 120 give 120, and 81 to 120 drop to the multiple of ten
						// below. Example: 15 gives 14, 14 gives 12, and 100 gives 90.
						int nSize = info.nFSize <= 12 && info.nFSize > 1 ? info.nFSize - 1
								: info.nFSize <= 28 && info.nFSize > 12 ? info.nFSize - 2 + info.nFSize % 2
								: info.nFSize > 28 && info.nFSize <= 36 ? 28
								: info.nFSize > 36 && info.nFSize <= 48 ? 36
								: info.nFSize > 48 && info.nFSize <= 72 ? 48
								: info.nFSize > 72 && info.nFSize <= 80 ? 72
								: info.nFSize > 120 ? 120
								: info.nFSize == 1 ? info.nFSize : ( info.nFSize - 1 ) / 10 * 10;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 0, null, nSize, 0, 4, 0, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				case 56:
					if( event.isCtrlPressed() && event.isShiftPressed() )
					{
						// step up to the next larger font size
						EV.FONT_INFO info = mEvInterface.IGetFontAttInfo_Editor();
						// Step-up table: below 12 add one, 12 to 27 go to the next even number, 28
						// to 35 give 36, up to 47 give 48, up to 71 give 72, up to 79 give 80, 120
						// and above give 127, and 80 to 119 go to the next multiple of ten.
						// Example: 13 gives 14, 14 gives 16, and 85 gives 90.
						int nSize = info.nFSize < 12 ? info.nFSize + 1
								: info.nFSize < 28 ? info.nFSize + 2 - info.nFSize % 2
								: info.nFSize >= 28 && info.nFSize < 36 ? 36
								: info.nFSize >= 36 && info.nFSize < 48 ? 48
								: info.nFSize >= 48 && info.nFSize < 72 ? 72
								: info.nFSize >= 72 && info.nFSize < 80 ? 80
								: info.nFSize >= 120 ? 127 : info.nFSize + 10 - info.nFSize % 10;
						mActivity.mMainActionBar.mPanelEditMain.getEditPanelCmd()
								.SetFont( 0, null, nSize, 0, 4, 0, 0, 0, 0, 0, 0 );
						updateCaretPos( true, true );
						return true;
					}
					break;
				default:
					break;
				}
			}
			else if( !event.isAltPressed() || event.isShiftPressed() )
			{
				// With Shift alone, code 61 is sent as ICharInsert(0, 9, metaState). Other keys
				// with an object selected in doc type 1 or 3 start multi-selection, as Ctrl does.
				if( !event.isAltPressed() && event.isShiftPressed() && !event.isCtrlPressed() )
				{
					switch( keyCode )
					{
					case 61:
						mEvInterface.ICharInsert( 0, 9, metaState );
						updateCaretPos( true, true );
						return true;
					default:
						if( ( mActivity.mDocType == 1 || mActivity.mDocType == 3 )
								&& mEvObjectProc.getObjectType() != 0 && !mIsCroppingMode
								&& event.isShiftPressed() && !mIsMultiSelectionMode )
						{
							mEvInterface.ISetMultiSelect(1);
							mIsMultiSelectionMode = true;
							mIsMultiSelectionModebyShiftOrCtrl = true;
							return true;
						}
						break;
					}
				}
				else
				{
					// Plain keys and Alt+Shift land here. Code 19 held as a long press on device 0
					// focuses the action bar, codes 19 to 22 call ICaretMove with 0 to 3, code 66
					// sends ICharInsert(0, 10, 0), and codes 59, 60, 131, 132, 142, and 135 in doc
					// type 3, go to the activity.
					switch( keyCode )
					{
					case 19:
						if( event.getDeviceId() == 0 && event.isLongPress() )
						{
							mActivity.getMainActionBar().setActionBarFocus( true );
							return true;
						}
						mEvInterface.ICaretMove( 0, metaState );
						updateCaretPos( true, true );
						return true;
					case 20:
						mEvInterface.ICaretMove( 1, metaState );
						updateCaretPos( true, true );
						return true;
					case 21:
						mEvInterface.ICaretMove( 2, metaState );
						updateCaretPos( true, true );
						return true;
					case 22:
						mEvInterface.ICaretMove( 3, metaState );
						updateCaretPos( true, true );
						return true;
					case 59:
					case 60:
						mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
						return true;
					case 66:
						mEvInterface.ICharInsert( 0, 10, 0 );
						updateCaretPos( true, true );
						return true;
					case 131:
					case 132:
					case 142:
						mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
						updateCaretPos( true, true );
						return true;
					case 135:
						if( mActivity.mDocType == 3 )
						{
							mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
							return true;
						}
						break;
					case 221:
						mActivity.OnEditPaste();
						return true;
					default:
						break;
					}
				}
			}
		}
		else
		{
			switch( keyCode )
			{
			case 19:
				if( event.getDeviceId() == 0 && event.isLongPress() )
				{
					mActivity.getMainActionBar().setActionBarFocus( true );
					return true;
				}
				// Scrolled to the top with no caret and no graphic object, code 19 in a
				// spreadsheet moves the caret unless the active range is at row 0 or the view is
				// in viewer mode; otherwise it cancels, clears focus and focuses the action bar.
				// Other documents do the same only on page 1.
				if( mEvInterface.IGetScrollInfo_Editor().nCurPosY <= 0
						&& mEvInterface.IGetCaretInfo_Editor().bCaret == 0
						&& mEvInterface.IGetBWPGrapAttrInfo_Editor().eObjectType == 0 )
				{
					if( mActivity.getDocType() == 2 )
					{
						if( !mActivity.IsViewerMode() && ( mEvInterface.IGetCellInfo().tActiveRange.nRow1 != 0
								|| mEvInterface.IGetCellInfo().tActiveRange.nRow2 != 0 ) )
						{
							mEvInterface.ICaretMove( 0, metaState );
							return true;
						}
						mView.requestLayout();
						mView.clearFocus();
						mEvInterface.ICancel();
						mActivity.getMainActionBar().setActionBarFocus( true );
						return true;
					}
					if( mEvInterface.IGetConfig().nCurPage == 1 )
					{
						mView.requestLayout();
						mView.clearFocus();
						mEvInterface.ICancel();
						mActivity.getMainActionBar().setActionBarFocus( true );
						return true;
					}
				}
				// Unless the activity is a PPTMainActivity in doc type 1 or 3 with no caret and no
				// graphic object, code 19 moves the caret. The exception is doc type 1 at column
				// 0, paragraph 0 of page 1 with bCaret 1, where focus moves to the action bar
				// instead.
				if( mActivity.getDocType() != 3 && mActivity.getDocType() != 1
						|| mEvInterface.IGetCaretInfo_Editor().bCaret != 0
						|| mEvInterface.IGetBWPGrapAttrInfo_Editor().eObjectType != 0
						|| !( mActivity instanceof PPTMainActivity ) )
				{
					if( mEvInterface.IGetCaretPos().nColPos == 0 && mEvInterface.IGetCaretPos().nParaPos == 0
							&& mActivity.getDocType() == 1 && mEvInterface.IGetConfig().nCurPage == 1
							&& mEvInterface.IGetCaretInfo_Editor().bCaret == 1 )
					{
						mView.clearFocus();
						mActivity.getMainActionBar().setActionBarFocus( true );
						return true;
					}
					mEvInterface.ICaretMove( 0, metaState );
					updateCaretPos( true, true );
					return true;
				}
				// That presentation case moves one page in page mode and flicks by -30 in
				// continuous mode.
				if( !((PPTMainActivity)mActivity).getContinuMode() )
					mEvInterface.IMovePage( 1, 0 );
				else
					mEvInterface.IFlick( 0, -30 );
				return true;
			case 20:
				mEvInterface.ICaretMove( 1, metaState );
				updateCaretPos( true, true );
				return true;
			case 21:
				mEvInterface.ICaretMove( 2, metaState );
				updateCaretPos( true, true );
				return true;
			case 22:
				mEvInterface.ICaretMove( 3, metaState );
				updateCaretPos( true, true );
				return true;
			case 59:
			case 60:
				mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
				return true;
			case 66:
				mEvInterface.ICharInsert( 0, 10, 0 );
				updateCaretPos( true, true );
				return true;
			case 131:
			case 132:
			case 142:
				mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
				updateCaretPos( true, true );
				return true;
			case 135:
				if( mActivity.mDocType == 3 )
				{
					mCallbackListener.ActivityMsgProc( 48, 0, 0, 0, 0, event );
					return true;
				}
				break;
			case 221:
				mActivity.OnEditPaste();
				return true;
			default:
				break;
			}
		}
		
		// Keys not consumed by any branch above end here: caret moves for 19 to 22, 92, 93, 122
		// and 123, focus for 57 and 58, inserts for 61 and 66, a headset hook in doc type 1 TTS
		// mode, and paste for 221.
		switch( keyCode )
		{
		case 19:
			mEvInterface.ICaretMove( 0, metaState );
			updateCaretPos( true, true );
			return true;
		case 20:
			mEvInterface.ICaretMove( 1, metaState );
			updateCaretPos( true, true );
			return true;
		case 21:
			mEvInterface.ICaretMove( 2, metaState );
			updateCaretPos( true, true );
			return true;
		case 22:
			mEvInterface.ICaretMove( 3, metaState );
			updateCaretPos( true, true );
			return true;
		case 57:
		case 58:
			mActivity.getMainActionBar().setActionBarFocus( true );
			return true;
		case 61:
			mEvInterface.ICharInsert( 0, 9, metaState );
			updateCaretPos( true, true );
			return true;
		case 66:
			mEvInterface.ICharInsert( 0, 10, 0 );
			updateCaretPos( true, true );
			return true;
		case 79:
			if( mActivity.getDocType() == 1 && ((EvBaseView)getView()).getActionMode() == WORD_TTS_MODE )
			{
				((WordEditorActivity)mActivity).headsetHook();
				return true;
			}
			break;
		case 92:
			mEvInterface.ICaretMove( 6, metaState );
			updateCaretPos( true, true );
			return true;
		case 93:
			mEvInterface.ICaretMove( 7, metaState );
			updateCaretPos( true, true );
			return true;
		case 122:
			mEvInterface.ICaretMove( 4, metaState );
			updateCaretPos( true, true );
			return true;
		case 123:
			mEvInterface.ICaretMove( 5, metaState );
			updateCaretPos( true, true );
			return true;
		case 221:
			mActivity.OnEditPaste();
			return true;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Once Shift and Ctrl are both released (API 11 and later), a multi-selection started by them
	 * ends. The release of code 59 or 60 calls OnCoreNotify(5). It always returns false, so the
	 * event continues.
	 */
	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		if( Build.VERSION.SDK_INT >= 11 && mIsMultiSelectionModebyShiftOrCtrl && !event.isShiftPressed()
				&& !event.isCtrlPressed() )
		{
			mEvInterface.ISetMultiSelect(0);
			mIsMultiSelectionMode = false;
			mIsMultiSelectionModebyShiftOrCtrl = false;
		}
		if( event.getAction() == 1 )
		{
			switch( keyCode )
			{
			case 59:
			case 60:
				((EvBaseEditorActivity)mActivity).OnCoreNotify( 5 );
				break;
			default:
				break;
			}
		}
		return false;
	}
	
	/**
	 * Scrollbar geometry is computed by the base class from the engine's current scroll position
	 * and document size.
	 */
	@Override
	protected void getScrollBarRect( RectF hor, RectF ver )
	{
		EV.SCROLLINFO_EDITOR infScroll = mEvInterface.IGetScrollInfo_Editor();
		getScrollBarRect( hor, ver, infScroll.nCurPosX, infScroll.nCurPosY, infScroll.nWidth, infScroll.nHeight );
	}
	
	public int getRotateAngle()
	{
		return mEvObjectProc.getRotateAngle();
	}

	/**
	 * Pointer-mode touches go to the pointer view, except on a broadcast slave.
	 */
	private void onPointerEvent( MotionEvent e )
	{
		if( !mActivity.isBroadcastSlave() ) {
			mPointerView.onTouch( e );	
		}
	}
	
	/**
	 * Single path for HID actions. A broadcast slave that is not in single mode sends nothing.
	 * Otherwise the engine gets the action, and a broadcast master in infra-pen pen or erase mode
	 * also sends it to the server with the edge offsets subtracted and the current zoom ratio.
	 * Example: x 120 with edge width 20 is sent as 100.
	 */
	private void onHIDAction( int nActionType, int x, int y, int nFlag, int nTime, int Pressure )
	{
		if( mActivity.isBroadcastSlave() && mActivity.isBroadcastSingle() == false ) {
			return ;
		}
		
		mEvInterface.IHIDAction( nActionType, x, y, nFlag, nTime, Pressure );
		if( mActivity.isBroadcastMaster() ) {
			switch( mActionMode ) {
			case INFRAPENDRAW_PEN_MODE:
			case INFRAPENDRAW_ERASE_MODE:
				int zoomRatio = mEvInterface.IGetConfig().nZoomRatio;
				ServerCommandManager.getInstance().sendHIDAction( nActionType, 
																x - mActivity.m_nEdgeWidth, 
																y - mActivity.m_nEdgeHeight, 
																nTime, Pressure, zoomRatio );
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Sends pen samples to the engine. A broadcast master in table draw or infra-pen pen or erase
	 * mode then subtracts the edge offsets from the first n entries in place and broadcasts them.
	 * The caller's arrays therefore hold the shifted values afterwards, and the next drag refills
	 * them.
	 */
	private void onSetPenPosition( int x[], int y[], int time[], int pressure[], int n )
	{
		if( mActivity.isBroadcastSlave() && mActivity.isBroadcastSingle() == false ) 
			return ;
		
		mEvInterface.ISetPenPosition(x, y, time, pressure, n );
		if( mActivity.isBroadcastMaster() ) {
			switch( mActionMode ) {
			case TABLE_DRAW_MODE:
			case INFRAPENDRAW_PEN_MODE:
			case INFRAPENDRAW_ERASE_MODE:
                int zoomRatio = mEvInterface.IGetConfig().nZoomRatio;
				if( mActivity.m_nEdgeWidth != 0 || mActivity.m_nEdgeHeight != 0 ) {
					for( int i=0 ; i<n ; ++i ) {
						x[i] -= mActivity.m_nEdgeWidth;
						y[i] -= mActivity.m_nEdgeHeight;
					}
				}
				ServerCommandManager.getInstance().sendPenPosition( x, y, time, pressure, n, zoomRatio );			
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * In GESTURE_CHANGE_SCALE the new zoom is the begin zoom times the current span over the begin
	 * span, clamped to the configured minimum and maximum, and it is sent only when it changes.
	 * Example: begin zoom 100, begin span 200 and current span 300 give 150. Returns false in TTS
	 * mode or when scaling is disabled.
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		boolean bReflow = false;
		
		if( mActionMode == WORD_TTS_MODE || !mbScaleTouchEnable ) {
			return false;
		}

		if( mTouchStatus == GESTURE_CHANGE_SCALE )
		{
			float curSpace = detector.getCurrentSpan();
			// Spans of 10 px or less are ignored, so no zoom is sent for them.
			if( curSpace > 10.0f )
			{
				PointF newCenter = new PointF( detector.getFocusX(), detector.getFocusY() );
				int nScale = minMax( (int)( mScaleTouchBeginScale * ( curSpace / mScaleTouchBeginSpace ) ),
						getConfigInfo().nMinZoom, getConfigInfo().nMaxZoom );
				if( getConfigInfo().nZoomRatio != nScale )
				{
					mEvInterface.ISetZoom( 0, nScale, 0, 0, 0, 0, 1, 0, 1, (int)newCenter.x, (int)newCenter.y );
				}
				CMLog.d(LOG_CAT, "onScale nScale = " + nScale);
				mScaleTouchPreSpace = curSpace;
				mGyroTiltCurrentValue = 0;
			}
			bReflow = true;
		}
		else if( mTouchStatus == GESTURE_CHANGE_SCALE_DOWN )
		{
			// After 200 ms, the start span divided by the current span decides: a ratio strictly
			// between 0.99789 and 1.0464 means two-finger panning, anything else means zoom.
			// Example: a start of 200 and a current span of 195 give about 1.026, which means
			// panning; a current span of 180 gives about 1.11, which means zoom.
			if( detector.getEventTime() - mScaleDownTime > 200L )
			{
				float spanRatio = mScaleDownSpanX / detector.getCurrentSpan();
				if( spanRatio < 1.0464 && spanRatio > 0.99789 )
					mTouchStatus = GESTURE_PEN_PANNING;
				else
					mTouchStatus = GESTURE_CHANGE_SCALE;
			}
			bReflow = true;
		}
		else if( mTouchStatus == GESTURE_PEN_PANNING )
		{
			// Panning sends the pinch centre as HID move action 1 with pressure 0.
			PointF newCenter = new PointF( detector.getFocusX(), detector.getFocusY() );
			onHIDAction( 1, (int)newCenter.x, (int)newCenter.y, 0, (int)detector.getEventTime(), 0 );
			bReflow = true;
		}
		return bReflow;
	}
	
	/**
	 * A pinch starts only from GESTURE_DOWN or GESTURE_DRAG. It records the centre, span and zoom
	 * as the base for onScale and switches to GESTURE_CHANGE_SCALE, except for doc type 1 when the
	 * TTS helper exists and reflow text is on, which keeps dragging.
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		boolean bReflow = false;

		if( mActionMode != WORD_TTS_MODE && mbScaleTouchEnable ) {
			
			if( mTouchStatus == GESTURE_DOWN )
			{
				mTouchStatus = GESTURE_DRAG;
			}
			
			if( mTouchStatus == GESTURE_DRAG )
			{
				mScaleTouchPreCenter.set( detector.getFocusX(), detector.getFocusY() );
				mScaleTouchPreSpace = mScaleTouchBeginSpace = detector.getCurrentSpan();
				mScaleTouchBeginScale = getConfigInfo().nZoomRatio;
				
				if( mActivity != null && mActivity.getDocType() == 1 )
				{
					WordEditorActivity wordActivity = (WordEditorActivity)mActivity;
					if( wordActivity == null || wordActivity.getEvTextToSpeechHelper() == null || !wordActivity.getReflowText() )
					{
						mTouchStatus = GESTURE_CHANGE_SCALE;
					}
				}
				else
				{
					mTouchStatus = GESTURE_CHANGE_SCALE;
				}
				
				// Infra-pen modes always zoom, store the start time and span, and set the engine
				// to infra-pen mode 3; spreadsheets also send a press at the pinch centre with
				// pressure 255. Table draw mode calls ISetTableCancleMode instead.
				if( mActionMode == INFRAPENDRAW_PEN_MODE || mActionMode == INFRAPENDRAW_LASSO_MODE || mActionMode == INFRAPENDRAW_ERASE_MODE )
				{
					mTouchStatus = GESTURE_CHANGE_SCALE;
					mScaleDownTime = detector.getEventTime();
					mScaleDownSpanX = detector.getCurrentSpan();
					if( mActivity.getDocType() == 2 )
					{
						mEvInterface.ISetInfraPenDrawMode( 3 );
						onHIDAction( 0, (int)detector.getFocusX(), (int)detector.getFocusY(), 0, (int)mScaleDownTime, 255 );
					}
					else
					{
						mEvInterface.ISetInfraPenDrawMode( 3 );
					}
				}
				else if( mActionMode == TABLE_DRAW_MODE )
				{
					mTouchStatus = GESTURE_CHANGE_SCALE;
					mScaleDownTime = detector.getEventTime();
					mScaleDownSpanX = detector.getCurrentSpan();
					mEvInterface.ISetTableCancleMode();
				}
				bReflow = true;
			}
		}
		return bReflow;
	}
	
	/**
	 * Resets the pinch bases to neutral, returns infra-pen modes to engine mode 1, and sends a
	 * final ISetZoom with the current ratio if a zoom was in progress. It always ends in
	 * GESTURE_CHANGE_SCALE_END, which the next drag resets to GESTURE_NONE.
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		mScaleTouchBeginSpace = 1.f;
		mScaleTouchPreSpace = 1.f;
		mScaleTouchBeginScale = getConfigInfo().nZoomRatio;
		mGyroTiltCurrentValue = 0;
		
		mScaleDownSpanX = 0.0f;

		if( mActionMode == INFRAPENDRAW_PEN_MODE ||
		    mActionMode == INFRAPENDRAW_LASSO_MODE ||
			mActionMode == INFRAPENDRAW_ERASE_MODE )
		{
			mEvInterface.ISetInfraPenDrawMode( 1 );
		}
		
		if( mTouchStatus == GESTURE_CHANGE_SCALE )
		{
			mTouchStatus = GESTURE_DRAG;
			mEvInterface.ISetZoom( 0, getConfigInfo().nZoomRatio, 0, 0, 0, 0, 2, 0, 0, 0, 0 );
		}
		mTouchStatus = GESTURE_CHANGE_SCALE_END;
	}
	
}
