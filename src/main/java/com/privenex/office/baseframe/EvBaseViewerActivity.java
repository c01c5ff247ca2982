/*
 * Runs the shared screen behind the document viewers and editors: it opens the file named by the
 * launching intent through the native engine interface, hosts the find and replace bars, zoom,
 * printing, mail sending, pen drawing and broadcast sessions, and answers the engine's callbacks.
 * ctx_onCreate maps the extension type to mDocType, makes the working folders, initialises the
 * view and registers receivers. Callbacks such as GetBitmap, OnSearchMode and OnDrawBitmap update
 * state and hand dialog work to messageHandler or mBroadcastHandler. ctx_finish or ctx_onDestroy
 * closes the engine while mbFinishCalled is false, then sets mEvInterface to null.
 */
package com.privenex.office.baseframe;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import citrix.android.app.Activity;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.EditInputFilter;
import com.privenex.polarisoffice5.common.MultiAdapter;
import com.privenex.polarisoffice5.common.MultiListItem;
import com.privenex.polarisoffice5.common.PasswordActivity;
import com.privenex.polarisoffice5.common.marker.PenDrawOptionsView;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;
import draleVel.android.content.BroadcastReceiver;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.baseframe.porting.EvPowerSaveOption;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.QuickScrollView;
import com.privenex.polarisoffice5.common.dialog.ConfigurationChangeNotifier;
import com.privenex.polarisoffice5.panel.EditPanelMain;
import java.io.File;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.evengine.EV;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice5.common.DlgFactory;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import android.content.ActivityNotFoundException;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.dialog.DialogManager;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisprint.print.PrintPreviewActivity;
import java.io.FileOutputStream;
import java.io.OutputStream;
import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import citrix.android.content.pm.PackageManager;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.filemanager.FileInfoActivity;
import com.privenex.polarisoffice5.OfficeEventMacro;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.common.ExportToPdf;
import com.privenex.polarisoffice5.word.WordEditorActivity;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import android.text.Editable;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import com.privenex.office.util.InputValueFilter;
import com.privenex.polarisoffice5.common.ImmManager;
import android.widget.ImageView;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.polarisoffice5.broadcast.CreateRoomActivity;
import com.privenex.polarisoffice5.common.keypad.SheetKeypad;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.view.View.OnLongClickListener;
import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.util.BCUtils;
import com.privenex.polarisoffice5.common.marker.MarkerModeImageView;
import com.privenex.polarisoffice5.common.marker.MarkerOptionsView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.privenex.polarisoffice5.common.marker.MarkerColorImageView;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.define.PODefine;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.privenex.broadcast.command.message.ChangeModeMessage;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.FilterCommandMessage;
import com.privenex.broadcast.command.message.HIDActionMessage;
import com.privenex.broadcast.command.message.MarkerOptionMessage;
import com.privenex.broadcast.command.message.OrientationMessage;
import com.privenex.broadcast.command.message.PageMoveMessage;
import com.privenex.broadcast.command.message.PenPositionMessage;
import com.privenex.broadcast.command.message.PointerEventMessage;
import com.privenex.broadcast.command.message.PointerOptionMessage;
import com.privenex.broadcast.command.message.ResolutionMessage;
import com.privenex.broadcast.command.message.ViewPositionMessage;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Base activity for the document viewers. It holds the engine interface, the find bar and its
 * option popup, the office working directories and a foreground-polling timer.
 *
 * Office Editor, Viewere Activity 공통 기능 구현
 * BaseActivity 를 상속하고 기본 글로벌 옵션을 구현 한다.
 *
 * Base viewer activity. It receives the engine draw, print and finish callbacks and owns the
 * engine interface until ctx_finish or ctx_onDestroy closes it.
 *
 * Abstract base for document viewer screens. It runs the find and replace bars, picks the print
 * page range, steps back through open layers on Back, and handles engine messages. The many
 * constant interfaces it implements let those constants be used here without a prefix.
 *
 * Base for document viewer activities. It handles engine callbacks, find and replace bars,
 * clipboard, printing, pen drawing and locale changes. Subclasses override the sheet and memo
 * hooks, which do nothing or return false or null here.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{    //////////////////////////////////////////////////////////////////////
    // Engine interface.
    //////////////////////////////////////////////////////////////////////
	/*
	 *  Interface
	 */
    /** EvInterface Handle : Jni para */
	// Interface 설정
    public EvInterface          mEvInterface    = EvInterface.getInterface();
	
    //////////////////////////////////////////////////////////////////////
    // View.
    //////////////////////////////////////////////////////////////////////
    
	/*
	 *  View
	 */
    /** MainView */
	/**
	 * @brief		layout & control value
	 */
	protected EvBaseView mView;
    
	//////////////////////////////////////////////////////////////////////
    // Message dialog.
    //////////////////////////////////////////////////////////////////////
    
    protected AlertDialog mMsgPopup;
    
    //////////////////////////////////////////////////////////////////////
    // find.
    //////////////////////////////////////////////////////////////////////

	/*
	 * Find Bar
	 */
    protected LinearLayout mFindBar;

    /**
     * Find-bar buttons, looked up again on every InitFindBar call. mClickListener and
     * mFindKeyListener compare the event's view with these references, so they must point at the
     * views of the current layout for clicks and keys to be routed.
     */
    private ImageButton mFindPrevBtn;
    private ImageButton mFindNextBtn;
    private ImageButton mFindSetBtn;
    
    /**
     * Replace bar root, found by initReplaceBar on the first switch to replace mode; until then it
     * is null, which is why every visibility test on it checks for null first.
     */
    protected LinearLayout mReplaceBar;
    
    /**
     * Mode-switch button inside the search-option popup. SearchSetPopupWindow rebinds it to each
     * newly inflated layout, hides it for extension type 6 and in viewer mode, and labels it with
     * the bar it switches to.
     */
    private Button mFindReplaceModeBtn;
    
    
    
    /**
     * Cleared when either bar opens and set by OnSearchMode on any search report from the engine,
     * so isFindStarted tells callers whether the current bar has produced a result yet.
     */
    private boolean mbStartFindText;                // 검색이 시작했지 여부
    
    /**
     * Search-text field of the replace bar; its text is saved into mFindReplaceText when the bar
     * closes, so changeFindReplaceMode can carry it over to the find bar.
     */
    private EditText mReplace_OrgTxt;	// replace text box

    /**
     * Filter capping the search fields at 40 characters; InitFindBar and initReplaceBar each build
     * a new one, and the field keeps whichever was built last.
     */
    private EditInputFilter m_oInputFilter;
    
    /**
     * Search state that gates FindText: 1 at start and after FindBarClose, 0xff (255) after any
     * edit of the search text or after CancelFind, otherwise the mode reported by OnSearchMode.
     * FindText starts an engine search only at 1 or 0xff, so after a report of mode 0, 2, 3, 16 or
     * 80 the next tap is ignored until the text changes, the bar is reset or the engine reports
     * mode 1.
     */
    private int mViewSearchMode = 1;
    /**
     * Search-option popup; it is non-null only while shown, because dismissPopupWindow and
     * PopupWindowDissmissListener both set it back to null.
     */
    private PopupWindow mPopup;               // Search Case popup
    /**
     * Match-case and whole-word options kept as ints 0 or 1, the form ISearchStart and ISetReplace
     * take directly. The popup's row tap and its check button toggle them, and ReplaceBarClose
     * resets both to 0.
     */
    private int mbMatchCase;
    private int mbMatchWhole;

	/**
	 * Find-bar text field: FindText reads it, findWatcher follows its edits, and FindBarClose
	 * saves its text and clears it.
	 */
	private EditText mFindText;	// find text box
    private DeleteImageButton mFindDelete;

    /** This is the classification by the open file's extension type. */
	public int mDocExtensionType;			// Type of Document's File Extension

	/*
	 * Pen Draw Option
	 */
	protected PenDrawOptionsView mPenDrawOption;
    /**
     * Current FreeDrawMode value, written at the end of onChangePenDrawMode; dispatchTouchEvent
     * reads it to close the pen option panel on a touch outside it.
     */
    protected int mFreeDrawMode;
    public boolean mbInsertFreeformShapeReady;
    
	// action bar
    public MainActionBar mMainActionBar;   // Action Bar
    
    /**
     * True when the open file's extension is a template or .csv, as checkOrigianlKeep decides;
     * nothing in this class resets it, and the print action and naviScreenActionbar read it.
     */
    protected boolean mCheckOriginalKeep;
    
    /**
     * Print working folder from makeOfficeDir or checkPrintStatus; RequestViewerPrint,
     * onPrintResult and ctx_finish pass it to FileUtils.deleteDirectory.
     */
    private String mPrintPath;
    /** Viewer temporary path */
    protected String mTempPath;
    /**
     * Bookmark folder created by makeOfficeDir and handed to the view through mView.setInit.
     */
    private String mBookMarkPath;

	
	/*
	 * Option
	 */
    /** The incoming file is divided into types Word, Spreadsheet, Slide */
	public int mDocType;					// Document's Engine Type
    
    /**
     * Text handed between the find and replace bars: FindBarClose and ReplaceBarClose save the
     * closing bar's search text here before clearing the field, and changeFindReplaceMode copies
     * it into the bar being opened.
     */
    private String mFindReplaceText;
    
	/**
	 * @brief		Dictionary Panel value
	 */
    protected DictionaryPanelMain m_DictionaryPanel;
    
    /**
     * Office root folder from FileUtils.makeDirectory; left null when OFFICE_ROOT_PATH is empty.
     */
    private String mRootPath;

    /**
     * True while a search asked for by the launch intent's "search-key" extra is pending;
     * ShowContentSearch clears it just before running the search, and ctx_finish clears it so a
     * late post does nothing.
     */
    public boolean mIsContentSearch;

    /**
     * Reflow state flipped by onReflowText; true means the engine was last switched to web mode.
     */
    private boolean mbReflowText;

    /**
     * Handler created by checkForeground on the calling thread; the timer thread posts the office
     * resume and pause callbacks through it.
     */
    private Handler mHandler;
    /**
     * Polling task that compares the package of the top running task with this app's package once
     * a second; it exists only when InterfaceManager reports useOfficeResume.
     */
    private TimerTask mForeTimer;
    private Timer mWakeTimer;
    /**
     * Last foreground state seen by the polling task, so onOfficePause and onOfficeResume fire
     * once per transition instead of every second.
     */
    private boolean mBackground;
	/**
	 * @brief		Foreground/Background Flag
	 */
    private boolean isOfficeFocused;

    /**
     * Messages of this screen: 1 search/replace result (SEARCH_RESULT_CODE, SEARCH_CONTENT), 2 search
     * continues, 3 close dialog DIALOG_ID, 11 printing ended, 801 next page printing, 803 toast of
     * the string in arg1, 804 storage low, 805 password document, 806 zoom again; and from the
     * search option list (MultiAdapter) LIST_RIGHT_BTN with the row in BUTTON_POS.
     */
    public final Handler messageHandler = new Handler() {
        // Runs on the thread that created this activity, normally the UI thread; engine callbacks
        // send messages here so that dialogs and views are changed on that thread.
        @Override
        public void handleMessage(Message msg) {
            // getData() creates an empty Bundle when none was attached, so data is not null even
            // for empty messages, and keys that were never put read as 0.
            Bundle data = msg.getData();

            // MultiAdapter sends this message when a row's check button is tapped, with the row
            // index under BUTTON_POS; it is handled before, and instead of, the switch on what.
            if( data != null && data.getBoolean("LIST_RIGHT_BTN", false) ) {
                // Same toggle as a tap on the row: 0 is match case, 1 whole word or cell.
                int position = data.getInt("BUTTON_POS");
                // The tapped row's flag is inverted: position 0 with mbMatchCase 1 gives bSet 0;
                // position 1 with mbMatchWhole 0 gives bSet 1.
                int bSet = ( position == 0 ? mbMatchCase : mbMatchWhole ) == 1 ? 0 : 1;
                if( position == 0 )
                    mbMatchCase = bSet;
                else
                    mbMatchWhole = bSet;
                // The item in the open popup is updated too so its check mark matches the new
                // flag; if the popup has already gone, only the field changes.
                if( mPopup != null && mPopup.getContentView() != null ) {
                    ListView listOption = (ListView) citrix.android.view.View.findViewById(mPopup.getContentView(), R.id.ListSearchOption);
                    if( listOption != null && listOption.getAdapter() instanceof MultiAdapter ) {
                        MultiAdapter adapter = (MultiAdapter) listOption.getAdapter();
                        adapter.getItem(position).setRightBtnState(bSet);
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }

            switch( msg.what ) {
            case 1:
                removeDialog(10);
                // The result code is the one OnSearchMode put under SEARCH_RESULT_CODE: 2 for
                // failures and the replace-all limit, 16 for the end of the document, 49 for a
                // replace-all count; codes 1, 50 and 51 fall through and only re-enable the
                // buttons below.
                switch( data.getInt(searchResultCode) ) {
                case 2:
                    // A failed search was already told by a toast; only other results (the
                    // replace-all limit) get the dialog.
                    if( data.getInt(searchContent) != R.string.dm_result_search_fail )
                        DialogManager.instance().show(EvBaseViewerActivity.this, DialogManager.DialogType.SEARCH_RESULT, data, searchContent, null, null, null);
                    break;
                // End of the document reached; SEARCH_CONTENT holds dm_result_search_end and the
                // dialog shows it.
                case 16:
                    DialogManager.instance().show(EvBaseViewerActivity.this, DialogManager.DialogType.SEARCH_RESULT, data, searchContent, null, null, null);
                    break;
                // Replace-all finished; the number of replacements stored under SEARCH_CONTENT is
                // passed as an Integer for the dialog to show.
                case 49:
                    DialogManager.instance().show(EvBaseViewerActivity.this, DialogManager.DialogType.REPLACE_RESULT, Integer.valueOf(data.getInt(searchContent)), null, null, null);
                    break;
                default:
                    break;
                }
                // FindText and ReplaceText made the buttons unclickable when they started, and
                // every search report ends by restoring them here.
                FindReplaceEnabled(true);
                break;
            // Posted 800 ms after OnSearchMode reports mode 3; it closes the search progress
            // dialog and re-enables the buttons without showing a message.
            case 2:
                removeDialog(10);
                FindReplaceEnabled(true);
                break;
            // Closes the managed dialog whose id is under DIALOG_ID; OnLoadFail and OnTerminate
            // send it with 9 to close the open progress dialog.
            case 3:
                removeDialog(data.getInt(dialogId));
                break;
            // Printing ended or was cancelled: the progress popup is dismissed if shown and
            // managed dialog 26 is removed, so the next print builds a fresh one.
            case 11:
                if( mPrintProgressPopup != null && mPrintProgressPopup.isShowing() )
                    mPrintProgressPopup.dismiss();
                removeDialog(26);
                break;
            // Sent by OnPrintMode 50 ms after mPrintCurPage advances; the bar and text exist only
            // once dialog 26 has been built, hence the null check.
            case 801:
                if( mProgress != null && mPrintProgressText != null ) {
                    mProgress.setProgress(mPrintCurPage);
                    // For example page 3 of 8 shows the printing label followed by " (3/8)".
                    mPrintProgressText.setText(String.format("%s (%d/%d)", Activity.getString(EvBaseViewerActivity.this, R.string.dm_progress_printing), mPrintCurPage, mPrintPageCount));
                }
                break;
            // arg1 carries a string resource id, which Toast.makeText resolves; OnEditCopyCut
            // sends these with a 50 ms delay.
            case 803:
                Toast.makeText(EvBaseViewerActivity.this, msg.arg1, Toast.LENGTH_SHORT).show();
                break;
            // Posted by processLoadComplete 50 ms after the first load when the storage check
            // fails on the FV13 vendor build.
            case 804:
                Toast.makeText(EvBaseViewerActivity.this, R.string.dm_storage_not_enough, Toast.LENGTH_LONG).show();
                break;
            // Sent by checkProtectDocument for protected or read-only documents so the action bar
            // switches to its password style.
            case 805:
                if( mMainActionBar != null )
                    mMainActionBar.setPassWordStyle();
                break;
            // Re-applies the current zoom ratio through ISetZoom; OnDrawGetPageThumbnail sends
            // this when it runs off the main looper and otherwise makes the same call directly.
            case 806:
                if( mEvInterface != null ) {
                    EV.CONFIG_INFO config = mEvInterface.IGetConfig();
                    mEvInterface.ISetZoom( 0, config.nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0 );
                }
                break;
            default:
                break;
            }
        }
    };

    View.OnTouchListener mTouchListener;
    /**
     * One dismiss listener shared by every option popup; SearchSetPopupWindow sets its caller
     * button before each show.
     */
    PopupWindowDissmissListener mDismissListener = new PopupWindowDissmissListener();
    // The buttons of the find and replace bars and the mode button of their options popup.
    View.OnClickListener mClickListener = new View.OnClickListener() {
        // Routes the bar buttons: next and previous call FindText with 0 and 1, the replace bar's
        // next, replace and replace-all call ReplaceText with 0, 1 and 2, and the popup's mode
        // button closes the popup before swapping bars.
        @Override
        public void onClick(View v) {
            if (v == mFindNextBtn)
                FindText(0);
            else if (v == mFindPrevBtn)
                FindText(1);
            else if (v == mFindSetBtn || v == mReplaceSetBtn) {
                // A tap that has just closed the popup does not open it again.
                if (!mFindSetBtnIsLatestClicked) {
                    // The flag stays true while the popup is open and for 300 ms after it closes,
                    // when PopupWindowDissmissListener clears it; that window covers the tap on
                    // this button that the outside-touchable popup consumes to dismiss itself.
                    mFindSetBtnIsLatestClicked = true;
                    SearchSetPopupWindow(v.getId());
                }
            }
            else if (v == mFindReplaceModeBtn) {
                dismissPopupWindow();
                changeFindReplaceMode();
            }
            else if (v == mReplaceNextBtn)
                ReplaceText(0);
            else if (v == mReplaceBtn)
                ReplaceText(1);
            else if (v == mReplaceAllBtn)
                ReplaceText(2);
        }
    };
    // Enter in the find text searches on as the find-next button does, and Enter in the replace
    // text replaces as the replace button does, each while that button is enabled; the key's
    // release acts, so the field keeps the focus. Other keys and views keep their own handling.
    View.OnKeyListener mFindKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP)
                return false;
            // FindReplaceEnabled ties the find-next button's enabled state to a non-empty search
            // text, so Enter in an empty field returns false and the field handles the key itself.
            if (v == mFindText && mFindNextBtn.isEnabled())
                FindText(0);
            else if (v == mReplace_DstTxt && mReplaceBtn.isEnabled())
                ReplaceText(1);
            else
                return false;
            return true;
        }
    };
    // The find and replace buttons follow the texts typed into the bars; a changed word makes the
    // next search a new one, as CancelFind does.
    TextWatcher findWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 0xff marks the next FindText call as a fresh search, the same value CancelFind
            // writes as 255.
            mViewSearchMode = 0xff;
            // For the find bar the argument enables or disables both arrows; for the replace bar
            // FindReplaceEnabled ignores it and reads both fields again.
            FindReplaceEnabled(s.length() > 0);
        }
    };
    
    public boolean getIsOfficeFocused(){
    	return isOfficeFocused;
    }
    public boolean getCheckOriginalKeep() {
        return mCheckOriginalKeep;
    }
    
    public MainActionBar getMainActionBar()
    {
        return mMainActionBar;
    }
    
    public DictionaryPanelMain getDictionaryPanelMain()
    {
        return m_DictionaryPanel;
    }
    
    public boolean getReflowText()
    {
        return mbReflowText;
    }
    
    /**
     * Toggles reflow for action-bar event 56: false to true switches the engine to web mode, true
     * to false back to print mode, and getReflowText reports the new state.
     */
    private void onReflowText()
    {
        if( mbReflowText )
        {
            mbReflowText = false;
            mEvInterface.ISetPrintMode();
        }
        else
        {
            mbReflowText = true;
            mEvInterface.ISetWebMode();
        }
    }
    
	public View getmView() {
		return mView;
	}
	
    public PenDrawOptionsView getPenDrawOption()
    {
        return mPenDrawOption;
    }
	
    public int getFreeDrawMode()
    {
        return mFreeDrawMode;
    }

    public boolean isInsertFreeformShapeReady()
    {
        return mbInsertFreeformShapeReady;
    }
    
    public EditText getFindEditText()
    {
        return mFindText;
    }
    
    /**
     * Opens the password screen with request code 30; REFAIL tells it whether a previous password
     * failed, which OnLoadFail sets for error -22. A RESULT_OK reply reaches
     * onResultPassWordActivity through ctx_onActivityResult.
     */
    protected void OnPassWordActivity(boolean bReFail) 
    {
        Intent intent = new Intent(this,PasswordActivity.class);
        intent.putExtra("REFAIL", bReFail);
        startActivityForResult(intent, 30);
    }
    
    /**
     * Swaps the visible bar while keeping its search text: opening the replace bar runs
     * FindBarClose inside ReplaceBarShow, opening the find bar runs ReplaceBarClose inside
     * FindBarShow, and each close saves the text into mFindReplaceText before the copy below reads
     * it. With neither bar visible nothing happens.
     */
    public void changeFindReplaceMode()
    {
        if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE)
        {
            // initReplaceBar must run before ReplaceBarShow because the replace bar's views are
            // only looked up there.
            initReplaceBar();
            ReplaceBarShow(true);
            
            if(mFindReplaceText!=null)
            {
                // Setting the text fires replaceWatcher, so the replace buttons are re-evaluated
                // and the next search starts fresh; the cursor is then moved to the end.
                mReplace_OrgTxt.setText(mFindReplaceText);
                mReplace_OrgTxt.setSelection(mReplace_OrgTxt.length());
            }            
        }
        else if(mReplaceBar!=null && mReplaceBar.getVisibility() == View.VISIBLE)
        {
            InitFindBar();
            FindBarShow(true);
            
            if(mFindReplaceText!=null)
            {
                // Setting the text fires findWatcher, which enables the arrows and sets
                // mViewSearchMode to 0xff before the cursor moves to the end.
                mFindText.setText(mFindReplaceText);
                mFindText.setSelection(mFindText.length());
            }
        }
    }
    
    public int getMatchCase() {
        return mbMatchCase;
    }

    public int getMatchWhole() {
        return mbMatchWhole;
    }

    public int getDocExtensionType() {
        return mDocExtensionType;
    }

    public void setMatchCase(int b) {
        mbMatchCase = b;
    }

    public void setMatchWhole(int b) {
        mbMatchWhole = b;
    }
    
    public int getDocType()
    {
        return mDocType;
    }
    
  //////////////////////////////////////////////////////////////////////
    // find bar.
    //////////////////////////////////////////////////////////////////////
    
    public void InitFindBar()
    {
        // Looks up the find bar's views and binds their listeners; it runs before each
        // FindBarShow(true) from the action bar or a content search, so the references match the
        // inflated layout.
        mFindBar = ((LinearLayout) findViewById(R.id.find_bar));

        // Option button: a tap opens the match-case and whole-word popup anchored under it, a long
        // press shows its tooltip.
        mFindSetBtn = ((ImageButton) findViewById(R.id.find_match_button));
        mFindSetBtn.setOnClickListener(mClickListener);
        mFindSetBtn.setOnKeyListener(mFindKeyListener);
		// onLongClick tooltip
		mFindSetBtn.setLongClickable(true);
		mFindSetBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mFindBar, mFindSetBtn, R.string.find_match_button);
				return true;
			}
		});

        mFindPrevBtn = ((ImageButton) findViewById(R.id.find_prev_button));
        mFindPrevBtn.setOnClickListener(mClickListener);
        // Both arrows start disabled and not focusable; findWatcher enables them once the field
        // holds text.
        mFindPrevBtn.setEnabled(false);
        mFindPrevBtn.setFocusable(false);
        mFindPrevBtn.setOnKeyListener(mFindKeyListener);
		// onLongClick tooltip
		mFindPrevBtn.setLongClickable(true);
		mFindPrevBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mFindBar, mFindPrevBtn, R.string.cm_action_bar_prev_find);
				return true;
			}
		});

        mFindNextBtn = ((ImageButton) findViewById(R.id.find_next_button));
        mFindNextBtn.setOnClickListener(mClickListener);
        mFindNextBtn.setEnabled(false);
        mFindNextBtn.setFocusable(false);
        mFindNextBtn.setOnKeyListener(mFindKeyListener);
		// onLongClick tooltip
        mFindNextBtn.setLongClickable(true);
        mFindNextBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mFindBar, mFindNextBtn, R.string.cm_action_bar_next_find);
				return true;
			}
		});

        mFindText = ((EditText) findViewById(R.id.find_edit));
        mFindText.addTextChangedListener(findWatcher);
        mFindText.setOnKeyListener(mFindKeyListener);
        mFindText.setHint(R.string.dm_replacedlg_find_text);
        
        // The search text is capped at 40 characters.
        m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this));
        m_oInputFilter.setMaxLength(40);
        mFindText.setFilters(m_oInputFilter.getFilters());

        mFindDelete = (DeleteImageButton)findViewById(R.id.find_delete_button);
        // The delete button is bound to the field it clears.
        mFindDelete.init(mFindText);
        

        // Touching the field hides the dictionary panel; returning false leaves the touch to the
        // EditText so it still takes focus and places the cursor.
        mFindText.setOnTouchListener(new View.OnTouchListener()  // for auto hide when press edittext
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                 if(m_DictionaryPanel!= null && m_DictionaryPanel.isShown())
                 {
                     m_DictionaryPanel.hidePanel();
                 }
                 
                 return false;
            }      
        });
    }
    
    public boolean isFindStarted()
    {
        return mbStartFindText;
    }
    
    /**
     * Shows or hides the find bar and switches the view's gestures between FIND_MODE and
     * NORMAL_MODE. Showing first clears the engine's frame selection, runs the OnFindDialog hook,
     * closes the option popup and closes the replace bar, whose text is saved; hiding only hides
     * the bar and the keyboard. mFindBar must already be set by InitFindBar.
     */
    public void FindBarShow(boolean bShow)
    {
        if(bShow)
        {
            mbStartFindText = false;
            mEvInterface.IClearFrameSet();
            OnFindDialog();
            dismissPopupWindow();
            
            ReplaceBarClose();
            
            mFindBar.setVisibility(View.VISIBLE);
            mView.setActionMode(EvBaseGestureProc.FIND_MODE);
            
            // Doc type 3 screens that are a PPTMainActivity refresh their slide-management buttons
            // whenever the bar opens or closes.
            if( mDocType == 3 )
            {
                if( this instanceof PPTMainActivity )
                {
                    ((PPTMainActivity)this).resetSlideManageButtonEnable();
                }
            }
            else if( mDocType == 5 )
            {
                // A PDF viewer showing annotations enters find mode on the PDF screen and
                // refreshes its annotation view; hiding the bar undoes this only when annotations
                // are no longer shown.
                if( this instanceof PDFViewerActivity )
                {
                    if( ((PDFViewerActivity)this).getAnnotShow() && ((PDFViewerActivity)this).getFindMode() == false )
                    {
                        ((PDFViewerActivity)this).setFindMode( true );
                        ((PDFViewerActivity)this).OnAnnotationEvent();
                    }
                }
            }
            if(mEvInterface != null)
            {
                // ISetFindModeChange(1) tells the engine find mode is on.
                mEvInterface.ISetFindModeChange(1);
            }
            boolean bFindHasFocus = mFindText!=null && mFindText.isFocused();
            if( mFindText!=null && bFindHasFocus == false )
            {
            	mFindText.requestFocus();
            }
            // A content search sets its own text and starts the search itself, so the keyboard is
            // not raised for it.
            if(!mIsContentSearch){
                FindbarSoftInputManager();
            }
        }
        else
        {
            // Hiding restores normal gestures and drops the keyboard even if the bar was already
            // gone.
            if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE) 
            {
                mFindBar.setVisibility(View.GONE);
            }
            mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
            hideSoftInputInFindMode();
            
            if( mDocType == 3 )
            {
                if( this instanceof PPTMainActivity )
                {
                    ((PPTMainActivity)this).resetSlideManageButtonEnable();
                }
            }
            else if( mDocType == 5 )
            {
                if( this instanceof PDFViewerActivity )
                {
                    if( ((PDFViewerActivity)this).getAnnotShow() == false && ((PDFViewerActivity)this).getFindMode() ) 
                    {
                        ((PDFViewerActivity)this).setFindMode( false );
                        ((PDFViewerActivity)this).OnAnnotationEvent();
                    }
                }
            }
        }
        // mbShowSearchBar records the last show or hide request, not the bar's real visibility.
        setShowSearchBar(bShow);
    }
    
    /**
     * Closes the find bar and stops the engine search. It returns true only when the bar was
     * visible, which lets ctx_onBackPressed and ReplaceBarClose treat the call as having consumed
     * Back. The option popup and search progress dialog are closed in every case.
     */
    public boolean FindBarClose()
    {
        boolean bResult = false;
        dismissPopupWindow();

        removeDialog(10);
        if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE) 
        {
            FindBarShow(false);
            mEvInterface.ISearchStop();
            // Reset to 1 so a reopened bar can search at once; clearing the text below runs
            // findWatcher, which leaves the value at 0xff, also a search-ready value.
            mViewSearchMode = 1;

            mFindReplaceText = mFindText.getText().toString();
            mFindText.setText("");
            bResult = true;
            
            // Editors that still have a caret get the keyboard back; ShowIme skips encrypted
            // documents.
            if( mEvInterface.IGetCaretInfo_Editor().bCaret == 1 && !IsViewerMode() )
            {
                ShowIme();
            }           
        }       
        return bResult;
    }

    /**
     * Starts a search for the find-bar text: bPrev 0 searches forward, 1 backward. Nothing is sent
     * unless mViewSearchMode is 1 or 0xff. The arrows stay unclickable until messageHandler
     * receives the engine's report and calls FindReplaceEnabled.
     */
    public void FindText( int bPrev )
    {
        dismissPopupWindow();
        
        String findText = mFindText.getText().toString();
        
        if (findText != null) 
        {
            if(mViewSearchMode == 1 || mViewSearchMode == 0xff)
            {
                // Extension types 5, 20 and 38 go through ISheetFindReplace; every other type uses
                // ISearchStart with whole-word, match-case and direction flags and a final 1.
                if( getDocExtensionType() != 5 && getDocExtensionType() != 20
                        && getDocExtensionType() != 38 )
                {
                    mEvInterface.ISearchStart( findText, mbMatchWhole, mbMatchCase, bPrev, 1 );
                }
                else
                {
                    // sheet search takes its options as bit flags
                    int bFlagValue = 0;
                    
                    // Example: a backward search with match case on and whole word off gives 8 | 2
                    // = 10; with all three on it is 14.
                    if( 1 == bPrev )
                    {
                        bFlagValue |= 8;
                    }
                    if( 1 == mbMatchCase )
                    {                            
                        bFlagValue |= 2;
                    }
                    if( 1 == mbMatchWhole )
                    {
                        bFlagValue |= 4;
                    }
                
                    // A null replacement makes this a find-only call.
                    mEvInterface.ISheetFindReplace(findText, null, bFlagValue);
                }
                mFindPrevBtn.setClickable(false);
                mFindNextBtn.setClickable(false);
            }
        }
    }
    
    /**
     * Closes the message popup and the search-option popup. It returns true only if the option
     * popup was open; mMsgPopup is dismissed but its reference is kept, since onLocaleChange still
     * reads it.
     */
    public boolean dismissPopupWindow()
    {
        if( mMsgPopup != null)
        {
            mMsgPopup.dismiss();
        }
        
        if( mPopup != null )
        {
            mPopup.dismiss();
            mPopup = null;
            // System.gc() is only a hint to the runtime after the popup is dropped.
            System.gc();
            return true;
        }
        
        return false;
    }
    
    /**
     * Converts dp to pixels with the current display metrics; at a density of 2.0, 179 dp gives
     * 358 px.
     */
    public float dipToPx(float dip) 
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Activity.getResources(this).getDisplayMetrics());
    }
    
    /**
     * Builds and shows the match-case and whole-word popup under the button whose id is parentID.
     * Row 0 is match case and row 1 is whole word, or whole cell for mDocType 2 and 38. Row taps
     * here and check-button taps in messageHandler both toggle mbMatchCase or mbMatchWhole.
     */
    public void SearchSetPopupWindow(int parentID)
    {

        LayoutInflater layoutInflater = (LayoutInflater) Activity.getSystemService( this, Context.LAYOUT_INFLATER_SERVICE );
        final ArrayList <MultiListItem>SrcListItem = new ArrayList <MultiListItem> ();
        
        MultiListItem itemCase =  new MultiListItem( 7, Activity.getResources(this).getText( R.string.dm_searchdlg_matchcase ).toString(), null, R.drawable.btn_check, -1, -1, Activity.getResources( this ).getColor (R.color.actionbar_menu_text_color_normal) );
        itemCase.setRightBtnState(mbMatchCase);
        
        MultiListItem itemWhole;
        if( mDocType != 2 && mDocType != 38 )
        {
            itemWhole =  new MultiListItem(7, Activity.getResources(this).getText(R.string.dm_searchdlg_wholeword).toString(), null, R.drawable.btn_check, -1, -1, Activity.getResources( this ).getColor (R.color.actionbar_menu_text_color_normal));
        }
        else
        {
            itemWhole =  new MultiListItem(7, Activity.getResources(this).getText(R.string.dm_searchdlg_wholecell).toString(), null, R.drawable.btn_check, -1, -1, Activity.getResources( this ).getColor (R.color.actionbar_menu_text_color_normal));
        }
        itemWhole.setRightBtnState(mbMatchWhole);
        
        SrcListItem.add(itemCase);
        SrcListItem.add(itemWhole);

        // The adapter reports check-button taps to messageHandler with LIST_RIGHT_BTN and
        // BUTTON_POS.
        final MultiAdapter adapter = new MultiAdapter(this, SrcListItem, messageHandler);

        View layout = layoutInflater.inflate(R.layout.search_case_window, null);
        layout.setOnTouchListener(mTouchListener);
        
        // The extension type of the view's file picks the layout: 6 gets the short popup with no
        // mode button.
        int docType = mEvInterface.getDocFileExtentionType( mView.mFilePath );
        if( docType == 6 )
        {
            // 87.5 dp holds only the two option rows; the 134.5 dp popup below adds room for the
            // mode button.
            mPopup = new PopupWindow(layout, (int)dipToPx(179.0f), (int)dipToPx(87.5f));  
            mFindReplaceModeBtn = (Button) citrix.android.view.View.findViewById( layout, R.id.ListSearchOptionButton );
            mFindReplaceModeBtn.setVisibility(View.GONE);
            mPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
            
        }
        else
        {
            // In viewer mode the mode button is hidden and 47 dp taken off, so the height becomes
            // 134.5 - 47 = 87.5 dp, the same as the short popup.
            mPopup = new PopupWindow(layout, (int)dipToPx(179.0f), (int)dipToPx(134.5f));
            mFindReplaceModeBtn = (Button) citrix.android.view.View.findViewById( layout, R.id.ListSearchOptionButton );
            mFindReplaceModeBtn.setVisibility(View.VISIBLE);
            mFindReplaceModeBtn.setOnClickListener(mClickListener);
            
            // A protected sheet keeps the mode button visible but disabled, so replace mode cannot
            // be entered from it.
            if( mMainActionBar != null && mMainActionBar.getDocType() == 2 )
            {
                if( mMainActionBar.IsSheetProtect() )
                {
                    mFindReplaceModeBtn.setEnabled(false);
                    mFindReplaceModeBtn.setFocusable(false);
                }
            }
            
            if( IsViewerMode() )
            {
                mFindReplaceModeBtn.setVisibility(View.GONE);
                mPopup.setHeight( mPopup.getHeight() - (int)dipToPx(47.0f) );
            }
            
            // The button names the other mode: replace while the find bar is shown, find while the
            // replace bar is shown.
            if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE)
            {
                mPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
                mFindReplaceModeBtn.setText(R.string.dm_replace_mode);
            }
            
            if (mReplaceBar!=null && mReplaceBar.getVisibility() == View.VISIBLE)
            {
                mPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
                mFindReplaceModeBtn.setText(R.string.dm_find_mode);
            }
        }

        ListView listOption = (ListView) citrix.android.view.View.findViewById(layout, R.id.ListSearchOption);
        listOption.setAdapter(adapter);
        listOption.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long checkedid) 
            {
                int bSet;

                // Flips the tapped row's check state and copies it into the matching option; row 0
                // is match case, any other row whole word.
                if( SrcListItem.get(position).getRightBtnState() == 1 )
                {
                    SrcListItem.get(position).setRightBtnState(0);
                    bSet = 0;
                }
                else
                {
                    SrcListItem.get(position).setRightBtnState(1);
                    bSet = 1;
                }

                if(  bSet == 1 )
                {
                    if( position == 0 )
                        mbMatchCase = 1;
                    else
                        mbMatchWhole = 1;
                }
                else
                {
                    if( position == 0 )
                        mbMatchCase = 0;
                    else
                        mbMatchWhole = 0;
                }

                // notifyDataSetChanged is posted so the list redraws after the click handling has
                // returned.
                view.post(new Runnable(){
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        
        // Move and hover-move events are consumed so the short option list does not scroll; taps
        // still reach the item listener.
        listOption.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    return true;
                }
                return false;
            }
        });
        
        
        // A focusable, outside-touchable popup closes on a tap outside it, which runs
        // mDismissListener.
        mPopup.setFocusable(true);
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(mDismissListener);
        
        // The anchor button stays selected while the popup is open; the dismiss listener unselects
        // it.
        ImageButton replaceButton = (ImageButton) findViewById(parentID);
        replaceButton.setSelected(true);
        mDismissListener.setCallerButton(replaceButton);
        mPopup.showAsDropDown(findViewById(parentID), 0, 0);
        mPopup.update();
        
    }
    
    //////////////////////////////////////////////////////////////////////
    // Root PATH.
    //      생성가능한 루트디렉토리를 생성한다.
    //////////////////////////////////////////////////////////////////////
    protected void makeRootDir()
    {
        // Makes the office root folder only when a root path is configured; otherwise mRootPath
        // stays null.
        if( 0 < CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH.length() )
        {
            mRootPath = FileUtils.makeDirectory( CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, true, this );
        }
    }
    
    //////////////////////////////////////////////////////////////////////
    // Custom PATH.
    //      Temp Path, Print Path, Bookmark Path를 생성한다.
    //////////////////////////////////////////////////////////////////////
    protected void makeOfficeDir()
    {
        // All four paths are cleared first so none keeps a value from an earlier call.
        mPrintPath = null;
        mBookMarkPath = null;
        mTempPath = null;
        mRootPath = null;
        
        makeRootDir();
        
        // Each call passes a vendor custom path, a default folder name and a default path; the
        // bookmark folder has an empty custom path.
        mTempPath = FileUtils.createCustomPath( CMModelDefine.CUSTOM_TEMP_PATH, "polarisTemp", CMDefine.OfficeDefaultPath.TEMP_PATH, this );
        mBookMarkPath = FileUtils.createCustomPath( "", "polarisBookmark", CMDefine.OfficeDefaultPath.BOOKMARK_PATH, this );
        mPrintPath = FileUtils.createCustomPath( CMModelDefine.CUSTOM_PRINT_PATH, "polarisPrint", CMDefine.OfficeDefaultPath.PRINT_PATH, this );
    }
    
    /**
     * Marks mCheckOriginalKeep for template and .csv files by comparing the lower-cased text from
     * the last '.' on. For example "/docs/Plan.XLTX" gives ".xltx", which matches, while
     * "/docs/plan.docx" does not and leaves the flag as it was.
     */
    private void checkOrigianlKeep(String path)
    {
        String sExt;
        
        sExt = path.substring(path.lastIndexOf('.')).toLowerCase();
        if( sExt.compareTo(".dot") == 0 || 
            sExt.compareTo(".dotx") == 0 ||
            sExt.compareTo(".pot") == 0 || 
            sExt.compareTo(".potx") == 0 ||
            sExt.compareTo(".xlt") == 0 || 
            sExt.compareTo(".xltx") == 0 ||
            sExt.compareTo(".csv") == 0)
        {
            mCheckOriginalKeep = true;
        }
    }

    /**
     * Starts a timer that, 500 ms after start and then every 1000 ms, checks on the timer thread
     * whether this app's package owns the top task. Going to the background posts onOfficePause,
     * coming back posts onOfficeResume, and mBackground stops either from repeating. It starts
     * once, since mForeTimer is only created while null; ctx_onDestroy cancels it.
     */
    private void checkForeground(){
        if(mForeTimer == null){
            // A Handler made here binds to the calling thread's looper, so when ctx_onCreate calls
            // this the timer's posts run on the UI thread.
            mHandler = new Handler();
            mForeTimer = new TimerTask() {
                
                @Override
                public void run() {
                    ActivityManager.RunningTaskInfo info; 
                    ActivityManager activityManager = (ActivityManager)Activity.getSystemService(EvBaseViewerActivity.this, "activity"); 
                    info = activityManager.getRunningTasks(1).get(0); 
                    String activityName = info.topActivity.getPackageName(); 
                    if(activityName.equals( Activity.getPackageName(EvBaseViewerActivity.this))){ 
                        if(mBackground){
                            mHandler.post(new Runnable() {
                                
                                @Override
                                public void run() {
                                    InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficeResume();
                                }
                            });
                            mBackground = false;
                        }
                    } else {
                        if(!mBackground){
                            mHandler.post(new Runnable() {
                                
                                @Override
                                public void run() {
                                    InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficePause();
                                }
                            });
                            mBackground = true;
                        }
                    } 
                }
            };
            mWakeTimer = new Timer();
            mWakeTimer.schedule(mForeTimer, 500, 1000);
        }
    }

    /** bitmap / GUI */
	protected MainLinearLayout mMainLinearLayout;

	
	
	/*
	 * Opening
	 */	
	protected String mTempFilePath;			// Temporary file path

    /** File Open path  : include File name */
	protected String mstrOpenFilePath;		// Document's full path

	/**
	 * Key under which the thumbnail and summary are stored in the thumbnail database; it starts as
	 * the opened path, is set before renameTemplateFile may change mstrOpenFilePath, and is reset
	 * to the open path in OnDrawGetPageThumbnail when it points into the template cache.
	 */
	protected String mstrRequestThumbnailPath;

	/**
	 * True between ctx_onPause and ctx_onResume; processLoadComplete skips setDeviceResolution
	 * while it is set.
	 */
	protected boolean mbIsPaused = false;	// Flow Control Value

	
	/**
	 * Dialog 55, the missing-source message; showErrorDlg reads it to avoid showing a second one.
	 */
	private AlertDialog mDlgMsg;

    /**Viewer Control Popup*/
	protected static AlertDialog mErrorAndClosePopup = null;

	/**
	 * Replacement-text field of the replace bar; Enter in it does a single replace when that
	 * button is enabled.
	 */
	private EditText mReplace_DstTxt;

	/**
	 * Set by FindBarShow and ReplaceBarShow; it records the last request, not whether a bar is on
	 * screen.
	 */
	private boolean mbShowSearchBar;	// A search bar is displayed.

	/**
	 * Save flag read by ctx_onResume: a new document with this set stops being treated as new.
	 */
	protected boolean mbSaveCheck;

	
	// Save Data
	/**
	 * @brief		Application use value
	 */
	protected int mInternalCmdType; // Internal command type from the intent

	
	/*
	 * SD Card Callback
	 */
    /** SD card unmount / mount broadcast listener(Receiver) */
	// sd카드 변경 체크 리시버
	private SdCardEvent m_oSDReceiver;

	
	/**
	 * Receives the DEACTIVE broadcast registered in ctx_onCreate and closes the screen with
	 * finishEx, which calls the base finish directly; the thumbnail, engine close and temp cleanup
	 * of ctx_finish do not run, and ctx_onDestroy closes the engine because mbFinishCalled is
	 * still false.
	 */
	private class CloseActionReceiver extends BroadcastReceiver
	{		
		@Override
		public void ctx_onReceive(Context context, Intent intent) 
		{
			finishEx();
		}
	}

	private CloseActionReceiver mCloseReceiver;

	/**
	 * Set by ctx_onStop after unregistering the receivers, so ctx_onStart registers them again
	 * when the screen returns.
	 */
	private boolean mbReceiversStopped;

	
	/**
	 * @brief		Print value
	 */
	public EvPrintHelper mEvPrintHelper;

	
	/**
	 * True for internal commands 1, 2 and 3; a new document skips the content search and, in
	 * ctx_onResume, the missing-source check.
	 */
	private boolean mbNewDocument; // Set for new, save-as and convert commands

	public boolean mbPolarisPrint;

	/**
	 * Power-save helper applied in ctx_onStart and restored in ctx_onStop, only for extension type
	 * 6.
	 */
	private EvPowerSaveOption	mPowerSaveOption; // 단말 파워 세이브 옵션...문서 실행 시간 중에 변경하기 위함

	/**
	 * @brief		Broadcast Rolling Paper value
	 */
	protected boolean				m_bBroadcastMode;			// broadcast mode flag (true : broadcasting, false : normal mode)

	/**
	 * Together with m_bBroadcastMode this picks the role: isBroadcastMaster needs both true,
	 * isBroadcastSlave needs the mode true and this false.
	 */
	protected boolean				m_bBroadcastMaster;			// broadcast master flag

	/**
	 * Broadcast state at launch: when the screen was opened for a broadcast, onEndBroadcast closes
	 * the screen; when broadcasting began later through onStartBroadcast, onEndBroadcast only
	 * leaves broadcast mode.
	 */
	protected boolean m_bBroadcastOpen;

	
	/**
	 * Broadcast title bar; onChangeScreen sets its height to 48 dp in portrait and 40 dp in
	 * landscape.
	 */
	protected LinearLayout mBroadcastTitle;

	protected LinearLayout mBroadcastInfo;

	
	/**
	 * For internal command 3, the path the screen was opened with, kept after renameTemplateFile
	 * points mstrOpenFilePath at the new file; fileOperationInfo shows it.
	 */
	protected String mstrSampleDocPath;

	/**
	 * Launch extra key_auto_save_test, -1 when absent; the value 4 makes OnLoadFail log password
	 * errors and close instead of asking for a password, and stops naviScreenActionbar early.
	 */
	public int mAutoSaveTest;

	//모드 선택 툴팁
	private LinearLayout mModeOption;

	/**
	 * Presenter's pointer color panel; dispatchTouchEvent closes it on an outside touch.
	 */
	private LinearLayout mPointerOption;

	
	/**
	 * Quick-scroll indicator that OnDrawBitmap shows after scroll redraws while mbScroll is set.
	 */
	protected QuickScrollView mQuickScroll;

    /**
     * Set for protected or password documents; it blocks the keyboard, the thumbnails taken on
     * load and finish, and the pen entry of the broadcast mode panel.
     */
    protected boolean bEncryptDoc;        // 현재 문서가 암호화 되어 있는지의 여부

	/**
	 * @brief		Copy & Paste value
	 */
	protected EvClipboardHelper mClipBoard;

	
	/*
	 * Content search
	 */
	protected String mContentSearchWord;

	
	/**
	 * Observer hub notified from onConfigurationChanged with each new configuration when set.
	 */
	public ConfigurationChangeNotifier mConfigurationChangeNotifier;

	
	/**
	 * Orientation lock hooks; both do nothing in this class.
	 */
	protected void lockScreenOrientation()
	{
		//Do nothing
	}

	
	protected void unlockScreenOrientation()
	{
		//Do nothing
	}

	
	/**
	 * Sets up the screen before the base onCreate: engine heap size, tablet flag, intent data,
	 * document type, engine handle, working folders, view, action bar and broadcast mode. After
	 * the base call it shows open progress dialog 9, registers the receivers and records this
	 * screen as the current viewer. mView.setInit needs the folders from makeOfficeDir, so that
	 * call must stay before it.
	 */
	@Override
	protected void ctx_onCreate( Bundle savedInstanceState )
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{ // API 11
	        // The heap value starts at 128 and becomes 256 when more than 512 * 1024 * 1024 =
	        // 536,870,912 bytes of memory are available; below API 11 no value is set.
	        int oomHeapSize = 128;
	        ActivityManager activityManager = (ActivityManager) Activity.getSystemService(this, Context.ACTIVITY_SERVICE);
	        if(activityManager != null)
	        {
		        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		        activityManager.getMemoryInfo(memoryInfo);
		        if (memoryInfo.availMem > 512 * 1024 * 1024) 
		        { // if free ram is greater than 512 MB
		            oomHeapSize = 256;
		        }
	        }
	        if(mEvInterface != null)
	        	mEvInterface.ISetHeapSize(oomHeapSize);
	    }
		
		if( InterfaceManager.getInstance().useOfficeResume() )
		{
			checkForeground();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{ // API 13
			// A smallest width of 600 dp or more marks the device as a tablet, for example 800 dp;
			// a 360 dp phone is not one. getPageThumbnail picks its thumbnail size from this flag.
			m_nSWdp = Activity.getResources(this).getConfiguration().smallestScreenWidthDp;
			if (m_nSWdp >= 600) {
				MyApplication.setIsPad(true);
			} else {
				MyApplication.setIsPad(false);
			}
		} else
			MyApplication.setIsPad(false);
		
		
		Display display = ((WindowManager) Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();
		CMLog.d("EvBaseViewerActivity", "getDefaultDisplay mWidth = " + display.getWidth() + "mHeight = " + display.getHeight());
		
		CMLog.d("EvBaseViewerActivity", "PolarisOffcie Version = " + Activity.getString(this, R.string.engine_version));
		
		// Internal command from the launching intent, -1 when absent; 1, 2 and 3 are the new,
		// save-as and convert commands that set mbNewDocument.
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);		
		
		int nNewDoc = 0;
		int nTemplatePage = -1;
		
		Uri uri = getIntent().getData();
		if (uri != null) {
			uri.getScheme().equals("file");
		}
		
		// Reads the sync-file extras; the launch intent must carry extras, since getExtras() is
		// read there without a null check.
		checkWebOpenDocument();
		
		if (CMModelDefine.HOME.USE_BROADCAST(this))
		{
			// Broadcast flags are read only where the model supports broadcasting;
			// m_bBroadcastOpen keeps whether the screen began in a broadcast.
			m_bBroadcastMode = getIntent().getBooleanExtra("key_broadcast_mode", false);
			m_bBroadcastMaster = getIntent().getBooleanExtra("key_broadcast_master", false);
			m_bBroadcastOpen = m_bBroadcastMode;
		}
		
		mClipBoard = new EvClipboardHelper(this);
		mAutoSaveTest = getIntent().getIntExtra("key_auto_save_test", -1);
		mstrOpenFilePath = getOpenFilePath(getIntent());
		
		// The thumbnail key is copied before renameTemplateFile can move mstrOpenFilePath to a new
		// file.
		mstrRequestThumbnailPath = mstrOpenFilePath;
		
		if( mEvInterface != null )
			mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);
			

		// Map the file extension type to the engine document type
		switch( mDocExtensionType )
		{
        // Extension types map to engine document types: 1 and 19 to 3, 2 and 18 to 1, 3 to 6, 5
        // and 20 to 2, 6 to 5, and 37 and 38 to themselves; any other type leaves mDocType at 0.
        case 1:
        case 19:
			mDocType = 3;
			break;
        case 2:
        case 18:
			mDocType = 1;
			break;
		case 3:
			mDocType = 6;
			break;
        case 5:
        case 20:
            mDocType = 2;
            break;
        case 6:
            mDocType = 5;
            break;
        case 37:
            mDocType = 37;
            break;
        case 38:
            mDocType = 38;
            break;
        default:
            break;
		}
		
		// New, Save As, Convert
		if( mInternalCmdType != 0 )
		{
			// Every command except 0 enters this block, including -1 for none; only doc type 3
			// reads a template page.
			if(mDocType == 3)
				nTemplatePage = getIntent().getIntExtra("key_ppt_template", -1);
			
			if(mInternalCmdType == 1)
				nNewDoc = 1;
			else if (mInternalCmdType == 2 || mInternalCmdType == 3)
			{
				// For commands 2 and 3 nNewDoc carries the command itself, and the extension type
				// is read again from the path.
				nNewDoc = mInternalCmdType;
				if( mEvInterface != null )
					mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);
			}
			else if( mInternalCmdType == -1)
				nNewDoc = -1;
		}

		// Any of commands 1, 2 or 3 marks the document as new.
		if(mInternalCmdType == 1)
			mbNewDocument =true;
		else if(mInternalCmdType == 2)
			mbNewDocument =true;
		else if(mInternalCmdType == 3)
			mbNewDocument =true;
		
		CMLog.d("EvBaseViewerActivity", "ExternalStorage Path = " + Environment.getExternalStorageDirectory().toString());
		
		mMainLinearLayout = (MainLinearLayout) findViewById(R.id.mainLayout);

		mView = (EvBaseView) findViewById(R.id.EvBaseView);

		if( mEvInterface!=null )
		{
			// Without a command the new engine handle is stored in the view; with one it goes into
			// the engine object. GetInterfaceHandle reads the view's first and falls back to the
			// engine's, so either place yields it.
			if( mInternalCmdType == -1 )
			{
				mView.setInterfaceHandleAddress(mEvInterface.IInitInterfaceHandleAddress());
				mView.setIsinit(false);
			}
			else
			{
				mEvInterface.setNativeInterfaceHandle(mEvInterface.IInitInterfaceHandleAddress());
				mView.setIsinit(false);
			}
		}
		
		makeOfficeDir();
		
		// The view receives the path the screen was opened with, before renameTemplateFile may
		// switch mstrOpenFilePath to key_new_file.
		mView.setInit( this, mDocType, mstrOpenFilePath, mDocExtensionType, nNewDoc, nTemplatePage, mTempPath, mBookMarkPath);
		
		checkOrigianlKeep(mstrOpenFilePath);
		
		setEvListener();
		
		// For commands 2 and 3 the open path becomes the key_new_file extra; command 3 keeps the
		// original in mstrSampleDocPath.
		renameTemplateFile(mInternalCmdType);
		
		mMainActionBar = new MainActionBar(this, mDocExtensionType, mstrOpenFilePath);
        String fileName = FileUtils.getFileName(mstrOpenFilePath);
        mMainActionBar.setTitle(fileName);
 		mMainActionBar.show();
 		// Whether printing goes through PrintPreviewActivity or an external print intent, read
 		// once from the action bar.
 		mbPolarisPrint = mMainActionBar.getPolarisPrintable();

 		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 2, 0 );
 		mActionTitleBar.hide();
 		
 		// A new document (command 1) marks the action bar as fully loaded at once.
 		if( mInternalCmdType == 1 )
 			mMainActionBar.setOnTotalLoadComplete();
 		
 		// Only the FV13 vendor build creates the print helper at start; elsewhere checkPrintStatus
 		// creates it when printing begins.
 		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
 			mEvPrintHelper = new EvPrintHelper(this);
 		}
 		
 		if( m_bBroadcastMode )
 		{
 			initBroadcastMode();
 		}
 		
		super.ctx_onCreate( savedInstanceState );

		CMLog.d("EvBaseViewerActivity", "Oncreate docExtension = " + mDocExtensionType);

 		// Dialog 9 is the open progress; processLoadComplete, ShowContentSearch, OnLoadFail and
 		// OnTerminate close it.
 		showDialog( 9 );
		
		// The SD-card and close receivers are unregistered in ctx_onStop and ctx_onDestroy and
		// registered again in ctx_onStart.
		m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener( this );
		Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
		
		mCloseReceiver = new CloseActionReceiver();
		IntentFilter oCloseFilter = new IntentFilter();
		oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.DEACTIVE");
      
		Activity.registerReceiver(this, mCloseReceiver,  oCloseFilter);
		
		mQuickScroll = new QuickScrollView(this);
		
		mPowerSaveOption = new EvPowerSaveOption();
	
		if( mEvInterface == null )
			finish();
		
		 if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
	        if( m_DictionaryPanel == null )
				m_DictionaryPanel = new DictionaryPanelMain(this);
	     }
		
		// Registers this screen and its engine handle as the app's current viewer; ctx_finish,
		// finishEx and ctx_onDestroy clear the entry again.
		MyApplication.getInstance().setCurrentViewer(this);
		MyApplication.getInstance().setOpeninfoItem(GetInterfaceHandle(), mInternalCmdType, this, null, null);
		
		if( !mbNewDocument )
		{
			// A "search-key" extra on an existing document starts a search once the whole document
			// has loaded, through ShowContentSearch in OnTotalLoadComplete.
			mContentSearchWord = getIntent().getStringExtra("search-key");
			if( mContentSearchWord != null )
			{
				mIsContentSearch = true;
			}
		}
		
		if ( InterfaceManager.getInstance().useUserWaterMark())
		{
			findViewById(R.id.userWaterMarkImageView).setVisibility(View.VISIBLE);
		}
	}

	public QuickScrollView getQuickScroll()
	{
		return mQuickScroll;
	}

	public void setFocus()
	{
		mView.requestFocus();
	}

	
	/**
	 * Checks the engine's protection status on the first load. With status 0, a file that exists
	 * but cannot be written is still treated as protected and gets dialog 41. Any other status
	 * switches to viewer mode and shows dialog 41 when bit 2 is set, else 40: status 3 gives 41,
	 * status 1 gives 40. Both paths set bEncryptDoc and send message 805.
	 */
	private void checkProtectDocument()
	{
		int nProtectStatus = mEvInterface.IGetBWPProtectStatusInfo();
		if( nProtectStatus == 0 ) 
		{
            File file = new File( mstrOpenFilePath );
			if( file.exists() && !file.canWrite()) 
            { // existing file in read only mode
				bEncryptDoc = true;
            	messageHandler.sendEmptyMessage(805);
				showDialog( 41 );
	        }
		} 
		else 
		{	
			if( mMainActionBar != null )
				mMainActionBar.changeActionBarMode(false, true);
			setViewerMode(true);			
			
			bEncryptDoc = true;
        	messageHandler.sendEmptyMessage(805);
        	
    		int nType = 0;
    		if ( ( nProtectStatus & 2 ) != 0 ) 
                nType = 41;
    		else 
                nType = 40;

    		if ( nType != 0 )
    			showDialog( nType );
		}
	}		

	
	/**
	 * Points mstrOpenFilePath at the key_new_file extra for commands 2 and 3, and for 3 keeps the
	 * original as the sample path; other commands leave it unchanged.
	 */
	private void renameTemplateFile( int nNewDoc )
	{
		if ( nNewDoc == 2 )
            mstrOpenFilePath = getIntent().getStringExtra("key_new_file");
		else if( nNewDoc == 3 )
        {
            mstrSampleDocPath = mstrOpenFilePath;
            mstrOpenFilePath = getIntent().getStringExtra("key_new_file");
        }
	}

	
	/**
	 * Limits the SD-card receiver to unmount broadcasts with file data.
	 */
	@Override
	public IntentFilter getSdcardIntentFilter()
	{
		IntentFilter oIntentFilter = new IntentFilter();
		oIntentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		oIntentFilter.addDataScheme("file");

	    return oIntentFilter;
	}

	public EvBaseView getScreenView()
	{
		return mView;
	}

	/**
	 * On return to the screen: syncs the clipboard when copy and paste are disabled, cancels a
	 * leftover error dialog, points the engine back at this screen's handle and listeners, and
	 * raises the keyboard if a bar field has focus. An existing document whose temp file path is
	 * not a directory then gets dialog 55.
	 */
	@Override
	protected void ctx_onResume()
	{
		// With copy and paste disabled in the SDK config, the helper either clears the office
		// clipboard or restores its text, depending on whether it already holds text; ctx_onPause
		// removes the shared text on the way out.
		if (mClipBoard != null) {
			if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste == false) {
				if (mClipBoard.hasText()) {
			        mClipBoard.clearOfficeClipboard();
				} else {
			       mClipBoard.setTextFromOfficeClipboard();
				}
			}
		}
		
		CMLog.d("EvBaseViewerActivity", "OnResume mView mWidth = " + mView.getWidth() + "mHeight = " + mView.getHeight());
		
		try
		{
			// The popup is static and may belong to an earlier instance of this screen; cancelling
			// it can throw IllegalArgumentException when its window is gone, and then only the
			// reference is dropped.
			if(mErrorAndClosePopup != null && mErrorAndClosePopup.isShowing())
				mErrorAndClosePopup.cancel();
				
		}
		catch(IllegalArgumentException e)
		{
			mErrorAndClosePopup = null;
		}

		if( mEvInterface != null)
		{
			// The engine object comes from EvInterface.getInterface(), so each resume points it
			// back at this screen's handle and listeners.
			mEvInterface.SetInterfaceHandleAddress(GetInterfaceHandle());
			mEvInterface.setUseExtBitmap(false);
		}
		setEvListener();
		setSheetTitle(0);
		getScreenView().dismissPageInfoTimer();
		
		super.ctx_onResume();
		mbIsPaused = false;
				
		FindbarSoftInputManager();
		
		boolean isDirectory = FileUtils.isDirectory(mstrOpenFilePath);
		boolean isMemoryOpen = InterfaceManager.getInstance().isMemoryOpen();
		// Skipped for folders and memory opens. A new document with mbSaveCheck set stops counting
		// as new; an existing document without a temp directory shows dialog 55.
		if (isDirectory == false && isMemoryOpen == false) {
			if (mbNewDocument == true && mbSaveCheck == true) {
				mbNewDocument = false;
			} else if (mbNewDocument == false && (mTempFilePath == null || FileUtils.isDirectory(mTempFilePath) == false)) {
				 showErrorDlg();
			}
		}
	}

	
	/**
	 * Shows dialog 55 unless that dialog is already on screen.
	 */
	private  void showErrorDlg() 
	{
        if(mDlgMsg != null){
            if(mDlgMsg.isShowing() == false){
            	showDialog(55);
            }
        }else {
        	showDialog(55);
        }
	}

	
	/**
	 * Marks the screen paused, removes this app's text from the shared clipboard when copy and
	 * paste are disabled, and closes popups, menus and the dictionary panel before the base pause.
	 */
	@Override
	protected void ctx_onPause()
	{
		mbIsPaused = true;
		if (mClipBoard != null) {
			if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste == false) {
				if (mClipBoard.isEqualToOfficeClipboard()) {
					mClipBoard.setText(null);
				}
			}
		}
		
		dismissPopupWindow();
		
		if( mMainActionBar != null )
			mMainActionBar.dismissMenuPopup();
		
		if( m_DictionaryPanel != null )
			m_DictionaryPanel.onPause();
		
		super.ctx_onPause();
	}

	
	public void setShowSearchBar (boolean flag) 
	{
	    mbShowSearchBar = flag;
	}

	
	public boolean isShowSearchBar() 
	{
        return mbShowSearchBar;
	}

	
	/**
	 * Reads the key_filename extra; null when the intent, its extras or the key is missing.
	 */
	public String getOpenFilePath(Intent intent)
	{		
		String szOpenDocsPath = null;
		if( intent != null )
		{
			Bundle bundle = intent.getExtras();
			if(bundle != null)
			{
				szOpenDocsPath = bundle.getString("key_filename");
			}
		}
		
		return szOpenDocsPath;
	}

	
	/**
	 * Closes popups and menus that no longer fit, resizes bars, panels and toolbars for the new
	 * orientation, and notifies observers. When the font scale is unchanged, the visible find or
	 * replace fields get their text appearance re-applied in black.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
		// Screen mode reset
		dismissPopupWindow();
		CommonNumberInputPopupWindow.configurationChanged();
		// Compares the new font scale with the resources' configuration; only an equal value
		// re-applies the list-item text appearance.
		if(newConfig.fontScale == Activity.getResources(this).getConfiguration().fontScale)
		{
			boolean isShowFindBar = (mFindBar != null && mFindBar.getVisibility() == View.VISIBLE);
			boolean isShowReplaceBar = (mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE);

			if (isShowFindBar || isShowReplaceBar)
			{
				Resources.Theme oTheme = Activity.getTheme(this);
				TypedValue oTypedValue = new TypedValue();
				if (oTheme.resolveAttribute(android.R.attr.textAppearanceListItemSmall, oTypedValue, true)) {
					if (isShowReplaceBar)
					{
						mReplace_OrgTxt.setTextAppearance(this, oTypedValue.resourceId);
						mReplace_OrgTxt.setTextColor(Color.BLACK);
						mReplace_DstTxt.setTextAppearance(this, oTypedValue.resourceId);
						mReplace_DstTxt.setTextColor(Color.BLACK);
					}

					if (isShowFindBar)
					{
						mFindText.setTextAppearance(this, oTypedValue.resourceId);
						mFindText.setTextColor(Color.BLACK);
					}
				}
			}
		}

		// The gesture popup menu is dismissed, and if it still reports showing it is fully closed
		// with dismissAll.
		if( mView.mGestureProc != null && mView.mGestureProc.mPopupMenu != null )
			mView.mGestureProc.mPopupMenu.dismiss();

		if( (getScreenView().mGestureProc.mPopupMenu != null) && getScreenView().mGestureProc.mPopupMenu.isShowing() )
			getScreenView().mGestureProc.mPopupMenu.dismissAll();

		if(mMainActionBar != null && mMainActionBar.isVisible() == true)
		{
			mMainActionBar.dismissInlinePopupMenu();
			mMainActionBar.changeHeight();
		}
		
		
		// Sets the window's screen mode for the new orientation unless the model hides the
		// indicator bar.
		if (!CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.setScreenMode(getWindow(), newConfig.orientation);
		
		if( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT )
		{
		}
		
		if(mMainActionBar != null && mMainActionBar.getPanelMain() != null)
		{
			EditPanelMain editPanelMain = mMainActionBar.getPanelMain();
	        if( editPanelMain != null )
	        {
	            if( editPanelMain.isShown() )
	            {
	            	editPanelMain.changeHeight(newConfig.orientation);
	            }
	        }
		}
		
		if( m_DictionaryPanel != null )
        	m_DictionaryPanel.onConfigurationChanged(newConfig);
        
        if( mConfigurationChangeNotifier != null )
            mConfigurationChangeNotifier.notifyObserver( newConfig );
        
        // Landscape uses the landscape toolbar height, any other orientation the portrait one.
        if(mMainActionBar != null)
        {
	        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        	mMainActionBar.changeToolbarHeight(true);
	        else
	        	mMainActionBar.changeToolbarHeight(false);
        }
        
        // Only the FV13 build forwards the change to the print helper.
        if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
        {
        	if (mEvPrintHelper != null)
        	{
        		mEvPrintHelper.onConfigurationChanged(newConfig);
        	}
        }
    }

	
	/**
	 * Resizes the broadcast title and info bars and moves the presenter's option panels: title 48
	 * dp and info 40 dp in portrait, 40 and 30 dp in landscape, each panel 48 or 40 dp from the
	 * top. The presenter also sends the new orientation to attendees.
	 */
	@Override
	public void onChangeScreen(int type)
	{
		if( type == Configuration.ORIENTATION_PORTRAIT )
		{ 
			if( mBroadcastTitle != null )
			{
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBroadcastTitle.getLayoutParams();
				param.height = Utils.dipToPixel(this, 48);
				// Only the presenter has the info bar and option panels, set up in
				// initBroadcastMode.
				if( isBroadcastMaster() )
				{
					LinearLayout.LayoutParams infoParam = (LinearLayout.LayoutParams) mBroadcastInfo.getLayoutParams();
					infoParam.height = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams modeOptionParam = (FrameLayout.LayoutParams) mModeOption.getLayoutParams();
					modeOptionParam.leftMargin = Utils.dipToPixel(this, 0);
					modeOptionParam.topMargin = Utils.dipToPixel(this, 48);
                    
					FrameLayout.LayoutParams penDrawOptionParam = (FrameLayout.LayoutParams) mPenDrawOption.getLayoutParams();
					penDrawOptionParam.leftMargin = Utils.dipToPixel(this, 61);
					penDrawOptionParam.topMargin = Utils.dipToPixel(this, 48);
					
					FrameLayout.LayoutParams pointerOptionParam = (FrameLayout.LayoutParams) mPointerOption.getLayoutParams();
					pointerOptionParam.leftMargin = Utils.dipToPixel(this, 61);
					pointerOptionParam.topMargin = Utils.dipToPixel(this, 48);

				}
			}
			CMLog.d("EvBaseViewerActivity","onChangeScreen ORIENTATION_PORTRAIT");
		}
		else
		{
			if( mBroadcastTitle != null )
			{
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBroadcastTitle.getLayoutParams();
				param.height = Utils.dipToPixel(this, 40);
				
				if( isBroadcastMaster() )
				{
					LinearLayout.LayoutParams infoParam = (LinearLayout.LayoutParams) mBroadcastInfo.getLayoutParams();
					infoParam.height = Utils.dipToPixel(this, 30);
					
					FrameLayout.LayoutParams modeOptionParam = (FrameLayout.LayoutParams) mModeOption.getLayoutParams();
					modeOptionParam.leftMargin = Utils.dipToPixel(this, 0);
					modeOptionParam.topMargin = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams penDrawOptionParam = (FrameLayout.LayoutParams) mPenDrawOption.getLayoutParams();
					penDrawOptionParam.leftMargin = Utils.dipToPixel(this, 61);
					penDrawOptionParam.topMargin = Utils.dipToPixel(this, 40);
					
					FrameLayout.LayoutParams pointerOptionParam = (FrameLayout.LayoutParams) mPointerOption.getLayoutParams();
					pointerOptionParam.leftMargin = Utils.dipToPixel(this, 61);
					pointerOptionParam.topMargin = Utils.dipToPixel(this, 40);
				}
			}

			CMLog.d("Plasma Activity","onChangeScreen ORIENTATION_LANDSCAPE");
		}
		
		if( mMainActionBar != null )
			mMainActionBar.dismissMenuPopup();
		
		// Attendees receive this as command 18 and pass it to setOrientation.
		if( isBroadcastMaster() )
			ServerCommandManager.getInstance().sendOrientation(type);
	}


    /**
     * Bundle keys shared by fillMsg, OnSearchMode and messageHandler.
     */
    protected static final String       searchResultCode    = new String( "SEARCH_RESULT_CODE" );

    protected static final String       searchContent       = new String( "SEARCH_CONTENT" );

    protected static final String       dialogId            = new String( "DIALOG_ID" );

    /** this boolean flag is loading completed when openning file */
    protected boolean                   mbLoadComplete;

    /** this boolean flag is loading fail when openning file */
    protected boolean                   mbLoadFail;

    /**
     * True while a save runs; mBroadcastHandler holds attendee commands and OnTerminate shows the
     * truncated-document message while it is set.
     */
    protected boolean                   mbSaveing;
    protected boolean                   mbIsSavedAs;

    public int                          nTableEditMode;

    /** this boolean flag is to check save and finish*/
    protected boolean                   mbSaveAndFinish;

	//Print start
    private AlertDialog                 mPrintPrevDlg;

    /**
     * Thumbnail folder from FileUtils.makeThumbnailDir, set by getPageThumbnail;
     * OnDrawGetPageThumbnail reads the thumbnail file from it and does nothing while it is empty.
     */
    private String                      mThumbnailPath;

    /**
     * File name read back from mThumbnailPath in OnDrawGetPageThumbnail.
     */
    private String                      mThumbnailFileName = "thumb_img001.png";

    /**
     * Set after a save to take a new thumbnail; processLoadComplete clears it for non-sheets, and
     * for sheets OnDrawGetPageThumbnail clears it when it re-applies the zoom.
     */
    protected boolean                   mRequestThumbnailOnSave;

    protected String                    mSyncFileStorageId;

	/**
	 * @brief		Syncfile use value
	 */
    protected int                       mSyncFileServiceType;

    protected String                    mSyncAbsolutePath;

    /**
     * Update time of the sync file, stored with its thumbnail and passed on at a change of
     * document.
     */
    protected long                      mSyncFileUpdatTime;

    /**
     * Bitmap handed to the engine by GetPageThumbnailBitmap; the field keeps a reference to it
     * after the method returns.
     */
    private Bitmap                      mThumbnail;

    // one per style of the chart style panel, which the engine paints through GetChartThumbnailBitmap
    public Bitmap[]                     mThumbnailChart = new Bitmap[24];

    /**
     * Thumbnail option passed to getPageThumbnail after saves and on finish.
     */
    protected int                       mnSaveThumbOption;

    /**
     * 100 plays an attendee's received commands, held while alone or saving; 10 and 11 are the
     * reconnect results, 40 a lost connection, 41 the presenter's change of document. After a
     * save, 201 restores the mode in arg1, and 202 goes on to the pending change of document or
     * end, or else plays the commands held meanwhile.
     */
    private Handler                     mBroadcastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 100:
                // Attendee commands are played only outside alone mode and while no save runs;
                // otherwise they stay queued until 100 is sent again by changeSingleMode or
                // message 202.
                if (!isBroadcastSingle() && !mbSaveing)
                    applyRemoteCommands();
                break;
            case 201:
                onChangeBroadcastMode(msg.arg1);
                break;
            case 202:
                // After the presenter saved before a change of document, the file picker opens
                // now; an attendee whose session changed or ended closes instead, and otherwise
                // held commands are played.
                if (isBroadcastMaster() && m_bBroadcastChange) {
                    m_bBroadcastChange = false;
                    onChangeDocument();
                } else if (isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd)) {
                    finish();
                } else {
                    sendEmptyMessage(100);
                }
                break;
            case 10:
                stopProgress();
                break;
            case 11:
            case 40:
                stopProgress();
                if (!m_bBroadcastMasterEnd) {
                    // 11 reports a failed reconnect and 40 a broken connection; both ask whether
                    // to reconnect unless the session was already ended.
                    mConnectMessage = Activity.getString(EvBaseViewerActivity.this, msg.what == 11 ? R.string.bc_err_connection_fail : R.string.bc_err_connection_except) + "\n" + Activity.getString(EvBaseViewerActivity.this, R.string.bc_msg_connect_retry);
                    showConnectDialog();
                }
                break;
            case 41:
                if (isBroadcastSingle())
                    Toast.makeText(EvBaseViewerActivity.this, Activity.getString(EvBaseViewerActivity.this, R.string.bc_msg_change_document) + "\n" + Activity.getString(EvBaseViewerActivity.this, R.string.bc_msg_change_document_info), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    };

    /**
     * Clearing the flag lets processLoadComplete run its first-load work again for the next
     * document.
     */
    @Override
    public void OnCloseDoc() {
        mbLoadComplete = false;
    }

    @Override
    public Bitmap GetThumbnailBitmap(int anPageNum, int anWidth, int anHeight) {
        CMLog.w("EvBaseViewerActivity", "GetThumbnailBitmap()");
        return null;
    }

    @Override
    public void OnDrawThumbnailBitmap(int anPageNum) {
        CMLog.w("EvBaseViewerActivity", "OnDrawThumbnailBitmap()");
    }

    /**
     * Gives the engine a bitmap to draw the page thumbnail into; a zero width or height returns
     * null. RGB_565 uses 2 bytes per pixel, so a 400 x 400 thumbnail takes 320,000 bytes.
     */
    @Override
    public Bitmap GetPageThumbnailBitmap(int anPageNum, int anWidth, int anHeight) {
        if (anWidth == 0 || anHeight == 0)
            return null;

        CMLog.d("EvBaseViewerActivity", "GetPageThumbnailBitmap Page = " + anPageNum + " Width = " + anWidth + " Height = " + anHeight);

        mThumbnail = Bitmap.createBitmap(anWidth, anHeight, Bitmap.Config.RGB_565);
        return mThumbnail;
    }

    /**
     * Runs after the engine finished a page thumbnail: reads the thumbnail bytes, gathers title,
     * author, last editor and counts, and stores them in the thumbnail database. A sheet saved
     * with mRequestThumbnailOnSave set and not closing then re-applies its zoom.
     */
    @Override
    public void OnDrawGetPageThumbnail(int anPageNum) {
        CMLog.d("EvBaseViewerActivity", "OnDrawGetPageThumbnail()");
        CMLog.d("EvBaseViewerActivity", "mstrOpenFilePath = " + mstrOpenFilePath);
        CMLog.d("EvBaseViewerActivity", "mstrRequestThumbnailPath = " + mstrRequestThumbnailPath);

        if (mstrRequestThumbnailPath.startsWith("/data/data/com.privenex.polarisoffice5/cache/template")){
            mstrRequestThumbnailPath = mstrOpenFilePath;
        }

        if (mThumbnailPath != null && mThumbnailPath.length() != 0) {
            byte[] buf = null;
            // A memory open reads the file from the engine's memory file store; otherwise it is
            // read from disk, and a missing or unreadable file ends the call with no database
            // update.
            if (InterfaceManager.getInstance().isMemoryOpen()) {
                buf = mEvInterface.IGetMFileData(mThumbnailPath + "/" + mThumbnailFileName);
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(mThumbnailPath + mThumbnailFileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    CMLog.w("EvBaseViewerActivity", "Tried to get a thumbnail from \"" + mThumbnailPath + "\"");
                    return;
                }

                try {
                    // available() on a local file stream returns the bytes left to read, which
                    // sizes buf for the whole thumbnail.
                    buf = new byte[fis.available()];
                    fis.read(buf);
                } catch (IOException e) {
                    e.printStackTrace();
                    // 파일 읽기에 문제가 발생하면 섬네일 정보를 얻어 올 수 없음.
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                    return;
                }

                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String strDocumentTitle = "";
            String strDocumentAuthor = "";
            String strLastModifiedBy = "";

            int nPageCount = 0;
            int nWordCount = 0;

            // Extension type 6 takes title and author from the PDF calls, turning null into empty
            // text; its last editor, page and word counts stay empty or 0.
            if (mDocExtensionType != 6) {
                EV.SUMMARY_DATA summaryData = mEvInterface.IGetSummaryData();
                strDocumentTitle = summaryData.szTitle;
                strDocumentAuthor = summaryData.szAuthor;
                strLastModifiedBy = summaryData.szModifiedBy;
                nPageCount = summaryData.nPage;
                nWordCount = summaryData.nWords;
            } else {
                strDocumentTitle =  mEvInterface.IGetPDFTitle();
                strDocumentAuthor =  mEvInterface.IGetPDFAuthor();

                strDocumentTitle = ( strDocumentTitle == null ) ? "" : strDocumentTitle;
                strDocumentAuthor = ( strDocumentAuthor == null ) ? "" : strDocumentAuthor;
            }

            ThumbnailManager thumbnailManager = ThumbnailManager.getInstance(this);
            // Sync files are recorded under their sync path with update time, service type and
            // storage id; local files under mstrRequestThumbnailPath.
            if (mSyncFileServiceType != -1) {
                thumbnailManager.InsertFileInfoToDB(mSyncAbsolutePath, mSyncFileUpdatTime, mSyncFileServiceType,
                        mSyncFileStorageId, buf, strDocumentTitle, strDocumentAuthor, strLastModifiedBy, nPageCount, nWordCount);
            } else {
                thumbnailManager.InsertFileInfoToDB(mstrRequestThumbnailPath, buf, strDocumentTitle, strDocumentAuthor,
                        strLastModifiedBy, nPageCount, nWordCount);
            }

            // Only for doc type 2: the re-zoom runs directly on the main looper, and from any
            // other thread goes through message 806.
            if ( mDocType == 2 && mRequestThumbnailOnSave && !mbSaveAndFinish ) {
                mRequestThumbnailOnSave = false;

                if ( Looper.myLooper() == Looper.getMainLooper() ) {
                    EV.CONFIG_INFO config = mEvInterface.IGetConfig();
                    mEvInterface.ISetZoom( 0, config.nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0 );
                } else {
                    messageHandler.sendEmptyMessage( 806 );
                }
            }
        }
    }

    /**
     * Allocates the chart-style thumbnail for slot anIndex, which must be 0 to 23 to fit
     * mThumbnailChart; a zero size returns null.
     */
    @Override
    public Bitmap GetChartThumbnailBitmap(int anIndex, int anWidth, int anHeight) {
        if (anWidth == 0 || anHeight == 0)
            return null;

        mThumbnailChart[anIndex] = Bitmap.createBitmap(anWidth, anHeight, Bitmap.Config.RGB_565);

        return mThumbnailChart[anIndex];
    }

    @Override
    public void OnDrawGetChartThumbnail(int anIndex) {
    }

    /**
     * The engine asks for its drawing bitmap here, and each request first runs
     * processLoadComplete, whose first-load part runs only once per document.
     */
    @Override
    public Bitmap GetBitmap(int width, int height, boolean isNotUsedSmoothRender) {
        processLoadComplete();
        return mView.getBitmap(width, height, isNotUsedSmoothRender);
    }

    /**
     * Runs the first-load work once per document, guarded by mbLoadComplete: protection check,
     * storage check, device resolution, closing the preview and open progress dialogs, default
     * view mode and a thumbnail for modified documents. Every call also handles a pending
     * thumbnail after a save, and the first call sets the action bar mode for doc types 1 and 3.
     */
    public void processLoadComplete() {
        // 이번 호출에서 로딩 완료 처리를 했는지 여부
        boolean bFirstLoad = false;
        if (!mbLoadComplete) {
            bFirstLoad = true;
            mbLoadComplete = true;
            setSheetTitle( 0 );

            checkProtectDocument();

            // On the FV13 build a local document on low storage gets message 804 after 50 ms.
            if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13") && mSyncFileServiceType == -1) {
                if (!FileUtils.isSufficientStorage(mstrOpenFilePath))
                    messageHandler.sendEmptyMessageDelayed(804, 50);
            }

            if (!mbIsPaused) {
                setDeviceResolution();
            }

            // 미리보기가 오픈중이면 닫음.
            if (mPrintPrevDlg != null) {
                if (mPrintPrevDlg.isShowing())
                    removeDialog(27);
            }

            // A content search closes the open progress itself when its search starts.
            if ( !mIsContentSearch ) {
                DlgFactory.getInstance().dismisProgress(this, 9);
            }
            mView.OnLoadComplete();

            // When auto-fit is supported and preference 14 (default true) is on, non-sheet
            // documents open in view mode 4.
            if ( CMModelDefine.B.USE_SETTING_AUTOFIT() && RuntimeConfig.getInstance().getBooleanPreference(this, 14, true)
                    && mDocType != 2 ) {
                mEvInterface.ISetViewMode( 4 );
            }

            // New documents open in view mode 4 for doc type 3 and 1 for doc type 1.
            if( mInternalCmdType == 1 ) {
                if ( mDocType == 3 ) {
                    mEvInterface.ISetViewMode( 4 );
                }
                else if ( mDocType == 1 ) {
                    mEvInterface.ISetViewMode( 1 );
                }
            }

            ThumbnailManager instance = ThumbnailManager.getInstance(this);
            // A document the thumbnail database reports as modified gets a new thumbnail after an
            // ordinary open (command 0 or -1), except for extension type 6 and protected
            // documents.
            if (mDocExtensionType != 6 && instance.isModified(mstrOpenFilePath)) {
                if ( mInternalCmdType == 0 || mInternalCmdType == -1 ) {
                    CMLog.w("EvBaseViewerActivity", "prcessLoadComplete : Document was modified, Call getPageThumbnail()");
                    if (!bEncryptDoc)
                        getPageThumbnail();
                }
            }
        }

        if (mRequestThumbnailOnSave) {
            CMLog.w("EvBaseViewerActivity", "prcessLoadComplete : Saved, Call getPageThumbnail()");

            // Sheets keep the flag so OnDrawGetPageThumbnail re-applies the zoom after the save
            // thumbnail.
            if (mDocType != 2) {
                mRequestThumbnailOnSave = false;
            }

            // The thumbnail request is posted so it runs after this bitmap callback returns; sync
            // files get none.
            if (mSyncFileServiceType == -1)
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getPageThumbnail(mnSaveThumbOption);
                    }
                });
        }
        // Only on the first load: apply the action bar's initial mode, where mFirstSet 1 passes
        // true as the first argument.
        if (bFirstLoad && (mDocType == 1 || mDocType == 3 || (CMModelDefine.B.USE_HWP_EDIT_SUPPORT() && mDocType == 6))) {
            final MainActionBar mainActionBar = getMainActionBar();
            if (mainActionBar != null) {
                naviScreenActionbar(mainActionBar.mFirstSet);
                mainActionBar.changeActionBarMode(mainActionBar.mFirstSet == 1, false);
            }
        }
    }

    public void naviScreenActionbar(int set) {
        if (m_bBroadcastMode)
            return;
        if (mAutoSaveTest == 4 || !mCheckOriginalKeep)
            return;
    }

    /**
     * Engine callback for the whole document being loaded: marks the action bar, starts a pending
     * content search and, for an attendee, hands mBroadcastHandler to the client and resumes it
     * after 500 ms.
     */
    @Override
    public void OnTotalLoadComplete() {
        if (mMainActionBar != null)
            mMainActionBar.setOnTotalLoadComplete();
        CMLog.v("***", "setOnTotalLoadComplete:"+System.currentTimeMillis());
        // A search asked for at launch ("search-key") starts once the document is loaded.
        ShowContentSearch(0);
        if (isBroadcastSlave()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ClientCommandManager.getInstance().setBroadcastHandler(mBroadcastHandler);
                    ClientCommandManager.getInstance().resumeClient();
                }
            }.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Handles a failed open: leaves print preview if that was open, else closes the open progress
     * through message 3; maps the error code to a message; asks for a password on -5 or -22; then
     * removes the file from the recent list and shows an error dialog that closes the screen.
     */
    @Override
    public void OnLoadFail(int anErrorCode) {
        mbLoadFail = true;

        // 프린트 미리보기로 열려진 경우.
        if ( mView != null && mView.isPrintMode()) {
            mEvPrintHelper = null;
            // The failure came from print preview: the helper is dropped, the heap restored,
            // preview progress 27 closed and print mode left.
            mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
            removeDialog(27);
            mView.setPrintMode(false);

        // 문서 열때(일반)
        } else {
            // 종료 메시지 전송
            Message msg = fillMsg( 3, dialogId, 9, null, 0 );
            messageHandler.sendMessage( msg );
        }

        // 에러 메시지 구성
        int erroCodeStringId = R.string.dm_file_open_err;
        // Only -33, -7 and -5 get their own messages; every other code keeps dm_file_open_err.
        switch( anErrorCode ) {
            case -33:   erroCodeStringId = R.string.po_already_open; break;
            case -7:    erroCodeStringId = R.string.dm_document_edit_protect; break;
            case -5:    erroCodeStringId = R.string.dm_open_password_error; if(mDocType == 5) { mMainActionBar.setPassWordStyle(); } break;
            case -4:
            case -1:
            case 0:     erroCodeStringId = R.string.dm_file_open_err; break;
            case -3:
            case -2:    erroCodeStringId = R.string.dm_file_open_err; break;
            default: break;
        }
        // Password 오류인 경우
        if ( anErrorCode == -5 || -22 == anErrorCode) {
            // Normal runs open the password screen and return: -22 passes REFAIL true to say a
            // previous password failed, -5 passes false.
            if ( mAutoSaveTest != 4 ) {
                if ( -22 == anErrorCode ) {
                    OnPassWordActivity(true);
                    return;
                }
                OnPassWordActivity(false);
                return;
            }

            // 자동 저장 테스트: 로그를 남기고 종료
            String szMsgPath = (mstrOpenFilePath);
            // Example: "/sdcard/docs/a.docx" gives the folder "/sdcard/docs" and the name
            // "/a.docx", with its leading slash.
            int nPos = szMsgPath.lastIndexOf('/')    ;
            String szDirPath = szMsgPath.substring(0,nPos);
            String szFileName = szMsgPath.substring(nPos, szMsgPath.length());

            FileWriter logFileWriter = null;
            try {
                // The log is opened in append mode in the document's own folder.
                logFileWriter = new FileWriter(szDirPath + "/AutoSaveLOG.txt", true) ;
                logFileWriter.append( "[AutoSave][" + szFileName + "][Can't save document type]" + "\n" );
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if ( logFileWriter != null )
                        logFileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // finish() does not return early here, so the recent-list removal and error dialog
            // below still run.
            RuntimeConfig.getInstance().setIntPreference(this, 214 , 1 );
            finish();
        }
        // 최근문서 목록에서 삭제
        RecentFileManager.getInstance().deleteFile( this, mstrRequestThumbnailPath );

        // 메시지 띄우고 액티비티 종료
        AlertErrorAndCloseDlg( erroCodeStringId );
    }

    /**
     * Shows the message with an OK button; OK, Back and cancel all finish the screen, an outside
     * tap does nothing and the search key is swallowed.
     */
    protected void AlertErrorAndCloseDlg( int nStringId ) {
        String szMsg = Activity.getResources(this).getString( nStringId );
        AlertDialog.Builder builder = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
        }
        else
            builder = new AlertDialog.Builder(this);
        builder.setMessage( szMsg );
        builder.setCancelable( true );
        builder.setPositiveButton( Activity.getResources(this).getString(R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        // 검색 키 입력은 무시한다.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_SEARCH && event.getRepeatCount()==0)
                    return true;
                return false;
            }
        });

        // Kept in a static field so ctx_onResume of a later instance can cancel it; ctx_finish and
        // finishEx clear it.
        mErrorAndClosePopup = builder.create();
        mErrorAndClosePopup.setCanceledOnTouchOutside(false);
        mErrorAndClosePopup.show();
    }

    /**
     * Page-change callback: error 6 shows a loading toast, the view gets callback id 11 and
     * restarts its page-info timer, and the sheet title follows the new page.
     */
    @Override
    public void OnPageMove(int anCurrentPage, int anTotalPage, int anErrorCode) {
        if ( anErrorCode == 6 ) {
            Toast.makeText(this, Activity.getResources(this).getText( R.string.dm_progress_loading ), Toast.LENGTH_SHORT).show();
        }
        mView.mCallBackID = 11;
        getScreenView().setPageInfoTimer();
        setSheetTitle( anCurrentPage );
    }

    /**
     * Returns the strings for the engine's ids 1 to 4 and null for any other id.
     */
    @Override
    public String OnGetResID(int anResID) {
        String szResStr = null;
        switch(anResID) {
            case 1:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_title);
                break;
            case 2:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_subtitle);
                break;
            case 3:
                szResStr = Activity.getResources(this).getString(R.string.po_new_ppt_add_text);
                break;
            case 4:
                szResStr = Activity.getResources(this).getString( R.string.dm_text_input );

                break;
            default:
                break;
        }
        return szResStr;
    }

    @Deprecated
    @Override
    public void OnProgressStart(int anType) {
    }

    @Deprecated
    @Override
    public void OnProgress(int anType, int anPercent) {
    }

    /**
     * Builds a message for messageHandler with up to two int extras; a null key skips its value.
     * fillMsg(3, dialogId, 9, null, 0) gives what 3 with {DIALOG_ID: 9}.
     */
    protected Message fillMsg( int msgId, String keyName1, int value1, String keyName2, int value2 ) {
        Message msg = messageHandler.obtainMessage();
        msg.what = msgId;
        Bundle bundle = new Bundle();
        if ( keyName1 != null )
            bundle.putInt( keyName1, value1 );
        if ( keyName2 != null )
            bundle.putInt( keyName2, value2 );
        msg.setData( bundle );
        return msg;
    }

    /**
     * 검색 상태 메시지 처리
     */
    @Override
    public void OnSearchMode(int anMode, int anCurrentPage, int anTotalPage, int anResult) {
        CMLog.d("EvBaseViewerActivity", "OnSearchMode nReuslt = " + anMode);
        Message msg = null;
        // Engine search reports: 0 and 2 toast a failure and send code 2, 1 hides the keyboard, 3
        // re-enables after 800 ms, 16 reached the end, 49 carries the replace-all count in
        // anResult, 50 and 51 pass through, and 80 reuses code 2 with the replace-all limit text.
        // Modes 49, 50 and 51 leave mViewSearchMode unchanged.
        switch (anMode) {
            case 0:
                Toast.makeText( this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT ).show();
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_result_search_fail );
                messageHandler.sendMessage( msg );
                break;
            case 1:
                mViewSearchMode = anMode;
                messageHandler.sendMessage( fillMsg( 1, searchResultCode, 1, null, 0 ) );
                EvUtil.hideIme( this, this.mFindText.getWindowToken() );
                break;
            case 2:
                Toast.makeText( this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT ).show();
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_result_search_fail );
                messageHandler.sendMessage(msg);
                break;
            case 3:
                mViewSearchMode = anMode;
                messageHandler.sendEmptyMessageDelayed( 2, 800 );
                break;
            case 16:
                mViewSearchMode = anMode;
                msg = fillMsg( 1, searchResultCode, 16, searchContent, R.string.dm_result_search_end );
                messageHandler.sendMessage(msg);
                break;
            case 49:
                CMLog.d("EvBaseViewerActivity", "nReplaceAllCount = " + anResult);
                msg = this.fillMsg( 1, searchResultCode, 49, searchContent, anResult );
                messageHandler.sendMessage(msg);
                break;
            case 50:
                msg = fillMsg( 1, searchResultCode, 50, searchContent, 1 );
                messageHandler.sendMessage(msg);
                break;
            case 51:
                msg = fillMsg( 1, searchResultCode, 51, searchContent, 1 );
                messageHandler.sendMessage(msg);
                break;
            case 80:
                mViewSearchMode = anMode;
                // Code 2 with content other than the failure text makes messageHandler show the
                // limit dialog.
                msg = fillMsg( 1, searchResultCode, 2, searchContent, R.string.dm_replaceall_exceed_limit );
                messageHandler.sendMessage(msg);
                break;
            default:
                break;
        }

        // Any report, including unknown modes, marks the search as started.
        mbStartFindText = true;
    }

    /**
     * Engine termination: leaves print preview or closes the open progress, then after 100 ms
     * shows a closing error, the truncated-document message while saving, otherwise the memory
     * message with search progress 10 closed a further 2 seconds later.
     */
    @Override
    public void OnTerminate() {
        // 인쇄 미리보기가 활성화된 경우.
        if( mView != null && mView.isPrintMode()) {
            mEvPrintHelper = null;
            mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
            removeDialog(27);
            mView.setPrintMode(false);

            // 문서 열때.
        } else {
            messageHandler.sendMessage( fillMsg( 3, dialogId, 9, null, 0 ) );
        }
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                // 저장하는 경우
                if ( mbSaveing ) {
                    AlertErrorAndCloseDlg( R.string.dm_open_document_truncated );
                    mbSaveing = false;
                } else {
                    // 2초 뒤에 프로그래스 다이얼로그 종료.
                    new Handler().postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            DlgFactory.getInstance().dismisProgress(EvBaseViewerActivity.this, 10); }
                    }, 2000 );
                    // 앱이 메모리 부족으로 종료됩니다.
                    AlertErrorAndCloseDlg( R.string.dm_extract_err_memory );
                }
            }
        }, 100 );

    }

    /** send email attachment list derectory [include File] */
    protected String mstrEmailFolderPath;

    /** this boolean flag have the function already calling */
    protected boolean mbFinishCalled;

	/**
	 * Sync file target id from the launch extras or a change of document.
	 */
	protected String					mSyncFileTargetId;	// target file id

    protected String mSyncFileId;

    protected String mSyncFileContentSrc;

    protected long mSyncFileSize;

    protected String mSyncFilePath;

    /**
     * Set by fisnishbyMultipleLauncher so ctx_finish leaves the files folder and the mail folder
     * in place.
     */
    boolean m_bByMultipleLauncher;

    
    private AlertDialog mPrintProgressPopup;

	/**
	 * Fit-to-page choice from the FV13 print dialog, passed to RequestMultiPrint and to print
	 * preview.
	 */
	private boolean						mbPrintFitToPageSheet; //ACER tab FV13

    /**
     * Set through isScroll; while true, scroll redraws in OnDrawBitmap show the quick-scroll bar.
     */
    private boolean mbScroll;

    
    /**
     * Page count and current page of a print run; checkPrintStatus sets them to the range size and
     * 1, and OnPrintMode advances the current page.
     */
    private int mPrintPageCount;

    private int mPrintCurPage;

    
    /**
     * First and last page of the print range; the FT03 print intent carries them and then resets
     * both to 0.
     */
    private int m_nPrintStartPage;

    private int m_nPrintEndPage;

	/**
	 * Set when the session moves to another document or the connection times out; it keeps the
	 * server or client running in terminateBroadcastMode, keeps temp files in ctx_finish, and
	 * stops command playback.
	 */
	protected boolean				m_bBroadcastChange;			// broadcast mode change

    
    /**
     * Last screen position sent to attendees; OnDrawBitmap sends a new one only when X, Y or width
     * changes.
     */
    private int m_nLastPosX;

    private int m_nLastPosY;

    private int m_nLastWidth;

    
    /**
     * Pixels by which the page sits inside the view when the engine's scroll position is negative;
     * added to remote pen and pointer coordinates.
     */
    public int m_nEdgeWidth;

    public int m_nEdgeHeight;

    
    /**
     * Folder the engine prints into, named in checkPrintStatus and given as the stream of the
     * external print intent.
     */
    private String mPrintFilePath;

    
    /**
     * Runnable run on the UI thread at each draw callback while it is set.
     */
    Runnable RunnableUpdateMainActionBar;

    
    private PointerDrawView mPointerView;

    
    @Override
    public Bitmap GetPrintBitmap(int nWidth, int nHeight) {
        return mView.getPrintBitmap(nWidth, nHeight);
    }

    
    /**
     * Writes the print result bitmap as PNG to /print/resultPrint.PNG under SDROOT_PATH; PNG is
     * lossless, so the quality 100 argument has no effect.
     */
    @Override
    public void OnPrintCompleted(int nZoom) {
        CMLog.w("EvBaseViewerActivity", "print complete - zoom : " + nZoom);
        try {
            OutputStream fos = new FileOutputStream(CMDefine.OfficeDefaultPath.SDROOT_PATH +"/print/resultPrint.PNG");
            mView.mPrintResultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    @Override
    public void OnBFinalDrawBitmap(int nOption) {
    }

    
    /**
     * Draw callback from the engine. nOption 2 switches viewer-mode documents, and doc type 38, to
     * view mode 1 first; 44 asks for an edit-page redraw; 27 and 61 may show quick scroll. The
     * presenter sends its screen position, broadcast mode updates edge offsets, and 262 asks the
     * view to redraw when its bitmap no longer matches its size.
     */
    @Override
    public void OnDrawBitmap(int nOption, int nOption2) {
        if(nOption == 2)
        {
            if(mDocType == 38)
                ChangeViewMode(1);
        }
        
        if( nOption == 2 && 
            ( mDocType == 1 || mDocType == 3 || mDocType == 2 ) &&
            IsViewerMode() )
        {
            ChangeViewMode(1);
        }
        
        if(RunnableUpdateMainActionBar != null)
        {
            runOnUiThread(RunnableUpdateMainActionBar);
        }        
        
        EvBaseViewerActivity.this.mView.mCallBackID = nOption;
        CMLog.d("EvBaseViewerActivity", "Called OnDrawBitmap");
        
        mView.drawAllContents();
        
        if (nOption == 44) {
            mEvInterface.IEditPageRedrawBitmap();
        }
        else {
            if ( ( nOption == 27 || nOption == 61 ) && mbScroll && (!isBroadcastSlave() || isBroadcastSingle() ) ) {
                mQuickScroll.show( mView.getHeight() );
            }
            
            if (isBroadcastMaster()) {
                EV.SCREEN_INFO item = mEvInterface.IGetScreenPos();
                if (item != null) {
                    if (m_nLastPosX != item.nX || m_nLastPosY != item.nY || m_nLastWidth != item.nWidth) {
                        m_nLastPosX = item.nX;
                        m_nLastPosY = item.nY;
                        m_nLastWidth = item.nWidth;
                        
                        // A zero width is not sent; setViewPosition on the attendee side acts only
                        // on positive widths.
                        if (item.nWidth > 0) {
                            ServerCommandManager.getInstance().sendViewPosition(item.nX, item.nY, item.nWidth);
                        }
                    }
                }
                
                if (mPointerView != null) {
                    mPointerView.setZoom(mEvInterface.IGetConfig().nZoomRatio);
                }
            }
            
            if (m_bBroadcastMode) {
                EV.SCROLLINFO_EDITOR scrollEdit = mEvInterface.IGetScrollInfo_Editor();
                // Example: nCurPosX -30 gives m_nEdgeWidth 30; any position of 0 or more gives 0.
                if (scrollEdit.nCurPosX < 0) m_nEdgeWidth = scrollEdit.nCurPosX * -1;
                else m_nEdgeWidth = 0;
                if (scrollEdit.nCurPosY < 0) m_nEdgeHeight = scrollEdit.nCurPosY * -1;
                else m_nEdgeHeight = 0;
                
                if (mPointerView != null) {
                    mPointerView. setEdge(m_nEdgeWidth, m_nEdgeHeight);
                }
            }
            
            if (nOption == 262) {
                // Ask the view to redraw when its bitmap no longer matches the view size
                synchronized (mView.mSyncObject) {
                    Bitmap checkBitmap = mView.getPrivateBitmap();
                    if(checkBitmap != null && 
                            ( mView.getWidth() != checkBitmap.getWidth() 
                            || mView.getHeight() != checkBitmap.getHeight() ) ) {
                        mView.mHandler.sendEmptyMessage(0);
                    }
                }
            }
        }
    }

    
    /**
     * Switches the engine view mode at the view's bitmap size after refreshing the screen mode; in
     * broadcast mode the fourth and fifth arguments are 0 instead of 1.
     */
    protected void ChangeViewMode(int nViewType)
    {
        if(!CMModelDefine.B.HIDE_INDICATOR_BAR())
        {
            Utils.setScreenMode(EvBaseViewerActivity.this.getWindow(), Activity.getResources(this).getConfiguration().orientation);
        }
        if( mEvInterface != null )
        {
            if((( EvBaseView ) getmView()) !=null )
            {    
                if (m_bBroadcastMode) {
                    mEvInterface.IChangeViewMode(nViewType,
                            (( EvBaseView ) getmView()).getBitmapWidth(), 
                            (( EvBaseView ) getmView()).getBitmapHeight(), 0, 0, 1);
                } else {
                    mEvInterface.IChangeViewMode(nViewType,
                                    (( EvBaseView ) getmView()).getBitmapWidth(), 
                                    (( EvBaseView ) getmView()).getBitmapHeight(), 1, 1, 1);
                }
            }
        }
    }

    
    /**
     * Per-page print callback. FV13 hands it to the helper. Otherwise a null file name ends
     * printing, closing the progress and restoring normal viewing, and a file name advances
     * mPrintCurPage while pages remain and updates progress 50 ms later; with 5 pages at page 3 it
     * becomes 4.
     */
    @Override
    public void OnPrintMode(String filename) {
        if(mEvPrintHelper != null) {
            if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {           //FV13일때
                if(mEvPrintHelper != null)
                    mEvPrintHelper.OnPrintMode(filename);
            } else {
                if(filename == null) {
                    mEvPrintHelper = null;
                    messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));               
                    EvInterface.getInterface().ICancel();
                    RequestViewerPrint();
                    mPrintFilePath = null;                    
                    this.mView.setPrintMode(false);
                } else if(mPrintPageCount > mPrintCurPage) {
                    mPrintCurPage++;
                    messageHandler.sendEmptyMessageDelayed(801, 50);
                }
            }
        }
    }

    /**
     * Printing finished with nCount pages. FV13 restores the heap and hands the count to the
     * helper. Otherwise 0 pages reports no content; any other count opens PrintPreviewActivity or
     * an external print intent with the print folder, and a missing activity only ends the print
     * state.
     */
    @Override
    public void OnPrintedCount(int nCount) {
        if(mEvPrintHelper != null) {
            if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
                mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
                mEvPrintHelper.OnPrintedCount(nCount);
            } else {
                mEvPrintHelper = null;
                mPrintProgressPopup.dismiss();
                removeDialog(26);
                if(nCount == 0) {
                    messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));
                    mPrintFilePath = null;
                    DialogManager.instance().show(this, DialogManager.DialogType.PRINT_NO_CONTENT);
                } else {
                    // Print mode ends here only when the count equals the page reached in
                    // OnPrintMode.
                    if(nCount == mPrintCurPage)                 //이 값이 Print  최종페이지 값(nCount) 되어야 해당 플래그가 꺼질 것이다.
                        this.mView.setPrintMode(false);
                    try {
                        if(mbPolarisPrint) {
                            Intent polarisPrint = new Intent(Activity.getApplicationContext(this), PrintPreviewActivity.class);
                            if(polarisPrint != null) {
                                polarisPrint.putExtra("key_print_page_range", getPrintRange());
                                polarisPrint.putExtra("doc_type", mDocExtensionType);
                                polarisPrint.putExtra("page_sheet", mbPrintFitToPageSheet);
                                startActivityForResult(polarisPrint, 15);
                            }
                        } else {
                            // External print request: the print folder goes in EXTRA_STREAM; the
                            // FT03 build adds the file name, path and page range in further
                            // extras.
                            Intent shareDoc = new Intent("com.sec.android.app.mobileprint.PRINT");
                            shareDoc.putExtra(Intent.EXTRA_STREAM, Uri.parse(mPrintFilePath));
                            shareDoc.putExtra(Intent.EXTRA_TITLE, "Polaris Office 5");
                            if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
                                shareDoc.putExtra(Intent.EXTRA_SUBJECT, FileUtils.getFileName(mstrOpenFilePath));
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_NAME, mstrOpenFilePath);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_ICON, m_nPrintStartPage);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, m_nPrintEndPage);
                                shareDoc.putExtra(Intent.EXTRA_SHORTCUT_INTENT, true);
                                shareDoc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                m_nPrintStartPage = 0;
                                m_nPrintEndPage = 0;
                            }
                            Activity.startActivity(this, shareDoc);
                            
                        }
                    } catch (ActivityNotFoundException e) {
                      messageHandler.sendMessage(fillMsg(11, null, 0, null, 0));
                    }
                    mPrintFilePath = null;
                }
            }
        }
    }

    @Override
    public void OnTextToSpeachString(String strTTS) {
    }

    
    /**
     * Closes the document once: takes a thumbnail when allowed, closes the engine, frees its
     * handle and memory file store, and deletes temp, print and mail files. mbFinishCalled stops a
     * second run here or in ctx_onDestroy; the current viewer entry is cleared on every call.
     */
    @Override
    public void ctx_finish() {
        CMLog.d("EvBaseViewerActivity", "Called finish");
        mIsContentSearch = false;
        
        if( !mbFinishCalled && mEvInterface != null ) {
            mbFinishCalled = true;
            
            // Save-and-finish takes a thumbnail only if loading succeeded, then clears both flags.
            if(mbSaveAndFinish) {
                if(!mbLoadFail && mbLoadComplete) {
                    CMLog.w("EvBaseViewerActivity", "finish() :: Call getPageThumbnail()");
                    if (mSyncFileServiceType == -1) getPageThumbnail(mnSaveThumbOption);
                }
                mbLoadFail = false;
                mbSaveAndFinish = false;
            }
            else if( FileUtils.isSavableDirectory(this, mstrOpenFilePath) &&
                    !mEvInterface.IDocumentModified_Editor() && mSyncFileServiceType == -1 &&
                    !bEncryptDoc ) {
                getPageThumbnail(mnSaveThumbOption);
            }
            
            // Drops the static error dialog so a later screen does not cancel a dialog of this
            // one.
            mErrorAndClosePopup = null;
            
            if(m_DictionaryPanel != null) {
                m_DictionaryPanel.removeAllMessage();
            }
            if(mMainActionBar != null) {
                mMainActionBar.removeAllMessage();
            }
            if( mEvInterface != null )
            {
                // Close, open-list removal and handle deletion run in this order; the view's
                // handle is then set to 0 so GetInterfaceHandle no longer returns it.
                mEvInterface.IClose();
                mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
                if( mView.getInterfaceHandleAddress() != 0 )
                {
                    mEvInterface.deleteInterfaceHandle(mView.getInterfaceHandleAddress());
                    mView.setInterfaceHandleAddress(0);
                }
                if(InterfaceManager.getInstance().isMemoryOpen()) mEvInterface.IReleaseMFileManager();
                // From here on mEvInterface is null for this screen.
                mEvInterface = null;
            }
            // Temp files stay when the temp path is the office root or the broadcast is moving to
            // another document.
            if( mTempPath != CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH  && !m_bBroadcastChange)
                FileUtils.deleteAllFilesInDirectory(mTempPath);
            if(!m_bByMultipleLauncher) {
                FileUtils.deleteDirectory(Activity.getFilesDir(this), false);
                FileUtils.deleteDirectory(mstrEmailFolderPath,true);
            }
            FileUtils.deleteDirectory(mPrintPath, false);
        }
        MyApplication.getInstance().setCurrentViewer(null);
        MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        super.ctx_finish();
    }

    
    /**
     * Closes this screen for another launch: broadcasts CLOSE with the command, then finishes with
     * m_bByMultipleLauncher set so the shared folders are kept.
     */
    public void fisnishbyMultipleLauncher(int internalcmdType) {
        
        Intent intent = new Intent();
        intent.setAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        intent.putExtra("INTCMD", internalcmdType);
        Activity.sendBroadcast(this, intent);
        m_bByMultipleLauncher = true;
        finish();
    }

    /**
     * Closes without ctx_finish's cleanup: only the static error dialog and the current viewer are
     * cleared before the base finish.
     */
    public void finishEx() {
        CMLog.d("EvBaseViewerActivity", "Called finishEx");
        mErrorAndClosePopup = null;
        MyApplication.getInstance().setCurrentViewer(null);
        super.ctx_finish();
    }

    
    /**
     * Tears down views, action bar, panels and the dictionary service; closes the engine if
     * ctx_finish did not; and, when finishing, unregisters receivers, cancels the timers and
     * clears the clipboard. Broadcast mode is ended near the end.
     */
    @Override
    protected void ctx_onDestroy()
    {           
        mMainLinearLayout = null;
        
        // The base teardown runs before the local cleanup here.
        super.ctx_onDestroy();
        
        CMLog.d("EvBaseViewerActivity", "onDestroy");
        
        dismissPopupWindow();
        mPowerSaveOption = null;
        if( mQuickScroll != null ) {
            mQuickScroll.QuickScrollFinalize();
            mQuickScroll    = null;
        }
        if( mMainActionBar != null ) {
            mMainActionBar.MainActionBarFinalize();
            mMainActionBar  = null;
        }
        if(CMModelDefine.B.USE_CHECK_MEMORYLEAK()) {
            CommonNumberInputPopupWindow.finalizeCommonNumberInputPopupWindow();
        }
        
        if(CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this) && m_DictionaryPanel != null)
        {
            m_DictionaryPanel.stopDictionaryService();
            CMModelDefine.Cylazo.initialize();
        }
        
        if( !mbFinishCalled && mEvInterface != null ) {
            mEvInterface.IClose();
            mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
            if( mView.getInterfaceHandleAddress() != 0 )
            {
                mEvInterface.deleteInterfaceHandle(mView.getInterfaceHandleAddress());
                mView.setInterfaceHandleAddress(0);
            }
            mEvInterface = null;
        }
        
        if( isFinishing() )
        {
            // Unregistering throws IllegalArgumentException when ctx_onStop already did it; that
            // case is ignored.
            try {
                Activity.unregisterReceiver(this, m_oSDReceiver);
                Activity.unregisterReceiver(this, mCloseReceiver);
            } catch(IllegalArgumentException e){}
            if(InterfaceManager.getInstance().useOfficeResume() && mForeTimer != null) mForeTimer.cancel();
            if(mWakeTimer != null) mWakeTimer.cancel();
            
            if(mClipBoard != null) {
                // With copy and paste disabled, the shared clipboard is emptied if it still holds
                // this screen's text, and the office clipboard is cleared.
                if( !InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bCopyPaste) {
                    if(mClipBoard.isEqualToOfficeClipboard()) mClipBoard.setText(null);
                    mClipBoard.clearOfficeClipboard();
                }
            }
            mView.destory();
        }
        
        if(mClipBoard != null) {
            mClipBoard.thisFinalize();
            mClipBoard = null;
        }
        
        if (m_bBroadcastMode) {
            terminateBroadcastMode();
        }
        
        if(!mbFinishCalled) {
            MyApplication.getInstance().setCurrentViewer(null);
            MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        }
        Utils.unbindDrawables(findViewById(R.id.root_view));
        
        System.gc();
    }

    /**
     * Opens settings with request code 13; a RESULT_OK reply reaches setResultFromSettingActivity.
     */
    public void onSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("key_version", Activity.getString(this, R.string.engine_version));
        intent.putExtra("key_interanl_mode", true);
        startActivityForResult(intent, 13);
    }

    /**
     * Returning from another screen: the engine is pointed back at this screen and its listeners
     * first. Requests 15 (print preview) and 62 (mail chooser) are handled whatever the result,
     * others only on RESULT_OK, and the FV13 print requests last.
     */
    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);
        mEvInterface.SetInterfaceHandleAddress( GetInterfaceHandle() );
        setEvListener();
        
        if(data != null) {
            // A child screen that saw the SD card unmount passes SdCardUnMounted, handled here
            // like the broadcast.
            if(data.getBooleanExtra("SdCardUnMounted", false)) {
                CMLog.d("EvBaseViewerActivity", "OnActivityReult SdCardUnMounted");
                isSdCardAction(Intent.ACTION_MEDIA_UNMOUNTED);
            }
        }
                
        if(requestCode == 15) {
            // Leaving print preview cancels engine work and restores normal viewing.
            EvInterface.getInterface().ICancel();
            RequestViewerPrint();
        } else if(requestCode == 62) {
            this.onSendEMailEnd();
        }
        if( resultCode == RESULT_OK )
        {
            switch( requestCode )
            {
            // 6 thumbnail page jump, 7 bookmark clip, 13 settings, 30 password, 60 start
            // broadcast, 61 change broadcast document.
            case 6:
                RequestThumbnail(data);
                break;
            case 7:
                ReqeustViewerBookClip(data);
                break;
            case 13:
                setResultFromSettingActivity();
                break;
            case 30:
                // A successful password entry marks the document as protected.
                bEncryptDoc = true;
                onResultPassWordActivity(data);
                break;
            case 60:
                onStartBroadcast();
                break;
            case 61:
                // Change of document as presenter: announce it, open a new viewer in broadcast
                // master mode for the chosen file, copy the sync extras when present, then end
                // this screen through onEndBroadcast with m_bBroadcastChange set so the server
                // stays up.
                String filePath = data.getStringExtra("key_broadcast_file_path");
                BCConfig.setFilePath(filePath);
                ServerCommandManager.getInstance().sendChangeDocument();
                Intent intent = new Intent(this, OfficeLauncherActivity.class);
                intent.putExtra("key_filename", filePath);
                intent.putExtra("key_broadcast_mode", true);
                intent.putExtra("key_broadcast_master", true);
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
           
                if (mSyncFileServiceType != -1) {
                    mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                    mSyncFilePath = data.getStringExtra("key_sync_file_path");
                    mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                    mSyncFileId = data.getStringExtra("key_sync_file_id");
                    mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                    mSyncFileContentSrc = data.getStringExtra("key_contentsrc");
                    mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                    mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                    mSyncFileSize = data.getLongExtra("key_sync_size", 0);
                    
                    intent.putExtra("key_sync_current_file", mSyncAbsolutePath);
                    intent.putExtra("key_sync_file_path", mSyncFilePath);
                    intent.putExtra("key_sync_target_id",mSyncFileTargetId);
                    intent.putExtra("key_sync_file_id",mSyncFileId);
                    intent.putExtra("key_sync_storage_id",mSyncFileStorageId);
                    intent.putExtra("key_contentsrc",mSyncFileContentSrc);
                    intent.putExtra("key_sync_service_type",mSyncFileServiceType);
                    intent.putExtra("key_sync_updatetime",mSyncFileUpdatTime);
                    intent.putExtra("key_sync_size", mSyncFileSize);
                }            
                Activity.startActivity(this, intent);
                m_bBroadcastChange = true;
                onEndBroadcast();
                break;
            }
        }
        // FV13 print chooser results: OK stores the chosen intent and shows dialog 30. Any other
        // result, or request PRINT_REQUEST_ACTIVITY, asks the helper to print again.
        if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13") == true) {
            switch( requestCode ) {
            case EvPrintHelper.CHOOSE_PRINTER_ACTIVITY:
                switch (resultCode) {
                case RESULT_OK:
                    if(mEvPrintHelper != null) {
                        mEvPrintHelper.setChooseIntent(data);
                        showDialog(30);
                    }
                    break;
                default:
                    if(mEvPrintHelper != null) {
                        mEvPrintHelper.onRequestViewerPrint(true, false);
                    }
                    break;
                }
                break;
            case EvPrintHelper.PRINT_REQUEST_ACTIVITY:
            {
                if(mEvPrintHelper != null) {
                    mEvPrintHelper.onRequestViewerPrint(true, false);
                }
            }
            break;
            default:
            	break;
            }
        }
    }

    /**
     * One toast reused by onToastMessage and setCustomToastMessage so a new message replaces the
     * one on screen.
     */
    Toast mToast; // reused toast instance

	//
	private int m_nPrintMaxPage;

	/**
	 * Dismiss listener set on every managed dialog in onPrepareDialog.
	 */
	private DialogInterface.OnDismissListener mCheckScreenCommand;

	// for mail
	protected String mstrTempFilePathForEMail;

	/**
	 * True from the start of a temp save for mailing until the chooser returns or
	 * setSendingEMailCancel runs; onSendEMail reads it to send the temp copy.
	 */
	protected boolean mbSendingEMail;

    /**
     * Zoom dialog; onLocaleChange rebuilds it if it is showing.
     */
    private AlertDialog mZoomMenu;



	/**
	 * The password screen returns key_new_file: "exit" closes this screen, and any other value is
	 * passed to IOpenEx with the open and temp paths after progress dialog 9 is shown.
	 */
	private void onResultPassWordActivity(Intent a_oData)
	{
		String strNewFilePath = a_oData.getStringExtra("key_new_file");
		if(strNewFilePath.equals("exit"))
		{
			finish();
		}
		else
		{
			showDialog(9);
			mEvInterface.IOpenEx(mstrOpenFilePath, strNewFilePath, mTempPath);
		}
	}

	/****************************************************************************
	 * ThumbnailView
	 ****************************************************************************/
	public void RequestThumbnail(Intent data)
	{
		int nPage = 0;

		// Resets the engine listener to this screen before jumping; the page is -1 when
		// THUMBNAIL_GOTO is missing.
		mEvInterface.ISetListener(this, null, null, null, null, null);

		nPage = data.getIntExtra("THUMBNAIL_GOTO", -1);

		mEvInterface.IMovePage(6, nPage);

	}

	/****************************************************************************
	 * BookMark....
	 ****************************************************************************/
	public void ReqeustViewerBookClip(Intent data)
	{
		// Fills the engine's clip record with the FILEPATH and CLIPNAME extras and applies it.
		EV.BOOK_CLIP a_Clip = mEvInterface.EV().getBookClip();

		a_Clip.szFilePath = data.getStringExtra("FILEPATH");
		a_Clip.szClipName = data.getStringExtra("CLIPNAME");

		CMLog.d("EvBaseViewerActivity", "a_Clip.szFilePath  = " + a_Clip.szFilePath + " a_Clip.szClipName = " + a_Clip.szClipName );

		mEvInterface.IApplyBookClip(a_Clip);
	}

	/**
	 * Returns from printing to normal viewing: deletes the print folder except on FV13, leaves
	 * print mode and redraws. Doc types 1 and 3 redraw the edit page; others first give the engine
	 * the orientation (1 landscape, 0 otherwise) and view size.
	 */
	public void RequestViewerPrint()
	{
        if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
            FileUtils.deleteDirectory(mPrintPath, false);

		int nMode = 0;
		if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			nMode = 1;
		}

		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		    m_nPrintMaxPage = 0;

		mView.setPrintMode(false);

		if (mDocType == 1 || mDocType == 3)
		{
			EvInterface evInterface = EvInterface.getInterface();
			evInterface.IEditPageRedrawBitmap();
		}
		else
		{
			mEvInterface.IChangeScreen(nMode, mView.getWidth(), mView.getHeight());
			EvInterface evInterface = EvInterface.getInterface();
			evInterface.IReDraw();
		}
	}

    @Override
    public boolean ctx_onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

	/**
	 * Opens the file info screen; command 3 shows the sample path, and doc types 1 and 6 add page
	 * and word counts from the summary.
	 */
	public void fileOperationInfo()
	{
        Intent intent = new Intent(this, FileInfoActivity.class);
        intent.putExtra("INTCMD", mInternalCmdType);
        intent.putExtra("key_doc_open_info", true);
        if( mInternalCmdType == 3 ) {
            intent.putExtra("key_current_file", mstrSampleDocPath);
        } else {
            intent.putExtra("key_current_file", mstrOpenFilePath);
        }
        if( mDocType == 1 || mDocType == 6 )
        {
            EV.SUMMARY_DATA Summary = mEvInterface.IGetSummaryData();
            intent.putExtra("key_current_file_doc_type", mDocType);
            intent.putExtra("key_current_file_doc_page", Summary.nPage);
            intent.putExtra("key_current_file_doc_words", Summary.nWords);
        }
        Activity.startActivity(this, intent);
	}

	/**
	 * Opens help in the in-app web view when the model uses one, else with ACTION_VIEW, where a
	 * missing viewer is only logged.
	 */
	public void onHelp()
	{
		String helpUrl = NoticeNotifyManager.getHelpUrl(this);
		if (helpUrl == null)
		{
			// fall back to the vendor's help page, else the one the other screens open
			if(CMModelDefine.S.CURRENT_VENDOR().equals("FV01"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV05"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_htc);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_acer);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV20"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_huawei);
			}
			else
			{
				helpUrl = Activity.getString(this, R.string.po_url_help);
			}
		}
		if (CMModelDefine.B.USE_WEB_VIEW())
		{
			Intent intent = new Intent(this, OfficeWebView.class);
			intent.putExtra("key_web_title", R.string.po_web_title_help);
			intent.putExtra("key_web_url", helpUrl);
			Activity.startActivity(this, intent);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			try {
				intent.setData(Uri.parse(helpUrl));
				Activity.startActivity(this, intent);

			}catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void onSetting()
	{
		Intent intent = new Intent(this, SettingActivity.class);

		intent.putExtra("key_version",Activity.getString(this, R.string.engine_version));
		intent.putExtra("key_interanl_mode", true);

		startActivityForResult(intent,PODefine.Request.DIALOG_OPEN_SETTINGS);
	}

	/**
	 * With event macros the menu holds only a "Bind" item (id 0) while no recording runs;
	 * otherwise the base menu is used.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean result = true;
		if(CMModelDefine.B.USE_EVENT_MACRO()) {
			menu.clear();
			if(!OfficeEventMacro.isRecording)
				menu.add(0, 0, 0, "Bind");
		}
		else {
			result = super.onPrepareOptionsMenu(menu);
		}
		return result;
	}

	public void onReflow()
	{
		mEvInterface.ISetViewMode(5);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Item 0 opens OfficeEventMacro in binding mode; everything else goes to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		boolean bRet = true;
		if(CMModelDefine.B.USE_EVENT_MACRO()) {
			switch (menu_item.getItemId()) {
				case 0: {
					Intent intent = new Intent(this, OfficeEventMacro.class);
					intent.putExtra("eventmacro_binding", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Activity.startActivity(this, intent);
					return bRet;
				}
			}
		}
		bRet = super.onOptionsItemSelected(menu_item);
		return bRet;
	}

	/**
	 * Dialogs 26 and 30 are removed from the managed cache after preparing, so the next showDialog
	 * builds them again with current page data.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		dialog.setOnDismissListener(mCheckScreenCommand);

		switch(id)
		{
			case 26:
			case 30:
				removeDialog(id);
				break;
		}
	}

	/**
	 * Returns the default zoom steps (%) that fall inside the engine's inclusive range [nMinZoom,
	 * nMaxZoom] (1/100 %), still in ascending order. The array is empty if the range excludes every step.
	 */
	protected int[] getZoomValueArray()
	{
		Vector<Integer> supportArray = new Vector<Integer>();
		int [] defaultArray = { 25, 50, 75, 100, 125, 200, 300, 400 };

		EV.CONFIG_INFO configInfo = mEvInterface.IGetConfig();

		for ( int i=0; i < defaultArray.length; i++ )
		{
			// The engine range is in hundredths of a percent: 25% is 2500, so with nMinZoom 2500
			// and nMaxZoom 40000 all eight steps are kept.
			if ( defaultArray[i] * 100 >= configInfo.nMinZoom &&
				defaultArray[i] * 100 <= configInfo.nMaxZoom )
			{
				supportArray.add( defaultArray[i] );
			}
		}

		int [] zoomArray = new int[ supportArray.size() ];
		for ( int i=0; i < supportArray.size(); i++ )
		{
			zoomArray[i] = supportArray.get(i);
		}

		return zoomArray;
	}

    /**
     * Shows the zoom dialog. Without bMore the list starts with a fit entry (sheet, slide or page,
     * none for extension 12) and fit-to-width, then the supported percent steps follow. Values 0
     * and 1 stand for the fit entries and map to view modes 4 and 1 on tap; percent values start
     * at 25, so they never clash.
     */
    public void onZoomMenu( boolean bMore )
    {
    	Vector<String> items = new Vector<String>();
    	Vector<Integer> itemsValue = new Vector<Integer>();

        if ( bMore == false ){
        	switch( getDocExtensionType() )
        	{
        	case 5:
        	case 20:
        	case 38:
        		items.add( Activity.getString(this, R.string.dm_fit_width_height ) );
        		itemsValue.add( 0 );
        		break;
        	case 12:
        		break;
        	case 1:
        	case 19:
        		items.add( Activity.getString(this, R.string.dm_fit_slide ) );
        		itemsValue.add( 0 );
        		break;
        	default:
        		items.add( Activity.getString(this, R.string.dm_fit_page ) );
        		itemsValue.add( 0 );
        	}

        	if ( mDocExtensionType != 12 )	{
        		items.add( Activity.getString(this, R.string.dm_fittowidth ) );
        		itemsValue.add( 1 );
        	}
        }

        int [] sub_zoomArray = getZoomValueArray();
        int [] dim_zoomArray = { 25, 50, 75, 100, 125, 200, 300, 400 };

        for ( int j=0; j< dim_zoomArray.length; j++ ) {

        	// Arrays.binarySearch needs a sorted array. getZoomValueArray keeps the ascending
        	// order of its default list, so this works. For example, with nMinZoom 5000 and nMaxZoom
        	// 30000, searching for 25 or 400 returns a negative index and those entries are skipped.
        	int dummy = Arrays.binarySearch(sub_zoomArray, dim_zoomArray[j] );
        	if ( dummy >= 0 )
        	{
        		items.add( Integer.toString( sub_zoomArray[ dummy ] ) + "%" );
        		itemsValue.add( sub_zoomArray[ dummy ] );
        	}
        }

		String[] zoomMenu = new String[items.size()];
		items.toArray(zoomMenu);

		final Integer[] zoomValue = new Integer[itemsValue.size()];
		itemsValue.toArray(zoomValue);

		// The title shows the current zoom: nZoomRatio 12500 reads " - 125%" after the label,
		// integer division dropping any fraction.
		EV.CONFIG_INFO configInfo = mEvInterface.IGetConfig();
		String menu = Activity.getString(this, R.string.dm_zoom );
		menu += " - ";
		menu += configInfo.nZoomRatio / 100;
		menu += "%";

        AlertDialog.Builder builder = null;

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){

            builder = new AlertDialog.Builder( this ,CMModelDefine.I.DIALOG_THEME() );

        }else {

            builder = new AlertDialog.Builder( this );
        }

        mZoomMenu = builder
                        .setTitle( menu )
                        .setItems(zoomMenu, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          // The 'which' argument contains the index position
                          // of the selected item

                          if ( which < zoomValue.length )
                          {
                        	  int value = zoomValue[which];

                              switch ( value )
                              {
                              case 0:
                                  mEvInterface.ISetViewMode(4);
                            	  break;
                              case 1:
                            	  mEvInterface.ISetViewMode(1);
                            	  break;
                              default:
                            		  // A percent entry is sent in hundredths: 200 becomes 20000.
                            		  mEvInterface.ISetZoom(
                          					0,
                          					value * 100,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0);
                              }
                          }
                      }
                  }).create();

        mZoomMenu.setCanceledOnTouchOutside(false);
        mZoomMenu.show();
    }


    /**
     * Sends the document. bPdf opens ExportToPdf with request 29, using an external-storage path
     * when the folder cannot be saved to. Otherwise it shares the file with ACTION_SEND, building
     * one mail-type intent per matching app and showing a chooser with request 62.
     */
    public void onSendFilePath( boolean bPdf, final int action )
	{
		if(bPdf)
		{
			// call intent to PDF export
			int mode = action;
			Intent intent = new Intent(this, ExportToPdf.class);
			String filePath = new String(mstrOpenFilePath);
			if( FileUtils.isSavableDirectory(this, mstrOpenFilePath) == false )
			{
				String defaultExternalList = Environment.getExternalStorageDirectory().toString();
				filePath = "" + defaultExternalList +"/" + FileUtils.getFileName(mstrOpenFilePath);
			}
			intent.putExtra("key_filename", mDocExtensionType);
			intent.putExtra("key_current_file", filePath );
			intent.putExtra("key_content_mode", mode );
			intent.putExtra("PDFSaveToEmail", true);
			intent.putExtra("INTCMD", getInternalCmdType() );
			startActivityForResult(intent, 29);

		}
		else
		{

			Uri uri = Uri.fromFile(new File(mstrOpenFilePath));

			// The extension is the text after the last '.', e.g. "docx" for "a.docx".
			int dotPos = mstrOpenFilePath.lastIndexOf('.');
			String extType = mstrOpenFilePath.substring(dotPos+1);

			Intent intent = new Intent(Intent.ACTION_SEND);

			try {

				String mimeType = FileUtils.getMimeTypeFromExtension(extType.toLowerCase(java.util.Locale.ROOT));
				// to support other file type...
				if( mimeType == null )
				{
					// Unknown extensions fall back to application/ plus the extension, e.g.
					// "x.abc" gives application/abc.
					mimeType = "application/"+extType.toLowerCase();
				}

				intent.setType(mimeType);

				// PlainText to support Polaris Office mode...
				if( mimeType.compareToIgnoreCase("text/plain") == 0 &&
						CMModelDefine.S.CURRENT_VENDOR().equals("FT03") )
				{
					// For plain text on the FT03 build the file's text, read with a limit of 2000,
					// is also sent as sms_body.
					intent.putExtra("sms_body", FileUtils.getTextFromFile(Activity.getApplicationContext(this), mstrOpenFilePath, 2000));	// plain text read...
					intent.putExtra("PolarisOfficeMode", true);
				}

				intent.putExtra(Intent.EXTRA_STREAM, uri);

				List<Intent> targetIntents = new ArrayList<Intent>();

				List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);

				if (!resInfo.isEmpty())
				{
					for (ResolveInfo resolveInfo : resInfo)
					{
						String packageName = resolveInfo.activityInfo.packageName;

						// Packages whose name contains this word are left out of the chooser.
						if(packageName.contains("evernote"))
							continue;

						Intent targetIntent = new Intent(Intent.ACTION_SEND);

						CMLog.d("EvBaseViewerActivity", packageName);

						targetIntent.setType("message/rfc822");
						targetIntent.putExtra(Intent.EXTRA_STREAM, uri);
						targetIntent.setPackage(packageName);

						targetIntents.add(targetIntent);

					}


					// The first remaining intent becomes the chooser's base, and the rest are
					// offered as initial intents.
					Intent resultIntent = targetIntents.remove(0);
					Intent chooserIntent = Intent.createChooser(resultIntent, null);

					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[] {}));
					startActivityForResult(chooserIntent, 62);

				}
			}
			catch (ActivityNotFoundException e) {
				e.printStackTrace();

				onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps));
			}

			// Sharing ends any pending mail state.
			mstrTempFilePathForEMail = null;
			mbSendingEMail = false;

		}
	}

	/**
	 * Prepares a mail attachment. Returns false when it started a save that completes later (PDF
	 * export or temp save) and true when it sent, showed a message or had nothing to do. A
	 * modified document is first saved into SEND_EMAIL_PATH under the engine handle and sent on
	 * the next call.
	 */
	public boolean onSendEMail(boolean bPdf, final int nMode)
	{
		boolean bRtn = true;

		if (mstrOpenFilePath == null)
		    return bRtn;

		int separatorPos = mstrOpenFilePath.lastIndexOf(File.separator);
		String strFileName = mstrOpenFilePath.substring(separatorPos + 1);

		// PDF path: refused on low storage on FV13 or for reflowed text in a WordEditorActivity;
		// otherwise the document is saved as PDF into the mail folder.
		if (bPdf) {
			// check available storage space
			if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")
					&& !FileUtils.isSufficientStorage(CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH))
			{
				 mToast = Toast.makeText (Activity.getApplicationContext(this),
						 Activity.getString(this, R.string.dm_storage_not_enough), Toast.LENGTH_SHORT);
				 mToast.show();
			} else // check reflow text case
			if (this instanceof WordEditorActivity && ((WordEditorActivity)this).getReflowText()) {
				 mToast = Toast.makeText (Activity.getApplicationContext(this),
						 Activity.getString(this, R.string.toastpopup_cannot_pdf_export_for_reflow_text), Toast.LENGTH_SHORT);
				 mToast.show();
			} else {
				mbSendingEMail = true;
				// Example: "report.docx" becomes "report.pdf".
				String strEmailFileName = strFileName.substring( 0 ,strFileName.lastIndexOf('.'));
				strEmailFileName = strEmailFileName + ".pdf";

				// The folder name adds the engine handle under SEND_EMAIL_PATH, so each open
				// document gets its own folder.
				mstrEmailFolderPath = CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH + File.separator + GetInterfaceHandle();
				FileUtils.makeDirectories(mstrEmailFolderPath);
				mstrTempFilePathForEMail = mstrEmailFolderPath + File.separator + strEmailFileName;
				mEvInterface.ISaveDocument(mstrTempFilePathForEMail);

				bRtn = false;
			}
		}
		else
		{
			// a modified document is saved to a temp file first and sent on the next call
			if((mEvInterface.IDocumentModified_Editor() == true || (nMode == 7 && mEvInterface.IPDFUpdated() == true) || mView.GetOpenType() == 1) && mbSendingEMail == false && mstrTempFilePathForEMail == null)
			{
				mbSendingEMail = true;

				mstrEmailFolderPath = CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH + File.separator + GetInterfaceHandle();
				FileUtils.makeDirectories(mstrEmailFolderPath);
				mstrTempFilePathForEMail = mstrEmailFolderPath + File.separator + strFileName;
				mEvInterface.ITempSaveDocument(mstrTempFilePathForEMail);
				bRtn = false;
			}
			else
			{
				File oAttachFile = null;
				// Attachment choice: the temp copy when one was made and exists, else the open
				// file, else the view's file path.
				if (mbSendingEMail == true && mstrTempFilePathForEMail != null )
					oAttachFile = new File(mstrTempFilePathForEMail);
				if (oAttachFile == null || oAttachFile != null && !oAttachFile.exists() && mstrOpenFilePath != null)
					oAttachFile = new File(mstrOpenFilePath);
				if (oAttachFile == null || oAttachFile != null && !oAttachFile.exists() && mView.mFilePath != null)
					oAttachFile = new File(mView.mFilePath);
				if (oAttachFile == null)
					return bRtn;

				Uri uri = Uri.fromFile(oAttachFile);

				List<Intent> targetIntents = new ArrayList<Intent>();
				Intent intent = new Intent(Intent.ACTION_SEND);
				try {
					intent.setType("message/rfc822");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);

					if (!resInfo.isEmpty())
					{
						for (ResolveInfo resolveInfo : resInfo)
						{
							String packageName = resolveInfo.activityInfo.packageName;

							if(packageName.contains("evernote"))
								continue;

							Intent targetIntent = new Intent(Intent.ACTION_SEND);

							targetIntent.setType("message/rfc822");
							targetIntent.putExtra(Intent.EXTRA_STREAM, uri);

							targetIntent.setPackage(packageName);

							targetIntents.add(targetIntent);
						}

						intent = targetIntents.remove(0);

						Intent chooserIntent = Intent.createChooser(intent, null);

						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[] {}));
						chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivityForResult(chooserIntent, 62);
					}
				}
				catch (ActivityNotFoundException e) {
					e.printStackTrace();

					onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps ));
				}

			}
		}
		return bRtn;
	}

	/**
	 * Called when the mail chooser returns (request 62): clears the temp path and sending flag for
	 * the next send.
	 */
	public void onSendEMailEnd()
	{
		mstrTempFilePathForEMail = null;
		mbSendingEMail = false;
	}

	//
	private AlertDialog mProtectWritePasswordDlg;

	private AlertDialog mProtectReadPasswordDlg;

	private AlertDialog mCannotModifyDlg;

	private AlertDialog mPrintPagePopup;

	private TextView mPrintProgressText;

	private ProgressBar mProgress;

	
	//print task
	private LinearLayout 				mPrintEditLayout;

	
	private LinearLayout 				mPrintEditLayoutAcer;//ACER tab FV13

	
	private RadioButton 				mPrintAll;

	private RadioButton					mPrintCurrent;

	private RadioButton 				mPrintPage;

	
	private EditText 					mPrintStartEdit;

	private EditText					mPrintEndEdit;

	
	private EditText 					mPrintEditStart;

	private EditText					mPrintEditEnd;	

	//
	private CheckBox 					mPrintFitToPage;//ACER tab FV13

	View.OnFocusChangeListener mPrintEditFocusChange;

	
	//Print End

	protected Dialog onCreateDialog(int id, Bundle args)
	{
		CMLog.d("EvBaseViewerActivity", "onCreateDialog id = " + id);
		Dialog dialog = null;
        LayoutInflater inflater;
        View alertDialogView;

		// Builds the managed dialogs: 9 open progress, 10 search progress, 40 and 41 password
		// notices, 58 cannot-modify, 27 preview progress, 30 print range, 26 printing progress, 28
		// print notice, 32 mail error and 55 missing source; other ids go to the base class.
		switch (id)
		{
			case 9: // open progress
			    return DlgFactory.getInstance().createOpenProgressDlg( this, FileUtils.getFileName( mstrOpenFilePath ) );
			case 10: // search progress
			    return DlgFactory.getInstance().createSearchProgressDlg( this );
			case 40: // write password
				mProtectWritePasswordDlg = DlgFactory.getInstance().createProtectWritePasswordDlg(this);
				return mProtectWritePasswordDlg;
			case 41: // read password
				mProtectReadPasswordDlg = DlgFactory.getInstance().createProtectReadPasswordDlg(this);
				return mProtectReadPasswordDlg;				
			case 58: // cannot modify document
				mCannotModifyDlg = DlgFactory.getInstance().createCannotModifyDlg(this);
				return mCannotModifyDlg;
			
			// Print
			case 27: // print preview progress
				{
					View alertDialogViewProgress = ((LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.print_progress_popup, null);
					
					TextView message = (TextView)citrix.android.view.View.findViewById(alertDialogViewProgress, R.id.tv_printing);
					message.setText(Activity.getResources(this).getString(R.string.dm_progress_print_prev));
					
					// API level 11 and up use the themed builder.
					mPrintPrevDlg = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setView(alertDialogViewProgress)
						.create();
					mPrintPrevDlg.setCanceledOnTouchOutside(false);
			        
					return mPrintPrevDlg;
				}
			case 30: // print range
				{
					inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
					// FV13 uses its own layout with start and end fields and fit-to-page, and its
					// OK prints all or current pages directly.
					if ( ( CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
					{
						alertDialogView = inflater.inflate(R.layout.print_popup_acer, null);
					
						mPrintAll = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_all);
						mPrintCurrent = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_current);
						mPrintPage = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_page);

						mPrintEditLayoutAcer = (LinearLayout) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_layout);
						mPrintEditStart = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_page_start);
						mPrintEditEnd = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_page_end);
						
						mPrintFitToPage = (CheckBox)citrix.android.view.View.findViewById(alertDialogView, R.id.print_check_fit_to_page);
						
						mPrintEditStart.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
						mPrintEditStart.setText("1");
						// LengthFilter takes a character count, so the field accepts as many
						// digits as the document has pages: a 3-page document allows 3 digits.
						mPrintEditStart.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mEvInterface.IGetConfig().nTotalPages)});
						mPrintEditStart.setEnabled(false);
						mPrintEditStart.setFocusable(false);
						mPrintEditStart.setFocusableInTouchMode(false);

						mPrintEditEnd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
						mPrintEditEnd.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
						mPrintEditEnd.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mEvInterface.IGetConfig().nTotalPages)});
						mPrintEditEnd.setEnabled(false);
						mPrintEditEnd.setFocusable(false);
						mPrintEditEnd.setFocusableInTouchMode(false);
						
						mPrintAll.setText( R.string.dm_print_all );
						mPrintFitToPage.setChecked(mbPrintFitToPageSheet);
						
						// Slides show a page range, sheets show fit-to-page instead, and other
						// types a page range.
						switch ( mDocExtensionType )
						{
							case 1:
							case 19:
							{
								mPrintCurrent.setText( R.string.dm_print_current_slide );
								mPrintPage.setText( R.string.dm_print_pages );
								mPrintEditLayoutAcer.setVisibility(View.VISIBLE);
								mPrintFitToPage.setVisibility(View.GONE);
								break;
							}
							case 5:
							case 20:
							{
								mPrintCurrent.setText( R.string.dm_print_current_sheet );
								mPrintEditLayoutAcer.setVisibility(View.GONE);
								
								mPrintFitToPage.setVisibility(View.VISIBLE);
								break;
							}
							default:
							{
								mPrintCurrent.setText( R.string.dm_print_current );
								mPrintPage.setText( R.string.dm_print_pages );
								mPrintEditLayoutAcer.setVisibility(View.VISIBLE);
								mPrintFitToPage.setVisibility(View.GONE);
								break;
							}
						}

						// The three radio buttons are kept exclusive by hand; only the range
						// choice enables the number fields.
						mPrintAll.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {

								mPrintCurrent.setChecked(false);
								mPrintPage.setChecked(false);
								
								mPrintEditStart.setEnabled(false);
								mPrintEditStart.setFocusable(false);
								mPrintEditStart.setFocusableInTouchMode(false);
								
								mPrintEditEnd.setEnabled(false);
								mPrintEditEnd.setFocusable(false);
								mPrintEditEnd.setFocusableInTouchMode(false);
								
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								if(mPrintEditStart != null && mPrintEditStart.isShown())
						        	((InputMethodManager)Activity.getSystemService(EvBaseViewerActivity.this, INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPrintEditStart.getWindowToken(), 0); 

							}
						});
						
						mPrintCurrent.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								
								mPrintAll.setChecked(false);
								mPrintPage.setChecked(false);
								
								mPrintEditStart.setEnabled(false);
								mPrintEditStart.setFocusable(false);
								mPrintEditStart.setFocusableInTouchMode(false);
								
								mPrintEditEnd.setEnabled(false);
								mPrintEditEnd.setFocusable(false);
								mPrintEditEnd.setFocusableInTouchMode(false);
								
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								if(mPrintEditStart != null && mPrintEditStart.isShown())
						        	((InputMethodManager)Activity.getSystemService(EvBaseViewerActivity.this, INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPrintEditStart.getWindowToken(), 0); 
								
							}
						});

						mPrintPage.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								mPrintAll.setChecked(false);
								mPrintCurrent.setChecked(false);
								
								mPrintEditStart.setEnabled(true);
								mPrintEditStart.setFocusable(true);
								mPrintEditStart.setFocusableInTouchMode(true);
								
								mPrintEditEnd.setEnabled(true);
								mPrintEditEnd.setFocusable(true);
								mPrintEditEnd.setFocusableInTouchMode(true);

								// OK stays disabled while either field is empty.
								if(mPrintEditStart.getText().length() == 0 || mPrintEditEnd.getText().length() == 0 ) {
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								} else {
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}
							}
						});
						
						mPrintEditStart.addTextChangedListener(new TextWatcher() {

							public void afterTextChanged(Editable s) {
							}

							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {
							}

							// Enables OK only when both fields hold text, then keeps the start
							// within 1 and the page count. With 12 pages, "0" becomes "1" and "15"
							// becomes "12", each with a toast; text over 10 digits is cut to 10
							// first.
							public void onTextChanged(CharSequence s, int start,
									int before, int count) {
								
								int nTotalPage = mEvInterface.IGetConfig().nTotalPages; 

								String strStart = mPrintEditStart.getText().toString().trim();
								String strEnd  = mPrintEditEnd.getText().toString().trim();

								if( strStart.length() == 0 )
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								}
								else if( strStart.length() != 0 && strEnd.length() != 0)
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}
								else
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								
								}
								
								// keep at most 10 digits, then clamp to [1, total pages]
								if ( s.toString().length() > 10 )
					            {
									mPrintEditStart.setText( s.toString().substring(0, 10) );
					            }
								else if( s.length() != 0 ) {
									
									if( Long.parseLong( s.toString() ) < 1 ) {
										mPrintEditStart.setText(new Integer(1).toString());	
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
									// setText re-enters this watcher with the corrected value,
									// which then passes these checks.
									if( Long.parseLong( s.toString() ) > mEvInterface.IGetConfig().nTotalPages) {
										mPrintEditStart.setText(new Integer( nTotalPage).toString());
										
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
						
						mPrintEditEnd.addTextChangedListener(new TextWatcher() {

							public void afterTextChanged(Editable s) {
							}

							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {
							}

							// The end field follows the same rule: with 12 pages, "20" is reset to
							// "12" with a toast.
							public void onTextChanged(CharSequence s, int start,
									int before, int count) {

								int nTotalPage = mEvInterface.IGetConfig().nTotalPages; 
								
								String strStart = mPrintEditStart.getText().toString().trim();
								String strEnd  = mPrintEditEnd.getText().toString().trim();
								
								if( strStart.length() == 0 || strEnd.length() == 0)
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								}
								else
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}

								// keep at most 10 digits, then clamp to [1, total pages]
								if ( s.toString().length() > 10 )
					            {
									mPrintEditEnd.setText( s.toString().substring(0, 10) );
					            }
								else if( s.length() != 0 ) {

									if( Long.parseLong( s.toString() ) < 1 ) {
										mPrintEditEnd.setText(new Integer(1).toString());
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
									if(Long.parseLong( s.toString() ) > nTotalPage)	{
										mPrintEditEnd.setText(new Integer(nTotalPage).toString());
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
						
						mPrintFitToPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							
							public void onCheckedChanged(CompoundButton button, boolean isChecked) {
								
								mbPrintFitToPageSheet = isChecked;
								
							}
						});
						
						mPrintPagePopup = (Build.VERSION.SDK_INT >= 11
								? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
								: new AlertDialog.Builder(this))
							.setTitle(R.string.dm_print_range)
							.setView(alertDialogView)
							.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {

								// All pages prints 1 to the page count and the current page prints
								// itself; a range opens print preview, and a start after the end
								// shows a toast and returns.
								public void onClick(DialogInterface dialog, int whichButton) {

									if ( mPrintAll.isChecked() )
									{
										mEvPrintHelper.RequestMultiPrint(1, mEvInterface.IGetConfig().nTotalPages, mbPrintFitToPageSheet);	// print all
									}
									else if ( mPrintCurrent.isChecked() )
									{
										mEvPrintHelper.RequestMultiPrint(mEvInterface.IGetConfig().nCurPage, mEvInterface.IGetConfig().nCurPage, mbPrintFitToPageSheet);	// print current page
									}
									else if ( mPrintPage.isChecked() )
									{
										if( mPrintEditStart.getText() != null && mPrintEditEnd.getText() != null ) {
											
											if(!mPrintEditStart.getText().toString().trim().equals("") && !mPrintEditEnd.getText().toString().trim().equals("")) {
												
												int startPage = Integer.parseInt(mPrintEditStart.getText().toString());
												int endPage = Integer.parseInt(mPrintEditEnd.getText().toString());
												m_nPrintMaxPage = endPage - startPage +1;
												
												if(startPage > endPage) {
													String strMsg = String.format( Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value), m_nPrintMaxPage);
													Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), strMsg, Toast.LENGTH_SHORT).show();
													return;
												}
												
												// Print preview opens 600 ms later with request code
												// 15, carrying the range from getPrintRange and the
												// engine handle.
												new Handler().postDelayed(new Runnable() {
													
													public void run() {
														Intent intent = new Intent(Activity.getApplicationContext(EvBaseViewerActivity.this), PrintPreviewActivity.class);
														
														if( intent != null )
														{
															intent.putExtra("key_print_page_range", getPrintRange());
															intent.putExtra("doc_type", mDocExtensionType);
															intent.putExtra("page_sheet", mbPrintFitToPageSheet);
															intent.putExtra("INTERFACEHANDLE", GetInterfaceHandle());
															startActivityForResult(intent, 15);
														}
													}
												}, 600); 
												
											}

										}

									}
									dialog.dismiss();									
								}
							})
							.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

									dialog.dismiss();  
								}
							})	
							.create();
						
						mPrintPagePopup.setCanceledOnTouchOutside(false);

						return mPrintPagePopup;
					}
					
					
					// Layout for all other builds: OK opens print preview instead of printing
					// directly.
					alertDialogView = inflater.inflate(R.layout.print_popup, null);
					
					mPrintAll = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_all);
					mPrintCurrent = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_current);
					mPrintPage = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_page);
					
					mPrintEditLayout = (LinearLayout) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_layout);
					mPrintStartEdit = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_start_page);
					mPrintEndEdit = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_end_page);
					
					mPrintStartEdit.setRawInputType( EditorInfo.TYPE_CLASS_NUMBER );
					// Both fields start at the current page but stay disabled until the range
					// choice is picked.
					mPrintStartEdit.setText(String.valueOf(mEvInterface.IGetConfig().nCurPage));
					mPrintStartEdit.setFocusable(false);
					mPrintStartEdit.setEnabled(false);
					mPrintStartEdit.setFocusableInTouchMode(false);
					
					mPrintEndEdit.setRawInputType( EditorInfo.TYPE_CLASS_NUMBER );
					mPrintEndEdit.setText(String.valueOf(mEvInterface.IGetConfig().nCurPage));
					mPrintEndEdit.setFocusable(false);
					mPrintEndEdit.setEnabled(false);
					mPrintEndEdit.setFocusableInTouchMode(false);
					
					// Allows one more digit than the page count has, so 120 pages give a limit of
					// 4; the filter also receives the page count.
					int inputLimit = String.valueOf(mEvInterface.IGetConfig().nTotalPages).length() + 1;
					int nTotalPages = mEvInterface.IGetConfig().nTotalPages;
					InputValueFilter filter = new InputValueFilter( this, inputLimit, nTotalPages);
					
					mPrintStartEdit.setFilters( filter.getFilters() );
					mPrintEndEdit.setFilters( filter.getFilters() );
					
					mPrintStartEdit.setOnFocusChangeListener( mPrintEditFocusChange );
					mPrintEndEdit.setOnFocusChangeListener( mPrintEditFocusChange );
					
					switch( mDocExtensionType )
					{
						case 1:
						case 19:
						{
							mPrintAll.setText( R.string.dm_print_all_slides );
							mPrintCurrent.setText( R.string.dm_print_current_slide );
							mPrintPage.setText( R.string.dm_print_custom_range );
							mPrintEditLayout.setVisibility(View.VISIBLE);
							break;
						}
						case 5:
						case 20:
						case 38:
						{
							mPrintAll.setText( R.string.dm_print_all_sheets );
							mPrintCurrent.setText( R.string.dm_print_current_sheet );
							mPrintEditLayout.setVisibility(View.GONE);
							break;
						}
						default:
						{
							mPrintCurrent.setText( R.string.dm_print_current );
							mPrintPage.setText( R.string.dm_print_custom_range );
							mPrintEditLayout.setVisibility(View.VISIBLE);
							break;
						}
					}
					
					// Types other than sheets and slides label the first choice as all pages.
					if ( ( mDocExtensionType != 5 )&&
						 ( mDocExtensionType != 20 )&&
						 ( mDocExtensionType != 38 )&&
						 ( mDocExtensionType != 1 )&&
						 ( mDocExtensionType != 19 ) )
						mPrintAll.setText( R.string.dm_print_all_pages );
					
					mPrintAll.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintCurrent.setChecked(false);
							mPrintPage.setChecked(false);
							mPrintPage.setSelected(false);
							
							mPrintStartEdit.setEnabled(false);
							mPrintStartEdit.setFocusable(false);
							mPrintStartEdit.setFocusableInTouchMode(false);
							
							mPrintEndEdit.setEnabled(false);
							mPrintEndEdit.setFocusable(false);
							mPrintEndEdit.setFocusableInTouchMode(false);
							
							mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
						}
					});
					
					mPrintCurrent.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintAll.setChecked(false);
							mPrintPage.setChecked(false);
							mPrintPage.setSelected(false);
							
							mPrintStartEdit.setEnabled(false);
							mPrintStartEdit.setFocusable(false);
							mPrintStartEdit.setFocusableInTouchMode(false);
							
							mPrintEndEdit.setEnabled(false);
							mPrintEndEdit.setFocusable(false);
							mPrintEndEdit.setFocusableInTouchMode(false);
							
							mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
						}
					});

					mPrintPage.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintPage.setSelected(true);
							mPrintAll.setChecked(false);
							mPrintCurrent.setChecked(false);
							
							mPrintStartEdit.setEnabled(true);
							mPrintStartEdit.setFocusable(true);
							mPrintStartEdit.setFocusableInTouchMode(true);
							
							mPrintStartEdit.requestFocus();
							EvUtil.showIme(mPrintStartEdit);
							
							mPrintEndEdit.setEnabled(true);
							mPrintEndEdit.setFocusable(true);
							mPrintEndEdit.setFocusableInTouchMode(true);

							if(mPrintStartEdit.getText().length() == 0 || mPrintEndEdit.getText().length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							}
						}
					});
					
					mPrintStartEdit.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
						}
						
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}
						
						// Enables OK when both pages lie between 1 and the page count, disables it
						// while the end is missing or out of range, and resets a start of 0 to 1
						// or above the count to the count with a toast. With 10 pages, "0" becomes
						// "1", "15" becomes "10", and "7" with an empty end only disables OK.
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							
							String strStart = mPrintStartEdit.getText().toString().trim();
							String strEnd  = mPrintEndEdit.getText().toString().trim();
							
							if( strStart.length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else if( Integer.valueOf(strStart) != 0 && strEnd.length() != 0 && Integer.valueOf(strEnd) != 0
									&& Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages 
									&& Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
							} else if( Integer.valueOf(strStart) != 0 && Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else {
								// start page out of range: clamp it
								if( Integer.valueOf(strStart) == 0 ) {
									mPrintStartEdit.setText("1");
								} else {
									mPrintStartEdit.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
								}
							
								mPrintStartEdit.setSelection(mPrintStartEdit.getText().length());
								
								onToastMessage(String.format(Activity.getString(EvBaseViewerActivity.this, R.string.dm_err_page_value), 
										mEvInterface.IGetConfig().nTotalPages));
							}
						}
					});
					
					mPrintEndEdit.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
						}
						
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}
						
						// The end field follows the same rule, testing the end value first.
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							
							String strStart = mPrintStartEdit.getText().toString().trim();
							String strEnd  = mPrintEndEdit.getText().toString().trim();

							if( strEnd.length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else if( strStart.length() != 0 && Integer.valueOf(strStart) != 0 && Integer.valueOf(strEnd) != 0 
									&& Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages 
									&& Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
							} else if( Integer.valueOf(strEnd) != 0 && Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else {
								// end page out of range: clamp it
								if(Integer.valueOf(strEnd) == 0) {
									mPrintEndEdit.setText("1");
								} else {
									mPrintEndEdit.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
								}
								mPrintEndEdit.setSelection(mPrintEndEdit.getText().length());
								
								onToastMessage(String.format(Activity.getString(EvBaseViewerActivity.this, R.string.dm_err_page_value), 
										mEvInterface.IGetConfig().nTotalPages));
							}
						}
					});

					mPrintPagePopup = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(R.string.dm_print_range)
						.setView(alertDialogView)
						.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
							// Hides the keyboard, then opens print preview 300 ms later with
							// request code 15.
							public void onClick(DialogInterface dialog, int whichButton) {

								ImmManager.hideDisposableIme(EvBaseViewerActivity.this);

								new Handler().postDelayed(new Runnable() {
									
									public void run() {
										Intent intent = new Intent(Activity.getApplicationContext(EvBaseViewerActivity.this), PrintPreviewActivity.class);
										
										if( intent != null )
										{
											intent.putExtra("key_print_page_range", getPrintRange());
											intent.putExtra("doc_type", mDocExtensionType);
											intent.putExtra("page_sheet", mbPrintFitToPageSheet);
											intent.putExtra("INTERFACEHANDLE", GetInterfaceHandle());
											startActivityForResult(intent, 15);
										}
									}
								}, 300);
							}
						})
						.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

								dialog.dismiss();  
							}
						})	
						.create();
					
					// All pages is the default each time the dialog is built.
					mPrintAll.setChecked(true);
					
					mPrintCurrent.setChecked(false);
					mPrintPage.setChecked(false);
					
					mPrintPagePopup.setCanceledOnTouchOutside(false);
					
					return mPrintPagePopup;
				}	
			// Printing progress from 0 to mPrintPageCount; cancel or Back stops the engine work,
			// restores the heap on FV13 and returns to normal viewing.
			case 26: // printing progress
				{
					inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
					alertDialogView = inflater.inflate(R.layout.print_progress_popup, null);

					mPrintProgressText = (TextView)citrix.android.view.View.findViewById(alertDialogView, R.id.tv_printing);
					mProgress = (ProgressBar)citrix.android.view.View.findViewById(alertDialogView, android.R.id.progress);

					mProgress.setMax(mPrintPageCount);
					mProgress.setProgress(mPrintCurPage);
					mPrintProgressText.setText(String.format("%s (%d/%d)", Activity.getString(this, R.string.dm_progress_printing), mPrintCurPage, mPrintPageCount));
					
					mPrintProgressPopup = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setView(alertDialogView)
						.setNegativeButton(Activity.getText(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int whichButton) {
								mPrintProgressPopup.dismiss();
								removeDialog(26);
								mEvPrintHelper = null;
								
								if ( (CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
								{
									mEvInterface.ISetHeapSize( mEvInterface.IGetInitialHeapSize() );
								}
				            	
				            	EvInterface.getInterface().ICancel();
				            	
				            	RequestViewerPrint();
							}
						})
						.setOnKeyListener(new DialogInterface.OnKeyListener() {

							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								
								boolean bRet = false;
								
								switch ( keyCode )
								{
									// Back cancels only while a print helper exists; the key is
									// never reported as handled.
									case KeyEvent.KEYCODE_BACK:
										{
											// 출력 취소
											if ( mEvPrintHelper != null )
											{
												mPrintProgressPopup.dismiss();
												removeDialog(26);
												mEvPrintHelper = null;

												if ( (CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
												{
													mEvInterface.ISetHeapSize( mEvInterface.IGetInitialHeapSize() );
												}
								            	
								            	EvInterface.getInterface().ICancel();
												
								            	RequestViewerPrint();
											}
										}
										break;
								}	
								
								return bRet;
							}
						})	
						.create();
					
					mPrintProgressPopup.setCanceledOnTouchOutside(false);
					return mPrintProgressPopup;
			}
			case 28: // print failed notice
			{
				AlertDialog printNoticeDlg = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
									}
								})
						.create();
				
				printNoticeDlg.setCanceledOnTouchOutside(false);
				
				return printNoticeDlg;
			}
			case 32: // e-mail error message
			{
				AlertDialog emailMsgdig = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_send_email))
						.setMessage(R.string.dm_save_sendfile)
						.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
									}
								})
						.create();
				
				emailMsgdig.setCanceledOnTouchOutside(false);
				
				return emailMsgdig;
			}
			// Missing source: OK and Back close the screen, and Back is reported as handled.
			case 55: // cannot show file
			{
				
				mDlgMsg = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
				.setTitle( R.string.app_name )
				.setMessage( R.string.fm_err_src_not_defined )
				.setPositiveButton( Activity.getResources( EvBaseViewerActivity.this ).getString( R.string.cm_btn_ok ), new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int which ) {
						finish();
					}
				} )
				.setOnKeyListener( new DialogInterface.OnKeyListener() {
					public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event ) {
						boolean bRet = false;
						switch ( keyCode ) {
							case KeyEvent.KEYCODE_BACK:{
								finish();
								bRet = true;
							}
							break;
						}
						return bRet;
				    }
				} )
				.create();
				mDlgMsg.setCanceledOnTouchOutside(false);
		
				return mDlgMsg;
			}
		}
		
		dialog = super.onCreateDialog(id, args);
		return dialog;
	}

    private ImageButton         mReplaceNextBtn;

    private ImageButton         mReplaceBtn;

    private ImageButton         mReplaceAllBtn;

    private DeleteImageButton   mReplaceOrgDelete;

    private DeleteImageButton   mReplaceDstDelete;

    private ImageButton         mReplaceSetBtn;

    /**
     * The replace bar shares the find bar's key listener and watcher; the listener acts only for
     * mFindText and mReplace_DstTxt and returns false for buttons.
     */
    View.OnKeyListener          mReplaceKeyListener = mFindKeyListener;

    /**
     * Any edit in either replace field sets mViewSearchMode to 0xff and re-reads both fields
     * through FindReplaceEnabled.
     */
    TextWatcher                 replaceWatcher = findWatcher;

    
    //checkPrintStatus Method : Set printEnv and start print.
    protected void checkPrintStatus()
    {
        // Prepares a print run from the range dialog: creates the helper, makes a new print folder
        // named after the time, computes the page range and starts engine printing with progress
        // dialog 26. Nothing starts if the folder already exists or cannot be made.
        if(mEvPrintHelper == null)
            mEvPrintHelper = new EvPrintHelper(this);
        
        makeRootDir();
        mPrintPath = FileUtils.createCustomPath(CMModelDefine.CUSTOM_PRINT_PATH, "polarisPrint",
                CMDefine.OfficeDefaultPath.PRINT_PATH, this);
        // The folder name is the print path followed directly by System.currentTimeMillis().
        mPrintFilePath = mPrintPath + System.currentTimeMillis();
       
        File FilePath = new File(mPrintFilePath);
        if (!FilePath.exists() && FilePath.mkdir()) 
        {
            // The false owner-only argument opens execute, read and write to all users, not just
            // the owner.
            FilePath.setExecutable(true, false);
            FilePath.setReadable(true, false);
            FilePath.setWritable(true, false);

            m_nPrintStartPage = 0;
            m_nPrintEndPage = 0;
            
            if( mPrintAll.isChecked() )
            {
                m_nPrintStartPage = 1;
                m_nPrintEndPage = mEvInterface.IGetConfig().nTotalPages;
            }
            else if( mPrintCurrent.isChecked() )
            {
                m_nPrintStartPage = mEvInterface.IGetConfig().nCurPage;
                m_nPrintEndPage = mEvInterface.IGetConfig().nCurPage;
            }
            else if( mPrintEditLayout.getVisibility() == View.VISIBLE && mPrintPage.isChecked() )
            {
                if(mPrintStartEdit.getText() != null && mPrintStartEdit.getText().length() > 0 &&
                   mPrintEndEdit.getText() != null && mPrintEndEdit.getText().length() > 0)
                {
                    String szStartPageNumber = mPrintStartEdit.getText().toString().trim();
                    String szEndPageNumber = mPrintEndEdit.getText().toString().trim();
                    
                    m_nPrintStartPage = Integer.valueOf(szStartPageNumber);
                    m_nPrintEndPage = Integer.valueOf(szEndPageNumber);
                    
                    // A reversed range is swapped: 7 to 3 prints 3 to 7, five pages.
                    if(m_nPrintStartPage > m_nPrintEndPage)
                    {
                        int nTemp = m_nPrintStartPage;
                        m_nPrintStartPage = m_nPrintEndPage;
                        m_nPrintEndPage = nTemp;
                    }
                }
            }
            
            // mPrintPageCount is the range size; OnPrintMode advances mPrintCurPage from 1 toward
            // it.
            mPrintCurPage = 1;
            mPrintPageCount = (m_nPrintEndPage - m_nPrintStartPage) + 1;
            
            showDialog(26);
            if (getDocExtensionType() == 5 || getDocExtensionType() == 20) {
            }
            mEvInterface.ISetPrintEx(4, m_nPrintStartPage, m_nPrintEndPage, null, 18, null, mPrintFilePath, 0, 0, 0, 0);
            mView.setPrintMode(true);
            CMLog.d("EvBaseViewerActivity", "printMode true");

        }
    }

    
    /**
     * Lists the page numbers chosen in the print dialog: all pages of 4 gives [1, 2, 3, 4],
     * current page 6 gives [6], a range of 5 to 3 gives [3, 4, 5], and an empty field or no choice
     * gives an empty array. FV13 reads its own fields and layout.
     */
    private int[] getPrintRange()
    {
    	int startPage = 0;
        int endPage = 0;
        int pages = 0;
        
        if( mPrintAll.isChecked() )
        {
        	startPage = 1;
            endPage = mEvInterface.IGetConfig().nTotalPages;
            pages = endPage;
        }
        else if( mPrintCurrent.isChecked() )
        {
        	startPage = mEvInterface.IGetConfig().nCurPage;
            endPage = mEvInterface.IGetConfig().nCurPage;
            pages = 1;
        }
        else if( ( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") ? mPrintEditLayoutAcer : mPrintEditLayout ).getVisibility() == View.VISIBLE && mPrintPage.isChecked() )
        {
            boolean bAcer = CMModelDefine.S.CURRENT_VENDOR().equals("FV13");
            EditText startEdit = bAcer ? mPrintEditStart : mPrintStartEdit;
            EditText endEdit = bAcer ? mPrintEditEnd : mPrintEndEdit;
            if(startEdit.getText() != null && startEdit.getText().length() > 0 &&
               endEdit.getText() != null && endEdit.getText().length() > 0)
            {
                String szStartPageNumber = startEdit.getText().toString().trim();
                String szEndPageNumber = endEdit.getText().toString().trim();
                
                startPage = Integer.valueOf(szStartPageNumber);
                endPage = Integer.valueOf(szEndPageNumber);
                
                if(startPage > endPage)
                {
                    int nTemp = startPage;
                    startPage = endPage;
                    endPage = nTemp;
                }
                
                pages = (endPage - startPage) + 1;
            }
        }
        
        // 체크된 페이지의 개수만큼 배열 생성 후 return
        int[] pageList = new int[pages];
        int index = 0;
        for( int i = startPage; i <= endPage; i++ )
        {
            pageList[index] = i;
            ++index;    		
        }
    	return pageList;
    }

    
    /**
     * Back handling, first match wins: dictionary panel, find bar, action bar toolbars, presenter
     * option panels, broadcast, menus and panels, print helper, gesture popup; only then does the
     * screen finish. A press is ignored while Utils reports buttons disabled, and each accepted
     * press disables them.
     */
    @Override
    public void ctx_onBackPressed() 
    {    	
    	if ( !Utils.isButtonEnable() )
    	    return;
    	Utils.setButtonDisable();
    	
    	if( m_DictionaryPanel != null && m_DictionaryPanel.isShown() )
	    {
	        m_DictionaryPanel.hidePanel();
	    }
	    else 
	    {
	        if( mMainActionBar != null )
	        {
	            // Closing the find bar consumes Back and brings the main action bar back.
	            if( FindBarClose() )
	            {
	                    mMainActionBar.hideAllToolbarDelay();
	                    mMainActionBar.show();
	                    return;
	            }
	    
	            if( mMainActionBar.hideAllToolbar() )
	                return;
	        }
	            
	        if( isBroadcastMaster() )
	        {
	            switch(mBroadcastMode)
	            {
	            case BroadcastMode.NORMAL_OPTION_MODE:
	            	// The highlighted entry in the mode panel tells which base mode to return to.
	            	if (mNormalMode.isSelected()) {
	            		setBroadcastMode(BroadcastMode.NORMAL_MODE);	            		
	            	} else if (mPointerMode.isSelected()) {
	            		setBroadcastMode(BroadcastMode.POINTER_MODE);
	            	} else if (mPenDrawMode.isSelected()) {
	            		setBroadcastMode(BroadcastMode.PENDRAW_MODE);
	            	}	            	
	                return;
	            case BroadcastMode.POINTER_OPTION_MODE:
	                setBroadcastMode(BroadcastMode.POINTER_MODE);
	                return;
	            case BroadcastMode.PENDRAW_OPTION_MODE:
	                setBroadcastMode(BroadcastMode.PENDRAW_MODE);
	                return;
	            case BroadcastMode.PENDRAW_ERASER_MODE:
	                setBroadcastMode(BroadcastMode.PENDRAW_MODE);
	                return;
	            default:
	                break;
	            }
	        }
	        
	        // During a broadcast Back ends it instead of closing the screen.
	        if( m_bBroadcastMode )
	            onEndBroadcast();
	        else if( mMainActionBar == null ||
	                !mMainActionBar.dismissMenuPopup() && !mMainActionBar.hidePanel() )
	        {
	            // Outside FV13, an active print helper is only dropped and the heap restored; the
	            // screen stays open.
	            if(!CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
                {	
	                if(mEvPrintHelper != null)
	                {
	                    mEvPrintHelper = null;
	                    mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
	                }
	                else
	                {	
	            		if(mView.mGestureProc.mPopupMenu.isShowing()== true)
	                    {
	                    	mView.mGestureProc.mPopupMenu.dismissAll();
	                    }
	            		else
	            		{
		                    finish();
		                    super.ctx_onBackPressed();
	            		}
	                }
                }
		   	    else 
                {	
            		if(mView.mGestureProc.mPopupMenu.isShowing()== true)
	                {
	                    mView.mGestureProc.mPopupMenu.dismissAll();
	                }
            		else
            		{
	            		finish();
	                    super.ctx_onBackPressed();
            		}
                }
	        }
	    }
    }

    /**
     * Shows or hides the replace bar. Showing closes the popup and the find bar, whose text is
     * saved, then focuses the search field and raises the keyboard; hiding drops the keyboard.
     * mReplaceBar must be set by initReplaceBar.
     */
    protected void ReplaceBarShow( boolean bShow )
    {
        if( bShow )
        {
            mbStartFindText = false;
            dismissPopupWindow();
            FindBarClose();
            mReplaceBar.setVisibility(View.VISIBLE);
            mView.setActionMode(EvBaseGestureProc.FIND_MODE);
            mReplace_OrgTxt.requestFocus();
            FindbarSoftInputManager();
        }
        else
        {
            mReplaceBar.setVisibility(View.GONE);
            mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
            hideSoftInputInFindReplaceMode();
        }
        setShowSearchBar(bShow);
    }

    /**
     * Closes whichever bar is open. A visible find bar is closed by FindBarClose and true returned
     * at once; a visible replace bar is hidden, the search stopped, both options reset to 0 and
     * its search text saved before the fields are cleared. Returns false when neither was visible.
     */
    public boolean ReplaceBarClose()
    {
        if( FindBarClose() )
            return true;

        if( mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE )
        {
            ReplaceBarShow(false);
            mEvInterface.ISearchStop();
            setMatchCase(0);
            setMatchWhole(0);

            // Keep the search text before clearing the fields
            if( mReplace_OrgTxt != null )
            {
                mFindReplaceText = mReplace_OrgTxt.getText().toString();
                if( mReplace_OrgTxt != null )
                    mReplace_OrgTxt.setText("");
            }
            else
            {
                mFindReplaceText = null;
            }

            if( mReplace_DstTxt != null )
                mReplace_DstTxt.setText("");
            return true;
        }
        return false;
    }

    
    /**
     * Re-enables the bars after a search report: for the find bar bEnable sets both arrows, for
     * the replace bar the state comes from its texts; all buttons become clickable again.
     */
    public void FindReplaceEnabled( boolean bEnable )
    {
        if( mFindBar!= null && mFindBar.isShown() )
        {
            mFindPrevBtn.setEnabled(bEnable);
            mFindPrevBtn.setFocusable(bEnable);
            
            mFindNextBtn.setEnabled(bEnable);
            mFindNextBtn.setFocusable(bEnable);
            
            mFindPrevBtn.setClickable(true);
            mFindNextBtn.setClickable(true);
        }
        
        if(mReplaceBar!= null && mReplaceBar.isShown() )
        {
            ReplaceEditTextEnable();
            
            mReplaceNextBtn.setClickable(true);
            mReplaceBtn.setClickable(true);
            mReplaceAllBtn.setClickable(true);
        }
    }

    
    /**
     * Makes the next find a fresh search and turns both arrows on.
     */
    public void CancelFind()
    {
        if( mFindBar!= null && mFindBar.isShown() )
        {
            mViewSearchMode = 255;
        
            mFindPrevBtn.setEnabled(true);
            mFindPrevBtn.setFocusable(true);
            
            mFindNextBtn.setEnabled(true);
            mFindNextBtn.setFocusable(true);
            
            mFindPrevBtn.setClickable(true);
            mFindNextBtn.setClickable(true);
        }
    }

    
    /**
     * Runs a replace action: nMode 0 finds the next match, 1 replaces it, 2 replaces all.
     * Extension types 5, 20 and 38 use ISheetFindReplace with flags 2 for case and 4 for whole,
     * plus 0x20 to replace one or 0x10 to replace all; others call ISetReplace with the mode.
     * Match case with a single replace gives 2 | 0x20 = 34.
     */
    public void ReplaceText( int nMode )
    {
        String orgText = mReplace_OrgTxt.getEditableText().toString();
        String DstText = mReplace_DstTxt.getEditableText().toString();
        int flag=0;
      
        CMLog.d("EvBaseViewerActivity", "orgText = "+ orgText + "DstText = "+DstText );
        
        if ( (getDocExtensionType() == 5) || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
        {
            if( getMatchCase() == 1 )
                flag |= 2;
            
            if( getMatchWhole() == 1 )
                flag |= 4;              
        }    

        // The buttons stay unclickable until FindReplaceEnabled() is called again
        mReplaceNextBtn.setClickable(false);
        mReplaceBtn.setClickable(false);
        mReplaceAllBtn.setClickable(false);
        
        switch( nMode )
        {
        case 0:
        	if( getDocExtensionType() == 5 || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
        	{
        	    mEvInterface.ISheetFindReplace(orgText, null, flag );
            }
        	else
            {
        	    mEvInterface.ISetReplace(orgText, getMatchWhole(), getMatchCase(), 0, null, 0);
            }
            break;
        case 1:
        	if( getDocExtensionType() == 5 || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
        	{
        	    mEvInterface.ISheetFindReplace(orgText, DstText, flag | 0x20 );
        	}
        	else
            {
        	    mEvInterface.ISetReplace(orgText, getMatchWhole(), getMatchCase(), 0, DstText, 1);
            }
            break;
        case 2:
            if( getDocExtensionType() == 5 || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
            { /* Replace All */
                mEvInterface.ISheetFindReplace(orgText, DstText, flag | 0x10 );
            }
            else
            {
                // Only the non-sheet replace-all shows search progress dialog 10; messageHandler
                // closes it with the result.
                showDialog(10);
                mEvInterface.ISetReplace(orgText, getMatchWhole(), getMatchCase(), 0, DstText, 2);
            }
           break;
        }
    }

    
    /**
     * Sets the replace buttons from the two fields: an empty search text turns all three off, a
     * search text without replacement leaves only next on, and both filled turns all on.
     */
    private void ReplaceEditTextEnable()
    {
        boolean bTurn = true;
        String orgText = mReplace_OrgTxt.getText().toString();
        String DstText = mReplace_DstTxt.getText().toString();
        
        mReplaceBtn.setEnabled(bTurn);
        mReplaceBtn.setFocusable(bTurn);
        
        mReplaceNextBtn.setEnabled(bTurn);
        mReplaceNextBtn.setFocusable(bTurn);
        
        mReplaceAllBtn.setEnabled(bTurn);
        mReplaceAllBtn.setFocusable(bTurn);
        
        if( orgText.length() <= 0 )
        {
            bTurn = false;
        
            mReplaceBtn.setEnabled(bTurn);
            mReplaceBtn.setFocusable(bTurn);
            
            mReplaceNextBtn.setEnabled(bTurn);
            mReplaceNextBtn.setFocusable(bTurn);
            
            mReplaceAllBtn.setEnabled(bTurn);
            mReplaceAllBtn.setFocusable(bTurn);
        }
        else if( DstText.length() <= 0 )
        {
            bTurn = false;
        
            mReplaceNextBtn.setEnabled(true);
            mReplaceNextBtn.setFocusable(true);
            
            mReplaceBtn.setEnabled(bTurn);
            mReplaceBtn.setFocusable(bTurn);
            
            mReplaceAllBtn.setEnabled(bTurn);
            mReplaceAllBtn.setFocusable(bTurn);
        }
    }

    /**
     * Looks up the replace bar's views and binds listeners, filters and hints; called before each
     * switch into replace mode. The three action buttons start disabled until replaceWatcher sees
     * text.
     */
    protected void initReplaceBar()
    {
        mReplaceBar = (LinearLayout)findViewById(R.id.replace_bar);
         
        mReplaceNextBtn = (ImageButton)findViewById(R.id.next_btn);
        mReplaceNextBtn.setOnClickListener(mClickListener);
        mReplaceNextBtn.setEnabled(false);
        mReplaceNextBtn.setFocusable(false);

        mReplaceNextBtn.setLongClickable(true);
        mReplaceNextBtn.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                Utils.showActionBarToolTip(EvBaseViewerActivity.this, mReplaceBar, mReplaceNextBtn, R.string.cm_action_bar_next_find);
                return true;
            }
        });
        
        mReplaceBtn = (ImageButton)findViewById(R.id.replace_btn);
        mReplaceBtn.setOnClickListener(mClickListener);
        mReplaceBtn.setEnabled(false);
        mReplaceBtn.setFocusable(false);
        mReplaceBtn.setOnKeyListener(mReplaceKeyListener);

        mReplaceBtn.setLongClickable(true);
        mReplaceBtn.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                Utils.showActionBarToolTip(EvBaseViewerActivity.this, mReplaceBar, mReplaceBtn, R.string.te_progressdialog_title_replacemode);
                return true;
            }
        });
        
        mReplaceAllBtn = (ImageButton)findViewById(R.id.replaceall_btn);
        mReplaceAllBtn.setOnClickListener(mClickListener);
        mReplaceAllBtn.setEnabled(false);
        mReplaceAllBtn.setFocusable(false);
        mReplaceAllBtn.setOnKeyListener(mReplaceKeyListener);

        mReplaceAllBtn.setLongClickable(true);
        mReplaceAllBtn.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                Utils.showActionBarToolTip(EvBaseViewerActivity.this, mReplaceBar, mReplaceAllBtn, R.string.dm_replaceall);
                return true;
            }
        });
        
        mReplaceSetBtn = (ImageButton)findViewById(R.id.replace_match_button);
        mReplaceSetBtn.setOnClickListener(mClickListener);

        mReplaceSetBtn.setLongClickable(true);
        mReplaceSetBtn.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                Utils.showActionBarToolTip(EvBaseViewerActivity.this, mReplaceBar, mReplaceSetBtn, R.string.find_match_button);
                return true;
            }
        });
        
        mReplace_OrgTxt = (EditText)findViewById(R.id.replace_src_edit);
        mReplace_OrgTxt.addTextChangedListener(replaceWatcher);
        mReplace_OrgTxt.setHint( R.string.dm_replacedlg_find_text );
        
        mReplaceOrgDelete = (DeleteImageButton)findViewById(R.id.replace_src_delete_button);
        mReplaceOrgDelete.init(mReplace_OrgTxt);
        
        mReplace_DstTxt = (EditText)findViewById(R.id.replace_dst_edit);
        mReplace_DstTxt.addTextChangedListener(replaceWatcher);
        mReplace_DstTxt.setOnKeyListener(mReplaceKeyListener);
        mReplace_DstTxt.setHint( R.string.dm_replacedlg_replacewith );

        mReplaceDstDelete = (DeleteImageButton)findViewById(R.id.replace_dst_delete_button);
        mReplaceDstDelete.init(mReplace_DstTxt);
                
        // A new 40-character filter replaces the one InitFindBar stored; both replace fields share
        // it.
        m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this) );
        m_oInputFilter.setMaxLength(40);
        
        mReplace_OrgTxt.setFilters(m_oInputFilter.getFilters());
        mReplace_DstTxt.setFilters(m_oInputFilter.getFilters());
        
        mReplace_OrgTxt.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                if( m_DictionaryPanel != null && m_DictionaryPanel.isShown() )
                {
                    m_DictionaryPanel.hidePanel();
                }
                
                return false;
            }
        });
        mReplace_DstTxt.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                if( m_DictionaryPanel != null && m_DictionaryPanel.isShown() )
                {
                    m_DictionaryPanel.hidePanel();
                }
                
                return false;
            }
        });
    }

    /**
     * Handles engine messages to the activity: 6 opens a hyperlink, 2 redraws, 58 marks the pen
     * color as custom, 59 draws once with the cursor shown. Returns 1 when handled and 0
     * otherwise, as for the 52 sent by OnActionBarEvent.
     */
    @Override
    public int ActivityMsgProc(int msg, int param1, int param2, int param3,
            int param4, Object pObj) 
    {
        String url;
        
        switch (msg) 
        {
        case 6:
            url = (String) pObj;
            
            try {
                if( url.indexOf("http://") < 0 && url.indexOf("https://") < 0 )
                    url = "http://" + url;
                
                Activity.startActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } 
            catch (Exception e) {
                Toast.makeText(this, Activity.getResources(this).getString(R.string.dm_incorrect_hyperlink), Toast.LENGTH_SHORT).show();
            }

            return 1;
        case 2:
            mView.drawAllContents();
            return 1;
        case 58:
            CMLog.d("HYOHYUN", "EVBaseViewerActivity eOnInfraPenCustomColor");
            if(mMainActionBar != null)
                mMainActionBar.setPenCustomColor(true);
            return 1;
        case 59:
			// The cursor flag is on only for this one draw.
			mView.mIsCursorDraw = true;
			mView.drawAllContents();
			mView.mIsCursorDraw = false;
			return 1;
        }

        return 0;
    }


    /**
     * Back handling reads values 1, 3, 5 and 6 here and steps back to 0, 2 or 4.
     */
	//펜/지우개 모드 상태
	/**
	 * @brief		resume value
	 */
    protected int         mBroadcastMode;

	/**
	 * @brief		Pen draw mode value
	 */
    private ImageView     mNormalMode;

    private ImageView     mPointerMode;

    private ImageView     mPenDrawMode;

	/**
	 * Viewer-mode flag set by setViewerMode; IsViewerMode reports true for doc type 37 whatever it
	 * holds.
	 */
	protected boolean		mIsViewerMode;

	/**
	 * 53 once the search menu dialog has been built, so onLocaleChange refreshes its title and
	 * list.
	 */
	protected int			m_nPopupType;

	/**
	 * True during pen drawing started by action-bar event 130; onChangeFreeDrawMode acts only
	 * while it is set.
	 */
	protected boolean			mbPenDraw;

	private boolean				mbFlick;

	/**
	 * Connected count from the server; the info bar shows one less.
	 */
	protected int				m_nBroadcastAttendee;

	/**
	 * Rect stored by setMotionEventRect and returned by getMotionEventRect.
	 */
	private Rect mRect;

	DialogInterface.OnClickListener mOnClickListener;


	/**
	 * Re-applies texts after a locale change: hints, protected-document messages and buttons, and
	 * the search menu; rebuilds the zoom menu and print range dialog if they are showing; hides
	 * the dictionary panel; and refreshes the presenter's attendee text.
	 */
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

		if (mPrintPagePopup != null && mPrintPagePopup.isShowing())
		{
			mPrintPagePopup.dismiss();
			mPrintPagePopup = null;
			// Dialog 30 was removed from the cache in onPrepareDialog, so this builds a new one
			// with the new locale's strings.
			showDialog(30);
		}

		// 방장인 경우 종료팝업의 attendee 수치도 update되야함.
		if (isBroadcastMaster())
		{
			setBroadcastInfo(m_nBroadcastAttendee);
		}
		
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
		// Request 60; a RESULT_OK reply starts broadcasting as presenter through onStartBroadcast.
		Intent intent = new Intent(this, CreateRoomActivity.class);
		intent.putExtra("key_broadcast_file_path", mstrOpenFilePath);
		startActivityForResult(intent, 60);
	}

	/**
	 * Closes the document when the SD card holding it is unmounted; other actions and files
	 * elsewhere are ignored.
	 */
	@Override
	public synchronized void isSdCardAction(String nowAction)
	{
		if (nowAction.equals(Intent.ACTION_MEDIA_UNMOUNTED) == false)
			return;

		if(DeviceConfig.ExternalSD.isSdCardFile(mstrOpenFilePath) == false)
			return;

		EvInterface.getInterface().IClose();
		AlertErrorAndCloseDlg(R.string.cm_msg_sdcard_unmonted);
	}

	/**
	 * Reads the sheet info when the model shows sheet names, for extension types 5 and 20.
	 * nCurrentPage is 1-based and 0 means the current sheet: engine index 2 gives page 3, and the
	 * info request uses 3 - 1 = 2 again.
	 */
	protected void setSheetTitle(int nCurrentPage)
	{
		if (CMModelDefine.B.USE_SHEET_TITLE_NAME() && (mDocExtensionType == 5 || mDocExtensionType == 20))
		{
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

	
	/**
	 * Any action-bar item other than find closes both bars, then 300 ms later either clears a
	 * pending sheet undo/redo flag or hides the keyboard.
	 */
	public void onClickActionBar(int nViewId)
	{
		if (nViewId != R.id.actionbar_find)
		{
			FindBarClose();
			ReplaceBarClose();

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if( mDocType == 2 && mMainActionBar != null && mMainActionBar.getUndoRedoStatus() ){
						mMainActionBar.setUndoRedoStatus(false);
					}else{
						mView.onShowIme(false);
					}					
				}
			}, 300);
		}
	}

	/**
	 * Runs the launch search after aDelay ms: opens the find bar without the action bar, puts the
	 * search word in, and on a later pass runs FindText once, clearing mIsContentSearch and
	 * closing the open progress first.
	 */
	public void ShowContentSearch(long aDelay){

		if(mIsContentSearch){
            
			new Handler().postDelayed(new Runnable() {
                
				@Override
				public void run() {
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

						// Posted to the field so the search starts after setText, whose
						// findWatcher has already left mViewSearchMode at 0xff.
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

	/**
	 * Dispatches action-bar events: 4 find bar, 81 print, 130 pen draw, 56 reflow, 88 mail, 128
	 * broadcast, 263, 264, 265 and 272 draw modes, 273 erase all, 49 and 84 start and end free
	 * draw, 291 end pen draw. Nothing runs once the engine is closed.
	 */
	public void OnActionBarEvent(int eEventType)
	{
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
			// Without that print flow, a WordEditorActivity in web mode gets a toast and other
			// screens get the print range dialog 30.
			case 81:
				if (CMModelDefine.B.USE_POLARIS_PRINT())
				{
					// 저장 가능한 일반 문서는 대화상자를 띄우지 않음
					if (!(mView.GetOpenType() == 0 && FileUtils.isSavableDirectory(this, mstrOpenFilePath)
							&& !mCheckOriginalKeep && !bEncryptDoc))
						showDialog(28);
				} else
				{
					if (this instanceof WordEditorActivity && mEvInterface.IsWebMode() == 1)
					{
						mToast = Toast.makeText(Activity.getApplicationContext(this), Activity.getString(this, R.string.toastpopup_cannot_print_for_reflow_text), Toast.LENGTH_SHORT);
						mToast.show();
					} else
						showDialog(30);
				}
				break;
			case 130:
				// mbPenDraw is set first so the later onChangeFreeDrawMode calls take effect.
				mbPenDraw = true;
				onStartPenDraw();
				ActivityMsgProc(52, 1, 0, 0, 0, 0);
				break;
			case 56:
				onReflowText();
				break;
			case 88:
				onSendEMail(false, getDocType());
				break;
			case 128:
				onBroadcast();
				break;
			case 264:
				// 264 places the pen option panel before showing it.
				OnInitPenDrawOption();
				onChangeFreeDrawMode(FreeDrawMode.MARKER_OPTION_MODE);
				break;
			case 263:
				onChangeFreeDrawMode(FreeDrawMode.MARKER_MODE);
				break;
			case 265:
				onChangeFreeDrawMode(FreeDrawMode.LASSO_MODE);
				break;
			case 272:
				onChangeFreeDrawMode(FreeDrawMode.ERASER_MODE);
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

	/**
	 * Asks the engine for a first-page thumbnail into a folder named for this screen's handle, 400
	 * dp square on tablets and 212 dp on phones; OnDrawGetPageThumbnail stores the result. nOption
	 * is passed through, while the overload below always uses 1.
	 */
	public void getPageThumbnail(int nOption)
	{
		mThumbnailPath = FileUtils.makeThumbnailDir(this, GetInterfaceHandle());
		CMLog.d("EvBaseViewerActivity", "getPageThumbnail() :: mThumbnailPath = " + mThumbnailPath);

		// 설정값 태블릿 400,400, 폰 212,212
		if (MyApplication.getIsPad())
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 400), Utils.dipToPixel(this, 400), mThumbnailPath, nOption);
		else
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 212), Utils.dipToPixel(this, 212), mThumbnailPath, nOption);
	}

	public void getPageThumbnail()
	{
		mThumbnailPath = FileUtils.makeThumbnailDir(this, GetInterfaceHandle());
		CMLog.d("EvBaseViewerActivity", "getPageThumbnail() :: mThumbnailPath = " + mThumbnailPath);

		// 설정값 태블릿 400,400, 폰 212,212
		if (MyApplication.getIsPad())
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 400), Utils.dipToPixel(this, 400), mThumbnailPath, 1);
		else
			mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 212), Utils.dipToPixel(this, 212), mThumbnailPath, 1);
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
		// then to 0. mView must already be set, because it is read before any null check.
		return mView.getInterfaceHandleAddress() != 0 ? mView.getInterfaceHandleAddress() : mEvInterface != null ? mEvInterface.getNativeInterfaceHandle() : 0;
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
	 * Returns 1 or 0 for the engine; mClipBoard must exist.
	 */
	public int hasClipBoardData()
	{
		return ( mClipBoard.hasText() )? 1 : 0;
	}

	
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

			if (strData == null || strData.length() == 0 || errorMsg == null || errorMsg.length() == 0)
				return;
			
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
		m_nPopupType = 53;
		mMsgPopup = builder.create();
		ListView listView = mMsgPopup.getListView();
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
		if (mPowerSaveOption != null && mEvInterface != null && mEvInterface.getDocFileExtentionType(mstrOpenFilePath) == 6)
			mPowerSaveOption.setPowerSaveOnResume(this);

		super.ctx_onStart();

		if (mbReceiversStopped)
		{
			Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
			IntentFilter oCloseFilter = new IntentFilter();
			oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.DEACTIVE");
			Activity.registerReceiver(this, mCloseReceiver, oCloseFilter);
			mbReceiversStopped = false;
		}

	}

	@Override
	protected void ctx_onStop()
	{
		if (!mbFinishCalled && mPowerSaveOption != null && mEvInterface != null && mEvInterface.getDocFileExtentionType(mstrOpenFilePath) == 6)
		{
			mPowerSaveOption.setPowerRestoreOnPause(this);
		}

		super.ctx_onStop();

		try {
			Activity.unregisterReceiver(this, m_oSDReceiver);
			Activity.unregisterReceiver(this, mCloseReceiver);
		} catch (IllegalArgumentException e) {
			// 이미 해제된 리시버는 무시
		}
		mbReceiversStopped = true;
	}

	public boolean isFindReplaceMode()
	{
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
		mRect = new Rect();
		mRect = spellRect;
	}

	public Rect getMotionEventRect()
	{
		return mRect;
	}

	protected View mFreeDrawBar;

	protected MarkerOptionsView mFreeDrawOption;

	private int mPenType = -1;

	private int mPenSize;

	private int mPenColor;

	private Thread mBroadcastThread;

	protected boolean				m_bBroadcastSingle;			// broadcast single mode flag

	protected boolean m_bBroadcastSave;

	private MarkerModeImageView mImageMode;

	private LinearLayout			mLayoutImageMode;			// pen draw setting layout

	private ImageView				mImageSettings;				// image view mode - settings

	private ImageView				mImageEraser;				// image view mode - eraser

	private ImageView				mImageEraseAll;				// image view mode - erase all

	private ImageButton				mBtnBluetooth;				// action bar for bluetooth

	private ImageButton				mBtnChange;					// action bar for change

	private ImageButton				mBtnSave;					// action bar for save

	private ImageButton				mBtnAlone;					// action bar for alone

	private ImageButton				mBtnClose;					// action bar for close

	private TextView mTextTitleInfo;

	/**
	 * Status from the broadcast polling thread: 0 attendee count in arg1, 1 Bluetooth
	 * discoverability in arg1 (1 or 0), 2 no Wi-Fi address, 3 the Wi-Fi address changed.
	 */
	private Handler mMasterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setBroadcastInfo(msg.arg1);
				break;
			case 1:
				mBtnBluetooth.setSelected(msg.arg1 == 1);
				break;
			case 3:
				Toast.makeText(EvBaseViewerActivity.this, R.string.bc_msg_info_ip_changed, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	private void checkWebOpenDocument() {
		Bundle oBundle = getIntent().getExtras();
		mSyncAbsolutePath 		= oBundle.getString("key_sync_current_file");

		mSyncFilePath 			= oBundle.getString("key_sync_file_path");
		mSyncFileTargetId 		= oBundle.getString("key_sync_target_id");
		mSyncFileId 			= oBundle.getString("key_sync_file_id");
		mSyncFileStorageId		= oBundle.getString("key_sync_storage_id");
		mSyncFileContentSrc 	= oBundle.getString("key_contentsrc");
		mSyncFileServiceType 	= oBundle.getInt("key_sync_service_type", -1);
		mSyncFileUpdatTime 		= oBundle.getLong("key_sync_updatetime", 0L);
		mSyncFileSize			= oBundle.getLong("key_sync_size", 0L);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if ( mFreeDrawMode == FreeDrawMode.MARKER_OPTION_MODE ) {
			Rect rect = new Rect();
			View targetView = null;
			if ( mPenDrawOption != null && mPenDrawOption.getVisibility() == View.VISIBLE ) {
				targetView = mPenDrawOption; 
			} else if ( mFreeDrawOption != null && mFreeDrawOption.getVisibility() == View.VISIBLE ) { 
				targetView = mFreeDrawOption;
			}
			
			if ( targetView != null ) {
				targetView.getGlobalVisibleRect(rect);			
				if ( !rect.contains((int)ev.getX(), (int)ev.getY()) ) {
					if  ( !mPenDrawOption.getTrackingMode() ) {
						onChangeFreeDrawMode(FreeDrawMode.MARKER_MODE);
						return true; 
					}
					if (ev.getAction() == MotionEvent.ACTION_UP ) {
						mPenDrawOption.setTrackingMode(false);
						return super.dispatchTouchEvent(ev);
					}
					return true;
				}	
			}
		}
		
		if ( isBroadcastMaster() ) {
			Rect rect = new Rect();
			View targetView = null;
			if ( mModeOption != null && mModeOption.getVisibility() == View.VISIBLE ) {
				targetView = mModeOption;
			} else if ( mPenDrawOption != null && mPenDrawOption.getVisibility() == View.VISIBLE ) {
				targetView = mPenDrawOption;
			} else if ( mPointerOption != null && mPointerOption.getVisibility() == View.VISIBLE ) {
				targetView = mPointerOption;
			}
			
			if ( targetView != null ) {
				targetView.getGlobalVisibleRect(rect);
				if ( !rect.contains((int)ev.getX(), (int)ev.getY()) ) {	
					if ( targetView == mModeOption) {
						if ( mNormalMode.isSelected() ) {
							setBroadcastMode(BroadcastMode.NORMAL_MODE);	
						} else if ( mPointerMode.isSelected() ) {
							setBroadcastMode(BroadcastMode.POINTER_MODE);
						} else if ( mPenDrawMode.isSelected() ) {
							setBroadcastMode(BroadcastMode.PENDRAW_MODE);
						}
					} else if ( targetView == mPenDrawOption && !mPenDrawOption.getTrackingMode() ) {
						setBroadcastMode(BroadcastMode.PENDRAW_MODE);	
					} else if ( targetView == mPointerOption) {
						setBroadcastMode(BroadcastMode.POINTER_MODE);				
					}
					if (ev.getAction() == MotionEvent.ACTION_UP) {
						mPenDrawOption.setTrackingMode(false);
					}
					return true; 			
				}	
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	
	private void OnInitFreeDraw()
	{		
		mFreeDrawBar = findViewById(R.id.freedrawbase_bar);		
		mFreeDrawOption = (MarkerOptionsView)findViewById(R.id.freedraw_marker_option);
		mFreeDrawOption.initOptions(0, 10, Activity.getResources(this).getColor(R.color.marker_color01));
		OnInitFreeDrawOption();
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		mPenDrawOption.initOptions(0, 10, Activity.getResources(this).getColor(R.color.marker_color01));
		OnInitPenDrawOption();
	}

	
	public void OnInitFreeDrawOption()
	{
		if (mFreeDrawOption == null)
			return;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mFreeDrawOption.getLayoutParams();
		params.leftMargin = getFreeDrawOptionMargin();
	}

	
	public void OnInitPenDrawOption()
	{
		if (mPenDrawOption == null)
			return;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)mPenDrawOption.getLayoutParams();
		if(m_bBroadcastMode) {
			params.leftMargin = Utils.dipToPixel(this, 61.0f);
			params.topMargin = getFreeDrawOptionMargin();
		} else {
			Point penDrawPanelPosition = mMainActionBar.getPenDrawPanelPosition();
			params.leftMargin =  penDrawPanelPosition.x;
			params.topMargin =  penDrawPanelPosition.y;
		}
		
	}

	
	private void onStartPenDraw() 
	{
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		if (mPenType == -1 ) {
			mPenDrawOption.initOptions(0, 5, Activity.getResources(this).getColor(R.color.marker_color01));
		}
		else
		{
			mPenDrawOption.initOptions(mPenType, mPenSize, mPenColor);
		}
		
		mEvInterface.ISetInfraPenDrawMode(1);
		
		setFreeDrawMode(true);
	}

	
	public void OnEndPenDraw() 
	{		
		mPenType = mPenDrawOption.getType();
		mPenSize = mPenDrawOption.getThickness();
		mPenColor = mPenDrawOption.getColor();
		mPenDrawOption.setVisibility(View.GONE);
		onChangeFreeDrawMode(FreeDrawMode.NONE_MODE);
		setFreeDrawMode(false);
		mbPenDraw = false;
	}

	
	
	private void OnStartFreeDraw() 
	{
		if ( mFreeDrawBar == null )
		{
			OnInitFreeDraw();
		}
		
		if ( mFreeDrawBar.getVisibility() == View.GONE)
		{
			if ( mMainActionBar!= null )
				mMainActionBar.hide();
			mFreeDrawBar.setVisibility(View.VISIBLE);
			onChangeFreeDrawMode(FreeDrawMode.MARKER_MODE);
		}
		
		if (mbPenDraw == true) {
			mEvInterface.ISetInfraPenDrawMode(1);
		}
		
		setFreeDrawMode(true);
	}

	
	public void OnEndFreeDraw() 
	{
		if( mFreeDrawBar != null)
		{
			if (mFreeDrawBar.getVisibility() == View.VISIBLE)
			{
				mActionTitleBar.hide();
				if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				{
					if ( mMainActionBar != null )
						mMainActionBar.show();
				}
				else
				{
					if (mDocType == 2) {
						if ( mMainActionBar != null )
							mMainActionBar.show();
					} else {
						if ( mMainActionBar != null )
							mMainActionBar.hide();
					}
				}
				onChangeFreeDrawMode(FreeDrawMode.NONE_MODE);
				mFreeDrawBar.setVisibility(View.GONE);
				
			}
		}
		setFreeDrawMode(false);
	}

	
	private void onChangePenDrawMode(int mode) 
	{
		int size = 0;
		switch( mode ) {
		case FreeDrawMode.NONE_MODE:		
			mEvInterface.ISetPenMode(0, true);
			mView.setActionMode( EvBaseGestureProc.NORMAL_MODE );
			break;
		case FreeDrawMode.MARKER_MODE:
		{	
			size = (mPenDrawOption.getThickness() * 72) / 10;
			// pen type of the option panel -> engine pen mode
			switch (mPenDrawOption.getType()) {
			case 0:
				mEvInterface.ISetPenMode(2, true);
                break;
			case 1:
				mEvInterface.ISetPenMode(4, true);
				break;
			case 2:
				mEvInterface.ISetPenMode(1, true);
		        break;
			case 3:
				mEvInterface.ISetPenMode(7, true);		
		        break;
			}
			mEvInterface.ISetPenSize(size);
            mEvInterface.ISetPenColor(mPenDrawOption.getColor());            
            mEvInterface.ISetPenTransparency(mPenDrawOption.getTransparency());	
            mView.setActionMode( EvBaseGestureProc.INFRAPENDRAW_PEN_MODE );
            mPenDrawOption.setVisibility(View.GONE);
            break;
		}	
		case FreeDrawMode.MARKER_OPTION_MODE:
			mView.setActionMode( EvBaseGestureProc.FREEDRAW_MARK_OPTION_MODE );
			mPenDrawOption.setVisibility(View.VISIBLE);
			break;
		case FreeDrawMode.ERASER_MODE:
			mView.setActionMode( EvBaseGestureProc.INFRAPENDRAW_ERASE_MODE );
			mEvInterface.ISetPenMode(9, true);
            break;
		case FreeDrawMode.LASSO_MODE:
			mView.setActionMode( EvBaseGestureProc.INFRAPENDRAW_LASSO_MODE );
			mEvInterface.ISetPenMode(8, true);
			mEvInterface.ISetInfraPenDrawMode(1);
        default :
        	break;
		}
		mFreeDrawMode = mode;
	}

	
	public void onChangeFreeDrawMode(int mode) 
	{		
		if (mbPenDraw == true) {
			onChangePenDrawMode(mode);		
			return;
		}
	}

	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {  
		//Mouse wheel moved!
		int metaState = event.getMetaState();
		
	    switch (event.getAction()) {   
	        case MotionEvent.ACTION_SCROLL:
				 boolean isPDFReflow = (this instanceof PDFViewerActivity);
				 // Ctrl + wheel zooms
				 boolean checkFlag = (metaState == (KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON)) || (metaState == (KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_RIGHT_ON)); 

				 if (checkFlag)
				 {
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.0f)
					 {
						 mouseWheelZoomUp();
						 break;
					 }
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
					 {
						 mouseWheelZoomDown();
						 break;
					 }
				 }

				 if(isPDFReflow == true)
				 {
					 int wheelMoveValue = Math.round(40.0f * Utils.getDensityDpi(this) / 240.0f);

					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
					 {
						 mEvInterface.IScroll(6, 40, 0, wheelMoveValue, 0);
					 }
					 else
					 {
						 mEvInterface.IScroll(6, 40, 0, -wheelMoveValue, 0); 
					 }
				 }
				 else
				 {	 
					 if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f)
						 mEvInterface.ICaretMove(1, metaState);
					 else
						 mEvInterface.ICaretMove(0, metaState);
				 }
				 break;
	   }  

	   return super.onGenericMotionEvent(event);
	}  

	
	
	private void setFreeDrawMode(boolean set)
	{
		mView.setDisableTextInput(set);
	}

	public int getFreeDrawOptionMargin(){
		int margin = 0;
		if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			margin = (int)dipToPx(48.f);
		} else {
			margin = (int)dipToPx(40.f);
		}
		return margin;
	}

	public boolean isbPenDraw() {
		return mbPenDraw;
	}

	public int getMulticount() {
		return mView.mGestureProc.GetMultiInfo().nObjectCount;
	}

	public LinearLayout getFindBar(){
		return mFindBar;
	}

	private void initBroadcastMode() 
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (mMainActionBar != null)
			mMainActionBar.setBroadcastMode(true);
		
		mBroadcastTitle = (LinearLayout) findViewById(R.id.bc_title_bar);
		mLayoutImageMode = (LinearLayout) findViewById(R.id.title_menu_mode_layout);
		mImageMode = (MarkerModeImageView) findViewById(R.id.title_menu_mode);
		mImageSettings = (ImageView) findViewById(R.id.title_menu_settings);
		mImageEraser = (ImageView) findViewById(R.id.title_menu_eraser);
		mImageEraseAll = (ImageView) findViewById(R.id.title_menu_eraseall);
		mBtnBluetooth = (ImageButton) findViewById(R.id.title_menu_bluetooth);
		mBtnChange = (ImageButton) findViewById(R.id.title_menu_change);
		mBtnSave = (ImageButton) findViewById(R.id.title_menu_save);
		mBtnAlone = (ImageButton) findViewById(R.id.title_menu_alone);
		mBtnClose = (ImageButton) findViewById(R.id.title_menu_close);
		
		// tooltip
		mLayoutImageMode.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mLayoutImageMode, R.string.slide_show_tooltip_change_mode);				
				return true;
			}
		});
	
		mBtnBluetooth.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnBluetooth, R.string.bc_tooltip_room_search);
				return true;
			}
		});
		
		mBtnChange.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnChange, R.string.bc_tooltip_change_document);
				return true;
			}
		});
		
		mBtnSave.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnSave, R.string.bc_tooltip_save);
				return true;
			}
		});
		
		mBtnAlone.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (m_bBroadcastSingle)
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnAlone, R.string.bc_tooltip_alone_off);
				else
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnAlone, R.string.bc_tooltip_alone_on);
				return true;
			}
		});
		
		mBtnClose.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mBtnClose, R.string.bc_tooltip_close);
				return true;
			}
		});
		
		mBroadcastInfo = (LinearLayout) findViewById(R.id.po_broadcast_info);
		mTextTitleInfo = (TextView) findViewById(R.id.po_broadcast_info_text);
		
		mPointerView = (PointerDrawView) findViewById(R.id.pointer_draw_view);
		mBroadcastTitle.setVisibility(View.VISIBLE);
		mBtnClose.setVisibility(View.VISIBLE);

		if (isBroadcastMaster()) {
			mLayoutImageMode.setVisibility(View.VISIBLE);
			mImageMode.setVisibility(View.VISIBLE);
			mBroadcastInfo.setVisibility(View.VISIBLE);
			if (CMModelDefine.B.USE_DOCUMENT_CHANGE()) {
				mBtnChange.setVisibility(View.VISIBLE);
			}
			if (BroadcastInfo.getInstance().useBluetooth()) {
				mBtnBluetooth.setVisibility(View.VISIBLE);
			}
			initModeOption();
			initPointerOption();
			initPenDrawOption();
		} else {
			if (BroadcastInfo.getInstance().allowSave() && isBroadcastSlave()) {
				m_bBroadcastSave = true;
				mBtnSave.setVisibility(View.VISIBLE);
			}
			mBtnAlone.setVisibility(View.VISIBLE);
		}
		
		if (isBroadcastMaster()) {
			BCConfig.setFilePath(mstrOpenFilePath);
			Display display = ((WindowManager) Activity.getSystemService(this, WINDOW_SERVICE)).getDefaultDisplay();
			BCConfig.setWidth(display.getWidth());
			BCConfig.setHeight(display.getHeight());
			if (BroadcastInfo.getInstance().useBluetooth()) {
				BluetoothManager.startListen(this);	
				if (!BluetoothManager.isDiscoverable()) {
					setDiscoverableBluetooth();
				}
			}
			// polls attendee count, bluetooth visibility and wifi address while broadcasting
			mBroadcastThread = new Thread() {
				private final int CHECK_CYCLE = 5000;
				private int mAttendeeCount = 0;
				
				@Override
				public void run() {
					this.setName("BroadcastThread");
					while (!isFinishing() && m_bBroadcastMode) {
						short clientCount = ServerCommandManager.getInstance().getCurrentClientCount();
						if(mAttendeeCount != clientCount) {
							mAttendeeCount = clientCount;
							mMasterHandler.sendMessage(mMasterHandler.obtainMessage(0, clientCount, 0));
						}
						
						if (BroadcastInfo.getInstance().useBluetooth()) {
							mMasterHandler.sendMessage(mMasterHandler.obtainMessage(1, BluetoothManager.isDiscoverable() ? 1 : 0, 0));
						}
						
						if (BroadcastInfo.getInstance().useWiFi()) {
							WifiManager wifiManager = (WifiManager) Activity.getSystemService(EvBaseViewerActivity.this, WIFI_SERVICE);
							String ips = BCUtils.getIPAddress(wifiManager);
							if (ips == null) {
								mMasterHandler.sendMessage(mMasterHandler.obtainMessage(2));
							} else {
								if (!ips.equals(BCConfig.getIPAddress())) {
									BCConfig.setIPAddress(ips);
									mMasterHandler.sendMessage(mMasterHandler.obtainMessage(3));
								}
							}
						}
						
						try {
							Thread.sleep(CHECK_CYCLE);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			mBroadcastThread.start();
		}
	}

	
	private void terminateBroadcastMode() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (mMainActionBar != null)
			mMainActionBar.setBroadcastMode(false);

		if ( isBroadcastMaster() && !m_bBroadcastChange) {
			ServerCommandManager.getInstance().endServer();
			((MyApplication) Activity.getApplication(this)).destoryBluetoothReceiver();
		} else if (isBroadcastSlave() && !m_bBroadcastChange) {
			ClientCommandManager.getInstance().endClient();
		}

		mBroadcastTitle.setVisibility(View.GONE);
		mBroadcastInfo.setVisibility(View.GONE);
	}

	
	//포인터 서브메뉴
	private int mPointerColor;

	private MarkerColorImageView mPointerColor01;

	private MarkerColorImageView mPointerColor02;

	private MarkerColorImageView mPointerColor03;

	private MarkerColorImageView mPointerColor04;

	private MarkerColorImageView mPointerColor05;

	private int mLastMode;

	private int mLastPage;

	private int mLastPosX;

	private int mLastPosY;

	private int mLastWidth;

	private int mLastOrientation;

	private int mSavedMode;

	
	//펜 설정 저장
	private int mSinglePenMode;

	private int mSinglePenSize;

	private int mSinglePenColor;

	private int mSinglePenTransparency;

	private void setBroadcastInfo(int nAttendee)
	{
		m_nBroadcastAttendee = nAttendee;
		int nMsgLength = 0;
		String strMessage = Activity.getResources(this).getString(R.string.bc_msg_attendee);
		nMsgLength = strMessage.length();
		String strFormat = Activity.getResources(this).getString(R.string.bc_msg_attendee_count);
		strMessage += String.format(strFormat, nAttendee - 1);
		SpannableStringBuilder style= new SpannableStringBuilder();
		style.append(strMessage);
		style.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), nMsgLength, strMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (mTextTitleInfo != null)
		{
			mTextTitleInfo.setText(style);
		}
	}

	@SuppressWarnings("deprecation")
	public void setBroadcastActionBarFocus()
	{
		mBtnClose.requestFocusFromTouch();
		mBtnClose.requestFocus();
	}

	protected void onStartBroadcast()
	{
		m_bBroadcastMode = true;
		m_bBroadcastMaster = true;

		if(mMainActionBar != null)
		{
			mMainActionBar.changeActionBarMode(false, false);
		}

		initBroadcastMode();
		mEvInterface.ISetPenMode(0, true);
		mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
		onChangeScreen(this.getOrientation());
	}

	/**
	 * 방송 종료 처리
	 */
	protected void onEndBroadcast()
	{
		if (m_bBroadcastOpen) {

			if (mDocExtensionType == 6) 
			{
				if (isBroadcastSlave() && BroadcastInfo.getInstance().allowSave() && m_bBroadcastSave)
				{
					// 저장
					((PDFViewerActivity)EvBaseViewerActivity.this).showSaveDialog();
				}
				else
				{
					// pdf 종료 메시지
					if (m_bBroadcastChange) 
					{
						Toast.makeText(EvBaseViewerActivity.this, R.string.bc_msg_change_document, Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			}
			else
			{
				if (isBroadcastSlave())
				{
					if (BroadcastInfo.getInstance().allowSave() && !m_bBroadcastSave && mEvInterface != null) 
					{
						// IDocumentModified_Editor를 이용해 변경 여부 확인
						m_bBroadcastSave = mEvInterface.IDocumentModified_Editor();
					}
					
					if (BroadcastInfo.getInstance().allowSave() && m_bBroadcastSave)
					{
						// 저장여부 묻기
						showDialog(24);
					}
					else
					{
						// 저장할 수 없거나 저장할 변경사항이 없는 경우
						if (m_bBroadcastChange) 
						{
							Toast.makeText(EvBaseViewerActivity.this, R.string.bc_msg_change_document, Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				}
				else if (mEvInterface != null && mEvInterface.IDocumentModified_Editor() && !m_bBroadcastChange)
				{
					showDialog(24);
				}
				else
				{
					finish();
				}
			}
		} else {
			terminateBroadcastMode();
			m_bBroadcastMode = false;
			m_bBroadcastMaster = false;
			if (mEvInterface != null) {
				mEvInterface.ISetPenMode(0, true);
			}
			mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);

			if(mMainActionBar != null)
			{
				mMainActionBar.changeActionBarMode(false, false);
			}
			
		}

	}

	
	/**
	 * 문서 변경을 위한 파일 선택 화면 실행
	 */
	protected void onChangeDocument()
	{
		String strCurFolder = new File(mstrOpenFilePath).getParent();

		if (strCurFolder == null)
		{
			strCurFolder = RuntimeConfig.getInstance().getStringPreference(this, 15, strCurFolder);
		}
		
		Intent intent = new Intent(this, FileSelectActivity.class);
		intent.putExtra("key_interanl_mode", 17);
		intent.putExtra("key_current_folder", strCurFolder);
		intent.putExtra("key_broadcast_file_path", mstrOpenFilePath);
		if(mSyncFileServiceType != -1)
		{
			intent.putExtra("key_service_type", mSyncFileServiceType);
			intent.putExtra("key_storage_type", 2);
			intent.putExtra("key_current_folder", mSyncFilePath);
			intent.putExtra("key_file_id", mSyncFileTargetId);
			intent.putExtra("key_account_id", mSyncFileStorageId);
			
		}
		startActivityForResult(intent, 61);
	}

	protected void onBeforeSave()
	{
		mSavedMode = mBroadcastMode;
	}

	
	protected void onAfterSaved()
	{
		if (m_bBroadcastMode)
		{
			mBroadcastHandler.sendMessage(mBroadcastHandler.obtainMessage(201, mSavedMode, 0));
			mBroadcastHandler.sendEmptyMessage(202);
			m_bBroadcastSave = false;
		}
	}

	
	private void initModeOption()
	{
		mModeOption = (LinearLayout)findViewById(R.id.broadcast_mode_option);
		mNormalMode = (ImageView)findViewById(R.id.broadcast_mode_normal);
		mPointerMode = (ImageView)findViewById(R.id.broadcast_mode_pointer);
		mPenDrawMode = (ImageView)findViewById(R.id.broadcast_mode_marker);
		
		mNormalMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mNormalMode, R.string.string_free_drawing_scroll_mode);
				return true;
			}
		});
		
		mPointerMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mPointerMode, R.string.slide_show_tooltip_Pointer);
				return true;
			}
		});
		
		mPenDrawMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mPenDrawMode, R.string.freedraw_mode_pen);
				return true;
			}
		});
		
		if (mDocType == 5)
		{
			mModeOption.getLayoutParams().width = Utils.dipToPixel(this, 120);
			mPenDrawMode.setVisibility(View.GONE);
		}
	}

	
	private void initPointerOption()
	{
		mPointerOption = (LinearLayout)findViewById(R.id.broadcast_pointer_option);
		mPointerColor01 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color01);
		mPointerColor02 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color02);
		mPointerColor03 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color03);
		mPointerColor04 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color04);
		mPointerColor05 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color05);
		
		mPointerColor01.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color01));
		mPointerColor02.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color02));
		mPointerColor03.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color03));
		mPointerColor04.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color04));
		mPointerColor05.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color05));
		mPointerColor = Activity.getResources(this).getColor(R.color.slideshow_pointer_color01);
		mPointerColor01.setSelected(true);
	}

	
	private MarkerColorImageView getPointerColor()
	{
		if (mPointerColor == mPointerColor01.getColor())
		{
			return mPointerColor01;
		}
		else if (mPointerColor == mPointerColor02.getColor())
		{
			return mPointerColor02;
		}
		else if (mPointerColor == mPointerColor03.getColor())
		{
			return mPointerColor03;
		}
		else if (mPointerColor == mPointerColor04.getColor())
		{
			return mPointerColor04;
		}
		else if (mPointerColor == mPointerColor05.getColor())
		{
			return mPointerColor05;
		}
		
		return null;
	}

	
	private void initPenDrawOption()
	{
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		mPenDrawOption.initOptions(0, 5, Activity.getResources(this).getColor(R.color.marker_color01));
	}

	private void setNormalMode()
	{
		mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
		mEvInterface.ISetPenMode(0, true); 
	}

	private void setPointerMode()
	{
		mView.setActionMode(EvBaseGestureProc.POINTER_DRAW_MODE);
		mEvInterface.ISetPenMode(0, true);
		mPointerView.setVisibility(View.VISIBLE);
		mPointerView.setColor(mPointerColor);
		if (mView.mGestureProc != null)
			mView.mGestureProc.setPointerView(mPointerView);
	}

	
	private void setPenDrawMode(int nPenMode, int nPenSize, int nPenColor, int nPenTransparency)
	{
		if(isBroadcastSlave())
		{
			mSinglePenMode = nPenMode;
			mSinglePenSize = nPenSize;
			mSinglePenColor = nPenColor;
			mSinglePenTransparency = nPenTransparency;
		}
		mView.setActionMode(EvBaseGestureProc.INFRAPENDRAW_PEN_MODE);
		mEvInterface.ISetInfraPenDrawMode( 1 );
		setFreeDrawMode(true);
		mEvInterface.ISetPenMode(nPenMode, true);
		mEvInterface.ISetPenSize(nPenSize);
		mEvInterface.ISetPenColor(nPenColor);
		mEvInterface.ISetPenTransparency(nPenTransparency);
	}

	
	private void setEraserMode()
	{
		mView.setActionMode(EvBaseGestureProc.INFRAPENDRAW_ERASE_MODE);
		mEvInterface.ISetPenMode(9, true);
	}

	
	private void onChangeBroadcastMode(int nMode)
	{
		mPointerView.setVisibility(View.GONE);
		switch (nMode)
		{
		case BroadcastMode.NORMAL_MODE:
			setNormalMode();
			break;
		case BroadcastMode.POINTER_MODE:
			setPointerMode();
			break;
		case BroadcastMode.PENDRAW_MODE:
			setPenDrawMode(mSinglePenMode, mSinglePenSize, mSinglePenColor,mSinglePenTransparency);
			break;
		case BroadcastMode.PENDRAW_ERASER_MODE:
			setEraserMode();
			break;
		case BroadcastMode.NORMAL_OPTION_MODE:
		case BroadcastMode.POINTER_OPTION_MODE:
		case BroadcastMode.PENDRAW_OPTION_MODE:
			// 옵션 표시 모드는 현재 모드로 저장하지 않음
			return;
		}
		mBroadcastMode = nMode;
	}

	
	private void setBroadcastMode(int nMode)
	{
		if (mBroadcastMode == nMode)
			return;
		
		mModeOption.setVisibility(View.GONE);
		mPenDrawOption.setVisibility(View.GONE);
		mPointerOption.setVisibility(View.GONE);
		mLayoutImageMode.setSelected(false);
		mImageMode.setSelected(false);
		mImageSettings.setSelected(false);
		mImageEraser.setSelected(false);
		mPointerView.setVisibility(View.GONE);
		switch (nMode)
		{
		case BroadcastMode.NORMAL_MODE:
			mImageMode.setImageResource(R.drawable.slide_ico_slide);
			mImageSettings.setVisibility(View.GONE);
			mImageEraser.setVisibility(View.GONE);
			mImageEraseAll.setVisibility(View.GONE);
			setNormalMode();
			if (isBroadcastMaster())
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			break;
		case BroadcastMode.NORMAL_OPTION_MODE:
			mModeOption.setVisibility(View.VISIBLE);
			mImageMode.setSelected(true);
			mLayoutImageMode.setSelected(true);
			mNormalMode.setSelected(false);
			mPointerMode.setSelected(false);
			mPenDrawMode.setSelected(false);
			if (bEncryptDoc && mPenDrawMode.getVisibility() == View.VISIBLE)
			{
				mModeOption.getLayoutParams().width = Utils.dipToPixel(this, 120);
				mPenDrawMode.setVisibility(View.GONE);
			}
			if (mBroadcastMode == BroadcastMode.NORMAL_MODE)
				mNormalMode.setSelected(true);
			else if (mBroadcastMode == BroadcastMode.POINTER_MODE)
				mPointerMode.setSelected(true);
			else if (mBroadcastMode == BroadcastMode.PENDRAW_MODE || mBroadcastMode == BroadcastMode.PENDRAW_ERASER_MODE)
				mPenDrawMode.setSelected(true);
			break;
		case BroadcastMode.POINTER_MODE:
			if (mPointerColor == mPointerColor02.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_yellow);
			else if (mPointerColor == mPointerColor03.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_green);
			else if (mPointerColor == mPointerColor04.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_blue);
			else if (mPointerColor == mPointerColor05.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_violet);
			else
				mImageMode.setImageResource(R.drawable.slide_ico_pointer);
			
			mImageSettings.setVisibility(View.VISIBLE);
			mImageSettings.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, 
									mBroadcastTitle,
									mImageSettings, 
									R.string.slide_show_tooltip_pointer_setting);
					return true;
				}
			});
			mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pointer_setting));
			mImageEraser.setVisibility(View.GONE);
			mImageEraseAll.setVisibility(View.GONE);
			setPointerMode();
			if (isBroadcastMaster())
			{
				ServerCommandManager.getInstance().sendPointerOption(mPointerColor);
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			}
			break;
		case BroadcastMode.POINTER_OPTION_MODE:
			mPointerOption.setVisibility(View.VISIBLE);
			mImageSettings.setSelected(true);
			break;
		case BroadcastMode.PENDRAW_MODE:
			mImageMode.setImageResource(R.drawable.slide_ico_pen);
			mImageSettings.setVisibility(View.VISIBLE);
			mImageSettings.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this,
									mBroadcastTitle,
									mImageSettings,
									R.string.slide_show_tooltip_pen_setting);
					return true;
				}
			});
			mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pen_setting));
			mImageEraser.setVisibility(View.VISIBLE);
			mImageEraseAll.setVisibility(View.VISIBLE);
			
			mImageEraser.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mImageEraser, R.string.slide_show_tooltip_erase);
					return true;
				}
			});
			
			mImageEraseAll.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mImageEraseAll, R.string.slide_show_tooltip_erase_all);
					return true;
				}
			});
			
			// 펜 옵션 종류를 엔진의 펜 모드로 변환
			int nPenMode = 0;
			switch (mPenDrawOption.getType())
			{
			case 0:
				nPenMode = 2;
				break;
			case 1:
				nPenMode = 4;
				break;
			case 2:
				nPenMode = 1;
				break;
			case 3:
				nPenMode = 7;
				break;
			}
			
			int nPenSize = mPenDrawOption.getThickness() * 72 / 10;
			setPenDrawMode(nPenMode, nPenSize, mPenDrawOption.getColor(), mPenDrawOption.getTransparency());
			
			if(isBroadcastMaster())
			{
				ServerCommandManager.getInstance().sendMarkerOption(nPenMode, nPenSize,
						mPenDrawOption.getColor(),
						mPenDrawOption.getTransparency());
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			}
			break;
		case BroadcastMode.PENDRAW_OPTION_MODE:
			mPenDrawOption.setVisibility(View.VISIBLE);
			mImageSettings.setSelected(true);
			break;
		case BroadcastMode.PENDRAW_ERASER_MODE:
			mImageEraser.setSelected(true);
			setEraserMode();
			if (isBroadcastMaster())
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			break;
		}
		mBroadcastMode = nMode;
	}

	private void changeSingleMode()
	{
		if(isBroadcastSingle())
		{
			if(mDocType == 2)
			{
				mEvInterface.IMovePage(6,mLastPage+1);
			}
			mEvInterface.IScrollAndFitToWidth(mLastPosX, mLastPosY, mLastWidth);
			setOrientation(mLastOrientation);
		}
		else
		{
			mLastMode = mBroadcastMode;
			if(mEvInterface == null)
				mEvInterface = EvInterface.getInterface();
			if(mDocType == 2)
			{
				mLastPage = mEvInterface.IGetCurrentSheetIndex();
			}
			EV.SCREEN_INFO info = mEvInterface.IGetScreenPos();
			mLastPosX = info.nX;
			mLastPosY = info.nY;
			mLastWidth = info.nWidth;
			mLastOrientation = Activity.getResources(this).getConfiguration().orientation;
			setOrientation(Configuration.ORIENTATION_UNDEFINED);
		}
		m_bBroadcastSingle = !m_bBroadcastSingle;
		if(m_bBroadcastSingle)
		{
			mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneoff);
			mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_off));
			onChangeBroadcastMode(BroadcastMode.NORMAL_MODE);
			if (mView.mGestureProc != null)
				mView.mGestureProc.setEnableGesture(true);
		}
		else
		{
			mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneon);
			mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_on));
			onChangeBroadcastMode(mLastMode);
			if (mView.mGestureProc != null)
				mView.mGestureProc.setEnableGesture(false);
			mQuickScroll.hide();
			mBroadcastHandler.sendEmptyMessage(100);
		}

	}

	protected boolean				m_bBroadcastMasterEnd;		// broadcast master end flag

    private AlertDialog mConnectDialog;

    private ProgressDialog mProgressDialog;

    private String mConnectMessage;

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- button click handling -->
	// ///////////////////////////////////////////////////////////////////////////

	public void onButtonClick(View view)
	{
		if(view == mLayoutImageMode)
		{
			if(mBroadcastMode == BroadcastMode.PENDRAW_ERASER_MODE)
				setBroadcastMode(BroadcastMode.PENDRAW_MODE);
			else
				setBroadcastMode(BroadcastMode.NORMAL_OPTION_MODE);
		}
		else if(view == mNormalMode)
			setBroadcastMode(BroadcastMode.NORMAL_MODE);
		else if(view == mPointerMode)
			setBroadcastMode(BroadcastMode.POINTER_MODE);
		else if(view == mPenDrawMode)
			setBroadcastMode(BroadcastMode.PENDRAW_MODE);
		else if(view instanceof MarkerColorImageView)
		{
			MarkerColorImageView markerColorBack = getPointerColor();
			if( markerColorBack != null )
				markerColorBack.setSelected(false);

			MarkerColorImageView markerColor = (MarkerColorImageView)view;
			mPointerColor = markerColor.getColor();
			view.setSelected(true);

			setBroadcastMode(BroadcastMode.POINTER_MODE);
		}
		else if(view == mImageSettings)
		{
			switch(mBroadcastMode)
			{
				case BroadcastMode.POINTER_MODE:		setBroadcastMode(BroadcastMode.POINTER_OPTION_MODE);		break;
				case BroadcastMode.PENDRAW_MODE:
				case BroadcastMode.PENDRAW_ERASER_MODE:		setBroadcastMode(BroadcastMode.PENDRAW_OPTION_MODE);			break;
			}
		}
		else if(view == mImageEraser)
			setBroadcastMode(BroadcastMode.PENDRAW_ERASER_MODE);
		else if(view == mImageEraseAll)
		{
			mEvInterface.IInfraPenAllErase();
			ServerCommandManager.getInstance().sendEraseAll();
			setBroadcastMode(BroadcastMode.PENDRAW_MODE);
		}
		else if(view == mBtnBluetooth)
		{
			if(mBtnBluetooth.isSelected() == false)
				setDiscoverableBluetooth();
		}
		else if(view == mBtnChange)
		{
			if(mEvInterface.IDocumentModified_Editor() == true)
			{
				m_bBroadcastChange = true;
				showDialog(24);
			}
			else
				onChangeDocument();
		}
		else if(view == mBtnSave)
		{
			if (this instanceof EvBaseEditorActivity) {
				((EvBaseEditorActivity)this).OnSave(null);
			} else
			if (this instanceof PDFViewerActivity) {
				((PDFViewerActivity)this).OnSave();
			}
		}
		else if(view == mBtnAlone)
		{
			changeSingleMode();
		}
		else if(view == mBtnClose)
		{
			onEndBroadcast();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- disconnect alert dialog -->
	// ///////////////////////////////////////////////////////////////////////////

	private void showConnectDialog()
	{
		mConnectDialog = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this))
			.setMessage(mConnectMessage)
			.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					ClientCommandManager.getInstance().reconnectSocket();
					startProgress();
				}
			})
			.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					m_bBroadcastMasterEnd = true;
					onEndBroadcast();
				}
			})
			.setCancelable(false).create();

		mConnectDialog.setCanceledOnTouchOutside(false);
		mConnectDialog.show();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- reconnect process dialog -->
	// ///////////////////////////////////////////////////////////////////////////

	private void startProgress()
	{
		mProgressDialog = ProgressDialog.show(this, "", Activity.getString(this, R.string.bc_msg_progress_connect), true, true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog) {
				m_bBroadcastMasterEnd = true;
				onEndBroadcast();
			}
		});
		mProgressDialog.show();
	}

	private void stopProgress()
	{
		if(mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		mProgressDialog = null;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- external Command Apply Process -->
	// ///////////////////////////////////////////////////////////////////////////

	public void applyRemoteCommands()
	{
		while(true)
		{
			CommandMessageResponse command = ClientCommandManager.getInstance().getCommand();
			if(command == null)
				break;
			if(mEvInterface == null || m_bBroadcastChange || m_bBroadcastMasterEnd )
				break;
			switch(command.getCommandType())
			{
				case 10:	// page move
					{
						PageMoveMessage pageMove = new PageMoveMessage();
						pageMove.convertStrToObj(command.getCommandValueString());

						if( this instanceof SheetEditorActivity ){
							if (pageMove.getPageNumber() > 0 )
								mEvInterface.IMovePage(6, pageMove.getPageNumber() );
						}
					}
					break;
				case 11:	// change mode
					{
						ChangeModeMessage changeMode = new ChangeModeMessage();
						changeMode.convertStrToObj(command.getCommandValueString());
						onChangeBroadcastMode(changeMode.getMode());
					}
					break;
				case 12:	// marker option
					{
						MarkerOptionMessage markerOption = new MarkerOptionMessage();
						markerOption.convertStrToObj(command.getCommandValueString());
						setPenDrawMode(markerOption.getMode(), markerOption.getThickness(), markerOption.getColor(), markerOption.getTransparency());
					}
					break;
				case 13:	// HID action
					{
						HIDActionMessage hidAction = new HIDActionMessage();
						hidAction.convertStrToObj(command.getCommandValueString());
						hidAction.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						mEvInterface.IHIDAction(hidAction.getAction(), hidAction.getX() + m_nEdgeWidth, hidAction.getY() + m_nEdgeHeight,  0, hidAction.getTime(), hidAction.getPressLevel());
					}
					break;
				case 14:	// pen position
					{
						PenPositionMessage penPosition = new PenPositionMessage();
						penPosition.convertStrToObj(command.getCommandValueString());
						penPosition.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						int[] x = penPosition.getX();
						int[] y = penPosition.getY();
						int nCount = penPosition.getCount();
						if(x == null || y == null || nCount <= 0)
							break;
						nCount = Math.min(nCount, Math.min(x.length, y.length));
						if((m_nEdgeWidth != 0) || (m_nEdgeHeight != 0))
						{
							for(int i = 0 ; i < nCount ; i++)
							{
								x[i] += m_nEdgeWidth;
								y[i] += m_nEdgeHeight;
							}
						}
						mEvInterface.ISetPenPosition(x, y, penPosition.getTime(), penPosition.getPressLevel(), nCount);
					}
					break;
				case 15:	// pointer option
					{
						PointerOptionMessage pointerOption = new PointerOptionMessage();
						pointerOption.convertStrToObj(command.getCommandValueString());
						mPointerColor = pointerOption.getColor();
					}
					break;
				case 16:	// pointer event
					{
						PointerEventMessage pointerEvent = new PointerEventMessage();
						pointerEvent.convertStrToObj(command.getCommandValueString());
						pointerEvent.correctResolution(getOrientation(), mEvInterface.IGetConfig().nZoomRatio);
						MotionEvent event = MotionEvent.obtain(0, 0, pointerEvent.getAction(), pointerEvent.getX(), pointerEvent.getY(), 0);
						event.setAction(pointerEvent.getAction());
						event.setLocation(pointerEvent.getX() + m_nEdgeWidth, pointerEvent.getY() + m_nEdgeHeight);
						mPointerView.onTouch(event);
					}
					break;
				case 17:	// erase all
					{
						mEvInterface.IInfraPenAllErase();
					}
					break;
				case 18:	// screen orientation
					{
						OrientationMessage orientaion = new OrientationMessage();
						orientaion.convertStrToObj(command.getCommandValueString());
						setOrientation(orientaion.getOrientation());
					}
					break;
				case 19:	// view position
					{
						ViewPositionMessage viewPosition = new ViewPositionMessage();
						viewPosition.convertStrToObj(command.getCommandValueString());
						setViewPosition(viewPosition.getPosX(), viewPosition.getPosY(), viewPosition.getWidth());
					}
					break;
				case 21:	// filter command
					{
						FilterCommandMessage message = new FilterCommandMessage();
						message.convertStrToObj(command.getCommandValueString());
						
						if( this instanceof SheetEditorActivity ){
							mEvInterface.ISheetAutoFilterMenuListUpdate(message.getIndexedCell());
							mEvInterface.ISheetFilterCommand(message.getIndexedCell(), message.getFixedItem(), message.getCommandString());
						}
						break;
					}
				case 104:	// resolution
					{
						ResolutionMessage resolution = new ResolutionMessage();
						resolution.convertStrToObj(command.getCommandValueString());
						ClientCommandManager.getInstance().setServerResolution(resolution.getWidth(), resolution.getHeight()); 
					}
					break;
				case 106:	// connection closed
					{
						if(ClientCommandManager.getInstance().isRunning())
						{
							Toast.makeText(this, R.string.bc_err_connection_closed, Toast.LENGTH_SHORT).show();
							m_bBroadcastMasterEnd = true;
							onEndBroadcast();
						}
					}
					break;
				case 107:	// connection exception
					{
						if(ClientCommandManager.getInstance().isRunning())
						{
							Toast.makeText(this, R.string.bc_err_connection_except, Toast.LENGTH_SHORT).show();
							m_bBroadcastMasterEnd = true;
							onEndBroadcast();
						}
					}
					break;
				case 108:	// connection timeout
					{
						if(ClientCommandManager.getInstance().isRunning())
						{
							m_bBroadcastChange = true;
							ClientCommandManager.getInstance().pauseClient();
							onEndBroadcast();
						}
						break;
					}
					
				default:
					break;
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- private method -->
	// ///////////////////////////////////////////////////////////////////////////

	private void setOrientation(int orientaion)
	{
		if(orientaion == 0)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		else if(orientaion == 2)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	private void setViewPosition(int posX, int posY, int width)
	{
		// width 가 0 보다 큰 경우에만 수행
		if(width > 0)
		{
			mLastPosX = posX;
			mLastPosY = posY;
			mLastWidth = width;
			mEvInterface.IScrollAndFitToWidth(posX, posY, width);
		}
	}

	private int setDiscoverableBluetooth()
	{
		return BluetoothManager.setDiscoverableBluetooth(this, 300);
	}

	// ///////////////////////////////////////////////////////////////////////////
	// <!-- protected & public method -->
	// ///////////////////////////////////////////////////////////////////////////

	public void setLastPosition()
	{
		if(mLastWidth > 0)
			mEvInterface.IScrollAndFitToWidth(mLastPosX, mLastPosY, mLastWidth);
	}

	public boolean isBroadcastMaster()
	{
		return m_bBroadcastMode && m_bBroadcastMaster;
	}

	public boolean isBroadcastSlave()
	{
		return m_bBroadcastMode && !m_bBroadcastMaster;
	}

	public boolean isBroadcastSingle()
	{
		return m_bBroadcastMode && m_bBroadcastSingle;
	}

	public boolean isBroadcastPossible()
	{
		return mInternalCmdType != 3 &&
				mInternalCmdType != 2 &&
				mInternalCmdType != 1 &&
				mEvInterface != null &&
				(mEvInterface.IGetBWPOpInfo_Editor().nStatusOP & 0x10) != 16 &&
				(mSyncFileServiceType <= -1 || CMModelDefine.B.USE_CLOUD_BROADCAST());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if(mView.getWidth()<=0||mView.getHeight()<=0)
			return;
		
		if(hasFocus && mEvInterface != null)
		{
			mEvInterface.SetInterfaceHandleAddress(GetInterfaceHandle());
			setEvListener();
			boolean bLandscape = Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			// no screen change for thumbnail documents
			if((this.getDocExtensionType() != 5) && (this.getDocExtensionType() != 20) && (this.getDocExtensionType() != 38))
			{
				mEvInterface.IChangeScreen(bLandscape ? 1 : 0, mView.getWidth(), mView.getHeight());
			}
		}
		isOfficeFocused = hasFocus;
		super.onWindowFocusChanged(hasFocus);
	}

	public void startPanningMode()
	{
		mView.setActionMode(EvBaseGestureProc.PANNING_MODE);
	}

	
	public void endPanningMode()
	{
		mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
	}

	
	public void onToastMessage(String strText)
	{
		if (mToast == null) {
			mToast = Toast.makeText(Activity.getApplicationContext(this), strText, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(strText);
		}
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}

	public void setCustomToastMessage(String strText, int nGravity)
	{
		if (mToast == null) {
			mToast = Toast.makeText(Activity.getApplicationContext(this), strText, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(strText);
		}
		mToast.setGravity(nGravity, 0, 0);
		mToast.show();
	}

	
	public void OnEditPaste()
	{
		if(mClipBoard != null)
			mClipBoard.doPaste(mEvInterface, getDocType(), 0);
	}

	private void hideSoftInputInFindMode()
	{
		InputMethodManager myImm = (InputMethodManager)Activity.getSystemService(this, INPUT_METHOD_SERVICE);

		if(mFindText != null && mFindText.isFocused())
			myImm.hideSoftInputFromWindow(mFindText.getWindowToken(), 0);

		if(mView != null && !mView.isFocused())
			mView.requestFocus();
	}

	private void hideSoftInputInFindReplaceMode()
	{
		InputMethodManager myImm = (InputMethodManager)Activity.getSystemService(this, INPUT_METHOD_SERVICE);

		if(mReplace_OrgTxt != null && mReplace_OrgTxt.isFocused())
			myImm.hideSoftInputFromWindow(mReplace_OrgTxt.getWindowToken(), 0);
		else if(mReplace_DstTxt != null && mReplace_DstTxt.isFocused())
			myImm.hideSoftInputFromWindow(mReplace_DstTxt.getWindowToken(), 0);

		if(mView != null && !mView.isFocused())
			mView.requestFocus();
	}

	private void FindbarSoftInputManager()
	{
		boolean bFindMode = mFindText != null && mFindText.isFocused()? true : false;
		boolean bReplaceMode_Org = mReplace_OrgTxt != null && mReplace_OrgTxt.isFocused() ? true : false;
		boolean bReplaceMode_Dst = mReplace_DstTxt != null && mReplace_DstTxt.isFocused() ? true : false;

		if(!bFindMode && !bReplaceMode_Org && !bReplaceMode_Dst)
			return;

		ImmManager.showDisposableIme(this);
	}

			
	protected void setDeviceResolution()
	{
		EV.FRAME_DETECTION_AREA detArea = mEvInterface.IGetFrameDetectionArea();

		detArea.m_dDeviceDIP = Utils.dipToPx(this, 1);

		final double nRatio = detArea.m_dDeviceDIP / 2.0;
		
		detArea.m_nCtrlBoxMargin = (int)(detArea.m_nCtrlBoxMargin * nRatio);

		if(Utils.getDensityDpi(this) == DisplayMetrics.DENSITY_XXHIGH)
			detArea.m_nRotCtrlBoxHeight = 90;
		detArea.m_nRotCtrlBoxHeight = (int)(detArea.m_nRotCtrlBoxHeight * nRatio);

		detArea.m_nFrameDetectionMargin = (int)(detArea.m_nFrameDetectionMargin * nRatio);
		detArea.m_nSheetDetectionMargin = (int) dipToPx(20);
		detArea.m_nVMLShapeHandlePosMargin = (int)(detArea.m_nVMLShapeHandlePosMargin * nRatio);
		detArea.m_nAdjustHandleDetectionMargin = (int)(detArea.m_nAdjustHandleDetectionMargin * nRatio);
		mEvInterface.ISetFrameDetectionArea(detArea);
	}

	public boolean isKeaboardShown() 
	{
		return mMainLinearLayout != null ? 
									   mMainLinearLayout.isKeaboardShown() 
									   : false;
	}

	//////////////////////////////////////////////////////////////////////////
	// mouse wheel ;
	//////////////////////////////////////////////////////////////////////////

	private void mouseWheelZoomUp()
	{
		EV.CONFIG_INFO   sInfo  = mEvInterface.IGetConfig();
		int   nZoomRatio ;

		if(sInfo.nZoomRatio < 2500)
			nZoomRatio =  2500;
		else if(sInfo.nZoomRatio < 5000)
			nZoomRatio =  5000;
		else if(sInfo.nZoomRatio < 7500)
			nZoomRatio =  7500;
		else if(sInfo.nZoomRatio < 10000)
			nZoomRatio =  10000;
		else if(sInfo.nZoomRatio < 12500)
			nZoomRatio =  12500;
		else if(sInfo.nZoomRatio < 20000)
			nZoomRatio =  20000;
		else if(sInfo.nZoomRatio < 30000)
			nZoomRatio =  30000;
		else if(sInfo.nZoomRatio < 40000)
			nZoomRatio =  40000;
		else
			nZoomRatio = sInfo.nMaxZoom;

		if(nZoomRatio > sInfo.nMaxZoom) nZoomRatio = sInfo.nMaxZoom;
		if(nZoomRatio != sInfo.nZoomRatio )
		{
			mEvInterface.ISetZoom(0, nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
	}

	private void mouseWheelZoomDown()
	{
		EV.CONFIG_INFO   sInfo  = mEvInterface.IGetConfig();
		int   nZoomRatio ;

		if(sInfo.nZoomRatio > 30000)
			nZoomRatio =  30000;
		else if(sInfo.nZoomRatio > 20000)
			nZoomRatio =  20000;
		else if(sInfo.nZoomRatio > 12500)
			nZoomRatio =  12500;
		else if(sInfo.nZoomRatio > 10000)
			nZoomRatio =  10000;
		else if(sInfo.nZoomRatio > 7500)
			nZoomRatio =  7500;
		else if(sInfo.nZoomRatio > 5000)
			nZoomRatio =  5000;
		else if(sInfo.nZoomRatio > 2500)
			nZoomRatio =  2500;
		else
			nZoomRatio = sInfo.nMinZoom;

		if(nZoomRatio < sInfo.nMinZoom) nZoomRatio = sInfo.nMinZoom;
		if(nZoomRatio != sInfo.nZoomRatio )
		{
			mEvInterface.ISetZoom(0, nZoomRatio, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
	}

	public boolean clearDictionaryPanel()
	{
		boolean bWasModal = false;

		if(m_DictionaryPanel != null && m_DictionaryPanel.isShown() == true)
		{
			m_DictionaryPanel.hidePanel();
			bWasModal = true;
		}
		return bWasModal;
	}

	
	public boolean isPrintMode()
	{
		return mEvPrintHelper != null;
	}	

	
	public void onPrintCanceled()
	{
		if(mEvPrintHelper != null)
		{
			// clear the print flag before cancelling the engine work
			mEvPrintHelper.setPrint(false);
			
			mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize());
			mEvInterface.ICancel();
			mEvPrintHelper = null;
			
			RequestViewerPrint();
		}
	}

	private interface PrintHandle {
		public static final int PRINT_OPEN_ERROR = 11;
	}

	public class FreeDrawMode {
		public static final int NONE_MODE = 0;
		public static final int MARKER_MODE = 1;
		public static final int MARKER_OPTION_MODE = 2;
		public static final int PANNING_MODE = 3;
		public static final int ERASER_MODE = 4;
		public static final int LASSO_MODE = 5;
	}

	protected class BroadcastMode {
		public static final int NORMAL_MODE = 0;
		public static final int NORMAL_OPTION_MODE = 1;
		public static final int POINTER_MODE = 2;
		public static final int POINTER_OPTION_MODE = 3;
		public static final int PENDRAW_MODE = 4;
		public static final int PENDRAW_OPTION_MODE = 5;
		public static final int PENDRAW_ERASER_MODE = 6;
	}

	@Override
	public void onPrintResult(boolean bResult, boolean bCancel) {
		if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
			FileUtils.deleteDirectory(mPrintPath, false);
		}

		if (bCancel)
			Toast.makeText(this, Activity.getResources(this).getString(R.string.dm_cancel_printing_acer), Toast.LENGTH_LONG).show();
		else if (bResult == false)
			Toast.makeText(this, Activity.getResources(this).getString(R.string.fm_err_unknown), Toast.LENGTH_LONG).show();

		int nConfig = 0;
		if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			nConfig = 1;

		// print stop.
        mView.setPrintMode(false);

        if (mDocType == 1 || mDocType == 3) {
			EvInterface.getInterface().IEditPageRedrawBitmap();
        } else {
            mEvInterface.IChangeScreen(nConfig, mView.getWidth(), mView.getHeight());
            EvInterface.getInterface().IReDraw();
        }

		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
			m_nPrintMaxPage = 0;
		}
	}

	public String getDocName() {
		String currFileName = null;
		if (mstrOpenFilePath != null)
			currFileName = FileUtils.getFileName(mstrOpenFilePath);

		return currFileName;
	}

	public void setSendingEMailCancel() {
		if (mbSendingEMail) {
			mbSendingEMail = false;
		}
	}

    public String getOpenFilePath () {
        return mstrOpenFilePath;
    }

	public int getInternalCmdType() {
		return mInternalCmdType;
	}

    public Rect getCaretRect()
    {
        EV.CARET_INFO info = mEvInterface.IGetCaretInfo_Editor();

        if( info != null )
        {
            return new Rect( info.nX, info.nY, info.nX + info.nWidth, info.nY + info.nHeight );
        }

        return null;
    }

	/*
	 * 이벤트 리스너 등록 함수
	 */
	public abstract void setEvListener();

    public class PopupWindowDissmissListener implements PopupWindow.OnDismissListener
    {
        ImageButton button = null;

        public void setCallerButton(ImageButton button)
        {
            this.button = button;
        }

        @Override
        public void onDismiss() {
            if(button != null)
            {
                button.setSelected(false);
            }

            mPopup = null;

            if( mFindSetBtnIsLatestClicked )
            {
                button.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mFindSetBtnIsLatestClicked = false;

                    }
                }, 300);
            }
        }

    }

    private boolean mFindSetBtnIsLatestClicked;

    class PopupSearchAdapter extends ArrayAdapter<Integer>
    {
        private final int resId;
        private List<Integer> mDataList;
        private android.content.Context mContext;

        public PopupSearchAdapter(android.content.Context context, int textViewResourceId, List<Integer> objects)
        {
            super(context, textViewResourceId, objects);
            mContext = context;
            mDataList = objects;
            resId = textViewResourceId;
        }

        public List<Integer> getItems() { return mDataList; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            PopupSearchViewHolder holder = null;

            if(convertView == null)
            {
                LayoutInflater vi = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, android.content.Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(resId, null);

                holder = new PopupSearchViewHolder();
                holder.tvMenuItem = (TextView)citrix.android.view.View.findViewById(view, R.id.popup_search_list_item_tv);

                if(Build.VERSION.SDK_INT < 14)
                {
                    holder.tvMenuItem.setTextColor(Color.BLACK);
                }
                view.setTag(holder);
            }
            else
            {
                holder = (PopupSearchViewHolder)convertView.getTag();
            }

            String menuItem = Activity.getString(EvBaseViewerActivity.this, mDataList.get(position).intValue());

            if(menuItem != null)
            {
                holder.tvMenuItem.setText(menuItem);
            }

            return view;
        }
    }

    class PopupSearchViewHolder
    {
        TextView tvMenuItem;
    }
}
