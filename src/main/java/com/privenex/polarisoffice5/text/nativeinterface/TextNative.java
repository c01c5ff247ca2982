/*
 * Loads a native library when constructed, keeps the callback interface it is given, and declares
 * native calls for image making, setup and stopping print.
 */
package com.privenex.polarisoffice5.text.nativeinterface;

public class TextNative
{
	private TextInterface m_Inter = null;
	
	TextNative(TextInterface mInterface) {
		System.loadLibrary("EX_Engine5");
		assert (m_Inter == null);
		m_Inter = mInterface;
	}
	
	native int IMakeImage(String cszFileName);
	native boolean ISetInitializeInfo(String c_csFileCodePage
			, int c_nWordWrapType
			, int c_nDefaultFontSize);
	native boolean IStopPrint();
}
