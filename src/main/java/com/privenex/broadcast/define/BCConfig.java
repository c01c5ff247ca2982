package com.privenex.broadcast.define;

import android.graphics.Rect;

/**
 * What the host broadcasts: the document file, the screen size, the content area and the
 * host's own IP address.
 */
public class BCConfig {

	private static String mFilePath = "";
	private static int mWidth = 0;
	private static int mHeight = 0;
	private static String mIPAddress = "";
	private static Rect mArea = null;
	
	public static String getFilePath() { return mFilePath; }
	public static void setFilePath(String filePath) { mFilePath = filePath; }
	
	public static int getWidth() { return mWidth; }
	public static void setWidth(int width) { mWidth = width; }
	
	public static int getHeight() { return mHeight; }
	public static void setHeight(int height) { mHeight = height; }
	
	public static String getIPAddress() { return mIPAddress; }
	public static void setIPAddress(String ipAddress) { mIPAddress = ipAddress; }
	
	public static void setArea(Rect area) { mArea = area; }
}
