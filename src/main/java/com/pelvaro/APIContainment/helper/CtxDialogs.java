/*
 * Asks a content provider to show containment dialogs and notifications. Each public method picks
 * a category path and passes its text to callQuery. callQuery sends that text as the selection of
 * a query and closes the returned cursor at once, so the query itself is the signal and no rows
 * are read.
 */
package com.pelvaro.APIContainment.helper;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@SuppressWarnings("rawtypes")
public class CtxDialogs
{
	private static void callQuery(String clipData,  String category)
	{
		ContentResolver res = PolicyManager.getCtxContentResolver();
		// The authority is a fixed prefix plus the current package name, and the category becomes
		// the URI path, for example ".../CONTAINMENT/DIALOG".
		Uri uri = Uri.parse("content://" + "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + PolicyManager.getPackageName() + "/" + category);
		String[] colName = new String[] { "CLIPDATA" };
		Cursor cursor = res.query(uri, colName, clipData, null, null);
		if (cursor != null) {
			cursor.close();
		}
	}
	
	public static void showDialogBox(String clipData) {
		String category = "CONTAINMENT/DIALOGBOX";
		callQuery(clipData, category);
	}
	
	public static void showNotification(List clipData)
	{
		// An empty list sends nothing. Otherwise first-seen order is kept, so ["a","b","a"] is
		// sent as "a,b".
		if (!clipData.isEmpty()) {
			String category = "CONTAINMENT/DIALOG";
			//Only unique entries are saved
			ArrayList clipDataSet = new ArrayList(new LinkedHashSet(clipData));
			String queryData = TextUtils.join(",", clipDataSet);
			callQuery(queryData, category);
		}
	}
	
	public static void showNotification(String clipData)
	{
		String category = "CONTAINMENT/DIALOG";
		callQuery(clipData, category);
	}
	
	public static void showGenericNotification() {
		callQuery(PolicyManager.scompanyBlockedAct, "CONTAINMENT/NOTIFICATION");
	}
	public static void showGenericNotification(String clipData) {
		callQuery(clipData, "CONTAINMENT/NOTIFICATION");
	}
}
