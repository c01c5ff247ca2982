/*
 * Sets up transparent file encryption through the native CtxTFE library and hands it per-vault
 * path lists and keys. enableEncryption loads the library, sets FIPS mode, enables TFE for the
 * running SDK level, sets file encryption version 2 and can build the "static" vault.
 * enablePublicPrivateVaults then reads policy strings, builds inclusion and exclusion lists for
 * the "private" and "public" vaults, and parses access-limit entries for external and virtual
 * storage. Every vault, key and limit reaches the library through native methods, so the library
 * must be loaded before those calls. updateVaults later re-sends only the two vault keys.
 */
package com.pelvaro.mdx.lib;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MDXTransparentFileEnc {
	/**
	 * Fixed patterns, in regular-expression form, that buildPathList places ahead of the policy's
	 * private exclusions; those starting with ^ are anchored at the start, the others match a
	 * suffix or a fragment. Several of them (shared_prefs, the crashlytics folders, the CtxLogs
	 * folders) are the same folders enableStaticVault lists for the static vault, and
	 * "^files/CtxTFE_Temp" matches the folder named by FOLDER_CTX_TFE_TEMP.
	 */
	private static final String[] privateExclusionPatterns = { "^lib/",
			"^app_dx/", "^app_dex/(.)+.jar$", "^app_outdex/(.)+.dex$",
			"^code_cache/secondary-dexes/(.)+.dex$",
			"^code_cache/secondary-dexes/(.)+.apk.classes[0-9]+.zip$",
			"shaders_cache$",
			"^app_CtxLogs/",
			"/CtxLogs/",
			"^shared_prefs/",
			"^files/com.crashlytics.sdk.android/",
			"^files/.TwitterSdk/v/com.crashlytics.sdk.android",
			"^files/CtxTFE_Temp"};
			
	/**
	 * Default exclusions for the public vault, placed ahead of the app's own Android/data pattern
	 * and the policy's entries.
	 */
	private static final String[] publicExclusionPatterns = { "^\\.deviceid$",
		"/android_asset/", "/android_res/" };
	
	/**
	 * Holds the result of the native enableVault call for the static vault; it is written only in
	 * enableStaticVault.
	 */
	private static boolean staticVaultEnabled = false;
	
	/**
	 * Joins the base key name to a key type in getVaultKey, e.g. "Mam_Encryption_Key2" + this +
	 * "secgroup:sales".
	 */
	public final static String ENCRYPTION_SECURITY_GROUP_PREFIX = "-vault-";

	public final static int ENCRYPTION_VERSION1 = 1;
	/**
	 * Version 2 is used for the file encryption version, for every key derivation and as the
	 * private vault's last enableVault argument; version 1 is passed only for the static vault.
	 */
	public final static int ENCRYPTION_VERSION2 = 2;
	
	/**
	 * Drops the last component of getExternalFilesDir(null) and keeps a trailing separator, e.g.
	 * "/storage/emulated/0/Android/data/pkg/files" becomes
	 * "/storage/emulated/0/Android/data/pkg/". Returns null when the platform reports no external
	 * files directory.
	 */
	private static final String getExternalFilesParentPath(Context context)
	{
		File externalFilesDir = context.getExternalFilesDir(null);
		String externalFiles = externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
		String externalFilesParent = null;
		if(externalFiles != null)
			externalFilesParent =  externalFiles.substring(0, externalFiles.lastIndexOf(File.separator))
				+ File.separator;
		return externalFilesParent;
	}
	
	private static String nullToEmpty(String str)
	{
		return str == null ? "" : str;
	}
	/**
	 * Builds the private vault from the app's internal data folder and its external per-app
	 * folder, plus their alternate spellings. A policy value of "Disabled" returns before anything
	 * is built. Any other value is passed to getKeyForType, which returns null unless it is
	 * "SecurityGroup" or "Application", and the resulting key is handed to enableVault unchanged.
	 */
	private static final void enablePrivateVault(String encryption, Context context, String exclusionList, EncryptionParams params) {
		if ("Disabled".equals(encryption)) {
			return;
		}
		List<String> inclusionListTemp = new ArrayList<String>();

		CtxLog.Info("MDX-TFE", "context - " + context);
		CtxLog.Info("MDX-TFE", "context.getFilesDir - " + context.getFilesDir());
		CtxLog.Info("MDX-TFE", "context.getFilesDir.getAbsolutePath - "
				+ context.getFilesDir().getAbsolutePath());
		
		// Gets the dir above the files folder
		String filesDirParent = context.getFilesDir().getAbsolutePath();
		// Cuts the "files" component, e.g. "/data/user/0/pkg/files" becomes "/data/user/0/pkg/".
		filesDirParent = filesDirParent.substring(0, filesDirParent.lastIndexOf(File.separator)) + File.separator;
		inclusionListTemp.add(filesDirParent);
		
		// The canonical form can differ when the path passes through a symbolic link; it is
		// compared only with the first entry, and on IOException only the absolute form stays in
		// the list.
		try { //Also add the canonical path when it differs
			filesDirParent = context.getFilesDir().getCanonicalPath();
			filesDirParent = filesDirParent.substring(0, filesDirParent.lastIndexOf(File.separator)) + File.separator;
			if (!inclusionListTemp.get(0).equals(filesDirParent))
				inclusionListTemp.add(filesDirParent);
		} catch (IOException e) {
			CtxLog.Error("MDX-TFE", "Unable to add private app storage to encryption path list. The private folder will not be encrypted."); //$NON-NLS-1$
		}
		
		// Check if externalfiles parent folder exists on the phone, if so add
		// it to the list of paths.
		String externalFilesParent = getExternalFilesParentPath(context);
		if (externalFilesParent != null) {
			inclusionListTemp.add(externalFilesParent);
			
			//Emulated storage is also reachable through its legacy path
			if (externalFilesParent.toLowerCase().matches("/storage/emulated/[0-9]*/.*")){
				int first = externalFilesParent.indexOf('/');
				int second = externalFilesParent.indexOf('/',first + 1);
				int third = externalFilesParent.indexOf('/',second + 1);
				int fourth = externalFilesParent.indexOf('/', third + 1);
				String legacyPath =  externalFilesParent.substring(0, third + 1) + "legacy" + externalFilesParent.substring(fourth); 
				
				CtxLog.Info("MDX-TFE", "pES = " + externalFilesParent);
				CtxLog.Info("MDX-TFE", "lP = " + legacyPath);
				inclusionListTemp.add(legacyPath);
			}
		}
		
		String[] inclusionList = new String[inclusionListTemp.size()];
		inclusionListTemp.toArray(inclusionList);
		
		// File path list of exclusions
		String[] exclusions = buildPathList(exclusionList, privateExclusionPatterns, true);
		// The raw, unsplit policy string is also passed to ManagedAppHelper.removeEntry.
		ManagedAppHelper.removeEntry(exclusionList);
		
		byte[] keyMaterial = getKeyForType(params, context, encryption);

		CtxLog.Info("MDX-TFE", "~~~~~Enabling privateVaults~~~~~");
		// File path list of inclusions
		CtxLog.Info("MDX-TFE", "PositiveFilePaths ");
		for (int i = 0; i < inclusionList.length; i++) {
			CtxLog.Info("MDX-TFE", inclusionList[i]);
		}
		CtxLog.Info("MDX-TFE", "NegativeFilePaths :- ");
		for (int j = 0; j < exclusions.length; j++) {
			CtxLog.Info("MDX-TFE", exclusions[j]);
		}
		CtxLog.Info("MDX-TFE", "VaultName - private");
		enableVault(inclusionList, exclusions, "private", keyMaterial, ENCRYPTION_VERSION2);
	}

	/**
	 * Covers every storage root found by getAllStoragePaths, excluding the app's own external
	 * folder. A policy value of "Disabled" returns at once; other values go through getKeyForType.
	 * The migration string picks the last enableVault argument through getMigrationPolicy.
	 */
	private static final void enablePublicVault(String encryption, Context context, String exclusionList, String migration, EncryptionParams params) {
		if ("Disabled".equals(encryption))
			return;

		ArrayList<String> storagePaths = getAllStoragePaths();
		String[] inclusionList = new String[storagePaths.size()];
		storagePaths.toArray(inclusionList);

		// File path list of exclusions
		String externalFilesParent = getExternalFilesParentPath(context);
		if(externalFilesParent != null){
			// The lowercase search finds the folder whatever its case, and the pattern keeps the
			// original case from that index. For "/storage/emulated/0/Android/data/pkg/" the
			// prepended entry is "^Android/data/pkg/".
			int index = externalFilesParent.toLowerCase().indexOf("android/data");
			if(index != -1){
				String pattern = "^"+externalFilesParent.substring(
						index);
				// When the policy list is empty this leaves a trailing comma, and buildPathList
				// drops the empty piece after it.
				exclusionList = pattern + "," + exclusionList;
			}
		}
		// cleanup=false, so the public list is not passed to ManagedAppHelper.
		String[] exclusions = buildPathList(exclusionList, publicExclusionPatterns, false);

		byte[] keyMaterial = getKeyForType(params, context, encryption);

		CtxLog.Info("MDX-TFE", "~~~~~Enabling publicVaults~~~~~");
		// File path list of inclusions
		CtxLog.Info("MDX-TFE", "PositiveFilePaths - ");
		for (int i = 0; i < inclusionList.length; i++) {
			CtxLog.Info("MDX-TFE", "inclusion[" + i + "] -> " + inclusionList[i]);
		}
		CtxLog.Info("MDX-TFE", "NegativePaths - ");
		for (int i = 0; i < exclusions.length; i++) {
			CtxLog.Info("MDX-TFE", "exclusion[" + i + "] -> " + exclusions[i]);
		}
		CtxLog.Info("MDX-TFE", "PackageName - public");
		CtxLog.Info("MDX-TFE", "MigrationPolicy - " + migration);
		int migrationPolicy = getMigrationPolicy(migration);
		enableVault(inclusionList, exclusions, "public", keyMaterial,
				migrationPolicy);
	}

	/**
	 * Runs three steps in order and stops at the first failure: load the library, set FIPS mode (a
	 * native call, so it needs the library), then enableTFE with Build.VERSION.SDK_INT. An
	 * exception from enableTFE is logged and reported as false rather than thrown.
	 */
	private static boolean initializeEncryption() {
		boolean libraryLoaded = loadLibrary();

		if (!libraryLoaded ) {
			return libraryLoaded;
		}		
		
		if (setupFips() == false)
		{
			return false;
		}

		try
		 {
			int res = Build.VERSION.SDK_INT;

			libraryLoaded = enableTFE(res);
			if (libraryLoaded == false) 
			{
				Log.e("MDX-TFE", "Unable to initialize TFE");
			}
		} 
		catch (Exception e) 
		{
			Log.e("MDX-TFE", "Unable to enable TFE " + e.toString());
			libraryLoaded = false;
		}

		return libraryLoaded;
	}

	/**
	 * Looks up the stored half of a key in params.bundle under "Mam_Encryption_Key2", with
	 * "-vault-" + type appended when type is non-null, and derives the full key with
	 * MDXEncryption.getUnhashedEncryptionKey using the same type and version 2. Returns null when
	 * the bundle has no entry for that name.
	 */
	private static byte[] getVaultKey(EncryptionParams params, Context context, String type) {
		String key = "Mam_Encryption_Key" + ENCRYPTION_VERSION2;
		if (type != null) {
			key += ENCRYPTION_SECURITY_GROUP_PREFIX + type;
		}

		byte[] keyMaterial = null;
		byte[] firstHalfOfKey = params.bundle.getByteArray(key);

		if (firstHalfOfKey != null) {
			keyMaterial = MDXEncryption.getUnhashedEncryptionKey(type, firstHalfOfKey, context, ENCRYPTION_VERSION2);
		} else {
			CtxLog.Error("MDX-TFE", "Failed to get first Half of key"); //$NON-NLS-1$
		}
		return keyMaterial;
	}

	/**
	 * Builds a list with the non-blank fixed patterns first, then the comma-separated folders
	 * trimmed with blanks dropped, e.g. " a, ,b " adds "a" and "b". Duplicates are kept. folders
	 * must be non-null because split is called on it. With cleanup set, the full list is passed to
	 * ManagedAppHelper.removeEntries before it is returned.
	 */
	private static String[] buildPathList(String folders, String[] excludePaths, boolean cleanup) {
		ArrayList<String> entries = new ArrayList<String>();
		if (excludePaths != null) {
			for (String path : excludePaths) {
				path = path.trim();
				if (path.length() > 0) {
					entries.add(path);
				}
			}
		}
		
		String[] foldersArray = folders.split(",");
		for (String folder : foldersArray) {
			folder = folder.trim();
			if (folder.length() > 0) {
				entries.add(folder);
			}
		}

		if (cleanup) {
			com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper
					.removeEntries(entries);
		}
		
		int len = entries.size();
		String[] list = new String[len];
		entries.toArray(list);
		return list;
	}

	/**
	 * Appends a separator only when one is missing: "/sdcard" becomes "/sdcard/", "/sdcard/" and
	 * "" come back unchanged. A null path throws at isEmpty.
	 */
	private static String withTrailingSeparator(String path) {
		return path.isEmpty() || File.separator.equals(path.substring(path.length() - 1)) ? path
				: path + File.separator;
	}
	
	/**
	 * Returns false only when initializeEncryption fails. A failure to set the encryption version
	 * or to build the static vault is logged and the method still returns true. The vault methods
	 * below call native code, so this has to succeed first.
	 */
	public static boolean enableEncryption(Context context, boolean enableStaticVault)
	{
		if (!initializeEncryption())
		{
			Log.e("MDX-TFE","Failed to initialize Encryption (error 1)");
			return false;
		}
	
		try
		{
			setFileEncryptionVersion(ENCRYPTION_VERSION2);
		} 
		catch (Exception e) 
		{
			Log.e("MDX-TFE","Failed to set file encryption version");
		}
		
		if (enableStaticVault)
		{
			try
			{
				// Exceptions here, including a failing key derivation or native call, are logged
				// so they don't stop the method from returning true.
				enableStaticVault(context);
			}  
			catch (Exception e)
			{
				Log.e("MDX-TFE","Failed to enable static vault", e);
			}			
		}
		
		return true;
	}
	
	public static void enablePublicPrivateVaults(Context context, EncryptionParams params)
	{
		PolicyParser policy = params.policyParser;

		// Every policy string is reduced to "" when missing, so the vault builders compare against
		// "Disabled" and split lists without a null check.
		String encryption = nullToEmpty(policy
				.getString("PrivateFileEncryptionEnum"));
		String exclusion = nullToEmpty(policy
				.getString("PrivateFileEncryptionExcludeList"));

		// File Access Permission for Public File
		String accessLimits = nullToEmpty(policy
				.getString("PublicFileAccessLimitsList"));

		String pubEncryption = policy.getString("PublicFileEncryptionEnum");
		String pubExclusion = policy
				.getString("PublicFileEncryptionExcludeList");
		String pubMigration = policy
				.getString("PublicFileEncryptionMigrationEnum");
		
		pubEncryption = nullToEmpty(pubEncryption);
		pubExclusion = nullToEmpty(pubExclusion);
		pubMigration = nullToEmpty(pubMigration);
		accessLimits = nullToEmpty(accessLimits);
		
		try
		{
			// Log level failure is only logged; vault setup still runs.
			setLogLevel(policy.getInt("DefaultLoggerLevel"));
		}
		catch (Exception e)
		{
			CtxLog.Error("MDX-TFE", "Failed to set TFE log level", e);
		}
		
		// Each stage has its own catch, so a failed private vault doesn't stop the public vault or
		// the access limits. Catch blocks for Exception don't catch Error, so the outer catch
		// handles UnsatisfiedLinkError from a native call when the library isn't linked.
		try 
		{
			try
			{
				enablePrivateVault(encryption, context, exclusion, params);
			}
			catch (Exception e)
			{
				CtxLog.Error("MDX-TFE", "Failed to enable private vaults", e);
			}
			
			try
			{
				enablePublicVault(pubEncryption, context, pubExclusion, pubMigration, params);
			}
			catch (Exception e)
			{	
				CtxLog.Error("MDX-TFE", "Failed to enable public vaults", e);
			}
			
			try
			{	
				applyAccessPermissions(accessLimits);
			}
			catch (Exception e)
			{	
				CtxLog.Error("MDX-TFE", "Failed to set file access permissions", e);
			}
		} catch (UnsatisfiedLinkError e) {
			CtxLog.Error("MDX-TFE", " Could not load libraries - crypto and CtxTFE");
		}
	}
	
	/**
	 * Builds the static vault from fixed folders under the app data directory, with a key derived
	 * from the package name plus "static" rather than from the policy bundle. The two log folders
	 * and the "^tmp/" exclusion are added only when the EncryptLogs policy is on; otherwise
	 * exclusions stays null. The paths are also passed to ManagedAppHelper.addEntries before
	 * enableVault runs, and the result is stored in staticVaultEnabled.
	 */
	private static final void enableStaticVault(Context context)
	{
		Log.i("MDX-TFE", "~~~~~Enabling staticVault~~~~~");
		
		// getParent has no trailing separator, e.g. "/data/user/0/pkg", so each suffix begins with
		// "/".
		String pkgName = context.getFilesDir().getParent();
		ArrayList<String> pathList = new ArrayList<String>();
		
		pathList.add(pkgName + "/shared_prefs/");
		pathList.add(pkgName + "/files/com.crashlytics.sdk.android/");
		pathList.add(pkgName + "/files/.TwitterSdk/v/com.crashlytics.sdk.android");
	
		String[] exclusions = null;
		if(PolicyManager.isPolicyEnabled("EncryptLogs"))
		{
			pathList.add(pkgName + "/CtxLogs/");
			pathList.add(pkgName + "/app_CtxLogs/");
			exclusions = new String[] {"^tmp/"};
		}
		
		com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper.addEntries(pathList);
		String itemWithFilePrefix = context.getPackageName() + "static";
		byte[] keyMaterial = 
				MDXEncryption.getUnhashedEncryptionKey("static", itemWithFilePrefix.getBytes(), context, ENCRYPTION_VERSION2);
			
		Log.i("MDX-TFE", "PackageName - static");
		
		int len = pathList.size();
		String[] pathArray = new String[len];
		pathList.toArray(pathArray);

		staticVaultEnabled = enableVault(pathArray, exclusions, "static", keyMaterial, ENCRYPTION_VERSION1);
	}
	
	/**
	 * Re-derives the private and public keys from the current policy and sends them with
	 * setVaultKey; the path lists are not rebuilt. Policy values are not null-normalized here, and
	 * getKeyForType returns null for a null or unknown type.
	 */
	public static void updateVaults(Context context, EncryptionParams params) 
	{
			PolicyParser policy = params.policyParser;
			setVaultKey("private", getKeyForType(params, context,
					policy.getString("PrivateFileEncryptionEnum")));
			setVaultKey("public", getKeyForType(params, context,
					policy.getString("PublicFileEncryptionEnum")));
	}
	
	/**
	 * Primary ABIs "x86", "x86_64" and "i686" get FIPS mode 0 with the result ignored, and the
	 * method returns true. Any other ABI returns true only when setFipsMode(1) returns 1; another
	 * result or an exception gives false, which stops initializeEncryption.
	 */
	private static boolean setupFips() {
		boolean fips = true;
		
		String arch = android.os.Build.CPU_ABI;
		Log.i("MDX-TFE", "System architecture: " + arch);
		
		if (arch.equalsIgnoreCase("x86")
				|| arch.equalsIgnoreCase("x86_64")
				|| arch.equalsIgnoreCase("i686"))
		{
			Log.i("MDX-TFE", "Setting fips mode to 0 for x86");
			setFipsMode(0);
		} else {
			try {
				Log.i("MDX-TFE", "Setting fips mode to 1");
				int result = setFipsMode(1);
				if (result == 1) {
					Log.i("MDX-TFE", "FIPS is successfully enabled");
				} else {
					fips = false;
					Log.e("MDX-TFE", "Unable to set FIPS mode.");
				}
			} catch (Exception e) {
				fips = false;
				Log.e("MDX-TFE", "Unable to enable FIPS " + e.toString());
			}
		}
		
		return fips;
	}

	/**
	 * Must succeed before any native method of this class is called; a failed load is logged and
	 * returned as false instead of thrown.
	 */
	public static boolean loadLibrary() {
		boolean loadOk = true;
		try {
			System.loadLibrary("CtxTFE"); //$NON-NLS-1$
		} catch (UnsatisfiedLinkError e) {
			loadOk = false;
			Log.e("MDX-TFE", "Could not load TFE library CtxTFE"); //$NON-NLS-1$
			Log.e("MDX-TFE", e.toString()); //$NON-NLS-1$
		}

		return loadOk;
	}

	/**
	 * Maps the policy's key type to key material. "SecurityGroup" trims and lowercases the
	 * policy's SecurityGroup value, so " Sales " looks up
	 * "Mam_Encryption_Key2-vault-secgroup:sales". "Application" looks up "Mam_Encryption_Key2".
	 * Any other value, including null and "Disabled", is logged and yields null.
	 */
	private static byte[] getKeyForType(EncryptionParams params, Context context, String type) {
		byte[] bytes = null;

		if ("SecurityGroup".equals(type)) {
			String vault = params.policyParser.getString("SecurityGroup");

			if (vault != null) {
				vault = vault.trim().toLowerCase();
				bytes = getVaultKey(params, context, "secgroup:" + vault);
			}
		} else if ("Application".equals(type)) {
			bytes = getVaultKey(params, context, null);
		} else {
			CtxLog.Error("MDX-TFE", "KeyType not defined : "+type); //$NON-NLS-1$
		}

		return bytes;
	}
	
	/**
	 * Collects the EXTERNAL_STORAGE variable and the Environment external directory, each with a
	 * trailing separator; when both are "/sdcard" the list holds a single "/sdcard/".
	 */
	private static ArrayList getExternalStoragePaths()
	{
		ArrayList<String>result=new ArrayList<String>();
		String externalStoragePath1=System.getenv("EXTERNAL_STORAGE");
		String externalStoragePath2=Environment.getExternalStorageDirectory().getAbsolutePath();
		
		externalStoragePath1 = withTrailingSeparator(externalStoragePath1);
		externalStoragePath2 = withTrailingSeparator(externalStoragePath2);
		
		if(!externalStoragePath1.isEmpty())
		{
			result.add(externalStoragePath1);
		}
		if(!externalStoragePath2.isEmpty() && !result.contains(externalStoragePath2))
		{
			result.add(externalStoragePath2);
		}
		return result;
	}

	/**
	 * Parses comma-separated entries of the form "EXT:<path>(RO)" or "VS:<path>(NA)": the last
	 * four characters give the code, and the prefix picks external or virtual storage. Matching
	 * entries are packed from index 0 into parallel arrays sized for all entries, and only the
	 * filled count is passed to enableAccessLimits. An empty string does nothing. Example:
	 * "EXT:/sdcard/Download(RO)" stores path "/sdcard/Download" with code 2.
	 */
	private static void applyAccessPermissions(String pathLimitsForExternalStorage) {
		// Parse only when access limits are set
		String boolean_code = "false";
		
		if(pathLimitsForExternalStorage.length() > 0)
		{
			
			// pathLimitsForExternalStorage is comma separated string
			String[] pathLimitsForExternalStorageArray = pathLimitsForExternalStorage.split(",");

			// Retrieve list of paths of external storage
			ArrayList<String> list = getExternalStoragePaths();
			int len = list.size();
			String[] externalStoragePathsArray = new String[len];
			list.toArray(externalStoragePathsArray);

			// Separating path limits for external storage
			String[] pathListExtPathLimitsArray = new String[pathLimitsForExternalStorageArray.length];
			int[] pathOnLimitsArrayExt = new int[pathLimitsForExternalStorageArray.length];

			// Retrieve list of paths of virtual storage
			ArrayList<String> virtualStoratePathList = getVirtualStoragePaths();
			int len3 = virtualStoratePathList.size();
			String[] virtualStoragePathsArray = new String[len3];
			virtualStoratePathList.toArray(virtualStoragePathsArray);

			// Separating path limits for virtual storage
			String[] pathListVSPathLimitsArray = new String[pathLimitsForExternalStorageArray.length];
			int[] pathOnLimitsArrayVS = new int[pathLimitsForExternalStorageArray.length];

			String path;
			int code, lenPathListExtPathLimitsArray = 0, lenPathListVSPathLimitsArray = 0;
			int lenPathOnLimitsArrayVS = 0, lenPathOnLimitsArrayExt = 0;

			for (int i = 0; i < pathLimitsForExternalStorageArray.length; ++i) 
			{
				pathLimitsForExternalStorageArray[i] = pathLimitsForExternalStorageArray[i].trim();
				int lenOfPathLimit = pathLimitsForExternalStorageArray[i].length();
				
				try
				{
					// Entries of five characters or fewer are logged and skipped. Longer ones
					// whose path part is empty, such as "VS:(RO)", are dropped at the isEmpty
					// check.
					if (lenOfPathLimit > 5) 
					{
						String term = pathLimitsForExternalStorageArray[i].substring(0, 3);
						String term2 = pathLimitsForExternalStorageArray[i].substring(0, 4);
						// Path limit is always at the last

						code = parseAccessCode(pathLimitsForExternalStorageArray[i].substring(lenOfPathLimit - 4));
						// VS: is tested before EXT:. An entry whose code parses to 0 falls through
						// to the error log even when its prefix is valid.
						if ("VS:".equalsIgnoreCase(term) && code !=0) 
						{
							path = pathLimitsForExternalStorageArray[i].substring(3,
									lenOfPathLimit - 4).trim();
							
							if( !TextUtils.isEmpty(path) )
							{
								pathOnLimitsArrayVS[lenPathOnLimitsArrayVS] = code;
								pathListVSPathLimitsArray[lenPathListVSPathLimitsArray++] = path;
								lenPathOnLimitsArrayVS++;
							}
						} 
						else if ("EXT:".equalsIgnoreCase(term2) && code != 0)
						{
							path = pathLimitsForExternalStorageArray[i].substring(4,
									lenOfPathLimit - 4).trim();
							
							if( !TextUtils.isEmpty(path) )
							{
								pathOnLimitsArrayExt[lenPathOnLimitsArrayExt] = code;
								pathListExtPathLimitsArray[lenPathListExtPathLimitsArray++] = path;
								lenPathOnLimitsArrayExt++;
							}
						} 
						else 
						{
							Log.e("MDX-TFE", "Invalid file storage location or access permission, expected [EXT: or VS:] actual ["
									+ term + " or " + term2 + "]");
						}
					} 
					else
					{
						Log.e("MDX-TFE", " Error Applying access permissions, improper parethesis - " + pathLimitsForExternalStorageArray[i]);
					}
				} 
				catch (IndexOutOfBoundsException e)
				{
					e.printStackTrace();
					Log.e("MDX-TFE", " Error Applying access permissions - " + pathLimitsForExternalStorageArray[i]);
				}
			}

			// ExternalStoragePaths Limits
			boolean_code = "true";
			Log.d("MDX-TFE","~~~~~Enabling Access Permissions on External Storage~~~~~");
			Log.d("MDX-TFE","Boolean Code - " + boolean_code);
			Log.d("MDX-TFE", "externalStoragePathsArray - ");
			for (int i = 0; i < externalStoragePathsArray.length; i++) 
				Log.d("MDX-TFE",externalStoragePathsArray[i]);
			
			Log.d("MDX-TFE", "pathLimitsForExternalStorage - ");
			for (int i = 0; i < lenPathOnLimitsArrayExt; i++) 
				Log.d("MDX-TFE", pathListExtPathLimitsArray[i] + " : " + pathOnLimitsArrayExt[i]);
			
			// External limits are sent only when at least one EXT: entry was accepted.
			if (lenPathOnLimitsArrayExt > 0) 
			{
				enableAccessLimits(true, externalStoragePathsArray,
						pathListExtPathLimitsArray, pathOnLimitsArrayExt,
						lenPathOnLimitsArrayExt);
			} 
			else
			{
				Log.e("MDX-TFE", "enable Access Permissions for External Storage skipped");
			}

			// virtualStoragePaths Limits
			if (virtualStoragePathsArray != null && virtualStoragePathsArray.length > 0 && lenPathOnLimitsArrayVS > 0) 
			{
				boolean_code = "false";
				Log.d("MDX-TFE","~~~~~Enabling Access Permissions on Virtual Storage~~~~~");
				Log.d("MDX-TFE","Boolean Code - " + boolean_code);
				Log.d("MDX-TFE", "virtualStoragePathsArray - ");
				for (int i = 0; i < virtualStoragePathsArray.length; i++) 
					Log.d("MDX-TFE",virtualStoragePathsArray[i]);
				
				Log.d("MDX-TFE", "pathLimitsForVirtualStorage - ");
				for (int i = 0; i < lenPathOnLimitsArrayVS; i++) 
					Log.d("MDX-TFE", pathListVSPathLimitsArray[i] + " : " + pathOnLimitsArrayVS[i]);

				enableAccessLimits(false, virtualStoragePathsArray,
						pathListVSPathLimitsArray, pathOnLimitsArrayVS,
						lenPathOnLimitsArrayVS);
			} 
			else 
			{
				Log.e("MDX-TFE", "enable Access Permissions for Virtual Storage skipped");
			}
		}
	}

	/**
	 * Case-insensitive mapping: "(NA)" is 1, "(RO)" is 2 and "(RW)" is 3. Anything else is logged
	 * and returns 0, which the caller treats as a rejected entry.
	 */
	private static int parseAccessCode(String code)
	{
		int result = 0;
	
		if("(RO)".equalsIgnoreCase(code))
			return 2;
		else if("(NA)".equalsIgnoreCase(code))
			return 1;
		else if("(RW)".equalsIgnoreCase(code))
			return 3;
		else
			CtxLog.Error("MDX-TFE", " Error Applying access permissions, undefined access code - " + code);

		return result;
	}

	/**
	 * Reads dev_mount lines from /system/etc/vold.fstab, takes the third space-separated field and
	 * cuts it at the first colon after index 0, e.g. "dev_mount sdcard /mnt/sdcard:auto ..." gives
	 * "/mnt/sdcard/". A missing or unreadable file is swallowed and the method continues. It then
	 * adds SECONDARY_STORAGE entries split on File.pathSeparator, and drops blanks, duplicates and
	 * any path already in getExternalStoragePaths.
	 */
	private static ArrayList getVirtualStoragePaths()
	{
		// Initializing Virtual Storage Paths list from vold.fstab
		ArrayList<String>virtualStoragePaths = new ArrayList<String>();

		Scanner sc = null;	   
		try
		{
			File filePlace = new File("/system/etc/vold.fstab");
			sc = new Scanner(filePlace);

			while (sc.hasNext()) {
				String vold = sc.nextLine();
				String[] terms = vold.split(" ");
				if((terms.length >= 3) && (terms[0].equals("dev_mount"))){
					String candidate = terms[2];
					int index = candidate.indexOf(':'); 
					if(index > 0)
						candidate = candidate.substring(0, index);
					virtualStoragePaths.add(withTrailingSeparator(candidate.trim()));
				}
			}
			sc.close();
		}
		catch (Exception e)
		{
			if (sc != null)
				sc.close();
		}
		
		String secondary = System.getenv("SECONDARY_STORAGE");
		if( !TextUtils.isEmpty(secondary) )
		{
			String[] list = secondary.split(File.pathSeparator);
			for(String item : list)
			{
				virtualStoragePaths.add(withTrailingSeparator(item));
			}
		}


		//Only add the path to list if there is no external folder with the same path
		ArrayList<String> uniqueVirtualStoratePathList = new ArrayList<String>();
		ArrayList<String> externalPaths = getExternalStoragePaths();
		
		for(String fs : virtualStoragePaths)
		{
			if (!TextUtils.isEmpty(fs))
			{
				if(!uniqueVirtualStoratePathList.contains(fs) && !externalPaths.contains(fs))
				{
					uniqueVirtualStoratePathList.add(fs);
				}
			}
		}
		
		return uniqueVirtualStoratePathList;
	}

	/**
	 * Maps "Disabled" to 0, "Write" to 1 and "Any" to 2; any other value, including "", gives 1.
	 */
	private static int getMigrationPolicy(String migrationPolicyEnum) 
	{
		int migrationPolicy = 1;
		if ("Disabled".equals(migrationPolicyEnum)) {
			migrationPolicy = 0;
		} else if ("Write"
				.equals(migrationPolicyEnum)) {
			migrationPolicy = 1;
		} else if ("Any"
				.equals(migrationPolicyEnum)) {
			migrationPolicy = 2;
		}

		return migrationPolicy;
	}
	
	/**
	 * External roots first, then virtual ones; getVirtualStoragePaths already removes paths that
	 * appear in the external list, so the two parts don't overlap.
	 */
	private static ArrayList getAllStoragePaths() {
		ArrayList<String> pathList = getExternalStoragePaths();
		ArrayList<String> virtualStorageFileList = getVirtualStoragePaths();
		int i = virtualStorageFileList.size();
		for (int j=0; j <i; j++) {
			pathList.add(virtualStorageFileList.get(j));
		}
		return pathList;
	}
	
	/* native methods */
	public static native int setFipsMode(int fipsMode);
	private static native boolean setFileEncryptionVersion(int version);
	public static native byte[] performHash(int hashType, byte[] in); 
	public static native boolean setLogLevel(int logLevel);
	public static native boolean enableTFE(int SDKversion);
	public static native boolean fillWithRandom(byte[] key);
	/**
	 * Called by the static, private and public builders with the inclusion list, exclusion list,
	 * vault name, key and a final int.
	 */
	public static native boolean enableVault(String[] inclusions, String[] exclusions, String packageName, byte[] key, int migrationPolicy);
	private static native boolean setVaultKey(String packageName, byte[] in);
	/**
	 * pathLength is the number of filled leading elements in pathsArray and limits; the arrays can
	 * be longer.
	 */
	public static native void enableAccessLimits(boolean externalStorage, String[] array, String[] pathsArray, int[] limits, int pathLength);
	/**
	 * Deletes the files/CtxTFE_Temp folder recursively through Files.deleteRecursive, and only
	 * when it exists as a directory. The same folder is listed in the private exclusion patterns.
	 */
	public static void removeTemporaryMediaFolder(Context context)
	{
		String tempFolder = context.getFilesDir() + File.separator + FOLDER_CTX_TFE_TEMP;
		File dir = new File(tempFolder);
		CtxLog.Detail("MDX-TFE", "Deleting media temporary folder");
		if(dir.exists() && dir.isDirectory())
		{
			Files.deleteRecursive(dir);
		}
	}
	
	public native boolean isTfeImplemented();
	public native int TestOne(int input);
	/**
	 * Get the encryption info code of a file as reported by the native library.
	 * 
	 * @param fileName the file to be checked
	 *  
	 * @return the native info code, or -2 if the native library could not be used.
	 */
	
	public static int getEncryptionInfo(String fileName)
	{
		// -2 is kept when the native method can't be linked; any other value comes straight from
		// the native call.
		int ret = -2;
		try 
		{
			ret = getEncryptionInfoNative(fileName);
			CtxLog.Error("MDX-TFE", "File info obtained for " + fileName + " successfully, info-code is " + ret);
		}
		catch (UnsatisfiedLinkError e)
		{
			CtxLog.Error("MDX-TFE", "Failed to get enable encryption info for - " + fileName);
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * This method checks if the given file descriptor is encrypted.
	 * 
	 * @param fd - The file descriptor to be tested
	 * @return      <code>false</code> if the native status is -1 or -2,
	 *              <code>true</code> otherwise, also when the check fails.
	 */
	public static boolean isFdEncrypted(FileDescriptor fd)
	{
		CtxLog.Debug5("MDX-TFE", "~~~~~Entering isFdEncrypted~~~~~");
		// The descriptor is duplicated so the native call works on its own copy, which is closed
		// afterwards. If an exception is thrown, ret keeps its starting value of true.
		boolean ret = true;
		try 
		{
			ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(fd);
			int rtNum = getEncryptionStatusFdNative(pfd.getFd());
			CtxLog.Info("MDX-TFE", "File info obtained for " + fd + " successfully, info-code is " + rtNum);
			if ((rtNum == -2) || (rtNum == -1))
				ret = false;
			pfd.close();
		}
		catch (Exception e)
		{
			CtxLog.Warning("MDX-TFE", "Failed to get enable encryption info for - " + fd, e);
		}
		return ret;
	}
	
	/**
	 * This method returns the filename associated with the file descriptor.
	 * 
	 * @param fd - The file descriptor, the name of which is to be returned
	 * @return      <code>String</code> pathname corresponding to the fd,
	 *              or <code>null</code> if it could not be obtained
	 */
	public static String getFileNameFdNative(FileDescriptor fd)
	{
		CtxLog.Detail("MDX-TFE", "~~~~~Entering getFileNameFdNative~~~~~");
		// Public overload that duplicates the FileDescriptor, passes its int fd to the private
		// native overload and closes the copy; it returns null when an exception is thrown.
		String ret = null;
		try 
		{
			ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(fd);
			ret = getFileNameFdNative(pfd.getFd());
			CtxLog.Info("MDX-TFE", "File info obtained for " + fd + " successfully, path is: " + ret);
			pfd.close();
		}
		catch (Exception e)
		{
			CtxLog.Error("MDX-TFE", "Failed to get enable file path for - " + fd, e);
		}
		return ret;
	}
	
	private static native String getFileNameFdNative(int fd);
	private static native int getEncryptionStatusFdNative(int fd);
	private static native int getEncryptionInfoNative(String fileName);

	/**
	 * Folder name under the app's files directory, used by removeTemporaryMediaFolder.
	 */
	public final static String FOLDER_CTX_TFE_TEMP = "CtxTFE_Temp";
}
