/*
 * Shows a PDF's bookmark tree as a flat list. mTocDataSet holds the visible elements in display
 * order, with each child directly after its parent and one level deeper. expand inserts an
 * element's children fetched from the engine, and collapse removes the deeper elements that follow
 * it. The adapter shares that same list and draws indentation and a toggle icon from each
 * element's level and expanded state. Tapping a title opens a link or jumps to the bookmark, then
 * closes the screen. A close broadcast whose INTCMD matches this activity's value also closes it.
 */
package com.privenex.polarisoffice5.viewer.pdfbookmark;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.List;

public class PDFBookmarkActivity extends BaseSwitchableActivity {
	/**
	 * Read from the launching intent with -1 as the default, and compared against close
	 * broadcasts.
	 */
	protected int mInternalCmdType = 0;

	// data set
	private ArrayList<TreeElement> mTocDataSet = new ArrayList<TreeElement>();
	private TreeViewAdapter mTreeViewAdapter = null;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.pdf_tableofcontent_listview);

		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout);
		mActionTitleBar.setTitle(R.string.dm_PDFBookmark_title);
		mActionTitleBar.show();

		FrameLayout listLayout = (FrameLayout) findViewById(R.id.pdf_toc_list_layout);
		FrameLayout emptyLayout = (FrameLayout) findViewById(R.id.pdf_toc_empty_layout);

		// A parent handle of 0L asks the engine for the number of root bookmarks.
		int nCount = EvInterface.getInterface().IGetPDFBookmarkCount(0L); 
		if (nCount > 0) {
			// initialize table of contents by bookmark count
			listLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);

			// The list is filled before the adapter is created, so the first draw already shows
			// the roots and their children.
			initialRoot(nCount);

			ListView listView = (ListView) findViewById(R.id.toc_list_view);
			mTreeViewAdapter = new TreeViewAdapter(this, R.layout.pdf_tableofcontent_item, mTocDataSet);
			listView.setAdapter(mTreeViewAdapter);
			listView.setDividerHeight(0);
		} else {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

		Intent newIntent = getIntent();
		mInternalCmdType = newIntent.getIntExtra("INTCMD", -1);

		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		// The receiver is registered here and unregistered in ctx_onDestroy, which pairs the two
		// calls.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
	}
    
    @Override
    protected void ctx_onDestroy() {
    	super.ctx_onDestroy();
    	if (m_oCloseReceiver != null) {
    		Activity.unregisterReceiver(this, m_oCloseReceiver);
    		m_oCloseReceiver = null;
    	}
	}
    
    @Override
    public void onLocaleChange(int nLocaleType)
    {
    }
    
    private void initialRoot(int rootNodeCount) {
		// The engine fills preallocated objects, so each slot gets its own object before
		// IGetPDFBookmarkList runs.
		EV.PDF_BOOKMARK_LIST_ITEM[] item = new EV.PDF_BOOKMARK_LIST_ITEM[rootNodeCount];
    	for(int i = 0; i < item.length; i++)
			item[i] = EvInterface.getInterface().EV().getPdfBookmarkListItem();
    	
		EvInterface.getInterface().IGetPDFBookmarkList(0L, item.length, item);
		
		for (int i = 0; i < rootNodeCount; i++) {
			if (item[i] != null) {
				TreeElement element = new TreeElement(item[i]);
				mTocDataSet.add(element);
				// Each root is expanded once at start, so the first level of children is visible,
				// while those children themselves start collapsed.
				expand(element);
			}
		}
		
    }
    
    private void expand(TreeElement treeElement) {
    	treeElement.setExpanded(true);
		
    	int level = treeElement.getLevel() + 1;		// child level is one below the parent's
		int index = mTocDataSet.indexOf(treeElement);

		// The parent's item handle selects which children are counted and fetched.
		int nCount = EvInterface.getInterface().IGetPDFBookmarkCount(treeElement.getItem());
    	EV.PDF_BOOKMARK_LIST_ITEM[] item = new EV.PDF_BOOKMARK_LIST_ITEM[nCount];
    	for(int i = 0; i < item.length; i++)
			item[i] = EvInterface.getInterface().EV().getPdfBookmarkListItem();
		
    	EvInterface.getInterface().IGetPDFBookmarkList(treeElement.getItem(), item.length, item);
		
		// insert in reverse so the children keep their order right after the parent
    	for(int i = nCount - 1; i >= 0; i--)
    	{
    		if(item[i] != null)
    		{
	    		TreeElement element = new TreeElement(item[i]);
				element.setLevel(level);
				element.setExpanded(false);
				// For example, a parent at index 2 with children A, B and C inserts C, then B,
				// then A at index 3, leaving A, B and C at indexes 3, 4 and 5.
				mTocDataSet.add(index + 1, element);
    		}
    	}
    }
    
    private void collapse(TreeElement treeElement)
    {
    	treeElement.setExpanded(false);
    	
    	int index = mTocDataSet.indexOf(treeElement);
    	
    	// find child elements to delete
    	ArrayList<TreeElement> removeElements = new ArrayList<TreeElement>();
    	// The scan stops at the first element that is no deeper than the parent. For example, a
    	// level-0 parent followed by levels 1, 2, 1 and 0 loses the first three, grandchildren
    	// included. Re-expanding it therefore shows only its direct children, collapsed.
    	for(int i = index + 1; i < mTocDataSet.size(); i++)
    	{
			// element lv is not deeper than parent lv, find end
			if(treeElement.getLevel() >= mTocDataSet.get(i).getLevel())
				break;
			
			// child element
			removeElements.add(mTocDataSet.get(i));
    	}
    	
    	mTocDataSet.removeAll(removeElements);
    }

	private class TreeViewAdapter extends ArrayAdapter<TreeElement> {
		class ViewHolder {
			LinearLayout layout;
			TextView title;
			ImageView icon;
		}

		// variables
		private LayoutInflater mInflater;
		private List<TreeElement> mDataSet;
		private int mItemLayout;

		// constructor
		public TreeViewAdapter(Context context, int textViewResourceId, ArrayList<TreeElement> dataSet) {
			super(context, textViewResourceId, dataSet);
			mInflater = LayoutInflater.from(context);
			// The adapter keeps the same list as mTocDataSet, so expand and collapse change its
			// data directly.
			mDataSet = dataSet;
			mItemLayout = textViewResourceId;
		}

		// return view in adapterview
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// New rows are inflated once and their child views cached in a ViewHolder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				convertView = mInflater.inflate(mItemLayout, null);
				holder = new ViewHolder();
				holder.layout = (LinearLayout) citrix.android.view.View.findViewById(convertView, R.id.toc_item_layout);
				holder.title = (TextView) citrix.android.view.View.findViewById(convertView, R.id.toc_item_text);
				holder.icon = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.toc_item_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// find data set for matching positions
			final TreeElement treeElement = mDataSet.get(position);

			// show toggle
			holder.icon.setVisibility(View.VISIBLE);
			if (treeElement.hasChild() && !treeElement.isExpanded()) {
				holder.icon.setImageResource(R.drawable.tableofcontent_close);
			} else if (treeElement.hasChild() && treeElement.isExpanded()) {
				holder.icon.setImageResource(R.drawable.tableofcontent_open);
			} else if (!treeElement.hasChild()) {
				holder.icon.setImageResource(R.drawable.tableofcontent_close);
				// Leaves hide the icon with INVISIBLE rather than GONE, so it keeps its space and
				// leaf titles line up with their siblings.
				holder.icon.setVisibility(View.INVISIBLE);
			}

			// fill title
			int level = treeElement.getLevel();
			// Indentation grows 30 px per level: level 0 gets 30 and level 2 gets 90.
			holder.layout.setPadding((level+1) * 30, holder.layout.getPaddingTop(), 0, holder.layout.getPaddingBottom());
			holder.title.setText(treeElement.getTitle());

			// title listener
			holder.title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Type 3 with a URL opens the link through ACTION_VIEW, and type 0 jumps to
					// the bookmark. Any other type only closes the screen, and the screen closes
					// in every case.
					if (treeElement.getBookmarkType() == 3 && treeElement.getUrl() != null) {
						String strUri = treeElement.getUrl();
						Intent intent = new Intent(Intent.ACTION_VIEW);
				    	intent.setData(Uri.parse(strUri));
				    	Activity.startActivity(PDFBookmarkActivity.this, intent);
					} else if (treeElement.getBookmarkType() == 0) {
						EvInterface.getInterface().IGotoPDFBookmark(treeElement.getItem());    					
					}
					
					finish();
				}
			});

			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (treeElement.isExpanded()) {	// collapse
						collapse(treeElement);
					} else {						// expand
						expand(treeElement);
					}
					// The list changed in place, so the adapter must be told in order to redraw.
					mTreeViewAdapter.notifyDataSetChanged();	// refresh
				}	
			});

			return convertView;
		}
	}
	
    private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
    
    
    public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive( Context context, Intent intent )
		{
			String strAction = intent.getAction();
			if( strAction != null && strAction.equals( "com.privenex.polarisoffice.entbiz.citrix.CLOSE" ) == true )
			{
				// Only an instance whose INTCMD matches closes. A broadcast without the extra
				// reads -1 and closes only instances that were started without one.
				if( intent.getIntExtra("INTCMD", -1) == mInternalCmdType)
					finish();
			}
		}
	}
}
