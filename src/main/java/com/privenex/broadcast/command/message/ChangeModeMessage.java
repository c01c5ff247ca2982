/*
 * Reads and writes the mode command body, a single integer with no ">" separator.
 */
package com.privenex.broadcast.command.message;

public class ChangeModeMessage extends CommonMessage {

	private int mMode = 0;
	
	public ChangeModeMessage(){
		super();
	}
	
	public int getMode(){return this.mMode;}
	
	public static String convertObjToStr(int value) {
		return Integer.toString(value);
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		if(arrStr.length == 1){
			// A non-numeric or empty body makes parseInt throw NumberFormatException instead of
			// returning false.
			this.mMode = Integer.parseInt(arrStr[0]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

}
