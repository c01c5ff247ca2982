/*
 * Lets the user pick a source for a document image, either the gallery chooser or the camera, then
 * loads the chosen file as a downsampled RGB_565 bitmap and hands it to the EvInterface engine.
 * Results from launched activities come back through ctx_onActivityResult, keyed by request codes
 * 17 (gallery), 18 (camera) and 32 (manual resize). OnResizeImage does the decoding. In replace or
 * blank mode it inserts at once and finishes. Otherwise it parks the bitmap, file name and delete
 * flag in fields and opens ResizeImageActivity, and OnResultManual_resize later consumes that
 * state, inserts, and deletes the temporary camera file.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.ListActivity;
import citrix.android.content.ContentResolver;

import com.privenex.common.baseactivity.BaseListActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InsertImageActivity extends BaseListActivity implements EvBaseE.PopupDialogEventType, EvBaseE.BaseActivityEventType, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_DOCTYPE
{
	// listview
	public static final int IMAGE_INSERT_GALLERY = 0;
	public static final int IMAGE_INSERT_CAMERA = 1;
	public static final int IMAGE_INSERT_GOOGLEIMAGESERARCH = 2;
	/**
	 * Set by insertCamera before the capture intent starts, and read when request 18 returns to
	 * find the file the camera wrote.
	 */
	private Uri mCameraImageUri = null;
	/**
	 * Original pixel size of the last decoded file, converted to millimetres by OnResizeImage on
	 * every call.
	 */
	private Point mImageSize = new Point();
	
	public static final int IMAGE_INSERT = 4;
	public static final int IMAGE_BLANK = 5;
	public static final int IMAGE_REPLACE = 3;
	static final private int MIN_OBJECTSIZE = 2;
	/**
	 * Caps the long side of a downsampled bitmap in pixels, and also caps the width and height
	 * sent to the resize screen, which are in millimetres there.
	 */
	static final private int MAX_OBJECTSIZE = (558);
	/**
	 * Images whose long side is at most this many pixels are decoded without sampling or scaling.
	 */
	static final private int MAX_IMAGESIZE = 800;
	static final private int MIN_IMAGESIZE = 1;

	private EvInterface		mEvInterface = null;
		
	String[] items = null;

	private int m_nOrientation;
	/**
	 * True for both IMAGE_REPLACE and IMAGE_BLANK. It decides whether OnResizeImage inserts
	 * immediately or goes through the manual resize screen first.
	 */
	private boolean isReplace = false;
	private int mDocType = 0;
	/**
	 * Bitmap held between OnResizeImage and the request-32 result; recycled once it has been
	 * inserted.
	 */
	private Bitmap mBitmap = null;
	private boolean mDeleteFile;
	private String mFilename;
	/**
	 * Marks a camera-file image so the manual resize result can rotate its frame in portrait.
	 */
	private boolean isCameraImg = false;
	/*---------------------------------------------------------------------------*/
	/*								Activity override Start						 */
	/*---------------------------------------------------------------------------*/
	protected int mInternalCmdType = 0; 
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
		/*--------------------------------------------------*/
		/*	set layout	|  instance	|  event handler setting	*/
		/*--------------------------------------------------*/
		setContentView(R.layout.insert_image);
		mEvInterface = EvInterface.getInterface();

		// addList reads only indices 0 and 1 of this array, so the resource must hold at least two
		// entries.
		items = ListActivity.getResources(this).getStringArray(R.array.insert_image_list);
		InsertImageAdapter adapter = new InsertImageAdapter(this);
		adapter.addList(items);
		setListAdapter(adapter);
		
		// set docType
		mDocType = getIntent().getIntExtra("docType", 0);
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		
		// set action bar
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 0, 23);
		
		// A missing "type" extra falls back to IMAGE_INSERT, which leaves isReplace false and
		// routes the image through manual resizing.
		int type = getIntent().getIntExtra("type", IMAGE_INSERT);
		if (type == IMAGE_REPLACE)
		{
			mActionTitleBar.setTitle(R.string.dm_replace_image);
			isReplace = true;
		}
		else if	(type == IMAGE_BLANK)
		{
			mActionTitleBar.setTitle(R.string.dm_insert_image);
			isReplace = true;
		}
		else
		{
			mActionTitleBar.setTitle(R.string.dm_insert_image);
		}

		// active action bar
		mActionTitleBar.show();
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		View view = findViewById(R.id.actiontitlebar_layout);
		if( view != null )
		{
			Utils.unbindDrawables(view.getRootView());
		}
		
		super.ctx_onDestroy();
	}
	/*---------------------------------------------------------------------------*/
	/*							Activity override End							 */
	/*---------------------------------------------------------------------------*/
	/*---------------------------------------------------------------------------*/
	/*				Activity Lifecycle override & Event Method Start			 */
	/*---------------------------------------------------------------------------*/
		
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Positions follow the order in which addList adds rows: 0 is gallery and 1 is camera; the
		// adapter never shows a row at position 2.
		switch(position) 
		{
		case 0:
			insertGallery();
			break;
		case 1:
			insertCamera();
			break;
		case 2:
			insertGoogleimagesearch();
			break;
		default:
			break;
		}
	}
	
	private void insertGallery()
	{
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 17 is matched in ctx_onActivityResult, which hands the returned Uri to
		// OnResultInsertImageActivity.
		startActivityForResult(Intent.createChooser(i, ListActivity.getResources(this).getString(R.string.dm_insert)), 17);
	}
	
	private void insertCamera()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    // A timestamped name in the root of external storage keeps each capture separate. The file
	    // is passed to OnResizeImage with deleteFile true, so it is removed after insertion.
	    String f = "tmp_"+String.valueOf(System.currentTimeMillis())+".jpg";
	    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), f));
	    mCameraImageUri = uri;
	    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
	    
	    startActivityForResult(intent, 18);
	}
	
	private void insertGoogleimagesearch()
	{

	}
	
	@Override
	public void onLocaleChange(int nLocale)
	{
		int type = getIntent().getIntExtra("type", IMAGE_INSERT);
		mActionTitleBar.setTitle(type == IMAGE_REPLACE ? R.string.dm_replace_image : R.string.dm_insert_image);
	}

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);
	
		// Any result other than RESULT_OK is ignored and the activity stays open on the list.
		if(resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			case 17:
				OnResultInsertImageActivity(data);
				break;
			case 18:
				OnResultCameraActivity(data);
				break;
			case 19:
				OnResultGoogleimagesearchActivity(data);
				break;
			case 32:
				OnResultManual_resize(data);
			}
		}
	}
	
	/*---------------------------------------------------------------------------*/
	/*			  Method Start													 */
	/*---------------------------------------------------------------------------*/
	private void OnResultInsertImageActivity(Intent data)
	{
		if(data != null)
		{
			Uri insertImageUri = data.getData();
			String insertImageUriString = "";
			
			if(insertImageUri != null && insertImageUri.getScheme() != null)
			{
				// Check uri format to avoid null 
				if(insertImageUri.getScheme().equals("file"))
				{
					String decode = Uri.decode(insertImageUri.toString());
					insertImageUriString = decode.substring(7);
				}
				else if(insertImageUri.getScheme().equals("content"))
				{
					// Content Uris are resolved to a file path through the MediaStore DATA column,
					// taken from the first row only. Exceptions are swallowed and the cursor is
					// always closed.
					String[] projection = { MediaStore.Images.Media.DATA };
		    		Cursor cursor = null;
		    		try 
					{
		    			cursor = ContentResolver.query(ListActivity.getContentResolver(this), insertImageUri, projection, null, null, null);
		    			if( cursor != null )
		    			{
			    			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			    			if( column_index != -1 )
			    			{
				    			cursor.moveToFirst();
				    			insertImageUriString = cursor.getString(column_index);
			    			}
		    			}
		    			else
		    			{
		    				return;
		    			}
					}
		    		catch (Exception e)
					{
					}
		    		finally
		    		{
		    			if( cursor != null )
		    			{
		    				if( !cursor.isClosed() )
		    					cursor.close();
		    			}
		    		}
				}
				else
				{
					return;
				}
				
				// Insert image instance
				com.privenex.common.util.CMLog.e("camera", "OnResultInsertImageActivity = others");
				// deleteFile is false here, so a file picked from the gallery is never deleted.
				OnResizeImage(insertImageUriString, false);
			}
		}
	}
	
	public void OnResultCameraActivity(Intent data)
	{
		// The file written to EXTRA_OUTPUT is preferred. The "data" extra, a small in-memory
		// bitmap, is used only when no camera Uri was recorded.
		if(mCameraImageUri != null)
		{
			String path = mCameraImageUri.getPath();
			if(path != null)
			{
				isCameraImg = true;
				com.privenex.common.util.CMLog.e("camera", "OnResultCameraActivity = befor resize");
				OnResizeImage(path, true);
				return;
			}
		}
		
		if(data != null)
		{
			com.privenex.common.util.CMLog.e("camera", "OnResultCameraActivity = data != null");
			Bitmap src = (Bitmap)data.getExtras().get("data");
			// Copies the bitmap to a mutable RGB_565 bitmap and recycles the source. A null copy
			// is reported as low memory.
			Bitmap bmp = (src != null) ? src.copy(Bitmap.Config.RGB_565, true) : null;
			if (src != null)
				src.recycle();
			if (bmp == null)
			{
				Toast.makeText(ListActivity.getApplicationContext(this),
						ListActivity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
			}
			else
			{
				if(bmp.getWidth() > MAX_IMAGESIZE || bmp.getHeight() > MAX_IMAGESIZE)
				{
					int destWidth = 0;
					int destHeight = 0;
					
					// Scales the long side to 800 and keeps the aspect ratio, e.g. 1200x900
					// becomes 800 by 900*800/1200 = 600.
					if(bmp.getWidth() >= bmp.getHeight())
					{
						destWidth = MAX_IMAGESIZE;
						destHeight = bmp.getHeight() * MAX_IMAGESIZE / bmp.getWidth();
					}
					else
					{
						destWidth = bmp.getWidth() * MAX_IMAGESIZE / bmp.getHeight();
						destHeight = MAX_IMAGESIZE;
					}
					
					Bitmap tmp_Bmp = Bitmap.createScaledBitmap(bmp, destWidth, destHeight, true);
					bmp.recycle();
					bmp = tmp_Bmp;
					
					if (bmp == null)
					{
						Toast.makeText(ListActivity.getApplicationContext(this),
								ListActivity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
						return;
					}
				}
					
				com.privenex.common.util.CMLog.e("camera", "OnResultCameraActivity = image resized");
				// This path inserts at once with zero width and height, skipping the resize screen
				// whatever isReplace is.
				mEvInterface.IImageInsert(null, bmp, 0, 0, isReplace);
				bmp.recycle();
				finish();
			}
		}
	}
	

	public void OnResultGoogleimagesearchActivity(Intent data)
	{
		
	}
	

	
	 public void OnResizeImage(String filename, Boolean deleteFile)
	 {		 
		  // A bounds-only decode fills outWidth and outHeight without allocating pixels. If either
		  // is below 1, the method returns without a message.
		  BitmapFactory.Options opt = new BitmapFactory.Options();
		  opt.inJustDecodeBounds = true;
		  BitmapFactory.decodeFile(filename, opt);

		  if (opt.outWidth < MIN_IMAGESIZE || opt.outHeight < MIN_IMAGESIZE)
			   return;

		  int resizeWidth = 0, resizeHeight = 0;
		  // Pixels to millimetres at 200 per inch, e.g. 4000 px gives 4000*25.4/200 = 508 mm.
		  mImageSize.set(ConvertPxToMm(opt.outWidth), ConvertPxToMm(opt.outHeight));
		  
		  Point odbSize = new Point(mImageSize);
		  
		  if (opt.outWidth > MAX_IMAGESIZE || opt.outHeight > MAX_IMAGESIZE)
		  {
			   if (odbSize.x >= odbSize.y)
			   {
				    resizeWidth = MAX_IMAGESIZE;
				    resizeHeight = opt.outHeight * MAX_IMAGESIZE / opt.outWidth;
				    odbSize.set(ConvertPxToMm(resizeWidth), ConvertPxToMm(resizeHeight));
			   }
			   else
			   {
				    resizeWidth = opt.outWidth * MAX_IMAGESIZE / opt.outHeight;
				    resizeHeight = MAX_IMAGESIZE;
				    odbSize.set(ConvertPxToMm(resizeWidth), ConvertPxToMm(resizeHeight));
			   }
		  }

		  resizeWidth = Integer.parseInt("640");
		  resizeHeight = Integer.parseInt("640");
		  // Round-trips through millimetres, so truncation can shrink the size slightly. For
		  // example, 801 px becomes 101 mm and then 795 px, so that image takes the direct decode
		  // branch.
		  Point imgSize = new Point(ConvertMmToPx(mImageSize.x), ConvertMmToPx(mImageSize.y));
		  Bitmap resizedBitmap = null;
		  
		  // Small images are decoded at full size and copied to RGB_565 only when they are not
		  // already in that format.
		  if (imgSize.x <= MAX_IMAGESIZE && imgSize.y <= MAX_IMAGESIZE)
		  {
			   Bitmap tmp_bitmap = BitmapFactory.decodeFile(filename, null);
			   if (tmp_bitmap != null)
			   {
				   if (tmp_bitmap.getConfig() != Bitmap.Config.RGB_565)
				   {
				    resizedBitmap = tmp_bitmap.copy(Bitmap.Config.RGB_565, true);
				    tmp_bitmap.recycle();
				   }
				   else
				   {
				    resizedBitmap = tmp_bitmap;
				   }
			   }
		  }
		  else
		  {
			   int mantisa = 0;
			   Bitmap tmp_bitmap;
			   BitmapFactory.Options options = new BitmapFactory.Options();
			   options.inJustDecodeBounds = false;

			   if (imgSize.x >= imgSize.y)
			   {
				    com.privenex.common.util.CMLog.e("camera", String.format("x: %d > y: %d", imgSize.x, imgSize.y));
				    // The sample size grows with the long side, e.g. 3000 px gives 3, raised to
				    // 2^3 = 8. For 1000 to 1999 px the value stays 1, and below 1000 px it is 0.
				    // BitmapFactory treats values of 1 or less as no sampling.
				    mantisa = imgSize.x / 1000;
				    if (mantisa > 1)
				     mantisa = (int) Math.pow(2, mantisa);

				    // Fits the long side to MAX_OBJECTSIZE, e.g. 3000x2000 becomes 558 by
				    // 2000*558/3000 = 372.
				    imgSize.set(MAX_OBJECTSIZE, imgSize.y * MAX_OBJECTSIZE / imgSize.x);
			   }
			   else
			   {
				    com.privenex.common.util.CMLog.e("camera", String.format("x: %d < y: %d", imgSize.x, imgSize.y));
				    mantisa = imgSize.y / 1000;
				    if (mantisa > 1)
				     mantisa = (int) Math.pow(2, mantisa);

				    imgSize.set(imgSize.x * MAX_OBJECTSIZE / imgSize.y, MAX_OBJECTSIZE);
			   }

			   options.inSampleSize = mantisa;
			   com.privenex.common.util.CMLog.e("size", String.format("%d", mantisa));
			   
			   try
			   {
				   tmp_bitmap = BitmapFactory.decodeFile(filename, options);
			   }
			   catch (OutOfMemoryError e)
			   {
					Toast.makeText(ListActivity.getApplicationContext(this),
							ListActivity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
					tmp_bitmap = null;
			   }
			   
			   if (tmp_bitmap != null)
			   {
				    try
				    {
				    	// Scales the sampled bitmap to the exact target. Running out of memory
				    	// shows a toast and leaves resizedBitmap null.
				    	resizedBitmap = Bitmap.createScaledBitmap(tmp_bitmap, imgSize.x, imgSize.y, true);
				    }
				    catch (OutOfMemoryError e)
					{
						Toast.makeText(ListActivity.getApplicationContext(this),
								ListActivity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
						resizedBitmap = null;
					}
				    
				    tmp_bitmap.recycle();
				    tmp_bitmap = null;
				    
				    if (resizedBitmap != null)
				    {
					    tmp_bitmap = resizedBitmap;
					    // The final copy makes the large-image branch also return an RGB_565
					    // bitmap, as the small-image branch does.
					    resizedBitmap = tmp_bitmap.copy(Bitmap.Config.RGB_565, true);
					    tmp_bitmap.recycle();
				    }
			   }
		  }
		    
		  // A null bitmap here covers an undecodable file as well as either out-of-memory catch.
		  if (resizedBitmap == null)
		  {
			   Toast.makeText(ListActivity.getApplicationContext(this),
					   ListActivity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
			   return;
		  }		  
		  
		  // Insert without replace defers insertion: the bitmap waits in mBitmap until
		  // ResizeImageActivity returns under request 32. mDeleteFile carries deleteFile, so the
		  // file is removed once the resized image has been inserted.
		  if(!isReplace)
		  {
			  mBitmap = resizedBitmap;
			  mDeleteFile = deleteFile;
			  mFilename = filename;
			  // The resize screen receives millimetres, e.g. 558x372 px becomes 558*25.4/200 = 70
			  // by 47 mm.
			  OnManualResizeObj(ConvertPxToMm(imgSize.x), ConvertPxToMm(imgSize.y));
		  }
		  else
		  {
			  // resizeWidth and resizeHeight hold 640 at this point, so each is passed as
			  // 640*200/25.4 = 5039.
			  mEvInterface.IImageInsert(null, resizedBitmap, ConvertMmToPx(resizeWidth), ConvertMmToPx(resizeHeight), isReplace);
			  resizedBitmap.recycle();
			  finish();
			  // finish only schedules the activity's end, so the file deletion below still runs.
			  if (deleteFile)
			  {
			   File image = new File(filename);
			   image.delete();
			  }
		  }
	 }
	 
	private void OnManualResizeObj(int width, int height)
	{
		// clamp width and height to MAX_OBJECTSIZE before manual resizing
		width = Math.min(MAX_OBJECTSIZE, width);
		height = Math.min(MAX_OBJECTSIZE, height);
		
		Intent intent = new Intent(InsertImageActivity.this, ResizeImageActivity.class);
		intent.putExtra("width", width);
		intent.putExtra("height", height);
		intent.putExtra("type", "image");
		intent.putExtra("INTCMD", mInternalCmdType);
		// Request 32 returns through OnResultManual_resize, which relies on mBitmap, mDeleteFile
		// and mFilename set just before this call.
		startActivityForResult(intent, 32);
	}
	
	private void OnResultManual_resize(Intent data)
	{
		// ResizeImageActivity returns millimetres, with 0 when an extra is missing, and they are
		// converted back to pixels for the engine.
		int width = data.getIntExtra("width", 0);
		int height = data.getIntExtra("height", 0);
		
		mEvInterface.IImageInsert(null, mBitmap, ConvertMmToPx(width), ConvertMmToPx(height), isReplace);
		
		m_nOrientation = ListActivity.getResources(this).getConfiguration().orientation;
		// A camera image inserted while the device is in portrait gets its frame rotated by 90
		// after insertion.
		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT && isCameraImg)
		{
			mEvInterface.IRotateFrame(90);
			com.privenex.common.util.CMLog.e("camera", "portrait2");
		}
		mBitmap.recycle();
		finish();
		if (mDeleteFile)
		{
			File image = new File(mFilename);
			com.privenex.common.util.CMLog.e("camera", "OnResultManul_resize = " + mFilename);
			image.delete();
		}
	}
	
	private int ConvertPxToMm(int pixel)
	{
		// Never returns less than 1, e.g. 3 px gives 0.381, which rounds down to 0 and is raised
		// to 1 mm.
		return Math.max((int) ((pixel * 25.4) / Integer.parseInt("200")), 1);    //(DEFAULT_DPI)   
	}
	
	private int ConvertMmToPx(int mm)
	{
		// Truncates toward zero, e.g. 101 mm gives 20200/25.4 = 795.27, stored as 795 px.
		return (int)((mm * Integer.parseInt("200")) / 25.4);    //(DEFAULT_DPI)   
	}
	
	private class InsertImageAdapter extends BaseAdapter
	{
		private List<IconMenu>	m_oListItem = new ArrayList<IconMenu>();
		private LayoutInflater	m_oInflater = null;
				
		public InsertImageAdapter(Context context)
		{
			m_oInflater = (LayoutInflater)citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() { return m_oListItem.size(); }

		/**
		 * Returns null only when the list is empty. Otherwise an out-of-range position throws from
		 * the list.
		 */
		@Override
		public Object getItem(int position) { return (m_oListItem.size()==0) ? null : m_oListItem.get(position); }

		@Override
		public long getItemId(int position) { return position; }

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// New rows are inflated once and cache their views in a ViewHolder tag; recycled rows
			// reuse that holder.
			if (convertView == null)
			{
				convertView = m_oInflater.inflate(R.layout.insert_image_list_item, null);
				holder = new ViewHolder();
				holder.m_tvItem = (TextView)citrix.android.view.View.findViewById(convertView, R.id.insert_image_list_item_tv);
				holder.m_imgIcon = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.insert_image_list_item_icon);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.m_tvItem.setText(((IconMenu)getItem(position)).getName());
			holder.m_imgIcon.setImageResource(((IconMenu)getItem(position)).getResId());
			return convertView;
		}

		private class ViewHolder
		{
			ImageView m_imgIcon;
			TextView m_tvItem;
		}

		public void addList(String[] list)
		{
			// Builds exactly two rows, gallery and camera, in the order onListItemClick expects.
			IconMenu item = new IconMenu(IMAGE_INSERT_GALLERY, R.drawable.ico_insertimg_gallery, list[0]);
			m_oListItem.add(item);
			item = new IconMenu(IMAGE_INSERT_CAMERA, R.drawable.ico_insertimg_camera, list[1]);
			m_oListItem.add(item);
		}
	}
	
	/**
	 * Row model pairing a menu id and an icon resource with the display text taken from the string
	 * array.
	 */
	private class IconMenu
	{
		int m_nResId;
		String m_strName;
		int m_nMenuId;
		
		public IconMenu(int id, int resId, String  name)
		{
			m_nMenuId = id;
			m_nResId = resId;
			m_strName = name;
		}
		
		public String getName() { return m_strName; }
		public int getMenuId() { return m_nMenuId; }
		public int getResId() { return m_nResId; }
	}
}
