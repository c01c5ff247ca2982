/*
 * Shows a dictionary lookup panel at the bottom of either a document viewer or the text editor.
 * Which host it serves is fixed by the constructor that runs, and every later call chooses
 * mActivity or mTxtActivity from isTxt. Searches go through the shared DictionarySearchControl
 * instance, which answers on m_DicHandler. Message 0 shows the no-result text, -1 is ignored, and
 * any other value shows the WebView result, sliding the panel in if it is hidden. The size button
 * toggles between a default height (226.67dp portrait, 152dp landscape) and a full height taken
 * from the root view, and a configuration change re-inflates the matching layout and reapplies
 * that size. Other code can hide the panel by sending message 1 to the handler returned by
 * getDictionaryHideHandler.
 */
package com.privenex.polarisoffice5.panel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DictionaryInfo;
import com.privenex.polarisoffice5.common.DictionarySearchControl;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;

import java.util.ArrayList;

/**
 * Acts as the click listener for both action bar buttons; onClick tells them apart by view id.
 */
public class DictionaryPanelMain implements OnClickListener
{
	/**
	 * Set only by the viewer constructor and startService(EvBaseViewerActivity); every use below
	 * sits behind an isTxt == false check.
	 */
	public EvBaseViewerActivity	mActivity					= null;
	public TextEditorActivity	mTxtActivity				= null;
	/**
	 * Chooses the host activity, the root view id and the layout params type: RelativeLayout
	 * params for the text editor, LinearLayout params for the viewer.
	 */
	boolean						isTxt						= false;

	/**
	 * Found in the host layout and kept; attachPortait and attachLand replace its children, so the
	 * child view fields below are re-read after each of those calls.
	 */
	private FrameLayout			mPanelLayout				= null;
	/**
	 * Holds the search content. In viewer portrait full-screen mode it is moved into the root view
	 * for the slide-in and then put back into the panel.
	 */
	private FrameLayout			mPanelSearchLayout			= null;
	
	// 찾은 결과가 없을 경우를 위한 
	protected FrameLayout		mPaneNoResult				= null;
	/**
	 * Shows the getMeaning() text when a search fails.
	 */
	protected TextView			m_DicNoResult				= null;
	
	// Action Bar
	protected ImageButton		m_setting					= null;		// 사전 선택 
	/**
	 * Its icon switches between the maximum and minimum images to match m_IsFullScreenMode.
	 */
	protected ImageButton		m_Size						= null;		// 화면 크기 변환 	
	protected LinearLayout		m_ActionBar					= null;
	
	/**
	 * Long-click is disabled and mWebViewSelectionListener consumes any long press, so no
	 * selection starts from the result view.
	 */
	protected WebView			m_webView					= null;

	private String				m_Keyword					= null;
	
	/**
	 * Built on the first hidePanel and reused, so its slide distance is the panel height measured
	 * at that first hide.
	 */
	private TranslateAnimation	mHideAnimation				= null;
	/**
	 * Built on the first showPanel and reused, so its start offset is fixed by the orientation at
	 * that first call.
	 */
	private TranslateAnimation	mShowAnimation				= null;
	/**
	 * Built on the first maximise and reused. In viewer portrait it carries the listener that
	 * returns the search layout to the panel.
	 */
	private TranslateAnimation mFullShowAnimation			= null;
	/**
	 * Duration in milliseconds for all three slide animations.
	 */
	private final int DICTIONARY_PANEL_ANIMATION_TIME		= 300;

	/**
	 * Receives search results from the control. setDictionaryHandler replaces it with a new
	 * Handler, so the control must be given the new one through setHandler, as the constructors,
	 * goTxtSearch and onLocaleChange do.
	 */
	private Handler				m_DicHandler				= null;
	private DictionarySearchControl m_DicSearchControl		= null;
	
	// handler
	private Handler				m_DictionaryPanelHandler	= null;

	/**
	 * True while the panel is maximised. setPanelDefaultSize resets it, so hiding the panel also
	 * ends full-screen mode.
	 */
	private boolean m_IsFullScreenMode						= false;
	/**
	 * Passed to setSearch when the viewer repeats a search with no keyword.
	 */
	private boolean m_IsPDF									= false;
	/**
	 * Records whether the last result was a failure, so onConfigurationChanged can restore the
	 * matching view after the layout is rebuilt.
	 */
	private boolean m_IsSearchFail							= false;
	
	/**
	 * Orientation the current layout was built for. setPanelDefaultSize and setPanelSize size any
	 * value other than ORIENTATION_PORTRAIT as landscape.
	 */
	private int m_mode										= Configuration.ORIENTATION_PORTRAIT;			// 세로 mode
	
	/**
	 * Pixel height for full-screen mode. onClick recomputes it from the root view and setPanelSize
	 * recomputes it from the display.
	 */
	private int mFullScreenHeight 		= 0;
	/**
	 * Panel height captured when the hide animation is first built; -1 until then.
	 */
	private int mPanelLayoutHeight		= -1;
	
	/**
	 * Supplied through setActionbarHeight and 0 until then. It is subtracted, plus one more pixel,
	 * from every full-screen height.
	 */
	private int mActionbarHeight = 0;
	
	/**
	 * Dictionary picked in the dialog and passed to every search; null until the user picks one.
	 */
	private DictionaryInfo m_UserSelectDictionary		= null;
	/**
	 * Kept so that onPause and onLocaleChange can dismiss it.
	 */
	private AlertDialog m_DictionaryDialog				= null;
	/**
	 * Constructor
	 * @param ebva
	 */
	public DictionaryPanelMain(EvBaseViewerActivity ebva)
	{
		isTxt 			= false;
		mActivity 		= ebva;
		mPanelLayout	= (FrameLayout)ebva.findViewById( R.id.dic_search_panel );
		
		// Must come before attachPortait or attachLand, because both hand the newly inflated
		// WebView to m_DicSearchControl.setWebView.
		m_DicSearchControl = DictionarySearchControl.getInstance(mActivity);
		
		// Orientation is judged from the display width and height rather than from Configuration,
		// so a square display counts as portrait.
		if(isPortraitMode(mActivity))
		{
			attachPortait();
		}
		else
		{
			attachLand();
		}
		
		mPanelSearchLayout = (FrameLayout)mPanelLayout.findViewById( R.id.frame_dic_search );
		
		mPaneNoResult =(FrameLayout) mPanelLayout.findViewById( R.id.no_result_frame );
		m_DicNoResult = (TextView)mPanelLayout.findViewById(R.id.no_result_text);
		
		m_webView = (WebView) mPanelLayout.findViewById(R.id.webview1);
		m_webView.setOnLongClickListener(mWebViewSelectionListener);
		m_webView.setLongClickable(false);
		
		m_setting = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_setting);
		m_setting.setOnClickListener(this);
		m_setting.setOnLongClickListener(mActionBarLongClickListener);
		
		m_Size = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_size);
		m_Size.setOnClickListener(this);
		m_Size.setOnLongClickListener(mActionBarLongClickListener);
		
		m_ActionBar = (LinearLayout)mPanelLayout.findViewById(R.id.actionBar);
		// Both handlers exist before setHandler below, so results from the control always have a
		// receiver.
		setDictionaryHandler();
		setDictionaryHideHandler();
		m_DicSearchControl.setContext(mActivity);
		m_DicSearchControl.setHandler(m_DicHandler);
		// onLocaleChange repeats this same preparation sequence after a locale change.
		m_DicSearchControl.getDicListNSortFromCylazo();
		m_DicSearchControl.readDictionaryDB();
		m_DicSearchControl.setTxt(false);
	}
	
	/**
	 * Constructor
	 * @param ebva
	 */
	public DictionaryPanelMain(TextEditorActivity ebva)
	{
		isTxt 		= true;
		mTxtActivity 		= ebva;
		mPanelLayout	= (FrameLayout)ebva.findViewById( R.id.dic_search_panel ); 	
		
		// Inflates directly rather than through attachPortait or attachLand, because the control
		// is not yet obtained here and those methods call setWebView on it. As a result m_mode
		// keeps its portrait default.
		if(isPortraitMode(mTxtActivity))
		{ 
			ebva.getLayoutInflater().inflate( R.layout.panel_dictionary_search, mPanelLayout);	
		}
		else
		{
			ebva.getLayoutInflater().inflate( R.layout.panel_dictionary_search_land, mPanelLayout);
		}
		
		 mPanelSearchLayout = (FrameLayout)mPanelLayout.findViewById( R.id.frame_dic_search );
		
		 mPaneNoResult =(FrameLayout) mPanelLayout.findViewById( R.id.no_result_frame );
		 m_DicNoResult = (TextView)mPanelLayout.findViewById(R.id.no_result_text);
		
		 m_webView = (WebView) mPanelLayout.findViewById(R.id.webview1);
		m_webView.setOnLongClickListener(mWebViewSelectionListener);
		m_webView.setLongClickable(false);
		
		m_setting = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_setting);
		m_setting.setOnClickListener(this);
		m_setting.setOnLongClickListener(mActionBarLongClickListener);
		
		m_Size = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_size);
		m_Size.setOnClickListener(this);
		m_Size.setOnLongClickListener(mActionBarLongClickListener);
		
		m_ActionBar = (LinearLayout)mPanelLayout.findViewById(R.id.actionBar);
		setDictionaryHandler();
		setDictionaryHideHandler();
		
		// Obtained after the views exist, so setWebView can be given the inflated WebView straight
		// away.
		m_DicSearchControl = DictionarySearchControl.getInstance(mTxtActivity);
		m_DicSearchControl.setWebView(m_webView);
		m_DicSearchControl.setContext(mTxtActivity);
		m_DicSearchControl.setHandler(m_DicHandler);
		m_DicSearchControl.getDicListNSortFromCylazo();
		m_DicSearchControl.readDictionaryDB();
		m_DicSearchControl.setTxt(true);
	}

	/**
	 * 실행중인 사전 서비스가 죽었다면 다시 시작
	 * @param ebva
	 */
	public void startService(EvBaseViewerActivity ebva)
	{
		// Rebinds to the given activity and fetches the shared control again; the handler and
		// WebView are not passed again here.
		mActivity 		= ebva;
		m_DicSearchControl = DictionarySearchControl.getInstance(mActivity);
	}
	
	/**
	 * 실행중인 사전 서비스가 죽었다면 다시 시작
	 * @param ebva
	 */
	public void startService(TextEditorActivity ebva)
	{
		mTxtActivity 		= ebva;
		m_DicSearchControl = DictionarySearchControl.getInstance(mTxtActivity);
	}
	
	/**  
	 * 레이아웃을 portait mode로 변경
	 * **/
	private void attachPortait()
	{
		// Does nothing when the container was not found. Removing all children first means the
		// inflate leaves exactly one layout inside the container, and every view field and
		// listener is then rebound because the old views are gone.
		if(mPanelLayout != null)
		{
			m_mode	= Configuration.ORIENTATION_PORTRAIT;
			
			mPanelLayout.removeAllViews();
			
			if(isTxt)
			{
				mTxtActivity.getLayoutInflater().inflate( R.layout.panel_dictionary_search, mPanelLayout);
			}
			else
			{
				mActivity.getLayoutInflater().inflate( R.layout.panel_dictionary_search, mPanelLayout);
			}
			mPanelSearchLayout = (FrameLayout)mPanelLayout.findViewById( R.id.frame_dic_search );
			
			mPaneNoResult =(FrameLayout) mPanelLayout.findViewById( R.id.no_result_frame );
			m_DicNoResult = (TextView)mPanelLayout.findViewById(R.id.no_result_text);
			
			m_webView = (WebView) mPanelLayout.findViewById(R.id.webview1);
			m_webView.setOnLongClickListener(mWebViewSelectionListener);
			m_webView.setLongClickable(false);
			
			m_setting = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_setting);
			m_setting.setOnClickListener(this);
			m_setting.setOnLongClickListener(mActionBarLongClickListener);
			
			m_Size = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_size);
			m_Size.setOnClickListener(this);
			m_Size.setOnLongClickListener(mActionBarLongClickListener);
			
			m_ActionBar = (LinearLayout)mPanelLayout.findViewById(R.id.actionBar);
			// Points the control at the new WebView so results render into the view now on screen.
			m_DicSearchControl.setWebView(m_webView);
		}
	}
	
	/**
	 * 레이아웃을 가로 모드로 변경 
	 */
	private void attachLand()
	{
		if(mPanelLayout != null)
		{
			m_mode	= Configuration.ORIENTATION_LANDSCAPE;
			
			mPanelLayout.removeAllViews();
			
			if(isTxt)
			{
				mTxtActivity.getLayoutInflater().inflate( R.layout.panel_dictionary_search_land, mPanelLayout);
			}
			else
			{
				mActivity.getLayoutInflater().inflate( R.layout.panel_dictionary_search_land, mPanelLayout);
			}
			
			mPanelSearchLayout = (FrameLayout)mPanelLayout.findViewById( R.id.frame_dic_search );
			
			mPaneNoResult =(FrameLayout) mPanelLayout.findViewById( R.id.no_result_frame );
			m_DicNoResult = (TextView)mPanelLayout.findViewById(R.id.no_result_text);
			
			m_webView = (WebView) mPanelLayout.findViewById(R.id.webview1);
			m_webView.setOnLongClickListener(mWebViewSelectionListener);
			m_webView.setLongClickable(false);
			
			m_setting = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_setting);
			m_setting.setOnClickListener(this);
			m_setting.setOnLongClickListener(mActionBarLongClickListener);
			
			m_Size = (ImageButton) mPanelLayout.findViewById(R.id.btn_chg_size);
			m_Size.setOnClickListener(this);
			m_Size.setOnLongClickListener(mActionBarLongClickListener);
			
			m_ActionBar = (LinearLayout)mPanelLayout.findViewById(R.id.actionBar);
			// Points the control at the new WebView so results render into the view now on screen.
			m_DicSearchControl.setWebView(m_webView);
		}
	}

	public void goTxtSearch()
	{
		// Builds a new result handler and registers it, together with the text activity, on the
		// control; an existing hide handler is kept.
		setDictionaryHandler();
		setDictionaryHideHandler();
		m_DicSearchControl = DictionarySearchControl.getInstance(mTxtActivity);
		m_DicSearchControl.setContext(mTxtActivity);
		m_DicSearchControl.setHandler(m_DicHandler);
	}
	
	/**
	 * 처음 또는 단어 입력 창에서 검색시에만 사용, 
	 * 이외에는 setKeywordSearch를 사용
	 * @param keyword
	 */
	public boolean setSearchKeyword(String keyword)
	{
		boolean result		= false;	
		// Creates the handlers lazily in case this is called before they exist.
		if(m_DicHandler == null)
		{
			setDictionaryHandler();
		}
		
		if(m_DictionaryPanelHandler == null)
		{
			setDictionaryHideHandler();
		}
		
		// In the viewer a null keyword repeats the search through setSearch with the current
		// dictionary and PDF flag, and the method reports true. In the text editor even a null
		// keyword goes to setKeywordSearch, whose return value becomes the result.
		if(keyword == null && isTxt == false)
		{
			m_DicSearchControl.setSearch(m_UserSelectDictionary, m_IsPDF);
			result	= true;
		}
		else
		{
			if(isTxt) // txt
			{
				result = m_DicSearchControl.setKeywordSearch(keyword, m_UserSelectDictionary);
			}
			else //sheet, ppt, pdf
			{
				result = m_DicSearchControl.setKeywordSearch(keyword, m_UserSelectDictionary);
			}
		}
		
		return result;
	}
	
	/**
	 * 사전 panel을 보여준다.
	 */
	public void showPanel()
	{
		if(mShowAnimation == null)
		{
			// Height is 170 + 56.67 = 226.67dp in portrait or 152dp in landscape, converted to
			// pixels. The animation starts that far below its final place and slides up to 0.
			float pannelHeight 	= -1;
	
			if(isTxt)
			{
				if(isPortraitMode(mTxtActivity) == true)
				{
					pannelHeight = Utils.dipToPixel(mTxtActivity, 170 + (float)56.67); 
				}
				else
				{
					pannelHeight = Utils.dipToPixel(mTxtActivity, 152);
				}	
			}
			else
			{
				if(isPortraitMode(mActivity) == true)
				{
					pannelHeight = Utils.dipToPixel(mActivity, 170 + (float)56.67); 
				}
				else
				{
					pannelHeight = Utils.dipToPixel(mActivity, 152);
				}	
			}
				
			mShowAnimation = new TranslateAnimation( 0, 0, pannelHeight, 0 );
			mShowAnimation.setDuration( DICTIONARY_PANEL_ANIMATION_TIME );
			mShowAnimation.setFillBefore(true);
			
			mShowAnimation.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
	
				@Override
				public void onAnimationEnd(Animation animation) { 
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) {
				} } );
		}
		// The container is made visible before the animation starts, so it is laid out and drawn
		// while it slides.
		setLayoutVisible();
		
		mPanelLayout.startAnimation(mShowAnimation);
		if(isTxt == false)
		{
			// For the viewer the input method is closed. For doc type 2 the host is cast to
			// SheetEditorActivity and its sheet bar is hidden while the panel is open; hidePanel
			// shows the bar again.
			mActivity.getScreenView().onShowIme(false);
			
			// sheet 문서인 경우 sheet bar를 숨긴다.
			if(mActivity.getDocType() == 2 && ((SheetEditorActivity)mActivity).getSheetBar() != null)
			{
				((SheetEditorActivity)mActivity).getSheetBar().show(false);
			}
		}
		else
		{
			mTxtActivity.getEditCtrl().hideSoftKeyboard();
		}
		// Holds the calling thread for 200 ms before returning.
		MatrixTime(200);
	}
	
	/**
	 * delayTime 만큼 딜레이 준다.
	 * @param delayTime
	 */
	private void MatrixTime(int delayTime){
		// Spins, rereading the wall clock, until at least delayTime ms have passed. Because it is
		// a do-while, a delay of 0 or less returns after a single clock read.
		long startTime;
		long currentTime;

		startTime =(System.currentTimeMillis());
		do {
			currentTime = (System.currentTimeMillis());
		} while ((currentTime-startTime)<delayTime);
	}
	
	
	/**
	 * Visible setting
	 */
	private void setLayoutVisible()
	{
		mPanelLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Visible setting
	 */
	private void setLayoutGone()
	{
		mPanelLayout.setVisibility(View.GONE);
		// Clears focus so it does not stay inside the hidden panel.
		mPanelLayout.clearFocus();
	}
	
	/**
	 * 사전 Panel을 hide한다.
	 */
	public void hidePanel()
	{
		// Does nothing when the panel is already hidden.
		if(isShown() == true)
		{
			// Returns to the default size and leaves full-screen mode before hiding.
			setPanelDefaultSize();
			if(mHideAnimation == null)
			{
				// The height is measured only at the first hide, which fixes the slide distance
				// for every later hide.
				mPanelLayoutHeight = mPanelLayout.getHeight();
				mHideAnimation = new TranslateAnimation( 0, 0, 0, mPanelLayoutHeight );
				mHideAnimation.setDuration( DICTIONARY_PANEL_ANIMATION_TIME );
						
				mHideAnimation.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) { 
				}
	
				@Override
				public void onAnimationRepeat(Animation animation) { }
	
				@Override
				public void onAnimationStart(Animation animation) { } } );
			}

			setLayoutGone();
		
			mPanelLayout.startAnimation(mHideAnimation);	
			
			// Shows the sheet bar again after showPanel hid it.
			if(isTxt == false && mActivity.getDocType() == 2 && ((SheetEditorActivity)mActivity).getSheetBar() != null)
			{
				((SheetEditorActivity)mActivity).getSheetBar().show(true);
			}
				
			mPanelLayout.clearFocus();
		}
	}

	/**
	 * Panel이 보여지고 있는지 체크
	 * @return
	 */
	public boolean isShown()
	{
		// Reads only the container visibility, so it is already true while the showPanel slide-in
		// is still running.
		return (mPanelLayout.getVisibility() == View.VISIBLE ? true : false);
	}
	
	/**
	 * Orientation 시 호출 한다.
	 * @param newConfig
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Visibility is captured before the children are cleared and rebuilt.
		boolean isShow = isShown();

		if(mPanelLayout != null)
		{
			mPanelLayout.removeAllViewsInLayout();
		}
		
		// m_mode must be updated before setPanelSize, which picks the layout and height from it.
		m_mode = newConfig.orientation;
		
		// setPanelSize re-inflates the layout for the new orientation through attachPortait or
		// attachLand.
		if(mPanelLayout != null)
			setPanelSize();

		// Only a visible panel is refilled. A failure shows the stored getMeaning text again;
		// otherwise the result view is shown and the control is asked to search again through
		// setConfigChangeSearch.
		if(isShow == true)
		{
			if(m_IsSearchFail == true)
				showFailResult();
			else
			{
				showDicResult();
				m_DicSearchControl.setConfigChangeSearch(m_UserSelectDictionary);
			}
		}
	}

	/**
	 * Locale 변경 시 사전 서비스를 다시 설정한다.
	 */
	public void onLocaleChange()
	{
		// Dropping the cached names makes the next showDictionaryDialog load them again.
		if(m_Cs != null)
			m_Cs = null;
		
		if(m_DictionaryDialog!= null && m_DictionaryDialog.isShowing())
			m_DictionaryDialog.dismiss();
		
		// Stops the service, takes a fresh control for the current host and repeats the
		// constructor setup with the existing result handler.
		m_DicSearchControl.stopDictionaryService();
		if(isTxt == false)
		{
			m_DicSearchControl = DictionarySearchControl.getInstance(mActivity);
			m_DicSearchControl.setContext(mActivity);
			m_DicSearchControl.setTxt(false);
		}
		else
		{
			m_DicSearchControl = DictionarySearchControl.getInstance(mTxtActivity);
			m_DicSearchControl.setContext(mTxtActivity);
			m_DicSearchControl.setTxt(true);
		}
		
		m_DicSearchControl.setHandler(m_DicHandler);
		m_DicSearchControl.getDicListNSortFromCylazo();
		m_DicSearchControl.readDictionaryDB();
	}

	public void onPause() {
		// Dismissing the dialog fires its dismiss listener, which clears mIsShowingDialog.
		if(m_DictionaryDialog != null && m_DictionaryDialog.isShowing())
			m_DictionaryDialog.dismiss();
		
	}
	
	private void setDictionaryHandler()
	{
		// Each call creates a new Handler bound to the calling thread's looper.
		m_DicHandler = new Handler() 
		{
			@Override
			public void handleMessage(Message msg) 
			{
				
				// -1 is ignored, 0 means the search failed, and any other value shows the result.
				switch (msg.what)
				{
					
					case -1:
						break;					
					case 0:		// 검색 실패
						showFailResult();
						
						break;
					default:						
						showDicResult();
						break;
				}
			}
		};		
	}
	
	private void setDictionaryHideHandler()
	{
		if(m_DictionaryPanelHandler == null)
		{
			m_DictionaryPanelHandler = new Handler() 
			{
				@Override
				public void handleMessage(Message msg) 
				{
					switch (msg.what)
					{
					case 1:		// panel hide
						hidePanel();
						break;
	
					default:						
						
						break;
					}
				}
			};
		}
	}
	/**
	 * Dictionary hide handler
	 * @return
	 */
	public Handler getDictionaryHideHandler()
	{
		// Creates the handler on demand, so callers always receive a non-null handler.
		setDictionaryHideHandler();
		
		return m_DictionaryPanelHandler;
	}

	/**
	 * 검색 실패 시 동작 
	 */
	private void showFailResult()
	{
		// The flag is set first so that a rotation shows the failure again. The views are switched
		// before showPanel so the panel slides in with the right content.
		m_IsSearchFail = true;
		mPaneNoResult.setVisibility(View.VISIBLE);
		m_webView.setVisibility(View.GONE);
		
		if(isShown() == false)
			showPanel();
		
		m_DicNoResult.setText(m_DicSearchControl.getMeaning());
	}
	
	/**
	 * 검색 실패 이외의 결과에 동작
	 */
	private void showDicResult()
	{
		// Clears the failure flag and swaps to the WebView before the panel is shown.
		m_IsSearchFail = false;
		mPaneNoResult.setVisibility(View.GONE);
		m_webView.setVisibility(View.VISIBLE);

		if(isShown() == false)
			showPanel();
		
		m_DicSearchControl.getKeyword();
	}
	
	/**
	 * 화면 orientation Check
	 * @param act
	 * @return
	 */
	private boolean isPortraitMode(Activity act)
	{

		// Uses the default display size in pixels: 800x1280 counts as portrait and 1280x800 as
		// landscape.
		int width					= act.getWindowManager().getDefaultDisplay().getWidth();
		int height					= act.getWindowManager().getDefaultDisplay().getHeight();
		
		return (width <= height );
	}
	
	/**
	 * dp value to px Value
	 * @param px
	 * @return px
	 */
	public int dipToPx(float px)
	{
		
			// Converts with the host's display metrics, and the cast truncates. For example,
			// 226.67dp at density 1.5 is 340.005, which gives 340, and 152dp at density 2.0 gives
			// 304.
			int margin = 0;

		if(isTxt == false)
			margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, citrix.android.app.Activity.getResources(mActivity).getDisplayMetrics());
		else
			margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, citrix.android.app.Activity.getResources(mTxtActivity).getDisplayMetrics());
				
		return margin;
	}
	
	/**
	 * onclick listener
	 * 
	 */
	@Override
	public void onClick(View v) {
		// Assigned only in the viewer portrait full-screen branch.
		FrameLayout mRootLayout = null;
		// 화면 크기 조절
		if(v.getId() == R.id.btn_chg_size)
		{
			// Leaving full screen restores the default height for the orientation on both the
			// container and the search layout. The text editor's params stay aligned to the parent
			// bottom.
			if(m_IsFullScreenMode == true)
			{
				m_IsFullScreenMode = false;
				m_Size.setImageResource(R.drawable.title_ico_maximum);
				if(m_mode == Configuration.ORIENTATION_LANDSCAPE)
				{
					if(isTxt == false)
						mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
					else
					{
						RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152));
						tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						mPanelLayout.setLayoutParams(tvParams);
					}
					
					mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
				}
				else
				{
					if(isTxt == false)
						mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
					else
					{
						RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f));
						tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						mPanelLayout.setLayoutParams(tvParams);					
					}
					
					mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
				}
			}
			else
			{
				m_IsFullScreenMode = true;
				m_Size.setImageResource(R.drawable.title_ico_minimum);

				// Full height is the root view height minus the action bar and one pixel; for
				// example, a 1200px root and a 96px action bar give 1103px.
				mFullScreenHeight = getRootViewRectOnScreen().height() - mActionbarHeight - 1;
				if(m_mode == Configuration.ORIENTATION_LANDSCAPE)
				{
					// Landscape only resizes, with no animation; the text editor params here carry
					// no bottom alignment rule.
					if(isTxt == false)
						mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
					else
						mPanelLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
					mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
				}
				else
				{
					if(isTxt == false)
					{
						// The search layout is lifted out of the panel into the root view, sized
						// to full height and shifted down by the action bar height plus one, so it
						// sits just below the action bar.
						int currentPosition = mPanelLayout.getTop();		
							
						mRootLayout = (FrameLayout) mActivity.findViewById(R.id.root_view);
						mPanelLayout.removeView(mPanelSearchLayout);
						mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
						mRootLayout.addView(mPanelSearchLayout);
						mPanelSearchLayout.setTranslationY(mActionbarHeight + 1);

						if(mFullShowAnimation == null)
						{	
							// The start offset is the panel top minus that same shift, so the
							// content starts where the panel was; for example, a top of 900 with a
							// 96px action bar gives 803. It is captured only when the animation is
							// first built.
							mFullShowAnimation = new TranslateAnimation( 
									0, 0, currentPosition - mActionbarHeight - 1, 0);
							
							mFullShowAnimation.setDuration( DICTIONARY_PANEL_ANIMATION_TIME );
							mFullShowAnimation.setFillBefore(true);
							mFullShowAnimation.setAnimationListener(new AnimationListener() {
								public void onAnimationStart(Animation animation) { 
								}
								public void onAnimationRepeat(Animation animation) { }
								// At the end the layout is removed from the root view. On a later
								// message-loop turn through post, it is put back into the panel
								// with zero translation, and both views are sized to full height.
								public void onAnimationEnd(Animation animation) { 
									// root view에 임시로 붙였던 검색 레이아웃을 다시 panel로 옮긴다.
									FrameLayout rootLayout = (FrameLayout) mActivity.findViewById(R.id.root_view);
									rootLayout.removeView(mPanelSearchLayout);
									mPanelSearchLayout.post( new Runnable() {
										@Override
										public void run() {
											mPanelSearchLayout.setTranslationY(0);
											mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
											mPanelSearchLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
											mPanelLayout.addView(mPanelSearchLayout);
										}										
									});
								} } );
						}				
						// Runs on the search layout rather than the container, because only the
						// search layout moved.
						mPanelSearchLayout.startAnimation(mFullShowAnimation);
					}
					else
					{
						// The text editor in portrait resizes both views and slides the whole
						// container up from mFullScreenHeight below.
						mPanelLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
						mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
						if(mFullShowAnimation == null)
						{	
							mFullShowAnimation = new TranslateAnimation( 
									0, 0, mFullScreenHeight, 0 );
							
							mFullShowAnimation.setDuration( DICTIONARY_PANEL_ANIMATION_TIME );
							mFullShowAnimation.setFillBefore(true);			
						}
						mPanelLayout.startAnimation(mFullShowAnimation);
					}
				}
			}
		}
		// 사전 변경
		else if (v.getId() == R.id.btn_chg_setting)
		{
			// The flag stops a second dialog from opening while one is already showing.
			if(mIsShowingDialog == false)
				showDictionaryDialog();
		}
	}
	
	/**
	 * Set true just before the dialog shows and false by its dismiss listener.
	 */
	private boolean mIsShowingDialog = false;	
	/**
	 * Dictionary names for the dialog; filled on first open and cleared by onLocaleChange.
	 */
	private CharSequence[] m_Cs = null;

	private int getScreenHeight()
	{
		WindowManager win = null;
		Display disp = null;
		int height = 0;
		
		if(isTxt == false)
		{
			// The raw display height includes the status bar, which setPanelSize removes through
			// getIndicatorHeight.
			win = (WindowManager) citrix.android.app.Activity.getSystemService(mActivity, Context.WINDOW_SERVICE);
		}
		else
		{
			win = (WindowManager) citrix.android.app.Activity.getSystemService(mTxtActivity, Context.WINDOW_SERVICE);	
		}
		
		disp = win.getDefaultDisplay();	
		height = disp.getHeight();
		
		return height;
	}	

	/**
	 * 사전 dialog 보여준다.
	 */
	private void showDictionaryDialog()
	{
		AlertDialog.Builder builder = null; 
		if(isTxt)
		{
			// The constructor that takes a theme is used only on API 11 and later.
			if(android.os.Build.VERSION.SDK_INT >= 11 )
			{
				builder = new AlertDialog.Builder(mTxtActivity, CMModelDefine.I.DIALOG_THEME());	
			}
			else
			{
				builder = new AlertDialog.Builder(mTxtActivity);
			}
		}
		else
		{
			if(android.os.Build.VERSION.SDK_INT >= 11 )
			{
				builder = new AlertDialog.Builder(mActivity, CMModelDefine.I.DIALOG_THEME());	
			}
			else
			{
				builder = new AlertDialog.Builder(mActivity);
			}
		}
		
		builder.setTitle(R.string.po_dictinoary_select_title);
		if(m_Cs == null)
			m_Cs = m_DicSearchControl.getSortedAllList();
		
		// The stored data is read again on every open, so the preselected item follows the saved
		// choice.
		m_DicSearchControl.readDictionaryDB();
		int defaultDic = 0;
		ArrayList<DictionaryInfo> dicInfo = m_DicSearchControl.getDicInfo();
		// A first stored entry of type 0 preselects item 0. Otherwise, with no current pick, the
		// first list entry of the same type is chosen, or 0 if none matches; with a current pick,
		// its index is used.
		if(dicInfo.get(0).dicType == 0)
		{
			defaultDic = 0;
		}
		else 
		{
			if(m_UserSelectDictionary == null || m_Cs == null)
			{
				ArrayList<DictionaryInfo> dicList = m_DicSearchControl.getDicList();		
				for(int i = 0; i < dicList.size(); i++)
				{
					if(dicList.get(i).dicType == dicInfo.get(0).dicType)
					{
						defaultDic = i;
						break;
					}
				}
			}
			else
				defaultDic = m_UserSelectDictionary.index;

		}
		// With no names available, a toast appears instead of the dialog.
		if(m_Cs != null && m_Cs.length > 0)
		{
			
			builder.setSingleChoiceItems(m_Cs, defaultDic, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A pick stores the choice, saves its type and searches again: the viewer
					// passes null, and the text editor passes the editor's marked string. Then the
					// dialog closes.
					selectDictionary(which);
					if(m_UserSelectDictionary != null)
					{
						// db write
						m_DicSearchControl.saveSeletedDictionary(m_UserSelectDictionary.dicType);

					}
					
					if(isTxt == false)
					{
						setSearchKeyword(null); 
					}
					else
					{
						setSearchKeyword(mTxtActivity.getMarkedString()); //txtEditor에서 데이터를 가져온다
					}
					
					m_DictionaryDialog.dismiss();
				}
			});

			m_DictionaryDialog = builder.create();
			// Touches outside the dialog do not close it.
			m_DictionaryDialog.setCanceledOnTouchOutside(false);
			m_DictionaryDialog.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					mIsShowingDialog = false;
				}
			});
			mIsShowingDialog = true;
			m_DictionaryDialog.show();

		}
		else
		{
			if(isTxt == false)
			{
				Toast.makeText(citrix.android.app.Activity.getApplicationContext(mActivity), R.string.string_toast_no_installed_dictionay, Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(citrix.android.app.Activity.getApplicationContext(mTxtActivity), R.string.string_toast_no_installed_dictionay, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void selectDictionary(int which)
	{
		if(m_UserSelectDictionary == null)
			m_UserSelectDictionary = new DictionaryInfo();

		// The stored choice becomes whatever getUserSelectDictionary returns for the tapped index.
		m_UserSelectDictionary = m_DicSearchControl.getUserSelectDictionary(which);
		
	}

	
	public void setPanelDefaultSize()
	{

		// Leaves full-screen mode and applies the default height for m_mode.
		m_IsFullScreenMode = false;
		m_Size.setImageResource(R.drawable.title_ico_maximum);
		if(m_mode == Configuration.ORIENTATION_PORTRAIT)
		{
			if(isTxt == false)
				mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
			else
			{
				RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f));
				tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mPanelLayout.setLayoutParams(tvParams);					
			}
		
			mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
		}
		else
		{
			if(isTxt == false)
				mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
			else
			{
				RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152));
				tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mPanelLayout.setLayoutParams(tvParams);
			}
			
			mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
		}
	}

	/**
	 * Orientation 변경 시 setting
	 */
	private void setPanelSize()
	{
		// For example, a 1280px display with a 50px indicator and a 96px action bar gives 1280 -
		// 50 - 96 - 1 = 1133.
		mFullScreenHeight = getScreenHeight() - getIndicatorHeight() - mActionbarHeight - 1;
	
		if(m_mode == Configuration.ORIENTATION_PORTRAIT)
		{
			// The container params are set before attach, because attach replaces only the
			// children. The size icon and search layout params are set afterwards, because attach
			// has just replaced those views.
			if(m_IsFullScreenMode == true)
			{
				if(isTxt == false)
					mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
				else
					mPanelLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
				
				attachPortait();
				m_Size.setImageResource(R.drawable.title_ico_minimum);
				mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
			}
			else
			{
				if(isTxt == false)
					mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
				else
				{
					RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f));
					tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mPanelLayout.setLayoutParams(tvParams);					
				}
				
				attachPortait();
				
				m_Size.setImageResource(R.drawable.title_ico_maximum);
				mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(226.67f)));
			}
		}
		else
		{
			if(m_IsFullScreenMode == true)
			{
				if(isTxt == false)
					mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
				else
					mPanelLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
				
				attachLand();
				m_Size.setImageResource(R.drawable.title_ico_minimum);
				mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, mFullScreenHeight));
			}
			else
			{
				if(isTxt == false)
					mPanelLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
				else
				{
					RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152));
					tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					mPanelLayout.setLayoutParams(tvParams);										
				}
				
				attachLand();
				m_Size.setImageResource(R.drawable.title_ico_maximum);
				mPanelSearchLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, dipToPx(152)));
			}
		}
		
	}
	
	/**
	 * 획득 가능한 영역의 크기 중에서 indicator 크기를 제외한 크기를 구함.
	 */
	private int getIndicatorHeight()
	{
		// Returns the top of the decor view's visible frame, which is the space taken above the
		// window, such as the status bar, or 0 when there is none.
		final Rect panelRect = new Rect();
		android.view.Window win = null;
		
		if(!isTxt)
			win = mActivity.getWindow();
		else
			win = mTxtActivity.getWindow();
		
		win.getDecorView().getWindowVisibleDisplayFrame(panelRect);
		return panelRect.top;
	}

	/**
	 * 액션바 height 저장
	 * @param height
	 */
	public void setActionbarHeight(int height)
	{
		mActionbarHeight = height;
	}

	/**
	 * PDF 문서 인지 아닌지 알려준다.
	 * @param isPdf
	 */
	public void setPDF(boolean isPdf) {
		m_IsPDF = isPdf;
	}
	/**
	 * 	액션바 버튼을 길게 누르면 툴팁을 보여준다.
	 */
	OnLongClickListener mActionBarLongClickListener = new OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			// Returns true only for the two action bar buttons, so long clicks on other views are
			// not consumed. The size tooltip names the action a tap would take: minimise when full
			// screen, maximise otherwise.
			boolean result = false;
			
			int viewId = v.getId();
			
			if( viewId == R.id.btn_chg_size) 
			{
				result = true;
				
				if(isTxt == false)
				{
					if( m_IsFullScreenMode)
						Utils.showActionBarToolTip(mActivity, m_ActionBar, m_Size, R.string.po_dictinoary_minimize);
					else
						Utils.showActionBarToolTip(mActivity, m_ActionBar, m_Size, R.string.po_dictinoary_maximize);
				}
				else
				{
					if( m_IsFullScreenMode)
						Utils.showActionBarToolTip(mTxtActivity, m_ActionBar, m_Size, R.string.po_dictinoary_minimize);
					else
						Utils.showActionBarToolTip(mTxtActivity, m_ActionBar, m_Size, R.string.po_dictinoary_maximize);
				}
			}		
			else if( viewId == R.id.btn_chg_setting )
			{
				result = true;
				
				if(isTxt == false)
					Utils.showActionBarToolTip(mActivity, m_ActionBar, m_setting, R.string.po_dictinoary_select_title);
				else
					Utils.showActionBarToolTip(mTxtActivity, m_ActionBar, m_setting, R.string.po_dictinoary_select_title);
			}
			
			return result;
		}
	};
	
	public boolean isFullMode()
	{		
		return m_IsFullScreenMode;
	}
	OnLongClickListener mWebViewSelectionListener = new OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press on the result view.
			return true;
		}
	};

	/**
	 * Dictionary service를 종료한다.
	 */
	public void stopDictionaryService()
	{
		// Skips the call when no control was ever obtained.
		if(m_DicSearchControl != null)
			m_DicSearchControl.stopDictionaryService();
	}
	
	private Rect getRootViewRectOnScreen()
	{
		Rect rect = new Rect();
		View view = null;
		if(isTxt == false)
			view = mActivity.findViewById(R.id.root_view);
		else
			view = mTxtActivity.findViewById(R.id.tvRootView);
		
		int pos[] = new int[2];
		// Uses screen coordinates; for example, a position of (0,50) with a 720x1200 view gives a
		// rect of 0,50,720,1250. onClick uses only its height.
		view.getLocationOnScreen(pos);
	
		rect.left = pos[0];
		rect.right = pos[0] + view.getWidth();
		rect.top = pos[1];
		rect.bottom = pos[1] + view.getHeight();
		
		return rect;
	}
	
	/**
	 * 모든 Handler 메세지를 지운다.
	 */
	public void removeAllMessage()
	{
		if( m_DicSearchControl != null )
		{
			m_DicSearchControl.removeAllMessage();
		}
		if( m_DicHandler != null )
		{
			// A null token removes every pending message and callback on the handler.
			m_DicHandler.removeCallbacksAndMessages( null );
		}
		if( m_DictionaryPanelHandler != null )
		{
			m_DictionaryPanelHandler.removeCallbacksAndMessages( null );
		}
	}
	
}
