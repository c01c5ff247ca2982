/*
 * Stores print options in a single SharedPreferences file, addressed by the integer IDs in
 * PreferenceKey. The singleton's constructor maps each ID to its preference key string, and every
 * getter and setter looks the ID up first. For an unknown ID, a setter does nothing and a getter
 * returns the caller's default. initializeSettings writes a full set of defaults and raises the
 * initialization flag on both preview activities. The string-returning getIntPreference dumps part
 * of the stored values, and AddCountIntPreference increments a stored integer.
 */
package com.privenex.polarisprint.print.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.privenex.polarisprint.print.PrintPreviewActivity;
import com.privenex.polarisprint.print.PrintPreviewActivityForPad;

import java.util.HashMap;

public class PrintSetting {

	private static final String PREFERENCE_BACKGROUND_FIRST_PAGE = "key_background_firstpage";
	private static final String PREFERENCE_PRINT_BACKGROUND_ALPHA = "key_background_alpha";
	private static final String PREFERENCE_PRINT_BACKGROUND_FITTO = "key_background_fitto";
	private static final String PREFERENCE_PRINT_BACKGROUND_PNG_PATH = "key_background_path";
	private static final String PREFERENCE_PRINT_BORDER = "key_print_border";
	private static final String PREFERENCE_PRINT_COLLATE = "key_print_collate";
	private static final String PREFERENCE_PRINT_COLOR_MODE = "key_print_color_mode";
	private static final String PREFERENCE_PRINT_DUPLEX = "key_print_both_side";
	private static final String PREFERENCE_PRINT_DUPLEX_MODE = "key_print_duplex_mode";
	private static final String PREFERENCE_PRINT_MIRROR = "key_print_mirror";
	private static final String PREFERENCE_PRINT_N_UP_COUNT = "key_print_nup_count";
	private static final String PREFERENCE_PRINT_N_UP_TYPE = "key_print_nup_type";
	private static final String PREFERENCE_PRINT_PAGE_COUNT = "key_print_page_count";
	private static final String PREFERENCE_PRINT_PAPER_ORIENTATION = "key_paper_orientation";
	private static final String PREFERENCE_PRINT_PAPER_SIZE = "key_paper_size";
	private static final String PREFERENCE_PRINT_QUALITY = "key_print_quality";
	private static final String PREFERENCE_PRINT_RANGE = "key_print_range";
	/**
	 * Name of the SharedPreferences file that every method opens; the other constants are the keys
	 * stored inside it.
	 */
	private static final String PREFERENCE_PRINT_SETTING_FILE_NAME = "polaris:preferences_print_setting";
	private static final String PREFERENCE_PRINT_SIZE_HANDLING = "key_print_size";
	private static final String PREFERENCE_PRINT_USE_WATERMARK = "key_use_watermark";
	private static final String PREFERENCE_PRINT_WATERMARK_COLOR = "key_watermark_color";
	private static final String PREFERENCE_PRINT_WATERMARK_ROTATE = "key_watermark_roate_angle";
	private static final String PREFERENCE_PRINT_WATERMARK_SIZE = "key_watermark_size";
	private static final String PREFERENCE_PRINT_WATERMARK_STR = "key_watermark_content";
	private static final String PREFERENCE_PRINT_WATERMARK_TRANS = "key_watermark_transparency";
	private static final String PRINT_BACKGROUND_PNG_USE = "key_background_use";

	public static boolean ONLY_INIT = true;
	/**
	 * Created on the first getInstance call and shared by all callers after that.
	 */
	private static PrintSetting instance = null;

	/**
	 * The IDs run consecutively from 2001 to 2025; getIntPreference(Context) relies on this when
	 * it computes IDs as 2001 plus an offset.
	 */
	public interface PreferenceKey
	{
		int PRINT_RANGE = 2001;
		int PRINT_PAGE_COUNT = 2002;
		int PRINT_COLLATE = 2003;
		int PRINT_PAPER_SIZE = 2004;
		int PRINT_PAPER_ORIENTATION = 2005;
		int PRINT_COLOR_MODE = 2006;
		int PRINT_QUALITY = 2007;
		int PRINT_N_UP_COUNT = 2008;
		int PRINT_N_UP_TYPE = 2009;
		int PRINT_DUPLEX = 2010;
		int PRINT_DUPLEX_MODE = 2011;
		int PRINT_MIRROR = 2012;
		int PRINT_BORDER = 2013;
		int PRINT_SIZE_HANDLING = 2014;
		int PRINT_USE_WATERMARK = 2015;
		int PRINT_WATERMARK_STR = 2016;
		int PRINT_WATERMARK_SIZE = 2017;
		int PRINT_WATERMARK_COLOR = 2018;
		int PRINT_WATERMARK_ROTATE = 2019;
		int PRINT_WATERMARK_TRANS = 2020;
		int PRINT_BACKGROUND_PNG_PATH = 2021;
		int PRINT_BACKGROUND_ALPHA = 2022;
		int PRINT_BACKGROUND_FITTO = 2023;
		int PRINT_BACKGROUND_FIRST_PAGE = 2024;
		int PRINT_BACKGROUND_PNG_USE = 2025;

	}

	/**
	 * ID-to-key lookup, filled once in the constructor; an ID missing from it turns the set
	 * methods into no-ops and makes the get methods return their default argument.
	 */
	private HashMap<Integer, String> m_oIntPrintSettingKeyMap;


	/**
	 * Returns the one shared instance, building it and its key map on the first call.
	 */
	public static PrintSetting getInstance() {
		if (instance == null) {
			instance = new PrintSetting();
		}
		return instance;
	}

	private PrintSetting() {

		m_oIntPrintSettingKeyMap = new HashMap<Integer, String>();
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_RANGE, PREFERENCE_PRINT_RANGE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_PAGE_COUNT, PREFERENCE_PRINT_PAGE_COUNT);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_COLLATE, PREFERENCE_PRINT_COLLATE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_PAPER_SIZE, PREFERENCE_PRINT_PAPER_SIZE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_PAPER_ORIENTATION, PREFERENCE_PRINT_PAPER_ORIENTATION);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_COLOR_MODE, PREFERENCE_PRINT_COLOR_MODE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_QUALITY, PREFERENCE_PRINT_QUALITY);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_N_UP_COUNT, PREFERENCE_PRINT_N_UP_COUNT);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_N_UP_TYPE, PREFERENCE_PRINT_N_UP_TYPE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_DUPLEX, PREFERENCE_PRINT_DUPLEX);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_DUPLEX_MODE, PREFERENCE_PRINT_DUPLEX_MODE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_MIRROR, PREFERENCE_PRINT_MIRROR);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BORDER, PREFERENCE_PRINT_BORDER);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_SIZE_HANDLING, PREFERENCE_PRINT_SIZE_HANDLING);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_USE_WATERMARK, PREFERENCE_PRINT_USE_WATERMARK);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_WATERMARK_STR, PREFERENCE_PRINT_WATERMARK_STR);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_WATERMARK_SIZE, PREFERENCE_PRINT_WATERMARK_SIZE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_WATERMARK_COLOR, PREFERENCE_PRINT_WATERMARK_COLOR);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_WATERMARK_ROTATE, PREFERENCE_PRINT_WATERMARK_ROTATE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_WATERMARK_TRANS, PREFERENCE_PRINT_WATERMARK_TRANS);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BACKGROUND_PNG_PATH, PREFERENCE_PRINT_BACKGROUND_PNG_PATH);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BACKGROUND_ALPHA, PREFERENCE_PRINT_BACKGROUND_ALPHA);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BACKGROUND_FITTO, PREFERENCE_PRINT_BACKGROUND_FITTO);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BACKGROUND_FIRST_PAGE, PREFERENCE_BACKGROUND_FIRST_PAGE);
		m_oIntPrintSettingKeyMap.put(PreferenceKey.PRINT_BACKGROUND_PNG_USE, PRINT_BACKGROUND_PNG_USE);


	}

	public void initializeSettings( Context context ) {

		// Every method opens the file with MODE_MULTI_PROCESS, which asks Android to check for
		// changes written by another process each time the file is opened.
		SharedPreferences pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME,
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor edit = pref.edit();

		// All twenty-five entries go into one editor, so the single commit below stores them
		// together.
		edit.putInt(PREFERENCE_PRINT_RANGE, 0);
		edit.putInt(PREFERENCE_PRINT_PAGE_COUNT, 1);
		edit.putInt(PREFERENCE_PRINT_COLLATE, 0);
		edit.putInt(PREFERENCE_PRINT_PAPER_SIZE, 0);
		edit.putInt(PREFERENCE_PRINT_PAPER_ORIENTATION, 0);
		edit.putInt(PREFERENCE_PRINT_COLOR_MODE, 1);
		edit.putInt(PREFERENCE_PRINT_QUALITY, 2);
		edit.putInt(PREFERENCE_PRINT_N_UP_COUNT, 0);
		edit.putInt(PREFERENCE_PRINT_N_UP_TYPE, 0);
		edit.putInt(PREFERENCE_PRINT_DUPLEX, 0);
		edit.putInt(PREFERENCE_PRINT_DUPLEX_MODE, 0);
		edit.putInt(PREFERENCE_PRINT_MIRROR, 0);
		edit.putInt(PREFERENCE_PRINT_BORDER, 0);
		edit.putInt(PREFERENCE_PRINT_SIZE_HANDLING, 0);
		edit.putInt(PREFERENCE_PRINT_USE_WATERMARK, 0);
		edit.putString(PREFERENCE_PRINT_WATERMARK_STR, "CONFIDENTIAL");
		edit.putInt(PREFERENCE_PRINT_WATERMARK_SIZE, 80);
		edit.putInt(PREFERENCE_PRINT_WATERMARK_COLOR, 0xffff0000); // R:255, G:0, B:0
		edit.putInt(PREFERENCE_PRINT_WATERMARK_ROTATE, 320);
		edit.putInt(PREFERENCE_PRINT_WATERMARK_TRANS, 50);
		// Putting null for a string key removes that entry, so a later getStringPreference for the
		// background path returns the caller's default.
		edit.putString(PREFERENCE_PRINT_BACKGROUND_PNG_PATH, null);
		edit.putInt(PREFERENCE_PRINT_BACKGROUND_ALPHA, 50);
		edit.putBoolean(PREFERENCE_PRINT_BACKGROUND_FITTO, false );
		edit.putBoolean(PREFERENCE_BACKGROUND_FIRST_PAGE, false );

		edit.putBoolean(PRINT_BACKGROUND_PNG_USE, false );

		// commit writes synchronously, so the defaults are stored before the preview flags below
		// are raised.
		edit.commit();

		// Sets the static initialization flag on both the phone and the pad preview activity once
		// the defaults are saved.
		PrintPreviewActivity.initialization = true;
		PrintPreviewActivityForPad.initialization = true;
	}

	/**
	 * Stores an int under the key mapped from printSettingID, for example PRINT_PAGE_COUNT (2002)
	 * writes "key_print_page_count"; an unmapped ID is ignored without any signal.
	 */
	public void setIntPreference(Context context, int printSettingID, int value) {

		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if( pritnSettingKey != null )
		{
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor edit = pref.edit();
			edit.putInt(pritnSettingKey, value);
			edit.commit();
		}
	}
	
	/**
	 * Same lookup as setIntPreference, but stores a string; passing null removes the entry.
	 */
	public void setStringPreference(Context context, int printSettingID, String value) {

		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if (pritnSettingKey != null) {
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME,
			Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor edit = pref.edit();
			edit.putString(pritnSettingKey, value);
			edit.commit();
		}
	}
	
	/**
	 * Same lookup as setIntPreference, but stores a boolean.
	 */
	public void setBooleanPreference(Context context, int printSettingID, boolean value) {

		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);
		
		if (pritnSettingKey != null) {
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME,
			Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor edit = pref.edit();
			edit.putBoolean(pritnSettingKey, value);
			edit.commit();
		}
	}
	
	/**
	 * Returns the stored int, or value when the ID is unmapped or the key was never written; for
	 * example, PRINT_QUALITY gives 2 after initializeSettings.
	 */
	public int getIntPreference( Context context, int printSettingID, int value)
	{
		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if( pritnSettingKey != null )
		{
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);
			// SharedPreferences.getInt throws ClassCastException if the key holds another type,
			// such as the boolean background entries.
			return pref.getInt(pritnSettingKey, value);
		}
		else
		{
			return value;
		}
	}
	
	/**
	 * String variant; after initializeSettings, PRINT_WATERMARK_STR returns "CONFIDENTIAL", and
	 * the background path returns value because that entry was removed.
	 */
	public String getStringPreference(Context context, int printSettingID, String value)
	{
		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if( pritnSettingKey != null )
		{
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);
			return pref.getString(pritnSettingKey, value);
		}
		else
		{
			return value;
		}
	}
	
	/**
	 * Boolean variant of the same lookup; after initializeSettings, the three background flags
	 * read false.
	 */
	public boolean getIsPreference(Context context, int printSettingID, boolean value)
	{
		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if( pritnSettingKey != null )
		{
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);
			return pref.getBoolean(pritnSettingKey, value);
		}
		else
		{
			return value;
		}
	}
	
	/**
	 * Builds a "value/key;" dump for IDs 2001 through 2020 only, so the five background entries
	 * (2021 to 2025) are left out. A value of any stored type is printed through string
	 * concatenation, and a missing key prints 0; for example, a page count of 3 adds
	 * "3/key_print_page_count;".
	 */
	public String getIntPreference( Context context )
	{
		SharedPreferences pref = null;
		pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);

		String str = "";
		for(int i = 0 ; i < 20 ; ++i)
		{
			String pritnSettingKey = m_oIntPrintSettingKeyMap.get(2001 + i);
			if( pritnSettingKey != null )
			{
				// getAll is called again for each key, so the whole preference map is read on
				// every pass.
				Object cnt = pref.getAll().get(pritnSettingKey);
				str += (cnt != null ? cnt : 0) + "/" + pritnSettingKey + ";";
			}
		}
		return str;
	}
	/**
	 * Increments the int stored for the ID, starting from 0 when the key is absent, so a first
	 * call stores 1; returns false without writing when the ID is unmapped.
	 */
	public boolean AddCountIntPreference( Context context, int printSettingID)
	{
		String pritnSettingKey = m_oIntPrintSettingKeyMap.get(printSettingID);

		if( pritnSettingKey != null )
		{
			SharedPreferences pref = null;
			pref = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_PRINT_SETTING_FILE_NAME, Context.MODE_MULTI_PROCESS);

			int cnt = pref.getInt(pritnSettingKey, 0);
			cnt++;

			SharedPreferences.Editor edit = pref.edit();
			edit.putInt(pritnSettingKey, cnt);
			edit.commit();
			return true;
		}
		return false;
	}
}
