/*
 * Lists seven text styles and keeps the list's mark in step with the engine's font style.
 * Positions are 0-based in the list and 1-based in the engine, so cmdUI subtracts 1 and a click
 * adds it back through msg.arg1.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelList;

/**
 * Paragraph styles of a Word document (normal, headings ...): the engine's current style is
 * highlighted and a chosen one is applied to the paragraph (style number = 1-based position).
 */
public class EditPanelTextStyle extends EditPanelContentBase implements LocaleChangeListener {

	private static final int STYLE_COUNT = 7;
	private static final int CMD_FONT_STYLE = 4;

	private EditPanelBody mBody;
	private PanelList mStyleList;

	public EditPanelTextStyle(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mBody = new EditPanelBody(this, mEditScrollView);
		mBody.addAnchor(R.string.dm_toptab_style);

		mStyleList = mBody.addKit(new PanelList(ebva, null));
		mStyleList.initializeTextStyleArray(STYLE_COUNT, R.array.text_style_list);
		mStyleList.addHandler(mHandler, 0);

		cmdUI();
	}

	@Override
	public void cmdUI() {
		// Example: engine style 3 marks list position 2.
		mStyleList.setSelection(mEbva.mEvInterface.IGetFontStyle() - 1);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// An arg1 of 0 or below is ignored; otherwise the list mark is set before the style
			// command is sent.
			if (msg.arg1 > 0) {
				mStyleList.setSelection(msg.arg1 - 1);
				mCmd.SetFontStyle(CMD_FONT_STYLE, msg.arg1);
			}
		}
	};

	@Override
	public void removeAllMessage() {
		super.removeAllMessage();
		// Drops queued clicks so no style is applied after the panel's messages are cleared.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		mStyleList.onLocaleChanged();
	}
}
