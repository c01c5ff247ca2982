/*
 * Shows a grid of 72 quick-style buttons for the selected shape and keeps that grid in step with
 * the engine. The constructor tags each button with its 1-based style number and calls cmdUI.
 * cmdUI reads the current preset through getStyle and highlights the matching button. When the
 * view's edit gesture handler is available, cmdUI also has changeImageRes swap 24 icons between
 * two drawable sets. A click moves the highlight and sends the number out through setStyle.
 * mStyleNumber and hasDMLImageRes carry state between these paths.
 */
package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.widget.ImageButton;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class EditPanelShapeStyle extends EditPanelContentBase implements LocaleChangeListener
{
	/**
	 * Engine value meaning no quick style is applied, so no button is highlighted.
	 */
	private static final int STYLE_NONE = 0;

	EvBaseViewerActivity mEbva;

	/**
	 * Holds the 1-based number of the highlighted button, or STYLE_NONE; it is written by both
	 * cmdUI and the click listener.
	 */
	private int mStyleNumber = STYLE_NONE;
	/**
	 * Index i holds the view id for style number i + 1, and the constructor and cmdUI both rely on
	 * this order.
	 */
	private final int mButtonId[] =
	{
		R.id.style1, R.id.style2, R.id.style3, R.id.style4, R.id.style5,
		R.id.style6, R.id.style7, R.id.style8, R.id.style9, R.id.style10,
		R.id.style11, R.id.style12, R.id.style13, R.id.style14, R.id.style15,
		R.id.style16, R.id.style17, R.id.style18, R.id.style19, R.id.style20,
		R.id.style21, R.id.style22, R.id.style23, R.id.style24, R.id.style25,
		R.id.style26, R.id.style27, R.id.style28, R.id.style29, R.id.style30,
		R.id.style31, R.id.style32, R.id.style33, R.id.style34, R.id.style35,
		R.id.style36, R.id.style37, R.id.style38, R.id.style39, R.id.style40,
		R.id.style41, R.id.style42, R.id.style43, R.id.style44, R.id.style45,
		R.id.style46, R.id.style47, R.id.style48, R.id.style49, R.id.style50,
		R.id.style51, R.id.style52, R.id.style53, R.id.style54, R.id.style55,
		R.id.style56, R.id.style57, R.id.style58, R.id.style59, R.id.style60,
		R.id.style61, R.id.style62, R.id.style63, R.id.style64, R.id.style65,
		R.id.style66, R.id.style67, R.id.style68, R.id.style69, R.id.style70,
		R.id.style71, R.id.style72
		};

	/**
	 * Holds the same buttons in the same order as mButtonId, so style number n is at index n - 1.
	 */
	private ArrayList<ImageButton> mButtonList;

	public EditPanelShapeStyle( EvBaseViewerActivity ebva, EditPanelCommand cmd )
	{
		super(ebva, cmd, R.layout.panel_edit_shape_style);
		mEbva = ebva;
		mButtonList = new ArrayList<ImageButton>( mButtonId.length );

		for (int i = 0; i < mButtonId.length; i++)
		{
			ImageButton btn = (ImageButton) findViewById(mButtonId[i]);
			// The tag stores the 1-based style number, and the click listener reads it back
			// instead of searching the list.
			btn.setTag( Integer.valueOf(i + 1) );
			btn.setOnClickListener( mClickListener );
			mButtonList.add(i, btn);
		}
		// Runs after every button is in mButtonList, because cmdUI indexes into the list.
		cmdUI();

	}

	@Override
	public void cmdUI()
	{
		// Clears every highlight first, so only the button for the current style ends up selected.
		for( int i = 0; i < mButtonId.length; ++i )
		{
			mButtonList.get( i ).setSelected( false );
		}
		mStyleNumber = getStyle();
		// This assumes the engine reports 0 or a value from 1 to 72; any other number would make
		// the list lookup below throw.
		if( mStyleNumber != STYLE_NONE )
		{
			mButtonList.get( mStyleNumber - 1 ).setSelected( true );

			// style의 image resource를 변경한다.
			// DML 도형(2007 docx VML 제외)이면 DML용 이미지를, 아니면 하위 버전용 이미지를 사용한다.
			View v = mEbva.getmView();
			if (v != null && v instanceof EvBaseView)
			{
				EvBaseView view = (EvBaseView)v;
				if (view.mGestureProc != null && view.mGestureProc instanceof EvEditGestureProc)
				{
					EvEditGestureProc gestureProc = (EvEditGestureProc)view.mGestureProc;
					boolean hasDMLImageRes_cur = false;
					if (gestureProc.isDML() && !gestureProc.is2007DocxVML())
						hasDMLImageRes_cur = true;

					// XOR on two booleans is true only when they differ, so icons are reloaded
					// only when the shape kind has changed since the last sync. For example, if
					// the flag is still true and a non-DML shape arrives, the flag becomes false
					// and the "downver" set is loaded.
					if (hasDMLImageRes_cur ^ hasDMLImageRes)
					{
						hasDMLImageRes = hasDMLImageRes_cur;
						changeImageRes();
					}
				}
			}
		}
	}

	/**
	 * Returns the preset number the engine reports for the selected shape. The caller maps it
	 * directly onto a button index.
	 */
	public int getStyle()
	{
		//Frame set for changed style number
		mEbva.mEvInterface.EV().getShapeQuickStyleInfo().nQuickStyleFrameType = 0;
		
		int result = STYLE_NONE;
		// The cast expects element 1 of the list from getShapeInfo(..., 1) to be the quick-style
		// record.
		EV.SHAPE_QUICK_STYLE qs_style = (EV.SHAPE_QUICK_STYLE) EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 1).get(1);
		result = qs_style.nShapePreset;

		CMLog.d("#####", "getStyle " + result);

		return result;
	}

	/**
	 * Forwards the chosen 1-based number to the command object. It does not refresh the highlight
	 * itself, because the click listener has already done that.
	 */
	public void setStyle( int value )
	{
		CMLog.d("#####", "setStyle " + value);
		mCmd.SetStyle(48, value, 0);
	}

	/**
	 * Records which icon set is showing. It starts as true, so the first sync reloads icons only
	 * when the shape is not DML.
	 */
	boolean hasDMLImageRes = true;
	/**
	 * Swaps the icons of the buttons for styles 6k - 1 and 6k, where k runs from 1 to 12; these
	 * are the only buttons that have two drawables. For example, k = 3 gives styles 17 and 18. The
	 * icon set follows hasDMLImageRes, so that flag must be set before this call.
	 */
	public void changeImageRes()
	{
		ImageButton image5 = (ImageButton)findViewById(R.id.style5);
		ImageButton image6 = (ImageButton)findViewById(R.id.style6);
		ImageButton image11 = (ImageButton)findViewById(R.id.style11);
		ImageButton image12 = (ImageButton)findViewById(R.id.style12);
		ImageButton image17 = (ImageButton)findViewById(R.id.style17);
		ImageButton image18 = (ImageButton)findViewById(R.id.style18);
		ImageButton image23 = (ImageButton)findViewById(R.id.style23);
		ImageButton image24 = (ImageButton)findViewById(R.id.style24);
		ImageButton image29 = (ImageButton)findViewById(R.id.style29);
		ImageButton image30 = (ImageButton)findViewById(R.id.style30);
		ImageButton image35 = (ImageButton)findViewById(R.id.style35);
		ImageButton image36 = (ImageButton)findViewById(R.id.style36);
		ImageButton image41 = (ImageButton)findViewById(R.id.style41);
		ImageButton image42 = (ImageButton)findViewById(R.id.style42);
		ImageButton image47 = (ImageButton)findViewById(R.id.style47);
		ImageButton image48 = (ImageButton)findViewById(R.id.style48);
		ImageButton image53 = (ImageButton)findViewById(R.id.style53);
		ImageButton image54 = (ImageButton)findViewById(R.id.style54);
		ImageButton image59 = (ImageButton)findViewById(R.id.style59);
		ImageButton image60 = (ImageButton)findViewById(R.id.style60);
		ImageButton image65 = (ImageButton)findViewById(R.id.style65);
		ImageButton image66 = (ImageButton)findViewById(R.id.style66);
		ImageButton image71 = (ImageButton)findViewById(R.id.style71);
		ImageButton image72 = (ImageButton)findViewById(R.id.style72);

		// Each button is null-checked, so a layout without one of these ids just skips that icon.
		if (hasDMLImageRes)
		{
			if (image5 != null) image5.setImageResource(R.drawable.ico_insert_shape_style_05);
			if (image6 != null) image6.setImageResource(R.drawable.ico_insert_shape_style_06);
			if (image11 != null) image11.setImageResource(R.drawable.ico_insert_shape_style_11);
			if (image12 != null) image12.setImageResource(R.drawable.ico_insert_shape_style_12);
			if (image17 != null) image17.setImageResource(R.drawable.ico_insert_shape_style_17);
			if (image18 != null) image18.setImageResource(R.drawable.ico_insert_shape_style_18);
			if (image23 != null) image23.setImageResource(R.drawable.ico_insert_shape_style_23);
			if (image24 != null) image24.setImageResource(R.drawable.ico_insert_shape_style_24);
			if (image29 != null) image29.setImageResource(R.drawable.ico_insert_shape_style_29);
			if (image30 != null) image30.setImageResource(R.drawable.ico_insert_shape_style_30);
			if (image35 != null) image35.setImageResource(R.drawable.ico_insert_shape_style_35);
			if (image36 != null) image36.setImageResource(R.drawable.ico_insert_shape_style_36);
			if (image41 != null) image41.setImageResource(R.drawable.ico_insert_shape_style_41);
			if (image42 != null) image42.setImageResource(R.drawable.ico_insert_shape_style_42);
			if (image47 != null) image47.setImageResource(R.drawable.ico_insert_shape_style_47);
			if (image48 != null) image48.setImageResource(R.drawable.ico_insert_shape_style_48);
			if (image53 != null) image53.setImageResource(R.drawable.ico_insert_shape_style_53);
			if (image54 != null) image54.setImageResource(R.drawable.ico_insert_shape_style_54);
			if (image59 != null) image59.setImageResource(R.drawable.ico_insert_shape_style_59);
			if (image60 != null) image60.setImageResource(R.drawable.ico_insert_shape_style_60);
			if (image65 != null) image65.setImageResource(R.drawable.ico_insert_shape_style_65);
			if (image66 != null) image66.setImageResource(R.drawable.ico_insert_shape_style_66);
			if (image71 != null) image71.setImageResource(R.drawable.ico_insert_shape_style_71);
			if (image72 != null) image72.setImageResource(R.drawable.ico_insert_shape_style_72);
		}
		else
		{
			if (image5 != null) image5.setImageResource(R.drawable.ico_insert_shape_style_downver_05);
			if (image6 != null) image6.setImageResource(R.drawable.ico_insert_shape_style_downver_06);
			if (image11 != null) image11.setImageResource(R.drawable.ico_insert_shape_style_downver_11);
			if (image12 != null) image12.setImageResource(R.drawable.ico_insert_shape_style_downver_12);
			if (image17 != null) image17.setImageResource(R.drawable.ico_insert_shape_style_downver_17);
			if (image18 != null) image18.setImageResource(R.drawable.ico_insert_shape_style_downver_18);
			if (image23 != null) image23.setImageResource(R.drawable.ico_insert_shape_style_downver_23);
			if (image24 != null) image24.setImageResource(R.drawable.ico_insert_shape_style_downver_24);
			if (image29 != null) image29.setImageResource(R.drawable.ico_insert_shape_style_downver_29);
			if (image30 != null) image30.setImageResource(R.drawable.ico_insert_shape_style_downver_30);
			if (image35 != null) image35.setImageResource(R.drawable.ico_insert_shape_style_downver_35);
			if (image36 != null) image36.setImageResource(R.drawable.ico_insert_shape_style_downver_36);
			if (image41 != null) image41.setImageResource(R.drawable.ico_insert_shape_style_downver_41);
			if (image42 != null) image42.setImageResource(R.drawable.ico_insert_shape_style_downver_42);
			if (image47 != null) image47.setImageResource(R.drawable.ico_insert_shape_style_downver_47);
			if (image48 != null) image48.setImageResource(R.drawable.ico_insert_shape_style_downver_48);
			if (image53 != null) image53.setImageResource(R.drawable.ico_insert_shape_style_downver_53);
			if (image54 != null) image54.setImageResource(R.drawable.ico_insert_shape_style_downver_54);
			if (image59 != null) image59.setImageResource(R.drawable.ico_insert_shape_style_downver_59);
			if (image60 != null) image60.setImageResource(R.drawable.ico_insert_shape_style_downver_60);
			if (image65 != null) image65.setImageResource(R.drawable.ico_insert_shape_style_downver_65);
			if (image66 != null) image66.setImageResource(R.drawable.ico_insert_shape_style_downver_66);
			if (image71 != null) image71.setImageResource(R.drawable.ico_insert_shape_style_downver_71);
			if (image72 != null) image72.setImageResource(R.drawable.ico_insert_shape_style_downver_72);
		}
	}

	View.OnClickListener mClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Clearing is needed only when something is highlighted; with STYLE_NONE, cmdUI has
			// already cleared every button.
			if( mStyleNumber != STYLE_NONE )
			{
				for( ImageButton btn: mButtonList )
				{
					btn.setSelected( false );
				}
			}
			// Unboxes the number the constructor stored with setTag. For example, the button for
			// R.id.style7 gives 7 and selects list index 6.
			mStyleNumber = (Integer) v.getTag();
			mButtonList.get( mStyleNumber - 1 ).setSelected( true );
			// Sends the style to the engine last, after the highlight has moved, and does not
			// re-run cmdUI.
			setStyle( mStyleNumber );
		}
	};
}
