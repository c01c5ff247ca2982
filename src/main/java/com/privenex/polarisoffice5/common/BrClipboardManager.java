/*
 * Keeps up to five format-tagged byte blobs for a shared clipboard and stores them in one data
 * file under the clipboard root. A caller calls Open with "get" or "set", then reads with
 * GetCaller and GetData or writes with SetData and Empty, and ends with Close. Close writes the
 * file only in set mode, and only after data was set or emptied. In get mode the file is loaded
 * lazily on the first GetCaller or GetData call. The file holds a 16-byte zero-padded caller name,
 * then records made of a 10-byte format name, a 10-byte decimal size, the data and a four-byte
 * terminator.
 */
package com.privenex.polarisoffice5.common;

import com.privenex.common.util.FileUtils;
import com.privenex.office.baseframe.porting.EvClipboardHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BrClipboardManager
{
	/**
	 * Caller name from Open, cut to at most 16 bytes to fit the file header; m_pszSaveCaller holds
	 * the name read back from the file.
	 */
	String m_pszCaller = new String();
	String m_pszSaveCaller = new String();
	
	/**
	 * m_bReadFile keeps GetCaller and GetData from rereading the file within one session;
	 * m_bSetData marks that the slots were cleared for writing, and Close saves only when it is
	 * set.
	 */
	boolean m_bReadFile = false;
	boolean m_bSetData	= false;
	
	public final static String CLIPBOARDMANAGER_SET 	= "set";
	public final static String CLIPBOARDMANAGER_GET		= "get";
	
	public final static String CLIPBOARDMANAGER_DATA = "_brclipboard.dat";

	public final static int CLIPBOARDMANAGER_USE_NONE = 0;
	public final static int CLIPBOARDMANAGER_USE_GET = 1;
	public final static int CLIPBOARDMANAGER_USE_SET = 2;
	
	public final static String CLIPBOARDMANAGER_CF_IMGPATH = "imgpath";
	public final static String CLIPBOARDMANAGER_CF_TEXT	= "text";
	public final static String CLIPBOARDMANAGER_CF_HTML	= "html";
	
	/**
	 * Parallel slots: mFormat[i] names the format of mData<i>. Filled slots run contiguously from
	 * 0, because SetData appends at the first null slot and every scan stops at the first null.
	 */
	String[]	mFormat = new String[5];
	byte[] mData0 = null;
	byte[] mData1 = null;
	byte[] mData2 = null;
	byte[] mData3 = null;
	byte[] mData4 = null;
	
	/**
	 * Mode set by Open; each read or write method checks it first.
	 */
	int m_nUseType;
	
	public BrClipboardManager()
	{
		super();
		
		m_bSetData = false;
		m_bReadFile = false;
		m_nUseType = CLIPBOARDMANAGER_USE_NONE;
		
		EvClipboardHelper.createClipboardDirectoty();
	}
	
	void initData()
	{
		mFormat[0] = mFormat[1] = mFormat[2] = mFormat[3] = mFormat[4] = "";
		mData0 = mData1 = mData2 = mData3 = mData4 = null;
		m_pszSaveCaller = "";
	}
	
	/**
	 * Returns false when not in get mode, or when the file is missing, cannot be opened or is
	 * shorter than the 16-byte header. In those cases m_bReadFile stays false, so the next
	 * GetCaller or GetData tries again.
	 */
	boolean readDataFile()
	{
		if(m_nUseType != CLIPBOARDMANAGER_USE_GET)
			return false;

		initData();

		String szClipPath = EvClipboardHelper.mClipboardRootPath;
		szClipPath += "/";
		szClipPath += CLIPBOARDMANAGER_DATA;
		
		File file = new File(szClipPath);
		if(file.exists() == false)
			return false;

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			return false;
		}
		if (fis == null)
			return false;
		
		int nLen = (int)file.length();
		if(nLen < 16)
		{
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		
		try
		{
			byte[] 	szBufferFormat		= new byte[16];
			byte[]	FORMAT_LEN			= new byte[10];
			byte[]	DATASIZE_LEN 		= new byte[10];
			byte[] 	szTerminate			= new byte[4];
			int 	nOffset = 0;
			
			fis.read(szBufferFormat);
			nOffset += 16;
			m_pszSaveCaller = null;
			m_pszSaveCaller = byteToString(szBufferFormat);
			
			// Each field is checked against the bytes left before it is read. A bad size, a short
			// tail or a wrong terminator stops parsing but keeps earlier records, and the method
			// still returns true. Example: format "text" with 5 data bytes takes 10 + 10 + 5 + 4 =
			// 29 bytes.
			for(int i=0; i<5; i++)
			{
				if(nOffset > nLen - 10)
					break;
				fis.read(FORMAT_LEN);
				String szFormat = byteToString(FORMAT_LEN);
				
				nOffset += 10;
				if(nOffset > nLen - 10)
					break;
				fis.read(DATASIZE_LEN);
				String szDataSize = byteToString(DATASIZE_LEN);
				int nSize;
				try {
					// The size field holds ASCII digits followed by zero padding, e.g. '5' then
					// nine zero bytes, which byteToString turns into "5".
					nSize = Integer.parseInt(szDataSize);
				} catch (NumberFormatException e) {
					break;
				}
				
				nOffset += 10;
				if(nSize < 1 || nOffset + nSize > nLen)
					break;
				byte[] data = new byte[nSize];
				fis.read(data);
				nOffset += nSize;

				if(nOffset > nLen - 4)
					break;
				fis.read(szTerminate);
				nOffset += 4;
				if(szTerminate[0] != (byte)0xff
				|| szTerminate[1] != (byte)0xfe
				|| szTerminate[2] != (byte)0xfd
				|| szTerminate[3] != (byte)0xfc)
					break;
				
				// data setting
				switch(i)
				{
					case 0:
						mFormat[0] = szFormat;	mData0 = data.clone();
						break;
					case 1:
						mFormat[1] = szFormat;	mData1 = data.clone();
						break;
					case 2:
						mFormat[2] = szFormat;	mData2 = data.clone();
						break;
					case 3:
						mFormat[3] = szFormat;	mData3 = data.clone();
						break;
					case 4:
						mFormat[4] = szFormat;	mData4 = data.clone();
						break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		m_bReadFile = true;
		return true;
	}
	
	/**
	 * Writes the header and each filled slot in order, overwriting the file's earlier contents. It
	 * runs only in set mode, and returns false if the file cannot be created or opened or a write
	 * fails.
	 */
	boolean saveDataFile()
	{
		if(m_nUseType != CLIPBOARDMANAGER_USE_SET)
			return false;
		
		String szClipPath = EvClipboardHelper.mClipboardRootPath;
		szClipPath += "/";
		szClipPath += CLIPBOARDMANAGER_DATA;

		
		File file = new File(szClipPath);
		if(file.exists() == false){
			try {
				file.createNewFile();
			} catch (IOException e1) {
				  return false;
			}
		}

		FileUtils.changePermissons(file, 0600, false);

		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			return false;
		}
		
		int nCallerLen = m_pszCaller.length();
		byte[] padding = new byte[16];
		int nWriteNextPosition = 0;
		try
		{
			// The caller name is written up to 16 bytes and zero-padded to exactly 16, so the
			// header length is fixed; an empty name gives 16 zero bytes.
			if(nCallerLen > 0)
			{
				byte[] buffer = m_pszCaller.getBytes();
				nWriteNextPosition = Math.min(buffer.length, 16);
				fos.write(buffer, 0, nWriteNextPosition);
			}
			if(nWriteNextPosition < 16)
				fos.write(padding, 0, 16-nWriteNextPosition);
			
			for(int i=0; i<5; i++)
			{
				byte[] buffer = null;
				switch(i)
				{
					case 0: buffer = mData0; break;
					case 1: buffer = mData1; break;
					case 2: buffer = mData2; break;
					case 3: buffer = mData3; break;
					case 4: buffer = mData4; break;
				}
				if(buffer == null)
					break;
				
				// SetData cuts format names to 10 bytes and an int length has at most 10 digits,
				// so both fields pad out to exactly 10 bytes.
				int nextPosition = mFormat[i].length();
				// format
				nextPosition = mFormat[i].getBytes().length;
				fos.write(mFormat[i].getBytes());
				if(nextPosition < 10){
					fos.write(padding, 0, 10-nextPosition);
				}

				// data
				byte[] size = (Integer.toString(buffer.length)).getBytes();
				nextPosition = size.length;
				fos.write(size);
				if(nextPosition < 10){
					fos.write(padding, 0, 10-nextPosition);
				}
				fos.write(buffer);
				fos.write(0xff);	// 공통 종료분
				fos.write(0xfe);
				fos.write(0xfd);
				fos.write(0xfc);
			}
		}catch (IOException e) {
			e.printStackTrace();
			return false;
		}finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}
	
	/**
	 * Clears the slots and stores the caller name cut to its first 16 bytes. A null open type, or
	 * any value other than "get" or "set", leaves the mode at none, so every later read and write
	 * call fails.
	 */
	public void Open(String pszOpenType, String pszCaller)
	{
		initData();
		
		if(pszCaller == null || pszCaller.length() == 0)
			m_pszCaller = "";
		else
		{
			byte[] buffer = pszCaller.getBytes();
			if(buffer.length > 16)
			{
				buffer = null;
				buffer = new byte[16];
				System.arraycopy(pszCaller.getBytes(), 0, buffer, 0, 16);
				m_pszCaller = new String(buffer, 0, 16);
			}else{
				m_pszCaller = pszCaller;
			}
		}
		
		m_nUseType = CLIPBOARDMANAGER_USE_NONE;
		if(pszOpenType != null)
		{
			if(pszOpenType.compareTo(CLIPBOARDMANAGER_GET)==0)							m_nUseType = CLIPBOARDMANAGER_USE_GET;
			else if(pszOpenType.compareTo(CLIPBOARDMANAGER_SET)==0)						m_nUseType = CLIPBOARDMANAGER_USE_SET;				
		}
		
		m_bReadFile = false;
		m_bSetData = false;
	}

	/**
	 * In get mode this returns the name stored in the file, loading the file first if needed;
	 * otherwise it returns the name passed to Open.
	 */
	public String GetCaller()
	{
		if(m_nUseType == CLIPBOARDMANAGER_USE_GET)
		{
			if(m_bReadFile == false)
				readDataFile();
			
			return m_pszSaveCaller;
		}
		else
			return m_pszCaller;
	}

	
	/**
	 * Stores a copy of pData under the format name cut to 10 bytes, clearing all slots on the
	 * first call of a session. If a slot already has that format, it is replaced; otherwise the
	 * data goes to the first empty slot, and the call returns false once all five are filled.
	 * Example: with "text" and "html" stored, "text" replaces slot 0, while "imgpath" goes to slot
	 * 2.
	 */
	public boolean SetData(String pszFormat, byte[] pData)
	{		
		if(m_nUseType != CLIPBOARDMANAGER_USE_SET || pszFormat == null || pData == null || pszFormat.length() == 0 || pData.length == 0)
			return false;
		
		// 먼저 값을 넣을때, 모두 지우고 처음부터 다시 넣는다.
		if(m_bSetData == false)
		{
			initData();
			m_bSetData = true;
		}

		//safety code
		String szFormat = null;
		byte[] buf = pszFormat.getBytes();
		if(buf.length > 10){
			buf = null;
			buf = new byte[10];
			System.arraycopy(pszFormat.getBytes(), 0, buf, 0, 10);
			szFormat = new String(buf, 0, 10);
		}else{
			szFormat = pszFormat;
			buf = null;
		}
		
		// index of the first empty slot
		int nIndex = 0;
		byte[] data = null;
		for(int i=0; i<5; i++)
		{
			// 비어 있으면 여기에 넣는다.
			switch(i)
			{
				case 0: data = mData0; break;
				case 1: data = mData1; break;
				case 2: data = mData2; break;
				case 3: data = mData3; break;
				case 4: data = mData4; break;
			}
			if(data == null)
				break;
			nIndex = i + 1;
							
			// 갯수가 두개 이상인 경우, 해당 텍스트인 경우에는 새로 넣는다.
			if(mFormat[i].compareTo(szFormat) == 0)
			{
				switch(i)
				{
					case 0: mData0 = null;		mData0 = pData.clone();			break;
					case 1: mData1 = null;		mData1 = pData.clone();			break;
					case 2: mData2 = null;		mData2 = pData.clone();			break;
					case 3: mData3 = null;		mData3 = pData.clone();			break;
					case 4: mData4 = null;		mData4 = pData.clone();			break;
				}
				mFormat[i] = szFormat;
				return true;
			}
		}
		if(nIndex >= 5)
			return false;
		mFormat[nIndex] = szFormat;
		switch(nIndex)
		{
			case 0: mData0 = pData.clone();	break;
			case 1: mData1 = pData.clone();	break;
			case 2: mData2 = pData.clone();	break;
			case 3: mData3 = pData.clone();	break;
			case 4: mData4 = pData.clone();	break;
		}
		return true;
	}
	
	/**
	 * Setting the flag makes a later Close in set mode write a file holding only the header, with
	 * no records; in get mode it makes GetData return null.
	 */
	public void Empty()
	{
		initData();
		m_bSetData = true;
	}
	
	/**
	 * The result of saveDataFile is dropped, so this returns true even when the save fails; the
	 * state then returns to the none mode.
	 */
	public boolean Close()
	{
		if(m_nUseType == CLIPBOARDMANAGER_USE_SET && m_bSetData)
		{
			saveDataFile();
		}

		initData();
		m_pszCaller = "";
		m_bReadFile = false;
		m_bSetData = false;
		m_nUseType = CLIPBOARDMANAGER_USE_NONE;
		return true;
	}
	
	/**
	 * Matches against the name cut to 10 bytes and returns the stored array itself, not a copy.
	 * The scan stops at the first empty slot. It returns null outside get mode, after Empty, or
	 * when no slot matches.
	 */
	public byte[] GetData(String pszFormat)
	{
		if(m_nUseType != CLIPBOARDMANAGER_USE_GET)
			return null;

		if(m_bSetData)
			return null;

		if(m_bReadFile == false)
			readDataFile();
		
		if(pszFormat == null || pszFormat.length() == 0)
			return null;
		
		//safety code
		String szFormat = null;
		byte[] buf = pszFormat.getBytes();
		if(buf.length > 10){
			buf = null;
			buf = new byte[10];
			System.arraycopy(pszFormat.getBytes(), 0, buf, 0, 10);
			szFormat = new String(buf, 0, 10);
		}else{
			szFormat = pszFormat;
		}
		buf = null;

		for(int i=0; i<5; i++)
		{
			boolean m_emptySaveData = false;
			switch(i)
			{
				case 0: if(mData0 == null)	m_emptySaveData = true; break;
				case 1: if(mData1 == null)	m_emptySaveData = true; break;
				case 2: if(mData2 == null)	m_emptySaveData = true; break;
				case 3: if(mData3 == null)	m_emptySaveData = true; break;
				case 4: if(mData4 == null)	m_emptySaveData = true; break;
			}
			if(m_emptySaveData)
				return null;
			
			if(mFormat[i].compareTo(szFormat) == 0)
			{
				switch(i)
				{
					case 0: return mData0;
					case 1: return mData1;
					case 2: return mData2;
					case 3: return mData3;
					case 4: return mData4;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Decodes up to the first zero byte, e.g. {'h','t','m','l',0,0} gives "html". A leading zero
	 * or an empty buffer gives "", and a buffer with no zero is decoded whole.
	 */
	private String byteToString(byte[] buffer)
	{
		String result = new String();
		
		if(buffer == null || buffer.length == 0)
			return result;
		
		int nLen = buffer.length;
		for(int i=0; i<nLen; i++)
		{
			if(buffer[i] == '\0'){
				if(i == 0)
					return result;
				return new String(buffer, 0, i);
			}
		}
		
		return new String(buffer);
	}
}
