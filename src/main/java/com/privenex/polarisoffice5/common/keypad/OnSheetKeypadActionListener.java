package com.privenex.polarisoffice5.common.keypad;

/**
 * What the keypad layouts report of their keys: a click, a long click and each touch action.
 */
public interface OnSheetKeypadActionListener {
	public void OnKeyClick(KeypadItem item);

	public void OnKeyLongClick(KeypadItem item);

	public void onKeyTouched(KeypadItem item, int aAction);
}
