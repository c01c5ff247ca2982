package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.ContentResolver;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ResizeImageActivity;
import com.privenex.polarisoffice5.common.VideoFrameLayout;

import java.io.File;
import java.io.IOException;

public abstract class EvBaseEditorActivity extends EvBaseViewerActivity
implements EvListener.EditorListener, E.EV_BORDER_STYLE, E.EV_BORDER_TYPE, E.EV_MASK_ATT, E.EV_EDIT_OBJECT_TYPE, E.EV_WORD_CELL_MERGE_SEP, E.EV_CELL_INSERT_DELETE,
		E.EV_CELL_INSERT_MODE, E.EV_CELL_DELETE_MODE, E.EV_CARET_MARK, E.EV_BULLETNUMBER_TYPE, E.EV_BULLET_NUMBERING, E.EV_PARAGRAPH_ALIGN, E.EV_INDENTATION
		, E.EV_REPLACE_TYPE, E.EV_ERROR_CODE, E.EV_STATUS, E.EV_EDIT_CURSOR_MODE, E.EV_CLIPBOARD_MODE, E.EV_REDO_UNDO, E.EV_PARAGRAPH_MASK, E.EV_CHART_BAR_TYPE
		, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_CHART_AXIS, E.EV_SHEET_CHART_TYPE, E.EV_SHEET_CHART_STYLE, E.EV_IMAGE_MASK, E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT
		, E.EV_ROTATE_TYPE, E.EV_PEN_MODE, E.EV_SELECT_CELL_MODE, E.EV_DOC_TYPE, E.EV_FLICK_MODE, E.EV_SAVE_OPTION
{
	
	/**
	 * Receives the empty message posted when a web image download finishes.
	 */
	final Handler handler;

	/**
	  * insert image
	*/
	private AlertDialog mProgressDialog;
	private String mDownloadImageFilename;
	/**
	 * EXIF rotation in degrees waiting to be applied. SetOriginalDegree consumes it.
	 */
	private int mSpinedImageDegree;
	private String mFilename;
	private Intent mImageDataIntent;
	private Uri mCameraImageUri;
	private int mImageOrientation;
    public boolean mIsReplace;
    
    // for resize
    private Point mImageSize;
	
    /**
     * Placed image size in ConvertPxToMm units, capped at 558 on the longer side.
     */
    int mOriginalWidth,mOriginalHeight;
    private Handler mExternalHandler;
    private Bitmap mInsertBitmap;
    public VideoFrameLayout mVideoFrameLayout;
    
    /** 
     * Insert Image
     */
	private void OnResultInsertImageActivity(Intent data) {
		
		Uri uri = null;
		if (data != null)
			uri = data.getData();
		else
			return;
		
		if(uri == null || uri.getScheme() == null)
			return;
		
		String strPath = "";
		
		if (uri.getScheme().equals("file")) {
			// 앞에 붙은 file:// 7자를 건너뜀.
			strPath = Uri.decode(uri.toString()).substring(7);
			
		}else if(uri.getScheme().equals("content")) {

			// MediaStore (and general)
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try {
				cursor = ContentResolver.query(Activity.getContentResolver(this), uri, projection, null, null, null);				
				
				if (cursor == null)
					return;
				
				// Any exception from the query or lookup is caught below and leaves strPath empty.
				// OnResizeImage then returns at its size check.
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if(column_index != -1)
				{
				       cursor.moveToFirst();
				       strPath = cursor.getString(column_index);
				}
				cursor.close();
			} catch (Exception e) {
				if( cursor != null && cursor.isClosed() == false ){
					cursor.close();
				}
			} finally {
				if( cursor != null && cursor.isClosed() == false ){
					cursor.close();
				}
			}
			
		}else
			return;
		
		// 로컬 경로가 없거나 웹 주소인 경우 다운로드
		if (strPath == null || strPath.contains("https://") || strPath.contains("http://")) {
			if(Utils.isNetworkConnected(this)) {
				mImageDataIntent = null;
				mImageDataIntent = data;
				showDialog(46);
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						mDownloadImageFilename = getImageFileFromWeb(mImageDataIntent);
						if(mDownloadImageFilename != null)
							mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(mDownloadImageFilename);
						// handler gets its message only while the progress dialog is still
						// showing. If the dialog was dismissed first, no insert follows the
						// download.
						if (mProgressDialog != null && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
							Message msg = handler.obtainMessage();
							handler.sendMessage(msg);
							
						}
					}
				}).start();
			
			} else if (!Utils.isNetworkConnected(this))
				Toast.makeText(this, R.string.cm_err_network_connect, Toast.LENGTH_SHORT).show();
			
		} else {
			mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(strPath);
			OnResizeImage(strPath, false);
		}
	}
	
	/**
	 * Returns the power-of-two inSampleSize that brings value to at most 640 for doc type 2, or
	 * 1024 otherwise. For example, 3000 with doc type 2 halves to 1500, 750 and 375, giving 8;
	 * with any other doc type it halves to 1500 and 750, giving 4.
	 */
	private int getSampleSize(int value) {
		int i = 1;
		if (getDocType() == 2) {
			while(value > 640) {
				value /= 2;
				i *= 2;
			}
		}
		else {
			while(value > 1024) {
				value /= 2;
				i *= 2;
			}
		}
		return i;
	}

    /**
     * ImageFile Decode
     * @param filename
     * @param bDeleteTempFile //temp()파일을 임시로 저장한 장소에서 삭제 여부. 카메라 캡쳐의 경우는 임시저장 장소에 이미지 저장됨.
     */
	public void OnResizeImage(final String filename, Boolean bDeleteTempFile) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decode: fills outWidth, outHeight and outMimeType without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, options);		
		int nImgDimension1 = options.outHeight;
		int nImgDimension2 = options.outWidth;

		if(CMModelDefine.B.USE_EXIF_INFO())
		 	mImageOrientation = Utils.getExifOrientation(filename);
		// For 0 or 180 degrees, dimension1 is width and dimension2 is height. For 90 or 270 they
		// stay swapped, so mImageSize holds the size as displayed after rotation. If USE_EXIF_INFO
		// is off, mImageOrientation keeps its value from the previous call.
		if(mImageOrientation == 0 || mImageOrientation == 180) {
			nImgDimension1 = options.outWidth;
			nImgDimension2 = options.outHeight;
		}
		// A file that cannot be decoded reports no size. Returning here also keeps the ratios
		// below from dividing by zero.
		if(options.outWidth < 1 || options.outHeight < 1)
			return;
		
		mImageSize.set(ConvertPxToMm(nImgDimension1), ConvertPxToMm(nImgDimension2));
		
		Point resizeImageSize = new Point(mImageSize);
		
		if ((options.outWidth > 1024 || options.outHeight > 1024) && getDocType() != 2) {
			if (resizeImageSize.x >= resizeImageSize.y)
				resizeImageSize.set(ConvertPxToMm(1024), ConvertPxToMm((1024*options.outHeight)/options.outWidth));
			else
				resizeImageSize.set(ConvertPxToMm((1024*options.outWidth)/options.outHeight), ConvertPxToMm(1024));			
		}
		else if ((options.outWidth > 640 || options.outHeight > 640) && getDocType() == 2) {
			if (resizeImageSize.x >= resizeImageSize.y)
				resizeImageSize.set(ConvertPxToMm(640), ConvertPxToMm((640*options.outHeight)/options.outWidth));
			else
				resizeImageSize.set(ConvertPxToMm((640*options.outWidth)/options.outHeight), ConvertPxToMm(640));
		}
		
		// Fixed box sent as the replace size outside doc type 2.
		Point size = new Point(ConvertMmToPx(Integer.parseInt("640")), ConvertMmToPx(Integer.parseInt("640")));
		Point pointImgSize = new Point(ConvertMmToPx(mImageSize.x), ConvertMmToPx(mImageSize.y));
		
		Point desNewSize = new Point(pointImgSize);
		Bitmap bitmap = null;
		
		BitmapFactory.Options sampleOptions;		
		sampleOptions = new BitmapFactory.Options();
		sampleOptions.inPurgeable = true;
		sampleOptions.inDither = true;
		
		// Size limit is 640 for doc type 2 and 1024 for all other doc types. Smaller images are
		// decoded at full size in the else branch.
		if ((pointImgSize.x > 1024 || pointImgSize.y > 1024) && getDocType() != 2 || 
				(pointImgSize.x > 640 || pointImgSize.y > 640) && getDocType() == 2 )
		{
			int sampleSize = 1;
			sampleOptions.inJustDecodeBounds = false;
			
			// For 90 or 270 degrees the target box is swapped so it fits the bitmap before
			// rotation. Doc type 2 swaps only when replacing.
			if(mImageOrientation == 90 || mImageOrientation == 270) {
				if (getDocType() != 2 || mIsReplace == true) {// for portrait mode
					desNewSize.x = pointImgSize.y;
					desNewSize.y = pointImgSize.x;	
				}
			}
				
			// Worked example for doc types other than 2: 3000x2000 gets sample size 4 (decodes
			// near 750x500), then is scaled to 1024x682, since 1024*2000/3000 = 682 with integer
			// division.
			if(desNewSize.x >= desNewSize.y) //가로가 큰경우
			{					
				CMLog.e("camera", String.format( "x: %d > y: %d", desNewSize.x, desNewSize.y));
				sampleSize = getSampleSize(desNewSize.x); 
				
				if (getDocType() == 2)
					desNewSize.set(640, ((640*desNewSize.y)/desNewSize.x));
				else
					desNewSize.set(1024, ((1024*desNewSize.y)/desNewSize.x));
			}						
			else //세로가 큰 경우
			{
				CMLog.e("camera", String.format( "x: %d < y: %d", desNewSize.x, desNewSize.y));
				sampleSize = getSampleSize(desNewSize.y);
				
				if (getDocType() == 2)
					desNewSize.set(((640*desNewSize.x)/desNewSize.y), 640);
				else
					desNewSize.set(((1024*desNewSize.x)/desNewSize.y), 1024);
				
			}
				
			sampleOptions.inSampleSize = sampleSize;
			CMLog.e("size", String.format("%d", sampleSize ));
			
			try {
				bitmap = BitmapFactory.decodeFile(filename, sampleOptions);
			} catch(OutOfMemoryError e) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
			}
			
			if (null != bitmap) {
				Bitmap scaledBitmap = null;
				try {
					scaledBitmap = Bitmap.createScaledBitmap(bitmap, desNewSize.x, desNewSize.y, true);
				} catch(OutOfMemoryError e) {
					Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
				}
				// createScaledBitmap can hand back the same instance when no scaling is needed, so
				// the source is recycled only when a new bitmap was made.
				if(bitmap.hashCode() != scaledBitmap.hashCode()) {
					try {
						bitmap.recycle();
					} catch(Exception e) {
						e.getStackTrace();
					}
				}
				bitmap = scaledBitmap;					
			}
		}else {
			try {
				bitmap = BitmapFactory.decodeFile(filename, sampleOptions);
			} catch(OutOfMemoryError e) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory),	Toast.LENGTH_SHORT).show();
			}
		}
		
		if(bitmap == null) {
			Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
			return;
		}
		// GIF 이미지는 RGB_565로 변환해줌.
		if(sampleOptions.outMimeType.equalsIgnoreCase("image/gif") && bitmap.getConfig() != Bitmap.Config.RGB_565) {
			Bitmap copiedBitmap = null;
			try {
				copiedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
				bitmap.recycle();
			} catch (OutOfMemoryError exception) {
				bitmap.recycle();
			}
			bitmap = copiedBitmap;
		}
		// Rotation is applied last, after scaling, which is why the target box above was already
		// swapped.
		mInsertBitmap = Utils.getRotatedBitmap(bitmap, mImageOrientation);
		
		if(!mIsReplace) {
			mFilename = filename;
			
			// note: resized된 이미지 사이즈 구해오기
			int orientedX, orientedY;
			// Doc type 2 takes its placed size from the resized bitmap. Other doc types use the
			// original image size.
			if(getDocType() == 2 && (pointImgSize.x > 640 || pointImgSize.y > 640)) {
				orientedX = ConvertPxToMm(desNewSize.x);
				orientedY = ConvertPxToMm(desNewSize.y);				
			} else {
				orientedX = ConvertPxToMm(pointImgSize.x);
				orientedY = ConvertPxToMm(pointImgSize.y);
			}
	
			// Fits the longer side to at most 558 and keeps the aspect ratio. For example, 800x600
			// becomes 558x418, since 558*600/800 = 418.5, truncated.
			if (orientedY > orientedX) {				
				mOriginalWidth = (int) ((float) (Math.min(558, orientedY) * orientedX) / orientedY);
				mOriginalHeight = Math.min(558, orientedY);
			} else {				
				mOriginalHeight = (int) ((float) (Math.min(558, orientedX) * orientedY) / orientedX);
				mOriginalWidth = Math.min(558, orientedX);
			}
			
			// what=1 carries the insert size converted back to pixels. Replacing sends what=3 (doc
			// type 2, image size) or what=2 (the fixed 640 box) instead.
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = ConvertMmToPx(mOriginalWidth);
			msg.arg2 = ConvertMmToPx(mOriginalHeight);
			mExternalHandler.sendMessageDelayed(msg, 300);
			
			// Camera captures are temporary files. The pixels are already in mInsertBitmap, so the
			// file can go.
			if(bDeleteTempFile)
				new File(filename).delete();
		} else {
			
			Message msg = new Message();
			if (mDocType == 2)
			{
				msg.what = 3;
				msg.arg1 = pointImgSize.x;
				msg.arg2 = pointImgSize.y;
			}
			else
			{
				msg.what = 2;
				msg.arg1 = size.x;
				msg.arg2 = size.y;
			}
			
			mExternalHandler.sendMessageDelayed(msg, 300);
			if(bDeleteTempFile)
				new File(filename).delete();
		}
	}
	
	/**
	 * Uses the same 558 fit as OnResizeImage, then opens ResizeImageActivity with request code 32
	 * so the user can adjust the size.
	 */
	private void OnManualResizeObj(int orgX, int orgY) {				
		if (orgY > orgX) {						
			mOriginalWidth = (int) ((float) (Math.min(558, orgY) * orgX) / orgY);
			mOriginalHeight = Math.min(558, orgY);
		} else {			
			mOriginalHeight = (int) ((float) (Math.min(558, orgX) * orgY) / orgX);
			mOriginalWidth = Math.min(558, orgX);
		}		
		Intent resizeIntent = (new Intent(this, ResizeImageActivity.class))
				.putExtra("width", mOriginalWidth)
				.putExtra("height", mOriginalHeight)
				.putExtra("type", "image");
		resizeIntent.putExtra("INTCMD", this.getInternalCmdType());  
		startActivityForResult(resizeIntent, 32);		
	}
	
	/**
	 * Applies the pending rotation once and clears it so a later frame is not rotated again.
	 */
	private void SetOriginalDegree() {
		mEvInterface.IRotateFrame(mSpinedImageDegree);
		mSpinedImageDegree = 0;			
	}
	
	private void OnResultManual_resize(Intent data) {	
		int newWidth;
		int newHeight;
		newWidth = data.getIntExtra("width", 0);
		newHeight = data.getIntExtra("height", 0);		
		// mInsertBitmap is recycled right after insertion and must not be drawn or inserted again.
		mEvInterface.IImageInsert(null, mInsertBitmap, ConvertMmToPx(newWidth), ConvertMmToPx(newHeight), false);
		mInsertBitmap.recycle();
	}
	
	/**
	 * Yields only 0, 90, 180 or 270. An unreadable file, a missing tag, or any other orientation
	 * value gives 0.
	 */
	public static synchronized int GetExifOrientation(String filepath) {  
	    int degree = 0;  
	    ExifInterface exif = null;  
	  
	    try {  
	        exif = new ExifInterface(filepath);  
	    } catch (IOException e) {  
	        e.printStackTrace();
	    }  
	  
	    if (exif != null) {  
	        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);  
	        if (orientation != -1) {  
	            switch(orientation) {  
	            case ExifInterface.ORIENTATION_ROTATE_90:  
	                degree = 90;  
	                break;  
	            case ExifInterface.ORIENTATION_ROTATE_180:  
	                degree = 180;  
	                break;  
	            case ExifInterface.ORIENTATION_ROTATE_270:  
	                degree = 270;  
	                break;  
	            }  
	  
	        }  
	    }  
	    return degree;  
	}
	
	public void OnResultCameraActivity(Intent data) {
		if(mCameraImageUri != null) {
			final String filename = mCameraImageUri.getPath();
			mSpinedImageDegree = EvBaseEditorActivity.GetExifOrientation(filename);
			if(filename != null ) {
				// Decoding runs on a worker thread. Results reach the UI through mExternalHandler
				// messages.
				new Thread(new Runnable() {
					@Override
					public void run() {
						OnResizeImage(mCameraImageUri.getPath(), true);
					}
				}).start();
				return;
			}
		}
		if(data != null) {
			Bundle extras = data.getExtras();
			// Without an output URI, the camera result carries only a small bitmap in the "data"
			// extra.
			Bitmap bitmap = (Bitmap) extras.get("data");
			bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
			
			if(bitmap == null) {
				Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Same limits as OnResizeImage: the longer side becomes 640 for doc type 2 and 1024
			// otherwise, keeping the aspect ratio.
			if ((bitmap.getWidth() > 1024 || bitmap.getHeight() > 1024) && getDocType() != 2||
					(bitmap.getWidth() > 640 || bitmap.getHeight() > 640) && getDocType() == 2) {
				
				Bitmap bitmap2 = null;		
				
				int nWidth = bitmap.getWidth();
				int nHeight = bitmap.getHeight();
				if (getDocType() == 2)
				{
					if(nWidth >= nHeight)
						bitmap2 = Bitmap.createScaledBitmap(bitmap, 640, bitmap.getHeight() * 640 / bitmap.getWidth(), true);
					else
						bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 640 / bitmap.getHeight(), 640, true);
				}
				else
				{
					if(nWidth >= nHeight)
						bitmap2 = Bitmap.createScaledBitmap(bitmap, 1024, bitmap.getHeight() * 1024 / bitmap.getWidth(), true);
					else
						bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1024 / bitmap.getHeight(), 1024, true);
				}
								
				bitmap.recycle();
				bitmap = bitmap2;
				
				if(bitmap == null) {
					Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Width and height 0 are passed so the image is inserted at its bitmap size.
			mEvInterface.IImageInsert(null, bitmap, 0, 0, mIsReplace);
			bitmap.recycle();
		}
	}
	//////////////////////////////////////Camcorder Functions/////////////////////////////////////////	

	public boolean checkSupportLinkedVideo(String strVideoPath)
	{
		File file = new File(mstrOpenFilePath);
		if (file == null)
			return false;

		long openFileSize = file.length();

		if (mVideoFrameLayout == null)
		{
			mVideoFrameLayout = (VideoFrameLayout)findViewById(R.id.video_framelayout);
		}
		
		return mVideoFrameLayout.supportLinkedVideo(openFileSize, strVideoPath);
	}
	
	public String m_szVideoFilePath;
	public String MediaDirectory;
	
	/**
	 * A null name returns false without a toast. A non-matching name shows the unsupported-file
	 * toast.
	 */
	public boolean checkSupportInsertVideo(String str) {
		boolean bFlag = false;

		if(str != null) {
			String tempStr = str.toLowerCase();
			// Matches the lowercase name by suffix only. "ts" also accepts any name ending in
			// "mts", "m2ts" or "tts".
			if(tempStr.endsWith("avi") || tempStr.endsWith("x-msvideo") || tempStr.endsWith("vnd.dlna.mpeg-tts") || tempStr.endsWith("ts") || tempStr.endsWith("mts") || tempStr.endsWith("m2ts") ||
					tempStr.endsWith("mp4v") || tempStr.endsWith("mp4") ||
					tempStr.endsWith("3gp2") || tempStr.endsWith("3gpp2") || tempStr.endsWith("3gp") || tempStr.endsWith("3gpp") ||
					tempStr.endsWith("mp2ts") || tempStr.endsWith("x-matroska") ||
					tempStr.endsWith("x-ms-wmv") || tempStr.endsWith("x-ms-wvx") || tempStr.endsWith("m2t")
					||tempStr.endsWith("3g2") ||tempStr.endsWith("tts") ||tempStr.endsWith("wmx")||
					tempStr.endsWith("mkv") ||tempStr.endsWith("wmv") ||tempStr.endsWith("avi")
				) {
				bFlag = true;
				return bFlag;
			} else {
				Toast.makeText(this, Activity.getString(this, R.string.dm_file_open_err_unsupport_file), Toast.LENGTH_SHORT).show();
			}
		}	
		
		return bFlag;
	}
	
	public void GetVideoDataThumbnailImage(Uri oUri) {
		long id = 0;
		String uriStr = oUri.toString();

		android.content.ContentResolver cr = Activity.getContentResolver(this);
		
		if (uriStr.contains("content://"))
		{				
			// 비디오 파일이 데이터베이스에 등록되어 있는 경우
			// String data와 썸네일 이미지 추출
			Cursor cursor = ContentResolver.query(Activity.getContentResolver(this), oUri, new String[]{"_id","_data"}, null, null, null);
			if (cursor == null)
				return;
			cursor.moveToFirst();
			if(cursor.getCount() == 0){
				cursor.close();
				return;
			}
			id = cursor.getLong(cursor.getColumnIndex("_id"));
			m_szVideoFilePath = cursor.getString(cursor.getColumnIndex("_data"));
			cursor.close();
			mInsertBitmap = android.provider.MediaStore.Video.Thumbnails.getThumbnail(cr, id, android.provider.MediaStore.Video.Thumbnails.MINI_KIND, null);
		}

		else if (uriStr.contains("file://"))
		{	
			// file:// 로 바로 uri 값이 넘어오는 경우
			try {
				m_szVideoFilePath = oUri.getPath();
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				
				retriever.setDataSource(m_szVideoFilePath);
				mInsertBitmap = retriever.getFrameAtTime();
			} catch(IllegalArgumentException exception) {				
				exception.printStackTrace();
			}
		}
		
		if(m_szVideoFilePath == null){
			m_szVideoFilePath = new String();
		}

		// MediaDirectory is everything before the last '/', and Filename is everything after it.
		int idx = m_szVideoFilePath.lastIndexOf('/');
		MediaDirectory = m_szVideoFilePath.substring(0, idx);

		String Filename = m_szVideoFilePath.substring(idx + 1);

		CMLog.d("EvBaseEditorActivity", "VideoPath " + m_szVideoFilePath);

		if ( checkSupportInsertVideo(Filename) ) {
			boolean checkLinked =  checkSupportLinkedVideo(m_szVideoFilePath);

			// what=5 reports a supported video. arg1 is 1 when it can be linked and 0 otherwise.
			Message msg = new Message();
			msg.what = 5;
			if(checkLinked == true)
				msg.arg1 = 1;
			else
				msg.arg1 = 0;
			mExternalHandler.sendMessageDelayed(msg, 300);
			
			
		}
	}
	
	public void OnResultVideoActivity(Intent oData) {
		final Intent data = oData;
		
		if( data != null) {			
			final Uri oUri = data.getData();

			if( oUri == null )
				return;

			// Thumbnail extraction and the database query run off the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					GetVideoDataThumbnailImage(oUri);
				}
			}).start();
		}


	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////
}
