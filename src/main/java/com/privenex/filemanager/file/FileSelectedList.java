package com.privenex.filemanager.file;

import java.util.ArrayList;

/**
 * The items chosen for a file operation, with the operation's mode (0 none, 1 copy, 2 move) and,
 * for web storage, the account the items belong to. The storage type and folder of the selection
 * are those of its items.
 */
public class FileSelectedList {

	private ArrayList<FileListItem> m_oList = new ArrayList<FileListItem>();
	private int m_nMode = 0;
	private String m_strId = "";
	private String m_strToken = "";

	/**
	 * Returns null for a position outside the list, so a loop can take get(0) until the list has
	 * been drained.
	 */
	public FileListItem get(int index) {
		if (index < 0 || index >= m_oList.size())
			return null;
		return m_oList.get(index);
	}

	public int size() {
		return m_oList.size();
	}

	public void add(FileListItem item) {
		m_oList.add(item);
	}

	public void remove(int index) {
		if (index >= 0 && index < m_oList.size())
			m_oList.remove(index);
	}

	/**
	 * The list holds copies (cloneItem) of the rows, so an item is matched with
	 * FileListItem.equal rather than by identity. The first match is removed.
	 */
	public void remove(FileListItem item) {
		for (int i = 0; i < m_oList.size(); i++) {
			if (m_oList.get(i).equal(item)) {
				m_oList.remove(i);
				return;
			}
		}
	}

	public void clear() {
		m_oList.clear();
	}

	public void setMode(int mode) {
		m_nMode = mode;
	}

	public int getMode() {
		return m_nMode;
	}

	/**
	 * Account id and token of the web storage the items come from.
	 */
	public void setUserInfo(String id, String token) {
		m_strId = id;
		m_strToken = token;
	}

	public String getId() {
		return m_strId;
	}

	/**
	 * Storage type of the selection (1 local, 2 web), taken from its first item; 0 when empty.
	 */
	public int getType() {
		return m_oList.isEmpty() ? 0 : m_oList.get(0).type;
	}

	/**
	 * Folder that holds the selection, taken from its first item; "" when empty.
	 */
	public String getPath() {
		return m_oList.isEmpty() ? "" : m_oList.get(0).path;
	}

	/**
	 * Copy on web storage and download take files only: false once a folder is selected.
	 */
	public boolean isButtonSelect() {
		return !hasFolder();
	}

	/**
	 * Send takes files only: false once a folder is selected.
	 */
	public boolean isFileSendSelect() {
		return !hasFolder();
	}

	private boolean hasFolder() {
		for (int i = 0; i < m_oList.size(); i++) {
			if (m_oList.get(i).isFolder)
				return true;
		}
		return false;
	}
}
