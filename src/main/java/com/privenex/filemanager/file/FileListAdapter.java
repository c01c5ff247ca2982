/*
 * Backs a file-browser ListView with a list of FileListItem rows. It sorts the rows and binds each
 * one to a recycled row layout, which can be a storage-account header, an empty placeholder, a
 * select-all row, a root entry, or a file or folder. Callers fill the list with setList or
 * addList, set the sort field and direction, then call sortFileList or sortTypesList and refresh
 * the view. getView reads the shared display flags (extension, favorites, list type, search word,
 * select mode) on every bind. Checkbox and button taps inside rows become Messages to Handlers the
 * caller registers, while favorite toggles write straight to the favorite and web-file stores.
 */
package com.privenex.filemanager.file;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	/**
	 * Orders rows by name, ignoring case, with the effective extension as the tiebreaker; see
	 * nameCompare.
	 */
	private class NameCompare implements Comparator<FileListItem> {
		@Override
		public int compare(FileListItem object1, FileListItem object2) {
			return nameCompare(object1, object2);
		}
	}

	/**
	 * Orders rows by byte size, smallest first, and falls back to name order when two sizes are
	 * equal.
	 */
	private class SizeCompare implements Comparator<FileListItem> {
		@Override
		public int compare(FileListItem object1, FileListItem object2) {
			int nResult = (object1.size < object2.size) ? -1 : ((object1.size == object2.size) ? 0 : 1);
			if (nResult == 0)	// 동일하면 이름순으로..
				nResult = nameCompare(object1, object2);
			return nResult;
		}
	}

	private class DateCompare implements Comparator<FileListItem> {
		@Override
		public int compare(FileListItem object1, FileListItem object2) {
			long diff = 0;
			// Each time is divided before subtracting, so both sides are compared in whole
			// seconds: 1500 ms and 1999 ms both become 1, tie, and fall back to name order.
			diff = (object1.updateTime / 1000) - ( object2.updateTime / 1000 );
			int nResult = (int)diff;

			if (nResult == 0)	// 동일하면 이름순으로..
				nResult = nameCompare(object1, object2);
			return nResult;
		}
	}

	/**
	 * Uses the web extension when it is non-empty, otherwise the local one, ignoring case; e.g.
	 * webExt "" and ext "PDF" compare as "pdf". webExt must be non-null because its length is
	 * read.
	 */
	private class TypeCompare implements Comparator<FileListItem> {
		@Override
		public int compare(FileListItem object1, FileListItem object2) {
			String ext1 = (object1.webExt.length() == 0)?object1.ext:object1.webExt;
			String ext2 = (object2.webExt.length() == 0)?object2.ext:object2.webExt;
			int nResult = ext1.toLowerCase().compareTo(ext2.toLowerCase());
			if (nResult == 0)	// 동일하면 이름순으로..
				nResult = nameCompare(object1, object2);
			return nResult;
		}
	}
	
	/**
	 * Orders rows by parent path, ignoring case, then by name.
	 */
	private class PathCompare implements Comparator<FileListItem> {
		@Override
		public int compare(FileListItem object1, FileListItem object2) {
			int result = object1.path.toLowerCase().compareTo(object2.path.toLowerCase());
			if (result == 0)	// 동일하면 이름순으로..
				result = nameCompare(object1, object2);
			return result;
		}
	}

	// values
	private Context context = null;

	private LayoutInflater m_oInflater;

	private FileListIcon m_oFileIcon = null;

	/**
	 * Targets for row actions. The select handler gets checkbox changes (what 1 or 0, arg1 the
	 * position). The goto handler gets what 13 with the item. The types-list handler gets what 14
	 * to 17 from the storage-header controls.
	 */
	private Handler m_oSelectHandler = null;
	private Handler m_oGotoHandler = null;
	private Handler m_oTypesListHandler = null;

	/**
	 * The rows exactly as shown; positions used by getView, getItem and the click messages index
	 * into this list.
	 */
	private ArrayList<FileListItem> m_listFiles = null;

	/**
	 * Sort field code: 1 name, 2 date, 3 size, 4 path, 5 type, and anything else name; 0 and 6
	 * make sortFileList leave the order untouched.
	 */
	private int		m_nSort = 1;
	private boolean	m_bAscend = true;
	private boolean	m_bShowExt = true;
	private boolean m_bShowFavorite = false;

	/**
	 * 0 hides checkboxes, 1 shows one on every row, 2 shows them only on files and on the type 5
	 * row; they also need a select handler.
	 */
	private int	m_nSelectMode = 0;
	/**
	 * setListType accepts only 0 to 4; 3 turns on search highlighting and, when the model flag
	 * allows, path display.
	 */
	private int m_nListType = 0;

	/**
	 * Set by removeUpFolder, then taken and cleared by insertUpFolder.
	 */
	private FileListItem m_savedUpFolder = null;	// 폴더 목록에서 제거한 상위 폴더를 임시로 보관함
	private String	m_strSearchWord = null;

	/**
	 * These are loaded only when the constructor gets a non-null context; otherwise they stay
	 * null.
	 */
	private ColorStateList colorFile = null;
	private ColorStateList colorInfo = null;
	private ColorStateList colorPrev = null;
	private ColorStateList colorSelect = null;

	static final int MARGIIN_NORMAL_RIGHT = 14;
	static final int MARGIIN_SELECT_RIGHT = 69;
	
	/**
	 * The four color lists are resolved once here, so getView does not look them up on every bind.
	 */
	public FileListAdapter( Context _context ) {
		m_oInflater = LayoutInflater.from( _context );
		m_oFileIcon = new FileListIcon( _context );
		m_listFiles = new ArrayList<FileListItem>();

		if(_context != null)
		{
			colorFile = citrix.android.content.Context.getResources(_context).getColorStateList(R.color.cm_list_item_name);
			colorInfo = citrix.android.content.Context.getResources(_context).getColorStateList(R.color.cm_list_item_info);
			colorPrev = citrix.android.content.Context.getResources(_context).getColorStateList(R.color.fm_file_item_up);
			colorSelect = citrix.android.content.Context.getResources(_context).getColorStateList(R.color.fm_file_item_select);
		}
		context = _context;
	}

//--------------------------------------------------------------------------------------------------
//	관리
//--------------------------------------------------------------------------------------------------

	public void clearList() {
		m_listFiles.clear();
	}

	/**
	 * Appends without the supported-document filter that addList applies.
	 */
	public void expand( FileListItem _item ) {
		m_listFiles.add( _item );
	}

	/**
	 * Removes the first element that equals() matches; an absent item leaves the list unchanged.
	 */
	public void collapse( FileListItem _item ) {
		m_listFiles.remove( _item );
	}

	/**
	 * Replaces the row and redraws; the position must be inside the list or ArrayList.set throws.
	 */
	public void updateList( int _nPostion, FileListItem _item) {
		m_listFiles.set(_nPostion, _item);
		
		this.notifyDataSetChanged();
	}

	/**
	 * Replaces the contents with the copies returned by cloneItem, and each copy passes through
	 * addList and its filter. A null or empty argument leaves the list empty. No change
	 * notification is sent, so the caller must refresh the view.
	 */
	public void setList( ArrayList<FileListItem> _listFiles ) {
		if( m_listFiles != null ) {
			clearList();
		} else {
			m_listFiles = new ArrayList<FileListItem>();
		}

		if( _listFiles == null || _listFiles.isEmpty() ) {
			return;
		}

		for( int i = 0; i < _listFiles.size(); i++ ) {
			FileListItem item = _listFiles.get( i ).cloneItem();
			addList( item );
		}
	}

	public void addList( FileListItem _item ) {
		// With the show-only-supported flag on, only folders and items whose local or web
		// extension FileUtils accepts are kept; other items are dropped without notice.
		if(CMModelDefine.B.SHOW_ONLY_SUPPORT_DOCUMENT()){                    
		    if(_item.isFolder || FileUtils.isSupported(_item.ext) || FileUtils.isSupported(_item.webExt)){
		        m_listFiles.add( _item );
		    }
		}else{
		    m_listFiles.add( _item );
		}		
	}

	/**
	 * Returns the live list rather than a copy, so mutating it changes the adapter's rows
	 * directly.
	 */
	public ArrayList<FileListItem> getList() {
		return m_listFiles;
	}

	@Override
	public int getCount() {
		return m_listFiles.size();
	}

	/**
	 * Counts rows whose isFolder flag is false.
	 */
	public int getFileCount() {
		int _nCount = 0;

		for( int i = 0; i < m_listFiles.size(); i++ ) {
			FileListItem item = m_listFiles.get( i );
			if( item.isFolder == true ) {
				continue;
			}

			_nCount++;
		}

		return _nCount;
	}

	/**
	 * Counts every row except storage headers and type 6 placeholders.
	 */
	public int getManageCount() {
		int _nCount = 0;

		for( int i = 0; i < m_listFiles.size(); i++ ) {
			FileListItem item = m_listFiles.get( i );
			if(item.isStorageTitle == true || item.type == 6 ) {
				continue;
			}

			_nCount++;
		}

		return _nCount;
	}

	/**
	 * Returns null instead of throwing for an empty list or an out-of-range position; setSelect
	 * and clearSelectedList check for that null.
	 */
	@Override
	public Object getItem( int _nPosition ) {
		FileListItem oItem = null;

		if( 0 == m_listFiles.size() ) {
			return oItem;
		}

		try {
			oItem = m_listFiles.get( _nPosition );
		} catch (IndexOutOfBoundsException e) {}
		return oItem;
	}
	
	@Override
	public long getItemId( int _nPosition ) {
		return _nPosition;
	}

	/**
	 * !중요함!
	 * 입력한 아이템과 동일한(같은 위치와 이름을 갖는...) FileListItem을 리스트내에서 찾아 반환
	 * 즉, 엘리먼트가 변해도 동일하게 파일을 표현한다면 해당하는 아이템을 찾을 수 있슴
	 */
	public FileListItem findItem( FileListItem _item ) {
		// Returns the first row that FileListItem.equal matches, so a separate copy of an item
		// (such as the ones setList makes) still finds its row. A null element ends the scan early
		// and returns null.
		for( int i = 0; i < m_listFiles.size(); i++ ) {
			FileListItem findItem = m_listFiles.get( i );
			if( findItem == null ) {
				break;
			}

			if( findItem.equal( _item ) != true ) {
				continue;
			}

			return findItem;
		}

		return null;
	}

	/**
	 * ArrayList를 돌며 일치하는 항목을 찾음 index를 반환 없으면 -1 반환
	 */	
	public int getPosition( FileListItem checkItem ){
		// Matches by name and extension only, ignoring the path, so same-named files in different
		// folders resolve to the first one. Null rows are skipped; checkItem, its name and its ext
		// must be non-null.
		FileListItem currentItem;
		int size = m_listFiles.size();

		for (int i = 0; i < size; i++)
		{
			currentItem = (FileListItem) this.getItem(i);

			if (currentItem != null)
				if ( currentItem.name.compareTo(checkItem.name) == 0 && currentItem.ext.compareTo(checkItem.ext) == 0) 
					return i;
		}	
		return -1;	//찾는 아이템이 없는경우
		
	}
	
	/**
	 * Binds one row using the holder pattern: a new view has its children looked up once and
	 * stored as the tag, and a recycled view reuses that holder. A recycled view still carries the
	 * previous row's state, so each visibility, color, height and background any branch may change
	 * is reset first. The branches then run in order: storage header, type 6 placeholder, type 5
	 * select row, type 0 root, and otherwise a file or folder. Checkbox, favorite and goto
	 * controls are decided after that.
	 */
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		FileListHolder holder;
		if (convertView == null) {
			convertView = m_oInflater.inflate( R.layout.fm_file_item, null );

			holder = new FileListHolder();
			holder.m_layoutBG = (LinearLayout)citrix.android.view.View.findViewById(convertView, R.id.file_layout_bg );
			holder.m_textSelect = (TextView)citrix.android.view.View.findViewById(convertView, R.id.file_item_select );
			holder.m_textName = (TextView)citrix.android.view.View.findViewById(convertView, R.id.file_item_name );
			holder.m_textTime = (TextView)citrix.android.view.View.findViewById(convertView, R.id.file_item_time );
			holder.m_textSize = (TextView)citrix.android.view.View.findViewById(convertView, R.id.file_item_size );
			holder.m_textPath = (TextView)citrix.android.view.View.findViewById(convertView, R.id.file_item_path );
			holder.m_imageIcon = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.file_item_icon );
			holder.m_imageSubIcon = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.file_item_sub_icon );
			holder.m_checkBox = (CheckBox)citrix.android.view.View.findViewById( convertView, R.id.file_item_selected );
			holder.m_buttonFavorite = (ImageButton)citrix.android.view.View.findViewById(convertView, R.id.file_item_favorite );
			holder.m_buttonGoto = (ImageButton)citrix.android.view.View.findViewById(convertView, R.id.file_item_goto );
			holder.m_layoutStorageTitle = (LinearLayout)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_layout);
			holder.m_ImageStorageTitle = (ImageView)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_image);
			holder.m_textStorageTitle = (TextView)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_text);
			holder.m_progressStorageTitle = (ProgressBar)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_progress);
			holder.m_refreshStorageTitle = (ImageButton)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_refresh);
			holder.m_buttonStorageTitle = (ImageButton)citrix.android.view.View.findViewById(convertView,R.id.file_storage_title_button);
			holder.m_layoutEmpty = (LinearLayout)citrix.android.view.View.findViewById(convertView, R.id.file_storage_title_empty_layout );
			holder.m_textEmpty = (TextView)citrix.android.view.View.findViewById(convertView,R.id.file_item_empty_text);

			// The header buttons are made non-focusable so the row itself can still receive list
			// item clicks.
			holder.m_refreshStorageTitle.setFocusable(false);
			holder.m_buttonStorageTitle.setFocusable(false);
			
			convertView.setTag(holder);

		}else{
			holder = (FileListHolder) convertView.getTag();
		}

		final FileListItem item = m_listFiles.get(position);
		convertView.setTag(R.integer.tag_file_item, item);
		holder.m_layoutStorageTitle.setVisibility(View.GONE);
		holder.m_layoutEmpty.setVisibility(View.GONE);
		holder.m_layoutBG.setVisibility(View.VISIBLE);
		holder.m_textEmpty.setTextColor(colorFile);
		// Captured for the checkbox listener, which works on the position the row had at bind
		// time.
		final int	nPos = position;

		holder.m_textSelect.setTextColor(colorSelect);
		holder.m_textSelect.setVisibility(View.GONE);
		holder.m_textName.setTextColor(colorFile);
		holder.m_textName.setVisibility(View.VISIBLE);
		holder.m_imageIcon.setVisibility(View.VISIBLE);
		holder.m_imageSubIcon.setVisibility(View.GONE);
		holder.m_textTime.setVisibility(View.GONE);
		holder.m_textSize.setVisibility(View.GONE);
		holder.m_textPath.setVisibility(View.GONE);
		holder.m_textTime.setTextColor(colorInfo);
		holder.m_textSize.setTextColor(colorInfo);
		holder.m_textPath.setTextColor(colorInfo);
		
		// A non-header type 5 row gets a fixed 46.67 dp height and the check selector background.
		// Other non-header rows go back to wrap-content with a transparent background, undoing
		// what a recycled select or checked row left behind.
		if (item.isStorageTitle == false && item.type == 5 ) {
			// 별도 상태표시
			float fSize = 46.67f;
			((LinearLayout.LayoutParams)holder.m_layoutBG.getLayoutParams()).height = Math.round(Utils.dipToPx(context, fSize));
			holder.m_layoutBG.setBackgroundResource(R.drawable.list_check_selector);
		}else if(item.isStorageTitle == false){
			((LinearLayout.LayoutParams)holder.m_layoutBG.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT ;
			holder.m_layoutBG.setBackgroundColor(0);
		}
		if(item.isStorageTitle == true){	//storageTitle의 경우엔 이부분에서 storageTitle레이아웃 동작처리
			holder.m_layoutStorageTitle.setVisibility(View.VISIBLE);
			holder.m_layoutStorageTitle.setFocusable(false);
			holder.m_layoutEmpty.setVisibility(View.GONE);
			holder.m_layoutBG.setVisibility(View.GONE);
			holder.m_textSelect.setVisibility(View.GONE);
			holder.m_buttonStorageTitle.setVisibility(View.GONE);

			// The header icon comes from the web storage config, indexed by serviceType, so
			// serviceType must be a valid index into that list. A -1 type or an empty config falls
			// back to the SD card icon.
			if(WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() > 0 && item.serviceType != -1){
				Bitmap tempBitmap = WebStorageAPI.WSConfigDataList.get(item.serviceType).WSIcon2;
				holder.m_ImageStorageTitle.setImageBitmap(tempBitmap);
			}else{
				holder.m_ImageStorageTitle.setImageResource(R.drawable.ico_account_sdcard_normal);
			}
			holder.m_textStorageTitle.setText(item.name);

			// storageTitleType chooses which of the progress bar, refresh button and arrow appear.
			// 0 shows the progress bar with an up arrow, 2 shows the refresh button with an up
			// arrow, and -1, 1 and 3 show only a down arrow.
			if(item.storageTitleType == -1){	//접기상태
				holder.m_progressStorageTitle.setVisibility(View.GONE);
				holder.m_refreshStorageTitle.setVisibility(View.GONE);
				holder.m_buttonStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setImageResource(R.drawable.po_type_ico_down);
				
			}else if(item.storageTitleType == 0){	//펼기상태
				holder.m_progressStorageTitle.setVisibility(View.VISIBLE);
				holder.m_refreshStorageTitle.setVisibility(View.GONE);
				holder.m_buttonStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setImageResource(R.drawable.po_type_ico_up);
			}else if(item.storageTitleType == 1){	//캐쉬펼기일때
				holder.m_progressStorageTitle.setVisibility(View.GONE);
				holder.m_refreshStorageTitle.setVisibility(View.GONE);
				holder.m_buttonStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setImageResource(R.drawable.po_type_ico_down);
			}else if(item.storageTitleType == 2){	//Refresh일때
				holder.m_progressStorageTitle.setVisibility(View.GONE);
				holder.m_refreshStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setImageResource(R.drawable.po_type_ico_up);
			}else if(item.storageTitleType == 3){	//로컬펼기일때
				holder.m_progressStorageTitle.setVisibility(View.GONE);
				holder.m_refreshStorageTitle.setVisibility(View.GONE);
				holder.m_buttonStorageTitle.setVisibility(View.VISIBLE);
				holder.m_buttonStorageTitle.setImageResource(R.drawable.po_type_ico_down);
			}

			// These listeners read getItem(position) at tap time, so they act on whichever row
			// sits at that position then.
			holder.m_buttonStorageTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FileListItem tempItem = (FileListItem)getItem(position);

					// A header already in state 0 ignores the tap. If this header is -1 or 1 and
					// any row in the list is in state 0, message 17 is sent; e.g. tapping a -1
					// header while another header shows its progress bar sends 17. In every other
					// case message 14 is sent.
					if(tempItem.storageTitleType == 0){
						return;
					}else{
						for (int i = 0; i < m_listFiles.size(); i++)
						{

							FileListItem checkItem = m_listFiles.get(i);
							
							if(checkItem.storageTitleType == 0 && tempItem.storageTitleType == -1){
								Message msg = m_oTypesListHandler.obtainMessage(17, tempItem);
								m_oTypesListHandler.sendMessage(msg);
								return;
							}else if(checkItem.storageTitleType == 0 && tempItem.storageTitleType == 1){
								Message msg = m_oTypesListHandler.obtainMessage(17, tempItem);
								m_oTypesListHandler.sendMessage(msg);
								return;
							}
						}

						Message msg = m_oTypesListHandler.obtainMessage(14, tempItem);
						m_oTypesListHandler.sendMessage(msg);
					}
				}
			});



			holder.m_refreshStorageTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FileListItem tempItem = (FileListItem)getItem(position);
					// The refresh tap is dropped while any row is in state 0; otherwise message 16
					// carries the header.
					for (int i = 0; i < m_listFiles.size(); i++)
					{
						FileListItem checkItem2 = m_listFiles.get(i);
						if(checkItem2.storageTitleType == 0)
						{
							return;
						}
					}
					Message msg = m_oTypesListHandler.obtainMessage(16, tempItem);
					m_oTypesListHandler.sendMessage(msg);
				}

			});

			// Tapping the progress bar always sends message 15 with the header.
			holder.m_progressStorageTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					FileListItem tempItem = (FileListItem)getItem(position);
					Message msg = m_oTypesListHandler.obtainMessage(15, tempItem);
					m_oTypesListHandler.sendMessage(msg);
				}

			});
		}else if( item.type == 6 ) {
			// A type 6 row shows only the empty layout in place of the normal row.
			holder.m_layoutBG.setVisibility(View.GONE);
			holder.m_layoutStorageTitle.setVisibility(View.GONE);
			holder.m_layoutEmpty.setVisibility(View.VISIBLE);	
		} else if( item.type == 5 ) {
			// 전체선택
			if( item.isSelect == true ) {
				// The text follows the row's own isSelect flag, switching between the deselect-all
				// and select-all strings.
				holder.m_textSelect.setText(citrix.android.content.Context.getString(context, R.string.fm_msg_deselect_all));
			} else {
				holder.m_textSelect.setText(citrix.android.content.Context.getString(context, R.string.fm_msg_select_all));
			}
			holder.m_textSelect.setVisibility(View.VISIBLE);
			holder.m_textName.setVisibility(View.GONE);
			holder.m_imageIcon.setVisibility(View.GONE);
		} else if( item.type == 0 ) {
			// rootDirectory 항목
			holder.m_textName.setText(item.name);

			// A root row uses the configured web storage icon for its serviceType when one exists,
			// otherwise FileListIcon's root icon for that type.
			if(item.serviceType > -1 && WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() > 0){
				holder.m_imageIcon.setImageBitmap(WebStorageAPI.WSConfigDataList.get(item.serviceType).WSIcon1);
			}else{
				Bitmap icon = m_oFileIcon.getRootIcon(item.serviceType);
				holder.m_imageIcon.setImageBitmap(icon);
			}
		} else {
			holder.m_layoutBG.setVisibility(View.VISIBLE);

			// 이름처리
			String strFileName = item.name;
			// The extension is appended only for files with a non-empty ext while extensions are
			// shown; e.g. name "report" and ext "docx" give "report.docx", and a folder keeps
			// "report".
			if( m_bShowExt == true && item.isFolder == false && item.ext != null ) {
				if( item.ext.length() != 0 ) {
					strFileName += '.';
					strFileName += item.ext;
				}
			}
			if (item.isSyncFolder) {
				holder.m_textName.setText(R.string.fm_name_sync_folder);
			} else {
				holder.m_textName.setText(strFileName);
			}


			// The ".." row gets the parent-folder color and the folder icon, and shows no time or
			// size.
			if( item.name.compareTo( ".." ) == 0 ) {
				// 상위폴더
				holder.m_textName.setTextColor(colorPrev);
				Bitmap oIcon = m_oFileIcon.getFolderIcon( item.name );
				holder.m_imageIcon.setImageBitmap(oIcon);
			} else {
				if( item.isFolder == true ) {
					// Folder icons are tried in this order: an SD card folder's own bitmap, then a
					// sync folder's resource id (with the sync ID in the time field), then the
					// generic folder icon with the update time.
					if (item.isSDCard == true && item.icon != null) {
						holder.m_imageIcon.setImageBitmap(item.icon);
						holder.m_textTime.setVisibility(View.GONE);
					}else if (item.isSyncFolder == true && item.syncFolderIconId > 0){
						holder.m_imageIcon.setImageResource(item.syncFolderIconId);
						holder.m_textTime.setText(WebStorageAPI.WSSyncData.syncID);
						holder.m_textTime.setVisibility(View.VISIBLE);
					}else{
						Bitmap oIcon = m_oFileIcon.getFolderIcon( item.name );
						holder.m_imageIcon.setImageBitmap(oIcon);
						holder.m_textTime.setText(getFileUpdateTime(item.updateTime));
						holder.m_textTime.setVisibility(View.VISIBLE);	
					}
				} else {
					boolean flag = true;
					// The DRM path runs only for extensions DRM.isDRMExt accepts and only when
					// isDRM on the full path returns a positive value. It then uses the DRM icon,
					// and the lock sub-icon follows isIconVisible. flag stays true in every other
					// case, so the plain file icon is used.
					if(DRM.isDRMExt(item.ext)){
						DRM drm = DRM.getInstance();
						String path = item.path + "/" + item.getFullFileName();
						if(drm.isDRM(path, context) > 0){
							Bitmap oIcon = m_oFileIcon.getDRMFileIcon(drm, item);
							holder.m_imageIcon.setImageBitmap( oIcon );
							if(drm.isIconVisible(path)){
								Bitmap lockIcon = m_oFileIcon.getDRMIcon(drm, item);
								holder.m_imageSubIcon.setImageBitmap(lockIcon);
								holder.m_imageSubIcon.setVisibility(View.VISIBLE);
							}
							else
								holder.m_imageSubIcon.setVisibility(View.GONE);
							flag = false;
						}
					}
					if(flag){
						Bitmap oIcon = m_oFileIcon.getFileIcon( item );
						holder.m_imageIcon.setImageBitmap( oIcon );
						holder.m_imageSubIcon.setVisibility(View.GONE);
					}

					// Services whose config sets WSNoSize show only the time. All other rows,
					// including local ones with serviceType -1, also show the size text.
					if(item.serviceType > -1 && WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() > 0 && 
							WebStorageAPI.WSConfigDataList.get(item.serviceType).WSNoSize ){
						holder.m_textTime.setText( getFileUpdateTime( item.updateTime ) );
						holder.m_textTime.setVisibility( View.VISIBLE );
					}else{
						holder.m_textTime.setText( getFileUpdateTime( item.updateTime ) );
						holder.m_textTime.setVisibility( View.VISIBLE );
						holder.m_textSize.setText( getSize( item.size ) );
						holder.m_textSize.setVisibility( View.VISIBLE );
					}
				}

				if(m_nListType == 3 )
				{
					if((m_strSearchWord != null) && (m_strSearchWord.length() != 0))
					{
						// Colors the first case-insensitive match of the search word; e.g.
						// "Report.docx" with "port" gives nStart 2 and a span from 2 to 6. The
						// bounds check keeps the span inside the string.
						int nStart = strFileName.toLowerCase().indexOf(m_strSearchWord.toLowerCase());
						if((nStart >= 0) && (nStart + m_strSearchWord.length() <= strFileName.length()))
						{
							SpannableStringBuilder strBuilder = new SpannableStringBuilder(strFileName);
							ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(citrix.android.content.Context.getResources(context).getColor(R.color.fm_file_item_name_search));
							strBuilder.setSpan(foregroundSpan, nStart, nStart+m_strSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
							holder.m_textName.setText(strBuilder);
						}
					}
				}

				// 검색 결과 목록이면 파일이름 밑에 파일위치를 표시
				if( CMModelDefine.B.SHOW_FILE_PATH() ){
					// With the path flag on, search results show a file's folder path in place of
					// its size and time; folders keep their time.
					switch( m_nListType ) {
					case 3:
						if( item.isFolder == false ) {
							holder.m_textSize.setVisibility( View.GONE );
							holder.m_textTime.setVisibility( View.GONE );
							holder.m_textPath.setVisibility( View.VISIBLE );
							holder.m_textPath.setText(item.path);
						}
						break;
					}
				}
			}
		}

		// All trailing controls are hidden first. Then either the checkbox, or the favorite and
		// goto buttons, are shown.
		holder.m_checkBox.setVisibility(View.GONE);
		holder.m_buttonFavorite.setVisibility(View.GONE);
		holder.m_buttonGoto.setVisibility(View.GONE);

		boolean bShowCheck = false;
		// Checkboxes need a select handler. In mode 2, folders are skipped unless the row is type
		// 5.
		if( m_oSelectHandler != null ) {
			switch( m_nSelectMode ) {
			case 1:
				bShowCheck = true;
				break;
			case 2:
				if( item.isFolder == true && item.type != 5 ) {
					break;
				}
				bShowCheck = true;
			}
		}

		if( bShowCheck == true ) {

			holder.m_checkBox.setButtonDrawable(R.drawable.btn_check);			
			holder.m_checkBox.setVisibility(View.VISIBLE);
			holder.m_checkBox.setChecked(item.isSelect);
			// Writes the new checked state into the row at the bound position and reports it to
			// the select handler, with what 1 for checked or 0 for unchecked and arg1 set to the
			// position.
			holder.m_checkBox.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Message msg = m_oSelectHandler.obtainMessage();
					CheckBox checkBox = (CheckBox)v;
					if(checkBox.isChecked() == true ){
						((FileListItem)getItem(nPos)).isSelect = true;
						msg.what = 1;
					}else{
						((FileListItem)getItem(nPos)).isSelect = false;
						msg.what = 0;
					}
					msg.arg1 = nPos;
					m_oSelectHandler.sendMessage(msg);
				}
			});

			// Checked rows switch to the check selector background; unchecked rows keep the
			// background set earlier in the bind.
			if(item.isSelect == true){
				holder.m_layoutBG.setBackgroundResource(R.drawable.list_check_selector);
			}

		} else {
			// favorite checkbox
			if( m_bShowFavorite == true && item.isFolder == false ) {

				// The favorite star is offered only on files, and only when no checkbox is shown.
				holder.m_buttonFavorite.setVisibility( View.VISIBLE );
				holder.m_buttonFavorite.setFocusable(false);
				if( item.isFavorite == true ) {
					holder.m_buttonFavorite.setImageResource(R.drawable.ico_favorite_normal);					
				} else {
					holder.m_buttonFavorite.setImageResource(R.drawable.ico_favorite_pressed);
				}

				final FavoriteListManager favorite = FavoriteListManager.getInstance(context);
				final WebFileManager webManager = WebFileManager.getInstance(context);

				holder.m_buttonFavorite.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Local items (serviceType -1) are added or removed by absolute path. Web
						// items also pass their service and account ids, and their web-file record
						// is rewritten after the flag changes, which is why isFavorite is set
						// before insertWebFile. notifyDataSetChanged then redraws the star.
						if(item.isFavorite){
							if(item.serviceType == -1){
								favorite.deleteFile(item.getAbsolutePath());
							}else{
								favorite.deleteFile(item.getAbsolutePath(), item.serviceType, item.accountId);
								item.isFavorite = false;
								webManager.insertWebFile(item, item.accountId);
							}
							item.isFavorite = false;
						}else{
							if(item.serviceType == -1){
								favorite.InsertFileInfoToDB(item.getAbsolutePath());
							}else{
								favorite.InsertFileInfoToDB(item.getAbsolutePath(), item.size, item.updateTime, item.serviceType, item.accountId, item.fileId, item.parentFileId, item.contentSrc);
								item.isFavorite = true;
								webManager.insertWebFile(item, item.accountId);
							}

							item.isFavorite = true;
						}
						notifyDataSetChanged();
					}
				});
			}

			// 대상 이동 버튼
			if( m_oGotoHandler != null ) {
				// The goto button appears whenever a goto handler is set, and it sends message 13
				// with the bound item.
				holder.m_buttonGoto.setImageResource(R.drawable.fm_file_goto_button);
				holder.m_buttonGoto.setFocusable(false);
				holder.m_buttonGoto.setVisibility(View.VISIBLE);

				holder.m_buttonGoto.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Message msg = m_oGotoHandler.obtainMessage(13, item);
						m_oGotoHandler.sendMessage(msg);
					}
				});
			}
		}

		return convertView;
	}

	/**
	 * Makes the same DRM-or-plain icon choice as getView but without the lock overlay; returns
	 * null when there is no icon helper.
	 */
	public Bitmap getIcon(FileListItem item){
		Bitmap oIcon = null;
		if (m_oFileIcon != null){
			if(DRM.isDRMExt(item.ext)){
				DRM drm = DRM.getInstance();
				String path = item.path + "/" + item.getFullFileName();
				if(drm.isDRM(path, context) > 0)
					oIcon = m_oFileIcon.getDRMFileIcon(drm, item);		  		
				else
					oIcon = m_oFileIcon.getFileIcon( item );			
			}else			
				oIcon = m_oFileIcon.getFileIcon( item );
		}
		return oIcon;			
	}
	
	/**
	 * Compares names ignoring case, and breaks ties with the effective extension (webExt if
	 * non-empty, else ext); e.g. "a.txt" and "A.xls" tie on name and then order by "txt" before
	 * "xls".
	 */
	private int nameCompare( FileListItem _item1, FileListItem _item2 )
	{
		int nResult = 0;

		nResult = _item1.name.toLowerCase().compareTo( _item2.name.toLowerCase() );

		if( nResult == 0 )
		{	// 동일하면 확장자순으로..
			String ext1 = (_item1.webExt.length() == 0)?_item1.ext:_item1.webExt;
			String ext2 = (_item2.webExt.length() == 0)?_item2.ext:_item2.webExt;
			nResult = ext1.toLowerCase().compareTo( ext2.toLowerCase() );
		}

		return nResult;
	}

	public void setSortField( int _nField ) {
		m_nSort = _nField;
	}

	public int getSortField() {
		return m_nSort;
	}

	public boolean isAscending() {
		return m_bAscend;
	}

	public void setAscending( boolean _bAscend ) {
		m_bAscend = _bAscend;
	}

	public void setShowFavorite( boolean _bShow ) {
		m_bShowFavorite = _bShow;
	}

	public boolean getShowFavorite() {
		return m_bShowFavorite;
	}

	public void setShowExt( boolean _bShow ) {
		m_bShowExt = _bShow;
	}

	public boolean getShowExt() {
		return m_bShowExt;
	}

	/**
	 * Values outside 0 to 4 are ignored, and the previous list type stays.
	 */
	public void setListType( int _nListType ) {
		switch( _nListType ) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			m_nListType = _nListType;
			break;
		}
	}

	public int getListType() {
		return m_nListType;
	}

	public void setSearchWord(String _searchWord) {
		m_strSearchWord = _searchWord;
	}

	public void setTypesListHandler( Handler oHandler ) {
		m_oTypesListHandler = oHandler;
	}

	public void setGotoHandler( Handler oHandler ) {
		m_oGotoHandler = oHandler;
	}

	/**
	 * Mode 0 drops the handler, which is what hides checkboxes in getView; any other mode keeps
	 * the given handler.
	 */
	public void setSelectMode( int _nMode, Handler oHandler ) {
		m_nSelectMode = _nMode;
		if( m_nSelectMode != 0 ) {
			m_oSelectHandler = oHandler;
		} else {
			m_oSelectHandler = null;
		}
	}

	/**
	 * Toggles isSelect on the list's own matching row and returns the new state. A null or
	 * unmatched _item also returns false, which looks the same to callers as a deselect.
	 */
	public boolean reverseSelect( FileListItem _item ) {
		if( _item == null ) {
			return false;
		}

		FileListItem item = findItem( _item );
		if( item == null ) {
			return false;
		}

		item.isSelect = !item.isSelect;
		return item.isSelect;
	}


	/**
	 * Sets the flag on the matching list row rather than on _item, and returns that row, or null
	 * when nothing matches.
	 */
	public FileListItem setSelect(FileListItem _item, boolean _bSelect ) {
		if( _item == null ) {
			return null;
		}

		FileListItem item = findItem( _item );
		if( item == null ) {
			return null;
		}

		item.isSelect = _bSelect;
		return item;
	}

	/**
	 * Negative positions return null here, and positions past the end return null through getItem.
	 */
	public FileListItem setSelect( int _nPosition, boolean _bSelect ) {
		if( _nPosition < 0 ) {
			return null;
		}

		FileListItem oItem = (FileListItem)getItem( _nPosition );
		if( oItem == null ) {
			return null;
		}

		oItem.isSelect = _bSelect;
		return oItem;
	}

	public int getSelectMode() {
		return m_nSelectMode;
	}

	/**
	 * Mode 1 counts every row except a type 5 select row at index 0; e.g. 10 rows with the select
	 * row first give 9. Mode 2 counts non-folder rows. Any other mode gives 0.
	 */
	public int getSelectableCount() {
		int nCount = 0;

		int nSize = m_listFiles.size();
		if( nSize <= 0 ) {
			return nCount;
		}

		switch( m_nSelectMode ) {
		case 1: {
			// 폴더 목록 화면이면 전체 선택 항목이 존재함 - 발견하면 선택 가능 갯수에서 제외
			FileListItem firstItem = m_listFiles.get( 0 );
			if( firstItem != null && firstItem.type == 5 ) {
				nSize--;
			}
			nCount = nSize;
			break;
		}
		case 2:
			for( int i = 0; i < nSize; i++ ) {
				FileListItem item = m_listFiles.get( i );
				if( item.isFolder == true ) {
					continue;
				}

				nCount++;
			}
			break;
		default:
			nCount = 0;
		}

		return nCount;
	}

	/**
	 * Clears every row's flag without notifying, so the caller must refresh the view.
	 */
	public void clearSelectedList() {
		int nSize = m_listFiles.size();
		for( int i = 0; i < nSize; i++ ) {
			FileListItem item = (FileListItem)getItem( i );
			if( item == null ) {
				continue;
			}

			item.isSelect = false;
		}
	}

	/**
	 * Rebuilds the list as groups: each storage header is followed by the rows sharing its
	 * serviceType and accountId, sorted by the current field. Rows that match no header are not
	 * put back. In descending order each row is inserted right after its header, reversing the
	 * sorted group; e.g. sorted a, b, c becomes header, c, b, a. Each row's accountId must be
	 * non-null for equals.
	 */
	public void sortTypesList() {
		List<FileListItem> titleList = new ArrayList<FileListItem>();
		List<FileListItem> fileList = new ArrayList<FileListItem>();
		for(int i = 0;i < m_listFiles.size(); i++){
			if(m_listFiles.get(i).isStorageTitle){
				titleList.add(m_listFiles.get(i));
			}else{
				fileList.add(m_listFiles.get(i));
			}
		}
		m_listFiles.clear();

		switch (m_nSort) {

		case 1:
			Collections.sort(fileList, new NameCompare());
			break;
		case 3:
			Collections.sort(fileList, new SizeCompare());
			break;
		case 2:
			Collections.sort(fileList, new DateCompare());
			break;
		case 5:
			Collections.sort(fileList, new TypeCompare());
			break;
		case 4:
			Collections.sort(fileList, new PathCompare());
			break;

		default:
			Collections.sort(fileList, new NameCompare());
			break;
		}
		int sn;
		FileListItem si;
		int fs = m_listFiles.size();
		for(sn = 0; sn < titleList.size(); sn++){

			si = titleList.get(sn);
			int li = si.serviceType;
			String la = si.accountId;
			m_listFiles.add(si);
			Iterator<FileListItem> fi = fileList.iterator();
			fs = m_listFiles.size();
			while (fi.hasNext()){
				FileListItem f = fi.next();
				if(f.serviceType == li && f.accountId.equals(la)){
					if(m_bAscend){
						m_listFiles.add(f);
					}else{
						m_listFiles.add(fs,f);
					}
				}
			}
		}
	}


	/**
	 * Final order is: select row, "..", SD card folders, sync folders, other folders, files. SD
	 * card folders keep their incoming order, sync folders are always sorted by name, and the last
	 * two groups follow the sort field.
	 */
	public void sortFileList() {

		// 정렬 대상이 아닌 정렬 모드
		if( m_nSort == 0 || m_nSort == 6 ) {
			return;
		}

		FileListItem item;
		FileListItem upFolder = null;		// ".."
		FileListItem selectItem = null;	// 전체선택
		FileListItem currentItem;

		List<FileListItem> fileList = new ArrayList<FileListItem>();
		List<FileListItem> syncFolderList = new ArrayList<FileListItem>();	
		List<FileListItem> cashFolderList = new ArrayList<FileListItem>();
		List<FileListItem> cashList = new ArrayList<FileListItem>();

		int size = m_listFiles.size();

		for( int i = 0; i < size; i++ ) {
			currentItem = m_listFiles.get( i );

			if( currentItem.type == 5 ) {
				selectItem = currentItem;
				continue;
			}
			if( currentItem.isFolder == true && currentItem.name.compareTo( ".." ) == 0 ) {
				upFolder = currentItem;
				continue;
			}

			if (currentItem.isSDCard == true) {
				cashFolderList.add(currentItem);
			}else if (currentItem.isSyncFolder == true){
				syncFolderList.add(currentItem);
			} else if( currentItem.isFolder == true ) {
				fileList.add(m_listFiles.get( i ) );
			} else {
				cashList.add(m_listFiles.get( i ) );
			}
		}

		m_listFiles.clear();		

		Collections.sort(syncFolderList, new NameCompare());

		switch( m_nSort ) {
		case 1:
			Collections.sort(fileList, new NameCompare());
			Collections.sort(cashList, new NameCompare());
			break;

		case 3:
			// In size order, folders are sorted by name, and the folder append below ignores the
			// direction for them.
			Collections.sort(fileList, new NameCompare());	// 폴더는 이름순으로..		
			Collections.sort(cashList, new SizeCompare());
			break;

		case 2:
			Collections.sort(fileList, new DateCompare());	//폴더도 시간순으로..
			Collections.sort(cashList, new DateCompare());
			break;

		case 5:
			Collections.sort(fileList, new NameCompare());
			Collections.sort(cashList, new TypeCompare());
			break;
		case 4:
			//폴더목록
			Collections.sort(fileList, new PathCompare());
			//파일목록
			Collections.sort(cashList, new PathCompare());
			break;
		default:
			Collections.sort(fileList, new NameCompare());
			Collections.sort(cashList, new NameCompare());
			break;
		}

		int sn;
		if(selectItem != null){
			m_listFiles.add(selectItem);
		}
		if( upFolder != null ) {
			m_listFiles.add( upFolder );
		}

		// In descending order each item is inserted at the group's start index, which reverses the
		// group; e.g. a, b, c placed after two fixed rows, with sn 2, end up as c, b, a.
		Iterator<FileListItem> lit = cashFolderList.iterator();
		sn = m_listFiles.size();
		while( lit.hasNext() ) {
			item = lit.next();			// 오름차순 : 전체 목록에서 중간..
			if( m_bAscend == true ) {
				m_listFiles.add( item );
			} else {
				m_listFiles.add( sn,item );		// 내림차순 일때  파일 앞에..
			}
		}


		lit = syncFolderList.iterator();
		sn = m_listFiles.size();
		while( lit.hasNext() ) {
			item = lit.next();			// 오름차순 : 전체 목록에서 중간..
			if( m_bAscend == true ) {
				m_listFiles.add( item );
			} else {
				m_listFiles.add( sn, item );		// 내림차순 일때  파일 앞에..
			}
		}	

		lit = fileList.iterator();
		
		sn = m_listFiles.size();
		while( lit.hasNext() ) {
			item = lit.next();
			// Folders are never reversed when sorting by size.
			if( ( m_bAscend == true ) || ( m_nSort == 3 ) ) {
				m_listFiles.add( item );	
			} else {
				m_listFiles.add( sn, item );
			}
		}

		lit = cashList.iterator();
		sn = m_listFiles.size();

		while( lit.hasNext() ) {

			if( m_bAscend == true ) {
				item = lit.next();			// 오름차순 : 폴더 목록 다음에..
				m_listFiles.add( item );
			} else {
				item = lit.next();			// 내림차순 : 전체 목록 맨끝에..
				m_listFiles.add(sn,item );
			}
		}

	}

	/**
	 * A list holding only a ".." row, or a single null, also counts as empty, so an AdapterView
	 * with an empty view treats it as having no content.
	 */
	@Override
	public boolean isEmpty() {
		if( m_listFiles.size() == 0 ) {
			return true;
		}

		if( m_listFiles.size() == 1 ) {
			FileListItem item = m_listFiles.get( 0 );

			if(item == null || (item.isFolder == true && item.name.compareTo( ".." ) == 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing when the first row is already "..". Otherwise it puts the row saved by
	 * removeUpFolder back at index 0. If nothing was saved, it inserts a copy of the current first
	 * row turned into a ".." folder with no extension, size or time, keeping the copy's other
	 * fields.
	 */
	public void insertUpFolder() {
		FileListItem item;
		if( m_listFiles.size() != 0 ) {

			item = m_listFiles.get( 0 );

			if( item != null && item.isFolder == true && item.name.compareTo( ".." ) == 0 ) {
				return;
			}
		} else {
			item = null;
		}

		if( m_savedUpFolder != null ) {
			m_listFiles.add(0, m_savedUpFolder );
			m_savedUpFolder = null;
		} else {	// 없을 경우를 대비..
			item = item.cloneItem();
			item.isFolder = true;
			item.name = "..";
			item.ext = "";
			item.size = 0;
			item.updateTime = 0;

			m_listFiles.add(0, item );
		}

	}

	/**
	 * Looks at the first two rows because a select row may come first. The first ".." folder that
	 * is not type 5 is removed and kept for insertUpFolder. Lists with fewer than two rows are
	 * left untouched.
	 */
	public void removeUpFolder() {
		if( m_listFiles.size() <= 1 ) {
			return;
		}

		FileListItem item;
		for( int i = 0; i < 2; i++ ) {

			item = m_listFiles.get( i );

			if( item == null ) {
				continue;
			}

			if( item.isFolder == false || item.name.compareTo( ".." ) != 0 ) {
				continue;
			}

			if( item.type != 5 ) {
				m_savedUpFolder = item;
				m_listFiles.remove( i );
				return;
			}
		}
	}

	// 용량 text
	private String getSize(long nByte) {

		// Size text is formatted by FileUtils.
		return FileUtils.getSizeString(nByte);
	}

	// 파일 업데이트 날짜, 시간 텍스트
	private String getFileUpdateTime( long nTime ) {
		// The date text also comes from FileUtils, which is passed the adapter's context.
		return FileUtils.getDateString(context, nTime);
	}
}
