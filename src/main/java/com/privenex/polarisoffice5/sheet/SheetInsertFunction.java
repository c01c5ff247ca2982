/*
 * Shows a searchable, expandable list of spreadsheet functions and returns the one the user picks
 * to the caller. The "key_sortType" extra chooses the category. Category 1 loads recently used
 * functions from RecentFunctionDBManager. The other categories load three parallel string resource
 * arrays of titles, definitions and details, which onMakeList zips into one map per function.
 * Typing in the search box refills the shared matches list with title-prefix hits and shows it
 * through matchAdapter. Tapping a group stores the function as recent when the store does not
 * report it as a duplicate, then finishes with the function's title and definition; each row's
 * side button expands it to show the detail text.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ListImgRightButton;

import java.util.ArrayList;
import java.util.TreeMap;

public class SheetInsertFunction extends BaseActivity implements E.EV_SHEET_EDITOR_STATUS
{
    private final String LOG_CAT = "SheetInsertFunction";
    /**
     * Every function of the chosen category in resource order, one map per function with keys
     * "title", "definition" and "detail"; index i lines up with upList[i], which getMatches
     * depends on.
     */
    private ArrayList<TreeMap<String, String>> list = new ArrayList<TreeMap<String, String>>();
    /**
     * Rows that are currently searchable and clickable. matchAdapter holds this same list object,
     * so once matchAdapter exists the list must be cleared and refilled in place, not replaced by
     * another list.
     */
    ArrayList<TreeMap<String, String>> matches = new ArrayList<TreeMap<String, String>>();
    /**
     * Recently used functions, filled only when the sort type is 1.
     */
    private ArrayList<TreeMap<String, String>> recent_list = new ArrayList<TreeMap<String, String>>();
    
    ExpandableListView listView = null;
    private FuncExpandableListAdapter listAdapter = null;
    FuncExpandableListAdapter matchAdapter = null;
    
    /**
     * Category index from the "key_sortType" extra; it stays 0 when there are no extras.
     */
    private int m_nSortType = 0;
    
    private EditText mEt_funtion = null;
    
    /**
     * Parallel arrays for the chosen category (titles, one-line definitions and detail text),
     * always read at the same index.
     */
    private String[] upList = null;
    private String[] downList = null;
    private String[] detailList = null;
    
    /**
     * Reads and writes the recently used function store; it is created before onMakeList because
     * sort type 1 reads from it there.
     */
    RecentFunctionDBManager mRecentFunctionManager = null;
    
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        setContentView(R.layout.sheet_function_list);

        addActionBar();
        setTitle(R.string.dm_insert_function);

        listView = (ExpandableListView) findViewById(R.id.ListFunction);
        mEt_funtion = (EditText)findViewById(R.id.EditFunction);
                
        // Each keystroke re-runs the prefix search over the whole text and switches the list to
        // matchAdapter. This also happens when the box is cleared, in which case getMatches
        // refills matches with every row.
        mEt_funtion.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
                CMLog.d(LOG_CAT,"afterTextChanged s=" + s);
                matches = getMatches(s.toString());
                
                if(matches != null)
                    listView.setAdapter(matchAdapter);
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                CMLog.d(LOG_CAT,"beforeTextChanged s=" + s);
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                CMLog.d(LOG_CAT,"onTextChanged s=" + s);
            }
        });
        
        mRecentFunctionManager = new RecentFunctionDBManager(this);
        
         // onMakeList must run before the adapters below are built, because for sort type 1 it
         // replaces matches with a new list and matchAdapter has to wrap that final object.
         onMakeList();
        if (m_nSortType == 1) {
            listAdapter = new FuncExpandableListAdapter(this, recent_list);
        } else {
            listAdapter = new FuncExpandableListAdapter(this, list);
        }
        // matchAdapter wraps the matches object itself, so the in-place refills done by getMatches
        // show up whenever this adapter is set on the list.
        matchAdapter = new FuncExpandableListAdapter(this, matches);
         
        listView.setGroupIndicator(null);
        listView.setAdapter(listAdapter);

        // A tap on a row looks up its entry in matches, so matches must keep the same order as
        // whichever adapter is on screen. For categories other than 1, matches starts with the
        // same entries as list in the same order, because onMakeList adds each item to both.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                String title = matches.get(groupPosition).get("title");
                String definition = matches.get(groupPosition).get("definition");
                String detail = matches.get(groupPosition).get("detail");
                
                // Writes the function to the recent store only when IsDuplication returns false
                // for this entry.
                if(mRecentFunctionManager.IsDuplication(matches.get(groupPosition)) == false)
                    mRecentFunctionManager.writeRecentFunctionTable(title, definition, detail);
                
                // The chosen title and definition travel in a nested Bundle under
                // Intent.EXTRA_INTENT with keys "functionTitle" and "functionDef", so the caller
                // must read them from that Bundle.
                Intent intentResult = new Intent("result");
                Bundle bundle = new Bundle();
                bundle.putString("functionTitle", title);
                bundle.putString("functionDef", definition);
                intentResult.putExtra(Intent.EXTRA_INTENT, bundle);
                setResult(RESULT_OK, intentResult);
                finish();
                // Returning true marks the click as handled, so tapping a row never expands it;
                // only the side button toggles the detail row.
                return true;
            }
        });
    }

    @Override
    protected void ctx_onDestroy() {
        // Unbinds the drawables of the whole view tree, found through the search box, before the
        // base class tears the activity down.
        if(mEt_funtion != null) {
            Utils.unbindDrawables(mEt_funtion.getRootView());
        }
        super.ctx_onDestroy();

    }

    private void addActionBar() {
        mActionTitleBar = new ActionTitleBar(this,R.id.actiontitlebar_layout);
        mActionTitleBar.setTitle(R.string.dm_function);
        mActionTitleBar.show();
    }

    /**
     * Reads the category from the launching intent and loads its data. Category 1 fills
     * recent_list and matches from the recent store. Categories 0 and 2 to 10 each build one map
     * per function from their resource arrays, and each map goes into both list and matches.
     */
    public void onMakeList() {
        
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            m_nSortType = bd.getInt("key_sortType");
        }

        Resources res = Activity.getResources(this);
        // Each category from 0 and 2 through 10 reads its own trio of title, definition and detail
        // arrays.
        if (m_nSortType == 0) {
            upList = res.getStringArray(R.array.all);
            downList = res.getStringArray(R.array.sub_all);
            detailList = res.getStringArray(R.array.detail_all);
        } else if (m_nSortType == 1) {
            recent_list = mRecentFunctionManager.readRecentFunctions();
            matches = mRecentFunctionManager.readRecentFunctions();
        }
        else if (m_nSortType == 2) {

            upList = res.getStringArray(R.array.finantial);
            downList = res.getStringArray(R.array.sub_finantial);
            detailList = res.getStringArray(R.array.detail_finantial);
        }
        else if (m_nSortType == 3) {

            upList = res.getStringArray(R.array.math);
            downList = res.getStringArray(R.array.sub_math);
            detailList = res.getStringArray(R.array.detail_math);
        }
        else if (m_nSortType == 4) {

            upList = res.getStringArray(R.array.date_time);
            downList = res.getStringArray(R.array.sub_date_time);
            detailList = res.getStringArray(R.array.detail_date_time);
        }
        else if (m_nSortType == 5) {

            upList = res.getStringArray(R.array.statistical);
            downList = res.getStringArray(R.array.sub_statistical);
            detailList = res.getStringArray(R.array.detail_statistical);
        }
        else if (m_nSortType == 6) {

            upList = res.getStringArray(R.array.lookup);
            downList = res.getStringArray(R.array.sub_lookup);
            detailList = res.getStringArray(R.array.detail_lookup);
        }
        else if (m_nSortType == 7) {
            upList = res.getStringArray(R.array.database);
            downList = res.getStringArray(R.array.sub_database);
            detailList = res.getStringArray(R.array.detail_database);
        }
        else if (m_nSortType == 8) {
            upList = res.getStringArray(R.array.text);
            downList = res.getStringArray(R.array.sub_text);
            detailList = res.getStringArray(R.array.detail_text);
        }
        else if (m_nSortType == 9) {
            upList = res.getStringArray(R.array.logical);
            downList = res.getStringArray(R.array.sub_logical);
            detailList = res.getStringArray(R.array.detail_logical);
        }
        else if (m_nSortType == 10) {
            upList = res.getStringArray(R.array.info);
            downList = res.getStringArray(R.array.sub_info);
            detailList = res.getStringArray(R.array.detail_info);
        }
        
         // Zips the three arrays by index, so downList and detailList must be at least as long as
         // upList. Each map is added to both list and matches, so both start with the same entries
         // in resource order.
         if (m_nSortType != 1){
            int nLen = upList.length;
            for (int i = 0; i < nLen; i++) {
                TreeMap<String, String> item = new TreeMap<String, String>();
                item.put("title", upList[i]);
                item.put("definition", downList[i]);
                item.put("detail", detailList[i]);
                list.add(item);
                matches.add(item);
            }
         }
    }
     /**
      * Returns the rows whose title starts with strKey, compared either ignoring case or in exact
      * case, by refilling the matches list in place and returning that same object. For example,
      * with titles "SUM", "SUMIF" and "ISUM" and the key "su", "sum".indexOf("su") is 0 and
      * "sumif".indexOf("su") is 0, so those two are kept. "isum".indexOf("su") is 1, so "ISUM" is
      * dropped. An empty key restores every row of the current source.
      */
     public ArrayList<TreeMap<String, String>> getMatches(String strKey) {

        if (strKey.equals("")) {
            // refill the match list instead of sharing the source list, which a later search would clear
            matches.clear();
            if (m_nSortType == 1) {
                matches.addAll(recent_list);
            } else {
                matches.addAll(list);
            }
            return matches;
        } else {
            matches.clear();
            if (m_nSortType == 1) {
                String item;
                for (int i = 0; i < recent_list.size(); i++) {
                    item = recent_list.get(i).get("title");
                    
                    if (item.toLowerCase().indexOf(strKey.toLowerCase()) == 0 
                            || item.indexOf(strKey) == 0) {
                        matches.add(recent_list.get(i));
                    }
                }
            } else {
                // Walks upList but adds list.get(i), which relies on onMakeList having built list
                // in the same order as upList.
                for (int i = 0; i < upList.length; i++) {

                    if (upList[i].toLowerCase().indexOf(strKey.toLowerCase()) == 0
                            || upList[i].indexOf(strKey) == 0) {
                        matches.add(list.get(i));
                    }
                }
            }
            return matches;
        }
    }

    @Override
    public void onLocaleChange(int nLocale) {
        setTitle(R.string.dm_insert_function);
    }

    /**
     * View holder kept as the group row's tag and as its side button's tag. groupPosition and
     * isExpanded record what getGroupView last bound, and onclick_rightbtn reads them.
     */
    private class GroupHolder {
        TextView TextFunctionTitle;
        TextView TextFunctionDef;
        ListImgRightButton RightBtn;
        int groupPosition;
        boolean isExpanded;
    }

    private class ChildHolder {
        TextView TextFunctionDetail;
    }

    /**
     * One click handler is shared by every row's side button. It takes the GroupHolder from the
     * button's tag and collapses or expands that group according to the isExpanded value stored at
     * the last bind.
     */
    View.OnClickListener onclick_rightbtn = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.icon_DetailFunction) {
                GroupHolder holder = (GroupHolder) v.getTag();

                int goupPosition = holder.groupPosition;
                if (holder.isExpanded)
                    listView.collapseGroup(goupPosition);
                else
                    listView.expandGroup(goupPosition);
            }
        }
    };

    /**
     * Adapter over a list of function maps. Each group is one function showing its title and
     * definition, and it has exactly one child row holding the detail text. Each instance keeps
     * the list reference it was given, so in-place changes to that list are what it displays.
     */
    public class FuncExpandableListAdapter extends BaseExpandableListAdapter {

        LayoutInflater inflater;
        ArrayList<TreeMap<String, String>> arSrc;
        Context context;
        
        Drawable openIcon;
        Drawable closeIcon;

        public FuncExpandableListAdapter(Context context, ArrayList<TreeMap<String, String>> ar) {
            inflater = getLayoutInflater();
            this.context = context;
            this.arSrc = ar;
            // The open and close icons are loaded once per adapter and shared by all of its rows.
            openIcon = Activity.getResources(SheetInsertFunction.this).getDrawable(R.drawable.sheet_function_detail_open);
            closeIcon = Activity.getResources(SheetInsertFunction.this).getDrawable(R.drawable.sheet_function_detail_close);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the group's whole map, because the single child row is drawn from that map's
            // "detail" entry.
            return arSrc.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            ChildHolder holder;
            // Inflates a row only when no recycled view is given, and caches its TextView in a
            // ChildHolder tag so that rebinding skips the lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sheet_function_itemdetail, parent, false);
                holder = new ChildHolder();
                holder.TextFunctionDetail = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionDetail);

                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            holder.TextFunctionDetail.setText(arSrc.get(groupPosition).get("detail"));

            return convertView;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arSrc.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return arSrc.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition,
                                 final boolean isExpanded,
                                 View convertView,
                                 ViewGroup parent) {

            GroupHolder holder;
            // Same recycling scheme as the child rows; a new row also gets the shared side-button
            // listener.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sheet_function_item, parent, false);
                holder = new GroupHolder();
                holder.TextFunctionTitle = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionTitle);
                holder.TextFunctionDef = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionDef);
                holder.RightBtn = (ListImgRightButton) citrix.android.view.View.findViewById(convertView, R.id.icon_DetailFunction);
                // One listener serves every button, and it tells rows apart through the holder
                // that is set as the button's tag below.
                holder.RightBtn.setOnClickListener(onclick_rightbtn);

                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            holder.TextFunctionTitle.setText(arSrc.get(groupPosition).get("title"));
            holder.TextFunctionDef.setText(arSrc.get(groupPosition).get("definition"));
            // Uses the open icon when the group is expanded and the close icon when it is
            // collapsed, matching the state the list passes in for this bind.
            if (isExpanded)
                holder.RightBtn.setBackgroundDrawable(openIcon);
            else
                holder.RightBtn.setBackgroundDrawable(closeIcon);

            // Position and state are rewritten on every bind because a recycled row can move to a
            // different group; the side button reads them when clicked.
            holder.groupPosition = groupPosition;
            holder.isExpanded = isExpanded;
            holder.RightBtn.setTag(holder);
            holder.RightBtn.setClickable(true);
            // Keeps the button from taking focus. In an Android list row, a focusable child stops
            // the row itself from receiving its click.
            holder.RightBtn.setFocusable(false);
            
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Flat list adapter that binds each map's title and definition into a sheet_function_item row,
     * reusing a recycled row when one is given.
     */
    class InsertFunctionAdapter extends BaseAdapter {
        Context maincon;

        LayoutInflater inflater;
        ArrayList<TreeMap<String, String>> arSrc;
        int layout;
        ImageView icon_DetailFunction = null;

        InsertFunctionAdapter(Context context, ArrayList<TreeMap<String, String>> list, int alayout) {
            maincon = context;
            inflater =  (LayoutInflater) citrix.android.content.Context.getSystemService(context, "layout_inflater");
            arSrc = list;
            layout = 0;
            icon_DetailFunction = null;
        }

        @Override
        public int getCount() {
            return arSrc.size();
        }

        @Override
        public TreeMap<String, String> getItem(int position) {
            return arSrc.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sheet_function_item, parent, false);
            }

            TextView function = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionTitle);
            function.setText(arSrc.get(position).get("title"));

            TextView definition = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionDef);
            definition.setText(arSrc.get(position).get("definition"));

            return convertView;
        }
    }
}
