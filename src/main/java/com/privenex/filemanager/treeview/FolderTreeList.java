/*
 * Keeps a folder tree as one flat list in display order, with each folder's children placed after
 * it and before its next sibling. addItem and addList find the insert point from the parent's
 * child list and the position of a sibling already in the flat list. The focus methods map between
 * a visible row number and a list index by counting only items whose parent and that parent's
 * ancestors are all expanded, with index 0 always row 0. removeChildren, lastDepth and the find
 * methods all scan the same list, so they depend on that ordering and on the expand flags kept on
 * each item.
 */
package com.privenex.filemanager.treeview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FolderTreeList {
    
    /**
     * Backing list shared by every method; index 0 is the root row that the focus methods count as
     * row 0 without checking its parent.
     */
    private ArrayList<FolderTreeItem> m_oFolderTreeList = null;
    /**
     * Holds the result of the latest lastDepth() call; lastDepth resets it to 0 each time.
     */
    private int m_nLastDepth;

    public FolderTreeList() {
        super();

        m_oFolderTreeList = new ArrayList<FolderTreeItem>();
    }

    public FolderTreeList(FolderTreeItem item) {
        this();

        m_oFolderTreeList.add(item);
    }
    
    public FolderTreeList(List<FolderTreeItem> oFolderTreeList) {
        this();
        
        m_oFolderTreeList.addAll(oFolderTreeList);
    }

    /**
     * 같은 뎁스에 있는 폴더리스트중 추가할 폴더의 위치를 찾아 추가하는 함수이다.
     * @param addItem
     * @return
     */
    public boolean addItem(FolderTreeItem addItem) {
        boolean bRet = true;
        
        if(addItem == null){
        	bRet = false;
        } else {
        	// A null parent means a top-level item, so it is simply appended.
        	FolderTreeItem parentItem = addItem.getParent();
            if(parentItem == null) {
                m_oFolderTreeList.add(addItem);
            } else {
                List<FolderTreeItem> childrenItems = parentItem.getChildren();
                // The item must already be in its parent's child list; if it is the last child it
                // goes after the parent and its earlier siblings, e.g. parent at index 3 with 4
                // children gives index 7.
                if(addItem.equals(childrenItems.get(childrenItems.size() - 1))){
                    int index = m_oFolderTreeList.indexOf(parentItem);
                    m_oFolderTreeList.add(index + childrenItems.size(), addItem);
                } else {
                    // Otherwise it goes just before its next sibling, which must already be in the
                    // flat list for indexOf to find it.
                    int index = childrenItems.indexOf(addItem);
                    FolderTreeItem afterItem = childrenItems.get(index+1);
                    int lastIndex = m_oFolderTreeList.indexOf(afterItem);
                    m_oFolderTreeList.add(lastIndex, addItem);
                }
            }
        }
        return bRet;
    }
    
    /**
     * 같은 뎁스에 있는 폴더리스트들을 자신의 자식으로 설정하는 함수이다.
     * 
     * @param oTreeList
     * @return
     */
    public boolean addList(FolderTreeList oTreeList) {
    	boolean bRet = false;
    	
        if(oTreeList != null) {
        	
        	//정렬 맞추기
        	oTreeList.sortList();
        	
            // The list must be non-empty, and every item is treated as a child of the first item's
            // parent.
            FolderTreeItem parentItem = oTreeList.getItem(0).getParent();
            List<FolderTreeItem> childrenItems = parentItem.getChildren();

            // When the sorted block ends with the parent's last child, the whole block goes right
            // after the parent.
            if(oTreeList.getItem(oTreeList.getCount() -1).equals(childrenItems.get(childrenItems.size() -1))) {
                int index = m_oFolderTreeList.indexOf(parentItem);
                m_oFolderTreeList.addAll(index + 1, oTreeList.getFolderList());
            } else {
                // Otherwise the block is inserted before the sibling that follows its last item in
                // the parent's child list.
                int index = childrenItems.indexOf(oTreeList.getItem(oTreeList.getCount() - 1));
                FolderTreeItem afterItem = childrenItems.get(index+1);
                int lastIndex = m_oFolderTreeList.indexOf(afterItem);
                m_oFolderTreeList.addAll(lastIndex, oTreeList.getFolderList());
            }
            
            bRet = true;
        }
        
        return bRet;
    }
    
    /**
     * 현재 포커스를 모두 해제하는 함수이다.
     */
    public void clearFocus(){
    	if(m_oFolderTreeList == null || m_oFolderTreeList.size() == 0){
    		return;
    	}
    	
    	for(int i=0; i<m_oFolderTreeList.size(); i++){
    		m_oFolderTreeList.get(i).setFocusItem(false);
    	}
    }
    
    /**
     * 포커스가 될 아이템의 position을 받아서 포커스를 설정하는 함수이다.
     * 
     * @param position
     */
    public void setFocusPosition(int position){
		int position_t = 0;
		// true : 이미 포커스가 설정되어있음. 해당 position으로 이동된 경우.
		// false : 아직 포커스가 설정되어있지 않음.
		boolean bFocus = false; 

    	// Assumes a non-empty list; the root row is handled apart because the loop below reads
    	// each item's parent.
    	FolderTreeItem folderItem = m_oFolderTreeList.get(0);
    	
    	if(position == 0){
    		folderItem.setFocusItem(true);
    		bFocus = true;
    	}else{
    		folderItem.setFocusItem(false);
    	}
    	
    	for(int i=1; i<m_oFolderTreeList.size(); i++){
    		FolderTreeItem folderItem1 = m_oFolderTreeList.get(i);
    		
    		//상위 노드와 그 조상이 모두 펼쳐진 경우에만 position을 증가.
    		if(folderItem1.getParent().isExpandedItself() && folderItem1.getParent().isExpandedAncestor())
    			position_t++;
    		
    		// bFocus stops those hidden items from also matching. E.g. [root, A, A1 hidden, B]
    		// with position 2: A gives 1, A1 stays 1, B gives 2, so B gets focus. A position past
    		// the last visible row leaves nothing focused.
    		if(position == position_t && bFocus == false){
    			m_oFolderTreeList.get(i).setFocusItem(true);
    			bFocus = true;
    		}else{
    			m_oFolderTreeList.get(i).setFocusItem(false);
    		}
    	}
    }
    
    /**
     * 현재 설정된 아이템의 포지션을 반환하는 함수이다.
     * 
     * @return
     */
    public int getFocusPosition(){
		int position = 0;
    	FolderTreeItem folderItem = m_oFolderTreeList.get(0);
    	
    	if(folderItem.isFocusItem() == true){
    		return 0;
    	}else{
    		// Stays -1 when no item is focused.
    		position = -1;
    		int position_t = 0;
    		for(int i=1; i<m_oFolderTreeList.size(); i++){
        		FolderTreeItem folderItem1 = m_oFolderTreeList.get(i);

        		//상위 노드와 그 조상이 모두 펼쳐진 경우에만 position을 증가.
        		if(folderItem1.getParent().isExpandedItself() && folderItem1.getParent().isExpandedAncestor())
        			position_t++;
        		
        		if(m_oFolderTreeList.get(i).isFocusItem()){
        			position = position_t;
        			break;
        		}
        	}
    	}
    	
    	return position;
    }
    
    /**
     * 파일 아이템을 삭제하는 함수이다.
     * @param removeItem
     * @return
     */
    public boolean removeItem(FolderTreeItem removeItem) {
    	return m_oFolderTreeList.remove(removeItem);
    }
    
    /**
     * 해당 파일 아이템의 모든 자식 아이템들을 삭제하는 함수.
     * @param removeItem
     */
    public void removeChildren(FolderTreeItem removeItem) {
    	
    	// Walking backward means removing an item never shifts an index still to be visited.
    	for(int i = m_oFolderTreeList.size() -1; i>=0; i--) {
    		FolderTreeItem item = m_oFolderTreeList.get(i);
    		
    		if(item.getParent() != null && item.getParent().getAbsolutePath().equals(removeItem.getAbsolutePath())) {
    			m_oFolderTreeList.remove(i);
    		} else {
    			// Adding "/" keeps a sibling such as "/a/bc" from matching "/a/b"; the item passed
    			// in is never removed, since its own path lacks the trailing "/".
    			if(item.getAbsolutePath().startsWith(removeItem.getAbsolutePath()+"/")) {
    				m_oFolderTreeList.remove(i);
    			}
    		}
    	}
    }
    
    /**
     * 모든 파일 아이템들을 삭제하는 함수이다.
     */
    public void removeAllChildren() {
    	if(m_oFolderTreeList != null)
    		m_oFolderTreeList.clear();
    }
    
    /**
     * 현재 저장된 폴더리스트를 반환하는 함수이다.
     * 
     * @return
     */
    public List<FolderTreeItem> getFolderList() {
        // Returns the backing list itself, so changes a caller makes to it change this tree.
        return m_oFolderTreeList;
    }
    
    /**
     * 폴더리스트중 인덱스로 접근하여 아이템을 가져오는 함수이다.
     * 
     * @param position
     * @return
     */
    public FolderTreeItem getItem(int position){
    	// Positions past the end give null, but a negative position reaches ArrayList.get and
    	// throws IndexOutOfBoundsException.
    	return (position > m_oFolderTreeList.size()-1)? null : m_oFolderTreeList.get(position);
    }
    
    /**
     * 현재 폴더리스트의 아이템 갯수를 반환하는 함수이다.
     * 
     * @return
     */
    public int getCount() {
        return (m_oFolderTreeList == null)? 0 : m_oFolderTreeList.size();
    }
    
    /**
     * 현재 저장된 폴더리스트중 파라미터 값과 매치되는 아이템을 찾아서 반환하는 함수이다.
     * 
     * @param strId
     * @return
     */
    public FolderTreeItem findItemById(String strId) {
    	Iterator<FolderTreeItem> iterFirst = m_oFolderTreeList.iterator();
    	if(iterFirst == null) {
    		return null;
    	}
    	if(!iterFirst.hasNext()) {
    		return null;
    	}
    	
    	// Returns the first match; a null element ends the search early.
    	for(FolderTreeItem item = iterFirst.next(); item != null; item = iterFirst.next()) {
    		if(item.m_strFileId.equals(strId)) {
    			return item;
    		}
    		
    		// The loop header would call next() past the end, so it breaks once no element
    		// remains.
    		if(!iterFirst.hasNext()) {
    			break;
    		}
    	}
    	
    	return null;
    }
    
    /**
     * 현재 저장된 폴더리스트중 파라미터 값과 매치되는 아이템을 찾아서 반환하는 함수이다.
     * 
     * @param strPath
     * @return
     */
    public FolderTreeItem findItemByPath(String strPath) {
    	Iterator<FolderTreeItem> iterFirst = m_oFolderTreeList.iterator();
    	if(iterFirst == null) {
    		return null;
    	}
    	if(!iterFirst.hasNext()) {
    		return null;
    	}
    	
    	for(FolderTreeItem item = iterFirst.next(); item != null; item = iterFirst.next()) {
    		if(item.getAbsolutePath().equals(strPath)) {
    			return item;
    		}
    		
    		if(!iterFirst.hasNext()) {
    			break;
    		}
    	}
    	
    	return null;
    }
    
    public int findItemIndex(FolderTreeItem sourceItem) {
    	return m_oFolderTreeList.indexOf(sourceItem);
    }
    
    /**
     * lastDepth 변수를 0으로 초기화 후 폴더 리스트들의 depth를 비교하여
     * 가장 큰 depth를 찾아 lastDepth 변수로 설정해주는 함수이다.
     * 
     * @return
     */
    public int lastDepth(){
    	m_nLastDepth = 0;
    	
    	if(m_oFolderTreeList == null || m_oFolderTreeList.size() < 1)
    		return 0;
    	
    	for(int i=0; i<m_oFolderTreeList.size(); i++){
    		FolderTreeItem item = m_oFolderTreeList.get(i);
    		int depth = item.getDepth();

    		// Only items that are expanded and have all ancestors expanded count, so collapsed
    		// branches never raise the depth.
    		if(item.isExpandedItself() && item.isExpandedAncestor() && m_nLastDepth < depth)
    			m_nLastDepth = depth;
    	}
        return m_nLastDepth;
    	
    }
    
    public boolean existSameFileItem(FolderTreeItem compareItem) {
    	boolean bRet = false;
    	
    	for(FolderTreeItem item : m_oFolderTreeList) {
    		// Matches by absolute path, so a different object for the same folder still counts as
    		// present.
    		if(item.getAbsolutePath().equals(compareItem.getAbsolutePath())) {
    			bRet = true;
    			break;
    		}
    	}
    	
    	return bRet;
    }
    
    public void replaceItem(FolderTreeItem checkItem, FolderTreeItem newItem) {
    	int index = m_oFolderTreeList.indexOf(checkItem);
    	// Removing and adding at the same index keeps the new item in the old one's place.
    	if(index != -1) {
    		m_oFolderTreeList.remove(index);
    		m_oFolderTreeList.add(index, newItem);
    	}
    }
    
    public void sortList() {
    	if(m_oFolderTreeList != null && m_oFolderTreeList.size() >= 2) {
    		// If the first item is an SD card the order is left as given.
    		if(!m_oFolderTreeList.get(0).isSDCard()) {
    			Collections.sort(m_oFolderTreeList, new NameCompare());
    		}
    	}
    }
    
    private class NameCompare implements Comparator<FolderTreeItem> {

		@Override
		public int compare(FolderTreeItem item1, FolderTreeItem item2) {
			// Orders by name ignoring case; Collections.sort is stable, so names equal apart from
			// case keep their order.
			return item1.m_strName.compareToIgnoreCase(item2.m_strName);
		}
    	
    }
}
