/*
 * Moves one FileInfo across a Parcel field by field: writeToParcel writes its eight fields, and
 * the private constructor, reached only through CREATOR, reads them back in the same order into a
 * new FileInfo, so getFileInfo never returns null.
 */
package com.privenex.filemanager.webstorage.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a FileInfo in the plug-ins' replies (FILE_LIST, FILE_INFO).
 */
public class FileInfoParcel implements Parcelable {

	private FileInfo m_oFileInfo;

	/**
	 * Reads must follow writeToParcel's order exactly, because a Parcel carries no field names;
	 * swapping two reads would put one value into the other field.
	 */
	private FileInfoParcel(Parcel in) {
		m_oFileInfo = new FileInfo();
		m_oFileInfo.id = in.readString();
		m_oFileInfo.name = in.readString();
		m_oFileInfo.parentPath = in.readString();
		// The boolean travels as an int: 1 for a folder and 0 otherwise, and any non-zero value
		// reads back as true.
		m_oFileInfo.isFolder = in.readInt() != 0;
		m_oFileInfo.size = in.readLong();
		m_oFileInfo.updateTime = in.readLong();
		m_oFileInfo.contentSrc = in.readString();
		m_oFileInfo.exportFormat = in.readString();
	}

	public FileInfo getFileInfo() {
		return m_oFileInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(m_oFileInfo.id);
		dest.writeString(m_oFileInfo.name);
		dest.writeString(m_oFileInfo.parentPath);
		dest.writeInt(m_oFileInfo.isFolder ? 1 : 0);
		dest.writeLong(m_oFileInfo.size);
		dest.writeLong(m_oFileInfo.updateTime);
		dest.writeString(m_oFileInfo.contentSrc);
		dest.writeString(m_oFileInfo.exportFormat);
	}

	public static final Parcelable.Creator<FileInfoParcel> CREATOR = new Parcelable.Creator<FileInfoParcel>() {
		public FileInfoParcel createFromParcel(Parcel in) {
			return new FileInfoParcel(in);
		}

		public FileInfoParcel[] newArray(int size) {
			return new FileInfoParcel[size];
		}
	};
}
