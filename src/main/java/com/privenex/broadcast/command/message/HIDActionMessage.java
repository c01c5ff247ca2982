/*
 * Carries one input action with its position, time and pressure level, plus an optional zoom,
 * encoded as five or six '>'-separated integers. After parsing, a correctResolution variant
 * rescales the position in place. It scales by the ratio of a given zoom to the sender's zoom, by
 * a width or height ratio from ClientCommandManager, or through BCUtils coordinate mapping.
 */
package com.privenex.broadcast.command.message;

import android.content.res.Configuration;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.util.BCUtils;

public class HIDActionMessage extends CommonMessage {

	/**
	 * -1 until an action is set or parsed.
	 */
	private int mAction = -1;
	private int mX = 0;
	private int mY = 0;
	private int mTime = 0;
	private int mPressLevel = 0;
	private int mZoom = 0;
	
	public HIDActionMessage(){
		super();
	}
	
	public HIDActionMessage(int EEV_HID_ACTION, int x, int y, int time, int pressLevel){
		this.mAction = EEV_HID_ACTION;
		this.mX = x;
		this.mY = y;
		this.mTime = time;
		this.mPressLevel = pressLevel;
	}
	
	public HIDActionMessage(int EEV_HID_ACTION, int x, int y, int time, int pressLevel, int zoom){
		this.mAction = EEV_HID_ACTION;
		this.mX = x;
		this.mY = y;
		this.mTime = time;
		this.mPressLevel = pressLevel;
		this.mZoom = zoom;
	}
	
	public int getAction(){return this.mAction;}
	public int getX(){return this.mX;}
	public int getY(){return this.mY;}
	public int getTime(){return this.mTime;}
	public int getPressLevel(){return this.mPressLevel;}
	public int getZoom(){return this.mZoom;}
	
	public static String convertObjToStr(int EEV_HID_ACTION, int x, int y, int time, int pressLevel) {
		return String.valueOf(EEV_HID_ACTION) + ">" + x + ">" + y + ">" + time + ">" + pressLevel;
	}
	
	public static String convertObjToStr(int EEV_HID_ACTION, int x, int y, int time, int pressLevel, int zoom) {
		return String.valueOf(EEV_HID_ACTION) + ">" + x + ">" + y + ">" + time + ">" + pressLevel + ">" + zoom;
	}
	
	/**
	 * The five-field form leaves mZoom unchanged (0 on a fresh object), which later routes
	 * correctResolution(orientation, zoom) to the ratio fallback.
	 */
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		if(arrStr.length == 5){
			this.mAction = Integer.parseInt(arrStr[0]);
			this.mX = Integer.parseInt(arrStr[1]);
			this.mY = Integer.parseInt(arrStr[2]);
			this.mTime = Integer.parseInt(arrStr[3]);
			this.mPressLevel = Integer.parseInt(arrStr[4]);
		}else if(arrStr.length == 6){
			this.mAction = Integer.parseInt(arrStr[0]);
			this.mX = Integer.parseInt(arrStr[1]);
			this.mY = Integer.parseInt(arrStr[2]);
			this.mTime = Integer.parseInt(arrStr[3]);
			this.mPressLevel = Integer.parseInt(arrStr[4]);
			this.mZoom = Integer.parseInt(arrStr[5]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

	/**
	 * Scaling uses integer math and truncates: x = 300 with zoom = 2 and mZoom = 3 gives 300 * 2 /
	 * 3 = 200. mZoom is not updated, so calling this twice scales the position twice.
	 */
	public void correctResolution(int orientation, int zoom){

		if(zoom == 0 || this.mZoom == 0){
			correctResolution(orientation);
		}else{
			this.mX = this.mX * zoom / this.mZoom;
			this.mY = this.mY * zoom / this.mZoom;
		}
	}

	/**
	 * Portrait uses the width ratio and any other orientation the height ratio. The float product
	 * is truncated toward zero, so x = 101 at ratio 0.5 becomes 50. A ratio of exactly 1 leaves
	 * the position as it is.
	 */
	public void correctResolution(int orientation){
		float ratio = 0.F;
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
			ratio = ClientCommandManager.getInstance().getWidthRation();
		}else{
			ratio = ClientCommandManager.getInstance().getHeightRation();
		}
		if(ratio != 1.f){
			this.mX = (int)(this.mX * ratio);
			this.mY = (int)(this.mY * ratio);
		}
	}

	/**
	 * Maps each coordinate through BCUtils in place, so a repeated call maps the already mapped
	 * values again.
	 */
	public void correctResolution(){
		this.mX = BCUtils.getXCoordinate(this.mX);
		this.mY = BCUtils.getYCoordinate(this.mY);
	}
}
