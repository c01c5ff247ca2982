/*
 * Carries out the file operations of a file browser: searching, copying, moving, deleting and
 * renaming on local storage and on web-storage accounts, and starting the upload and download
 * worker threads. One shared instance works on a selection set that setItemList must supply before
 * any selection-based call. paste, webPaste and delete consume that set from its head, removing
 * each item once it is handled, so after a failure the unprocessed items are still in the set.
 * Progress goes out as Handler messages through sendProgress, with the operation code in what and
 * a progress code in arg1. The public m_bCancel flag is polled between steps and turns most
 * operations into an early -7 return. Local copy and move first walk the source trees in
 * preOperation, which fills the static byte counters that copyFile then advances. Each successful
 * change is followed by media-database, favourite, recent-file, thumbnail and
 * DeviceConfig.DropboxDI bookkeeping.
 */
package com.privenex.filemanager.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.provider.MediaStore;

import citrix.android.content.ContentResolver;

import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.media.MediaItem;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.filemanager.webstorage.thread.DownloadThread;
import com.privenex.filemanager.webstorage.thread.UploadThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class FileManager {
    
    /**
     * Lazily created singleton. It is volatile so the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    private static volatile FileManager m_oFileManager = null;
    /**
     * The selection being acted on. Its type, mode, id and path describe the whole set, and its
     * items are read and removed by index 0.
     */
    private FileSelectedList m_oActionItemList = null;
    /**
     * Chunk size in bytes for each channel transfer or buffered read in copyFile, 65536 bytes (64
     * KB).
     */
    private static final int CHANNEL_BUFFER_SIZE = 65536;
    /**
     * Threshold of 5,242,880 bytes. Half of it, 2,621,440 bytes, is the largest free-space
     * headroom added on top of a transfer's size.
     */
    private static final int HUGE_FILE_SIZE = 1024 * 1024 * 5;
    /**
     * Format for the numeric suffix of a duplicate name. String.format with 1 gives "(1)".
     */
    private static final String DUPLICATE_PREFIX = "(%d)";
    
    /**
     * Cancellation flag, written from outside and polled by every long-running loop and recursive
     * step here. A set flag makes them return -7.
     */
    public boolean m_bCancel = false;
    
    /**
     * Total bytes of all local files in the current paste. preOperation resets it, and
     * preOperation and getFileCount accumulate it. It is static, so it is shared by every caller.
     */
    private static long m_nTotalSize = 0;
    /**
     * Bytes already copied across all files of the current paste. copyFile adds each finished
     * file's bytes to it so that progress continues across files.
     */
    private static long m_nProgressIndex = 0;
    /**
     * Divisor chosen by paste from m_nTotalSize: 1, 1024 or 1024*1024.
     */
    private int m_nProgressUnit = 1;
    
    public static boolean m_bUploadComplete = false;
    
    private FileManager() {}

    /**
     * Creates the instance on first use inside a class-level lock. The second null check stops two
     * threads that both passed the first check from building two instances.
     */
    public static FileManager getInstance() {
        if (m_oFileManager == null) {
            synchronized(FileManager.class) {
                if (m_oFileManager == null) {
                    m_oFileManager = new FileManager();
                }
            }
        }
        // Each fetch clears the cancel flag, so a cancel requested before this call does not carry
        // over to the next operation of any caller.
        m_oFileManager.m_bCancel = false;
        return m_oFileManager;
    }
    
    /**
     * Must be called before search, paste, webPaste, delete, rename, download, upload or isEmpty.
     * Those methods read this list and do not set it.
     */
    public void setItemList(FileSelectedList oList) {
        m_oActionItemList = oList;
    }
    
    
    /**
     * @brief search files.
     * @param sender
     * @param oSearchItem          : search item(type, searchword, path)
     * @param oExternPathList      : extern sdcard path list
     * @return 0: success.
     */     
    public int search(FileAsyncControlHandler sender, FileListItem oSearchItem, ArrayList<String> oExternPathList) {
        int nSearchType = oSearchItem.type;
        String strSearchWord = null;
        int nResultCode = 0;
        int nDocType = -1;
        String strAccountId = m_oActionItemList.getId();
        
        // A non-empty name always wins over the extension. Name search is document type 0, and the
        // extension codes map to 1 through 6. For example, name "plan" with ext "pdf" searches by
        // name only.
        if(oSearchItem.name != null && oSearchItem.name.length() != 0) {
            // Search by file-name.
            nDocType = 0;
            strSearchWord = oSearchItem.name;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("doc") == 0) {
            nDocType = 1;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("xls") == 0) {
            nDocType = 2;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("ppt") == 0) {
            nDocType = 3;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("pdf") == 0) {
            nDocType = 4;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("txt") == 0) {
            nDocType = 5;
        }else if(oSearchItem.ext != null && oSearchItem.ext.compareTo("*") == 0) {
            nDocType = 6; // all doc type.
        }
        
        // Neither a name nor one of the six known extension keys was given, so nothing is searched
        // and no progress is sent.
        if (nDocType == -1) {
            return -1; // invalid search condition.
        }
        
        // Opcode 20 is used for every search message in this class. Progress code 1 is sent before
        // any result, code 3 carries each hit, and code 5 and then code 0 follow at the end.
        sendProgress(20, 1, 0, strSearchWord, sender);
        String strSearchPath = oSearchItem.path;
        File oSearchPath = new File(strSearchPath);

        if (nSearchType == 1) { // local storage search.
            // On platform API level 11 and later, type searches query the media store rather than
            // walking directories. Name searches always walk the tree, because the media-store
            // path here filters by type only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && nDocType != 0) {
                // For better performance, search by CP(ContentProvider)
                nResultCode = searchLocalFileByCP(oSearchPath, nDocType, strSearchWord, sender);
            }
            else {
                // Without an external path list, only oSearchPath is walked. With a list, each
                // listed path that exists is walked instead, and the loop stops at the first
                // non-zero result, such as -7 on cancel.
                if (oExternPathList == null) {
                    // Search by file-name or search in old-platform, search by directory traversal
                    nResultCode = searchDirectory(oSearchPath, nDocType, strSearchWord, sender);
                }
                else {
                    // Search in both internal and external sdcard with old-platform, search by directory traversal.
                    for (int i = 0; i < oExternPathList.size(); i++) {
                        File oExternPath = new File(oExternPathList.get(i));
                        if(oExternPath.exists()) {
                            nResultCode = searchDirectory(oExternPath, nDocType, strSearchWord, sender);
                            if(nResultCode != 0)
                                break;
                        }
                    }
                }
            }
        }
        else { // cloud storage search.
            // Cloud search walks folders through the web file list, starting at the item's fileId
            // and using the account id of the selection.
            nResultCode = searchDirectory(sender.activityCtx, strSearchPath, nDocType, strSearchWord, oSearchItem.serviceType, strAccountId, sender, oSearchItem.fileId);
        }
        
        // Code 5 is sent whatever the result. Code 0 follows only when the search finished with 0,
        // so a cancelled search never sends code 0.
        sendProgress(20, 5, 0, strSearchWord, sender);

        if(nResultCode == 0)
            sendProgress(20, 0, 0, strSearchWord, sender);

        return nResultCode;
    }
    
    /**
     * @brief paste(copy or move) file to target path. 
     * @param sender
     * @param oItem
     * @param bOverwrite
     * @param nOpCode        : paste opcode.
     * @return 0: success.
     *         less of 0: error.
     */     
    public int paste(FileAsyncControlHandler sender, FileListItem oItem, boolean bOverwrite, int nOpCode) { // file copy, move
        int nTargetFileCount = 1;
        int nResultCode = -1;
        
        // Every exit of paste, except the -7 returns inside the copy loops, sends code 1 first and
        // code 5 before returning. Code 1 is sent a second time with the file count once the work
        // begins.
        sendProgress(nOpCode, 1, 0, "", sender);
        if (isActionItemEmpty()) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -4;
        }
        // Mode 1 is treated as copy and mode 2 as move. preOperation receives action 0 for mode 1
        // and action 2 for any other mode.
        int mode = m_oActionItemList.getMode();

        // only local to local copy, move is handled here
        if (m_oActionItemList.getType() != 1 || oItem.type != 1) {  
            sendProgress(nOpCode, 5, 0, "", sender);
            return -6;
        }

        // The paste target must be a folder. Pasting onto a file returns -1.
        if(!oItem.isFolder) {  
            // 1. check target type.
            sendProgress(nOpCode, 5, 0, "", sender);
            return -1;                     
        }

        String strTargetPath = oItem.getAbsolutePath();

        // When the selection already lives in the target folder, a copy goes ahead and copyFile or
        // copyDirectory will pick a "(n)" duplicate name. A move there returns -2. This branch
        // skips the same-name check entirely.
        if(m_oActionItemList.getPath().compareTo(strTargetPath) == 0) {
            if (mode == 1) // if mode is copy then override.
                ;
            else {
                sendProgress(nOpCode, 5, 0, "", sender);
                return -2;
            }
        }
        else { // 2. check same name
            // Only when overwriting is not allowed: if any selected name already exists in the
            // target, -3 is returned before anything is touched.
            if (bOverwrite == false && isActionItemExist(strTargetPath) == true) {
                sendProgress(nOpCode, 5, 0, "", sender);
                return -3; // same name. 
            }
        }

        // 3. check user cancel.
        if (m_bCancel == true) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -7;
        }
        
        // 4. check recursive path.
        if(isRecursivePath(strTargetPath)) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -11;
        }
        
        // 5. check user cancel.
        if (m_bCancel == true) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -7;
        }

        // Counts the files and folders to process and totals their bytes. A negative value is an
        // error code from getFileCount: -7 on cancel, -14 for hidden items under delete, or -15
        // for hidden items under move.
        nTargetFileCount = preOperation(((mode == 1) ? 0 : 2));

        if(nTargetFileCount < 0) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return nTargetFileCount;
        }

        // Picks the progress divisor from the total. For example, 500 MB gives 1024, 2 GB gives
        // 1024*1024, and 512 KB gives 1.
        if(m_nTotalSize > 1024 * 1024 && m_nTotalSize <= 1024 * 1024 * 1024) {
            m_nProgressUnit = 1024;
        }
        else if(m_nTotalSize > 1024 * 1024 * 1024) {
            m_nProgressUnit = 1024 * 1024;
        }
        else {
            m_nProgressUnit = 1;
        }

        // process copy or move
        boolean bMove = (m_oActionItemList.getMode() == 2) ? true : false;
        // Several items, or a single folder, go through the loop. Only one plain file takes the
        // shorter branch below.
        FileListItem oCopyItem = m_oActionItemList.get(0);
        if(m_oActionItemList.size() != 1 || oCopyItem.isFolder == true) {
            sendProgress(nOpCode, 1, nTargetFileCount, "", sender);
            // Works through the list from its head. Each success removes the head, so get(0) moves
            // on to the next item, and the loop ends when get(0) yields null. A failure breaks out
            // and leaves the failed item at the head.
            while(oCopyItem != null) {
                if (m_bCancel == true) {
                    nResultCode =  -7;
                    return nResultCode;
                }
                
                File oSourceFile = new File(oCopyItem.getAbsolutePath());
                File oTargetFile = new File(strTargetPath + "/" + oSourceFile.getName());
                boolean bRenamed = false;
                
                // A move without overwrite first tries File.renameTo, which succeeds without
                // copying when source and target are on the same filesystem. With overwrite set,
                // no rename is tried and the item is copied and then deleted.
                if (bMove == true && bOverwrite == false) {
                    bRenamed = oSourceFile.renameTo(oTargetFile);
                }

                // The rename failed or was not tried. Folders are copied recursively and files
                // singly, and with bMove the sources are deleted after copying.
                if (!bRenamed) {
                    if (oCopyItem.isFolder) nResultCode = copyDirectory(oSourceFile, oTargetFile, bMove, sender);
                    else nResultCode = copyFile(oSourceFile, oTargetFile, bMove, sender, false);
                    if (nResultCode != 0) {
                        break;
                    }
                }
                else {
                    // A successful rename bypasses copyFile, so the media database must be told
                    // about every file under the new path here.
                    postRename(oTargetFile, oSourceFile.getAbsolutePath(), oTargetFile.getAbsolutePath());
                    nResultCode = 0;

                    // The DeviceConfig.DropboxDI hook, when enabled, is sent a delete event for a
                    // source under its cloud path and a create event for a target under it. One
                    // rename can trigger both events.
                    if (DeviceConfig.DropboxDI.USE_DROPBOX_DI()) {
                        if (oSourceFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                            DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_DELETED", "", oSourceFile.getAbsolutePath());
                        }

                        if(oTargetFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                            DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_CREATED", "", oTargetFile.getAbsolutePath());
                        }
                    }
                }
                
                // A moved favourite is stored again under its new path, as a rename does.
                if(nResultCode == 0 && bMove && oCopyItem.isFavorite) {
                    FavoriteListManager.getInstance(sender.activityCtx).deleteFile(oSourceFile.getAbsolutePath());
                    FavoriteListManager.getInstance(sender.activityCtx).InsertFileInfoToDB(oTargetFile.getAbsolutePath());
                }
                // Only successful items leave the list. If this were not done, get(0) would return
                // the same item forever.
                if(nResultCode == 0) // remove copy item on success.
                    m_oActionItemList.remove(0);
                
                oCopyItem = m_oActionItemList.get(0);
            }
            sendProgress(nOpCode, 5, 0, "", sender);
        }
        else {
            // single file
            sendProgress(nOpCode, 1, nTargetFileCount, "", sender);
            
                {
                    // A single plain file. A move tries renameTo first, regardless of bOverwrite,
                    // and falls back to a copy followed by deleting the source.
                    File oSourceFile = new File(oCopyItem.getAbsolutePath());
                    File oTargetFile = new File(strTargetPath + "/" + oSourceFile.getName());
                    
                    if (bMove == true) {
                        if(oSourceFile.renameTo(oTargetFile) == true) {
                            nResultCode = 0;
                            postRename(oTargetFile, oSourceFile.getAbsolutePath(), oTargetFile.getAbsolutePath());
                            if (DeviceConfig.DropboxDI.USE_DROPBOX_DI()) {
                                if(oSourceFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                                    DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_DELETED", "", oSourceFile.getAbsolutePath());
                                }

                                if(oTargetFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                                    DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_CREATED", "", oTargetFile.getAbsolutePath());
                                }
                            }
                        }
                        else {
                            nResultCode = copyFile(oSourceFile, oTargetFile, bMove, sender, false);
                        }
                    }
                    else {
                        nResultCode = copyFile(oSourceFile, oTargetFile, bMove, sender, false);
                    }
                
                    if(nResultCode == 0 && bMove && oCopyItem.isFavorite) {
                        FavoriteListManager.getInstance(sender.activityCtx).deleteFile(oSourceFile.getAbsolutePath());
                        FavoriteListManager.getInstance(sender.activityCtx).InsertFileInfoToDB(oTargetFile.getAbsolutePath());
                    }
                    if(nResultCode == 0)
                        m_oActionItemList.remove(0);
                }
            
            sendProgress(nOpCode, 5, 0 , "", sender);
        }
        return nResultCode;
    }

    /**
     * Copies or moves items between folders of a web-storage account. Opcode 4 is passed to
     * pasteWebFile as a copy and opcode 5 as a move. It returns 0 when all items succeed, or the
     * first failure's code, which leaves the remaining items in the list.
     */
    public int webPaste(FileAsyncControlHandler sender, FileListItem oItem, int nOpCode) {
        int nTargetFileCount = 1;
        int nResultCode;

        sendProgress(nOpCode, 1, 0, "", sender);
        if (isActionItemEmpty()) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -4;
        }

        // oItem.path is the destination folder. Pasting a selected folder into itself or one of
        // its descendants returns -11.
        if (isRecursivePath(oItem.path)) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return -11;
        }

        // Web items are not walked beforehand, so the count sent with code 1 is the number of
        // selected items.
        nTargetFileCount = m_oActionItemList.size();
        if(nTargetFileCount < 0) {
            sendProgress(nOpCode, 5, 0, "", sender);
            return nTargetFileCount;
        }

        // process copy or move
        sendProgress(nOpCode, 1, nTargetFileCount, "", sender);

        sendProgress(nOpCode, 8, 0, "", sender);
        nResultCode = -1;
        FileListItem sourceItem = m_oActionItemList.get(0);
        // Same head-consuming pattern as paste: each handled item is removed, and the loop ends
        // when get(0) yields null.
        while( sourceItem != null) {

            if (m_bCancel == true) {
                nResultCode = -7;
                return nResultCode;
            }

            // The selection's account id is used for every item, with each item's own service type
            // taken inside pasteWebFile.
            nResultCode = pasteWebFile(sourceItem, m_oActionItemList.getId(), sender, nOpCode, oItem);

            if( nResultCode != 0) {
                return nResultCode;
            }

            // Progress code 4 carries the finished FileListItem itself rather than a path. After a
            // move, the source's favourite entry is first removed by path, service type and
            // account.
            if(nOpCode == 4) {
                sendProgress(nOpCode, 4, -1, sourceItem, sender);
            }else if(nOpCode == 5) {
                if(nResultCode == 0 && sourceItem.isFavorite) {
                    FavoriteListManager.getInstance(sender.activityCtx).deleteFile(sourceItem.getAbsolutePath(), sourceItem.serviceType, sourceItem.accountId);
                }
                sendProgress(nOpCode, 4, -1, sourceItem, sender);
            }

            m_oActionItemList.remove(0);
            sourceItem = m_oActionItemList.get(0);
        }

        sendProgress(nOpCode, 5, 0 , "", sender);
        return nResultCode;
    }

    // basic synchronous.
    public int delete(FileAsyncControlHandler sender) {
        // Deletes the selection and reports progress under opcode 2. Local items are deleted
        // recursively and web items through the web API. Every handled item is removed from the
        // list, including a local item whose deletion failed.
        int nTargetFileCount = 0;
        int nResultCode = -1;
        
        sendProgress(2, 1, 0, "", sender);
        
        if (isActionItemEmpty()) {
            sendProgress(2, 5, 0, "", sender);
            return -4;
        }
         
        // For a local selection, preOperation(1) counts the files and rejects any hidden item with
        // -14 before anything is deleted. For a web selection, the count is simply the list size.
        if (m_oActionItemList.getType() == 1) {
            nTargetFileCount = preOperation(1);
        }
        else {
            nTargetFileCount = m_oActionItemList.size();
        }
        
        if(nTargetFileCount < 0) {
            sendProgress(2, 5, 0, "", sender);
            return nTargetFileCount;
        }
        
        // process delete
        sendProgress(2, 1, nTargetFileCount, "", sender);

        sendProgress(2, 8, 0, "", sender);
        nResultCode = -1;
        FileListItem oDeleteItem = m_oActionItemList.get(0);
        // For local items the loop goes on after a failure, so the value returned is that of the
        // last item processed. For web items the first failure returns at once and leaves that
        // item at the head.
        while(oDeleteItem != null) {
            if (m_bCancel == true) {
                nResultCode = -7;
                return nResultCode;
            }
            
            if(oDeleteItem.type == 1) {
                File oFile = new File(oDeleteItem.getAbsolutePath());
                if(oDeleteItem.isFolder) {
                    nResultCode = deleteDirectory(oFile, sender);
                }
                else {
                    nResultCode = deleteFile(oFile, sender);
                }
                if (DeviceConfig.DropboxDI.USE_DROPBOX_DI() && nResultCode == 0) {
                    if(oDeleteItem.path.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                        DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_DELETED", "", oDeleteItem.getAbsolutePath());
                    }
                }
            }
            else {
                // Web deletes use each item's own account id, while webPaste uses the selection's
                // id.
                nResultCode = deleteWebFile(oDeleteItem, oDeleteItem.accountId, sender);
                if(nResultCode != 0) {
                    return nResultCode;
                }

                sendProgress(2, 4, -1, oDeleteItem, sender);
            }
            // Favourites are removed from the favourite database: by path alone for local items,
            // where serviceType is -1, and by path, service type and account for web items.
            if(nResultCode == 0 && oDeleteItem.isFavorite) {
                FavoriteListManager favoriteListDB = FavoriteListManager.getInstance(sender.activityCtx);
                if(oDeleteItem.serviceType == -1)
                    favoriteListDB.deleteFile(oDeleteItem.getAbsolutePath());
                else
                    favoriteListDB.deleteFile(oDeleteItem.getAbsolutePath(), oDeleteItem.serviceType, oDeleteItem.accountId);
            }

            m_oActionItemList.remove(0);
            oDeleteItem = m_oActionItemList.get(0);
        }
        
        sendProgress(2, 5, 0 , "", sender);

        return nResultCode;
    }
    
    /**
     * Renames the first selected item in place within its parent folder. It returns 0 on success,
     * -4 with no selection, -3 when the new name is taken, and -1 when renameTo fails.
     */
    public int rename(Context ctx, String strNewFileName, boolean bFolder) {
        int nResultCode = 0;
        
        if(isActionItemEmpty()) {
            nResultCode = -4;
            return nResultCode;
        }

        FileListItem oItem = m_oActionItemList.get(0);
        File oSourceFile = new File(oItem.getAbsolutePath());
        String strFileExt = "";
        // Files keep their current extension, so the user supplies only the base name. For
        // example, "notes.txt" renamed to "draft" becomes "draft.txt". Folders take the new name
        // as given.
        if (bFolder == false && oItem.ext != null && oItem.ext.length() != 0) {
            strFileExt = "." + oItem.ext;
        }
        File oTargetFile = new File(oItem.getPath() + "/" + strNewFileName + strFileExt);
        if(oTargetFile.exists()) {
            nResultCode = -3;
            return nResultCode;
        }
        
        // On success every file under the new path is re-registered in the media database through
        // postRename. DeviceConfig.DropboxDI gets a rename event when the old path was under its
        // cloud path.
        if(oSourceFile.renameTo(oTargetFile)) {
            postRename(oTargetFile, oSourceFile.getAbsolutePath(), oTargetFile.getAbsolutePath());
            if (DeviceConfig.DropboxDI.USE_DROPBOX_DI()) {
                if(oSourceFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                    DeviceConfig.DropboxDI.requestOperation(ctx,  "FILE_RENAMED", oSourceFile.getAbsolutePath(), oTargetFile.getAbsolutePath());
                }
            }
        }else {
            nResultCode = -1;
        }

        return nResultCode;
    }
    
    /**
     * Checks free space and starts a download thread for the selected web items into
     * oTargetItem.path. It returns 0 as soon as the thread is started, and the transfer's own
     * outcome is reported by that thread through oServiceHandler.
     */
    public int download(DownloadThread oDownloadThread, FileAsyncControlHandler oServiceHandler, FileListItem oTargetItem, int serviceType, boolean bOverwrite ) {
        int nResultCode = 0;
        String strAccountId = "";
        
        if(isActionItemEmpty()) {
            return -4;
        }
        
        // A service type of -1 marks local storage, which cannot be downloaded from, so -6 is
        // returned.
        if(serviceType == -1)
            return -6;

        strAccountId = m_oActionItemList.getId();

        long total_size = 0;
        ArrayList<FileListItem> oSourceList = new ArrayList<FileListItem>();
        for( int i = 0; i < m_oActionItemList.size() ; i++ ) {
            FileListItem oItem = m_oActionItemList.get(i);
            if( oItem == null )
                return -1;
            // Sums the sizes recorded on the list items to estimate the space the download needs.
            total_size += oItem.size;
            oSourceList.add(oItem);
        }

        int block_size = 0;
        int available_block = 0;
        try {
            // StatFs throws IllegalArgumentException for a path it cannot stat. That case is
            // reported as -29, the same code as too little space.
            StatFs oTargetStatFs = new StatFs(oTargetItem.path);
            available_block = oTargetStatFs.getAvailableBlocks();
            block_size = oTargetStatFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            return -29;
        }

        // Headroom is half the total, capped at 2,621,440 bytes. For example, 3 MB of files needs
        // 4.5 MB. For 20 MB, needed is 20,971,520 + 2,621,440 = 23,592,960 bytes, or 5760 blocks
        // of 4096 bytes.
        long overhead = (total_size > FileManager.HUGE_FILE_SIZE) ? FileManager.HUGE_FILE_SIZE / 2 : total_size / 2;

        if(available_block < ((total_size + overhead) / block_size)) {
            //Storage Space is Lack...
            return -29;
        }
        
        // A caller may pass a prepared thread. Otherwise one is created for this service type and
        // account, reporting to oServiceHandler.
        if(oDownloadThread == null) {
            oDownloadThread = (DownloadThread) WebStorageAPI.getInstance().createThreadByType("DOWNLOAD", serviceType, strAccountId, oServiceHandler);
        }
        oDownloadThread.setSourceList(oSourceList);
        oDownloadThread.setTargetPath(oTargetItem.path);
        oDownloadThread.start();

        return nResultCode;
    }
    
    /**
     * Checks free space and starts an upload thread that sends the selected local items to the web
     * folder oTargetItem. bIsSaveUpload is passed to the thread unchanged. It returns 0 once the
     * thread has started.
     */
    public int upload(UploadThread oUploadThread, FileAsyncControlHandler oServiceHandler, FileListItem oTargetItem, boolean bIsSaveUpload ) {
        int nResultCode = 0;
        String strAccountId = "" ;

        strAccountId = m_oActionItemList.getId();
        
        if(m_oActionItemList.size() == 0)
            return -6;
        
        // Free space is checked on the filesystem holding the first selected item, with the same
        // size-plus-headroom rule as download.
        String strPath = m_oActionItemList.get(0).path;
        
        long total_size = 0;
        ArrayList<FileListItem> oSourceList = new ArrayList<FileListItem>();
        for( int i = 0; i < m_oActionItemList.size() ; i++ ) {
            FileListItem oItem = m_oActionItemList.get(i);
            if( oItem == null )
                return -1;
            total_size += oItem.size;
            oSourceList.add(oItem);
        }

        
        int block_size = 0;
        int available_block = 0;
        
        try {
            StatFs oSourceStatFs = new StatFs(strPath);
            available_block = oSourceStatFs.getAvailableBlocks();
            block_size = oSourceStatFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            return -29;
        }

        long overhead = (total_size > FileManager.HUGE_FILE_SIZE) ? FileManager.HUGE_FILE_SIZE / 2 : total_size / 2;

        if(available_block < ((total_size + overhead) / block_size)) {
             return -29;
        }
        
        // With no thread supplied, one is created for the target item's service type and the
        // selection's account id.
        if(oUploadThread == null) {
            oUploadThread = (UploadThread) WebStorageAPI.getInstance().createThreadByType("UPLOAD", oTargetItem.serviceType, strAccountId, oServiceHandler);
        }
        
        oUploadThread.setSourceList(oSourceList);
        oUploadThread.setTargetItem(oTargetItem);
        oUploadThread.setIsSaveUpload(bIsSaveUpload);            
        oUploadThread.start();

        return nResultCode;
    }
    
    /**
     * Reports whether every selected folder is empty. Plain files are ignored, so a selection of
     * files only gives true. Selection types other than 1 and 2 also give true.
     */
    public boolean isEmpty(Context ctx) {

        switch(m_oActionItemList.getType()) {
            // Local selection: a folder whose listing has at least one entry makes the answer
            // false. A folder that cannot be listed, where list() returns null, counts as empty.
            case 1:
                FileListItem oFavoriteItem;
                for( int i = 0; i < m_oActionItemList.size(); i++ ) {
                    oFavoriteItem = m_oActionItemList.get(i);
                    if( oFavoriteItem.isFolder ) {
                        String[] list = new File(oFavoriteItem.getAbsolutePath()).list();
                        if( list != null && list.length > 0 )
                            return false;
                    }
                }
            break;
            // Web selection: each folder is checked through WebStorageAPI.isEmpty with the
            // selection's account id and the folder's own fileId and service type.
            case 2:
                String strAccountId = m_oActionItemList.getId();
                WebStorageAPI webstorage = WebStorageAPI.getInstance();

                FileListItem oWebItem;
                for( int i = 0; i < m_oActionItemList.size(); i++ ) {
                    oWebItem = m_oActionItemList.get(i);

                    if( oWebItem.isFolder && !webstorage.isEmpty(ctx, oWebItem.serviceType, strAccountId, oWebItem.fileId,  oWebItem.getAbsolutePath()))
                        return false;
                }
            break;
        }
        return true;
    }

    public static boolean isExist(String strFilePath) {
        return new File(strFilePath).exists();
    }

    /**
     * The media state of the storage that holds the path, one of the Environment.MEDIA_* constants.
     */
    public static String getSdcardState(String strPath) {
        return Environment.getExternalStorageState(new File(strPath));
    }

    /**
     * Checks a local path on disk, or otherwise asks the web file database whether the path is
     * known for that service type and account.
     */
    public static boolean isExist(String strFilePath, boolean bLocal, Context ctx, int serviceType, String accountId) {
        if(bLocal)
            return isExist(strFilePath);

        return WebFileManager.getInstance(ctx).isExistWebFile(serviceType, accountId, strFilePath);
    }

    // local search.
    private int searchDirectory(File oSearchPath, int nDocType, String strSearchWord, FileAsyncControlHandler sender) {
        // Recursive local search by directory traversal. Every hit is sent as code 3 with its
        // absolute path. It returns 0, or -7 as soon as a cancel is seen at any depth.
        int nResultCode = 0;
        int nLastIndex = 0;

        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }

        // A hidden directory is not entered, which also excludes its whole subtree. A missing or
        // unlistable directory is likewise skipped without an error.
        if(oSearchPath.isHidden())  
            return 0; // hidden folders are skipped
        
        if(!oSearchPath.exists())
            return 0;
        
        String[] strItemList = oSearchPath.list();
        if(strItemList == null)
            return 0;
        
        String strItem = null;
        for(int i = 0; i < strItemList.length; i++) {
            
            if (m_bCancel == true) {
                nResultCode = -7;
                return nResultCode;
            }
            
            strItem = strItemList[i];
            File oSearchedItem = new File(oSearchPath, strItem);
            // Subdirectories are searched recursively. A non-zero result from them ends this
            // level's loop through the check at the bottom.
            if(oSearchedItem.isDirectory()) {
                nResultCode = searchDirectory(oSearchedItem, nDocType, strSearchWord, sender);
            }
            else {
                if(oSearchedItem.isHidden())
                    continue;
                
                String strFileName = oSearchedItem.getName(); //full filename
                // Name search is a case-insensitive substring match on the full file name
                // including its extension. For example, "plan" matches "Q3-Plan.PDF".
                if(nDocType == 0) { // search by filename
                    if (strFileName.toLowerCase().contains(strSearchWord.toLowerCase())) { //case insensitive
                        sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                    }
                }
                else {
                    // The extension is the text after the last dot, and only when the dot is not
                    // the first character. So "a.b.docx" gives "docx", while a name with no dot or
                    // with only a leading dot is never matched by type.
                    nLastIndex = strFileName.lastIndexOf('.'); 
                    if(nLastIndex > 0) {
                        String strFileExt = strFileName.substring(nLastIndex + 1);
                        // The codes passed to FileUtils.isDocumentType are not the search's own
                        // document types. Search type 2 (excel) asks for code 3, and type 3 (ppt)
                        // asks for code 2.
                        switch (nDocType) {
                            case 1: // word document
                                if (FileUtils.isDocumentType(1, strFileExt)) {
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                }
                                break;
                            case 2: // excel document
                                if (FileUtils.isDocumentType(3, strFileExt)) {
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                }
                                break;
                            case 3: // ppt document
                                if (FileUtils.isDocumentType(2, strFileExt)) {
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                }
                                break;
                            case 4: //pdf file..
                                if(strFileExt.compareToIgnoreCase("pdf") == 0)
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                break;
                            case 5: // txt
                                if (FileUtils.isDocumentType(8, strFileExt)) {
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                }
                                break;
                            // The all-documents case accepts txt and pdf by literal comparison,
                            // then the word, excel and ppt checks in that order. At most one hit
                            // is sent per file.
                            case 6: // all doc types
                                if (strFileExt.compareToIgnoreCase("txt") == 0 || strFileExt.compareToIgnoreCase("pdf") == 0)
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                else if (FileUtils.isDocumentType(1, strFileExt))
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                else if (FileUtils.isDocumentType(3, strFileExt))
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                else if (FileUtils.isDocumentType(2, strFileExt))
                                    sendProgress(20, 3, 0, oSearchedItem.getAbsolutePath(), sender);
                                
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            
            if(nResultCode != 0)
                break;
        }
        return nResultCode;
    }
    
    // local search. use ContentProvider.
    private int searchLocalFileByCP(File oSearchPath, int nDocType, String strSearchWord, FileAsyncControlHandler sender) {
        // Searches the media store's external files table for one document type and keeps the rows
        // whose paths lie under oSearchPath. nDocType 0 has no selection here and returns 0
        // without querying.
        Cursor cs = null;
        int nResultCode = 0;        
        String strSearchPath = oSearchPath.getAbsolutePath();

        CMLog.d("FileManager", "searchLocalFileByCP() searchType = " + nDocType);
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }

        if(oSearchPath.isHidden())  
            return 0; 
        
        if(!oSearchPath.exists())
            return 0;
        
        // Only the DATA column, the file path, is fetched.
        String[] strolumns = { MediaStore.Files.FileColumns.DATA };
        Uri oUri = MediaStore.Files.getContentUri("external");

        String strSelection = null;
        // Maps the search's document type to the FileUtils selection code, with the same swap of
        // the excel and ppt codes as the traversal search. Code 7 serves pdf and code 11 serves
        // all types.
        switch (nDocType) {
            case 1: // word document
                strSelection = FileUtils.getTypeSelection(1);
                break;
            case 2: // excel document
                strSelection = FileUtils.getTypeSelection(3);
                break;
            case 3: // ppt document
                strSelection = FileUtils.getTypeSelection(2);
                break;
            case 4: //pdf file..
                strSelection = FileUtils.getTypeSelection(7);
                break;
            case 5: // text file..
                strSelection = FileUtils.getTypeSelection(8);
                break;
            case 6: // all doc types
                strSelection = FileUtils.getTypeSelection(11);
                break;
        }
        
        if(strSelection == null)
            return 0;

        try {
            // query through the citrix wrapper instead of the platform content resolver.
            cs = ContentResolver.query(citrix.android.content.Context.getContentResolver(sender.activityCtx), oUri, strolumns, strSelection, null, null );
            // moveToFirst returns false for an empty result, so no rows means no hits and a result
            // of 0.
            if(cs != null && cs.moveToFirst()) {
                int nDataIndex;
                String strFilePath;
                do {
                    if (m_bCancel == true) {
                        nResultCode = -7;
                        return nResultCode;
                    }
                    
                    nDataIndex = cs.getColumnIndex(strolumns[0]);
                    strFilePath = cs.getString(nDataIndex);
                    if(strFilePath != null) {
                        if (m_bCancel == true) {
                            nResultCode = -7;
                            return nResultCode;
                        }
                        
                        // Keeps rows whose path starts with the search folder's path and that are
                        // not directories.
                        if(strFilePath.startsWith(strSearchPath)) {
                            File oFile = new File(strFilePath);
                            if(!oFile.isDirectory()) {
                                // check hidden path.
                                int nHiddenOffset = strFilePath.lastIndexOf("/.");
                                // Any path segment beginning with a dot makes the path hidden. For
                                // example, "/sdcard/.cache/a.pdf" is skipped because "/." occurs
                                // in it.
                                if(nHiddenOffset < 0) {
                                    sendProgress(20, 3, 0, strFilePath, sender);
                                }
                            }
                        }
                    }
                } while (cs.moveToNext());
            }
        } catch (Exception e) {
            // A failed query is only logged, and the method still returns 0 unless a cancel was
            // seen. The cursor is closed in finally on every exit, including the -7 returns inside
            // the loop.
            e.printStackTrace();
        }finally {
            if ( cs != null ) {
                cs.close();
            }
        } 
        
        return nResultCode;
    }
    
    /**
     * Returns the children of one web folder: from the web file database when that folder has
     * already been navigated, or else fetched from the service and then stored. null means the
     * folder yields nothing, and the caller skips it.
     */
    private ArrayList<FileListItem> getWebFileList(Context ctx, int serviceType, String accountId, String currentPath, String currentFolderId) {
        
        WebFileManager oWebFileDB;
        ArrayList<FileListItem> oNewList = new ArrayList<FileListItem>();
        
        oWebFileDB = WebFileManager.getInstance(ctx);
        
        // A cached folder is served from the database. An empty or missing cached list gives null
        // rather than an empty list.
        if (oWebFileDB.isNavigated(serviceType, accountId, currentFolderId, currentPath) == true) {
            ArrayList<FileListItem> oItem = oWebFileDB.getWebFiles(serviceType, accountId, currentFolderId, currentPath);  
            
            if(oItem == null || oItem.size() == 0) {
                oNewList = null;
            } else {
                for (int i = 0; i < oItem.size(); i++) {                    
                    oNewList.add(oItem.get(i));
                }
            }
        }
        else {
            // With no web-storage configuration loaded, an empty list is returned without
            // contacting any service.
            if (WebStorageAPI.WSConfigDataList.size() == 0) {
                return oNewList;
            }
            
            WebStorageAPI oWebStorageApi = WebStorageAPI.getInstance();
            // While a login thread is still alive, the folder is not fetched and null is returned.
            if(oWebStorageApi.checkLoginThreadAlive()) {
                oNewList = null;
            }
            else {
                String strDestFolderID = null;

                // add parent folder entry.
                if( !currentPath.equalsIgnoreCase("/") ) {
                    // Every non-root folder list starts with a ".." entry pointing back at the
                    // current folder. Callers that walk the tree must skip it, as the cloud search
                    // does.
                    FileListItem upFolder = new FileListItem();
                    upFolder.isFolder = true;
                    upFolder.type = 2;
                    upFolder.path = currentPath;
                    upFolder.name = "..";
                    upFolder.parentFileId = currentFolderId;
                    upFolder.serviceType = serviceType;
                    oNewList.add(upFolder);
                }


                // Resolves the folder's own fileId from the database. It stays null if the folder
                // is not recorded there.
                FileListItem item = oWebFileDB.getWebFolder(serviceType, accountId, currentPath, currentFolderId);

                if( item != null ) {
                    strDestFolderID = item.fileId;
                }

                WebStorage oWebStroage = WebStorage.getInstance();
                // When no session data exists for this service and account, one is built from the
                // stored auth tokens. The account is matched by nickname and service type, and if
                // several match, the last one wins.
                if(oWebStroage.getData(serviceType, accountId) == null) {
                    WebAccountManager oWebAccountDB = WebAccountManager.getInstance(ctx);
                    String strAuth1 = null;
                    String strAuth2 = null;
                    ArrayList<WebAccountListItem> oItemList = oWebAccountDB.getWebAccountList(WebStorageAPI.WSConfigDataList.get(serviceType).WSName);
                    if(oItemList == null || oItemList.size() == 0) {
                        return null;
                    }
                    for(int i = 0; i < oItemList.size(); i++) {
                        if(oItemList.get(i).nickName.equals(accountId) && oItemList.get(i).serviceType == serviceType) {
                            strAuth1 = oItemList.get(i).authToken1;
                            strAuth2 = oItemList.get(i).authToken2;
                        }
                    }

                    oWebStroage.createData(accountId, strAuth1, strAuth2, serviceType);
                }

                try {
                    // getFileList appends the fetched entries to oNewList after the ".." entry. A
                    // WebStorageException makes this folder yield null.
                    oWebStorageApi.getFileList(ctx, serviceType, accountId, strDestFolderID, currentPath, oNewList);
                } catch (WebStorageException e) {
                    return null;
                }

                // The fetched list, including the ".." entry, is written to the database, so a
                // later call for the same folder takes the cached branch.
                oWebFileDB.insertWebFiles(oNewList, accountId);
            }
        }
        
        return oNewList;
    }
    
    /**
     * Recursive search over a web-storage folder tree. Every hit is sent as code 3 with its
     * FileListItem, which selects the Object overload of sendProgress. It returns 0, or -7 on
     * cancel. A service type of -1 is not searched.
     */
    private int searchDirectory(Context ctx, String strSearchPath, int nDocType, String strSearchWord, int serviceType, String accountId, FileAsyncControlHandler sender, String currentFolderId) {
        ArrayList<FileListItem> oItemList = null;
        FileListItem oItem = null;
        int nResultCode = 0;
        int nLastIndex = 0;
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }
        
        if( serviceType == -1 ) // not a web storage.
            return 0;
        
        // A null list, from a cache miss during login, a fetch failure or an empty cached folder,
        // just skips this folder.
        oItemList = getWebFileList(ctx, serviceType, accountId, strSearchPath, currentFolderId);
        
        if(oItemList == null) 
            return 0;
        
        for(int i = 0; i < oItemList.size(); i++) {
            oItem = oItemList.get(i);
            
            // The ".." entry added by getWebFileList must be skipped, or the search would recurse
            // into the same folder again.
            if( oItem.name.equals("..") )
                continue;
            
            if (m_bCancel == true) {
                nResultCode = -7;
                return nResultCode;
            }

            if(oItem.isFolder) {
                nResultCode = searchDirectory(ctx, oItem.getAbsolutePath(), nDocType, strSearchWord, serviceType, accountId, sender, oItem.fileId); 
            }
            else {
                // Empty names and names starting with a dot are skipped. Checking for empty first
                // keeps charAt(0) from throwing.
                if(oItem.name.equals(""))
                    continue;
                if(oItem.name.charAt(0) == '.')
                    continue;
                
                String strFileName = oItem.getFullFileName(); //full filename
                if(nDocType == 0) { // search by filename
                    // Name search is the same case-insensitive substring match as the local
                    // search, applied to the full file name.
                    if (strFileName.toLowerCase().contains(strSearchWord.toLowerCase())) { //case insensitive
                        sendProgress(20, 3, 0, oItem, sender);
                    }
                }
                else {
                    // Unlike the local search, type matching here compares literal extensions:
                    // doc/docx, xls/xlsx, ppt/pptx, pdf and txt. Case is ignored.
                    nLastIndex = strFileName.lastIndexOf('.'); // get filename seperator.
                    if(nLastIndex > 0) {
                      String strFileExt = strFileName.substring(nLastIndex + 1);
                      switch (nDocType) {
                          case 1: // word document
                              if( strFileExt.compareToIgnoreCase("doc") == 0 ||  strFileExt.compareToIgnoreCase("docx") == 0 )
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          case 2: // excel document
                              if( strFileExt.compareToIgnoreCase("xls") == 0 || strFileExt.compareToIgnoreCase("xlsx") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          case 3: // ppt document
                              if( strFileExt.compareToIgnoreCase("ppt") == 0 || strFileExt.compareToIgnoreCase("pptx") == 0 )
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          case 4: // pdf file..
                              if(strFileExt.compareToIgnoreCase("pdf") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          case 5: // text file..
                              if(strFileExt.compareToIgnoreCase("txt") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          case 6: // all doc types
                              if(strFileExt.compareToIgnoreCase("pdf") == 0 || strFileExt.compareToIgnoreCase("txt") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              else if(strFileExt.compareToIgnoreCase("doc") == 0 || strFileExt.compareToIgnoreCase("docx") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              else if(strFileExt.compareToIgnoreCase("xls") == 0 || strFileExt.compareToIgnoreCase("xlsx") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              else if(strFileExt.compareToIgnoreCase("ppt") == 0 || strFileExt.compareToIgnoreCase("pptx") == 0)
                                  sendProgress(20, 3, 0, oItem, sender);
                              break;
                          default:
                              break;
                      }
                    }
                }
            }

            if(nResultCode != 0)
                break;
        }
        return nResultCode;
    }
    
    /**
     * Copies (opcode 4) or moves (opcode 5) one web item into the target folder through
     * WebStorageAPI. It returns 0, -1 when the call reports failure or the opcode is neither, or a
     * code translated from the exception message by WSError.
     */
    private int pasteWebFile(FileListItem oSourceItem, String strAccountId, FileAsyncControlHandler sender, int nOpCode, FileListItem oTargetItem) {
        String strSourcePath = null;
        String strTargetPath = null;
        int nResultCode = 0; // success.
        boolean bResult = false;
        
        WebStorageAPI oWebAPI = WebStorageAPI.getInstance();
        int serviceType = oSourceItem.serviceType;
        strSourcePath = oSourceItem.getAbsolutePath();
        String strSourceFileName = strSourcePath.substring(strSourcePath.lastIndexOf("/")+1);

        // The target path is the target folder plus the source's last path segment. When the
        // target path is "/", no extra separator is added. For example, "/docs/a.pdf" pasted into
        // "/" becomes the root path plus "a.pdf".
        if( oTargetItem.path.equals("/"))
            strTargetPath = oTargetItem.getAbsolutePath() + strSourceFileName; 
        else
            strTargetPath = oTargetItem.getAbsolutePath() + "/" + strSourceFileName;

        // Announces the item under opcode 0 with code 3 before the remote call. The local copy
        // helpers report the same way.
        sendProgress(0, 3, -1, oSourceItem.getAbsolutePath(), sender);

        if( nOpCode == 4 ) {
            try {
                bResult = oWebAPI.copy(sender.activityCtx, serviceType, strAccountId, oSourceItem.fileId, oSourceItem.getAbsolutePath(), oSourceItem.size, oTargetItem.fileId, strTargetPath);
            } catch (WebStorageException e) {
                String errMsg = e.getMessage();
                if(errMsg != null && errMsg.length() > 0) {
                    // The exception message is parsed as a numeric service error code, and WSError
                    // maps it to this class's code space. An empty or null message gives -1.
                    return WSError.getErrorDefineCode(sender.activityCtx, Integer.parseInt(errMsg));
                }
                else {
                    return -1;
                }
            }
        }
        else if(nOpCode == 5) {
            try {
                bResult = oWebAPI.move(sender.activityCtx, serviceType, strAccountId, oSourceItem.fileId, oSourceItem.getAbsolutePath(), oTargetItem.fileId, strTargetPath, oSourceItem.isFolder);
            } catch (WebStorageException e) {
                String errMsg = e.getMessage();
                if(errMsg != null && errMsg.length() > 0) {
                    return WSError.getErrorDefineCode(sender.activityCtx, Integer.parseInt(errMsg));
                }
                else {
                    return -1;
                }

            }
        }
        
        if( !bResult ) {
            nResultCode = -1;
        }

        return nResultCode;
    }

    /**
     * Recursively copies a folder, or moves it when bMove is set, into oTargetPath. It returns 0,
     * -7 on cancel, -14 for a hidden folder under move, -1 when the target cannot be created or
     * the source cannot be listed, or the first child's failure code.
     */
    private int copyDirectory(File oSourcePath, File oTargetPath, boolean bMove, FileAsyncControlHandler sender) {
        
        int nResultCode = 0;
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }
        
        // Hidden folders are silently skipped when copying but stop a move with -14. A nested
        // hidden folder under a move therefore aborts the whole operation.
        if (oSourcePath.isHidden()) { // skip hidden file.
            if (bMove == true) {
                return -14;
            }
            else {
                return 0;
            }
        }
        
        String strSourcePath = oSourcePath.getAbsolutePath();
        String strTargetPath = oTargetPath.getAbsolutePath();

        // Copying a folder onto itself, which happens when pasting into its own parent, goes to a
        // free "(n)" name instead. For example, "/sdcard/A" becomes "/sdcard/A(1)".
        if (strSourcePath.compareTo(strTargetPath) == 0) {
            strTargetPath = getDuplicateName(oSourcePath.getParent(), oSourcePath.getName());
            oTargetPath = new File(strTargetPath);
        }
 
        // The target may already exist when overwriting. The existence check is repeated after
        // mkdirs because mkdirs can fail without throwing.
        if(!oTargetPath.exists()) {
            oTargetPath.mkdirs(); // directory create.
        }

        if (!oTargetPath.exists()) {
            nResultCode = -1; // create directory error.
            return nResultCode;
        }

        // The children are copied depth-first. The first child that fails stops the loop, and the
        // partial target is left in place.
        String[] strFileList = oSourcePath.list();
        if(strFileList == null)
            return -1;
        
        for(int i = 0; i < strFileList.length; i++) {
            File oSource = new File(oSourcePath, strFileList[i]);
            File oTarget = new File(oTargetPath, strFileList[i]);
            
            if(oSource.isDirectory()) {
                nResultCode = copyDirectory(oSource, oTarget, bMove, sender);
            }
            else {
                nResultCode = copyFile(oSource, oTarget, bMove, sender, false);
            }

            if(nResultCode != 0)
                return nResultCode;
        }
        
        // After a move all children have been moved, so the now-empty source folder is removed. A
        // failed delete is not reported.
        if(bMove) {
            oSourcePath.delete(); // delete directory.
        }
        
        sendProgress(0, 3, -1, oTargetPath.getName(), sender);
        return nResultCode;
    }
    
    /**
     * Copies one file, or moves it when bMove is set, reporting bytes under opcode 0. It checks
     * free space first and then copies in 64 KB chunks. On failure it deletes the partial target.
     * On success it updates the media database and, for a move, deletes the source.
     */
    private int copyFile(File oSourceFile, File oTargetFile, boolean bMove, FileAsyncControlHandler sender, boolean bFileProgress) {
        int nResultCode = 0;
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }
        
        File oSource = oSourceFile;
        FileInputStream oFIn = null; 
        FileOutputStream oFOut = null;
        BufferedInputStream oBIn = null;
        BufferedOutputStream oBOut = null;
        FileChannel oInputChannel = null;
        FileChannel oOutputChannel = null;

        // The file's size decides the free-space need, the copy method and the loop's end. A file
        // that grows or shrinks during the copy changes none of these.
        long source_size = oSourceFile.length();
        int block_size = 0;
        int available_block = 0;
        
        // A file pasted onto itself gets a "(n)" name in the same folder. For example,
        // "/sdcard/a.txt" becomes "/sdcard/a(1).txt".
        if( oSourceFile.getAbsolutePath().compareTo(oTargetFile.getAbsolutePath()) == 0 ) {
            String strTargetPath = getDuplicateName(oSourceFile.getParent(), oSourceFile.getName());
            oTargetFile = new File(strTargetPath);
        }
        
        StatFs oTargetStatFs;
        try {
            // Free space is checked on the target's parent folder. A path StatFs rejects returns
            // -29 and removes any file already at the target path.
            oTargetStatFs = new StatFs(oTargetFile.getParent());
            available_block = oTargetStatFs.getAvailableBlocks();
            block_size = oTargetStatFs.getBlockSize();
       }catch (IllegalArgumentException e) {
            oTargetFile.delete(); //remove unfinished copy file.
            return -29;
        }

        // Same headroom rule as download: half the file size, at most 2,621,440 bytes. For
        // example, a 2 MB file needs 3 MB free, and a 100 MB file needs 102.5 MB free.
        long overhead = (source_size > FileManager.HUGE_FILE_SIZE) ? FileManager.HUGE_FILE_SIZE / 2 : source_size / 2;

        if(available_block < ((source_size + overhead) / block_size)) {
             nResultCode = -29;
             return nResultCode;
        }

        if( oSourceFile.getAbsolutePath().compareTo(oTargetFile.getAbsolutePath()) == 0 ) {
            String strTargetPath = getDuplicateName(oSourceFile.getParent(), oSourceFile.getName());
            oTargetFile = new File(strTargetPath);
        }
        
        // Code 7 gives the file's size in bytes, and code 3 gives its target name. In
        // file-progress mode the name is not sent.
        sendProgress(0, 7, (int)source_size, "", sender);

        if(!bFileProgress)
            sendProgress(0, 3, -1, oTargetFile.getName(), sender);
        
        // The running offset starts at the bytes finished in earlier files and becomes that value
        // plus this file's bytes. It is written back in finally.
        long progress_index = FileManager.m_nProgressIndex;
        boolean bLargeFile = false;
        
        try {
            oFIn = new FileInputStream(oSourceFile);
            oFOut = new FileOutputStream(oTargetFile);
 
            // Files under 2^31 bytes (2,147,483,648) use FileChannel.transferTo. Larger files use
            // buffered streams instead, because each transfer count is cast to int.
            if (source_size < 2048L * 1024 * 1024) { // supported two's complement the max value of integer( about 2GB )
                oInputChannel = oFIn.getChannel();
                oOutputChannel = oFOut.getChannel();
            }
            else {
                bLargeFile = true;
                oBIn = new BufferedInputStream(oFIn);
                oBOut = new BufferedOutputStream(oFOut);
            }
            
            long total_wsize = 0;
            int part_wsize = 0;
            // One 64 KB buffer serves the buffered path. The channel path moves data without it.
            byte [] buffer = new byte[CHANNEL_BUFFER_SIZE]; // 64KB
            int data_read_count = 0; // data read count.
            
            // copy file is throw below step.
            // 1. source file(sd-card) -> device buffer.
            // 2. device buffer -> target file(sd-card)
            while(total_wsize < source_size) {
                
                if (m_bCancel == true) {
                    nResultCode = -7;
                    break;
                }
                
                if (bLargeFile == true) {
                    // A read of -1 before the expected size has been reached means the file ended
                    // early. This is treated as a failure, so the partial target is deleted.
                    part_wsize = oBIn.read(buffer, 0, CHANNEL_BUFFER_SIZE);
                    if (part_wsize < 0) { // no data.
                        nResultCode = -1;
                        break;
                    }
                    oBOut.write(buffer, 0, part_wsize);
                }
                else {
                    // transferTo is used only for files under 2GB; larger files use buffered streams.
                    part_wsize = (int) oInputChannel.transferTo(total_wsize, CHANNEL_BUFFER_SIZE, oOutputChannel);
                    // transferTo starts at total_wsize, so each call continues where the last one
                    // ended. A return of 0 before the expected size also counts as a failure here.
                    if (part_wsize <= 0) { // no data.
                        nResultCode = -1;
                        break;
                    }
                }
                
                total_wsize += part_wsize;
                // Code 6 reports the bytes written in this file so far.
                progress_index = FileManager.m_nProgressIndex + total_wsize;
                data_read_count++;
                sendProgress(0, 6, (int)total_wsize, "", sender); 
                
                // sleep 100ms after every 16 chunks.
                if (data_read_count >= 16) {
                    // After every 16 chunks, 1 MB when the chunks are full, the copy pauses for
                    // 100 ms. An interrupt during the pause lands in the catch and fails the copy
                    // with -1.
                    data_read_count = 0;
                    Thread.sleep(100); 
                }
            }
            
        } catch (Exception e) {
            nResultCode = -1;
        } finally {
            // In file-progress mode, code 5 ends the report. Otherwise the shared offset is
            // advanced, even after a failed or cancelled copy.
            if(bFileProgress)
                sendProgress(0, 5, 0, "", sender);
            else
                FileManager.m_nProgressIndex = progress_index;
            try {
                if (oBIn != null)
                    oBIn.close();
                
                if (oBOut != null)
                    oBOut.close();
                
                if(oInputChannel != null) 
                    oInputChannel.close();
                
                if(oOutputChannel != null)
                    oOutputChannel.close();
                
                if(oFIn != null)
                    oFIn.close();
                
                if(oFOut != null)
                    oFOut.close();
                
                // Streams and channels are closed before the target is deleted, so a cancelled
                // (-7) or failed copy leaves no partial file behind.
                if(nResultCode != 0)
                    oTargetFile.delete();
            }catch (IOException e) {
                oTargetFile.delete(); //remove unfinished copy file.
                nResultCode = -1;
            }
        }
        
        if(nResultCode != 0) {
            return nResultCode;
        }
        
        
        // Media action 3 records a move from the source path to the target, and the source file is
        // then deleted. Action 1 records a copy and leaves the source in place.
        if (bMove) {
            addMedia(oSource.getAbsolutePath(), oTargetFile.getAbsolutePath(), 3);
            oSource.delete();
        }
        else {
            addMedia(oSource.getAbsolutePath(), oTargetFile.getAbsolutePath(), 1);
        }
        
        if (DeviceConfig.DropboxDI.USE_DROPBOX_DI()) {
            if (oTargetFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
                DeviceConfig.DropboxDI.requestOperation(sender.activityCtx, "FILE_CREATED", "", oTargetFile.getAbsolutePath());
            }
        }
        
        return nResultCode;
    }
        
    /**
     * Deletes a folder tree depth-first. It returns 0 only when the folder itself is finally
     * removed, -14 for a hidden folder at any depth, -7 on cancel, or the first child's failure
     * code.
     */
    private int deleteDirectory(File oSourcePath, FileAsyncControlHandler sender) {
        // Starts as -1, so an empty folder that cannot be removed still reports failure. An empty
        // folder that is removed gives 0.
        int nResultCode = -1;
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }
        
        // A hidden folder is never deleted. Because this is checked at every level, one hidden
        // subfolder stops the delete part-way with the earlier siblings already gone.
        if (oSourcePath.isHidden()) { // skip hidden file.
            return -14;
        }
        
        String[] strFileList = oSourcePath.list();
        if(strFileList == null)
            return -1;
        
        File oSource = null;
        for(int i = 0; i < strFileList.length; i++) {
            oSource = new File(oSourcePath, strFileList[i]);

            if(oSource.isDirectory()) {
                nResultCode = deleteDirectory(oSource, sender);
            }
            else {
                nResultCode = deleteFile(oSource, sender);
            }

            if(nResultCode != 0)
                return nResultCode;
        }
        
        // Code 3 gives each folder's path after its contents are gone and just before the folder
        // is removed.
        sendProgress(2, 3, -1, oSourcePath.getAbsolutePath(), sender);
        if(oSourcePath.delete()) { // success to delete.
            nResultCode = 0;
        }
        
        return nResultCode;
    }
    
    /**
     * Deletes one local file. It returns 0 on success, -1 if File.delete fails, or -7 on cancel.
     * After a real delete, the media (action 2), recent-file and thumbnail records for that path
     * are removed.
     */
    private int deleteFile(File oSourceFile, FileAsyncControlHandler sender) {
        int nResultCode = -1;
        
        if (m_bCancel == true) {
            nResultCode = -7;
            return nResultCode;
        }
        
        sendProgress(2, 3, -1, oSourceFile.getAbsolutePath(), sender);
        
        if(oSourceFile.delete()) {
            addMedia(oSourceFile.getAbsolutePath(), "", 2);
            RecentFileManager.getInstance().deleteFile(sender.activityCtx, oSourceFile.getAbsolutePath());
            ThumbnailManager.getInstance(sender.activityCtx).deleteFile(oSourceFile.getAbsolutePath());
            nResultCode = 0;
        }
        
        return nResultCode;
    }
    
    /**
     * Deletes one web file or folder through WebStorageAPI. Folders must be empty or -16 is
     * returned. Service errors are translated through WSError, and a false result from the API
     * gives -1.
     */
    private int deleteWebFile(FileListItem oSourceItem, String strAccountId, FileAsyncControlHandler sender) {
        int nResultCode = 0;
        boolean bResult = false;
        WebStorageAPI oWebAPI = WebStorageAPI.getInstance();
        int serviceType = oSourceItem.serviceType;

        CMLog.d("FileManager", "deleteWebFile start !! file name : " + oSourceItem.getFullFileName());

        // The emptiness check contacts the service before the delete, so a non-empty folder is
        // refused without sending any delete request.
        if(oSourceItem.isFolder) {
            if(!oWebAPI.isEmpty(sender.activityCtx, serviceType, strAccountId, oSourceItem.fileId, oSourceItem.getAbsolutePath())) {
                return -16;
            }
        }
        
        sendProgress(2, 3, -1, oSourceItem.getAbsolutePath(), sender);
        
        try {
            bResult = oWebAPI.delete(sender.activityCtx, serviceType, strAccountId, oSourceItem.fileId, oSourceItem.getAbsolutePath(), oSourceItem.isFolder);
        } catch (WebStorageException e) {
            String errMsg = e.getMessage();
            if(errMsg != null && errMsg.length() > 0) {
                return WSError.getErrorDefineCode(sender.activityCtx, Integer.parseInt(errMsg));
            }
            else {
                return -1;
            }
        }

        CMLog.d("FileManager", "deleteWebFile result : " + bResult );

        if(bResult == false) {
            nResultCode = -1;
        }else {
            // Only after a confirmed remote delete are the recent-file and thumbnail entries for
            // that path removed.
            RecentFileManager.getInstance().deleteFile(sender.activityCtx, oSourceItem.getAbsolutePath(), oSourceItem.serviceType, oSourceItem.accountId);
            ThumbnailManager.getInstance(sender.activityCtx).deleteFile(oSourceItem.getAbsolutePath());
        }
        
        return nResultCode;
    }
    
    /**
     * Wraps one media-database change: the source path, the target path ("" for deletes) and the
     * action code. It is handed to FileBaseActivity.onAddMedia.
     */
    private void addMedia(String strSourceFile, String strTargetFile, int nAction) {
        MediaItem oItem = new MediaItem(strSourceFile);
        oItem.dbAction = nAction;
        oItem.targetPath = strTargetFile;
        FileBaseActivity.onAddMedia(oItem);
    }
    
    /**
     * Walks the tree at its new location after a rename or move. For each non-hidden file it
     * rebuilds the old path and records a move (action 3) from old to new. Hidden files and hidden
     * subtrees are skipped.
     */
    private void postRename(File oFile, String strSrcPath, String strDstPath) {
        if(oFile.isHidden()) 
            return;
        
        if(oFile.isDirectory()) {
            String strFileList[] = oFile.list();
            if(strFileList == null)
                return;
            
            for(String strName : strFileList) {
                File oSubItem = new File(oFile, strName);
                postRename(oSubItem, strSrcPath, strDstPath);
            }
        }
        else {
            String strTargetFilePath = oFile.getAbsolutePath();
            // Swaps the new root prefix for the old one. For example, with source "/sdcard/A" and
            // destination "/sdcard/B", the file "/sdcard/B/x/y.jpg" maps back to
            // "/sdcard/A/x/y.jpg".
            String strSourceFilePath = strSrcPath + strTargetFilePath.substring(strDstPath.length());
            addMedia(strSourceFilePath, strTargetFilePath, 3);
        }
    }
    
    /**
     * Resets the progress counters and returns how many files and folders the selection holds,
     * adding all file bytes into m_nTotalSize. nAction 0 is copy, 1 delete and 2 move. A negative
     * result is the first error code from getFileCount.
     */
    private int preOperation(int nAction) {
        String strSourceFilePath;
        int nTargetFileCount = 0;
        int nItemCount = 0;
        File oSourceFile = null;
        
        // Both counters are static, so a new operation must zero them before counting, or the
        // totals of an earlier paste would carry over.
        m_nTotalSize = 0;
        FileManager.m_nProgressIndex = 0;
        
        for(int i = 0; i < m_oActionItemList.size(); i++) {
            FileListItem oItem = m_oActionItemList.get(i);
            strSourceFilePath = oItem.getAbsolutePath();
            oSourceFile = new File(strSourceFilePath);
            
            if(oSourceFile.isDirectory()) { 
                nItemCount = getFileCount(oSourceFile, nAction);
                if(nItemCount >= 0)
                    nTargetFileCount += nItemCount;
                else {
                    nTargetFileCount = nItemCount; // error code (hidden item or cancel).
                    break;
                }
            }
            else {
                m_nTotalSize += oSourceFile.length();
                nTargetFileCount++;
            }
        }
 
        return nTargetFileCount;
    }
    
    /**
     * Counts oSource plus everything beneath it, adding file sizes to m_nTotalSize. For example, a
     * folder with two files and an empty subfolder gives 1 + 1 + 1 + 1 = 4.
     */
    private int getFileCount(File oSource, int nAction) {
        int nCount = 1; // 1 count for the item itself.
        int nItemCount = 0;
 
        if (m_bCancel == true) {
            nItemCount = -7;
            return nItemCount;
        }
 
        // Hidden items: a copy counts them normally, a delete returns -14, a move returns -15, and
        // any other action counts them as 0 and does not descend.
        if(oSource.isHidden()) { 
            switch (nAction) {
                case 0:
                    // hidden items are allowed only for copy.
                    break;
                case 1:
                    // deleting hidden items is not allowed.
                    return -14;
                case 2:
                    // moving hidden items is not allowed.
                    return -15;
                default:
                    return 0;
            }
        }
        
        // An unlistable folder counts as 0, not 1. A child's negative code is passed straight up,
        // so the first hidden item or a cancel ends the count.
        if(oSource.isDirectory()) {
            String strSearchFileList[] = oSource.list();
            if(strSearchFileList == null)
                return 0;

            for(String strFile : strSearchFileList) {
                File oSubItem = new File(oSource, strFile);
                nItemCount = getFileCount(oSubItem, nAction);
                if(nItemCount < 0)
                    return nItemCount;
                
                nCount += nItemCount;
            }
        }
        else { 
            m_nTotalSize += oSource.length();
        }
        
        return nCount;
    }
    
    /**
     * Returns the path to use for strSourceName inside strTargetPath. That is the name itself when
     * nothing exists there yet, otherwise the first free "name(n).ext" for n from 1 to 999, or ""
     * when all 999 are taken.
     */
    private String getDuplicateName(String strTargetPath, String strSourceName) {
        File oSourceFile = new File(strTargetPath + "/" + strSourceName);
        
        if (oSourceFile.exists()) {
            int nCount = 1;
            int nFileNameExtLength = FMDefine.MAX_FILENAME_LENGTH + 5; // name + '.xlsx'
            while (nCount < 1000) { // Up to 999 duplicate name
                String strDuplicateNumber = String.format(FileManager.DUPLICATE_PREFIX, nCount);
                
                String strFileName = oSourceFile.getName();
                String strExt = "";
                
                int nLastPos = 0;
                int nSafeMaxFileNameLength = 0;
                
                // Folders get the "(n)" suffix at the end of the whole name. Files get it before
                // the extension, within a limit 5 characters longer.
                if (oSourceFile.isDirectory()) {
                    nSafeMaxFileNameLength = FMDefine.MAX_FILENAME_LENGTH;
                }
                else {
                    nLastPos = strFileName.lastIndexOf('.');
                    // The extension is split off at the last dot when the dot is past the first
                    // character, or when the name is a dot followed by at most four characters.
                    // For example, "report.txt" gives "report" + "(1)" + ".txt", ".abc" gives "" +
                    // "(1)" + ".abc", and ".bashrc" keeps its whole name as the base.
                    if (nLastPos >= 0 && (nLastPos > 0 || (strFileName.length() - nLastPos) <= 5)) {
                        strExt = strFileName.substring(nLastPos); // with '.'
                        strFileName = strFileName.substring(0, nLastPos);
                    }
                    
                    nSafeMaxFileNameLength = FMDefine.MAX_FILENAME_LENGTH + 5;
                }
                
                // If base, suffix and extension together exceed the limit, the base is cut so that
                // the suffix and extension always fit. The extension itself is never shortened.
                int nSubOffset = nSafeMaxFileNameLength - (strFileName + strDuplicateNumber + strExt).length();
                if (nSubOffset < 0) {
                    strFileName = strFileName.substring(0, nSafeMaxFileNameLength - (strDuplicateNumber + strExt).length());
                }
                
                File oTargetFile = new File(strTargetPath + "/" + strFileName + strDuplicateNumber + strExt);
                if (oTargetFile.exists() == false) {
                    return oTargetFile.getAbsolutePath();
                }

                nCount++;
            }
            // All 999 candidates exist. The empty string is returned, and callers build a File
            // from it without checking.
            return "";
        }
        
        // Nothing has that name yet, so the original name is free to use.
        return oSourceFile.getAbsolutePath();
    }
    
    /**
     * True when the target path is a selected folder or lies inside one. This prevents copying or
     * moving a folder into its own subtree. Plain files in the selection are not checked.
     */
    private boolean isRecursivePath(String strTargetPath) {
        FileListItem oSourceItem = null;
        String strSourcePath = null;
        
        for(int i = 0; i < m_oActionItemList.size(); i++) {
            oSourceItem = m_oActionItemList.get(i);
            if(oSourceItem.isFolder) {
                strSourcePath = oSourceItem.getAbsolutePath();
                if(strTargetPath.length() >= strSourcePath.length()) {
                    int nResult = strTargetPath.substring(0, strSourcePath.length()).compareTo(strSourcePath);
                    // A prefix match counts only when it ends at a path boundary. For example,
                    // with source "/sdcard/A", the target "/sdcard/A/B" gives true, while
                    // "/sdcard/AB" gives false because the next character is 'B'.
                    if(nResult == 0 && (strTargetPath.length() == strSourcePath.length() || strTargetPath.charAt(strSourcePath.length()) == '/'))
                        return true;
                }
                
            }
        }
        
        return false;
    }
    
    /**
     * Checks whether an entry with the item's full file name already exists directly inside
     * strTargetPath.
     */
    private boolean isItemExist(FileListItem oItem, String strTargetPath) {
        File oTargetFile = new File(strTargetPath + "/" + oItem.getFullFileName());
        return oTargetFile.exists(); 
    }
    
    /**
     * True as soon as any selected item's name is already present in the target folder. paste uses
     * it to refuse with -3 when overwriting is off.
     */
    private boolean isActionItemExist(String strTargetPath) {
        FileListItem oItem = null;
        boolean bRet = false;
        for (int i = 0; i < m_oActionItemList.size(); i++) {
            oItem = m_oActionItemList.get(i);
            if(isItemExist(oItem, strTargetPath) == true) {
                bRet = true;
                break;
            }
        }
        
        return bRet;
    }
    /**
     * A null or empty selection both count as empty, so the callers return -4 instead of failing
     * on a missing list.
     */
    private boolean isActionItemEmpty() {
        if (m_oActionItemList == null || m_oActionItemList.size() == 0)
            return true;
        
        return false;
    }
    /**
     * @brief message handler
     * @param aOpCode
     * @param aProgCode : progress code.("t_status")
     * @param aValue
     * @param strMsg
     * @param sender
     */
    private void sendProgress(int aOpCode, int aProgCode, int aValue , String strMsg, FileAsyncControlHandler sender) {
        // Sends one progress message to the handler when it is not null: what is the operation
        // code, arg1 the progress code, arg2 a value such as a count or a byte total, and obj a
        // path or name. The message is taken from the handler, so it is delivered to that handler.
        if(sender != null) {
            Message msg = sender.obtainMessage();
            msg.what = aOpCode;
            msg.arg1 = aProgCode;
            msg.arg2 = aValue;
            msg.obj = strMsg;
            sender.sendMessage(msg);
        }
    }
    
    /**
     * Same message layout as the String overload. It is selected when obj is not statically a
     * String, for example a FileListItem from the web search, webPaste or delete.
     */
    private void sendProgress(int aOpCode, int aProgCode, int aValue , Object strObj, FileAsyncControlHandler sender) {
        if(sender != null) {
            Message msg = sender.obtainMessage();
            msg.what = aOpCode;
            msg.arg1 = aProgCode;
            msg.arg2 = aValue;
            msg.obj = strObj;
            sender.sendMessage(msg);
        }
    }

    /**
     * Pairs a service type, -1 by default, which is the value this class treats as not a web
     * storage, with a list of items. As an inner class, each instance is tied to a FileManager
     * instance.
     */
    public class FileItemVOList {
        public int m_nServiceType = -1;
        public ArrayList<FileListItem> m_oList = null;
    }
}
