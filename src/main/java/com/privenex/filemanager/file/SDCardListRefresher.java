/*
 * Runnable that rebuilds the activity's SD card list, then refills its navigation pane and
 * refreshes its file list, in that order.
 */
package com.privenex.filemanager.file;

class SDCardListRefresher implements Runnable {
	final FileBaseActivity activity;
	
	SDCardListRefresher(final FileBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.makeSDCardList();
        this.activity.m_oNaviFragment.fill();
        this.activity.onUpdateList();
	}
}
