package com.privenex.polarisoffice5.text.manager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The wrapped lines of a print or preview job, kept in the file PATH_LINELIST rather than in
 * memory. Lines are added first and closed with finishAdd, then read in order with get, which
 * returns null after the last line; reset starts reading again from the first line and finishGet
 * ends reading and removes the file.
 */
public class LineList implements TEConstant.Path
{
	private DataOutputStream m_writer = null;
	private DataInputStream m_reader = null;
	private int m_nCount = 0;
	private int m_nRead = 0;
	
	public void add(String line)
	{
		try
		{
			if(m_writer == null)
			{
				m_writer = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(PATH_LINELIST)));
			}
			m_writer.writeInt(line.length());
			m_writer.writeChars(line);
			m_nCount++;
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void finishAdd()
	{
		try
		{
			if(m_writer != null)
				m_writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		m_writer = null;
	}
	
	public String get()
	{
		if(m_nRead >= m_nCount)
			return null;
		try
		{
			if(m_reader == null)
				m_reader = new DataInputStream(new BufferedInputStream(new FileInputStream(PATH_LINELIST)));
			int length = m_reader.readInt();
			char[] line = new char[length];
			for(int i = 0; i < length; i++)
				line[i] = m_reader.readChar();
			m_nRead++;
			return new String(line);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public void reset()
	{
		try
		{
			if(m_reader != null)
				m_reader.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		m_reader = null;
		m_nRead = 0;
	}
	
	public void finishGet()
	{
		try
		{
			if(m_reader != null)
				m_reader.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		m_reader = null;
		new File(PATH_LINELIST).delete();
	}
}
