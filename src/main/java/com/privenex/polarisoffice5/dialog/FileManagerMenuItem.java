package com.privenex.polarisoffice5.dialog;

/**
 * One row of FileManagerMenuAdapter: the menu id it stands for, its icon (-1 for none) and its
 * text.
 */
public class FileManagerMenuItem {
	public int m_nMenuId;
	public int m_nIconId;
	public String m_strName;

	public FileManagerMenuItem(int menuId, int iconId, String name) {
		m_nMenuId = menuId;
		m_nIconId = iconId;
		m_strName = name;
	}
}
