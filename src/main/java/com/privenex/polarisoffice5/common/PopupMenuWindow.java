/*
 * Builds and places the inline command bar that floats beside the current selection, caret or
 * object in the document view, together with the PopupMoreWindow it can open. show() funnels
 * requests through a Handler post into showFromWaitRunnable, which reads the state of the engine
 * and the activity and fills mCmdArray through AddButton. It then converts the anchor to screen
 * coordinates with setRect and, when the anchor overlaps the visible view, calls doAction, which
 * builds one image button per command and places the window with getShowMenuPoint or
 * getShowMorePoint. The recievePdf entry points follow the same InitItem, AddButton, setRect,
 * doAction sequence for callers that already know the anchor. Each button click runs Excute with
 * its command id, refresh re-anchors a visible popup through updateSelectRect, and dismiss clears
 * the command state, so InitItem must run before commands are added for a new popup.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.baseframe.gestureproc.EvSheetGestureProc;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

public class PopupMenuWindow extends PopupWindow implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_CURSOR_MODE, E.EV_STATUS, E.EV_DOCTYPE, E.EV_DOCEXTENSION_TYPE{
	
	static final int POPUPMENU_AROW_UNDERCENTER		= 5;
	static final int POPUPMENU_AROW_UNDERLEFT		= 4;
	static final int POPUPMENU_AROW_UNDERRIGHT		= 6;
	static final int POPUPMENU_AROW_UPCENTER		= 2;
	static final int POPUPMENU_AROW_UPLEFT			= 1;
	static final int POPUPMENU_AROW_UPRIGHT			= 3;
	static final int POPUPMENU_ARROW_GAB			= 33;
	static final int POPUPMENU_MAX_ITEM_SIZE		= 10;
	public static final int POPUPMENU_MSG_ENDTIMER	= 2;
	public static final int POPUPMENU_MSG_NONE		= 0;
	public static final int POPUPMENU_MSG_STARTTIMER	= 1;
	static final int POPUPMENU_TYPE_CARET			= 1;
	static final int POPUPMENU_TYPE_GENERAL			= 0;
	static final int POPUPMENU_TYPE_ROTATE			= 2;
	static final int POPUPMENU_VERTICAL_GAP			= 25;
	static final int POPUPMENU_WAIT_SHORTTIME		= 50;
	static final int POPUPMENU_WAIT_TIME			= 350;
	/**
	 * The command ids are the values stored in mCmdArray, set as the view id of each button in
	 * doAction and switched on in Excute. Buttons appear in the order AddButton is called, not in
	 * id order.
	 */
	public static final int POPUP_CMDID_ADD_STICKYNOTE	= 12;
	public static final int POPUP_CMDID_COPY			= 1;
	public static final int POPUP_CMDID_CUT				= 2;
	public static final int POPUP_CMDID_DELETE			= 3;
	public static final int POPUP_CMDID_DELETE_ANNOT	= 14;
	public static final int POPUP_CMDID_MORE			= 5;
	public static final int POPUP_CMDID_PASTE			= 4;
	public static final int POPUP_CMDID_RUN_HYPERLINK	= 18;
	public static final int POPUP_CMDID_RUN_MEMO		= 17;
	public static final int POPUP_CMDID_SELECT_ALL		= 16;
	
	// common
	EvBaseViewerActivity mActivity			= null;
	/**
	 * Stays null when the activity's doc type is 5, because the constructor does not fetch the
	 * clipboard helper in that case.
	 */
	EvClipboardHelper mClipboard			= null;
	EvInterface mInterface					= null;
	/**
	 * Secondary popup for overflow commands. doAction asks it to preProcess and reads its
	 * mItemSize to decide whether a More button is needed or whether the popup is shown on its
	 * own.
	 */
	PopupMoreWindow mPopupMore				= null;	
	/**
	 * Anchor of the popup in screen coordinates. setRect writes it from view-local coordinates
	 * plus the view's global offset, InitItem zeroes it, and the placement methods clamp it into
	 * mParentRect in place.
	 */
	Rect mSelectRect						= new Rect(0,0,0,0);
	View mParentView						= null;
	/**
	 * Visible part of the parent view in screen coordinates, copied by setRect. doAction gives up
	 * while both its width and height are zero, which is its state until a setRect call finds the
	 * view visible.
	 */
	Rect mParentRect						= new Rect(0,0,0,0);
	LinearLayout mLinearLayout				= null;
	HorizontalScrollView mScrollView		= null;
	FrameLayout mRootFrame					= null;
	
	/**
	 * Number of valid entries at the start of mCmdArray; slots past it are ignored.
	 */
	int mItemSize							= 0;
	int mPopupType							= 0;
	/**
	 * Fixed-capacity command list of POPUPMENU_MAX_ITEM_SIZE slots. AddButton drops commands once
	 * it is full.
	 */
	int[] mCmdArray							= new int[ POPUPMENU_MAX_ITEM_SIZE ];	
	/**
	 * Set by cancelShowFromWaitRunnable and cleared at the start of showFromWaitRunnable. While it
	 * is set, doAction still builds and sizes the buttons but shows neither popup.
	 */
	private boolean mCancelEnable;
	/**
	 * Tells doAction whether the more popup may collect overflow items. InitItem resets it to
	 * true; the sheet memo/hyperlink branch and the encrypted-object test turn it off.
	 */
	private boolean mIsShowMoreWindow;
	
	/**
	 * Created on the constructing thread, so the posted show runnable runs on that thread's
	 * looper. finalizePopupMenuWindow nulls it, after which dismiss skips the callback removal.
	 */
	Handler mHandler			= null;
	Runnable mWaitRunnable		= null;
	int mDocType				= 0;
	
	public boolean mIsUpperExist		= false;
	
	private EvObjectProc mObjectProc			= null;
	public Rect mPopupRect						= new Rect();
	
	public int mPdfAnnotType					= 0; // 0 : none, 1 : pdf - selected. 2: pdf - double tapped, 3 : over 2 pdf - selected

	/* Sheet Only */
	public boolean mIsMemoAndHyperlink			= false;
	
	/**
	 * Cleared by every show() call and set from outside through setTouchUpShowFlag. This class
	 * only stores it and returns it from isTouchUpShowFlag.
	 */
	private boolean mTouchUpShowFlag = false;

	public void setTouchUpShowFlag(boolean _flag){
		mTouchUpShowFlag = _flag;
	}
	
	/**
	 * parentView is only the anchor for positioning and the target of invalidate calls. op
	 * supplies the selection and gesture state that decides which commands appear and where.
	 */
	public PopupMenuWindow( EvBaseViewerActivity activity, View parentView, EvObjectProc op )
	{
		super( activity );
		
		// The more popup receives this window so it can work back with the menu. It is created
		// first and finalized together with it.
		mPopupMore = new PopupMoreWindow( activity, this );
		mHandler = new Handler();
		mActivity = activity;
		mDocType = activity.getDocType();
		if( mDocType != 5 )
		{
			mClipboard = activity.getClipboardhelper();	
		}
		
		mInterface = EvInterface.getInterface();
		mObjectProc = op;
				
		mParentView = parentView;				
		
		// With outside touches enabled and focus disabled, the document view keeps key input and
		// the soft keyboard, while touches outside the popup reach the root frame as
		// ACTION_OUTSIDE.
		setOutsideTouchable(true);
		setFocusable(false);
		
		mScrollView = new HorizontalScrollView(activity);		
		mScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

		mLinearLayout = new LinearLayout(activity);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		mRootFrame = new FrameLayout(activity);
		mRootFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));		
		mRootFrame.setOnTouchListener(new View.OnTouchListener(){			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if( event.getAction() == MotionEvent.ACTION_OUTSIDE )
					dismiss();
				
				// Returning false leaves the event unconsumed after dismissing, so this listener
				// does not swallow the touch.
				return false;
			}
		});
		mScrollView.addView( mLinearLayout );
		mScrollView.setBackgroundResource(R.drawable.inlinepopup_bg);
		
		setOutsideTouchable(true);
		
		mRootFrame.addView(mScrollView);
			
		// The window itself has no background. The scroll view carries the bar background, and its
		// padding is later added to the measured row size in doAction.
		setBackgroundDrawable(null);
		setContentView( mRootFrame );
		
		{
			mRootFrame.setContentDescription(" ");
			mScrollView.setContentDescription(" ");
			mLinearLayout.setContentDescription(" ");
		}
	}
	
	/**
	 * Releases the handler, the more popup, the view tree and all references. The pending runnable
	 * is removed while mHandler is still set. Afterwards only show() copes with the nulled fields,
	 * by returning early, so the instance must not be used again.
	 */
	public void finalizePopupMenuWindow()
	{
		if( mWaitRunnable != null )
			mHandler.removeCallbacks(mWaitRunnable);
		
		mWaitRunnable = null;
		mHandler = null;
		mPopupMore.finalizePopupMoreWindow();
		mPopupMore = null;
		
		mScrollView.removeAllViews();
		mRootFrame.removeAllViews();
	
		mActivity = null;
		mClipboard = null;
		mInterface = null;
		mObjectProc	= null;
		mParentView = null;
		mLinearLayout = null;
		mScrollView = null;
		mRootFrame = null;
		mParentRect = null;
		mCmdArray = null;
	}
	
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	public void show()
	{
		// Each new show request clears the touch-up flag that outside code may have set.
		mTouchUpShowFlag	= false;
		
		// Returns silently when the window has been finalized or was built without an object
		// processor.
		if( mParentView == null || mActivity == null || mObjectProc == null )
		{
			return;
		}
		
		// Any popup already on screen is closed first. dismiss also runs InitItem, so the new
		// popup starts from an empty command list.
		dismissAll();
		
		// Outside find mode, doc types 1, 2 and 3 get no popup at all in viewer mode. In find mode
		// this test is skipped.
		if( mObjectProc.mGestureProc.getActionMode() != EvBaseGestureProc.FIND_MODE )
		{
			if( mDocType == 1 || mDocType == 3 || mDocType == 2 )
				if( mActivity.IsViewerMode() == true )
					return;
		}
		
		// The runnable is built once and reused. When one is already pending it is removed and
		// posted again, so several show() calls in one pass of the message loop produce a single
		// showFromWaitRunnable run. The run is skipped when the activity no longer has an engine
		// interface.
		if( mWaitRunnable == null )
		{				
			mWaitRunnable = new Runnable(){
				@Override
				public void run() {
					if( mActivity.mEvInterface != null )
						showFromWaitRunnable();
				}				
			};
			mHandler.post(mWaitRunnable);
		}
		else
		{
			mHandler.removeCallbacks(mWaitRunnable);
			mHandler.post(mWaitRunnable);
		}
	}
	
	private boolean isImediateState()
	{
		boolean isSpecialState		= false;
		
		if( mActivity.IsViewerMode() == true || mDocType == 5 )
			return true;
		
		boolean isEditBWP			= false;
		if( mObjectProc.getObjectType() == 3 )
			isEditBWP = true;
		else if( mObjectProc.getObjectType() == 0 )
		{
			EV.CARET_INFO caretInfo = mInterface.IGetCaretInfo_Editor();
			if( caretInfo.bCaret == 1 )
				isEditBWP = true;
		}
		
		if( isEditBWP == true )
		{			
			if( mActivity.isKeaboardShown() == true )
				isSpecialState = true;
		}
		
		return isSpecialState;
	}
	
	/**
	 * Removes a pending show and sets mCancelEnable. A doAction reached before the next
	 * showFromWaitRunnable then builds the buttons without displaying them.
	 */
	public void cancelShowFromWaitRunnable()
	{
		if( mWaitRunnable != null )
			mHandler.removeCallbacks(mWaitRunnable);
		
		mCancelEnable	= true;
	}
	
	/**
	 * Chooses the command set in four exclusive branches: the sheet memo/hyperlink request in
	 * viewer mode, doc type 2 or extension type 38, doc type 5, and everything else, which is
	 * driven by the engine's caret mode. doAction runs only when setRect reports the anchor
	 * overlapping the visible view, except in the doc type 3 paste-only case. The method is
	 * public, so callers can reach it without show()'s checks.
	 */
	public void showFromWaitRunnable()
	{
		mCancelEnable	= false;
		
		// Unlike show(), this test lets doc type 2 through in viewer mode, so the memo and
		// hyperlink branch below can run. A textbox editing session suppresses the popup and
		// clears the memo/hyperlink request.
		if( mObjectProc.mGestureProc.getActionMode() != EvBaseGestureProc.FIND_MODE )
		{
			if( mDocType == 1 || mDocType == 3 || mDocType == 2 )
			{
				if( mActivity.IsViewerMode() == true && mDocType != 2 )
					return;
				
				if( mActivity.IsEditInTextboxMode() == true )
				{
					mIsMemoAndHyperlink = false;
					return;					
				}
			}			
		}
		
		// Clears the previous commands, anchor and popup type. It must come before any AddButton
		// call, or commands from the last popup would be kept.
		InitItem();
		mIsShowMoreWindow	= true;
		
		
		// One-shot request for viewer-mode sheets: only memo and hyperlink commands, no More
		// popup, anchored on the object range. AddButton drops the hyperlink command when
		// CMModelDefine disables hyperlinks.
		if( mActivity.IsViewerMode() &&	mIsMemoAndHyperlink	&& mDocType == 2 )
		{
			mIsShowMoreWindow	= false;
			
			AddButton( POPUP_CMDID_RUN_MEMO );			
			AddButton( POPUP_CMDID_RUN_HYPERLINK );
			
			if( mDocType == 2 )
			{
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )					
					doAction();
			}
			// Cleared whether or not the popup was shown, so the next request uses the normal
			// sheet branch.
			mIsMemoAndHyperlink	= false;
		}
		else if( mDocType == 2 || mActivity.getDocExtensionType() == 38 )
		{
			// The local shadows the field with the sheet type, so the plain mActivity in this
			// branch is the SheetEditorActivity. The cast throws ClassCastException for any other
			// activity.
			SheetEditorActivity mActivity = (SheetEditorActivity)this.mActivity;
			
			// The sheet keypad and the soft keyboard are closed before the bar appears.
			if( mActivity.getSheetKeypad() !=null && mActivity.getSheetKeypad().isShowing() )
				mActivity.getSheetKeypad().requestHide( mActivity.getFunctionEdit() );

			mActivity.onChangeImm(false);			
			// Editable sheet: Cut and Copy unless the object type is 14. The next test picks
			// Delete or Paste. With base type 1, or in find mode on a single cell, Paste is
			// offered when the clipboard holds text; otherwise Delete is added unless the base
			// type is 0. Example: base type 1 outside find mode gives Cut, Copy and, with
			// clipboard text, Paste.
			if( mActivity.IsProtectSheet() == false && mActivity.IsViewerMode() == false && mActivity.IsPivotTableInSheet() == false )
			{
				if( mObjectProc.getObjectType() != 14 )
				{
					AddButton( POPUP_CMDID_CUT );
					AddButton( POPUP_CMDID_COPY );
				}
				
				if( mObjectProc.getObjectInfo().mBaseType != 1 &&
						( mActivity.getScreenView().mGestureProc.getActionMode() != EvBaseGestureProc.FIND_MODE ||
						  mActivity.IsSingleCell() == false ) )
				{
					if( mObjectProc.getObjectInfo().mBaseType != 0 )
						AddButton( POPUP_CMDID_DELETE );
				}
				else
				{
					if( mClipboard.hasText() == true )
						AddButton( POPUP_CMDID_PASTE );
				}
			}
			else
			{
				if( mObjectProc.getObjectInfo().mBaseType != 1 )
					AddButton( POPUP_CMDID_COPY );
					
				boolean isMemoObj = false;
				if( mActivity.IsMemo() == true && mObjectProc.getObjectType() == 1 )
				{
					isMemoObj = true;
				}
				
				EV.SHEET_HYPERLINK_INFO link = mInterface.IGetSheetHyperLinkInfo();
				boolean hasLinkOrMemo = isMemoObj;
				if( link != null && link.nType != 0 && isMemoObj == false )
				{
					hasLinkOrMemo = true;
				}
				
				if( mActivity.getScreenView().GetObjCtrlType() == 1
						&& ( mActivity.IsSingleCell() || mActivity.IsSingleMergeCell() )
						&& mActivity.getCellText().equals("") == false 
						&& hasLinkOrMemo == false)
				{
				}
			}
			
			EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();			
			
			// Objects of type 11 or 12 in a doc type 2 sheet anchor at a single point taken from
			// the sheet gesture processor. Everything else uses the object range. Only when that
			// range is off screen does find mode on a single cell fall back to the selected cell's
			// range.
			if( ( this.mActivity.getDocType() == 2 )
					&&
				( 	objectInfo.mObjectType == 11
							||
					objectInfo.mObjectType == 12
				)
			)
			{
				int x = ( (EvSheetGestureProc)this.mActivity.getScreenView().mGestureProc).getXforPopup();
				int y = ( (EvSheetGestureProc)this.mActivity.getScreenView().mGestureProc).getYforPopup();
				
				if( setRect( x, y, x, y ) == true )
					doAction();				
			}
			else if( setRect( 
					objectInfo.startRangePoint.x, 
					objectInfo.startRangePoint.y, 
					objectInfo.endRangePoint.x, 
					objectInfo.endRangePoint.y ) == true )					
				doAction();
			else if( mActivity.getScreenView().mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE &&
					mActivity.IsSingleCell() == true )
			{
				EV.RANGE cellRange = mActivity.getCellInfo().tSelectedRange;
				if( setRect( 
						cellRange.nLeft, 
						cellRange.nTop, 
						cellRange.nRight, 
						cellRange.nBottom ) == true )
					doAction();
			}
		}
		else if( mDocType == 5 )
		{
			EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
			EvObjectProc.OBJECT_TEXT_INFO textInfo = mObjectProc.getTextMarkInfo_for_popup();
			
			if( objectInfo.mObjectType == 3 &&
					( textInfo.mIsDrawBar || mObjectProc.mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE ) )
			{
				AddButton( POPUP_CMDID_COPY );
				
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					doAction();
			}
		}
		else
		{
			// Other documents are driven by the engine's operation info: nCaretMode picks the
			// branch and nStatusOP bits gate the editing commands. Caret modes 1, 2/3 and 5 are
			// tested before object type 2 and caret mode 7, so the first match wins.
			EV.BWP_OP_INFO bwpInfo = mInterface.IGetBWPOpInfo_Editor();
			mInterface.IGetBWPCellStatusInfo();
			
			// Caret branch: Select All (not for doc type 3), Cut, Copy and Paste each need their
			// own status bit. Paste also needs a clipboard helper holding text.
			if( bwpInfo.nCaretMode == 1 )
			{
				if( mDocType != 3 )
				{
					if( ( ( bwpInfo.nStatusOP & 0x400 ) != 0 ) )
						AddButton( POPUP_CMDID_SELECT_ALL );
				}
				
				if( ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
					AddButton( POPUP_CMDID_CUT );
				if( ( ( bwpInfo.nStatusOP & 0x400000 ) != 0 ) )
					AddButton( POPUP_CMDID_COPY );
				
				if( ( ( bwpInfo.nStatusOP & 0x200 ) != 0 ) && 
					( mClipboard != null ) && 
					mClipboard.hasText() == true )
					AddButton( POPUP_CMDID_PASTE );					
				
				EV.CARET_INFO caretInfo = mInterface.IGetCaretInfo_Editor();
		
				// The caret box becomes the anchor. The type switches to CARET only when the caret
				// is on screen, and it makes the placement methods leave room for the caret icon
				// below the anchor.
				if( setRect( 
						caretInfo.nX,
						caretInfo.nY,
						caretInfo.nX + caretInfo.nWidth,
						caretInfo.nY + caretInfo.nHeight ) == true ){
					mPopupType	= POPUPMENU_TYPE_CARET;
					doAction();
				}
				
				// Caret info with zero height is not passed on to the object processor.
				if( caretInfo.nHeight > 0 )
					mObjectProc.setCaretInfo( caretInfo );
				
				// Repaints a band around the caret: 30 px either side, from 1 px above it to 50 px
				// below its bottom. A caret at (100, 200) with height 40 gives Rect(70, 199, 130,
				// 290).
				Rect invalRect = new Rect(caretInfo.nX - 30,
										caretInfo.nY - 1, 
										caretInfo.nX + 30, 
										caretInfo.nY + caretInfo.nHeight + 50);
				mParentView.invalidate(invalRect);
			}
			else if( bwpInfo.nCaretMode == 2 ||
					bwpInfo.nCaretMode == 3 )
			{				
				if( mObjectProc.mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE )
				{
					if( mActivity.IsViewerMode() == false && ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
						AddButton( POPUP_CMDID_CUT );
					AddButton( POPUP_CMDID_COPY );
					
					if( mActivity.IsViewerMode() == false &&
						( ( bwpInfo.nStatusOP & 0x200 ) != 0 ) && 
						( mClipboard != null ) && 
						mClipboard.hasText() == true )
						AddButton( POPUP_CMDID_PASTE );
				}
				else
				{
					if( mDocType != 3 && ( ( bwpInfo.nStatusOP & 0x400 ) != 0 ) )
						AddButton( POPUP_CMDID_SELECT_ALL );
					
					if( ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
						AddButton( POPUP_CMDID_CUT );
					
					if( ( ( bwpInfo.nStatusOP & 0x400000 ) != 0 ) )
						AddButton( POPUP_CMDID_COPY );
					
					if( ( ( bwpInfo.nStatusOP & 0x200 ) != 0 ) && 
						( mClipboard != null ) && 
						mClipboard.hasText() == true )
						AddButton( POPUP_CMDID_PASTE );					
				}
				
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					doAction();
					
			}
			else if( bwpInfo.nCaretMode == 5 )
			{
				if( ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
					AddButton( POPUP_CMDID_CUT );
				if( ( ( bwpInfo.nStatusOP & 0x400000 ) != 0 ) )
					AddButton( POPUP_CMDID_COPY );
				
				AddButton( POPUP_CMDID_DELETE );
				
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					doAction();
			}
			else if( mObjectProc.getObjectType() == 2 )
			{
				if( ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
					AddButton( POPUP_CMDID_CUT );
				if( ( ( bwpInfo.nStatusOP & 0x400000 ) != 0 ) )
					AddButton( POPUP_CMDID_COPY );
				
				if( mClipboard != null && mClipboard.hasText() == true )
					AddButton( POPUP_CMDID_PASTE );
				
				AddButton( POPUP_CMDID_DELETE );
				
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					doAction();
			}
			else if( bwpInfo.nCaretMode == 7 )
			{
				int objectType = mObjectProc.getObjectType();
				
				if( objectType == 0 && ( ( bwpInfo.nStatusOP & 0x400 ) != 0 ) )
					AddButton( POPUP_CMDID_SELECT_ALL );
				
				if( objectType != 14 )
				{
					if( ( ( bwpInfo.nStatusOP & 0x800000 ) != 0 ) )
						AddButton( POPUP_CMDID_CUT );
					if( ( ( bwpInfo.nStatusOP & 0x400000 ) != 0 ) )
						AddButton( POPUP_CMDID_COPY );
					
					if( mClipboard != null && mClipboard.hasText() == true && mParentView != null )
					{
						if( ( bwpInfo.nStatusOP & 0x200 ) != 0 )
							AddButton( POPUP_CMDID_PASTE );
						else if( mDocType == 3 && objectType == 0 )
							AddButton( POPUP_CMDID_PASTE );
					}
				}
				
				if( objectType != 0 )
					AddButton( POPUP_CMDID_DELETE );
				
				// encrypted documents get no More popup, except for the object types excluded here
				if( objectType != 8
						&& objectType != 17
						&& objectType != 17
						&& ( mObjectProc.getObjectType() != 10
							|| mInterface.IGetTextWrapType() != 1
							|| mObjectProc.getRectInfo().bRotationEnabled != 0 )
						&& objectType != 0
						&& mActivity.getIsEncryptDoc() )
					mIsShowMoreWindow = false;						
				
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();				
				
				// The anchor depends on the object. Rotated base type 2 objects use the bounding
				// box of their rotated corners, base type 31 uses the multi-selection box, object
				// type 0 uses a point at the view centre, and the rest use the object range.
				Rect rect = new Rect();
				if( objectInfo.mBaseType == 2 )
				{
					EvObjectProc.OBJECT_RECT_INFO rectInfo = mObjectProc.getRectInfo();
					// The four corners, and a point 55 px above the middle of the top edge, are
					// rotated about the centre with EvObjectProc.getRotatePoint. The axis-aligned
					// bounding box of the rotated corners is taken, and the extra point is merged
					// in only when rotation is enabled.
					if( rectInfo.rotateAngle != 0  )
					{
						PointF centerPoint = new PointF();
						PointF leftTopPoint = new PointF();
						PointF rightTopPoint = new PointF();
						PointF rightBottomPoint = new PointF();
						PointF leftBottomPoint = new PointF();
						PointF norPoint = new PointF();
						PointF rightTopRotatePoint = new PointF();
						PointF leftTopRotatePoint = new PointF();
						PointF rightBottomRotatePoint = new PointF();
						PointF leftBottomRotatePoint = new PointF();
						PointF norRotatePoint = new PointF();
										
						centerPoint.x = (rectInfo.startRangePoint.x + rectInfo.endRangePoint.x)/2.0f;
						centerPoint.y = (rectInfo.startRangePoint.y + rectInfo.endRangePoint.y)/2.0f;
						
						leftTopPoint.x = rectInfo.startRangePoint.x;
						leftTopPoint.y = rectInfo.startRangePoint.y;
						
						rightTopPoint.x = rectInfo.endRangePoint.x;
						rightTopPoint.y = rectInfo.startRangePoint.y;
						
						rightBottomPoint.x = rectInfo.endRangePoint.x;
						rightBottomPoint.y = rectInfo.endRangePoint.y;
						
						leftBottomPoint.x = rectInfo.startRangePoint.x;
						leftBottomPoint.y = rectInfo.endRangePoint.y;
						
						norPoint.x =  (rightTopPoint.x + leftTopPoint.x)/2;
						norPoint.y =  rightTopPoint.y - 55;
	
						leftTopRotatePoint = EvObjectProc.getRotatePoint(leftTopPoint, centerPoint, rectInfo.rotateAngle);
						rightTopRotatePoint = EvObjectProc.getRotatePoint(rightTopPoint, centerPoint, rectInfo.rotateAngle);
						rightBottomRotatePoint = EvObjectProc.getRotatePoint(rightBottomPoint, centerPoint, rectInfo.rotateAngle);
						leftBottomRotatePoint = EvObjectProc.getRotatePoint(leftBottomPoint, centerPoint, rectInfo.rotateAngle);
						
						norRotatePoint = EvObjectProc.getRotatePoint(norPoint, centerPoint, rectInfo.rotateAngle);
						
						int right = (int) Math.max(Math.max(leftTopRotatePoint.x, rightTopRotatePoint.x), Math.max(rightBottomRotatePoint.x, leftBottomRotatePoint.x));
						int left = (int) Math.min(Math.min(leftTopRotatePoint.x, rightTopRotatePoint.x), Math.min(rightBottomRotatePoint.x, leftBottomRotatePoint.x));
						
						int bottom = (int) Math.max(Math.max(leftTopRotatePoint.y, rightTopRotatePoint.y), Math.max(rightBottomRotatePoint.y, leftBottomRotatePoint.y));
						int top = (int) Math.min(Math.min(leftTopRotatePoint.y, rightTopRotatePoint.y), Math.min(rightBottomRotatePoint.y, leftBottomRotatePoint.y));

						if ( rectInfo.bRotationEnabled != 0)
						{							
							if(norRotatePoint.x > right) 	right	= (int) norRotatePoint.x;
							if(norRotatePoint.y > bottom)	bottom	= (int) norRotatePoint.y;
							if(norRotatePoint.x < left) 	left	= (int) norRotatePoint.x;
							if(norRotatePoint.y < top)		top		= (int) norRotatePoint.y;
						}
						rect.set(left, top, right, bottom );
					}
					else
					{
						// Unrotated objects with rotation enabled have their top raised by the
						// same 55 px: start (100, 200) and end (300, 400) give (100, 145, 300,
						// 400).
						if ( rectInfo.bRotationEnabled != 0)
							rect.set( rectInfo.startRangePoint.x, rectInfo.startRangePoint.y - 55,
										rectInfo.endRangePoint.x, rectInfo.endRangePoint.y );
						else		
							rect.set( rectInfo.startRangePoint.x, rectInfo.startRangePoint.y,
									rectInfo.endRangePoint.x, rectInfo.endRangePoint.y );
					}
					
					// ROTATE is set whenever rotation is enabled, rotated or not. The placement
					// methods distinguish only CARET, so this anchor gets the general margins.
					if ( rectInfo.bRotationEnabled != 0)					
						mPopupType = POPUPMENU_TYPE_ROTATE;
				}
				else if( objectInfo.mBaseType == 31 )
					rect.set( mObjectProc.getMultiSelectRect() );					
				else if( mObjectProc.getObjectType() == 0 )
				{
					int width	= mParentView.getWidth();
					int height	= mParentView.getHeight();					
					rect.set( width/2, height/2, width/2, height/2 );
				}
				else
				{
					rect.set( 
							objectInfo.startRangePoint.x, 
							objectInfo.startRangePoint.y,
							objectInfo.endRangePoint.x, 
							objectInfo.endRangePoint.y );
				}										

				
				if( setRect( 
						rect.left, 
						rect.top, 
						rect.right, 
						rect.bottom ) == true )
					doAction();
			}
			else if( mDocType == 3 && 
					bwpInfo.nCaretMode == 0 && 
					mClipboard != null && mClipboard.hasText() &&
					mParentView != null)
			{
				AddButton( POPUP_CMDID_PASTE );
				
				int width	= mParentView.getWidth();
				int height	= mParentView.getHeight();
				setRect( width/2, height/2, width/2, height/2);
				
				doAction();
			}
		}
		
	}
	

	private boolean isExistCmd( int nCmd )
	{
		for( int i=0; i<mItemSize; i++ )
		{
			if( mCmdArray[i] == nCmd )		
				return true;
		}
		
		return false;
	}
	
	/**
	 * Removes the first occurrence of nCmd by shifting later entries down and zeroing the freed
	 * last slot; a missing command leaves the list unchanged. Example: [16, 2, 1] with size 3,
	 * removing 2, gives [16, 1, 0] with size 2.
	 */
	private void deleteButton( int nCmd ){
		int nRet = -1;
		for( int i=0; i<mItemSize; i++ ){
			if(mCmdArray[i] == nCmd){
				nRet = i;
				break;
			}
		}
		if(nRet != -1){
			for( int i=nRet; i< mItemSize-1; i++ ){
				mCmdArray[i] = mCmdArray[i+1];
			}
			mCmdArray[mItemSize-1] = 0;
			mItemSize--;
			nRet = -1;
		}
		
	}
	
	/**
	 * Turns mCmdArray into buttons and shows a window. It expects InitItem and setRect to have
	 * run, because it appends to mLinearLayout without clearing it and positions against
	 * mParentRect and mSelectRect.
	 */
	public void doAction()
	{		
		// Viewer mode strips the editing commands whichever branch added them. Select All survives
		// only for doc type 5.
		if( mActivity.IsViewerMode() == true )
		{
			if( mDocType != 5 )
				deleteButton(POPUP_CMDID_SELECT_ALL);
			deleteButton(POPUP_CMDID_CUT);
			deleteButton(POPUP_CMDID_DELETE);
			deleteButton(POPUP_CMDID_PASTE);
		}
		
		int nWidth_MorePopup = 0;
		int nHeight_MorePopup = 0;
		
		int nWidth_Popup = 0;
		int nHeight_Popup = 0;
		
		// The more popup is prepared when overflow is allowed or a PDF annotation type is set. Its
		// size is read for placement in case it is shown alone.
		if( mIsShowMoreWindow || mPdfAnnotType != 0 )
		{
			mPopupMore.preProcess( mObjectProc, mPdfAnnotType );
			nWidth_MorePopup = mPopupMore.getWidth();
			nHeight_MorePopup = mPopupMore.getHeight();
		}
		
		// Nothing is shown when neither window has commands.
		if( mItemSize == 0 && mPopupMore.mItemSize == 0 )
		{
			return;
		}
		
		// The More button goes last and only when both lists are non-empty; with an empty main
		// list the more popup is shown directly. AddButton still ignores it when the main list is
		// already full.
		if( mPopupMore.mItemSize != 0 && mItemSize > 0 )
			AddButton( POPUP_CMDID_MORE );
				
		Context context				= mParentView.getContext();
		float fDensity				= Utils.dipToPx(context, 1);
		float dip					= Utils.dipToPixel(context, 1);
		int mParentWidth			= mParentRect.width();
		int mParentHeight			= mParentRect.height();
		int mParentTop			= mParentRect.top;
		int mParentBottom			= mParentRect.bottom;	
		
		// A zero parent rect means setRect never found the view visible, so there is nothing to
		// position against.
		if( mParentWidth == 0 && mParentHeight == 0 )
		{
			return;
		}
		
		
		// The separator is half a dip wide in pixels, truncated. With a 3 px dip it is 1 px, and
		// below 2 px it becomes 0.
		int nLineSize 		= (int) ( 1 * (dip/2) );

		// One listener serves all buttons; the view id carries the command.
		View.OnClickListener click = new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				Excute( v.getId() );			
			}
		};
				
		for( int i=0; i<mItemSize; i++ )
		{
			int nResId 		= getResId( mCmdArray[i] );
			String strText 	= getString( mCmdArray[i] );
			
			// separator line between buttons
			if( i > 0 )  
			{
				View pinkLine = citrix.android.view.View.createObject(context);
				pinkLine.setLayoutParams(new LinearLayout.LayoutParams( nLineSize, LinearLayout.LayoutParams.FILL_PARENT));
				pinkLine.setBackgroundColor( 0xff414853 );
				mLinearLayout.addView( pinkLine );
			}


			ImageView imageView = new ImageView( context );
			// The command id doubles as the view id, which the shared listener passes to Excute.
			imageView.setId( mCmdArray[i] );
			imageView.setImageResource(nResId);
			
			imageView.setContentDescription(strText);
			
			imageView.setClickable( true );		
			imageView.setBackgroundResource( R.drawable.bg_pressed_selector );
			// The More button is 47 by 38 dip; the others are 55 by 38 dip.
			if( mCmdArray[i] == POPUP_CMDID_MORE )
				imageView.setLayoutParams( new LinearLayout.LayoutParams( (int) (47.0f * fDensity),(int) (38.0f * fDensity)));
			else
				imageView.setLayoutParams( new LinearLayout.LayoutParams( (int) (55.0f * fDensity),(int) (38.0f * fDensity)));
			
			imageView.setOnClickListener( click );
			
			mLinearLayout.addView( imageView );
		}
		
		// Measuring with zero specs (UNSPECIFIED) gives the row's natural size, which then sets
		// the window size.
		mLinearLayout.measure( 0, 0 );
		int nWidth = mLinearLayout.getMeasuredWidth();
		int nHeight = mLinearLayout.getMeasuredHeight();
		
		// The scroll view background's padding surrounds the row, so it is added on both axes.
		// Example: two 55 dip buttons at 2 px per dip with a 1 px separator measure 221 px, plus
		// the left and right padding.
		int extraW = mScrollView.getPaddingLeft() + mScrollView.getPaddingRight();
		int extraH = mScrollView.getPaddingTop() + mScrollView.getPaddingBottom();
		
		nWidth_Popup = nWidth + extraW;
		nHeight_Popup = nHeight + extraH;
		

		// The size is set before showing, and refresh later reads it back through getWidth and
		// getHeight.
		setWidth( nWidth_Popup );
		setHeight( nHeight_Popup );
		
		if( mCancelEnable == false )
		{
			// With main commands the bar is shown and the more popup waits for the More button.
			// With none, only the more popup is shown, made non-focusable unless the doc type is
			// 37.
			if( mItemSize > 0 )
			{
				Point showPoint = getShowMenuPoint( nWidth_Popup, nHeight_Popup );
				showAtLocation(mParentView, Gravity.NO_GRAVITY, showPoint.x, showPoint.y);	
			}			
			else
			{
				// only the more popup has items
				if( mDocType != 37 )
					mPopupMore.setFocusable(false);
				
				Point showPoint = getShowMorePoint( nWidth_MorePopup, nHeight_MorePopup );
				mPopupMore.showAtLocation(mParentView, Gravity.NO_GRAVITY, showPoint.x, showPoint.y);
			}
		
		}
		
	}
	
	// Computes the screen position of the popup menu around the selection.
	private Point getShowMenuPoint( int popup_w, int popup_h )
	{
		// Starts from the parent centre: if the popup fits no vertical band, it stays centred in
		// the visible view.
		Point showPoint					= new Point( 0, 0 );

		// The 6 dip value is used both as the margin from the view edges and as the gap from the
		// anchor.
		int nSpaceHeight 				= Utils.dipToPixel(mActivity, 6f);

		showPoint.x = ( mParentRect.left + mParentRect.right - popup_w ) / 2;
		showPoint.y = ( mParentRect.top + mParentRect.bottom - popup_h ) / 2;		
		
		// Clamping changes mSelectRect itself, so later placement calls see the clamped anchor.
		if( mSelectRect.left < mParentRect.left )
			mSelectRect.left = mParentRect.left;
		if( mSelectRect.top < mParentRect.top ) 
			mSelectRect.top = mParentRect.top;
		if( mSelectRect.right > mParentRect.right ) 
			mSelectRect.right = mParentRect.right;
		if( mSelectRect.bottom >  mParentRect.bottom ) 
			mSelectRect.bottom = mParentRect.bottom;
			
		Rect aboveRect 		= new Rect();
		Rect middleRect 	= new Rect();
		Rect belowRect 		= new Rect();
		
		Rect leftRect 		= new Rect();
		Rect centerRect 	= new Rect();
		Rect rightRect 		= new Rect();
		
		// The bands around the anchor differ by case. A type 3 text selection leaves room above
		// and below for the selection handle image, a caret leaves room below for the caret icon,
		// and other anchors use a double margin.
		if( mObjectProc.getObjectType() == 3 )
		{
			EvObjectProc.OBJECT_TEXT_INFO textInfo = mObjectProc.getTextMarkInfo_for_popup();
			int y = textInfo.startImageRect.height();
			aboveRect.set(   mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - y - nSpaceHeight );
			
			middleRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set(   mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		else if( mPopupType == POPUPMENU_TYPE_CARET )
		{
			int y = mObjectProc.getCaretInfo_for_popup().iconSize.y;
			aboveRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - nSpaceHeight );
			
			middleRect.set( mParentRect.left + nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		else
		{
			aboveRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - (nSpaceHeight*2) );
			
			middleRect.set( mParentRect.left + nSpaceHeight, 
					mSelectRect.top + (nSpaceHeight*2), 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - (nSpaceHeight*2) );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + (nSpaceHeight*2), 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - (nSpaceHeight*2), 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + (nSpaceHeight*2), 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - (nSpaceHeight*2), 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + (nSpaceHeight*2), 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		
		// Bands that invert because the anchor reaches an edge collapse to zero height; an
		// inverted middle band collapses onto its midpoint.
		if( aboveRect.bottom < aboveRect.top ) aboveRect.bottom = aboveRect.top;
		if( middleRect.bottom < middleRect.top ) middleRect.bottom = middleRect.top = (middleRect.top + middleRect.bottom)/2;
		if( belowRect.top > belowRect.bottom ) belowRect.top = belowRect.bottom;
		
		if( leftRect.right < leftRect.left ) leftRect.right = leftRect.left;
		if( centerRect.right < centerRect.left ) centerRect.left = centerRect.right = (centerRect.left + centerRect.right )/2;
		if( rightRect.left > rightRect.right ) rightRect.left = rightRect.right;

		
		int h_location = 0;
		int h = 0;
	
		// The tallest band wins; ties favour above over below and below over middle. Example: a
		// 1080x1920 view, an 18 px margin and a general anchor from y 900 to 960 give above
		// 18..864 (846 tall), an empty middle and below 996..1902 (906 tall), so below is chosen.
		if( aboveRect.height() >= middleRect.height() )
		{
			if( aboveRect.height() >= belowRect.height() )
			{
				h_location = 0;
				h = aboveRect.height();
			}
			else
			{
				h_location = 2;
				h = belowRect.height();
			}
		}
		else
		{
			if( belowRect.height() >= middleRect.height() )
			{
				h_location = 2;
				h = belowRect.height();
			}
			else
			{
				h_location = 1;
				h = middleRect.height();
			}
		}	

		// The popup is placed only if it fits the chosen band: flush above the anchor, centred in
		// the middle band, or just below. In the example, a popup 114 px tall goes to y 996.
		if( popup_h <= h )
		{		
			switch( h_location )
			{
				case 0: // around the upper
					showPoint.y = aboveRect.bottom - popup_h;
					break;
				case 1: // around the middle
					showPoint.y = (middleRect.top + middleRect.bottom - popup_h ) / 2;
					break;
				case 2: // around the lower
					showPoint.y = belowRect.top;
					break;
			}
			
			// Horizontally the popup is centred on the anchor, then kept inside a margin. The left
			// limit is the margin in screen coordinates and the right limit is the parent's right
			// edge. Example: an anchor from 400 to 600 and width 330 give x 335.
			int selectCenter = (mSelectRect.left + mSelectRect.right) / 2;	
			
			showPoint.x = selectCenter - (popup_w/2);
			if( showPoint.x < nSpaceHeight )
				showPoint.x  = nSpaceHeight;
			if( (showPoint.x + popup_w) > mParentRect.right - nSpaceHeight )
				showPoint.x  = (mParentRect.right - nSpaceHeight) - popup_w;					
		}

		return showPoint;
	}
	
	/**
	 * Uses the same band choice as getShowMenuPoint for the more popup. When the popup fits no
	 * vertical band, it goes beside the anchor instead of staying centred.
	 */
	private Point getShowMorePoint( int more_w, int more_h )
	{
		Point showPoint					= new Point( 0, 0 );

		int nSpaceHeight 				= Utils.dipToPixel(mActivity, 6f);

		showPoint.x = ( mParentRect.left + mParentRect.right - more_w ) / 2;
		showPoint.y = ( mParentRect.top + mParentRect.bottom - more_h ) / 2;		
		
		if( mSelectRect.left < mParentRect.left )
			mSelectRect.left = mParentRect.left;
		if( mSelectRect.top < mParentRect.top ) 
			mSelectRect.top = mParentRect.top;
		if( mSelectRect.right > mParentRect.right ) 
			mSelectRect.right = mParentRect.right;
		if( mSelectRect.bottom >  mParentRect.bottom ) 
			mSelectRect.bottom = mParentRect.bottom;
			
		Rect aboveRect 		= new Rect();
		Rect middleRect 	= new Rect();
		Rect belowRect 		= new Rect();
		
		Rect leftRect 		= new Rect();
		Rect centerRect 	= new Rect();
		Rect rightRect 		= new Rect();
		
		if( mObjectProc.getObjectType() == 3 )
		{
			EvObjectProc.OBJECT_TEXT_INFO textInfo = mObjectProc.getTextMarkInfo_for_popup();
			int y = textInfo.startImageRect.height();
			aboveRect.set(   mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - y - nSpaceHeight );
			
			middleRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set(   mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		else if( mPopupType == POPUPMENU_TYPE_CARET )
		{
			int y = mObjectProc.getCaretInfo_for_popup().iconSize.y;
			aboveRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - nSpaceHeight );
			
			middleRect.set( mParentRect.left + nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		else
		{
			aboveRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.top - (nSpaceHeight*2) );
			
			middleRect.set( mParentRect.left + nSpaceHeight, 
					mSelectRect.top + (nSpaceHeight*2), 
					mParentRect.right - nSpaceHeight, 
					mSelectRect.bottom - (nSpaceHeight*2) );
			
			belowRect.set(   mParentRect.left + nSpaceHeight, 
					mSelectRect.bottom + (nSpaceHeight*2), 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
			
			leftRect.set( mParentRect.left + nSpaceHeight, 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.left - (nSpaceHeight*2), 
					mParentRect.bottom - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + (nSpaceHeight*2), 
					mParentRect.top + nSpaceHeight, 
					mSelectRect.right - (nSpaceHeight*2), 
					mParentRect.bottom - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + (nSpaceHeight*2), 
					mParentRect.top + nSpaceHeight, 
					mParentRect.right - nSpaceHeight, 
					mParentRect.bottom - nSpaceHeight );
		}
		
		if( aboveRect.bottom < aboveRect.top ) aboveRect.bottom = aboveRect.top;
		
		if( middleRect.bottom < middleRect.top )
			middleRect.bottom = middleRect.top = (middleRect.top + middleRect.bottom)/2;
		
		if( belowRect.top > belowRect.bottom )
			belowRect.top = belowRect.bottom;
		
		if( leftRect.right < leftRect.left ) 
			leftRect.right = leftRect.left;
		
		if( centerRect.right < centerRect.left )
			centerRect.left = centerRect.right = (centerRect.left + centerRect.right )/2;
		
		if( rightRect.left > rightRect.right )
			rightRect.left = rightRect.right;

		int h_location = 0;
		int h = 0;	
		
		if( aboveRect.height() >= middleRect.height() )
		{
			if( aboveRect.height() >= belowRect.height() )
			{
				h_location = 0;
				h = aboveRect.height();
			}
			else
			{
				h_location = 2;
				h = belowRect.height();
			}
		}
		else
		{
			if( belowRect.height() >= middleRect.height() )
			{
				h_location = 2;
				h = belowRect.height();
			}
			else
			{
				h_location = 1;
				h = middleRect.height();
			}
		}				
		
		if( more_h <= h )
		{
			// up/down
			switch( h_location )
			{
				case 0: // around the upper
					showPoint.y = aboveRect.bottom - more_h;
					break;
				case 1: // around the middle
					showPoint.y = (middleRect.top + middleRect.bottom - more_h ) / 2;
					break;
				case 2: // around the lower
					showPoint.y = belowRect.top;
					break;
			}
			
			// Centring here divides the summed edges once; for an anchor from 400 to 600 and width
			// 330 it also gives 335.
			showPoint.x = ( mSelectRect.left + mSelectRect.right - more_w) / 2;
			if( showPoint.x < nSpaceHeight )
				showPoint.x  = nSpaceHeight;
			if( (showPoint.x + more_w) > mParentRect.right - nSpaceHeight )
				showPoint.x  = (mParentRect.right - nSpaceHeight) - more_w;					
		}
		else // left/right
		{	
			// The widest of the left, centre and right bands is picked; ties favour left, then
			// right over centre. A centre choice moves to the right band when that band is at
			// least as wide as the left one and can hold the popup.
			int w_location = 0;
			
			if( leftRect.width() >= centerRect.width() )
			{
				if( leftRect.width() >= rightRect.width() )
					w_location = 0; // left
				else
					w_location = 2;
			}
			else
			{
				if( rightRect.width() >= centerRect.width() )
					w_location = 2;
				else
				{
					w_location = 1; // center
					
					if( rightRect.width() >= leftRect.width() )
					{
						if( rightRect.width() >= more_w )
							w_location = 2;
					}
					else if( leftRect.width() >= more_w )
						w_location = 1;
				}
			}
			
			// Display size comes from the default display, while the upper limit is the parent
			// rect's top.
			int nDisplayWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
			int nDisplayHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
			int nDisplayTop = mParentRect.top; 
			
			// A popup taller than the space from the parent top to the display bottom, less two
			// margins, is shrunk, and the more popup's height is updated to match. Example:
			// display 1920, parent top 75 and margin 18 allow at most 1809.
			if( more_h > (nDisplayHeight - nDisplayTop - nSpaceHeight*2))
			{
				more_h = nDisplayHeight - nDisplayTop - nSpaceHeight*2;
				mPopupMore.setHeight(more_h);
			}
			
			// Centred vertically on the anchor, then pushed inside the top and bottom limits.
			showPoint.y = ( mSelectRect.top + mSelectRect.bottom - more_h) / 2;	
			if( showPoint.y < nDisplayTop + nSpaceHeight )
				showPoint.y  = nDisplayTop + nSpaceHeight;
			if( showPoint.y + more_h > nDisplayHeight - nSpaceHeight )
				showPoint.y = nDisplayHeight - nSpaceHeight - more_h;					
			
			// Left places the popup's right edge at the end of the left band. Centre centres it in
			// the centre band, clamped into the parent. Right starts it at the right band and
			// pulls it back if it would pass the right margin.
			switch( w_location )
			{
				case 0: // left
					showPoint.x = leftRect.right - more_w;
					
					if( showPoint.x < mParentRect.left + nSpaceHeight )
						showPoint.x = mParentRect.left + nSpaceHeight;
					
					break;
				case 1: // center
					showPoint.x = ( centerRect.left + centerRect.right - more_w) / 2;
					if( showPoint.x < mParentRect.left + nSpaceHeight )
					{
						showPoint.x = mParentRect.left + nSpaceHeight;
					}
					else if( showPoint.x + more_w > mParentRect.right - nSpaceHeight )
						showPoint.x = mParentRect.right - nSpaceHeight - more_w;							
					
					break;
				case 2: // right
					showPoint.x = rightRect.left;
					if( showPoint.x + more_w > mParentRect.right - nSpaceHeight )
						showPoint.x = mParentRect.right - nSpaceHeight - more_w;
					break;
			}						
		}

		return showPoint;
	}
	
	private Rect getShowPoint( int popup_w, int popup_h, int more_w, int more_h )
	{
		Rect retRect					= new Rect( 0, 0, 0, 0 );

		int nSpaceWidth 				= Utils.dipToPixel(mActivity, 2.5f);
		int nSpaceHeight 				= Utils.dipToPixel(mActivity, 6f);

		int disWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int disHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
		
		Rect globalVisibleFrame = new Rect();
		mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(globalVisibleFrame);		
		int disTop = globalVisibleFrame.top;
				
		if( more_h > (disHeight - disTop - nSpaceHeight*2))
			{
				more_h = disHeight - disTop - nSpaceHeight*2;
				mPopupMore.setHeight(more_h);
			}
		
		retRect.left = (disWidth - popup_w - nSpaceWidth - more_w)/2;
		retRect.right = retRect.left + popup_w + nSpaceWidth;
		retRect.top = (disHeight + disTop - popup_h)/2;
		retRect.bottom = (disHeight + disTop - more_h)/2;
		
		if( mSelectRect.left  < 0  )
			mSelectRect.left = 0;
		if( mSelectRect.top  < disTop  )
			mSelectRect.top = disTop;
		if( mSelectRect.right > disWidth )
			mSelectRect.right = disWidth;
		if( mSelectRect.bottom >  disHeight )
			mSelectRect.bottom = disHeight;
			
		Rect aboveRect 		= new Rect();
		Rect middleRect 	= new Rect();
		Rect belowRect 		= new Rect();
		
		Rect leftRect 		= new Rect();
		Rect centerRect 	= new Rect();
		Rect rightRect 		= new Rect();
		
		// choose location of selection area in parent view
		if( mObjectProc.getObjectType() == 3 )
		{
			EvObjectProc.OBJECT_TEXT_INFO textInfo = mObjectProc.getTextMarkInfo_for_popup();
			int y = textInfo.startImageRect.height();
			aboveRect.set(   nSpaceHeight, 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					mSelectRect.top - y - nSpaceHeight );
			
			middleRect.set(   nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
			
			leftRect.set(   nSpaceHeight, 
					disTop + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					disHeight - nSpaceHeight );
			
			centerRect.set(   mSelectRect.left + nSpaceHeight, 
					disTop + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					disHeight - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + nSpaceHeight, 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
		}
		else if( mPopupType == POPUPMENU_TYPE_CARET )
		{
			int y = mObjectProc.getCaretInfo_for_popup().iconSize.y;
			aboveRect.set( nSpaceHeight, 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					mSelectRect.top - nSpaceHeight );
			
			middleRect.set( nSpaceHeight, 
					mSelectRect.top + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					mSelectRect.bottom - nSpaceHeight );
			
			belowRect.set(   
					nSpaceHeight, 
					mSelectRect.bottom + y + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
			
			leftRect.set( nSpaceHeight, 
					disTop + nSpaceHeight, 
					mSelectRect.left - nSpaceHeight, 
					disHeight - nSpaceHeight );
			
			centerRect.set(  mSelectRect.left + nSpaceHeight, 
					disTop + nSpaceHeight, 
					mSelectRect.right - nSpaceHeight, 
					disHeight - nSpaceHeight );
					
			rightRect.set(   
					mSelectRect.right + nSpaceHeight, 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
		}
		else
		{
			aboveRect.set( nSpaceHeight, 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					mSelectRect.top - (nSpaceHeight*2) );
			
			middleRect.set( nSpaceHeight, 
					mSelectRect.top + (nSpaceHeight*2), 
					disWidth - nSpaceHeight, 
					mSelectRect.bottom - (nSpaceHeight*2) );
			
			belowRect.set(   
					nSpaceHeight, 
					mSelectRect.bottom + (nSpaceHeight*2), 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
			
			leftRect.set( nSpaceHeight, 
					disTop + nSpaceHeight, 
					mSelectRect.left - (nSpaceHeight*2), 
					disHeight - nSpaceHeight );
			
			centerRect.set(   
					mSelectRect.left + (nSpaceHeight*2), 
					disTop + nSpaceHeight, 
					mSelectRect.right - (nSpaceHeight*2), 
					disHeight - nSpaceHeight );
					
			rightRect.set(   mSelectRect.right + (nSpaceHeight*2), 
					disTop + nSpaceHeight, 
					disWidth - nSpaceHeight, 
					disHeight - nSpaceHeight );
		}
		
		if( aboveRect.bottom < aboveRect.top ) aboveRect.bottom = aboveRect.top;
		if( middleRect.bottom < middleRect.top ) middleRect.bottom = middleRect.top = (middleRect.top + middleRect.bottom)/2;
		if( belowRect.top > belowRect.bottom ) belowRect.top = belowRect.bottom;
		
		if( leftRect.right < leftRect.left ) leftRect.right = leftRect.left;
		if( centerRect.right < centerRect.left ) centerRect.left = centerRect.right = (centerRect.left + centerRect.right )/2;
		if( rightRect.left > rightRect.right ) rightRect.left = rightRect.right;

		
		int h_location = 0;
		int w_location = 0;
		
		int h = 0;
		int w = 0;
		int n = popup_h + nSpaceWidth + more_h;
	
		if( aboveRect.height() >= middleRect.height() )
		{
			if( aboveRect.height() >= belowRect.height() )
			{
				h_location = 0;
				h = aboveRect.height();
			}
			else
			{
				h_location = 2;
				h = belowRect.height();
			}
		}
		else
		{
			if( belowRect.height() >= middleRect.height() )
			{
				h_location = 2;
				h = belowRect.height();
			}
			else
			{
				h_location = 1;
				h = middleRect.height();
			}
		}	
		
		if( n <= h )
		{		
			// up/down
			switch( h_location )
			{
				case 0: // around the upper
					retRect.top = aboveRect.bottom - popup_h;
					retRect.bottom = aboveRect.bottom - n;
					break;
				case 1: // around the middle
					retRect.top = (middleRect.top + middleRect.bottom - n) / 2;
					retRect.bottom = retRect.top + popup_h + nSpaceWidth;
					break;
				case 2: // around the lower
					retRect.top = belowRect.top;
					retRect.bottom = retRect.top + popup_h + nSpaceWidth;
					break;
			}
			
			int selectCenter = (mSelectRect.left + mSelectRect.right) / 2;	
			
			retRect.left = selectCenter - (popup_w/2);
			if( retRect.left < nSpaceHeight )
				retRect.left  = nSpaceHeight;
			if( (retRect.left + popup_w) > disWidth - nSpaceHeight )
				retRect.left  = (disWidth - nSpaceHeight) - popup_w;					
			
			if( selectCenter < disWidth/2 )
				retRect.right = retRect.left;
			else
				retRect.right = retRect.left + popup_w - more_w;
			
			return retRect;
		}

		// both 
		if( leftRect.width() > rightRect.width() ) // around the left 
		{
			if( leftRect.width() >= more_w && (disWidth - (nSpaceHeight*2) >= more_w + popup_w) )
			{
				switch( h_location )
				{
					case 0: // around the upper
						retRect.top = aboveRect.bottom - popup_h;
						retRect.bottom = retRect.top;
						break;
					case 1: // around the middle
						retRect.top = (middleRect.top + middleRect.bottom - popup_h ) / 2;
						retRect.bottom = (middleRect.top + middleRect.bottom - more_h ) / 2;
						break;
					case 2: // around the lower
						retRect.top = belowRect.top;
						retRect.bottom = retRect.top + popup_h - more_h;
						break;
				}
				
				retRect.right = leftRect.right - more_w;
				retRect.left = leftRect.right + nSpaceWidth;
				
				if( retRect.left + popup_w > disWidth - nSpaceHeight )
				{
					retRect.left  = disWidth - nSpaceHeight - popup_w;
					retRect.right = retRect.left - nSpaceWidth - more_w;
				}
				
				if( retRect.bottom < nSpaceHeight + disTop )
					retRect.bottom = nSpaceHeight + disTop;
				
				if( retRect.bottom + more_h > disHeight - nSpaceHeight )
					retRect.bottom = disHeight - nSpaceHeight - more_h;		
				
				return retRect;
			}
		}
		else 
		{
			if( rightRect.width() >= more_w && (disWidth - (nSpaceHeight*2) >= more_w + popup_w) )
			{
				switch( h_location )
				{
					case 0: // around the upper
						retRect.top = aboveRect.bottom - popup_h;
						retRect.bottom = retRect.top;
						break;
					case 1: // around the middle
						retRect.top = (middleRect.top + middleRect.bottom - popup_h ) / 2;
						retRect.bottom = (middleRect.top + middleRect.bottom - more_h ) / 2;
						break;
					case 2: // around the lower
						retRect.top = belowRect.top;
						retRect.bottom = retRect.top + popup_h - more_h;
						break;
				}
				
				retRect.right = rightRect.left;
				retRect.left = rightRect.left - nSpaceWidth - popup_w;
				
				if( retRect.left < nSpaceHeight )
				{
					retRect.left  = nSpaceHeight;
					retRect.right = retRect.left + popup_w + nSpaceWidth;
				}
				
				if( retRect.bottom < nSpaceHeight + disTop )
					retRect.bottom = nSpaceHeight + disTop;
				
				if( retRect.bottom + more_h > disHeight - nSpaceHeight )
					retRect.bottom = disHeight - nSpaceHeight - more_h;		
				
				return retRect;
			}
		}
		
		{			
			if( leftRect.width() >= centerRect.width() )
			{
				if( leftRect.width() >= rightRect.width() )
				{
					w_location = 0;
					w = leftRect.width();
				}
				else
				{
					w_location = 2;
					w = rightRect.width();
				}
			}
			else
			{
				if( rightRect.width() >= centerRect.width() )
				{
					w_location = 2;
					w = rightRect.width();
				}
				else
				{
					w_location = 1;
					w = centerRect.width();
				}
			}
			
			if( n > (disHeight - disTop - nSpaceHeight*2) )
			{
				n = (disHeight - disTop - nSpaceHeight*2);
				more_h = n - popup_h - nSpaceWidth;
				mPopupMore.setHeight(more_h);
			}
			
			
			retRect.bottom = (disHeight + disTop - n ) / 2;
			retRect.top = retRect.bottom + more_h + nSpaceWidth;
			
			switch( w_location )
			{
				case 0: // left
					retRect.left = leftRect.right - popup_w;
					retRect.right = retRect.left - more_w;
					if( retRect.left < retRect.right )
					{
						if( retRect.left < nSpaceHeight )
						{
							retRect.left = nSpaceHeight;
							retRect.right = retRect.left + popup_w - more_w;
						}
					}
					else
					{
						if( retRect.right < nSpaceHeight )
						{
							retRect.right = nSpaceHeight;
							retRect.left = retRect.right + more_w - popup_w;
						}
					}
					
					break;
				case 1: // center
					retRect.left = (centerRect.left + centerRect.right - popup_w) / 2;
					retRect.right = (centerRect.left + centerRect.right - more_w) / 2;
					
					if( retRect.left < retRect.right )
					{						
						if( retRect.left + (popup_w / 2) < disWidth / 2 ) // left 
							retRect.right = retRect.left;
						else
							retRect.right = retRect.left + popup_w - more_w;
					}
					else
					{
						if( retRect.left + (popup_w / 2) < disWidth / 2 )
							retRect.left= retRect.right;
						else
							retRect.left= retRect.right + more_w - popup_w;
					}
					
					break;
				case 2: // right
					retRect.left = rightRect.left;
					
					retRect.right = retRect.left;
					if( popup_w > more_w )
					{
						if( retRect.left + popup_w > disWidth - nSpaceHeight )
						{
							retRect.left = disWidth - nSpaceHeight - popup_w;
							retRect.right = retRect.left;
						}
					}
					else
					{
						if( retRect.right + more_w > disWidth - nSpaceHeight )
						{
							retRect.right = disWidth - nSpaceHeight - more_w;
							retRect.left = retRect.right;
						}
					}
					
					break;
			}
			
			return retRect;
		}
	}
	
	/**
	 * Converts view-local coordinates to screen coordinates with the view's global offset, stores
	 * the visible view rect and reports whether the two overlap. Example: offset (0, 75) and
	 * arguments (100, 200, 300, 260) give an anchor of (100, 275, 300, 335). When no part of the
	 * view is visible, both fields keep their old values and false is returned.
	 */
	private boolean setRect( int left, int top, int right, int bottom )
	{
		boolean isOnScreen	= false;
		Rect visibleRect	= new Rect();
		Point globalOffset	= new Point();

		if( mParentView.getGlobalVisibleRect(visibleRect, globalOffset) == true )
		{
			mSelectRect.left 	= globalOffset.x + left;
			mSelectRect.top 	= globalOffset.y + top;
			mSelectRect.right 	= globalOffset.x + right;
			mSelectRect.bottom 	= globalOffset.y + bottom;
			
			// The parent rect is stored even when the anchor is off screen, so callers that ignore
			// the result can still position against it.
			mParentRect.set( visibleRect);			
			
			// the selection must overlap the visible area of the parent view
			if( mSelectRect.right > visibleRect.left &&
				mSelectRect.left < visibleRect.right &&
				mSelectRect.top < visibleRect.bottom &&
				mSelectRect.bottom > visibleRect.top )
				isOnScreen = true;
		}
		
		return isOnScreen;
	}
	
	/**
	 * Appends a command unless it is filtered out or the list is full. The filters sit here, so
	 * every branch and entry point gets the same rules, including the hyperlink switch.
	 */
	private void AddButton( int nCmdId )
	{
		if( CMModelDefine.B.USE_HYPERLINK() == false && nCmdId == PopupMenuWindow.POPUP_CMDID_RUN_HYPERLINK )
			return;
			
		// encrypted documents get no cut, delete or paste buttons
		if( mActivity.getIsEncryptDoc() == true )
		{
			switch( nCmdId )
			{
			case PopupMenuWindow.POPUP_CMDID_CUT :
			case PopupMenuWindow.POPUP_CMDID_DELETE :
			case PopupMenuWindow.POPUP_CMDID_PASTE :
				return;
			}
		}
		
		// A full list silently ignores further commands.
		if( mItemSize != POPUPMENU_MAX_ITEM_SIZE )
		{
			mCmdArray[ mItemSize ] = nCmdId;
			mItemSize++;
		}
	}
	
	/**
	 * Resets the per-popup state. dismiss calls it too, so closing the popup discards its commands
	 * and the PDF annotation mode.
	 */
	public void InitItem()
	{
		mPopupType = POPUPMENU_TYPE_GENERAL;
		mSelectRect.bottom = mSelectRect.top = mSelectRect.right = mSelectRect.left = 0;
		
		mItemSize = 0;
		
		if( mLinearLayout != null )
			mLinearLayout.removeAllViews();
		
		mPdfAnnotType		= 0;
		mIsShowMoreWindow	= true;
	}
	

	
	/**
	 * Runs a button's command. Most cases break to the final dismiss. Select All, Add Sticky Note
	 * and Delete Annot dismiss first and return, so the popup that Select All reopens is not
	 * closed again.
	 */
	protected void Excute( int nCmd )
	{
		// In edit mode for doc types 1, 2 and 3, any command except More first turns off
		// multi-selection in both the engine and the gesture processor.
		if( mActivity.IsViewerMode() == false && 
				nCmd != POPUP_CMDID_MORE &&
				(mDocType == 1 || mDocType == 3 || mDocType == 2 ) )
		{
			if( mObjectProc.mGestureProc.mIsMultiSelectionMode == true )
			{
				mInterface.ISetMultiSelect(0);
				mObjectProc.mGestureProc.mIsMultiSelectionMode = false;
			}
		}
		
		switch( nCmd )
		{
		case POPUP_CMDID_SELECT_ALL:
			dismiss();
			
			if( mDocType == 5 )
			{				
				((PDFViewerActivity)mActivity).selectAll();
			}
			else
			{
				mInterface.ISelectAll();
				// After selecting all, the gesture processor's popup menu is shown again for the
				// new selection.
				mObjectProc.mGestureProc.mPopupMenu.show();
			}
			return;
		case POPUP_CMDID_CUT:
			// Cut and Copy go to the engine's edit call, with 0 and 1 as the first argument. After
			// a cut outside doc type 2, the caret position is refreshed.
			mInterface.IEditDocument(0, 0, null);
			if( mActivity != null && mActivity.getDocType() != 2 )
				((EvBaseView)mActivity.getmView()).mGestureProc.updateCaretPos(true, true);
			break;
		case POPUP_CMDID_COPY:
			mInterface.IEditDocument(1, 0, null);
			// For sheets, a copy also marks the value and the format as copied in the editor.
			if( mDocType == 2 ){
				SheetEditorActivity editor = (SheetEditorActivity)mActivity;
				editor.setValueCopied(true);
				editor.setFormatCopied(true);
				
			}
			break;
		case POPUP_CMDID_DELETE:
			// Delete depends on the object type. Type 3, and the listed types when not in lasso
			// view mode, send a backspace; in lasso view mode the listed types delete the object
			// directly. Type 2 sends its own insert call, and any other type does nothing.
			switch( mObjectProc.getObjectType() )
			{
			case 2:
				mInterface.ICharInsert(2, '.', 1);
				break;
			case 3:
				mInterface.ICharInsert(2, 8, 0);	// backspace
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 31:
			case 96:
				if( mInterface.IsLassoViewMode_Editor() )
				{
					mInterface.ISetObjDelete();
				}
				else
				{
					mInterface.ICharInsert(2, 8, 0);	// backspace
				}
				
				break;
			}
			break;
  
		// The edit panel is hidden before pasting. Without a clipboard helper nothing is pasted,
		// but the popup still closes.
		case POPUP_CMDID_PASTE:
			if( mClipboard != null ) 
			{
				if( mActivity.getMainActionBar().mPanelEditMain.isShown() == true ){
					mActivity.getMainActionBar().mPanelEditMain.hidePanel();
				}
				
				mClipboard.doPaste( mInterface, mActivity.getDocType(), 0 );				
			}
			break;
			
		case POPUP_CMDID_RUN_MEMO:
			// Opening the memo is handed to the activity's message handler.
			mActivity.ActivityMsgProc(15, 0, 0, 0, 0, 0);
			break;	
			
		case POPUP_CMDID_RUN_HYPERLINK:
			
			// Excute can be called with this id directly, so the hyperlink switch is checked here
			// as well as in AddButton.
			if( CMModelDefine.B.USE_HYPERLINK() == false )
				break;
			
			// Sheets read the link type from the engine and dispatch to ExternalCallManager for
			// web, SMS or email, or to the activity for type 32. Other types do nothing.
			if( mDocType == 2 )
			{
				EV.SHEET_HYPERLINK_INFO sheetHyperlinkInfo = mInterface.IGetSheetHyperLinkInfo();
				if( sheetHyperlinkInfo != null )
				{
					if( sheetHyperlinkInfo.nType != 0 )
					{
						switch( sheetHyperlinkInfo.nType )
						{
						case 3:
							ExternalCallManager.runHyperlink( mActivity, sheetHyperlinkInfo.szHyperLink );
							break;
						case 32:
							mActivity.ActivityMsgProc(46, 0, 0, 0, 0, sheetHyperlinkInfo);
							break;
						case 31:
							ExternalCallManager.runSMS( mActivity, sheetHyperlinkInfo.szHyperLink );
							break;
						case 15:
							ExternalCallManager.runEmail( mActivity, sheetHyperlinkInfo.szHyperLink );
							break;
						}
					}
				}
				
			}
			else
			{
				// A doc type 5 viewer gets the first chance; when it reports the link handled, the
				// editor lookup is skipped.
				if( mDocType == 5 && ((PDFViewerActivity)mActivity).runHyperLink() == true )
					break;
				
				EV.HYPERLINK_INFO hyperlink_info = mInterface.IGetHyperLinkInfo_Editor();
				if( hyperlink_info != null )
				{
					if( hyperlink_info.bUse == 1 )
					{
						// Only the "HTTP" and "Http" prefixes are rewritten to lowercase "http";
						// other casings pass through unchanged.
						String str = hyperlink_info.szHyperLink;
						if( str.startsWith("HTTP") || str.startsWith("Http"))
						{
							str = str.replaceFirst("H(TTP|ttp)", "http");
						}
						ExternalCallManager.runHyperlink( mActivity, str );
					}
				}
			} 
			break;

		case POPUP_CMDID_ADD_STICKYNOTE:
			dismiss();
			((PDFViewerActivity)mActivity).addStickyNote();
			return;

		// More closes the edit and dictionary panels, hides the soft keyboard and shows the more
		// popup beside the anchor. The trailing dismiss then closes only the main bar, since
		// dismiss touches the more popup only through dismissAll.
		case POPUP_CMDID_MORE:
			if( mActivity.getMainActionBar().mPanelEditMain.isShown() == true ){
				mActivity.getMainActionBar().mPanelEditMain.hidePanel();
			}
			
			if( mActivity.getDictionaryPanelMain() != null && mActivity.getDictionaryPanelMain().isShown() == true )
				mActivity.getDictionaryPanelMain().hidePanel();			
			
			if( mPopupMore != null && mPopupMore.mItemSize > 0 ){
				Point showPoint	= getShowMorePoint( mPopupMore.getWidth(), mPopupMore.getHeight() );				
				
				// close the soft keyboard before showing the more popup
				View focusedView = mActivity.getCurrentFocus();
	        	if(focusedView != null){
	    			EvUtil.hideIme(mActivity, focusedView.getWindowToken());
	        	}
	        	mPopupMore.showAtLocation(mParentView, Gravity.NO_GRAVITY, showPoint.x, showPoint.y);
	        }
			
			break;
			
		case POPUP_CMDID_DELETE_ANNOT:
			dismiss();
			((PDFViewerActivity)mActivity).deleteAnnot();
			return;
		}

		dismiss();
	}
	
	/**
	 * PDF annotation entry with a single Delete Annot command. mPdfAnnotType becomes 1, or 2 with
	 * use_more, and is passed to the more popup's preProcess. It is set after InitItem, which
	 * would reset it.
	 */
	public void recievePdfAnnot( int left, int top, int right, int bottom, boolean use_more )
	{		
		dismissAll();
		
		InitItem();
		
		
		mPdfAnnotType = 1;
		AddButton( POPUP_CMDID_DELETE_ANNOT );
		
		if( use_more == true )
		{
			mPdfAnnotType = 2;
		}		
		
		// setRect's result is not checked; doAction still runs and stops only when the parent rect
		// is empty.
		setRect(left, top, right, bottom);
		doAction();		
	}
	
	/**
	 * Single tap in a PDF gives Select All, plus Add Sticky Note when requested and the engine
	 * reports the PDF as savable, anchored at a single point.
	 */
	public void recievePdfSingleTap( int left, int top, boolean use_sticky_more )
	{	
		dismissAll();
		
		InitItem();
		
		AddButton( POPUP_CMDID_SELECT_ALL );
		
		if( use_sticky_more == true )
		{
			if( mInterface.IIsPDFSaveAble() == true )
			{
				AddButton( POPUP_CMDID_ADD_STICKYNOTE );
			}
		}
		
		setRect(left, top, left, top);
		doAction();			
	}
	
	/**
	 * PDF hyperlink tap gives Select All and Run Hyperlink; AddButton drops the latter when
	 * hyperlinks are disabled.
	 */
	public void recievePdfHyperLink( int left, int top, int right, int bottom )
	{
		dismissAll();
		
		InitItem();
		
		AddButton( POPUP_CMDID_SELECT_ALL );
		AddButton( POPUP_CMDID_RUN_HYPERLINK );
		
		setRect(left, top, right, bottom);
		doAction();
	}
	
	/**
	 * Several annotations selected: Delete Annot, with mPdfAnnotType 3 for the more popup.
	 */
	public void recievePdfSelectAnnots( int left, int top, int right, int bottom )
	{
		dismissAll();
		
		InitItem();
		
		AddButton( POPUP_CMDID_DELETE_ANNOT );
		
		mPdfAnnotType = 3;
		
		setRect(left, top, right, bottom);
		doAction();		
	}
	
	/**
	 * Cancels a pending show, resets the command state and hides only this window. The more popup
	 * stays, so callers that want both closed use dismissAll.
	 */
	@Override
	public void dismiss() {
		if( mHandler != null && mWaitRunnable != null )
		{
			mHandler.removeCallbacks( mWaitRunnable );
		}
		InitItem();
		
		// isShowing() is also true while only the more popup shows; this window is then not shown
		if( super.isShowing() )
			super.dismiss();
	}

	public void dismissMorePopup(){
		if( mPopupMore != null && mPopupMore.isShowing() )
		{
			mPopupMore.dismiss();
		}
	}
	/**
	 * Closes the bar first, then the more popup.
	 */
	public void dismissAll() 
	{
		dismiss();
		dismissMorePopup();
	}	
	
	/**
	 * Maps a command to its button icon; commands without a case get the copy icon.
	 */
	private int getResId( int nCmd )
	{
		int nResId = R.drawable.ico_inline_copy_selector;
		
		switch( nCmd)
		{
		case POPUP_CMDID_SELECT_ALL:
			nResId = R.drawable.ico_inline_allselect_selector;
			break;
		case POPUP_CMDID_CUT:
			nResId = R.drawable.ico_inline_cut_selector;
			break;
		case POPUP_CMDID_COPY:
			nResId = R.drawable.ico_inline_copy_selector;
			break;
		case POPUP_CMDID_DELETE:
			nResId = R.drawable.ico_inline_delete_selector;
			break;
		case POPUP_CMDID_PASTE:
			nResId = R.drawable.ico_inline_paste_selector;
			break;
		case POPUP_CMDID_ADD_STICKYNOTE:
			nResId = R.drawable.ico_inline_sticky_selector;
			break;
		case POPUP_CMDID_DELETE_ANNOT:
			nResId = R.drawable.ico_inline_delete_selector;
			break;
		case POPUP_CMDID_RUN_MEMO:
			nResId = R.drawable.ico_inline_memo_selector;
			break;
		case POPUP_CMDID_MORE:
			nResId = R.drawable.ico_inline_more_selector;
			break;
		case POPUP_CMDID_RUN_HYPERLINK:
			nResId = R.drawable.ico_inline_hyperlink_selector;
			break;
		}
		
		return nResId;
	}
	
	/**
	 * Maps a command to its button's content description. Commands without a case, including Run
	 * Memo and Run Hyperlink, get an empty description.
	 */
	private String getString( int nCmd )
	{
		String str = "";
		Resources res = citrix.android.content.Context.getResources(mParentView.getContext());
		
		switch( nCmd)
		{
		case POPUP_CMDID_SELECT_ALL:
			str = res.getString( R.string.dm_select_all );
			break;
		case POPUP_CMDID_CUT:
			str = res.getString( R.string.dm_cut );
			break;
		case POPUP_CMDID_COPY:
			str = res.getString( R.string.cm_btn_copy );
			break;
		case POPUP_CMDID_DELETE:
			str = res.getString( R.string.dm_delete );
			break;
		case POPUP_CMDID_PASTE:
			str = res.getString( R.string.te_progressdialog_title_pasting );
			break;
		case POPUP_CMDID_ADD_STICKYNOTE:			
			str = res.getString( R.string.cm_action_bar_sticky_note );
			break;
		case POPUP_CMDID_DELETE_ANNOT:
			str = res.getString( R.string.dm_delete );
			break;
		case POPUP_CMDID_MORE:
			str = res.getString( R.string.cm_tooltip_more );
			break;
		}
		
		return str;
	}

	// also reports showing while the more popup is visible
	@Override
	public boolean isShowing() {
		
		if( mPopupMore != null && mPopupMore.isShowing() ) 
			return true;
		
		return super.isShowing();
	}
	
	public boolean isTouchUpShowFlag() {
		return mTouchUpShowFlag;
	}
	
	// Repositions the visible popup after the selection has moved.
	public void refresh() {
		
		// The more popup takes priority when visible. The window keeps its current size and moves
		// only if the anchor is still on screen; otherwise it stays where it was.
		if( mPopupMore != null && mPopupMore.isShowing() )
		{
			if( updateSelectRect() == true )
			{
				int nWidth = mPopupMore.getWidth();
				int nHeight = mPopupMore.getHeight();
				Point showPoint	= getShowMorePoint( nWidth, nHeight );
				
				mPopupMore.update( showPoint.x, showPoint.y, nWidth, nHeight);
			}
		}
		else if( super.isShowing() == true )
		{			
			if( updateSelectRect() == true )
			{
				int nWidth = getWidth();
				int nHeight = getHeight();
				Point showPoint	= getShowMenuPoint( nWidth, nHeight );
				
				update( showPoint.x, showPoint.y, nWidth, nHeight);
			}
		}
	}
	
	/*
	 * Updates the selection area; returns whether it is on screen.
	 */
	private boolean updateSelectRect() {
		
		// Recomputes the anchor with the same rules as showFromWaitRunnable, leaving the command
		// list alone, and returns whether it is visible. showFromWaitRunnable clears
		// mIsMemoAndHyperlink after showing, so refreshing that popup falls through to the sheet
		// branch.
		boolean result					= false;
		
		if( mActivity.IsViewerMode() == true && mIsMemoAndHyperlink	&& mDocType == 2 )
		{		
			if( mDocType == 2 )
			{
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )	
				{
					result= true;
				}
				
			}
		}
		else if( mDocType == 2 || mActivity.getDocExtensionType() == 38 )
		{
			// Same shadowing cast to SheetEditorActivity as in showFromWaitRunnable.
			SheetEditorActivity mActivity = (SheetEditorActivity)this.mActivity;
			
			EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();			
			
			if( 
					( this.mActivity.getDocType() == 2 ) 
						&& 
					( 	objectInfo.mObjectType == 11 
								|| 
						objectInfo.mObjectType == 12  
					)
				)
			{
				int x = ((EvSheetGestureProc)this.mActivity.getScreenView().mGestureProc).getXforPopup();
				int y = ((EvSheetGestureProc)this.mActivity.getScreenView().mGestureProc).getYforPopup();
				
				if( setRect( x, y, x, y ) == true )
					result = true;
			}
			else if( setRect( 
					objectInfo.startRangePoint.x, 
					objectInfo.startRangePoint.y, 
					objectInfo.endRangePoint.x, 
					objectInfo.endRangePoint.y ) == true )
				result = true;
			
		}
		else if( mDocType == 5 )
		{
			EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
			EvObjectProc.OBJECT_TEXT_INFO textInfo = mObjectProc.getTextMarkInfo_for_popup();
			
			if( objectInfo.mObjectType == 3 &&
					( textInfo.mIsDrawBar || mObjectProc.mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE ) &&
					setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
				result = true;
		}
		else
		{					
			EV.BWP_OP_INFO bwpInfo = mInterface.IGetBWPOpInfo_Editor();
			mInterface.IGetBWPCellStatusInfo();
			
			// As when showing, a refresh in caret mode also sets the CARET type, stores the caret
			// info and repaints the band around the caret.
			if( bwpInfo.nCaretMode == 1 )
			{			
				EV.CARET_INFO caretInfo = mInterface.IGetCaretInfo_Editor();
		
				if( setRect( 
						caretInfo.nX,
						caretInfo.nY,
						caretInfo.nX + caretInfo.nWidth,
						caretInfo.nY + caretInfo.nHeight ) == true ){
					mPopupType	= POPUPMENU_TYPE_CARET;
					result = true;
				}
				
				if( caretInfo.nHeight > 0 )
					mObjectProc.setCaretInfo( caretInfo );
				
				Rect invalRect = new Rect(caretInfo.nX - 30,
										caretInfo.nY - 1, 
										caretInfo.nX + 30, 
										caretInfo.nY + caretInfo.nHeight + 50);
				mParentView.invalidate(invalRect);
			}
			else if( bwpInfo.nCaretMode == 2 ||
					bwpInfo.nCaretMode == 3 )
			{				
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					result = true;
			}
			else if( bwpInfo.nCaretMode == 5 )
			{
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					result = true;
			}
			else if( mObjectProc.getObjectType() == 2 )
			{
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();
				if( setRect( 
						objectInfo.startRangePoint.x, 
						objectInfo.startRangePoint.y, 
						objectInfo.endRangePoint.x, 
						objectInfo.endRangePoint.y ) == true )
					result = true;
			}
			else if( bwpInfo.nCaretMode == 7 )
			{
				EvObjectProc.OBJECT_INFO objectInfo = mObjectProc.getObjectInfo();				
				
				Rect rect = new Rect();
				if( objectInfo.mBaseType == 2 )
				{
					EvObjectProc.OBJECT_RECT_INFO rectInfo = mObjectProc.getRectInfo();
					if( rectInfo.rotateAngle != 0  )
					{
						PointF centerPoint = new PointF();
						PointF leftTopPoint = new PointF();
						PointF rightTopPoint = new PointF();
						PointF rightBottomPoint = new PointF();
						PointF leftBottomPoint = new PointF();
						PointF norPoint = new PointF();
						PointF rightTopRotatePoint = new PointF();
						PointF leftTopRotatePoint = new PointF();
						PointF rightBottomRotatePoint = new PointF();
						PointF leftBottomRotatePoint = new PointF();
						PointF norRotatePoint = new PointF();
										
						centerPoint.x = (rectInfo.startRangePoint.x + rectInfo.endRangePoint.x)/2.0f;
						centerPoint.y = (rectInfo.startRangePoint.y + rectInfo.endRangePoint.y)/2.0f;
						
						leftTopPoint.x = rectInfo.startRangePoint.x;
						leftTopPoint.y = rectInfo.startRangePoint.y;
						
						rightTopPoint.x = rectInfo.endRangePoint.x;
						rightTopPoint.y = rectInfo.startRangePoint.y;
						
						rightBottomPoint.x = rectInfo.endRangePoint.x;
						rightBottomPoint.y = rectInfo.endRangePoint.y;
						
						leftBottomPoint.x = rectInfo.startRangePoint.x;
						leftBottomPoint.y = rectInfo.endRangePoint.y;
						
						norPoint.x =  (rightTopPoint.x + leftTopPoint.x)/2;
						norPoint.y =  rightTopPoint.y - 55;
	
						leftTopRotatePoint = EvObjectProc.getRotatePoint(leftTopPoint, centerPoint, rectInfo.rotateAngle);
						rightTopRotatePoint = EvObjectProc.getRotatePoint(rightTopPoint, centerPoint, rectInfo.rotateAngle);
						rightBottomRotatePoint = EvObjectProc.getRotatePoint(rightBottomPoint, centerPoint, rectInfo.rotateAngle);
						leftBottomRotatePoint = EvObjectProc.getRotatePoint(leftBottomPoint, centerPoint, rectInfo.rotateAngle);
						
						norRotatePoint = EvObjectProc.getRotatePoint(norPoint, centerPoint, rectInfo.rotateAngle);
						
						int right = (int) Math.max(Math.max(leftTopRotatePoint.x, rightTopRotatePoint.x), Math.max(rightBottomRotatePoint.x, leftBottomRotatePoint.x));
						int left = (int) Math.min(Math.min(leftTopRotatePoint.x, rightTopRotatePoint.x), Math.min(rightBottomRotatePoint.x, leftBottomRotatePoint.x));
						
						int bottom = (int) Math.max(Math.max(leftTopRotatePoint.y, rightTopRotatePoint.y), Math.max(rightBottomRotatePoint.y, leftBottomRotatePoint.y));
						int top = (int) Math.min(Math.min(leftTopRotatePoint.y, rightTopRotatePoint.y), Math.min(rightBottomRotatePoint.y, leftBottomRotatePoint.y));

						if ( rectInfo.bRotationEnabled != 0)
						{							
							if(norRotatePoint.x > right) 	right	= (int) norRotatePoint.x;
							if(norRotatePoint.y > bottom)	bottom	= (int) norRotatePoint.y;
							if(norRotatePoint.x < left) 	left	= (int) norRotatePoint.x;
							if(norRotatePoint.y < top)		top		= (int) norRotatePoint.y;
						}
						rect.set(left, top, right, bottom );
					}
					else
					{
						if ( rectInfo.bRotationEnabled != 0)
							rect.set( rectInfo.startRangePoint.x, rectInfo.startRangePoint.y - 55,
										rectInfo.endRangePoint.x, rectInfo.endRangePoint.y );
						else		
							rect.set( rectInfo.startRangePoint.x, rectInfo.startRangePoint.y,
									rectInfo.endRangePoint.x, rectInfo.endRangePoint.y );
					}
					
					if ( rectInfo.bRotationEnabled != 0)					
						mPopupType = POPUPMENU_TYPE_ROTATE;
				}
				else if( objectInfo.mBaseType == 31 )
					rect.set( mObjectProc.getMultiSelectRect() );					
				else if( mObjectProc.getObjectType() == 0 )
				{
					int width	= mParentView.getWidth();
					int height	= mParentView.getHeight();					
					rect.set( width/2, height/2, width/2, height/2 );
				}
				else
				{
					rect.set( 
							objectInfo.startRangePoint.x, 
							objectInfo.startRangePoint.y,
							objectInfo.endRangePoint.x, 
							objectInfo.endRangePoint.y );
				}										

				
				if( setRect( 
						rect.left, 
						rect.top, 
						rect.right, 
						rect.bottom ) == true )
					result = true;
			}
			else if( mDocType == 3 && 
					bwpInfo.nCaretMode == 0 && 
					mParentView != null)
			{
				// Doc type 3 with no caret anchors at the view centre and counts as visible
				// whatever setRect returns, without the clipboard test used when showing.
				int width	= mParentView.getWidth();
				int height	= mParentView.getHeight();
				setRect( width/2, height/2, width/2, height/2);
				result = true;
			}
		}
		
		return result;
	}	
}
