/*
 * Base for ciphers that work inside ISecureFile file transfers. Subclasses supply update and
 * doFinal. prepareFileTransfer sets decrypt for READ or encrypt for SAVE and opens the stream.
 * readFileData and saveFileData then pass each chunk through update, flagging the last one so the
 * subclass can pad or unpad it. endFileTransfer closes the streams and calls doFinal, and
 * cryptFile does a whole file in one loop.
 */
package com.privenex.polarisoffice4.cipher;

import citrix.android.util.Log;

import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice4.api.interfaces.ISecureFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.InvalidKeyException;

public abstract class CipherModule implements ISecureFile {

	public enum CIPHER_MODE {ENC, DEC}
	protected byte[] mKey;
	protected final int BUFFER_SIZE = 16384;
	protected FileInputStream mFI;
	protected FileOutputStream mFO;
	protected CIPHER_MODE mMode;
	protected byte[] mReadBuffer;

	public CipherModule(byte[] key) throws InvalidKeyException {
		mKey = key;
		// A null key is replaced by 16 bytes obtained from EvInterface.
		if (mKey == null) {
			mKey = EvInterface.getInterface().IGetSecretKey(16);
		}
		int klen = mKey.length;
		// Only 16, 24 or 32 bytes are accepted, which is 128, 192 or 256 bits.
		if (klen != 16 && klen != 24 && klen != 32) {
			throw new InvalidKeyException("invalid key. key length must be 16 or 24 or 32 current key length = "+klen);
		}
	}

	@Override
	public void onError(String strErrMsg) {

	}

	public void init(CIPHER_MODE mode) {
		Log.e("","CipherModule init");
		mMode = mode;
	}

	public abstract void doFinal();

	public abstract byte[] update(byte[] buffer, boolean last);

	@Override
	public long length(String name) {
		return new File(name).length();
	}

	@Override
	public int prepareFileTransfer(IFT_MODE eMode, String strFileName) {
		int nLength = 0;
		// The mode is set before the file opens, so it holds even if opening fails.
		init(eMode == IFT_MODE.READ ? CIPHER_MODE.DEC : CIPHER_MODE.ENC);
		try {
			File file = new File(strFileName);
			if(eMode == IFT_MODE.READ) {
				mFI = new FileInputStream(file);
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
		if (mReadBuffer == null) {
			mReadBuffer = new byte[BUFFER_SIZE];
		}

		try {
			boolean bLast = false;
			int nRead = mFI.read(mReadBuffer);
			if (nRead <= 0) {
				return null;
			}

			// The chunk counts as last once available() reports nothing left.
			if (mFI.available() <= 0) {
				bLast = true;
			}

			// Example: in a 20000-byte file, the second read gets 3616 bytes and the buffer is
			// swapped for an array of that size. Later reads keep that smaller size until
			// endFileTransfer clears it.
			if (nRead != mReadBuffer.length) {
				byte[] tmp = new byte[nRead];
				System.arraycopy(mReadBuffer, 0, tmp, 0, nRead);
				mReadBuffer = tmp;
			}
			data = update(mReadBuffer, bLast);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return data;
	}

	@Override
	public void saveFileData(String strFileName, byte[] data, boolean bFinish) {
		try {
			// The bFinish flag from the caller marks the final chunk so padding is written with
			// it.
			mFO.write(update(data, bFinish));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void endFileTransfer(IFT_MODE eMode, String strFileName) {
		// Cleared so the next transfer starts with a full-size buffer.
		mReadBuffer = null;
		try {
			if (mFI != null) {
				mFI.close();
				mFI = null;
			}
			if (mFO != null) {
				mFO.close();
				mFO = null;
			}
			doFinal();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void cryptFile(CIPHER_MODE mode, String srcFile, String destFile) {

		init(mode);
		FileInputStream fi = null;
		FileOutputStream fo = null;
		try {

			fi = new FileInputStream(srcFile);
			File ff = new File(destFile);
			if (ff.exists()) {
				ff.delete();
			}

			fo = new FileOutputStream(ff);

			byte[] data = new byte[4096];
			boolean bLast = false;
			do {
				int nRead = fi.read(data);
				// An empty source gives a zero-length last chunk, so update still writes the
				// padding block.
				if (nRead < 0) {
					nRead = 0;
				}
				if (nRead != data.length) {
					byte[] tmp = data;
					data = new byte[nRead];
					System.arraycopy(tmp, 0, data, 0, nRead);
				}
				// The loop stops once available() reports zero, and update runs at least once.
				bLast = fi.available() > 0 ? false : true;

				byte[] crypt = update(data, bLast);
				fo.write(crypt);
			} while (!bLast);

			fi.close();
			fo.close();
			doFinal();

		} catch (Exception e) {
			Log.e("","!!!!!!!!!!" +" Exception");
			e.printStackTrace();
		} finally {
			try {
				if (fi != null) {
					fi.close();
				}
			} catch (Exception e) {
			}
			try {
				if (fo != null) {
					fo.close();
				}
			} catch (Exception e) {
			}
		}
	}
	static {
		// Native libraries load when the class is first initialized, before any constructor runs.
		System.loadLibrary("EX_Engine");
		System.loadLibrary("polarisoffice4");
	}
}
