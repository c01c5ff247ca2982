package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;

import java.util.ArrayList;

/**
 * The column of sections inside a property panel's scroll view: each section is an anchor title
 * (listed with the scroll view, and re-read when the locale changes) followed by its kit.
 */
class EditPanelBody extends LinearLayout {

	private EditPanelBodyScrollView mScrollView;
	private ArrayList<TextView> mAnchors = new ArrayList<TextView>();
	private ArrayList<Integer> mAnchorTexts = new ArrayList<Integer>();

	EditPanelBody(EditPanelContentBase panel, EditPanelBodyScrollView scrollView) {
		super(panel.getContext());
		setOrientation(VERTICAL);
		mScrollView = scrollView;
		scrollView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	TextView addAnchor(int textResId) {
		TextView anchor = new TextView(getContext());
		anchor.setText(textResId);
		addView(anchor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mScrollView.addSubTitle(anchor);
		mAnchors.add(anchor);
		mAnchorTexts.add(textResId);
		return anchor;
	}

	<T extends View> T addKit(T kit) {
		addView(kit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return kit;
	}

	/**
	 * True for a DrawingML object (2007 formats), which has the full fill and effect choices.
	 */
	static boolean isDML(EvBaseViewerActivity ebva) {
		View v = ebva.getmView();
		if (v instanceof EvBaseView && ((EvBaseView) v).mGestureProc instanceof EvEditGestureProc)
			return ((EvEditGestureProc) ((EvBaseView) v).mGestureProc).isDML();
		return false;
	}

	void onLocaleChanged() {
		for (int i = 0; i < mAnchors.size(); i++)
			mAnchors.get(i).setText(mAnchorTexts.get(i));
	}
}
