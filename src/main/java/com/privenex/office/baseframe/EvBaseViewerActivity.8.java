package com.privenex.office.baseframe;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.baseframe.porting.EvPowerSaveOption;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.broadcast.CreateRoomActivity;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.dialog.DialogManager;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;
import java.util.ArrayList;

/**
 * Base for document viewer activities. It handles engine callbacks, find and replace bars,
 * clipboard, printing, pen drawing and locale changes. Subclasses override the sheet and memo
 * hooks, which do nothing or return false or null here.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg,
		E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW,
		E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE,
		E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
	protected EvBaseView	mView;
	protected boolean		mIsViewerMode;

	// Interface 설정
	public EvInterface		mEvInterface;

	protected int			m_nPopupType;

	protected AlertDialog	mMsgPopup;

	protected LinearLayout	mFindBar;
	protected LinearLayout	mReplaceBar;
	private EditText		mReplace_OrgTxt;
	private EditText		mReplace_DstTxt;
	private EditText		mFindText;

	protected String		mstrOpenFilePath;

	public int				mDocExtensionType;

	protected boolean		mbFinishCalled;
	private boolean			mbScroll;

	// sd카드 변경 체크 리시버
	private SdCardEvent			m_oSDReceiver;

	private CloseActionReceiver	mCloseReceiver;

	private AlertDialog			mZoomMenu;
	protected boolean			mbPenDraw;
	private boolean				mbFlick;

	private AlertDialog			mPrintPagePopup;

	// action bar
	public MainActionBar		mMainActionBar;

	protected boolean			mCheckOriginalKeep;

	private AlertDialog			mCannotModifyDlg;
	private AlertDialog			mProtectWritePasswordDlg;
	private AlertDialog			mProtectReadPasswordDlg;

	private EvPowerSaveOption	mPowerSaveOption; // 단말 파워 세이브 옵션...문서 실행 시간 중에 변경하기 위함

	private String				mThumbnailPath;

	public int					mDocType;

	protected int				m_nBroadcastAttendee;
	
	protected boolean			bEncryptDoc;

	protected DictionaryPanelMain m_DictionaryPanel;
	private Rect mRect;
	protected EvClipboardHelper mClipBoard;
	
	protected String mContentSearchWord;
	public boolean mIsContentSearch;

	public final Handler messageHandler;

	DialogInterface.OnClickListener mOnClickListener;

	Toast mToast;


	@Override
	public void onLocaleChange(int nLocale)
	{
		if (DialogManager.instance().isShowing())
			DialogManager.instance().onLocaleChanged();

		if (mMainActionBar != null)
			mMainActionBar.onLocaleChanged();

		if (mReplace_OrgTxt != null)
		{
			mReplace_OrgTxt.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));
			mReplace_OrgTxt.invalidate();
		}

		if (mCannotModifyDlg != null)
		{
			mCannotModifyDlg.setMessage(Activity.getResources(this).getString(R.string.string_cannot_modify));
			mCannotModifyDlg.getButton(DialogInterface.BUTTON_POSITIVE).setText(Activity.getResources(this).getString(R.string.cm_btn_ok));
		}

		if (mProtectWritePasswordDlg != null)
		{
			mProtectWritePasswordDlg.setMessage(Activity.getResources(this).getString(R.string.dm_sheet_write_protect));
			mProtectWritePasswordDlg.getButton(DialogInterface.BUTTON_POSITIVE).setText(Activity.getResources(this).getString(R.string.cm_btn_ok));
		}
		if (mProtectReadPasswordDlg != null)
		{
			mProtectReadPasswordDlg.setMessage(Activity.getResources(this).getString(R.string.string_indicate_write_doc_password));
			mProtectReadPasswordDlg.getButton(DialogInterface.BUTTON_POSITIVE).setText(Activity.getResources(this).getString(R.string.cm_btn_ok));
		}

		if (mReplace_DstTxt != null)
		{
			mReplace_DstTxt.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_replacewith));
			mReplace_DstTxt.invalidate();
		}

		if (mFindText != null)
			mFindText.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));

		// The zoom menu is dismissed, and onZoomMenu(false) is called so the zoom menu state is
		// reset too.
		if (mZoomMenu != null && mZoomMenu.isShowing())
		{
			mZoomMenu.dismiss();
			onZoomMenu(false);
		}

		if (m_DictionaryPanel != null)
		{
			if (m_DictionaryPanel.isShown())
				m_DictionaryPanel.hidePanel();

			m_DictionaryPanel.onLocaleChange();
		}

		if (getScreenView() != null && getScreenView().mGestureProc != null && getScreenView().mGestureProc.mPopupMenu != null && getScreenView().mGestureProc.mPopupMenu.isShowing())
			getScreenView().mGestureProc.mPopupMenu.dismissAll();

		// The print page popup cannot be retranslated in place. It is dropped and rebuilt through
		// dialog 30 in the new language.
		if (mPrintPagePopup != null && mPrintPagePopup.isShowing())
		{
			mPrintPagePopup.dismiss();
			mPrintPagePopup = null;
			showDialog(30);
		}

		// 방장인 경우 종료팝업의 attendee 수치도 update되야함.
		if (isBroadcastMaster())
		{
			setBroadcastInfo(m_nBroadcastAttendee);
		}
		
		// Type 53 is set only in OnSearchMenu, together with mMsgPopup, so mMsgPopup is non-null
		// here. The title is set again and the adapter refreshed so the list items pick up the new
		// locale.
		if(m_nPopupType == 53)
		{
			mMsgPopup.setTitle(R.string.popup_str_search);
			if( mMsgPopup.getListView() != null && mMsgPopup.getListView().getAdapter() instanceof PopupSearchAdapter )
			{
				PopupSearchAdapter adapter = (PopupSearchAdapter)mMsgPopup.getListView().getAdapter();
				if(adapter != null)
					adapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 本ドキュメントを共有するためのルーム作成画面に遷移する。
	 */
	public void onBroadcast()
	{
		Intent intent = new Intent(this, CreateRoomActivity.class);
		intent.putExtra("key_broadcast_file_path", mstrOpenFilePath);
		// The result comes back to this activity with request code 60.
		startActivityForResult(intent, 60);
	}

	@Override
	public synchronized void isSdCardAction(String nowAction)
	{
		// Only an unmount matters, and only when the open file is on the external SD card. The
		// engine is closed before the error dialog appears, so nothing touches the document after
		// its storage has gone.
		if (nowAction.equals(Intent.ACTION_MEDIA_UNMOUNTED) == false)
			return;

		if(DeviceConfig.ExternalSD.isSdCardFile(mstrOpenFilePath) == false)
			return;

		EvInterface.getInterface().IClose();
		AlertErrorAndCloseDlg(R.string.cm_msg_sdcard_unmonted);
	}

	protected void setSheetTitle(int nCurrentPage)
	{
		if (CMModelDefine.B.USE_SHEET_TITLE_NAME() && (mDocExtensionType == 5 || mDocExtensionType == 20))
		{
			// nCurrentPage is 1-based, and 0 means "use the current sheet". The engine index is
			// 0-based, so sheet index 2 becomes page 3 here and goes back as index 2 below.
			int nCurPage = nCurrentPage;
			if(nCurrentPage == 0)
			{
				nCurPage = mEvInterface.IGetCurrentSheetIndex();
				nCurPage++;
			}
			
			EV.SHEET_INFO sheetInfo = mEvInterface.EV().getSheetInfo();
			mEvInterface.IGetSheetInfo(sheetInfo, nCurPage-1);
		}
	}
	
	public void onClickActionBar(int nViewId)
	{
		if (nViewId != R.id.actionbar_find)
		{
			FindBarClose();
			ReplaceBarClose();

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					// For doc type 2 with undo/redo status set, only that flag is cleared and the
					// IME stays as it is. In every other case the IME is hidden 300 ms after the
					// bars close.
					if( mDocType == 2 && mMainActionBar != null && mMainActionBar.getUndoRedoStatus() ){
						mMainActionBar.setUndoRedoStatus(false);
					}else{
						mView.onShowIme(false);
					}					
				}
			}, 300);
		}
	}

	public void ShowContentSearch(long aDelay){

		if(mIsContentSearch){
            
			new Handler().postDelayed(new Runnable() {
                
				@Override
				public void run() {
					// Checked again after the delay, because the flag may have been cleared while
					// the post was pending.
					if( mIsContentSearch ){
						// actionbar
						InitFindBar();
						if (mMainActionBar != null)
							mMainActionBar.hide();

						onContentSearchStart();

						// show find bar
						FindBarShow(true);

						// set content search word to find bar
						mFindText.setText(mContentSearchWord);

						// Posting to the find field runs the search after the text set above has
						// been applied. The flag is cleared first, so FindText runs once even if
						// this method is called again.
						mFindText.post( new Runnable() {
							@Override
							public void run()
							{
								if (mIsContentSearch)
								{
									mIsContentSearch = false;
									DlgFactory.getInstance().dismisProgress(EvBaseViewerActivity.this, 9);
									FindText(0);
								}
							}
						});
					}
				}
			}, aDelay);
		}
	}

	protected void onContentSearchStart(){

	}

	public void OnActionBarEvent(int eEventType)
	{
		// Every action bar event is ignored until the engine interface exists.
		if (mEvInterface == null)
			return;

		switch (eEventType)
		{
			case 4:
				InitFindBar();
				if (mMainActionBar != null)
					mMainActionBar.hide();
				FindBarShow(true);
				break;
			case 81:
				if (CMModelDefine.B.USE_POLARIS_PRINT())
				{
					// 저장 가능한 일반 문서는 대화상자를 띄우지 않음
					if (!(mView.GetOpenType() == 0 && FileUtils.isSavableDirectory(this, mstrOpenFilePath)
							&& !mCheckOriginalKeep && !bEncryptDoc))
						showDialog(28);
				} else
				{
					// Word in web (reflow) mode cannot print. It shows a toast and dialog 30 is
					// not opened.
					if (this instanceof WordEditorActivity && mEvInterface.IsWebMode() == 1)
					{
						mToast = Toast.makeText(Activity.getApplicationContext(this), Activity.getString(this, R.string.toastpopup_cannot_print_for_reflow_text), Toast.LENGTH_SHORT);
						mToast.show();
					} else
						showDialog(30);
				}
				break;
			case 130:
				// The pen-draw flag is set before pen drawing starts, and case 49 clears it before
				// free drawing starts, so the two modes are never flagged together.
				mbPenDraw = true;
				onStartPenDraw();
				ActivityMsgProc(52, 1, 0, 0, 0, 0);
				break;
			case 56:
				onReflowText();
				break;
			case 128:
				onBroadcast();
				break;
			case 264:
				OnInitPenDrawOption();
				onChangeFreeDrawMode(2);
				break;
			case 263:
				onChangeFreeDrawMode(1);
				break;
			case 265:
				onChangeFreeDrawMode(5);
				break;
			case 272:
				onChangeFreeDrawMode(4);
				break;
			case 273:
				mEvInterface.IInfraPenAllErase();
				break;
			case 49:
				mbPenDraw = false;
				OnStartFreeDraw();
				break;
			case 84:
				OnEndFreeDraw();
				break;
			case 291:
				OnEndPenDraw();
				break;
		}
	}

	public void getPageThumbnail(int nOption)
	{
		mThumbnailPath = FileUtils.makeThumbnailDir(this, GetInterfaceHandle());
		CMLog.d("EvBaseViewerActivity", "getPageThumbnail() :: mThumbnailPath = " + mThumbnailPath);

		// 설정값 태블릿 400,400, 폰 212,212
		if (MyApplication.getIsPad())
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 400), (int) Utils.dipToPixel(this, 400), mThumbnailPath, nOption);
		else
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 212), (int) Utils.dipToPixel(this, 212), mThumbnailPath, nOption);
	}

	/**
	 * Same as getPageThumbnail(int) with option 1.
	 */
	public void getPageThumbnail()
	{
		mThumbnailPath = FileUtils.makeThumbnailDir(this, GetInterfaceHandle());
		CMLog.d("EvBaseViewerActivity", "getPageThumbnail() :: mThumbnailPath = " + mThumbnailPath);

		// 설정값 태블릿 400,400, 폰 212,212
		if (MyApplication.getIsPad())
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 400), (int) Utils.dipToPixel(this, 400), mThumbnailPath, 1);
		else
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 212), (int) Utils.dipToPixel(this, 212), mThumbnailPath, 1);
	}

	protected void OnFindDialog()
	{
	}

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param)
	{
		getScreenView().OnObjectPoints(param);
	}

	public int GetInterfaceHandle()
	{
		// Uses the view's native handle when it is non-zero and falls back to the engine's handle,
		// then to 0. mView must already be set, because it is read before any null check. The cast
		// keeps only the low 32 bits of the address.
		return mView.getInterfaceHandleAddress() != 0 ? (int) mView.getInterfaceHandleAddress() : mEvInterface != null ? mEvInterface.getNativeInterfaceHandle() : 0;
	}

	public void hideDictionaryPanel()
	{
		if (m_DictionaryPanel != null)
			m_DictionaryPanel.hidePanel();
	}
	
	public EvClipboardHelper getClipboardhelper()
	{
		return mClipBoard;
	}
	
	/**
	 * Returns 1 or 0 for the engine. mClipBoard must be non-null here, unlike in setClipBoardData.
	 */
	public int hasClipBoardData()
	{
		return ( mClipBoard.hasText() )? 1 : 0;
	}
	
	/**
	 * Requires mClipBoard and its text to be non-null.
	 */
	public String getClipBoardData()
	{
		return mClipBoard.getText().toString();
	}
	
	public void setClipBoardData( String data )
	{
		if( mClipBoard != null )
		{
			mClipBoard.setText(data);
		}
	}
	
	// editor setselection 에러시 팝업 
	@Override
	public void OnEditCopyCut(int clientID, int nData, int errorCode, String errorMsg, String strData, int nMode)
	{
		// 애러 팝업
		if (errorCode != 1)
		{
			Message message = messageHandler.obtainMessage();
			message.what = 803;

			switch (errorCode)
			{
				// Both error codes show the merged-cell message. It is posted with what 803 after
				// 50 ms, through the handler, and not shown directly.
				case -32:
					message.arg1 = R.string.cm_err_change_part_of_merged_cell;
					messageHandler.sendMessageDelayed(message, 50);
					break;
				case -2:
					message.arg1 = R.string.cm_err_change_part_of_merged_cell;
					messageHandler.sendMessageDelayed(message, 50);
					break;
				default:
					break;

			}
		}
		if (mClipBoard != null)
		{
			if(nMode == 2 && this.mView.isEditableClear() == false)
				this.mView.clearEditable();

			// An empty payload or message ends the callback here. The clipboard helper is not
			// updated and no toast is shown. In paste mode the editable has already been cleared
			// above.
			if (strData == null || strData.length() == 0 || errorMsg == null || errorMsg.length() == 0)
				return;
			
			// The "FT03" vendor gets no cut, copy or paste toasts, but the clipboard is still
			// updated.
			if( CMModelDefine.S.CURRENT_VENDOR().equals("FT03") == false ) {
				Message message = messageHandler.obtainMessage();
				message.what = 803;
				switch (nMode)
				{
					case 0:
						message.arg1 = R.string.cut_has_done;
						messageHandler.sendMessageDelayed(message, 50);
						break;
					case 1:
						message.arg1 = R.string.copy_has_done;
						messageHandler.sendMessageDelayed(message, 50);
						break;
					case 2:
						message.arg1 = R.string.paste_has_done;
						messageHandler.sendMessageDelayed(message, 50);
						// Paste returns after its toast, so only cut and copy reach the clipboard
						// helper below.
						return;
					default:
						break;
				}
			}
			
			mClipBoard.OnEditCopyCut(mEvInterface, clientID, nData, errorMsg, strData);
		}
	}
	
	public void sendDictionaryMessage()
	{
		if( (m_DictionaryPanel != null) && m_DictionaryPanel.isShown())
			m_DictionaryPanel.setSearchKeyword(null);
	}
	
	public boolean isShownDictionaryPanel()
	{
		if( (m_DictionaryPanel != null) && m_DictionaryPanel.isShown() )
			return true;
		else 
			return false;
	}
	
	public void OnSearchMenu()
	{
		ArrayList<Integer> search = new ArrayList<Integer>();
		search.add(R.string.dm_google);
		
		// 중국버젼인 경우에는 위키피디아를 노출하지 않음
		if( !CMModelDefine.isChina() )
			search.add(R.string.dm_wikipedia);	
		
		// The dictionary entry needs the feature enabled, a doc type other than 2, and the
		// dictionary fully loaded.
		if(CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this) && mDocType != 2 && CMModelDefine.Cylazo.isLoadComplete()) {
			search.add(R.string.cm_dictionary_title);
		}
		
		PopupSearchAdapter adapter = new PopupSearchAdapter(EvBaseViewerActivity.this, R.layout.popup_search_list_item, search);
		
		AlertDialog.Builder builder;

		// Dialog Theme
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) 
			builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		else 
			builder = new AlertDialog.Builder(this);
		
		builder.setTitle(R.string.popup_str_search);
		if(this instanceof EvBaseEditorActivity)
			((EvBaseEditorActivity)this).mIsReplace = true;
		builder.setAdapter(adapter, mOnClickListener);
		// onLocaleChange reads this type to find and retitle the search popup.
		m_nPopupType = 53;
		mMsgPopup = builder.create();
		ListView listView = mMsgPopup.getListView();
		// The divider color resource is read as a string and parsed, so it must hold a "#RRGGBB"
		// or "#AARRGGBB" value.
		String value = Activity.getResources(this).getString(R.color.dlg_divideline_color);
		
        listView.setDivider(new ColorDrawable(Color.parseColor(value)));
        listView.setDividerHeight(Utils.dipToPixel(this, 0.5f));
        listView.setSelector(R.drawable.list_selector_cell_event);
        mMsgPopup.setCanceledOnTouchOutside(false);
		mMsgPopup.show();
	}
	
	public boolean isShowMemo(){
		return false;
	}
	
	public void HideMemo(){
		
	}
	
	public boolean IsEditInTextboxMode(){
		return false; 
	}
	
	public SheetKeypad getSheetKeypad(){
		return null;
	}
	
	public boolean IsEditTextMode(){
		return false;
	}
	
	public boolean IsEditViewMode(){
		return false;
	}
	
	public LinearLayout getSheetFunctionMenuLayout()
	{
		return null;
	}
	
	public void SheetTextboxHide(){
		
	}
	
	public LinearLayout getSheetCellLayout()
	{
		return null;
	}
	
	public void setSheetCellLayout(int nRetData)
	{
		
	}
	
	public void SheetInputTextboxText(){
		
	}
	public boolean IsPaintedCellRect()
	{
		return false;
	}

	public boolean isFormulaSelection(){
		return false;
	}
	
	public boolean getIsEncryptDoc(){
		return bEncryptDoc;
	}
	
	public void setFlick(boolean bFlick)
	{
		mbFlick = bFlick;
	}
	
	public boolean isFlicking()
	{
		return mbFlick;
	}
	
	public void ShowIme(){
		if (!bEncryptDoc)
		{
			EvUtil.showIme(mView);
		}
	}
	
	@Override
	protected void ctx_onStart()
	{
		// Power-save settings are changed only while a document of extension type 6 is open. They
		// are applied before super.ctx_onStart().
		if (mPowerSaveOption != null && mEvInterface != null && mEvInterface.getDocFileExtentionType(mstrOpenFilePath) == 6)
			mPowerSaveOption.setPowerSaveOnResume(this);

		super.ctx_onStart();

	}

	@Override
	protected void ctx_onStop()
	{
		// The settings are not restored when mbFinishCalled is set. Otherwise a stop restores what
		// ctx_onStart changed.
		if (!mbFinishCalled && mPowerSaveOption != null && mEvInterface != null && mEvInterface.getDocFileExtentionType(mstrOpenFilePath) == 6)
		{
			mPowerSaveOption.setPowerRestoreOnPause(this);
		}

		super.ctx_onStop();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered.
		try {
			Activity.unregisterReceiver(this, m_oSDReceiver);
			Activity.unregisterReceiver(this, mCloseReceiver);
		} catch (IllegalArgumentException e) {
			// 이미 해제된 리시버는 무시
		}
	}

	public boolean isFindReplaceMode()
	{
		// True while either the find bar or the replace bar is visible.
		if((mFindBar != null && mFindBar.getVisibility() == View.VISIBLE) || (mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE))
			return true;
		else
			return false;
	}
	
	public boolean isFindMode()
	{		
		if(mFindBar != null && mFindBar.getVisibility() == View.VISIBLE)
			return true;
		else
			return false;
	}

	public void isScroll(boolean mbScroll)
	{
		this.mbScroll = mbScroll;
	}

	
	public boolean IsViewerMode()
	{
		// Doc type 37 is always viewer mode, whatever mIsViewerMode holds.
		return getDocType() == 37 ? true : mIsViewerMode;
	}

	public void setViewerMode(boolean isViewerMode)
	{
		mIsViewerMode = isViewerMode;
		if (mIsViewerMode == true)
		{
			if (getCurrentFocus() != null)
			{
				EvUtil.hideIme(this, getCurrentFocus().getWindowToken());
			}
			// Only doc types 1, 3 and 2 switch engine view mode, plus type 6 when HWP editing is
			// enabled. Mode 1 is viewing and mode 0 is editing.
			if (getDocType() == 1 || getDocType() == 3 || getDocType() == 2 )
				ChangeViewMode(1);
			else if (CMModelDefine.B.USE_HWP_EDIT_SUPPORT() && getDocType() == 6)
			{
				ChangeViewMode(1);
			}
		} else
		{
			if (getDocType() == 1 || getDocType() == 3 || getDocType() == 2 )
				ChangeViewMode(0);
			else if (CMModelDefine.B.USE_HWP_EDIT_SUPPORT() && getDocType() == 6)
			{
				ChangeViewMode(0);
			}
		}
		
		// Doc type 1 is assumed to be a WordEditorActivity and type 2 a SheetEditorActivity.
		// Another subclass with these types would fail the cast.
		if( getDocType() == 1 )
		{
			((WordEditorActivity)this).mMemo_view.setTextEnabled(!mIsViewerMode);
		}
		
		if( getDocType() == 2 )
		{
			((SheetEditorActivity)this).getSheetBar().constructSheetbar();
		}
	}

	public void showSpellPopup(Rect mRect, String worngSpell,
			String[] mCandidateWordList) {
	}
	

	public void setMotionEventRect( Rect spellRect)
	{
		// The caller's Rect itself is kept, so later changes to it show up through
		// getMotionEventRect.
		mRect = new Rect();
		mRect = spellRect;
	}

	public Rect getMotionEventRect()
	{
		return mRect;
	}
}
