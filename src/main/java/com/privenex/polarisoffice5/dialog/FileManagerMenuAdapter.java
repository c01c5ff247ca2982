/*
 * Builds and draws the rows of several small file-manager menus: creating a new document, sorting,
 * choosing a charset, choosing the auto-recovery cycle and picking view or edit mode, selected by
 * the menu id passed to the constructor. The constructor stores the menu id, list type and web
 * service type, then initializeList fills the item list from string resources, model flags and a
 * stored preference. notifyDataSetChanged rebuilds that list before the usual refresh. getView
 * draws each row and marks the current choice with a status icon, using state the setters store
 * (sort field, sort direction, charset, cycle, view mode), so those values must be set before rows
 * are drawn.
 */
package com.privenex.polarisoffice5.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class FileManagerMenuAdapter extends BaseAdapter {
    /**
     * Holds the rows of the current menu; initializeList rebuilds it and the constructor replaces
     * it with a fresh list before filling it.
     */
    private ArrayList<FileManagerMenuItem> m_oItemList = new ArrayList<FileManagerMenuItem>();
	private Context m_oContext = null;
	private RuntimeConfig m_oConfig = null;
	private LayoutInflater m_oInflater = null;
	/**
	 * Text colour for row names, chosen in the constructor; it stays null when the constructor
	 * gets a null context.
	 */
	private ColorStateList colorText = null;
	
	private int m_nMenuId = -1;
	private int m_nListType = 1;
	private int m_nServiceType = -1;
	/**
	 * Sort field 1 to 6 maps to item ids 30 to 35 in getView, so the default of 1 marks the name
	 * item.
	 */
	private int m_nSortField = 1;
	/**
	 * Default cycle of 2 marks the second row of the cycle menu, since row i-1 holds cycle i.
	 */
	private int m_nAutoRecoveryCycle = 2;
	private String m_strCharset;
	
	/**
	 * Picks the row layout in getView: true uses cm_menu_item, false uses cm_icon_menu_item.
	 */
	private boolean m_bListPopup = false;
	private boolean m_bAscending = true;
	private boolean m_bViewMode = true;
	
	/**
	 * Vendor FT03 and the charset menu (id 50) use the cm_list_item_name colour, all other menus
	 * the sort-list colour. The fields are assigned before initializeList runs because it reads
	 * the context, config, menu id, list type and service type.
	 */
	public FileManagerMenuAdapter(Context c, int nMenuId, int nListType, int nWebServiceType)
	{		
		m_oInflater = LayoutInflater.from(c);
		m_oItemList = new ArrayList<FileManagerMenuItem>();
		if(c != null) {
	        if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
	            colorText = citrix.android.content.Context.getResources(c).getColorStateList( R.color.cm_list_item_name);
	        } else {
	            if(nMenuId == 50) {
	                colorText = citrix.android.content.Context.getResources(c).getColorStateList( R.color.cm_list_item_name);
	            } else {
	                colorText = citrix.android.content.Context.getResources(c).getColorStateList( R.color.cm_sort_list_item_name);
	            }
	        }
		}
        // Fetched before initializeList, because the new-document menu reads a preference through
        // it.
        m_oConfig = RuntimeConfig.getInstance();
		m_oContext = c;
		m_nMenuId = nMenuId;
		m_nListType = nListType;
		m_nServiceType = nWebServiceType;
		initializeList();
	}
	
	public void setSortField(int nSortField)
	{
		this.m_nSortField = nSortField;
	}
	
	public void setAscending(boolean bAscending)
	{
		this.m_bAscending = bAscending;
	}
	
	public void setCharset(String strCharset){
	    m_strCharset = strCharset;
	}
	
	public void setAutoRecoveryCycle(int nCycle) {	    
	    m_nAutoRecoveryCycle = nCycle;
	}
	
	/**
	 * Acts as a setter despite its name; it only stores the flag that getView reads to pick the
	 * layout.
	 */
	public void isListPopup(boolean isPopup) {
	    m_bListPopup = isPopup;
	}
	
	public void setViewMode(boolean isViewMode) {
        m_bViewMode = isViewMode;
    }
	
	@Override
	public int getCount() {
		if(m_oItemList == null || m_oItemList.isEmpty()) {
			return 0;
		} else {
			return m_oItemList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Positions at or beyond the size give null; a negative position reaches ArrayList.get and
		// throws.
		if(m_oItemList == null || m_oItemList.isEmpty() || m_oItemList.size() <= position) {
			return null;
		} else {
			return m_oItemList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// A new row is inflated on every call and convertView is not reused, so no view state
		// carries over from an earlier row.
		if(m_bListPopup) {
		    v = m_oInflater.inflate(R.layout.cm_menu_item, null);
		} else {
		    v = m_oInflater.inflate(R.layout.cm_icon_menu_item, null);
		}
		
		ViewHolder holder = new ViewHolder();
		
		holder.m_ivIcon = (ImageView) citrix.android.view.View.findViewById(v, R.id.cm_menu_icon);	// 아이콘
        holder.m_tvItem = (TextView) citrix.android.view.View.findViewById(v, R.id.cm_menu_name);	// 이름
		holder.m_ivStat = (ImageView) citrix.android.view.View.findViewById(v, R.id.cm_menu_stat);	// 상태
        
		v.setBackgroundColor(Color.TRANSPARENT);
		holder.m_tvItem.setTextColor(colorText);
		
        // All three parts start hidden and each case shows only what its menu uses; a menu id with
        // no case gives an empty row.
        holder.m_ivIcon.setVisibility(View.GONE);
        holder.m_tvItem.setVisibility(View.GONE);
        holder.m_ivStat.setVisibility(View.GONE);      
        
        // Unlike getItem, there is no range check here, so the position must be inside the list.
        FileManagerMenuItem item = m_oItemList.get(position);    
        switch(m_nMenuId) {
        // 추가메뉴
        case 0:
            holder.m_tvItem.setText(item.m_strName);
            holder.m_ivIcon.setBackgroundResource(item.m_nIconId);
            
            holder.m_tvItem.setVisibility(View.VISIBLE);
            holder.m_ivIcon.setVisibility(View.VISIBLE);
            break;
        // 정렬 메뉴
        case 6:
            holder.m_tvItem.setText(item.m_strName);
            holder.m_tvItem.setVisibility(View.VISIBLE);
            
            // The direction image is set on every sort row, but only the row of the active field
            // makes it visible. Example: sort field 2 and ascending true give the date row (id 31)
            // the ascending icon while the other rows keep it hidden.
            if(m_bAscending) {
                holder.m_ivStat.setImageResource(R.drawable.fm_ico_sort_ascending);
            } else {
                holder.m_ivStat.setImageResource(R.drawable.fm_ico_sort_descending);
            }            
            
            // 현재 정렬 필드에 해당하는 항목에만 상태 아이콘 표시
            switch(m_nSortField) {
            case 1:
                if(item.m_nMenuId == 30)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(item.m_nMenuId == 31)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            case 3:
                if(item.m_nMenuId == 32)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            case 4:
                if(item.m_nMenuId == 33)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            case 5:
                if(item.m_nMenuId == 34)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            case 6:
                if(item.m_nMenuId == 35)
                    holder.m_ivStat.setVisibility(View.VISIBLE);
                break;
            // A sort field outside 1 to 6 leaves every row without an icon.
            default:
                break;
            }
            holder.m_ivIcon.setVisibility(View.GONE);
            break;
        // 문자셋 선택메뉴
        case 50 :
            holder.m_tvItem.setText(item.m_strName);
            holder.m_tvItem.setVisibility(View.VISIBLE);
            // The match is exact text equality with the stored charset, so a null or differently
            // spelled charset marks no row; the first row holds the platform default charset's
            // display name.
            if(item.m_strName.equals(m_strCharset)) {
                holder.m_ivStat.setVisibility(View.VISIBLE);
                holder.m_ivStat.setImageDrawable(citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.cm_ico_selection));
            }
            break;
        // 자동 복구 주기 설정
        case 12:
            // Rebuilds the same formatted text that initializeList used, so the comparison marks
            // the row for the current cycle. Example: cycle 2 formats to the same string as loop
            // index 2, the second row. The match depends on both places using the same format
            // string.
            String strCycleName = String.format(citrix.android.content.Context.getString(m_oContext, R.string.cm_setting_auto_recovery_cycle_item), m_nAutoRecoveryCycle);
            holder.m_tvItem.setText(item.m_strName);
            holder.m_tvItem.setVisibility(View.VISIBLE);
            if(item.m_strName.equals(strCycleName)) {
                holder.m_ivStat.setVisibility(View.VISIBLE);
                holder.m_ivStat.setImageDrawable(citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.cm_ico_selection));
            }
            break;
        // 보기/편집 모드 선택
        case 11:
            holder.m_tvItem.setText(item.m_strName);
            holder.m_tvItem.setVisibility(View.VISIBLE);
            // Selection is by position and depends on initializeList adding view mode first
            // (position 0) and edit mode second (position 1).
            if(m_bViewMode && position == 0) {
                holder.m_ivStat.setVisibility(View.VISIBLE);
                holder.m_ivStat.setImageDrawable(citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.cm_ico_selection));
            } else if (!m_bViewMode && position == 1) {
                holder.m_ivStat.setVisibility(View.VISIBLE);
                holder.m_ivStat.setImageDrawable(citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.cm_ico_selection));
            }
        }
        return v;
	}
	
	private void initializeList()
	{
		// Clearing first keeps a rebuild from notifyDataSetChanged from adding duplicate rows.
		m_oItemList.clear();
		
		switch(m_nMenuId) {
		// 추가메뉴
		case 0:
		    // With the default-format flag, preference 11 (default 1) picks a single format
		    // family: 1 adds the 2007 formats, anything else the 97-2003 ones. Without the flag,
		    // both families are added as six rows. The text-file row (id 26) is appended in every
		    // case.
		    if(CMModelDefine.B.USE_DEFAULT_FORMAT()) {
		        if(m_oConfig.getIntPreference(m_oContext, 11, 1) == 1) {
		            m_oItemList.add(new FileManagerMenuItem(21, R.drawable.ico_file_docx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_doc) + " (2007)"));
		            m_oItemList.add(new FileManagerMenuItem(23, R.drawable.ico_file_xlsx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_xls) + " (2007)"));
		            m_oItemList.add(new FileManagerMenuItem(25, R.drawable.ico_file_pptx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_ppt) + " (2007)"));
		        } else {
    		        m_oItemList.add(new FileManagerMenuItem(20, R.drawable.ico_file_doc, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_doc) + " (97-2003)"));
    		        m_oItemList.add(new FileManagerMenuItem(22, R.drawable.ico_file_xls, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_xls) + " (97-2003)"));
    		        m_oItemList.add(new FileManagerMenuItem(24, R.drawable.ico_file_ppt, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_ppt) + " (97-2003)"));
		        }
		    } else {
    		    m_oItemList.add(new FileManagerMenuItem(20, R.drawable.ico_file_doc, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_doc) + " (97-2003)"));
    		    m_oItemList.add(new FileManagerMenuItem(21, R.drawable.ico_file_docx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_doc) + " (2007)"));
    		    m_oItemList.add(new FileManagerMenuItem(22, R.drawable.ico_file_xls, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_xls) + " (97-2003)"));
    		    m_oItemList.add(new FileManagerMenuItem(23, R.drawable.ico_file_xlsx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_xls) + " (2007)"));
    		    m_oItemList.add(new FileManagerMenuItem(24, R.drawable.ico_file_ppt, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_ppt) + " (97-2003)"));
    		    m_oItemList.add(new FileManagerMenuItem(25, R.drawable.ico_file_pptx, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_ppt) + " (2007)"));
		    }
		    
		    m_oItemList.add(new FileManagerMenuItem(26, R.drawable.ico_file_txt, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_new_txt)));		    
			break;
			
		// 정렬	  
		case 6:
		    // The recent row (id 35) appears only for list type 5 and comes first. Name and date
		    // always follow, the third row depends on the list type, and type always comes last.
		    // Example: list type 5 with both path flags set gives recent, name, date, path and
		    // type.
		    if(m_nListType == 5) {
		        m_oItemList.add(new FileManagerMenuItem(35, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_recent)));
		    }
		    m_oItemList.add(new FileManagerMenuItem(30, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_name)));
		    m_oItemList.add(new FileManagerMenuItem(31, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_date)));
		    
		    switch(this.m_nListType) {
		    case 1:
		        m_oItemList.add(new FileManagerMenuItem(32, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_size)));
		        break;
		    case 2:
		        // The size row is skipped when the web storage entry for m_nServiceType has
		        // WSNoSize set, so list type 2 needs a service type that selects a valid entry.
		        if(!WebStorageAPI.WSConfigDataList.get(this.m_nServiceType).WSNoSize)
		            m_oItemList.add(new FileManagerMenuItem(32, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_size)));
                break;
		    case 3:
		    case 4:
		    case 5:
		        // The path row replaces the size row only when both path flags are on; list types
		        // outside 1 to 5 get neither.
		        if(CMModelDefine.B.SHOW_FILE_PATH() && CMModelDefine.B.SHOW_SORT_PATH())
		            m_oItemList.add(new FileManagerMenuItem(33, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_path)));
		        else
		            m_oItemList.add(new FileManagerMenuItem(32, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_size)));
                break;
		    default:
	            break;
		    }
		    m_oItemList.add(new FileManagerMenuItem(34, -1, citrix.android.content.Context.getString(m_oContext, R.string.po_menu_item_sort_type)));
		    break;		    
	    
		// 문자셋 선택	    
		case 50:
		    // Charset rows carry id -1 and no icon; getView finds the selected one by its name
		    // alone.
		    m_oItemList.add(new FileManagerMenuItem(-1, -1, Charset.defaultCharset().displayName()));
		    m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-932"));
		    m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-936"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-949"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-950"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1251"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1252"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1253"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1254"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1255"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1256"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1257"));
            m_oItemList.add(new FileManagerMenuItem(-1, -1, "windows-1258"));
		    break;
		
		// 자동 복구 주기 설정
		case 12:
		    String strCycleName = "";
		    // Adds ten rows for cycles 1 through 10, so the row at index i-1 holds cycle i.
		    for(int i=1; i<11; ++i) {
		        strCycleName = String.format(citrix.android.content.Context.getString(m_oContext, R.string.cm_setting_auto_recovery_cycle_item), i);
		        m_oItemList.add(new FileManagerMenuItem(-1, -1, strCycleName));
		    }
		    break;
		    
		// 보기/편집 모드 선택
		case 11:
		    // This order is what getView's position check in the view/edit case relies on.
		    m_oItemList.add(new FileManagerMenuItem(-1, -1, citrix.android.content.Context.getString(m_oContext, R.string.dm_view_mode)));
		    m_oItemList.add(new FileManagerMenuItem(-1, -1, citrix.android.content.Context.getString(m_oContext, R.string.dm_edit_mode)));
		    break;
		}
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		// The list is rebuilt before the observers are told, so redrawn rows see fresh items,
		// including a changed new-document format preference.
		initializeList();
		super.notifyDataSetChanged();
	}
	
	/**
	 * Only groups the three child views found in one getView call; it is not attached to the row
	 * view.
	 */
	private class ViewHolder
	{
		ImageView m_ivStat;
		ImageView m_ivIcon;
		TextView m_tvItem;
	}
}
