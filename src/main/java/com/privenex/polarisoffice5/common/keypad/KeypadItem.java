package com.privenex.polarisoffice5.common.keypad;

/**
 * @brief 각각의 Key에 설정되는 데이터.
 * Key들의 View가 갖지 않지만,
 * Key Listener에서 사용하기 위해 가지고 있어야하는 데이터
 */
public class KeypadItem {
	/**
	 * Key의 Type
	 */
	public interface KeypadType {
		/**
		 * Values must stay distinct, since the listener tells keys apart by comparing mType with
		 * them. createFormatItem accepts only 6 to 10.
		 */
		public int TYPE_INSERT = 0;
		public int TYPE_DELETE = 1;
		public int TYPE_DOT = 2;
		public int TYPE_TOGGLE = 3;
		public int TYPE_POS_NEV = 4;
		public int TYPE_CONFIRM = 5;
		public int TYPE_CELL_FORMAT_ACCOUNTING = 6;
		public int TYPE_CELL_FORMAT_PERCENTAGE = 7;
		public int TYPE_CELL_FORMAT_COMMA = 8;
		public int TYPE_CELL_FORMAT_NUMBER_INC = 9;
		public int TYPE_CELL_FORMAT_NUMBER_DEC = 10;
		public int TYPE_CHANGE_KEYPAD_ANDROID = 11;
	}
	
	/**
	 * Key의 Type정보
	 */
	public int mType;
	/**
	 * ToggleItem인 경우, Keypad에 전달할 Command.
	 */
	public String mValue;
	
	/**
	 * 외부에서 생성시키지 않고, Factory Method만을 통해서만 생성된다.
	 * @param nType Key의 Type
	 */
	private KeypadItem(int nType) {
		// mValue starts as an empty string, so keys built without data never hold null.
		this.mType = nType;
		mValue = "";
	}
	
	/**
	 * Insert Key를 생성하며, Key Listener가 키를 받았을 때 전달할 데이터를 설정한다.
	 * @param nValue Key Listener로 전달할 Data
	 * @return Insert Key객체 반환
	 */
	static public KeypadItem createInsertItem(String nValue) {
		KeypadItem aItem = new KeypadItem(KeypadType.TYPE_INSERT);
		aItem.mValue = nValue;
		return aItem;
	}
	
	/**
	 * Delete Key를 생성한다.
	 * @return Delete Key객체 반환
	 */
	static public KeypadItem createDeleteItem() {
		return new KeypadItem(KeypadType.TYPE_DELETE);
	}
	
	/**
	 * Dot Key를 생성한다.
	 * @return Dot Key객체 반환
	 */
	static public KeypadItem createDotItem() {
		return new KeypadItem(KeypadType.TYPE_DOT);
	}
	
	/**
	 * Toggle Key를 생성하며, Key Listener가 키를 받았을 때 전달할 데이터를 설정한다.
	 * @param aCmd
	 * @return Toggle Key객체 반환
	 */
	static public KeypadItem createToggleItem(String aCmd) {
		KeypadItem aItem = new KeypadItem(KeypadType.TYPE_TOGGLE);
		aItem.mValue = aCmd;
		return aItem;
	}
	
	/**
	 * Position +/- Key를 생성한다.
	 * @return Position Key객체 반환
	 */
	static public KeypadItem createPosNevItem() {
		return new KeypadItem(KeypadType.TYPE_POS_NEV);
	}
	
	static public KeypadItem createToggleKeypad() {
        return new KeypadItem(KeypadType.TYPE_CHANGE_KEYPAD_ANDROID);
    }
	
	/**
	 * Key의 Position을 받는다. left, top, right, bottom, Enter(Done)
	 * @param nDirection
	 */
	static public KeypadItem createConfirmItem(String nDirection) {
		// Only the single letters L, T, R, B or N are accepted and anything else throws. A null
		// argument fails on the first equals call.
		if(!nDirection.equals("L") && !nDirection.equals("T") && !nDirection.equals("R")
			&& !nDirection.equals("B") && !nDirection.equals("N")) // None(Enter)
			throw new IllegalArgumentException("Confirm Item direct invalid, param is : "+nDirection);
		
		KeypadItem aItem = new KeypadItem(KeypadType.TYPE_CONFIRM);
		aItem.mValue = nDirection;
		return aItem;
	}
	
	static public KeypadItem createFormatItem(int nType, final String value){
		if(nType != KeypadType.TYPE_CELL_FORMAT_ACCOUNTING 
				&& nType != KeypadType.TYPE_CELL_FORMAT_PERCENTAGE
				&& nType != KeypadType.TYPE_CELL_FORMAT_COMMA
				&& nType != KeypadType.TYPE_CELL_FORMAT_NUMBER_INC
				&& nType != KeypadType.TYPE_CELL_FORMAT_NUMBER_DEC)
		{
			throw new IllegalArgumentException("Format Item type is invalid, param is : "+nType+" , " + value);
		}
		
		// nType is stored as given, so the item keeps the exact format type checked above.
		KeypadItem aItem = new KeypadItem(nType);
		
		// A null or empty value leaves mValue at the empty string.
		if(value != null && !value.equals(""))
		{
			aItem.mValue = value;
		}
		
		return aItem;
	}
}
