package com.privenex.polarisoffice5.account;

import android.graphics.Bitmap;

/**
 * One row of the cloud service list (CloudListAdapter): the index of the service in
 * WebStorageAPI.WSConfigDataList, its icon and its name.
 */
public class CloudListItem
{
	public int		m_nServiceType	= -1;
	public Bitmap	m_bmIcon		= null;
	public String	m_strName		= null;

	public CloudListItem(int nServiceType, Bitmap bmIcon, String strName)
	{
		m_nServiceType	= nServiceType;
		m_bmIcon		= bmIcon;
		m_strName		= strName;
	}
}
