/*
 * Shows a conditional format picker for a sheet. It has three icon grids and an icon list, each
 * tagged with a type constant, plus a delete button and a title bar button. Grid and list taps
 * reach mEventHandler as a Message whose what is the type and arg1 the position. The handler
 * stores the type and index, then either finishes at once with them as the result or first opens
 * CommonNumberInputActivity when the pick needs a number. That number comes back through
 * ctx_onActivityResult, which returns type, index and value together. The starting selection comes
 * from the launching intent, and a close broadcast with a matching INTCMD finishes the activity.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputActivity;
import com.privenex.polarisoffice5.panel.kit.PanelList;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;
import java.util.List;

public class SheetCFActivity extends PLActivity implements EvBaseE.EV_ACTIONBAR_EVENT
{
	/** 선택된 타입에 대한 Enumeration
	 * 	<p> - Cell Highlight, Parent/Child Rule, Hue, Icon, Delete	</p>
	 */
	public static final int TYPE_NONE = -1;
	
	/**
	 * The type codes serve as Message.what values from the grids and icon list and as the key_type
	 * result; TYPE_CLEAR is set only by the delete button.
	 */
	public static final int TYPE_CELL_HIGHLIGHT = 0;
	public static final int TYPE_PARENT_CHILD_RULE = 1;
	public static final int TYPE_HUE = 2;
	public static final int TYPE_ICON = 3;
	public static final int TYPE_CLEAR = 4;
	
	// UI data
	private ActionTitleBar mActionTitleBar = null;
	private LinearLayout mllViewContainer = null;
	
	private GridView mGvCellHighlight = null;
	private GridView mGvParentChildRule = null;
	private GridView mGvHue = null;
	private PanelList mIconList = null;
	private Button mbtnDelete = null;
	
	// 선택된 값들
	private int mSelectedType = TYPE_NONE;			// 어떤 type(항목)이 선택 되었는지
	private int mSelectedIndex = -1;				// 해당 타입(항목)의 항목이 선택 되었으면, 해당 항목(-1값일경우, 타입만 선택 되었음을 의미함))
	private boolean mbNeedInputValue = false;		// 선택된 항목의 standard value가 필요한지 flag
	private float mStandardInputValue = -1;			// 필요한 경우, 입력된 값
	
	/**
	 * INTCMD taken from the launching intent; it is passed on to the number input activity and
	 * compared with close broadcasts, and stays -1 when the intent has none.
	 */
	protected int mInternalCmdType = 0 ;
			
    @SuppressWarnings("deprecation")
	@Override
    protected void ctx_onCreate(Bundle savedInstanceState)
    {
        super.ctx_onCreate(savedInstanceState);
        
        if( CMModelDefine.B.HIDE_INDICATOR_BAR() )
        {
        	Utils.fullScreenActivity( this );
        }
        
        setContentView(R.layout.sheet_conditional_format);
        
        this.mInternalCmdType	=	this.getIntent().getIntExtra( "INTCMD", -1);
        
        /* Add CloseActionReceiver */
		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		// The receiver is removed in ctx_onDestroy.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
        
        // Order matters: the views must be found before the icon list and grids are set up, and
        // setLayout must attach the adapters before updateUI below reads them back.
        findViews();
        createActionBar();
        createIconList();
        createSeparateView();
        setLayout();
        
        // Preselect what the caller passed; a missing key_type stays TYPE_NONE.
        mSelectedType = this.getIntent().getIntExtra( "key_type", -1 );
        mSelectedIndex = this.getIntent().getIntExtra( "key_index", -1 );
        // The default is -1, no value (as the editor leaves key_value out). setIntentValue casts
        // this to int, so a passed 12.7 is shown as "12", and a missing value as an empty field.
        mStandardInputValue = this.getIntent().getFloatExtra( "key_value", -1 );
        
        // Only a full type and index pair is shown; a type with index -1 leaves every grid
        // unselected.
        if( mSelectedType != -1 && mSelectedIndex > -1 )
        	updateUI( mSelectedType, mSelectedIndex );
    }

	private void findViews()
	{
		mllViewContainer = (LinearLayout) findViewById(R.id.conditional_format_view);
		
		// 각 아이템 View 들 find
		mGvCellHighlight = (GridView) findViewById(R.id.grid_conditional_cell_highlight);
		mGvParentChildRule = (GridView) findViewById(R.id.grid_conditional_parent_child_rule);
		mGvHue = (GridView) findViewById(R.id.grid_conditional_hue);
		mIconList = (PanelList) findViewById(R.id.conditional_icon_list);
		mbtnDelete = (Button) findViewById(R.id.button_del);
	}
    
	private void createActionBar() 
	{
		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 0, 100 );
		mActionTitleBar.setTitle( R.string.dm_conditional_format );
		mActionTitleBar.setButtonText( R.string.dm_done );
		
		mActionTitleBar.show();
	}
	
	private void createIconList()
	{
		mIconList.initializeLayerImageArrayLineType(R.layout.sheet_cf_list_icon, 3);
		// Registered under TYPE_ICON, the value mEventHandler checks before shifting the position
		// down by one.
		mIconList.addHandler(mEventHandler, TYPE_ICON);
	}
	
	private void createSeparateView()
	{
		ArrayList<View> separateList = new ArrayList<View>();
		separateList.add(findViewById(R.id.separate_line_01));
		separateList.add(findViewById(R.id.separate_line_02));
		separateList.add(findViewById(R.id.separate_line_03));
		separateList.add(findViewById(R.id.separate_line_04));
		Utils.setSeparateLine(this, separateList);
	}

	private void setLayout()
    {
		// 1. Cell Highlight ListView 설정
		ArrayList<CFConditionItem> items = createConditionalItemList( TYPE_CELL_HIGHLIGHT );
		// createConditionalItemList returns null when a resource array can't be read, so the
		// activity stops here instead of building an empty grid.
		if( items == null )
			throw new NullPointerException("cell highlight list is NULL");
		
		// Each adapter carries its own type and the shared handler, so a tap on one of its cells
		// posts that type with the tapped position.
		CFGridAdapter adapter = new CFGridAdapter(this, R.layout.conditional_item, items, TYPE_CELL_HIGHLIGHT, mEventHandler);
		mGvCellHighlight.setAdapter(adapter);
		
		// 2. Parent Child Rule ListView 설정
		ArrayList<CFConditionItem> items2 = createConditionalItemList( TYPE_PARENT_CHILD_RULE );
		if( items2 == null )
			throw new NullPointerException("parent child rule list is NULL");
		
		CFGridAdapter adapter2 = new CFGridAdapter(this, R.layout.conditional_item, items2, TYPE_PARENT_CHILD_RULE, mEventHandler);
		mGvParentChildRule.setAdapter(adapter2);
		
		// 3. Hue ListView 설정
		ArrayList<CFConditionItem> items3 = createConditionalItemList( TYPE_HUE );
		if( items3 == null )
			throw new NullPointerException("hue list is NULL");
		
		CFGridAdapter adapter3 = new CFGridAdapter(this, R.layout.conditional_item, items3, TYPE_HUE, mEventHandler);
		mGvHue.setAdapter(adapter3);
		
		// 삭제
		mbtnDelete.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				deleteButtonClick();
			}
		});
    }
	
	/**
	 * Builds one grid's items by pairing each text in the type's string array with the drawable id
	 * at the same index of its image array; the text array sets the count. Returns null for a type
	 * without arrays, such as TYPE_ICON, or when reading the arrays throws.
	 */
	private ArrayList<CFConditionItem> createConditionalItemList( int aListType )
	{   
	    String[] strList = null;
	    TypedArray imgIds = null;
	    ArrayList<CFConditionItem> items = null;
	    Resources res = Activity.getResources(this);
	    
	    try
	    {
		    switch( aListType )
		    {
		    case TYPE_CELL_HIGHLIGHT:
			    imgIds = res.obtainTypedArray(R.array.conditional_cell_highlight_image_list);
			    strList = res.getStringArray(R.array.conditional_cell_highlight_text_list);
		    	break;
		    	
		    case TYPE_PARENT_CHILD_RULE:
			    imgIds = res.obtainTypedArray(R.array.conditional_parent_child_rule_image_list);
			    strList = res.getStringArray(R.array.conditional_parent_child_rule_text_list);
			    break;
			    
		    case TYPE_HUE:
			    imgIds = res.obtainTypedArray(R.array.conditional_hue_image_list);
			    strList = res.getStringArray(R.array.conditional_hue_text_list);
			    break;
			    
		    default:
		    	return items;
		    }
	    }
	    catch ( Exception e )
	    {
	    	// The typed array may already be obtained when the string lookup fails, so it is
	    	// recycled before returning.
	    	if( imgIds != null )
	    		imgIds.recycle();
	    	return items;
	    }

	    items = new ArrayList<CFConditionItem>();
	    
		for ( int i = 0; i < strList.length; i++ )
		{
			// getResourceId yields 0 when the entry at that index is not a resource.
			CFConditionItem item = new CFConditionItem(strList[i], imgIds.getResourceId(i, 0));
		    items.add(item);
		}

	    // The TypedArray has to be recycled after use; the items keep only the copied ids.
	    imgIds.recycle();
		
		return items;
	}
	
	/**
	 * Fills the extras for CommonNumberInputActivity: a title and description string id chosen by
	 * type and index, and a starting value. Combinations without strings throw; both callers reach
	 * here only after checkNeedInputStandardValue, which accepts the same five combinations.
	 */
	private void setIntentValue( Intent intent, int aSelectedType, int aSelectedIndex )
	{
		int nTitleId = -1;
		int nDescId = -1;
		
		if( aSelectedType == TYPE_CELL_HIGHLIGHT )
		{
			switch ( aSelectedIndex )
			{
			case 0: // Greater Than
				nTitleId = R.string.dm_conditional_format_greater_than_title;
				nDescId = R.string.dm_conditional_format_greater_than_description;
				break;
			case 1: // Less Than
				nTitleId = R.string.dm_conditional_format_less_than_title;
				nDescId = R.string.dm_conditional_format_less_than_description;
				break;
			case 2: // Equal
				nTitleId = R.string.dm_conditional_format_equal_title;
				nDescId = R.string.dm_conditional_format_equal_description;
				break;
			default:
				break;
			}
		}
		else if( aSelectedType == TYPE_PARENT_CHILD_RULE )
		{
			switch ( aSelectedIndex )
			{
			case 0: // Top 10
				nTitleId = R.string.dm_conditional_format_top_10_title;
				nDescId = R.string.dm_conditional_format_top_10_description;
				break;
			// Index 1 of this grid needs no number, so it has no case.
			case 2: // Bottom 10
				nTitleId = R.string.dm_conditional_format_bottom_10_title;
				nDescId = R.string.dm_conditional_format_bottom_10_description;
				break;
				
			// 나머지는 처리할 것이 없어서 case 만들지 않음
			default:
				break;
			}
		}
		
		if( nTitleId == -1 || nDescId == -1 )
			throw new IllegalArgumentException("No neeed input Activity, type : " + aSelectedType + " , index : " + aSelectedIndex );
		
		intent.putExtra( "key_filed_type", 35 );
		intent.putExtra( "key_title_text", nTitleId );
		intent.putExtra( "key_description_text", nDescId );
		
		// 기본값 설정
		if (aSelectedType == TYPE_CELL_HIGHLIGHT)
		{
			// Cell highlight rules start from the value the caller passed in.
			intent.putExtra( "key_filed_get_value", mStandardInputValue == -1 ? "" : "" + (int) mStandardInputValue );
		}
		else if( aSelectedType == TYPE_PARENT_CHILD_RULE )
		{
			// Top and bottom rules always start at 10, whatever value was passed.
			intent.putExtra( "key_filed_get_value", "10" );
		}
	}
	
	/**
	 * Marks one item as selected. Every grid and the icon list are cleared first, then only the
	 * grid or list for nType is updated; TYPE_CLEAR and unknown types leave everything cleared.
	 */
	private void updateUI( int nType, int nSelected )
	{
		clearSelections();
		
		CFGridAdapter adapter;
		
		switch( nType )
		{
		case TYPE_CELL_HIGHLIGHT:
		case TYPE_PARENT_CHILD_RULE:
		case TYPE_HUE:
			
			if( nType == TYPE_CELL_HIGHLIGHT )
				adapter = (CFGridAdapter) mGvCellHighlight.getAdapter();
			else if( nType == TYPE_PARENT_CHILD_RULE )
				adapter = (CFGridAdapter) mGvParentChildRule.getAdapter();
			else
				adapter = (CFGridAdapter) mGvHue.getAdapter();
			
			adapter.setSelectedIcon( nSelected );
			// setSelectedIcon only stores the index; notifyDataSetChanged makes the grid rebind
			// its cells so the selected state is redrawn.
			adapter.notifyDataSetChanged();
			break;
		case TYPE_ICON:
			mIconList.setSelection( nSelected );
			break;
		case TYPE_CLEAR:
			break;
		default:
			break;
		}
	}
	
	/**
	 * Relies on setLayout having attached all three adapters before it runs.
	 */
	private void clearSelections()
	{
		// 그리드뷰, 선택 클리어
		CFGridAdapter adapter = (CFGridAdapter) mGvCellHighlight.getAdapter();
		adapter.setSelectedIcon( -1 );
		adapter.notifyDataSetChanged();
		
		CFGridAdapter adapter2 = (CFGridAdapter) mGvParentChildRule.getAdapter();
		adapter2.setSelectedIcon( -1 );
		adapter2.notifyDataSetChanged();
		
		CFGridAdapter adapter3 = (CFGridAdapter) mGvHue.getAdapter();
		adapter3.setSelectedIcon( -1 );
		adapter3.notifyDataSetChanged();
		
		mIconList.clearSelection();
	}
	
	/**
	 * Created with the activity, so it runs on the main thread for every grid and icon list tap.
	 * Each tap ends the picker, either directly or through the number input.
	 */
	Handler mEventHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			int nSelected = msg.arg1;
			
			// 0 base index 맞춤
			switch( msg.what )
			{
			case TYPE_CELL_HIGHLIGHT:
			case TYPE_PARENT_CHILD_RULE:
			case TYPE_HUE:
				break;
			case TYPE_ICON:
				// Only icon positions are shifted, so arg1 3 is stored as index 2; grid positions
				// are kept as sent.
				nSelected--;
				break;
				
			default:
				break;
			}
			
			// Stored before the check so ctx_onActivityResult can return this pick once the number
			// comes back.
			mSelectedType = msg.what;
			mSelectedIndex = nSelected;
			
			// Activity를 종료하기 전 standard value를 필요로 하는 타입인지 체크한다. 필요하면 입력 UI activity 호출
			if( checkNeedInputStandardValue( mSelectedType, mSelectedIndex ) )
			{
				// Standard value 입력 UI 필요하면 Activity 호출 후, 값 넘겨 받음
				mbNeedInputValue = true;

				Intent intent = new Intent( SheetCFActivity.this, CommonNumberInputActivity.class );
				setIntentValue( intent, mSelectedType, mSelectedIndex );
				intent.putExtra( "INTCMD", mInternalCmdType );
		    	// Request code 0 is not checked on return; any RESULT_OK finishes with the stored
		    	// pick.
		    	startActivityForResult( intent, 0 );
			}
			else
			{
				mbNeedInputValue = false;
				// Hue and icon picks, and grid indexes that need no number, return at once without
				// a value.
				finishActivity();
			}
		}
	};
	
	/**
	 * Delete returns TYPE_CLEAR with index -1, a pair that never needs a number.
	 */
	private void deleteButtonClick()
	{
		mSelectedType = TYPE_CLEAR;
		mSelectedIndex = -1;
		
		actionTitleBarButtonClick();
	}

	/**
	 * Finishes with the current pick, or opens the number input first when the pick needs one;
	 * with nothing picked it returns TYPE_NONE and index -1.
	 */
	public void actionTitleBarButtonClick()
	{
		// Activity를 종료하기 전 standard value를 필요로 하는 타입인지 체크한다. 필요하면 입력 UI activity 호출
		if( checkNeedInputStandardValue( mSelectedType, mSelectedIndex ) )
		{
			// Standard value 입력 UI 필요하면 Activity 호출 후, 값 넘겨 받음
			mbNeedInputValue = true;

			Intent intent = new Intent( SheetCFActivity.this, CommonNumberInputActivity.class );
			setIntentValue( intent, mSelectedType, mSelectedIndex );
			intent.putExtra( "INTCMD", mInternalCmdType );
	    	startActivityForResult( intent, 0 );
		}
		else
		{
			mbNeedInputValue = false;
			finishActivity();
		}
	}
	
	/** 이 Activity를 종료한다.
	 * 
	 * mSelectedType 과 mSelectedIndex를 intent에 담아서 반영하고,
	 * 해당 타입의 항목에서 입력이 필요한 Standard Value가 있으면 해당 값을 전달한다.
	 */
	private void finishActivity()
	{
		Intent intent = new Intent();
    	intent.putExtra( "key_type", mSelectedType );
    	intent.putExtra( "key_index", mSelectedIndex );
		if( mbNeedInputValue )
			intent.putExtra( "key_value", mStandardInputValue );
    	
    	this.setResult( RESULT_OK, intent );
    	finish();
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled number input leaves this picker open with the pick still stored, so the user
		// can choose again.
		if( resultCode == RESULT_OK )
		{
			Intent intent = new Intent();
	    	intent.putExtra( "key_type", mSelectedType );
	    	intent.putExtra( "key_index", mSelectedIndex );
			if( mbNeedInputValue )
			{
	    		Bundle bundle = data.getExtras();
	    		// The number is read as an int from the input activity and passed on as an int
	    		// extra.
	    		int nValue =  bundle.getInt("key_value");
				intent.putExtra( "key_value", nValue );
			}
	    	
	    	this.setResult( RESULT_OK, intent );
	    	finish();
		}
	}

	/**
	 * Cell highlight indexes 0 to 2 and parent/child indexes 0 and 2 need a value.
	 */
	private boolean checkNeedInputStandardValue( int aSelectedType, int aSelectedIndex )
	{
		boolean bNeedStandardValue = false;
		
		// 1. Standard Value 인력이 필요한 항목
		if( aSelectedType == TYPE_CELL_HIGHLIGHT )
		{
			if( aSelectedIndex == 0 || aSelectedIndex == 1 || aSelectedIndex == 2 )
			{
				bNeedStandardValue = true;
			}
		}
		else if( aSelectedType == TYPE_PARENT_CHILD_RULE )
		{
			if( aSelectedIndex == 0 || aSelectedIndex == 2 )
			{
				bNeedStandardValue = true;
			}
		}
		
		return bNeedStandardValue;
	}
	
	
	@Override
	protected void ctx_onSaveInstanceState(Bundle savedInstanceState)
	{
		// Type, index and mbNeedInputValue are kept. The standard value is not saved.
		savedInstanceState.putInt( "key_type", mSelectedType );
		savedInstanceState.putInt( "key_index", mSelectedIndex );
		savedInstanceState.putBoolean( "key_need_input", mbNeedInputValue );
		
		super.ctx_onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState)
	{
		// The keys match ctx_onSaveInstanceState; only the fields are restored here and the grids
		// are not reselected.
		mSelectedType = savedInstanceState.getInt( "key_type" );
		mSelectedIndex = savedInstanceState.getInt( "key_index" );
		mbNeedInputValue = savedInstanceState.getBoolean( "key_need_input" );
		
		super.ctx_onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void ctx_onDestroy()
	{
		// Drawables are unbound from the root view before the receiver registered in ctx_onCreate
		// is removed.
		Utils.unbindDrawables(findViewById(R.id.sheet_cf_root_view));
		/* Remove CloseActionReceiver */
		if (m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		super.ctx_onDestroy();
	}

	/**
	 * One grid cell: a label and the drawable id taken from the matching resource arrays.
	 */
	class CFConditionItem
	{
		public int mImageSrcId;
		public String mStrText;
		
		public CFConditionItem( String str, int aResId )
		{
			mImageSrcId = aResId;
			mStrText = str;
		}
	}
	
	/**
	 * View holder for a grid cell, stored as the cell view's tag so recycled views skip the child
	 * lookups.
	 */
	public class CFHolder
	{
		public LinearLayout mrlContainer;
		
		public ImageButton mibIcon;
		public TextView mtvText;
	}
	
	/**
	 * Grid adapter for one type. It renders each item's icon and label, marks the icon at
	 * mSelectedIcon as selected, and posts clicks to the shared handler.
	 */
	class CFGridAdapter extends ArrayAdapter<CFConditionItem>
	{
		private int mResLayoutId;
		private int mCFType;
		private Handler mHandler;
		/**
		 * Holds the holder of the view being bound and is overwritten on each getView.
		 */
		private CFHolder mHolder;
		
		/**
		 * A value of -1 means no icon in this grid is selected.
		 */
		private int mSelectedIcon;

		public CFGridAdapter(Context context, int textViewResourceId, List<CFConditionItem> objects, int aCFType, Handler handler)
		{
			super(context, textViewResourceId, objects);
		
			mResLayoutId = textViewResourceId;
			mCFType = aCFType;
			mHandler = handler;
			mSelectedIcon = -1;
		}

		public void setSelectedIcon( int aIndex )
		{
			mSelectedIcon = aIndex;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;

			// A recycled view already has its holder as tag; a new one is inflated and its child
			// views are found once.
			if (v == null)
			{
				mHolder = new CFHolder();
				v = buildHolder(mResLayoutId, mHolder);
			}
			else
			{
				mHolder = (CFHolder)v.getTag(); 
			}
			
			CFConditionItem item = getItem(position);
			bindView(mHolder, item, position);

			v.setTag(mHolder);
			
			return v;
		}
		
		private View buildHolder(int aLayoutId, CFHolder holder)
		{
			LayoutInflater vi = (LayoutInflater) citrix.android.content.Context.getSystemService(getContext(), Context.LAYOUT_INFLATER_SERVICE);
			View v = vi.inflate(aLayoutId, null);
			
			holder.mrlContainer = (LinearLayout)citrix.android.view.View.findViewById(v, R.id.conditional_item_container);
			holder.mibIcon = (ImageButton)citrix.android.view.View.findViewById(v, R.id.ib_conditional_icon);
			holder.mtvText = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_conditional_text);
			
			return v;
		}
		
		private void bindView(CFHolder holder, CFConditionItem item, int aIndex)
		{
			holder.mibIcon.setImageResource(item.mImageSrcId);
			holder.mtvText.setText(item.mStrText);
		
			// Only the icon whose position matches mSelectedIcon shows as selected; -1 matches
			// none.
			holder.mibIcon.setSelected(mSelectedIcon == aIndex);
			
			// The position is kept on the icon so the shared click code can report which cell was
			// tapped.
			holder.mibIcon.setTag(aIndex);
			holder.mibIcon.setOnClickListener( new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					Message msg = mHandler.obtainMessage();
					msg.what = mCFType;
					// Message.what carries the grid's type and arg1 the tapped position, as
					// mEventHandler expects.
					msg.arg1 = (Integer) v.getTag();
					
					mHandler.sendMessage(msg);
				}
			});
		}
	}
	
	
	/* Close Receiver */
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;
	 
	/**
	 * Closes this picker when a CLOSE broadcast carries the same INTCMD as the launching intent.
	 * Both default to -1, so a broadcast without INTCMD closes a picker that was started without
	 * one.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String act = intent.getAction();
			if( act == null )
				return;
			
			if( act.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE") )
			{
				int buts = intent.getIntExtra( "INTCMD", -1);
				if( mInternalCmdType == buts )
					finish();
			}
		}
	}
	/* Close Receiver */
}
