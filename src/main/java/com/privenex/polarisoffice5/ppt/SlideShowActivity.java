/*
 * Runs a full-screen slide show for a presentation held by the shared EvInterface engine, or for a
 * show-only file opened here. Touch, key and button input becomes ISlideShowPlay calls, either
 * direct or through the GL renderer, and engine callbacks return through the listener methods and
 * are posted to mHandler. One value, mSlideShowMode, set only through onChangeMode, decides which
 * side buttons and option panels show. In broadcast mode a master sends page, mode, pen and
 * orientation commands, and slaves replay them in applyRemoteCommands via mSlideHandler. Closing
 * goes through onCloseSlideShow, which may ask about pen data or saving, and ends in onFinish.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.command.message.ChangeModeMessage;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.ContentAreaMessage;
import com.privenex.broadcast.command.message.HIDActionMessage;
import com.privenex.broadcast.command.message.MarkerOptionMessage;
import com.privenex.broadcast.command.message.OrientationMessage;
import com.privenex.broadcast.command.message.PageMoveMessage;
import com.privenex.broadcast.command.message.PenPositionMessage;
import com.privenex.broadcast.command.message.PointerEventMessage;
import com.privenex.broadcast.command.message.PointerOptionMessage;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.IUserConfig;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.PasswordActivity;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.common.marker.MarkerColorImageView;
import com.privenex.polarisoffice5.common.marker.MarkerModeImageView;
import com.privenex.polarisoffice5.common.marker.MarkerOptionsView;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The engine reaches this activity through the listener interfaces it implements. They are
 * registered with ISetListener in onCreate, again in ctx_onResume and again whenever the window
 * regains focus, so another screen that took over the engine hands it back. Many callbacks that
 * the show does not need have empty bodies or return null.
 */
public class SlideShowActivity extends BaseActivity implements EvListener.ViewerListener, EvListener.PptEditorListener, E.EV_MOVE_TYPE, E.EV_PEN_MODE, E.EV_SLIDESHOW_PLAY_TYPE, EvBaseE.PopupDialogEventType, EvBaseE.BaseActivityEventType, E.EV_DOCEXTENSION_TYPE, EvListener.EditorListener, E.EV_ERROR_CODE {
    private final String LOG_CAT = "SlideShowActivity";

    /** mHandler 메시지 */
    public static final int MSG_SHOW_NORMAL_VIEW            = 1;
    public static final int MSG_SHOW_GL_VIEW                = 2;
    public static final int MSG_NORMAL_VIEW_MODE            = 3;
    public static final int MSG_GL_VIEW_MODE                = 4;
    public static final int MSG_SET_ERASE                    = 5;
    public static final int MSG_GET_THUMBNAIL_FROM_ENGINE    = 6;
    /**
     * Both this and MSG_GET_THUMBNAIL_FROM_ENGINE carry 6. When mHandler receives what 6 it runs
     * onClickPlayNext; HandlerLoop posts MSG_GET_THUMBNAIL_FROM_ENGINE only to its own queue.
     */
    public static final int MSG_NEXT_PLAY                    = 6;
    public static final int MSG_CHANGE_MODE                    = 7;
    public static final int MSG_SLIDE_END                    = 8;
    public static final int MSG_THUMBNAIL_PAGE                = 9;

    /** Side Menu Mode 상태 */
    public class SlideShowMode {
        /**
         * Side-menu states from 0 to 9. NONE_MODE matches no real state, so callers set
         * mSlideShowMode to it just before onChangeMode when they want the target mode applied
         * again even if it is already the current one.
         */
        public static final int NONE_MODE            = 0;
        public static final int SLIDE_MODE            = 1;
        public static final int POINTER_MODE        = 2;
        public static final int POINTER_OPTION_MODE    = 3;
        public static final int MARKER_MODE            = 4;
        public static final int MARKER_OPTION_MODE    = 5;
        public static final int ERASER_MODE            = 6;
        public static final int SELECT_MODE            = 7;
        public static final int SHOW_END_MODE        = 8;
        public static final int SINGLE_MODE            = 9;
    }

    /**
     * Each array holds seven visibilities used by onChangeMode in index order: [0] mode button and
     * close button, [1] settings, [2] both eraser buttons, [3] previous and next page, [4] mode
     * panel, [5] pointer colour panel, [6] marker panel. For example POINTER_OPTION_STATUS shows
     * settings, page arrows and the pointer panel but hides erasers and the marker panel.
     */
    public static class SlideShowStatus {
        public static final int SLIDE_STATUS[]            = {View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE};
        public static final int POINTER_STATUS[]        = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        public static final int POINTER_OPTION_STATUS[]    = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        public static final int MARKER_STATUS[]            = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        public static final int MARKER_OPTION_STATUS[]    = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        public static final int ERASER_STATUS[]            = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        public static final int SELECT_STATUS[]            = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        /**
         * Every control goes INVISIBLE on the end screen, keeping its space in the layout;
         * onChangeMode then makes the close button visible again on its own for SHOW_END_MODE.
         */
        public static final int SHOW_END_STATUS[]        = {View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE};
    }

    /** SlideShow 터치 리스너 용 static object */
    private static Object            mClickLock        = new Object();
    /**
     * Static guard held under mClickLock by onClickPlayNext and onClickPlayPrev; a request that
     * arrives while another is inside the block is dropped rather than queued. Because both fields
     * are static, the guard is shared by every instance of this activity.
     */
    private static boolean            mIsClicking        = false;
    /** EvInterface */
    private EvInterface                mEvInterface    = null;
    /** Root */
    RelativeLayout                    mSlideShowMain    = null;

    /**
     * Two gesture processors, one built with true and one with false as last argument, both fed
     * the same listener and views; onChangeMode keeps their slide-show mode in step, and videoStop
     * resets isPlay on the GL one.
     */
    private SlideShowGestureProc    mGestureProc    = null;
    private SlideShowGestureProc    mGLGestureProc    = null;
    /**
     * Starts true, so the GL surface is the active view until setViewMode(false) arrives through
     * MSG_NORMAL_VIEW_MODE.
     */
    private boolean m_bIsUseGLES = true;

    /** 펜으로 쓰기 위해 배치되는 Invisible View */
    private SlideShowSurfaceView    mSlideImage        = null;
    /**
     * GL surface that plays slide effects; its renderer calls back through
     * mSlideShowGLRendererListener, which starts the show and forwards play requests to the
     * engine.
     */
    private SlideShowGLSurfaceView    mSlideGLImage    = null;
    /** 포인터 레이어 */
    private PointerDrawView            mPointerDraw    = null;

    /** Side Menu Butotn */
    MarkerModeImageView                mShowMode        = null;
    ImageView                        mSettings        = null;
    ImageView                        mEraserAllMode    = null;
    ImageView                        mEraserMode        = null;
    private SeekBar                    mPreviewSeekBar    = null;
    private ImageView 				mNextPage        = null;
    private ImageView                mPrevPage        = null;
    private ImageView                mClose            = null;
    ///////////////////////////////////////////////////////////////////////////
    /** Mode Button */
    private LinearLayout            mModeOption        = null;
    /** Mode Window */
    private ImageView                mSlideMode        = null;
    private ImageView                mPointerMode    = null;
    private ImageView                mMarkerMode        = null;
    ///////////////////////////////////////////////////////////////////////////
    /** Pointer Option */
    private LinearLayout            mPointerOption    = null;
    /** Pointer Color */
    private MarkerColorImageView    mPointerColor01    = null;
    private MarkerColorImageView    mPointerColor02    = null;
    private MarkerColorImageView    mPointerColor03    = null;
    private MarkerColorImageView    mPointerColor04    = null;
    private MarkerColorImageView    mPointerColor05    = null;
    ///////////////////////////////////////////////////////////////////////////
    /** Marker Option */
    private MarkerOptionsView        mMarkerOption    = null;
    /** Error Dialog */
    private AlertDialog                mErrorAndClosePopup        = null;
    private AlertDialog                mConformMsgPopup    = null;
    ///////////////////////////////////////////////////////////////////////////
    /** Status */
    private int                        mPointerColor    = 0;
    /**
     * Current side-menu state. Only onChangeMode writes the final value; some callers write it
     * first to bypass the early return for an unchanged mode.
     */
    int                                mSlideShowMode    = SlideShowMode.NONE_MODE;
    ///////////////////////////////////////////////////////////////////////////
    /** PPS 파일 관련 */
    private String                    mFilePath        = null;        // 원본 파일 명 ( File Name )
    private String                    mTempPath        = null;
    /**
     * Set from the key_pps_file extra. When true this activity opens the file itself, owns the
     * temp directory and interface handle, and closes the document in onFinish.
     */
    private boolean                    mbPPSFile        = false;
    /**
     * Becomes true once the GL renderer reports onStart; before that GetBitmap returns null and
     * OnDrawBitmap draws nothing.
     */
    private boolean                    mbSlideShow        = false;
    /** Interface Handle */
    private int                        mInterfaceHandleAddress    = 0;
    /**
     * Handle captured once in onCreate; onWindowFocusChanged reinstalls it and isEngineOccupied
     * compares the engine's current handle against it.
     */
    private int                        mEvDocHandle    = 0;
    private int                        mCmdType        = 0;
    ///////////////////////////////////////////////////////////////////////////
    /** SBeam */
    private NfcAdapter mNfcAdapter        = null;
    private boolean mSBeamEnabled        = false;
    ///////////////////////////////////////////////////////////////////////////
    private int                        mTotalPageNum    = 0;
    private int                        mSlideShowStartPage    = 0;
    private int                        mSlideImageWidth = 0;
    private int                        mSlideImageHeight = 0;
    ///////////////////////////////////////////////////////////////////////////
    /** Sync 관련 */
    private int		mSyncFileServiceType	= -1;
    private long	mSyncFileUpdatTime		= 0;
    private long	mSyncFileSize			= 0;
    private String                    mSyncAbsolutePath            = null;
    private String                    mSyncFilePath            = null;
    private String                    mSyncFileTargetId        = null;
    private String                    mSyncFileId            = null;
    private String                    mSyncFileStorageId        = null;
    private String                    mSyncFileContentSrc        = null;
    ///////////////////////////////////////////////////////////////////////////
    /** Broadcast */
    private int m_nBroadcastAttendee = 0;
    private boolean m_bBroadcastMode = false;
    private boolean m_bBroadcastMaster = false;
    boolean m_bBroadcastSingle = false;
    private boolean m_bBroadcastChange = false;    // 문서 변경
    /**
     * Set when the master closes, the connection fails or the slave gives up reconnecting; once
     * true, applyRemoteCommands and the 100 message stop processing commands.
     */
    private boolean m_bBroadcastMasterEnd = false;    // 마스터로부터 종료 요청
    private String m_strBroadcastChangeFile = null;
    LinearLayout mTitleBar                = null;
    private LinearLayout mTitleInfo                = null;
    private MarkerModeImageView mImageMode        = null;
    LinearLayout mLayoutImageMode            = null;
    private ImageView mImageSettings            = null;
    private ImageView mImageEraser                = null;
    private ImageView mImageEraseAll            = null;
    ImageButton mBtnBluetooth                = null;
    ImageButton mBtnChange                    = null;
    ImageButton mBtnSave                    = null;
    ImageButton mBtnAlone                    = null;
    ImageButton mBtnClose                    = null;
    private TextView mTextTitleInfo                = null;
    private Thread mBroadcastThread                = null;
    ////////////////////////////
    private String mSaveFilePath                = null;
    /**
     * True from onSaveDocument until OnSaveDoc; while true the 100 message in mSlideHandler skips
     * remote commands so a save is not disturbed by incoming pen data.
     */
    private boolean mbSaving                = false;
    /**
     * Read by OnSaveDoc; when a save succeeds with this set, the activity closes through onFinish.
     */
    private boolean mbSaveAndFinish            = false;
    /**
     * Marks that a slave's slide carries pen data worth offering to save; onCloseSlideShow shows
     * the save dialog only while it is true.
     */
    private boolean mbChangeDocument            = false;
    /**
     * When true at onFinish, the engine drops the slide-show pen data before the pen mode is
     * reset.
     */
    private boolean mbDeletePenData            = false;
    private boolean mbFinish                = false;
    private int mLastOrientation            = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Page, play index, mode and orientation captured when a slave goes alone, restored when it
     * rejoins the master.
     */
    private int mAlonePageNum                = 1;
    private int mAlonePageIndex                = -1;
    private int mAloneSlideMode            = SlideShowMode.NONE_MODE;
    /**
     * Mode captured by onSaveDocument and restored through SLIDE_MESSAGE_CHANGE_MODE when
     * OnSaveDoc reports success or failure.
     */
    private int mSavedSlideMode = 0;
    private boolean m_bIsSeekbarDragging = false;

    // Video Support 관련
    private RelativeLayout m_VideoFrame = null;
    private ImageView mVideobtn = null;
    private VideoView mVideo = null;
    /**
     * When false, page moves skip the GL renderer and call ISlideShowPlay with an extra false
     * argument followed by IStopSlideEffect, and ISlideShow is started with its extra option;
     * slaves set it false in onCreate.
     */
    private boolean m_bSupportSlideShow = true;
    private String mThumbnailPath = "";
    private String mThumbnailFileName = "thumb_img001.png";

    /** Orientation */
    boolean m_OrientationPortrait = false;
    /** Transition is Changed . */
    private volatile boolean m_bChangeScreenForSlideShow = false;

    /**
     * Digits typed on a keyboard build this number; Enter jumps to it and resets it to 0.
     */
    private int mnPageJump = 0;    // 숫자키로 입력한 이동할 페이지
    private SurfaceView mLastSlideImage = null;
    private TextView mSlideShowFinished = null;
    /**
     * True while the end screen is shown; mHandler drops every message while it is set.
     */
    boolean m_bIsLastSlide = false;

    /**
     * Mode saved by setLastSlideVisibility and restored by setSlideVisibility when leaving the end
     * screen.
     */
    int m_bSlideModeState = SlideShowMode.NONE_MODE;
    /**
     * Set by the engine's end-of-show notice and cleared by a remote page move or by MSG_SLIDE_END
     * itself, so a stale end notice does not show the end screen.
     */
    boolean m_bDoubleCheckLastSlide = false;

    /**
     * Read from the INTCMD extra; identifies this instance in the open-document registry and in
     * the close broadcast.
     */
    protected int mInternalCmdType = 0;    // onCreate()에서 인텐트를 통해 값을 받아온다.
    private boolean mbFinishCalled = false;    // 명시적으로 finish가 호출되었음.
    /**
     * Set by fisnishbyMultipleLauncher so ctx_finish keeps the files directory in place.
     */
    private boolean m_bByMultipleLauncher = false;    // 멀티런쳐에 의해 close되어 질 경우 해당 bool 값 true로 셋팅
    private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
    /**
     * Id of the dialog most recently built by onCreateDialog; onLocaleChange uses it to
     * retranslate the confirm popup.
     */
    private int mDlgId                    = 0;

	private TimerTask	mForeTimer	= null;
	private Timer		mTimer		= null;
	/**
	 * Last known foreground state, written only by the timer task in checkForeground so that pause
	 * and resume callbacks fire on changes, not on every tick.
	 */
	private boolean		mBackground	= false;

    // 화면 전환 및 모드 처리 메시지 핸들러
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // While the end screen is up, view-switch and eraser messages are dropped so a late
            // effect-end callback cannot bring the slide surface back over the end screen.
            if(m_bIsLastSlide)
                return;

            switch(msg.what) {
            case MSG_SHOW_NORMAL_VIEW:
                CMLog.d(LOG_CAT, "handleMessage MSG_SHOW_NORMAL_VIEW m_bChangeScreenForSlideShow =" + m_bChangeScreenForSlideShow);
                mSlideImage.setVisibility(View.VISIBLE);
                break;
            case MSG_SHOW_GL_VIEW:
                mSlideGLImage.setVisibility(View.VISIBLE);
                break;
            case MSG_NORMAL_VIEW_MODE:
                setViewMode(false);
                break;
            case MSG_GL_VIEW_MODE:
                setViewMode(true);
                break;
            case MSG_SET_ERASE:
                setEnableEraser();
                break;
            // Value 6, posted to this handler, advances one slide.
            case MSG_NEXT_PLAY:
                onClickPlayNext();
                break;
            // Forces the current mode to be applied again: clearing mSlideShowMode first stops
            // onChangeMode from returning early on an unchanged mode.
            case MSG_CHANGE_MODE: {
                int nMode = mSlideShowMode;
                mSlideShowMode = SlideShowMode.NONE_MODE;
                onChangeMode(nMode);
                break;
            }
            // Acts only if no page move has cleared the flag since OnCoreNotify set it, so an end
            // notice overtaken by a move is ignored.
            case MSG_SLIDE_END:
                if(m_bDoubleCheckLastSlide) {
                    setLastSlideVisibility();
                    m_bDoubleCheckLastSlide = false;
                }
                break;
            case MSG_THUMBNAIL_PAGE:
                getPageThumbnail();
                break;
            default:
                break;
            }
        }
    };

	/**
	 * Polls, on a Timer thread, whether this app owns the top task and tells the SDK host about
	 * pause or resume only when that state flips. Starts after 500 ms and repeats every 1000 ms; a
	 * second call is ignored because the task already exists. ctx_onDestroy cancels both task and
	 * timer.
	 */
	private void checkForeground() {
		if(mForeTimer != null)
			return;

		mForeTimer = new TimerTask() {
			@Override
			public void run() {
				ActivityManager mActivityManager = (ActivityManager)Activity.getSystemService(SlideShowActivity.this, Context.ACTIVITY_SERVICE);
				// Takes the single most recent running task and its top activity; a package other
				// than this app's counts as background.
				ComponentName componentName = mActivityManager.getRunningTasks(1).get(0).topActivity;
				if(componentName.getPackageName().equals(Activity.getPackageName(SlideShowActivity.this)) == true) {
					if(mBackground == true) {
						InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficeResume();
						mBackground = false;
					}
				} else {
					if(mBackground == false) {
						InterfaceManager.getInstance().getSdkInterface().mIOfficeResume.onOfficePause();
						mBackground = true;
					}
				}
			}
		};

		mTimer = new Timer();
		// Delay of 500 ms before the first check, then every 1000 ms.
		mTimer.schedule(mForeTimer, 500, 1000);
	}

	/**
	 * Reads the launch extras, binds the engine handle and listener, wires up views and gesture
	 * processors, configures broadcast master or slave UI, enters SELECT_MODE and, for a show-only
	 * file, opens the document into a temp directory. Order matters: the handle must be set before
	 * ISetListener, and the option panels must exist before onChangeMode touches them.
	 */
	@Override
    @SuppressWarnings("deprecation")
    protected void ctx_onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.ctx_onCreate(savedInstanceState);

        setContentView(R.layout.slide_show);

        CMLog.d(LOG_CAT, "onCreate");

        // EvInterface 셋팅
        mEvInterface = EvInterface.getInterface();

		// The foreground poll runs only when the SDK host asked for office pause and resume
		// callbacks.
		if(InterfaceManager.getInstance().useOfficeResume() == true)
			checkForeground();

        // Without an engine there is nothing to show, so the activity closes before any view is
        // bound.
        if(mEvInterface == null) {
            finish();
        } else {
            // Intent에서 파라미터 받음
            Intent intent = getIntent();
            mbPPSFile = intent.getBooleanExtra("key_pps_file", false);
            mFilePath = intent.getStringExtra("PPT_FILEPATH");    // 원본 파일 명 ( File Name ).
            mInterfaceHandleAddress = intent.getIntExtra("InterfaceHandleAddress", 0);

            mSlideShowStartPage = intent.getIntExtra("START_PAGE_NUM", 0);
            mSlideImageWidth = intent.getIntExtra("SLIDE_THUMBNAIL_IMAGE_WIDTH",Utils.dipToPixel(SlideShowActivity.this, 120));
            mSlideImageHeight = intent.getIntExtra("SLIDE_THUMBNAIL_IMAGE_HEIGHT",Utils.dipToPixel(SlideShowActivity.this, 90));

        	// Sync 관련
            mSyncAbsolutePath = intent.getStringExtra("key_sync_current_file");
            mSyncFilePath   = intent.getStringExtra("key_sync_file_path");
            mSyncFileTargetId = intent.getStringExtra("key_sync_target_id");
            mSyncFileId = intent.getStringExtra("key_sync_file_id");
            mSyncFileStorageId = intent.getStringExtra("key_sync_storage_id");
            mSyncFileContentSrc = intent.getStringExtra("key_contentsrc");
            mSyncFileServiceType = intent.getIntExtra("key_sync_service_type", -1);
            mSyncFileUpdatTime = intent.getLongExtra("key_sync_updatetime", 0);
            mSyncFileSize = intent.getLongExtra("key_sync_size", 0);

            // The same INTCMD extra also feeds mCmdType below, which picks the handle source.
            mInternalCmdType = intent.getIntExtra("INTCMD", -1);

            // 멀티 런쳐에 의해 실행된 프로세스가 외부에 의해 close 되는 기능을 받기 위한 코드 추가
            m_oCloseReceiver = new SlideShowActivity.CloseActionReceiver();
            m_oCloseFilter = new IntentFilter();
            m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
            Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

            // Landscape start goes fullscreen; portrait keeps the status bar. onChangeScreen
            // adjusts the flag later.
            if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                m_OrientationPortrait = true;
            } else {
                m_OrientationPortrait = false;

                // 슬라이드 쇼 모드시 상태바 조정
                getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            CMLog.d(LOG_CAT, "onCreate m_OrientationPortrait = " + m_OrientationPortrait);

            mCmdType = intent.getIntExtra("INTCMD", -1);
            // No handle came from the caller, so the engine creates one. With INTCMD -1 the handle
            // is kept in this activity; otherwise it is stored in the engine as its native handle,
            // and getInterfaceHandle reads from there.
            if(mInterfaceHandleAddress == 0) {
                int handle = mEvInterface.IInitInterfaceHandleAddress();
                if(mCmdType == -1) {
                    mInterfaceHandleAddress = handle;
                } else {
                    mEvInterface.setNativeInterfaceHandle(handle);
                }
            }

            // InterfaceHandle 설정
            mEvInterface.SetInterfaceHandleAddress(getInterfaceHandle());    // Handle 주소 설정
            // Remembered so focus changes can rebind the engine to this document.
            mEvDocHandle = getInterfaceHandle();

            // 최대 페이지 수
            mTotalPageNum = mEvInterface.IGetConfig().nTotalPages;
            // A normal document must already be open with a current page; a show-only file loads
            // later, so it is exempt.
            if(mEvInterface.IGetConfig().nCurPage <= 0 && !mbPPSFile) {
                finish();
            }

            // 디스플레이 사이즈 설정
			Display display = ((WindowManager)Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();

            // Engine Listener 설정
            mEvInterface.ISetListener(this, this, null, this, null, null);

            // XML 연결
            mSlideShowMain = (RelativeLayout)findViewById(R.id.slide_show_main);
            // The GL surface is marked as a media overlay so it draws above the normal slide
            // surface; the video view below is set on top of both.
            mSlideGLImage = (SlideShowGLSurfaceView)findViewById(R.id.slide_show_gl_image);
            mSlideGLImage.setZOrderMediaOverlay(true);
            mSlideImage = (SlideShowSurfaceView)findViewById(R.id.slide_show_image);

            mPointerDraw    = (PointerDrawView)findViewById(R.id.slide_show_pointer_draw);
            mShowMode        = (MarkerModeImageView)findViewById(R.id.slide_show_mode);
            mPrevPage        = (ImageView)findViewById(R.id.slide_show_page_prev);
            mPreviewSeekBar = (SeekBar)findViewById(R.id.slide_show_preview_seekbar);
            mPreviewSeekBar.setVisibility(SeekBar.INVISIBLE);
            mNextPage        = (ImageView)findViewById(R.id.slide_show_page_next);
            mClose            = (ImageView)findViewById(R.id.slide_show_close);
            // 롱프레스로 나오는 Toast 텍스트 수정함
            mShowMode.setOnLongClickListener(new OnLongClickListener() {
        		@Override
        		public boolean onLongClick(View v) {
        			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mShowMode, R.string.slide_show_tooltip_change_mode, SlideShowActivity.this.m_OrientationPortrait);
        			return true;
        		}
        	});
            // 이전, 다음 페이지 버튼 선택 이벤트 추가
            mPrevPage.setOnTouchListener(mOnClickListener);
            mNextPage.setOnTouchListener(mOnClickListener);

            mPrevPage.setEnabled(true);
            mNextPage.setEnabled(true);

            mSettings        = (ImageView)findViewById(R.id.slide_show_settings);
            mEraserMode        = (ImageView)findViewById(R.id.slide_show_eraser);
            mEraserAllMode    = (ImageView)findViewById(R.id.slide_show_eraserall);

        	// Video 관련 디자인 설정
        	m_VideoFrame = (RelativeLayout)findViewById(R.id.videoframelayout);
        	mVideobtn = (ImageView)findViewById(R.id.slide_video_btn);
        	mVideo    = (VideoView)findViewById(R.id.videoview);
        	mVideo.setZOrderOnTop(true);

            // GestureProc 셋팅
            mGestureProc = new SlideShowGestureProc(this, mSlideShowGestureProcListener, mSlideGLImage, mSlideImage, mPointerDraw, true);

            mSlideGLImage.setEvInterface(mEvInterface);
            mSlideGLImage.setSlideShowSurfaceViewListener(mSlideShowGLSurfaceViewListener);

            // Second processor over the same views, built with false; onChangeMode and
            // onChangeBroadcastView set its mode together with the first.
            mGLGestureProc = new SlideShowGestureProc(this, mSlideShowGestureProcListener, mSlideGLImage, mSlideImage, mPointerDraw, false);

            // 슬라이드 쇼 썸네일 뷰 설정
            mSlideImage.setEvInterface(mEvInterface);
            mSlideImage.setSlideShowSurfaceViewListener(mSlideShowSurfaceViewListener);
            // The renderer's onStart is what actually starts the show in the engine, once the GL
            // surface has a size.
            mSlideGLImage.myRenderer.setSlideShowGLRendererListener(mSlideShowGLRendererListener);

        	mLastSlideImage = (SurfaceView)findViewById(R.id.last_slide_show_image);
        	mSlideShowFinished = (TextView)findViewById(R.id.slide_show_finished);
            // The end screen handles its own swipes: right returns to the last slide, left closes.
            mLastSlideImage.setOnTouchListener(onLastSlideTouchListener);
            mSlideShowFinished.setText(R.string.dm_slideshow_finished);
            // The normal surface starts hidden; it becomes visible when an effect ends or
            // setViewMode(false) runs.
            mSlideImage.setVisibility(View.INVISIBLE);

            mSettings.setOnLongClickListener(new OnLongClickListener() {
        		@Override
        		public boolean onLongClick(View v) {
        			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mSettings, R.string.slide_show_tooltip_pen_setting, SlideShowActivity.this.m_OrientationPortrait);
        			return true;
        		}
        	});
            mEraserMode.setOnLongClickListener(new OnLongClickListener() {
        		@Override
        		public boolean onLongClick(View v) {
        			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mEraserMode, R.string.slide_show_tooltip_erase, SlideShowActivity.this.m_OrientationPortrait);
        			return true;
        		}
        	});
            mEraserAllMode.setOnLongClickListener(new OnLongClickListener() {
        		@Override
        		public boolean onLongClick(View v) {
        			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mEraserAllMode, R.string.slide_show_tooltip_erase_all, SlideShowActivity.this.m_OrientationPortrait);
        			return true;
        		}
        	});
            // 브로드캐스트 모드 설정
            if(CMModelDefine.HOME.USE_BROADCAST(Activity.getApplicationContext(this))) {
                // Broadcast extras are read only when the model supports broadcast; otherwise both
                // flags stay false and every broadcast branch is skipped.
                m_bBroadcastMode = intent.getBooleanExtra("key_broadcast_mode", false);
                m_bBroadcastMaster = intent.getBooleanExtra("key_broadcast_master", false);
                if(m_bBroadcastMode) {
                    mTitleBar = (LinearLayout)findViewById(R.id.bc_title_bar);
                    mTitleInfo = (LinearLayout)findViewById(R.id.po_broadcast_info);

                    LinearLayout.LayoutParams titleBarParam = (LinearLayout.LayoutParams)mTitleBar.getLayoutParams();
                    // Title bar is forced to 40 dp tall.
                    titleBarParam.height = Utils.dipToPixel(this, 40);

                    mLayoutImageMode = (LinearLayout)findViewById(R.id.title_menu_mode_layout);
                    mImageMode = (MarkerModeImageView)findViewById(R.id.title_menu_mode);
                    mImageSettings = (ImageView)findViewById(R.id.title_menu_settings);
                    mImageEraser = (ImageView)findViewById(R.id.title_menu_eraser);
                    mImageEraseAll = (ImageView)findViewById(R.id.title_menu_eraseall);
                    mBtnBluetooth = (ImageButton)findViewById(R.id.title_menu_bluetooth);
                    mBtnChange = (ImageButton)findViewById(R.id.title_menu_change);
                    mBtnSave = (ImageButton)findViewById(R.id.title_menu_save);
                    mBtnAlone = (ImageButton)findViewById(R.id.title_menu_alone);
                    mBtnClose = (ImageButton)findViewById(R.id.title_menu_close);

                    mImageSettings.setOnLongClickListener(broadcastTootipListener);
                    mImageEraser.setOnLongClickListener(broadcastTootipListener);
                    mImageEraseAll.setOnLongClickListener(broadcastTootipListener);

                    mLayoutImageMode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(isBroadcastMaster()) {
                                Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mLayoutImageMode, R.string.slide_show_tooltip_change_mode);
                            }
                            return true;
                        }
                    });

                    mBtnBluetooth.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(isBroadcastMaster()) {
                                Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mBtnBluetooth, R.string.slide_show_tooltip_bluetooth);
                            }
                            return true;
                        }
                    });

                    mBtnChange.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(isBroadcastMaster()) {
                                Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mBtnChange, R.string.slide_show_tooltip_change_document);
                            }
                            return true;
                        }
                    });

                    mBtnSave.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(isBroadcastSlave()) {
                                Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mBtnSave, R.string.slide_show_tooltip_save_as_document);
                            }
                            return true;
                        }
                    });

                    mBtnAlone.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mBtnAlone, R.string.slide_show_tooltip_alone_on);
                            return true;
                        }
                    });

                    mBtnClose.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mBtnClose, R.string.slide_show_tooltip_close);
                            return true;
                        }
                    });

                    mTextTitleInfo = (TextView)findViewById(R.id.po_broadcast_info_text);

                    mTitleBar.setVisibility(View.VISIBLE);
                    mBtnClose.setVisibility(View.VISIBLE);

                    // Activity가 유지되는 동안 Screen dim 방지
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Keeps the screen from dimming for the whole broadcast session; onFinish
                    // clears the flag.
                    if(isBroadcastMaster()) {
                        // 크기 조정
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mSlideGLImage.getLayoutParams();
                        // Master pushes the slide surfaces and pointer layer 30 dp down so the
                        // title bar does not cover them.
                        param.topMargin = Utils.dipToPixel(this, 30);

                        param = (RelativeLayout.LayoutParams)mSlideImage.getLayoutParams();
                        param.topMargin = Utils.dipToPixel(this, 30);
                        param = (RelativeLayout.LayoutParams)mPointerDraw.getLayoutParams();
                        param.topMargin = Utils.dipToPixel(this, 30);

                        // 브로드 캐스트 모드
                        mTitleInfo.setVisibility(View.VISIBLE);
                        if(CMModelDefine.B.USE_DOCUMENT_CHANGE()) {
                            mBtnChange.setVisibility(View.VISIBLE);
                        }
                        if(BroadcastInfo.getInstance().useBluetooth()) {
                            mBtnBluetooth.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 문서 저장 모드
                        if(BroadcastInfo.getInstance().allowSave() && isBroadcastSlave()) {
                            // A slave allowed to save starts with mbChangeDocument true, so
                            // closing offers to save.
                            mbChangeDocument = true;
                            mBtnSave.setVisibility(View.VISIBLE);
                        }
                        mBtnAlone.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Places settings and eraser buttons in a row for portrait or a column for landscape.
            setChangescreenbtn();

            // SlideShow 관련 상태 추가 리스너 등록
            onInitModeOption();
            onInitPointerOption();
            onInitMarkerOption();

            // In broadcast mode the side menu is hidden and the title bar buttons replace it;
            // onButtonClick handles them.
            if(m_bBroadcastMode) {
                mShowMode.setVisibility(View.GONE);
                mClose.setVisibility(View.GONE);
                mSettings.setVisibility(View.GONE);
                mEraserAllMode.setVisibility(View.GONE);
                mEraserMode.setVisibility(View.GONE);

                mPrevPage.setVisibility(View.GONE);
                mNextPage.setVisibility(View.GONE);

                mModeOption.setVisibility(View.GONE);
                mPointerOption.setVisibility(View.GONE);
                mMarkerOption.setVisibility(View.GONE);

                // The mode buttons are made focusable so D-pad navigation can reach them;
                // isBroadcastActionBarFocus checks their focus.
                mSlideMode.setFocusable(true);
                mPointerMode.setFocusable(true);
                mMarkerMode.setFocusable(true);

                // Master listens for Bluetooth clients and asks for discoverability if the adapter
                // is not already discoverable.
                if(BroadcastInfo.getInstance().useBluetooth() && isBroadcastMaster()){
                    BluetoothManager.startListen(this);
                    if(!BluetoothManager.isDiscoverable())
                        setDiscoverableBluetooth();
                }

                if(isBroadcastMaster()) {
                    // Background thread that starts the command server and, every 2000 ms while it
                    // runs, posts the attendee count (clients plus one for the master) and
                    // Bluetooth discoverability to mMasterHandler. An interrupt during sleep, sent
                    // from ctx_onDestroy, ends the loop.
                    mBroadcastThread = new Thread() {
                        public void run() {
                            int nClientCount = 0;
                            ServerCommandManager.getInstance().start();

                            BCConfig.setFilePath(mFilePath);
                            BCConfig.setWidth(display.getWidth());
                            BCConfig.setHeight(display.getHeight());

                            while(ServerCommandManager.getInstance().isRunning() == true) {
                                nClientCount = ServerCommandManager.getInstance().getAttendCount() + 1;
                                mMasterHandler.sendMessage(mMasterHandler.obtainMessage(MASTER_MSG_BROADCAST_INFO, nClientCount, 0));

                                if(BluetoothManager.isDiscoverable()) {
                                    mMasterHandler.sendMessage(mMasterHandler.obtainMessage(MASTER_MSG_BLUETOOTH_STATUS, 1, 0));
                                } else {
                                    mMasterHandler.sendMessage(mMasterHandler.obtainMessage(MASTER_MSG_BLUETOOTH_STATUS, 0, 0));
                                }

                                try {
                                    sleep(2000);
                                } catch (InterruptedException e) {
                                    break;
                                }
                            }
                        };
                    };
                    mBroadcastThread.start();

                    mLayoutImageMode.setVisibility(View.VISIBLE);
                    mImageMode.setVisibility(View.VISIBLE);

                    // Sends the current orientation to clients and sets fullscreen to match.
                    onChangeScreen(getOrientation());
                } else {
                    // Slaves show slides without GL transition effects.
                    setSupportSlideShow(false);
                }
            }

            // The show opens with the mode panel visible so the presenter picks slide, pointer or
            // pen.
            onChangeMode(SlideShowMode.SELECT_MODE);

            if(mbPPSFile) {    // PPS 파일일 경우 예외처리
                mSlideGLImage.setVisibility(SurfaceView.GONE);
                int currentLocale = Utils.getCurrentLocaleType(Activity.getResources(this));
                mFilePath = intent.getStringExtra("key_pps_file_path");

                // Temp directory fallback chain: a configured custom path, then a relative temp
                // folder, then the default temp path, then the storage root as a last resort.
                if(CMModelDefine.CUSTOM_TEMP_PATH.length() > 0)
                    mTempPath = FileUtils.makeDirectory(CMModelDefine.CUSTOM_TEMP_PATH, true, this);

                if(mTempPath == null) {
                    if((mTempPath = FileUtils.makeDirectory("polarisTemp", false, this)) == null) {
                        if((mTempPath = FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.TEMP_PATH, true, this)) == null) {
                            mTempPath = CMDefine.OfficeDefaultPath.SDROOT_PATH;
                        }
                    }
                }

                mTempPath = FileUtils.addPathDelemeter(mTempPath);
                // Each handle gets its own subfolder, e.g. a handle of 5 gives ".../5/", so two
                // open shows do not share temp files.
                mTempPath += getInterfaceHandle() + "/";

                // The engine is initialised with the display size and then asked to open the file;
                // loading completes later through OnLoadComplete, OnTotalLoadComplete or
                // OnLoadFail.
                FileUtils.makeDirectory(mTempPath, true, this);
                // Engine 초기화
                mEvInterface.IInitialize(display.getWidth(), display.getHeight());
                // Document Open
                mEvInterface.IOpen(mFilePath, display.getWidth(), display.getHeight(), 32, currentLocale, 1, mTempPath, null);
            }

            // Repeats the master's file and screen settings after a show-only file changed
            // mFilePath, and clears any pending document change.
            if(m_bBroadcastMode && isBroadcastMaster()) {
                BCConfig.setFilePath(mFilePath);
                BCConfig.setWidth(display.getWidth());
                BCConfig.setHeight(display.getHeight());
                m_bBroadcastChange = false;
            }

            // Registers this show with the application so SDK calls can find it; ctx_finish or
            // ctx_onDestroy clears the entry.
            if(mbPPSFile) {
                //sdk interface
                MyApplication.getInstance().setCurrentSlideShow(this);
                MyApplication.getInstance().setOpeninfoItem(getInterfaceHandle(), mInternalCmdType, null, null, this);
            }
        }
    }

    /**
     * 버튼 위치를 screen orientation에 따라 변경한다.
     */
    private void setChangescreenbtn() {
        // Only the side menu outside broadcast mode is moved. Portrait lines each button to the
        // right of the previous one along the top; landscape stacks each below the previous one
        // along the left edge.
        if(!m_bBroadcastMode) {
            if(m_OrientationPortrait) {
                RelativeLayout.LayoutParams btnparam_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams btnparam_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams btnparam_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                btnparam_1.addRule(RelativeLayout.RIGHT_OF, R.id.slide_show_mode);
                btnparam_1.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.slide_show_mode);

                btnparam_2.addRule(RelativeLayout.RIGHT_OF, R.id.slide_show_settings);
                btnparam_2.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.slide_show_settings);

                btnparam_3.addRule(RelativeLayout.RIGHT_OF, R.id.slide_show_eraser);
                btnparam_3.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.slide_show_eraser);

                mSettings.setLayoutParams(btnparam_1);
                mEraserMode.setLayoutParams(btnparam_2);
                mEraserAllMode.setLayoutParams(btnparam_3);
            } else {
                RelativeLayout.LayoutParams btnparam_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams btnparam_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams btnparam_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                btnparam_1.addRule(RelativeLayout.BELOW, R.id.slide_show_mode);
                btnparam_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.slide_show_mode);

                btnparam_2.addRule(RelativeLayout.BELOW, R.id.slide_show_settings);
                btnparam_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.slide_show_settings);

                btnparam_3.addRule(RelativeLayout.BELOW, R.id.slide_show_eraser);
                btnparam_3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.slide_show_eraser);

                mSettings.setLayoutParams(btnparam_1);
                mEraserMode.setLayoutParams(btnparam_2);
                mEraserAllMode.setLayoutParams(btnparam_3);
            }
            mSettings.requestLayout();
            mEraserMode.requestLayout();
            mEraserAllMode.requestLayout();
        }
    }

    /**
     * With INTCMD -1 the handle lives in this activity; for any other command type the engine's
     * native handle is used.
     */
    private int getInterfaceHandle() {
        return (mCmdType == -1) ? mInterfaceHandleAddress : mEvInterface.getNativeInterfaceHandle();
    }

    /**
     * 글쇼 지원 플래그
     */
    public boolean isSupportSlideShow() {
        return m_bSupportSlideShow;
    }

    public void setSupportSlideShow(boolean bSupportSlideShow) {
        m_bSupportSlideShow = bSupportSlideShow;
    }

    /**
     * Broadcast Client 수를 설정한다.
     * @param nClientCount Broadcast Client 수를 설정한다.
     */
    private void setBroadcastInfo(int nClientCount) {
        // The shown number is nClientCount - 1; for example the thread posts 4 when three clients
        // are attached and the text shows 3. The count is kept so onLocaleChange can rebuild the
        // text.
        m_nBroadcastAttendee = nClientCount;

        String message = Activity.getResources(this).getString(R.string.bc_msg_attendee);
        String strTemp = Activity.getResources(this).getString(R.string.bc_msg_attendee_count);
        int nKeyStart = message.length();
        // The key colour span covers only the formatted count appended after the base message,
        // from nKeyStart to the end.
        message += String.format(strTemp, nClientCount - 1);

        // Set title info message
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(message);
        sb.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), nKeyStart, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTextTitleInfo.setText(sb);
    }

    /**
     * Broadcast Master Mode 상태를 리턴한다.
     * @return Broadcast Master Mode 상태
     */
    public boolean isBroadcastMaster() {
        // Master only when broadcast mode is on; both flags come from the launch intent.
        return m_bBroadcastMode && m_bBroadcastMaster;
    }

    /**
     * Broadcast Slave Mode 상태를 리턴한다.
     * @return Broadcast Slave Mode 상태
     */
    public boolean isBroadcastSlave() {
        return m_bBroadcastMode && !m_bBroadcastMaster;
    }

    /** DPad Key 이벤트 처리시 Context Toolbar, Broadcast Toolbar의 Focus를 판단한다.
     */
    public boolean isBroadcastActionBarFocus(int keyCode) {
        // Returns true when a D-pad press should move focus within the broadcast title bar rather
        // than turn a page. Left is free for page turning only when the mode layout is focused,
        // right only when the close button is focused, and both are free outside broadcast mode.
        boolean bActionbarFocus = false;
        if(m_bBroadcastMode) {
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if(mBtnChange.isFocused() || mBtnClose.isFocused() || mBtnSave.isFocused() || mBtnBluetooth.isFocused() || mBtnAlone.isFocused() ||
                    mSlideMode.isFocused() || mPointerMode.isFocused() || mMarkerMode.isFocused()) {
                    bActionbarFocus = true;
                } else if(mLayoutImageMode.isFocused()) {
                    bActionbarFocus = false;
                }
            } else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if(mBtnChange.isFocused() || mBtnSave.isFocused() || mBtnBluetooth.isFocused() || mBtnAlone.isFocused() || mLayoutImageMode.isFocused() ||
                    mSlideMode.isFocused() || mPointerMode.isFocused() || mMarkerMode.isFocused()) {
                    bActionbarFocus = true;
                } else if(mBtnClose.isFocused()) {
                    bActionbarFocus = false;
                }
            }
        }
        return bActionbarFocus;
    }

    /**
     * Handles rotation without recreating the activity: stops any effect, resets the view mode
     * through OnPptSlideShowEffectEnd(0), re-enables both page buttons, stops video and records
     * whether orientation flipped so the next play resyncs the GL surface.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Stopping the effect before the configuration change keeps a half-drawn transition from
        // being resized.
        mEvInterface.IStopSlideEffect();
        OnPptSlideShowEffectEnd(0);

        mNextPage.setSelected(false);
        mPrevPage.setSelected(false);
        mPrevPage.setEnabled(true);
        mNextPage.setEnabled(true);
        mSlideShowFinished.setText(R.string.dm_slideshow_finished);

        // A playing video would otherwise stay over the rotated slide.
        videoStop();
        super.onConfigurationChanged(newConfig);

        CMLog.d(LOG_CAT, "onConfigurationChanged m_OrientationPortrait = " + m_OrientationPortrait);
        CMLog.d(LOG_CAT, "onConfigurationChanged getResources().getConfiguration().orientation = " + Activity.getResources(this).getConfiguration().orientation);
        // m_bChangeScreenForSlideShow is raised only on a real flip, e.g. landscape to portrait,
        // not when the same orientation is reported again.
        if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(m_OrientationPortrait != true) {
                m_bChangeScreenForSlideShow = true;
                CMLog.d(LOG_CAT, "Configuration m_bChangeScreenForSlideShow = " + m_bChangeScreenForSlideShow);
            }
            m_OrientationPortrait = true;
        } else {
            if(m_OrientationPortrait == true) {
                m_bChangeScreenForSlideShow = true;
            }
            m_OrientationPortrait = false;
        }

        // Option panels are repositioned because their anchors and margins differ by orientation.
        setOptionPosition(mModeOption);
        setOptionPosition(mPointerOption);
        setOptionPosition(mMarkerOption);

        // 버튼 위치 변경
        setChangescreenbtn();
    }




	/**
	 * Type 0x1 clears fullscreen so the status bar shows; any other value makes the window
	 * fullscreen. Nothing happens when the model hides the indicator bar, including the message to
	 * clients.
	 */
	@Override
    public void onChangeScreen(int nType) {
        if(!CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			if(isBroadcastMaster())
				ServerCommandManager.getInstance().sendOrientation(nType);    // 화면 전환 전달

	        if(nType == 0x1)
	            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        else
	            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Broadcast Single Mode 상태를 리턴한다.
     * @return Broadcast Single Mode 상태
     */
    public boolean isBroadcastSingle() {
        return m_bBroadcastMode && m_bBroadcastSingle;
    }

	/**
     * Broadcast의 Alone On/Off 처리
     */
    public void changeSingleMode() {
        // Toggles a slave between following the master and browsing alone. Going alone saves page,
        // play index, mode and orientation and unlocks rotation; rejoining restores them and
        // drains commands that queued meanwhile.
        if(isBroadcastSingle()) {
            // Rejoining on the end screen shows the end screen again; otherwise leaves it if
            // needed and jumps back to the saved page and index.
            if(mAloneSlideMode == SlideShowMode.SHOW_END_MODE) {
                setLastSlideVisibility();
            } else {
                if(m_bIsLastSlide) {
                    setSlideVisibility();
                }

                mEvInterface.ISlideShowPlay(5, mAlonePageNum, mAlonePageIndex);
                mEvInterface.IStopSlideEffect();
            }

            // mLastOrientation holds Configuration.orientation, so 2 restores landscape and 1
            // (portrait) maps to portrait in setOrientation.
            setOrientation(mLastOrientation);
        } else {
            mAlonePageNum = mEvInterface.IGetConfig().nCurPage;
            mAlonePageIndex = mEvInterface.IGetSlideShowPlay(0, 0);
            mAloneSlideMode = mSlideShowMode;
            mLastOrientation = Activity.getResources(this).getConfiguration().orientation;
            // 0 means unspecified, so the slave may rotate freely while alone.
            setOrientation(0);
        }

        m_bBroadcastSingle = !m_bBroadcastSingle;

        if(m_bBroadcastSingle) {
            mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneoff);
            mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_off));
            mSlideShowMode = SlideShowMode.NONE_MODE;
            // Clearing the mode first makes SINGLE_MODE apply even if onChangeMode would otherwise
            // see no change.
            onChangeMode(SlideShowMode.SINGLE_MODE);

            if(m_bIsLastSlide) {
                setLastSlideVisibility();
            }
        } else {
            mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneon);
            mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_on));
            mSlideShowMode = SlideShowMode.NONE_MODE;
            onChangeMode(mAloneSlideMode);

            // Message 100 replays commands received from the master while the slave was alone.
            mSlideHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Title-bar click handler for broadcast mode, mirroring onClickMode and onClickEraserAll for
     * the side menu and adding Bluetooth, document change, save, alone and close buttons. Any
     * video stops first.
     */
    public void onButtonClick(View v) {
        videoStop();
        if(v == mLayoutImageMode) {
            onChangeMode(SlideShowMode.SELECT_MODE);
        } else if(v == mImageSettings) {
            if(mSlideShowMode == SlideShowMode.SLIDE_MODE)
                onChangeMode(SlideShowMode.SELECT_MODE);
            else if(mSlideShowMode == SlideShowMode.POINTER_MODE)
                onChangeMode(SlideShowMode.POINTER_OPTION_MODE);
            else if(mSlideShowMode == SlideShowMode.MARKER_MODE)
                onChangeMode(SlideShowMode.MARKER_OPTION_MODE);
            else if(mSlideShowMode == SlideShowMode.ERASER_MODE)
                onChangeMode(SlideShowMode.MARKER_MODE);
        } else if(v == mImageEraser) {
            if(mImageEraser.isSelected())
                onChangeMode(SlideShowMode.MARKER_MODE);
            else
                onChangeMode(SlideShowMode.ERASER_MODE);
        } else if(v == mImageEraseAll) {
            if(mImageEraser != null)
                mImageEraser.setSelected(false);
            mEvInterface.ISetClearAllPen();
            // Setting ERASER_MODE first ensures onChangeMode(MARKER_MODE) is not skipped when
            // already in marker mode, so eraser buttons are re-evaluated after the clear.
            mSlideShowMode = SlideShowMode.ERASER_MODE;
            onChangeMode(SlideShowMode.MARKER_MODE);

            if(isBroadcastMaster()) {
                broadcastEraseAll();
            }
        } else if(v == mBtnBluetooth) {
            if(!mBtnBluetooth.isSelected()) {
                setDiscoverableBluetooth();
            }
        } else if(v == mBtnChange) {
            // With no pen data the master goes straight to picking a new document; otherwise
            // m_bBroadcastChange is raised and the dialog buttons call onChangeDocument after the
            // user decides.
            if(mEvInterface.IIsPenDataForSlideShow() == 0)    // 펜 정보에 따라 다른 케이스 처리
                onChangeDocument();
            else {
                m_bBroadcastChange = true;
                if(mbPPSFile) {
                    showDialog(38);
                } else {
                    showDialog(37);
                }
            }
        } else if(v == mBtnSave) {
            onSave();
        } else if(v == mBtnAlone) {
            changeSingleMode();
        } else if(v == mBtnClose) {
			// Flag is set before closing so a save started by the dialog ends the activity once it
			// completes.
			mbSaveAndFinish = true;    // 저장 후 종료
            onCloseSlideShow();
        }
    }

    /**
     * Bluetooth 검색 허용 설정
     */
    private int setDiscoverableBluetooth() {
        // Asks BluetoothManager to make the device discoverable, passing 300.
        return BluetoothManager.setDiscoverableBluetooth(this, 300);
    }

    private void onInitModeOption() {
        mModeOption = (LinearLayout)findViewById(R.id.slide_show_mode_option);
        mSlideMode = (ImageView)findViewById(R.id.slide_show_mode_slide);
        mPointerMode = (ImageView)findViewById(R.id.slide_show_mode_pointer);
        mMarkerMode = (ImageView)findViewById(R.id.slide_show_mode_marker);

        // 롱프레스로 나오는 Toast 텍스트 수정함
        mSlideMode.setOnLongClickListener(new OnLongClickListener() {
    		@Override
    		public boolean onLongClick(View v) {
    			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mSlideMode, R.string.string_free_drawing_scroll_mode, SlideShowActivity.this.m_OrientationPortrait);
    			return true;
    		}
    	});
        // 롱프레스로 나오는 Toast 텍스트 수정함
        mMarkerMode.setOnLongClickListener(new OnLongClickListener() {
    		@Override
    		public boolean onLongClick(View v) {
    			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mMarkerMode, R.string.freedraw_mode_pen, SlideShowActivity.this.m_OrientationPortrait);
    			return true;
    		}
    	});
        // 롱프레스로 나오는 Toast 텍스트 수정함
        mPointerMode.setOnLongClickListener(new OnLongClickListener() {
    		@Override
    		public boolean onLongClick(View v) {
    			Utils.slideshowToolTip(SlideShowActivity.this, SlideShowActivity.this.mSlideShowMain, SlideShowActivity.this.mPointerMode, R.string.slide_show_tooltip_Pointer, SlideShowActivity.this.m_OrientationPortrait);
    			return true;
    		}
    	});

        // Master places the mode panel at the top left at 182 by 45 dp; other modes keep the
        // layout position.
        setOptionPosition(mModeOption);
    }

    private void onInitPointerOption() {
        mPointerOption = (LinearLayout)findViewById(R.id.slide_show_pointer_option);
        mPointerColor01 = (MarkerColorImageView)findViewById(R.id.slide_show_pointer_color01);
        mPointerColor02 = (MarkerColorImageView)findViewById(R.id.slide_show_pointer_color02);
        mPointerColor03 = (MarkerColorImageView)findViewById(R.id.slide_show_pointer_color03);
        mPointerColor04 = (MarkerColorImageView)findViewById(R.id.slide_show_pointer_color04);
        mPointerColor05 = (MarkerColorImageView)findViewById(R.id.slide_show_pointer_color05);
        mPointerColor01.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color01));
        mPointerColor02.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color02));
        mPointerColor03.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color03));
        mPointerColor04.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color04));
        mPointerColor05.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color05));
        // Pointer colour comes from the launch intent, written back by onFinish so the next show
        // keeps the same colour; default is the first swatch colour.
        mPointerColor = getIntent().getExtras().getInt("POINTER_COLOR",
                                Activity.getResources(this).getColor(R.color.slideshow_pointer_color01));
        // The swatch whose colour equals mPointerColor is shown selected.
        MarkerColorImageView colorView = onGetPointerColor();
        colorView.setSelected(true);
        setOptionPosition(mPointerOption);
    }

    private void onInitMarkerOption() {
        mMarkerOption = (MarkerOptionsView)findViewById(R.id.slide_show_marker_option);

        Bundle bundle = getIntent().getExtras();
        // Marker type, colour and thickness come from the launch intent with defaults 0, the first
        // marker colour and 10, matching the extras onFinish writes back.
        int type = bundle.getInt("MARKER_TYPE", 0);
        int color = bundle.getInt("MARKER_COLOR", Activity.getResources(this).getColor(R.color.marker_color01));
        int thickness = bundle.getInt("MARKER_THICKNESS", 10);

        mMarkerOption.initOptions(type, thickness, color);
        setOptionPosition(mMarkerOption);
    }

    /**
     * Positions one of the three option panels. Master anchors them to the top at fixed dp
     * offsets; otherwise landscape puts a panel right of settings, pushed down by the mode
     * button's height, and portrait puts it below settings, pushed right by the mode button's
     * width. Sizes read from mShowMode are 0 before layout.
     */
    private void setOptionPosition(Object object) {
        if(object instanceof LinearLayout && mModeOption == (LinearLayout)object) {
            if(isBroadcastMaster()) {
                RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(Utils.dipToPixel(this, 182),
                                        										Utils.dipToPixel(this, 45));
                btnparam.leftMargin = Utils.dipToPixel(this, 0);
                btnparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mModeOption.setLayoutParams(btnparam);
            }
        } else
        if(object instanceof LinearLayout && mPointerOption == (LinearLayout)object) {
            if(isBroadcastMaster()) {
                RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                btnparam.leftMargin = Utils.dipToPixel(this, 61);
                btnparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mPointerOption.setLayoutParams(btnparam);
            } else {
                if(m_OrientationPortrait != true) {
                    RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    btnparam.addRule(RelativeLayout.RIGHT_OF, R.id.slide_show_settings);
                    btnparam.topMargin = mShowMode.getHeight();
                    btnparam.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.slide_show_settings);
                    mPointerOption.setLayoutParams(btnparam);
                } else {
                    RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    btnparam.addRule(RelativeLayout.BELOW, R.id.slide_show_settings);
                    btnparam.leftMargin = mShowMode.getWidth();
                    btnparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.slide_show_settings);
                    mPointerOption.setLayoutParams(btnparam);
                }
            }
        } else
        if(object instanceof MarkerOptionsView && mMarkerOption == (MarkerOptionsView)object) {
            if(isBroadcastMaster()) {
                RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(Utils.dipToPixel(this, 257), RelativeLayout.LayoutParams.WRAP_CONTENT);
                btnparam.leftMargin = Utils.dipToPixel(this, 61);
                btnparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mMarkerOption.setLayoutParams(btnparam);
            } else {
                if(m_OrientationPortrait != true) {
                    RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(Utils.dipToPixel(this, 257), RelativeLayout.LayoutParams.WRAP_CONTENT);
                    btnparam.addRule(RelativeLayout.RIGHT_OF, R.id.slide_show_settings);
                    btnparam.topMargin = mShowMode.getHeight();
                    btnparam.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.slide_show_settings);
                    mMarkerOption.setLayoutParams(btnparam);
                } else {
                    RelativeLayout.LayoutParams btnparam = new RelativeLayout.LayoutParams(Utils.dipToPixel(this, 257), RelativeLayout.LayoutParams.WRAP_CONTENT);
                    btnparam.leftMargin = mShowMode.getWidth();
                    btnparam.addRule(RelativeLayout.BELOW, R.id.slide_show_settings);
                    btnparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.slide_show_settings);
                    mMarkerOption.setLayoutParams(btnparam);
                }
            }
        }
    }

    /**
     * Finds the swatch whose colour equals mPointerColor, checked from first to fifth; returns
     * null when none matches.
     */
    private MarkerColorImageView onGetPointerColor() {
        if(mPointerColor == mPointerColor01.getColor())
            return mPointerColor01;
        else if(mPointerColor == mPointerColor02.getColor())
            return mPointerColor02;
        else if(mPointerColor == mPointerColor03.getColor())
            return mPointerColor03;
        else if(mPointerColor == mPointerColor04.getColor())
            return mPointerColor04;
        else if(mPointerColor == mPointerColor05.getColor())
            return mPointerColor05;
        else
            return null;
    }

    /**
     * Chooses the pointer icon by colour: swatches 2 to 5 each have their own icon, and the first
     * swatch or any other colour uses the plain pointer icon. The broadcast title-bar icon follows
     * the same choice.
     */
    private void showModeButtonUpdate() {
        if(mPointerColor == mPointerColor02.getColor())
            mShowMode.setImageResource(R.drawable.slide_ico_pointer_yellow);
        else if(mPointerColor == mPointerColor03.getColor())
            mShowMode.setImageResource(R.drawable.slide_ico_pointer_green);
        else if(mPointerColor == mPointerColor04.getColor())
            mShowMode.setImageResource(R.drawable.slide_ico_pointer_blue);
        else if(mPointerColor == mPointerColor05.getColor())
            mShowMode.setImageResource(R.drawable.slide_ico_pointer_violet);
        else
            mShowMode.setImageResource(R.drawable.slide_ico_pointer);

        if(m_bBroadcastMode) {
            if(mPointerColor == mPointerColor02.getColor())
                mImageMode.setImageResource(R.drawable.slide_ico_pointer_yellow);
            else if(mPointerColor == mPointerColor03.getColor())
                mImageMode.setImageResource(R.drawable.slide_ico_pointer_green);
            else if(mPointerColor == mPointerColor04.getColor())
                mImageMode.setImageResource(R.drawable.slide_ico_pointer_blue);
            else if(mPointerColor == mPointerColor05.getColor())
                mImageMode.setImageResource(R.drawable.slide_ico_pointer_violet);
            else
                mImageMode.setImageResource(R.drawable.slide_ico_pointer);
        }
    }

    private void onChangeShowMode(int nMode) {
        // The mode button draws a marker colour only for the three pen-related modes.
        mShowMode.setMarker(nMode == SlideShowMode.MARKER_MODE || nMode == SlideShowMode.MARKER_OPTION_MODE || nMode == SlideShowMode.ERASER_MODE);
        switch(nMode) {
        case SlideShowMode.SLIDE_MODE:        // 슬라이드 모드
            mShowMode.setImageResource(R.drawable.slide_ico_slide);
            break;
        case SlideShowMode.POINTER_MODE:    // 포인터 모드
        case SlideShowMode.POINTER_OPTION_MODE:
            mShowMode.setImageResource(R.drawable.slide_ico_pointer);
            showModeButtonUpdate();
            break;
        case SlideShowMode.MARKER_MODE:        // 마커 모드
        case SlideShowMode.MARKER_OPTION_MODE:
        case SlideShowMode.ERASER_MODE:
            mShowMode.setColor(mMarkerOption.getColor());
            mShowMode.setImageResource(R.drawable.slide_ico_pen);
            break;
        case SlideShowMode.SELECT_MODE:
        default:
            break;
        }

        if(m_bBroadcastMode) {
            switch(nMode) {
                case SlideShowMode.SLIDE_MODE:        // 슬라이드 모드
                    mImageMode.setImageResource(R.drawable.slide_ico_slide);
                    break;
                case SlideShowMode.POINTER_MODE:    // 포인터 모드
                case SlideShowMode.POINTER_OPTION_MODE:
                    mImageMode.setImageResource(R.drawable.slide_ico_pointer);
                    showModeButtonUpdate();
                    break;
                case SlideShowMode.MARKER_MODE:        // 마커 모드
                case SlideShowMode.MARKER_OPTION_MODE:
                case SlideShowMode.ERASER_MODE:
                    mImageMode.setColor(mMarkerOption.getColor());
                    mImageMode.setImageResource(R.drawable.slide_ico_pen);
                    break;
                case SlideShowMode.SELECT_MODE:
                default:
                    break;
            }
        }
    }

    /**
     * Translate Thickness to Point Size
     * Modify for Broadcast and Setting Options
     */
    private void onChangeMarker() {
        // Converts marker thickness to engine pen size with integer arithmetic: thickness 10 gives
        // 72, thickness 3 gives 216 / 10 = 21.
        int penSize = mMarkerOption.getThickness() * 72 / 10;    // Pen Size, Pen Color Set
        // Switches the engine into drawing before size, colour and transparency are applied.
        mEvInterface.ISetPenMode(1, false);
        mEvInterface.ISetPenSize(penSize);
        mEvInterface.ISetPenColor(mMarkerOption.getColor());
        mEvInterface.ISetPenTransparency(mMarkerOption.getTransparency());
        if(isBroadcastMaster()) {
            broadcastMarkerOption(mMarkerOption.getType(), mMarkerOption.getThickness(), mMarkerOption.getColor(), mMarkerOption.getTransparency());
        }
        // Redraw so the new pen settings and page content show at once.
        mEvInterface.IEditPageRedrawBitmap();
    }

    /**
     * 포인터 및 펜 효과를 조절한다.
     * @param nMode SlideShowMode 값 중 하나
     */
    public void onChangeMode(int nMode) {
        // Applies a side-menu mode: updates the mode icon, informs clients, stops GL effects,
        // selects the matching visibility array and then either applies broadcast layout or the
        // side-menu layout. Repeating the current mode does nothing, which is why some callers
        // reset mSlideShowMode first.
        if(mSlideShowMode == nMode)
            return;

        // Settings and eraser highlights are cleared each time; the branches below re-select them
        // where the new mode needs it.
        mSettings.setSelected(false);    // 옵션 셋팅이 닫혔을 때 초기 상태로
        mEraserMode.setSelected(false);    // 옵션 셋팅이 닫혔을 때 초기 상태로

        onChangeShowMode(nMode);

        if(isBroadcastMaster())
            broadcastChangeMode(nMode);

        // A running effect is stopped on a mode change so drawing or pointing works on a still
        // slide.
        if(isUseGLES())
            mEvInterface.IStopSlideEffect();    // 모드 변경시 효과 중단

        // Modes without a branch, such as SLIDE_MODE, NONE_MODE and SINGLE_MODE, use SLIDE_STATUS.
        int nShowStatus[] = SlideShowStatus.SLIDE_STATUS;
        switch(nMode) {
        case SlideShowMode.POINTER_MODE:
            nShowStatus = SlideShowStatus.POINTER_STATUS;
            mSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pointer_setting)); // TalkBack 옵션 버튼 텍스트
            mPointerDraw.setColor(mPointerColor);
            break;
        case SlideShowMode.POINTER_OPTION_MODE:
            nShowStatus = SlideShowStatus.POINTER_OPTION_STATUS;
            mSettings.setSelected(true);
            break;
        case SlideShowMode.MARKER_MODE:
            // Erasers are usable only when the current page already has pen data.
            int nCurPage = mEvInterface.IGetConfig().nCurPage;
            if(mEvInterface.IIsPenDataForSlideShow(nCurPage) == 0) {
                mEraserMode.setEnabled(false);
                mEraserAllMode.setEnabled(false);
            } else {
                mEraserMode.setEnabled(true);
                mEraserAllMode.setEnabled(true);
            }
            nShowStatus = SlideShowStatus.MARKER_STATUS;
            mSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pen_setting)); // TalkBack 옵션 버튼 텍스트
            onChangeMarker();

            break;
        case SlideShowMode.MARKER_OPTION_MODE:
            nShowStatus = SlideShowStatus.MARKER_OPTION_STATUS;
            mSettings.setSelected(true);
            break;
        case SlideShowMode.ERASER_MODE:
            nShowStatus = SlideShowStatus.ERASER_STATUS;
            mEraserMode.setSelected(true);
            // Engine pen mode used while erasing; onChangeMarker sets 1 for drawing and onFinish
            // resets to 0.
            mEvInterface.ISetPenMode(9, false);
            break;
        case SlideShowMode.SELECT_MODE:
            nShowStatus = SlideShowStatus.SELECT_STATUS;
            // mSlideShowMode still holds the previous mode here, so the panel highlights the mode
            // being left; eraser counts as marker.
            mSlideMode.setSelected(false);
            mPointerMode.setSelected(false);
            mMarkerMode.setSelected(false);
            if(mSlideShowMode == SlideShowMode.SLIDE_MODE)
                mSlideMode.setSelected(true);
            else if(mSlideShowMode == SlideShowMode.POINTER_MODE)
                mPointerMode.setSelected(true);
            else if(mSlideShowMode == SlideShowMode.MARKER_MODE || mSlideShowMode == SlideShowMode.ERASER_MODE)
                mMarkerMode.setSelected(true);
            break;
        // End screen hides every control; the close button is re-shown further down.
        case SlideShowMode.SHOW_END_MODE:
            nShowStatus = SlideShowStatus.SHOW_END_STATUS;
            break;
        default:
            break;
        }

        // Side Bar의 상태 정보 변경
        if(m_bBroadcastMode) {
            // Title-bar copies of settings and eraser buttons mirror the side-menu state chosen
            // above.
            mImageSettings.setSelected(mSettings.isSelected());
            mImageEraser.setSelected(mEraserMode.isSelected());
            mImageEraser.setEnabled(mEraserMode.isEnabled());
            mImageEraseAll.setEnabled(mEraserAllMode.isEnabled());
        }

        // Assigned only after the switch, so the SELECT_MODE branch could read the previous mode.
        mSlideShowMode = nMode;
        // Broadcast mode uses the title-bar layout instead of the status array.
        if( CMModelDefine.HOME.USE_BROADCAST(this) && m_bBroadcastMode) {
            onChangeBroadcastView();
        } else {
            mGestureProc.setSlideShowMode(mSlideShowMode);
            mGLGestureProc.setSlideShowMode(mSlideShowMode);

            mShowMode.setVisibility(nShowStatus[0]);
            mClose.setVisibility(nShowStatus[0]);
            mSettings.setVisibility(nShowStatus[1]);
            mEraserAllMode.setVisibility(nShowStatus[2]);
            mEraserMode.setVisibility(nShowStatus[2]);
            mPrevPage.setVisibility(nShowStatus[3]);
            mNextPage.setVisibility(nShowStatus[3]);

            mModeOption.setVisibility(nShowStatus[4]);
            mPointerOption.setVisibility(nShowStatus[5]);
            mMarkerOption.setVisibility(nShowStatus[6]);

            // The pointer layer shows for pointer modes, hides for others, and keeps its state in
            // SELECT_MODE so the mode panel can open over an active pointer.
            if(mSlideShowMode == SlideShowMode.POINTER_MODE || mSlideShowMode == SlideShowMode.POINTER_OPTION_MODE) {
                mPointerDraw.setVisibility(View.VISIBLE);
            } else if(mSlideShowMode != SlideShowMode.SELECT_MODE) {
                mPointerDraw.setVisibility(View.GONE);
            }

            // Close appears on the end screen even though SHOW_END_STATUS hid it, and stays hidden
            // in plain slide mode.
            if(mSlideShowMode == SlideShowMode.SHOW_END_MODE) {
                mClose.setVisibility(View.VISIBLE);
            } else if(mSlideShowMode == SlideShowMode.SLIDE_MODE) {
                mClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Broadcast layout for the current mode. Master and an alone slave see page arrows except in
     * slide and end modes; a following slave never sees them. Only the master gets title-bar
     * settings, eraser buttons and option panels.
     */
    public void onChangeBroadcastView() {
        if(isBroadcastMaster() || isBroadcastSingle()) {
            if(mSlideShowMode == SlideShowMode.SHOW_END_MODE || mSlideShowMode == SlideShowMode.SLIDE_MODE) {
                mPrevPage.setVisibility(View.INVISIBLE);
                mNextPage.setVisibility(View.INVISIBLE);
            } else {
                mPrevPage.setVisibility(View.VISIBLE);
                mNextPage.setVisibility(View.VISIBLE);
            }
        } else {
            mPrevPage.setVisibility(View.GONE);
            mNextPage.setVisibility(View.GONE);
        }

        mGestureProc.setSlideShowMode(mSlideShowMode);
        mGLGestureProc.setSlideShowMode(mSlideShowMode);
        // Panels are hidden first and the switch re-shows just the one the mode needs.
        if(isBroadcastMaster()) {
            mModeOption.setVisibility(View.GONE);
            mPointerOption.setVisibility(View.GONE);
            mMarkerOption.setVisibility(View.GONE);

            switch(mSlideShowMode) {        // Side Bar의 상태 정보 변경
            case SlideShowMode.SLIDE_MODE:        // 슬라이드 모드
                mImageSettings.setVisibility(View.GONE);
                mImageEraser.setVisibility(View.GONE);
                mImageEraseAll.setVisibility(View.GONE);
                break;
            case SlideShowMode.POINTER_MODE:    // 포인터 모드
                mImageSettings.setVisibility(View.VISIBLE);
                mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pointer_setting));
                mImageEraser.setVisibility(View.GONE);
                mImageEraseAll.setVisibility(View.GONE);
                break;
            case SlideShowMode.POINTER_OPTION_MODE:
                mImageSettings.setVisibility(View.VISIBLE);
                mImageEraser.setVisibility(View.GONE);
                mImageEraseAll.setVisibility(View.GONE);
                mPointerOption.setVisibility(View.VISIBLE);
                break;
            case SlideShowMode.MARKER_MODE:
                mImageSettings.setVisibility(View.VISIBLE);
                mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pen_setting));
                mImageEraser.setVisibility(View.VISIBLE);
                mImageEraseAll.setVisibility(View.VISIBLE);
                break;
            case SlideShowMode.MARKER_OPTION_MODE:
                mImageSettings.setVisibility(View.VISIBLE);
                mImageEraser.setVisibility(View.VISIBLE);
                mImageEraseAll.setVisibility(View.VISIBLE);
                mMarkerOption.setVisibility(View.VISIBLE);
                break;
            case SlideShowMode.ERASER_MODE:
                break;
            case SlideShowMode.SELECT_MODE:
                mImageSettings.setVisibility(View.GONE);
                mImageEraser.setVisibility(View.GONE);
                mImageEraseAll.setVisibility(View.GONE);
                mModeOption.setVisibility(View.VISIBLE);
                break;
            case SlideShowMode.SHOW_END_MODE:
                mImageSettings.setVisibility(View.GONE);
                mImageEraser.setVisibility(View.GONE);
                mImageEraseAll.setVisibility(View.GONE);
                break;
            default:
                break;
            }
        }

        if(mSlideShowMode == SlideShowMode.POINTER_MODE || mSlideShowMode == SlideShowMode.POINTER_OPTION_MODE) {
            mPointerDraw.setVisibility(View.VISIBLE);
        } else if(mSlideShowMode != SlideShowMode.SELECT_MODE) {
            mPointerDraw.setVisibility(View.GONE);
        }
    }

    /**
     * Side-menu click handler; the mode button opens the mode panel, settings toggles the option
     * panel of the current mode, and the eraser button toggles erasing. Video stops first.
     */
    public void onClickMode(View view) {
        videoStop();
        if(view == mShowMode) {
            onChangeMode(SlideShowMode.SELECT_MODE);
        } else if(view == mSettings) {
            if(mSlideShowMode == SlideShowMode.SLIDE_MODE)
                onChangeMode(SlideShowMode.SELECT_MODE);
            else if(mSlideShowMode == SlideShowMode.POINTER_MODE)
                onChangeMode(SlideShowMode.POINTER_OPTION_MODE);
            else if(mSlideShowMode == SlideShowMode.MARKER_MODE)
                onChangeMode(SlideShowMode.MARKER_OPTION_MODE);
            else if(mSlideShowMode == SlideShowMode.ERASER_MODE)
                onChangeMode(SlideShowMode.MARKER_MODE);

            // Panels are repositioned on each settings click because their anchors depend on
            // measured sizes that are 0 during onCreate.
            setOptionPosition(mModeOption);
            setOptionPosition(mPointerOption);
            setOptionPosition(mMarkerOption);
        } else if(view == mEraserMode) {
            if(mEraserMode.isSelected())
                onChangeMode(SlideShowMode.MARKER_MODE);
            else
                onChangeMode(SlideShowMode.ERASER_MODE);
        } else if(view == mSlideMode) {
            onChangeMode(SlideShowMode.SLIDE_MODE);
        } else if(view == mPointerMode) {
            onChangeMode(SlideShowMode.POINTER_MODE);
        } else if(view == mMarkerMode) {
            onChangeMode(SlideShowMode.MARKER_MODE);
        }
    }

    /**
     * Clears all pen data on the page, drops eraser selection and returns to marker mode; the
     * ERASER_MODE write forces onChangeMode to re-run the marker setup.
     */
    public void onClickEraserAll(View view) {
        if(mEraserMode != null)
            mEraserMode.setSelected(false);
        mEvInterface.ISetClearAllPen();
        mSlideShowMode = SlideShowMode.ERASER_MODE;
        onChangeMode(SlideShowMode.MARKER_MODE);

        // Sends the clear to clients; broadcastEraseAll itself checks for master.
        broadcastEraseAll();
    }

    public void onClickPage(View view) {
        // On the end screen the page keys do as its swipes: back to the last slide, or on to close.
        if(m_bIsLastSlide) {
            if(view == mPrevPage) setSlideVisibility(); else onCloseSlideShow();
            return;
        }
        if(view == mPrevPage) {
            onClickPlayPrev();
        } else if(view == mNextPage) {
            onClickPlayNext();
        }

        // A pointer trail belongs to the old slide, so it is cleared after a page move.
        if(mSlideShowMode == SlideShowMode.POINTER_MODE)
            mPointerDraw.onClear();

        // Both arrows are re-enabled here because mOnClickListener disabled the opposite one on
        // press.
        mPrevPage.setEnabled(true);
        mNextPage.setEnabled(true);
    }

    /**
     * Cancels any engine work in progress before starting the close sequence.
     */
    public void onClickClose(View view) {
        mEvInterface.ICancel();
        onCloseSlideShow();
    }

    public void onClickColor(View view) {
        // The previously selected swatch is looked up before mPointerColor changes, so it can be
        // deselected after the new colour is set.
        MarkerColorImageView colorView = onGetPointerColor();
        mPointerColor = ((MarkerColorImageView)view).getColor();
        showModeButtonUpdate();
        // Picking a colour leaves the colour panel and returns to pointer mode with the new
        // colour.
        onChangeMode(SlideShowMode.POINTER_MODE);
        colorView.setSelected(false);
        view.setSelected(true);

        if(isBroadcastMaster()) {
            broadcastPointerOption(mPointerColor);
        }
    }

    /**
     * Result arrives under request code 21 in ctx_onActivityResult and becomes the marker's custom
     * colour.
     */
    public void onClickColorPicker(View view) {
        Intent intent = new Intent(this, ColorPickerActivity.class);
        intent.putExtra("color_value", mMarkerOption.getColor());
        intent.putExtra("INTCMD", mInternalCmdType);
        startActivityForResult(intent, 21);
    }

    //======================================================================
    // Setter
    //======================================================================
    public void setEnablePage(boolean bEnable) {
        mPrevPage.setEnabled(bEnable);
        mNextPage.setEnabled(bEnable);
    }

    /**
     * Refreshes eraser availability for the current page while drawing or erasing. With no pen
     * data the erasers disable and onClickMode(mMarkerMode) returns to marker mode; the title-bar
     * copies are then synced.
     */
    public void setEnableEraser() {
        if(mSlideShowMode == SlideShowMode.MARKER_MODE || mSlideShowMode == SlideShowMode.ERASER_MODE) {
            int nCurPage = mEvInterface.IGetConfig().nCurPage;
            if(mEvInterface.IIsPenDataForSlideShow(nCurPage) == 0) {
                mEraserMode.setEnabled(false);
                mEraserAllMode.setEnabled(false);
                onClickMode(mMarkerMode);
            } else {
                mEraserMode.setEnabled(true);
                mEraserAllMode.setEnabled(true);
            }

            if(m_bBroadcastMode) {
                mImageEraser.setSelected(mEraserMode.isSelected());
                mImageEraser.setEnabled(mEraserMode.isEnabled());
                mImageEraseAll.setEnabled(mEraserAllMode.isEnabled());
            }
        }
    }


    /**
     * Request codes: 21 colour picker, 30 password, 61 broadcast document choice, 50 web storage
     * sync, 12 save-as.
     */
    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);
        if(requestCode == 21) {
           if(resultCode == RESULT_OK) {
                int color = data.getIntExtra("color_value",
                							 Activity.getResources(this).getColor(R.color.marker_color01));
                mMarkerOption.setOtherColor(color);
            }
        } else if(requestCode == 30) {
            if(resultCode == RESULT_OK) {
                onResultPassWordActivity(data);
            }
        } else if(requestCode == 61) {
            // Master chose a new document: clients are told to change, the new path is kept and
            // sync info replaced, then onFinish starts the launcher with the new file while
            // keeping the server alive.
            if(resultCode == RESULT_OK) {
                String file_path = data.getStringExtra("key_broadcast_file_path");
                BCConfig.setFilePath(file_path);

                ServerCommandManager.getInstance().sendChangeDocument();
                m_bBroadcastChange = true;
                m_strBroadcastChangeFile = file_path;

                // WEB Storage 정보
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                // Sync fields are replaced only when the chosen file comes from web storage; a
                // local choice keeps service type -1 and the old values.
                if(mSyncFileServiceType != -1) {
                    mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                    mSyncFilePath = data.getStringExtra("key_sync_file_path");
                    mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                    mSyncFileId = data.getStringExtra("key_sync_file_id");
                    mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                    mSyncFileContentSrc = data.getStringExtra("key_contentsrc");
                    mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                    mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                    mSyncFileSize = data.getLongExtra("key_sync_size", 0);
                }

                onFinish();
            }
        } else if(requestCode == 50) {
            resultWebStorage(resultCode, data);
        } else if(requestCode == 12) {
            // After save-as, sync fields follow the new file, or are cleared when it is local, and
            // the save starts under the new path.
            if(resultCode == RESULT_OK) {
                // WEB Storage 정보
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                if(mSyncFileServiceType != -1) {
                    mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                    mSyncFilePath = data.getStringExtra("key_sync_file_path");
                    mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                    mSyncFileId = data.getStringExtra("key_sync_file_id");
                    mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                    mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                } else {
                    mSyncAbsolutePath = null;
                    mSyncFilePath = null;
                    mSyncFileServiceType = -1;
                    mSyncFileStorageId = null;
                    mSyncFileTargetId = null;
                    mSyncFileId = null;
                }

                String file_path = data.getStringExtra("key_new_file");
                onSaveDocument(file_path);
            } else {
                // Cancelled save-as drops the pending close; a slave whose master changed or ended
                // is closed anyway.
                mbSaveAndFinish = false;
                // 슬레이브가 문서 변경을 받았거나 마스터가 종료된 경우
                if(isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd)) {
                    onFinish();
                }
            }
        }
    }

    /**
     * Handles the result of FileSyncActivity. Success stores new sync details, refreshes the
     * thumbnail and records the file in the recent list; cancel and failure only show a toast. Any
     * other result code shows nothing because messageId stays 0.
     */
    private void resultWebStorage(int resultCode, Intent data) {

        int messageId = 0;

        switch (resultCode) {
            case PODefine.Result.RESULT_FILE_SYNC_OK:
                mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
                mSyncFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);

                mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
                mSyncFilePath	= data.getStringExtra("key_sync_file_path");
                mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
                mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
                mSyncFileId = data.getStringExtra("key_sync_file_id");

				getPageThumbnail();

                RecentFileManager.getInstance().InsertFileInfoToDB(this, mSyncAbsolutePath, 0, mSyncFileUpdatTime, mSyncFileServiceType,
									                            mSyncFileStorageId, mSyncFileId, mSyncFileTargetId, "");
                break;
            case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
                messageId = R.string.fm_err_canceled_by_user;
                break;
            case PODefine.Result.RESULT_FILE_SYNC_FAIL:
                messageId = R.string.fm_err_unknown;
                break;
            default :
        }

        if( messageId > 0 ) {
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The password screen returns "exit" when the user gives up, which closes the show; any other
     * string retries the open with it as password.
     */
    private void onResultPassWordActivity(Intent data) {
        String strInPassWord = data.getStringExtra("key_new_file");
        if(strInPassWord.equals("exit")) {
            finish();
        } else {
            mEvInterface.IOpenEx(mFilePath, strInPassWord, mTempPath);
        }
    }

    /**
     * 브로드캐스트 문서 변경을 위해 파일 선택 화면을 띄운다.
     */
    private void onChangeDocument() {
        // Starts in the current file's folder, or the folder stored in preference 15 when the path
        // has no parent. For synced files the web folder and ids replace it. The choice returns
        // under request code 61.
        File tmpFile = new File(mFilePath);

        String strCurrentFolder = tmpFile.getParent();
        if(strCurrentFolder == null) {
            strCurrentFolder = RuntimeConfig.getInstance().getStringPreference(this, 15, strCurrentFolder);
        }

        // File List Screen 이동
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.putExtra("key_interanl_mode", 17);
        intent.putExtra("key_current_folder", strCurrentFolder);
        intent.putExtra("key_broadcast_file_path", mFilePath);

        if(mSyncFileServiceType != -1) {
            intent.putExtra("key_service_type", mSyncFileServiceType);
            intent.putExtra("key_storage_type", 2);
            intent.putExtra("key_current_folder", mSyncFilePath);

            intent.putExtra("key_file_id", mSyncFileTargetId);
            intent.putExtra("key_account_id", mSyncFileStorageId);
        }

        startActivityForResult(intent, 61);
    }

    /**
     * Shows save progress dialog 11, remembers the mode, switches to NONE_MODE so no drawing
     * happens during the save, and asks the engine to save. OnSaveDoc finishes the sequence.
     */
    public void onSaveDocument(String strSaveFilePath) {
        showDialog(11);

        mSaveFilePath = strSaveFilePath;
        mbSaving = true;
        mSavedSlideMode = mSlideShowMode;    // 저장 완료 후 모드 복원을 위해 보관
        onChangeMode(SlideShowMode.NONE_MODE);

        mEvInterface.ISaveDocument(mSaveFilePath);

        // Saving under a new path removes the old path from the engine's open list.
        if(!mSaveFilePath.equals(mFilePath))
        	mEvInterface.DeleteOpenedFileList(mFilePath);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside an open pointer or marker panel closes it back to the base mode and is
        // consumed, so it does not also turn a page or draw. Taps inside, and all other actions,
        // go through normally.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect diff = new Rect();
            View option = null;
            if(mPointerOption.getVisibility() == View.VISIBLE) {
                option = mPointerOption;
            } else if(mMarkerOption.getVisibility() == View.VISIBLE){
                option = mMarkerOption;
            }

            if(option != null){
                option.getGlobalVisibleRect(diff);
                if(!diff.contains((int)ev.getX(), (int)ev.getY())){
                    if(mSlideShowMode == SlideShowMode.POINTER_OPTION_MODE){
                        onChangeMode(SlideShowActivity.SlideShowMode.POINTER_MODE);
                    }else if(mSlideShowMode == SlideShowMode.MARKER_OPTION_MODE){
                        onChangeMode(SlideShowActivity.SlideShowMode.MARKER_MODE);
                    }
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

	/**
     * 글쇼(GLES) 사용 여부 플래그
     */
    public boolean isUseGLES() {
        return m_bIsUseGLES;
    }

    /**
     * 현재 모드와 파라미터로 들어온 모드가 다를시에만 모드를 변경한다.
     * @param isUseGLES void
     * */
    protected void setViewMode(boolean isUseGLES) {
        // Switching only happens on a real change. Going to the normal view draws the current
        // content onto the software surface first, then hides the GL surface so the slide stays on
        // screen.
        if(m_bIsUseGLES != isUseGLES) {
            m_bIsUseGLES = isUseGLES;
            CMLog.d(LOG_CAT, "m_bIsUseGLES = " + m_bIsUseGLES);
            if(m_bIsUseGLES) {
                mSlideGLImage.setVisibility(SurfaceView.VISIBLE);
            } else {
                mSlideImage.setVisibility(SurfaceView.VISIBLE);
                CMLog.d(LOG_CAT, "mSlideImage.getWidth() = " + mSlideImage.getWidth() + "mSlideImage.getHeight() =" + mSlideImage.getHeight());
                mSlideImage.drawAllContents();
                mSlideGLImage.setVisibility(SurfaceView.INVISIBLE);

            }
        }
    }

    /**
     * Keyboard control: digits build a page number, arrows and page keys turn pages, Escape
     * closes, and Enter jumps to the typed page or turns to the next one. Every key is also passed
     * to the base class.
     */
    @Override
    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                mnPageJump = mnPageJump * 10 + (keyCode - KeyEvent.KEYCODE_0);    // 숫자키의 인덱스가 0~9 순차 배열이라는 규약을 이용해서 처리한다.
                break;
    		// Left and right arrows turn pages only when no broadcast title-bar button holds
    		// focus; otherwise they move focus.
    		case KeyEvent.KEYCODE_DPAD_LEFT:
    		    // 브로드캐스트 모드 액션바 대응
    		    if(!isBroadcastActionBarFocus(keyCode)) {
    		        onClickPage(mPrevPage);
    		    }
    		    break;
    		case KeyEvent.KEYCODE_DPAD_RIGHT:
                // 브로드캐스트 모드 액션바 대응
                if(!isBroadcastActionBarFocus(keyCode)) {
                    onClickPage(mNextPage);
                }
    		    break;
            case KeyEvent.KEYCODE_PAGE_UP:
                onClickPage(mPrevPage);
    		    break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
    		    onClickPage(mNextPage);
    		    break;
    		case KeyEvent.KEYCODE_ESCAPE:
    		    onFinish();
		        break;
            case KeyEvent.KEYCODE_ENTER:
                // For example typing 1, 2 then Enter jumps to page 12; with 8 pages the number is
                // clamped to 8.
                if(mnPageJump == 0) {
                    // 특정 페이지 없이 엔터 쳤을 시 다음 페이지로 이동 처리
                    onClickPage(mNextPage);
                    break;
                } else if( mnPageJump > mTotalPageNum ) {
                    mnPageJump = mTotalPageNum;
                }

                // Without an effect the engine jumps directly; with one the GL renderer plays it
                // and the GL view takes over.
                if(mEvInterface.IIsNoneEffect(5, mnPageJump)) {
                    changeScreenForSlideShow();
                    mEvInterface.ISlideShowPlay(5, mnPageJump, -1);
                } else {
                    mSlideGLImage.myRenderer.onPlaySlideShow(5, mnPageJump);
                    setViewMode(true);
                    mSlideGLImage.requestRender();
                }

                mnPageJump = 0;
                break;
        }
        return super.ctx_onKeyDown(keyCode, event);
	}

    /**
     * Rebinds the engine to this document each time the show comes back, since another screen may
     * have switched it, then redraws.
     */
    @Override
    protected void ctx_onResume() {
        super.ctx_onResume();
        // SetInterfaceHandleAddress, ISetListener 순서 변경금지
        mEvInterface.SetInterfaceHandleAddress(getInterfaceHandle());    // Handle 주소 설정
        mEvInterface.ISetListener(this, this, null, this, null, null);    // 종료했던 문서로 다시 핸들 설정

        if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            m_OrientationPortrait = true;
        } else {
            m_OrientationPortrait = false;
        }

        mEvInterface.IEditPageRedrawBitmap();
        CMLog.d(LOG_CAT, "onResume m_OrientationPortrait = " + m_OrientationPortrait);
    }

    @Override
    protected void ctx_onPause() {
        super.ctx_onPause();
    }

    @Override
    protected void ctx_onStart() {
        super.ctx_onStart();
    }

    /**
     * Marks the GL renderer and engine for a resync before the surfaces go away.
     */
    @Override
    protected void ctx_onStop() {
        mSlideGLImage.myRenderer.setGlsync(true);
        mEvInterface.ISetPPTSlideGLSync();
        super.ctx_onStop();
    }

    @Override
    public void ctx_finish() {
        mbFinishCalled = true;    // 명시적 finish 호출됨을 표시
        // The app's private files directory is cleared unless a multi-launcher close asked to keep
        // it.
        if(!m_bByMultipleLauncher)
            FileUtils.deleteDirectory(Activity.getFilesDir(this), false);

        // 멀티 런쳐 처리를 위한 임시파일 삭제 루틴 추가
        MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);

        // Only show-only files registered themselves with the application in onCreate.
        if (mbPPSFile) {
            MyApplication.getInstance().setCurrentSlideShow(null);
        }
        super.ctx_finish();
    }

    /**
     * Close requested by the multi-launcher. For normal documents it broadcasts the close action
     * with the given INTCMD so the matching instance finishes, then closes this show, saving first
     * where onCloseSlideShow's dialogs lead to a save.
     */
    public void fisnishbyMultipleLauncher(int internalcmdType) {

        if(!mbPPSFile) {
            Intent intent = new Intent();
            intent.setAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
            intent.putExtra("INTCMD", internalcmdType);
            Activity.sendBroadcast(this, intent);
        }

        // 해당 루틴을 통해 들어온 경우 finish를 호출하기전 ture로 처리한다.
        m_bByMultipleLauncher = true;
        mbSaveAndFinish = true;
        onFinish();
    }

    @Override
    protected void ctx_onDestroy() {
    	CMLog.d(LOG_CAT, "onDestory");

    	// Releases listeners, engine handles, queued messages, timers and the broadcast thread in
    	// turn, then calls the base class.
    	if(m_oCloseReceiver != null)
    		Activity.unregisterReceiver(this, m_oCloseReceiver);

        // Only the surface that was active loses its touch listener.
        if(m_bIsUseGLES) {
            if(mSlideGLImage != null)
                mSlideGLImage.setOnTouchListener(null);
        } else {
            if(mSlideImage != null)
                mSlideImage.setOnTouchListener(null);
        }

    	mVideo = null;

    	if(mbPPSFile) {
            // For show-only files the engine handle this activity owns is deleted: the stored one
            // if present, else the engine's native handle, which is then zeroed.
            if(mInterfaceHandleAddress != 0){
                mEvInterface.deleteInterfaceHandle(mInterfaceHandleAddress);
                mInterfaceHandleAddress = 0;
            }else{
                mEvInterface.deleteInterfaceHandle(mEvInterface.getNativeInterfaceHandle());
                mEvInterface.setNativeInterfaceHandle(0);
            }
    	}

        if(mSlideGLImage != null)
            Utils.unbindDrawables(mSlideGLImage.getRootView());

    	/** 메모리 누수 해결을 위한 Handler RemoveCallback */
    	if(mHandler != null)
    		mHandler.removeCallbacksAndMessages(null);

        if(mPointerDraw != null) {
            mPointerDraw.removeAllMessage();
        }
        if(mSlideImage != null) {
            mSlideImage.removeAllMessage();
        }

        if(mPointerColor01 != null) {
            mPointerColor01.removeAllMessage();
        }
        if(mPointerColor02 != null) {
            mPointerColor02.removeAllMessage();
        }
        if(mPointerColor03 != null) {
            mPointerColor03.removeAllMessage();
        }
        if(mPointerColor04 != null) {
            mPointerColor04.removeAllMessage();
        }
        if(mPointerColor05 != null) {
            mPointerColor05.removeAllMessage();
        }

		if(InterfaceManager.getInstance().useOfficeResume() == true) {
			if(mForeTimer != null)
				mForeTimer.cancel();
			if(mTimer != null)
				mTimer.cancel();
		}

        // Interrupting stops the master thread during its 2000 ms sleep.
        if(mBroadcastThread != null)
            mBroadcastThread.interrupt();

        super.ctx_onDestroy();

        if(mbPPSFile) {
            if( !mbFinishCalled )
                MyApplication.getInstance().setCurrentSlideShow(null);
        }

        // If the system destroyed the activity without finish, registry entries are cleared here
        // instead of in ctx_finish.
        if(!mbFinishCalled)
            MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);

    }

    @Override
    protected void ctx_onRestart() {
    	CMLog.d(LOG_CAT, "onRestart");

        // SurfaceView를 물고 돌아오는 상황가정
        if(mSlideImage != null && mSlideImage.getWidth() > 0 && mSlideImage.getHeight() > 0) {
            // Tells the engine the screen size on return; the surface size is used when it is
            // already laid out, else the display size.
            mEvInterface.IChangeScreen(0x0, mSlideImage.getWidth(), mSlideImage.getHeight());
        } else {    // SurfaceView를 물고 돌아오지 않는 상황가정
            Display display = ((WindowManager)Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();
            mEvInterface.IChangeScreen(0x0, display.getWidth(), display.getHeight());
        }

        super.ctx_onRestart();
    }

    @Override
    public void ctx_onBackPressed() {
        // Back always cancels pending engine work first.
        mEvInterface.ICancel();
        // From the mode panel, back returns to whichever mode button is highlighted, checking
        // eraser, slide, pointer, then marker; with none highlighted the show closes.
        if(mSlideShowMode == SlideShowMode.SELECT_MODE) {
            if(mEraserMode.isSelected()) {
                onChangeMode(SlideShowMode.ERASER_MODE);
            } else if(mSlideMode.isSelected()) {
                onChangeMode(SlideShowMode.SLIDE_MODE);
            } else if(mPointerMode.isSelected()) {
                onChangeMode(SlideShowMode.POINTER_MODE);
            } else if(mMarkerMode.isSelected()) {
                onChangeMode(SlideShowMode.MARKER_MODE);
            } else {
                onCloseSlideShow();
            }
        } else if(mSlideShowMode == SlideShowMode.POINTER_OPTION_MODE) {
            onChangeMode(SlideShowMode.POINTER_MODE);
        } else if(mSlideShowMode == SlideShowMode.MARKER_OPTION_MODE) {
            onChangeMode(SlideShowMode.MARKER_MODE);
        } else {
            mbSaveAndFinish = true;    // 저장 후 종료
            onCloseSlideShow();
        }
    }

    /**
     * Saves in place when the folder is writable or the file is synced; otherwise opens save-as.
     */
    public void onSave() {
        if(FileUtils.isSavableDirectory(this, mFilePath) || mSyncFileServiceType != -1) {
            onSaveDocument(mFilePath);
        } else {
            onSaveAsActivity();
        }
    }

    /**
     * SaveAsActivity 호출
     */
    public void onSaveAsActivity(){

        // Proposes a save-as path in the last used folder (preference 15, default external
        // storage). A slave uses the room title plus the extension for the mapped type; others
        // reuse the current file name. Result returns under code 12.
        int docType = mEvInterface.getDocFileExtentionType(mFilePath);
        int type = CheckSaveDocType(docType);
        int mode = type;
        String folderPath = Environment.getExternalStorageDirectory().toString();

        String strCurrentFolder = RuntimeConfig.getInstance().getStringPreference(this, 15, folderPath);

        // BeamCast 관련
        String current_file_path = "";
        if(isBroadcastSlave()) {
            current_file_path = strCurrentFolder + "/" + BroadcastInfo.getInstance().getRoomTitle() + FileUtils.getFileExtension(type, true);
        } else {
            current_file_path = strCurrentFolder + "/" + FileUtils.getFileName(mFilePath);
        }

        Intent i = new Intent(this, SaveAsActivity.class);
        i.putExtra("key_filename", docType);
        i.putExtra("key_current_file", current_file_path);
        i.putExtra("key_content_mode", mode);
        i.putExtra("key_save_menu", 0);
        i.putExtra("key_broadcast_mode", this.m_bBroadcastMode);
        i.putExtra("INTCMD", mInternalCmdType);
        startActivityForResult(i, 12);
    }

    /**
     * Close sequence. A slave with save rights and pen changes gets the save dialog 38; other
     * slaves just finish, with a toast when the master changed documents. Others finish directly
     * when there is no pen data, discard it when the document cannot be saved, or ask: dialog 38
     * for show-only files, 37 otherwise.
     */
    public void onCloseSlideShow() {
        if(isBroadcastSlave()) {
            if(BroadcastInfo.getInstance().allowSave() && mbChangeDocument) {
                showDialog(38);
            } else {
                if(m_bBroadcastChange) {
                    Toast.makeText(this, R.string.bc_msg_change_document, Toast.LENGTH_SHORT).show();
                }
                onFinish();
            }
        } else {
            IUserConfig mIUserConfig = InterfaceManager.getInstance().getSdkInterface().mIUserConfig;
            if(mEvInterface.IIsPenDataForSlideShow() == 0) {
                onFinish();
            } else {
                // Bits 2 and 8 of the protect status, read-only mode, or a config without save all
                // force discarding pen data without asking.
                if((mEvInterface.IGetBWPProtectStatusInfo() & 2) != 0 ||
                    (mEvInterface.IGetBWPProtectStatusInfo() & 8) != 0 ||
                     mIUserConfig.bReadOnly || !mIUserConfig.bSave) {    // 저장 불가 문서 또는 저장 Config 적용
                    mbDeletePenData = true;
                    onFinish();
                } else {
                    if(mbPPSFile) {
                        showDialog(38);
                    } else {
                        showDialog(37);
                    }
                }
            }
        }
    }

    /**
     * Maps an engine file type to a save type, with fall-through: 19 gives 5 when SAVE_2007 is on,
     * else falls to case 1 and gives 2. Pairs 18/2, 20/5 and 40/39 work the same way. Unlisted
     * types give 0.
     */
    public int CheckSaveDocType(int nType) {
        int saveType = 0;
        switch(nType) {
        case 19:
            if( CMModelDefine.B.SAVE_2007() ){
                saveType = 5;
                break;
            }
            // 2007 형식 저장이 아니면 아래로 진행
        case 1:
            saveType = 2;
            break;
        case 18:
            if( CMModelDefine.B.SAVE_2007() ){
                saveType = 4;
                break;
            }
        case 2:
            saveType = 1;
            break;
        case 20:
            if( CMModelDefine.B.SAVE_2007() ){
                saveType = 6;
                break;
            }
        case 5:
            saveType = 3;
            break;
        case 40:
            if( CMModelDefine.B.SAVE_2007() ){
                saveType = 13;
                break;
            }
        case 39:
            saveType = 12;
            break;
        default:
            break;
        }
        return saveType;
    }

    /**
     * Single exit path. It stops effects, releases video, handles pen data, closes a show-only
     * document, returns pointer and marker settings to the caller, launches a changed broadcast
     * document, ends the server or client, and finishes. mbFinish makes repeat calls return after
     * stopping the effect.
     */
    private void onFinish() {
        CMLog.d(LOG_CAT, "onFinish");

        mEvInterface.IStopSlideEffect();

        if(mbFinish == true)
            return;

        mbFinish = true;

        if(mVideo != null && mVideo.isPlaying())
            mVideo.stopPlayback();

        mVideo = null;

        // Pen data is deleted only when the user chose not to keep it or the document cannot be
        // saved.
        if(mbDeletePenData) {
            mEvInterface.IDeletePenDataForSlideShow();
        }

        // Pen mode 0 leaves the engine out of drawing for whatever screen comes next.
        mEvInterface.ISetPenMode(0, false);

        // Show-only documents own their temp folder and engine document, so both are removed here.
        if(mbPPSFile) {
            if(mTempPath != CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH)
                FileUtils.deleteDirectory(mTempPath, true);

            mEvInterface.DeleteOpenedFileList(mFilePath);
            mEvInterface.IClose();
        }

        // Settings go back in the launching intent under the same keys onInitPointerOption and
        // onInitMarkerOption read.
        if(!mbPPSFile) {
            Intent intent = getIntent();

            // PointerColor 및 MarkerOption 설정 Intent 처리
            intent.putExtra("POINTER_COLOR", mPointerColor);
            intent.putExtra("MARKER_TYPE", mMarkerOption.getType());
            intent.putExtra("MARKER_THICKNESS", mMarkerOption.getThickness());
            intent.putExtra("MARKER_COLOR", mMarkerOption.getColor());
            setResult(RESULT_OK, intent);
        }

        // 문서 변경
        if(isBroadcastMaster() && m_bBroadcastChange && m_strBroadcastChangeFile != null) {
            // Master that picked a new document restarts through the launcher in master mode with
            // the new file and its sync details.
            Intent intent = new Intent(this, OfficeLauncherActivity.class);
            intent.putExtra("key_filename", m_strBroadcastChangeFile);

            intent.putExtra("key_broadcast_mode", true);
            intent.putExtra("key_broadcast_master", true);
            if(mSyncFileServiceType != -1) {
                intent.putExtra("key_sync_current_file", mSyncAbsolutePath);
                intent.putExtra("key_sync_file_path", mSyncFilePath);
                intent.putExtra("key_sync_target_id", mSyncFileTargetId);
                intent.putExtra("key_sync_file_id", mSyncFileId);
                intent.putExtra("key_sync_storage_id", mSyncFileStorageId);
                intent.putExtra("key_contentsrc", mSyncFileContentSrc);
                intent.putExtra("key_sync_service_type", mSyncFileServiceType);
                intent.putExtra("key_sync_updatetime", mSyncFileUpdatTime);
                intent.putExtra("key_sync_size", mSyncFileSize);
            }
            Activity.startActivity(this, intent);
        }

        // Screen dim 해제
        if(m_bBroadcastMode)  {
            // Undoes the keep-screen-on flag added for broadcast.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // A pending document change keeps the server or client running so attendees stay connected
        // for the next document.
        if(isBroadcastMaster()) {
            if(!m_bBroadcastChange) {
                ServerCommandManager.getInstance().endServer();
                ((MyApplication)Activity.getApplication(this)).destoryBluetoothReceiver();
            }
        } else if(isBroadcastSlave()) {
            if(!m_bBroadcastChange) {
                ClientCommandManager.getInstance().endClient();
            }
        }

        System.gc();

        finish();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        // Removing 37 and 38 from the managed set means the next showDialog builds them again, so
        // the message reflects the current broadcast flags.
        switch (id) {
        case 37:
        case 38:
            removeDialog(id);
            break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Kept so onLocaleChange knows which confirm popup to retranslate.
        mDlgId = id;

        Dialog dialog = null;
        switch(id) {
        case 37:
        case 38:
            Builder builder;

            String strTitle = Activity.getString(this, R.string.dm_slide_show_marker_annotation);
            String strMessage = Activity.getString(this, R.string.dm_slide_show_draw_conform);

            // Dialog 38 is the save question; a slave with save rights sees a document-change or
            // save-confirm message instead.
            if(id == 38) {
                strTitle = Activity.getString(this, R.string.dm_save);
                strMessage = Activity.getString(this, R.string.dm_slide_show_save_conform);

                if(isBroadcastSlave() && BroadcastInfo.getInstance().allowSave()) {
                    if(m_bBroadcastChange) {
                        strMessage = Activity.getString(this, R.string.bc_msg_change_document) + "\n" + Activity.getString(this, R.string.bc_msg_change_document_save);
                    } else {
                        strMessage = Activity.getString(this, R.string.bc_msg_save_confirm);
                    }
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
            } else {
                builder = new AlertDialog.Builder(this);
            }

            builder.setMessage(strMessage)
                    .setPositiveButton(R.string.cm_btn_yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // For 38, yes saves and marks finish-after-save. For 37, yes
                                    // keeps pen data and either moves a master on to a new
                                    // document or finishes.
                                    if(id == 38) {
                                        onSave();

                                        mbSaveAndFinish = true;
                                    } else {
                                        mbDeletePenData = false;

                                        // 문서 변경
                                        if(isBroadcastMaster() && m_bBroadcastChange) {
                                            m_bBroadcastChange = false;
                                            onChangeDocument();
                                        } else {
                                            onFinish();
                                        }
                                    }
                                }
                            });
            builder.setNegativeButton(R.string.cm_btn_no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int whichButton) {
                            // No on 38 closes without saving or moves the master on; no on 37
                            // marks pen data for deletion first.
                            if(id == 38) {
                                // 브로드캐스트 처리 및 기존 처리 유지
                                if(isBroadcastMaster() && m_bBroadcastChange) {
                                    m_bBroadcastChange = false;
                                    onChangeDocument();
                                } else {
                                    onFinish();
                                }
                            } else {
                                mbDeletePenData = true;

                                // 문서 변경
                                if(isBroadcastMaster() && m_bBroadcastChange) {
                                    m_bBroadcastChange = false;
                                    onChangeDocument();
                                } else {
                                    onFinish();
                                }
                            }
                        }
                    });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling abandons a master's pending document change; a slave whose master
                    // changed or ended still closes.
                    if(isBroadcastMaster() && m_bBroadcastChange) {
                        m_bBroadcastChange = false;
                    }

                    if(id == 38 && isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd)) {
                        onFinish();
                    }
                }
            });

            builder.setTitle(strTitle);
            mConformMsgPopup = builder.create();
            mConformMsgPopup.setCanceledOnTouchOutside(false);    // 화면 밖 터치, dialog가 cancel되지 않도록 한다.

            // A slave that must close cannot dismiss the save question without answering.
            if(id == 38 && isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd)) {
                mConformMsgPopup.setCancelable(false);
            }

            dialog = mConformMsgPopup;
            break;
        // Save progress dialog, dismissed by OnSaveDoc through DlgFactory.
        case 11:
        	dialog = DlgFactory.getInstance().createSaveProgressDlg(this);
            break;
        default:
            dialog = super.onCreateDialog(id, args);
            break;
        }
        return dialog;
    }

    public int getProgressFromPage(int pageNum) {
        // Maps page to percent over pages 1..total: with 5 pages, page 3 gives 100 / 4 * 2 = 50.
        // With one page the float result is NaN, which the int cast turns into 0.
        return (int)(100 / (float)(mTotalPageNum - 1) * (pageNum - 1));
    }

    /**
     * Same mapping as getPageFromProgress, fed by the seek bar's current progress.
     */
    public int getPageFromCurrentProgress() {
        float frontPercent = mPreviewSeekBar.getProgress() / (float)100;
        int nPageNum = (int)(mTotalPageNum * frontPercent) + 1;
        if(nPageNum < 1) {
            nPageNum = 1;
        } else if(nPageNum > mTotalPageNum) {
            nPageNum = mTotalPageNum;
        }
        return nPageNum;
    }

    /**
     * Percent to page with clamping: 10 pages at 55 gives 5 + 1 = 6; at 100 gives 11, clamped to
     * 10; progress 0 gives page 1.
     */
    public int getPageFromProgress(int progress) {
        int nPageNum = (int)(mTotalPageNum * ((float)progress / 100)) + 1;
        if(nPageNum < 1) {
            nPageNum = 1;
        } else if(nPageNum > mTotalPageNum) {
            nPageNum = mTotalPageNum;
        }
        return nPageNum;
    }

    private SlideShowSurfaceView.SlideShowSurfaceViewListener mSlideShowSurfaceViewListener = new SlideShowSurfaceView.SlideShowSurfaceViewListener() {
        @Override
        public void onSurfaceCreated(int width, int height) {
            // Surface ready: switch to the normal view and, in broadcast mode, share the new size
            // and slide area.
            mHandler.sendEmptyMessage(SlideShowActivity.MSG_NORMAL_VIEW_MODE);    // 3
            if(m_bBroadcastMode) {
                broadcastChangeResolution(width, height);
            }
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            // The engine gets the new size and the flag forces a GL resync before the replay
            // below.
            mEvInterface.IChangeScreen(0x1, width, height);

            // 회전시 하위 소스 처리
            m_bChangeScreenForSlideShow = true;

            if(m_bBroadcastMode) {
                broadcastChangeResolution(width, height);
            }

            // The slide is replayed with play type 2, the type onClickPlayNext also uses, either
            // directly or through the GL renderer.
            if(mEvInterface.IIsNoneEffect(2, 0)) {
                CMLog.d(LOG_CAT, "changeScreenForSlideShow() in OnclickPlayNext");
                changeScreenForSlideShow();

                // SlideShow Play → 다음장
                mEvInterface.ISlideShowPlay(2);
            } else {
                mSlideGLImage.myRenderer.onPlaySlideShow(2, 0);
                setViewMode(true);
                mSlideGLImage.requestRender();
            }
        }
    };

    /**
     * Reads the slide's area from the engine. Master stores size and area and sends them to
     * clients; a slave records its own size and area, the counterpart of the server area stored on
     * command 20.
     */
    private void broadcastChangeResolution(int width, int height) {
        Rect areaRc = new Rect();
        mEvInterface.IGetSlideAreaForSlideShow(areaRc);

        if(isBroadcastMaster()) {
            BCConfig.setWidth(width);
            BCConfig.setHeight(height);
            BCConfig.setArea(areaRc);
            ServerCommandManager.getInstance().sendContentArea(width, height, areaRc);
        } else {
            ClientCommandManager.getInstance().setClientArea(width, height, areaRc);
        }
    }

    /**
     * 페이지 이동 정보를 전달한다.
     */
    public void broadcastPlayPage(int pageNum) {
        ServerCommandManager.getInstance().sendPageMove(pageNum);
    }

    public void broadcastChangeMode(int mode) {
        // Panel and select modes are local to the master and are not sent.
        if(mode == SlideShowMode.MARKER_OPTION_MODE || mode == SlideShowMode.POINTER_OPTION_MODE || mode == SlideShowMode.SELECT_MODE) {
            // not supported for clients
        } else {
            ServerCommandManager.getInstance().sendChangeMode(mode);
        }
    }

    public void broadcastPointerOption(int color) {
        ServerCommandManager.getInstance().sendPointerOption(color);
    }

    public void broadcastMarkerOption(int mode, int thickness, int color, int transparency) {
        ServerCommandManager.getInstance().sendMarkerOption(mode, thickness, color, transparency);
    }

    public void broadcastEraseAll() {
        if(isBroadcastMaster()) {
            ServerCommandManager.getInstance().sendEraseAll();
        }
    }

    private SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener mSlideShowGLSurfaceViewListener = new SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener() {

        @Override
        public void onSurfaceCreated(int width, int height) {
            CMLog.d(LOG_CAT, "SlideShowGLSurfaceViewListener width = " + width + "height = " + height);
            // Engine learns the GL surface size, then the renderer is started and asked to draw;
            // the renderer's onStart in turn starts the show.
            mEvInterface.IChangeScreen(0x1, width, height);
            mSlideGLImage.myRenderer.onStartSlideShow(width, height);
            mSlideGLImage.requestRender();
        }

        @Override
        public void onSurfaceChanged(int oldHeight, int newHeight) {
        }

        @Override
        public void onSurfaceDestroyed() {

        }
    };

    private SlideShowGLRenderer.SlideShowGLRendererListener mSlideShowGLRendererListener = new SlideShowGLRenderer.SlideShowGLRendererListener() {
        @Override
        public void onStart(int originWidth,int originHeight) {
            // From here on GetBitmap and OnDrawBitmap serve the show.
            mbSlideShow = true;
            // The show starts at mSlideShowStartPage; when effects are not supported the extra
            // true argument is passed.
            if(isSupportSlideShow())
                mEvInterface.ISlideShow(originWidth,originHeight,mSlideShowStartPage, 0, 0, false);    //일반 SlideShow(글쇼)
            else
                mEvInterface.ISlideShow(originWidth,originHeight,mSlideShowStartPage, 0, 0, false,true);    //글쇼요청 on/off 옵션
        }

        @Override
        public void onPlay(int nPlayType, int nPage) {
            // Play types 1, 2 and 5 map to previous, next and jump; each first resyncs the GL
            // surface if the screen changed.
            if (nPlayType == 1) {
                changeScreenForSlideShow();
                mEvInterface.ISlideShowPlay(1);
            } else if (nPlayType == 2) {
                changeScreenForSlideShow();
                mEvInterface.ISlideShowPlay(2);
            } else if (nPlayType == 5) {
                // A jump to the page already shown is skipped.
                if (mEvInterface.IGetConfig().nCurPage != nPage) {
                    changeScreenForSlideShow();
                    mEvInterface.ISlideShowPlay(5, nPage, -1);
                }
            }
        }

        @Override
        public void onContinue() {
            mEvInterface.ISlideShowContinue();
        }

        @Override
        public void onUpdateSeekBar() {
        }
    };

    private void changeScreenForSlideShow() {
        CMLog.d(LOG_CAT, "changeScreenForSlideShow()");
        // 플래그가 True 라면 회전이 일어났기 때문에 ISetPPTSlideGLSync() 호출
        if(m_bChangeScreenForSlideShow) {
            // ISetPPTSlideGLSync runs under mClickLock, the lock page turns hold, and only once
            // per screen change because the flag is cleared with it.
            synchronized (mClickLock) {
                mEvInterface.ISetPPTSlideGLSync();
                m_bChangeScreenForSlideShow = false;
            }
        }
    }

    /**
     * Side-Menu의 Click Listener
     */
    private View.OnTouchListener mOnClickListener = new View.OnTouchListener () {
        // Page arrows handled by touch: on press the pressed arrow highlights and the other is
        // disabled so both cannot act at once; on release highlights clear and onClickPage turns
        // the page and re-enables both. Other actions are not consumed.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean bProcessed = true;

            if( MotionEvent.ACTION_DOWN == event.getAction() ) {

                int id = v.getId();
                if(id == R.id.slide_show_page_next) {
                    mNextPage.setSelected(true);
                    mPrevPage.setEnabled(false);
                } else if(id == R.id.slide_show_page_prev) {
                    mPrevPage.setSelected(true);
                    mNextPage.setEnabled(false);
                }
            } else if( MotionEvent.ACTION_UP == event.getAction() ) {
                mPrevPage.setSelected(false);
                mNextPage.setSelected(false);

                onClickPage( v );
            } else {
                bProcessed = false;
            }

            return bProcessed;
        }
    };

    /**
     * 다음 슬라이드로 이동한다.
     */
    public synchronized void onClickPlayNext() {
        // Advances one slide. The synchronized method, mClickLock and mIsClicking together drop a
        // request that overlaps another. A slave following the master does nothing; only the
        // master or an alone slave moves, and the master tells clients.
        synchronized (mClickLock) {
            if (!mIsClicking) {
                mIsClicking = true;

                mEvInterface.IStopSlideEffect();
                videoStop();

                if(!isBroadcastSlave() || isBroadcastSingle()) {
                    if(isSupportSlideShow()) {
                        if(mEvInterface.IIsNoneEffect(2, 0)) {
                            changeScreenForSlideShow();
                            mEvInterface.ISlideShowPlay(2);
                        } else {
                            mSlideGLImage.myRenderer.onPlaySlideShow(2, 0);
                            setViewMode(true);
                            mSlideGLImage.requestRender();
                        }
                    } else {
                        // Without GL effects the engine moves with its extra false argument and
                        // any effect is stopped at once.
                        mEvInterface.ISlideShowPlay(2, false);
                        mEvInterface.IStopSlideEffect();
                    }

                    if(isBroadcastMaster()) {
                        ServerCommandManager.getInstance().sendPageNext();
                    }
                }

                mIsClicking = false;
            }
        }
    }

    public synchronized void onClickPlayPrev() {
        synchronized (mClickLock) {
            // Going back from page 1 does nothing, since the page must be 2 or more.
            if(!mIsClicking && mEvInterface.IGetConfig().nCurPage >= 2) {
                mIsClicking = true;
                videoStop();

                if(!isBroadcastSlave() || isBroadcastSingle()) {
                    if(isSupportSlideShow()) {
                        if(mEvInterface.IIsNoneEffect(1, 0)) {
                            changeScreenForSlideShow();
                            mEvInterface.ISlideShowPlay(1);
                        } else {
                            mSlideGLImage.myRenderer.onPlaySlideShow(1, 0);
                            setViewMode(true);
                            mSlideGLImage.requestRender();
                        }
                    } else {
                        mEvInterface.ISlideShowPlay(1, false);
                        mEvInterface.IStopSlideEffect();
                    }

                    if(isBroadcastMaster()) {
                        ServerCommandManager.getInstance().sendPagePrev();
                    }
                }

                mIsClicking = false;
            }
        }
    }

    /**
     * Jumps to a page, with the same broadcast rules as the arrows but without the click guard;
     * the master sends the page number to clients.
     */
    public void onClickPlayPage(int page) {
        videoStop();

        if(!isBroadcastSlave() || isBroadcastSingle()) {
            if(isSupportSlideShow()) {
                if(mEvInterface.IIsNoneEffect(5, page)) {
                    changeScreenForSlideShow();
                    mEvInterface.ISlideShowPlay(5, page, -1);
                } else {
                    CMLog.d(LOG_CAT, "onClickPlayPage 1 ");
                    mSlideGLImage.myRenderer.onPlaySlideShow(5, page);
                    setViewMode(true);
                    mSlideGLImage.requestRender();
                }
            } else {
                CMLog.d(LOG_CAT, "onClickPlayPage no Support 1 ");

                mEvInterface.ISlideShowPlay(5, page, -1, false);
                mEvInterface.IStopSlideEffect();
            }

            if(isBroadcastMaster()) {
                broadcastPlayPage(page);
            }
        }
    }

    /**
     * Swipe and tap gestures from either processor turn pages through the same guarded methods as
     * the arrows; double tap does nothing here.
     */
    private SlideShowGestureProc.SlideShowGestureProcListener mSlideShowGestureProcListener = new SlideShowGestureProc.SlideShowGestureProcListener() {
        @Override
        public void onDoubleTapConfirmed() {
        }

        @Override
        public void onTouchPlayPrev() {
            onClickPlayPrev();
        }

        @Override
        public void onTouchPlayNext() {
            onClickPlayNext();
        }
    };

    /**
     * Seek bar touches: press marks dragging and plays the page under the thumb, moves are
     * ignored, and release or cancel ends dragging and plays the page again. While a page arrow is
     * pressed, events are consumed and nothing plays.
     */
    private View.OnTouchListener mPreviewSeekbarListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean bProcessed = false;
            switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CMLog.d(LOG_CAT, "mPreviewSeekbarListener MotionEvent.ACTION_UP or ACTION_CANCEL Start");
                if(m_bIsSeekbarDragging){
                    m_bIsSeekbarDragging = false;
                    onClickPlayPage(getPageFromCurrentProgress());
                    break;
                }
                // 드래그 중이 아니면 아래로 진행
            default:
                // A disabled arrow means a page button is mid-press, so the bar ignores input.
                if(!mPrevPage.isEnabled() || !mNextPage.isEnabled()) {
                    bProcessed = true;
                    break;
                }

                switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    m_bIsSeekbarDragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                    return bProcessed;
                }

                CMLog.d(LOG_CAT, "mPreviewSeekbarListener MotionEvent.ACTION_UP Start");
                onClickPlayPage(getPageFromCurrentProgress());
                break;
        }
        return bProcessed;
        }
    };

    /**
     * Delayed-message helper whose loop stops for good once killHandlerLoop sets isDie; isFinish
     * compares mLastProgress with the seek bar maximum.
     */
    public class HandlerLoop extends Handler {
        int mLastProgress = 1;
        boolean isDie = false;

        public void startHandlerLoop() {
            // Posts MSG_GET_THUMBNAIL_FROM_ENGINE to this handler after 400 ms, unless killed.
            if(!isDie)
                sendEmptyMessageDelayed(MSG_GET_THUMBNAIL_FROM_ENGINE, 400);
        }

        public void stopHandlerLoop() {
            removeMessages(MSG_GET_THUMBNAIL_FROM_ENGINE);
        }

        public void killHandlerLoop() {
            isDie = true;
        }

        public boolean isFinish() {
            return mLastProgress == mPreviewSeekBar.getMax();
        }
    }

    /**
     * Video Support Code
     */
    public void videoStop() {
        // Stops playback and hides the video frame, button and view, resetting the GL gesture
        // processor's play state. Called before page moves, mode changes and rotation so a clip
        // does not stay over another slide.
        if(mVideo != null) {
            if(mVideo.isPlaying()) {
                mVideo.stopPlayback();
            }

            if(mVideobtn.getVisibility() == View.VISIBLE){
                mGLGestureProc.isPlay = 0;

                m_VideoFrame.setVisibility(View.GONE);
                mVideobtn.setVisibility(View.GONE);
                mVideo.setVisibility(View.GONE);
            }

            if(mVideo.getVisibility() == View.VISIBLE) {
                mGLGestureProc.isPlay = 0;

                m_VideoFrame.setVisibility(View.GONE);
                mVideobtn.setVisibility(View.GONE);
                mVideo.setVisibility(View.GONE);
            }
        }
    }

    public class CloseActionReceiver extends BroadcastReceiver {

        @Override
        public void ctx_onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();

            if(strAction != null) {
                if(strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE")) {
                    int ninternalcmd = intent.getIntExtra("INTCMD", -1);
                    // Only the instance whose INTCMD matches finishes, so a close aimed at another
                    // document is ignored.
                    if(ninternalcmd == mInternalCmdType ) {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void OnPptSlidenoteStart() {
    }

    @Override
    public void OnPptSlideexInsert() {
    }

    @Override
    public void OnPptSlideMovePrev() {
    }

    @Override
    public void OnPptSlideMoveNext() {
    }

    @Override
    public void OnPptSlideDelete() {
    }

    @Override
    public Bitmap OnPptGetSlidesBitmap(int bBitmapImage, int nPageNum, int w,
            int h, boolean isHideSlide, String strSlideTitle) {
        return null;
    }

    @Override
    public Bitmap OnPptGetSlidenoteBitmap(int w, int h) {
        return null;
    }

    @Override
    public Bitmap OnPptSlideShowGetBitmap(int w, int h) {
        return null;
    }

    @Override
    public void OnPptSlideShowDrawBitmap() {
    }

    @Override
    public void OnPptOnDrawSlidenote(int pageNum) {
    }

    @Override
    public void OnLoadComplete(int bBookmarkExsit) {
        // For show-only files the page count is only known after loading, so it is read here,
        // fetching the engine again if the field is null.
        if(mbPPSFile) {
            if(mEvInterface != null) {
                mTotalPageNum = mEvInterface.IGetConfig().nTotalPages;
            } else {
                mEvInterface = EvInterface.getInterface();
                mTotalPageNum = mEvInterface.IGetConfig().nTotalPages;
            }

            if(mEvInterface != null) {
                mEvInterface.getJNIInterfaceHandleValue();
            }
        }

        // 슬레이브 로딩 완료처리
        if(isBroadcastSlave()) {
            // A slave starts receiving commands 1000 ms after loading, hooking mSlideHandler into
            // the client manager and resuming it.
            Handler slideHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ClientCommandManager.getInstance().setBroadcastHandler(mSlideHandler);
                    ClientCommandManager.getInstance().resumeClient();
                };
            };
            slideHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void getPageThumbnail() {
        // Thumbnail folder is per interface handle; the engine renders a 212 dp square image into
        // it, and OnDrawGetPageThumbnail reads it back.
        mThumbnailPath = FileUtils.makeThumbnailDir(this, getInterfaceHandle());
        CMLog.d(LOG_CAT, "getPageThumbnail() :: mThumbnailPath = " + mThumbnailPath);
        mEvInterface.IGetPageThumbnail(1, 1, Utils.dipToPixel(this, 212), Utils.dipToPixel(this, 212), mThumbnailPath, 1);
    }

    @Override
    public void OnTotalLoadComplete() {
        if(mbPPSFile) {
            // Show-only files reveal the GL view 300 ms after full load.
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_GL_VIEW, 300);    // 2

            // 저장할 수 있는 문서인 경우에만 썸네일 설정
            if(FileUtils.isSavableDirectory(this, mFilePath) || mSyncFileServiceType != -1) {
                getPageThumbnail();
            }
        }
    }

    @Override
    public void OnLoadFail(int nErrCode) {
        // 상태 code 값이 -22 일 때 패스워드 창 재호출 해야 한다.
        if(nErrCode != -5 && nErrCode != -22)
        {
            // Codes -5 and -22 go to the password screen, -22 marking a retry after a wrong
            // password. Other codes pick a message, with the generic open error for any code not
            // listed, and the dialog closes the show.
            int nMsgId = R.string.dm_file_open_err;
            switch(nErrCode) {
            case -4:
            case -1:
            case 0:
                nMsgId = R.string.dm_file_open_err;
                break;

            case -3:
            case -2:
                nMsgId = R.string.dm_file_open_err_unsupport_file;
                break;

            case -5:
                nMsgId = R.string.dm_open_password_error;
                break;

            case -33:
                nMsgId = R.string.po_already_open;
                break;
            case -7:
                nMsgId = R.string.dm_document_edit_protect;
                break;
            }
            AlertErrorAndCloseDlg(nMsgId);
        } else if(-22 == nErrCode) {
            OnPassWordActivity(true);
        } else {
            OnPassWordActivity(false);
        }
    }

    /**
     * Error popup that ends the show however it is left, by OK or by cancel. Outside touches do
     * not dismiss it, and the first press of the search key is swallowed.
     */
    protected void AlertErrorAndCloseDlg(int resid) {
        String strMsg = Activity.getResources(this).getString(resid);

        Builder builder = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new Builder(this, CMModelDefine.I.DIALOG_THEME());
        } else {
            builder = new Builder(this);
        }

        builder.setMessage(strMsg);
        builder.setCancelable(true);
        builder.setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFinish();
            }
        });

        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onFinish();
            }
        });

        builder.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0)
                    return true;

                return false;
            }
        });

        mErrorAndClosePopup = builder.create();
        mErrorAndClosePopup.setCanceledOnTouchOutside(false);    // 화면 밖 터치, dialog가 cancel되지 않도록 한다.

        mErrorAndClosePopup.show();
    }

    /**
     * 패스워드 입력 화면을 띄운다.
     */
    protected void OnPassWordActivity(boolean bReFail) {
        // Result returns under request code 30 and is handled by onResultPassWordActivity.
        Intent intentPasswordDlg = new Intent(this, PasswordActivity.class);
        intentPasswordDlg.putExtra("REFAIL", bReFail);
        startActivityForResult(intentPasswordDlg, 30);
    }

    @Override
    public void OnCloseDoc() {
    }

    @Override
    public void OnPageMove(int nCurrentPage, int nTotalPage, int nErrorCode) {
    }

    @Override
    public void OnProgressStart(int EV_PROGRESS_TYPE) {
    }

    @Override
    public void OnProgress(int EV_PROGRESS_TYPE, int nProgressValue) {
    }

    /**
     * Engine termination ends the show directly, without the save questions of onFinish.
     */
    @Override
    public void OnTerminate() {
        finish();
    }

    @Override
    public void OnSearchMode(int EEV_SEARCH_TYPE, int nCurrentPage, int nTotalPage,
            int nReplaceAllCount) {
    }

    @Override
    public Bitmap GetThumbnailBitmap(int nPageNum, int w, int h) {
        return null;
    }

    @Override
    public void OnDrawThumbnailBitmap(int nPageNum) {
    }

    @Override
    public Bitmap GetPageThumbnailBitmap(int nPageNum, int w, int h) {
        return null;
    }

    /**
     * 만들어진 썸네일 파일을 읽어 썸네일 DB에 등록한다.
     */
    @Override
    public void OnDrawGetPageThumbnail(int nPageNum) {
        // Called after getPageThumbnail's render. Reads the whole image file into memory and
        // stores it with the document's title, author, editor, page and word counts in the
        // thumbnail database. Any missing path, missing file or read error just returns.
        CMLog.d( LOG_CAT, "OnDrawGetPageThumbnail()" );

        if(mThumbnailPath == null || mThumbnailPath.length() == 0) {
            return;
        }

        // The engine writes a fixed file name inside the per-handle folder.
        File newfile = new File( mThumbnailPath + mThumbnailFileName );
        FileInputStream is;

        // Open Local File
        try {
            is = new FileInputStream( newfile );
        } catch( FileNotFoundException e ) {
            e.printStackTrace();
            CMLog.w( LOG_CAT, "Tried to get a thumbnail from \"" + mThumbnailPath + "\"" );
            return;
        }

        int size;
        try {
            size = is.available();
        } catch(IOException e) {
            e.printStackTrace();
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return;
        }

        // Buffer size comes from available(), which a local file reports as its full length.
        byte[] buffer = new byte[size];

        try {
            is.read(buffer);
        } catch(IOException e) {
            e.printStackTrace();
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return;
        }

        try {
            is.close();
        } catch(IOException e) {
            e.printStackTrace();
        }

        EV.SUMMARY_DATA   sumData       = mEvInterface.IGetSummaryData();
        String              strTitle        = sumData.szTitle;
        String              strAuthor       = sumData.szAuthor;
        String              strLastSaveby   = sumData.szModifiedBy;
        int                 nTotalPages     = sumData.nPage;
        int                 nTotalPara      = sumData.nWords;

        ThumbnailManager thumbMgr = ThumbnailManager.getInstance( this );

        // Sync 관련 로직
        if(mSyncFileServiceType != -1) {
            // Synced files are stored under their sync path, time, service and storage ids; local
            // files under mFilePath.
            thumbMgr.InsertFileInfoToDB(mSyncAbsolutePath, mSyncFileUpdatTime, mSyncFileServiceType, mSyncFileStorageId,
                                        buffer,
                                        strTitle, strAuthor, strLastSaveby, nTotalPages, nTotalPara);
        } else {
            thumbMgr.InsertFileInfoToDB(mFilePath, buffer,
                                        strTitle, strAuthor, strLastSaveby, nTotalPages, nTotalPara);
        }
    }

    @Override
    public Bitmap GetBitmap(int w, int h, boolean isNotUsedSmoothRender) {
        Bitmap bitmap = null;
        // The engine draws into a bitmap taken from the normal surface, but only once the show
        // started.
        if(mbSlideShow) {
            CMLog.d(LOG_CAT, "GetBitmap =  width = " + w + " height= " + h);
            bitmap = mSlideImage.getBitmap(w, h);
        }
        return bitmap;
    }

    @Override
    public void OnDrawBitmap(int nCallId, int bShowAutomap) {
        CMLog.d(LOG_CAT, "OnDrawBitmap = " + nCallId + " mbSlideShow = " + mbSlideShow + " m_bIsUseGLES = " + m_bIsUseGLES);
        // Draws the new frame on whichever surface is active and then refreshes eraser
        // availability for the page.
        if(mbSlideShow) {
            // SlideShow 뷰 설정
            if(m_bIsUseGLES) {
                mSlideGLImage.drawAllContents();
            } else {
                mSlideImage.drawAllContents();
            }
            mHandler.sendEmptyMessage(SlideShowActivity.MSG_SET_ERASE);    // 5
        }
    }

    @Override
    public void OnPptSlideShowEffectEnd(int nSubType) {
        CMLog.d(LOG_CAT, "OnPptSlideShowEffectEnd  = " + mSlideImage.getVisibility());
        // Only subtype 0 is handled. If the normal surface is already visible the view mode
        // switches now; otherwise it is made visible after 150 ms, which lets the last effect
        // frame finish.
        if(nSubType == 0) {
            if(mSlideImage.getVisibility() == SlideShowSurfaceView.VISIBLE) {
                mHandler.sendEmptyMessage(SlideShowActivity.MSG_NORMAL_VIEW_MODE);    // 3
            } else {
                mHandler.sendEmptyMessageDelayed(SlideShowActivity.MSG_SHOW_NORMAL_VIEW, 150);    // 1
            }
            mHandler.sendEmptyMessage(SlideShowActivity.MSG_SET_ERASE);    // 5
        }
    }

    @Override
    public void OnPrintMode(String strPrintFile) {
    }

    @Override
    public void OnPrintedCount(int nTotalCount) {
    }

    @Override
    public void OnTextToSpeachString(String strTTS) {
    }

    @Override
    public String OnGetResID(int nStrID) {
        return "";
    }

    @Override
    public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY setValue) {
    }

    /**
     * Rebuilds locale-dependent texts: the attendee line for a master, and the title, message and
     * buttons of the last built confirm popup. Dialog 38 gets the plain save message, not a
     * broadcast variant.
     */
    @Override
    public void onLocaleChange(int nLocale) {
        //HomeBroadcast 관련 text
        if(isBroadcastMaster()) {
            setBroadcastInfo(m_nBroadcastAttendee);
        }

        switch (mDlgId) {
            case 37:
                mConformMsgPopup.setTitle(R.string.dm_slide_show_marker_annotation);
                mConformMsgPopup.setMessage(Activity.getString(this, R.string.dm_slide_show_draw_conform));
                mConformMsgPopup.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setText(R.string.cm_btn_yes);
                mConformMsgPopup.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setText(R.string.cm_btn_no);
                break;
            case 38:
                mConformMsgPopup.setMessage(Activity.getString(this, R.string.dm_slide_show_save_conform));
                mConformMsgPopup.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setText(R.string.cm_btn_yes);
                mConformMsgPopup.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setText(R.string.cm_btn_no);
                break;
        }
    }

    @Override
    public Bitmap GetPrintBitmap(int w, int h) {
        return null;
    }

    @Override
    public void OnPrintCompleted(int zoomScale) {
    }

    @Override
    public void OnBFinalDrawBitmap(int nReserved) {
    }

    @Override
    public void OnEditCopyCut(int caller, int nType, int nResult,
            String text, String data,
            int nMode) {
    }

    /**
     * Engine reports the end of a save started by onSaveDocument. Progress closes, flags clear,
     * and on success the path, recent list, thumbnail and saved mode are updated, the sync upload
     * starts, and the show closes if that was requested.
     */
    @Override
    public void OnSaveDoc(int bOk) {
        CMLog.e(LOG_CAT, "OnSaveDoc - POPUP_DIALOG_SAVE_PROGRESS");
        DlgFactory.getInstance().dismisProgress(this, 11);
        mbSaving = false;
        mbChangeDocument = false;

        if(bOk == 1) {
            // 메모리 오픈으로 동작하는 경우 메모리 파일도 저장한다.
            if(InterfaceManager.getInstance().isMemoryOpen() == true && TextUtils.isEmpty(mSaveFilePath) == false) {
                // Memory-opened documents also write the memory file.
                mEvInterface.ISaveMFile(mSaveFilePath, false, false);
            }

            // A save under a new name makes that the current file and adds it to the recent list.
            if(mSaveFilePath != null && mSaveFilePath.equals(mFilePath) == false) {
                mFilePath = mSaveFilePath;
                RecentFileManager.getInstance().InsertFileInfoToDB(this, mFilePath);
            }

            if(FileUtils.isSavableDirectory(this, mFilePath)) {
                mHandler.sendEmptyMessage(SlideShowActivity.MSG_THUMBNAIL_PAGE);    // 9
            }

            // Mode restore and the after-save step go through mSlideHandler so they run after this
            // callback returns.
            mSlideHandler.sendMessage(mSlideHandler.obtainMessage(SLIDE_MESSAGE_CHANGE_MODE, mSavedSlideMode, 0));
            mSlideHandler.sendEmptyMessage(SLIDE_MESSAGE_FILE_SAVED);

            // Sync 처리
            if(mSyncFileServiceType != -1) {
                // Synced files are uploaded next; the result returns under code 50.
                Intent sync = new Intent(this, FileSyncActivity.class);
                sync.putExtra("key_current_file", mFilePath);
                sync.putExtra("key_sync_file_path", mSyncFilePath);
                sync.putExtra("key_sync_file_id", mSyncFileId);
                sync.putExtra("key_sync_target_id", mSyncFileTargetId);
                sync.putExtra("key_sync_storage_id", mSyncFileStorageId);
                sync.putExtra("key_sync_service_type",mSyncFileServiceType);
                startActivityForResult(sync, 50);
            }

            if(mbSaveAndFinish)
                onFinish();
        } else {
            // After a failed save the mode comes back and pending remote commands are processed.
            mSlideHandler.sendMessage(mSlideHandler.obtainMessage(SLIDE_MESSAGE_CHANGE_MODE, mSavedSlideMode, 0));
            mSlideHandler.sendEmptyMessage(100);
        }
    }

    @Override
    public void OnBookMarkEditorMode() {
    }

    @Override
    public void OnEditOrViewMode(int bEditMode, int EV_EDITMODETYPE) {
    }

    @Override
    public void OnNewDoc(int bOk) {
    }

    @Override
    public void OnHidAction(int EEV_HID_ACTION) {
    }

    @Override
    public void OnInsertTableMode() {
    }

    @Override
    public void OnIMEInsertMode() {
    }

    @Override
    public void OnUndoOrRedo(boolean bUndo, int nAction, int nPage1, int nPage2) {
    }

    @Override
    public void OnCoreNotify(int nNotifyCode) {
        // 마지막 슬라이드 도달 통지
        if(  nNotifyCode == 14  ) {
            // Engine notice 14 stops effects and posts MSG_SLIDE_END; the flag lets a page move in
            // between cancel the end screen.
            m_bDoubleCheckLastSlide = true;
            mEvInterface.IStopSlideEffect();
            mHandler.sendEmptyMessage(MSG_SLIDE_END);    /* = 8 */
        }
    }

    @Override
    public void OnCoreNotify2(int nNotifyCode2, int nData) {
    }

    @Override
    public void OnSpellCheck(String pWordStr, int nLen, int bClass,
            int nPageNum, int nObjectID, int nNoteNum, int nParaIndex,
            int nColIndex) {
    }

    @Override
    public void OnPptDrawSlidesBitmap(int pageNum) {
    }

    @Override
    public Bitmap GetChartThumbnailBitmap(int index, int w, int h) {
        return null;
    }

    @Override
    public void OnDrawGetChartThumbnail(int index) {
    }

    @Override
    public void OnInsertFreeformShapes() {
    }

    @Override
    public void OnFlick(int nRetData) {
    }

    @Override
    public void OnPptInsertchart(int nPPTChartStatus) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On focus the engine is pointed back at this document and listener, and told the normal
        // surface size.
        if(hasFocus) {
            mEvInterface.SetInterfaceHandleAddress(mEvDocHandle);
            mEvInterface.ISetListener(this, this, null, this, null, null);
            mEvInterface.IChangeScreen(1, mSlideImage.getWidth(), mSlideImage.getHeight());
        }
		super.onWindowFocusChanged(hasFocus);
    }

    public boolean getTranstionInfo() {
        EV.SLIDE_TRANSITION_INFO info = mEvInterface.IGetSlideShowEffect(mSlideShowStartPage);
        CMLog.d(LOG_CAT, "getTranstionInfo Start : " + info.nAdvTime);
        // True when the start page's transition info has bAdvTime set to 1.
        if(info.bAdvTime == 1)
            return true;
        else
            return false;
    }

    /**
     * SlideShow Thread Queue를 이용한, Event Handling
     */
    private static final int SLIDE_MESSAGE_CHANGE_MODE         = 201;    // ChangeModeMessage
    /**
     * Message ids for mSlideHandler alongside 100 (apply remote commands) and 10, 11, 40, 41
     * (connection and change notices).
     */
    private static final int SLIDE_MESSAGE_FILE_SAVED         = 202;

    private void setSlideVisibility() {
        // Leaves the end screen: shows the slide surface, restores the saved mode and clears
        // m_bIsLastSlide so mHandler works again. When IIsNoneEffect(1, 0) is false, the current
        // page is replayed.
        mSlideImage.setVisibility(View.VISIBLE);

        mSlideShowFinished.setVisibility(View.GONE);
        mLastSlideImage.setVisibility(View.GONE);

        onChangeMode(m_bSlideModeState);
        m_bIsLastSlide = false;

        if(!mEvInterface.IIsNoneEffect(1, 0)) {
            changeScreenForSlideShow();
            mEvInterface.ISlideShowPlay(5, mEvInterface.IGetConfig().nCurPage, -1, true);
        }

        if(isBroadcastMaster()) {
            mLayoutImageMode.setVisibility(View.VISIBLE);
        }
    }

    private void setLastSlideVisibility() {
        // Shows the end screen. The mode is saved first, then SHOW_END_MODE applied, and only then
        // is m_bIsLastSlide set, so onChangeMode's own work is not blocked.
        mSlideImage.setVisibility(View.GONE);

        mSlideShowFinished.setVisibility(View.VISIBLE);
        mLastSlideImage.setVisibility(View.VISIBLE);

        m_bSlideModeState = mSlideShowMode;
        onChangeMode(SlideShowMode.SHOW_END_MODE);
        m_bIsLastSlide = true;

        if(isBroadcastMaster()) {
            mLayoutImageMode.setVisibility(View.GONE);
        }
    }

    private Handler mSlideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            // Applies a mode passed in arg1, used after saving.
            case SLIDE_MESSAGE_CHANGE_MODE:
                onChangeMode(msg.arg1);
                break;
            // After a save, a master with a pending change picks the next document, a slave whose
            // master changed or ended closes, and otherwise remote commands resume.
            case SLIDE_MESSAGE_FILE_SAVED:
                if(isBroadcastMaster() && m_bBroadcastChange) {    // 파일 저장 완료 및 저장 루틴에 따른 문서 변경 처리
                    m_bBroadcastChange = false;
                    onChangeDocument();
                } else if(isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd )) {
                    onFinish();
                } else {
                    mSlideHandler.sendEmptyMessage(100);
                }
                break;
            // Skipped for a slave about to close, an alone slave, or during a save; those commands
            // remain queued for a later 100.
            case 100:    // 수신 명령 처리
                if((isBroadcastSlave() && (m_bBroadcastChange || m_bBroadcastMasterEnd )) ||
                    isBroadcastSingle() || mbSaving) {
                    break;
                } else {
					applyRemoteCommands();
				}
                break;
            // Connection progress finished.
            case 10:
                stopProgress();
                break;
            // Connection failure or error: stop progress and, unless the session already ended,
            // offer to reconnect.
            case 11:
                stopProgress();
                if(!m_bBroadcastMasterEnd) {
                    mConnectMessage = Activity.getString(SlideShowActivity.this, R.string.bc_err_connection_fail) + "\n" + Activity.getString(SlideShowActivity.this, R.string.bc_msg_connect_retry);
                    showConnectDialog();
                }
                break;
            case 40:
                stopProgress();

                if(!m_bBroadcastMasterEnd) {
                    mConnectMessage = Activity.getString(SlideShowActivity.this, R.string.bc_err_connection_except) + "\n" + Activity.getString(SlideShowActivity.this, R.string.bc_msg_connect_retry);
                    showConnectDialog();
                }
                break;
            // Document change notice, shown only to an alone slave.
            case 41:
                if(isBroadcastSingle()) {
                    String message = Activity.getString(SlideShowActivity.this, R.string.bc_msg_change_document) + "\n" +
                            Activity.getString(SlideShowActivity.this, R.string.bc_msg_change_document_info);
                    Toast.makeText(SlideShowActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        };
    };

    /**
     * Broadcast Slave가 수신한 명령을 슬라이드 쇼에 적용한다.
     */

    public void applyRemoteCommands() {
        // Drains the client command queue on the main thread until it is empty or the session is
        // changing or ending. Each command repeats a master action: page moves, modes, pointer and
        // pen data, erase all, orientation, content area, and connection endings.
        do {
            CommandMessageResponse recvMessage = ClientCommandManager.getInstance().getCommand();

            // Commands 106, 107 and 108 set these flags, so the loop stops after the command that
            // ends the session.
            if(recvMessage == null || m_bBroadcastChange || m_bBroadcastMasterEnd)
                break;

            /* do slideshow action */
            switch(recvMessage.getCommandType()) {
            // Page move: leaves the end screen if shown, resyncs GL, then -2 goes back, -1
            // forward, and any other number jumps to that page. Effects stop at once so the slave
            // shows the final slide.
            case 10:    // 페이지 이동
                m_bDoubleCheckLastSlide = false;

                if(m_bIsLastSlide) {
                    setSlideVisibility();
                }

                changeScreenForSlideShow();

                PageMoveMessage pageMsg = new PageMoveMessage();
                pageMsg.convertStrToObj(recvMessage.getCommandValueString());

                switch(pageMsg.getPageNumber()) {
                case -2 :    // 이전 페이지
                    mEvInterface.ISlideShowPlay(1);
                    mEvInterface.IStopSlideEffect();
                    break;
                case -1 :    // 다음 페이지
                    mEvInterface.ISlideShowPlay(2);
                    mEvInterface.IStopSlideEffect();
                    break;
                default:
                    mEvInterface.ISlideShowPlay(5, pageMsg.getPageNumber(), -1);
                    mEvInterface.IStopSlideEffect();
                    break;
                }
                break;
            case 11:    // 모드 변경
                ChangeModeMessage changeModeMsg = new ChangeModeMessage();
                changeModeMsg.convertStrToObj(recvMessage.getCommandValueString());
                onChangeMode(changeModeMsg.getMode());
                break;
            // Pointer colour only; the slave's own pointer swatches are not changed.
            case 15:    // 포인터 옵션
                PointerOptionMessage pointerOption = new PointerOptionMessage();
                pointerOption.convertStrToObj(recvMessage.getCommandValueString());
                mPointerDraw.setColor(pointerOption.getColor());
                break;
            // Pointer events are scaled to this screen and replayed on the pointer layer.
            case 16:    // 포인터 이벤트
                PointerEventMessage pointerEventMsg = new PointerEventMessage();
                pointerEventMsg.convertStrToObj(recvMessage.getCommandValueString());
                pointerEventMsg.correctResolution();
                MotionEvent event = MotionEvent.obtain(0, 0, pointerEventMsg.getAction(), pointerEventMsg.getX(), pointerEventMsg.getY(), 0);
                event.setAction(pointerEventMsg.getAction());
                event.setLocation(pointerEventMsg.getX(), pointerEventMsg.getY());
                mPointerDraw.onTouch(event);
                break;
            case 12:    // 마커 옵션
                MarkerOptionMessage markerOption = new MarkerOptionMessage();
                markerOption.convertStrToObj(recvMessage.getCommandValueString());
                // Writing MARKER_OPTION_MODE first guarantees onChangeMode(MARKER_MODE) runs and
                // applies the new pen settings through onChangeMarker.
                mSlideShowMode = SlideShowMode.MARKER_OPTION_MODE;
                mMarkerOption.initOptions(markerOption.getMode(), markerOption.getThickness(), markerOption.getColor());
                onChangeMode(SlideShowMode.MARKER_MODE);    // 펜 데이터시 모드 변경
                break;
            // HID and pen data are scaled to this screen and given to the engine; both mark the
            // slide as changed so closing offers to save.
            case 13:    // HID 데이터
                HIDActionMessage hidActionMsg = new HIDActionMessage();
                hidActionMsg.convertStrToObj(recvMessage.getCommandValueString());
                hidActionMsg.correctResolution();
                mEvInterface.IHIDAction(hidActionMsg.getAction(), hidActionMsg.getX(), hidActionMsg.getY(), 0, hidActionMsg.getTime(), hidActionMsg.getPressLevel());
                mbChangeDocument = true;
                break;
            case 14:    // 펜 데이터
                PenPositionMessage penPositionMsg = new PenPositionMessage();
                penPositionMsg.convertStrToObj(recvMessage.getCommandValueString());
                penPositionMsg.correctResolution();
                mEvInterface.ISetPenPosition(penPositionMsg.getX(), penPositionMsg.getY(), penPositionMsg.getTime(), penPositionMsg.getPressLevel(), penPositionMsg.getCount());
                mbChangeDocument = true;
                break;
            // Clears the eraser highlight and forces marker mode before wiping all pen data.
            case 17:    // 모두 지우기
                // 목적 : Eraser가 OFF 된 상태에서는 EraseAll만 실행되도록 처리
                if(mEraserMode != null)
                    mEraserMode.setSelected(false);

                // Master가 현재 Marker 관련 옵션을 보고 있을 수 잇기 때문에, 강제적으로 Mode 변경
                onChangeMode(SlideShowMode.MARKER_MODE);
                mEvInterface.ISetClearAllPen();
                break;
            // Orientation 0, 2 or other values map as in setOrientation.
            case 18:    // 화면 방향
                OrientationMessage orientationMsg = new OrientationMessage();
                orientationMsg.convertStrToObj(recvMessage.getCommandValueString());
                setOrientation(orientationMsg.getOrientation());
                break;
            // Stores the master's size and area for later coordinate scaling.
            case 20:    // Broadcast View Area Set
                ContentAreaMessage contentAreaMsg = new ContentAreaMessage();
                contentAreaMsg.convertStrToObj(recvMessage.getCommandValueString());
                ClientCommandManager.getInstance().setServerArea(
                    contentAreaMsg.getWidth(),
                    contentAreaMsg.getHeight(),
                    contentAreaMsg.getArea());
                break;
            // Master closed (106) or connection error (107): the session ends and the close
            // sequence starts, only while the client is running.
            case 106:
                if(ClientCommandManager.getInstance().isRunning() == true) {
                    Toast.makeText(this, R.string.bc_err_connection_closed, Toast.LENGTH_SHORT).show();
                    m_bBroadcastMasterEnd = true;    // 마스터 수신 LOOP 중지
                    onCloseSlideShow();
                }
                break;
            case 107:
                if(ClientCommandManager.getInstance().isRunning() == true) {
                    Toast.makeText(this, R.string.bc_err_connection_except, Toast.LENGTH_SHORT).show();
                    m_bBroadcastMasterEnd = true;    // 마스터 수신 LOOP 중지
                    onCloseSlideShow();
                }
                break;
            // Master changed document: the client pauses instead of ending, so onFinish leaves it
            // alive.
            case 108:
                if(ClientCommandManager.getInstance().isRunning() == true) {
                    m_bBroadcastChange = true;
                    ClientCommandManager.getInstance().pauseClient();
                    onCloseSlideShow();
                }
                break;
			}
        } while(true) ;
    }

    /**
     * 0 lets the device rotate freely, 2 locks landscape, any other value locks portrait.
     */
    private void setOrientation(int orientation) {
        if(orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if(orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Reconnect prompt shown by mSlideHandler 11 and 40; mConnectMessage holds its text.
     */
    private AlertDialog mConnectDialog = null;
    private String mConnectMessage = null;
    private void showConnectDialog() {
        Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(SlideShowActivity.this, CMModelDefine.I.DIALOG_THEME());
        } else {
            builder = new AlertDialog.Builder(SlideShowActivity.this);
        }

        // OK reconnects and shows progress; cancel ends the session and closes. It cannot be
        // dismissed without a choice.
        mConnectDialog = builder.setMessage(mConnectMessage).setPositiveButton(R.string.cm_btn_ok, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClientCommandManager.getInstance().reconnectSocket();
                startProgress();
            }
        }).setNegativeButton(R.string.cm_btn_cancel, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_bBroadcastMasterEnd = true;    // 마스터 수신 LOOP 중지
                onCloseSlideShow();
            }
        }).setCancelable(false).create();

        mConnectDialog.setCanceledOnTouchOutside(false);
        mConnectDialog.show();
    }

    // 로딩바 관련 처리
    private ProgressDialog mProgressDialog = null;
    private void startProgress() {
        String message = Activity.getString(SlideShowActivity.this, R.string.bc_msg_progress_connect);
        // Indeterminate connection progress that back can cancel, which ends the session and
        // closes.
        mProgressDialog = ProgressDialog.show(SlideShowActivity.this, "", message, true, true);

        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                m_bBroadcastMasterEnd = true;    // 마스터 수신 LOOP 중지
                onCloseSlideShow();
            }
        });

        mProgressDialog.show();
    }

    /**
     * Safe to call when no progress is shown; the reference is always cleared.
     */
    private void stopProgress() {
        if(mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        mProgressDialog = null;
    }

	// Broadcast Thread Queue를 이용한, 상태 정보 처리 및 메시지 관리
    final private int MASTER_MSG_BROADCAST_INFO = 0;
    /**
     * Message ids for mMasterHandler, posted by the master's status thread and handled on the main
     * thread.
     */
    final private int MASTER_MSG_BLUETOOTH_STATUS = 1;
    final private int MASTER_MSG_WIFI_CLOSED = 2;
    final private int MASTER_MSG_WIFI_CHANGED = 3;

    Handler mMasterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case MASTER_MSG_BROADCAST_INFO:
                setBroadcastInfo(msg.arg1);
                break;
            case MASTER_MSG_BLUETOOTH_STATUS:
                // Bluetooth button highlights while the device is discoverable.
                mBtnBluetooth.setSelected(msg.arg1 == 1 ? true : false);
                break;
            case MASTER_MSG_WIFI_CHANGED:
                Toast.makeText(SlideShowActivity.this, R.string.bc_msg_info_ip_changed, Toast.LENGTH_SHORT).show();
                break;
			}
        };
    };

    /**
     * Title-bar tooltips for the master only. Settings shows pointer or pen text by mode, and
     * other modes show none.
     */
    private View.OnLongClickListener broadcastTootipListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(isBroadcastMaster()) {
                if(v == mImageSettings) {
                    switch(mSlideShowMode) {
                    case SlideShowMode.POINTER_MODE:
                        Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mImageSettings, R.string.slide_show_tooltip_pointer_setting);
                        break;
                    case SlideShowMode.MARKER_MODE:
                        Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mImageSettings, R.string.slide_show_tooltip_pen_setting);
                        break;
                    }
                } else if(v == mImageEraser) {
                    Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mImageEraser, R.string.slide_show_tooltip_erase);
                } else if(v == mImageEraseAll) {
                    Utils.showActionBarToolTip(SlideShowActivity.this, SlideShowActivity.this.mTitleBar, SlideShowActivity.this.mImageEraseAll, R.string.slide_show_tooltip_erase_all);
                }
            }
            return true;
        }
    };

    /**
     * Swipes on the end screen. Right by more than 40 px returns to the last slide unless the
     * engine is busy; the master resends the page and an alone slave replays the last page. Left
     * by more than 40 px closes. Following slaves ignore swipes, and the event is never consumed.
     */
    private OnTouchListener onLastSlideTouchListener = new OnTouchListener() {
        private float x;
        private float direction;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(!isBroadcastSlave() || isBroadcastSingle()) {
                switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    direction = event.getX() - x;
                    if(direction > 40) {
                        if(!mEvInterface.IIsWaitingFlag()) {
                            setSlideVisibility();
                        }

                        if(isBroadcastMaster()) {
                            broadcastPlayPage(mEvInterface.IGetConfig().nCurPage);
                        } else if(isBroadcastSingle()) {
                            onClickPlayPage(mEvInterface.IGetConfig().nTotalPages);
                        }
                    } else if(direction < -40) {
                        if(!mEvInterface.IIsWaitingFlag()) {
                            onCloseSlideShow();
                        }
                    }
                    break;
                }
            }

            return false;
        }
    };

    public String getOpenFilePath() {
        return mFilePath;
    }
    /**
     * True when the engine is currently bound to this show's document handle.
     */
    public boolean isEngineOccupied() {
        return mEvInterface.getJNIInterfaceHandleValue() == mEvDocHandle;
    }

    /**
     * mbSaveAndFinish is read by OnSaveDoc, so a successful save ends the show; when onSave opens
     * save-as, the flag is read once that save completes.
     */
    public void ppsOnSave() {
        onSave();
        mbSaveAndFinish = true;
    }
}
