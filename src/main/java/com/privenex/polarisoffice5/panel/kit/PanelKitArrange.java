package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.EditPanelCommand;

/**
 * The arrange row of the object panels: bring to front, bring forward, send backward and send to
 * back, sent to the engine as object positions 3, 1, 2 and 4 (ISetObjPos).
 */
public class PanelKitArrange extends LinearLayout implements LocaleChangeListener, View.OnClickListener {

	// Engine object positions of the four buttons, in button order.
	private static final int[] OBJ_POS = { 3, 1, 2, 4 };
	// ISetObjPos command of EditPanelCommand.
	private static final int CMD_OBJ_POS = 21;

	private EvBaseViewerActivity mActivity = null;
	private EditPanelCommand mCmd = null;
	private int mPanelType = 0;
	private Button[] mButtons = new Button[OBJ_POS.length];

	public PanelKitArrange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void initLayer(EvBaseViewerActivity activity, EditPanelCommand cmd, int nPanelType) {
		mActivity = activity;
		mCmd = cmd;
		mPanelType = nPanelType;

		removeAllViews();
		for (int i = 0; i < mButtons.length; i++) {
			mButtons[i] = new Button(getContext());
			mButtons[i].setTag(i);
			mButtons[i].setOnClickListener(this);
			addView(mButtons[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		}
		onLocaleChanged();
	}

	/**
	 * The order buttons work on any selected object, so they are just enabled while the panel
	 * is in use.
	 */
	public void cmdUI() {
		boolean enable = mActivity != null && !mActivity.IsViewerMode();
		for (Button button : mButtons) {
			if (button != null)
				button.setEnabled(enable);
		}
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		if (mCmd != null)
			mCmd.SetObjPos(CMD_OBJ_POS, OBJ_POS[index]);
	}

	@Override
	public void onLocaleChanged() {
		int[] texts = { R.string.dm_bring_to_front, R.string.dm_bring_forward, R.string.dm_send_backward, R.string.dm_send_to_back };
		for (int i = 0; i < mButtons.length; i++) {
			if (mButtons[i] != null)
				mButtons[i].setText(texts[i]);
		}
	}
}
