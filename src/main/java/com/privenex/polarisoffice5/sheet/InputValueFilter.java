/*
 * Builds two input filters for numeric sheet dialog fields, choosing the error message and the
 * maximum digit count from the event type passed to the constructor. The first filter drops every
 * character that is not an ASCII digit, and the second cuts input that would push the field past
 * the length limit. Both show a shared centred toast when they change the input, and getFilters
 * hands out the array for a text field to install in that order.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class InputValueFilter implements EvBaseE.PopupDialogEventType
{
    private Context context;
    private InputFilter[] filters = new InputFilter[2];
    private Toast m_ToastMsg = null;
    private int nErrMsgId = 0;
    private int nMaxLength = 0;
    
    public InputValueFilter(Context context, int eventType)
    {
        this.context = context;
        
        // Types 1 to 4 allow two digits, 5 and 6 allow four, and 8 allows three; any other type
        // leaves both the message id and the limit at 0.
        switch (eventType) {
        case 1:
        case 2:
        case 3:
        case 4:
            nErrMsgId = R.string.dm_decimal_places_error;
            nMaxLength = 2;
            break;
        case 5:
            nErrMsgId = R.string.dm_row_height_error;
            nMaxLength = 4;
            break;
        case 6:
            nErrMsgId = R.string.dm_column_width_error;
            nMaxLength = 4;
            break;
        case 8:
            nErrMsgId = R.string.dm_font_size_error_sheet;
            nMaxLength = 3;
            break;
        default:
            break;
        }
        
        // Returning null keeps the source text; returning the digits-only string replaces it.
        // Android applies filters in array order, so the length filter below sees only these
        // digits.
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
            {
                String s = new String();    // result string
                // filter except 0~9 char only
                if(end - start > 0)
                {
                    for(int i = start; i < end; i++)
                    {
                        if(isValidChar(source.charAt(i)) == true)
                            s += source.charAt(i);
                    }
                    
                    if(!s.equals(source.subSequence(start, end).toString()))
                    {
                        onToastMessage(nErrMsgId);
                        return s;
                    }
                }
                return null;
            }
        };
        
        filters[1] = new InputFilter() 
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
            {
                // max size filter
                CharSequence output = null;
                // Room left once the replaced span is removed: limit 4 and field 123 with nothing
                // selected give len 1, so pasting 56 keeps only 5. With limit 0 and an empty field
                // len is 0 and all input is cut to nothing.
                int len = nMaxLength - (dest.length() - (dend-dstart));
                if(len >= 0)
                {
                    if(end - start > len) 
                    {
                        onToastMessage(nErrMsgId);
                        output = source.subSequence(start, start + len);
                    }
                }
                return output;
            }
        };
        
    }
    
    public InputFilter[] getFilters()
    {
        return filters;
    }
    
    private void onToastMessage(int nStrId)
    {
        // One toast is reused, so repeated errors update its text instead of queuing new toasts;
        // nothing is shown when the event type set no message id.
        if( nErrMsgId != 0 )
        {
            if( m_ToastMsg == null ) 
            {
                m_ToastMsg = Toast.makeText( context, nStrId, Toast.LENGTH_SHORT );
            } 
            else 
            {
                m_ToastMsg.setText(nStrId);
            }
            
            m_ToastMsg.setGravity( Gravity.CENTER, 0, 0 );
            m_ToastMsg.show();
        }
    }
    
    private boolean isValidChar(char c)
    {
        return c >= 48 && c <= 57;  // (('0'~'9')
    }
}
