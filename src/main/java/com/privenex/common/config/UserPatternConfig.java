/*
 * Keeps per-user usage counters for an Android app in one private SharedPreferences file,
 * addressed by integer event codes. A single shared instance, built on first use, holds a fixed
 * map from each code to a string preference key. Every read or write first translates the code
 * through that map and quietly ignores codes that are not in it. Callers reset all counters with
 * initializeSettings, bump one with AddCountIntPreference, set it with setIntPreference, read it
 * back with getIntPreference, and dump them all as one string with the Context-only overload of
 * getIntPreference.
 */
package com.privenex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Instances exist only through getInstance, because the constructor is private. The key map is
 * filled once in the constructor and never changed afterwards, so the code-to-key pairing stays
 * fixed for the life of the process.
 */
public class UserPatternConfig
{
    /**
     * Name of the preferences file that every method opens in private mode. All counters share
     * this file, so renaming it leaves the counts stored under the old name unread.
     */
    private static final String PREFERENCE_USER_PATTERN_FILE_NAME = "polaris:preferences_upattern";
    
    /**
     * Lazily created singleton that stays null until the first getInstance call.
     */
    private static UserPatternConfig instance = null;

    /**
     * Each constant below is both a stored preference key and, through the constructor map, the
     * target of one event code. These strings are what end up on disk and in the dump string, so
     * changing one loses the value already stored under it.
     */
    private static final String PREFERENCE_UPATTERN_EXEC_DIRECTLY = "exec_directly"; // 직접실행
    private static final String PREFERENCE_UPATTERN_EXEC_INDIRECTLY = "exec_indirectly"; // 간접실행
    
    private static final String PREFERENCE_UPATTERN_DOC03_CREATE_ALL = "doc03_create_all"; // doc 생성 성공
    private static final String PREFERENCE_UPATTERN_DOC03_OPEN_ALL = "doc03_open_all"; // doc 열기 성공
    private static final String PREFERENCE_UPATTERN_DOC03_OPEN_FAILED = "doc03_open_failed"; // doc 열기 실패
    private static final String PREFERENCE_UPATTERN_DOC03_SAVE_ALL = "doc03_save_all"; // doc 저장 성공
    private static final String PREFERENCE_UPATTERN_DOC03_SAVE_FAILED = "doc03_save_failed"; // doc 저장 실패

    private static final String PREFERENCE_UPATTERN_DOC07_CREATE_ALL = "doc07_create_all"; // docx 생성 성공
    private static final String PREFERENCE_UPATTERN_DOC07_OPEN_ALL = "doc07_open_all"; // docx 열기 성공
    private static final String PREFERENCE_UPATTERN_DOC07_OPEN_FAILED = "doc07_open_failed"; // docx 열기 실패
    private static final String PREFERENCE_UPATTERN_DOC07_SAVE_ALL = "doc07_save_all"; // docx 저장 성공
    private static final String PREFERENCE_UPATTERN_DOC07_SAVE_FAILED = "doc07_save_failed"; // docx 저장 실패

    private static final String PREFERENCE_UPATTERN_PPT03_CREATE_ALL = "ppt03_create_all"; // ppt 생성 성공
    private static final String PREFERENCE_UPATTERN_PPT03_OPEN_ALL = "ppt03_open_all"; // ppt 열기 성공
    private static final String PREFERENCE_UPATTERN_PPT03_OPEN_FAILED = "ppt03_open_failed"; // ppt 열기 실패
    private static final String PREFERENCE_UPATTERN_PPT03_SAVE_ALL = "ppt03_save_all"; // ppt 저장 성공
    private static final String PREFERENCE_UPATTERN_PPT03_SAVE_FAILED = "ppt03_save_failed"; // ppt 저장 실패

    private static final String PREFERENCE_UPATTERN_PPT07_CREATE_ALL = "ppt07_create_all"; // pptx 생성 성공
    private static final String PREFERENCE_UPATTERN_PPT07_OPEN_ALL = "ppt07_open_all"; // pptx 열기 성공
    private static final String PREFERENCE_UPATTERN_PPT07_OPEN_FAILED = "ppt07_open_failed"; // pptx 열기 실패
    private static final String PREFERENCE_UPATTERN_PPT07_SAVE_ALL = "ppt07_save_all"; // pptx 저장 성공
    private static final String PREFERENCE_UPATTERN_PPT07_SAVE_FAILED = "ppt07_save_failed"; // pptx 저장 실패

    private static final String PREFERENCE_UPATTERN_XLS03_CREATE_ALL = "xls03_create_all"; // xls 생성 성공
    private static final String PREFERENCE_UPATTERN_XLS03_OPEN_ALL = "xls03_open_all"; // xls 열기 성공
    private static final String PREFERENCE_UPATTERN_XLS03_OPEN_FAILED = "xls03_open_failed"; // xls 열기 실패
    private static final String PREFERENCE_UPATTERN_XLS03_SAVE_ALL = "xls03_save_all"; // xls 저장 성공
    private static final String PREFERENCE_UPATTERN_XLS03_SAVE_FAILED = "xls03_save_failed"; // xls 저장 실패

    private static final String PREFERENCE_UPATTERN_XLS07_CREATE_ALL = "xls07_create_all"; // xlsx 생성 성공
    private static final String PREFERENCE_UPATTERN_XLS07_OPEN_ALL = "xls07_open_all"; // xlsx 열기 성공
    private static final String PREFERENCE_UPATTERN_XLS07_OPEN_FAILED = "xls07_open_failed"; // xlsx 열기 실패
    private static final String PREFERENCE_UPATTERN_XLS07_SAVE_ALL = "xls07_save_all"; // xlsx 저장 성공
    private static final String PREFERENCE_UPATTERN_XLS07_SAVE_FAILED = "xls07_save_failed"; // xlsx 저장 실패
    
    private static final String PREFERENCE_UPATTERN_PDF_CREATE_ALL = "pdf_create_all"; // pdf 생성 성공
    private static final String PREFERENCE_UPATTERN_PDF_OPEN_ALL = "pdf_open_all"; // pdf 열기 성공
    private static final String PREFERENCE_UPATTERN_PDF_OPEN_FAILED = "pdf_open_failed"; // pdf 열기 실패
    private static final String PREFERENCE_UPATTERN_PDF_SAVE_ALL = "pdf_save_all"; // pdf 저장 성공
    private static final String PREFERENCE_UPATTERN_PDF_SAVE_FAILED = "pdf_save_failed"; // pdf 저장 실패

    private static final String PREFERENCE_UPATTERN_TXT_CREATE_ALL = "txt_create_all"; // txt 생성 성공
    private static final String PREFERENCE_UPATTERN_TXT_OPEN_ALL = "txt_open_all"; // txt 열기 성공
    private static final String PREFERENCE_UPATTERN_TXT_OPEN_FAILED = "txt_open_failed"; // txt 열기 실패
    private static final String PREFERENCE_UPATTERN_TXT_SAVE_ALL = "txt_save_all"; // txt 저장 성공
    private static final String PREFERENCE_UPATTERN_TXT_SAVE_FAILED = "txt_save_failed"; // txt 저장 실패

    private static final String PREFERENCE_UPATTERN_HWP_OPEN_ALL = "hwp_open_all"; // hwp 열기 성공
    private static final String PREFERENCE_UPATTERN_HWP_OPEN_FAILED = "hwp_open_failed"; // hwp 열기 실패
    
    private static final String PREFERENCE_UPATTERN_PRINT_ALL = "print_all"; // 전체 인쇄 성공
    private static final String PREFERENCE_UPATTERN_PRINT_FAILED = "print_all_failed"; // 전체 인쇄 실패
    
    private static final String PREFERENCE_UPATTERN_MGT_FILE = "mgt_file"; // 파일 관리 사용
    
    /**
     * The cloud connection keys map to codes 1074 to 1078 in the same order.
     */
    private static final String PREFERENCE_UPATTERN_CLOUD01_CONN = "cloud01_conn";
    private static final String PREFERENCE_UPATTERN_CLOUD02_CONN = "cloud02_conn";
    private static final String PREFERENCE_UPATTERN_CLOUD03_CONN = "cloud03_conn";
    private static final String PREFERENCE_UPATTERN_CLOUD04_CONN = "cloud04_conn";
    private static final String PREFERENCE_UPATTERN_CLOUD05_CONN = "cloud05_conn";

    private static final String PREFERENCE_UPATTERN_END_FAILED = "end_failed"; // 강제종료

	// user pattern key-value map
	private HashMap<Integer, String> m_oIntUserPatternKeyMap = null;	/**< user preferences value map */

	/**
	 * Returns the one shared instance, creating it on the first call. Later calls reuse it, so the
	 * map is built only once.
	 */
	public static UserPatternConfig getInstance()
	{
		if(instance == null)
			instance = new UserPatternConfig();
		return instance;
	}//getInstance()

	/**
	 * constructor
	 * initialize user pattern preference KEY-VALUE MAP
	 * (event code -> preference key)
	 */
	private UserPatternConfig()
	{
		// A code missing from this map makes setIntPreference do nothing, makes getIntPreference
		// return the caller's default, and makes AddCountIntPreference return false.
		m_oIntUserPatternKeyMap = new HashMap<Integer, String>();
		
	    // Codes are laid out in blocks by file type. The blocks leave gaps with no entry, such as
	    // 1013 to 1017 and 1028 to 1032, and any code in a gap is treated like an unknown one.
	    m_oIntUserPatternKeyMap.put(1001, PREFERENCE_UPATTERN_EXEC_DIRECTLY );
	    m_oIntUserPatternKeyMap.put(1002, PREFERENCE_UPATTERN_EXEC_INDIRECTLY );
	    
	    m_oIntUserPatternKeyMap.put(1003, PREFERENCE_UPATTERN_DOC03_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1004, PREFERENCE_UPATTERN_DOC03_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1005, PREFERENCE_UPATTERN_DOC03_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1006, PREFERENCE_UPATTERN_DOC03_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1007, PREFERENCE_UPATTERN_DOC03_SAVE_FAILED );

	    m_oIntUserPatternKeyMap.put(1008, PREFERENCE_UPATTERN_DOC07_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1009, PREFERENCE_UPATTERN_DOC07_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1010, PREFERENCE_UPATTERN_DOC07_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1011, PREFERENCE_UPATTERN_DOC07_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1012, PREFERENCE_UPATTERN_DOC07_SAVE_FAILED );

	    // Codes jump from 1012 to 1018 here, and from 1027 to 1033 and from 1042 to 1048 further
	    // down. Nothing is stored for the codes skipped in between.
	    m_oIntUserPatternKeyMap.put(1018, PREFERENCE_UPATTERN_PPT03_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1019, PREFERENCE_UPATTERN_PPT03_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1020, PREFERENCE_UPATTERN_PPT03_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1021, PREFERENCE_UPATTERN_PPT03_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1022, PREFERENCE_UPATTERN_PPT03_SAVE_FAILED);

	    m_oIntUserPatternKeyMap.put(1023, PREFERENCE_UPATTERN_PPT07_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1024, PREFERENCE_UPATTERN_PPT07_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1025, PREFERENCE_UPATTERN_PPT07_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1026, PREFERENCE_UPATTERN_PPT07_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1027, PREFERENCE_UPATTERN_PPT07_SAVE_FAILED);

	    m_oIntUserPatternKeyMap.put(1033, PREFERENCE_UPATTERN_XLS03_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1034, PREFERENCE_UPATTERN_XLS03_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1035, PREFERENCE_UPATTERN_XLS03_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1036, PREFERENCE_UPATTERN_XLS03_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1037, PREFERENCE_UPATTERN_XLS03_SAVE_FAILED );

	    m_oIntUserPatternKeyMap.put(1038, PREFERENCE_UPATTERN_XLS07_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1039, PREFERENCE_UPATTERN_XLS07_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1040, PREFERENCE_UPATTERN_XLS07_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1041, PREFERENCE_UPATTERN_XLS07_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1042, PREFERENCE_UPATTERN_XLS07_SAVE_FAILED);

	    m_oIntUserPatternKeyMap.put(1048, PREFERENCE_UPATTERN_PDF_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1049, PREFERENCE_UPATTERN_PDF_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1050, PREFERENCE_UPATTERN_PDF_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1051, PREFERENCE_UPATTERN_PDF_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1052, PREFERENCE_UPATTERN_PDF_SAVE_FAILED );

	    m_oIntUserPatternKeyMap.put(1053, PREFERENCE_UPATTERN_TXT_CREATE_ALL );
	    m_oIntUserPatternKeyMap.put(1054, PREFERENCE_UPATTERN_TXT_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1055, PREFERENCE_UPATTERN_TXT_OPEN_FAILED );
	    m_oIntUserPatternKeyMap.put(1056, PREFERENCE_UPATTERN_TXT_SAVE_ALL );
	    m_oIntUserPatternKeyMap.put(1057, PREFERENCE_UPATTERN_TXT_SAVE_FAILED );

	    // Code 1058 is unmapped, and this block covers only opening. HWP has no create or save
	    // entries, so those events for HWP cannot be recorded.
	    m_oIntUserPatternKeyMap.put(1059, PREFERENCE_UPATTERN_HWP_OPEN_ALL );
	    m_oIntUserPatternKeyMap.put(1060, PREFERENCE_UPATTERN_HWP_OPEN_FAILED );

	    m_oIntUserPatternKeyMap.put(1071, PREFERENCE_UPATTERN_PRINT_ALL );
	    m_oIntUserPatternKeyMap.put(1072, PREFERENCE_UPATTERN_PRINT_FAILED );

	    m_oIntUserPatternKeyMap.put(1073, PREFERENCE_UPATTERN_MGT_FILE );

	    m_oIntUserPatternKeyMap.put(1074, PREFERENCE_UPATTERN_CLOUD01_CONN );
	    m_oIntUserPatternKeyMap.put(1075, PREFERENCE_UPATTERN_CLOUD02_CONN );
	    m_oIntUserPatternKeyMap.put(1076, PREFERENCE_UPATTERN_CLOUD03_CONN );
	    m_oIntUserPatternKeyMap.put(1077, PREFERENCE_UPATTERN_CLOUD04_CONN );
	    m_oIntUserPatternKeyMap.put(1078, PREFERENCE_UPATTERN_CLOUD05_CONN );

	    // 1079 is the highest mapped code, which keeps every entry inside the 1001 to 1080 range
	    // that the dump loop walks. A code added above 1080 could still be stored and read, but it
	    // would never appear in the dump.
	    m_oIntUserPatternKeyMap.put(1079, PREFERENCE_UPATTERN_END_FAILED );

	}//constructor
 
	/**
	 * initialize all user pattern perference to 0
	 * @param context
	 */
	public void initializeSettings(Context context)
	{
		// Opens the shared counters file through the static getSharedPreferences wrapper, which
		// takes the context as its first argument. Every method here reaches the file through that
		// same call.
		SharedPreferences se = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = se.edit();

	    // Writes 0 for each of the 53 keys in the constructor map, and only those. A key added to
	    // the map but not here keeps its old count after a reset. Other keys already in the file
	    // are left as they are.
	    edit.putInt( PREFERENCE_UPATTERN_EXEC_DIRECTLY, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_EXEC_INDIRECTLY, 0 );
	    
	    edit.putInt( PREFERENCE_UPATTERN_DOC03_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC03_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC03_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC03_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC03_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_DOC07_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC07_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC07_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC07_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_DOC07_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_PPT03_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT03_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT03_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT03_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT03_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_PPT07_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT07_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT07_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT07_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PPT07_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_XLS03_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS03_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS03_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS03_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS03_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_XLS07_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS07_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS07_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS07_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_XLS07_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_PDF_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PDF_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PDF_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PDF_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_PDF_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_TXT_CREATE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_TXT_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_TXT_OPEN_FAILED, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_TXT_SAVE_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_TXT_SAVE_FAILED, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_HWP_OPEN_ALL, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_HWP_OPEN_FAILED, 0 );

		edit.putInt( PREFERENCE_UPATTERN_PRINT_ALL, 0 );
		edit.putInt( PREFERENCE_UPATTERN_PRINT_FAILED, 0 );

		edit.putInt( PREFERENCE_UPATTERN_MGT_FILE, 0 );

		edit.putInt( PREFERENCE_UPATTERN_CLOUD01_CONN, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_CLOUD02_CONN, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_CLOUD03_CONN, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_CLOUD04_CONN, 0 );
	    edit.putInt( PREFERENCE_UPATTERN_CLOUD05_CONN, 0 );

	    edit.putInt( PREFERENCE_UPATTERN_END_FAILED, 0 );

	    // commit writes all the zeros to disk in one synchronous step before returning, so reads
	    // after this call see every mapped counter at 0.
	    edit.commit();
	}//initializeSettings()

	/**
	 * Overwrites the counter for nCode with nValue. An unknown code returns before the file is
	 * opened and gives the caller no sign of it. For example, code 1071 with value 5 stores
	 * print_all as 5.
	 */
	public void setIntPreference(Context context, int nCode, int nValue)
	{
		String strKey = m_oIntUserPatternKeyMap.get(nCode);
		if(strKey == null)
			return;
		
	    SharedPreferences se = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor edit = se.edit();
	    edit.putInt( strKey, nValue );
	    // A synchronous commit means a following getIntPreference for the same code sees nValue.
	    edit.commit();
	}//setIntPreference()
	
	/**
	 * Falls back to nDefaultValue in two cases: the code is unknown, or the key is known but has
	 * never been written. For example, code 1079 returns the default before any write or reset,
	 * and returns 0 after initializeSettings.
	 */
	public int getIntPreference (Context context, int nCode, int nDefaultValue)
	{
		String strKey = m_oIntUserPatternKeyMap.get(nCode);
		if(strKey == null)
			return nDefaultValue;
		
		SharedPreferences se = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE);
		return se.getInt( strKey, nDefaultValue );
	}//getIntPreference()

	/**
	 * Adds one to the counter for nCode and returns true. For an unknown code it returns false
	 * without opening the file.
	 */
	public boolean AddCountIntPreference(Context context, int nCode)
	{
		String strKey = m_oIntUserPatternKeyMap.get(nCode);
		if(strKey == null)
			return false;
		
	    // Get Preference Value
	    SharedPreferences  se = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE);
	    // A key not yet stored counts from 0, so the first call for code 1004 stores 1 and a
	    // second call stores 2.
	    int nValue = se.getInt(strKey, 0);
	    // At Integer.MAX_VALUE this increment wraps to Integer.MIN_VALUE under Java int
	    // arithmetic.
	    nValue++;

	    // Set Preference Value
	    SharedPreferences.Editor edit = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE).edit();
	    edit.putInt( strKey, nValue );
	    edit.commit();
	    
	    return true;
	}//AddCountIntPreference()

	/**
	 * It loads all user event and returns string contain all
	 * @param context
	 * @return
	 */
	public String getIntPreference (Context context)
	{
		// The map always has entries in the scanned range, so this starting empty string is never
		// what gets returned.
		String strPreferences = "";
		
		SharedPreferences se = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_USER_PATTERN_FILE_NAME, Context.MODE_PRIVATE);
		// scan event codes 1001 .. 1080
		int nPreferenceEventStart = 1001;
		int nPreferenceEventEnd = nPreferenceEventStart + 80;
		// Walking the codes in ascending order fixes the output order. Entries come out sorted by
		// code, not in the map's hash order.
		for(int nIndex = nPreferenceEventStart; nIndex < nPreferenceEventEnd; nIndex+=1)
		{
			String strKey = m_oIntUserPatternKeyMap.get(nIndex);
			// Gap codes are skipped and add nothing to the string.
			if(strKey == null)
				continue;
			
			// A key never written reads as 0 here. On a file that has never been reset, every
			// entry shows 0 rather than being left out.
			int nPreferenceValue = se.getInt(strKey, 0);
			
			// Each entry is the value, a slash, the key and a semicolon. For example,
			// exec_directly at 3 and exec_indirectly at 0 start the string as
			// 3/exec_directly;0/exec_indirectly; and the last entry also ends with a semicolon.
			strPreferences += String.valueOf(nPreferenceValue) + "/";
			strPreferences += strKey + ";";
		}
		
		// Holds 53 entries, one per mapped code, since every mapped code lies between 1001 and
		// 1080.
		return strPreferences;
	}
}//클래스 끝
