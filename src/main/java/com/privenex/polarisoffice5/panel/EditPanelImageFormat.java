/*
 * Builds the format panel of a picture or video and keeps its controls in step with the engine.
 * cmdUI reads the picture correction (shape info key 1024) into the two wheels and refreshes the
 * line, effect and arrange kits. The constructor calls it once at the end, so the wheels start at
 * the engine's values. A wheel change arrives either as a handler message or through
 * updateByWheelButton and ends in setCorrection, which sends brightness and contrast together.
 * Line changes go through mLineListener as numbered shape-line and opacity commands.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.kit.PanelKitArrange;
import com.privenex.polarisoffice5.panel.kit.PanelLineButton;
import com.privenex.polarisoffice5.panel.kit.ShapeEffectButton;

/**
 * Format panel of pictures and videos: brightness and contrast (wheel field types 14 and 15),
 * border line, effects, and on slides the arrange order.
 */
public class EditPanelImageFormat extends EditPanelContentBase implements LocaleChangeListener {

	/**
	 * Each wheel id is used three ways: as its field type in initLayout, as the message what in
	 * addHandler, and as the field type compared in setCorrection and updateByWheelButton.
	 */
	private static final int WHEEL_BRIGHTNESS = 14;
	private static final int WHEEL_CONTRAST = 15;
	// Colour picker field type of the border colour and wheel type of its width.
	private static final int LINE_COLOR_TYPE = 8;
	private static final int LINE_WHEEL_TYPE = 29;

	private EditPanelBody mBody;
	private WheelButton mBrightness;
	private WheelButton mContrast;
	private PanelLineButton mLine;
	private ShapeEffectButton mEffect;
	private PanelKitArrange mArrange = null;

	public EditPanelImageFormat(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nPanelType) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		boolean bDML = EditPanelBody.isDML(ebva);
		mBody = new EditPanelBody(this, mEditScrollView);

		mBody.addAnchor(R.string.dm_brightness);
		mBrightness = mBody.addKit(new WheelButton(ebva));
		mBrightness.initLayout(ebva, WheelButton.TYPE_03_PANEL, WHEEL_BRIGHTNESS);
		// The range -100 to 100 in steps of 1 holds exactly 201 whole values, matching the third
		// argument.
		mBrightness.addIntData(-100, 100, 201, 1, 0, R.string.dm_brightness, true);
		mBrightness.addHandler(mWheelHandler, WHEEL_BRIGHTNESS);

		mBody.addAnchor(R.string.dm_contrast);
		mContrast = mBody.addKit(new WheelButton(ebva));
		mContrast.initLayout(ebva, WheelButton.TYPE_03_PANEL, WHEEL_CONTRAST);
		mContrast.addIntData(-100, 100, 201, 1, 0, R.string.dm_contrast, true);
		mContrast.addHandler(mWheelHandler, WHEEL_CONTRAST);

		mBody.addAnchor(R.string.dm_line);
		mLine = mBody.addKit(new PanelLineButton(ebva, null));
		mLine.initLayer(ebva, nPanelType, LINE_WHEEL_TYPE, LINE_COLOR_TYPE, true, false, true);
		mLine.setPanelLineButtonListener(mLineListener);

		mBody.addAnchor(R.string.dm_effect);
		mEffect = mBody.addKit(new ShapeEffectButton(ebva, null));
		mEffect.initLayer(ebva, cmd, nPanelType, bDML);

		if (ebva.mDocType == 3) {
			mBody.addAnchor(R.string.dm_arrange);
			mArrange = mBody.addKit(new PanelKitArrange(ebva, null));
			mArrange.initLayer(ebva, cmd, nPanelType);
		}

		cmdUI();
	}

	private EV.SHAPE_PICTURE_CORRECTION getCorrection() {
		// Asks the engine for shape info with mask 1024 and takes the entry under the same key;
		// the result may be null, which cmdUI and setCorrection both handle.
		return (EV.SHAPE_PICTURE_CORRECTION) EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 1024).get(1024);
	}

	@Override
	public void cmdUI() {
		EV.SHAPE_PICTURE_CORRECTION correction = getCorrection();
		if (correction != null) {
			mBrightness.setData(correction.nBrightness, false);
			mContrast.setData(correction.nContrast, false);
		}
		mLine.cmdUI();
		mEffect.cmdUI();
		if (mArrange != null)
			mArrange.cmdUI();
	}

	private void setCorrection(int nFieldType, int nValue) {
		EV.SHAPE_PICTURE_CORRECTION correction = getCorrection();
		// Both values go to setImgEffect at once, so the one not being changed is re-read from the
		// engine, or taken as 0 when no correction is available. Example: with contrast at 10,
		// setting the brightness wheel to 30 sends setImgEffect(30, 10, false).
		int brightness = correction == null ? 0 : correction.nBrightness;
		int contrast = correction == null ? 0 : correction.nContrast;
		// Any field type other than WHEEL_BRIGHTNESS is treated as contrast, so callers pass only
		// the two wheel ids.
		if (nFieldType == WHEEL_BRIGHTNESS)
			brightness = nValue;
		else
			contrast = nValue;
		mCmd.setImgEffect(brightness, contrast, false);
	}

	private Handler mWheelHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHEEL_BRIGHTNESS)
				setCorrection(WHEEL_BRIGHTNESS, mBrightness.getIntData());
			else if (msg.what == WHEEL_CONTRAST)
				setCorrection(WHEEL_CONTRAST, mContrast.getIntData());
		}
	};

	public void updateByColorPicker(boolean change_recent, int nFieldType, int color) {
		mLine.updateByColorPicker(change_recent, nFieldType, color);
		mEffect.updateByColorPicker(change_recent, nFieldType, color);
	}

	/**
	 * Brightness and contrast update their wheel and then the picture; every other field type
	 * belongs to the effect kit.
	 */
	public void updateByWheelButton(int nFieldType, int nValue) {
		if (nFieldType == WHEEL_BRIGHTNESS) {
			mBrightness.setData(nValue, false);
			setCorrection(nFieldType, nValue);
		} else if (nFieldType == WHEEL_CONTRAST) {
			mContrast.setData(nValue, false);
			setCorrection(nFieldType, nValue);
		} else {
			mEffect.updateByWheelButton(nFieldType, nValue);
		}
	}

	@Override
	public void removeAllMessage() {
		super.removeAllMessage();
		// Drops queued wheel messages so none of them calls setCorrection after the panel's
		// messages are cleared.
		mWheelHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void finalizeThis() {
		super.finalizeThis();
		mBrightness.finalizeWheelButton();
		mContrast.finalizeWheelButton();
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		mLine.onLocaleChanged();
		mEffect.onLocaleChanged();
		if (mArrange != null)
			mArrange.onLocaleChanged();
	}

	private PanelLineButton.PanelLineButtonListener mLineListener = new PanelLineButton.PanelLineButtonListener() {
		@Override
		public void onClickLineWidth(int index) {
			// Border width, colour and dash map to line commands 40, 42 and 41. Arrow ends send
			// nothing here, and whole-object opacity uses 33 where the shape panel uses 47.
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

		@Override
		public void onClickLineStart(int index) {
		}

		@Override
		public void onClickLineEnd(int index) {
		}

		@Override
		public void onClickLineOpacity(int nOpacity) {
			mCmd.SetObjOpacity(45, nOpacity, 0);
		}

		@Override
		public void onClickAllOpactiy(int nOpacity) {
			mCmd.SetObjOpacity(33, nOpacity, 0);
		}
	};
}
