/*
 * Runs the word-document editor screen on top of the base editor activity, turning engine
 * callbacks (ActivityMsgProc and listener methods) and action-bar or dialog events into editor
 * features. Those features are sub-activities for header/footer, bookmarks and page layout, the
 * reflow and no-margin views, the memo panel, the ruler and text-to-speech with its toolbar.
 * Reflow, no-margin and play state live in fields that several paths read and flip, so a toggle
 * from the view dialog, a save or a broadcast all pass through the same onReflowText and
 * onNomarginMode. The speech helper is created only when speech starts and cleared when it ends,
 * and its null/non-null state is what back press, lifecycle and toolbar handlers test.
 */
package com.privenex.polarisoffice5.word;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.baseframe.porting.EvTextToSpeechHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.MemoView;
import com.privenex.polarisoffice5.common.RulerView;
import com.privenex.polarisoffice5.common.ViewSettEventDlg;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.panel.EditPanelMain;

import java.util.ArrayList;

/**
 * Registers itself as the engine's listener in setEvListener, so the engine calls the On...
 * methods and ActivityMsgProc below.
 */
public class WordEditorActivity extends EvBaseEditorActivity implements EvListener.WordEditorListener, E.EV_BOOKMARK_EDITOR_MODE, EvBaseE.EV_ETC_TYPE {
	/**
	 * What values mHandler accepts: 1 ends speech, 2 finishes a pause, 3 shows the speech toolbar.
	 */
	public static final int 		STOP_TOOLBAR_TEXT_TO_SPEECH = 1;
	public static final int 		PAUSE_TOOLBAR_TEXT_TO_SPEECH = 2;
	public static final int 		SHOW_TOOLBAR_TEXT_TO_SPEECH = 3;
	/**
	 * Non-null exactly while a speech session runs: onPlayTextToSpeech creates it, and
	 * onEndTextToSpeech and ctx_onDestroy null it, so a null check here doubles as "is speech
	 * active".
	 */
	private EvTextToSpeechHelper	mEvTextToSpeechHelper = null;
	/**
	 * Flipped only by onNomarginMode, but onOpenViewDlg re-reads it from the engine's view option
	 * before showing the dialog.
	 */
	private boolean					mbNoMargin = false;
	/**
	 * True while the engine is in web mode and false in print mode; only onReflowText changes it,
	 * together with the engine call.
	 */
	private boolean					mbReflowText = false;
	/**
	 * Holds the reflow state taken at broadcast start, so onEndBroadcast turns reflow back on only
	 * if it was on before.
	 */
	private boolean					mLastReflowText = false;
	/**
	 * One-shot guard so engine message 5 applies the soft input mode at most once per activity.
	 */
	private boolean					mShowImeOfNewDocument = false;
	
	// memo view
	public boolean 					mIsMemoViewMode = false;
	public MemoView 				mMemo_view = null;
	//beam
	private NfcAdapter 				mNfcAdapter = null;
	private boolean 				mSBeamEnabled = false;

	private final int		MEMO_SETTING_MODE = 0;
	private final int		MEMO_CONTENT_MODE = 1;
	private final int		MEMO_DIRECTION_MODE = 2;
	/**
	 * Memo id from memo command 7; -1 means there is no memo, so the memo view is not shown. The
	 * delayed landscape runnable reads this field when it runs.
	 */
	private int 	mMemoId = -1;

	RelativeLayout mDocViewLayout = null;
	/**
	 * Fetched from the engine on the first option change, then edited in place and never reset;
	 * OnHeaderFooterOptionApply pushes it back.
	 */
	EV.HeaderFooterOption mHeaderFooterOption = null;

	/**
	 * Kept after the view dialog opens so OnTotalLoadComplete can enable its reflow item once
	 * loading finishes.
	 */
	private ViewSettEventDlg mDialog = null;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before any content view is set, so this call comes
	    // first.
	    getWindow().requestFeature(Window.FEATURE_NO_TITLE);

	    setContentView(R.layout.main);
		super.ctx_onCreate(savedInstanceState);

		// The context menu callbacks below only forward to the base class.
		mView.setOnCreateContextMenuListener(this);

	    // The memo view and ruler are looked up after the base onCreate, and the ruler is bound to
	    // mView, which this code does not assign itself.
	    mMemo_view = (MemoView) findViewById(R.id.memo_view);
	    mMemo_view.init(this);
	    mRulerView = (RulerView) findViewById(R.id.ruler_view);
	    mRulerView.Init(this, mView);

	    // The main layout may be absent, in which case the memo view is not linked to it.
	    if(mMainLinearLayout != null) {
			mMainLinearLayout.setMemoView(this, mMemo_view);
	    }

		// Gives the document view focus so key and touch input reach it first.
		mView.requestFocus();
		mView.requestFocusFromTouch();
	}

	@Override
    protected void ctx_onDestroy() {
		// Teardown order: the memo view is finalized, then every pending handler message is
		// dropped so no queued speech message runs afterwards, then speech is finalized, and only
		// then does the base class tear down.
		if(mMemo_view != null) {
			mMemo_view.finallizeMemoView();
			mMemo_view = null;
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.removeAllMessage();
			mEvTextToSpeechHelper.finalizeSpeech();
			mEvTextToSpeechHelper = null;
		}
	    super.ctx_onDestroy();
    }

	
	@Override
	public void OnLoadComplete(int bBookmarkExsit) {
	}

	@Override
	public void setEvListener()
	{
		if (mEvInterface != null)
		{
			// The same object serves as the first three listeners; the last three slots are left
			// null.
			mEvInterface.ISetListener(this,this,this,null, null, null);
		}
	}

	@Override
	protected void NewDocumentMode() {
	}

	@Override
	public void onLocaleChange(int nLocale) {
		super.onLocaleChange(nLocale);
		// Lets the memo view refresh its text for the new locale after the base class has handled
		// it.
		if(mMemo_view != null) {
			mMemo_view.onLocaleChanged();
		}
	}

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param) {
		super.OnObjectPoints(param);
	}

	@Override
    public void OnInsertTableMode() { }
	@Override
    public void OnIMEInsertMode() { }
	@Override
	public void OnWordCellInsertMode() { }
	@Override
	public void OnWordCellDeleteMode() { }
	@Override
	public void OnWordInsertStringMode() { }
	@Override
	public void OnWordOneSelectCellMode() { }
	@Override
	public void OnWordMultiSelectCellMode() { }	
	@Override
	public void OnWordPageLayout() { }
	@Override
	public void OnWordMemoViewMode(String strMemo, int nExistDirection) {}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
    public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are acted on only for RESULT_OK, except request 18, where the main action bar is
		// shown again on a cancelled or other non-OK result. Request 5 pops the soft keyboard
		// once. Page layout (33) has no handling here.
		super.ctx_onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch(requestCode) {
			case 39: // Header/Footer
				onResultHeaderFooter(data);
				break;
			case 8: // Bookmark
				onResultInsertBookmarkActivity(data);
				break;
			case 5:
				ImmManager.showDisposableIme(this);
                break;
			}
		} else if (requestCode == 18) {
			mMainActionBar.show();
		}
	}

	
	/**
	 * Asks the engine to insert a note of the given type (the layout dialog sends 0 or 3) and
	 * clears the editable state. onRefNote then shows the keyboard for these same two types.
	 */
	private void OnRefNote(int nType) {
		mEvInterface.ISetRefNote(nType, -1);
		getScreenView().clearEditable();
	}
	
    /**
     * Launched from the layout dialog; request code 39 routes the result to onResultHeaderFooter.
     */
    public void onHeaderFooter()
    {
    	Intent intent = new Intent(this, HeaderFooterActivity.class);
    	intent.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(intent, 39);	// Header/Footer
    }
    
    /**
     * Puts the screen view into header/footer edit mode according to the action bar's edit state.
     * When the caret type is 1 and the document is editable, the keyboard is shown after 100 ms,
     * and mView is null-checked when the delayed task runs.
     */
    private void onResultHeaderFooter(Intent data)
    {
    	getScreenView().setHedaerFooterEditMode(mMainActionBar.getOnEdit());
    	if (mEvInterface.IGetCaretInfo_Editor().bCaret == 1 && !IsViewerMode())
		{
			Handler handler = new Handler(); 
		    handler.postDelayed(new Runnable() {
		         public void run() {
		        	 if (mView != null) {
		        		 EvUtil.showIme(mView);				        		 
		        	 }			         
		          }
		      }, 100);	
			
		}
    }

    /**
     * bookmarkState stays false in viewer mode or without an engine interface; otherwise it comes
     * from isBookmarkInsertStatus. It is sent with request code 8.
     */
    private void onInsertBookmarkActivity()
    {
    	boolean bookmarkState = false;
    	
		if (mEvInterface != null && !IsViewerMode())
		{
			bookmarkState = isBookmarkInsertStatus();
		}
		
		Intent intent = new Intent(this, BookmarkActivity.class);
		intent.putExtra("bookmarkState", bookmarkState);
		intent.putExtra("INTCMD", getInternalCmdType());
		startActivityForResult(intent, 8);	// Bookmark
    }
    
    /**
     * Decides whether the caret or selection is on screen. The view's visible rectangle is moved
     * to the origin so it is in the same view-local coordinates as the caret. Caret type 1 needs
     * the caret point inside it. Types 2 and 3 need object type 3 and a full-width band from
     * selection start y to end y that overlaps it. For example, a 1080x1600 view with a selection
     * at y 1500..1800 overlaps and gives true. Any other caret type gives false.
     */
    private boolean isBookmarkInsertStatus()
    {
    	Rect rect = new Rect();
    	
    	mView.getGlobalVisibleRect(rect);
		rect.offsetTo(0, 0);
		
		EV.CARET_INFO caretInfo = mEvInterface.IGetCaretInfo_Editor();
    	
		switch (caretInfo.bCaret)
		{
			case 1:
				if (rect.contains(caretInfo.nX, caretInfo.nY))
			    	return true;
				break;
				
			case 2:
			case 3:
				if (mView.GetObjCtrlType() == 3)
				{
					EvObjectProc.OBJECT_INFO obj = mView.GetObjectInfo();
			    	Rect objRect = new Rect(0, obj.startRangePoint.y, rect.right, obj.endRangePoint.y);
			    	
			    	if (rect.intersect(objRect))
			        	return true;
				}
				break;
		}
		
		return false;
    }

	/**
	 * Request code 33 has no branch in ctx_onActivityResult, so the result is ignored here.
	 */
	private void onPageLayoutActivity() {
		Intent intent = new Intent(this, PageLayoutActivity.class);
		intent.putExtra("INTCMD", getInternalCmdType());
		
		startActivityForResult(intent, 33);
	}

	
	/**
	 * Only mode 1 is passed to the engine; other modes, including the -1 default, do nothing. The
	 * extra key must match exactly the key the bookmark screen writes.
	 */
	private void onResultInsertBookmarkActivity(Intent data)
    {
    	int nBookmarkMode = data.getIntExtra("BOOKMARKMODE", -1);
    	String strBookmarkName = data.getStringExtra("BOOKMAKRNAME");
    	
    	switch(nBookmarkMode)
    	{
    		case 1:
    			mEvInterface.IBookmarkEditor(nBookmarkMode, strBookmarkName);
        		break;
        		
    		default:
    			break;
    	}
    }
	
	/**
	 * Toggles between web (reflow) and print mode, flipping the flag first. Save, save-as and
	 * broadcast start call it to leave reflow, and the view dialog calls it to switch reflow
	 * either way.
	 */
	public void onReflowText()
	{
		if(mbReflowText) {
			mbReflowText = false;
			mEvInterface.ISetPrintMode();
		} else {
			mbReflowText = true;
			
			mEvInterface.ISetWebMode();
		}
	}
	/**
	 * Hides the ruler while no-margin is on and shows it again when it goes off, but only if ruler
	 * mode is set. Ruler mode itself is left as it was, so the ruler comes back afterwards. The
	 * engine call is made on every toggle, in both directions.
	 */
	private void onNomarginMode()
	{
		mbNoMargin = !mbNoMargin;
		
		if(mRulerView != null && mRulerView.isRulerMode()) {
			if(mbNoMargin) {
				mRulerView.hide();
			} else {
				mRulerView.show();
			}
		}
		
		EvInterface.getInterface().INoMarginView();
	}
	
	@Override
	public boolean getReflowText()
	{
		return mbReflowText;
	}

	public EvTextToSpeechHelper getEvTextToSpeechHelper() {
		return mEvTextToSpeechHelper;
	}
	
	public Boolean hasComments() {
		return mEvInterface.IHasDocComments();
	}

	/**
	 * Reads the current memo settings (command 0), inverts the show flag, writes them back
	 * (command 1) and mirrors the result in mIsMemoViewMode.
	 */
	public void onSetMemoSetting()
	{
		EV.MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(0, memoData);
		memoData.bShow = !memoData.bShow;
		mEvInterface.IMemoCommand(1, memoData);
		mIsMemoViewMode = memoData.bShow;
	}
		
	/**
	 * Hides any open memo, then asks the engine (command 7) for the memo at hand. In landscape the
	 * keyboard is hidden first and the memo shown 300 ms later. In portrait it is shown at once.
	 * The memo gets the keyboard only when the document is editable.
	 */
	private void onShowMemoView() {
		onHideMemoView();		
		EV.MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(7, memoData);		
		mMemoId = memoData.nMemoId;
		
		if(mMemoId != -1) {
			if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				EvUtil.hideIme(this, mView.getWindowToken());
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mMemo_view.show();
						mMemo_view.setActiveMemoId(mMemoId);
						if (!IsViewerMode()) {
							EvUtil.showIme(mMemo_view);
						}
					}
				}, 300);
			} else {
				mMemo_view.show();
				mMemo_view.setActiveMemoId(mMemoId);
				if (!IsViewerMode()) {
					EvUtil.showIme(mMemo_view);
				}
			}
		}
	}
		
	/**
	 * The return value tells the caller whether a memo was actually closed; back press uses it to
	 * decide whether to consume the key.
	 */
	private boolean onHideMemoView()
    {
    	boolean bIsMemoShowEnableState = false;
    	
		if(mMemo_view.isShown()) {			
			mMemo_view.hide();			
			bIsMemoShowEnableState = true;	
		}
		
		return bIsMemoShowEnableState;
    }
	
	@Override
	public void OnTextToSpeachString(String strTTS) {
		if(mEvTextToSpeechHelper != null)
		{
			mEvTextToSpeechHelper.speechString( strTTS );
			if(strTTS == null) {
				mHandler.sendEmptyMessage(STOP_TOOLBAR_TEXT_TO_SPEECH);
			}
		}
	}

	/**
	 * Does nothing until onInitTTSToolbar has looked up the buttons. When enabling, the play/pause
	 * icon follows mbIsTTSPlayFlag.
	 */
	public void enableTTSToolbar(boolean bEnable)
	{
		if(mTTS_play_pause != null)
		{
			if(bEnable)
			{
				if(mbIsTTSPlayFlag)
				{	
					mTTS_play_pause.setImageResource(R.drawable.btn_tts_pause );
				}
				else
				{	
					mTTS_play_pause.setImageResource(R.drawable.btn_tts_play );
				}
				mTTS_play_pause.setEnabled(true);
				mTTS_Prev.setEnabled(true);
				mTTS_Next.setEnabled(true);
			}
			else
			{
				mTTS_play_pause.setEnabled(false);
				mTTS_Prev.setEnabled(false);
				mTTS_Next.setEnabled(false);
			}
		}
	}

	/**
	 * bMore is true for selected text (engine message 42) and false for the whole document (action
	 * event 7). When the vendor string equals FT03, selection mode first hides the keyboard and
	 * memo. The toolbar is shown through a message 10 ms later. The helper is created only if none
	 * exists, and without reflow it also sets view mode 1.
	 */
	private void onPlayTextToSpeech(boolean bMore) {
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03") == true) {
			if (bMore && !IsViewerMode()) {
				getScreenView().onShowIme(false);
			}
			if (bMore && mMemo_view != null && mMemo_view.isShown()) {
				onHideMemoView();
			}
		}
		mHandler.sendEmptyMessageDelayed(SHOW_TOOLBAR_TEXT_TO_SPEECH, 10);
		if(mEvTextToSpeechHelper == null)
		{
			mEvTextToSpeechHelper = new EvTextToSpeechHelper(this);
			if (!mbReflowText) {
				mEvInterface.ISetViewMode(1);
			}
		}
		int caret = mEvInterface.IGetCaretInfo_Editor().bCaret;

		if(bMore)
		{
			mActionTitleBar.setTitle(R.string.te_tts_title_selected);
			mEvTextToSpeechHelper.setFocusMode(true);
			if (caret == 2) {
				mEvTextToSpeechHelper.initializeFocusTTS(true);
			}
		}
		// Caret mark 4 is applied for caret type 2 and for any type other than 1, 2 or 3. For
		// example, caret 0 is marked, while caret 1 or 3 is left as it is.
		if (caret == 2) {
			mEvInterface.ICaretMark(4, 0);
		} else if (caret != 1 && caret != 3 && caret != 2) {
			mEvInterface.ICaretMark(4, 0);
		}

		if(!bMore)
		{
			mActionTitleBar.setTitle(R.string.dm_tts);
			mEvTextToSpeechHelper.initializeWholeTTS(false);
		}
		
		// Swaps the main action bar for the speech title bar and switches the gesture handler into
		// speech mode, which onPauseTTSButton and onPlayTTSButton require.
		mMainActionBar.hide();
		mActionTitleBar.setEvent(7);
		mActionTitleBar.show();
		mView.setActionMode(EvBaseGestureProc.WORD_TTS_MODE);
	}

	/**
	 * Undoes onPlayTextToSpeech: finalizes and drops the helper, restores the bars and returns to
	 * normal gesture mode. onHideTTSToolbar reads mTTSBar, which onInitTTSToolbar sets.
	 */
	public void onEndTextToSpeech() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.finalizeSpeech();
			mEvTextToSpeechHelper = null;
		}
		mActionTitleBar.hide();

		if( mMainActionBar != null ){
			mMainActionBar.show();
		}
		onHideTTSToolbar();
		mView.setActionMode(EvBaseGestureProc.NORMAL_MODE);
	}

	/**
	 * Runs from mHandler after onPauseTTS has posted message 2, so a pause is helper.pause()
	 * followed later by stop(true).
	 */
	public void onPauseTextToSpeech() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.stop(true);
		}
	}
	/**
	 * Views and listeners are bound only the first time. Each time the bar goes from gone to
	 * visible, the play flag and pause icon are reset because speech starts out playing.
	 */
	private void onInitTTSToolbar()
	{
		if(mTTSBar == null)
		{
			mTTSBar = findViewById(R.id.tts_bar);

			mTTS_Prev = (ImageView)findViewById(R.id.tts_prev);
			mTTS_Prev.setOnClickListener(mTTSToolbarClickListener);
			mTTS_Prev.setOnKeyListener(mTTSToolbarKeyListener);
			mTTS_Prev.setOnLongClickListener(mTTSToolbarLongClickListener);

			mTTS_play_pause = (ImageView)findViewById(R.id.tts_playpause);
			mTTS_play_pause.setOnClickListener(mTTSToolbarClickListener);
			mTTS_play_pause.setOnKeyListener(mTTSToolbarKeyListener);
			mTTS_play_pause.setOnLongClickListener(mTTSToolbarLongClickListener);

			mTTS_Next = (ImageView)findViewById(R.id.tts_next);
			mTTS_Next.setOnClickListener(mTTSToolbarClickListener);
			mTTS_Next.setOnKeyListener(mTTSToolbarKeyListener);
			mTTS_Next.setOnLongClickListener(mTTSToolbarLongClickListener);
		}

		if(mTTSBar.getVisibility() == View.GONE)
		{
			mbIsTTSPlayFlag = true;
			mTTS_play_pause.setImageResource( R.drawable.btn_tts_pause );
			mTTSBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * True while speech plays; the play/pause button then shows the pause icon. Buttons, prev/next
	 * and headsetHook keep it in step.
	 */
	boolean mbIsTTSPlayFlag = true;
	public boolean getTTSToolbarPlayFlag()
	{
		return mbIsTTSPlayFlag;
	}
	private void onHideTTSToolbar()
	{
		if(mTTSBar.getVisibility() == View.VISIBLE)
		{
			mTTSBar.setVisibility(View.GONE);
		}
	}
	
	private ImageView mTTS_Prev = null;
	private ImageView mTTS_Next = null;
	private ImageView mTTS_play_pause = null;
	/**
	 * Memo previous/next buttons both send memo view command 2, with a last argument of 0 for
	 * previous and 1 for next.
	 */
	private View.OnClickListener btnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
				case R.id.memo_prev_btn:
					mEvInterface.ISetMemoView(2, 0, 0);
					break;

				case R.id.memo_next_btn:
					mEvInterface.ISetMemoView(2, 0, 1);
					break;
			}
		}
	};
	/**
	 * Created during activity construction, so it runs on that thread's looper. Speech state
	 * changes posted from engine callbacks therefore run there, in order.
	 */
	private Handler mHandler = new Handler(){		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PAUSE_TOOLBAR_TEXT_TO_SPEECH:
				
				onPauseTextToSpeech();
				
				break;

			case STOP_TOOLBAR_TEXT_TO_SPEECH:
				
				onEndTextToSpeech();
				break;	
				
			case SHOW_TOOLBAR_TEXT_TO_SPEECH:
				
				onInitTTSToolbar();
				
				break;
			}
		}
	};
	
	private View mTTSBar = null;
	/**
	 * Returning false leaves every key to the views' default handling.
	 */
	private View.OnKeyListener mTTSToolbarKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	};
	
	private View.OnClickListener mTTSToolbarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Toolbar taps are ignored when no speech session exists.
			if (mEvTextToSpeechHelper == null) {
				return;
			}
			
			switch(v.getId()) {
				case R.id.tts_playpause :
					if (mbIsTTSPlayFlag) 
						onPauseTTSButton();
					else 
						onPlayTTSButton();		
				break;
				
				// Stepping to the previous or next line sets the playing state and pause icon
				// before moving.
				case R.id.tts_prev	:	
					mTTS_play_pause.setImageResource( R.drawable.btn_tts_pause );
					mbIsTTSPlayFlag = true;
					onPrevLineTTS();					
				break;
					
				case R.id.tts_next 	:			
					mTTS_play_pause.setImageResource( R.drawable.btn_tts_pause );
					mbIsTTSPlayFlag = true;
					onNextLineTTS();				
				break;
			}
		}
	};
	
	/**
	 * Shows a tooltip for the three speech buttons. For any other view it returns false so the
	 * default long-click handling still runs.
	 */
	private View.OnLongClickListener mTTSToolbarLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			boolean bIsDone = true;
			
			switch(v.getId()) {
			case R.id.tts_prev :
				Utils.showTTSbarToolTip(WordEditorActivity.this, mTTSBar, v, R.string.cm_btn_tts_previous);	
				break;
			case R.id.tts_next :	
				Utils.showTTSbarToolTip(WordEditorActivity.this, mTTSBar, v, R.string.cm_btn_tts_next);
				break;
			case R.id.tts_playpause :
				if (mbIsTTSPlayFlag)
					Utils.showTTSbarToolTip(WordEditorActivity.this, mTTSBar, v, R.string.cm_btn_tts_pause);		
				else
					Utils.showTTSbarToolTip(WordEditorActivity.this, mTTSBar, v, R.string.cm_btn_tts_start);		
				break;
			default :
				bIsDone = false;
			}
			
			return bIsDone;
		}
	};
			
	private void onNextLineTTS() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.nextLine();
		}
	}

	private void onPrevLineTTS() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.prevLine();
		}
	}

	/**
	 * Acts only in speech gesture mode, so a stray call outside a session changes neither the icon
	 * nor the flag.
	 */
	public void onPauseTTSButton() {
		if (mView.getActionMode() == EvBaseGestureProc.WORD_TTS_MODE) {
			mTTS_play_pause.setImageResource( R.drawable.btn_tts_play );
			mbIsTTSPlayFlag = false;
			onPauseTTS();
		}
	}

	private void onPauseTTS() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.pause();
		}
        mHandler.sendEmptyMessage(PAUSE_TOOLBAR_TEXT_TO_SPEECH);
	}

	public void onPlayTTSButton() {
		if (mView.getActionMode() == EvBaseGestureProc.WORD_TTS_MODE) {
			mTTS_play_pause.setImageResource( R.drawable.btn_tts_pause );
			mbIsTTSPlayFlag = true;
			onResumeTTS();
		}
	}

	private void onResumeTTS() {
		if(mEvTextToSpeechHelper != null) {
			mEvTextToSpeechHelper.resume();
		}
	}

	/**
	 * Toggles using the same play flag as the on-screen button, so the headset and toolbar stay in
	 * step.
	 */
	public void headsetHook() {
		if (mbIsTTSPlayFlag) {
			onPauseTTSButton();
		} else {
			onPlayTTSButton();
		}
	}

	//
	// Received message from document engine
	//
	@Override
	public int ActivityMsgProc (int nMsg, int arg1, int arg2, int arg3, int arg4, Object objVal) {
		switch( nMsg ){
		case 3:

			// Skipped while the free-draw bar is visible. Otherwise the dictionary panel is built
			// on the first message and later ones only update its action-bar height.
			if (mFreeDrawBar == null || mFreeDrawBar.getVisibility() != View.VISIBLE) {
				if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
					if( m_DictionaryPanel == null ){
						m_DictionaryPanel = new DictionaryPanelMain( this );
					}else{
						if (mMainActionBar != null) {
							m_DictionaryPanel.setActionbarHeight(mMainActionBar.getHeight());
						}
					}
				} else {
					if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
						m_DictionaryPanel.startService(this);
					}
				}
			}
			break;
			
		case 5:
			{
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				
				Display display = ((WindowManager) Activity.getSystemService(this, Context.WINDOW_SERVICE)).getDefaultDisplay();
				
				// Applies the fixed soft input mode once, for open type 1, when the visible
				// frame's bottom differs from the display height.
				if(mView.GetOpenType() == 1 && !mShowImeOfNewDocument && r.bottom != display.getHeight()) {
					mShowImeOfNewDocument = true;
					getWindow().setSoftInputMode(531);
				}
				
				// Speech without reflow needs view mode 1, so it is set again here.
				if(mView.getActionMode() == EvBaseGestureProc.WORD_TTS_MODE && !mbReflowText) {
					mEvInterface.ISetViewMode(1);
				}
				super.ActivityMsgProc (nMsg, arg1, arg2, arg3, arg4, objVal);
			} break;
			
		case 9:
			{
				// Hides the main action bar's panel, marks the keyboard-to-panel switch when a
				// panel was closed, and dismisses any open popup.
				if(mMainActionBar != null) {
					if (mMainActionBar.hidePanel()) {
						getScreenView().setChangekeyboradtoPanel( true );
					}
					if (getScreenView().mGestureProc.mPopupMenu.isShowing()) {
						getScreenView().mGestureProc.mPopupMenu.dismissAll();
					}
				}
				super.ActivityMsgProc (nMsg, arg1, arg2, arg3, arg4, objVal);
			} break;
		case 12:
			{
				// During speech in reflow mode, speech ends when the arg1>arg2 comparison differs
				// from arg3>arg4. For example, 1080,1920 gives false and 1920,1080 gives true, so
				// speech ends.
				if (mEvTextToSpeechHelper != null) {
					if(mbReflowText) {
						boolean width = arg1 > arg2 ? true:false;
						boolean before = arg3 > arg4 ? true:false;
						if (width != before) {
							onEndTextToSpeech();
						}
					} 
				}
				super.ActivityMsgProc (nMsg, arg1, arg2, arg3, arg4, objVal);
			} break;
		case 41:
	    	int state = arg1;
	    	if(state == 0) {
	    		super.ActivityMsgProc (nMsg, arg1, arg2, arg3, arg4, objVal);	    				
	    	}
	    	break;
		case 42:
			{
				onPlayTextToSpeech(true); // true - selected text
			} break;
			
		case 15:
			onShowMemoView();
			break;
			
		case 54:
			onHideMemoView();
			break;
			
		case 49:
	    	
	    	// Only outside landscape. Free-draw and table-draw modes move focus to the title bar.
	    	// Find/replace does nothing. Otherwise the view relayouts and drops focus if a main
	    	// action bar exists.
	    	if (getOrientation() != Configuration.ORIENTATION_LANDSCAPE) {
	    		
	    		if(isFreeDrawMode()) {
					mActionTitleBar.setFocus();
					mView.requestLayout();
					mView.clearFocus();
				} else if(isTableDrawMode()) {
					mActionTitleBar.setFocus();
					mView.requestLayout();
					mView.clearFocus();
				} else if(isFindReplaceMode()) {
		    	    
				} else {									
					if(mMainActionBar != null){
							mView.requestLayout();
							mView.clearFocus();
					}
				}
	    	}
			
			break;
		default:
			return super.ActivityMsgProc(nMsg, arg1, arg2, arg3, arg4, objVal);
		}
		return 1;
	}

	@Override
	public void ctx_onBackPressed() {
		if( mEvTextToSpeechHelper != null ) {
			onEndTextToSpeech();
		} else if (getScreenView().mGestureProc.mPopupMenu.isShowing()) {
			getScreenView().mGestureProc.mPopupMenu.dismissAll();
		} else if( !onHideMemoView() ){
			super.ctx_onBackPressed();
		}
	}

	@Override
	protected void ctx_onPause() {
		super.ctx_onPause();
	}
	
	@Override
	protected void ctx_onStop() {
		// Speech is ended only if the screen is still on, so turning the screen off leaves a
		// session running.
		if( ((PowerManager)Activity.getSystemService(this, Context.POWER_SERVICE)).isScreenOn() ){
			if(mView.getActionMode() == EvBaseGestureProc.WORD_TTS_MODE){
				onEndTextToSpeech();
			}
		}
		super.ctx_onStop();
	}

	@Override
	protected void ctx_onResume() {
		super.ctx_onResume();
	}

	@Override
    public void onClickActionBar(int nViewId) {
    	super.onClickActionBar(nViewId);
    	// Any action-bar click closes the memo after the base class handles it.
    	onHideMemoView();
    }
    
    @Override
	public void OnActionBarEvent(int eEventType) {
		switch(eEventType) {
			case 8:
				onSetMemoSetting();
				break;
			case 56:
				onReflowText();
				break;
			case 52:
				onInsertBookmarkActivity();
				break;		
			case 97:
				onShowRulerBar();
				break;
				
			case 16:
			    if (CMModelDefine.B.USE_HYPERLINK()) {
                    OnInsertHyperlinkActivity("edit");
                }
				break;
			case 9:
				onPageLayoutActivity();
				break;
			case 131:
				onOpenLayoutDlg();
				break;
			case 6:
				mEvInterface.ISetViewMode(1);
				break;
			case 7:
				onPlayTextToSpeech(false); // false - full context
				break;
			case 65:
				onEndTextToSpeech();
				break;
			case 119:
				onOpenViewDlg();
				break;

			default:
				super.OnActionBarEvent(eEventType);
				break;
		}
	}
    
    @Override
    protected void SaveDocument(String strSaveFile) {
    	// Reflow is switched back to print mode before saving, and it is not turned on again
    	// afterwards. Save-as does the same.
    	if(mbReflowText) {
    		onReflowText();
    	}
    	super.SaveDocument(strSaveFile);
    }
    
    @Override
	public void OnSaveAsDocument(String newPath, boolean bSavePendraw)
	{
    	if(mbReflowText) {
    		onReflowText();
    	}
    	super.OnSaveAsDocument(newPath, bSavePendraw);
    }
    
    @Override
	public void OnPaperLayoutMode() {
		new Handler().postDelayed(new Runnable() {   
			 public void run() {
				 DlgFactory.getInstance().dismisProgress(WordEditorActivity.this, 44);			         
		     }
		}, 700);
		
    }
    
	/**
	 * Decides whether layout-dialog items are enabled. Event 1 (bookmark) is off when object type
	 * 3 has no hyperlink info, or when there are no bookmarks and the caret is not of type 1-3 or
	 * is off screen. Otherwise it is on for object types 5, 6, 7 or 18, or for type 0 or 3 with
	 * caret 1-3. For example, type 0, caret 1 on screen and no bookmarks gives true. Event 4
	 * (hyperlink) needs vendor FT03, hyperlinks enabled and engine hyperlink info.
	 */
	private boolean checkEnable(int event) {
		boolean result = false;

		switch (event) {
		case 1:
			int caret = mEvInterface.IGetCaretInfo_Editor().bCaret;
			int objType = getScreenView().GetObjCtrlType();

			if ( (objType == 3 && !mEvInterface.IGetHyperLinkInfo_Enable()) ||
					(mEvInterface.IGetBookmarkCount_Editor() == 0 &&
					(!(caret == 1 || caret == 2 || caret == 3) || !isBookmarkInsertStatus()) ) ) {
				break;
			} else if (objType == 5 || objType == 7 || objType == 6 || objType == 18) {
				result = true;
				break;
			} else if ((objType == 0 || objType == 3) && ( caret == 1 || caret == 3 || caret == 2)) {
				result = true;
				break;
			}
			break;
		case 4:
		    if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03") && CMModelDefine.B.USE_HYPERLINK()) {
                if (mEvInterface.IGetHyperLinkInfo_Enable()) {
                    result = true;
                }
            }
            
			break;
		}
		return result;
	}

	/**
	 * The list positions match the arg1 values in mDlgHandler case 49: 0 header/footer, always on;
	 * 1 bookmark; 2 and 3 notes, both on only when edit-status bit 0x10000000 is set and the caret
	 * is type 1 or 2; 4 hyperlink, present only for vendor FT03. The constructor argument is just
	 * the initial capacity, and each add appends at the next index.
	 */
	private void onOpenLayoutDlg() {
		ArrayList<Boolean> state = null;
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03") == true) {
			state = new ArrayList<Boolean>(5);
		} else {
			state = new ArrayList<Boolean>(4);
		}
		state.add(0, true);
		state.add(1, checkEnable(1));
		int caret = mEvInterface.IGetCaretInfo_Editor().bCaret;
		boolean support = false;
		long layoutMode = mEvInterface.IGetEditStauts_Editor();
		if ((layoutMode & 0x10000000L) != 0 && (caret == 1 || caret == 2)) {
			support = true;
		}
		state.add(2, support);
		state.add(3, support);
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03") == true) {
			if (CMModelDefine.B.USE_HYPERLINK()) {
				state.add(4, checkEnable(4));
			} else {
				state.add(4, false);
			}
		}
		DlgFactory.getInstance().createLayoutDlg(this, 49, state).setEventHandler(mDlgHandler).show();
	}

	/**
	 * Checks each item against live state. Memo comes from a fresh command 0, and no-margin is
	 * re-derived from engine view option 4, overwriting the local flag. The reflow item stays
	 * disabled until total load completes, then onUpdateViewDlg enables it.
	 */
	private void onOpenViewDlg() {
		mDialog = DlgFactory.getInstance().createViewSettDlg(this, 47);
		EV.MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		memoData.clear();
		mEvInterface.IMemoCommand(0, memoData);
		mDialog.setDefaultChecked("MEMO", memoData.bShow);
		mDialog.setDefaultEnable("REFLOW_TEXT", mMainActionBar.getTotalLoadState());
		if ((mEvInterface.IGetViewOption() == 4)) {
			mbNoMargin = true;
		} else {
			mbNoMargin = false;
		}
		mDialog.setDefaultChecked("NO_MARGIN_VIEW", mbNoMargin);
		mDialog.setDefaultChecked("REFLOW_TEXT", mbReflowText);
		mDialog.setDefaultChecked("SPELL_CHECK", mbSpellCheck);
		mDialog.setDefaultChecked("RULER", mRulerView.isShown());
		mDialog.setEventHandler(mDlgHandler);
		mDialog.show();
	}

	@Override
	public void OnTotalLoadComplete() {
		super.OnTotalLoadComplete();
		onUpdateViewDlg();
	}

	private void onUpdateViewDlg() {
		if (mDialog != null) {
			mDialog.setEnableItem("REFLOW_TEXT");
		}
	}

	@Override
	public Bitmap OnGetRulerbarBitmap(int bmpWidth, int bmpHeight) {
		// Returns null when there is no ruler view.
		return mRulerView != null ? mRulerView.OnGetRulerbarBitmap(bmpWidth, bmpHeight) : null;
	}

	/**
	 * Toggles the ruler and ruler mode together. While no-margin is on, a request to show is
	 * ignored and ruler mode stays off.
	 */
	private void onShowRulerBar() {
		if(mRulerView != null) {
			if(mRulerView.isShown()) {
				mRulerView.hide();
				mRulerView.setRulerMode(false);
			} else {
				if(mbNoMargin) {
				} else {
					mRulerView.show();
					mRulerView.setRulerMode(true);
				}
			}
		}
	}
	
	@Override
	public void onChangeScreen(int state) {
		// Only in ruler mode. Portrait always shows the ruler. Otherwise it hides while the edit
		// panel is shown and shows when it is not, and nothing changes if there is no panel.
		if(mRulerView != null && mRulerView.isRulerMode()) {
			if(state == Configuration.ORIENTATION_PORTRAIT) {
				mRulerView.show();
			} else {
				EditPanelMain editPanelMain = mMainActionBar.getPanelMain();
				if(editPanelMain != null) {
					if(editPanelMain.isShown()) {
						mRulerView.hide();
					} else {
						mRulerView.show();
					}
				}
			}
		}
		super.onChangeScreen(state);
	}
	
	@Override
	public void onRefNote(int type) {
		// Note types 0 and 3, the ones OnRefNote inserts, get the keyboard back after 200 ms.
		if(type == 0 || type == 3) {	
			Handler handler = new Handler();
			if(handler != null) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mView.onShowIme(true);	
					}
				}, 200);
			}
		}
	}

	public void OnHeaderFooterOption(int option, boolean isChecked) {
		if (mHeaderFooterOption == null) {
			mHeaderFooterOption = mEvInterface.IGetHeaderFooterOption();
		}
		
		// Link options are stored as 1/0 ints and the others as booleans; unknown option codes are
		// ignored.
		switch (option) {
		case 281:
			mHeaderFooterOption.a_diffFirstPage = isChecked;
			break;
		case 288:
			mHeaderFooterOption.a_diffOddEvenPages = isChecked;
			break;
		case 289:
		    mHeaderFooterOption.a_linkToPrevHeader = isChecked ? 1 : 0;
			break;
		case 290:
		    mHeaderFooterOption.a_linkToPrevFooter = isChecked ? 1 : 0;
			break;
		}
	}

	public void OnHeaderFooterOptionApply() {
		// Nothing is sent if no option was ever changed, since the cache is still null.
		if (mHeaderFooterOption != null) {
			mEvInterface.ISetHeaderFooterOption(mHeaderFooterOption.a_linkToPrevHeader, 
												mHeaderFooterOption.a_linkToPrevFooter, 
												mHeaderFooterOption.a_diffFirstPage, 
												mHeaderFooterOption.a_diffOddEvenPages);
		}
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		if(getMainActionBar() != null) {
			// In landscape the main action bar is hidden while the memo or edit panel is shown;
			// otherwise it is shown. Find/replace mode then hides it regardless.
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && 
					((mMemo_view != null && mMemo_view.isShown()) || (getMainActionBar().getPanelMain() != null && getMainActionBar().getPanelMain().isShown()))) {
				getMainActionBar().hide();
			} else {
				getMainActionBar().show();
			}
			
			if(isFindReplaceMode())
				getMainActionBar().hide();
		}

		super.onConfigurationChanged(newConfig);
    }

	@Override
	protected void onStartBroadcast() {
		// Reflow is turned off for the broadcast and turned back on in onEndBroadcast only if it
		// was on at the start.
		mLastReflowText = mbReflowText;
		if (mLastReflowText) {
			onReflowText();
		}
		super.onStartBroadcast();
	}

	@Override
	protected void onEndBroadcast() {
		if (mLastReflowText) {
			onReflowText();
		}
		super.onEndBroadcast();
	}
	
    /**
     * Case 49 handles the layout dialog by item index (see onOpenLayoutDlg). Case 47 applies
     * view-dialog checkboxes, skipping any key that is missing. No-margin and reflow exclude each
     * other, so turning one on first turns the other off. For example, with reflow on and the
     * boxes set to no-margin true and reflow false, the result is no-margin on and reflow off.
     * With both true, reflow wins.
     */
    private Handler mDlgHandler = new Handler() {
    	
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
				case 49: {
					
					switch (msg.arg1) {
						case 0:
							onHeaderFooter();
							break;
						case 1:
							onInsertBookmarkActivity();
							break;
						case 2:
							OnRefNote(0);
							break;
						case 3:
							OnRefNote(3);
							break;
						case 4:
							if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03")	&& CMModelDefine.B.USE_HYPERLINK()) {
								OnActionBarEvent(16);
							}
							break;	
							
						default:
							break;
					}
				} break;				
				case 47:
					Bundle b = msg.getData();
					Boolean memo = (Boolean) b.get("MEMO");
					Boolean ruler = (Boolean) b.get("RULER");
					Boolean spell = (Boolean) b.get("SPELL_CHECK");
					Boolean noMargin = (Boolean) b.get("NO_MARGIN_VIEW");
					Boolean reflowText = (Boolean) b.get("REFLOW_TEXT");
					
					if (memo != null) {
						// Reads memo state afresh and toggles through event 8 only when it differs
						// from the checkbox.
						EV.MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
						memoData.clear();
						mEvInterface.IMemoCommand(0, memoData);
						if (memoData.bShow != memo) {
							OnActionBarEvent(8);
						}
					}

					if ((noMargin != null) && (mbNoMargin != noMargin)) {
						if (noMargin && mbReflowText) {
							onReflowText();
						}
						onNomarginMode();
					}

					if ((reflowText != null) && (mbReflowText != reflowText)) {
						if (reflowText && mbNoMargin) {
							onNomarginMode();
						}
						onReflowText();
					}

					if ((spell != null) && (mbSpellCheck != spell)) {
						onSpellCheck();
					}

					// The ruler is compared with its visibility and toggled through event 97,
					// which runs onShowRulerBar.
					if ((ruler != null) && (mRulerView.isShown() != ruler)) {
						OnActionBarEvent(97);
					}
				break;
			}
		}
	};
}
