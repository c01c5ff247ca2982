/*
 * Turns the editor's text into print page images. print() reloads the first text block and sets
 * the line width from the DPI type, clears the print folder, then runs cut() and draw() in that
 * order. cut() measures characters with a Paint, wraps them into lines at spaces or newlines, and
 * appends the lines to a LineList, pulling further blocks from the EditCtrl as its buffer runs
 * out. draw() reads that list twice, once to count lines and once to pass each line to the native
 * TextInterface, which writes its output under the print folder. The result goes to the registered
 * listener, or FLAG_PRINT_FAILED when the DPI type is not handled.
 */
package com.privenex.polarisoffice5.text.manager;

import android.graphics.Paint;

import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.nativeinterface.TextInterface;
import com.privenex.polarisprint.print.printer.PrinterManager;

import java.io.File;

public class PrintManager implements TEConstant.Path, TEConstant.Type, TEConstant.Size,TEConstant.Flag {

	/**
	 * Callback for the print result: it gets draw()'s return value, or FLAG_PRINT_FAILED for an
	 * unhandled DPI type, and print() calls it directly on its own thread.
	 */
	public interface PrintManagerListener
	{
		public void onPrintFinished(int iErrorCode);
	}
	
	private EditCtrl m_EditText = null;	
	/**
	 * Page margin before scaling; initializeVariable doubles it for both sides and multiplies it
	 * by the DPI factor before subtracting it from the page width.
	 */
	private float m_marginDefault = 80.98f; 
	/**
	 * Cleared by initializeVariable when the DPI type matches no case; print() then skips cut()
	 * and draw().
	 */
	private boolean m_bIsSupportDPI = true;
	/**
	 * Usable line width in pixels at the chosen DPI; cut() ends a line once the line's scaled
	 * width exceeds it.
	 */
	private int m_bitmapWidth = 0;
	private int m_dpiInfo = 0;	
	private int m_blockCnt = 1;
	/**
	 * Index of the block most recently appended to m_blockText, compared against m_blockCnt - 1 to
	 * detect the last block.
	 */
	private int m_currentBlockCnt = 0;
	
	/**
	 * Holds the unconsumed tail of the text plus whichever block cut() appended last.
	 */
	private StringBuffer m_blockText;

	/**
	 * Running scaled width of the line being measured in cut(); set back to 0 at every line break.
	 */
	private float m_oneLineWidth = 0;
	/**
	 * Converts Paint-measured widths to pixels at the chosen DPI; it starts at 1 and only the DPI
	 * cases other than TYPE_DPIINFO_A4_72 change it.
	 */
	private float m_multiinfo = 1;
	private LineList m_linelist = null;
	
	private PrintManagerListener			m_listener = null;	
	
	public PrintManager(EditCtrl editText, int dpi)
	{
		m_EditText = editText;
		m_dpiInfo = dpi;	
	}
	
	public void setPrintManagerListener(PrintManagerListener listener)
	{
		m_listener = listener;
	}
	
	public boolean isListenerRegistered()
	{
		return (m_listener != null) ? true : false;
	}
	
	/**
	 * @brief folderInitialize	empties the print folder, or creates it if missing
	 */
	public static void folderInitialize()
	{
		File FILE_PRINT_DIR = new File(PrinterManager.PRINT_DIR_PATH);
		String[] str = null;
		
		// Each entry of an existing folder is deleted in turn; a folder that does not exist is
		// created together with any missing parents.
		if(FILE_PRINT_DIR.exists()){						
				str = FILE_PRINT_DIR.list();
				for(int i = 0; i< str.length; i++)
				{
					File delFile = new File(PrinterManager.PRINT_DIR_PATH+"/"+str[i]);
				    delFile.delete();
				} 
		}
		else
		{
			FILE_PRINT_DIR.mkdirs();
		}
	}
	
	/***********************************************************
	* FunctionName : initializeVariable
	* initializes the block text, line list and page width
	***********************************************************/
	private void initializeVariable()
	{
		m_marginDefault = 80.98f;
		m_currentBlockCnt = 0;
		m_blockText = new StringBuffer();
		m_blockText.append(m_EditText.getBlockText(m_currentBlockCnt));
		m_blockCnt = m_EditText.getBlockCount();
		m_linelist = new LineList();
		
		// Width is the page width minus two scaled margins, truncated to int: TYPE_DPIINFO_A4_72
		// gives 595 - 161 = 434, and TYPE_DPIINFO_A4_100 gives 80.98 * 1.39 * 2 = 225.12, so 826 -
		// 225 = 601.
		switch(m_dpiInfo)
		{
			case TYPE_DPIINFO_A4_72:
				m_bitmapWidth = SIZE_PRINT_STANDARDWIDTH - (int)(m_marginDefault * 2);
				break;
			case TYPE_DPIINFO_A4_100:
				m_bitmapWidth = 826 - (int)(m_marginDefault * SIZE_DPI_MULTIPLIER_100 * 2);
				m_multiinfo = SIZE_DPI_MULTIPLIER_100;
				break;
				
			case TYPE_DPIINFO_A4_150:
				m_bitmapWidth = 1240 - (int)(m_marginDefault * SIZE_DPI_MULTIPLIER_150 * 2);
				m_multiinfo = SIZE_DPI_MULTIPLIER_150;
				break;				
				
			case TYPE_DPIINFO_A4_200:
				m_bitmapWidth = 1653 - (int)(m_marginDefault * SIZE_DPI_MULTIPLIER_200 * 2);
				m_multiinfo = SIZE_DPI_MULTIPLIER_200;
				break;				
				
			case TYPE_DPIINFO_A4_300:
				m_bitmapWidth = 2480 - (int)(m_marginDefault * SIZE_DPI_MULTIPLIER_300 * 2);
				m_multiinfo = SIZE_DPI_MULTIPLIER_300;
				break;
				
			case TYPE_DPIINFO_A4_600:
				m_bitmapWidth = 4961 - (int)(m_marginDefault * SIZE_DPI_MULTIPLIER_600 * 2);
				m_multiinfo = SIZE_DPI_MULTIPLIER_600;
				break;				
				
			default:
				m_bIsSupportDPI = false;
				break;
		}
	}
	/***********************************************************
	* FunctionName : print
	* call for Print Manager
	***********************************************************/
	public void print() 
	{	
		// initializeVariable has to run first so the buffer and line list exist, and the folder is
		// emptied before draw() writes new output into it.
		initializeVariable();
		folderInitialize();
		
		
		if(m_bIsSupportDPI)
		{
			int iErrorCode = printProcess();
			
			if(m_listener != null)
				m_listener.onPrintFinished(iErrorCode);
		}
		else
		{
			if(m_listener != null)
				m_listener.onPrintFinished(FLAG_PRINT_FAILED);
		}
	}
	/***********************************************************
	* FunctionName : printProcess
	*  splits the text into lines, then draws them
	***********************************************************/
	private int printProcess()
	{
		int iReturn = FLAG_PRINT_FAILED;
		cut();
		iReturn = draw();
		
		try
		{
			// finishGet runs after drawing; a NullPointerException it throws is ignored, so the
			// draw result is still returned.
			m_linelist.finishGet();
		}
		catch(NullPointerException e)
		{
		}
		
		return iReturn;
	}
	
	
	
	private void cut()
	{
		Paint paint = new Paint();		
		int start = 0;
		int count = 0;
		int iWide = 0;
		String[] stringArray = null;
		// the last block is rescanned once before the remainder is flushed
		boolean bLastBlockRetried = false;
		
		iWide = m_bitmapWidth;
		
		//check total width
		float measuredTextWidth = paint.measureText(m_blockText.substring(start, m_blockText.length()));
		float measuredTextBitmapWidth = measuredTextWidth * m_multiinfo;
		
		if(measuredTextBitmapWidth < iWide)
		{
			// the whole text fits into one line width,
			// so it is moved to the list at once
			stringArray = m_blockText.substring(start, m_blockText.length()).split("\n");
			int arrayCnt = stringArray.length;
			for(int i = 0 ; i < arrayCnt ; i++)
			{
				m_linelist.add(stringArray[i]);
			}
			m_linelist.finishAdd();
			return;
		}
		else					
		{
			// start marks the first character of the current line and count is the number of
			// characters measured from it; each pass adds the width of character start+count-1. On
			// the first pass count is 0, so the substring throws and the catch either appends the
			// next block or uses up the last block's single rescan.
			while(true)
			{
				// The stop flag is checked for every character; the list is closed with the lines
				// added so far.
				if(m_EditText.getActParent().getPrintStopFlag())
				{
					m_linelist.finishAdd();
					break;
				}
				
				try
				{
					m_oneLineWidth += (paint.measureText(m_blockText.substring(start+count-1, start+count)) * m_multiinfo);
					float iBitmapWidth = m_oneLineWidth;
					
					if(count == 1 && m_blockText.charAt(start) == '\n')
					{
						// a line break at the start of a line is an empty line
						m_oneLineWidth = 0;
						m_linelist.add("");
						start++;
						count = 0;
					}
					else if(iBitmapWidth > iWide || m_blockText.charAt(start+count) == '\n')
					{
						m_oneLineWidth = 0;
						if(m_blockText.charAt(start+count) == '\n')
						{
							String sLineTextWrap = m_blockText.substring(start, start+count);
							m_linelist.add(sLineTextWrap);
							
							if(m_blockText.charAt(start+count) == '\n')
							{
								start++;
							}
							start += count;
							count = 0;
						}
						else if(!((m_blockText.charAt(start+count-2) == ' ') || (m_blockText.charAt(start+count-1) == ' ')))
						{
							String ssLineTextWrap;
							
							// If a space is three characters back, the line keeps that space and
							// the next line starts at start+count-2.
							if(m_blockText.charAt(start+count-2-1) == ' ')
							{
								ssLineTextWrap = m_blockText.substring(start, start+count-2);							
								m_linelist.add(ssLineTextWrap);
								start = start+count-2;
								count = 0;	
							}
							else
							{
								int jCount = 2;
								boolean bForceWrap = false;
								// The scan starts at start+count-4; if all ten characters from
								// start+count-4 down to start+count-13 are non-spaces, the word is
								// cut at start+count-1 instead.
								while(m_blockText.charAt(start+count-2-jCount) != ' ' )
								{
									if(jCount > 10)
									{
										// no space nearby: wrap inside the word
										ssLineTextWrap = m_blockText.substring(start, start+count-2+1);
										m_linelist.add(ssLineTextWrap);
										start = start+count-2+1;
										count = 0;
										bForceWrap = true;
										break;
									}
									jCount+=1;
								}
								
								if(!bForceWrap)
								{
									// Otherwise the line ends just after the space it found: with
									// count 20 and a space at start+10 (jCount 8), the cut falls
									// at start+11.
									ssLineTextWrap = m_blockText.substring(start, start+count-2-jCount+1);
									m_linelist.add(ssLineTextWrap);
									start = start+count-2-jCount+1;
									count = 0;
								}
							}
						}
						else
						{
							// A space is one of the last two characters, so the line ends before
							// the overflowing character, which then starts the next line.
							String sLineTextWrap = m_blockText.substring(start, start+count-1);
							m_linelist.add(sLineTextWrap);
							
							if(m_blockText.charAt(start+count) == '\n')
							{
								start++;
							}
							start += count-1;
							count = 0;
						}
					}
				}
				catch (Exception e)
				{						
					// Any exception, such as reading past the end of the buffer, counts as the end
					// of the loaded text: the unconsumed tail is kept and the next block is
					// appended, so a word split between blocks is measured as one.
					if(m_currentBlockCnt < (m_blockCnt - 1))
					{
						
						String str = m_blockText.substring(start, m_blockText.length());
						m_currentBlockCnt++;
						
						m_blockText.setLength(0);
						m_blockText.append(str);
						m_blockText.append(m_EditText.getBlockText(m_currentBlockCnt));
						
						start = 0;
						count = 0;
						m_oneLineWidth = 0;
					}
					else
					{
						String str = m_blockText.substring(start, m_blockText.length());
						
						// The last block is rescanned once from its tail; on the next overrun the
						// rest is added as one final line and the list is closed.
						if(m_currentBlockCnt == (m_blockCnt - 1) && !bLastBlockRetried)
						{
							m_blockText.setLength(0);
							m_blockText.append(str);
							start = 0;
							count = 0;
							bLastBlockRetried = true;
							m_oneLineWidth = 0;
						}
						else
						{
							m_linelist.add(str);
							m_linelist.finishAdd();
							m_oneLineWidth = 0;
							break;
						}
					}
				}
				count++;
			}
		}
	}
	
	private int draw()
	{
		String s;

		int iReturn = FLAG_PRINT_FAILED;
		int positionCnt = 0;
		int count = 0;
		TextInterface textInterface = TextInterface.getInterface();
        
		// The first pass only counts the lines, because the native side needs the total up front;
		// the list is reset before it is read again.
		while ((s = m_linelist.get()) != null) 
		{
			count++;
		}
		m_linelist.reset();
        
		// The native side gets a base path under the print folder, the DPI type and the line
		// count; if it returns false, drawing fails.
		if(textInterface.ISetInitializeInfo(PrinterManager.PRINT_DIR_PATH+"/"+"printPage",m_dpiInfo, count))
		{
			while(positionCnt < count)
			{
				if(m_EditText.getActParent().getPrintStopFlag())
				{
					textInterface.IStopPrint();
					return FLAG_PRINT_FAILED;
				}
				
				s = m_linelist.get();
				if(s != null)
				{
					iReturn = textInterface.IMakeImage(s);
				}
				
				// FLAG_PRINT_FAILED from IMakeImage means keep feeding lines; the first other
				// value ends drawing and is returned minus one. If every line gives
				// FLAG_PRINT_FAILED, the method fails.
				if(iReturn != FLAG_PRINT_FAILED)
					return iReturn-1;			//number of complete print image
				positionCnt++;
			}
			return FLAG_PRINT_FAILED;
		}
		return FLAG_PRINT_FAILED;
	}
	
	
	/**
	 * This is the same folder that folderInitialize clears and draw() passes to the native side.
	 */
	public String getStoragePath()
	{
		return PrinterManager.PRINT_DIR_PATH;
	}	
}
