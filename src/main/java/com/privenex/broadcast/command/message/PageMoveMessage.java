/*
 * Carries a single page number, or NEXT_PAGE or PREV_PAGE, as a plain integer string.
 */
package com.privenex.broadcast.command.message;

public class PageMoveMessage extends CommonMessage {

	public final static int NEXT_PAGE = -1;
	public final static int PREV_PAGE = -2;
	
	private int mPage = 0;
	
	public PageMoveMessage(){
		super();
	}
	
	public PageMoveMessage(int page){
		this.mPage = page;
	}
	
	public int getPageNumber(){return this.mPage;}
	
	public static String convertObjToStr(int page) {
		return Integer.toString(page);
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		// Any '>' in the input gives more than one part and returns false. An empty string gives
		// one empty part and throws NumberFormatException.
		if(arrStr.length == 1){
			this.mPage = Integer.parseInt(arrStr[0]);
		}else{
			b_ret = false;
		}
		return b_ret;
	}

}
