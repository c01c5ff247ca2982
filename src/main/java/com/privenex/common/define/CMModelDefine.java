/*
 * Holds fixed product switches: static methods return set flags, limits and names for each feature
 * area. Some answers come from comparing a vendor code against S.CURRENT_VENDOR(). Because that
 * method returns ENTERPRISE_VENDOR, every vendor test resolves to its enterprise or default
 * branch, so changing that one return value changes many flags in HOME and B at once. Separate
 * helpers classify file extensions and MIME types against fixed tables with case-insensitive
 * matching. Cylazo holds the only changeable state, three static flags that initialize() resets.
 */
package com.privenex.common.define;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class CMModelDefine {

	public static final String PACKAGE_NAME = "com.privenex.polarisoffice.entbiz.citrix";
	public static final String SCHEME_RECENT = "polaris_office_recent://";
	public static final String SCHEME_FAVORITE = "polaris_office_favorite://";
	/**
	 * The temp and print locations are taken from CMDefine.OfficeDefaultPath, so they are changed
	 * there.
	 */
	public static final String CUSTOM_TEMP_PATH = CMDefine.OfficeDefaultPath.TEMP_PATH;
	public static final String CUSTOM_PRINT_PATH = CMDefine.OfficeDefaultPath.PRINT_PATH;
	public static final String CUSTOM_BOOKMARK_PATH = "";

	/**
	 * Fixed to false, so the China branches in HOME.USE_CLOUDS and HOME.USE_BROADCAST are never
	 * taken.
	 */
	public static boolean isChina() {
		return false;
	}
	public static boolean isIRAN()
	{
		// Only the Samsung vendor code reaches the country test, so the enterprise vendor returns
		// false.
		if( S.CURRENT_VENDOR().equals(SAMSUNG_VENDOR) )
		{
			String strCountry = "";
			if(strCountry.equalsIgnoreCase("THR"))
				return true;
		}
		return false;
	}

	public static boolean isATT()
	{
		return false;
	}
	
	public static boolean isEpsonPrinter() {
		if( S.CURRENT_VENDOR().equals(SAMSUNG_VENDOR))
		{	
		    // A substring test against the space-separated string, not a list lookup: a model
		    // matches if it occurs anywhere inside it. Only the Samsung and Panasonic codes get
		    // this far, so the enterprise vendor returns false.
		    if("SC-03E SC-02E".contains((Build.MODEL)))
		        return true;
		}
		else if ( S.CURRENT_VENDOR().equals(PANASONIC_VENDOR) )
		{		    
            if("SC-03E SC-02E".contains((Build.MODEL)))
                return true;
		}
		
		return false;
		
	}
	
	public static boolean isSupportDocument(String ext)
	{
		// These are extra extensions that still count as supported. ext must be non-null, because
		// the loop calls equalsIgnoreCase on it. Case is ignored, so "PPSX" passes.
		String[] supportExts = {"dot", "dotx", "xlt", "xltx", "pot", "potx", "pps", "ppsx", "csv", "hwp", "asc"};
		for( int i = 0; i < supportExts.length; i++ )
		{
			if( ext.equalsIgnoreCase(supportExts[i]) )
				return true;
		}
		
		if( B.USE_HWP_EDIT_SUPPORT() && ext.equalsIgnoreCase("hwp") )
			return true;
		
		return false;
	}
	
	public static boolean isSupportAllDocument(String ext)
	{
		// A broader table of every openable type, including images and zip. A null ext fails each
		// loop test, then reaches the HWP check below, which short-circuits because
		// USE_HWP_EDIT_SUPPORT() returns false. So null yields false instead of an exception.
		String[] supportExts = {"doc", "docx", "dot", "dotx", "xls", "xlsx", "xlt", "xltx", "csv", "ppt", "pptx", "pps", "ppsx",
				"pot", "potx", "pdf", "txt", "asc", "hwp", "zip", "jpg", "jpeg", "bmp", "gif", "png", "tif", "tiff",
				"wmf", "emf", "wbmp", "pcx", "dib"};
		for( int i = 0; i < supportExts.length; i++ )
		{
			if( ext != null && ext.equalsIgnoreCase(supportExts[i]) )
				return true;
		}
		
		if( B.USE_HWP_EDIT_SUPPORT() && ext.equalsIgnoreCase("hwp") )
			return true;
		
		return false;
	}
	
	public static boolean isSupportBroadcast(String ext)
	{
		// ext must be non-null here, since it is used without a null check.
		String[] supportExts = {"doc", "docx", "xls", "xlsx", "pdf", "ppt", "pptx", "pps", "ppsx"};
		for( int i = 0; i < supportExts.length; i++ )
		{
			if( ext.equalsIgnoreCase(supportExts[i]) )
				return true;
		}
		
		return false;
	}
	
	public static Uri getDocumentURI()
	{
		// MediaStore.Files exists only from API level 11, so on older systems this returns null
		// and callers must handle that.
		if( Build.VERSION.SDK_INT >= 11 )
			return MediaStore.Files.getContentUri("external");
		return null;
	}
	
	public static boolean isDocumentsFile(String type)
	{
		// Any non-null type counts; its value is not inspected.
		return type != null;
	}
	
	public static String getExtraMimeType(String ext)
	{
		// The two arrays are parallel: the extension at index i maps to the MIME type at the same
		// index. For example, "MKV" matches "mkv" at index 2 and returns "video/mkv". Looping to
		// the shorter length keeps indexes in range if one array is edited without the other. ext
		// must be non-null.
		String[] extraExts = {"mp2", "aac", "mkv", "flv", "snb", "3gp"};
		String[] extraMimeTypes = {"audio/mpeg", "audio/x-aac", "video/mkv", "video/flv", "application/snb", "video/3gp"};
		int count = Math.min(extraExts.length, extraMimeTypes.length);
		for( int i = 0; i < count; i++ )
		{
			if( ext.equalsIgnoreCase(extraExts[i]) )
				return extraMimeTypes[i];
		}
		
		// Null here means the extension has no extra mapping.
		return null;
	}
	
	public static boolean isParticularFile(String fileMimeType)
	{
		// A null MIME type returns false without entering the loop; otherwise the three types are
		// compared ignoring case.
		if( fileMimeType != null )
		{
			try
			{
				String[] particularMimeTypes = {"audio/x-pn-realaudio", "video/flv", "video/x-msvideo"};
				for( String mimeType : particularMimeTypes )
				{
					if( fileMimeType.equalsIgnoreCase(mimeType) )
						return true;
				}
				return false;
			}
			catch (Exception e)
			{
			}
		}
		
		return false;
	}
	
	public static boolean useLicenseCheckActivty()
	{
		return true;
	}
	
	/**
	 * Holds three static flags shared by every caller in the process. initialize() clears all
	 * three, while setLoadComplete and isLoadComplete read and write only m_loadComplete.
	 */
	public static class Cylazo
	{
		private static final int COMPATIBLE_CYLAZO_DIC_SERVICE_VERSION = 400;
		
		private static boolean m_initialized = false;
		private static boolean m_installed = false;
		private static boolean m_loadComplete = false;
		
		public static final boolean USE_DICTIONARY_SEARCH(Context context)
		{
			// Returns false whatever context is passed.
			return false;
		}
		
		public static void initialize()
		{
			m_initialized	= false;
			m_installed		= false;		
			m_loadComplete	= false;		
		}		
		
		public static void setLoadComplete(boolean value)
		{
			m_loadComplete = value;
		}		
		public static boolean isLoadComplete()
		{
			return m_loadComplete;
		}
		
		public static boolean isSendTextFileAsExtraText(Context context)
		{
			return false;
		}
		public static String getExtraTextKey()
		{
			return "isSendToText";
		}
		
		public static String getExtraAppName()
		{
			return "fromAppName";
		}
	};		
	

	/**
	 * These codes are compared with equals against S.CURRENT_VENDOR(), so they must match exactly.
	 */
	public final static String SAMSUNG_VENDOR	= "FT03";
	public final static String LG_VENDOR		= "FV02";
	public final static String PANTECT_VENDOR	= "FV04";
	public final static String HTC_VENDOR		= "FV05";
	public final static String SKTELESYS_VENDOR	= "FV09";
	public final static String STANDARD_VENDOR	= "FV01";
	public final static String PANASONIC_VENDOR = "FV14";
	public final static String ZTE_VENDOR = "FV23";
	public final static String ACER_VENDOR = "FV13";
	public final static String ASUS_VENDOR = "FV06";
	public final static String TCL_VENDOR = "FV21";
	public final static String HUAWEI_VENDOR = "FV20";
	public final static String ENTERPRISE_VENDOR	= "FVXX";
	
	public static class SAMSUNG
	{
		public static final boolean IS_KOREA()
		{
			return false;		
		}

		public static final boolean USE_LONG_PRESS()
		{					
			return true;
		}
		public final static boolean USE_SBEAM()
		{
			// Depends only on the API level: true from 14 upward.
			if(Build.VERSION.SDK_INT >= 14)
				return true;
			return false;		
		}
		public final static boolean USE_DEVICE_CLOUD()
		{
			return false;
		}
	};
	
	public static class S
	{
		public final static String RECV_INTENT_FIND_BY_POS()
		{			// 문서 위치 그대로 돌아가기
			return "0";
		}
		
		public final static String SEND_INTENT_FIND_BY_POS()
		{			// 문서 위치 그대로 돌아가기
			return "0";
		}
		
		public final static String DEFAULT_CHAR_SET()
		{
			return "UTF-8";
		}
		
		public final static String CURRENT_VENDOR()
		{
			// The single vendor selector. Every vendor-dependent method in this class calls it,
			// and it is fixed to ENTERPRISE_VENDOR.
			return ENTERPRISE_VENDOR;
		}
		
		
	}
	

	/***************************************************************************
	 * Application의 운영정책과 관련된 설정 정보
	 ***************************************************************************/
	public static class I {
		
		
		
		public final static int REGISTER_TYPE()
		{
			return 0;
		}
		public final static int MAX_RECENT_COUNT()
		{
			return 20;
		}		
			
		
		public final static int DIALOG_THEME()
		{
			// Both branches return 4, so the theme number is the same for every vendor.
			if(  S.CURRENT_VENDOR().equals(CMModelDefine.SAMSUNG_VENDOR) )
			{	
				return 4;
			}
			
			return 4;
		}
		
		public final static int MAX_FILE_LENGTH()
		{			
			return 60;
		}
		
		/** 목록 수가 많을시 Fastscroller 표시 시작 카운트 정보 */
		public final static int MIN_FAST_SCROLL_COUNT()
		{
			return 30;
		}
	}
	
	/***************************************************************************
	 * HOME에서 사용되는 기능 정보 설정
	 ***************************************************************************/
	public static class HOME {
		
		public final static int MAX_HOME_COUNT()
		{
			// Adds one home entry when broadcast is on: 4 with it and 3 without. The enterprise
			// vendor gets 3, because USE_BROADCAST() is false for it.
			if( USE_BROADCAST() )
					return 4;
			return 3;
		}	
		public final static boolean USE_BROWSER()
		{			
			// Only the LG code turns this off; enterprise gets true.
			if( CMModelDefine.LG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			}
			else
			{
				return true;
			}		
		} 
		
		public final static boolean USE_CLOUDS()
		{
			// The first matching branch decides: a Samsung build that is both China and IRAN would
			// get false from the China test before the IRAN test is reached. With isChina() and
			// isATT() fixed to false and the enterprise vendor selected, this returns false, as it
			// does for any vendor not listed.
			if( CMModelDefine.LG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			}
			else if(  CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) && isChina() )
			{
				return false;
			}
			else if(  CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return true;
			}
			else if(  CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) && isIRAN()  )
			{
				return true;
			}
			else if(  CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) && isATT()  )
	         {
	             return false;
	         }	
			else if(  CMModelDefine.ENTERPRISE_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
			    return false;
			}
			else
			{
				return false;
			}
		}		
	
		public final static boolean USE_ALLTYPES()
		{
			// True only for the LG code.
			if( CMModelDefine.LG_VENDOR.equals(S.CURRENT_VENDOR()) )
				return true;
			else
				return false;
		}
		
		public final static boolean USE_TYPES()
		{
			return true;
		}
		public final static boolean USE_FAVORITE()
		{
			return true;
		}
		
		public final static boolean USE_BROADCAST(Context context)
		{
			// The context is ignored; this gives the same answer as the overload with no
			// arguments.
			return  USE_BROADCAST();
		}
		
		
		public final static boolean USE_BROADCAST()
		{
			// HTC turns broadcast off only in China and enterprise turns it off always. Every
			// other vendor falls through to true.
			if(  CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR())) {
				if (isChina())
					return false;
			}
			else if (  CMModelDefine.ENTERPRISE_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
                return false;
            }
                
			return true;
		}
	}
	
	/**
	 * 판권된 국가나 모델에 따른 제한 사항 및 기본 설정 값
	 */
	public static class B {
		
		
		public final static boolean SAVE_2007()
		{
			return true;
		}
		
		public final static boolean HAS_EDITOR()
		{	
			return true;
		}

		public final static boolean USE_PRINT() {
			return true;
		}
		
		/**
		 * On-line Update 기능 사용 여부
		 */
		public final static boolean USE_ONLINE_UPDATE()
		{
			return false;
		}
		public final static boolean USE_LIVE_UPDATE()
		{
			return false;
		}
		public final static boolean USE_EMAIL_DATABASE()
		{		
			return false;
		}
		
		public final static boolean USE_EMAIL_FILTER()
		{		
			return true;
		}
		public final static boolean USE_AUDIO_ONESHOT()
		{		
			return true;
		}

		public final static boolean USE_BUBBLE_POPUP()
		{
			return true;
		}


		public final static boolean USE_DEFAULT_FORMAT()
		{
			return false;
		}
		public final static boolean USE_TEXTMARK_REVERSE()
		{
			// This and the two switches below depend only on the Samsung code. The enterprise
			// vendor gets false for text-mark reverse and autofit, and true for hyperlinks.
			if(  CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return true;				
			}			
			return false;
		}
		public final static boolean USE_HYPERLINK()
		{
			if( CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;				
			}			
			return true;
		}
		
		public final static boolean USE_SETTING_AUTOFIT()
		{
			if( CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return true;
			}			
			return false;
		}

		
		public final static boolean USE_HWP_EDIT_SUPPORT()
		{
			return false;
		}
		public final static boolean USE_WEB_VIEW()
		{
			// Web view is off for the Samsung, HTC, Acer and Asus codes and on for all others, so
			// the enterprise build returns true.
			if( CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			} 
			
			else if( CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			}
			
			else if( CMModelDefine.ACER_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			}
			else if(CMModelDefine.ASUS_VENDOR.equals(S.CURRENT_VENDOR()) )
			{
				return false;
			}
			else
			{
				return true;
			}		
		}
		
		public final static boolean USE_STANDARD_UI()
		{			
			return true;
		}
		
		public final static boolean USE_FILE_MANAGER()
		{			
			return true;		
		}
		
		public final static boolean USE_WEB_LOAD()
		{	
			return false;
		}
				
		public final static boolean USE_FINISH_BACKKEY()
		{			
			return true;
		}			
		
		public final static boolean USE_USER_REGISTER()
		{
			return false;
		}
		
		public final static boolean USE_PAGE_ANIMATION()
		{
			return true;
		}	
		
		public final static boolean USE_EXTERNAL_DISPLAY()
		{				
			return false;
		}	
		
		public final static boolean USE_EXIF_INFO()
		{				
			return true;
		}
		
		
		public final static boolean SHOW_LAND_INDICATOR()
		{
			return true;
		}
		
		
		
		public final static boolean SHOW_SUCCESS_RESULT()
		{		
			return false;
		}
		
		
		public final static boolean SHOW_RESUME_KEYPAD()
		{		
			return false;
		}
		
		public final static boolean SHOW_FILE_PATH()
		{
			return true;
		}
		
		
		public final static boolean SHOW_SORT_PATH()
		{
			return false;
		}			
		
		
		public final static boolean SHOW_FILE_LIST_DIALOG()
		{		
			
			return true;
		}
		
		public final static boolean SHOW_ONLY_SUPPORT_DOCUMENT()
		{
			// True only for the Samsung or HTC codes; the enterprise vendor gets false.
			if(  CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR()) || CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR()))
			{	
				return true;
			}
			
			return false;
		}
		
		
		public final static boolean SHOW_USE_NETWORK_POPUP()
		{
			// Follows HOME.USE_CLOUDS(), so the popup is on only when cloud access is on; it is
			// false for the enterprise vendor.
			return (HOME.USE_CLOUDS());
		}
		
		public final static boolean HIDE_INDICATOR_BAR()
		{
			return false;
		}
		
		public final static boolean USE_FUNCTION_POPUP()
		{
			return true;
		}
		
		public final static boolean USE_TAB_VIEW_LIST()
		{
			return true;
		}

		public final static boolean USE_TWO_LINE_EDIT()
		{
			return true;
		}
		
		public final static boolean USE_MULTI_LINE_VIEW()
		{
			return false;    
		}
		
		public static final boolean USE_SHEET_TITLE_NAME()
		{
			return false;    
		}

		public static final boolean USE_WEBDAV()
		{
			return false;
		}
		
		public static final boolean USE_DOCUMENT_CHANGE()
		{
			return true;
		}
		
		public static final boolean USE_BLUETOOTH()
		{
			return false;
		}
		
		public static final boolean USE_EXT_CHANGE()
		{
			return false;
		}
		
		public static final boolean USE_MENU_OPTION()
		{
			return false;
		}
		public static final boolean USE_LOW_STORAGE_CHECK()
		{
			return true;
		}
		public static final boolean USE_CHECK_LOWUPPERCASE()
		{
			return false;
		}
		public static final boolean USE_CHECK_MEMORYLEAK()
		{
			return true;
		}
		public static final boolean USE_CLOUD_BROADCAST()
        {
            return false;
        }
		
        public static final boolean USE_ANDROID_KEYPAD() {
            // Every path returns true: the named vendors return early, and both arms of the
            // STANDARD_VENDOR test also return true.
            if(CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR())
                || CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR())
                || CMModelDefine.ACER_VENDOR.equals(S.CURRENT_VENDOR()))
                return true;    
                
            if(!CMModelDefine.STANDARD_VENDOR.equals(S.CURRENT_VENDOR()))
                return true;
            
            else
                return true;
        }
        
        public final static boolean USE_EVENT_MACRO()
        {
        	return false;
        }
        
        public final static boolean USE_SPELL_CHECK()
        {
        	return false;
        }

        public final static boolean USE_POLARIS_PRINT()
        {
        	return false;
        }   

        public static final boolean USE_MULTI_INSTANCE() {            
            // True only for the Samsung or HTC codes, so the enterprise build gets false.
            if( CMModelDefine.SAMSUNG_VENDOR.equals(S.CURRENT_VENDOR())
                || CMModelDefine.HTC_VENDOR.equals(S.CURRENT_VENDOR()) )
                return true;
            else
                return false;
        }
        
        
	}
	
}
