/*
 * Base for edit panels: a LinearLayout that inflates the given layout into itself and keeps the
 * activity, an optional command object and the layout's scroll view for subclasses. Up to five
 * anchor labels can be relabelled on a locale change once both their views and their string
 * resources have been registered.
 */
package com.privenex.polarisoffice5.panel;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

public class EditPanelContentBase extends LinearLayout implements LocaleChangeListener, E.EV_DOCTYPE, E.EV_EDIT_OBJECT_TYPE {

	protected EditPanelBodyScrollView mEditScrollView = null;
	
	EvBaseViewerActivity mEbva = null; 
	EditPanelCommand mCmd = null;
	TextView tv0, tv1 ,tv2, tv3, tv4;
	int tv0_res = 0, tv1_res = 0, tv2_res = 0, tv3_res = 0, tv4_res = 0;
	
	/**
	 * findViewById returns null when the layout has no panel_edit_scroll_view; the scroll view
	 * methods below check for that.
	 */
	public EditPanelContentBase( EvBaseViewerActivity ebva, int nLayoutResID ) {
		super(ebva);
		
		mEbva = ebva;
		ebva.getLayoutInflater().inflate(nLayoutResID, this, true);
		mEditScrollView = (EditPanelBodyScrollView)findViewById( R.id.panel_edit_scroll_view );
	}

	/**
	 * Same as the other constructor but also keeps the command object; mCmd stays null when the
	 * two-argument form is used.
	 */
	public EditPanelContentBase(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nLayoutResID) {
		super(ebva);

		mEbva = ebva;
		mCmd = cmd;
		ebva.getLayoutInflater().inflate(nLayoutResID, this, true);
		
		mEditScrollView = (EditPanelBodyScrollView)findViewById( R.id.panel_edit_scroll_view );
	}
	
	/**
	 * Empty by default; EditPanelChartNewStyle overrides it to refresh its buttons from the
	 * engine.
	 */
	public void cmdUI()
	{
		
	};
	
	/**
	 * Looks up the label views inside the scroll view. An id of 0 or below skips that slot and
	 * leaves any earlier view in place.
	 */
	protected void setAncherText(int anchorTextRes0, int anchorTextRes1, int anchorTextRes2, int anchorTextRes3, int anchorTextRes4)
	{
		if( mEditScrollView != null )
		{
			if( anchorTextRes0 > 0 )
				tv0 = (TextView) mEditScrollView.findViewById( anchorTextRes0 );
			
			if( anchorTextRes1 > 0 )
				tv1 = (TextView) mEditScrollView.findViewById( anchorTextRes1 );
			
			if( anchorTextRes2 > 0 )
				tv2 = (TextView) mEditScrollView.findViewById( anchorTextRes2 );
			
			if( anchorTextRes3 > 0 )
				tv3 = (TextView) mEditScrollView.findViewById( anchorTextRes3 );
			
			if( anchorTextRes4 > 0 )
				tv4 = (TextView) mEditScrollView.findViewById( anchorTextRes4 );
		}
	}
	
	protected void setAncherTextRes(int anchorTextRes0, int anchorTextRes1, int anchorTextRes2, int anchorTextRes3, int anchorTextRes4)
	{
		if( anchorTextRes0 > 0 )
			this.tv0_res = anchorTextRes0;
		
		if( anchorTextRes1 > 0 )
			this.tv1_res = anchorTextRes1;
		
		if( anchorTextRes2 > 0 )
			this.tv2_res = anchorTextRes2;
		
		if( anchorTextRes3 > 0 )
			this.tv3_res = anchorTextRes3;
		
		if( anchorTextRes4 > 0 )
			this.tv4_res = anchorTextRes4;
	}
	
	/**
	 * A slot is relabelled only when setAncherText found its view and setAncherTextRes stored a
	 * nonzero string id, so both calls are needed.
	 */
	public void onLocaleChanged() {
		if(tv0_res != 0 && tv0 != null )
			tv0.setText( tv0_res );
		
		if(tv1_res != 0 && tv1 != null )
			tv1.setText( tv1_res );
		
		if(tv2_res != 0 && tv2 != null )
			tv2.setText( tv2_res );
		
		if(tv3_res != 0 && tv3 != null )
			tv3.setText( tv3_res );
		
		if(tv4_res != 0 && tv4 != null )
			tv4.setText( tv4_res );
	}
	
	/**
	 * Passes the scroll view to Utils.unbindDrawables and then to its own finalizeThis; does
	 * nothing when the layout had no scroll view.
	 */
	public void finalizeThis() {
		if(mEditScrollView != null)
		{
			Utils.unbindDrawables( mEditScrollView );
			mEditScrollView.finalizeThis();
		}
	}
	
	public void removeAllMessage()
	{
		if(mEditScrollView != null)
		{
			mEditScrollView.removeAllMessage( );
		}
	}
}
