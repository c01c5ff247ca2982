package com.privenex.polarisoffice4.api.interfaces;

/**
 * File access hook of the SDK: when a host hands one in (SdkInterface.mISecureFile), documents are
 * read and saved through it instead of straight from the file system.
 */
public interface ISecureFile {

	public enum IFT_MODE {
		READ,
		SAVE
	}

	public void onError(String strErrMsg);

	public long length(String name);

	public int prepareFileTransfer(IFT_MODE eMode, String strFileName);

	public byte[] readFileData(String strFileName);

	public void saveFileData(String strFileName, byte[] data, boolean bFinish);

	public void endFileTransfer(IFT_MODE eMode, String strFileName);
}
