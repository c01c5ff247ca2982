package com.privenex.filemanager.manager;

import java.util.HashMap;

/**
 * Remembers, for the life of the process, the last folder shown in each storage (keyed by the
 * storage's name), so that going back to a storage opens where the user left it. The home screen
 * clears it on start.
 */
public class StoragePathManager {

	private static StoragePathManager m_oInstance = null;

	private HashMap<String, String> m_oPathMap = new HashMap<String, String>();

	private StoragePathManager() {
	}

	public static synchronized StoragePathManager getInstance() {
		if (m_oInstance == null)
			m_oInstance = new StoragePathManager();
		return m_oInstance;
	}

	public synchronized void setStoragePath(String storageName, String path) {
		m_oPathMap.put(storageName, path);
	}

	/**
	 * Returns null when no path has been stored for the storage.
	 */
	public synchronized String getStoragePath(String storageName) {
		return m_oPathMap.get(storageName);
	}

	public synchronized void clearStoragePath() {
		m_oPathMap.clear();
	}
}
