/*
 * Long presses on the sheet editor's cell inline edit or function edit move focus to that field;
 * only the cell edit consumes the press, while the function edit returns false.
 */
package com.privenex.polarisoffice5.sheet;

import android.view.View;

import com.privenex.polarisoffice.entbiz.citrix.R;

class SheetEditorFocusLongClickListener implements View.OnLongClickListener {
	final SheetEditorActivity activity;
	SheetEditorFocusLongClickListener(SheetEditorActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View v)
	{
		//cell inline edit
		if(v.getId() == R.id.sheet_cell_inline_edit){
			activity.mCellInlineEdit.requestFocus();
			return true;
		}
		//function edit
		else if(v.getId() == R.id.sheet_function_edit){
			activity.mMainFunctionEditText.requestFocus();
		}
		return false;
	}
}
