/*
 * Routes progress and result messages from background file operations onto the screen that owns
 * this handler, and keeps the stored list of web files up to date. Each Message carries a kind in
 * what, a result code in arg1, a sub-value in arg2 and an optional payload in obj whose type
 * depends on the kind. Which UI calls run depends on whether the context is a FileBaseActivity,
 * FileSyncActivity or OfficeFileBaseActivity, so one handler serves several screens. Call the
 * setters before the matching messages arrive, because downloadMode, isSaveUpload and the
 * move-folder fields are only read while handling.
 */
package com.privenex.polarisoffice5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.media.MediaItem;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.browser.OfficeFileManager;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;

import java.io.File;

public class OfficeFileUpdateHandler extends Handler
{
	private Context context;
	private int serviceType;
	private int storageType;
	/**
	 * Compared against 1 for result 12, where it sends a download's progress and success to
	 * FileSyncActivity instead of the file list.
	 */
	private int downloadMode;
	/**
	 * Account key that WebFileManager uses for the inserts and deletes in kind 12.
	 */
	private String storageId;
	private String curPath;
	/**
	 * Target parent id and path given to an item re-inserted after a move (kind 12, result 5).
	 */
	private String moveFolderId;
	private String moveFolderPath;
	/**
	 * When true, a finished upload (kind 12, result 11) adds no database row.
	 */
	private boolean isSaveUpload = false;
	
	public OfficeFileUpdateHandler(Context context, int serviceType, int storageType, String storageId, String curPath)
	{
		this.context = context;
		this.serviceType = serviceType;
		this.storageType = storageType;
		this.storageId = storageId;
		this.curPath = curPath;
	}
	
	public void setMoveFolderItem(String moveFolderId, String moveFolderPath)
	{
		this.moveFolderId = moveFolderId;
		this.moveFolderPath = moveFolderPath;
	}
	
	public void setDownloadMode(int downloadMode)
	{
		this.downloadMode = downloadMode;
	}
	
	public void setIsSaveUpload(boolean isSaveUpload)
	{
		this.isSaveUpload = isSaveUpload;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// arg1 says which operation produced the message (for example 11 upload, 12 download);
		// arg2 is a count, unit or index, depending on the kind.
		int msgResult = msg.arg1;
		int msgType = msg.arg2;
		
		WebFileManager wfm = WebFileManager.getInstance(context);
		// fb stays null unless the context is a FileBaseActivity, and each use below sits behind
		// that same instanceof test.
		FileBaseActivity fb = null;
		if(context instanceof FileBaseActivity)
			fb = (FileBaseActivity)context;
		
		boolean isOfficeBrowser = false;
		if(context instanceof OfficeFileManager)
			isOfficeBrowser = true;
		
		switch(msg.what)
		{
			case 0:
				// initial state
				if(context instanceof FileBaseActivity)
					fb.onInitState();
				break;
			case 1:
				// start progress
				if(msgResult == 12 && downloadMode == 1)
				{
					if(context instanceof FileSyncActivity)
						((FileSyncActivity)context).startProgressing(R.string.fm_msg_progress_web_load);
				}
				else
				{
					if(context instanceof FileSyncActivity)
						((FileSyncActivity)context).startProgressing();
					else if(context instanceof FileBaseActivity)
						fb.startProgressing(msgResult, msgType, ((Integer)msg.obj).intValue());
				}
				break;
			case 2:
				// progress unit
				if(context instanceof FileBaseActivity)
					fb.setProgressUnit(msgType);
				else if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).setProgressUnit(msgType);
				break;
			case 3:
				// progress increment
				String msgTmp = "";
				// A path payload is shortened to its last name element, e.g. "/sdcard/docs/a.docx"
				// shows as "a.docx"; any other payload shows empty text.
				if(msg.obj instanceof String)
				{
					File f = new File(msg.obj.toString());
					msgTmp = f.getName();
				}
				if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).incrementProgressing(msgType, msgTmp);
				else if(context instanceof FileBaseActivity)
					fb.incrementProgressing(msgType, msgTmp);
				break;
			case 4:
				// progress value
				if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).setValueProgressing(msgType, (String)msg.obj);
				else if(context instanceof FileBaseActivity)
					fb.setValueProgressing(msgType, (String)msg.obj);
				break;
			// Sub-progress kinds 5 to 7 reach only FileBaseActivity.
			case 5:
				if(context instanceof FileBaseActivity)
					fb.setSubProgressUse(msgType);
				break;
			case 6:
				if(context instanceof FileBaseActivity)
					fb.startSubProgressing(msgType);
				break;
			case 7:
				if(context instanceof FileBaseActivity)
					fb.setValueProgressingSub(msgType);
				break;	
			case 8:
				// stop progress
				if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).stopProgressing();
				else if(context instanceof FileBaseActivity)
					fb.stopProgressing(isOfficeBrowser);
				break;
			case 9:
				// success
				if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).stopProgressing();
				else if(context instanceof FileBaseActivity)
					fb.stopProgressing(isOfficeBrowser);
				
				// Progress is already stopped, so the branches below only report and refresh.
				switch(msgResult)
				{
					case 11:
						if(context instanceof FileBaseActivity)
						{
							if(CMModelDefine.B.SHOW_SUCCESS_RESULT())
								fb.onToastMessage(citrix.android.content.Context.getString(context, R.string.fm_msg_success_upload));
							fb.onUpdateList();
						}
						else if(context instanceof FileSyncActivity)
							((FileSyncActivity)context).progSuccess();	
						break;
					case 12:
						// In download mode 1 the sync screen takes over with onDownload(true);
						// otherwise the list screen rescans media.
						if(downloadMode == 1)
						{
							if(context instanceof FileSyncActivity)
								((FileSyncActivity)context).onDownload(true);
						}
						else
						{
							if(context instanceof FileBaseActivity)
							{
								if(CMModelDefine.B.SHOW_SUCCESS_RESULT())
									fb.onToastMessage(citrix.android.content.Context.getString(context, R.string.fm_msg_success_download));
								fb.onUpdateMedia();
							}
						}
						break;
					default:
						if(context instanceof FileBaseActivity)
						{
							fb.onUpdateMedia();
							// Result 2 also refreshes the types list after the media rescan.
							if(msgResult == 2)
								fb.typesListUpdate();
						}
						break;
				}
				
				// Every success except an upload closes file-manage mode on an
				// OfficeFileBaseActivity.
				if(msgResult != 11)
				{
					if(context instanceof OfficeFileBaseActivity)
						((OfficeFileBaseActivity)context).fileManageClose();
				}
				break;
			case 10:
				// failure
				if(context instanceof FileSyncActivity)
					((FileSyncActivity)context).stopProgressing();
				else if(context instanceof FileBaseActivity)
					fb.stopProgressing(false);
				
				// Results 11 and 12 leave the list as it is after a failure.
				if(context instanceof FileBaseActivity && msgResult != 12 && msgResult != 11)
					fb.onUpdateList();
				
				if(msgResult != 11)
				{
					if(context instanceof FileBaseActivity && context instanceof OfficeFileBaseActivity)
					{
						((OfficeFileBaseActivity)context).fileManageClose();
					}
				}
				break;
			case 11:
				// error, msg.obj carries the message text
				if(context instanceof FileSyncActivity)
				{
					((FileSyncActivity)context).stopProgressing();
					((FileSyncActivity)context).progFail((String)msg.obj);
					break;
				}
				if(context instanceof FileBaseActivity)
					fb.stopProgressing(false);
				
				String errorMsg = (String)msg.obj;
				// The alert appears only when there is non-empty text.
				if(!(context instanceof FileSyncActivity) && errorMsg != null && errorMsg.length() != 0){
					Utils.showAlert( context, "", errorMsg );						
				}
				
				// Results 2 and 11 reload the list; other results rescan media (except 12) and
				// close file-manage mode.
				if(msgResult != 2 && msgResult != 11)
				{
					if(context instanceof FileBaseActivity && msgResult != 12 && msgResult != 11)
						fb.onUpdateMedia();
					
					if(context instanceof FileBaseActivity && context instanceof OfficeFileBaseActivity)
						((OfficeFileBaseActivity)context).fileManageClose();
				}
				else
				{
					if(context instanceof FileBaseActivity)
						fb.onUpdateList();
					
					if(context instanceof OfficeFileBaseActivity)
					{
						((OfficeFileBaseActivity)context).fileManageClose();
					}
					else if(context instanceof FileSyncActivity)
					{						
						((FileSyncActivity)context).progFail((String)msg.obj);
					}
				}
				break;
			case 12:
				// web file database update
				switch(msgResult)
				{
					case 2:
						FileListItem fileItem = (FileListItem)msg.obj;
						// Only items of type 2 are removed, under the item's own accountId instead
						// of storageId.
						if(fileItem.type == 2)
							wfm.deleteFile((FileListItem)msg.obj, ((FileListItem)msg.obj).accountId);
				  		break;
				   	case 4:
						// The copied item comes from the static WebStorageAPI.copyFileItem;
						// nothing is inserted while it is null.
						if(WebStorageAPI.copyFileItem != null)
					   		wfm.insertWebFile(WebStorageAPI.copyFileItem, storageId);
						break;
					case 5:
						// A move is done as delete then re-insert under the move folder with the
						// favourite flag cleared, so setMoveFolderItem must run first or the
						// parent id and path are null.
						FileListItem item = (FileListItem)msg.obj;
						wfm.deleteFile(item, storageId);
						item.isFavorite = false;
						item.parentFileId = moveFolderId;
						item.path = moveFolderPath;
						wfm.insertWebFile(item, storageId);
						break;
					case 11:
						if(!isSaveUpload)
							wfm.insertWebFile(WebStorageAPI.uploadFileItem, storageId);
						break;
					case 12:
						// msg.obj is "sourcePath:targetPath"
						String temp = (String)msg.obj;
						// The split is at the first colon only: "/a/b.doc:/c/d:e.doc" gives sdp
						// "/a/b.doc" and udp "/c/d:e.doc". With no colon, indexOf returns -1 and
						// substring(0, -1) throws.
						int firstIndex = temp.indexOf(":");
						String sdp = temp.substring(0, firstIndex);
						String udp = temp.substring(firstIndex + 1);
						
						MediaItem mi = new MediaItem(sdp);
						// The new media item points at the target path and goes to the static
						// FileBaseActivity.onAddMedia.
						mi.dbAction = 1;
						mi.setTargetPath(udp);
						FileBaseActivity.onAddMedia(mi);
						
						// DropboxDI
						if(DeviceConfig.DropboxDI.USE_DROPBOX_DI() == false)
							break;
						if(udp.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) == false)
							break;
						DeviceConfig.DropboxDI.requestOperation(context, "FILE_CREATED", "", udp);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}
}
