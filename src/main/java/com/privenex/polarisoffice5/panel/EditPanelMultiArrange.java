/*
 * Builds the panel shown when several objects are selected. Two rows of three image buttons post
 * to one handler, which turns the row and the button into an alignment value and sends it with
 * command 53. The buttons act as one-shot actions, so both cmdUI and the handler clear their
 * selection. The arrange section exists only for document type 3.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;
import com.privenex.polarisoffice5.panel.kit.PanelKitArrange;

/**
 * Panel of several selected objects: align them to each other (left, centre, right; top, middle,
 * bottom: engine values 1 to 6) and, on slides, their order.
 */
public class EditPanelMultiArrange extends EditPanelContentBase implements LocaleChangeListener {

	private static final int CMD_MULTI_ALIGN = 53;

	private EditPanelBody mBody;
	private PanelButtonImage mHAlign;
	private PanelButtonImage mVAlign;
	private PanelKitArrange mArrange = null;

	public EditPanelMultiArrange(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mBody = new EditPanelBody(this, mEditScrollView);

		mBody.addAnchor(R.string.dm_align);
		mHAlign = mBody.addKit(new PanelButtonImage(ebva, null));
		mHAlign.initImage(3, false, R.array.sheet_align_01);
		// The handler id becomes msg.what and tells the two rows apart.
		mHAlign.addHandler(mHandler, 0);
		mVAlign = mBody.addKit(new PanelButtonImage(ebva, null));
		mVAlign.initImage(3, false, R.array.fontpara_align_02, true);
		mVAlign.addHandler(mHandler, 1);

		if (ebva.mDocType == 3) {
			mBody.addAnchor(R.string.dm_arrange);
			mArrange = mBody.addKit(new PanelKitArrange(ebva, null));
			mArrange.initLayer(ebva, cmd, EditPanelMain.EDIT_PANEL_TYPE_MULTI);
		}
	}

	@Override
	public void cmdUI() {
		mHAlign.clearSelection();
		mVAlign.clearSelection();
		if (mArrange != null)
			mArrange.cmdUI();
	}

	/**
	 * Example: the second button of the vertical row arrives as what 1, arg1 2 and sends 1 * 3 + 2
	 * = 5.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 is the horizontal row (1-3), 1 the vertical row (4-6).
			mCmd.SetMultiObjectAlign(CMD_MULTI_ALIGN, msg.what * 3 + msg.arg1);
			mHAlign.clearSelection();
			mVAlign.clearSelection();
		}
	};

	@Override
	public void removeAllMessage() {
		super.removeAllMessage();
		// Drops queued clicks so no alignment is sent after the panel's messages are cleared.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		mHAlign.onLocaleChanged();
		mVAlign.onLocaleChanged();
		if (mArrange != null)
			mArrange.onLocaleChanged();
	}
}
