/*
 * Holds notice data in memory: an eight-slot attribute array, four URL strings, and an ordered
 * list of notices, each a three-string record of id, creation date and limit date. addNoticeList
 * appends records, and the getLastNotice methods read one field of the most recently appended
 * record, returning null while the list is empty. The constructor is package-private, so instances
 * can only be created from inside this package.
 */
package com.privenex.common.notice;

import java.util.ArrayList;

/**
* @breif 공지사항 클라이언트 프로토콜 처리 모듈 클래스 (메모리 변수 처리 용도)
*/
public class NoticeItem 
{
	/**
	 * Positions inside each three-element record built by addNoticeList; they must stay within 0
	 * to 2.
	 */
	static final int INDEX_OF_NOTICEID = 0;
	static final int INDEX_OF_NOTICECREATEDATE = 1;
	static final int INDEX_OF_NOTICELIMITDATE = 2;
	/**
	 * Size of the attribute array, so getArrNotice_Attribute and setArrNotice_Attribute accept
	 * indexes 0 to 7 and throw ArrayIndexOutOfBoundsException for any other index.
	 */
	static final int RANGE_OF_ATTRIBUTE = 8;
	
	private String[] strArrNotice_Attribute;
	private String strFAQUrl;
	private String strUserGuideUrl;
	private String strNoticeUrl;
	private String strMainUrl;
	
	private ArrayList<String[]> lstNoticeList;

	NoticeItem()
	{
		strArrNotice_Attribute = null;
		strFAQUrl = null;
		strUserGuideUrl = null;
		strNoticeUrl = null;
		strMainUrl = null;
		lstNoticeList = null;
		
		lstNoticeList =  new ArrayList<String[]>();
		strArrNotice_Attribute = new String[RANGE_OF_ATTRIBUTE];
	}
	
	public String getFAQUrl() {
		return strFAQUrl;
	}
	public void setFAQUrl(String strFAQUrl) {
		this.strFAQUrl = strFAQUrl;
	}
	
	public String getUserGuideUrl() {
		return strUserGuideUrl;
	}
	public void setUserGuideUrl(String strUserGuideUrl) {
		this.strUserGuideUrl = strUserGuideUrl;
	}
	
	public String getNoticeUrl() {
		return strNoticeUrl;
	}
	public void setNoticeUrl(String noticeUrl) {
		this.strNoticeUrl = noticeUrl;
	}

	public String getMainUrl() {
		return strMainUrl;
	}
	public void setMainUrl(String mainUrl) {
		this.strMainUrl = mainUrl;
	}
	
	public String getLastNoticeId(){
		// Reads the newest record; after adding ids A then B, this returns B, since nothing sorts
		// or removes entries.
		return lstNoticeList.size() == 0 ? null : lstNoticeList.get(lstNoticeList.size() - 1)[INDEX_OF_NOTICEID];
	}
	
	public String getLastNoticeCreateDate(){
		return lstNoticeList.size() == 0 ? null : lstNoticeList.get(lstNoticeList.size() - 1)[INDEX_OF_NOTICECREATEDATE];
	}
	
	public String getLastNoticeLimitDate(){
		return lstNoticeList.size() == 0 ? null : lstNoticeList.get(lstNoticeList.size() - 1)[INDEX_OF_NOTICELIMITDATE];
	}

	public String getArrNotice_Attribute(int idx) {
		return strArrNotice_Attribute[idx];
	}
	
	public void setArrNotice_Attribute(String strNotice_Attribute, int idx) {
		
		strArrNotice_Attribute[idx] = strNotice_Attribute;
	}
	
	public void addNoticeList(String strNoticeId, String strNoticeCreateDate, String strNoticeLimitDate){
		// Nothing checks for duplicate ids, so a repeated notice is stored again as a separate
		// record.
		String[] item = new String[3];
		item[INDEX_OF_NOTICEID] = strNoticeId;
		item[INDEX_OF_NOTICECREATEDATE] = strNoticeCreateDate;
		item[INDEX_OF_NOTICELIMITDATE] = strNoticeLimitDate;
		lstNoticeList.add(item);
	}
}
