/*
 * Builds the input filters for a sheet-name text field. The first filter strips characters that
 * isValid rejects, cuts the input at a line break and trims what does not fit. The second caps the
 * name at MAX_SHEET_NAME_LENGTH characters. The first filter shows a centred toast through
 * onToastMessage when it removes invalid characters or trims input to fit. Callers fetch the pair
 * with getFilters and install it on their field, where Android applies the filters in array order.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SheetNameFilter {
    
    private static final int ERROR_INVALID_CHAR = 0;
    private static final int ERROR_LENGTH = 1;
    private static final int ERROR_SHEET_NAME_LENGTH = 2;
    private static final int INPUT_FILTER_LENGTH = 2;
    private InputFilter[] filters;
    /**
     * This field is public and not final. The first filter reads it on every edit, while the
     * LengthFilter takes its value once, at construction.
     */
    public static int MAX_SHEET_NAME_LENGTH = 31;
    private Context mContext = null;

    public SheetNameFilter(Context context) {
        mContext = context;
        filters = new InputFilter[INPUT_FILTER_LENGTH];
        filters[0] = new InputFilter() {
            
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                
                // keep is the number of characters that may still be inserted: the limit minus the
                // text that remains after the range dstart to dend is replaced. For example, a
                // 30-character name with nothing selected gives 31 - 30 = 1. If the field is
                // already over the limit, the input passes on unchanged and is left to the
                // LengthFilter.
                int keep = MAX_SHEET_NAME_LENGTH - (dest.length() - (dend - dstart));
                if (keep < 0)
                    return null;
                
                String replace = new String();
                
                if(end - start > 0)
                {
                    // Builds replace from the inserted characters, skipping invalid ones. For
                    // example, inserting "a/b" at the end of "Sheet1" gives keep 31 - 6 = 25. The
                    // '/' is skipped and replace becomes "ab", which differs from the source, so
                    // the invalid-character toast is shown and "ab" is inserted.
                    for(int i = 0 ; i < end - start ; ++i)
                    {
                        if( isValid(source.charAt(i)) == true && !isCarriageReturn(source.charAt(i))) 
                        {
                            // Once keep characters have been accepted, the rest is cut and the
                            // limit toast is shown; with keep 1 and the input "xyz", only "x" is
                            // inserted.
                            if( replace.length() >= keep) 
                            {
                                onToastMessage(ERROR_SHEET_NAME_LENGTH);
                                return replace;
                            }
                            replace += source.charAt(i);
                        }
                        
                        // A line break ends the input: the characters after it are dropped, and no
                        // toast is shown.
                        if(isCarriageReturn(source.charAt(i)))
                            return replace;
                    }
                    
                    if(replace.equals(source.toString()) != true)
                    {
                        onToastMessage(ERROR_INVALID_CHAR);
                        return replace;
                    }
                }

                // Returning null tells the framework to accept the source unchanged; at this point
                // nothing was removed, or the input was empty.
                return null;
            }
        };
        
        filters[1] = new InputFilter.LengthFilter(MAX_SHEET_NAME_LENGTH);
        
    }
    
    /**
     * Maps an error code to a string resource and shows it as a short toast centred on screen.
     * ERROR_LENGTH puts the length limit into its message, and unknown codes log a warning and
     * fall back to the invalid file name text.
     */
    protected void onToastMessage(int err) {
        
        String msg = "";
        
        switch(err) {
        
        case ERROR_INVALID_CHAR:
            msg = citrix.android.content.Context.getResources(mContext).getString(R.string.sheetname_error_msg);
            break;
            
        case ERROR_LENGTH:
            msg = String.format(citrix.android.content.Context.getResources(mContext).getString(R.string.fm_err_invalid_filelength), MAX_SHEET_NAME_LENGTH);
            break;
            
        case ERROR_SHEET_NAME_LENGTH:
            msg = citrix.android.content.Context.getResources(mContext).getString(R.string.sheetname_limit_msg);
            break;
            
        default:
            CMLog.w("", "Invalid Error Type : " + err);
            msg = citrix.android.content.Context.getResources(mContext).getString(R.string.fm_err_invalid_filename);
            break;
        
        }
        
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    /**
     * Rejects exactly the eleven characters listed below and accepts every other character,
     * including line breaks, which the filter handles separately.
     */
    private boolean isValid(char c)
    {
        switch (c) {
            case '/':
            case '\\':
            case '[':
            case ']':
            case '"':
            case '?':
            case '*':
            case ':':
            case '|':
            case '<':
            case '>':
                return false;

            default:
                return true;
        }
    }
    
    private boolean isCarriageReturn(char c) {
        
        if( c == '\n' || c== '\r')
            return true;
        
        return false;
    }

    /**
     * Returns the internal array itself, so the caller shares it with this object.
     */
    public InputFilter[] getFilters() {
        return filters;
    }
}
