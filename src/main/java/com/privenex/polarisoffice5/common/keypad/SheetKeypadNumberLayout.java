/*
 * Builds a numeric spreadsheet keypad by inflating a key layout into itself and tagging each
 * button with a KeypadItem that describes its action. Every click, long click and touch on those
 * buttons is forwarded to one OnSheetKeypadActionListener together with that tag. The listener is
 * set through setOnFunctionKeyClickListener, and key events are dropped until then. Only the
 * single-argument constructor inflates and wires the keys, so setBtnEnable depends on that path
 * having run. The selected state of the unit and percent keys lives on the buttons themselves and
 * is read back by id.
 */
package com.privenex.polarisoffice5.common.keypad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

/**
 * @brief 숫자 전용 키패드
 */
public class SheetKeypadNumberLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {

	/**
	 * Host activity taken from the constructor's context; it is used only to obtain a
	 * LayoutInflater.
	 */
	Activity mActivity;
	GridView mKeypads;
	
	/**
	 * Every wired button in creation order; setBtnEnable walks this list and the finalize method
	 * clears it.
	 */
	ArrayList<Button> mKeyList;
	/**
	 * Receiver of all key events; while it is null, clicks, long clicks and touches are ignored.
	 */
	OnSheetKeypadActionListener mListener;
	
	public SheetKeypadNumberLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SheetKeypadNumberLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public SheetKeypadNumberLayout(Context context) {
		super(context);
		mActivity = (Activity) context;
		initialize();
	}

	private void initialize() {
		LayoutInflater mInflater = LayoutInflater.from(mActivity);
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// view is this keypad itself.
		LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.keypad_number,this);
		mKeyList = new ArrayList<Button>();
		
		Button button;
		
		button = (Button) view.findViewById(R.id.keyPlusMinus);
		button.setTag(KeypadItem.createPosNevItem()); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key7);
		button.setTag(KeypadItem.createInsertItem("7")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key8);
		button.setTag(KeypadItem.createInsertItem("8")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key9);
		button.setTag(KeypadItem.createInsertItem("9")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyDel);
		button.setTag(KeypadItem.createDeleteItem()); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyUnit);
		// The unit key's tag carries the button's label text; an empty label leaves the value as
		// the empty string set by the KeypadItem constructor.
		button.setTag(KeypadItem.createFormatItem(KeypadItem.KeypadType.TYPE_CELL_FORMAT_ACCOUNTING, button.getText().toString())); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key4);
		button.setTag(KeypadItem.createInsertItem("4")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key5);
		button.setTag(KeypadItem.createInsertItem("5")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key6);
		button.setTag(KeypadItem.createInsertItem("6")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyPercent);
		// Passing null keeps mValue as the empty string.
		button.setTag(KeypadItem.createFormatItem(KeypadItem.KeypadType.TYPE_CELL_FORMAT_PERCENTAGE, null)); 
		mKeyList.add(button);
		
		// 3 2 1
		button = (Button) view.findViewById(R.id.key1);
		button.setTag(KeypadItem.createInsertItem("1")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key2);
		button.setTag(KeypadItem.createInsertItem("2")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key3);
		button.setTag(KeypadItem.createInsertItem("3")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyMoveRightCell);
		button.setTag(KeypadItem.createConfirmItem("R")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyCommaPlus);
		button.setClickable(false);
		button.setTag(KeypadItem.createFormatItem(KeypadItem.KeypadType.TYPE_CELL_FORMAT_COMMA, null)); 
		mKeyList.add(button);
		
		// 0 .
		button = (Button) view.findViewById(R.id.keyDot);
		button.setTag(KeypadItem.createInsertItem(".")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.key0);
		button.setTag(KeypadItem.createInsertItem("0")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keySpace);
		button.setTag(KeypadItem.createInsertItem(" ")); 
		mKeyList.add(button);
		
		button = (Button) view.findViewById(R.id.keyMoveBottomCell);
		button.setTag(KeypadItem.createConfirmItem("B")); 
		mKeyList.add(button);
		
		// Done is tagged with the same "B" confirm value as the bottom-move key, so the two tags
		// are equal in type and value.
		button = (Button) view.findViewById(R.id.keyDone);
		button.setTag(KeypadItem.createConfirmItem("B")); 
		mKeyList.add(button);
		
		// Each key gets all three listeners, so touch, click and long click all reach mListener
		// with the key's tag.
		for(Button key : mKeyList) {
			key.setOnClickListener(this);
			key.setOnLongClickListener(this);
			key.setOnTouchListener(this);
		}
	}

	/**
	 *  화면 종료시 필요한 데이터 정리
	 */
	public void finalizeSheetKeypadNumberLayout() {
		// The list is released only when the memory-leak check flag is on; afterwards mKeyList is
		// null, so setBtnEnable must not be called again.
		if (CMModelDefine.B.USE_CHECK_MEMORYLEAK()) {
			if ( mKeyList != null ) {
				mKeyList.clear();
				mKeyList = null;
			}
		}
		
	}
	
	/**
	 * Sets the selected state of the two keys independently; for example, (true, false) marks only
	 * the unit key.
	 */
	public void updateKeySelection(boolean enUnit, boolean enPercent) {
		Button unit = (Button) findViewById(R.id.keyUnit);
		unit.setSelected(enUnit);
		Button percent = (Button) findViewById(R.id.keyPercent);
		percent.setSelected(enPercent);
	}
	
	public boolean isUnitSelected() {
		Button unit = (Button) findViewById(R.id.keyUnit);
		return unit.isSelected();
	}
	
	public boolean isPercentSelected() {
		Button percent = (Button) findViewById(R.id.keyPercent);
		return percent.isSelected();
	}
	
	@Override
	public void onClick(View v) {
		KeypadItem item = (KeypadItem)v.getTag();
		if(mListener != null)
			mListener.OnKeyClick(item);
	}
	
	@Override
	public boolean onLongClick(View v) {
		KeypadItem item = (KeypadItem)v.getTag();
		if(mListener != null)
			mListener.OnKeyLongClick(item);
		// Returning false leaves the long press unconsumed, so the framework can still deliver the
		// click on release.
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeypadItem item = (KeypadItem)v.getTag();
		// The raw getAction value is passed on, including any pointer index bits.
		if(mListener != null)
			mListener.onKeyTouched(item, event.getAction());
		// Returning false lets the button keep handling the touch, so its pressed state, click and
		// long click still work.
		return false;
	}

	/**
	 * 키보드 전체 On/Off
	 * @param nEnable	On/Off 값
	 */
	public void setBtnEnable(boolean nEnable){
		// Sets this container and each key, because disabling a parent view does not disable its
		// children.
		setEnabled(nEnable);
		
		for(Button key : mKeyList) {
			key.setEnabled(nEnable);
		}
	}
	
	/**
	 * 펑션키가 클릭되었을 때 전달받을 Listener를 설정한다. 함수키는 다음의 Type이다.
	 * 
	 * @param listener a listener
	 * @see KeypadItem.KeypadType#TYPE_CONFIRM
	 * @see KeypadItem.KeypadType#TYPE_DOT
	 * @see KeypadItem.KeypadType#TYPE_POS_NEV
	 * @see KeypadItem.KeypadType#TYPE_TOGGLE
	 */
	public void setOnFunctionKeyClickListener(OnSheetKeypadActionListener listener){
		mListener = listener;
	}
	
}
