/*
 * Reads and writes the orientation command body: one integer, and any ">" in the text makes
 * convertStrToObj return false.
 */
package com.privenex.broadcast.command.message;

public class OrientationMessage extends CommonMessage {

	private int mOrientation = 0;
	
	public OrientationMessage(){
		super();
	}
	
	public int getOrientation(){return this.mOrientation;}
	
	public static String convertObjToStr(int value) {
		return Integer.toString(value);
	}
	
	public boolean convertStrToObj(String str) {
		// A body such as "1>2" splits into two parts and is rejected, leaving mOrientation
		// unchanged.
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		if(arrStr.length == 1){
			this.mOrientation = Integer.parseInt(arrStr[0]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

}
