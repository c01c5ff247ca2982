/*
 * Renders one sheet of pages through the print driver into content.prt in the temp directory, then
 * streams that file to the printer socket in 20 KB chunks and posts progress to the handler. run
 * first sets N-up layout when there is more than one page, then calls DrvOutputPage, then uploads
 * the file once per pass of the copy loop. The volatile stop flag is shared with other threads
 * through SetDestoryFlag and is checked before each copy and each chunk. The static
 * PrtManage.isHeader flag makes header.prt go out ahead of the first chunk that is written while
 * it is set. The finally block posts either the next procedure message or CANCEL_THREAD, and posts
 * nothing when the driver reports result 12.
 */
package com.eg.anprint.PrtManage;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import citrix.android.util.Log;

import com.eg.android.prtdrv.PrtDrv;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class OutputDataThread extends Thread{
	
	private String[]		pageArray;
	private PrtManage.PrtJobInfo 		curPrtJob;
	private String 			TEMP_DIR;
	
	private PrtDrv 			printDriver;
	private AppSocket 		socket;
	/**
	 * These become the what and arg1 of the message posted when the upload finishes without being
	 * stopped.
	 */
	private int 			nextProcedure;
	private int 			proParam;
	
	/**
	 * Set by SetDestoryFlag from another thread or by a failed write; when it is true at the end,
	 * the finally block posts CANCEL_THREAD instead of the next step.
	 */
	private volatile boolean 		isDestory = false;
	//判断是否是写入数据出错
	private boolean			isWriteDataFail = false;

	private Handler 		mHandler;
	
	public OutputDataThread(String[] pageArray,PrtManage.PrtJobInfo curPrtJob,String TEMP_DIR,
			PrtDrv printDriver,AppSocket socket,int nextProcedure,int proParam,Handler mHandler){
		this.pageArray 			= pageArray;
		this.curPrtJob 			= curPrtJob;
		this.TEMP_DIR 			= TEMP_DIR;
		this.printDriver 		= printDriver;
		this.socket 			= socket;
		this.nextProcedure		= nextProcedure;
		this.proParam			= proParam;
		this.mHandler 			= mHandler;
		isDestory 				= false; 
	}
	
	@Override
	@SuppressWarnings("null")
	public void run() {		
			//为false时结束后不再发送后续消息
			boolean isNeedSend = true ;
			try {
				final String contentFileName = TEMP_DIR + "content.prt" ;
				PRT_LOG("OutputPageData", ",curPrtJob.pageSize = " + (int)curPrtJob.pageSize) ;		
				if(pageArray.length!=1) //需要N_Up排列
				{
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(pageArray[0], opts);
					// Orientation is taken from the first page's bounds only, and
					// inJustDecodeBounds reads the size without decoding pixels; for example, a
					// 2000x1000 image gives 1.
					byte pageOrientation = (opts.outWidth > opts.outHeight)?(byte)1:(byte)0;//0:竖屏/1:横屏
					printDriver.DrvSetNupParameters(curPrtJob.nUp, curPrtJob.nup_order, curPrtJob.nup_border, pageOrientation);
				}
				
				//双面打印的偶数页时设置sendNext标志
				int sendEmptyPagePro = 0;
				int sendNext = 0;
				// sendNext becomes 1 only for an emulator other than 4 with duplexMode 2 and
				// duplexOrder 1, and only when the parent's printPageNum is even; for example, 4
				// gives 1 and 5 gives 0.
				if(curPrtJob.printEmulator != 4 && curPrtJob.duplexMode == 2
						&& curPrtJob.duplexOrder == 1){
				
					if(curPrtJob.sequence.parent.printPageNum%2 == 0){
						sendNext = 1;
					}
				}
				// The sixth argument is 0 only when this is the first page and isPrintFirstPage is
				// false. When that flag is true, 1 is passed and the flag is cleared, so a later
				// call for the same first page passes 0.
				if(curPrtJob.isFirstPage == true){
					if(curPrtJob.isPrintFirstPage == false){
						sendEmptyPagePro = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy,
								contentFileName, curPrtJob.pageSize, (byte)0, (byte)sendNext);
					}
					else{
						sendEmptyPagePro = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy,
								contentFileName, curPrtJob.pageSize, (byte)1, (byte)sendNext);
						curPrtJob.isPrintFirstPage = false;
					}
				}
				else{
					sendEmptyPagePro = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy,
							contentFileName, curPrtJob.pageSize, (byte)1, (byte)sendNext);
				}
				
				// A driver result of 12 posts LIMIT_VERSION and returns with isNeedSend false, so
				// the finally block posts nothing more. Any other nonzero result still goes on to
				// the upload.
				if(sendEmptyPagePro != 0){
					if(sendEmptyPagePro == 12) {
						mHandler.sendEmptyMessage(PrtDocInterface.LIMIT_VERSION);
						isNeedSend = false;
						return;
						
					}
					Assert(true);
				}		
				
				int totalSize = 0;			
				File cFile = new File(contentFileName) ;
				if(cFile == null || cFile.exists() == false) {
					Log.e("OutputPageData", "contentData = null error..") ;	
					Assert(true);
				}
				
				long size = cFile.length() ;
				if(size > 0x7fffffff) 
					Log.d("OutputContentPage", "file is too large, file.length==" + size) ;
				totalSize = (int)size ;						
				int totalRW = 0; 
					
				// Only emulator 0 resends the whole file copyCount times; every other emulator
				// makes a single pass. totalSize is scaled by the same count so progress spans all
				// passes: a 100 KB file sent 3 times gives 300 KB, and the first 20 KB chunk
				// reports 6.
				int copyCount = curPrtJob.copy;
				if(curPrtJob.printEmulator != 0){
					copyCount = 1;
				}
				totalSize = totalSize*copyCount;
				
				for(int i=0; i<copyCount; i++) {
					Log.d("OutputPageData", "copyCount=="+copyCount+", currPrint copy=="+(i+1)) ;
					
					if(isDestory){
						break;
					}
					// A new stream for each copy restarts from the start of the file, and the
					// inner finally closes it even after a break.
					InputStream mInputStream = new FileInputStream(cFile) ;			
					byte[] pageData = new byte[1024*20] ;
					try {

					while(true && !isDestory) {
						int read = mInputStream.read(pageData) ;	//读取20KB数据
						if(read <= 0) 
							break ;
						
						//先发送头部数据
						if(PrtManage.isHeader) {
							// The static flag is cleared after the write, so the header precedes
							// only the first chunk sent while the flag was set, across all
							// threads.
							byte[] header = PrtManage.getBytesFromFile(TEMP_DIR + "header.prt");
							socket.WriteData(header, 0, header.length);
							PrtManage.isHeader =false;
						}
						
										
						// A return of 0 counts as success. Any other value sets both flags and
						// breaks; the copy loop then stops on isDestory, and the finally block
						// posts CANCEL_THREAD with arg1 1.
						int writeOk = socket.WriteData(pageData, 0, read) ;
						if(writeOk == 0){
							totalRW += read ;
							Message rwMsg = new Message();
							rwMsg.what = PrtDocInterface.UPDATE_PROGRESS;
							rwMsg.arg1 = (int)((float)totalRW/totalSize * 100);//写数据进度
							// The percentage is raised to at least 1 so an early small chunk shows
							// progress; for example, 5 KB of 1 MB computes 0 and is reported as 1.
							if(rwMsg.arg1 < 1)
								rwMsg.arg1 = 1;
							mHandler.sendMessage(rwMsg);
							//记录下pcl3的临时文件
							if(curPrtJob.pcl3GuiCollateStream != null){
								try {
	 								// Each sent chunk is also copied into the collate stream when
	 								// one is set; a failure there is only printed and does not
	 								// stop the upload.
	 								curPrtJob.pcl3GuiCollateStream.write(pageData, 0, read);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}						
						else {
							isDestory = true;
							isWriteDataFail = true;
							break;
						}
					}
					
					} finally {
						mInputStream.close() ;
					}
					
				
				}//end for(i<copyCount)	
				
				return ;
			}
			catch(Exception e) {
				e.printStackTrace() ;
				isDestory = true;
				isWriteDataFail = true;
				return ;
			}
			finally{
				// An exception counts as a failed write, so that path posts CANCEL_THREAD with arg1 1.
				if(isNeedSend){
					// A stop through SetDestoryFlag posts CANCEL_THREAD with arg1 left at 0, which
					// tells it apart from a write failure.
					if(!isDestory){
						Message nextMsg = new Message();
						nextMsg.what = nextProcedure;
						nextMsg.arg1 = proParam;
						mHandler.sendMessage(nextMsg);
					}
					else{
						Message cancelMsg = new Message();
						cancelMsg.what = PrtDocInterface.CANCEL_THREAD;
						if(isWriteDataFail){
							cancelMsg.arg1 = 1;
							// The flag is reset here so the same object does not report a stale
							// failure.
							isWriteDataFail = false;
						}
						mHandler.sendMessage(cancelMsg);
					}
				}
			}
		
	}

	private void Assert(boolean b) {
		
	}
	
	/**
	 * This takes effect only at the next chunk or copy boundary; it does not interrupt a read or
	 * write that is in progress.
	 */
	public void SetDestoryFlag(boolean destory){
		isDestory = destory;
	}
	
	private void PRT_LOG(String key,String info) {
		
	}
}
