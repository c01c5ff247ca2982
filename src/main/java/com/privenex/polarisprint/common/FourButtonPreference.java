/*
 * A Preference that shows its title above a row of four image buttons and stores the chosen button
 * index as an int under its key. The four images come from custom XML attributes read in the
 * two-argument constructor; the other constructors leave them 0. onCreateView builds the view once
 * and caches it, onSetInitialValue loads the stored or default index, and a click saves the new
 * index and then calls the change listener. The highlight is posted through a Handler with a 50 ms
 * delay, and any exception during it is ignored.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Handler;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FourButtonPreference extends Preference implements View.OnClickListener {

	ImageButton mButton[] = new ImageButton[4];
	int value = 0;
	int[] resId = new int[4];
	LinearLayout mLayout = null;
	
	/**
	 * Attribute ids for the four image attributes, with each one's position in that array; the
	 * constructor reads each image by its position.
	 */
	public static final class styleable{
		public static final int[] fourButton = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
		};
		
		public static final int fourButton_resId_0 = 0;
		public static final int fourButton_resId_1 = 1;
		public static final int fourButton_resId_2 = 2;
		public static final int fourButton_resId_3 = 3;
	};
	
	public FourButtonPreference(Context context) {
		super(context);
	}
	
	public FourButtonPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = citrix.android.content.Context.obtainStyledAttributes(context, attrs, styleable.fourButton);

		// A missing attribute yields 0, which leaves that button without an image.
		resId[0] = a.getResourceId(styleable.fourButton_resId_0, 0);
		resId[1] = a.getResourceId(styleable.fourButton_resId_1, 0);
		resId[2] = a.getResourceId(styleable.fourButton_resId_2, 0);
		resId[3] = a.getResourceId(styleable.fourButton_resId_3, 0);
				
		a.recycle();
	}
	
	public FourButtonPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		
		// Built once and cached in mLayout, so each later call returns the same buttons with their
		// selection intact.
		if(mLayout == null){
			LinearLayout mLayoutItem = new LinearLayout(getContext());
			mLayoutItem.setOrientation(LinearLayout.VERTICAL);;
		
			LinearLayout mLayoutButton = new LinearLayout(getContext());
			mLayoutButton.setOrientation(LinearLayout.HORIZONTAL);
			mLayoutButton.setPadding(0, 0, 0, 20);
		
			TextView mTextTitle = new TextView(getContext());
			mTextTitle.setId(0);
			mTextTitle.setText(getTitle());
			mTextTitle.setTextSize(18);
			mTextTitle.setPadding(15, 0, 0, 10);
			
			// Converts 44.5 dp to pixels with +0.5 rounding; at density 2.0 this gives (int)89.5 =
			// 89 px for a square button.
			float density = citrix.android.content.Context.getResources(getContext()).getDisplayMetrics().density;
			int nWidth = (int)(44.5 * density + 0.5);
			// Weight 1 spreads the four buttons evenly across the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(nWidth, nWidth, 1);
		
			for(int i = 0; i < mButton.length; i++){
				mButton[i] = new ImageButton(getContext());
				mButton[i].setLayoutParams(params);
				mButton[i].setImageResource(resId[i]);
				mButton[i].setBackgroundColor(android.graphics.Color.TRANSPARENT);
				mLayoutButton.addView(mButton[i]);
				mButton[i].setOnClickListener(this);
			}
		
			mLayoutItem.addView(mTextTitle);
			mLayoutItem.addView(mLayoutButton);
			
			mLayout = mLayoutItem;
			// Applies a value that was loaded before the view existed.
			updateButton(value);
		}
		
		return mLayout;
	}
	
	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		super.onSetInitialValue(restorePersistedValue, defaultValue);
		
		if (restorePersistedValue) {
			// 상속한 객체가 getPersistedInt()를 호출하게 되면 getSharedPreferences().getInt(key, defValue)를 호출하게 됨 
			value = shouldPersist() ? getPersistedInt(value) : 0;
		} else {
			// The default is cast and unboxed, so it must be a non-null Integer.
			value = (Integer) defaultValue;
		}
		
		updateButton(value);
	}

	@Override
	public void onClick(View v) {
		if(v == mButton[0]){
			updatePreference(0);
		} else if(v == mButton[1]){
			updatePreference(1);
		} else if(v == mButton[2]){
			updatePreference(2);
		} else if(v == mButton[3]){
			updatePreference(3);
		}
	}
	
	public void updateButton(final int index){
		
		Handler mHandler = new Handler();		
		// Runs 50 ms later on the thread that created the Handler. It clears all buttons and then
		// marks index, so at most one is selected; exceptions, such as null buttons before
		// onCreateView or an index outside 0 to 3, are ignored.
		mHandler.postDelayed(new Runnable() {			
			@Override
			public void run() {
				try {					
					for(ImageButton button : mButton){
						button.setSelected(false);
					}
					
					mButton[index].setSelected(true);
				} catch(Exception e) {}
				
			}
		}, 50);
	}
	
	private void updatePreference(int newValue) {
        updateButton(newValue);
        
        // 동일 Key를 사용하는 경우 PreferenceChageListener가 callback 되지 않음 
        // 따라서 Preference를 갱신해서 저장해야 함     
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(getKey(), newValue);
        editor.commit();

        // 실제 등록한 리스너를 호출함, newValue를 파라미터로 넘겨준다. 
        callChangeListener(Integer.valueOf(newValue));
	}
}
