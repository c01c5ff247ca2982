/*
 * Font-size wheel control for the preferences screen. Scrolling reports the position to the
 * hosting PreferencesActivity and keeps the decrease and increase buttons enabled only where a
 * step remains. Tapping an item opens a number-input popup limited to 1–20, and the confirmed
 * value is written back with setData.
 */
package com.privenex.polarisoffice5.text.control;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.text.main.PreferencesActivity;

public class TextWheelButton extends WheelButton {
	
	/**
	 * Set only by the two-argument constructor; onItemScroll needs it, so the control must come
	 * from that constructor.
	 */
	private PreferencesActivity		m_Context;
	
	public TextWheelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be a PreferencesActivity, or this cast throws.
		m_Context = (PreferencesActivity) context;
	}

	public TextWheelButton(Context context) {
		super(context);
	}

	/**
	 * The position argument is not used; the popup starts from the current value from getIntData.
	 */
	public void onItemSelect(int position)
	{
		CommonNumberInputPopupWindow.createInputNumberPopupWindow((Activity)getContext())
							  .setDefaultValue(getIntData())
							  .setMin(1)
							  .setMax(20)
							  .setTitle(R.string.dm_font_size)
							  .setPopupType(1)
							  .setInputNumberListener(new CommonNumberInputPopupWindow.InputNumberListener() {
								
								@Override
								public void onConfirmed(float nValue) {
									setData((int) nValue, false);
								}
							})
							  .show();
		
	}
	
	/**
	 * Index 0 disables decrease and the gallery's maximum index disables increase; any other index
	 * re-enables whichever button is off.
	 */
	private void btnEnableCheck(int index)
	{
		if( index == 0)
		{
			mDecButton.setEnabled(false);
			mInsButton.setEnabled(true);
		}
		else if( index == mGallery.getMaxDataIndex() )
		{
			mDecButton.setEnabled(true);
			mInsButton.setEnabled(false);
		}
		else
		{
			if(mDecButton.isEnabled() == false)
				mDecButton.setEnabled(true);
			
			if(mInsButton.isEnabled() == false)
				mInsButton.setEnabled(true);
		}
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) 
	{		
		super.onConfigurationChanged(newConfig);
		
		CommonNumberInputPopupWindow.configurationChanged();
	}
	
	public void onItemScroll(int position)
	{
		btnEnableCheck(position);
		// The displayed size is position + 1. Sizes 8, 9, 10, 12, 14, 16 and 20 map to preset
		// indexes 0–6, so position 7 (size 8) selects 0. Other sizes, such as position 10 (size
		// 11), send -99 and the raw position.
		if( position +1 == 8 || position +1 == 9 || position + 1 == 10 || position + 1 == 12
			|| position+1 == 14 || position+ 1== 16 || position + 1 == 20)
		{
			switch (position+1) {
			case 8:
				m_Context.setFontSizeSelected(0);
				break;
			case 9:
				m_Context.setFontSizeSelected(1);
				break;
			case 10:
				m_Context.setFontSizeSelected(2);
				break;
			case 12:
				m_Context.setFontSizeSelected(3);
				break;
			case 14:
				m_Context.setFontSizeSelected(4);
				break;
			case 16:
				m_Context.setFontSizeSelected(5);
				break;
			case 20:
				m_Context.setFontSizeSelected(6);
				break;
			default:
					break;
			}
		}
		else
		{
			m_Context.setFontSizeSelected(-99);
			m_Context.setFontSizeAtWheelButton( position );
		}
		
	}

}
