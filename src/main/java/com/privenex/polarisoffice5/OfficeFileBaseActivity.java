/*
 * Adds file operations, title-bar popups, sorting and web storage actions to the shared file
 * browser base class. User input arrives through context menu items, title buttons, popup list
 * clicks and hardware keys. Local work goes to FileManager and FileAsyncController, while web
 * storage work is queued through onPostAction, which stores an action code and item in fields and
 * posts m_runAction to the UI handler. Selection state lives in m_oSelectedList and the item
 * fields filled by setOperationItemInfo, so when a folder picker started for copy, move or
 * download returns, ctx_onActivityResult still finds them. Web rename and folder creation run on
 * worker threads and report back through m_oWebHandler or onPostAction, which close the progress
 * dialog opened before the thread started.
 */
package com.privenex.polarisoffice5;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.FileInfoActivity;
import com.privenex.filemanager.TemplateListActivity;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.broadcast.CreateRoomActivity;
import com.privenex.polarisoffice5.common.dialog.DialogManager;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileActionBarAdapter;
import com.privenex.polarisoffice5.dialog.FileActionBarItem;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.polarisoffice5.dialog.FileManagerMenuAdapter;
import com.privenex.polarisoffice5.dialog.FileManagerMenuItem;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.search.SearchListActivity;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.zip.UnzipFileListActivity;
import com.privenex.polarisoffice5.zip.UnzipProgressHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers itself as the SD card listener in ctx_onCreate. Its isSdCardAction callback has an
 * empty body, so SD events reach this class only through the toast check in ctx_onPostCreate.
 */
public class OfficeFileBaseActivity extends FileBaseActivity implements SdCardListener, TEConstant.Flag
{
    static final int FMACTION_NONE                  = 0;
    static final int FMACTION_WEB_STORAGE_CREATE    = 0;

    /**
     * Action codes stored in m_nAction by onPostAction. Of these, only CREATE, UPLOAD, DOWNLOAD,
     * RENAME and CLOSE have a case in m_runAction; any other code makes the posted runnable do
     * nothing.
     */
    static final int FMACTION_WEB_STORAGE_UPLOAD    = 11;
    static final int FMACTION_WEB_STORAGE_DOWNLOAD  = 12;
    static final int FMACTION_WEB_STORAGE_WEBLOAD   = 13;
    static final int FMACTION_WEB_STORAGE_WEBOPEN   = 14;
    static final int FMACTION_WEB_STORAGE_RENAME    = 15;

    /**
     * Also used as the Message.what that worker threads send to m_oWebHandler, with arg1 carrying
     * 0 for success or an error code.
     */
    static final int FMACTION_WEB_STORAGE_CLOSE    = 99;

    /**
     * Sizes in dp, turned into pixels with Utils.dipToPixel. TITLE_BUTTON_WIDTH also sets the
     * title bar height: the full 48 dp in portrait, 40 dp in landscape.
     */
    public final float  TITLE_BUTTON_WIDTH = 48.0f;
    public final float  POPUP_RIGHT_MARGIN = 0.0f;
    public final float  NEW_FORM_POPUP_WIDTH = 169.0f;
    public final float  MORE_POPUP_WIDTH = 144.0f;
    /**
     * Read into m_nMoveWidthMin and m_nMoveWidthMax by onOrientationChanged; the maximum depends
     * on orientation.
     */
    public final float  MOVE_POPUP_MIN_WIDTH = 233.33f;
    public final float  MOVE_POPUP_MAX_WIDTH_PORT = 301.33f;
    public final float  MOVE_POPUP_MAX_WIDTH_LAND = 368.0f;

    /**
     * Filled from CMModelDefine in ctx_onCreate. Vendor checks in this file call CMModelDefine
     * directly rather than reading this field.
     */
    public String m_strVendor = "";

    /**
     * Rebuilt by setActionBarList each time a title popup opens. m_oItemClickListener and
     * fitToTheItemWidth index into this same list, so a click position always refers to the popup
     * built last.
     */
    public ArrayList<FileActionBarItem> m_oActionList;

    /**
     * Title text for list type 2 in setTitleBar.
     */
    public String m_strActionBarStorageName = "";

    /**
     * Settings singleton set in ctx_onCreate. setSortField reads saved sort choices from it, so it
     * must not be called before onCreate.
     */
    public RuntimeConfig m_oSetting = null;

    /**
     * A message held back for ctx_onPostCreate: when m_bAction is set it is shown once as a toast.
     * m_strSDCardPath is the external storage root, compared with the browser root there.
     */
    protected boolean m_bAction = false;
    protected String m_strMessage = null;
    protected String m_strSDCardPath = Environment.getExternalStorageDirectory().toString();

    /**
     * Pixel offsets recomputed by onOrientationChanged on every orientation change. Popups opened
     * afterwards use the values for the new orientation.
     */
    public int m_nMoveOffsetX = 0;
    public int m_nMoveOffsetY = 0;
    public int m_nMoveWidthMin = 0;
    public int m_nMoveWidthMax = 0;

    /**
     * Horizontal shift of the New form popup: half of 121 dp, so 121 px at a density of 2.
     */
    public int m_nFormOffsetX = 0;

    /**
     * Starting horizontal shift of the More popup. showActionBarMorePopup passes it to
     * fitToTheItemWidth as the offset to grow.
     */
    public int m_nMoreOffsetX = 0;
    public int m_nMenuOffsetY = 0;

    /**
     * Service type of the first selected item, saved by downloadWebStorage and passed to
     * FileManager.download.
     */
    private int m_nTmpServiceType = -1;

    /**
     * The one title popup open at a time. dismissPopupWindow and m_oDismissListener set it back to
     * null, and the MENU key-up handling reads it to tell whether a popup is still showing.
     */
    public PopupWindow m_oMenuPopup = null;
    /**
     * Replaced by each method that shows a FileManagerDialog. onLocaleChanged redraws it if it is
     * still showing.
     */
    public FileManagerDialog m_oFileDialog = null;

    /**
     * Registered in ctx_onCreate and unregistered in ctx_onDestroy; the null check there covers a
     * destroy that happens before onCreate has run.
     */
    private SdCardEvent m_oSDReceiver = null;

    /**
     * Records which prompt createDialog showed last. The overwrite prompt's OK handler runs later
     * and switches on this value to choose the retry action.
     */
    private int m_nPopupType = 0;
    /**
     * Dialogs kept in fields so onLocaleChanged can redraw or rebuild the sort and delete prompts
     * while they are open.
     */
    private AlertDialog m_oDuplicatePopup = null;
    private AlertDialog m_oExtractPopup = null;
    private AlertDialog m_oSortPopup = null;
    private AlertDialog m_oDownloadPopup = null;
    private AlertDialog m_oDeleteFolderPopup = null;
    /**
     * First item of a copy, move or download, or the web item being broadcast. The default
     * copy/move result compares its folder with the destination. fileOperationBroadcast sets it to
     * null for a local file, so room creation skips the sync extras.
     */
    private FileListItem m_oTmpItem = null;

    /**
     * Snapshot of the item an operation acts on, taken by setOperationItemInfo or
     * fileOperationRename. Service type -1 means a local item, which onConfirmRename checks.
     * Storage type 1 is the default and selects plain path checks in the copy/move result.
     */
    private int m_nItemServiceType = -1;
    private int m_nItemStorageType = 1;
    private String m_strItemPath = null;
    /**
     * Name typed by the user. createWebFolder and renameWebFile read it on worker threads, so it
     * must be set before the action is posted.
     */
    private String m_strNewName = null;
    /**
     * Account of the item being acted on. It is passed with web uploads, renames and copy pickers,
     * and replaced by each new operation.
     */
    private String m_strAccountId = null;

    /**
     * Filled by createDialog(305) and deleteCountInfo. The delete prompt shows the total and the
     * number of unsupported files, which is total minus supported.
     */
    private int m_nTotalDeleteCount;
    private int m_nSupportDeleteCount;

    /**
     * Working sort choice while the sort dialog is open. It is saved only when the user presses
     * OK, through setSortInfo.
     */
    private int m_nSortField;
    private boolean m_bAscending;
    private boolean m_bIsMove;

    /**
     * Built during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread that creates the activity. Messages that worker threads send to
     * it run on that thread.
     */
    private ActionHandler m_oWebHandler = new ActionHandler();

    /**
     * Handles CREATE by starting createWebFolder, and CLOSE by either refreshing the list or
     * showing a web error. In both CLOSE cases it then closes the web progress dialog.
     */
    private class ActionHandler extends Handler
    {
        public ActionHandler()
        {
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch( msg.what )
            {
            case FMACTION_WEB_STORAGE_CREATE:
                createWebFolder();
                break;
            case FMACTION_WEB_STORAGE_CLOSE:
                // An arg1 of 0 means the worker succeeded. Any other value is a web error code for
                // WSError.
                if( msg.arg1 == 0 )
                    onUpdateList();
                else
                    onErrorMessage( msg.arg1, true );
                closeWebProgress();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Target of an upload, download or paste, built in ctx_onActivityResult. When the overwrite
     * prompt's OK is pressed, that action runs again with the same object.
     */
    private FileListItem m_oActionItem = null;

    private Runnable m_runAction = null;

    /**
     * Static so it can be handed to the application object. Any message, whatever its content,
     * reloads the list. ctx_onDestroy clears it.
     */
    public static Handler mDropBoxHandler = null;

    /**
     * Item passed with the last two-argument onPostAction. uploadWebStorage and downloadWebStorage
     * read it as their destination; the one-argument onPostAction leaves it unchanged.
     */
    private FileListItem m_oPostItem = null;

    /**
     * Read by m_runAction when it runs, not when it is posted. If onPostAction is called twice
     * before the first runnable runs, both runs perform the later action.
     */
    int m_nAction = FMACTION_NONE;
    int m_nDownloadMode = -1;

    /**
     * Set when the MENU key opens the More popup, so another MENU key-up cannot open a second
     * popup. It is cleared once no popup is showing.
     */
    private boolean m_bMenuKeyDown = false;
    /**
     * True until ctx_onCreate runs, and true again from ctx_onDestroy on.
     */
    boolean m_bIsDestroyed = true;

    /**
     * Posted rather than run directly, so finish() happens after the current click or message has
     * returned.
     */
    private Runnable m_runFinish = new Runnable() {
        @Override
        public void run()
        {
            finish();
        }
    };

    /**
     * Wires up SD card events, the list's context menu, the web action runnable and the drop-box
     * refresh handler. These are the pieces that ctx_onDestroy later releases.
     */
    @Override
    public void ctx_onCreate(Bundle savedInstanceState)
    {
        super.ctx_onCreate(savedInstanceState);

        m_bIsDestroyed = false;
        m_strVendor = CMModelDefine.S.CURRENT_VENDOR();
        m_oSetting = RuntimeConfig.getInstance();

        m_oSDReceiver = new SdCardEvent();
        m_oSDReceiver.setSdListener(this);
        // SD broadcasts use the filter from getSdcardIntentFilter, which needs the file data
        // scheme to match media intents.
        Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

        // Paired with unregisterForContextMenu in ctx_onDestroy.
        registerForContextMenu(m_lvFileList);

        // Runs the web storage action posted by onPostAction().
        m_runAction = new Runnable() {
            @Override
            public void run()
            {
                // Switches on the m_nAction value current at run time. onPostAction writes that
                // field just before posting.
                switch(m_nAction)
                {
                case FMACTION_WEB_STORAGE_CREATE:
                    createWebFolder();
                    break;
                case FMACTION_WEB_STORAGE_UPLOAD:
                    uploadWebStorage();
                    break;
                case FMACTION_WEB_STORAGE_DOWNLOAD:
                    downloadWebStorage();
                    break;
                case FMACTION_WEB_STORAGE_RENAME:
                    renameWebFile();
                    break;
                // Posted by renameWebFile's worker when it finishes, so the progress dialog closes
                // and the list reloads on the UI thread.
                case FMACTION_WEB_STORAGE_CLOSE:
                    closeWebProgress();
                    onUpdateList();
                    break;
                }
            }
        };

        // Created on the UI thread, so refresh requests from the application run there.
        mDropBoxHandler = new Handler() {
              @Override
              public void handleMessage(Message msg)
               {
                  onUpdateList();
               }
        };

        // The instanceof check lets the activity run under another Application class without a
        // ClassCastException; in that case no handler is registered.
        if( Activity.getApplication(this) instanceof com.privenex.polarisoffice5.MyApplication)
        {
            ((MyApplication)Activity.getApplication(this)).setDropBoxHandler( mDropBoxHandler );
        }
    }

    /**
     * Popups are closed before the pause so none stays attached to a window that is going to the
     * background.
     */
    @Override
    public void ctx_onPause()
    {
        dismissPopupWindow();
        m_oNaviFragment.dismissPopupWindow();
        super.ctx_onPause();
    }

    @Override
    public void ctx_onResume()
    {
        // Waits 200 ms after resuming. For list type 1 it reloads the list only when isUpdatable()
        // is false, and it always refills the navigation fragment.
        m_oHandler.postDelayed(new Runnable() {
            public void run()
            {
                if ((m_nListType == 1) && !isUpdatable())
                    fillFileList();

                m_oNaviFragment.fill();
            }
        }, 200);
        super.ctx_onResume();
    }

    @Override
    protected void ctx_onPostCreate(Bundle savedInstanceState)
    {
        super.ctx_onPostCreate( savedInstanceState );

        // The side menu, shown at the start, slides away to show the list.
        m_oHandler.postDelayed(new ShowMenuRunnable(this), 500);

        // show sd event message
        m_oHandler.postDelayed(new Runnable() {
            public void run()
            {
                if (m_bAction)
                {
                    m_bAction = false;
                    onToastMessage(m_strMessage);
                }

                // Shows the insert-SD toast only when all three hold: the SD card state is
                // unmounted, the browser root for storage type 1 is the SD path, and the sync
                // folder is off.
                if( (FileManager.getSdcardState(m_strSDCardPath) == Environment.MEDIA_UNMOUNTED)
                        && ( getRootPath(1).equals(m_strSDCardPath) ) && (isOnPSyncEnabled() == false) ) {
                    onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.fm_msg_insert_sdCard));
                }
            }
        }, 700);
    }

    /**
     * Teardown in this order: close popups, drop the SD receiver and context menu, clear the
     * static refresh handler, mark the activity destroyed, then purge unzip callbacks before the
     * base class cleans up.
     */
    @Override
    public void ctx_onDestroy()
    {
        dismissPopupWindow();

        if( m_oSDReceiver != null )
        {
            Activity.unregisterReceiver(this, m_oSDReceiver);
        }

        unregisterForContextMenu(m_lvFileList);

        mDropBoxHandler = null;

        m_bIsDestroyed = true;
        if(unzipCallbackHandler != null)
        {
            // Passing null removes every pending message and callback, so no unzip result reaches
            // the activity after it is destroyed.
            unzipCallbackHandler.removeCallbacksAndMessages(null);
        }

        super.ctx_onDestroy();
    }

    /**
     * The target item is m_oSelectedItem if one is set, otherwise the tag of the long-pressed row,
     * which is then cached in m_oSelectedItem. The current storage type is switched to the item's
     * type, so later storage checks match the item.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        FileListItem tag;
        if(m_oSelectedItem == null) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            tag = (FileListItem) info.targetView.getTag(R.integer.tag_file_item);
            m_oSelectedItem = tag;
        } else tag = m_oSelectedItem;

        if( m_nStorageType != tag.type ) {
            m_nStorageType = tag.type;
        }

        int id = item.getItemId();
        if (id == R.id.fm_file_send) {
            onSendFile(tag);
        } else if (id == R.id.fm_file_info) {
            onFileInfo(tag);
        } else if (id == R.id.fm_file_copy) {
            fileOperationCopy(tag);
        } else if (id == R.id.fm_file_move) {
            fileOperationMove(tag);
        } else if (id == R.id.fm_file_delete) {
            fileOperationDelete(tag);
        } else if (id == R.id.fm_file_broadcast) {
            fileOperationBroadcast(tag);
        } else if (id == R.id.fm_folder_rename || id == R.id.fm_file_rename) {
            fileOperationRename(tag);
        }
        // Returns true for every id, so the menu selection is treated as handled even when no
        // branch matched.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // 이값을 체크하도록 한다.
        if( !Utils.isButtonEnable() || m_nCurDepth != m_nTmpDepth )
            return false;

        // Stores the first visible row's adapter position and pixel top in maps keyed by the
        // current folder depth, before the menu is built.
        View oView = m_lvFileList.getChildAt(0);
        if( oView != null )
        {
            FileListItem item = (FileListItem)oView.getTag(R.integer.tag_file_item);
            m_oMapItemIdx.put( m_nCurDepth, m_oFileAdapter.getPosition(item) );
            m_oMapItemTop.put( m_nCurDepth, oView.getTop() );
        }

        // The menu is cleared first. Returning true while loading, or while the path list is
        // visible, therefore leaves an empty menu.
        menu.clear();

        // 로딩중이면.. 막자.
        if( !isUpdatable() )
            return true;

        if( m_lvPathList.getVisibility() == View.VISIBLE )
            return true;

        // Ids 7 and 8 are the ones onOptionsItemSelected and m_oItemClickListener route to onHelp
        // and onSetting.
        if( CMModelDefine.B.USE_MENU_OPTION() )
        {
            int i = 0;
            menu.add(0, 7, i++, R.string.po_menu_item_help).setIcon(R.drawable.ico_menu_help);
            menu.add(0, 8, i++, R.string.po_menu_item_setting).setIcon(R.drawable.ico_menu_settings);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // A null item goes straight to the base class.
        if( item == null )
            return super.onOptionsItemSelected(item);

        switch (item.getItemId())
        {
            case 7:
                onHelp();
                break;
            case 8:
                onSetting();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Popup positions were computed for the old configuration, so the popup is closed rather
        // than left in the wrong place.
        dismissPopupWindow();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Receives the results of the pickers, dialogs and editors this class starts. Some cases
     * depend on fields set before the launch: m_oSelectedList, m_oTmpItem, m_nItemStorageType and
     * m_strAccountId.
     */
    @Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.ctx_onActivityResult(requestCode, resultCode, data);

        switch( requestCode )
        {
        // OK marks an account as added. Cancel shows a toast. RESULT_ADD_DEVICE_CLOUD closes the
        // navigation popup and refills it.
        case PODefine.Request.DIALOG_ADD_ACCOUNT:
            if( resultCode == RESULT_OK )
            {
                m_oNaviFragment.setAddAccount(true);
                onToastMessage(Activity.getString(this, R.string.fm_msg_success_account));
                break;
            }
            if( resultCode == RESULT_CANCELED )
            {
                onToastMessage(Activity.getString(this, R.string.fm_err_canceled_by_user));
                break;
            }
            if( resultCode == PODefine.Result.RESULT_ADD_DEVICE_CLOUD )
            {
                m_oNaviFragment.dismissPopupWindow();
                m_oNaviFragment.fill();
            }
            break;
        case PODefine.Request.DIALOG_OPEN_DOCUMENT:
            // On web storage, the refresh is skipped whenever Utils.isShowCloudConnectionPopup
            // returns true.
            if( m_nServiceType != -1 && Utils.isShowCloudConnectionPopup(this) )
                break;
            onUpdateList();
            break;
        case PODefine.Request.DIALOG_OPEN_SETTINGS:
            onUpdateList();
            break;
        // Outside list types 1 and 2, the found path and file go back to the caller with
        // RESULT_GOTO_FOLDER and this activity finishes. Inside them, the list moves to that
        // folder and file.
        case PODefine.Request.DIALOG_OPEN_SEARCH:
            if( resultCode == RESULT_OK )
            {
                String strPath = data.getStringExtra("key_storage_path");
                if( strPath != null && strPath.length() != 0 )
                {
                    if( m_nListType != 1 && m_nListType != 2 )
                    {
                        Intent oIntent = new Intent();
                        oIntent.putExtra("key_storage_path", strPath);
                        oIntent.putExtra("key_storage_file", data.getStringExtra("key_storage_file"));
                        setResult(PODefine.Result.RESULT_GOTO_FOLDER, oIntent);
                        finish();
                        break;
                    }

                    // Storage type 1 calls setCurPath with true and storage type 2 with false. Any
                    // other storage type keeps the current path but still sets the file and
                    // reloads.
                    if( m_nStorageType == 1 )
                        setCurPath(strPath, true);
                    else if( m_nStorageType == 2 )
                        setCurPath(strPath, false);

                    setCurFile(data.getStringExtra("key_storage_file"));
                    setCurFileId(data.getStringExtra("key_file_id"));
                    onUpdateList();
                }
            }
            break;
        case PODefine.Request.DIALOG_MANAGE_FILES:
            onUpdateMedia();
            break;
        // The picker reports its internal mode. Mode 14 uploads the local selection to a web
        // folder, mode 15 downloads into a local folder, and any other mode pastes (copies or
        // moves).
        case PODefine.Request.DIALOG_COPY_FOLDER:
        case PODefine.Request.DIALOG_MOVE_FOLDER:
            if( resultCode == RESULT_OK && data != null )
            {
                switch( data.getIntExtra("key_interanl_mode", 0) )
                {
                case 14:
                    if( resultCode == RESULT_OK )
                    {
                        int nServiceType = data.getIntExtra("key_service_type", -1);
                        String strFolder = data.getStringExtra("key_current_folder");
                        String strAccountId = data.getStringExtra("key_account_id");
                        String strFileId = data.getStringExtra("key_file_id");
                        m_strAccountId = strAccountId;

                        // The selection is kept in a backup first, so it can be restored if a
                        // folder is found. The list is then rebuilt from local File metadata.
                        ArrayList<String> oPathList = new ArrayList<String>();
                        FileSelectedList oBackupList = new FileSelectedList();
                        for( int i = 0; i < m_oSelectedList.size(); i++ )
                        {
                            oPathList.add(m_oSelectedList.get(i).getAbsolutePath());
                            oBackupList.add(m_oSelectedList.get(i));
                        }
                        m_oSelectedList.clear();

                        boolean bExist = false;
                        for( int i = 0; i < oPathList.size(); i++ )
                        {
                            File oFile = new File(oPathList.get(i));
                            // Folders cannot be uploaded. The original selection is put back and
                            // the whole result is dropped.
                            if( oFile.isDirectory() )
                            {
                                onToastMessage(Activity.getString(this, R.string.po_err_upload_folder));
                                setUpdateState(false);
                                m_oSelectedList = oBackupList;
                                return;
                            }

                            // Each item is rebuilt from the file on disk: name without extension,
                            // extension, parent folder, modified time and length.
                            FileListItem oItem = new FileListItem();
                            oItem.path = oFile.getParent();
                            oItem.name = WebStorageAPI.cutExtension(oFile.getName());
                            oItem.ext = WebStorageAPI.cutFileName(oFile.getName());
                            oItem.updateTime = oFile.lastModified();
                            oItem.size = oFile.length();
                            m_oSelectedList.add(oItem);

                            // For the web root "/" the file name is added directly, otherwise
                            // after a slash. For example, folder "/Docs" and file "a.txt" give
                            // "/Docs/a.txt", while folder "/" gives "/a.txt".
                            String strParent = strFolder.equals("/") ? "/" : strFolder + "/";
                            if( FileManager.isExist(strParent + oItem.getFullFileName(), false, this, nServiceType, strAccountId) )
                                bExist = true;
                        }

                        FileListItem oTarget = new FileListItem();
                        // The web root has no file id. Any other folder takes its id from the
                        // cached web folder record, or none if the record is missing.
                        if( strFolder.equalsIgnoreCase(getRootPath(2)) )
                        {
                            oTarget.fileId = null;
                        }
                        else
                        {
                            FileListItem oWebFolder = WebFileManager.getInstance(this).getWebFolder(nServiceType, strAccountId, strFolder, strFileId);
                            if( oWebFolder != null )
                                oTarget.fileId = oWebFolder.fileId;
                        }
                        oTarget.isFolder = true;
                        oTarget.path = strFolder;
                        oTarget.type = 2;
                        oTarget.serviceType = nServiceType;
                        m_oActionItem = oTarget;

                        // A name clash with an existing web file stops the upload with error -3.
                        // No overwrite prompt is shown.
                        if( bExist )
                        {
                            onToastMessage(FileError.getErrorMessage(this, -3));
                            setUpdateState(false);
                            break;
                        }

                        onPostAction(FMACTION_WEB_STORAGE_UPLOAD, m_oActionItem);
                        break;
                    }
                    if( resultCode == RESULT_CANCELED )
                        setUpdateState(false);
                    break;
                // A clash with a local file shows prompt 301, whose OK posts the same download
                // anyway. Without a clash the download is posted at once.
                case 15:
                    if( resultCode == RESULT_OK && data != null )
                    {
                        String strNewFolder = data.getStringExtra("key_new_folder");
                        m_oActionItem = new FileListItem();
                        m_oActionItem.path = strNewFolder;

                        boolean bExist = false;
                        for( int i = 0; i < m_oSelectedList.size(); i++ )
                        {
                            FileListItem oItem = m_oSelectedList.get(i);
                            if( FileManager.isExist(strNewFolder + "/" + oItem.getFullFileName()) )
                            {
                                bExist = true;
                                break;
                            }
                        }

                        if( bExist )
                            createDialog(301);
                        else
                            onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                    }
                    break;
                default:
                {
                    String strNewFolder = data.getStringExtra("key_new_folder");
                    // This branch runs only when the destination differs from the folder of the
                    // first selected item.
                    if( m_oTmpItem.path.compareTo(strNewFolder) != 0 )
                    {
                        setUpdateState(true);

                        boolean bExist = false;
                        for( int i = 0; i < m_oSelectedList.size(); i++ )
                        {
                            FileListItem oItem = m_oSelectedList.get(i);
                            // Local items are checked by plain path. Web items are checked against
                            // the current view's service and storage id.
                            if( m_nItemStorageType == 1 )
                            {
                                if( FileManager.isExist(strNewFolder + "/" + oItem.getFullFileName()) )
                                {
                                    // The destination is split into parent and name, because
                                    // fileOperationPaste joins path + "/" + name. For example,
                                    // "/sdcard/Docs" becomes path "/sdcard" and name "Docs".
                                    m_oActionItem = new FileListItem();
                                    m_oActionItem.path = new File(strNewFolder).getParent();
                                    m_oActionItem.name = new File(strNewFolder).getName();
                                    bExist = true;
                                    break;
                                }
                            }
                            else
                            {
                                String strParent = strNewFolder.equals("/") ? "/" : strNewFolder + "/";
                                if( FileManager.isExist(strParent + oItem.getFullFileName(), false, this, m_nServiceType, m_strStorageId) )
                                {
                                    bExist = true;
                                    break;
                                }
                            }
                        }

                        // A local clash asks about overwriting with prompt 201 for a move or 200
                        // for a copy. A web clash stops with error -3.
                        if( bExist )
                        {
                            if( m_nItemStorageType == 1 )
                            {
                                if( requestCode == PODefine.Request.DIALOG_MOVE_FOLDER )
                                {
                                    createDialog(201);
                                    break;
                                }
                                createDialog(200);
                                break;
                            }
                            onToastMessage(FileError.getErrorMessage(this, -3));
                            setUpdateState(false);
                            break;
                        }
                    }
                    else if( m_oSelectedList.getMode() == 2 || m_nItemStorageType == 2 )
                    {
                        // Reached when the destination is the source folder. A move stops with the
                        // same-folder error and a web copy with error -3. A local copy falls
                        // through to the paste below.
                        if( m_oSelectedList.getMode() == 2 )
                        {
                            onToastMessage(Context.getResources(Activity.getBaseContext(this)).getString(R.string.fm_err_same_folder));
                            break;
                        }
                        onToastMessage(FileError.getErrorMessage(this, -3));
                        break;
                    }

                    // A local target is split into parent and name. A web target keeps the full
                    // folder path together with the item's service type and the folder id the
                    // picker returned.
                    FileListItem oTarget;
                    if( m_nItemStorageType == 1 )
                    {
                        File oFile = new File(strNewFolder);
                        oTarget = new FileListItem();
                        oTarget.path = oFile.getParent();
                        oTarget.name = oFile.getName();
                    }
                    else
                    {
                        oTarget = new FileListItem();
                        oTarget.serviceType = m_nItemServiceType;
                        oTarget.path = strNewFolder;
                        oTarget.fileId = data.getStringExtra("key_file_id");
                    }
                    // Always overwrites, because any clash has already been confirmed or rejected
                    // above.
                    fileOperationPaste(oTarget, true);
                    break;
                }
                }
            }
            break;
        // Same flow as picker mode 15: a clash with a local file shows prompt 301, otherwise the
        // download is posted to m_runAction.
        case PODefine.Request.DIALOG_DOWNLOAD_FOLDER:
            if( resultCode == RESULT_OK && data != null )
            {
                String strNewFolder = data.getStringExtra("key_new_folder");
                m_oActionItem = new FileListItem();
                m_oActionItem.path = strNewFolder;

                boolean bExist = false;
                for( int i = 0; i < m_oSelectedList.size(); i++ )
                {
                    FileListItem oItem = m_oSelectedList.get(i);
                    if( FileManager.isExist(strNewFolder + "/" + oItem.getFullFileName()) )
                    {
                        bExist = true;
                        break;
                    }
                }

                if( bExist )
                    createDialog(301);
                else
                    onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
            }
            break;
        case PODefine.Request.DIALOG_CREATE_FOLDER:
            if( resultCode == RESULT_OK )
                onUpdateList();
            break;
        // Content types 4, 5 and 6 go through the template list first. Every other type opens a
        // new document straight away in the chosen folder.
        case PODefine.Request.DIALOG_MENU_NEW_FORM:
            if( resultCode == RESULT_OK )
            {
                String strFilePath = data.getStringExtra("key_file_path");
                int nContentType = data.getIntExtra("key_content_type", 0);
                switch( nContentType )
                {
                case 4:
                case 5:
                case 6:
                {
                    Intent oIntent = new Intent(this, TemplateListActivity.class);
                    oIntent.putExtra("key_content_type", nContentType);
                    oIntent.putExtra("key_current_file", strFilePath);
                    startActivityForResult(oIntent, PODefine.Request.DIALOG_TEMPLATE_LIST);
                    break;
                }
                default:
                    openNewForm(nContentType, strFilePath, null);
                    break;
                }
            }
            break;
        case PODefine.Request.DIALOG_TEMPLATE_LIST:
            if( resultCode == RESULT_OK && data != null )
            {
                String strTemplate = data.getStringExtra("key_template_file");
                String strFolder = data.getStringExtra("key_current_folder");
                openNewForm(data.getIntExtra("key_content_type", -1), strFolder, strTemplate);
            }
            break;
        // The chosen file is added to the recent list only if FileUtils.isSavableDirectory accepts
        // its path. The launcher starts in broadcast master mode.
        case PODefine.Request.DIALOG_CREATE_ROOM:
            if( resultCode == RESULT_OK )
            {
                String strFilePath = data.getStringExtra("key_broadcast_file_path");
                if( strFilePath != null && strFilePath.length() != 0 )
                {
                    if( FileUtils.isSavableDirectory(this, strFilePath) )
                        RecentFileManager.getInstance().InsertFileInfoToDB(this, strFilePath);

                    Intent oIntent = new Intent(this, OfficeLauncherActivity.class);
                    oIntent.putExtra("INTCMD", 0);
                    oIntent.putExtra("key_filename", strFilePath);
                    oIntent.putExtra("key_broadcast_mode", true);
                    oIntent.putExtra("key_broadcast_master", true);

                    // For a web item kept by fileOperationBroadcast, its recent entry is stored
                    // and its sync details are passed on as extras.
                    if( m_oTmpItem != null )
                    {
                        RecentFileManager.getInstance().InsertFileInfoToDB(this, m_oTmpItem.getAbsolutePath(), m_oTmpItem.size,
                                m_oTmpItem.updateTime, m_oTmpItem.serviceType, m_oTmpItem.accountId,
                                m_oTmpItem.fileId, m_oTmpItem.parentFileId, m_oTmpItem.contentSrc);
                        oIntent.putExtra("key_sync_current_file", m_oTmpItem.getAbsolutePath());
                        oIntent.putExtra("key_sync_file_path", m_oTmpItem.path);
                        oIntent.putExtra("key_sync_target_id", m_oTmpItem.parentFileId);
                        oIntent.putExtra("key_sync_file_id", m_oTmpItem.fileId);
                        oIntent.putExtra("key_sync_storage_id", m_oTmpItem.accountId);
                        oIntent.putExtra("key_contentsrc", m_oTmpItem.contentSrc);
                        oIntent.putExtra("key_sync_service_type", m_oTmpItem.serviceType);
                        oIntent.putExtra("key_sync_updatetime", m_oTmpItem.updateTime);
                        oIntent.putExtra("key_sync_size", m_oTmpItem.size);
                    }
                    Activity.startActivity(this, oIntent);
                }
            }
            break;
        // Request code used by fileOperationBroadcast for web items. Once the file has been
        // fetched, room creation starts with the returned path.
        case 4200:
            if( resultCode == RESULT_OK )
            {
                String strFilePath = data.getStringExtra("key_broadcast_file_path");
                Intent oIntent = new Intent(this, CreateRoomActivity.class);
                oIntent.putExtra("key_broadcast_file_path", strFilePath);
                startActivityForResult(oIntent, PODefine.Request.DIALOG_CREATE_ROOM);
            }
            break;
        case PODefine.Request.AUTO_SAVE_TEST:
        {
            // Clearing the flag lets reStartAutoSaveTest continue past the document that just
            // closed.
            mStopAutoTestFlag = false;
            String strPath = this.item.getAbsolutePath();
            // The path is split at its last slash. For "/a/b.doc", nPos is 2, the folder is "/a"
            // and the tail is "/b.doc", which keeps its slash.
            int nPos = strPath.lastIndexOf('/');
            String strTos = strPath.substring(0, nPos);
            String strTtx = strPath.substring(nPos, strPath.length());
            FileWriter fw = null;

            try {
                // The second argument true opens the log in append mode.
                fw = new FileWriter(strTos + "/" + "AutoSaveLOG.txt", true);
                fw.append( "[AutoSave][" + strTtx + "][Close]" + "\n" );
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            reStartAutoSaveTest();
            break;
        }
        default:
            break;
        }
    }

    /**
     * Ctrl plus DPAD_UP moves focus to the More button, except at the root of list type 1. A long
     * press of MENU opens search. Every key is still passed on to the base class.
     */
    @Override
    public boolean ctx_onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bHWPluged = ( (event.getMetaState() & KeyEvent.META_CTRL_ON) == KeyEvent.META_CTRL_ON );

        switch( keyCode )
        {
        case KeyEvent.KEYCODE_DPAD_UP:
            if(bHWPluged )
            {
                // hardwareKey is Plugged
                if(m_nListType != 1
                        || (m_nListType == 1 && !m_strCurPath.equals(getRootPath(m_nStorageType))))
                {
                    m_btnTitleMenuMore.requestFocus();
                }
            }
            break;
        case KeyEvent.KEYCODE_MENU:
            // A long press of MENU stops types-list loading when that list is shown, then opens
            // search with an empty key.
            if( event.isLongPress() )
            {
                // 타입리스트를 보던 중이라면 데이터 로딩을 중지 시키도록.
                if( m_nListType == 4 )
                    onTypesListLoadingStop( true );

                fileOperationSearch( 0, "");
            }
            break;
        default:
            break;
        }

        return super.ctx_onKeyDown(keyCode, event);
    }

    /**
     * BACK leaves manage mode (internal mode 5) and is consumed. Alt and F1 are ignored at the
     * root of list type 1.
     */
    @Override
    public boolean ctx_onKeyUp(int keyCode, KeyEvent event)
    {
        switch( keyCode )
        {
        case KeyEvent.KEYCODE_BACK:
            if( m_nInternalMode == 5 )
            {
                fileManageClose();
                return true;
            }
            break;
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
            if( m_nListType == 1 && m_strCurPath.equals(getRootPath(m_nStorageType)) )
                break;
            m_btnTitleMenuMore.requestFocus();
            break;
        case KeyEvent.KEYCODE_MENU:
            // The More popup opens only when it was not already opened by the key, the vendor is
            // not "FT03", and the list is not at the root of list type 1.
            if( !m_bMenuKeyDown && !CMModelDefine.S.CURRENT_VENDOR().equals("FT03")
                    && (m_nListType != 1
                    || ( m_nListType == 1 && !m_strCurPath.equals(getRootPath(m_nStorageType))) ) )
            {
                m_bMenuKeyDown = true;
                showActionBarMorePopup();
            }

            // 하드웨어버튼으로  만들어진 Popup이 닫혀 있으면 상태를 초기화한다.
            if( m_oMenuPopup == null || !m_oMenuPopup.isShowing() )
                m_bMenuKeyDown = false;

            // Returns false without calling the base class, so MENU key-ups never reach it.
            return false;
        case KeyEvent.KEYCODE_F1:
            if( m_nListType == 1 && m_strCurPath.equals(getRootPath(m_nStorageType)) )
                break;
            onHelp();
            break;
        default:
            break;
        }

        return super.ctx_onKeyUp(keyCode, event);
    }

    @Override
    public void onButtonClick(View v)
    {
        // Select All skips the debounce, so it can be pressed again at once. Every other button is
        // refused while Utils reports buttons disabled, and disables them itself.
        if(v.getId() != R.id.title_menu_select_all)
        {
            if( !Utils.isButtonEnable() )
                return;

            Utils.setButtonDisable();
        }

        int id = v.getId();
        if (id == R.id.title_menu_new) {
            showActionBarNewFormPopup();
        } else if (id == R.id.title_menu_more) {
            showActionBarMorePopup();
        } else if (id == R.id.title_menu_sort) {
            onSortBy();
        } else if (id == R.id.title_menu_search) {
            // 타입리스트를 보던 중이라면 데이터 로딩을 중지 시키도록.
            if( m_nListType == 4 )
                onTypesListLoadingStop( true );

            fileOperationSearch( 0, "");
        } else if (id == R.id.title_menu_select_all) {
            // If every manageable item is selected and there is at least one, everything is
            // deselected; otherwise everything is selected. For example, 5 of 5 selected
            // deselects, and a count of 0 selects.
            int count = m_oFileAdapter.getManageCount();
            if (count != 0 && m_oSelectedList.size() == count)
                setAllSelected(false);
            else
                setAllSelected(true);
        } else if (id == R.id.file_btn_move) {
            // A null argument makes the operation act on the current m_oSelectedList.
            fileOperationMove(null);
        } else if (id == R.id.file_btn_copy) {
            fileOperationCopy(null);
        } else if (id == R.id.file_btn_delete) {
            // 타입리스트를 보던 중이라면 데이터 로딩을 중지 시키도록.
            if( m_nListType == 4 )
                onTypesListLoadingStop( true );

            fileOperationDelete(null);
        } else if (id == R.id.file_btn_send) {
            fileOperationSend(null);
        } else
            super.onButtonClick(v);
    }

    /**
     * Redraws open dialogs in the new language. The sort popup is rebuilt from its saved state,
     * and the delete prompt keeps the counts computed when it opened.
     */
    @Override
    public void onLocaleChanged(int nLocalCode)
    {
        if(DialogManager.instance().isShowing())
        {
            DialogManager.instance().onLocaleChanged();
        }

        m_nLocaleCode = nLocalCode;
        // 다른 언어 설정에 따른 title 부분을 갱신하도록 변경.
        closeContextMenu();
        setTitleBar();

        // 다른언어로 변경될때 열렸던 팝업창을 새로그린다.
        if( m_oFileDialog != null && m_oFileDialog.isShowing() )
        {
            m_oFileDialog.onShow();
        }

        if(m_oSortPopup != null && m_oSortPopup.isShowing())
        {
            m_oSortPopup.dismiss();
            onSortBy();
        }

        if(m_oDeleteFolderPopup != null && m_oDeleteFolderPopup.isShowing())
        {
            // Same message rule as createDialog(305). With no counted files, the plain file count
            // is shown. Otherwise it shows the total and the unsupported count: a total of 10 with
            // 7 supported shows 10 and 3.
            String strMessage = m_nTotalDeleteCount == 0 ? String.format(Activity.getString(this, R.string.cm_msg_delete_file), m_oSelectedList.size()) :
                                                                      String.format(Activity.getString(this, R.string.cm_msg_delete_folder_support_file),
                                                                      m_nTotalDeleteCount, m_nTotalDeleteCount - m_nSupportDeleteCount);
            m_oDeleteFolderPopup.setTitle(R.string.po_menu_item_delete);
            m_oDeleteFolderPopup.setMessage(strMessage);
            m_oDeleteFolderPopup.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_yes);
            m_oDeleteFolderPopup.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_no);
        }

        super.onLocaleChanged(nLocalCode);
    }

    /**
     * Recomputes title height, popup offsets and the index bar margin for the current orientation
     * and list type. In manage mode it hides navigation and, for list types 4 and 5, leaves only
     * the send and delete buttons.
     */
    @Override
    public void onOrientationChanged()
    {
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        if( CMModelDefine.B.HIDE_INDICATOR_BAR() )
            Utils.fullScreenActivity(this);
        else
            Utils.setScreenMode(getWindow(), m_nOrientation);

        FrameLayout.LayoutParams lpIndex = (FrameLayout.LayoutParams)m_layoutIndex.getLayoutParams();
        LinearLayout.LayoutParams lpLayout = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
        LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();

        // The left margin is reset before manage mode adds its 13 dp, so repeated calls do not add
        // up.
        lpTitle.leftMargin = 0;

        if(m_nInternalMode == 5)
            lpTitle.leftMargin = (int) Utils.dipToPx(this, 13);

        m_tvTitle.setLayoutParams(lpTitle);

        m_tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        m_tvTitle.setGravity( Gravity.CENTER_VERTICAL );

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
        {
            lpLayout.height = Utils.dipToPixel(this, TITLE_BUTTON_WIDTH);
            m_layoutTitle.setLayoutParams(lpLayout);

            m_nMoveOffsetX = Utils.dipToPixel(this, 3.33f);
            m_nMoveOffsetY = Utils.dipToPixel(this, 10.0f);
            m_nMoveWidthMin = Utils.dipToPixel(this, MOVE_POPUP_MIN_WIDTH);
            m_nMoveWidthMax = Utils.dipToPixel(this, MOVE_POPUP_MAX_WIDTH_PORT);

            m_nFormOffsetX = Utils.dipToPixel(this, 121.0f) / 2;

            switch(m_nListType)
            {
            // In portrait, list types 1 and 4 set a 35 dp bottom margin. Type 5 only hides the
            // folder tree and selected path.
            case 1:
                lpIndex.bottomMargin = (int) Utils.dipToPx(this, 35);
                m_layoutIndex.setLayoutParams(lpIndex);
                break;
            case 4:
                lpIndex.bottomMargin = (int) Utils.dipToPx(this, 35);
                m_layoutIndex.setLayoutParams(lpIndex);
                setShowFolderTree(false);
                setShowSelectFolderPath(false);
                break;
            case 5:
                setShowFolderTree(false);
                setShowSelectFolderPath(false);
            default:
                break;
            }
            m_nMoreOffsetX = Utils.dipToPixel(this, 96.0f);
            m_nMenuOffsetY = Utils.dipToPixel(this, 3.0f);
        }
        else
        {
            lpLayout.height = Utils.dipToPixel(this, TITLE_BUTTON_WIDTH - 8);
            m_layoutTitle.setLayoutParams(lpLayout);

            m_nMoveOffsetX = Utils.dipToPixel(this, 3.33f);
            m_nMoveOffsetY = Utils.dipToPixel(this, 6.67f);
            m_nMoveWidthMin = Utils.dipToPixel(this, MOVE_POPUP_MIN_WIDTH);
            m_nMoveWidthMax = Utils.dipToPixel(this, MOVE_POPUP_MAX_WIDTH_LAND);

            m_nFormOffsetX = Utils.dipToPixel(this, 121.0f) / 2;

            switch(m_nListType)
            {
            case 1:
                // In landscape, list type 1 drops the bottom margin to 0, while type 4 keeps 35
                // dp.
                lpIndex.bottomMargin = 0;
                m_layoutIndex.setLayoutParams(lpIndex);
                break;
            case 4:
                lpIndex.bottomMargin = (int) Utils.dipToPx(this, 35);
                m_layoutIndex.setLayoutParams(lpIndex);
                setShowFolderTree(false);
                setShowSelectFolderPath(false);
                break;
            case 5:
                setShowFolderTree(false);
                setShowSelectFolderPath(false);
                break;
            default:
                break;
            }
            m_nMoreOffsetX = Utils.dipToPixel(this, 96.0f);
            m_nMenuOffsetY = Utils.dipToPixel(this, 3.0f);
        }

        if( m_nInternalMode == 5 )
        {
            setShowFolderTree(false);
            setShowFolderPath(false);
            setShowSelectFolderPath(false);
            showSelectedMenu(true);

            if( m_nListType == 5 || m_nListType == 4 )
            {
                m_layoutSend.setVisibility( View.VISIBLE );
                m_layoutDelete.setVisibility( View.VISIBLE );
                m_layoutMove.setVisibility( View.GONE );
                m_layoutCopy.setVisibility( View.GONE );
            }
        }

        // The base class runs last, so it sees the layout values set here.
        super.onOrientationChanged();
    }

    /**
     * Title text and all four title buttons are enabled or disabled together, before the base
     * class updates its own state.
     */
    @Override
    public void onUpdateState(boolean bUpdatable)
    {
        m_tvTitle.setEnabled(bUpdatable);
        m_btnTitleMenuNew.setEnabled(bUpdatable);
        m_btnTitleMenuSearch.setEnabled(bUpdatable);
        m_btnTitleMenuSort.setEnabled(bUpdatable);
        m_btnTitleMenuMore.setEnabled(bUpdatable);

        super.onUpdateState(bUpdatable);
    }

    @Override
    public void showCloudConnectionDialog()
    {
        m_oFileDialog = new FileManagerDialog( this,null );
        m_oFileDialog.useNetworkDlg();
    }

    /**
     * Selection mode, local files and local folders go to the base class. A web item needs a
     * network connection. A supported web file with web loading on is recorded as recent and
     * opened through FileSyncActivity; otherwise the download prompt (300) is shown.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        FileListItem item = getFileItem(position);
        if (getSelectMode() != 0) {
            super.onListItemClick(l, v, position, id);
        } else if (!item.isFolder) {
            if (item.type != 2) {
                super.onListItemClick(l, v, position, id);
            } else {
                if (!Utils.isNetworkConnected(OfficeFileBaseActivity.this)) {
                    onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.cm_err_network_connect));
                } else if( item.isSupported() && CMModelDefine.B.USE_WEB_LOAD() ) {
                    // 내용연결을 쓴다면 Recent에 추가하도록 한다.
                    RecentFileManager favorite = RecentFileManager.getInstance();
                    // The recent entry is written before the sync starts, with the item's size,
                    // time, service, account, ids and content source.
                    favorite.InsertFileInfoToDB(OfficeFileBaseActivity.this, item.getAbsolutePath(), item.size, item.updateTime, item.serviceType, item.accountId, item.fileId, item.parentFileId, item.contentSrc);
                    Intent intent = new Intent(OfficeFileBaseActivity.this, FileSyncActivity.class);
                    intent.putExtra( "key_sync_current_file", item.getAbsolutePath() );
                    intent.putExtra( "key_sync_file_path", item.path );
                    intent.putExtra( "key_sync_target_id", item.parentFileId );
                    intent.putExtra( "key_sync_file_id", item.fileId );
                    intent.putExtra( "key_sync_storage_id", item.accountId );
                    intent.putExtra( "key_contentsrc", item.contentSrc );
                    intent.putExtra( "key_sync_service_type", item.serviceType );
                    intent.putExtra( "key_sync_updatetime", item.updateTime );
                    intent.putExtra( "key_sync_size", item.size );
                    // The result comes back as DIALOG_OPEN_DOCUMENT, which reloads the list unless
                    // the cloud connection popup is showing.
                    startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT );
                } else {
                    createDialog(300);
                }
            }

        } else if (item.isFolder && item.type == 2) {
            if (!Utils.isNetworkConnected(OfficeFileBaseActivity.this)) {
                onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.cm_err_network_connect));
            } else
                super.onListItemClick(l, v, position, id);
        } else
            super.onListItemClick(l, v, position, id);
    }

    /**
     * Builds one of several prompts by type code: 100 extract, 101, 200, 201, 301 and 302
     * overwrite, 300 download, and 305 a delete that counts files inside folders. Unknown codes
     * show nothing.
     */
    public void createDialog(int nType) {
        switch (nType) {
            case 100:
                if (m_oSelectedItem != null) {
                    String strMessage = String.format(Activity.getString(this, R.string.po_msg_extract_file), m_oSelectedItem.getFullFileName());
                    // Before API 11 the builder is made without a theme, because the themed
                    // constructor exists only from API 11.
                    m_oExtractPopup = ((Build.VERSION.SDK_INT < 11)
                                          ? new AlertDialog.Builder(this)
                                          : new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()))
                                          .setIcon(R.drawable.ico_share)
                                          .setTitle(R.string.po_title_extract)
                                          .setMessage(strMessage)
                                          .setPositiveButton(R.string.cm_btn_extract, new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int whichButton) {
                                                           // Uses the ANSI charset for the current locale's
                                                           // language, or UTF-8 when Utils has none, to decode
                                                           // entry names.
                                                           String strCharset = Utils.getANSICharSet(Utils.getLocaleType(Activity.getResources(OfficeFileBaseActivity.this).getConfiguration().locale));
                                                           unzip(m_oSelectedItem.getAbsolutePath(), strCharset == null ? "UTF-8" : strCharset, m_bIsMove);
                                                       }
                                                 })
                                          .setNeutralButton(R.string.cm_btn_preview, new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int whichButton) {
                                                           // Preview opens the archive's file list instead of
                                                           // extracting it.
                                                           fileOperationExtract(m_oSelectedItem, m_bIsMove);
                                                       }
                                                 })
                                          .setNegativeButton(R.string.cm_btn_cancel, null)
                                          .create();
                    m_oExtractPopup.setCanceledOnTouchOutside(false);
                    m_oExtractPopup.show();
                }
                break;
            case 101:
            case 200:
            case 201:
            case 301:
            case 302: {
                String strTitle;
                String strMessage;

                // Copy (200) and move (201) get a specific title. Every other overwrite case uses
                // the generic notification title.
                if (nType == 200) {
                    strTitle = Activity.getString(this, R.string.po_menu_title_file) + " " + Activity.getString(this, R.string.po_menu_item_copy);
                } else if (nType == 201) {
                    strTitle = Activity.getString(this, R.string.po_menu_title_file) + " " + Activity.getString(this, R.string.po_menu_item_move);
                } else {
                    strTitle = Activity.getString(this, R.string.cm_notification_title);
                }

                m_nPopupType = nType;

                strMessage = Activity.getString(this, R.string.fm_err_already_exist) + " " + Activity.getString(this, R.string.cm_msg_overwrite);

                m_oDuplicatePopup = ((Build.VERSION.SDK_INT < 11)
                                        ? new AlertDialog.Builder(OfficeFileBaseActivity.this)
                                        : new AlertDialog.Builder(OfficeFileBaseActivity.this,
                                                                  CMModelDefine.I.DIALOG_THEME()))
                                        .setIcon(R.drawable.ico_share)
                                        .setTitle(strTitle)
                                        .setMessage(strMessage)
                                        .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        // On OK, 101 tells the unzip handler to overwrite,
                                                        // 200 and 201 paste m_oActionItem with overwrite,
                                                        // 301 posts the download and 302 posts the upload.
                                                        switch (m_nPopupType) {
                                                            case 101:
                                                                Message rmFolderhandler = new Message();
                                                                rmFolderhandler.what = UnzipProgressHandler.CMD_RESPONSE_OVERWRITE;
                                                                unzipProgressHandler.sendMessage(rmFolderhandler);
                                                                break;
                                                            case 200:
                                                            case 201:
                                                                fileOperationPaste(m_oActionItem, true);
                                                                break;
                                                            case 301:
                                                                onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                                                                break;
                                                            case 302:
                                                                onPostAction(FMACTION_WEB_STORAGE_UPLOAD, m_oActionItem);
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                })
                                        .setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        setUpdateState(false);
                                                    }
                                                })
                                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                    // Any key on the prompt calls setUpdateState(false).
                                                    // Returning false lets the dialog still handle the
                                                    // key, for example Back closing it.
                                                    @Override
                                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                        setUpdateState(false);
                                                        return false;
                                                    }
                                                }).create();

                m_oDuplicatePopup.setCanceledOnTouchOutside(false);
                m_oDuplicatePopup.show();

                break;
            }
            case 300:
                if (m_oSelectedItem != null) {
                    String strMessage = String.format(Activity.getString(this, R.string.po_msg_download_param), m_oSelectedItem.getFullFileName());
                    m_oDownloadPopup = ((Build.VERSION.SDK_INT < 11)
                                           ? new AlertDialog.Builder(this)
                                           : new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()))
                                           .setIcon(R.drawable.ico_share)
                                           .setTitle(R.string.cm_notification_title)
                                           .setMessage(strMessage)
                                           .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            fileOperationDownload(m_oSelectedItem);
                                                        }
                                                  })
                                           .setNegativeButton(R.string.cm_btn_cancel, null)
                                           .create();
                    m_oDownloadPopup.setCanceledOnTouchOutside(false);
                    m_oDownloadPopup.show();
                }
                break;
            case 305: {
                String strMessage;

                m_nPopupType = nType;
                // The counters are reset, then each selected local file that is not a folder
                // counts once as both total and supported. Web items and folders are skipped here.
                m_nTotalDeleteCount = 0;
                m_nSupportDeleteCount = 0;

                for( int i = 0; i < m_oSelectedList.size(); i++)
                {
                    FileListItem item = m_oSelectedList.get(i);

                    if(item.serviceType > -1 || item.isFolder)
                        continue;

                    m_nTotalDeleteCount++;
                    m_nSupportDeleteCount++;
                }

                // Each selected local folder is then walked with deleteCountInfo, which adds its
                // files to the counters.
                for( int i = 0; m_oSelectedList.get(i) != null; i++)
                {
                    FileListItem item = m_oSelectedList.get(i);

                    if( item.type != 1 )
                        continue;

                    File oFile = new File( item.getAbsolutePath() );

                    if( item.isFolder )
                    {
                        deleteCountInfo( oFile );
                    }
                }
                strMessage = m_nTotalDeleteCount == 0 ? String.format(Activity.getString(this, R.string.cm_msg_delete_file), m_oSelectedList.size()) :
                                                                  String.format(Activity.getString(this, R.string.cm_msg_delete_folder_support_file),
                                                                  m_nTotalDeleteCount, m_nTotalDeleteCount - m_nSupportDeleteCount);

                m_oDeleteFolderPopup = ((Build.VERSION.SDK_INT < 11)
                        ? new AlertDialog.Builder(OfficeFileBaseActivity.this)
                        : new AlertDialog.Builder(OfficeFileBaseActivity.this,
                                                  CMModelDefine.I.DIALOG_THEME()))
                        .setIcon(R.drawable.ico_share)
                        .setTitle(R.string.po_menu_item_delete)
                        .setMessage(strMessage)
                        .setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Yes starts the delete directly through onConfirmDelete.
                                        // No only closes the prompt.
                                        onConfirmDelete();
                                    }
                                })
                        .setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                }).create();

                m_oDeleteFolderPopup.setCanceledOnTouchOutside(false);
                m_oDeleteFolderPopup.show();

                break;
            }
            default:
                break;
        }
    }

    /**
     * Menu ids 61 to 65 map to list types 1 to 5, and 62 also carries the account and service
     * type. The caller receives RESULT_MOVE_STORAGE once finish runs after this click returns.
     */
    public void onMoveStorage(int nMenuId, String strStorageId, int nServiceType)
    {
        Intent oIntent = new Intent();
        switch( nMenuId )
        {
        case 61:
            oIntent.putExtra("key_list_type", 1);
            break;
        case 62:
            oIntent.putExtra("key_list_type", 2);
            oIntent.putExtra("key_account_id", strStorageId);
            oIntent.putExtra("key_service_type", nServiceType);
            break;
        case 63:
            oIntent.putExtra("key_list_type", 3);
            break;
        case 64:
            oIntent.putExtra("key_list_type", 4);
            break;
        case 65:
            oIntent.putExtra("key_list_type", 5);
            break;
        default:
            break;
        }
        setResult(PODefine.Result.RESULT_MOVE_STORAGE, oIntent);
        m_oHandler.post(m_runFinish);
    }

    public void onNewFolder()
    {
        // Storage type 1 needs no network. Any other storage needs a connection, or only a toast
        // is shown.
        if (m_nStorageType == 1 || Utils.isNetworkConnected(OfficeFileBaseActivity.this)) {
            boolean isLocaleStorage = true;

            if (m_nServiceType != -1) {
                isLocaleStorage = false;
            }

            m_oFileDialog = new FileManagerDialog(this, null);

            if (m_nServiceType != -1) {
                m_oFileDialog.setWebInfo(m_nServiceType, m_strStorageId);
            }

            // Name dialog mode 7 is used for a new folder in the current path. A web folder also
            // gets the service and storage id first.
            m_oFileDialog.inputNameDlg(7, "", this.m_strCurPath, "", isLocaleStorage);
        } else {
            onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.cm_err_network_connect));
        }
    }

    /**
     * If the first selected item is a web item but the view is local, the update handler is built
     * from that item: its service, storage type 2, account and path. Otherwise it uses the current
     * view's storage.
     */
    public void onConfirmDelete()
    {
        OfficeFileUpdateHandler oFileUpdateHandler = null;

        if(m_oSelectedList.get(0).serviceType > -1)
        {
            if(m_nServiceType == -1)
                oFileUpdateHandler = new OfficeFileUpdateHandler(this, m_oSelectedList.get(0).serviceType, 2, m_oSelectedList.get(0).accountId, m_oSelectedList.get(0).path);
            else
                oFileUpdateHandler = new OfficeFileUpdateHandler(this, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
        }
        else
            oFileUpdateHandler = new OfficeFileUpdateHandler(this, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);

        // 삭제를 하다가 에디터에 보는 중이라면 업데이트 시켜야 한다. (현재 보고있는 문서 닫기)
        // Done before the delete starts, as its worker thread empties this same list.
        if( m_oSelectedList != null )
        {
            TextEditorActivity.updateTextInfo(Activity.getApplicationContext(this), 1, m_oSelectedList, null);
        }

        FileAsyncControlHandler oHandler = new FileAsyncControlHandler( this, null, oFileUpdateHandler );
        // Controller code 2 runs the delete; fileOperationPaste uses codes 0, 1, 4 and 5 on the
        // same controller for paste operations.
        m_oAsyncController = new FileAsyncController( 2, null, oHandler, false );
        m_oAsyncController.start();
    }

    public void onConfirmCreateFolder(String strName)
    {
        // For "/sdcard/Docs" and the name "New" the folder is "/sdcard/Docs/New". At the root "/"
        // it is "/New".
        String strParentPath = m_strCurPath.compareTo("/") == 0 ? m_strCurPath : m_strCurPath + "/" ;

        if( strName == null || strName.length() == 0 )
            return;

        String strCreatePath = strParentPath + strName;

        // The second argument asks for a local check when the view is local. Web views are checked
        // with the service and storage id.
        if( FileManager.isExist(strCreatePath, m_nServiceType == -1, this, m_nServiceType, m_strStorageId))
        {
            onErrorMessage(-3, false);
        }
        else if( m_nServiceType == -1 )
        {
            File oNewFile = new File( strCreatePath );
            // If mkdir fails and StatFs throws or reports no free blocks, error -29 is shown; any
            // other failure shows -1.
            if( !oNewFile.mkdir() )
            {
                int nSize = 0;

                try
                {
                     StatFs stat = new StatFs( oNewFile.getParent() );
                     nSize = stat.getAvailableBlocks();
                } catch( IllegalArgumentException e )
                {
                    onErrorMessage( -29 , false);
                }

                if( nSize == 0  )
                    onErrorMessage( -29 , false);
                else
                    onErrorMessage( -1, false );
            }
            else
            {
                onUpdateList();

                // When the DropboxDI feature is on and the folder lies under its device cloud
                // path, FILE_CREATED is reported with the new path.
                if( DeviceConfig.DropboxDI.USE_DROPBOX_DI() )
                {
                    if( strCreatePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) )
                    {
                        DeviceConfig.DropboxDI.requestOperation( this, "FILE_CREATED", "", strCreatePath );
                    }
                }
            }
        }
        else
        {
            // The name must be stored before the message, because createWebFolder reads
            // m_strNewName on its worker thread.
            m_strNewName = strName;
            Message oMsg = m_oWebHandler.obtainMessage(FMACTION_WEB_STORAGE_CREATE);

            m_oWebHandler.sendMessage(oMsg);
        }
    }

    public void onConfirmRename(String strName) {
        // Local rename works on a one-item copy of the first selected item's path, name and
        // extension, passed to FileManager.
        if( m_nItemServiceType == -1 ) {
            FileSelectedList oSrcList = new FileSelectedList();
            FileListItem oTmpItem = new FileListItem();

            oSrcList.clear();
            oTmpItem.path = m_oSelectedList.get(0).path;
            oTmpItem.name = m_oSelectedList.get(0).name;
            oTmpItem.ext  = m_oSelectedList.get(0).ext;
            oSrcList.add(oTmpItem );

            FileManager oManager = FileManager.getInstance();
            oManager.setItemList( oSrcList );

            boolean bUseExtChange = CMModelDefine.B.USE_EXT_CHANGE();
            // The extension is kept only when the model allows extension changes and preference 13
            // is true (default true).
            boolean bPreserveExt = RuntimeConfig.getInstance().getBooleanPreference(this, 13, true);

            int nError = oManager.rename(this, strName, bUseExtChange && bPreserveExt );
            if(nError == 0 ) {
               if( m_oSelectedList.get(0).isFavorite ) {
                   // Favorite Info Update.
                   FavoriteListManager favorite = FavoriteListManager.getInstance(this);
                   favorite.deleteFile( oTmpItem.getAbsolutePath() );

                   // The favourite is stored again under the new name with the old extension. With
                   // path "/d", extension "txt" and new name "b" it becomes "/d/b.txt".
                   favorite.InsertFileInfoToDB( oTmpItem.path + "/" + strName + "." + oTmpItem.ext );
               }

               onUpdateMedia();
               typesListUpdate();
            } else
               onErrorMessage(nError, false);
        } else {
            // Web rename is posted, and renameWebFile then reads m_strNewName on its worker.
            m_strNewName = strName;

            onPostAction(FMACTION_WEB_STORAGE_RENAME);
        }
    }

    public void onManageFile()
    {
        if( m_oFileAdapter != null )
        {
            // An empty list only shows a toast. Otherwise manage mode (internal mode 5) starts
            // with sliding off and select mode 1, and the title and layout are redrawn for it.
            if( m_oFileAdapter.isEmpty() )
            {
                onToastMessage(Activity.getString(this, R.string.fm_err_src_not_defined));
            }
            else
            {
                m_oSlidingMenu.setSlidingEnabled(false);
                m_nInternalMode = 5;
                setSelectMode(1);
                setTitleBar();
                onOrientationChanged();
            }
        }
    }

    public void onUpload()
    {
    }

    /**
     * Loads the saved sort field and direction for this list type into working fields. Tapping the
     * current field flips the direction, while tapping another field selects it with its own saved
     * direction. Nothing is applied until OK.
     */
    public void onSortBy()
    {
        m_nSortField = getSortField();
        m_bAscending = isAscending(m_nSortField);

        final FileManagerMenuAdapter oAdapter = new FileManagerMenuAdapter(this, 6, m_nListType, m_nServiceType);

        oAdapter.setSortField(m_nSortField);
        oAdapter.setAscending(m_bAscending);
        oAdapter.isListPopup(true);

        LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, "layout_inflater");
        View oSortPopupView = inflater.inflate(R.layout.cm_menu_popup, null);

        final ListView listView = (ListView) citrix.android.view.View.findViewById( oSortPopupView, R.id.cm_menu_list );
        listView.setAdapter(oAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id)
            {
                FileManagerMenuItem item = (FileManagerMenuItem) oAdapter.getItem(position);

                switch( item.m_nMenuId )
                {
                // For example, with field 1 ascending, tapping 30 makes it descending; tapping 31
                // instead picks field 2 with the direction saved for field 2.
                case 30:
                    if( m_nSortField == 1 )
                        setAscending(m_nSortField);
                    else
                        setSortField(1);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                case 31:
                    if( m_nSortField == 2 )
                        setAscending(m_nSortField);
                    else
                        setSortField(2);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                case 32:
                    if( m_nSortField == 3 )
                        setAscending(m_nSortField);
                    else
                        setSortField(3);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                case 33:
                    if( m_nSortField == 4 )
                        setAscending(m_nSortField);
                    else
                        setSortField(4);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                case 34:
                    if( m_nSortField == 5 )
                        setAscending(m_nSortField);
                    else
                        setSortField(5);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                case 35:
                    if( m_nSortField == 6 )
                        setAscending(m_nSortField);
                    else
                        setSortField(6);
                    oAdapter.setAscending(m_bAscending);
                    oAdapter.setSortField(m_nSortField);
                    oAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
                }
            }
        });

        m_oSortPopup = ((Build.VERSION.SDK_INT < 11)
                            ? new AlertDialog.Builder(this)
                            : new AlertDialog.Builder(this,
                                                      CMModelDefine.I.DIALOG_THEME()))
                       .setTitle( Activity.getString(this, R.string.po_title_sort) )
                       .setView( oSortPopupView )
                       .setPositiveButton( R.string.cm_btn_ok,
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog,
                                           int whichButton)
                                   {
                                       // Saves first, because setSortField() reads the choice back
                                       // from the preferences before it re-sorts the adapter.
                                       setSortInfo();
                                       setSortField();
                                   }
                               })
                       .setNegativeButton( R.string.cm_btn_cancel,
                               new DialogInterface.OnClickListener() {
                                   // Cancel keeps the saved preferences. The next onSortBy reloads
                                   // its working fields from them.
                                   public void onClick(DialogInterface dialog,
                                           int whichButton)
                                   {

                                   }
                               })
                               .create();

        m_oSortPopup.setCanceledOnTouchOutside(false);
        m_oSortPopup.show();
    }

    /**
     * A local "/" path is replaced by the storage root, while web views search their current path.
     * The key is sent only for search type 0, and the result returns as DIALOG_OPEN_SEARCH.
     */
    private void fileOperationSearch(int nSerchType, String strSearchKey)
    {
        Intent oIntent = new Intent(this, SearchListActivity.class);
        String strFilePath = null;
        if( m_nServiceType == -1 )
        {
          strFilePath = m_strCurPath.equals("/")  ? getRootPath(m_nStorageType) : m_strCurPath;
        }
        else
        {
          strFilePath = m_strCurPath;
        }

        oIntent.putExtra("key_search_path", strFilePath);
        oIntent.putExtra("key_search_type", nSerchType);
        oIntent.putExtra("key_service_type", m_nServiceType);
        oIntent.putExtra("key_file_id", m_strCurFileId);

        switch(nSerchType)
        {
            case 0:
                oIntent.putExtra("key_search_key", strSearchKey);
                break;
            default:
                break;
        }
        oIntent.putExtra("key_account_id", m_strStorageId);
        oIntent.putExtra("key_storage_type", m_nStorageType);

        startActivityForResult(oIntent, PODefine.Request.DIALOG_OPEN_SEARCH );
    }

    public void onRemoveAccount()
    {
       m_oNaviFragment.onRemoveAccount();
    }

    public void onSyncStart()
    {
        // Sync starts only when WebStorageAPI.getSyncStatus() returns 0, using the id and tokens
        // held in WSSyncData.
        if (WebStorageAPI.getSyncStatus() == 0) {
            WebStorageAPI oAPI = WebStorageAPI.getInstance();
            WebSyncSettingItem oSync = WebStorageAPI.WSSyncData;

            oAPI.startSync(this, 0, oSync.syncID, oSync.syncToken1, oSync.syncToken2);
        }
    }

    public void onSyncCancel()
    {
        // Uses the same status-0 guard and stored sync data as onSyncStart.
        if (WebStorageAPI.getSyncStatus() == 0) {
            WebStorageAPI oAPI = WebStorageAPI.getInstance();
            WebSyncSettingItem oSync = WebStorageAPI.WSSyncData;

            oAPI.cancelSync(this, 0, oSync.syncID, oSync.syncToken1, oSync.syncToken2);
        }
    }

    public void onRefresh()
    {
        if( !Utils.isNetworkConnected(this) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
        }
        else if( m_nStorageType != 0 && m_nStorageType != 1 )
        {
            WebFileManager webManager = WebFileManager.getInstance( this );
            // The cached web entries for the current folder are removed first, so the reload
            // fetches them again.
            webManager.deleteWebFiles(m_nServiceType, m_strStorageId, m_strCurPath);

            onUpdateList();
        }
    }

    public void onHelp()
    {
        // The notice manager's help URL is used when it has one, otherwise the string resource. It
        // opens either in the in-app web view or in an external ACTION_VIEW handler.
        String strURL = NoticeNotifyManager.getHelpUrl(this);
        if (strURL == null) {
            strURL = Activity.getString(this, R.string.po_url_help);
        }

        if (CMModelDefine.B.USE_WEB_VIEW()) {
            Intent intent = new Intent(OfficeFileBaseActivity.this, OfficeWebView.class);
            intent.putExtra("key_web_title", R.string.po_web_title_help);
            intent.putExtra("key_web_url", strURL);
            Activity.startActivity(this, intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strURL));
            Activity.startActivity(this, intent);
        }
    }

    public void onSetting()
    {
        // The settings result returns as DIALOG_OPEN_SETTINGS, which reloads the list.
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("key_version", Activity.getString(this, R.string.engine_version) );
        intent.putExtra("key_interanl_mode", true);
        startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_SETTINGS );
    }

    public void onSendFile(FileListItem oItem)
    {
        String strFilePath = oItem.getAbsolutePath();

        int nEtStartPos = strFilePath.lastIndexOf('.');
        // The extension is the text after the last dot, or "" if there is none. For example,
        // "/a/b.docx" gives "docx".
        String strExt = nEtStartPos < 0 ? "" : strFilePath.substring(nEtStartPos + 1);

        if( DRM.isDRMExt(strExt) )
        {
            DRM oDRM = DRM.getInstance();
            // A DRM file that isDRM reports as locked is sent only if its action is supported.
            // Otherwise a forward-locked toast is shown.
            if( oDRM.isDRM( strFilePath, this ) > 0 ) // DRM and locked case.
            {
                if( !oDRM.isActionSupported() )
                {
                    onToastMessage(Activity.getString(this, R.string.cm_err_drm_forward_locked));
                    return;
                }
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        try
        {
            CMDefine.MimeInfo oMine = Utils.getMimeInfo(this, strFilePath);
            if (oMine == null) {
                onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
            } else {
                // Media types 1 to 3 are shared by content URI. Every other type is shared by file
                // URI.
                switch( oMine.mediaType )
                {
                    case 1:
                    case 2:
                    case 3:
                        intent.putExtra(Intent.EXTRA_STREAM, oMine.contentUri);
                        break;
                    default:
                        intent.putExtra(Intent.EXTRA_STREAM, oMine.fileUri);
                        break;
                }

                // With no known MIME type, the lowercased extension is used, so "X.HWP" is sent as
                // "application/hwp".
                if(oMine.mimeType == null )
                {
                    //임의의 매치타입을 적용하도록한다.
                    oMine.mimeType = "application/" + strExt.toLowerCase();
                }

                if( oMine.mimeType.compareToIgnoreCase("text/plain") == 0 )
                {
                    // Plain text is sent as application/text. With the Cylazo option, up to 2000
                    // of the file's text is also added as EXTRA_TEXT.
                    oMine.mimeType = "application/text";
                    if( CMModelDefine.Cylazo.isSendTextFileAsExtraText( this ) )
                    {
                        String strText = FileUtils.getTextFromFile( Activity.getApplicationContext(this), strFilePath, 2000 );
                        intent.putExtra(CMModelDefine.Cylazo.getExtraAppName(), "PolarisOffice");
                        intent.putExtra(CMModelDefine.Cylazo.getExtraTextKey(), true);
                        intent.putExtra(Intent.EXTRA_TEXT, strText);
                    }
                }

                intent.setType(oMine.mimeType);
                // Wrapped in a chooser, so the user picks the target app each time.
                Intent oChooserIntent = Intent.createChooser(intent, Activity.getString(this, R.string.po_menu_title_send));

                try
                {
                    Activity.startActivity(this, oChooserIntent);
                }catch( Exception e )
                {
                    e.printStackTrace();
                    onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
                }
            }
        } catch (ActivityNotFoundException e)
        {
            e.printStackTrace();

            onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps));
        }
    }

    /**
     * A web folder needs a network connection. The item is serialized with ObjectOutputStream into
     * a byte array (starting at a 100 KB buffer) and passed to FileInfoActivity as an extra, so
     * FileListItem must be Serializable.
     */
    public void onFileInfo(FileListItem oItem)
    {
        if( m_nStorageType == 2 && oItem.isFolder && !Utils.isNetworkConnected(this) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }

        ByteArrayOutputStream oByteStream;
        try
        {
            oByteStream = new ByteArrayOutputStream(102400);
            ObjectOutputStream oObjectStream = new ObjectOutputStream(oByteStream);
            oObjectStream.writeObject(oItem);
            oObjectStream.close();
        } catch (IOException e)
        {
            e.printStackTrace();
            onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
            return;
        }

        Intent oIntent = new Intent(this, FileInfoActivity.class);
        oIntent.putExtra("key_storage_type", m_nStorageType);
        oIntent.putExtra("key_service_id", m_strStorageId);
        oIntent.putExtra("key_file_item", oByteStream.toByteArray());
        Activity.startActivity(this, oIntent);
    }

    /**
     * A null argument keeps the current selection. The first selected item supplies the storage
     * details. The result returns to ctx_onActivityResult as DIALOG_COPY_FOLDER.
     */
    private void fileOperationCopy(FileListItem oItem)
    {
        if( oItem != null )
        {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        m_oTmpItem = m_oSelectedList.get(0);
        setOperationItemInfo(m_oSelectedList.get(0));

        // Non-local copies need a network connection. Services flagged WSNoSize go to the download
        // flow instead of the copy picker.
        if(m_nItemStorageType != 1)
        {
            if(!Utils.isNetworkConnected(this))
            {
                onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
                return;
            }

            if(WebStorageAPI.WSConfigDataList != null &&
                    WebStorageAPI.WSConfigDataList.get(m_oSelectedList.get(0).serviceType).WSNoSize)
            {
                fileOperationDownload(oItem);
                return;
            }

            m_oSelectedList.setUserInfo(m_strAccountId, "");
        }

        // Mode 1 marks a copy; fileOperationPaste switches on it. The picker opens in internal
        // mode 11 at the item's folder.
        m_oSelectedList.setMode(1);
        Intent oIntent = new Intent(this, FileSelectActivity.class);
        if( m_nItemStorageType == 2 )
        {
            oIntent.putExtra("key_file_id", m_oSelectedList.get(0).parentFileId);
            oIntent.putExtra("key_account_id", m_strAccountId);
        }
        oIntent.putExtra("key_current_folder", m_strItemPath);
        oIntent.putExtra("key_current_file", m_oSelectedList.get(0).getAbsolutePath());
        oIntent.putExtra("key_storage_type", m_nItemStorageType);
        oIntent.putExtra("key_service_type", m_nItemServiceType);
        oIntent.putExtra("key_interanl_mode", 11);
        oIntent.putExtra("key_file_count", m_oSelectedList.size());
        startActivityForResult(oIntent, PODefine.Request.DIALOG_COPY_FOLDER);
    }

    /**
     * Like fileOperationCopy, but with mode 2 and picker mode 12. The network check depends on the
     * selection list's type, not the item's storage type. The result returns as
     * DIALOG_MOVE_FOLDER.
     */
    private void fileOperationMove(FileListItem oItem)
    {
        if( oItem != null )
        {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        m_oTmpItem = m_oSelectedList.get(0);
        setOperationItemInfo(m_oSelectedList.get(0));

        if(m_oSelectedList.getType() != 1)
        {
            if(!Utils.isNetworkConnected(OfficeFileBaseActivity.this))
            {
                onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.cm_err_network_connect));
                return;
            }

            m_oSelectedList.setUserInfo(m_strAccountId, "");
        }

        m_oSelectedList.setMode(2);
        Intent oIntent = new Intent(this, FileSelectActivity.class);
        if( m_nItemStorageType == 2 )
        {
            oIntent.putExtra("key_file_id", m_oSelectedList.get(0).parentFileId);
            oIntent.putExtra("key_account_id", m_strAccountId);
        }
        oIntent.putExtra("key_current_folder", m_strItemPath);
        oIntent.putExtra("key_storage_type", m_nItemStorageType);
        oIntent.putExtra("key_service_type", m_nItemServiceType);
        oIntent.putExtra("key_interanl_mode", 12);
        oIntent.putExtra("key_file_count", m_oSelectedList.size());
        startActivityForResult(oIntent, PODefine.Request.DIALOG_MOVE_FOLDER);
    }

    private void fileOperationPaste(FileListItem oItem, boolean bOverwrite)
    {
        // Built only to tell the text editor where the files went. For example, path "/sdcard" and
        // name "Docs" give "/sdcard/Docs".
        String strNewPath = oItem.path + "/" + oItem.name;

        OfficeFileUpdateHandler oHandler = null;
        FileAsyncControlHandler oControlHandler = null;

        // With an empty selection nothing happens.
        if( isOperationExist() )
        {
            FileManager g_oManager = FileManager.getInstance();
            g_oManager.setItemList( m_oSelectedList );

            // A local target uses the current view's storage for the update handler, with
            // controller code 0 for copy and 1 for move. The text editor is told with codes 2 and
            // 3 before the copy or move starts.
            if( oItem.serviceType == -1 )
            {
                switch( m_oSelectedList.getMode() )
                {
                case 1:
                    oHandler = new OfficeFileUpdateHandler(this, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                    oControlHandler = new FileAsyncControlHandler(this, oItem, oHandler);
                    m_oAsyncController = new FileAsyncController(0, oItem, oControlHandler, bOverwrite);
                    m_oAsyncController.setPriority( 1 );
                    // TextEditorActivity 의 화면을 갱신해 줄수 있도록 한다.
                    TextEditorActivity.updateTextInfo( Activity.getApplicationContext(this), 2, m_oSelectedList, strNewPath );
                    m_oAsyncController.start();
                    break;
                case 2:
                    oHandler = new OfficeFileUpdateHandler(this, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                    oControlHandler = new FileAsyncControlHandler(this, oItem, oHandler);
                    m_oAsyncController = new FileAsyncController(1, oItem, oControlHandler, bOverwrite);
                    m_oAsyncController.setPriority( 1 );
                    // TextEditorActivity 의 화면을 갱신해 줄수 있도록 한다.
                    TextEditorActivity.updateTextInfo( Activity.getApplicationContext(this), 3, m_oSelectedList, strNewPath );
                    m_oAsyncController.start();
                    break;
                }
            }
            else
            {
                // A web target uses the operated item's service, storage, account and folder, with
                // codes 4 and 5.
                switch( m_oSelectedList.getMode() )
                {
                case 1:
                    oHandler = new OfficeFileUpdateHandler(this, m_nItemServiceType, m_nItemStorageType, m_strAccountId, m_strItemPath);
                    oControlHandler = new FileAsyncControlHandler(this, oItem, oHandler);
                    m_oAsyncController = new FileAsyncController(4, oItem, oControlHandler, bOverwrite);
                    m_oAsyncController.setPriority( 1 );
                    m_oAsyncController.start();
                    break;
                case 2:
                    oHandler = new OfficeFileUpdateHandler(this, m_nItemServiceType, m_nItemStorageType, m_strAccountId, m_strItemPath);
                    // A move also gives the handler the target folder's id and path.
                    oHandler.setMoveFolderItem(oItem.fileId, oItem.path);
                    oControlHandler = new FileAsyncControlHandler(this, oItem, oHandler);
                    m_oAsyncController = new FileAsyncController(5, oItem, oControlHandler, bOverwrite);
                    m_oAsyncController.setPriority( 1 );
                    m_oAsyncController.start();
                    break;
                }
            }
        }
    }

    final void uploadWebStorage()
    {
        WebStorageAPI webAPI = WebStorageAPI.getInstance();

        // A running web thread stops the upload with a busy toast and setUpdateState(false). No
        // network stops it with only a toast.
        if( webAPI.checkThreadAlive() )
        {
            onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));
            setUpdateState(false);
            return;
        }

        if( !Utils.isNetworkConnected( this ) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }

        FileManager oManager = FileManager.getInstance();

        // The selection gets the account and mode 0 before FileManager takes it, so the upload
        // uses that account.
        m_oSelectedList.setUserInfo(m_strAccountId, "" );
        m_oSelectedList.setMode(0);
        oManager.setItemList(m_oSelectedList);

        // The update handler is built from m_oActionItem, the web folder chosen in the picker. Its
        // controller is also stored in the static WebStorageAPI.webHandler.
        OfficeFileUpdateHandler oFileAsyncHandler =
                new OfficeFileUpdateHandler(this, m_oActionItem.serviceType, m_oActionItem.type, m_strAccountId, m_oActionItem.path);

        FileAsyncControlHandler oControlHandler = new FileAsyncControlHandler(this, null, oFileAsyncHandler);
        WebStorageAPI.webHandler = oControlHandler;

        // Manage mode is closed later on the UI handler, after this method returns.
        if( m_nInternalMode == 5 )
        {
            m_oHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    fileManageClose();
                }
            });
        }

        // A non-zero return is shown as a file error. AddServiceChecker is called whether the
        // upload reported an error or not.
        int error = oManager.upload( null, oControlHandler, m_oPostItem, false );

        if( error != 0 )
            onToastMessage(FileError.getErrorMessage(this, error));

        AddServiceChecker( 3000, oControlHandler );
    }

    /**
     * Mirrors uploadWebStorage. The source details come from the first selected web item, and
     * m_oPostItem holds the local destination folder from the picker.
     */
    final void downloadWebStorage()
    {
        WebStorageAPI webAPI = WebStorageAPI.getInstance();

        if( webAPI.checkThreadAlive() )
        {
            onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));
            return;
        }

        if( !Utils.isNetworkConnected( this ) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }

        // The first item is kept in m_oTmpItem and its service in m_nTmpServiceType before the
        // list is handed to FileManager.
        m_oTmpItem = m_oSelectedList.get(0);
        FileManager oManager = FileManager.getInstance();

        m_oSelectedList.setUserInfo(m_oSelectedList.get(0).accountId, "");
        m_oSelectedList.setMode(0);
        oManager.setItemList(m_oSelectedList);

        m_nTmpServiceType = m_oSelectedList.get(0).serviceType;

        OfficeFileUpdateHandler oFileAsyncHandler =
                new OfficeFileUpdateHandler(this, m_nTmpServiceType, m_oSelectedList.get(0).type,
                                            m_oSelectedList.get(0).accountId, m_oSelectedList.get(0).path);

        oFileAsyncHandler.setDownloadMode( m_nDownloadMode );

        FileAsyncControlHandler oControlHandler = new FileAsyncControlHandler(this, null, oFileAsyncHandler);
        WebStorageAPI.webHandler = oControlHandler;

        int error = oManager.download( null, oControlHandler, m_oPostItem, m_nTmpServiceType, true );

        if( error != 0 )
            onToastMessage(FileError.getErrorMessage(this, error));

        AddServiceChecker( 3000, oControlHandler );
    }

    private void fileOperationDownload(FileListItem oItem)
    {
        if( oItem != null )
        {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        // Any folder in the selection stops the whole download with a toast.
        for( int i = 0 ; i < m_oSelectedList.size(); i++ )
        {
            if( m_oSelectedList.get(i).isFolder )
            {
                onToastMessage(Activity.getString(this, R.string.po_err_download_folder));

                return;
            }
        }

        if( !Utils.isNetworkConnected( this ) )
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
        else
        {
            m_oSelectedList.setMode(0);

            Intent oIntent = new Intent(this, FileSelectActivity.class);
            // The picker starts at the storage-1 root in internal mode 15. Its result returns as
            // DIALOG_DOWNLOAD_FOLDER.
            oIntent.putExtra("key_current_folder", getRootPath(1));
            oIntent.putExtra("key_interanl_mode", 15);
            oIntent.putExtra("key_service_type", m_nServiceType);
            oIntent.putExtra("key_file_count", m_oSelectedList.size());

            startActivityForResult(oIntent, PODefine.Request.DIALOG_DOWNLOAD_FOLDER );
        }
    }

    private void fileOperationDelete(FileListItem oItem)
    {
        if( oItem != null )
        {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        // FileManager receives the list in mode 0 before any check, so the delete works on this
        // selection.
        m_oSelectedList.setMode(0);
        FileManager oManager = FileManager.getInstance();
        oManager.setItemList(m_oSelectedList);

        if(m_oSelectedList.getType() != 1)
        {
            if(!Utils.isNetworkConnected(this))
            {
                onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
                return;
            }

            // The web account comes from the current view if it has one, otherwise from the first
            // selected item.
            if(m_strStorageId != null && m_strStorageId.length() != 0)
                m_oSelectedList.setUserInfo(m_strStorageId, "");
            else
                m_oSelectedList.setUserInfo(m_oSelectedList.get(0).accountId, "");
        }

        m_oFileDialog = new FileManagerDialog(this, m_oSelectedList.get(0));

        // When the model shows only supported documents and the selection holds a local folder,
        // the counted delete prompt (305) is used. Otherwise FileManagerDialog asks with the plain
        // item count.
        if( CMModelDefine.B.SHOW_ONLY_SUPPORT_DOCUMENT() )
        {
            boolean bCreateDialog = false;
            for(int i = 0; i < m_oSelectedList.size(); i++)
            {
                FileListItem item = m_oSelectedList.get(i);
                if(item.serviceType > -1 || !item.isFolder)
                    continue;
                bCreateDialog = true;
                break;
            }
            if(bCreateDialog)
            {
                createDialog(305);
                return;
            }
            else
                m_oFileDialog.deleteDlg(m_oSelectedList.size());
        }
        else
        {
            m_oFileDialog.deleteDlg(m_oSelectedList.size());
        }
    }

    private void fileOperationSend(FileListItem oItem)
    {
        if( oItem != null )
        {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }
        // Each selected path becomes a file URI, and all of them go in one ACTION_SEND_MULTIPLE
        // intent with type message/rfc822.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        try
        {
            List<String> oFilePathList = new ArrayList<String>();
            for( int i = 0; i < m_oSelectedList.size(); i++ )
            {
                oFilePathList.add(m_oSelectedList.get(i).getAbsolutePath());
            }

            ArrayList<Uri> oUrlArray = new ArrayList<Uri>();
            for( String strPath : oFilePathList )
            {
                oUrlArray.add( Uri.fromFile( new File( strPath ) ) );
            }

            intent.setType("message/rfc822");

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, oUrlArray);

            try
            {
                Activity.startActivity(this, intent);
            }
            catch( Exception e )
            {
                e.printStackTrace();
                onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
            }

        } catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps));
        }
    }

    private void fileOperationBroadcast(FileListItem oItem)
    {
        m_oTmpItem = null;
        // A web item is first fetched through FileSyncActivity in mode 17 with request 4200 and
        // kept in m_oTmpItem for the room launch. A local file goes straight to room creation.
        if( oItem.type == 2 )
        {
            m_oTmpItem = oItem;

            Intent oIntent = new Intent(this, FileSyncActivity.class);
            oIntent.putExtra( "key_sync_current_file", oItem.getAbsolutePath() );
            oIntent.putExtra( "key_sync_file_path", oItem.path );
            oIntent.putExtra( "key_sync_storage_id", oItem.accountId );
            oIntent.putExtra( "key_sync_target_id", oItem.parentFileId );
            oIntent.putExtra( "key_sync_file_id", oItem.fileId );
            oIntent.putExtra( "key_contentsrc", oItem.contentSrc );
            oIntent.putExtra( "key_sync_service_type", oItem.serviceType );
            oIntent.putExtra( "key_sync_updatetime", oItem.updateTime );
            oIntent.putExtra( "key_sync_size", oItem.size );

            oIntent.putExtra("key_interanl_mode", 17);
            startActivityForResult( oIntent, 4200 );
        }
        else
        {
            Intent oIntent = new Intent( this, CreateRoomActivity.class );
            oIntent.putExtra("key_broadcast_file_path", oItem.getAbsolutePath());
            startActivityForResult( oIntent, PODefine.Request.DIALOG_CREATE_ROOM );
        }
    }

    /**
     * Null does nothing. Non-local items need a network connection. The item becomes the only
     * selection, and its service and account are stored for onConfirmRename and renameWebFile.
     */
    private void fileOperationRename(FileListItem oItem)
    {
        if( oItem != null )
        {
            if(oItem.type != 1)
            {
                if(!Utils.isNetworkConnected(this))
                {
                    onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
                    return;
                }
            }

            if( oItem != null )
            {
                m_oSelectedList.clear();
                m_oSelectedList.add(oItem);
            }

            m_nItemServiceType = oItem.serviceType;
            m_strAccountId = oItem.accountId;

            // The web extension is shown when it is non-empty, otherwise the plain extension.
            String strExt = oItem.webExt.equals("") || oItem.webExt.length() == 0 ? oItem.ext : oItem.webExt;

            boolean isLocaleStorage = true;

            if (m_nItemServiceType != -1) {
                isLocaleStorage = false;
            }

            m_oFileDialog = new FileManagerDialog(this, m_oSelectedList.get(0));

            if (!isLocaleStorage) {
                m_oFileDialog.setWebInfo(m_nItemServiceType, m_strAccountId);
            }

            // Name dialog mode 6 is used for folders and mode 5 for files.
            if( oItem.isFolder )
                m_oFileDialog.inputNameDlg(6, oItem.name, oItem.path, strExt, isLocaleStorage);
            else
                m_oFileDialog.inputNameDlg(5, oItem.name, oItem.path, strExt, isLocaleStorage);
        }
    }

    /**
     * Shows a progress dialog, then renames on a worker thread. On success the favourite, recent
     * and web cache records are updated. In every case it ends by posting CLOSE.
     */
    final void renameWebFile()
    {
        if( !Utils.isNetworkConnected( this ) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }

        final WebStorageAPI oAPI = WebStorageAPI.getInstance();
        m_oWebProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
        m_oWebProgress.setCanceledOnTouchOutside(false);
        m_oWebProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_web_rename));
        // Non-system keys are swallowed with a busy toast while the rename runs. System keys pass
        // through.
        m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener () {
            boolean isConsumed = false;

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if( Utils.isSystemKey( keyCode ) )
                    isConsumed = false;
                else
                {
                    onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.fm_err_webstorage_busy));
                    isConsumed = true;
                }
                return isConsumed;
            }
        });
        m_oWebProgress.show();

        new Thread( new Runnable()
        {
            @Override
            public void run()
            {
                String strNewName = m_strNewName;
                String strName = m_oSelectedList.get(0).name;
                String strPath = m_oSelectedList.get(0).path;
                String strFileId = m_oSelectedList.get(0).fileId;
                boolean isFolder = m_oSelectedList.get(0).isFolder;
                String strExt = ((m_oSelectedList.get(0).ext != null && m_oSelectedList.get(0).ext.length() != 0) ?
                         m_oSelectedList.get(0).ext :
                         m_oSelectedList.get(0).webExt);

                // Example: path "/Docs", name "a", extension "txt" and new name "b" give
                // "/Docs/a.txt" and "/Docs/b.txt".
                String strParent = strPath;
                if( !strParent.equals("/") )
                    strParent += "/";

                String strSrcFile = strParent + strName;
                String strDstFile = strParent + strNewName;

                if(!isFolder)
                {
                    if(strExt != null && strExt.length() != 0)
                    {
                        strSrcFile += "." + strExt;

                        // A web-only extension goes on the source name only. For example, webExt
                        // "gdoc" with no plain extension gives source "/Docs/a.gdoc" and target
                        // "/Docs/b".
                        if((m_oSelectedList.get(0).ext != null && m_oSelectedList.get(0).ext.length() != 0))
                        {
                            strDstFile += "." + strExt;
                        }
                    }
                }

                boolean success = false;
                try
                {
                    success = oAPI.rename(OfficeFileBaseActivity.this, m_nItemServiceType, m_strAccountId, strFileId, strSrcFile, strDstFile, isFolder);

                    // On success the favourite is moved to the new path, the recent entry for the
                    // old path is deleted, and the cached web file or folder is renamed. A null
                    // file id is passed as "".
                    if( success == true )
                    {
                        if( m_oSelectedList.get(0).isFavorite )
                        {
                            // Favorite Info Update.
                            FavoriteListManager favorite = FavoriteListManager.getInstance( OfficeFileBaseActivity.this );
                            favorite.deleteFile( strSrcFile, m_nItemServiceType, m_strAccountId);

                            favorite.InsertFileInfoToDB( strDstFile, m_oSelectedList.get(0).size,
                                    m_oSelectedList.get(0).updateTime,
                                    m_oSelectedList.get(0).serviceType,
                                    m_oSelectedList.get(0).accountId,
                                    m_oSelectedList.get(0).fileId,
                                    m_oSelectedList.get(0).parentFileId,
                                    m_oSelectedList.get(0).contentSrc);
                        }

                        // 최근 실행 파일 정보 변경
                        RecentFileManager recent = RecentFileManager.getInstance();
                        recent.deleteFile( OfficeFileBaseActivity.this, m_oSelectedList.get(0).getAbsolutePath(),
                                m_oSelectedList.get(0).serviceType,
                                m_oSelectedList.get(0).accountId );

                        if(strFileId == null)
                            strFileId = "";
                        WebFileManager webManager = WebFileManager.getInstance(OfficeFileBaseActivity.this);
                        if(isFolder)
                            webManager.renameWebFolder(m_nItemServiceType, m_strAccountId, strPath, strName, strNewName, strFileId);
                        else
                            webManager.renameWebFile(m_nItemServiceType, m_strAccountId, strPath, strName, strExt, strNewName, strFileId);
                    }
                    else
                    {
                        // A failed rename reports error -3 only when the new full name equals the
                        // old one.
                        if( strSrcFile.equals( strDstFile ) )
                            onErrorMessage( -3 , false );
                    }

                } catch (WebStorageException e) {
                    // The error code travels as the exception message; an empty message is shown as -1.
                    final int nError = e.getMessage() == null || e.getMessage().length() <= 0 ? -1 : Integer.parseInt( e.getMessage() );
                    m_oHandler.post(new Runnable() {
                        @Override
                        public void run()
                        {
                            onErrorMessage( nError, true );
                        }
                    });
                }

                // Always posted, whether the rename succeeded or threw. The CLOSE action closes
                // the progress dialog and reloads the list on the UI thread.
                onPostAction(FMACTION_WEB_STORAGE_CLOSE);
            }
        }).start();

    }

    private boolean isOperationExist()
    {
        if( m_oSelectedList == null || m_oSelectedList.size() == 0 )
            return false;

        return true;
    }


    /**
     * For a locked DRM file, a content judge of 0 means an expired licence and stops with a toast.
     * Otherwise the DRM category is added to the launch intent. If there is no intent or it fails
     * to start, a not-supported toast is shown.
     */
    public void onUnknownExt(String strFile)
    {
        DRM oDRM = DRM.getInstance();

        String strCat = null;

        if( oDRM.isDRM(strFile, this) > 0 ) // DRM and locked case.
        {
            int nExpired = oDRM.getDrmContentJudge(oDRM.getContentType(strFile));
            if(nExpired == 0)
            {
                onToastMessage(Activity.getString(this, R.string.cm_err_drm_license_expired));
                return;
            }

            strCat = oDRM.getContentCategory(oDRM.getContentType(strFile));
        }

        Intent oUnkownIntent = Utils.getUnknownIntent( this, strFile, null );
        if( oUnkownIntent != null )
        {
            try {
                if(strCat != null && strCat.length() != 0)
                    oUnkownIntent.addCategory(strCat);

                Activity.startActivity(this, oUnkownIntent);
                return;
            } catch( Exception e ) {}
        }

        onToastMessage(Activity.getString(this, R.string.po_msg_not_support_app));
    }

    private void createWebFolder()
    {
        final WebStorageAPI oAPI = WebStorageAPI.getInstance();

        // A local view reports an unknown error, and no network gives a toast. In both cases no
        // progress dialog or thread starts.
        if(m_nServiceType == -1)
        {
            onToastMessage(Activity.getString(this, R.string.fm_err_unknown));
        }
        else if( !Utils.isNetworkConnected( this ) )
        {
            onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
        }
        else
        {
            m_oWebProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME()  );
            m_oWebProgress.setCanceledOnTouchOutside(false);
            m_oWebProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_create));
            m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener () {
                boolean isConsumed = false;

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    if( Utils.isSystemKey( keyCode ) )
                        isConsumed = false;
                    else
                    {
                        onToastMessage(Activity.getString(OfficeFileBaseActivity.this, R.string.fm_err_webstorage_busy));
                        isConsumed = true;
                    }
                    return isConsumed;
                }
            });
            m_oWebProgress.show();

            new Thread( new Runnable(){
                @Override
                public void run()
                {
                    // The reply starts as success (arg1 0). A false return sets -1, and a
                    // WebStorageException sets the code carried in its message.
                    Message oMessage = m_oWebHandler.obtainMessage(FMACTION_WEB_STORAGE_CLOSE);
                    oMessage.arg1 = 0; // success
                    String strName = m_strNewName;

                    try
                    {
                        if( oAPI.createFolder(OfficeFileBaseActivity.this, m_nServiceType, m_strStorageId, m_strCurFileId, m_strCurPath, strName) )
                        {
                            WebFileManager webManager = WebFileManager.getInstance(OfficeFileBaseActivity.this);
                            // On success the created item returned by the API is stored in the web
                            // cache for this account.
                            webManager.insertWebFile( WebStorageAPI.responseFileItem, m_strStorageId );
                        }
                        else
                            oMessage.arg1 = -1;

                    } catch (WebStorageException e) {
                        oMessage.arg1 = (e).getMessage() == null || (e).getMessage().length() <= 0 ? -1 : Integer.parseInt( e.getMessage() );
                    }

                    // Always sent. ActionHandler then closes the progress dialog and either
                    // reloads the list or shows the web error.
                    m_oWebHandler.sendMessage(oMessage);
                }
            }).start();
        }
    }

    /**
     * Leaves m_oPostItem as it was, for actions that do not need a target item.
     */
    public void onPostAction(int nAction)
    {
        m_nAction = nAction;
        m_oHandler.post(m_runAction);
    }

    public void onPostAction(int nAction, FileListItem oItem)
    {
        m_nAction = nAction;
        m_oPostItem = oItem;
        m_oHandler.post(m_runAction);
    }

    public void setTitleBar()
    {
        // Manage mode hides the icon and action buttons, shows Select All, and titles the bar with
        // the count: the singular string for 1 item, the plural one otherwise.
        if( m_nInternalMode == 5 )
        {
            m_ivTitle.setVisibility(View.GONE);

            m_btnTitleMenuNew.setVisibility(View.GONE);
            m_btnTitleMenuSort.setVisibility(View.GONE);
            m_btnTitleMenuSearch.setVisibility(View.GONE);
            m_btnTitleMenuMore.setVisibility(View.GONE);
            m_btnTitleMenuSelectAll.setVisibility(View.VISIBLE);

            String strTitle;
            if(m_oSelectedList.size() == 1)
            {
                strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_singular ),
                        m_oSelectedList.size() );
            }
            else
            {
                strTitle = String.format(Activity.getString(this, R.string.fm_msg_item_select_plural ),
                        m_oSelectedList.size() );
            }
            m_tvTitle.setText( strTitle );
            return;
        }

        switch( m_nListType )
        {
        case 1:
            m_layoutTitleBar.setVisibility(View.VISIBLE);
            m_nTitleId = R.string.po_title_browser;

            m_tvTitle.setText(m_nTitleId);
            m_tvTitle.append("  ");

            m_ivTitle.setVisibility(View.VISIBLE);
            m_ivTitle.setImageResource(R.drawable.title_ico_browser);
            m_btnTitleMenuNew.setVisibility(View.VISIBLE);
            m_btnTitleMenuSearch.setVisibility(View.VISIBLE);

            // With an external SD card at the storage root of list type 1, the More button is
            // hidden.
            if( DeviceConfig.ExternalSD.useExternalSD() && m_strCurPath.equals(getRootPath(m_nStorageType)) )
                m_btnTitleMenuMore.setVisibility(View.GONE);
            else
                m_btnTitleMenuMore.setVisibility(View.VISIBLE);

            m_btnTitleMenuSort.setVisibility(View.GONE);
            m_btnTitleMenuSelectAll.setVisibility(View.GONE);
            break;
        case 2:
            m_layoutTitleBar.setVisibility(View.VISIBLE);
            m_nTitleId = 0;

            m_tvTitle.setText(m_strActionBarStorageName);
            m_tvTitle.append("  ");

            // The service icon is taken from WSConfigDataList at the index of the current service
            // type, and only when that list is non-empty.
            if( WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() != 0 )
            {
                m_ivTitle.setVisibility(View.VISIBLE);
                m_ivTitle.setImageBitmap( WebStorageAPI.WSConfigDataList.get( m_nServiceType ).WSIcon2 );
            }

            m_btnTitleMenuSearch.setVisibility(View.VISIBLE);
            m_btnTitleMenuMore.setVisibility(View.VISIBLE);

            m_btnTitleMenuNew.setVisibility(View.VISIBLE);
            m_btnTitleMenuSort.setVisibility(View.GONE);
            m_btnTitleMenuSelectAll.setVisibility(View.GONE);
            break;
        case 3:
            m_layoutTitleBar.setVisibility(View.VISIBLE);
            m_nTitleId = R.string.po_title_all_types;
            m_tvTitle.setText(m_nTitleId);
            m_tvTitle.append("  ");

            m_ivTitle.setVisibility(View.VISIBLE);
            m_ivTitle.setImageResource(R.drawable.title_ico_type);

            m_btnTitleMenuNew.setVisibility(View.VISIBLE);
            m_btnTitleMenuSort.setVisibility(View.VISIBLE);
            m_btnTitleMenuSearch.setVisibility(View.GONE);
            m_btnTitleMenuMore.setVisibility(View.GONE);
            m_btnTitleMenuSelectAll.setVisibility(View.GONE);
            break;
        case 4:
            m_layoutTitleBar.setVisibility(View.VISIBLE);
            m_nTitleId = R.string.po_title_types;
            m_tvTitle.setText(m_nTitleId);
            m_tvTitle.append("  ");

            m_ivTitle.setVisibility(View.VISIBLE);
            m_ivTitle.setImageResource(R.drawable.title_ico_type);

            m_btnTitleMenuNew.setVisibility(View.VISIBLE);
            m_btnTitleMenuSort.setVisibility(View.GONE);
            m_btnTitleMenuSearch.setVisibility(View.GONE);
            m_btnTitleMenuMore.setVisibility(View.VISIBLE);
            m_btnTitleMenuSelectAll.setVisibility(View.GONE);
            break;
        case 5:
            m_layoutTitleBar.setVisibility(View.VISIBLE);
            m_nTitleId = R.string.po_title_favorite;
            m_tvTitle.setText(m_nTitleId);
            m_tvTitle.append("  ");

            m_ivTitle.setVisibility(View.VISIBLE);
            m_ivTitle.setImageResource(R.drawable.title_ico_favorite);
            m_btnTitleMenuNew.setVisibility(View.VISIBLE);
            m_btnTitleMenuSort.setVisibility(View.GONE);
            m_btnTitleMenuSearch.setVisibility(View.GONE);
            m_btnTitleMenuMore.setVisibility(View.VISIBLE);
            m_btnTitleMenuSelectAll.setVisibility(View.GONE);
            break;
        default:
            break;
        }

        // Without an editor the New button is always hidden, whatever the list type set.
        if( CMModelDefine.B.HAS_EDITOR() == false )
        {
            m_btnTitleMenuNew.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the saved field and direction for this list type (types 1 and 2 share key 31) and
     * re-sorts only if either differs from the adapter. For list type 5, sort field 6 reloads the
     * list instead; type 4 sorts the types list.
     */
    public void setSortField()
    {
        int nSortField = m_oFileAdapter.getSortField();
        boolean bAsc = true;

        switch( m_nListType )
        {
        case 1:
        case 2:
            nSortField = m_oSetting.getIntPreference(this, 31, m_oFileAdapter.getSortField());
            bAsc = m_oSetting.isAscending(this, 31, nSortField);
            break;
        case 3:
            nSortField = m_oSetting.getIntPreference(this, 32, m_oFileAdapter.getSortField());
            bAsc = m_oSetting.isAscending(this, 32, nSortField);
            break;
        case 4:
            nSortField = m_oSetting.getIntPreference(this, 33, m_oFileAdapter.getSortField());
            bAsc = m_oSetting.isAscending(this, 33, nSortField);
            break;
        case 5:
            nSortField = m_oSetting.getIntPreference(this, 34, m_oFileAdapter.getSortField());
            bAsc = m_oSetting.isAscending(this, 34, nSortField);
            break;
        default:
            break;
        }

        if(nSortField != m_oFileAdapter.getSortField() || bAsc != m_oFileAdapter.isAscending())
        {
            m_oFileAdapter.setSortField(nSortField);
            m_oFileAdapter.setAscending(bAsc);

            // Favorite 의 수정날짜 정렬은 업데이트 리스트를 다시 받는다.
            if( (m_nListType == 5) && nSortField == 6)
            {
                onUpdateList();
                return;
            }

            if( m_nListType == 4 )
            {
                m_oFileAdapter.sortTypesList();
                m_oFileAdapter.notifyDataSetChanged();
            }
            else
            {
                m_oFileAdapter.sortFileList();
                m_oFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true only if a popup existed and was closed. The field is cleared so later checks
     * see no popup.
     */
    public boolean dismissPopupWindow()
    {
        boolean bFlag = false;
        if( m_oMenuPopup != null  )
        {
            m_oMenuPopup.dismiss();
            m_oMenuPopup = null;
            bFlag = true;
        }
        return bFlag;
    }


    /**
     * Expects m_oWebProgress to be set, as it is after renameWebFolder or createWebFolder have
     * shown their dialog.
     */
    private void closeWebProgress()
    {
        if( m_oWebProgress.isShowing() )
            m_oWebProgress.dismiss();
        m_oWebProgress = null;
    }

    @Override
    public void onErrorMessage(int nError, boolean isWebError)
    {
        // Web errors are looked up in WSError, all other codes in FileError.
        onToastMessage(isWebError ? WSError.getErrorMessage(this, nError) : FileError.getErrorMessage(this, nError));
    }

    public void fileManageClose()
    {
        if( m_nInternalMode == 5 )
        {
            // The internal mode goes back to 4 for list type 5, 1 for types 1 and 2, and 0
            // otherwise, before sliding and normal selection are restored.
            m_nInternalMode = 0;

            if( m_nListType == 5 )
                m_nInternalMode = 4;
            else if( m_nListType == 1 || m_nListType == 2 )
                m_nInternalMode = 1;

            m_oSlidingMenu.setSlidingEnabled(true);
            setSelectMode(0);
            setTitleBar();
            onOrientationChanged();
        }
    }

    private void setActionBarList( int nOption )
    {
        m_oActionList = new ArrayList<FileActionBarItem>();

        switch(nOption)
        {
        // Option 0 lists the new-document choices. When the default-format preference 11 is 1, or
        // the model does not use a default format, ids 21, 23 and 25 are used, otherwise 20, 22
        // and 24. Text (26) is always last.
        case 0:
            if( CMModelDefine.B.USE_DEFAULT_FORMAT() ) {
                int nDefault = RuntimeConfig.getInstance().getIntPreference(this, 11, 1);
                if(nDefault == 1) {
                    m_oActionList.add(new FileActionBarItem( 21, R.drawable.ico_file_docx, Activity.getString(this, R.string.po_menu_item_new_doc) ));
                    m_oActionList.add(new FileActionBarItem( 23, R.drawable.ico_file_xlsx, Activity.getString(this, R.string.po_menu_item_new_xls) ));
                    m_oActionList.add(new FileActionBarItem( 25, R.drawable.ico_file_pptx, Activity.getString(this, R.string.po_menu_item_new_ppt) ));
                } else {
                    m_oActionList.add(new FileActionBarItem( 20, R.drawable.ico_file_doc, Activity.getString(this, R.string.po_menu_item_new_doc) ));
                    m_oActionList.add(new FileActionBarItem( 22, R.drawable.ico_file_xls, Activity.getString(this, R.string.po_menu_item_new_xls) ));
                    m_oActionList.add(new FileActionBarItem( 24, R.drawable.ico_file_ppt, Activity.getString(this, R.string.po_menu_item_new_ppt) ));
                }
            } else {
                m_oActionList.add(new FileActionBarItem( 21, R.drawable.ico_file_docx, Activity.getString(this, R.string.po_menu_item_new_doc) ));
                m_oActionList.add(new FileActionBarItem( 23, R.drawable.ico_file_xlsx, Activity.getString(this, R.string.po_menu_item_new_xls) ));
                m_oActionList.add(new FileActionBarItem( 25, R.drawable.ico_file_pptx, Activity.getString(this, R.string.po_menu_item_new_ppt) ));
            }
            m_oActionList.add(new FileActionBarItem( 26, R.drawable.ico_file_txt, Activity.getString(this, R.string.po_menu_item_new_txt) ));
            break;

        // Option 99 puts help first, then the items for the current list type. Sync start or
        // cancel is added only in list type 1 when the sync folder is in use.
        case 99:
            m_oActionList.add(new FileActionBarItem(7, 0, Activity.getString(this, R.string.po_menu_item_help) ));
            switch(m_nListType)
            {
            case 1:
                m_oActionList.add(new FileActionBarItem( 1, 0, Activity.getString(this, R.string.po_menu_item_new_folder)));
                m_oActionList.add(new FileActionBarItem( 3, 0, Activity.getString(this, R.string.po_menu_item_manage) ));
                m_oActionList.add(new FileActionBarItem( 6, 0, Activity.getString(this, R.string.po_menu_item_sort)));
                m_oActionList.add(new FileActionBarItem( 8, 0, Activity.getString(this, R.string.po_menu_item_setting) ));

                if (WebStorageAPI.useSyncFolder(this))
                {
                    if (WebStorageAPI.getSyncStatus() == 0)
                        m_oActionList.add(new FileActionBarItem(9, 0, Activity.getString(this, R.string.po_menu_item_sync_folder)));
                    else
                        m_oActionList.add(new FileActionBarItem(10, 0, Activity.getString(this, R.string.po_menu_item_sync_cancel)));
                }
                break;
            case 2:
                m_oActionList.add(new FileActionBarItem( 1, 0, Activity.getString(this, R.string.po_menu_item_new_folder)));
                // Vendor "FV05" gets no manage item in list type 2.
                if( !CMModelDefine.S.CURRENT_VENDOR().equals("FV05") )
                    m_oActionList.add(new FileActionBarItem( 3, 0, Activity.getString(this, R.string.po_menu_item_manage) ));
                m_oActionList.add(new FileActionBarItem( 5, 0,Activity.getString(this, R.string.po_menu_item_refresh) ));
                m_oActionList.add(new FileActionBarItem( 6, 0, Activity.getString(this, R.string.po_menu_item_sort) ));
                m_oActionList.add(new FileActionBarItem( 8, 0, Activity.getString(this, R.string.po_menu_item_setting) ));
                break;
            case 4:
                m_oActionList.add(new FileActionBarItem( 3, 0, Activity.getString(this, R.string.po_menu_item_manage) ));
                m_oActionList.add(new FileActionBarItem( 6, 0, Activity.getString(this, R.string.po_menu_item_sort) ));
                m_oActionList.add(new FileActionBarItem( 8, 0, Activity.getString(this, R.string.po_menu_item_setting) ));
                break;
            case 5:
                m_oActionList.add(new FileActionBarItem( 3, 0, Activity.getString(this, R.string.po_menu_item_manage) ));
                m_oActionList.add(new FileActionBarItem( 6, 0, Activity.getString(this, R.string.po_menu_item_sort) ));
                m_oActionList.add(new FileActionBarItem( 8, 0, Activity.getString(this, R.string.po_menu_item_setting) ));
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
    }

    private void showActionBarMorePopup()
    {
        LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, "layout_inflater");
        setActionBarList(99);
        FileActionBarAdapter oAdapter = new FileActionBarAdapter(this, m_oActionList);
        View oView = inflater.inflate(R.layout.fm_actionbar_popup, null);
        ListView listView = (ListView) citrix.android.view.View.findViewById(oView, R.id.fm_more_list);
        listView.setAdapter(oAdapter);
        listView.setOnItemClickListener(m_oItemClickListener);


        // Here nOffsetX holds the popup width and nPopupWidth holds the leftward shift, and
        // fitToTheItemWidth returns them in that order.
        int nPopupWidth = m_nMoreOffsetX;
        int nOffsetX = Utils.dipToPixel(this, MORE_POPUP_WIDTH);

        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int nPopupHeight = 0;

        if( m_oActionList.size() != 0 )
        {
            // The height is 44 dp per item plus 1 px. For example, 5 items at a density of 2 give
            // 5 × 88 + 1 = 441 px.
            nPopupHeight += Utils.dipToPixel(Activity.getApplicationContext(this), 44) * ( m_oActionList.size() );

            // over line check.
            int nLineWidth = 1;
            nPopupHeight += nLineWidth;
        }

        // check item width size.
        int[] nSize = fitToTheItemWidth(nOffsetX, nPopupWidth);
        nOffsetX = nSize[0];
        nPopupWidth = nSize[1];

        m_oMenuPopup = new PopupWindow(oView, nOffsetX, nPopupHeight);
        m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
        m_oMenuPopup.setFocusable(true);
        m_oMenuPopup.setTouchable(true);
        m_oMenuPopup.setOutsideTouchable(true);
        m_oMenuPopup.setClippingEnabled(false);

        // When the popup was opened by the MENU key, its content takes key focus. A second MENU
        // press closes it and sets m_bMenuKeyDown, so the following key-up does not reopen it and
        // then clears the flag. Every key is consumed while the popup is shown.
        if( m_bMenuKeyDown )
        {
            m_oMenuPopup.getContentView().setFocusableInTouchMode(true);
            m_oMenuPopup.getContentView().setOnKeyListener( new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if( keyCode == KeyEvent.KEYCODE_MENU )
                    {
                        dismissPopupWindow();
                        m_bMenuKeyDown = true;
                    }
                    return true;
                }
            });
        }

        m_oMenuPopup.setOnDismissListener(m_oDismissListener);
        // The popup drops below the More button, shifted left by the fitted offset.
        m_oMenuPopup.showAsDropDown( m_btnTitleMenuMore, -nPopupWidth, 0 );
        m_oMenuPopup.update();
        m_btnTitleMenuMore.setSelected(true);
    }

    private void showActionBarNewFormPopup()
    {
        LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, "layout_inflater");
        setActionBarList(0);
        FileActionBarAdapter oAdapter = new FileActionBarAdapter(this, m_oActionList);
        View oView = inflater.inflate(R.layout.fm_actionbar_popup, null);
        ListView listView = (ListView) citrix.android.view.View.findViewById(oView, R.id.fm_more_list);
        listView.setAdapter(oAdapter);
        listView.setOnItemClickListener(m_oItemClickListener);

        // The New form popup starts at 169 dp wide. Its leftward shift is m_nFormOffsetX, except
        // 73 dp at the external-SD root of list type 1 and in list types 4 and 5.
        int nPopupWidth = Utils.dipToPixel(this, NEW_FORM_POPUP_WIDTH);

        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int nPopupHeight = 0;

        if( m_oActionList.size() != 0 )
        {
            nPopupHeight += Utils.dipToPixel(Activity.getApplicationContext(this), 44) * ( m_oActionList.size() );

            // over line check.
            int nLineWidth = 1;
            nPopupHeight += nLineWidth;
        }

        int nOffsetX = m_nFormOffsetX;
        if( (m_nListType == 1 && DeviceConfig.ExternalSD.useExternalSD() && m_strCurPath.equals(getRootPath(m_nStorageType)))
            || m_nListType == 5
            || m_nListType == 4 )
        {
            nOffsetX =  m_nOrientation == Configuration.ORIENTATION_PORTRAIT ? Utils.dipToPixel(this, 50 + 23) : Utils.dipToPixel(this, 13 + 60);
        }

        // check item width size.
        int[] nSize = fitToTheItemWidth(nPopupWidth, nOffsetX);
        nPopupWidth = nSize[0];
        nOffsetX = nSize[1];

        m_oMenuPopup = new PopupWindow(oView, nPopupWidth, nPopupHeight);
        m_oMenuPopup.setBackgroundDrawable(Activity.getResources(this).getDrawable(R.drawable.popover_bg));
        m_oMenuPopup.setFocusable(true);
        m_oMenuPopup.setOutsideTouchable(true);
        m_oMenuPopup.setClippingEnabled(false);
        m_oMenuPopup.setOnDismissListener(m_oDismissListener);
        m_oMenuPopup.showAsDropDown(m_btnTitleMenuNew, -nOffsetX, 0);
        m_oMenuPopup.update();
        m_btnTitleMenuNew.setSelected(true);
    }

    /**
     * Negative content types are ignored. A local folder with no free blocks stops with an
     * insufficient-memory toast, and an empty extension for the content type stops silently.
     */
    private void openNewForm(int nContentType, String strFilePath, String strTemplate)
    {
        if( nContentType >= 0)
        {
            // Check memory size.
            if( m_nServiceType == -1 && FileUtils.getFreeBlock(strFilePath) == 0 )
                onToastMessage(Activity.getString(this, R.string.fm_err_insufficient_memory));
            else
            {
                String strExt = FileUtils.getFileExtension(nContentType, true);

                if (strExt != null && strExt.length() != 0 ) {
                    Intent intent = new Intent(this, OfficeLauncherActivity.class);
                    intent.putExtra("key_content_type", nContentType);

                    if(m_nServiceType != -1)
                    {
                        String strFileName = new String();

                        if(strExt.equals(".doc") || strExt.equals(".docx"))
                            strFileName = Activity.getResources(this).getString(R.string.cm_default_file_name_doc);
                        else if(strExt.equals(".hwp"))
                            strFileName = Activity.getResources(this).getString(R.string.cm_default_file_name_hwp);
                        else if(strExt.equals(".xls") || strExt.equals(".xlsx"))
                            strFileName = Activity.getResources(this).getString(R.string.cm_default_file_name_xls);
                        else if(strExt.equals(".ppt") || strExt.equals(".pptx"))
                            strFileName = Activity.getResources(this).getString(R.string.cm_default_file_name_ppt);
                        else if(strExt.equals(".txt"))
                            strFileName = Activity.getResources(this).getString(R.string.cm_default_file_name_txt);

                        // A web file gets the default name for its extension, numbered until the
                        // web cache has no match. If "Name.docx" and "Name 1.docx" exist the count
                        // ends at 2, giving "Name 2.docx".
                        int nCount = 0;

                        // substring(1) drops the dot, so ".docx" is compared as "docx".
                        while( WebFileManager.getInstance(this).isExistWebFile(m_nServiceType, m_strStorageId, m_strCurPath,
                               (nCount > 0 ? strFileName + " " + String.valueOf(nCount) : strFileName), strExt.substring(1)) )
                            nCount++;

                        // A slash is added unless the current path already ends with one.
                        String strPath = m_strCurPath + (m_strCurPath != null && m_strCurPath.endsWith("/") ? "" : "/") + (nCount > 0 ? strFileName + " " + String.valueOf(nCount) : strFileName);
                        intent.putExtra("key_new_file", strPath + strExt);
                    }
                    else
                        intent.putExtra( "key_new_file", FileUtils.decideFileName(this, strExt, strFilePath ) );

                    if( strTemplate != null && strTemplate.length() != 0 ) {
                        // If has template file.
                        intent.putExtra("INTCMD", 2);
                        intent.putExtra("key_template_file", strTemplate);
                    } else {
                        // INTCMD 1 creates a blank document; INTCMD 2, used with a template path,
                        // starts from that template.
                        intent.putExtra("INTCMD", 1);
                    }

                    if( m_nServiceType != -1 )
                    {
                        intent.putExtra( "key_sync_file_path", m_strCurPath );
                        intent.putExtra( "key_sync_target_id", m_strCurFileId );
                        intent.putExtra( "key_sync_storage_id", m_strStorageId );
                        intent.putExtra( "key_sync_service_type", m_nServiceType );
                    }

                    startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT );
                }
            }
        }
    }

    /**
     * Saves the working field and direction under the key for this list type. Types 1 and 2 share
     * key 31, so they always sort alike.
     */
    private void setSortInfo()
    {
        RuntimeConfig setting = RuntimeConfig.getInstance();

        switch( m_nListType )
        {
        case 1:
        case 2:
            setting.setIntPreference(this, 31, m_nSortField);
            setting.setAscending(this, 31, m_nSortField, m_bAscending);
            break;
        case 3:
            setting.setIntPreference(this, 32, m_nSortField);
            setting.setAscending(this, 32, m_nSortField, m_bAscending);
            break;
        case 4:
            setting.setIntPreference(this, 33, m_nSortField);
            setting.setAscending(this, 33, m_nSortField, m_bAscending);
            break;
        case 5:
            setting.setIntPreference(this, 34, m_nSortField);
            setting.setAscending(this, 34, m_nSortField, m_bAscending);
            break;
        default:
            break;
        }

    }

    /**
     * Switches to a new field with that field's saved direction, not the direction of the field
     * left behind.
     */
    private void setSortField(int nSortField)
    {
        m_nSortField = nSortField;
        m_bAscending = isAscending(nSortField);
    }

    /**
     * Flips the working direction, as when the current field is tapped again in the sort dialog.
     */
    private void setAscending(int nSortField)
    {
        m_bAscending = !m_bAscending;
    }

    private int getSortField()
    {
        // Defaults to field 1, except list type 5, which defaults to field 6.
        int nSortField = 1;
        RuntimeConfig setting = RuntimeConfig.getInstance();

        switch( m_nListType )
        {
        case 1:
        case 2:
            nSortField = setting.getIntPreference(this, 31, 1);
            break;
        case 3:
            nSortField = setting.getIntPreference(this, 32, 1);
            break;
        case 4:
            nSortField = setting.getIntPreference(this, 33, 1);
            break;
        case 5:
            nSortField = setting.getIntPreference(this, 34, 6);
            break;
        default:
            break;
        }
        return nSortField;
    }

    private boolean isAscending(int nSortField)
    {
        boolean bAsc = true;
        RuntimeConfig setting = RuntimeConfig.getInstance();

        switch( m_nListType )
        {
        case 1:
        case 2:
            bAsc = setting.isAscending(this, 31, nSortField);
            break;
        case 3:
            bAsc = setting.isAscending(this, 32, nSortField);
            break;
        case 4:
            bAsc = setting.isAscending(this, 33, nSortField);
            break;
        case 5:
            bAsc = setting.isAscending(this, 34, nSortField);
            break;
        default:
            break;
        }
        return bAsc;
    }

    /**
     * Media broadcasts carry a file: data URI. A filter without the file scheme would not match
     * them.
     */
    private IntentFilter getSdcardIntentFilter()
    {
        IntentFilter oFilter = new IntentFilter();
        oFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        oFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        oFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        oFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        oFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        oFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        oFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        oFilter.addAction(Intent.ACTION_MEDIA_NOFS);
        oFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        oFilter.addDataScheme("file");
        return oFilter;
    }

    /**
     * Copies the item's service, storage type, folder and account, which the picker launch and its
     * result rely on.
     */
    private void setOperationItemInfo(FileListItem oItem)
    {
        m_nItemServiceType = oItem.serviceType;
        m_nItemStorageType = oItem.type;
        m_strItemPath = oItem.path;
        m_strAccountId = oItem.accountId;
    }

    private PopupWindow.OnDismissListener m_oDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss()
        {
            // Runs however the popup closes, by code or by a touch outside, so the field and all
            // button highlights are always reset.
            m_oMenuPopup = null;
            m_tvTitle.setSelected(false);
            m_btnTitleMenuNew.setSelected(false);
            m_btnTitleMenuMore.setSelected(false);
        }
    };

    private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id)
        {
            // The popup is closed first, and types-list loading is stopped, before any action
            // runs.
            dismissPopupWindow();

            if(m_nListType  == 4 )
                onTypesListLoadingStop( true );

            FileActionBarItem item = m_oActionList.get(position);

            // 사용자가 설정 도큐먼트 폴더 설정을 하지 않았을 때
            // 설정 경로를 받아오지 못 할 때는 기본 폴더로 설정함
            String strPath = RuntimeConfig.getInstance().getStringPreference(OfficeFileBaseActivity.this, 15, null);
            // New documents go to the current folder in list types 1 and 2, or to external storage
            // at the storage-1 root. Other lists use preference 15 when it is set.
            if(m_nListType == 1 || m_nListType == 2 )
            {
                strPath = m_strCurPath;
                if( m_nStorageType == 1 && m_strCurPath.equals(getRootPath(m_nStorageType)) )
                    strPath = Environment.getExternalStorageDirectory().toString();
            }
            else {
                if (strPath == null) {
                    strPath = Environment.getExternalStorageDirectory().toString();
                }
            }

            switch(item.m_nMenuId)
            {
            case 1:
                onNewFolder();
                break;
            case 3:
                onManageFile();
                break;
            case 4:
                onUpload();
                break;
            case 5:
                onRefresh();
                break;
            case 6:
                onSortBy();
                break;
            case 7:
                onHelp();
                break;
            case 8:
                onSetting();
                break;
            case 9:
                m_oFileDialog = new FileManagerDialog( OfficeFileBaseActivity.this, null );
                m_oFileDialog.selvasSyncDlg();
                break;
            case 10:
                onSyncCancel();
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            {
                // Menu ids map to content types: 20→1, 21→4, 22→3, 23→6, 24→2, 25→5, 26→8. Types 4
                // to 6 go through the template list, as in the DIALOG_MENU_NEW_FORM result.
                int nContentType = 1;
                if( item.m_nMenuId == 20 )
                    nContentType = 1;
                else if( item.m_nMenuId == 21 )
                    nContentType = 4;
                else if( item.m_nMenuId == 22 )
                    nContentType = 3;
                else if( item.m_nMenuId == 23 )
                    nContentType = 6;
                else if( item.m_nMenuId == 24 )
                    nContentType = 2;
                else if( item.m_nMenuId == 25 )
                    nContentType = 5;
                else if( item.m_nMenuId == 26 )
                    nContentType = 8;

                switch( nContentType )
                {
                case 4:
                case 5:
                case 6:
                {
                    Intent intent = new Intent(OfficeFileBaseActivity.this, TemplateListActivity.class);
                    intent.putExtra( "key_content_type", nContentType );
                    intent.putExtra( "key_current_file", strPath );
                    startActivityForResult(intent, PODefine.Request.DIALOG_TEMPLATE_LIST );
                    return;
                }
                default:
                    openNewForm(nContentType, strPath, null);
                    return;
                }
            }
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                // Storage items carry their own account and service, passed on so the caller can
                // open that storage.
                onMoveStorage(item.m_nMenuId, item.m_strUserId, item.m_nServiceType);
                break;
            case 100:
                onAutoSaveTest();
                break;

            default:
                break;
            }
        }
    };

    //check item width size.
    public int[] fitToTheItemWidth(int popupWindowWidth, int nOffsetX)
    {
        // Widens the popup to its widest item and moves the offset by the same amount, then limits
        // the width to the screen width minus 10 px, lowering the offset to match. Example: 288 px
        // wide, widest item 320 and screen 300 gives offset +32, then 290 − 320 = −30, width 290.
        TextView tv = new TextView(this);
        if(tv != null)
        {
            tv.setWidth(popupWindowWidth);
            // Text is measured at the 17.33 sp size used by the popup rows.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.33f);

            int nBas = Utils.dipToPixel(this, 1); // icon 두께가 1dp 가 있다. 그것을 씀
            int width = Utils.dipToPixel(this, 4);
            int nSize = Utils.dipToPixel(this, 42.67f); // icon size
            int nWidth = 0;
            int nIndex = m_oActionList.size();
            for(int i = 0 ; i < nIndex ; i++)
            {
                FileActionBarItem item = m_oActionList.get(i);
                int nItemWidth = 0;

                // New-document items (ids 20 to 26) also reserve an icon of 42.67 dp plus 1 dp.
                if( item.m_nMenuId >= 20 && item.m_nMenuId <= 26 )
                    nItemWidth += (nBas + nSize);

                // Each item needs its measured text width, plus one pixel per character and 4 dp
                // on each side.
                nItemWidth += (int)tv.getPaint().measureText( item.m_strText ) + (item.m_strText.length()) + (width * 2);
                if(nWidth < nItemWidth)
                    nWidth = nItemWidth;
            }

            if(popupWindowWidth < nWidth)
            {
                nOffsetX += nWidth - popupWindowWidth;
                popupWindowWidth = nWidth;
            }
        }
        // The screen limit is applied even when no item needed more room.
        int nWid = Utils.getScreenWidthPixels(this) - 10;

        if(nWid < popupWindowWidth) {
            nOffsetX += nWid - popupWindowWidth;
            popupWindowWidth = nWid;
        }
        return new int[]{popupWindowWidth, nOffsetX};
    }

    /**
     * Walks a local folder tree. Every file counts toward the total, hidden files included. Only
     * non-hidden files whose extension FileUtils.isSupported accepts count as supported.
     */
    private void deleteCountInfo( File deleteFile )
    {
        String[] strChildren = deleteFile.list();
        if( strChildren != null )
        {
            for( String str : strChildren)
            {
                File childFile = new File( deleteFile, str );

                // Check child folder.
                if( childFile.isDirectory() )
                {
                    deleteCountInfo(childFile);
                }
                else
                {
                    String strExt = "";
                    String name = childFile.getName();
                    // A name without a dot gets the extension "".
                    int nIndex = name.lastIndexOf(".");
                    if( nIndex != -1 )
                    {
                        strExt = name.substring( nIndex + 1 );
                    }

                    m_nTotalDeleteCount++;

                    if( childFile.isHidden() )
                        continue;
                    if( !FileUtils.isSupported(strExt) )
                        continue;

                    m_nSupportDeleteCount++;
                }
            }
        }
    }

    protected void lockScreenOrientation()
    {
        // The sensor variants keep the current orientation but still allow either direction of it.
        if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
              setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
       else
              setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void isSdCardAction(String nowAction)
    {
    }

    /**
     * Loads the current folder into the list again.
     */
    public void fillFileList()
    {
        updateList();
    }

    /**
     * True while the phone sync folder (Selvas sync) is in use.
     */
    public boolean isOnPSyncEnabled()
    {
        return WebStorageAPI.useSyncFolder(this);
    }

    /**
     * Replaced by each unzip call. The OK handler of prompt 101 sends CMD_RESPONSE_OVERWRITE to
     * the handler current at that moment.
     */
    public UnzipProgressHandler unzipProgressHandler;

    public void fileOperationExtract( FileListItem oItem, boolean bIsMove )
    {
        // Opens the archive's file list for preview. The result returns as DIALOG_OPEN_EXTRACT.
        Intent oIntent = new Intent(this, UnzipFileListActivity.class);
        oIntent.putExtra( "key_zip_file", oItem.getAbsolutePath() );
        oIntent.putExtra( "key_zip_move", bIsMove );
        oIntent.putExtra( "key_zip_unuse_extract", true );
        startActivityForResult( oIntent, PODefine.Request.DIALOG_OPEN_EXTRACT );
    }

    public void unzip(String strPath, String strCharset, boolean bMove)
    {
        // A null path starts nothing. The progress handler reports back through
        // unzipCallbackHandler.
        if( strPath != null )
        {
            unzipProgressHandler = new UnzipProgressHandler(this, unzipCallbackHandler, strPath, bMove, strCharset);
        }
    }

    /**
     * Runs unzip callbacks on the UI thread. arg1 holds the dialog type to show, and obj holds the
     * toast text or the folder to move to. ctx_onDestroy purges it.
     */
    public Handler unzipCallbackHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch( msg.what )
            {
            case UnzipProgressHandler.CB_INPUT_PASSWORD:
                onInputPassword();
                break;
            case UnzipProgressHandler.CB_SHOW_DIALOG:
                int dlgType = msg.arg1;
                createDialog( dlgType );
                break;
            case UnzipProgressHandler.CB_SHOW_TOAST_MESSAGE:
                String strMessage = (String)msg.obj;
                onToastMessage(strMessage);
                break;
            case UnzipProgressHandler.CB_UPDATE_MEDIA:
                onUpdateMedia();
                break;
            case UnzipProgressHandler.CB_MOVE_TO_FOLDER:
                String strPath = (String)msg.obj;
                moveFolder( strPath );
                break;
            default:
                break;
            }
        }
    };

    public void onInputPassword()
    {
        Intent oIntent = new Intent(this, FileManagerInputDialog.class);
        // Opens the input dialog with action type 3 to get the archive password; the result
        // returns as DIALOG_INPUT_PASSWORD.
        oIntent.putExtra("key_action_type", 3);
        startActivityForResult(oIntent, PODefine.Request.DIALOG_INPUT_PASSWORD );
    }

    public void onCloseThread(){
        closeWebProgress();
    }

    public void onTypesListLoadingStop( boolean bIsAllStop )
    {
    }

    //Note : 자동화 테스트 클레스.
    private boolean mStopAutoTestFlag = false;
    /**
     * Index of the file the test reaches next, kept between onAutoSaveTest and
     * reStartAutoSaveTest.
     */
    private int resentOpenFileNumber;
    private ArrayList<FileListItem> m_fixedFileList;
    private FileListItem item;

    /**
     * Uses the current list itself, not a copy. It writes a dated header to AutoSaveLOG.txt in the
     * first item's folder, then walks the files until one is launched. Calendar.HOUR is the
     * 12-hour clock.
     */
    public void onAutoSaveTest()
    {
        m_fixedFileList = m_oFileList;
        Calendar cal = Calendar.getInstance();
        String strPath = m_fixedFileList.get(0).getPath();
        FileWriter fw = null;

        try {
            fw = new FileWriter(strPath + "/" + "AutoSaveLOG.txt", true);
            fw.append( "=============" + cal.get(Calendar.YEAR) +"-"+ (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + " " + cal.get(Calendar.HOUR) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + " =============" + "\n" );
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        for (int i = 0; i < m_fixedFileList.size(); i++) {
            // The index is set before the flag check. When file i launches a document, the next
            // pass stores i + 1 and stops, which is where the run resumes.
            resentOpenFileNumber = i;

            if (mStopAutoTestFlag)
            {
                break;
            }

            item = m_fixedFileList.get(i);
            onAutoSaveTestThread();
        }
    }

    public void reStartAutoSaveTest()
    {
        RuntimeConfig oSetting = RuntimeConfig.getInstance();
        // The run continues only while preference 214 is non-zero.
        int isAutoTest = oSetting.getIntPreference( this, 214, 0 );

        if (isAutoTest == 0 )
        {
            return;
        }

        for (int i = resentOpenFileNumber; i < m_fixedFileList.size(); i++) {
            if (mStopAutoTestFlag)
            {
                break;
            }

            item = m_fixedFileList.get(i);
            onAutoSaveTestThread();
            // The index is moved on after each file, so after a launch it points at the next file
            // and the following pass stops on the flag.
            resentOpenFileNumber += 1;
        }
    }

    public void onAutoSaveTestThread()
    {
        // Folders and items whose type is not 1 are skipped. Zip files show the extract prompt,
        // and txt and pdf files are passed over.
        if ((item.isFolder == true) || (item.type != 1))
        {
            return;
        }

        if( (item.isFolder == false) && item.ext.equalsIgnoreCase("zip") )
        {
            createDialog( 100 );
        }
        else if( item.ext.equalsIgnoreCase("txt") || item.ext.equalsIgnoreCase("TXT") || item.ext.equalsIgnoreCase("pdf") || item.ext.equalsIgnoreCase("PDF") )
        {

        }
        else
        {
            String strPath = item.getAbsolutePath();

            if( item.isSupported() )
            {
                Intent intent = new Intent(this, OfficeLauncherActivity.class);
                intent.putExtra("INTCMD", 0);

                int nPos = strPath.lastIndexOf('/');
                String strTos = strPath.substring(0, nPos);
                String strTtx = strPath.substring(nPos, strPath.length());
                FileWriter fw = null;

                try {
                    fw = new FileWriter(strTos + "/" + "AutoSaveLOG.txt", true);
                    fw.append( "[AutoSave][" + strTtx + "][Open-Start]" + "\n" );
                } catch(IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch(IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                intent.putExtra( "key_filename", strPath );
                // The launcher is opened in auto-save test mode 4. The flag stops the calling loop
                // until the AUTO_SAVE_TEST result clears it.
                intent.putExtra( "key_auto_save_test", 4 );
                mStopAutoTestFlag = true;
                startActivityForResult(intent, PODefine.Request.AUTO_SAVE_TEST );

                RecentFileManager.getInstance().InsertFileInfoToDB( this, strPath );
            }
            else
            {
                // Files the app does not support are handed to onUnknownExt, which tries an
                // external app.
                onUnknownExt( strPath );
            }
        }
    }


}
