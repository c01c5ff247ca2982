/*
 * Adapts the editing gesture handler to spreadsheet editing, routing taps, double taps, long
 * presses and Enter either to the base EvEditGestureProc or to sheet-specific actions on the
 * hosting SheetEditorActivity, such as callback messages, memo and hyperlink popups and the
 * formula error info popup. checkFormulaErrInfoRect claims touches on the formula error info area
 * on down, up and confirmed single tap, keeping that area's pressed flag in step and redrawing
 * each time. onTouchUp records the active cell before the base handler runs, so
 * onSingleClickedConfirmed can tell a repeat tap on the same cell from a new selection.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public class EvSheetGestureProc extends EvEditGestureProc {
	private SheetEditorActivity mSheetActivity = null;
	private EvBaseViewerActivity mViewerActivity = null;

	/**
	 * Top-left row and column of the active range, captured in onTouchUp before the base handler
	 * runs; -1 until the first such up.
	 */
	private int nOldRow1 = -1;
	private int nOldCol1 = -1;
	
	/**
	 * Position of the latest down, or of an up outside the formula error area, reported by
	 * getXforPopup and getYforPopup.
	 */
	private int nXforPopup = 0;
	private int nYforPopup = 0;

	/**
	 * The activity is cast to both types, so act must be a SheetEditorActivity that is also an
	 * EvBaseViewerActivity, or construction throws ClassCastException.
	 */
	public EvSheetGestureProc(Activity act, View uiMain, EvGestureCallback listener)
	{
		super(act, uiMain, listener);
		
		mAdvGestureDetector.setIsLongpressEnabled( true );
		mViewerActivity = ((EvBaseViewerActivity)act);
		mSheetActivity = ((SheetEditorActivity)act);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Object types 1, 11 and 12, or type 0 with no selected index (-1), bypass the base long
		// press and send message 4 with position, event time and pressure.
		if( GetObjCtrlType() == 1 || GetObjCtrlType() == 11 || GetObjCtrlType() == 12 || (GetObjCtrlType() == 0 && GetObjCtrlSelIndex() == -1) ) {
			mCallbackListener.ActivityMsgProc( 4, (int)e.getX(), (int)e.getY(), (int)e.getEventTime(), Utils.getPressure(e, -1), null );
		} else {
			super.onLongPress(e);
		}
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Outside freeform insertion and panning the double tap is only marked here; onTouchDrag
		// uses the mark to refuse drags in text edit mode, and the action happens in
		// onDoubleTapConfirmed.
		if( mActionMode == INSERT_FREEFORM_SHAPES_MODE || mActionMode == PANNING_MODE ) {
			return super.onDoubleTap(e);
		}
		mTouchStatus = GESTURE_DOUBLE_TAP;
		return true;
	}
	
	@Override
	public boolean onTouchDrag(MotionEvent touchEvent1, MotionEvent touchEvent2, float fDeltaX, float fDeltaY) {
		
		if( mSheetActivity.IsEditTextMode() && mTouchStatus == GESTURE_DOUBLE_TAP ) {
			return false;
		}
		
		return super.onTouchDrag(touchEvent1, touchEvent2, fDeltaX, fDeltaY);
	}

	@Override
	public boolean onDoubleTapConfirmed(MotionEvent e){
		
		// The base class handles the tap first, then the shape insertion is ended and the whole
		// screen redrawn.
		if( mActionMode == INSERT_FREEFORM_SHAPES_MODE ) {
			super.onDoubleTapConfirmed(e);
			mSheetActivity.onEndInsertFreeformShape();
			mSheetActivity.getScreenView().drawAllContents();
			return true;
		}

		if(mActionMode == PANNING_MODE )
		{
			return super.onDoubleTapConfirmed(e);
		}
		
		// Viewer mode and find mode defer to the base class; in edit mode, multi-selection, draw
		// mode 5 and object types 31 and 9 swallow the double tap.
		if( !mActivity.IsViewerMode() && mActionMode != FIND_MODE )
		{
			if( mIsMultiSelectionMode || mSheetActivity.getMainActionBar().getDrawMode() == 5 || GetObjCtrlType() == 31 || GetObjCtrlType() == 9 ) 
				return true;
		}
		else
		{
			return super.onDoubleTapConfirmed(e);
		}
		
		// Object types 0 and 1, a shown title bar or a single cell send message 1 only when no
		// sheet popup came from the last click and the title bar is hidden; other cases send
		// message 51.
		if( GetObjCtrlType() == 0 || GetObjCtrlType() == 1 || (mSheetActivity.mActionTitleBar.isShow()) || mSheetActivity.IsSingleCell() )
		{
			if( !m_bSheetPopupMenu && !mSheetActivity.mActionTitleBar.isShow() )
			{
				mCallbackListener.ActivityMsgProc( 1, 0, 0, 0, 0, null );
			}
			
			mSheetActivity.getScreenView().mGestureProc.mEvObjectProc.setPressedFormulaErrInfo( false );
			m_bSheetPopupMenu = false;
		}
		else
		{
			mCallbackListener.ActivityMsgProc( 51, 0, 0, 0, 0, null );
			m_bSheetPopupMenu = false;
		}

		return true;
	}
	
	@Override
	public boolean onTouchDown(MotionEvent touchEvent) {
		// touchdown은 keyPad가 강제일때는 처리하지 않음
		if( mSheetActivity.isChangeKeypad() ) {
			return false;
		}
		
		// Stored before the textbox and error-area handling, so popups use this down even when it
		// is consumed below.
		nXforPopup = (int) touchEvent.getX();
		nYforPopup = (int) touchEvent.getY();
		
		if( mViewerActivity.IsEditInTextboxMode() ) {
			// textbox 편집 중이면 입력한 값을 셀에 반영하고 textbox를 숨긴다
			mViewerActivity.SheetInputTextboxText();
			mViewerActivity.SheetTextboxHide();
		}
		
		// A down on the formula error area is consumed without the base handler.
		if( checkFormulaErrInfoRect(touchEvent, false) ) {
			return true;			
		} else {
			return super.onTouchDown(touchEvent);
		}
	}

	@Override
	public boolean onTouchUp(MotionEvent touchEvent) {
		
		// An up on the error area skips everything and still returns true; its popup comes from
		// onSingleTapConfirmed.
		if( !checkFormulaErrInfoRect(touchEvent, false) ) {
			// Taken before super.onTouchUp so it reflects the selection before this tap is
			// handled.
			nOldRow1 = mSheetActivity.getCellInfo().tActiveRange.nRow1;
			nOldCol1 = mSheetActivity.getCellInfo().tActiveRange.nCol1;
			
			nXforPopup = (int) touchEvent.getX();
			nYforPopup = (int) touchEvent.getY();
			
			if( mViewerActivity.isShowMemo() ) {
				mViewerActivity.HideMemo();
			}
			
			super.onTouchUp(touchEvent);
			mSheetActivity.checkMainFunctionEditFocus();
			
			
			// When the engine reports a clicked object, onSingleClickedConfirmed runs directly
			// from the up.
			if (mEvInterface.ISheetIsObjClicked()) {
				onSingleClickedConfirmed(touchEvent);
			}
		}
		
		return true;
	}
	
	
	
	
	public boolean onSingleClickedConfirmed(MotionEvent touchEvent) {
		if( mEvInterface == null || mSheetActivity.mEvInterface == null || mSheetActivity.isChangeKeypad() )
			return false;

		// Memo and hyperlink actions run only in viewer mode with a popup menu, outside the pen,
		// lasso and erase modes.
		if (mViewerActivity.IsViewerMode() && null != mPopupMenu
			&& mActionMode != INFRAPENDRAW_PEN_MODE && mActionMode != INFRAPENDRAW_LASSO_MODE
			&& mActionMode != INFRAPENDRAW_ERASE_MODE) {
			boolean bMemo = false;								// sheet comment
			boolean bHyperlink = false;							// sheet hyperlink

			if(mViewerActivity.getDocType() == 2) {
				String sComment = mEvInterface.IGetCommentText();
				if (sComment != null && sComment.length() > 0) {
					bMemo = true;
				}
				
				// While a filter is processing, no hyperlink is looked up and the filter popup
				// stays.
				if(!mSheetActivity.getFilterProcessing()) {
					mSheetActivity.dismissFilterPopup();
					
					sheetHyperlinkInfo = mEvInterface.IGetSheetHyperLinkInfo();
					if(sheetHyperlinkInfo != null && sheetHyperlinkInfo.nType != 0)
						bHyperlink = true;
				}
			}
			
			m_bSheetPopupMenu = false;
			// With both a memo and a hyperlink, the combined popup opens and m_bSheetPopupMenu is
			// set, which onDoubleTapConfirmed reads to skip message 1.
			if( bMemo == true && bHyperlink == true ) {
				mPopupMenu.mIsMemoAndHyperlink = true;
				mPopupMenu.show();
				m_bSheetPopupMenu = true;
			} else if ( mSheetActivity.IsSameCellSelected(nOldRow1, nOldCol1) || mEvObjectProc.getObjectType() != 1 && mEvInterface.ISheetIsSameObjSelected() ) {
				if( bMemo == true ) {
					mCallbackListener.ActivityMsgProc( 15, 0, 0, 0, 0, 0 );
				} else if ( bHyperlink == true ) {
					doSheetHyperLink();
				}
			}
		}
		// During freeform insertion on a sheet, the method returns before the panel is hidden.
		if(mViewerActivity.getDocType() == 2 && mSheetActivity.getScreenView().mGestureProc.getActionMode() == INSERT_FREEFORM_SHAPES_MODE) {
			return true;
		}
		if( mPopupMenu != null ) {
		}
	
		if(mViewerActivity.getMainActionBar() !=null && mViewerActivity.getMainActionBar().getPanelMain().isShown() ) {
			mViewerActivity.getMainActionBar().getPanelMain().hidePanel();
		}
		
		return true;
    }
    
	@Override
	public boolean onSingleTapConfirmed(MotionEvent touchEvent) {
		if( mEvInterface == null || mSheetActivity.mEvInterface == null || mSheetActivity.isChangeKeypad() ) {
			return false;
		}
		
		if(mActionMode == FIND_MODE )
			return super.onSingleTapConfirmed(touchEvent);
		
		EvObjectProc mEvObjectProc = mSheetActivity.getScreenView().mGestureProc.mEvObjectProc;
		
		// The popup sits at rect element 0 horizontally and element 3 plus an offset vertically;
		// e.g. portrait, bar 100, status bar 50, element 3 at 400 gives y 550. Other taps return
		// true without base handling.
		if( checkFormulaErrInfoRect(touchEvent, true) ) {
			int formulaErrInfoPopupY = 0;
			if(mSheetActivity.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				formulaErrInfoPopupY = mSheetActivity.getMainActionBar().getHeight()+mEvObjectProc.getStatusBarHeight();
			} else {
				formulaErrInfoPopupY = mSheetActivity.getMainActionBar().getHeight();
			}
			mSheetActivity.showFormulaErrInfoPopup(mViewerActivity, mEvObjectProc.getSheetFormulaErrInfoRect()[0], mEvObjectProc.getSheetFormulaErrInfoRect()[3]+formulaErrInfoPopupY);
			mEvObjectProc.setPressedFormulaErrInfo(false);
			return true;			
		} else {
			return true;
		}
	}
	
	/**
	 * Sets the pressed flag only for a down or move inside the area, clears it outside, on any up
	 * and when bSingleTapConfirmed, redraws on every call, and returns whether the point was
	 * inside.
	 */
	protected boolean checkFormulaErrInfoRect(MotionEvent touchEvent, boolean bSingleTapConfirmed) {
		EvObjectProc mEvObjectProc = mSheetActivity.getScreenView().mGestureProc.mEvObjectProc;
		
		boolean bPointInErrInfo = mEvObjectProc.isPointInErrInfo((int)touchEvent.getX(), (int)touchEvent.getY());
		if( bPointInErrInfo ) {
			if(touchEvent.getAction() == MotionEvent.ACTION_DOWN || touchEvent.getAction() == MotionEvent.ACTION_MOVE ) {
				mEvObjectProc.setPressedFormulaErrInfo(true);
			}
		} else {
			mEvObjectProc.setPressedFormulaErrInfo(false);
		}

		if( touchEvent.getAction() == MotionEvent.ACTION_UP )
			mEvObjectProc.setPressedFormulaErrInfo(false);
		
		// 탭이 확정되면 눌림 상태를 해제한다
		if( bSingleTapConfirmed ) {
			mEvObjectProc.setPressedFormulaErrInfo(false);
		}
		
		mSheetActivity.OnDrawBitmap(-1, 0);
		
		if( !bPointInErrInfo )
			return false;
		
		return true;
	}

	@Override
	protected int getPageInfoType(int nCallBackID) {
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		// Enter pressed while the screen view has focus returns setBtInputMode's result instead of
		// the base handling.
		if( evt.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && mSheetActivity.getScreenView().hasFocus() )
			return mSheetActivity.setBtInputMode();
		return super.onKeyDown(keyCode, evt);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public int getXforPopup() {
		return nXforPopup;
	}
	
	@Override
	public int getYforPopup() {
		return nYforPopup;
	}
	
}
