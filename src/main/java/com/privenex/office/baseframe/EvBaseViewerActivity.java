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

/**
 * Base activity for the document viewers. It holds the engine interface, the find bar and its
 * option popup, the office working directories and a foreground-polling timer.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
    //////////////////////////////////////////////////////////////////////
    // Engine interface.
    //////////////////////////////////////////////////////////////////////
	
	public EvInterface				mEvInterface;
	
    //////////////////////////////////////////////////////////////////////
    // View.
    //////////////////////////////////////////////////////////////////////
    
	protected EvBaseView mView;
    
	//////////////////////////////////////////////////////////////////////
    // Message dialog.
    //////////////////////////////////////////////////////////////////////
    
    protected AlertDialog mMsgPopup;
    
    //////////////////////////////////////////////////////////////////////
    // find.
    //////////////////////////////////////////////////////////////////////

    protected LinearLayout mFindBar;

    private ImageButton mFindPrevBtn;
    private ImageButton mFindNextBtn;
    private ImageButton mFindSetBtn;
    
    protected LinearLayout mReplaceBar;
    
    private Button mFindReplaceModeBtn;
    
    
    
    private boolean mbStartFindText;                // 검색이 시작했지 여부
    
    private EditText mReplace_OrgTxt;

    private EditInputFilter m_oInputFilter;
    
    private int mViewSearchMode;
    private PopupWindow mPopup;               // Search Case popup
    private int mbMatchCase;
    private int mbMatchWhole;
    
    private EditText mFindText;
    private DeleteImageButton mFindDelete;
    
    public int mDocExtensionType;

	protected PenDrawOptionsView mPenDrawOption;
    protected int mFreeDrawMode;
    public boolean mbInsertFreeformShapeReady;
    
    public MainActionBar mMainActionBar;   // Action Bar
    
    protected boolean mCheckOriginalKeep;
    
    private String mPrintPath;
    protected String mTempPath;
    private String mBookMarkPath;
    
    public int mDocType;
    
    private String mFindReplaceText;
    
    protected DictionaryPanelMain m_DictionaryPanel;
    
    private String mRootPath;

    public boolean mIsContentSearch;

    private boolean mbReflowText;

    private Handler mHandler;
    private TimerTask mForeTimer;
    private boolean mBackground;
    private boolean isOfficeFocused;

    public final Handler messageHandler;

    View.OnTouchListener mTouchListener;
    PopupWindowDissmissListener mDismissListener;
    View.OnClickListener mClickListener;
    View.OnKeyListener mFindKeyListener;
    TextWatcher findWatcher;
    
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
     * Toggles reflow. Turning it on switches the engine to web mode, and turning it off switches
     * it back to print mode.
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
     * The result arrives in onActivityResult with request code 30. REFAIL tells PasswordActivity
     * whether this is a retry after a failed password.
     */
    protected void OnPassWordActivity(boolean bReFail) 
    {
        Intent intent = new Intent(this,PasswordActivity.class);
        intent.putExtra("REFAIL", bReFail);
        startActivityForResult(intent, 30);
    }
    
    /**
     * Switches between the find bar and the replace bar, whichever is visible now, carrying over
     * the text saved by FindBarClose. Nothing happens when neither bar is visible.
     */
    public void changeFindReplaceMode()
    {
        if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE)
        {
            initReplaceBar();
            ReplaceBarShow(true);
            
            if(mFindReplaceText!=null)
            {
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
        mFindBar = ((LinearLayout) findViewById(R.id.find_bar));

        mFindSetBtn = ((ImageButton) findViewById(R.id.find_match_button));
        mFindSetBtn.setOnClickListener(mClickListener);
        mFindSetBtn.setOnKeyListener(mFindKeyListener);
		// onLongClick tooltip
		mFindSetBtn.setLongClickable(true);
		mFindSetBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mFindBar, mFindSetBtn, R.string.find_match_button);
				return true;
			}
		});

        mFindPrevBtn = ((ImageButton) findViewById(R.id.find_prev_button));
        mFindPrevBtn.setOnClickListener(mClickListener);
        // Prev and next start disabled and unfocusable. Nothing in this method enables them.
        mFindPrevBtn.setEnabled(false);
        mFindPrevBtn.setFocusable(false);
        mFindPrevBtn.setOnKeyListener(mFindKeyListener);
		// onLongClick tooltip
		mFindPrevBtn.setLongClickable(true);
		mFindPrevBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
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
			public boolean onLongClick(View arg0) {
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mFindBar, mFindNextBtn, R.string.cm_action_bar_next_find);
				return true;
			}
		});

        mFindText = ((EditText) findViewById(R.id.find_edit));
        mFindText.addTextChangedListener(findWatcher);
        mFindText.setOnKeyListener(mFindKeyListener);
        mFindText.setHint(R.string.dm_replacedlg_find_text);
        
        m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this));
        // Limits find input to 40 characters.
        m_oInputFilter.setMaxLength(40);
        mFindText.setFilters(m_oInputFilter.getFilters());

        mFindDelete = (DeleteImageButton)findViewById(R.id.find_delete_button);
        mFindDelete.init(mFindText);
        

        // Returning false lets the EditText still handle the touch, so focus and the cursor work
        // normally while the dictionary panel is hidden.
        mFindText.setOnTouchListener(new View.OnTouchListener()  // for auto hide when press edittext
        {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) 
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
    
    public void FindBarShow(boolean bShow)
    {
        if(bShow)
        {
            mbStartFindText = false;
            mEvInterface.IClearFrameSet();
            OnFindDialog();
            dismissPopupWindow();
            
            // The replace bar is closed first, so at most one of the two bars is visible.
            ReplaceBarClose();
            
            mFindBar.setVisibility(View.VISIBLE);
            mView.setActionMode(1);
            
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
                    // A PDF with annotations shown switches into find mode once. The getFindMode
                    // check avoids repeating OnAnnotationEvent.
                    if( ((PDFViewerActivity)this).getAnnotShow() && ((PDFViewerActivity)this).getFindMode() == false )
                    {
                        ((PDFViewerActivity)this).setFindMode( true );
                        ((PDFViewerActivity)this).OnAnnotationEvent();
                    }
                }
            }
            if(mEvInterface != null)
            {
                mEvInterface.ISetFindModeChange(1);
            }
            // Focus is requested only when the field does not already have it.
            boolean bFindHasFocus = mFindText!=null && mFindText.isFocused();
            if( mFindText!=null && bFindHasFocus == false )
            {
            	mFindText.requestFocus();
            }
            // The soft keyboard is managed here only when the search is not a content search.
            if(!mIsContentSearch){
                FindbarSoftInputManager();
            }
        }
        else
        {
            if (mFindBar!=null && mFindBar.getVisibility() == View.VISIBLE) 
            {
                mFindBar.setVisibility(View.GONE);
            }
            mView.setActionMode(0);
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
                    // When hiding, the PDF find mode is left only when annotations are not shown
                    // and find mode is still set.
                    if( ((PDFViewerActivity)this).getAnnotShow() == false && ((PDFViewerActivity)this).getFindMode() ) 
                    {
                        ((PDFViewerActivity)this).setFindMode( false );
                        ((PDFViewerActivity)this).OnAnnotationEvent();
                    }
                }
            }
        }
        // This runs for both show and hide, so the search-bar state always follows bShow.
        setShowSearchBar(bShow);
    }
    
    /**
     * Returns true only if the find bar was visible and has now been closed. In either case the
     * popup is dismissed and dialog 10 is removed.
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
            mViewSearchMode = 1;

            // The text is kept before the field is cleared, so changeFindReplaceMode can put it
            // into the bar that opens next.
            mFindReplaceText = mFindText.getText().toString();
            mFindText.setText("");
            bResult = true;
            
            // The soft keyboard comes back only when the editor has a caret and the activity is
            // not in viewer mode.
            if( mEvInterface.IGetCaretInfo_Editor().bCaret == 1 && !IsViewerMode() )
            {
                ShowIme();
            }           
        }       
        return bResult;
    }

    public void FindText( int bPrev )
    {
        dismissPopupWindow();
        
        String findText = mFindText.getText().toString();
        
        if (findText != null) 
        {
            // A new search is issued only when mViewSearchMode is 1 or 0xff. FindBarClose sets it
            // back to 1.
            if(mViewSearchMode == 1 || mViewSearchMode == 0xff)
            {
                // These three extension types use the sheet find call. All others go to
                // ISearchStart with the options as separate arguments.
                if( getDocExtensionType() != 5 && getDocExtensionType() != 20
                        && getDocExtensionType() != 38 )
                {
                    mEvInterface.ISearchStart( findText, mbMatchWhole, mbMatchCase, bPrev, 1 );
                }
                else
                {
                    // sheet search takes its options as bit flags
                    int bFlagValue = 0;
                    
                    // Each option is one bit: 8 for backward, 2 for match case and 4 for whole
                    // cell. For example, a backward, case-sensitive search sends 8 | 2 = 10.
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
                
                    mEvInterface.ISheetFindReplace(findText, null, bFlagValue);
                }
                // Prev and next stop taking clicks once a search is issued. Nothing in this method
                // makes them clickable again.
                mFindPrevBtn.setClickable(false);
                mFindNextBtn.setClickable(false);
            }
        }
    }
    
    /**
     * Returns true only when the search-option popup was open. mMsgPopup is dismissed but stays
     * referenced and does not affect the result.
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
            System.gc();
            return true;
        }
        
        return false;
    }
    
    /**
     * Converts using the current display density. For example, 179 dp at density 2.0 gives 358 px.
     */
    public float dipToPx(float dip) 
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Activity.getResources(this).getDisplayMetrics());
    }
    
    /**
     * Builds and shows the match-case and whole-word options popup below the view with parentID.
     * Toggling a row writes straight to mbMatchCase or mbMatchWhole. The popup replaces any
     * previous mPopup reference.
     */
    public void SearchSetPopupWindow(int parentID)
    {

        LayoutInflater layoutInflater = (LayoutInflater) Activity.getSystemService( this, Context.LAYOUT_INFLATER_SERVICE );
        final ArrayList <MultiListItem>SrcListItem = new ArrayList <MultiListItem> ();
        
        MultiListItem itemCase =  new MultiListItem( 7, Activity.getResources(this).getText( R.string.dm_searchdlg_matchcase ).toString(), null, R.drawable.btn_check, -1, -1, Activity.getResources( this ).getColor (R.color.actionbar_menu_text_color_normal) );
        itemCase.setRightBtnState(mbMatchCase);
        
        MultiListItem itemWhole;
        // For doc types 2 and 38 the second option is labelled whole cell instead of whole word.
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

        final MultiAdapter adapter = new MultiAdapter(this, SrcListItem, messageHandler);

        View layout = layoutInflater.inflate(R.layout.search_case_window, null);
        layout.setOnTouchListener(mTouchListener);
        
        int docType = mEvInterface.getDocFileExtentionType( mView.mFilePath );
        if( docType == 6 )
        {
            mPopup = new PopupWindow(layout, (int)dipToPx(179.0f), (int)dipToPx(87.5f));  
            mFindReplaceModeBtn = (Button) citrix.android.view.View.findViewById( layout, R.id.ListSearchOptionButton );
            mFindReplaceModeBtn.setVisibility(View.GONE);
            mPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
            
        }
        else
        {
            mPopup = new PopupWindow(layout, (int)dipToPx(179.0f), (int)dipToPx(134.5f));
            mFindReplaceModeBtn = (Button) citrix.android.view.View.findViewById( layout, R.id.ListSearchOptionButton );
            mFindReplaceModeBtn.setVisibility(View.VISIBLE);
            mFindReplaceModeBtn.setOnClickListener(mClickListener);
            
            // A protected sheet keeps the find/replace mode button visible but disabled.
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
                // 134.5 dp minus the 47 dp of the hidden mode button leaves 87.5 dp, the same
                // height as the branch above that never shows the button.
                mPopup.setHeight( mPopup.getHeight() - (int)dipToPx(47.0f) );
            }
            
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
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long checkedid) 
            {
                int bSet;

                // Position 0 is the match-case row and position 1 the whole-word or whole-cell
                // row, in the order they were added. The flag chosen below depends on that order.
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

                // The refresh is posted, so the checkbox redraw happens after the click has been
                // handled.
                arg1.post(new Runnable(){
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        
        // Move and hover-move events are consumed so the short option list cannot be scrolled.
        // Other events pass through.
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
        
        
        // With focus and outside touch enabled, a tap outside the popup dismisses it and triggers
        // mDismissListener.
        mPopup.setFocusable(true);
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(mDismissListener);
        
        ImageButton replaceButton = (ImageButton) findViewById(parentID);
        // The caller button stays selected while the popup is open and is handed to the dismiss
        // listener.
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
        // All paths are cleared first, so nothing from an earlier call survives. mRootPath stays
        // null when the root path constant is empty.
        mPrintPath = null;
        mBookMarkPath = null;
        mTempPath = null;
        mRootPath = null;
        
        makeRootDir();
        
        mTempPath = FileUtils.createCustomPath( CMModelDefine.CUSTOM_TEMP_PATH, "polarisTemp", CMDefine.OfficeDefaultPath.TEMP_PATH, this );
        mBookMarkPath = FileUtils.createCustomPath( "", "polarisBookmark", CMDefine.OfficeDefaultPath.BOOKMARK_PATH, this );
        mPrintPath = FileUtils.createCustomPath( CMModelDefine.CUSTOM_PRINT_PATH, "polarisPrint", CMDefine.OfficeDefaultPath.PRINT_PATH, this );
    }
    
    private void checkOrigianlKeep(String path)
    {
        String sExt;
        
        // The path must contain a '.'; otherwise lastIndexOf returns -1 and substring throws. The
        // comparison ignores case.
        sExt = path.substring(path.lastIndexOf('.')).toLowerCase();
        if( sExt.compareTo(".dot") == 0 || 
            sExt.compareTo(".dotx") == 0 ||
            sExt.compareTo(".pot") == 0 || 
            sExt.compareTo(".potx") == 0 ||
            sExt.compareTo(".xlt") == 0 || 
            sExt.compareTo(".xltx") == 0 ||
            sExt.compareTo(".csv") == 0)
        {
            // This only ever sets the flag to true. Paths with other extensions leave it
            // unchanged.
            mCheckOriginalKeep = true;
        }
    }

    private void checkForeground(){
        if(mForeTimer == null){
            // This polls the top running task on the timer thread. mBackground records the last
            // state reported, so onOfficeResume and onOfficePause fire only when the state
            // changes, not on every tick.
            mForeTimer = new TimerTask() {
                
                @Override
                public void run() {
                    ActivityManager.RunningTaskInfo info; 
                    ActivityManager activityManager = (ActivityManager)Activity.getSystemService(EvBaseViewerActivity.this, "activity"); 
                    info = activityManager.getRunningTasks(1).get(0); 
                    String activityName = info.topActivity.getPackageName(); 
                    if(activityName.equals( Activity.getPackageName(EvBaseViewerActivity.this))){ 
                        if(mBackground){
                            // Both callbacks are posted to mHandler so they run on that handler's
                            // thread rather than on the timer thread.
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
            Timer wakeTimer = new Timer();
            // The task first runs 500 ms after scheduling and then every 1000 ms. Only the first
            // call starts it, because mForeTimer stays non-null afterwards.
            wakeTimer.schedule(mForeTimer, 500, 1000);
        }
    }
}
