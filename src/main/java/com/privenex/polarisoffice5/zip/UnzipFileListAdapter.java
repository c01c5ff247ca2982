/*
 * Holds the entries of an archive listing and renders each one as a row in a file-list view.
 * Callers fill the list with clearList and addToList, optionally reorder it with sortFileList, and
 * then the list view pulls rows through getCount, getItem and getView. getView inflates a row
 * layout once, caches its child views in a FileListHolder, and resets and refills them for each
 * position. sortFileList and its comparator share the single m_listFiles list that getView reads,
 * so sorting changes which item each position shows.
 */
package com.privenex.polarisoffice5.zip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.file.FileListHolder;
import com.privenex.filemanager.file.FileListIcon;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UnzipFileListAdapter extends BaseAdapter {
	/* 전체 파일 리스트 */
	private ArrayList<FileListItem> m_listFiles = null;	
	private LayoutInflater m_oInflater;						// 로딩시 사용
	private Context m_oContext;													// 컨텍스트
	private ColorStateList colorFile = null;				// 기본 파일명 색상
	private ColorStateList colorInfo = null;				// 파일 정보 색상
	private ColorStateList colorPrev = null;				// 상위 폴더 표시 색상
	private boolean m_bShowExt = true;					// 파일 확장자 표시 여부
	
	
	/**
	 * Supplies the bitmaps for rows: a folder icon chosen by name, or a file icon chosen from the
	 * whole item.
	 */
	private FileListIcon m_oFileIcon = null;				// 파일 아이콘 추출을 위한 파일

	@Override
	public int getCount() {
		// Returns 0 both when the list is null and when it is empty, so the view never asks for
		// rows that do not exist.
		if( m_listFiles == null || m_listFiles.isEmpty() ) {
			return 0;
		} else {
			return m_listFiles.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null instead of an exception.
		if( m_listFiles == null || m_listFiles.isEmpty() || 
				m_listFiles.size() <= position ) {
			return null;
		}
		return m_listFiles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so after sortFileList reorders the list the same id can
		// point to a different entry.
		return position;
	}
	
	/*
	 * constructor
	 */
	public UnzipFileListAdapter(Context context) {
		m_oInflater	= LayoutInflater.from(context);	// 로딩을 위해 생성		
		m_oFileIcon = new FileListIcon(context);		// 파일 아이콘 추출을 위해 생성
		
		m_listFiles = new ArrayList<FileListItem>();
		
		// 기본 파일명 색상 미리 설정
		if( context != null ) {
			colorFile = 
				citrix.android.content.Context.getResources(context).getColorStateList(R.color.cm_list_item_name);
			colorInfo = 
				citrix.android.content.Context.getResources(context).getColorStateList(R.color.cm_list_item_info);
			colorPrev = 
				citrix.android.content.Context.getResources(context).getColorStateList(R.color.fm_file_item_up);
		}
		
		// Context 저장
		m_oContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		/*
		 * 1. Inflates a layout from XML and returns the root View Once convertView is created 
		 * attach itemViewHolder to the View using the setTag() method
		 */
		FileListHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once and kept in the holder tag. A recycled row reuses that
		// holder.
		if (convertView == null) {
			convertView = m_oInflater.inflate(R.layout.fm_file_item, null);
			holder = new FileListHolder();
			holder.m_textName = (TextView) citrix.android.view.View.findViewById(convertView,R.id.file_item_name);
			holder.m_textSelect = (TextView) citrix.android.view.View.findViewById(convertView,R.id.file_item_select);
			holder.m_textTime = (TextView) citrix.android.view.View.findViewById(convertView,R.id.file_item_time);
			holder.m_textSize = (TextView) citrix.android.view.View.findViewById(convertView,R.id.file_item_size);
			holder.m_textPath = (TextView) citrix.android.view.View.findViewById(convertView,R.id.file_item_path);
			holder.m_imageIcon = (ImageView) citrix.android.view.View.findViewById(convertView,R.id.file_item_icon);
			holder.m_imageSubIcon = (ImageView) citrix.android.view.View.findViewById(convertView,R.id.file_item_sub_icon);
			holder.m_checkBox = (CheckBox) citrix.android.view.View.findViewById(convertView,R.id.file_item_selected);
			holder.m_buttonFavorite = (ImageButton) citrix.android.view.View.findViewById(convertView,R.id.file_item_favorite);
			holder.m_buttonGoto = (ImageButton) citrix.android.view.View.findViewById(convertView,R.id.file_item_goto);
			convertView.setTag(holder);
		} else {
			holder = (FileListHolder) convertView.getTag();
		}

		// The position must be inside the list, because get throws for an index that is out of
		// range.
		FileListItem item = m_listFiles.get(position);
		// 1. 선택된 목록 아이템 임시 저장용
		convertView.setTag(R.integer.tag_file_item, item);
		
		// 모든 뷰를 기본값으로 설정후 다시 설정
		
		// 2. 텍스트 나타내는 뷰 용 색상 설정
		holder.m_textName.setTextColor(colorFile);
		
		// 3. 각종 뷰 표시 기본값 설정
		holder.m_textName.setVisibility(View.VISIBLE);
		// Every optional view is hidden first because a recycled row may still show the time or
		// size of the entry it held before.
		holder.m_textSelect.setVisibility(View.GONE);
		holder.m_imageIcon.setVisibility(View.VISIBLE);
		holder.m_imageSubIcon.setVisibility(View.GONE);
		holder.m_textTime.setVisibility(View.GONE);
		holder.m_textSize.setVisibility(View.GONE);
		holder.m_textPath.setVisibility(View.GONE);
		
		// 4. 존재 가능한 뷰들 텍스트 색 설졍
		holder.m_textTime.setTextColor(colorInfo);
		holder.m_textSize.setTextColor(colorInfo);
		holder.m_textPath.setTextColor(colorInfo);
		// 5. 버튼 표시하는지 여부 설정
		holder.m_checkBox.setVisibility(View.GONE);
		holder.m_buttonFavorite.setVisibility(View.GONE);
		holder.m_buttonGoto.setVisibility(View.GONE);
		
		String strName = item.name;
		// 1. 파일 이름
		if( m_bShowExt == true )
		{
			// Only files get their extension added. For name "report" and ext "docx" the text is
			// "report.docx". Folders, and files with an empty extension, show the bare name.
			if( item.isFolder == false )
				if( item.ext != null && item.ext.length() != 0 )
					strName += '.' + item.ext;
		}
		
		holder.m_textName.setText(strName);
		
		// 2. 파일 아이콘 설정
		if( item.name.compareTo("..") == 0 ) {
			holder.m_textName.setTextColor(colorPrev);
			holder.m_imageIcon.setImageBitmap(m_oFileIcon.getFolderIcon(item.name));
		} else if(item.isFolder) {
			holder.m_imageIcon.setImageBitmap(m_oFileIcon.getFolderIcon(item.name));
			// Folders show their date but no size. Files show both.
			holder.m_textTime.setText(FileUtils.getDateString(m_oContext, item.updateTime));
			holder.m_textTime.setVisibility(View.VISIBLE);
		} else {
			holder.m_imageIcon.setImageBitmap(m_oFileIcon.getFileIcon(item));
			holder.m_imageSubIcon.setVisibility(View.GONE);

			holder.m_textTime.setText(FileUtils.getDateString(m_oContext, item.updateTime));
			holder.m_textTime.setVisibility(View.VISIBLE);

			holder.m_textSize.setText(FileUtils.getSizeString(item.size));
			holder.m_textSize.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void clearList()
	{
		if( m_listFiles != null )
			m_listFiles.clear();
	}

	public void addToList(FileListItem addItem)
	{
		if( m_listFiles != null )
			m_listFiles.add(addItem);
	}
	
	
	/**
	 * Compares names without regard to case and uses the extension only when the names are equal.
	 * For "Readme"/"txt" against "readme"/"md" the names tie, and "txt" > "md" returns a positive
	 * value, so the "md" entry sorts first.
	 */
	private int nameCompare( FileListItem lhs, FileListItem rhs )
	{
		// 파일명을 우선 비교한다
		String lhsKey = lhs.name.toLowerCase();
		String rhsKey = rhs.name.toLowerCase();
		
		int iRet = lhsKey.compareTo(rhsKey);
		
		if( iRet == 0 )
		{
			lhsKey = lhs.ext.toLowerCase();
			rhsKey = rhs.ext.toLowerCase();
			iRet = lhsKey.compareTo(rhsKey);
		}
			
		return iRet;
	}

	// 리스트를 정렬 방식에 맞게 정렬한다  
	public void sortFileList() {
		FileListItem itemRootDir = null;						// 상위폴로 이동 폴더 저장용 아이템
		
		ArrayList<FileListItem> arrFolder = new ArrayList<FileListItem>();
		ArrayList<FileListItem> arrFile = new ArrayList<FileListItem>();
		
		// Splits the list into the ".." parent entry, folders and files. The parent entry must be
		// a folder to be kept apart.
		int count = m_listFiles.size();
		for( int i=0; i < count; ++i ) {
			FileListItem itd = m_listFiles.get(i);
			
			// 1. 상위폴더 : 타입에 상관없이 가장 상위에 표시한다
			if( itd.isFolder == true && itd.name.compareTo("..") == 0 ) {
				itemRootDir = itd;
				continue;
			}
			// 2. 폴더 먼저 추가
			if( itd.isFolder == true ) {
				arrFolder.add(m_listFiles.get(i));
				continue;
			}
			// 3. 그외 아이템 추가
			arrFile.add(m_listFiles.get(i));
		}
			
		// The list can be cleared here because every item is now held in itemRootDir, arrFolder or
		// arrFile.
		m_listFiles.clear();
		
		// 폴더만 정렬
		Collections.sort(arrFolder,new NameCompare());
		// 파일명 정렬
		Collections.sort(arrFile,new NameCompare());
		
		// The rebuilt order is the parent entry, then the sorted folders, then the sorted files.
		// For example, "..", "b/", "A/", "z.txt", "a.doc" becomes "..", "A/", "b/", "a.doc",
		// "z.txt".
		if( itemRootDir != null )
		{
			m_listFiles.add(itemRootDir);
		}
	
		Iterator<FileListItem> itFolder = arrFolder.iterator();
		while( itFolder.hasNext() )
		{
			m_listFiles.add(itFolder.next());
		}
	
		Iterator<FileListItem> itFile = arrFile.iterator();
		while( itFile.hasNext() )
		{
			m_listFiles.add(itFile.next());
		}
	}

	/**
	 * Delegates to the enclosing adapter's nameCompare, so each comparator needs an adapter
	 * instance. Collections.sort is stable, so entries that compare equal keep the order they were
	 * added in.
	 */
	private class NameCompare implements Comparator<FileListItem> {
		@Override
		public int compare( FileListItem lhs, FileListItem rhs )
		{
			return (UnzipFileListAdapter.this.nameCompare(lhs, rhs));
		}
	}

}
