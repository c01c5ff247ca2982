/*
 * Builds one list row by inflating icontextlist_row into this LinearLayout and filling its icon,
 * text, optional edit box and optional radio button from a BaseListItem. The adapter creates the
 * row once, then calls the setters to repaint it for another item without inflating again.
 */
package com.privenex.common.control.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class BaseListView extends LinearLayout {

	private ImageView mListIcon = null;
	private TextView mListText = null;
	private EditText mListEditBox = null;
	private BaseListItem mListItem = null;
	private RadioButton mRadioBtn = null;
	private RadioGroup group = null;
	private TextView mStrOfEditBox = null;
	
	
	public BaseListView(Context context , BaseListItem aItem) {
		super(context);
				
		LayoutInflater vi = (LayoutInflater)citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
		// Passing attachToRoot as true adds the inflated views under this layout, which is what
		// lets the findViewById calls below find them.
		vi.inflate(R.layout.icontextlist_row, this,true);
		
		mListIcon = (ImageView)findViewById(R.id.listitem_icon);
		mListIcon.setImageDrawable(aItem.getListIcon());
	
		
		mListText =(TextView)findViewById(R.id.listitem_text);
		mListText.setText(aItem.getListText());		
		
		
		mListEditBox = (EditText)findViewById(R.id.listitem_edittext);
		// A positive width shows the edit box at that width; otherwise the box is made invisible
		// and given width 0.
		if( aItem.getEditBoxWidth() > 0 )
		{
			mListEditBox.setVisibility(View.VISIBLE);
			mListEditBox.setWidth(aItem.getEditBoxWidth());
		} else {
			mListEditBox.setVisibility(View.INVISIBLE);
			mListEditBox.setWidth(0);
		}
	
		//Radio Button Setting
		if( aItem.isIsRadioBtn()) 
		{
			// The radio button is looked up only for radio items, so mRadioBtn stays null on other
			// rows. Call setRadioButtonCheck only on a row that was built from a radio item.
			mRadioBtn = (RadioButton)findViewById(R.id.listitem_radiobutton);
			
			mRadioBtn.setVisibility(View.VISIBLE);
			
			if( aItem.IsRadoBtnChecked() )
				mRadioBtn.setChecked(true);
			else
				mRadioBtn.setChecked(false);
		}
		
		// The setters do not update this field, so on a recycled row it still refers to the item
		// the row was built from.
		mListItem = aItem; 
	}

	public TextView getmListText() {
		return mListText;
	}

	public void setmListText(String mListText) 
	{
		
		this.mListText.setText(mListText);
	}

	public ImageView getmListIcon() {
		return mListIcon;
	}

	public void setmListIcon(Drawable img) {
		this.mListIcon.setImageDrawable(img);
	}
	
	/**
	 * Widths of zero or less are ignored and the current width is kept.
	 */
	public void setTextViewWidth(int width)
	{
		if( width > 0 )	{
			mListText.setWidth(width);
		}
	}
	
	public RadioButton getRadioBtn() {
		return mRadioBtn;
	}

	public void setRadioBtn(RadioButton mRadioBtn) {
		this.mRadioBtn = mRadioBtn;
	}

	public TextView getmStrOfEditBox() {
		return mStrOfEditBox;
	}

	public void setmStrOfEditBox(TextView mStrOfEditBox) {
		this.mStrOfEditBox = mStrOfEditBox;
	}
	
	public void setRadioButtonCheck( boolean b)
	{
		mRadioBtn.setChecked(b);
	}
	
	
}
