/*
 * Hosts a row of four text buttons inflated from one layout and runs them in radio, toggle or
 * plain mode. initLayerTextButton() must run first: it inflates the row, gathers the buttons in
 * order, wires click and key listeners, and loads labels from a typed array. Each click updates
 * the selection for the mode and posts a Message to the handler from addHandler() with what 0, the
 * 1-based button number in arg1 and its selected state in arg2. Labels are reloaded from the same
 * array when the locale changes.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class CommonTextButton extends LinearLayout implements LocaleChangeListener, View.OnClickListener, View.OnKeyListener {
	/**
	 * Radio takes precedence over toggle in onClick() when both flags are set.
	 */
	private boolean						m_bRadio;
	private boolean						m_bTobble;
	private int							m_nButtonCount;
	
	private Context						mContext;
	
	private ArrayList<PanelTextButton>	mBtnList;
	private Handler						mHandler;
	
	/* For Button Text Resource */
	private int							mButtonTextArrayId			= 0;
	
	public CommonTextButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		mContext = context;
	}
	
	private void initLayer(boolean isRadio, boolean isToggle, boolean isText)
	{
		LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		m_bRadio	= isRadio;
		m_bTobble	= isToggle;
		
		inflater.inflate(R.layout.common_text_button_04, this, true);
		m_nButtonCount = 4;
	}
	
	private void initButton()
	{	
	
		// 4개
		mBtnList = new ArrayList<PanelTextButton>(m_nButtonCount);
		
		mBtnList.add((PanelTextButton) findViewById(R.id.button_01));
		mBtnList.add((PanelTextButton) findViewById(R.id.button_02));
		mBtnList.add((PanelTextButton) findViewById(R.id.button_03));
		mBtnList.add((PanelTextButton) findViewById(R.id.button_04));
		
		
		for (int i = 0; i < m_nButtonCount; ++i)
		{
			mBtnList.get(i).setOnClickListener(this);
			
			// Only the last button gets the key listener, which blocks moving right beyond it.
			if ((i + 1) == m_nButtonCount)
				mBtnList.get(i).setOnKeyListener(this);
		}
	
		// Radio mode starts with the first button selected, so one is always selected.
		if (m_bRadio)
			mBtnList.get(0).setSelected(true);
		

	}
	
	
	
	private void initTextResource(int dataArrayID)
	{
		// -1 means keep the layout's own labels.
		if (dataArrayID== -1)
			return;
		
	
		TypedArray array = this.getResources().obtainTypedArray(dataArrayID);
		
		for (int i = 0; i < array.length(); ++i)
		{
			String strText = array.getString(i);
			
			// Array entries map to buttons by position, so the array may hold at most four
			// entries.
			mBtnList.get(i).setText(strText);
		}
		array.recycle();
	}
	
	public void initLayerTextButton(boolean isRadio, boolean isToggle, int dataArrayID)
	{
		initLayer(isRadio, isToggle, true);
		initButton();
		mButtonTextArrayId = dataArrayID;
		initTextResource(dataArrayID);
	}
	
	@Override
	public void onClick(View view) {
		int nButtonIndex = 0;
		
		// Button numbers are 1-based; onSendMessage() subtracts one to read the selection.
		if (view.getId() == R.id.button_01)
			nButtonIndex = 1;
		else if (view.getId() == R.id.button_02)
			nButtonIndex = 2;
		else if (view.getId() == R.id.button_03)
			nButtonIndex = 3;
		else if (view.getId() == R.id.button_04)
			nButtonIndex = 4;
		
				
		if (m_bRadio)
		{
			// Tapping the already-selected radio button changes nothing and posts no message.
			if (!view.isSelected())
			{
			 	clearSelection();
				view.setSelected(true);
				
				onSendMessage(nButtonIndex);
			}
		}
		else if(m_bTobble)
		{
			if(view.isSelected())
				view.setSelected(false);
			else
				view.setSelected(true);
			
			onSendMessage(nButtonIndex);
		}
		
		else
		{
			// Plain mode keeps nothing selected, so its messages always carry arg2 0.
			clearSelection();
			
			onSendMessage(nButtonIndex);
		}
	}
	public void setSelection(int nIndex)
	{
		if (mBtnList == null)
		{
			return;
		}
		
		// In radio mode, an out-of-range index still clears every button, leaving none selected.
		if (m_bRadio)
			clearSelection();		
		
		if (nIndex >= 0 && nIndex < m_nButtonCount)
			mBtnList.get(nIndex).setSelected(true);
	}
	
	public void setVisibility(int nIndex, int nVisibility)
	{
		mBtnList.get(nIndex).setVisibility(nVisibility);
	}
	
	public boolean isSelected(int nIndex)
	{
		if (nIndex < m_nButtonCount)
			return mBtnList.get(nIndex).isSelected();
		
		return false;
	}
	
	public int getSelection()
	{
		// Returns the 0-based index of the first selected button, or -1 if none is selected.
		int nIndex = -1;
		
		for (int i = 0; i < m_nButtonCount; ++i)
		{
			if (mBtnList.get(i).isSelected())
			{
				nIndex = i;
				break;
			}
		}
		
		return nIndex;
	}
	
	public void clearSelection()
	{
		for (int i = 0; i < m_nButtonCount; ++i)
			mBtnList.get(i).setSelected(false);
	}
	
	public void clearSelection(int nIndex)
	{
		mBtnList.get(nIndex).setSelected(false);
	}

	public void setAllEnable(boolean bEnable)
	{
		for (int i = 0; i < m_nButtonCount; ++i)
			mBtnList.get(i).setEnabled(bEnable);
	}

	public void addHandler(Handler handler)
	{
		mHandler = handler;
	}
	
	public void onSendMessage(int index)
	{
		if (mHandler != null)
		{
			Message msg = Message.obtain();
			msg.what = 0;
			msg.arg1 = index; 
			// arg2 is 1 when the clicked button is selected after the click, for example toggling
			// button 3 on posts arg1 3 and arg2 1.
			if(isSelected(index-1))
				msg.arg2 = 1;
			else
				msg.arg2 = 0;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void onLocaleChanged() 
	{
		
		// Reuses the array id saved by initLayerTextButton(), so labels follow the new locale.
		if (mButtonTextArrayId != 0)
		{
			initTextResource(mButtonTextArrayId);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consume = false;
		// Keep focus from moving right past the last button.
		if (event.getAction() != KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				consume = true;
				break;
			}
		}
		return consume;
	}

}
