package com.privenex.polarisoffice5;

class ShowMenuRunnable implements Runnable {
		final OfficeFileBaseActivity activity;

		ShowMenuRunnable(OfficeFileBaseActivity activity) {
			this.activity = activity;
		}
		
		public void run() {
			// Slides the menu away, showing the list above it.
			activity.m_oSlidingMenu.showAbove(); 		
		}
	}
