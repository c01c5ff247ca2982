/*
 * Stores and reads app settings in one named SharedPreferences file, addressed mostly by small
 * integer codes. The private constructor fills a map from each integer code to a string key, and
 * the typed get and set methods look a code up in that map before touching the file: writes to
 * unmapped codes are dropped and reads of them return the caller's default. The sort-direction
 * helpers turn a category code plus a sort-item code into one of the sort-key codes, then reuse
 * the boolean accessors. The per-file-type update flags skip the map and use their string keys
 * directly. Callers get the single shared object through getInstance before calling anything else.
 */
package com.privenex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The only instance state is the code-to-key map; no preference value is cached in a field here,
 * so every read goes back to the preferences file object.
 */
public class RuntimeConfig {

    // 항목별 디폴트 오름/내림차순
    private static final boolean DEFAULT_ASCENDING_DATE = false;
    /**
     * These are the fallback directions that isAscending passes to getBooleanPreference when
     * nothing is stored: name, path and type start ascending, while date, size and recent-open
     * start descending.
     */
    private static final boolean DEFAULT_ASCENDING_NAME = true;
    private static final boolean DEFAULT_ASCENDING_PATH = true;
    private static final boolean DEFAULT_ASCENDING_RECENT = false;
    private static final boolean DEFAULT_ASCENDING_SIZE = false;
    private static final boolean DEFAULT_ASCENDING_TYPE = true;

    /**
     * Name of the one preferences file that every method here opens; renaming it would leave all
     * values already saved under the old name unreachable.
     */
    private static final String PREFERENCE_FILE_NAME = "polaris:preferences";
    
    // preferences for Runtime
    private static final String PREFERENCE_LAST_TAB = "key_last_tab";
    /**
     * These keys are reached only through the integer codes 1 to 4 that the constructor registers.
     */
    private static final String PREFERENCE_LAST_TYPE = "key_last_type";
    private static final String PREFERENCE_LAST_PATH = "key_last_path";
    private static final String PREFERENCE_LAST_STORAGE = "key_last_storage";

    // preferences for Setting
    private static final String PREFERENCE_DEFAULT_FORMAT = "key_default_format";
    private static final String PREFERENCE_IS_BACKUP = "key_is_backup";
    private static final String PREFERENCE_SHOW_EXT = "key_show_ext";
    private static final String PREFERENCE_AUTO_FIT = "key_auto_fit";
    private static final String PREFERENCE_START_FOLDER = "key_start_folder";
    private static final String PREFERENCE_VIEW_MODE = "key_view_mode";
    private static final String PREFERENCE_RECOVERY_USE = "key_recovery_use";
    private static final String PREFERENCE_RECOVERY_CYCLE = "key_recovery_cycle";
    private static final String PREFERENCE_USE_NETWORK = "key_use_network";
    private static final String PREFERENCE_USE_SHEET_KEYPAD = "key_use_sheet_keypad";

    /**
     * Registered under codes 80 to 83, which sit between the favorite sort codes and the license
     * codes.
     */
    private static final String PREFERENCE_SYNC_USE = "key_sync_use";
    private static final String PREFERENCE_SYNC_PERIOD = "key_sync_period";
    private static final String PREFERENCE_SYNC_WIFI_ONLY = "key_sync_wifi_only";
    private static final String PREFERENCE_SYNC_MAX_SIZE = "key_sync_max_size";

    private static final String PREFERENCE_TEXT_FONT_SIZE = "key_text_font_size";
    private static final String PREFERENCE_TEXT_THEME = "key_text_theme";
    private static final String PREFERENCE_TEXT_ENCODING = "key_text_encoding";
    private static final String PREFERENCE_TEXT_FONT_TYPE = "key_text_font_type";

    /**
     * Registered under codes 31 to 34, the same numbers that isAscending and setAscending take as
     * their category argument; those methods, however, read and write the per-item keys below, not
     * these.
     */
    private static final String PREFERENCE_SORT_BROWSER = "key_sort_browser";
    private static final String PREFERENCE_SORT_ALLTYPES = "key_sort_alltypes";
    private static final String PREFERENCE_SORT_TYPES = "key_sort_types";
    private static final String PREFERENCE_SORT_FAVORITE = "key_sort_favorite";

    /**
     * Per-item direction keys for category 31, codes 41 to 44. There is no path or recent key for
     * this category, so those items are never stored for it.
     */
    private static final String PREFERENCE_SORT_NAME_BROWSER = "key_sort_name_browser";
    private static final String PREFERENCE_SORT_DATE_BROWSER = "key_sort_date_browser";
    private static final String PREFERENCE_SORT_SIZE_BROWSER = "key_sort_size_browser";
    private static final String PREFERENCE_SORT_TYPE_BROWSER = "key_sort_type_browser";

    /**
     * Per-item direction keys for category 32, codes 51 to 55, with item 4 (path) included.
     */
    private static final String PREFERENCE_SORT_NAME_ALLTYPES = "key_sort_name_alltypes";
    private static final String PREFERENCE_SORT_DATE_ALLTYPES = "key_sort_date_alltypes";
    private static final String PREFERENCE_SORT_SIZE_ALLTYPES = "key_sort_size_alltypes";
    private static final String PREFERENCE_SORT_PATH_ALLTYPES = "key_sort_path_alltypes";
    private static final String PREFERENCE_SORT_TYPE_ALLTYPES = "key_sort_type_alltypes";

    private static final String PREFERENCE_SORT_NAME_TYPES = "key_sort_name_types";
    private static final String PREFERENCE_SORT_DATE_TYPES = "key_sort_date_types";
    private static final String PREFERENCE_SORT_SIZE_TYPES = "key_sort_size_types";
    private static final String PREFERENCE_SORT_PATH_TYPES = "key_sort_path_types";
    private static final String PREFERENCE_SORT_TYPE_TYPES = "key_sort_type_types";

    /**
     * Favorite is the only category with a recent-open key (code 71); its other items take codes
     * 72 to 76.
     */
    private static final String PREFERENCE_SORT_RECENT_FAVORITE = "key_sort_recent_favorite";
    private static final String PREFERENCE_SORT_NAME_FAVORITE = "key_sort_name_favorite";
    private static final String PREFERENCE_SORT_DATE_FAVORITE = "key_sort_date_favorite";
    private static final String PREFERENCE_SORT_SIZE_FAVORITE = "key_sort_size_favorite";
    private static final String PREFERENCE_SORT_PATH_FAVORITE = "key_sort_path_favorite";
    private static final String PREFERENCE_SORT_TYPE_FAVORITE = "key_sort_type_favorite";

    /**
     * These six keys are not in the integer map, so only initializeSetting, setTypeUpdate and
     * getTypeUpdate can touch them.
     */
    private static final String PREFERENCE_UPDATE_ALL = "key_update_all";
    private static final String PREFERENCE_UPDATE_DOC = "key_update_doc";
    private static final String PREFERENCE_UPDATE_PPT = "key_update_ppt";
    private static final String PREFERENCE_UPDATE_PDF = "key_update_pdf";
    private static final String PREFERENCE_UPDATE_TXT = "key_update_txt";
    private static final String PREFERENCE_UPDATE_XLS = "key_update_xls";
    
    private static final String PREFERENCE_LICENSE_SHOWED = "key_license_showed";
    private static final String PREFERENCE_LICENSE_AGREE = "key_license_agree";
    
    /**
     * Codes 90 to 95. The key strings must stay exactly as written, because saved values are found
     * only by these exact strings.
     */
    private static final String PREFERENCE_DICTIONARY_KO = "key_dictionay_ko";
    private static final String PREFERENCE_DICTIONARY_EN = "key_dictionay_en";
    private static final String PREFERENCE_DICTIONARY_ZH = "key_dictionay_zh";
    private static final String PREFERENCE_DICTIONARY_JA = "key_dictionay_ja";
    private static final String PREFERENCE_NAVIGATION_OVERLAY = "key_navigation_overlay";
    private static final String PREFERENCE_HAND_ANIMATION = "key_hand_animation";
   
    /**
     * Codes 100 to 124 follow the rule code = 100 + the two-digit suffix, so code 107 maps to
     * key_storage_index_07.
     */
    private static final String PREFERENCE_STORAGE_INDEX_00 = "key_storage_index_00";
    private static final String PREFERENCE_STORAGE_INDEX_01 = "key_storage_index_01";
    private static final String PREFERENCE_STORAGE_INDEX_02 = "key_storage_index_02";
    private static final String PREFERENCE_STORAGE_INDEX_03 = "key_storage_index_03";
    private static final String PREFERENCE_STORAGE_INDEX_04 = "key_storage_index_04";
    private static final String PREFERENCE_STORAGE_INDEX_05 = "key_storage_index_05";
    private static final String PREFERENCE_STORAGE_INDEX_06 = "key_storage_index_06";
    private static final String PREFERENCE_STORAGE_INDEX_07 = "key_storage_index_07";
    private static final String PREFERENCE_STORAGE_INDEX_08 = "key_storage_index_08";
    private static final String PREFERENCE_STORAGE_INDEX_09 = "key_storage_index_09";
    private static final String PREFERENCE_STORAGE_INDEX_10 = "key_storage_index_10";
    private static final String PREFERENCE_STORAGE_INDEX_11 = "key_storage_index_11";
    private static final String PREFERENCE_STORAGE_INDEX_12 = "key_storage_index_12";
    private static final String PREFERENCE_STORAGE_INDEX_13 = "key_storage_index_13";
    private static final String PREFERENCE_STORAGE_INDEX_14 = "key_storage_index_14";
    private static final String PREFERENCE_STORAGE_INDEX_15 = "key_storage_index_15";
    private static final String PREFERENCE_STORAGE_INDEX_16 = "key_storage_index_16";
    private static final String PREFERENCE_STORAGE_INDEX_17 = "key_storage_index_17";
    private static final String PREFERENCE_STORAGE_INDEX_18 = "key_storage_index_18";
    private static final String PREFERENCE_STORAGE_INDEX_19 = "key_storage_index_19";
    private static final String PREFERENCE_STORAGE_INDEX_20 = "key_storage_index_20";
    private static final String PREFERENCE_STORAGE_INDEX_21 = "key_storage_index_21";
    private static final String PREFERENCE_STORAGE_INDEX_22 = "key_storage_index_22";
    private static final String PREFERENCE_STORAGE_INDEX_23 = "key_storage_index_23";
    private static final String PREFERENCE_STORAGE_INDEX_24 = "key_storage_index_24";
    
    /**
     * Codes 200 and 210 to 213; 201 to 209 are left unregistered.
     */
    private static final String PREFERENCE_RECENT_SYMBOL = "key_recent_symbol";
    private static final String PREFERENCE_RECENT_SHAPE_PPT = "key_recent_shape_ppt";
    private static final String PREFERENCE_RECENT_SHAPE_2003_PPT = "key_recent_shape_2003_ppt";
    private static final String PREFERENCE_RECENT_SHAPE = "key_recent_shape";
    private static final String PREFERENCE_RECENT_SHAPE_2003 = "key_recent_shape_2003";

    /**
     * Codes 130 to 132; the view-mode key uses 135 in this same range.
     */
    private static final String PREFERENCE_SAMPLE_DOCUMENT = "key_sample_document";
    private static final String PREFERENCE_SAMPLE_SLIDE = "key_sample_slide";
    private static final String PREFERENCE_SAMPLE_SHEET = "key_sample_sheet";
    
    /**
     * Codes 214 and 215 continue after the recent-shape codes.
     */
    private static final String PREFERENCE_AUTO_SAVE_STATE = "key_auto_save_state";
    private static final String PREFERENCE_TEMP_SAVE_PATH = "key_temp_save_path";
    
    ///////////////////////////////////////////////////////////////////////
    // Ascending 관련 : 항목과 타입별 디폴트 오름/내림차순
    // category : 31 browser, 32 alltypes, 33 types, 34 favorite
    // item     : 1 이름, 2 수정일, 3 크기, 4 경로, 5 형식, 6 최근 열람일
    ///////////////////////////////////////////////////////////////////////
    public boolean isAscending(Context context, int category, int item) {
        // -1 means this category and item pair has no stored direction.
        int pref_domain = -1;
        
        // pref 도메인 설정
        switch ( category ) {
            // Browser has no case for item 4 (path) or item 6 (recent), so those items keep -1 and
            // fall back to ascending below.
            case 31 :
                switch ( item ) {
                    case 1 : pref_domain = 41; break;
                    case 2 : pref_domain = 42; break;
                    case 3 : pref_domain = 43; break;
                    case 5 : pref_domain = 44; break;
                }
                break;

            case 32 :
                switch ( item ) {
                    case 1 : pref_domain = 51; break;
                    case 2 : pref_domain = 52; break;
                    case 3 : pref_domain = 53; break;
                    case 4 : pref_domain = 54; break;
                    case 5 : pref_domain = 55; break;
                }
                break;

            case 33 :
                switch ( item ) {
                    case 1 : pref_domain = 61; break;
                    case 2 : pref_domain = 62; break;
                    case 3 : pref_domain = 63; break;
                    case 4 : pref_domain = 64; break;
                    case 5 : pref_domain = 65; break;
                }
                break;

            // Only the favorite category maps item 6, to code 71; every other category leaves item
            // 6 at -1.
            case 34 :
                switch ( item ) {
                    case 6 : pref_domain = 71; break;
                    case 1 : pref_domain = 72; break;
                    case 2 : pref_domain = 73; break;
                    case 3 : pref_domain = 74; break;
                    case 4 : pref_domain = 75; break;
                    case 5 : pref_domain = 76; break;
                }
                break;
        }

        boolean res = false;
        // An unmapped pair reports ascending without reading the file; for example,
        // isAscending(ctx, 31, 4) returns true, and so does any category outside 31 to 34.
        if ( pref_domain == -1 ) {
            // default 오름/내림차순
            res = true;
        } else {
            // item별 default 차순
            boolean defaultBool = true;
            // The fallback depends only on the item, while the category only selects the key.
            // Example: isAscending(ctx, 32, 2) resolves to code 52, key_sort_date_alltypes, and
            // returns the stored value, or DEFAULT_ASCENDING_DATE (false) if nothing was saved.
            switch ( item ) {
                case 6 : defaultBool = DEFAULT_ASCENDING_RECENT; break;
                case 1 : defaultBool = DEFAULT_ASCENDING_NAME; break;
                case 2 : defaultBool = DEFAULT_ASCENDING_DATE; break;
                case 3 : defaultBool = DEFAULT_ASCENDING_SIZE; break;
                case 4 : defaultBool = DEFAULT_ASCENDING_PATH; break;
                case 5 : defaultBool = DEFAULT_ASCENDING_TYPE; break;
            }
            // Every code chosen above is registered in the constructor, so the map lookup inside
            // getBooleanPreference finds a key and does not fall back to its own default.
            res = getBooleanPreference(context, pref_domain, defaultBool);
        }

        return res;  
    }

    /**
     * Uses the same pair-to-code table as isAscending, and both switches must be changed together,
     * or a direction saved here would be read back from a different key. Unmapped pairs are
     * dropped: setAscending(ctx, 31, 4, false) stores nothing, so isAscending keeps returning true
     * for that pair.
     */
    public void setAscending(Context context, int category, int fileSortType, boolean ascending) {
        int pref_domain = -1;
        
        switch ( category ) {
            case 31 :
                switch ( fileSortType ) {
                    case 1 : pref_domain = 41; break;
                    case 2 : pref_domain = 42; break;
                    case 3 : pref_domain = 43; break;
                    case 5 : pref_domain = 44; break;
                }
                break; 
            case 32 :
                switch ( fileSortType ) {
                    case 1 : pref_domain = 51; break;
                    case 2 : pref_domain = 52; break;
                    case 3 : pref_domain = 53; break;
                    case 4 : pref_domain = 54; break;
                    case 5 : pref_domain = 55; break;
                }
                break; 
            case 33 :
                switch ( fileSortType ) {
                    case 1 : pref_domain = 61; break;
                    case 2 : pref_domain = 62; break;
                    case 3 : pref_domain = 63; break;
                    case 4 : pref_domain = 64; break;
                    case 5 : pref_domain = 65; break;
                }
                break;
            case 34 :
                // The cases are listed in a different order from isAscending, but the mapping is
                // the same: item 6 goes to 71 and items 1 to 5 go to 72 to 76.
                switch ( fileSortType )
                {
                case 1 : pref_domain = 72; break;
                case 2 : pref_domain = 73; break;
                case 3 : pref_domain = 74; break;
                case 4 : pref_domain = 75; break;
                case 5 : pref_domain = 76; break;
                case 6 : pref_domain = 71; break;
                }
                break;
        }

        // Without this guard the -1 code would reach setBooleanPreference, which would find no key
        // for it and skip the write anyway.
        if ( pref_domain != -1 ) {
            setBooleanPreference(context, pref_domain, ascending);
        }
    }
    
    ///////////////////////////////////////////////////////////////////////
    // singleton instance
    ///////////////////////////////////////////////////////////////////////
    
    private RuntimeConfig() {
        // The field initializer (= null) on m_oIntKeyMap runs before this constructor body even
        // though it is declared further down, so the map built here is the value kept. Each code
        // must be unique, because a second put with the same number replaces the earlier key.
        m_oIntKeyMap = new HashMap<Integer, String>();
        
        // preferences for Runtime
        m_oIntKeyMap.put(1, RuntimeConfig.PREFERENCE_LAST_TAB);
        m_oIntKeyMap.put(2, RuntimeConfig.PREFERENCE_LAST_TYPE);
        m_oIntKeyMap.put(3, RuntimeConfig.PREFERENCE_LAST_PATH);
        m_oIntKeyMap.put(4, RuntimeConfig.PREFERENCE_LAST_STORAGE);
        
        // preferences for Setting
        m_oIntKeyMap.put(11, RuntimeConfig.PREFERENCE_DEFAULT_FORMAT);
        m_oIntKeyMap.put(12, RuntimeConfig.PREFERENCE_IS_BACKUP);
        m_oIntKeyMap.put(13, RuntimeConfig.PREFERENCE_SHOW_EXT);
        m_oIntKeyMap.put(14, RuntimeConfig.PREFERENCE_AUTO_FIT);
        m_oIntKeyMap.put(15, RuntimeConfig.PREFERENCE_START_FOLDER);
        
        // 뷰모드
        m_oIntKeyMap.put(135, RuntimeConfig.PREFERENCE_VIEW_MODE);
        
        // The codes are not contiguous (135 is registered just above, between 15 and 16), so check
        // every range in this constructor before picking a number for a new key.
        m_oIntKeyMap.put(16, RuntimeConfig.PREFERENCE_RECOVERY_USE);
        m_oIntKeyMap.put(17, RuntimeConfig.PREFERENCE_RECOVERY_CYCLE);
        m_oIntKeyMap.put(18, RuntimeConfig.PREFERENCE_USE_NETWORK);
        m_oIntKeyMap.put(19, RuntimeConfig.PREFERENCE_USE_SHEET_KEYPAD);
        
        m_oIntKeyMap.put(80, RuntimeConfig.PREFERENCE_SYNC_USE);
        m_oIntKeyMap.put(81, RuntimeConfig.PREFERENCE_SYNC_PERIOD);
        m_oIntKeyMap.put(82, RuntimeConfig.PREFERENCE_SYNC_WIFI_ONLY);
        m_oIntKeyMap.put(83, RuntimeConfig.PREFERENCE_SYNC_MAX_SIZE);
                
        m_oIntKeyMap.put(21, RuntimeConfig.PREFERENCE_TEXT_FONT_SIZE);
        m_oIntKeyMap.put(22, RuntimeConfig.PREFERENCE_TEXT_THEME);
        m_oIntKeyMap.put(23, RuntimeConfig.PREFERENCE_TEXT_ENCODING);
        m_oIntKeyMap.put(24, RuntimeConfig.PREFERENCE_TEXT_FONT_TYPE);        
        
        // Category codes, numerically equal to the category argument of the sort-direction
        // helpers.
        m_oIntKeyMap.put(31, RuntimeConfig.PREFERENCE_SORT_BROWSER);    
        m_oIntKeyMap.put(32, RuntimeConfig.PREFERENCE_SORT_ALLTYPES);    
        m_oIntKeyMap.put(33, RuntimeConfig.PREFERENCE_SORT_TYPES);    
        m_oIntKeyMap.put(34, RuntimeConfig.PREFERENCE_SORT_FAVORITE);    
        
        m_oIntKeyMap.put(41, RuntimeConfig.PREFERENCE_SORT_NAME_BROWSER);    
        m_oIntKeyMap.put(42, RuntimeConfig.PREFERENCE_SORT_DATE_BROWSER);    
        m_oIntKeyMap.put(43, RuntimeConfig.PREFERENCE_SORT_SIZE_BROWSER);    
        m_oIntKeyMap.put(44, RuntimeConfig.PREFERENCE_SORT_TYPE_BROWSER);    
                
        m_oIntKeyMap.put(51, RuntimeConfig.PREFERENCE_SORT_NAME_ALLTYPES);    
        m_oIntKeyMap.put(52, RuntimeConfig.PREFERENCE_SORT_DATE_ALLTYPES);    
        m_oIntKeyMap.put(53, RuntimeConfig.PREFERENCE_SORT_SIZE_ALLTYPES);    
        m_oIntKeyMap.put(54, RuntimeConfig.PREFERENCE_SORT_PATH_ALLTYPES);    
        m_oIntKeyMap.put(55, RuntimeConfig.PREFERENCE_SORT_TYPE_ALLTYPES);    
        
        m_oIntKeyMap.put(61, RuntimeConfig.PREFERENCE_SORT_NAME_TYPES);    
        m_oIntKeyMap.put(62, RuntimeConfig.PREFERENCE_SORT_DATE_TYPES);    
        m_oIntKeyMap.put(63, RuntimeConfig.PREFERENCE_SORT_SIZE_TYPES);    
        m_oIntKeyMap.put(64, RuntimeConfig.PREFERENCE_SORT_PATH_TYPES);    
        m_oIntKeyMap.put(65, RuntimeConfig.PREFERENCE_SORT_TYPE_TYPES);    
            
        m_oIntKeyMap.put(71, RuntimeConfig.PREFERENCE_SORT_RECENT_FAVORITE);
        m_oIntKeyMap.put(72, RuntimeConfig.PREFERENCE_SORT_NAME_FAVORITE);    
        m_oIntKeyMap.put(73, RuntimeConfig.PREFERENCE_SORT_DATE_FAVORITE);    
        m_oIntKeyMap.put(74, RuntimeConfig.PREFERENCE_SORT_SIZE_FAVORITE);    
        m_oIntKeyMap.put(75, RuntimeConfig.PREFERENCE_SORT_PATH_FAVORITE);    
        m_oIntKeyMap.put(76, RuntimeConfig.PREFERENCE_SORT_TYPE_FAVORITE);
       
        m_oIntKeyMap.put(84, RuntimeConfig.PREFERENCE_LICENSE_SHOWED);
        m_oIntKeyMap.put(85, RuntimeConfig.PREFERENCE_LICENSE_AGREE);
        
        m_oIntKeyMap.put(90, RuntimeConfig.PREFERENCE_DICTIONARY_KO);
        m_oIntKeyMap.put(91, RuntimeConfig.PREFERENCE_DICTIONARY_EN);
        m_oIntKeyMap.put(92, RuntimeConfig.PREFERENCE_DICTIONARY_ZH);
        m_oIntKeyMap.put(93, RuntimeConfig.PREFERENCE_DICTIONARY_JA);
        m_oIntKeyMap.put(94, RuntimeConfig.PREFERENCE_NAVIGATION_OVERLAY);
        m_oIntKeyMap.put(95, RuntimeConfig.PREFERENCE_HAND_ANIMATION);
       
        // 스토리지 경로 키
        m_oIntKeyMap.put(100, RuntimeConfig.PREFERENCE_STORAGE_INDEX_00);
        // Each put follows 100 + index; adding an index 25 would need code 125 and a matching
        // constant.
        m_oIntKeyMap.put(101, RuntimeConfig.PREFERENCE_STORAGE_INDEX_01);
        m_oIntKeyMap.put(102, RuntimeConfig.PREFERENCE_STORAGE_INDEX_02);
        m_oIntKeyMap.put(103, RuntimeConfig.PREFERENCE_STORAGE_INDEX_03);
        m_oIntKeyMap.put(104, RuntimeConfig.PREFERENCE_STORAGE_INDEX_04);
        m_oIntKeyMap.put(105, RuntimeConfig.PREFERENCE_STORAGE_INDEX_05);
        m_oIntKeyMap.put(106, RuntimeConfig.PREFERENCE_STORAGE_INDEX_06);
        m_oIntKeyMap.put(107, RuntimeConfig.PREFERENCE_STORAGE_INDEX_07);
        m_oIntKeyMap.put(108, RuntimeConfig.PREFERENCE_STORAGE_INDEX_08);
        m_oIntKeyMap.put(109, RuntimeConfig.PREFERENCE_STORAGE_INDEX_09);
        m_oIntKeyMap.put(110, RuntimeConfig.PREFERENCE_STORAGE_INDEX_10);
        m_oIntKeyMap.put(111, RuntimeConfig.PREFERENCE_STORAGE_INDEX_11);
        m_oIntKeyMap.put(112, RuntimeConfig.PREFERENCE_STORAGE_INDEX_12);
        m_oIntKeyMap.put(113, RuntimeConfig.PREFERENCE_STORAGE_INDEX_13);
        m_oIntKeyMap.put(114, RuntimeConfig.PREFERENCE_STORAGE_INDEX_14);
        m_oIntKeyMap.put(115, RuntimeConfig.PREFERENCE_STORAGE_INDEX_15);
        m_oIntKeyMap.put(116, RuntimeConfig.PREFERENCE_STORAGE_INDEX_16);
        m_oIntKeyMap.put(117, RuntimeConfig.PREFERENCE_STORAGE_INDEX_17);
        m_oIntKeyMap.put(118, RuntimeConfig.PREFERENCE_STORAGE_INDEX_18);
        m_oIntKeyMap.put(119, RuntimeConfig.PREFERENCE_STORAGE_INDEX_19);
        m_oIntKeyMap.put(120, RuntimeConfig.PREFERENCE_STORAGE_INDEX_20);
        m_oIntKeyMap.put(121, RuntimeConfig.PREFERENCE_STORAGE_INDEX_21);
        m_oIntKeyMap.put(122, RuntimeConfig.PREFERENCE_STORAGE_INDEX_22);
        m_oIntKeyMap.put(123, RuntimeConfig.PREFERENCE_STORAGE_INDEX_23);
        m_oIntKeyMap.put(124, RuntimeConfig.PREFERENCE_STORAGE_INDEX_24);
        
        m_oIntKeyMap.put(200, RuntimeConfig.PREFERENCE_RECENT_SYMBOL);
        m_oIntKeyMap.put(210, RuntimeConfig.PREFERENCE_RECENT_SHAPE_PPT);
        // 2003 버전용 pref
        m_oIntKeyMap.put(211, RuntimeConfig.PREFERENCE_RECENT_SHAPE_2003_PPT);
        // 212 and 213 pair with 210 and 211, without the ppt suffix.
        m_oIntKeyMap.put(212, RuntimeConfig.PREFERENCE_RECENT_SHAPE);
        m_oIntKeyMap.put(213, RuntimeConfig.PREFERENCE_RECENT_SHAPE_2003);
        
        m_oIntKeyMap.put(130, RuntimeConfig.PREFERENCE_SAMPLE_DOCUMENT);
        m_oIntKeyMap.put(131, RuntimeConfig.PREFERENCE_SAMPLE_SLIDE);
        m_oIntKeyMap.put(132, RuntimeConfig.PREFERENCE_SAMPLE_SHEET);
        
        m_oIntKeyMap.put(214, RuntimeConfig.PREFERENCE_AUTO_SAVE_STATE);
        m_oIntKeyMap.put(215, RuntimeConfig.PREFERENCE_TEMP_SAVE_PATH);
	}
    
    /**
     * Written only by the constructor and only read afterwards, by the typed accessors and by the
     * sort-direction helpers through them.
     */
    private HashMap<Integer, String> m_oIntKeyMap = null;
    /**
     * Stays null until the first getInstance call.
     */
    private static RuntimeConfig instance = null;

    /**
     * The first call builds the object and its key map, and later calls return that same object,
     * so every caller shares one map.
     */
    public static RuntimeConfig getInstance() {
		if (instance == null) {
			instance = new RuntimeConfig();
		}
		return instance;
	}
    
    ///////////////////////////////////////////////////////////////////////
    // 초기 세팅 값들
    ///////////////////////////////////////////////////////////////////////
    
    public void initializeSetting(Context context)
    {
        // The file is opened through the static getSharedPreferences helper, passing the context,
        // the file name and mode 0.
        SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        
        // type의 update 설정 값 initialize
        editor.putBoolean(PREFERENCE_UPDATE_ALL, true);
        // All six flags, including the overall one, are overwritten with true regardless of what
        // is stored, so calling this after setTypeUpdate discards the user's choices.
        editor.putBoolean(PREFERENCE_UPDATE_DOC, true);
        editor.putBoolean(PREFERENCE_UPDATE_XLS, true);
        editor.putBoolean(PREFERENCE_UPDATE_PPT, true);
        editor.putBoolean(PREFERENCE_UPDATE_PDF, true);
        editor.putBoolean(PREFERENCE_UPDATE_TXT, true);
        // commit writes the batched edits to storage before returning.
        editor.commit();
    }
    
    ///////////////////////////////////////////////////////////////////////
    // 파일종류별 업데이트 유무
    // 1,4 : doc / 2,5 : ppt / 3,6 : xls / 7 : pdf / 8 : txt / 11 : 전체
    ///////////////////////////////////////////////////////////////////////
    public void setTypeUpdate(Context context, int _value, boolean _udpate)
    {
        SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        
        // Each file type has two codes. For example, setTypeUpdate(ctx, 5, false) clears
        // key_update_ppt. A code with no case, such as 9, leaves the editor empty, and the commit
        // below then changes nothing.
        switch(_value)
        {
            case 1:
            case 4:
                editor.putBoolean(PREFERENCE_UPDATE_DOC, _udpate);
                break;
                
            case 2:
            case 5:
                editor.putBoolean(PREFERENCE_UPDATE_PPT, _udpate);
                break;
                
            case 3:
            case 6:
                editor.putBoolean(PREFERENCE_UPDATE_XLS, _udpate);
                break;
                
            case 7:
                editor.putBoolean(PREFERENCE_UPDATE_PDF, _udpate);
                break;
            case 8:
                editor.putBoolean(PREFERENCE_UPDATE_TXT, _udpate);
                break;
            // Code 11 sets only the overall flag and leaves the per-type flags as they are. It
            // then falls through into default, which does nothing more.
            case 11:
                editor.putBoolean(PREFERENCE_UPDATE_ALL, _udpate);
            default:
            
                break;
        }
        editor.commit();
    }
    
    public boolean getTypeUpdate(Context context, int _value)
    {
        // Starting at true means codes with no case report true. A missing stored flag also yields
        // true, because each getBoolean call below uses true as its default.
        boolean result = true;
        SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
        switch(_value)
        {
            case 1:
            case 4:
                result = settings.getBoolean(PREFERENCE_UPDATE_DOC, true);
                break;
                
            case 2:
            case 5:
                result = settings.getBoolean(PREFERENCE_UPDATE_PPT, true);
                break;
                
            case 3:
            case 6:
                result = settings.getBoolean(PREFERENCE_UPDATE_XLS, true);
                break;
                
            case 7:
                result = settings.getBoolean(PREFERENCE_UPDATE_PDF, true);
                break;
            case 8:
                result = settings.getBoolean(PREFERENCE_UPDATE_TXT, true);
                break;
            // Code 11 reads only the overall flag; it is not combined with the per-type flags.
            case 11:
                result = settings.getBoolean(PREFERENCE_UPDATE_ALL, true);
            default:
                break;
        }

        return result;
    }

    ///////////////////////////////////////////////////////////////////////
    // preference access interface
    ///////////////////////////////////////////////////////////////////////
    public void setStringPreference(Context context, int _key, String _value)
    {
        // An unregistered code gives null from the map, and the write is skipped without any
        // signal to the caller.
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(domain, _value);
            editor.commit();
        }
    }

    /**
     * The key is written exactly as given, so it can be outside the registered set. Passing a
     * registered key string reaches the same entry as its code: "key_last_path" here is the same
     * as code 3 in the int overload. A null key writes nothing.
     */
    public void setStringPreference(Context context, String _key, String _value)
    {
        String domain = _key;
        if ( domain != null )
        {
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(domain, _value);
            editor.commit();
        }
    }

    
    /**
     * Returns _default both when the code is unregistered and when the key has never been written.
     */
    public String getStringPreference(Context context, int _key, String _default)
    {
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            // Reads open the file with Context.MODE_MULTI_PROCESS, while the setters and
            // getIntPreference pass mode 0.
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, Context.MODE_MULTI_PROCESS);
            return settings.getString(domain, _default);
        }else
        {
            return _default;
        }
    }
    
    /**
     * A null key returns _default without opening the file. Any other key is looked up verbatim,
     * even if no constant here defines it.
     */
    public String getStringPreference(Context context, String _key, String _default)
    {
        String domain = _key;
        if ( domain != null )
        {
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, Context.MODE_MULTI_PROCESS);
            return settings.getString(domain, _default);
        }else
        {
            return _default;
        }
    }

    /**
     * Use each code with one value type only: SharedPreferences throws ClassCastException when a
     * key holding an int is read with getString or getBoolean, and the same applies the other way
     * round.
     */
    public void setIntPreference(Context context, int _key, int _value)
    {
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(domain, _value);
            editor.commit();
        }
    }
    
    /**
     * Returns _default for an unregistered code or an absent key. A key already holding a non-int
     * value makes getInt throw instead.
     */
    public int getIntPreference(Context context, int _key, int _default)
    {
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            // Unlike the String and boolean getters, this read passes mode 0 when opening the
            // file.
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
            return settings.getInt(domain, _default);
        }else
        {
            return _default;
        }
    }
    
    /**
     * This is the writer behind setAscending, and the sort-direction codes 41 to 76 all resolve to
     * keys here.
     */
    public void setBooleanPreference(Context context, int _key, boolean _value)
    {
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(domain, _value);
            editor.commit();
        }
    }
    
    /**
     * When a sort-direction code is registered but never written, this returns the per-item
     * default that isAscending supplies.
     */
    public boolean getBooleanPreference(Context context, int _key, boolean _default)
    {
        String domain = m_oIntKeyMap.get(_key);
        if ( domain != null )
        {
            // Opened with the multi-process flag, the same as getStringPreference.
            SharedPreferences settings = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_FILE_NAME, Context.MODE_MULTI_PROCESS);
            return settings.getBoolean(domain, _default);
        }else
        {
            return _default;
        }
    }
    
}
