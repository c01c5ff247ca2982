/*
 * Adapter that shows bitmaps, in the order they were added with SetBitmap, as fixed-size
 * center-cropped images. Positions index the list directly, and getItem returns the position
 * itself rather than the bitmap. Recycled views are reused as they are, and only their image is
 * replaced.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privenex.common.util.CMLog;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter
{

	private Context mContext;
	private ArrayList<Bitmap> mThumbsDataList;
	private final String LOG_CAT = "ThumnailAdapter";
	
	public ThumbnailAdapter(Context c)
	{
		mContext = c;
		mThumbsDataList = new ArrayList<Bitmap>();
	}

	public int getCount()
	{

		return mThumbsDataList.size();
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}
	/**
	 * Adding a bitmap does not call notifyDataSetChanged.
	 */
	public void SetBitmap(Bitmap argBitmap)
	{
		mThumbsDataList.add(argBitmap);
	}
	public Bitmap GetLastBitmap()
	{
		// At least one bitmap must have been added; on an empty list get(-1) throws
		// IndexOutOfBoundsException.
		return mThumbsDataList.get(mThumbsDataList.size() - 1);
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;

		if (convertView == null)
		{
			imageView = new ImageView(mContext);
			// New views are 147 by 207 pixels with 7 pixels of side padding and 8 of top and
			// bottom padding.
			imageView.setLayoutParams(new AbsListView.LayoutParams(147, 207));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(7, 8, 7, 8);
		}
		else
		{
			imageView = (ImageView) convertView;
		}
		CMLog.d(LOG_CAT, "imageView Position = " + position);
		imageView.setImageBitmap(mThumbsDataList.get(position));
		return imageView;
	}

}
