/*
 * Builds rows for a folder tree shown as a flat list. Each row carries a state icon, a name and a
 * column of connector views rebuilt from the item and its ancestors. setBaseItem measures how wide
 * one item's row must be and, when that exceeds the view width, turns the shared left margin
 * negative, so every row shifts left by the same amount when getView applies it. Clicks on a row's
 * icon are passed with the row position to the FolderTreeView given to setTreeView. Removing an
 * item also removes its descendants from the adapter.
 */
package com.privenex.filemanager.treeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.view.View;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.List;

public class FolderTreeAdapter<T extends FolderTreeItem> extends ArrayAdapter<T>
{
	private ColorStateList colorTitle = null;
    private Context m_oContext = null;
    private FolderTreeView m_oTreeView = null;
    private int m_nMinTextWidth = 0;
    private int m_nMinViewWidth = 0;
    /**
     * Shared left margin for every row. It starts at 6 dp and is recomputed only by setBaseItem,
     * where it can become negative.
     */
    private int m_nLeftMargin = 0;
    private int m_nViewWidth = 0;
    
    private static final float LEFT_MARGIN = 6;
    private static final float TOP_MARGIN = 7;
    private static final float TOP_MARGIN_NORMAL = 0;
    private static final float TOP_MARGIN_CHILD_START = 0;
    private static final float TOP_MARGIN_CHILD_END = 0;
    private static final float LINE_WIDTH = 19.5f;
    
    public FolderTreeAdapter(Context context) 
    {
    	super(context, 0);
		m_oContext = context;

		colorTitle = citrix.android.content.Context.getResources(m_oContext).getColorStateList(R.color.fm_folder_tree_name);
        
        m_nMinTextWidth = 88;
        // Both widths start at 237.5 dp, rounded, minus 6 dp, truncated, in pixels. setViewWidth
        // and setMinViewWidth replace them.
        m_nMinViewWidth = Math.round(Utils.dipToPx(m_oContext, 237.5f)) - (int) Utils.dipToPx(m_oContext, 6);
        m_nViewWidth = Math.round(Utils.dipToPx(m_oContext, 237.5f)) - (int) Utils.dipToPx(m_oContext, 6);
        m_nLeftMargin = Math.round(Utils.dipToPx(m_oContext, LEFT_MARGIN));
	}
    
    private class ListItemViewHolder
	{
		private LinearLayout m_layoutItem;
		private LinearLayout m_layoutLine;
		private LinearLayout m_layoutFile;
		private ImageView m_ivIcon;
		private TextView m_tvName;
	}
    
    // 하위 항목을 재귀적으로 먼저 제거한 뒤 자신을 제거
    @Override
    public void remove(T object) {
    	// Descendants are removed before the item itself. Only the adapter's list changes, never
    	// the child list being iterated, and a child with no row makes ArrayAdapter.remove do
    	// nothing.
    	if( object.hasChildren() ) {
    		for( FolderTreeItem item :  object.getChildren() ) {
    			remove((T) item);
    		}
    	}
    	super.remove(object);
	}

    public void setTreeView(FolderTreeView view)
	{
		m_oTreeView = view;
	}
    public void setViewWidth(int viewWidth)
	{
		m_nViewWidth = viewWidth;
	}
    public void setMinViewWidth(int nWidth)
	{
		m_nMinViewWidth = nWidth;
	}
    public void setBaseItem(FolderTreeItem item)
    {
    	FolderTreeItem folderTree = item;
    	
    	// Required width is the left margin, plus one 19.5 dp connector column per depth level
    	// above 1, plus the opened folder icon width, plus the name's text width. A depth 3 item
    	// adds two columns, matching the columns getView builds.
    	int nWidth = Math.round(Utils.dipToPx(m_oContext, LEFT_MARGIN)) + (folderTree.getDepth() - 1) * Math.round(Utils.dipToPx(m_oContext, 19.5f))
    			+ citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.fm_folder_icon_opened).getIntrinsicWidth();
		LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(getContext(), Context.LAYOUT_INFLATER_SERVICE);
		android.view.View viewList = inflater.inflate(R.layout.fm_tree_item, null);
		TextView tvName = (TextView) View.findViewById(viewList, R.id.fm_tree_name);
		
		int nTextWidth = 0;
		String strName = folderTree.m_strName;
		
		float[] widthTable = new float[strName.length()];
		// getTextWidths fills one width per character and returns how many it filled. Only the
		// first 20 are summed, so a longer name counts as its first 20 characters.
		int nCharNum = tvName.getPaint().getTextWidths(strName, widthTable);
		
		if (nCharNum > 20)
		{
			// 20글자 이상의 폴더명인 경우.
			for (int i = 0; i < 20; i++)
				nTextWidth += widthTable[i];
		}
		else
		{
			for (int j = 0; j < nCharNum; j++)
				nTextWidth += widthTable[j];
		}
		
		nWidth += nTextWidth;
		
		int nViewWidth = m_nViewWidth;
		
		if (nViewWidth < m_nMinViewWidth)
			nViewWidth = m_nMinViewWidth;
		
		// With an effective width of 600 px and a required width of 680 px, the margin becomes -80
		// and rows move 80 px left. Any required width up to 600 resets the margin to 6 dp.
		if (nWidth > nViewWidth)
	    	m_nLeftMargin = nViewWidth - nWidth;
    	else
    	    m_nLeftMargin = Math.round(Utils.dipToPx(m_oContext, LEFT_MARGIN));
    }

    
    @Override
	public android.view.View getView(final int position, android.view.View convertView, ViewGroup parent)
	{
		ListItemViewHolder mViewHolder;
		
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(getContext(), Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(R.layout.fm_tree_item, null);
			
			mViewHolder = new ListItemViewHolder();
			mViewHolder.m_layoutItem= (LinearLayout) View.findViewById(convertView, R.id.fm_tree_item);
			mViewHolder.m_layoutLine = (LinearLayout) View.findViewById(convertView, R.id.fm_tree_line);
			mViewHolder.m_layoutFile = (LinearLayout) View.findViewById(convertView, R.id.fm_tree_file);
			mViewHolder.m_ivIcon = (ImageView) View.findViewById(convertView, R.id.fm_tree_icon);
			mViewHolder.m_tvName = (TextView) View.findViewById(convertView, R.id.fm_tree_name);

			convertView.setTag(mViewHolder);
		}
		else
		{
			mViewHolder = (ListItemViewHolder) convertView.getTag();
		}
		
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewHolder.m_layoutItem.getLayoutParams();
		params.leftMargin = m_nLeftMargin;

        // Only the first row gets a 7 dp top gap on the outer item layout. Other rows set 0 to
        // undo it on recycled views.
        if(position == 0)
            params.topMargin = Utils.dipToPixel(m_oContext, TOP_MARGIN);
        else
            params.topMargin = 0;

		// Set on every bind so a recycled row drops the pressed colour a focused row applied.
		mViewHolder.m_tvName.setTextColor(colorTitle);

		// SD card items use SD icons and folders use folder icons. An item with children shows
		// opened or closed by its own expanded flag. A folder without children shows the opened
		// variant only when it is the focus item.
		FolderTreeItem item = getItem(position);
		if(item.isSDCard()) {
			if(item.hasChildren()) {
				if(item.isExpandedItself())
					mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_sdcard_icon_opened);
                else
					mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_sdcard_icon_closed);
            }
			else
				mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_sdcard_icon_no_sub);
		}
		else
		{
			if(item.hasChildren())
			{
    			if(item.isExpandedItself())
    				mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_folder_icon_opened);
    			else
    				mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_folder_icon_closed);
    		}
    		else
    		{
    		    if(item.isFocusItem())
    		        mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_folder_icon_opened_no_sub);
    		    else
    		        mViewHolder.m_ivIcon.setImageResource(R.drawable.fm_folder_icon_closed_no_sub);
    		}
		}
		
		// A new listener is attached on each bind, so a recycled icon reports the position it now
		// shows. With no tree view set, the click is ignored.
		mViewHolder.m_ivIcon.setClickable(false);
		mViewHolder.m_ivIcon.setFocusable(false);
		mViewHolder.m_ivIcon.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(android.view.View v)
			{
				if (m_oTreeView != null)
					m_oTreeView.onIndicatorClick(v, position);
			}
		});
		
		String strName = item.m_strName;
		if (strName != null && strName.length() != 0)
			mViewHolder.m_tvName.setText(strName);
		else
		    mViewHolder.m_tvName.setText(R.string.fm_root_folder_name);
		
		// Connector views from the row's earlier use are dropped and rebuilt below.
		mViewHolder.m_layoutLine.removeAllViews();
		ImageView lineView = null;

		// This is the item's own connector. When the item is its parent's last child in sorted
		// order, the column is as tall as the end drawable and is kept in lineView for the margin
		// step below. Otherwise it matches the row height. Depth above 1 means a parent was set,
		// since depth is the parent's depth plus 1.
		if(item.getDepth() > 1)
		{
		    List<FolderTreeItem> children = item.getParent().getChildren();
            if (children != null)
            {
                int count = children.size();
                
                if(count > 0 && children.get(children.size() - 1).equals(item))
                {
                    lineView = new ImageView(m_oContext);

                    mViewHolder.m_layoutLine.addView(lineView, 0);

                    LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
                    lineParams.height = citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.tree_filemanager_end).getIntrinsicHeight();
                    lineParams.width = Math.round(Utils.dipToPx(m_oContext, LINE_WIDTH));
                }
                else
                {
                    ImageView middleView = new ImageView(m_oContext);
                    mViewHolder.m_layoutLine.addView(middleView, 0);
                    LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) middleView.getLayoutParams();
                    lineParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    lineParams.width = Math.round(Utils.dipToPx(m_oContext, LINE_WIDTH));
                }
            }
		}

		if(item.getParent() != null)
		{
			FolderTreeItem ancestor = item.getParent(); 
			// Walks up through ancestors of depth 2 and more, inserting each column at index 0, so
			// columns run from the shallowest ancestor on the left to the item on the right. An
			// ancestor that is its parent's last child gets a wrap-content column with no
			// background. Example: a depth 4 item gets three columns, its own plus its depth 3 and
			// depth 2 ancestors.
			while(ancestor != null && ancestor.getDepth() > 1)
			{
			    List<FolderTreeItem> children = ancestor.getParent().getChildren();
			    if (children != null)
			    {
			    	if(children.get(children.size() - 1).equals(ancestor))
			    	{
				        ImageView ancestorView = new ImageView(m_oContext);
				        mViewHolder.m_layoutLine.addView(ancestorView, 0);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) ancestorView.getLayoutParams();
                        lineParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        lineParams.width = Math.round(Utils.dipToPx(m_oContext, LINE_WIDTH));
                        ancestorView.setBackgroundResource(0);
			    	}
			    	else
			    	{
                        ImageView ancestorView = new ImageView(m_oContext);
                        mViewHolder.m_layoutLine.addView(ancestorView, 0);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) ancestorView.getLayoutParams();
                        lineParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                        lineParams.width = Math.round(Utils.dipToPx(m_oContext, LINE_WIDTH));
			    	}
			    }
			    ancestor = ancestor.getParent();
			}
		}

		// The margin above the file block depends on the previous row. The same path means a
		// sibling, and a previous absolute path equal to this path means the previous row is the
		// parent. With the constants as set, every case yields 0.
		float fTopMargin;
		if (position == 0)
		{
			fTopMargin = 0;
		}
		else
		{
			FolderTreeItem parentItem = getItem(position - 1);
			if (parentItem.m_strPath.equals(item.m_strPath))
				fTopMargin = Math.round(Utils.dipToPx(m_oContext,TOP_MARGIN_CHILD_START));
			else if (parentItem.getAbsolutePath().equals(item.m_strPath))
				fTopMargin = Math.round(Utils.dipToPx(m_oContext,TOP_MARGIN_CHILD_END));
			else
				fTopMargin = Math.round(Utils.dipToPx(m_oContext,TOP_MARGIN_NORMAL));
		}

		LinearLayout.LayoutParams paramsFile = (LinearLayout.LayoutParams) mViewHolder.m_layoutFile.getLayoutParams(); 
		paramsFile.setMargins(0, (int)fTopMargin, 0, 0);

		if (lineView != null)
		{
			LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
			// The last-child connector is lengthened by the same margin so it spans the shifted
			// file block.
			lineParams.height += fTopMargin;
		}
		
		// The focus item gets the pressed text colour and the selected background. Other rows get
		// the selector background.
		if(item.isFocusItem())
		{
			mViewHolder.m_tvName.setTextColor(citrix.android.content.Context.getResources(m_oContext).getColor(R.color.fm_folder_tree_name_pressed));
			mViewHolder.m_layoutFile.setBackgroundResource(R.drawable.fm_tree_list_selected);	
		}
        else
        {
			mViewHolder.m_layoutFile.setBackgroundResource(R.drawable.fm_tree_list_selector);
        }
		
		return convertView;
	}
}
