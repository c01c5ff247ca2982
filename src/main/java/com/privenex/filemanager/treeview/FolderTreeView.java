package com.privenex.filemanager.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * List view over a FolderTreeList. Rows are rebuilt from the flat list by reconstructAdapter
 * whenever setDataChanged has been called.
 */
public class FolderTreeView extends ListView {
    
    protected final static int MODE_NONE = 0;
    protected final static int MODE_REMOTE = 1;
    
    private FolderTreeAdapter<FolderTreeItem> m_oTreeAdapter = null;
    private OnExpandStateChangedListener m_oExpandStateChangedListener = null;
    private OnLoadChildrenListener m_oLoadChildrenListener = null;
    
    private FolderTreeItem m_oRootItem = null;
    
    private FolderTreeList m_oTreeList = null;
    
    private boolean m_bDataChanged = false;
    
    private int m_nLastDepth;

    private int m_nFocusedPostion;
    
    private int m_nCurOSPMode = MODE_NONE;
    
    public FolderTreeView(Context context) {
        super(context);

        init();
    }

    public FolderTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FolderTreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        
        if(adapter instanceof FolderTreeAdapter<?>) {
            m_oTreeAdapter = (FolderTreeAdapter<FolderTreeItem>)adapter;
            m_oTreeAdapter.setTreeView(this);
            
            super.setAdapter(adapter);
        } else {
            m_oTreeAdapter = null;
            
            super.setAdapter(null);
        }

    }
    
    @Override
    public boolean performItemClick(View view, int position, long id) {
        
    	// 리모트 모드에서는 클릭을 처리하지 않음
    	if(m_nCurOSPMode != MODE_REMOTE ) {
            m_oTreeList.setFocusPosition(position);
            
            return super.performItemClick(view, position, id);
    	}
        
        return true;
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

    	switch (keyCode) {

		case KeyEvent.KEYCODE_ENTER:

    		// 선택된 Position이 없음
    		int position = getSelectedItemPosition();
    		if(position < 0)
    			return super.onKeyDown(keyCode, event);

    		// Expand 되어 있으면 Collapse 수행
    		if(m_oTreeAdapter.getItem(position).isExpandedItself()) {
    			collapse(position);
    		} 
    		// Expand 되어 있지 않으면 Expand 수행
    		else {
    			expand(position);
    			// Expanding by key also clicks the row, so focus follows. After either branch the
    			// key still goes on to super.
    			performItemClick(getSelectedView(), position, position); // id 는 position 으로 대체
    		}
			break;
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
    
    /**
     * 폴더 확장/축소 기능 제어.
     * @param item
     */
    public void onIndicatorClick(View item, int position) {
        if(m_oTreeAdapter.getItem(position).isExpandedItself()) {
            collapse(position);
        } else {
        	expand(position);
        }
    }
    
    /**
     * 특정 경로를 지정하면 해당 경로로 이동하는 기능 제어
     * @param strSelectMovePath
     */
    public void onMoveFolder(String strSelectMovePath) {
        if(strSelectMovePath == null || strSelectMovePath.length() == 0) return ;

        FolderTreeItem item = null;

        if(strSelectMovePath.equals(m_oRootItem.getAbsolutePath())) {
            if(m_oRootItem.isModified(getContext())) {
                createTree(m_oRootItem);
            }
            
            setListItemFocus(-1);
            
        } else {
        	// Stored paths have no trailing "/", so it is stripped before lookup.
        	if(strSelectMovePath.substring(strSelectMovePath.length()-1, strSelectMovePath.length()).equals("/")) {
        		strSelectMovePath = strSelectMovePath.substring(0, strSelectMovePath.length()-1);
			}
        	
            item = m_oTreeList.findItemByPath(strSelectMovePath);
            if(item == null) {
                int nIndex = strSelectMovePath.lastIndexOf("/");
                if(nIndex < 0) return ;
                
                // Not loaded yet: open every ancestor first, then look again.
                boolean bRet = onExpandFolder(strSelectMovePath.substring(0, nIndex));
                
                if(bRet) {
                    item = m_oTreeList.findItemByPath(strSelectMovePath);
                } else {
                    return ;
                }
            }
            
            if(item != null) {
                    if(!item.isLoaded() || item.isModified(getContext())) {
                        onLoadChildren(item);
                    }
                    
                    if(!item.getParent().isExpandedItself()) {
                        item.getParent().setExpandedItself(true);
                    }
                    
                    // Only flags the change; rows are rebuilt when reconstructAdapter runs.
                    setDataChanged();
                    m_oTreeAdapter.setBaseItem(item);
            }
        }
    }
    
    /**
     * 특정 폴더를 지정할 경우. 해당 위치보다 상위만 펼처지는 기능 제어.
     * @param strSelectPath
     * @return
     */
    public boolean onExpandFolder(String strSelectPath) {
        if(strSelectPath == null || strSelectPath.length() == 0) return false;
        
        boolean bRet = false;

        // The root path keeps a trailing "/". Other paths lose it.
        if(!strSelectPath.equals(m_oRootItem.getAbsolutePath())
        		&& strSelectPath.substring(strSelectPath.length()-1,strSelectPath.length()).equals("/")) {
        	strSelectPath = strSelectPath.substring(0, strSelectPath.length()-1);
        }
        
        FolderTreeItem item = m_oTreeList.findItemByPath(strSelectPath);
        if(item == null) {
            int nIndex = strSelectPath.lastIndexOf("/");
            if(nIndex < 0) return false;
            
            // Recursion walks up to the nearest loaded ancestor and expands on the way back down.
            // For "/a/b/c" with only "/a" loaded: "/a" is expanded, then "/a/b", then "/a/b/c".
            bRet = onExpandFolder(strSelectPath.substring(0, nIndex));

            if(bRet) {
            	item = m_oTreeList.findItemByPath(strSelectPath);
            } else {
            	return false;
            }
        }
        
        expand(item);
        
        return true;
    }
    
    public void setDataChanged() {
        m_bDataChanged = true;
    }
    
    public boolean getDataChanged() {
        return m_bDataChanged;
    }
    
    public void initAdapter() {
        
        m_oExpandStateChangedListener = null;

        m_oTreeAdapter.clear();
    }
    
    /**
     * 지정 경로로된 폴더 이하 전체 폴더 구조 구성하는 기능
     * @param rootItem
     * @return
     */
    public boolean createTree(final FolderTreeItem rootItem) {
        m_oRootItem = rootItem;
        
        // 초기화는 한번만 하고 계속 사용해야한다. 그래서 List 변수를 외부에서 설정하지 않는다.
        if(m_oTreeList == null) {
        	m_oTreeList = new FolderTreeList();
        } else {
        	m_oTreeList.removeAllChildren();
        }

        // The update time is stamped only when expand succeeded, which needs both a load listener
        // and an adapter.
        if(expand(m_oRootItem)) {
        	m_oRootItem.setUpdateTime(getContext());
        }

        return true;
    }
    
    /**
     * 해당 position의 폴더를 펼쳐주는 함수
     * 
     * @param position
     * @return
     */
    public boolean expand(int position) {
        boolean bRet = false;
        
        // listener 등록 및 adapter 존재 유무 체크
        if(m_oLoadChildrenListener == null || m_oTreeAdapter == null) return false;
        
        // 이미 expand 상태인지 체크
        if(m_oTreeAdapter.getItem(position) == null || m_oTreeAdapter.getItem(position).isExpandedItself()) return false;

        // childview를 보여주려는 부모가 null인지 체크
	        FolderTreeItem item = m_oTreeAdapter.getItem(position);
	        if(item == null) return bRet;
        
	        // expand(FolderTreeItem) only flags data as changed, so the adapter is rebuilt here.
	        bRet = expand(item);
	        if(getDataChanged()) {
	        	reconstructAdapter();
	        }
        
        return true;
    }
    
    /**
     * 
     * 정렬 불필요
     * 해당 아이템의 폴더를 펼쳐주는 함수
     * 
     * @param expendItem
     * @return
     */
    public boolean expand(FolderTreeItem expendItem) {
        boolean bRet = false;
        
        // 아이템, listener 등록 및 adapter 존재 유무 체크
        if(expendItem == null || m_oLoadChildrenListener == null || m_oTreeAdapter == null) return false;
        
        // 아직 로딩되지 않았거나 변경된 경우 자식 목록을 다시 읽는다.
        if(!expendItem.isLoaded() || expendItem.isModified(getContext())) {
            // This runs whenever the folder is not yet loaded or has been modified.
            onLoadChildren(expendItem);
        }
        
        // Rows are not rebuilt here; callers must call reconstructAdapter.
        expendItem.setExpandedItself(true);
        setDataChanged();

        return bRet = true;
    }
    
    /**
     * 해당 position의 폴더를 닫아주는 함수
     * @param position
     * @return
     */ 
    public boolean collapse(int position) {
        // adapter의 데이터가 존재 하지 않거나 해당 position의 아이템이 expand 되어 있지 않다면 collapse 수행할 이유가 없음
        if(m_oTreeAdapter == null || m_oTreeAdapter.isEmpty()) return false;
        if(m_oTreeAdapter.getItem(position) == null || !m_oTreeAdapter.getItem(position).isExpandedItself()) return false;

        // 접힐 부모 아이템.
        FolderTreeItem expandItem = m_oTreeAdapter.getItem(position);
        
        // 최종 선택영역을 접히는 폴더에 포함시키기 위해 내부 항목의 focus 설정유무 비교한다.
        if(isChildFocused(expandItem)) {
        	
        	int parentPosition = m_oTreeAdapter.getPosition(expandItem);
    		// TreeList 부분 FocusPosition 셋팅
        	setListItemFocus(parentPosition);
        	m_oTreeList.setFocusPosition(parentPosition);
        	// TreeAdapter 부분 Parent Set 
        	if( m_oExpandStateChangedListener != null ) {
        		if( expandItem.getParent() != null ) {
        			m_oExpandStateChangedListener.onShowFolderContents(FolderTreeView.this, 
    						m_oTreeAdapter.getItem(position), expandItem.getParent());
        		} else {
        			m_oExpandStateChangedListener.onShowFolderContents(FolderTreeView.this, 
    						m_oTreeAdapter.getItem(position), null);
        		}
        	}
        } 
        
        // Read before the folder closes, while focus positions still match the adapter rows; the
        // focused item's new row is written back after the loop, so one row keeps focus.
        int currentPosition = m_oTreeList.getFocusPosition();
        FolderTreeItem focusedItem = (currentPosition >= 0 && currentPosition < m_oTreeAdapter.getCount())
        		? m_oTreeAdapter.getItem(currentPosition) : null;
        
        expandItem.setExpandedItself(false);
        
        // Parents come before children in the flat list. Clearing a child's ancestor flag
        // therefore hides its descendants later in the same pass. Index 0 is never removed.
        for(int index=1; index<m_oTreeList.getCount(); index++) { 
        	// 루트(0)를 제외한 전체 아이템 중 부모가 접혀 있는 아이템을 adapter에서 제거한다.
        	FolderTreeItem item = m_oTreeList.getItem(index);
        	
        	if(!item.getParent().isExpandedItself() || !item.getParent().isExpandedAncestor()) {
        		m_oTreeAdapter.remove(item);
        		item.setExpandedAncestor(false);
        	}
        }
        
        if(focusedItem != null) {
        	currentPosition = m_oTreeAdapter.getPosition(focusedItem);
        }
        m_oTreeList.setFocusPosition(currentPosition);
        
        updateLastDepth();
        
        m_oTreeAdapter.notifyDataSetChanged();
        
        return true;
    }
    
    /**
     * expand할 폴더 리스트를 임시 생성하여 전체 리스트에 삽입해주는 함수이다.
     * @param list
     */
    public void addList(List<FolderTreeItem> list) {
        FolderTreeList temp = new FolderTreeList(list);
      
        // An empty list is skipped because FolderTreeList.addList reads item 0.
        if(temp.getCount() > 0) {
            m_oTreeList.addList(temp);
        }
    }
    
    public void removeChildren(FolderTreeItem removeItem) {
    	m_oTreeList.removeChildren(removeItem);
    	// Flat-list descendants are dropped first, then the folder's own child list.
    	removeItem.removeAllChildren();
    }
    
    /**
     * expand 된 폴더 위치에 따라 adapter를 재구성한다.
     */
    public void reconstructAdapter() {
        // The flag is cleared first, so expand(int) skips another rebuild until something changes.
        m_bDataChanged = false;
        
        m_oTreeAdapter.clear();
        
        if(m_oTreeList != null && m_oTreeList.getCount() > 0) {

	        int nAdapterPos = 0;
	        
	        for(int i=0; i<m_oTreeList.getCount(); i++) {
	            FolderTreeItem item = m_oTreeList.getItem(i);
	            
	            // Items are taken in flat-list order, so a parent's ancestor flag is set before
	            // its children are checked. nAdapterPos equals the number inserted, so each insert
	            // appends.
	            if(item.getParent().isExpandedItself() && item.getParent().isExpandedAncestor()) {
	            	m_oTreeAdapter.insert(item, nAdapterPos);
	            	item.setExpandedAncestor(true);
	                nAdapterPos++;
	            }else{
	            	item.setExpandedAncestor(false);
	            }
	        }
        }
        
        updateLastDepth();
    }
    
    /**
     * lastDepth를 반환하는 함수이다.
     * 
     * @return
     */
    public int getLastDepth(){
        return m_nLastDepth; 
    }
    
    /**
     * 현재 포커스 되어있는 아이템의 depth를 반환한다.
     * 
     * @return
     */
    public int getFocusedItemDepth(){
    	if(m_oTreeAdapter != null){
    		m_nFocusedPostion = Math.max(m_oTreeList.getFocusPosition(), 0);
    		FolderTreeItem item = m_oTreeAdapter.getItem(m_nFocusedPostion);
    		return (item != null)? item.getDepth() : 0;
    	}
    	
    	return 0;
    }
    
    public void updateLastDepth() {
    	if(m_oTreeList != null)
    		this.m_nLastDepth = m_oTreeList.lastDepth();
    }
    
    /**
     * 해당 아이템에 포커스를 설정하는 함수이다.
     * 
     * @param selectedItem
     */
    public void setListItemFocus(FolderTreeItem selectedItem) {
    	int position = m_oTreeAdapter.getPosition(selectedItem);
    	setListItemFocus(position);
    }
    
    /**
     * 해당 포지션에 포커스를 설정하는 함수이다.
     * 
     * @param position
     */
    public void setListItemFocus(int position) {
    	if(position < 0){
    		m_oTreeList.clearFocus();
    	}else{
    		m_oTreeList.setFocusPosition(position);
    	}
    }
    
    public int getListItemFocus(){
    	return m_oTreeList.getFocusPosition();
    }
    
    /**
     * 전달된 폴더의 하위 항목 중 포커스된 항목이 있는지 체크한다.
     * @return - true:포함함, false:포함안함.
     */
    public boolean isChildFocused(FolderTreeItem folderItem){
    	int depth = folderItem.getDepth();
    	int index = m_oTreeList.findItemIndex(folderItem);
    	
    	// 폴더 바로 다음 항목부터 더 깊은 depth의 항목들을 검사한다.
    	int nFocusIndex = index + 1;
    	FolderTreeItem tempItem = m_oTreeList.getItem(nFocusIndex);
    	int nSelectedPos = m_oTreeList.getFocusPosition();
    	if(nSelectedPos < 0){
    		// 선택된 포지션이 없을 경우. 0번으로 한다.
    		nSelectedPos = 0; 
    	}

    	while(tempItem != null){
    		// Items not shown in the adapter give -1 and never match.
    		if(m_oTreeAdapter.getPosition(tempItem) == nSelectedPos){
    			return true;
    		}
    		
    		nFocusIndex ++;
    		if(nFocusIndex >= m_oTreeList.getCount()){
    			break;
    		}
    		
    		tempItem = m_oTreeList.getItem(nFocusIndex);
    		// 같거나 더 얕은 depth가 나오면 하위 항목이 끝난 것임.
    		if(tempItem.getDepth() <= depth){
    			break;
    		}
    	}

    	return false;
    }
    
    
    /**
     * 폴더 하위 리스트를 요청하는 함수이다.(TreeView)에서 
     * 
     * @param parentItem
     * @return
     */
    public List<FolderTreeItem> onLoadChildren(FolderTreeItem parentItem) {
        if(parentItem.isLoaded())
        	removeChildren(parentItem);
        return m_oLoadChildrenListener.onLoadChildren(this, parentItem);
    }
    
    /**
     * 해당 파일이 리스트상에서 선택 될 수 있도록 하는 함수. ( 리모트 이동후 복원 포함. )
     * @param strRootPath
     * @param fileId
     */
    public int setFocus(String strRootPath, String fileId) {
    	
    	// Returns 0 for an empty path, -1 for the root or an unknown item. Otherwise it returns
    	// the scroll target from getScrollingPosition.
    	if(strRootPath == null || strRootPath.length() == 0) return 0;
        
    	int nRetTop = -1;
    	String strParentPath;
    	FolderTreeItem item;
    	
    	if(strRootPath.equals(m_oRootItem.getAbsolutePath())) {
    		setListItemFocus(-1);
		} else {
			// 마지막 / 를 제거한다.
			if(strRootPath.substring(strRootPath.length()-1, strRootPath.length()).equals("/") ) {
				strParentPath = strRootPath.substring(0, strRootPath.length()-1);
			} else {
				strParentPath = strRootPath;
			}
		
			item = m_oTreeList.findItemByPath(strParentPath);
			// fileId가 있으면 fileId로 검색한다.
			if( fileId != null && fileId.length() != 0 ) {
				// A non-empty fileId takes precedence over the path.
				item = m_oTreeList.findItemById(fileId);
			}
			if( item != null ) {
	            setListItemFocus(item);
	            nRetTop = getScrollingPosition(item);
			}
		}
   
        return nRetTop;
    }
    
    /**
     * 선택된 아이템을 보여주기 위해 스크롤할 위치를 반환한다. 스크롤이 필요없으면 -1.
     * @param item
     * @return
     */
    public int getScrollingPosition(FolderTreeItem item) {
    	
        int position = m_oTreeAdapter.getPosition(item);

        if(position < 0) {
        	return -1;
        }
        
        if(position == 0) {
        	// Root 는 맨 위
        	return 0;
        }

        // Adapter rows are used throughout, so the subtree end is an adapter row too.
        String strSelectedPath = m_oTreeAdapter.getItem(position).getAbsolutePath();
        
        // 선택된 폴더와 그 하위 폴더들이 끝나는 위치
        int lastPosition = position + 1;
        for(int index=position+1; index<m_oTreeAdapter.getCount(); index++) {
            String strPath = m_oTreeAdapter.getItem(index).getAbsolutePath();
            
            if(!strPath.equals(strSelectedPath) && !strPath.startsWith(strSelectedPath+"/")) {
            	lastPosition = index - 1;
            	break;
            }
        }
        
		int firstVisiblePosition = getFirstVisiblePosition();
		int lastVisiblePosition = getLastVisiblePosition();

        if(position == firstVisiblePosition) {
        	return position;
        }
        
        if(position == lastVisiblePosition) {
        	// The focused row is the last visible row, so the list scrolls one row.
        	return firstVisiblePosition + 1;
        }
        
        // For example, a subtree at rows 5..8 with rows 7..12 visible overlaps the screen, so no
        // scroll is needed.
        if(lastPosition >= firstVisiblePosition && position <= lastVisiblePosition) {
        	// 이미 화면에 보이므로 스크롤 불필요
        	return -1;
        }
        
    	return position;
    }
    
    public void setOSPCurrentMode(Integer integer) {
    	// A null Integer throws on unboxing.
    	m_nCurOSPMode = integer;    	
    }
    
    public interface OnLoadChildrenListener {
        public List<FolderTreeItem> onLoadChildren(FolderTreeView oTreeView, FolderTreeItem parent);
    }
    
    public void setOnLoadChildrenListener(OnLoadChildrenListener listener) {
        
        m_oLoadChildrenListener = listener;
    }
    
    public interface OnExpandStateChangedListener {
        // 위치정보 (인덱스)를 제공하기 보다는 베이스 객체를 제공함.
    	public void onShowFolderContents(FolderTreeView oTreeView, FolderTreeItem baseItem, FolderTreeItem expendItem);
    }
    
    public void setOnExpandStateChangedListener(OnExpandStateChangedListener listener) {
        
        m_oExpandStateChangedListener = listener;
    }
    
    private void init() {
        
        // Single choice with a transparent selector and cache hint and no divider. Focus is drawn
        // from the item state instead.
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setCacheColorHint(0x00000000);
        setSelector(android.R.color.transparent);

        setDivider(null);
    }

}
