/*
 * Carries a marker's mode, thickness, color and transparency as four '>'-separated integers, built
 * by the static encoder and read back by convertStrToObj.
 */
package com.privenex.broadcast.command.message;

public class MarkerOptionMessage extends CommonMessage {

	private int mMode = 0;
	private int mThickness = 0;
	private int mColor = 0;
	private int mTransparency = 0;
	
	public MarkerOptionMessage(){
		super();
	}
	
	public MarkerOptionMessage(int mode, int thickness, int color, int transparency){
		this.mMode = mode;
		this.mThickness = thickness;
		this.mColor = color;
		this.mTransparency = transparency;
	}
	
	public int getMode(){return this.mMode;}
	public int getThickness(){return this.mThickness;}
	public int getColor(){return this.mColor;}
	public int getTransparency(){return this.mTransparency;}
	
	public static String convertObjToStr(int mode, int thickness, int color, int transparency) {
		return String.valueOf(mode) + ">" + thickness + ">" + color + ">" + transparency;
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		// Exactly four parts are required; otherwise false is returned and nothing changes.
		// Negative values such as -16777216 round-trip, since String.valueOf writes the sign and
		// Integer.parseInt accepts it.
		if(arrStr.length == 4){
			this.mMode = Integer.parseInt(arrStr[0]);
			this.mThickness = Integer.parseInt(arrStr[1]);
			this.mColor = Integer.parseInt(arrStr[2]);
			this.mTransparency = Integer.parseInt(arrStr[3]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}
}
