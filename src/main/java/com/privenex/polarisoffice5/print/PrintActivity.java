/*
 * Lets the user pick a cloud printer and send the open document to it. Printers are listed per
 * account: accounts of type com.google come from AccountManager, while accounts added through
 * AddPrinterAccountActivity are kept with their tokens in AccountDbHelper. A PrinterListThread
 * fetches the printer JSON for one token and posts it to mListThreadHandler, which rebuilds the
 * list. Choosing a printer replaces the list with an option layout for the copy count and the page
 * choice. Printing shows progress dialog 26; plain text files are uploaded as they are, and other
 * documents are exported to PDF by EvInterface, whose result arrives in OnSaveDoc and starts a
 * PrinterSubmitThread whose reply closes the dialog and deletes the PDF.
 */
package com.privenex.polarisoffice5.print;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionBarPopupMenu;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.MultiAdapter;
import com.privenex.polarisoffice5.common.MultiListItem;
import com.privenex.polarisoffice5.common.WheelButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the engine's print listener in ctx_onCreate (non-text files
 * only), which is how the end of a PDF export reaches OnSaveDoc.
 */
public class PrintActivity extends BaseActivity implements E.EV_EDIT_CURSOR_MODE,
		E.EV_BOOKMARK_EDITOR_MODE, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE,
		E.EV_DOCEXTENSION_TYPE, EvBaseE.BaseActivityEventType, EvListener.PrintListener,
		E.EV_ERROR_CODE, EvBaseE.PopupDialogEventType {

	private final String LOG_CAT = "PrintActivity";
	/**
	 * Items behind mAdapter, the adapter first set on the list view; once a printer list arrives,
	 * the list view switches to m_oPrintListAdapter instead.
	 */
	ArrayList<MultiListItem> m_aPrintListItem;

	/**
	 * AccountId strings of database accounts, filled in popup menu order by doWhileCursorToArray,
	 * so the edit listener can map a menu id to the database row to delete.
	 */
	ArrayList<String> items;
	private ArrayList<CharSequence> printArrayList;
	ArrayList<CharSequence> addAccountTokenList;
	/**
	 * Number of database accounts and their tokens, in cursor order; menu id minus the count of
	 * com.google accounts indexes mDbAccountTokenList.
	 */
	int mDbAccountCount;
	ArrayList<String> mDbAccountTokenList;
	Handler mListThreadHandler;

	AccountDbHelper mAccountDbOpenHelper;
	private Context mContext = null;
	private MultiAdapter mAdapter = null;
	private WheelButton mPageCopyCnt = null;

	private View.OnClickListener mPopoverListener = null;
	public EvInterface mEvInterface = null;
	private CheckBox mPrintAllCheckBox = null;
	private CheckBox mPrintSomeCheckBox = null;
	private EditText mPrintRangeEditText = null;
	/**
	 * Token of the account whose printer list was received last; mListThreadHandler overwrites it,
	 * and the submit thread sends the job with it.
	 */
	String m_Authtoken = "";
	private boolean bEditAccountMode = false;
	private int m_AccountIndex;
	private ListView m_oPrintListView;
	private String jsonData;
	/**
	 * True while the option layout is shown, so back returns to the printer list instead of
	 * closing the activity.
	 */
	private boolean m_bShowPrintOption;
	Activity mActivity = this;
	/**
	 * Command type from the launching intent, -1 when absent; CloseActionReceiver only finishes
	 * this activity for a close broadcast carrying the same value.
	 */
	protected int mInternalCmdType = 0;
	/**
	 * Id of the chosen printer, taken from the JSON entry at the clicked list position.
	 */
	private String m_sPrinterId;
	private String getDbToken;

	ArrayAdapter<CharSequence> m_oPrintListAdapter;
	private JSONArray mJsonArray;
	private JSONObject mJsonObject;
	private String m_strFilePath;
	private int m_nCopy;
	Account[] m_oAccountArray;
	AccountManager m_oAccountManager;
	private String mstrPdfExportFilePath;
	private String mMimeType;
	/**
	 * Number of pages passed to IExportPDF; 0 together with a null page array means all pages.
	 */
	private int mPageRangeCnt;
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;

	ActionBarPopupMenu mMenuPopup = null;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.print);

		mContext = citrix.android.app.Activity.getBaseContext(this);

		// Event 104 makes the title bar button open the account menu; showPrintOptionLayout
		// switches it to event 81, which prints.
		mActionTitleBar = new ActionTitleBar(this,
				R.id.printactiontitlebar_layout, 2,
				104);
		mActionTitleBar.setTitle(R.string.dm_print);
		mActionTitleBar.setButtonImage(R.drawable.actionbar_account);
		mActionTitleBar.show();

		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		// The receiver is unregistered in ctx_onDestroy, so each registration here has a matching
		// release.
		citrix.android.app.Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		mPopoverListener = new View.OnClickListener() {
			@Override
			public void onClick(View oView) {
				final int nId = oView.getId();

				// Menu ids: 146 adds an account, 259 switches to edit mode, and any other id is
				// the position of an account, com.google accounts first and database accounts
				// after them.
				if (nId == 146) {
					onAddAccount();
				}

				else if (nId == 259) {
					View imageView = findViewById(R.id.common_actionbar_image_button);
					// Rebuilds the same popup with delete icons and mEditAccountListener, so the
					// next click deletes an account instead of listing its printers.
					AccountEditmodePopupWindow(
							5, imageView,
							R.drawable.actionbar_account);
					imageView.setSelected(true);
					if (mMenuPopup != null)
						mMenuPopup.show();

				} else {
					// For 2 system accounts and 3 database accounts, ids 0 and 1 use the
					// index-based thread constructor with m_Authtoken, and ids 2 to 4 use the
					// token at index id - 2 of mDbAccountTokenList.
					if (nId < m_oAccountManager
							.getAccountsByType("com.google").length) {
						new PrinterListThread(mActivity, m_oAccountManager,
								m_oAccountArray, mListThreadHandler, m_Authtoken,
								nId).start();
					}

					else if (nId < m_oAccountManager
							.getAccountsByType("com.google").length
							+ mDbAccountCount) {
						new PrinterListThread(mActivity, m_oAccountManager,
								m_oAccountArray, mListThreadHandler,
								mDbAccountTokenList.get(nId
										- m_oAccountManager.getAccountsByType(
												"com.google").length),
								"AddAccount").start();
					}

					else {
						// Any higher id uses the first token added in this session through
						// AddPrinterAccountActivity.
						new PrinterListThread(mActivity, m_oAccountManager,
								m_oAccountArray, mListThreadHandler,
								addAccountTokenList.get(0).toString(),
								"AddAccount").start();
						m_oPrintListAdapter.notifyDataSetChanged();

					}

					// Closing the popup also resets bEditAccountMode and drops the popup, so the
					// next menu is built again.
					dismissMenuPopup();
				}
			}
		};

		mEditAccountListener = new View.OnClickListener() {

			@Override
			public void onClick(View oView) {
				final int nId = oView.getId();

				// Same id layout as mPopoverListener, but only database accounts can be removed;
				// system accounts get a toast.
				if (nId == 146) {
					onAddAccount();
				}

				else if (nId < m_oAccountManager
						.getAccountsByType("com.google").length) {
					// 앱에서 직접추가한 계정이 아닌 경우
					onToastMessage(citrix.android.app.Activity.getString(PrintActivity.this,
							R.string.dm_print_account_cant_delete));
				} else if (nId < m_oAccountManager
						.getAccountsByType("com.google").length
						+ mDbAccountCount) {
					// Token and AccountId are removed with the same offset, so items must have
					// been filled in menu order since its last clear, as
					// AccountEditmodePopupWindow does.
					mDbAccountTokenList.remove(nId
							- m_oAccountManager.getAccountsByType(
									"com.google").length);
					String sDeleteId = items.get(nId
							- m_oAccountManager.getAccountsByType(
									"com.google").length);
					// The row is deleted by AccountId; the printer list already on screen is not
					// changed.
					mAccountDbOpenHelper.deleteColumn(sDeleteId);

					onToastMessage(sDeleteId
							+ citrix.android.app.Activity.getString(PrintActivity.this,
									R.string.dm_print_account_delete));
				}
				dismissMenuPopup();
			}
		};

		// Must run before the account checks below, since it fills mDbAccountCount and
		// mDbAccountTokenList from the database.
		initData();

		final Intent nCallIntent = getIntent();
		m_strFilePath = nCallIntent.getStringExtra("key_filename");
		File file = new File(m_strFilePath);
		// The MIME type comes from the text after the last dot, lower-cased; with no dot,
		// lastIndexOf gives -1, so the whole name is used as the extension.
		mMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				file.getName()
						.substring(file.getName().lastIndexOf(".") + 1,
								file.getName().length()).toLowerCase());

		// Plain text is uploaded without the engine, so it has one page and no print listener;
		// every other type reads its page count from the engine, which bounds the page-range
		// input.
		if (!"text/plain".equals(mMimeType)) {
			mEvInterface = EvInterface.getInterface();
			mEvInterface.ISetPrintListener(this);
			MAX_PAGE_NUM = mEvInterface.IGetConfig().nTotalPages;
		} else {
			MAX_PAGE_NUM = 1;
		}

		m_oPrintListView = (ListView) findViewById(R.id.printListView);
		m_oPrintListView.setAdapter(mAdapter);
		m_oPrintListView.setDividerHeight(1);

		Drawable selectorDrawable = citrix.android.app.Activity.getResources(this).getDrawable(
				R.drawable.bg_pressed_selector);
		m_oPrintListView.setSelector(selectorDrawable);

		// Only used until the first printer list arrives, when mListThreadHandler sets
		// mOnItemClickListener instead.
		m_oPrintListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				MultiListItem e;
				e = m_aPrintListItem.get(position);
				CMLog.d(LOG_CAT, "List Click position  = " + position
						+ "String = " + e.getText1());

				String strSelectedPrinterName = e.getText1();
				showPrintOptionLayout(strSelectedPrinterName);

			}
		});

		mPageCopyCnt = (WheelButton) findViewById(R.id.printoption_count_spin);
		mPageCopyCnt.initLayout(this, 2,
				29);
		mPageCopyCnt.addIntData(1, 20, 20, 1, 1, R.string.dm_print_count);
		mPageCopyCnt.setTitleVisibility(View.GONE);
		mPageCopyCnt.setEndMarginVisivility(View.GONE);
		mPageCopyCnt.setEnabled(false);

		mPrintAllCheckBox = (CheckBox) findViewById(R.id.check_print_all);
		mPrintSomeCheckBox = (CheckBox) findViewById(R.id.check_print_some);
		mPrintRangeEditText = (EditText) findViewById(R.id.print_edit_page);

		// Watcher filters what is typed into the page range, and initRadioButton sets the
		// all-pages default.
		mPrintRangeEditText.addTextChangedListener(Watcher);

		initRadioButton(); // 체크박스 초기화

		initSubmitHandler();

		initListThreadHandler();

		// Without a network, the account manager stays null here; actionBarPopupWindow fetches it
		// later when the menu is opened.
		if (!Utils.isNetworkConnected(this)) {
			onToastMessage(R.string.cm_err_network_connect);
		} else {
			m_oAccountManager = AccountManager.get(mContext);

			/** Get Account List from System */
			if (m_oAccountManager != null) {
				m_oAccountArray = m_oAccountManager
						.getAccountsByType("com.google");

			}

			// With no account at all, the user is asked to register one; confirming leads to
			// onAddAccount and ctx_onActivityResult.
			if (mDbAccountCount == 0
					&& m_oAccountManager.getAccountsByType("com.google").length == 0) {
				AlertDialog.Builder oDlgBuilder;
					if ( Build.VERSION.SDK_INT  >= 11) {
						oDlgBuilder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
					} else {
						oDlgBuilder = new AlertDialog.Builder(this);
					}

			
					oDlgBuilder.setTitle(R.string.dm_register_account_title)
					.setMessage(R.string.dm_ask_register_account)
					.setNegativeButton(R.string.cm_btn_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}

							})
					.setPositiveButton(R.string.cm_btn_done,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									onAddAccount();
								}

							});

				AlertDialog oAlertDialog = oDlgBuilder.create();
				oAlertDialog.setCanceledOnTouchOutside(false);
				oAlertDialog.show();
			} else {
				Account[] oAccountList = null;

				if (m_oAccountManager != null) {
					oAccountList = m_oAccountManager
							.getAccountsByType("com.google");
				}

				// The first system account takes priority; otherwise the first stored token is
				// used, so a printer list loads without user action.
				if (oAccountList != null && oAccountList.length > 0) {
					new PrinterListThread(mActivity, m_oAccountManager,
							m_oAccountArray, mListThreadHandler, m_Authtoken, 0)
							.start();
				} else if (mDbAccountCount > 0) {
					new PrinterListThread(mActivity, m_oAccountManager,
							m_oAccountArray, mListThreadHandler,
							mDbAccountTokenList.get(0), "AddAccount").start();
				}
			}

		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {

		Dialog dlg = null;
		switch (id) {
		case 26:
			dlg = DlgFactory.getInstance().createPrintProgressDlg(this);
			break;
		default:
			dlg = super.onCreateDialog(id, args);
			break;
		}

		return dlg;
	}

	@Override
	protected void ctx_onDestroy() {
		// m_aPrintListItem is set in initData right after the database is opened, so it also marks
		// that the helper needs closing.
		if (m_aPrintListItem != null) {
			m_aPrintListItem.clear();
			m_aPrintListItem = null;
			mAccountDbOpenHelper.close();
		}

		View rootView = findViewById(R.id.printactiontitlebar_layout);

		if (rootView != null) {
			// Releases the drawables of the whole view tree, found through the title bar layout.
			Utils.unbindDrawables(rootView.getRootView());
		}
		if (m_oCloseReceiver != null) {
			citrix.android.app.Activity.unregisterReceiver(this, m_oCloseReceiver);
		}

		super.ctx_onDestroy();
	}

	@Override
	protected void ctx_onPause() {
		super.ctx_onPause();
	}

	private void initData() {

		/* Account관련 Data 초기화 부분 */

				mAccountDbOpenHelper = new AccountDbHelper(this);
				// Reads the stored accounts once at start; only the tokens and the row count are
				// kept.
				mAccountDbOpenHelper.open();

				mDbAccountTokenList = new ArrayList<String>();

				mCursor = null;
				mCursor = mAccountDbOpenHelper.getAllColumns();
				while (mCursor.moveToNext()) {
					mCursor.getInt(mCursor.getColumnIndex("_id"));

					// m_AccountIndex ends as the number of rows read here.
					m_AccountIndex++;
					mDbAccountTokenList.add(mCursor.getString(mCursor
							.getColumnIndex("AccountToken")));
				}

				mDbAccountCount = mCursor.getCount();
				mCursor.close();

		m_aPrintListItem = new ArrayList<MultiListItem>();

		items = new ArrayList<String>();
		printArrayList = new ArrayList<CharSequence>();
		addAccountTokenList = new ArrayList<CharSequence>();

	}

	/**
	 * Hides the printer list and shows the options under the printer's name; the title bar button
	 * becomes the print button (event 81).
	 */
	final void showPrintOptionLayout(String strSelectedPrinterName) {
		ListView layout = (ListView) findViewById(R.id.printListView);
		layout.setVisibility(View.GONE);

		mActionTitleBar.setButtonImage(R.drawable.actionbar_print);
		mActionTitleBar.setEvent(81);
		mActionTitleBar.setTitle(strSelectedPrinterName);
		mActionTitleBar.show();

		TextView tvTB = (TextView) findViewById(R.id.title);
		tvTB.setVisibility(View.GONE);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.printoption_layout);
		linearLayout.setVisibility(View.VISIBLE);
		m_bShowPrintOption = true;
		mPrintAllCheckBox.setPressed(true);

	}

	/**
	 * Undoes showPrintOptionLayout, clears any typed page range and hides the keyboard so the next
	 * printer starts from an empty range.
	 */
	private void hidePrintOptionLayout() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.printoption_layout);
		linearLayout.setVisibility(View.GONE);

		ListView layout = (ListView) findViewById(R.id.printListView);
		layout.setVisibility(View.VISIBLE);

		mActionTitleBar.setTitle(R.string.dm_print);
		mActionTitleBar.setButtonImage(R.drawable.actionbar_account);
		mActionTitleBar.setEvent(104);
		mActionTitleBar.show();

		TextView tvTB = (TextView) findViewById(R.id.title);
		tvTB.setVisibility(View.VISIBLE);

		m_bShowPrintOption = false;

		if (mPrintRangeEditText != null
				&& mPrintRangeEditText.getText() != null
				&& mPrintRangeEditText.getText().toString().length() > 0)
			mPrintRangeEditText.setText(null);

		if (mActivity != null && mActivity.getCurrentFocus() != null)
			EvUtil.hideIme(mActivity, mActivity.getCurrentFocus()
					.getWindowToken());
	}

	// 최대 페이지 갯수 저장 변수
	private int MAX_PAGE_NUM = 0;

	/**
	 * Print Range 입력부에 TextWatcher 등록하여 , - 입력 제한
	 */
	TextWatcher Watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The cursor position is used to find the character just typed; pos 0 means nothing is
			// before the cursor, so no check is done.
			int pos = mPrintRangeEditText.getSelectionEnd();

			if (pos != 0) {
				char curPos = mPrintRangeEditText.getText().toString()
						.charAt(pos - 1);

				// For text "12a" with the cursor at 3, the slices "12" and "" are joined to "12",
				// removing the 'a'.
				if (!Character.isDigit(curPos) && curPos != ',' && curPos != '-') {

					// The watcher is detached while setText runs, because setText would otherwise
					// call afterTextChanged again from inside itself.
					mPrintRangeEditText.removeTextChangedListener(Watcher);

					String tmpTxt1 = mPrintRangeEditText.getText().toString()
							.substring(0, pos - 1);
					String tmpTxt2 = mPrintRangeEditText
							.getText()
							.toString()
							.substring(pos,
									mPrintRangeEditText.getText().toString()
											.length());
					mPrintRangeEditText.setText(tmpTxt1 + tmpTxt2);

					
					onToastMessage( R.string.dm_invalid_input_error);
					

					mPrintRangeEditText.addTextChangedListener(Watcher);

					mPrintRangeEditText.setSelection(mPrintRangeEditText
							.getText().toString().length());
				}
			}

			// The print button is usable only when the range field holds text, including text that
			// is still an invalid range.
			String strEditText = mPrintRangeEditText.getText().toString();
			if (strEditText == null || strEditText.length() < 1) {
				mActionTitleBar.setButtonEnabled(false);
			} else {
				mActionTitleBar.setButtonEnabled(true);
			}
		}
	};

	/**
	 * The two layouts act as one radio group over the two check boxes; the range field is
	 * focusable only while "some pages" is chosen.
	 */
	private void initRadioButton() {
		mPrintAllCheckBox.setChecked(true);
		mPrintSomeCheckBox.setChecked(false);

		mPrintRangeEditText.setFocusable(false);
		mPrintRangeEditText.setFocusableInTouchMode(false);

		final LinearLayout printAllRadio = (LinearLayout) findViewById(R.id.print_all_radio_button);
		final LinearLayout printSomeRadio = (LinearLayout) findViewById(R.id.print_some_radio_button);

		final View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any view other than the all-pages layout selects "some pages", which lets the
				// range field's touch handler reuse this listener.
				if (v.equals(printAllRadio)) {
					mPrintAllCheckBox.setChecked(true);
					mPrintSomeCheckBox.setChecked(false);

					mPrintRangeEditText.setFocusable(false);
					mPrintRangeEditText.setFocusableInTouchMode(false);

					EvUtil.hideIme(mActivity,
							mPrintRangeEditText.getWindowToken());

				} else {
					mPrintAllCheckBox.setChecked(false);
					mPrintSomeCheckBox.setChecked(true);

					mPrintRangeEditText.setFocusable(true);
					mPrintRangeEditText.setFocusableInTouchMode(true);
					mPrintRangeEditText.requestFocus();

					EvUtil.showIme(mPrintRangeEditText);
				}
			}

		};

		printAllRadio.setOnClickListener(listener);
		printSomeRadio.setOnClickListener(listener);

		// Only mirrors the pressed look to the check boxes and the range field; returning false
		// leaves the click to the click listener.
		View.OnTouchListener radioListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());

				if ((event.getAction() == MotionEvent.ACTION_DOWN || event
						.getAction() == MotionEvent.ACTION_MOVE)
						&& rect.contains((int) event.getX(), (int) event.getY())) {

					if (v.equals(printAllRadio)) {
						mPrintAllCheckBox.setPressed(true);
					} else if (v.equals(printSomeRadio)) {
						mPrintSomeCheckBox.setPressed(true);
						mPrintRangeEditText.setPressed(true);
					}
					mActionTitleBar.setButtonEnabled(true);
				} else {
					if (v.equals(printAllRadio)) {
						mPrintAllCheckBox.setPressed(false);
					} else if (v.equals(printSomeRadio)) {
						mPrintSomeCheckBox.setPressed(false);
						mPrintRangeEditText.setPressed(false);

					}
				}

				return false;
			}

		};

		printAllRadio.setOnTouchListener(radioListener);
		printSomeRadio.setOnTouchListener(radioListener);

		mPrintRangeEditText.setOnTouchListener(new View.OnTouchListener() {

			// Set when a down or move lands inside the range field, so only an up that ends a
			// touch started inside it counts as a click.
			boolean bTrue = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean bPressed = false;

				Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());

				if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_MOVE) {

					if (rect.contains((int) event.getX(), (int) event.getY())) {
						bPressed = true;
						bTrue = true;
					} else {
						bTrue = false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (bTrue) {
						if (!rect
								.contains((int) event.getX(), (int) event.getY()))
							bTrue = false;
					}
				}
				if (bPressed) {
					printSomeRadio.setPressed(true);
					mPrintSomeCheckBox.setPressed(true);
					mPrintRangeEditText.setPressed(true);
				} else {
					printSomeRadio.setPressed(false);
					mPrintSomeCheckBox.setPressed(false);
					mPrintRangeEditText.setPressed(false);
				}
				// A tap on the range field selects "some pages" and then sets the print button
				// from the current text.
				if (event.getAction() == MotionEvent.ACTION_UP && bTrue) {
					bTrue = false;
					listener.onClick(mPrintRangeEditText);
					String strEditText = mPrintRangeEditText.getText()
							.toString();
					if (strEditText == null || strEditText.length() < 1) {
						mActionTitleBar.setButtonEnabled(false);
					} else {
						mActionTitleBar.setButtonEnabled(true);
					}
				}

				return false;
			}
		});

		// The copy-count keypad and the range keyboard must not be shown at once: the range field
		// gives up focus while the keypad is up and takes it back afterwards if "some pages" is
		// still chosen.
		mPageCopyCnt
				.setOnKeypadListener(new WheelButton.OnkeyPadListener() {
					
					@Override
					public void onShowKeypad() {
						if(mPrintRangeEditText.isFocused())
						{
							mPrintRangeEditText.setFocusable(false);
							mPrintRangeEditText.setFocusableInTouchMode(false);
							
							EvUtil.hideIme(mActivity, mPrintRangeEditText.getWindowToken());
							
						}
						
					}
					
					@Override
					public void onHideKeypad() {
						if(mPrintSomeCheckBox.isChecked())
						{
							mPrintRangeEditText.setFocusable(true);
							mPrintRangeEditText.setFocusableInTouchMode(true);
							mPrintRangeEditText.requestFocus();
							
							EvUtil.showIme(mPrintRangeEditText);
						}
					}
				});
	}

	/**
	 * Returns the page number when it lies between 1 and MAX_PAGE_NUM; out of range shows a toast
	 * and returns -1, so callers stop; text not starting with a digit, or that fails to parse such
	 * as "99999999999", returns 0.
	 */
	private int ConvertStrtoInt(String szString) {
		Integer nPage = 0;
		if (Character.isDigit(szString.charAt(0))) {
			try {
				nPage = Integer.parseInt(szString);
				if (nPage > MAX_PAGE_NUM || nPage < 1) {
					String strMsg = citrix.android.app.Activity.getResources(this).getString(
							R.string.dm_value_field_err);

					if (null != strMsg) {
						onToastMessage(String.format(strMsg, 1, MAX_PAGE_NUM));
					}

					nPage = -1;

				}
			} catch (NumberFormatException ex) {
				CMLog.d(LOG_CAT, szString + " is not a number");
			}

		} else {
			CMLog.d(LOG_CAT, szString + " is not a number");
			nPage = 0;
		}

		return nPage;
	}

	/**
	 * Turns the range text into sorted distinct page numbers. For "5-2,2,7": the dash stores start
	 * 5, the comma ends the range at 2, which is swapped to give 2 to 5, the next comma adds 2 and
	 * the end adds 7, so pages are 2, 3, 4, 5, 7 and mPageRangeCnt is 5. Any error shows a toast
	 * and returns null; with "all pages" it returns null and sets the count to 0.
	 */
	private int[] ConvertPageRange() {
		if (mPrintSomeCheckBox.isChecked()) {
			List<Integer> integerlist = new ArrayList<Integer>();

			String szOrigin = mPrintRangeEditText.getText().toString();

			if (szOrigin == null)
				return null;
			szOrigin = szOrigin.trim();
			Integer start = 0;
			String tmp = "";
			boolean bFlag = false;
			boolean bFlag2 = true;

			// bFlag marks an open range after a dash; bFlag2 marks that no digit came since the
			// last separator.
			for (int i = 0; i < szOrigin.length(); i++) {
				if (Character.isDigit(szOrigin.charAt(i))) {
					tmp = tmp + szOrigin.charAt(i);
					bFlag2 = false;
				} else if (szOrigin.charAt(i) == ',' || szOrigin.charAt(i) == '-') {

					// a separator right after another one is skipped, unless a range is open
					if (bFlag2 == false || bFlag == true) {

						// Reached only when a range is open, so input such as "1-,3" or "1--3" is
						// rejected.
						if (bFlag2 == true
								&& Character.isDigit(szOrigin.charAt(i)) == false) {
							onToastMessage( R.string.cm_err_range);
							return null;
						}

						if (szOrigin.charAt(i) == '-') {

							start = ConvertStrtoInt(tmp);

							if (start == -1)
								return null;
							tmp = "";
							bFlag = true;

						} else if (szOrigin.charAt(i) == ',') {

							Integer temp = ConvertStrtoInt(tmp);

							if (temp == -1)
								return null;

							// Within an open range, the digits before the comma close it; without
							// one, they are a single page.
							if (bFlag) {
								Integer end = ConvertStrtoInt(tmp);

								if (end == -1)
									return null;
								tmp = "";

								if (start > end) {
									Integer temp2 = start;
									start = end;
									end = temp2;
								}
								for (int j = start; j <= end; j++) {
									integerlist.add(j);
								}

								bFlag = false;
							} else {
								integerlist.add(temp);
								tmp = "";
							}
						}
						bFlag2 = true;
					}
				} else {
					onToastMessage( R.string.cm_err_range);
					return null;
				}
			}

			// Digits left at the end either close an open range or form the last page; a trailing
			// separator as in "3," or "1-" leaves no digits and rejects the whole input.
			if (tmp.equalsIgnoreCase("") == false && bFlag == true) {

				Integer end = ConvertStrtoInt(tmp);

				if (end == -1)
					return null;

				if (start > end) {
					Integer temp = start;
					start = end;
					end = temp;
				}

				for (int i = start; i <= end; i++) {
					integerlist.add(i);
				}
			} else {

				Integer temp = 0;
				if (tmp == null || tmp == "" || !Character.isDigit(tmp.charAt(0)) ) {
					onToastMessage(R.string.cm_err_range);
					return null;
				} else {
					temp = ConvertStrtoInt(tmp);

					if (temp == -1)
						return null;
					integerlist.add(temp);
				}
			}

			// Each page is checked again against MAX_PAGE_NUM before sorting.
			int[] tempNum = new int[integerlist.size()];

			for (int i = 0; i < integerlist.size(); i++) {
				tempNum[i] = ConvertStrtoInt(integerlist.get(i).toString());
			}

			Arrays.sort(tempNum);
			int number = 0;
			int temp[] = new int[tempNum.length];

			// Sorting puts equal pages next to each other, so comparing with the last kept value
			// removes duplicates; the result array keeps its full length, with unused tail slots
			// left 0, and mPageRangeCnt tells how many are valid.
			for (int i = 0; i < tempNum.length; i++) {
				if (tempNum[i] == 0) {
					continue;
				} else if (i == 0) {
					temp[number] = tempNum[i];
					number++;
				} else {
					if (temp[number - 1] != tempNum[i]) {
						temp[number] = tempNum[i];
						number++;
					}
				}
			}
			mPageRangeCnt = number;
			return temp;

		} else {
			mPageRangeCnt = 0;
		}
		return null;
	}

	@Override
	public void onLocaleChange(int toLocale) {

		setTitle(R.string.dm_print);
		m_aPrintListItem.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 81 prints from the option layout, and 104 opens the account menu only when a network is
	 * available.
	 */
	public void actionTitleBarButtonClick(int eventId, View view) {

		switch (eventId) {
		case 81:
			// submit request intent call
			RequestPrintIntent();
			break;
		case 104:
			if (!Utils.isNetworkConnected(this)) {
				onToastMessage(R.string.cm_err_network_connect);
			} else {
				actionBarPopupWindow(5,
						view, R.drawable.actionbar_account);
				if (mMenuPopup != null) {
					findViewById(R.id.common_actionbar_image_button).setSelected(true);
					mMenuPopup.show();
				} else
					findViewById(R.id.common_actionbar_image_button).setSelected(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when a popup existed; setting it to null makes the next menu build a new popup.
	 */
	public boolean dismissMenuPopup() {
		if (mMenuPopup != null) {
			bEditAccountMode = false;
			mMenuPopup.dismiss();
			mMenuPopup = null;
			System.gc();
			return true;
		}
		return false;
	}

	/**
	 * Opening while the menu is shown closes it instead. Menu ids run from 0 over the system
	 * accounts and continue over the database accounts, followed by the edit entry 259.
	 */
	public void actionBarPopupWindow(int nType, View oView, int parentID) {
		// create popwindow
		if (mMenuPopup == null || !mMenuPopup.isShowing()) {
			/* actionbar 아이콘 누를시 구글이름 나오는 부분 */
			if (mMenuPopup == null)

				mMenuPopup = new ActionBarPopupMenu(this,
						5, oView,
						mPopoverListener);
			else {
				mMenuPopup.setMenuType(5, oView);
				mMenuPopup.removeAllItems();
				mMenuPopup.setClickListener(mPopoverListener);
			}
			mMenuPopup
					.setOnDismissListener(mDismissListener);

			mMenuPopup.setOutsideTouchable(true);

			// Covers the case where ctx_onCreate found no network and left the account manager
			// unset.
			if (m_oAccountArray == null && m_oAccountManager == null) {
				m_oAccountManager = AccountManager.get(mContext);
				m_oAccountArray = m_oAccountManager
						.getAccountsByType("com.google");
			}
			int i;
			for (i = 0; i < m_oAccountArray.length; i++) {
				mMenuPopup.addMenu(i, 0, false, true,
						m_oAccountArray[i].name);
			}
			// i now equals the number of system accounts, so database accounts continue the id
			// sequence.
			doWhileCursorToArray(i, 0);

			mMenuPopup.addMenu(259, 0, false, true,
					citrix.android.app.Activity.getString(this,
							R.string.dm_edit_google_account_title));

		} else if (mMenuPopup != null) {
			dismissMenuPopup();
		}
	}

	/**
	 * items is cleared before doWhileCursorToArray refills it, which keeps its indexes aligned
	 * with the ids used by mEditAccountListener.
	 */
	public void AccountEditmodePopupWindow(int nType, View oView, int parentID) {

		items.clear();
		// create popwindow
		if (mMenuPopup == null)
			mMenuPopup = new ActionBarPopupMenu(
					this,
					5, oView,
					mEditAccountListener);
		else {
			mMenuPopup
					.setMenuType(5, oView);
			mMenuPopup
					.setClickListener(mEditAccountListener);
		}
		findViewById(R.id.common_actionbar_image_button).setSelected(true);
		mMenuPopup
				.setOnDismissListener(mDismissListener);

		mMenuPopup.setOutsideTouchable(true);
		mMenuPopup.removeAllItems();

		int i;
		for (i = 0; i < m_oAccountArray.length; i++) {
			mMenuPopup.addMenu(i, R.drawable.fm_manage_button_delete,
					false, true, m_oAccountArray[i].name);
		}
		doWhileCursorToArray(i, R.drawable.fm_manage_button_delete);
		mMenuPopup.addMenu(146, 0, false, true,
				citrix.android.app.Activity.getString(this,
						R.string.dm_add_google_account_title));
	}

	/**
	 * Builds the entries for the current mode; the old entries are only removed in edit mode, and
	 * only database accounts get the delete icon there.
	 */
	private void setPopoverItem() {
		int nDrawableID = 0;
		int i;
		if (bEditAccountMode) {
			mMenuPopup.removeAllItems();
			nDrawableID = R.drawable.fm_manage_button_delete;
		}

		for (i = 0; i < m_oAccountArray.length; i++) {
			mMenuPopup.addMenu(i, 0, false, true,
					m_oAccountArray[i].name);

		}
		doWhileCursorToArray(i, nDrawableID);

		if (bEditAccountMode) {
			mMenuPopup.addMenu(146, 0, false, true,
					citrix.android.app.Activity.getString(this,
							R.string.dm_add_google_account_title));
		} else {
			mMenuPopup.addMenu(259, 0, false, true,
					citrix.android.app.Activity.getString(this,
							R.string.dm_edit_google_account_title));
		}

	}

	@Override
	public void ctx_onBackPressed() {

		// The radio group returns to "all pages" on every back press, whether or not the option
		// layout is closed.
		initRadioButton();
		if (mMenuPopup != null && mMenuPopup.isShowing()) {
			dismissMenuPopup();
		} else {
			if (m_bShowPrintOption) {
				hidePrintOptionLayout();
			} else {
				super.ctx_onBackPressed();
			}
		}

	}

	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent ret) {
		super.ctx_onActivityResult(requestCode, resultCode, ret);
		// Result 4098 comes from onAddAccount; any other result is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 4098:
				m_Authtoken = ret.getStringExtra("AccountToken");
				String accountId = ret.getStringExtra("GoogleAccount");

					if (m_Authtoken != null) {
						// An account already in the database or among the system accounts is not
						// added twice; the database lookup also stores its token in getDbToken.
						if (getDbAccountId(accountId))
							onToastMessage(R.string.dm_print_account_exist);
						else {
							// The new token is kept for the popover's last id range, its printers
							// are fetched at once, and the account is stored in the database.
							addAccountTokenList.add(m_Authtoken);
							new PrinterListThread(mActivity, m_oAccountManager,
									m_oAccountArray, mListThreadHandler,
									m_Authtoken, "AddAccount").start();
							mAccountDbOpenHelper.insertColumn(accountId,
									m_Authtoken);

							// With items non-empty, the new id goes before the last entry;
							// otherwise it becomes the only entry.
							if(items.size() > 0 )
								items.add(items.size()-1, accountId);
							
							else
								items.add(0,accountId);
						}

					} else {
						// A result without a token empties the printer list on screen.
						if (printArrayList.size() >= 1) {
							printArrayList.removeAll(printArrayList);
							m_oPrintListAdapter.notifyDataSetChanged();
						}
					}
				break;

			default:
				break;
			}

		}

	}

	public void onAddAccount() {
		Intent intent = new Intent(this, AddPrinterAccountActivity.class);
		intent.putExtra("print_account", true);
		startActivityForResult(intent, 4098);
	}

	private void initListThreadHandler() {
		mListThreadHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				CMLog.e(LOG_CAT, "handleMessage");

				// 1000 carries the printer JSON and the token used to fetch it; other message
				// codes are ignored.
				if (msg.what == 1000) {
					// 프린트 리스트 받음,
					CMLog.e(LOG_CAT, "MESSAGE_GET_PRINT_LIST");

					Bundle bundle = msg.getData();
					jsonData = bundle.getString("jsonData", null);
					// Storing the token here ties the next print job to the account whose printers
					// are shown.
					m_Authtoken = bundle.getString("token", null);
					parseJson(jsonData);

					// A new adapter and click listener are set for each result, so list positions
					// map to the entries of mJsonArray.
					m_oPrintListAdapter = new ArrayAdapter<CharSequence>(
							mContext, R.layout.print_list_item, printArrayList);
					m_oPrintListView.setAdapter(m_oPrintListAdapter);
					m_oPrintListView.setOnItemClickListener(mOnItemClickListener);

				}
			}
		};
	}

	/**
	 * Fills printArrayList with the displayName of each entry in "printers"; mJsonArray is kept so
	 * a clicked position can be mapped back to its printer id.
	 */
	private void parseJson(String jsonData) {

		try {
			printArrayList.removeAll(printArrayList);

			if (jsonData != null) {
				mJsonObject = new JSONObject(jsonData);

				if (mJsonObject != null) {
					mJsonArray = mJsonObject.getJSONArray("printers");

					for (int i = 0; i < mJsonArray.length(); i++) {
						JSONObject jsonObj = mJsonArray.getJSONObject(i);

						// getString throws JSONException when a key is missing, which stops the
						// loop, but entries added before it stay in the list.
						String strid = jsonObj.getString("id");
						String strDisplayName = jsonObj
								.getString("displayName");
						String strProxy = jsonObj.getString("proxy");

						printArrayList.add(strDisplayName);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// The popup menu is refreshed only while shown, so it follows the new configuration.
		CommonNumberInputPopupWindow.configurationChanged();
		if (mMenuPopup != null && mMenuPopup.isShowing())
			mMenuPopup.refresh();

		super.onConfigurationChanged(newConfig);
	}

	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			JSONObject jsonObj = null;
			try {
				// The list position is used as an index into mJsonArray, which holds because
				// parseJson adds one name per JSON entry in order.
				jsonObj = mJsonArray.getJSONObject(position);
				m_sPrinterId = jsonObj.getString("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (jsonObj != null) {
				try {
					showPrintOptionLayout(jsonObj.getString("displayName"));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};
	private Cursor mCursor;

	/**
	 * Re-reads every database account, adds each AccountId to the menu with ids counting up from
	 * nAccountIndex, and appends it to items. The token list and mDbAccountCount are rebuilt at
	 * the same time, so menu ids and tokens stay aligned after deletions.
	 */
	private void doWhileCursorToArray(int nAccountIndex, int nImageID) {

		mCursor = null;
		mCursor = mAccountDbOpenHelper.getAllColumns();
		mDbAccountTokenList.clear();

		while (mCursor.moveToNext()) {
			mCursor.getInt(mCursor.getColumnIndex("_id"));
			String sAccountId = mCursor.getString(mCursor
					.getColumnIndex("AccountId"));
			items.add(sAccountId);
			mMenuPopup.addMenu(nAccountIndex, nImageID, false, true, sAccountId);
			nAccountIndex++;
			mDbAccountTokenList.add(mCursor.getString(mCursor
					.getColumnIndex("AccountToken")));

		}

		  mDbAccountCount = mCursor.getCount();
		  mCursor.close();
	}

	/**
	 * Returns true when accountId is stored in the database or is the name of a system com.google
	 * account.
	 */
	private boolean getDbAccountId(String accountId) {

		mCursor = null;
		mCursor = mAccountDbOpenHelper.getAccountIdColumns(accountId);

		while (mCursor.moveToNext()) {
			if (mCursor.getString(
					mCursor.getColumnIndex("AccountId"))
					.equals(accountId)) {
				getDbToken = mCursor.getString(mCursor
						.getColumnIndex("AccountToken"));
				mCursor.close();
				return true;
			}
		}
		mCursor.close();

		if (m_oAccountManager != null) {
			if(m_oAccountManager.getAccountsByType("com.google").length >0 )
			{
				for (int i = 0; i < m_oAccountManager
					.getAccountsByType("com.google").length; i++) {
				if (m_oAccountManager.getAccountsByType("com.google")[i].name.equals(accountId))
					return true;
			}		
			}
			
		}
		return false;

	}

	// 1002
	private Handler mSubmitThreadHandler;

	/**
	 * Message 1002 marks the end of an upload: the progress dialog closes, the option layout
	 * closes, and the exported PDF is deleted.
	 */
	private void initSubmitHandler() {
		mSubmitThreadHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1002) {

					DlgFactory.getInstance().dismisProgress(PrintActivity.this,
							26);
					hidePrintOptionLayout();

					if (mstrPdfExportFilePath != null
							&& mstrPdfExportFilePath.length() > 0) {
						File Output = new File(mstrPdfExportFilePath);
						if (Output.isFile())
							/**
							 * delete the output file
							 */
							Output.delete();
					}
				}

			};
		};
	}

	/**
	 * Plain text is sent as the original file with its own MIME type; everything else is sent as
	 * the exported PDF.
	 */
	private void SubmitThreadStart() {
		if ("text/plain".equals(mMimeType)) {
			new PrinterSubmitThread(mContext, mSubmitThreadHandler,
					m_Authtoken, m_sPrinterId, mMimeType, m_strFilePath,
					m_nCopy).start();
		}

		else {
			new PrinterSubmitThread(mContext, mSubmitThreadHandler,
					m_Authtoken, m_sPrinterId, "application/pdf",
					mstrPdfExportFilePath, m_nCopy).start();
		}
	}

	/**
	 * The copy count is read before the progress dialog opens; ExportToPdf or OnSaveDoc closes the
	 * dialog again on failure.
	 */
	public void RequestPrintIntent() {

		m_nCopy = 1;
		m_nCopy = mPageCopyCnt.getIntData();

		showDialog(26);

		if ("text/plain".equals(mMimeType)) {
			SubmitThreadStart();
		} else {
			ExportToPdf();
		}
	}

	public void ExportToPdf() {

		int nRangeArray[] = null;
		if (mPrintSomeCheckBox.isChecked()) {
			// A null range means the input was rejected, and ConvertPageRange has already shown a
			// toast.
			nRangeArray = ConvertPageRange();
			if (nRangeArray == null) {
				DlgFactory.getInstance().dismisProgress(this, 26);
				return;
			}
		}

		else
			mPageRangeCnt = 0;

		// 열려있는 문서와 동일한 디렉터리에 저장하고, 저장할 수 없으면 외부 저장소에 저장
		String strE = new String(m_strFilePath);
		// The export goes next to the document when that directory can be written, otherwise into
		// the external storage root under the same file name.
		if (!FileUtils.isSavableDirectory(this, m_strFilePath)) {
			strE = Environment.getExternalStorageDirectory().toString();
			strE += "/" + FileUtils.getFileName(m_strFilePath);

		}

		// A PDF source gets "_copy.pdf" so the export never writes onto the open document.
		if ("application/pdf".equals(mMimeType)) {
			mstrPdfExportFilePath = FileUtils.getFileNameWithoutExt(strE)
					+ "_copy.pdf";
		} else {
			mstrPdfExportFilePath = FileUtils.getFileNameWithoutExt(strE)
					+ ".pdf";
		}
		// The export is deleted after the upload, so it never takes the name of a file already
		// there: "name 1.pdf", "name 2.pdf" and so on are tried instead.
		String strBase = FileUtils.getFileNameWithoutExt(mstrPdfExportFilePath);
		for (int i = 1; new File(mstrPdfExportFilePath).exists(); i++)
			mstrPdfExportFilePath = strBase + " " + i + ".pdf";
		// The engine reports the result through OnSaveDoc.
		mEvInterface.IExportPDF(mstrPdfExportFilePath, mPageRangeCnt,
				nRangeArray);
	}

	private int m_nErrMsgId;

	/**
	 * Callback function when Save Finished
	 * 
	 * @param bSuccess
	 */
	@Override
	public void OnSaveDoc(int bSuccess) {

		// Maps the export result to a message; only 1 starts the upload. 48 sets no message, so
		// the progress dialog stays open; unknown codes get a generic message.
		switch (bSuccess) {
		case -1:
			if (CMModelDefine.S.CURRENT_VENDOR().equals(
					"FV05"))
				m_nErrMsgId = R.string.cm_not_enough_memory_htc;
			else
				m_nErrMsgId = R.string.cm_not_enough_memory;
			break;
		case -17:
			m_nErrMsgId = R.string.cm_err_file_write;
			break;
		case -18:
			m_nErrMsgId = R.string.dm_storage_not_enough;
			break;
		case -16:
			m_nErrMsgId = R.string.dm_storage_not_enough;
			break;
		case 32:
			m_nErrMsgId = R.string.dm_open_document_truncated;
			break;
		case 1:
			m_nErrMsgId = 0;
			SubmitThreadStart();
			break;
		case 48:
			m_nErrMsgId = 0;
			break;
		default:
			m_nErrMsgId = R.string.fm_err_unknown;
			break;
		}

		// Any message closes the progress dialog, so a failed export leaves no dialog behind.
		if (m_nErrMsgId > 0) {
			DlgFactory.getInstance().dismisProgress(this, 26);
			onToastMessage(m_nErrMsgId);
		}
	}

	private Toast m_ToastMsg = null;

	/**
	 * One Toast is reused, so a new message replaces the current one instead of queuing behind it.
	 */
	private void onToastMessage(int nResId) {
		if (m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(citrix.android.app.Activity.getBaseContext(this), nResId,
					Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(nResId);
		}

		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}

	private void onToastMessage(String strMessage) {
		if (m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(citrix.android.app.Activity.getBaseContext(this), strMessage,
					Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(strMessage);
		}

		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}

	/**
	 * Clears the selected look of the title bar button and leaves edit mode whenever the menu
	 * closes, including by an outside touch.
	 */
	PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			findViewById(R.id.common_actionbar_image_button).setSelected(false);
			if (bEditAccountMode) {
				bEditAccountMode = false;
			}
		}
	};

	private View.OnClickListener mEditAccountListener;

	/**
	 * Finishes the activity on the close broadcast registered in ctx_onCreate.
	 */
	public class CloseActionReceiver extends BroadcastReceiver {
		@Override
		public void ctx_onReceive(Context context, Intent intent) {

			String szAction = intent.getAction();

			if (szAction == null)
				return;

			if (szAction
					.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE")) {
				int nCloseType = intent.getIntExtra("INTCMD", -1);

				// A broadcast without INTCMD carries -1 and matches an activity started without
				// it.
				if (nCloseType != mInternalCmdType)
					return;

				finish();
			}
		}

	};

}
