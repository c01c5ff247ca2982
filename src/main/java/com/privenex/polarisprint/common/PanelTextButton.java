package com.privenex.polarisprint.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One text button of a button row (CommonTextButton, CommonToggleButtonList), placed in its
 * layout.
 */
public class PanelTextButton extends Button {

	public PanelTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
