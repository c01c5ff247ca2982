/*
 * Feeds the side navigation list from a list of SideNaviItem entries, and getView draws each entry
 * either as a section title row or as a storage account row. Callers fill the list with setList,
 * insert or remove, and the ListView then pulls rows through getCount, getItem and getView. A
 * browser title row can show an add icon whose click posts to the handler given to
 * setNavigationHandler, so that handler has to be set before such a row is clicked. The two
 * counting methods walk the same list to report how many non-title rows it holds.
 */
package com.privenex.polarisoffice5.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

/**
 * Adapter whose views are recycled, so every bind in getView has to reset each property the other
 * row kind may have changed.
 */
public class SideNaviAdapter extends BaseAdapter {
    private LayoutInflater m_oInflater = null;
    private ArrayList<SideNaviItem> m_oItemList = new ArrayList<SideNaviItem>();
    private Handler m_oNaviPopupHandler = null;
    /**
     * Text colours for title and sub rows, loaded once in the constructor; they stay null when the
     * constructor gets a null context.
     */
    private ColorStateList colorTitle = null;
    private ColorStateList colorSub = null;
    /**
     * Add icon of the browser title row bound most recently by getView; it stays null until such a
     * row has been drawn.
     */
    private ImageView addIconView;
    
    private Context context;
    
    /**
     * The colour lists are read through the Citrix resource wrapper, and only when a context is
     * given.
     */
    public SideNaviAdapter(Context context) {
        m_oInflater = LayoutInflater.from (context);
        m_oItemList = new ArrayList<SideNaviItem>();
        if(context != null){
        	this.context = context;
            colorTitle = citrix.android.content.Context.getResources(this.context).getColorStateList (R.color.po_navi_title_name);
            colorSub = citrix.android.content.Context.getResources(this.context).getColorStateList (R.color.po_navi_sub_name);
        	
        }
    }
    
    public void setNavigationHandler (Handler a_oHandler) {
        m_oNaviPopupHandler = a_oHandler;              
    }
    
    /**
     * The given list is kept, not copied, so later changes by the caller show up here. A null list
     * becomes an empty one so that getCount and get never run on null.
     */
    public void setList (ArrayList<SideNaviItem> a_oItemList) {
    	m_oItemList = a_oItemList;
    	if (null == m_oItemList) {
    		m_oItemList = new ArrayList<SideNaviItem>();
    	}
    }
    
    /**
     * Counts every entry that is not a title; for example, two titles and three accounts give 3.
     */
    public int getStorageCount() {
    	int mCount = 0;
        SideNaviItem item;
        
        for (int index=0; index<getCount(); index++) {
        	item = m_oItemList.get(index);
        	if(item.m_IsTitle == false)
        		mCount++;
        }        
    	return mCount;
    }
    
    /**
     * Counts non-title, non-browser entries, except those whose service name matches the device
     * cloud (only while that is enabled) or Google Drive. Each entry's name is looked up in
     * WSConfigDataList by its m_nServiceType, so that index must exist in the config list.
     */
    public int getWebStorageCount() {
    	int mCount = 0;
        SideNaviItem item;
        
        for (int index=0; index<getCount(); index++)
        {
        	item = m_oItemList.get(index);
        	if (item.m_IsTitle == false && item.m_IsBrowser == false)
        	{
        	    // the device cloud and Google Drive are not counted
        	    String strConfigName = WebStorageAPI.WSConfigDataList.get(item.m_nServiceType).WSName;
        	    if (DeviceConfig.DeviceCloud.useDeviceCloud() && strConfigName != null && strConfigName.equals(DeviceConfig.DeviceCloud.getServiceName()))
        	    {
        	        continue;
        	    }
        		if(strConfigName != null && strConfigName.equals(DeviceConfig.GoogleDrive.getServiceName()))
        			continue;
        		
        		mCount++;
        	}
        }        
    	return mCount;
    }


    /**
     * Gives the view saved by getView, or null if no browser title row has been bound yet.
     */
    public ImageView getAddIcon ()
    {
    	return addIconView;
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException unless the position is between 0 and size.
     */
    public void insert (int a_nPosition, SideNaviItem a_oItem) {
        m_oItemList.add (a_nPosition, a_oItem);
    }
    
    public void remove (int a_nPosition) {
        m_oItemList.remove (a_nPosition);
    }
    
    @Override
    public int getCount () {
        if (null == m_oItemList || m_oItemList.isEmpty()) {
            return 0;
        }
        return m_oItemList.size ();
    }

    @Override
    public Object getItem (int a_nPosition) {
        // A position at or past the end gives null instead of throwing.
        if (null == m_oItemList || m_oItemList.isEmpty ()
                || a_nPosition >= m_oItemList.size ()) {
            return null;
        }
        return m_oItemList.get (a_nPosition);
    }

    @Override
    public long getItemId (int a_nPosition) {
        // The id is only the position, so ids move whenever entries are inserted or removed.
        return a_nPosition;
    }

    @Override
    public View getView (int a_nPosition, View a_oView, ViewGroup a_oParent) {
    	
        ViewHolder oHolder;
        // A new row is inflated once and its child views are cached in a ViewHolder tag; recycled
        // rows read the holder back and skip findViewById.
        if (a_oView == null) {
            // Get view
            a_oView = m_oInflater.inflate (R.layout.po_navi_item, null);

            // Set holder
            oHolder = new ViewHolder ();
            oHolder.m_llBG = (LinearLayout)citrix.android.view.View.findViewById(a_oView, R.id.po_navi_bg);
            oHolder.m_llSpace = (LinearLayout)citrix.android.view.View.findViewById(a_oView,R.id.po_navi_space);
            oHolder.m_ivIcon = (ImageView)citrix.android.view.View.findViewById(a_oView,R.id.po_navi_icon);
            oHolder.m_tvItem = (TextView)citrix.android.view.View.findViewById(a_oView,R.id.po_navi_name);
            oHolder.m_ivAdd = (ImageView)citrix.android.view.View.findViewById(a_oView,R.id.po_navi_add);
            oHolder.m_llDivider = (LinearLayout)citrix.android.view.View.findViewById(a_oView,R.id.po_navi_list_divider);

            a_oView.setTag (oHolder);
        } else {
            oHolder = (ViewHolder)a_oView.getTag ();
        }
        
        SideNaviItem oItem = m_oItemList.get (a_nPosition);

        // Title rows hide the leading space and the add icon and use 16sp title colouring; sub
        // rows below turn the space back on and use 14sp.
        if (oItem.m_IsTitle == true) {
            oHolder.m_llSpace.setVisibility(View.GONE);
            oHolder.m_ivAdd.setVisibility (View.GONE);
            oHolder.m_ivIcon.setImageResource (oItem.m_nIconId);
            oHolder.m_llDivider.setBackgroundResource (R.color.po_navi_title_list_divider);
            
            oHolder.m_tvItem.setText (oItem.m_nTitleId);
            oHolder.m_tvItem.setTextColor (colorTitle);
            oHolder.m_tvItem.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
            
            
            // Landscape title rows are fixed at 40dp high.
            if(oItem.m_nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            	oHolder.m_llBG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dipToPixel(context, 40)));
            }
            
            // Set background
            // descript : items pressed in the side navigator bar have to be indicated.
	            oHolder.m_llBG.setBackgroundResource(R.drawable.cm_bg_pressed_selector);	            		

            // The add icon is shown only on browser title rows while clouds are enabled, and it is
            // the view that getAddIcon later returns.
            if (oItem.m_IsBrowser && CMModelDefine.HOME.USE_CLOUDS()) {
                oHolder.m_ivAdd.setVisibility (View.VISIBLE);
                addIconView = oHolder.m_ivAdd;
                oHolder.m_ivAdd.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick (View a_oV) {
                        // 20: add button of the navigation was clicked
                        Message msg = m_oNaviPopupHandler
                                .obtainMessage (20);
                        m_oNaviPopupHandler.sendMessage (msg);
                    }
                });
            }
        } else {
            
            // Init
            oHolder.m_llSpace.setVisibility(View.VISIBLE);;
            oHolder.m_ivAdd.setVisibility (View.GONE);
            // Sub rows are fixed at 54dp, converted to pixels with Utils.dipToPixel.
            oHolder.m_llBG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dipToPixel(context, 54)));
            
            // Set background
            oHolder.m_llBG.setBackgroundResource (R.drawable.po_navi_sub_selector);
            
            // Set item
            if (oItem.m_IsBrowser) {
                oHolder.m_ivIcon.setImageResource (oItem.m_nIconId);
            } else {
            	// With a null or empty config list, no new icon is set and a recycled row keeps
            	// the icon it had before.
            	if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() > 0) {
            		
            		BitmapDrawable mOnLayer = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(oItem.m_nServiceType).WSIcon2);
            		BitmapDrawable mOnLayer2 = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(oItem.m_nServiceType).WSIcon3);
            		
                	// Shows WSIcon3 while the row is pressed and WSIcon2 at all other times.
                	StateListDrawable states = new StateListDrawable();
                	states.addState(new int[]{android.R.attr.state_pressed}, mOnLayer2);
                	states.addState(new int[]{-android.R.attr.state_pressed}, mOnLayer);
                	oHolder.m_ivIcon.setImageDrawable(states);
            	}
            }
            oHolder.m_llDivider.setBackgroundResource (R.color.po_navi_sub_list_divider);
            // The nickname wins; a null or empty nickname falls back to the account name.
            if (oItem.m_strNickName == null || oItem.m_strNickName.length() == 0) {
                oHolder.m_tvItem.setText (oItem.m_strAccountName);
            } else {
                oHolder.m_tvItem.setText (oItem.m_strNickName);
            }
            oHolder.m_tvItem.setTextColor (colorSub);
            oHolder.m_tvItem.setTextSize (TypedValue.COMPLEX_UNIT_SP, 14);            
        }

        return a_oView;
    }

    /**
     * Caches the child views of one inflated row so that binds skip the lookups.
     */
    private class ViewHolder {
        LinearLayout m_llBG = null;
        ImageView m_ivIcon = null;
        TextView m_tvItem = null;
        LinearLayout m_llSpace = null;
        
        LinearLayout m_llDivider = null;
        
        ImageView m_ivAdd = null;
    }
}
