package com.privenex.polarisoffice5.text.nativeinterface;

/**
 * The one bridge to the text image engine (TextNative, library EX_Engine5): a print job is started
 * with ISetInitializeInfo, fed one wrapped line at a time with IMakeImage, and can be broken off
 * with IStopPrint.
 */
public class TextInterface
{
	private static TextInterface mInterface = null;
	private TextNative mNative = null;
	
	private TextInterface()
	{
		mNative = new TextNative(this);
	}
	
	public static synchronized TextInterface getInterface()
	{
		if(mInterface == null)
			mInterface = new TextInterface();
		return mInterface;
	}
	
	public boolean ISetInitializeInfo(String strFileName, int nDpiType, int nLineCount)
	{
		return mNative.ISetInitializeInfo(strFileName, nDpiType, nLineCount);
	}
	
	public int IMakeImage(String strLine)
	{
		return mNative.IMakeImage(strLine);
	}
	
	public boolean IStopPrint()
	{
		return mNative.IStopPrint();
	}
}
