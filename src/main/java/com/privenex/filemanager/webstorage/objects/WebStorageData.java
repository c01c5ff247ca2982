/*
 * Sends file-storage requests for one account as explicit intents to a service in the app's own
 * package, and blocks the calling thread until the reply is signalled. Each waiting request method
 * builds its intent through getIntent, marks one of five WebStorageListener monitors ready, starts
 * the service, and then waits in pauseWebStorageData until resumeWebStorageData is called on that
 * same monitor. Replies come back through public fields: the listener's result code, plus
 * fileInfoList, fileInfo, uploadFileInfo, copyFileInfo and property, which the methods read once
 * the wait ends. A result of 4000 lets a request continue, and most methods turn other codes into
 * WebStorageException. List, upload, copy and folder replies become FileListItem objects, and some
 * of these are stored in static WebStorageAPI fields. A WSTimeOutThread can bound the login and
 * list waits by writing 4004 and resuming the waiter itself.
 */
package com.privenex.filemanager.webstorage.objects;

import android.content.Context;
import android.content.Intent;

import com.privenex.common.util.CMLog;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSDefine;
import com.privenex.filemanager.webstorage.parcel.FileInfo;
import com.privenex.filemanager.webstorage.parcel.FileInfoParcel;

import java.util.ArrayList;
import java.util.Iterator;

public class WebStorageData {

	
	
	/***********************************
	 * 
	 * TimeOut Thread 
	 * 
	 ***********************************/
	public class WSTimeOutThread extends Thread{
		
		/**
		 * Number of one-second sleeps finished so far. It is set back to 0 only when the timer
		 * expires.
		 */
		int nTimerCnt = 0;
		/**
		 * Inclusive limit on nTimerCnt. With a timeout of 30, the loop sleeps for counts 0 through
		 * 30, which is 31 sleeps of about one second, before it expires at count 31.
		 */
		int MAX_TIMER = 0;
		/**
		 * The request code that was being timed. Code 1000 sends the expiry to wsLoginListener,
		 * and any other code sends it to wsListener.
		 */
		int request = 0;
		/**
		 * Cleared by onTerminate. The loop checks it only at the top of each pass, so a stop
		 * requested during a sleep takes effect after that sleep ends, up to one second later.
		 */
		boolean isRun = false;
		
		/**
		 * The constructor does not start the thread. AddTimeOutChecker calls start right after
		 * building it.
		 */
		public WSTimeOutThread(int timeout,int request){
			
			MAX_TIMER = timeout;
			this.request = request;
			isRun = true;
		}
		
		/**
		 * Called at the end of run and from resumeWebStorageData on every listener, through the
		 * outer wsTimeOutThread field. A reply on any listener therefore stops whichever timer
		 * that field currently holds.
		 */
		private void onTerminate(){
			isRun = false;
		}
		
		/**
		 * Counts in one-second steps while isRun stays true, and leaves early without side effects
		 * if a reply stops it. If the limit is reached first, it writes the timeout code into one
		 * listener and wakes that listener's waiter.
		 */
		public void run(){
			
			while(isRun){
				
				// Example with MAX_TIMER 30: the log shows 0, 1000, ... 30000, and the pass after
				// the 30000 entry takes the else branch.
				if(nTimerCnt <= MAX_TIMER ){
					CMLog.d(tag, "WSTimeOutThread ! check - " + nTimerCnt * 1000);
					
					try {
						// The sleep is what paces the count, so each increment stands for roughly
						// one second of waiting for the reply.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// An interrupt cuts only the current sleep short. The count still goes up,
						// so interrupts make the timer expire sooner, not stop.
						e.printStackTrace();
					}	
					
					nTimerCnt ++;
				}
				else{
					CMLog.d(tag, "WSTimeOutThread ! TIMEOUT!!!! ");
					CMLog.w(tag, "[TIME OUT] Fail to Request ");					
					
					// a timed-out login wakes the login listener, anything else the general one
					if(this.request == 1000){
						// The code is written before resume so that the woken thread reads 4004 as
						// its result. login then throws WebStorageException with message "4004".
						wsLoginListener.result = 4004;
						wsLoginListener.resumeWebStorageData();

					}
					else {
						wsListener.result = 4004;
						wsListener.resumeWebStorageData();	
						
						
					}
					
					// The count is reset and the loop left, so each timer fires at most once. The
					// resume above has already called onTerminate on the outer field.
					nTimerCnt = 0;
					break;
				}
			}
						
			// Also clears isRun when the loop ended by break, so the thread is marked stopped in
			// both exit paths.
			onTerminate();
		}
	}
	
	
	/**
	 * A one-shot monitor that pairs a request thread with whatever calls resumeWebStorageData.
	 * Each instance has its own lock and flag, so a resume on one listener never wakes a thread
	 * waiting on another.
	 */
	public class WebStorageListener extends Thread{

	    /**
	     * Starts at 4001. readyWebStorageData does not reset it, so a request that is woken
	     * without a new value being written still sees the code left by the previous reply.
	     */
	    public int result = 4001;
	    
	    /**
	     * Blocks the calling thread until resumeWebStorageData is called on this same listener
	     * object. readyWebStorageData clears the flag before each request is sent, so a resume from
	     * an earlier request does not let this wait fall through, and a reply that arrives before
	     * this call is not lost. The while loop keeps waiting through wakeups that come without a
	     * resume.
	     */
	    private boolean isReceive = false;

	    public synchronized void readyWebStorageData(){
	        isReceive = false;
	    }

	    public synchronized void pauseWebStorageData() throws InterruptedException{
	        while(isReceive == false){
	            wait();
	        }
	        // The flag is consumed here, so the next pause on this listener needs a new resume
	        // even if no readyWebStorageData call comes in between.
	        isReceive = false;
	    }
	    
	    public synchronized void resumeWebStorageData(){
	    	
	        isReceive = true;
	        // Stops the running timer before waking the waiter, so a reply that arrives in time
	        // keeps the timer from overwriting result with 4004 afterwards.
	        wsTimeOutThread.onTerminate();
	        // notify wakes only one thread. If two threads waited on the same listener at once,
	        // one of them would keep waiting until another resume.
	        notify();
	        
	    }
	}
	
	/**
	 * Log tag used by CMLog calls in this class and in WSTimeOutThread.
	 */
	public String tag = "WebStorageData";
	
	/**
	 * An index into WebStorageAPI.WSConfigDataList. The constructor reads the action from it, and
	 * it is sent as the SERVICE extra.
	 */
	public int      serviceType = -1;
	public String userId           = null;
	/**
	 * authToken1 holds the login id passed to setAuthToken, and authToken2 holds the token. Both
	 * travel in every intent, and both stay null until setAuthToken is called.
	 */
	public String authToken1       = null;
	public String authToken2       = null;
	public String version          = null;
	public String action           = null;
	/**
	 * Read by getFileList and search after their wait. This class never assigns it, so it must
	 * hold the reply list before resumeWebStorageData is called.
	 */
	public  ArrayList<FileInfoParcel> fileInfoList;
	/**
	 * Read by createFolder after a successful wait to build WebStorageAPI.responseFileItem.
	 */
	public FileInfoParcel fileInfo;
	public FileInfoParcel uploadFileInfo;
	public FileInfoParcel copyFileInfo;
	
	/**
	 * Returned as-is by getProperty once the wait ends with 4000.
	 */
	public WebFileProperty property = null;
	
	/**
	 * Built only by setApiKey. Until then it is null, and getIntent puts that null into the
	 * API_KEY extra.
	 */
	public ArrayList<String> dropboxKey;
	
	/**
	 * Shared by most requests, so only one of them can wait on it at a time. It is also the
	 * monitor that a non-login timeout wakes.
	 */
	public WebStorageListener wsListener = new WebStorageListener();
	/**
	 * Used only by login, and woken by a timer started with request code 1000.
	 */
	public WebStorageListener wsLoginListener = new WebStorageListener();
	/**
	 * Separate monitors for upload, download and cancel, so their replies neither wake nor are
	 * consumed by a thread waiting on wsListener.
	 */
	public WebStorageListener wsUploadListener = new WebStorageListener();
	public WebStorageListener wsDownloadListener = new WebStorageListener();
	public WebStorageListener wsCancelListener = new WebStorageListener();
	
	
	/**
	 * A never-started timer that keeps the field non-null. This lets AddTimeOutChecker create real
	 * timers and lets resumeWebStorageData call onTerminate before any timer has run.
	 */
	public WSTimeOutThread wsTimeOutThread = new WSTimeOutThread(0,0);
	
	
	/**
	 * The listeners do not use this flag; each listener keeps its own isReceive.
	 */
	private boolean isReceive = false;

	/**
	 * serviceType must be a valid index into WebStorageAPI.WSConfigDataList, because the intent
	 * action is taken from that entry.
	 */
	public WebStorageData(int serviceType, String userId){
		this.serviceType    = serviceType;
		this.userId         = userId;
		// Every intent built by getIntent uses this action string, and getFileList later looks up
		// the service entry by matching it.
		this.action         = WebStorageAPI.WSConfigDataList.get(serviceType).WSAction;
	}
	
	
	/**
	 * Starts a new timer of timeout seconds for the given request code and stores it in
	 * wsTimeOutThread. It replaces the field only while the field is non-null, and the field
	 * starts non-null.
	 */
	private void AddTimeOutChecker(int timeout,int request){
		
		if(wsTimeOutThread !=null){
			wsTimeOutThread = new WSTimeOutThread(timeout, request);
			wsTimeOutThread.start();

		}
		else
			wsTimeOutThread = null;
		
	}
	
	

	/**
	 * The first argument goes into authToken1 and the second into authToken2. The values are sent
	 * with every later request, not checked here.
	 */
	public void setAuthToken(String loginId, String token) {
		
		this.authToken1     = loginId;
		this.authToken2     = token;
	}
	
	/**
	 * Each call builds a new two-element list, key1 then key2, which replaces any earlier list.
	 */
	public void setApiKey(String key1,String key2){
		
		dropboxKey = new ArrayList<String>();
		dropboxKey.add(key1);
		dropboxKey.add(key2);	
	}
	
	public void setVersion(String version) {
		this.version  = version;
	}
	
	/**
	 * Builds the base intent shared by all requests. It carries the configured action, the
	 * caller's package, an action name picked by type, and the account's service, login id,
	 * tokens, key list and version. Callers add REQUEST and the request-specific extras, and set
	 * the package themselves.
	 */
	private Intent getIntent(Context context, int type) {
	    Intent intent = new Intent(action);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_PACKAGE", citrix.android.content.Context.getPackageName(context));
	    // type indexes WSDefine.Action.NAME. The methods here pass 1 for login, logout and
	    // registerAccount, 2 for file operations, and 3 for sync and account-data requests.
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FM_ACTION", WSDefine.Action.NAME[type]);
	    
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SERVICE", serviceType);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.LOGINID", userId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.AUTHTOKEN1", authToken1);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.AUTHTOKEN2", authToken2);   
	    intent.putStringArrayListExtra("com.privenex.filemanager.webstorage.enterprise.API_KEY", dropboxKey);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.API_VERSION", version);
	    
	    return intent;
	}
	
	/**
	 * Sends request 1000 with the password and blocks until wsLoginListener is resumed, either by
	 * the reply or by a 30-count timer. Any result other than 4000 is thrown with the code as its
	 * message.
	 */
	public void login(Context context,String password) throws WebStorageException, InterruptedException {
		
		CMLog.w(tag, "Login - userId : " + userId +" serviceType : "+ serviceType);
		
		Intent intent = getIntent(context, 1);
		intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1000);
		intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PASSWORD", password);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    // The listener is cleared before startService, so a reply that comes back before
	    // pauseWebStorageData still counts, while any leftover resume from an earlier login does
	    // not.
	    wsLoginListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	    	
	    	// Services configured for OAuth get no timer, so their login waits until a reply
	    	// resumes wsLoginListener, however long that takes.
	    	if(!WebStorageAPI.WSConfigDataList.get(serviceType).WSUseOauth)
	    		AddTimeOutChecker(30,1000);
	    	
	    	wsLoginListener.pauseWebStorageData();
	        // Example: after a timeout the result is 4004, so the exception message is "4004".
	        // Only 4000 lets login return normally.
	        if(wsLoginListener.result != 4000) {
	            throw new WebStorageException(Integer.toString(wsLoginListener.result));
	        	
	        }
	    
	    } catch (InterruptedException e) {
	        // Unlike the other methods, login passes the interrupt on unchanged rather than
	        // wrapping it, which is why it declares InterruptedException.
	        throw e;
	    }
	}
	
	/**
	 * Fire-and-forget: no listener is readied or waited on, so logout returns as soon as the
	 * service has been started.
	 */
	public void logout(Context context) throws WebStorageException {
		
	    Intent intent = getIntent(context, 1);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1001);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    citrix.android.content.Context.startService(context, intent);
	}
	
	/**
	 * Asks the service to create folderName under parentPath or fileId, waits on wsListener, and
	 * on success turns the reply in fileInfo into WebStorageAPI.responseFileItem with fileId as
	 * the parent.
	 */
	public void createFolder(Context context, String fileId, String parentPath, String folderName) throws WebStorageException {
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1003);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", parentPath);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH2", folderName);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsListener.pauseWebStorageData();
	        // Result handling: a code other than 4000 or 4001 becomes the exception message, for
	        // example 4004 becomes "4004". 4001, the listener's initial value, throws an exception
	        // with no message. Only 4000 continues.
	        if(wsListener.result != 4000 && wsListener.result != 4001) {
	            throw new WebStorageException(Integer.toString(wsListener.result));
	        }
	        if(wsListener.result == 4001) {
	            throw new WebStorageException();
	        }

	        // A reply whose FileInfo is null leaves WebStorageAPI.responseFileItem unchanged from
	        // any earlier request.
	        if(fileInfo.getFileInfo() != null) {
	            setResponseFileItem(fileInfo.getFileInfo(), fileId);
	        }
	        
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}
	
	/**
	 * Sends request 1012 with no file details and does not wait for an answer.
	 */
	public void cancelAction(Context context) throws WebStorageException {
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1012);       
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    citrix.android.content.Context.startService(context, intent);
	}
	
	/**
	 * Sends the same request code as cancelAction but names the upload to cancel, and blocks on
	 * wsCancelListener until the service replies. The result code is not checked.
	 */
	public void uploadCancel(Context context,String fileId, String path, boolean isFolder, boolean isDelete) throws WebStorageException {
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1012);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", path);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ISFOLDER", isFolder);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ISDELETE", isDelete);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsCancelListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
			// Only an interrupt turns into an exception here. Any resume, whatever result it
			// carries, lets the method return.
			wsCancelListener.pauseWebStorageData();
		} catch (InterruptedException e) {
			throw new WebStorageException(e);
		}
	}
	
	/**
	 * Uploads the local file at srcItem's absolute path into dstItem's folder and waits on
	 * wsUploadListener. On success it publishes the new remote item as
	 * WebStorageAPI.uploadFileItem.
	 */
	public void uploadFile(Context context, FileListItem srcItem, FileListItem dstItem) throws WebStorageException {
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1006);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", dstItem.fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", dstItem.path);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILE_PATH", srcItem.getAbsolutePath());
		intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    // Using the upload listener means a reply to a list or folder request on wsListener cannot
	    // end this wait.
	    wsUploadListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsUploadListener.pauseWebStorageData();
	        // 4001 throws with no message; any other code except 4000 throws with the code as its
	        // message.
	        if(wsUploadListener.result == 4001) {
	        	throw new WebStorageException();
	        	
	        }
	        else if(wsUploadListener.result != 4000) {
	            throw new WebStorageException(Integer.toString(wsUploadListener.result));
	        }
	        
	        // Both the parcel and its FileInfo may be absent. In either case the upload still
	        // counts as successful, and uploadFileItem is left as it was.
	        if(uploadFileInfo != null && uploadFileInfo.getFileInfo() != null) {
	            setUploadFileItem(uploadFileInfo.getFileInfo(), dstItem.fileId);
	        }
	        
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}
	
	/**
	 * Replaces WebStorageAPI.uploadFileItem with a new item built from the reply, owned by this
	 * account and service, with parentFileId taken from the destination folder.
	 */
	private void setUploadFileItem(FileInfo fileInfo, String parentFileId) {
	    WebStorageAPI.uploadFileItem = new FileListItem();
	    WebStorageAPI.uploadFileItem.accountId      = userId;
	    WebStorageAPI.uploadFileItem.fileId         = fileInfo.id;
	    // Null and empty parent ids both become "", so the stored item never carries a null
	    // parentFileId.
	    if(parentFileId == null || parentFileId.length() == 0) {
	        WebStorageAPI.uploadFileItem.parentFileId   = "";
	    }else {
	        WebStorageAPI.uploadFileItem.parentFileId   = parentFileId;
	    }
	    WebStorageAPI.uploadFileItem.isFolder       = fileInfo.isFolder;
	    WebStorageAPI.uploadFileItem.type           = 2;
	    WebStorageAPI.uploadFileItem.size           = fileInfo.size;
	    WebStorageAPI.uploadFileItem.serviceType    = serviceType;   
	    WebStorageAPI.uploadFileItem.updateTime     = fileInfo.updateTime;
	    WebStorageAPI.uploadFileItem.contentSrc = fileInfo.contentSrc;
	    WebStorageAPI.uploadFileItem.path = fileInfo.parentPath;
	    // Fills name, ext and webExt through the WebStorageAPI helpers. For folders, name is then
	    // replaced by the full reply name below.
	    WebStorageAPI.uploadFileItem.name = WebStorageAPI.cutExtension(fileInfo.name);
	    WebStorageAPI.uploadFileItem.ext  = WebStorageAPI.cutFileName(fileInfo.name);
	    WebStorageAPI.uploadFileItem.webExt  = WebStorageAPI.cutFileName(fileInfo.exportFormat);
	    
	    // Folders keep the name exactly as the service sent it. Files are named through setWebName
	    // together with their export format.
	    if(WebStorageAPI.uploadFileItem.isFolder){
	    	WebStorageAPI.uploadFileItem.name = fileInfo.name;
	    } else{
	    	WebStorageAPI.uploadFileItem.setWebName(fileInfo.name, fileInfo.exportFormat);
	    }
	    
	    WebStorageAPI.uploadFileItem.path = fileInfo.parentPath;
	}
	
	/**
	 * Same mapping as setUploadFileItem, but the result goes into WebStorageAPI.responseFileItem,
	 * which createFolder reads back. Empty or null parent ids become "".
	 */
	private void setResponseFileItem(FileInfo fileInfo, String parentFileId) {
	    WebStorageAPI.responseFileItem = new FileListItem();
	    WebStorageAPI.responseFileItem.accountId      = userId;
	    WebStorageAPI.responseFileItem.fileId         = fileInfo.id;
	    if(parentFileId == null || parentFileId.length() == 0) {
	        WebStorageAPI.responseFileItem.parentFileId   = "";
	    }else {
	        WebStorageAPI.responseFileItem.parentFileId   = parentFileId;
	    }
	    WebStorageAPI.responseFileItem.isFolder       = fileInfo.isFolder;
	    WebStorageAPI.responseFileItem.type           = 2;
	    WebStorageAPI.responseFileItem.size           = fileInfo.size;
	    WebStorageAPI.responseFileItem.serviceType    = serviceType;   
	    WebStorageAPI.responseFileItem.updateTime     = fileInfo.updateTime;
	    WebStorageAPI.responseFileItem.contentSrc = fileInfo.contentSrc;
	    WebStorageAPI.responseFileItem.path = fileInfo.parentPath;
	    WebStorageAPI.responseFileItem.name = WebStorageAPI.cutExtension(fileInfo.name);
	    WebStorageAPI.responseFileItem.ext  = WebStorageAPI.cutFileName(fileInfo.name);
	    WebStorageAPI.responseFileItem.webExt  = WebStorageAPI.cutFileName(fileInfo.exportFormat);
	    
	    if(WebStorageAPI.responseFileItem.isFolder){
	    	WebStorageAPI.responseFileItem.name = fileInfo.name;
	    } else{
	    	WebStorageAPI.responseFileItem.setWebName(fileInfo.name, fileInfo.exportFormat);
	    }
	    WebStorageAPI.responseFileItem.path = fileInfo.parentPath;
	}
	
	/**
	 * Asks the service to save srcItem at dstPathStr, sending its content source, both extensions
	 * and size along with the id and path. It waits on wsDownloadListener, and returns normally
	 * only on 4000.
	 */
	public void downloadFile(Context context, FileListItem srcItem, String dstPathStr) throws WebStorageException {
		
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1005);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", srcItem.fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", srcItem.getRealPath());
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILE_PATH", dstPathStr);
	    
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.CONTENT_SOURCE", srcItem.contentSrc);
	    
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.EXT", srcItem.ext);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.EXT2", srcItem.webExt);
	    
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SIZE", srcItem.size);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    // Cleared before the service starts so a quick reply is not lost. A separate listener
	    // keeps downloads apart from requests that wait on wsListener.
	    wsDownloadListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsDownloadListener.pauseWebStorageData();        
	        // 4001 throws with no message; any other code except 4000 throws with the code as its
	        // message.
	        if(wsDownloadListener.result == 4001){
	        	throw new WebStorageException();
	        }
	        if(wsDownloadListener.result != 4000) {
	            throw new WebStorageException(Integer.toString(wsDownloadListener.result));
	        }
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}
	
	/**
	 * Lists the folder at fileId or path. It waits on wsListener with a 30-count timer started
	 * right after the send, then appends one FileListItem to list for each entry of fileInfoList,
	 * marking favorites from the local database.
	 */
	public void getFileList(Context context, String fileId, String path, ArrayList<FileListItem> list) throws WebStorageException {
		
		CMLog.w(tag, "getFileList - fileId : " + fileId + " pathe : " + path);
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1002);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", path);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsListener.readyWebStorageData();
	    // The timer is started only after this call returns, so its 31 one-second counts run from
	    // the moment the request is sent.
	    citrix.android.content.Context.startService(context, intent);
	    
	    //웹 드라이브 타임 체크..//
	    AddTimeOutChecker(30,1002);
	    
	    try {
	        wsListener.pauseWebStorageData();
	        // A timeout arrives here as 4004 and becomes exception message "4004". 4001 is handled
	        // by the next check.
	        if(wsListener.result != 4000 && wsListener.result != 4001) {
	            throw new WebStorageException(Integer.toString(wsListener.result));
	        }
	        
	        if(wsListener.result == 4001) {
	            throw new WebStorageException();
	        }

	        // Takes the index of the first config entry whose action equals this object's action,
	        // ignoring case. This is serviceType unless an earlier entry shares the action string,
	        // and it stays -1 if none match.
	        int curService = -1;
	        for(int i=0; i<WebStorageAPI.WSConfigDataList.size(); i++){
	            if(action.equalsIgnoreCase(WebStorageAPI.WSConfigDataList.get(i).WSAction)){
	                curService = i;
	                break;
	            }
	        }
	        // The service's display name, used together with userId and the item path as the
	        // favorites lookup key.
	        String serviceName = WebStorageAPI.WSConfigDataList.get(curService).WSName;
	        
	        // Items are appended to the caller's list without clearing it, so calling twice with
	        // the same list doubles its entries.
	        for(Iterator<FileInfoParcel> iter = fileInfoList.iterator(); iter.hasNext();) {
	            
	            FileInfo FileInfo = iter.next().getFileInfo();
	            
	            FileListItem item = new FileListItem();
	            item.fileId             = FileInfo.id;
	            // A null or empty folder id becomes "", the same way the single-item builders
	            // handle it.
	            if(fileId == null || fileId.length() == 0) {
	                item.parentFileId   = "";
	            }else {
	                item.parentFileId   = fileId;
	            }
	            item.accountId          = userId;
	            item.isFolder           = FileInfo.isFolder;
	            item.type               = 2;
	            item.size               = FileInfo.size;
	            // Uses the looked-up index rather than the serviceType field, unlike the other
	            // builders.
	            item.serviceType        = curService;	
	            item.updateTime         = FileInfo.updateTime;
	            
	            // A null or empty content source is stored as "".
	            item.contentSrc = (FileInfo.contentSrc != null && FileInfo.contentSrc.length() != 0) ? FileInfo.contentSrc : "";
	            // A null or empty parent path falls back to the root "/", so getAbsolutePath below
	            // is built from a non-empty path.
	            if(FileInfo.parentPath != null && !FileInfo.parentPath.equals("")) {
	                item.path = FileInfo.parentPath;
	            }else {
	                item.path = "/";
	            }
	            CMLog.d("WebStorageData", "itemName : " + item.name + " FileInfo.name : "+ FileInfo.name);
	            // Folders keep the raw name; files are named through setWebName with their export
	            // format.
	            if(item.isFolder)
	            	item.name = FileInfo.name;
	            else
	            	item.setWebName(FileInfo.name, FileInfo.exportFormat);
	            
	            // isAddedWebFavorite is checked per item with the absolute path, userId and
	            // serviceName, so every listed entry costs one favorites lookup.
	            FavoriteListManager dbMgr = FavoriteListManager.getInstance(context);
	            item.isFavorite = dbMgr.isAddedWebFavorite(item.getAbsolutePath(), userId, serviceName);
	            list.add(item);
	        }
	    } catch (InterruptedException e) {
	        // An interrupted wait is wrapped rather than passed on, so callers see only
	        // WebStorageException.
	        throw new WebStorageException(e);
	    } catch (NullPointerException e) {
	        // A null fileInfoList, or a null FileInfo inside it, also surfaces as
	        // WebStorageException. Items added before the failure stay in list.
	        throw new WebStorageException(e);
	    }   
	    
	}
	
	/**
	 * Deletes the item at fileId or path, sending isFolder along, and waits on wsListener. 4000
	 * returns normally, 4001 throws with no message, and any other code becomes the message.
	 */
	public void delete(Context context, String fileId, String path, boolean isFolder) throws WebStorageException {
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1004);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", fileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", path);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ISFOLDER", isFolder);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsListener.pauseWebStorageData();
	        if(wsListener.result != 4000 && wsListener.result != 4001) {
	            throw new WebStorageException(Integer.toString(wsListener.result));
	        }
	        if(wsListener.result == 4001) {
	            throw new WebStorageException();
	        }
	        
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}
	
	/**
	 * Copies the source item into the destination folder, sending its size, and waits on
	 * wsListener. On success it publishes the reply as WebStorageAPI.copyFileItem.
	 */
	public void copy(Context context, String srcFileId, String srcFilePath, long srcFileSize, String dstFileId, String dstPath) throws WebStorageException {
		
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1014);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", srcFileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", srcFilePath);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.TARGETID", dstFileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH2", dstPath);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SIZE", srcFileSize);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsListener.pauseWebStorageData();
	        if(wsListener.result != 4000 && wsListener.result != 4001) {
	            throw new WebStorageException(Integer.toString(wsListener.result));
	        }
	        if(wsListener.result == 4001) {
	            throw new WebStorageException();
	        }
	        
	        // A missing copy reply still counts as success, and copyFileItem then keeps its
	        // previous value.
	        if(copyFileInfo != null && copyFileInfo.getFileInfo() != null) {
	            setCopyFileItem(copyFileInfo.getFileInfo(), dstFileId);
	        }
	        
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}
	
	/**
	 * Same mapping as the other single-item builders. Here dstFileId becomes the parent id, and
	 * the result replaces WebStorageAPI.copyFileItem.
	 */
	private void setCopyFileItem(FileInfo fileInfo, String parentFileId) {
	    WebStorageAPI.copyFileItem = new FileListItem();
	    WebStorageAPI.copyFileItem.accountId      = userId;
	    WebStorageAPI.copyFileItem.fileId         = fileInfo.id;
	    if(parentFileId == null || parentFileId.length() == 0) {
	        WebStorageAPI.copyFileItem.parentFileId   = "";
	    }else {
	        WebStorageAPI.copyFileItem.parentFileId   = parentFileId;
	    }
	    WebStorageAPI.copyFileItem.isFolder       = fileInfo.isFolder;
	    WebStorageAPI.copyFileItem.type           = 2;
	    WebStorageAPI.copyFileItem.size           = fileInfo.size;
	    WebStorageAPI.copyFileItem.serviceType    = serviceType;   
	    WebStorageAPI.copyFileItem.updateTime     = fileInfo.updateTime;
	    WebStorageAPI.copyFileItem.contentSrc = fileInfo.contentSrc;
	    WebStorageAPI.copyFileItem.path = fileInfo.parentPath;
	    WebStorageAPI.copyFileItem.name = WebStorageAPI.cutExtension(fileInfo.name);
	    WebStorageAPI.copyFileItem.ext  = WebStorageAPI.cutFileName(fileInfo.name);
	    WebStorageAPI.copyFileItem.webExt  = WebStorageAPI.cutFileName(fileInfo.exportFormat);
	    
	    if(WebStorageAPI.copyFileItem.isFolder){
	    	WebStorageAPI.copyFileItem.name = fileInfo.name;
	    } else{
	    	WebStorageAPI.copyFileItem.setWebName(fileInfo.name, fileInfo.exportFormat);
	    }
	    
	    WebStorageAPI.copyFileItem.path = fileInfo.parentPath;
	}
	
	/**
	 * Moves the source item into the destination folder and waits on wsListener. Unlike copy, no
	 * result item is built from the reply.
	 */
	public void move(Context context, String srcFileId, String srcFilePath, String dstfileId, String dstPath, boolean isFolder) throws WebStorageException {
	    Intent intent = getIntent(context, 2);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1015);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", srcFileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", srcFilePath);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.TARGETID", dstfileId);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH2", dstPath);
	    intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ISFOLDER", isFolder);
	    intent.setPackage(citrix.android.content.Context.getPackageName(context));
	    wsListener.readyWebStorageData();
	    citrix.android.content.Context.startService(context, intent);
	    
	    try {
	        wsListener.pauseWebStorageData();
	        if(wsListener.result != 4000 && wsListener.result != 4001) {
	            throw new WebStorageException(Integer.toString(wsListener.result));
	        }
	        
	        if(wsListener.result == 4001) {
	            throw new WebStorageException();
	        }
	        
	    } catch (InterruptedException e) {
	        throw new WebStorageException(e);
	    }
	}

    /**
     * Renames by sending the old path as PATH and the new path as PATH2, then waits on wsListener
     * with the same 4000/4001/other result handling as delete.
     */
    public void rename(Context context, String srcFileId, String srcFilePath, String dstFilePath, boolean isFolder) throws WebStorageException {
    	
        Intent intent = getIntent(context, 2);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1007);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", srcFileId);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", srcFilePath);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH2", dstFilePath);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ISFOLDER", isFolder);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result != 4000 && wsListener.result != 4001) {
                throw new WebStorageException(Integer.toString(wsListener.result));
            }
            
            if(wsListener.result == 4001){
            	throw new WebStorageException();
            }
            
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }
    }
    
    /**
     * Sends request 1009 for the folder and waits on wsListener. Nothing is returned, so the
     * answer has to be read from wsListener.result after the call.
     */
    public void isEmpty(Context context, String fileId, String path) throws WebStorageException {
    	
        Intent intent = getIntent(context, 2);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1009);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", fileId);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", path);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            // Only 4001 throws. Every other code, error codes included, returns normally.
            if(wsListener.result == 4001) {
               throw new WebStorageException();
            }
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }
    }

    /**
     * Searches for keyword and appends one item per hit in fileInfoList to fileItems. Only a 4001
     * result throws; other codes go on to read fileInfoList.
     */
    public void search(Context context,String keyword, ArrayList<FileListItem> fileItems) throws WebStorageException {
    	
        Intent intent = getIntent(context, 2);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1008);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SEARCH_TEXT", keyword);
        // The search always starts from the root path "/".
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", "/");
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result == 4001) {
                throw new WebStorageException();
            }
            
            for(Iterator<FileInfoParcel> iter = fileInfoList.iterator(); iter.hasNext();) {
                FileInfo FileInfo = iter.next().getFileInfo();
                
                // Unlike getFileList, these items get no parentFileId, accountId, favorite flag or
                // path fallback, and they use the serviceType field.
                FileListItem item = new FileListItem();
                item.fileId         = FileInfo.id;
                item.isFolder       = FileInfo.isFolder;
                item.type           = 2;
                item.path           = FileInfo.parentPath;
                item.size           = FileInfo.size;
                item.serviceType    = serviceType;   
                item.updateTime     = FileInfo.updateTime;
                item.contentSrc     = FileInfo.contentSrc;
                if(item.isFolder)
                	item.name       = FileInfo.name;
                else
                	item.setWebName(FileInfo.name, FileInfo.exportFormat);

                fileItems.add(item);
            }
            
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        } catch (NullPointerException e) {
            throw new WebStorageException(e);
        }
    }
    
    /**
     * Asks for the properties of item, sending entryNo, and waits on wsListener. It returns the
     * property field only when the result is exactly 4000.
     */
    public WebFileProperty getProperty(Context context, FileListItem item, int entryNo) throws WebStorageException {
    	
        Intent intent = getIntent(context, 2);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 1010);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.FILEID", item.fileId);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PATH", item.getAbsolutePath());
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.ENTRY_NO", entryNo);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            // Every code other than 4000 throws without a message, including a timeout's 4004, so
            // the cause of the failure is not passed on.
            if(wsListener.result != 4000) {
                throw new WebStorageException();
            }
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }
        // Returns the object stored in property on this instance, which may still be the one from
        // an earlier call.
        return property;
    }
    
    //Enterprise
    public void registerAccount(Context context, String pass) throws WebStorageException {
        // Sends request 3000 with the password through an intent of type 1, and waits on
        // wsListener. Any code other than 4000 is thrown with the code as its message.
        Intent intent = getIntent(context, 1);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 3000);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.PASSWORD", pass);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result != 4000) {
                throw new WebStorageException(String.format("%d", wsListener.result));
            }            
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }
    }
    
    /**
     * Sends the sync path as request 2005 with a type 3 intent and waits on wsListener. Only 4001
     * throws.
     */
    public void AddAccountInfo(Context context, String syncPath) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2005);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PATH", syncPath);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result == 4001) {
               throw new WebStorageException();
            }
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }       
    }

    /**
     * Sends request 2006 and waits on wsListener. Only a 4001 result throws, so other failure
     * codes are left in wsListener.result.
     */
    public void removeAccountData(Context context) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2006);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result == 4001) {
               throw new WebStorageException();
            }
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }
    }

    /**
     * Sends the network, period and maximum-size settings from settingItem as request 2003, then
     * waits on wsListener. Only 4001 throws.
     */
    public void setWebSyncSettings(Context context, WebSyncSettingItem settingItem) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2003);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_NETWORK", settingItem.syncNetwork);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_PERIOD", settingItem.syncPeriod);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.SYNC_MAXSIZE", settingItem.syncMaxSize);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result == 4001) {
               throw new WebStorageException();
            }            
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }        
    }

    /**
     * Sends request 2004 and waits on wsListener. Only 4001 throws, and an interrupt is wrapped in
     * WebStorageException.
     */
    public WebSyncSettingItem getWebSyncSettings(Context context) throws WebStorageException {
        WebSyncSettingItem settingItem = null;
        
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2004);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        wsListener.readyWebStorageData();
        citrix.android.content.Context.startService(context, intent);
        
        try {
            wsListener.pauseWebStorageData();
            if(wsListener.result == 4001) {
               throw new WebStorageException();
            }            
        } catch (InterruptedException e) {
            throw new WebStorageException(e);
        }        
        return settingItem;
    }
    
    /**
     * Fire-and-forget like logout: no listener is readied or waited on. cancelSync and
     * updateSyncStatus below follow the same pattern with codes 2002 and 2007.
     */
    public void startSync(Context context) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2001);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        citrix.android.content.Context.startService(context, intent);
    }

    public void cancelSync(Context context) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2002);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        citrix.android.content.Context.startService(context, intent);
    }

    public void updateSyncStatus(Context context) throws WebStorageException {
        Intent intent = getIntent(context, 3);
        intent.putExtra("com.privenex.filemanager.webstorage.enterprise.REQUEST", 2007);
        intent.setPackage(citrix.android.content.Context.getPackageName(context));
        citrix.android.content.Context.startService(context, intent);
    }
}
