/*
 * Supplies the fixed rows of the slide show settings list, primary display and controller note,
 * each pairing a localized label with an icon. The constructor builds both items once from
 * resources into an ordered list. getCount and getItem read that list by position. getView
 * inflates a row layout, or reuses a recycled row, and keeps the row's text and image views in a
 * ViewHolder stored as the view tag, so later rebinds skip the child lookups.
 */
package com.privenex.polarisoffice5.ppt.dualview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.List;

public class SlideShowSettingsAdapter extends BaseAdapter {

    /********************************************************************/
    /**
     * Member Class
     */
    /********************************************************************/
    
    static class ViewHolder {
        /**
         * Child views of one inflated row, looked up once when the row is first created and then
         * reused on every rebind.
         */
        TextView mText;
        ImageView mImage;
    }
    
    /**
     * Holds the label and icon for one row; both are set only by the constructor and never changed
     * afterwards.
     */
    public class SlideShowSettingsItem {
        
        private String mText = null;
        private Drawable mImage = null;
        
        public SlideShowSettingsItem(String text, Drawable image) {
            mText = text;
            mImage = image;
        }
        
        public String getText() {
            return mText;
        }
        
        public Drawable getImage() {
            return mImage;
        }
    }

    /********************************************************************/
    /**
     * Member
     */
    /********************************************************************/
    private LayoutInflater mInflater = null;
    /**
     * List position equals row position: index 0 is primary display and index 1 is controller
     * note, in the order the constructor adds them.
     */
    private List<SlideShowSettingsItem> mSlideShowSettingsList = new ArrayList<SlideShowSettingsItem>();

    /********************************************************************/
    /**
     * Constructor
     */
    /********************************************************************/
    public SlideShowSettingsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

        // Resources are fetched once so that both drawables come from the same object.
        Resources res = citrix.android.content.Context.getResources(context);
        
        mSlideShowSettingsList.add(new SlideShowSettingsItem(citrix.android.content.Context.getString(context, R.string.dm_slideshow_primary_display), res.getDrawable(R.drawable.dualview_ico_settings_primary)));
        mSlideShowSettingsList.add(new SlideShowSettingsItem(citrix.android.content.Context.getString(context, R.string.dm_slideshow_controller_note), res.getDrawable(R.drawable.dualview_ico_controlnote)));
    }
    
    /********************************************************************/
    /**
     * Override
     */
    /********************************************************************/
    @Override
    public int getCount() {
        return mSlideShowSettingsList.size();
    }
    
    @Override
    public SlideShowSettingsItem getItem(int position) {
        // Out-of-range positions return null instead of throwing; getView uses the result
        // directly, so it relies on the list asking only for positions below getCount.
        if (position < 0 || position >= mSlideShowSettingsList.size()) {
            return null;
        }
        return mSlideShowSettingsList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The position also serves as the id, which stays stable because the constructor fills the
        // list once and nothing shown changes it.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row. Inflating with a null parent leaves
        // the new row unattached, and the holder stored as its tag lets the else branch skip the
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.slide_show_settings_listitem, null);
            holder = new ViewHolder();
            holder.mText = (TextView) citrix.android.view.View.findViewById(convertView, R.id.slide_show_settings_listitem_text);
            holder.mImage = (ImageView) citrix.android.view.View.findViewById(convertView, R.id.slide_show_settings_listitem_image);
            convertView.setTag(holder);
        } else {
            // Recycled rows were created by the branch above, so their tag is always a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        SlideShowSettingsItem item = getItem(position);
        // Both views are rebound on every call, because a recycled row may still show another
        // position's label and icon.
        holder.mText.setText(item.getText());
        holder.mImage.setImageDrawable(item.getImage());
        
        return convertView;
    }
}
