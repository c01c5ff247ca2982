/*
 * Builds the scrolling panel for a selected group: a group section whose one button sends the
 * ungroup command to the engine, and an arrange section added only when the document type is 3.
 * cmdUI disables ungrouping in viewer mode and passes the refresh on to the arrange kit, and
 * onLocaleChanged re-reads every title and the button text.
 */
package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.widget.Button;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelKitArrange;

/**
 * Panel of a grouped object: ungroup it (frame group command 2) and, on slides, its order.
 */
public class EditPanelGroupArrange extends EditPanelContentBase implements LocaleChangeListener {

	private EditPanelBody mBody;
	private Button mUngroup;
	/**
	 * Stays null unless the document type is 3, so each later use checks it first.
	 */
	private PanelKitArrange mArrange = null;

	public EditPanelGroupArrange(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mBody = new EditPanelBody(this, mEditScrollView);

		mBody.addAnchor(R.string.dm_group);
		mUngroup = mBody.addKit(new Button(ebva));
		mUngroup.setText(R.string.dm_ungroup);
		mUngroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEbva.mEvInterface.ISetFrameGroup(2);
			}
		});

		if (ebva.mDocType == 3) {
			mBody.addAnchor(R.string.dm_arrange);
			mArrange = mBody.addKit(new PanelKitArrange(ebva, null));
			mArrange.initLayer(ebva, cmd, EditPanelMain.EDIT_PANEL_TYPE_GROUP);
		}
	}

	@Override
	public void cmdUI() {
		mUngroup.setEnabled(!mEbva.IsViewerMode());
		if (mArrange != null)
			mArrange.cmdUI();
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		mUngroup.setText(R.string.dm_ungroup);
		if (mArrange != null)
			mArrange.onLocaleChanged();
	}
}
