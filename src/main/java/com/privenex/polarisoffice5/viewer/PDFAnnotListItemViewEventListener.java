/*
 * Routes taps on annotation list rows either to selection or to jumping to the annotation. Which
 * path runs depends on whether the owning PDFAnnotListActivity's llBtnView is visible. Both
 * listeners read the row from the view's tag, which must be a PDFAnnotListItemView whose activity
 * is a PDFAnnotListActivity. onTouch keeps the pressed state in step across down, up and cancel,
 * and the jump path also finishes the list activity.
 */
package com.privenex.polarisoffice5.viewer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * Handles taps on annotation list rows. A tap that jumps to the annotation is consumed in onTouch,
 * so onClick runs the same jump only for a click that comes without a touch.
 */
public class PDFAnnotListItemViewEventListener implements View.OnClickListener, View.OnTouchListener
{
	@Override
	public void onClick( View v )
	{
		switch( v.getId() )
		{
			case R.id.annot_item_indicator:
				{
					PDFAnnotListItemView itemView = (PDFAnnotListItemView)v.getTag();
					// The jump runs only when llBtnView is absent or hidden; while it is visible a
					// click on the indicator does nothing here.
					if( ((PDFAnnotListActivity)itemView.getActivity()).llBtnView == null || ((PDFAnnotListActivity)itemView.getActivity()).llBtnView.getVisibility() != View.VISIBLE )
					{
						EV.PDF_ANNOT_ITEM item = itemView.getData();
						// The four rect entries are passed as the annotation's bounds in array
						// order, with the first argument fixed at 0 and the last at false.
						EvInterface.getInterface().IGotoAnnotation(0, item.nType, item.nPageNum, item.nIndex, item.rect[0], item.rect[1], item.rect[2], item.rect[3], false);
						v.invalidate();
						itemView.getActivity().finish();
					}
				}
				break;
			case R.id.annot_check:	
				// The check box's tag must also be the row view, or this cast fails.
				PDFAnnotListItemView itemView = (PDFAnnotListItemView)v.getTag();
				((PDFAnnotListActivity)itemView.getActivity()).onSelectAnnotItem();
				break;
		}	
	}
	
	@Override
	public boolean onTouch( View v, MotionEvent event )
	{
		switch( v.getId() )
		{
			case R.id.annot_item_indicator:
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
							v.setPressed(true);
								
						break;
					case MotionEvent.ACTION_UP:
						{
							v.setPressed(false);
							PDFAnnotListItemView itemView = (PDFAnnotListItemView)v.getTag();
							// While llBtnView is visible, a tap flips the row's check box and then
							// calls onSelectAnnotItem so the activity sees the new state.
							if( ((PDFAnnotListActivity)itemView.getActivity()).llBtnView != null && ((PDFAnnotListActivity)itemView.getActivity()).llBtnView.getVisibility() == View.VISIBLE )
							{
								((CheckBox)citrix.android.view.View.findViewById(v, R.id.annot_check)).setChecked(!((CheckBox)citrix.android.view.View.findViewById(v, R.id.annot_check)).isChecked());
								((PDFAnnotListActivity)itemView.getActivity()).onSelectAnnotItem();
							}
							else
							{
								EV.PDF_ANNOT_ITEM item = itemView.getData();
								EvInterface.getInterface().IGotoAnnotation(0, item.nType, item.nPageNum, item.nIndex, item.rect[0], item.rect[1], item.rect[2], item.rect[3], false);
								v.invalidate();
								itemView.getActivity().finish();
								return true;
							}
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						v.setPressed(false);
							
						break;
				}
				break;
		}
		// Every path except the jump returns false, so the view's own touch handling still runs; a
		// click after a selection toggle reaches onClick, which then skips the jump because
		// llBtnView is visible.
		return false;
	}
}
