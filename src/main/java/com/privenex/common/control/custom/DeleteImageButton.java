/*
 * Ties an image button to an EditText: init adds a text watcher that shows the button only while
 * the field holds text, and a click listener that empties the field and gives it focus.
 */
package com.privenex.common.control.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * The clear button inside a search field: shown only while its field holds text, a click empties
 * the field.
 */
public class DeleteImageButton extends ImageButton {

	private EditText mEditText = null;

	public DeleteImageButton(Context context) {
		super(context);
	}

	public DeleteImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeleteImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Until init runs, the button has no click handler and its visibility is whatever the layout
	 * set.
	 */
	public void init(EditText editText) {
		mEditText = editText;
		// Run once here so the first state matches text already in the field, since the watcher
		// fires only on later edits.
		updateVisibility();
		mEditText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				updateVisibility();
			}
		});
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Emptying the field triggers afterTextChanged, which hides this button.
				mEditText.setText("");
				mEditText.requestFocus();
			}
		});
	}

	private void updateVisibility() {
		setVisibility(mEditText.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
