/*
 * Shows a grid of nine picture-style buttons and keeps the selected button matched to the picture
 * preset that the engine reports. The constructor attaches one shared click listener to every
 * button and then calls cmdUI. cmdUI clears all buttons and selects the one that matches
 * getStyle's value. A click selects the tapped button and sends its number to the engine through
 * setStyle.
 */
package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.widget.ImageButton;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class EditPanelImageStyle extends EditPanelContentBase implements LocaleChangeListener{
	
	private static final int STYLE_NONE	= 0x0;
	
	private final int STYLE_COUNT		= 9;
	
	private int mStyleNumber			= STYLE_NONE;
	/**
	 * Order matters: the button at index i stands for style i+1, and both cmdUI and the click
	 * listener select by index style-1.
	 */
	private final int[] mButtonId = {
			R.id.style1, 
			R.id.style2, 
			R.id.style3, 
			R.id.style4, 
			R.id.style5, 
			R.id.style6, 
			R.id.style7, 
			R.id.style8, 
			R.id.style9
			};
	private ArrayList<ImageButton> mButtonList;
	
	public EditPanelImageStyle(EvBaseViewerActivity ebva , EditPanelCommand cmd ) {
		super(ebva , cmd , R.layout.panel_edit_image_style );
		mButtonList = new ArrayList<ImageButton>( STYLE_COUNT );
		for ( int i=0 ; i<STYLE_COUNT ; ++i ) {
			ImageButton button = (ImageButton)findViewById( mButtonId[i] );
			button.setOnClickListener( mClickListener );
			mButtonList.add( i, button);
		}
				
		cmdUI();
	}
	
	@Override
	public void cmdUI() {
		for ( int i=0 ; i<STYLE_COUNT ; ++i ) {
			mButtonList.get( i ).setSelected( false );
		}
		// A preset of 0 leaves every button cleared, while preset 4, for example, selects index 3,
		// the style4 button.
		mStyleNumber = getStyle();
		if(mStyleNumber != 0)	mButtonList.get( mStyleNumber-1 ).setSelected( true );
	}
	
	/**
	 * @brief 선택된 이미지 스타일 번호를 가져온다.
	 */
	public int getStyle() {
		// Frame type 2 is written before the read, the same value setStyle passes as its last
		// argument.
		mEbva.mEvInterface.EV().getShapeQuickStyleInfo().nQuickStyleFrameType = 2;
		int nPicturePreset = ((EV.SHAPE_QUICK_STYLE)(EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 1).get(1))).nPicturePreset;
		
		CMLog.d("#####", "getStyle " + nPicturePreset);
		return nPicturePreset;
	}
	
	/**
	 * @brief 선택된 이미지 번호에 대한 이미지 Style을 설정한다.
	 */
	public void setStyle( int value ) {
		CMLog.d("#####", "setStyle " + value);
		mCmd.SetStyle( 48, value, 2 );
	}
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			for ( ImageButton button : mButtonList ) {
				button.setSelected( false );
			}
			
			// Each id maps to its style number from 1 to 9, so clicking style3 stores 3 and
			// selects list index 2.
			int id = v.getId();
			if ( id == R.id.style1 ) {
				mStyleNumber = 0x1;
			}else if ( id == R.id.style2 ) {
				mStyleNumber = 0x2;
			}else if ( id == R.id.style3 ) {
				mStyleNumber = 0x3;
			}else if ( id == R.id.style4 ) {
				mStyleNumber = 0x4;
			}else if ( id == R.id.style5 ) {
				mStyleNumber = 0x5;
			}else if ( id == R.id.style6 ) {
				mStyleNumber = 0x6;
			}else if ( id == R.id.style7 ) {
				mStyleNumber = 0x7;
			}else if ( id == R.id.style8 ) {
				mStyleNumber = 0x8;
			}else if ( id == R.id.style9 ) {
				mStyleNumber = 0x9;
			}
			
			mButtonList.get( mStyleNumber-1 ).setSelected( true );
			setStyle( mStyleNumber );
		}
	};

	
}
