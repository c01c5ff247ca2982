/*
 * Builds a horizontal bar holding an add button and a scrolling row of text tabs, inserts it into
 * the document column, and keeps it in step with the engine. constructSheetbar reads the sheet
 * names and the current index and rebuilds every tab, dropping any open popup or rename field.
 * Each tab carries its 0-based sheet index as its tag, and each engine call adds 1 to it. Insert,
 * delete and rename only send engine commands, so the tabs change only when constructSheetbar runs
 * again. mbEndOfInsertSheet and the handler let the activity scroll to a new sheet once it
 * appears, and destroy detaches the bar.
 */
package com.privenex.polarisoffice5.sheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.Arrays;

/**
 * The sheet tab bar at the bottom of the spreadsheet screen: one tab per sheet (the current one
 * highlighted), tapping a tab moves to that sheet, and in edit mode the add button inserts a sheet
 * and the current tab's menu renames or deletes it. Sheet changes go to the engine as ISheetEdit
 * commands; when the engine reports the edit (call 773) the activity rebuilds the bar.
 */
public class SheetTabBar {

	// ISheetEdit commands of the sheet tabs; the sheet is given 1-based in a_nStartPos.
	public static final int SHEET_EDIT_INSERT = 0;	// new sheet after the given one
	public static final int SHEET_EDIT_DELETE = 1;
	public static final int SHEET_EDIT_RENAME = 2;	// new name in a_sText

	// Sent by the activity once an inserted sheet is in the bar: scroll to it.
	private static final int MSG_END_OF_INSERT_SHEET = -530;

	private SheetEditorActivity mActivity;
	private EvInterface mEvInterface;

	private LinearLayout mBarLayout = null;
	private HorizontalScrollView mScrollView = null;
	private LinearLayout mTabLayout = null;
	private ImageButton mAddSheetBtn = null;
	private PopupWindow mTabPopupMenu = null;
	private EditText mEditText = null;
	/**
	 * 0-based index of the sheet being renamed, or -1 when no rename is open.
	 */
	private int mEditIndex = -1;
	/**
	 * Set by insertSheet and read or cleared by the activity through the accessors below; nothing
	 * in this class clears it.
	 */
	private boolean mbEndOfInsertSheet = false;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the bar, so scrolling
	 * runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Scrolling fully to the right reaches the last tab, which is where insertSheet puts
			// the new sheet.
			if (msg.what == MSG_END_OF_INSERT_SHEET && mScrollView != null)
				mScrollView.fullScroll(View.FOCUS_RIGHT);
		}
	};

	public SheetTabBar(SheetEditorActivity activity) {
		mActivity = activity;
		mEvInterface = EvInterface.getInterface();
	}

	public void createView() {
		// One 40 dp height is shared by the add button, the scroll view and the tab row.
		int height = Utils.dipToPixel(mActivity, 40.0f);

		mBarLayout = new LinearLayout(mActivity);
		mBarLayout.setOrientation(LinearLayout.HORIZONTAL);
		mBarLayout.setBackgroundColor(Color.rgb(0xe8, 0xe8, 0xe8));

		mAddSheetBtn = new ImageButton(mActivity);
		mAddSheetBtn.setImageResource(android.R.drawable.ic_input_add);
		mAddSheetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertSheet();
			}
		});
		mBarLayout.addView(mAddSheetBtn, new LinearLayout.LayoutParams(height, height));

		mScrollView = new HorizontalScrollView(mActivity);
		mScrollView.setHorizontalScrollBarEnabled(false);
		mTabLayout = new LinearLayout(mActivity);
		mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The tab row wraps its content, so it can grow wider than the scroll view and be
		// scrolled.
		mScrollView.addView(mTabLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
		// Width 0 with weight 1 gives the scroll view all the width the add button leaves.
		mBarLayout.addView(mScrollView, new LinearLayout.LayoutParams(0, height, 1.0f));

		// Below the sheet surface, in the document column, so the bar takes its own room.
		ViewGroup content = (ViewGroup) mActivity.findViewById(R.id.docViewLayoutParent);
		// This needs the content view to already hold R.id.docViewLayoutParent with at least one
		// child, because index 1 must exist.
		content.addView(mBarLayout, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

		constructSheetbar();
	}

	/**
	 * Rebuilds the tabs from the engine's sheet list; ends a rename in progress.
	 */
	public void constructSheetbar() {
		// Before createView or after destroy there are no views to rebuild.
		if (mTabLayout == null)
			return;

		// Rebuilding discards the popup and any rename field, so IsSheetTabEditMode becomes false.
		dismissTabPopupMenu();
		mEditText = null;
		mEditIndex = -1;
		mTabLayout.removeAllViews();

		// Checked on every rebuild, so a switch between viewer and edit mode shows at the next
		// rebuild.
		mAddSheetBtn.setVisibility(mActivity.IsViewerMode() ? View.GONE : View.VISIBLE);

		String[] names = mEvInterface.IGetSheetNameList();
		if (names == null)
			return;
		int current = mEvInterface.IGetCurrentSheetIndex();
		int padding = Utils.dipToPixel(mActivity, 12.0f);

		for (int i = 0; i < names.length; i++) {
			// Null names are skipped, but i still counts them, so the tags keep the engine's
			// positions: for names {"A", null, "C"} the tabs are tagged 0 and 2.
			if (names[i] == null)
				continue;
			TextView tab = new TextView(mActivity);
			tab.setText(names[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setSingleLine(true);
			tab.setTag(i);
			if (i == current) {
				tab.setSelected(true);
				tab.setBackgroundColor(Color.WHITE);
				tab.setTypeface(Typeface.DEFAULT_BOLD);
				tab.setTextColor(Color.rgb(0x21, 0x73, 0x46));
			} else {
				tab.setTextColor(Color.DKGRAY);
			}
			tab.setOnClickListener(mTabClickListener);
			mTabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private View.OnClickListener mTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Integer that constructSheetbar stored.
			int index = (Integer) v.getTag();
			// While a rename field is open, taps on the tabs are ignored.
			if (IsSheetTabEditMode())
				return;
			// Tapping a tab other than the current one moves to that sheet, so tag 2 sends page 3.
			// Tapping the current tab opens its menu, but only in edit mode.
			if (index != mEvInterface.IGetCurrentSheetIndex())
				mEvInterface.IMovePage(6, index + 1);
			else if (!mActivity.IsViewerMode())
				showTabPopupMenu(v, index);
		}
	};

	private void insertSheet() {
		if (mActivity.IsViewerMode())
			return;
		// Nothing in this class enables the button again; constructSheetbar changes only its
		// visibility, and the activity reaches the button through getAddSheetBtn.
		mAddSheetBtn.setEnabled(false);
		mbEndOfInsertSheet = true;
		String[] names = mEvInterface.IGetSheetNameList();
		// The count becomes the 1-based sheet to insert after. With 3 sheets it sends 3, which
		// puts the new sheet last; a null list sends 0.
		int count = names == null ? 0 : names.length;
		mEvInterface.ISheetEdit(SHEET_EDIT_INSERT, null, 0, 0, count, 0);
	}

	private void showTabPopupMenu(final View tab, final int index) {
		dismissTabPopupMenu();

		LinearLayout menu = new LinearLayout(mActivity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		int padding = Utils.dipToPixel(mActivity, 10.0f);

		TextView rename = new TextView(mActivity);
		rename.setText(R.string.dm_rename_sheet);
		rename.setPadding(padding, padding, padding, padding);
		rename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissTabPopupMenu();
				startRename((TextView) tab, index);
			}
		});
		menu.addView(rename);

		TextView delete = new TextView(mActivity);
		delete.setText(R.string.dm_delete);
		delete.setPadding(padding, padding, padding, padding);
		// With a single tab, delete is disabled, so the menu cannot remove the only sheet.
		delete.setEnabled(mTabLayout.getChildCount() > 1);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissTabPopupMenu();
				confirmDelete(index);
			}
		});
		menu.addView(delete);

		// The popup is focusable, and outside touch is set together with a background drawable so
		// that a tap outside closes it.
		mTabPopupMenu = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mTabPopupMenu.setOutsideTouchable(true);
		mTabPopupMenu.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.WHITE));
		// The menu is measured before it is shown because its height sets the offset. For a 40 px
		// tab and a 100 px menu the offset is -140, so the menu sits just above the tab.
		menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		mTabPopupMenu.showAsDropDown(tab, 0, -(tab.getHeight() + menu.getMeasuredHeight()));
	}

	private void dismissTabPopupMenu() {
		if (mTabPopupMenu != null && mTabPopupMenu.isShowing())
			mTabPopupMenu.dismiss();
		// The field is cleared even when the menu was not showing, so getTabPopupMenu returns null
		// whenever no menu is open.
		mTabPopupMenu = null;
	}

	private void confirmDelete(final int index) {
		new AlertDialog.Builder(mActivity)
			.setTitle(R.string.app_name)
			.setMessage(R.string.dm_msg_confirm_delete)
			.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The engine takes the sheet 1-based, so tab 0 deletes sheet 1.
					mEvInterface.ISheetEdit(SHEET_EDIT_DELETE, null, 0, 0, index + 1, 0);
				}
			})
			.setNegativeButton(R.string.cm_btn_cancel, null)
			.show();
	}

	/**
	 * The tab turns into a text field holding the name; Enter or Done gives the engine the new
	 * name (an empty one or one another sheet has is refused: the tab keeps its name), Back
	 * (constructSheetbar) drops it.
	 */
	private void startRename(TextView tab, final int index) {
		// The tab may have left the row if the bar was rebuilt after the menu opened; its position
		// is then -1 and no rename starts.
		int position = mTabLayout.indexOfChild(tab);
		if (position < 0)
			return;

		mEditIndex = index;
		mEditText = new EditText(mActivity);
		mEditText.setSingleLine(true);
		mEditText.setFilters(new SheetNameFilter(mActivity).getFilters());
		mEditText.setText(tab.getText());
		// The cursor is placed after the current name.
		mEditText.setSelection(mEditText.length());
		mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action, Enter or Done, ends the rename, and returning true consumes
				// it.
				finishRename();
				return true;
			}
		});

		// The field takes the tab's place, so the order of the tabs does not change.
		mTabLayout.removeViewAt(position);
		mTabLayout.addView(mEditText, position, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mEditText.requestFocus();
	}

	private void finishRename() {
		if (mEditText == null)
			return;
		// Surrounding spaces are dropped: " Q1 " becomes "Q1".
		String name = mEditText.getText().toString().trim();
		// The index is copied first because constructSheetbar resets mEditIndex to -1.
		int index = mEditIndex;
		// The list also holds this sheet's own name, so an unchanged name is dropped too, without
		// an engine call.
		if (name.length() == 0 || Arrays.asList(mEvInterface.IGetSheetNameList()).contains(name)) {
			constructSheetbar();
			return;
		}
		// The rebuild shows the name the engine now reports for the sheet.
		mEvInterface.ISheetEdit(SHEET_EDIT_RENAME, name, 0, 0, index + 1, 0);
		constructSheetbar();
	}

	public void show(boolean bShow) {
		if (mBarLayout != null)
			mBarLayout.setVisibility(bShow ? View.VISIBLE : View.GONE);
	}

	public ImageButton getAddSheetBtn() {
		return mAddSheetBtn;
	}

	public PopupWindow getTabPopupMenu() {
		return mTabPopupMenu;
	}

	public boolean IsSheetTabEditMode() {
		// A rename is open exactly while the field exists.
		return mEditText != null;
	}

	public boolean getbEndOfInsertSheet() {
		return mbEndOfInsertSheet;
	}

	public void setbEndOfInsertSheet(boolean bEnd) {
		mbEndOfInsertSheet = bEnd;
	}

	public Handler getHandler() {
		return mHandler;
	}

	public void removeAllMessage() {
		// A null token removes every pending message and callback, including a scroll still
		// waiting.
		mHandler.removeCallbacksAndMessages(null);
	}

	public void destroy() {
		removeAllMessage();
		dismissTabPopupMenu();
		// The bar is removed only while it is still attached to a parent.
		if (mBarLayout != null && mBarLayout.getParent() instanceof ViewGroup)
			((ViewGroup) mBarLayout.getParent()).removeView(mBarLayout);
		// After this, constructSheetbar and show do nothing, and getAddSheetBtn returns null.
		mBarLayout = null;
		mScrollView = null;
		mTabLayout = null;
		mAddSheetBtn = null;
		mEditText = null;
	}
}
