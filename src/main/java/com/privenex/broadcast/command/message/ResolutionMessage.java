/*
 * Sends a screen width and height as "width>height" and parses that text back into an instance
 * whose getters return the two values.
 */
package com.privenex.broadcast.command.message;

public class ResolutionMessage extends CommonMessage 
{
	public static final int NEXT_PAGE = 0;
	public static final int PREV_PAGE = -1;
	
	private int mWidth	= 0;
	private int mHeight	= 0;
	
	public ResolutionMessage()
	{
		
	}
	
	public ResolutionMessage(int width, int height)
	{
		this.mWidth = width;
		this.mHeight = height;
	}
	
	public int getWidth()
	{
		return mWidth;
	}
	
	public int getHeight()
	{
		return mHeight;
	}
	
	/**
	 * For example, (1080, 1920) gives "1080>1920".
	 */
	public static String convertObjToStr(int width, int height)
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append(width).append(">").append(height);
		
		return builder.toString();
	}
	
	/**
	 * Any field count other than two returns false and leaves the fields unchanged. Non-numeric
	 * text throws NumberFormatException.
	 */
	public boolean convertStrToObj(String strParams)
	{
		String[] strMessages = strParams.split(">");
		if( strMessages.length == 2 )
		{
			mWidth = Integer.parseInt(strMessages[0]);
			mHeight = Integer.parseInt(strMessages[1]);
		}
		else
		{
			return false;
		}
		return true;
	}
}
