/*
 * Extracts a zip archive on one background thread while this handler, on its own looper thread,
 * drives a progress dialog and reports results to a caller-supplied handler. The constructor picks
 * the name charset, classifies the archive as normal, encrypted or unsupported, and derives the
 * target folder. It then starts extraction itself, or hands control to the caller for a password
 * or overwrite answer, which returns as CMD_RESPONSE_PASSWORD or CMD_RESPONSE_OVERWRITE. CMD_
 * values are posted to this handler and CB_ values to the callback handler. The worker shares
 * curIndex, length, fileSize, fileNameToUnzip, errorMsg and openPath with the message cases that
 * update the dialog.
 */
package com.privenex.polarisoffice5.zip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.KeyEvent;

import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.media.MediaItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.dialog.FileManagerProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

public class UnzipProgressHandler extends Handler{
	
	/**
	 * Result of getZipType; it decides whether the constructor asks for a password, shows an error
	 * toast or starts extracting.
	 */
	enum ZipType{
		Normal,
		Encryption,
		NotSupported,
	}

	public static final int CHANNEL_BUFFER_SIZE = 65536;
	/**
	 * Threshold of 5 MiB above which the free-space margin stops growing with the entry size.
	 */
	public static final int HUGE_FILE_SIZE = 5*1024*1024;
	
	//CallbackHandler Msg
	public static final int CB_INPUT_PASSWORD = 0;
	/**
	 * CB_ and CMD_ codes reuse the same numbers, so a code means something only together with the
	 * handler it is sent to.
	 */
	public static final int CB_SHOW_DIALOG = 1;
	public static final int CB_SHOW_TOAST_MESSAGE = 2;
	public static final int CB_UPDATE_MEDIA = 3;
	public static final int CB_MOVE_TO_FOLDER = 4;
	public static final int CB_OPEN_FILE = 5;
	
	//Command Msg
	public static final int CMD_START = 0;
	public static final int CMD_REMAIN = 1;
	public static final int CMD_END = 2;
	public static final int CMD_ERROR = 3;
	public static final int CMD_RESPONSE_PASSWORD = 4;
	public static final int CMD_RESPONSE_OVERWRITE = 5;
	public static final int CMD_OPEN_END = 6;
	public static final int CMD_OPEN_START = 7;
	
	public static final int CMD_START_SUB = 8;
	public static final int CMD_PROGRESS_SUB = 9;
	public static final int CMD_PROGRESS_INDEX = 10;
	public static final int CMD_PROGRESS_MESSAGE = 11;
	
	private FileManagerProgressDialog progressDialog;
	private Context context;
	private Handler unzipCallbackHandler;
	/**
	 * Set from the dialog's cancel button or back key on the UI thread, and polled by the worker
	 * between buffer writes.
	 */
	private boolean isCancel =  false;
	/**
	 * Count of entries read so far, shown as the dialog's main progress against fileCount.
	 */
	private int curIndex = -1;
	private boolean moveToFolder = false;
	
	private String fileNameToUnzip;
	
	private String zipFileName;
	private String zipFullFileName;
	private String password;
	private String errorMsg;
	
	private ZipArchiveInputStream zis;
	
	private File targetDir;
	private File targetFile;
	private ZipType zipType = ZipType.Normal;
	private Executor executor;
	/**
	 * Bytes written so far for the current entry, shown as the sub-progress.
	 */
	private int length;
	private int fileCount;
	private int fileSize;
	
	private String filePath = null;		// 원하는 이름을 발견했을 때
	/**
	 * Path of the last written entry that matched filePath, handed to the caller by CMD_OPEN_END;
	 * it stays null if nothing matched.
	 */
	private String openPath = null;
	private String charSet = null;

	/**
	 * Full-extraction mode: the archive is unpacked into a folder next to it, and the caller may
	 * be asked about overwriting an existing folder.
	 */
	public UnzipProgressHandler(Context context, Handler unzipCallbackHandler, String strZipFile, boolean moveToFolder, String charSet)
	{
		super();
		this.context = context;
		this.moveToFolder = moveToFolder;
		this.zipFileName = strZipFile;
		this.unzipCallbackHandler = unzipCallbackHandler;
		
		try
		{
			// Charset.isSupported throws IllegalCharsetNameException for a malformed name; that
			// name is ignored and the later fallbacks apply.
			if( this.charSet == null && charSet != null && Charset.isSupported(charSet))
				this.charSet = charSet;
		}
		catch (IllegalCharsetNameException e)
		{
		}
		
		// A requested "UTF-8" is treated like no request, so a non-empty, supported
		// DEFAULT_CHAR_SET() replaces it.
		if( this.charSet == null || this.charSet.compareTo("UTF-8") == 0 )
		{
			try
			{
				if(CMModelDefine.S.DEFAULT_CHAR_SET() != null && CMModelDefine.S.DEFAULT_CHAR_SET().length() != 0 && Charset.isSupported(CMModelDefine.S.DEFAULT_CHAR_SET()))
					this.charSet = CMModelDefine.S.DEFAULT_CHAR_SET();
			}
			catch (IllegalCharsetNameException e)
			{
				
			}
		}			

		if( this.charSet == null )
		{
			this.charSet = "UTF-8";
		}
		
		// Besides classifying the archive, this also fills fileCount, which CMD_START later uses
		// as the dialog maximum.
		zipType = getZipType(zipFileName);
		
		// A single worker thread means extraction runs are queued rather than run at once.
		executor = Executors.newSingleThreadExecutor();

		File zipFile = null;
		try
		{
			zipFile = new File(zipFileName);
			String zipFilePath = zipFile.getParent();
			
			String zipFileNameLocal = zipFile.getName();
			zipFullFileName = zipFileNameLocal;
			
			int positionExt = -1;
			if((positionExt = zipFileNameLocal.lastIndexOf(".")) > 0)
			{
				// For "report.zip" the dot is at 6 and the gap is 4, so the folder is "report";
				// for "data.backup" the gap is 7 and the name is kept. A name starting with its
				// only dot, such as ".hidden", is kept as well.
				int gap = zipFileNameLocal.length() - positionExt;
				if (gap >= 5)
				{
					// a suffix of four or more characters stays part of the folder name
				}
				else
				{
					zipFileNameLocal = zipFileNameLocal.substring(0, positionExt);
				}					
			}
			
			targetDir = new File(zipFilePath+"/" + zipFileNameLocal);
			curIndex = 0;
		}
		catch (Exception e)
		{
			this.sendEmptyMessage(CMD_ERROR);
			return;
		}

		// An existing folder makes the caller decide first; the answer arrives as
		// CMD_RESPONSE_OVERWRITE, which continues with the password or start step.
		if(targetDir.exists()){
			sendMessageToCallbackHandler(CB_SHOW_DIALOG, 101);
		}
		else{
			if(ZipType.Encryption == zipType)
				unzipCallbackHandler.sendEmptyMessage(CB_INPUT_PASSWORD);
			else if(ZipType.NotSupported == zipType)
			{
				sendMessageToCallbackHandler(CB_SHOW_TOAST_MESSAGE , citrix.android.content.Context.getResources(this.context).getString(R.string.fm_err_extract_zipfile));	
			}
			else	
				this.sendEmptyMessage(CMD_START);
		}
	}

	/**
	 * Open mode: unpacks into the temp folder, writes only entries whose path ends with filePath,
	 * and then reports that path through CB_OPEN_FILE. No overwrite question is asked.
	 */
	public UnzipProgressHandler(Context context, Handler unzipCallbackHandler, String strZipFile, boolean moveToFolder, String charSet, String filePath)
	{
		super();
		this.context = context;
		this.moveToFolder = moveToFolder;
		this.zipFileName = strZipFile;
		this.unzipCallbackHandler = unzipCallbackHandler;
		this.filePath = filePath;
		
		try
		{
			if( this.charSet == null && charSet != null && Charset.isSupported(charSet))
				this.charSet = charSet;
		}
		catch (IllegalCharsetNameException e)
		{
		}
		
		if( this.charSet == null || this.charSet.compareTo("UTF-8") == 0 )
		{
			try
			{
				if(CMModelDefine.S.DEFAULT_CHAR_SET() != null && CMModelDefine.S.DEFAULT_CHAR_SET().length() != 0 && Charset.isSupported(CMModelDefine.S.DEFAULT_CHAR_SET()))
					this.charSet = CMModelDefine.S.DEFAULT_CHAR_SET();
			}
			catch (IllegalCharsetNameException e)
			{
				
			}
		}			

		if( this.charSet == null )
		{
			this.charSet = "UTF-8";
		}
		
		zipType = getZipType(zipFileName);
		
		executor = Executors.newSingleThreadExecutor();

		try
		{
			String zipFileNameLocal = new File(zipFileName).getName();
			
			int positionExt = -1;
			if((positionExt = zipFileNameLocal.lastIndexOf(".")) > 0)
			{
				int gap = zipFileNameLocal.length() - positionExt;
				if (gap >= 5)
				{
					// a suffix of four or more characters stays part of the folder name
				}
				else
				{
					zipFileNameLocal = zipFileNameLocal.substring(0, positionExt);
				}
			}
			
			targetDir = new File(CMDefine.OfficeDefaultPath.TEMP_PATH +"/" + zipFileNameLocal);
			curIndex = 0;
		}
		catch (Exception e)
		{
			this.sendEmptyMessage(CMD_ERROR);
			return;
		}

		// Unlike the first constructor, an existing target folder is reused without asking.
		if(ZipType.Encryption == zipType)
			unzipCallbackHandler.sendEmptyMessage(CB_INPUT_PASSWORD);
		else if(ZipType.NotSupported == zipType)
		{
			sendMessageToCallbackHandler(CB_SHOW_TOAST_MESSAGE , citrix.android.content.Context.getResources(this.context).getString(R.string.fm_err_extract_zipfile));
		}
		else
			this.sendEmptyMessage(CMD_OPEN_START);
	}

	/**
	 * Runs on the handler's thread; every dialog change happens here, and the worker only posts
	 * codes.
	 */
	public void handleMessage(Message msg)
	{
		switch (msg.what) {
			case CMD_START:
			{
				// Newer platforms get the themed dialog constructor, older ones the plain one.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					progressDialog = new FileManagerProgressDialog(context, CMModelDefine.I.DIALOG_THEME());
				else
					progressDialog = new FileManagerProgressDialog(context);
				progressDialog.setTitle(citrix.android.content.Context.getResources(this.context).getString(R.string.po_title_extract));
				progressDialog.setMessage(zipFullFileName + " " + citrix.android.content.Context.getString(this.context, R.string.fm_msg_progress_extract));
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setButton(DialogInterface.BUTTON_POSITIVE,citrix.android.content.Context.getResources(this.context).getString(R.string.cm_btn_cancel),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i)
					{
						isCancel= true;
					}
				});
				progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean  onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                    {
                        // System keys return false and go through normally. Back sets isCancel and
                        // also returns false, so default handling still happens. Any other key
                        // returns true and is swallowed.
                        if( false == Utils.isSystemKey( keyCode ) )
						{
                            if(keyCode == KeyEvent.KEYCODE_BACK){
                                isCancel = true;
                            }
                            else
                                return true;
                        }
                        return false;
                    }
        		});
				// Dismissing the dialog, including from CMD_END or CMD_ERROR, posts a code to the
				// callback handler.
				progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface)
					{
						unzipCallbackHandler.sendEmptyMessage(CMD_ERROR);
					}
				});
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setMax(fileCount);
				progressDialog.show();
				// The dialog is already showing here, so the error path can dismiss it.
				if(targetDir == null){
					this.sendEmptyMessage(CMD_ERROR);
					return;
				}
				else if(targetDir.exists() == false)
					targetDir.mkdir();
				this.sendEmptyMessage(CMD_REMAIN);
				break;
			}
			case CMD_REMAIN:
                // File work runs on the executor so this handler's thread is never blocked;
                // results come back only as posted messages.
                executor.execute(new Runnable() {
					@Override
					public void run()
					{
						File partialFile = null;
						try
						{
							// Encrypted archives are read through UnzipDecryptInputStream with the
							// password from CMD_RESPONSE_PASSWORD; both paths use the charset
							// chosen in the constructor for entry names.
							if(UnzipProgressHandler.this.zipType == ZipType.Encryption)
							{
					             UnzipDecryptInputStream tmp = new UnzipDecryptInputStream(new FileInputStream(zipFileName), password);
					             zis = new ZipArchiveInputStream(tmp, charSet, false);
							}
							else
					             zis = new ZipArchiveInputStream(new FileInputStream(zipFileName), charSet, false);

							ZipArchiveEntry ze;
                            while ((ze = zis.getNextZipEntry()) != null) {
                                curIndex++;
                                
                                // In open mode the spinner dialog has no counters, so index and
                                // file-name updates are skipped.
                                if(filePath == null)
                                    sendEmptyMessage(CMD_PROGRESS_INDEX);
                    			fileNameToUnzip = ze.getName();
                    			fileNameToUnzip = FileUtils.convertFileNameToValid(fileNameToUnzip);
                    			if(filePath == null)
                    			sendEmptyMessage(CMD_PROGRESS_MESSAGE);
                                File entryFile = new File(targetDir, fileNameToUnzip);
                                // Entries whose canonical path falls outside targetDir, for
                                // example names containing "../", are skipped, not written.
                                if(!isInsideTargetDir(entryFile))
                                    continue;
                                targetFile = entryFile;

                                // An existing directory or file whose entry has size 0 is left
                                // untouched.
                                if(targetFile.exists() && ze.getSize() == 0)
                                    continue;
                                
                                if (ze.isDirectory()) {
                                	targetFile.mkdirs();
                                }
                                else
                                {
                                	if(targetFile.getParentFile() != null)
                                	{
	        							if(!targetFile.getParentFile().exists())
	        				 				targetFile.getParentFile().mkdirs();
                                	}
    		
        							// Non-matching files are skipped only after their parent
        							// folders were created, so open mode can leave empty folders
        							// in the temp path.
        							if(filePath != null)
        							{
        								if(targetFile.getPath().endsWith(filePath))
        									openPath = targetFile.getPath();
        								else
        									continue;
        							}
        							
        							// An invalid path makes StatFs throw IllegalArgumentException,
        							// which is reported as insufficient memory.
        							int targetAvailBlock = 0;
        							int targetBlockSize = 0;			
        							try
        							{
        								StatFs stat = new StatFs(targetFile.getParent());
        								targetAvailBlock = stat.getAvailableBlocks();
        								targetBlockSize = stat.getBlockSize();
        							}
        							catch(IllegalArgumentException e)
        							{	
        								errorMsg = citrix.android.content.Context.getString(context, R.string.fm_err_insufficient_memory);
        								UnzipProgressHandler.this.sendEmptyMessage(CMD_ERROR);
        								closeZipStream();
        								return;
        							}
        			    			long length = ze.getSize();
        			    			fileSize = (int) length;
     		    					long maxSize = 0;
     		    					// The required space is the entry size plus a margin. For a 2
     		    					// MiB entry that is 3 MiB, or 768 blocks of 4096 bytes. For a
     		    					// 10 MiB entry the margin is capped at 2.5 MiB, giving 12.5
     		    					// MiB, or 3200 blocks.
     		    					if( length > HUGE_FILE_SIZE )
     		    						maxSize = length + HUGE_FILE_SIZE/2;
     		    					else
     		    						maxSize = length + length/2;
     		    					if( targetAvailBlock < maxSize/targetBlockSize )
     		    					{
        								errorMsg = citrix.android.content.Context.getString(context, R.string.fm_err_insufficient_memory);
        								closeZipStream();
        								UnzipProgressHandler.this.sendEmptyMessage(CMD_ERROR);
        								return;
     		    					}
                                    
        							// Makes the dialog set its sub-progress maximum to fileSize
        							// before any bytes are written.
        							sendEmptyMessage(CMD_START_SUB);

	                                FileOutputStream fileOutputStream = null;
	                                boolean completed = false;
	                                int totalBytes = 0;
	                                int readBytes = 0;
	                                try{
		                                fileOutputStream = new FileOutputStream(targetFile);
		                                // Marks the file for deletion until the copy completes, so
		                                // a failed write does not leave a truncated file.
		                                partialFile = targetFile;
	                                    byte[] buffer = new byte[CHANNEL_BUFFER_SIZE];                                        
		                                while ((readBytes = zis.read(buffer)) != -1) {                                                
		    	                            fileOutputStream.write(buffer, 0, readBytes);
		    	                            
		    	                            totalBytes += readBytes;
		    	                            // The qualifier reaches the field, because the local
		    	                            // long length declared above shadows it here.
		    	                            UnzipProgressHandler.this.length = totalBytes;
		    	                            sendEmptyMessage(CMD_PROGRESS_SUB);

		    	                            // Closing the stream makes the loop end through the
		    	                            // exception path, where isCancel selects the cancel
		    	                            // message.
		    	                            if(isCancel)
		    	                            {
		    	                                zis.close();
		    	                            }
		                                }
		                                completed = true;
		                                partialFile = null;
	                                }
	                                finally
		                            {
		                                if(fileOutputStream != null)
	                                        fileOutputStream.close();                                
		                                
		                                // only a fully written file is registered with the media store
		                                if( completed )
		                                {
	                                    	MediaItem item = new MediaItem("");
	                                    	item.dbAction = 1;
	                                    	item.targetPath = targetFile.getAbsolutePath();
	                                    	FileBaseActivity.onAddMedia(item);
		                                }
		                            }
		
                                }
                            }

							// Reached only after every entry was read without error; the mode
							// decides which completion code is posted.
							zis.close();
				    		
							if(filePath != null)
							{
								UnzipProgressHandler.this.sendEmptyMessage(CMD_OPEN_END);
								return;
							}
							else
								UnzipProgressHandler.this.sendEmptyMessage(CMD_END);
						}
						catch (Exception e)
						{
							// Each failure closes the stream first. On cancel the partly written
							// file is kept, while on other errors it is deleted.
							closeZipStream();
							if(isCancel)
								errorMsg = citrix.android.content.Context.getString(context, R.string.fm_msg_unzip_cancel);
							else
							{
								if(partialFile != null)
									partialFile.delete();
								// An exception message of "data error" is reported as a wrong
								// password rather than a generic extraction failure.
								if( "data error".equalsIgnoreCase(e.getMessage()) )
									errorMsg = citrix.android.content.Context.getString(context, R.string.fm_err_extract_password);
								else
									errorMsg = citrix.android.content.Context.getString(context, R.string.fm_err_extract_unknown);
							}
							UnzipProgressHandler.this.sendEmptyMessage(CMD_ERROR);
						}			
					}
				});
				break;
			// Shows the success toast, closes the dialog and, if requested, passes the folder name
			// so the caller can move there.
			case CMD_END:
	    		sendMessageToCallbackHandler(CB_SHOW_TOAST_MESSAGE , citrix.android.content.Context.getResources(this.context).getString(R.string.fm_msg_unzip_success));
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if(moveToFolder)
					sendMessageToCallbackHandler(CB_MOVE_TO_FOLDER,targetDir.getName());
				break;
			// openPath may still be null here if no entry matched filePath.
			case CMD_OPEN_END:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				sendMessageToCallbackHandler(CB_OPEN_FILE,openPath);
				break;
			// Open mode shows a spinner with no counts, then follows the same folder-creation and
			// CMD_REMAIN steps as CMD_START.
			case CMD_OPEN_START:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					progressDialog = new FileManagerProgressDialog(context, CMModelDefine.I.DIALOG_THEME());
				else
					progressDialog = new FileManagerProgressDialog(context);
				progressDialog.setMessage(citrix.android.content.Context.getString(this.context, R.string.fm_msg_progress_web_load));
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setButton(DialogInterface.BUTTON_POSITIVE,citrix.android.content.Context.getResources(this.context).getString(R.string.cm_btn_cancel),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						isCancel= true;
					}
				});
				progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean  onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                    {
                        if( false == Utils.isSystemKey( keyCode ) )
						{
                            if(keyCode == KeyEvent.KEYCODE_BACK){
                                isCancel = true;
                            }
                            else
                                return true;
                        }
                        return false;
                    }
        		});
				progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface)
					{
						unzipCallbackHandler.sendEmptyMessage(CMD_ERROR);
					}
				});
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();

				if(targetDir == null){
					this.sendEmptyMessage(CMD_ERROR);
					return;
				}
				else if(targetDir.exists() == false)
					targetDir.mkdir();
				this.sendEmptyMessage(CMD_REMAIN);
				break;
			// errorMsg set by the worker takes priority; without it the generic extraction error
			// is shown.
			case CMD_ERROR:
				if(errorMsg == null)
		    		sendMessageToCallbackHandler(CB_SHOW_TOAST_MESSAGE , citrix.android.content.Context.getResources(this.context).getString(R.string.fm_err_extract_zipfile));
				else
					sendMessageToCallbackHandler(CB_SHOW_TOAST_MESSAGE , errorMsg);
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				break;
			// The password arrives as a String in msg.obj and is kept for the worker's decrypting
			// stream.
			case CMD_RESPONSE_PASSWORD:
				password = (String)msg.obj;
				this.sendEmptyMessage(CMD_START);
				break;
			// Resumes after the overwrite question, asking for a password first when the archive
			// is encrypted.
			case CMD_RESPONSE_OVERWRITE:
				if(ZipType.Encryption == zipType)
					unzipCallbackHandler.sendEmptyMessage(CB_INPUT_PASSWORD);
				else
					this.sendEmptyMessage(CMD_START);
				break;
            // The four progress cases only copy the latest shared field values into the dialog, so
            // they show whatever the worker last stored.
            case CMD_START_SUB:
				progressDialog.setSubMax(fileSize);
                break; 
            case CMD_PROGRESS_SUB:
				progressDialog.setProgressSub(length);
                break;
            case CMD_PROGRESS_INDEX:
				progressDialog.setProgress(curIndex);
                break;
            case CMD_PROGRESS_MESSAGE:
				progressDialog.setFileName(fileNameToUnzip);
                break;                
		}
	}

	/**
	 * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
	 * the check.
	 */
	private boolean isInsideTargetDir(File file) throws IOException
	{
		String basePath = targetDir.getCanonicalPath();
		String path = file.getCanonicalPath();
		// Adding the separator keeps a sibling such as "/a/report2" from matching the base
		// "/a/report".
		return path.equals(basePath) || path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

	/**
	 * Close failures are ignored, because this is used only on paths that are already reporting an
	 * error.
	 */
	private void closeZipStream()
	{
		if(zis != null)
		{
			try
			{
				zis.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * obtainMessage from the callback handler sets that handler as the message target; the integer
	 * goes in arg1.
	 */
	private void sendMessageToCallbackHandler(int msgType, int resValue)
	{
		Message msg = new Message();
		msg = unzipCallbackHandler.obtainMessage();
		msg.what = msgType;
		msg.arg1 = resValue;
		unzipCallbackHandler.sendMessage(msg);
	}
	/**
	 * Same as above, but the text goes in msg.obj, which the callback handler reads as a String.
	 */
	private void sendMessageToCallbackHandler(int msgType, String buffer)
	{
		Message msg = new Message();
		msg = unzipCallbackHandler.obtainMessage();
		msg.what = msgType;
		msg.obj = buffer;
		unzipCallbackHandler.sendMessage(msg);
	}
	
	/**
	 * Uses exceptions to classify the archive. An exception message of "NOT_ENC" means Normal, a
	 * null message means NotSupported, and any other message means Encryption. Finishing with no
	 * exception at all also gives NotSupported.
	 */
	private ZipType getZipType(String fileName)
	{
		ZipFile zf = null;
		FileInputStream tmp = null;
		ZipInputStream zin = null;
	    try
	    {
	    	// Opening with ZipFile also counts the entries, giving the dialog's maximum; it is
	    	// read before any decrypt check.
	    	zf = new ZipFile(zipFileName);
			fileCount = zf.size();

			tmp = new FileInputStream(fileName);
            // The first entry is read through the decrypting stream with an empty password, only
            // to see which exception it raises.
            UnzipDecryptInputStream in = new UnzipDecryptInputStream(tmp, "");
			zin = new ZipInputStream(in);
			zin.getNextEntry();
			zin.closeEntry();
			zf.close();
	    }
	    catch(Exception e)
		{
		    if(zf != null){
		    	try{
		    		zf.close();
		    	}catch (IOException e1) {
		    		e1.printStackTrace();
				}
		    }
	    	String err_msg = e.getMessage();
	    	if(err_msg != null)
	    	{
		    	if(err_msg.equals("NOT_ENC"))
		    		return ZipType.Normal;
	    	}
	    	else
	    		return ZipType.NotSupported;
			return ZipType.Encryption;
		}
		finally
		{
			try
			{
				if(tmp != null)
					tmp.close();
				if(zin != null)
					zin.close();
			}
			catch (IOException e)
			{
			}
		}
		
		// Reached only when the first entry was read without any exception.
		return ZipType.NotSupported;
	}
}
