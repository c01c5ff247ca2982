/*
 * Shows a popup of autofilter values for a sheet column, with a two-state sort button above the
 * list. Both constructors store the column data, either from their arguments or from the
 * activity's fields. onCreate then sets the window behaviour, and onCreateView builds the list
 * without the sort entries, marks the first checked row and sizes the window. The checked array is
 * the caller's own array, so the sort handler's flag changes are written into it. A tap on a row
 * or on the sort button calls sheetFilterCommand through the activity and dismisses the popup, and
 * both are ignored while getAutoFilterStartState() returns 2. show() places the popup under the
 * filter button rectangle after a delay.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.util.Utils;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;

import java.util.ArrayList;
import java.util.List;

public class SheetAutoFilterPopupWindow extends PopupWindow{
	private SheetEditorActivity				mActivity			= null;
	private View							mAnchor				= null;
	private PanelButtonImage				mBtnSort			= null;
	private ListView						mlvFilterlist;
	/**
	 * Display strings after removing the sort entries; each row's view tag is an index into this
	 * list.
	 */
	private ArrayList<String>				mFilterLists 		= null;
	
	int mTotalCount                                             = 0;
	int mFocusedIndex                                           = 0;
	String[] mFilterListItems                                   = null;
	Button[] mBtnFilters                                        = null;
	private Rect                            mSelectedFilterBtnRect	= null;
	boolean[] mbFixedItems; 
	boolean[] mbCheckedItems;
	
	final static int FILTER_ASC = 1;
	final static int FILTER_DES = 2;
	
	final static int AUTOFILTER_ITEM_HEIGHT = 55;
	final static int AUTOFILTER_BTN_HEIGHT  = 60;
	
	/**
	 * Sets exclusive flags from arg1, then sends the flagged sort with mode 1 using the string at
	 * index 1 or 2. If arg1 is neither code, the existing flags decide what is sent.
	 */
	Handler	mAutoFilterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if( mActivity.getAutoFilterStartState() == 2 )
				return;
			
			int nType = msg.arg1;
			
			if(nType == FILTER_ASC)		// filter ASC
			{
				mbCheckedItems[FILTER_ASC] = true; // ASC
				mbCheckedItems[FILTER_DES] = false; // DESC
			}
			else if(nType == FILTER_DES)	// filter DES
			{
				mbCheckedItems[FILTER_ASC] = false;
				mbCheckedItems[FILTER_DES] = true;
			}
			
			if(mbCheckedItems[FILTER_ASC])
			    mActivity.sheetFilterCommand(mFocusedIndex, 1,mFilterListItems[FILTER_ASC]);
            else if(mbCheckedItems[FILTER_DES])
                mActivity.sheetFilterCommand(mFocusedIndex, 1, mFilterListItems[FILTER_DES]);
			
			AutofilterListAdapter adapt = (AutofilterListAdapter)mlvFilterlist.getAdapter();
			int nSelectedIndex = adapt.getSelectedItemIndex();
			if(nSelectedIndex > 0) {
				int nPosition = nSelectedIndex + 2;
			}
			
			dismiss();
		}
	};
	
	/**
	 * Row 0 sends "All" with mode 1. A row equal to the localized empty-field label sends an empty
	 * string with mode 0, and any other row sends its own text with mode 0.
	 */
	View.OnClickListener mClick_filter = new View.OnClickListener() {
        public void onClick(View view) {
            if( mActivity.getAutoFilterStartState() == 2 )
                return;
            
            int nIndex = (Integer)view.getTag();
            
            if(nIndex == 0)
                mActivity.sheetFilterCommand(mFocusedIndex, 1, "All");
            else if(mFilterLists.get(nIndex).equals(Activity.getText(mActivity, R.string.dm_empty_autofilter_field).toString()))
                mActivity.sheetFilterCommand(mFocusedIndex, 0, "");
            else
                mActivity.sheetFilterCommand(mFocusedIndex, 0, mFilterLists.get(nIndex));
            
            dismiss();
        }
    };
	
	/**
	 * onCreateView later calls setContentView with a newly inflated layout, which replaces
	 * aContentView.
	 */
	SheetAutoFilterPopupWindow(SheetEditorActivity aActivity, View aAnchor, View aContentView, int nTotalCount, int nFocusedIndex, String[] filterListitem, boolean[] bFixedItem, boolean[] bCheckedItem) {
		super(aContentView);
		mActivity = aActivity;
		mAnchor	= aAnchor;
		
		// This check runs after the super call, so a null activity fails only here.
		if( mActivity == null ) {
			throw new NullPointerException("Sheet - FunctionList popup create failed, activity is NULL");
		}
		
		mTotalCount = nTotalCount;

		mFocusedIndex = nFocusedIndex;

		mFilterListItems = filterListitem;

		mbFixedItems = bFixedItem;
		mbCheckedItems = bCheckedItem;
		
		onCreate();
		
		onCreateView();		
	}

	/**
	 * The popup of the filter button of the formula bar. With AF_START_STATE_SET_FILTER the sheet
	 * has no filter yet, so the filter is turned on first. The list is the one the engine last
	 * reported through OnSheetAutoFilterMenu; without one the popup gets no content and shows
	 * nothing.
	 */
	SheetAutoFilterPopupWindow(SheetEditorActivity aActivity, int nStartState) {
		super(aActivity);
		mActivity = aActivity;

		if( mActivity == null ) {
			throw new NullPointerException("Sheet - FunctionList popup create failed, activity is NULL");
		}

		if( nStartState == E.EV_AUTOFILTER_START_STATE.AF_START_STATE_SET_FILTER )
			mActivity.sheetFilter();

		mAnchor = mActivity.getFunctionEdit();
		mTotalCount = mActivity.m_nTotalCount;
		mFocusedIndex = mActivity.m_nFocusedIndex;
		mFilterListItems = mActivity.m_sfilter_list_item;
		mbFixedItems = mActivity.m_baFixedItem;
		mbCheckedItems = mActivity.m_baCheckedItem;

		onCreate();

		// onCreateView allocates nTotalCount-2 flags, so a count of 2 or less would give a zero or
		// negative size; in that case the popup keeps no content.
		if( mFilterListItems != null && mbCheckedItems != null && mTotalCount > 2 )
			onCreateView();
	}
	
	private void onCreate() {
		// The background drawable, together with the focusable and outside-touchable settings,
		// lets a touch outside the popup close it.
		setBackgroundDrawable(Activity.getResources(mActivity).getDrawable(R.drawable.popover_bg));
		
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
	}
	
	private void onCreateView() {
		LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(mActivity, Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.sheet_autofilter_popup, null);
        
        mlvFilterlist = (ListView) citrix.android.view.View.findViewById(contentView, R.id.sheet_autofilter_popup_list);
        
        mBtnSort = (PanelButtonImage) citrix.android.view.View.findViewById(contentView, R.id.btn_filter_sortby);
        mBtnSort.initImage(2, true, R.array.drawable_sort_by_autofilter);
        mBtnSort.showSepateLine(false, false);
        mBtnSort.addHandler(mAutoFilterHandler, 0);
        
        int nTotalCount = mTotalCount;
        int nItemCount = 0;
        
        mFilterLists = new ArrayList<String>();
        // Sized for the total minus the two sort entries, so indexes 1 and 2 are expected to hold
        // 'Ascending' and 'Descending'.
        boolean[] bChekedItem = new boolean[nTotalCount-2];
        
        // Example: mTotalCount 4, items [x, Ascending, Descending, a], flags [f,t,f,t] gives
        // mFilterLists [x,a] and bChekedItem [f,t]. The loop bound is mTotalCount, not the array
        // length.
        for(int i=0;i<nTotalCount;i++)
        {
        	if( ( i == FILTER_ASC && 0 == mFilterListItems[i].compareToIgnoreCase("Ascending") ) || 
            		( i == FILTER_DES && 0 == mFilterListItems[i].compareToIgnoreCase("Descending") ) )
            	continue;
            
            mFilterLists.add(nItemCount, mFilterListItems[i]);
            bChekedItem[nItemCount] = mbCheckedItems[i];
            nItemCount++;
        }
        
        makeDynamicFilterList(mFilterLists, bChekedItem);
        
        // Caps the rows used for the height by orientation; in portrait (1) at most 7 rows.
        int nMaxLineCount	= nItemCount;
		if( mActivity.getOrientation() == 1 && nMaxLineCount > 7 )
			nMaxLineCount	= 7;
		
		if( mActivity.getOrientation() == 2 && nMaxLineCount > 3 )
			nMaxLineCount	= 4;
		
		// Slot 0 is ascending and slot 1 is descending, mirroring the flags.
		if( mbCheckedItems[FILTER_ASC] )
			mBtnSort.setSelection(0);
		else if( mbCheckedItems[FILTER_DES] )
			mBtnSort.setSelection(1);
		else 
			mBtnSort.clearSelection();
        
        // Sizes are given in dip and converted to pixels for this screen.
        int nListItemHeight     = Utils.dipToPixel(mActivity, 42.5f); 
        int nBtnHeight          = Utils.dipToPixel(mActivity, 40.0f);
		int nWidth  = Utils.dipToPixel(mActivity, 228.0f);				
		
		setContentView(contentView);
		setWidth(nWidth);
		
		// With more rows than the cap, half a row is added. Example: if 42.5 dip is 85 px and 40
		// dip is 80 px, 10 rows in portrait give 7*85+42+80 = 717 px.
		if(mlvFilterlist.getCount() > nMaxLineCount)
            setHeight(nMaxLineCount * nListItemHeight + nListItemHeight / 2 + nBtnHeight);
        else
            setHeight(nMaxLineCount * nListItemHeight + nBtnHeight);
	}
	
	/**
	 * Pairs each string with its flag; the radio selection is the first checked position.
	 */
	private void makeDynamicFilterList(ArrayList<String> uListItems, boolean[] bChekedItem) {
        
        ArrayList<AutofilterItem> autoFilterlistItems = new ArrayList<AutofilterItem>(); 
        
        for(int i = 0; i < uListItems.size(); i++) {
        	
        	autoFilterlistItems.add( new AutofilterItem( uListItems.get(i), bChekedItem[i] ) );
        }
        
        int nSelectIndex = getSelectIndex(bChekedItem);
        
        AutofilterListAdapter autoFilterListAdapter = new AutofilterListAdapter(
        		mActivity, R.layout.sheet_autofilter_popup_list, autoFilterlistItems, nSelectIndex );
               
        mlvFilterlist.setAdapter(autoFilterListAdapter); 
    }
	
	/**
	 * Returns the first true index, or -1 when none is set, so that no row shows the selected
	 * icon.
	 */
	private int getSelectIndex(boolean[] selectedLists) {
		boolean isSelected;
        int nIndex = -1, size = selectedLists.length;
		
        for ( int i =  0; i < size; i++) {
		  isSelected = selectedLists[i];
		  if(isSelected) {
			  nIndex = i;
			  break;
		  }
		}
  
        return nIndex;
    }
	
	private void onPreShow() {}
	
	/**
     * Shows the popup below the selected filter button after a short delay,
     * or centered on the screen view when no filter button rect is found.
     */
    public void show() {
        onPreShow();
        // Dismissing first lets a popup that is already showing be placed again. update() runs at
        // once, before the delayed showAtLocation.
        dismiss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() { 
             public void run() { 
                 // The filter button rectangle is read only when the runnable fires, 50 ms after
                 // show().
                 mSelectedFilterBtnRect = mActivity.getScreenView().mGestureProc.getObjectProc().checkFilterRect();
                 if(mSelectedFilterBtnRect != null)
                 {
                     int nToolbarHeight = 0, nStatusBarHeight = 0;                    
                     // Orientation 1 adds the status bar height; both branches add the action bar
                     // height when it is visible.
                     if(mActivity.getOrientation() == 1)
                     {
                         if(mActivity.getMainActionBar().isVisible())
                             nToolbarHeight = mActivity.getMainActionBar().getHeight();
                         nStatusBarHeight = mActivity.getScreenView().mGestureProc.getObjectProc().getStatusBarHeight();
                     }
                     else
                     {
                         if(mActivity.getMainActionBar().isVisible())
                             nToolbarHeight = mActivity.getMainActionBar().getHeight();
                     }
                     int x = mSelectedFilterBtnRect.left;
                     // Example: action bar 100, status bar 50, rectangle bottom 300 gives y = 450.
                     int y = nToolbarHeight + nStatusBarHeight + mSelectedFilterBtnRect.bottom;
                     showAtLocation(mActivity.getScreenView(), Gravity.NO_GRAVITY, x, y);
                 }
                 else
                 {
                     // Falls back to the centre of the screen view when no button rectangle is
                     // reported.
                     showAtLocation(mActivity.getScreenView(), Gravity.CENTER, 0, 0);
                 }
             } 
        }, 50);     
        update();
    } 
	
	public class AutofilterItem {
		String mText;
		boolean bSelected;
		
		public AutofilterItem( String aText, boolean abSelected ) {
			mText = aText;
			bSelected = abSelected;
		}
	}
	
	private class AutofilterListAdapter extends ArrayAdapter<AutofilterItem> {
		
		private Context			mContext;
		private int				mLayoutId;
		/**
		 * One holder field is reassigned on every getView call, so it only holds the row that was
		 * bound last.
		 */
		private AutofilterHolder mHolder;
		private int				mSelectedIndex;
		
		public AutofilterListAdapter(Context context, int aResLayoutId, List<AutofilterItem> aObjList, int nSelectedIndex) {
			super(context, aResLayoutId, aObjList);
			mContext = context;
			mLayoutId = aResLayoutId;
			mSelectedIndex = nSelectedIndex;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			
			if( convertView == null ) {
				mHolder	= new AutofilterHolder();
				view	= buildHolder(mLayoutId, mHolder);
			}
			else {
				view	= convertView;
				mHolder	= (AutofilterHolder)convertView.getTag();
			}
			
			AutofilterItem Item = getItem(position);
			bindView(mHolder, Item, position);
			// The tag is set again on every call, which also covers freshly built rows.
			view.setTag(mHolder);
			
			return view;
		}
		
		private View buildHolder(int aLayoutId, AutofilterHolder aHolder) {
			LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(getContext(), Context.LAYOUT_INFLATER_SERVICE);
			View	tlb = inflater.inflate(aLayoutId, null);
			
			aHolder.mrlContainer	= (RelativeLayout)citrix.android.view.View.findViewById(tlb, R.id.sheet_autofiler_list_container);
			aHolder.mibIcon			= (ImageButton)citrix.android.view.View.findViewById(tlb, R.id.sheet_autofilter_list_checkicon);
			aHolder.mtvText			= (TextView)citrix.android.view.View.findViewById(tlb, R.id.sheet_autofilter_listitem);
			
			return tlb;
		}
		
		private void bindView(AutofilterHolder aHolder, AutofilterItem aItem, int aPosition) {
			aHolder.mtvText.setText(aItem.mText);
			// Only the initially computed index gets the selected radio; a tap closes the popup
			// rather than moving the selection.
			if( mSelectedIndex == aPosition ) {
				aHolder.mibIcon.setImageResource(R.drawable.btn_radio_selected);
			}
			else {
				aHolder.mibIcon.setImageResource(R.drawable.btn_radio_normal);
			}
			
			// The position tag feeds mClick_filter, and the holder stored under the icon's id lets
			// the touch listener reach the container.
			aHolder.mrlContainer.setTag(aPosition);
			aHolder.mibIcon.setTag(aPosition);
			aHolder.mibIcon.setTag(R.id.sheet_autofilter_list_checkicon, aHolder);
			
			aHolder.mrlContainer.setOnClickListener(mClick_filter);
			aHolder.mibIcon.setOnClickListener(mClick_filter);
			aHolder.mibIcon.setOnTouchListener(mibTouchListener);
		}
		
		/**
		 * Passes the icon's press state on to the whole row; returning false lets the click
		 * listener still fire.
		 */
		private View.OnTouchListener mibTouchListener	= new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				AutofilterHolder tag = (AutofilterHolder)view.getTag(R.id.sheet_autofilter_list_checkicon);
				
				if( tag != null ) {
					if( event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE ) {
						tag.mrlContainer.setPressed(true);
					}
					else {
						tag.mrlContainer.setPressed(false);
					}
				}
				
				return false;
			}
		};
		
		/**
		 * Returns the first checked position found at construction, or -1.
		 */
		public int getSelectedItemIndex() {
			return mSelectedIndex;
		}
	}
	
	public class AutofilterHolder {
		public RelativeLayout	mrlContainer;
		public ImageButton		mibIcon;
		public TextView			mtvText;
	}
}
