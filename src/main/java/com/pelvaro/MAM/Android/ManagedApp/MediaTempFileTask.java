/*
 * Runs a queued MediaPlayer data-source call against a temporary copy of its file, off the UI
 * thread. doInBackground takes the head of CtxMediaMonitor.methodQueue and copies the file into a
 * temp folder under the app's files directory. It records the source-to-copy mapping and calls
 * setDataSource on the copy. While copying it publishes percent progress, which onProgressUpdate
 * forwards to the locked activity. onPostExecute then posts the copy's path, or null, to the
 * handler.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class MediaTempFileTask extends AsyncTask<Bundle, Integer, String> {

    private static final String TAG = "MediaPlayerAsyncTask";

    /**
     * Held weakly so that the task does not keep the activity alive; progress updates are skipped
     * once it has been collected.
     */
    private WeakReference<CtxAppLocked> lockedAppRef;
    private Handler handler;
    private int messageType;
    /**
     * The next whole percentage to publish; it starts at 1 and advances by one each time that
     * exact value is reached.
     */
    private int progress = 1;

	public MediaTempFileTask(CtxAppLocked caller, Handler handler,
			int messageType) {
		this.lockedAppRef = new WeakReference<CtxAppLocked>(caller);
        this.handler = handler;
        this.messageType = messageType;
	}

    // Copies the queued media file to a temporary location and sets it as the player's data source
    protected String prepareAndRunQueuedCall(Bundle... params) {

        //Get Method from MediaMonitor queue
    	MediaPlayerCall methodInfo = (MediaPlayerCall) CtxMediaMonitor.methodQueue.remove(0);
        // The entry has already been removed from the queue, so a bad head is dropped, and a null
        // path is posted.
        String methodName = methodInfo.getMethodName();
        CtxLog.Debug5(TAG, "Method name:" + methodName);
        if (!methodName.equals("setDataSource") && !methodName.equals("create")) {
            CtxLog.Error(TAG, "MediaPlayer queue has been corrupted and invalid "
                    + "method " + methodName + " is at beginning of queue.");
            return null;
        }
        // Get the mediaplayer from the first argument.
        MediaPlayer player = methodInfo.getPlayer();

        FileInputStream fis = null;
        String fileLocation = null;

        // get arguments from queue
        try {
            Object[] arguments = methodInfo.getArguments();
            // Expected layout: index 0 is the player, 1 is the path String, 3 and 4 are Long
            // offset and length. A shorter array or other types throw here and are caught, so the
            // result stays null.
            String filePath = (String)arguments[1];
            long offset = (Long)arguments[3];
            long length = (Long)arguments[4];

            // copy file to temp directory
            File tempFile = copyToTempDir(filePath);
            if (tempFile != null) {
	            // The mapping is stored before setDataSource, so it remains even if that call
	            // fails.
	            CtxMediaMonitor.tempFileMapping.put(filePath, tempFile);
	            
	            fis = new FileInputStream(tempFile);
	            player.setDataSource(fis.getFD(), offset, length);
	            // fileLocation is set only after setDataSource succeeds, so any failure yields
	            // null.
	            fileLocation = tempFile.getAbsolutePath();
            }
        } 
    	catch (Exception
    			e) {
            CtxLog.Warning(TAG, "Failure to call method " + methodName + " on temporary file.", e);
        } 
        finally {
            if (fis != null) {
            	try {
            		fis.close();
            	}
            	catch (IOException ioe) {
                    CtxLog.Warning(TAG, "Failure to close FileInputStream", ioe);
                }
            }
        }
        return fileLocation;
    }


    private File copyToTempDir(String filePath) {
        CtxLog.Debug5(TAG, "copyFileToTempDir path:" + filePath);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File tempFile = null;
        File mpFile = new File(filePath);
        try {
            Context appContext = PolicyManager.getAppContext();
            if (appContext != null && mpFile.exists()) {
            	File tmpLocation = new File(appContext.getFilesDir() + File.separator +
            					"CtxTFE_Temp");
            	// An existing temp directory is reused; only a failed mkdir aborts.
            	if(tmpLocation.exists() || tmpLocation.mkdir())
            	{
	                long sourceSize = mpFile.length();
	                long totalWritten = 0;
	                byte[] copyBuffer = new byte[4096];
	                int bytesRead = 0;
	
	                // create temp file
	                tempFile = File.createTempFile("ctx_", null, tmpLocation);   
	                fis = new FileInputStream(mpFile);
	                fos = new FileOutputStream(tempFile);
	
	                // read returns -1 at end of file, so an empty source writes nothing and
	                // publishes no progress.
	                while ((bytesRead = fis.read(copyBuffer)) > 0) {
	                    totalWritten += bytesRead;
	                    // Integer truncation, e.g. for a 409600-byte file each 4096-byte read adds
	                    // exactly 1%, publishing 1, 2, and so on up to 100.
	                    int percent = (int)(((double)totalWritten / (double)sourceSize) * 100);
	                    if (percent == progress) {
	                    	publishProgress(progress);
	                    	progress++;
	                    }
	                    fos.write(copyBuffer, 0, bytesRead );
	                }
            	}
            	else
            	{
            		CtxLog.Error(TAG, "Unable to create temporary media directory.");
            		// tempFile is still null here, so the caller treats this as a failed copy.
            		return tempFile;
            	}
            }
        } catch (Exception e) {
        	// Any copy error makes the method return null, so no mapping or data source is set.
        	tempFile = null;
        	CtxLog.Warning(TAG, "Failure to copy media file to temporary directory.", e);
        }
        finally {
        	try {
	        	if (fis != null) fis.close();
	        	if (fos != null) fos.close();
        	}
        	catch (IOException ioe)
        	{
        		CtxLog.Warning(TAG,"Failure to close InputStreams", ioe);
        	}
        }
        // This is also reached with a null result when the context is null or the source file is
        // missing.
        CtxLog.Detail(TAG, "Copying file to temporary directory complete.");
        return tempFile;
    }

	
    protected void deliverResult(String result) {
        CtxLog.Info(TAG ,"Decryption onPostExecute");
        Message msg = handler.obtainMessage(this.messageType, 0 , 0);
        // obj carries the WeakReference itself, so the receiver must call get() and handle a
        // collected activity.
        msg.obj = lockedAppRef;
        Bundle data = new Bundle();
        // The value is null whenever preparation failed.
        data.putString("MediaPlayerTempPath", result);
        msg.setData(data);
        handler.sendMessage(msg);

    }
    
    protected void reportProgress (Integer... progress) {
        super.onProgressUpdate(progress);
        CtxAppLocked caller = lockedAppRef.get();
        if (caller != null) {
            // Only the first progress value is used.
            caller.updateProgress(progress[0]);
        }
	 }

	@Override
	protected String doInBackground(Bundle... params) {
		return prepareAndRunQueuedCall(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	    reportProgress(progress);
	}
 }
