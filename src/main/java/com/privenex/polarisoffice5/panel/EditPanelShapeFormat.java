/*
 * Builds the format panel for shapes and lines from the panel type. Line types get no fill
 * section, and only document type 3 gets an arrange section, so mFill and mArrange may be null.
 * Each refresh, colour-picker update and locale change goes to whichever kits exist. The
 * constructor ends with cmdUI so the kits start from the engine's state. Line edits come back
 * through mLineListener and become shape-line or opacity commands.
 */
package com.privenex.polarisoffice5.panel;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelKitArrange;
import com.privenex.polarisoffice5.panel.kit.PanelKitFill;
import com.privenex.polarisoffice5.panel.kit.PanelLineButton;
import com.privenex.polarisoffice5.panel.kit.ShapeEffectButton;

/**
 * Format panel of shapes, text boxes and lines (single or several selected): fill (not for lines),
 * line colour, width, dash, arrows (lines) and opacity, effects, and on slides the arrange order.
 */
public class EditPanelShapeFormat extends EditPanelContentBase implements LocaleChangeListener {

	// Colour picker field type of the line colour and wheel type of the line width.
	private static final int LINE_COLOR_TYPE = 6;
	private static final int LINE_WHEEL_TYPE = 28;

	private int mPanelType;
	private EditPanelBody mBody;
	private PanelKitFill mFill = null;
	private PanelLineButton mLine = null;
	private ShapeEffectButton mEffect = null;
	private PanelKitArrange mArrange = null;

	public EditPanelShapeFormat(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nPanelType) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mPanelType = nPanelType;

		// Straight, free-form and multiple lines count as lines; every other panel type gets a
		// fill section.
		boolean bLine = isLineType(nPanelType);
		// isDML is false when the current view is not an EvBaseView with an edit gesture
		// processor, so the fill and effect kits then get false.
		boolean bDML = EditPanelBody.isDML(ebva);
		mBody = new EditPanelBody(this, mEditScrollView);

		if (!bLine) {
			mBody.addAnchor(R.string.dm_fill);
			mFill = mBody.addKit(new PanelKitFill(ebva, null));
			mFill.initLayer(ebva, bDML);
		}

		mBody.addAnchor(R.string.dm_line);
		mLine = mBody.addKit(new PanelLineButton(ebva, null));
		mLine.initLayer(ebva, nPanelType, LINE_WHEEL_TYPE, LINE_COLOR_TYPE, true,
				nPanelType == EditPanelMain.EDIT_PANEL_TYPE_LINE || nPanelType == EditPanelMain.EDIT_PANEL_TYPE_MULTI_LINE, true);
		mLine.setPanelLineButtonListener(mLineListener);

		mBody.addAnchor(R.string.dm_effect);
		mEffect = mBody.addKit(new ShapeEffectButton(ebva, null));
		mEffect.initLayer(ebva, cmd, nPanelType, bDML);

		if (ebva.mDocType == 3) {
			mBody.addAnchor(R.string.dm_arrange);
			mArrange = mBody.addKit(new PanelKitArrange(ebva, null));
			mArrange.initLayer(ebva, cmd, nPanelType);
		}

		// Runs after all kits exist, since cmdUI refreshes each of them.
		cmdUI();
	}

	private static boolean isLineType(int nPanelType) {
		return nPanelType == EditPanelMain.EDIT_PANEL_TYPE_LINE
				|| nPanelType == EditPanelMain.EDIT_PANEL_TYPE_FREE_FORM_LINE
				|| nPanelType == EditPanelMain.EDIT_PANEL_TYPE_MULTI_LINE;
	}

	/**
	 * Fill is absent for line types and arrange is absent for document types other than 3.
	 */
	@Override
	public void cmdUI() {
		if (mFill != null)
			mFill.cmdUI();
		if (mLine != null)
			mLine.cmdUI();
		if (mEffect != null)
			mEffect.cmdUI();
		if (mArrange != null)
			mArrange.cmdUI();
	}

	/**
	 * A colour pick is passed with its field type to every kit present; LINE_COLOR_TYPE was given
	 * to the line kit at setup.
	 */
	public void updateByColorPicker(boolean change_recent, int nFieldType, int color) {
		if (mFill != null)
			mFill.updateByColorPicker(change_recent, nFieldType, color);
		if (mLine != null)
			mLine.updateByColorPicker(change_recent, nFieldType, color);
		if (mEffect != null)
			mEffect.updateByColorPicker(change_recent, nFieldType, color);
	}

	/**
	 * Only the effect kit receives wheel values; line width reaches the engine through
	 * onClickLineWidth instead.
	 */
	public void updateByWheelButton(int nFieldType, int nValue) {
		if (mEffect != null)
			mEffect.updateByWheelButton(nFieldType, nValue);
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		if (mFill != null)
			mFill.onLocaleChanged();
		if (mLine != null)
			mLine.onLocaleChanged();
		if (mEffect != null)
			mEffect.onLocaleChanged();
		if (mArrange != null)
			mArrange.onLocaleChanged();
	}

	// Line commands of EditPanelCommand: 40 width, 41 dash, 42 colour, 43/44 arrows, 45 line
	// transparency, 47 shape transparency.
	private PanelLineButton.PanelLineButtonListener mLineListener = new PanelLineButton.PanelLineButtonListener() {
		@Override
		public void onClickLineWidth(int index) {
			mCmd.SetShapeLine(40, index, 0);
		}

		@Override
		public void onClickLineColor(int index) {
			mCmd.SetShapeLine(42, index, 0);
		}

		@Override
		public void onClickLineType(int index) {
			mCmd.SetShapeLine(41, index, 0);
		}

		// Unlike the picture panel, arrow-end clicks here reach the engine.
		@Override
		public void onClickLineStart(int index) {
			mCmd.SetShapeLine(43, index, 0);
		}

		@Override
		public void onClickLineEnd(int index) {
			mCmd.SetShapeLine(44, index, 0);
		}

		@Override
		public void onClickLineOpacity(int nOpacity) {
			mCmd.SetObjOpacity(45, nOpacity, 0);
		}

		@Override
		public void onClickAllOpactiy(int nOpacity) {
			mCmd.SetObjOpacity(47, nOpacity, 0);
		}
	};
}
