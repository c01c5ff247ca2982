/*
 * Reacts to an autofilter tap on the sheet editor: a popup still showing is dismissed first, then
 * makeAutoFilterPopup is called to build a new one.
 */
package com.privenex.polarisoffice5.sheet;

import android.view.View;

class SheetEditorAutoFilterClickListener implements View.OnClickListener {
	final SheetEditorActivity activity;
	SheetEditorAutoFilterClickListener(SheetEditorActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		if(activity.mAutoFilterPopup != null && activity.mAutoFilterPopup.isShowing()){
			activity.mAutoFilterPopup.dismiss();
		}		
		activity.makeAutoFilterPopup();
	}
}
