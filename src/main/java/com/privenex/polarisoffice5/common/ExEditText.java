package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that lets its screen see keys before the input method does (the sheet's formula
 * and cell editors watch Back this way while the keyboard is up).
 */
public class ExEditText extends EditText {

	public interface OnKeyPreImeListener {
		public boolean onKeyPreIme(int keyCode, KeyEvent event);
	}

	private OnKeyPreImeListener mOnKeyPreImeListener = null;

	public ExEditText(Context context) {
		super(context);
	}

	public ExEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
		mOnKeyPreImeListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (mOnKeyPreImeListener != null && mOnKeyPreImeListener.onKeyPreIme(keyCode, event))
			return true;
		return super.onKeyPreIme(keyCode, event);
	}
}
