package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

/**
 * Row of text buttons, one per entry of a string array (the preset font sizes). At most one is
 * selected; a click selects it and is posted to the handler with what = the layer id and arg1 =
 * the one-based button number, as PanelButtonImage does.
 */
public class PanelButtonText extends LinearLayout implements View.OnClickListener {

	private ArrayList<Button> mBtnList = new ArrayList<Button>();
	private Handler mHandler = null;
	private int mLayerId = 0;
	private int mSelection = -1;

	public PanelButtonText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void initLayerTextSizeButton(int textArrayResId) {
		removeAllViews();
		mBtnList.clear();
		mSelection = -1;

		String[] texts = getResources().getStringArray(textArrayResId);
		for (int i = 0; i < texts.length; i++) {
			Button button = new Button(getContext());
			button.setText(texts[i]);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundResource(R.drawable.panel_text_button_selector); // the selected size shown apart
			button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom()); // a row of sizes fits a narrow screen
			button.setTag(i);
			button.setOnClickListener(this);
			addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
			mBtnList.add(button);
		}
	}

	public void addHandler(Handler handler, int layerId) {
		mHandler = handler;
		mLayerId = layerId;
	}

	public void setSelection(int index) {
		clearSelection();
		if (index < 0 || index >= mBtnList.size())
			return;
		mSelection = index;
		mBtnList.get(index).setSelected(true);
	}

	public void clearSelection() {
		for (Button button : mBtnList)
			button.setSelected(false);
		mSelection = -1;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		setSelection(index);
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage(mLayerId, index + 1, 1);
			mHandler.sendMessage(msg);
		}
	}
}
