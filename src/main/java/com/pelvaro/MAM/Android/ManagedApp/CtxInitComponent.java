/*
 * Content provider whose onCreate initializes the proxy application; its query, insert, update,
 * delete and getType do nothing. The static helpers handle an optional secondary dex asset.
 * loadSecondaryDex checks that the asset exists and has createDexClassLoader copy it into the
 * private "dex" directory. It then builds a DexClassLoader over that copy, with "outdex" as the
 * optimized output. Finally it hands that loader and the app's PathClassLoader to a method found
 * by reflection. shouldLoadApplication tells the process named after the package apart from the
 * others.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.pelvaro.mdx.lib.Files;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CtxInitComponent extends ContentProvider
{
	private static boolean copySecondaryDex(Context context, File file)
	{
		// Returns true only when the whole asset was copied. Any IOException closes whatever was
		// opened and returns false.
		boolean bRet = false;
		BufferedInputStream bisAssetBuffer = null;
		BufferedOutputStream bosFileBuffer = null;
		try
		{
			bisAssetBuffer = new BufferedInputStream(context.getAssets().open("secondary-1.dex.jar"));
			bosFileBuffer = new BufferedOutputStream(new FileOutputStream(file));

			byte[] buffer = new byte[8192];
			while (true)
			{
				// read returns -1 at end of stream; the <= 0 test also ends the loop on a
				// zero-length read.
				int read = bisAssetBuffer.read(buffer, 0, 8192);
				if (read <= 0)
					break;
				bosFileBuffer.write(buffer, 0, read);
			}
			bosFileBuffer.flush();
			bosFileBuffer.close();
			bisAssetBuffer.close();
			bRet = true;
			return bRet;
		}
		catch (IOException e)
		{
			// Flushing here writes out whatever was read so far. createDexClassLoader then deletes
			// the file because false is returned.
			if (bosFileBuffer != null)
				try
				{
					bosFileBuffer.flush();
					bosFileBuffer.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			if (bisAssetBuffer != null)
				try
				{
					bisAssetBuffer.close();
				}
				catch (IOException e2)
				{
					e2.printStackTrace();
				}
		}
		return bRet;
	}

	public static DexClassLoader createDexClassLoader(Context context)
	{
		File f_dex = new File(context.getDir("dex", 0), "secondary-1.dex.jar");
		// On a failed copy, the partial file is removed.
		if (!CtxInitComponent.copySecondaryDex(context, f_dex))
			f_dex.delete();
		File f_outDex = context.getDir("outdex", 0);
		DexClassLoader dexClassLoader = new DexClassLoader(f_dex.getAbsolutePath(),
				f_outDex.getAbsolutePath(), null, context.getClassLoader());
		// The optimized output is expected as "secondary-1.dex" in outdex, and its permissions are
		// set only after the loader has been constructed.
		File optimizedDex = new File(f_outDex, "secondary-1.dex.jar".replace(".jar", ".dex"));
		Files.setPermissions(optimizedDex, 416);
		return dexClassLoader;
	}

	private static boolean isSecondaryDexPresent(Context context)
	{
		boolean bPresent = false;
		try
		{
			// Opening and at once closing the asset is the existence test; an IOException leaves
			// false.
			context.getAssets().open("secondary-1.dex.jar").close();
			bPresent = true;
		}
		catch (IOException e)
		{
		}
		return bPresent;
	}

	public static boolean loadSecondaryDex(Context context)
	{
		// The result reports only that the asset is present, not that loading succeeded; failures
		// in the reflective steps are printed and ignored.
		boolean result = isSecondaryDexPresent(context);
		if (result)
			try
			{
				// The class and method b are looked up by name at runtime. If either is absent
				// with this parameter list, the exception is caught below and only printed.
				Class adderClass = Class.forName("com.pelvaro.MAM.dex_tricks.SystemClassLoaderAdder");
				Object adder = adderClass.newInstance();
				Method addMethod = adderClass.getDeclaredMethod("b", new Class[]
						{ DexClassLoader.class, PathClassLoader.class });
				addMethod.setAccessible(true);
				addMethod.invoke(adder, new Object[]
						{ createDexClassLoader(context), (PathClassLoader) context.getClassLoader() });
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		return result;
	}

	/**
	 * The app itself is loaded only in the main process (named after the package); the helper
	 * processes (":mitm" ...) run the management layer alone. An unknown process name counts as
	 * the main process.
	 */
	public static boolean shouldLoadApplication(Context context)
	{
		String processName = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// A null ActivityManager or a null process list leaves processName null, which counts as a
		// match below.
		List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
		if (processes != null)
		{
			int pid = android.os.Process.myPid();
			for (ActivityManager.RunningAppProcessInfo info : processes)
			{
				// This process is found by pid, which yields its process name.
				if (info.pid == pid)
				{
					processName = info.processName;
					break;
				}
			}
		}
		// For package "com.example.app", process "com.example.app:remote" gives false.
		return processName == null || processName.equals(context.getPackageName());
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public boolean onCreate()
	{
		Context context = getContext();
		Context applicationContext = context.getApplicationContext();
		// getApplicationContext can return null this early, so the provider's own context is used
		// instead.
		if (applicationContext == null)
			applicationContext = context;
		CtxProxyApp.initializeApplication(applicationContext);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder)
	{
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return 0;
	}
}
