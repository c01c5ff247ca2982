/*
 * Adapter for a list of slide-animation rows that binds them into recycled row views and keeps the
 * rows in step with the engine when a row's delete icon is tapped. A caller constructs it with a
 * Context, calls initResources with the row layout and five view ids, then fills it with addItem
 * or setListItems. Selection, onDelete and onDrop change only the local list. The delete icon's
 * listener also deletes the animation in the engine and rebuilds every row from the engine's list.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.List;

public final class SlideAnimationDragNDropAdapter extends BaseAdapter
{
	private LayoutInflater mInflater        				= null;
	/**
	 * Backing list for all rows; setListItems replaces it with the caller's own list object, so
	 * later edits here change that list too.
	 */
	private List<SlideAnimationDragNDropListItem> mSlideAnimationDragNDropList = new ArrayList<SlideAnimationDragNDropListItem>();
	/**
	 * Row index used by onDelete; the delete icon's listener overwrites it with the tapped row's
	 * position.
	 */
	private int mSelectedPosition 							= 0;
	/**
	 * View ids in row order: container, sequence number, icon, name, status icon; getView reads
	 * indexes 0 to 4.
	 */
	private int[] mIds;
	private int mLayout;
	private EvInterface mEvInterface						= null;
	private Context mContext								= null;
	
	public SlideAnimationDragNDropAdapter(final Context context)
	{
		mContext = context;
		initContext(context);
	}
	
	private void initContext( Context _Context )
	{
		mInflater = LayoutInflater.from(_Context);
	}
	
	/**
	 * Must run before the first getView, which inflates mLayout and looks up the five ids in mIds.
	 */
	public void initResources(final int layout,	final int[] ids)
	{
		mIds = ids;
		mLayout = layout;
	}

	public void addItem(SlideAnimationDragNDropListItem aItem)
	{
		mSlideAnimationDragNDropList.add(aItem);
	}
	
	public void insertItem(int nIndex, SlideAnimationDragNDropListItem aItem)
	{
		mSlideAnimationDragNDropList.add(nIndex, aItem);
	}
	
	public void removeItem(int nIndex)
	{
		mSlideAnimationDragNDropList.remove(nIndex);
	}

	public void setListItems(List<SlideAnimationDragNDropListItem> aItem)
	{
		mSlideAnimationDragNDropList = aItem;
	}
	
	@Override
	public int getCount()
	{
		return mSlideAnimationDragNDropList.size();
	}

	@Override
	public SlideAnimationDragNDropListItem getItem(int nHolder)
	{
		// Returns null instead of throwing for indexes outside 0 to size-1, such as -1 or size.
		if (nHolder >= 0 && nHolder < mSlideAnimationDragNDropList.size())
			return mSlideAnimationDragNDropList.get(nHolder);
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so they shift whenever rows are inserted, removed or moved.
		return position;
	}
	
	public void changeListItems(int nNum, SlideAnimationDragNDropListItem aItem)
	{
		mSlideAnimationDragNDropList.set(nNum, aItem);
	}

	public void clearListItems()
	{
		mSlideAnimationDragNDropList.clear();
	}
	
	public void changeListItems(int nNum, EV.SLIDE_ANIMATION_INFO aInfo)
	{
		// Updates the existing item in place; nNum must be a valid position, because getItem gives
		// null otherwise.
		getItem(nNum).setinfo(aInfo);
	}
	
	public int getSelectedPosition()
	{
		return mSelectedPosition;
	}
	
	public void setSelectedPosition(int nPosition)
	{
		mSelectedPosition = nPosition;
	}
	
	static class ViewHolder{
		public LinearLayout mSlide;
		public TextView		mInumber;
		public ImageView	mIcon;
		public TextView		mName;
		public ImageView	mStat;
	}
	
	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent)
	{
		ViewHolder holder;

		// A new row is inflated once and its views are cached in a ViewHolder tag, so recycled
		// rows skip the id lookups.
		if (convertView == null)
		{
				convertView = mInflater.inflate(mLayout, null);
				holder = new ViewHolder();
				holder.mSlide = (LinearLayout)citrix.android.view.View.findViewById(convertView, mIds[0]);
				holder.mInumber = (TextView)citrix.android.view.View.findViewById(convertView, mIds[1]);
				holder.mIcon = (ImageView)citrix.android.view.View.findViewById(convertView, mIds[2]);
				holder.mName = (TextView)citrix.android.view.View.findViewById(convertView, mIds[3]);
				holder.mStat = (ImageView)citrix.android.view.View.findViewById(convertView, mIds[4]);
				convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		SlideAnimationDragNDropListItem item = getItem(position);
		// Only items with a nonzero string id get their text, icons and delete listener bound.
		if (item.getStingId() !=0)
		{
			// The name is the resolved string, a space and the frame id; a resolved text T with
			// frame id 3 gives "T 3".
			String mAnimationname = 
			citrix.android.content.Context.getString(mContext, item.getStingId())
			+" "
			+ item.getFrameId();

			holder.mSlide.setBackgroundResource(R.drawable.list_selector_sheet);
			holder.mInumber.setText(Integer.toString(item.getNoder()));
			holder.mInumber.setBackgroundResource(R.drawable.ico_ani_sequence);
			holder.mIcon.setImageResource(item.getResId());
			holder.mName.setText(mAnimationname);			
			holder.mStat.setImageResource(R.drawable.ico_delete);
			// Storing the position on the delete icon lets one listener find which row was tapped;
			// each bind resets it when the view is recycled for another row.
			holder.mStat.setTag(position);
			
			holder.mStat.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							switch (v.getId())
							{
								case R.id.slide_animation_list_stat:
									mEvInterface = EvInterface.getInterface();
									mSelectedPosition = (Integer) v.getTag();
									// The row is removed locally, then the engine deletes its
									// animation at the 1-based index position+1; tapping row 0
									// deletes engine animation 1.
									removeItem(mSelectedPosition);
									mEvInterface.ISetAnimationDelete(mSelectedPosition+1);
									// The list is then refilled from the engine's animations 1 to
									// count, so the rows match the engine's order and numbering
									// after the delete.
									clearListItems();
									int mAdapterEvCount = mEvInterface.IGetSlideAnimationList_Count();
									for(int i=0; i < mAdapterEvCount; i++)
										addItem(new SlideAnimationDragNDropListItem(true, mEvInterface.IGetAnimationInfo(i+1)));
									// Redraws every visible row from the refilled list.
									notifyDataSetChanged();
								break;
							}
						}
					});
		}
		
		return convertView;
	}
	
	public int onDelete() 
	{
		// Removes the selected row only from the local list and returns its index, or -1 when the
		// selection is out of range, for example after the list shrank.
		if (mSelectedPosition >= 0 && mSelectedPosition < mSlideAnimationDragNDropList.size())
		{
			removeItem(mSelectedPosition);
			return mSelectedPosition;
		}
		return -1;
	}

	public void onDrop(int nFrom, int nTo) 
	{
		// nTo indexes the list after removal: with rows A, B, C, onDrop(0, 2) removes A to leave
		// B, C and inserts it at 2, giving B, C, A.
		SlideAnimationDragNDropListItem mDnD = getItem(nFrom);
		removeItem(nFrom);
		insertItem(nTo, mDnD);
	}
}
