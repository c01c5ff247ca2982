/*
 * Keeps a large text document as an ordered list of blocks and edits only a window of neighbouring
 * blocks held in a StringBuffer. Each block is a byte range in a numbered temp file plus its
 * character count. Loading decodes the source in 12000-byte reads with the loading encoding and
 * writes blocks of at most SIZE_BLOCK characters to PATH_TEXTBUFFER. Edits change the window and
 * the edited block's count. When the window's length has moved 3000 characters from its loaded
 * length, or another window is loaded, the window is written back: file 0 is rewritten from the
 * window's first block, or past 7 blocks a new numbered temp file is used. Saving copies every
 * block's bytes in list order into the target after an optional byte order mark, and each file
 * step has a memory-file variant through EvInterface and a java.io variant chosen per call by
 * InterfaceManager.isMemoryOpen().
 */
package com.privenex.polarisoffice5.text.manager;

import citrix.android.util.Log;

import com.privenex.common.define.CMDefine;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice5.InterfaceManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The implemented constant interfaces supply PATH_TEXTBUFFER, PATH_TEXTBUFFER_TEMP and SIZE_BLOCK,
 * which are used unqualified below.
 */
public class TextBufferManager implements TEConstant.Path, TEConstant.Size, TEConstant.StringReference {
	/**
	 * Both bounds are inclusive block indexes. m_Buffer holds exactly the texts of blocks
	 * start..end concatenated in list order, and getBlockOffsetInBuffer relies on this to find a
	 * block inside it.
	 */
	private int m_nBufferBlockStart, m_nBufferBlockEnd;			// buffer block idx  	m_Buffer의 시작, 끝
	/**
	 * Every decode of temp-file bytes and every re-encode of edited text uses this encoding, so
	 * block byte offsets only line up while it stays the same between load and save.
	 */
	private String m_strLoadingEncoding = "";

	/**
	 * Each entry gives a temp file number, a byte range from start to end offset and a character
	 * count. The constructor and both loaders leave at least one entry in the list, so get(0) and
	 * the last-block lookups have something to read.
	 */
	private LinkedList<TextBlock> m_BlockOffsetList = null;		// 읽어온 파일의 블록에 대한 정보를 담고 있는 블록 리스트

	private StringBuffer m_Buffer;								// Loading된 String의 영역
	/**
	 * loadBuffer sets this to the number of blocks it gathered into the window.
	 */
	private int m_nBufferBlockCount = 1;						// buffer에 loading된 블록의 수

	private boolean m_bBufferChanged;							// 수정 유무 확인용 buffer와 파일을 비교한다.
	/**
	 * m_nLoadingBufLen is m_Buffer's length at the last load and is the base that
	 * getBufferChangedLen measures from. m_nLastBlockLen is the character count of the last block
	 * made by a split that did not cut a chunk.
	 */
	private int m_nLoadingBufLen, m_nLastBlockLen;
	private int m_nLoadingBlock;								// 현재 블록

	/**
	 * Set by insertMemBuffer and replaceMemBuffer to the block just edited, reset to -1 by every
	 * load; replaceFileBuffer1 reads it to find the block to rewrite.
	 */
	private int m_nChangedBlock;

	private boolean m_bIsNewFile;								// 새로 생성된 파일이면
	/**
	 * Highest temp file number in use. File 0 is PATH_TEXTBUFFER and file n > 0 is PATH_TEXTBUFFER
	 * + n, so the removal loops run from 0 up to this count inclusive.
	 */
	private int m_nTempFileCount;
	/**
	 * Running total set while splitting; getTotalTextLen recomputes it from the block counts
	 * before returning it.
	 */
	private int m_nTotalTextLen;

	private boolean m_bIsTempSave;								// 임시 저장 유무

	/** The bytes of the byte order mark left out of the text at load: 2 of UTF-16, 3 of UTF-8, else 0. */
	private int m_nMarkLen;
	private static final byte[] UTF8_MARK = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };

	/**
	 * Shared cancel flag polled once per read pass by both loaders. Once it is set, a load returns
	 * false and deletes temp file 0, and the flag stays set until setStopFlag(false) is called.
	 */
	private AtomicBoolean m_stopReading = null;

	/**
	 * Memory-file interface used by every _memory variant; its int handles are compared with 0 to
	 * tell whether an open succeeded.
	 */
	private EvInterface	mInterface;
	/**
	 * Running character totals per block, replaced by calcBlockCharCount before each lookup that
	 * reads it.
	 */
	private ArrayList<Integer> m_BlockCharCountList;

	/**
	 * Starts with one empty block so block 0 exists before any file is loaded, and with an empty
	 * window at blocks 0..0.
	 */
	public TextBufferManager (String strEncoding) {
		m_Buffer = new StringBuffer();
		m_bBufferChanged = false;
		m_nBufferBlockStart = m_nBufferBlockEnd = 0;
		m_nLastBlockLen = 0;
		m_nLoadingBlock = 0;
		m_nChangedBlock = -1;
		m_BlockOffsetList = new LinkedList<TextBlock>();
		TextBlock offset = new TextBlock();
		m_BlockOffsetList.add (offset);		//block 0 is allocated
		m_bIsNewFile = false;
		m_nTempFileCount = 0;
		m_nTotalTextLen = 0;
		m_strLoadingEncoding = strEncoding;
		m_bIsTempSave = false;

		File file = new File(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH);
		if ( !file.exists() ) {
			file.mkdirs();
		}
		m_stopReading = new AtomicBoolean(false);

		mInterface		= EvInterface.getInterface();
		m_BlockCharCountList = new ArrayList<Integer> ();
	}

    /**
     * Rewinds and reads the first two bytes, then reports either UTF-16 mark order. The buffer is
     * left at position 2, which is why the caller rewinds it again before comparing it with
     * UTF8_MARK.
     */
    private boolean isUnicode16Charset(ByteBuffer bb) {
    	boolean bUnicode16Charset = false;

    	byte[] b = new byte[2];
    	bb.rewind();
        bb.get(b);

        //byte order marks
        // UnicodeLittle == {(byte) 0xFF, (byte) 0xFE};
        // UnicodeBig == {(byte) 0xFE, (byte) 0xFF};
        if (b[0] == (byte) 0xFF && b[1] == (byte) 0xFE)
            bUnicode16Charset = true;
        else if (b[0] == (byte) 0xFE && b[1] == (byte) 0xFF)
            bUnicode16Charset = true;

        return bUnicode16Charset;
    }

	/**
	 * Reads b[0] and b[1], so the array needs at least two elements; the memory loader passes its
	 * three-byte head.
	 */
	private boolean isUnicode16Charset(byte[] b) {
    	boolean bUnicode16Charset = false;

        //byte order marks
        // UnicodeLittle == {(byte) 0xFF, (byte) 0xFE};
        // UnicodeBig == {(byte) 0xFE, (byte) 0xFF};
        if (b[0] == (byte) 0xFF && b[1] == (byte) 0xFE)
            bUnicode16Charset = true;
        else if (b[0] == (byte) 0xFE && b[1] == (byte) 0xFF)
        	bUnicode16Charset = true;

        return bUnicode16Charset;
    }


	/**
	 *  파일을 읽어 블록 단위로 버퍼를 초기화한다.
	 *  주의할 점은 encoding을 따로 줘야 한다.
	 *  생성자에서 초기에 넣어도 된다.
	 *
	 * @param strFilePath
	 */
	public boolean initBufferFromFile ( String strFilePath ) {
		// Every public file operation below has this same split: memory-file handles when the
		// interface reports a memory open, java.io channels otherwise.
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			return initBufferFromFile_memory(strFilePath);
		} else {
			return initBufferFromFile_file(strFilePath);
		}
	}

	/**
	 * Returns true with the list filled and the running totals rebuilt, or false when the stop
	 * flag is seen or an IOException occurs. In both false cases the list keeps whatever blocks
	 * were added so far.
	 */
	public boolean initBufferFromFile_memory ( String strFilePath ) {
		Log.e("","initBufferFromFile_memory start");
		// Temp files of a previous document are removed and the count is reset, so numbering
		// starts again from file 0.
		if ( m_nTempFileCount > 0 ) {
			String destPath = PATH_TEXTBUFFER;
			for ( int i = 0; i <= m_nTempFileCount; i++ ) {
				String writePath = i == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + i;
				mInterface.IRemoveMFile(writePath);
			}
			m_nTempFileCount = 0;
		}
		if ( m_Buffer.length() > 0 ) {
			m_Buffer.delete(0, m_Buffer.length());
		}

		// The list is emptied here and refilled by the read loop; the checks after the loop add
		// one empty block if nothing was read.
		m_BlockOffsetList.clear();
		m_bBufferChanged = false;

        // The names run the other way: destinationChannel reads the document and sourceChannel
        // writes temp file 0. A handle of 0 counts as not open in the catch block.
        int destinationChannel = 0, sourceChannel = 0;
        try {
        	// TextBlock에 파일이름이 붙어있어야 한다.

        	//(1) 파일 열어서 PATH_TEXTBUFF 열고
            destinationChannel	= mInterface.IOpenMFile(strFilePath, "r");
            sourceChannel	= mInterface.IOpenMFile(PATH_TEXTBUFFER, "w");
            m_nTotalTextLen = 0;

            TextBlock offset;

            // Each pass reads up to 12000 bytes; b2 receives only the three-byte head used for the
            // mark test.
            byte[] b = new byte[12000];
            byte[] b2 = new byte[3];
            // The first bytes are checked for a byte order mark, UTF-16's or (read as UTF-8)
            // UTF-8's, which is left out of the text and written back on save. Without one, the
            // read position returns to 0 so those bytes are decoded as text.
            int num = mInterface.IReadMFile(destinationChannel, b2);
            boolean bUnicode16Charset = isUnicode16Charset(b2);
            // Example: head EF BB BF with encoding "UTF-8" gives 3. Head FF FE gives 2 whatever
            // the encoding. Head EF BB BF under any other encoding gives 0, so those three bytes
            // are decoded as text.
            m_nMarkLen = bUnicode16Charset ? 2 : java.util.Arrays.equals(b2, UTF8_MARK) && m_strLoadingEncoding.equals("UTF-8") ? 3 : 0;
            mInterface.ISeekMFile(destinationChannel, m_nMarkLen, 0);

            // num first holds the result of the head read, so an empty document returning -1 there
            // skips the loop entirely and ends up with a single empty block.
            while( num >= 0 ) {	//-1 이면 파일의 끝
            		// 중지 플래그가 설정되면 읽기를 중지한다.
					if(getStopFlag().get()) {
						// Cancelling closes both handles and deletes temp file 0 before returning
						// false, so no partial buffer file is kept.
						mInterface.ICloseMFile(destinationChannel);
			            mInterface.ICloseMFile(sourceChannel);
			            mInterface.IRemoveMFile(PATH_TEXTBUFFER);
						return false;
					}

		            // Reads from wherever the previous pass left the position, which a split pass
		            // moves back to just after the bytes it used.
		            num = mInterface.IReadMFile(destinationChannel, b);
		            if ( num > 0 ) {
		            	String str = new String ( b, 0, num, m_strLoadingEncoding);

		        		// A chunk decoding to more than 3000 characters yields one block of its
		        		// first 3000. The source is then moved to the temp file's end offset, after the mark, so
		        		// the remaining characters are read again in the next pass. Example: 12000
		        		// bytes of single-byte text decode to 12000 characters; 3000 are stored
		        		// and the next read starts at byte 3000.
		        		if ( str.length() > SIZE_BLOCK ) {
		    				int offset_start;
		    				String strSub = str.substring(0, SIZE_BLOCK);
		    				// The first SIZE_BLOCK characters are re-encoded to learn their byte
		    				// length. That byte count, not the decoded length, sets both the
		    				// block's end offset and where the next read starts, so characters cut
		    				// at the chunk's end are read again.
		    				byte[] bySub = strSub.getBytes(m_strLoadingEncoding);

		    				offset_start = mInterface.ITellMFile(sourceChannel);
		    				mInterface.IWriteMFile(sourceChannel, bySub, bySub.length);
		    				offset = new TextBlock();
		    				offset.m_nFileNum = m_nTempFileCount;
		    				offset.m_nStartOffset = offset_start;
		    				offset.m_nEndOffset = mInterface.ITellMFile(sourceChannel);
		    				offset.m_nCharCount = SIZE_BLOCK;
          					m_BlockOffsetList.add(offset);

		    				// Offsets in temp file 0 equal source offsets minus m_nMarkLen,
		    				// because every byte written is the re-encoding of the source bytes in
		    				// order. As long as re-encoding gives back the bytes read, end offset
		    				// plus mark length is the next unread source byte.
		    				mInterface.ISeekMFile(destinationChannel, offset.m_nEndOffset + m_nMarkLen,0);
		        			m_nTotalTextLen += SIZE_BLOCK;
		    			}
		    			else {
	                		// A chunk of at most SIZE_BLOCK characters becomes one whole block,
	                		// and the next read carries on right after the bytes just read.
	                		int startOffset = mInterface.ITellMFile(sourceChannel);
	                		m_nLastBlockLen = str.length();
							byte[] by = str.getBytes(m_strLoadingEncoding);
			    			mInterface.IWriteMFile(sourceChannel, by, by.length);
			    			m_nTotalTextLen += m_nLastBlockLen;

			    			offset = new TextBlock();
			    			offset.m_nFileNum = m_nTempFileCount;
			    			offset.m_nStartOffset = startOffset;
			    			offset.m_nEndOffset = mInterface.ITellMFile(sourceChannel);
			    			offset.m_nCharCount = m_nLastBlockLen;
			    			m_BlockOffsetList.add(offset);
		    			}
		        	//블록으로 나누기를 하면서 m_BlockOffsetList에 블록 주소를 담는다.
		            }
		            else {
		                // A read of 0 bytes or -1 ends the loop; an empty list gets one empty
		                // block so later lookups of block 0 succeed.
		                if ( m_BlockOffsetList.size() == 0 ) {
		                	offset = new TextBlock();
		                	m_BlockOffsetList.add(offset);
		                }
		                break;
		            }
        	}

            if ( m_BlockOffsetList.size() == 0 ) {
            	offset = new TextBlock();
            	m_BlockOffsetList.add(offset);
            }


            mInterface.ICloseMFile(destinationChannel);
            mInterface.ICloseMFile(sourceChannel);
        }
        catch (IOException e) {
            // An IOException is logged, the open handles are closed and false is returned.
            e.printStackTrace();
            Log.e("","initBufferFromFile_memory error");
            // Only handles that were actually opened (non-zero) are closed.
            if ( destinationChannel != 0 ) mInterface.ICloseMFile(destinationChannel);
            if ( sourceChannel != 0 ) mInterface.ICloseMFile(sourceChannel);
            return false;
        }
		Log.e("","initBufferFromFile_memory return");

		// Rebuilds the running totals only after a completed load; the cancel and error paths
		// return before this point.
		calcBlockCharCount();
        return true;
	}

	/**
	 * The java.io counterpart of the memory loader: the document is opened read-write when
	 * writable, else read-only, and temp file 0 is truncated and refilled. It returns false if the
	 * document cannot be read.
	 */
	public boolean initBufferFromFile_file ( String strFilePath ) {
		if ( m_nTempFileCount > 0 ) {
			String destPath = PATH_TEXTBUFFER;
			for ( int i = 0; i <= m_nTempFileCount; i++ ) {
				String writePath = i == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + i;
				File writeTo = new File(writePath);
				writeTo.delete();
			}
			m_nTempFileCount = 0;
		}
		if ( m_Buffer.length() > 0 ) {
			m_Buffer.delete(0, m_Buffer.length());
		}

		m_BlockOffsetList.clear();
		m_bBufferChanged = false;

        FileChannel sourceChannel 		= null;
        FileChannel destinationChannel 	= null;

        RandomAccessFile	sourceChannelFile = null;
        RandomAccessFile	destChannelFile = null;

        try {
        	// TextBlock에 파일이름이 붙어있어야 한다.

        	//(1) 파일 열어서 PATH_TEXTBUFF 열고
            File sourceFile = new File(strFilePath);
            File destinationFile = new File(PATH_TEXTBUFFER);

			// The open mode follows the file's permissions; this method only reads from the
			// document either way.
			final boolean canR = sourceFile.canRead();
			final boolean canW = sourceFile.canWrite();

			if (canR) {

				if (canW) {
					sourceChannelFile = new RandomAccessFile(sourceFile,"rw");
					sourceChannel = sourceChannelFile.getChannel();
				}
				else {

					sourceChannelFile = new RandomAccessFile(sourceFile,"r");
					sourceChannel = sourceChannelFile.getChannel();
				}

				destChannelFile = new RandomAccessFile(destinationFile, "rw");
				destinationChannel = destChannelFile.getChannel();
	            destinationChannel.truncate(0);				//파일을 비워 버린다.!!!
				destinationChannel.position(0);

				TextBlock offset;
				m_nTotalTextLen = 0;

	            // bb is reused for every 12000-byte read; bb2 receives the three-byte head for the
	            // mark test.
	            ByteBuffer bb = ByteBuffer.allocateDirect(12000);
	            ByteBuffer bb2 = ByteBuffer.allocateDirect(3);
	            int num = sourceChannel.read(bb2);

	            // A byte order mark is left out of the text as in the memory variant.
	            boolean bUnicode16Charset = isUnicode16Charset(bb2);
	            // ByteBuffer.equals compares the remaining bytes, so after rewind all three head
	            // bytes are compared with the mark. bb2 was never flipped, so its limit stays 3;
	            // for a document shorter than three bytes, zero bytes fill the rest and the result
	            // is 0.
	            m_nMarkLen = bUnicode16Charset ? 2 : bb2.rewind().equals(ByteBuffer.wrap(UTF8_MARK)) && m_strLoadingEncoding.equals("UTF-8") ? 3 : 0;
	            sourceChannel.position(m_nMarkLen);

        		// num holds the head read's result, so an empty document (-1) never enters the
        		// loop.
        		while( num >= 0 ) {	//-1 이면 파일의 끝

        				// 중지 플래그가 설정되면 읽기를 중지한다.
							if(getStopFlag().get()) {

								// Cancelling closes both channels and both files and deletes temp
								// file 0; the finally block below closes them again, which has no
								// further effect on closed channels.
								sourceChannel.close();
								destinationChannel.close();
								sourceChannelFile.close();
								destChannelFile.close();

								destinationFile.delete();

								return false;
           				}


								// Rewinding before the read makes it fill from index 0. clear()
								// after decoding resets position and limit for the next pass.
								bb.rewind();
                        num = sourceChannel.read(bb);
                        // Unlike the memory variant, a read of 0 bytes passes this test and adds
                        // an empty block instead of ending the loop.
                        if ( num >= 0 ) {
                        	byte[] b = new byte[num];
                        	bb.rewind();
                        	bb.get(b);

                        	String str = new String (b,m_strLoadingEncoding);
                        	bb.clear();		//초기화

	                		if ( str.length() > SIZE_BLOCK ) {
	                			String strSub = str.substring(0, SIZE_BLOCK);
	                			byte[] bySub = strSub.getBytes(m_strLoadingEncoding);

	                			ByteBuffer bb2s = ByteBuffer.allocateDirect(bySub.length);
	                			bb2s.put(bySub);
	                			bb2s.flip();

	                			// All writes append, so the temp file's current size is the new
	                			// block's start offset.
	                			int offset_start = (int)destinationChannel.size();
	                			destinationChannel.write(bb2s);

	                			offset = new TextBlock();
	                			offset.m_nFileNum = m_nTempFileCount;
	                			offset.m_nStartOffset = offset_start;
	                			offset.m_nEndOffset = (int) destinationChannel.size();
	                			offset.m_nCharCount = SIZE_BLOCK;
		          					m_BlockOffsetList.add(offset);

		          					// Same re-read rule as the memory loader: temp size plus mark
		          					// length is the source position just after the stored block.
		          					sourceChannel.position(destinationChannel.size() + m_nMarkLen);
	                			m_nTotalTextLen += SIZE_BLOCK;
	                		}
	                		else {
		                		int startOffset = (int)destinationChannel.size();
		                		m_nLastBlockLen = str.length();
								byte[] by = str.getBytes(m_strLoadingEncoding);

								ByteBuffer bb2s = ByteBuffer.allocateDirect(by.length);
								bb2s.put(by);
								bb2s.flip();

								destinationChannel.write(bb2s);
			        			m_nTotalTextLen += m_nLastBlockLen;

			        			offset = new TextBlock();
			        			offset.m_nFileNum = m_nTempFileCount;
			        			offset.m_nStartOffset = startOffset;
			        			offset.m_nEndOffset = (int) destinationChannel.size();
			        			offset.m_nCharCount = m_nLastBlockLen;
			        			m_BlockOffsetList.add(offset);
	                		}
                        }
                        else {
	                        if ( m_BlockOffsetList.size() == 0 ) {
	                        	offset = new TextBlock();
	                        	m_BlockOffsetList.add(offset);
	                        }

                			break;
                        }
	                }

	                if ( m_BlockOffsetList.size() == 0 ) {
	                	offset = new TextBlock();
	                	m_BlockOffsetList.add(offset);
	                }

	                sourceChannel.close();
					destinationChannel.close();

					sourceChannelFile.close();
					destChannelFile.close();
			}
			else {
				// An unreadable document returns false after the temp files were deleted and the
				// list cleared, so the list is left empty.
				return false;
			}

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
        	// Runs on every exit, including the returns above, closing whatever was opened.
        	try {
        		if ( sourceChannel != null ) {
        			sourceChannel.close();
        		}
         		if ( destinationChannel != null ) {
        			destinationChannel.close();
            	}
        		if ( sourceChannelFile != null ) {
        			sourceChannelFile.close();
        		}
         		if ( destChannelFile != null ) {
         			destChannelFile.close();
            	}
        	}
        	catch (IOException e) {
        		e.printStackTrace();
        	}
        }

		calcBlockCharCount();
		return true;
	}

	public void setStopFlag(boolean bStopFlag) {
		m_stopReading.set(bStopFlag);
	}

	/**
	 * Returns the shared instance itself, so callers can set or poll it from another thread.
	 */
	public AtomicBoolean getStopFlag() {
		return m_stopReading;
	}

	// temp save 시작시 true 종료 시 false
	public void setIsTempSave(boolean inTempSave) {
		// While true, a save keeps the new-file flag set; only a normal save clears it.
		m_bIsTempSave = inTempSave;
	}

	public boolean isTempSave() {
		return m_bIsTempSave;
	}

	/**
	 *  파라미터를 필요에 따라 주면 그 기능을 한다.
	 *
	 * @param strFilePath		저장할 파일 이름
	 * @param b_Save			저장을 할 것인지 여부
	 * @param b_Remove			임시로 반든 파일을 지울 것인지
	 */
	public void processSave(String strFilePath, boolean b_Save, boolean b_Remove) {
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			processSave_memory(strFilePath, b_Save, b_Remove);
		} else {
			processSave_file(strFilePath, b_Save, b_Remove);
		}
	}

	/**
	 * With b_Save, the window is written back first, then the target is rewritten from the blocks
	 * in list order. With b_Remove, temp files 0..m_nTempFileCount are deleted.
	 */
	public void processSave_memory(String strFilePath, boolean b_Save, boolean b_Remove) {
		if ( b_Save ) {
			if ( m_bBufferChanged ) {
				// loadBuffer writes the edited window back through replaceFileBufferM, which is
				// needed because only temp-file bytes are copied below.
				loadBuffer(m_nLoadingBlock);
			}

			// Names run the other way here too: sourceChannel writes the target and
			// destinationChannel reads the temp files.
			int sourceChannel = -1;
			int destinationChannel = -1;

            sourceChannel	= mInterface.IOpenMFile(strFilePath, "w");
            // Next write position in the target; it starts after any byte order mark.
            int offset = 0;

            if(!isTempSave() && isNewFile() )
    		{
            	// 새로 생성된 플래그를 해제한다.
            	setIsNewFile(false);
            }

             //Utf-16의 경우 BOM 처리
			byte[] b2 = new byte[2];
    		// Only the exact names "UTF-16BE" and "UTF-16LE", and UTF-8 text whose file had one, get
    		// a byte order mark, restoring the mark skipped at load.
    		if ( m_strLoadingEncoding.equals("UTF-16BE")) {
    			b2[0] = (byte) 0xFE;
    			b2[1] = (byte) 0xFF;

    			mInterface.IWriteMFile(sourceChannel, b2, b2.length);
    			offset = 2;
    		}
    		else if( m_strLoadingEncoding.equals("UTF-16LE")) {
    			b2[0] = (byte) 0xFF;
    			b2[1] = (byte) 0xFE;

    			mInterface.IWriteMFile(sourceChannel, b2, b2.length);
    			offset = 2;
    		}
    		else if ( m_nMarkLen == 3 ) {
    			mInterface.IWriteMFile(sourceChannel, UTF8_MARK, 3);
    			offset = 3;
    		}

    		// Number of the temp file open on destinationChannel, -1 before the first. Consecutive
    		// blocks from the same file reuse one handle, and a change of file number closes the
    		// old one first.
    		int nLastCreateBlockFileNum = -1;

    		for ( int k = 0; k < m_BlockOffsetList.size(); k++ ) {
    			TextBlock offset_;
    			int m_nStartOffset;
    			int m_nEndOffset;

    			int writtenLen;

    			offset_ = m_BlockOffsetList.get(k);
    			m_nStartOffset = offset_.m_nStartOffset;
        		m_nEndOffset = offset_.m_nEndOffset;

        		if(nLastCreateBlockFileNum != offset_.m_nFileNum){
        			if(nLastCreateBlockFileNum != -1) {
		    			mInterface.ICloseMFile(destinationChannel);
        			}

        			nLastCreateBlockFileNum = offset_.m_nFileNum;
        			String fileName = offset_.m_nFileNum == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + offset_.m_nFileNum;
        			destinationChannel	= mInterface.IOpenMFile(fileName, "r");
        		}

    			// Blocks with an empty byte range, or whose temp file failed to open (handle 0),
    			// are skipped without advancing offset.
    			writtenLen = m_nEndOffset - m_nStartOffset;
	            if ( writtenLen > 0 && destinationChannel != 0) {
	            	mInterface.ISeekMFile(destinationChannel, m_nStartOffset, 0);
	            	// The temp file is first positioned at the block start; the call then gets the
	            	// target position offset and the block's byte count, and offset advances by
	            	// that count.
	            	mInterface.ITransferFromMFile(sourceChannel, destinationChannel, offset, writtenLen);
	            	offset += writtenLen;
	            }
    		}

    		mInterface.ICloseMFile(sourceChannel);
    		if (destinationChannel != 0) {
    			mInterface.ICloseMFile(destinationChannel);
    		}
    		mInterface.ISaveMFile(strFilePath, false, false);
		}

		// The list is not cleared, so its entries still name the deleted temp files until
		// initBufferFromFile runs again.
		if ( b_Remove ) {
			String destPath = PATH_TEXTBUFFER;

			for ( int i = 0; i <= m_nTempFileCount; i++ ) {
				String writePath = i == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + i;
				mInterface.IRemoveMFile(writePath);
			}

			m_nTempFileCount = 0;
		}
	}

	/**
	 * Unlike the memory variant, a changed window is written straight through replaceFileBufferM
	 * without reloading it. The target is then truncated and rebuilt from the blocks in list
	 * order.
	 */
	public void processSave_file(String strFilePath, boolean b_Save, boolean b_Remove) {
        FileChannel destinationChannel = null;
        FileChannel sourceChannel 		= null;

        RandomAccessFile	sourceChannelFile = null;
		RandomAccessFile destFile = null;

		if ( b_Save ) {
			try {
				if ( m_bBufferChanged ) {
					replaceFileBufferM(m_Buffer.toString(), m_nBufferBlockStart, m_nBufferBlockEnd);
				}

				File destinationFile = new File(strFilePath);
				destFile = new RandomAccessFile(destinationFile, "rw");
				destinationChannel = destFile.getChannel();
				// Emptying the target first means a shorter document leaves no old bytes behind.
				destinationChannel.truncate(0);
				destinationChannel.position(0);
				int offset = 0;

		        if(!isTempSave() && isNewFile() )
				{
		        	// 새로 생성된 플래그를 해제한다.
		        	setIsNewFile(false);
		        }

		         //Utf-16의 경우 BOM 처리
				ByteBuffer b2 = ByteBuffer.allocateDirect(2);
	    		if ( m_strLoadingEncoding.equals("UTF-16BE")){
	    			b2.put((byte) 0xFE);
	    			b2.put((byte) 0xFF);

	    			// flip sets the limit to the two marker bytes so write sends exactly them.
	    			b2.flip();
	    			destinationChannel.write(b2);
	    			offset = 2;
	    		}
	    		else if( m_strLoadingEncoding.equals("UTF-16LE")){
	    			b2.put((byte) 0xFF);
	    			b2.put((byte) 0xFE);

	    			b2.flip();
	    			destinationChannel.write(b2);
	    			offset = 2;
	    		}
	    		else if ( m_nMarkLen == 3 ) {
	    			// UTF-8 text whose file had its mark, as in the memory variant
	    			destinationChannel.write(ByteBuffer.wrap(UTF8_MARK));
	    			offset = 3;
	    		}

	    		int nLastCreateBlockFileNum = -1;

	    		for ( int k = 0; k < m_BlockOffsetList.size(); k++ ) {
	    			TextBlock offset_;
	    			int m_nStartOffset;
	    			int m_nEndOffset;

	    			int writtenLen;

	    			offset_ = m_BlockOffsetList.get(k);
	    			m_nStartOffset = offset_.m_nStartOffset;
	        		m_nEndOffset = offset_.m_nEndOffset;

	        		// One channel is reused while consecutive blocks share a temp file number; a
	        		// new number closes the previous channel and opens that file.
	        		if(nLastCreateBlockFileNum != offset_.m_nFileNum){
	        			if(nLastCreateBlockFileNum != -1) {
			    			sourceChannel.close();
	        			}

	        			nLastCreateBlockFileNum = offset_.m_nFileNum;
	        			String fileName = offset_.m_nFileNum == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + offset_.m_nFileNum;
	        			File sourceFile = new File(fileName);
	        			sourceChannelFile = new RandomAccessFile(sourceFile,"rw");
						sourceChannel = sourceChannelFile.getChannel();
	        		}

	    			writtenLen = m_nEndOffset - m_nStartOffset;
	    			// position() returns the channel itself, so transferFrom reads from the block
	    			// start. transferFrom writes at the given target position without moving the
	    			// target's own position, which is why offset is advanced by hand.
	    			destinationChannel.transferFrom(sourceChannel.position(m_nStartOffset), offset, writtenLen);
	            	offset += writtenLen;
	    		}

	    		destinationChannel.close();
	    		sourceChannel.close();
	    		destFile.close();
	    		sourceChannelFile.close();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return;
			}
			finally {
				try {
					if ( destinationChannel != null ) {
						destinationChannel.close();
					}
	    			if ( sourceChannel != null ) {
	    				sourceChannel.close();
	    			}
	    			if ( destFile != null ) {
	    				destFile.close();
	    			}
	    			if ( sourceChannelFile != null ) {
	    				sourceChannelFile.close();
	    			}
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Deletes temp files 0 through m_nTempFileCount and resets the count; the finally block
		// only closes channels left from the save.
		if ( b_Remove ) {
			//추출 파일들이 모두 사라진다.
			try {
				String destPath = PATH_TEXTBUFFER;
				for ( int i = 0; i <= m_nTempFileCount; i++ ) {
					String writePath = i == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + i;
					File writeTo = new File(writePath);
					writeTo.delete();
				}
				m_nTempFileCount = 0;
			}
			finally {
				try {
					if ( destinationChannel != null ) {
						destinationChannel.close();
					}
	    			if ( sourceChannel != null ) {
	    				sourceChannel.close();
	    			}
	    			if ( destFile != null ) {
	    				destFile.close();
	    			}
	    			if ( sourceChannelFile != null ) {
	    				sourceChannelFile.close();
	    			}
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 버퍼에서 해당 block의 텍스트를 가져온다.
	 * @param block_idx
	 * @return
	 */
	public String getBlockText ( int block_idx ) {
		String strBlockString = "";

		if ( m_Buffer.length() == 0 || m_nBufferBlockStart > block_idx || m_nBufferBlockEnd < block_idx ) {
			loadBuffer(block_idx);
		}

		int blockStart = getBlockOffsetInBuffer(block_idx);
		if ( blockStart >= 0 ) {
			try {
				if ( blockStart <= m_Buffer.length() ) {
					int blockLen = m_BlockOffsetList.get(block_idx).m_nCharCount;
					if ( (blockStart+blockLen) > m_Buffer.length() ) blockLen = m_Buffer.length() - blockStart;
					if ( blockLen > 0 ) {
						strBlockString = m_Buffer.substring(blockStart,blockStart+blockLen);
					}
				}
			}
			catch(IndexOutOfBoundsException e) {
			}
		}
		return strBlockString;
	}


	/**
	 * 파일에서 해당 block를 읽어 스트링으로 만든다.
	 * 인코딩에 따라서도 처리는 달라 진다.
	 *
	 */
	public String getBlockTextFromFile ( int block_idx) {
		// Reads straight from the temp files, bypassing m_Buffer, so edits not yet written back
		// are not seen.
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			return getBlockTextFromFile_memory(block_idx);
		} else {
			return getBlockTextFromFile_file(block_idx);
		}
	}

	/**
	 * 메모리 파일에서 해당 block을 읽어 현재 인코딩의 스트링으로 만든다.
	 *
	 * @param nIdx
	 * @return
	 */
	public String getBlockTextFromFile_memory ( int nIdx )
	{
		String strReturn = "";		//Init
		int nBlockLen = 0;

	    if ( nIdx > m_BlockOffsetList.size() - 1 ) {
			strReturn = "";
		}
		else {
			if ( nIdx < 0 ) {
				nIdx = 0;
			}
			TextBlock offset_ = m_BlockOffsetList.get(nIdx);
			String fileName = offset_.m_nFileNum == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + offset_.m_nFileNum;

			int nChannel = mInterface.IOpenMFile(fileName, "r");

			int m_nStartOffset = offset_.m_nStartOffset;
    		int m_nEndOffset = offset_.m_nEndOffset;

    		nBlockLen = m_nEndOffset - m_nStartOffset;

            // An empty byte range or a failed open (handle 0) leaves the result "".
            if ( nBlockLen>0 && nChannel != 0 ) {
            	byte[] snapshot = new byte[nBlockLen];

            	mInterface.ISeekMFile(nChannel, m_nStartOffset, 0);
            	int len = mInterface.IReadMFile(nChannel, snapshot);

				try {
					strReturn = new String(snapshot, 0, len, m_strLoadingEncoding);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
            }
            if ( nChannel != 0 ) {
            	mInterface.ICloseMFile(nChannel);
            }
        }

		return strReturn;
	}

	/**
	 * Opens the block's temp file, reads its byte range with a positional read and decodes it.
	 * When the read returns -1, new byte[k] throws NegativeArraySizeException, which is caught and
	 * "" returned.
	 */
	public String getBlockTextFromFile_file ( int nIdx )
	{
		String strReturn = "";		//Init

		FileChannel sourceChannel		= null;
        RandomAccessFile sourceChannelFile = null;

		try {
			if ( nIdx > m_BlockOffsetList.size() - 1 ) {
				strReturn = "";
	        }
	        else {
	        		if ( nIdx < 0 ) nIdx = 0;
				TextBlock offset_ = m_BlockOffsetList.get(nIdx);

	            String fileName = offset_.m_nFileNum == 0 ? PATH_TEXTBUFFER : PATH_TEXTBUFFER + offset_.m_nFileNum;
	            File sourceFile = new File(fileName);
	            sourceChannelFile = new RandomAccessFile(sourceFile,"rw");
	            sourceChannel = sourceChannelFile.getChannel();

	    			int m_nStartOffset = offset_.m_nStartOffset;
	    			int m_nEndOffset = offset_.m_nEndOffset;
		            ByteBuffer bb_sub = ByteBuffer.allocateDirect(m_nEndOffset-m_nStartOffset);

		            sourceChannel.position(0);
		            // The positional read starts at the block's start offset regardless of the
		            // channel position set just above; k is the byte count actually read.
		            int k = sourceChannel.read(bb_sub, m_nStartOffset);

		            byte[] bb_sub_bytes = new byte[k];
		            bb_sub.rewind();				//위치를 처음으로 바꿔 준다.

		            bb_sub.get(bb_sub_bytes);
		            strReturn = new String ( bb_sub_bytes, m_strLoadingEncoding);

		            sourceChannel.close();
		            sourceChannelFile.close();
				}
			}
		catch (IOException e) {
			e.printStackTrace();
		} catch (NegativeArraySizeException e) {
			e.printStackTrace();
		} finally {
			try {
				if ( sourceChannel != null ) {
					sourceChannel.close();
	    			}
				if ( sourceChannelFile != null ) {
					sourceChannelFile.close();
	    			}
	    		} catch (IOException e) {
				e.printStackTrace();
	    		}
	    	}

		return strReturn;
	}

	// 현재 m_nLoadingBlock과 비교하여 기존 버퍼를 이동시키거나 새로 로딩한다.
	public void loadBuffer_old(int nIdx) {
        int count, diff;
        count = diff = 0;

		if ( nIdx >= m_nBufferBlockStart-3 && m_nBufferBlockEnd+3 >= nIdx ) {
			diff = nIdx - m_nLoadingBlock;			//loadBuffer를 여러 번 호출해서 이동한 오프셋
			// diff가 음수 일 수 있다. 원래 포인터 위치보다 이전의 것으로 이동한 경우

			count = m_Buffer.length();
			if ( diff > 0 ) {
				int segLen = 0;
				for (int i = m_nBufferBlockStart; i < m_nBufferBlockStart+diff; i++ ) {
					TextBlock offset_ = m_BlockOffsetList.get(i);
					segLen += offset_.m_nCharCount;
				}
				count -= segLen;
				m_Buffer.delete(0, segLen);
			}
			else if ( diff < 0 ) {

				count = getBlockOffsetInBuffer (m_nBufferBlockEnd - diff);		//삭제할 offset을 구한다.
				m_Buffer.delete(count, m_Buffer.length());

			}
			m_nBufferBlockCount += diff;
			m_nBufferBlockStart += diff;
			m_nBufferBlockEnd += diff;
		}
		else {
			m_Buffer.delete(0, m_Buffer.length());
			count = 0;
			m_nBufferBlockCount = 0;
			m_nBufferBlockStart = m_nBufferBlockEnd = nIdx;
		}
		int i;

		diff = 1;
		boolean bTurn = true;

		// Neighbours are visited alternately below and above nIdx, with the same diff sequence as
		// loadBuffer.
		while( count < 21000 ) {
			i = nIdx - diff;
			if ( i >= 0 && i <= m_BlockOffsetList.size() - 1 ) {
				TextBlock offset_ = m_BlockOffsetList.get(i);
				count += offset_.m_nCharCount;
				if ( i < m_nBufferBlockStart ) m_nBufferBlockStart = i;
				if ( i > m_nBufferBlockEnd ) m_nBufferBlockEnd = i;

				m_nBufferBlockCount++;
			}
			if ( bTurn ) {
				bTurn = false;
				diff = -diff;
			}
			else {
				bTurn = true;
				diff = -diff + 1;
			}
			if ( m_nBufferBlockCount >= m_BlockOffsetList.size() ) {
				break;
			}
		}

		for ( int j = m_nBufferBlockStart; j <= m_nBufferBlockEnd; j++ ) {
			m_Buffer.append(getBlockTextFromFile ( j ));
		}
		//이렇게 해서 buffer에 loading이 된다. 물론 file에서 읽어온다.

		m_nLoadingBlock = nIdx;
		m_nLoadingBufLen = m_Buffer.length();

		m_bBufferChanged = false;
		m_nChangedBlock = -1;
	}

	/**
	 * Centres a window of at least 21000 characters on block nIdx and makes m_Buffer hold exactly
	 * that window. Pending edits are written back first. Overlapping windows are adjusted in place
	 * so blocks still in the buffer are not read again.
	 */
	public void loadBuffer(int nIdx) {
		if(nIdx > m_BlockOffsetList.size() - 1){			//if the block's index is out of boundary, ignore it,
			return;
		}

		// The flush may rewrite or re-split blocks, so it must run before the neighbour scan reads
		// their counts. replaceFileBufferM leaves m_bBufferChanged true, which sends the code to
		// the full reload below.
		if(m_bBufferChanged)
			replaceFileBufferM(m_Buffer.toString(), m_nBufferBlockStart, m_nBufferBlockEnd);

		int blockStart_idx = nIdx;
		int blockEnd_idx = nIdx;
		int count = 0;

		TextBlock offset_;

		// A negative nIdx makes get throw, and block 0's count is used instead.
		try{
			offset_ = m_BlockOffsetList.get(nIdx);
		}catch(Exception e)	{
			offset_ = m_BlockOffsetList.get(0);
		}

		count += offset_.m_nCharCount;

		int blockCount = 1;

        // diff runs 1, -1, 2, -2, 3, ..., visiting nIdx-1, nIdx+1, nIdx-2, nIdx+2 and so on.
        // Example with 3000-character blocks and nIdx 5: blocks 4, 6, 3, 7, 2, 8 raise count to
        // 21000, giving window 2..8. Indexes off either end are skipped without counting.
        int diff = 1;		//주변의 block 크기를 접지하려 할 때 이 값을 계속 업데이트함
        boolean bTurn = true;
        int newBlockIdx;

        // 현재 시작 idx이 nIdx이고 nIdx크기의 블럭 길이가 count로 저장되어 있다.
        // 이 길이 count가 분석할 pagesize보다 여전히 작다면 주변의 block을 가까운 것부터 번갈아 붙인다.
       	while( count < 21000 ) {
       		newBlockIdx = nIdx - diff;												//가까운 것 부터 하나씩 추가하기 위함
       		if ( newBlockIdx >= 0 && newBlockIdx <= m_BlockOffsetList.size() - 1 ) {//인덱스의 인접 오프셋 블록에 이 블록이 추가됨
       			offset_ = m_BlockOffsetList.get(newBlockIdx);
       			count += offset_.m_nCharCount;
   				blockStart_idx = Math.min(newBlockIdx, blockStart_idx);			//블럭 시작의 최소
   				blockEnd_idx = Math.max(newBlockIdx, blockEnd_idx);					//블럭 마지막의 최대
   				blockCount ++;
      		}
       		if ( bTurn ) {
       			bTurn = false;
       			diff = -diff;
       		}
       		else {
       			bTurn = true;
       			diff = -diff + 1;
       		}

       		// Small documents never reach 21000 characters, so the scan stops once every block is
       		// in the window.
       		if ( blockCount >= m_BlockOffsetList.size() ) {
       			break;
       		}
       	}

       	// After a write-back the old window's indexes and offsets may no longer match the list, so
       	// the buffer is rebuilt from the temp files.
       	if(m_bBufferChanged) {
       		//편집된 경우이므로 이전 버퍼를 지우고 새롭게 읽는다.
			m_Buffer.delete(0, m_Buffer.length());
			m_nBufferBlockStart = blockStart_idx;
			m_nBufferBlockEnd = blockEnd_idx;

			for ( int j = m_nBufferBlockStart; j <= m_nBufferBlockEnd; j++ )
				m_Buffer.append(getBlockTextFromFile ( j ));
      	}
      	else {
      		//m_Buffer가 이미 있어도 새롭게 자를 필요가 없을 경우가 있다...
      		if( blockStart_idx == m_nBufferBlockStart && blockEnd_idx == m_nBufferBlockEnd ){
      			if(m_Buffer.length() == 0)		//하지만 m_Buffer의 길이가 0이라면 한 번 읽어 줘야 한다. 최초 읽기
      			{
      				// 버퍼에 loading한다.
      				for ( int j = blockStart_idx; j <= blockEnd_idx; j++ ){
      					m_Buffer.append(getBlockTextFromFile ( j ));
      				}
      			}
      		}
      		else if ( blockStart_idx > m_nBufferBlockEnd || blockEnd_idx < m_nBufferBlockStart ){
      			m_Buffer.delete(0, m_Buffer.length());
   				m_nBufferBlockStart = blockStart_idx;
				m_nBufferBlockEnd = blockEnd_idx;

				// 버퍼에 loading한다.
				for ( int j = m_nBufferBlockStart; j <= m_nBufferBlockEnd; j++ ){
					m_Buffer.append(getBlockTextFromFile ( j ));
				}
      		}
      		else {
      			// The window starts earlier: the missing front blocks are inserted in order, each
      			// after the previous one, using block counts to step insertPos. If insertPos ever
      			// passes the buffer's end, the text is inserted at 0 instead.
      			if ( blockStart_idx < m_nBufferBlockStart ){
      				// start가 이전보다 앞으로 이동한 경우 앞쪽 블록을 삽입한다.
      				int insertPos = 0;
                   	for ( int j = blockStart_idx; j < m_nBufferBlockStart; j++ ) {
                   		try {

                       		m_Buffer.insert ( insertPos, getBlockTextFromFile ( j ) );

                   		} catch ( StringIndexOutOfBoundsException e) {
                   			m_Buffer.insert ( 0, getBlockTextFromFile ( j ) );
                   		}
                       	insertPos += getBlockCharCount ( j );
                   	}
      			}
       			else if ( blockStart_idx > m_nBufferBlockStart ) {
       				int removeLen = 0;
       				for (int j = m_nBufferBlockStart; j < blockStart_idx; j++ ) {
       					removeLen += getBlockCharCount(j);
       				}
       				if(m_Buffer.length() > 0)
       					m_Buffer.delete(0, removeLen);
       			}
       			else {
       				//if m_Buffer empty
       				if ( m_Buffer.length() == 0 )
       					m_Buffer.append(getBlockTextFromFile ( blockStart_idx ));
       			}
       			// The start is updated before the tail is trimmed, because getBlockOffsetInBuffer
       			// measures from m_nBufferBlockStart. m_nBufferBlockEnd is still the old end, so
       			// blockEnd_idx + 1 lies inside the old window and does not hit that method's
       			// return of 0.
       			m_nBufferBlockStart = blockStart_idx;

       			if ( blockEnd_idx < m_nBufferBlockEnd ) {

       				int endPos = getBlockOffsetInBuffer( blockEnd_idx + 1);
       				try {

           				m_Buffer.delete(endPos, m_Buffer.length());			// 여기서 다 사라진다.

       				}
       				catch ( StringIndexOutOfBoundsException e) {
       					if ( endPos > m_Buffer.length()) {
       						m_Buffer.delete(m_Buffer.length(), endPos);
       					}
       					else
       						m_Buffer.delete(endPos, m_Buffer.length());
       				}
       			}
       			else if ( blockEnd_idx > m_nBufferBlockEnd ) {
       				// The window ends later: the new tail blocks are appended after the last kept
       				// one.
       				for ( int j = m_nBufferBlockEnd+1; j <= blockEnd_idx; j++ ) {
       					m_Buffer.append(getBlockTextFromFile ( j ));
       				}
      			}
       			m_nBufferBlockEnd = blockEnd_idx;
      		}
      	}
        // Resetting m_nLoadingBufLen restarts the 3000-character change count that the edit
        // methods use to trigger the next write-back.
        m_nLoadingBlock = nIdx;		//접근하는 nIdx 블록을 기록한다.
        m_nBufferBlockCount = blockCount;		//최대 blockOffsetlist_size보다는 작을 것이다.
		m_nLoadingBufLen = m_Buffer.length();
		m_bBufferChanged = false;
		m_nChangedBlock = -1;
	}

	/**
	 *  해당 블록 안의 offsetStart ~ offsetEnd 영역의 문자열을 버퍼에서 가져온다.
	 *  블록이 버퍼에 없으면 먼저 로딩한다.
	 *
	 * @param nIdx				block index
	 * @param offsetStart			region begin
	 * @param offsetEnd				region end
	 * @return
	 */
	public String getSubBufferText ( int nIdx, int offsetStart, int offsetEnd )
	{
		String strResult = "";

		if ( m_Buffer.length() == 0 || m_nBufferBlockStart > nIdx || m_nBufferBlockEnd < nIdx ) {
			loadBuffer(nIdx);
		}

		int nOffsetBase = getBlockOffsetInBuffer(nIdx);

		if ( nOffsetBase + offsetStart <= m_Buffer.length() ) {
			if ( (nOffsetBase + offsetEnd) > m_Buffer.length() ) offsetEnd = m_Buffer.length() - nOffsetBase;
			try {
				strResult = m_Buffer.substring(nOffsetBase + offsetStart,nOffsetBase + offsetEnd);
			} catch (StringIndexOutOfBoundsException e ) {
				e.printStackTrace();
			}
		}
		return strResult;
	}

	/**
	 *  cursor current position에 insert 기능을 하기 위함
	 *
	 * @param strBuffer
	 * @param nIdx
	 * @param offset
	 */
	public void insertMemBuffer ( String strBuffer, int nIdx, int offset ) {
		m_bBufferChanged = true;
		m_nChangedBlock = nIdx;		//편집 block의 idx

		int bufferLoadStart = getBlockOffsetInBuffer(nIdx);

		m_Buffer.insert ( bufferLoadStart + offset, strBuffer ) ;

		try {
			TextBlock block_ = m_BlockOffsetList.get(nIdx);
			block_.m_nCharCount += strBuffer.length();

		} catch ( IndexOutOfBoundsException e) {
			return;
		}

		if ( getBufferChangedLen() >= 3000 ) {		// 변경 길이가 커지면 파일에 replace를 실행한다.
			loadBuffer(nIdx);
		}
	}

	/**
	 * 현재 block이 중심이다.
	 *
	 * @param strBuffer			교체할 문자열
	 * @param nIdx				편집하는 블록
	 * @param cursor				select시작의 start position
	 * @param bufferLoadEnd		select의 end position
	 */
	public void replaceMemBuffer ( String strBuffer, int nIdx, int cursor, int bufferLoadEnd ) {
		m_bBufferChanged = true;		//이 포인터가 업데이트 되면 파일 수정 처리를 한다.
		m_nChangedBlock = nIdx;

		int bufferLoadStart = getBlockOffsetInBuffer(nIdx);

		m_Buffer.replace(bufferLoadStart + cursor, bufferLoadStart + bufferLoadEnd, strBuffer);

		if ( m_BlockOffsetList.size() == 0 ) {
			TextBlock block = new TextBlock();
			m_BlockOffsetList.add(block);
		}

		try {
			TextBlock block_ = m_BlockOffsetList.get(nIdx);
			int charCount = block_.m_nCharCount;
			charCount += strBuffer.length() - ( bufferLoadEnd - cursor );//현재 교체할 buffer와 부분 삭제 분 크기를 더한다.
			block_.m_nCharCount = charCount;

		} catch ( IndexOutOfBoundsException e) {
			return;
		}

		if ( getBufferChangedLen() >= 3000 )		// 변경 길이가 커지면 파일에 replace를 실행한다.
			loadBuffer(nIdx);
	}

	/**
	 * 블록 수가 적으면 파일 전체를 다시 나누고, 많으면 편집 영역만 새 임시 파일에 기록한다.
	 *
	 * @param strBuf					내용 String
	 * @param m_nBufferBlockStart			block start index
	 * @param m_nBufferBlockEnd			block end index
	 */
	public void replaceFileBufferM ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {

		if ( m_BlockOffsetList.size() <= 7 ) {
			replaceFileBuffer(strBuf,m_nBufferBlockStart,m_nBufferBlockEnd);
		}
		else {
			replaceFileBuffer2(strBuf,m_nBufferBlockStart,m_nBufferBlockEnd);
		}
	}

	/**
	 * 수정 시작 블록부터 buffer를 이용하여 파일을 다시 쓰고 블록을 다시 나눈다.
	 */
	public void replaceFileBuffer ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			replaceFileBuffer_memory(strBuf, m_nBufferBlockStart, m_nBufferBlockEnd);
		} else {
			replaceFileBuffer_file(strBuf, m_nBufferBlockStart, m_nBufferBlockEnd);
		}
	}

	/**
	 * Treats the window's first start offset and last end offset as positions in file 0. The bytes
	 * after the window are moved to PATH_TEXTBUFFER_TEMP, file 0 is truncated at the window start,
	 * the window text is written, and the saved tail is appended. Every block from the window
	 * start on is then re-split from file 0.
	 */
	public void replaceFileBuffer_memory ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {
		TextBlock offset_;
		int destinationChannel = 0, sourceChannel_ = 0;
		try {
			//(1) 파일 열어서 PATH_TEXTBUFF 열고
			destinationChannel = mInterface.IOpenMFile(PATH_TEXTBUFFER, "r");

			// File 0 is created when it cannot be opened for reading.
			if(destinationChannel == 0)
			{
				destinationChannel	= mInterface.IOpenMFile(PATH_TEXTBUFFER, "w");
			}

			sourceChannel_ = mInterface.IOpenMFile(PATH_TEXTBUFFER_TEMP, "w");

			int off;

			try {
				offset_ = m_BlockOffsetList.get(m_nBufferBlockStart);
			}
			catch ( IndexOutOfBoundsException e ) {
				return;
			}

			int m_nStartOffset = offset_.m_nStartOffset;

				// An end index past the list means the tail starts at the file's end and is empty.
				if ( m_nBufferBlockEnd >= m_BlockOffsetList.size() )			//m_nBufferEnd가 m_BlockOffsetList.size()의 범위를 넘어서는 경우
					off = mInterface.IGetLengthMFile(destinationChannel);
				else {
					offset_ = m_BlockOffsetList.get(m_nBufferBlockEnd);
					off = offset_.m_nEndOffset;
				}

				// 편집 영역 이후의 내용을 임시 파일로 옮긴다.
				mInterface.ITransferToMFile(destinationChannel, off, mInterface.IGetLengthMFile(destinationChannel) - off, sourceChannel_);

				// Truncating at the window start drops the old window and tail bytes; the tail is
				// already saved in the temp file.
				mInterface.ITruncateMFile(destinationChannel, m_nStartOffset);

				mInterface.ISeekMFile(destinationChannel, m_nStartOffset, 0);

				byte[] byBuf = strBuf.getBytes(m_strLoadingEncoding);
				mInterface.IWriteMFile(destinationChannel, byBuf, byBuf.length);

				// 임시 파일에 옮겨둔 나머지 내용을 다시 붙인다.
				mInterface.ITransferFromMFile(destinationChannel, sourceChannel_, mInterface.IGetLengthMFile(destinationChannel), mInterface.IGetLengthMFile(sourceChannel_));

				//스트링 블록 다시 처리 부분
	            int blockReadLen = 0;

	            // The bytes before this offset are untouched, so the blocks before the window keep
	            // their entries and offsets.
	            int b_off = m_BlockOffsetList.get(m_nBufferBlockStart).m_nStartOffset;

	            mInterface.ISeekMFile(destinationChannel, b_off, 0);

	            // Entries are removed from the end down to the window start, and the loop below
	            // re-adds them from the rewritten bytes.
	            for ( int i = m_BlockOffsetList.size() - 1; i >= m_nBufferBlockStart; i-- )
	            	m_BlockOffsetList.remove(i);

	            // Only the re-split blocks are counted here; getTotalTextLen recomputes the full
	            // sum from the list.
	            m_nTotalTextLen = 0;

	            byte[] byByte = new byte[12000];

	        	while( blockReadLen >= 0 ) {	//-1 이면 파일의 끝

	        		blockReadLen = mInterface.IReadMFile(destinationChannel, byByte);

	        		if ( blockReadLen > 0 ) {
    	            	String str = new String ( byByte, 0, blockReadLen, m_strLoadingEncoding);

	        			// Each new block starts at the previous entry's end offset, so ranges stay
	        			// contiguous, and all new entries are in file 0. Example: kept blocks
	        			// ending at byte 6000 and a 12000-byte single-byte chunk give a block from
	        			// 6000 to 6000 + SIZE_BLOCK, and reading resumes at its end.
	        			if ( str.length() > SIZE_BLOCK ) {
	        				int offset_start, offset_end;
	        				String strSub = str.substring(0, SIZE_BLOCK);
	        				byte[] bySub = strSub.getBytes(m_strLoadingEncoding);

	        				offset_start = 0;
	        				if ( m_BlockOffsetList.size() > 0 )
	        					offset_start = m_BlockOffsetList.get(m_BlockOffsetList.size()-1).m_nEndOffset;
	        				offset_end = offset_start + bySub.length;

		              	TextBlock blockOffset = new TextBlock();
		              	blockOffset.m_nStartOffset = offset_start;
		              	blockOffset.m_nEndOffset = offset_end;
		              	blockOffset.m_nFileNum = 0;
		              	blockOffset.m_nCharCount = SIZE_BLOCK;
          					m_BlockOffsetList.add(blockOffset);

          					mInterface.ISeekMFile(destinationChannel, blockOffset.m_nEndOffset, 0);
	        			m_nTotalTextLen += SIZE_BLOCK;
	        			} else {
		                		m_nLastBlockLen = str.length();
		                		int startOffset = 0;
	                		if ( m_BlockOffsetList.size() > 0 )
	                			startOffset = m_BlockOffsetList.get(m_BlockOffsetList.size() - 1).m_nEndOffset;

					      	TextBlock blockOffset = new TextBlock();
				        		blockOffset.m_nStartOffset = startOffset;
				        		// A chunk within SIZE_BLOCK characters becomes one block whose
				        		// byte length is the bytes read.
				        		blockOffset.m_nEndOffset = startOffset + blockReadLen;
		          			blockOffset.m_nFileNum = 0;
		          			blockOffset.m_nCharCount = m_nLastBlockLen;
				        		m_BlockOffsetList.add(blockOffset);

	        					m_nTotalTextLen += m_nLastBlockLen;
	        			}
	        		} else
		                	break;		//파일의 끝
	        	}

                if ( m_BlockOffsetList.size() == 0 ) {
                	TextBlock blockOffset = new TextBlock();
                	m_BlockOffsetList.add(blockOffset);
                }

                mInterface.ICloseMFile(destinationChannel);
                mInterface.ICloseMFile(sourceChannel_);
                mInterface.IRemoveMFile(PATH_TEXTBUFFER_TEMP);
		} catch (IOException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Same rewrite and re-split as the memory variant, done with FileChannel transfers on file 0
	 * and PATH_TEXTBUFFER_TEMP.
	 */
	public void replaceFileBuffer_file ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {

        FileChannel destinationChannel = null;
        FileChannel sourceChannel_ = null;

        RandomAccessFile destinationChannelFile = null;
        RandomAccessFile sourceChannelFile = null;

        try {
			//(1) 파일 열어서 PATH_TEXTBUFF 열고
			File destinationFile = new File(PATH_TEXTBUFFER);
			File sourceFile_ = new File(PATH_TEXTBUFFER_TEMP);

			destinationChannelFile = new RandomAccessFile(destinationFile,"rw");
			sourceChannelFile = new RandomAccessFile(sourceFile_,"rw");

			destinationChannel = destinationChannelFile.getChannel();
			sourceChannel_ = sourceChannelFile.getChannel();

			TextBlock offset_;
			int off;

			try {
				offset_ = m_BlockOffsetList.get(m_nBufferBlockStart);
			}
			catch ( IndexOutOfBoundsException e ) {
				return;
			}
			int m_nStartOffset = offset_.m_nStartOffset;

			if ( m_nBufferBlockEnd >= m_BlockOffsetList.size() ) {
				off = (int) destinationChannel.size();
			}
			else {
				offset_ = m_BlockOffsetList.get(m_nBufferBlockEnd);
				off = offset_.m_nEndOffset;
			}

			// transferTo 실패 시 채널을 닫고 종료한다.
			try {
				// If the tail cannot be copied, the method returns before truncating, so file 0
				// and the list stay as they were.
				destinationChannel.transferTo(off, destinationChannel.size()-off, sourceChannel_);
			} catch (Exception ex) {
				destinationChannel.close();
				sourceChannel_.close();

				destinationChannelFile.close();
				sourceChannelFile.close();

				return;
			}

			destinationChannel.truncate(m_nStartOffset);

			destinationChannel.position(m_nStartOffset);	//시작블럭의 m_nStartOffset로 위치 지정

			ByteBuffer bb = ByteBuffer.allocateDirect(strBuf.getBytes(m_strLoadingEncoding).length);
			bb.put(strBuf.getBytes(m_strLoadingEncoding));
			bb.flip();
			destinationChannel.write(bb);

			// 임시 파일에 옮겨둔 나머지 내용을 다시 붙인다.
			destinationChannel.transferFrom( sourceChannel_.position(0),destinationChannel.size(),sourceChannel_.size() );

			//스트링 블록 다시 처리 부분
            int blockReadLen = 0;

            ByteBuffer bb2 = ByteBuffer.allocateDirect(12000);

            TextBlock offsetList_ = m_BlockOffsetList.get(m_nBufferBlockStart);
            destinationChannel.position(offsetList_.m_nStartOffset);

            for ( int i = m_BlockOffsetList.size() - 1; i >= m_nBufferBlockStart; i-- )
            	m_BlockOffsetList.remove(i);

            m_nTotalTextLen = 0;
        	while( blockReadLen >= 0 ) {	//-1 이면 파일의 끝
        		bb2.rewind();
        		blockReadLen = destinationChannel.read(bb2);

        		// As in the loader, a read of 0 bytes adds an empty block; only -1 ends the loop.
        		if ( blockReadLen >= 0 ) {
        			byte[] b = new byte[blockReadLen];
        			bb2.rewind();
        			bb2.get(b);

        			String str = new String(b,m_strLoadingEncoding);
        			bb2.clear();

        			if ( str.length() > SIZE_BLOCK ) {
        				String strSub = str.substring(0, SIZE_BLOCK);
        				byte[] bySub = strSub.getBytes(m_strLoadingEncoding);

        				int offset_start, offset_end;
        				offset_start = 0;
        				if ( m_BlockOffsetList.size() > 0 )
        					offset_start = m_BlockOffsetList.get(m_BlockOffsetList.size()-1).m_nEndOffset;
        				offset_end = offset_start + bySub.length;

	              	TextBlock blockOffset = new TextBlock();
	              	blockOffset.m_nStartOffset = offset_start;
	              	blockOffset.m_nEndOffset = offset_end;
	              	blockOffset.m_nFileNum = 0;
	              	blockOffset.m_nCharCount = SIZE_BLOCK;
      					m_BlockOffsetList.add(blockOffset);

      					destinationChannel.position(blockOffset.m_nEndOffset);

						m_nTotalTextLen += SIZE_BLOCK;
        			} else {
			                m_nLastBlockLen = str.length();
			                int startOffset = 0;
        				if ( m_BlockOffsetList.size() > 0 )
        					startOffset = m_BlockOffsetList.get(m_BlockOffsetList.size() - 1).m_nEndOffset;

        				TextBlock blockOffset = new TextBlock();
	        			blockOffset.m_nStartOffset = startOffset;
	        			blockOffset.m_nEndOffset = startOffset + blockReadLen;
	        			blockOffset.m_nFileNum = 0;
	        			blockOffset.m_nCharCount = m_nLastBlockLen;
	        			m_BlockOffsetList.add(blockOffset);

        				m_nTotalTextLen += m_nLastBlockLen;
        			}
        		} else
	                	break;		//파일의 끝
        	}

            if ( m_BlockOffsetList.size() == 0 ) {
            	TextBlock bl = new TextBlock();
            	m_BlockOffsetList.add(bl);
            }

            destinationChannel.close();
            sourceChannel_.close();

            destinationChannelFile.close();
            sourceChannelFile.close();

            // The tail copy is no longer needed once it has been appended.
            sourceFile_.delete();

		} catch (IOException e) {
            e.printStackTrace();
        }
		finally {
			try {
				if ( destinationChannel != null ) {
					destinationChannel.close();
				}
        			if ( sourceChannel_ != null ) {
        				sourceChannel_.close();
        			}
	    			if ( destinationChannelFile != null ) {
	    				destinationChannelFile.close();
	    			}
	    			if ( sourceChannelFile != null ) {
	    				sourceChannelFile.close();
	    			}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Takes the edited block's text from strBuf, starting at its buffer offset with its count plus
	 * the window's length change as length. Beyond 4500 characters the text is split into two
	 * blocks; at 0 or below the block entry is dropped; otherwise it is merged with a neighbour or
	 * rewritten alone. Example: setGap 2000 with 3000-character neighbours fails both merge tests,
	 * so the text is rewritten as one 2000-character block.
	 */
	public  void replaceFileBuffer1 ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {

		int start = getBlockOffsetInBuffer(m_nChangedBlock);

		TextBlock offset_;
		offset_ = m_BlockOffsetList.get(m_nChangedBlock);

		// 편집된 블록의 현재 길이 = 원래 길이 + 버퍼 길이 변화
		int setGap = offset_.m_nCharCount + (m_Buffer.length() - m_nLoadingBufLen);

		String tmp = strBuf.substring(start, start+setGap);

		if ( Math.abs(setGap) >= 4500.0 )	//이 이상 더 커진 경우
			processBlockChange(m_nChangedBlock,tmp,true);
		else {

			if ( setGap <= 0 ) {
				m_BlockOffsetList.remove(m_nChangedBlock);
			}
			else {
				int ret = checkMergeBlock ( m_nChangedBlock, setGap );
				if ( ret >= 0 ) {

					// When the merged text reaches 4500 characters, the neighbour's text is joined
					// in document order and processBlockMerge splits it into two blocks.
					if ( setGap + getBlockCharCount(ret) >= 4500.0 ) {

						String tmp2 = getBlockTextFromFile(ret);
						String merged;

						if (m_nChangedBlock > ret) merged = tmp2 + tmp;			//파일에서 읽어온 블록과 현재까지 편집한 문자열을 합친다.
						else merged = tmp + tmp2;

						processBlockMerge (m_nChangedBlock,merged,true,ret);
					}
					else {
						processBlockMerge (m_nChangedBlock, tmp, false, ret);
					}
				}
				else
					processBlockChange(m_nChangedBlock,tmp,false);
			}
		}
	}

	/**
	 * 편집 영역의 블록들을 지우고 새 임시 파일에 블록 단위로 나누어 기록한다.
	 */
	public void replaceFileBuffer2 ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			replaceFileBuffer2_memory(strBuf, m_nBufferBlockStart, m_nBufferBlockEnd);
		} else {
			replaceFileBuffer2_file(strBuf, m_nBufferBlockStart, m_nBufferBlockEnd);
		}
	}

	/**
	 * Replaces the window's block entries with new blocks written to a fresh temp file. With a
	 * SIZE_BLOCK of 3000, 7000 characters give a remainder of 1000, under 1500, so blockNum drops
	 * to 1: one 3000-character block plus one of 4000. 8000 characters give two full blocks plus
	 * 2000. An empty strBuf removes the window's blocks and adds none.
	 */
	public void replaceFileBuffer2_memory ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {
		try {
			int length = strBuf.length();
			int blockNum = length / SIZE_BLOCK;
			int remain = length % SIZE_BLOCK;
			if ( remain > 0 && remain < 1500.0 )		// 짧은 나머지는 마지막 블록에 붙인다.
				blockNum--;

			// Removing at the same index each time shifts later entries down, so this drops
			// start..end in order and stops early if the list runs out.
			for ( int i = m_nBufferBlockStart; i <= m_nBufferBlockEnd; i++ ) {
				try {
					m_BlockOffsetList.remove(m_nBufferBlockStart);
				} catch ( IndexOutOfBoundsException e ) {
					break;
				}
			}

			// Every new entry carries this file number and their byte offsets start from 0 in that
			// file.
			++m_nTempFileCount;

			int blockDestination = mInterface.IOpenMFile(PATH_TEXTBUFFER + m_nTempFileCount, "w");

			int writePos = 0;
			int charEnd = 0;
			int idx;
			for ( idx = m_nBufferBlockStart; idx < m_nBufferBlockStart + blockNum; idx++ ) {
				int charStart = (idx - m_nBufferBlockStart) * SIZE_BLOCK;
				charEnd = charStart + SIZE_BLOCK;
				byte[] by = strBuf.substring(charStart, charEnd).getBytes(m_strLoadingEncoding);

				TextBlock offset = new TextBlock(m_nTempFileCount, writePos, by.length + writePos, SIZE_BLOCK);
				// Inserting at idx keeps the new blocks in the window's place, ahead of the blocks
				// that followed it.
				m_BlockOffsetList.add(idx, offset);

				mInterface.IWriteMFile(blockDestination, by, by.length);
				// writePos follows the end offset so the next block's range starts where this
				// one's bytes end.
				mInterface.ISeekMFile(blockDestination, offset.m_nEndOffset, 0);
				writePos = offset.m_nEndOffset;
			}

			// The remainder, including a short one absorbed from the last full block, becomes the
			// final block at the next index.
			if ( remain != 0 ) {
				String str = strBuf.substring(charEnd, strBuf.length());
				byte[] by = str.getBytes(m_strLoadingEncoding);

				TextBlock offset = new TextBlock(m_nTempFileCount, writePos, by.length + writePos, str.length());
				m_BlockOffsetList.add(idx, offset);

				mInterface.IWriteMFile(blockDestination, by, by.length);
			}

			mInterface.ICloseMFile(blockDestination);
		} catch (IOException e) {
            e.printStackTrace();
		}
	}

	/**
	 * Same split as the memory variant, written through a FileChannel to PATH_TEXTBUFFER plus the
	 * new file number.
	 */
	public void replaceFileBuffer2_file ( String strBuf, int m_nBufferBlockStart, int m_nBufferBlockEnd ) {
        FileChannel blockDestinationChannel = null;
        RandomAccessFile blockDestinationChannelFile = null;

		try {
			int length = strBuf.length();
			int blockNum = length / SIZE_BLOCK;
			int remain = length % SIZE_BLOCK;
			if ( remain > 0 && remain < 1500.0 )		// 짧은 나머지는 마지막 블록에 붙인다.
				blockNum--;

			for ( int i = m_nBufferBlockStart; i <= m_nBufferBlockEnd; i++ ) {
				try {
					m_BlockOffsetList.remove(m_nBufferBlockStart);
				} catch ( IndexOutOfBoundsException e ) {
					break;
				}
			}

			++m_nTempFileCount;

	        File blockDestinationFile = new File(PATH_TEXTBUFFER+m_nTempFileCount);
			blockDestinationChannelFile = new RandomAccessFile(blockDestinationFile,"rw");
			blockDestinationChannel = blockDestinationChannelFile.getChannel();

			int writePos = 0;
			int charEnd = 0;
			int idx;
			for ( idx = m_nBufferBlockStart; idx < m_nBufferBlockStart + blockNum; idx++ ) {
				int charStart = (idx - m_nBufferBlockStart) * SIZE_BLOCK;
				charEnd = charStart + SIZE_BLOCK;
				String str = strBuf.substring(charStart, charEnd);
				int byLen = str.getBytes(m_strLoadingEncoding).length;

				TextBlock offset = new TextBlock(m_nTempFileCount, writePos, writePos + byLen, SIZE_BLOCK);
				m_BlockOffsetList.add(idx, offset);

				ByteBuffer bb = ByteBuffer.allocateDirect(byLen);
				bb.put(str.getBytes(m_strLoadingEncoding));
				bb.flip();
				blockDestinationChannel.write(bb);

				blockDestinationChannel.position(offset.m_nEndOffset);
				writePos = offset.m_nEndOffset;
			}

			if ( remain != 0 ) {
				String str = strBuf.substring(charEnd, strBuf.length());
				int byLen = str.getBytes(m_strLoadingEncoding).length;

				TextBlock offset = new TextBlock(m_nTempFileCount, writePos, writePos + byLen, str.length());
				m_BlockOffsetList.add(idx, offset);

				ByteBuffer bb = ByteBuffer.allocateDirect(byLen);
				bb.put(str.getBytes(m_strLoadingEncoding));
				bb.flip();
				blockDestinationChannel.write(bb);
			}

			blockDestinationChannel.close();
			blockDestinationChannelFile.close();
		} catch (IOException e) {
            e.printStackTrace();
		}
		finally {
			try {
				if ( blockDestinationChannel != null ) {
					blockDestinationChannel.close();
				}
				if ( blockDestinationChannelFile != null ) {
					blockDestinationChannelFile.close();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 편집된 블록과 인접 블록을 합쳐 새 임시 파일에 기록한다.
	 * bMerge가 true이면 합친 내용을 두 블록으로 나눈다.
	 *
	 * @param nIdx
	 * @param str
	 * @param bMerge
	 * @param nTarget
	 */
	public void processBlockMerge( int nIdx, String str, boolean bMerge, int nTarget ) {
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			processBlockMerge_memory(nIdx, str, bMerge, nTarget);
		} else {
			processBlockMerge_file(nIdx, str, bMerge, nTarget);
		}
	}

	/**
	 * Replaces blocks nIdx and nIdx + 1 after lowering nIdx to the smaller of nIdx and nTarget,
	 * which only matches the merged pair when nTarget is an adjacent index. With bMerge, str's
	 * first SIZE_BLOCK characters and the rest become two blocks; without it, str alone becomes
	 * one block.
	 */
	public void processBlockMerge_memory ( int nIdx, String str, boolean bMerge, int nTarget ) {
		int blockDestination = 0;

		try {
			++m_nTempFileCount;

			String fileName = PATH_TEXTBUFFER + m_nTempFileCount;
			int fileNumInx = m_nTempFileCount;
			blockDestination = mInterface.IOpenMFile(fileName, "w");

			int length = 0;

			if ( nIdx >= nTarget ) nIdx  = nTarget;
			if ( bMerge )
				length = SIZE_BLOCK;
			else
				length = str.length();

			// The higher index is removed first so nIdx still points at the other block.
			m_BlockOffsetList.remove(nIdx+1);
			m_BlockOffsetList.remove(nIdx);

			byte[] by = str.substring(0, length).getBytes(m_strLoadingEncoding);

			TextBlock offset = new TextBlock(fileNumInx, 0, by.length, length);
			m_BlockOffsetList.add(nIdx, offset);

			mInterface.IWriteMFile(blockDestination, by, by.length);

			mInterface.ISeekMFile(blockDestination, offset.m_nEndOffset, 0);

			if ( bMerge ) {	//writePostion 값이 변경됨
				String str2 = str.substring(length, str.length());

				byte[] by2 = str2.getBytes(m_strLoadingEncoding);
				TextBlock offset2 = new TextBlock(fileNumInx, offset.m_nEndOffset, offset.m_nEndOffset+by2.length, str2.length());
				m_BlockOffsetList.add(nIdx+1, offset2);

				mInterface.IWriteMFile(blockDestination, by2, by2.length);
			}

			mInterface.ICloseMFile(blockDestination);

		} catch (IOException e) {
            e.printStackTrace();
		}
	}

	/**
	 * @param nIdx
	 * @param str
	 * @param bMerge
	 * @param nTarget
	 */
	public void processBlockMerge_file ( int nIdx, String str, boolean bMerge, int nTarget ) {
        FileChannel blockDestinationChannel = null;
        RandomAccessFile blockDestinationChannelFile = null;

		try {
			++m_nTempFileCount;

	        File blockDestinationFile = new File(PATH_TEXTBUFFER+m_nTempFileCount);

			blockDestinationChannelFile = new RandomAccessFile(blockDestinationFile,"rw");
			blockDestinationChannel = blockDestinationChannelFile.getChannel();

			int length = 0;

			if ( nIdx >= nTarget ) nIdx  = nTarget;

			if ( bMerge )
				length = SIZE_BLOCK;
			else
				length = str.length();

			m_BlockOffsetList.remove(nIdx+1);		//String의 크기(글자)가 변하여 수정한다면 m_Blockoffsetlist 를 바꿔 줘야 한다.
			m_BlockOffsetList.remove(nIdx);

			String str2 = str.substring(0, length);

			byte[] by = str2.getBytes(m_strLoadingEncoding);
			int byLen = by.length;

			TextBlock offset = new TextBlock(m_nTempFileCount, 0, by.length, length);
			m_BlockOffsetList.add(nIdx,offset);

			ByteBuffer bb = ByteBuffer.allocateDirect(byLen);
			bb.put(str2.getBytes(m_strLoadingEncoding));
			bb.flip();
			blockDestinationChannel.write(bb);

			blockDestinationChannel.position(offset.m_nEndOffset);

			if ( bMerge ) {	//writePostion 값이 변경됨
				str2 = str.substring(length, str.length());

				by = str2.getBytes(m_strLoadingEncoding);
				byLen = by.length;

				TextBlock offset2 = new TextBlock(m_nTempFileCount, offset.m_nEndOffset, offset.m_nEndOffset+byLen, str2.length());
				m_BlockOffsetList.add(nIdx+1, offset2);

				bb = ByteBuffer.allocateDirect(byLen);
				bb.put(str2.getBytes(m_strLoadingEncoding));
				bb.flip();
				blockDestinationChannel.write(bb);
			}
			blockDestinationChannel.close();
			blockDestinationChannelFile.close();
		} catch (IOException e) {
            e.printStackTrace();
		}
		finally {
			try {
				if ( blockDestinationChannelFile != null ) {
					blockDestinationChannelFile.close();
				}
	    			if ( blockDestinationChannel != null ) {
	    				blockDestinationChannel.close();
	    			}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 편집된 블록과 합칠 인접 블록의 index를 구한다.
	 * 합칠 블록이 없으면 -1을 반환한다.
	 *
	 * @param nIdx			편집된 블록
	 * @param len			편집된 블록의 길이
	 * @return				합칠 블록의 index
	 */
	public int checkMergeBlock( int nIdx, int len ) {

		boolean bTurn = false;				// 1. -1 2. 1 순서로 처리를 수행한다.

		int idx_range = -1;
		bTurn = false;

		// 중간에 있으면 idx-1을 체크하고 이 곳을 참조하여 처리
		// 맨 앞이면 +1을 체크 왼쪽 비교에 이용하기 위함
		// 맨 뒤이면 -1을 체크 오른쪽 체크 이용하기 위함
		if ( nIdx > 0 && nIdx < m_BlockOffsetList.size()-1 ) {
	       	if ( getBlockCharCount(nIdx-1) + len < 4500.0 ) {
	       		bTurn = true;					//왼쪽
	       		idx_range = nIdx-1;
	       	}

           	if ( !bTurn && getBlockCharCount(nIdx+1) + len < 4500.0 ) {
           		bTurn = true;
           		idx_range = nIdx+1;
           	}
		}
		else {
			if ( nIdx == 0 ) {
				if ( getBlockCharCount(nIdx+1) + len < 4500.0 ) {
					bTurn = true;
					idx_range = nIdx+1;
				}
			}
			else {		// nIdx == m_BlockOffsetList.size()-1
				if ( getBlockCharCount(nIdx-1) + len < 4500.0 ) {
					bTurn = true;
					idx_range = nIdx-1;
				}
			}
		}

		if ( !bTurn && len < 1500.0 ) {
			if ( m_BlockOffsetList.size() > 1 ) {
				if ( nIdx > 0 && nIdx < m_BlockOffsetList.size()-1 ) {
					idx_range = nIdx-1;
				}
				else {
					if ( nIdx == 0 )
						idx_range = nIdx+1;
					else
						idx_range = nIdx-1;
				}
			}
		}

		return idx_range;
	}

	/**
	 * 블럭의 변화가 생겼다면 processBlockChange(...)를 이용한다.
	 *
	 * 편집된 부분을 나누고 처리한다.
	 * bMerge를 통해서 상태 변화가 있음을 알 수 있음
	 * 1. 길이변화만으로 처리가 가능할 경우
	 * 2. 3000자 만큼 나눈 경우
	 *
	 * @param nIdx
	 * @param str
	 * @param bMerge
	 */
	public void processBlockChange ( int nIdx, String str, boolean bMerge ) {
		if(InterfaceManager.getInstance().isMemoryOpen()) {
			processBlockChange_memory(nIdx, str, bMerge);
		} else {
			processBlockChange_file(nIdx, str, bMerge);
		}
	}

	/**
	 * Replaces block nIdx with str written to a new temp file. With bMerge, str must hold at least
	 * SIZE_BLOCK characters, or substring throws; its first SIZE_BLOCK characters and the rest
	 * then become blocks nIdx and nIdx + 1.
	 */
	public void processBlockChange_memory( int nIdx, String str, boolean bMerge ) {
		int blockDestination = 0;

		try {
			++m_nTempFileCount;

			String fileName = PATH_TEXTBUFFER + m_nTempFileCount;
			int fileNumInx = m_nTempFileCount;
			blockDestination = mInterface.IOpenMFile(fileName, "w");

			int length = 0;
			if ( bMerge )
				length = SIZE_BLOCK;
			else
				length = str.length();

			byte[] by = str.substring(0, length).getBytes(m_strLoadingEncoding);

			TextBlock offset = new TextBlock(fileNumInx, 0, by.length, length);

			m_BlockOffsetList.remove(nIdx);
			m_BlockOffsetList.add(nIdx, offset);
			mInterface.IWriteMFile(blockDestination, by, by.length);

			mInterface.ISeekMFile(blockDestination, offset.m_nEndOffset, 0);

			if ( bMerge ) {	//writePostion 값이 변경됨
				String str2 = str.substring(length, str.length());
				byte[] by2 = str2.getBytes(m_strLoadingEncoding);

				TextBlock offset2 = new TextBlock(fileNumInx, offset.m_nEndOffset, offset.m_nEndOffset+by2.length, str2.length());
				m_BlockOffsetList.add(nIdx+1, offset2);

				mInterface.IWriteMFile(blockDestination, by2, by2.length);
			}
			mInterface.ICloseMFile(blockDestination);
		} catch (IOException e) {
            e.printStackTrace();
		}
	}

	/**
	 * Same replacement as processBlockChange_memory, written through a FileChannel.
	 */
	public void processBlockChange_file ( int nIdx, String str, boolean bMerge ) {
        FileChannel blockDestinationChannel = null;
        RandomAccessFile blockDestinationChannelFile = null;

		try {
			++m_nTempFileCount;

	        File blockDestinationFile = new File(PATH_TEXTBUFFER+m_nTempFileCount);
			blockDestinationChannelFile = new RandomAccessFile(blockDestinationFile,"rw");
			blockDestinationChannel = blockDestinationChannelFile.getChannel();

			int length = 0;
			if ( bMerge )
				length = SIZE_BLOCK;
			else
				length = str.length();

			String str2 = str.substring(0, length);
			byte[] by = str2.getBytes(m_strLoadingEncoding);
			int byLen = by.length;

			TextBlock offset = new TextBlock(m_nTempFileCount, 0, by.length, length);

			m_BlockOffsetList.remove(nIdx);
			m_BlockOffsetList.add(nIdx,offset);
			ByteBuffer bb = ByteBuffer.allocateDirect(byLen);
			bb.put(str2.getBytes(m_strLoadingEncoding));
			bb.flip();
			blockDestinationChannel.write(bb);

			blockDestinationChannel.position(offset.m_nEndOffset);

			if ( bMerge ) {	//writePostion 값이 변경됨
				str2 = str.substring(length, str.length());
				by = str2.getBytes(m_strLoadingEncoding);
				byLen = by.length;

				TextBlock offset2 = new TextBlock(m_nTempFileCount, offset.m_nEndOffset, offset.m_nEndOffset+byLen, str2.length());
				m_BlockOffsetList.add(nIdx+1, offset2);

				bb = ByteBuffer.allocateDirect(byLen);
				bb.put(str2.getBytes(m_strLoadingEncoding));
				bb.flip();
				blockDestinationChannel.write(bb);
			}
			blockDestinationChannel.close();
			blockDestinationChannelFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				if ( blockDestinationChannelFile != null ) {
					blockDestinationChannelFile.close();
				}
				if ( blockDestinationChannel != null ) {
					blockDestinationChannel.close();
				}
				}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 버퍼에서 해당 영역을 삭제하고 블록의 문자 수를 갱신한다.
	 * 삭제 영역은 다음 block까지 걸칠 수 있다.
	 *
	 * @param nIdx
	 * @param offsetStart
	 * @param offsetEnd
	 */

	public void deleteMemBuffer ( int nIdx, int offsetStart, int offsetEnd ) {
		m_bBufferChanged = true;

		int bufferLoadStart = getBlockOffsetInBuffer(nIdx);
		int blockChar = getBlockCharCount(nIdx);

		try {
			m_Buffer.delete(bufferLoadStart + offsetStart, bufferLoadStart + offsetEnd);

			if ( offsetStart >= blockChar ) {
				TextBlock block = m_BlockOffsetList.get(nIdx+1);
				int newCount = block.m_nCharCount -= (offsetEnd - offsetStart);
				m_BlockOffsetList.get(nIdx+1).m_nCharCount = newCount;
			}
			else {
				if ( offsetEnd <= blockChar ) {				//삭제되는 텍스트가 현재 블록 내에 있다면
					int newCount = m_BlockOffsetList.get(nIdx).m_nCharCount -= (offsetEnd - offsetStart);
					m_BlockOffsetList.get(nIdx).m_nCharCount = newCount;
				}
				else {
					int newCount = m_BlockOffsetList.get(nIdx).m_nCharCount -= (blockChar - offsetStart);
					m_BlockOffsetList.get(nIdx).m_nCharCount = newCount;

					newCount = m_BlockOffsetList.get(nIdx+1).m_nCharCount -= (offsetEnd - blockChar);
					m_BlockOffsetList.get(nIdx+1).m_nCharCount = newCount;
				}
			}
		} catch (IndexOutOfBoundsException e) {
			return;
		}

		// Same 3000-character write-back trigger as the insert and replace methods.
		if ( getBufferChangedLen() >= 3000 )
			loadBuffer(nIdx);
	}

	/**
	 * 현재 블록의 수를 넘겨 준다.
	 *
	 * @return			block 갯수
	 */
	public int getBlockCount () {
		return m_BlockOffsetList.size();
	}

	/**
	 * 새로운 encoding을 넣어준다.
	 *
	 * @param strLoadingEncoding	현재 파일의 인코딩
	 */
	public void setLoadingEncoding ( String strLoadingEncoding ) {
		m_strLoadingEncoding = strLoadingEncoding;
	}

	/**
	 * 마지막 block의 크기를 가져온다.
	 *
	 * @param bBuffer				편집된 버퍼를 먼저 반영할 것인지 여부
	 * @return						마지막 블록 크기(읽어들인 파일의 String 길이)
	 */
	public int getLastBlockLen ( boolean bBuffer ) {
		if (m_bBufferChanged && bBuffer)
			loadBuffer(m_nLoadingBlock);
		m_nLastBlockLen = m_BlockOffsetList.get(m_BlockOffsetList.size()-1).m_nCharCount;
		return m_nLastBlockLen;
	}

	/**
	 * 수정이 일어났는지 알려준다.
	 *
	 * @return				수정 여부
	 */
	public boolean getBufferChanged () {
		return m_bBufferChanged;
	}

	/**
	 * 편집이 일어나서 변화한 m_Buffer의 길이와 loading한 시점의 m_Buffer의 길이를 비교하여 반환한다.
	 *
	 * @return				|(현재 메인버퍼의 길이) - (로딩했을 당시의 버퍼의 길이)|
	 */
	public int getBufferChangedLen () {
		return Math.abs(m_Buffer.length() - m_nLoadingBufLen);
	}

	/**
	 * 새로 생성된 파일이면 true 새로가 아닌 파일을 열어 편집한다면 false를 준다.
	 *
	 * @param bFlag	boolean
	 */
	public void setIsNewFile ( boolean bFlag ) {
		m_bIsNewFile = bFlag;
	}

	/**
	 * 새로 생성된 파일인지 여부를 확인한다.
	 * @return			새로 생성된 파일인가
	 */
	public boolean isNewFile () {
		return m_bIsNewFile;
	}

	/**
	 * 전체 txt 길이를 구한다.
	 *
	 * @param bBuffer			편집된 블록을 합쳐서 계산할 것인가
	 * @return					전체 길이
	 */
	public int getTotalTextLen ( boolean bBuffer ) {
		// The block sum is redone on every call, since a flush made while editing may already
		// have cleared m_bBufferChanged.
		boolean bChangedBlockWritten = true;

		if ( m_bBufferChanged && bBuffer)
			loadBuffer(m_nLoadingBlock);


		if(bChangedBlockWritten)
		{
			m_nTotalTextLen = 0;

			for ( int i = 0; i < m_BlockOffsetList.size(); i++ ) {
				TextBlock block_ = m_BlockOffsetList.get(i);
				m_nTotalTextLen += block_.m_nCharCount;
			}
		}

		return m_nTotalTextLen;
	}

	/**
	 * Returns the first block whose running total is at least x, so an offset on a boundary maps
	 * to the earlier block. Example with totals 3000, 6000, 7200: x = 3000 gives 0, x = 3001 gives
	 * 1, and x = 8000 matches none and gives 0.
	 */
	public int getBlockIndexFromOffset( int x )
	{
		int nBlockIndx = 0;
		calcBlockCharCount();

		for ( int i = 0; i < m_BlockCharCountList.size(); i++ )
		{
			if ( x <= m_BlockCharCountList.get(i) )
			{
				nBlockIndx = i;
				break;
			}
		}

		return nBlockIndx;
	}

	/**
	 *  전체 offset을 해당 block 안의 offset으로 바꿔 반환한다.
	 *
	 * @param nOffsetInBlock
	 * @return
	 */
	public int getBlockOffsetFromOffset ( int nOffsetInBlock ) {
		int nBlockOffset = 0;

		for ( int i = 0; i < m_BlockOffsetList.size(); i++ ) {
			TextBlock block_ = m_BlockOffsetList.get(i);
			if ( nOffsetInBlock <= block_.m_nCharCount )
			{
				nBlockOffset = nOffsetInBlock;
				break;
			}
			nOffsetInBlock -= block_.m_nCharCount;
		}

		return nBlockOffset;
	}

	/**
	 * m_Buffer 안에서 해당 block이 시작하는 위치를 구한다.
	 *
	 * @param block_idx
	 * @return
	 */
	public int getBlockOffsetInBuffer ( int block_idx ) {
		//buffer
		int blockOffsetInBuffer;
		int i_block_start;

		blockOffsetInBuffer = 0;
		i_block_start = m_nBufferBlockStart;

		if ( m_Buffer.length() == 0 || m_nBufferBlockStart > block_idx || m_nBufferBlockEnd < block_idx ) return 0;
		for ( int i = i_block_start; i < block_idx; i++ ) {
			TextBlock offset_ ;
			try {
				offset_ = m_BlockOffsetList.get(i);
			}
			catch ( IndexOutOfBoundsException e) {
				return blockOffsetInBuffer;
			}

			blockOffsetInBuffer += offset_.m_nCharCount;
		}

		return blockOffsetInBuffer;
	}


	/**
	 * Returns the running total through block_idx, which is the character offset where the next
	 * block starts. Example with totals 3000, 6000, 7200: block 1 gives 6000. Past the end gives
	 * the document total; a negative index or empty list gives 0.
	 */
	public int getBlockOffsetInFile( int block_idx ) {

		int nBlockOffset = 0;
		calcBlockCharCount();

		if ( m_BlockCharCountList.size() != 0  && block_idx >= 0 ) {

			if ( block_idx >= m_BlockCharCountList.size() )
				nBlockOffset = m_BlockCharCountList.get(m_BlockCharCountList.size()-1);
			else
				nBlockOffset = m_BlockCharCountList.get(block_idx);
		}

		return nBlockOffset;
	}

	/**
	 * Entry i holds the characters in blocks 0..i, so counts 3000, 3000, 1200 give 3000, 6000,
	 * 7200. The list is built anew from the blocks' m_nCharCount each time it is read, so it follows
	 * the edits.
	 */
	private void calcBlockCharCount()
	{
		ArrayList<Integer> list = new ArrayList<Integer> ();
		int nCount = 0;
		for ( int i = 0; i < m_BlockOffsetList.size(); i++ )
		{
			nCount += m_BlockOffsetList.get(i).m_nCharCount;
			list.add( nCount );
		}
		m_BlockCharCountList = list;
	}

	/**
	 * Returns -1 for any index outside the list; callers that add this value to a length get one
	 * less than that length.
	 */
	public int getBlockCharCount ( int block_idx ) {
		int blockLen;
		blockLen = -1;
		if ( !m_BlockOffsetList.isEmpty() && block_idx < m_BlockOffsetList.size() && block_idx >= 0 ) {
			TextBlock offset_ = m_BlockOffsetList.get(block_idx);
			blockLen = offset_.m_nCharCount;
		}
		return blockLen;
	}

	public int getTempFileCount(){

		return m_nTempFileCount;
	}

	public int getBufferBlockStart(){
		return m_nBufferBlockStart;
	}

	public int getBufferBlockEnd(){
		return m_nBufferBlockEnd;
	}
}
