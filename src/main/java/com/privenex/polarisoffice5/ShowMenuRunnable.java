package com.privenex.polarisoffice5;

class ShowMenuRunnable implements Runnable {
		final OfficeFileBaseActivity activity;

		ShowMenuRunnable(OfficeFileBaseActivity activity) {
			this.activity = activity;
		}
		
		public void run() {
			// Slides the menu into view when this runnable is posted and run.
			activity.m_oSlidingMenu.showAbove(); 		
		}
	}
