package com.eg.anprint.PrtManage;

import android.content.Context;
import android.os.Handler;

/**
 * Contract for document renderers that report to an application Handler. The int constants are
 * message codes and flags passed through that Handler.
 */
public interface PrtDocInterface {

	/**
	 * The what codes posted by the output thread. UPDATE_PROGRESS carries a percent of 1–100 in
	 * arg1. CANCEL_THREAD carries arg1 1 after a socket write failure and 0 otherwise.
	 */
	public static final int PRO_1 = 7;
	public static final int PRO_2 = 8;
	public static final int PRO_3 = 9;
	public static final int CANCEL_THREAD = 10;
	public static final int LIMIT_VERSION = 11;
	public static final int UPDATE_PROGRESS = 12;
	public static final int MANUAL_DUPLEX_OK = 13;
	public static final int SOCKET_DISCONNECT = 20;
	public static final int USB_PRINTER_CONN_STATE = 21;
	public static final int USB_MAY_DISCONNECT = 22;
	
	/**
	 * format type define
	 */
	public static final int PRT_FORMAT_PDF = 1;
	public static final int PRT_FORMAT_EPUB = 2;
	public static final int PRT_FORMAT_PPT = 3;
	public static final int PRT_FORMAT_TXT = 4;
	public static final int PRT_FORMAT_DOC = 5;
	public static final int PRT_FORMAT_JPEG = 6;
	public static final int PRT_FORMAT_TIFF = 7;
	public static final int PRT_FORMAT_PNG = 8;
	public static final int PRT_FORMAT_BMP = 9;
	public static final int PRT_FORMAT_GIF = 10;
	public static final int PRT_FORMAT_HTML = 11;

	public static final int PRT_FORMAT_UNKNOWN = 99;
	
	/**
	 * message flag define
	 */
	public static final int PRT_DOC_MSG_INIT = 0x01;
	public static final int PRT_DOC_MSG_PAGE_RENDED = 0x02;
	public static final int PRT_DOC_MSG_CLOSED = 0x03;
	public static final int PRT_DOC_MSG_HTML_TIMEOUT = 0x04;
	public static final int PRT_DOC_MSG_FIND_ALL_PRINTERS = 0x05;
	public static final int PRT_DOC_MSG_FIND_SPECIFIC_PRINTER = 0x06;
	
	/**
	 * error flag define
	 */
	public static final int ERROR_INIT = -21;
	public static final int ERROR_RENDERPAGE = -22;
	public static final int ERROR_ILLEGAL_PAGE = -23;
	
	/**
	 * Initializes the document for printing.
	 * @param ctx A reference to the current Android context.
	 * @param handler A reference to the application handler for callback 
	 *  notification of progress.
	 * @param filePath Full path to file to print.
	 * @param tmpDir Full path to a directory that can be used for
	 *  temporary storage.
	 * @param copyCount Number of copies to print.
	 * @param nUp Number of pages to print on a single sheet.
	 * @param nupOrder 
	 * @param nupBorder 
	 * @param printPageSize 
	 * @param mDuplexMode 
	 * @param mDuplexOrder 
	 * @param kenpinMode 
	 */
	public void PrtDocInit(Context ctx,Handler handler,String filePath,String tmpDir,int copyCount,
			int nUp,int nupOrder,int nupBorder,double printPageSize,int mDuplexMode
			,int mDuplexOrder,boolean kenpinMode);
	
	/**
	 * Opens the document for printing.
	 */
	public void PrtDocOpen();
	
	/**
	 * @param pageSeq
	 */
	public void PrtDocRequestPagePngFile(int pageSeq);
	
	/**
	 * Closes the document opened with PrtDocOpen and releases 
	 * resources.
	 */
	public void PrtDocExit();
}
