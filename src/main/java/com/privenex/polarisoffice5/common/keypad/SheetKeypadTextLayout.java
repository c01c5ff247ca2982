/*
 * Builds a text and formula keypad for spreadsheet cells by inflating a layout into itself and
 * tagging each button with a KeypadItem. The tags cover characters, operators and tokens to
 * insert, delete, cell moves, a keypad switch and two row toggles. Every click, long click and
 * touch is forwarded with that tag to one OnSheetKeypadActionListener, set via
 * setOnFunctionKeyClickListener; events are dropped until it is set. Two symbol rows are
 * alternatives, and toggle hides one and shows the other depending on its command. Only the
 * single-argument constructor inflates and wires the keys.
 */
package com.privenex.polarisoffice5.common.keypad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

/**
 * @brief 문자 + 수식 키패드
 */
public class SheetKeypadTextLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	/**
	 * Host activity from the constructor's context, used to obtain the LayoutInflater.
	 */
	Activity mActivity;
	/**
	 * All wired buttons; setBtnEnable walks this list and the finalize method clears it.
	 */
	ArrayList<Button> mKeyList;
	/**
	 * Receiver of all key events; when it is null, events are ignored.
	 */
	OnSheetKeypadActionListener mListener;
	
	
	/**
	 * The inflated root; because inflate attaches to this view and returns it, this field is the
	 * keypad itself.
	 */
	LinearLayout mTextKeypadLayout;
	/**
	 * Symbol row holding the "+" toggle key; it is hidden or shown by toggle.
	 */
	LinearLayout mTextKeypadTogglePlus;
	/**
	 * Symbol row holding the "&" toggle key; it is the alternative to the "+" row.
	 */
	LinearLayout mTextKeypadToggleAnd;
	
	
	public SheetKeypadTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SheetKeypadTextLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The context must be an Activity, otherwise the cast throws ClassCastException.
	 */
	public SheetKeypadTextLayout(Context context) {
		super(context);
		mActivity = (Activity) context;
		initialize();
	}

	private void initialize() {
		mTextKeypadLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.sheet_edit_keypad_text,this);
		mTextKeypadTogglePlus = (LinearLayout) mTextKeypadLayout.findViewById(R.id.linear_sheet_keypadsymbol1);
		mTextKeypadToggleAnd = (LinearLayout) mTextKeypadLayout.findViewById(R.id.linear_sheet_keypadsymbol2);
		
		mKeyList = new ArrayList<Button>();
		Button button;
		//0
		button = (Button) findViewById(R.id.key0);
		button.setTag(KeypadItem.createInsertItem("0")); 
		mKeyList.add(button);
		
		//1,2,3
		button = (Button) findViewById(R.id.key1);
		button.setTag(KeypadItem.createInsertItem("1")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key2);
		button.setTag(KeypadItem.createInsertItem("2")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key3);
		button.setTag(KeypadItem.createInsertItem("3")); 
		mKeyList.add(button);
		
		//4,5,6
		button = (Button) findViewById(R.id.key4);
		button.setTag(KeypadItem.createInsertItem("4")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key5);
		button.setTag(KeypadItem.createInsertItem("5")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key6);
		button.setTag(KeypadItem.createInsertItem("6")); 
		mKeyList.add(button);
		
		//7,8,9
		button = (Button) findViewById(R.id.key7);
		button.setTag(KeypadItem.createInsertItem("7")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key8);
		button.setTag(KeypadItem.createInsertItem("8")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.key9);
		button.setTag(KeypadItem.createInsertItem("9")); 
		mKeyList.add(button);
		
		//[Del],Space,[Move Right Cell],[Move Bottom Cell]
		button = (Button) findViewById(R.id.keyDel);
		button.setTag(KeypadItem.createDeleteItem()); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keySpace);
		button.setTag(KeypadItem.createInsertItem(" ")); 
		mKeyList.add(button);
		
		button = (Button) findViewById(R.id.keyMoveRightCell);
		button.setTag(KeypadItem.createConfirmItem("R")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyMoveBottomCell);
		button.setTag(KeypadItem.createConfirmItem("B")); 
		mKeyList.add(button);
		
		button = (Button) findViewById(R.id.keyPoint);
		button.setTag(KeypadItem.createInsertItem(".")); 
		mKeyList.add(button);
		
		//[Change Keypad], +, -
		button = (Button) findViewById(R.id.keyChangeText);
		button.setTag(KeypadItem.createToggleKeypad()); 
		mKeyList.add(button);
		
		button = (Button) findViewById(R.id.keyPlus);
		button.setTag(KeypadItem.createInsertItem("+")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyMinus);
		button.setTag(KeypadItem.createInsertItem("-")); 
		mKeyList.add(button);
		
		//*,/,(,)
		button = (Button) findViewById(R.id.keyAsterisk);
		button.setTag(KeypadItem.createInsertItem("*")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyDivider);
		button.setTag(KeypadItem.createInsertItem("/")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyLeftBracket);
		button.setTag(KeypadItem.createInsertItem("(")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyRightBracket);
		button.setTag(KeypadItem.createInsertItem(")")); 
		mKeyList.add(button);
		
		//=,<,>
		button = (Button) findViewById(R.id.keyEqual);
		button.setTag(KeypadItem.createInsertItem("=")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyLeftPBracket);
		button.setTag(KeypadItem.createInsertItem("<")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyRightPBracket);
		button.setTag(KeypadItem.createInsertItem(">")); 
		mKeyList.add(button);
		
		//[Toggle],",",&,^,%
		button = (Button) findViewById(R.id.keyTogglePlus);
		button.setTag(KeypadItem.createToggleItem("+")); 
		mKeyList.add(button);
		// Each symbol row has its own comma key, and both insert ",".
		button = (Button) findViewById(R.id.keyCommaPlus);
		button.setTag(KeypadItem.createInsertItem(",")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyAnd);
		button.setTag(KeypadItem.createInsertItem("&")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyCaret);
		button.setTag(KeypadItem.createInsertItem("^")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyPercent);
		button.setTag(KeypadItem.createInsertItem("%")); 
		mKeyList.add(button);
		
		button = (Button) findViewById(R.id.keyColon);
		button.setTag(KeypadItem.createInsertItem(":")); 
		mKeyList.add(button);
		// These keys insert whole tokens rather than one character: "true", "false", "<>", "<="
		// and ">=", in that order.
		button = (Button) findViewById(R.id.keyQuotation);
		button.setTag(KeypadItem.createInsertItem("true")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyQuotation2);
		button.setTag(KeypadItem.createInsertItem("false")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyNotEqual);
		button.setTag(KeypadItem.createInsertItem("<>")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyMore);
		button.setTag(KeypadItem.createInsertItem("<=")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyLess);
		button.setTag(KeypadItem.createInsertItem(">=")); 
		mKeyList.add(button);
		
		button = (Button) findViewById(R.id.keyToggleAnd);
		button.setTag(KeypadItem.createToggleItem("&")); 
		mKeyList.add(button);
		button = (Button) findViewById(R.id.keyCommaAnd);
		button.setTag(KeypadItem.createInsertItem(",")); 
		mKeyList.add(button);
		
		// Wires all three listeners on every key so each event type reaches mListener with the
		// key's tag.
		for(Button key : mKeyList){
			key.setOnClickListener(this);
			key.setOnLongClickListener(this);
			key.setOnTouchListener(this);
		}
	}

	/**
	 *  화면 종료시 필요한 데이터 정리
	 */
	public void finalizeSheetKeypadTextLayout() {
		// The list is released only when the memory-leak check flag is on; after that mKeyList is
		// null and setBtnEnable must not be called.
		if (CMModelDefine.B.USE_CHECK_MEMORYLEAK()) {
			if ( mKeyList != null ) {
				mKeyList.clear();
				mKeyList = null;
			}
		}
	}

	/*
	 * "+"가 눌러진 경우
	 * "+"키가 사라지면서 "&"키가 나타난다.
	 * "&"가 눌러지 경우
	 * "&"키가 사라지면서 "+"키가 나타난다.
	 */
	public void toggle(String cmd) {
		// Does nothing unless initialize has set both row fields; the rows are then looked up
		// again by id before their visibility changes.
		if (mTextKeypadToggleAnd != null && mTextKeypadTogglePlus != null) {
			mTextKeypadTogglePlus = (LinearLayout) mTextKeypadLayout.findViewById(R.id.linear_sheet_keypadsymbol1);
			mTextKeypadToggleAnd = (LinearLayout) mTextKeypadLayout.findViewById(R.id.linear_sheet_keypadsymbol2);
			
			// A cmd of "+" hides the plus row and shows the & row, and "&" does the reverse; any
			// other value changes nothing, and cmd must not be null.
			if (cmd.equals("+")) {
				mTextKeypadTogglePlus.setVisibility(View.GONE);
				mTextKeypadToggleAnd.setVisibility(View.VISIBLE);
			} else if (cmd.equals("&")) {
				mTextKeypadToggleAnd.setVisibility(View.GONE);
				mTextKeypadTogglePlus.setVisibility(View.VISIBLE);
			} 
		}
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
		// Returning false leaves the long press unconsumed, so a click can still follow on
		// release.
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeypadItem item = (KeypadItem)v.getTag();
		if(mListener != null)
			mListener.onKeyTouched(item, event.getAction());
		// Returning false lets the button process the touch normally, including its pressed state
		// and click detection.
		return false;
	}

	/**
	 * 키보드 전체 On/Off
	 * @param nEnable	On/Off 값
	 */
	public void setBtnEnable(boolean nEnable){
		// Sets the container and every key, since a parent's enabled state does not reach its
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
