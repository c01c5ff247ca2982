/*
 * Builds the paragraph panel from three parts: an alignment row, six wheels driven by parallel
 * arrays, and a bullets section that tables skip. cmdUI copies the engine's paragraph info into
 * the alignment row and the wheels. A wheel change, whether it comes from its handler or from
 * updateByWheelButton, reaches setParaValue, which sends one paragraph command carrying only that
 * value and its mask bit. The index i ties WHEEL_TYPES, WHEEL_MASKS, WHEEL_TITLES and mWheels
 * together, so all four must keep the same order.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;
import com.privenex.polarisoffice5.panel.kit.PanelKitList;

/**
 * Paragraph panel of text, shapes and tables: alignment, the paragraph values of wheel field types
 * 8 to 13 (left and right indent, first line, line spacing, space before and after, in points),
 * and bullets and numbering.
 */
public class EditPanelTextPara extends EditPanelContentBase implements LocaleChangeListener {

	// Engine paragraph alignments of the left, centre and right buttons.
	private static final int[] ALIGN_VALUES = { 0, 2, 1 };
	/**
	 * Command code shared by alignment changes and paragraph value changes.
	 */
	private static final int CMD_PARA = 10;

	// Wheel field types and their attribute mask bits (left 6, right 7, first line 5, as the ruler sends them).
	private static final int[] WHEEL_TYPES = { 8, 9, 10, 11, 12, 13 };
	/**
	 * Example: line spacing is index 3, field type 11, mask 1 << 8 = 256.
	 */
	private static final int[] WHEEL_MASKS = { 1 << 6, 1 << 7, 1 << 5, 1 << 8, 1 << 9, 1 << 10 };
	private static final int[] WHEEL_TITLES = { R.string.dm_para_left, R.string.dm_para_right, R.string.dm_para_first_line,
			R.string.dm_para_line_spacing, R.string.dm_para_before, R.string.dm_para_after };

	private EditPanelBody mBody;
	private PanelButtonImage mAlign;
	private WheelButton[] mWheels = new WheelButton[WHEEL_TYPES.length];
	private PanelKitList mList = null;

	public EditPanelTextPara(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nPanelType) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mBody = new EditPanelBody(this, mEditScrollView);

		mBody.addAnchor(R.string.dm_alignment);
		mAlign = mBody.addKit(new PanelButtonImage(ebva, null));
		mAlign.initImage(3, true, R.array.sheet_align_01);
		mAlign.addHandler(mAlignHandler, 0);

		mBody.addAnchor(R.string.dm_paragraph);
		for (int i = 0; i < WHEEL_TYPES.length; i++) {
			mWheels[i] = mBody.addKit(new WheelButton(ebva));
			mWheels[i].initLayout(ebva, WheelButton.TYPE_03_PANEL, WHEEL_TYPES[i]);
			// Each wheel spans 0 to 200 in steps of 1, which is 201 values; the last argument is
			// true only for the sixth wheel.
			mWheels[i].addIntData(0, 200, 201, 1, 0, WHEEL_TITLES[i], i == WHEEL_TYPES.length - 1);
			mWheels[i].addHandler(mWheelHandler, WHEEL_TYPES[i]);
		}

		// Tables get no bullets section, which leaves mList null.
		if (nPanelType != EditPanelMain.EDIT_PANEL_TYPE_TABLE) {
			mBody.addAnchor(R.string.dm_bullets_numbering);
			mList = mBody.addKit(new PanelKitList(ebva));
			mList.initLayer(ebva);
		}

		cmdUI();
	}

	@Override
	public void cmdUI() {
		// A null answer leaves the alignment row and the wheels as they were; the list still
		// refreshes.
		EV.SET_PARAATT_INFO info = mEbva.mEvInterface.IGetParaAttInfo_Editor();
		if (info != null) {
			mAlign.clearSelection();
			// Maps the engine value back to a button: a value of 1 selects position 2, the right
			// button. A value not in the table leaves no button selected.
			for (int i = 0; i < ALIGN_VALUES.length; i++) {
				if (ALIGN_VALUES[i] == info.nHAlignType)
					mAlign.setSelection(i);
			}
			mWheels[0].setData(info.nLeftMarginValue, false);
			mWheels[1].setData(info.nRightMarginValue, false);
			mWheels[2].setData(info.FirstLineValue, false);
			mWheels[3].setData(info.nLineSpaceValue, false);
			mWheels[4].setData(info.nParaTopValue, false);
			mWheels[5].setData(info.nParaBottomValue, false);
		}
		if (mList != null)
			mList.cmdUI();
	}

	private void setParaValue(int nFieldType, int nValue) {
		for (int i = 0; i < WHEEL_TYPES.length; i++) {
			if (WHEEL_TYPES[i] != nFieldType)
				continue;
			// Only the changed slot is filled and the rest stay 0; the mask bit sent with it names
			// the changed value. Example: field 12 with value 6 gives v[4] = 6 and mask 1 << 9 =
			// 512.
			int[] v = new int[WHEEL_TYPES.length];
			v[i] = nValue;
			// newCmd, mask, valign, halign, left, right, first line type, first line, line space
			// type, line space, before, after, bidi, text flow
			mCmd.SetParaMask(CMD_PARA, WHEEL_MASKS[i], 0, 0, v[0], v[1], 0, v[2], 0, v[3], v[4], v[5], 0, 0);
			break;
		}
	}

	private Handler mAlignHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// arg1 is the 1-based button; anything outside 1 to 3 sends nothing.
			int index = msg.arg1 - 1;
			if (index >= 0 && index < ALIGN_VALUES.length)
				mCmd.SetParaAlign(CMD_PARA, ALIGN_VALUES[index]);
		}
	};

	private Handler mWheelHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			for (int i = 0; i < WHEEL_TYPES.length; i++) {
				if (WHEEL_TYPES[i] == msg.what)
					setParaValue(msg.what, mWheels[i].getIntData());
			}
		}
	};

	public void updateByWheelButton(int nFieldType, int nValue) {
		for (int i = 0; i < WHEEL_TYPES.length; i++) {
			if (WHEEL_TYPES[i] == nFieldType)
				mWheels[i].setData(nValue, false);
		}
		// A field type not in WHEEL_TYPES changes no wheel, and setParaValue then sends nothing.
		setParaValue(nFieldType, nValue);
	}

	@Override
	public void removeAllMessage() {
		super.removeAllMessage();
		mAlignHandler.removeCallbacksAndMessages(null);
		mWheelHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void finalizeThis() {
		super.finalizeThis();
		for (WheelButton wheel : mWheels)
			wheel.finalizeWheelButton();
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
		mAlign.onLocaleChanged();
		if (mList != null)
			mList.onLocaleChanged();
	}
}
