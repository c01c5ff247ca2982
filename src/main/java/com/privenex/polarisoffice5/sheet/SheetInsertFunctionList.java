/*
 * Shows the function categories listed in the R.array.function resource and opens
 * SheetInsertFunction for the tapped category, passing the row position as "key_sortType". When
 * that screen returns RESULT_OK with a nested Bundle, this activity forwards the Bundle to its own
 * caller and finishes, so a picked function passes back through both screens. A
 * CloseActionReceiver is registered in ctx_onCreate and unregistered in ctx_onDestroy. It finishes
 * this screen when a close broadcast carries the same "INTCMD" value this activity was started
 * with.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import citrix.android.app.ListActivity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseListActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class SheetInsertFunctionList extends BaseListActivity implements EvBaseE.EV_ACTIONBAR_EVENT {
    
    /**
     * Request code for the category screen; ctx_onActivityResult acts only on this code.
     */
    private final static int REQUEST_OK = 0;
    private ArrayList<String> list = null;
    private FunctionListAdapter adapter = null;
    
    /**
     * Command value from the "INTCMD" extra, or -1 when the extra is absent; a close broadcast
     * must carry the same value to end this screen.
     */
    protected int mInternalCmdType = 0;
    private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
    
    /**
     * Plain adapter over the category names, showing one sheet_list_popup row for each name.
     */
    private class FunctionListAdapter extends BaseAdapter{

        private LayoutInflater m_oInflater;
        private ArrayList<String> m_oListItem = new ArrayList<String>();
        TextView m_tvItem = null;
        public FunctionListAdapter(Context c, ArrayList<String> listItem){
            
            m_oInflater=LayoutInflater.from(c);
            m_oListItem = listItem;
        }

        @Override
        public int getCount() {
            return m_oListItem.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty; otherwise the position must be within range.
            return m_oListItem.size() == 0 ? null : m_oListItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates only when no recycled row is given. The text is set on every call because a
            // recycled row still shows its previous item.
            if( convertView == null  ){
                convertView = m_oInflater.inflate(R.layout.sheet_list_popup, null);
            }
            
            m_tvItem = (TextView)citrix.android.view.View.findViewById(convertView, R.id.tv_sheet_list_popup);
            m_tvItem.setText((String) getItem(position));
            
            return convertView;
        }   
    }

    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);
        setContentView(R.layout.sheet_function_main_list);

        Intent intent = getIntent();        
         
        mInternalCmdType = intent.getIntExtra("INTCMD", -1);        
        
        m_oCloseReceiver = new CloseActionReceiver();
        m_oCloseFilter = new IntentFilter();
        // Listens for the close action, while the receiver checks INTCMD before finishing.
        m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        ListActivity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
        
        addActionBar();
        setTitle(R.string.dm_function);
        
        Resources res = ListActivity.getResources(this);
        String[] listItem = res.getStringArray(R.array.function);
        final int nLen = listItem.length;
        list = new ArrayList<String>();
        // Copies the category names in resource order, so row position i equals resource index i,
        // which becomes the sort type of the next screen.
        for (int i = 0; i < nLen; i++) {
            
            list.add(i, listItem[i]);
        }
        adapter = new FunctionListAdapter(this,list);
        setListAdapter(adapter);
    }
    
    @Override
    protected void ctx_onDestroy() {
        
        // Unbinds the drawables of the whole tree, found through the action bar layout, and
        // unregisters the close receiver before the base class tears the activity down.
        final View view = findViewById(R.id.actiontitlebar_layout);
        if(view != null ) {
            Utils.unbindDrawables(view.getRootView());
        }
        if (null != m_oCloseReceiver) {
            ListActivity.unregisterReceiver(this, m_oCloseReceiver);
        }

        super.ctx_onDestroy();

    }
    
    private void addActionBar() {
        
        mActionTitleBar = new ActionTitleBar(this,R.id.actiontitlebar_layout);
        mActionTitleBar.setTitle(R.string.dm_function);
        mActionTitleBar.show();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        Intent intentDetail = new Intent(this, SheetInsertFunction.class);
        // The row position is used directly as the category index, so R.array.function must list
        // its entries in the order onMakeList in SheetInsertFunction numbers them, 0 through 10,
        // with 1 meaning recently used functions.
        intentDetail.putExtra("key_sortType", position);
        startActivityForResult(intentDetail, REQUEST_OK);

    }

    @Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.ctx_onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_OK:
                if (resultCode == RESULT_OK) {
                    // The child screen puts its result Bundle under Intent.EXTRA_INTENT. This code
                    // sends the same Bundle object on under the same key, so its "functionTitle"
                    // and "functionDef" entries reach this screen's caller.
                    Bundle extra = intent.getBundleExtra(Intent.EXTRA_INTENT);
                    if (extra != null) {
                        String function = extra.getString("function");
                        Intent intentResult = new Intent("result");
                        extra.putString("function", function);
                        intentResult.putExtra(Intent.EXTRA_INTENT, extra);
                        setResult(RESULT_OK, intentResult);
                        finish();
                    }
                }
                break;
        }
    }
    
    @Override
    public void onLocaleChange(int nLocale) {

        setTitle(R.string.dm_function);
    }

    public class CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void ctx_onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            if (action != null && action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE")) {
                final int nMode = intent.getIntExtra("INTCMD", -1);
                // Both sides default to -1, so a broadcast without INTCMD closes only a screen
                // that was itself started without one.
                if (nMode == mInternalCmdType) {

                    finish();
                }
            }
        }
    }
}
