package com.privenex.polarisoffice5.common;

/**
 * A view or bar that reloads its texts when the locale changes.
 */
public interface LocaleChangeListener {
	public void onLocaleChanged();
}
