package com.privenex.common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Holds one InputFilter for an e-mail field: characters that can't stand in an address (spaces,
 * non-ASCII, and ( ) , : ; < > [ ] \ ") are dropped as they are typed or pasted.
 */
public class MailInputFilter
{
	private static final String ALLOWED_SYMBOLS = "@.!#$%&'*+-/=?^_`{|}~";

	private InputFilter[] filters = new InputFilter[1];

	public MailInputFilter(Context context) {
		filters[0] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder kept = null;
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
							|| ALLOWED_SYMBOLS.indexOf(c) >= 0;
					if (!allowed && kept == null)
						kept = new StringBuilder(source.subSequence(start, i));
					else if (allowed && kept != null)
						kept.append(c);
				}
				// null keeps the source text as typed.
				return kept;
			}
		};
	}

	public InputFilter[] getFilters()
	{
		return filters;
	}
}
