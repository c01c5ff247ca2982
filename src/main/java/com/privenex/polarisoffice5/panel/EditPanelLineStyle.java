/*
 * Shows the line presets as a seven-column grid of drawn buttons and marks the one the engine
 * reports for the selection. The button tag is the 1-based preset number. cmdUI uses it to map
 * nLinePreset back to a button, and the click listener either hands it to the insert listener or
 * sends it with style command 48. Selection is exclusive: both paths clear every button before
 * marking one.
 */
package com.privenex.polarisoffice5.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.GridLayout;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

/**
 * Quick styles of lines: a grid of the line presets (seven theme colours in six weights). A
 * chosen preset goes to the selected line (quick style frame type 1), or, while a shape is being
 * inserted, to the insert panel's listener.
 */
public class EditPanelLineStyle extends EditPanelContentBase implements LocaleChangeListener {

	private static final int STYLE_NONE = 0;
	private static final int STYLE_COLUMNS = 7;
	/**
	 * Seven colours times six weights; preset n sits at list index n - 1.
	 */
	private static final int STYLE_COUNT = 42;
	private static final int[] STYLE_COLORS = { Color.BLACK, 0xFF4F81BD, 0xFFC0504D, 0xFF9BBB59, 0xFF8064A2, 0xFF4BACC6, 0xFFF79646 };

	private EditPanelBody mBody;
	private ArrayList<LineStyleView> mButtonList = new ArrayList<LineStyleView>(STYLE_COUNT);
	private EditPanelInsertShape.OnStyleChangeListener mOnStyleChangeListener = null;

	public EditPanelLineStyle(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
		this(ebva, cmd, null);
	}

	public EditPanelLineStyle(EvBaseViewerActivity ebva, EditPanelCommand cmd, EditPanelInsertShape.OnStyleChangeListener listener) {
		super(ebva, cmd, R.layout.panel_edit_scroll_body);
		mOnStyleChangeListener = listener;
		mBody = new EditPanelBody(this, mEditScrollView);
		mBody.addAnchor(R.string.dm_toptab_style);

		GridLayout grid = mBody.addKit(new GridLayout(ebva));
		grid.setColumnCount(STYLE_COLUMNS);
		// 40 dp per cell, converted to pixels with the screen density.
		int size = (int) (40 * ebva.getResources().getDisplayMetrics().density);
		for (int i = 0; i < STYLE_COUNT; i++) {
			// The column picks the colour and the row picks the weight. For i = 15 the colour
			// index is 15 % 7 = 1, the weight is 15 / 7 + 1 = 3, and the tag is 16.
			LineStyleView button = new LineStyleView(ebva, STYLE_COLORS[i % STYLE_COLUMNS], i / STYLE_COLUMNS + 1);
			button.setTag(Integer.valueOf(i + 1));
			button.setOnClickListener(mClickListener);
			grid.addView(button, size, size);
			mButtonList.add(button);
		}

		// With an insert listener the grid starts unselected instead of reading the selected
		// line's style.
		if (mOnStyleChangeListener == null)
			cmdUI();
	}

	public void setOnStyleChangeListener(EditPanelInsertShape.OnStyleChangeListener listener) {
		mOnStyleChangeListener = listener;
	}

	@Override
	public void cmdUI() {
		for (LineStyleView button : mButtonList)
			button.setSelected(false);
		// Written on the engine's shared quick style info before the query below reads it.
		mEbva.mEvInterface.EV().getShapeQuickStyleInfo().nQuickStyleFrameType = 1;
		EV.SHAPE_QUICK_STYLE style = (EV.SHAPE_QUICK_STYLE) EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 1).get(1);
		// A preset of 0, or any preset above 42, leaves every button unselected.
		if (style != null && style.nLinePreset > STYLE_NONE && style.nLinePreset <= STYLE_COUNT)
			mButtonList.get(style.nLinePreset - 1).setSelected(true);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int style = (Integer) v.getTag();
			for (LineStyleView button : mButtonList)
				button.setSelected(false);
			v.setSelected(true);
			if (mOnStyleChangeListener != null)
				mOnStyleChangeListener.onLineStyleChange(style);
			else
				mCmd.SetStyle(48, style, 1);
		}
	};

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		mBody.onLocaleChanged();
	}

	/**
	 * One preset: a diagonal line in its colour and weight, framed while selected.
	 */
	private static class LineStyleView extends View {
		private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Paint mFramePaint = new Paint();

		/**
		 * The weight runs from 1 to 6 and becomes a stroke of that many dp; the selection frame is
		 * 2 dp wide.
		 */
		LineStyleView(Context context, int color, int weight) {
			super(context);
			float density = context.getResources().getDisplayMetrics().density;
			mLinePaint.setColor(color);
			mLinePaint.setStrokeWidth(weight * density);
			mFramePaint.setStyle(Paint.Style.STROKE);
			mFramePaint.setColor(0xFF3399FF);
			mFramePaint.setStrokeWidth(2 * density);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int w = getWidth(), h = getHeight();
			// A diagonal from lower left to upper right, kept inside the middle 60 percent of the
			// cell; the frame is inset by 1 px so its stroke stays within the view.
			canvas.drawLine(w * 0.2f, h * 0.8f, w * 0.8f, h * 0.2f, mLinePaint);
			if (isSelected())
				canvas.drawRect(1, 1, w - 1, h - 1, mFramePaint);
		}
	}
}
