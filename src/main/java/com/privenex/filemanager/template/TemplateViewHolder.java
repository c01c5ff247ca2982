package com.privenex.filemanager.template;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one fm_template_item row, kept as the row's tag by TemplateListAdapter.
 */
public class TemplateViewHolder {
	public ImageView m_ivThumbnail;
	public TextView m_tvBlank;
	public TextView m_tvName;
}
