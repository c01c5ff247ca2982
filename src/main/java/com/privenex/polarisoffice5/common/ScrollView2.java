/*
 * Scrolls only when the view gets shorter while a view is selected. It then maps the selected
 * view's drawing rect into this view's coordinates and scrolls by whatever ScrollView says brings
 * that rect on screen.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that keeps mSelectedView (the chart data cell being edited) in sight when it
 * shrinks, e.g. as the keyboard comes up.
 */
public class ScrollView2 extends ScrollView {

	public View mSelectedView = null;

	public ScrollView2(Context context) {
		super(context);
	}

	public ScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mSelectedView == null || h >= oldh)
			return;
		// Posted so the check runs after this size change is handled; by then the selection may be
		// cleared or detached, hence the recheck.
		post(new Runnable() {
			public void run() {
				if (mSelectedView == null || mSelectedView.getParent() == null)
					return;
				Rect rect = new Rect();
				mSelectedView.getDrawingRect(rect);
				offsetDescendantRectToMyCoords(mSelectedView, rect);
				// Zero when the rect already fits, so no scroll happens.
				int dy = computeScrollDeltaToGetChildRectOnScreen(rect);
				if (dy != 0)
					scrollBy(0, dy);
			}
		});
	}
}
