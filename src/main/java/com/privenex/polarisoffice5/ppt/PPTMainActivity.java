/*
 * Runs the slide editor screen for presentation documents, on top of the shared editor base
 * activity and its native engine interface (mEvInterface). Each slide is a row in one
 * SlideDragNDropAdapter, which is shared by a horizontal list for portrait and a vertical list for
 * landscape; the engine's page numbers are 1-based and adapter indices are 0-based, so most calls
 * add or subtract one. Slide thumbnails are produced one page at a time: ThumbnailHandler asks the
 * engine for the next missing or modified page, the engine calls back through OnPptGetSlidesBitmap
 * and OnPptDrawSlidesBitmap, and that callback schedules the next request. Popups for slide
 * actions, slide layouts, background colour and the slide show share the mPopupMenu, mPopupLayout
 * and mbDismissPopup state. Slide show, transition and animation screens are started for a result,
 * and ctx_onActivityResult restores the listener, screen mode and slide list when they return.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.VideoFrameLayout;
import com.privenex.polarisoffice5.common.RulerView;
import com.privenex.polarisoffice5.common.ViewSettEventDlg;
import com.privenex.polarisoffice5.common.marker.ColorPaletteLinearLayout;
import com.privenex.polarisoffice5.ppt.dualview.SlideShowSettingsAdapter;

/**
 * Activity for editing and viewing slide documents. It also receives engine callbacks as the
 * presentation editor listener, and receives scroll events from both slide lists so that thumbnail
 * work waits until a list is idle.
 */
public class PPTMainActivity extends EvBaseEditorActivity 
								implements E.EV_SCREENMODE_TYPE, EvListener.PptEditorListener, E.EV_SLIDE_TEMPLATE_TYPE, E.EV_MOVE_TYPE, E.EV_VIDEO_STATUS, AbsListView.OnScrollListener
{
	/**
	 * Intent actions for external display state. mBroadcastReceiver is registered for them only
	 * when the vendor check in ctx_onCreate passes, and ctx_onDestroy unregisters it under the
	 * same check.
	 */
	private static final String ACTION_HDMI_PLUGGED	= "android.intent.action.HDMI_PLUGGED";
	private static final String ACTION_WIFI_DISPLAY	= "android.intent.action.WIFI_DISPLAY";
	/**
	 * Message id for mHandler. OnCoreNotify sends it after a 50 ms delay, and it re-enables the
	 * four slide buttons.
	 */
	private static final int HANDLE_CB_CORE_NOTIFY	= 601;
	
	private final String LOG_CAT = "PPTMainActivity";

	/** 
	 * UI 의 왼쪽 슬라이드 매니저를 닫고 열기위한 버튼 
	 */
	private ImageButton mSlideManageOpenCloseBtn		= null;
	/**
	 * 슬라이드 매니저를 열어놓았는지에 대한 플래그 세로 한정
	 */
	private boolean mbPSlideMangeOpen					= true;
	/**
	 * 슬라이드매니져 닫힌 상태에서 열릴것을 대기하고있는지에 대한 플래그
	 */
	private boolean mbWaitingPSlideManageShow = false;
	/**
	 * 화면이 세로 일때의 슬라이드 매니저
	 */
	private View mPSlideManage							= null;
	/**
	 * Container that holds mPSlideManage. Code decides whether the portrait manager is open by
	 * this container's visibility, not by the inflated view's.
	 */
	private LinearLayout mPSlideManageLayout			= null;
	/**
	 * 화면이 가로 일때의 슬라이드 매니저
	 */
	private View mLSlideManage							= null;
	/**
	 * Portrait and landscape lists for the same slides. Both get mSlideDragNDropAdapter through
	 * setAdapter when shown, so a selection change made through the adapter appears in whichever
	 * list is visible.
	 */
	private HorizontalListView mPSlideList				= null;
	private ListView mLSlideList						= null;
	/**
	 * The single adapter shared by both lists. ctx_onCreate obtains it from getInstance, and
	 * onSlideShowActivity passes it to keepInstance before the slide show starts.
	 */
	private SlideDragNDropAdapter mSlideDragNDropAdapter= null;
	/**
	 * Popup for slide actions, the slide-show start choice, the background palette or the layout
	 * picker, one at a time. Several dismiss listeners set it back to null, and callers test for
	 * null to learn whether a popup is up.
	 */
	private PopupWindow mPopupMenu						= null;
	/**
	 * Layout-picker popup opened by the add button or the new-slide shortcut. Its dismiss listener
	 * nulls it, so a second tap on the add button closes it instead of opening a second one.
	 */
	private PopupWindow	mPopupLayout					= null;
	/**
	 * List item and position the slide action popup was opened for. The more, background and
	 * layout popups reuse them after the first popup is dismissed, and tempVariableInit clears
	 * them.
	 */
	private View mTempItemView							= null;
	private int mTempItemPosition						= -1;
	/**
	 * Screen position of mTempItemView, captured when the action popup opens.
	 * getPopupLocationOnScreen places the follow-up popups from these saved values rather than
	 * from the view's current position.
	 */
	private int mItemViewX								= 0;
	private int mItemViewY								= 0;
	/**
	 * Chooses what onClickLayout does with a picked layout: true adds a new slide with that
	 * layout, false changes the selected slide's layout. The add paths set it to true and the
	 * popup's layout entry sets it to false.
	 */
	private boolean mbAddSlideAndChangeLayout			= true;
	private int mCallPPTBackID							= 65535;/// 이전 콜백 ID
	
	private View mSlideNote								= null;
	private View mPopupView								= null;
	private FrameLayout mSlideNoteLayout				= null;
	private EditText mSlideNoteEditText					= null;
	private AlertDialog mSlideShowDialog				= null;
	private TextView mSlideNoteTextView					= null;

	private TranslateAnimation mShowAnimation			= null;
	private TranslateAnimation mHideAnimation			= null;

	/**
	 * Master slide image filled by OnPptGetSlidesBitmap while mbMasterSlideImage is true. Each new
	 * request recycles the previous bitmap before allocating the next.
	 */
	private Bitmap mMasterSlideImage					= null;
	private String mSlideNoteString						= null;
	private int mSlideImageWidth						= 0;
	private int mSlideImageHeight						= 0;
	/**
	 * Set from the last OnDrawBitmap call id (26 and 61 respectively). While either is true,
	 * canRequestThumbnail refuses, so thumbnail rendering waits until the view is no longer
	 * moving.
	 */
	private boolean mbScrolling							= false;
	private boolean mbFlicking							= false;
	/**
	 * 0-based index where getHaveToDrawingPageCount resumes its search for a page needing a
	 * thumbnail. It is reset to 0 once a full pass finds nothing.
	 */
	private int mLatestModifyCheckPageIndex				= 0;
	private int mMasterSlideImageLeft					= 0;
	private int mMasterSlideImageTop					= 0;
	private int mMasterSlideImageWidth					= 0;
	private int mMasterSlideImageHeight					= 0;
	/**
	 * Last scroll state reported by either slide list. Thumbnails are only requested while it
	 * equals SCROLL_STATE_IDLE.
	 */
	private int mListScrollState						= 0;
	/**
	 * 1-based page whose note is loaded in the note editor. setSlideNoteString writes the edited
	 * text back to this page, and OnDrawBitmap compares it with the engine's current page to
	 * notice a page change.
	 */
	private int mPageNum								= 0;
	private int mPointerColor							= 0;
	private int mMarkerType								= 0;
	private int mMarkerThickness						= 10;
	private int mMarkerColor							= 0;
	/**
	 * Indexes into ExternalDisplayResolution, with 0 meaning no display. The slide show popup
	 * offers the settings dialog only when external display support is on and one of these is
	 * nonzero.
	 */
	private int mHDMIResolution							= 0;
	private int mWIFIDisplayResolution					= 0;
	/**
	 * While true, OnPptGetSlidesBitmap allocates into mMasterSlideImage instead of a slide
	 * thumbnail. It is set just around each IGetMasterSlideImage call.
	 */
	private boolean mbMasterSlideImage					= false;
	/**
	 * True between the drag list's onStartAnimation and onEndAnimation. During that window
	 * OnPptDrawSlidesBitmap only flags that thumbnails changed, and onEndAnimation does the
	 * notifyDataSetChanged.
	 */
	private boolean mbStartAnimation					= false;
	/**
	 * When true and mPopupMenu is showing, dispatchTouchEvent consumes the next ACTION_DOWN and
	 * clears the flag.
	 */
	private boolean mbDismissPopup						= false;
	/**
	 * Portrait continuous-page mode. onChangeScreenMode toggles it, and getContinuMode reports
	 * false in landscape whatever its value.
	 */
	private boolean mbContinueMode						= true;
	/**
	 * Asks the next portrait surface change (ActivityMsgProc case 5 or prepareChangeScreen) to
	 * reapply the screen mode. The slide note sets it when shown in landscape and when hidden.
	 */
	private boolean mbScreenModeUpdate					= false;
	private boolean mbSmartGuides						= true;
	
	private NfcAdapter mNfcAdapter						= null;
	private NfcCallback mNfcCallback					= null;
	private boolean mSBeamEnabled						= false;
	
	/**
	 * Becomes true after a slide is cut or copied. Until then onCreatePopupMenu hides the paste
	 * entry.
	 */
	private boolean mbPaste								= false;
	private int mSlideNoteLayoutLandScapeHeight			= 0;
	private int mSlideNoteLayoutPortraitHeight			= 0;
	/**
	 * Value of IIsContinuePageView_Editor saved before the slide show or transition screen opens.
	 * ctx_onActivityResult compares it with the engine's state on return and then resets it to 0.
	 */
	private int mbeforeSlideShowForScreenMode			= 0;
	private int mbeforeSlideShowForZoom					= 0;
	
	private SlideLayoutImageView templete_1				= null;
	private SlideLayoutImageView templete_2				= null;
	private SlideLayoutImageView templete_3				= null;
	private SlideLayoutImageView templete_4				= null;
	private SlideLayoutImageView templete_5				= null;
	private SlideLayoutImageView templete_6				= null;
	private SlideLayoutImageView templete_7				= null;
	private SlideLayoutImageView templete_8				= null;
	private SlideLayoutImageView templete_9				= null;
	private SlideLayoutImageView templete_10			= null;
	private SlideLayoutImageView templete_11			= null;

	/**
	 * Quality argument passed to every ISlideObjStartEx thumbnail request.
	 */
	public static float THUMBNAIL_QUALITY				= 0.4f;

	public static final int MSG_UPDATE_SLIDE_NOTE		= 1;
	public static final int POPUPMENU_DISMISS			= 2;
	public static final int POPUPMENU_SHOWING_TIME		= 2500;



	// { 해상도 비트 마스크, 가로, 세로 }
	public static final int[][] ExternalDisplayResolution = {
										{0x00000000, 0, 0},
										{0x00000001, 640, 480			},
										{0x00000002, 720, 480			},
										{0x00000004, 720, 576			},
										{0x00000008, 1280, 720			},
										{0x00000010, 1920, 1080			},
										{0x00000020, 800, 600			},
										{0x00000040, 1024, 768			},
										{0x00000080, 1152, 864			},
										{0x00000100, 1280, 768			},
										{0x00000200, 1280, 800			},
										{0x00000400, 1360, 768			},
										{0x00000800, 1366, 768			},
										{0x00001000, 1280, 1024			},
										{0x00002000, 1400, 1050			},
										{0x00004000, 1400, 900			},
										{0x00008000, 1600, 900			},
										{0x00010000, 1600, 1200			},
										{0x00020000, 1680, 1024			},
										{0x00040000, 1680, 1050			},
										{0x00080000, 1920, 1200			},
										{0x00100000, 800, 480			},
										{0x00200000, 854, 480			},
										{0x00400000, 864, 480			},
										{0x00800000, 640, 360			}
										};



	/// =================================================================================
	/// Activity Override.
	/// =================================================================================
	
	///onCreate() : Activity 최초 기동시 실행.
	///onResume() : Activity Focus 획득시 실행.
	///onPause() : Activity Focus 상실시 실행.
	///onDestroy() : Activity 종료시 실행.
	@Override
	public void ctx_onCreate (Bundle savedInstanceState)
	{
		// 타이틀 바 제거
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		// Builds both slide managers before the base class onCreate runs, then finishes set-up
		// that needs mView and mRulerView. The order matters: mView is read only after
		// super.ctx_onCreate returns.
		setContentView(R.layout.main);
		
        // Portrait manager: inflated here and added to the slide_manage container. Its list is
        // wired for scrolling and drag-and-drop only if the layout actually produced the
        // drag-and-drop subclass.
        LayoutInflater inflater = LayoutInflater.from(this);

        //세로 슬라이드 매니저
        mPSlideManage = inflater.inflate(R.layout.slide_manage_portrait, null);
        mPSlideList = (HorizontalListView) citrix.android.view.View.findViewById(mPSlideManage, R.id.slide_manage_port_list);
        if (mPSlideList instanceof SlideDragNDropHorizontalListView)
        {
        	mPSlideList.setOnScrollListener(PPTMainActivity.this);		
        	((SlideDragNDropHorizontalListView)mPSlideList).setParent(PPTMainActivity.this);
        	((SlideDragNDropHorizontalListView)mPSlideList).setSlideDragNDropListener(mSlideDragNDropListener);
        	((SlideDragNDropHorizontalListView)mPSlideList).setSlideIndicatorView(citrix.android.view.View.findViewById(mPSlideManage, R.id.slide_manage_indicator));

        }
		
        // Width is set to fill the container and height to wrap the thumbnails. This has to happen
        // after addView, because only then does the view carry LinearLayout parameters to cast.
        mPSlideManageLayout = (LinearLayout)findViewById(R.id.slide_manage);
        mPSlideManageLayout.addView(mPSlideManage);
        
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)mPSlideManage.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPSlideManage.setLayoutParams(ll);
        
        //가로 슬라이드 매니저
        mLSlideManage = inflater.inflate(R.layout.slide_manage_landscape, null);
        // Landscape manager: inflated and inserted at index 0 of the left document layout, so it
        // sits beneath siblings added later. Its width is fixed at 130 dp.
        mLSlideList = (ListView) citrix.android.view.View.findViewById(mLSlideManage, R.id.slide_manage_land_list);
        if (mLSlideList instanceof SlideDragNDropListView)
        {
        	mLSlideList.setOnScrollListener(PPTMainActivity.this);		
        	((SlideDragNDropListView)mLSlideList).setParent(PPTMainActivity.this);
        	((SlideDragNDropListView)mLSlideList).setSlideDragNDropListener(mSlideDragNDropListener);
        	((SlideDragNDropListView)mLSlideList).setSlideIndicatorView(citrix.android.view.View.findViewById(mLSlideManage, R.id.slide_manage_indicator_landscape));
        }
        
        ((RelativeLayout)findViewById(R.id.docViewLayoutLeft)).addView(mLSlideManage, 0);
        
        RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams)mLSlideManage.getLayoutParams();
        rll.width = Utils.dipToPixel(this, 130.0f);
        rll.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mLSlideManage.setLayoutParams(rll);
		
        //Slide Manager hide/show 애니메이션 설정
		mShowAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0
				, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
		// The show animation slides the view up from one own-height below its place to its place
		// in 200 ms.
		mShowAnimation.setDuration(200);
		// The hide animation runs the reverse, from its place to one own-height below, also in 200
		// ms.
		mHideAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0
				, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
		mHideAnimation.setDuration(200);
		
		//슬라이드 매니저 열기 닫기 버튼
        mSlideManageOpenCloseBtn = (ImageButton) findViewById(R.id.slide_manage_open_close_btn);
        // The open/close button starts visible. onHidePSlideManage at the end of this method then
        // sets its image to the open state.
        mSlideManageOpenCloseBtn.setVisibility(View.VISIBLE);
		
        mSlideNoteLayout = (FrameLayout)findViewById(R.id.slide_note_layout);
		mSlideNote = findViewById(R.id.slide_note);
		mSlideNoteEditText = (EditText)findViewById(R.id.slide_note_edittext);
        mSlideNoteTextView = (TextView)findViewById(R.id.slide_note_text);
        mSlideNoteEditText.addTextChangedListener(mSlideNoteTextWatcher);
        
		// Thumbnail render size (120x90 dp) passed to ISlideObjStartEx, master image size (86x65
		// dp) passed to IGetMasterSlideImage, and the note panel heights applied by
		// setSlideNoteBodyHeight, all converted once to pixels.
		mSlideImageWidth = Utils.dipToPixel(this, 120.0f);
		mSlideImageHeight = Utils.dipToPixel(this, 90.0f);
		mMasterSlideImageLeft = Utils.dipToPixel(this, 0.0f);
		mMasterSlideImageTop = Utils.dipToPixel(this, 0.0f);
		mMasterSlideImageWidth = Utils.dipToPixel(this, 86.0f);
		mMasterSlideImageHeight = Utils.dipToPixel(this, 65.0f);
		mSlideNoteLayoutLandScapeHeight = Utils.dipToPixel(this, 76.0f);
		mSlideNoteLayoutPortraitHeight = Utils.dipToPixel(this, 175.5f);
		
		// Default pointer and marker colours for the slide show. ctx_onActivityResult overwrites
		// them with what the slide show screen returns.
		mPointerColor = Activity.getResources(this).getColor(R.color.slideshow_pointer_color01);
		mMarkerColor = Activity.getResources(this).getColor(R.color.marker_color01);
		
		// Each of the four slide-manager buttons shows its label as a toast on long press. The
		// toast is posted to a new Handler instead of being shown inline, and true is returned so
		// no click follows.
		mSlideShowBtn_portrait = (ImageView)findViewById(R.id.slide_manage_slideshow_btn_portrait);
		mSlideShowBtn_portrait.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				Handler handler = new Handler();
				handler.post(new Runnable() {
					
					@Override
					public void run() {						
						
						String str = getResources().getString(R.string.dm_slide_show);
						setCustomToastMessage(str, Gravity.NO_GRAVITY);
					}
				});				
				
				return true;
			}
		});
		
		mAddSlideBtn_portrait = (ImageView)findViewById(R.id.slide_manage_add_btn_portrait);		
		mAddSlideBtn_portrait.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				Handler handler = new Handler();
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						
						String str = getResources().getString(R.string.dm_add);
						setCustomToastMessage(str, Gravity.NO_GRAVITY);
					}
				});
				return true;
			}
		});
		
		mSlideShowBtn_landscape = (ImageView)findViewById(R.id.slide_manage_slideshow_btn_landscape);
		mSlideShowBtn_landscape.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				Handler handler = new Handler();
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						
						String str = getResources().getString(R.string.dm_slide_show);
						setCustomToastMessage(str, Gravity.NO_GRAVITY);
					}
				});				
				
				return true;
			}
		});
		
		mAddSlideBtn_landscape = (ImageView)findViewById(R.id.slide_manage_add_btn_landscape);
		mAddSlideBtn_landscape.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				Handler handler = new Handler();
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						
						String str = getResources().getString(R.string.dm_add);
						setCustomToastMessage(str, Gravity.NO_GRAVITY);
					}
				});
				return true;
			}
		});
		
		// Viewer mode has no add-slide button in either orientation. setViewerMode toggles the
		// same two buttons later.
		if(IsViewerMode()) {
			mAddSlideBtn_portrait.setVisibility(View.GONE);
			mAddSlideBtn_landscape.setVisibility(View.GONE);
		}
		
		// Base set-up runs here. After it returns, mView exists and the ruler and context menu
		// listener can be attached to it.
		super.ctx_onCreate(savedInstanceState);
		mRulerView = (RulerView)findViewById(R.id.ruler_view);
		mRulerView.Init(this, mView);
		
		//MainView에 컨텍스트 메뉴 설정
		mView.setOnCreateContextMenuListener(this);
		
		// 메모 모드
		if(mMainLinearLayout != null)
			mMainLinearLayout.setMemoView(this, null);
			
		// External display broadcasts are only listened for on this vendor id.
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
		{
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ACTION_HDMI_PLUGGED);
			intentFilter.addAction(ACTION_WIFI_DISPLAY);
			Activity.registerReceiver(this, mBroadcastReceiver, intentFilter);
		}
		
		// Initial focus goes to the document view, and the portrait manager starts closed with
		// mbPSlideMangeOpen cleared.
		mView.requestFocus();
		
		//처음 시작 시 세로 슬라이드 매니저 닫기
		onHidePSlideManage(true);
		
		// Adapter is obtained last. Callbacks that reach OnPptGetSlidesBitmap before this line see
		// a null adapter and skip thumbnail work through their instanceof checks.
		mSlideDragNDropAdapter = SlideDragNDropAdapter.getInstance(this);
		
	}	
	
	@Override
	protected void ctx_onResume()
	{
		// Detects that the engine handle changed while paused: the view's or native handle is
		// compared with the JNI handle. The values are read before super.ctx_onResume so the
		// comparison uses the state the activity resumed with.
		boolean bNewView = false;
		int addressInterface = 0;
		if ( mView.getInterfaceHandleAddress() != 0 )
			addressInterface = mView.getInterfaceHandleAddress();
		else if( mEvInterface.getNativeInterfaceHandle() != 0 )
			addressInterface = mEvInterface.getNativeInterfaceHandle();
		if ( addressInterface != 0 && addressInterface != mEvInterface.getJNIInterfaceHandleValue() ) {
			bNewView = true;
		}
		super.ctx_onResume();
		if ( bNewView )
		{
			// A new engine handle means the adapter's rows belong to the old document state, so
			// the list is rebuilt.
			onCreateSlideList();
		}
		// Resume starts with no pending swallowed tap, so the first touch after returning reaches
		// the view.
		mbDismissPopup = false;
	}
	
	@Override
	protected void ctx_onPause()
	{
		// Pending thumbnail requests are dropped so no engine render is started while the activity
		// is in the background.
		mThumbnailRequester.removeAllMessage();
		super.ctx_onPause();
	}

	@Override
	protected void ctx_onDestroy()
	{
		// Unregisters under the same vendor check used to register in ctx_onCreate.
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
			Activity.unregisterReceiver(this, mBroadcastReceiver);
		// All handler work is cancelled before the video layout and base class are torn down, so
		// no queued message runs against a destroyed activity.
		mHandler.removeMessages(MSG_UPDATE_SLIDE_NOTE);
		mThumbnailRequester.removeAllMessage();
		mHandler.removeCallbacksAndMessages(null);
		// A playing video is stopped before its layout is destroyed, and the field is nulled so
		// later onStopVideo calls do nothing.
		if ( mVideoFrameLayout != null )
		{
			onStopVideo();
			mVideoFrameLayout.onDestroy();
			mVideoFrameLayout = null;
		}
		if ( CMModelDefine.B.USE_CHECK_MEMORYLEAK() )
			finalizePPTMainActivity();
		
		if (mHandler != null)
			mHandler.removeCallbacksAndMessages(null);
		
		if (mThumbnailRequester != null)
			mThumbnailRequester.removeCallbacksAndMessages(null);
		
		super.ctx_onDestroy();
	}
	
	/**
	 * Drops listeners and view references so they do not keep the activity reachable. It acts only
	 * when the memory-leak-check build flag is on, the same flag ctx_onDestroy tests before
	 * calling it.
	 */
	protected void finalizePPTMainActivity()
	{

		if ( CMModelDefine.B.USE_CHECK_MEMORYLEAK() )
		{
			mSlideLayoutTouchListener = null;
			mSlideDragNDropListener = null;
			
			if ( mSlideShowBtn_portrait != null )
			{
				mSlideShowBtn_portrait.setOnLongClickListener(null);
				mSlideShowBtn_portrait = null;
			}
			if ( mAddSlideBtn_portrait != null )
			{
				mAddSlideBtn_portrait.setOnLongClickListener(null);
				mAddSlideBtn_portrait = null;
			}
			if ( mSlideShowBtn_landscape != null )
			{
				mSlideShowBtn_landscape.setOnLongClickListener(null);
				mSlideShowBtn_landscape = null;
			}
			if ( mAddSlideBtn_landscape != null )
			{
				mAddSlideBtn_landscape.setOnLongClickListener(null);
				mAddSlideBtn_landscape = null;
			}
			// The portrait list is cast to the drag-and-drop subclass without a check, so this
			// relies on the layout having produced that subclass.
			if ( mPSlideList != null )
			{
				((SlideDragNDropHorizontalListView)mPSlideList).finalizeSlideDragNDropHorizontalListView();
				mPSlideList.setOnScrollListener(null);
				((SlideDragNDropHorizontalListView)mPSlideList).setParent(null);			
				mPSlideList = null;
			}
			if ( mSlideDragNDropAdapter != null )
			{
				mSlideDragNDropAdapter = null;
			}
			if ( mSlideNoteEditText != null )
			{
				mSlideNoteEditText = null;
			}
			// The root view is taken before the field is nulled and then handed to
			// Utils.unbindDrawables.
			if ( mLSlideList != null )
			{
				mLSlideList.setOnScrollListener(null);
				View vItem = mLSlideList.getRootView();
				mLSlideList = null;
				Utils.unbindDrawables(vItem);
			}
		}
		
	}


	/**
	 * Registers this activity for the engine listener slots it implements and passes null for the
	 * others. ctx_onActivityResult repeats the same call after the slide show and other screens,
	 * which register their own listener.
	 */
	@Override	
	public void setEvListener()
	{
		if( mEvInterface != null )
			mEvInterface.ISetListener(this, this, null, this, null, null);	
	}
	
		
	
	/// =================================================================================
	/// for Activity Screen Resize
	/// =================================================================================
	
	///
	/// 화면 모드 변경
	///
	/// @param nType : int, 1 이면 가로 슬라이드 매니저를 숨기고, 그 외에는 가로 슬라이드 매니저를 표시
	///
	/// @return 없음
	///
	@Override	
	public void onChangeScreen(int nType)
	{
		// Before the layout switches orientation, video playback, any drag in the visible list and
		// both popups are stopped, since their views and positions belong to the old layout.
		onStopVideo();
		AdapterView<ListAdapter> listView = getVisibleSlideList();
		
		if( listView instanceof SlideDragNDropListView )
		{
			SlideDragNDropListView slideListView = (SlideDragNDropListView)listView;
			if(slideListView != null)
				slideListView.onStopDrag();
		}
		else if( listView instanceof SlideDragNDropHorizontalListView )
		{
			SlideDragNDropHorizontalListView slideListView = (SlideDragNDropHorizontalListView)listView;
			if(slideListView != null)
				slideListView.onStopDrag();
		}
		
		if(mPopupMenu != null)
		{
			mPopupMenu.dismiss();
            mbDismissPopup = false;
		}
		if(mPopupLayout != null)
		{
			mPopupLayout.dismiss();
            mbDismissPopup = false;
		}
		if(nType == 1){
			onHideLSlideManage();
		}
		else
		{
            // In portrait the open button is hidden and the portrait manager closed without
            // clearing mbPSlideMangeOpen, so the user's open choice is kept. The landscape manager
            // is then shown.
            onHideSlideManageOpenButton();
            CMLog.i(LOG_CAT, "***onChangeScreen: " + nType);
            onHidePSlideManage(false);
			onShowLSlideManage();
		}		

		super.onChangeScreen(nType);
	}

	@Override
	public void onLocaleChange(int nLocale) {
		// 언어 변경
		mSlideNoteEditText.setHint(R.string.dm_view_slide_note);
		mSlideNoteTextView.setText(R.string.dm_view_slide_note);

		// 화면 갱신
		int nType = 0;
		// nType follows the same rule as onChangeScreen: 1 for landscape, 0 otherwise. The engine
		// relayouts with the current view size so translated text is redrawn.
		if (mView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			nType = 1;

		mEvInterface.IChangeScreen(nType, mView.getWidth(), mView.getHeight());
		
		// The more popup's buttons are relabelled only if that popup has been created. Button
		// labels do not follow a locale change by themselves.
		if(mPopupView != null)
		{
			Button hideBtn = (Button) citrix.android.view.View.findViewById(mPopupView, R.id.slide_manage_popup_hide);
			hideBtn.setText(R.string.popup_str_slide_hide);
			Button layoutBtn = (Button) citrix.android.view.View.findViewById(mPopupView, R.id.slide_manage_popup_layout);
			layoutBtn.setText(R.string.dm_layout);
			Button backgroundBtn = (Button) citrix.android.view.View.findViewById(mPopupView, R.id.slide_manage_popup_background);
			backgroundBtn.setText(R.string.popup_str_slide_background);
		}
		
		super.onLocaleChange(nLocale);
	}

	/**
	 * Handles a surface size change before it is applied, in portrait only. A shrink in height
	 * alone by more than the open button's height plus 100 dp, for example 600 px when that
	 * threshold is 48 + 200 = 248 px, hides the button and manager. surfaceBackUp records whether
	 * the manager was open so onSurfaceChanged can reopen it.
	 */
	protected void onBeforeSurfaceChanged(final int orgw, final int orgh, final int neww, final int newh)
	{
		surfaceBackUp = false;
		//MainActivity Surface 크기가 변했는데 높이가 작아지고
		if( getOrientation() == Configuration.ORIENTATION_PORTRAIT )		
		{
			if(neww == orgw && newh < orgh && (orgh - newh) > (mSlideManageOpenCloseBtn.getHeight() + Utils.dipToPixel(PPTMainActivity.this, 100)))
			{
				onHideSlideManageOpenButton();
				CMLog.i(LOG_CAT, "***onBeforeSurfaceChanged calling onShowPSlideManage(false)");				
				if(mbPSlideMangeOpen){
					surfaceBackUp = true;
					onHidePSlideManage(true);
				}

			}			
			// A width change means rotation or a new window size. If the new height leaves less
			// than the threshold to the bottom of the display, the button returns, and the manager
			// too if the user had it open.
			if(neww != orgw)
			{
				int nDeviceHeight = getWindowManager().getDefaultDisplay().getHeight();			
				if ((nDeviceHeight - newh) < (mSlideManageOpenCloseBtn.getHeight() + Utils.dipToPixel(PPTMainActivity.this, 100)))
				{
					onShowSlideManageOpenButton();
					if(mbPSlideMangeOpen)
					{
						CMLog.i(LOG_CAT, "***onBeforeSurfaceChanged calling onShowPSlideManage()");						
						onShowPSlideManage();
					}					
				}
			}				
		}
	}
	
	/**
	 * Set when onBeforeSurfaceChanged closes an open portrait manager for a shrinking surface.
	 * onSurfaceChanged's delayed task reads it to reopen the manager, then clears it.
	 */
	private boolean surfaceBackUp = false;
	
	/**
	 * A growth of exactly 100 dp is ignored. Otherwise, in portrait with unchanged width, the gap
	 * between the view bottom and the display bottom is compared with the same button-plus-100-dp
	 * limit used above.
	 */
	protected void onSurfaceChanged(int orgw, int orgh, int neww, int newh)
	{
		if( newh - orgh == Utils.dipToPixel(PPTMainActivity.this, 100)) // 키보드 올라온거
			return;
		//MainActivity Surface 축소되고 있다고 판단시
		int nDeviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		int nViewBottom = mView.getBottom();

		int nLimitPosition = mSlideManageOpenCloseBtn.getHeight() + Utils.dipToPixel(PPTMainActivity.this, 100);
		if( getOrientation() == Configuration.ORIENTATION_PORTRAIT )		
		{			
			if( neww == orgw && nDeviceHeight - nViewBottom < nLimitPosition)
			{
				mbWaitingPSlideManageShow = true;				
				// The reopening waits 300 ms. onHidePSlideManage and onHideSlideManageOpenButton
				// clear mbWaitingPSlideManageShow, so a hide in that window cancels it.
				mSlideManageOpenCloseBtn.postDelayed(new Runnable() {		
					@Override
					public void run() {
						if(mbWaitingPSlideManageShow)
						{
							onShowSlideManageOpenButton();
							if(surfaceBackUp)
							{
								if(!mbPSlideMangeOpen){
									mbPSlideMangeOpen = true;
									surfaceBackUp = false;
								}
							}							
							if(mbPSlideMangeOpen)
							{
								CMLog.i(LOG_CAT, "***onSurfaceChanged calling onShowPSlideManage()");
								onShowPSlideManage();
							}						
						}
					}
				}, 300);				
			}
		}
	}	
	
	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{		
		// The forward and backward entries call ISetObjPos with 1 and 2. Any other item goes to
		// the base class, which decides the return value.
		int nItemId = item.getItemId();
		if (nItemId == R.id.forward_contextmenu)
		{
			mEvInterface.ISetObjPos(1);
		}
		else if (nItemId == R.id.backward_contextmenu)
		{
			mEvInterface.ISetObjPos(2);
		}
		else
		{
			return super.onContextItemSelected(item);
		}
		return true;
	}
	
	public PopupWindow getPopupmenu(){
		return mPopupMenu;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{		
		MenuInflater inflater = getMenuInflater();
	
		// Chooses a menu by the selected object's control type: 4 and 7 get the table menu, 5, 6
		// and 10 the image menu, 9 the line menu. Every other type falls back to the base menu.
		switch (mView.GetObjCtrlType()) 
		{
		case 4:
		case 7:
			inflater.inflate(R.menu.table_slide_contextmenu, menu);			
			break;
			
		case 5:
		case 6:
		case 10:
			inflater.inflate(R.menu.image_slide_contextmenu, menu);	
			break;
			
		case 9:
			inflater.inflate(R.menu.line_slide_contextmenu, menu);	
			break;
			
		default:
			super.onCreateContextMenu(menu, v, menuInfo);
			break;
		}					
	}
	
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) 
    {
        super.onPrepareDialog(id, dialog);
        // Dialog 39 is removed after preparation, so the next showDialog(39) builds it again
        // instead of reusing the cached one.
        if(id == 39)                
            removeDialog(id);               
    }
	

	
	/// =================================================================================
    /// Callback.
    /// =================================================================================
    
	///
	///  Undo/Redo 요청시 처리해야 할 작업들이 있으면 처리 수행
	///
	///  @param nAction : int, Undo/Redo 실행 이전 행동에 따른 action 번호( UnRedoActionMode ).
	///  
	///  @return Undo나 Redo 작업 이후에 요청되는 callback 이므로 return 값이 없습니다.
	///
	@Override
	public void OnUndoOrRedo(boolean bUndo, int nAction, int nPage1, int nPage2)
	{
		// The adapter is kept in step with an undo or redo the engine already performed. Engine
		// pages are 1-based, so page 3 becomes adapter index 2. The base class runs afterwards.
		if (mSlideDragNDropAdapter instanceof SlideDragNDropAdapter) {
			switch (nAction) {
			case UnRedoActionMode.UNREDO_ACTION_SLIDE_HIDE:
				// Hide, delete, add and move mirror the engine change as adapter operations. For a
				// move, both pages are converted to indices and passed to onDrop.
				mSlideDragNDropAdapter.onUndoHide(nPage1 - 1);
				break;
			case UnRedoActionMode.UNREDO_ACTION_DELETE:
				mSlideDragNDropAdapter.onDeleteAtLocation(nPage1 - 1);
				break;
			case UnRedoActionMode.UNREDO_ACTION_ADD:
				mSlideDragNDropAdapter.onInsertAtLocation(nPage1 - 1);
				AdapterView<ListAdapter> listView = getVisibleSlideList();
				if(listView != null)
				{
					if( listView instanceof SlideDragNDropListView )
						((SlideDragNDropListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
					if( listView instanceof SlideDragNDropHorizontalListView )
						((SlideDragNDropHorizontalListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
					// An added slide has no thumbnail yet, so an immediate request starts, and
					// setDrawAllThumbnail(false) lets the handler search for missing pages again.
					mThumbnailRequester.request(0);
					mThumbnailRequester.setDrawAllThumbnail(false);
				}
				break;
			case UnRedoActionMode.UNREDO_ACTION_MOVE:
				mSlideDragNDropAdapter.onDrop(nPage1 - 1, nPage2 - 1);
				break;
			}
		}

		super.OnUndoOrRedo(bUndo, nAction, nPage1, nPage2);
	}

	@Override
	public void OnPptSlidenoteStart() {}

	@Override
	public void OnPptSlideexInsert() {}

	@Override
	public void OnPptSlideMovePrev() {}

	@Override
	public void OnPptSlideMoveNext() {}

	@Override
	public void OnPptSlideDelete() {}

	@Override
	public void OnPptSlideShowEffectEnd(int nSubType) {}

	///
	///  문서에서 페이지 썸네일 bitmap 필요시 요청 되는 callback
	///
	///  @param w : int, Page의 width 값
	///  @param h : int, Page의 height 값
	///  @return RGB 565 타입의 Bitmap, 요청 데이타가 없을시 null 리턴
	///
	@Override
	public Bitmap OnPptGetSlidesBitmap(int bBitmapImage, int nPageNum, int w, int h, boolean isHideSlide, String strSlideTitle) {
		// Returns the bitmap the engine renders a page into. w or h of 0 returns null. With
		// mbMasterSlideImage set, a fresh master image is allocated. Otherwise the row's existing
		// bitmap is reused when its size matches, and replaced when it does not.
		Bitmap bitmap = null;
		if( w != 0 && h != 0 )
		{
			if( mbMasterSlideImage )
			{
				if( mMasterSlideImage != null )
				{
					mMasterSlideImage.recycle();
					mMasterSlideImage = null;
					CMLog.d(LOG_CAT, "OnPptGetSlidesBitmap 2" + nPageNum);
				}
				// RGB_565 is used for both the master image and thumbnails. The previous master
				// bitmap was recycled just above, so only one exists at a time.
				mMasterSlideImage = Bitmap.createBitmap( w, h, Bitmap.Config.RGB_565 );
				bitmap = mMasterSlideImage;
			}
			else
			{
				if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
				{
					CMLog.d(LOG_CAT, "OnPptGetSlidesBitmap pageNum:" + nPageNum);
					bitmap = mSlideDragNDropAdapter.getItemImage(nPageNum - 1);
					// A cached thumbnail of a different size, for example 240x180 against a
					// request for 240x135, is recycled and replaced instead of being drawn into.
					if( (bitmap != null) && ((bitmap.getWidth() != w) || (bitmap.getHeight() != h)) )
					{
						bitmap.recycle();
						bitmap = null;
					}
					if( bitmap == null )
						bitmap = Bitmap.createBitmap( w, h, Bitmap.Config.RGB_565 );
					
					// Any nonzero flag counts as true. The row is updated with the bitmap before
					// the engine draws into it, so the list later shows the rendered result.
					boolean isBitmapImage = (bBitmapImage != 0) ? (true) : (false);
					mSlideDragNDropAdapter.changeListItems(nPageNum - 1, isBitmapImage, bitmap, isHideSlide);
				}
			}
		}
		else
		{
			CMLog.d(LOG_CAT, "OnPptGetSlidesBitmap 1" + nPageNum);
		}
		
		return bitmap;
	}
	
	@Override
	public void OnPptDrawSlidesBitmap(int pageNum) {
		// During a drag animation the list is not refreshed mid-animation. The update flag makes
		// onEndAnimation call notifyDataSetChanged instead.
		if( mbStartAnimation )
		{
			mThumbnailRequester.setUpdateThumbnail(true);
			CMLog.d(LOG_CAT, "OnPptDrawSlidesBitmap animation");
		}
		else
		{
			mSlideDragNDropAdapter.notifyDataSetChanged();
			CMLog.d(LOG_CAT, "OnPptDrawSlidesBitmap notifyDataSetChanged = " + pageNum);
		}
		
		if(pageNum == 0)
			CMLog.d("ThumbnailRequester", "OnPptDrawSlidesBitmap: ISlideObjStartEx() Event canceled (make thumbnail fail)");	// 썸네일 생성 실패 처리
		
		// Completes one step of the thumbnail chain: the busy flag is cleared and the next page is
		// requested after 150 ms. Page 0 means the render failed, but the chain still continues.
		mThumbnailRequester.setMakingThumbnail(false);
		mThumbnailRequester.request(150);
		CMLog.d("ThumbnailRequester", "ISlideObjStartEx() Callback : " + pageNum);
	}

	@Override
	public Bitmap OnPptGetSlidenoteBitmap(int w, int h) {
		return null;
	}

	@Override
	public void OnPptOnDrawSlidenote(int nPage) {
	}

	@Override
	public Bitmap OnPptSlideShowGetBitmap(int w, int h) {
		return null;
	}

	@Override
	public void OnPptSlideShowDrawBitmap() {

	}
	
	@Override
	public void OnDrawBitmap(int nCallId, int bShowAutomap) 
	{
		// 슬라이드 노트 표시 중 페이지가 바뀌면 노트 갱신
		if( mSlideNote.getVisibility() == View.VISIBLE && mPageNum != mEvInterface.IGetConfig().nCurPage)
			mHandler.sendEmptyMessage(MSG_UPDATE_SLIDE_NOTE);
		
		if(nCallId == 262)		//문서 닫기 Event
			mbSaveAndFinish = true;
		
		// These flags, set from the call id on each redraw, make canRequestThumbnail hold off
		// while the document is scrolling or flicking.
		if(nCallId == 26)
			mbScrolling = true;
		else
			mbScrolling = false;
		
		if(nCallId == 61)
			mbFlicking = true;
		else
			mbFlicking = false;
		
		CMLog.d("PPTTrace", "PPT Main Activity nCallId = " + nCallId + " HexString = " + Integer.toHexString(nCallId));
		
		// Id 46 never replaces the remembered call id. canRequestThumbnail reads mCallPPTBackID to
		// decide whether to render the current slide directly or wait.
		if(nCallId != 46)
			mCallPPTBackID = nCallId;
		
		// For ids 262, 292 and 293, pending note refreshes and thumbnail requests are cancelled.
		// Every other redraw syncs the list selection to the engine's current page.
		if ( (nCallId != 262)
				&& (nCallId != 292)
				&& (nCallId != 293)			)
			onUpdateSlideListForMovePage();
		else
		{
			mHandler.removeMessages(MSG_UPDATE_SLIDE_NOTE);
			mThumbnailRequester.removeAllMessage();
		}
		
		super.OnDrawBitmap(nCallId, bShowAutomap);
	}


	@Override
	public void OnLoadComplete(int bBookmarkExsit) 
	{		
		// The slide list is built once the document is loaded, because nTotalPages is only known
		// then.
		onCreateSlideList();
		
		// preference 설정에 따라 overview 모드로 시작
		if ( RuntimeConfig.getInstance().getBooleanPreference(this, 14, true ) == true )		
		{
			mEvInterface.ISetViewMode(4);
		}
		else 
		{			
			// With the preference off, overview mode is still chosen in landscape when the
			// document has no bookmark.
			if ( getOrientation() == Configuration.ORIENTATION_LANDSCAPE  && bBookmarkExsit == 0)
				mEvInterface.ISetViewMode(4);
		}
	}


	/// <summary>
	/// 브로드캐스트를 시작 PPT 화면을 재생하면서 시작한다.
	/// </summary>
	@Override
	protected void onStartBroadcast() 
	{
		m_bBroadcastMode = true;
		m_bBroadcastMaster = true;
		// The slide show starts 500 ms after the broadcast flags are set, from a handler created
		// on this thread.
		final Handler startHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				onSlideShowActivity(0);
			}
		};
		
		startHandler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		// Return from the slide show (request 11). The slide show returns its pointer and marker
		// settings, and the engine is given back this activity's listener and view size before the
		// screen mode is restored.
		if(requestCode == 11){
			mEvInterface.ISetListener(this, this, null, this, null, null);
			if(data != null)
			{
				Bundle b = data.getExtras();			
				int nDefaultColor = Activity.getResources(this).getColor(R.color.slideshow_pointer_color01);
				// Missing extras keep the defaults: the pointer colour resource for both colours,
				// marker type 0 and thickness 10.
				mPointerColor = b.getInt("POINTER_COLOR", nDefaultColor);
				mMarkerType = b.getInt("MARKER_TYPE", 0);
				mMarkerThickness = b.getInt("MARKER_THICKNESS", 10);
				mMarkerColor = b.getInt("MARKER_COLOR", nDefaultColor);
			}	
			CMLog.d(LOG_CAT, "PPTMaintActivity  mView.getWidth() =" + mView.getWidth() + "mView.getHeight() = " + mView.getHeight());
			// The engine is told the slide show has ended, with this view's size. The final
			// argument is false here and true after the transition screen.
			mEvInterface.ISlideShow(mView.getWidth(), mView.getHeight(), 0,	0, 0, false);
			
			// The saved mode is compared with the current one. A nonzero saved value with a
			// current 0 in portrait sets screen mode 0. A saved 0 with a current 1 sets screen
			// mode 1. The saved value is then reset.
			if(mbeforeSlideShowForScreenMode != 0){
				if(mEvInterface.IIsContinuePageView_Editor() == 0){
					if(getOrientation() == Configuration.ORIENTATION_PORTRAIT)
						mEvInterface.ISetScreenMode(0);
				}
			}else{
				if(mEvInterface.IIsContinuePageView_Editor() == 1)
					mEvInterface.ISetScreenMode(1);
			}
			mEvInterface.ISetViewMode(4);
			mbeforeSlideShowForScreenMode = 0;
			
			onUpdateSlideListForMovePage();
			
			mMainActionBar.hideAllToolbarDelay();
			resetTempSaveTimer();
			
			// After a broadcast session the activity finishes if it was opened for the broadcast.
			// Otherwise it rebuilds the list when the adapter's data no longer matches the current
			// engine handle, then clears both broadcast flags.
			if (m_bBroadcastMode)
			{
				if (m_bBroadcastOpen == true)
					finish();
				
				if ((mSlideDragNDropAdapter != null) && (!mSlideDragNDropAdapter.hasValidData(mEvInterface.getJNIInterfaceHandleValue())))
				{
					onCreateSlideList();
				}
				
				m_bBroadcastMode = false;
				m_bBroadcastMaster = false;
			}
		}else if(requestCode == 40){

			CMLog.d("PPTMAinActivity", "FullScreen resultCode" + resultCode);
			if ( resultCode == RESULT_OK ) // 성공
				CMLog.d(LOG_CAT, "MdeiaViedoManager Succcess");
			else if ( resultCode == RESULT_CANCELED) // Event 취소 Back Button Press
				CMLog.d(LOG_CAT, "MdeiaViedoManager Canceled & BackPressed");
			else if ( resultCode == RESULT_FIRST_USER)
				CMLog.d(LOG_CAT, "MdeiaViedoManager RESULT_FIRST_USER");			
			
			// Returning from full-screen video resets the inline player's status to 0 whatever the
			// result code, so onPlayVideo accepts the next request.
			mVideoFrameLayout.setVideoStatus(0);
			
		} else if (requestCode == 21) {
			int colorValue = -1;
			int colorType = -1;
			if (data != null) {
				colorValue = data.getIntExtra("color_value", -1);
				colorType = data.getIntExtra("color_type", -1);
			}
			
			// Colour type 101 is the one mOnClickColorPalette passes to the picker. The colour is
			// applied to the selected slide, whose adapter index plus one is its page number.
			if (colorType == 101) {
				mEvInterface.ISetSlideBackgroundColor(mSlideDragNDropAdapter.getSelectedPosition()+1, colorValue);
			}
		} else if(requestCode == 41) {
			// Return from the transition screen (request 41), handled only on RESULT_OK. It
			// restores the engine state like the slide show return, and flushes a pending temp
			// save through two messages.
			if(resultCode == RESULT_OK) {
				mEvInterface.ISetListener(this, this, null, this, null, null);
				mEvInterface.ISlideShow(mView.getWidth(), mView.getHeight(), 0, 0, 0, true);		
				if(mbeforeSlideShowForScreenMode != 0){
					if(mEvInterface.IIsContinuePageView_Editor() == 0){
						if(getOrientation() == Configuration.ORIENTATION_PORTRAIT)
							mEvInterface.ISetScreenMode(0);
					}
				}else{
					if(mEvInterface.IIsContinuePageView_Editor() == 1)
						mEvInterface.ISetScreenMode(1);
				}
				mEvInterface.ISetViewMode(4);
				mbeforeSlideShowForScreenMode = 0;
								
				if (mTempSaveMode) {
					messageHandler.sendMessage(fillMsg(3, dialogId, 11, null, 0));
					messageHandler.sendMessage(fillMsg(3, dialogId, 56, null, 0));
					mTempSaveMode = false;
				}
				onUpdateSlideListForMovePage();
			}
		} else if(requestCode == 42) {
			if(resultCode == RESULT_OK) {
				mEvInterface.ISetListener(this, this, null, this, null, null);
				// The engine is given both orientations, swapping width and height for the second
				// call, so it has layouts for either one.
				mEvInterface.IChangeScreen(0, mView.getWidth(), mView.getHeight());
				mEvInterface.IChangeScreen(1, mView.getHeight(), mView.getWidth());
				onUpdateSlideListForMovePage();
			}
		} else if(requestCode == 43)
		{
			if(resultCode == RESULT_OK)
			{
				mEvInterface.ISetListener(this, this, null, this, null, null);
				mEvInterface.ISlideShow(mView.getWidth(), mView.getHeight(), 0, 0, 0, true);
				mEvInterface.IChangeScreen(0, mView.getWidth(), mView.getHeight());
				mEvInterface.IChangeScreen(1, mView.getHeight(), mView.getWidth());
				// After an animation was added (request 43), the animation list screen opens next.
				onSlideAnimationActivity();
			}
		} else if(requestCode == 5) {
			if(resultCode == RESULT_OK) {
				// The input method is shown again once request 5 returns RESULT_OK.
				ImmManager.showDisposableIme(this);
			}
		}
		
	}
	
	public void onSlideLayoutActivity()
	{
		Intent intent = new Intent(this, SlideLayoutActivity.class);
		// Request 9 has no branch in ctx_onActivityResult, so its result goes only to the base
		// class.
		startActivityForResult(intent, 9);
	}
	
	private void onSlideShowExternalDisplayActivity(int startPageNum) {
	}
	
	private void onSlideShowActivity(int startPageNum)
	{
		// Flicking stops and pending note and thumbnail work is cancelled so nothing renders while
		// the slide show owns the engine.
		mEvInterface.IStopFlicking();
		
		hideDictionaryPanel();

		mHandler.removeMessages(MSG_UPDATE_SLIDE_NOTE);
		mThumbnailRequester.removeAllMessage();
		
		Intent intent = new Intent(this, SlideShowActivity.class);
		intent.putExtra("POINTER_COLOR", mPointerColor);
		intent.putExtra("MARKER_TYPE", mMarkerType);
		intent.putExtra("MARKER_THICKNESS", mMarkerThickness);
		intent.putExtra("MARKER_COLOR", mMarkerColor);
		intent.putExtra("PPT_FILEPATH", mstrOpenFilePath);
		// The engine handle goes to the slide show under two keys, along with thumbnail size and
		// orientation, so it can draw with the same engine instance.
		intent.putExtra("InterfaceHandleAddress", GetInterfaceHandle());
		intent.putExtra("START_PAGE_NUM", startPageNum);
		intent.putExtra("SLIDE_THUMBNAIL_IMAGE_WIDTH", mSlideImageWidth);
		intent.putExtra("SLIDE_THUMBNAIL_IMAGE_HEIGHT", mSlideImageHeight);
		intent.putExtra("ORIENTATION", getOrientation());
		intent.putExtra("INTERFACE_HANDLE", GetInterfaceHandle());
		
		if (m_bBroadcastMode) 
		{
			intent.putExtra("key_broadcast_mode", m_bBroadcastMode);
			intent.putExtra("key_broadcast_master", m_bBroadcastMaster);
			// Sync file details are added only in broadcast mode with a sync service type other
			// than -1.
			if (mSyncFileServiceType != -1)
			{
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
		}
		
		// The screen mode is saved for ctx_onActivityResult, the temp-save timer is stopped, and
		// the adapter instance is kept for reuse.
		mbeforeSlideShowForScreenMode = mEvInterface.IIsContinuePageView_Editor();

		removeTempSaveMessageHandler();
		SlideDragNDropAdapter.keepInstance(mSlideDragNDropAdapter);
		// 내부 커맨드 타입 설정
		intent.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(intent, 11);
	}
	
	public void onSlideTransitionActivity()
	{
		Intent intent = new Intent(this, SlideTransitionActivity.class);
		// Same save of screen mode and temp-save stop as the slide show, since the result handler
		// for request 41 restores them in the same way.
		mbeforeSlideShowForScreenMode = mEvInterface.IIsContinuePageView_Editor();

		removeTempSaveMessageHandler();
		// 내부 커맨드 타입 설정
		intent.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(intent, 41);
	}
	
	public void onSlideAnimationActivity()
	{
		Intent intent = new Intent(this, SlideAnimationListActivity.class);
		Activity.startActivity(this, intent);
	}
	
	public void onSlideAnimationAddActivity()
	{
		// The current page is recorded in mPageNum and passed as the page the new animation
		// applies to.
		mPageNum = mEvInterface.IGetConfig().nCurPage;
		Intent intent = new Intent(this, SlideAnimationAddActivity.class);
		intent.putExtra("START_PAGE_NUM", mPageNum);
		startActivityForResult(intent, 43);
	}
	
	private void onShowPSlideManage()
	{
		if(mMainActionBar != null)
		{
			mMainActionBar.hidePanel();
		}
		
		// Nothing happens if the manager is already visible. Otherwise the list is bound and
		// selected before being shown, so it opens on the current slide.
		if(mPSlideManageLayout.getVisibility() == View.GONE)
		{
			onUpdateSlideListForShow(mPSlideList);
			mPSlideManageLayout.setVisibility(View.VISIBLE);
			resetSlideManageButtonEnable();
			
			mbPSlideMangeOpen = true;
			mSlideManageOpenCloseBtn.setImageDrawable(Activity.getResources(this).getDrawable(R.drawable.slidemanage_close_btn_image));
			mSlideManageOpenCloseBtn.setContentDescription(Activity.getString(this, R.string.dm_slideoff));	
			// The parent is asked to lay out again because the container's visibility changed,
			// which resizes the document area.
			mPSlideManage.getParent().requestLayout(); // parent를 request layout 해준다

		}
	}
	
	private void onShowLSlideManage()
	{
		if(mLSlideManage.getVisibility() == View.GONE)
		{
			onUpdateSlideListForShow(mLSlideList);
			mLSlideManage.setVisibility(View.VISIBLE);
			resetSlideManageButtonEnable();
			mLSlideManage.getParent().requestLayout(); // parent를 request layout 해준다
		}
	}
	
 	/**
 	 * Returns true only if the manager was visible. Pending thumbnail requests and any delayed
 	 * reopen are cancelled even when it was already hidden. Passing false keeps mbPSlideMangeOpen,
 	 * so the manager can reopen later, for example after the keyboard closes.
 	 */
 	public boolean onHidePSlideManage(boolean bChangeOpenFlag)
	{
 		boolean bHided = false;
 		mbWaitingPSlideManageShow = false;
 		mThumbnailRequester.removeAllMessage();
		
		if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
		{
			mPSlideManageLayout.setVisibility(View.GONE);
			if (bChangeOpenFlag)
				mbPSlideMangeOpen = false;
			
			mSlideManageOpenCloseBtn.setImageDrawable(Activity.getResources(this).getDrawable(R.drawable.slidemanage_open_btn_image));
			mSlideManageOpenCloseBtn.setContentDescription(Activity.getString(this, R.string.dm_slideon));
			
			bHided = true;
		}			
		
		return bHided;
	}
 	
 	public void resetSlideManageButtonEnable() 
 	{
 		// Buttons are disabled during find/replace. Only the current orientation's visible buttons
 		// are touched, so a GONE add button in viewer mode stays as it is.
 		boolean bEnable = !isFindReplaceMode();

		if ( getOrientation() == Configuration.ORIENTATION_PORTRAIT )
		{
			if ( mSlideShowBtn_portrait.getVisibility() == View.VISIBLE )
				mSlideShowBtn_portrait.setEnabled(bEnable);
			if ( mAddSlideBtn_portrait.getVisibility() == View.VISIBLE )
				mAddSlideBtn_portrait.setEnabled(bEnable);
		}
		else
		{
			if ( mSlideShowBtn_landscape.getVisibility() == View.VISIBLE )
				mSlideShowBtn_landscape.setEnabled(bEnable);

			if ( mAddSlideBtn_landscape.getVisibility() == View.VISIBLE )
				mAddSlideBtn_landscape.setEnabled(bEnable);
		}
	}
 	
 	private void onHideLSlideManage()
	{
 		// Thumbnail requests are cancelled first, since they target the list that is about to be
 		// hidden.
 		mThumbnailRequester.removeAllMessage();
 		
 		if(mLSlideManage.getVisibility() == View.VISIBLE)
		{
			mLSlideManage.setVisibility(View.GONE);
			mLSlideManage.getParent().requestLayout();
		}		
	}
	
	public boolean onHideSlideManageOpenButton()
	{
		boolean bChanged = false;
		// Hiding the button also cancels a pending delayed reopen from onSurfaceChanged. The
		// return value tells whether visibility actually changed.
		mbWaitingPSlideManageShow = false;
		if(mSlideManageOpenCloseBtn.getVisibility() == View.VISIBLE)
		{
			mSlideManageOpenCloseBtn.setVisibility(View.GONE);
			bChanged = true;
		}
		return bChanged;
	}
	
	public boolean onShowSlideManageOpenButton()
	{
		boolean bChanged = false;	
		if(mSlideManageOpenCloseBtn.getVisibility() != View.VISIBLE)
		{
			mSlideManageOpenCloseBtn.setVisibility(View.VISIBLE);
			bChanged = true;
		}
		return bChanged;
	}
	
	private void onCreateSlideList()
	{
		if ( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
		{
			// Rebuilds the adapter from scratch: one empty placeholder row per engine page, with
			// no image yet. Thumbnails then arrive through the ThumbnailHandler chain. A handle of
			// 0 is passed when mEvInterface is absent.
			mSlideDragNDropAdapter.onListClear();
			int	interfaceHandle = 0;
			if ( mEvInterface != null )
				interfaceHandle = mEvInterface.getJNIInterfaceHandleValue();
			mSlideDragNDropAdapter.initResources(interfaceHandle, R.layout.slide_listitem, new int[] {R.id.slide_listitem, R.id.slide_listitem_image, R.id.slide_listitem_pagenum, R.id.slide_listitem_ishidepage});			
			// Only the visible list is bound. A hidden list is bound later by onShowPSlideManage
			// or onShowLSlideManage.
			for(int i = 0; i < mEvInterface.IGetConfig().nTotalPages; i++)
				mSlideDragNDropAdapter.onAdd(new SlideDragNDropListItem(false, null));
			
			if(mLSlideManage.getVisibility() == View.VISIBLE)
			{
				onUpdateSlideListForShow(mLSlideList);
			}
			else if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
			{
				onUpdateSlideListForShow(mPSlideList);
			}
		}
	}
	
	private void onUpdateSlideListForShow(AdapterView<ListAdapter> listView)
	{
		if(listView != null && mSlideDragNDropAdapter != null && mEvInterface != null && mHandler != null && mSlideDragNDropAdapter instanceof SlideDragNDropAdapter)
		{
			// Selects the engine's current page (page 5 gives index 4) without the extra update
			// flag, then schedules thumbnails after mUpdateDelay >> 2, which is 1000 / 4 = 250 ms.
			mSlideDragNDropAdapter.setSelectedPosition(mEvInterface.IGetConfig().nCurPage-1, false);
			
			mThumbnailRequester.request(ThumbnailHandler.mUpdateDelay>>2);
			mThumbnailRequester.setDrawAllThumbnail(false);
			
			// The adapter is set again on each show, since both lists share it and only the
			// visible one needs to follow it.
			listView.setAdapter(mSlideDragNDropAdapter);
			
			if( listView instanceof SlideDragNDropListView )
				((SlideDragNDropListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
			else if( listView instanceof HorizontalListView )
				((SlideDragNDropHorizontalListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
		}
	}
	
	private void onUpdateSlideListForMovePage()
	{
		if ( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
		{
			// Acts when the adapter's selection, turned into a page number, differs from the
			// engine's current page, or when the current page was modified. Either way the page
			// label and list selection follow the engine.
			int prevPage = mSlideDragNDropAdapter.getSelectedPosition() + 1;
			int curPage = mEvInterface.IGetConfig().nCurPage;
			
			if(prevPage != curPage || mEvInterface.IPageModified_Editor(curPage)) {
				mView.setPageInfoText();
				mSlideDragNDropAdapter.setSelectedPosition(curPage-1, true);
				
				if(mLSlideManage.getVisibility() == View.VISIBLE)
					((SlideDragNDropListView)mLSlideList).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
				
				if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
					((SlideDragNDropHorizontalListView)mPSlideList).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
				
				// Only a modified page needs a new thumbnail right away. A plain page move just
				// changes the selection.
				if(mEvInterface.IPageModified_Editor(curPage))
				{
					mThumbnailRequester.request(0);
					mThumbnailRequester.setDrawAllThumbnail(false);
				}
			}
		}
	}

	private void getSlideNoteString()
	{
		mPageNum = mEvInterface.IGetConfig().nCurPage;
		mSlideNoteString = mEvInterface.IGetSlideNoteString_Editor(mPageNum);
		
		mSlideNoteEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		// isKeyboardInput is cleared around the programmatic setText so the watcher can tell
		// engine-loaded text from typing.
		mSlideNoteTextWatcher.isKeyboardInput = false;
		// Notes over 1024 characters are cut to 1024 and given "...", for 1027 characters. The
		// check below then places the cursor at 1024, just before the ellipsis.
		if ( mSlideNoteString != null &&  mSlideNoteString.length() > 1024 )
		{
			mSlideNoteString = mSlideNoteString.substring(0, 1024);
			mSlideNoteString += "...";
		}
		
		mSlideNoteEditText.setText(mSlideNoteString);
		
		mSlideNoteTextWatcher.isKeyboardInput = true;

		// 슬라이드 노트가 잘린 경우 커서를 "..." 앞에 둔다.
		if ( mSlideNoteString != null &&  mSlideNoteString.length() > 1024 )	
		{
			mSlideNoteEditText.setSelection(mSlideNoteEditText.length() - 3);
		}
	}
	
	private void setSlideNoteString()
	{
		String str = mSlideNoteEditText.getText().toString();
		
		// A page without a note counts as empty text, so an untouched empty editor does not write
		// anything to the engine.
		if ( mSlideNoteString == null )		
			mSlideNoteString = "";
				
		// The engine is written only when the editor text differs from what was loaded for
		// mPageNum, and the text length is passed with the text.
		if(mSlideNoteString != null && mSlideNoteString.compareTo(str) != 0)
		{
			if(str == null)
				mEvInterface.ISlideNoteInput(mPageNum, "", 1);
			else
				mEvInterface.ISlideNoteInput(mPageNum, str, str.length());
		}
	}
	
	private void decideSlideNoteEditable()
	{
		if ( IsViewerMode() == false )
		{			
			// Editing caps input at 1024. A loaded 1027-character truncated note is cut back to
			// 1024, dropping the "...", and the cursor is put at the end.
			mSlideNoteEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1024)});
			
			if ( mSlideNoteString != null &&  mSlideNoteString.length() > 1024 )
			{
				mSlideNoteString = mSlideNoteString.substring(0, 1024);
				mSlideNoteEditText.setText(mSlideNoteString);
				mSlideNoteEditText.setSelection(mSlideNoteEditText.length());
			}

			mSlideNoteEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		}
		else 
		{			
			// 뷰어 모드: 편집 불가
			mSlideNoteEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1024 + 3) });
			// The viewer filter allows 1027 characters so a truncated note with its ellipsis fits.
			// Removing the key listener makes the field read-only.
			mSlideNoteEditText.setKeyListener(null);
			mSlideNoteEditText.setText(mSlideNoteString);
		}
	}
	
	private void onShowSlideNote()
	{
		if(mMainActionBar != null){
			mMainActionBar.hidePanel();
			if(getScreenView().mGestureProc.mPopupMenu.isShowing()){
				getScreenView().mGestureProc.mPopupMenu.dismissAll();
			}
		}
		CMLog.i(LOG_CAT, "***eOnShowIme calling onShowPSlideManage(false)");
		
		// The note takes the bottom of the screen, so the portrait manager closes without clearing
		// the user's open flag, and the open button is hidden.
		onHidePSlideManage(false);
		onHideSlideManageOpenButton();
		Configuration config = Activity.getResources(this).getConfiguration();				
		isScroll(false);
		// Portrait switches the engine to screen mode 1 at once. Landscape defers the change to
		// the next portrait surface change through mbScreenModeUpdate.
		if(config.orientation == Configuration.ORIENTATION_PORTRAIT)
			mEvInterface.ISetScreenMode(1);
		else
			mbScreenModeUpdate = true;
		
		setSlideNoteBodyHeight(config.orientation);
		
		// The panel is shown before the text loads, then editability is set from the loaded note
		// length and viewer mode.
		mSlideNote.setVisibility(View.VISIBLE);		
		getSlideNoteString();			
		decideSlideNoteEditable();
		
		mSlideNoteEditText.requestFocus();
	}
	
	private boolean onHideSlideNote()
	{
		boolean bHidden = false;
		if(mSlideNote.getVisibility() == View.VISIBLE)
		{
			// Hiding the note saves its text to the engine and forces the keyboard closed. The
			// true return lets the back key stop here.
			mbScreenModeUpdate = true;
			mSlideNote.setVisibility(View.GONE);
			setSlideNoteString();
			
		    ImmManager ime = new ImmManager(this);
			ime.hideForcedIme();
			
			bHidden = true;
		}
		
		return bHidden;
	}
	
	@Override
	public void setViewerMode(boolean bViewerMode) 
	{
		super.setViewerMode(bViewerMode);
		// When the mode changes with the note open, MSG_UPDATE_SLIDE_NOTE saves, reloads and
		// re-applies editability for the new mode.
		if (mSlideNote.getVisibility() == View.VISIBLE)
			mHandler.sendEmptyMessage(MSG_UPDATE_SLIDE_NOTE);
		
		
		if( bViewerMode )
		{
			mAddSlideBtn_portrait.setVisibility(View.GONE);
			mAddSlideBtn_landscape.setVisibility(View.GONE);
		}
		else
		{
			mAddSlideBtn_portrait.setVisibility(View.VISIBLE);
			mAddSlideBtn_landscape.setVisibility(View.VISIBLE);
		}
	}

	
	public boolean getContinuMode()
	{
		// Continuous mode is portrait-only, so landscape always reports false.
		if ( getOrientation() == Configuration.ORIENTATION_LANDSCAPE )
			return false;
		else
			return mbContinueMode;
	}
	
	private void onChangeScreenMode()
	{	
		// Toggles between screen mode 1 (mbContinueMode false, scrolling off) and 0
		// (mbContinueMode true, scrolling on). It does nothing in landscape.
		if ( getOrientation() == Configuration.ORIENTATION_PORTRAIT )
		{
			if ( mbContinueMode )
			{			
				mEvInterface.ISetScreenMode(1);
				mbContinueMode = false;
				isScroll(false);
			}
			else
			{
				mEvInterface.ISetScreenMode(0);
				mbContinueMode = true;
				isScroll(true);
			}
		}
	}
	
	private void onSmartGuides()
	{		
		// Toggles rather than sets, so callers must first check that the wanted state differs.
		mbSmartGuides = !mbSmartGuides;
		
		mEvInterface.ISetGuides(16, mbSmartGuides);	
	}
	
	private void onOpenViewDlg()
	{	
		// The dialog starts from current state: single-slide view is the inverse of
		// getContinuMode. Its result arrives in mDlgHandler as message 48.
		ViewSettEventDlg dlg = DlgFactory.getInstance().createViewSettDlg(this, 48);
		dlg.setDefaultChecked("SINGLE_SLIDE_VIEW", !getContinuMode());
		dlg.setDefaultChecked("SMART_GUIDE", mbSmartGuides);
		dlg.setDefaultChecked("SPELL_CHECK", mbSpellCheck);
		dlg.setEventHandler(mDlgHandler);
		dlg.show();
	}
	
	// 보기 설정 대화상자 결과 처리
	private Handler mDlgHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case 48:
			{
				Bundle data = msg.getData();
				Boolean bSingleSlideView = (Boolean) data.get("SINGLE_SLIDE_VIEW");
				// Single-slide view on means continuous mode off. A missing value leaves
				// bContinueMode false, but the null check below then skips the change.
				boolean bContinueMode = bSingleSlideView != null ? !bSingleSlideView.booleanValue() : false;
				Boolean bSmartGuide = (Boolean) data.get("SMART_GUIDE");
				Boolean bSpellCheck = (Boolean) data.get("SPELL_CHECK");
				
				// onChangeScreenMode, onSmartGuides and onSpellCheck each toggle, so they are
				// called only when the dialog value differs from current state.
				if(bSingleSlideView != null && mbContinueMode != bContinueMode)
					onChangeScreenMode();
				if(bSmartGuide != null && mbSmartGuides != bSmartGuide.booleanValue())
					onSmartGuides();
				if(bSpellCheck != null && mbSpellCheck != bSpellCheck.booleanValue())
					onSpellCheck();
			}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public int getFreeDrawOptionMargin() {
		// The left margin for the free-draw option bar is 12 dp in portrait and 147.33 dp in
		// landscape.
		int nMargin = 0;
		if ( Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
			nMargin = (int)dipToPx(12.0f);
		} else {
			nMargin = (int)dipToPx(147.33f);
		}
		return nMargin;
	}

	@Override
	public int ActivityMsgProc(int pMessage, int pParam1, int pParam2, int pParam3, int pParam4, Object pParam5) 
	{
		// Handles activity messages before or instead of the base class. Handled cases return 1,
		// case 45 can return 0, and unlisted messages return whatever the base class returns.
		switch( pMessage )
		{
		case 5: // Surface 크기 변경
			onSurfaceChanged(pParam1, pParam2, pParam3, pParam4);
			// Case 5: after a portrait surface change, a pending mode update reapplies screen mode
			// 1 while the note shows, otherwise mode 0 with scrolling on or mode 1 with scrolling
			// off by mbContinueMode.
			if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
			{				
				if(mbScreenModeUpdate)
				{
					mbScreenModeUpdate = false;
					if(mSlideNote.getVisibility() == View.VISIBLE){
						mEvInterface.ISetScreenMode(1);
					}else
					if(mbContinueMode){
						mEvInterface.ISetScreenMode(0);
						isScroll(true);
					}
					else{
						mEvInterface.ISetScreenMode(1);
						isScroll(false);
					}
				}
					
			}
			
			super.ActivityMsgProc(pMessage, pParam1, pParam2, pParam3, pParam4, pParam5);
			
			// The relayout is posted so it runs after the current surface change has been applied.
			if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
				mPSlideManageLayout.post(new Runnable() {
					
					@Override
					public void run() {
						mPSlideManageLayout.requestLayout();
						
					}
				});				
			
			// Case 12 runs before the surface changes, so onBeforeSurfaceChanged sees the old and
			// new sizes first.
			return 1; 
		case 12: // Surface 크기 변경 전
			onBeforeSurfaceChanged(pParam1, pParam2, pParam3, pParam4);
			super.ActivityMsgProc(pMessage, pParam1, pParam2, pParam3, pParam4, pParam5);
			return 1;
		case 9: // 키보드 표시
			onHideSlideNote();
			onHideSlideManageOpenButton();
			CMLog.i(LOG_CAT, "***eOnShowIme calling onShowPSlideManage(false)");			
			// Case 9: keyboard shown. Note, open button and manager close, keeping the user's open
			// flag, and the action panel is hidden. If a panel was actually hidden, the view is
			// told so.
			onHidePSlideManage(false);
			if(mMainActionBar != null){
				if(mMainActionBar.hidePanel()){
					getScreenView().setChangekeyboradtoPanel(true);
				}
				if(getScreenView().mGestureProc.mPopupMenu.isShowing()){
					getScreenView().mGestureProc.mPopupMenu.dismissAll();
				}
			}			
			super.ActivityMsgProc(pMessage, pParam1, pParam2, pParam3, pParam4, pParam5);
			break;
		case 41:	//클릭 및 기타 아이템 활성화
		{			
			// Case 41 enables or disables list interaction and all four slide buttons together.
			// Only the disabling path forwards the message to the base class.
			if( pParam1 == 0 )
			{
				((SlideDragNDropHorizontalListView)mPSlideList).setDragNDropEnable(false);
				((SlideDragNDropHorizontalListView)mPSlideList).setSlideSelectEnable(false);
				((SlideDragNDropHorizontalListView)mPSlideList).setSlideMoveEnable(false);
				
				((SlideDragNDropListView)mLSlideList).setDragNDropEnable(false);
				((SlideDragNDropListView)mLSlideList).setSlideSelectEnable(false);
				((SlideDragNDropListView)mLSlideList).setSlideMoveEnable(false);
				
				
				mSlideShowBtn_portrait.setEnabled(false);
				mAddSlideBtn_portrait.setEnabled(false);
				
				mSlideShowBtn_landscape.setEnabled(false);
				mAddSlideBtn_landscape.setEnabled(false);
				
				super.ActivityMsgProc(pMessage, pParam1, pParam2, pParam3, pParam4, pParam5);				
			}
			else
			{
				((SlideDragNDropHorizontalListView)mPSlideList).setDragNDropEnable(true);
				((SlideDragNDropHorizontalListView)mPSlideList).setSlideSelectEnable(true);
				((SlideDragNDropHorizontalListView)mPSlideList).setSlideMoveEnable(true);

				((SlideDragNDropListView)mLSlideList).setDragNDropEnable(true);
				((SlideDragNDropListView)mLSlideList).setSlideSelectEnable(true);
				((SlideDragNDropListView)mLSlideList).setSlideMoveEnable(true);

				
				mSlideShowBtn_portrait.setEnabled(true);
				mAddSlideBtn_portrait.setEnabled(true);
				
				mSlideShowBtn_landscape.setEnabled(true);
				mAddSlideBtn_landscape.setEnabled(true);
			}			
		}
			break;
		case 49: // 포커스 해제
			if( getOrientation() != Configuration.ORIENTATION_LANDSCAPE )
			{
				if(isFreeDrawMode())
				{
					mActionTitleBar.setFocus();
					mView.requestLayout();
					mView.clearFocus();
				}
				else if ( !isFindReplaceMode() && mMainActionBar != null )
				{
					mView.requestLayout();
					mView.clearFocus();
				}
			}
			break;
		case 52: // 펜 드로잉
			CMLog.d("PPTTrace", "PPT MainActivity eOnInfraPenDrawing");

			// Case 52: in pen drawing (param 1) the slide show buttons stay enabled but adding
			// slides is disabled. Any other value enables all four.
			if( pParam1 == 1 )
			{
				mSlideShowBtn_portrait.setEnabled(true);
				mAddSlideBtn_portrait.setEnabled(false);

				mSlideShowBtn_landscape.setEnabled(true);
				mAddSlideBtn_landscape.setEnabled(false);

			}
			else
			{
				mSlideShowBtn_portrait.setEnabled(true);
				mAddSlideBtn_portrait.setEnabled(true);

				mSlideShowBtn_landscape.setEnabled(true);
				mAddSlideBtn_landscape.setEnabled(true);
			}
			break;
		case 45:			
	    {
	    	// Case 45 returns 0 when the adapter reports no changed data set, and falls through to
	    	// return 1 otherwise.
	    	if ( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
	    		if ( !mSlideDragNDropAdapter.isChangedDataSet() )
	    		{
	    			return 0;
	    		}
			}
	    }
	    	break;
		case 53: // 애니메이션
		{
			DialoglView();
			
			// With no animations on the current slide, the add screen opens directly. Otherwise
			// the list screen opens.
			if(mEvInterface.IGetSlideAnimationList_Count() == 0)
			{
				onSlideAnimationAddActivity();
			}
			else
			{
				onSlideAnimationActivity();
			}
		}
		break;

		default:
			return super.ActivityMsgProc( pMessage, pParam1, pParam2, pParam3, pParam4, pParam5 );
		}
		// Cases that break out of the switch report the message as handled.
		return 1;
	}
	
	
	/// =================================================================================
	/// for Callback Activity Message
	/// =================================================================================
	
	///
	/// Back 버튼 클릭 시 callback
	///
	@Override
	public void ctx_onBackPressed()
	{
		// Back is consumed in steps: a playing video, then the slide popup, the gesture popup, the
		// layout popup, then the note. Only when none of these applies does the base back handling
		// run.
		if(onVideoBackPressed() == false)
		{
			if(mPopupMenu != null)
			{
				mPopupMenu.dismiss();
                mbDismissPopup = false;
				return;
			}
		    else if(getScreenView().mGestureProc.mPopupMenu.isShowing())
		    {
		    	getScreenView().mGestureProc.mPopupMenu.dismissAll();
		    	return;
		    }
		  
			if(mPopupLayout != null)
			{
				mPopupLayout.dismiss();
                mbDismissPopup = false;
				return;
			}
		
			if(onHideSlideNote())
				return;
		
			// A visible landscape manager gets a layout request before the base back handling.
			if(mLSlideManage.getVisibility() == View.VISIBLE)
				mLSlideManage.requestLayout();
			
			super.ctx_onBackPressed();
		}
	}
	
	@Override
	public void onClickActionBar(int nViewId)
	{
		super.onClickActionBar(nViewId);
		// Any action bar click cancels pending thumbnails and closes the note, saving its text.
		mThumbnailRequester.removeAllMessage();
		onHideSlideNote();
	}
	
	///
	/// 액션바 이벤트 발생 시 callback
	///
	/// @param nEventType : int, 액션바 이벤트 종류
	///
	/// @return 없음
	///
	@Override
	public void OnActionBarEvent(int nEventType)
	{
		switch(nEventType)
		{
			// Event 40 toggles the portrait manager based on the user's open flag, not its current
			// visibility. Other events open screens or dialogs, and unlisted ones go to the base
			// class.
			case 40 :
				if(mbPSlideMangeOpen)
				{
					CMLog.i(LOG_CAT, "***OnActionBarEvent calling onShowPSlideManage(true)");
					onHidePSlideManage(true);
				}
				else
				{
					CMLog.i(LOG_CAT, "***OnActionBarEvent calling onShowPSlideManage()");
					onShowPSlideManage();
				}				
				break;
				
			case 41 :
				onChangeScreenMode();
				break;				
			case 48 :
				onShowSlideNote();
				break;			
			case 101 :
				break;
			case 114 :
				onSlideTransitionActivity();
				break;
			case 119:
				onOpenViewDlg();
				break;
			default :
				super.OnActionBarEvent(nEventType);
				break;
		}
	}
	
	private void showSlideShowSettingsDialog(final int nPage){		
		final SlideShowSettingsAdapter adapter = new SlideShowSettingsAdapter(this);
		AlertDialog.Builder builder;
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
			builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle(R.string.dm_slide_show);
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 starts the slide show on this device, and any other item goes to the
				// external-display variant, both from nPage.
				if(which == 0)
					onSlideShowActivity(nPage);
				else
					onSlideShowExternalDisplayActivity(nPage);	
				m_SlideShowSettingsDialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cm_btn_cancel, null);
		m_SlideShowSettingsDialog = builder.create();
		m_SlideShowSettingsDialog.setCanceledOnTouchOutside(false);
		m_SlideShowSettingsDialog.show();	
	}
	
	/// =================================================================================
	/// for ActionBar View
	/// =================================================================================	
	
	ImageView	mSlideShowBtn_portrait = null;
	ImageView	mAddSlideBtn_portrait = null;
	ImageView   mSlideShowBtn_landscape = null;
	ImageView   mAddSlideBtn_landscape = null;
	private AlertDialog m_SlideShowSettingsDialog = null;

	public boolean onPlayVideo(int x, int y)
	{

		// The video layout is looked up on first use and kept until ctx_onDestroy.
		if ( mVideoFrameLayout == null )
			mVideoFrameLayout = (VideoFrameLayout) findViewById(R.id.video_framelayout);		

		// A new video starts only when the player status is 0, and false is returned otherwise.
		if ( mVideoFrameLayout.getVideoStatus() == 0 )
		{
			return mVideoFrameLayout.onPlayVideo(x, y);
		}
		return false;
	}

	public boolean onStopVideo()
	{
		boolean ret = false;
		if ( mVideoFrameLayout != null )
		{
			CMLog.e(LOG_CAT, "mVideoFrameLayout.getVideoStatus() " + mVideoFrameLayout.getVideoStatus());
			// Statuses 0 and 1 count as nothing to stop. Any other status is stopped, and the
			// method reports true.
			if(mVideoFrameLayout.getVideoStatus() != 0 && mVideoFrameLayout.getVideoStatus() != 1 )
			{
				mVideoFrameLayout.onStopVideo();
				ret = true ;
			}
		}
		return ret;
	}

	public boolean onVideoBackPressed()
	{
		boolean ret = false;
		if ( onStopVideo() )
		{
			// After stopping, the document's modified flag goes back to the value the video layout
			// saved.
			mEvInterface.ISetForceDocumentModified(mVideoFrameLayout.m_bBackupDocModifiedFlag);
			ret = true;
		}
		return ret;
	}
	
	@Override
	public void OnCoreNotify(int nNotifyCode)
	{
		// Notify code 7 re-enables list interaction and the slide buttons, and enables the buttons
		// again 50 ms later through HANDLE_CB_CORE_NOTIFY.
		if ( nNotifyCode == 7 )
		{
			((SlideDragNDropHorizontalListView)mPSlideList).setDragNDropEnable(true);
			((SlideDragNDropHorizontalListView)mPSlideList).setSlideSelectEnable(true);
			((SlideDragNDropHorizontalListView)mPSlideList).setSlideMoveEnable(true);
			
			((SlideDragNDropListView)mLSlideList).setDragNDropEnable(true);
			((SlideDragNDropListView)mLSlideList).setSlideSelectEnable(true);
			((SlideDragNDropListView)mLSlideList).setSlideMoveEnable(true);
			
			mSlideShowBtn_portrait.setEnabled(true);
			mAddSlideBtn_portrait.setEnabled(true);
			mSlideShowBtn_landscape.setEnabled(true);
			mAddSlideBtn_landscape.setEnabled(true);
			
			mHandler.sendEmptyMessageDelayed(HANDLE_CB_CORE_NOTIFY, 50);
		}
		super.OnCoreNotify(nNotifyCode);
	}
	
	private void DialoglView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

		}		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) 
	{
		if(ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Consumes the first touch after a popup was closed by a toggle tap while mPopupMenu
			// still shows, clearing the flag so only one touch is swallowed.
			if(mbDismissPopup)
			{
				if(mPopupMenu != null && mPopupMenu.isShowing())
				{
					mbDismissPopup = false;
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	public void slideBtnEnabled(){
	}
	
	private void setNfcCallback()
	{
		if ( CMModelDefine.SAMSUNG.USE_SBEAM() )
		{
			mNfcAdapter = citrix.android.nfc.NfcAdapter.getDefaultAdapter(this);
			if(mNfcAdapter != null)
			{
				mNfcCallback = new NfcCallback();		
				citrix.android.nfc.NfcAdapter.setNdefPushMessageCallback(mNfcAdapter, mNfcCallback, this);
				citrix.android.nfc.NfcAdapter.setOnNdefPushCompleteCallback(mNfcAdapter, mNfcCallback, this);
			}
		}
	}
	
	private class NfcCallback implements NfcAdapter.CreateNdefMessageCallback, NfcAdapter.OnNdefPushCompleteCallback	
	{
		@Override
		public NdefMessage createNdefMessage(NfcEvent event) 
		{
			if ( !CMModelDefine.SAMSUNG.USE_SBEAM() )
			{
			}
			return null;
		}

		@Override
		public void onNdefPushComplete(NfcEvent event) 
		{
			if ( !CMModelDefine.SAMSUNG.USE_SBEAM() )
			{
			}
		}
		 
	}	
	

	private ColorPaletteLinearLayout.OnClickListener mOnClickColorPalette = new ColorPaletteLinearLayout.OnClickListener() {
		@Override
		public void onClick(int type, int color) {
			if (type == 11) {	// 색상 더보기
				// The more-colours entry opens the colour picker seeded with the slide's current
				// colour. Its result comes back through request 21 with type 101.
				int initColor = mEvInterface.IGetSlideBackgroundColor(mSlideDragNDropAdapter.getSelectedPosition() + 1);
				PPTMainActivity.this.OnColorPickerActivity(101, initColor);
			} else {
				// Any palette colour is applied directly to the selected slide, whose index plus
				// one is its page.
				mEvInterface.ISetSlideBackgroundColor(mSlideDragNDropAdapter.getSelectedPosition()+1, color);
			}
			// The palette is dismissed and released whichever branch ran.
			mPopupMenu.dismiss();
			mPopupMenu = null;
            mbDismissPopup = false;
		}
	};
	
	private SlideDragNDropListView.SlideDragNDropListener mSlideDragNDropListener = new SlideDragNDropListView.SlideDragNDropListener()
	{
		@Override
		public void onStartAnimation()
		{
			CMLog.d(LOG_CAT, "SlideDragNDropListener.onStartAnimation");
			
			// Marks the drag animation as running so OnPptDrawSlidesBitmap postpones list
			// refreshes until onEndAnimation.
			mbStartAnimation = true;
		}

		@Override
		public void onEndAnimation(int selectedIndex)
		{
			CMLog.d(LOG_CAT, "SlideDragNDropListener.onEndAnimation");
			
			
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				// A drop that ends on a slide selects it and moves the engine there. With no
				// selection, a refresh postponed during the animation is applied now. The update
				// flag is then cleared.
				if(selectedIndex != -1)
				{
					mSlideDragNDropAdapter.setSelectedPosition(selectedIndex, true);
					if(mEvInterface != null){
						mEvInterface.IMovePage(6, selectedIndex + 1);
					}
				}
				else if(mThumbnailRequester.getUpdateThumbnail())
				{
					mSlideDragNDropAdapter.notifyDataSetChanged();
					CMLog.d(LOG_CAT, "notifyDataSetChanged");
				}
			}
			
			mbStartAnimation = false;
			mThumbnailRequester.setUpdateThumbnail(false);
		}

		@Override
		public void onDrop(int from, int to)
		{
			CMLog.d(LOG_CAT, "SlideDragNDropListener.onDrop from:" + from + ", to:" + to);
			
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				// The adapter moves the row first, then the engine moves the slide one step per
				// call using 1-based pages. From index 1 to 4, i runs 2, 3, 4 with action 3. From
				// index 4 to 1, i runs 5, 4, 3 with action 4.
				mSlideDragNDropAdapter.onDrop(from, to);
				
				if(to < from)	// 앞으로 이동							
					for(int i=from+1; i>to+1; i--)
					{
						if(mEvInterface != null){
							mEvInterface.ISlideAddMove(4, i, 7);
						}
					}					
				else if(to > from)	// 뒤로 이동					
					for(int i=from+1; i<to+1; i++)
					{
						if(mEvInterface != null){
							mEvInterface.ISlideAddMove(3, i, 7);
						}
					}
			}			
		}

		@Override
		public void onSelect(View view, int index)
		{
			CMLog.d(LOG_CAT, "SlideDragNDropListener.onSelect index:" + index);
			
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				// Tapping the slide already selected opens the action popup, except for encrypted
				// documents. Tapping another slide selects it and moves the engine to that page.
				if(mSlideDragNDropAdapter.getSelectedPosition() == index)
				{
					 if(getIsEncryptDoc())
					 	// 암호문서라서 메뉴 안띄워준다
					 {
						 
					 }
					 else
						 onCreatePopupMenu(view, index);
				}
				else
				{
					mSlideDragNDropAdapter.setSelectedPosition(index, true);
					if(mEvInterface != null){
						mEvInterface.IMovePage(6, index + 1);
					}
				}
			}			
		}

		@Override
		public void onMoveNext()
		{
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				// Moves forward only while a next row exists, so the last slide stays put. The
				// engine gets the new index plus one.
				if( (mSlideDragNDropAdapter.getCount()-1) > mSlideDragNDropAdapter.getSelectedPosition() )
				{
					mSlideDragNDropAdapter.setSelectedPosition(mSlideDragNDropAdapter.getSelectedPosition()+1 ,true);
					if(mEvInterface != null){
						mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
					}
				}
			}
		}

		@Override
		public void onMovePrevious()
		{			
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				// Moves back only from index 1 or above, so the first slide stays selected.
				if( mSlideDragNDropAdapter.getCount() > 0 && mSlideDragNDropAdapter.getSelectedPosition() > 0 )
				{
					mSlideDragNDropAdapter.setSelectedPosition(mSlideDragNDropAdapter.getSelectedPosition()-1 ,true);
					if(mEvInterface != null){
						mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
					}
				}			
		}

		}
		
	};
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		CMLog.d(LOG_CAT, "onScrollStateChanged scrollState:" + scrollState);
		
		mListScrollState = scrollState;
		// Thumbnails are requested each time a list settles, after mAddDelay (300 ms).
		if(mListScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
			mThumbnailRequester.request();
		}	
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	

	private AdapterView<ListAdapter> getVisibleSlideList()
	{
		AdapterView<ListAdapter> Listview = null;
		// The portrait manager wins if both are visible. The landscape list is returned only if it
		// is the drag-and-drop subclass. With neither visible the result is null and callers skip
		// their list work.
		if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
			Listview = mPSlideList;
		else if(mLSlideManage.getVisibility() == View.VISIBLE)
		{
			if ( mLSlideList instanceof SlideDragNDropListView )
				Listview = (AdapterView<ListAdapter>)mLSlideList;
		}
		
		return Listview;
	}
	
	private int getHaveToDrawingPageCount()
	{
		int nPage 	= 0;

		AdapterView<ListAdapter> listView = getVisibleSlideList();
		
		if(listView != null)
		{
			// Starts at the last index that needed work and returns the first page, 1-based, whose
			// row has no image or whose page is modified. With 10 slides and index 3 missing, it
			// returns 4 and remembers 3.
			for(int i = mLatestModifyCheckPageIndex; i < listView.getCount(); i++)
			{
				SlideDragNDropListItem item = (SlideDragNDropListItem)listView.getItemAtPosition(i);
				if(item != null)
				{
					if(item.getExistImage() == false || mEvInterface.IPageModified_Editor(i+1))
					{
						nPage = i+1;
						mLatestModifyCheckPageIndex = i;
						break;
					}
				}
			}
		}
		// No page found means every row is done, so the next search starts again from index 0.
		if(nPage == 0) mLatestModifyCheckPageIndex = 0;
		
		return nPage;
	}
	
	private int getHaveToDrawingPageCountInViewRect()
	{
		int nPage 	= 0;

		AdapterView<ListAdapter> listView = getVisibleSlideList();
		
		if(listView != null)
		{
			// Same test as above, limited to rows currently on screen, so visible slides get
			// thumbnails before off-screen ones.
			for(int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition(); i++)
			{
				SlideDragNDropListItem item = (SlideDragNDropListItem)listView.getItemAtPosition(i);
				if(item != null)
				{
					if(item.getExistImage() == false || mEvInterface.IPageModified_Editor(i+1))
					{
						nPage = i+1;
						break;
					}
				}
			}
		}
		
		return nPage;
	}
	
	public boolean canRequestThumbnail()
	{
		// Thumbnails are refused while cropping, touching, scrolling or flicking the document,
		// while a list scrolls, and while the engine reports the screen slides as valid. Otherwise
		// the last call id decides.
		boolean bRequest = true;
		
		if( mSlideDragNDropAdapter == null )// adapter가 null일 경우 예외 처리
			bRequest = false;
		else if( mView.mGestureProc.mIsCroppingMode )
			bRequest = false;
		else if(mView.mGestureProc.getTouchStatus() != 0)
			bRequest = false;
		else if(mbScrolling || mbFlicking)
			bRequest = false;
		else if(mListScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			bRequest = false;
		else if( mEvInterface.IGetIsValidateScreenSlides() )
			bRequest = false;
		else {
			CMLog.d("PPTTrace", "mView.mCallBackID " + mCallPPTBackID + " HexString = " + Integer.toHexString(mCallPPTBackID) );
			// For call ids 538 and 542 the current page's thumbnail is started here directly, and
			// false stops the handler from starting its own.
			if ( mCallPPTBackID == 538 || mCallPPTBackID == 542 )
			{
				CMLog.d("PPTTrace", "mView.mCallBackID == eEV_GUI_BWP_INSERT_STRING_EVENT");

				mEvInterface.ISlideObjStartEx( mSlideImageWidth, mSlideImageHeight, THUMBNAIL_QUALITY, mEvInterface.IGetConfig().nCurPage, true );
				bRequest = false;
			}
			else if ( mCallPPTBackID == 276 || mCallPPTBackID == 277
					|| mCallPPTBackID == 278  || mCallPPTBackID == 279 )
			{
				// Call ids 276 to 279 and an active content search also defer thumbnail work.
				bRequest = false;
			}
			else if ( mIsContentSearch ) {
				bRequest = false;
			}
		}
	
		return bRequest;
	}
	
	public int getVisibleSlideImage()
	{
		// Both searches run only when the adapter reports a changed data set. Otherwise 0 tells
		// the handler that nothing is left.
		if( mSlideDragNDropAdapter.isChangedDataSet() )
			return getHaveToDrawingPageCountInViewRect();
		else
			return 0;
	}
	
	public int getInvisibleSlideImage()
	{
		if( mSlideDragNDropAdapter.isChangedDataSet() )
			return getHaveToDrawingPageCount();
		else
			return 0;
	}
	
	public void onClickSlideManageOpenCloseBtn(View v)
	{
		onStopVideo();
		if(mPSlideManageLayout.getVisibility() == View.VISIBLE)
		{
			CMLog.i(LOG_CAT, "***onClickSlideManageOpenCloseBtn calling onShowPSlideManage(true)");
			// Closing: the engine first lays out at the bitmap height plus the manager's height,
			// so the document fills the space being freed, then the manager hides 200 ms later.
			int nType = 0;
			if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				nType = 1;
			int nWidth = ((EvBaseView)getmView()).getBitmapWidth();
			int nHeight = ((EvBaseView)getmView()).getBitmapHeight() + mPSlideManageLayout.getHeight();
			mEvInterface.IChangeScreen(nType, nWidth, nHeight);
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					onHidePSlideManage(true);
				}
			}, 200);
		}
		else
		{
			CMLog.i(LOG_CAT, "***OnActionBarEvent calling onShowPSlideManage()");
			ImageView dummyView = (ImageView)findViewById(R.id.EvBaseView_dummy_imgview);
			Bitmap copyBitmap = null;
			// 슬라이드 매니저가 열리는 동안 현재 화면을 임시 이미지로 보여준다
			synchronized (mView.mSyncObject)
			{
				// The view's bitmap is copied under its sync lock so the engine cannot change or
				// recycle it during the copy. The copy covers the document area while the manager
				// opens.
				Bitmap privateBitmap = mView.getPrivateBitmap();
				if(privateBitmap != null && !privateBitmap.isRecycled())
					copyBitmap = Bitmap.createBitmap(privateBitmap);
			}
			final Bitmap postBitmap = copyBitmap;
			if(postBitmap != null)
			{
				dummyView.setImageBitmap(postBitmap);
				dummyView.setScaleType(ImageView.ScaleType.MATRIX);
				dummyView.setVisibility(View.VISIBLE);
			}
			
			// The manager opens on the next loop pass, after which the placeholder image is hidden
			// and its bitmap recycled.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					onShowPSlideManage();
					ImageView imageView = (ImageView)findViewById(R.id.EvBaseView_dummy_imgview);
					if(imageView != null)
						imageView.setVisibility(View.GONE);
					if(postBitmap != null)
						postBitmap.recycle();
				}
			});
		}
	}
	
	public void onClickSlideShow(View v)
	{
		OnEndFreeDraw();
		onStopVideo();
		// A tap first closes the find bar if open. A second tap while the start popup shows closes
		// it and sets mbDismissPopup. Otherwise it builds a popup with first-page and current-page
		// choices.
		if(FindBarClose())
		{
			mMainActionBar.show();
		}
		else if(mPopupMenu != null && mPopupMenu.isShowing())
		{
			mPopupMenu.dismiss();
			mPopupMenu = null;
			mbDismissPopup = true;
		}
		else
		{
			// These two conversions discard their results, and the popup size comes from measuring
			// the layout below.
			Utils.dipToPixel(this, 160.0f);
			Utils.dipToPixel(this, 85.5f);
			View popupView = ((LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.slide_show_start_page_popup, null);
			Configuration config = Activity.getResources(this).getConfiguration();
			
			mPopupMenu = new PopupWindow(popupView);
			switch(config.orientation)
			{
			case Configuration.ORIENTATION_PORTRAIT:
				mPopupMenu.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg_04));
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				mPopupMenu.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg_02));
				break;
			default:
				break;
			}
			mPopupMenu.setFocusable(true);
			mPopupMenu.setOutsideTouchable(true);
			// The dismiss listener clears both slide show buttons' selected state and the popup
			// field, and sets mbDismissPopup.
			mPopupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					mSlideShowBtn_landscape.setSelected(false);
					mSlideShowBtn_portrait.setSelected(false);
					mPopupMenu = null;
					mbDismissPopup = true;
				}
			});
			
			Button firstPageBtn = (Button)citrix.android.view.View.findViewById(popupView, R.id.slide_show_start_first_page);
			Button currentPageBtn = (Button)citrix.android.view.View.findViewById(popupView, R.id.slide_show_start_current_page);
			firstPageBtn.setSingleLine();
			currentPageBtn.setSingleLine();
			
			// The popup size is its measured content plus the background's padding on each side,
			// so the content is not clipped by the frame.
			popupView.measure(0, 0);
			int nPopupWidth = popupView.getMeasuredWidth();
			int nPopupHeight = popupView.getMeasuredHeight();
			Rect padding = new Rect();
			mPopupMenu.getBackground().getPadding(padding);
			mPopupMenu.setWidth(padding.left + nPopupWidth + padding.right);
			mPopupMenu.setHeight(padding.top + nPopupHeight + padding.bottom);
			
			firstPageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupMenu.dismiss();
					if(mMainActionBar != null && mMainActionBar.getPanelMain().isShown())
						mMainActionBar.getPanelMain().hidePanel();
					
					// With external display support and a connected HDMI or wireless display, the
					// settings dialog offers a choice. Otherwise the slide show starts at once
					// from page 0 or the current page.
					if(CMModelDefine.B.USE_EXTERNAL_DISPLAY() && (mHDMIResolution != 0 || mWIFIDisplayResolution != 0))
						showSlideShowSettingsDialog(0);
					else
						onSlideShowActivity(0);
				}
			});
			
			currentPageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupMenu.dismiss();
					if(mMainActionBar != null && mMainActionBar.getPanelMain().isShown())
						mMainActionBar.getPanelMain().hidePanel();
					
					if(CMModelDefine.B.USE_EXTERNAL_DISPLAY() && (mHDMIResolution != 0 || mWIFIDisplayResolution != 0))
						showSlideShowSettingsDialog(mEvInterface.IGetConfig().nCurPage);
					else
						onSlideShowActivity(mEvInterface.IGetConfig().nCurPage);
				}
			});
			
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			if(getOrientation() == Configuration.ORIENTATION_PORTRAIT)
			{
				// Portrait places the popup above the button, right edges aligned. Landscape
				// places it to the button's right, bottom edges aligned.
				mPopupMenu.showAtLocation(popupView, Gravity.LEFT|Gravity.TOP, location[0] + v.getWidth() - nPopupWidth, location[1] - nPopupHeight);
				mSlideShowBtn_portrait.setSelected(true);
			}
			else
			{
				mPopupMenu.showAtLocation(popupView, Gravity.LEFT|Gravity.TOP, location[0] + v.getWidth(), location[1] + v.getHeight() - nPopupHeight);
				mSlideShowBtn_landscape.setSelected(true);
			}
		}
	}
	
	public void onClickAdd(View v)
	{
		onStopVideo();
		// The add button toggles the layout popup. Layouts exist only for extension types 19 and
		// 1. The portrait-type layout has eleven templates, the other has seven.
		if(mPopupLayout != null && mPopupLayout.isShowing())
		{
			mPopupLayout.dismiss();
			mPopupLayout = null;
            mbDismissPopup = true;
		}
		else if(mPopupLayout == null)
		{
			boolean bPotrait = getDocExtensionType() == 19;
			boolean bPPT = getDocExtensionType() == 1;

			if(bPotrait || bPPT)
			{
				if(getIsEncryptDoc()){
					Toast.makeText(this, Activity.getString(this, R.string.pn_protect_document_information), Toast.LENGTH_SHORT).show();
				}else if ( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
				{
					LayoutInflater inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
					View view = null;
					
					if(bPotrait)
					{
						view = inflater.inflate(R.layout.slide_layout_popup_portrait, null);
						mPopupLayout = new PopupWindow(view, Utils.dipToPixel(this, 284.0f), Utils.dipToPixel(this, 289.5f));
					}
					else if(bPPT)
					{
						view = inflater.inflate(R.layout.slide_layout_popup_ppt, null);
						mPopupLayout = new PopupWindow(view, Utils.dipToPixel(this, 284.0f), Utils.dipToPixel(this, 219.0f));
					}
					
					// mbMasterSlideImage routes the engine's bitmap callback into
					// mMasterSlideImage during IGetMasterSlideImage. If no image is produced, the
					// templates are left without a master image.
					mbMasterSlideImage = true;
					mEvInterface.IGetMasterSlideImage(mMasterSlideImageWidth, mMasterSlideImageHeight);
					if(mMasterSlideImage != null)
					{
						templete_1 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template01);
						templete_2 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template02);
						templete_4 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template04);
						templete_6 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template06);
						templete_7 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template07);
						templete_10 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template10);
						templete_11 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template11);
						
						templete_1.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_2.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_4.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_6.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_7.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_10.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						templete_11.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
						
						templete_1.setOnTouchListener(mSlideLayoutTouchListener);
						templete_2.setOnTouchListener(mSlideLayoutTouchListener);
						templete_4.setOnTouchListener(mSlideLayoutTouchListener);
						templete_6.setOnTouchListener(mSlideLayoutTouchListener);
						templete_7.setOnTouchListener(mSlideLayoutTouchListener);
						templete_10.setOnTouchListener(mSlideLayoutTouchListener);
						templete_11.setOnTouchListener(mSlideLayoutTouchListener);
						
						if(bPotrait)
						{
							templete_3 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template03);
							templete_5 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template05);
							templete_8 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template08);
							templete_9 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template09);
							
							templete_3.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							templete_5.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							templete_8.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							templete_9.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							
							templete_3.setOnTouchListener(mSlideLayoutTouchListener);
							templete_5.setOnTouchListener(mSlideLayoutTouchListener);
							templete_8.setOnTouchListener(mSlideLayoutTouchListener);
							templete_9.setOnTouchListener(mSlideLayoutTouchListener);
						}
					}
					mbMasterSlideImage = false;
					
					// An empty BitmapDrawable background is set together with outside touches, so
					// tapping outside closes the popup.
					mPopupLayout.setBackgroundDrawable(new BitmapDrawable());
					mPopupLayout.setOutsideTouchable(true);
					mPopupLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							mAddSlideBtn_landscape.setSelected(false);
							mAddSlideBtn_portrait.setSelected(false);
							mPopupLayout = null;
                            mbDismissPopup = true;
						}
					});
					
					// A template picked from this popup adds a new slide in onClickLayout instead
					// of changing the current one.
					mbAddSlideAndChangeLayout = true;
					
					if(getOrientation() == Configuration.ORIENTATION_LANDSCAPE){
						// Landscape anchors the popup at the bottom left, 64 dp in. Portrait
						// anchors it at the bottom right, 100 dp up.
						mPopupLayout.showAtLocation(view, 
									(Gravity.LEFT|Gravity.BOTTOM), 
									Utils.dipToPixel(this, 64.0f), 
									Utils.dipToPixel(this, 0.0f));
						mAddSlideBtn_landscape.setSelected(true);
					}
					else{
						mPopupLayout.showAtLocation(view, 
									(Gravity.RIGHT|Gravity.BOTTOM), 
									Utils.dipToPixel(this, 0.0f), 
									Utils.dipToPixel(this, 100.0f));
						mAddSlideBtn_portrait.setSelected(true);
					}
				}
			}
		}
	}
	
	private void setEnabledLayout(boolean set)
	{
		// Null checks are needed because templates 3, 5, 8 and 9 are assigned only for the
		// portrait-type layout.
		if(templete_1 != null)
			templete_1.setEnable(set);
		if(templete_2 != null)
			templete_2.setEnable(set);
		if(templete_3 != null)
			templete_3.setEnable(set);
		if(templete_4 != null)
			templete_4.setEnable(set);
		if(templete_5 != null)
			templete_5.setEnable(set);
		if(templete_6 != null)
			templete_6.setEnable(set);
		if(templete_7 != null)
			templete_7.setEnable(set);
		if(templete_8 != null)
			templete_8.setEnable(set);
		if(templete_9 != null)
			templete_9.setEnable(set);
		if(templete_10 != null)
			templete_10.setEnable(set);
		if(templete_11 != null)
			templete_11.setEnable(set);
	}
	
	public void onClickLayout(View v)
	{
		int nViewId = v.getId();
		int nLayout;
		// Template ids map to layout numbers 1 to 11, and any other view gives 0.
		if(nViewId == R.id.slide_layout_template01)
			nLayout = 1;
		else if(nViewId == R.id.slide_layout_template02)
			nLayout = 2;
		else if(nViewId == R.id.slide_layout_template03)
			nLayout = 3;
		else if(nViewId == R.id.slide_layout_template04)
			nLayout = 4;
		else if(nViewId == R.id.slide_layout_template05)
			nLayout = 5;
		else if(nViewId == R.id.slide_layout_template06)
			nLayout = 6;
		else if(nViewId == R.id.slide_layout_template07)
			nLayout = 7;
		else if(nViewId == R.id.slide_layout_template08)
			nLayout = 8;
		else if(nViewId == R.id.slide_layout_template09)
			nLayout = 9;
		else if(nViewId == R.id.slide_layout_template10)
			nLayout = 10;
		else if(nViewId == R.id.slide_layout_template11)
			nLayout = 11;
		else
			nLayout = 0;
		
		if(mbAddSlideAndChangeLayout)
		{
			// 선택한 레이아웃으로 새 슬라이드 추가
			int nIndex = mSlideDragNDropAdapter.onDuplicate();
			// The adapter duplicates the selected row to make a slot and returns its index. The
			// engine adds a slide there (index plus one) with the chosen layout and moves to the
			// new selection.
			mEvInterface.ISlideAddMove(1, nIndex + 1, nLayout);
			mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
			
			if( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
			{
				mThumbnailRequester.setDrawAllThumbnail(false);
				mThumbnailRequester.request();
				
				AdapterView<ListAdapter> listView = getVisibleSlideList();
				if(listView != null)
				{
					if( listView instanceof SlideDragNDropListView )
						((SlideDragNDropListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
					else if( listView instanceof SlideDragNDropHorizontalListView )
						((SlideDragNDropHorizontalListView)listView).setSelectedItem(mSlideDragNDropAdapter.getSelectedPosition());
				}
			}
		}
		else
		{
			// 선택한 슬라이드의 레이아웃 변경
			mEvInterface.ISetSlideLayout(mSlideDragNDropAdapter.getSelectedPosition() + 1, nLayout);
		}
		
		// Both popups are closed, since the picker may be in either field depending on which path
		// opened it.
		if(mPopupLayout != null && mPopupLayout.isShowing())
			mPopupLayout.dismiss();
		if(mPopupMenu != null && mPopupMenu.isShowing())
			mPopupMenu.dismiss();
		mbDismissPopup = false;
	}
	
	public void onClickPopupMenu(View v)
	{
		int nViewId = v.getId();
		// Background opens a palette popup in place of this one. The other entries mirror each
		// change in the adapter, then in the engine by page number, then move the engine to the
		// new selection.
		if(nViewId == R.id.slide_manage_popup_background)
		{
			onCreatePopupBackgroundColor();
		}
		else
		{
			if(nViewId == R.id.slide_manage_popup_cut)
			{
				CMLog.d(LOG_CAT, "Copy : " + (mSlideDragNDropAdapter.getSelectedPosition() + 1));
				// Cut removes the row from the adapter first, then cuts that slide in the engine
				// at the returned index plus one. mbPaste makes paste appear next time.
				int nIndex = mSlideDragNDropAdapter.onDelete();
				mEvInterface.ISlideCut(nIndex + 1);
				mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
				mbPaste = true;
			}
			else if(nViewId == R.id.slide_manage_popup_copy)
			{
				CMLog.d(LOG_CAT, "Copy : " + (mSlideDragNDropAdapter.getSelectedPosition() + 1));
				mEvInterface.ISlideCopy(mSlideDragNDropAdapter.getSelectedPosition() + 1);
				mbPaste = true;
			}
			else if(nViewId == R.id.slide_manage_popup_paste)
			{
				CMLog.d(LOG_CAT, "Paste : " + (mSlideDragNDropAdapter.getSelectedPosition() + 1));
				// Paste inserts an empty row at the selection and has the engine paste there, then
				// requests a thumbnail at once since the row has none.
				mSlideDragNDropAdapter.onInsert();
				mEvInterface.ISlidePaste(mSlideDragNDropAdapter.getSelectedPosition() + 1);
				mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
				mThumbnailRequester.request(0);
				mThumbnailRequester.setDrawAllThumbnail(false);
			}
			else if(nViewId == R.id.slide_manage_popup_delete)
			{
				int nIndex = mSlideDragNDropAdapter.onDelete();
				mEvInterface.ISlideAddMove(2, nIndex + 1, 7);
				mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
			}
			else if(nViewId == R.id.slide_manage_popup_duplicate)
			{
				int nIndex = mSlideDragNDropAdapter.onDuplicate();
				mEvInterface.ISlideAddMove(0, nIndex + 1, 7);
				mEvInterface.IMovePage(6, mSlideDragNDropAdapter.getSelectedPosition() + 1);
				mThumbnailRequester.request(0);
				mThumbnailRequester.setDrawAllThumbnail(false);
			}
			else if(nViewId == R.id.slide_manage_popup_hide)
			{
				// The adapter toggles the hidden state and returns the row, and the engine is
				// given that row's new state.
				int nIndex = mSlideDragNDropAdapter.onHide();
				boolean bHideSlide = mSlideDragNDropAdapter.getItem(nIndex).isHideSlide();
				mEvInterface.ISetSlideHide(nIndex + 1, bHideSlide);
				mMainActionBar.updateMainActionBar();
				mThumbnailRequester.request(0);
				mThumbnailRequester.setDrawAllThumbnail(false);
			}
			else
			{
				if(nViewId == R.id.slide_manage_popup_layout)
				{
					// Layout and more open a second popup that reuses mTempItemView, so they
					// return before the popup reset below.
					mbAddSlideAndChangeLayout = false;
					onCreatePopupLayout();
					return;
				}
				if(nViewId == R.id.slide_manage_popup_more)
				{
					onCreatePopupMoreMenu();
					return;
				}
			}
			
			// Paste does not reset the temp item fields, while cut, copy, delete, duplicate and
			// hide do.
			mPopupMenu.dismiss();
			mPopupMenu = null;
			mbDismissPopup = false;
			
			int nClickedId = v.getId();
			if(nClickedId == R.id.slide_manage_popup_cut || nClickedId == R.id.slide_manage_popup_copy
					|| nClickedId == R.id.slide_manage_popup_delete || nClickedId == R.id.slide_manage_popup_duplicate
					|| nClickedId == R.id.slide_manage_popup_hide)
			{
				tempVariableInit();
			}
		}
	}
	
	public void onCreatePopupMenu(View itemView, int position)
	{
		// Opens only for a real item with no popup already up, and never for encrypted documents
		// or in viewer mode. The item's screen position is saved for the follow-up popups.
		if(itemView != null && mPopupMenu == null && !getIsEncryptDoc() && !IsViewerMode())
		{
			mTempItemView = itemView;
			mTempItemPosition = position;
			
			int[] itemLocation = new int[2];
			itemView.getLocationOnScreen(itemLocation);
			mItemViewX = itemLocation[0];
			mItemViewY = itemLocation[1];
			
			// Width starts at 327 dp and each hidden entry takes 55.5 dp off. A single slide hides
			// cut and delete, and no copied slide hides paste, giving 327 - 3 × 55.5 = 160.5 dp.
			int nPopupWidth = Utils.dipToPixel(this, 327.0f);
			int nPopupHeight = Utils.dipToPixel(this, 41.0f);
			View popupView = ((LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.slide_manage_popup, null);
			
			// 슬라이드가 하나뿐이면 잘라내기와 삭제 메뉴를 숨긴다
			if(mSlideDragNDropAdapter.getCount() == 1)
			{
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_cut).setVisibility(View.GONE);
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_seperator_line01).setVisibility(View.GONE);
				nPopupWidth -= Utils.dipToPixel(this, 55.5f);
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_delete).setVisibility(View.GONE);
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_seperator_line04).setVisibility(View.GONE);
				nPopupWidth -= Utils.dipToPixel(this, 55.5f);
			}
			
			// 복사된 슬라이드가 없으면 붙여넣기 메뉴를 숨긴다
			if(!mbPaste)
			{
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_paste).setVisibility(View.GONE);
				citrix.android.view.View.findViewById(popupView, R.id.slide_manage_popup_seperator_line03).setVisibility(View.GONE);
				nPopupWidth -= Utils.dipToPixel(this, 55.5f);
			}
			
			mPopupMenu = getPopupInstance(popupView, nPopupWidth, nPopupHeight);
			int[] location = new int[2];
			getPopupLocationOnScreen(location, itemView, nPopupWidth, nPopupHeight, 0);
			mPopupMenu.showAtLocation(itemView, Gravity.LEFT|Gravity.TOP, location[0], location[1]);
		}
	}
	
	public void onCreatePopupMoreMenu()
	{
		// The item fields are copied to locals before the old popup is dismissed, since dismissal
		// routes can clear them.
		View tempItemView = mTempItemView;
		int tempItemPosition = mTempItemPosition;
		if(mPopupMenu != null)
			mPopupMenu.dismiss();
		
		int nPopupWidth = Utils.dipToPixel(this, 110.0f);
		int nPopupHeight = Utils.dipToPixel(this, 129.5f);
		mPopupView = ((LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.slide_manage_more_popup, null);
		// A hidden slide shows the un-hide label on the hide button.
		if(mSlideDragNDropAdapter.getItem(tempItemPosition).isHideSlide())
		{
			((Button)citrix.android.view.View.findViewById(mPopupView, R.id.slide_manage_popup_hide))
					.setText(Activity.getResources(this).getString(R.string.popup_str_slide_hide_cancel));
		}
		
		mPopupMenu = getPopupInstance(mPopupView, nPopupWidth, nPopupHeight);
		int[] location = new int[2];
		getPopupLocationOnScreen(location, tempItemView, nPopupWidth, nPopupHeight, 0);
		mPopupMenu.showAtLocation(tempItemView, Gravity.LEFT|Gravity.TOP, location[0], location[1]);
	}
	
	public void onCreatePopupBackgroundColor()
	{
		View tempItemView = mTempItemView;
		if(mPopupMenu != null)
			mPopupMenu.dismiss();
		
		int nPopupWidth = Utils.dipToPixel(this, 257.0f);
		int nPopupHeight = Utils.dipToPixel(this, 96.0f);
		ColorPaletteLinearLayout paletteLayout = new ColorPaletteLinearLayout(this);
		paletteLayout.setOnClickListener(mOnClickColorPalette);
		// The palette starts on the slide's current background colour. Position type 2 places it
		// with a larger gap in portrait.
		paletteLayout.setSelectedColor(mEvInterface.IGetSlideBackgroundColor(mSlideDragNDropAdapter.getSelectedPosition() + 1));
		
		mPopupMenu = getPopupInstance(paletteLayout, nPopupWidth, nPopupHeight);
		int[] location = new int[2];
		getPopupLocationOnScreen(location, tempItemView, nPopupWidth, nPopupHeight, 2);
		mPopupMenu.showAtLocation(tempItemView, Gravity.LEFT|Gravity.TOP, location[0], location[1]);
	}
	
	public void onCreatePopupLayout()
	{
		View tempItemView = mTempItemView;
		if(mPopupMenu != null)
			mPopupMenu.dismiss();
		
		// Same layout sizes as the add popup, but the popup lives in mPopupMenu and is placed next
		// to the slide item.
		boolean bPotrait = getDocExtensionType() == 19;
		boolean bPPT = getDocExtensionType() == 1;
		
		if(bPotrait || bPPT)
		{
			int nPopupWidth = 0;
			int nPopupHeight = 0;
			LayoutInflater inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
			View view = null;
			
			if(bPotrait)
			{
				view = inflater.inflate(R.layout.slide_layout_popup_portrait, null);
				nPopupWidth = Utils.dipToPixel(this, 284.0f);
				nPopupHeight = Utils.dipToPixel(this, 289.5f);
				mPopupMenu = getPopupInstance(view, nPopupWidth, nPopupHeight);
			}
			else if(bPPT)
			{
				view = inflater.inflate(R.layout.slide_layout_popup_ppt, null);
				nPopupWidth = Utils.dipToPixel(this, 284.0f);
				nPopupHeight = Utils.dipToPixel(this, 219.0f);
				mPopupMenu = getPopupInstance(view, nPopupWidth, nPopupHeight);
			}
			
			// 현재 슬라이드의 레이아웃을 선택 상태로 표시
			int nLayout = mEvInterface.IGetSlideLayout(mSlideDragNDropAdapter.getSelectedPosition() + 1);
			int nSelectedId = 0;
			// The engine's layout number is mapped to its template id. Layout 0 or an unlisted
			// value leaves id 0, and the null check below then skips the selected mark.
			switch(nLayout)
			{
			case 0:
				nSelectedId = 0;
				break;
			case 1:
				nSelectedId = R.id.slide_layout_template01;
				break;
			case 2:
				nSelectedId = R.id.slide_layout_template02;
				break;
			case 3:
				nSelectedId = R.id.slide_layout_template03;
				break;
			case 4:
				nSelectedId = R.id.slide_layout_template04;
				break;
			case 5:
				nSelectedId = R.id.slide_layout_template05;
				break;
			case 6:
				nSelectedId = R.id.slide_layout_template06;
				break;
			case 7:
				nSelectedId = R.id.slide_layout_template07;
				break;
			case 8:
				nSelectedId = R.id.slide_layout_template08;
				break;
			case 9:
				nSelectedId = R.id.slide_layout_template09;
				break;
			case 10:
				nSelectedId = R.id.slide_layout_template10;
				break;
			case 11:
				nSelectedId = R.id.slide_layout_template11;
				break;
			default:
				break;
			}
			
			if(view != null)
			{
				SlideLayoutImageView selectedView = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, nSelectedId);
				if(selectedView != null)
					selectedView.setSelected(true);
			}
			
			// Same master-image fetch as onClickAdd, but without touch listeners on the templates.
			mbMasterSlideImage = true;
			mEvInterface.IGetMasterSlideImage(mMasterSlideImageWidth, mMasterSlideImageHeight);
			if(mMasterSlideImage != null)
			{
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template01)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template02)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template04)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template06)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template07)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template10)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template11)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				if(bPotrait)
				{
					((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template03)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
					((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template05)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
					((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template08)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
					((SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template09)).setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
				}
			}
			mbMasterSlideImage = false;
			
			int[] location = new int[2];
			// Position type 3 uses the same placement as type 2.
			getPopupLocationOnScreen(location, tempItemView, nPopupWidth, nPopupHeight, 3);
			mPopupMenu.showAtLocation(tempItemView, Gravity.LEFT|Gravity.TOP, location[0], location[1]);
		}
	}
	
	public void tempVariableInit()
	{
		// Clears the item the popups refer to, so later popups cannot anchor to a stale view.
		mTempItemView = null;
		mTempItemPosition = -1;
		mItemViewX = 0;
		mItemViewY = 0;
	}
	
	public PopupWindow getPopupInstance(View popupView, int popupWidth, int popupHeight)
	{
		PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
		// Non-focusable with outside touches, so the slide list stays usable. The dismiss listener
		// nulls mPopupMenu, which holds every popup this method creates.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mPopupMenu = null;
				mbDismissPopup = false;
			}
		});
		
		// An outside touch dismisses the popup and clears the item fields. Returning false lets
		// the touch continue to the popup content.
		popupView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_OUTSIDE && mPopupMenu != null)
				{
					mPopupMenu.dismiss();
					tempVariableInit();
				}
				return false;
			}
		});
		
		// A pending timed dismissal is cancelled so it cannot close the popup just created.
		mHandler.removeMessages(POPUPMENU_DISMISS);
		return popupWindow;
	}
	
	///
	/// 슬라이드 항목 기준으로 팝업 표시 위치 계산
	///
	/// @param type : int, 0( 기본 팝업 ), 2 / 3( 배경색 / 레이아웃 팝업 )
	///
	public void getPopupLocationOnScreen(int[] location, View itemView, int popupWidth, int popupHeight, int type)
	{
		if(itemView == null)
			return;
		
		// Uses the saved position of the item rather than asking the view, so follow-up popups
		// line up with the first one. A null item leaves location untouched.
		int[] itemLocation = {mItemViewX, mItemViewY};
		int nScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
		getWindowManager().getDefaultDisplay().getHeight();
		
		if(type == 0)
		{
			// Portrait puts the popup above the item, 5 dp apart, and clamps it 2.5 dp inside the
			// screen edges. At density 2 with a 1080 px screen, an item at x = 1000 and a 654 px
			// popup moves to 1075 - 654 = 421.
			if(mPSlideList.isShown())
			{
				int nGap = Utils.dipToPixel(this, 5.0f);
				int nMinX = Utils.dipToPixel(this, 2.5f);
				int nMaxX = nScreenWidth - Utils.dipToPixel(this, 2.5f);
				location[0] = itemLocation[0];
				location[1] = itemLocation[1] - popupHeight - nGap;
				if(location[0] < nMinX)
					location[0] = nMinX;
				else if(location[0] + popupWidth > nMaxX)
					location[0] = nMaxX - popupWidth;
			}
			else if(mLSlideList.isShown())
			{
				int nGap = Utils.dipToPixel(this, 5.0f);
				int[] listLocation = new int[2];
				mLSlideList.getLocationOnScreen(listLocation);
				int nMinY = listLocation[1];
				int nMaxY = listLocation[1] + mLSlideList.getHeight() - Utils.dipToPixel(this, 2.5f);
				// Landscape puts the popup to the item's right and clamps it vertically within the
				// list's screen bounds, keeping 2.5 dp off its bottom.
				location[0] = itemLocation[0] + itemView.getWidth() + nGap;
				location[1] = itemLocation[1];
				if(location[1] + popupHeight > nMaxY)
					location[1] = nMaxY - popupHeight;
				else if(location[1] < nMinY)
					location[1] = nMinY;
			}
		}
		else if(type == 2 || type == 3)
		{
			// Types 2 and 3 use a 7.5 dp gap in portrait. In landscape they check the top bound
			// before the bottom one.
			if(mPSlideList.isShown())
			{
				int nGap = Utils.dipToPixel(this, 7.5f);
				int nMinX = Utils.dipToPixel(this, 2.5f);
				int nMaxX = nScreenWidth - Utils.dipToPixel(this, 2.5f);
				location[0] = itemLocation[0];
				location[1] = itemLocation[1] - popupHeight - nGap;
				if(location[0] < nMinX)
					location[0] = nMinX;
				else if(location[0] + popupWidth > nMaxX)
					location[0] = nMaxX - popupWidth;
			}
			else if(mLSlideList.isShown())
			{
				int nGap = Utils.dipToPixel(this, 5.0f);
				int[] listLocation = new int[2];
				mLSlideList.getLocationOnScreen(listLocation);
				int nMinY = listLocation[1];
				int nMaxY = listLocation[1] + mLSlideList.getHeight() - Utils.dipToPixel(this, 2.5f);
				location[0] = itemLocation[0] + itemView.getWidth() + nGap;
				location[1] = itemLocation[1];
				if(location[1] < nMinY)
					location[1] = nMinY;
				else if(location[1] + popupHeight > nMaxY)
					location[1] = nMaxY - popupHeight;
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if(getMainActionBar() != null)
		{
			// In landscape the action bar hides when its main panel is showing, and it always
			// hides in find/replace mode.
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && getMainActionBar().getPanelMain().isShown())
				getMainActionBar().hide();
			else
				getMainActionBar().show();
			
			if(isFindReplaceMode())
				getMainActionBar().hide();
		}
		
		// An open note panel takes the height set for the new orientation.
		if(mSlideNote.getVisibility() == View.VISIBLE)
			setSlideNoteBodyHeight(newConfig.orientation);
	}
	
	private void setSlideNoteBodyHeight(int orientation)
	{
		// The layout params are changed in place, so the height takes effect on the panel's next
		// layout.
		if(orientation == Configuration.ORIENTATION_PORTRAIT)
			((LinearLayout.LayoutParams)mSlideNoteLayout.getLayoutParams()).height = mSlideNoteLayoutPortraitHeight;
		else
			((LinearLayout.LayoutParams)mSlideNoteLayout.getLayoutParams()).height = mSlideNoteLayoutLandScapeHeight;
	}
	
	
	/**
	 * Schedules thumbnail renders on the main thread, one engine request at a time. Each request
	 * replaces any pending one. When a request cannot run, it is posted again later, and
	 * OnPptDrawSlidesBitmap starts the next step when a render finishes.
	 */
	public class ThumbnailHandler extends Handler
	{
		public static final int MSG_ADD_THUMBNAIL 		= 0;
		public static final int MSG_ADD_THUMBNAIL_DELAYED 	= 1;
		public static final int MSG_UPDATE_SLIDE_LIST 	= 2;

		/**
		 * Retry delays: 300 ms for add messages, 1000 ms for update-list messages. mUpdateDelay /
		 * 4 is also the first delay in onUpdateSlideListForShow.
		 */
		public final static int mAddDelay = 300;
		public final static int mUpdateDelay = 1000;
		
		/**
		 * mbDrawAllThumbnail and mbUpdateThumbnail are set when a pass finds no page left.
		 * mbMakingThumbnail is true while an engine render is in progress.
		 */
		private boolean mbDrawAllThumbnail = false;
		private boolean mbUpdateThumbnail = false;
		private boolean mbMakingThumbnail = false;
		
		public void setDrawAllThumbnail(boolean b){mbDrawAllThumbnail = b;}
		public boolean getDrawAllThumbnail(){return mbDrawAllThumbnail;}
		public void setUpdateThumbnail(boolean flag){mbUpdateThumbnail = flag;}
		public boolean getUpdateThumbnail(){return mbUpdateThumbnail;}
		public void setMakingThumbnail(boolean flag){mbMakingThumbnail = flag;}
		
		@Override
		public void handleMessage(Message msg) 
		{	
			// Messages arriving while a render is in progress, or while finishing, are dropped.
			// The render's completion callback requests again.
			if( (msg.what == ThumbnailHandler.MSG_ADD_THUMBNAIL || msg.what == ThumbnailHandler.MSG_UPDATE_SLIDE_LIST || msg.what == ThumbnailHandler.MSG_ADD_THUMBNAIL_DELAYED) 
					&& !isFinishing() && mbMakingThumbnail == false )
			{
				if( !canRequestThumbnail() )
				{
					// A blocked request is retried with a fresh message of the same kind, and
					// nothing else is lost.
					Message cMsg = obtainMessage();
					cMsg.what = msg.what;
					sendMessageDelayed(cMsg, (msg.what == ThumbnailHandler.MSG_UPDATE_SLIDE_LIST) ? mUpdateDelay : mAddDelay);
				}
				else
				{
					int nPage = 0;
					if(msg.what == ThumbnailHandler.MSG_ADD_THUMBNAIL || msg.what == ThumbnailHandler.MSG_UPDATE_SLIDE_LIST)
					{
						// Add and update messages try on-screen rows first. The delayed kind, or a
						// visible search that returns 0, goes on to the whole list.
						nPage = getVisibleSlideImage();
					}
					
					if(msg.what == ThumbnailHandler.MSG_ADD_THUMBNAIL_DELAYED || nPage == 0)
					{
						nPage = getInvisibleSlideImage();						
					}
					
					if(nPage == 0)	//보여지는 이미지와 보이지 않는 이미지가 모두 세팅 되었을 경우
					{						
						CMLog.d("ThumbnailRequester", "mbDrawAllThumbnail == true,  mbUpdateThumbnail == true");
						
						// Page 0 from both searches means every row has an image and none is
						// modified, so the chain stops until the next request.
						mbDrawAllThumbnail = true;
						mbUpdateThumbnail = true;
					}
					else if(nPage != 0)
					{
						// Marks a render in progress and asks the engine for page nPage at the
						// thumbnail size. The result comes back through OnPptGetSlidesBitmap and
						// OnPptDrawSlidesBitmap.
						mbMakingThumbnail = true;
						CMLog.d("ThumbnailRequester", "ISlideObjStartEx() Call, page num:" + nPage);
						CMLog.d("ThumbnailRequester", "ISlideObjStartEx() Call, Modified = " + mEvInterface.IPageModified_Editor(nPage));

						mEvInterface.ISlideObjStartEx( mSlideImageWidth, mSlideImageHeight, THUMBNAIL_QUALITY, nPage, false );
					}
				}
			}
		}
		
		/**
		 * Replaces any pending message with one add request after mAddDelay.
		 */
		public void request()
		{
			removeAllMessage();
			
			Message msg = obtainMessage();
			msg.what = ThumbnailHandler.MSG_ADD_THUMBNAIL;
			sendMessageDelayed(msg, ThumbnailHandler.mAddDelay);
		}
		
		/**
		 * Same as request() with a caller-chosen delay. 0 runs on the next loop pass, as after an
		 * add, paste or undo.
		 */
		public void request(int nDelayed)
		{
			removeAllMessage();
			
			Message msg = obtainMessage();
			msg.what = ThumbnailHandler.MSG_ADD_THUMBNAIL;
			sendMessageDelayed(msg, nDelayed);
		}
		
		/**
		 * Removes all three message kinds this handler uses.
		 */
		public void removeAllMessage()
		{
			removeMessages(ThumbnailHandler.MSG_UPDATE_SLIDE_LIST);
			removeMessages(ThumbnailHandler.MSG_ADD_THUMBNAIL);
			removeMessages(ThumbnailHandler.MSG_ADD_THUMBNAIL_DELAYED);
		}		
	}
	
	/**
	 * Created with the activity, so its handler is bound to the main thread's looper.
	 */
	public ThumbnailHandler mThumbnailRequester = new ThumbnailHandler();
	
	/// <summary>
	/// Undo/ReDo 시 수행되는 동작
	/// </summary>
	public class UnRedoActionMode
	{
		/**
		 * Action numbers passed to OnUndoOrRedo, which handles add, delete, move and slide hide.
		 */
		public static final int UNREDO_ACTION_NONE = 0;
		public static final int UNREDO_ACTION_ADD = 1;
		public static final int UNREDO_ACTION_DELETE = 2;
		public static final int UNREDO_ACTION_MOVE = 3;	
		public static final int UNREDO_ACTION_SLIDE_BACKGROUND = 4;
		public static final int UNREDO_ACTION_SLIDE_HIDE = 5;
		public static final int UNREDO_ACTION_SLIDE_LAYOUT = 6;
	}	
	
	private Handler mHandler = new Handler() 
	{	
		@Override
		public void handleMessage(Message msg) 
		{
			// Messages arriving while finishing are ignored.
			if(isFinishing()) return;
			switch(msg.what)
			{
			case MSG_UPDATE_SLIDE_NOTE:
				setSlideNoteString();
				getSlideNoteString();			
				decideSlideNoteEditable();
				break;
			// POPUPMENU_DISMISS closes the popup and then falls into the next case, so it also
			// re-enables the slide buttons.
			case POPUPMENU_DISMISS:
				if(mPopupMenu != null)
					mPopupMenu.dismiss();				
				// fall through
			case HANDLE_CB_CORE_NOTIFY:
				setSlideBtnEnable();
				break;
			default:
				break;
			}
		}		
	};
	
	/**
	 * Enables all four slide buttons, whatever the viewer mode or orientation.
	 */
	private void setSlideBtnEnable(){
		mSlideShowBtn_portrait.setEnabled(true);
		mAddSlideBtn_portrait.setEnabled(true);
		mSlideShowBtn_landscape.setEnabled(true);
		mAddSlideBtn_landscape.setEnabled(true);		
	}
	
	// 외부 디스플레이(HDMI, WiFi Display) 연결 상태 수신
	private BroadcastReceiver mBroadcastReceiver = new draleVel.android.content.BroadcastReceiver()
	{		
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{			
			String action  = intent.getAction();	
			// An HDMI plug state of true stores 0x00000004 and false stores 0.
			if(ACTION_HDMI_PLUGGED.equals(action))
			{	
				if (intent.getBooleanExtra("state", false))
					mHDMIResolution = 0x00000004;
				else
					mHDMIResolution = 0;
			}
			else if(ACTION_WIFI_DISPLAY.equals(action))											
			{	
				// A wireless display state of 1 picks the largest mode whose bit is set in
				// resBitMask. State 0 clears it, and any other value leaves it as is.
				int iConnected = intent.getIntExtra("state", -1);
				if(iConnected == 1)
				{			
					mWIFIDisplayResolution = 0;
					int res = intent.getIntExtra("resBitMask", -1);						
					
					// 지원 해상도 중 가장 큰 해상도 선택
					for(int iIndex= 1; iIndex < ExternalDisplayResolution.length; iIndex += 1)
					{
						// Rows are compared by width and then by height. With bits 0x8 and 0x10
						// set, index 4 (1280 wide) beats row 0, and index 5 (1920 wide) then beats
						// index 4, so 5 is kept. Row 0 has zero size, so any match beats it.
						if((ExternalDisplayResolution[iIndex][0] & res) != 0)
						{
							if(ExternalDisplayResolution[mWIFIDisplayResolution][1] < ExternalDisplayResolution[iIndex][1])
								mWIFIDisplayResolution = iIndex;
							else if(ExternalDisplayResolution[mWIFIDisplayResolution][1] == ExternalDisplayResolution[iIndex][1])
								if(ExternalDisplayResolution[mWIFIDisplayResolution][2] < ExternalDisplayResolution[iIndex][2]){
									mWIFIDisplayResolution = iIndex;
								}
						}
					}									
				}
				else if(iConnected == 0)
					mWIFIDisplayResolution = 0;
			}			
		}		
	};

	/**
	 * Shared with getSlideNoteString, which toggles isKeyboardInput around its programmatic
	 * setText.
	 */
	SlideNoteTextWatcher mSlideNoteTextWatcher = new SlideNoteTextWatcher();
	
	public class SlideNoteTextWatcher implements TextWatcher
	{
		public boolean isKeyboardInput = true;
		boolean showToastOnce = false;
		@Override
		public void afterTextChanged(Editable s) 
		{
			if(!isKeyboardInput)
			{

			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) 
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{
			// Warns each time the text is at or past 1024 characters while editing is allowed. The
			// length filter set in decideSlideNoteEditable keeps it from growing beyond that.
			if(s.length() >= 1024 && !IsViewerMode())
			{
				onToastMessage(R.string.dm_slide_note_maxlength_warning, Gravity.CENTER);
			}
		}		
	}	
	
	/**
	 * 템플릿 클릭시 처리하는 리스너 
	 */
	private View.OnTouchListener mSlideLayoutTouchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Pressing a template disables all of them except the touched one, so only one can be
			// picked.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				setEnabledLayout(false);
				v.setEnabled(true);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				// Releasing outside the touched template re-enables all of them, since no pick
				// happened.
				Rect rc = new Rect();
				v.getDrawingRect(rc);
				if(!rc.contains((int)event.getX(), (int)event.getY()))
					setEnabledLayout(true);
			}
			// Returns false so the view's own click handling still runs and reaches onClickLayout.
			return false;
		}
	};
	

	/**
	 * Cancels a pending note refresh.
	 */
	public void remveHanderMessage(){
		mHandler.removeMessages(MSG_UPDATE_SLIDE_NOTE);
	}
	
	/**
	 * Stops the temp-save timer when both its handler and runnable exist.
	 */
	private void removeTempSaveMessageHandler(){
		if(tempSaveMessageHandler != null && mTempSaveTimerRun != null){
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
		}
	}

	@Override
	protected void onContentSearchStart() 
	{
		// In portrait a content search closes the manager without clearing the user's open flag.
		int orientation = getOrientation();
		if( orientation == Configuration.ORIENTATION_PORTRAIT )
            onHidePSlideManage(false);
	}
	
	@Override
	public void functionOfShortcuts(KeyEvent event)
	{
		if((event.getMetaState() & KeyEvent.META_CTRL_ON) != 0)
		{
		}
		// Ctrl+D copies the slide, Ctrl+M adds a slide, F5 starts the show from the start, and
		// Shift+F5 starts it from the selected slide's page.
		boolean bShift = (event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0;
		
		switch(event.getKeyCode())
		{
		case KeyEvent.KEYCODE_D:
			copyCurrentSlideByShorcut();
			break;
		case KeyEvent.KEYCODE_M:
			inputNewSlideByShortcut();
			break;
		case KeyEvent.KEYCODE_F5:
			// Shift 가 눌려 있으면 현재 슬라이드부터 슬라이드 쇼 시작
			if(!bShift)
				onSlideShowActivity(0);
			else
				onSlideShowActivity(mSlideDragNDropAdapter.getSelectedPosition() + 1);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the layout popup from the keyboard shortcut, with the same toggle, encryption check
	 * and layout sizes as onClickAdd. Unlike onClickAdd, no touch listeners are set on the
	 * templates.
	 */
	public void inputNewSlideByShortcut()
	{
		onStopVideo();
		if(mPopupLayout != null && mPopupLayout.isShowing())
		{
			mPopupLayout.dismiss();
			mPopupLayout = null;
            mbDismissPopup = true;
		}
		else if(mPopupLayout == null)
		{
			int nType = getDocExtensionType();
			boolean bPotrait = nType == 19;
			boolean bPPT = getDocExtensionType() == 1;
			boolean bLayoutMenu = (bPotrait || bPPT);

			if(bLayoutMenu)
			{
				if(getIsEncryptDoc()){
					Toast.makeText(this, Activity.getString(this, R.string.pn_protect_document_information), Toast.LENGTH_SHORT).show();
				}else{
					if ( mSlideDragNDropAdapter instanceof SlideDragNDropAdapter )
					{
						LayoutInflater inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
						View view = null;
						
						if(bPotrait)
						{
							view = inflater.inflate(R.layout.slide_layout_popup_portrait, null);
							mPopupLayout = new PopupWindow(view, Utils.dipToPixel(this, 284.0f)
											, Utils.dipToPixel(this, 289.5f));
						}
						else if(bPPT)
						{
							view = inflater.inflate(R.layout.slide_layout_popup_ppt, null);
							mPopupLayout = new PopupWindow(view, Utils.dipToPixel(this, 284.0f)
									, Utils.dipToPixel(this, 219.0f));
				
						}
						
						mbMasterSlideImage = true;
						mEvInterface.IGetMasterSlideImage(mMasterSlideImageWidth, mMasterSlideImageHeight);
						if(mMasterSlideImage != null)
						{
							SlideLayoutImageView view1 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template01);
							view1.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view2 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template02);
							view2.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view4 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template04);
							view4.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view6 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template06);
							view6.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view7 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template07);
							view7.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view10 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template10);
							view10.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							SlideLayoutImageView view11 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template11);
							view11.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							
							if(bPotrait)
							{
								SlideLayoutImageView view3 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template03);
								view3.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
								SlideLayoutImageView view5 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template05);
								view5.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
								SlideLayoutImageView view8 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template08);
								view8.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
								SlideLayoutImageView view9 = (SlideLayoutImageView)citrix.android.view.View.findViewById(view, R.id.slide_layout_template09);
								view9.setMasterImage(mMasterSlideImage, mMasterSlideImageLeft, mMasterSlideImageTop, mMasterSlideImageWidth, mMasterSlideImageHeight);
							}
						}
						mbMasterSlideImage = false;
						
						mPopupLayout.setBackgroundDrawable(new BitmapDrawable());
						mPopupLayout.setOutsideTouchable(true);
						mPopupLayout.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								mAddSlideBtn_landscape.setSelected(false);
								mAddSlideBtn_portrait.setSelected(false);
								mPopupLayout = null;
                                mbDismissPopup = true;
							}
						});
						
						// A template picked from this popup adds a new slide in onClickLayout.
						mbAddSlideAndChangeLayout = true;
						
						if(getOrientation() == Configuration.ORIENTATION_LANDSCAPE){
							mPopupLayout.showAtLocation(view, 
										(Gravity.LEFT|Gravity.BOTTOM), 
										Utils.dipToPixel(this, 64.0f), 
										Utils.dipToPixel(this, 0.0f));
							mAddSlideBtn_landscape.setSelected(true);
						}
						else{
							mPopupLayout.showAtLocation(view, 
										(Gravity.RIGHT|Gravity.BOTTOM), 
										Utils.dipToPixel(this, 0.0f), 
										Utils.dipToPixel(this, 100.0f));
							mAddSlideBtn_portrait.setSelected(true);
						}
					}
				}
			}			
		}
	}
	
	/**
	 * Reapplies the same portrait screen mode as ActivityMsgProc case 5 when mbScreenModeUpdate is
	 * pending, and clears the flag.
	 */
	public void prepareChangeScreen(){
    	if( Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT )
		{				
			if(mbScreenModeUpdate)
			{
				mbScreenModeUpdate = false;
				if(mSlideNote.getVisibility() == View.VISIBLE){
					mEvInterface.ISetScreenMode(1);
				}else
				if(mbContinueMode){
					mEvInterface.ISetScreenMode(0);
					isScroll(true);
				}
				else{
					mEvInterface.ISetScreenMode(1);
					isScroll(false);
				}
			}
		}
	}
	
	/**
	 * Copies the selected slide through the engine and enables paste in the action popup.
	 */
	public void copyCurrentSlideByShorcut(){
		mEvInterface.ISlideCopy(mSlideDragNDropAdapter.getSelectedPosition() + 1);
		mbPaste = true;
	}


	
}
