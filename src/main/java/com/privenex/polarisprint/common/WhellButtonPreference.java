/*
 * Preference whose row is a title above a WheelButton picker. The view is built on the first
 * onCreateView and reused afterwards, and getValue reads the picker's integer.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class WhellButtonPreference extends Preference implements View.OnClickListener {

	int value = 0;
	int[] resId = new int[4];
	
	LinearLayout mLayout = null;
	WheelButton whellButton = null;
	
	public WhellButtonPreference(Context context) {
		super(context);
	}

	public WhellButtonPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WhellButtonPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		
		// Building only once keeps whellButton pointing at the same widget that is returned on
		// every later onCreateView call.
		if(mLayout == null){
			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(LinearLayout.VERTICAL);
			
			TextView title = new TextView(getContext());
			title.setId(0);
			title.setText(getTitle());
			title.setTextSize(18);
			title.setPadding(15, 0, 0, 10);
			
			whellButton = new WheelButton(getContext());
			whellButton.initLayout(getContext(), 4, 0);
			whellButton.addIntData(1, 30, 31, 1, 1, R.string.str_print_setting_print_page_count, 36, 28, 3);
			whellButton.setVisibility(View.VISIBLE);
			
			layout.addView(title);
			layout.addView(whellButton);
			
			mLayout = layout;
		}
		
		return mLayout;
	}

	@Override
	public void onClick(View v) {
	}
	
	public int getValue(){
		// Before onCreateView has run there is no picker, so 1 is returned.
		if(whellButton != null){
			return whellButton.getIntData();
		}
		else
			return 1;
	}

}
