/*
 * Builds and drives a tabbed panel for shape effects: shadow, reflection, neon glow, 3D bevel
 * format and 3D rotation. initLayer inflates the frame and wires the tab headers the panel type
 * allows; SetTap then inflates every wired tab's contents and loads the current tab from the
 * engine. Reads use EvShapeInterfaceUtil.getShapeInfo with a mask, and the result comes back in a
 * Hashtable under that same mask as its key. Preset clicks and checkbox toggles go out through
 * EditPanelCommand.SetShapeEffect, while wheel and color changes edit the fetched structure in
 * place and write the whole map back with setShapeInfo. After each refresh, checkEffectCtrl dims
 * or enables tabs according to the gesture processor's 3D state.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.EditPanelCommand;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Every view field starts null. initLayer fills the tab headers, and each tab's content fields
 * stay null until its init*Layout method inflates that tab, which is why many methods below
 * null-check them before use.
 */
public class ShapeEffectButton extends LinearLayout implements LocaleChangeListener, EvBaseE.EV_WHEEL_BUTTON_TYPE, E.EV_SHAPE_FORMAT_SELECTOR,
		E.EV_SHAPE_SHADOW_PRESET, E.EV_SHAPE_REFLECTION_PRESET, E.EV_SHAPE_3DFORMAT_BEVELTYPE_PRESET, E.EV_SHAPE_3DROTATION_PRESET {
	
	/**
	 * Cast to android.app.Activity whenever tab contents are inflated, so this view must be
	 * created with an Activity context.
	 */
	private Context mContext;
	private EvBaseViewerActivity mEbva = null;
	private EditPanelCommand mCmd = null;
	
	/**
	 * Tab header views. Each one stays null when the panel type does not wire that tab, and
	 * SetTap, refreshTap and checkEffectCtrl read that null as "tab absent".
	 */
	private LinearLayout mTapShadow = null;								/** 그림자 */
	private LinearLayout mTapReflection = null;							/** 반사 */
	private LinearLayout mTapNeon = null;								/** 네온 */
	private LinearLayout mTap3DFormat = null;							/** 3D서식 */
	private LinearLayout mTap3DRotation = null;							/** 3D회전 */
	
	/**
	 * Content containers for the five tabs. A non-null value means the tab's layout has been
	 * inflated, and the init*Layout methods use it as their run-once guard.
	 */
	private LinearLayout mShadowLayout = null;
	private LinearLayout mReflectionLayout = null;
	private LinearLayout mNeonLayout = null;
	private LinearLayout m3DFormatLayout = null;
	private LinearLayout m3DRotationLayout = null;
	
	// Shadow Tab
	private PanelButtonImage mTapShadowNone = null;
	private LinearLayout mTapShadowMain = null;							/** 그림자 Main */
	private CheckBox mTapShadowNoneCheck = null;				/** 그림자 선택 없음 */
	/**
	 * Outer presets carry tags 1 to 9, inner ones 10 to 18 and perspective ones 19 to 23. These
	 * tags are the UI-side index that swapShadowEffectPreset converts into an engine preset.
	 */
	private ArrayList<ImageButton> mTapShadowOut = null;				/** 외부 */
	private ArrayList<ImageButton> mTapShadowIn = null;					/** 내부 */
	private ArrayList<ImageButton> mTapShadowPers = null;				/** 원근감 */
	/**
	 * Cleared by setCheckShadowInShow for panel type 15 or when DML effects are hidden. Once it is
	 * false, the inner list is never built and every loop over it is skipped.
	 */
	private boolean bShowShadowIn = true;								/** 내부 그림자 Show */
	
	/**
	 * Loop bounds for refreshShadowOff and refreshShadowOn. initShadowLayout resets them to 9 and
	 * 5, or to 4 and 4 for the reduced layout, where panel types 2 and 15 get 0 perspective
	 * presets.
	 */
	private int nShadowOuterCount = 9;
	private int nShadowPerspectiveCount = 5;
	
	/**
	 * Codes each wheel passes to addHandler and then posts to mHandler. The handler's switch picks
	 * the shape property to edit from msg.what and takes the new value from msg.arg1.
	 */
	static final int HANDLER_REFLCET_TRANS = 1;
	static final int HANDLER_REFLCET_SIZE = 2;
	static final int HANDLER_NEON_COLOR = 3;
	static final int HANDLER_NEON_SIZE = 4;
	static final int HANDLER_3DFORMAT_DEAPTH = 5;
	
	// Reflection Tab
	private LinearLayout mTapReflectionMain = null;						/** 반사 Main */
	private WheelButton mReflectionTrans = null;						/** 투명도 */
	private WheelButton mReflectionSz = null;							/** 크기 */
	
	// Neon Tab
	private LinearLayout mTapNeonMain = null;							/** 네온 Main  */
	private CommonPanelColor mNeonColor = null;							/** 색 */
	private WheelButton mNeonSz = null;									/** 크기 */
	
	// 3D Format Tab
	private LinearLayout mTap3DFormatMain = null;						/** 3D서식 Main */
	private CheckBox mTap3DFormatNoneCheck = null;			/** 3D서식 선택 없음*/
	private ArrayList<ImageButton> m_a3DFormatTemplate = null;			/** 12개의 Template버튼 */
	/**
	 * 0 means no bevel. Values 1 to 12 name the template button at list index value minus one, and
	 * engine bevel types 1 to 12 map to the same numbers.
	 */
	private int m_n3DFormatTopBevelType = 0;
	private WheelButton mTap3DFormatDepth = null;						/** 3D서식 깊이 */

	// 3D Rotation Tab
	private LinearLayout mTap3DRotationMain = null;						/** 3D회전 Main */
	private CheckBox mTap3DRotationNoneCheck = null;			/** 3D회전 선택 없음*/
	private ArrayList<ImageButton> m_a3DRotationTemplate = null;		/** 10개의 템플릿 버튼  */
	/**
	 * Set by refresh3DRotation from the engine preset, and by the click listener as the 1-based
	 * button position. refresh3DRotationBtn renders whichever of the three states it holds.
	 */
	private int m_n3DRotationTemplate = 0;								/** 0 = 선택 없음, -1 = 템플릿 미선택, 1~10 = 템플릿 idx */
	
	/**
	 * Shape category supplied by the caller. Types 2, 3, 4, 8, 9, 15 and 17 choose which tabs get
	 * wired; type 8 skips checkEffectCtrl entirely, and types 2 and 15 also change the shadow or
	 * 3D handling.
	 */
	private int mPanelType = 0;
	/**
	 * Id of the tab being shown. It starts on the shadow tab, so the first SetTap call from
	 * initLayer loads shadow data.
	 */
	private int mCurTapId = R.id.effrect_tab1;
	
	/** false이면 DML효과 UI를 숨긴다. */
	private boolean mbShowDMLEffect = true;
	
	/**
	 * Told through onCheckCtrl after every checkbox toggle and after each 3D format or 3D rotation
	 * refresh. It may stay null.
	 */
	PanelEffectButtonListener mEffectListener = null;
	
	/**
	 * Zero-duration, fill-after alpha animations used below API 11, where View.setAlpha does not
	 * exist. They hold a view at full opacity or dimmed to 0.3.
	 */
	AlphaAnimation mAlpha1f = new AlphaAnimation( 1.0f, 1.0f );
	AlphaAnimation mAlpha3f = new AlphaAnimation( 0.3f, 0.3f );
	
	/**
	 * Callback for owners that need to react whenever the effect checkboxes or 3D selections
	 * change.
	 */
	public interface PanelEffectButtonListener {
		public void onCheckCtrl();
	};
	
	/**
	 * Only keeps the context. No child view exists until initLayer inflates the frame, so every
	 * other method depends on initLayer having run.
	 */
	public ShapeEffectButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	/**
	 * Layer의 시작
	 * @param ebva : BaseViewActivity -&gt; 이거 안에서 EvInterface를 통해서  info를 GET할때 사용함.
	 * @param cmd
	 * @param nPanelType 도형의 타입에 따라 탭을 변경해야 할때 사용
	 * @param bShowDML DML지원 UI제어
	 */
	public void initLayer(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nPanelType, boolean bShowDML) {
		// Keep the engine access and the command sink first: SetTap, called further down, already
		// reads shape data through mEbva.
		mEbva = ebva;
		mCmd = cmd;
		mPanelType = nPanelType;
		mbShowDMLEffect = bShowDML;
		
    	// setDuration(0) together with setFillAfter(true) makes the animation apply its alpha at
    	// once and keep it afterwards, so it acts like a static alpha on old platforms.
    	mAlpha1f.setDuration(0);
		mAlpha1f.setFillAfter(true); 
		
		mAlpha3f.setDuration(0);
		mAlpha3f.setFillAfter(true); 
		
		// Inflates the shared frame, with its tab headers and empty content containers, directly
		// into this layout through the static getSystemService helper.
		LayoutInflater inflaterTemp = (LayoutInflater) citrix.android.content.Context.getSystemService( getContext(), Context.LAYOUT_INFLATER_SERVICE );
		inflaterTemp.inflate(R.layout.edit_panel_kit_shape_effect, this, true);
        
		// addEvent must run before SetTap, because SetTap only inflates contents for tabs whose
		// header field addEvent has assigned; the first SetTap uses the shadow tab.
		addEvent();
        
        // 최초 InitLayer일때는 그림자 Tab을 기본으로 설정
        SetTap(mCurTapId);
        
        // Without DML effects there is one tab, so the header row and its separator are hidden
        // altogether.
        if(!mbShowDMLEffect){
        	this.findViewById(R.id.effrect_head).setVisibility( View.GONE );
        	this.findViewById(R.id.separate_line_01).setVisibility( View.GONE );
        }
		
	}//initLayer
	
	/**
	 * With DML effects off, only the shadow header is wired and the other four headers are hidden.
	 * This matches the reduced shadow layout that initShadowLayout picks in that mode.
	 */
	public void addEvent(){
		if(this.mbShowDMLEffect){
			showSupportDMLEffect();
		}else{
			// 2003 그림자 만 나오는 곳
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
			mTapShadow.setOnClickListener(mTapClickListener);
			this.findViewById(R.id.effrect_tab2).setVisibility(View.GONE);
			this.findViewById(R.id.effrect_tab3).setVisibility(View.GONE);
			this.findViewById(R.id.effrect_tab4).setVisibility(View.GONE);
			this.findViewById(R.id.effrect_tab5).setVisibility(View.GONE);
        }
	}
	/**
	 *  DML 지원 UI
	 */
	public void showSupportDMLEffect(){
		// Wires the headers the panel type supports and hides the rest. For any panel type not
		// listed, no header is wired and none is hidden.
		switch(mPanelType){
		// Type 2 gets shadow, reflection, neon and rotation. Its 3D format header is hidden, and
		// refresh3DFormat also skips this type.
		case 2:
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
        	mTapShadow.setOnClickListener(mTapClickListener);
        	
			mTapReflection = (LinearLayout) this.findViewById(R.id.effrect_tab2);
			mTapReflection.setOnClickListener(mTapClickListener);
        	
			mTapNeon = (LinearLayout) this.findViewById(R.id.effrect_tab3);
        	mTapNeon.setOnClickListener(mTapClickListener);
        	
			this.findViewById(R.id.effrect_tab4).setVisibility(View.GONE);
			
			mTap3DRotation = (LinearLayout) this.findViewById(R.id.effrect_tab5);
        	mTap3DRotation.setOnClickListener(mTapClickListener);
        	break;
		// Types 3, 4 and 9 wire all five tabs, and type 17 below does the same.
		case 3:
		case 4:
		case 9:
			// 3DEffect
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
        	mTapShadow.setOnClickListener(mTapClickListener);
			
        	mTapReflection = (LinearLayout) this.findViewById(R.id.effrect_tab2);
			mTapReflection.setOnClickListener(mTapClickListener);
        	
			mTapNeon = (LinearLayout) this.findViewById(R.id.effrect_tab3);
        	mTapNeon.setOnClickListener(mTapClickListener);
			
        	mTap3DFormat = (LinearLayout) this.findViewById(R.id.effrect_tab4);
        	mTap3DFormat.setOnClickListener(mTapClickListener);
        	
			mTap3DRotation = (LinearLayout) this.findViewById(R.id.effrect_tab5);
        	mTap3DRotation.setOnClickListener(mTapClickListener);
        	break;
		case 17:
			// 3DEffect
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
        	mTapShadow.setOnClickListener(mTapClickListener);
			
        	mTapReflection = (LinearLayout) this.findViewById(R.id.effrect_tab2);
			mTapReflection.setOnClickListener(mTapClickListener);
        	
			mTapNeon = (LinearLayout) this.findViewById(R.id.effrect_tab3);
        	mTapNeon.setOnClickListener(mTapClickListener);
			
        	mTap3DFormat = (LinearLayout) this.findViewById(R.id.effrect_tab4);
        	mTap3DFormat.setOnClickListener(mTapClickListener);
        	
			mTap3DRotation = (LinearLayout) this.findViewById(R.id.effrect_tab5);
        	mTap3DRotation.setOnClickListener(mTapClickListener);
        	break;
        
		// Type 8 gets shadow, reflection and neon only; checkEffectCtrl also does nothing for this
		// type.
		case 8:
			// 그림자 반사 네온
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
        	mTapShadow.setOnClickListener(mTapClickListener);
			
        	mTapReflection = (LinearLayout) this.findViewById(R.id.effrect_tab2);
			mTapReflection.setOnClickListener(mTapClickListener);
        	
			mTapNeon = (LinearLayout) this.findViewById(R.id.effrect_tab3);
        	mTapNeon.setOnClickListener(mTapClickListener);
			
        	this.findViewById(R.id.effrect_tab4).setVisibility(View.GONE);
			this.findViewById(R.id.effrect_tab5).setVisibility(View.GONE);
        	break;
		// Type 15 gets shadow and neon only, and its shadow tab uses a layout without inner
		// presets.
		case 15:
			// 그림자 네온
			mTapShadow = (LinearLayout) this.findViewById(R.id.effrect_tab1);
        	mTapShadow.setOnClickListener(mTapClickListener);
			
			this.findViewById(R.id.effrect_tab2).setVisibility(View.GONE);
			
			mTapNeon = (LinearLayout) this.findViewById(R.id.effrect_tab3);
        	mTapNeon.setOnClickListener(mTapClickListener);
			
        	this.findViewById(R.id.effrect_tab4).setVisibility(View.GONE);
			this.findViewById(R.id.effrect_tab5).setVisibility(View.GONE);
        	break;
		}
	}

	/**
	 * Meaningful only after initShadowLayout has run; before that it returns the default true.
	 */
	public boolean getShowShadowIn() {
		return bShowShadowIn;
	}
	
	/**
	 * Only ever clears the flag, and initShadowLayout calls it once, so the outcome depends on the
	 * panel type and DML mode at that moment.
	 */
	private void setCheckShadowInShow(){
		// 아래경우는 내부 그림자가 필요하지 않은 경우이다.
		if(mPanelType == 15){
			bShowShadowIn = false;
		}
		
		if(!mbShowDMLEffect)
			bShowShadowIn = false;
	}
	/**
	 * Returns false without doing anything if the shadow tab is already inflated. Otherwise it
	 * picks one of three shadow layouts by DML mode and panel type, collects and tags the preset
	 * buttons that exist there, and attaches the shared listeners.
	 */
	private boolean initShadowLayout(){
		if(mShadowLayout != null){
			return false;
		}
		mShadowLayout = (LinearLayout) this.findViewById(R.id.tab1_contents);
		
		setCheckShadowInShow();
		
		// Reset to the full DML counts first, so the reduced branch below only has to lower them.
		nShadowOuterCount = 9;
        nShadowPerspectiveCount = 5;
        
        // Reduced layout when DML effects are hidden: four outer and four perspective presets, and
        // no perspective presets at all for panel types 2 and 15.
        if(!mbShowDMLEffect){
        	((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_2003_shadow, mShadowLayout, true);
        	nShadowOuterCount = 4;
        	nShadowPerspectiveCount = 4;
        	
			// 2003 원근감 지원 안됨.
			if(mPanelType == 15 || mPanelType == 2 ){
				nShadowPerspectiveCount = 0;
    		}
        	
        }else{
        	// Type 15 uses its own shadow layout; setCheckShadowInShow has already turned inner
        	// presets off for it.
        	if(mPanelType == 15){
        		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_video_shadow, mShadowLayout, true);
        	}else{
        		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_shadow, mShadowLayout, true);
        	}
        }
        
        mTapShadowMain = (LinearLayout) mShadowLayout.findViewById(R.id.shadowMain);
        mTapShadowNoneCheck = (CheckBox) mShadowLayout.findViewById(R.id.shadowNone);
        // Toggling this box sends "none" or a default preset through mCheckListener. refreshShadow
        // detaches the listener whenever it sets the box from engine data.
        mTapShadowNoneCheck.setOnCheckedChangeListener(mCheckListener);
        
        // A button is added only when the inflated layout contains it, so list sizes follow the
        // layout. The tag is the button's fixed UI index whatever its position in the list.
        mTapShadowOut = new ArrayList<ImageButton>(nShadowOuterCount);
        ImageButton btnTemp;
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut1);
    	if(btnTemp != null){
    		btnTemp.setTag(1);
    		mTapShadowOut.add(btnTemp); 	//0
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut2);
    	if(btnTemp != null){
    		btnTemp.setTag(2);
    		mTapShadowOut.add(btnTemp); 	//1
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut3);
    	if(btnTemp != null){
    		btnTemp.setTag(3);
    		mTapShadowOut.add(btnTemp); 	//2
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut4);
    	if(btnTemp != null){
    		btnTemp.setTag(4);
    		mTapShadowOut.add(btnTemp); 	//3
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut5);
    	if(btnTemp != null){
    		btnTemp.setTag(5);
    		mTapShadowOut.add(btnTemp); 	//4
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut6);
    	if(btnTemp != null){
    		btnTemp.setTag(6);
    		mTapShadowOut.add(btnTemp); 	//5
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut7);
    	if(btnTemp != null){
    		btnTemp.setTag(7);
    		mTapShadowOut.add(btnTemp); 	//6
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut8);
    	if(btnTemp != null){
    		btnTemp.setTag(8);
    		mTapShadowOut.add(btnTemp); 	//7
    	}
    	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowOut9);
    	if(btnTemp != null){
    		btnTemp.setTag(9);
    		mTapShadowOut.add(btnTemp); 	//8
    	}
    	
    	// All three preset groups share one listener, which works out the UI index from the view
    	// id.
    	for(int i = 0; i < mTapShadowOut.size(); i++){
    		mTapShadowOut.get(i).setOnClickListener(mShadowClickListener);
    	}
        
        if(bShowShadowIn){
        	// refreshShadowOff loops exactly nine times over this list, so the inner layout must
        	// provide all nine buttons whenever bShowShadowIn is true.
        	mTapShadowIn = new ArrayList<ImageButton>(9);
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn1);
        	if(btnTemp != null){
        		btnTemp.setTag(10);
        		mTapShadowIn.add(btnTemp); 	//0
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn2);
        	if(btnTemp != null){
        		btnTemp.setTag(11);
        		mTapShadowIn.add(btnTemp); 	//1
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn3);
        	if(btnTemp != null){
        		btnTemp.setTag(12);
        		mTapShadowIn.add(btnTemp); 	//2
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn4);
        	if(btnTemp != null){
        		btnTemp.setTag(13);
        		mTapShadowIn.add(btnTemp); 	//3
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn5);
        	if(btnTemp != null){
        		btnTemp.setTag(14);
        		mTapShadowIn.add(btnTemp); 	//4
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn6);
        	if(btnTemp != null){
        		btnTemp.setTag(15);
        		mTapShadowIn.add(btnTemp); 	//5
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn7);
        	if(btnTemp != null){
        		btnTemp.setTag(16);
        		mTapShadowIn.add(btnTemp); 	//6
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn8);
        	if(btnTemp != null){
        		btnTemp.setTag(17);
        		mTapShadowIn.add(btnTemp); 	//7
        	}
        	btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.shadowIn9);
        	if(btnTemp != null){
        		btnTemp.setTag(18);
        		mTapShadowIn.add(btnTemp); 	//8
        	}
        	
        	for(int i = 0; i < mTapShadowIn.size(); i++){
        		mTapShadowIn.get(i).setOnClickListener(mShadowClickListener);
        	}
        }
    	
        // With no perspective presets, the section's separator, caption and row are hidden and
        // mTapShadowPers stays null. The zero count keeps the perspective loops in
        // refreshShadowOff and refreshShadowOn from touching it.
        if(nShadowPerspectiveCount == 0){
        	View vTemp = mShadowLayout.findViewById(R.id.separate_line_12);
        	if(vTemp != null)
        		vTemp.setVisibility(View.GONE);
        	TextView tvTemp = (TextView) mShadowLayout.findViewById(R.id.perspective_tv);
        	if(tvTemp != null)
        		tvTemp.setVisibility(View.GONE);
        	LinearLayout lvTemp = (LinearLayout) mShadowLayout.findViewById(R.id.perspective_shadow_2003);
        	if(lvTemp != null)
        		lvTemp.setVisibility(View.GONE);
        	
        }else{
        	mTapShadowPers = new ArrayList<ImageButton>(nShadowPerspectiveCount);
            btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.pers1);
        	if(btnTemp != null){
        		btnTemp.setTag(19);
        		mTapShadowPers.add(btnTemp); 	//0
        	}
            btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.pers2);
        	if(btnTemp != null){
        		btnTemp.setTag(20);
        		mTapShadowPers.add(btnTemp); 	//1
        	}
            btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.pers3);
        	if(btnTemp != null){
        		btnTemp.setTag(21);
        		mTapShadowPers.add(btnTemp); 	//2
        	}
            btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.pers4);
        	if(btnTemp != null){
        		btnTemp.setTag(22);
        		mTapShadowPers.add(btnTemp); 	//3
        	}
            btnTemp = (ImageButton) mShadowLayout.findViewById(R.id.pers5);
        	if(btnTemp != null){
        		btnTemp.setTag(23);
        		mTapShadowPers.add(btnTemp); 	//4
        	}
			        	
        	for(int i = 0; i < mTapShadowPers.size(); i++){
        		mTapShadowPers.get(i).setOnClickListener(mShadowClickListener);
        	}
        }
		
		// True tells the caller the layout was created on this call; callers here ignore the value
		// and check the layout field instead.
		return true;
	}

	/**
	 * Returns false if the tab is already inflated. The third argument of initLayout (16 for
	 * transparency, 17 for size) equals the field type updateByWheelButton switches on for that
	 * wheel.
	 */
	private boolean initReflectionLayout(){
		
		if(mReflectionLayout != null){
			return false;
		}
		
		mReflectionLayout = (LinearLayout) this.findViewById(R.id.tab2_contents);
		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_reflect, mReflectionLayout, true);
		
		mTapReflectionMain = (LinearLayout) mReflectionLayout.findViewById(R.id.reflectMain);
		
		mReflectionTrans = (WheelButton) mReflectionLayout.findViewById(R.id.reflectTrans);
		mReflectionTrans.initLayout(getContext(), 4, 16);
		mReflectionTrans.addIntData(0, 100, 101, 1, 
				   	0, 10, R.string.dm_opaticy_per);
		// Turning this wheel posts HANDLER_REFLCET_TRANS, and mHandler writes the value into the
		// reflection transparency.
		mReflectionTrans.addHandler(mHandler, HANDLER_REFLCET_TRANS);
		
		mReflectionSz = (WheelButton) mReflectionLayout.findViewById(R.id.reflectSize);
		mReflectionSz.initLayout(getContext(), 4, 17);
		mReflectionSz.addIntData(0, 100, 101, 1, 
					   	0, 10, R.string.dm_size_per, true);
		mReflectionSz.addHandler(mHandler, HANDLER_REFLCET_SIZE);
		
		return true;
	}

	/**
	 * Returns false if the tab is already inflated. Builds the neon color picker, which writes
	 * straight to the engine, and the size wheel, which reports through mHandler.
	 */
	private boolean initNeonLayout(){
		
		if(mNeonLayout != null){
			return false;
		}
		
		mNeonLayout = (LinearLayout) this.findViewById(R.id.tab3_contents);
		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_neon, mNeonLayout, true);
		
		mTapNeonMain = (LinearLayout) mNeonLayout.findViewById(R.id.neonMain);
		
		mNeonColor = (CommonPanelColor) mNeonLayout.findViewById(R.id.neonColor);
		// Type 16 is compared with the field type in updateByColorPicker, so only picker results
		// for that type reach this control.
		mNeonColor.setType(16);
		mNeonColor.setColor(R.color.color_white, false);
		// Runs when the neon color changes. It fetches the glow structure under key 64, edits it
		// in place and writes the whole map back to the engine.
		mNeonColor.setOnChangeColorHandler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				
				Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 64);
				
				EV.SHAPE_GLOW glow = (EV.SHAPE_GLOW) map.get(64);
				
				// A null glow entry means there is no glow data to edit, so nothing is written.
				if(glow == null)
					return true;
				// 네온 크기가 안찍힌 경우엔 10으로 세팅을한다.
				if(glow.nPreset == 0){
					// A shape without glow has preset 0. Preset 2 with size 10 gives it a visible
					// default, so picking any colour on a plain shape stores preset 2, size 10 and
					// that colour.
					glow.nPreset = 2;
					glow.nSize	 = 10;
				}

				// 선택없음일때 네온 크기 비활성화
				if(mNeonColor.getColor() == 0){
					// Color 0 is the "none" choice. The size wheel is disabled and the preset
					// reset to 0, while nColor keeps its previous value.
					mNeonSz.setUIEnable(false);
					glow.nPreset = 0;
				}else {
					mNeonSz.setUIEnable(true);
					mNeonSz.setData(glow.nSize, false);
					glow.nColor	 = mNeonColor.getColor();
				}
				// The map holds the edited glow object itself, so writing the map back sends the
				// edits made above.
				EvShapeInterfaceUtil.setShapeInfo(mEbva.mEvInterface, map);
				return true;
			}
		});
		
		mNeonSz = (WheelButton) mNeonLayout.findViewById(R.id.neonSize);
		// Field type 18 pairs this wheel with the neon-size case of updateByWheelButton.
		mNeonSz.initLayout(getContext(), 4, 18);
		mNeonSz.addIntData(1, 150, 150, 1, 
				1, 10, R.string.dm_size_pt, true);
		mNeonSz.addHandler(mHandler, HANDLER_NEON_SIZE);
		
		
		return true;
	}
	
	/**
	 * Returns false if the tab is already inflated. All twelve template buttons are added without
	 * null checks, so the layout must contain all twelve; list index i holds bevel type i + 1.
	 */
	private boolean init3DFormatLayout(){
		
		if(m3DFormatLayout != null){
			return false;
		}
		
		m3DFormatLayout = (LinearLayout) this.findViewById(R.id.tab4_contents);
		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_solid, m3DFormatLayout, true);

		mTap3DFormatMain = (LinearLayout) m3DFormatLayout.findViewById(R.id.solidMain);
		mTap3DFormatNoneCheck = (CheckBox) m3DFormatLayout.findViewById(R.id.solidNone);
		mTap3DFormatNoneCheck.setOnCheckedChangeListener(mCheckListener);
		
		m_a3DFormatTemplate = new ArrayList<ImageButton>(12);
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid1));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid2));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid3));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid4));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid5));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid6));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid7));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid8));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid9));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid10));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid11));
		m_a3DFormatTemplate.add((ImageButton) m3DFormatLayout.findViewById(R.id.solid12));
		
		for(int i = 0; i < 12; i++){
			m_a3DFormatTemplate.get(i).setOnClickListener(m3DFormatClickListener);
		}
	
		mTap3DFormatDepth = (WheelButton) m3DFormatLayout.findViewById(R.id.solid_depth);
		// Field type 32 pairs this depth wheel with the depth case of updateByWheelButton, and
		// HANDLER_3DFORMAT_DEAPTH routes its changes to nBackDepth.
		mTap3DFormatDepth.initLayout(getContext(), 4, 32);
		mTap3DFormatDepth.addIntData(0, 200, 
				201, 1, 
				5, 10, R.string.dm_depth_pt, true);
		mTap3DFormatDepth.addHandler(mHandler, HANDLER_3DFORMAT_DEAPTH);
		
		return true;
	}
	
	/**
	 * Returns false if the tab is already inflated. All ten template buttons must exist, and list
	 * index i is template i + 1, matching m_n3DRotationTemplate minus one.
	 */
	private boolean init3DRoatationLayout(){
		
		if(m3DRotationLayout != null){
			return false;
		}
		
		m3DRotationLayout = (LinearLayout) this.findViewById(R.id.tab5_contents);
		((android.app.Activity) mContext).getLayoutInflater().inflate(R.layout.edit_panel_kit_shape_effect_rotation, m3DRotationLayout, true);
		
		mTap3DRotationMain = (LinearLayout) m3DRotationLayout.findViewById(R.id.rotationMain);
		
		mTap3DRotationNoneCheck = (CheckBox) m3DRotationLayout.findViewById(R.id.rotationNone);
		mTap3DRotationNoneCheck.setOnCheckedChangeListener(mCheckListener);
		
		m_a3DRotationTemplate = new ArrayList<ImageButton>(10);
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde1));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde2));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde3));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde4));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde5));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde6));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde7));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde8));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde9));
		m_a3DRotationTemplate.add((ImageButton) m3DRotationLayout.findViewById(R.id.ddde10));
		
		for(int i = 0; i < 10; i++){
			m_a3DRotationTemplate.get(i).setOnClickListener(m3DRotationClickListener);
		}
			
		return true;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       Shadow Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	private void refreshShadow(EV.SHAPE_SHADOW pShadow){
		
		if(pShadow != null) {
			// Converts the engine preset into a UI tag, the reverse of swapShadowEffectPreset. For
			// example, preset 2 gives tag 4 (shadowOut4) and swapShadowEffectPreset(4) returns 2,
			// so a click and a later refresh agree.
			int nIdx = 0;
			// 엔진 preset 값을 버튼 tag 값으로 변환
			switch(pShadow.nPreset){
			
			case 0:
				nIdx = 0;
				break;
			case 1:
				nIdx = -1;
				break;
			case 2:
				nIdx = 4;
				break;
			case 3:
				nIdx = 6;
				break;
			case 4:
				nIdx = 2;
				break;
			case 5:
				nIdx = 8;
				break;
			case 6:
				nIdx = 9;
				break;
			case 7:
				nIdx = 7;
				break;
			case 8:
				nIdx = 3;
				break;
			case 9:
				nIdx = 1;
				break;
			case 10:
				nIdx = 5;
				break;
			case 11:
				nIdx = 13;
				break;
			case 12:
				nIdx = 15;
				break;
			case 13:
				nIdx = 11;
				break;
			case 14:
				nIdx = 17;
				break;
			case 15:
				nIdx = 18;
				break;
			case 16:
				nIdx = 16;
				break;
			case 17:
				nIdx = 12;
				break;
			case 18:
				nIdx = 10;
				break;
			case 19:
				nIdx = 14;
				break;
			case 20:
				nIdx = 19;
				break;
			case 21:
				nIdx = 20;
				break;
			case 22:
				nIdx = 21;
				break;
			case 23:
				nIdx = 22;
				break;
			case 24:
				nIdx = 23;
				break;
				
			case 25:
				// Presets 1 and 25, like preset 1 above, give -1. No button has that tag, so the
				// panel is shown enabled with nothing selected.
				nIdx = -1;
				break;
			// Any other preset leaves nIdx at 0, which shows the shadow as off.
			default:
				break;
			}
			
			// The listener is detached while setChecked runs; otherwise this programmatic change
			// would fire mCheckListener and send a shadow command back to the engine. A null
			// pShadow leaves the panel unchanged.
			if(mTapShadowNoneCheck != null && mCheckListener != null) {
				mTapShadowNoneCheck.setOnCheckedChangeListener(null);
				
				if(0 == nIdx){
					refreshShadowOff();
				}else{
					refreshShadowOn(nIdx);
				}
				mTapShadowNoneCheck.setOnCheckedChangeListener(mCheckListener);
			}
		
		}
	}//refreshShadow()
	
	/**
	 * Checks "none", dims the preset area to 0.3, and clears and disables every preset button. The
	 * outer loop uses nShadowOuterCount, so the layout must hold at least that many outer buttons.
	 */
	private void refreshShadowOff(){
		mTapShadowNoneCheck.setChecked(true);
		
		// View.setAlpha exists only from API 11, so older versions use the fill-after animation
		// instead. The same split recurs throughout this class.
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTapShadowMain.startAnimation(mAlpha3f);
		} else {
			mTapShadowMain.setAlpha(0.3f);
		}
		
		for(int i = 0; i < nShadowOuterCount; i++){
			mTapShadowOut.get(i).setSelected(false);
			mTapShadowOut.get(i).setEnabled(false);
		}
		
		if(bShowShadowIn){
			for(int i = 0; i < 9; i++){
				mTapShadowIn.get(i).setSelected(false);
				mTapShadowIn.get(i).setEnabled(false);
			}
		}
		
		for(int i = 0; i < nShadowPerspectiveCount; i++){
			mTapShadowPers.get(i).setSelected(false);
			mTapShadowPers.get(i).setEnabled(false);
		}
	}//refreshShadowOff()
	
	/**
	 * Unchecks "none", restores full opacity, enables every preset button, and selects only the
	 * one whose Integer tag equals nShadowIndex. An index no tag matches, such as -1, leaves every
	 * button unselected.
	 */
	private void refreshShadowOn(int nShadowIndex){
		mTapShadowNoneCheck.setChecked(false);
		
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTapShadowMain.startAnimation(mAlpha1f);
		} else {
			mTapShadowMain.setAlpha(1.0f);
		}
		
		ImageButton vTemp;
		for(int i = 0; i < mTapShadowOut.size(); i++){
			vTemp = mTapShadowOut.get(i);
			vTemp.setSelected(false);
			vTemp.setEnabled(true);
			
			// Buttons whose tag is missing or not an Integer are enabled but never selected.
			if(vTemp.getTag() != null && vTemp.getTag() instanceof Integer){
				if(((Integer) vTemp.getTag()).intValue() == nShadowIndex)
					vTemp.setSelected(true);
			}
		}
		
		if(bShowShadowIn){
			for(int i = 0; i < mTapShadowIn.size(); i++){
				vTemp = mTapShadowIn.get(i);
				mTapShadowIn.get(i).setSelected(false);
				mTapShadowIn.get(i).setEnabled(true);
				if(vTemp.getTag() != null && vTemp.getTag() instanceof Integer){
					if(((Integer) vTemp.getTag()).intValue() == nShadowIndex)
						vTemp.setSelected(true);
				}
			}
		}
		
		for(int i = 0; i < nShadowPerspectiveCount; i++){
			vTemp = mTapShadowPers.get(i);
			vTemp.setSelected(false);
			vTemp.setEnabled(true);
			if(vTemp.getTag() != null && vTemp.getTag() instanceof Integer){
				if(((Integer) vTemp.getTag()).intValue() == nShadowIndex)
					vTemp.setSelected(true);
			}
		}
	}//refreshShadowOn()
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       Reflection Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	private void refreshReflection(EV.SHAPE_REFLECTION pReflection){
		
		// A null reflection disables both wheels; the null checks cover the case where the
		// reflection tab was never inflated. Otherwise both wheels show the engine's transparency
		// and size.
		if(pReflection == null){
			if(mReflectionSz != null){
				mReflectionSz.setUIEnable(false);
			}
			if(mReflectionTrans != null){
				mReflectionTrans.setUIEnable(false);
			}
		}else{
			refreshReflectionOn(pReflection.nTransparency, pReflection.nSize);
		}
	}//refreshReflection()

	/**
	 * Dims the reflection area, zeroes both wheels and disables them.
	 */
	private void refreshReflectionOff(){
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTapReflectionMain.startAnimation(mAlpha3f);
		} else {
			mTapReflectionMain.setAlpha(0.3f);
		}
		mReflectionTrans.setData(0, false);
		mReflectionSz.setData(0, false);
		
		mReflectionTrans.setEnabled(false);
		mReflectionSz.setEnabled(false);
	}//refreshReflectionOff()
	
	/**
	 * Restores full opacity, loads both values into the wheels and enables them.
	 */
	private void refreshReflectionOn(int nTranspanrecy, int nSize){
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTapReflectionMain.startAnimation(mAlpha1f);
		} else {
			mTapReflectionMain.setAlpha(1.0f);
		}
		mReflectionTrans.setData(nTranspanrecy, false);
		mReflectionSz.setData(nSize, false);
		
		mReflectionTrans.setEnabled(true);
		mReflectionSz.setEnabled(true);
	}//refreshReflectionOn()
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       Neon Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	private void refreshNeon(EV.SHAPE_GLOW pGlow){

		// A null glow sets the colour to 0 and disables size. Otherwise size is enabled only for a
		// non-zero colour, and the colour control always takes the engine value.
		if(pGlow == null){
			if(mNeonColor != null){
				mNeonColor.setColor(0, false);
			}
			
			if(mNeonSz != null){
				mNeonSz.setUIEnable(false);
			}
		}else{

			if(pGlow.nColor == 0){
				mNeonSz.setUIEnable(false);
			}else {
				mNeonSz.setUIEnable(true);
				mNeonSz.setData(pGlow.nSize, false);
			}
			mNeonColor.setColor(pGlow.nColor, false);
			
		}
		
	}//refreshNeon()

	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       3D Format Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	private void refresh3DFormat(EV.SHAPE_3D_FORMAT p3DFormat){
		
		// A null format only disables the depth wheel. Otherwise the control is reset, the engine
		// bevel type is mapped to a button, and the depth is loaded.
		if(p3DFormat == null){
			if(mTap3DFormatDepth != null ){
				mTap3DFormatDepth.setUIEnable(false);
			}
		}else{
			// Panel type 2 has no 3D format tab, so its format data is ignored.
			if(mPanelType != 2) {
				m_n3DFormatTopBevelType = 0;
				// Unchecks "none", restores opacity and clears every template selection before the
				// engine value is applied.
				init3DFormatCtrl();
				
				if(mTap3DFormatDepth != null )
					mTap3DFormatDepth.setAlwaysReport(true);
				
				// Bevel types 1 to 12 map to themselves and anything else to 0. For example,
				// engine bevel 5 later selects solid5, at list index 4.
				switch(p3DFormat.nBevelTopType){
				case 1:
					m_n3DFormatTopBevelType = 1;
					break;
				case 2:
					m_n3DFormatTopBevelType = 2;
					break;
				case 3:
					m_n3DFormatTopBevelType = 3;
					break;
				case 4:
					m_n3DFormatTopBevelType = 4;
					break;
				case 5:
					m_n3DFormatTopBevelType = 5;
					break;
				case 6:
					m_n3DFormatTopBevelType = 6;
					break;
				case 7:
					m_n3DFormatTopBevelType = 7;
					break;
				case 8:
					m_n3DFormatTopBevelType = 8;
					break;
				case 9:
					m_n3DFormatTopBevelType = 9;
					break;
				case 10:
					m_n3DFormatTopBevelType = 10;
					break;
				case 11:
					m_n3DFormatTopBevelType = 11;
					break;
				case 12:
					m_n3DFormatTopBevelType = 12;
					break;
				default:
					m_n3DFormatTopBevelType = 0;
					break;
				}//switch
				
				// init3DFormatCtrl re-attached the listener, so it is detached again here before
				// refresh3DFormatBtn calls setChecked; this keeps the refresh from sending
				// commands.
				mTap3DFormatNoneCheck.setOnCheckedChangeListener(null);
				refresh3DFormatBtn();
				checkEffectCtrl();
				// 선택값이 변할때 마다 리스너에 알려준다.
				if(mEffectListener != null)
					mEffectListener.onCheckCtrl();
				
				mTap3DFormatNoneCheck.setOnCheckedChangeListener(mCheckListener);
				
				// Depth is written after refresh3DFormatBtn, so the engine's nBackDepth replaces
				// the 0 that the no-bevel branch put into the wheel.
				if(mTap3DFormatDepth != null )
					mTap3DFormatDepth.setData(p3DFormat.nBackDepth, false);
			}
			
		}//if
		
	}//refresh3DFormat()
	
	/**
	 * Resets the checkbox without firing its listener, restores opacity and clears all twelve
	 * selections. The caller then selects the wanted button.
	 */
	private void init3DFormatCtrl(){
		mTap3DFormatNoneCheck.setOnCheckedChangeListener(null);
		mTap3DFormatNoneCheck.setChecked(false);
		mTap3DFormatNoneCheck.setOnCheckedChangeListener(mCheckListener);
		
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTap3DFormatMain.startAnimation(mAlpha1f);
		} else {
			mTap3DFormatMain.setAlpha(1.0f);
		}
		
		for(int i = 0; i < 12; i++){
			m_a3DFormatTemplate.get(i).setSelected(false);
		}
	}
	
	/**
	 * Renders m_n3DFormatTopBevelType. At 0 it checks "none", disables and zeroes depth, dims and
	 * disables all templates; otherwise it enables them and selects button value minus one, so 12
	 * selects solid12.
	 */
	private void refresh3DFormatBtn(){
		if(m_n3DFormatTopBevelType == 0){
			mTap3DFormatNoneCheck.setChecked(true);
		
			mTap3DFormatDepth.setEnabled(false);
			mTap3DFormatDepth.setData(0, false);
			
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTap3DFormatMain.startAnimation(mAlpha3f);
			} else {
				mTap3DFormatMain.setAlpha(0.3f);
			}
			
			for(int i = 0; i < 12; i++){
				m_a3DFormatTemplate.get(i).setSelected(false);
				m_a3DFormatTemplate.get(i).setEnabled(false);
			}
			
		}else{
			
			mTap3DFormatNoneCheck.setChecked(false);
			
			mTap3DFormatDepth.setEnabled(true);
			
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTap3DFormatMain.startAnimation(mAlpha1f);
			} else {
				mTap3DFormatMain.setAlpha(1.0f);
			}
			
			for(int i = 0; i < 12; i++){
				m_a3DFormatTemplate.get(i).setEnabled(true);
			}
			
			m_a3DFormatTemplate.get(m_n3DFormatTopBevelType - 1).setSelected(true);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       3D Rotation Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	private void refresh3DRotation(EV.SHAPE_3D_ROTATION p3DRotation){
		
		// A null rotation leaves the controls as they were. Otherwise the engine preset is mapped
		// to a template index and rendered; for example, preset 2 selects ddde3 and preset 1 gives
		// -1, which enables all buttons without selecting one.
		if(p3DRotation != null){
			m_n3DRotationTemplate = 0;
			
			init3DRotationCtrl();
			
			switch(p3DRotation.nPreset){
			case 1:
				m_n3DRotationTemplate = -1;
				break;
			case 2:
				m_n3DRotationTemplate = 3;
				break;
			case 3:
				m_n3DRotationTemplate = 4;
				break;
			case 4:
				m_n3DRotationTemplate = 7;
				break;
			case 5:
				m_n3DRotationTemplate = 8;
				break;
			case 6:
				m_n3DRotationTemplate = 5;
				break;
			case 7:
				m_n3DRotationTemplate = 2;
				break;
			case 8:
				m_n3DRotationTemplate = 10;
				break;
			case 9:
				m_n3DRotationTemplate = 1;
				break;
			case 10:
				m_n3DRotationTemplate = 6;
				break;
			case 11:
				m_n3DRotationTemplate = 9;
				break;
			// Presets outside 1 to 11 are shown as "none".
			default:
				m_n3DRotationTemplate = 0;
				break;
			}//switch
			
			// Detached so that setChecked inside refresh3DRotationBtn does not send a rotation
			// command back to the engine.
			mTap3DRotationNoneCheck.setOnCheckedChangeListener(null);
			refresh3DRotationBtn();
			checkEffectCtrl();
			// 선택값이 변할때 마다 리스너에 알려준다.
			if(mEffectListener != null)
				mEffectListener.onCheckCtrl();
			mTap3DRotationNoneCheck.setOnCheckedChangeListener(mCheckListener);
		}
		
	}//refresh3DRotation()
	
	private void init3DRotationCtrl(){
		mTap3DRotationNoneCheck.setOnCheckedChangeListener(null);
		mTap3DRotationNoneCheck.setChecked(false);
		mTap3DRotationNoneCheck.setOnCheckedChangeListener(mCheckListener);
		
		if(android.os.Build.VERSION.SDK_INT < 11 ) {
			mTap3DRotationMain.startAnimation(mAlpha1f);
		} else {
			mTap3DRotationMain.setAlpha(1.0f);
		}
		
		for(int i = 0; i < 10; i++){
			m_a3DRotationTemplate.get(i).setSelected(false);
		}
	}
	
	/**
	 * Renders three states: 0 checks "none" and dims and disables all templates; -1 enables them
	 * with none selected; 1 to 10 enables them and selects button value minus one.
	 */
	private void refresh3DRotationBtn(){
		
		if(m_n3DRotationTemplate == 0){
			
			mTap3DRotationNoneCheck.setChecked(true);
			
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTap3DRotationMain.startAnimation(mAlpha3f);
			} else {
				mTap3DRotationMain.setAlpha(0.3f);
			}
				
			for(int i = 0; i < 10; i++){
				m_a3DRotationTemplate.get(i).setSelected(false);
				m_a3DRotationTemplate.get(i).setEnabled(false);
			}
			
		}else if(m_n3DRotationTemplate == -1){
			
			mTap3DRotationNoneCheck.setChecked(false);
			
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTap3DRotationMain.startAnimation(mAlpha1f);
			} else {
				mTap3DRotationMain.setAlpha(1.0f);
			}
			
			for(int i = 0; i < 10; i++){
				m_a3DRotationTemplate.get(i).setSelected(false);
				m_a3DRotationTemplate.get(i).setEnabled(true);
			}
		}else{
			
			for(int i = 0; i < 10; i++){
				m_a3DRotationTemplate.get(i).setEnabled(true);
			}
			
			m_a3DRotationTemplate.get(m_n3DRotationTemplate - 1).setSelected(true);
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTap3DRotationMain.startAnimation(mAlpha1f);
			} else {
				mTap3DRotationMain.setAlpha(1.0f);
			}
		}
		
		// Marks the rotation header selected and re-attaches the checkbox listener on every path,
		// so callers that detached it find it restored.
		mTap3DRotation.setSelected(true);
		mTap3DRotationNoneCheck.setOnCheckedChangeListener(mCheckListener);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//
	//       기능 Method
	//
	////////////////////////////////////////////////////////////////////////////////////////////
	// 버튼 tag 값을 엔진 preset 값으로 변환
	private int swapShadowEffectPreset(int nIndex){
		// Maps a button tag to an engine preset. For example, tag 10 (shadowIn1) gives 18 and tag
		// 19 (pers1) gives 20; 0 or any unknown tag gives 0.
		int nResult = 0;
		
		switch(nIndex){			
		
		case 1:
			nResult = 9;
			break;
		case 2:
			nResult = 4;
			break;
		case 3:
			nResult = 8;
			break;
		case 4:
			nResult = 2;
			break;
		case 5:
			nResult = 10;
			break;
		case 6:
			nResult = 3;
			break;
		case 7:
			nResult = 7;
			break;
		case 8:
			nResult = 5;
			break;
		case 9:
			nResult = 6;
			break;
		case 10:
			nResult = 18;
			break;
		case 11:
			nResult = 13;
			break;
		case 12:
			nResult = 17;
			break;
		case 13:
			nResult = 11;
			break;
		case 14:
			nResult = 19;
			break;
		case 15:
			nResult = 12;
			break;
		case 16:
			nResult = 16;
			break;
		case 17:
			nResult = 14;
			break;
		case 18:
			nResult = 15;
			break;
		case 19:
			nResult = 20;
			break;
		case 20:
			nResult = 21;
			break;
		case 21:
			nResult = 22;
			break;
		case 22:
			nResult = 23;
			break;
		case 23:
			nResult = 24;
			break;
			
		default:
			nResult = 0;
			break;
		}
		return nResult;
	}//swapShadowEffectPreset()
	
	/**
	 * Hides every inflated content, deselects every header, then inflates the target tab if needed
	 * and shows it. It reads no engine data, which is why mTapClickListener follows it with cmdUI.
	 */
	public void initTap(int tapId) {
		if(mShadowLayout != null)
			mShadowLayout.setVisibility(View.GONE);
		
		if(mReflectionLayout != null)
			mReflectionLayout.setVisibility(View.GONE);
		
		if(mNeonLayout != null)
			mNeonLayout.setVisibility(View.GONE);
		
		if(m3DFormatLayout != null)
			m3DFormatLayout.setVisibility(View.GONE);
		
		if(m3DRotationLayout != null)
			m3DRotationLayout.setVisibility(View.GONE);

		if(mTapShadow != null)
			mTapShadow.setSelected(false);
		if(mTapReflection != null)
			mTapReflection.setSelected(false);
		if(mTapNeon != null)
			mTapNeon.setSelected(false);
		if(mTap3DFormat != null)
			mTap3DFormat.setSelected(false);
		if(mTap3DRotation != null)
			mTap3DRotation.setSelected(false);

		if(tapId == R.id.effrect_tab1){
			// Lazy creation covers tabs that SetTap has not inflated; the header is assumed
			// non-null because only wired headers can be clicked.
			if(mShadowLayout == null){
				initShadowLayout();
			}
			mTapShadow.setSelected(true);
			mShadowLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab2){
			if(mReflectionLayout == null){
				initReflectionLayout();
			}
			mTapReflection.setSelected(true);
			mReflectionLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab3){
			if(mNeonLayout == null){
				initNeonLayout();
			}
			mTapNeon.setSelected(true);
			mNeonLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab4){
			if(m3DFormatLayout == null){
				init3DFormatLayout();
			}
			mTap3DFormat.setSelected(true);
			m3DFormatLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab5){
			if(m3DRotationLayout == null){
				init3DRoatationLayout();
			}
			mTap3DRotation.setSelected(true);
			m3DRotationLayout.setVisibility(View.VISIBLE);
		}
		
		// Re-applies the 3D-dependent enabling, since showing a tab can change which controls are
		// visible.
		checkEffectCtrl();
		
	}//initTap()
	
	// initTap 후에 사용함.
	public void refreshTap(){
		
		// Hides the shadow, reflection, neon and rotation contents when both header and content
		// exist, then shows the tab in mCurTapId. That tab's header and content must already
		// exist.
		if(mTapShadow != null && mShadowLayout != null){
			mTapShadow.setSelected(false);
			mShadowLayout.setVisibility(View.GONE);
		}
		if(mTapReflection != null && mReflectionLayout != null){
			mTapReflection.setSelected(false);
			mReflectionLayout.setVisibility(View.GONE);
		}
		if(mTapNeon != null && mNeonLayout != null){
			mTapNeon.setSelected(false);
			mNeonLayout.setVisibility(View.GONE);
		}
		if(mTap3DRotation != null && m3DRotationLayout != null){
			mTap3DRotation.setSelected(false);
			m3DRotationLayout.setVisibility(View.GONE);
		}

		if(mCurTapId == R.id.effrect_tab1){
			mTapShadow.setSelected(true);
			mShadowLayout.setVisibility(View.VISIBLE);
		}else if(mCurTapId == R.id.effrect_tab2){
			mTapReflection.setSelected(true);
			mReflectionLayout.setVisibility(View.VISIBLE);
		}else if(mCurTapId == R.id.effrect_tab3){
			mTapNeon.setSelected(true);
			mNeonLayout.setVisibility(View.VISIBLE);
		}else if(mCurTapId == R.id.effrect_tab4){
			mTap3DFormat.setSelected(true);
			m3DFormatLayout.setVisibility(View.VISIBLE);
		}else if(mCurTapId == R.id.effrect_tab5){
			mTap3DRotation.setSelected(true);
			m3DRotationLayout.setVisibility(View.VISIBLE);
		}
		
		checkEffectCtrl();
		
	}//refreshTap()
	
	/**
	 * Records the tab and inflates the contents of every wired tab (shadow, neon, reflection, 3D
	 * format, rotation), hiding those already built. It then reads and renders the chosen tab's
	 * engine data and shows that tab.
	 */
	private void SetTap(int tapId){
		mCurTapId = tapId;
		
		// Inflating every wired tab here is what lets checkEffectCtrl and checkSupport3D reach
		// controls of tabs not yet shown without null checks.
		if(mTapShadow != null){
			mTapShadow.setSelected(false);
			if(mShadowLayout != null){
				mShadowLayout.setVisibility(View.GONE);
			}else{
				initShadowLayout();
			}
			
		}
		if(mTapNeon != null){
			mTapNeon.setSelected(false);
			if(mNeonLayout != null){
				mNeonLayout.setVisibility(View.GONE);
			}else{
				initNeonLayout();
			}
		}
		if(mTapReflection != null){
			mTapReflection.setSelected(false);
			if(mReflectionLayout != null){
				mReflectionLayout.setVisibility(View.GONE);
			}else{
				initReflectionLayout();
			}
		}
		if(mTap3DFormat != null){
			mTap3DFormat.setSelected(false);
			if(m3DFormatLayout != null){
				m3DFormatLayout.setVisibility(View.GONE);
			}else{
				init3DFormatLayout();
			}
		}
		if(mTap3DRotation != null){
			mTap3DRotation.setSelected(false);
			if(m3DRotationLayout != null){
				m3DRotationLayout.setVisibility(View.GONE);
			}else{
				init3DRoatationLayout();
			}
		}
		
		if(tapId == R.id.effrect_tab1){
			
			EV.SHAPE_SHADOW pShadow = null;
			// Mask 16 asks for shadow data, and the result map stores the SHAPE_SHADOW object
			// under the same key.
			Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 16);
			pShadow = (EV.SHAPE_SHADOW) map.get(16);
			refreshShadow(pShadow);
			
			mTapShadow.setSelected(true);
			mShadowLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab2){
			
			EV.SHAPE_REFLECTION pReflection = null;
			Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 32);
			pReflection = (EV.SHAPE_REFLECTION) map.get(32);
			refreshReflection(pReflection);
			
			mTapReflection.setSelected(true);
			mReflectionLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab3){
			
			EV.SHAPE_GLOW pGlow = null;
			Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 64);
			pGlow = (EV.SHAPE_GLOW) map.get(64);
			refreshNeon(pGlow);
			
			mTapNeon.setSelected(true);
			mNeonLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab4){

			EV.SHAPE_3D_FORMAT p3DFormat	= null;
			Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 256);
			p3DFormat = (EV.SHAPE_3D_FORMAT) map.get(256);
			refresh3DFormat(p3DFormat);
			
			mTap3DFormat.setSelected(true);
			m3DFormatLayout.setVisibility(View.VISIBLE);
		}else if(tapId == R.id.effrect_tab5){

			EV.SHAPE_3D_ROTATION p3DRotation	= null;
			Hashtable<Integer, Object> map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 512);
			p3DRotation = (EV.SHAPE_3D_ROTATION) map.get(512);
			refresh3DRotation(p3DRotation);
			
			mTap3DRotation.setSelected(true);
			m3DRotationLayout.setVisibility(View.VISIBLE);
		}
		// Runs last so that 3D state can dim tabs that were just shown.
		checkEffectCtrl();
		
	}//SetTap()
	
	/**
	 * Refreshes whichever tab is current.
	 */
	public void cmdUI(){
		cmdUI(mCurTapId);
	}
	
	/**
	 * Re-reads the given tab's effect from the engine and renders it. The header and content are
	 * forced visible only when tapId is the current tab, so mHandler can refresh a tab's values
	 * without switching to it.
	 */
	public void cmdUI(int tapId){
		EV.SHAPE_SHADOW pShadow = null;
		EV.SHAPE_REFLECTION pReflection = null;
		EV.SHAPE_GLOW pGlow = null;
		EV.SHAPE_3D_FORMAT p3DFormat = null;
		EV.SHAPE_3D_ROTATION p3DRotation = null;
		Hashtable<Integer, Object> map = null;
		
		if(tapId == R.id.effrect_tab1){
			map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 16);
			pShadow = (EV.SHAPE_SHADOW) map.get(16);
			
			refreshShadow(pShadow);
			if(mCurTapId == tapId){
				mTapShadow.setSelected(true);
				mShadowLayout.setVisibility(View.VISIBLE);
			}
			
		}else if(tapId == R.id.effrect_tab2){
			
			map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 32);
			pReflection = (EV.SHAPE_REFLECTION) map.get(32);
			refreshReflection(pReflection);
			if(mCurTapId == tapId){
				mTapReflection.setSelected(true);
				mReflectionLayout.setVisibility(View.VISIBLE);
			}
		
		}else if(tapId == R.id.effrect_tab3){
			
			map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 64);
			pGlow = (EV.SHAPE_GLOW) map.get(64);
			refreshNeon(pGlow);
			if(mCurTapId == tapId){
				mTapNeon.setSelected(true);
				mNeonLayout.setVisibility(View.VISIBLE);
			}
			
		}else if(tapId == R.id.effrect_tab4){
			
			// Masks 32, 64, 256 and 512 work like 16: each returns its structure under the same
			// key.
			map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 256);
			p3DFormat = (EV.SHAPE_3D_FORMAT) map.get(256);
			refresh3DFormat(p3DFormat);
			if(mCurTapId == tapId){
				mTap3DFormat.setSelected(true);
				m3DFormatLayout.setVisibility(View.VISIBLE);
			}
		
		}else if(tapId == R.id.effrect_tab5){
			
			map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 512);
			p3DRotation = (EV.SHAPE_3D_ROTATION) map.get(512);
			refresh3DRotation(p3DRotation);
			if(mCurTapId == tapId){
				mTap3DRotation.setSelected(true);
				m3DRotationLayout.setVisibility(View.VISIBLE);
			}
			
		}
		
		checkEffectCtrl();
		
	}//cmdUI()
	
	/**
	 * Panel type 8 is skipped entirely. Otherwise the shadow, reflection and neon tabs are dimmed
	 * and disabled while the gesture processor reports 3D and re-enabled otherwise, then
	 * checkSupport3D handles the two 3D tabs.
	 */
	public void checkEffectCtrl(){
		if(mPanelType != 8){
			// In the 3D state, a selected header is also deselected, so a dimmed tab does not look
			// active.
			if( ((EvEditGestureProc)((EvBaseView)mEbva.getmView()).mGestureProc ).is3D() ) {
				
				if(mTapShadow != null) {
					if(mTapShadow.isSelected()){
						mTapShadow.setSelected(false);
					}
					mTapShadow.setEnabled(false);
					if(Build.VERSION.SDK_INT < 11)
						mTapShadow.startAnimation(mAlpha3f);
					else
						mTapShadow.setAlpha(0.3f);
					mTapShadowNoneCheck.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapShadowNoneCheck.startAnimation(mAlpha3f);
					} else {
						mTapShadowNoneCheck.setAlpha(0.3f);
					}
					mTapShadowMain.setEnabled(false);
					
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapShadowMain.startAnimation(mAlpha3f);
					} else {
						mTapShadowMain.setAlpha(0.3f);
					}
				}
				
				if(mTapReflection != null) {
					if(mTapReflection.isSelected()){
						mTapReflection.setSelected(false);
					}
					mTapReflection.setEnabled(false);
					// Below API 11 the reflection and neon headers are hidden with GONE rather
					// than dimmed, unlike the shadow header, which is animated.
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapReflection.setVisibility(View.GONE);
					} else {
						mTapReflection.setAlpha(0.3f);
					}
					mReflectionTrans.setUIEnable(false);
					mReflectionSz.setUIEnable(false);
				}
				
				if(mTapNeon != null) {
					if(mTapNeon.isSelected()){
						mTapNeon.setSelected(false);			
					}
					mTapNeon.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapNeon.setVisibility(View.GONE);
					} else {
						mTapNeon.setAlpha(0.3f);
					}
					
					mNeonColor.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11) {
						mNeonColor.startAnimation(mAlpha3f);
					} else {
						mNeonColor.setAlpha(0.3f);
					}
					
					mNeonSz.setUIEnable(false);
				}
				
			} else {
				
				if(mTapShadow != null){
					mTapShadow.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapShadow.startAnimation(mAlpha1f);
					} else {
						mTapShadow.setAlpha(1.0f);
					}
					
					mTapShadowNoneCheck.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapShadowNoneCheck.startAnimation(mAlpha1f);
					} else {
						mTapShadowNoneCheck.setAlpha(1.0f);
					}
					// The preset area is re-enabled only when "none" is unchecked, so a shadow-off
					// state stays dimmed.
					if(!mTapShadowNoneCheck.isChecked()){
						mTapShadowMain.setEnabled(true);
						
						if(android.os.Build.VERSION.SDK_INT < 11 ) {
							mTapShadowMain.startAnimation(mAlpha1f);
						} else {
							mTapShadowMain.setAlpha(1.0f);
						}
					}
				}
				
				if(mTapReflection != null) {
					mTapReflection.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapReflection.setVisibility(View.VISIBLE);
					} else {
						mTapReflection.setAlpha(1.0f);
					}
					mReflectionTrans.setUIEnable(true);
					mReflectionSz.setUIEnable(true);
				}
				
				if(mTapNeon != null) {
					mTapNeon.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTapNeon.setVisibility(View.VISIBLE);
					} else {
						mTapNeon.setAlpha(1.0f);
					}
					
					mNeonColor.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11) {
						mNeonColor.startAnimation(mAlpha1f);
					} else {
						mNeonColor.setAlpha(1.0f);
					}
					// The size wheel comes back only for a non-zero neon colour, matching
					// refreshNeon.
					if(mNeonColor.getColor() != 0){
						mNeonSz.setUIEnable(true);
					}
				}
			}
			checkSupport3D();
		}
	} // checkEffectCtrl()
	
	/**
	 * Enables rotation when the gesture processor supports 3D, and additionally enables the bevel
	 * format when it supports 3D bevels. Without 3D support, both tabs are deselected, dimmed and
	 * disabled.
	 */
	public void checkSupport3D(){
		if(((EvEditGestureProc)((EvBaseView)mEbva.getmView()).mGestureProc ).isSupport3D()) {
			
			if(mTap3DRotation != null) {
				mTap3DRotation.setEnabled(true);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DRotation.startAnimation(mAlpha1f);
				} else {
					mTap3DRotation.setAlpha(1.0f);
				}
				mTap3DRotationNoneCheck.setEnabled(true);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DRotationNoneCheck.startAnimation(mAlpha1f);
				} else {
					mTap3DRotationNoneCheck.setAlpha(1.0f);
				}
				// As with shadow, the template area is re-enabled only while "none" is unchecked.
				if(!mTap3DRotationNoneCheck.isChecked()){
					mTap3DRotationMain.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DRotationMain.startAnimation(mAlpha1f);
					} else {
						mTap3DRotationMain.setAlpha(1.0f);
					}
				}
			}
			
			if(((EvEditGestureProc)((EvBaseView)mEbva.getmView()).mGestureProc ).isSupport3DBevel()) {
				
				if(mTap3DFormat != null) {
					mTap3DFormat.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DFormat.setVisibility(View.VISIBLE);
					} else {
						mTap3DFormat.setAlpha(1.0f);
					}
					mTap3DFormatNoneCheck.setEnabled(true);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DFormatNoneCheck.startAnimation(mAlpha1f);
					} else {
						mTap3DFormatNoneCheck.setAlpha(1.0f);
					}
					
					if(!mTap3DFormatNoneCheck.isChecked()){
						mTap3DFormatMain.setEnabled(true);
						if(android.os.Build.VERSION.SDK_INT < 11 ) {
							mTap3DFormatMain.startAnimation(mAlpha1f);
						} else {
							mTap3DFormatMain.setAlpha(1.0f);
						}
						
						// The depth wheel follows the template area: usable only while a bevel is
						// set.
						mTap3DFormatDepth.setUIEnable(true);
					}
				}
			} else {
				// 3D is supported but bevels are not: only the format tab is disabled, and below
				// API 11 its header is hidden rather than dimmed.
				if(mTap3DFormat != null) {
					if(mTap3DFormat.isSelected()){
						mTap3DFormat.setSelected(false);
					}
					mTap3DFormat.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DFormat.setVisibility(View.GONE);
					} else {
						mTap3DFormat.setAlpha(0.3f);
					}
					
					mTap3DFormatNoneCheck.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DFormatNoneCheck.startAnimation(mAlpha3f);
					} else {
						mTap3DFormatNoneCheck.setAlpha(0.3f);
					}
					
					mTap3DFormatMain.setEnabled(false);
					if(android.os.Build.VERSION.SDK_INT < 11 ) {
						mTap3DFormatMain.startAnimation(mAlpha3f);
					} else {
						mTap3DFormatMain.setAlpha(0.3f);
					}
					
					mTap3DFormatDepth.setUIEnable(false);
				}
			}
		} else {
			// No 3D support at all: rotation and format are both disabled and dimmed.
			if(mTap3DRotation != null) {
				if(mTap3DRotation.isSelected()){
					mTap3DRotation.setSelected(false);
				}
				mTap3DRotation.setEnabled(false);
				
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DRotation.startAnimation(mAlpha3f);
				} else {
					mTap3DRotation.setAlpha(0.3f);
				}
				
				mTap3DRotationNoneCheck.setEnabled(false);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DRotationNoneCheck.startAnimation(mAlpha3f);
				} else {
					mTap3DRotationNoneCheck.setAlpha(0.3f);
				}
				mTap3DRotationMain.setEnabled(false);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DRotationMain.startAnimation(mAlpha3f);
				} else {
					mTap3DRotationMain.setAlpha(0.3f);
				}
			}
			if(mTap3DFormat != null) {
				if(mTap3DFormat.isSelected()){
					mTap3DFormat.setSelected(false);
				}
				mTap3DFormat.setEnabled(false);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DFormat.setVisibility(View.GONE);
				} else {
					mTap3DFormat.setAlpha(0.3f);
				}
				
				mTap3DFormatNoneCheck.setEnabled(false);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DFormatNoneCheck.startAnimation(mAlpha3f);
				} else {
					mTap3DFormatNoneCheck.setAlpha(0.3f);
				}
				
				mTap3DFormatMain.setEnabled(false);
				if(android.os.Build.VERSION.SDK_INT < 11 ) {
					mTap3DFormatMain.startAnimation(mAlpha3f);
				} else {
					mTap3DFormatMain.setAlpha(0.3f);
				}
				
				mTap3DFormatDepth.setUIEnable(false);
			}
		}
	}
	
	@Override
	public void onLocaleChanged() {
		// Re-applies the translated labels. Tab header texts are looked up in the whole view,
		// while the caption lookups go through mTapShadowMain, so the shadow content must already
		// be inflated.
		TextView tempTv = (TextView) findViewById(R.id.effrect_tab1_text);
		if(tempTv != null)
			tempTv.setText(R.string.dm_shadow);
		
		if(mTapShadowNoneCheck != null){
			mTapShadowNoneCheck.setText(R.string.dm_shadow_none);
		}
		
		tempTv = (TextView) mTapShadowMain.findViewById(R.id.outter_tv);
		if(tempTv != null)
			tempTv.setText(R.string.dm_outter);
		
		tempTv = (TextView) mTapShadowMain.findViewById(R.id.inner_tv);
		if(tempTv != null)
			tempTv.setText(R.string.dm_inner);
		
		tempTv = (TextView) mTapShadowMain.findViewById(R.id.perspective_tv);
		if(tempTv != null)
			tempTv.setText(R.string.dm_perspective);

		tempTv = (TextView) findViewById(R.id.effrect_tab2_text);
		if(tempTv != null)
			tempTv.setText(R.string.dm_reflect);
		
		// Wheels refresh their own unit labels; they are null when their tab was never inflated.
		if(mReflectionTrans != null){
			mReflectionTrans.onLocaleChanged();
		}

		if(mReflectionSz != null){
			mReflectionSz.onLocaleChanged();
		}
		
		tempTv = (TextView) findViewById(R.id.effrect_tab3_text);
		if(tempTv != null)
			tempTv.setText(R.string.dm_neon);
		
		if(mNeonSz != null){
			mNeonSz.onLocaleChanged();
		}
		
		tempTv = (TextView) findViewById(R.id.effrect_tab4_text);
		if(tempTv != null)
			tempTv.setText(R.string.dm_solid);
		
		if(mTap3DFormatNoneCheck != null){
			mTap3DFormatNoneCheck.setText(R.string.dm_solid_none);
		}
		
		if(mTap3DFormatDepth != null){
			mTap3DFormatDepth.onLocaleChanged();
		}
		
		tempTv = (TextView) findViewById(R.id.effrect_tab5_text);
		if(tempTv != null)
			tempTv.setText(R.string.dm_3d_rotate);

		if(mTap3DRotationNoneCheck != null){
			mTap3DRotationNoneCheck.setText(R.string.dm_3drotation_none);
		}			
	}
	
	/**
	 * Applies a colour chosen in an external picker. The recent-colour list is updated first, and
	 * the colour is applied only when the field type matches the neon control's type (16).
	 */
	public void updateByColorPicker(boolean change_recent, int nFieldType, int color ) {
		if(mNeonColor != null){
			if(change_recent) {
				mNeonColor.updateRecentColor();
			}
			
			if(nFieldType == mNeonColor.getType()) {
				mNeonColor.setColor(color, true);
			}
		}
	}
	
	/**
	 * Applies a value chosen elsewhere for a wheel: updates the wheel's shown value and sends the
	 * matching shape effect command. Field types other than 16, 17, 18 and 32 are ignored.
	 */
	public void updateByWheelButton(int nFieldType, int nValue) {
		
		switch(nFieldType) {
		case 16:
			mReflectionTrans.setData(nValue, false);
			mCmd.SetShapeEffect(102, nValue, 0);
			break;
			
		case 17:
			mReflectionSz.setData(nValue, false);
			mCmd.SetShapeEffect(103, nValue, 0);
			break;
			
		case 18:
			mNeonSz.setData(nValue, false);
			mCmd.SetShapeEffect(107, nValue, 0);
			break;
			
		case 32:
			mTap3DFormatDepth.setData(nValue, false);
			mCmd.SetShapeEffect(112, nValue, 0);
			break;
		}
	}
	
	/**
	 * Works out the clicked button's UI index from its id (the same numbers as its tag), clears
	 * every selection, selects the clicked button, and sends the converted preset. For example,
	 * shadowIn1 gives 10, which is sent as preset 18.
	 */
	private View.OnClickListener mShadowClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View v ) {
			int nIdx = 0;
			
			if(v.getId() == R.id.shadowOut1){
				nIdx = 1;
			} else if(v.getId() == R.id.shadowOut2){
				nIdx = 2;
			} else if(v.getId() == R.id.shadowOut3){
				nIdx = 3;
			} else if(v.getId() == R.id.shadowOut4){
				nIdx = 4;
			} else if(v.getId() == R.id.shadowOut5){
				nIdx = 5;
			} else if(v.getId() == R.id.shadowOut6){
				nIdx = 6;
			} else if(v.getId() == R.id.shadowOut7){
				nIdx = 7;
			} else if(v.getId() == R.id.shadowOut8){
				nIdx = 8;
			} else if(v.getId() == R.id.shadowOut9){
				nIdx = 9;
				
			} else if(v.getId() == R.id.shadowIn1){
				nIdx = 10;
			} else if(v.getId() == R.id.shadowIn2){
				nIdx = 11;
			} else if(v.getId() == R.id.shadowIn3){
				nIdx = 12;
			} else if(v.getId() == R.id.shadowIn4){
				nIdx = 13;
			} else if(v.getId() == R.id.shadowIn5){
				nIdx = 14;
			} else if(v.getId() == R.id.shadowIn6){
				nIdx = 15;
			} else if(v.getId() == R.id.shadowIn7){
				nIdx = 16;
			} else if(v.getId() == R.id.shadowIn8){
				nIdx = 17;
			} else if(v.getId() == R.id.shadowIn9){
				nIdx = 18;
				
			} else if(v.getId() == R.id.pers1){
				nIdx = 19;
			} else if(v.getId() == R.id.pers2){
				nIdx = 20;
			} else if(v.getId() == R.id.pers3){
				nIdx = 21;
			} else if(v.getId() == R.id.pers4){
				nIdx = 22;
			} else if(v.getId() == R.id.pers5){
				nIdx = 23;
			}
			
			// The null checks cover layouts where the inner or perspective lists were never built.
			if(mTapShadowOut != null){
				for(int i = 0; i < mTapShadowOut.size(); i++){
					mTapShadowOut.get(i).setSelected(false);
				}
			}
			if(bShowShadowIn && mTapShadowIn != null){
				for(int i = 0; i < mTapShadowIn.size(); i++){
					mTapShadowIn.get(i).setSelected(false);
				}
			}
			
			if(mTapShadowPers != null){
				for(int i = 0; i < mTapShadowPers.size(); i++){
					mTapShadowPers.get(i).setSelected(false);
				}
			}
			
			v.setSelected(true);
			// Preset buttons are disabled while "none" is checked, so the box is normally already
			// unchecked here and its listener does not fire.
			mTapShadowNoneCheck.setChecked(false);
			if(android.os.Build.VERSION.SDK_INT < 11 ) {
				mTapShadowMain.startAnimation(mAlpha1f);
			} else {
				mTapShadowMain.setAlpha(1.0f);
			}
			nIdx = swapShadowEffectPreset(nIdx);
			mCmd.SetShapeEffect(100, nIdx, 0);
		}
	};//mShadowClickListener
	
	/**
	 * Stores the clicked button's 1-based bevel type, clears every selection, selects the clicked
	 * view and sends the type unchanged; for example, solid3 sends 3.
	 */
	private View.OnClickListener m3DFormatClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View v ) {
			
			if(v.getId() == R.id.solid1){
				m_n3DFormatTopBevelType = 1;
			} else if(v.getId() == R.id.solid2){
				m_n3DFormatTopBevelType = 2;
			} else if(v.getId() == R.id.solid3){
				m_n3DFormatTopBevelType = 3;
			} else if(v.getId() == R.id.solid4){
				m_n3DFormatTopBevelType = 4;
			} else if(v.getId() == R.id.solid5){
				m_n3DFormatTopBevelType = 5;
			} else if(v.getId() == R.id.solid6){
				m_n3DFormatTopBevelType = 6;
			} else if(v.getId() == R.id.solid7){
				m_n3DFormatTopBevelType = 7;
			} else if(v.getId() == R.id.solid8){
				m_n3DFormatTopBevelType = 8;
			} else if(v.getId() == R.id.solid9){
				m_n3DFormatTopBevelType = 9;
			} else if(v.getId() == R.id.solid10){
				m_n3DFormatTopBevelType = 10;
			} else if(v.getId() == R.id.solid11){
				m_n3DFormatTopBevelType = 11;
			} else if(v.getId() == R.id.solid12){
				m_n3DFormatTopBevelType = 12;
			}
			
			init3DFormatCtrl();
			
			v.setSelected(true);
			
			mCmd.SetShapeEffect(110, m_n3DFormatTopBevelType, 0);
		}
	};//m3DFormatClickListener
	
	/**
	 * Stores the clicked button's 1-based position, clears the selections, selects the clicked
	 * view and sends that position as it stands.
	 */
	private View.OnClickListener m3DRotationClickListener = new View.OnClickListener() {
		@Override
		public void onClick( View v ) {
			if(v.getId() == R.id.ddde1){
				m_n3DRotationTemplate = 1;
			} else if(v.getId() == R.id.ddde2){
				m_n3DRotationTemplate = 2;
			} else if(v.getId() == R.id.ddde3){
				m_n3DRotationTemplate = 3;
			} else if(v.getId() == R.id.ddde4){
				m_n3DRotationTemplate = 4;
			} else if(v.getId() == R.id.ddde5){
				m_n3DRotationTemplate = 5;
			} else if(v.getId() == R.id.ddde6){
				m_n3DRotationTemplate = 6;
			} else if(v.getId() == R.id.ddde7){
				m_n3DRotationTemplate = 7;
			} else if(v.getId() == R.id.ddde8){
				m_n3DRotationTemplate = 8;
			} else if(v.getId() == R.id.ddde9){
				m_n3DRotationTemplate = 9;
			} else if(v.getId() == R.id.ddde10){
				m_n3DRotationTemplate = 10;
			}
			
			init3DRotationCtrl();

			v.setSelected(true);
			mCmd.SetShapeEffect(111, m_n3DRotationTemplate, 0);
		}
	};//m3DRotationClickListener
	
	/**
	 * Shared by the three "none" boxes. Checking one sends 0 for its effect and renders the off
	 * state; unchecking sends a default preset and renders it. Each change then re-runs
	 * checkEffectCtrl and notifies mEffectListener.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				if(buttonView.getId() == R.id.shadowNone){
					// 없음
					mCmd.SetShapeEffect(100, 0, 0);
					// refreshShadowOff sets the box checked again, which is already its state, so
					// the listener is not re-entered.
					refreshShadowOff();
				}else if(buttonView.getId() == R.id.solidNone){
					// 없음
					mCmd.SetShapeEffect(110, 0, 0);
					m_n3DFormatTopBevelType = 0;
					refresh3DFormatBtn();
				}else if(buttonView.getId() == R.id.rotationNone){
					// 없음
					mCmd.SetShapeEffect(111, 0, 0);
					m_n3DRotationTemplate = 0;
					refresh3DRotationBtn();
				}
			} else {
				// Unchecking the shadow "none" box sends engine preset 9, which
				// swapShadowEffectPreset pairs with tag 1, so refreshShadowOn(1) highlights
				// shadowOut1.
				if(buttonView.getId() == R.id.shadowNone){
					// 있음
					mCmd.SetShapeEffect(100, 9, 0);
					refreshShadowOn(1); // 외부-1 : default
				}else if(buttonView.getId() == R.id.solidNone){
					// 있음
					mCmd.SetShapeEffect(110, 1, 0);
					m_n3DFormatTopBevelType = 1;
					refresh3DFormatBtn();
					// Bevel type 1 is applied as the default, and the user is told that some
					// effects are not supported with a 3D bevel.
					Toast.makeText(mEbva, Activity.getString( mEbva, R.string.dm_not_support_some_effects_selected_3dbevel), Toast.LENGTH_SHORT).show();
				}else if(buttonView.getId() == R.id.rotationNone){
					// 있음
					mCmd.SetShapeEffect(111, 1, 0);
					// Template 1 selects the first rotation button, and a toast gives the matching
					// notice for 3D rotation.
					m_n3DRotationTemplate = 1;
					refresh3DRotationBtn();
					Toast.makeText(mEbva, Activity.getString( mEbva, R.string.dm_not_support_some_effects_selected_3drotation), Toast.LENGTH_SHORT).show();
				}
			}
			
			checkEffectCtrl();
			// 선택값이 변할때 마다 리스너에 알려준다.
			if(mEffectListener != null)
				mEffectListener.onCheckCtrl();
		}
	};
	
	
	/**
	 * Switches tabs only when a different header is clicked, records the tab, re-shows it, then
	 * reloads its values from the engine.
	 */
	private OnClickListener mTapClickListener = new OnClickListener() {

		@Override
		public void onClick( View v ) {
			if(mCurTapId != v.getId()){
				initTap(v.getId());
			}
			mCurTapId = v.getId();
			
			refreshTap();
			
			cmdUI(mCurTapId);
		}
	};//mTapClickListener
	
	/**
	 * Receives wheel changes: msg.what picks the effect and msg.arg1 carries the value. Each case
	 * edits the fetched structure in place, writes the map back, and refreshes the affected tab
	 * with cmdUI.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Hashtable<Integer,Object> map;
			
			switch (msg.what) {
			case HANDLER_REFLCET_TRANS :
				map		= EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 32);
				EV.SHAPE_REFLECTION pForm = (EV.SHAPE_REFLECTION) map.get(32);
				// Without reflection data there is nothing to edit, so the wheel change is
				// dropped.
				if(pForm == null)
					return;
				
				// reflection preset 이 0 혹은 1 인 경우 1로 설정
				if(pForm.nPreset == 0 || pForm.nPreset == 1 )
					pForm.nPreset = 1;
				// For example, moving the wheel to 40 stores nTransparency 40 with preset 1, then
				// cmdUI reloads both reflection wheels from the engine.
				pForm.nTransparency	= msg.arg1;
				EvShapeInterfaceUtil.setShapeInfo(mEbva.mEvInterface, map);
				
				cmdUI(R.id.effrect_tab2);
				return;
			case HANDLER_REFLCET_SIZE :
				
				map		= EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 32);
				EV.SHAPE_REFLECTION pFormS = (EV.SHAPE_REFLECTION) map.get(32);
				if(pFormS == null)
					return;
						
				if(pFormS.nPreset == 0 || pFormS.nPreset == 1 )
					pFormS.nPreset = 1;
				// Same as transparency, but the value goes to nSize.
				pFormS.nSize	= msg.arg1;
				EvShapeInterfaceUtil.setShapeInfo(mEbva.mEvInterface, map);
				
				cmdUI(R.id.effrect_tab2);
				return;
			case HANDLER_NEON_SIZE :
				map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 64);
				EV.SHAPE_GLOW glow = (EV.SHAPE_GLOW) map.get(64);
				
				// A shape without glow gets preset 2, so a size set from the wheel becomes
				// visible.
				if(glow.nPreset == 0 ){
					glow.nPreset = 2;
				}
				glow.nSize = msg.arg1;
				EvShapeInterfaceUtil.setShapeInfo(mEbva.mEvInterface, map);
				
				cmdUI(R.id.effrect_tab3);
				return;
			case HANDLER_3DFORMAT_DEAPTH :
				map = EvShapeInterfaceUtil.getShapeInfo(mEbva.mEvInterface, 256);
				EV.SHAPE_3D_FORMAT p3DForm = (EV.SHAPE_3D_FORMAT) map.get(256);
				// Depth is set only when format data exists, but the map is written back and the
				// tab refreshed in either case.
				if(p3DForm != null){
					p3DForm.nBackDepth = msg.arg1;
				}
				EvShapeInterfaceUtil.setShapeInfo(mEbva.mEvInterface, map);
				
				cmdUI(R.id.effrect_tab4);
				break;
			}
		}
	};
	
	/**
	 * Replaces any earlier listener; passing null stops the notifications.
	 */
	public void setPanelEffectButtonListener( PanelEffectButtonListener aListener) {
		mEffectListener = aListener;
	}
}
