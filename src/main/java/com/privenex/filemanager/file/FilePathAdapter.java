/*
 * Turns a folder path into a breadcrumb row for an Android list: the constructor splits the path
 * once into FilePathItem entries, getView draws each entry as a folder icon, a label and an arrow,
 * and getPath rebuilds the full path up to a chosen entry. The list is fixed once the constructor
 * returns, so a different path needs a new adapter. Each entry's depth equals its index, with the
 * root at 0.
 */
package com.privenex.filemanager.file;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class FilePathAdapter extends BaseAdapter {

        private LayoutInflater m_oInflater;
        private Context m_oContext = null;
        private ArrayList<FilePathItem> m_listPath = null;

        public FilePathAdapter( Context context, String rootPath , String path ) {

            m_oInflater = LayoutInflater.from( context );
            m_oContext = context;
            m_listPath = new ArrayList<FilePathItem>();

            // The root label is "$" plus the localized root folder name. Its length is how many
            // leading characters of path are skipped below, so path must be at least that long and
            // is taken to begin with that label.
            String root = "$" + citrix.android.content.Context.getString( m_oContext, R.string.fm_root_folder_name);
            int i = 0;
            FilePathItem item = new FilePathItem();
            item.depth = i++;
            item.name = root;
            item.isRoot = true;
            item.rootPath = rootPath;
            m_listPath.add(item);

            String tempPath = path.substring(root.length());

            // Each pass peels one "/segment" off the front. Example: with root "$R" and path
            // "$R/a/b", tempPath starts as "/a/b" and yields "a" then "b" at depths 1 and 2, after
            // which tempPath is "" and the loop ends.
            while(tempPath != null && tempPath.length() > 0) {

                // Any remainder that does not start with a slash is dropped, so the breadcrumb
                // ends at the last segment that began with a slash.
                if( tempPath.charAt(0) != '/' ) {
                    break;
                }

                String subPath = tempPath.substring(1);

                int index = subPath.indexOf("/");
                // The last segment has no slash after it, so it runs to the end of the string. A
                // doubled slash gives an entry with an empty name.
                if(index == -1) {
                    index = subPath.length();
                }

                item = new FilePathItem();
                item.depth = i++;
                item.name = subPath.substring(0, index);
                m_listPath.add(item);

                tempPath = subPath.substring(index);
            }
        }

        @Override
        public int getCount() {
            return m_listPath.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null only for an empty list; a bad position on a non-empty list still throws
            // from ArrayList.get.
            return m_listPath.size() == 0 ? null : m_listPath.get( position );
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View oPathItem = convertView;
            FilePathHolder holder = null;

            // Only a fresh row is inflated and has its child views found and cached in a
            // FilePathHolder; a recycled row reuses the holder kept in its tag.
            if( oPathItem == null ) {

                oPathItem = m_oInflater.inflate( R.layout.fm_path_item, null );
                holder = new FilePathHolder();
                holder.m_imageFolder = ( ImageView )citrix.android.view.View.findViewById( oPathItem, R.id.path_item_icon );
                holder.m_imageArrow = ( ImageView )citrix.android.view.View.findViewById( oPathItem, R.id.path_item_arrow );
                holder.m_textPath = ( TextView )citrix.android.view.View.findViewById( oPathItem, R.id.path_item_text );

                oPathItem.setTag( holder );

            } else {
                holder = ( FilePathHolder )oPathItem.getTag();
            }

            final FilePathItem item = m_listPath.get( position );

            // This keyed tag is separate from the holder tag, so other code can read the
            // FilePathItem behind this row from the view.
            oPathItem.setTag( R.integer.tag_file_item, item );
            oPathItem.setBackgroundColor( Color.TRANSPARENT );

            holder.m_imageFolder.setVisibility(View.VISIBLE);

            // The last entry is the current folder, so it alone shows no arrow after it.
            if( position == m_listPath.size() - 1 ) {
                holder.m_imageArrow.setVisibility( View.GONE );

            } else {
                holder.m_imageArrow.setVisibility( View.VISIBLE );
            }

            holder.m_textPath.setText( item.name );

            holder.m_textPath.setVisibility(View.VISIBLE);

            return oPathItem;
        }

        /**
         * Starts from the root item's rootPath and appends each later name with exactly one slash
         * between them. Example: rootPath "/sdcard" with entries a and b gives "/sdcard/a/b" for
         * position 2, while rootPath "/" gives "/a/b". Returns null for an empty list or a
         * position at or past the end, and "" for a negative position because the loop never runs.
         */
        public String getPath( int position ) {

            String curPath = null;

            if( m_listPath != null && !m_listPath.isEmpty() && position < m_listPath.size() ) {
                curPath = "";

                for( int i = 0; i <= position; i++ ) {
                    FilePathItem fileItem = m_listPath.get( i );

                    if( fileItem.isRoot ) {
                        curPath = fileItem.rootPath;
                    } else {
                        if( !curPath.endsWith("/") ) {
                            curPath += "/" + fileItem.name;
                        } else {
                            curPath += fileItem.name;
                        }
                    }
                }
            }

            return curPath;
        }

        /**
         * Returns the stored depth, which equals position for a valid index, or -1 when position
         * is at or past the end.
         */
        public int getdepth( int position ) {

            int depth = -1;

            if( m_listPath != null && !m_listPath.isEmpty() && position < m_listPath.size() ) {
                FilePathItem item = m_listPath.get( position );
                depth = item.depth;
            }

            return depth;
        }

    }
