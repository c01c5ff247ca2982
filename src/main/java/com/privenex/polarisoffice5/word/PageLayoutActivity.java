/*
 * Shows a page layout screen for a word document: the user picks margins, paper size, orientation,
 * columns and the page scope, and the activity returns them in a result Intent. Start-up reads the
 * current paper settings from the engine into plain int fields, and initButtonCheckStatus copies
 * those fields onto the radio buttons and the four margin wheels. Click and check-change callbacks
 * write back into the same fields. A second panel holds the four custom margin wheels, whose
 * changes arrive through a Handler. The title bar button either closes that panel or compares the
 * fields with fresh engine data, builds a change mask and finishes.
 */
package com.privenex.polarisoffice5.word;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.PageLayoutRadioButton;
import com.privenex.polarisoffice5.common.WheelButton;

/**
 * Registered as the click listener for the option buttons, the check-change listener for the four
 * radio groups, and the source of the title bar button callback.
 */
public class PageLayoutActivity extends BaseSwitchableActivity implements E, View.OnClickListener, RadioGroup.OnCheckedChangeListener, E.EV_PAGELAYOUT_SCOPE, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE 
{
	// Margin
	public final int	MARGIN_BASIC	= 0;
	/**
	 * Margin type codes are compared with the engine's a_MarginType and sent back unchanged in the
	 * result, so their values must match the engine's numbering.
	 */
	public final int	MARGIN_NARROW	= 1;
	public final int	MARGIN_WIDE		= 2;
	public final int	MARGIN_USER		= 3;
	/**
	 * These bounds match the range given to each margin wheel in initLayer (0.0 to 5.5).
	 */
	public final float	MARGIN_MIN_VALUE= 0.0f;
	public final float	MARGIN_MAX_VALUE= 5.5f;
	/**
	 * 56 is the number of values from 0.0 to 5.5 inclusive in steps of 0.1 (55 steps plus the
	 * start), the same count passed to addFloatData.
	 */
	public final int	MARGIN_COUNT	= 56;
	// Size
	public final int	SIZE_A3			= 0;
	public final int	SIZE_A4			= 1;
	public final int	SIZE_A5			= 2;
	public final int	SIZE_LETTER		= 3;
	public final int	SIZE_ETC		= 4;
	// Dir
	public final int	DIR_PORTRAIT	= 0;
	public final int	DIR_LANDSCAPE	= 1;
	// Mask
	public final int    MASK_SIZE		= 1;
	public final int	MASK_MARGIN 	= 2;
	public final int	MASK_DIR		= 4;
	public final int	MASK_COL		= 8;
	public final int	MASK_APPLY_TO	= 16;

	// Radio buttons
	private PageLayoutRadioButton mMarginsDefault = null;
	private PageLayoutRadioButton mMarginsNarrow = null;
	private PageLayoutRadioButton mMarginsWide = null;
	private PageLayoutRadioButton mMarginsCustom = null;

	private PageLayoutRadioButton mSizeLetter = null;
	private PageLayoutRadioButton mSizeA3 = null;
	private PageLayoutRadioButton mSizeA4 = null;
	private PageLayoutRadioButton mSizeA5 = null;

	private PageLayoutRadioButton mOrientationVertical = null;
	private PageLayoutRadioButton mOrientationHorizontal = null;

	private PageLayoutRadioButton mColumns1 = null;
	private PageLayoutRadioButton mColumns2 = null;
	private PageLayoutRadioButton mColumns3 = null;

	private RadioButton mApplyCurrentPage = null;
	private RadioButton mApplyCurrentSection = null;
	private RadioButton mApplyAllPage = null;

	// Text
	private TextView	 margins;
	private TextView	 size;
	private TextView	 orientation;
	private TextView	 columns;

	// Layer
	private RadioGroup mRG_Size = null;
	private RadioGroup mRG_Orientation = null;
	private RadioGroup mRG_Column = null;
	private RadioGroup mRG_Button = null;
	private LinearLayout mPagelayoutLayer = null;
	private LinearLayout  mCustomLayer	 = null;

	// Custom Margins Buttons
	private WheelButton mCustomTop		= null;
	private WheelButton mCustomBottom	= null;
	private WheelButton mCustomLeft		= null;
	private WheelButton mCustomRight	= null;

	private TextView tvTop;
	private TextView tvBottom;
	private TextView tvRight;
	private TextView tvLeft;

	/**
	 * Page scope: 0 current section, 1 current page, 2 all pages; it starts at 2 and is
	 * overwritten from a_bAllPage before any button is shown.
	 */
	private int mApply 		= 2;
	/**
	 * Custom margins held as integers in tenths of the wheel value, so 25 means 2.5 on the wheel;
	 * spinUpdate divides by 10 when loading the wheels.
	 */
	private int m_nCustomTop;
	private int m_nCustomRight;
	private int m_nCustomLeft;
	private int m_nCustomBottom;

	/**
	 * Used only to hide the "current section" option when the document has fewer than two
	 * sections.
	 */
	private int m_nSectionTotalCount		= 0;
			/**
			 * Current selections, in the engine's codes; filled from the engine at start-up and
			 * compared with it again when the user confirms.
			 */
			private int mMargin;
			private int mSize;
			private int mDir;
			private int mCol;

	/**
	 * True while the custom margin panel is showing; saved and restored so a recreated activity
	 * reopens on the same panel.
	 */
	private boolean mIsStyle = false;
	/**
	 * Wheel layout type passed to WheelButton.initLayout: 3 in portrait, 2 in landscape, set
	 * before each initLayer call.
	 */
	private int m_wheelbtnType;

	/**
	 * PageLayoutActivity onCreate
	 */
	@Override
	protected void ctx_onCreate (Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		// The portrait and landscape layouts use different resources, so the wheel type has to be
		// chosen before initLayer finds the views.
		if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			m_wheelbtnType = 3;
			setContentView(R.layout.word_pagelayout);
		}
		else
		{
			m_wheelbtnType = 2;
			setContentView(R.layout.word_pagelayout_land);
		}

		// register close action receiver.
        mInternalCmdType = getIntent().getIntExtra( "INTCMD", -1);
        // The receiver finishes this activity when a CLOSE broadcast carries the same INTCMD value
        // this activity was started with.
        m_oCloseReceiver = new CloseActionReceiver();
        m_oCloseFilter = new IntentFilter();
        m_oCloseFilter.addAction( "com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		// initLayer must run first, because setButtonCheckStatusFromEngineData checks the buttons
		// and loads the wheels that initLayer looks up.
		initLayer();
		setButtonCheckStatusFromEngineData();
	}

	protected void ctx_onSaveInstanceState (Bundle outState)
	{
		// Only the panel flag and custom margins are saved; the other selections are read again
		// from the engine when onCreate runs.
		outState.putBoolean("mIsStyle", mIsStyle);

		outState.putInt("m_nCustomTop", m_nCustomTop);
		outState.putInt("m_nCustomRight", m_nCustomRight);
		outState.putInt("m_nCustomLeft", m_nCustomLeft);
		outState.putInt("m_nCustomBottom", m_nCustomBottom);
	}

	protected void ctx_onRestoreInstanceState (Bundle savedInstanceState)
	{
		// onCreate has already built the views, so this restore overrides the default panel choice
		// and refills the wheels from the saved tenths.
		mIsStyle = savedInstanceState.getBoolean("mIsStyle");

		m_nCustomTop = savedInstanceState.getInt("m_nCustomTop");
		m_nCustomRight = savedInstanceState.getInt("m_nCustomRight");
		m_nCustomLeft = savedInstanceState.getInt("m_nCustomLeft");
		m_nCustomBottom = savedInstanceState.getInt("m_nCustomBottom");

		if( mIsStyle == true ) {

			mActionTitleBar.setTitle(R.string.dm_custom_margins);
			mPagelayoutLayer.setVisibility( View.GONE );
			mCustomLayer.setVisibility( View.VISIBLE );

			spinUpdate(m_nCustomTop, m_nCustomLeft, m_nCustomRight, m_nCustomBottom);
		} else {
			mPagelayoutLayer.setVisibility( View.VISIBLE );
			mCustomLayer.setVisibility( View.GONE );
		}
	}

	protected void ctx_onDestroy() {
		// Clears wheel messages still queued so they are not handled after the views are gone; the
		// close receiver is then unregistered.
		if(mHandler != null)
		{
			mHandler.removeCallbacksAndMessages(null);
		}
		if( m_oCloseReceiver != null)
		{
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		}
		super.ctx_onDestroy();
	}


	protected void ctx_onResume() {
		super.ctx_onResume();
	}

	////////////////////////////////////////////////////////////////
	//
	//	SetMargins, SetSize, SetOrientation, SetColumns, SetApply
	//
	////////////////////////////////////////////////////////////////
	private void SetMargins(View columnBtn) {
		// Every margin button is cleared, then the passed one is checked, so exactly one appears
		// selected whatever was checked before.
		mMarginsDefault.setChecked( false );
		mMarginsNarrow.setChecked( false );
		mMarginsWide.setChecked( false );
		mMarginsCustom.setChecked( false );

		((PageLayoutRadioButton)columnBtn).setChecked( true );

		if( mMarginsDefault.isChecked() ) {
			// Choosing a preset reloads the custom fields from the engine, so edits made on the
			// custom panel and not yet applied are thrown away.
			getCustomData();
			mMargin = MARGIN_BASIC;
		} else
		if( mMarginsNarrow.isChecked() )	{
			getCustomData();
			mMargin = MARGIN_NARROW;
		} else
		if( mMarginsWide.isChecked() ) {
			getCustomData();
			mMargin = MARGIN_WIDE;
		} else
		if( mMarginsCustom.isChecked() ) {
			// The custom choice keeps the m_nCustom fields as they are, since they hold the values
			// entered on the custom panel.
			mMargin = MARGIN_USER;
		}
	}

	/**
	 * Same clear-then-check pattern as SetMargins; a button outside the four leaves the flags
	 * cleared and mSize unchanged.
	 */
	private void SetSize(View columnBtn) {
		mSizeLetter.setChecked( false );
		mSizeA3.setChecked( false );
		mSizeA4.setChecked( false );
		mSizeA5.setChecked( false );

		((PageLayoutRadioButton)columnBtn).setChecked( true );

		if( mSizeLetter.isChecked() ) 	  {
			mSize = SIZE_LETTER;
		} else
		if( mSizeA3.isChecked() ) 	  {
			mSize = SIZE_A3;
		} else
		if( mSizeA4.isChecked() ) 		  {
			mSize = SIZE_A4;
		} else
		if( mSizeA5.isChecked() ) 		  {
			mSize = SIZE_A5;
		}
	}

	/**
	 * Any button other than the vertical one results in landscape.
	 */
	private void SetOrientation(View columnBtn) {
		mOrientationVertical.setChecked( false );
		mOrientationHorizontal.setChecked( false );

		((PageLayoutRadioButton)columnBtn).setChecked( true );

		if( mOrientationVertical.isChecked() ) 	mDir = DIR_PORTRAIT;
		else 									mDir = DIR_LANDSCAPE;
	}

	/**
	 * Column count is stored as the count itself (1 to 3), matching a_Column.
	 */
	private void SetColumns(View columnBtn) {
		mColumns1.setChecked( false );
		mColumns2.setChecked( false );
		mColumns3.setChecked( false );

		((PageLayoutRadioButton)columnBtn).setChecked( true );

		if( mColumns1.isChecked() ) 	mCol = 1;
		else 							
		if( mColumns2.isChecked() ) 	mCol = 2;
		else 							
		if( mColumns3.isChecked() ) 	mCol = 3;
	}

	/**
	 * The scope buttons are plain RadioButtons, so the cast differs from the other setters; the
	 * codes match a_bAllPage.
	 */
	private void SetApply(View columnBtn) {
		mApplyCurrentSection.setChecked( false );
		mApplyCurrentPage.setChecked( false );
		mApplyAllPage.setChecked( false );

		((RadioButton)columnBtn).setChecked( true );

		if( mApplyCurrentSection.isChecked() ) 	mApply = 0;
		else									
		if( mApplyCurrentPage.isChecked() )		mApply = 1;
		else									
		if( mApplyAllPage.isChecked() )			mApply = 2;
	}
	////////////////////////////////////////////////////////////////

	public void OnClickCustom(View target) {
		// Opens the custom panel like the custom branch of onClick, but does not set
		// checkAllZeroMargin.
		SetMargins( (PageLayoutRadioButton)target );

		mActionTitleBar.setTitle(R.string.dm_custom_margins);
		mPagelayoutLayer.setVisibility( View.GONE );
		mCustomLayer.setVisibility( View.VISIBLE );
		spinUpdate();

		mIsStyle = true; 
	}

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		// Set even when the result is not OK, so returning from a child activity always counts as
		// being on the custom panel.
		mIsStyle = true;
		
		if (resultCode == RESULT_OK)
		{
			int wheelType = data.getIntExtra("key_wheel_type", 0);
			// key_value arrives in tenths and is divided by 10 before being passed to the wheel,
			// so 35 becomes 3.5.
			float wheelValue = data.getIntExtra("key_value", 0) / 10.0f;

			CMLog.d("#####", "PL>onActivityResult: wheel_type: " + wheelType + "wheel_value: " + wheelValue);

			// Wheel type codes match the ids given to each wheel's initLayout and addHandler: 2
			// top, 3 bottom, 4 left, 5 right.
			switch(wheelType)
			{
			case 2:
				mCustomTop.setData(wheelValue, false);
				break;
			case 3:
				mCustomBottom.setData(wheelValue, false);
				break;
			case 4:
				mCustomLeft.setData(wheelValue, false);
				break;
			case 5:
				mCustomRight.setData(wheelValue, false);
				break;
			}
		}
	}

	@Override
	public void onLocaleChange(int nLocale) {
		// Re-applies every label from resources so a language change shows without rebuilding the
		// layout.
		setTitle( R.string.dm_word_columns );
		margins.setText( R.string.dm_word_pagelayout_margins );
		size.setText( R.string.dm_word_pagelayout_size );
		orientation.setText( R.string.dm_word_pagelayout_orientation );
		columns.setText( R.string.dm_word_pagelayout_column );

		mMarginsCustom.setText( R.string.dm_custom );

		tvTop.setText( R.string.dm_top );
		tvBottom.setText( R.string.dm_bottom );
		tvLeft.setText( R.string.dm_left );
		tvRight.setText( R.string.dm_right );

		// The section option is relabelled only when shown; initLayer hides it for single-section
		// documents.
		if( mApplyCurrentSection.getVisibility() == View.VISIBLE ) 
			mApplyCurrentSection.setText( R.string.dm_current_section );
		mApplyCurrentPage.setText( R.string.dm_current_page );
		mApplyAllPage.setText( R.string.dm_all_pages );
	}



	public void ctx_onBackPressed()
	{
		// spin Layer.. --> Main Layer
		if( mCustomLayer.getVisibility() == View.VISIBLE ) {
			mCustomLayer.setVisibility( View.GONE );
			mPagelayoutLayer.setVisibility( View.VISIBLE );

			mActionTitleBar.setTitle(R.string.dm_page_layout);

			mIsStyle = false;
			// Keeps the custom margin option selected after leaving the panel.
			SetMargins( mMarginsCustom );

		}
		else
			super.ctx_onBackPressed();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group == mRG_Size) {
			mSizeLetter.setChecked( false );
			mSizeA3.setChecked( false );
			mSizeA4.setChecked( false );
			mSizeA5.setChecked( false );
			if (checkedId == R.id.pagelayout_size_letter) 	{  mSize = SIZE_LETTER; mSizeLetter.setChecked( true ); }
			else if (checkedId == R.id.pagelayout_size_a3) 	{  mSize = SIZE_A3;   mSizeA3.setChecked( true ); }
			else if (checkedId == R.id.pagelayout_size_a4) 	{  mSize = SIZE_A4;   mSizeA4.setChecked( true ); }
			else if (checkedId == R.id.pagelayout_size_a5) 	{  mSize = SIZE_A5; mSizeA5.setChecked( true ); }
		} else if (group == mRG_Orientation) {
			if (checkedId == R.id.pagelayout_orientation_vertical) {  
				mDir = DIR_PORTRAIT; 
				mOrientationVertical.setChecked(true);
				mOrientationHorizontal.setChecked(false);
			} else	{ 
				mDir = DIR_LANDSCAPE; 
				mOrientationVertical.setChecked(false);
				mOrientationHorizontal.setChecked(true);
			} 
		} else if (group == mRG_Column) {
			mColumns1.setChecked( false );
			mColumns2.setChecked( false );
			mColumns3.setChecked( false );
			if (checkedId == R.id.pagelayout_columns_1) { mCol = 1; mColumns1.setChecked( true ); }
			else if (checkedId == R.id.pagelayout_columns_2) { mCol = 2; mColumns2.setChecked( true ); }
			else if (checkedId == R.id.pagelayout_columns_3) { mCol = 3; mColumns3.setChecked( true ); }
		} else if (group == mRG_Button) {
			// Only mApply changes here; the scope buttons' checked state is left to the
			// RadioGroup.
			if (checkedId == R.id.pagelayout_button_current_section) 	mApply = 0;
			else if (checkedId == R.id.pagelayout_button_current_page) 	mApply = 1;
			else if (checkedId == R.id.pagelayout_button_all_page) 		mApply = 2;
		}
	}

	/**
	 * Set when the custom panel is opened with at least one nonzero margin; it makes the title bar
	 * button ask for confirmation before accepting all four margins at zero.
	 */
	boolean checkAllZeroMargin = false;
	public void actionTitleBarButtonClick()
	{
		// The Done button of showDialog clears the flag and calls this method again, so the second
		// pass skips this check.
		if( checkAllZeroMargin == true &&
			mCustomTop.getIntData() == 0 &&
			mCustomLeft.getIntData() == 0 &&
			mCustomBottom.getIntData() == 0 &&
			mCustomRight.getIntData() == 0)
		{
			showDialog();
			return;
		}

		// spin Layer.. -->Main Layer
		if( mCustomLayer.getVisibility() == View.VISIBLE ) {
			mCustomLayer.setVisibility( View.GONE );
			mPagelayoutLayer.setVisibility( View.VISIBLE );
			mIsStyle = false;

			mActionTitleBar.setTitle(R.string.dm_page_layout);


			m_nCustomTop = mCustomTop.getIntData();
			m_nCustomLeft = mCustomLeft.getIntData();
			m_nCustomRight = mCustomRight.getIntData();
			m_nCustomBottom = mCustomBottom.getIntData();

			SetMargins( mMarginsCustom );

		} else {
		int mask = 0;                                                
		// A fresh copy is read from the engine each time, so the comparisons below are against the
		// document as it is now and not against the values read at start-up.
		EV.PAPER_INFO pPaper = mEvInterface.EV().getPaperInfo();
		mEvInterface.IGetPaperInfo(pPaper);
		pPaper.a_bAllPage 	= mApply;
		// Scope 2 (all pages) forces every setting into the mask even when unchanged; for example,
		// with scope 2 and nothing changed the mask is 2 | 1 | 4 | 8 = 15.
		if (mMargin == MARGIN_USER) {
			// Custom margins count as changed when any one of the four sides differs from the
			// engine value, compared in the same integer units the wheels return.
			if (pPaper.a_Top 	!= mCustomTop.getIntData() ||
				pPaper.a_Left 	!= mCustomLeft.getIntData() ||
				pPaper.a_Bottom != mCustomBottom.getIntData() ||
				pPaper.a_Right != mCustomRight.getIntData() 
				|| pPaper.a_bAllPage == 2) {
				mask |= MASK_MARGIN;
				pPaper.a_MarginType = MARGIN_USER;
				pPaper.a_Top	= mCustomTop.getIntData();
				pPaper.a_Left	= mCustomLeft.getIntData();
				pPaper.a_Bottom	= mCustomBottom.getIntData();
				pPaper.a_Right	= mCustomRight.getIntData();
			}
		} else {
			// For presets only the type code is compared; the engine's stored side values are sent
			// back untouched.
			if (pPaper.a_MarginType != mMargin || pPaper.a_bAllPage == 2) {
				mask |= MASK_MARGIN;
				pPaper.a_MarginType = mMargin;
			}
		}

		if (pPaper.a_SizeType != mSize || pPaper.a_bAllPage == 2) { pPaper.a_SizeType = mSize; mask |= MASK_SIZE; }
		if (pPaper.a_OrientationType != mDir || pPaper.a_bAllPage == 2) { pPaper.a_OrientationType = mDir; mask |= MASK_DIR; }
		if (pPaper.a_Column != mCol || pPaper.a_bAllPage == 2) { pPaper.a_Column = mCol; mask |= MASK_COL; }

		CMLog.d("#####", "ISetPaperInfo" + ": mask" + mask +  "a_MarginType" + pPaper.a_MarginType + 
                                            ", a_pPaper.a_SizeType:" + pPaper.a_SizeType + 
                                            ", a_pPaper.a_OrientationType:" + pPaper.a_OrientationType + 
                                            ", a_pPaper.a_Colum:" + pPaper.a_Column + 
                                            ", a_pPaper.a_bAllPage:" + pPaper.a_bAllPage);
		
		// Every paper field is sent whatever the mask says; the caller can use MASK to tell which
		// fields changed.
		Intent intent = new Intent();
		{
            intent.putExtra( "MASK", mask);
			intent.putExtra( "PAPER_BOTTOM", pPaper.a_Bottom );
			intent.putExtra( "PAPER_COLUMN", pPaper.a_Column );			
			intent.putExtra( "PAPER_LEFT", pPaper.a_Left );
			intent.putExtra( "PAPER_MARGINTYPE", pPaper.a_MarginType );
			intent.putExtra( "PAPER_ORIENTATIONTYPE", pPaper.a_OrientationType );
			intent.putExtra( "PAPER_RIGHT", pPaper.a_Right );
			intent.putExtra( "PAPER_SIZETYPE", pPaper.a_SizeType );
			intent.putExtra( "PAPER_TOP", pPaper.a_Top );
			intent.putExtra( "PAPER_ALLPAGE", pPaper.a_bAllPage );
		}
		// The result has to be set before finish, or the caller receives no data.
		setResult(RESULT_OK, intent);
		finish();
		}
	}

	/**
	 * Copies every paper setting, including the scope, into the fields; used only on the start-up
	 * path.
	 */
	private void getPaperInfoEngine() {

		EV.PAPER_INFO pPaper = mEvInterface.EV().getPaperInfo();
		mEvInterface.IGetPaperInfo(pPaper);

		CMLog.d("#####", "getPaperInfoEngin" 	+ ": a_MarginType" + pPaper.a_MarginType + 
                                                ", a_pPaper.a_SizeType:" + pPaper.a_SizeType + 
                                                ", a_pPaper.a_OrientationType:" + pPaper.a_OrientationType + 
                                                ", a_pPaper.a_Colum:" + pPaper.a_Column + 
                                                ", a_pPaper.a_Top:" + pPaper.a_Top +
                                                ", a_pPaper.a_Left:" + pPaper.a_Left +
                                                ", a_pPaper.a_Right:" + pPaper.a_Right +
                                                ", a_pPaper.a_Bottom:" + pPaper.a_Bottom );

		mMargin = pPaper.a_MarginType;
		mSize = pPaper.a_SizeType;
		mDir = pPaper.a_OrientationType;
		mCol = pPaper.a_Column;
		mApply = pPaper.a_bAllPage;

		m_nCustomTop 		   = pPaper.a_Top;
		m_nCustomLeft 		   = pPaper.a_Left;
		m_nCustomBottom 	   = pPaper.a_Bottom;
		m_nCustomRight 		   = pPaper.a_Right;
	}

	/**
	 * Reloads only the four side values, leaving the type, size, orientation, column and scope
	 * choices alone.
	 */
	private void getCustomData() {
		EV.PAPER_INFO pPaper = mEvInterface.EV().getPaperInfo();
		mEvInterface.IGetPaperInfo(pPaper);

		m_nCustomTop 		   = pPaper.a_Top;
    	m_nCustomLeft 		   = pPaper.a_Left;
    	m_nCustomBottom 	   = pPaper.a_Bottom;
    	m_nCustomRight 		   = pPaper.a_Right;
	}


	@Override
	public void onClick(View v) {
		switch(v.getId())  {
		case R.id.pagelayout_margins_default: case R.id.pagelayout_margins_narrow: case R.id.pagelayout_margins_wide:
			SetMargins( (PageLayoutRadioButton)v );
			break;
		case R.id.pagelayout_margins_custom:
			SetMargins( (PageLayoutRadioButton)v );

			mActionTitleBar.setTitle(R.string.dm_custom_margins);
			mPagelayoutLayer.setVisibility( View.GONE );
			mCustomLayer.setVisibility( View.VISIBLE );
			spinUpdate();
			
			mIsStyle = true;
			// The flag is cleared again below when all four wheels already read zero, so a
			// document that has zero margins can be confirmed without the dialog.
			checkAllZeroMargin = true;
			
			if( mCustomTop.getIntData() == 0 &&
				mCustomLeft.getIntData() == 0 &&
				mCustomBottom.getIntData() == 0 &&
				mCustomRight.getIntData() == 0)
						checkAllZeroMargin = false;
			break;
		}
	}

	/**
	 * Loads the wheels from the stored tenths, for example m_nCustomTop 25 shows as 2.5.
	 */
	private void spinUpdate() {
		mCustomTop.setData(m_nCustomTop / 10.0f, false );
		mCustomLeft.setData(m_nCustomLeft / 10.0f, false );
		mCustomRight.setData(m_nCustomRight / 10.0f, false );
		mCustomBottom.setData(m_nCustomBottom / 10.0f, false );
	}

	/**
	 * Same as spinUpdate but loads the wheels from the given tenths instead of the fields.
	 */
	private void spinUpdate(int top, int left, int right, int botttom) {
		mCustomTop.setData(top / 10.0f, false );
		mCustomLeft.setData(left / 10.0f, false );
		mCustomRight.setData(right / 10.0f, false );
		mCustomBottom.setData(botttom / 10.0f, false );
	}

	/**
	 * The last nonzero wheel change, as wheel id and value, recorded by mHandler so the dialog's
	 * cancel button can restore it.
	 */
	int latestChangedCustomMarginType = 0;
	float latestChangedCustomMarginData = 0.0f;
	public void showDialog() 
	{
		// The themed Builder constructor exists only from Honeycomb on, so older releases fall
		// back to the default theme.
		AlertDialog.Builder oDlg = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? 
								new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this);

		AlertDialog alert = oDlg
			.setMessage(Activity.getResources(this).getString( R.string.po_msg_pagelayout_custom_maring_all_zero ))
			.setTitle(Activity.getResources(this).getString( R.string.dm_custom_margins ))
			.setPositiveButton(R.string.cm_btn_done, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) 
				{
					// Clearing the flag first stops the recursive call from opening this dialog
					// again.
					checkAllZeroMargin = false;
					actionTitleBarButtonClick();
				}
			}).setNeutralButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int whichButton) 
				{
					// Cancel puts back the last nonzero value on the wheel that changed last, so
					// the margins are no longer all zero.
					switch(latestChangedCustomMarginType){
					case 2:
						mCustomTop.setData(latestChangedCustomMarginData, false);	break;
					case 3:
						mCustomBottom.setData(latestChangedCustomMarginData, false);	break;
					case 4:
						mCustomLeft.setData(latestChangedCustomMarginData, false);	break;
					case 5:
						mCustomRight.setData(latestChangedCustomMarginData, false);	break;

					}
				}
			}).create();
		alert.show();
	}

	protected int mInternalCmdType;

	/**
	 * Wheels post here with what set to their id (2 to 5) and arg1 holding the value in tenths; a
	 * zero is not recorded, so cancel can undo the change to zero.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			CMLog.d("PageLayoutActivity", "msg.what:" + msg.what + ", msg.arg1:" + msg.arg1);
			if(msg.arg1 != 0){
				latestChangedCustomMarginType = msg.what; 
				latestChangedCustomMarginData = (float)msg.arg1/10; 
			}
			switch(msg.what){
			case 2:
				mCustomTop.setData((float)msg.arg1/10, false);
				break;
			case 3:
				mCustomBottom.setData((float)msg.arg1/10, false);
				break;
			case 4:
				mCustomLeft.setData((float)msg.arg1/10, false);
				break;
			case 5:
				mCustomRight.setData((float)msg.arg1/10, false);
				break;
			}
		};
	};

    public class CloseActionReceiver extends BroadcastReceiver { 
        @Override 
        public void ctx_onReceive( Context context, Intent intent ) { 
            String action = intent.getAction();
            // The action is checked because ctx_onReceive might be called for an Intent that does
            // not match; a different INTCMD leaves this activity open.
            if( action != null && action.equals( "com.privenex.polarisoffice.entbiz.citrix.CLOSE")) { 
                int intCmdType = intent.getIntExtra( "INTCMD", -1);
                if( intCmdType == mInternalCmdType) {
                    finish();
                    return; 
                } 
            } 
        } 
    } 
    private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
    @Override
    public void onChangeScreen(int nType){
        if(nType==1){ //1는 세로
            m_wheelbtnType=3;
            setContentView(R.layout.word_pagelayout);
         }else{
            m_wheelbtnType=2;
             setContentView(R.layout.word_pagelayout_land);
        }
        initLayer();
        setButtonCheckStatusFromCurrentData();
        // Lets any open number input popup adapt to the new screen before the base class handles
        // the change.
        CommonNumberInputPopupWindow.configurationChanged();
        super.onChangeScreen(nType);
    }
    private void initLayer() {
    	mActionTitleBar = new ActionTitleBar( this , R.id.actiontitlebar_layout , 2 , 
    			9 );
		// The panel flag below can replace this title with the custom margins title.
		mActionTitleBar.setTitle( R.string.activity_page_layout_page_layout );
		mActionTitleBar.changeActionTitleBarHeight();
		mActionTitleBar.show();
		margins = (TextView)findViewById( R.id.word_pagelayout_margins );
		size= (TextView)findViewById( R.id.word_pagelayout_size );
		orientation= (TextView)findViewById( R.id.word_pagelayout_orientation );
		columns= (TextView)findViewById( R.id.word_pagelayout_column );		

		mMarginsDefault = (PageLayoutRadioButton)findViewById(R.id.pagelayout_margins_default);
		mMarginsNarrow = (PageLayoutRadioButton)findViewById(R.id.pagelayout_margins_narrow);
		mMarginsWide = (PageLayoutRadioButton)findViewById(R.id.pagelayout_margins_wide);
		mMarginsCustom = (PageLayoutRadioButton)findViewById(R.id.pagelayout_margins_custom);

		mSizeLetter = (PageLayoutRadioButton)findViewById(R.id.pagelayout_size_letter);
		mSizeA3 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_size_a3);
		mSizeA4 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_size_a4);
		mSizeA5 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_size_a5);

		mOrientationVertical = (PageLayoutRadioButton)findViewById(R.id.pagelayout_orientation_vertical);
		mOrientationHorizontal = (PageLayoutRadioButton)findViewById(R.id.pagelayout_orientation_horizontal);

		mColumns1 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_columns_1);
		mColumns2 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_columns_2);
		mColumns3 = (PageLayoutRadioButton)findViewById(R.id.pagelayout_columns_3);

		mApplyCurrentSection = (RadioButton)findViewById(R.id.pagelayout_button_current_section);
		mApplyCurrentPage = (RadioButton)findViewById(R.id.pagelayout_button_current_page);
		mApplyAllPage = (RadioButton)findViewById(R.id.pagelayout_button_all_page);

		setClickListener();

		// With fewer than two sections the "current section" scope is hidden, although mApply may
		// still hold 0 from the engine.
		m_nSectionTotalCount = mEvInterface.IGetSectionInfo().nTotalSectionNum;
		if(m_nSectionTotalCount < 2)
			mApplyCurrentSection.setVisibility( View.GONE );

		mRG_Size = (RadioGroup)findViewById(R.id.rg_size);
		mRG_Size.setOnCheckedChangeListener(this);

		mRG_Orientation = (RadioGroup)findViewById(R.id.rg_orientation);
		mRG_Orientation.setOnCheckedChangeListener(this);

		mRG_Column = (RadioGroup)findViewById(R.id.rg_column);
		mRG_Column.setOnCheckedChangeListener(this);

		mRG_Button = (RadioGroup)findViewById(R.id.rg_button);
		mRG_Button.setOnCheckedChangeListener(this);

		mPagelayoutLayer = (LinearLayout)findViewById(R.id.pagelayout_layer);
		mCustomLayer	= (LinearLayout)findViewById(R.id.pagelayout_custom_layer);

		tvTop = (TextView)findViewById(R.id.pagelayout_custom_top_text);
		mCustomTop = (WheelButton)findViewById(R.id.pagelayout_custom_top_spin);
		// The id passed to initLayout and addHandler becomes msg.what in mHandler and must match
		// the switch cases there and in ctx_onActivityResult.
		mCustomTop.initLayout(this, m_wheelbtnType, 2);
		mCustomTop.addHandler(mHandler, 2);

		tvBottom = (TextView)findViewById(R.id.pagelayout_custom_bottom_text);
		mCustomBottom = (WheelButton)findViewById(R.id.pagelayout_custom_bottom_spin);
		mCustomBottom.initLayout(this, m_wheelbtnType, 3);
		mCustomBottom.addHandler(mHandler, 3);

		tvLeft = (TextView)findViewById(R.id.pagelayout_custom_left_text);
		mCustomLeft = (WheelButton)findViewById(R.id.pagelayout_custom_left_spin);
		mCustomLeft.initLayout(this, m_wheelbtnType, 4);
		mCustomLeft.addHandler(mHandler, 4);

		tvRight = (TextView)findViewById(R.id.pagelayout_custom_right_text);
		mCustomRight = (WheelButton)findViewById(R.id.pagelayout_custom_right_spin);
		mCustomRight.initLayout(this, m_wheelbtnType, 5);
		mCustomRight.addHandler(mHandler, 5);

		if( mIsStyle == true ) {
			mActionTitleBar.setTitle(R.string.dm_custom_margins);
			mPagelayoutLayer.setVisibility( View.GONE );
			mCustomLayer.setVisibility( View.VISIBLE );

		} else {
			mPagelayoutLayer.setVisibility( View.VISIBLE );
			mCustomLayer.setVisibility( View.GONE );
		}

		// Each wheel spans 0.0 to 5.5 in 56 steps of 0.1 and starts at its stored tenths, so 12
		// starts at 1.2.
		mCustomTop.addFloatData(0.0f, 5.5f, 56, 0.1f, m_nCustomTop/10.0f, -1, true);
		mCustomBottom.addFloatData(0.0f, 5.5f, 56, 0.1f, m_nCustomBottom/10.0f, -1, true);
		mCustomLeft.addFloatData(0.0f, 5.5f, 56, 0.1f, m_nCustomLeft/10.0f, -1, true);
		mCustomRight.addFloatData(0.0f, 5.5f, 56, 0.1f, m_nCustomRight/10.0f, -1, true);

		mCustomTop.setTitle(R.string.dm_top, 8);
		mCustomBottom.setTitle(R.string.dm_bottom, 8);
		mCustomLeft.setTitle(R.string.dm_left, 8);
		mCustomRight.setTitle(R.string.dm_right, 8);

		// The wheels already start at the stored values, but on the custom panel they are loaded
		// again through spinUpdate.
		if( mIsStyle == true ) {
			spinUpdate(m_nCustomTop, m_nCustomLeft, m_nCustomRight, m_nCustomBottom);}

	}
    /**
     * The scope buttons are registered too, but onClick ignores them; their changes come through
     * mRG_Button.
     */
    private void setClickListener(){
        mMarginsDefault.setOnClickListener( this );
		mMarginsNarrow.setOnClickListener( this );
		mMarginsWide.setOnClickListener( this );
		mMarginsCustom.setOnClickListener( this );

		mSizeLetter.setOnClickListener( this );
		mSizeA3.setOnClickListener( this );
		mSizeA4.setOnClickListener( this );
		mSizeA5.setOnClickListener( this );

		mOrientationVertical.setOnClickListener( this );
		mOrientationHorizontal.setOnClickListener( this );

		mColumns1.setOnClickListener( this );
		mColumns2.setOnClickListener( this );
		mColumns3.setOnClickListener( this );

		mApplyCurrentSection.setOnClickListener( this );
		mApplyCurrentPage.setOnClickListener( this );
		mApplyAllPage.setOnClickListener( this );
    }
    /**
     * Start-up path: reads the engine before checking buttons, so the screen first shows the
     * document's current layout.
     */
    public void setButtonCheckStatusFromEngineData(){
        getPaperInfoEngine();
		initButtonCheckStatus();
    }
    /**
     * Screen-change path: keeps the fields as edited instead of reading them again from the
     * engine.
     */
    public void setButtonCheckStatusFromCurrentData(){
		initButtonCheckStatus();
    }
    public void initButtonCheckStatus(){
        	// An unknown margin code falls into the basic preset, which also reloads the custom
        	// fields from the engine.
        	switch( mMargin )
    		{
    		case MARGIN_NARROW:		SetMargins( mMarginsNarrow	);	break;
    		case MARGIN_WIDE:		SetMargins( mMarginsWide	);	break;
    		case MARGIN_USER:		SetMargins( mMarginsCustom	);	break;
    		case  MARGIN_BASIC: default:		SetMargins( mMarginsDefault	);	break;
    		}

    		// Sizes, orientations, columns and scopes without a case leave those buttons
    		// unchecked.
    		switch( mSize )
    		{
    		case SIZE_A3:		SetSize( mSizeA3	);	break;
    		case SIZE_A4:		SetSize( mSizeA4	);	break;
    		case SIZE_A5:		SetSize( mSizeA5	);	break;
    		case SIZE_LETTER:	SetSize( mSizeLetter);	break;
    		}

    		switch( mDir )
    		{
    		case DIR_PORTRAIT:		SetOrientation( mOrientationVertical	);	break;
    		case DIR_LANDSCAPE:		SetOrientation( mOrientationHorizontal	);	break;
    		}

    		switch( mCol )
    		{
    		case 1: SetColumns( mColumns1 );	break;
    		case 2: SetColumns( mColumns2 );	break;
    		case 3: SetColumns( mColumns3 );	break;
    		}

    		switch( mApply )
    		{
    		case 0: SetApply( mApplyCurrentSection );	break;
    		case 1: SetApply( mApplyCurrentPage );	break;
    		case 2: SetApply( mApplyAllPage );		break;
    		}
        // Runs last so the wheels show the custom fields after any preset choice above has
        // reloaded them.
        spinUpdate();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Copies the wheel values into the fields before the base class runs, so a rebuild of the
        // views that follows starts the wheels from what the user entered.
        m_nCustomTop = mCustomTop.getIntData();
        m_nCustomLeft = mCustomLeft.getIntData();
        m_nCustomRight = mCustomRight.getIntData();
        m_nCustomBottom = mCustomBottom.getIntData();
        super.onConfigurationChanged(newConfig);

    }
}
