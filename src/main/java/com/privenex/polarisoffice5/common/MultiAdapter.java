/*
 * Backs a ListView whose rows come from a caller-supplied list of MultiListItem objects. Each
 * item's mType chooses one of nine row layouts in getView. getView inflates a layout only when no
 * recycled view is passed, then fills in the text, icons, color, check state or right-side button
 * from the item at that position. The adapter keeps the caller's list itself, so removeItem,
 * InsertItem, onDrop and onRemove change the caller's data directly. None of them calls
 * notifyDataSetChanged, so the caller must refresh the list. Right-button taps on type 5 rows
 * reach the Handler passed to the three-argument constructor as a Message whose Bundle carries
 * LIST_RIGHT_BTN and BUTTON_POS.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisprint.common.ColorView;

import java.util.ArrayList;

/**
 * 
 * Multi Line ListView에 데이터를 조절해주는 Adapter
 */
public class MultiAdapter extends BaseAdapter implements E.EV_SHEET_CHART_FONTLIST_TYPE {
	
	public static final int MAIN_ACTION_BAR = 1;
	public static final int MAIN_ACTION_BAR_INSERT = 2;

    LayoutInflater mInflater = null;
    /**
     * Held by reference, as passed to the constructor. Every row lookup indexes this list by
     * position, so list positions and indices are the same.
     */
    ArrayList<MultiListItem> arSrcItem = null;
    
  	Button mEditBtn = null; 
    /**
     * Null when built with the two-argument constructor; type 5 rows then get no click listener on
     * their right button.
     */
    Handler mHandler = null;
    
  	Context  mContext = null;
  	
  	
    public MultiAdapter(Context context, ArrayList<MultiListItem> items) {
		// The inflater is fetched once here and reused for every row that getView inflates.
		mInflater = (LayoutInflater) citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
		arSrcItem = items;
		
	    mContext = context;
		
    }
    
    /**
     * Unlike the two-argument constructor, this one leaves mContext null, so the
     * TextEditorActivity tag linking at the end of getView never applies to adapters built with a
     * Handler.
     */
    public MultiAdapter(Context context, ArrayList<MultiListItem> items, Handler aHandler) {
        mInflater = (LayoutInflater) citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
        arSrcItem = items;
        mHandler = aHandler;
        
    }
    
    @Override
    public int getCount() {
		return arSrcItem.size();
	}

	@Override
	public MultiListItem getItem(int position) {
		return arSrcItem.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever removeItem, InsertItem or onDrop
		// changes the list.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// mType must stay within 0 to 8, because the list view requires every view type to be
		// below getViewTypeCount.
		return arSrcItem.get(position).mType;
	}
	
	@Override
	public int getViewTypeCount() {
		// Nine matches the cases 0 to 8 in getView. The list recycles views only between rows of
		// the same type, so a recycled convertView already has the layout its type needs.
		return 9;
	}
	
	public void setButton(Button nEditBtn){
    		mEditBtn = nEditBtn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		int nType = arSrcItem.get(position).mType;
		
		// A new layout is inflated only when there is nothing to recycle. A recycled view is
		// reused as is, and only its contents are refreshed by the switch below.
		if( convertView == null ) {
			int nLayoutID = 0;
			switch( nType ) {
			case 0:
				nLayoutID = android.R.layout.simple_list_item_1;
				break;
			case 1:
				nLayoutID = R.layout.listitem_1_icon;
				break;
				
			case 2:
				nLayoutID = R.layout.listitem_2_icon;
				break;
			
			case 3:
				nLayoutID = R.layout.listitem_2_btn;
				break;
			
			case 4:
				nLayoutID = R.layout.listitem_1_color;
				break;
				
			case 5:
				nLayoutID = R.layout.listitem_1_btn;
				break;
				
			case 6:
				nLayoutID = R.layout.listitem_1_imageview;
				break;
				
			case 7:
				nLayoutID = R.layout.listitem_1_checkbox;
				break;
				
			case 8:
			    nLayoutID = R.layout.listitem_1_btn_checkbox;
                break;
				
			default:
				break;
			}
			convertView = mInflater.inflate(nLayoutID, null, false);
		}
		
		// convertView에 Data 설정.
		TextView textView = null;
		ImageView imageView = null;
		
		// textView and imageView are kept outside the switch because the tag linking after it
		// needs both of them.
		switch(nType)
		{
		case 1:
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);

			if( textView != null ){
				textView.setText(arSrcItem.get(position).mText1);
				// Here mEnable changes only the text color and the icon's enabled state. Whether
				// the row can be clicked is decided separately, in isEnabled.
				if(arSrcItem.get(position).mEnable)
				{
					if(CMModelDefine.B.USE_STANDARD_UI() == false)
						textView.setTextColor(0xFF282828);
					else
						textView.setTextColor(0xFF282828);
				}
				else
				{
					if(CMModelDefine.B.USE_STANDARD_UI() == false)
						textView.setTextColor(0xFFB5B5B5);
					else
						textView.setTextColor(0xFFB5B5B5);
				}
			}
			imageView = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.ListItemIcon1);
			if( imageView != null ){
				// The icon is set as the background, so if the resource is a state list,
				// setEnabled picks its disabled look.
				imageView.setBackgroundResource(arSrcItem.get(position).mIconNormalRes);
				if(arSrcItem.get(position).mEnable)
				{
					imageView.setEnabled(true);
				}
				else
				{
					imageView.setEnabled(false);
				}
			}
			break;
			
		case 2:
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);
			if( textView != null ){
				textView.setText(arSrcItem.get(position).mText1);
				
				if(arSrcItem.get(position).mEnable)
				{
					// For the FT03 vendor, enabled rows get their own text color and the text is
					// marked selected. Disabled rows use the same color for every vendor.
					if( CMModelDefine.S.CURRENT_VENDOR().equals( "FT03" ) ){
						textView.setTextColor(0xFFF5F5F5);
					}else{						
						textView.setTextColor(0xFF282828);
					}
				}
				else
				{
					textView.setTextColor(0xFF636970);
				}
				
				// A selected TextView is what lets marquee text scroll, if the layout asks for
				// marquee.
				if( CMModelDefine.S.CURRENT_VENDOR().equals( "FT03" ) )
				    textView.setSelected(true);
				
			}
			
			imageView = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.ListItemIcon1);
			
			if( imageView != null ) {
				imageView.setBackgroundResource(arSrcItem.get(position).mIconNormalRes);
				
				if(arSrcItem.get(position).mEnable)
				{
					imageView.setEnabled(true);
				}
				else
				{
					imageView.setEnabled(false);
				}
			}
			break;
			
		case 3:
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);
			if( textView != null ){
				textView.setText(arSrcItem.get(position).mText1);
			}
			TextView tv2 = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText2);
			if( tv2 != null ) {
				tv2.setText(arSrcItem.get(position).mText2);
			}
			
			ImageButton iv = (ImageButton)citrix.android.view.View.findViewById(convertView, R.id.RightButton);
			if( iv != null ){
				// Setting a listener makes the button clickable, so a tap on it is consumed by the
				// button and does not count as a row click.
				iv.setOnClickListener(new View.OnClickListener(){ 
					@Override
					public void onClick(View v) {
						
					}
				});
			}
			break;

		case 4:
			// Color rows use their own text id. The ColorView is made visible and tinted with the
			// item's mColor.
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ColorItemText5);
			if( textView != null ){
				textView.setText(arSrcItem.get(position).mText1);
			}
							
			ColorView color = (ColorView)citrix.android.view.View.findViewById(convertView, R.id.ListItemColor2);
			if( color != null ){
				color.setVisibility(View.VISIBLE);
				color.setColor(arSrcItem.get(position).mColor);
			}
			break;
		
		case 5:
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);
			if( textView != null ) {
				textView.setText(arSrcItem.get(position).mText1);
			}
					
			ImageView popupBtn = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.RightButton);
			popupBtn.setImageResource(arSrcItem.get(position).mIconNormalRes);
			
			// 두 번째 자식 뷰 영역의 터치는 그 뷰로 전달
			convertView.setOnTouchListener(new View.OnTouchListener() {
                
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean bRet = false;
                    
                    // MOVE events are passed over, so drags stay with the list. For any other
                    // event, the raw coordinates are tested against the second child's global
                    // visible rectangle. Example: if the child spans x 400 to 480, a press at raw
                    // x 450 within its height goes to the child and is consumed; at x 100 the
                    // child is made unclickable and the row handles the press.
                    if(event.getAction() != MotionEvent.ACTION_MOVE)
                    {
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        
                        View parent = v;
                        if(parent instanceof LinearLayout)
                        {
                            View targetView = ((LinearLayout) parent).getChildAt(1);
                            if(targetView != null)
                            {
                                Rect hitRect = new Rect();
                                targetView.getGlobalVisibleRect(hitRect);
                                
                                if(hitRect.contains(x, y))
                                {
                                    // The child is clickable only while the touch lands inside it,
                                    // so presses elsewhere fall through to the row.
                                    targetView.setClickable(true);
                                    targetView.dispatchTouchEvent(event);
                                    bRet = true;
                                }
                                else
                                    targetView.setClickable(false);
                            }
                        }
                    }
                    
                    // Returning true consumes the event, so the list does not also treat it as a
                    // row press.
                    return bRet;
                }
            });
			
			if( popupBtn != null ) {

				if(arSrcItem.get(position).mEnable)
				{
					popupBtn.setVisibility(View.VISIBLE);
					// The position is stored as the tag and read back when the button is clicked,
					// so the click reports the row this view is currently bound to.
					popupBtn.setTag(position);
				    popupBtn.setImageResource(arSrcItem.get(position).mIconNormalRes);
					
					if( mHandler != null ){
						popupBtn.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
							
								// The tag holds the boxed position; toString followed by parseInt
								// turns it back into an int.
								int position = Integer.parseInt(v.getTag().toString());
								CMLog.d("MulitiAdapter", "position = "+position);
								
								// obtainMessage targets mHandler, so the message is handled on
								// that handler's thread. Receivers recognize this event by the
								// LIST_RIGHT_BTN flag and read the row from BUTTON_POS.
								Message msg = mHandler.obtainMessage();
								Bundle bundle = new Bundle();
								
								bundle.putBoolean("LIST_RIGHT_BTN", true);
								bundle.putInt("BUTTON_POS", position);
								msg.setData(bundle);
								mHandler.sendMessage(msg);
								
							}
						});
					}
				}
				else
				{
					// Disabled rows hide the button; GONE also removes the space it would take up.
					popupBtn.setVisibility(View.GONE);
				}
				 
			
			}
			break;
		
		case 6:
			imageView = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.ListItemImageView);
			CMLog.d("MultiAdapter", "position = "+position+"  IconResource = "+arSrcItem.get(position).mItemId);
			// For this type, mItemId holds a drawable resource id. The drawable is loaded from
			// resources each time the row is bound.
			imageView.setImageDrawable(convertView.getResources().getDrawable( arSrcItem.get(position).mItemId));
			break;
			
		case 7:
			textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);
			if(textView != null ){
				textView.setText(arSrcItem.get(position).mText1);
				// The text and check box are made non-focusable, and the box non-clickable, so
				// taps go to the row as a whole rather than to these children.
				textView.setFocusable(false);
				textView.setFocusableInTouchMode(false);
			}
			
			CheckBox checkBox = (CheckBox)citrix.android.view.View.findViewById(convertView, R.id.CheckBox01);
			
			if( checkBox != null ) {
				checkBox.setClickable(false);
				checkBox.setFocusable(false);
				checkBox.setChecked(true);

				// Only an mRightBtnState of 1 shows the box as checked; any other value, 0
				// included, shows it unchecked.
				if(arSrcItem.get(position).mRightBtnState == 1)
					checkBox.setChecked(true);
				else
					checkBox.setChecked(false);

				// mIconNormalRes replaces the box's check-mark drawable.
				checkBox.setButtonDrawable(arSrcItem.get(position).mIconNormalRes);
			}
			break;
			
        case 8:
            textView = (TextView)citrix.android.view.View.findViewById(convertView, R.id.ListItemText1);
            if( textView != null ){
                textView.setText(arSrcItem.get(position).mText1);
          
                if(arSrcItem.get(position).mEnable)
                {
                    if( CMModelDefine.S.CURRENT_VENDOR().equals( "FT03" ) ){
                        textView.setTextColor(0xFFF5F5F5);
                    }else{                      
                        textView.setTextColor(0xFF282828);
                    }
                }
                else
                {
                    textView.setTextColor(0xFF636970);
                }
            }
            
            imageView = (ImageView)citrix.android.view.View.findViewById(convertView, R.id.ListItemIcon1);
            
            if( imageView != null ) {
                imageView.setBackgroundResource(arSrcItem.get(position).mIconNormalRes);
                
                if(arSrcItem.get(position).mEnable)
                {
                    imageView.setEnabled(true);
                }
                else
                {
                    imageView.setEnabled(false);
                }
            }
            
            CheckBox checkbox_1 = (CheckBox)citrix.android.view.View.findViewById(convertView, R.id.checkBox01);
            
            if( checkbox_1 != null ) {
                checkbox_1.setClickable(false);
                checkbox_1.setFocusable(false);
                checkbox_1.setChecked(true);

                if(arSrcItem.get(position).mRightBtnState == 1)
                    checkbox_1.setChecked(true);
                else
                    checkbox_1.setChecked(false);

                // A row without an icon (the text editor's find options) keeps the box's own
                // drawing: resource 0 leaves the box with none on this platform, so its tick is unseen.
                if(arSrcItem.get(position).mIconNormalRes != 0)
                    checkbox_1.setButtonDrawable(arSrcItem.get(position).mIconNormalRes);
            }
            
            // The right-side text mirrors the row text. Only the row at position 2 shows it,
            // hiding the main text and the box; every other row shows the text and box and hides
            // it. Example: in a three-row list, rows 0 and 1 show a box and row 2 shows only the
            // right text. The icon is hidden for every row of this type.
            TextView textview_1 = (TextView)citrix.android.view.View.findViewById(convertView, R.id.rightButton);
            textview_1.setText(textView.getText());
            imageView.setVisibility(View.GONE);
            
            if( position == 2 ) {
                textView.setVisibility(View.GONE);
                checkbox_1.setVisibility(View.GONE);
                textview_1.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                checkbox_1.setVisibility(View.VISIBLE);
                textview_1.setVisibility(View.GONE);
            }
            
            break;
				
		default:
			break;
		}	
        
        // The text and image views are cross-linked through their tags only when the context is a
        // TextEditorActivity, Utils.isICS() holds and the row has both views.
        if( mContext instanceof TextEditorActivity && Utils.isICS() && textView != null && imageView != null ) {
            textView.setTag(imageView);
            imageView.setTag(textView);
        }
		return convertView;
	}
    
    /**
     * The index must be in range, or ArrayList.remove throws; onRemove checks the range before
     * calling this.
     */
    public void removeItem( int index )
    {
    	arSrcItem.remove(index);
    }
    
   
    @Override
    public boolean isEnabled(int position) {
    	// Only types 1 and 2 follow mEnable. Every other type reports enabled, so a disabled type
    	// 5 row still takes row clicks even though its button is hidden.
    	boolean isCheckClick = true;
    	if(arSrcItem.get(position).mType == 1)
    		isCheckClick = arSrcItem.get(position).mEnable;
    	else if(arSrcItem.get(position).mType == 2)
    		isCheckClick = arSrcItem.get(position).mEnable;
    	else if(arSrcItem.get(position).mType == 2)
    		isCheckClick = arSrcItem.get(position).mEnable;
    	
        return isCheckClick;
    }


    public void onRemove(int which) {
        // Out-of-range indices, such as -1 or the list size, are ignored without any effect.
        if( which < 0 || which >= arSrcItem.size() )
            return;
        removeItem(which);
    }

    public void InsertItem(int index, MultiListItem item)
	{
		arSrcItem.add(index, item);
	}
    
	/**
	 * The item is removed before it is inserted, so to is an index into the shortened list.
	 * Example: in [A,B,C,D], onDrop(0,2) gives [B,C,A,D]. to may be at most the shortened size.
	 */
	public void onDrop(int from, int to) {
		MultiListItem item = getItem(from);
		removeItem(from);
		InsertItem(to, item);
	}
	
	

}
