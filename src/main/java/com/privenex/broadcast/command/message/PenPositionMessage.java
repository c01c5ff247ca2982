/*
 * Carries a batch of pen samples as parallel arrays of x, y, time and pressure, plus a count and
 * an optional zoom. Each array is joined with ARR_SEP and the fields with '>', giving five or six
 * fields that convertStrToObj splits back. After parsing, a correctResolution variant rescales
 * every x and y in place, the same way HIDActionMessage does for a single point.
 */
package com.privenex.broadcast.command.message;

import android.content.res.Configuration;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.util.BCUtils;

public class PenPositionMessage extends CommonMessage {
	/**
	 * Public and not final, so changing it changes both writing and reading; it must differ from
	 * '>'. String.split treats it as a regular expression.
	 */
	public static String ARR_SEP = ",";
	
	private int mX[];
	private int mY[];
	private int mTime[];
	private int mPressLevel[];
	
	/**
	 * Stored as sent and never checked against the array lengths.
	 */
	private int mCount = 0;
	private int mZoom = 0;
	
	public PenPositionMessage(){
		super();
	}
	
	public PenPositionMessage(int x[], int y[], int time[], int pressLevel[], int count){
		this.mX = x;
		this.mY = y;
		this.mTime = time;
		this.mPressLevel = pressLevel;
		this.mCount = count;
	}
	
	public PenPositionMessage(int x[], int y[], int time[], int pressLevel[], int count, int zoom){
		this.mX = x;
		this.mY = y;
		this.mTime = time;
		this.mPressLevel = pressLevel;
		this.mCount = count;
		this.mZoom = zoom;
	}
	
	public int[] getX(){return this.mX;}
	public int[] getY(){return this.mY;}
	public int[] getTime(){return this.mTime;}
	public int[] getPressLevel(){return this.mPressLevel;}
	public int getCount(){return this.mCount;}
	public int getZoom(){return this.mZoom;}
	
	/**
	 * Example: {10, 20, 30} gives "10,20,30". An empty array gives "", which StringToArray cannot
	 * read back because Integer.parseInt("") throws.
	 */
	public static String ArrayToString(int[] root){
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i <root.length; i++){
			if(i != 0){
				builder.append(ARR_SEP);
			}
			builder.append(root[i]);
		}
		return builder.toString();
	}
	
	/**
	 * Returns null only when split yields no parts, as for a string made only of separators.
	 * Otherwise each part must be an integer.
	 */
	public static int[] StringToArray(String param){
		int[] arrReturn = null;
		String[] strParams = param.split(ARR_SEP);
		if(strParams.length > 0){
			arrReturn = new int[strParams.length];
			for(int i = 0; i < strParams.length; i++){
				arrReturn[i] = Integer.parseInt(strParams[i]);
			}
		}
		return arrReturn;
	}
	
	public static String convertObjToStr(int x[], int y[], int time[], int pressLevel[], int count) {
		return PenPositionMessage.ArrayToString(x) + ">" + 
				PenPositionMessage.ArrayToString(y) + ">" + 
				PenPositionMessage.ArrayToString(time) + ">" + 
				PenPositionMessage.ArrayToString(pressLevel) + ">" + 
				count;
	}
	
	public static String convertObjToStr(int x[], int y[], int time[], int pressLevel[], int count, int zoom) {
		return PenPositionMessage.ArrayToString(x) + ">" + 
				PenPositionMessage.ArrayToString(y) + ">" + 
				PenPositionMessage.ArrayToString(time) + ">" + 
				PenPositionMessage.ArrayToString(pressLevel) + ">" + 
				count + ">" + zoom;
	}
	
	/**
	 * The five-field form leaves mZoom at its previous value. Each array is replaced by a new one
	 * as long as its own field, so the arrays may differ in length.
	 */
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");//x,y,time,pressLevel,cnt,prescaleUsedZoom
		boolean b_ret = true;
		if(arrStr.length == 5){
			this.mX = PenPositionMessage.StringToArray(arrStr[0]);
			this.mY = PenPositionMessage.StringToArray(arrStr[1]);
			this.mTime = PenPositionMessage.StringToArray(arrStr[2]);
			this.mPressLevel = PenPositionMessage.StringToArray(arrStr[3]);
			this.mCount = Integer.parseInt(arrStr[4]);
		}else if(arrStr.length == 6){
			this.mX = PenPositionMessage.StringToArray(arrStr[0]);
			this.mY = PenPositionMessage.StringToArray(arrStr[1]);
			this.mTime = PenPositionMessage.StringToArray(arrStr[2]);
			this.mPressLevel = PenPositionMessage.StringToArray(arrStr[3]);
			this.mCount = Integer.parseInt(arrStr[4]);
			this.mZoom = Integer.parseInt(arrStr[5]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

	/**
	 * Loops over mX's length and indexes mY with the same i, so the arrays must be set first and
	 * mY must be at least as long as mX. Example: x = 300 with zoom = 2 and mZoom = 3 gives 200.
	 */
	public void correctResolution(int orientation, int zoom){
		if(zoom == 0 || this.mZoom == 0){
			correctResolution(orientation);
		}else{
			for(int i = 0; i < this.mX.length; i++){
				mX[i] = mX[i] * zoom / this.mZoom;
				mY[i] = mY[i] * zoom / this.mZoom;
			}
		}
	}

	/**
	 * Portrait uses the width ratio and any other orientation the height ratio, and each product
	 * is truncated toward zero.
	 */
	public void correctResolution(int orientation){
		float ratio = 0.f;
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
			ratio = ClientCommandManager.getInstance().getWidthRation();
		}else{
			ratio = ClientCommandManager.getInstance().getHeightRation();
		}

		if(ratio != 1.f){
			for(int i = 0; i < this.mX.length; i++){
				mX[i] = (int)(mX[i] * ratio);
				mY[i] = (int)(mY[i] * ratio);
			}
		}
	}

	/**
	 * Each coordinate is mapped through BCUtils in place, so a repeated call maps the already
	 * mapped values again.
	 */
	public void correctResolution(){
		for(int i = 0; i < this.mX.length; i++){
			mX[i] = BCUtils.getXCoordinate(mX[i]);
			mY[i] = BCUtils.getYCoordinate(mY[i]);
		}
	}
}
