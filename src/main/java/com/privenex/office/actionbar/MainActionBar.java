/*
 * Builds the tool bar in code and inserts itself as the first child of the screen's layout, with
 * the free drawing row stacked below the button bar. The screen sets state flags (edit mode, full
 * load, password, sheet protection, broadcast), and updateButtons turns them into button
 * visibility and enabled state. Every bar and drawing-row button shares one click listener. The
 * menu and insert popups are rebuilt each time they open, and the tapped entry's id goes through
 * runMenu. The screen records the opening mode with changeActionBarMode(..., true) and calls
 * setOnTotalLoadComplete after loading, which enables insert, property and save.
 */
package com.privenex.office.actionbar;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.UiPropertyEditFragment;
import com.privenex.polarisoffice5.panel.EditPanelMain;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

/**
 * The main tool bar of every document screen: the file name, and buttons for undo/redo, find,
 * insert, object properties, free drawing, save and the menu. Menu and insert entries are the
 * action bar event ids of ActionBarPopupMenu; most go to the activity's OnActionBarEvent, the
 * rest (insert shape/symbol/table/chart/picture, zoom, help, sheet and PDF commands) are run here.
 * Below the bar sits the free drawing tool row. The bar also holds the property panel
 * (EditPanelMain; on tablets the property dialog) and the edit/view mode of the screen.
 */
public class MainActionBar extends LinearLayout implements LocaleChangeListener {

	// Header / footer edit states of the engine's edit status.
	private static final long EDIT_STATUS_HEADER = 67108864L;
	/**
	 * Single bits, 1 << 26 and 1 << 27, so getOnEdit can mask both at once; both lie below bit 31,
	 * so the masked value still fits in an int.
	 */
	private static final long EDIT_STATUS_FOOTER = 134217728L;

	private EvBaseViewerActivity mActivity;
	private int mDocExtType;
	private String mFilePath;

	/** 1 when the document was opened for editing, 0 for viewing (set when the mode is first chosen). */
	public int mFirstSet = 0;
	/**
	 * Only created when the layout holds R.id.edit_panel_main; while it is null the property
	 * button stays hidden.
	 */
	public EditPanelMain mPanelEditMain = null;
	/**
	 * On tablets a new fragment is made each time showPanel runs; null until then.
	 */
	public UiPropertyEditFragment mPanelEditMainPad = null;

	private LinearLayout mBar;
	private TextView mTitle;
	private ImageButton mUndo;
	private ImageButton mRedo;
	private ImageButton mFind;
	private ImageButton mInsert;
	private ImageButton mProperty;
	private ImageButton mDraw;
	private ImageButton mSave;
	private ImageButton mMenu;
	private LinearLayout mToolbarFreeDraw;

	private ActionBarPopupMenu mMenuPopup = null;
	private ActionBarPopupMenu mInsertPopup = null;

	/**
	 * Flags set by the screen through the setters below; each setter that affects visibility calls
	 * updateButtons straight away.
	 */
	private boolean mbEditMode = false;
	private boolean mbTotalLoad = false;
	private boolean mbPassword = false;
	private boolean mbSheetProtect = false;
	private boolean mbUndoRedoStatus = false;
	private boolean mbBroadcastMode = false;
	private boolean mbPenCustomColor = false;
	private boolean mbShowTitle = true;
	/**
	 * 0 while not drawing; onDrawButton sets 1, and checkFreeDrawMode takes whatever mode the
	 * screen reports.
	 */
	private int mDrawMode = 0;
	private int mPanelType = 0;
	/**
	 * Height of the bar and of the drawing row in pixels: 48 dp upright, 40 dp in landscape (see
	 * changeToolbarHeight).
	 */
	private int mBarHeight;
	/**
	 * Bound to the thread that creates the bar; used for the delayed hide and emptied by
	 * removeAllMessage.
	 */
	private Handler mHandler = new Handler();

	public MainActionBar(EvBaseViewerActivity activity, int docExtType, String filePath) {
		super(activity);
		mActivity = activity;
		mDocExtType = docExtType;
		mFilePath = filePath;
		// Vertical, so the button bar sits on top and the drawing row, hidden at first, sits below
		// it.
		setOrientation(VERTICAL);

		mBarHeight = Utils.dipToPixel(activity, 48.0f);
		mBar = new LinearLayout(activity);
		mBar.setOrientation(HORIZONTAL);
		mBar.setGravity(Gravity.CENTER_VERTICAL);
		mBar.setBackgroundColor(Color.rgb(0x2b, 0x57, 0x9a));
		addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight));

		mTitle = new TextView(activity);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setSingleLine(true);
		mTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		mTitle.setPadding(Utils.dipToPixel(activity, 12.0f), 0, 0, 0);
		// Zero width with weight 1: the title takes whatever width the buttons leave and is
		// ellipsized in the middle.
		mBar.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

		// Buttons appear left to right in the order they are added here.
		mUndo = addButton(android.R.drawable.ic_menu_revert);
		mRedo = addButton(android.R.drawable.ic_menu_rotate);
		mFind = addButton(android.R.drawable.ic_menu_search);
		mInsert = addButton(android.R.drawable.ic_menu_add);
		mProperty = addButton(android.R.drawable.ic_menu_edit);
		mDraw = addButton(android.R.drawable.ic_menu_gallery);
		mSave = addButton(android.R.drawable.ic_menu_save);
		mMenu = addButton(android.R.drawable.ic_menu_more);

		// The free drawing row; the PDF screen anchors its shape and text popups on the first two,
		// and has note and select where the other screens have eraser and erase all.
		mToolbarFreeDraw = new LinearLayout(activity);
		mToolbarFreeDraw.setOrientation(HORIZONTAL);
		mToolbarFreeDraw.setBackgroundColor(Color.rgb(0xe8, 0xe8, 0xe8));
		mToolbarFreeDraw.setVisibility(GONE);
		// Decides the last two drawing buttons and, in the click listener, which event ids the
		// drawing buttons send.
		boolean pdf = activity instanceof PDFViewerActivity;
		addDrawButton(R.id.toolbar_freedraw_Shape, R.drawable.toolbar_freedraw_shape);
		addDrawButton(R.id.toolbar_freedraw_Text, R.drawable.toolbar_freedraw_text);
		addDrawButton(R.id.toolbar_freedraw_Pen, R.drawable.toolbar_freedraw_pen);
		addDrawButton(pdf ? R.id.toolbar_freedraw_Note : R.id.toolbar_freedraw_Eraser, pdf ? R.drawable.toolbar_freedraw_note : R.drawable.ico_pen_eraser);
		addDrawButton(pdf ? R.id.toolbar_freedraw_Select : R.id.toolbar_freedraw_EraseAll, pdf ? R.drawable.toolbar_freedraw_select : R.drawable.ico_pen_eraseall);
		addView(mToolbarFreeDraw, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight));

		// The bar is added at index 0 so it sits above the screen's other content;
		// android.R.id.content is the fallback when the layout has no mainLayout.
		ViewGroup parent = (ViewGroup) activity.findViewById(R.id.mainLayout);
		if (parent == null)
			parent = (ViewGroup) activity.findViewById(android.R.id.content);
		parent.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Must come before updateButtons below, which shows the property button only when this
		// panel exists.
		if (activity.findViewById(R.id.edit_panel_main) != null)
			mPanelEditMain = new EditPanelMain(activity);

		// Starts from the file name of the path; updateFilePath and showFileName refresh it later.
		setTitle(FileUtils.getFileName(filePath));
		updateButtons();
	}

	private ImageButton addButton(int iconResId) {
		ImageButton button = new ImageButton(mActivity);
		button.setImageResource(iconResId);
		button.setBackgroundColor(Color.TRANSPARENT);
		// Every bar button shares mClickListener, which tells them apart by object identity.
		button.setOnClickListener(mClickListener);
		// 40 dp wide, so that all eight buttons of the editing bar fit a 320 dp screen.
		mBar.addView(button, new LayoutParams(mBarHeight * 5 / 6, mBarHeight));
		return button;
	}

	private void addDrawButton(int id, int iconResId) {
		ImageButton button = new ImageButton(mActivity);
		// The id is what mClickListener dispatches on; zero width with weight 1 splits the row
		// evenly among the five buttons.
		button.setId(id);
		button.setImageResource(iconResId);
		button.setOnClickListener(mClickListener);
		mToolbarFreeDraw.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
	}

	private boolean isEditor() {
		// Only editor screens get undo, redo, insert, property, save and the editor menu entries.
		return mActivity instanceof EvBaseEditorActivity;
	}

	/**
	 * Buttons follow the mode: editing buttons only while editing, nothing but the title and menu
	 * in broadcast mode.
	 */
	private void updateButtons() {
		// Example: an editor in edit mode with a password document, no sheet protection and an
		// existing panel shows undo, redo, insert and property but hides save. Draw appears while
		// editing, or on document type 5 even when not editing, and broadcast mode hides the
		// editing buttons, draw and find.
		boolean edit = isEditor() && mbEditMode && !mbBroadcastMode;
		int docType = getDocType();
		mUndo.setVisibility(edit ? VISIBLE : GONE);
		mRedo.setVisibility(edit ? VISIBLE : GONE);
		mInsert.setVisibility(edit && !mbSheetProtect ? VISIBLE : GONE);
		mProperty.setVisibility(edit && !mbSheetProtect && mPanelEditMain != null ? VISIBLE : GONE);
		mSave.setVisibility(edit && !mbPassword ? VISIBLE : GONE);
		mDraw.setVisibility(!mbBroadcastMode && (edit || docType == 5) ? VISIBLE : GONE);
		mFind.setVisibility(mbBroadcastMode ? GONE : VISIBLE);
		// Until the document has fully loaded, insert, property and save may be shown but stay
		// disabled.
		boolean enable = mbTotalLoad;
		mInsert.setEnabled(enable);
		mProperty.setEnabled(enable);
		mSave.setEnabled(enable);
		// INVISIBLE rather than GONE keeps the title's space, so the buttons do not shift.
		mTitle.setVisibility(mbShowTitle ? VISIBLE : INVISIBLE);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Undo sends 1 and redo sends 0 to IRedoUndo. Bar buttons are matched by identity and
			// drawing-row buttons by id, and PDF screens get different event ids for shape, text
			// and pen.
			if (v == mUndo)
				mActivity.mEvInterface.IRedoUndo(1);
			else if (v == mRedo)
				mActivity.mEvInterface.IRedoUndo(0);
			else if (v == mFind)
				actionFindProc();
			else if (v == mInsert)
				showInsertPopup();
			else if (v == mProperty)
				showPropertyPanel();
			else if (v == mDraw)
				onDrawButton();
			else if (v == mSave)
				mActivity.OnActionBarEvent(1);
			else if (v == mMenu)
				onClickActionBarMenu(mMenu);
			else if (v.getId() == R.id.toolbar_freedraw_Shape)
				mActivity.OnActionBarEvent(mActivity instanceof PDFViewerActivity ? 276 : 263);
			else if (v.getId() == R.id.toolbar_freedraw_Text)
				mActivity.OnActionBarEvent(mActivity instanceof PDFViewerActivity ? 275 : 265);
			else if (v.getId() == R.id.toolbar_freedraw_Pen)
				mActivity.OnActionBarEvent(mActivity instanceof PDFViewerActivity ? 277 : 264);
			else if (v.getId() == R.id.toolbar_freedraw_Note)
				mActivity.OnActionBarEvent(274);
			else if (v.getId() == R.id.toolbar_freedraw_Select)
				mActivity.OnActionBarEvent(278);
			else if (v.getId() == R.id.toolbar_freedraw_Eraser)
				mActivity.OnActionBarEvent(272);
			else if (v.getId() == R.id.toolbar_freedraw_EraseAll)
				mActivity.OnActionBarEvent(273);
		}
	};

	private View.OnClickListener mPopupListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both popups are closed first; the tapped entry's view id is then the menu id that
			// runMenu acts on.
			dismissMenuPopup();
			dismissInlinePopupMenu();
			runMenu(v.getId());
		}
	};

	// ------------------------------------------------------------------ menus

	public void onClickActionBarMenu(ImageButton button) {
		// A tap while the menu is open only closes it; otherwise the insert popup is closed and a
		// new menu is built from the current state.
		if (dismissMenuPopup())
			return;
		dismissInlinePopupMenu();
		mMenuPopup = new ActionBarPopupMenu(mActivity, 1, button, mPopupListener);
		int docType = getDocType();
		boolean edit = isEditor() && mbEditMode;
		// Entry 1 needs edit mode and no password; entries 3 and 2 are added on any editor screen,
		// with the full-load flag as their last argument.
		if (edit && !mbPassword)
			mMenuPopup.addMenu(1, 0, false, mbTotalLoad);
		if (isEditor()) {
			mMenuPopup.addMenu(3, 0, false, mbTotalLoad);
			mMenuPopup.addMenu(2, 0, false, mbTotalLoad);
		}
		mMenuPopup.addMenu(4, 0, false, true);
		mMenuPopup.addMenu(5, 0, false, true);
		// Type-specific entries exist for document types 1, 2, 3 and 5 from getDocType; type 6 and
		// any other type add none.
		switch (docType) {
		case 1:
			mMenuPopup.addMenu(9, 0, false, edit);
			mMenuPopup.addMenu(52, 0, false, true);
			mMenuPopup.addMenu(8, 0, false, true);
			mMenuPopup.addMenu(56, 0, false, mbTotalLoad);
			mMenuPopup.addMenu(97, 0, false, edit);
			mMenuPopup.addMenu(7, 0, false, true);
			mMenuPopup.addMenu(119, 0, false, true);
			mMenuPopup.addMenu(131, 0, false, edit);
			break;
		case 2:
			mMenuPopup.addMenu(34, 0, false, edit);
			mMenuPopup.addMenu(35, 0, false, edit);
			mMenuPopup.addMenu(36, 0, false, edit);
			mMenuPopup.addMenu(37, 0, false, edit && !mbSheetProtect);
			mMenuPopup.addMenu(38, 0, false, edit && !mbSheetProtect);
			break;
		case 3:
			mMenuPopup.addMenu(40, 0, false, true);
			mMenuPopup.addMenu(41, 0, false, true);
			mMenuPopup.addMenu(48, 0, false, true);
			mMenuPopup.addMenu(114, 0, false, edit);
			mMenuPopup.addMenu(119, 0, false, true);
			break;
		case 5:
			// For type 5, entry 1 also needs the engine to report the PDF as changed and saveable.
			// The cast on entry 53 relies on a type 5 screen being a PDFViewerActivity.
			mMenuPopup.addMenu(1, 0, false, mbTotalLoad && mActivity.mEvInterface.IPDFUpdated() && mActivity.mEvInterface.IIsPDFSaveAble());
			mMenuPopup.addMenu(3, 0, false, mbTotalLoad);
			mMenuPopup.addMenu(99, 0, false, true);
			mMenuPopup.addMenu(103, 0, false, mbTotalLoad);
			mMenuPopup.addMenu(53, 0, ((PDFViewerActivity) mActivity).getAnnotShow(), mbTotalLoad);
			mMenuPopup.addMenu(150, 0, false, true);
			mMenuPopup.addMenu(151, 0, false, true);
			mMenuPopup.addMenu(56, 0, false, mbTotalLoad);
			break;
		default:
			break;
		}
		// Entry 280 is the edit/view switch that runMenu hands to setModeChange.
		if (isEditor() && CMModelDefine.B.HAS_EDITOR() && !mbPassword)
			mMenuPopup.addMenu(280, 0, false, mbTotalLoad);
		mMenuPopup.addMenu(81, 0, false, mbTotalLoad);
		mMenuPopup.addMenu(88, 0, false, mbTotalLoad);
		mMenuPopup.addMenu(87, 0, false, mbTotalLoad);
		mMenuPopup.addMenu(98, 0, false, true);
		mMenuPopup.show();
	}

	private void showInsertPopup() {
		// Works like the menu: a tap while the insert popup is open closes it, and only one of the
		// two popups is open at a time.
		if (dismissInlinePopupMenu())
			return;
		dismissMenuPopup();
		mInsertPopup = new ActionBarPopupMenu(mActivity, 2, mInsert, mPopupListener);
		int docType = getDocType();
		mInsertPopup.addMenu(23, 0, false, true);
		mInsertPopup.addMenu(24, 0, false, true);
		// Entry 18, the table, is left out for document type 2.
		if (docType != 2)
			mInsertPopup.addMenu(18, 0, false, true);
		mInsertPopup.addMenu(17, 0, false, true);
		mInsertPopup.addMenu(25, 0, false, true);
		mInsertPopup.addMenu(19, 0, false, true);
		mInsertPopup.addMenu(16, 0, false, true);
		mInsertPopup.addMenu(89, 0, false, true);
		// Entry 101 is offered only for document type 3.
		if (docType == 3)
			mInsertPopup.addMenu(101, 0, false, true);
		mInsertPopup.show();
	}

	/**
	 * Runs a menu or insert entry: the ones the screens handle go to OnActionBarEvent.
	 */
	private void runMenu(int id) {
		// Entries handled here run directly; every other id goes to OnActionBarEvent. The casts
		// assume each entry was offered only on the matching screen: insert entries on editors, 35
		// to 38 on sheet editors, and 99, 103, 53, 150 and 151 on PDF screens.
		switch (id) {
		case 5:
			mActivity.onZoomMenu(false);
			break;
		case 98:
			mActivity.onHelp();
			break;
		case 87:
			mActivity.fileOperationInfo();
			break;
		case 280:
			setModeChange();
			break;
		case 17:
			showPanel(EditPanelMain.EDIT_PANEL_TYPE_INSERT_SHAPE);
			break;
		case 89:
			showPanel(EditPanelMain.EDIT_PANEL_TYPE_INSERT_SYMBOL);
			break;
		case 18:
			((EvBaseEditorActivity) mActivity).OnInsertTableActivity();
			break;
		case 19:
			((EvBaseEditorActivity) mActivity).OnInsertChart();
			break;
		case 23:
			((EvBaseEditorActivity) mActivity).triggerInsertGallery(false);
			break;
		case 24:
			((EvBaseEditorActivity) mActivity).onCameraActivity();
			break;
		case 34:
			mActivity.mEvInterface.ISheetProtection();
			break;
		case 35:
			((SheetEditorActivity) mActivity).OnEVSheetFuction(774, 0, 0);
			break;
		case 36:
			((SheetEditorActivity) mActivity).OnEVSheetFuction(772, 0, 0);
			break;
		case 37:
			((SheetEditorActivity) mActivity).sheetSort();
			break;
		case 38:
			((SheetEditorActivity) mActivity).sheetFilter();
			break;
		case 99:
			((PDFViewerActivity) mActivity).onBookmarkMenu();
			break;
		case 103:
			((PDFViewerActivity) mActivity).OnAnnotationListEvent();
			break;
		case 53:
			((PDFViewerActivity) mActivity).OnAnnotationEvent();
			break;
		case 150:
			((PDFViewerActivity) mActivity).onSingleLayout();
			break;
		case 151:
			((PDFViewerActivity) mActivity).onContinuousLayout();
			break;
		default:
			mActivity.OnActionBarEvent(id);
			break;
		}
	}

	public ActionBarPopupMenu getPopupMenu() {
		return mMenuPopup;
	}

	public boolean dismissMenuPopup() {
		// Returns whether a showing popup was closed, which is what lets the menu button act as a
		// toggle.
		if (mMenuPopup != null && mMenuPopup.isShowing()) {
			mMenuPopup.dismiss();
			return true;
		}
		return false;
	}

	public boolean dismissInlinePopupMenu() {
		if (mInsertPopup != null && mInsertPopup.isShowing()) {
			mInsertPopup.dismiss();
			return true;
		}
		return false;
	}

	// ------------------------------------------------------------------ property panel

	/**
	 * Opens the property panel for the selected object.
	 */
	private void showPropertyPanel() {
		// Picks the panel from the selected object's type: for example, 5 gives the image panel
		// and 31 the multi-object panel. Anything unmatched gets the cell panel on document type 2
		// and the text panel otherwise.
		int objectType = mActivity.getScreenView().GetObjectInfo().mObjectType;
		int panelType;
		switch (objectType) {
		case 5:  panelType = EditPanelMain.EDIT_PANEL_TYPE_IMAGE; break;
		case 6:  panelType = EditPanelMain.EDIT_PANEL_TYPE_SHAPE; break;
		case 9:  panelType = EditPanelMain.EDIT_PANEL_TYPE_LINE; break;
		case 96: panelType = EditPanelMain.EDIT_PANEL_TYPE_FREE_FORM_LINE; break;
		case 8:  panelType = EditPanelMain.EDIT_PANEL_TYPE_CHART; break;
		case 2:  panelType = EditPanelMain.EDIT_PANEL_TYPE_TABLE_CELL_MARK; break;
		case 31: panelType = EditPanelMain.EDIT_PANEL_TYPE_MULTI; break;
		case 16: panelType = EditPanelMain.EDIT_PANEL_TYPE_VIDEO; break;
		default:
			panelType = getDocType() == 2 ? EditPanelMain.EDIT_PANEL_TYPE_CELL : EditPanelMain.EDIT_PANEL_TYPE_WORDTEXT;
			break;
		}
		showPanel(panelType);
	}

	private void showPanel(int panelType) {
		// Closes any open panel first. If one was open and the last requested type matches, the
		// call ends there, so a second tap closes the panel; a different type replaces it.
		if (hidePanel() && mPanelType == panelType)
			return;
		mPanelType = panelType;
		if (MyApplication.getIsPad()) {
			// On tablets the panel is a fresh fragment dialog tagged "property"; on phones the
			// inline panel is reused, and nothing opens when that panel does not exist.
			mPanelEditMainPad = UiPropertyEditFragment.newInstance(panelType, 0, mActivity);
			mPanelEditMainPad.show(mActivity.getFragmentManager(), "property");
		} else if (mPanelEditMain != null) {
			mPanelEditMain.showPanel(panelType, 0);
		}
	}

	public EditPanelMain getPanelMain() {
		return mPanelEditMain;
	}

	public UiPropertyEditFragment getPanelMainPad() {
		return mPanelEditMainPad;
	}

	public int getPanelType() {
		return mPanelType;
	}

	public boolean hidePanel() {
		// Hides at most one panel per call, the tablet fragment first, and returns whether
		// anything was hidden.
		if (mPanelEditMainPad != null && mPanelEditMainPad.isShown()) {
			mPanelEditMainPad.hidePanel();
			return true;
		}
		if (mPanelEditMain != null && mPanelEditMain.isShown()) {
			mPanelEditMain.hidePanel();
			return true;
		}
		return false;
	}

	// ------------------------------------------------------------------ drawing

	private void onDrawButton() {
		// The draw button toggles. With the row open it closes drawing entirely; otherwise it
		// opens the row, sets mode 1 and sends the start event (49 on PDF, 130 elsewhere).
		if (mToolbarFreeDraw.getVisibility() == VISIBLE) {
			hideAllToolbar();
			return;
		}
		mToolbarFreeDraw.setVisibility(VISIBLE);
		mDrawMode = 1;
		mActivity.OnActionBarEvent(mActivity instanceof PDFViewerActivity ? 49 : 130);
	}

	public void checkFreeDrawMode(int drawMode) {
		// The screen reports its drawing mode; the row and the draw button's selected state follow
		// it, and mode 0 closes the row without sending an event.
		mDrawMode = drawMode;
		mDraw.setSelected(drawMode != 0);
		mToolbarFreeDraw.setVisibility(drawMode != 0 ? VISIBLE : GONE);
	}

	public int getDrawMode() {
		return mDrawMode;
	}

	public void setPenCustomColor(boolean bCustom) {
		mbPenCustomColor = bCustom;
	}

	/**
	 * Where the pen option panel opens: under the draw button.
	 */
	public Point getPenDrawPanelPosition() {
		// x is the draw button's left edge on screen, and y is the height of this whole view,
		// which includes the drawing row while it is shown.
		Rect rect = new Rect();
		mDraw.getGlobalVisibleRect(rect);
		return new Point(rect.left, getHeight());
	}

	public View getToolbarFreeDraw() {
		return mToolbarFreeDraw;
	}

	/**
	 * Returns the same drawing row as getToolbarFreeDraw.
	 */
	public View getToolbar() {
		return mToolbarFreeDraw;
	}

	public void hideAnnotDrawToolbar() {
		mToolbarFreeDraw.setVisibility(GONE);
		mDraw.setSelected(false);
		mDrawMode = 0;
	}

	/**
	 * Back while a pen option is open closes only the option.
	 */
	public boolean drawMode_hideOption() {
		// Always false here, so the caller's back handling carries on.
		return false;
	}

	/**
	 * Closes the free drawing row and ends drawing; false when there was nothing to close.
	 */
	public boolean hideAllToolbar() {
		// Acts only when the row is visible: the row is hidden and the mode reset before the
		// screen gets event 84 (PDF) or 291.
		if (mToolbarFreeDraw.getVisibility() != VISIBLE)
			return false;
		hideAnnotDrawToolbar();
		mActivity.OnActionBarEvent(mActivity instanceof PDFViewerActivity ? 84 : 291);
		return true;
	}

	public boolean hideAllToolbarDelay() {
		if (mToolbarFreeDraw.getVisibility() != VISIBLE)
			return false;
		// The row is closed 100 ms later. The check is repeated then inside hideAllToolbar, so a
		// row closed in the meantime sends no second event.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideAllToolbar();
			}
		}, 100);
		return true;
	}

	public void changeToolbarHeight(boolean bLandscape) {
		// Landscape uses 40 dp and portrait 48 dp.
		mBarHeight = Utils.dipToPixel(mActivity, bLandscape ? 40.0f : 48.0f);
		changeHeight();
	}

	public void changeHeight() {
		mBar.getLayoutParams().height = mBarHeight;
		mToolbarFreeDraw.getLayoutParams().height = mBarHeight;
		// Each image button of the bar gets 5/6 of the new height as its width, as in addButton;
		// the drawing row's buttons already match their parent's height.
		for (int i = 0; i < mBar.getChildCount(); i++) {
			View child = mBar.getChildAt(i);
			if (child instanceof ImageButton) {
				child.getLayoutParams().width = mBarHeight * 5 / 6;
				child.getLayoutParams().height = mBarHeight;
			}
		}
		// The layout params were changed in place, so a new layout pass is needed for them to take
		// effect.
		requestLayout();
	}

	// ------------------------------------------------------------------ state

	/**
	 * Editing or viewing; the screen's viewer mode follows. The first call (bInit) only records
	 * the mode the document was opened in: the screen applies it once the document is loaded.
	 */
	public void changeActionBarMode(boolean bEdit, boolean bInit) {
		// With bInit the mode is only recorded in mFirstSet and the screen's viewer mode is left
		// alone. Later calls also switch the screen to viewing when bEdit is false and to editing
		// when it is true.
		if (bInit)
			mFirstSet = bEdit ? 1 : 0;
		mbEditMode = bEdit;
		if (!bInit)
			mActivity.setViewerMode(!bEdit);
		updateButtons();
	}

	/**
	 * Switches between editing and viewing.
	 */
	public void setModeChange() {
		// Does nothing on viewer screens or password documents.
		if (!isEditor() || mbPassword)
			return;
		// Leaving edit mode is always allowed here; entering it needs HAS_EDITOR.
		if (mActivity.IsViewerMode() && !CMModelDefine.B.HAS_EDITOR())
			return;
		hidePanel();
		// IsViewerMode true means the screen is viewing, so passing it as bEdit flips the mode.
		changeActionBarMode(mActivity.IsViewerMode(), false);
	}

	/**
	 * The engine's header/footer edit state (0 while editing the body).
	 */
	public int getOnEdit() {
		// Only document type 1 has header and footer editing; other types and a missing engine
		// interface give 0.
		if (getDocType() != 1 || mActivity.mEvInterface == null)
			return 0;
		// Example: with only the header bit set the result is 67108864; with both bits set it is
		// 201326592.
		return (int) (mActivity.mEvInterface.IGetEditStauts_Editor() & (EDIT_STATUS_HEADER | EDIT_STATUS_FOOTER));
	}

	public void setOnTotalLoadComplete() {
		// From now on insert, property, save and the load-dependent menu entries are enabled.
		mbTotalLoad = true;
		updateButtons();
	}

	public boolean getTotalLoadState() {
		return mbTotalLoad;
	}

	public void setPassWordStyle() {
		// Hides save and the menu's save and edit/view entries, and makes setModeChange return
		// without switching.
		mbPassword = true;
		updateButtons();
	}

	public boolean isPasswordDocument() {
		return mbPassword;
	}

	public void sheetProtect() {
		// Closes the property panel, because insert and property are hidden while the sheet is
		// protected.
		mbSheetProtect = true;
		hidePanel();
		updateButtons();
	}

	public void sheetUnProtect() {
		mbSheetProtect = false;
		updateButtons();
	}

	public boolean IsSheetProtect() {
		return mbSheetProtect;
	}

	public void setUndoRedoStatus(boolean bStatus) {
		mbUndoRedoStatus = bStatus;
	}

	public boolean getUndoRedoStatus() {
		return mbUndoRedoStatus;
	}

	/**
	 * Undo and redo are shown while editing and not while a sheet cell is being typed in.
	 */
	public void changeUndoRedoLayout() {
		boolean show = isEditor() && mbEditMode && !mbBroadcastMode;
		// The base condition matches updateButtons, and any later updateButtons call shows undo
		// and redo again regardless of sheet typing.
		if (mActivity instanceof SheetEditorActivity && ((SheetEditorActivity) mActivity).IsEditTextMode())
			show = false;
		mUndo.setVisibility(show ? VISIBLE : GONE);
		mRedo.setVisibility(show ? VISIBLE : GONE);
	}

	public void setBroadcastMode(boolean bBroadcast) {
		mbBroadcastMode = bBroadcast;
		updateButtons();
	}

	public void updateMainActionBar() {
		updateButtons();
	}

	public void updateActionBarIcon() {
		mDraw.setSelected(mDrawMode != 0);
		updateButtons();
	}

	public boolean getPolarisPrintable() {
		return true;
	}

	public int getDocType() {
		// Maps the screen's extension type to a document type: 2, 18 and 37 give 1; 5, 20 and 38
		// give 2; 1 and 19 give 3; 6 gives 5; 3 gives 6; any other value is taken from the
		// activity.
		switch (mDocExtType) {
		case 2:
		case 18:
		case 37:
			return 1;
		case 5:
		case 20:
		case 38:
			return 2;
		case 1:
		case 19:
			return 3;
		case 6:
			return 5;
		case 3:
			return 6;
		default:
			return mActivity.getDocType();
		}
	}

	// ------------------------------------------------------------------ title and visibility

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void showTitle(boolean bShow) {
		// The flag is kept so that updateButtons applies the same title visibility; INVISIBLE
		// keeps the title's space.
		mbShowTitle = bShow;
		mTitle.setVisibility(bShow ? VISIBLE : INVISIBLE);
	}

	public void showFileName(boolean bShow) {
		// Showing the name again reloads it from mFilePath, so a title set in between by setTitle
		// is replaced.
		if (bShow)
			setTitle(FileUtils.getFileName(mFilePath));
		showTitle(bShow);
	}

	public void updateFilePath(String filePath) {
		mFilePath = filePath;
		setTitle(FileUtils.getFileName(filePath));
	}

	public void show() {
		// The drawing row keeps whatever visibility it had.
		mBar.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
	}

	/**
	 * While drawing the free drawing row stays in place of the hidden bar (back ends drawing).
	 */
	public void hide() {
		// Popups are closed because their anchor buttons disappear. The view then takes the
		// drawing row's visibility: VISIBLE keeps the row on screen, while GONE removes the whole
		// bar.
		dismissMenuPopup();
		dismissInlinePopupMenu();
		mBar.setVisibility(GONE);
		setVisibility(mToolbarFreeDraw.getVisibility());
	}

	public boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	public void setActionBarFocus(boolean bFocus) {
		if (bFocus)
			mMenu.requestFocus();
		else
			mMenu.clearFocus();
	}

	public void actionFindProc() {
		dismissMenuPopup();
		hidePanel();
		// The menu popup and property panel are closed first; the screen then handles event 4.
		mActivity.OnActionBarEvent(4);
	}

	public View getActionBarView() {
		return this;
	}

	public ImageButton getActionBarMenu() {
		return mMenu;
	}

	public ImageButton getActionBarInsert() {
		return mInsert;
	}

	public ImageButton getActionBarProperty() {
		return mProperty;
	}

	public ImageButton getActionBarDraw() {
		return mDraw;
	}

	@Override
	public void onLocaleChanged() {
		// Only popups that are showing are told; a closed popup is rebuilt on its next tap anyway.
		if (mMenuPopup != null && mMenuPopup.isShowing())
			mMenuPopup.onLocaleChanged();
		if (mInsertPopup != null && mInsertPopup.isShowing())
			mInsertPopup.onLocaleChanged();
		if (mPanelEditMain != null)
			mPanelEditMain.onLocaleChanged();
	}

	public void removeAllMessage() {
		// A null token removes every pending callback, including a delayed hideAllToolbar.
		mHandler.removeCallbacksAndMessages(null);
		if (mPanelEditMain != null)
			mPanelEditMain.removeAllMessage();
	}

	public void MainActionBarFinalize() {
		// Messages are removed first so a delayed hide cannot run after teardown; finally the bar
		// detaches itself if it still has a ViewGroup parent.
		removeAllMessage();
		dismissMenuPopup();
		dismissInlinePopupMenu();
		if (mPanelEditMain != null)
			mPanelEditMain.finalizeEditPanelMain();
		if (getParent() instanceof ViewGroup)
			((ViewGroup) getParent()).removeView(this);
	}
}
