package com.privenex.polarisoffice5.setting;

import android.view.View;

/**
 * One row of the dictionary settings list (DictionarySettingActivity): a section title when
 * m_IsTitle is set, otherwise a dictionary with its id, title string resource id, the summary
 * text already resolved to a String, and the check box visibility (a View visibility constant).
 */
public class DictSettingItem
{
	public int		m_nId			= 0;
	public int		m_nTitleId		= 0;
	public String	m_nSummary		= "";
	public int		m_nCheckShow	= View.GONE;
	public boolean	m_bIsEnable		= true;
	public boolean	m_IsTitle		= false;
}
