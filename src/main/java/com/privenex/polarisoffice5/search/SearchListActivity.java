/*
 * Provides a file search screen: the user types a word, up to five matching earlier search words
 * are shown as suggestions, and a search started from the button, the keyboard's search action or
 * a preset word runs on a FileAsyncController. The controller's progress comes back to
 * uiUpdateHandler, which shows a spinner, appends each found item and sorts the list when the run
 * ends. Tapping a result opens a supported local document, offers extract or preview for a zip,
 * or, for storage type 2, opens the file through FileSyncActivity or asks to download it into a
 * folder picked in FileSelectActivity. Zip work goes through UnzipProgressHandler, which calls
 * back through unzipCallbackHandler for passwords, overwrite prompts and toasts; the answers go
 * back to it as messages. Steps that span dialogs and activity results pass their state through
 * fields such as m_oSelectedItem, m_oActionItem, m_oPostItem, m_nAction, m_nPopupType and
 * m_bFinish.
 */
package com.privenex.polarisoffice5.search;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileInputFilter;
import com.privenex.filemanager.file.FileListAdapter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.thread.DownloadThread;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.polarisoffice5.dialog.FileManagerProgressDialog;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.zip.UnzipFileListActivity;
import com.privenex.polarisoffice5.zip.UnzipProgressHandler;

import java.io.File;
import java.util.ArrayList;

public class SearchListActivity extends FileBaseActivity implements SdCardListener {
    
    /**
     * Maximum length of the search key, five characters above the file name limit; ctx_onCreate
     * applies it to the edit box through FileInputFilter.
     */
    private int m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH + 5;
    
    private SearchListManager m_oSearchListManager;
    
    /**
     * m_strSearchPath is the folder handed to the search controller, and "/" means each SD card
     * path instead. m_strSearchWord is the last trimmed word searched; it also feeds the progress
     * title and is cleared when the progress dialog is canceled.
     */
    private String m_strSearchPath, m_strSearchWord, m_strStorageId;
    
    private int m_nServiceType;
    
    /**
     * Set to true just before the extract popup opens, and passed on both to unzip and to the
     * preview screen.
     */
    private boolean m_bIsMove;
    
    private SdCardEvent m_oSDReceiver = null;
    
    private FileManagerProgressDialog m_oProgressDialog = null;
    private AlertDialog m_oDownloadPopup = null;
    /**
     * Built by setTitle; the two parts are joined into the progress message for search operation
     * 20 and rebuilt when the locale changes.
     */
    private String m_strTitle1 = null;
    private String m_strTitle2 = null;
    /**
     * False while a search is running; updateList rebuilds the result list only when this is true.
     * refreshList and uiUpdateHandler messages 8 and 10 set it back to true.
     */
    private boolean m_bFinish = true;
    /**
     * True between ctx_onResume and ctx_onPause; isSdCardAction refreshes the list only while this
     * holds.
     */
    private boolean m_bResume = false;
    
    /**
     * Set on the first search button tap, even when the key is blank; from then on the back key
     * hides the suggestion list instead of going further.
     */
    boolean m_bSearch = false;
    
    /**
     * Top-most parent activity, found in ctx_onCreate by walking getParent; the progress dialog
     * and the download handler are built on it.
     */
    private Context m_oRootContext = null;
    
    EditText m_etSearchKey;
    ImageButton m_btnSearch;
    private DeleteImageButton m_btnDelete;
    ListView m_listSearch;
    SearchListAdapter m_oSearchListAdapter = null;

    /**
     * m_oActionItem only carries the target folder path of a download; m_oPostItem is the item
     * that onPostAction stores for m_runAction and downloadWebStorage to read.
     */
    private FileListItem m_oActionItem = null;
    private FileListItem m_oPostItem = null;
    /**
     * Starts at -1; m_runAction sets it to 0 before a download. uiUpdateHandler checks it for 0
     * (success toast) and 1 (web-load title and live progress text).
     */
    private int m_nDownloadMode = -1;
    
    /**
     * Action codes that onPostAction stores and m_runAction dispatches on.
     */
    static final int FMACTION_NONE = 0;
    static final int FMACTION_WEB_STORAGE_DOWNLOAD = 1;
    
    private int m_nAction = FMACTION_NONE;
    
    /**
     * Remembers which overwrite popup is open, 101 for unzip or 301 for download, so its Yes
     * button knows which flow to continue.
     */
    private int m_nPopupType = FMACTION_NONE;
    private AlertDialog m_oDuplicatePopup = null;
    private AlertDialog m_oExtractPopup = null;
    
    /**
     * Selection of the search box saved in ctx_onPause and restored in ctx_onResume; an end of 0
     * means no selection is restored.
     */
    private int m_nSearchSelectionStart = 0;
    private int m_nSearchSelectionEnd = 0;
    
    private DownloadThread m_oDownLoadThread = null;

    private FileManagerDialog m_oFileDialog = null;

    /**
     * Replaced by each unzip call. Overwrite and password answers are sent to it as messages, and
     * ctx_onDestroy removes its pending callbacks.
     */
    public UnzipProgressHandler unzipProgressHandler;

    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        
        // The sliding menu from the base activity is turned off on this screen.
        m_oSlidingMenu.setSlidingEnabled(false);
        
        android.app.Activity activity = this;
        // Each step moves to the parent, so the loop stops with m_oRootContext set to the
        // outermost activity; with no parent it is this activity.
        while( activity != null ) {
            m_oRootContext = activity;
            activity = activity.getParent();
        }
        
        // Tapping a suggestion copies its word into the search box and puts the cursor at the end.
        // The text watcher then refreshes the suggestions; a stale position that throws
        // IndexOutOfBoundsException is only logged.
        m_oItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SearchListItem item = (SearchListItem)m_oSearchListAdapter.getItem(position);
                    
                    m_etSearchKey.setText(item.m_strWord);
                    m_etSearchKey.setSelection(item.m_strWord.length());
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        
        // Manager of saved search words; searchList stores each word in it and updateSearchList
        // reads matches from it.
        m_oSearchListManager = SearchListManager.getInstance(this);
        
        m_layoutSearch.setVisibility(View.VISIBLE);
        m_listSearch = (ListView)findViewById(R.id.file_search_list);
        m_listSearch.setVisibility(View.GONE);
        
        m_btnSearch = (ImageButton)findViewById(R.id.file_search_btn);
        // Starts disabled; the text watcher enables it only while the box holds non-blank text.
        m_btnSearch.setEnabled(false);
        
        m_btnSearch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Utils.isButtonEnable and setButtonDisable guard against repeated taps before the
                // key is read.
                if(Utils.isButtonEnable() == false)
                    return;
                Utils.setButtonDisable();
                
                m_bSearch = true;
            
                String strSearchKey = m_etSearchKey.getText().toString();
                
                // A blank or whitespace-only key starts no search.
                if( strSearchKey == null || strSearchKey.trim().length() == 0 )
                    return;
                
                searchList(strSearchKey.trim());
            }
        });
        m_btnSearch.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                Utils.showActionBarToolTip(SearchListActivity.this, m_layoutTitle, m_btnSearch, R.string.cm_tooltip_search);
                
                return true;
            }  
        });
                    
        // The listeners above read m_etSearchKey only when they run, so assigning it after they
        // are set up is enough.
        m_etSearchKey = (EditText)findViewById(R.id.file_search_key);
        m_etSearchKey.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
        
        m_btnDelete = (DeleteImageButton) findViewById(R.id.file_search_delete_button);
        m_btnDelete.init(m_etSearchKey);
        
        m_etSearchKey.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean bRet = false;
                
                // Key-down and multiple events are let through, so each key is acted on once, on
                // its up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_MULTIPLE)
                    return bRet;
                
                switch( keyCode ) {
                case KeyEvent.KEYCODE_BACK:
                    // Back shows the results again instead of the suggestions, but only after a
                    // search button tap; otherwise the key passes on.
                    if (m_listSearch.getVisibility() == View.VISIBLE && m_bSearch) {
                        m_listSearch.setVisibility(View.GONE);
                        onUpdateList();
                        bRet = true;
                    }
                    break;
                    
                // Menu and search keys are consumed so they do nothing while typing.
                case KeyEvent.KEYCODE_MENU:     
                case KeyEvent.KEYCODE_SEARCH:
                    bRet = true;
                    break;
                default:
                    break;
                }
                
                return bRet;
            }
        });
        
        // search message
        m_etSearchKey.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same trimmed search as the button, without
                // the button's tap guard or the m_bSearch flag.
                if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    String strSearchKey = m_etSearchKey.getText().toString();
                    
                    if( strSearchKey == null || strSearchKey.trim().length() == 0 )
                        return false;
                    
                    searchList(strSearchKey.trim());
                    
                    return true;
                }
                
                return false;
            }
        });
        
        // Search mode filter with the length limit above; its filters replace any already set on
        // the edit box.
        FileInputFilter oFilter = new FileInputFilter(this);
        oFilter.setSearchMode(true);
        oFilter.setMaxLength(m_nMaxLength);
        m_etSearchKey.setFilters(oFilter.getFilters());
            
        // get receiver...
        m_oSDReceiver = new SdCardEvent();
        // The receiver reports SD card mount changes to isSdCardAction and is unregistered in
        // ctx_onDestroy.
        m_oSDReceiver.setSdListener(this);
        // apply filter...
        Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());        
        
        // get Bundle.........
        Bundle bExtra = getIntent().getExtras();
        // The caller passes path, word, storage type (default 1), service type, account and file
        // id. With no extras the search covers the external storage root as storage type 1.
        if(bExtra != null ) {
            m_strSearchPath = bExtra.getString("key_search_path");
            m_strSearchWord = bExtra.getString("key_search_key");
            
            // set the local type...
            m_nStorageType = bExtra.getInt("key_storage_type", 1);
            m_nServiceType = bExtra.getInt("key_service_type");
            m_strStorageId = bExtra.getString("key_account_id");
            m_strCurFileId = bExtra.getString("key_file_id");
            
        } else {
            m_strSearchPath = Environment.getExternalStorageDirectory().toString();
            m_strSearchWord = "";
            m_nStorageType = 1;
        }
        
        // A missing word is normalized to empty so the trim below and the length check later
        // cannot fail on null.
        if(m_strSearchWord == null)
            m_strSearchWord = "";

        m_strSearchWord = m_strSearchWord.trim();
        
        // Set before the text watcher is added, so this preset text does not run afterTextChanged.
        m_etSearchKey.setText(m_strSearchWord);
        
        // Picture and message shown by showEmptyScreen when a search finds nothing.
        setEmptyScreen(R.drawable.img_no_search, R.string.fm_msg_no_search_key);
        
        // List Adapter       
        if(m_oFileAdapter == null) {
            // The result adapter is created only if the base activity has not already set one.
            m_oFileAdapter = new FileListAdapter(this);
            m_lvFileList.setAdapter(m_oFileAdapter);
        }
        
        // List type 3, sort field 1, ascending, with extensions shown; uiUpdateHandler also
        // receives the adapter's goto events.
        m_oFileAdapter.setListType(3);
        m_oFileAdapter.setSortField(1);
        m_oFileAdapter.setShowExt(true);
        m_oFileAdapter.setAscending(true);
        m_oFileAdapter.setGotoHandler(uiUpdateHandler);
        
        // Search List...
        m_oSearchListAdapter = new SearchListAdapter(this);
        m_listSearch.setAdapter(m_oSearchListAdapter);
        // Suggestions are visible at start; onUpdateSearchList fills them for the preset text.
        m_listSearch.setVisibility(View.VISIBLE);
        m_listSearch.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
        m_listSearch.setOnItemClickListener(m_oItemClickListener);
        
        onUpdateSearchList();
        
        // A preset word starts its search at once, which hides the suggestion list again.
        if ( m_strSearchWord != null && m_strSearchWord.length() != 0 ) {            
            searchList(m_strSearchWord);
        }
        
        m_etSearchKey.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit switches back to the suggestion view, hiding results and the empty
                // screen, and sets the search button by whether the text is blank.
                m_listSearch.setVisibility(View.VISIBLE);
                m_lvFileList.setVisibility(View.GONE);
                showEmptyScreen(false);
                
                String strEditText = m_etSearchKey.getText().toString();
                
                if ( strEditText == null || strEditText.trim().length() == 0 )
                    m_btnSearch.setEnabled(false);
                else
                    m_btnSearch.setEnabled(true);
                
                // The adapter gets the raw text, not the trimmed text, before the suggestions are
                // reloaded.
                if ( strEditText != null )
                    m_oSearchListAdapter.setSearchWord(strEditText);
                
                onUpdateSearchList();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
        } );
                
        // Applies the screen mode for the current orientation once the views are set up.
        onOrientationChanged();
    }
    
    @Override
    protected void ctx_onPostCreate(Bundle savedInstanceState) {
        super.ctx_onPostCreate(savedInstanceState);
        // Focus goes to the search box after creation so typing can start right away.
        m_etSearchKey.setFocusable(true);
        m_etSearchKey.requestFocus();
    }
    
    @Override
    public void ctx_onResume() {        
        // When a search has run (button enabled, suggestions hidden), the empty screen is shown
        // again only if there are no results.
        if( m_btnSearch != null && m_btnSearch.isEnabled() && m_listSearch != null && m_listSearch.getVisibility() == View.GONE )
            showEmptyScreen(m_oFileAdapter.getCount() == 0);
        
        m_bResume = true;
        
        // The keyboard is reopened only when a progress dialog object exists but is not showing;
        // ctx_onPause hides it under the same test.
        if( m_oProgressDialog != null && !m_oProgressDialog.isShowing() )
            SearchKeySoftInputManager();
        
        // Restores the saved selection; if the saved range no longer fits the text, setSelection
        // throws and all text is selected instead.
        if( m_nSearchSelectionEnd != 0 && m_etSearchKey != null ) {
            try {
                m_etSearchKey.setSelection(m_nSearchSelectionStart, m_nSearchSelectionEnd);
            } catch ( Exception e ) {
                m_etSearchKey.selectAll();
            }
        }
        super.ctx_onResume();
    }

    @Override
    public void ctx_onPause() {

        m_bResume = false;
        
        if( m_oProgressDialog != null && !m_oProgressDialog.isShowing() )
            ImmManager.hideDisposableIme(this);
        
        // Saved here so ctx_onResume can put the cursor or selection back.
        m_nSearchSelectionStart = m_etSearchKey.getSelectionStart();
        m_nSearchSelectionEnd = m_etSearchKey.getSelectionEnd();

        super.ctx_onPause();

    }
    
    @Override
    protected void ctx_onDestroy() {
        
        // The cloud connection dialog is dismissed so it does not outlive the activity.
        if ( m_oFileDialog != null ) {
            m_oFileDialog.dismiss();
        }
        
        if(m_oSDReceiver != null)
            Activity.unregisterReceiver(this, m_oSDReceiver);
        
        // Pending unzip messages are dropped so none run after the activity is gone.
        if(unzipProgressHandler != null){
        	unzipProgressHandler.removeCallbacksAndMessages(null);
        }
        
        super.ctx_onDestroy();
    }
    
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Stored in m_oSelectedItem, which the popups and download steps read later.
        FileListItem oSelectedItem = getFileItem(position);
        m_oSelectedItem = oSelectedItem;
        
        // For storage type 1, a zip file opens the extract popup and a supported file opens in
        // OfficeLauncherActivity and goes into the recent list. Anything else goes to
        // onUnknownExt.
        if( m_nStorageType == 1 ) {
            if( oSelectedItem.isFolder != true && oSelectedItem.ext.equalsIgnoreCase("zip") ) {
                m_bIsMove = true;
                createDialog(100);
            } else {
                String strFullPath = oSelectedItem.getAbsolutePath();
                if (oSelectedItem.isSupported()) {
                    Intent intent = new Intent(this, OfficeLauncherActivity.class);
                    intent.putExtra("INTCMD", 0);
                    intent.putExtra("key_filename", oSelectedItem.getAbsolutePath());
                    startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT);
                    RecentFileManager.getInstance().InsertFileInfoToDB(this, oSelectedItem.getAbsolutePath());
                } else {
                    onUnknownExt(strFullPath);
                }
            }
        } else if ( m_nStorageType == 2 ) {
            
            // For storage type 2, without a network connection nothing is opened.
            if( Utils.isNetworkConnected(this) == false ) {
                onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
                return;
            }
            
            m_oSelectedItem = oSelectedItem;
            
            // Supported files open through FileSyncActivity, after their cloud details are
            // recorded in the recent list, when web loading is on. Otherwise the user is asked to
            // download the file (popup 300).
            if( oSelectedItem.isSupported() && CMModelDefine.B.USE_WEB_LOAD() ) {
                RecentFileManager.getInstance().InsertFileInfoToDB(
                                                this, 
                                                oSelectedItem.getAbsolutePath(), 
                                                oSelectedItem.size, 
                                                oSelectedItem.updateTime, 
                                                oSelectedItem.serviceType, 
                                                oSelectedItem.accountId, 
                                                oSelectedItem.fileId, 
                                                oSelectedItem.parentFileId,
                                                oSelectedItem.contentSrc);
                
                Intent intent = new Intent(this, FileSyncActivity.class);
                intent.putExtra("key_sync_current_file", oSelectedItem.getAbsolutePath());
                intent.putExtra("key_sync_file_path", oSelectedItem.path);
                intent.putExtra("key_sync_target_id", oSelectedItem.parentFileId);
                intent.putExtra("key_sync_file_id", oSelectedItem.fileId);
                intent.putExtra("key_sync_storage_id", oSelectedItem.accountId);
                intent.putExtra("key_contentsrc", oSelectedItem.contentSrc);
                intent.putExtra("key_sync_service_type", oSelectedItem.serviceType);
                intent.putExtra("key_sync_updatetime", oSelectedItem.updateTime);
                intent.putExtra("key_sync_size", oSelectedItem.size);
                startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT);
            } else
                createDialog(300);
        }
    }

    @Override
    public void showCloudConnectionDialog() {
        // Kept in a field so ctx_onDestroy can dismiss it and onLocaleChanged can refresh it.
        m_oFileDialog = new FileManagerDialog(this, null);
        m_oFileDialog.useNetworkDlg();
    }
    
    private void createDialog(int id) {
        // Popup ids: 100 is extract or preview for a zip, 101 and 301 ask to overwrite for unzip
        // or download, and 300 confirms a download. Other ids show nothing.
        switch ( id ) {
        case 100:
            
            // The popup is shown only when a list item was selected.
            if(m_oSelectedItem != null) {
                String strMessage = String.format(Activity.getString(this, R.string.po_msg_extract_file),
                                                    m_oSelectedItem.getFullFileName());
                
                // Build Theme Dialog
                AlertDialog.Builder dlgBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                                                new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) :
                                                new AlertDialog.Builder(this);
                
                m_oExtractPopup = dlgBuilder
                    .setIcon(R.drawable.ico_share)
                    .setTitle(R.string.po_title_extract)
                    .setMessage(strMessage)
                    .setPositiveButton(R.string.cm_btn_extract, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Extract unzips at once with the ANSI charset for the current locale,
                            // falling back to UTF-8 when there is none.
                            String strCharset = Utils.getANSICharSet(Utils.getLocaleType(
                                    Activity.getResources(SearchListActivity.this).getConfiguration().locale));
                            if(strCharset == null)
                                strCharset = "UTF-8";
                            
                            unzip(m_oSelectedItem.getAbsolutePath(), strCharset, m_bIsMove);
                        }
                    })
                    .setNeutralButton(R.string.cm_btn_preview, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Preview opens the zip listing screen; its result comes back as
                            // DIALOG_OPEN_EXTRACT and is unzipped there.
                            fileOperationExtract(m_oSelectedItem, m_bIsMove);
                        }
                    })
                    .setNegativeButton(R.string.cm_btn_cancel, null).create();
                
                m_oExtractPopup.setCanceledOnTouchOutside(false);
                m_oExtractPopup.show();
            }
            
            break;

        case 101:
        case 301:
            // Recorded so the shared Yes handler below knows whether to answer the unzip handler
            // (101) or start the download (301).
            m_nPopupType = id;
            
            String msg = new StringBuilder(Activity.getString(this, R.string.fm_err_already_exist)).append(" ")
                                                       .append(Activity.getString(this, R.string.cm_msg_overwrite))
                                                       .toString();
            
            // Build Theme Dialog     
            AlertDialog.Builder dlgBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                                             new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) :
                                             new AlertDialog.Builder(this);
            
            m_oDuplicatePopup = dlgBuilder.setIcon(R.drawable.ico_share)
                                .setTitle(R.string.cm_notification_title)
                                .setMessage(msg).setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() 
                        {               
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                switch(m_nPopupType) {
                                    case 101 : {                      
                                        // Tells the running unzip that the existing file may be
                                        // overwritten.
                                        Message msg = new Message();
                                        msg.what = UnzipProgressHandler.CMD_RESPONSE_OVERWRITE;
                                        unzipProgressHandler.sendMessage(msg);
                                    } break;

                                    case 301 : {
                                        // Starts the download into the folder held by
                                        // m_oActionItem.
                                        onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                                    } break;

                                    default: break;
                                }
                            }
                        })
                        .setNegativeButton(R.string.cm_btn_no,  new DialogInterface.OnClickListener() {
            
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                setUpdateState(false);
                            }
                         })
                         .setOnKeyListener(new DialogInterface.OnKeyListener()
                         {
                             public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                             {
                                 // Any key on this popup resets the update state; returning false
                                 // lets the key go on, so back still closes it.
                                 setUpdateState(false);
                                 return false;
                             }
                         }).create();
            
            m_oDuplicatePopup.setCanceledOnTouchOutside(false);
            m_oDuplicatePopup.show();
            
            break;
            
        case 300:
            
            if( m_oSelectedItem != null ) {
                // Confirms downloading the selected file; OK goes on to folder selection in
                // fileOperationDownload.
                String strMessage = String.format(Activity.getString(this, R.string.po_msg_download_param), m_oSelectedItem.getFullFileName());
                
                // Build Theme Dialog     
                dlgBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                             new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) :
                             new AlertDialog.Builder(this);
                
                m_oDownloadPopup = dlgBuilder
                    .setTitle(R.string.cm_notification_title)
                    .setIcon(R.drawable.ico_share)
                    .setMessage(strMessage)
                    .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            fileOperationDownload(m_oSelectedItem);
                        }
                    }).setNegativeButton(R.string.cm_btn_cancel, null).create();

                m_oDownloadPopup.setCanceledOnTouchOutside(false);
                m_oDownloadPopup.show();
            }
            
            break;
        default:
            break;
        }
    }

    @Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);
         
        switch( requestCode ) {
            
        case PODefine.Request.DIALOG_OPEN_EXTRACT: {
            if(resultCode == RESULT_OK) {
                // The preview screen returns the zip, charset and move flag to unzip; a missing
                // move flag counts as false.
                unzip(data.getStringExtra("key_zip_file"),
                      data.getStringExtra("key_zip_charset"),
                      data.getBooleanExtra("key_zip_move", false));
            }
        } break;
            
        case PODefine.Request.DIALOG_DOWNLOAD_FOLDER: {
            if(resultCode == RESULT_OK && data != null) {
                // The chosen folder becomes the target of a download request that holds only this
                // path.
                String strTarget = data.getStringExtra("key_new_folder");
            
                m_oActionItem = new FileListItem();
                m_oActionItem.path = strTarget;
                
                int bDuplicated = 0;
                
                // The scan stops at the first selected file already in the target. For example,
                // target "dir" and item "a.docx" checks "dir/a.docx"; if it exists the overwrite
                // popup 301 opens, otherwise the download starts.
                for( int nIndex = 0; nIndex < m_oSelectedList.size(); nIndex++) {
                    FileListItem oItem = m_oSelectedList.get(nIndex);
                    
                    if( FileManager.isExist(strTarget+"/"+oItem.getFullFileName()) ) {
                        bDuplicated = 1;
                        break;
                    }
                }
                
                if( bDuplicated == 1 )
                    createDialog(301);
                else
                    onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
            }
        } break;
            
        case PODefine.Request.DIALOG_INPUT_PASSWORD: {
            // password entered in the input dialog for an encrypted zip
            String strGetText = "";
            // A canceled password dialog sends nothing to the unzip handler.
            if (resultCode == RESULT_OK && null != data) {
        		strGetText = data.getStringExtra("key_input_filedhint");
            
        		Message msg = new Message();
        		msg.what = UnzipProgressHandler.CMD_RESPONSE_PASSWORD;
        		msg.obj = strGetText;
        		unzipProgressHandler.sendMessage(msg);
            }
        } break;
            
        default: break;
        }
    }
 

    @Override
    public void onLocaleChanged(int nLocale) {

        // Strings that depend on the locale are reloaded: the hint, an open file dialog and the
        // progress message, which is rebuilt by setTitle.
        m_nLocaleCode = nLocale;
        
        m_etSearchKey.setHint(R.string.fm_msg_search_file);
        
        closeContextMenu();

        if(m_oFileDialog != null && m_oFileDialog.isShowing() )
            m_oFileDialog.onShow();
        
        if(m_oProgressDialog != null && m_oProgressDialog.isShowing() ) {
            setTitle();
            m_oProgressDialog.setMessage(m_strTitle1+m_strTitle2);
        }
        
        super.onLocaleChanged(nLocale);
    }

    @Override
    public void onOrientationChanged() {
        // Orientation is stored for the base class, then the activity goes full screen or gets the
        // screen mode for that orientation.
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
        
        if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
            Utils.fullScreenActivity(this);
        } else {
            Utils.setScreenMode(getWindow(), m_nOrientation);
        }
    }
    
    @Override
    public void updateList() {
        // While a search is running the list is left as it is; messages 8, 9 and 10 later trigger
        // the rebuild.
        if(m_bFinish)
             removeList();
    }
    
    @Override
    public void onAllowCloudConnection() {
        // Starts the search controller's thread once the user allows the cloud connection.
        m_oAsyncController.startThread();
    }
    
    public void onUnknownExt(String strFullPath) {
        
        String strType = null;
        
        DRM oDrm = DRM.getInstance();
        // For DRM content, a judge result of 0 shows the license-expired toast and opens nothing;
        // otherwise the content category is added to the intent.
        if( oDrm.isDRM(strFullPath, this) > 0 ) {
            int strMime = oDrm.getContentType(strFullPath);
            if( oDrm.getDrmContentJudge(strMime) == 0 ) {
                onToastMessage(Activity.getString(this, R.string.cm_err_drm_license_expired));
                return;
            }
            strType = oDrm.getContentCategory(strMime);
        }
        
        Intent newIntent = Utils.getUnknownIntent(this, strFullPath, null);
        
        // A null intent or any failure to start the activity ends with the "not supported" toast.
        if( newIntent != null ) {
            try {
                if(strType != null && strType.length() != 0)
                    newIntent.addCategory(strType);
                
                Activity.startActivity(this, newIntent);
                return;
                
            }catch (Exception e ) {}
        }
        
        onToastMessage(Activity.getString(this, R.string.po_msg_not_support_app));
    }
    
    final void onUpdateSearchList() {
        // Posted rather than run directly, so the suggestions are reloaded after the current
        // event, such as a text change, is done.
        m_oHandler.post(m_runUpdateSearchList); 
    }
    
    public void onPostAction(int nAction)
    {
        // This overload keeps whatever m_oPostItem was stored before.
        m_nAction = nAction; 
        m_oHandler.post(m_runAction);    
    }
    
    private void onPostAction(int nAction, FileListItem oItem) { 
        m_nAction = nAction;
        m_oPostItem = oItem;
        m_oHandler.post(m_runAction);
    }

    /**
     * Reads m_nAction and m_oPostItem when it runs, so if two actions are posted before it runs,
     * both runs see the later values.
     */
    private Runnable m_runAction = new Runnable() {
        public void run() {
            switch(m_nAction) {
            case FMACTION_WEB_STORAGE_DOWNLOAD : {
                m_nDownloadMode = 0;
                downloadWebStorage();
            } break;  
            default: break;
            }
        }
    };
    
    private Runnable m_runUpdateSearchList = new Runnable() {
        public void run() {
            updateSearchList();
        }
    };
    
    private void updateSearchList() {

        int i;
        String strEditText = m_etSearchKey.getText().toString();
        m_oSearchListManager= SearchListManager.getInstance(this);
        
        // The suggestions are cleared before the lookup, so they stay empty when the manager
        // returns null.
        m_oSearchListAdapter.clear();
        
        ArrayList<SearchListItem> arrItemList = m_oSearchListManager.getSearchWord(strEditText);
        
        if ( arrItemList == null )
            return;
        
        // At most five saved words are shown: eight matches show the first five, three matches
        // show all three.
        int nMaxRecord = 5;

        if ( arrItemList.size() <= 5 )
            nMaxRecord = arrItemList.size();
        
        for( i = 0; i < nMaxRecord; i++ ) {
            m_oSearchListAdapter.addList(arrItemList.get(i));
        }
        
        m_oSearchListAdapter.notifyDataSetChanged();
    }
    
    // -----------------------------------------------------------
    //                Controller Callback Implements
    // -----------------------------------------------------------
    public void refreshList() {
        // Clears the results, marks the search finished and asks the base class to update the
        // list, which ends in updateList.
        m_oFileAdapter.clearList();
        m_oFileAdapter.notifyDataSetChanged();
        
        m_bFinish = true;
        onUpdateList();
    }
    
    private void setTitle() {
        m_strTitle1 = Activity.getString(this, R.string.fm_msg_progress_search);
        
        // For the word report this gives " - 'report'", shown after the progress text.
        m_strTitle2 = " - '"+m_strSearchWord+"'";
    }
    
    final void searchList(String strSearchKey) { 
        
        // hide IME...
        ImmManager.hideDisposableIme(this);
        
        // The trimmed word is saved to the search history before the search starts.
        m_strSearchWord = strSearchKey.trim();
        
        m_oSearchListManager.insertWordToDB(m_strSearchWord);

        // Until a finish message arrives, updateList leaves the results alone.
        m_bFinish = false;
        
        // Request item for the controller: the word travels in name, with the path, file id,
        // service and storage type of this search.
        FileListItem item = new FileListItem();
        item.fileId = m_strCurFileId;
        item.path = m_strSearchPath;
        item.serviceType = m_nServiceType;
        item.name = m_strSearchWord;   
        item.type = m_nStorageType;
        setTitle();
        
        m_oFileAdapter.clearList();
        m_oFileAdapter.setSearchWord(m_strSearchWord);
        m_oFileAdapter.notifyDataSetChanged();
        // The selected list is cleared and handed to FileManager with the account id before the
        // controller runs.
        m_oSelectedList.clear();
        
        FileManager oFm = FileManager.getInstance();
        m_oSelectedList.setUserInfo(m_strStorageId, "");
        m_oSelectedList.setMode(0);
        oFm.setItemList(m_oSelectedList);
        
        FileAsyncControlHandler handler
            = new FileAsyncControlHandler(this, item, uiUpdateHandler);
        
        // Operation 20 is the search; uiUpdateHandler and startProgressing use the same code for
        // its progress and results.
        m_oAsyncController
            = new FileAsyncController(20, item, handler,false);
        
        m_oAsyncController.setPriority(1);
        
        // A "/" path with storage type 1 searches every SD card path when external SD is in use;
        // with any other storage type, or no external SD, no path is added. Any other path is
        // searched directly.
        if( m_strSearchPath.equals("/") ) {
            if( m_nStorageType == 1 ) {
                // if use External SD card
                if (DeviceConfig.ExternalSD.useExternalSD()) {
                    for( int nIndex = 0; nIndex < m_oSDCardList.size(); ++nIndex)
                        m_oAsyncController.addPathList(m_oSDCardList.get(nIndex).path);
                }
            }
        } else {
            m_oAsyncController.addPathList(m_strSearchPath);
        }
        
        m_oAsyncController.start();
        
        // Results replace the suggestions, and the scroll listener stays off until removeList
        // finds items.
        m_listSearch.setVisibility(View.GONE);
        m_lvFileList.setOnScrollListener(null);
        showEmptyScreen(false);
    }
    
    private void removeList() {
        
        // Runs only when no search is in progress (see updateList).
        if(m_oFileAdapter == null) return;
        
        int count = m_oFileAdapter.getCount();
        
        ArrayList<FileListItem> buf = new ArrayList<FileListItem>();
        // Items are copied out, the adapter is cleared, and they are added back in the same order
        // before sorting.
        for(int i = 0 ; i < count ; i++)
            buf.add(((FileListItem)m_oFileAdapter.getItem(i)));
        
        FileListItem item = null;
        
        m_oFileAdapter.clearList();
        
        if( !buf.isEmpty() )
            item = buf.remove(0);
        
        while( item != null ) {
            m_oFileAdapter.addList(item);
    
            if( !buf.isEmpty() )
                item = buf.remove(0);
            else
                item = null;
        }
        
        // With results, the scroll listener is attached and the list sorted. With none, the empty
        // screen is shown only if a key was typed and the suggestions are hidden.
        if(m_oFileAdapter.getCount() > 0 ) {
            m_lvFileList.setOnScrollListener(m_oScrollListener);
            m_oFileAdapter.sortFileList();
            m_oFileAdapter.notifyDataSetChanged();
            showEmptyScreen(false);
                        
        } else {
            if( m_etSearchKey != null && m_etSearchKey.getText().length() > 0 && m_listSearch.getVisibility() == View.GONE )
                showEmptyScreen(true);
            else
                showEmptyScreen(false);
        }
    }
    
    private void addList(Object oObject) {
        FileListItem item;
        
        // For storage type 1 the message carries a path string, and a non-folder item is built
        // from the file's parent, name, length and modification time. Other types already send a
        // FileListItem.
        if(m_nStorageType == 1) {
            item = new FileListItem();
            File file    = new File((String)oObject);
            
            item = new FileListItem();
            item.isFolder   = false;
            item.type       = m_nStorageType;
            item.path       = file.getParent();
            item.setName(file.getName());
            item.size       = file.length();
            item.updateTime = file.lastModified();
            
        } else {
            item = (FileListItem)oObject;
        }
        
        // Each found item is added and shown at once; sorting waits for removeList.
        m_oFileAdapter.addList(item);
        m_oFileAdapter.notifyDataSetChanged();
    }
    
    private void startProgressing(String aTitle, final int operation) {
        
        // Only one progress dialog at a time; a later request is ignored until stopProgressing
        // clears the field.
        if(m_oProgressDialog != null) return;
        
        // Themed dialog from API 14, built on the root activity context.
        if( Build.VERSION.SDK_INT >= 14 ) {
            m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext, CMModelDefine.I.DIALOG_THEME());

        } else { 
            m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext);
        }
        m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oProgressDialog.setCancelable(true);
        m_oProgressDialog.setCanceledOnTouchOutside(false);
        
        
        // A search (20) shows the title from setTitle and a download (12) shows the given text;
        // other operations get no message.
        if(operation == 20) {
            m_oProgressDialog.setMessage(m_strTitle1+m_strTitle2);
            
        } else if ( operation == 12 ) {
            m_oProgressDialog.setMessage(aTitle);
        }
        
        m_oProgressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                // Canceling a search stops and interrupts the controller, and canceling a download
                // resets the update state and cancels the web storage call. In every case the
                // search word is cleared.
                onToastMessage(Activity.getResources(SearchListActivity.this).getString(R.string.fm_err_canceled_by_user));

                if(operation == 20) {
                    if(m_oAsyncController != null) {
                        m_oAsyncController.Cancel();
                        m_oAsyncController.interrupt();
                    }
                    
                } else if ( operation == 12 ) {
                    setUpdateState(false);
                    WebStorageAPI.getInstance().cancel();
                }
                
                m_strSearchWord = "";
            }
        });
        m_oProgressDialog.setOnKeyListener( new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                
                // Every key resets the update state. Non-system keys other than back are consumed,
                // while back goes on so the cancelable dialog can close.
                setUpdateState(false);
                
                if ( Utils.isSystemKey(keyCode) == false )
                {
                    if ( keyCode == KeyEvent.KEYCODE_BACK )
                    {
                        return false;
                    }
                    else
                        return true;
                }
                
                // returning true keeps the key from being handled further
                return false;
            }
        });
        m_oProgressDialog.show();
    }
    
    private void stopProgressing() {
        if( m_oProgressDialog != null ) {
            try{
                m_oProgressDialog.dismiss();
                // Cleared so the next startProgressing can build a new dialog; a failing dismiss
                // is ignored.
                m_oProgressDialog = null;                
            }catch ( Exception e ) {}
        }
    }
    
    private void fileOperationDownload(FileListItem item) {
        
        // A given item replaces the selection; with null, the current selection is downloaded.
        if(item != null) {
            m_oSelectedList.clear();
            m_oSelectedList.add(item);
        }
        
        // If any selected entry is a folder, a toast is shown and nothing is downloaded.
        for(int n = 0 ; n < m_oSelectedList.size() ; n++) {
            FileListItem oItem = m_oSelectedList.get(n);
            
            if(oItem.isFolder) {
                onToastMessage(Activity.getString(this, R.string.po_err_download_folder));
                return;
            }
        }
        
        if(Utils.isNetworkConnected(this) == false)
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
        else {
            m_oSelectedList.setMode(0);

            // The folder picker starts at getRootPath(1) in internal mode 15 with the file count;
            // its result comes back as DIALOG_DOWNLOAD_FOLDER.
            Intent intent = new Intent(this, FileSelectActivity.class);
            intent.putExtra("key_current_folder", getRootPath(1));
            intent.putExtra("key_interanl_mode", 15);
            intent.putExtra("key_service_type", m_nServiceType);
            intent.putExtra("key_file_count", m_oSelectedList.size());
            
            startActivityForResult(intent, PODefine.Request.DIALOG_DOWNLOAD_FOLDER);
        }
        
    }
    
    private void downloadWebStorage() {
        WebStorageAPI oWebApi = WebStorageAPI.getInstance();
        
        int ret = 0;
        
        // Nothing starts while another web storage thread is alive or there is no network; each
        // case shows its own toast.
        if(oWebApi.checkThreadAlive()) {
            onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));
            
        } else if(Utils.isNetworkConnected(this) == false) {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
            
        } else {
            FileManager oFm = FileManager.getInstance();
            
            m_oSelectedList.setUserInfo(m_strStorageId, "");
            m_oSelectedList.setMode(0);
            
            oFm.setItemList(m_oSelectedList);
            
            FileAsyncControlHandler handler
                = new FileAsyncControlHandler(m_oRootContext, null, uiUpdateHandler);
            
            // A DOWNLOAD thread is made for the posted item's service type and account, and its
            // messages reach uiUpdateHandler through the handler built on the root context.
            m_oDownLoadThread = (DownloadThread)oWebApi.createThreadByType(
                                "DOWNLOAD", 
                                m_oPostItem.serviceType, 
                                m_oPostItem.accountId, 
                                handler);
            
            ret = oFm.download(m_oDownLoadThread, handler, m_oPostItem, m_nServiceType, true);
            
            // A non-zero result from FileManager.download is turned into an error toast.
            if(ret != 0) {
                onToastMessage(FileError.getErrorMessage(this, ret));
            }
        }
    }
    
    @Override
    public void isSdCardAction(String action) {
        // Only storage type 1 reacts: a search controller is canceled, or, with none, the list is
        // refreshed while the screen is resumed.
        if(m_nStorageType == 1) {
            if( m_oAsyncController != null ) {
                m_oAsyncController.Cancel();
            } else {
                if(m_bResume)
                    onUpdateList();
            }
        }
    }
    
    private IntentFilter getSdcardIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media mount broadcasts carry file URIs, so without the "file" scheme this filter would
        // not match them.
        intentFilter.addDataScheme("file");
        
        return intentFilter;
    }

    public void fileOperationExtract(FileListItem oSelectedItem, boolean bMove) {
        // Opens the zip listing for preview only; picking a file there returns through
        // DIALOG_OPEN_EXTRACT.
        Intent intent = new Intent(this, UnzipFileListActivity.class);
        intent.putExtra("key_zip_file", oSelectedItem.getAbsolutePath());
        intent.putExtra("key_zip_move", bMove);
        intent.putExtra("key_zip_unuse_extract", true);
        startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_EXTRACT);
    }
    
    public void unzip(String strZipFileName, String strCharset, boolean bMove) {
        // A null file name starts nothing; otherwise a new handler replaces the previous one and
        // reports back through unzipCallbackHandler.
        if(strZipFileName != null) {
            unzipProgressHandler = new UnzipProgressHandler(this,unzipCallbackHandler,strZipFileName, bMove, strCharset);
        }
    }
    
    public void onInputPassword() {
        // ask for the password of an encrypted zip
        Intent intent = new Intent(this, FileManagerInputDialog.class);
        // Action type 3 asks for a zip password; the text comes back as DIALOG_INPUT_PASSWORD.
        intent.putExtra("key_action_type", 3);
        startActivityForResult(intent, PODefine.Request.DIALOG_INPUT_PASSWORD);
    }
    
    public void SearchKeySoftInputManager() {
    	
    	boolean bFocus = (m_etSearchKey != null && m_etSearchKey.isFocused()) ? true : false;
    	
        // Focus is requested first when the search box lacks it, so the keyboard opens for that
        // box.
        if(bFocus) {
        	ImmManager.showDisposableIme(this);
        	
        } else {
            m_etSearchKey.requestFocus();
            
        	ImmManager.showDisposableIme(this);
        }
    }
    
    protected Handler uiUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is the event code, arg1 the operation (20 search, 12 download) and obj the
            // payload.
            int                    orgMsg = msg.what;
            Object             msgObj = msg.obj;
            int nMsgId = msg.arg1;
            int nStringId = 0;
            
            switch(orgMsg) {
            case 1: {
                
                // The payload holds a string resource id as text; 0, or a download while
                // m_nDownloadMode is 1, uses the web-load message.
                if(msgObj != null)
                    nStringId = Integer.valueOf(msgObj.toString());
                
                if(nStringId == 0 || ( nMsgId == 12 && m_nDownloadMode == 1) )
                    nStringId = R.string.fm_msg_progress_web_load;
                
                startProgressing(Activity.getString(SearchListActivity.this, nStringId), nMsgId);
            } break;
            
            case 3: {
                
                switch(nMsgId) {
                case 12: {
                    // Live progress text is shown only for downloads while m_nDownloadMode is 1.
                    if(m_oProgressDialog != null && m_nDownloadMode == 1)
                        m_oProgressDialog.setMessage(((String)msgObj));
                } break;
                
                default : break;
                }
            } break;
             
            case 4: {
                
                // Found items are added for any operation except downloads.
                if(nMsgId != 12)
                    addList(msgObj);
                
            } break;
            case 8: {
                
                // Ends the run without rebuilding the list.
                m_bFinish = true;
                
                stopProgressing();
                
            } break;
            
            case 9: {
                
                stopProgressing();
                
                switch(nMsgId) {
                case 12: {
                    // A finished download shows a success toast when in mode 0 and when enabled,
                    // then updates media. A finished search disables the search button before the
                    // list is rebuilt.
                    if ( m_nDownloadMode == 0 && CMModelDefine.B.SHOW_SUCCESS_RESULT() )
                        onToastMessage(Activity.getString(SearchListActivity.this, R.string.fm_msg_success_download));
                    
                    onUpdateMedia();
                } break;
                case 20 : {
                    m_btnSearch.setEnabled(false);
                    
                    onUpdateList();
                } break;
                
                default : onUpdateList(); break;
                }
                
            } break;
            
            case 10: {
                
                // Like message 8, but the list is also rebuilt.
                m_bFinish = true;
                
                stopProgressing();
                onUpdateList();
            } break;
            
            case 13: {
                // Returns the item's parent id, path and full name to the caller, then closes this
                // screen.
                if(msgObj != null && msgObj instanceof FileListItem) {
                    
                    Intent retIntent = new Intent();
                    retIntent.putExtra("key_file_id",      ((FileListItem)msgObj).parentFileId);
                    retIntent.putExtra("key_storage_path", ((FileListItem)msgObj).path);
                    retIntent.putExtra("key_storage_file", ((FileListItem)msgObj).getFullFileName());
                    
                    setResult(RESULT_OK,retIntent);        
                    finish();                
                }
            } break;
            
            default: break;
            }
        }
    };

    protected Handler unzipCallbackHandler = new Handler() 
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nType = msg.what;
            switch( nType )
            {
                // The unzip needs a password; the input dialog's answer goes back as
                // CMD_RESPONSE_PASSWORD.
                case UnzipProgressHandler.CB_INPUT_PASSWORD : {
                    onInputPassword();
                } break;
                
                //Open Duplicate-Popup
                case UnzipProgressHandler.CB_SHOW_DIALOG : {
                    // arg1 is a popup id for createDialog, such as 101 for the overwrite question.
                    int type = msg.arg1;
                    createDialog(type);
                } break;
                
                case UnzipProgressHandler.CB_SHOW_TOAST_MESSAGE : {                               
                    String strMessage = (String) msg.obj;
                    onToastMessage(strMessage);
                } break;
                
                case UnzipProgressHandler.CB_UPDATE_MEDIA : {
                    onUpdateMedia();
                } break;
                
                // obj holds the folder path to move to.
                case UnzipProgressHandler.CB_MOVE_TO_FOLDER : {
                    String strMessage = (String) msg.obj;
                    moveFolder(strMessage);
                } break;
                
                default: break;
            }
        }
    };
}
