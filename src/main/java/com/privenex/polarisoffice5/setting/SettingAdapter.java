/*
 * Feeds a settings list from SettingItem entries, inflating one row layout and giving each entry
 * either a section-header look or a setting look with title, summary, check box and a disable
 * overlay. Row state comes from the item plus live values read on every bind: preferences from the
 * RuntimeConfig singleton, sync fields on WebStorageAPI.WSSyncData, and whether the recent-file
 * store is empty. A tap on a row's check box is forwarded to the Handler given at construction as
 * an empty message whose what is the item id.
 */
package com.privenex.polarisoffice5.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class SettingAdapter extends BaseAdapter
{
    private LayoutInflater      m_oInflater;
    private ArrayList<SettingItem> m_oItemList = new ArrayList<SettingItem>();
    private Context                m_oContext;
    /**
     * Target for check-box taps; when null, a tap only toggles the box itself.
     */
    private Handler                m_oHandler;
    /**
     * Colour lists loaded once in the constructor and applied to every non-title row on each bind.
     */
    private ColorStateList colorTitle = null;
    private ColorStateList colorSummary = null;
    
    /**
     * Caches one inflated row's child views so a recycled row skips the findViewById lookups; it
     * is stored as the row's tag.
     */
    private class ViewHolder
    {
        TextView            m_title;
        TextView            m_itemTitle;
        TextView            m_itemSummary;
        CheckBox            m_checkBox;
        ImageButton         m_buttonDisable;
        FrameLayout         m_flDivider;
    }

    /**
     * Reads both colour lists through the context's resources up front so getView does not look
     * them up per row.
     */
    public SettingAdapter(Context context, Handler handler)
    {
        super();
        m_oInflater = LayoutInflater.from(context);
        m_oItemList = new ArrayList<SettingItem>();
        if(context != null)
        {
            colorTitle = citrix.android.content.Context.getResources(context).getColorStateList( R.color.cm_list_item_name );
            colorSummary = citrix.android.content.Context.getResources(context).getColorStateList( R.color.cm_list_item_info );        	
        }
        
        m_oContext = context;
        m_oHandler = handler;
    }
    
    /**
     * Linear search on SettingItem.m_nId that returns the first match, or null when the list is
     * empty or no id matches; with duplicate ids the earliest item wins.
     */
    public SettingItem getItemById(int nId)
    {
        if(m_oItemList == null || m_oItemList.isEmpty() == true)
            return null;
        
        for(int i = 0; i < m_oItemList.size(); i++)
        {
            SettingItem item = m_oItemList.get(i);
            if(item.m_nId == nId)
                return item;
        }
        return null;
    }
    
    /**
     * Keeps the caller's list object rather than a copy, so later changes to it show through the
     * adapter; a null argument becomes an empty list so the other methods keep a non-null list.
     */
    public void setList(ArrayList<SettingItem> itemList)
    {
        m_oItemList = itemList;
        if(m_oItemList == null)
            m_oItemList = new ArrayList<SettingItem>();
    }
    
    @Override
    public int getCount()
    {
        return (m_oItemList != null && m_oItemList.isEmpty() == false) ? m_oItemList.size() : 0;

    }

    @Override
    public Object getItem(int position)
    {
        // A position at or past the end yields null instead of throwing.
        return (m_oItemList != null && m_oItemList.isEmpty() == false && m_oItemList.size() > position) ? m_oItemList.get(position) : null;
}

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        
        // A recycled row keeps whatever visibility, text, enabled state and listener its last item
        // left, which is why both branches below reset every child they use.
        if (convertView == null) 
        {
            convertView = m_oInflater.inflate(R.layout.cm_settings_item, null);
            
            viewHolder = new ViewHolder();
            viewHolder.m_title = (TextView) citrix.android.view.View.findViewById(convertView, R.id.cm_setting_title);
            viewHolder.m_itemTitle = (TextView) citrix.android.view.View.findViewById(convertView, R.id.settings_item_title);
            viewHolder.m_itemSummary = (TextView) citrix.android.view.View.findViewById(convertView, R.id.settings_item_sub_title);
            viewHolder.m_checkBox = (CheckBox) citrix.android.view.View.findViewById(convertView, R.id.settings_item_selected);
            viewHolder.m_buttonDisable = (ImageButton) citrix.android.view.View.findViewById(convertView, R.id.settings_item_disable);
            viewHolder.m_flDivider = (FrameLayout) citrix.android.view.View.findViewById(convertView, R.id.settings_item_divider);
            // Store viewholder in View
            convertView.setTag(viewHolder);
        }
        else 
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // Preferences are read on each bind, so a row shows the stored value current at the time
        // it is redrawn.
        final RuntimeConfig config = RuntimeConfig.getInstance();
        final SettingItem setting = m_oItemList.get(position);
        
        // Header rows show only the section title and cannot be clicked; m_nTitleId is a string
        // resource id handed to setText.
        if(setting.m_IsTitle)
        {
            viewHolder.m_title.setVisibility(View.VISIBLE);
            viewHolder.m_title.setText(setting.m_nTitleId);
            
            viewHolder.m_itemTitle.setVisibility(View.GONE);
            viewHolder.m_itemSummary.setVisibility(View.GONE);
            viewHolder.m_checkBox.setVisibility(View.GONE);
            viewHolder.m_buttonDisable.setVisibility(View.VISIBLE);
            
            viewHolder.m_flDivider.setVisibility(View.GONE);
            convertView.setClickable(false);
            
        }
        else
        {
            viewHolder.m_flDivider.setVisibility(View.VISIBLE);
            viewHolder.m_title.setVisibility(View.GONE);
            viewHolder.m_itemTitle.setVisibility(View.VISIBLE);
            viewHolder.m_itemSummary.setVisibility(View.VISIBLE);
            viewHolder.m_checkBox.setVisibility(View.VISIBLE);

            // Disable 상태이더라도 Color를 변경하지 않기로 함
            viewHolder.m_itemTitle.setTextColor(colorTitle);
            viewHolder.m_itemSummary.setTextColor(colorSummary);
            
            // The static summary is set only for a positive resource id; otherwise the summary
            // keeps the recycled row's text unless the id switch below replaces it.
            viewHolder.m_itemTitle.setText(setting.m_nTitleId);
            if(setting.m_nSummary > 0)
                viewHolder.m_itemSummary.setText(setting.m_nSummary);
            
            // Some ids swap the static summary for a live value; ids without a case keep the
            // summary set above.
            switch(setting.m_nId)
            {
            case 0:     // default save format
            {
                // Preference 11 defaults to 1, so with nothing stored the 2007 format text is
                // shown; only a stored 0 selects the 2003 text.
                int nFormat = config.getIntPreference(m_oContext, 11, 1);
                if (nFormat == 0)
                    viewHolder.m_itemSummary.setText( R.string.cm_setting_default_format_2003 );
                else
                    viewHolder.m_itemSummary.setText( R.string.cm_setting_default_format_2007 );
                break;
            }
            case 4:     // delete recent list
                // This writes to the SettingItem itself, so once the recent store is found empty
                // the item stays disabled on later binds; this branch never sets the flag back to
                // true.
                if(setting.m_bIsEnable == true && RecentFileManager.getInstance().isEmpty(m_oContext) == true)
                    setting.m_bIsEnable = false;
                break;
            case 21:    // version
            {
                // Combines the engine_version string with a fixed revision number in the summary.
                viewHolder.m_itemSummary.setText("Version " + citrix.android.content.Context.getString( m_oContext, R.string.engine_version) + " (rev." + "36879" + ")");
                break;
            }
            case 12:    // synchronization cycle
                    // A period of 0 shows the manual text; any other value fills the cycle
                    // summary's placeholder, so 30 is printed as 30.
                    int nSyncCycle = WebStorageAPI.WSSyncData.syncPeriod;
                    String desc = nSyncCycle == 0? 
                            citrix.android.content.Context.getString( m_oContext, R.string.cm_setting_sync_cycle_manual ) : String.format( citrix.android.content.Context.getString( m_oContext, R.string.cm_setting_sync_cycle_summary ), nSyncCycle );
                    viewHolder.m_itemSummary.setText( desc );
                break;
                
            case 14:    // synchronization size
                    // syncMaxSize fills the placeholder of the size summary string.
                    String sDesc = String.format( citrix.android.content.Context.getString( m_oContext, R.string.cm_setting_sync_size_summary ), WebStorageAPI.WSSyncData.syncMaxSize );
                    viewHolder.m_itemSummary.setText( sDesc );
                break;
            }

            // The colour lists were applied regardless of state, so the text colour follows these
            // enabled flags only as far as those lists define a disabled colour.
            viewHolder.m_itemTitle.setEnabled(setting.m_bIsEnable);
            viewHolder.m_itemSummary.setEnabled(setting.m_bIsEnable);
            viewHolder.m_checkBox.setEnabled(setting.m_bIsEnable);
            
            // Disabled items get the disable button raised above the other children and shown;
            // enabled items hide it.
            if(setting.m_bIsEnable == true)
                viewHolder.m_buttonDisable.setVisibility(View.GONE);
            else
            {
                viewHolder.m_buttonDisable.bringToFront();
                viewHolder.m_buttonDisable.setVisibility(View.VISIBLE);
            }
            
            convertView.setEnabled(setting.m_bIsEnable);            
            // m_nCheckShow holds a View visibility constant and is passed to setVisibility as is;
            // only a VISIBLE box gets a drawable, a listener and a checked value.
            viewHolder.m_checkBox.setVisibility(setting.m_nCheckShow);
            if(setting.m_nCheckShow == View.VISIBLE)
            {
                // The drawable and listener are set on every bind because the box may come from a
                // recycled row whose listener captured a different SettingItem.
                viewHolder.m_checkBox.setButtonDrawable(citrix.android.content.Context.getResources(m_oContext).getDrawable(R.drawable.btn_check));
                final ViewHolder holder = viewHolder;
                viewHolder.m_checkBox.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The item id becomes Message.what, so the handler has to switch on the
                        // same ids this adapter uses.
                        if(m_oHandler != null)
                            m_oHandler.sendEmptyMessage(setting.m_nId);
                        
                        if(setting.m_nId == 10)
                        {
                            boolean bdelay = config.getBooleanPreference(m_oContext, 18, false);
                            if(bdelay)
                                holder.m_checkBox.setChecked(!bdelay);
                            else
                                holder.m_checkBox.setChecked(bdelay);
                        }
                    }
                });
                
                // Starts false, so ids without a case leave the box unchecked; each case reads its
                // own preference key with its own default.
                boolean bValue = false;
                switch (setting.m_nId)
                {
                    case 1:                //사용자 이름 보이기
                        bValue = config.getBooleanPreference(m_oContext, 12, false);
                        break;
                    
                    case 2:            //최근 목록 공유허용
                        bValue = config.getBooleanPreference(m_oContext, 13, true);
                        break;
                    
                    case 3:            //열기시 현재 화면 복원
                        bValue = config.getBooleanPreference(m_oContext, 14, true);
                        break;
                    case 8:        //최종 문서보기(수락된 편집보기)
                        bValue = config.getBooleanPreference(m_oContext, 16, true);
                        break;
                    case 10:
                        bValue = config.getBooleanPreference(m_oContext, 18, false);
                        break;
                    case 11:
                        bValue = config.getBooleanPreference(m_oContext, 80, true);
                        break;
                    case 13:            //연결 종류
                        // A syncNetwork of 0 checks the box and 1 clears it; any other value
                        // leaves it false.
                        switch(WebStorageAPI.WSSyncData.syncNetwork)
                        {
                        case 0:
                            bValue = true;
                            break;
                        case 1:
                            bValue = false;
                            break;
                        }
                        break;
                    case 24:
                        bValue = config.getBooleanPreference(m_oContext, 19, false);
                        break;
                }
                
                // setChecked does not invoke an OnClickListener, so binding a row sends no message
                // to the handler.
                viewHolder.m_checkBox.setChecked(bValue);
            }
        }
        
        return convertView;
    }
    
}
