package com.privenex.office.baseframe;

import android.content.Intent;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.EditInputFilter;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;

import java.io.File;

/**
 * Abstract base for document viewer screens. It runs the find and replace bars, picks the print
 * page range, steps back through open layers on Back, and handles engine messages. The many
 * constant interfaces it implements let those constants be used here without a prefix.
 */
public abstract class EvBaseViewerActivity extends BaseActivity implements
      SdCardListener,
      EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener,
      EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE,
      E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE,
      E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE,
      EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType,
      EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID,
      EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE,
      E.EV_THUMBNAIL_OPTION_TYPE
{
    protected EvBaseView        mView;
    public EvInterface          mEvInterface    = null;
    public  MainActionBar       mMainActionBar;
    
    private boolean             mbStartFindText;
    
    protected LinearLayout      mFindBar;
    private ImageButton         mFindPrevBtn;
    private ImageButton         mFindNextBtn;
    
    protected LinearLayout      mReplaceBar;
    private ImageButton         mReplaceNextBtn;
    private ImageButton         mReplaceBtn;
    private ImageButton         mReplaceAllBtn;
    private EditText            mReplace_OrgTxt;
    private DeleteImageButton   mReplaceOrgDelete;
    private EditText            mReplace_DstTxt;
    private DeleteImageButton   mReplaceDstDelete;
    private ImageButton         mReplaceSetBtn;
    private EditInputFilter     m_oInputFilter;
    private int                 mViewSearchMode;
    
    public EvPrintHelper        mEvPrintHelper;
    private LinearLayout        mPrintEditLayout;
    private RadioButton         mPrintAll;
    private RadioButton         mPrintCurrent;
    private RadioButton         mPrintPage;
    private EditText            mPrintStartEdit;
    private EditText            mPrintEndEdit;
    private int                 m_nPrintStartPage;
    private int                 m_nPrintEndPage;
    
    private String              mFindReplaceText;
    
    protected boolean           m_bBroadcastMode;
    
    protected DictionaryPanelMain   m_DictionaryPanel;
    
    private String              mPrintFilePath;
    private String              mPrintPath;
    private int                 mPrintPageCount;
    private int                 mPrintCurPage;

    View.OnClickListener        mClickListener;
    View.OnKeyListener          mReplaceKeyListener;
    TextWatcher                 replaceWatcher;
    
    //checkPrintStatus Method : Set printEnv and start print.
    protected void checkPrintStatus()
    {
        if(mEvPrintHelper == null)
            mEvPrintHelper = new EvPrintHelper(this);
        
        makeRootDir();
        mPrintPath = FileUtils.createCustomPath(CMModelDefine.CUSTOM_PRINT_PATH, "polarisPrint",
                CMDefine.OfficeDefaultPath.PRINT_PATH, this);
        // Each print job gets a new directory named after the current time. If that path already
        // exists or mkdir fails, the whole block is skipped and nothing is printed.
        mPrintFilePath = mPrintPath + System.currentTimeMillis();
       
        File FilePath = new File(mPrintFilePath);
        if (!FilePath.exists() && FilePath.mkdir()) 
        {
            // The second argument false gives these permissions to all users, not only the owner.
            FilePath.setExecutable(true, false);
            FilePath.setReadable(true, false);
            FilePath.setWritable(true, false);

            // If no print option matches, or the page fields are empty, the range stays 0..0.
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
                    
                    // The fields must hold digits only after trimming. Integer.valueOf throws on
                    // any other text, and nothing here catches it.
                    m_nPrintStartPage = Integer.valueOf(szStartPageNumber);
                    m_nPrintEndPage = Integer.valueOf(szEndPageNumber);
                    
                    // A reversed range is accepted and swapped, so "7" to "3" prints pages 3..7.
                    if(m_nPrintStartPage > m_nPrintEndPage)
                    {
                        int nTemp = m_nPrintStartPage;
                        m_nPrintStartPage = m_nPrintEndPage;
                        m_nPrintEndPage = nTemp;
                    }
                }
            }
            
            mPrintCurPage = 1;
            // This is an inclusive count: 3..7 gives 5. The 0..0 default gives 1.
            mPrintPageCount = (m_nPrintEndPage - m_nPrintStartPage) + 1;
            
            showDialog(26);
            if (getDocExtensionType() == 5 || getDocExtensionType() == 20) {
            }
            // Print mode is switched on only after the engine has been given the range and output
            // directory.
            mEvInterface.ISetPrintEx(4, m_nPrintStartPage, m_nPrintEndPage, null, 18, null, mPrintFilePath, 0, 0, 0, 0);
            mView.setPrintMode(true);
            CMLog.d("EvBaseViewerActivity", "printMode true");

        }
    }
    
    /**
     * Returns every page number in the selected range, e.g. pages 3..7 give {3,4,5,6,7}. With no
     * matching option or empty fields the array is empty.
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
            // The start page is 1 here, so the page count equals the last page.
            pages = endPage;
        }
        else if( mPrintCurrent.isChecked() )
        {
        	startPage = mEvInterface.IGetConfig().nCurPage;
            endPage = mEvInterface.IGetConfig().nCurPage;
            pages = 1;
        }
        else if( mPrintEditLayout.getVisibility() == View.VISIBLE && mPrintPage.isChecked() )
        {
            if(mPrintStartEdit.getText() != null && mPrintStartEdit.getText().length() > 0 &&
               mPrintEndEdit.getText() != null && mPrintEndEdit.getText().length() > 0)
            {
                String szStartPageNumber = mPrintStartEdit.getText().toString().trim();
                String szEndPageNumber = mPrintEndEdit.getText().toString().trim();
                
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
    
    @Override
    public void ctx_onBackPressed() 
    {    	
    	// Back presses are ignored while Utils reports buttons disabled. They are disabled before
    	// any handling below.
    	if ( !Utils.isButtonEnable() )
    	    return;
    	Utils.setButtonDisable();
    	
    	// Each press closes only the topmost layer. The order is: dictionary panel, find or
    	// replace bar, toolbars, broadcast sub-mode, broadcast, menu popup or panel, print helper,
    	// gesture popup. Only after all of these does it finish the activity.
    	if( m_DictionaryPanel != null && m_DictionaryPanel.isShown() )
	    {
	        m_DictionaryPanel.hidePanel();
	    }
	    else 
	    {
	        if( mMainActionBar != null )
	        {
	            // After closing a search bar, the main action bar is shown again. The press is
	            // consumed.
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
	            // Mode 1 falls back to whichever mode image is selected. If none is selected, the
	            // press is consumed with no change.
	            case 1:
	            	if (mNormalMode.isSelected()) {
	            		setBroadcastMode(0);	            		
	            	} else if (mPointerMode.isSelected()) {
	            		setBroadcastMode(2);
	            	} else if (mPenDrawMode.isSelected()) {
	            		setBroadcastMode(4);
	            	}	            	
	                return;
	            // Modes 3, 5 and 6 step back to their base modes, 2 or 4.
	            case 3:
	                setBroadcastMode(2);
	                return;
	            case 5:
	                setBroadcastMode(4);
	                return;
	            case 6:
	                setBroadcastMode(4);
	                return;
	            default:
	                break;
	            }
	        }
	        
	        if( m_bBroadcastMode )
	            onEndBroadcast();
	        else if( mMainActionBar == null ||
	                !mMainActionBar.dismissMenuPopup() && !mMainActionBar.hidePanel() )
	        {
	            if(!CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
                {	
	                // One press after printing drops the helper and restores the engine's initial
	                // heap size instead of leaving the screen.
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
		                    // finish() is called before the base handler runs.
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

    protected void ReplaceBarShow( boolean bShow )
    {
        if( bShow )
        {
            // The find bar is closed first so only one search bar is visible. Action mode 1 marks
            // replace mode, and 0 restores normal mode.
            mbStartFindText = false;
            dismissPopupWindow();
            FindBarClose();
            mReplaceBar.setVisibility(View.VISIBLE);
            mView.setActionMode(1);
            mReplace_OrgTxt.requestFocus();
            FindbarSoftInputManager();
        }
        else
        {
            mReplaceBar.setVisibility(View.GONE);
            mView.setActionMode(0);
            hideSoftInputInFindReplaceMode();
        }
        setShowSearchBar(bShow);
    }

    /**
     * Returns true if either the find bar or the replace bar was closed, so the caller treats the
     * press as handled.
     */
    public boolean ReplaceBarClose()
    {
        if( FindBarClose() )
            return true;

        if( mReplaceBar != null && mReplaceBar.getVisibility() == View.VISIBLE )
        {
            ReplaceBarShow(false);
            // The engine search is stopped and match options reset to 0 before the fields are
            // cleared.
            mEvInterface.ISearchStop();
            setMatchCase(0);
            setMatchWhole(0);

            // Keep the search text before clearing the fields
            if( mReplace_OrgTxt != null )
            {
                // The search text is kept after the field is cleared. It is null when the field
                // was never created.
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
    
    public void FindReplaceEnabled( boolean bEnable )
    {
        if( mFindBar!= null && mFindBar.isShown() )
        {
            mFindPrevBtn.setEnabled(bEnable);
            mFindPrevBtn.setFocusable(bEnable);
            
            mFindNextBtn.setEnabled(bEnable);
            mFindNextBtn.setFocusable(bEnable);
            
            // Buttons are always made clickable again here, whatever bEnable is. This undoes the
            // lock set in ReplaceText.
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
    
    public void CancelFind()
    {
        if( mFindBar!= null && mFindBar.isShown() )
        {
            // The buttons are re-enabled regardless of the last search result.
            mViewSearchMode = 255;
        
            mFindPrevBtn.setEnabled(true);
            mFindPrevBtn.setFocusable(true);
            
            mFindNextBtn.setEnabled(true);
            mFindNextBtn.setFocusable(true);
            
            mFindPrevBtn.setClickable(true);
            mFindNextBtn.setClickable(true);
        }
    }
    
    public void ReplaceText( int nMode )
    {
        String orgText = mReplace_OrgTxt.getEditableText().toString();
        String DstText = mReplace_DstTxt.getEditableText().toString();
        int flag=0;
      
        CMLog.d("EvBaseViewerActivity", "orgText = "+ orgText + "DstText = "+DstText );
        
        // Sheet document types 5, 20 and 38 use a bit flag: 2 for match case, 4 for whole word.
        // With both options set the flag is 6.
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
        
        // Mode 0 finds, 1 replaces one match, 2 replaces all. Any other value sends nothing and
        // leaves the buttons unclickable.
        switch( nMode )
        {
        case 0:
        	if( getDocExtensionType() == 5 || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
        	{
        	    mEvInterface.ISheetFindReplace(orgText, null, flag );
            }
        	else
            {
        	    // The last ISetReplace argument matches nMode. A find passes no replacement text.
        	    mEvInterface.ISetReplace(orgText, getMatchWhole(), getMatchCase(), 0, null, 0);
            }
            break;
        case 1:
        	if( getDocExtensionType() == 5 || getDocExtensionType() == 20 || getDocExtensionType() == 38 )
        	{
        	    // 0x20 marks a single replace. With both match options set it sends 0x26.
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
                // 0x10 marks replace all. With both match options set it sends 0x16.
                mEvInterface.ISheetFindReplace(orgText, DstText, flag | 0x10 );
            }
            else
            {
                // Dialog 10 is shown before the replace-all request, and only for non-sheet types.
                showDialog(10);
                mEvInterface.ISetReplace(orgText, getMatchWhole(), getMatchCase(), 0, DstText, 2);
            }
           break;
        }
    }
    
    /**
     * Rule: empty find text disables all three buttons. Find text with an empty replacement
     * enables only "next". Both non-empty enable all three. Everything is enabled first, then cut
     * back.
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
     * mClickListener, mReplaceKeyListener and replaceWatcher are read when this runs. They must be
     * assigned first, because a later assignment is not picked up.
     */
    protected void initReplaceBar()
    {
        mReplaceBar = (LinearLayout)findViewById(R.id.replace_bar);
         
        mReplaceNextBtn = (ImageButton)findViewById(R.id.next_btn);
        mReplaceNextBtn.setOnClickListener(mClickListener);
        // Buttons start disabled until text is entered in the fields.
        mReplaceNextBtn.setEnabled(false);
        mReplaceNextBtn.setFocusable(false);

        mReplaceNextBtn.setLongClickable(true);
        mReplaceNextBtn.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View arg0)
            {
                Utils.showActionBarToolTip(EvBaseViewerActivity.this, mReplaceBar, mReplaceNextBtn, R.string.cm_action_bar_next_find);
                // Returning true consumes the long press so only the tooltip reacts.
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
            public boolean onLongClick(View arg0)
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
            public boolean onLongClick(View arg0)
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
            public boolean onLongClick(View arg0)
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
                
        m_oInputFilter = new EditInputFilter(Activity.getApplicationContext(this) );
        // Both fields share the same 40-character limit.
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
                
                // Returning false lets the EditText still handle the touch after the dictionary
                // panel is hidden.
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
                if( url.indexOf("http://") < 0 )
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
			// The cursor flag is set only for this one redraw.
			mView.mIsCursorDraw = true;
			mView.drawAllContents();
			mView.mIsCursorDraw = false;
			return 1;
        }

        // Returns 1 for handled messages and 0 for all others.
        return 0;
    }


    /**
     * Back handling reads values 1, 3, 5 and 6 here and steps back to 0, 2 or 4.
     */
    protected int         mBroadcastMode;

    private ImageView     mNormalMode;
    private ImageView     mPointerMode;
    private ImageView     mPenDrawMode;
}
