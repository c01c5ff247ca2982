package com.privenex.filemanager.file;

class FileBaseActivity$26 implements Runnable {
	final /* synthetic */ FileBaseActivity this$0;
	
	FileBaseActivity$26(final FileBaseActivity this$0) {
		this.this$0 = this$0;
	}
	
	@Override
	public void run() {
		// The SD card list is rebuilt before the navigation panel and file list refresh.
		this.this$0.makeSDCardList();
        this.this$0.m_oNaviFragment.fill();
        this.this$0.onUpdateList();
	}
}
