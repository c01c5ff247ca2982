/*
 * Carries two integers and a command string as three '>'-separated fields.
 */
package com.privenex.broadcast.command.message;

public class FilterCommandMessage extends CommonMessage {

	private int mIndexedCell = 0;
	private int mFixedItem = 0;
	private String mCommandString = "";
	
	public int getIndexedCell(){return this.mIndexedCell;}
	public int getFixedItem(){return this.mFixedItem;}
	public String getCommandString(){return this.mCommandString;}
	
	public static String convertObjToStr(int indexedCell, int fixedItem, String commandString) {
		return String.valueOf(indexedCell) + ">" + fixedItem + ">" + commandString;
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		// A command string containing '>' gives more than three parts. An empty one is dropped by
		// split as a trailing empty part. Both cases return false and leave the fields unchanged.
		if(arrStr.length == 3){
			this.mIndexedCell = Integer.parseInt(arrStr[0]);
			this.mFixedItem = Integer.parseInt(arrStr[1]);
			this.mCommandString = arrStr[2];
		}else{
			b_ret = false;
		}
		return b_ret;
	}
}
