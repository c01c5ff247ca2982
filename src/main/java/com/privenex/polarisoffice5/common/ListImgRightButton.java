package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The open/close button at the right of a function list row; the lists set its image as
 * background.
 */
public class ListImgRightButton extends Button {

	public ListImgRightButton(Context context) {
		super(context);
	}

	public ListImgRightButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListImgRightButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
