/*
 * Carries a file's name, size and last-modified value as three '>'-separated fields, and derives a
 * lowercase extension when parsing.
 */
package com.privenex.broadcast.command.message;

public class FileInfoMessage extends CommonMessage {

	private String mFileName = "";
	private long mFileSize = 0;
	private long mFileLastModified = 0;
	private String mFileExt = "";
	
	public String getFileName(){return this.mFileName;}
	public long getFileSize(){return this.mFileSize;}
	public long getFileLastModified(){return this.mFileLastModified;}
	public String getFileExt(){return this.mFileExt;}
	
	public static String convertObjToStr(String fileName, long fileSize, long lastModified) {
		return fileName + ">" + fileSize + ">" + lastModified;
	}
	
	public boolean convertStrToObj(String str) {
		String[] arrStr = str.split(">");
		boolean b_ret = true;
		// A file name containing '>' produces more than three parts and is rejected with false.
		if(arrStr.length == 3){
			this.mFileName = arrStr[0];
			this.mFileSize = Long.parseLong(arrStr[1]);
			this.mFileLastModified = Long.parseLong(arrStr[2]);
			// The extension keeps its dot, so "Notes.TXT" gives ".txt". A name without a dot
			// leaves the previous extension in place.
			int ext = this.mFileName.lastIndexOf(".");
			if(ext > -1){
				this.mFileExt = this.mFileName.substring(ext).toLowerCase();
			}
		}else{
			b_ret = false;
		}
		return b_ret;
	}
}
