/*
 * Keeps one process-wide InterfaceManager, created on the first getInstance call, holding the
 * SdkInterface supplied by the host. Feature checks answer from which of that interface's hooks
 * are non-null. The secure-file hook used for reading depends on mOpenType: value 2 gets a lazily
 * built NomalISecureFileIMP, and any other value gets the SDK's own mISecureFile, which may be
 * null. releaseInstance drops both the SDK reference and the singleton, so the next getInstance
 * starts over with a new default SdkInterface.
 */
package com.privenex.polarisoffice5;

import com.privenex.polarisoffice4.api.interfaces.ISecureFile;
import com.privenex.polarisoffice4.api.interfaces.NomalISecureFileIMP;
import com.privenex.polarisoffice4.api.interfaces.SdkInterface;

public class InterfaceManager
{
	// 2: 앱 연동 방식으로 오픈
	public int mOpenType = 0;
	
	private static InterfaceManager sThis = null;
	
	private SdkInterface mSdkInterface = new SdkInterface();
	
	// 파일 암호화 필수 요건 												
	private ISecureFile mNomalISecureFileIMP;
	
	private String mPackageName = null;
	
	private InterfaceManager()
	{
	}	
	
	public static InterfaceManager getInstance()
	{
		if( sThis == null )
		{
			sThis = new InterfaceManager();
		}
		return sThis;
	}
	
	public static void releaseInstance()
	{
		if( sThis != null )
		{
			sThis.mSdkInterface = null;
		}

		sThis = null;
		
	}
	
	public void setSdkInterface( SdkInterface sdkInterface )
	{
		mSdkInterface = sdkInterface;
	}
	
	public SdkInterface getSdkInterface()
	{
		return mSdkInterface;
	}
	
	public boolean useUserWaterMark()
	{
		return (mSdkInterface.mIUserWaterMark != null);
	}
	
	// OfficeResume
	public boolean useOfficeResume()
	{
		return ( mSdkInterface.mIOfficeResume != null );
	}
	
	public boolean isMemoryOpen()
	{
		return (mSdkInterface.mISecureFile != null);
	}
	
	public ISecureFile getOnReadISecureFileIMP(){
		
		// 앱 연동 방식으로 오픈한 경우 기본 구현을 사용
		ISecureFile file;
		
		// The default implementation is built once and reused for later calls while mOpenType
		// stays 2.
		if(mOpenType==2){
			
			if( mNomalISecureFileIMP == null )
			{
				mNomalISecureFileIMP = new NomalISecureFileIMP();
			}
			
			file = mNomalISecureFileIMP;
			
		} else {
			file = mSdkInterface.mISecureFile;
		}
		return file;	
	}

	public void setPackageName(String strPackage) {
		mPackageName = strPackage;
	}

	public String getPackageName() {
		return mPackageName;
	}
}
