package com.privenex.polarisoffice5.text.control;

import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

/**
 * Input connection of the editor view: the input method edits the view's own Editable.
 */
public class EditableInputConnection extends BaseInputConnection
{
	private final TextView mTextView;
	
	public EditableInputConnection(TextView textview)
	{
		super(textview, true);
		mTextView = textview;
	}
	
	@Override
	public Editable getEditable()
	{
		return mTextView.getEditableText();
	}
}
