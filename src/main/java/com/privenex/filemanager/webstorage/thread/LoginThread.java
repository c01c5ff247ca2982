/*
 * Runs one cloud login through WebStorageAPI and reports it to the handler as what 10 messages. It
 * sends 1 at start, then either an error code or 3 and 0, with 5 as the last message.
 */
package com.privenex.filemanager.webstorage.thread;

import android.os.Handler;

import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebStorageException;

public class LoginThread extends AbstractThread {
	
	/**
	 * Mode 2 skips the login call and leaves result false, so it ends in -7 or -1. Mode 0 reports
	 * a plain failed login as -31.
	 */
	private int loginMode = 1;
	
	public LoginThread(int serviceType, String userId, Handler handle) {
		super(THREAD_TYPE_LOGIN, handle);
	
		this.threadType = THREAD_TYPE_LOGIN;
		
		this.serviceType = serviceType;
		this.userId = userId;
	}
	
	public void setMode(int mode) {
		loginMode = mode;
	}
	
	@Override
	public void run() {
		boolean result = false;
		boolean isInter = false;
		
		WebStorageAPI api = WebStorageAPI.getInstance();
	
		// 10: login thread messages
		sendMessage(10, 1, 0xFFFFFFFF, "");
		
		// mode 2 skips the actual login call
		if ( loginMode != 2 ) {
			try {
				result = api.login(((FileAsyncControlHandler) resultHandler).activityCtx, serviceType, userId, password, true, this);
			} catch (WebStorageException e) {
				// A message that does not parse as a number is reported as -1.
				int errorCode;
				try {
					// A null message also throws NumberFormatException here, so it is reported as
					// -1 too.
					errorCode = Integer.parseInt(e.getMessage());
					errorCode = WSError.getErrorDefineCode(((FileAsyncControlHandler) resultHandler).activityCtx, errorCode);
				} catch (NumberFormatException nfe) {
					errorCode = -1;
				}
				sendMessage(10, errorCode, 0xFFFFFFFF, "");
				sendMessage(10, 5, 0xFFFFFFFF, "");
				super.done();
				return ;
			} catch (InterruptedException e) {
				// An interrupted login falls through with result false and is reported as -1, even
				// in mode 0.
				isInter = true;
			}
		}
 		
		if ( isCancel() ) {
			sendMessage(10, -7, 0xFFFFFFFF, "");
			sendMessage(10, 5, 0xFFFFFFFF, "");
			super.done();
			return ;
		}
		
		if ( result == false ) {
			if ( loginMode == 0 && isInter == false) {
				sendMessage(10, -31, 0xFFFFFFFF, "");
			} else {
				sendMessage(10, -1, 0xFFFFFFFF, "");
			}
			sendMessage(10, 5, 0xFFFFFFFF, "");
			super.done();
			return ;
		}

		sendMessage(10, 3, 0xFFFFFFFF, "");
		sendMessage(10, 0, 0xFFFFFFFF, "");
		sendMessage(10, 5, 0xFFFFFFFF, "");
		super.done();
	}
}
