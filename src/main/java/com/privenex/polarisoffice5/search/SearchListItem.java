package com.privenex.polarisoffice5.search;

/**
 * One stored search word (a row of SearchWordDBHelper's table): its key, the word, and when it was
 * inserted and last used (System.currentTimeMillis values).
 */
public class SearchListItem
{
	public int		m_nSearchId		= 0;
	public String	m_strWord		= null;
	public long		m_nInsertDate	= 0;
	public long		m_nAccessDate	= 0;
}
