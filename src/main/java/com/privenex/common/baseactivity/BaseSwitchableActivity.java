/*
 * Activity base for screens that share the native engine interface. The constructor takes the
 * EvInterface singleton, its handle and its listener set. On resume, and whenever the window gains
 * focus, it installs them again so the shared interface points back at this activity's handle and
 * listeners after another screen may have changed them.
 */
package com.privenex.common.baseactivity;

import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;

public class BaseSwitchableActivity extends com.privenex.common.baseactivity.BaseActivity {

	/**
	 * Handle captured once at construction and restored on every resume and focus gain.
	 */
	protected int mInterfaceHandle = 0;
	private EvListener.ViewerListener mDvListener = null;
	private EvListener.EditorListener mEvListener = null;	
	private EvListener.WordEditorListener mEvWordListener = null;	
	private EvListener.PptEditorListener mEvPptListener = null;
	private EvListener.SheetEditorListener mEvSheetListener = null;
	private EvListener.PdfViewerListener mEvPdfViewerListener = null;
	private EvListener.PrintListener mEvPrintListener = null;
	private EvListener.PdfAnnotListener mEvPdfAnnotListener = null;
	
	protected EvInterface mEvInterface = null;
	
	public BaseSwitchableActivity() {
		super();
		
		// This runs in the constructor and dereferences the result, so the engine interface must
		// exist before the activity is instantiated.
		mEvInterface = EvInterface.getInterface();
		
		mInterfaceHandle = mEvInterface.getJNIInterfaceHandleValue();
		getEvLister();
	}
	
	private void getEvLister() {

		mDvListener = mEvInterface.IGetDvLister();
	    mEvListener = mEvInterface.IGetEvLister();	
	    mEvWordListener = mEvInterface.IGetEvWLister();	
		mEvPptListener = mEvInterface.IGetEvPLister();		
		mEvSheetListener = mEvInterface.IGetEvSLister();		
		mEvPdfViewerListener = mEvInterface.IGetEvPDFLister();
		
	}
		
	@Override
	protected void ctx_onResume() {
		// Installed before super.ctx_onResume, so the engine is pointed here before subclass
		// resume code runs.
		mEvInterface.SetInterfaceHandleAddress( mInterfaceHandle );
		mEvInterface.ISetListener( mDvListener, mEvListener , mEvWordListener, mEvPptListener, mEvSheetListener, mEvPdfViewerListener);
		super.ctx_onResume();
	}

	@Override
	public void onLocaleChange(int nLocaleType) {
	}
		
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
				
		// Focus can return without a resume, for example after a dialog closes, so the state is
		// installed again here.
		if(hasFocus && mEvInterface != null){
			mEvInterface.SetInterfaceHandleAddress(mInterfaceHandle);
	        mEvInterface.ISetListener(mDvListener, mEvListener , mEvWordListener, mEvPptListener, mEvSheetListener, mEvPdfViewerListener);		
		}		
	super.onWindowFocusChanged(hasFocus);
	}
}
