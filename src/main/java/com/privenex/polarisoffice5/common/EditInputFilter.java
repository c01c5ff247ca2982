/*
 * Limits an edit field to m_nMaxLength characters, which defaults to the file-name maximum, and
 * shows a toast whenever input is cut. getFilters returns the single filter to install, and
 * setMaxLength changes the limit for later edits.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.privenex.filemanager.define.FMDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class EditInputFilter
{

	private InputFilter[] filters = new InputFilter[1];
	private Context context;
	private Toast m_ToastMsg = null;
	private int m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH;

	public EditInputFilter(Context context) {
		this.context = context;
		filters[0] = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				CharSequence changeStr = null;

				// cmp is the room left once the replaced span is removed. With a limit of 10, 8
				// characters in dest and dstart equal to dend, cmp is 2, so pasting "xyz" keeps
				// "xy". A null result keeps the input unchanged.
				int cmp = m_nMaxLength - (dest.length() - (dend - dstart));

				if (cmp >= 0 && source.length() > cmp) {
					onToastMessage();
					changeStr = source.subSequence(0, cmp);
				}

				return changeStr;
			}
		};

	}

	public InputFilter[] getFilters()
	{
		return filters;
	}

	public void setMaxLength(int nMaxLength)
	{
		m_nMaxLength = nMaxLength;
	}

	private void onToastMessage()
	{
		String strMaxLength = String.format(citrix.android.content.Context.getResources(context).getString(R.string.dm_edittext_maxlength), m_nMaxLength);

		if(m_ToastMsg == null)
			m_ToastMsg = Toast.makeText(context, strMaxLength, Toast.LENGTH_SHORT);
		else
			m_ToastMsg.setText(strMaxLength);

		m_ToastMsg.show();
	}
}
