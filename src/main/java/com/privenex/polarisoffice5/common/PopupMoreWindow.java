/*
 * Builds a vertical pop-up list of command buttons for whatever is selected in a document editor
 * or viewer, and runs the chosen command. preProcess empties the list and reads hyperlink state
 * from the engine. It then switches on the gesture processor's object control type and the
 * document type, queuing command ids through AddButton, which filters them and stores at most
 * fifteen. Next it creates one Button per stored id, labelled by getResString and separated by
 * dividers, and sizes the window to fit. A click hands the button id to Excute, which dispatches
 * the command, clears the list and closes this popup and its owning PopupMenuWindow.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;

/**
 * Extends the platform PopupWindow, so showing and hiding come from it. dismiss is overridden so
 * that every close also empties the item list.
 */
public class PopupMoreWindow extends PopupWindow implements
		E.EV_EDIT_OBJECT_TYPE,
		E.EV_EDIT_CURSOR_MODE, E.EV_STATUS, E.EV_DOCTYPE {

	/**
	 * Capacity of the item list. AddButton silently drops ids once mItemSize reaches it, so at
	 * most fifteen buttons appear. It must match the literal size 15 used for the three parallel
	 * arrays below, or a store can run past their end.
	 */
	static final int INLINEPOPUP_MAX_ITEM_SIZE = 15;
	static final int INLINEPOPUP_SHOWING_TIME = 10000;
	static final int INLINEPOPUP_WAIT_TIME = 300;
	static final int INLINEPOPUP_GAB = 10;

	/**
	 * Command ids double as the Button view ids, and a click maps the view id back through Excute
	 * and getResString. Every value in this block must therefore stay distinct from the others.
	 */
	static final int POPUP_CMDID_CELLMARK = 86;
	static final int MORE_CMDID_FORMAT_COPY = 20;
	static final int MORE_CMDID_FORMAT_PASTE = 21;
	static final int MORE_CMDID_EDIT_MEMO = 22;
	static final int MORE_CMDID_VIEW_MEMO = 87;
	static final int MORE_CMDID_RUN_HYPERLINK = 23;
	static final int MORE_CMDID_EDIT_HYPERLINK = 24;
	static final int MORE_CMDID_REMOVE_HYPERLINK = 25;
	static final int MORE_CMDID_CALL = 26;
	static final int MORE_CMDID_SMS = 27;
	static final int MORE_CMDID_ADD_CONTACT = 28;
	static final int MORE_CMDID_TTS = 29;
	static final int MORE_CMDID_SHARE = 30;
	static final int MORE_CMDID_GOOGLE_SEARCH = 31;
	static final int MORE_CMDID_WIKI_SEARCH = 32;
	static final int MORE_CMDID_REPLACE = 33;
	static final int MORE_CMDID_RESIZE = 34;
	static final int MORE_CMDID_ROTATE = 35;
	static final int MORE_CMDID_MASK = 36;
	static final int MORE_CMDID_DISTRIBUTE_ROWS = 37;
	static final int MORE_CMDID_DISTRIBUTE_COLUMNS = 38;
	static final int MORE_CMDID_SELECT_ALL_CELLS = 39;
	static final int MORE_CMDID_INSERT = 40;
	static final int MORE_CMDID_SPLIT = 41;
	static final int MORE_CMDID_SELECT_ROWS = 42;
	static final int MORE_CMDID_SELECT_COLUMNS = 43;
	static final int MORE_CMDID_MERGE = 44;
	static final int MORE_CMDID_GROUP = 45;
	static final int MORE_CMDID_UNGROUP = 46;
	static final int MORE_CMDID_PASTE_VALUE = 47;
	static final int MORE_CMDID_PASTE_FORMAT = 48;
	static final int MORE_CMDID_FILTER = 49;
	static final int MORE_CMDID_DELETE = 50;
	static final int MORE_CMDID_CLEAR = 51;
	static final int MORE_CMDID_HIDE_COLUMNS = 52;
	static final int MORE_CMDID_AUTOFIT_COLUMNS_WIDTH = 53;
	static final int MORE_CMDID_COLUMN_WIDTH = 54;
	static final int MORE_CMDID_HIDE_ROWS = 55;
	static final int MORE_CMDID_AUTOFIT_ROW_HEIGHT = 56;
	static final int MORE_CMDID_ROW_HEIGHT = 57;
	static final int MORE_CMDID_UNHIDE_COLUMNS = 58;
	static final int MORE_CMDID_UNHIDE_ROWS = 59;
	static final int MORE_CMDID_MULTI_SELECTION = 60;
	static final int MORE_CMDID_DICTIONARY_SEARCH = 61;
	static final int MORE_CMDID_RUN_SHEET_HYPERLINK = 62;
	static final int MORE_CMDID_CREATE_HIGHLIGHT = 63;
	static final int MORE_CMDID_CREATE_UNDERLINE = 64;
	static final int MORE_CMDID_CONDITIONAL_FORMAT = 65;
	static final int MORE_CMDID_CREATE_STRIKEOUT = 66;

	static final int MORE_CMDID_COPY_FORMAT = 67;
	static final int MORE_CMDID_SPELL_CHECK = 68;
	static final int MORE_CMDID_DATASHEET = 70;
	static final int MORE_CMDID_ANIMATION = 71;
	static final int MORE_CMDID_PASTE_FORMULA = 74;
	static final int MORE_CMDID_INSERT_ROW = 75;
	static final int MORE_CMDID_INSERT_COL = 76;
	static final int MORE_CMDID_INSERT_MEMO = 79;
	static final int MORE_CMDID_SEARCH_MENU = 80;
	static final int MORE_CMDID_CHART_DATA_RANGE = 81;
	static final int MORE_CMDID_EDIT_ANNOT = 82;
	static final int MORE_CMDID_PROPERTIES_ANNOT = 83;
	static final int MORE_CMDID_DELETE_ROWS = 84;
	static final int MORE_CMDID_DELETE_COLUMNS = 85;

	/**
	 * The singular row and column delete ids come from the sheet row and column header cases.
	 * Excute sends them to the same activity message as MORE_CMDID_DELETE, while the plural
	 * DELETE_ROWS and DELETE_COLUMNS call ICellInsertDelete directly.
	 */
	static final int MORE_CMDID_DELETE_ROW = 77;
	static final int MORE_CMDID_DELETE_COL = 78;


	static final int LASSO_MODE = 5;

	// ------------------------------------------------------------------------//
	// 멤버변수 정의
	// ------------------------------------------------------------------------//

	private PopupMenuWindow mPopupMenu;
	/**
	 * Parallel arrays indexed 0 to mItemSize - 1, holding each queued command id, its disabled
	 * flag and the Button built for it. Slots at or beyond mItemSize keep stale values but are
	 * never read.
	 */
	int[] mCmdArray = new int[15];
	boolean[] mDisableArray = new boolean[15];
	View[] mViewArray = new View[15];
	/**
	 * Null only after finalizePopupMoreWindow. preProcess then returns at once, leaving the window
	 * at zero size.
	 */
	EvBaseViewerActivity mActivity = null;
	EvClipboardHelper mClipboard = null;
	EvInterface mInterface = null;

	FrameLayout mRootFrame = null;
	LinearLayout mLinearLayout = null;
	ScrollView mScrollView = null;
	/**
	 * The activity itself. It receives the numeric ActivityMsgProc codes that most commands are
	 * turned into.
	 */
	protected EvGestureCallback mCallbackListener = null;

	/**
	 * The last touch rectangle taken from the activity. Its left and top corner is the point
	 * passed to IGetWrongSpell.
	 */
	private Rect motionEventRect;
	/**
	 * Worked out at the start of each preProcess and read again by Excute. For doc type 2 it
	 * follows sheetHyperlinkInfo.nType; for every other type it follows hyperlinkInfo.bUse.
	 */
	private boolean isHyperlink = false;
	ExternalCallManager mExteranlCall = null;
	/**
	 * Hyperlink details for non-sheet documents. Kept so that Excute can read szHyperLink after
	 * the user picks run, call, SMS or contact.
	 */
	EV.HYPERLINK_INFO hyperlinkInfo = null;
	/**
	 * Hyperlink details for doc type 2. excuteHyperlinkButton chooses its action from nType.
	 */
	EV.SHEET_HYPERLINK_INFO sheetHyperlinkInfo = null;

	/**
	 * Number of queued commands. It is reset to zero by InitItem, and the loop in preProcess
	 * builds exactly this many buttons.
	 */
	int mItemSize = 0;
	/**
	 * Read once from the activity in the constructor. It selects the branch taken almost
	 * everywhere in this class.
	 */
	private int mDocType;
	Context context = null;
	private EvObjectProc mObjectProc = null;

	/**
	 * Set only when the doc type is 2, so any use of it on another type would throw.
	 */
	SheetEditorActivity mSheetEditorActivity = null;
	private SpellCheckThread spellCheckThread = null;
	/**
	 * Misspelled word found under the touch point during preProcess. Excute hands it to the spell
	 * checker and then sets it back to null.
	 */
	private String mWrongSpell = null;
	private boolean mExistUpperCase = false;
	private boolean mExistLowerCase = false;

	// ------------------------------------------------------------------------//
	// 초기화
	// ------------------------------------------------------------------------//
	public PopupMoreWindow(EvBaseViewerActivity activity, PopupMenuWindow popup) {
		// The document type read here fixes the activity casts for the life of this popup. Type 2
		// is cast to SheetEditorActivity, and type 5 skips the clipboard helper, so mClipboard
		// stays null for it.
		super(activity);

		mPopupMenu = popup;
		mDocType = activity.getDocType();
		mActivity = activity;
		// Cached cast so the sheet cases can call isValueCopied and isFormatCopied without
		// re-casting each time.
		if (mDocType == 2) {
			mSheetEditorActivity = (SheetEditorActivity) mActivity;
		}

		mCallbackListener = activity;

		if (mDocType != 5) {
			mClipboard = activity.getClipboardhelper();
		}
		mInterface = EvInterface.getInterface();

		// The window is focusable so that key events reach mOnKeyListener. An outside touch is
		// delivered to the window rather than being ignored.
		setOutsideTouchable(true);
		setFocusable(true);

		context = activity;

		// The view tree is mRootFrame, then mScrollView, then mLinearLayout. Buttons and dividers
		// go only into mLinearLayout, and the scroll view carries the background whose padding
		// preProcess adds to the window size.
		mScrollView = new ScrollView(activity);
		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		mLinearLayout = new LinearLayout(activity);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		mRootFrame = new FrameLayout(activity);
		mRootFrame.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// A touch outside the popup's bounds closes it
		mRootFrame.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Coordinates are relative to mRootFrame, so a point below zero or beyond its
				// width or height lies off the popup. Returning false leaves the touch free to
				// reach child views, including the buttons.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					int y = (int) event.getY();
					if ((x < 0) || (y < 0) || (x > getWidth())
							|| (y > getHeight())) {
						dismiss();
					}
				}
				return false;
			}
		});
		mRootFrame.addView(mScrollView);
		mScrollView.addView(mLinearLayout);
		mScrollView.setBackgroundResource(R.drawable.inlinepopup_bg);

		setOutsideTouchable(true);
		// A null window background leaves the scroll view's drawable as the only visible frame.
		setBackgroundDrawable(null);
		setContentView(mRootFrame);

		// The layout takes focus from touch so its key listener gets back and arrow keys before
		// any button is focused.
		mLinearLayout.setFocusableInTouchMode(true);
		mLinearLayout.requestFocusFromTouch();
		mLinearLayout.setOnKeyListener(mOnKeyListener);

		mRootFrame.setContentDescription(" ");
		mScrollView.setContentDescription(" ");
		mLinearLayout.setContentDescription(" ");
	}

	/**
	 * Detaches the view tree and drops all references. Afterwards the window must not be reused:
	 * preProcess returns at once, and InitItem, which dismiss calls, needs mLinearLayout. Close
	 * the window before calling this.
	 */
	public void finalizePopupMoreWindow() {

		mScrollView.removeAllViews();
		mRootFrame.removeAllViews();

		mLinearLayout = null;
		mScrollView = null;
		mRootFrame = null;

		mActivity = null;
		mClipboard = null;
		mInterface = null;
		mCmdArray = null;
		mObjectProc = null;
		mOnKeyListener = null;

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	// ------------------------------------------------------------------------//
	// preProcess()
	// ------------------------------------------------------------------------//
	public void preProcess(EvObjectProc objproc, int annotType) {

		// Size is zeroed first, so an early return below leaves an invisible window. annotType is
		// read only for doc type 5, after the switch.
		setWidth(0);
		setHeight(0);

		if (mActivity == null) {
			return;
		}

		mObjectProc = objproc;

		// dismiss also runs InitItem, so an open popup is emptied before it is rebuilt.
		if (isShowing() == true) {
			dismiss();
		}

		// Without this reset the new commands and buttons would be added after the previous
		// popup's items.
		InitItem();

		// The initial hyperlink test is chosen by document type. Non-sheet documents require bUse
		// == 1, and sheets require a non-zero nType.
		if (mDocType != 2) {
			hyperlinkInfo = mInterface.IGetHyperLinkInfo_Editor();
			if (hyperlinkInfo != null && hyperlinkInfo.bUse == 1) {
				isHyperlink = true;
			} else {
				isHyperlink = false;
			}
		} else {
			sheetHyperlinkInfo = mInterface.IGetSheetHyperLinkInfo();
			if (sheetHyperlinkInfo != null && sheetHyperlinkInfo.nType != 0) {
				isHyperlink = true;
			} else {
				isHyperlink = false;
			}
		}

		// Fetched for every control type, but only case 5 reads it, to decide on the replace
		// command.
		EV.BWP_GRAP_ATTR_INFO graphinfo = mInterface
				.IGetBWPGrapAttrInfo_Editor();

		// Each case only queues ids; no view is created until after the switch. Many cases build
		// different lists for the same control type depending on mDocType.
		switch (mObjectProc.mGestureProc.GetObjCtrlType()) {

		// Text
		case 0:

			// In a sheet, a text target adds at most share and search. They appear only in
			// FIND_MODE with a single non-empty cell, and the break skips all the text handling
			// below.
			if (mDocType == 2) {
				// 멀티 탭 ( 복사 / 붙여넣기 ) 상태.
				int actmode = mActivity.getScreenView().mGestureProc
						.getActionMode();

				EvBaseGestureProc mGestureProc = mActivity
						.getScreenView().mGestureProc;

				if (actmode == EvBaseGestureProc.FIND_MODE && ((SheetEditorActivity)mActivity).IsSingleCell()) {
					if(((SheetEditorActivity)mActivity).getCellText().length() > 0)
					{
						if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare) {
							AddButton(MORE_CMDID_SHARE); // 공유
						}
						if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch) {
							AddButton(MORE_CMDID_SEARCH_MENU);
						}
					}
				}
				break;
			}
			if (mDocType != 5) {
				addButtonofText();
			}
			mObjectProc.getRectInfo();

			// Spell check
			if(CMModelDefine.B.USE_SPELL_CHECK()){

				motionEventRect = mActivity.getMotionEventRect();
				if (motionEventRect != null) {

					mWrongSpell = mInterface.IGetWrongSpell(
							motionEventRect.left, motionEventRect.top);

					if (mWrongSpell != null)
						AddButton(MORE_CMDID_SPELL_CHECK);
				}
			}

			// When the first read gave null, the info is fetched again and isHyperlink is set to
			// true regardless. The null test just below still guards the use of the refetched
			// value.
			if (hyperlinkInfo == null) {
				hyperlinkInfo = mInterface.IGetHyperLinkInfo_Editor();
				isHyperlink = true;
			}

			if (hyperlinkInfo != null && hyperlinkInfo.bUse == 1
					&& hyperlinkInfo.szHyperLink != null
					&& hyperlinkInfo.szHyperLink.length() > 0) {
				if (hyperlinkInfo.szHyperLink.startsWith("http")
						|| hyperlinkInfo.szHyperLink.startsWith("Http")
						|| hyperlinkInfo.szHyperLink.startsWith("HTTP")
						|| hyperlinkInfo.szHyperLink.startsWith("mailto:")) {
					AddButton(MORE_CMDID_RUN_HYPERLINK);
					if (!mActivity.IsViewerMode()) {
						// A bAutoHyper value of 1 keeps the edit command off, even when not in
						// viewer mode.
						if (hyperlinkInfo.bAutoHyper != 1) {
							AddButton(MORE_CMDID_EDIT_HYPERLINK);
						}
					}
				} else if (hyperlinkInfo.szHyperLink.startsWith("tel:")) {
					AddButton(MORE_CMDID_CALL);
					AddButton(MORE_CMDID_SMS);
					AddButton(MORE_CMDID_ADD_CONTACT);
				}
			}
			break;

		// Cell
		case 1: {

			// A protected sheet, viewer mode or a sheet with a pivot table adds nothing for a
			// cell. That branch only refreshes sheetHyperlinkInfo.
			if (mDocType == 2) {
				if (((SheetEditorActivity)mActivity).IsProtectSheet()
						|| mActivity.IsViewerMode() || ((SheetEditorActivity)mActivity).IsPivotTableInSheet()) {

					if (isHyperlink && sheetHyperlinkInfo == null) {
						sheetHyperlinkInfo = mInterface
								.IGetSheetHyperLinkInfo();
						isHyperlink = true;
					}

					if (((SheetEditorActivity)mActivity).IsSingleCell()
							|| ((SheetEditorActivity)mActivity).IsSingleMergeCell()) {
						((SheetEditorActivity)mActivity).getCellText().equals("");
					}
					break;
				}

				// Sheet cell list in display order. Copy format always comes first; paste value
				// and paste format depend on what was copied earlier.
				AddButton(MORE_CMDID_COPY_FORMAT);

				if (mSheetEditorActivity.isValueCopied())
					AddButton(MORE_CMDID_PASTE_VALUE);

				if (mSheetEditorActivity.isFormatCopied())
					AddButton(MORE_CMDID_PASTE_FORMAT);

				AddButton(MORE_CMDID_INSERT);
				AddButton(MORE_CMDID_DELETE);

				AddButton(MORE_CMDID_CLEAR);

				// Split is offered when the selection already holds merged cells, and merge
				// otherwise. Both also require IsCanMergeCell.
				if (((SheetEditorActivity)mActivity).IsMergeCells()) {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_SPLIT);
				} else {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_MERGE);
				}

				AddButton(MORE_CMDID_AUTOFIT_COLUMNS_WIDTH);
				AddButton(MORE_CMDID_AUTOFIT_ROW_HEIGHT);

				// Extension type 5 is the only extension that skips conditional formatting.
				if (mActivity.getDocExtensionType() != 5) {
					AddButton(MORE_CMDID_CONDITIONAL_FORMAT);
				}

				// Memo 가 있을때
				if (((SheetEditorActivity)mActivity).IsMemo()
						&& ((SheetEditorActivity)mActivity).IsSingleCell()) {
					AddButton(MORE_CMDID_EDIT_MEMO);

					// Memo 가 없을때
				} else if (!((SheetEditorActivity)mActivity).IsMemo()
						&& ((SheetEditorActivity)mActivity).IsSingleCell()) {
					AddButton(MORE_CMDID_INSERT_MEMO);
				}

				// The sheet hyperlink info is refetched here only when the earlier read returned
				// null.
				if (isHyperlink) {

					if (sheetHyperlinkInfo == null) {
						sheetHyperlinkInfo = mInterface
								.IGetSheetHyperLinkInfo();
						isHyperlink = true;
					}

					if (sheetHyperlinkInfo != null
							&& sheetHyperlinkInfo.nType != 0) {

						AddButton(MORE_CMDID_RUN_HYPERLINK);
						AddButton(MORE_CMDID_EDIT_HYPERLINK);
					}
				}

				// Share and search need a single cell, or a single merged cell, with non-empty
				// text.
				if (((SheetEditorActivity)mActivity).IsSingleCell()
						|| ((SheetEditorActivity)mActivity).IsSingleMergeCell()) {
					if (!((SheetEditorActivity)mActivity).getCellText().equals("")) {
						if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare) {
							AddButton(MORE_CMDID_SHARE); // 공유
						}
						if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch) {
							AddButton(MORE_CMDID_SEARCH_MENU);
						}
					}
				}
				break;
			}

			// Cell status bit 0x20 gates the whole group, and the higher bits add selection
			// commands. For example, a status of 0x20000420 adds insert, split, select rows and
			// select all cells.
			int nStatusCell = mInterface.IGetBWPCellStatusInfo();
			if ((nStatusCell & 0x20) != 0) {
				AddButton(MORE_CMDID_INSERT);
				AddButton(MORE_CMDID_SPLIT);

				if ((nStatusCell & 0x20000000) != 0)
					AddButton(MORE_CMDID_SELECT_ROWS); // 행선택
				if ((nStatusCell & 0x40000000) != 0)
					AddButton(MORE_CMDID_SELECT_COLUMNS); // 열 선택
				if ((nStatusCell & 0x400) != 0)
					AddButton(MORE_CMDID_SELECT_ALL_CELLS); // 모두 선택
			}

			break;
		}

		// A sheet gets a fixed list of at most fourteen ids, so the fifteen-item cap is never hit
		// here.
		case 2: {

			if (mDocType == 2) {
				AddButton(MORE_CMDID_COPY_FORMAT);
				if (mSheetEditorActivity.isValueCopied())
					AddButton(MORE_CMDID_PASTE_VALUE);

				if (mSheetEditorActivity.isFormatCopied())
					AddButton(MORE_CMDID_PASTE_FORMAT);

				AddButton(MORE_CMDID_SPLIT);
				AddButton(MORE_CMDID_DELETE);

				AddButton(MORE_CMDID_CLEAR);

				AddButton(MORE_CMDID_HIDE_COLUMNS);
				AddButton(MORE_CMDID_UNHIDE_COLUMNS);

				AddButton(MORE_CMDID_AUTOFIT_COLUMNS_WIDTH);
				AddButton(MORE_CMDID_COLUMN_WIDTH);

				AddButton(MORE_CMDID_HIDE_ROWS);
				AddButton(MORE_CMDID_UNHIDE_ROWS);

				AddButton(MORE_CMDID_AUTOFIT_ROW_HEIGHT);
				AddButton(MORE_CMDID_ROW_HEIGHT);
				break;
			}

			// A view-only document, doc type 37, is offered selection commands only, each gated by
			// its own status bit.
			if (isOnlyView(mDocType)) {
				int viewCellStatus = mInterface.IGetBWPCellStatusInfo();
				if ((viewCellStatus & 0x20000000) != 0)
					AddButton(MORE_CMDID_SELECT_ROWS);
				if ((viewCellStatus & 0x40000000) != 0)
					AddButton(MORE_CMDID_SELECT_COLUMNS);
				if ((viewCellStatus & 0x400) != 0)
					AddButton(MORE_CMDID_SELECT_ALL_CELLS);
				break;
			}

			// A single cell status read drives every choice here. For example, 0x6180 adds
			// distribute columns, distribute rows, insert, merge and delete rows; with bit 0x100
			// clear, split replaces merge.
			int cellstatus = mInterface.IGetBWPCellStatusInfo();
			if ((cellstatus & 0x2000) != 0)
				AddButton(MORE_CMDID_DISTRIBUTE_COLUMNS);
			if ((cellstatus & 0x4000) != 0)
				AddButton(MORE_CMDID_DISTRIBUTE_ROWS);

			AddButton(MORE_CMDID_INSERT);

			if ((cellstatus & 0x100) != 0)
				AddButton(MORE_CMDID_MERGE);
			else
				AddButton(MORE_CMDID_SPLIT);

			if ((cellstatus & 0x80) != 0)
				AddButton(MORE_CMDID_DELETE_ROWS);
			if ((cellstatus & 0x40) != 0)
				AddButton(MORE_CMDID_DELETE_COLUMNS);
			if ((cellstatus & 0x20000000) != 0)
				AddButton(MORE_CMDID_SELECT_ROWS);
			if ((cellstatus & 0x40000000) != 0)
				AddButton(MORE_CMDID_SELECT_COLUMNS);
			if ((cellstatus & 0x400) != 0)
				AddButton(MORE_CMDID_SELECT_ALL_CELLS);

			break;
		}

		// In FIND_MODE the text list is reduced to share, search and possibly spell check. Spell
		// check there is further limited to doc types 1 and 3 outside viewer mode.
		case 3:
			if (mObjectProc.mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE) {
				if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare) {
					AddButton(MORE_CMDID_SHARE); // 공유
				}
				if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch) {
					AddButton(MORE_CMDID_SEARCH_MENU);
				}
				if (CMModelDefine.B.USE_SPELL_CHECK() && !mActivity.IsViewerMode()
						&& (mDocType == 1 || mDocType == 3)) {
					motionEventRect = mActivity.getMotionEventRect();
					if (motionEventRect != null) {
						mWrongSpell = mInterface.IGetWrongSpell(
								motionEventRect.left, motionEventRect.top);
						if (mWrongSpell != null)
							AddButton(MORE_CMDID_SPELL_CHECK);
					}
				}
				break;
			}

			if (mDocType != 5) {
				addButtonofText();
			}

			// The link is lower-cased before matching, so any capitalisation of http:, https:,
			// file: or mailto: gets the run button. Any other non-empty link still gets edit when
			// editing is allowed and the type is not 5.
			if (isHyperlink) {
				if (hyperlinkInfo == null) {
					hyperlinkInfo = mInterface.IGetHyperLinkInfo_Editor();
					isHyperlink = true;
				}

				if (hyperlinkInfo != null && hyperlinkInfo.bUse == 1) {
					String HyperLink = hyperlinkInfo.szHyperLink
							.toLowerCase();

					if (HyperLink.startsWith("tel:")) {
						AddButton(MORE_CMDID_CALL);
						AddButton(MORE_CMDID_SMS);
						AddButton(MORE_CMDID_ADD_CONTACT);
					} else if (HyperLink.length() > 0) {
						if (HyperLink.startsWith("http:")
								|| HyperLink.startsWith("https:")
								|| HyperLink.startsWith("file:")
								|| HyperLink.startsWith("mailto:")) {
							AddButton(MORE_CMDID_RUN_HYPERLINK);
						}
						if (!mActivity.IsViewerMode() && hyperlinkInfo.bAutoHyper != 1 && mDocType != 5) {
							AddButton(MORE_CMDID_EDIT_HYPERLINK);
						}
					}
				}
			}

			// Doc types other than 1 and 3 always get share and search. Types 1 and 3 need
			// non-empty marked text, and only type 1 can add TTS, when isKnoxMode is false and
			// supportFocusTTS agrees.
			if (mDocType != 1 && mDocType != 3) {
				if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare) {
					AddButton(MORE_CMDID_SHARE); // 공유
				}
				if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch) {
					AddButton(MORE_CMDID_SEARCH_MENU);
				}
			} else {
				String markString = EvInterface.getInterface().IGetMarkString();
				if (markString != null && markString.length() > 0) {
					if (mDocType == 1 && !Utils.isKnoxMode(Activity.getApplicationContext(mActivity))) {
						if (supportFocusTTS())
							AddButton(MORE_CMDID_TTS);
					}
					if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bShare) {
						AddButton(MORE_CMDID_SHARE); // 공유
					}
					if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bWebSearch) {
						AddButton(MORE_CMDID_SEARCH_MENU);
					}
				}
			}

			// Spell check
			if(CMModelDefine.B.USE_SPELL_CHECK()){
				motionEventRect = mActivity.getMotionEventRect();
				if (motionEventRect != null) {
					mWrongSpell = mInterface.IGetWrongSpell(
							motionEventRect.left, motionEventRect.top);
					if (mWrongSpell != null)
						AddButton(MORE_CMDID_SPELL_CHECK);
				}
			}
			break;

		// Multi-selection is skipped for sheets, while multi-selection is already on, and for doc
		// type 1 or view-only documents. Select all cells depends on cell status bit 0x400.
		case 4:
			if (mDocType != 2
					&& !mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode
					&& !(mDocType == 1 || isOnlyView(mDocType))) {
				AddButton(MORE_CMDID_MULTI_SELECTION);
			}

			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}

			if (!isOnlyView(mDocType))
				AddButton(MORE_CMDID_RESIZE);

			if ((mInterface.IGetBWPCellStatusInfo() & 0x400) != 0) {
				AddButton(MORE_CMDID_SELECT_ALL_CELLS);
			}

			break;

		case 5:

			// Outside sheets, multi-selection is withheld from doc type 1 and view-only documents
			// only when the text wrap type is 1. Replace also requires bReplacementAllowed in the
			// graphic attributes.
			if (mDocType != 2) {
				if (!mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode
						&& !((mDocType == 1 || isOnlyView(mDocType)) && mInterface
								.IGetTextWrapType() == 1)) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}

				if (mDocType == 3) {
					AddButton(MORE_CMDID_ANIMATION);
				}

				if (isHyperlink) {
					if (hyperlinkInfo == null) {
						hyperlinkInfo = mInterface.IGetHyperLinkInfo_Editor();
						isHyperlink = true;
					}

					if (hyperlinkInfo != null
							&& hyperlinkInfo.bUse == 1
							&& (hyperlinkInfo.szHyperLink.startsWith("http")
									|| hyperlinkInfo.szHyperLink
											.startsWith("Http")
									|| hyperlinkInfo.szHyperLink
											.startsWith("HTTP") || hyperlinkInfo.szHyperLink
										.startsWith("mailto:"))) {
						AddButton(MORE_CMDID_RUN_HYPERLINK);
						if (!mActivity.IsViewerMode()) {
							if (hyperlinkInfo.bAutoHyper != 1)
								AddButton(MORE_CMDID_EDIT_HYPERLINK);
						}
					}
				}

				if (graphinfo.bReplacementAllowed != 0 && !isOnlyView(mDocType)) {
					AddButton(MORE_CMDID_REPLACE);
				}
			} else {
				if (!mActivity.IsViewerMode()) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}
				if (isHyperlink) {
					if (sheetHyperlinkInfo == null) {
						sheetHyperlinkInfo = mInterface
								.IGetSheetHyperLinkInfo();
						isHyperlink = true;
					}

					if (sheetHyperlinkInfo != null && sheetHyperlinkInfo.nType != 0) {
						AddButton(MORE_CMDID_RUN_HYPERLINK);
						if (!mActivity.IsViewerMode())
							AddButton(MORE_CMDID_EDIT_HYPERLINK);
					}
				}
				if (!mActivity.IsViewerMode()) {
					AddButton(MORE_CMDID_REPLACE);
				}
			}

			// Resize and mask are added for every doc type outside viewer mode. Rotate also needs
			// bRotationEnabled in the object's rect info.
			if (!mActivity.IsViewerMode()) {
				AddButton(MORE_CMDID_RESIZE);
				if (mObjectProc.getRectInfo().bRotationEnabled != 0) {
					AddButton(MORE_CMDID_ROTATE);
				}
				AddButton(MORE_CMDID_MASK);
			}
			break;

		// Five control types share one list. In a sheet the run hyperlink command appears only
		// outside viewer mode, unlike the other sheet cases.
		case 6:
		case 7:
		case 9:
		case 18:
		case 96:
			if (mDocType == 2) {
				if (!mActivity.IsViewerMode()) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}

				if (isHyperlink) {
					if (sheetHyperlinkInfo == null) {
						sheetHyperlinkInfo = mInterface
								.IGetSheetHyperLinkInfo();
						isHyperlink = true;
					}

					if (!mActivity.IsViewerMode() && sheetHyperlinkInfo != null
							&& sheetHyperlinkInfo.nType != 0) {

						AddButton(MORE_CMDID_RUN_HYPERLINK);

						if (!mActivity.IsViewerMode())
							AddButton(MORE_CMDID_EDIT_HYPERLINK);
					}
				}

				if (!mActivity.IsViewerMode()) {
					AddButton(MORE_CMDID_RESIZE);
					if (mObjectProc.getRectInfo().bRotationEnabled != 0) {
						AddButton(MORE_CMDID_ROTATE);
					}
				}
				break;
			}

			// Doc type 5 adds nothing for these control types.
			if (mDocType != 5) {
				if (mDocType != 2
						&& !mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode
						&& !(mDocType == 1 && mInterface.IGetTextWrapType() == 1)) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}

				if (mDocType == 3) {
					AddButton(MORE_CMDID_ANIMATION);
				}

				if (isHyperlink) {

					if (hyperlinkInfo == null) {
						hyperlinkInfo = mInterface.IGetHyperLinkInfo_Editor();
						isHyperlink = true;
					}

					if (hyperlinkInfo != null && hyperlinkInfo.bUse == 1
							&& (hyperlinkInfo.szHyperLink.startsWith("http")
								|| hyperlinkInfo.szHyperLink.startsWith("Http")
								|| hyperlinkInfo.szHyperLink.startsWith("HTTP")
								|| hyperlinkInfo.szHyperLink.startsWith("mailto:"))) {

						AddButton(MORE_CMDID_RUN_HYPERLINK);
						if (!mActivity.IsViewerMode()) {
							if (hyperlinkInfo.bAutoHyper != 1)
								AddButton(MORE_CMDID_EDIT_HYPERLINK);
						}
					}
				}

				if (mActivity.IsViewerMode() == false) {
					// Resize is skipped while the screen view reports control type 9, but rotate
					// is still checked.
					if (mActivity.getScreenView().GetObjCtrlType() != 9)
						AddButton(MORE_CMDID_RESIZE);
					if (mObjectProc.getRectInfo().bRotationEnabled != 0) {
						AddButton(MORE_CMDID_ROTATE);
					}
				}
			}
			break;

		// Multi-selection is added in a sheet only outside viewer mode. Other types get it unless
		// the type is 1, and neither gets it while multi-selection is already on.
		case 8:
			if (mDocType == 2) {
				if (!mActivity.IsViewerMode()
						&& !mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}
			} else if (mDocType != 1
					&& !mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode) {
				AddButton(MORE_CMDID_MULTI_SELECTION);
			}

			if (mDocType == 2 && !mActivity.IsViewerMode()) {
				AddButton(MORE_CMDID_CHART_DATA_RANGE);
			}
			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}
			if (mDocType == 1 || mDocType == 3) {
				AddButton(MORE_CMDID_DATASHEET);
			}

			if (mDocType == 2) {
				if (isHyperlink) {
					if (sheetHyperlinkInfo == null) {
						sheetHyperlinkInfo = mInterface
								.IGetSheetHyperLinkInfo();
						isHyperlink = true;
					}

					if (sheetHyperlinkInfo != null && sheetHyperlinkInfo.nType != 0) {
						AddButton(MORE_CMDID_RUN_HYPERLINK);
						if (!mActivity.IsViewerMode())
							AddButton(MORE_CMDID_EDIT_HYPERLINK);
					}
				}
			} else if (mDocType == 3 && isHyperlink && hyperlinkInfo != null && hyperlinkInfo.bUse == 1) {
				AddButton(MORE_CMDID_RUN_HYPERLINK);
				if (!mActivity.IsViewerMode() && hyperlinkInfo.bAutoHyper != 1) {
					AddButton(MORE_CMDID_EDIT_HYPERLINK);
				}
			}

			if (!mActivity.IsViewerMode()) {
				AddButton(MORE_CMDID_RESIZE);
			}
			break;

		// Ungroup needs a text wrap type other than 1 and a group, inside a multi-selection or on
		// its own. The run button here depends only on isHyperlink.
		case 10:
			if (mDocType != 2) {
				if (!mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode
						&& !((mDocType == 1 || isOnlyView(mDocType)) && mInterface
								.IGetTextWrapType() == 1)) {
					AddButton(MORE_CMDID_MULTI_SELECTION);
				}

				if (mInterface.IGetTextWrapType() != 1) {
					if (mObjectProc.isGroupInMulti()) {
						AddButton(MORE_CMDID_UNGROUP);
					} else if (mObjectProc.isGroup()) {
						AddButton(MORE_CMDID_UNGROUP);
					}
				}
			}

			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}

			if (isHyperlink) {
				AddButton(MORE_CMDID_RUN_HYPERLINK);
			}
			break;

		// Row
		case 11:
			// The row and column header cases cast to SheetEditorActivity without checking
			// mDocType. They are expected only from a sheet editor, where mSheetEditorActivity is
			// also set.
			if (!mActivity.IsViewerMode() && !((SheetEditorActivity)mActivity).IsProtectSheet() && !((SheetEditorActivity)mActivity).IsPivotTableInSheet()) {
				AddButton(MORE_CMDID_COPY_FORMAT);
				if (mSheetEditorActivity.isValueCopied())
					AddButton(MORE_CMDID_PASTE_VALUE);
				if (mSheetEditorActivity.isFormatCopied())
					AddButton(MORE_CMDID_PASTE_FORMAT);

				AddButton(MORE_CMDID_INSERT_ROW);
				AddButton(MORE_CMDID_DELETE_ROW);

				AddButton(MORE_CMDID_CLEAR);

				if (((SheetEditorActivity)mActivity).IsMergeCells()) {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_SPLIT);
				} else {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_MERGE);
				}

				AddButton(MORE_CMDID_AUTOFIT_ROW_HEIGHT);

				// Hide is offered when cells are selected, and unhide only when a hidden row
				// exists next to the selection.
				if (((SheetEditorActivity)mActivity).IsCellSelected())
					AddButton(MORE_CMDID_HIDE_ROWS);
				if (((SheetEditorActivity)mActivity).IsHiddenRow())
					AddButton(MORE_CMDID_UNHIDE_ROWS);

				AddButton(MORE_CMDID_ROW_HEIGHT);

				if (mActivity.getDocExtensionType() != 5)
					AddButton(MORE_CMDID_CONDITIONAL_FORMAT);
			}
			break;

		// Column
		case 12:
			if (!mActivity.IsViewerMode() && !((SheetEditorActivity)mActivity).IsProtectSheet() && !((SheetEditorActivity)mActivity).IsPivotTableInSheet()) {
				AddButton(MORE_CMDID_COPY_FORMAT);
				if (mSheetEditorActivity.isValueCopied())
					AddButton(MORE_CMDID_PASTE_VALUE);

				if (mSheetEditorActivity.isFormatCopied())
					AddButton(MORE_CMDID_PASTE_FORMAT);

				AddButton(MORE_CMDID_INSERT_COL);
				AddButton(MORE_CMDID_DELETE_COL);

				AddButton(MORE_CMDID_CLEAR);

				if (((SheetEditorActivity)mActivity).IsMergeCells()) {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_SPLIT);
				} else {
					if(((SheetEditorActivity)mActivity).IsCanMergeCell())
						AddButton(MORE_CMDID_MERGE);
				}

				AddButton(MORE_CMDID_AUTOFIT_COLUMNS_WIDTH);

				if (((SheetEditorActivity)mActivity).IsCellSelected())
					AddButton(MORE_CMDID_HIDE_COLUMNS);
				// Unhide columns depends on IsHiddenCol, mirroring the row case.
				if (((SheetEditorActivity)mActivity).IsHiddenCol())
					AddButton(MORE_CMDID_UNHIDE_COLUMNS);

				AddButton(MORE_CMDID_COLUMN_WIDTH);

				if (mActivity.getDocExtensionType() != 5)
					AddButton(MORE_CMDID_CONDITIONAL_FORMAT);
			}
			break;

		case 13:
			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}
			if (!mActivity.IsViewerMode()) {
				AddButton(MORE_CMDID_RESIZE);
			}
			break;

		// Resize is added here even in viewer mode; only multi-selection has a condition.
		case 14:
			if (!(mDocType == 1 && mInterface.IGetTextWrapType() == 1)) {
				AddButton(MORE_CMDID_MULTI_SELECTION);
			}
			AddButton(MORE_CMDID_RESIZE);
			break;

		case 15:
			if (mDocType != 2
					&& !mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode
					&& !(mDocType == 1 && mInterface.IGetTextWrapType() == 1)) {
				AddButton(MORE_CMDID_MULTI_SELECTION);
			}
			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}
			if (!mActivity.IsViewerMode()) {
				AddButton(MORE_CMDID_RESIZE);
				if (mObjectProc.getRectInfo().bRotationEnabled != 0) {
					AddButton(MORE_CMDID_ROTATE);
				}
			}
			break;

		// Both commands are added unconditionally, apart from animation for doc type 3.
		case 16: {
			AddButton(MORE_CMDID_MULTI_SELECTION);
			if (mDocType == 3) {
				AddButton(MORE_CMDID_ANIMATION);
			}
			AddButton(MORE_CMDID_RESIZE);
			break;
		}

		// Group of multiple area
		case 31:
			// Group needs isGroupEnable. Ungroup needs a group, either inside the multi-selection
			// or as the current object.
			if (mDocType != 2) {
				if (mObjectProc.isGroupEnable()) {
					AddButton(MORE_CMDID_GROUP);
				}

				if (mObjectProc.isGroupInMulti()) {
					AddButton(MORE_CMDID_UNGROUP);
				} else if (mObjectProc.isGroup()) {
					AddButton(MORE_CMDID_UNGROUP);
				}
			}
			break;

		default:
			break;
		}

		// Annotation commands are appended after the switch, so they follow any other items.
		// annotType 1 gives edit, 2 gives edit and properties, 3 gives properties, and any other
		// value adds nothing.
		if (mDocType == 5) {
			if(annotType == 1){
				AddButton(MORE_CMDID_EDIT_ANNOT);
			}else if(annotType == 2){
				AddButton(MORE_CMDID_EDIT_ANNOT);
				AddButton(MORE_CMDID_PROPERTIES_ANNOT);
			}else if(annotType == 3){
				AddButton(MORE_CMDID_PROPERTIES_ANNOT);
			}
		}

		// With no items the window keeps the zero size set at the top, so showing it displays
		// nothing.
		if (mItemSize == 0) {
			return;
		}

		DisplayMetrics metrics = Activity.getResources(mActivity)
																			.getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		// In landscape the height is used, so the button sizes below scale from the same screen
		// edge in either orientation.
		if (Activity.getResources(mActivity)
				.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenWidth = metrics.heightPixels;
		}

		// Design sizes for a 720-pixel edge, scaled to this screen. For example, with a 1080-pixel
		// edge the maximum width is 1080 * 436 / 720 = 654, the horizontal padding is 27 and the
		// vertical padding is 36.
		int maxWidth = resizePixelByWidth(screenWidth, 436);

		int horizontalPadding = resizePixelByWidth(screenWidth, 18);
		int verticalPadding = resizePixelByWidth(screenWidth, 24);

		for (int i = 0; i < mItemSize; i++) {

			// A divider goes before every item except the first, so n items give n - 1 dividers.
			// The first child of mLinearLayout is therefore always a button.
			if (i > 0) {
				View vSplit = citrix.android.view.View.createObject(mActivity);

				vSplit.setBackgroundColor(0xFF414853);
				int h = Utils.dipToPixel(mActivity, 0.5f);
				vSplit.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, h));
				mLinearLayout.addView(vSplit);
			}

			String resString = getResString(mCmdArray[i]);

			Button item = new Button(mActivity);
			mViewArray[i] = item;
			item.setText(resString);
			item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			// The click handler reads this id back, so the view id must be the command id itself.
			item.setId(mCmdArray[i]);
			item.setEnabled(true);
			item.setBackgroundResource(R.drawable.bg_pressed_selector);
			item.setTextColor(Color.WHITE);

			// Only the two-argument AddButton can store true here, which greys out the button and
			// makes it unclickable.
			if (mDisableArray[i] == true) {
				item.setEnabled(false);
				item.setTextColor(Color.GRAY);
			}

			item.setSingleLine(false);
			item.setPadding(horizontalPadding, verticalPadding,
					       horizontalPadding, verticalPadding);
			item.setMaxWidth(maxWidth);
			item.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			item.setClickable(true);
			item.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Excute(v.getId());
				}
			});
			// Each button gets the same key listener, so back and escape still close the popup
			// while a button has focus.
			item.setOnKeyListener(mOnKeyListener);
			mLinearLayout.addView(item);
		}

		int width, height;
		// A measure spec of 0 is UNSPECIFIED, so the layout reports its natural size, with each
		// button's width still capped by setMaxWidth. The scroll view's padding from its
		// background is then added around it.
		mLinearLayout.measure(0, 0);
		width = mLinearLayout.getMeasuredWidth();
		height = mLinearLayout.getMeasuredHeight();

		int widthAdditionValue = mScrollView.getPaddingLeft()
				+ mScrollView.getPaddingRight();
		int heightAdditionValue = mScrollView.getPaddingTop()
				+ mScrollView.getPaddingBottom();

		setWidth(width + widthAdditionValue);
		setHeight(height + heightAdditionValue);

		if (mItemSize == 0) {
			setHeight(0);
			setWidth(0);
		}

	}

	/**
	 * Returns true only when every condition holds. Edit status must have bit 0x10000000 or a bit
	 * at position 31 or above set, the engine must support focus TTS, and row-protect bits
	 * 0x4000000 and 0x8000000 must be clear. The summary must count at least one word. For
	 * example, status 0x10000000, support on, nStatusOP 0 and 12 words gives true.
	 */
	public boolean supportFocusTTS() {
		EV.BWP_OP_INFO opInfo;
		long nStatusOP;
		long editstatus;
		boolean editEnabled = true;
		boolean tableRowProtect;
		boolean isSupport;
		boolean isWordCount = true;

		editstatus = mInterface.IGetEditStauts_Editor();
		if ((editstatus & 0x10000000L) != 0 || (editstatus & ~0x7fffffffL) != 0) {
			editEnabled = false;
		}

		opInfo = mInterface.IGetBWPOpInfo_Editor();
		nStatusOP = opInfo.nStatusOP;
		tableRowProtect = (nStatusOP & 0x4000000L) == 0x4000000L
			                    || (nStatusOP & 0x8000000L) == 0x8000000L;

		EV.SUMMARY_DATA summaryData = mInterface.IGetSummaryData();
		isSupport = mInterface.IIsSupportFocusTextToSpeach();

		// Supported only while an edit lock bit is set
		if (editEnabled || !isSupport || tableRowProtect || summaryData.nWords == 0) {
			isWordCount = false;
		}
		return isWordCount;
	}

	/**
	 * Runs only for doc type 2 with a hyperlink, and reads sheetHyperlinkInfo from the last
	 * preProcess. nType 31 starts SMS, 32 hands the whole info object to the activity as message
	 * 46, and any other type does nothing.
	 */
	private void excuteHyperlinkButton() {
		if (mDocType == 2 && isHyperlink) {
			switch (sheetHyperlinkInfo.nType) {
			case 3: // 웹 페이지 또는 파일 열기
				ExternalCallManager.runHyperlink(mActivity, sheetHyperlinkInfo.szHyperLink);
				break;
			case 15: // 전자 메일 주소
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
		}
	}

	/**
	 * Returns false to reject a command. For an encrypted document every listed editing command is
	 * rejected. Call, SMS and add contact return false for every document, encrypted or not.
	 */
	private boolean checkEncryptDocCmd(int cmd_id) {
		if (mActivity.getIsEncryptDoc()) {
			switch (cmd_id) {
			case MORE_CMDID_FORMAT_PASTE:
			case MORE_CMDID_EDIT_MEMO:
			case MORE_CMDID_EDIT_HYPERLINK:
			case MORE_CMDID_REMOVE_HYPERLINK:
			case MORE_CMDID_REPLACE:
			case MORE_CMDID_RESIZE:
			case MORE_CMDID_ROTATE:
			case MORE_CMDID_MASK:
			case MORE_CMDID_DISTRIBUTE_ROWS:
			case MORE_CMDID_DISTRIBUTE_COLUMNS:
			case MORE_CMDID_INSERT:
			case MORE_CMDID_SPLIT:
			case MORE_CMDID_MERGE:
			case MORE_CMDID_GROUP:
			case MORE_CMDID_UNGROUP:
			case MORE_CMDID_PASTE_VALUE:
			case MORE_CMDID_PASTE_FORMAT:
			case MORE_CMDID_FILTER:
			case MORE_CMDID_DELETE:
			case MORE_CMDID_CLEAR:
			case MORE_CMDID_HIDE_COLUMNS:
			case MORE_CMDID_AUTOFIT_COLUMNS_WIDTH:
			case MORE_CMDID_COLUMN_WIDTH:
			case MORE_CMDID_HIDE_ROWS:
			case MORE_CMDID_AUTOFIT_ROW_HEIGHT:
			case MORE_CMDID_ROW_HEIGHT:
			case MORE_CMDID_UNHIDE_COLUMNS:
			case MORE_CMDID_UNHIDE_ROWS:
			case MORE_CMDID_MULTI_SELECTION:
			case MORE_CMDID_RUN_SHEET_HYPERLINK:
			case MORE_CMDID_COPY_FORMAT:
			case MORE_CMDID_PASTE_FORMULA:
			case MORE_CMDID_INSERT_ROW:
			case MORE_CMDID_INSERT_COL:
			case MORE_CMDID_DELETE_ROW:
			case MORE_CMDID_DELETE_COL:
			case MORE_CMDID_INSERT_MEMO:
			case MORE_CMDID_VIEW_MEMO:
				return false;
			}

		}

		if (cmd_id == MORE_CMDID_CALL || cmd_id == MORE_CMDID_SMS || cmd_id == MORE_CMDID_ADD_CONTACT) {
			return false;
		} else
			return true;
	}

	// ------------------------------------------------------------------------//
	// cmd 값을 기준으로 메뉴 항목을 추가한다.
	// ------------------------------------------------------------------------//
	public void AddButton(int cmd_id) {
		// Knox Mode 일때, 인라인 팝업에서 "웹 검색" 기능 지원하지 않는다.
		if (cmd_id != MORE_CMDID_SEARCH_MENU || !Utils.isKnoxMode(citrix.android.content.Context.getApplicationContext(context))) {
			// Filters run in this order before a command is stored: search in Knox mode, then
			// hyperlink commands when hyperlinks are switched off, then insert memo in type 1
			// while edit status bit 0x10000000 is clear, then multi-selection in lasso view mode,
			// then commands rejected by checkEncryptDocCmd, then a full list, and last search
			// while the action bar reports edit state 67108864 or 134217728. A rejected command
			// is dropped silently.
			if (!CMModelDefine.B.USE_HYPERLINK() && (cmd_id == MORE_CMDID_EDIT_HYPERLINK || cmd_id == MORE_CMDID_RUN_HYPERLINK || cmd_id == MORE_CMDID_REMOVE_HYPERLINK)) {

			} else if (cmd_id == MORE_CMDID_INSERT_MEMO && mDocType == 1 && (mInterface.IGetEditStauts_Editor() & 0x10000000L) == 0) {

			} else if (mInterface.IsLassoViewMode_Editor() && cmd_id == MORE_CMDID_MULTI_SELECTION) {

			} else if (!checkEncryptDocCmd(cmd_id)) {

			} else if (mItemSize == INLINEPOPUP_MAX_ITEM_SIZE) {

			} else if (mActivity.getMainActionBar() != null && (mActivity.getMainActionBar().getOnEdit() == 67108864 || mActivity.getMainActionBar().getOnEdit() == 134217728) && cmd_id == MORE_CMDID_SEARCH_MENU) {

			} else {
				// The disabled flag is rewritten along with the id, so a slot reused after
				// InitItem never keeps an old flag. Duplicates are not checked, so queuing the
				// same id twice gives two buttons.
				mCmdArray[mItemSize] = cmd_id;
				mDisableArray[mItemSize] = false;
				mItemSize++;
			}
		}

	}

	/**
	 * This skips the Knox, hyperlink, memo, lasso and action-bar filters of the
	 * one-argument overload. Only the encryption and capacity checks apply, and it is the only way
	 * to store a disabled button.
	 */
	public void AddButton(int cmd_id, boolean bDisable) {

		if (!checkEncryptDocCmd(cmd_id)) {

		} else if (mItemSize == INLINEPOPUP_MAX_ITEM_SIZE) {

		} else {
			// The same slot rules apply as in the one-argument overload, except that bDisable is
			// stored as given.
			mCmdArray[mItemSize] = cmd_id;
			mDisableArray[mItemSize] = bDisable;
			mItemSize++;
		}
	}

	/**
	 * Only the count is reset; old array contents stay but are overwritten before being read.
	 * Removing the views also removes the previous buttons and dividers.
	 */
	public void InitItem() {
		mItemSize = 0;
		mLinearLayout.removeAllViews();
	}

	// ------------------------------------------------------------------------//
	// 버튼 이벤트 시 처리하는 callback 함수..
	// ------------------------------------------------------------------------//
	protected void Excute(int cmd_id) {

		// When editing doc types 1, 2 or 3, multi-selection is turned off in both the engine and
		// the gesture flag before any command. The multi-selection command then turns it back on.
		if (mActivity != null && !mActivity.IsViewerMode() && (mDocType == 1 || mDocType == 3 || mDocType == 2)) {
			if (mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode) {
				mInterface.ISetMultiSelect(0);
				mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode = false;
			}
		}
		// Most ids become an ActivityMsgProc code handled by the activity, and the codes are
		// unrelated to the command ids. For example, RESIZE (34) sends 34, but MERGE (44) sends 25
		// and DELETE (50) sends 18.
		switch (cmd_id) {
		case MORE_CMDID_FORMAT_COPY: // 서식 복사
			mCallbackListener.ActivityMsgProc(16, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_FORMAT_PASTE: // 서식 붙여넣기
			mCallbackListener.ActivityMsgProc(17, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_EDIT_MEMO: // 메모 수정
		case MORE_CMDID_VIEW_MEMO: // View Memo
			mCallbackListener.ActivityMsgProc(15, 0, 0, 0, 0, 0);
			break;
		// In a sheet, call, SMS and contact all go through excuteHyperlinkButton, which chooses
		// the action from the link's nType rather than from the pressed command.
		case MORE_CMDID_CALL: // 전화걸기
			if (isHyperlink && mActivity != null) {
				if (mDocType == 2) {
					excuteHyperlinkButton();
				} else {
					ExternalCallManager.runCall(mActivity, hyperlinkInfo.szHyperLink);
				}
			}
			break;
		case MORE_CMDID_SMS: // 메시지 보내기
			if (isHyperlink && mActivity != null) {
				if (mDocType == 2) {
					excuteHyperlinkButton();
				} else {
					ExternalCallManager.runSMS(mActivity, hyperlinkInfo.szHyperLink);
				}
			}
			break;
		case MORE_CMDID_ADD_CONTACT: // 연락처 추가
			if (isHyperlink && mActivity != null) {
				if (mDocType == 2) {
					excuteHyperlinkButton();
				} else {
					ExternalCallManager.run_addContact(mActivity, hyperlinkInfo.szHyperLink);
				}
			}
			break;
		case MORE_CMDID_RUN_HYPERLINK: // 하이퍼링크 실행
			if (isHyperlink == true && mActivity != null) {
				if (mDocType == 2) {
					excuteHyperlinkButton();
					break;
				}
				String oOutput = hyperlinkInfo.szHyperLink.toLowerCase();
				String sOutput = hyperlinkInfo.szHyperLink;

				// Normalize the scheme prefix to lower case
				if (oOutput.startsWith("http:")) {
					sOutput = "http" + sOutput.substring(4);
				} else if (oOutput.startsWith("https:")) {
					sOutput = "https" + sOutput.substring(5);
				}
				else if (oOutput.startsWith("mailto://")) {
					sOutput = "mailto:" + sOutput.substring(9);
				} else if (oOutput.startsWith("mailto:"))

				{
					sOutput = "mailto" + sOutput.substring(6);
				}else if (oOutput.startsWith("file:")) {
					sOutput = "file" + sOutput.substring(4);
				}

				ExternalCallManager.runHyperlink(mActivity, sOutput);
			}
			break;
		case MORE_CMDID_EDIT_HYPERLINK: // 하이퍼링크 편집
			if (mActivity != null) {
				ExternalCallManager.editHyperlink(mActivity);
			}
			break;
		case MORE_CMDID_REMOVE_HYPERLINK: // 하이퍼링크 제거
			if (isHyperlink && mActivity != null) {
				ExternalCallManager.removeHyperlink(mActivity, hyperlinkInfo);
			}
			break;

		case MORE_CMDID_TTS:
			mCallbackListener.ActivityMsgProc(42, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_SHARE:

			// For a PDF the viewer activity handles share itself; every other doc type goes
			// through ExternalCallManager.
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runShare();
			} else if (mActivity != null) {
				ExternalCallManager.runShare(mActivity);
			}
			break;

		case MORE_CMDID_GOOGLE_SEARCH:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runGoogleSearch();
			} else if (mActivity != null) {
				ExternalCallManager.runGoogleSearch(mActivity);
			}
			break;

		case MORE_CMDID_WIKI_SEARCH:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runWikipediaSearch();
			} else if (mActivity != null) {
				ExternalCallManager.runWikipediaSearch(mActivity);
			}
			break;

		case MORE_CMDID_RUN_SHEET_HYPERLINK:
			excuteHyperlinkButton();
			break;

		// Outside a PDF these fall through to the replace command
		case MORE_CMDID_CREATE_HIGHLIGHT:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runCreateHighLight();
				break;
			}
		case MORE_CMDID_CREATE_UNDERLINE:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runCreateUnderline();
				break;
			}
		case MORE_CMDID_CREATE_STRIKEOUT:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runCreateStrikeout();
				break;
			}
		case MORE_CMDID_REPLACE:
			mCallbackListener.ActivityMsgProc(33, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_RESIZE:
			mCallbackListener.ActivityMsgProc(34, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_ROTATE:
			mCallbackListener.ActivityMsgProc(37, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_MASK:
			mCallbackListener.ActivityMsgProc(41, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_DISTRIBUTE_ROWS:
			mCallbackListener.ActivityMsgProc(26, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_DISTRIBUTE_COLUMNS:
			mCallbackListener.ActivityMsgProc(27, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_SELECT_ALL_CELLS:
			mCallbackListener.ActivityMsgProc(28, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_INSERT:

			// Sheets insert through OnInsertDeleteCell(1), and every other doc type sends message
			// 40.
			if (mDocType == 2) {
				((SheetEditorActivity)mActivity).OnInsertDeleteCell(1);
			} else
				mCallbackListener.ActivityMsgProc(40, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_SPLIT:
			mCallbackListener.ActivityMsgProc(29, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_SELECT_ROWS:
			mCallbackListener.ActivityMsgProc(32, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_SELECT_COLUMNS:
			mCallbackListener.ActivityMsgProc(31, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_MERGE:
			mCallbackListener.ActivityMsgProc(25, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_GROUP:
			mCallbackListener.ActivityMsgProc(38, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_UNGROUP:
			mCallbackListener.ActivityMsgProc(39, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_PASTE_VALUE:

			// The edit panel is hidden first if shown. Pasting then uses mode 3 either through
			// IEditDocument, when CURRENT_VENDOR matches the one vendor string tested, or through
			// the clipboard helper. Paste format and paste formula follow the same pattern with
			// modes 4 and 6.
			if (mDocType == 2 && mClipboard != null) {

				EvBaseViewerActivity activity = mActivity;

				if (activity.getMainActionBar().mPanelEditMain.isShown()) {
					activity.getMainActionBar().mPanelEditMain.hidePanel();
				}

				if (mSheetEditorActivity.isValueCopied()) {
					if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
					{
						mInterface.IEditDocument(3, 0, null);
					} else
					mClipboard.doPaste(mInterface, mActivity.getDocType(), 3);
				}
			}

			break;

		case MORE_CMDID_PASTE_FORMAT:

			if (mDocType == 2 && mClipboard != null) {
				EvBaseViewerActivity activity = mActivity;
				if (activity.getMainActionBar().mPanelEditMain.isShown()) {
					activity.getMainActionBar().mPanelEditMain.hidePanel();
				}
				if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				{
					mInterface.IEditDocument(4, 0, null);
				} else
				mClipboard.doPaste(mInterface, mActivity.getDocType(), 4);
			}
			break;

		// All three delete ids send the same message, 18, and the activity decides what to delete.
		case MORE_CMDID_DELETE_ROW:
		case MORE_CMDID_DELETE_COL:
		case MORE_CMDID_DELETE:
			mCallbackListener.ActivityMsgProc(18, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_CLEAR:
			mCallbackListener.ActivityMsgProc(30, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_HIDE_COLUMNS:
			mCallbackListener.ActivityMsgProc(23, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_AUTOFIT_COLUMNS_WIDTH:
			mCallbackListener.ActivityMsgProc(21, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_COLUMN_WIDTH:
			mCallbackListener.ActivityMsgProc(20, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_HIDE_ROWS:
			mCallbackListener.ActivityMsgProc(24, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_AUTOFIT_ROW_HEIGHT:
			mCallbackListener.ActivityMsgProc(22, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_ROW_HEIGHT:
			mCallbackListener.ActivityMsgProc(19, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_UNHIDE_COLUMNS:
			mCallbackListener.ActivityMsgProc(35, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_UNHIDE_ROWS:
			mCallbackListener.ActivityMsgProc(36, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_MULTI_SELECTION:
			mInterface.ISetMultiSelect(1);
			mActivity.getScreenView().mGestureProc.mIsMultiSelectionMode = true;
			break;

		case MORE_CMDID_DICTIONARY_SEARCH:
			if (mDocType == 5 && mActivity != null) {
				((PDFViewerActivity) mActivity).runDictionarySearch();
			} else if (mActivity != null) {
				// 사전 검색을 위해 선택된 문자열을 핸들러로 전달
				String szString;
				// For a sheet the text comes from the current cell, and otherwise from the marked
				// string. Either way it goes to the activity's handler as message 888.
				if (mActivity.getDocType() == 2) {
					szString = ((SheetEditorActivity)mActivity).getCellText();
				} else {
					szString = EvInterface.getInterface().IGetMarkString();
				}
				Message msg = mActivity.messageHandler.obtainMessage();
				msg.what = 888;
				msg.obj = szString;
				mActivity.messageHandler.sendMessage(msg);
			}

			break;

		case MORE_CMDID_CONDITIONAL_FORMAT:
			mCallbackListener.ActivityMsgProc(50, 0, 0, 0, 0, 0);
			break;

		case MORE_CMDID_COPY_FORMAT:

			// Engine operation 1 copies the format, and setFormatCopied makes the next sheet
			// preProcess offer paste format.
			if (mDocType == 2) {
				mInterface.IEditDocument(1, 0, null);
				mSheetEditorActivity.setFormatCopied(true);
			}
			break;

		case MORE_CMDID_SPELL_CHECK: {
			spellCheckThread = new SpellCheckThread(
					(EvBaseEditorActivity) mActivity);
			// Uses the word found during preProcess and the current touch rectangle. Clearing
			// mWrongSpell afterwards keeps a later popup from reusing the old word.
			spellCheckThread.setWord(mWrongSpell, 0, 0, 0, 0, 0, 0, 0);
			spellCheckThread.setRect(mActivity.getMotionEventRect());
			spellCheckThread
					.runSpellCheckThread(1);
			mWrongSpell = null;
		}
			break;

		case MORE_CMDID_DATASHEET:
			 ((EvBaseEditorActivity)mActivity).OnDataChart();
			break;

		case MORE_CMDID_ANIMATION:
			mCallbackListener.ActivityMsgProc(53, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_CHART_DATA_RANGE:
			mCallbackListener.ActivityMsgProc(56, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_PASTE_FORMULA:
			if (mDocType == 2 && mClipboard != null) {

				EvBaseViewerActivity activity = mActivity;

				if (activity.getMainActionBar().mPanelEditMain.isShown()) {
					activity.getMainActionBar().mPanelEditMain.hidePanel();
				}
				if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				{
					mInterface.IEditDocument(6, 0, null);
				} else
				mClipboard.doPaste(mInterface, mActivity.getDocType(), 6);
			}
			break;
		case MORE_CMDID_INSERT_ROW:
			((SheetEditorActivity)mActivity).OnEVSheetFuction(778, 1, 1);
			break;
		case MORE_CMDID_INSERT_COL:
			((SheetEditorActivity)mActivity).OnEVSheetFuction(779, 1, 1);
			break;

		case MORE_CMDID_INSERT_MEMO:

			// For doc type 1, memo command 1 shows memos and command 2 starts one with empty text.
			// Every doc type then sends message 15, the same code as edit memo.
			if (mActivity.getDocType() == 1) {
				if (mActivity.isShownDictionaryPanel()) {
					mActivity.hideDictionaryPanel();
				}
				EV.MEMO_CMD_DATA cmdDataGetProp = mInterface.getMemoCmdData();
				cmdDataGetProp.bShow = true;
				mInterface.IMemoCommand(1, cmdDataGetProp);
				((WordEditorActivity) mActivity).mIsMemoViewMode = true;
				cmdDataGetProp.strMemo = "";
				mInterface.IMemoCommand(2, cmdDataGetProp);
			}

			mCallbackListener.ActivityMsgProc(15, 0, 0, 0, 0, 0);
			break;
		case MORE_CMDID_SEARCH_MENU:
			mActivity.OnSearchMenu();
			break;

		case MORE_CMDID_EDIT_ANNOT:
			// The popup is dismissed before the PDF activity call, and the common tail below
			// dismisses it again.
			dismiss();
			((PDFViewerActivity) mActivity).printAnnot();
			break;
		case MORE_CMDID_PROPERTIES_ANNOT:
			dismiss();
			((PDFViewerActivity) mActivity).annotProperties();
			break;
		case MORE_CMDID_DELETE_ROWS:
			// The second argument picks rows (0) or columns (1); the first is 1 for both.
			mInterface.ICellInsertDelete(1, 0);
			break;
		case MORE_CMDID_DELETE_COLUMNS:
			mInterface.ICellInsertDelete(1, 1);
			break;

		case POPUP_CMDID_CELLMARK:
			// After the caret mark the soft keyboard is hidden, but only when the activity has a
			// focused view to take a window token from.
			mInterface.ICaretMark(2,0);
			if(mActivity.getCurrentFocus()!=null){
				EvUtil.hideIme(mActivity, mActivity.getCurrentFocus().getWindowToken());
			}
			break;
		default:
			break;
		}

		// Every command reaches this tail. super.dismiss bypasses the override because InitItem
		// has just run, and the owning popup menu is closed as well.
		InitItem();
		super.dismiss();
		if(mPopupMenu.isShowing()==true) mPopupMenu.dismiss();
	}

	/**
	 * Emptying the list on every close means the next preProcess starts with no old buttons.
	 */
	@Override
	public void dismiss() {
		InitItem();
		super.dismiss();
	}

	/**
	 * be checked to exists lower or upper case.
	 */
	private void checkLowerUpperCase() {
		String szString = EvInterface.getInterface().IGetMarkString();
		int length = szString.length();

		if (szString == null || length == 0 || length < 0) {
			return;
		}

		mExistUpperCase = false;
		mExistLowerCase = false;

		for (int idx = 0; idx < length; idx++) {
			char character = szString.charAt(idx);
			if (character >= 'A' && character <= 'Z') {
				mExistUpperCase = true;

				if (mExistLowerCase)
					break;

			} else if (character >= 'a' && character <= 'z') {
				mExistLowerCase = true;

				if (mExistUpperCase)
					break;
			}
		}
	}



	/**
	 * Adds the shared text commands for everything except doc types 5 and 2. Cell status bit 0x20
	 * adds the cell mark command, and nStatusOP bits 0x8000 and 0x10000 add format copy and paste,
	 * except in reflow mode.
	 */
	private void addButtonofText() {

		if (mDocType == 5 || mDocType == 2)
			return;

		EV.BWP_OP_INFO opInfo;

		opInfo = mInterface.IGetBWPOpInfo_Editor();
		long nStatusOP = opInfo.nStatusOP;

		int cellstatus = mInterface.IGetBWPCellStatusInfo();
		if ((cellstatus & 0x20) != 0) {
			AddButton(POPUP_CMDID_CELLMARK);
		}

		if ((nStatusOP & 0x8000) == 0x8000 && !mActivity.IsViewerMode() && !mActivity.getReflowText() ) {
			AddButton(MORE_CMDID_FORMAT_COPY);
		}

		if ((nStatusOP & 0x10000) == 0x10000 && !mActivity.getReflowText() ) {
			AddButton(MORE_CMDID_FORMAT_PASTE);
		}

		// Memo command 0 fills bShow. Insert memo needs bit 0x40000 outside reflow, and edit memo
		// needs visible memos plus a command 7 id other than -1. cmdData is cleared afterwards.
		if ((mDocType == 1||mDocType == 6) && !mActivity.IsViewerMode()) {
			EV.MEMO_CMD_DATA cmdData = mInterface.getMemoCmdData();
			mInterface.IMemoCommand(0, cmdData);
			boolean memoShow = cmdData.bShow;

			if (!mActivity.getReflowText() && (nStatusOP & 0x40000) == 0x40000) {
				AddButton(MORE_CMDID_INSERT_MEMO);
			}

			if (memoShow) {
				mInterface.IMemoCommand(7, cmdData);
				if (cmdData.nMemoId != -1)
					AddButton(MORE_CMDID_EDIT_MEMO);
			}
			cmdData.clear();
		}

		// Doc types 1, 3 and 6 pass the outer test, but only type 1 can add TTS. It also needs bit
		// 0x400000 clear, caret mode 1 and isKnoxMode false.
		if ((mDocType == 1 || mDocType == 3 || mDocType == 6) && ((nStatusOP & 0x400000) == 0)) {
			if (opInfo.nCaretMode == 1) {
				if (mDocType == 1) {
					if(!Utils.isKnoxMode(Activity.getApplicationContext(mActivity)))
					 if (supportFocusTTS()) {
						AddButton(MORE_CMDID_TTS);
					}
				}
			}
		}
	}

	/**
	 * An id with no case returns an empty string, giving a blank button. The three PDF markup ids
	 * use fixed English text instead of resources.
	 */
	private String getResString(int id) {
		String resString = "";
		Resources resource = Activity.getResources(mActivity);

		switch (id) {
		// 서식복사
		case MORE_CMDID_FORMAT_COPY: // 서식 복사
			resString = resource.getString(R.string.dm_format_copy);
			break;
		case MORE_CMDID_FORMAT_PASTE: // 서식 붙여넣기
			resString = resource.getString(R.string.dm_format_paste);
			break;
		case MORE_CMDID_EDIT_MEMO: // 메모 수정
			resString = resource.getString(R.string.dm_memo);
			break;
		case MORE_CMDID_VIEW_MEMO: // 메모 확인
			resString = resource.getString(R.string.dm_memo_on);
			break;
		case MORE_CMDID_RUN_HYPERLINK: // 하이퍼링크 실행
			resString = resource.getString(R.string.dm_run_hyperlink);
			break;
		case MORE_CMDID_EDIT_HYPERLINK: // 하이퍼링크 편집
			resString = resource.getString(R.string.dm_edit_hyperlink);
			break;
		case MORE_CMDID_REMOVE_HYPERLINK: // 하이퍼링크 제거
			resString = resource.getString(R.string.dm_remove_hyperlink);
			break;
		case MORE_CMDID_CALL: // 전화걸기
			resString = resource.getString(R.string.dm_call);
			break;
		case MORE_CMDID_SMS: // 메시지 보내기.
			resString = resource.getString(R.string.dm_sms);
			break;
		case MORE_CMDID_ADD_CONTACT: // 연락처추가
			resString = resource.getString(R.string.dm_add_contact);
			break;

		case MORE_CMDID_TTS:
			resString = resource.getString(R.string.te_tts_title_selected);
			break;

		// 검색및공유
		case MORE_CMDID_SHARE: // 공유
			resString = resource.getString(R.string.dm_share);
			break;
		case MORE_CMDID_GOOGLE_SEARCH: // 구글 검색
			resString = resource.getString(R.string.dm_google_search);
			break;
		case MORE_CMDID_WIKI_SEARCH: // 위키 검색
			resString = resource.getString(R.string.dm_wikipedia_search);
			break;
		case MORE_CMDID_RUN_SHEET_HYPERLINK: // 하이퍼링크 실행
			resString = resource.getString(R.string.dm_run_hyperlink);
			break;

		// 위치크기조절
		case MORE_CMDID_REPLACE: // 교체
			resString = resource.getString(R.string.dm_replace);
			break;
		case MORE_CMDID_RESIZE: // 크기 및 위치
			resString = resource.getString(R.string.dm_resize);
			break;
		case MORE_CMDID_ROTATE: // 회전
			resString = resource.getString(R.string.dm_rotate);
			break;

		case MORE_CMDID_MASK: // 초기화(마스크)
			resString = resource.getString(R.string.dm_mask);

			break;
		case MORE_CMDID_DISTRIBUTE_ROWS: // 행 간격 균등화
			resString = resource.getString(R.string.dm_distribute_rows);

			break;
		case MORE_CMDID_DISTRIBUTE_COLUMNS: // 열 간격 균등화
			resString = resource.getString(R.string.dm_distribute_columns);

			break;

		// 표기능
		case MORE_CMDID_SELECT_ALL_CELLS: // 모두 선택(table)
			resString = resource.getString(R.string.dm_select_all_cells);

			break;
		case MORE_CMDID_INSERT: // 삽입 - table
			resString = resource.getString(R.string.dm_insert);

			break;
		case MORE_CMDID_SPLIT: // 표 나누기
			resString = resource.getString(R.string.dm_split);

			break;
		case MORE_CMDID_SELECT_ROWS: // 행 선택
			resString = resource.getString(R.string.dm_select_rows);

			break;
		case MORE_CMDID_SELECT_COLUMNS: // 열 선택
			resString = resource.getString(R.string.dm_select_columns);

			break;
		case MORE_CMDID_MERGE: // 표 병합
			resString = resource.getString(R.string.dm_merge);
			break;
		case MORE_CMDID_GROUP: // 그룹
			resString = resource.getString(R.string.dm_group);

			break;
		case MORE_CMDID_UNGROUP: // 그룹해제
			resString = resource.getString(R.string.dm_ungroup);
			break;
		case MORE_CMDID_PASTE_VALUE: // 값 붙여넣기
			resString = resource.getString(R.string.dm_paste_value);
			break;
		case MORE_CMDID_PASTE_FORMAT: // 서식 붙여넣기
			resString = resource.getString(R.string.dm_paste_format);
			break;
		case MORE_CMDID_FILTER: // 필터
			resString = resource.getString(R.string.dm_filter);

			break;

		case MORE_CMDID_DELETE:
			resString = resource.getString(R.string.dm_delete_cells);
		break;
		case MORE_CMDID_CLEAR:
			resString = resource.getString(R.string.dm_clear);
			break;
		case MORE_CMDID_HIDE_COLUMNS:
			resString = resource.getString(R.string.dm_hide_columns);
			break;
		case MORE_CMDID_AUTOFIT_COLUMNS_WIDTH:
			resString = resource.getString(R.string.dm_autofit_columns_width);
			break;
		case MORE_CMDID_COLUMN_WIDTH:
			resString = resource.getString(R.string.dm_column_width);
			break;
		case MORE_CMDID_HIDE_ROWS:
			resString = resource.getString(R.string.dm_hide_rows);
			break;
		case MORE_CMDID_AUTOFIT_ROW_HEIGHT:
			resString = resource.getString(R.string.dm_autofit_rows_height);
			break;
		case MORE_CMDID_ROW_HEIGHT:
			resString = resource.getString(R.string.dm_row_height);
			break;
		case MORE_CMDID_UNHIDE_COLUMNS:
			resString = resource.getString(R.string.dm_unhide_columns);
			break;
		case MORE_CMDID_UNHIDE_ROWS:
			resString = resource.getString(R.string.dm_unhide_rows);
			break;
		case MORE_CMDID_MULTI_SELECTION:
			resString = resource.getString(R.string.dm_multi_selection);
			break;
		case MORE_CMDID_DICTIONARY_SEARCH:
			resString = resource.getString(R.string.dm_dictionary_search);
			break;

		case MORE_CMDID_CREATE_HIGHLIGHT:
			resString = "Highlight";
			break;
		case MORE_CMDID_CREATE_UNDERLINE:
			resString = "Underline";
			break;
		case MORE_CMDID_CONDITIONAL_FORMAT:
			resString = resource.getString(R.string.dm_conditional_format);
			break;
		case MORE_CMDID_CREATE_STRIKEOUT:
			resString = "Strikeout";
			break;

		case MORE_CMDID_COPY_FORMAT:
			resString = resource.getString(R.string.dm_copy_format);
			break;
		case MORE_CMDID_SPELL_CHECK:
			resString = resource.getString(R.string.dm_spell_sugestions);
			break;

		case MORE_CMDID_DATASHEET:
			resString = resource.getString(R.string.dm_data_sheet);
			break;
		case MORE_CMDID_ANIMATION:
			resString = resource.getString(R.string.dm_annimation);
			break;
		case MORE_CMDID_PASTE_FORMULA:
			resString = resource.getString(R.string.dm_paste_formula);
			break;
		case MORE_CMDID_INSERT_ROW:
			resString = resource.getString(R.string.dm_insert_row);
			break;
		case MORE_CMDID_INSERT_COL:
			resString = resource.getString(R.string.dm_insert_col);
			break;
		case MORE_CMDID_DELETE_ROW:
			resString = resource.getString(R.string.dm_delete_rows);
			break;
		case MORE_CMDID_DELETE_COL:
			resString = resource.getString(R.string.dm_delete_columns);
			break;
		case MORE_CMDID_INSERT_MEMO:
			resString = resource.getString(R.string.dm_memo_insert);
			break;
		case MORE_CMDID_SEARCH_MENU:
			resString = resource.getString(R.string.popup_str_search);
			break;

		case MORE_CMDID_CHART_DATA_RANGE :
			resString = resource.getString(R.string.dm_chart_data_range);
			break;

		case MORE_CMDID_EDIT_ANNOT:
			resString = resource.getString(R.string.popup_str_pdf_edit_annotation);
			break;

		case MORE_CMDID_PROPERTIES_ANNOT:
			resString = resource.getString(R.string.popup_str_pdf_annotation_property);
			break;
		case MORE_CMDID_DELETE_ROWS:
			resString = resource.getString(R.string.popup_str_delete_rows);
			break;
		case MORE_CMDID_DELETE_COLUMNS:
			resString = resource.getString(R.string.popup_str_delete_columns);
			break;
		case POPUP_CMDID_CELLMARK:
			resString = resource.getString(R.string.popup_str_select_cell);
			break;

		default:
			break;
		}
		return resString;
	}

	// Scales a pixel value designed for a 720-pixel-wide screen
	private int resizePixelByWidth(int screenWidth, int pixel) {
		// Integer division truncates. For example, 600 * 436 / 720 = 363.33 gives 363, and a
		// 720-pixel edge returns the value unchanged.
		return (screenWidth * pixel) / 720;
	}

	/**
	 * Doc type 37 is the only one treated as view-only here.
	 */
	private boolean isOnlyView(int docType) {
		return docType == 37;
	}

	private View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Back and escape close the popup and consume the key. Up or down pressed while the
			// layout itself has focus moves focus to its first child, which is always a button.
			// Other arrow events return false so the platform can move focus normally.
			if (keyCode == KeyEvent.KEYCODE_BACK
					|| keyCode == KeyEvent.KEYCODE_ESCAPE) { // back, esc
				dismiss();
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
					|| keyCode == KeyEvent.KEYCODE_DPAD_UP) { // up, down
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& v == mLinearLayout) {
					View view = mLinearLayout.getChildAt(0);
					if (view != null) {
						view.requestFocus();
					}
				} else {
					return false;
				}
			} else {
				// Every other key code, whether pressed on the layout or on a button, closes the
				// popup and is consumed.
				dismiss();
			}
			return true;
		}
	};

}
