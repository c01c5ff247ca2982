/*
 * Shows the bookmarks of the document held by the editor engine, lets the user add or delete them,
 * and returns a chosen bookmark to the caller. On creation it reads caret and editor-mode state
 * from EvInterface, and initBookmark fills mSrcListItem and proposes a default name. The list is
 * shown through a MultiAdapter, which reports delete-button taps to messageHandler. Adding runs
 * through the add button into AddBookmark, and deleting runs through a confirm dialog; both call
 * IBookmarkEditor and share the mbClick flag, so only one action runs at a time. A CLOSE broadcast
 * with a matching INTCMD finishes the activity.
 */
package com.privenex.polarisoffice5.word;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.EditInputFilter;
import com.privenex.polarisoffice5.common.MultiAdapter;
import com.privenex.polarisoffice5.common.MultiListItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BookmarkActivity
		extends BaseSwitchableActivity 
        implements E.EV_EDIT_CURSOR_MODE, E.EV_BOOKMARK_EDITOR_MODE {
    
    private final String LOG_CAT = "BookmarkActivity";
    private EvInterface mEvInterface = null;
    EditText mAddBookmarkEdit = null;
    private MultiAdapter mAdapter = null;
    private ImageButton mAddBtn = null;
    
    /**
     * Index into mSrcListItem of the row whose delete button was last tapped; set in
     * messageHandler and read again when the confirm dialog's positive button fires.
     */
    private int mBtnPos = 0;
    /**
     * Busy flag shared by the add and delete paths: while it is true, add-button taps and delete
     * requests are ignored. Each dialog outcome resets it, and so does the duplicate-name alert.
     */
    private boolean mbClick = false;
    private EditInputFilter m_oInputFilter = null;
    /**
     * Cleared when the engine reports editor mode 0; drives initLayout's visibility choices and
     * the edit flag passed to each list item.
     */
    private boolean mbEditMode = true;
    /**
     * Taken from the "bookmarkState" extra (default true); when false, adding is disabled and no
     * default name is put in the edit box.
     */
    private boolean mbBookmarkState = true;
    /**
     * INTCMD extra (default -1); CloseActionReceiver finishes this activity only for broadcasts
     * carrying the same value.
     */
    protected int mInternalCmdType = 0;
    private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
    
    @Override
    protected void ctx_onDestroy() {
        if(mSrcListItem != null) {
            mSrcListItem.clear();
            mSrcListItem = null;
        }
        
        m_oInputFilter	= null;
        
        // Passing null removes every pending message, so a queued delete request cannot open a
        // dialog after destruction.
        if(messageHandler!=null)
            messageHandler.removeCallbacksAndMessages(null);
        
        if (m_oCloseReceiver != null)
            Activity.unregisterReceiver(this, m_oCloseReceiver);
        
        super.ctx_onDestroy();
    }
    
    @Override
    protected void ctx_onPause() {
        super.ctx_onPause();
    }
    
    @Override
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        setContentView(R.layout.bookclip);
        
        mbBookmarkState = getIntent().getBooleanExtra("bookmarkState", true);
        
        mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout);
        mActionTitleBar.setTitle(R.string.dm_bookmark);
        mActionTitleBar.show();
        
        mSrcListItem = new ArrayList<MultiListItem>();
        mEvInterface = EvInterface.getInterface();

        mAddBookmarkEdit = (EditText) findViewById(R.id.bookclip_edit);
        
        Context oContext = Activity.getApplicationContext(this);
        m_oInputFilter = new EditInputFilter(oContext);
        // Bookmark names typed here are capped at 40 characters.
        m_oInputFilter.setMaxLength(40);
        mAddBookmarkEdit.setFilters(m_oInputFilter.getFilters());
        mAddBtn = (ImageButton) findViewById(R.id.bookclip_add_button);
        mAddBtn.setOnClickListener(mClickListener);
        int bCaret = mEvInterface.IGetCaretInfo_Editor().bCaret;
        mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
        m_oCloseReceiver = new CloseActionReceiver();
        m_oCloseFilter = new IntentFilter();
        // Must match the action string that CloseActionReceiver compares against.
        m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
        
        // caret types that allow inserting a bookmark
        if(mbBookmarkState && (bCaret == 1
                            || bCaret == 2 
                            || bCaret == 3)){
            
            mAddBtn.setEnabled(true);
            mAddBookmarkEdit.setEnabled(true);
            mAddBookmarkEdit.addTextChangedListener(bookmarkTextWatcher);
        } else {
            mAddBtn.setEnabled(false);
            mAddBtn.setFocusable(false);
            mAddBookmarkEdit.setEnabled(false);
            mAddBookmarkEdit.setFocusable(false);
        }
        
        if(mEvInterface.IGetEditorMode_Editor() == 0)
            mbEditMode = false;
        
        CMLog.d("HYOHYUN", "BookClip mbEditMode= " + mbEditMode);
         
        // initLayout and initBookmark each query the bookmark count from the engine on their own.
        initLayout();
        initBookmark();
        
        ListView mListView = (ListView)findViewById(R.id.BookClipListView);
        
        // The adapter is given mSrcListItem itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged refreshes the rows.
        mAdapter = new MultiAdapter(this, mSrcListItem, messageHandler);
        
        // The header row sits at position 0, so every adapter position is one more than its index
        // in mSrcListItem.
        mListView.addHeaderView(citrix.android.view.View.createObject(this), null, true);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(1);     
        mListView.setSelector(Activity.getResources(this).getDrawable(R.drawable.bg_pressed_selector));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored; otherwise the selected name goes back
                // in the result intent with BOOKMARKMODE 1.
                if(position>=1) {
                    EvUtil.hideIme(Activity.getBaseContext(BookmarkActivity.this), mAddBookmarkEdit.getWindowToken());
                    MultiListItem It = mSrcListItem.get(position - 1);
                    CMLog.d(LOG_CAT, "List Click position  = " + position + "String = " + It.getText1());
                    Intent in = getIntent();
                    in.putExtra("BOOKMARKMODE", 1);
                    // The result key is spelled BOOKMAKRNAME; whoever reads the result must use
                    // exactly this key.
                    in.putExtra("BOOKMAKRNAME", It.getText1());
                    setResult(RESULT_OK, in);
                    finish(); 
                }
            }
        });
        
        // The keyboard is forced open only when both editing and adding are allowed.
        if(mbEditMode && mbBookmarkState) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                       | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            EvUtil.showIme(mAddBookmarkEdit);
        }
    }
 
    /**
     * Backing list shared with the adapter. initBookmark appends to it, so callers clear it first,
     * and it is sorted by name after every rebuild.
     */
    ArrayList<MultiListItem> mSrcListItem = null;
    /**
     * Loads every engine bookmark as a list item, then picks a default name made of KeyWord plus a
     * two-digit number not yet used.
     */
    private void initBookmark() {
        String KeyWord = Activity.getResources(this).getString(R.string.dm_bookmark);
        int nRet = mEvInterface.IGetBookmarkCount_Editor();
        CMLog.d(LOG_CAT, "GetBookmark nRet = " + nRet);
        int nBtnSize = 0;
        String tempStr = null;
        String finalEditStr = KeyWord;
        
        if(nRet > 0) {
            for (int i = 0; i < nRet; i++) {
                tempStr = mEvInterface.IGetBookmarkInfo_Editor(i);
                MultiListItem It = new MultiListItem(5, tempStr, R.drawable.ico_delete,
                        Activity.getResources(this).getColor(R.drawable.editbox_textcolor_selector), mbEditMode);
                mSrcListItem.add(It);
            }

            // look for the first numbered default name that is not used yet
            for (int i = 1; i < nRet +1; i++ ){
                
                nBtnSize = mSrcListItem.size()+i;
                tempStr = KeyWord + String.format("%02d", nBtnSize);
                if(initBookmarkName(tempStr)==true){
                    finalEditStr = tempStr;
                    break;
                }
            }             
        }
        
        else{
            // No bookmarks yields K01.
            finalEditStr =  KeyWord + String.format("%02d", 1);
        }
        
        if(mbBookmarkState){
            mAddBookmarkEdit.setText(finalEditStr);
            // Selecting the whole proposal lets the first keystroke replace it.
            mAddBookmarkEdit.setSelection(0, finalEditStr.length());
        }
        // Sorting comes after the name search; the search does not depend on order.
        Collections.sort(mSrcListItem, sDisplayNameComparator);
    }
    
  /**
   * Returns true when no item's name equals str exactly; the test is case-sensitive, unlike the
   * check in AddBookmark.
   */
  private boolean initBookmarkName(String str){ 
      String chk = str;
      boolean bCheck = true;
      
      for(int i = 0; i < mSrcListItem.size(); i++){
          if(mSrcListItem.get(i).getText1().compareTo(chk) == 0){
              bCheck=false;
              break;
          }
      }
      return bCheck;
  }
    
    /**
     * Orders rows by name through a Collator, which compares according to the default locale
     * rather than by raw character codes; one instance is shared for all sorts.
     */
    private static final Comparator<MultiListItem> sDisplayNameComparator = new Comparator<MultiListItem>() {
        private final Collator   collator = Collator.getInstance();

        public int compare(MultiListItem Item1, MultiListItem Item2) {
            return collator.compare(Item1.getText1(), Item2.getText1());
        }
    };
        
    /**
     * Compares the typed name with every existing one ignoring case, so "abc" is rejected when
     * "ABC" exists, and an alert is shown. Otherwise it sets mbClick to block repeat taps, sends
     * command 0 with the name to the engine, rebuilds the list, shows a toast and finishes.
     */
    private void AddBookmark(){      
        AlertDialog alertDialog = null;
       
        String strValue = mAddBookmarkEdit.getText().toString();
        CMLog.d(LOG_CAT, "AddBookmark return =" +strValue);
      
        for (int i=0; i < mSrcListItem.size(); i++){
             MultiListItem item = mSrcListItem.get(i);
             String nameStr = item.getText1();
              
             if(nameStr.equalsIgnoreCase(strValue)){
                 AlertDialog.Builder builder;
                 // The themed Builder constructor exists only from API level 11, so older devices
                 // get the default dialog.
                 if(Build.VERSION.SDK_INT >= 11) {
                     builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
                 } else {
                     builder = new AlertDialog.Builder(this);
                 }
                 
                 builder.setTitle("");
                 builder.setMessage(R.string.dm_book_mark_exists);
                 builder.setPositiveButton(R.string.cm_btn_ok, null);
                     
                 alertDialog = builder.create();
                 alertDialog.setCanceledOnTouchOutside(false);
                 alertDialog.show();
                 // Leaving mbClick false lets the user edit the name and press add again.
                 mbClick = false;
                 return;
              }
        }
        
        mbClick = true;
        mEvInterface.IBookmarkEditor(0, strValue);
        mSrcListItem.clear();
        initBookmark();
        mAdapter.notifyDataSetChanged();
        Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.dm_result_bookmarkaddd), Toast.LENGTH_SHORT).show();
        finish();
    }
    
    /**
     * Enables the add button only when the text contains a byte other than a space (32). "" and "
     * " disable it, and " a" enables it. The bytes come from the default charset.
     */
    TextWatcher bookmarkTextWatcher = new TextWatcher() {

        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            String bookmarkTxt = mAddBookmarkEdit.getText().toString();
            
              CMLog.d(LOG_CAT, "HYOHYUN bookmarkTxt.length() = " + bookmarkTxt.length());
              boolean bEnableBtn = false;
              byte bytebookmarkTxt[] = bookmarkTxt.getBytes();
              for(int i = 0; i < bytebookmarkTxt.length; i++)
              {
                  
                  if(bytebookmarkTxt[i] != 32) //space 
                  {
                      bEnableBtn = true;
                  }
              }
              
              mAddBtn.setEnabled(bEnableBtn);
         
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        
        public void afterTextChanged(Editable s) {}
    };

    
    /**
     * In view-only mode the input bar is hidden, and an empty-state view replaces the document
     * area when there are no bookmarks. In edit mode the input bar always shows and only the list
     * is hidden when empty. It is called again after each deletion.
     */
    public void initLayout() {
        
        if(mbEditMode == false) {
            findViewById(R.id.RInputBar).setVisibility(View.GONE);
            if(mEvInterface.IGetBookmarkCount_Editor() == 0){
                findViewById(R.id.bookmark_ll_empty).setVisibility(View.VISIBLE);
                findViewById(R.id.docViewLayout).setVisibility(View.GONE);
            }
            else{
                findViewById(R.id.bookmark_ll_empty).setVisibility(View.GONE);
                findViewById(R.id.bookmark_ll_empty2).setVisibility(View.GONE);
                findViewById(R.id.docViewLayout).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.bookmark_ll_empty).setVisibility(View.GONE);
            findViewById(R.id.docViewLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.RInputBar).setVisibility(View.VISIBLE);
            
            if(mEvInterface.IGetBookmarkCount_Editor() == 0){
                findViewById(R.id.BookClipListView).setVisibility(View.GONE);
            }
            else{
                findViewById(R.id.BookClipListView).setVisibility(View.VISIBLE);
            }
        }
    }
    
    View.OnClickListener mClickListener = new View.OnClickListener()           
    {
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.bookclip_add_button:
                    // mbClick stays true after a successful add, so a second tap before finish
                    // does nothing.
                    if(!mbClick) {
                        AddBookmark();
                    }
                    CMLog.d(LOG_CAT, "bookmark_add_button");
                    break;
            }       
        }                
    };    
   
    /**
     * Handles messages from MultiAdapter. It acts only for delete-button messages (LIST_RIGHT_BTN)
     * with a BUTTON_POS of 0 or more while no other action is in progress, and uses BUTTON_POS
     * directly as an index into mSrcListItem.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean rightBtn;
            
            Bundle params = msg.getData();
            rightBtn = params.getBoolean("LIST_RIGHT_BTN", false);
           
            if(mbClick==false && rightBtn == true){

                mBtnPos = params.getInt("BUTTON_POS", -1);
                if(mBtnPos >= 0) {
                    // Set before the dialog opens, so further delete or add taps are ignored until
                    // the dialog closes.
                    mbClick = true;
                    MultiListItem item = mSrcListItem.get(mBtnPos);
                    
                    final String str = String.format(Activity.getResources(BookmarkActivity.this).getString(R.string.dm_msg_confirm_delete_bookmark1),item.getText1());
                    // The two formatted strings, each holding the bookmark name, are joined into
                    // one dialog message.
                    final String str2 = String.format(Activity.getResources(BookmarkActivity.this).getString(R.string.dm_msg_confirm_delete_bookmark),item.getText1());

                    AlertDialog.Builder builder;
                    if(Build.VERSION.SDK_INT >= 11) {
                        builder = new AlertDialog.Builder(BookmarkActivity.this, CMModelDefine.I.DIALOG_THEME());
                    } else {
                        builder = new AlertDialog.Builder(BookmarkActivity.this);
                    }
                    
                    builder.setTitle(R.string.dm_bookmark_remove);       
                    builder.setMessage(str + str2);
                    // MENU and SEARCH presses are consumed while the dialog is up; other keys keep
                    // their normal handling.
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            switch (keyCode)
                            {
                            case KeyEvent.KEYCODE_MENU:
                            case KeyEvent.KEYCODE_SEARCH:
                                return true;
                            default:
                                return false;
                            }
                        }
                    });
                    
                    // Back-key cancel must also clear mbClick; outside touches cannot cancel
                    // because setCanceledOnTouchOutside is false.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            mbClick = false;
                        }
                    });
                    
                    builder.setPositiveButton(R.string.cm_btn_done, new DialogInterface.OnClickListener()  
                    {   
                        public void onClick(DialogInterface dialog, int id) 
                        {
                            CMLog.d(LOG_CAT, "messageHandler  BtnPos= " + mBtnPos);
                            
                            if(!(mSrcListItem.get(mBtnPos)==null)) {
                                // Command 2 removes the bookmark by name. The list, the layout
                                // (which may switch to the empty view) and the adapter are then
                                // rebuilt in that order.
                                mEvInterface.IBookmarkEditor(2, mSrcListItem.get(mBtnPos).getText1());
                                mSrcListItem.clear();
                                initBookmark();
                                initLayout();
                                mAdapter.notifyDataSetChanged();
                            }
                            
                            mbClick = false;
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()  
                    {   
                        public void onClick(DialogInterface dialog, int id) 
                        { 
                            mbClick = false;
                            dialog.dismiss();
                        }  
                    });
                    
                    AlertDialog dlg = builder.create();
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.show();
                }
            }
        }
    };
    
    /**
     * Rebuilding re-reads KeyWord in the new language, so the default name proposal is reset as
     * well.
     */
    @Override
    public void onLocaleChange(final int nLocale) {
        this.setTitle(R.string.dm_bookmark);
        mSrcListItem.clear();
        initBookmark();
        mAdapter.notifyDataSetChanged();
    }
    
    /**
     * Finishes only on the CLOSE action with an INTCMD equal to mInternalCmdType; a missing extra
     * reads as -1, which matches an activity started without INTCMD.
     */
    public class CloseActionReceiver extends BroadcastReceiver 
    {
        @Override
        public void ctx_onReceive(Context context, Intent intent) 
        {
            String action = intent.getAction();
            if (action == null)
                return;
            
            if(action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
            {
                int intCmd = intent.getIntExtra("INTCMD", -1);
                if (intCmd == mInternalCmdType)
                    finish();
            }
        }
    }
    
    

}
