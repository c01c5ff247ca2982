/*
 * Scrollable list of annotation rows held in one vertical LinearLayout, rootv, with one
 * PDFAnnotListItemView per annotation read from the engine. setView stores the activity that rows
 * are built with and installs an empty container, so it should run before Attach. Attach rebuilds
 * the rows. The selection, delete-mode and delete methods walk rootv's children and use each row's
 * check box as the shared selection state. Each of these methods casts every child of rootv to
 * PDFAnnotListItemView.
 */
package com.privenex.polarisoffice5.viewer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class PDFAnnotListView extends ScrollView
{	
	/**
	 * Handed to each row when Attach creates it; it stays null until setView is called.
	 */
	Activity mActivity = null;
	LinearLayout rootv = null;
	
	
    public PDFAnnotListView(Context context)
    {
    	super(context);
    }
    
    public PDFAnnotListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
	
	
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
    	if( event.getAction() == KeyEvent.ACTION_DOWN )
        {
        	// Up and down D-pad presses are consumed without scrolling; other keys go to the
        	// normal ScrollView handling.
        	switch( keyCode )
        	{
        		case KeyEvent.KEYCODE_DPAD_UP:
        		case KeyEvent.KEYCODE_DPAD_DOWN:
        			return true;
        	}
        }
    	return super.onKeyDown(keyCode, event);
    }
    
    public boolean setView(Activity mActivity2)
    {    	
    	mActivity = mActivity2;
    	
    	// A ScrollView may host only one direct child, so the old container is removed before a
    	// new one is added.
    	if( getChildCount() > 0 )
        	removeAllViews();
        
    	rootv = new LinearLayout(getContext());
        rootv.setOrientation(LinearLayout.VERTICAL);
    	addView(rootv);
    	
    	return true;
    }
    
    public float dipToPx(float dip)
    {
	    // The value is scaled by the display density; for example, 10 dip on a density of 2.0
	    // gives 20 px.
	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    
    
    	
    public int Attach(int annotVector)
    {    	
    	if( getChildCount() > 0 )
    		removeAllViews();
        
    	rootv = new LinearLayout(getContext());
        rootv.setOrientation(LinearLayout.VERTICAL);
        
        // One item object is fetched once and refilled by IGetPDFAnnotationListItem for every
        // index, so each row is created from that same object.
        EV.PDF_ANNOT_ITEM annotItem = EvInterface.getInterface().EV().getPdfAnnotationListItem();
        for( int i = 0; i < annotVector; ++i )
        {	
        	EvInterface.getInterface().IGetPDFAnnotationListItem(i, annotItem);
        	if( annotItem != null )
        	{
	    		PDFAnnotListItemView itemView = PDFAnnotListItemView.createItemView(getContext(), R.layout.annot_list_item_view, annotItem, mActivity);
	    		itemView.setVisibility(View.VISIBLE);
	    		rootv.addView(itemView);
        	}
        }
        
    	addView(rootv);
    	// The requested count is returned, not the number of rows actually added.
    	return annotVector;
    }
    
    public int getSelectCount()
    {
    	int selCount = 0;
    	if( rootv == null )
    		return selCount;
    	
    	int nSize = rootv.getChildCount();
        for( int i = 0; i < nSize; ++i )
        {
        	PDFAnnotListItemView itemView = (PDFAnnotListItemView)rootv.getChildAt(i);
        	if( itemView.getSelectBtn().isChecked() == true )
        		++selCount;
        }
        return selCount;
    }
    
    public void deleteSelectedAnnotation()
    {
    	if( rootv == null )
    		return;
    	
    	int nSize = rootv.getChildCount();
        // Only the engine's annotations are removed; the rows stay in rootv until Attach rebuilds
        // the list.
        for( int i = 0; i < nSize; ++i )
        {
        	PDFAnnotListItemView itemView = (PDFAnnotListItemView)rootv.getChildAt(i);
        	if( itemView.getSelectBtn().isChecked() == true )
        	{
        		EV.PDF_ANNOT_ITEM item = itemView.getData();
	        	EvInterface.getInterface().IRemovePDFAnnotation(item.AnnotItem);
        	}
        }
    }
    
    public void setSelectAll()
    {
    	if( rootv == null )
    		return;
    	
    	int nSize = rootv.getChildCount();
        boolean bChecked = false;
        // A single unchecked row makes the pass check every row; only when all rows are checked
        // does it uncheck them all. For example, with three rows and one unchecked, all three end
        // up checked.
        for( int i = 0; i < nSize; ++i )
        {
        	PDFAnnotListItemView itemView = (PDFAnnotListItemView)rootv.getChildAt(i);
        	if( itemView.getSelectBtn().isChecked() == false )
        	{
        		bChecked = true;
        		break;
        	}
        }
        for( int i = 0; i < nSize; ++i )
        {
        	PDFAnnotListItemView itemView = (PDFAnnotListItemView)rootv.getChildAt(i);
        	itemView.getSelectBtn().setChecked(bChecked);
        }
    	
    }
	
    public void setDeleteMode(boolean bMode)
    {
    	if( rootv == null )
    		return;
    	
    	int nSize = rootv.getChildCount();
    	// Check boxes are shown in delete mode and removed from layout otherwise.
    	int bMode2 = bMode ? View.VISIBLE : View.GONE;
        for( int i = 0; i < nSize; i++ )
        {
        	((PDFAnnotListItemView)rootv.getChildAt(i)).getSelectBtn().setVisibility(bMode2);
        	((PDFAnnotListItemView)rootv.getChildAt(i)).getSelectBtn().setChecked(false);
        }
    }
}
