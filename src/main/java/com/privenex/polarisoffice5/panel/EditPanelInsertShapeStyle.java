/*
 * Shows a grid of 72 shape-style buttons, keeps the selection matched to the engine's shape
 * preset, and swaps the icons of 24 of them between two drawable sets. Each button carries its
 * style number (index plus one) as its tag. One shared listener reads that tag on click, notifies
 * an optional OnStyleChangeListener, selects the button and sends the number through setStyle.
 * cmdUI re-reads the preset, falls back to DEFAULT_SHAPE_STYLE when it is 0, then decides from the
 * document type or the edit gesture handler which icon set applies. hasDMLImageRes records the set
 * in use, so changeImageRes runs only when that choice flips.
 */
package com.privenex.polarisoffice5.panel;

import android.view.View;
import android.widget.ImageButton;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class EditPanelInsertShapeStyle extends EditPanelContentBase implements LocaleChangeListener{

	private static final int STYLE_NONE	= 0x0;
	
	/**
	 * 도형 삽입 시, 기본 도형 스타일
	 */
	public static final int DEFAULT_SHAPE_STYLE = 50;
	
	/**
	 * Starts at the default so the field is not 0 before cmdUI first runs, and cmdUI also replaces
	 * a 0 preset with this default.
	 */
	private int mStyleNumber = DEFAULT_SHAPE_STYLE;
	/**
	 * Button order defines the style numbers: index i gets tag i+1, so style1 is number 1 and
	 * style72 is number 72.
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
			R.id.style9,
			R.id.style10,
			R.id.style11,
			R.id.style12,
			R.id.style13,
			R.id.style14,
			R.id.style15,
			R.id.style16,
			R.id.style17,
			R.id.style18,
			R.id.style19,
			R.id.style20,
			R.id.style21,
			R.id.style22,
			R.id.style23,
			R.id.style24,
			R.id.style25,
			R.id.style26,
			R.id.style27,
			R.id.style28,
			R.id.style29,
			R.id.style30,
			R.id.style31,
			R.id.style32,
			R.id.style33,
			R.id.style34,
			R.id.style35,
			R.id.style36,
			R.id.style37,
			R.id.style38,
			R.id.style39,
			R.id.style40,
			R.id.style41,
			R.id.style42,
			R.id.style43,
			R.id.style44,
			R.id.style45,
			R.id.style46,
			R.id.style47,
			R.id.style48,
			R.id.style49,
			R.id.style50,
			R.id.style51,
			R.id.style52,
			R.id.style53,
			R.id.style54,
			R.id.style55,
			R.id.style56,
			R.id.style57,
			R.id.style58,
			R.id.style59,
			R.id.style60,
			R.id.style61,
			R.id.style62,
			R.id.style63,
			R.id.style64,
			R.id.style65,
			R.id.style66,
			R.id.style67,
			R.id.style68,
			R.id.style69,
			R.id.style70,
			R.id.style71,
			R.id.style72
			};

	private ArrayList<ImageButton> mButtonList;
	
	/**
	 * Stays null when the two-argument constructor is used; once set, it hears every style number
	 * chosen by cmdUI or by a click.
	 */
	EditPanelInsertShape.OnStyleChangeListener mOnStyleChangeListener = null;
	
	public EditPanelInsertShapeStyle(EvBaseViewerActivity ebva , EditPanelCommand cmd ) {
		super(ebva , cmd , R.layout.panel_edit_shape_style );
		mButtonList = new ArrayList<ImageButton>( mButtonId.length );
		for ( int i=0 ; i < mButtonId.length ; i++ ) {
			ImageButton button = (ImageButton)findViewById( mButtonId[i] );
			// The click listener reads this tag back, so the button at index 0 reports style 1 and
			// list lookups use tag-1.
			button.setTag(i+1);
			button.setOnClickListener( mClickListener );
			mButtonList.add( i, button);
		}
				
		cmdUI();
	}
	
	public EditPanelInsertShapeStyle(EvBaseViewerActivity ebva , EditPanelCommand cmd , EditPanelInsertShape.OnStyleChangeListener listener) {
		this( ebva, cmd );
		// Assigned only after this() has already run cmdUI, so the listener is not told about the
		// initial preset and first hears from the next cmdUI or click.
		mOnStyleChangeListener = listener;
	}
	
	@Override
	public void cmdUI() {
		for ( int i=0 ; i < mButtonId.length ; ++i ) {
			mButtonList.get( i ).setSelected( false );
		}
		mStyleNumber = getStyle();
		
		// A preset of 0 is shown as style 50 instead, so button index 49 (style50) is selected and
		// 50 is reported to the listener.
		if (mStyleNumber == 0)
			mStyleNumber = DEFAULT_SHAPE_STYLE;
		
		if ( mOnStyleChangeListener != null )
			mOnStyleChangeListener.onShapeStyleChange(mStyleNumber);
		
		mButtonList.get( mStyleNumber-1 ).setSelected( true );
		
		// icons are swapped only when the DML / legacy state changes
		boolean needsChangeImageRes = false;
		
		// For any object control type other than 6, the icon set follows the document extension
		// type; type 6 asks the edit gesture handler instead.
		if (mEbva.getScreenView().GetObjCtrlType() != 6) {
			
			boolean isDMLRes = true;

			// Types 1, 2 and 5 use the legacy set, 18 uses DML unless the engine's compatibility
			// mode version is below 14, and 19, 20 and any other type keep the DML default.
			switch (mEbva.getDocExtensionType()) {
			case 1:
			case 2:
			case 5:
				isDMLRes = false;
				break;
			case 18:

				isDMLRes = true;
				EvInterface evInterface = EvInterface.getInterface();
				if (evInterface != null && evInterface.IGetCompatibilityModeVersion() < 14) {
					isDMLRes = false;
				}
				break;

			case 19:
			case 20:
				isDMLRes = true;
				break;
			}

			// Records the result and notes a flip: if the flag was true and the result is legacy,
			// needsChangeImageRes becomes true and the flag false, while a repeat of the same
			// state leaves needsChangeImageRes false.
			if (isDMLRes) {
				needsChangeImageRes = !hasDMLImageRes;
				hasDMLImageRes = true;
			}else{
				needsChangeImageRes = hasDMLImageRes;
				hasDMLImageRes = false;
			}
		
		}
		else{
			View v = mEbva.getmView();
			
			// If the view is not an EvBaseView or its gesture handler is not an EvEditGestureProc,
			// the flag and the icons are left unchanged.
			if(v != null && v instanceof EvBaseView){
				EvBaseView eb = (EvBaseView)v;
				if(eb.mGestureProc!=null && eb.mGestureProc instanceof EvEditGestureProc){
					EvEditGestureProc gestureProc = (EvEditGestureProc)eb.mGestureProc;
					// DML icons apply only when isDML is true and is2007DocxVML is false.
					if(gestureProc.isDML() && !gestureProc.is2007DocxVML()){
						needsChangeImageRes = !hasDMLImageRes;
						hasDMLImageRes = true;
					}else{
						needsChangeImageRes = hasDMLImageRes;
						hasDMLImageRes = false;
					}
				}
			}
		}
		
		// Runs after hasDMLImageRes has been updated, because changeImageRes picks its drawables
		// from that flag.
		if( needsChangeImageRes )
			changeImageRes();
	}
	
	/**
	 * @brief 선택된 이미지 스타일 번호를 가져온다.
	 */
	public int getStyle() {
		
		// Frame type 0 is set before the read, matching the last argument setStyle passes, where
		// the image style panel uses 2.
		mEbva.mEvInterface.EV().getShapeQuickStyleInfo().nQuickStyleFrameType = 0;
		int nShapePreset =	((EV.SHAPE_QUICK_STYLE) (EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface,
				1).get(1))).nShapePreset;
		CMLog.d("#####", "getStyle " + nShapePreset);
		return nShapePreset;
	}
	
	/**
	 * @brief 선택된 이미지 번호에 대한 도형 Style을 설정한다.
	 */
	public void setStyle( int value ) {
		// With object control type 0 the engine call is skipped, though the click listener has
		// already updated the selection and notified the listener.
		if(mEbva.getScreenView().GetObjCtrlType()==0)return;
		CMLog.d("#####", "setStyle " + value);
		mCmd.SetStyle( 48, value, 0 );
	}
	
	/**
	 * Records which drawable set the 24 swappable buttons show; it starts true, so the first
	 * legacy result in cmdUI triggers a swap while a first DML result does not.
	 */
	boolean hasDMLImageRes = true;
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Clears the previous selection so that only the tapped button ends up selected.
			if (mStyleNumber != STYLE_NONE) {
				for (ImageButton button : mButtonList) {
					button.setSelected(false);
				}
			}
			
			// The tags set in the constructor run from 1 to 72, so index mStyleNumber-1 is always
			// the tapped button itself.
			mStyleNumber = (Integer)v.getTag();
			// The listener hears the number before setStyle runs, so it is notified even when
			// setStyle skips the engine call.
			if ( mOnStyleChangeListener != null )
				mOnStyleChangeListener.onShapeStyleChange(mStyleNumber);
			mButtonList.get( mStyleNumber-1 ).setSelected( true );
			setStyle( mStyleNumber );
			
		}
	};
	
	/**
	 * Re-skins only styles 5, 6, 11, 12 and so on up to 71, 72, the numbers that leave remainder 5
	 * or 0 when divided by 6; the other 48 buttons keep their icons.
	 */
	public void changeImageRes() {
		// Buttons are looked up by id on each call, and a null lookup makes that button be skipped
		// rather than failing.
		ImageButton style5Button = (ImageButton)findViewById( R.id.style5 );
		ImageButton style6Button = (ImageButton)findViewById( R.id.style6 );
		ImageButton style11Button = (ImageButton)findViewById( R.id.style11 );
		ImageButton style12Button = (ImageButton)findViewById( R.id.style12 );
		ImageButton style17Button = (ImageButton)findViewById( R.id.style17 );
		ImageButton style18Button = (ImageButton)findViewById( R.id.style18 );
		ImageButton style23Button = (ImageButton)findViewById( R.id.style23 );
		ImageButton style24Button = (ImageButton)findViewById( R.id.style24 );
		ImageButton style29Button = (ImageButton)findViewById( R.id.style29 );
		ImageButton style30Button = (ImageButton)findViewById( R.id.style30 );
		ImageButton style35Button = (ImageButton)findViewById( R.id.style35 );
		ImageButton style36Button = (ImageButton)findViewById( R.id.style36 );
		ImageButton style41Button = (ImageButton)findViewById( R.id.style41 );
		ImageButton style42Button = (ImageButton)findViewById( R.id.style42 );
		ImageButton style47Button = (ImageButton)findViewById( R.id.style47 );
		ImageButton style48Button = (ImageButton)findViewById( R.id.style48 );
		ImageButton style53Button = (ImageButton)findViewById( R.id.style53 );
		ImageButton style54Button = (ImageButton)findViewById( R.id.style54 );
		ImageButton style59Button = (ImageButton)findViewById( R.id.style59 );
		ImageButton style60Button = (ImageButton)findViewById( R.id.style60 );
		ImageButton style65Button = (ImageButton)findViewById( R.id.style65 );
		ImageButton style66Button = (ImageButton)findViewById( R.id.style66 );
		ImageButton style71Button = (ImageButton)findViewById( R.id.style71 );
		ImageButton style72Button = (ImageButton)findViewById( R.id.style72 );
		
		// True selects the ico_insert_shape_style_NN drawables and false the matching downver_NN
		// ones, so cmdUI's flip from true to false switches all 24 to downver.
		if (hasDMLImageRes) {
			if(style5Button != null)style5Button.setImageResource( R.drawable.ico_insert_shape_style_05 );
			if(style6Button != null)style6Button.setImageResource( R.drawable.ico_insert_shape_style_06 );
			if(style11Button != null)style11Button.setImageResource( R.drawable.ico_insert_shape_style_11 );
			if(style12Button != null)style12Button.setImageResource( R.drawable.ico_insert_shape_style_12 );
			if(style17Button != null)style17Button.setImageResource( R.drawable.ico_insert_shape_style_17 );
			if(style18Button != null)style18Button.setImageResource( R.drawable.ico_insert_shape_style_18 );
			if(style23Button != null)style23Button.setImageResource( R.drawable.ico_insert_shape_style_23 );
			if(style24Button != null)style24Button.setImageResource( R.drawable.ico_insert_shape_style_24 );
			if(style29Button != null)style29Button.setImageResource( R.drawable.ico_insert_shape_style_29 );
			if(style30Button != null)style30Button.setImageResource( R.drawable.ico_insert_shape_style_30 );
			if(style35Button != null)style35Button.setImageResource( R.drawable.ico_insert_shape_style_35 );
			if(style36Button != null)style36Button.setImageResource( R.drawable.ico_insert_shape_style_36 );
			if(style41Button != null)style41Button.setImageResource( R.drawable.ico_insert_shape_style_41 );
			if(style42Button != null)style42Button.setImageResource( R.drawable.ico_insert_shape_style_42 );
			if(style47Button != null)style47Button.setImageResource( R.drawable.ico_insert_shape_style_47 );
			if(style48Button != null)style48Button.setImageResource( R.drawable.ico_insert_shape_style_48 );
			if(style53Button != null)style53Button.setImageResource( R.drawable.ico_insert_shape_style_53 );
			if(style54Button != null)style54Button.setImageResource( R.drawable.ico_insert_shape_style_54 );
			if(style59Button != null)style59Button.setImageResource( R.drawable.ico_insert_shape_style_59 );
			if(style60Button != null)style60Button.setImageResource( R.drawable.ico_insert_shape_style_60 );
			if(style65Button != null)style65Button.setImageResource( R.drawable.ico_insert_shape_style_65 );
			if(style66Button != null)style66Button.setImageResource( R.drawable.ico_insert_shape_style_66 );
			if(style71Button != null)style71Button.setImageResource( R.drawable.ico_insert_shape_style_71 );
			if(style72Button != null)style72Button.setImageResource( R.drawable.ico_insert_shape_style_72 );
		}else{
			if(style5Button != null)style5Button.setImageResource( R.drawable.ico_insert_shape_style_downver_05 );
			if(style6Button != null)style6Button.setImageResource( R.drawable.ico_insert_shape_style_downver_06 );
			if(style11Button != null)style11Button.setImageResource( R.drawable.ico_insert_shape_style_downver_11 );
			if(style12Button != null)style12Button.setImageResource( R.drawable.ico_insert_shape_style_downver_12 );
			if(style17Button != null)style17Button.setImageResource( R.drawable.ico_insert_shape_style_downver_17 );
			if(style18Button != null)style18Button.setImageResource( R.drawable.ico_insert_shape_style_downver_18 );
			if(style23Button != null)style23Button.setImageResource( R.drawable.ico_insert_shape_style_downver_23 );
			if(style24Button != null)style24Button.setImageResource( R.drawable.ico_insert_shape_style_downver_24 );
			if(style29Button != null)style29Button.setImageResource( R.drawable.ico_insert_shape_style_downver_29 );
			if(style30Button != null)style30Button.setImageResource( R.drawable.ico_insert_shape_style_downver_30 );
			if(style35Button != null)style35Button.setImageResource( R.drawable.ico_insert_shape_style_downver_35 );
			if(style36Button != null)style36Button.setImageResource( R.drawable.ico_insert_shape_style_downver_36 );
			if(style41Button != null)style41Button.setImageResource( R.drawable.ico_insert_shape_style_downver_41 );
			if(style42Button != null)style42Button.setImageResource( R.drawable.ico_insert_shape_style_downver_42 );
			if(style47Button != null)style47Button.setImageResource( R.drawable.ico_insert_shape_style_downver_47 );
			if(style48Button != null)style48Button.setImageResource( R.drawable.ico_insert_shape_style_downver_48 );
			if(style53Button != null)style53Button.setImageResource( R.drawable.ico_insert_shape_style_downver_53 );
			if(style54Button != null)style54Button.setImageResource( R.drawable.ico_insert_shape_style_downver_54 );
			if(style59Button != null)style59Button.setImageResource( R.drawable.ico_insert_shape_style_downver_59 );
			if(style60Button != null)style60Button.setImageResource( R.drawable.ico_insert_shape_style_downver_60 );
			if(style65Button != null)style65Button.setImageResource( R.drawable.ico_insert_shape_style_downver_65 );
			if(style66Button != null)style66Button.setImageResource( R.drawable.ico_insert_shape_style_downver_66 );
			if(style71Button != null)style71Button.setImageResource( R.drawable.ico_insert_shape_style_downver_71 );
			if(style72Button != null)style72Button.setImageResource( R.drawable.ico_insert_shape_style_downver_72 );		
		}		
	}

}
