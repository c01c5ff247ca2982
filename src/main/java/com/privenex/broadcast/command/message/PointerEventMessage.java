/*
 * Carries one pointer event (action, x, y and an optional zoom) as a ">"-separated string and
 * rescales its coordinates for the receiving screen. A sender builds the text with a static
 * convertObjToStr. A receiver fills an empty instance with convertStrToObj and calls a
 * correctResolution overload before reading the getters.
 */
package com.privenex.broadcast.command.message;

import android.content.res.Configuration;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.util.BCUtils;

public class PointerEventMessage extends CommonMessage 
{
	private int mAction					= -1;
	private float mX					= 0f;
	private float mY					= 0f;
	/**
	 * Zero means no zoom was sent, and correctResolution(int, int) then falls back to the screen
	 * ratio.
	 */
	private int mZoom					= 0;
	
	public PointerEventMessage()
	{
		
	}
	
	public PointerEventMessage(int actionCode, int x, int y)
	{
		mAction = actionCode;
		mX = x; mY = y;
	}
	
	public PointerEventMessage(int actionCode, int x, int y, int zoom)
	{
		mAction = actionCode;
		mX = x; mY = y;
		mZoom = zoom;
	}
	
	public int getAction()
	{
		return mAction;
	}
	
	public float getX()
	{
		return mX;
	}
	
	public float getY()
	{
		return mY;
	}
	
	public int getZoom()
	{
		return mZoom;
	}
	
	/**
	 * Gives "action>x>y", e.g. (1, 10.0f, 20.5f) becomes "1>10.0>20.5", the three-field form that
	 * convertStrToObj accepts.
	 */
	public static String convertObjToStr(int actionCode, float x, float y)
	{
		StringBuilder bulid = new StringBuilder();
		
		bulid.append(actionCode).append(">").append(x).append(">").append(y);
		
		return bulid.toString();
	}
	
	public static String convertObjToStr(int actionCode, float x, float y, int zoom)
	{
		StringBuilder bulid = new StringBuilder();
		
		bulid.append(actionCode).append(">").append(x).append(">").append(y).append(">").append(zoom);
		
		return bulid.toString();
	}
	
	/**
	 * Three fields leave mZoom at its previous value, and any other count returns false with no
	 * field changed. A non-numeric field throws NumberFormatException, possibly after earlier
	 * fields were already set.
	 */
	public boolean convertStrToObj(String strParams)
	{
		String[] strMessages = strParams.split(">");
		if( strMessages.length == 3 )
		{
			mAction = Integer.parseInt(strMessages[0]);
			mX = Float.parseFloat(strMessages[1]);
			mY = Float.parseFloat(strMessages[2]);
		}
		else if( strMessages.length == 4 )
		{
			mAction = Integer.parseInt(strMessages[0]);
			mX = Float.parseFloat(strMessages[1]);
			mY = Float.parseFloat(strMessages[2]);
			mZoom = Integer.parseInt(strMessages[3]);
		}
		else 
		{
			return false;
		}
		
		return true;
	}
	
	// 양쪽 줌 정보가 있으면 줌 비율로, 없으면 화면 비율로 좌표 보정
	public void correctResolution(int orientation, int zoom)
	{
		if( zoom == 0 || mZoom == 0)
		{
			correctResolution(orientation);
		}
		else 
		{
			// Example: x 100 sent at zoom 100 and received with zoom 200 gives 100 * 200 / 100 =
			// 200.
			mX = mX * zoom / mZoom;
			mY = mY * zoom / mZoom;
		}
	}
	
	// 화면 방향에 따른 화면 비율로 좌표 보정
	public void correctResolution(int orientation)
	{
		float scaleFactor = 1.0f;
		
		// Portrait uses the width ratio and any other orientation the height ratio, and the one
		// factor scales both axes.
		if( orientation == Configuration.ORIENTATION_PORTRAIT)
			scaleFactor = ClientCommandManager.getInstance().getWidthRation();
		else
			scaleFactor = ClientCommandManager.getInstance().getHeightRation();
		
		if( scaleFactor != 1.0f)
		{
			// Truncated to a whole number, e.g. 101 * 0.5 gives 50.0.
			mX = (int)(mX * scaleFactor);
			mY = (int)(mY * scaleFactor);
		}
	}
	
	public void correctResolution()
	{
		mX = BCUtils.getXCoordinate((int)mX);
		mY = BCUtils.getYCoordinate((int)mY);
	}
	
}
