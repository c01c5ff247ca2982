/*
 * Turns template entries, filled in through clearList and addList, into row views. Each new view
 * gets a slide or standard layout by content type and device size, with its child views cached in
 * a holder tag. Every bind then sets colours, a thumbnail found by full path, the display name or
 * a blank label, and a top padding that depends on the row's position and the count from setCount.
 */
package com.privenex.filemanager.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.filemanager.manager.TemplateManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;

import java.util.ArrayList;

public class TemplateListAdapter extends BaseAdapter
{
    private Context             context;
	private LayoutInflater      m_oInflater;
    private TemplateManager     m_oThumbnail            = null;
    private int                 m_nContentType;
    /**
     * Rows whose position is below this value get extra top padding in getView. It stays 0 until
     * setCount is called, so no row is padded.
     */
    private int                 m_count;

    /**
     * Text colours are read once in the constructor. Without a context they stay 0, which is a
     * fully transparent colour int.
     */
    int                         colorName               = 0;
    int                         colorBlank              = 0;

    private ArrayList< TemplateListItem > m_listTemplates  = null;

    public TemplateListAdapter(Context context, int contentType)
    {
        m_oInflater         = LayoutInflater.from( context );
        m_oThumbnail        = TemplateManager.getInstance( context );
        m_nContentType      = contentType;
        m_listTemplates     = new ArrayList< TemplateListItem >();

        this.context        = context;

        if( context != null )
        {
            colorName = citrix.android.content.Context.getResources(context).getColor(R.color.fm_template_file_name);
            colorBlank = citrix.android.content.Context.getResources(context).getColor(R.color.fm_template_file_blank);
        }
    }
    public void clearList()
    {
        m_listTemplates.clear();
    }
    
    public void addList(TemplateListItem item)
    {
        m_listTemplates.add(item);
    }

    @Override
	public int getCount()
	{
		return m_listTemplates.size();
	}

    @Override
	public Object getItem(int pos)
	{
        return (m_listTemplates.size() == 0) ? null : (Object) m_listTemplates.get(pos);
	}

    @Override
	public long getItemId(int position)
	{
		return position;
	}

    public void setCount(int count)
    {
        m_count = count;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
    	TemplateViewHolder mViewHolder;
    	
        if (view == null)
        {
        	// Content types 2 and 5 take the slide layouts and every other value takes the default
        	// layouts. Each branch picks the pad variant when MyApplication.getIsPad() is true.
        	switch(m_nContentType)
        	{
        	case 2:
        	case 5:
        	{
        		if(MyApplication.getIsPad())
        			view = m_oInflater.inflate(R.layout.fm_template_item_slide_pad, null);
        		else
        			view = m_oInflater.inflate(R.layout.fm_template_item_slide, null);            	
        	}
        	break;
        	default:
	            if(MyApplication.getIsPad()) 
	            	view = m_oInflater.inflate(R.layout.fm_template_item_pad, null);
	            else
	            	view = m_oInflater.inflate(R.layout.fm_template_item, null);
        		break;
        	}
            
        	mViewHolder = new TemplateViewHolder();
        	
        	mViewHolder.m_ivThumbnail = (ImageView) citrix.android.view.View.findViewById(view, R.id.fm_template_thumbnail);
			mViewHolder.m_tvBlank = (TextView) citrix.android.view.View.findViewById(view, R.id.fm_template_blank);
			mViewHolder.m_tvName = (TextView) citrix.android.view.View.findViewById(view, R.id.fm_template_name);
			
			view.setTag(mViewHolder);
        }
        else
        {
        	mViewHolder = (TemplateViewHolder) view.getTag();
        }
        
        TemplateListItem item = m_listTemplates.get(position);
        // The keyed tag carries the bound item with the view. It is overwritten on every bind, so
        // a recycled row never keeps an earlier entry.
        view.setTag(R.integer.tag_file_item, item);
        
        mViewHolder.m_tvBlank.setTextColor(colorBlank);
        mViewHolder.m_tvName.setTextColor(colorName);
        mViewHolder.m_ivThumbnail.setImageResource(m_oThumbnail.getTemplateThumb(item.path + "/" + item.name));
        mViewHolder.m_tvName.setText(getTemplateName(item.name));
        
        // Names ending in Blank show an empty name and the blank label instead. The check is
        // case-sensitive and runs on the full name with its extension, so Blank.docx does not
        // match.
        if(item.name.endsWith("Blank") == false)
        {
        	mViewHolder.m_tvName.setText(getTemplateName(item.name));
        	mViewHolder.m_tvBlank.setVisibility(View.GONE);
        }
        else
        {
        	mViewHolder.m_tvName.setText("");
        	mViewHolder.m_tvBlank.setText(R.string.fm_msg_blank);
        	mViewHolder.m_tvBlank.setVisibility(View.VISIBLE);
        }
        // 0 is View.VISIBLE, so both views are shown again whatever state a recycled row left them
        // in.
        mViewHolder.m_ivThumbnail.setVisibility(0);
        mViewHolder.m_tvName.setVisibility(0);

        // With setCount(3), positions 0 to 2 get 14 dp of top padding and later positions get
        // none. The else branch clears padding that a recycled view may carry.
        if (position < m_count)
            view.setPadding(0, Utils.dipToPixel(context, 14f), 0, 0);
        else
            view.setPadding(0, 0, 0, 0);
        
        return view;
    }

	/**
	 * The shown name is the template's file name without its extension.
	 */
	private String getTemplateName(String path) 
	{
		// Only the last dot counts: a.b.docx gives a.b, and a name with no dot is returned whole.
		int nDot = path.lastIndexOf('.');
		return nDot < 0 ? path : path.substring(0, nDot); 
	}
}
