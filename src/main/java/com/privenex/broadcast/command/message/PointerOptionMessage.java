/*
 * Reads and writes the pointer option command, whose body is one integer color value.
 */
package com.privenex.broadcast.command.message;

public class PointerOptionMessage extends CommonMessage {

	private int mColor = 0;
	
	public PointerOptionMessage(){
		super();
	}
	
	public int getColor(){return this.mColor;}
	
	public static String convertObjToStr(int value) {
		return Integer.toString(value);
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		if(arrStr.length == 1){
			// parseInt accepts a leading minus sign, so a negative int written by convertObjToStr
			// reads back unchanged.
			this.mColor = Integer.parseInt(arrStr[0]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

}
