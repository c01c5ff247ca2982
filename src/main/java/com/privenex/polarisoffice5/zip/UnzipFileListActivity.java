/*
 * Shows the entries of a ZIP archive as a browsable folder list and hands a chosen file off for
 * extraction and opening. A worker UnzipThread reads the archive's entry headers one by one. It
 * splits each name into a parent path and an item name, and fills a map from folder path to child
 * items, creating any missing parent folders on the way. Root-level items are posted to the UI
 * handler as they appear; when the scan ends the spinner is dismissed and the root is redrawn,
 * sorted, from the map, and later folder taps only read that map. Tapping a file builds an
 * UnzipProgressHandler whose callbacks ask for a password, show an error or open the extracted
 * file, and choosing another charset reruns the whole scan.
 */
package com.privenex.polarisoffice5.zip;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.porting.DRM;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.polarisoffice5.dialog.FileManagerMenuActivity;
import com.privenex.polarisoffice5.dialog.FileManagerProgressDialog;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

public class UnzipFileListActivity extends PLActivity implements SdCardListener{

    /**
     * Message codes for m_oUnzipHandler: START begins a scan, ADD shows one root item, END closes
     * the spinner, MOVE shows a folder from the map, and CHANGE refreshes the charset label.
     */
    private static final int UNZIP_ACTION_START = 0;
    private static final int UNZIP_ACTION_ADD = 1;
    private static final int UNZIP_ACTION_END = 2;
    private static final int UNZIP_ACTION_MOVE = 3;
    private static final int UNZIP_ACTION_CHANGE = 4;

    private LinearLayout            m_layoutTitle = null;
    private TextView                m_tvTitle = null;
    private ImageButton             m_btnExtract = null;
    private TextView                m_tvCharset = null;
    private ListView                m_lvFileList = null;

    /**
     * Last orientation applied to the title bar, compared in onConfigurationChanged so the layout
     * is only redone when it really changes.
     */
    private int                     m_nOrientation;
    private FileInputStream         m_oFileIS;
    private ZipArchiveInputStream   m_oZipIS;

    /**
     * Keys are folder paths such as "/" or "/a/b", without a trailing slash, and each value holds
     * that folder's children. Every folder list except the root's begins with a ".." item from
     * addPrevToList, so only the root list can be empty. The map is rebuilt by each UnzipThread
     * and read by moveFolder.
     */
    private HashMap<String,List<FileListItem>>  m_oZipTreeMap = null;

    private SdCardEvent m_oSDReceiver;
    private FileManagerProgressDialog   m_oProgressDialog = null;

    private UnzipFileListAdapter    m_oFileAdapter = null;
    private UnzipProgressHandler    unzipProgressHandler;

    /**
     * Passed through unchanged to the caller's result and to UnzipProgressHandler; this class
     * never reads it otherwise.
     */
    boolean                         m_bMoveFolder;
    private int                     m_nLocaleCode;
    String                          m_strZipFile;
    String                          m_strCharset;
    /**
     * Set by the spinner's cancel listener and by ctx_onDestroy, and checked by UnzipThread after
     * each entry so a scan stops early; START sets it back to false.
     */
    private boolean                 m_bCancel = false;
    /**
     * Folder whose contents the list shows; it only changes in moveFolder, and onListItemClick
     * builds the parent and child paths from it.
     */
    private String                  m_strCurPath = "/";

    @Override
    public void ctx_onCreate(Bundle icicle) {
        super.ctx_onCreate(icicle);

        if(CMModelDefine.B.HIDE_INDICATOR_BAR())
            Utils.fullScreenActivity(this);

        setContentView(R.layout.po_zip_file_list);

        m_layoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);

        m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
        m_tvTitle.setText(R.string.po_title_zip);

        m_btnExtract = (ImageButton)findViewById(R.id.title_menu_compress);
        m_btnExtract.setVisibility(View.VISIBLE);
        // The button stays visible only when the caller sets "key_zip_unuse_extract" to true;
        // otherwise it is hidden but still takes its layout space.
        if(!getIntent().getBooleanExtra("key_zip_unuse_extract", false))
            m_btnExtract.setVisibility(View.INVISIBLE);
        m_btnExtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the archive path, charset and move flag to the caller instead of
                // extracting here; the caller has to do the rest with them.
                Intent i = new Intent();
                i.putExtra("key_zip_file", m_strZipFile);
                i.putExtra("key_zip_charset", m_strCharset);
                i.putExtra("key_zip_move", m_bMoveFolder);

                setResult(RESULT_OK, i);
                finish();
            }
        });

        m_tvCharset = (TextView)findViewById(R.id.po_unzip_charset);
        m_tvCharset.setVisibility(View.VISIBLE);
        m_tvCharset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu id 50 opens the charset picker; its answer comes back through
                // ctx_onActivityResult under DIALOG_MENU_CHARSET.
                Intent i = new Intent(UnzipFileListActivity.this, FileManagerMenuActivity.class);
                i.putExtra("key_menu_id", 50);
                i.putExtra("key_zip_file", m_strZipFile);
                i.putExtra("key_zip_charset", m_strCharset);
                startActivityForResult(i, PODefine.Request.DIALOG_MENU_CHARSET);
            }
        });

        m_lvFileList = (ListView)findViewById(R.id.file_list);
        m_lvFileList.setOnItemClickListener(m_oItemClickListener);
        m_lvFileList.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
        m_lvFileList.setVisibility(View.VISIBLE);

        m_oFileAdapter = new UnzipFileListAdapter(this);
        m_lvFileList.setAdapter(m_oFileAdapter);

        //sdcard mount and unmount event
        m_oSDReceiver = new SdCardEvent();
        m_oSDReceiver.setSdListener(this);

        // Watches mount and unmount broadcasts so that isSdCardAction can close the screen if the
        // archive disappears.
        Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));

        m_strZipFile = getIntent().getStringExtra("key_zip_file");
        m_strCharset = getIntent().getStringExtra("key_zip_charset");
        m_bMoveFolder = getIntent().getBooleanExtra("key_zip_move", false);
        // The scan is started through the handler rather than directly, so the spinner and list
        // clearing run in the same UI-thread step that starts the worker thread.
        m_oUnzipHandler.sendEmptyMessage(UNZIP_ACTION_START);

        onOrientationChanged();
    }

    @Override
    protected void ctx_onDestroy() {

        // Order matters: queued UI messages are dropped first, then m_bCancel stops a running
        // UnzipThread after its current entry.
        if(m_oSDReceiver != null)
            Activity.unregisterReceiver(this, m_oSDReceiver);

        if(m_oUnzipHandler != null)
            m_oUnzipHandler.removeCallbacksAndMessages(null);

        if(unzipProgressHandler != null)
            unzipProgressHandler.removeCallbacksAndMessages(null);

        m_bCancel = true;


        super.ctx_onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int nLocale = Utils.getLocaleType(newConfig.locale);
        if(m_nLocaleCode != nLocale)
            onLocaleChanged(nLocale);

        if(m_nOrientation != newConfig.orientation)
            onOrientationChanged();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);

        Message msg;
        String value;
        switch(requestCode) {
        case PODefine.Request.DIALOG_INPUT_PASSWORD:
            // Forwards the typed password to the UnzipProgressHandler that raised
            // CB_INPUT_PASSWORD; it is only sent when the dialog returned OK with data.
            if(resultCode == RESULT_OK && data != null) {
                value = data.getStringExtra("key_input_filedhint");

                msg = new Message();
                msg.what = UnzipProgressHandler.CMD_RESPONSE_PASSWORD;
                msg.obj = value;
                unzipProgressHandler.sendMessage(msg);
            }
            break;
        case PODefine.Request.DIALOG_MENU_CHARSET:
            if(resultCode == RESULT_OK && data != null) {
                value = data.getStringExtra("key_zip_charset");
                // The archive is rescanned only when a different charset is picked, because entry
                // names are decoded with it; START clears the list and begins a new UnzipThread.
                if (!value.equals(m_strCharset)) {
                    m_strCharset = value;
                    m_oUnzipHandler.sendEmptyMessage(UNZIP_ACTION_START);
                }
            }
            break;
        default:
            break;
        }
    }

    protected void onListItemClick(ListView l, View v, int position, long id) {

        // Folder taps navigate inside the map without touching the archive, while file taps start
        // an extraction of that single entry.
        FileListItem item = (FileListItem)m_oFileAdapter.getItem(position);
        if(item.isFolder) {
            String strPath;
            if(item.name.equals("..")) {
                // go up to the parent folder
                int nPos = m_strCurPath.lastIndexOf("/");
                if(nPos == 0)
                    nPos = 1;

                strPath = m_strCurPath.substring(0, nPos);
            } else {

                // avoid a double '/' when the current path already ends with '/'
                String strSlash = "";
                // Only the root path "/" ends with a slash, so the root gives "/docs" and "/docs"
                // gives "/docs/sub".
                if(m_strCurPath.charAt(m_strCurPath.length() - 1) != '/')
                    strSlash = "/";

                strPath = m_strCurPath + strSlash + item.name;
            }

            Message msg = m_oUnzipHandler.obtainMessage(UNZIP_ACTION_MOVE, strPath);
            m_oUnzipHandler.sendMessage(msg);
        } else {
            String path = item.getAbsolutePath();
            // The entry is named by the item's absolute path inside the archive; the new
            // UnzipProgressHandler replaces any earlier one, which onActivityResult then no longer
            // reaches.
            unzip(m_strZipFile, m_strCharset, m_bMoveFolder, path);
        }
    }

    /**
     * Opens a file the office viewer does not support with whatever app Utils.getUnknownIntent
     * picks; any failure only shows a toast.
     */
    public void onUnknownExt(String fileName) {
        String mimeType = null;

        DRM drm = DRM.getInstance();
        // For DRM content, a content judge of 0 means an expired license, so nothing is opened;
        // otherwise its content category is added to the intent as a category.
        if( drm.isDRM(fileName, this) > 0){
            if(drm.getDrmContentJudge(drm.getContentType(fileName)) == 0){
                Toast.makeText(this, Activity.getString(this, R.string.cm_err_drm_license_expired), Toast.LENGTH_SHORT).show();
                return;
            } else {
                mimeType = drm.getContentCategory( drm.getContentType(fileName) );
            }
        }

        Intent i = Utils.getUnknownIntent(this, fileName, null);

        if (i != null) {
            try {
                if(mimeType != null && mimeType.length() != 0){
                      i.addCategory(mimeType);
                }
                // Starting the activity can throw when no app handles the intent, so that case
                // shows the same "not supported" toast as a null intent.
                Activity.startActivity(this, i);
            } catch (Exception e) {
                Toast.makeText(this, Activity.getString(this, R.string.po_msg_not_support_app), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, Activity.getString(this, R.string.po_msg_not_support_app), Toast.LENGTH_SHORT).show();
        }
    }

    public void unzip(String newZipFileName, String charset, boolean moveFolder, String unzipFileName) {

        if(newZipFileName == null)
            return;

        // Nothing happens here beyond building the handler; its results come back through
        // unzipCallbackHandler, and a null archive name skips it.
        unzipProgressHandler = new UnzipProgressHandler(this, unzipCallbackHandler, newZipFileName, moveFolder, charset, unzipFileName);
    }

    public void onInputPassword() {
        Intent i = new Intent(this, FileManagerInputDialog.class);
        // Action type 3 asks the input dialog for a password; the value comes back as
        // "key_input_filedhint" under DIALOG_INPUT_PASSWORD.
        i.putExtra("key_action_type", 3);
        startActivityForResult(i, PODefine.Request.DIALOG_INPUT_PASSWORD);
    }

    /**
     * Reloads the locale-dependent texts that are already on screen: the title, and the spinner
     * message if the spinner is showing.
     */
    public void onLocaleChanged(int nLocale) {
        m_nLocaleCode = nLocale;

        if(m_tvTitle != null)
            m_tvTitle.setText(R.string.po_title_zip);

        // Show Progressing
        if(m_oProgressDialog != null && m_oProgressDialog.isShowing())
            m_oProgressDialog.setMessage(Activity.getString(this, R.string.fm_msg_progress_extract));
    }

    private void onOrientationChanged() {
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        if(CMModelDefine.B.HIDE_INDICATOR_BAR())
            Utils.fullScreenActivity(this);
        else
            Utils.setScreenMode(getWindow(), m_nOrientation);

        // The title keeps a 13dp left margin, and the bar is 48dp high in portrait and 40dp in any
        // other orientation.
        LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
        lpTitle.leftMargin = (int)Utils.dipToPx(this, 13);
        m_tvTitle.setLayoutParams(lpTitle);

        LinearLayout.LayoutParams lpTitleBar = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
        if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
            lpTitleBar.height = (int)Utils.dipToPx(this, 48);
            m_layoutTitle.setLayoutParams(lpTitleBar);
        } else {
            lpTitleBar.height = (int)Utils.dipToPx(this, 40);
            m_layoutTitle.setLayoutParams(lpTitleBar);
        }
    }

    private void addList(FileListItem newItem) {

        if(newItem != null) {
            // The adapter gets the cloneItem() result rather than the instance stored in
            // m_oZipTreeMap.
            FileListItem item = newItem.cloneItem();

            m_oFileAdapter.addToList(item);
            m_oFileAdapter.notifyDataSetChanged();
        }
    }

    private void moveFolder(String destPath) {

        if(destPath == null || destPath.length() == 0)
            return;

        // Nothing changes when the path has no list or an empty one. Only the root list can be
        // empty, so an archive with no visible root items leaves the list and m_strCurPath as they
        // were.
        List<FileListItem> list = m_oZipTreeMap.get(destPath);
        if(list != null && !list.isEmpty()) {
            m_strCurPath = destPath;

            m_oFileAdapter.clearList();
            m_oFileAdapter.notifyDataSetChanged();

            for(int i = 0; i < list.size(); i++) {
                m_oFileAdapter.addToList(list.get(i));
                m_oFileAdapter.notifyDataSetChanged();
            }

            // Sorting happens once at the end; notifying on each add inside the loop only
            // refreshes the unsorted list in between.
            m_oFileAdapter.sortFileList();
            m_oFileAdapter.notifyDataSetChanged();
        }
    }

    private void addPrevToList(String strPrevPath, long updateTime) {
        // Creates the list for a newly seen folder with a ".." item as its first child; the item's
        // path is the folder itself, and an existing list is never touched. The root gets no ".."
        // because its list is made before the scan.
        List<FileListItem> list = m_oZipTreeMap.get(strPrevPath);
        if(list == null) {
            FileListItem item = new FileListItem();

            item.name = "..";
            item.path = strPrevPath;
            item.isFolder = true;
            item.updateTime = updateTime;

            list = new ArrayList<FileListItem>();
            list.add(item);

            m_oZipTreeMap.put(strPrevPath, list);
        }
    }

    private void addItemToList(List<FileListItem> list, FileListItem item) {
        if(list == null || item == null)
            return;

        // Skips an item whose getAbsolutePath() matches one already in the list. This keeps a
        // folder added as a missing parent from being listed again when its own directory entry
        // arrives later, or the reverse.
        for(int i=0; i < list.size(); i++) {
            if(list.get(i).getAbsolutePath().equals(item.getAbsolutePath()))
                return;
        }

        list.add(item);
    }

    private void startProgressing() {
        // Show Progressing
        if(m_oProgressDialog == null){
            if(Build.VERSION.SDK_INT >= 14)                // use the themed dialog on API 14 and above
                m_oProgressDialog = new FileManagerProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
            else
                m_oProgressDialog = new FileManagerProgressDialog(this);

            m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_oProgressDialog.setMessage(Activity.getString(this, R.string.fm_msg_progress_extract));
            m_oProgressDialog.setCancelable(true);
            m_oProgressDialog.setCanceledOnTouchOutside(false);
            m_oProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling with back does not stop the thread at once; UnzipThread only sees
                    // the flag after it finishes the current entry.
                    m_bCancel = true;
                }
            });
            m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                // 키 이벤트를 이곳에서 처리한다.
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false for system keys and back leaves them to the dialog, so back
                    // can cancel; every other key is consumed while scanning.
                    if(Utils.isSystemKey(keyCode) || keyCode == KeyEvent.KEYCODE_BACK)
                        return false;

                    return true;
                }
            });

            m_oProgressDialog.show();
        }
    }

    private void stopProgressing() {
        // Hide Progressing
        if(m_oProgressDialog != null) {
            try {
                m_oProgressDialog.dismiss();
                m_oProgressDialog = null;
            } catch(Exception e) {}

            // Once the scan is over, the root is redrawn from the map so the items added one by
            // one during the scan are replaced by the sorted root list. It is only sent when a
            // spinner existed.
            Message msg = m_oUnzipHandler.obtainMessage(UNZIP_ACTION_MOVE, "/");
            m_oUnzipHandler.sendMessage(msg);
        }
    }

    private class UnzipThread extends Thread {
        public void run() {

            // Without a readable archive the screen closes; these early exits return before
            // UNZIP_ACTION_END is sent.
            if(m_strZipFile == null || m_strZipFile.length() == 0) {
                finish();
                return;
            }

            try {
                m_oFileIS = new FileInputStream(m_strZipFile);
            } catch (FileNotFoundException exception) {
                finish();
                return;
            }

            // With no charset given, the ANSI charset for the current locale is used, and "UTF-8"
            // if that is also null.
            if(m_strCharset == null){
                int nLocale = Utils.getLocaleType(Activity.getResources(UnzipFileListActivity.this).getConfiguration().locale);
                m_strCharset = Utils.getANSICharSet(nLocale);
            }

            if(m_strCharset == null)
                m_strCharset = "UTF-8";
            m_oUnzipHandler.sendEmptyMessage(UNZIP_ACTION_CHANGE);

            // The third argument turns off the ZIP Unicode extra fields, so entry names are
            // decoded only with m_strCharset; this is why another charset can give other names.
            m_oZipIS = new ZipArchiveInputStream(m_oFileIS, m_strCharset, false);
            m_oZipTreeMap = new HashMap<String,List<FileListItem>>();

            List<FileListItem> listRoot = new ArrayList<FileListItem>();
            m_oZipTreeMap.put("/", listRoot);

            try {
                while(true) {
                    // Only the local entry headers are read as the stream moves forward; entry
                    // data is skipped, not extracted.
                    ZipArchiveEntry item = m_oZipIS.getNextZipEntry();
                    if(item == null) break;

                    String itemName = item.getName();
                    itemName = FileUtils.convertFileNameToValid( itemName );

                    // Example: "./docs\report.docx" becomes "./docs/report.docx", then
                    // "/docs/report.docx" after the "./" strip; "docs/" becomes "/docs/" and then
                    // "/docs".
                    itemName = itemName.replace('\\', '/');

                    if(itemName.length() > 2 && itemName.substring(0, 2).equals("./"))
                            itemName = itemName.substring(1);

                    if(itemName.charAt(0) != '/')         //    /루트 부터 시작안할때
                        itemName = "/" + itemName;

                    if(itemName.length() > 1 && itemName.charAt(itemName.length() - 1) == '/')
                        itemName = itemName.substring(0, itemName.length() - 1);

                    // The leading slash added above means nPos is never below 0 here.
                    int nPos = itemName.lastIndexOf("/");
                    if(nPos < 0) continue;

                    // For "/docs/report.docx" nPos is 5, giving path "/docs" and name
                    // "report.docx"; for "/docs" nPos is 0, so the path is "/".
                    String    strPath = itemName.substring(0, nPos == 0 ? 1 : nPos);
                    String    strItemName = itemName.substring(nPos + 1);
                    FileListItem newItem = new FileListItem();

                    if(!item.isDirectory() ){                           // directory가 아닐때만 확장자 분리
                        int nPosExt = strItemName.lastIndexOf(".");
                        // An extension is split off only when the dot is not the first character
                        // and at most four characters follow it. "report.docx" gives dot 6 and
                        // length 11, so 6 >= 6 and ext "docx", name "report"; ".profile" keeps its
                        // whole name.
                        if(nPosExt > 0 && nPosExt >= strItemName.length() - 5) {
                            newItem.ext = strItemName.substring(nPosExt + 1);
                            strItemName = strItemName.substring(0, nPosExt);
                        }
                    }

                    newItem.path = strPath;
                    newItem.name = strItemName;
                    newItem.isFolder = item.isDirectory();
                    // The size comes from the entry header, so it can be unknown (-1) when the
                    // archive stores sizes in a data descriptor after the data.
                    newItem.size = item.getSize();
                    newItem.updateTime = item.getTime();

                            // When only supported documents are shown, a file is hidden if neither
                            // ext nor webExt is supported; folders are always kept so their
                            // contents stay reachable.
                            if( CMModelDefine.B.SHOW_ONLY_SUPPORT_DOCUMENT() == true){
                                    if(newItem.isFolder == false && FileUtils.isSupported( newItem.ext ) == false && FileUtils.isSupported( newItem.webExt ) == false){                  // supportedType 아닌것 show_only Document 일때 숨기기
                                        continue;
                                    }
                            }
                            // skip hidden entries
                            if(  newItem.name.charAt(0) == '.' ) {
                                continue;
                            }

                    // Entries can come in any order, so a file may arrive before the directory
                    // entries of its parents.
                    List<FileListItem> list = m_oZipTreeMap.get(newItem.path);
                    if(list == null) {
                        // ex) 경로가 /Root/Folder1/Folder2 인 항목이 들어올 경우
                        // /Root, /Root/Folder1, /Root/Folder1/Folder2 순서대로 새로 추가해야 함
                        String strTempPath = strPath + "/";
                        String strCurPath = "/";

                        // Walks the slashes of strTempPath after the root. For "/a/b/" it takes
                        // "/a" and then "/a/b", adding each missing folder as a child of the
                        // previous one; when no slash is left, it reads the now-existing list for
                        // the item's path.
                        for(int nSlashPos = strCurPath.length(); nSlashPos > 0; ) {
                            nSlashPos = strTempPath.indexOf("/", nSlashPos + 1);
                            if(nSlashPos >= 0) {
                                String strSubPath = strTempPath.substring(0, nSlashPos);

                                if(m_oZipTreeMap.get(strSubPath) == null) {
                                    addPrevToList(strSubPath, newItem.updateTime);

                                    FileListItem tempItem = new FileListItem();
                                    // The folder name is the part after the parent path: with
                                    // parent "/" it starts at index 1, otherwise after parent plus
                                    // slash; "/a/b" under "/a" gives "b".
                                    tempItem.name = strSubPath.substring(strCurPath.length() == 1 ? 1 : strCurPath.length() + 1);
                                    tempItem.path = strCurPath;
                                    tempItem.isFolder = true;
                                    tempItem.updateTime = newItem.updateTime;

                                    List<FileListItem> listCur = m_oZipTreeMap.get(strCurPath);

                                    addItemToList(listCur, tempItem);
                                    m_oZipTreeMap.put(strCurPath, listCur);

                                    // Root Directory에 해당하는 항목만 목록에 보여주어야 함
                                    if(strCurPath.equals("/")) {
                                        Message msg = m_oUnzipHandler.obtainMessage(UNZIP_ACTION_ADD, tempItem);
                                        m_oUnzipHandler.sendMessage(msg);
                                    }
                                }

                                strCurPath = strSubPath;
                                continue;
                            }

                            list = m_oZipTreeMap.get(newItem.path);
                            break;
                        }
                    }

                    addItemToList(list, newItem);
                    // Each folder entry also gets its own list with a ".." item, so an empty
                    // folder can still be opened.
                    m_oZipTreeMap.put(newItem.path, list);

                    if(newItem.isFolder)
                        addPrevToList(newItem.getAbsolutePath(), newItem.updateTime);

                    // Root Directory에 해당하는 항목만 목록에 보여주어야 함
                    if(newItem.path.equals("/")) {
                        // Only root items are sent to the screen during the scan; deeper folders
                        // are shown from the map through UNZIP_ACTION_MOVE.
                        Message msg = m_oUnzipHandler.obtainMessage(UNZIP_ACTION_ADD, newItem);
                        m_oUnzipHandler.sendMessage(msg);
                    }

                    if(m_bCancel) {
                        break;
                    }
                }
            } catch (IOException e0) {
                try {
                    if(m_oZipIS != null)
                        m_oZipIS.close();
                } catch (IOException e) { }
                // The error toast goes through unzipCallbackHandler so it is shown on the UI
                // thread; the items read so far stay in the map.
                Message errMsg = unzipCallbackHandler.obtainMessage(UnzipProgressHandler.CB_SHOW_TOAST_MESSAGE, Activity.getString(UnzipFileListActivity.this, R.string.fm_err_unknown));
                unzipCallbackHandler.sendMessage(errMsg);
            } finally {
                try {
                    if(m_oZipIS != null)
                        m_oZipIS.close();
                } catch (IOException e) { }
                try {
                    if(m_oFileIS != null)
                        m_oFileIS.close();
                } catch (IOException e) { }
            }

            // Sent after a full scan, a cancel or an IOException, which closes the spinner and
            // shows the root.
            m_oUnzipHandler.sendEmptyMessage(UNZIP_ACTION_END);
        }
    }
    private UnzipThread m_oUnzipThread = null;

    /**
     * Receives callbacks from UnzipProgressHandler on the UI thread: a request for a password, an
     * error toast, or the path of the extracted file to open.
     */
    public Handler unzipCallbackHandler = new Handler() {
        String strToastMsg;
        public void handleMessage(Message msg) {
            Intent intent = null;
            switch (msg.what) {
            case UnzipProgressHandler.CB_INPUT_PASSWORD:     // password required
                onInputPassword();
                break;

            case UnzipProgressHandler.CB_SHOW_TOAST_MESSAGE:     // error message
                strToastMsg = (String)msg.obj;
                Toast.makeText(UnzipFileListActivity.this, strToastMsg, Toast.LENGTH_SHORT).show();
                break;

            case UnzipProgressHandler.CB_OPEN_FILE:     // file extracted
                String strFile = (String)msg.obj;
                if(strFile != null && strFile.length() != 0){
                    String ext = null;
                    // The extension is the text after the last dot, and it is left null when the
                    // dot is the last character; "a.pdf" gives "pdf", while "a." and a name
                    // without a dot go to onUnknownExt.
                    int dot_location = strFile.lastIndexOf(".");

                    if(dot_location != -1 && strFile.length() != dot_location+1){
                        ext = strFile.substring(dot_location + 1);
                    }

                    if(ext != null && FileUtils.isSupported(ext)){
                        // Supported documents open in the office viewer with command 0; the result
                        // code is not handled by ctx_onActivityResult.
                        intent = new Intent(UnzipFileListActivity.this, OfficeLauncherActivity.class);
                        intent.putExtra("INTCMD", 0);
                        intent.putExtra("key_filename", strFile);
                        startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT);
                    } else{
                        onUnknownExt(strFile);
                    }
                } else {
                    Toast.makeText(UnzipFileListActivity.this, Activity.getString(UnzipFileListActivity.this, R.string.fm_err_unknown), Toast.LENGTH_SHORT).show();
                }
                break;

            }
        }
       };

    /**
     * Runs on the UI thread, so UnzipThread changes the adapter and views only through messages
     * posted here.
     */
    private Handler m_oUnzipHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case UNZIP_ACTION_START:
                m_bCancel = false;

                startProgressing();
                m_oFileAdapter.clearList();
                m_oFileAdapter.notifyDataSetChanged();

                // A new thread is made for each START; m_oZipTreeMap is then rebuilt by that
                // thread.
                m_oUnzipThread = new UnzipThread();
                m_oUnzipThread.start();
                break;
            case UNZIP_ACTION_ADD:
                addList((FileListItem)msg.obj);
                break;
            case UNZIP_ACTION_END:
                stopProgressing();
                break;
            case UNZIP_ACTION_MOVE:
                moveFolder((String)msg.obj);
                break;
            case UNZIP_ACTION_CHANGE:
                if (m_tvCharset != null)
                    m_tvCharset.setText(m_strCharset);
                break;
            default:
                break;
            }
        }
    };

    /**
     * Forwards list taps to onListItemClick with the same arguments.
     */
    private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            UnzipFileListActivity.this.onListItemClick((ListView)l, v, position, id);
        }
    };

    private IntentFilter getSdcardIntentFilter() {
        IntentFilter sdCardFilter = new IntentFilter();
        sdCardFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        sdCardFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media mount broadcasts carry a file: data URI, so the filter needs the "file" scheme to
        // receive them.
        sdCardFilter.addDataScheme("file");

        return sdCardFilter;
    }

    @Override
    public void isSdCardAction(String nowAction) {
        // On any mount or unmount, the screen closes if the archive is no longer there.
        if(!new File(m_strZipFile).exists())
            finish();
    }

}
