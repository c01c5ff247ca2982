/*
 * Backs a list view of stored search words, inflating one item row per entry and coloring the
 * first case-insensitive match of the current search word. Callers fill it with addList and clear
 * and set the word with setSearchWord, and the list framework then calls getCount and getView.
 * Nothing here notifies the list of changes.
 */
package com.privenex.polarisoffice5.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class SearchListAdapter extends BaseAdapter
{
    private Context 				context 		= null;
    private LayoutInflater			m_oInflater		= null;
    /**
     * Rows in display order; getView and getItem index straight into it, so positions match
     * getCount.
     */
    private ArrayList<SearchListItem> m_oItemList	= new ArrayList<SearchListItem>();
    /**
     * Null or empty turns highlighting off, and every row shows its plain word.
     */
    private String					m_strSearchWord	= null;

    /**
     * Stored as the tag of each inflated row, so a recycled row skips the view lookup.
     */
    private class ViewHolder
    {
        TextView    m_tvItem	= null;
    }

    public SearchListAdapter(Context context)
    {
        m_oInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addList(SearchListItem searchListItem)
    {
        m_oItemList.add(searchListItem);
    }

    public void clear()
    {
        m_oItemList.clear();
    }

    public void setSearchWord(String strSearchWord)
    {
        m_strSearchWord	= strSearchWord;
    }

    @Override
    public int getCount()
    {
        return m_oItemList.size();
    }

    @Override
    public Object getItem(int index)
    {
        // An empty list gives null; otherwise the index goes straight to the list.
        if ( m_oItemList.size() != 0 )
            return m_oItemList.get(index);
        else
            return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        View viewRet = null;

        if ( convertView == null )
        {
            viewRet = m_oInflater.inflate(R.layout.po_search_item, null);
            ViewHolder h = new ViewHolder();
            h.m_tvItem= (TextView)citrix.android.view.View.findViewById(viewRet, R.id.po_search_itemlist);
            viewRet.setTag(h);
        }
        else
        {
            viewRet = convertView;
        }

        // A recycled row already carries the holder set when it was inflated, so this read works
        // on both paths.
        final ViewHolder holder = (ViewHolder)viewRet.getTag();

        SearchListItem oItem = m_oItemList.get(index);
        if ( m_strSearchWord != null && m_strSearchWord.length() != 0 )
        {
            // Both sides are lowercased, so the match ignores case, and only the first occurrence
            // is colored. Example: word "Annual Report" and search "report" give nIndex 7 and
            // color characters 7 to 13.
            int nIndex = oItem.m_strWord.toLowerCase().indexOf(m_strSearchWord.toLowerCase());
            // Lowercasing can change a string's length, so the span end is checked against the
            // original word before use.
            if ( nIndex >= 0 && nIndex + m_strSearchWord.length() <= oItem.m_strWord.length() )
            {
                SpannableStringBuilder str = new SpannableStringBuilder(oItem.m_strWord);
                ForegroundColorSpan fcs = new ForegroundColorSpan(citrix.android.content.Context.getResources(context).getColor(R.color.fm_file_item_name_search));
                str.setSpan(fcs, nIndex, nIndex + m_strSearchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.m_tvItem.setText(str);
            }
            else
            {
                holder.m_tvItem.setText(oItem.m_strWord);
            }
        }
        else
        {
            holder.m_tvItem.setText(oItem.m_strWord);
        }
        holder.m_tvItem.setVisibility(View.VISIBLE);

        return viewRet;
    }

}
