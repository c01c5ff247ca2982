/*
 * Builds two InputFilters for a numeric text field: the first drops every character that is not an
 * ASCII digit, and the second trims input so the field never grows past m_nMaxLength. Each shows
 * the same centred toast naming m_nMaxValue when it changes the input, and callers take the pair
 * from getFilters.
 */
package com.privenex.office.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class InputValueFilter implements EvBaseE.PopupDialogEventType {
	private Context m_Context;
	private InputFilter[] filters = new InputFilter[2];

	private Toast m_ToastMsg = null;
	private int m_nMaxLength = 0;
	private int m_nMaxValue = 0;

	public InputValueFilter(Context context, int nMaxLangth, int nMaxValue) {
		m_Context = context;
		m_nMaxLength = nMaxLangth;
		m_nMaxValue = nMaxValue;

		filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String strPatten = "";
                // Null keeps the input; a string comes back only when something was removed, so
                // "1a2" becomes "12" and shows the toast.
                if(end - start > 0) {
                    for( int i = start ; i < end; i++ ) {
                        if(isValidChar(source.charAt(i))) {
                            strPatten += source.charAt(i);
                        }
                    }

                    if(!strPatten.equals(source.subSequence(start, end).toString())) {
                        onToastMessage();
                        return strPatten;
                    }
                }

                return null;
            }
        };

		filters[1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Room is the limit minus what stays of dest after the replaced range: with limit
                // 3, dest "12" and an insertion at the end, room is 1, so typing "45" keeps "4".
                int restrictedInputLength = m_nMaxLength - ( dest.length() - ( dend - dstart ) );
                // When dest already exceeds the limit, room is negative and the input is accepted
                // unchanged.
                if ( restrictedInputLength < 0 ) {
                    return null;
                }
                if (end - start <= restrictedInputLength) {
                    return null;
                }

                onToastMessage();
                return source.subSequence(start, start + restrictedInputLength);
            }
        };
	}

	public InputFilter[] getFilters() {
		return filters;
	}

	private void onToastMessage() {
		String strMessage = String.format(citrix.android.content.Context.getString(m_Context, R.string.dm_err_page_value), m_nMaxValue);

		// One Toast is made and then reused, so repeated rejections update its text instead of
		// queuing new toasts.
		if(m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(citrix.android.content.Context.getApplicationContext(m_Context), strMessage, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(strMessage);
		}

		m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
		m_ToastMsg.show();
	}

	private boolean isValidChar(char c){
        if ( c >= '0' && c <= '9' )
            return true;

        return false;
    }
}
