package com.privenex.polarisoffice5.text.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.privenex.common.event.SdCardListener;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//============================================================================
//
//	TextEditorActivity
//
//============================================================================
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener
					, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType
{

	private TTSManager m_TTSmanager;

	EditCtrl m_EditText;
	private TextView m_tvTTSTitle;

	private String m_strFind;
	private boolean m_bFindMatchCase;
	private boolean m_bFindWhole;
	private boolean m_bFindDirect;
	private boolean m_bfindStopflag;

	private boolean m_bFindSuccess;
	private boolean m_bFindAtLeastOneWord;
	private int m_nFindBeginBlock;
	private int m_nFindBeginPos;
	private int m_nFindBlock;
	private int m_nFindFirstPos;
	private int m_nReplaceCnt;

	private int m_ttsMode;

	private EditText m_edtFindModeSearch;
	private ImageView m_btnReplaceNextFind;
	private boolean m_bFind_MachCase;							
	private boolean m_bFind_MachWholeWord;

	
	public void setTTSMode(int flag)
	{
		m_ttsMode = flag;
		
		switch(m_ttsMode)
		{
		// 0 is the whole-text title and 1 the selected-text title. Other values leave the title
		// unchanged but still reach the TTS manager.
		case 0:
			m_tvTTSTitle.setText(R.string.te_tts_title_whole);
			break;
		case 1:
			m_tvTTSTitle.setText(R.string.te_tts_title_selected);			
			break;
		default:
			break;
		}
		m_TTSmanager.setTTSMode(m_ttsMode);
	}
	
	public int getTTSMode()
	{
		return m_ttsMode;
	}
	
	private int findWholeWordIndex(String strText, String strFind, int nCaretPos)
	{
		int nIndex = -1;

		//
		// A word that starts or ends with a symbol is bounded by space, dot, comma, '!' or '-'
		//
		if (strFind.length() <= 0) { return nIndex; }
		
		// A search text that starts with a letter or digit needs a \b boundary, while one that
		// starts with a symbol may only follow the text start, whitespace, ',', '.', '!' or '-'.
		// For example, "ab" is found at 4 in "xab ab", not at 1.
		String sReg = Character.isLetterOrDigit(strFind.charAt(0)) ? "\\b" : "(?<![^,.!\\-\\s])";
		sReg += Pattern.quote(strFind);
		sReg += Character.isLetterOrDigit(strFind.charAt(strFind.length() - 1)) ? "\\b" : "(?![^,.!\\-\\s])";

		Pattern pattern = Pattern.compile(sReg);
		Matcher matcher = pattern.matcher(strText);

		if (nCaretPos >= 0)
		{
			// A negative caret position returns -1 without searching.
			if (matcher.find(nCaretPos)) { nIndex = matcher.start(); }
		}

		return nIndex;
	}

	private int findWholeWordLastIndex(String strText, String strFind, int nIndex, int nBeginPos)
	{
	    if (strFind.length() <= 0) { return -1; }
	    else if (nBeginPos < 0) { return -1; }
	    else if (nIndex == -1) { return -1; }
	    
		if (nBeginPos >= strText.length()) 
			nBeginPos = strText.length() - 1;
		
		String sReg = Character.isLetterOrDigit(strFind.charAt(0)) ? "\\b" : "(?<![^,.!\\-\\s])";
		sReg += Pattern.quote(strFind);
		sReg += Character.isLetterOrDigit(strFind.charAt(strFind.length() - 1)) ? "\\b" : "(?![^,.!\\-\\s])";
		
		Pattern pattern = Pattern.compile(sReg);
		// Matches must end before nBeginPos. The clamp above keeps the substring end within the
		// text.
		Matcher matcher = pattern.matcher(strText.substring(0, nBeginPos));// char at nBeginPos not included
		
        if (!matcher.find(nIndex))
        {
            // step back through the earlier occurrences until one is a whole word
            while (nIndex != -1)
            {
                // Steps back to the previous plain occurrence and retries the whole-word pattern
                // from there. A start past the cut text throws and ends the search with -1.
                nIndex = strText.lastIndexOf(strFind, nIndex-1);
                
                if (nIndex == -1) { return -1; }
                
                try { if (matcher.find(nIndex)) { return matcher.start(); } }
                catch (java.lang.IndexOutOfBoundsException e) { return -1; }
            }
        }
        else return matcher.start();

		return nIndex;
	}


	private boolean hasSpecialWord(String str){
		boolean bReturn = false;
		// Returns true if any of these characters occurs anywhere in str.
		String[] sSpecialChars = {"!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "?"};

		for (int i = 0; i < sSpecialChars.length; ++i){
			if (str.contains(sSpecialChars[i])){
				return true;
			}
		}	
		return bReturn;
	}
	
	public void setFindStopflag(boolean bFindStopflag){
		m_bfindStopflag = bFindStopflag;
	}
	
	public boolean getFindStopflag(){
		return m_bfindStopflag;
	}
	
	
	public synchronized int findNextText(String strFind, boolean bMatchCase, boolean bWholeWord, boolean bDirect)
	{
		int nIndex = -1;
		int curBlock = 0;
		String strAll = m_EditText.getText().toString();
		String str = null;

		// Empty text in a single block has nothing to search.
		if (strAll.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			int caretPos = m_EditText.getSelectEnd();
			// If the selection is not the search text, the search starts at its begin so a hit
			// inside it counts. If it is the previous hit, the search starts after it so the same
			// hit is not returned again.
			String strSelect = strAll.substring(m_EditText.getSelectBegin(), m_EditText.getSelectEnd());
			if (strSelect.length() != 0 &&  strSelect.compareToIgnoreCase(strFind) != 0) {
				caretPos = m_EditText.getSelectBegin();
			}

			// a changed search restarts from the current position
			if (strFind.compareTo(m_strFind) != 0 || bMatchCase != m_bFindMatchCase || bWholeWord != m_bFindWhole || m_bFindDirect != bDirect) {
				m_bFindDirect = bDirect;
				m_strFind = strFind;
				m_bFindMatchCase = bMatchCase;
				m_bFindWhole = bWholeWord;
				m_nFindBeginPos = caretPos;
				m_nFindBeginBlock = m_EditText.getCurBlock();
				m_nFindFirstPos = -1;
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				strAll = strAll.toLowerCase();
			}

			// indexOf returns -1 when caretPos is past the end.
			nIndex = strAll.indexOf(strFind, caretPos);

			if (bWholeWord) nIndex = findWholeWordIndex(strAll, strFind, caretPos);
			
			curBlock = m_EditText.getCurBlock();

			// Walks through the blocks, wrapping from the last block to block 0. It stops after
			// searching the begin block once, or when the stop flag is set; the flag is cleared so
			// the next search runs.
			while(nIndex == -1)
			{
				if(getFindStopflag()){
					nIndex = -1;
					setFindStopflag(false);
					break;
				}
				int beginPos = 0;
				if (curBlock != m_EditText.getBlockCount() - 1) {
					str = m_EditText.getBlockBufferText(++curBlock);
				} else {
					curBlock = 0;
					str = m_EditText.getBlockBufferText(0);
				}

				if (curBlock == 0) {
					beginPos = 0;
				} else {
					beginPos = m_EditText.getBlockCharCount(curBlock - 1);
				}

				if (bMatchCase == false) {
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.indexOf(strFind, beginPos);

				if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);

				if (m_nFindBeginBlock == curBlock) break;
			}
			
			if (curBlock == 0 ) {
				// Buffer indexes are shifted by the previous block's char count. For example, with
				// 100 chars before and 80 in the block, index 150 becomes 50 in this block, and
				// 190 becomes 10 in the next block.
				if (nIndex > m_EditText.getBlockCharCount(curBlock)) {
					nIndex -= m_EditText.getBlockCharCount(curBlock);
					curBlock++;
				}
			} else {
				if (nIndex > m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1) ) {
					nIndex -= (m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1));
					curBlock++;
				} else if (nIndex >= m_EditText.getBlockCharCount(curBlock - 1) ) {
					nIndex -= m_EditText.getBlockCharCount(curBlock - 1);
				}
			}
			
			if(nIndex == -1){
				m_bFindSuccess = false;
			}			
		}
		else {
			curBlock = 0;
			m_nFindBlock = curBlock;
			m_bFindSuccess = false;
			return -1;
		}
		m_nFindBlock = curBlock;
		return nIndex;
	}

	public synchronized void findNextViewProcess(String strFind, int nFindPos, boolean isLastSeach)
	{
		int offset;

		// The toast shows only when nothing was found in this search session, or on the last
		// search. The caret then returns to where the search began.
		if (nFindPos == -1) {
			if(m_bFindSuccess == false && m_bFindAtLeastOneWord == false)
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
			else if(isLastSeach){
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
				m_bFindAtLeastOneWord = false;
			}

			if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
			m_EditText.setSelection(m_nFindBeginPos);

			m_bFindSuccess = false;
		} else {
			// The absolute file offset is compared with the first hit. Meeting it again means the
			// search has gone all the way round.
			offset = m_EditText.getBlockOffsetInFile(m_EditText.getCurBlock()) + nFindPos;
			
			// On a full wrap, the caret is restored and the search runs once more from the start
			// position. m_bFindSuccess is reset first so the recursion cannot repeat.
			if(m_bFindSuccess && offset == m_nFindFirstPos && isLastSeach)
			{
				if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
				m_EditText.setSelection(m_nFindBeginPos);
				
				m_bFindSuccess = false;

				nFindPos = findNextText(m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, true);			
				findNextViewProcess(m_edtFindModeSearch.getText().toString(), nFindPos, true);
			}
			else
			{
				// Records the first hit of this search for wrap detection.
				if (m_nFindFirstPos == -1) m_nFindFirstPos = offset;
				
				// the selection may fall outside the loaded text
				try{
					offset = nFindPos + m_EditText.getBlockStartOffset();
					m_EditText.setSelection(offset, offset + strFind.length());
				}catch(IndexOutOfBoundsException ex){
					m_EditText.setSelection(0);
				}
				
				m_bFindSuccess = true;
				m_bFindAtLeastOneWord = true;
			}			
		}
	}

	public synchronized int findPreText(String strFind, boolean bMatchCase, boolean bWholeWord, boolean bDirect)
	{
		int nIndex = -1;
		int curBlock = 0;
		String strAll = m_EditText.getText().toString();
		String str = null;

		if (strAll.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			// lastIndexOf finds starts at or before caretPos, so the -1 skips a hit that begins at
			// the selection. The begin position below adds the 1 back.
			int caretPos = m_EditText.getSelectBegin() - 1;
			String strSelect = strAll.substring(m_EditText.getSelectBegin(), m_EditText.getSelectEnd());
			if (strSelect.length() != 0 &&  strSelect.compareToIgnoreCase(strFind) != 0) {
				caretPos = m_EditText.getSelectEnd();
			}

			// a changed search restarts from the current position
			if (strFind.compareTo(m_strFind) != 0 || bMatchCase != m_bFindMatchCase || bWholeWord != m_bFindWhole || m_bFindDirect != bDirect) {
				m_bFindDirect = bDirect;
				m_strFind = strFind;
				m_bFindMatchCase = bMatchCase;
				m_bFindWhole = bWholeWord;

				m_nFindBeginPos = caretPos + 1;
				m_nFindBeginBlock = m_EditText.getCurBlock();
				m_nFindFirstPos = -1;
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				strAll = strAll.toLowerCase();
			}

			nIndex = strAll.lastIndexOf(strFind, caretPos);
			
			if (bWholeWord && nIndex != -1) nIndex = findWholeWordLastIndex(strAll, strFind, nIndex, caretPos);
			
			curBlock = m_EditText.getCurBlock();

			while (nIndex == -1)
			{
				if(getFindStopflag()){
					nIndex = -1;
					setFindStopflag(false);
					break;
				}
				if (curBlock != 0) {
					str = m_EditText.getBlockBufferText(--curBlock);
				} else {
					curBlock = m_EditText.getBlockCount() - 1;
					str = m_EditText.getBlockBufferText(curBlock);
				}

				// The backward search starts at the end of this block's part of the buffer. For
				// the last block, which has nothing after it, it starts at the buffer's end.
				int beginPos = m_EditText.getBlockCharCount(curBlock) +  m_EditText.getBlockCharCount(curBlock + 1);
				if(curBlock == m_EditText.getBlockCount() - 1){ beginPos = str.length(); }
				
				if(bMatchCase == false)
				{
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.lastIndexOf(strFind, beginPos);
				
				if (bWholeWord) nIndex = findWholeWordLastIndex(str, strFind, nIndex, beginPos);

				if (m_nFindBeginBlock == curBlock) break;
			}

			if (curBlock != 0 && nIndex != -1)
			{ 
				// A hit that ends within the previous block's chars already has its index relative
				// to that block, so only the block number changes.
				if (nIndex + strFind.length() <= m_EditText.getBlockCharCount(curBlock - 1)) { curBlock--; }
				else if (nIndex + strFind.length() <= m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1)) { nIndex -= m_EditText.getBlockCharCount(curBlock - 1); }
				else { nIndex -= (m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock - 1)); curBlock++; }
			}
			else if (nIndex == -1) { m_bFindSuccess = false; }
			
		} else
		{
			curBlock = 0;
			m_nFindBlock = curBlock;
			m_bFindSuccess = false;
			return -1;
		}

		if (nIndex != -1) m_nFindBlock = curBlock;

		return nIndex;
	}

	public synchronized void findPrevViewProcess(String strFind, int nFindPos)
	{
		int offset;

		if (nFindPos == -1) {
			if(!m_bFindSuccess) Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();

			if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
			m_EditText.setSelection(m_nFindBeginPos);

			m_bFindSuccess = false;

		} else {

			offset = m_EditText.getBlockOffsetInFile(m_EditText.getCurBlock()) + nFindPos;
			
			// Same wrap check as the forward search, but it does not need isLastSeach.
			if(m_bFindSuccess && offset == m_nFindFirstPos)
			{
				if (m_EditText.getCurBlock() != m_nFindBeginBlock) m_EditText.loadBlock(m_nFindBeginBlock, false);
				m_EditText.setSelection(m_nFindBeginPos);
	
				m_bFindSuccess = false;
				
				nFindPos = findPreText(m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, false);
				findPrevViewProcess(m_edtFindModeSearch.getText().toString(), nFindPos);
			}
			else 
			{
				if (m_nFindFirstPos == -1) m_nFindFirstPos = offset;
				
				offset = nFindPos + m_EditText.getBlockStartOffset();
				
				m_EditText.setSelection(offset, offset + strFind.length());
				
				m_bFindSuccess = true;							
			}
		}
	}

	public synchronized void replaceText(String strFind, String strReplace, boolean bMatchCase, boolean bWholeWord) {
		int beginPos = m_EditText.getSelectBegin();
		int endPos = m_EditText.getSelectEnd();
		
		String newFind = m_EditText.getText().toString().substring(beginPos, endPos);
		
		if (bMatchCase == false) {
			strFind = strFind.toLowerCase();
			newFind = newFind.toLowerCase();
		}
		
		// Replaces only when the selection equals the search text, ignoring case unless bMatchCase
		// is set.
		if (newFind.equals(strFind))
		{
			// The delete and insert run between setUndoOneAction(true) and
			// setUndoOneAction(false).
			m_EditText.setUndoOneAction(true);
			m_EditText.getText().delete(beginPos, endPos);
			m_EditText.getText().insert(beginPos, strReplace);
			m_EditText.setUndoOneAction(false);
			m_EditText.setChanged(true);
		}
	}

	public synchronized void replaceViewProcess(String strFind, int nFindPos, boolean isLastSeach)
	{
		int offset;

		if (nFindPos == -1) {
			// The button is disabled on a miss and re-enabled when nothing was found or this was
			// the last search.
			m_btnReplaceNextFind.setEnabled(false);

			if(m_bFindSuccess)
			{
				if(isLastSeach)
					m_btnReplaceNextFind.setEnabled(true);
			}
			else
			{
				Toast.makeText(this, R.string.dm_result_search_fail, Toast.LENGTH_SHORT).show();
				m_btnReplaceNextFind.setEnabled(true);
			}
			setPreSelection(m_nFindBeginBlock, m_nFindBeginPos);
			m_bFindSuccess = false;

		} else {

			offset = nFindPos + m_EditText.getBlockStartOffset();
			m_EditText.setSelection(offset, offset + strFind.length());
			m_bFindSuccess = true;

		}

	}

	private void setPreSelection(int block, int pos)
	{
		// Clamps the block and position so the restored selection stays within the loaded text.
		if(block > m_EditText.getBlockCount()) {
			m_EditText.loadBlock(m_EditText.getBlockCount(), false);
			m_EditText.setSelection(m_EditText.length());
		} else {
			if(m_EditText.getCurBlock() != block) {
				m_EditText.loadBlock(block, false);
			}
			if(pos > m_EditText.length()) {
				m_EditText.setSelection(m_EditText.length());
			}else
				m_EditText.setSelection(pos);
		}
	}

	public synchronized int replaceFindText(String strFind, boolean bMatchCase, boolean bWholeWord)
	{
		int nIndex = -1;
		int curBlock = 0;
		
		curBlock = m_EditText.getBlockIndexFromOffset(m_nFindBeginPos);
		if (curBlock != m_nFindBlock) {
			m_nFindBlock = curBlock;
		}
		
		String str = m_EditText.getBlockBufferText(m_nFindBlock);		
		
		curBlock = m_EditText.getBlockIndexFromOffset(m_nFindBeginPos);
		if (curBlock != m_nFindBlock) {
			m_nFindBlock = curBlock;
			
			str = m_EditText.getBlockBufferText(m_nFindBlock);			
		}
		
		// From here on, m_nFindBeginPos is an offset within m_nFindBlock, not a file offset.
		m_nFindBeginPos = m_EditText.getBlockOffsetFromOffset(m_nFindBeginPos);
		
		if (str.length() > 0 || m_EditText.getBlockCount() != 1)
		{
			int beginPos = m_nFindBeginPos;

			if (m_nFindBlock > 0)
			{
				// Converts the in-block offset to a buffer index, which comes after the previous
				// block's chars.
				beginPos += m_EditText.getBlockCharCount(m_nFindBlock - 1);
			}

			if (bMatchCase == false) {
				strFind = strFind.toLowerCase();
				str = str.toLowerCase();
			}

			nIndex = str.indexOf(strFind, beginPos);
			if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);
			
			curBlock = m_nFindBlock;

			// search forward only, without wrapping to the first block
			while(nIndex == -1 && curBlock != m_EditText.getBlockCount() - 1)
			{
				str = m_EditText.getBlockBufferText(++curBlock);

				beginPos = m_EditText.getBlockCharCount(curBlock - 1);

				if (bMatchCase == false) {
					strFind = strFind.toLowerCase();
					str = str.toLowerCase();
				}

				nIndex = str.indexOf(strFind, beginPos);
				
				if (bWholeWord) nIndex = findWholeWordIndex(str, strFind, beginPos);
			}

			if (curBlock == 0)
			{
				if (nIndex > m_EditText.getBlockCharCount(curBlock)) {
					nIndex -= m_EditText.getBlockCharCount(curBlock);
					curBlock++;
				}
			} else
			{
				int blockCharCnt = m_EditText.getBlockCharCount(curBlock) + m_EditText.getBlockCharCount(curBlock -1);
				
				if (nIndex >= blockCharCnt) { curBlock++; nIndex -= blockCharCnt; }
				else if (nIndex >= m_EditText.getBlockCharCount(curBlock - 1) ) { nIndex -= m_EditText.getBlockCharCount(curBlock - 1); }
			}
		} else
		{
			curBlock = 0;
			m_nFindBlock = curBlock;
			return -1;
		}

		m_nFindBlock = curBlock;

		return nIndex;
	}

	public synchronized void replaceAllText(String strFind, String strReplace, boolean bMatchCase, boolean bWholeWord)
	{
		int nIndex = 0;

		// at most 100 replacements per call; a full run continues from where it stopped
		if(m_nReplaceCnt < 100) {
			m_nFindBlock = 0;
			m_nFindBeginPos = 0;
		}

		m_nReplaceCnt = 0;
		
		// All replacements of this call run between setUndoOneAction(true) and
		// setUndoOneAction(false).
		m_EditText.setUndoOneAction(true);

		while(true)
		{
			nIndex = replaceFindText(strFind, bMatchCase, bWholeWord);
			
			// Stops at 100 replacements per call. The position is kept so the next call continues.
			if (nIndex == -1 || m_nReplaceCnt >= 100) {
				m_EditText.setUndoOneAction(false);
				break;
			} else {
				m_nReplaceCnt++;
				
				m_EditText.replaceSubBuffer(m_nFindBlock, nIndex, nIndex + strFind.length(), strReplace);
				
				// Searching resumes after the inserted text, so a replacement that contains the
				// search text is not matched again. For example, block offset 2000, index 30 and
				// "xyz" give 2033.
				m_nFindBeginPos = m_EditText.getBlockOffsetInFile(m_nFindBlock) + nIndex + strReplace.length();
			}
		}
	}
}
