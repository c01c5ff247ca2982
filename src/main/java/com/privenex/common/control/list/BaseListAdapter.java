/*
 * Feeds a ListView from a list of BaseListItem entries. It builds a BaseListView for each new row
 * and refreshes a recycled row from the item at its new position. setListItems keeps the caller's
 * list object itself, so the adapter and the caller share one list.
 */
package com.privenex.common.control.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter extends BaseAdapter {

	private Context mContext = null;
	private List<BaseListItem> mBaseList = new ArrayList<BaseListItem>();
	private int mTextViewWidth = 0;
	
	public BaseListAdapter( Context context )
	{
		super();
		
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return mBaseList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Radio rows are type 1 and other rows are type 0. Because there are two view types, a
		// recycled convertView always comes from a row of the same type, so a reused radio row
		// still has its radio button.
		return mBaseList.get(position).isIsRadioBtn() ? 1 : 0;
	}
	
	public void addItem( BaseListItem item )
	{
		mBaseList.add(item);
	}

	public void setListItems( List<BaseListItem> listitem )
	{
		mBaseList = listitem;
	}
	
	public void setTextViewWidth(int nWidth)
	{
		mTextViewWidth = nWidth;
	}
	
	public void setRadioCheck( int position , boolean b)
	{
		mBaseList.get(position).setRadoBtnChecked(b);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BaseListView listView = null;
		
		if(convertView == null)
		{
			// A new row takes the adapter-wide width, while a recycled row below takes the item's
			// own width. A width of 0 leaves the text view as it was laid out.
			listView = new BaseListView (mContext , mBaseList.get(position));
			listView.setTextViewWidth(mTextViewWidth);
		}
		else
		{
			listView = (BaseListView)convertView;
			
			// A null icon or text leaves whatever the previous row showed.
			if( mBaseList.get(position).getListIcon() != null )
				listView.setmListIcon( mBaseList.get(position).getListIcon() );
			
			if( mBaseList.get(position).getListText() != null )
				listView.setmListText( mBaseList.get(position).getListText() );
			
			int nTextWidth = mBaseList.get(position).getTextViewWidth();
			if( nTextWidth > 0 )
				listView.setTextViewWidth( nTextWidth );
			
			//Radio Button CheckSetting
			if( mBaseList.get(position).isIsRadioBtn() )
				listView.setRadioButtonCheck( mBaseList.get(position).IsRadoBtnChecked() );
				
		}
		
		return listView;
	}

}
