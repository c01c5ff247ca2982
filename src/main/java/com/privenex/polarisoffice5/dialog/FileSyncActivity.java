/*
 * Runs one cloud-storage transfer for an office document as a windowless activity. With no source
 * file in the extras, it downloads the remote file into the temp folder; otherwise it uploads that
 * local file into a remote folder. ctx_onCreate reads the intent extras, builds the FileListItem
 * that describes the transfer, and posts either fileOperationWebLoad or uploadWebStorage to the
 * main handler. Those methods pass the item list to FileManager and create a thread through
 * WebStorageAPI, with an OfficeFileUpdateHandler wrapped in a FileAsyncControlHandler. The public
 * progress and result methods end the activity with a result code or hand off to
 * OfficeLauncherActivity, while a ServiceChecker thread acts as a watchdog by counting down a
 * shared life counter.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.thread.AbstractThread;
import com.privenex.filemanager.webstorage.thread.DownloadThread;
import com.privenex.filemanager.webstorage.thread.UploadThread;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileUpdateHandler;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.porting.activity.PLActivity;

import java.io.File;

public class FileSyncActivity extends PLActivity
{
	String tag = FileSyncActivity.class.getSimpleName();
	private String WS_ROOT_PATH = "/";
	private String m_strToastMsg = null;
	private String m_strCurPath;
	private String m_strAbsolutePath = null;
	private long	m_lFileSize = 0;
	/**
	 * Shared countdown for ServiceChecker. Each tick subtracts one and then sleeps, so with the
	 * 3000 ms passed by both transfer paths the watchdog gives up after ten ticks, about 30
	 * seconds. Nothing in this class resets it.
	 */
	private int	m_nServiceLife = 10;
	private int m_nServiceType = -1;
	/**
	 * Copied into the type of the remote-side items built in ctx_onCreate: the download item and
	 * the upload's parent folder.
	 */
	private int m_nStorageType = 2;

	/**
	 * At most one of these two threads is created per activity, depending on the direction chosen
	 * in ctx_onCreate.
	 */
	private DownloadThread 		m_oDownLoadThread;
	private UploadThread 		m_oUploadThread;
	private Context 			m_oRootContext 			= null;
	private Handler 			m_oHandler 				= new Handler();
	private ServiceChecker		serviceChecker			= null;
	private FileManagerProgressDialog m_oProgressDialog	= null;
	private FileListItem		m_oPostItem				= null;
	private FileSelectedList	m_oSelectedList			= null;
	private Toast 				m_oToastMsg				= null;
	public int 					m_nLocaleCode 			= 0;
	/**
	 * Zero means the no-argument startProgressing was used. onLocaleChanged then falls back to the
	 * upload message, and the cancel handlers compare this value with the web-load message to
	 * decide whether to delete files.
	 */
	private int					m_strProgressDialogTitleID	= 0;
	/**
	 * Set only after FileManager.download returned 0. onDownload reads its updateTime, so
	 * onDownload relies on a successful start.
	 */
	private FileListItem		m_oDownloadItem 		= null;
	private String				m_strDownloadFile 		= null;
	private FileManagerDialog	m_oFileDialog			= null;
	private String				m_strSourceFile			= null;

	private String m_strStorageId;
	private String m_strFileId;

	private long m_lUpdateTime;
	private String m_strTargetId;

	private int m_nInternalMode = 0;
	private String m_strContentsrc;
	private boolean m_bSaveAs = false;


	/**
	 * Starts whichever transfer thread exists, checking the download thread first; with neither
	 * thread created, nothing happens.
	 */
	public void onAllowCloudConnection()
	{
		if(m_oDownLoadThread!=null)
		{
			m_oDownLoadThread.startThread();
		}
		else if(m_oUploadThread!=null)
		{
			m_oUploadThread.startThread();
		}
	}

	public void onCancelCloudConnection()
	{
		finish();
	}

	/**
	 * Without extras the activity closes at once. The presence of key_current_file decides the
	 * direction: absent means download key_sync_current_file, present means upload that local
	 * file. The transfer itself is posted to m_oHandler, so it runs on a later main-loop turn,
	 * after setContentView at the end of this method.
	 */
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		CMLog.d(tag, "onCreate()");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle oBundle 	= getIntent().getExtras();
		if( oBundle != null )
		{
			m_strSourceFile 	= oBundle.getString("key_current_file");
			m_strAbsolutePath	= oBundle.getString("key_sync_current_file");
			m_strCurPath		= oBundle.getString("key_sync_file_path");
			m_strTargetId		= oBundle.getString("key_sync_target_id");
			m_strFileId		= oBundle.getString("key_sync_file_id");
			m_strStorageId		= oBundle.getString("key_sync_storage_id");
			m_strContentsrc		= oBundle.getString("key_contentsrc");
			m_nServiceType		= oBundle.getInt("key_sync_service_type", -1);
			m_lUpdateTime		= oBundle.getLong("key_sync_updatetime",0);
			m_lFileSize			= oBundle.getLong("key_sync_size",0);
			m_nInternalMode		= oBundle.getInt("key_interanl_mode",0);
			m_bSaveAs			= oBundle.getBoolean("key_saveas", false);
		}
		else
		{
			finish();
			return;
		}

		// A missing or empty remote path is treated as the storage root "/".
		if (m_strCurPath == null || m_strCurPath.length() == 0 )
		{
			m_strCurPath = WS_ROOT_PATH;
		}

		m_oRootContext = this;
		m_oSelectedList = new FileSelectedList();
		m_oSelectedList.clear();

		if ( m_strSourceFile == null ) // download
		{
			FileListItem oItem = new FileListItem();
			oItem.path = m_strCurPath;
			oItem.serviceType = m_nServiceType;
			oItem.accountId = m_strStorageId;
			oItem.fileId = m_strFileId;
			oItem.updateTime = m_lUpdateTime;
			oItem.type = m_nStorageType;
			oItem.contentSrc = m_strContentsrc;

			// A download needs the remote file's full path to derive its name; without it there is
			// nothing to fetch.
			if (m_strAbsolutePath == null)
			{
				finish();
				return;
			}
			// Example: "/docs/report.docx" gives nIndex 5, path "report.docx", name "report" and
			// ext "docx". The last segment is expected to contain a dot.
			int nIndex = m_strAbsolutePath.lastIndexOf("/");
			String path = m_strAbsolutePath.substring(nIndex+1);

			int nIndexDot = path.lastIndexOf(".");
			String name = path.substring(0,path.lastIndexOf("."));
			String ext = path.substring(nIndexDot+1);

			oItem.name = name;
			oItem.ext = ext;

			m_oPostItem = oItem;
			m_oSelectedList.add(m_oPostItem);

	        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
			// Deferred so the transfer starts after creation finishes; ctx_onDestroy removes it if
			// the activity dies first.
			m_oHandler.post(new Runnable() {
				@Override
				public void run() {
					CMLog.d(tag, "m_runAction run()");
					fileOperationWebLoad();
				}
			});

		}
		else //upload
		{
			// The local item to send. Name and extension are split with WebStorageAPI helpers, and
			// its timestamp comes from the file on disk.
			File file = new File(m_strSourceFile);
			FileListItem fileItem = new FileListItem();
			fileItem.path = file.getParent();
			fileItem.name = WebStorageAPI.cutExtension(file.getName());
			fileItem.ext = WebStorageAPI.cutFileName(file.getName());
			fileItem.updateTime = file.lastModified();
			m_oSelectedList.add(fileItem);

			FileListItem parentItem = new FileListItem();

			{
				// Resolves the destination folder id: null for the root, otherwise the id
				// WebFileManager holds for this path, or the target id from the extras when no
				// folder is found.
				if(m_strCurPath.equalsIgnoreCase(WS_ROOT_PATH))
				{
					parentItem.fileId = null;
				}
				else
				{
					FileListItem wsItem = WebFileManager.getInstance(FileSyncActivity.this).getWebFolder(m_nServiceType, m_strStorageId, m_strCurPath,m_strTargetId);
					if(wsItem!=null)
					{
						parentItem.fileId = wsItem.fileId;
					}
					else
					{
						parentItem.fileId = m_strTargetId;
					}
				}
			}

			parentItem.isFolder = true;
			parentItem.accountId = m_strStorageId;
			parentItem.path = m_strCurPath;
			parentItem.type = m_nStorageType;
			parentItem.serviceType = m_nServiceType;
			// parentFileId carries the file id received in key_sync_file_id.
			parentItem.parentFileId = m_strFileId;
			m_oPostItem = parentItem;

			m_oHandler.post(new Runnable()
			{
				@Override
				public void run() {
					CMLog.d(tag, "m_runAction run()");

					uploadWebStorage();
				}
			});
		}
		setContentView(R.layout.cm_dummy_view);
	}

	@Override
	protected void ctx_onDestroy()
	{
		CMLog.d(tag, "onDestroy()");
		// Drops posted transfer starts and toasts so that none of them runs against a destroyed
		// activity.
		if (m_oHandler != null)
			m_oHandler.removeCallbacksAndMessages(null);
		super.ctx_onDestroy();

		// Dialogs still on screen are dismissed so they do not outlive their window.
		if (m_oFileDialog!=null) {
			m_oFileDialog.dismiss();
		}

		if( m_oProgressDialog != null )
			m_oProgressDialog.dismiss();
	}

	@Override
	protected void ctx_onPause()
	{
		CMLog.d(tag, "onPause()");
		super.ctx_onPause();
	}

	@Override
	protected void ctx_onResume()
	{
		CMLog.d(tag, "onResume()");
		super.ctx_onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Strings are refreshed only when the locale code actually changes, not on every
		// configuration change.
		int nLocaleCode = Utils.getLocaleType(newConfig.locale);

		if(m_nLocaleCode != nLocaleCode)
		{
			onLocaleChanged(nLocaleCode);
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Kept in m_oFileDialog so onDestroy can dismiss it and onLocaleChanged can refresh it.
	 */
	public void showCloudConnectionDialog()
	{
		m_oFileDialog = new FileManagerDialog(this, null);
		m_oFileDialog.useNetworkDlg();
	}

	private void onLocaleChanged(int nLocaleCode)
	{
		m_nLocaleCode = nLocaleCode;

		if( m_oProgressDialog != null && m_oProgressDialog.isShowing() )
		{
			// Reapplies the message in the new language, using the stored title ID when one was
			// given.
			m_oProgressDialog.setMessage(Activity.getString(this, m_strProgressDialogTitleID != 0 ? m_strProgressDialogTitleID : R.string.fm_msg_progress_web_upload));
			m_oProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_cancel);
		}

		if(m_oFileDialog!=null && m_oFileDialog.isShowing())
		{
			m_oFileDialog.onShow();
		}
	}	

	/**
	 * Sets up the download into CMDefine's temp folder. Every early exit shows a toast and
	 * finishes; only the FileManager error path also sets RESULT_FILE_SYNC_FAIL.
	 */
	final void fileOperationWebLoad()
	{
		m_oDownloadItem = null;

		int ret = 0;

		m_oSelectedList.setMode(0);

		File dir = new File(CMDefine.OfficeDefaultPath.TEMP_PATH);
		FileListItem newTarget = new FileListItem();
		newTarget.path = dir.getAbsolutePath();
		if(!dir.exists())
			dir.mkdirs();

		// mkdirs can fail without throwing, so existence is checked again; without the folder the
		// download is abandoned.
		if (!dir.exists())
		{
			onToastMessage(Activity.getString(this, R.string.fm_err_webstorgae_download));
			finish();
		}
		else
		{
			// The local destination that onDownload later stamps and either returns or opens,
			// built from the temp folder and the item's full file name.
			m_strDownloadFile = dir.getAbsolutePath() + "/" + m_oPostItem.getFullFileName();

			WebStorageAPI web = WebStorageAPI.getInstance();

			// A transfer thread still alive in the shared WebStorageAPI blocks a new one.
			if (web.checkThreadAlive()) 
			{
				onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));
				finish();
			}
			else if (!Utils.isNetworkConnected(this))
			{
				onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
				finish();
			}
			else
			{
				FileManager fileManager = FileManager.getInstance();
				m_oSelectedList.setUserInfo(m_oPostItem.accountId, "");
				m_oSelectedList.setMode(0);
				// FileManager is a shared instance, so its item list must be set before download
				// is called.
				fileManager.setItemList(m_oSelectedList);

				OfficeFileUpdateHandler updateHandler = new OfficeFileUpdateHandler(this, m_oPostItem.serviceType, m_oPostItem.type, m_oPostItem.accountId, m_oPostItem.path);
				updateHandler.setDownloadMode(1);

				FileAsyncControlHandler fileHandler = new FileAsyncControlHandler(this, null, updateHandler);
				// This handler is also published in the static WebStorageAPI.webHandler; the
				// upload path does not do this.
				WebStorageAPI.webHandler = fileHandler;
				m_oDownLoadThread = (DownloadThread)web.createThreadByType("DOWNLOAD", m_oPostItem.serviceType, m_oPostItem.accountId, fileHandler);

				// A non-zero return is an error code that FileError turns into a message, after
				// which the activity fails and returns.
				ret = fileManager.download(m_oDownLoadThread, fileHandler, newTarget, m_oPostItem.serviceType, true);
				if (ret != 0)
				{
					onToastMessage(FileError.getErrorMessage(this, ret));
					setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
					finish();
					return;
				}
				else
				{
					m_oDownloadItem = m_oPostItem;
				}

				// The watchdog is started only when download() succeeded.
				AddServiceChecker(3000, fileHandler);
			}
		}
	}

	/**
	 * Hands the downloaded file to OfficeLauncherActivity, forwarding the sync extras this
	 * activity received; key_interanl_mode and key_saveas are not passed on.
	 */
	private void openWebStorage()
	{
		Intent i = new Intent(this, OfficeLauncherActivity.class);
		i.putExtra("INTCMD", 0);
		i.putExtra("key_filename", m_strDownloadFile);

		i.putExtra("key_sync_current_file", m_strAbsolutePath);
		i.putExtra("key_sync_file_path", m_strCurPath);
		i.putExtra("key_sync_target_id", m_strTargetId);
		i.putExtra("key_sync_file_id", m_strFileId);
		i.putExtra("key_sync_storage_id", m_strStorageId);
		i.putExtra("key_contentsrc", m_strContentsrc);
		i.putExtra("key_sync_service_type", m_nServiceType);
		i.putExtra("key_sync_updatetime", m_lUpdateTime);
		i.putExtra("key_sync_size", m_lFileSize);
		Activity.startActivity(this, i);

	}
	/**
	 * Runs the same busy and network guards and the same FileManager setup as the download path,
	 * but every failure here sets RESULT_FILE_SYNC_FAIL. When key_saveas is true, the save-upload
	 * flag is false both on the update handler and in the upload call.
	 */
	final void uploadWebStorage()
	{
		CMLog.d(tag, "uploadWebStorage()");
		WebStorageAPI webStorage = WebStorageAPI.getInstance();

		if (webStorage.checkThreadAlive()) 
		{
			onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));

			setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
			finish();
		}
		else if (!Utils.isNetworkConnected(FileSyncActivity.this))
		{
			onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));

			setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
			finish();
		}
		else
		{
			FileManager fileManager = FileManager.getInstance();
			m_oSelectedList.setUserInfo(m_strStorageId, "");
			m_oSelectedList.setMode(0);
			fileManager.setItemList(m_oSelectedList);

			OfficeFileUpdateHandler updateHandler = new OfficeFileUpdateHandler(this, m_oPostItem.serviceType, m_oPostItem.type, m_oPostItem.accountId, m_oPostItem.path);
			updateHandler.setDownloadMode(1);
			updateHandler.setIsSaveUpload(!m_bSaveAs);

			FileAsyncControlHandler fileHandler = new FileAsyncControlHandler(m_oRootContext, null, updateHandler);
			m_oUploadThread = (UploadThread)webStorage.createThreadByType("UPLOAD", m_oPostItem.serviceType, m_oPostItem.accountId, fileHandler);
			
			int ret = fileManager.upload(m_oUploadThread, fileHandler, m_oPostItem, !m_bSaveAs  );
			if (ret != 0)
			{
				onToastMessage(FileError.getErrorMessage(this, ret));

				setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
				finish();
				return;
			}

			AddServiceChecker(3000, fileHandler);
		}
	}

	/**
	 * Only the first call creates and starts a checker. A call while one is held clears the field
	 * instead of starting a second one, so a third call would start a new checker.
	 */
	protected void AddServiceChecker(int aMilTimer, Handler aResultHandler)
	{
		if (serviceChecker == null)
		{
			serviceChecker = new ServiceChecker(aMilTimer, aResultHandler); 
			serviceChecker.start();
		}
		else
		{
			serviceChecker = null;
		}
	}

	/**
	 * Watchdog thread built on AbstractThread. It ticks every MAX_TIMER ms against the activity's
	 * shared m_nServiceLife until the counter reaches zero or isRun is cleared.
	 */
	protected class ServiceChecker extends AbstractThread
	{
		int MAX_TIMER   = 0;
		boolean isRun   = false;

		public ServiceChecker(int aMilTimer, Handler aResultHandler)
		{
			super("SVC_CHECKER", aResultHandler);

			this.threadType = "SVC_CHECKER";
			MAX_TIMER = aMilTimer;
			isRun = true;
		}

		/**
		 * Called by stopProgressing and at the end of run; clearing isRun lets the loop exit after
		 * its current sleep.
		 */
		public void onTerminate()
		{
			isRun = false;
			super.done();
		}

		@Override
		public void run()
		{
			while (isRun)
			{
				if (m_nServiceLife > 0)
				{
					try
					{
						// The counter is decremented before sleeping. For example, starting at 10
						// with 3000 ms, the tenth sleep ends at about 30 s and the next pass
						// reaches the else branch.
						m_nServiceLife --;
						Thread.sleep(MAX_TIMER);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					CMLog.d(tag, "Service is Not Running ");
					// Only the upload direction reports the timeout through sendMessage; a
					// download simply stops watching.
					if (m_strSourceFile != null)
						sendMessage(10, 11, 0, ""); 
					break;
				}
			}
			onTerminate();
		}
	}

	/**
	 * Builds and shows the upload-style spinner only if no dialog exists, so repeated calls are
	 * ignored until stopProgressing clears the field. The Cancel button and dialog cancellation
	 * both abort the shared WebStorageAPI transfer and finish with RESULT_FILE_SYNC_CANCEL.
	 */
	public void startProgressing()
	{ 
		if(m_oProgressDialog == null)
		{ 
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext, CMModelDefine.I.DIALOG_THEME());
			}
			else
			{
				m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext);
			}

			m_oProgressDialog.setMessage(Activity.getString(this, R.string.fm_msg_progress_web_upload));
			m_oProgressDialog.setCanceledOnTouchOutside(false);
			m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			m_oProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, Activity.getString(this,R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					WebStorageAPI web = WebStorageAPI.getInstance();
					web.cancel();
					setResult(PODefine.Result.RESULT_FILE_SYNC_CANCEL);
					finish();
				}
			});

			m_oProgressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() 
			{
				@Override
				public void onCancel(DialogInterface dialog) 
				{
					WebStorageAPI web = WebStorageAPI.getInstance();
					web.cancel();
					setResult(PODefine.Result.RESULT_FILE_SYNC_CANCEL);
					finish();
				}
			});

			m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
				{
					// Keys that Utils.isSystemKey reports as system keys are left to the system;
					// all other keys are consumed by the dialog.
					return Utils.isSystemKey(keyCode)?false:true;
				}
			});

			m_oProgressDialog.show();
			// Keeps the screen on during the transfer; stopProgressing clears the flag again.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} 
	} 

	/**
	 * Variant with a caller-chosen message. Its ID is remembered for locale changes and cancel
	 * cleanup, and cancelling it also interrupts the watchdog.
	 */
	public void startProgressing(int aStringID)
	{
		if(m_oProgressDialog == null)
		{
			m_strProgressDialogTitleID = aStringID;

			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			{
				m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext, CMModelDefine.I.DIALOG_THEME());
			}
			else
			{
				m_oProgressDialog = new FileManagerProgressDialog(m_oRootContext);
			}

			m_oProgressDialog.setMessage(Activity.getString(this, aStringID));
			m_oProgressDialog.setCanceledOnTouchOutside(false);
			m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			m_oProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, Activity.getString(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					WebStorageAPI web = WebStorageAPI.getInstance();
					web.cancel();
					
					if( serviceChecker != null )
					{
						serviceChecker.interrupt();
					}
	
					// A cancelled web load also deletes the office root folder through FileUtils
					// before finishing.
					if( m_strProgressDialogTitleID == R.string.fm_msg_progress_web_load )
					{
						FileUtils.deleteDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, false);
					}
					
					setResult(PODefine.Result.RESULT_FILE_SYNC_CANCEL);
					finish();
				}
			});

			m_oProgressDialog.setOnCancelListener( new DialogInterface.OnCancelListener() 
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					WebStorageAPI web = WebStorageAPI.getInstance();
					web.cancel();
					if( serviceChecker != null )
					{
						serviceChecker.interrupt();
					}
					
					if( m_strProgressDialogTitleID == R.string.fm_msg_progress_web_load )
					{
						FileUtils.deleteDirectory(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH, false);
					}
					
					setResult(PODefine.Result.RESULT_FILE_SYNC_CANCEL);
					finish();
				}
			});

			m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					// Unlike the no-argument variant, this one consumes every key, including
					// system keys.
					return true;
				}
			});


			m_oProgressDialog.show();
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Stops the watchdog first, then drops the keep-screen-on flag and the dialog.
	 */
	public void stopProgressing()
	{ 
		if( serviceChecker != null )
		{
			serviceChecker.onTerminate();
		}
		getWindow().clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		if (m_oProgressDialog != null)
		{
			try
			{
				// The field is nulled only if dismiss does not throw, which lets a later
				// startProgressing build a fresh dialog.
				m_oProgressDialog.dismiss();
				m_oProgressDialog = null;
			}
			catch (Exception e) {}
		}
	}

	/**
	 * This method and the two progress methods below do nothing while no progress dialog exists;
	 * an empty message leaves the current text in place.
	 */
	public void setProgressUnit(int aValue)
	{
		if( m_oProgressDialog != null )
		{
			m_oProgressDialog.setProgressUnit(aValue);
		}
	}

	public void incrementProgressing(int aIncValue, String aMsg)
	{
		if( m_oProgressDialog != null )
		{
			if( aMsg != null && aMsg.length() != 0 )
				m_oProgressDialog.setMessage(aMsg);

			m_oProgressDialog.incrementProgressBy(aIncValue);
		}
	}

	public void setValueProgressing(int aValue, String aMsg)
	{
		if( m_oProgressDialog != null )
		{
			if( aMsg != null && aMsg.length() != 0 )
				m_oProgressDialog.setMessage(aMsg);
			
			m_oProgressDialog.setProgress(aValue);
		}
	}

	/**
	 * Stamps the downloaded file with the remote updateTime, then either returns or opens it on
	 * success. On failure the activity finishes without setting a result.
	 */
	public void onDownload(boolean bSuccess)
	{
		File file = new File(m_strDownloadFile);
		file.setLastModified(m_oDownloadItem.updateTime);

		Intent i = new Intent();

		if (bSuccess)
		{
			// In internal mode 17 the local path goes back to the caller, plus the sync extras
			// when a service type was given; any other mode opens the file in
			// OfficeLauncherActivity.
			if (m_nInternalMode == 17 )
			{
				i.putExtra("key_broadcast_file_path", m_strDownloadFile);

				if (m_nServiceType != -1 )
				{
					i.putExtra("key_sync_current_file", m_strAbsolutePath);
					i.putExtra("key_sync_file_path", m_strCurPath);
					i.putExtra("key_sync_target_id", m_strTargetId);
					i.putExtra("key_sync_file_id", m_strFileId);
					i.putExtra("key_sync_storage_id", m_strStorageId);
					i.putExtra("key_contentsrc", m_strContentsrc);
					i.putExtra("key_sync_service_type", m_nServiceType);
					i.putExtra("key_sync_updatetime", m_lUpdateTime);
					i.putExtra("key_sync_size", m_lFileSize);
				}

				setResult(android.app.Activity.RESULT_OK,i);
			}
			else
			{
				openWebStorage();		
			}
		}
		finish();
	}

	/**
	 * Builds the result from the static WebStorageAPI.uploadFileItem, so that item must describe
	 * the finished upload before this runs.
	 */
	public void progSuccess()
	{
		if (CMModelDefine.B.SHOW_SUCCESS_RESULT())
		{
			onToastMessage(Activity.getString(this, R.string.fm_msg_success_upload));
		}

		Intent i = new Intent();
		i.putExtra("key_sync_current_file", WebStorageAPI.uploadFileItem.getAbsolutePath() );
		i.putExtra("key_sync_file_path", WebStorageAPI.uploadFileItem.path );
		i.putExtra("key_sync_target_id", WebStorageAPI.uploadFileItem.parentFileId );
		i.putExtra("key_sync_file_id", WebStorageAPI.uploadFileItem.fileId );
		i.putExtra("key_sync_storage_id", WebStorageAPI.uploadFileItem.accountId );
		i.putExtra("key_contentsrc", WebStorageAPI.uploadFileItem.contentSrc );
		i.putExtra("key_sync_service_type", WebStorageAPI.uploadFileItem.serviceType );
		i.putExtra("key_sync_updatetime", WebStorageAPI.uploadFileItem.updateTime );
		i.putExtra("key_sync_size", WebStorageAPI.uploadFileItem.size );

		setResult( PODefine.Result.RESULT_FILE_SYNC_OK, i );
		finish(); 
	}

	/**
	 * An empty or null message is ignored and leaves the activity open.
	 */
	public void progFail(String aMsg)
	{
		if( aMsg == null || aMsg.length() == 0 )
			return;
		
		// A failed download closes quietly with RESULT_FILE_SYNC_FAIL; a failed upload shows the
		// message first and closes when the user acknowledges it.
		if (m_strSourceFile == null)
		{
			setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
			finish();
		}
		else
		{
			AlertDialog.Builder alertDialog = null;

			// The themed builder constructor is used from Honeycomb onward; older versions get the
			// default look.
			if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB )
			{
				alertDialog = new AlertDialog.Builder(m_oRootContext, CMModelDefine.I.DIALOG_THEME());
			}else
			{
				alertDialog = new AlertDialog.Builder(m_oRootContext);
			}

			alertDialog.setMessage(aMsg);
			alertDialog.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int whichButton)
				{
					setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
					finish();
				}
			});
					
			alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
				{
					// Back dismisses the dialog and fails the activity like OK. The listener
					// returns false, so the event is not marked as consumed.
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_BACK:
						dialog.dismiss();
						setResult(PODefine.Result.RESULT_FILE_SYNC_FAIL);
						finish();
						break;
					}
					return false;
				}
			});
			final AlertDialog dialog = alertDialog.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	/**
	 * The text is stored in a shared field before the runnable is posted. If two messages arrive
	 * before it runs, both runs show the later text.
	 */
	public void onToastMessage(String strMsg)
	{
		m_strToastMsg = strMsg;
		if( m_strToastMsg == null || m_strToastMsg.length() == 0 )
		    return;
		m_oHandler.post(m_runToastMsg);
	}

	/**
	 * Runs on the main looper through m_oHandler. One Toast is reused, so a toast still on screen
	 * gets its text replaced instead of a second toast being queued.
	 */
	protected Runnable m_runToastMsg = new Runnable()
	{
		@Override
		public void run()
		{
			if (m_oToastMsg == null)	// 처음 1회만 생성
			{
				m_oToastMsg = Toast.makeText(FileSyncActivity.this, m_strToastMsg, Toast.LENGTH_SHORT);
			}
			else
			{
				m_oToastMsg.setText(m_strToastMsg);
			}

			m_oToastMsg.show();
		}
	};
}
