/*
 * Runs a plain-text editor screen. It reads the file named in the launching intent, picks a
 * charset from at most its first 9000 bytes, and hands path and charset to the EditCtrl view,
 * which keeps the text in numbered blocks. Two parallel action bars, edit and view, live in a
 * ViewSwitcher, and setViewMode points the unsuffixed widget fields at one of them, so listeners
 * must be attached after it. Find, replace, replace-all, undo/redo, save and buffer loading each
 * run on a worker Thread. The thread computes into shared fields such as m_nFindBlock and
 * m_nFindBeginPos, then posts the on-screen update to m_Handler.
 */
package com.privenex.polarisoffice5.text.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import citrix.android.app.Activity;
import citrix.android.content.Context;
import citrix.android.content.pm.PackageManager;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.filemanager.FileInfoActivity;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.common.EditInputFilter;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.control.ToastPopup;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.polarisprint.print.PrintPreviewActivity;
import com.privenex.polarisprint.print.printer.PrinterManager;
import com.privenex.porting.activity.PLActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen modes used by setShowMode: 1 normal, 2 find bar, 3 replace bar, 4 text-to-speech bar;
 * m_nShowMode holds the current one.
 */
//============================================================================
//
//	TextEditorActivity
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, 
TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType{

	// For screen off, on event check.
	// * ScreenReceiver : 화면 켜짐/꺼짐 방송을 받지만 별도 동작은 하지 않음.
	private class ScreenReceiver extends draleVel.android.content.BroadcastReceiver {
		@Override
		public void ctx_onReceive(android.content.Context context, Intent intent) {
			if (!intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				intent.getAction().equals(Intent.ACTION_SCREEN_ON);
			}
		}
	}

	private final String LOG_CAT = "TextEditorActivity";

	private final static int TEXT_INTERFACEHANDLE = 123456789;

	// regex fragments for word matching
	private static final String ALLOWED = "[^,.!\\-\\s]";
	/**
	 * Succeeds only at the end of the text or before a comma, dot, '!', '-' or whitespace;
	 * findWholeWordIndex and findWholeWordLastIndex write this same lookahead inline for search
	 * words that end in a symbol.
	 */
	private static final String LOOKAHEAD = "(?![^,.!\\-\\s])";
	/**
	 * Mirror of LOOKAHEAD for the preceding character: succeeds only at the start of the text or
	 * after a comma, dot, '!', '-' or whitespace.
	 */
	private static final String LOOKBEHIND = "(?<![^,.!\\-\\s])";
	private static final String WORD_BOUNDARY = "\\b";

	/**
	 * Created at the end of ctx_onCreate, after setViewMode has chosen the widget set, because its
	 * constructor binds key listeners to whichever buttons the aliases point to at that moment.
	 */
	private TextEditorKeyController mKeyContoller;
	/** 액션바에 사용 View */
	EditCtrl m_EditText;
	/**
	 * Handler and runnable for thumb dragging, both created lazily by asyncLoading; the runnable
	 * scrolls the editor only while the thumb stays pressed.
	 */
	private Handler m_Qshandler;
	private Runnable m_Qsrunnable;
	/**
	 * Created in initControls; ctx_onStop pauses it, and ctx_onDestroy unregisters its receiver
	 * and clears its messages.
	 */
	private TTSManager m_TTSmanager;
	/**
	 * Parameters of the search in progress. findNextText and findPreText compare the incoming
	 * text, case option, whole-word option and direction with these; any difference resets the
	 * search origin and the first-hit marker.
	 */
	private boolean m_bFindDirect;
	private boolean m_bFindMatchCase;
	private boolean m_bFindWhole;
	/**
	 * Screen on/off receiver, registered in ctx_onCreate and unregistered in ctx_onDestroy.
	 */
	private BroadcastReceiver m_br;
	/**
	 * Each unsuffixed widget field is an alias: setViewMode points it at the _Edit widget (edit
	 * action bar) or the _View widget (view action bar), so click, touch and key listeners land on
	 * whichever set is current when they are attached.
	 */
	private ImageView m_btnDone;
	private ImageView m_btnDone_Edit;
	private ImageView m_btnDone_View;
	private ImageView m_btnFind;
	private ImageView m_btnFindNextFind;
	private ImageView m_btnFindNextFind_Edit;
	private ImageView m_btnFindNextFind_View;
	//</ACTIONBAR>
	//<FIND MODE ONLY>
	private ImageView m_btnFindOption;
	//<FIND MODE ONLY>
	private ImageView m_btnFindOption_Edit;
	//<FIND MODE ONLY>
	private ImageView m_btnFindOption_View;
	private ImageView m_btnFindPrevFind;
	private ImageView m_btnFindPrevFind_Edit;
	private ImageView m_btnFindPrevFind_View;
	private ImageView m_btnFind_Edit;
	private ImageView m_btnFind_View;
	//<ACTIONBAR>
	private ImageView m_btnFormatIcon;
	//</REPLACE MODE ONLY>
	//// Edit Mode ////
	//<ACTIONBAR>
	private ImageView m_btnFormatIcon_Edit;
	//</REPLACE MODE ONLY>
	//// View Mode ////
	//<ACTIONBAR>
	private ImageView m_btnFormatIcon_View;
	private ImageView m_btnMenu;
	private ImageView m_btnMenu_Edit;
	private ImageView m_btnMenu_View;
	private ImageView m_btnProperties;
	private ImageView m_btnProperties_Edit;
	private ImageView m_btnProperties_View;
	private ImageView m_btnRedo;
	private ImageView m_btnRedo_Edit;
	private ImageView m_btnRedo_View;
	private ImageView m_btnReplace;
	private ImageView m_btnReplaceAll;
	private ImageView m_btnReplaceAll_Edit;
	private ImageView m_btnReplaceAll_View;
	private ImageView m_btnReplaceNextFind;
	private ImageView m_btnReplaceNextFind_Edit;
	private ImageView m_btnReplaceNextFind_View;
	//</FIND MODE ONLY>
	//<REPLACE MODE ONLY>
	private ImageView m_btnReplaceOption;
	//</FIND MODE ONLY>
	//<REPLACE MODE ONLY>
	private ImageView m_btnReplaceOption_Edit;
	//</FIND MODE ONLY>
	//<REPLACE MODE ONLY>
	private ImageView m_btnReplaceOption_View;
	private ImageView m_btnReplace_Edit;
	private ImageView m_btnReplace_View;
	private ImageButton m_btnTTS;
	private ImageButton m_btnTTS_Edit;
	private ImageButton m_btnTTS_View;
	//Redo/Undo
	private ImageView m_btnUndo;
	private ImageView m_btnUndo_Edit;
	private ImageView m_btnUndo_View;
	private DeleteImageButton m_edtFindDelete_Edit;
	private DeleteImageButton m_edtFindDelete_View;
	private EditText m_edtFindModeSearch;
	private EditText m_edtFindModeSearch_Edit;
	private EditText m_edtFindModeSearch_View;
	private DeleteImageButton m_edtReplaceDelete_Edit;
	private DeleteImageButton m_edtReplaceDelete_View;
	private DeleteImageButton m_edtReplaceFindDelete_Edit;
	private DeleteImageButton m_edtReplaceFindDelete_View;
	// replace mode
	private EditText m_edtReplaceModeReplaceWord;
	private EditText m_edtReplaceModeReplaceWord_Edit;
	private EditText m_edtReplaceModeReplaceWord_View;
	private EditText m_edtReplaceModeSearch;
	private EditText m_edtReplaceModeSearch_Edit;
	private EditText m_edtReplaceModeSearch_View;
	private FrameLayout m_flScrollPos;
	private ImageButton m_ibScrollThumb;
	///< 상단 ActionBar
	private LinearLayout m_llActionBar;
	private LinearLayout m_llActionBar_Edit;
	private LinearLayout m_llActionBar_View;
	private LinearLayout m_llFind;
	private LinearLayout m_llFindOfReplace;
	private LinearLayout m_llFindOfReplace_Edit;
	private LinearLayout m_llFindOfReplace_View;
	//</ACTIONBAR>
	private LinearLayout m_llFind_Edit;
	//</ACTIONBAR>
	private LinearLayout m_llFind_View;
	private LinearLayout m_llReplace;
	private LinearLayout m_llReplaceOfReplace;
	private LinearLayout m_llReplaceOfReplace_Edit;
	private LinearLayout m_llReplaceOfReplace_View;
	private LinearLayout m_llReplace_Edit;
	private LinearLayout m_llReplace_View;
	private LinearLayout m_llTTS;
	private LinearLayout m_llTTS_Edit;
	private LinearLayout m_llTTS_View;
	private LinearLayout m_llTTSbar;
	/**
	 * Caret position and block where the current search started. Failed or wrapped searches put
	 * the caret back here; replaceFindText and replaceAllText reuse m_nFindBeginPos as a
	 * file-offset cursor.
	 */
	private int m_nFindBeginBlock;
	private int m_nFindBeginPos;
	/**
	 * Block holding the last hit, written by the find methods on a worker thread and read on the
	 * main thread to load that block before selecting in it.
	 */
	private int m_nFindBlock;
	/**
	 * File offset of the first hit of the current search, -1 until a hit is found; reaching it
	 * again after a success tells the view-process methods the search has wrapped.
	 */
	private int m_nFindFirstPos;
	/**
	 * Thumb drag state: m_nQsPos is the thumb's top in pixels, kept between 0 and m_nQsEditHeight
	 * minus the thumb height.
	 */
	private int m_nQsEditHeight;
	private int m_nQsPos;
	/**
	 * ScrollView whose only content is a thin spacer; adjustEditScroll sizes the spacer to the
	 * editor's computed scroll height and scrolls this view to the editor's scroll position.
	 */
	private ScrollView m_svEdit;
	private ImageView m_ttsbarBtnNext;
	private ImageView m_ttsbarBtnPlay;
	private ImageView m_ttsbarBtnPrev;
	private TextView m_tvTTSTitle;
	private TextView m_tvTTSTitle_Edit;
	private TextView m_tvTTSTitle_View;
	private TextView m_tvTitle;
	private TextView m_tvTitle_Edit;
	private TextView m_tvTitle_View;
	private View m_viewInScroll;

	private boolean	m_bLandActionBar			= true;			// portrait모드시 Title 보일지 여부 (ActionBar)
	/**
	 * Current main mode: 0 edit, 1 view, 2 view only (unwritable file or over 5 MB); written only
	 * through setViewMode.
	 */
	private int 	m_ViewMode 					= 0;

	//인쇄 기능 변수
	private boolean	m_bSamsungPrint 			= false;		// samsung print 지원 여부
    private PrintManager m_printmanager  		= null;			// 인쇄 관련 API 관리하는 클래스
    private AlertDialog m_alertDialog  			= null;			// Alert Dialog
    private AlertDialog m_needSaveAlertDialog  	= null;			// 저장 확인 dialog
    /**
     * Page count reported by the print listener; -1 means the print failed and no preview opens,
     * otherwise getPrintRange turns it into pages 1 to m_printresult.
     */
    private int			m_printresult			= -1;			// print 성공 value
    /**
     * Set by the print dialog's cancel paths; a listener call that sees it drops the manager
     * instead of opening the preview.
     */
    private boolean		m_bPrintstop			= false;		// print air command stop

    /**
     * Posts the delayed hide of the scroll thumb; setScrollThumbTimer removes the pending hide
     * before posting a new one.
     */
    private Handler		m_ScrollThumbHandler    = null;			// 스크롤 썸 핸들러
    private Runnable	m_ScrollThumbThread     = null;			// 스크롤 썸 runnable
    private int			m_nScrollThumbPos		= 0;			// scroll thumb 위치 backup
    
    // 클래스의 모든 메시지 종료에 사용(핸들러 쓰는곳)
    private Handler		m_Handler	= null;

    //UI 변수
    private ToastPopup		m_menuPopup		= null;	// Edit mode popup menu
    /**
     * Four popup menus created in initControls with types 0 to 3. On back, ctx_onKeyDown closes
     * the menu popup first, then the format, option, find-option and replace-option menus, one per
     * press.
     */
    private EditOptionMenu	m_optionMenu		= null;	// option menu
    private EditOptionMenu	m_formaticonMenu	= null;	// format icon option menu
    private EditOptionMenu	m_findopMenu		= null;	// edit find option menu
    private EditOptionMenu	m_replaceopMenu	= null;	// edit replace option menu

 
    private SdCardEvent m_oSDReceiver   = null;			// SDCard 이벤트 리스너

	//edit data variable
    private String		m_strFilePath	= "";			// file full path
    private String		m_strFile		= "";			// file name without extend
    
    /* Find dialog edit data */
    private String		m_Findedt		= ""; 			// find edittext string
    private int			m_FindedtPosition 	= 0;		// find edittext position(current cursor)
    
    /* Replace dialog edit data */
    private String		m_ReplaceedtFind = "";			// reaplce dialog find edittext string
    private int			m_ReplaceedtFindPosition = 0;	// reaplce dialog find edittext position(current cursor)
    private String		m_ReplaceedtReplace = "";		// reaplce dialog replace edittext string
    private int			m_ReplaceedtReplacePosition = 0;// reaplce dialog replace edittext position(current cursor)

    /**
     * Set once the file has been opened or saved under a real path; onSave needs it to save in
     * place instead of opening Save As.
     */
    private boolean		m_bSaved     	= false;
    /**
     * setShowMode assigns this only after its switch has run, so code inside the switch still sees
     * the mode being left.
     */
    private int			m_nShowMode		= 1;
    
    // Check find/replace option
    private boolean		m_bFind_MachCase 		= false;// 대소문자 구분 옵션, false 면 구분 안함 
    private boolean		m_bFind_MachWholeWord 	= false;// 완전 일치 옵션 , false 면 무시 
    
    // 편집 상태 체크를 위한
    private boolean		m_bEdtReplaceFindText 	= false;// 편집 상태면 ture
    private boolean		m_bEdtReplaceText 		= false;// 편집 상태면 ture
    private boolean		m_bEdtFindText 			= false;// 편집 상태면 ture
    
    /**
     * 0 means detect automatically; other values are 1-based indexes into m_AvailableCharsetList,
     * so 3 names its third entry.
     */
    private int			m_nEncoding    = 1;

    private boolean    m_bFindSuccess   = false;		 // Find all 시 Replace동작 시 하나라도 찾았는지 여부
    private boolean	   m_bBeforeChange  = false;	 // Find/Replace 동작 전 change 여부
    
   // save as, new ...
    private int    m_afterSave = 0; 
    
    //문서 열기 기본 타입
    private int		m_displayType;	//현재 stability가 Portrait 인지 Landscape 인가  
    
    // file open library 용도 변수
    private ArrayList<String>	m_AvailableCharsetList	= null;

    // dictionary용 
    //</REPLACE MODE ONLY>
    private DictionaryPanelMain	m_DictionaryPanel			= null;

    // Set max charcter
    private EditInputFilter	m_oInputFilter;
	/**
	 * Text of the search in progress, compared by findNextText and findPreText to detect a new
	 * search.
	 */
	private String m_strFind = "";
	/**
	 * Text that message 0 of mHandler writes into the find field.
	 */
	private String mFindText = "";
    
	// 페이지 이동 시 리스트 정보를 갖고가는 변수.
	private static ArrayList<String> m_currentOpenPathList = null;
	
	// find/replace
	private int m_nReplaceCnt;

	private NfcAdapter mNfcAdapter = null;
	private boolean mSBeamEnabled = false;

    // Webhard 
    private boolean		m_bIsWebAccount	= false;	// 웹하드 계정 사용 중 여부
    private boolean    	m_bSaveAsWeb	= false;	// true는 웹하드 문서를 저장할 경우
    /**
     * -1 marks a local file; any other service type marks a web storage document and sets
     * m_bIsWebAccount.
     */
    private int			m_webServicetype 			= -1;
    
    private String  	m_webStorageId 	= null;// 동일 ID 웹하드 문서 정합성 체크
    private long    	m_webFileUpdatTime = 0; // 원본 문서 갱신 시간에 변화가 있는지 controller에서 정합성 체크
    private long    	m_webFileSize 	= 0; // 원본 문서 갱신 시간에 변화가 있는지 controller에서 정합성 체크
    private String  	m_webContenetSrc = null;// sourcefile 정보(DB Key 값)
    private String  	m_webTargetId 	= null;// 저장하려는 폴더 id값
    private String  	m_webFileId 	= null;// 웹하드 open된 파일명(origin file full path)
    private String  	m_webFilepath 	= null;
    private String   	m_webAbsolutePath = null;//웹하드(openweb)로 불린 문서 temp file 절대 경로  
    
    /**
     * Locale type at the last configuration; a different type in onConfigurationChanged triggers
     * onLocaleChange.
     */
    private int m_nLocaleType = 0;
 // view mode quick view
    private int m_sizequickthumbsize = 98;
    
    // Page Info
    private LinearLayout mPageInfoPage;
    private TextView mPageInfoCurrent;
    private TextView mPageInfoTotal;
    
    private GestureDetector.SimpleOnGestureListener mGestureListener = null;
    private GestureDetector mDetector = null;
    private View.OnTouchListener mTouchListener = null;
    
    /**
     * Holds the view action bar as its first child and the edit action bar as its second: showNext
     * moves to the edit bar, showPrevious back to the view bar.
     */
    private ViewSwitcher mViewSwitcher = null;
    private LinearLayout m_ViewRoot = null;
    private LinearLayout m_EditRoot = null;
    
    private boolean m_bIsOver5mb = false;	// 5MB이상 파일의 경우 문서열고, 뒤로가기 처리			
    /**
     * Set from a find dialog's cancel listener; the block loops in findNextText and findPreText
     * check it, stop with -1 and clear it.
     */
    private boolean m_bfindStopflag = false;
    private boolean m_bIsASCFile = false;
    
    /**
     * 0 reads the whole text and 1 the selected part, matching the speech bar titles setTTSMode
     * sets.
     */
    private int m_ttsMode = 0;
    //---Print Feature---//
    private PrintManager.PrintManagerListener m_printlistener = null;
    
    private Toast m_Toast = null;
    
    // 전체 한문자지워지지 않도록 하기 위한 변수 
    private int m_lastCaret = 0;
    /**
     * Delay notice in the print dialog, kept hidden until the 20-second countdown cdt finishes.
     */
    private TextView m_msg_delaytime = null;
    private TextView m_msg = null;
    
    // printmanager에서 생성되는 변수 
    private View m_printdialog = null;    
    
    // 단어 검색 하나라도 찾았는지
    private boolean m_bFindAtLeastOneWord = false;
    

    // Resume 기능.
    private TimerTask mForeTimer = null;
    /**
     * Timer and task from checkForeground, cancelled in ctx_onDestroy when the activity finishes;
     * mBackground remembers the state last reported so each change is reported once.
     */
    private Timer mForeTimerThread = null;
    private boolean mBackground = false;

    // smallestScreenWidthDp
    private int m_nSWdp = 0;	// smallestScreenWidthDp

 // 현재 파일및 문서, 첫 화면 View Mode 연결 UX 처리를 위한 변수
    private boolean m_bIsFirstLoad = true;
    /**
     * Guards the editor text watcher and the SD card receiver in setEventListener, which runs
     * again on every edit/view switch.
     */
    private boolean m_bListenersAdded = false;
    
    /**
     * Font size and encoding chosen in preferences are held here and written to the stored
     * preferences only in ctx_onDestroy.
     */
    private boolean mIsChangedFontSizePref = false;
    private int mTempPreferenceFontSize = 10;
    
    private boolean mIsChangedTextEncodingPref = false;
    private int mTempPreferenceTextEncoding = 10;
    
    // 내부 실행 구분자
    protected int mInternalCmdType = 0;
    /**
     * Set when another launcher asks this editor to close; ctx_finish then keeps the files
     * directory.
     */
    private boolean m_bByMultipleLauncher = false;
    
    /**
     * Handler of a caller waiting on this editor: it receives message 1 after a save and message
     * 2, 300 ms after destruction.
     */
    private Handler mNewOpenHandler = null;
    
    /**
     * Check flag before call Activity.finish() or CDocController.onDestroy() 
     */
    private boolean mbFinishCalled = false;
    
    /**
     * Search word from the 'search-key' extra; for an existing file onCloseOpenLoadingProgress
     * runs it once as a forward find.
     */
    private String mContentSearchWord = null;
    private boolean mIsContentSearch = false;

    // Polls the top task to notify the SDK when the office app goes to background or comes back.
    private void checkForeground() {
		// Creates the timer only once per activity. After 500 ms and then every second, the task
		// compares the top running task's package with this app's package on the Timer's own
		// thread. Each change is posted to mHandler so the resume and pause callbacks run on the
		// main thread; leaving the app reports pause, coming back reports resume.
		if( null == mForeTimer ) {
			mForeTimer = new TimerTask() {
				public void run() {
		            ActivityManager am = (ActivityManager)Activity.getSystemService(TextEditorActivity.this, "activity");
		            List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
		            ComponentName topActivity = info.get(0).topActivity;
		            if( topActivity.getPackageName().equals(Activity.getPackageName(TextEditorActivity.this)) ) {
		            	if( mBackground == true ) {
		            		mHandler.post(new Runnable() {
								@Override
								public void run() {
									InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficeResume();
								}
		            		});
		            		mBackground = false;
		            	}
		            }
		            else {
		            	if( mBackground == false ) {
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
	    	mForeTimerThread = new Timer();
	    	// 500 ms first delay, then a 1000 ms period.
	    	mForeTimerThread.schedule(mForeTimer, 500, 1000);
		}
    }
    /**
     * Main-thread handler; message 0 puts mFindText into the find field with the caret after its
     * last character, as onLocaleChange requests.
     */
    Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 0){
				int find_Idx = mFindText.length();
				m_edtFindModeSearch.setText(mFindText);
				m_edtFindModeSearch.setSelection(find_Idx);						
			}
		
		}
	};	
	
    /**
     * 20-second countdown with one-second ticks that do nothing; when it ends it reveals the delay
     * notice in the print dialog. onPrint's worker thread starts it.
     */
    private	CountDownTimer cdt = new CountDownTimer(20000, 1000){
		public void onTick(long millisUntilFinished) {
		}
		public void onFinish() {
			if(m_msg_delaytime != null){
				m_msg_delaytime.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Hides the dictionary panel when a find or replace field is touched; returning false lets the
	 * field still take the touch.
	 */
	View.OnTouchListener onEditTextTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(m_DictionaryPanel != null && m_DictionaryPanel.isShown())
				m_DictionaryPanel.hidePanel();

			return false;
		}
	};
    
    /**
     * Builds the screen in a fixed order: pad detection, the layout, controls, intent values,
     * listeners, stored editor settings and finally the file. loadEditConfig must precede openFile
     * because it fills mTempPreferenceTextEncoding, which openFile passes to getCharset. After
     * loading it registers the screen receiver, creates the key controller and limits the find and
     * replace fields.
     */
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        
        if( InterfaceManager.getInstance().useOfficeResume() ) {
        	// The foreground poll runs only when the SDK interface asks for resume notifications.
        	checkForeground();
        }
        if( InterfaceManager.getInstance().isMemoryOpen() ) {
        	// In memory-open mode the engine interface is first set up with the app's data
        	// directory.
        	EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
        }
        
    	// smallestScreenWidthDp exists from API 13; 600 dp or more counts as a pad, and older
    	// systems are never treated as one.
    	if (Build.VERSION.SDK_INT >= 13) {
    		
    		m_nSWdp = Activity.getResources(this).getConfiguration().smallestScreenWidthDp;
	    	if(m_nSWdp >= 600)
	    		MyApplication.setIsPad(true);
	    	else
	    		MyApplication.setIsPad(false);
	    }
	    else {
	    	MyApplication.setIsPad(false);
	    }

        if (CMModelDefine.B.HIDE_INDICATOR_BAR())
            Utils.fullScreenActivity(this);
        
        MyApplication.getInstance().setCurrentTextEditor(this);
        m_nLocaleType = Utils.getCurrentLocaleType(Activity.getResources(this));        
        // Removes leftover text buffer files before this editor opens anything.
        bufferClear();

        // Request that the title bar be disabled.
        requestWindowFeature(Window.FEATURE_NO_TITLE);		
		
  
        // The layout must be set before initControls looks up its views.
        setContentView(R.layout.te_textmain);
	
		// 현재 디스플레이 타입 알아와서 멤버 변수 셋팅한다. portrait, landscape
        setDisplayType();
		
		// load correct iconv library, default is device console
    	loadAvailableCharsetList();
        
        // 컨트롤 구성
        initControls();

        // get file path from intent
        setValueFromIntent();

        setEventListener();

		loadEditConfig();
        
        // Reads the file chosen in setValueFromIntent, using the font and encoding preferences
        // just loaded.
        openFile(m_strFilePath);
        
        // A search word only triggers a find for an existing file; new files ignore it.
        if( !m_EditText.isNewFile() && mContentSearchWord != null ) {
        	mIsContentSearch = true;	
        }
        // For screen off, on event check.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		
		m_br = new ScreenReceiver();
		Activity.registerReceiver(this, m_br, filter);
        
        // Must follow setViewMode, which ran inside setValueFromIntent, so the controller binds to
        // the current bar's widgets.
        mKeyContoller = new TextEditorKeyController();
        
		m_edtFindModeSearch_View.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeSearch_View.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeReplaceWord_View.setOnTouchListener(onEditTextTouchListener);
		m_edtFindModeSearch_Edit.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeSearch_Edit.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeReplaceWord_Edit.setOnTouchListener(onEditTextTouchListener);
		
		// Set max charcter
		m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this));
		// Every find and replace field, in both action bars, accepts at most 40 characters.
		m_oInputFilter.setMaxLength(40);
		m_edtFindModeSearch_View.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeSearch_View.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeReplaceWord_View.setFilters(m_oInputFilter.getFilters());
		m_edtFindModeSearch_Edit.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeSearch_Edit.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeReplaceWord_Edit.setFilters(m_oInputFilter.getFilters());
        
		// Temporary and print folders are created up front; onSendEmail writes its share copy
		// under the temporary path.
		FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.TEMP_PATH, false, this);
		PrinterManager.createPrintDir(this);
		
		if( InterfaceManager.getInstance().useUserWaterMark() ) {
			findViewById( R.id.userWaterMarkImageView ).setVisibility(View.VISIBLE);
		}
    }

	/**
	 * Finishes setup once the layout exists: clears the changed flag, hides the action bar in
	 * landscape when configured, loads the stored encoding, starts the thumb timer and shows the
	 * mode toast. 100 ms later it closes any engine auto popup on the first load of an existing
	 * file and ends the editor's begin-load state.
	 */
	@Override
	protected void ctx_onPostCreate(Bundle savedInstanceState) {
		super.ctx_onPostCreate(savedInstanceState);
		
		// Whatever the loading steps left in the changed flag, the session starts unedited.
		m_EditText.setChanged(false);
		
		if(m_bLandActionBar == false)
        {
            // Portrait test by pixel size: the bar stays visible when width is below height, e.g.
            // 1080 by 1920.
            int[] size = getDisplaySize();
            if(size[0] < size[1])
            {
                m_llActionBar.setVisibility(View.VISIBLE);
            }
            else
            {
                m_llActionBar.setVisibility(View.GONE);
            }
        }
		
		// This replaces the field default of 1 with the stored preference, or 0 (automatic) when
		// none is stored.
		m_nEncoding 	= RuntimeConfig.getInstance().getIntPreference(this, 23, 0);
	
		setScrollThumbTimer();
		
	    showViewModeToast(getViewMode());
	    
	    // New files start with background theme 0, whatever theme loadEditConfig applied from the
	    // stored preference.
	    if (m_EditText.isNewFile()) {
    		m_EditText.setBackgroundTheme(0);
    	}
	    
	    // Runs 100 ms after creation on m_Handler; m_bIsFirstLoad limits the popup cleanup to the
	    // first pass.
	    m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                
                if( m_bIsFirstLoad == true && !m_EditText.isNewFile()) {
                    // Ep Close외 다른 Activity에서도 오토 팝업이 죽지 않도록 팝업 Instance를 죽인다.
                    EvInterface.getInterface().EvUnLoadEA();
                    EvBaseE.closeAutoScrollWindow(TextEditorActivity.this);
                }

                m_bIsFirstLoad = false;
                
                //할일이 좀 있으므로 100ms 후에 불려진다.
                m_EditText.setBeginLoadData(false);
            }
        }, 100);
	}
	
	// text buffer clear
	private void bufferClear() {
		
		// Deletes the text buffer, line list and temporary buffer files at their fixed paths;
		// absent files are skipped.
		File bufFile = new File(PATH_TEXTBUFFER);
		if (bufFile.exists()){
			bufFile.delete();
		}
		bufFile = new File(PATH_LINELIST);
		if (bufFile.exists()){
			bufFile.delete();
		}
		bufFile = new File(PATH_TEXTBUFFER_TEMP);
		if (bufFile.exists()){
			bufFile.delete();
		}
	}

    /**
     * Switches the main mode and repoints every unsuffixed widget field at the matching action
     * bar's widgets. Mode 0 shows undo, redo, properties and replace options and the cursor; modes
     * 1 and 2 hide undo, redo and replace options, the cursor and the keyboard. Any other value
     * only stores the number and leaves the aliases as they were. It does not move the
     * ViewSwitcher; callers do that.
     */
    public void setViewMode(int aMode) {
        m_ViewMode = aMode;
        switch (m_ViewMode) {
            case 0: {
                m_btnFormatIcon = m_btnFormatIcon_Edit;
                m_tvTitle = m_tvTitle_Edit;
                m_btnFind = m_btnFind_Edit;
                m_btnProperties = m_btnProperties_Edit;
                m_btnMenu = m_btnMenu_Edit;
                m_btnUndo = m_btnUndo_Edit;
                m_btnRedo = m_btnRedo_Edit;
                m_llActionBar = m_llActionBar_Edit;
                m_llFind = m_llFind_Edit;
                m_llReplace = m_llReplace_Edit;
                m_llFindOfReplace = m_llFindOfReplace_Edit;
                m_llReplaceOfReplace = m_llReplaceOfReplace_Edit;
                m_llTTS = m_llTTS_Edit;
                m_tvTTSTitle = m_tvTTSTitle_Edit;
                m_btnFindOption = m_btnFindOption_Edit;
                m_edtFindModeSearch = m_edtFindModeSearch_Edit;
                m_btnFindPrevFind = m_btnFindPrevFind_Edit;
                m_btnFindNextFind = m_btnFindNextFind_Edit;
                m_btnReplaceOption = m_btnReplaceOption_Edit;
                m_edtReplaceModeSearch = m_edtReplaceModeSearch_Edit;
                m_btnReplaceNextFind = m_btnReplaceNextFind_Edit;
                m_btnReplace = m_btnReplace_Edit;
                m_edtReplaceModeReplaceWord = m_edtReplaceModeReplaceWord_Edit;
                m_btnReplaceAll = m_btnReplaceAll_Edit;
                m_btnTTS = m_btnTTS_Edit;
                m_btnDone =m_btnDone_Edit;
                m_btnRedo.setVisibility(View.VISIBLE);
                m_btnUndo.setVisibility(View.VISIBLE);
                m_btnProperties.setVisibility(View.VISIBLE);
                m_btnReplaceOption.setVisibility(View.VISIBLE);
                if (m_EditText != null) {
                    m_EditText.setCursorVisible(true);
                    m_EditText.setFocusable(true);
                    // The window is resized for the keyboard, and the keyboard is requested
                    // visible when the window gets focus.
                    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                break;
            }
            case 1:
            case 2: {
                m_btnFormatIcon = m_btnFormatIcon_View;
                m_tvTitle = m_tvTitle_View;
                m_btnFind = m_btnFind_View;
                m_btnProperties = m_btnProperties_View;
                m_btnMenu = m_btnMenu_View;
                m_btnUndo = m_btnUndo_View;
                m_btnRedo = m_btnRedo_View;
                m_llActionBar = m_llActionBar_View;
                m_llFind = m_llFind_View;
                m_llReplace = m_llReplace_View;
                m_llFindOfReplace = m_llFindOfReplace_View;
                m_llReplaceOfReplace = m_llReplaceOfReplace_View;
                m_llTTS = m_llTTS_View;
                m_tvTTSTitle = m_tvTTSTitle_View;
                m_btnFindOption = m_btnFindOption_View;
                m_edtFindModeSearch = m_edtFindModeSearch_View;
                m_btnFindPrevFind = m_btnFindPrevFind_View;
                m_btnFindNextFind = m_btnFindNextFind_View;
                m_btnReplaceOption = m_btnReplaceOption_View;
                m_edtReplaceModeSearch = m_edtReplaceModeSearch_View;
                m_btnReplaceNextFind = m_btnReplaceNextFind_View;
                m_btnReplace = m_btnReplace_View;
                m_edtReplaceModeReplaceWord = m_edtReplaceModeReplaceWord_View;
                m_btnReplaceAll = m_btnReplaceAll_View;
                m_btnTTS = m_btnTTS_View;
                m_btnDone = m_btnDone_View;
                m_btnRedo.setVisibility(ImageView.GONE);
                m_btnUndo.setVisibility(ImageView.GONE);
                m_btnReplaceOption.setVisibility(ImageView.GONE);
                if (m_EditText != null) {
                    m_EditText.setCursorVisible(false);
                    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    m_EditText.hideSoftKeyboard();
                }
                break;
            }
            default:
                break;
        }
    }

    public DictionaryPanelMain getDictionaryPanelMain() {
        return m_DictionaryPanel;
    }

    public void hideDictionaryPanel() {
        if (m_DictionaryPanel != null) {
            m_DictionaryPanel.hidePanel();
        }
    }

    public int getViewMode() {
        //MainView Mode(Edit,View,ViewOnly)
        //EDIT_MODE=0
        //VIEW_MODE=1
        //VIEWONLY_MODE=2
        return m_ViewMode;
    }

    /**
     * Returns the default display's size as {width, height} in pixels; ctx_onPostCreate compares
     * the two to tell portrait from landscape.
     */
    public int[] getDisplaySize() {
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        display[0] = dm.widthPixels;
        display[1] = dm.heightPixels;
        return display;
    }

    // quick scroll thumb height, with a fallback when the drawable can't be decoded
    private void setDisplayType() {
        // Decodes the quick-scroll thumb drawable only to take its height in pixels; when decoding
        // returns null, the caught NullPointerException keeps the 98-pixel fallback.
        Bitmap thumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.quick_scroll_normal);
        try {
            m_sizequickthumbsize = thumb.getHeight();
        } catch (NullPointerException e) {
            m_sizequickthumbsize = 98;
        }
    }

    public int getDisplayType() {
        return m_displayType;
    }

    /**
     * Crops the top-left corner of the editor's drawing cache to a 0.6855 width-to-height shape,
     * scales it to a thumbnail and stores it as PNG bytes in the thumbnail database. Local files
     * are keyed by path; web documents by their temporary path, update time, service type and
     * storage id. Running out of memory shows a toast instead.
     */
    public void insertThumbnail() {
        m_EditText.prepareDocumentClose();
        float fDisplayHeight = m_EditText.getHeight();
        ThumbnailManager tm = ThumbnailManager.getInstance(this);
        m_EditText.buildDrawingCache();
        try {
            Bitmap original = m_EditText.getDrawingCache();
            // The thumbnail is at most 212 dp tall and never taller than the editor; at density 2
            // that is 424 pixels high by 290 wide (424 × 0.6855, truncated).
            float thumbHeight = Math.min(fDisplayHeight, Utils.dipToPixel(this, 212.0f));
            float thumbWidth = thumbHeight * 0.6855346f;
            Bitmap croppedBitmap = null;

            // Portrait crops a region as tall as the cache is wide: a 1080x1600 cache gives a
            // 740-wide (1080 × 0.6855) by 1080-tall region. If the region would exceed the bitmap,
            // the whole cache is used.
            if (Activity.getResources(this).getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                int cropedwidthbasedonHeight = (int) (original.getWidth() * 0.6855346f);
                int minusHeight = original.getWidth();
                if (cropedwidthbasedonHeight > original.getWidth()
                        || minusHeight > original.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight());
                } else {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, cropedwidthbasedonHeight, minusHeight);
                }
            } else {
                // Landscape bases the crop on the height: a 1920x1080 cache gives a 740-wide by
                // 1080-tall region.
                int cropedwidthbasedonHeight = (int) (original.getHeight() * 0.6855346f);
                int minusHeight = original.getHeight();
                if (cropedwidthbasedonHeight > original.getWidth()
                        || minusHeight > original.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight());
                } else {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, cropedwidthbasedonHeight, minusHeight);
                }
            }
            Bitmap resized = Bitmap.createScaledBitmap(croppedBitmap, (int) thumbWidth, (int) thumbHeight, true);
            // Thumbnail 데이터는 byte 배열로 DB에 저장
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resized.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] thumbnailData = baos.toByteArray();
            if (m_webServicetype == -1) {
                tm.InsertFileInfoToDB(m_strFilePath, thumbnailData, "", "", "", 0, 0);
            } else {
                tm.InsertFileInfoToDB(m_webAbsolutePath, m_webFileUpdatTime, m_webServicetype, m_webStorageId, thumbnailData, "", "", "", 0, 0);
            }

        } catch (OutOfMemoryError e) {
            Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the app's files directory unless another launcher is taking over, resets the shared
     * open info and detaches this editor from the application. mbFinishCalled tells ctx_onDestroy
     * these steps already ran.
     */
    @Override
    public void ctx_finish() {
        mIsContentSearch = false;
        mbFinishCalled = true;

        if (!m_bByMultipleLauncher) {
            File desPath = Activity.getFilesDir(this);
            FileUtils.deleteDirectory(desPath, false);
        }
        MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        MyApplication.getInstance().setCurrentTextEditor(null);
        super.ctx_finish();
    }

    /**
     * Broadcasts the close action with the next command type, keeps the launcher's handler so
     * ctx_onDestroy can send it message 2 after 300 ms, and finishes. The flag makes ctx_finish
     * keep the files directory.
     */
    public void fisnishbyMultipleLauncher(int aCmdType, Handler aLauncher) {
        mNewOpenHandler = aLauncher;
        Intent intent = new Intent();
        intent.setAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        intent.putExtra("INTCMD", aCmdType);
        Activity.sendBroadcast(this, intent);
        m_bByMultipleLauncher = true;
        finish();
    }

    /**
     * Saves the caret info and runs the editor's final save process, then releases receivers, this
     * path's open-list entry, print folders, the dictionary service and every pending handler
     * message. Shared interfaces and the foreground timer are released only when the activity is
     * finishing. Font size and encoding chosen this session are written after super.ctx_onDestroy,
     * and a waiting launcher is notified last.
     */
    @Override
    protected void ctx_onDestroy() {
        m_EditText.saveTextInfo(m_strFilePath);
        m_EditText.saveProcess(m_strFilePath, false, true, false);
        if (m_oSDReceiver != null) {
            Activity.unregisterReceiver(this, m_oSDReceiver);
        }

        if (m_br != null) {
            Activity.unregisterReceiver(this, m_br);
        }

        if (m_TTSmanager != null)
            m_TTSmanager.unregisterReceiver();

        // Frees this path so addOpenPath no longer reports the file as already open.
        if (m_currentOpenPathList != null) {
            int location = m_currentOpenPathList.indexOf(m_strFilePath);
            if (location != -1) {
                m_currentOpenPathList.remove(location);
            }
        }

        PrintManager.folderInitialize();

        if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
            if (m_DictionaryPanel != null) {
                m_DictionaryPanel.stopDictionaryService();
                CMModelDefine.Cylazo.initialize();
            }
        }

        MyApplication.getInstance().setCurrentTextEditor(null);

        if (null != m_Qshandler)
            m_Qshandler.removeCallbacksAndMessages(null);

        if (null != m_Handler)
            m_Handler.removeCallbacksAndMessages(null);

        if (null != m_TTSmanager)
            m_TTSmanager.removeAllMessage();

        if (null != m_menuPopup)
            m_menuPopup.removeAllMessage();

        if (null != m_DictionaryPanel)
            m_DictionaryPanel.removeAllMessage();

        // When the activity is not finishing, the shared interfaces and memory files stay alive.
        if (isFinishing()) {
            if (InterfaceManager.getInstance().useOfficeResume()) {
                if(mForeTimer != null)
                    mForeTimer.cancel();
                if(mForeTimerThread != null)
                    mForeTimerThread.cancel();
            }

            if (InterfaceManager.getInstance().isMemoryOpen()) {
                EvInterface.getInterface().IReleaseMFileManager();
            }

            InterfaceManager.releaseInstance();

        }

        super.ctx_onDestroy();
        ////app pref////
        if (mIsChangedFontSizePref) {
            RuntimeConfig.getInstance().setIntPreference(this, 21, mTempPreferenceFontSize);
        }
        if (mIsChangedTextEncodingPref) {
            RuntimeConfig.getInstance().setIntPreference(this, 23, mTempPreferenceTextEncoding);
        }
        // ctx_finish was bypassed, so its reset of the shared editor state is repeated here.
        if (!mbFinishCalled) {
            MyApplication.getInstance().setCurrentTextEditor(null);
            MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        }
        if (mNewOpenHandler != null) {
            mNewOpenHandler.sendEmptyMessageDelayed(2, 300);
            mNewOpenHandler = null;
        }
    }

    /**
     * Records a new font size; it reaches the stored preference only in ctx_onDestroy, while
     * showPreferences passes it on meanwhile.
     */
    public void onFontSizeChanged(int aValue) {
        mIsChangedFontSizePref = true;
        mTempPreferenceFontSize = aValue;
    }

    /**
     * Records a new encoding for ctx_onDestroy to store; until then openFile already uses it for
     * detection.
     */
    public void onTextEncodeChanged(int aValue) {
        mIsChangedTextEncodingPref = true;
        mTempPreferenceTextEncoding = aValue;
    }

    /**
     * In find mode the current find text goes to the 'findtext' preferences, which onLocaleChange
     * reads back; every popup menu is closed before pausing.
     */
    @Override
    protected void ctx_onPause() {
        if (getShowMode() == 2) {
            SharedPreferences.Editor editor = Activity.getSharedPreferences(this, "findtext", 0).edit();
            editor.putString("findtext", m_edtFindModeSearch.getText().toString());
            editor.commit();
        }

        if (m_optionMenu != null)
            m_optionMenu.dismissPopupWindow();

        if (m_menuPopup != null)
            m_menuPopup.dismiss();

        if (m_DictionaryPanel != null) {
            m_DictionaryPanel.onPause();
        }
        super.ctx_onPause();
    }

    @Override
    protected void ctx_onStop() {
        // Speech is paused only when the screen is still on, so a stop caused by the screen
        // turning off leaves it running.
        PowerManager powerManager = (PowerManager) Activity.getSystemService(this, android.content.Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) {
            m_TTSmanager.onPause();
        }

        super.ctx_onStop();
    }

    /**
     * Restores the keyboard for the mode: shown for the focused editor in edit mode while the
     * speech bar is hidden, hidden in view modes, and shown after a delay when the find field has
     * focus. After super, replace mode moves focus from the editor to its search field, and the
     * editor checks for a pending open-dialog request.
     */
    @Override
    protected void ctx_onResume() {
        // Resume 시 Softkeyboard를 자동으로 Show 시킨다.
        if (m_EditText.hasFocus() && m_llTTS.getVisibility() != View.VISIBLE) {
            if(getViewMode() == 0)
                m_EditText.showSoftKeyboard();
            else
                m_EditText.hideSoftKeyboard();
        } else if (m_edtFindModeSearch.isFocused()) {
            new ImmManager(this).showDelayedIme();
        }

        super.ctx_onResume();

        if ((getShowMode() == 3) && m_EditText.hasFocus()) {
            m_edtReplaceModeSearch.requestFocus();
        }

        // Resume 시에 오픈시 Dialog 요청이 왔는지 확인한다.
        if (m_strFilePath != null)
            m_EditText.setOpenDialog(m_strFilePath);
    }

    /**
     * Keeps, in the detector's order, only charsets the runtime supports. Encoding values 1, 2, 3
     * and so on index this list, so its order decides what a stored encoding means.
     */
    private void loadAvailableCharsetList() {
        m_AvailableCharsetList = new ArrayList<String>();

        String[] charsetList = CharsetDetector.getAllDetectableCharsets();
        for (int i = 0; i < charsetList.length; i++) {
            if (Charset.isSupported(charsetList[i])) {
                m_AvailableCharsetList.add(charsetList[i]);
            }
        }
    }



    
    /**
     * Looks up every widget twice, in the view action bar and in the edit action bar, which reuse
     * the same ids; setViewMode's aliasing depends on both sets being found. Find, replace and
     * redo buttons start disabled until the text watchers in setEventListener enable them. It also
     * builds the scroll spacer, the four popup menus, m_Handler and the print and speech managers.
     */
    private void initControls()
	{
		mViewSwitcher = (ViewSwitcher)findViewById(R.id.te_actionbar_switcher);
		m_ViewRoot = (LinearLayout) findViewById(R.id.te_actionbar_view_root);
		m_EditRoot = (LinearLayout) findViewById(R.id.te_actionbar_edit_root);

		m_llActionBar_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llActionBar);
		m_llActionBar_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llActionBar);

		m_llFind_View      = (LinearLayout) m_ViewRoot.findViewById(R.id.llFind);
		m_llFind_Edit      = (LinearLayout)m_EditRoot.findViewById(R.id.llFind);

		m_llReplace_View      = (LinearLayout) m_ViewRoot.findViewById(R.id.llReplace);
		m_llReplace_Edit       = (LinearLayout)m_EditRoot.findViewById(R.id.llReplace);

		m_llFindOfReplace_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llFindOfReplace);
		m_llFindOfReplace_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llFindOfReplace);

		
		m_llReplaceOfReplace_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llReplaceOfReplace);
		m_llReplaceOfReplace_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llReplaceOfReplace);

		m_llTTS_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llTTS);
		m_llTTS_Edit = (LinearLayout)m_EditRoot.findViewById(R.id.llTTS);

		m_EditText = (EditCtrl)findViewById(R.id.edtTextEdit);
		// The editor gets the activity before newInfo and before it creates the dictionary panel.
		m_EditText.initialize(this);
		m_EditText.newInfo();
		if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
			m_DictionaryPanel = m_EditText.setActivityForDicSearch(this);
			// The panel is told the action bar height, 42.67 dp converted to pixels.
			m_DictionaryPanel.setActionbarHeight(m_DictionaryPanel.dipToPx(42.67F));
		}

		m_tvTitle_View = (TextView) m_ViewRoot.findViewById(R.id.tvTitle);
		
		m_btnUndo_View = (ImageView) m_ViewRoot.findViewById(R.id.btnUndo);

		m_btnRedo_View = (ImageView) m_ViewRoot.findViewById(R.id.btnRedo);
		m_btnRedo_View.setEnabled(false);

		m_btnFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFind);
		m_btnProperties_View = (ImageView) m_ViewRoot.findViewById(R.id.btnProperties);
		m_btnMenu_View = (ImageView) m_ViewRoot.findViewById(R.id.btnMenu);
		m_btnFormatIcon_View = (ImageView)m_ViewRoot.findViewById(R.id.tvFormatIcon);

		m_tvTitle_Edit = (TextView) m_EditRoot.findViewById(R.id.tvTitle);
		m_btnUndo_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnUndo);
		m_btnRedo_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnRedo);
		m_btnFind_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnFind);
		m_btnProperties_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnProperties);
		m_btnMenu_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnMenu);
		m_btnRedo_Edit.setEnabled(false);

		m_btnFormatIcon_Edit = (ImageView)m_EditRoot.findViewById(R.id.tvFormatIcon);

		m_tvTTSTitle_View = (TextView)m_llTTS_View.findViewById(R.id.tvTitle);
		m_tvTTSTitle_Edit = (TextView)m_llTTS_Edit.findViewById(R.id.tvTitle);

		m_btnFindOption_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindOption);
		m_btnFindOption_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindOption);

		m_edtFindModeSearch_View = (EditText) m_ViewRoot.findViewById(R.id.edtFind);
		m_edtFindDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnFindDelete);
		m_edtFindDelete_View.init(m_edtFindModeSearch_View);
		
		m_edtFindModeSearch_Edit = (EditText)m_EditRoot.findViewById(R.id.edtFind);
		m_edtFindDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnFindDelete);
		m_edtFindDelete_Edit.init(m_edtFindModeSearch_Edit);

		m_btnFindPrevFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindPrevFind);
		m_btnFindPrevFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindPrevFind);
		m_btnFindPrevFind_View.setEnabled(false);
		m_btnFindPrevFind_View.setFocusable(false);
		m_btnFindPrevFind_Edit.setEnabled(false);
		m_btnFindPrevFind_Edit.setFocusable(false);

		m_btnFindNextFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindNextFind);
		m_btnFindNextFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindNextFind);
		m_btnFindNextFind_View.setEnabled(false);
		m_btnFindNextFind_View.setFocusable(false);
		m_btnFindNextFind_Edit.setEnabled(false);
		m_btnFindNextFind_Edit.setFocusable(false);

		m_btnReplaceOption_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceOption);
		m_btnReplaceOption_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceOption);

		m_edtReplaceModeSearch_View = (EditText) m_ViewRoot.findViewById(R.id.edtReplaceFind);
		m_edtReplaceFindDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnReplaceFindDelete);
		m_edtReplaceFindDelete_View.init(m_edtReplaceModeSearch_View);
		
		m_edtReplaceModeSearch_Edit = (EditText) m_EditRoot.findViewById(R.id.edtReplaceFind);
		m_edtReplaceFindDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnReplaceFindDelete);
		m_edtReplaceFindDelete_Edit.init(m_edtReplaceModeSearch_Edit);

		m_btnReplaceNextFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceNextFind);
		m_btnReplaceNextFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceNextFind);
		m_btnReplaceNextFind_View.setEnabled(false);
		m_btnReplaceNextFind_Edit.setEnabled(false);

		m_btnReplace_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplace);
		m_btnReplace_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplace);
		m_btnReplace_View.setEnabled(false);
		m_btnReplace_Edit.setEnabled(false);

		m_edtReplaceModeReplaceWord_View = (EditText) m_ViewRoot.findViewById(R.id.edtReplace);
		m_edtReplaceDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnReplaceDelete);
		m_edtReplaceDelete_View.init(m_edtReplaceModeReplaceWord_View);
		
		m_edtReplaceModeReplaceWord_Edit = (EditText)m_EditRoot.findViewById(R.id.edtReplace);
		m_edtReplaceDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnReplaceDelete);
		m_edtReplaceDelete_Edit.init(m_edtReplaceModeReplaceWord_Edit);

		m_btnReplaceAll_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceAll);
		m_btnReplaceAll_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceAll);
		m_btnReplaceAll_View.setEnabled(false);
		m_btnReplaceAll_Edit.setEnabled(false);

		m_btnTTS_View = (ImageButton) m_ViewRoot.findViewById(R.id.btnTTS);
		m_btnTTS_Edit = (ImageButton) m_EditRoot.findViewById(R.id.btnTTS);

		m_btnDone_View = (ImageView) m_ViewRoot.findViewById(R.id.btnDone);
		m_btnDone_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnDone);

 
		m_svEdit = (ScrollView) findViewById(R.id.svEdit);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT); 
		LinearLayout inLayout = new LinearLayout(this);  
		inLayout.setLayoutParams(lp); 
		// A ScrollView takes a single child, so the spacer sits inside this wrapping layout.
		m_svEdit.addView(inLayout); 
        m_svEdit.setFocusable(false);

		m_viewInScroll= citrix.android.view.View.createObject(this);
		// The alpha byte is zero, so the 8-pixel-wide spacer is invisible.
		m_viewInScroll.setBackgroundColor(0x00f3f3f3);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(8, LinearLayout.LayoutParams.WRAP_CONTENT);
		m_viewInScroll.setLayoutParams(param);
		inLayout.addView(m_viewInScroll); 

		// Menu types 0 to 3: options, format icon, find options and replace options.
		m_optionMenu = new EditOptionMenu(this, 0);
		m_formaticonMenu = new EditOptionMenu(this, 1);
		m_findopMenu = new EditOptionMenu(this, 2);
		m_replaceopMenu = new EditOptionMenu(this, 3);

		m_flScrollPos = (FrameLayout)findViewById(R.id.flScrollPos);
		m_ibScrollThumb = (ImageButton)findViewById(R.id.ibScrollThumb);

		// Created here, so anything posting to m_Handler must run after initControls.
		m_Handler = new Handler();
		
		// One manager is created up front; onPrint and the print menu item recreate it when a
		// cancelled print has cleared this field.
		m_printmanager = new PrintManager(m_EditText, 1);
		m_TTSmanager = new TTSManager(this);

		mPageInfoPage = (LinearLayout)findViewById(R.id.te_page_info);
		mPageInfoCurrent = (TextView)findViewById(R.id.te_current_page);
		mPageInfoTotal = (TextView)findViewById(R.id.te_total_page);

		m_llTTSbar = (LinearLayout)findViewById(R.id.te_tts_bar);
		m_ttsbarBtnPrev = (ImageView)findViewById(R.id.te_tts_prev);
		m_ttsbarBtnPlay = (ImageView)findViewById(R.id.te_tts_playpause);
		m_ttsbarBtnNext = (ImageView)findViewById(R.id.te_tts_next);
	}

	public boolean isOver5mb() {
		return m_bIsOver5mb;
	}
	public void setOver5mb(boolean over5mb) {
		m_bIsOver5mb = over5mb;
	}
	public void setIsASCFile(boolean isASCFile) {
		m_bIsASCFile = isASCFile;
	}
	public boolean isASCFile() {
		return m_bIsASCFile;
	}
	/**
	 * Shows a non-cancellable notice that files this size cannot be edited; its only button just
	 * closes it.
	 */
	public void showOver5mbMsg() {
		AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 11) {
            builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
        } else {
            builder = new AlertDialog.Builder(this);
        }
		// The message is formatted with SIZE_EDIT_LIMIT (5) as the megabyte limit shown to the user.
		builder.setMessage(String.format(Activity.getResources(this).getString(R.string.te_notsupport_editing), String.valueOf(SIZE_EDIT_LIMIT)));
		builder.setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_done), new DialogInterface.OnClickListener()
												{
													@Override
													public void onClick(DialogInterface dialog, int which)
													{
													}
												});
		AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	/**
	 * Marks the file when everything from the last dot on, lowercased, contains 'asc', so '.asc'
	 * and '.ASC' both match. The flag is only ever set here, and showPreferences then passes a
	 * UTF-8 extra.
	 */
	private void checkASCFile(String filePath) {
		String ext_string = filePath.substring(filePath.lastIndexOf('.')).toLowerCase();
		if (ext_string.contains("asc")) {
			setIsASCFile(true);
		}
	}
	/**
	 * Reads the path and command type from the intent, picks the starting main mode and copies the
	 * web storage extras. Files over 5,242,880 bytes (5 MiB) open view-only, so a 6,000,000-byte
	 * file does; command 1 opens editing; otherwise preference 135, default true, opens view mode,
	 * and when it is false editing starts. Starting in edit mode also advances the ViewSwitcher to
	 * the edit bar.
	 */
	private void setValueFromIntent() {
		Intent resultIntent = getIntent();
		m_strFilePath = resultIntent.getStringExtra("key_filename");
		mInternalCmdType = resultIntent.getIntExtra("INTCMD", -1);
        checkASCFile(m_strFilePath);
		long file_size;
		if ( InterfaceManager.getInstance().isMemoryOpen() ){
			// In memory-open mode the size comes from the SDK's secure file interface instead of
			// the file system.
			file_size = InterfaceManager.getInstance().getSdkInterface().mISecureFile.length(m_strFilePath);
		}else{
			File file = new File(m_strFilePath);
			file_size = file.length();
		}
		
		// files over 5 MB are opened read-only
		if (file_size > 5242880L){
			setViewMode(2);
			setOver5mb(true);
		}else if(mInternalCmdType == 1) {
			setViewMode(0);
			mViewSwitcher.showNext();
		}else if (RuntimeConfig.getInstance().getBooleanPreference(this, 135, true)){
			setViewMode(1);
		}else{
			setViewMode(0);
			mViewSwitcher.showNext();
		}

        m_webAbsolutePath = resultIntent.getStringExtra("key_sync_current_file");
        m_webFilepath = resultIntent.getStringExtra("key_sync_file_path");
        m_webTargetId = resultIntent.getStringExtra("key_sync_target_id");
        m_webFileId = resultIntent.getStringExtra("key_sync_file_id");
        m_webStorageId = resultIntent.getStringExtra("key_sync_storage_id");
        m_webContenetSrc = resultIntent.getStringExtra("key_contentsrc");
        m_webServicetype = resultIntent.getIntExtra("key_sync_service_type", -1);
        m_webFileUpdatTime = resultIntent.getLongExtra("key_sync_updatetime", 0L);
        m_webFileSize = resultIntent.getLongExtra("key_sync_size", 0L);
        // The search word is kept for ctx_onCreate and onCloseOpenLoadingProgress.
        mContentSearchWord = resultIntent.getStringExtra("search-key");
        if (m_webServicetype != -1) {
            m_bIsWebAccount = true;
        }
	}	
	/**
	 * Applies the stored font size, font color and theme to the editor. Sizes below 8 fall back to
	 * 10, and the color preference (key 22) also picks the background theme. The encoding
	 * preference is copied to mTempPreferenceTextEncoding for openFile.
	 */
	private void loadEditConfig() {
		int fontsize = RuntimeConfig.getInstance().getIntPreference(this, 21, 10);
		if (fontsize < 8)
			fontsize = 10;
		int fontColor = RuntimeConfig.getInstance().getIntPreference(this, 22, 0);
		mTempPreferenceFontSize = fontsize;
		mTempPreferenceTextEncoding = RuntimeConfig.getInstance().getIntPreference(this, 23, 0);

		m_EditText.setFontSize(fontsize);
		m_EditText.setFontPoolSync(fontsize);
		m_EditText.setFontColor(fontColor);
		m_EditText.setBackgroundTheme(fontColor);
	}

    
    /**
     * Attaches text watchers, click, touch and long-press listeners to the widgets the aliases
     * point to now. It runs in ctx_onCreate and after each edit/view switch, so the newly shown
     * bar gets listeners too.
     */
    private void setEventListener() {
        // The editor watcher and the SD card receiver are added only until m_bListenersAdded is
        // set. The flag is set first, so a later call does not stack a second watcher on m_EditText
        // or register the receiver again.
        if (!m_bListenersAdded) {
            m_bListenersAdded = true;
            // Keeps the editor's block buffer in step with the on-screen text. Deletions and
            // replacements are reported in beforeTextChanged as a removal of count characters with
            // nothing inserted; onTextChanged then reports the insertion with before forced to 0.
            // Typing one character over a 5-character selection reports (start, 5, 0) and then
            // (start, 0, 1).
            m_EditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a change begun in beforeTextChanged takes this branch; the flag is
                    // cleared even when changedText throws.
                    if (m_bBeforeChange) {
                        try {
                            // the removed part was already reported in beforeTextChanged
                            if (!m_EditText.getComposingFlag())
                                before = 0;
                            m_EditText.changedText(s, start, before, count);
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } finally {
                            m_bBeforeChange = false;
                        }

                    } else {
                        try {
                        m_EditText.changedText(s, start, before, count);
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Composing input and inserts that grow the text are left to onTextChanged
                    // alone; count >= after means characters are being removed.
                    if (!m_EditText.getComposingFlag() && m_EditText.getEnableInsert() && (count >= after)) {
                        m_bBeforeChange = true;
                        m_EditText.changedText(s, start, count, 0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit can change what undo and redo offer, so both buttons are
                    // refreshed.
                    undoredoStateChange();
                }
            });
            // The SD card receiver is registered once and unregistered in ctx_onDestroy.
            m_oSDReceiver = new SdCardEvent();
            m_oSDReceiver.setSdListener(this);
            Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

        }
        // Replace-bar rules: with both search and replacement text all three buttons are on; with
        // only search text next-find is switched on and the replace buttons keep their state; with
        // no search text all three are off.
        m_edtReplaceModeSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    m_bEdtReplaceFindText = true;
                }
                else {
                    m_bEdtReplaceFindText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (m_bEdtReplaceFindText && m_bEdtReplaceText) {
                    m_btnReplace.setEnabled(true);
                    m_btnReplaceAll.setEnabled(true);
                    m_btnReplaceNextFind.setEnabled(true);
                } else if (m_bEdtReplaceFindText && !m_bEdtReplaceText) {
                    m_btnReplaceNextFind.setEnabled(true);
                } else {
                    m_btnReplace.setEnabled(false);
                    m_btnReplaceAll.setEnabled(false);
                    m_btnReplaceNextFind.setEnabled(false);
                }
            }

        });

        // Replace and replace-all need both fields filled; m_bEdtReplaceFindText is kept by the
        // search field's watcher.
        m_edtReplaceModeReplaceWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    m_bEdtReplaceText = true;
                }
                else {
                    m_bEdtReplaceText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (m_bEdtReplaceFindText && m_bEdtReplaceText) {
                    m_btnReplace.setEnabled(true);
                    m_btnReplaceAll.setEnabled(true);
                } else {
                    m_btnReplace.setEnabled(false);
                    m_btnReplaceAll.setEnabled(false);
                }
            }

        });

        // Previous and next find are enabled and focusable only while the find field holds text,
        // so key focus never lands on a disabled button.
        m_edtFindModeSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    m_bEdtFindText = true;
                }
                else {
                    m_bEdtFindText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (m_bEdtFindText) {
                    m_btnFindPrevFind.setEnabled(true);
                    m_btnFindPrevFind.setFocusable(true);
                    m_btnFindNextFind.setEnabled(true);
                    m_btnFindNextFind.setFocusable(true);
                }
                else {
                    m_btnFindPrevFind.setEnabled(false);
                    m_btnFindPrevFind.setFocusable(false);
                    m_btnFindNextFind.setEnabled(false);
                    m_btnFindNextFind.setFocusable(false);
                }
            }

        });

        // Undo, redo, find, properties and menu clicks all route to onClick.
        m_btnUndo.setOnClickListener(this);
        m_btnRedo.setOnClickListener(this);
        m_btnFind.setOnClickListener(this);
        m_btnProperties.setOnClickListener(this);
        m_btnMenu.setOnClickListener(this);

        m_btnFindOption.setOnClickListener(this);
        m_btnFindPrevFind.setOnClickListener(this);
        m_btnFindNextFind.setOnClickListener(this);
        m_btnReplaceOption.setOnClickListener(this);
        m_btnReplaceNextFind.setOnClickListener(this);
        m_btnReplace.setOnClickListener(this);
        m_btnReplaceAll.setOnClickListener(this);

        m_btnTTS.setOnClickListener(this);
        m_btnDone.setOnClickListener(this);

        // The thumb's drag handling lives in onTouch.
        m_ibScrollThumb.setOnTouchListener(this);
        
        m_ttsbarBtnNext.setOnClickListener(this);
        m_ttsbarBtnPlay.setOnClickListener(this);
        m_ttsbarBtnPrev.setOnClickListener(this);

        setGestureListener();

        // Puts mTouchListener on the action bar; the listener set just below replaces it there.
        setViewchangeListener();

        m_llActionBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                // A touch the gesture detector consumes stops here. Any other touch hides the
                // dictionary panel and, when unsaved edits have undo/redo history, pauses change
                // tracking. Returning false leaves the event to later handlers.
                if (mDetector.onTouchEvent(event)) {
                    result = true;
                } else {
                    if (m_DictionaryPanel != null && m_DictionaryPanel.isShown()) {
                        m_DictionaryPanel.hidePanel();
                    }
                    // The changed flag is cleared for 2000 ms; the Timer thread does not touch the
                    // view itself but posts the restore to m_Handler.
                    if (m_EditText.hasAnyUndoRedo() && m_EditText.isChanged()) {
                        m_EditText.setChanged(false);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                m_Handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        m_EditText.setChanged(true);
                                    }
                                });
                            }
                        }, 2000);
                    }
                }

                return result;
            }
        });

        m_btnFormatIcon.setOnClickListener(this);
        
    	// Consumes every touch on the speech button, so its click never reaches onClick; releasing
    	// it switches the speech mode.
    	m_btnTTS.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						m_btnTTS.setBackgroundResource(R.drawable.bg_pressed);
						break;
					}
					
			        case MotionEvent.ACTION_UP: {
						m_btnTTS.setBackgroundColor(0x00000000);
						changeTTSIcon();
			        	break;
			        }
					
				}
				
				return true;
			}
		});
    	
        // Registers the print listener on the manager created in initControls.
        printListenerInitialize();
        
        // Shows a tooltip naming the long-pressed button, anchored to the bar it belongs to; ids
        // not listed return false so the normal long click proceeds.
        View.OnLongClickListener longListener = new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				boolean result = true;
				
				switch (v.getId()) {
					case R.id.tvFormatIcon: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_file);						
						break;
					}
					
					case R.id.btnUndo: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_undo);						
						break;
					}
					
					case R.id.btnRedo: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_redo);						
						break;
					}
					
					case R.id.btnFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.cm_action_bar_find);						
						break;
					}
					
					case R.id.btnProperties: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.te_preferences);						
						break;
					}
					
					case R.id.btnMenu: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.popup_str_more);						
						break;
					}
					
					case R.id.btnFindOption: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.find_match_button);						
						break;
					}
					
					case R.id.btnReplaceOption: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.replace_match_button);						
						break;
					}
					
					case R.id.btnFindNextFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.cm_action_bar_next_find);						
						break;
					}
					
					case R.id.btnFindPrevFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.find_prev_button);						
						break;
					}
					
					case R.id.btnReplaceNextFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.cm_action_bar_next_find);						
						break;
					}
					
					case R.id.btnReplace: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.te_progressdialog_title_replacemode);						
						break;
					}
					
					case R.id.btnReplaceAll: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.dm_replaceall);						
						break;
					}
					
					case R.id.btnDone: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_btnDone, v, R.string.cm_btn_done);						
						break;
					}
					
					case R.id.te_tts_prev: {
						Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_previous);						
						break;
					}
					
					case R.id.te_tts_playpause: {
						if (m_TTSmanager.isPlay()) {
							Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_pause);
						} else {
							Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_start);
						}
						break;
					}
					
					case R.id.te_tts_next: {
						Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_next);						
						break;
					}
					
					default: {
						result = false;
						break;
					}
						
				}
				
				return result;
			}
		};
        m_btnReplaceOption.setOnLongClickListener(longListener);
        m_btnFindOption.setOnLongClickListener(longListener);
        m_btnFormatIcon.setOnLongClickListener(longListener);
        m_btnUndo.setOnLongClickListener(longListener);
        m_btnRedo.setOnLongClickListener(longListener);
        m_btnFind.setOnLongClickListener(longListener);
        m_btnProperties.setOnLongClickListener(longListener);
        m_btnMenu.setOnLongClickListener(longListener);
        m_btnFindNextFind.setOnLongClickListener(longListener);
        m_btnFindPrevFind.setOnLongClickListener(longListener);
        m_btnReplaceNextFind.setOnLongClickListener(longListener);
        m_btnReplace.setOnLongClickListener(longListener);
        m_btnReplaceAll.setOnLongClickListener(longListener);
        m_btnDone.setOnLongClickListener(longListener);
        m_ttsbarBtnPrev.setOnLongClickListener(longListener);
        m_ttsbarBtnPlay.setOnLongClickListener(longListener);
        m_ttsbarBtnNext.setOnLongClickListener(longListener);
    }

    /**
     * Creates the listener that reacts to a finished print job and registers it on m_printmanager.
     * A result of -1 or a stop request drops the manager and closes the progress dialog; any other
     * result closes it and opens the print preview with pages 1 to the result.
     */
    private boolean printListenerInitialize() {

        m_printlistener = new PrintManager.PrintManagerListener() {

            public void onPrintFinished(int result) {

                m_printresult = result;

                if (m_printresult == -1 || m_bPrintstop == true) {
                    if (m_bPrintstop == true) {
                        m_printmanager = null;
                        m_alertDialog.dismiss();
                    } else {
                        m_printmanager = null;
                        m_alertDialog.dismiss();
                    }
                } else {

                    m_alertDialog.dismiss();

                    Intent intent = new Intent(Activity.getApplicationContext(TextEditorActivity.this),
                            PrintPreviewActivity.class);

                    if (intent != null) {
                        intent.putExtra("doc_type", 12);
                        intent.putExtra("key_print_page_range", getPrintRange());
                        Activity.startActivity(TextEditorActivity.this, intent);
                    }


                }
            }

        };
        if (m_printlistener == null) {
            return false;
        } else {
            m_printmanager.setPrintManagerListener(m_printlistener);
            return true;
        }
    }

    /**
     * Flips speech mode between 0 and 1 and swaps the button icon; only the switch to mode 1
     * announces the change with a toast.
     */
    private void changeTTSIcon() {
    	switch (getTTSMode()) {
    		default:
    			break;
    		
			case 0: {
				m_btnTTS.setImageResource(R.drawable.title_ico_startpoint);
				Toast.makeText(this, R.string.dm_msg_tts_modechange, Toast.LENGTH_SHORT).show();
				setTTSMode(1);
				break;
			}
			
			case 1: {
				m_btnTTS.setImageResource(R.drawable.title_ico_tts);
				setTTSMode(0);
				break;
			}
    	}
    }
    
    /**
     * Shows a short custom toast 32 dp below the top edge naming the current mode: the edit text
     * for mode 0, the view text for modes 1 and 2.
     */
    private void showViewModeToast(int mode) {
        Toast toast = new Toast(this);

        View view = getLayoutInflater().inflate(R.layout.toast_edit_mode, null, false);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);

        switch (mode) {
        case 0:
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_edit_text).setVisibility(View.VISIBLE);
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_view_text).setVisibility(View.GONE);
            break;

        case 1:
        case 2:
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_edit_text).setVisibility(View.GONE);
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_view_text).setVisibility(View.VISIBLE);
            break;

        default:
            break;
        }

        if (view != null) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dipToPixel(this, 32.0F));
            toast.show();
        }

    }


	
	/**
	 * Builds the touch filter and the fling detector used to swap edit and view modes from the
	 * action bar. Flings are ignored for read-only configurations and files over 5 MB; otherwise
	 * one faster than 50 px/s that also covers more than 50 px horizontally switches mode, slides
	 * in the finger's direction, and reapplies listeners and the title.
	 */
	private void setGestureListener() {
		mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Views whose description contains 'textview' always consume the touch after
				// feeding the detector; other views consume it only when the detector does.
				if ( v.toString().toLowerCase().contains("textview")) {
					mDetector.onTouchEvent(event);
					return true;
				}else {
					if ( mDetector.onTouchEvent(event) ){
						
						return true;
					}
				}
				return false;
			}
		};

		mGestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
					float velocityY) {

				if ( InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bReadOnly || isOver5mb() )
					return false;
				
				if (Math.abs(velocityX) > 50 && Math.abs(e2.getX() - e1.getX()) > 50) {
					if ( getViewMode() == 1 || getViewMode() == 2 ) {
						setViewMode(0);
						if ( e1.getX() > e2.getX() ) {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_left_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_left_out);
						} else {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_right_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_right_out);
						}
						// View modes move forward to the edit bar; edit mode moves back to the
						// view bar.
						mViewSwitcher.showNext();
					} else {
						setViewMode(1);
						if ( e1.getX() > e2.getX() ) {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_left_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_left_out);
						} else {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_right_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_right_out);
						}
						mViewSwitcher.showPrevious();
					}
					showViewModeToast(getViewMode());
					setEventListener();
					setTitleText();
				}
				return false;
			}
		};

		mDetector = new GestureDetector(this, mGestureListener);
		// Long press is disabled in the detector, leaving long presses to the buttons' own
		// listeners.
		mDetector.setIsLongpressEnabled(false);
	}
	
	/**
	 * Routes touches on the current bar, its title and its buttons through mTouchListener so a
	 * fling over any of them changes mode.
	 */
	private void setViewchangeListener() {
		if ( mTouchListener != null ) {
			m_llActionBar.setOnTouchListener(mTouchListener);
			m_btnFormatIcon.setOnTouchListener(mTouchListener);
			m_tvTitle.setOnTouchListener(mTouchListener);
			m_btnFind.setOnTouchListener(mTouchListener);
			m_btnProperties.setOnTouchListener(mTouchListener);
			m_btnMenu.setOnTouchListener(mTouchListener);
			m_btnUndo.setOnTouchListener(mTouchListener);
			m_btnRedo.setOnTouchListener(mTouchListener);
		}
	}
	
	/**
	 * Every listed media action carries a file: data URI; without the scheme the filter would
	 * match none of them.
	 */
	private IntentFilter getSdcardIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SHARED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		filter.addAction(Intent.ACTION_MEDIA_EJECT);
		filter.addAction(Intent.ACTION_MEDIA_NOFS);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addDataScheme("file");
		return filter;
	}
	
	/**
	 * Enables undo and redo to match the editor's history, then redraws both buttons.
	 */
	public void undoredoStateChange(){
		if(m_EditText.hasMoreUndo()){
			m_btnUndo.setEnabled(true);
		}else{
			m_btnUndo.setEnabled(false);
		}
		if(m_EditText.hasMoreRedo()){
			m_btnRedo.setEnabled(true);
		}else{
			m_btnRedo.setEnabled(false);
		}
		m_btnUndo.invalidate();
		m_btnRedo.invalidate();
	}
	
	/**
	 * Handles rotation, locale and font-scale changes in place. Text and caret of the find or
	 * replace fields are saved before super and written back after it, and an editor selection
	 * that existed in those modes is restored. Popups are dismissed, and in normal mode fling is
	 * reset and a selection collapses to its end.
	 */
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		
		boolean bDrawKeyboard = false;
		int nSelbegin = 0;
		int nSelEnd = 0;
        if (Build.VERSION.SDK_INT >= 13) {
            // 600 dp smallest width or more counts as a pad, as in ctx_onCreate.
            if ( m_nSWdp != _newConfig.smallestScreenWidthDp  ) {
                m_nSWdp = _newConfig.smallestScreenWidthDp;
            }
            if ( m_nSWdp>= 600 ) {
                MyApplication.setIsPad( true );
            } else {
                MyApplication.setIsPad( false );
            }
        } else {
            MyApplication.setIsPad( false );
        }
		
		if ( m_DictionaryPanel != null ) {
			m_DictionaryPanel.onConfigurationChanged( _newConfig );
		}
		
		/** Find or Replace mode가 활성화 되어있을경우에 실행 */
		if(getShowMode() == 2){
			m_Findedt = m_edtFindModeSearch.getText().toString();
			m_FindedtPosition = m_edtFindModeSearch.getSelectionEnd();;
		}
		if(getShowMode() == 3){
			m_ReplaceedtFind = m_edtReplaceModeSearch.getText().toString();
			m_ReplaceedtFindPosition = m_edtReplaceModeSearch.getSelectionEnd();
			m_ReplaceedtReplace = m_edtReplaceModeReplaceWord.getText().toString();
			m_ReplaceedtReplacePosition = m_edtReplaceModeReplaceWord.getSelectionEnd();
		}
		//** 찾기 혹은 대치모드인경우  오른쪽 뷰에 포커스 된 경우만 드로잉캐럿을 해준다.*/
		if((getShowMode() == 2) || (getShowMode() == 3)){
			nSelbegin = m_EditText.getSelectBegin();
			nSelEnd = m_EditText.getSelectEnd();
			
			// Only a real selection, begin differing from end, is restored afterwards.
			if(nSelbegin != nSelEnd)
				bDrawKeyboard = true;	
		}
		
		int nLocaleType = com.privenex.common.util.Utils.getLocaleType(_newConfig.locale);
		// A new locale refreshes all localized labels; in edit mode the editor also regains focus
		// with its keyboard.
		if ( m_nLocaleType != nLocaleType) {
			m_nLocaleType = nLocaleType;
			onLocaleChange();
			
			if (getViewMode() == 0) {
				m_EditText.requestFocus();
				m_EditText.showSoftKeyboard();
			}
		}

        super.onConfigurationChanged(_newConfig);
		
        // find / replace 입력창의 text appearance 다시 적용
        if (_newConfig.fontScale == Activity.getResources(this).getConfiguration().fontScale
                && (getShowMode() == 3 || getShowMode() == 2)) {
            // When the font scale is unchanged, the list-item text appearance is reapplied in
            // black to all three find and replace fields.
            Resources.Theme theme = Activity.getTheme(this);
            TypedValue value = new TypedValue();
            if (theme.resolveAttribute(android.R.attr.textAppearanceListItemSmall, value, true)) {
                m_edtReplaceModeSearch.setTextAppearance(this, value.resourceId);
                m_edtReplaceModeSearch.setTextColor(Color.BLACK);
                m_edtReplaceModeReplaceWord.setTextAppearance(this, value.resourceId);
                m_edtReplaceModeReplaceWord.setTextColor(Color.BLACK);
                m_edtFindModeSearch.setTextAppearance(this, value.resourceId);
                m_edtFindModeSearch.setTextColor(Color.BLACK);
            }
        }
        
        m_findopMenu.dismissPopupWindow();
        m_replaceopMenu.dismissPopupWindow();
		if ( m_menuPopup != null ) {
			m_menuPopup.dismiss();
		}
		if ( m_optionMenu != null ) {
			m_optionMenu.dismissPopupWindow();
		}
		/* Find or Replace mode가 활성화 되어있을경우에 실행 */
		if(getShowMode() == 2){
			m_edtFindModeSearch.setText(m_Findedt);
			m_edtFindModeSearch.setSelection(m_FindedtPosition);
		}
		if(getShowMode() == 3){
			m_edtReplaceModeSearch.setText(m_ReplaceedtFind);
			m_edtReplaceModeSearch.setSelection(m_ReplaceedtFindPosition);
			m_edtReplaceModeReplaceWord.setText(m_ReplaceedtReplace);
			m_edtReplaceModeReplaceWord.setSelection(m_ReplaceedtReplacePosition);
		}
		
		//** 찾기 혹은 대치모드인경우  오른쪽 뷰에 포커스 된 경우만 드로잉캐럿을 해준다.*/
		if((getShowMode() == 2) || (getShowMode() == 3)){
			if(bDrawKeyboard){
				m_EditText.setSelection(nSelbegin, nSelEnd);
			}
		}

		if (m_EditText != null) {
			m_EditText.dismissPopupNotHideKeyboard();
		}
		
		if (getShowMode() == 1) {
			m_EditText.setFlingFlag(false);
			if (m_EditText.getSelectionEnd() - m_EditText.getSelectionStart() > 0) {
				m_EditText.setSelection( m_EditText.getSelectionEnd());
			}
		}
	}
	
	/**
	 * Refreshes text that depends on the language: the stored find text, visible popup menus
	 * (rebuilt by showing them again), field hints, the speech title and an open need-save dialog,
	 * which is recreated. It also hides and updates the dictionary panel and dismisses editor
	 * popups.
	 */
	public void onLocaleChange() {
		if(getShowMode() == 2){
			SharedPreferences sh = Activity.getSharedPreferences(this, "findtext", 0);
	 	   
			// The stored text reaches the field through mHandler message 0, so the view update
			// runs as a separate message after this call.
			String strTemp = sh.getString("findtext", "0");
			
			if ( strTemp.length() != 0 ) {
				mFindText = strTemp;
	            mHandler.sendEmptyMessage(0);
			} else {
				m_edtFindModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));;
			}			
		}
		
		if( m_optionMenu.isShowing() )
			m_optionMenu.optionPopupwindow();
		if( m_formaticonMenu.isShowing() )
			m_formaticonMenu.optionPopupwindow();
		if( m_findopMenu.isShowing() )
			m_findopMenu.optionPopupwindow();
		if( m_replaceopMenu.isShowing() )
			m_replaceopMenu.optionPopupwindow();
		
		if ( m_edtFindModeSearch != null) {
			m_edtFindModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));
		}
		if ( m_edtReplaceModeSearch != null ) {
			m_edtReplaceModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));
		}
		if ( m_edtReplaceModeReplaceWord != null ) {
			m_edtReplaceModeReplaceWord.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_replacewith));
		}
		if ( m_tvTTSTitle != null ) {
			m_tvTTSTitle.setText(Activity.getResources(this).getString(R.string.te_tts));
		}
		if ( m_needSaveAlertDialog != null ) {
			m_needSaveAlertDialog.dismiss();
			showNeedSaveFileMsg();
		}
		
		if ( m_DictionaryPanel != null ) {
			if ( m_DictionaryPanel.isShown() ) {
				m_DictionaryPanel.hidePanel();
			}
			m_DictionaryPanel.onLocaleChange();
		}
		 
		m_EditText.dismissPopup();
	}

	/**
	 * Uses the help URL from the notice manager or, when that returns null, the built-in string;
	 * it opens in the app's web view when that is enabled, otherwise through any app that can view
	 * the URL.
	 */
	private void onHelp() {
		String help_url = NoticeNotifyManager.getHelpUrl(this);
		if ( help_url == null ) {
			help_url = Activity.getString(this, R.string.po_url_help);
		}

		if(CMModelDefine.B.USE_WEB_VIEW()){
			Intent openWeb = new Intent(this, OfficeWebView.class);
			openWeb.putExtra("key_web_title", R.string.po_web_title_help);
			openWeb.putExtra("key_web_url", help_url);
			
			Activity.startActivity(this, openWeb);
		}else{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(help_url));

			Activity.startActivity(this, intent);
		}
	}
	
	/**
	 * Opens the file information screen for the current path, marked as coming from an open
	 * document.
	 */
	private void fileOperationInfo() {
		Intent intent = new Intent(this, FileInfoActivity.class);
		intent.putExtra("key_current_file", m_strFilePath);
		intent.putExtra("key_doc_open_info", true);
		intent.putExtra("INTCMD", mInternalCmdType);
		Activity.startActivity(this, intent);
	}
	
	/**
	 * Clears the editor's keyboard flag, then opens settings for a result.
	 */
	public void onSetting() {
		m_EditText.setShowSoftKeyBoard( false);
		
		Intent intent = new Intent(this, SettingActivity.class);
		intent.putExtra("key_version", Activity.getString(this, R.string.engine_version));
		intent.putExtra("key_interanl_mode", true);
		startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_SETTINGS);
		
	}
	
	/**
	 * Opens the preferences screen for a result, passing the pending font size and encoding, the
	 * stored theme, a UTF-8 hint for .asc files and whether the text changed. The caret and block
	 * are stored first so returnLastDisplayPosition can put the view back afterwards.
	 */
	private void showPreferences() {

		m_EditText.hideSoftKeyboard();
		
		Intent intent = new Intent(Activity.getBaseContext(this), PreferencesActivity.class);

		intent.putExtra("FontSize", mTempPreferenceFontSize);

		intent.putExtra("Theme", RuntimeConfig.getInstance().getIntPreference(this, 22, 0));

		intent.putExtra("Encoding", mTempPreferenceTextEncoding);
		
		if(isASCFile()) {
			intent.putExtra("UTF-8", "UTF-8");
		}
		
		setLastDisplayPosition();
		if( m_EditText.isChanged()) {
			intent.putExtra("changed", true);
		}
		m_lastCaret = m_EditText.getSelectEnd();
		intent.putExtra("INTCMD", mInternalCmdType);
		
		startActivityForResult(intent, FLAG_REQUEST_PREFERENCE);
	}
	
	/**
	 * Stores 'caret|block' under the file path in the 'textinfo' preferences; caret 120 in block 2
	 * is saved as '120|2'.
	 */
	public void setLastDisplayPosition() {
		int nCurCaretPosition = m_EditText.getSelectBegin();
		int nCurBlock = m_EditText.getCurBlock();
		SharedPreferences sharedPref = Context.getSharedPreferences(Activity.getApplicationContext(this), "textinfo", 32768);
		SharedPreferences.Editor editor = sharedPref.edit();

		String strTextInfo = nCurCaretPosition + "|" + nCurBlock ;
		
		editor.putString(m_strFilePath, strTextInfo);
		editor.commit();
	}
	
	/**
	 * Reads the 'caret|block' entry back. A missing entry ('null'), -1 values or a block at or
	 * past the block count leave the view alone. It loads the saved block, sets the saved caret
	 * and then m_lastCaret; if either is out of range it goes to the start of block 0.
	 */
	public void returnLastDisplayPosition() {
		SharedPreferences sharedPref = Context.getSharedPreferences(Activity.getApplicationContext(this), "textinfo", 0);
		
		String strTextInfo = sharedPref.getString(m_strFilePath, "null");
		if ( !strTextInfo.equals("null") ) {
			StringTokenizer st = new StringTokenizer(strTextInfo, "|");
			int nCaretPosition = Integer.parseInt(st.nextToken());
			int nCurBlock = Integer.parseInt(st.nextToken());
			
			if ( 	nCaretPosition != -1 &&
					nCurBlock != -1 &&
					nCurBlock < m_EditText.getBlockCount()) {
			
				if ( nCurBlock != m_EditText.getCurBlock() ) {
					m_EditText.loadBlock(nCurBlock, true);
				}
				
				if ( nCaretPosition != m_EditText.getSelectionStart() ) {
					try {
						m_EditText.setSelection(nCaretPosition);
						m_EditText.setSelection(m_lastCaret);
					}catch( IndexOutOfBoundsException e ) {
						m_EditText.loadBlock(0, true);
						m_EditText.setSelection(0);
					}
				}
			}
		}
	}
	
	/**
	 * Applies a preferences result: font size and encoding become pending preference changes, the
	 * theme is stored at once, and the editor redraws. The saved position is restored on a later
	 * main-thread turn only when the encoding is unchanged, because directChangeEncoding reloads
	 * the text otherwise.
	 */
	private void setPreferences(Intent aIntent) {
		int fontSize = aIntent.getIntExtra("FontSize", 10);
		int theme = aIntent.getIntExtra("Theme", 0);
		int encoding = aIntent.getIntExtra("Encoding", 0);

		onFontSizeChanged( fontSize );
		RuntimeConfig.getInstance().setIntPreference(this, 22, theme);
		onTextEncodeChanged( encoding );

		m_EditText.setFontSize( fontSize );
		m_EditText.setFontPoolSync(fontSize);
		m_EditText.setBackgroundTheme( theme );
	
		if(m_nEncoding==encoding){
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					returnLastDisplayPosition();
				}
			});
		}
	}

	/**
	 * Names the charset to decode the file with. A nonzero encoding picks entry nEncoding - 1 of
	 * the supported list, so 1 is the first. Automatic mode first tests two or more bytes for
	 * UTF-16 without a byte-order mark, then asks CharsetDetector with the UI language as hint,
	 * and falls back to UTF-8 when the result is not supported.
	 */
	public String getCharset(byte[] fileData, int nEncoding) {
	    String charset = "";
	    if ( nEncoding != 0) { // 자동이 아니라면
	        charset = m_AvailableCharsetList.get(nEncoding - 1);
	    } else {
	        if ( fileData.length >= 2 ) {
	            charset = getNoPrefixUnicodeCharset(fileData);
	        }
	        
	        if ( TextUtils.isEmpty(charset) ) {
	            CharsetDetector detector = new CharsetDetector();
	            detector.setText(fileData);
	            detector.setDefaultLanguage(Activity.getResources(this).getConfiguration().locale.getLanguage());
	            charset = detector.detect().getName();
	        }
	        
            if ( ! Charset.isSupported(charset) ) {
                charset = "UTF-8";
            }
	    }
	    
	    return charset;
	}
	
	// header에 charset명이 없는 utf16 데이터 판별
	private String getNoPrefixUnicodeCharset(byte[] data) {
	    // Recognises UTF-16 without a byte-order mark from zero bytes: 00 41 00 42 has zeros at
	    // every even index, so UTF-16BE; 41 00 42 00 has zeros at every odd index, so UTF-16LE.
	    // Anything else, plain ASCII included, returns an empty string.
	    String charset = "";
        boolean bUtf16be = true;
        
        // utf16be만 "00"가 홀수순서로 쭉 있네
        for( int i=0; i<data.length; i+=2 ) {
            if ( data[i] != 0 ) {
                bUtf16be = false;
                break;
            }
        }
        
        if ( !bUtf16be ) {
            boolean bUtf16le = true;
            // utf16le만 "00"가 짝수  순서로 쭉 있네~
            for( int i=1; i<data.length; i+=2 ) {
                if ( data[i] != 0 ) {
                    bUtf16le = false;
                    break;
                }
            }
            
            if ( bUtf16le ) {
                charset = "UTF-16LE";
            }
        } else {
            charset = "UTF-16BE";
        }
        
        return charset;
	}
	
	/**
	 * Needs a specific encoding: with m_nEncoding at 0 the list is asked for index -1 and throws.
	 */
	public String getCurCharset() {
		return m_AvailableCharsetList.get(m_nEncoding - 1);
	}
	
	/**
	 * Routes returning screens. An 'SdCardUnMounted' extra from any of them is handled as an
	 * unmount. On success, preferences are applied and may reload the text in a new encoding,
	 * request 12 finishes a Save As and request 15 starts printing; web storage sync results
	 * (request 50) are handled only when the result is not RESULT_OK.
	 */
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.ctx_onActivityResult(requestCode, resultCode, intent);
		
		if ( intent != null ) {
			boolean bSdCardUnMounted = intent.getBooleanExtra("SdCardUnMounted", false);
			if ( bSdCardUnMounted ) {
				isSdCardAction(Intent.ACTION_MEDIA_UNMOUNTED);
			}
		}

		if ( resultCode == android.app.Activity.RESULT_OK ) {
			switch( requestCode ) {
			case FLAG_REQUEST_PREFERENCE:
				setPreferences( intent );
				setShowMode(1);
				// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; actionBarVisible(false)
				// hides the bar only when m_bLandActionBar is false.
				if(Activity.getResources(this).getConfiguration().orientation == 2)
		        	actionBarVisible(false);
				insertThumbnail();
				
				// An encoding switch reloads from disk, so it is done only when there are no edits
				// to lose and the file exists.
				if ( !m_EditText.isChanged() && !m_EditText.isNewFile() ) {
					directChangeEncoding( intent );
				}
				break;
			case 12:
				setResultSaves( intent, null );
				break;
			case 15:
				onPrint();
				break;
			default:
				break;
			}
		} else {
			switch( requestCode ) {
			case 50:
				resultWebStorage( resultCode, intent );
				break;
			default:
				break;
			}
		}
	}


    /**
     * Back closes the innermost thing open, one per press: popups and option menus, editor popups,
     * the dictionary panel, the find or replace bar, speech. After that, unsaved edits with saving
     * allowed bring up the save prompt and the key is consumed; with saving disallowed back closes
     * without asking. Ctrl+A is swallowed when the editor cannot select all.
     */
    @Override
    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = true;

        int metaState = event.getMetaState();
        boolean ctrlPressed = (metaState & KeyEvent.META_CTRL_ON) == KeyEvent.META_CTRL_ON;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (m_menuPopup != null && m_menuPopup.isShowing()) {
                    m_menuPopup.dismiss();
                } else if (m_formaticonMenu != null && m_formaticonMenu.isShowing()) {
                    m_formaticonMenu.dismissPopupWindow();
                } else if (m_optionMenu != null && m_optionMenu.isShowing()) {
                    m_optionMenu.dismissPopupWindow();
                } else if (m_findopMenu != null && m_findopMenu.isShowing()) {
                    m_findopMenu.dismissPopupWindow();
                } else if (m_replaceopMenu != null && m_replaceopMenu.isShowing()) {
                    m_replaceopMenu.dismissPopupWindow();
                } else if (m_EditText.isToastpopupShowing() || m_EditText.isMorepopupShowing()) {
                    m_EditText.dismissPopup();
                } else if (m_DictionaryPanel != null && m_DictionaryPanel.isShown()) {
                    m_DictionaryPanel.hidePanel();
                } else if (m_nShowMode == 2 || m_nShowMode == 3) {
                    setShowMode(1);
                    if (Activity.getResources(this).getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                            || m_bLandActionBar) {
                    } else {
                        m_llActionBar.setVisibility(View.GONE);
                    }
                } else if (m_nShowMode == 4) {
                    m_TTSmanager.doneTTS();
                } else {
                    if (m_EditText.isChanged()) {
                        if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bSave) {
                            showSaveDialog();
                            // The editor stays open for the prompt's answer.
                            break;
                        }
                    } else {
                        if (m_EditText.isShowSoftKey()) {
                            m_EditText.hideSoftKeyboard();
                        }
                    }
                    bRet = super.ctx_onKeyDown(keyCode, event);
                }
                break;

            case KeyEvent.KEYCODE_A:
                if (ctrlPressed && !m_EditText.isSelectAllSupport()) {
                    break;
                }
                // fall through

            default:
                bRet = super.ctx_onKeyDown(keyCode, event);
        }

        return bRet;
    }

    /**
     * Asks whether to save before leaving. Save runs onSave with after-save mode 1, so
     * SaveProgress closes the editor afterwards; Discard runs the same final save process as
     * ctx_onDestroy and finishes; Cancel keeps editing. From API 11 the builder gets the dialog
     * theme.
     */
    private void showSaveDialog() {
        AlertDialog dialog = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            dialog = new AlertDialog.Builder(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME())
                    .setTitle(Activity.getResources(this).getString(R.string.cm_btn_save))
                    .setMessage(R.string.dm_save_changes_conform)
                    .setPositiveButton(R.string.dm_save, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            setAfterSave(1);
                            onSave(null);
                        }

                    }).setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            m_EditText.saveProcess(m_strFilePath, false, true, false);
                            finish();
                        }
                    }).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).create();
        else
            dialog = new AlertDialog.Builder(TextEditorActivity.this)
                    .setTitle(Activity.getResources(this).getString(R.string.cm_btn_save))
                    .setMessage(R.string.dm_save_changes_conform)
                    .setPositiveButton(R.string.dm_save, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            setAfterSave(1);
                            onSave(null);
                        }

                    }).setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            m_EditText.saveProcess(m_strFilePath, false, true, false);
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Switches to the encoding chosen in preferences; the same encoding does nothing. The editor
     * is reset to block 0, caret 0 and that position stored; automatic (0) reopens the file to
     * detect again, and other values reload it directly in that encoding.
     */
    private void directChangeEncoding(Intent intent) {
        int enc = intent.getIntExtra("Encoding", 0);
        if (m_nEncoding != enc) {
            m_nEncoding = enc;
            m_EditText.setCurBlock(0);
            m_EditText.setSelection(0);
            m_EditText.invalidate();
            setLastDisplayPosition();
            if (enc == 0)
                openFile(m_strFilePath);
            else
                m_EditText.directReload(m_strFilePath, enc);
        }
    }

    /**
     * Tells the user the file is read-only; confirming keeps the keyboard hidden for the window
     * and hides the cursor.
     */
    private void showDialogForOpeningFileAsReadOnly() {
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
        oBuilder.setMessage(Activity.getResources(this).getString(R.string.string_indicate_write_doc_password));
        oBuilder.setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_EditText.setCursorVisible(false);
            }
        });
        AlertDialog oDlg = oBuilder.create();
        oDlg.setCancelable(false);
        oDlg.setCanceledOnTouchOutside(false);
        oDlg.show();
    }

    /**
     * Loads the file into the editor. A new-file command only takes the name from 'key_new_file'.
     * Otherwise, outside memory-open mode, directories, files over Integer.MAX_VALUE bytes and
     * unreadable files fail with a toast, unwritable files open view-only, and up to the first
     * 9000 bytes choose the charset; in memory-open mode the charset stays null. Success records
     * the path and name and marks the file saved and unchanged.
     */
    private void openFile(String szFileName) {
        InputStream inputStream = null;
        FileNotFoundException excepFNF = null;
        IOException excepIO = null;
        Exception exception = null;
        if (isNewFile()) {
            m_EditText.setIsNewFile(true);
            m_strFile = FileUtils.getFileName(getIntent().getStringExtra("key_new_file"));
            if (m_strFile != null) {
                setTitleText();
            }
            return;
        }
        String strFileEncoding = null;
        try {
            File file = new File(szFileName);
            if ((InterfaceManager.getInstance().isMemoryOpen() == false)) {
                inputStream = new FileInputStream(file);

                if (file.isDirectory()) {
                    inputStream.close();
                    throw new IOException();
                }
                if (file.length() > Integer.MAX_VALUE) {
                    inputStream.close();
                    throw new Exception();
                }

                boolean isRead = file.canRead();
                boolean isWrite = file.canWrite();
                if (isRead == false) {
                    throw new IOException();
                }

                // Unwritable files still load, but view-only and with a notice.
                if (isWrite == false) {
                    setViewMode(2);
                    showDialogForOpeningFileAsReadOnly();
                }

                // only the head of the file is read to detect its charset
                byte[] temp = new byte[(int) ((file.length() > 9000L) ? 9000L : file.length())];
                int offset = 0;
                int read = 0;

                // read may return fewer bytes than asked, so it loops until the buffer is full or
                // the stream ends; a 20,000-byte file fills all 9000 bytes, a 300-byte file reads
                // 300.
                while (offset < temp.length && (read = inputStream.read(temp, offset, temp.length - offset)) >= 0) {
                    offset += read;
                }
                // A stream that ends before the buffer is full is reported as a read failure.
                if (offset < temp.length) {
                    inputStream.close();
                    throw new IOException("Could not completely read file " + file.getName());
                }
                inputStream.close();
                strFileEncoding = getCharset(temp, this.mTempPreferenceTextEncoding);
            }
            m_EditText.setReadInfo(szFileName, strFileEncoding);
            m_EditText.requestFocus();

            m_strFilePath = szFileName;
            m_strFile = file.getName();

            m_bSaved = true;
            m_EditText.setChanged(false);
            setTitleText();
        } catch (FileNotFoundException e) {
            excepFNF = e;
        } catch (IOException e) {
            excepIO = e;
        } catch (Exception e) {
            exception = e;
        } finally {
            // Toasts use m_strFile, which on failure still holds the previous name, empty on a
            // first open.
            if (excepFNF != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot found."), Toast.LENGTH_SHORT).show();
            } else if (excepIO != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot Read."), Toast.LENGTH_SHORT).show();
            } else if (exception != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot Read."), Toast.LENGTH_SHORT).show();
            }

            // The stream may already be closed; closing a FileInputStream a second time is
            // harmless.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A command type of 1 in the launching intent means a new, unsaved document.
     */
    public boolean isNewFile() {
        Intent intent = getIntent();
        int intCmd = intent.getIntExtra("INTCMD", 0);
        if (intCmd == 1)
            return true;
        else
            return false;
    }

    /**
     * Writes the editor's text info under szFileName and makes it the current file. Outside
     * memory-open mode, an existing unwritable file or a new file in an unwritable folder shows an
     * access toast (the SD card variant when the path starts with the default path string) and
     * returns with nothing changed. After-save mode 3, the temporary share copy, skips adopting
     * the path so the editor keeps its original file.
     */
    private void saveFile(String szFileName) {
        try {

            File file = new File(szFileName);

            if ((InterfaceManager.getInstance().isMemoryOpen() == false)) {
                if ((file.exists() && !file.canWrite()) || (!file.exists() && !file.getParentFile().canWrite())) {
                    int accessDenied = 0;
                    if (szFileName.indexOf(Activity.getString(this, R.string.te_dlgDefaultPath)) == 0) {
                        accessDenied = R.string.te_dlgAccessDeniedSDcard;
                    } else {
                        accessDenied = R.string.te_dlgAccessDenied;
                    }

                    Toast.makeText(TextEditorActivity.this, accessDenied, Toast.LENGTH_SHORT).show();
                    m_EditText.requestFocus();
                    return;
                }
            }

            if (getAfterSave() != 3) {
                m_EditText.saveTextInfo(szFileName);

                m_strFilePath = szFileName;
                m_strFile = file.getName();

                m_bSaved = true;
                m_EditText.setChanged(false);
                setTitleText();
            }
        } catch (Exception e) {
            int accessDenied = 0;
            if (szFileName.toString().indexOf(Activity.getString(this, R.string.te_dlgDefaultPath)) == 0) {
                accessDenied = R.string.te_dlgAccessDeniedSDcard;
            } else {
                accessDenied = R.string.te_dlgAccessDenied;
            }

            Toast.makeText(TextEditorActivity.this, accessDenied, Toast.LENGTH_SHORT).show();
        }
        // Focus returns to the editor after a save or a failure alike.
        m_EditText.requestFocus();
    }

    /**
     * Shows the file name and 'page/' plus total, where page is the current block + 1 and total is
     * the larger of page and block count: block 0 of 3 blocks shows '1/' and '3'. It also restarts
     * the scroll thumb's hide timer.
     */
    public void setTitleText() {
        String strAppName;

        strAppName = m_strFile;

        mPageInfoPage.setVisibility(View.VISIBLE);
        int nPage = (m_EditText.getCurBlock() + 1);
        int nCount = m_EditText.getBlockCount();
        int nLast = (nPage > nCount) ? nPage : nCount;

        mPageInfoCurrent.setText((new StringBuilder()).append(String.valueOf(nPage)).append("/").toString());
        mPageInfoTotal.setText(String.valueOf(nLast));
        setScrollThumbTimer();

        if (!"TextEditor".equals("TextEditor"))
            strAppName = "TextEditor";

        m_tvTitle.setText(strAppName);
    }

    public int getShowMode() {
        return m_nShowMode;
    }

    public boolean isContentSearch() {
        return mIsContentSearch;
    }

    /**
     * Runs the launch search once, after loading finishes: opens the find bar, fills in the word
     * and starts a forward find.
     */
    public void onCloseOpenLoadingProgress() {
        if (mIsContentSearch) {

            setShowMode(2);

            m_edtFindModeSearch.setText(mContentSearchWord);

            mIsContentSearch = false;

            new FindProgress(0).start();
        }
    }

    /**
     * Switches the top area. Mode 1 clears the find text and shows the action bar, with undo and
     * redo replacing the title only in edit mode with changes; in landscape without the bar every
     * bar hides. Mode 2 shows the find bar with the last find text, mode 3 the replace bar seeded
     * from the find field, mode 4 the speech bars with their buttons disabled. Other values only
     * change m_nShowMode.
     */
    public void setShowMode(int nShowMode) {
        if (m_EditText.isToastpopupShowing() || m_EditText.isMorepopupShowing()) {
            m_EditText.dismissPopup();
        }

        m_EditText.removePopupCallback();

        switch (nShowMode) {
            case 1: {
                if (m_menuPopup != null && m_menuPopup.isShowing())
                    m_menuPopup.dismiss();

                if (getViewMode() == 0)
                    m_EditText.setCursorVisible(true);
                else
                    m_EditText.setCursorVisible(false);

                m_edtFindModeSearch.setText("");
                m_Findedt = "";

                if (!m_bLandActionBar && Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    m_llActionBar.setVisibility(View.GONE);
                    m_llFind.setVisibility(View.GONE);
                    m_llReplace.setVisibility(View.GONE);
                    m_llTTS.setVisibility(View.GONE);
                } else {
                    m_llActionBar.setVisibility(View.VISIBLE);
                    m_llFind.setVisibility(View.GONE);
                    m_llReplace.setVisibility(View.GONE);
                    m_tvTitle.setVisibility(View.VISIBLE);

                    m_btnUndo.setVisibility(View.GONE);
                    m_btnRedo.setVisibility(View.GONE);
                    m_llTTS.setVisibility(View.GONE);
                    m_llTTSbar.setVisibility(View.GONE);

                    // m_nShowMode still holds the mode being left, so leaving find or replace
                    // collapses the selection to its end.
                    if (m_nShowMode == 2 || m_nShowMode == 3) {
                        m_EditText.setSelection(m_EditText.getSelectEnd());
                    }

                    if (getViewMode() == 1 || getViewMode() == 2) {
                    } else {
                        if (m_EditText.isChanged()) {
                            m_tvTitle.setVisibility(View.GONE);
                            m_btnUndo.setVisibility(View.VISIBLE);
                            m_btnRedo.setVisibility(View.VISIBLE);
                            m_llTTS.setVisibility(View.GONE);
                            m_llTTSbar.setVisibility(View.GONE);
                        }
                    }
                }
            }
            break;

            case 2: {
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.VISIBLE);
                m_llReplace.setVisibility(View.GONE);
                m_llTTS.setVisibility(View.GONE);
                m_llTTSbar.setVisibility(View.GONE);
                m_EditText.hideSoftKeyboard();
                if (m_Findedt != null)
                    m_edtFindModeSearch.setText(m_Findedt);
                m_EditText.setSelection(m_EditText.getSelectEnd());

                m_edtFindModeSearch.requestFocus();
                m_EditText.showSoftKeyboard();
            }
            break;

            case 3: {
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.GONE);
                m_llReplace.setVisibility(View.VISIBLE);
                m_llTTS.setVisibility(View.GONE);
                m_llTTSbar.setVisibility(View.GONE);
                m_EditText.hideSoftKeyboard();
                if (m_edtReplaceModeSearch != null)
                    m_edtReplaceModeSearch.setText(m_edtFindModeSearch.getText());
                if (m_edtReplaceModeReplaceWord != null)
                    m_edtReplaceModeReplaceWord.setText("");
                // A new replace session makes replace-all start from the top.
                m_nReplaceCnt = 0;

                m_edtReplaceModeSearch.requestFocus();
                m_EditText.showSoftKeyboard();
            }
            break;
            case 4: {
                m_EditText.hideSoftKeyboard();
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.GONE);
                m_llReplace.setVisibility(View.GONE);
                m_llTTS.setVisibility(View.VISIBLE);
                m_llTTSbar.setVisibility(View.VISIBLE);

                // The speech bar takes focus only when nothing else has it.
                if (getCurrentFocus() == null) {
                    m_llTTS.requestFocus();
                }

                // Speech buttons start disabled here; setTTSToolbarEnable(true) turns them on.
                setTTSToolbarEnable(false);
            }
            break;

            default:
                break;
        }

        m_nShowMode = nShowMode;
    }

    /**
     * Handles a web storage sync result: cancel and failure show toasts; success adopts the synced
     * document's paths, ids, service type, update time and size and records it in the recent files
     * database. m_bSaveAsWeb is cleared in every case.
     */
    private void resultWebStorage(int type, Intent data) {
        int toastMsgId = 0;
        m_bSaveAsWeb = false;
        switch (type) {
            case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
                toastMsgId = R.string.fm_err_canceled_by_user;
                break;
            case PODefine.Result.RESULT_FILE_SYNC_FAIL:
                toastMsgId = R.string.fm_err_unknown;
                break;
            case PODefine.Result.RESULT_FILE_SYNC_OK:
                m_webAbsolutePath = data.getStringExtra("key_sync_current_file");
                m_webFilepath = data.getStringExtra("key_sync_file_path");
                m_webTargetId = data.getStringExtra("key_sync_target_id");
                m_webFileId = data.getStringExtra("key_sync_file_id");
                m_webStorageId = data.getStringExtra("key_sync_storage_id");
                m_webContenetSrc = data.getStringExtra("key_contentsrc");

                m_webServicetype = data.getIntExtra("key_sync_service_type", -1);
                m_webFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                m_webFileSize = data.getLongExtra("key_sync_size", 0);
                RecentFileManager
                        .getInstance()
                        .InsertFileInfoToDB(this, m_webAbsolutePath, m_webFileSize, m_webFileUpdatTime, m_webServicetype, m_webStorageId,
                                m_webFileId, m_webTargetId, m_webContenetSrc);
                break;

            default:
                break;
        }
        if (toastMsgId > 0) {
            Toast.makeText(this, toastMsgId, Toast.LENGTH_SHORT).show();
        }
    }

	
	/**
	 * Stores the speech mode, titles the speech bar (0 whole text, 1 selected text) and passes the
	 * mode on to the speech manager; other values keep the old title.
	 */
	public void setTTSMode(int flag)
	{
		m_ttsMode = flag;
		
		switch(m_ttsMode)
		{
		case 0:
			m_tvTTSTitle.setText(R.string.te_tts_title_whole);
			break;
		case 1:
			m_tvTTSTitle.setText(R.string.te_tts_title_selected);			
			break;
		default:
			break;
		}
		m_TTSmanager.setTTSMode(m_ttsMode);
	}
	
	public int getTTSMode()
	{
		return m_ttsMode;
	}
	
	/**
	 * Finds strFind as a whole word at or after nCaretPos. An end that is a letter or digit needs
	 * a word boundary; an end that is a symbol needs the text edge, whitespace, comma, dot, '!' or
	 * '-' beside it. Searching 'concat cat' for 'cat' from 0 skips position 3 and returns 7;
	 * '#tag' in 'a#tag #tag' returns 6. Empty search text or a negative caret gives -1.
	 */
	private int findWholeWordIndex(String strText, String strFind, int nCaretPos)
	{
		int nIndex = -1;

		//
		// A word that starts or ends with a symbol is bounded by space, dot, comma, '!' or '-'
		//
		if (strFind.length() <= 0) { return nIndex; }
		
		String sReg = Character.isLetterOrDigit(strFind.charAt(0)) ? "\\b" : "(?<![^,.!\\-\\s])";
		sReg += Pattern.quote(strFind);
		sReg += Character.isLetterOrDigit(strFind.charAt(strFind.length() - 1)) ? "\\b" : "(?![^,.!\\-\\s])";

		Pattern pattern = Pattern.compile(sReg);
		Matcher matcher = pattern.matcher(strText);

		if (nCaretPos >= 0)
		{
			if (matcher.find(nCaretPos)) { nIndex = matcher.start(); }
		}

		return nIndex;
	}

	/**
	 * Finds the last whole-word occurrence lying before nBeginPos, given nIndex, a plain
	 * lastIndexOf hit. The text is cut at nBeginPos, clamped to length - 1. A whole-word match
	 * starting at or after nIndex is returned directly; otherwise earlier plain occurrences are
	 * tried one by one and the first whose search yields a match wins. Empty text, a negative
	 * bound or a -1 index give -1.
	 */
	private int findWholeWordLastIndex(String strText, String strFind, int nIndex, int nBeginPos)
	{
	    if (strFind.length() <= 0) { return -1; }
	    else if (nBeginPos < 0) { return -1; }
	    else if (nIndex == -1) { return -1; }
	    
		if (nBeginPos >= strText.length()) 
			nBeginPos = strText.length() - 1;
		
		String sReg = Character.isLetterOrDigit(strFind.charAt(0)) ? "\\b" : "(?<![^,.!\\-\\s])";
		sReg += Pattern.quote(strFind);
		sReg += Character.isLetterOrDigit(strFind.charAt(strFind.length() - 1)) ? "\\b" : "(?![^,.!\\-\\s])";
		
		Pattern pattern = Pattern.compile(sReg);
		Matcher matcher = pattern.matcher(strText.substring(0, nBeginPos));// char at nBeginPos not included
		
        if (!matcher.find(nIndex))
        {
            // step back through the earlier occurrences until one is a whole word
            while (nIndex != -1)
            {
                nIndex = strText.lastIndexOf(strFind, nIndex-1);
                
                if (nIndex == -1) { return -1; }
                
                try { if (matcher.find(nIndex)) { return matcher.start(); } }
                catch (java.lang.IndexOutOfBoundsException e) { return -1; }
            }
        }
        else return matcher.start();

		return nIndex;
	}


	/**
	 * True when str holds any of ! @ # $ % ^ & * ( ) ?; FindProgress then turns the whole-word
	 * option off, and it stays off until toggled again.
	 */
	private boolean hasSpecialWord(String str){
		boolean bReturn = false;
		String[] sSpecialChars = {"!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "?"};

		for (int i = 0; i < sSpecialChars.length; ++i){
			if (str.contains(sSpecialChars[i])){
				return true;
			}
		}	
		return bReturn;
	}
	
	public void setFindStopflag(boolean bFindStopflag){
		m_bfindStopflag = bFindStopflag;
	}
	
	public boolean getFindStopflag(){
		return m_bfindStopflag;
	}
	
	
	/**
	 * Finds the next occurrence after the caret and returns its index, leaving in m_nFindBlock the
	 * block that index belongs to. The loaded editor text is searched first; on a miss later
	 * blocks follow, wrapping from the last block to 0, until the starting block is searched again
	 * or the cancel flag is seen. Without match case both sides are lowercased. An empty
	 * single-block document returns -1 at once.
	 */
	public synchronized int findNextText(String strFind, boolean bMatchCase, boolean bWholeWord, boolean bDirect)
	{
		int nIndex = -1;
		int curBlock = 0;
		String strAll = m_EditText.getText().toString();
		String str = null;

		if (strAll.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			int caretPos = m_EditText.getSelectEnd();
			String strSelect = strAll.substring(m_EditText.getSelectBegin(), m_EditText.getSelectEnd());
			// A selection that is not the search text (ignoring case) is itself searched by
			// starting at its beginning; a selection equal to it, such as the previous hit, is
			// skipped by starting after it.
			if (strSelect.length() != 0 &&  strSelect.compareToIgnoreCase(strFind) != 0) {
				caretPos = m_EditText.getSelectBegin();
			}

			// a changed search restarts from the current position
			if (strFind.compareTo(m_strFind) != 0 || bMatchCase != m_bFindMatchCase || bWholeWord != m_bFindWhole || m_bFindDirect != bDirect) {
				m_bFindDirect = bDirect;
				m_strFind = strFind;
				m_bFindMatchCase = bMatchCase;
				m_bFindWhole = bWholeWord;
				m_nFindBeginPos = caretPos;
				m_nFindBeginBlock = m_EditText.getCurBlock();
				m_nFindFirstPos = -1;
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				strAll = strAll.toLowerCase();
			}

			// Plain indexOf first; with whole word on, findWholeWordIndex's result replaces it.
			nIndex = strAll.indexOf(strFind, caretPos);

			if (bWholeWord) nIndex = findWholeWordIndex(strAll, strFind, caretPos);
			
			curBlock = m_EditText.getCurBlock();

			// Example: starting in block 2 of blocks 0 to 2 with no hit, the loop searches blocks
			// 0 and 1, then block 2 again, and stops.
			while(nIndex == -1)
			{
				if(getFindStopflag()){
					nIndex = -1;
					setFindStopflag(false);
					break;
				}
				int beginPos = 0;
				if (curBlock != m_EditText.getBlockCount() - 1) {
					str = m_EditText.getBlockBufferText(++curBlock);
				} else {
					curBlock = 0;
					str = m_EditText.getBlockBufferText(0);
				}

				if (curBlock == 0) {
					beginPos = 0;
				} else {
					// For block k > 0 the search starts after the first getBlockCharCount(k - 1)
					// characters of that block's buffer text, the part the index arithmetic below
					// assigns to block k - 1.
					beginPos = m_EditText.getBlockCharCount(curBlock - 1);
				}

				if (bMatchCase == false) {
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.indexOf(strFind, beginPos);

				if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);

				if (m_nFindBeginBlock == curBlock) break;
			}
			
			// Maps the hit to the block it lies in. With counts 1000, 800 and 900 for blocks 0 to
			// 2 and block 1 current, index 1500 becomes 500 in block 1 and index 2000 becomes 200
			// in block 2; from block 0, index 1200 becomes 200 in block 1.
			if (curBlock == 0 ) {
				if (nIndex > m_EditText.getBlockCharCount(curBlock)) {
					nIndex -= m_EditText.getBlockCharCount(curBlock);
					curBlock++;
				}
			} else {
				if (nIndex > m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1) ) {
					nIndex -= (m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1));
					curBlock++;
				} else if (nIndex >= m_EditText.getBlockCharCount(curBlock - 1) ) {
					nIndex -= m_EditText.getBlockCharCount(curBlock - 1);
				}
			}
			
			if(nIndex == -1){
				m_bFindSuccess = false;
			}			
		}
		else {
			curBlock = 0;
			m_nFindBlock = curBlock;
			m_bFindSuccess = false;
			return -1;
		}
		m_nFindBlock = curBlock;
		return nIndex;
	}

	/**
	 * Shows the result of findNextText on the main thread. A miss toasts when nothing was found in
	 * this search, or when isLastSeach is set after earlier hits, and returns the caret to the
	 * search origin. A hit equal to the first hit after a success means the search wrapped, so the
	 * caret goes back to the origin and one fresh search runs, which selects the hit found from
	 * there.
	 */
	public synchronized void findNextViewProcess(String strFind, int nFindPos, boolean isLastSeach)
	{
		int offset;

		if (nFindPos == -1) {
			if(m_bFindSuccess == false && m_bFindAtLeastOneWord == false)
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
			else if(isLastSeach){
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
				m_bFindAtLeastOneWord = false;
			}

			if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
			m_EditText.setSelection(m_nFindBeginPos);

			m_bFindSuccess = false;
		} else {
			offset = m_EditText.getBlockOffsetInFile(m_EditText.getCurBlock()) + nFindPos;
			
			if(m_bFindSuccess && offset == m_nFindFirstPos && isLastSeach)
			{
				if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
				m_EditText.setSelection(m_nFindBeginPos);
				
				m_bFindSuccess = false;

				nFindPos = findNextText(m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, true);			
				findNextViewProcess(m_edtFindModeSearch.getText().toString(), nFindPos, true);
			}
			else
			{
				if (m_nFindFirstPos == -1) m_nFindFirstPos = offset;
				
				// the selection may fall outside the loaded text
				try{
					// The index is relative to the found block, so that block's start offset in
					// the loaded text is added; a selection out of range falls back to the start.
					offset = nFindPos + m_EditText.getBlockStartOffset();
					m_EditText.setSelection(offset, offset + strFind.length());
				}catch(IndexOutOfBoundsException ex){
					m_EditText.setSelection(0);
				}
				
				m_bFindSuccess = true;
				m_bFindAtLeastOneWord = true;
			}			
		}
	}

	/**
	 * Backward counterpart of findNextText: searches before the caret in the loaded text, then
	 * earlier blocks, wrapping from block 0 to the last, until the starting block is searched
	 * again or the cancel flag is seen. The origin stored for a new search is caret + 1, the
	 * selection start. m_nFindBlock changes only on a hit.
	 */
	public synchronized int findPreText(String strFind, boolean bMatchCase, boolean bWholeWord, boolean bDirect)
	{
		int nIndex = -1;
		int curBlock = 0;
		String strAll = m_EditText.getText().toString();
		String str = null;

		if (strAll.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			// The search ends just before the selection; a selection that is not the search text
			// is searched too by starting from its end.
			int caretPos = m_EditText.getSelectBegin() - 1;
			String strSelect = strAll.substring(m_EditText.getSelectBegin(), m_EditText.getSelectEnd());
			if (strSelect.length() != 0 &&  strSelect.compareToIgnoreCase(strFind) != 0) {
				caretPos = m_EditText.getSelectEnd();
			}

			// a changed search restarts from the current position
			if (strFind.compareTo(m_strFind) != 0 || bMatchCase != m_bFindMatchCase || bWholeWord != m_bFindWhole || m_bFindDirect != bDirect) {
				m_bFindDirect = bDirect;
				m_strFind = strFind;
				m_bFindMatchCase = bMatchCase;
				m_bFindWhole = bWholeWord;

				m_nFindBeginPos = caretPos + 1;
				m_nFindBeginBlock = m_EditText.getCurBlock();
				m_nFindFirstPos = -1;
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				strAll = strAll.toLowerCase();
			}

			// Plain lastIndexOf first, searching backwards from caretPos.
			nIndex = strAll.lastIndexOf(strFind, caretPos);
			
			// The whole-word step runs only when a plain occurrence exists, since
			// findWholeWordLastIndex needs its index.
			if (bWholeWord && nIndex != -1) nIndex = findWholeWordLastIndex(strAll, strFind, nIndex, caretPos);
			
			curBlock = m_EditText.getCurBlock();

			while (nIndex == -1)
			{
				if(getFindStopflag()){
					nIndex = -1;
					setFindStopflag(false);
					break;
				}
				if (curBlock != 0) {
					str = m_EditText.getBlockBufferText(--curBlock);
				} else {
					curBlock = m_EditText.getBlockCount() - 1;
					str = m_EditText.getBlockBufferText(curBlock);
				}

				// Upper bound for lastIndexOf in block curBlock's buffer: its own count plus the
				// next block's; the last block searches its whole buffer text.
				int beginPos = m_EditText.getBlockCharCount(curBlock) +  m_EditText.getBlockCharCount(curBlock + 1);
				if(curBlock == m_EditText.getBlockCount() - 1){ beginPos = str.length(); }
				
				if(bMatchCase == false)
				{
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.lastIndexOf(strFind, beginPos);
				
				if (bWholeWord) nIndex = findWholeWordLastIndex(str, strFind, nIndex, beginPos);

				if (m_nFindBeginBlock == curBlock) break;
			}

			// Maps the hit by where the match ends. With counts 1000, 800, 900 and block 1: a
			// 5-character match at 950 ends at 955, within the first 1000, so it moves to block 0
			// unchanged; one at 1200 becomes 200 in block 1; one at 1850 becomes 50 in block 2.
			if (curBlock != 0 && nIndex != -1)
			{ 
				if (nIndex + strFind.length() <= m_EditText.getBlockCharCount(curBlock - 1)) { curBlock--; }
				else if (nIndex + strFind.length() <= m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1)) { nIndex -= m_EditText.getBlockCharCount(curBlock - 1); }
				else { nIndex -= (m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1)); curBlock++; }
			}
			else if (nIndex == -1) { m_bFindSuccess = false; }
			
		} else
		{
			curBlock = 0;
			m_nFindBlock = curBlock;
			m_bFindSuccess = false;
			return -1;
		}

		if (nIndex != -1) m_nFindBlock = curBlock;

		return nIndex;
	}

	/**
	 * Main-thread display for findPreText. A miss toasts unless an earlier call succeeded, and
	 * restores the origin; meeting the first hit again after a success restores the origin and
	 * searches once more; any other hit is selected and recorded as the first hit if none was.
	 */
	public synchronized void findPrevViewProcess(String strFind, int nFindPos)
	{
		int offset;

		if (nFindPos == -1) {
			if(!m_bFindSuccess) Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();

			if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
			m_EditText.setSelection(m_nFindBeginPos);

			m_bFindSuccess = false;

		} else {

			offset = m_EditText.getBlockOffsetInFile(m_EditText.getCurBlock()) + nFindPos;
			
			if(m_bFindSuccess && offset == m_nFindFirstPos)
			{
				if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
				m_EditText.setSelection(m_nFindBeginPos);
	
				m_bFindSuccess = false;
				
				nFindPos = findPreText(m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, false);
				findPrevViewProcess(m_edtFindModeSearch.getText().toString(), nFindPos);
			}
			else 
			{
				if (m_nFindFirstPos == -1) m_nFindFirstPos = offset;
				
				offset = nFindPos + m_EditText.getBlockStartOffset();
				
				m_EditText.setSelection(offset, offset + strFind.length());
				
				m_bFindSuccess = true;							
			}
		}
	}

	/**
	 * Replaces the current selection with strReplace only when it equals strFind,
	 * case-insensitively unless bMatchCase; otherwise nothing changes. The delete and insert are
	 * bracketed by setUndoOneAction(true) and (false), as replaceAllText brackets its loop, and
	 * the text is marked changed.
	 */
	public synchronized void replaceText(String strFind, String strReplace, boolean bMatchCase, boolean bWholeWord) {
		int beginPos = m_EditText.getSelectBegin();
		int endPos = m_EditText.getSelectEnd();
		
		String newFind = m_EditText.getText().toString().substring(beginPos, endPos);
		
		if (bMatchCase == false) {
			strFind = strFind.toLowerCase();
			newFind = newFind.toLowerCase();
		}
		
		if (newFind.equals(strFind))
		{
			m_EditText.setUndoOneAction(true);
			m_EditText.getText().delete(beginPos, endPos);
			m_EditText.getText().insert(beginPos, strReplace);
			m_EditText.setUndoOneAction(false);
			m_EditText.setChanged(true);
		}
	}

	/**
	 * Main-thread display for a replace-bar search. A miss disables next-find; it is re-enabled
	 * after earlier hits only when isLastSeach is set, or with a not-found toast when nothing was
	 * found. The caret returns to the origin through setPreSelection. A hit is selected in the
	 * loaded text.
	 */
	public synchronized void replaceViewProcess(String strFind, int nFindPos, boolean isLastSeach)
	{
		int offset;

		if (nFindPos == -1) {
			m_btnReplaceNextFind.setEnabled(false);

			if(m_bFindSuccess)
			{
				if(isLastSeach)
					m_btnReplaceNextFind.setEnabled(true);
			}
			else
			{
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
				m_btnReplaceNextFind.setEnabled(true);
			}
			setPreSelection(m_nFindBeginBlock, m_nFindBeginPos);
			m_bFindSuccess = false;

		} else {

			offset = nFindPos + m_EditText.getBlockStartOffset();
			m_EditText.setSelection(offset, offset + strFind.length());
			m_bFindSuccess = true;

		}

	}

	/**
	 * Puts the caret at pos in block, clamping: a block past the last loads the last block with
	 * the caret at its end, and a position beyond the loaded text goes to its end.
	 */
	private void setPreSelection(int block, int pos)
	{
		if(block >= m_EditText.getBlockCount()) {
			m_EditText.loadBlock(m_EditText.getBlockCount() - 1, false);
			m_EditText.setSelection(m_EditText.length());
		} else {
			if(m_EditText.getCurBlock() != block) {
				m_EditText.loadBlock(block, false);
			}
			if(pos > m_EditText.length()) {
				m_EditText.setSelection(m_EditText.length());
			}else
				m_EditText.setSelection(pos);
		}
	}

	/**
	 * Forward-only search used by replace-all, starting from m_nFindBeginPos taken as a file
	 * offset. That offset becomes a block and an in-block offset, the latter stored back in
	 * m_nFindBeginPos; the block's buffer and then later blocks are searched without wrapping.
	 * Returns the index relative to the block left in m_nFindBlock, or -1.
	 */
	public synchronized int replaceFindText(String strFind, boolean bMatchCase, boolean bWholeWord)
	{
		int nIndex = -1;
		int curBlock = 0;
		
		curBlock = m_EditText.getBlockIndexFromOffset(m_nFindBeginPos);
		if (curBlock != m_nFindBlock) {
			m_nFindBlock = curBlock;
		}
		
		String str = m_EditText.getBlockBufferText(m_nFindBlock);		
		
		curBlock = m_EditText.getBlockIndexFromOffset(m_nFindBeginPos);
		if (curBlock != m_nFindBlock) {
			m_nFindBlock = curBlock;
			
			str = m_EditText.getBlockBufferText(m_nFindBlock);			
		}
		
		m_nFindBeginPos = m_EditText.getBlockOffsetFromOffset(m_nFindBeginPos);
		
		if (str.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			int beginPos = m_nFindBeginPos;

			// As in findNextText, positions in a block buffer after block 0 are counted from the
			// start of the previous block's characters.
			if (m_nFindBlock > 0)
			{
				beginPos += m_EditText.getBlockCharCount(m_nFindBlock - 1);
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				str = str.toLowerCase();
			}

			nIndex = str.indexOf(strFind, beginPos);
			if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);
			
			curBlock = m_nFindBlock;

			// search forward only, without wrapping to the first block
			while(nIndex == -1 && curBlock != m_EditText.getBlockCount() - 1)
			{
				str = m_EditText.getBlockBufferText(++curBlock);

				beginPos = m_EditText.getBlockCharCount(curBlock - 1);

				if (bMatchCase == false) {
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.indexOf(strFind, beginPos);
				
				if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);
			}

			if (curBlock == 0)
			{
				if (nIndex > m_EditText.getBlockCharCount(curBlock)) {
					nIndex -= m_EditText.getBlockCharCount(curBlock);
					curBlock++;
				}
			} else
			{
				int blockCharCnt = m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock -1);
				
				// Same mapping as findNextText, except an index exactly at the two-block total
				// already counts as the next block: with counts 1000 and 800, index 1800 becomes 0
				// in the next block.
				if (nIndex >= blockCharCnt) { curBlock++; nIndex -= blockCharCnt; }
				else if (nIndex >= m_EditText.getBlockCharCount(curBlock - 1) ) { nIndex -= m_EditText.getBlockCharCount(curBlock - 1); }
			}
		} else
		{
			curBlock = 0;
			m_nFindBlock = curBlock;
			return -1;
		}

		m_nFindBlock = curBlock;

		return nIndex;
	}

	/**
	 * Replaces up to 100 occurrences per call, searching forward from the top. If the previous
	 * call stopped at the cap, this one continues from where it stopped, so 250 occurrences take
	 * three calls: 100, 100, then 50. Each replacement writes into the block buffer, and the next
	 * search starts after the inserted text, so replacing 'a' with 'aa' never rescans its own
	 * output.
	 */
	public synchronized void replaceAllText(String strFind, String strReplace, boolean bMatchCase, boolean bWholeWord)
	{
		int nIndex = 0;

		// at most 100 replacements per call; a full run continues from where it stopped
		if(m_nReplaceCnt < 100) {
			m_nFindBlock = 0;
			m_nFindBeginPos = 0;
		}

		m_nReplaceCnt = 0;
		
		m_EditText.setUndoOneAction(true);

		while(true)
		{
			nIndex = replaceFindText(strFind, bMatchCase, bWholeWord);
			
			// At the cap the 101st hit is found but left alone, and m_nReplaceCnt stays 100 for
			// the next call to see.
			if (nIndex == -1 || m_nReplaceCnt >= 100) {
				m_EditText.setUndoOneAction(false);
				break;
			} else {
				m_nReplaceCnt++;
				
				m_EditText.replaceSubBuffer(m_nFindBlock, nIndex, nIndex + strFind.length(), strReplace);
				
				// Next search starts at the file offset just after the inserted text: a hit at 40
				// in a block starting at file offset 2000, replaced by 3 characters, continues
				// from 2043.
				m_nFindBeginPos = m_EditText.getBlockOffsetInFile(m_nFindBlock) + nIndex + strReplace.length();
			}
		}
	}

	
	/**
	 * Opens Save As for a result under request 12. When the current folder cannot be saved to, the
	 * suggested path is the preferred device folder (default external storage) plus the file name.
	 * Web documents also pass their storage ids. Under one vendor value it first requires enough
	 * free storage.
	 */
	public void showSaveActivity(int nSaveMode)
	{
		int nCmdMode = 0;
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		{
			if(!checkStorageStatus(false))
				return;
		}

		nCmdMode += 8;
		Intent intent = new Intent(this, SaveAsActivity.class);

		String strSrcfile = new String(m_strFilePath);

		if (!FileUtils.isSavableDirectory(this, m_strFilePath))
		{
			String _strDefaultDeviceDir = Environment.getExternalStorageDirectory().toString();
			String _strDeviceDir = RuntimeConfig.getInstance().getStringPreference(this, 15, _strDefaultDeviceDir);
			strSrcfile = _strDeviceDir + "/" + FileUtils.getFileName(m_strFilePath);
		}

		intent.putExtra("key_filename", 12);
		intent.putExtra("key_current_file", strSrcfile);
		intent.putExtra("key_content_mode", nCmdMode);
		intent.putExtra("key_save_mode", nSaveMode);

		if(m_webServicetype != -1)
		{
			intent.putExtra("key_sync_file_path", m_webFilepath);
			intent.putExtra("key_sync_target_id", m_webTargetId);
			intent.putExtra("key_sync_storage_id", m_webStorageId);
			intent.putExtra("key_sync_service_type", m_webServicetype);
		}

		intent.putExtra("INTCMD", mInternalCmdType);
		startActivityForResult(intent, 12);
	}
	
	/**
	 * Uploads through the sync screen with the document's web ids and the save-as flag; the result
	 * returns under request 50.
	 */
	private void saveAtWebStorage(String filename)
	{
		Intent intent = new Intent(this, FileSyncActivity.class);
		intent.putExtra("key_current_file", filename);
		intent.putExtra("key_sync_file_path", m_webFilepath);
		intent.putExtra("key_sync_file_id", m_webFileId);
		intent.putExtra("key_sync_target_id", m_webTargetId);
		intent.putExtra("key_sync_storage_id", m_webStorageId);
		intent.putExtra("key_sync_service_type", m_webServicetype);
		intent.putExtra("key_saveas", m_bSaveAsWeb);
		startActivityForResult(intent, 50);
	}

	/**
	 * Saves in place when the file was already saved to a savable folder, the SD card or web
	 * storage, or memory-open mode is on, and the command type is 0; otherwise Save As opens.
	 * After-save mode 0 saves and stays, 1 saves and finishes, any other starts no save. A missing
	 * INTCMD extra leaves the command at -1, which also routes to Save As.
	 */
	public void onSave(Handler handler)
	{
		mNewOpenHandler = handler;
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		{
			if(!checkStorageStatus(false))
				return;
		}

		if (((m_bSaved && (FileUtils.isSavableDirectory(this, m_strFilePath) || FileUtils.isSdcard() || m_bIsWebAccount)) || InterfaceManager.getInstance().isMemoryOpen()) && mInternalCmdType == 0)
		{
			switch (getAfterSave())
			{
			case 0:
				new SaveProgress(0).start();
				break;
			case 1:
				new SaveProgress(1).start();
				break;
			default:
				break;
			}
			
			// The cloud-path notification and the web upload start right after the save thread
			// starts, not after it ends.
			if(DeviceConfig.DropboxDI.USE_DROPBOX_DI())
			{
				if (m_strFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				{
					DeviceConfig.DropboxDI.requestOperation(this, "FILE_UPDATED", "", m_strFilePath);
				}		
			}
			else if(m_bIsWebAccount)
				saveAtWebStorage(m_strFilePath);			
		}
		else
		{
			showSaveActivity(0);
		}
	}

	/**
	 * Asks the media scanner to index the path and sets runtime update flag 8.
	 */
	private void onMediaDBBroadCast(String BroadCastPath)
	{
		 Context.sendBroadcast(Activity.getApplicationContext(this), new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ BroadCastPath )));
		 
		 RuntimeConfig.getInstance().setTypeUpdate(this, 8, true);
	}

	/**
	 * Dispatches clicks by view id after hiding the dictionary panel. Undo, redo, find, replace
	 * and replace-all run as worker threads behind progress dialogs; option buttons open their
	 * menus showing the current match options. The speech button does nothing here because its
	 * touch listener consumes every touch.
	 */
	@Override
	public void onClick(View myClick)
	{
		if( CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this) &&  m_DictionaryPanel != null )
			m_DictionaryPanel.hidePanel();

		int nClickID = myClick.getId();

		if (nClickID == R.id.btnUndo)
		{
			new UndoRedoProgress(true).start();
		}
		else if (nClickID == R.id.btnRedo)
		{
			new UndoRedoProgress(false).start();
		}
		else if (nClickID == R.id.btnFind)
		{
			setShowMode(2);
		}
		else if (nClickID == R.id.btnProperties)
		{
			showPreferences();
		}
		else if (nClickID == R.id.btnMenu)
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnMenu.setSelected(true);
			m_optionMenu.optionPopupwindow();
		}

		else if (nClickID == R.id.btnFindOption)
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnFindOption.setSelected(true);
			m_findopMenu.optionPopupwindow();
			m_findopMenu.setCheckMatchCase(m_bFind_MachCase);
			m_findopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
		}

		else if (nClickID == R.id.btnFindPrevFind)
		{
			new FindProgress(1).start();
		}

		else if (nClickID == R.id.btnFindNextFind)
		{
			new FindProgress(0).start();
		}

		else if (nClickID == R.id.btnReplaceOption)
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnReplaceOption.setSelected(true);
			m_replaceopMenu.optionPopupwindow();
			m_replaceopMenu.setCheckMatchCase(m_bFind_MachCase);
			m_replaceopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
		}

		else if (nClickID == R.id.btnReplaceNextFind)
		{
			new FindProgress(2).start();
		}

		else if (nClickID == R.id.btnReplace)
		{
			new ReplaceProgress().start();
		}

		else if (nClickID == R.id.btnReplaceAll)
		{
			new ReplaceAllProgress().start();
		}

		else if (nClickID == R.id.btnTTS)
		{
		}

		else if (nClickID == R.id.btnDone)
		{
			m_TTSmanager.doneTTS();
		}


		else if (nClickID == R.id.te_tts_prev)
		{
			m_TTSmanager.rewind();
			ttsButtonImageChange(false);

		}

		else if(nClickID == R.id.te_tts_playpause)
		{
			onPlayPauseTTSButton();
		}

		else if(nClickID == R.id.te_tts_next)
		{
			m_TTSmanager.forward();
			ttsButtonImageChange(false);
		}

		else if( nClickID == R.id.tvFormatIcon )
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnFormatIcon.setSelected(true);
			m_formaticonMenu.optionPopupwindow();
		}
	}
	/**
	 * Toggles playback only while the speech bar is shown, swapping the icon before pausing or
	 * playing.
	 */
	public void onPlayPauseTTSButton()
	{
		if(m_nShowMode == 4)
		{
			if(m_TTSmanager.isPlay())
			{
				ttsButtonImageChange(true);
				m_TTSmanager.pause();
			}
			else
			{
				ttsButtonImageChange(false);
				m_TTSmanager.play();
			}
		}
	}


	public void setTTSToolbarEnable(boolean flag)
	{
		m_ttsbarBtnNext.setEnabled(flag);
		m_ttsbarBtnPlay.setEnabled(flag);		
		m_ttsbarBtnPrev.setEnabled(flag);
	}
	public boolean isTTSToolbarEnable()
	{
		return m_ttsbarBtnPlay.isEnabled();
	}
	/**
	 * true shows the play icon and marks the manager not playing; false shows the pause icon and
	 * marks it playing.
	 */
	public void ttsButtonImageChange(boolean isplay)
	{
		if(isplay)
		{
			m_ttsbarBtnPlay.setImageResource(R.drawable.btn_tts_play);
			m_TTSmanager.setIsPlay(false);
		}
		else
		{
			m_ttsbarBtnPlay.setImageResource(R.drawable.btn_tts_pause);
			m_TTSmanager.setIsPlay(true);
		}

	}

	private void printDialogInflater()
	{
		LayoutInflater layoutinflater = (LayoutInflater) Activity.getSystemService(this, "layout_inflater");
		m_printdialog = layoutinflater.inflate(R.layout.te_print_progress_popup, null);
		m_msg = (TextView) citrix.android.view.View.findViewById(m_printdialog, R.id.tv_printing);
		m_msg_delaytime = (TextView) citrix.android.view.View.findViewById(m_printdialog, R.id.tv_printing_delaytime);

	}

	/**
	 * Pages 1 through m_printresult: a result of 3 gives {1, 2, 3}, and 0 gives an empty array.
	 */
	private int[] getPrintRange()
	{
		int i = 0, number = m_printresult;
		CMLog.e("", "TextEditorActivity m_printresult : "+m_printresult);
		int[] temp = new int[number];

		for(int count = 1; count <= m_printresult;)
		{
			temp[i++] = count++;
		}

		return temp;
	}

	/**
	 * Shows a modal print progress dialog and prints on a new thread. The cancel button and the
	 * cancel listener set the stop flag and drop the manager. The thread builds a new manager with
	 * the listener when the field is null, clears the stop flag, starts the countdown and prints;
	 * the listener closes the dialog.
	 */
	private void onPrint()
	{
		m_optionMenu.dismissPopupWindow();
		m_formaticonMenu.dismissPopupWindow();

		printDialogInflater();

		m_msg_delaytime.setText(Activity.getResources(this).getString(R.string.te_printmsg_delaytime) + "\n" + Activity.getResources(this).getString(R.string.te_progressdialog));
		m_msg_delaytime.setVisibility(View.GONE);

		m_msg.setText(Activity.getResources(this).getString(R.string.dm_progress_printing));
		m_alertDialog = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()): new AlertDialog.Builder(this)).setTitle(Activity.getResources(this).getString(R.string.dm_print))
				.setView(m_printdialog).setNegativeButton(Activity.getText(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{

						m_bPrintstop = true;

						m_printmanager = null;

					}
				}).create();

		m_alertDialog.setCanceledOnTouchOutside(false);

		try
		{
			// A failure to show the dialog is ignored and printing still starts.
			m_alertDialog.show();
		}
		catch (Exception e)
		{

		}

		m_alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{

			public void onCancel(DialogInterface dialog)
			{
				m_bPrintstop = true;
				m_printmanager = null;
			}
		});

		new Thread()
		{

			@Override
			public void run()
			{
				if(m_printmanager == null) {
					m_printmanager = new PrintManager(m_EditText, 1);
					m_printmanager.setPrintManagerListener(m_printlistener);
				}

				m_bPrintstop = false;
				cdt.start();
				m_printmanager.print();
			}
		}.start();

	}

	public boolean getPrintStopFlag()
	{
		return m_bPrintstop;
	}

	public void setPrintStopFlag(boolean bPrintstopFlag)
	{
		this.m_bPrintstop = bPrintstopFlag;
	}

	/**
	 * Checks whether one specific print app package is installed and remembers the answer.
	 */
	public boolean checkSamsungPrint()
	{
		try
		{
			PackageManager.getPackageInfo(Activity.getPackageManager(this), "com.sec.android.app.mobileprint", 0);
			m_bSamsungPrint = true;
		}
		catch (android.content.pm.PackageManager.NameNotFoundException e)
		{
			m_bSamsungPrint = false;
		}
		return m_bSamsungPrint;

	}


	/**
	 * Sizes the scroll spacer to the editor's computed scroll height, asks the editor for the
	 * scroll position of nOffset and, unless that is -1, scrolls there and moves the thumb to
	 * match.
	 */
	public void adjustEditScroll(int nOffset)
	{
		LinearLayout.LayoutParams scrollParam = (LinearLayout.LayoutParams) m_viewInScroll.getLayoutParams();				
		m_EditText.calcScrollHeight();		
		scrollParam.height = m_EditText.getScrollHeight();		
		m_viewInScroll.setLayoutParams(scrollParam);		
		m_EditText.calcScrollPos(nOffset);		
		int nScrollPos = m_EditText.getScrollPos();		
		if (nScrollPos != -1)
		{
			m_svEdit.scrollTo(0, nScrollPos);
			moveThumbByScroll();
		}
	}

	/**
	 * true always shows the action bar; false hides it only when m_bLandActionBar is false.
	 */
	public void actionBarVisible(boolean bflag)
	{
		if (bflag)
		{			
			m_llActionBar.setVisibility(View.VISIBLE);
		}
		else
		{
			if(!m_bLandActionBar)
			{
				m_llActionBar.setVisibility(View.GONE);
			}				
		}
	} 

	/**
	 * Handles menu items after closing the option and format menus. 0 saves and stays, 1 opens
	 * Save As, 2 reads aloud from the selection start, 3 prints, 4 shares by email, 7 opens help,
	 * 8 file info. 9 and 10 toggle match case and 11 and 12 whole word, one shared flag ticked in
	 * the find or replace menu; 13 and 14 swap find and replace bars; 15 and 16 toggle edit and
	 * view.
	 */
	public void optionPopupItemEvent(int nEventType, View view)
	{
		m_optionMenu.dismissPopupWindow();
		m_formaticonMenu.dismissPopupWindow();

		switch(nEventType)
		{


		case 0:
			setAfterSave(0);
			onSave(null);
			break;

		case 1:
			showSaveActivity(1);
			break;

		case 2:

			if (m_EditText.getSelectEnd() - m_EditText.getSelectBegin() != 0)
				m_EditText.setSelection(m_EditText.getSelectBegin());

			setTTSMode(0);
			m_EditText.dismissPopup();
			m_TTSmanager.onTTS();
			break;

		case 3:
			if(m_printmanager == null)
				m_printmanager = new PrintManager(m_EditText, 1);

			// The listener is registered once; a manager just created above lacks it, so it is
			// installed before printing.
			if (!m_printmanager.isListenerRegistered())
			{

				if (printListenerInitialize())
				{
					onPrint();					
				}
			}
			else
			{
				onPrint();
			}
			break;
		case 4:
			onSendEmail();
			break;
		case 7:
			onHelp();
			break;
		case 8:
			fileOperationInfo();
			break;
		case 9:
		case 10:
			if(m_bFind_MachCase){
				m_bFind_MachCase = false;
			}
			else{
				m_bFind_MachCase = true;
			}
			if(nEventType == 9){
				m_findopMenu.setCheckMatchCase(m_bFind_MachCase);
			}else{
				m_replaceopMenu.setCheckMatchCase(m_bFind_MachCase);
			}
			break;
		case 11:
		case 12:
			if(m_bFind_MachWholeWord){
				m_bFind_MachWholeWord = false;
			}
			else{
				m_bFind_MachWholeWord = true;
			}
			if(nEventType == 11){
				m_findopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
			}else{
				m_replaceopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
			}
			break;
		case 13:
			m_findopMenu.dismissPopupWindow();
			setShowMode(3);
			break;
		case 14:
			m_replaceopMenu.dismissPopupWindow();
			setShowMode(2);
			break;

		case 15:
		case 16:
			changeMode();
			break;
		default :
			break;
		}
	}

	/**
	 * Tells the user the file needs saving before sending; the dialog is kept in a field so
	 * onLocaleChange can rebuild it in the new language.
	 */
	private void showNeedSaveFileMsg()
	{		
		
		m_needSaveAlertDialog = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this)).setTitle(Activity.getResources(this).getString(R.string.dm_send_email))
			.setMessage(R.string.dm_save_sendfile)
			.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					m_needSaveAlertDialog = null;

				}
			}).create();
		m_needSaveAlertDialog.setCanceledOnTouchOutside(false);
		m_needSaveAlertDialog.show();
	}
	
	/**
	 * Shares the document with email apps. Changed text, or an empty new file, is first saved as a
	 * temporary copy in the emptied 'tempsave' folder and shared from there, and the editor's path
	 * and name are restored afterwards. One targeted send intent is built per app that handles
	 * message/rfc822, skipping packages whose name contains one excluded word.
	 */
	private void onSendEmail()
	{
		boolean editFileChanged = false;
		String tempsave = m_strFilePath;
		String tempsavef = m_strFile;

		if (m_EditText.isChanged())
		{
			editFileChanged = true;
		}

		if (m_EditText.isNewFile() && m_EditText.getText().toString().equals(""))
		{
			editFileChanged = true;
		}

		if (editFileChanged)
		{
			String path = CMDefine.OfficeDefaultPath.TEMP_PATH + "/tempsave";
			
			File dire = new File(path);			

			if(dire.exists())
			{
				String[] files = dire.list();

				// Old temporary copies are deleted before the new one is written; a missing folder
				// is created.
				for(int i = 0; i < files.length; i++) 
				{
					File file = new File(path + "/" + files[i]);					
					file.delete();
				}
			}
			else
			{
				dire.mkdirs();
			}
			
			m_strFilePath = CMDefine.OfficeDefaultPath.TEMP_PATH + "/tempsave/" + m_strFile;
			setAfterSave(3);
			
			// The share intent is built only after the temporary copy has been written.
			SaveProgress tempSave = new SaveProgress(3);
			tempSave.start();
			try {
				// join waits only for run(); the main-thread step SaveProgress posts runs after
				// this method returns.
				tempSave.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			setAfterSave(0);
		}

		Uri uri = Uri.fromFile(new File(m_strFilePath));
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent share = new Intent(Intent.ACTION_SEND);

		try
		{
			share.setType("message/rfc822");
			share.putExtra(Intent.EXTRA_STREAM, uri);
			List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), share, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
			if (!resInfo.isEmpty()) 
			{
				for (ResolveInfo info : resInfo) 
				{
					String packageName = info.activityInfo.packageName;
					if(packageName.contains("evernote")) continue;
					Intent targetedShare = new Intent(Intent.ACTION_SEND);	
					targetedShare.setType("message/rfc822");
					targetedShare.putExtra(Intent.EXTRA_STREAM, uri);				
					targetedShare.setPackage(packageName);
					targetedShareIntents.add(targetedShare);
				}				
				// The first targeted intent becomes the chooser's base and the rest are offered as
				// extra choices.
				Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), null);
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Activity.startActivity(this, chooserIntent);

			}

			if (editFileChanged)
			{
				m_strFile = tempsavef;
				m_strFilePath = tempsave;
			}

		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
			Toast.makeText(this, Activity.getResources(this).getString(R.string.toastpopup_err_no_available_apps), Toast.LENGTH_SHORT).show();
		}

	}


    /**
     * Loads the editor's whole buffer on a worker thread behind a non-cancellable dialog, marking
     * the editor as loading until the main thread dismisses it.
     */
    private class BufferProgress extends Thread
    {
        private ProgressDialog pd = null;

        BufferProgress()
        {
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_loading));
            pd.show();
            m_EditText.setLoadingProgress(true);
        }

        @Override
        public void run()
        {
            m_EditText.loadBuffer();
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    pd.dismiss();
                    m_EditText.setLoadingProgress(false);
                }});
        }
    }

    /**
     * Drags the quick-scroll thumb. While the buffer has changed, a touch first loads it fully
     * instead. Down records where on the thumb the finger landed; move sets the thumb top to
     * v.getTop() + y minus that offset, clamped to 0 through editor height minus thumb height, as
     * the height of the frame above the thumb; up scrolls to the final spot. Returning false
     * leaves the event to other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int y = (int) event.getY();
        if (v.getId() == R.id.ibScrollThumb)
        {
            if (m_EditText.getBufferChanged())
            {
                // the whole buffer must be loaded before the thumb can be dragged
                if (!m_EditText.getLoadingProgress())
                    new BufferProgress().start();
            }
            else
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        asyncLoading();
                        v.setPressed(true);
                        m_nScrollThumbPos = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        m_nQsEditHeight = m_EditText.getHeight();
                        m_EditText.scrollByThumb(m_nQsPos, m_nQsEditHeight - m_sizequickthumbsize);
                        setScrollThumbTimer();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    {
                        asyncLoading();
                        if (!v.isPressed())
                            v.setPressed(true);

                        // Example: thumb top 200, grabbed at y 30, finger now at y 80 gives 250;
                        // with a 1000-pixel editor and a 98-pixel thumb the top can reach at most
                        // 902.
                        m_nQsPos = v.getTop() + y - m_nScrollThumbPos;
                        if (m_nQsPos < 0)
                            m_nQsPos = 0;

                        m_nQsEditHeight = m_EditText.getHeight();
                        if (m_nQsPos + m_sizequickthumbsize > m_nQsEditHeight)
                            m_nQsPos = m_nQsEditHeight - m_sizequickthumbsize;

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) m_flScrollPos.getLayoutParams();
                        layoutParams.height = m_nQsPos;
                        m_flScrollPos.setLayoutParams(layoutParams);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Queues one thumb-driven scroll on the main thread, dropping any still-pending one so scrolls
     * do not pile up during a drag, and keeps the thumb visible.
     */
    private void asyncLoading()
    {
        if (m_Qsrunnable == null)
        {
            m_Qsrunnable = new Runnable() {
                @Override
                public void run() {
                    if (m_ibScrollThumb.isPressed())
                        m_EditText.scrollByThumb(m_nQsPos, m_nQsEditHeight - m_sizequickthumbsize);
                }
            };
        }

        if (m_Qshandler == null)
            m_Qshandler = new Handler();
        else
            m_Qshandler.removeCallbacks(m_Qsrunnable);

        showScrollThumb();
        m_Qshandler.post(m_Qsrunnable);
    }

    /**
     * Places the thumb from the scroll fraction: height 1000, scroll height 5000 and scroll
     * position 2000 give 2000 / 4000 = 0.5, so the top is (1000 - 98) × 0.5 = 451. Fractions above
     * 1 are capped at 1.
     */
    private void moveThumbByScroll()
    {
        int height = m_EditText.getHeight();
        float ratio = (float) m_EditText.getScrollPos() / (m_EditText.getScrollHeight() - height);
        float clamped = ratio > 1.0F ? 1.0F : ratio;
        m_nQsPos = (int) ((height - m_sizequickthumbsize) * clamped);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) m_flScrollPos.getLayoutParams();
        layoutParams.height = m_nQsPos;
        m_flScrollPos.setLayoutParams(layoutParams);
    }

    /**
     * Shows the thumb if the editor can scroll and schedules it to hide after 2000 ms unless
     * pressed; each call removes the pending hide first, so the 2 seconds restart.
     */
    public void setScrollThumbTimer()
    {
        if (m_ScrollThumbThread == null)
        {
            m_ScrollThumbThread = new Runnable() {
                @Override
                public void run() {
                    if (!m_ibScrollThumb.isPressed())
                        hideScrollThumb();
                }
            };
        }

        if (m_ScrollThumbHandler == null)
            m_ScrollThumbHandler = new Handler();
        else
            m_ScrollThumbHandler.removeCallbacks(m_ScrollThumbThread);

        if (m_EditText.isEnableScroll())
            showScrollThumb();

        m_ScrollThumbHandler.postDelayed(m_ScrollThumbThread, 2000);
    }

    /**
     * Shows the thumb and page info only when the content is taller than the editor, the document
     * is not a new one-line file, and the speech bar is not open.
     */
    public void showScrollThumb()
    {
        if (m_EditText.getHeight() < m_EditText.getScrollHeight()
                && (!m_EditText.isNewFile() || m_EditText.getLineCount() > 1) && getShowMode() != 4)
        {
            m_flScrollPos.setVisibility(View.VISIBLE);
            m_ibScrollThumb.setVisibility(View.VISIBLE);
            mPageInfoPage.setVisibility(View.VISIBLE);
        }
    }

    public void hideScrollThumb()
    {
        m_flScrollPos.setVisibility(View.GONE);
        m_ibScrollThumb.setVisibility(View.GONE);
        mPageInfoPage.setVisibility(View.GONE);
    }

    public void setMenuButtonSelected(boolean selected)
    {
        m_btnMenu.setSelected(selected);
    }

    public void setFormatIconSelected(boolean selected)
    {
        m_btnFormatIcon.setSelected(selected);
    }

    public void setFindOptionIconSelected(boolean selected)
    {
        m_btnFindOption.setSelected(selected);
    }

    public void setReplaceOptionIconSelected(boolean selected)
    {
        m_btnReplaceOption.setSelected(selected);
    }

    public EditCtrl getEditCtrl()
    {
        return m_EditText;
    }

    public LinearLayout getTTSToolbar()
    {
        return m_llTTSbar;
    }

    public void setToolbarFocus()
    {
        m_ttsbarBtnPlay.requestFocus();
    }

    public TTSManager getTTSManager()
    {
        return m_TTSmanager;
    }

    public ArrayList<String> getCharsetList()
    {
        return m_AvailableCharsetList;
    }

    /**
     * Only an unmount that leaves the current file unwritable ends the session, through a dialog.
     */
    @Override
    public void isSdCardAction(String nowAction)
    {
        if (nowAction.equals("android.intent.action.MEDIA_UNMOUNTED") && !new File(m_strFilePath).canWrite())
            showFileNotFoundDialog();
    }

    /**
     * OK and the back key both finish the activity; touching outside does not close the dialog.
     */
    private void showFileNotFoundDialog()
    {
        AlertDialog dialog1;
        dialog1 = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
        .setTitle(R.string.app_name)
        .setMessage(R.string.fm_err_src_not_defined)
        .setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            })
        .setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        finish();
                        return true;
                    }
                    return false;
                }
            })
        .create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

   /**
    * Records a path in the static list shared by all editors; returns true without adding when it
    * is already there, false after adding it.
    */
   public static synchronized boolean addOpenPath(String path){

           if(m_currentOpenPathList == null){
               m_currentOpenPathList = new ArrayList<String>();
           }

           if(m_currentOpenPathList.contains(path)){
               return true;
           }

           m_currentOpenPathList.add(path);
           return false;
       }

       /**
        * Renames an open entry: when deletePath is listed it is removed and addPath appended at
        * the end; otherwise nothing changes.
        */
       public static void updateOpenPathList(String deletePath, String addPath) {
           if (m_currentOpenPathList != null) {
               if (m_currentOpenPathList.contains(deletePath)) {
                   m_currentOpenPathList.remove(deletePath);
                   m_currentOpenPathList.add(addPath);
               }
           }
       }

       /**
        * Keeps the 'textinfo' caret entries of selected .txt files in step with a file operation.
        * sort 1 deletes them; 2 copies each entry to dst plus the file name, and 3 also removes
        * the old key, so '/a/b/x.txt' moved to '/c' is stored as '/c/x.txt'. Only existing entries
        * are touched, and only files whose extension is exactly 'txt'.
        */
       public static void updateTextInfo(android.content.Context context, int sort, FileSelectedList m_oSelectedList, String dst) {     
           ArrayList<String> target = new ArrayList<String>();
           SharedPreferences prefs = Context.getSharedPreferences(context, "textinfo", 0);
           SharedPreferences.Editor editor = prefs.edit();
           for (int i = 0; i < m_oSelectedList.size(); i++) {
               if (m_oSelectedList.get(i).ext.equals("txt")) {
                   target.add(m_oSelectedList.get(i).path + "/" + m_oSelectedList.get(i).name + "." + m_oSelectedList.get(i).ext);
               }
           }
           for (int i = 0; i < target.size(); i++) {
               switch(sort) {
               case 1:
                   if (!prefs.getString(target.get(i), "notexist").equals("notexist")) {
                       editor.remove(target.get(i));
                   }
                   break;
               case 2:
               case 3:
                   // copy the stored text info to the new location; a move also drops the old entry
                   if (!prefs.getString(target.get(i), "notexist").equals("notexist")) {
                       String temp = target.get(i).substring(target.get(i).lastIndexOf('/'));
                       String New = dst+temp;
                       editor.putString(New, prefs.getString(target.get(i), "notexist"));
                       if (sort == 3) {
                           editor.remove(target.get(i));
                       }
                   }
                   break;
               default:
                   break;
               }
           }
           editor.commit();
       }
       

       public void setAfterSave(int value){
         m_afterSave=value;
       }
       
       public int getAfterSave(){
           return m_afterSave;
       }
       
       /**
        * When backup preference 12 is on outside memory-open mode, copies the current file next to
        * itself. A dot after the first character, within the last five and not last gives
        * 'name_backup.ext': '/sd/notes.txt' becomes '/sd/notes_backup.txt'. Otherwise '.bak' is
        * appended: '/sd/archive.backup1' becomes '/sd/archive.backup1.bak'.
        */
       private void makeBackupFile() {
           RuntimeConfig config = RuntimeConfig.getInstance();
           boolean isBackup = config.getBooleanPreference(this, 12, false);

           if(isBackup && !InterfaceManager.getInstance().isMemoryOpen()){
       		File file = new File(m_strFilePath);
       		
       		int dotIdx = m_strFilePath.lastIndexOf('.');
       		String strBackupPath = null;
       		if(0 < dotIdx && (dotIdx > (m_strFilePath.length() - 6))&&(dotIdx != (m_strFilePath.length()-1))) {
       		    String header = m_strFilePath.substring(0,dotIdx);
       		    String ext = m_strFilePath.substring(dotIdx + 1);
       		    strBackupPath = header + "_backup."+ext;
       		} else {
       		    strBackupPath = m_strFilePath + ".bak";
       		}
       		
       		File backupFile = new File(strBackupPath);
       		copyFile(file, backupFile);
       		
       		if ( DeviceConfig.DropboxDI.USE_DROPBOX_DI() ) {
               	if ( backupFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) ) {
           			DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", backupFile.getAbsolutePath() );
           		}        			
               }
           }
       }

       /**
        * Copies input to output after a free-space check. The need is the file plus half of it,
        * the extra capped at 2.5 MB: a 2,097,152-byte file needs 3,145,728 bytes, 768 blocks of
        * 4096; a 10 MB file needs 13,107,200 bytes. Too little space deletes the output and
        * returns false; a failing folder query or copy error also toasts. Success triggers a media
        * scan on API 11 and later.
        */
       private boolean copyFile(File  input, File output){
           FileInputStream fis = null;
           FileOutputStream fos = null;
           FileChannel inc = null;
           FileChannel outc = null;
           boolean result = false;
           long fileSize = 0;
           StatFs stat;
           
           int diskSpace;
           int blockSize;
           try{
        	   stat = new StatFs( output.getParent() );
        	   diskSpace = stat.getAvailableBlocks();
        	   blockSize = stat.getBlockSize();
           }catch (IllegalArgumentException e){
        	   output.delete();
        	   Toast.makeText(Activity.getApplicationContext(this),
        			   Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file),
        			   Toast.LENGTH_SHORT).show();
        	   return false;
           }
           
           try{
        	   fis = new FileInputStream(input);
               inc = fis.getChannel();

               fileSize = inc.size();        	   

               fos = new FileOutputStream(output);
               outc = fos.getChannel();

               // required free space: the file plus half of it, the extra capped at 2.5 MB
               long max = 5 * 1024 * 1024;
               long leftSpaceToWrite = max / 2;
               if ( fileSize > max ) {
                   leftSpaceToWrite = leftSpaceToWrite + fileSize;
               } else {
                   leftSpaceToWrite = fileSize / 2 + fileSize;
               }

               // Both sides are compared in blocks; integer division rounds the requirement down.
               if ( diskSpace < leftSpaceToWrite / blockSize ) {
            	   output.delete();
                   return false;
               }

               long moved = 0;
               while(moved < fileSize){
                   // Copies at most 64 KiB per transferTo call; a call that moves nothing means
                   // the source ended early.
                   long part = inc.transferTo(moved, 64 * 1024, outc);
                   if (part <= 0) throw new IOException("source file truncated"); // no data.
                   moved += part;
               }
               result = true;
           }catch(Exception e){
        	   e.printStackTrace();
        	   Toast.makeText(Activity.getApplicationContext(this),
        			   Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file),
        			   Toast.LENGTH_SHORT).show();
        	   result = false; 
           }finally{
               try{
                   if(inc != null)inc.close();
                   if(fis != null)fis.close();
                   if(outc != null)outc.close();
                   if(fos != null)fos.close();
               }catch(IOException e){
                   result= false;
               }
               
               if ( result == true ) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
						onMediaDBBroadCast(output.toString());
					}
               }
           }

           return result;
       }

    public void sendDictionaryMessage(String keyword)
    {
        if (m_DictionaryPanel != null && m_DictionaryPanel.isShown())
            m_DictionaryPanel.setSearchKeyword(keyword);
    }

    public boolean isShownDictionaryPanel()
    {
        return m_DictionaryPanel != null && m_DictionaryPanel.isShown();
    }

    public String getMarkedString()
    {
        return m_EditText.getMarkedString();
    }

    /**
     * Moves key focus to the action bar's menu button or back to the editor, making the other side
     * unfocusable.
     */
    public void setActionbarFocus(boolean focus)
    {
        mKeyContoller.setActionBarFocus(focus);
        if (focus)
            m_btnMenu.requestFocusFromTouch();
        else
            m_EditText.requestFocusFromTouch();
    }

    public ImageView getMenuBtn()
    {
        return m_btnMenu;
    }

    public ImageView getFormatIconBtn()
    {
        return m_btnFormatIcon;
    }

    public void ShowIme()
    {
        EvUtil.showIme(m_EditText);
    }

    public void dismissPopup()
    {
        if (m_optionMenu != null)
            m_optionMenu.dismissPopupWindow();
    }

    public String getOpenFilePath()
    {
        return m_strFilePath;
    }

       /**
        * Finishes a Save As: adopts the new path, renames the open-list entry, keeps or clears the
        * web storage details, records local files in recent files and the media scanner, then
        * saves. A new file saved with after-save mode 1 closes afterwards. Device cloud paths are
        * told of the new file and web documents are uploaded.
        */
       public void setResultSaves(final android.content.Intent data, final android.os.Handler msg) {
           this.mNewOpenHandler = msg;
           String        prevfile    = m_strFilePath;
           m_strFilePath    = data.getStringExtra("key_new_file");

           updateOpenPathList(prevfile, m_strFilePath);

           if(data.getStringExtra("key_sync_file_path") != null){
               m_webFilepath = data.getStringExtra("key_sync_file_path");
               m_webTargetId = data.getStringExtra("key_sync_target_id");
               m_webStorageId = data.getStringExtra("key_sync_storage_id");
               m_webServicetype = data.getIntExtra("key_sync_service_type", -1);
               m_bIsWebAccount = true;
               m_bSaveAsWeb = true;
           }else{
               m_webAbsolutePath= null;
               m_webFilepath= null;
               m_webTargetId= null;
               m_webFileId= null;
               m_webStorageId= null;
               m_webContenetSrc= null;
               m_webServicetype= -1;
               m_bIsWebAccount = false;
               m_bSaveAsWeb = false;
           }

           if(m_webServicetype == -1){
               com.privenex.filemanager.database.recent.RecentFileManager.getInstance().InsertFileInfoToDB(this, m_strFilePath);
           }

           onMediaDBBroadCast(m_strFilePath);

           if(m_EditText.isNewFile() && getAfterSave()== 1){
               new SaveProgress(1).start();
           }else{
           new SaveProgress(0).start();
           }

           if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()){
               if(m_strFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
                   DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", m_strFilePath);
           } else if (m_bIsWebAccount)
           {
               saveAtWebStorage(m_strFilePath);
           }

       }



    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // delete list
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void removeOpenfileList( String strFilePath ) {
        // open한 파일들이 있다면...

        if( m_currentOpenPathList != null ) {

            // Drops a path from the shared open list when present.
            int nIndex = m_currentOpenPathList.indexOf(strFilePath);
            if( nIndex != -1 ) {
                m_currentOpenPathList.remove(nIndex);
            }
        }
    }

    /**
     * Web documents always pass. Local ones fail when FileUtils reports too little storage, with a
     * long toast at the bottom whose text depends on whether loading or saving asked.
     */
    public boolean checkStorageStatus(boolean isLoadingCase)
    {
        boolean bRet = false;

        if(m_webServicetype != -1)
            bRet = true;
        else {
            if(FileUtils.isSufficientStorage(m_strFilePath) == false){
                Toast toast = null;
                if (isLoadingCase) {
                    toast = Toast.makeText(this, Activity.getResources(this).getString(R.string.fm_err_insufficient_storage_acer), Toast.LENGTH_LONG);
                }
                else //save operation error
                    toast = Toast.makeText(this, Activity.getResources(this).getString(R.string.dm_storage_not_enough), Toast.LENGTH_LONG);

                if(toast != null) {

                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                }
            }
            else
                bRet = true;
        }

        return bRet;
    }

    public LinearLayout getTextEditorActionBar()
    {
        return m_llActionBar;
    }

    // find worker thread
    private class FindProgress extends Thread{

        private ProgressDialog pd = null;
        private int nOffset = -1;
        private int nMode;

        /**
         * Runs on the calling main thread: shows a cancellable searching dialog whose cancel sets
         * the stop flag, and loads the editor buffer before the search thread starts. Modes: 0
         * find next, 1 find previous, 2 next match for the replace bar.
         */
        FindProgress(int nMode){

            this.nMode = nMode;
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( true );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_searching));
            pd.show();
            m_EditText.setFlingFlag(false);
            // disk i/o
            m_EditText.loadBuffer();

            // disk i/o 오래 걸릴때
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    setFindStopflag(true);
                }
            });
            m_EditText.setLoadingProgress( true );


            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();
        }

        /**
         * Searches off the main thread, then posts two steps to m_Handler: loading the hit's block
         * at once and showing the result 500 ms later, so the display sees the block loaded.
         */
        @Override
        public void run()
        {
            // english space 예외처리를 해준다.

            if(hasSpecialWord(m_edtFindModeSearch.getText().toString())){

                m_bFind_MachWholeWord =false;
            }

            switch ( nMode ) {
                //findnext
                case 0:
                    nOffset = findNextText( m_edtFindModeSearch.getText().toString(),
                            m_bFind_MachCase,
                            m_bFind_MachWholeWord,
                            true);

                    break;

                //findpre
                case 1:
                    nOffset = findPreText( m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord,false );
                    break;
                //replace
                case 2:
                    nOffset = findNextText( m_edtReplaceModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, true);
                    break;
            }

            // The found block is loaded before the view process selects inside it.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    if( m_EditText.getCurBlock() != m_nFindBlock ) {
                        m_EditText.loadBlock( m_nFindBlock, false );
                    }
                }});

            // (500msec)
            m_Handler.postDelayed( new Runnable() {
                public void run()
                {
                    //findNext
                    switch ( nMode ) {
                        case 0:
                            findNextViewProcess( m_edtFindModeSearch.getText().toString(), nOffset, true );
                            break;

                        case 1:
                            findPrevViewProcess( m_edtFindModeSearch.getText().toString(), nOffset );
                            break;

                        case 2:
                            findNextViewProcess( m_edtReplaceModeSearch.getText().toString(), nOffset, true );
                            break;
                    }

                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }
            }, 500 );
        }
    }

    private class SaveProgress extends Thread{

        private ProgressDialog pd = null;
        private int type = 0;
        private String path = null;
        private boolean refused = false;

        /**
         * Runs on the caller's thread: shows the saving dialog, calls saveFile and notes whether
         * it refused. Dismissing the dialog later inserts a thumbnail.
         */
        SaveProgress(int type){
            this.type = type;
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    insertThumbnail();
                }
            });
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_saving));
            pd.show();
            saveFile(m_strFilePath);
            // refused is true when saveFile returned before clearing the changed flag, so a failed
            // save never closes the editor; the share copy, mode 3, never counts as refused.
            refused = getAfterSave() != 3 && m_EditText.isChanged();
            path = m_strFilePath;

            m_EditText.setLoadingProgress( true );
        }

        /**
         * Writes the text on the worker thread with flags chosen by the after-save mode current
         * now, not by type.
         */
        @Override
        public void run()
        {
            //저장
            switch( getAfterSave() ){
                case 0:
                    m_EditText.saveProcess(path, true, false, false);
                    break;
                case 1:
                    m_EditText.saveProcess(path, true, true, false);
                    break;
                case 2:
                    m_EditText.saveProcess(path, true, false, false);
                    break;
                case 3:
                    m_EditText.saveProcess(path, true, false, true);
                    break;
            }

            //• Dismiss the progress indicator.

            //• Configure the screen.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    pd.dismiss();

                    // Type 3 keeps the current show mode, and type 1 closes the activity after the
                    // backup file is made, unless saveFile refused the file.
                    if(type != 3)
                        setShowMode( 1 );

                    m_EditText.setLoadingProgress( false );

                    // A backup copy is made after every save when the backup preference is on.
                    makeBackupFile();

                    // Type 1 closes the editor once the save went through.
                    if(type == 1 && !refused) {
                        TextEditorActivity.this.finish();
                    }

                    if(mNewOpenHandler != null)
                        mNewOpenHandler.sendEmptyMessage(1);

                    // After the first save of an existing file the new-document command is
                    // cleared, so onSave saves in place next time.
                    if(m_EditText.isNewFile() == false && mInternalCmdType == 1){
                        mInternalCmdType = 0;
                    }

                    // file size가 5M 이상일 경우 View Mode로 변경
                    File file = new File(m_strFilePath);
                    // A save that grows the file past 5,242,880 bytes switches to view-only and
                    // explains why.
                    if(file.exists() && file.length() > 1024*1024*5){
                        setViewMode(2);
                        setOver5mb(true);
                        showOver5mbMsg();
                    }

                }});
        }
    }


    private  class ReplaceAllProgress extends Thread{

        private ProgressDialog pd = null;

        /**
         * Replaces all on a worker thread behind a non-cancellable dialog; the main-thread step
         * reports the count, or the 100 limit, in a toast.
         */
        ReplaceAllProgress(){

            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_replacemode));
            pd.show();

            m_EditText.setLoadingProgress( true );
            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();
        }

        @Override
        public void run()
        {
            replaceAllText( m_edtReplaceModeSearch.getText().toString(),
                    m_edtReplaceModeReplaceWord.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord );


            //• Dismiss the progress indicator.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    // At the cap the block and caret where replacement stopped are shown;
                    // otherwise the view returns to block 0.
                    if(m_nReplaceCnt >= 100){
                        m_EditText.loadBlock( m_nFindBlock, false );
                        m_EditText.setSelection( m_nFindBeginPos );
                        Toast.makeText(TextEditorActivity.this,
                                R.string.dm_replaceall_limit,
                                Toast.LENGTH_SHORT).show();
                    }

                    // • Configure the screen.
                    else {
                        m_EditText.loadBlock( 0, false );


                        if (m_nReplaceCnt == 0)
                            Toast.makeText(TextEditorActivity.this,
                                    R.string.dm_result_search_fail,
                                    Toast.LENGTH_SHORT).show();
                        else {
                            String temp = String.format(Activity.getResources(TextEditorActivity.this).getString(R.string.te_replacementcompleted), m_nReplaceCnt);
                            Toast.makeText(TextEditorActivity.this,
                                    temp,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }} );

        }
    }

    private class ReplaceProgress extends Thread{

        private ProgressDialog pd = null;
        private int nOffset = -1;

        /**
         * Replaces the current selection on the calling thread; run then finds the next match on
         * the worker thread and selects it on the main thread with isLastSeach false.
         */
        ReplaceProgress(){
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_replacemode));
            pd.show();

            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();

            //replace process
            replaceText(m_edtReplaceModeSearch.getText().toString(),
                    m_edtReplaceModeReplaceWord.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord);

            m_EditText.setLoadingProgress( true );
        }

        @Override
        public void run()
        {
            nOffset = findNextText( m_edtReplaceModeSearch.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord,
                    true );


            m_Handler.post( new Runnable() {
                public void run()
                {
                    if( m_EditText.getCurBlock() != m_nFindBlock ) {

                        //blocksIndex에 대한 file offset
                        nOffset = m_EditText.getBlockOffsetInFile(m_nFindBlock) + nOffset;
                        //block설정
                        m_EditText.setCurBlock(m_nFindBlock);
                        //buffer에 block버퍼 생성
                        m_EditText.loadBuffer();
                        //찾은 문자가 생성된 버퍼가 현재 block index가 달라졌을수 있기 때문에 다시 설정하고 에디터에 불러온다.
                        int index = m_EditText.getBlockIndexFromOffset(nOffset);
                        if(index != m_nFindBlock) {
                            m_nFindBlock = index;

                        }
                        //block 오프셋
                        nOffset = m_EditText.getBlockOffsetFromOffset(nOffset);
                        //rediscript loadblock도 실시
                        m_EditText.loadBlock( m_nFindBlock, false );
                    }
                }});

            m_Handler.post( new Runnable() {
                public void run()
                {
                    replaceViewProcess(m_edtReplaceModeSearch.getText().toString(), nOffset, false);
                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }
            });
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ViewMode 전환
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void changeMode(){

        // View Mode이면서 예외사항이 있을 경우 밑으로 넘어가기 않기 위해
        if(isOver5mb() == true)
            return;

        // Files over 5 MB never leave view-only. View modes go to edit mode with the left
        // animations; edit mode goes to view mode with the right ones. Listeners and title are
        // then reapplied to the new bar.
        if(getViewMode() != 1 && getViewMode() != 2){

            setViewMode(1);

            mViewSwitcher.setInAnimation(this, R.anim.actionbar_right_in);
            mViewSwitcher.setOutAnimation(this, R.anim.actionbar_right_out);
            mViewSwitcher.showPrevious();
        }else{
            setViewMode(0);

            mViewSwitcher.setInAnimation(this, R.anim.actionbar_left_in);
            mViewSwitcher.setOutAnimation(this, R.anim.actionbar_left_out);
            mViewSwitcher.showNext();
        }

        showViewModeToast(getViewMode());
        setEventListener();
        setTitleText();
    }

	/**
	 * Runs undo or redo on a worker thread; the editor returns the position to show or -1. The
	 * selection end from before and that position go to undoRedoViewProcess on the main thread,
	 * and the buttons are refreshed.
	 */
	private class UndoRedoProgress extends Thread {

		private ProgressDialog pd = null;
		private int startPos = -1;
		private int pos = -1;
		private boolean undo = false;

		UndoRedoProgress(boolean a_undo) {
			undo = a_undo;

			pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			if (undo)
				pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_undo));
			else
				pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_redo));
			pd.show();
			m_EditText.setLoadingProgress(true);
		}

		public void run() {
			startPos = m_EditText.getSelectEnd();
			if (undo)
				pos = m_EditText.undo();
			else
				pos = m_EditText.redo();
			// post -> new Runnable
			m_Handler.post(new Runnable() {
				public void run() {
					if (pos != -1)
						m_EditText.undoRedoViewProcess(startPos, pos);
					undoredoStateChange();
					pd.dismiss();
					m_EditText.setLoadingProgress(false);
				}
			});
		}
	}

	/**
	 * 키패드 컨트롤을 컨트롤하는 클래스이다.
	 * 
	 */
	private class TextEditorKeyController {
		/**
		 * 액션바의 매치케이스(match case)의 체크박스를 나타낸다.
		 */
		private CheckBox mCbMatchCase;
		/**
		 * 액션바의 매치홀(match whole words only)워드 체크박스를 나타낸다..
		 */
		private CheckBox mCbMatchWhole;
		/**
		 * 키이벤트를 컨트롤을 컨트롤하는 인터페이스이다.
		 */
		private KeyEventable mKeyEventable;

		private final int LEGACY_KEY_CTRL = 2;
		private final int METAKEY_CTRL_ON = 0x1000;

		/**
		 * Binds one key listener to the widgets the aliases point to now; a later mode switch does
		 * not rebind it.
		 */
		public TextEditorKeyController() {
			m_btnFormatIcon.setOnKeyListener(onKeyListener);
			m_btnUndo.setOnKeyListener(onKeyListener);
			m_btnRedo.setOnKeyListener(onKeyListener);
			m_btnFind.setOnKeyListener(onKeyListener);
			m_btnProperties.setOnKeyListener(onKeyListener);
			m_btnMenu.setOnKeyListener(onKeyListener);
			m_btnFindOption.setOnKeyListener(onKeyListener);
			m_edtFindModeSearch.setOnKeyListener(onKeyListener);
			m_btnFindNextFind.setOnKeyListener(onKeyListener);
			m_btnReplaceOption.setOnKeyListener(onKeyListener);
			m_btnReplaceNextFind.setOnKeyListener(onKeyListener);
			m_edtReplaceModeSearch.setOnKeyListener(onKeyListener);
			m_btnReplace.setOnKeyListener(onKeyListener);
			m_edtReplaceModeReplaceWord.setOnKeyListener(onKeyListener);
			m_btnReplaceAll.setOnKeyListener(onKeyListener);
		}

		/**
		 * 액션바에 포커스를 설정한다.
		 * 
		 * @param a_isFocus
		 */
		public void setActionBarFocus(boolean a_isFocus) {
			// Makes the bar's buttons focusable or not and the editor the opposite way, hiding its
			// cursor while the bar has focus.
			m_btnFind.setFocusable(a_isFocus);
			m_btnProperties.setFocusable(a_isFocus);
			m_btnMenu.setFocusable(a_isFocus);

			m_btnFindOption.setFocusable(a_isFocus);
			m_btnFindPrevFind.setFocusable(a_isFocus);
			m_btnFindNextFind.setFocusable(a_isFocus);
			m_btnUndo.setFocusable(a_isFocus);
			m_btnRedo.setFocusable(a_isFocus);
			m_btnFormatIcon.setFocusable(a_isFocus);

			if (a_isFocus) {
				m_EditText.setCursorVisible(false);
				m_EditText.setFocusable(false);
			} else {
				m_EditText.setCursorVisible(true);
				m_EditText.setFocusable(true);
			}
		}

		/**
		 * 액션바가 포커스 되어있다면 참을 반환한다.
		 * 
		 * @return
		 */
		public boolean isActionBarFocused() {
			return m_btnFind.isFocused()
					|| m_btnProperties.isFocused() || m_btnMenu.isFocused()
					|| m_btnFindOption.isFocused()
					|| m_btnFindPrevFind.isFocused()
					|| m_btnFindNextFind.isFocused() || m_btnUndo.isFocused()
					|| m_btnRedo.isFocused() || m_btnFormatIcon.isFocused();

		}

		/**
		 * 현재 키이벤트 컨트롤러가 가리키고 있는 소유자를 셋팅한다.
		 * 
		 * @param a_view
		 *            키가 눌러진 대상객체가 전달됨
		 */
		private void setKeyEventOwner(View a_view) {
			// Picks the handler for the view that got the key; ids not listed keep the previous
			// handler.
			int id = a_view.getId();
			if (id == R.id.btnUndo) {
				mKeyEventable = new UndoKeyEvent();
			} else if (id == R.id.btnRedo) {
				mKeyEventable = new RedoKeyEvent();
			} else if (id == R.id.btnFind) {
				mKeyEventable = new FindKeyEvent();
			} else if (id == R.id.btnProperties) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.btnMenu) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.tvFormatIcon) {
				mKeyEventable = new KeyEventable();
			} else if (id == R.id.btnFindOption) {
				mKeyEventable = new FindOptionKeyEvent();
			} else if (id == R.id.edtFind) {
				mKeyEventable = new FindEditKeyEvent();
			} else if (id == R.id.btnFindNextFind) {
				mKeyEventable = new FindNextKeyEvent();
			} else if (id == R.id.btnReplaceOption) {
				mKeyEventable = new ReplaceOptionKeyEvent();
			} else if (id == R.id.edtReplaceFind) {
				mKeyEventable = new ReplaceFindEditKeyEvent();
			} else if (id == R.id.btnReplaceNextFind) {
				mKeyEventable = new ReplaceNextKeyEventable();
			} else if (id == R.id.btnReplace) {
				mKeyEventable = new ReplaceKeyEventable();
			} else if (id == R.id.edtReplace) {
				mKeyEventable = new ReplaceEditKeyEvent();
			} else if (id == R.id.btnReplaceAll) {
				mKeyEventable = new ReplaceAllKeyEventable();
			} else if (id == R.id.llMatchCase) {
				mKeyEventable = new MatchCaseKeyEvent();
			} else if (id == R.id.llMatchWholeWord) {
				mKeyEventable = new MatchWholeKeyEvent();
			}
		}

		/**
		 * Splits key events by action; other actions are not consumed.
		 */
		private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View a_view, int a_keyCode, KeyEvent a_event) {

				boolean isConsumed = false;

				if (a_event.getAction() == KeyEvent.ACTION_DOWN) {
					isConsumed = onKeyDown(a_view, a_keyCode, a_event);
				} else if (a_event.getAction() == KeyEvent.ACTION_UP) {
					isConsumed = onKeyUp(a_view, a_keyCode, a_event);
				}
				return isConsumed;
			}

			// Key-down rules: Alt (API 14 and later) or the legacy Ctrl code (older) returns focus
			// to the editor without consuming. Up asks the handler. Down without Ctrl from a
			// device id other than 0 leaves the bar when it has focus, else asks the handler;
			// Ctrl-down or device 0 just leaves the bar. Left, right, centre and enter go to the
			// handler.
			private boolean onKeyDown(View a_view, int a_keyCode,
					KeyEvent a_keyEvent) {
				boolean isConsumed = true;

				boolean isCtrlPressed = (a_keyEvent.getMetaState() & METAKEY_CTRL_ON) == METAKEY_CTRL_ON;

				setKeyEventOwner(a_view);

				switch (a_keyCode) {
				case KeyEvent.KEYCODE_ALT_LEFT:
				case KeyEvent.KEYCODE_ALT_RIGHT:
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						setActionBarFocus(false);
					}
					isConsumed = false;
					break;
				case LEGACY_KEY_CTRL:
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						setActionBarFocus(false);
					}
					isConsumed = false;
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
					isConsumed = mKeyEventable.onKeyUp(); // 키업은 종료
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					// 예외처리로 인하여 사용하고 있지 않은 컨트롤러의 키를 서비스하지 않게한다.
					boolean isFroyoKeypad = a_keyEvent.getDeviceId() == 0;
					if (!isCtrlPressed && !isFroyoKeypad) {
						if (isActionBarFocused()) {
							setActionBarFocus(false);
							m_EditText.requestFocus();
						} else {
							isConsumed = mKeyEventable.onKeyDown();
						}
					} else {
						setActionBarFocus(false);
					}
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					isConsumed = mKeyEventable.onKeyLeft();
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					isConsumed = mKeyEventable.onKeyRight();
					break;
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
					isConsumed = mKeyEventable.onKeyCode(a_keyCode,
							a_keyEvent.getAction());
					break;
				default:
					isConsumed = false;
				}
				return isConsumed;
			}
		};

		/*
		 * 고려사항 예외처리 (포커스가 없는 상태의 곳에서 키를 입력할 때) 해야 하는상황
		 * 
		 * KEYCODE_DPAD_UP / KEYCODE_DPAD_LEFT / KEYCODE_ALT_LEFT /
		 * KEYCODE_ALT_RIGHT / KEYCODE_CTRL_LEFT / KEYCODE_CTRL_RIGHT
		 * 
		 * KEYCOD_DPAD_DOWN / KEYCODE_DPAD_RIGHT / KEYCODE_DPAD_CENTER /
		 * KEYCODE_ENTER
		 * 
		 * 말할 필요 없이
		 * 
		 * KEYCODE_DPAD_UP = 19 KEYCOD_DPAD_DOWN = 20 KEYCODE_DPAD_LEFT = 21
		 * KEYCODE_DPAD_RIGHT = 22 KEYCODE_DPAD_CENTER = 23 KEYCODE_ENTER = 66
		 * KEYCODE_ALT_LEFT = 57 KEYCODE_ALT_RIGHT = 58 KEYCODE_CTRL_LEFT = 113
		 * KEYCODE_CTRL_RIGHT = 114
		 */

		private boolean onKeyUp(View a_view, int a_keyCode, KeyEvent a_event) {
			// Key-up shortcuts: Ctrl+Y redo and Ctrl+Z undo when enabled, Ctrl+P print, Ctrl+S
			// save when changed, Ctrl or Shift with comma or period to scale down or up, F1 help,
			// Ctrl+X or C cut or copy a selection, Ctrl+V paste, Ctrl+F find bar, Ctrl+H replace
			// bar, Ctrl+A select all when supported, F10 popup, F12 Save As. Only centre and enter
			// can be consumed.
			boolean isConsumed = false;

			boolean isCtrlPressed = (a_event.getMetaState() & METAKEY_CTRL_ON) == METAKEY_CTRL_ON;
			boolean isShiftPressed = (a_event.getMetaState() & KeyEvent.META_SHIFT_ON) == KeyEvent.META_SHIFT_ON;

			setKeyEventOwner(a_view);

			switch (a_keyCode) {
			case KeyEvent.KEYCODE_Y:
				if (isCtrlPressed && m_btnRedo.isEnabled()) {
					new UndoRedoProgress(false).start();
				}
				break;
			case KeyEvent.KEYCODE_Z:
				if (isCtrlPressed && m_btnUndo.isEnabled()) {
					new UndoRedoProgress(true).start();
				}
				break;
			case KeyEvent.KEYCODE_P:
				if (isCtrlPressed) {
					onPrint();
				}
				break;
			case KeyEvent.KEYCODE_S:
				if (isCtrlPressed && m_EditText.isChanged()) {
					onSave(null);
				}
				break;
			case KeyEvent.KEYCODE_COMMA:
				if (isCtrlPressed || isShiftPressed)
					m_EditText.scaleEvent(false);
				break;
			case KeyEvent.KEYCODE_PERIOD:
				if (isCtrlPressed || isShiftPressed)
					m_EditText.scaleEvent(true);
				break;
			case KeyEvent.KEYCODE_F1:
				onHelp();
				break;
			case KeyEvent.KEYCODE_X:
				if (isCtrlPressed && m_EditText.isTextSelection()) {
					m_EditText.onCut();
				}
				break;
			case KeyEvent.KEYCODE_C:
				if (isCtrlPressed && m_EditText.isTextSelection()) {
					m_EditText.onCopy();
				}
				break;
			case KeyEvent.KEYCODE_V:
				if (isCtrlPressed) {
					m_EditText.doPaste();
				}
				break;
			case KeyEvent.KEYCODE_F:
				if (isCtrlPressed) {
					setShowMode(2);
				}
				break;
			case KeyEvent.KEYCODE_H:
				if (isCtrlPressed)
					setShowMode(3);
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				isConsumed = mKeyEventable.onKeyCode(a_keyCode,
						a_event.getAction());
				break;
			case KeyEvent.KEYCODE_A:
				if (isCtrlPressed && m_EditText.isSelectAllSupport()) {
					m_EditText.setSelection(0, m_EditText.getText().length());
				}
				break;
			case KeyEvent.KEYCODE_F10:
				m_EditText.showToastPopup(0.0F, 0.0F);
				break;
			case KeyEvent.KEYCODE_F12:
				showSaveActivity(1);
				break;
			}

			return isConsumed;
		}

		/**
		 * 액션바의 안의 위젯별 키이벤트가 컨트롤 된다.
		 */
		private class KeyEventable {
			/**
			 * Defaults: left and right are not consumed so focus moves; up and down are consumed
			 * so focus stays; centre and enter are not consumed. Subclasses consume a direction to
			 * stop focus landing on a disabled neighbour, or move focus themselves.
			 */
			protected boolean onKeyLeft() {
				return false;
			}

			protected boolean onKeyRight() {
				return false;
			}

			protected boolean onKeyDown() {
				return true;
			}

			protected boolean onKeyUp() {
				return true;
			}

			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return false;
			}
		}

		private class UndoKeyEvent extends KeyEventable {

			/**
			 * When redo is disabled, right jumps over it to the find button.
			 */
			@Override
			protected boolean onKeyRight() {
				boolean isConsumed = false;
				if (m_btnRedo.isEnabled()) {
					isConsumed = false;
				} else {
					isConsumed = true;
					m_btnFind.requestFocus();
				}
				return isConsumed;
			}
		}

		private class RedoKeyEvent extends KeyEventable {

			/**
			 * Left is blocked while undo is disabled.
			 */
			@Override
			protected boolean onKeyLeft() {
				return !m_btnUndo.isEnabled();
			}
		}

		private class FindKeyEvent extends KeyEventable {

			/**
			 * Left goes to the format icon when undo and redo are both off, to undo when only undo
			 * is on, and moves normally when redo is on.
			 */
			@Override
			protected boolean onKeyLeft() {
				boolean isConsumed = true;
				if (!m_btnRedo.isEnabled() && !m_btnUndo.isEnabled()) {
					m_btnFormatIcon.requestFocus();
				} else if (m_btnRedo.isEnabled()) {
					isConsumed = false;
				} else if (m_btnUndo.isEnabled()) {
					m_btnUndo.requestFocus();
				}
				return isConsumed;
			}
		}

		private class FindOptionKeyEvent extends KeyEventable {
			public FindOptionKeyEvent() {
				super();
			}
		}

		private class FindEditKeyEvent extends KeyEventable {
			/**
			 * Enter is consumed in the find field.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			/**
			 * Right moves normally when previous-find is on, jumps to next-find when only that is
			 * on, and is blocked when both are off.
			 */
			@Override
			protected boolean onKeyRight() {
				boolean isConsumed = false;
				if (m_btnFindPrevFind.isEnabled()) {
					isConsumed = false;
				} else if (m_btnFindNextFind.isEnabled()) {
					m_btnFindNextFind.requestFocus();
					isConsumed = true;
				} else {
					isConsumed = true;
				}
				return isConsumed;
			}
		}

		private class FindNextKeyEvent extends KeyEventable {
			/**
			 * Right is blocked at the end of the find bar.
			 */
			@Override
			protected boolean onKeyRight() {
				return true;
			}
		}

		private class ReplaceOptionKeyEvent extends KeyEventable {
			public ReplaceOptionKeyEvent() {
				super();
			}

			/**
			 * Down is blocked while replace is disabled.
			 */
			@Override
			protected boolean onKeyDown() {
				return !m_btnReplace.isEnabled();
			}
		}

		private class ReplaceFindEditKeyEvent extends KeyEventable {

			/**
			 * Enter is consumed; right is blocked while next-find is disabled; down moves
			 * normally.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			@Override
			protected boolean onKeyRight() {
				return !m_btnReplaceNextFind.isEnabled();
			}

			@Override
			protected boolean onKeyDown() {
				return false;
			}
		}

		private class ReplaceNextKeyEventable extends KeyEventable {

			/**
			 * Right is blocked; down is blocked while replace-all is disabled.
			 */
			@Override
			protected boolean onKeyRight() {
				return true;
			}

			@Override
			protected boolean onKeyDown() {
				return !m_btnReplaceAll.isEnabled();
			}
		}

		private class ReplaceKeyEventable extends KeyEventable {

			/**
			 * Left is blocked; up moves normally.
			 */
			@Override
			protected boolean onKeyLeft() {
				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class ReplaceAllKeyEventable extends KeyEventable {

			/**
			 * Right is blocked; up moves normally.
			 */
			@Override
			protected boolean onKeyRight() {
				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class ReplaceEditKeyEvent extends KeyEventable {

			/**
			 * Enter is consumed; left and right are blocked while replace or replace-all,
			 * respectively, is disabled; up moves normally.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				return true;
			}

			@Override
			protected boolean onKeyLeft() {
				return !m_btnReplace.isEnabled();
			}

			@Override
			protected boolean onKeyRight() {
				return !m_btnReplaceAll.isEnabled();
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}
		}

		private class MatchCaseKeyEvent extends KeyEventable {
			/**
			 * On key up it flips the match-case box, plays a click and lets the event pass; other
			 * actions are consumed. Down moves normally.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				if (a_event == KeyEvent.ACTION_UP) {
					if (true == mCbMatchCase.isChecked()) {
						m_bFind_MachCase = mCbMatchCase.isChecked();
						mCbMatchCase.setChecked(false);
					} else {
						m_bFind_MachCase = mCbMatchCase.isChecked();
						mCbMatchCase.setChecked(true);
					}
					AudioManager audio = (AudioManager) Context
							.getSystemService(Activity
									.getBaseContext(TextEditorActivity.this),
									"audio");
					audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
					return false;
				}
				return true;
			}

			@Override
			protected boolean onKeyDown() {
				return false;
			}
		}

		private class MatchWholeKeyEvent extends KeyEventable {

			/**
			 * Same as match case for the whole-word box, except that up moves normally and down is
			 * blocked in the view modes.
			 */
			@Override
			protected boolean onKeyCode(int a_keyCode, int a_event) {
				if (a_event == KeyEvent.ACTION_UP) {
					if (true == mCbMatchWhole.isChecked()) {
						m_bFind_MachWholeWord = mCbMatchWhole.isChecked();
						mCbMatchWhole.setChecked(false);
					} else {
						m_bFind_MachWholeWord = mCbMatchWhole.isChecked();
						mCbMatchWhole.setChecked(true);
					}
					AudioManager audio = (AudioManager) Context
							.getSystemService(Activity
									.getBaseContext(TextEditorActivity.this),
									"audio");
					audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
					return false;
				}

				return true;
			}

			@Override
			protected boolean onKeyUp() {
				return false;
			}

			@Override
			protected boolean onKeyDown() {
				return getViewMode() == 1
						|| getViewMode() == 2;
			}
		}
	}
}
