/*
 * Builds one row of the annotation list from an engine record. createItemView inflates the layout,
 * then fills in the icon chosen by style, the date, the page label and the text. It wires the
 * checkbox and the indicator to the row's listener and stores a copy of the record. The tags on
 * the text, the checkbox and the indicator point back to the row, and getData rebuilds a record
 * from the stored copy when the activity jumps to an annotation.
 */
package com.privenex.polarisoffice5.viewer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PDFAnnotListItemView extends LinearLayout
{	
	public static View focuseView = null;
	public static View touchView = null;
	private View m_oitemView = null;
	private PDFAnnotListItem m_oData = null;
	private Activity m_Activity = null;
	private CheckBox m_SelectBtn = null;

	/**
	 * One listener per row; createItemView attaches it to the indicator's click and touch events
	 * and to the checkbox click.
	 */
	private PDFAnnotListItemViewEventListener m_olistener = new PDFAnnotListItemViewEventListener();

	public PDFAnnotListItemView(Context context)
	{
			super(context);
	}
	
	public PDFAnnotListItemView(Context context, AttributeSet attrs)
	{
			super(context, attrs);
	}
	
	public PDFAnnotListItemViewEventListener getListener()
	{
		return m_olistener;
	}
	public void setItemView(View v)
	{
		m_oitemView = v;
	}
	
	public View getItemView()
	{
		return m_oitemView;
	}
	
	public void setActivity(Activity a_Activity)
	{
		m_Activity = a_Activity;
	}
	
	public Activity getActivity()
	{
		return m_Activity;
	}
	
	public EV.PDF_ANNOT_ITEM getData()
	{
		// setData must run first, because m_oData stays null until then.
		return m_oData.getItem();
	}
	
	public void setData(EV.PDF_ANNOT_ITEM data)
	{
		// The holder is created once; later calls overwrite its fields.
		if ( m_oData == null )
			m_oData = new PDFAnnotListItem();
		
		m_oData.setItem(data);
	}
	
	public void setSelectBtn(CheckBox btn)
	{
		m_SelectBtn = btn;
	}
	
	public CheckBox getSelectBtn()
	{
		return m_SelectBtn;
	}
		
	public static PDFAnnotListItemView createItemView(Context context, int resId, EV.PDF_ANNOT_ITEM item, Activity a_Activity)
	{
	
		
		PDFAnnotListItemView naItemView = null;
		
		// A resId of 0 returns null.
		if (resId != 0)
		{
			naItemView = (PDFAnnotListItemView)View.inflate(context, resId, null);
			TextView tv = (TextView)naItemView.findViewById(R.id.annot_item_text);
			ImageView iconView = (ImageView)naItemView.findViewById(R.id.annot_icon);
			
			// icon by annotation style
			switch(item.nStyle)
			{
			case 13:
				iconView.setImageResource(R.drawable.ico_pdf_stamp);
				break;
			case 26:
				iconView.setImageResource(R.drawable.ico_pdf_sticky);
				break;
			case 2:
				iconView.setImageResource(R.drawable.ico_pdf_highlight);
				break;
			case 3:
				iconView.setImageResource(R.drawable.ico_pdf_underline);
				break;
			case 12:
				iconView.setImageResource(R.drawable.ico_pdf_strikethrough);
				break;
			case 15:
				iconView.setImageResource(R.drawable.ico_pdf_draw);
				break;
			case 27:
				if(item.nSubType == 0)
					iconView.setImageResource(R.drawable.ico_pdf_line);
				else
					iconView.setImageResource(R.drawable.ico_pdf_arrow);
				break;
			case 28:
				iconView.setImageResource(R.drawable.ico_pdf_rectangle);
				break;
			case 29:
				iconView.setImageResource(R.drawable.ico_pdf_oval);
				break;
			case 7:
				if(item.nLineStyle == 0)
					iconView.setImageResource(R.drawable.ico_pdf_polygon);
				else {
					iconView.setImageResource(R.drawable.ico_pdf_cloud);
				}
				break;
			case 8:
				iconView.setImageResource(R.drawable.ico_pdf_connect);
				break;
			}
			
			TextView tvTime = (TextView) naItemView.findViewById(R.id.annot_item_time);
			Calendar mCalendar = Calendar.getInstance();
			// nTime is a long in seconds, so the multiply does not overflow. Example: 3,000,000 s
			// is 3,000,000,000 ms, more than the int maximum of 2,147,483,647.
			mCalendar.setTimeInMillis(item.nTime * 1000);
			
			// nTime is read as seconds and shown as a date in the default time zone. For example,
			// 86400 gives 86,400,000 ms, which in UTC is 1970-01-02.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			String time = sdf.format(mCalendar.getTime());  
					
			tvTime.setText(""+time);
			
			TextView tvPage = (TextView) naItemView.findViewById(R.id.annot_item_page);
		
		  	// The page number is followed directly by the localized page suffix.
		  	tvPage.setText(item.nPageNum + citrix.android.content.Context.getResources(context).getString(R.string.dm_annot_list_info_page));		
			
			naItemView.setSelectBtn((CheckBox) naItemView.findViewById(R.id.annot_check));
			// These tags let the shared listener map a clicked view back to its row.
			naItemView.findViewById(R.id.annot_check).setTag(naItemView);

			
			naItemView.setItemView(tv);
			naItemView.setData(item);
			
			tv.setTag(naItemView);
			
			naItemView.findViewById(R.id.annot_item_indicator).setTag(naItemView);
			
			tv.setText(item.pText);			

			naItemView.findViewById(R.id.annot_item_indicator).setOnClickListener(naItemView.getListener());
			naItemView.findViewById(R.id.annot_item_indicator).setOnTouchListener(naItemView.getListener());
			
			naItemView.findViewById(R.id.annot_check).setOnClickListener(naItemView.getListener());
			
			naItemView.setActivity(a_Activity);

		}
		return naItemView;
	}
	
	/**
	 * Scales by display density; for example, 10 dp at density 2.0 gives 20 px.
	 */
	public float dipToPx(float dipValue) 
    {
    	DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, displayMetrics);
    }    
	
	protected int getLayoutId()
	{
		return R.layout.annot_list_item_view;		
	}
}
