package com.eg.anprint.PrtManage;

/**
 * What a print job asks of the document: how many pages it has for the given paper, and the
 * image of one page (its file path, or null when the page could not be made).
 */
public interface DocRequireInterface {

	public int RequireDocTotalPageNumberCallback(int[] pPrintImageSize, int iPaperOrientation);

	public String RequirePrintDataCallback(int[] pPrintImageSize, int iPaperOrientation,
			int iPageID, int[] pDataResolution, int iDataLength);
}
