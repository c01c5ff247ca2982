package com.privenex.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * Static helpers shared by every screen: sizes, window modes, keys, the double-tap guard, locale
 * codes, tool tips, alerts, network and package checks, MIME lookups and bitmaps.
 */
public class Utils {

	private static final String TAG = "Utils";

	/** A tap is taken again once this long has passed since setButtonDisable. */
	private static final long BUTTON_GUARD_TIME = 1000;
	private static long m_lnButtonDisableTime = 0;

	/** Title and message ids of the dialogs made by showAlert(Context,int,int), for onLocaleChanged. */
	private static final Map<AlertDialog, int[]> m_oAlertIds = new WeakHashMap<AlertDialog, int[]>();

	/** Locale codes given to the engine and compared by the screens (1 is Korean). */
	private static final int LOCALE_DEFAULT = 0;
	private static final int LOCALE_KOREAN = 1;
	private static final int LOCALE_JAPANESE = 2;
	private static final int LOCALE_CHINESE_SIMPLIFIED = 3;
	private static final int LOCALE_CHINESE_TRADITIONAL = 4;
	private static final int LOCALE_CYRILLIC = 5;
	private static final int LOCALE_GREEK = 6;
	private static final int LOCALE_TURKISH = 7;
	private static final int LOCALE_HEBREW = 8;
	private static final int LOCALE_ARABIC = 9;
	private static final int LOCALE_BALTIC = 10;
	private static final int LOCALE_VIETNAMESE = 11;

	/** The Knox container runs the app under a package name with this prefix. */
	private static final String KNOX_PACKAGE_PREFIX = "sec_container_";

	// ---------------------------------------------------------------- sizes and screen

	public static int dipToPixel(Context context, float dip) {
		return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static float dipToPx(Context context, float dip) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
	}

	public static int getScreenWidthPixels(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHightPixels(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * Pen pressure as 0..255: index -1 is the event's current sample, 0 and up its history.
	 */
	public static int getPressure(MotionEvent event, int historyIndex) {
		float pressure = historyIndex < 0 ? event.getPressure() : event.getHistoricalPressure(historyIndex);
		if (pressure > 1.0f)
			pressure = 1.0f;
		return (int)(pressure * 255);
	}

	// ---------------------------------------------------------------- window, keys and views

	public static void fullScreenActivity(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * The status bar is hidden in landscape unless the model shows it there.
	 */
	public static void setScreenMode(Window window, int orientation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE && !CMModelDefine.B.SHOW_LAND_INDICATOR())
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Keys that belong to the device rather than to the screen; back and menu are not among them.
	 */
	public static boolean isSystemKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_POWER:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_MUTE:
		case KeyEvent.KEYCODE_MUTE:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_FOCUS:
		case KeyEvent.KEYCODE_HEADSETHOOK:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Drops the drawable callbacks of a view tree and empties its groups, so a finished screen
	 * lets go of its bitmaps.
	 */
	public static void unbindDrawables(View view) {
		if (view == null)
			return;
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)view;
			for (int i = 0; i < group.getChildCount(); i++)
				unbindDrawables(group.getChildAt(i));
			if (!(view instanceof AdapterView))
				group.removeAllViews();
		}
	}

	public static void hideVirtualKeyboard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && editText != null)
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void setSeparateLine(Context context, ArrayList<View> lines) {
		setLineHeight(lines, Math.max(1, dipToPixel(context, 0.5f)));
	}

	public static void setMemoLine(Context context, ArrayList<View> lines) {
		setLineHeight(lines, Math.max(1, dipToPixel(context, 1.0f)));
	}

	private static void setLineHeight(ArrayList<View> lines, int height) {
		for (View line : lines) {
			if (line == null || line.getLayoutParams() == null)
				continue;
			ViewGroup.LayoutParams params = line.getLayoutParams();
			params.height = height;
			line.setLayoutParams(params);
		}
	}

	// ---------------------------------------------------------------- double-tap guard

	public static boolean isButtonEnable() {
		return SystemClock.uptimeMillis() - m_lnButtonDisableTime >= BUTTON_GUARD_TIME;
	}

	public static void setButtonDisable() {
		m_lnButtonDisableTime = SystemClock.uptimeMillis();
	}

	public static void setButtonEnable() {
		m_lnButtonDisableTime = 0;
	}

	// ---------------------------------------------------------------- locale

	public static int getLocaleType(Locale locale) {
		if (locale == null)
			return LOCALE_DEFAULT;
		String lang = locale.getLanguage();
		String country = locale.getCountry();
		if ("ko".equals(lang))
			return LOCALE_KOREAN;
		if ("ja".equals(lang))
			return LOCALE_JAPANESE;
		if ("zh".equals(lang))
			return ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) ? LOCALE_CHINESE_TRADITIONAL : LOCALE_CHINESE_SIMPLIFIED;
		if ("ru".equals(lang) || "uk".equals(lang) || "bg".equals(lang) || "be".equals(lang) || "sr".equals(lang) || "mk".equals(lang) || "kk".equals(lang))
			return LOCALE_CYRILLIC;
		if ("el".equals(lang))
			return LOCALE_GREEK;
		if ("tr".equals(lang))
			return LOCALE_TURKISH;
		if ("iw".equals(lang) || "he".equals(lang))
			return LOCALE_HEBREW;
		if ("ar".equals(lang) || "fa".equals(lang))
			return LOCALE_ARABIC;
		if ("lt".equals(lang) || "lv".equals(lang) || "et".equals(lang))
			return LOCALE_BALTIC;
		if ("vi".equals(lang))
			return LOCALE_VIETNAMESE;
		return LOCALE_DEFAULT;
	}

	public static int getCurrentLocaleType(Resources res) {
		return getLocaleType(res.getConfiguration().locale);
	}

	/**
	 * The Windows (ANSI) code page that text files of a locale are usually written in, named as
	 * the charset menu of FileManagerMenuAdapter lists them.
	 */
	public static String getANSICharSet(int localeType) {
		switch (localeType) {
		case LOCALE_KOREAN:					return "windows-949";
		case LOCALE_JAPANESE:				return "windows-932";
		case LOCALE_CHINESE_SIMPLIFIED:		return "windows-936";
		case LOCALE_CHINESE_TRADITIONAL:	return "windows-950";
		case LOCALE_CYRILLIC:				return "windows-1251";
		case LOCALE_GREEK:					return "windows-1253";
		case LOCALE_TURKISH:				return "windows-1254";
		case LOCALE_HEBREW:					return "windows-1255";
		case LOCALE_ARABIC:					return "windows-1256";
		case LOCALE_BALTIC:					return "windows-1257";
		case LOCALE_VIETNAMESE:				return "windows-1258";
		default:							return "windows-1252";
		}
	}

	/**
	 * Relabels a dialog after a locale change: its OK button, and its title and message when
	 * showAlert(Context,int,int) made it.
	 */
	public static void onLocaleChanged(Context context, AlertDialog dialog) {
		int[] ids = m_oAlertIds.get(dialog);
		if (ids != null) {
			if (ids[0] != 0)
				dialog.setTitle(ids[0]);
			if (ids[1] != 0)
				dialog.setMessage(context.getString(ids[1]));
		}
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if (button != null)
			button.setText(R.string.cm_btn_ok);
	}

	// ---------------------------------------------------------------- tool tips and alerts

	/** Shows the label of an action-bar button just below the title bar, at the button. */
	public static void showActionBarToolTip(Activity activity, View titleLayout, View anchor, int resId) {
		int[] title = new int[2];
		titleLayout.getLocationInWindow(title);
		showToolTip(activity, anchor, resId, title[1] + titleLayout.getHeight());
	}

	/** Slide-show buttons sit at the bottom or the side: the label goes above the button. */
	public static void slideshowToolTip(Activity activity, View mainLayout, View anchor, int resId, boolean portrait) {
		int[] pos = new int[2];
		anchor.getLocationInWindow(pos);
		showToolTip(activity, anchor, resId, portrait ? pos[1] - anchor.getHeight() : pos[1] + anchor.getHeight());
	}

	/** The text-to-speech bar is at the bottom of the screen: the label goes above it. */
	public static void showTTSbarToolTip(Activity activity, View ttsBar, View anchor, int resId) {
		int[] bar = new int[2];
		ttsBar.getLocationInWindow(bar);
		showToolTip(activity, anchor, resId, bar[1] - anchor.getHeight());
	}

	public static void slideManagerShowToolTip(Activity activity, View anchor, int resId) {
		int[] pos = new int[2];
		anchor.getLocationInWindow(pos);
		showToolTip(activity, anchor, resId, pos[1] + anchor.getHeight());
	}

	private static void showToolTip(Context context, View anchor, int resId, int y) {
		int[] pos = new int[2];
		anchor.getLocationInWindow(pos);
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.LEFT, Math.max(0, pos[0]), Math.max(0, y));
		toast.show();
	}

	/** Shows a message with an OK button; a title id of 0 shows none. */
	public static AlertDialog showAlert(Context context, int titleId, int messageId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, CMModelDefine.I.DIALOG_THEME());
		if (titleId != 0)
			builder.setTitle(titleId);
		builder.setMessage(messageId);
		builder.setPositiveButton(R.string.cm_btn_ok, null);
		AlertDialog dialog = builder.create();
		m_oAlertIds.put(dialog, new int[] { titleId, messageId });
		dialog.show();
		return dialog;
	}

	/** Shows a message with an OK button; an empty title shows none. */
	public static AlertDialog showAlert(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, CMModelDefine.I.DIALOG_THEME());
		if (title != null && title.length() > 0)
			builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.cm_btn_ok, null);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	// ---------------------------------------------------------------- network

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWiFiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * The cloud connection prompt applies while the model asks for it and the user has not yet
	 * allowed network use (preference 18, set when the prompt is accepted).
	 */
	public static boolean isShowCloudConnectionPopup(Context context) {
		return CMModelDefine.B.SHOW_USE_NETWORK_POPUP()
				&& !RuntimeConfig.getInstance().getBooleanPreference(context, 18, false);
	}

	// ---------------------------------------------------------------- packages

	public static boolean isInstalled(Context context, String packageName) {
		if (packageName == null)
			return false;
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * True when the installed package is older than the given version code (or not installed).
	 */
	public static boolean isFormerVersion(Context context, String packageName, int versionCode) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return info.versionCode < versionCode;
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * Version code of a plug-in package shipped in the assets' apk folder; -1 when unreadable.
	 */
	public static int getCloudAPKVersion(Context context, String apkName) {
		File apk = new File(context.getCacheDir(), apkName);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getAssets().open("apk/" + apkName);
			out = new FileOutputStream(apk);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			out.close();
			out = null;
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
			return info == null ? -1 : info.versionCode;
		} catch (Exception e) {
			CMLog.e(TAG, "getCloudAPKVersion " + apkName + " : " + e.toString());
			return -1;
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
			apk.delete();
		}
	}

	/**
	 * Running inside a Knox container.
	 */
	public static boolean isKnoxMode(Context context) {
		return context.getPackageName().startsWith(KNOX_PACKAGE_PREFIX);
	}

	public static boolean isEnableMultiWindowDevice(Context context) {
		return Build.VERSION.SDK_INT >= 24;
	}

	/**
	 * True when a gallery picker can be started. When the only picker is switched off, its app
	 * settings are opened (request 63) so the user can turn it on, and false is returned.
	 */
	public static boolean isImagePickEnable(Activity activity) {
		Intent pick = new Intent(Intent.ACTION_PICK);
		pick.setType("image/*");
		PackageManager pm = activity.getPackageManager();
		if (pm.resolveActivity(pick, 0) != null)
			return true;
		List<ResolveInfo> all = pm.queryIntentActivities(pick, PackageManager.MATCH_DISABLED_COMPONENTS);
		for (ResolveInfo info : all) {
			if (!info.activityInfo.applicationInfo.enabled) {
				Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", info.activityInfo.packageName, null));
				activity.startActivityForResult(settings, 63);
				return false;
			}
		}
		return true;
	}

	/**
	 * An intent picking an image or a video; null when nothing can answer it.
	 */
	public static Intent getImageVideoContentIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		if (context.getPackageManager().resolveActivity(intent, 0) == null)
			return null;
		return intent;
	}

	// ---------------------------------------------------------------- files and MIME

	/**
	 * What the media store knows of a file: a media row (image 1, audio 2, video 3, other file 4)
	 * gives id, table and content URI; otherwise mediaType stays 0 and the MIME type comes from
	 * the extension. fileUri is always set. Null for a null path.
	 */
	public static CMDefine.MimeInfo getMimeInfo(Context context, String path) {
		if (path == null)
			return null;
		if (path.startsWith("file://"))
			path = Uri.parse(path).getPath();

		CMDefine.MimeInfo info = new CMDefine.MimeInfo();
		if (path.startsWith("content://")) {
			info.contentUri = Uri.parse(path);
			info.fileUri = info.contentUri;
			info.mimeType = context.getContentResolver().getType(info.contentUri);
			return info;
		}
		info.fileUri = Uri.fromFile(new File(path));

		Uri[] tables = { MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CMModelDefine.getDocumentURI() };
		for (int i = 0; i < tables.length; i++) {
			if (tables[i] == null)
				continue;
			Cursor c = null;
			try {
				c = context.getContentResolver().query(tables[i], new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE },
						MediaStore.MediaColumns.DATA + "=?", new String[] { path }, null);
				if (c != null && c.moveToFirst()) {
					info.id = c.getLong(0);
					info.mimeType = c.getString(1);
					info.mediaType = i + 1;
					info.mediaUri = tables[i];
					info.contentUri = ContentUris.withAppendedId(tables[i], info.id);
					break;
				}
			} catch (Exception e) {
				CMLog.e(TAG, "getMimeInfo : " + e.toString());
			} finally {
				if (c != null)
					c.close();
			}
		}

		if (info.mimeType == null) {
			int dot = path.lastIndexOf('.');
			if (dot >= 0 && dot > path.lastIndexOf('/'))
				info.mimeType = FileUtils.getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
		}
		return info;
	}

	/**
	 * A view intent handing a file the app can't open to another app; null when its type is
	 * unknown.
	 */
	public static Intent getUnknownIntent(Context context, String path, String mimeType) {
		CMDefine.MimeInfo info = getMimeInfo(context, path);
		if (info == null)
			return null;
		if (mimeType == null)
			mimeType = info.mimeType;
		if (mimeType == null)
			return null;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(info.mediaType >= 1 && info.mediaType <= 3 ? info.contentUri : info.fileUri, mimeType);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	public static int getBitmapOfWidth(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		return opts.outWidth;
	}

	public static int getBitmapOfHeight(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		return opts.outHeight;
	}

	/** The rotation in degrees (0, 90, 180, 270) stored in an image's EXIF orientation tag. */
	public static int getExifOrientation(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:	return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:	return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:	return 270;
			default:									return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/** The bitmap turned clockwise by degrees; the original when there is nothing to turn or no memory. */
	public static Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
		if (bitmap == null || degrees % 360 == 0)
			return bitmap;
		Matrix m = new Matrix();
		m.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		try {
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
			if (rotated != bitmap)
				bitmap.recycle();
			return rotated;
		} catch (OutOfMemoryError e) {
			return bitmap;
		}
	}

	/** Empties a cache folder: the app's own cache when dir is null. */
	public static void clearCache(Context context, File dir) {
		File target = dir != null ? dir : context.getCacheDir();
		if (target == null || !target.isDirectory())
			return;
		File[] files = target.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.isDirectory())
				FileUtils.deleteDirectory(f, true);
			else
				f.delete();
		}
	}

	// ---------------------------------------------------------------- misc

	/**
	 * True when recovery is on (preference 16) and the auto-save folder holds a document.
	 */
	public static boolean isDocumentRecovery(Context context) {
		if (!RuntimeConfig.getInstance().getBooleanPreference(context, 16, true))
			return false;
		File[] files = new File(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH).listFiles();
		return files != null && files.length > 0;
	}

	public static boolean isICS() {
		return Build.VERSION.SDK_INT >= 14;
	}

	public static boolean isHoneyComb() {
		return Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 14;
	}

	/**
	 * The numbers of the bits set in a printer's error state, lowest first, as text.
	 */
	public static List<String> BitCheck(int state) {
		List<String> bits = new ArrayList<String>();
		for (int i = 0; i < 32; i++) {
			if ((state & (1 << i)) != 0)
				bits.add(String.valueOf(i));
		}
		return bits;
	}

	/**
	 * Picks one engine's entry from a text-to-speech setting listed as "engine:value,engine:value".
	 */
	public static String parseEnginePrefFromList(String prefValue, String engineName) {
		if (prefValue == null || prefValue.length() == 0)
			return null;
		for (String value : prefValue.split(",")) {
			int delimiter = value.indexOf(':');
			if (delimiter > 0 && value.substring(0, delimiter).equals(engineName))
				return value.substring(delimiter + 1);
		}
		return null;
	}
}
