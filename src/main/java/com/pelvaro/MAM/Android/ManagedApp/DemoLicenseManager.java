/*
 * Decides whether demo mode was activated with a PIN and is still within a 30-day period, and
 * builds small views showing the app's icon and label. A license record holds a PIN and an expiry
 * in wall-clock milliseconds. It is looked up first in an in-memory cache, then in an
 * AES-encrypted file in the public Documents directory, then in private SharedPreferences, and the
 * first valid one is cached and written to the file. activate compares the PIN's SHA-256 hash with
 * a stored value and, on a match, stores a new record in both places. All state is static and
 * shared across the process.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaro.mdx.crypto.AesStreamCipher;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/**
 * Class which holds information as to whether the WorxDemo app has been activated or not.
 */
public class DemoLicenseManager {
	static String                logTag                 = "MDX-Activate";
	static String                prefsName              = "ctxmam_activated";
	static String                prefsKeyPin            = "pin";
	static String                prefsKeyExpires        = "expires";

	static int                   trialDays              = 30 ;
	/**
	 * 30 days is 2592000000 ms.
	 */
	static long                  trialPeriodMillis      = TimeUnit.DAYS.toMillis(trialDays);
	/**
	 * Base64 text of the SHA-256 digest that isPinValid compares against.
	 */
	static String                expectedPinHash        = "Dnh13x2AS/x5t9FG48ySnTFk0VuRJnc81GQ5SFO8Apk=";
	static MessageDigest         sha256Digest;

	static String                licenseFolderName      = "Citrix";
	static String                licenseFileName        = "demo.lic";

	static String                cipherAlias            = "com.pelvaro.demomode";
	/**
	 * Used with cipherAlias to build the AesStreamCipher both when reading and when writing the
	 * license file, so a file can be read only with the same pair that wrote it.
	 */
	static String                cipherPassphrase       = "PLACEHOLDER_CIPHER_PASSPHRASE";

	// last license record found to be valid
	static LicenseRecord cachedLicense;

	/**
	 * Inflates the ctxmam_appicon layout and assumes its first child is a TextView, which gets the
	 * app label.
	 */
	public static View buildAppIconView(Activity parent) {
		// Instantiate a view
		final AppInfoHolder app = loadAppInfo(parent);
		final LinearLayout licenseWrapper =
			(LinearLayout) ((LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				       .inflate(RHelper.ctxmam_appicon(), null);
		((TextView)licenseWrapper.getChildAt(0)).setText(app.label);
		return licenseWrapper;
	}

	public static File getLicenseFile() {
		// Documents/<licenseFolderName>/demo.lic on external storage, outside the app's private
		// directories.
		File parent = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), licenseFolderName);
		return new File(parent, licenseFileName);
	}

	/**
	 * The cached record is rechecked on every call, since its expiry can pass. A failed cache
	 * check reads the file, then the preferences. A valid record found there is cached and
	 * rewritten to the file, so a record known only to the preferences gets its file copy back.
	 */
	public static boolean isLicenseValid(Context context) {
		boolean valid = false;
		LicenseRecord rec;

		if (cachedLicense != null) {
			valid = isRecordValid(cachedLicense);
		}

		if (!valid) {
			// check the SD card first, then the shared prefs
			rec = readLicenseFile();

			valid = isRecordValid(rec);

			if (!valid) {
				rec = loadRecord(context);
				valid = isRecordValid(rec);
			}

			if (valid) {
				cachedLicense = rec;
				writeLicenseFile(rec);
			}
		}

		return valid;

	}

	/**
	 * Returns false and stores nothing when the PIN hash does not match.
	 */
	public static boolean activate(Context context, String pin) {
		boolean valid = false;
		if (isPinValid(pin)) {
			valid = true;
			saveActivation(context, pin);
		}
		return valid;
	}

	/**
	 * Valid only if the PIN matches and the expiry lies between now and now plus one trial period.
	 * Example: activated at T with expiry T+30d, it is valid at T+10d and expired at T+31d. An
	 * expiry more than 30 days ahead is rejected as well.
	 */
	private static boolean isRecordValid(LicenseRecord rec) {
		boolean valid = false;
		if (rec != null) {
			if (!isPinValid(rec.pin)) {
				CtxLog.Warning(logTag, "WorxDemo pin invalid");
			}
			else if ((rec.expiryTime < System.currentTimeMillis()) ||
			         (rec.expiryTime > (System.currentTimeMillis() + trialPeriodMillis))) {
				CtxLog.Warning(logTag, "WorxDemo period has expired");
			}
			else {
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * Synchronized because the one digest instance is created lazily, then reset and reused. If
	 * SHA-256 is unavailable, every PIN is invalid. The PIN bytes use the default charset.
	 */
	private static synchronized boolean isPinValid(String pin) {
		if (sha256Digest == null) {
			try {
				sha256Digest = MessageDigest.getInstance("SHA-256");
			}
			catch (NoSuchAlgorithmException e) {}
		}

		boolean valid = false;
		if (sha256Digest != null) {
			sha256Digest.reset();
			byte[] digest = sha256Digest.digest(pin.getBytes());
			// Flag 0 is Base64.DEFAULT, which appends a line break; trim removes it before the
			// compare.
			String encoded = Base64.encodeToString(digest, 0).trim();
			valid = expectedPinHash.equals(encoded);
		}

		return valid;
	}

	/**
	 * The app's own icon, for screens that have no app-specific drawable.
	 */
	public static Drawable getFallbackDrawable(Activity parent) {
		AppInfoHolder info = loadAppInfo(parent);
		// Null when the package lookup in loadAppInfo fails.
		return info != null ? info.icon : null;
	}

	/**
	 * The app's icon above its name, for screens that have no app-specific view.
	 */
	public static View getFallbackView(Activity parent) {
		AppInfoHolder info = loadAppInfo(parent);
		if (info == null) {
			return null;
		}
		TextView view = new TextView(parent);
		view.setText(info.label);
		view.setGravity(Gravity.CENTER);
		// Puts the icon above the text.
		view.setCompoundDrawablesWithIntrinsicBounds(null, info.icon, null, null);
		return view;
	}

	public static Drawable getActivateDrawable(Activity parent) {
		return parent.getDrawable(RHelper.ctxmam_activateDrawable());
	}

	/**
	 * @param parent
	 * @return the name and icon of this app
	 */
	private static AppInfoHolder loadAppInfo(Context parent) {
		// Returns null if the package manager cannot find this app's own package.
		final PackageManager pm = parent.getPackageManager();
		AppInfoHolder info = null;

		try {
			final String packageName = parent.getPackageName();
			final ApplicationInfo ai = pm.getApplicationInfo(packageName, 0 /* no flags */);
			
			final Drawable icon = pm.getApplicationIcon(packageName);
			info = new AppInfoHolder();
			info.icon = icon;
			info.label = pm.getApplicationLabel(ai);
			
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		return info;
	}

	/**
	 * @return whether the SD card has been mounted and is readable
	 */
	private static boolean isExternalStorageReadable() {
		// A read-only mount counts as readable; writeLicenseFile needs a writable mount.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * @return the license record stored in an SD card
	 */
	private static LicenseRecord readLicenseFile() {
		// Returns null when storage is unreadable, the file is missing or empty, or decryption or
		// parsing throws (which is logged). At most the first 128 bytes are read, in one call, and
		// decrypted as one chunk, so the encrypted record has to fit in that length.
		if (isExternalStorageReadable()) {
			File file = getLicenseFile();
			if (file.exists()) {
				try {
					int len;
					FileInputStream fis = new FileInputStream(file);
					byte[] readHeader = new byte[128];
					if ((len = fis.read(readHeader, 0, readHeader.length)) > 0) {
						AesStreamCipher cipher = new AesStreamCipher(cipherAlias, cipherPassphrase.getBytes());
						cipher.initKeys(Cipher.DECRYPT_MODE, 0);
						byte[] buf = new byte[128];
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						cipher.decryptChunk(readHeader, len, buf, 0, baos);
						cipher.finish(baos);

						// Parses the two-line PIN and expiry form written by
						// LicenseRecord.toBytes.
						LicenseRecord rec = LicenseRecord.fromBytes(baos.toByteArray());
						baos.close();

						return rec;
					}
				}
				catch (Exception e) {
					CtxLog.Error(logTag, "Failed to read from shared file = "+e.getMessage());
				}
			}
		}
		else {
			CtxLog.Warning(logTag, "Failed to check WorxDemo license as external storage cannot be read");
		}
		return null;
	}

	/**
	 * saves the results of the activation to local storage (sharepreferences)
	 * and to the public Shared space (if writable).
	 */
	private static void saveActivation(Context context, String pin) {
		// The cache is set before the writes, so isLicenseValid sees the new record at once; apply
		// saves the preferences asynchronously.
		long expiry = System.currentTimeMillis() + trialPeriodMillis;
		cachedLicense = new LicenseRecord();
		cachedLicense.pin = pin;
		cachedLicense.expiryTime = expiry;
		SharedPreferences sharedprefs = context.getSharedPreferences( prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedprefs.edit();
		ed.putString( prefsKeyPin, pin);
		ed.putLong( prefsKeyExpires, expiry);
		ed.apply();
		writeLicenseFile(cachedLicense);
	}

	/**
	 * @param rec license record to write to SD card
	 */
	private static void writeLicenseFile(LicenseRecord rec) {
		try {
			// Writing needs a writable mount; all failures, including a missing directory, are
			// only logged.
			if (isExternalStorageMounted()) {
				File sharedFile = getLicenseFile();
				File parent = sharedFile.getParentFile();
				
				if (!parent.exists() && !parent.mkdirs()) {
					CtxLog.Warning(logTag, "Failed to create directory structure = " + parent.getAbsolutePath());
				}
				
				if (parent.exists()) {
					byte[] rawData = rec.toBytes();
					ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
					FileOutputStream fos = new FileOutputStream(sharedFile);
					AesStreamCipher cipher = new AesStreamCipher(cipherAlias, cipherPassphrase.getBytes());
					cipher.encryptStream(bais, fos, 0);
					fos.flush();
					fos.close();
					bais.close();
				}
			}
			else {
				CtxLog.Warning(logTag, "Failed to save WorxDemo license due to RO external storage");
			}
		}
		catch (Exception e) {
			CtxLog.Error(logTag, "Failed to write to shared file = "+e.getClass().getName());
			e.printStackTrace();
		}
	}

	/**
	 * @return whether the SD card has been mounted
	 */
	private static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * @param context current context
	 * @return copy of the stored license record
	 */
	private static LicenseRecord loadRecord(Context context) {
		// Null when no PIN is stored; a missing expiry reads as 0, which isRecordValid treats as
		// expired.
		LicenseRecord rec = null;
		SharedPreferences sharedprefs = context.getSharedPreferences( prefsName, Context.MODE_PRIVATE);
		if (sharedprefs.contains( prefsKeyPin)) {
			rec = new LicenseRecord();
			rec.pin = sharedprefs.getString( prefsKeyPin, null);
			rec.expiryTime = sharedprefs.getLong( prefsKeyExpires, 0);
		}
		return rec;
	}
}
