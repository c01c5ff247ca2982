/*
 * Represents one folder node linked to its parent, holding its children sorted by name, with depth
 * equal to the parent's depth plus one. Flags track expansion, loading, focus and SD card state,
 * and update times flow upward so an ancestor carries the newest time seen below it.
 * getAbsolutePath joins the stored path and name, and isModified compares a local folder's file
 * time against the stored time.
 */
package com.privenex.filemanager.treeview;

import android.content.Context;
import android.graphics.Bitmap;

import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderTreeItem
{
	private FolderTreeItem m_oParentItem = null;
	private boolean m_bExpandedItself = false;
	private boolean m_bExpandedAncestor = true;
	private boolean m_bLoaded = false;
	private boolean m_bFocusItem = false;
	private boolean m_bSDCard = false;
	private Bitmap m_bmIcon = null;
	
	public int m_nServiceType = -1;
	public String m_strPath = "";
	public String m_strName = "";
	public String m_strFileId = "";
	public String m_strUserId = "";
	public long m_nUpdateTime = 0;
	public boolean m_bHasChildren = false;
	
	private int m_nDepth = 0;
	
	private ArrayList<FolderTreeItem> m_oChildList = new ArrayList<FolderTreeItem>();
	
	public FolderTreeItem()
	{
	}
	
	public FolderTreeItem(FolderTreeItem parentIem)
	{
		setParent(parentIem);
	}
	
	/**
	 * Only a larger time is kept, and each raise is passed to the parent. A child raised to 500
	 * lifts a parent at 300 to 500, while a later 400 changes nothing.
	 */
	public void setUpdateTime(long nTime)
	{
		if (nTime > m_nUpdateTime)
		{
			m_nUpdateTime = nTime;
			if (m_oParentItem != null)
				m_oParentItem.setUpdateTime(m_nUpdateTime);
		}
	}

	/**
	 * Passing null detaches the item from its current parent. A non-null parent gets this item
	 * added to its sorted child list. Roots have depth 0, so their children have depth 1.
	 */
	public void setParent(FolderTreeItem parentIem)
	{
		if (parentIem == null && m_oParentItem != null)
			m_oParentItem.removeChild(this);
		
		m_oParentItem = parentIem;
	
		if (m_oParentItem != null)
		{
			m_oParentItem.addChild(this);
			m_nDepth = m_oParentItem.getDepth() + 1;
		}
		else
			m_nDepth = 0;
	}

	public FolderTreeItem getParent()
	{
		return m_oParentItem;
	}
	
	public boolean removeChild(FolderTreeItem childItem)
	{
		return m_oChildList.remove(childItem);
	}
	
	public void removeAllChildren()
	{
		if (m_oChildList != null)
			m_oChildList.clear();
	}
	
	public List<FolderTreeItem> getChildren()
	{
		return m_oChildList;
	}
	
	public boolean hasChildren()
	{
		// True when the public flag is set, or when children were loaded and the list is
		// non-empty.
		return m_bHasChildren || (isLoaded() && getChildCount() > 0);
	}
	
	public int getDepth()
	{
		return m_nDepth;
	}
	
	public void setExpandedItself(boolean isExpandedItself)
	{
		m_bExpandedItself = isExpandedItself;
		// Expanding an item whose ancestor flag is false also expands its parent, recursively.
		// Such an item must have a parent.
		if(isExpandedItself == true && isExpandedAncestor() == false)
			getParent().setExpandedItself(isExpandedItself);
	}
	
	public boolean isExpandedItself()
	{
		return m_bExpandedItself;
	}
	
	public void setExpandedAncestor(boolean isExpandedAncestor)
	{
		m_bExpandedAncestor = isExpandedAncestor;
	}
	
	public boolean isExpandedAncestor()
	{
		return m_bExpandedAncestor;
	}
	
	public void setLoaded(boolean isLoaded)
	{
		m_bLoaded = isLoaded;
	}
	
	public boolean isLoaded()
	{
		return m_bLoaded;
	}
	
	public boolean isModified(Context context)
	{	    
		long nUpdateTime = 0;
        
        // Only local items, with service type -1, read the file time, which is 0 for a missing
        // file. For other types the time stays 0, so the result is true whatever the stored time.
        if (m_nServiceType == -1)
        {
    		File file = new File(getAbsolutePath());
    		nUpdateTime = file.lastModified();
        }
        
        return nUpdateTime != m_nUpdateTime || m_nUpdateTime == 0;
	}
	
	public void setSDCard(boolean isSDCard)
	{
		m_bSDCard = isSDCard;
	}
	
	public boolean isSDCard()
	{
		return m_bSDCard;
	}
	
	public void setSDIcon(Bitmap icon)
	{
		m_bmIcon = icon;
	}
	
	public Bitmap getSDIcon()
	{
		return m_bmIcon;
	}
	
	public void setUpdateTime(Context context)
    {
	    // Unlike setUpdateTime(long), this copies the web folder's time directly, even if it is
	    // lower, and leaves the parent untouched.
	    if (m_nServiceType != -1)
	    {
	    	FileListItem fileItem = WebFileManager.getInstance(context).getWebFolder(m_nServiceType, m_strUserId, m_strPath, m_strName);
	    	
	    	if (fileItem != null)
	    	    m_nUpdateTime = fileItem.updateTime;
	    }
    }
	
	public void setFocusItem(boolean isFocus)
	{
		m_bFocusItem = isFocus;
	}
	
	public boolean isFocusItem()
	{
		return m_bFocusItem;
	}
	
	/**
	 * Path / with name Docs gives /Docs, and path /data with name Docs gives /data/Docs. Path /
	 * with an empty name gives /, and SD card items return the path alone.
	 */
	public String getAbsolutePath()
	{
		if(m_bSDCard == true)
		   return m_strPath;
		
		String strPath = m_strPath;
    	
    	if (strPath.equals("/"))
    	{
    		if (m_strName == null || m_strName.length() == 0)
    			return "/";
    		
    		strPath = "";
        }
    	
        if (m_strName != null && m_strName.length() != 0)
        {
        	strPath += "/" + m_strName;
        }
        
        return strPath;
	}
	
	private boolean addChild(FolderTreeItem childItem)
	{
		if (m_oChildList == null)
			return false;
		
		m_oChildList.add(childItem);
		sortChildren();
		
		return true;
	}
	
	private int getChildCount()
	{
		if (m_oChildList == null)
			return 0;
		
		return m_oChildList.size();
	}
	
	private void sortChildren()
	{
		// SD 카드 항목 목록은 정렬하지 않음
		
		if(m_oChildList == null || m_oChildList.size() < 2)
			return;
		
		// Sorting is skipped when the first child is an SD card item. Otherwise names are ordered
		// ignoring case, after every add.
		if(!m_oChildList.get(0).isSDCard())
		{
			// 이름순 정렬 - NameCompare에 따라 정렬
					Collections.sort(m_oChildList, new NameCompare());	
		}
	}
	
	private class NameCompare implements Comparator<FolderTreeItem>
	{
	    @Override
	    public int compare(FolderTreeItem item1, FolderTreeItem item2)
	    {
	        return item1.m_strName.compareToIgnoreCase(item2.m_strName);
	    }
	 };
}
