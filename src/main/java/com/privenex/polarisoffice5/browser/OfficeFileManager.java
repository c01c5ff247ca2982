/*
 * Runs a file-management screen over a set of selected files, letting the user move, copy, delete,
 * download, upload, copy to a sync folder or send them, on local storage or on web storage. The
 * base class's m_oSelectedList is the shared state: every operation first sets its mode (0, 1 or
 * 2) and hands it to FileManager or FileAsyncController. A move or copy starts FileSelectActivity
 * to pick a destination. The reply in ctx_onActivityResult checks the destination for name clashes
 * and then either opens an overwrite popup, pastes directly, or stores a target in m_oActionItem
 * and posts m_runAction. Web transfers run through that posted runnable, which reads m_nAction and
 * m_oPostItem as set by onPostAction.
 */
package com.privenex.polarisoffice5.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileUpdateHandler;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.text.manager.TEConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also listens for SD-card broadcasts through isSdCardAction. It mixes in the TEConstant.Flag
 * constants so they can be used without qualification.
 */
public class OfficeFileManager extends FileBaseActivity implements SdCardListener, TEConstant.Flag {
    private String tag = "OfficeFileManager";
    /**
     * Topmost activity in the parent chain, found in ctx_onCreate. It is the context given to
     * every OfficeFileUpdateHandler and FileAsyncControlHandler built here.
     */
    private Context m_oRootContext = null;

    /**
     * Values stored in m_nAction. m_runAction has branches only for DOWNLOAD, UPLOAD and CLOSE, so
     * posting NONE or DELETE leaves it with nothing to do.
     */
    static final int FMACTION_NONE = 0;
    static final int FMACTION_WEB_STORAGE_DELETE = 1;
    static final int FMACTION_WEB_STORAGE_DOWNLOAD = 2;
    static final int FMACTION_WEB_STORAGE_UPLOAD = 3;
    static final int FMACTION_WEB_STORAGE_CLOSE = 99;

    private RuntimeConfig m_oSetting;

    /**
     * Written by onPostAction just before the runnable is posted, and read only when it runs. If
     * two posts are queued, both runs see the value stored last.
     */
    int m_nAction = FMACTION_NONE;

    /**
     * Id of the duplicate popup most recently built by createDialog. The popup's Yes handler reads
     * it to decide between pasting and downloading.
     */
    private int m_nPopupType = 0;

    /**
     * Built in ctx_onCreate and reused for every post, so it must exist before onPostAction is
     * called.
     */
    private Runnable m_runAction = null;

    /**
     * Created on the thread that builds the activity, so posted actions run there. ctx_onDestroy
     * clears it.
     */
    private Handler m_oHandler = new Handler();

    /**
     * Target handed to upload and download. It is set only by the two-argument onPostAction.
     */
    private FileListItem m_oPostItem = null;
    /**
     * Destination folder worked out from a FileSelectActivity reply. It is kept so an overwrite
     * popup can reuse it when the user answers Yes.
     */
    private FileListItem m_oActionItem = null;

    private SdCardEvent m_oSDReceiver = new SdCardEvent();

    /**
     * Both popups are kept as fields so onLocaleChanged can relabel them while they are open.
     */
    private AlertDialog m_oDuplicatePopup = null;
    private AlertDialog m_oDownloadPopup = null;

    private FileManagerDialog m_oFileDialog = null;

    /**
     * -1 means the base class builds the list. 4 means the list comes from the "key_select_files"
     * paths, and 5 means it comes from favorites. See updateList.
     */
    private int m_nListType = -1;

    /**
     * Set only by an internal-mode-14 copy or move reply, and read by uploadWebStorage as the
     * upload account.
     */
    private String m_strAccountId = null;

    /**
     * Sets up the screen from the launching intent's extras, applies the saved sort preference,
     * fills the list and puts the screen into multi-select mode.
     */
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {

        // The base setup runs before anything below touches the title views, the adapter or
        // m_oSelectedList.
        super.ctx_onCreate(savedInstanceState);

        // Dispatches whatever action onPostAction stored. Running it through m_oHandler defers the
        // transfer until the current callback, such as a dialog click or activity result, has
        // returned.
        m_runAction = new Runnable() {

            @Override
            public void run() {
                switch (m_nAction) {
                    case FMACTION_WEB_STORAGE_DOWNLOAD:
                        downloadWebStorage();
                        break;

                    case FMACTION_WEB_STORAGE_UPLOAD:
                        uploadWebStorage();
                        break;

                    case FMACTION_WEB_STORAGE_CLOSE:
                        onCloseThread();
                        break;
                }
            }
        };

        // Climbs getParent() until it returns null, so m_oRootContext ends as the outermost
        // activity. A standalone activity has no parent, so the loop stores this once and stops.
        Activity activity = (Activity) this;
        while (activity != null) {
            m_oRootContext = activity;
            activity = activity.getParent();
        }

        m_oSDReceiver.setSdListener(this);
        // Registration is paired with the unregister in ctx_onDestroy.
        citrix.android.app.Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

        m_nTitleId = R.string.po_title_manage;

        // Uses the singular format only when exactly one item is selected. For example, 1 selected
        // gives the singular string, while 0 or 3 give the plural string with that count.
        String strTitle = m_oSelectedList.size() == 1 ? String.format(citrix.android.app.Activity.getString(this, R.string.fm_msg_item_select_singular), m_oSelectedList.size()) : String.format(citrix.android.app.Activity.getString(this, R.string.fm_msg_item_select_plural), m_oSelectedList.size());
        m_tvTitle.setText(strTitle);
        m_tvTitle.setVisibility(View.VISIBLE);
        m_btnTitle.setVisibility(View.GONE);
        m_btnTitleMenuSelectAll.setVisibility(View.VISIBLE);
        m_layoutTitleBar.setVisibility(View.VISIBLE);

        Intent Intent = getIntent();
        Bundle Extras = Intent.getExtras();
        // With no extras the storage type, path and list type all stay as the base class and field
        // defaults set them.
        if (Extras != null) {
            // Defaults to 1, the local branch, which takes the path with true in setCurPath below.
            int nStorageType = Extras.getInt("key_storage_type", 1);

            // Type 2 carries account and token extras for web storage. The current folder id is
            // stored both through setCurFileId and in a placeholder m_oSelectedItem.
            if (nStorageType == 2) {
                String strCurFileId = Extras.getString("key_file_id");
                String strAccountId = Extras.getString("key_account_id");
                String strToken1 = Extras.getString("key_account_token1");
                String strToken2 = Extras.getString("key_account_token2");
                int nServiceType = Extras.getInt("key_service_type", -1);

                setStorageType(nStorageType, strAccountId, strToken1, strToken2, nServiceType);

                setCurFileId(strCurFileId);
                FileListItem webInfoItem = new FileListItem();
                // An empty or missing id leaves the placeholder's fileId unset rather than storing
                // an empty string.
                if (strCurFileId != null && strCurFileId.length() != 0)
                    webInfoItem.fileId = strCurFileId;
                m_oSelectedItem = webInfoItem;
            }

            m_nListType = Extras.getInt("key_list_type", -1);

            String strPath = Extras.getString("key_storage_path");
            if (strPath != null && strPath.length() != 0) {
                // The second argument is true only for storage type 1.
                setCurPath(strPath, (nStorageType == 1) ? true : false);
            }

            // List type 4 needs the "key_select_files" extra, because the loop reads its size
            // directly. Paths that no longer exist on disk are skipped, so the list can be shorter
            // than the extra.
            if (m_nListType == 4) {
                ArrayList<String> selectFilesList = Intent.getStringArrayListExtra("key_select_files");
                m_oFileList = new ArrayList<>();
                for (int i = 0; i < selectFilesList.size(); i++) {
                    File file = new File(selectFilesList.get(i));

                    if (file.exists()) {
                        FileListItem itemFile = new FileListItem();
                        itemFile.isFolder = false;
                        itemFile.path = file.getParent();
                        itemFile.name = WebStorageAPI.cutExtension(file.getName());
                        itemFile.ext = WebStorageAPI.cutFileName(file.getName());
                        itemFile.updateTime = file.lastModified();
                        itemFile.size = file.length();
                        m_oFileList.add(itemFile);
                    }

                }
            }
        }

        // Fixed internal mode for this screen. It is set after the extras are read and before the
        // list is built.
        m_nInternalMode = 5;

        m_oSetting = RuntimeConfig.getInstance();
        // Preference 31 holds the sort field, defaulting to 1, and the ascending flag is read for
        // that same field. Both are pushed into the adapter before the first onUpdateList.
        int nSortType = m_oSetting.getIntPreference(this, 31, 1);
        boolean bAsc = m_oSetting.isAscending(this, 31, nSortType);

        m_oFileAdapter.setSortField(nSortType);
        m_oFileAdapter.setAscending(bAsc);
        m_oFileAdapter.setShowFavorite(true);
        // Starts in selection mode. setMenuItems offers select-all and deselect-all only while
        // getSelectMode() is not 0.
        setSelectMode(1);
        setShowFolderPath(false);
        setShowSelectFolderPath(false);

        // Called once here so the title height and screen mode match the starting orientation, not
        // only later changes.
        onOrientationChanged();

        onUpdateList();

        // The sync thread starts only for local storage, and only when DeviceConfig.Selvas reports
        // it is in use.
        if (DeviceConfig.Selvas.useSelvas() && m_nStorageType == 1) {
            startSyncThread();
        }

        // Explicit-file and favorite lists can only be deleted, downloaded or copy-synced, so the
        // move, copy and send buttons are hidden.
        if (m_nListType == 5 || m_nListType == 4) {
            m_layoutMove.setVisibility(View.GONE);
            m_layoutCopy.setVisibility(View.GONE);
            m_layoutSend.setVisibility(View.GONE);
        }
    }

    /**
     * Run from m_runAction for FMACTION_WEB_STORAGE_UPLOAD, with m_oPostItem as the destination
     * built in ctx_onActivityResult. It sends the selection as mode 0 with m_strAccountId as user,
     * and progress reports go through the handler stored in WebStorageAPI.webHandler.
     */
    final void uploadWebStorage() {

        // Only one web transfer may run at a time. When busy, the update state is cleared so the
        // screen stops waiting, but a missing network just shows a toast.
        if (WebStorageAPI.getInstance().checkThreadAlive()) {
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.fm_err_webstorage_busy));
            setUpdateState(false);
            return;
        }

        if (Utils.isNetworkConnected(this) == false) {
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }

        FileManager oManager = FileManager.getInstance();

        // Account and mode are set on the list before FileManager receives it, so upload reads
        // them from the list.
        m_oSelectedList.setUserInfo(m_strAccountId, "");
        m_oSelectedList.setMode(0);
        oManager.setItemList(m_oSelectedList);

        // Refresh target for when the upload finishes: the current service, storage type, account
        // and path.
        OfficeFileUpdateHandler oFileUpdateHandler = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strAccountId, m_strCurPath);
        FileAsyncControlHandler oHandler = new FileAsyncControlHandler(m_oRootContext, null, oFileUpdateHandler);
        WebStorageAPI.webHandler = oHandler;

        // A nonzero result is turned into a message through FileError. The service checker below
        // is still registered with a 3000 ms value whatever the result.
        int iResult = oManager.upload(null, oHandler, m_oPostItem, false);
        if (iResult != 0) {
            onToastMessage(FileError.getErrorMessage(this, iResult));
        }

        AddServiceChecker(3000, oHandler);
    }

    @Override
    public void ctx_onPause() {
        // The delete dialog is paused before the base class pauses.
        onPauseDialog();
        super.ctx_onPause();
    }

    /**
     * List types 4 and 5 bypass the base loader. Type 5 rereads favorites on each update. Type 4
     * keeps the list built in ctx_onCreate and only runs the update bracket of
     * setUpdateState(true) then onPostUpdate.
     */
    @Override
    protected void updateList() {
        if (m_nListType == 5) {
            if (isUpdatable() == false)
                return;

            setUpdateState(true);

            reloadFavoriteFiles();

            onPostUpdate();
        } else if (m_nListType == 4) {
            if (isUpdatable() == false)
                return;

            setUpdateState(true);

            onPostUpdate();
        } else
            super.updateList();
    }

    /**
     * Replaces m_oFileList with a new list. Order comes from FavoriteListManager using the
     * adapter's ascending flag, and each item is flagged isFavorite for display.
     */
    private void reloadFavoriteFiles() {
        boolean isAsc = m_oFileAdapter.isAscending();

        m_oFileList = new ArrayList<FileListItem>();
        ArrayList<FileListItem> favoriteFiles = FavoriteListManager.getInstance(this).getFavoriteFiles(isAsc);

        for (FileListItem item : favoriteFiles) {
            item.isFavorite = true;
            m_oFileList.add(item);
        }
    }

    /**
     * Only a dialog that is on screen is paused. ctx_onResume resumes any existing dialog without
     * that check.
     */
    public void onPauseDialog() {
        if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
            m_oFileDialog.onPause();
        }
    }

    /**
     * Preference 13, default true, is reread on every resume, so a change made in settings shows
     * on return.
     */
    @Override
    public void ctx_onResume() {
        CMLog.w(tag, "onResume -----------");
        setShowExt(RuntimeConfig.getInstance().getBooleanPreference(this, 13, true));

        if (m_oFileDialog != null) {
            m_oFileDialog.onResume();
        }

        super.ctx_onResume();
    }

    /**
     * Dismisses the dialog and unregisters the SD receiver before the base teardown. After it, any
     * m_runAction still queued is dropped, so no transfer starts once the screen is gone.
     */
    @Override
    protected void ctx_onDestroy() {

        if (m_oFileDialog != null) {
            m_oFileDialog.dismiss();
        }

        if (m_oSDReceiver != null) {
            citrix.android.app.Activity.unregisterReceiver(this, m_oSDReceiver);
        }

        super.ctx_onDestroy();

        if (m_oHandler != null) {
            m_oHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Saves the storage type and current path for ctx_onRestoreInstanceState to read back.
     */
    @Override
    protected void ctx_onSaveInstanceState(Bundle outState) {
        outState.putInt("key_storage_type", m_nStorageType);
        outState.putString("key_storage_path", m_strCurPath);
        super.ctx_onSaveInstanceState(outState);
    }

    /**
     * Only a local path is restored. A missing key reads as 0, and web storage (2) is not restored
     * here.
     */
    @Override
    protected void ctx_onRestoreInstanceState(Bundle saveInstanceState) {

        if (saveInstanceState != null) {
            int nStorageType = saveInstanceState.getInt("key_storage_type", 0);
            if (nStorageType == 1) {
                String strPath = saveInstanceState.getString("key_storage_path");
                setCurPath(strPath, true);
            }
        }

        super.ctx_onRestoreInstanceState(saveInstanceState);
    }

    /**
     * Search is consumed and does nothing. Back calls finish() and then falls through to default,
     * so the base class still gets the key and decides the return value.
     */
    @Override
    public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {

        boolean bResult;

        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                bResult = true;
                break;

            case KeyEvent.KEYCODE_BACK:
                finish();
            default:
                bResult = super.ctx_onKeyUp(keyCode, event);
                break;
        }

        return bResult;
    }

    /**
     * Builds the menu only when the current depth equals m_nTmpDepth, and returns false otherwise
     * so no menu shows. It first records the first visible row's adapter position and top offset
     * for this depth, the same pair onListItemClick records.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (m_nCurDepth == m_nTmpDepth) {
            View view = m_lvFileList.getChildAt(0);

            if (view != null) {
                FileListItem item = (FileListItem) view.getTag(R.integer.tag_file_item);
                m_oMapItemIdx.put(m_nCurDepth, m_oFileAdapter.getPosition(item));
                m_oMapItemTop.put(m_nCurDepth, view.getTop());
            }

            menu.clear();
            setMenuItems(menu);
            return true;
        }

        return false;
    }

    /**
     * 91 and 92 are the ids setMenuItems gives to select-all and deselect-all. A null item or any
     * other id goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bResult = true;

        if (item == null) {
            bResult = super.onOptionsItemSelected(item);
        } else {
            int nItemID = item.getItemId();

            switch (nItemID) {
                case 91:
                    setAllSelected(true);
                    break;

                case 92:
                    setAllSelected(false);
                    break;

                default:
                    bResult = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return bResult;
    }

    /**
     * Reapplies the full-screen or indicator mode and resizes the title bar for the current
     * orientation. ctx_onCreate calls it once, besides the calls on real changes.
     */
    @Override
    public void onOrientationChanged() {
        m_nOrientation = citrix.android.app.Activity.getResources(this).getConfiguration().orientation;

        if (CMModelDefine.B.HIDE_INDICATOR_BAR()) {
            Utils.fullScreenActivity(this);
        } else {
            Utils.setScreenMode(getWindow(), m_nOrientation);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
        params.leftMargin = (int) Utils.dipToPx(this, 13);
        m_tvTitle.setLayoutParams(params);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();

        // Title height is 48 dp in portrait and 40 dp in every other orientation.
        if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.height = Utils.dipToPixel(this, 48);
            m_layoutTitle.setLayoutParams(lp);
        } else {
            lp.height = Utils.dipToPixel(this, 40);
            m_layoutTitle.setLayoutParams(lp);
        }

    }

    /**
     * Saves the clicked row's position and top offset for the current depth before the base class
     * handles the click. Rows with no file item are ignored.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        FileListItem item = getFileItem(position);
        if (item != null) {
            m_oMapItemIdx.put(m_nCurDepth, position);
            m_oMapItemTop.put(m_nCurDepth, v.getTop());
            super.onListItemClick(l, v, position, id);
        }
    }

    /**
     * Handles the destination chosen in FileSelectActivity. Copy and move replies branch on the
     * internal mode in the reply, and download replies have their own case. Each branch checks for
     * existing names at the destination before any transfer.
     */
    @Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {

        super.ctx_onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Copy and move share this branch, and requestCode tells them apart only when choosing
            // popup 200 or 201.
            case PODefine.Request.DIALOG_COPY_FOLDER:
            case PODefine.Request.DIALOG_MOVE_FOLDER: {
                if (Activity.RESULT_OK != resultCode || null == data)
                    break;

                switch (data.getIntExtra("key_interanl_mode", 0)) {
                    // Mode 14: the destination is on web storage, so the local selection becomes
                    // an upload. The target is a folder item with the chosen service type and,
                    // unless it is the web root, the folder's fileId from WebFileManager.
                    case 14:
                        if (Activity.RESULT_OK == resultCode) {
                            int nServiceType = data.getIntExtra("key_service_type", -1);
                            String strFolder = data.getStringExtra("key_current_folder");
                            String strAccount = data.getStringExtra("key_account_id");
                            String strFileId = data.getStringExtra("key_file_id");
                            m_strAccountId = strAccount;

                            ArrayList<String> strArrayList = new ArrayList<String>();

                            // Paths are copied out first because the list is cleared and rebuilt.
                            // The rebuilt items keep only path, name, ext, time and size.
                            for (int i = 0; i < m_oSelectedList.size(); i++) {
                                strArrayList.add(m_oSelectedList.get(i).getAbsolutePath());
                            }

                            boolean bExist = false;
                            m_oSelectedList.clear();

                            for (int i = 0; i < strArrayList.size(); i++) {

                                File targetFile = new File(strArrayList.get(i));
                                FileListItem itemFile = new FileListItem();
                                itemFile.path = targetFile.getParent();
                                itemFile.name = WebStorageAPI.cutExtension(targetFile.getName());
                                itemFile.ext = WebStorageAPI.cutFileName(targetFile.getName());
                                itemFile.updateTime = targetFile.lastModified();
                                itemFile.size = targetFile.length();
                                m_oSelectedList.add(itemFile);

                                // Joins folder and file without doubling the slash. For example,
                                // "/" with a.doc gives "/a.doc", and "/Docs" gives "/Docs/a.doc".
                                String strPath = strFolder.equals("/") ? "/" : strFolder + "/";

                                if (FileManager.isExist(strPath + itemFile.getFullFileName(), false, this, nServiceType, strAccount)) {
                                    // 폴더안에 이미 같은 파일이 있으면 중복 메시지창 출력
                                    bExist = true;
                                    // The loop stops at the first clash, so the rebuilt list then
                                    // holds only the items up to that one, and the branch returns
                                    // below without uploading.
                                    break;
                                }
                            }

                            FileListItem item = new FileListItem();

                            // The web root is identified by a null fileId. Any other folder takes
                            // its id from WebFileManager when it is found there.
                            if (strFolder.equalsIgnoreCase(getRootPath(2)))
                                item.fileId = null;
                            else {
                                FileListItem webInfo = null;
                                webInfo = WebFileManager.getInstance(this).getWebFolder(nServiceType, strAccount, strFolder, strFileId);
                                if (webInfo != null) {
                                    item.fileId = webInfo.fileId;
                                }
                            }

                            item.isFolder = true;
                            item.path = strFolder;
                            item.type = 2;
                            item.serviceType = nServiceType;
                            // m_oActionItem is set even on a clash, before the early return below.
                            m_oActionItem = item;

                            if (bExist) {
                                onToastMessage(FileError.getErrorMessage(this, -3));
                                setUpdateState(false);
                                return;
                            }
                            onPostAction(FMACTION_WEB_STORAGE_UPLOAD, m_oActionItem);
                        } else {
                            setUpdateState(false);
                        }
                        break;

                    // Mode 15: a local folder was chosen for downloading. A clash opens popup 301,
                    // and Yes then posts the same download.
                    case 15: {
                        if (Activity.RESULT_OK != resultCode || null == data)
                            break;

                        String strFolder = data.getStringExtra("key_new_folder");

                        m_oActionItem = new FileListItem();
                        m_oActionItem.path = strFolder;

                        boolean bExist = false;

                        for (int i = 0; i < m_oSelectedList.size(); i++) {
                            FileListItem item = m_oSelectedList.get(i);

                            if (FileManager.isExist(strFolder + "/" + item.getFullFileName())) {
                                // 폴더안에 이미 같은 파일이 있으면 중복 메시지창 출력
                                bExist = true;
                                break;
                            }
                        }

                        if (bExist) {
                            createDialog(301);
                        } else {
                            onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                        }

                        break;
                    }

                    // Modes 11 (copy) and 12 (move), as sent by fileOperationCopy and
                    // fileOperationMove. The chosen folder is compared with the current path
                    // before anything is checked.
                    default: {
                        String strSelectFolder = data.getStringExtra("key_new_folder");

                        // The clash check runs only for a different folder. The same folder is
                        // refused for a move (mode 2) and for web storage. A local copy into the
                        // same folder goes straight to paste.
                        if (m_strCurPath.compareTo(strSelectFolder) != 0) {
                            setUpdateState(true);

                            boolean isDuplicate = false;

                            for (int i = 0; i < m_oSelectedList.size(); i++) {
                                FileListItem item = m_oSelectedList.get(i);

                                if (m_nStorageType == 1) {
                                    if (FileManager.isExist(strSelectFolder + "/" + item.getFullFileName())) {
                                        // 기본경로에 이미 같은 파일이 있으면 중복 메시지창 출력
                                        m_oActionItem = new FileListItem();
                                        // Splits the chosen folder into parent and name, as
                                        // fileOperationPaste rebuilds it as path + "/" + name. For
                                        // example, "/sdcard/Docs" becomes path "/sdcard" and name
                                        // "Docs".
                                        m_oActionItem.path = new File(strSelectFolder).getParent();
                                        m_oActionItem.name = new File(strSelectFolder).getName();
                                        isDuplicate = true;
                                        break;
                                    }
                                } else {
                                    // Web paths are joined as at the mode 14 check, and existence
                                    // is checked against the current service and account.
                                    String strWebPath = strSelectFolder.equals("/") ? "/" : strSelectFolder + "/";
                                    if (FileManager.isExist(strWebPath + item.getFullFileName(), false, this, m_nServiceType, m_strStorageId)) {
                                        // 기본경로에 이미 같은 파일이 있으면 중복 메시지창 출력
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                            }

                            // A local clash asks to overwrite, with 201 for a move and 200 for a
                            // copy, and both paste m_oActionItem on Yes. A web clash only shows
                            // the "already exists" error, code -3.
                            if (isDuplicate) {
                                if (m_nStorageType == 1) {
                                    if (requestCode == PODefine.Request.DIALOG_MOVE_FOLDER)
                                        createDialog(201);
                                    else
                                        createDialog(200);
                                } else {
                                    onToastMessage(FileError.getErrorMessage(this, -3));
                                    setUpdateState(false);
                                }
                                return;
                            }
                        } else if (m_oSelectedList.getMode() == 2 || m_nStorageType == 2) {
                            if (m_oSelectedList.getMode() == 2) {
                                onToastMessage(citrix.android.content.Context.getResources(citrix.android.app.Activity.getBaseContext(this)).getString(R.string.fm_err_same_folder));
                            } else
                                onToastMessage(FileError.getErrorMessage(this, -3));

                            return;
                        }

                        // Local targets are split into parent and name. Web targets keep the whole
                        // path with the service type and fileId from the reply, and that service
                        // type steers fileOperationPaste to its web operations.
                        FileListItem itemTarget;

                        if (m_nStorageType == 1) {
                            File targetFile = new File(strSelectFolder);
                            itemTarget = new FileListItem();
                            itemTarget.path = targetFile.getParent();
                            itemTarget.name = targetFile.getName();
                        } else {
                            itemTarget = new FileListItem();
                            itemTarget.serviceType = m_nServiceType;
                            itemTarget.path = strSelectFolder;
                            itemTarget.fileId = data.getStringExtra("key_file_id");
                        }
                        // Overwrite is passed as true because clashes were already handled above.
                        fileOperationPaste(itemTarget, true);
                        break;
                    }
                }
                break;
            }

            // Reply to fileOperationDownload. It checks the chosen local folder the same way as
            // mode 15 above.
            case PODefine.Request.DIALOG_DOWNLOAD_FOLDER: {
                if (Activity.RESULT_OK != resultCode || null == data)
                    break;

                String strSelectFile = data.getStringExtra("key_new_folder");
                m_oActionItem = new FileListItem();
                m_oActionItem.path = strSelectFile;


                boolean isDuplicate = false;
                for (int i = 0; i < m_oSelectedList.size(); i++) {
                    // 기본경로에 이미 같은 파일이 있으면 중복 메시지창 출력
                    FileListItem item = m_oSelectedList.get(i);
                    if (FileManager.isExist(strSelectFile + "/" + item.getFullFileName())) {
                        isDuplicate = true;
                        break;
                    }
                }

                if (isDuplicate) {
                    createDialog(301);
                } else {
                    onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                }
                break;
            }
        }
    }

    /**
     * Acts only when Utils reports buttons as enabled, and disables them before dispatching so a
     * quick second tap is ignored. Each operation is called with null, so it works on the current
     * selection.
     */
    @Override
    public void onButtonClick(View view) {
        if (Utils.isButtonEnable()) {
            Utils.setButtonDisable();

            int nViewId = view.getId();

            if (nViewId == R.id.file_btn_move) {
                fileOperationMove(null);
            } else if (nViewId == R.id.file_btn_copy) {
                fileOperationCopy(null);
            } else if (nViewId == R.id.file_btn_delete) {
                fileOperationDelete(null);
            } else if (nViewId == R.id.file_btn_download) {
                fileOperationDownload(null);
            } else if (nViewId == R.id.file_btn_copysync) {
                fileOperationCopySync();
            } else if (nViewId == R.id.file_btn_send) {
                fileOperationSend(null);
            } else if (nViewId == R.id.title_menu_select_all) {
                // Toggles selection. An empty list or a partial selection selects everything, so 3
                // of 5 selected selects all 5. Only a full selection such as 5 of 5 deselects.
                int nListCount = m_oFileAdapter.getCount();
                if (nListCount == 0 || m_oSelectedList.size() != nListCount) {
                    setAllSelected(true);
                } else
                    setAllSelected(false);
            } else
                super.onButtonClick(view);
        }
    }

    /**
     * The open popups are relabeled in place because AlertDialog text is fixed when the dialog is
     * created. The strings match those used in createDialog.
     */
    @Override
    public void onLocaleChanged(int nLocaleCode) {
        m_nLocaleCode = nLocaleCode;
        closeContextMenu();

        if (m_oFileDialog != null && m_oFileDialog.isShowing())
            m_oFileDialog.onShow();

        if (m_oDuplicatePopup != null && m_oDuplicatePopup.isShowing()) {
            String message = citrix.android.app.Activity.getString(this, R.string.fm_err_already_exist) + " " + citrix.android.app.Activity.getString(this, R.string.cm_msg_overwrite);
            m_oDuplicatePopup.setTitle(R.string.cm_notification_title);
            m_oDuplicatePopup.setMessage(message);
            m_oDuplicatePopup.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_yes);
            m_oDuplicatePopup.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_no);
        }

        if (m_oDownloadPopup != null && m_oDownloadPopup.isShowing()) {
            String message = String.format(citrix.android.app.Activity.getString(this, R.string.po_msg_download_param), m_oSelectedItem.getFullFileName());
            m_oDownloadPopup.setTitle(R.string.cm_notification_title);
            m_oDownloadPopup.setMessage(message);
            m_oDownloadPopup.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
            m_oDownloadPopup.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
        }

        super.onLocaleChanged(nLocaleCode);
    }

    /**
     * Starts the delete on a FileAsyncController with operation 2, then updates the text editor's
     * file info with code 1. Only the first selected item is examined: if it has a service type
     * and the screen is not a service list (m_nServiceType -1), the refresh targets that item's
     * service, account and path with storage type 2. Otherwise it targets the current screen.
     */
    public void onConfirmDelete() {
        FileAsyncControlHandler oHandler;

        OfficeFileUpdateHandler oFileUpdateHandler = null;
        if (m_oSelectedList.get(0).serviceType > -1) // 특정 서비스만 삭제
        {
            if (m_nServiceType == -1) // 클라우드 목록이 아닌경우
                oFileUpdateHandler = new OfficeFileUpdateHandler(m_oRootContext, m_oSelectedList.get(0).serviceType, 2, m_oSelectedList.get(0).accountId, m_oSelectedList.get(0).path);
            else
                oFileUpdateHandler = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
        } else {
            oFileUpdateHandler = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
        }

        oHandler = new FileAsyncControlHandler(m_oRootContext, null, oFileUpdateHandler);
        m_oAsyncController = new FileAsyncController(2, null, oHandler, false);
        m_oAsyncController.start();

        TextEditorActivity.updateTextInfo(citrix.android.app.Activity.getApplicationContext(this), 1, m_oSelectedList, null);
    }

    /**
     * Stores the action and queues m_runAction. m_oPostItem keeps whatever it held before.
     */
    public void onPostAction(int nAction) {
        m_nAction = nAction;
        m_oHandler.post(m_runAction);
    }

    public void onPostAction(int nAction, FileListItem item) {
        m_nAction = nAction;
        m_oPostItem = item;
        m_oHandler.post(m_runAction);
    }

    /**
     * Dismisses the web progress dialog if it is showing, then drops the reference.
     */
    public void onCloseThread() {
        if (m_oWebProgress.isShowing())
            m_oWebProgress.dismiss();
        m_oWebProgress = null;
    }

    /**
     * False for a null or empty selection. fileOperationPaste uses this to skip work.
     */
    private boolean isOperationExist() {
        if (m_oSelectedList == null || m_oSelectedList.size() == 0)
            return false;
        else
            return true;
    }

    /**
     * Ids 101, 200, 201, 301 and 302 share one "already exists, overwrite?" popup, and the id is
     * saved in m_nPopupType for its Yes handler, which acts on 200, 201 and 301. Id 300 asks
     * before downloading m_oSelectedItem and shows nothing when that is null.
     */
    private void createDialog(int nID) {

        switch (nID) {
            case 101:
            case 200:
            case 201:
            case 301:
            case 302:
                m_nPopupType = nID;
                String message = citrix.android.app.Activity.getString(this, R.string.fm_err_already_exist) + " " + citrix.android.app.Activity.getString(this, R.string.cm_msg_overwrite);
                // The builder takes the model's dialog theme only from API 11, the first level
                // with the themed constructor.
                m_oDuplicatePopup = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this)).setIcon(R.drawable.ico_share).setTitle(R.string.cm_notification_title).setMessage(message).setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (m_nPopupType) {
                            case 200:
                            case 201:
                                fileOperationPaste(m_oActionItem, true);
                                break;

                            case 301: {
                                onPostAction(FMACTION_WEB_STORAGE_DOWNLOAD, m_oActionItem);
                                break;
                            }
                        }
                    }
                }).setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answering No clears the update state that the copy or move reply set, so
                        // the screen stops waiting.
                        setUpdateState(false);
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Any key clears the update state, and returning false lets the dialog
                        // still handle the key, for example Back cancelling it.
                        setUpdateState(false);
                        return false;
                    }
                }).create();
                // Touching outside does not close it, so only a button or a key can end the
                // choice.
                m_oDuplicatePopup.setCanceledOnTouchOutside(false);
                m_oDuplicatePopup.show();
                break;

            case 300:
                if (m_oSelectedItem != null) {
                    String messageDownload = String.format(citrix.android.app.Activity.getString(this, R.string.po_msg_download_param), m_oSelectedItem.getFullFileName());
                    m_oDownloadPopup = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this)).setIcon(R.drawable.ico_share).setTitle(R.string.cm_notification_title).setMessage(messageDownload).setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Replaces the selection with m_oSelectedItem and starts the download
                            // flow.
                            fileOperationDownload(m_oSelectedItem);
                        }
                    }).setNegativeButton(R.string.cm_btn_cancel, null).create();
                    m_oDownloadPopup.setCanceledOnTouchOutside(false);
                    m_oDownloadPopup.show();
                }
                break;
        }
    }

    /**
     * A given item replaces the selection. A selection whose type is not 1 needs the network and
     * is tagged with the storage account. Mode 2 is set before FileSelectActivity opens in
     * internal mode 12, and its reply returns as DIALOG_MOVE_FOLDER.
     */
    private void fileOperationMove(FileListItem oItem) {
        if (oItem != null) {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        if (m_oSelectedList.getType() != 1) {
            if (Utils.isNetworkConnected(this) == false) {
                onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
                return;
            }
            m_oSelectedList.setUserInfo(m_strStorageId, "");
        }

        m_oSelectedList.setMode(2);

        Intent intent = new Intent(this, FileSelectActivity.class);

        // Web storage also passes the current folder id, account and tokens so the picker can
        // browse that account.
        if (m_nStorageType == 2) {
            intent.putExtra("key_file_id", m_strCurFileId);
            intent.putExtra("key_account_id", m_strStorageId);
            intent.putExtra("key_account_token1", m_strStorageToken1);
            intent.putExtra("key_account_token2", m_strStorageToken2);
        }

        intent.putExtra("key_current_folder", m_strCurPath);
        intent.putExtra("key_storage_type", m_nStorageType);
        intent.putExtra("key_service_type", m_nServiceType);
        intent.putExtra("key_interanl_mode", 12);

        startActivityForResult(intent, PODefine.Request.DIALOG_MOVE_FOLDER);
    }

    /**
     * When the current web service's config has WSNoSize, copy becomes a download. Otherwise it
     * mirrors fileOperationMove, with mode 1, internal mode 11 and request DIALOG_COPY_FOLDER.
     */
    private void fileOperationCopy(FileListItem item) {
        if (m_nStorageType == 2 && WebStorageAPI.WSConfigDataList != null
                && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize)
            fileOperationDownload(null);
        else {
            if (item != null) {
                m_oSelectedList.clear();
                m_oSelectedList.add(item);
            }

            if (m_oSelectedList.getType() != 1) {
                if (Utils.isNetworkConnected(this) == false) {
                    onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
                    return;
                }
                m_oSelectedList.setUserInfo(m_strStorageId, "");
            }

            m_oSelectedList.setMode(1);

            Intent intent = new Intent(this, FileSelectActivity.class);

            if (m_nStorageType == 2) {
                intent.putExtra("key_file_id", m_strCurFileId);
                intent.putExtra("key_account_id", m_strStorageId);
                intent.putExtra("key_account_token1", m_strStorageToken1);
                intent.putExtra("key_account_token2", m_strStorageToken2);
            }

            intent.putExtra("key_current_folder", m_strCurPath);
            intent.putExtra("key_storage_type", m_nStorageType);
            intent.putExtra("key_service_type", m_nServiceType);
            intent.putExtra("key_interanl_mode", 11);
            startActivityForResult(intent, PODefine.Request.DIALOG_COPY_FOLDER);
        }
    }

    /**
     * Shares the selection through the system chooser. Every file goes into EXTRA_STREAM, but
     * setType runs per file, so the last file's MIME type is the one sent.
     */
    private void fileOperationSend(FileListItem oItem) {
        if (oItem != null) {
            m_oSelectedList.clear();
            m_oSelectedList.add(oItem);
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE); // 다중 파일선택을 위해서 SEND_MULTIPLE으로..
        try {
            int lastDotPos = 0;
            List<String> strList = new ArrayList<String>();
            for (int i = 0; i < m_oSelectedList.size(); i++) {
                String strExt;
                String absoluteFilePath = m_oSelectedList.get(i).getAbsolutePath();

                strList.add(absoluteFilePath);

                // Extension after the last dot, or empty when there is none. For example,
                // "/d/a.DOCX" gives "DOCX", and the fallback MIME type becomes "application/docx".
                lastDotPos = absoluteFilePath.lastIndexOf('.');
                if (lastDotPos < 0)
                    strExt = "";
                else
                    strExt = absoluteFilePath.substring(lastDotPos + 1);

                CMDefine.MimeInfo srMimeInfo = Utils.getMimeInfo(this, absoluteFilePath);
                // An unknown MIME info for any file aborts the whole send with an error toast.
                if (srMimeInfo == null) {
                    onToastMessage(citrix.android.app.Activity.getString(this, R.string.fm_err_unknown));
                    return;
                }

                if (srMimeInfo.mimeType == null)
                    srMimeInfo.mimeType = "application/" + strExt.toLowerCase();

                // Plain text is sent as "application/text". On models where Cylazo asks for it,
                // the text itself also goes into the extras, limited by 2000 passed to
                // getTextFromFile, so with several text files the last one's text is kept.
                if (srMimeInfo.mimeType.compareToIgnoreCase("text/plain") == 0) {
                    srMimeInfo.mimeType = "application/text";

                    // text파일을 EXTRAS에 내용을 넣어서 보냄.
                    // 이때 EXTRAS에는 폴라리스오피스로 보냄임을 명시함

                    if (CMModelDefine.Cylazo.isSendTextFileAsExtraText(this)) {
                        final int SBUNUM = 2000;

                        String strExtraData;

                        // 파일내용 읽어서 임시 String에 넣어준다.
                        strExtraData = FileUtils.getTextFromFile(citrix.android.app.Activity.getApplicationContext(this), absoluteFilePath, SBUNUM);

                        intent.putExtra(CMModelDefine.Cylazo.getExtraAppName(), "PolarisOffice"); // 발신앱이 폴라리스임을 명시

                        intent.putExtra(CMModelDefine.Cylazo.getExtraTextKey(), true); // text파일과 다른 형태의 파일을 구분해주는 키값

                        intent.putExtra(Intent.EXTRA_TEXT, strExtraData);
                    }
                }

                intent.setType(srMimeInfo.mimeType);
            }

            // 파일 리스트 삽입
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (String file : strList) {
                uris.add(Uri.fromFile(new File(file)));
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

            // A failure to start the chooser is caught here. The outer catch handles
            // ActivityNotFoundException raised earlier in the block.
            Intent it = Intent.createChooser(intent, citrix.android.app.Activity.getString(this, R.string.po_menu_title_send));
            try {
                citrix.android.app.Activity.startActivity(this, it);
            } catch (Exception e) {
                e.printStackTrace();
                onToastMessage(citrix.android.app.Activity.getString(this, R.string.fm_err_unknown));

                return;
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.toastpopup_err_no_available_apps));
        }
    }

    /**
     * Copies the selection (mode 1) into the web sync folder, creating it if absent. A clash opens
     * popup 200, whose Yes pastes with the same parent and name split as the direct path below.
     */
    private void fileOperationCopySync() {
        m_oSelectedList.setMode(1);

        String strSyncFolder = WebStorageAPI.WSSyncData.syncPath;

        /** 폴더가 없으면 생성 */
        File fileSync = new File(strSyncFolder);
        if (fileSync.exists() == false)
            fileSync.mkdirs();

        boolean bExist = false;

        for (int i = 0; i < m_oSelectedList.size(); i++) {
            FileListItem item = m_oSelectedList.get(i);

            if (FileManager.isExist(strSyncFolder + "/" + item.getFullFileName())) {
                // 폴더안에 이미 같은 파일이 있으면 중복 메시지창 출력
                m_oActionItem = new FileListItem();
                m_oActionItem.path = new File(strSyncFolder).getParent();
                m_oActionItem.name = new File(strSyncFolder).getName();
                bExist = true;
                break;
            }
        }

        if (bExist)
            createDialog(200);
        else {
            File oSycnFolder = new File(strSyncFolder);
            FileListItem oSyncTarget = new FileListItem();
            oSyncTarget.path = oSycnFolder.getParent();
            oSyncTarget.name = oSycnFolder.getName();

            fileOperationPaste(oSyncTarget, true);
        }
    }

    /**
     * Runs a copy or move on a low-priority FileAsyncController with destination oNewFile, only
     * when something is selected. A serviceType of -1 selects operations 0 (copy) and 1 (move),
     * and the text editor's file info is updated with codes 2 and 3. Any other serviceType selects
     * 4 and 5, without that update. Other list modes start nothing.
     */
    private void fileOperationPaste(FileListItem oNewFile, boolean bOverwrite) {
        FileAsyncControlHandler oHandler;
        // Destination path given to the text editor update. For example, path "/sdcard" and name
        // "Docs" give "/sdcard/Docs".
        String strTargetName = oNewFile.path + "/" + oNewFile.name;

        if (isOperationExist()) {
            FileManager.getInstance().setItemList(m_oSelectedList);

            if (oNewFile.serviceType == -1) {
                switch (m_oSelectedList.getMode()) {
                    case 1:
                        OfficeFileUpdateHandler oFileUpdateHandler1 = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                        oHandler = new FileAsyncControlHandler(m_oRootContext, oNewFile, oFileUpdateHandler1);
                        m_oAsyncController = new FileAsyncController(0, oNewFile, oHandler, bOverwrite);
                        m_oAsyncController.setPriority(Thread.MIN_PRIORITY);
                        m_oAsyncController.start();

                        TextEditorActivity.updateTextInfo(citrix.android.app.Activity.getApplicationContext(this), 2, m_oSelectedList, strTargetName);
                        break;

                    case 2:
                        OfficeFileUpdateHandler oFileUpdateHandler2 = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                        oHandler = new FileAsyncControlHandler(m_oRootContext, oNewFile, oFileUpdateHandler2);
                        m_oAsyncController = new FileAsyncController(1, oNewFile, oHandler, bOverwrite);
                        m_oAsyncController.setPriority(Thread.MIN_PRIORITY);
                        m_oAsyncController.start();

                        TextEditorActivity.updateTextInfo(citrix.android.app.Activity.getApplicationContext(this), 3, m_oSelectedList, strTargetName);
                        break;
                }
            } else {
                switch (m_oSelectedList.getMode()) {
                    case 1:
                        OfficeFileUpdateHandler oFileUpdateHandler1 = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                        oHandler = new FileAsyncControlHandler(m_oRootContext, oNewFile, oFileUpdateHandler1);
                        m_oAsyncController = new FileAsyncController(4, oNewFile, oHandler, bOverwrite);
                        m_oAsyncController.setPriority(Thread.MIN_PRIORITY);
                        m_oAsyncController.start();
                        break;

                    case 2:
                        OfficeFileUpdateHandler oFileUpdateHandler2 = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
                        oHandler = new FileAsyncControlHandler(m_oRootContext, oNewFile, oFileUpdateHandler2);
                        m_oAsyncController = new FileAsyncController(5, oNewFile, oHandler, bOverwrite);
                        m_oAsyncController.setPriority(Thread.MIN_PRIORITY);
                        m_oAsyncController.start();
                        break;
                }
            }
        }
    }

    /**
     * Sets mode 0 and gives FileManager the list before any checks. Non-local selections need the
     * network and take the storage account, falling back to the first item's accountId when it is
     * empty. The dialog is built around the first item, so the selection must not be empty here.
     */
    private void fileOperationDelete(FileListItem item) {
        if (item != null) {
            m_oSelectedList.clear();
            m_oSelectedList.add(item);
        }

        m_oSelectedList.setMode(0);
        FileManager.getInstance().setItemList(m_oSelectedList);

        if (m_oSelectedList.getType() != 1) {
            if (Utils.isNetworkConnected(this) == false) {
                onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
                return;
            }
            if (m_strStorageId == null || m_strStorageId.length() == 0)
                m_oSelectedList.setUserInfo(m_oSelectedList.get(0).accountId, "");
            else
                m_oSelectedList.setUserInfo(m_strStorageId, "");
        }

        m_oFileDialog = new FileManagerDialog(this, m_oSelectedList.get(0));
        m_oFileDialog.deleteDlg(m_oSelectedList.size());
    }

    /**
     * Refuses the whole download if any selected item is a folder. It then opens
     * FileSelectActivity at the type-1 root in internal mode 15, and the reply arrives as
     * DIALOG_DOWNLOAD_FOLDER.
     */
    private void fileOperationDownload(FileListItem oBaseItem) {
        if (oBaseItem != null) {
            m_oSelectedList.clear();
            m_oSelectedList.add(oBaseItem);
        }

        for (int i = 0; i < m_oSelectedList.size(); i++) {
            FileListItem item = m_oSelectedList.get(i);

            if (item.isFolder) {
                onToastMessage(citrix.android.app.Activity.getString(this, R.string.po_err_download_folder));
                return;
            }
        }

        if (Utils.isNetworkConnected(this) == false) {
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
        } else {
            m_oSelectedList.setMode(0);

            Intent intent = new Intent(this, FileSelectActivity.class);
            intent.putExtra("key_current_folder", getRootPath(1));
            intent.putExtra("key_interanl_mode", 15);
            intent.putExtra("key_service_type", m_nServiceType);
            startActivityForResult(intent, PODefine.Request.DIALOG_DOWNLOAD_FOLDER);
        }
    }

    /**
     * Run from m_runAction for FMACTION_WEB_STORAGE_DOWNLOAD, with m_oPostItem holding the chosen
     * local folder path. It works like uploadWebStorage but uses m_strStorageId, passes the
     * service type and true to download, and registers the checker with 1000. When busy, it does
     * not clear the update state.
     */
    final void downloadWebStorage() {

        if (WebStorageAPI.getInstance().checkThreadAlive()) {
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.fm_err_webstorage_busy));
            return;
        }

        if (Utils.isNetworkConnected(this) == false) {
            onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
            return;
        }


        FileManager oManager = FileManager.getInstance();

        m_oSelectedList.setUserInfo(m_strStorageId, "");
        m_oSelectedList.setMode(0);
        oManager.setItemList(m_oSelectedList);

        OfficeFileUpdateHandler oFileUpdateHandler = new OfficeFileUpdateHandler(m_oRootContext, m_nServiceType, m_nStorageType, m_strStorageId, m_strCurPath);
        FileAsyncControlHandler oHandler = new FileAsyncControlHandler(m_oRootContext, null, oFileUpdateHandler);
        WebStorageAPI.webHandler = oHandler;
        int iResult = oManager.download(null, oHandler, m_oPostItem, m_nServiceType, true);
        if (iResult != 0) {
            onToastMessage(FileError.getErrorMessage(this, iResult));
        }

        AddServiceChecker(1000, oHandler);
    }

    /**
     * Covers mount, unmount, removal, eject, sharing and scanner broadcasts. These carry file:
     * URIs, and a filter without a matching data scheme would not receive them.
     */
    public IntentFilter getSdcardIntentFilter() {
        IntentFilter intentfilter = new IntentFilter();

        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_MOUNTED);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_SHARED);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_UNMOUNTED);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_SCANNER_STARTED);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_SCANNER_FINISHED);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_EJECT);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_NOFS);
        intentfilter.addAction(android.content.Intent.ACTION_MEDIA_REMOVED);
        intentfilter.addDataScheme("file");

        return intentfilter;
    }

    /**
     * Acts only on local storage and treats every media action the same. If the current folder is
     * gone the screen closes; otherwise the context menu closes when the selected file is gone,
     * and the list is rebuilt.
     */
    @Override
    public void isSdCardAction(String nowAction) {

        if (this.m_nStorageType == 1) {
            if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
                m_oFileDialog.onSDCardRemoved();
            }

            File curFile = new File(m_strCurPath);
            if (curFile.exists() == false) {
                finish();
            } else {
                if (m_oSelectedItem != null) {
                    File file = new File(m_oSelectedItem.getAbsolutePath());
                    if (file.exists() == false) {
                        closeContextMenu();
                    }
                }

                onUpdateList();
            }
        }

    }

    /**
     * Adds nothing while an update is running or the path list is shown. With items listed,
     * select-all shows unless all are selected and deselect-all shows when any are, so 2 of 4
     * selected shows both, ordered by nMenuId.
     */
    private void setMenuItems(Menu menu) {
        int nMenuId = 0;

        if (isUpdatable() == false || m_lvPathList.getVisibility() == View.VISIBLE)
            return;

        if (getSelectMode() != 0) {
            int nAllCount = m_oFileAdapter.getCount();
            if (nAllCount != 0) {
                if (m_oSelectedList.size() != nAllCount)
                    menu.add(0, 91, nMenuId++, R.string.fm_msg_select_all).setIcon(R.drawable.menu_icon_selectall_n);

                if (m_oSelectedList.size() != 0)
                    menu.add(0, 92, nMenuId++, R.string.fm_msg_deselect_all).setIcon(R.drawable.menu_icon_unselectall_n);
            }
        }
    }
}
