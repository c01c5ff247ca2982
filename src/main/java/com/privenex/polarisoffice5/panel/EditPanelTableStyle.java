/*
 * Shows the 25 table style pictures in a five-column grid of image buttons, each tagged with its
 * 1-based style number. A click marks that button alone and sends the number to the engine. cmdUI
 * reads the table's style value and marks the button whose tag equals it. The constructor does not
 * call cmdUI, so the marks come from a later refresh or a click.
 */
package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

/**
 * Table styles: the 25 table style pictures of the insert-table screen; a chosen one is applied
 * to the selected table (table style command 52), and the table's style shows as chosen.
 */
public class EditPanelTableStyle extends EditPanelContentBase implements LocaleChangeListener {

	private static final int CMD_TABLE_STYLE = 52;
	// Style mask bit of the style value.
	private static final int MASK_STYLE = 1;
	/**
	 * 25 pictures in five columns fill five rows.
	 */
	private static final int STYLE_COLUMNS = 5;
	private static final int[] STYLE_IMAGES = {
		R.drawable.ico_insert_table_style_01_selector, R.drawable.ico_insert_table_style_02_selector,
		R.drawable.ico_insert_table_style_03_selector, R.drawable.ico_insert_table_style_04_selector,
		R.drawable.ico_insert_table_style_05_selector, R.drawable.ico_insert_table_style_06_selector,
		R.drawable.ico_insert_table_style_07_selector, R.drawable.ico_insert_table_style_08_selector,
		R.drawable.ico_insert_table_style_09_selector, R.drawable.ico_insert_table_style_10_selector,
		R.drawable.ico_insert_table_style_11_selector, R.drawable.ico_insert_table_style_12_selector,
		R.drawable.ico_insert_table_style_13_selector, R.drawable.ico_insert_table_style_14_selector,
		R.drawable.ico_insert_table_style_15_selector, R.drawable.ico_insert_table_style_16_selector,
		R.drawable.ico_insert_table_style_17_selector, R.drawable.ico_insert_table_style_18_selector,
		R.drawable.ico_insert_table_style_19_selector, R.drawable.ico_insert_table_style_20_selector,
		R.drawable.ico_insert_table_style_21_selector, R.drawable.ico_insert_table_style_22_selector,
		R.drawable.ico_insert_table_style_23_selector, R.drawable.ico_insert_table_style_24_selector,
		R.drawable.ico_insert_table_style_25_selector };

	private EditPanelBody mBody;
	/**
	 * Holds the buttons in style order, so index n holds style n + 1.
	 */
	private ArrayList<ImageButton> mButtonList = new ArrayList<ImageButton>(STYLE_IMAGES.length);

	public EditPanelTableStyle(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mBody = new EditPanelBody(this, mEditScrollView);
		mBody.addAnchor(R.string.dm_toptab_style);

		GridLayout grid = mBody.addKit(new GridLayout(ebva));
		grid.setColumnCount(STYLE_COLUMNS);
		for (int i = 0; i < STYLE_IMAGES.length; i++) {
			ImageButton button = new ImageButton(ebva);
			button.setImageResource(STYLE_IMAGES[i]);
			// a frame round the chosen one
			button.setBackgroundResource(R.drawable.panel_image_button_frame);
			// 6 dp of padding on every side keeps the picture inside the frame background.
			int pad = Utils.dipToPixel(ebva, 6);
			button.setPadding(pad, pad, pad, pad);
			// The tag is the style number sent to the engine and compared with nStyleValue in
			// cmdUI.
			button.setTag(Integer.valueOf(i + 1));
			button.setOnClickListener(mClickListener);
			grid.addView(button);
			mButtonList.add(button);
		}
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			for (ImageButton button : mButtonList)
				button.setSelected(false);
			v.setSelected(true);
			// The tag is unboxed back to the style number. The local mark is set before the
			// command is sent, so it does not wait for a refresh.
			mCmd.SetTableStyle(CMD_TABLE_STYLE, (Integer) v.getTag(), 0, MASK_STYLE);
		}
	};

	/** Shows the selected table's style, as the engine answers it, as the chosen one. */
	@Override
	public void cmdUI() {
		// Example: a value of 7 marks only the seventh button; 0, or any value above 25, matches
		// no tag and leaves every button unmarked.
		int style = mEbva.mEvInterface.IGetTableStyleInfo().nStyleValue;
		// The cast unboxes the tag, so this compares int values rather than Integer objects.
		for (ImageButton button : mButtonList)
			button.setSelected((Integer) button.getTag() == style);
	}

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
	}
}
