/*
 * Opens the office file browser at the folder named by the launching intent's "extra_polaris_path"
 * extra when that path exists, and makes the title text inert by dropping its click listener.
 */
package com.privenex.polarisoffice5.nfc;

import android.os.Bundle;

import com.privenex.polarisoffice5.browser.OfficeFileBrowser;

import java.io.File;

/**
 * @brief File browser whose title bar is not clickable.
 */
public class NFCFileBrowser extends OfficeFileBrowser {

	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);

		// A missing, empty or nonexistent path keeps whatever start folder the base onCreate
		// chose.
		String polarisPath = this.getIntent().getStringExtra("extra_polaris_path");
		if (null != polarisPath && polarisPath.length() > 0) {
			if (new File(polarisPath).exists()) {
				setCurPath(polarisPath, true);
			}
		}

		m_nInternalMode = 0;

	}

	@Override
	public void setTitleBar() {
		super.setTitleBar();
		
       m_tvTitle.setOnClickListener(null);
       m_tvTitle.setClickable(false);
	}
}
