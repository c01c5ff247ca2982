package com.privenex.polarisoffice5.text.manager;

import com.privenex.polarisoffice5.text.control.EditCtrl;

/**
 * One undoable insert or delete, replayed against an EditCtrl. m_nStart holds a file-wide offset;
 * the block index is worked out again from it on each execute.
 */
public class UndoCommand implements TEConstant.Size
{
	private String m_strText = "";
	private int m_nStart = 0;
	private int m_nLength = 0;
	private boolean m_bInsert = true;
	private int m_nNum = 0;
	
	private int m_nBlock = 0;
	private EditCtrl m_EditCtrl = null;
	
	public UndoCommand(EditCtrl editCtrl, int nBlock, String strText, int nStart, int nLength, boolean bInsert, int nNum)
	{
		m_nBlock = nBlock;
		m_EditCtrl = editCtrl;
		m_strText = strText;
		// nStart comes in block-relative and is kept file-wide, as setStart keeps it.
		m_nStart = editCtrl.getBlockOffsetInFile(nBlock - 1) + nStart;
		m_nLength = nLength;
		m_bInsert = bInsert;
		m_nNum = nNum;
	}
	
	//insert, delete bool flag
	public void setInsert(boolean bInsert)
	{
		m_bInsert = bInsert;
	}
	
	//insert, delete bool flag
	public boolean isInsert()
	{
		return m_bInsert;
	}
	
	//set text
	public int execute()
	{
		//¾µ ³»¿ëÀ» ´Ù½Ã °¡Á®¿Â´Ù.
		int rlt = m_EditCtrl.getBlockOffsetFromOffset(m_nStart);
		
		//set block index
		m_nBlock = m_EditCtrl.getBlockIndexFromOffset(m_nStart);
		
		// Block index and block-relative offset both come from m_nStart, so the command still
		// lands right if block boundaries moved since it was recorded.
		String strBufferText = m_EditCtrl.getBlockBufferText(m_nBlock);
		
		//now insert command
		if(true == m_bInsert)
		{
			m_EditCtrl.insertSubBuffer(m_nBlock, rlt, m_strText);
			// After an insert, the returned offset sits just past the inserted text.
			rlt += m_nLength;
		}
		else
		{
			//block overflow fix
			int nLength = m_nLength;
			int nBlockCount = m_EditCtrl.getBlockCharCount(m_nBlock);
			// A delete that starts exactly at the block end skips the overflow trimming.
			if(rlt != nBlockCount)
			{
				//now delete command, block overflow check
				while((rlt + nLength) > nBlockCount)
				{
					//ºÎÁ·ÇÑ ±æÀÌ´Â ¹Ì¸® °è»ê
					nLength = nLength - (nBlockCount - rlt);
					
					//³²¾ÆÀÖ´Â³»¿ëÀ» ÀÚ¿¬½º·´°Ô ¼öÁ¤
					m_EditCtrl.deleteSubBuffer(m_nBlock, rlt, nBlockCount);
					
					m_nBlock++;
					rlt = 0;
					nBlockCount = m_EditCtrl.getBlockCharCount(m_nBlock);
				}
			}
			
			// For a delete, the returned offset stays at the deletion start.
			m_EditCtrl.deleteSubBuffer(m_nBlock, rlt, rlt + nLength);
		}
			
		// The caller places the caret with a file-wide offset.
		return m_EditCtrl.getBlockOffsetInFile(m_nBlock - 1) + rlt;
	}
	
	//get change text
	public String getText()
	{
		return m_strText;
	}
	
	//save change text
	public void setText(String strText)
	{
		m_strText = strText;
	}
	
	//get start
	public int getStart()
	{
		// Returns a block-relative offset, not the stored file-wide one.
		return m_EditCtrl.getBlockOffsetFromOffset(m_nStart);
	}
	
	//set start
	public void setStart(int nStart)
	{
		// Takes a block-relative offset and stores it file-wide from the start of the block saved
		// in this command (the end of the block before it). For example, block start 100 plus
		// nStart 5 stores 105.
		m_nStart = m_EditCtrl.getBlockOffsetInFile(m_nBlock - 1) + nStart;
	}
	
	//get length
	public int getLength()
	{
		return m_nLength;
	}
	
	//set length
	public void setLength(int nLength)
	{
		m_nLength = nLength;
	}
	
	//get block index
	public int getBlock()
	{
		return m_nBlock;
	}
	
	//get command number
	public int getNum()
	{
		return m_nNum;
	}
}
