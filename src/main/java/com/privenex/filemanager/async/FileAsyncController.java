/*
 * Runs one file operation on a worker thread and posts its integer result to a
 * FileAsyncControlHandler. The operation code picks a FileManager call in run: 0 and 1 paste, 2
 * deletes, 4 and 5 do a web paste, and 20 searches the collected paths. start() may open a
 * cloud-connection dialog instead of running, while startThread() always starts.
 */
package com.privenex.filemanager.async;

import android.app.Activity;
import android.os.Message;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.search.SearchListActivity;

import java.util.ArrayList;

public class FileAsyncController extends Thread {

	/**
	 * 작업 타입
	 */
	private int m_nOperation = -1;
	private ArrayList<String> m_oPathList = null;

	/**
	 * 작업 대상
	 */
	private FileListItem m_oTargetItem = null;

	private boolean m_bOverwrite = false;

	private FileAsyncControlHandler m_oResultHandler = null;

	/**
	 * 생성자
	 *
	 * @param anOperation
	 * @param aTargetItem
	 * @param aResultHandler
	 * @param aOverwrite
	 */
	public FileAsyncController(int anOperation, FileListItem aTargetItem, FileAsyncControlHandler aResultHandler, boolean aOverwrite) {
		this.m_nOperation = anOperation;
		this.m_oTargetItem = aTargetItem;
		this.m_oResultHandler = aResultHandler;
		this.m_bOverwrite = aOverwrite;
	}
	
	/**
	 * The list is created on first use and read only by search, so paths must be added before the
	 * thread starts.
	 */
	public void addPathList(String path) {
		if(m_oPathList == null) {
			m_oPathList = new ArrayList<String>();
		}
		m_oPathList.add(path);
	}

	public void startThread() {
		// super.start() here is Thread.start, so the cloud-connection check in the overridden
		// start() is skipped.
		RuntimeConfig.getInstance().setBooleanPreference(m_oResultHandler.activityCtx, 18, true);
		super.start();
	}

	@Override
	public synchronized void start() {

		// 삭제 또는 검색 요청일 경우
		if (m_nOperation == 2 || m_nOperation == 20)
			// 클라우드 연결 팝업을 보여야 하는 경우
			if (Utils.isShowCloudConnectionPopup(m_oResultHandler.activityCtx) && m_oTargetItem != null && m_oTargetItem.serviceType > -1) {
				// activityCtx is cast to Activity, so on this path it must be one. For either
				// listed activity the dialog replaces the work, and no result message is ever
				// sent.
				if ((Activity) m_oResultHandler.activityCtx instanceof OfficeFileBaseActivity) {
					((OfficeFileBaseActivity) (Activity) m_oResultHandler.activityCtx).showCloudConnectionDialog();
					return;
				}

				if ((Activity) m_oResultHandler.activityCtx instanceof SearchListActivity){
					((SearchListActivity) (Activity) m_oResultHandler.activityCtx).showCloudConnectionDialog();
					return;
				}
			}

		super.start();
	}

	/**
	 * 작업 취소
	 */
	public void Cancel() {
		// Sets a flag on the shared FileManager instance rather than on this thread.
		FileManager.getInstance().m_bCancel = true;
	}

	/**
	 * run :
	 *
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		// Stays -1 when the operation has no branch or paste has no target item. That -1 is the
		// result the handler receives.
		int result = -1;
		Message message = new Message();

		message.what = m_nOperation;

		switch (m_nOperation) {
		case 0:
		case 1:
			if (m_oTargetItem != null)
				result = FileManager.getInstance().paste(m_oResultHandler, m_oTargetItem, m_bOverwrite, m_nOperation);
			break;

		case 2:
			result = FileManager.getInstance().delete(m_oResultHandler);
			break;

		case 4:
		case 5:
			result = FileManager.getInstance().webPaste(m_oResultHandler, m_oTargetItem, m_nOperation);
			break;
			
			
		case 20:
			result = FileManager.getInstance().search(m_oResultHandler, m_oTargetItem, m_oPathList);
			// 검색
			break;

		default:
			break;
		}

		// The result goes out in arg1 with the operation in what, while arg2 stays 0 and obj stays
		// null.
		if (m_oResultHandler != null) {
			message.arg1 = result;
			m_oResultHandler.sendMessage(message);
		}
	}
}
