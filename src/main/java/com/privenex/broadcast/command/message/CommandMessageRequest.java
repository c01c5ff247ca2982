/*
 * Builds and parses one-line command requests of the form type::::value followed by the platform
 * line separator. The static makeRequestMessage helpers are the usual way to produce them.
 */
package com.privenex.broadcast.command.message;

public class CommandMessageRequest {
	
	private short mCommandType = 0;
	private String mCommandValueString = "";
	
	public CommandMessageRequest(){
		super();
	}
	
	public CommandMessageRequest(short commandType){
		this.mCommandType = commandType;
	}
	
	public void setCommandValue(String commandValueString){this.mCommandValueString = commandValueString;}
	public String getCommandValue(){return this.mCommandValueString;}

	public String convertToBytesLine(){
		// Type 0 means no command, so null is returned instead of a line.
		if(this.mCommandType != 0){
			return Short.toString(this.mCommandType) + "::::" + this.mCommandValueString + System.getProperty("line.separator");
		}
		return null;
	}
	
	/**
	 * Only the first two parts are used, so any text after a second "::::" in the value is
	 * dropped. The line separator is stripped from the value part only, and a missing value part
	 * keeps the previous value.
	 */
	public void convertToObjectLine(String value){
		String[] arrString = value.split("::::");//short::::String
		for(int i = 0; i < arrString.length; i++){
			if(i == 0){
				this.mCommandType = Short.parseShort(arrString[0]);
			}else if(i == 1){
				this.mCommandValueString = arrString[1];
				this.mCommandValueString = this.mCommandValueString.replace(System.getProperty("line.separator"), "");
			}
		}
	}
	
	public short getCommandType(){
		return this.mCommandType;
	}
	
	public static String makeRequestMessage(short command){
		return new CommandMessageRequest(command).convertToBytesLine();
	}
	
	public static String makeRequestMessage(short command, int value){
		return makeRequestMessage(command, Integer.toString(value));
	}
	
	public static String makeRequestMessage(short command, String value){
		CommandMessageRequest request = new CommandMessageRequest(command);
		request.setCommandValue(value);
		return request.convertToBytesLine();
	}
}
