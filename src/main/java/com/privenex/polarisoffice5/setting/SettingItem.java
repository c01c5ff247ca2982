package com.privenex.polarisoffice5.setting;

import android.view.View;

/**
 * One row of the settings list (SettingActivity, SetDictionaryActivity): a section title when
 * m_IsTitle is set, otherwise a setting with its id, title and summary string resource ids and
 * the check box visibility (a View visibility constant, hidden unless a row shows it).
 */
public class SettingItem
{
	public int		m_nId			= 0;
	public int		m_nTitleId		= 0;
	public int		m_nSummary		= 0;
	public int		m_nCheckShow	= View.GONE;
	public boolean	m_bIsEnable		= true;
	public boolean	m_IsTitle		= false;
}
