package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of symbols or shapes inside a panel's scroll view: it is as tall as all its rows, so
 * the panel scrolls instead of the grid.
 */
public class SymbolGridView extends GridView {

	public SymbolGridView(Context context) {
		super(context);
	}

	public SymbolGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SymbolGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
