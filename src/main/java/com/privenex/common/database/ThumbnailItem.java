/*
 * Holds one file's folder, split name, modification time, thumbnail and document metadata, and
 * rebuilds its full name and paths from them. All fields are public and set directly, except the
 * name, which goes through setName.
 */
package com.privenex.common.database;

import android.graphics.Bitmap;

public class ThumbnailItem {

	public String path = "";
	public String name = "";
	public String ext = "";
	public long updateTime = 0;
	public Bitmap thumbnail = null;
	
	public String docTitle = "";
	public String docAuthor = "";
	public String docLastEditor = "";
	public int docPage = 0;
	public int docWord = 0;
	
	public ThumbnailItem () {}

	
	public void setName(String name) {
		int dotPos = name.lastIndexOf('.');
		// Splits only on a dot that is not first and not last and leaves an extension of one to
		// four characters. "report.docx" gives name "report" and ext "docx", while ".profile"
		// stays whole. When no split happens, ext keeps its current value.
		if (dotPos > 0 && dotPos > name.length() - 6 && dotPos != name.length() - 1) {
			this.name = name.substring(0, dotPos);
			this.ext = name.substring(dotPos + 1);
		} else {
			this.name = name;
		}
	}
	
	public String getAbsolutePath () {
		
		String path = this.path;
		// Root becomes empty so the result is "/a.doc" rather than "//a.doc".
		if ( this.path.equals("/") )
			path = "";
		
		return path + "/" + this.getFullFileName();
	}
	
	public String getFullFileName() {
		
		if ( ext == null || ext.length() == 0 )
			return name;
		else
			return name + "." + ext;
	}
	
	public String getPath () {
		
		// Doubled slashes collapse first, so "//" also ends up as root and returns empty.
		String strPath = path.replace("//", "/");
		
		if ( strPath.equals("/") )
			strPath = "";
		
		return strPath;
	}
}
