package com.privenex.polarisoffice5.common.keypad;

/**
 * What SheetKeypad reports to the sheet screen: typed text, a change of keypad page, a confirm
 * key (with its direction) and a format key.
 */
public interface OnSheetKeypadListener {
	public void OnKeypadAction(String inputString);

	public void OnKeypadChanged(SheetKeypad.SheetKeypadStatus aCurrentStatus);

	public void OnKeypadConfirm(String direction);

	public void OnKeypadFormat(KeypadItem item);
}
