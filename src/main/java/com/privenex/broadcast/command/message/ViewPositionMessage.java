/*
 * Encodes a view's x, y and width as "x>y>width" and decodes it back. The instance form serializes
 * whatever convertStrToObj last filled.
 */
package com.privenex.broadcast.command.message;

public class ViewPositionMessage extends CommonMessage 
{
	private int m_nPosX;
	private int m_nPosY;
	private int m_nWidth;
	
	public ViewPositionMessage() {}
	
	
	public int getPosX()
	{
		return m_nPosX;
	}
	
	public int getPosY()
	{
		return m_nPosY;
	}
	public int getWidth()
	{
		return m_nWidth;
	}
	public static String convertObjToStr(int nPosX, int nPosY, int nWidth)
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append(nPosX).append(">").append(nPosY).append(">").append(nWidth);
		
		return builder.toString();
	}
	
	/**
	 * Uses the current fields, so a new instance gives "0>0>0" until convertStrToObj succeeds.
	 */
	public String convertObjToStr()
	{
		StringBuilder builder = new StringBuilder();
		
		builder.append(m_nPosX).append(">").append(m_nPosY).append(">").append(m_nWidth);
		
		return builder.toString();
	}
	
	/**
	 * Accepts exactly three fields. A bad number throws NumberFormatException and may leave
	 * earlier fields already updated.
	 */
	public boolean convertStrToObj(String strParams)
	{
		String[] strMessages = strParams.split(">");
		if( strMessages.length == 3 )
		{
			m_nPosX = Integer.parseInt(strMessages[0]);
			m_nPosY = Integer.parseInt(strMessages[1]);
			m_nWidth = Integer.parseInt(strMessages[2]);
		}
		else
		{
			return false;
		}
		return true;
	}
}
