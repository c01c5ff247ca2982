package com.privenex.polarisoffice5.dialog;

/**
 * One row of the file screens' action-bar popups (FileActionBarAdapter): the menu id it stands
 * for, its icon (0 for none), its text, and for a cloud account row the account's user id, path
 * and service type (-1 for none). A row is enabled unless m_bEnable is cleared.
 */
public class FileActionBarItem {
	public int m_nMenuId;
	public int m_nIconId;
	public String m_strText;
	public String m_strUserId = null;
	public String m_strPath = null;
	public int m_nServiceType = -1;
	public boolean m_bEnable = true;

	public FileActionBarItem(int menuId, int iconId, String text) {
		m_nMenuId = menuId;
		m_nIconId = iconId;
		m_strText = text;
	}

	public FileActionBarItem(int menuId, int iconId, String text, String userId) {
		this(menuId, iconId, text);
		m_strUserId = userId;
	}

	public FileActionBarItem(int menuId, int iconId, String text, String userId, String path) {
		this(menuId, iconId, text, userId);
		m_strPath = path;
	}
}
