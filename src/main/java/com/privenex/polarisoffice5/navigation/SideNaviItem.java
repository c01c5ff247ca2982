package com.privenex.polarisoffice5.navigation;

/**
 * One row of the side navigation list (SideNaviListFragment, SideNaviAdapter): a section title
 * (browser, types, favorites, broadcast) when m_IsTitle is set, a local storage (SD card) when
 * m_IsBrowser is set, otherwise a cloud account of service m_nServiceType.
 */
public class SideNaviItem
{
	public boolean	m_IsTitle			= false;
	public boolean	m_IsBrowser			= false;
	public int		m_nTitleId			= 0;
	public int		m_nIconId			= 0;
	public int		m_nServiceType		= -1;
	public int		m_nOrientation		= 0;
	public String	m_strAccountName	= null;
	public String	m_strNickName		= null;
	public String	m_strPath			= null;
}
