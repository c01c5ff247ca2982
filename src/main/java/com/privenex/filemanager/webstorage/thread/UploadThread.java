/*
 * Uploads each item in sourceList through WebStorageAPI to targetItem, one file at a time, passing
 * isSaveUpload through, and stops at the first failure or cancellation. Results go to the handler
 * as what 11 messages using the same step codes as the download thread.
 */
package com.privenex.filemanager.webstorage.thread;

import android.os.Handler;

import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebStorageException;

import java.io.File;

public class UploadThread extends AbstractThread {

	public UploadThread(int serviceType, String userId, Handler handle) {
		super(THREAD_TYPE_UPLOAD, handle);
		
		this.threadType = THREAD_TYPE_UPLOAD;
		
		this.serviceType = serviceType;
		this.userId = userId;
	}
	
	@Override
	public void run() {
		boolean result = true;
		
		long totalSize = 0;
		for ( int i = 0; i < sourceList.size(); ++i ) {
			totalSize += sourceList.get(i).size; 
		}
		setProgressUnit((int)totalSize);
		
		// 11: upload thread messages
		sendMessage(11, 1, sourceList.size(), "");
		// Services without upload progress get arg1 8 once and skip the per-file size and reset
		// messages.
		if ( !WebStorageAPI.WSConfigDataList.get(serviceType).WSPutProgress ) {
			sendMessage(11, 8, 0, "");
		}
		
		WebStorageAPI api = WebStorageAPI.getInstance();
		
		for ( int i = 0; i < sourceList.size(); ++i ) {
			FileListItem item = sourceList.get(i);
			File file = new File(item.getAbsolutePath());
			int errorCode = 0;
			
			sendMessage(11, 3, 0xFFFFFFFF, file.getName());
			
			if ( WebStorageAPI.WSConfigDataList.get(serviceType).WSPutProgress ) {
				sendMessage(11, 7, (int)sourceList.get(i).size, "");
				sendMessage(11, 6, 0, "");
			}
			
			try {
				result = api.upload(((FileAsyncControlHandler) resultHandler).activityCtx, serviceType, userId, item, targetItem, isSaveUpload, this);
			} catch (WebStorageException e) {
				// A non-empty message is read as a status code and mapped by WSError. Otherwise
				// the error is -1, as it is for a false return with no exception.
				if(e.getMessage() != null && e.getMessage().length() > 0) {
					int statusCode = Integer.parseInt(e.getMessage());
					errorCode = WSError.getErrorDefineCode(((FileAsyncControlHandler) resultHandler).activityCtx, statusCode);
				} else {
					errorCode = -1;
				}
				result = false;
				e.printStackTrace();
			}
			
			// A cancel seen after the call takes precedence over the result and is reported as -7.
			if ( isCancel() ) {
				sendMessage(11, -7, 0xFFFFFFFF, "");
				break;
			}
			
			if ( !result ) {
				sendMessage(11, errorCode == 0 ? -1 : errorCode, 0xFFFFFFFF, "");
				break;
			}
			
			sendMessage(11, 4, 0xFFFFFFFF, "");
		}
		
		sendMessage(11, 5, 0xFFFFFFFF, "");
		if ( result ) {
			sendMessage(11, 0, 0xFFFFFFFF, "");
		}
		
		// The API's cancel is called after the final messages whatever the outcome, and only then
		// is the thread marked done.
		api.cancel();
		super.done();
	}
}
