/*
 * Base of the message types: it holds a numeric type code and an optional raw string, and has a
 * helper that posts a bare type code to an Android Handler.
 */
package com.privenex.broadcast.command.message;

import android.os.Handler;
import android.os.Message;

public class CommonMessage {

	private int mMesgType = 0;
	private String mRawValue = "";
	
	public int getMessageType(){return this.mMesgType;}
	public String getRawValue(){return this.mRawValue;}
	
	public void setMessageType(int type){this.mMesgType = type;}
	public void setRawValue(String value){this.mRawValue = value;}
	
	/**
	 * Posts an empty message whose what field is type; the handler receives it later on its own
	 * thread.
	 */
	public static void sendOffice(Handler handler, int type){
		Message msg = handler.obtainMessage();
		msg.what = type;
		handler.sendMessage(msg);
	}
}
