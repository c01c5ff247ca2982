/*
 * A four-button print-settings strip that inflates a fixed layout and passes each click to an
 * optional Handler as a message carrying the 1-based button number. initLayerTextButton must run
 * first, because it inflates the layout and looks up the four buttons, the two ColorView icons and
 * the four arrow images that every other method dereferences. Callers then drive the display
 * directly: setText labels buttons, setColor and setOutLineColor repaint the icons, and
 * setButtonColor shows or hides the arrow under a button. The strip keeps no selection state of
 * its own.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

public class CustomizedButtonList extends LinearLayout implements LocaleChangeListener, View.OnClickListener, View.OnKeyListener {
	private Context mContext = null;
	private Handler mHandler = null;
			
	private Button m_btn1 = null;
	private Button m_btn2 = null;
	private Button m_btn3 = null;
	private Button m_btn4 = null;
	
	private ColorView m_ivBtn2 = null;
	private ColorView m_ivBtn4 = null;
	private ImageView	m_image1 = null;
	private ImageView	m_image2 = null;
	private ImageView	m_image3 = null;
	private ImageView	m_image4 = null;
	
	// Construct
	public CustomizedButtonList(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}
	
	// 레이어 초기화
	private void initLayer() {
		LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.print_setting_customized_button_list, this, true);
	}
		
	// 버튼 생성
	private void initButton() {
		m_btn1 = (Button)findViewById(R.id.button_01);
		m_btn1.setOnClickListener(this);
		// Every button gets the key listener, so a DPAD_RIGHT press is consumed on any of them.
		m_btn1.setOnKeyListener(this);
		m_btn2 = (Button)findViewById(R.id.button_02);
		m_btn2.setOnClickListener(this);
		m_btn2.setOnKeyListener(this);
		m_btn3 = (Button)findViewById(R.id.button_03);
		m_btn3.setOnClickListener(this);
		m_btn3.setOnKeyListener(this);
		m_btn4 = (Button)findViewById(R.id.button_04);
		m_btn4.setOnClickListener(this);
		m_btn4.setOnKeyListener(this);
		
		// The ColorView icons belong to buttons 2 and 4, and setColor and setText reach them
		// through the same 0-based indices they use for the buttons.
		m_ivBtn2 = (ColorView)findViewById(R.id.iv_button_02);
		m_ivBtn4 = (ColorView)findViewById(R.id.iv_button_04);

		m_image1 = (ImageView)findViewById(R.id.fontsize_buton_image);
		m_image2 = (ImageView)findViewById(R.id.fontcolor_buton_image);
		m_image3 = (ImageView)findViewById(R.id.angle_buton_image);
		m_image4 = (ImageView)findViewById(R.id.trans_buton_image);
	}

	// 텍스트 버튼 초기화
	public void initLayerTextButton(){
		initLayer();
		initButton();
	}
	
	// 버튼 클릭	
	@Override
	public void onClick(View v) {
		
		// Ids are 1-based (button_01 to 1 through button_04 to 4); a view that is not one of the
		// four sends 0.
		int nSelectId = 0;
		if ( v.getId() == R.id.button_01 ){ 	nSelectId = 1; }
		if ( v.getId() == R.id.button_02 ){ 	nSelectId = 2; }
		if ( v.getId() == R.id.button_03 ){ 	nSelectId = 3; }
		if ( v.getId() == R.id.button_04 ){ 	nSelectId = 4; }

		// No selection is tracked, so every click sends a message, repeated clicks on the same
		// button included.
		onSendMessage(nSelectId);
	}

	// 버튼 화살표 이미지 표시 토글
	public void setButtonColor(int index, int color) {
		// Uses a 1-based index, unlike setText and setColor, and flips the matching arrow between
		// VISIBLE (0) and INVISIBLE (4); indices outside 1 to 4 change nothing.
		switch (index) {
		case 1:
			if (m_image1.getVisibility() == 0) {
				m_image1.setVisibility(4);
			}else {	m_image1.setVisibility(0); }
			break;
		case 2:
			if (m_image2.getVisibility() == 0) {
				m_image2.setVisibility(4);
			}else {	m_image2.setVisibility(0); }
			break;
		case 3:
			if (m_image3.getVisibility() == 0) {
				m_image3.setVisibility(4);
			}else {	m_image3.setVisibility(0); }
			break;
		case 4:
			if (m_image4.getVisibility() == 0) {
				m_image4.setVisibility(4);
			}else {	m_image4.setVisibility(0); }
			break;
		default:
			break;
		}
	}
	
	public void setArrowImageGone() {
		// INVISIBLE keeps each arrow's layout space, so hiding the arrows does not shift the
		// buttons.
		m_image1.setVisibility(4);
		m_image2.setVisibility(4);
		m_image3.setVisibility(4);
		m_image4.setVisibility(4);
	}
	
	// 이미지 버튼 아이콘 색상변경
	public void setColor(int nIndex, int color){
		// 0-based: index 1 sets the fill color of the button-2 icon and index 3 sets the text
		// color of the button-4 icon; other indices change nothing.
		switch (nIndex) {
		case 1:
			m_ivBtn2.setColor(color);
			m_ivBtn2.invalidate();
			break;
		case 3:
			m_ivBtn4.setTextColor(color);
			m_ivBtn4.invalidate();
			break;
		default:
			break;
		}
	}
	
	public void setOutLineColor(int color) {
		// Only the button-2 icon takes an outline color.
		m_ivBtn2.setOutLineColor(color);
		m_ivBtn2.invalidate();
	}
	
	// 버튼 텍스트 설정
	public void setText(int nIndex, String strText){
		switch (nIndex) {
		case 0:
			m_btn1.setText(strText);
			break;
		case 1:
			m_btn2.setText(strText);
			break;
		case 2:
			m_btn3.setText(strText);
			break;
		case 3:
			// Button 4's label is written to both its icon and the button.
			m_ivBtn4.setText(strText);
			m_btn4.setText(strText);
			break;
		default:
			break;
		}
	}
	

	
	// 핸들러 추가
	public void addHandler(Handler handler) {
		mHandler = handler;
	}

	// 메시지 전송
	public void onSendMessage(int nIndex) {
		if(mHandler!= null) {
			Message msg = Message.obtain();
			
			msg.what = 0;
			msg.arg1 = nIndex;
			// arg2 stays 0 because there is no selection state to report.
			msg.arg2 = 0;	

			mHandler.sendMessage(msg);
		}
	}
	
	// 언어 팩 변더 리스너
	@Override
	public void onLocaleChanged() {
		// Labels come only from callers through setText, so there is nothing here to reload.
		return;
	}
	
	@Override
	public boolean onKey(View v, int nKeyCode, KeyEvent event) {
		boolean bConsume = false;
		
		// Every action except UP is consumed, so the key-down and repeats of DPAD_RIGHT are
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
		// Each button is set explicitly, because the parent's enabled state does not carry over to
		// its children.
		m_btn1.setEnabled(bEnable);
		m_btn2.setEnabled(bEnable);
		m_btn3.setEnabled(bEnable);
		m_btn4.setEnabled(bEnable);
		super.setEnabled(bEnable);
	}
}
