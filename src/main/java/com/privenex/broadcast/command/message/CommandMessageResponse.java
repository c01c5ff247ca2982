/*
 * Encodes and decodes command replies of the form type::::result::::value::::index followed by a
 * line separator, and turns a decoded reply into the matching message object. parseResponseMessage
 * parses the line and checks it against the expected type and the success flag. It then picks a
 * subclass by type code and has that subclass parse the value field. Throughout, type 0 marks an
 * empty or unparsable reply.
 */
package com.privenex.broadcast.command.message;

public class CommandMessageResponse {
	
	private short mCommandType = 0;
	private boolean mCommandResult = false;
	private String mCommandValueString = "";
	/**
	 * -1 is written when no index has been set.
	 */
	private int mCommandIndex = -1;
	
	public CommandMessageResponse(){
		super();
	}
	
	public CommandMessageResponse(short commandType, String commandValueString, boolean result){
		this.mCommandType = commandType;
		this.mCommandValueString = commandValueString;
		this.mCommandResult = result;
	}
	
	public String convertToBytesLine(){
		if(this.mCommandType != 0){
			// Success is written as 0 and failure as 1, the reverse of the boolean. A type of 0
			// gives null.
			return Short.toString(this.mCommandType) + "::::" + Short.toString((short)(this.mCommandResult ? 0 : 1)) + "::::" + this.mCommandValueString + "::::" + this.mCommandIndex + System.getProperty("line.separator");
		}
		return null;
	}
	
	public void convertToObjectLine(String value){
		String[] arrString = value.split("::::");//short::::result::::String::::index(int)
		// Fields are parsed in order, so those before a bad number keep their new values. A
		// NumberFormatException resets only the type to 0, which matches no branch in
		// parseResponseMessage, so that method returns null. With fewer than four parts, the
		// remaining fields keep their previous values.
		try {
			for(int i = 0; i < arrString.length; i++){
				if(i == 0){
					this.mCommandType = Short.parseShort(arrString[0]);
				}else if(i == 1){
					this.mCommandResult = Short.parseShort(arrString[1]) == 0 ? true : false;
				}else if(i == 2){
					this.mCommandValueString = arrString[2];
				}else if(i == 3){
					this.mCommandIndex = Integer.parseInt(arrString[3]);
				}
			}			
		}catch(NumberFormatException e) {
			this.mCommandType = 0;
		}
	}
	
	public short getCommandType(){return this.mCommandType;}
	public void setCommandType(short type){this.mCommandType = type;}
	public boolean getResult(){return this.mCommandResult;}
	public void setResult(boolean result){this.mCommandResult = result;}
	public String getCommandValueString(){return this.mCommandValueString;}
	public void setCommandValueString(String commandValue){this.mCommandValueString = commandValue;}
	public int getCommandIndex(){return this.mCommandIndex;}
	public void setCommandIndex(int index){this.mCommandIndex = index;}
	
	public static String makeResponseMessage(short commandType, String commandValue, boolean result){
		return new CommandMessageResponse(commandType, commandValue, result).convertToBytesLine();
	}
	
	/**
	 * Returns null when the reply's type differs from extDevId, when it reports failure, or when
	 * its type is not listed below. The subclasses' boolean parse results are ignored, so a
	 * malformed value still yields an object with default fields, and their NumberFormatExceptions
	 * are not caught here. Example: "14::::0::::1,2>3,4>5,6>7,8>2::::-1" with extDevId 14 gives a
	 * PenPositionMessage holding two points.
	 */
	public static CommonMessage parseResponseMessage(String value, int extDevId){
		CommandMessageResponse response = new CommandMessageResponse();
		response.convertToObjectLine(value);
		
		CommonMessage ret = null;
		
		if(extDevId == response.getCommandType() && response.getResult()){
			if(13 == response.getCommandType()){
				ret = new HIDActionMessage();
				((HIDActionMessage)ret).convertStrToObj(response.getCommandValueString());
				((HIDActionMessage)ret).setMessageType(13);
			}else if(14 == response.getCommandType()){
				ret = new PenPositionMessage();
				((PenPositionMessage)ret).convertStrToObj(response.getCommandValueString());
				((PenPositionMessage)ret).setMessageType(14);
			}else if(10 == response.getCommandType()){
				ret = new PageMoveMessage();
				((PageMoveMessage)ret).convertStrToObj(response.getCommandValueString());
				((PageMoveMessage)ret).setMessageType(10);
			}else if(102 == response.getCommandType()){
				ret = new FileInfoMessage();
				((FileInfoMessage)ret).convertStrToObj(response.getCommandValueString());
				((FileInfoMessage)ret).setMessageType(102);
			}else if(104 == response.getCommandType()){
				ret = new ResolutionMessage();
				((ResolutionMessage)ret).convertStrToObj(response.getCommandValueString());
				((ResolutionMessage)ret).setMessageType(104);
			}else if(100 == response.getCommandType()){
				ret = new BroadcastInfoMessage();
				((BroadcastInfoMessage)ret).convertStrToObj(response.getCommandValueString());
				((BroadcastInfoMessage)ret).setMessageType(100);
			}else if(101 == response.getCommandType()){
				// Type 101 keeps its value unparsed as the raw value, and type 105 carries no
				// value at all.
				ret = new CommonMessage();
				ret.setMessageType(101);
				ret.setRawValue(response.getCommandValueString());
			}else if(105 == response.getCommandType()){
				ret = new CommonMessage();
				ret.setMessageType(105);
			}
		}
		return ret;
	}
}
