/*
 * A two-button strip that inflates a fixed layout, listens to both buttons itself and reports each
 * click to an optional Handler as a message. initLayerTextButton must run before any other method,
 * because it builds mBtnList and sets the button count that every loop and lookup relies on.
 * Clicks follow one of three modes chosen at init: radio (at most one selected), toggle (each
 * button flips on its own) or normal (no selection kept). Labels come from a typed string array,
 * and onLocaleChanged reloads them using the stored array id.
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

public class CommonToggleButtonList extends LinearLayout implements LocaleChangeListener, View.OnClickListener, View.OnKeyListener {
	private Context mContext = null;
	private ArrayList<PanelTextButton> mBtnList = null;
	private boolean m_bRadio = false;
	/**
	 * Toggle mode only takes effect when m_bRadio is false, because onClick checks radio first.
	 */
	private boolean m_bTobble = false;
	private int m_nButtonCount = 0;
	/**
	 * Kept for onLocaleChanged, where 0 means nothing to reload; a stored -1 reaches
	 * initTextResource and is skipped there.
	 */
	private int mButtonTextArrayId = 0;
	private Handler mHandler = null;
	
	// Construct
	public CommonToggleButtonList(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}
	
	// 레이어 초기화
	private void initLayer(boolean bRadio, boolean bToggle, boolean isText) {
		LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		m_bRadio = bRadio;
		m_bTobble = bToggle;
			
		// The layout always holds two buttons whatever the flags are, so the count is fixed at 2
		// to match the ids looked up in initButton.
		inflater.inflate(R.layout.common_text_button_02, this, true);
		m_nButtonCount = 2;
	}
		
	// 버튼 생성
	private void initButton() {
		mBtnList = new ArrayList<PanelTextButton>(m_nButtonCount);

		mBtnList.add((PanelTextButton)findViewById(R.id.button_01));
		mBtnList.add((PanelTextButton)findViewById(R.id.button_02));
				
		for (int i=0; i<m_nButtonCount; i++) {
			mBtnList.get(i).setOnClickListener(this);
			// Only the last button gets the key listener, so a right-arrow press is consumed there
			// instead of moving focus out of the strip.
			if ( i+1 == m_nButtonCount )
				mBtnList.get(i).setOnKeyListener(this);
		}
		// Radio mode starts with the first button selected, so a choice is shown from the start.
		if (m_bRadio) 
			mBtnList.get(0).setSelected(true);
	}
	
	// 텍스트 입력
	private void initTextResource(int dataArrayID) {	
		if (dataArrayID != -1) {
			String strText;
			TypedArray res = getResources().obtainTypedArray(dataArrayID);
	            	 
            	// Array entry i labels button i, so the array may not hold more entries than there
            	// are buttons; with fewer entries, the remaining buttons keep their layout text.
            	for (int i=0; i<res.length(); i++) {	
            		strText = res.getString(i);	
            		mBtnList.get(i).setText(strText);
        		}

            	res.recycle();
		}
	}

	// 텍스트 버튼 초기화
	public void initLayerTextButton(boolean bRadio, boolean bToggle, int dataArrayID){
		initLayer(bRadio, bToggle, true);
		initButton();
		initTextResource(dataArrayID);
		mButtonTextArrayId = dataArrayID;
	}
	
	// 버튼 클릭	
	@Override
	public void onClick(View v) {
		
		// Maps the clicked view to a 1-based id (button_01 to 1, button_02 to 2); any other view
		// stays 0.
		int nSelectId = 0;
		if ( v.getId() == R.id.button_01 ){ 	nSelectId = 1; }
		if ( v.getId() == R.id.button_02 ){ 	nSelectId = 2; }

		if ( m_bRadio ){// Radio
			// Clicking the radio button that is already selected sends nothing; otherwise the old
			// choice is cleared first, so at most one button stays selected.
			if ( !v.isSelected() ) {
				clearSelection();
				v.setSelected(true);
				onSendMessage(nSelectId);
			}
		}else if ( m_bTobble ) {// Tobble
			if ( v.isSelected() ) {	v.setSelected(false); }
			else {					v.setSelected(true); }
			// The message goes out after the flip, so arg2 carries the new state: clicking an
			// unselected button_02 sends arg1=2, arg2=1.
			onSendMessage(nSelectId);
		}else{// Normal
			// Clearing runs before sending, so in this mode arg2 is 0.
			clearSelection();
			onSendMessage(nSelectId);
		}
	}

	// 선택된 버튼 색상 변경
	public void setSelection(int nIndex) {
		if (mBtnList != null){
			// In radio mode the old selection is cleared even when nIndex is out of range, which
			// leaves nothing selected; the other modes add to the existing selection.
			if ( m_bRadio ) {
				clearSelection();
			}
			if (nIndex >= 0 && nIndex < m_nButtonCount) {
				mBtnList.get(nIndex).setSelected(true);
			}			
		}
	}

	// Visibility
	public void setVisibility(int nIndex, int nVisibility){
		mBtnList.get(nIndex).setVisibility(nVisibility);
	}
	
	// 선택중인 버튼 얻기
	public boolean isSelected(int nIndex){
		if( nIndex < m_nButtonCount )
			return mBtnList.get(nIndex).isSelected();
		else
			return false;
	}

	/**
	 * Returns the lowest selected 0-based index, or -1 if none is selected.
	 */
	public int getSelection() {
		for (int i = 0; i< m_nButtonCount; i++) {
			if (mBtnList.get(i).isSelected()) {
				return i;
			}
		}
		return -1;
	}
	
	// 선택 초기화
	public void clearSelection() {
		for (int i=0; i<m_nButtonCount; i++) {
			mBtnList.get(i).setSelected(false);
		}
	}

	public void clearSelection(int index) {
		mBtnList.get(index).setSelected(false);
	}
	
	// 버튼 Enable
	public void setAllEnable(boolean bEnable){
		for (int i=0; i<m_nButtonCount; i++) {
			mBtnList.get(i).setEnabled(bEnable);
		}
	}
	
	// 핸들러 추가
	public void addHandler(Handler handler) {
		mHandler = handler;
	}

	// 메시지 전송
	public void onSendMessage(int nIndex) {
		// arg1 holds the 1-based button id and arg2 holds 1 or 0 for that button's state, read
		// through the 0-based isSelected(nIndex-1).
		if(mHandler!= null) {
			Message msg = Message.obtain();
			
			msg.what = 0;
			msg.arg1 = nIndex;
			if (isSelected(nIndex-1)) {
				msg.arg2 = 1;
			} else {
				msg.arg2 = 0;
			}
			
			mHandler.sendMessage(msg);
		}
	}
	
	// 언어 팩 변더 리스너
	@Override
	public void onLocaleChanged() {
		if (mButtonTextArrayId != 0) {
			initTextResource(mButtonTextArrayId);
		} else {
			return;
		}
	}
	
	@Override
	public boolean onKey(View v, int nKeyCode, KeyEvent event) {
		boolean bConsume = false;
		
		// Every action except UP is consumed, so the key-down and any repeats of DPAD_RIGHT are
		// swallowed while the key-up passes through.
		if ( KeyEvent.ACTION_UP != event.getAction() ){
			switch(nKeyCode){
				case KeyEvent.KEYCODE_DPAD_RIGHT:{
					bConsume = true;
				}
				break;
			}
		}
		return bConsume;
	}
	
	@Override
	public void setEnabled(boolean bEnable) {
		// Each button is set on its own, because the parent's enabled state does not carry over to
		// its children.
		setAllEnable(bEnable);
		super.setEnabled(bEnable);
	}
	
	public void setSeletedDisable(int bIndex, Context mContext) {
		int nOtherIndex = 0;
		
		if (bIndex == 0)
			nOtherIndex = 1;
		
		// The other button gets the selected-disabled background for its side: index 0 changes
		// button 1 to the right-side drawable, and index 1 changes button 0 to the left-side
		// drawable.
		switch (bIndex) {
		case 0:
			mBtnList.get(nOtherIndex).setBackgroundResource(R.drawable.btn_toggle_right_selected_disabled);
			break;
		case 1:
			mBtnList.get(nOtherIndex).setBackgroundResource(R.drawable.btn_toggle_left_selected_disabled);
			break;
		default:
			break;
		}
	}
}
