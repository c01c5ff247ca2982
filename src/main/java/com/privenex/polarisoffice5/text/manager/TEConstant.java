/*
 * Shared constants of the text editor, grouped in nested interfaces by kind: flags, storage paths,
 * sizes, types and string references. A class implements the groups it needs, as PrintManager does
 * with Path, Type, Size and Flag, so it can use the names without qualifying them. Values repeat
 * both within a group and across groups, so a constant should only be compared with others of the
 * same purpose. PATH_LOCALROOTPATH makes a platform call, so it gets its value when the interface
 * is initialised at runtime.
 */
package com.privenex.polarisoffice5.text.manager;

import android.os.Environment;

import com.privenex.common.define.CMDefine;

public interface TEConstant 
{
	/**
	 * Integer codes for action bar events, editor modes, spell update, TTS, save kinds, clipboard,
	 * animation and print status.
	 */
	public interface Flag
	{
		//ActionBar
		public static final int FLAG_ACTIONBAR_POPUP_MENU = 0;
		public static final int FLAG_ACTIONBAR_POPUP_FORMATICON = 1;
		public static final int FLAG_ACTIONBAR_FINDOPBTN = 13;
		/**
		 * The save, save-as, TTS and print event codes start again at 0 and overlap the popup
		 * codes above, so they only tell events apart from each other.
		 */
		public static final int FLAG_ACTIONBAR_SAVE_EVENT = 0;
		public static final int FLAG_ACTIONBAR_SAVEAS_EVENT = 1;
		public static final int FLAG_ACTIONBAR_TTS_EVENT = 2;
		public static final int FLAG_ACTIONBAR_PRINT_EVENT = 3;
		public static final int FLAG_ACTIONBAR_POPUP_FIND = 2;
		public static final int FLAG_ACTIONBAR_POPUP_REPLACE = 3;
		public static final int FLAG_ACTIONBAR_SENDFILE = 4;
		public static final int FLAG_ACTIONBAR_CHANGE_EDIT_MODE = 15;
		public static final int FLAG_ACTIONBAR_CHANGE_VIEW_MODE = 16;
		public static final int FLAG_ACTIONBAR_REPLACEOPBTN = 14;
		public static final int FLAG_ACTIONBAR_FINDOPWHOLEWORD = 11;
		public static final int FLAG_ACTIONBAR_REPLACEOPWHOLEWORD =12;
		public static final int FLAG_ACTIONBAR_FINDOPMATCHCASE = 9;
		public static final int FLAG_ACTIONBAR_REPLACEOPMATCHCASE = 10;
		
		/**
		 * The help, info and install-state codes take the values 5 to 8, between the other action
		 * bar codes.
		 */
		public static final int FLAG_ACTIONBAR_HELP = 7;
		public static final int FLAG_ACTIONBAR_INFO = 8;
		public static final int FLAG_ACTIONBAR_INSTALLED = 6;
		public static final int FLAG_ACTIONBAR_NOT_INSTALLED = 5;
		
		//view mode, edit mode
		public static final int FLAG_REQUEST_PREFERENCE = 1;
		/**
		 * View mode has the same value, 1, as FLAG_REQUEST_PREFERENCE; edit mode is 0.
		 */
		public static final int FLAG_VIEWERMODE = 1;
		public static final int FLAG_VIEWERINEDITMODE = 2;
		public static final int FLAG_EDITMODE = 0;
		
		//SPELL Update Flag
		public static final int FLAG_SP_UPDATE_DELETE = 1;
		public static final int FLAG_SP_UPDATE_COPY = 2;
		public static final int FLAG_SP_UPDATE_MOVE = 3;
		public static final int FLAG_TTSMODE_WHOLE = 0;
		public static final int FLAG_TTSMODE_SELECTED = 1;
		
		//SAVE FILE
		public static final int FLAG_SAVE = 0;
		public static final int FLAG_SAVE_N_FINISH = 1;
		public static final int FLAG_SAVE_TEMP = 2;
		public static final int FLAG_SAVE_EMAIL = 3;
		
		//CLIPBOARD
		public static final int FLAG_CLIPBOARD_DEFAULT = 0;
		public static final int FLAG_CLIPBOARD_SAMSUNG = 1;
		
		//ANIMATION DIRECTION
		public static final int FLAG_ANIMATION_TOLEFT = 0;
		public static final int FLAG_ANIMATION_TORIGHT = 1;
		
		public static final int FLAG_ADAPTER_ENCODING = 0;
		/**
		 * PrintManager returns this when printing fails or the DPI type is unhandled, and its
		 * draw() also treats it as the native image call's signal to keep going.
		 */
		public static final int FLAG_PRINT_FAILED = -1;
		/**
		 * A sentinel that lies outside every other code in this group.
		 */
		public static final int FLAG_INVALID = -99;
		
	}
	
	/**
	 * Each path is a plain concatenation; no separator is inserted between the root path and the
	 * name.
	 */
	public interface Path
	{
		
		final public static String PATH_TEXTBUFFER = CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH + "textbuffer";
		final public static String PATH_TEXTBUFFER_TEMP = CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH + "textbuffer_temp";
		final public static String PATH_LINELIST = CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH + "Print_lineList";
		/**
		 * Computed by a platform call when the interface is initialised, so its value is not
		 * inlined at compile time.
		 */
		final public static String PATH_LOCALROOTPATH = Environment.getExternalStorageDirectory().toString();
	}
	
	public interface Size
	{
		final public static int SIZE_BLOCK = 3000;
		
		//X,Y Scroll
		public static final int	SIZE_DISTANCE = 50;
		//Axis Force
		public static final int	SIZE_VELOCITY = 50;
		//FastScroll
		public static final int SIZE_AUTOSCROLL_GAP = 90;
		
		//ClearBuffer
		public static final int SIZE_BUFFER_HALF = 3;
		
		//Toast
		public static final int SIZE_EDIT_LIMIT = 5;
		
		public static final int SIZE_DISPLAY_THRESHOLD = 800;
		
		/**
		 * Used together, these relate twips to engine pixels: 1440 twips make one inch, and an
		 * inch is 200 pixels at the default engine DPI.
		 */
		public static final int SIZE_DEFAULT_ENGINE_DPI = 200;
		public static final int SIZE_DEFAULT_TWIP_PER_INCH = 1440;
			
		public static final int SIZE_STACKCOUNT = 10;
		
		//Toast popup define
		public static final int SIZE_TOASTPOPUP_BUTTON_WIDTH = 90;
		public static final int SIZE_TOASTPOPUP_BUTTON_HEIGHT = 100;
		
		/**
		 * Page size for TYPE_DPIINFO_A4_72; PrintManager subtracts two margins of 80.98 from this
		 * width, truncated to 161, which leaves 434.
		 */
		public static final int SIZE_PRINT_STANDARDHEIGHT = 842;
		public static final int SIZE_PRINT_STANDARDWIDTH = 595;
		
		//Touch Selection Size
		public static final int SIZE_TOUCH_SELECTION_IMAGE_SIZE = 42;
		public static final int SIZE_TOUCH_SELECTION_BAR_WIDTH = 3;
		public static final int SIZE_TOUCH_SELECTION_MARGIN = 15;
	
		/**
		 * Scale factors for the DPI types above 72; PrintManager multiplies both the measured text
		 * width and the margin by them, so at 300 the margin becomes 80.98 * 4.17 = 337.69.
		 */
		public static final float SIZE_DPI_MULTIPLIER_100 = 1.39f;
		public static final float SIZE_DPI_MULTIPLIER_150 = 2.08f;
		public static final float SIZE_DPI_MULTIPLIER_200 = 2.78f;
		public static final float SIZE_DPI_MULTIPLIER_300 = 4.17f;
		public static final float SIZE_DPI_MULTIPLIER_600 = 8.33f;
		
		/**
		 * These have no final, so unlike the constants above they can be reassigned at runtime,
		 * and any change is seen by every class that reads them.
		 */
		public static int SIZE_TOUCH_OVERSCOPE_H = 60;
		public static int SIZE_TOUCH_OVERSCOPE_V = 40;
	
		public static int SIZE_REPLACE_MAX_COUNT = 100;
		public static int SIZE_ENCODING_ROW_HEIGHT = 65;
		
	
		public static int SIZE_FLING_RESTRICT_VELOCITY = 1000;
		
		//popup size
		public static int SIZE_FONT_LAND_WIDTH_SIDE = 154;
		public static int SIZE_FONT_LAND_WIDTH_CENTER = 152;
		public static int SIZE_FONT_PORT_WIDTH_SIDE = 89;
		public static int SIZE_FONT_PORT_WIDTH_CENTER = 88;
		
		//FIND AND REPLACE POPUP SIZE
		public static int SIZE_FIND_EDIT_PORT_WIDTH = 221;
		public static int SIZE_FIND_EDIT_LAND_WIDTH = 541;
		public static int SIZE_REPLACE_EDIT_PORT_WIDTH = 233;
		public static int SIZE_REPLACE_EDIT_LAND_WIDTH = 553;
		
		//SELECTION IMAGE SIZE
		public static final int SIZE_SELECTIONIMAGE_WIDTH = 32;
		public static final int SIZE_SELECTIONIMAGE_HEIGHT = 55;
		
		//DEFAULT FONT SIZE
		public static final int SIZE_FONTSIZE_8 = 8;
		public static final int SIZE_FONTSIZE_9 = 9;
		public static final int SIZE_FONTSIZE_10 = 10;
		public static final int SIZE_FONTSIZE_11 = 11;
		public static final int SIZE_FONTSIZE_12 = 12;
		public static final int SIZE_FONTSIZE_16 = 16;
		public static final int SIZE_FONTSIZE_20 = 20;
	}
	
	/**
	 * Type codes for find progress, search engine, theme, display mode, popup, toast, display info
	 * and print DPI.
	 */
	public interface Type
	{
		public static final int TYPE_FIND_NEXT_PROGRESS = 0;
		public static final int TYPE_FIND_PREV_PROGRESS = 1;
		public static final int TYPE_REPLACE_FIND_PROGRESS = 2;
		
		public static final int TYPE_DEFAULT_FONT_SIZE = 0;
		
		//define search by engine
		public static final int TYPE_SEARCH_BY_GOOGLE = 0;
		public static final int TYPE_SEARCH_BY_WIKI = 1;
		public static final int TYPE_SEARCH_BY_DICTIONARY = 2;
	
		//ThemeInfo definition
		public static final int TYPE_THEME_YELLOW = 0;
		public static final int TYPE_THEME_LIGHTGRAY = 1;
		public static final int TYPE_THEME_BLACK = 2;
	
		//LiteMode define
		public static final int TYPE_SHOW_TITLE_MODE = 1;
		public static final int TYPE_SHOW_TTS_MODE = 4;
		public static final int TYPE_SHOW_FIND_MODE = 2;
		public static final int TYPE_SHOW_REPLACE_MODE = 3;
		
		public static final int TYPE_POPUPWINDOW_TOAST = 0;
		public static final int TYPE_POPUPWINDOW_FINDREPLACE = 1;
		public static final int TYPE_POPUPWINDOW_MOREPOPUP = 2;
	
		public static final int TYPE_TOASTPOPUP_LONG = 0;
		public static final int TYPE_TOASTPOPUP_SHORT = 1;
		/**
		 * Toast length and position codes share values (SHORT and UP_CENTER are both 1), so a
		 * value's meaning comes from where it is passed.
		 */
		public static final int TYPE_TOASTPOPUP_UP_CENTER = 1;
		public static final int TYPE_TOASTPOPUP_UP_LEFT = 0;
		public static final int TYPE_TOASTPOPUP_UP_RIGHT = 2;
		public static final int TYPE_TOASTPOPUP_DOWN_CENTER = 4;
		public static final int TYPE_TOASTPOPUP_DOWN_LEFT = 3;
		public static final int TYPE_TOASTPOPUP_DOWN_RIGHT = 5;
		public static final int TYPE_TOASTPOPUP_MORE = 6;
		
		//DISPLAY INFO
		public static final int TYPE_DISPLAYINFO_WIDTH = 0;
		public static final int TYPE_DISPLAYINFO_HEIGHT = 1;
		/**
		 * The display density codes reuse 0 and 1 from the width and height codes just above.
		 */
		public static final int TYPE_DISPLAYINFO_HDPI = 0;
		public static final int TYPE_DISPLAYINFO_XHDPI = 1;
		
		//TYPE DPI INFO
		public static final int TYPE_DPIINFO_A4_72 = 0;
		/**
		 * Together with TYPE_DPIINFO_A4_72, the values 0 to 5 are the only DPI types
		 * PrintManager's switch accepts; any other value makes print() report FLAG_PRINT_FAILED to
		 * its listener.
		 */
		public static final int TYPE_DPIINFO_A4_100 = 1;
		public static final int TYPE_DPIINFO_A4_150 = 2;
		public static final int TYPE_DPIINFO_A4_200 = 3;
		public static final int TYPE_DPIINFO_A4_300 = 4;
		public static final int TYPE_DPIINFO_A4_600 = 5;
	}
	
	/**
	 * String preference keys, intent actions and charset names.
	 */
	public interface StringReference
	{
		public final static String SR_POLARISOFFICE_INTENT = "com.privenex.polarisoffice5";
		public final static String SR_HEADSET_BRAODCAST_INTENT = "android.intent.action.HEADSET_PLUG";
		public final static String SR_BGM_INTENT = "com.android.music.musicservicecommand";
		public final static String SR_ISASCFILE = "UTF-8";
		public final static String SR_SP_TEXT_INFO = "textinfo";
		public final static String SR_ISCHANGED = "changed";
		/**
		 * The charset values are standard Java charset names: text is edited as UTF-16LE and read
		 * as UTF-8 by default.
		 */
		public final static String SR_DEFAULT_EDIT_CHARSET = "UTF-16LE";
		public final static String SR_DEFAULT_READ_CHARSET = "UTF-8";
		
		public final static String SR_ENCODING = "Encoding";
		public final static String SR_THEME = "Theme";
		public final static String SR_FONTSIZE = "FontSize";
		
		public final static String SR_SP_NOT_EXIST = "notexist";
		
		public final static String SR_URL_PREFIX_WIKI = "http://";
		public final static String SR_URL_INFIX_WIKI = ".wikipedia.org/wiki/";
		
		public final static String SR_SAMSUNGPRINT = "com.sec.android.app.mobileprint";
		public final static String SR_SAMSUNGPRINT_INTENT = "com.sec.android.app.mobileprint.PRINT";
	}
	
}
