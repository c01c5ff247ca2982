/*
 * Moves file bytes to and from disk unchanged, with no cipher applied. prepareFileTransfer opens
 * an input stream for READ or an output stream for SAVE, and the stream stays open in a field.
 * readFileData or saveFileData then reads or writes through that field chunk by chunk, and
 * endFileTransfer closes it. The prepare call must come first, or the stream field is still null.
 */
package com.privenex.polarisoffice4.api.interfaces;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class NomalISecureFileIMP implements ISecureFile {

	byte[] mBuffer = new byte[64 * 1024];
	FileInputStream mFI;
	FileOutputStream mFO;

	@Override
	public void onError(String strErrMsg) {

	}

	@Override
	public int prepareFileTransfer(IFT_MODE eMode, String strFileName) {
		int nLength = 0;
		try {
			File file = new File(strFileName);
			if(eMode == IFT_MODE.READ) {
				mFI = new FileInputStream(file);
				// The long length is cast to int, so a size past Integer.MAX_VALUE wraps around.
				nLength = (int)file.length();
			} else if (eMode == IFT_MODE.SAVE) {
				mFO = new FileOutputStream(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nLength;
	}

	@Override
	public byte[] readFileData(String strFileName) {

		byte[] data = null;
		try {
			int nRead = mFI.read(mBuffer);
			if (nRead > 0) {
				// A full read hands back mBuffer itself, and the next read overwrites it, so the
				// caller must consume each chunk before asking for another.
				if (nRead == mBuffer.length) {
					data = mBuffer;
				} else {
					data = new byte[nRead];
					System.arraycopy(mBuffer, 0, data, 0, nRead);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// Null means end of stream or an empty read.
		return data;
	}

	@Override
	public void saveFileData(String strFileName, byte[] data, boolean bFinish) {
		try {
			mFO.write(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long length(String name) {
		return new File(name).length();
	}

	@Override
	public void endFileTransfer(IFT_MODE eMode, String strFileName) {
		try {
			if (mFI != null) {
				mFI.close();
				mFI = null;
			}
			if (mFO != null) {
				mFO.close();
				mFO = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
