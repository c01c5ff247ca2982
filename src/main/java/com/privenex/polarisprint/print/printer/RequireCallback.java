/*
 * Forwards the engine's two document requests, one for the total page count and one for the print
 * data of a given page, to a target callback that can be set or replaced at any time. With no
 * target set, it answers 0 pages and null data.
 */
package com.privenex.polarisprint.print.printer;

import com.eg.anprint.PrtManage.DocRequireInterface;

public class RequireCallback implements DocRequireInterface{
	
	DocRequireInterface callBack = null;
	
	public void setCallback(DocRequireInterface callBack) {
		this.callBack = callBack;
	}
	
	@Override
	public int RequireDocTotalPageNumberCallback(int[] pPrintImageSize, int iPaperOrientation)
	{
		int result = 0;
		
		if( callBack != null )
		{
			result = callBack.RequireDocTotalPageNumberCallback(pPrintImageSize, iPaperOrientation);
		}

		return result;
	}

	@Override
	public String RequirePrintDataCallback(int[] pPrintImageSize, int iPaperOrientation,
			int iPageID, int[] pDataResolution, int iDataLength) 
	{
		String result = null;
		
		if( callBack != null )
		{
			result = callBack.RequirePrintDataCallback(pPrintImageSize,
					iPaperOrientation,
					iPageID,
					pDataResolution,
					iDataLength);
		}
		
		return result;
	}

}
