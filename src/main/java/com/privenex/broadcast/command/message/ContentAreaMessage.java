/*
 * Carries a width, a height and a rectangle as six '>'-separated integers, written by the static
 * encoder and read back by convertStrToObj.
 */
package com.privenex.broadcast.command.message;

import android.graphics.Rect;

public class ContentAreaMessage extends CommonMessage {

	private int nWidth = 0;
	private int nHeight = 0;
	private Rect rectArea = null;
	
	public ContentAreaMessage(){
		super();
	}
	
	/**
	 * Width and height stay 0 when the object is built this way.
	 */
	public ContentAreaMessage(Rect area){
		this.rectArea = area;
	}
	
	public int getWidth(){return this.nWidth;}
	public int getHeight(){return this.nHeight;}
	public Rect getArea(){return this.rectArea;}
	
	public static String convertObjToStr(int nWidth, int nHeight, Rect area) {
		return String.valueOf(nWidth) + ">" + nHeight + ">" + area.left + ">" + area.top + ">" + area.right + ">" + area.bottom;
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		// Anything other than exactly six parts returns false and changes nothing. A non-numeric
		// part throws NumberFormatException after the earlier fields have already been set.
		if(arrStr.length == 6){
			this.nWidth = Integer.parseInt(arrStr[0]);
			this.nHeight = Integer.parseInt(arrStr[1]);
			
			this.rectArea = new Rect();
			this.rectArea.left	  = Integer.parseInt(arrStr[2]);
			this.rectArea.top	  = Integer.parseInt(arrStr[3]);
			this.rectArea.right   = Integer.parseInt(arrStr[4]);
			this.rectArea.bottom  = Integer.parseInt(arrStr[5]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}
}
