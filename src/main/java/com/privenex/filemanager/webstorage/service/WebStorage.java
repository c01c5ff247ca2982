package com.privenex.filemanager.webstorage.service;

import android.content.Context;

import com.privenex.common.define.CMDefine;
import com.privenex.common.util.CMLog;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.WebStorageException;

import java.io.File;
import java.util.HashMap;

import org.apache.http.auth.AuthenticationException;

/**
 * Singleton holding one WebStorageData per service name and user id.
 */
public class WebStorage {
		
	private static final WebStorage instance = new WebStorage();
	
	private String tag = "WebStorage";
	private HashMap<String, WebStorageData> wsDataMap = new HashMap<String, WebStorageData>();
	boolean bRunService = false;
	
	/**
	 * Runs once, when the class is loaded, so the temp folder exists before any transfer.
	 */
	private WebStorage() {
		File file = new File(CMDefine.OfficeDefaultPath.TEMP_PATH);
		if (file.exists() == false) {
			file.mkdirs();
		}
	}
	
	public static WebStorage getInstance() {
		return instance;
	}
	
	//////////////////////////////////////////////////////////////////////////
	/** 
	 * WebStorage 로그인 처리 
	 *
	 * @param context 		: 엑티비티 정보
	 * @param serviceType 	: 서비스 종류
	 * @param userId 		: 서비스 유저 아이디
	 * @param password			: 로그인 비밀번호
	 * @return 				: 로그인에 사용된 WebStorage 정보
	 * @exception WebStorageException
	 */
	public WebStorageData login(Context context, int serviceType, String userId, String password) throws AuthenticationException, InterruptedException, WebStorageException {
		// Key is service name + "<!!>" + user id. For example, name "Box" and user "a@b" give
		// "Box<!!>a@b". Service types with the same WSName share one entry.
		String tmpKey = WebStorageAPI.WSConfigDataList.get(serviceType).WSName + "<!!>" + userId;
		
		WebStorageData wsData = wsDataMap.get(tmpKey);
		if (wsData == null) {
			wsData = new WebStorageData(serviceType, userId);
		}
		// Stored before login, so the entry stays in the map even if login throws.
		wsDataMap.put(tmpKey, wsData);
		
		wsData.login(context, password);
		
		return wsData;
	}

	/**
	 * WebStorage 계정 정보 생성
	 * 
	 *  @param  userId 			: 서비스 유저 아이디
	 *  @param  authToken1 	: 서비스 인증토큰 1
	 *  @param  authToken2 		: 서비스 인증토큰 2
	 *  @param  serviceType 	: 서비스 종류
	 *  @return WebStorageData
	*/
	public WebStorageData createData(String userId, String authToken1, String authToken2, int serviceType) {
		// Only this method and getData check for an unloaded config list. login and the others
		// fail without it.
		if (WebStorageAPI.WSConfigDataList == null) {
			return null;
		}
		
		String tmpKey = WebStorageAPI.WSConfigDataList.get(serviceType).WSName + "<!!>" + userId;
		WebStorageData wsData = wsDataMap.get(tmpKey);
		if (wsData == null) {
			wsData = new WebStorageData(serviceType, userId);
		}
		// Reusing an existing entry overwrites its tokens.
		wsData.setAuthToken(authToken1, authToken2);
		
		if (DeviceConfig.DeviceCloud.useDeviceCloud()) {
			wsData.setVersion("1.2.3");
			wsData.setApiKey("YOUR_APP_KEY","YOUR_APP_SECRET");
		}
		
		wsDataMap.put(tmpKey, wsData);
		
		return wsData;
	}
	//////////////////////////////////////////////////////////////////////////
	/** 
	 * WebStorage 정보 얻기 (login처리가 된 정보에 대한 정보)
	 *  	 
	 *  @param serviceType 	: 서비스 종류
	 * 	@param userId	 	: 클라우드 서비스 ID	
	 * 	@return				: 성공 : WebStorage 정보, 실패 : NULL
	 */
	public WebStorageData getData(int serviceType, String userId) {
		
		WebStorageData result = null;
		
		// A negative service type or a null user id returns null without a lookup.
		if(serviceType < 0 || userId == null) {
			CMLog.d(tag, "WebStorageData - servicetype : " + serviceType + " userId" + userId);
			return result;
		}
		
		if (WebStorageAPI.WSConfigDataList != null) {
			// An out-of-range service type yields null here instead of an exception.
			try {
				String tmpKey = WebStorageAPI.WSConfigDataList.get(serviceType).WSName + "<!!>" + userId;
				result = wsDataMap.get(tmpKey);
			} catch (IndexOutOfBoundsException e) {
				
			}
		}

		return result;
		
	}

	/** 
	 * WebStorage 정보 삭제
	 *  	 
	 *  @param serviceType 	: 서비스 종류
	 * 	@param userId	 	: 클라우드 서비스 ID
	 */
	public void removeData(int serviceType, String userId) {
		// Does nothing when the config list is not loaded. An out-of-range service type still
		// throws.
		if (WebStorageAPI.WSConfigDataList != null) {
			String tmpKey = WebStorageAPI.WSConfigDataList.get(serviceType).WSName + "<!!>" + userId;
			wsDataMap.remove(tmpKey);
		}
	}
	
	/** 
	 * WebStorage 정보 모두 삭제
	 *  	 	 
	 */
	public void clearData() {
		wsDataMap.clear();
	}

}
