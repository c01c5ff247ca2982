/*
 * Base class for the cloud worker threads that log in, download and upload. Subclasses get their
 * inputs through the setters before starting, poll isCancel between steps, and report by posting
 * Messages whose what, arg1, arg2 and obj carry the operation, step, a count and text. The handler
 * must be a FileAsyncControlHandler, because start and startThread cast it to reach the activity
 * context.
 */
package com.privenex.filemanager.webstorage.thread;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;

import java.util.ArrayList;

public abstract class AbstractThread extends Thread {
	
	public static final String THREAD_TYPE_LOGIN = "LOGIN";
	public static final String THREAD_TYPE_SERVICE_CHECKER = "SVC_CHECKER";
	public static final String THREAD_TYPE_DOWNLOAD	= "DOWNLOAD";
	public static final String THREAD_TYPE_UPLOAD = "UPLOAD";
	
	/**
	 * Volatile, so a cancel requested from another thread is seen by the worker's loop.
	 */
	private volatile boolean isCancel = false;
	private boolean isDone = false;
	private String  threadName = null;
	
	protected int		  serviceType		= -1;
	protected String 	  userId			= null;
	protected String	  password			= null;
	protected boolean     isSaveUpload		= false;
	protected ArrayList<FileListItem> sourceList = null;
	protected String 	  targetPath		= null;
	protected FileListItem targetItem		= null;
	
	protected Handler 	  resultHandler		= null;
	
	public String threadType = null;
	
	public AbstractThread(String str, Handler handler) {
		super(str);
		threadName = str;
		resultHandler = handler;
	}

	protected void sendMessage( int what, int arg1, int arg2, String str) {
		if ( resultHandler != null ) {
			Message m = resultHandler.obtainMessage();
			m.what = what;
			m.arg1 = arg1;
			m.arg2 = arg2;
			m.obj = str;
			// Each message is delivered 10 ms after posting, so messages sent in sequence keep
			// their order.
			resultHandler.sendMessageDelayed(m, 10);
		}
		
	}
	
	// Scales progress reporting to KB or MB units for large transfers
	protected void setProgressUnit(int currentSize) {
		// For example, 5,000,000 bytes is above 1048576 and at most 1073741824, so the unit
		// becomes 1024, while 500,000 bytes gives 1. The unit is stored in a static field of
		// WebStorageAPI that every thread shares.
		if ( currentSize > 1048576 && currentSize <= 1073741824 ) {
			WebStorageAPI.progressUnit = 1024;
		} else if ( currentSize > 1073741824 ) {
			WebStorageAPI.progressUnit = 1048576;
		} else { 
			WebStorageAPI.progressUnit = 1;
		}
	}
	
	protected void done() {
		isDone = true;
	}
	
	public void cancel() {
		isCancel = true;
	}
	
	public boolean isCancel() {
		return isCancel;
	}
	
	public boolean isDone() {
		return isDone;
	}
	
	public void setPassword(String pass) {
		this.password = pass;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}
	
	public void setTargetItem(FileListItem targetItem) {
		this.targetItem = targetItem;
	}
	
	public void setIsSaveUpload(boolean isSave) {
		this.isSaveUpload = isSave;
	}
	
	public void addSourceList(FileListItem item) {
		if ( sourceList == null ) {
			sourceList = new ArrayList<FileListItem>();
		}
		
		sourceList.add(item);
	}
	
	public void setSourceList(ArrayList<FileListItem> list) {
		this.sourceList = list;
	}
	
	/**
	 * Expects sourceList to have been created by addSourceList or setSourceList first.
	 */
	public void clearList() {
		sourceList.clear();
	}
	
	@Override
	public synchronized void start() {
		// When the cloud connection popup is due and this is not a service-checker thread, an
		// activity of one of the three known types shows its connection dialog and the thread is
		// not started. Any other activity starts the thread directly.
		if ( Utils.isShowCloudConnectionPopup(((FileAsyncControlHandler) resultHandler).activityCtx) && !threadName.equals(THREAD_TYPE_SERVICE_CHECKER) ) {
			if ( (Activity)((FileAsyncControlHandler) resultHandler).activityCtx instanceof OfficeFileBaseActivity ) {
				((OfficeFileBaseActivity)(Activity)((FileAsyncControlHandler) resultHandler).activityCtx).showCloudConnectionDialog();
			} else if ( (Activity)((FileAsyncControlHandler) resultHandler).activityCtx instanceof FileSyncActivity ) {
				((FileSyncActivity)(Activity)((FileAsyncControlHandler) resultHandler).activityCtx).showCloudConnectionDialog();
			} else if ( (Activity)((FileAsyncControlHandler) resultHandler).activityCtx instanceof AddAccountActivity ) {
				((AddAccountActivity)(Activity)((FileAsyncControlHandler) resultHandler).activityCtx).showCloudConnectionDialog();
			} else {
				super.start();
			}
		} else {
			super.start();
		}
	}
	
	public void startThread() {
		// Sets runtime preference 18 to true for the activity, then starts the thread without the
		// popup check in start.
		RuntimeConfig.getInstance().setBooleanPreference(((FileAsyncControlHandler) resultHandler).activityCtx, 18, true);
		super.start();
	}
}
