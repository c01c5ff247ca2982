/*
 * Formats the current clock, or given millisecond values, as date, time, weekday or elapsed-time
 * strings through one lazily created shared instance. Each formatting method builds a new
 * SimpleDateFormat per call, so no formatter state is shared between calls.
 */
package com.privenex.polarisprint.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TThreeDate
{
	private static TThreeDate	mTThreeDate = null;
	
	public static TThreeDate getInstance()
	{
		// Created on the first call and returned again on every later call.
		if (mTThreeDate == null)
			mTThreeDate = new TThreeDate();
		
		return mTThreeDate;
	}
	
	public String getCurrentDate()
	{
		long curTime = System.currentTimeMillis();
		SimpleDateFormat curDate = new SimpleDateFormat("yyyy/MM/dd");
		return curDate.format(curTime);
	}
	
	public String getCurrentTime()
	{
		long curTime = System.currentTimeMillis();
		// Pattern letter "kk" counts hours 1 to 24, so midnight prints as 24 rather than 00.
		SimpleDateFormat curTimeSet = new SimpleDateFormat("kk:mm:ss");
		return curTimeSet.format(curTime);
	}
	
	public String getCurrentDay()
	{
		long curTime = System.currentTimeMillis();
		SimpleDateFormat curDay = new SimpleDateFormat("E");
		return curDay.format(curTime);
	}
	
	public long getCurrentTimeMillis()
	{
		return System.currentTimeMillis();
	}
	
	public String getTime(long timeMillis)
	{
		SimpleDateFormat curTimeSet = new SimpleDateFormat("kk:mm:ss:S");
		return curTimeSet.format(timeMillis);
	}
	
	public String getTimeOperation(long startTimeMillis, long endTimeMillis)
	{
		SimpleDateFormat curTimeSet = new SimpleDateFormat("mm:ss:S");
		// UTC stops the local offset from shifting the difference, so 65250 ms prints as
		// "01:05:250"; hours are not in the pattern, so spans of an hour or more lose them.
		curTimeSet.setTimeZone(TimeZone.getTimeZone("UTC"));
		return curTimeSet.format(endTimeMillis - startTimeMillis);
	}
}
