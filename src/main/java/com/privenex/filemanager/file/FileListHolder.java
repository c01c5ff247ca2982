/*
 * Bundles view references and has no behaviour: every field is public, starts null and holds only
 * what a caller assigns, so nothing here checks which group of fields a given row actually filled.
 */
package com.privenex.filemanager.file;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one fm_file_item row, kept as the row's tag by FileListAdapter and
 * UnzipFileListAdapter.
 */
public class FileListHolder {
	public LinearLayout m_layoutBG;
	public TextView m_textSelect;
	public TextView m_textName;
	public TextView m_textTime;
	public TextView m_textSize;
	public TextView m_textPath;
	public ImageView m_imageIcon;
	public ImageView m_imageSubIcon;
	public CheckBox m_checkBox;
	public ImageButton m_buttonFavorite;
	public ImageButton m_buttonGoto;

	/**
	 * Second group of fields: the storage title header views, kept apart from the entry views
	 * above.
	 */
	public LinearLayout m_layoutStorageTitle;
	public ImageView m_ImageStorageTitle;
	public TextView m_textStorageTitle;
	public ProgressBar m_progressStorageTitle;
	public ImageButton m_refreshStorageTitle;
	public ImageButton m_buttonStorageTitle;

	/**
	 * Last group: the empty-list message views.
	 */
	public LinearLayout m_layoutEmpty;
	public TextView m_textEmpty;
}
