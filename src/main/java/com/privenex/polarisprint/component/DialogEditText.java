/*
 * EditText for numeric range entry. setInputFilterMinMax installs a filter that rejects
 * out-of-range numbers, snaps the text to a bound and shows a toast. setTextWatcher compares this
 * field's number with another field's and enables or disables a button.
 */
package com.privenex.polarisprint.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class DialogEditText extends EditText{

	public DialogEditText(Context context) {
		super(context);
	}

	public DialogEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DialogEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setInputFilterMinMax(int min, int max) {
		setFilters(new InputFilter[] { new InputFilterMinMax(min, max, this) });
    }
	
	public void setTextWatcher(Button button, EditText editText){
		// Each call adds another watcher; earlier ones stay attached.
		PrintRangeTextWatcher textWatcher = new PrintRangeTextWatcher(button, editText);
		this.addTextChangedListener(textWatcher.onTextWatcher);
	}
	
	/**
	 * 값의 범위를 정해주고 유효성 검사를 수행한다
	 *
	 */
	class InputFilterMinMax implements InputFilter {

		private int min, max;
		private EditText editView;

		public InputFilterMinMax(int minValue, int maxValue, EditText _editView) {
			min = minValue;
			max = maxValue;
			editView = _editView;
		}

		@Override
	    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	        try {
	        	/*
	        	 * 입력 이전의 String 과 입력한 이후의 String 을 얻어오고, 입력 이전의 String 에 추가할 경우 OK / 추가하지 않을 경우 empty String 을 반환한다.  
	        	 */
	            String oldValue = dest.toString().substring(0, dstart);
	            String addValue = source.toString();
	            // The text as it would be after the edit, e.g. dest "3" with "5" typed at the end
	            // gives "35".
	            String newValue = oldValue + addValue + dest.toString().substring(dend);
	            
	            if(newValue.length() > 0)
	            {
	            	// Non-numeric text throws here and is caught, so the edit is dropped by the
	            	// final return "".
	            	int input = Integer.parseInt(newValue);
	            	if(!isInRange(min, max, input))
	            	{
	            		String strToast = String.format(citrix.android.content.Context.getString(getContext(), R.string.dm_value_field_err), min, max);
	            	    Toast.makeText(getContext(), strToast, Toast.LENGTH_SHORT).show();
	            	    
	            	    // A result of exactly zero snaps to min, any other out-of-range number to
	            	    // max: with 1 to 30, "0" becomes "1" and "35" becomes "30".
	            	    if(input == 0){
	            	    	editView.setText(String.valueOf(min));
	            	    }
	            	    else{
	            	    	editView.setText(String.valueOf(max));
	            	    }
	            	    
	            	    editView.setSelection(editView.length());
	            	}
	            	else
	            	{
	            		// input range is OK
	            		return null;
	            	}
	            }
	        } catch (Exception e) {
				e.printStackTrace();
			}
	            
	        // Returning "" discards the typed characters. An empty result, such as deleting
	        // everything, also arrives here and leaves the field empty.
	        return "";
	    }
		
		private boolean isInRange(int a, int b, int c) 
		{
	        // Accepts the bounds in either order, so isInRange(30, 1, 5) is true.
	        return b > a ? c >= a && c <= b : c >= b && c <= a;
	    }
	}
	
	/**
	 * print range text value watch
	 *
	 */
	class PrintRangeTextWatcher{
		
		
		Button button = null;
		EditText editText = null;
	
		public PrintRangeTextWatcher(Button _button, EditText _editText){
			button = _button;
			editText = _editText;
		}

		TextWatcher onTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(button != null){
					try {
						// s is this field's text and editText the other field; an empty field on
						// either side disables the button.
						if(s.toString().trim().length() > 0 && editText.getText().toString().trim().length() > 0){
							// The tag must be the Integer 2 to match; a null tag or unparsable
							// number throws, is caught and leaves the button unchanged. With the
							// other field tagged, the button stays enabled only while this number
							// is not greater than the other's; otherwise only while it is not
							// smaller.
							if(editText.getTag().equals(TagName.TagName2)){
								if(Integer.parseInt(editText.getText().toString()) < Integer.parseInt(s.toString())){
									button.setEnabled(false);
								}
								else{
									button.setEnabled(true);
								}
							}
							else if ( Integer.parseInt(editText.getText().toString()) > Integer.parseInt(s.toString())) {
								button.setEnabled(false);
							} else {
								button.setEnabled(true);
							}
						}
						else{
							button.setEnabled(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
		
	}

	public interface TagName{
		static final int TagName1 = 1;
		static final int TagName2 = 2;
	}
}
