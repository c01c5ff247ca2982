package com.privenex.polarisoffice5.text.manager;

/**
 * One block of the text buffer: the byte range m_nStartOffset..m_nEndOffset of temp file
 * m_nFileNum (0 = PATH_TEXTBUFFER, n = PATH_TEXTBUFFER + n) and the number of characters it holds.
 */
public class TextBlock
{
	public int m_nFileNum = 0;
	public int m_nStartOffset = 0;
	public int m_nEndOffset = 0;
	public int m_nCharCount = 0;
	
	public TextBlock()
	{
	}
	
	public TextBlock(int nFileNum, int nStartOffset, int nEndOffset, int nCharCount)
	{
		m_nFileNum = nFileNum;
		m_nStartOffset = nStartOffset;
		m_nEndOffset = nEndOffset;
		m_nCharCount = nCharCount;
	}
}
