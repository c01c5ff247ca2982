/*
 * Wraps the WebStorage session registry for the file manager: each call looks up the
 * WebStorageData held for a (serviceType, userId) pair, delegates to it, and turns
 * WebStorageException into a boolean or null result or rethrows it. Static fields carry state
 * shared across screens: the service configuration list, sync settings, a handler and file items
 * handed between steps. Login, upload and download record their worker in mRunningThread, so
 * cancel, interrupt, logout and the checks made after each transfer can see it. Exception messages
 * made only of digits are treated as codes and rethrown; other messages are swallowed or replaced.
 */
package com.privenex.filemanager.webstorage;

import android.content.Context;
import android.os.Handler;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebFileProperty;
import com.privenex.filemanager.webstorage.objects.WebStorageConfigData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.filemanager.webstorage.thread.AbstractThread;
import com.privenex.filemanager.webstorage.thread.DownloadThread;
import com.privenex.filemanager.webstorage.thread.LoginThread;
import com.privenex.filemanager.webstorage.thread.UploadThread;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.auth.AuthenticationException;

public class WebStorageAPI {
	
	/**
	 * Service configurations; a config's position in this list is the serviceType int used
	 * everywhere else, for example by WSConfigDataList.get(serviceType) and getServiceTypeByName.
	 */
	public static ArrayList<WebStorageConfigData> WSConfigDataList = null;
	/**
	 * Sync settings last stored through setSyncData; while null, useSyncFolder is false and
	 * getSyncStatus reports 0.
	 */
	public static WebSyncSettingItem WSSyncData = null;
	
	public static int preBytes = 0;
	public static int progressUnit = 0;
	
	public static Handler webHandler = null;
	
	public static String accountName = "";
	public static String limitSize = "";
	public static FileListItem responseFileItem = null;
	public static FileListItem uploadFileItem = null;
	public static FileListItem copyFileItem = null;
	
	/**
	 * Set once the add-account screen has closed itself for want of a network.
	 */
	public static boolean isChangePageFromNoNetworkDialog = false;
	
	private static WebStorageAPI mInstance = null;
	private String strAccountId = "";
	/**
	 * Worker running the current login, upload or download; null when idle, and cleared lazily by
	 * checkThreadAlive once the worker reports done.
	 */
	private AbstractThread mRunningThread = null;

    static final String ROOT_PATH = "";
    public static final String AUTHTOKEN_BLANK = "<blank>";	
    
	/**
	 * Creates the list only when none exists yet, so configurations added through the static field
	 * before the first getInstance call are kept.
	 */
	private WebStorageAPI() {
		if(WSConfigDataList == null) {
			WSConfigDataList = new ArrayList<WebStorageConfigData>();
		}
	}
	
	/**
	 * True only when the device config enables the service and sync settings are loaded; then the
	 * runtime preference 80 decides, defaulting to true when unset.
	 */
	public static boolean useSyncFolder(Context context) {
		if(!DeviceConfig.Selvas.useSelvas() || WSSyncData == null) {
			return false;
		}
		return RuntimeConfig.getInstance().getBooleanPreference(context, 80, true);
	}
	
	public static int getSyncStatus() {
		return WSSyncData == null ? 0 : WSSyncData.syncStatus;
	}
	
	public static void clearConfigData() {
		if(WSConfigDataList != null) {
			WSConfigDataList.clear();
		}
	}
	
	/**
	 * Matches on WSName alone; with a list that was null, it is created empty and the answer is
	 * false.
	 */
	public static boolean isWebServiceExist(WebStorageConfigData webconfigData) {
		if(WSConfigDataList == null) {
			WSConfigDataList = new ArrayList<WebStorageConfigData>();
		}

		boolean isExist = false;
		
		for(int i=0; i<WSConfigDataList.size(); i++) {
			if(webconfigData.WSName.equals(WSConfigDataList.get(i).WSName)) {
				isExist = true;
				break;
			}
		}
		
		return isExist;
	}
	
	/**
	 * Returns the list index, which is the service type; for a list [A, B], "B" gives 1 and an
	 * unknown name gives -1.
	 */
	public static int getServiceTypeByName(String svcName) {
		if(WSConfigDataList == null) {
			WSConfigDataList = new ArrayList<WebStorageConfigData>();
		}
		
		for(int i = 0; i < WSConfigDataList.size(); i++) {
			if(svcName.equals(WSConfigDataList.get(i).WSName)) {
				return i;
			}
		}
		return -1;
	}
	
	public void setAccountId(String accountId) {
		this.strAccountId = accountId;
	}
	public String getAccountId() {
		return this.strAccountId;
	}
	
	public static WebStorageAPI getInstance() {
		if(mInstance == null) {
			mInstance = new WebStorageAPI();
		}
		return mInstance;
	}
	
	/**
	 * Type names are matched exactly and case-sensitively; a null or unknown type yields null
	 * rather than a thread.
	 */
	public AbstractThread createThreadByType(String type, int serviceType, String userId, Handler handler) {
		if(type == null) { return null; }
		if(type.compareTo("LOGIN") == 0) {
		    return new LoginThread(serviceType, userId, handler);
		} else if(type.compareTo("UPLOAD") == 0) {
		    return new UploadThread(serviceType, userId, handler);
		} else if(type.compareTo("DOWNLOAD") == 0) {
		    return new DownloadThread(serviceType, userId, handler);
		} else {
			return null;
		}
	}
	
	/**
	 * Has a side effect: a worker that reports done is dropped here, so the next call returns
	 * false without asking it again.
	 */
	public boolean checkThreadAlive() {
		if(mRunningThread != null) {
			if(!mRunningThread.isDone()) {
				return true;
			}
			mRunningThread = null;
		}
		return false;
	}
	
	public boolean checkLoginThreadAlive() {
		// The reference is taken first because checkThreadAlive may null the field; the worker's
		// getName() must then equal "LOGIN".
		AbstractThread thread = mRunningThread;
		if(checkThreadAlive() && thread != null && thread.getName().compareTo("LOGIN") == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Order matters: the worker is flagged cancelled and interrupted before the service session is
	 * told to cancel its own action.
	 */
	public void closeService(Context context, int serviceType, String userId) {
		cancel();
        interrupt();
        cancelServiceAction(context, serviceType, userId);		
	}
	
	public void cancel() {
		if( mRunningThread != null ) {
			mRunningThread.cancel();
		}
	}
	
	public void interrupt() {
		if( mRunningThread != null ) {
			mRunningThread.interrupt();
		}
	}
	/**
	 * False when no session exists for the pair or the service throws; after a successful cancel,
	 * the session's listener is resumed.
	 */
	public boolean cancelServiceAction(Context context, int serviceType, String userId) {
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return false; }
		try {
			webStorageService.cancelAction(context);
			webStorageService.wsListener.resumeWebStorageData();
			result = true;
		} catch (WebStorageException e) { }
		return result;		
	}
	
	/**
	 * Expects a session to exist for the pair, since the lookup result is used directly;
	 * afterwards the cancel listener, not the general one, is resumed.
	 */
	public boolean uploadCancelAction(Context context, int serviceType, String userId, String fileId, String path, boolean isFolder, boolean isDelete) {
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		try {
			webStorageService.uploadCancel(context, fileId, path, isFolder, isDelete);
			webStorageService.wsCancelListener.resumeWebStorageData();
			result = true;
		} catch (WebStorageException e) { }
		return result;			
	}
	
	/**
	 * Publishes the worker before logging in so the inner login can see a cancel request. The
	 * field is reset only on a normal return; when an exception propagates it keeps pointing at
	 * the worker.
	 */
	public boolean login(Context context, int serviceType, String userId, String password, boolean useOpt, AbstractThread thread) 
		throws WebStorageException, InterruptedException 
	{
		boolean result = false;
		mRunningThread = thread;
		
		try {
			result = login(context, serviceType, userId, password, useOpt);
		} catch(WebStorageException e) {
			throw e;
		} catch(InterruptedException ie) {
			throw ie;
		}
		mRunningThread = null;
		return result;
	}
	
	/**
	 * Contacts the server only when no session exists or it has no first auth token; an existing
	 * logged-in session returns true at once. A null password is sent as an empty string.
	 */
	public boolean login(Context context,int serviceType, String userId, String password, boolean useOpt) 
		throws WebStorageException, InterruptedException 
	{
		if(userId == null) { return false; }
	    if (password == null) { password = ""; }	    	    	    

	    boolean result = true;
		
		WebStorage service = WebStorage.getInstance();
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
	    if(webStorageService == null || webStorageService.authToken1 == null) {
		    
		    try {
				service.login(context, serviceType, userId, password);
		    } catch (AuthenticationException e)  {
		    	result = false;
		    } catch (InterruptedException e) {
		    	throw e;
		    } catch (WebStorageException e) {
		    	// A rejected login (AuthenticationException) and an exception whose message is
		    	// exactly 4001 both become false; every other WebStorageException and interruption
		    	// propagates.
		    	if(e.getMessage() != null && e.getMessage().equals(Integer.toString(4001)))
		    		result = false;
		    	else
		    		throw e;
		    }
	    }
	    
	    // Cancellation overrides success, so a login that finished after the user cancelled still
	    // reports false.
	    if(mRunningThread != null && mRunningThread.isCancel()) {
			result = false;
		}
		
		return result;
	}

	/**
	 * While a worker is running, this only asks it to cancel and returns false, leaving the
	 * session in place for a later retry. Otherwise the session is removed even when the server
	 * logout failed.
	 */
	public boolean logout(Context context, int serviceType, String userId) {		
		boolean result = false;
		
		if(mRunningThread != null) {
			mRunningThread.cancel();
		} else {
			result = true;
			WebStorage service = WebStorage.getInstance();
			WebStorageData webStorageService = service.getData(serviceType, userId);
			if(webStorageService != null && webStorageService.authToken1 != null) {
		    	try {
		    		webStorageService.logout(context);
		    	} catch (WebStorageException e) {
		    		result = false;
		    	}	
		    }			
		    service.removeData(serviceType, userId);
		}
		return result;
	}
	
	/**
	 * Same gate as logout: with a running worker it only requests cancel and returns false;
	 * otherwise every session is dropped.
	 */
	public boolean clear() {
		boolean result = false;
		if(mRunningThread != null) {
			mRunningThread.cancel();
		} else {
			WebStorage.getInstance().clearData();
			result = true;
		}
		return result;		
	}
	
	/**
	 * An IllegalArgumentException yields false. A WebStorageException whose message is all digits,
	 * such as "404", is rethrown, while "timeout" or a null message yields false.
	 */
	public boolean createFolder(Context context, int serviceType, String userId, String parentId, String parentPath, String folderName) throws WebStorageException {
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return false; }
		try {
			webStorageService.createFolder(context, parentId, parentPath, folderName);
			result = true;
		} catch (IllegalArgumentException e) {
			
		} catch (WebStorageException e) {
			if(e.getMessage() == null || !isDigit(e.getMessage())) {
			} else {
				throw e;
			}
		}
		return result;
	}
	
	public boolean rename(Context context, int serviceType,  String userId, String fileId, String srcPath, String dstPath, boolean isFolder) throws WebStorageException {
		boolean result = false;
		WebStorage service = WebStorage.getInstance();
		// When no session is cached, one is rebuilt from the stored account list: the last account
		// matching both name and type supplies the tokens. If none matches, the session is created
		// with null tokens.
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
		if(webStorageService == null ) {
			String authToken1 = null;
			String authToken2 = null;
			ArrayList<WebAccountListItem> account = WebAccountManager.getInstance(context).getWebAccountList(WSConfigDataList.get(serviceType).WSName);
			if( account == null || account.size() == 0 ) {
				return false;
			} else {
				for( int i=0; account.size() > i; i++ ) {
					if( account.get(i).name.equals(userId) && account.get(i).serviceType == serviceType ) {
						authToken1 = account.get(i).authToken1;
						authToken2 = account.get(i).authToken2;
					}
				}
				service.createData(userId, authToken1, authToken2, serviceType);
				webStorageService = service.getData(serviceType, userId);
			}
		}
		// Paths differing only in case count as unchanged, so nothing is sent and the result stays
		// false.
		if(srcPath.equalsIgnoreCase(dstPath)) {
		} else {
			try {
				webStorageService.rename(context, fileId, srcPath, dstPath, isFolder);
				result = true;
			} catch (WebStorageException e) {
				if(e.getMessage() == null || !isDigit(e.getMessage())) {
				} else {
					throw e;
				}
			}
		}
		return result;
	}
	
	/**
	 * Results are added to the caller's list; with no session or on any service error, nothing is
	 * reported.
	 */
	public void search(Context context, int serviceType, String userId, String query, ArrayList<FileListItem> list) {
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return; }
		
		try {
			webStorageService.search(context, query, list);			
		} catch (WebStorageException e) {			
		}		
	}
	
	/**
	 * Same worker bookkeeping as the login overload: set before, cleared only when the inner call
	 * returns normally.
	 */
	public boolean upload(Context context, int serviceType,  String userId, FileListItem srcitem, FileListItem dstItem, boolean noOverWrite, AbstractThread thread) 
		throws WebStorageException
	{
		boolean result = false;
		
		mRunningThread = thread;
		
		try {
			result = upload(context, serviceType, userId, srcitem, dstItem, noOverWrite);
		} catch(WebStorageException e ) {
			throw e;
		}
		
		mRunningThread = null;
		return result;
	}
	
	public boolean upload(Context context, int serviceType,  String userId, FileListItem srcitem, FileListItem dstItem, boolean noOverWrite) 
		throws WebStorageException 
	{
		boolean result = false;
		WebStorage service = WebStorage.getInstance();
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
		if(null == webStorageService) { return false; }
		
		// A message made only of digits is kept for the caller; any other failure is replaced by a
		// new WebStorageException built without arguments, dropping the original message.
		try {
			webStorageService.uploadFile(context, srcitem, dstItem);
		} catch (WebStorageException e) {
			if(e.getMessage() == null || !isDigit(e.getMessage())) {
				throw new WebStorageException();
			} else {
				throw e;		
			}
		}
		
		// On cancel, the shared uploadFileItem is rolled back, and the remote copy is deleted only
		// when the local web-file table has no record of that path. The result stays false.
		if(mRunningThread != null && mRunningThread.isCancel()) {
			if( null != uploadFileItem ) {
				boolean isDelete = !WebFileManager.getInstance(context).isExistWebFile(serviceType, userId, uploadFileItem.getAbsolutePath());
				uploadCancelAction(context, serviceType, userId, uploadFileItem.fileId, uploadFileItem.getAbsolutePath(), uploadFileItem.isFolder, isDelete);
			}
		} else {
			// For no-overwrite uploads, the remote destination is deleted when the service config
			// asks for it, passing dstItem.parentFileId as the file id. The cached rows for
			// dstItem.path are always removed.
			if(noOverWrite) {
				if(WSConfigDataList != null && WSConfigDataList.get(serviceType).WSNoOverWrite && noOverWrite ) {
					delete(context, serviceType, userId, dstItem.parentFileId, dstItem.path, false);
				}			
				WebFileManager.getInstance(context).deleteWebFiles(serviceType, userId, dstItem.path);
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Same worker bookkeeping as the upload overload.
	 */
	public boolean download(Context context, int serviceType,  String userId, FileListItem srcItem, String dstPath, AbstractThread thread) throws WebStorageException {
		boolean result = false;
		
		mRunningThread = thread;
		
		try {
			result = download(context, serviceType, userId, srcItem, dstPath);
		} catch(WebStorageException e ) {
			throw e;
		}
		
		mRunningThread = null;
		return result;
	}
	
	public boolean download(Context context, int serviceType,  String userId, FileListItem srcItem, String dstPath) throws WebStorageException {
		WebStorage service = WebStorage.getInstance();
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
		// Rebuilds a missing session from the stored account tokens, as rename does.
		if(webStorageService == null ) {
			String authToken1 = null;
			String authToken2 = null;
			ArrayList<WebAccountListItem> account = WebAccountManager.getInstance(context).getWebAccountList(WSConfigDataList.get(serviceType).WSName);
			if( account == null || account.size() == 0 ) {
				return false;
			} else {
				for( int i=0; account.size() > i; i++ ) {
					if( account.get(i).name.equals(userId) && account.get(i).serviceType == serviceType ) {
						authToken1 = account.get(i).authToken1;
						authToken2 = account.get(i).authToken2;
					}
				}
				service.createData(userId, authToken1, authToken2, serviceType);
				webStorageService = service.getData(serviceType, userId);
			}
		}
		
		String tmpFilePath = new StringBuilder().append(dstPath).toString();
		// A path without "/" cannot be split into folder and name and is refused. For
		// "/sdcard/a/b.txt" the slash is at 9, giving folder "/sdcard/a/" and temporary file
		// "/sdcard/a/.b.txt".
		int endIndex = tmpFilePath.lastIndexOf("/");

		if(endIndex == -1) {
			return false;
		}
		
		// download into a hidden file next to the target, then rename it into place
		String parentFolderPath = tmpFilePath.substring(0, endIndex+1);
		String tmpName = tmpFilePath.substring(endIndex + 1);
		String tmpDstPath = parentFolderPath + "." + tmpName;
		
		try {
			// IllegalArgumentException yields false; other failures follow the digits-only rule
			// used by upload.
			webStorageService.downloadFile(context, srcItem, tmpDstPath);
		} catch (IllegalArgumentException e) {
			return false;
		} catch (WebStorageException e) {
			if (e.getMessage() == null || !isDigit(e.getMessage())) {
				throw new WebStorageException();
			} else {
				throw e;
			}
		}
		// When cancelled, the partial temporary file is deleted and the target path is never
		// touched.
		if(mRunningThread != null && mRunningThread.isCancel()) {
			if(tmpDstPath != null) {
				File updateFile = new File(tmpDstPath);
				updateFile.delete();
			}
			return false;
		} else {
			File tmpDstFile = new File(tmpDstPath);
			File dstFile = new File(tmpFilePath);
			
			// The result is renameTo's own answer, so a failed move of the finished temporary file
			// reports false.
			return tmpDstFile.renameTo(dstFile);
		}
	}
	
	/**
	 * Fills fileList in place; with no session, it returns quietly and the list is left as given.
	 */
	public void getFileList(Context context, int serviceType, String userId, String folderId, String folderPath, ArrayList<FileListItem> fileList) throws WebStorageException {		
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return; }
		
		try {
			webStorageService.getFileList(context, folderId, folderPath, fileList);
		} catch (WebStorageException e) {
			if (e.getMessage() == null || !isDigit(e.getMessage())) {
				throw new WebStorageException();
			} else {
				throw e;
			}
		}
	}
	
	public boolean delete(Context context, int serviceType, String userId, String fileId, String path, boolean isFolder) throws WebStorageException {
		boolean result = false;
		WebStorage service = WebStorage.getInstance();
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
		// Rebuilds a missing session from stored tokens before deleting, like rename and download.
		if(webStorageService == null ) {
			String authToken1 = null;
			String authToken2 = null;
			ArrayList<WebAccountListItem> account = WebAccountManager.getInstance(context).getWebAccountList(WSConfigDataList.get(serviceType).WSName);
			if( account == null || account.size() == 0 ) {
				return false;
			} else {
				for( int i=0; account.size() > i; i++ ) {
					if( account.get(i).name.equals(userId) && account.get(i).serviceType == serviceType ) {
						authToken1 = account.get(i).authToken1;
						authToken2 = account.get(i).authToken2;
					}
				}
				service.createData(userId, authToken1, authToken2, serviceType);
				webStorageService = service.getData(serviceType, userId);
			}
		}
		
		// True only when the service call returns normally; failures follow the digits-only
		// rethrow rule.
		try {
			webStorageService.delete(context, fileId, path, isFolder);
			result = true;
		} catch (WebStorageException e) {
			if(e.getMessage() == null || !isDigit(e.getMessage())) {
			} else {
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Unlike delete, a missing session is not rebuilt here; the call just reports false.
	 */
	public boolean copy(Context context, int serviceType,  String userId, String fileId, String srcPath, long size, String dstId, String dstPath) throws WebStorageException {
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return false; }
		
		try {
			webStorageService.copy(context, fileId, srcPath, size, dstId, dstPath);
			result = true;
		} catch(WebStorageException e) {
			if(e.getMessage() == null || !isDigit(e.getMessage())) {
			} else {
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Same pattern as copy: no session gives false, non-numeric failures give false, numeric ones
	 * are rethrown.
	 */
	public boolean move(Context context, int serviceType,  String userId, String fileId, String srcPath, String dstId, String dstPath, boolean isFolder) throws WebStorageException  {	
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return false; }
		
		try {
			webStorageService.move(context, fileId, srcPath, dstId, dstPath, isFolder);
			result = true;
		} catch(WebStorageException e) {
			if(e.getMessage() == null || !isDigit(e.getMessage())) {
			} else {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Names shorter than five characters keep any dot, so "a.b" stays "a.b" while "a.txt" becomes
	 * "a". A leading-dot name such as ".bashrc" becomes empty.
	 */
	public static String cutExtension(String name) {
		if(null == name) { return ""; }

		int index = name.lastIndexOf(".");

		if(index == -1 ) { return name; }
		if(name.length() < 5) { return name; }
		return name.substring(0, index);
	}

	/**
	 * Returns the text after the last dot: "photo.jpg" gives "jpg". No dot, or a trailing dot as
	 * in "a.", gives "".
	 */
	public static String cutFileName(String fileName) {
	    int index;
	    String pathName;

	    if(fileName == null) { return ""; }

	    index = fileName.lastIndexOf(".");
	    if(index < 0) { return ""; }

	    pathName = fileName.substring(index + 1);

	    return pathName;
	}
	
	/**
	 * True means the service call finished without a WebStorageException; the value the call
	 * returns is not consulted.
	 */
	public boolean isEmpty(Context context, int serviceType, String userId, String folderId, String folderPath) {
		boolean result = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
		if(null == webStorageService) { return false; }
		
		try {
			webStorageService.isEmpty(context, folderId, folderPath);
			result = true;
		} catch(WebStorageException e) {
		}
		return result;
	}

	/**
	 * The service type comes from the item itself; null when no session exists or the lookup
	 * fails.
	 */
	public WebFileProperty getProperty(Context context, String userId, FileListItem item, int maxLength) {
		WebFileProperty property = null;
		WebStorageData webStorageService = WebStorage.getInstance().getData(item.serviceType, userId);
		if(null == webStorageService) { return null; }
		
		try {
			property = webStorageService.getProperty(context, item, maxLength);
		} catch(WebStorageException e) {			
		}
		return property;
	}
	
	public boolean registerAccount(Context context, int serviceType, String userId, String pwd) {
		if(userId == null) { return false; }
	    if (pwd == null) { pwd = ""; }
	    
		boolean result = true;
		WebStorage service = WebStorage.getInstance();
		WebStorageData webStorageService = service.getData(serviceType, userId);
		
	    // Marks whether the session was created just for this call, so that only such a session
	    // has its account data removed in the finally block.
	    boolean isTemped = true;

	    if (webStorageService == null) {
	    	isTemped = true;
	    	webStorageService = service.createData(userId, null, null, serviceType);
	    } else {
	    	isTemped = false;
	    }
	    
	    try {
	    	webStorageService.registerAccount(context, pwd);	    	
	    } catch (WebStorageException e) {	    	
	    	result = false;
	    } finally {
	    	// Runs whether or not registration succeeded; a failure here is printed but does not
	    	// change the result.
	    	if (isTemped) {
	    		try {
	    			webStorageService.removeAccountData(context);	    			
	    		} catch (WebStorageException e) {
	    			e.printStackTrace();
	    		}
	    	}
	    }
		return result;
	}
	
	/**
	 * Creates a session from the supplied tokens if none is cached; the shared WSSyncData is
	 * updated only after the service stored the settings.
	 */
	public void setWebSyncSettings(Context context, int serviceType, String userId, String authToken1, String authToken2, WebSyncSettingItem syncItem) {
	    WebStorage service = WebStorage.getInstance();
	    WebStorageData webStorageService = service.getData(serviceType, userId);
	    
	    if(webStorageService == null) {
	    	webStorageService = service.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
	    try {
			webStorageService.setWebSyncSettings(context, syncItem);
		} catch (WebStorageException e) {
			return;
		}
		
	    setSyncData(syncItem);
	}

	/**
	 * Returns null when the service call fails; a session created here from the given tokens stays
	 * registered.
	 */
	public WebSyncSettingItem getWebSyncSettings(Context context, int serviceType, String userId, String authToken1, String authToken2) {
	    WebStorage service = WebStorage.getInstance();
	    WebStorageData webStorageService = service.getData(serviceType, userId);
	    
	    if(webStorageService == null) {
	    	webStorageService = service.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
	    WebSyncSettingItem syncItem = null;
		try {
			syncItem = webStorageService.getWebSyncSettings(context);
		} catch (WebStorageException e) {
		}
		
		return syncItem;
	}	
	
	/**
	 * Needs an existing session; none is created, so an unknown pair gives false.
	 */
	public boolean AddAccountInfo(Context context, int serviceType, String userId, String authToken1, String authToken2, String deviceName) {
		boolean returnVal = false;
		WebStorageData webStorageService = WebStorage.getInstance().getData(serviceType, userId);
	    
	    if(webStorageService != null) {
	    	try {
				webStorageService.AddAccountInfo(context, deviceName);
				returnVal = true;
			} catch (WebStorageException e) {
			}
	    }		
		return returnVal;
	}
	
	/**
	 * Only after the service removes the account are the session dropped and the shared sync
	 * settings cleared. On failure, false is returned and any session created here stays
	 * registered.
	 */
	public boolean removeAccountData(Context context, int serviceType, String userId, String authToken1, String authToken2) {
		boolean returnVal = false;
		
		WebStorage service = WebStorage.getInstance();
	    WebStorageData webStorageService = service.getData(serviceType, userId);
	    if(webStorageService == null) {
	    	webStorageService = service.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
	    try {
			webStorageService.removeAccountData(context);
		} catch (WebStorageException e) {
			return returnVal;
		}
		
		service.removeData(serviceType, userId);
		
		setSyncData(null);
		
		return true;
	}
	
	public void startSync(Context context, int serviceType, String userId, String authToken1, String authToken2) {
		// Sync calls act only on the service whose configured name equals the device's sync
		// service name; others return at once. serviceType must be a valid list index.
		if(!WSConfigDataList.get(serviceType).WSName.equals(DeviceConfig.Selvas.getServiceName())) {
			return;
		}
		
		WebStorage webStorageSvc = WebStorage.getInstance();
		WebStorageData webStorageData = webStorageSvc.getData(serviceType, userId);
	    
	    if(webStorageData == null) {
	    	webStorageData = webStorageSvc.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
	    try {
	    	webStorageData.startSync(context);
		} catch (WebStorageException e) {
		}
	}	
	
	/**
	 * Same service gate and session creation as startSync; errors are ignored.
	 */
	public void cancelSync(Context context, int serviceType, String userId, String authToken1, String authToken2) {
		if(!WSConfigDataList.get(serviceType).WSName.equals(DeviceConfig.Selvas.getServiceName())) {
			return;
		}
		
		WebStorage service = WebStorage.getInstance();
	    WebStorageData webStorageService = service.getData(serviceType, userId);
	    
	    if(webStorageService == null) {
	    	webStorageService = service.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
		try {
			webStorageService.cancelSync(context);
		} catch (WebStorageException e) {
		}		
	}	

	/**
	 * Same service gate and session creation as startSync; errors are ignored.
	 */
	public void updateSyncStatus(Context context, int serviceType, String userId, String authToken1, String authToken2) {
		if(!WSConfigDataList.get(serviceType).WSName.equals(DeviceConfig.Selvas.getServiceName())) {
			return;
		}
		
		WebStorage WebStorageSvc = WebStorage.getInstance();
		WebStorageData WebStorageData = WebStorageSvc.getData(serviceType, userId);
	    
	    if(WebStorageData == null) {
	    	WebStorageData = WebStorageSvc.createData(userId, authToken1, authToken2, serviceType);
	    }
	    
		try {
			WebStorageData.updateSyncStatus(context);
		} catch (WebStorageException e) {
		}
	}
	
	/**
	 * Passing null disables useSyncFolder and makes getSyncStatus report 0.
	 */
	public static void setSyncData(WebSyncSettingItem item) {
		WSSyncData = item;
	}
	
	/**
	 * Decides which exceptions are treated as numeric codes and rethrown: "4001" passes, while ""
	 * and "-1" fail. Character.isDigit also accepts non-ASCII digits.
	 */
	private boolean isDigit(String str) {
		if(str.length() == 0) return false;
		
	    for(int i=0; i < str.length(); i++){
	        if(!Character.isDigit(str.charAt(i))) {
	            return false;
	        }
	    }
	    return true;
	}	
}
