/*
 * Shows a dropdown popup that lists spreadsheet functions for one category chosen by the sort
 * type, taken from string-array resources or, for type 1, from
 * RecentFunctionDBManager.readRecentFunctions(). Each function is a TreeMap with "title",
 * "definition" and "detail" keys; a group row shows title and definition, and its single child row
 * shows the detail. Typing in the edit box refills the shared matches list by prefix and swaps the
 * list view to the adapter that wraps it. Tapping a group writes it to the recent-function table
 * unless IsDuplication reports it, hides the keyboard, dismisses the popup and hands a "=TITLE()"
 * formula to the listener.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ListImgRightButton;

import java.util.ArrayList;
import java.util.TreeMap;

public class SheetFunctionListPopupWindow extends PopupWindow implements SheetEnum.SHEET_FUNCTION_LIST {
	private SheetEditorActivity 	mActivity      					= null;
	private View 					mAnchor        					= null;
	private OnSheetFunctionListPopupWindowListener	mListener      	= null;
	private ExpandableListView 		listView 						= null;
	private EditText 				mEt_funtion 					= null;
	private TextView 				mTxtView 						= null;
	/**
	 * adapter1 wraps the unfiltered rows (recent_list for type 1, list otherwise) and is shown
	 * first; adapter2 wraps matches and is shown from the first text change on.
	 */
	private FuncExpandableListAdapter 	adapter1						   	= null;
	private FuncExpandableListAdapter 	adapter2 						  	= null;
	
	/**
	 * Receives the formula text built from the tapped function row.
	 */
	public interface OnSheetFunctionListPopupWindowListener {
		public void onClickFunctionListItem(String aDef);
	}
	
	/**
	 * Set once by the constructor: 1 selects recent functions, 0 and 2 to 10 select a resource
	 * category in onMakeSelectedList.
	 */
	private int m_nSortType = -1;
	
	/**
	 * Parallel arrays: entry i of each becomes entry i of list, so getMatches can use an index
	 * into upList to fetch the same index from list.
	 */
	private String upList[] = null;
	private String downList[] = null;
	private String detailList[] = null;
	/**
	 * list holds every entry of the category, matches holds what the filter currently shows, and
	 * recent_list holds the rows read for type 1.
	 */
	private ArrayList<TreeMap<String, String >> list = new ArrayList<TreeMap<String, String >>();
	private ArrayList<TreeMap<String, String >> matches = new ArrayList<TreeMap<String, String >>();
	private ArrayList<TreeMap<String, String >> recent_list = new ArrayList<TreeMap<String, String >>();
	
	private RecentFunctionDBManager mRecentFunctionManager = null;

	/**
	 * The activity is checked before onCreate and onCreateView run, since both read resources and
	 * services through it.
	 */
	SheetFunctionListPopupWindow (SheetEditorActivity aActivity, View aAnchor, int aSortType) {
		super();
		
		mActivity = aActivity;
		mAnchor   = aAnchor;
		m_nSortType = aSortType;
		
		if (mActivity == null)	throw new NullPointerException("Sheet - FunctionList popup create failed, activity is NULL");
		
		onCreate();
		onCreateView();
	}

	/**
	 * Focusable lets the edit box inside the popup take keyboard input; with a background drawable
	 * set, outside touches dismiss the popup.
	 */
	private void onCreate() {
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
		Resources res = Activity.getResources(mActivity);
		setBackgroundDrawable(res.getDrawable(R.drawable.popover_bg));
		
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
	}
	
	private void onCreateView() {
		Object service = Activity.getSystemService(mActivity, Context.LAYOUT_INFLATER_SERVICE );
		LayoutInflater inflater = (LayoutInflater)service;
		// main popup layout inflate
		View view = inflater.inflate(R.layout.sheet_selected_function_list, null);			
		listView = (ExpandableListView)citrix.android.view.View.findViewById(view, R.id.ListFunction);
		mEt_funtion = (EditText) citrix.android.view.View.findViewById(view, R.id.EditFunction);
		mTxtView = (TextView)citrix.android.view.View.findViewById(view, R.id.TextNoItem);
		
	    list.clear();
	    matches.clear();
	    recent_list.clear();
		
		mEt_funtion.setOnTouchListener( mEtFuncTouchListener );		
		mEt_funtion.setOnFocusChangeListener( mEtFuncFocusChangeListener );
				
	    if( adapter1 != null)	adapter1.notifyDataSetChanged();			
		if( adapter2 != null )	adapter2.notifyDataSetChanged();		
		
		// Every edit re-filters the list, so the shown rows always follow the current text.
		mEt_funtion.addTextChangedListener( new TextWatcher() {
			
			// getMatches clears and refills the same matches object and returns it, so the
			// assignment keeps adapter2 pointing at current rows; setAdapter then rebuilds the
			// list view from them.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//입력된 문자열로 시작하는 함수 목록 조회
				matches = getMatches(s.toString());			
				// ListView에 조회 결과를 보여줌		
				listView.setAdapter(adapter2);	
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});

		// recentdb 생성
		mRecentFunctionManager = new RecentFunctionDBManager( mActivity );
		
		// Must run before the adapters are built: for type 1 it replaces recent_list and matches
		// with new lists, and each adapter keeps the list object it was given.
		onMakeSelectedList();		
		if( m_nSortType == 1 )
		{
			adapter1 = new FuncExpandableListAdapter( mActivity, recent_list );
		}
		else
		{
			adapter1 = new FuncExpandableListAdapter( mActivity, list );
		}
		// adapter2 stays in step with filtering because getMatches only empties and refills this
		// object, never replaces it.
		adapter2 = new FuncExpandableListAdapter( mActivity, matches );		
		
		// The group arrow is removed; the right button's open or close drawable shows the expanded
		// state instead.
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter1);
		// Reads the tapped row from matches, which onMakeSelectedList fills with the same rows as
		// the initial list and which later holds the filter results.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			@Override
			public boolean onGroupClick(ExpandableListView parent,View v, int groupPosition, long id) {
				String strLabel = matches.get(groupPosition).get("title");
				String strDefine = matches.get(groupPosition).get("definition");
				String strdetail = matches.get(groupPosition).get("detail");				
				
				if (mRecentFunctionManager.IsDuplication(matches.get(groupPosition)) == false) 
				{
					mRecentFunctionManager.writeRecentFunctionTable(strLabel, strDefine, strdetail);
				}
				// The keyboard is hidden through the edit box's window token before dismiss()
				// removes the popup.
				EvUtil.hideIme(mEt_funtion.getContext(), mEt_funtion.getWindowToken());
				dismiss();
				// The formula is the title wrapped as a call, for example title "SUM" gives
				// "=SUM()".
				String param;				
				if (isNoParaFunction(strDefine)) {
					param = "=" + strLabel + "()";
				} else {
					param = "=" + strLabel + "()";
				}			
				if (mListener != null) {
					mListener.onClickFunctionListItem(param);
				}
				return true;
			}  	
		});
		// Keeps at most one detail open: expanding group 2 of five collapses groups 0, 1, 3 and 4.
		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
			@Override
			public void onGroupExpand(int groupPosition){ 
				int groupCount = listView.getExpandableListAdapter().getGroupCount();
				for (int i=0; i<groupCount;i++) {
			        if (i != groupPosition) {
			        	listView.collapseGroup(i);
			        }
				}
			}
		});
		
		setContentView(view);
	}
	
	private void onPreShow() {
	}
	
	/**
	 * Drops the popup below the anchor view, then applies any pending window changes.
	 */
	public void show() {
		onPreShow();		
		showAsDropDown(mAnchor);
		update();
	}
	
	public void setOnFunctionListPopupWindowListener(OnSheetFunctionListPopupWindowListener aListener) {
		mListener = aListener;
	}

	/**
	 * Looks at the character right after the first '(': "PI()" gives true, "SUM(number1,...)"
	 * gives false.
	 */
	private boolean isNoParaFunction(String a_strDef) {

		int i = a_strDef.indexOf('(');
		return (a_strDef.charAt(i + 1) == ')');
	}
	
	private class ChildHolder {
	      TextView TextFunctionDetail;		
	}
	
	/**
	 * Caches a group row's views; groupPosition and isExpanded are refreshed on each bind so the
	 * right button's click handler can read them from its tag.
	 */
	private class GroupHolder {
	      TextView 	TextFunctionTitle;
	      TextView 	TextFunctionDef;
	      ListImgRightButton RightBtn;
	      int groupPosition;
	      boolean isExpanded;	      
	}
	   
	/**
	 * Each group is one function map; its only child shows the same map's "detail" text, so
	 * getChild returns the whole map.
	 */
	public class FuncExpandableListAdapter extends BaseExpandableListAdapter {		 
		LayoutInflater inflater;
		ArrayList<TreeMap<String, String >> arSrc;
		Drawable openDrawable, closeDrawable;

		public FuncExpandableListAdapter(Context acontext, ArrayList<TreeMap<String, String >> arSrc ) {
			inflater = ((android.app.Activity)acontext).getLayoutInflater();
			this.arSrc = arSrc;
			Resources res = citrix.android.content.Context.getResources(acontext);
			openDrawable = res.getDrawable(R.drawable.sheet_function_detail_open);
			closeDrawable = res.getDrawable(R.drawable.sheet_function_detail_close);
		}
		
		public Object getChild(int groupPosition, int childPosition) {
			return arSrc.get(groupPosition);
		}
		
		public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
		}
		
		public int getChildrenCount(int groupPosition) {
				return 1;
		}
		
		/**
		 * Reuses a recycled row's ChildHolder from its tag and only resets the detail text.
		 */
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildHolder cHolder = null;
			
			if (convertView == null)	{
				convertView = inflater.inflate(R.layout.sheet_function_itemdetail, parent, false);		
				cHolder = new ChildHolder();				
				cHolder.TextFunctionDetail = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionDetail);		
				
				convertView.setTag(cHolder);
			}
			else	{
				cHolder = (ChildHolder) convertView.getTag(); 
			}
			cHolder.TextFunctionDetail.setText(arSrc.get(groupPosition).get("detail"));			
			return convertView;
		}
		
		public Object getGroup(int groupPosition) {
			return arSrc.get(groupPosition);
		}
		
		public int getGroupCount() {
			return arSrc.size();
		}
		
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		
		/**
		 * Binds title and definition, picks the open or close drawable from isExpanded, and tags
		 * the right button with the holder.
		 */
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			GroupHolder gHolder = null; 
			
			// 아이템을 추출해 낸다.
			if (convertView == null)	{
				convertView = inflater.inflate(R.layout.sheet_function_item, parent, false);		
				gHolder = new GroupHolder();			
				
				gHolder.TextFunctionTitle = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionTitle);
				gHolder.TextFunctionDef = (TextView) citrix.android.view.View.findViewById(convertView, R.id.TextFunctionDef);	
				gHolder.RightBtn = (ListImgRightButton)citrix.android.view.View.findViewById(convertView, R.id.icon_DetailFunction);
				gHolder.RightBtn.setOnClickListener( onclick_rightbtn );
				
				convertView.setTag(gHolder);
			}
			else	{
				gHolder = (GroupHolder) convertView.getTag();
			}
			
			gHolder.TextFunctionTitle.setText(arSrc.get(groupPosition).get("title"));
			gHolder.TextFunctionDef.setText(arSrc.get(groupPosition).get("definition"));
			
		   if (isExpanded) {
		   	gHolder.RightBtn.setBackgroundDrawable(openDrawable);
		   } else {
		   	gHolder.RightBtn.setBackgroundDrawable(closeDrawable);
		   }		   		  

		   // Put the group position in the tag of the toggle button view
		   gHolder.groupPosition = groupPosition;
		   gHolder.isExpanded = isExpanded;
		   gHolder.RightBtn.setTag(gHolder);		   
		   // Clearing clickable and focusable on the button keeps it from taking focus from the
		   // list row, so row taps still reach the group click listener.
		   gHolder.RightBtn.setClickable(false);
		   gHolder.RightBtn.setFocusable(false);		   
		   
			return convertView;
		}
		
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
		public boolean hasStableIds() {
			return true;
		}
	}
	
	/**
	 * Prefix match after lowercasing both sides: key "su" matches "SUM" and "SUMIF" but not
	 * "DSUM". An empty key matches every row, because indexOf("") is 0.
	 */
	public ArrayList<TreeMap<String, String>> getMatches(String strKey)
	{
		boolean bMatched = false;
		matches.clear();
		
		if( m_nSortType == 1 )
		{
			for (int i = 0; i < recent_list.size(); i++) {
				String title = recent_list.get(i).get("title");
				
				if ((title.toLowerCase().indexOf(strKey.toLowerCase()) == 0)|| (title.indexOf(strKey) == 0)) {
					matches.add(recent_list.get(i));
					bMatched = true;
				}
			}
		}
		else
		{
			// For resource categories, index j lines up with list because onMakeSelectedList built
			// list in upList order.
			for (int j = 0; j < upList.length; j++) {
				if ((upList[j].toLowerCase().indexOf(strKey.toLowerCase()) == 0)|| (upList[j].indexOf(strKey) == 0)) {
					matches.add(list.get(j));
					bMatched = true;
				}
			}
		}

		// The "no item" text shows only when nothing matched.
		if (bMatched)	mTxtView.setVisibility(View.GONE);
		else			mTxtView.setVisibility(View.VISIBLE);
		return matches;
	}
	
	/**
	 * Loads the rows for the sort type: types 0 and 2 to 10 read three parallel string arrays,
	 * type 1 reads the recent functions twice into separate lists.
	 */
	private void onMakeSelectedList() {

		Resources res = Activity.getResources(mActivity);
	
		if (list != null) {
			list.clear();
		}
		if (matches != null) {
			matches.clear();
		}
	
		switch (m_nSortType) {
		case 0:
			upList = res.getStringArray(R.array.all);
			downList = res.getStringArray(R.array.sub_all);
			detailList = res.getStringArray(R.array.detail_all);
			break;

		case 1:
			recent_list = mRecentFunctionManager.readRecentFunctions();
			matches = mRecentFunctionManager.readRecentFunctions();
			break;

		case 2:
			upList = res.getStringArray(R.array.finantial);
			downList = res.getStringArray(R.array.sub_finantial);
			detailList = res.getStringArray(R.array.detail_finantial);
			break;

		case 3:
			upList = res.getStringArray(R.array.math);
			downList = res.getStringArray(R.array.sub_math);
			detailList = res.getStringArray(R.array.detail_math);
			break;

		case 4:
			upList = res.getStringArray(R.array.date_time);
			downList = res.getStringArray(R.array.sub_date_time);
			detailList = res.getStringArray(R.array.detail_date_time);
			break;

		case 5:
			upList = res.getStringArray(R.array.statistical);
			downList = res.getStringArray(R.array.sub_statistical);
			detailList = res.getStringArray(R.array.detail_statistical);
			break;

		case 6:
			upList = res.getStringArray(R.array.lookup);
			downList = res.getStringArray(R.array.sub_lookup);
			detailList = res.getStringArray(R.array.detail_lookup);
			break;

		case 7:
			upList = res.getStringArray(R.array.database);
			downList = res.getStringArray(R.array.sub_database);
			detailList = res.getStringArray(R.array.detail_database);
			break;

		case 8:
			upList = res.getStringArray(R.array.text);
			downList = res.getStringArray(R.array.sub_text);
			detailList = res.getStringArray(R.array.detail_text);
			break;

		case 9:
			upList = res.getStringArray(R.array.logical);
			downList = res.getStringArray(R.array.sub_logical);
			detailList = res.getStringArray(R.array.detail_logical);
			break;

		case 10:
			upList = res.getStringArray(R.array.info);
			downList = res.getStringArray(R.array.sub_info);
			detailList = res.getStringArray(R.array.detail_info);
			break;
		}
	
		// Builds one map per title and adds the same map object to both list and matches; downList
		// and detailList must be at least as long as upList.
		if (m_nSortType != 1) {
			int j = upList.length;
			for (int i = 0; i < j; i++) {
				TreeMap<String, String> curMap = new TreeMap<String, String>();
				curMap.put("title", upList[i]);
				curMap.put("definition", downList[i]);
				curMap.put("detail", detailList[i]);
	
				list.add(curMap);
				matches.add(curMap);	
			}
		} else {
			// For recent functions, the "no item" text shows when nothing has been stored yet.
			if( recent_list.isEmpty() || matches.isEmpty() )	{
				mTxtView.setVisibility(View.VISIBLE);
			}
			else	{
				mTxtView.setVisibility(View.GONE);	
			}
		}
	}

	public EditText getFunctionListEditText()
	{
		return mEt_funtion;
	}
	
	/**
	 * Shows the keyboard, takes focus and moves the cursor to the character index under the touch;
	 * returning true consumes the event, so the EditText's own touch handling does not run.
	 */
	android.view.View.OnTouchListener mEtFuncTouchListener = 	new android.view.View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			EvUtil.showIme(mEt_funtion);
			v.requestFocus();
			EditText et = (EditText) v;
			int i = EvUtil.getTextIndex(et, event, mActivity);
			et.setSelection(i);
			return true;
	}};	
	
	/**
	 * Also shows the keyboard when focus arrives by means other than a touch.
	 */
	View.OnFocusChangeListener mEtFuncFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				EvUtil.showIme(mEt_funtion);
			}
		}
	};
	
	//////////////////////////////////////////////////////////////////////////
	//				우측 버튼 등록 Click 이벤트 처리							//
	//////////////////////////////////////////////////////////////////////////
	View.OnClickListener onclick_rightbtn = new View.OnClickListener ()	{
		@Override
		public void onClick(View v) {
			// Reads the holder that getGroupView stored in the button's tag and toggles that
			// group: collapses it if expanded, otherwise expands it.
			int id = v.getId();	        
 			  
	        if (id == R.id.icon_DetailFunction)
				{	
			GroupHolder holder = (GroupHolder) v.getTag();
			
			// use the parent (group) position & expanded info to run expand or collapse
			int groupPosition = holder.groupPosition;
			boolean isExpanded = holder.isExpanded;
			
			if (isExpanded) {
				listView.collapseGroup(groupPosition);				
			} else {
				listView.expandGroup(groupPosition);					
			}
				}			
		}
		};
}
