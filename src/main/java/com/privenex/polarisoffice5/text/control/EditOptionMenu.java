/*
 * Builds and shows a popup list of text-editor commands whose rows depend on the editor's view
 * mode and on which button the popup belongs to (m_flag). optionPopupwindow closes any earlier
 * popup and fills popupitem through addItem. It then sizes the popup from measured label widths,
 * clamped to the screen and to the space below the menu button, and anchors it to the matching
 * button. Item taps go back to the parent activity by item id. The popup, list view, adapter and
 * item list are shared fields, so setCheckMatchCase, setCheckWholeWord and update need
 * optionPopupwindow to have built them first.
 */
package com.privenex.polarisoffice5.text.control;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.IUserConfig;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.MultiAdapter;
import com.privenex.polarisoffice5.common.MultiListItem;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.text.manager.TEConstant;

import java.util.ArrayList;

/**
 * Each instance serves one popup kind, fixed at construction; m_flag chooses both the row set and
 * the anchor button.
 */
public class EditOptionMenu implements TEConstant.Flag, TEConstant.StringReference {
	private PopupWindow					mPopup			= null;
	private TextEditorActivity			mParent			= null;
	private ArrayList<MultiListItem>	popupitem		= null;
	private boolean						isClicked		= false;
	private ListView					m_listView		= null;
	private MultiAdapter				m_adapter		= null;

	/**
	 * Set when D-pad UP reaches the first enabled row or DOWN reaches the last row. While it is
	 * set, the next UP jumps to the last enabled row and the next DOWN jumps to the first enabled
	 * row, and the flag is then cleared.
	 */
	private boolean						m_bNeedMove		= false;
	
	// 0: menu, 1: format, 2: find option, 3: replace option
	private int							m_flag			= 0;

	/**
	 * Stored find-option states; the setters also mirror them onto rows 0 and 1 of the list.
	 */
	private boolean						m_bCheckMatchCase	= false;
  	private boolean						m_bCheckWholeWord	= false;

	public EditOptionMenu(TextEditorActivity parent, int flag) {
		mParent = parent;
		m_flag = flag;
	}

	/**
	 * False before the first optionPopupwindow call and after dismissPopupWindow, because that
	 * method nulls mPopup.
	 */
	public boolean isShowing() {
		return mPopup != null && mPopup.isShowing();
	}

	/**
	 * Attached to the popup's root view; the touch is consumed only when dismissPopupWindow
	 * actually closed a popup.
	 */
	View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		
		@Override
		// 서브윈도우에 터치했을 경우 어디를 터치했든지 팝업을 죽이고, 이벤트를 서브윈도우를 잡아먹는다.
		public boolean onTouch(View v, MotionEvent event) {
			return dismissPopupWindow();
		}
	};

	/**
	 * Returns true only if a popup existed and was closed. Because mPopup is nulled, a second call
	 * returns false and isShowing reports false. Dismissing fires the dismiss listener set in
	 * optionPopupwindow, which clears every anchor highlight.
	 */
	public boolean dismissPopupWindow() {
		// 대화상자가 떠있다면 팝업을 지우기 전에 대화상자를 먼저 지운다.
		AlertDialog dlg = mParent.getEditCtrl().getAlertDialog();
		if ( dlg != null ) 
		{
			dlg.dismiss();
		}

		boolean bDismiss = false;
		if (mPopup != null) {
			mPopup.dismiss();
			mPopup = null;
			System.gc();
			bDismiss = true;
		}
		return bDismiss;
	}
	/**
	 * Rebuilds everything on each call; the leading dismiss keeps at most one popup open per
	 * instance.
	 */
	public void optionPopupwindow() {
		dismissPopupWindow();

		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(mParent, Context.LAYOUT_INFLATER_SERVICE);
		// Must run before the adapter is created, since the adapter is built over the new
		// popupitem list.
		addItem(mParent.getViewMode());

		m_adapter = new MultiAdapter(mParent, popupitem);

		View popupView = inflater.inflate(R.layout.te_actionbar_popup, null);
		popupView.setOnTouchListener(mTouchListener);
		m_listView = (ListView) citrix.android.view.View.findViewById(popupView, R.id.actionList);

		m_listView.setAdapter(m_adapter);
		Drawable selector = Activity.getResources(mParent).getDrawable(R.drawable.cm_bg_pressed_selector);
		m_listView.setSelector(selector);
		m_listView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_DPAD_UP:
					if (m_bNeedMove) {
						m_listView.setSelection(getEnabledBottomPosition());
						m_bNeedMove = false;
					} else {
						if (getEnabledTopPosition() != -1) {
							if (m_listView.getSelectedItemPosition() == getEnabledTopPosition()) {
								m_bNeedMove = true;
							}
						}
					}

					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					if (m_bNeedMove) {
						m_listView.setSelection(getEnabledTopPosition());
						m_bNeedMove = false;
					} else {
						if (m_listView.getSelectedItemPosition() == m_listView.getCount() - 1) {
							m_bNeedMove = true;
						}
						
					}
					break;
				default:
					;
				}
				return false;
			}
		});

		// The width starts from the list's natural width. The first label's width is removed and
		// the widest label plus 10dp is added. Example: measured 300px, first label 120px, widest
		// 160px, 10dp = 15px gives 300 - 120 + 15 + 160 = 355px.
		m_listView.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
		int nPopupWidth;
		nPopupWidth = m_listView.getMeasuredWidth();
		int nSize = popupitem.size();

		// This throwaway TextView, set to 14dp text, only supplies the Paint used to measure each
		// label.
		TextView textView = new TextView(mParent);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		int max = 0;

		for (int i = 0; i < nSize; i++) {

			int nLength = (int) textView.getPaint().measureText(popupitem.get(i).getText1());

			if (i == 0) {
				nPopupWidth -= nLength;
			}
			if (nLength > max) {
				max = nLength;
			}
		}

		nPopupWidth += Utils.dipToPx(mParent, 10) + max;

		int nScreenWidth = Utils.getScreenWidthPixels(mParent);
		// On a 360px-wide screen the 355px example becomes 350px.
		if (nScreenWidth - 10 < nPopupWidth) {
			nPopupWidth = nScreenWidth - 10;
		}

		// Each row is 44dp, plus 2px on tablets; an empty list gives height 0. Example: 3 rows on
		// a phone at density 2 give 3 * 88 = 264px.
		int nPopupHeight = 0;
		if(popupitem.size() != 0)
		{
			if(MyApplication.getIsPad())
			{
				int iDivHeight = Utils.dipToPixel(mParent, 44);
				nPopupHeight = (popupitem.size()) * iDivHeight + 2;
			}
			else
			{
				int iDivHeight = Utils.dipToPixel(mParent, 44);
				nPopupHeight = (popupitem.size()) * iDivHeight;
			}

		}

		View mainMenuBtn = mParent.findViewById(R.id.btnMenu);
		Rect actionRect = new Rect();

		// actionbar 크기를 구한다..
		mainMenuBtn.getGlobalVisibleRect(actionRect);
		int actionHeight = actionRect.bottom;

		View rootView = mParent.getWindow().getDecorView();
		// Caps the height at the gap between the menu button's visible bottom and the decor view's
		// bottom. Example: a root bottom of 1280 and a button bottom of 200 allow at most 1080px.
		if (rootView.getBottom() - actionHeight <= nPopupHeight) {
			nPopupHeight = rootView.getBottom() - actionHeight;
		}

		// Highlights the anchor button; onDismiss clears all four highlights, whichever was set.
		switch(m_flag)
		{
		case 0:
			mParent.setMenuButtonSelected(true);
			break;
		case 1:
			mParent.setFormatIconSelected(true);
			break;
		case 2:
			mParent.setFindOptionIconSelected(true);
			break;
		case 3:
			mParent.setReplaceOptionIconSelected(true);
			break;
		}
		
		if(m_flag == 0)
			mPopup = new PopupWindow(popupView, nPopupWidth, nPopupHeight);
		else if(m_flag == 1)
			mPopup = new PopupWindow(popupView, nPopupWidth, nPopupHeight);
		else
			mPopup = new PopupWindow(popupView, nPopupWidth, nPopupHeight);

		mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			
				// 편집 모드(0)에서 항목 선택 없이 닫히면 키패드를 다시 띄운다.
				if(!isClicked && mParent.getViewMode() == 0)
				{
					new ImmManager(mParent).showDelayedIme();
				}
				
				mParent.setMenuButtonSelected(false);
				mParent.setFormatIconSelected(false);
				mParent.setFindOptionIconSelected(false);
				mParent.setReplaceOptionIconSelected(false);
			}
		});
		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dispatch uses the item's own id, not its row position; any id outside the listed
				// set is ignored.
				int nId = popupitem.get(position).getItemId();
				switch (nId) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					// Set before forwarding, so that if the handler closes the popup, onDismiss
					// does not bring the keyboard back.
					isClicked = true;
					mParent.optionPopupItemEvent(nId, view);
					break;
				default:
					break;
				}
			}
		});
		Drawable bg = Activity.getResources(mParent).getDrawable(R.drawable.popover_bg);
		mPopup.setBackgroundDrawable(bg);
		// Focus lets the content view receive the key events below; outside-touchable with a
		// background drawable lets a tap outside close the popup.
		mPopup.setFocusable(true);
		mPopup.setTouchable(true);
		mPopup.setOutsideTouchable(true);

		mPopup.getContentView().setFocusableInTouchMode(true);
		// MENU closes the popup on key-down and clears action bar focus. LEFT and RIGHT close it
		// and consume the key. DOWN moves focus into the list at its first enabled row without
		// consuming the key.
		mPopup.getContentView().setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean bDownEvent = false;
				switch (keyCode) {
				case KeyEvent.KEYCODE_MENU:
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						dismissPopupWindow();
						mParent.setActionbarFocus(false);
					}
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					dismissPopupWindow();
					bDownEvent = true;
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					m_listView.requestFocus();
					m_listView.setSelection(getEnabledTopPosition());
					break;
				}
				return bDownEvent;
			}
		});

		ImageButton btn = null;
		// Flag 0 shows the popup at the window's top-right, offset down by the menu button's
		// window Y plus the measured action bar height. If the action bar layout is null, nothing
		// is shown. Flag 1 drops below the format icon.
		switch(m_flag)
		{
		case 0:
			btn = (ImageButton) mParent.findViewById(R.id.btnMenu);
			int btnWindowLocationOnActionBarY[] = new int[2];
			btn.getLocationInWindow(btnWindowLocationOnActionBarY);
			LinearLayout ll = mParent.getTextEditorActionBar();
			if(ll != null)
			{
				ll.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
				int actionBarHeight = ll.getMeasuredHeight();
				mPopup.showAtLocation(btn, Gravity.TOP | Gravity.RIGHT, 0, btnWindowLocationOnActionBarY[1] + actionBarHeight);
			}			
			break;
		case 1:
			mPopup.showAsDropDown(mParent.getFormatIconBtn(), 0, 0);
			break;
		case 2:
		case 3:
			// Find and replace use the find-option button inside whichever action bar root is
			// visible, the view one first, otherwise the edit one.
			View tempView = mParent.findViewById(R.id.te_actionbar_view_root);
			if ( tempView.isShown() == false )
			{
				tempView = mParent.findViewById(R.id.te_actionbar_edit_root);
			}
			btn = (ImageButton) citrix.android.view.View.findViewById(tempView, R.id.btnFindOption);

			mPopup.showAsDropDown(btn, 0, 0);
			break;
		default:
			break;
		}
		
		mPopup.update();
		// Reset after showing, so this new popup starts with no choice recorded.
		isClicked = false;
	}

	/**
	 * Index of the first enabled adapter row, or -1 when the adapter is empty or has no enabled
	 * row.
	 */
	private int getEnabledTopPosition() {
		int position = -1;
		for (int i = 0; i < m_adapter.getCount(); i++) {
			if (m_adapter.isEnabled(i)) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * Scans every row and keeps the last enabled index, or -1 if none.
	 */
	private int getEnabledBottomPosition() {
		int position = -1;
		for (int i = 0; i < m_adapter.getCount(); i++) {
			if (m_adapter.isEnabled(i)) {
				position = i;
			}
		}
		return position;
	}

	/**
	 * Creates every possible row on each call and then adds only those allowed for viewMode (0
	 * edit, 1 view, 2 read) and m_flag. The fourth constructor argument is the id that onItemClick
	 * forwards. Only save, read-aloud and info also receive a checkEnable result.
	 */
	private void addItem(int viewMode) {
		if (popupitem != null) {
			popupitem = null;
		}

		popupitem = new ArrayList<MultiListItem>();

		MultiListItem saveItem = new MultiListItem(2, R.drawable.popover_ico_save,
				Activity.getResources(mParent).getString(R.string.cm_btn_save), 0, checkEnable(0));
		MultiListItem saveasItem = new MultiListItem(2, R.drawable.popover_ico_saveas,
				Activity.getResources(mParent).getString(R.string.fm_saveas_title), 1);
		MultiListItem ttsItem = new MultiListItem(2, R.drawable.menu_icon_tts, Activity.getResources(mParent)
				.getString(R.string.dm_tts), 2, checkEnable(2));
		MultiListItem sendEmailItem = new MultiListItem(2, R.drawable.popover_ico_email, Activity.getResources(mParent)
				.getString(R.string.te_sendEmail), 4);
		MultiListItem printItem = new MultiListItem(2, R.drawable.popover_ico_print, Activity.getResources(mParent)
				.getString(R.string.dm_print), 3);
		MultiListItem infoItem = new MultiListItem(2, R.drawable.menu_icon_info,
				Activity.getResources(mParent).getString(R.string.te_menuInfo), 8, checkEnable(8));
		MultiListItem helpItem = new MultiListItem (2,R.drawable.menu_icon_help,
				Activity.getResources (mParent).getString(R.string.te_menuHelp),7);
		MultiListItem editModeItem = new MultiListItem(2, R.drawable.menu_icon_editmode, Activity.getResources(mParent)
				.getString(R.string.dm_change_editmode), 15);
		MultiListItem viewModeItem = new MultiListItem(2, R.drawable.menu_icon_viewmode, Activity.getResources(mParent)
				.getString(R.string.dm_change_viewmode), 16);
		MultiListItem findMatchCase = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_matchcase), 9);
		MultiListItem findMatchWholeWord = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_matchwholeword), 11);
		MultiListItem findReplaceMode = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_replacemode), 13);
		MultiListItem replaceMatchCase = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_matchcase), 10);
		MultiListItem replaceMatchWholeWord = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_matchwholeword), 12);
		MultiListItem replaceFindMode = new MultiListItem(8, Activity.getResources(mParent)
				.getString(R.string.te_findop_findmode), 14);

		IUserConfig mIUserConfig;
		mIUserConfig = InterfaceManager.getInstance().getSdkInterface().mIUserConfig;

		// The user config gates rows: bReadOnly hides the mode switch, and bSave, bSaveAs and
		// bPrint hide their items. Read mode never offers save or a mode switch. Only edit mode
		// offers the find/replace mode toggle.
		switch (viewMode) {
		case 0:	// edit mode
			switch (m_flag) {
				case 0:
					if(!mIUserConfig.bReadOnly){ 
						popupitem.add(viewModeItem);
					}				 
					if (!Utils.isKnoxMode(Activity.getApplicationContext(mParent))) {
							popupitem.add(ttsItem);
					}
					popupitem.add(infoItem);
					break;
				case 1:
					if(mIUserConfig.bSave)
					{
						popupitem.add(saveItem);
					}
					if(mIUserConfig.bSaveAs)
					{
						popupitem.add(saveasItem);
					}
					popupitem.add(sendEmailItem);
					if(mIUserConfig.bPrint)
					{
						popupitem.add(printItem);
					}
					break;
				case 2:
					// Match case must stay at index 0 and whole word at index 1, because
					// setCheckMatchCase and setCheckWholeWord address those rows by position.
					popupitem.add(findMatchCase);
					popupitem.add(findMatchWholeWord);
					popupitem.add(findReplaceMode);
					break;
				case 3:
					popupitem.add(replaceMatchCase);
					popupitem.add(replaceMatchWholeWord);
					popupitem.add(replaceFindMode);
					break;
				default:
					break;
			}

			break;
		case 1:	// view mode
			switch (m_flag) {
				case 0:
					if(!mIUserConfig.bReadOnly)
					{
						popupitem.add(editModeItem);
					}					
					if (!Utils.isKnoxMode(Activity.getApplicationContext(mParent))) {
						popupitem.add(ttsItem);
					}
					popupitem.add(infoItem);
					break;
				case 1:
					if(mIUserConfig.bSave)
					{
						popupitem.add(saveItem);
					}
					if(mIUserConfig.bSaveAs)
					{	
						popupitem.add(saveasItem);
					}
					popupitem.add(sendEmailItem);
					if(mIUserConfig.bPrint)
					{
						popupitem.add(printItem);
					}
					break;
				case 2:
					popupitem.add(findMatchCase);
					popupitem.add(findMatchWholeWord);
					break;
				case 3:
					popupitem.add(replaceMatchCase);
					popupitem.add(replaceMatchWholeWord);
					break;
				default:
					break;
			}
			break;
		case 2:	// read mode
			switch (m_flag) {
				case 0:
					if (!Utils.isKnoxMode(Activity.getApplicationContext(mParent))) {
						popupitem.add(ttsItem);
					}
					popupitem.add(infoItem);
					break;
				case 1:
					if(mIUserConfig.bSaveAs)
					{
						popupitem.add(saveasItem);
					}
					popupitem.add(sendEmailItem);
					if(mIUserConfig.bPrint)
					{
						popupitem.add(printItem);
					}
					break;
				case 2:
					popupitem.add(findMatchCase);
					popupitem.add(findMatchWholeWord);
					break;
				case 3:
					popupitem.add(replaceMatchCase);
					popupitem.add(replaceMatchWholeWord);
					break;
				default:
					break;
			}

			break;
		}
	}

	/**
	 * Read-aloud is enabled only if the text is non-empty after trimming, so whitespace-only text
	 * disables it. Save is enabled only when the text has changed. Info is disabled for a new
	 * file. Any other id is enabled.
	 */
	private boolean checkEnable(int id) {
		boolean bEnable = true;

		switch (id) {
		case 2:	// read aloud
		{
			String strData = mParent.getEditCtrl().getText().toString();
			strData = strData.trim();
			bEnable = !strData.equals("");
		}
			break;
		case 0:	// save
			bEnable = mParent.getEditCtrl().isChanged();
			break;
		case 8:	// info
			boolean isNew = mParent.getEditCtrl().isNewFile();
			bEnable = !isNew;
			break;
		default: {
		}
			break;
		}
		return bEnable;
	}

	public boolean isCheckMatchCase() {
		return m_bCheckMatchCase;
	}

	/**
	 * Row 0 gets right-button state 1 when checked and 0 otherwise, so popupitem must already hold
	 * the find or replace rows. The refresh goes through runOnUiThread, which runs it at once on
	 * the UI thread and posts it from any other thread.
	 */
	public void setCheckMatchCase(boolean bCheckMatchCase) {
		m_bCheckMatchCase = bCheckMatchCase;
		if(m_bCheckMatchCase)
		{
			popupitem.get(0).setRightBtnState(1);
		}
		else
		{
			popupitem.get(0).setRightBtnState(0);
		}
		mParent.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				m_adapter.notifyDataSetChanged();
			}
		});
	}

	public boolean isCheckWholeWord() {
		return m_bCheckWholeWord;
	}

	/**
	 * Same as setCheckMatchCase, but for row 1.
	 */
	public void setCheckWholeWord(boolean bCheckWholeWord) {
		m_bCheckWholeWord = bCheckWholeWord;
		if(m_bCheckWholeWord)
		{
			popupitem.get(1).setRightBtnState(1);
		}
		else
		{
			popupitem.get(1).setRightBtnState(0);
		}
		mParent.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				m_adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Resizes an open popup by the same width rule as optionPopupwindow. Height here is (measured
	 * list height + divider height) × row count + 2dp; for example (88 + 2) × 3 = 270px plus 2dp.
	 * It still relies on m_listView having been built, even when no popup is showing.
	 */
	public void update() {
		m_listView.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
		int nPopupWidth;
		nPopupWidth = m_listView.getMeasuredWidth();
		int nSize = popupitem.size();

		TextView textView = new TextView(mParent);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		int max = 0;

		for (int i = 0; i < nSize; i++) {

			int nLength = (int) textView.getPaint().measureText(popupitem.get(i).getText1());

			if (i == 0) {
				nPopupWidth -= nLength;
			}
			if (nLength > max) {
				max = nLength;
			}
		}

		nPopupWidth += Utils.dipToPx(mParent, 10) + max;

		int nScreenWidth = Utils.getScreenWidthPixels(mParent);
		if (nScreenWidth - 10 < nPopupWidth) {
			nPopupWidth = nScreenWidth - 10;
		}

		int nPopupHeight = 0;
		if(popupitem.size() != 0)
		{
			int iDivHeight = (m_listView.getMeasuredHeight() + m_listView.getDividerHeight()) * popupitem.size();
			nPopupHeight = iDivHeight + Utils.dipToPixel(mParent, 2);
		}

		View mainMenuBtn = mParent.findViewById(R.id.btnMenu);
		Rect actionRect = new Rect();

		// actionbar 크기를 구한다..
		mainMenuBtn.getGlobalVisibleRect(actionRect);
		int actionHeight = actionRect.bottom;

		View rootView = mParent.getWindow().getDecorView();
		if (rootView.getBottom() - actionHeight <= nPopupHeight) {
			nPopupHeight = rootView.getBottom() - actionHeight;
		}

		// The new size is applied only while the popup is visible; otherwise the computed values
		// are discarded.
		if(mPopup != null && isShowing())
			mPopup.update(nPopupWidth, nPopupHeight);
		
	}
}
