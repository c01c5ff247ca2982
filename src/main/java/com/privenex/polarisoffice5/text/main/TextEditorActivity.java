package com.privenex.polarisoffice5.text.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.EditInputFilter;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.control.ToastPopup;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.polarisprint.print.printer.PrinterManager;
import com.privenex.porting.activity.PLActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main text editor screen. It implements the TEConstant interfaces so that constants such as
 * PATH_TEXTBUFFER can be used without a prefix.
 */
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, 
TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType{

	// For screen off, on event check.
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
	 * The next character must not be an ALLOWED one, so a match ends at punctuation, a space or
	 * the end of the text. For example, "b" in "a-b" passes because nothing follows it.
	 */
	private static final String LOOKAHEAD = "(?![^,.!\\-\\s])";
	/**
	 * The previous character must not be an ALLOWED one. In "a-b", "b" passes because '-' is
	 * outside ALLOWED. Unlike \b, an apostrophe counts as part of the word here.
	 */
	private static final String LOOKBEHIND = "(?<![^,.!\\-\\s])";
	private static final String WORD_BOUNDARY = "\\b";

	private TextEditorKeyController mKeyContoller;
	EditCtrl m_EditText;
	private Handler m_Qshandler;
	private Runnable m_Qsrunnable;
	private TTSManager m_TTSmanager;
	private boolean m_bFindDirect;
	private boolean m_bFindMatchCase;
	private boolean m_bFindWhole;
	private BroadcastReceiver m_br;
	private ImageView m_btnDone;
	private ImageView m_btnDone_Edit;
	private ImageView m_btnDone_View;
	private ImageView m_btnFind;
	private ImageView m_btnFindNextFind;
	private ImageView m_btnFindNextFind_Edit;
	private ImageView m_btnFindNextFind_View;
	private ImageView m_btnFindOption;
	private ImageView m_btnFindOption_Edit;
	private ImageView m_btnFindOption_View;
	private ImageView m_btnFindPrevFind;
	private ImageView m_btnFindPrevFind_Edit;
	private ImageView m_btnFindPrevFind_View;
	private ImageView m_btnFind_Edit;
	private ImageView m_btnFind_View;
	private ImageView m_btnFormatIcon;
	private ImageView m_btnFormatIcon_Edit;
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
	private ImageView m_btnReplaceOption;
	private ImageView m_btnReplaceOption_Edit;
	private ImageView m_btnReplaceOption_View;
	private ImageView m_btnReplace_Edit;
	private ImageView m_btnReplace_View;
	private ImageButton m_btnTTS;
	private ImageButton m_btnTTS_Edit;
	private ImageButton m_btnTTS_View;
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
	private EditText m_edtReplaceModeReplaceWord;
	private EditText m_edtReplaceModeReplaceWord_Edit;
	private EditText m_edtReplaceModeReplaceWord_View;
	private EditText m_edtReplaceModeSearch;
	private EditText m_edtReplaceModeSearch_Edit;
	private EditText m_edtReplaceModeSearch_View;
	private FrameLayout m_flScrollPos;
	private ImageButton m_ibScrollThumb;
	private LinearLayout m_llActionBar;
	private LinearLayout m_llActionBar_Edit;
	private LinearLayout m_llActionBar_View;
	private LinearLayout m_llFind;
	private LinearLayout m_llFindOfReplace;
	private LinearLayout m_llFindOfReplace_Edit;
	private LinearLayout m_llFindOfReplace_View;
	private LinearLayout m_llFind_Edit;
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
	private int m_nFindBeginBlock;
	private int m_nFindBeginPos;
	private int m_nFindBlock;
	private int m_nFindFirstPos;
	private int m_nQsEditHeight;
	private int m_nQsPos;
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
	private int 	m_ViewMode 					= 0;

	//인쇄 기능 변수
	private boolean	m_bSamsungPrint 			= false;		// samsung print 지원 여부
    private PrintManager m_printmanager  		= null;			// 인쇄 관련 API 관리하는 클래스
    private AlertDialog m_alertDialog  			= null;			// Alert Dialog
    private AlertDialog m_needSaveAlertDialog  	= null;			// 저장 확인 dialog
    private int			m_printresult			= -1;			// print 성공 value
    private boolean		m_bPrintstop			= false;		// print air command stop

    private Handler		m_ScrollThumbHandler    = null;			// 스크롤 썸 핸들러
    private Runnable	m_ScrollThumbThread     = null;			// 스크롤 썸 runnable
    private int			m_nScrollThumbPos		= 0;			// scroll thumb 위치 backup
    
    private Handler		m_Handler	= null;

    //UI 변수
    private ToastPopup		m_menuPopup		= null;	// Edit mode popup menu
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

    private boolean		m_bSaved     	= false;
    private int			m_nShowMode		= 1;
    
    // Check find/replace option
    private boolean		m_bFind_MachCase 		= false;// 대소문자 구분 옵션, false 면 구분 안함 
    private boolean		m_bFind_MachWholeWord 	= false;// 완전 일치 옵션 , false 면 무시 
    
    // 편집 상태 체크를 위한
    private boolean		m_bEdtReplaceFindText 	= false;// 편집 상태면 ture
    private boolean		m_bEdtReplaceText 		= false;// 편집 상태면 ture
    private boolean		m_bEdtFindText 			= false;// 편집 상태면 ture
    
    private int			m_nEncoding    = 1;

    private boolean    m_bFindSuccess   = false;		 // Find all 시 Replace동작 시 하나라도 찾았는지 여부
    private boolean	   m_bBeforeChange  = false;	 // Find/Replace 동작 전 change 여부
    
   // save as, new ...
    private int    m_afterSave = 0; 
    
    private int		m_displayType;	//현재 stability가 Portrait 인지 Landscape 인가  
    
    // file open library 용도 변수
    private ArrayList<String>	m_AvailableCharsetList	= null;

    // dictionary용 
    private DictionaryPanelMain	m_DictionaryPanel			= null;

    // Set max charcter
    private EditInputFilter	m_oInputFilter;
	private String m_strFind = "";
	private String mFindText = "";
    
	// 페이지 이동 시 리스트 정보를 갖고가는 변수.
	private static ArrayList<String> m_currentOpenPathList = null;
	
	private int m_nReplaceCnt;

	private NfcAdapter mNfcAdapter = null;
	private boolean mSBeamEnabled = false;

    // Webhard 
    private boolean		m_bIsWebAccount	= false;	// 웹하드 계정 사용 중 여부
    private boolean    	m_bSaveAsWeb	= false;	// true는 웹하드 문서를 저장할 경우
    private int			m_webServicetype 			= -1;
    
    private String  	m_webStorageId 	= null;// 동일 ID 웹하드 문서 정합성 체크
    private long    	m_webFileUpdatTime = 0; // 원본 문서 갱신 시간에 변화가 있는지 controller에서 정합성 체크
    private long    	m_webFileSize 	= 0; // 원본 문서 갱신 시간에 변화가 있는지 controller에서 정합성 체크
    private String  	m_webContenetSrc = null;// sourcefile 정보(DB Key 값)
    private String  	m_webTargetId 	= null;// 저장하려는 폴더 id값
    private String  	m_webFileId 	= null;// 웹하드 open된 파일명(origin file full path)
    private String  	m_webFilepath 	= null;
    private String   	m_webAbsolutePath = null;//웹하드(openweb)로 불린 문서 temp file 절대 경로  
    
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
    
    private ViewSwitcher mViewSwitcher = null;
    private LinearLayout m_ViewRoot = null;
    private LinearLayout m_EditRoot = null;
    
    private boolean m_bIsOver5mb = false;	// 5MB이상 파일의 경우 문서열고, 뒤로가기 처리			
    private boolean m_bfindStopflag = false;
    private boolean m_bIsASCFile = false;
    
    private int m_ttsMode = 0;
    //---Print Feature---//
    private PrintManager.PrintManagerListener m_printlistener = null;
    
    private Toast m_Toast = null;
    
    // 전체 한문자지워지지 않도록 하기 위한 변수 
    private int m_lastCaret = 0;
    private TextView m_msg_delaytime = null;
    private TextView m_msg = null;
    
    // printmanager에서 생성되는 변수 
    private View m_printdialog = null;    
    
    // 단어 검색 하나라도 찾았는지
    private boolean m_bFindAtLeastOneWord = false;
    

    // Resume 기능.
    private TimerTask mForeTimer = null;
    /**
     * True while another package's activity is on top. Only the timer task in checkForeground sets
     * it, so each pause or resume is reported once per change.
     */
    private boolean mBackground = false;

    private int m_nSWdp = 0;	// smallestScreenWidthDp

 // 현재 파일및 문서, 첫 화면 View Mode 연결 UX 처리를 위한 변수
    private boolean m_bIsFirstLoad = true;
    
    private boolean mIsChangedFontSizePref = false;
    private int mTempPreferenceFontSize = 10;
    
    private boolean mIsChangedTextEncodingPref = false;
    private int mTempPreferenceTextEncoding = 10;
    
    protected int mInternalCmdType = 0;
    private boolean m_bByMultipleLauncher = false;
    
    private Handler mNewOpenHandler = null;
    
    /**
     * Check flag before call Activity.finish() or CDocController.onDestroy() 
     */
    private boolean mbFinishCalled = false;
    
    private String mContentSearchWord = null;
    private boolean mIsContentSearch = false;

    // Polls the top task to notify the SDK when the office app goes to background or comes back.
    private void checkForeground() {
		// The null check makes repeated calls do nothing, so only one polling timer runs per
		// activity.
		if( null == mForeTimer ) {
			mForeTimer = new TimerTask() {
				public void run() {
		            ActivityManager am = (ActivityManager)Activity.getSystemService(TextEditorActivity.this, "activity");
		            // Only the top task is needed to compare its package with this app's package.
		            List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
		            ComponentName topActivity = info.get(0).topActivity;
		            if( topActivity.getPackageName().equals(Activity.getPackageName(TextEditorActivity.this)) ) {
		            	if( mBackground == true ) {
		            		// TimerTask.run runs on the Timer thread, so the SDK callback is
		            		// posted to mHandler to run on the main thread.
		            		mHandler.post(new Runnable() {
								@Override
								public void run() {
									InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficeResume();
								}
		            		});
		            		// The flag flips after posting, so later polls in the same state post
		            		// nothing.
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
	    	// The first check runs 500 ms after scheduling, then every 1000 ms.
	    	new Timer().schedule(mForeTimer, 500, 1000);
		}
    }
    /**
     * mHandler is a field initializer, so it exists before onCreate and before checkForeground's
     * timer can post to it. Message 0 puts mFindText back into the find field with the caret at
     * its end ("abc" gives selection 3). Other message codes do nothing.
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
     * 20 s countdown with 1 s ticks. Ticks do nothing, and onFinish shows the delay message only
     * if its view has been set.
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
	 * Touching any find or replace field hides the dictionary panel. Returning false lets the
	 * EditText still handle the touch for caret and keyboard.
	 */
	View.OnTouchListener onEditTextTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(m_DictionaryPanel != null && m_DictionaryPanel.isShown())
				m_DictionaryPanel.hidePanel();

			return false;
		}
	};
    
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        
        if( InterfaceManager.getInstance().useOfficeResume() ) {
        	// Polling starts only when the SDK asks for office pause and resume notifications.
        	checkForeground();
        }
        if( InterfaceManager.getInstance().isMemoryOpen() ) {
        	EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
        }
        
    	// smallestScreenWidthDp exists from API 13 on. At 600 dp or more the device counts as a
    	// pad. Below API 13 it always counts as a phone.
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
        // Runs before openFile, so opening never finds buffer files left by an earlier session.
        bufferClear();

        // Request that the title bar be disabled.
        requestWindowFeature(Window.FEATURE_NO_TITLE);		
		
  
        // requestWindowFeature must come before setContentView, or Android throws.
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
        
        openFile(m_strFilePath);
        
        // Content search is enabled only for an existing file opened with a search word.
        if( !m_EditText.isNewFile() && mContentSearchWord != null ) {
        	mIsContentSearch = true;	
        }
        // For screen off, on event check.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		
		m_br = new ScreenReceiver();
		Activity.registerReceiver(this, m_br, filter);
        
        mKeyContoller = new TextEditorKeyController();
        
		m_edtFindModeSearch.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeSearch.setOnTouchListener(onEditTextTouchListener);
		m_edtReplaceModeReplaceWord.setOnTouchListener(onEditTextTouchListener);
		
		// Set max charcter
		m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this));
		// The find, replace-search and replace-with fields share one filter set that limits input
		// to 40 characters.
		m_oInputFilter.setMaxLength(40);
		m_edtFindModeSearch.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeSearch.setFilters(m_oInputFilter.getFilters());
		m_edtReplaceModeReplaceWord.setFilters(m_oInputFilter.getFilters());
        
		// The temp and print folders are created on every start, so later saves and prints can
		// assume they exist.
		FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.TEMP_PATH, false, this);
		PrinterManager.createPrintDir(this);
		
		if( InterfaceManager.getInstance().useUserWaterMark() ) {
			findViewById( R.id.userWaterMarkImageView ).setVisibility(View.VISIBLE);
		}
    }

	@Override
	protected void ctx_onPostCreate(Bundle savedInstanceState) {
		super.ctx_onPostCreate(savedInstanceState);
		
		// Clears the changed flag after onCreate has opened the file, so the document starts as
		// unchanged.
		m_EditText.setChanged(false);
		
		// With m_bLandActionBar false, the action bar shows only when width is less than height.
		// In landscape, or on a square display, it is hidden.
		if(m_bLandActionBar == false)
        {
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
		
		// This replaces the field default of 1 with the stored preference, or -1 when none is
		// stored.
		m_nEncoding 	= RuntimeConfig.getInstance().getIntPreference(this, 23, -1);
	
		setScrollThumbTimer();
		
	    showViewModeToast(getViewMode());
	    
	    if (m_EditText.isNewFile()) {
    		m_EditText.setBackgroundTheme(0);
    	}
	    
	    // Deferred 100 ms after post-create. On the first load of an existing file, it unloads EA
	    // and closes the auto scroll window. m_bIsFirstLoad is then cleared, so this cleanup never
	    // repeats, and data loading is released afterwards.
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
		
		// Each buffer file is deleted only if present, so a missing file is not an error. The
		// delete result is not checked.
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
}
