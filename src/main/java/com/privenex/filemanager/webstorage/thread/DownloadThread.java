/*
 * Downloads each item in sourceList through WebStorageAPI into targetPath, one file at a time, and
 * stops at the first failure or cancellation. Progress and results go to the handler as what 12
 * messages, and 0xFFFFFFFF puts -1 in arg2.
 */
package com.privenex.filemanager.webstorage.thread;

import android.os.Handler;

import com.privenex.common.util.CMLog;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebStorageException;

import java.io.File;

public class DownloadThread extends AbstractThread {
	
	private String tag = "DownloadThread";

	public DownloadThread(int serviceType, String userId, Handler handle) {
		super(THREAD_TYPE_DOWNLOAD, handle);
		
		this.threadType = THREAD_TYPE_DOWNLOAD;
		
		this.serviceType = serviceType;
		this.userId = userId;
	}

	@Override
	public void run() {
		boolean result = true;
		
		WebStorageAPI api = WebStorageAPI.getInstance();
		
		CMLog.d(tag, "Download Thread start -------------");

		long totalSize = 0;
		for ( int i = 0; i < sourceList.size(); ++i ) {
			totalSize += sourceList.get(i).size; 
		}
		setProgressUnit((int)totalSize);
		
		// 12: download thread messages
		sendMessage(12, 1, sourceList.size(), "");
		// When the service cannot report download progress, arg1 8 is sent once and the per-file
		// size and reset messages are skipped.
		if ( !WebStorageAPI.WSConfigDataList.get(serviceType).WSGetProgress ) {
			sendMessage(12, 8, 0, "");
		}
		
		
		for ( int i = 0; i < sourceList.size(); ++i ) {
			FileListItem item = sourceList.get(i);
			File file = new File(item.getAbsolutePath());
			int errorCode = 0;
			
			sendMessage(12, 3, 0xFFFFFFFF, file.getName());
			
			if ( WebStorageAPI.WSConfigDataList.get(serviceType).WSGetProgress ) {
				sendMessage(12, 7, (int)sourceList.get(i).size, "");
				sendMessage(12, 6, 0, "");
			}
			
			String targetFile = targetPath + "/" + file.getName();
			try {
				result = api.download(((FileAsyncControlHandler) resultHandler).activityCtx, serviceType, userId, item, targetFile, this);
			} catch (WebStorageException e) {
				// The exception message is read as a status code and mapped by WSError, and an
				// empty or null message gives -1.
				if(e.getMessage() != null && e.getMessage().length() > 0) {
					int statusCode = Integer.parseInt(e.getMessage());
					errorCode = WSError.getErrorDefineCode(((FileAsyncControlHandler) resultHandler).activityCtx, statusCode);
				} else {
					errorCode = -1;
				}
				result = false;
				e.printStackTrace();
			}
			
			// Cancellation is checked before the result, so a cancelled file reports -7 even if
			// its download also failed.
			if ( isCancel() ) {
				sendMessage(12, -7, 0xFFFFFFFF, "");
				break;
			}
			
			if ( !result ) {
				// A false return without an exception leaves errorCode at 0, which is reported as
				// -1.
				sendMessage(12, errorCode == 0 ? -1 : errorCode, 0xFFFFFFFF, "");
				break;
			}
			
			sendMessage(12, 4, 0xFFFFFFFF, item.getAbsolutePath() + ":" + targetFile);
		}
		
		sendMessage(12, 5, 0xFFFFFFFF, "");
		// Marks the thread done after end message 5 but before success message 0. The success
		// message is sent only when no file failed, and an empty list counts as success.
		super.done();
		if ( result ) {
			sendMessage(12, 0, 0xFFFFFFFF, "");
		}
		CMLog.d(tag, "Thread is dead ------------- result : " + result);
	}
}
