/*
 * Shows a dropdown popup with five quick function buttons above a list of names read from the
 * "function" string array. A button tap dismisses the popup and reports id 1 to 5 with aListPopup
 * false; a list tap dismisses it, marks the activity's function button selected and reports the
 * row position with aListPopup true. show() sets the height from the orientation and posts the
 * dropdown display 50 ms later.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;

public class SheetFunctionPopupWindow extends PopupWindow {
	private SheetEditorActivity						mActivity        = null;
	private View 									mAnchor          = null;
	private OnSheetFunctionPopupWindowListener		mListener        = null;
	private ImageButton 							mBtnSum          = null;
	private ImageButton 							mBtnAvg	         = null;
	private ImageButton 							mBtnCount        = null;
	private ImageButton 							mBtnMax          = null;
	private ImageButton 							mBtnMin          = null;
	
	/**
	 * aFunctionId is either a button id from 1 to 5 or a list row position; aListPopup tells the
	 * two apart.
	 */
	public interface OnSheetFunctionPopupWindowListener {
		public void onClickFunctionItem(int aFunctionId, boolean aListPopup);
	}
	
	
	/**
	 * The activity is checked before onCreate and onCreateView dereference it.
	 */
	SheetFunctionPopupWindow(SheetEditorActivity aActivity, View aAnchor) {
		super();
		
		mActivity = aActivity;
		mAnchor   = aAnchor;
				
		if (mActivity == null)	throw new NullPointerException("Sheet - FunctionList popup create failed, activity is NULL");
		
		onCreate();
		onCreateView();
	}

	/**
	 * Focusable and outside-touchable with a background drawable, so a tap outside the popup
	 * dismisses it.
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
		
		View popupView = inflater.inflate(R.layout.sheet_function_popup, null);
		Resources res = Activity.getResources(mActivity);
		
		String[] functionList = res.getStringArray(R.array.function);
		
		mBtnSum	  = (ImageButton)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_button_sum);
		mBtnAvg   = (ImageButton)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_button_avg);
		mBtnCount = (ImageButton)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_button_count);
		mBtnMax   = (ImageButton)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_button_max);
		mBtnMin   = (ImageButton)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_button_min);
		
		mBtnSum.setOnClickListener(mBtnListener);
		mBtnAvg.setOnClickListener(mBtnListener);
		mBtnCount.setOnClickListener(mBtnListener);
		mBtnMax.setOnClickListener(mBtnListener);
		mBtnMin.setOnClickListener(mBtnListener);
		
		//    함수 목록 가져오기 
	     int length = functionList.length;    
	 	 
	     // Copies the names in order, so row i of the list shows functionList[i].
	     ArrayList<String> items = new ArrayList<String>();
	     for (int i = 0; i < length; i++) {
	            items.add(i, functionList[i]);
	     }
		 
	     FunctionListAdapter adapter = new FunctionListAdapter(popupView.getContext(), items);
	     ListView functionListView = (ListView)citrix.android.view.View.findViewById(popupView, R.id.sheet_function_popup_list);
		 functionListView.setAdapter(adapter);
		 functionListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> parent 	, View v, int position, long id) {
				 dismiss();
				 mActivity.getFunctionBtn().setSelected(true);
				if (mListener != null) {
					mListener.onClickFunctionItem(position, true);
				}
			}
			});				 
		 
		setContentView(popupView);
	}
	
	/**
	 * Height is 291.33 dp in landscape and 424 dp otherwise, converted to pixels by
	 * Utils.dipToPixel.
	 */
	private void onPreShow() {
		setHeight(mActivity.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ?
				Utils.dipToPixel(mActivity, 291.33f) : Utils.dipToPixel(mActivity, 424.0f));
	}
	
	public void show() {
		onPreShow();
		// The Handler posts to the calling thread's looper, so the popup appears 50 ms later;
		// update() below runs right away, before the posted runnable.
		new Handler().postDelayed( new Runnable() {
			@Override
			public void run() {
				showAsDropDown(mAnchor, 0, 0);
			}
		}, 50);
		
		update();
	}
	
	public void setOnFunctionPopupWindowListener(OnSheetFunctionPopupWindowListener aListener) {
		mListener = aListener;
	}
	
	//////////////////////////////////////////////////////////////////////////
	//									Listener								//
	//////////////////////////////////////////////////////////////////////////
	View.OnClickListener mBtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Maps sum, avg, count, max and min to 1 through 5; any other view leaves -1, which
			// still dismisses the popup but reports nothing, since only ids above 0 are passed.
			int id = -1;
			
			int viewID = v.getId();			
			if ( viewID == R.id.sheet_function_button_sum ) {
			    id = 1;	  
			    } else if( viewID == R.id.sheet_function_button_avg ) {
			    id = 2;
			    } else if( viewID == R.id.sheet_function_button_count ) {
			    id = 3;
			    } else if( viewID == R.id.sheet_function_button_max ) {
			    id = 4;
			    } else if( viewID == R.id.sheet_function_button_min ) {
			    id = 5;
			}
			
			dismiss();
			
			if (mListener != null) {
				if (id > 0) {
					mListener.onClickFunctionItem(id, false);
				}
			}			
		}	
	};

	//////////////////////////////////////////////////////////////////////////
	//									inner class								//
	//////////////////////////////////////////////////////////////////////////
	private class FunctionListAdapter extends BaseAdapter { 

		/**
		 * m_tvItem is one shared field overwritten on every getView call, not a per-row holder.
		 */
		private ArrayList<String> m_oListItem = new ArrayList<String>(); 
			private LayoutInflater m_oInflater; 
			TextView 			   m_tvItem   = null;
			
			public FunctionListAdapter(Context context, ArrayList<String> listItem) {
				m_oInflater = LayoutInflater.from(context); 
				m_oListItem = listItem; 
			}

			@Override
			public int getCount() {
				return m_oListItem.size(); 
			}

			@Override
			public Object getItem(int position) {
				// Returns null when the list is empty instead of calling get on it.
				return m_oListItem.size() == 0 ? null : m_oListItem.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position; 
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled rows are reused, but the text view is looked up again on each call and
				// gets a 5 px bottom padding.
				if (convertView == null) {
					convertView = m_oInflater.inflate(R.layout.sheet_list_popup, null); 
				}
				
				m_tvItem = (TextView)citrix.android.view.View.findViewById(convertView, R.id.tv_sheet_list_popup);
				m_tvItem.setText((String) getItem(position)); 
				m_tvItem.setPadding(0, 0, 0, 5);
				
				return convertView; 
			}
			
	
	}

}
