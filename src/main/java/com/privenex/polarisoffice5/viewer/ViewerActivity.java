/*
 * Document viewer activity built on EvBaseViewerActivity. On creation it drops the title bar, sets
 * the main layout, runs the base setup, and registers itself to build context menus for mView. It
 * registers itself as the engine listener. Menu, locale and context-menu callbacks defer to the
 * base class, and load completion is ignored.
 */
package com.privenex.polarisoffice5.viewer;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class ViewerActivity extends EvBaseViewerActivity {
	protected Menu mMenu = null;
	private BroadcastReceiver mSbeamBroadcastReceiver = null;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		// The window feature has to be requested before content is set, so this precedes
		// setContentView.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView( R.layout.main );
		
		// mView is used only after the base setup has run.
		super.ctx_onCreate(savedInstanceState);
		// set view context menu listener
		mView.setOnCreateContextMenuListener( this );
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		super.ctx_onDestroy();
        
		if( mSbeamBroadcastReceiver != null )
		{
			// The receiver is unregistered once and then cleared, so a later destroy does not
			// unregister it again.
			Activity.unregisterReceiver(this, mSbeamBroadcastReceiver);
			mSbeamBroadcastReceiver = null;
		}
	}
	
	@Override
	// set Listener
	public void setEvListener()
	{
		// This activity fills the first listener slot; the other five are passed as null.
		if( mEvInterface != null )
			mEvInterface.ISetListener(this, null, null, null, null, null);
	}

	
	
	@Override
	// select context menu
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		
		return super.onContextItemSelected(item);
	}

	

	// option menu creation
	@Override
	public boolean ctx_onCreateOptionsMenu(Menu menu) {
		return super.ctx_onCreateOptionsMenu(menu);
	}

	
	
	@Override
	public void onLocaleChange(int nLocaleType) {
		super.onLocaleChange(nLocaleType);

	}
	
	/**
	 * The empty body means this viewer takes no action when loading finishes.
	 */
	@Override
	public void OnLoadComplete(int result) {
		
	}
	
	
	
}
