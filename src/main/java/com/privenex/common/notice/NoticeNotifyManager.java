package com.privenex.common.notice;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeNotifyManager
{
	public static final String NEW_NOTICE_AVAILABLE = "com.privenex.polarisoffice.entbiz.citrix.ACTION_NEW_NOTICE_AVAILABLE";
	public static final String HELP_URL = "com.privenex.polarisoffice.entbiz.citrix.HELP_URL";
	
	public static final String EXTRA_NOTICE_ID = "NOTICE_ID";
	public static final String EXTRA_HELP_URL = "HELP_URL";
	public static final String EXTRA_NOTICE_URL = "NOTICE_URL";

	private static boolean m_hasNewNotice = false;
	private static NoticeItem m_oItem = null;
	
	private static final String PREFERENCE_NOTICE_FILE_NAME = "polaris:preferences_notice";
	private static final String PREFERENCE_RECENT_NOTICE_ID_KEY = "recent_notice_id";
	private static final String PREFERENCE_RECENT_HELP_URL_KEY = "recent_help_url_id";
	
	public static boolean hasNewNotice()
	{
		return m_hasNewNotice;
	}
	
	public static String getHelpUrl(Context context)
	{
		SharedPreferences preferences;
		if(context != null)
		{
			preferences = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_NOTICE_FILE_NAME, 0);
			return preferences.getString(PREFERENCE_RECENT_HELP_URL_KEY, null);
		}
		return null;
	}
	
	public static String getNoticeUrl()
	{
		if(m_oItem == null)
			return null;
		return m_oItem.getNoticeUrl();
	}
	public static void setNoticeItem(Context context, NoticeItem oItem)
	{
		if(oItem == null || context == null)
			return;
		m_oItem = oItem;

		try
		{
			SharedPreferences preferences = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_NOTICE_FILE_NAME, 0);
			String recentNoticeId = preferences.getString(PREFERENCE_RECENT_NOTICE_ID_KEY, "0");
			String helpUrl = oItem.getMainUrl();
			String latestNoticeId = oItem.getLastNoticeId();
			
			
			if((helpUrl != null) && !helpUrl.equals(preferences.getString(PREFERENCE_RECENT_HELP_URL_KEY, null))
					)
			{
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString(PREFERENCE_RECENT_HELP_URL_KEY, helpUrl);
				editor.commit();
			}
				
			if(latestNoticeId == null || latestNoticeId.equals(""))
			{
				return;
			}
			String latestNoticeLimitDate = oItem.getLastNoticeLimitDate();
			if(recentNoticeId.compareTo(latestNoticeId) < 0)
			{
				Date date = new Date();
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String dateString = format.format(date);
				
				if(latestNoticeLimitDate.equals("") || latestNoticeLimitDate.compareTo(dateString) > 0)
					m_hasNewNotice = true;
			}
		}
		catch(Exception e)
		{
			
		}
		
	}
	public static void setNoticeRead(Context context)
	{
		if(context == null || m_hasNewNotice == false)
			return;
		
		SharedPreferences sharedPreferences = citrix.android.content.Context.getSharedPreferences(context, PREFERENCE_NOTICE_FILE_NAME, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(PREFERENCE_RECENT_NOTICE_ID_KEY, m_oItem.getLastNoticeId());
		editor.commit();
		m_hasNewNotice = false;
		
	}
}
