/*
 * Lets the user pick an entrance or exit animation for one slide, tune it in an option popover,
 * choose when it fires, and preview it. An effect button click in onClicks fills the numeric
 * option fields, writes them to the engine with ISetSlideAnimationAdd, and replays the slide on
 * the GL surface. TranSitionPopupMenu holds the option items in parallel arrays, and its shared
 * click listener writes the picked value back into those same fields. The engine calls back into
 * GetBitmap and OnDrawBitmap to draw frames, but only after the GL renderer's onStart has set
 * mbSlideShow. The title bar button writes the final choice and opens SlidePreviewActivity, and
 * its result closes this screen with RESULT_OK.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.actionbar.PopoverMenuItem;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

/**
 * Implements the engine listener interfaces so it can be passed to ISetListener; most callbacks
 * below are empty or return null, and only GetBitmap, OnDrawBitmap and OnPptSlideShowEffectEnd do
 * any work.
 */
public class SlideAnimationAddActivity extends BaseSwitchableActivity
	implements
	EvBaseE.EV_ACTIONBAR_EVENT,
	RadioGroup.OnCheckedChangeListener,
	EvBaseE.BaseActivityEventType,
	EvListener.ViewerListener,
	EvListener.PptEditorListener,
	E.EV_SLIDESHOW_PLAY_TYPE
{
	/**
	 * Message codes handled by mHandler; MSG_GL_VIEW_MODE and MSG_NEXT_SLIDE_SHOW are also passed
	 * as the play type to the renderer's onPlaySlideShow.
	 */
	public static final int MSG_NORMAL_VIEW_MODE		= 1;
	public static final int MSG_GL_VIEW_MODE			= 2;
	public static final int MSG_START_SLIDE_SHOW		= 3;
	public static final int MSG_END_SLIDE_SHOW			= 4;
	public static final int MSG_NEXT_SLIDE_SHOW		= 5;
	
	/**
	 * The 26 effect button ids in layout order: the 13 entrance buttons first, then the 13 exit
	 * buttons.
	 */
	static final int[] BUTTONS = {	R.id.ico_ani_entrance_01, R.id.ico_ani_entrance_02, R.id.ico_ani_entrance_03, R.id.ico_ani_entrance_04,
		R.id.ico_ani_entrance_05, R.id.ico_ani_entrance_06, R.id.ico_ani_entrance_07, R.id.ico_ani_entrance_08,
		R.id.ico_ani_entrance_09, R.id.ico_ani_entrance_10, R.id.ico_ani_entrance_11, R.id.ico_ani_entrance_12, 
		R.id.ico_ani_entrance_13,
		R.id.ico_ani_exit_01, R.id.ico_ani_exit_02, R.id.ico_ani_exit_03, R.id.ico_ani_exit_04, 
		R.id.ico_ani_exit_05, R.id.ico_ani_exit_06, R.id.ico_ani_exit_07, R.id.ico_ani_exit_08, 
		R.id.ico_ani_exit_09, R.id.ico_ani_exit_10, R.id.ico_ani_exit_11, R.id.ico_ani_exit_12, R.id.ico_ani_exit_13};
	
	/**
	 * One popover is reused for every effect; setPopoverItemInsert empties and refills it before
	 * it is shown for a different button.
	 */
	private TranSitionPopupMenu mMenubar;
	/**
	 * Page number taken from the START_PAGE_NUM extra, 1 if absent; the animation is written to
	 * this page and the preview starts from it.
	 */
	private int mSlideShowStartPage = 1;
	
	private EvInterface mEvInterface = null;
	
	/**
	 * Effect buttons looked up in InitLayer; setSelect dereferences every one of them, so each id
	 * must exist in both the portrait and landscape layouts.
	 */
	private ImageButton ani_enterance_01 = null;
	private ImageButton ani_enterance_02 = null;
	private ImageButton ani_enterance_03 = null;
	private ImageButton ani_enterance_04 = null;
	private ImageButton ani_enterance_05 = null;
	private ImageButton ani_enterance_06 = null;
	private ImageButton ani_enterance_07 = null;
	private ImageButton ani_enterance_08 = null;
	private ImageButton ani_enterance_09 = null;
	private ImageButton ani_enterance_10 = null;
	private ImageButton ani_enterance_11 = null;
	private ImageButton ani_enterance_12 = null;
	private ImageButton ani_enterance_13 = null;
		
	private ImageButton ani_exit_01 = null;
	private ImageButton ani_exit_02 = null;
	private ImageButton ani_exit_03 = null;
	private ImageButton ani_exit_04 = null;
	private ImageButton ani_exit_05 = null;
	private ImageButton ani_exit_06 = null;
	private ImageButton ani_exit_07 = null;
	private ImageButton ani_exit_08 = null;
	private ImageButton ani_exit_09 = null;
	private ImageButton ani_exit_10 = null;
	private ImageButton ani_exit_11 = null;
	private ImageButton ani_exit_12 = null;
	private ImageButton ani_exit_13 = null;

	private RadioGroup mGroup = null;// 에니메이션 라디오 버튼을 관리하는 그룹
	private RadioButton mSelect = null;// 클릭시에 효과
	private RadioButton mNext_effect = null;// 다음클릭시에 효과
	private RadioButton mBefre_effect = null;// 이전클릭시에 효과

	/**
	 * These seven values always go to ISetSlideAnimationAdd together in this order: animation,
	 * direction, shape, spokes, vanishing point, preset, trigger.
	 */
	private int nAnimationType = 0;
	private int nDirectionType = 0;
	private int nShapesType = 0;
	private int nSpokesType = 0;
	private int nVanishingPointType = 0;
	/**
	 * Set to 2 by every entrance button and to 3 by every exit button.
	 */
	private int nPresetType = 0;
	/**
	 * Trigger index from the radio group: 0, 1 or 2 for the first, second and third radio button.
	 */
	private int nTriggerType = 0;
	
	/**
	 * Which option field a popover pick writes: 1 direction, 2 direction or shape, 3 spokes, 4
	 * vanishing point; any other value makes the popover listener change nothing.
	 */
	private int nTypeCheck = 0;
	/**
	 * Id of the last effect button clicked; a second click on the same popover button reshows the
	 * popover without refilling it, so the earlier option pick is kept.
	 */
	private int nCheckAni = 0;
	
	private final String LOG_CAT = "SlidePreviewActivity"; 
	
	/**
	 * Software-drawn surface, hidden at start and shown only while setViewMode has switched away
	 * from GL.
	 */
	private SlideShowSurfaceView mSlideImage = null;	
	/**
	 * GL surface whose renderer plays the animation preview; its listeners start the engine slide
	 * show.
	 */
	private SlideShowGLSurfaceView mSlideGLImage = null;

	
	/**
	 * Starts true to match the software surface being hidden in InitLayer; setViewMode only acts
	 * when the requested mode differs from this.
	 */
	private boolean m_bIsUseGLES = true;
	/**
	 * False until the GL renderer reports onStart; until then GetBitmap returns null and
	 * OnDrawBitmap draws nothing.
	 */
	private boolean mbSlideShow = false;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		// Chooses the portrait or landscape layout at creation; both must hold every view id that
		// InitLayer looks up.
		if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			setContentView( R.layout.slide_show_animation_add );
		else
			setContentView( R.layout.slide_show_animation_add_landscape );			
		
		InitLayer();
	}

	@Override
	protected void ctx_onDestroy() {
		
		// A popup still showing when the activity is destroyed would outlive its window, so it is
		// dismissed first.
		if ( mMenubar != null && mMenubar.isShowing() )
			mMenubar.dismiss();
		
		// Only the root view of the inflated layout is needed, and any button reaches it; the null
		// check covers a destroy before InitLayer ran.
		if( ani_enterance_01 != null){
			Utils.unbindDrawables(ani_enterance_01.getRootView());
		}
		super.ctx_onDestroy();
	}
	
	/**
	 * Click handler for the effect buttons. Ten buttons (entrance and exit 01, 02, 10, 12, 13) set
	 * the preset and animation type directly; every other button fills and shows the option
	 * popover. Either way the choice is written to the engine and the preview replays at once,
	 * using the popover defaults because the popover pick only comes later.
	 */
	public void onClicks(View v)
	{
		int id = v.getId();
		// The direct branches leave direction, shape, spokes and vanishing point as they were, so
		// values from an earlier popover pick are still sent with these types.
		if ( id == R.id.ico_ani_entrance_01 )
		{
			nPresetType = 2;
			nAnimationType = 1;
		}
		else if ( id == R.id.ico_ani_entrance_02 )
		{
			nPresetType = 2;
			nAnimationType = 2;
		}
		else if ( id == R.id.ico_ani_entrance_10 )
		{
			nPresetType = 2;
			nAnimationType = 10;
		}
		else if ( id == R.id.ico_ani_entrance_12 )
		{
			nPresetType = 2;
			nAnimationType = 12;
		}
		else if ( id == R.id.ico_ani_entrance_13 )
		{
			nPresetType = 2;
			nAnimationType = 13;
		}
		else if ( id == R.id.ico_ani_exit_01 )
		{
			// Exit buttons map to their own type numbers where they differ from entrance: exit 01
			// sends 32 and exit 10 sends 35, while exit 02, 12 and 13 reuse 2, 12 and 13.
			nPresetType = 3;
			nAnimationType = 32;
		}
		else if ( id == R.id.ico_ani_exit_02 )
		{
			nPresetType = 3;
			nAnimationType = 2;
		}
		else if ( id == R.id.ico_ani_exit_10 )
		{
			nPresetType = 3;
			nAnimationType = 35;
		}
		else if ( id == R.id.ico_ani_exit_12 )
		{
			nPresetType = 3;
			nAnimationType = 12;
		}
		else if ( id == R.id.ico_ani_exit_13 )
		{
			nPresetType = 3;
			nAnimationType = 13;
		}
		else
		{
			// Refilling would reset the option fields to the effect's defaults, so it is done only
			// when a different button was clicked than last time.
			if ( nCheckAni != v.getId())
				setPopoverItemInsert(v.getId());
			
			// The popover is anchored to the clicked button; show does nothing when it holds no
			// items.
			mMenubar.show(v);
		}
		nCheckAni = v.getId();
		
		setSelect(v.getId());
		
		// Slide Item에 Set 
		mEvInterface.ISetSlideAnimationAdd( mSlideShowStartPage, nAnimationType, nDirectionType, nShapesType,
				nSpokesType, nVanishingPointType, nPresetType, nTriggerType );
		
		// The renderer replays from play type MSG_GL_VIEW_MODE, and the view is switched to GL
		// before requesting a frame so the software surface does not cover the replay.
		mSlideGLImage.myRenderer.onPlaySlideShow(MSG_GL_VIEW_MODE, 0);
 	    
 	    setViewMode(true);
 	   
 	    mSlideGLImage.requestRender();
 	   
	}
	
	/**
	 * Clears the selected state of all 26 effect buttons and then selects the one with the given
	 * id, so only one looks chosen. An id of 0 skips the clearing. The title bar button is enabled
	 * in every case, since a choice now exists to confirm.
	 */
	public void setSelect( int nSelectID )
	{
		if ( nSelectID != 0 )
		{
			ani_enterance_01.setSelected( false );
			ani_enterance_02.setSelected( false );
			ani_enterance_03.setSelected( false );
			ani_enterance_04.setSelected( false );
			ani_enterance_05.setSelected( false );
			ani_enterance_06.setSelected( false );
			ani_enterance_07.setSelected( false );
			ani_enterance_08.setSelected( false );
			ani_enterance_09.setSelected( false );
			ani_enterance_10.setSelected( false );
			ani_enterance_11.setSelected( false );
			ani_enterance_12.setSelected( false );
			ani_enterance_13.setSelected( false );
			ani_exit_01.setSelected( false );
			ani_exit_02.setSelected( false );
			ani_exit_03.setSelected( false );
			ani_exit_04.setSelected( false );
			ani_exit_05.setSelected( false );
			ani_exit_06.setSelected( false );
			ani_exit_07.setSelected( false );
			ani_exit_08.setSelected( false );
			ani_exit_09.setSelected( false );
			ani_exit_10.setSelected( false );
			ani_exit_11.setSelected( false );
			ani_exit_12.setSelected( false );
			ani_exit_13.setSelected( false );
			
			// The id must belong to an ImageButton in this layout; onClicks always passes an
			// effect button's own id.
			ImageButton button = (ImageButton)findViewById( nSelectID );
			button.setSelected( true );
		}
		
		mActionTitleBar.setButtonEnabled(true);
		
	}
	
	private void InitLayer()
	{
		// The title bar button starts disabled and is enabled by setSelect after the first effect
		// is picked.
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 256);
		mActionTitleBar.setTitle(R.string.slide_ani_action_bar_02);
		mActionTitleBar.changeActionTitleBarHeight();// 타이틀바 바 높이 변경..
		mActionTitleBar.show();
		mActionTitleBar.setButtonEnabled(false);

		mEvInterface = EvInterface.getInterface();
		// Registers this activity for engine callbacks; ctx_onResume repeats the same call.
		mEvInterface.ISetListener( this, null, null, this, null, null );
	
		// Shared click listener for every popover item; the item's view id is the option value
		// itself, because show calls setId with the menu id.
		mPopoverListener = new View.OnClickListener() {
			
			public void onClick(View v) 
			{
				// Clears the selection on every child, separators and headers included, so only
				// the clicked item is marked after this.
				for ( int i = 0; i < mMenubar.mLinearlayout.getChildCount(); i++ )
					mMenubar.mLinearlayout.getChildAt(i).setSelected(false);
				
				switch ( nTypeCheck )
				{
					case 1:
						nDirectionType = v.getId();
						break;
					case 2:
						// The shape popover mixes both kinds: ids 21 and 22 carry the type-0
						// labels and set the direction, while ids 1 to 4 carry shape labels and
						// set the shape. For example, picking id 3 sets nShapesType to 3 and
						// leaves nDirectionType at 21.
						if ( v.getId() == 21 || v.getId() == 22 )
							nDirectionType = v.getId();
						else
							nShapesType = v.getId();
						break;
					case 3:
						nSpokesType = v.getId();
						break;
					case 4:
						nVanishingPointType = v.getId();
						break;
					default:
						break;
				}
				
				v.setSelected(true);
				
				// nTypeCheck is set only in setPopoverItemInsert and stays set, so a later pick
				// from the same popover still updates its field.
				mMenubar.dismiss();
				
			}
			
		};
		
		mSlideShowStartPage = getIntent().getIntExtra("START_PAGE_NUM", 1);	
		
		ani_enterance_01 = (ImageButton)findViewById(R.id.ico_ani_entrance_01);
		ani_enterance_02 = (ImageButton)findViewById(R.id.ico_ani_entrance_02);
		ani_enterance_03 = (ImageButton)findViewById(R.id.ico_ani_entrance_03);
		ani_enterance_04 = (ImageButton)findViewById(R.id.ico_ani_entrance_04);
		ani_enterance_05 = (ImageButton)findViewById(R.id.ico_ani_entrance_05);
		ani_enterance_06 = (ImageButton)findViewById(R.id.ico_ani_entrance_06);
		ani_enterance_07 = (ImageButton)findViewById(R.id.ico_ani_entrance_07);
		ani_enterance_08 = (ImageButton)findViewById(R.id.ico_ani_entrance_08);
		ani_enterance_09 = (ImageButton)findViewById(R.id.ico_ani_entrance_09);
		ani_enterance_10 = (ImageButton)findViewById(R.id.ico_ani_entrance_10);
		ani_enterance_11 = (ImageButton)findViewById(R.id.ico_ani_entrance_11);
		ani_enterance_12 = (ImageButton)findViewById(R.id.ico_ani_entrance_12);
		ani_enterance_13 = (ImageButton)findViewById(R.id.ico_ani_entrance_13);
			
		ani_exit_01 = (ImageButton)findViewById(R.id.ico_ani_exit_01);
		ani_exit_02 = (ImageButton)findViewById(R.id.ico_ani_exit_02);
		ani_exit_03 = (ImageButton)findViewById(R.id.ico_ani_exit_03);
		ani_exit_04 = (ImageButton)findViewById(R.id.ico_ani_exit_04);
		ani_exit_05 = (ImageButton)findViewById(R.id.ico_ani_exit_05);
		ani_exit_06 = (ImageButton)findViewById(R.id.ico_ani_exit_06);
		ani_exit_07 = (ImageButton)findViewById(R.id.ico_ani_exit_07);
		ani_exit_08 = (ImageButton)findViewById(R.id.ico_ani_exit_08);
		ani_exit_09 = (ImageButton)findViewById(R.id.ico_ani_exit_09);
		ani_exit_10 = (ImageButton)findViewById(R.id.ico_ani_exit_10);
		ani_exit_11 = (ImageButton)findViewById(R.id.ico_ani_exit_11);
		ani_exit_12 = (ImageButton)findViewById(R.id.ico_ani_exit_12);
		ani_exit_13 = (ImageButton)findViewById(R.id.ico_ani_exit_13);

		mSelect = (RadioButton)findViewById(R.id.slide_ani_effec1);
		mNext_effect = (RadioButton)findViewById(R.id.slide_ani_effec2);
		mBefre_effect = (RadioButton)findViewById(R.id.slide_ani_effec3);
		// 라디오 버튼 그룹 성정
		mGroup = (RadioGroup)findViewById(R.id.slide_ani_group);
		// This activity handles the radio group's changes in onCheckedChanged, which sets
		// nTriggerType.
		mGroup.setOnCheckedChangeListener(this);
		
		// Built after mPopoverListener is assigned, since the constructor stores the listener it
		// is handed at that moment.
		mMenubar = new TranSitionPopupMenu( this, 0, mPopoverListener );
		
		mSlideGLImage = (SlideShowGLSurfaceView)findViewById(R.id.slide_preview_gl_image);
		mSlideImage = (SlideShowSurfaceView)findViewById( R.id.slide_preview_image);
		// Puts the software surface above the GL surface in the window's z-order, so making it
		// visible covers the GL preview.
		mSlideImage.setZOrderMediaOverlay(true);
		mSlideImage.setVisibility(View.INVISIBLE);
		
		mSlideGLImage.setEvInterface(mEvInterface);
		mSlideGLImage.setSlideShowSurfaceViewListener(mSlideShowGLSurfaceViewListener);
		
		mSlideImage.setEvInterface(mEvInterface);
		mSlideImage.setSlideShowSurfaceViewListener(mSlideShowSurfaceViewListener);
		
		// The renderer listener drives the engine slide show (onStart, onPlay, onContinue) on
		// behalf of the GL view.
		mSlideGLImage.myRenderer.setSlideShowGLRendererListener(mSlideShowGLRendererListener);
	}
	
	/**
	 * Switches between the GL preview and the software surface. Moving to software mode shows that
	 * surface and redraws it; moving to GL only hides it. Asking for the mode already in use does
	 * nothing.
	 */
	protected void setViewMode(boolean isUseGLES)
	{
		if(m_bIsUseGLES != isUseGLES)
		{
			m_bIsUseGLES = isUseGLES;			
			if(m_bIsUseGLES){
				mSlideImage.setVisibility(View.INVISIBLE);
			}
			else {
				mSlideImage.setVisibility(View.VISIBLE);
				mSlideImage.drawAllContents();
			}
			
		}
	}
	
	// Fills the option popover for the chosen effect and sets that effect's default options
	private void setPopoverItemInsert( int res_id )
	{
		// Every call starts from an empty item list, so items from the previous effect never carry
		// over.
		mMenubar.deleteallMenu();
		
		// Each branch adds one effect's option items (menu id, icon, label group) and sets that
		// effect's defaults: animation type, the first option as the default, preset 2 for
		// entrance or 3 for exit, and nTypeCheck for the popover listener. An id with no branch
		// leaves the popover empty, and show then returns without displaying it.
		if ( res_id == R.id.ico_ani_entrance_03 )
		{
			// Label group 0 picks direction labels in getResString; the menu ids are direction
			// codes and are not in icon order, so id 5 uses the second fly icon.
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 5, R.drawable.ico_ani_option_animation_fly_02, 0, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_fly_03, 0, false, true );
			mMenubar.addMenu( 7, R.drawable.ico_ani_option_animation_fly_04, 0, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			mMenubar.addMenu( 8, R.drawable.ico_ani_option_animation_fly_06, 0, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_fly_07, 0, false, true );
			mMenubar.addMenu( 6, R.drawable.ico_ani_option_animation_fly_08, 0, false, true );
			nAnimationType = 3;
			nDirectionType = 1;
			nPresetType = 2;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_entrance_04 )
		{
			mMenubar.addMenu( 17, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 18, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			nAnimationType = 4;
			nDirectionType = 17;
			nPresetType = 2;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_entrance_05 )
		{
			mMenubar.addMenu( 23, R.drawable.ico_ani_option_animation_split_01, 0, false, true );
			mMenubar.addMenu( 24, R.drawable.ico_ani_option_animation_split_02, 0, false, true );
			mMenubar.addMenu( 25, R.drawable.ico_ani_option_animation_split_03, 0, false, true );
			mMenubar.addMenu( 26, R.drawable.ico_ani_option_animation_split_04, 0, false, true );
			nAnimationType = 5;
			nDirectionType = 23;
			nPresetType = 2;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_entrance_06 )
		{
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_fly_03, 0, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_fly_07, 0, false, true );
			nAnimationType = 6;
			nDirectionType = 1;
			nPresetType = 2;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_entrance_07 )
		{
			mMenubar.addMenu( 21, R.drawable.ico_ani_option_animation_shape_01, 0, false, true );
			mMenubar.addMenu( 22, R.drawable.ico_ani_option_animation_shape_02, 0, false, true );
			// Label group 1 switches these items to shape labels, so ids 1 to 4 here name shapes
			// rather than directions.
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_shape_03, 1, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_shape_04, 1, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_shape_05, 1, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_shape_06, 1, false, true );
			nAnimationType = 7;
			nDirectionType = 21;
			nShapesType = 1;
			nPresetType = 2;
			nTypeCheck = 2;
		}
		else if ( res_id == R.id.ico_ani_entrance_08 )
		{
			// Label group 2 gives spoke-count labels; id 5 maps to the eight-spoke string in
			// getResString.
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_wheel_01, 2, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_wheel_02, 2, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_wheel_03, 2, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_wheel_04, 2, false, true );
			mMenubar.addMenu( 5, R.drawable.ico_ani_option_animation_wheel_05, 2, false, true );
			nAnimationType = 8;
			nSpokesType = 1;
			nPresetType = 2;
			nTypeCheck = 3;
		}
		else if ( res_id == R.id.ico_ani_entrance_09 )
		{
			mMenubar.addMenu( 19, R.drawable.ico_ani_option_animation_randombar_01, 0, false, true );
			mMenubar.addMenu( 20, R.drawable.ico_ani_option_animation_randombar_02, 0, false, true );
			nAnimationType = 9;
			nDirectionType = 19;
			nPresetType = 2;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_entrance_11 )
		{
			// Label group 3 gives the two vanishing-point labels.
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_zoom_01, 3, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_zoom_02, 3, false, true );
			nAnimationType = 11;
			nVanishingPointType = 1;
			nPresetType = 2;
			nTypeCheck = 4;
		}
		else if ( res_id == R.id.ico_ani_exit_03 )
		{
			// The exit fly items use direction codes 9 to 16, which getResString labels without
			// the "from" wording used by codes 1 to 8.
			mMenubar.addMenu( 9, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			mMenubar.addMenu( 13, R.drawable.ico_ani_option_animation_fly_06, 0, false, true );
			mMenubar.addMenu( 10, R.drawable.ico_ani_option_animation_fly_07, 0, false, true );
			mMenubar.addMenu( 15, R.drawable.ico_ani_option_animation_fly_08, 0, false, true );
			mMenubar.addMenu( 12, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 16, R.drawable.ico_ani_option_animation_fly_02, 0, false, true );
			mMenubar.addMenu( 11, R.drawable.ico_ani_option_animation_fly_03, 0, false, true );
			mMenubar.addMenu( 14, R.drawable.ico_ani_option_animation_fly_04, 0, false, true );
			nAnimationType = 33;
			nDirectionType = 9;
			nPresetType = 3;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_exit_04 )
		{
			mMenubar.addMenu( 17, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 18, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			nAnimationType = 34;
			nDirectionType = 17;
			nPresetType = 3;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_exit_05 )
		{
			mMenubar.addMenu( 23, R.drawable.ico_ani_option_animation_split_01, 0, false, true );
			mMenubar.addMenu( 24, R.drawable.ico_ani_option_animation_split_02, 0, false, true );
			mMenubar.addMenu( 25, R.drawable.ico_ani_option_animation_split_03, 0, false, true );
			mMenubar.addMenu( 26, R.drawable.ico_ani_option_animation_split_04, 0, false, true );
			nAnimationType = 5;
			nDirectionType = 23;
			nPresetType = 3;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_exit_06 )
		{
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_fly_01, 0, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_fly_03, 0, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_fly_05, 0, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_fly_07, 0, false, true );
			nAnimationType = 6;
			nDirectionType = 1;
			nPresetType = 3;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_exit_07 )
		{
			mMenubar.addMenu( 21, R.drawable.ico_ani_option_animation_shape_01, 0, false, true );
			mMenubar.addMenu( 22, R.drawable.ico_ani_option_animation_shape_02, 0, false, true );
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_shape_03, 1, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_shape_04, 1, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_shape_05, 1, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_shape_06, 1, false, true );
			nAnimationType = 7;
			nDirectionType = 21;
			nPresetType = 3;
			nShapesType = 1;
			nTypeCheck = 2;
		}
		else if ( res_id == R.id.ico_ani_exit_08 )
		{
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_wheel_01, 2, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_wheel_02, 2, false, true );
			mMenubar.addMenu( 3, R.drawable.ico_ani_option_animation_wheel_03, 2, false, true );
			mMenubar.addMenu( 4, R.drawable.ico_ani_option_animation_wheel_04, 2, false, true );
			mMenubar.addMenu( 5, R.drawable.ico_ani_option_animation_wheel_05, 2, false, true );
			nAnimationType = 8;
			nSpokesType = 1;
			nPresetType = 3;
			nTypeCheck = 3;
		}
		else if ( res_id == R.id.ico_ani_exit_09 )
		{
			mMenubar.addMenu( 19, R.drawable.ico_ani_option_animation_randombar_01, 0, false, true );
			mMenubar.addMenu( 20, R.drawable.ico_ani_option_animation_randombar_02, 0, false, true );
			nAnimationType = 9;
			nDirectionType = 19;
			nPresetType = 3;
			nTypeCheck = 1;
		}
		else if ( res_id == R.id.ico_ani_exit_11 )
		{
			mMenubar.addMenu( 1, R.drawable.ico_ani_option_animation_zoom_01, 3, false, true );
			mMenubar.addMenu( 2, R.drawable.ico_ani_option_animation_zoom_02, 3, false, true );
			nAnimationType = 11;
			nVanishingPointType = 1;
			nPresetType = 3;
			nTypeCheck = 4;
		}
	}
	
	/**
	 * Created with the default Handler constructor, so messages run on the looper of the thread
	 * that builds the activity; engine callbacks post here instead of touching views directly.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			switch(msg.what){
			
				case MSG_NORMAL_VIEW_MODE:
					setViewMode(false);
					break;
				case MSG_GL_VIEW_MODE:
					setViewMode(true);			
					break;
				case MSG_START_SLIDE_SHOW:
					mSlideImage.setVisibility(View.VISIBLE);
					break;	
				// Ends this screen; nothing in this file posts this message.
				case MSG_END_SLIDE_SHOW:
					
					finish();
					
					break;	

				case MSG_NEXT_SLIDE_SHOW:
					// Same replay steps as at the end of onClicks: restart the renderer, switch to
					// GL, request a frame.
					mSlideGLImage.myRenderer.onPlaySlideShow(MSG_GL_VIEW_MODE, 0);
					
					setViewMode(true);			
					mSlideGLImage.requestRender();
					
					break;	
				default:
					break;
			
			}			
		}	
	};
	
	private SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener mSlideShowGLSurfaceViewListener 
							= new SlideShowGLSurfaceView.SlideShowGLSurfaceViewListener() {
		
		// When the GL surface first has a size, the engine is told the screen size before the
		// renderer starts, and a frame is requested so the renderer runs and reaches onStart.
		public void onSurfaceCreated(int width, int height) {
			
			mEvInterface.IChangeScreen(1, width, height);	
			
			mSlideGLImage.myRenderer.onStartSlideShow(width, height);
			
			mSlideGLImage.requestRender();
		}		       
		
		public void onSurfaceChanged(int oldWidth, int oldHeight){}
		public void onSurfaceDestroyed(){}
	};
	
	
	private SlideShowSurfaceView.SlideShowSurfaceViewListener mSlideShowSurfaceViewListener 
	= new SlideShowSurfaceView.SlideShowSurfaceViewListener() {
		
		public void onSurfaceCreated(int width, int height) {
			
		}		       
		
		// Only a size change of the software surface updates the engine's screen size; its
		// creation does nothing here.
		public void onSurfaceChanged(int width, int height){
			mEvInterface.IChangeScreen(1, width, height);	
		}
		
	};
	
    private SlideShowGLRenderer.SlideShowGLRendererListener mSlideShowGLRendererListener = new SlideShowGLRenderer.SlideShowGLRendererListener(){

		// Marks the show as running, which opens GetBitmap and OnDrawBitmap to the engine, then
		// starts the engine show at the chosen page.
		public void onStart(int width, int height) {
			mbSlideShow = true;
			// The show starts at mSlideShowStartPage, the slide the animation is written to.
			mEvInterface.ISlideShow(width, height, mSlideShowStartPage, 0, 0, true);
		}

		public void onPlay(int nPlayType, int nPage) {
			// Only play types 5 and 2 reach the engine; type 5 passes the page with a trailing -1,
			// and any other type is ignored.
			if(nPlayType == 5) {
				mEvInterface.ISlideShowPlay(5, nPage, -1);
			}
			
			if(nPlayType == 2){
				mEvInterface.ISlideShowPlay(2);
			}
		}
		
		public void onContinue() {
			mEvInterface.ISlideShowContinue();
		}

		public void onUpdateSeekBar() {
			
		}  	
    };
 	
	/**
	 * Assigned in InitLayer before the popover is built; it stays null until then.
	 */
	private View.OnClickListener mPopoverListener = null;
	
	/**
	 * Writes the current choice again, now including any popover pick and trigger made after the
	 * last effect click, then opens the preview for the same page and orientation.
	 */
	public void actionTitleBarButtonClick() {
		mEvInterface.ISetSlideAnimationAdd( mSlideShowStartPage, nAnimationType, nDirectionType, nShapesType, nSpokesType, nVanishingPointType, nPresetType, nTriggerType );
		
		Intent intent = new Intent( this, SlidePreviewActivity.class );
		intent.putExtra( "START_PAGE_NUM", mSlideShowStartPage );
		intent.putExtra( "ORIENTATION", getOrientation() );
		
		// Request code 45 is the one ctx_onActivityResult checks to close this screen.
		startActivityForResult( intent, 45 );
		// RESULT_OK is set at once, so the caller sees success even if this screen is later left
		// by back press.
		setResult( RESULT_OK );
	}	
	
	
	/**
	 * Popover listing up to 20 option items with icons and labels; the item data sits in parallel
	 * arrays indexed 0 to mCount-1, and the views are rebuilt from them on every show.
	 */
	public class TranSitionPopupMenu extends PopupWindow implements LocaleChangeListener
	{
		private View mParentView;
		private int mMenuType = 0;
		private ScrollView mScrollView = null;
		private android.app.Activity mActivity = null;
		private LinearLayout mRootLinearLayout = null;
		private int mCount = 0;
		/**
		 * The five arrays below share one index and one capacity of 20; addMenu ignores items
		 * beyond that.
		 */
		private int[] mMenuIDs = new int[20]; // menu id 값들
		
		private int[] mType = new int[20];
		
		private boolean[] mChecks = new boolean[20]; // 선택되어 있는지 여부
		private boolean[] mEnables = new boolean[20]; // menu item의 활성화 여부
		private int[] mResIDs = new int[20]; // image resource id 값들
		private LinearLayout mLinearlayout;
		
		View.OnClickListener mClickListener;
		
		/**
		 * Builds a ScrollView holding a vertical LinearLayout inside a root LinearLayout, and sets
		 * that as the popup content. The popup is not focusable and reacts to outside touches, so
		 * a touch outside it dismisses it while the activity keeps its focus.
		 */
		public TranSitionPopupMenu( android.app.Activity act, int type, View.OnClickListener ocl )
		{
			super(act);
			
			mActivity = act;
			mMenuType = type;
			
			mScrollView = new ScrollView( act );
			mScrollView.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) );
			mLinearlayout = new LinearLayout( act );
			setMenuType(type);
			mLinearlayout.setOrientation( LinearLayout.VERTICAL );
			mLinearlayout.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) );
			
			mClickListener = ocl;
			
			mScrollView.addView( mLinearlayout );
			
			mRootLinearLayout = new LinearLayout( act );
			mRootLinearLayout.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			
			mRootLinearLayout.addView( mScrollView );
			
			setContentView( mRootLinearLayout );			
			
			mRootLinearLayout.setOnTouchListener(new View.OnTouchListener()
			{
				public boolean onTouch( View v, MotionEvent event )
				{
					// ACTION_OUTSIDE arrives only because setOutsideTouchable is true; returning
					// false lets other touches go on to the items.
					if ( event.getAction() == MotionEvent.ACTION_OUTSIDE )
						dismiss();
					
					return false;
				}
			});
			
			setOutsideTouchable( true );
			setFocusable( false );
			
		}
		
		/**
		 * The popover background is drawn by the ScrollView and the popup's own background is set
		 * to null; the type is only stored.
		 */
		public void setMenuType( int type )
		{
			mMenuType = type;
		
			mScrollView.setBackgroundResource( R.drawable.popover_bg );
			setBackgroundDrawable(null);
			
		}
		
		/**
		 * Marks the first item with a matching id as checked and returns true, or returns false
		 * when none matches; it only affects views built by the next show.
		 */
		public boolean PopSetSelect( int nPopID )
		{
			for ( int i=0;i<mCount;i++ )
			{
				if ( mMenuIDs[i] == nPopID )
				{
					mChecks[i] = true;
					
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Silently drops the item once 20 are stored.
		 */
		public void addMenu( int menu_id, int res_id, int nType, boolean checked, boolean enabled )
		{
			if ( mCount >= 20 )
				return;
			
			mMenuIDs[mCount] = menu_id;
			mChecks[mCount] = checked;
			mEnables[mCount] = enabled;
			mResIDs[mCount] = res_id;
			mType[mCount] = nType;
			
			mCount++;
		}
		
		/**
		 * Removes the first item with a matching id by shifting later entries left one place; an
		 * unknown id changes nothing. For example, with ids [1,5,2] deleting 5 leaves [1,2] and
		 * mCount 2.
		 */
		public void deleteMenu( int menu_id )
		{
			int pos = -1;
			
			for( int i = 0; i<mCount; i++ )
			{
				if( mMenuIDs[i] == menu_id )
				{
					pos = i;
					break;
				}
			}
			if( pos > -1)
			{
				for( int j = pos; j < mCount - 1; j++ )
				{
					mMenuIDs[j] = mMenuIDs[j+1];
					mChecks[j] = mChecks[j+1];
					mEnables[j] = mEnables[j+1];
					mResIDs[j] = mResIDs[j+1];
					mType[j] = mType[j+1];
				}
				mCount--;
			}
		}
		/**
		 * Only the used slots are zeroed, and mCount is reset so later addMenu calls start at slot
		 * 0.
		 */
		public void deleteallMenu()
		{
			for( int i = 0; i < mCount; i++ )
			{
				mMenuIDs[i] = 0;
				mChecks[i] = false;
				mEnables[i] = false;
				mResIDs[i] = 0;
				mType[i] = 0;
			}
			
			mCount = 0;
		}
		
		/**
		 * Rebuilds the item views and shows the popover below the anchor. An open popover is
		 * dismissed first, and an empty list shows nothing. Separators go between items, and a
		 * heading row goes before the first in/out item and before the first shape item.
		 */
		public void show( View parent )
		{
			if ( isShowing() )
				dismiss();
			
			if( mCount == 0 )
				return;
			
			// fDensity is the pixel size of one dip, used to scale the separator height, margins
			// and minimum width.
			float fDensity = Utils.dipToPixel( mActivity, 1f );
			
			mParentView = parent;
			
			mLinearlayout.removeAllViews();
			
			for (int i=0;i<mCount;i++) {
				
				if ( i > 0 )
				{
					ImageView imgView = new ImageView(mActivity);
					
					imgView.setBackgroundColor( 0xff373c44 );
					// Separators are half a dip tall and full width with one dip of side margin;
					// at density 2.0 that is 1 pixel tall.
					LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(-1,(int)(fDensity*0.5));
					lParam.setMargins( (int)(fDensity), 0, (int)(fDensity), 0);
					
					imgView.setLayoutParams( lParam );
					mLinearlayout.addView(imgView);
				}
				
				PopoverMenuItem menuItem = new PopoverMenuItem(mActivity,mMenuIDs[i], mResIDs[i], getResString(mMenuIDs[i],mType[i]), mChecks[i], mEnables[i]);
				menuItem.setBackgroundResource( R.drawable.cm_bg_pressed_selector );
				
				// An item is shown selected when its id equals any of the four current option
				// values, whatever group it belongs to. For example, in the shape popover with
				// direction 21 and shape 1, both the first in/out item and the first shape item
				// are selected.
				if ( mMenuIDs[i] == nDirectionType ||
					 mMenuIDs[i] == nShapesType ||
					 mMenuIDs[i] == nSpokesType ||
					 mMenuIDs[i] == nVanishingPointType )
					menuItem.setSelected(true);
				
				menuItem.setId(mMenuIDs[i]);
		    	menuItem.setOnClickListener(mClickListener);
				
				// Headings are chosen by comparing label text: the heading for the in/out group
				// goes before the item whose label equals that of direction code 21, and the shape
				// heading before the item whose label equals that of shape 1.
				if ( getResString(mMenuIDs[i],mType[i]).equals(getResString(21, 0)) )
				{
					MenuList mMenuList = new MenuList( mActivity, R.string.slide_ani_shape_01 );
					
					mLinearlayout.addView( mMenuList );
					
					ImageView imgView = new ImageView(mActivity);
					
					imgView.setBackgroundColor( 0xff373c44 );
					LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(-1,(int)(fDensity*0.5));
					lParam.setMargins( (int)(fDensity), 0, (int)(fDensity), 0);
					
					imgView.setLayoutParams( lParam );
					mLinearlayout.addView(imgView);
					
				}
				else if ( getResString(mMenuIDs[i],mType[i]).equals(getResString(1, 1)) )
				{
					MenuList mMenuList = new MenuList( mActivity, R.string.slide_ani_shape_02 );
					
					mLinearlayout.addView( mMenuList );
					
					ImageView imgView = new ImageView(mActivity);
					
					imgView.setBackgroundColor( 0xff373c44 );
					LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(-1,(int)(fDensity*0.5));
					lParam.setMargins( (int)(fDensity), 0, (int)(fDensity), 0);
					
					imgView.setLayoutParams( lParam );
					mLinearlayout.addView(imgView);
				}
				
				mLinearlayout.addView(menuItem);
		    }
			// Minimum width of 141.33 dip, rounded: at density 2.0 this gives 283 pixels.
			mLinearlayout.setMinimumWidth( (int)(141.33f*fDensity+0.5) );
			
			// Measuring with unspecified specs gives the natural size of the list, and the
			// ScrollView padding is added so the popup frames it fully.
			mLinearlayout.measure( 0, 0 );
			
			int m_popMenuWidth = mLinearlayout.getMeasuredWidth();
			int m_popMenuHeight = mLinearlayout.getMeasuredHeight() + mScrollView.getPaddingTop() + mScrollView.getPaddingBottom();

			m_popMenuWidth += (mScrollView.getPaddingLeft() + mScrollView.getPaddingRight());
			
			setWidth( m_popMenuWidth );
			setHeight( m_popMenuHeight );
			
			Rect rect = new Rect();
			mParentView.getGlobalVisibleRect( rect );
			
			// Default position puts the popup's top-left at the anchor's bottom-left, in window
			// coordinates from getGlobalVisibleRect.
			int x_pos = rect.left;
			int y_pos = rect.bottom;
			
			
			// Right-aligned fallback: the popup's right edge lines up with the anchor's right
			// edge.
			int xRightPos = rect.left + rect.width();
			int xPos = xRightPos - m_popMenuWidth;
			
			// screenWidthDp and screenHeightDp exist only from API 13 (HONEYCOMB_MR2) on, so older
			// devices always use the default position and height.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			{
				Configuration config = Activity.getResources(mActivity).getConfiguration();
				int screenWidth = Utils.dipToPixel(mActivity, config.screenWidthDp);
				int screenHeight = Utils.dipToPixel(mActivity, config.screenHeightDp);
				int passivePos_y = screenHeight/2;

				int notUseSpace_right = screenWidth - x_pos;
				int notUseSpace_bottom = screenHeight - y_pos;
				
				// A list taller than the space below the anchor is cut to that space minus one
				// pixel, and the ScrollView lets it scroll.
				if ( m_popMenuHeight > notUseSpace_bottom)
					setHeight(notUseSpace_bottom-1);
										
				// Too wide for the space right of the anchor's left edge, so it is right-aligned.
				// For example, anchor left 600 and right 700, screen 720 wide, popup 212 wide: 120
				// pixels are free, so x becomes 700 - 212 = 488.
				if(m_popMenuWidth > notUseSpace_right)
					x_pos = xPos;
			}
					
			showAtLocation( mParentView, Gravity.LEFT|Gravity.TOP, x_pos, y_pos );
		}
		
		@Override
		public void onLocaleChanged() {
			if ( isShowing() )
				dismiss();
			
			show(mParentView);
			
		}
		
		/**
		 * Maps an option id and a label group (0 direction, 1 shape, 2 spokes, 3 vanishing point)
		 * to a label. An unknown id within a known group gives the "none" label, and a group
		 * outside 0 to 3 leaves the string id at 0 and returns null. For example, id 5 gives a
		 * from-left-down label in group 0 but the eight-spoke label in group 2.
		 */
		private String getResString( int nType , int m_nAddType )
		{
			Resources resource = Activity.getResources(mActivity);
			String str = null;
			int nStrID = 0;
			
			switch ( m_nAddType )
			{
			case 0:
				switch ( nType )
				{
				case 1:
					nStrID = R.string.slide_ani_menu_from_down;
					break;
				case 2:
					nStrID = R.string.slide_ani_menu_from_left;
					break;
				case 3:
					nStrID = R.string.slide_ani_menu_from_right;
					break;
				case 4:
					nStrID = R.string.slide_ani_menu_from_up;
					break;
				case 5:
					nStrID = R.string.slide_ani_menu_from_left_down;
					break;
				case 6:
					nStrID = R.string.slide_ani_menu_from_right_down;
					break;
				case 7:
					nStrID = R.string.slide_ani_menu_from_left_up;
					break;
				case 8:
					nStrID = R.string.slide_ani_menu_from_right_up;
					break;
				case 9:
					nStrID = R.string.slide_ani_menu_down;
					break;
				case 10:
					nStrID = R.string.slide_ani_menu_left;
					break;
				case 11:
					nStrID = R.string.slide_ani_menu_right;
					break;
				case 12:
					nStrID = R.string.slide_ani_menu_up;
					break;
				case 13:
					nStrID = R.string.slide_ani_menu_left_down;
					break;
				case 14:
					nStrID = R.string.slide_ani_menu_right_down;
					break;
				case 15:
					nStrID = R.string.slide_ani_menu_left_up;
					break;
				case 16:
					nStrID = R.string.slide_ani_menu_right_up;
					break;	
				case 17:
					nStrID = R.string.slide_ani_menu_float_up;
					break;
				case 18:
					nStrID = R.string.slide_ani_menu_float_down;
					break;
				case 19:
					nStrID = R.string.slide_ani_menu_horizonal;
					break;
				case 20:
					nStrID = R.string.slide_ani_menu_vertical;
					break;
				case 21:
					nStrID = R.string.slide_ani_menu_in;
					break;
				case 22:
					nStrID = R.string.slide_ani_menu_out;
					break;
				case 23:
					nStrID = R.string.slide_ani_menu_horizonal_in;
					break;
				case 24:
					nStrID = R.string.slide_ani_menu_horizonal_out;
					break;
				case 25:
					nStrID = R.string.slide_ani_menu_vertical_in;
					break;
				case 26:
					nStrID = R.string.slide_ani_menu_vertical_out;
					break;
				default:
					nStrID = R.string.slide_ani_menu_none;
					break;
				}
				break;
			case 1:
				switch ( nType )
				{
				case 1:
					nStrID = R.string.slide_ani_menu_round;
					break;
				case 2:
					nStrID = R.string.slide_show_transition_exciting_txt14;
					break;
				case 3:
					nStrID = R.string.slide_ani_menu_diamond;
					break;
				case 4:
					nStrID = R.string.slide_ani_menu_shape_plus;
					break;
				default:
					nStrID = R.string.slide_ani_menu_none;
					break;
				}
				break;
			case 2:
				switch ( nType )
				{
				case 1:
					nStrID = R.string.slide_ani_menu_spoke_1;
					break;
				case 2:
					nStrID = R.string.slide_ani_menu_spoke_2;
					break;
				case 3:
					nStrID = R.string.slide_ani_menu_spoke_3;
					break;
				case 4:
					nStrID = R.string.slide_ani_menu_spoke_4;
					break;
				case 5:
					nStrID = R.string.slide_ani_menu_spoke_8;
					break;
				default:
					nStrID = R.string.slide_ani_menu_none;
					break;
				}
				break;
			case 3:
				switch ( nType )
				{
				case 1:
					nStrID = R.string.slide_ani_menu_vashing_object;
					break;
				case 2:
					nStrID = R.string.slide_ani_menu_vashing_slide;
					break;
				default:
					nStrID = R.string.slide_ani_menu_none;
					break;
				}
				break;
			}
			
			// Only group values outside 0 to 3 reach here with nStrID still 0, and they yield
			// null.
			if ( nStrID != 0 )
				str = resource.getString(nStrID);
			
			return str;
		}		
	}
	
	/**
	 * Non-clickable heading row inflated from its own layout, used by show to title the in/out and
	 * shape sections of the popover.
	 */
	public class MenuList extends LinearLayout
	{
		private TextView mMiddleText = null;
		
		public MenuList( android.app.Activity act,int nResID )
		{
			super( act );
			
			act.getLayoutInflater().inflate( R.layout.slide_show_animation_list_item, this, true );
		
			mMiddleText = (TextView)findViewById(R.id.slide_middle_text_1);
			mMiddleText.setText( nResID );
			
			// Keeps taps on the heading from acting as an item press.
			setClickable(false);
		}
	}
	
	@Override
	public void onChangeScreen(int nScreen) {
		super.onChangeScreen(nScreen);		
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		// Any return from the preview with request 45 closes this screen as successful, whatever
		// result code the preview gave.
		if ( requestCode == 45 )
		{
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	public void ctx_onBackPressed() {
		finish();
		super.ctx_onBackPressed();
	}

	@Override
	public void onLocaleChange(int nLocale) {
		
	}
	
	@Override
	protected void ctx_onRestart()
	{
		// Stops any running effect first, then either keeps the software view or replays the
		// animation from the start page on the GL surface, depending on which surface was showing
		// when the activity stopped.
		mEvInterface.IStopSlideEffect();
		
		if(mSlideImage.getVisibility() == View.VISIBLE)
			setViewMode(false);
		else {
			mSlideGLImage.myRenderer.onPlaySlideShow(MSG_NEXT_SLIDE_SHOW, mSlideShowStartPage);
			
			setViewMode(true);			
			mSlideGLImage.requestRender();
		}
		
		super.ctx_onRestart();
	}
	@Override
	protected void ctx_onResume() {
		super.ctx_onResume();
		// Repeats the listener registration from InitLayer on every resume, so engine callbacks
		// are sent to this activity again after it comes back to the front.
		mEvInterface.ISetListener( this, null, null, this, null, null );
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Tells the shared number input popup about the change before the default handling runs.
		CommonNumberInputPopupWindow.configurationChanged();
		
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		
		// All three radio buttons are cleared before the matching one is checked and nTriggerType
		// is set; an id matching none of them leaves all three unchecked and the trigger
		// unchanged.
		if(group == mGroup)
		{// 그룹체크
			mBefre_effect.setChecked(false);//다른 버튼 초기화
			mNext_effect.setChecked(false);// 다른버튼 초기화
			mSelect.setChecked(false); //다른버튼 초기화

			if(checkedId == R.id.slide_ani_effec1)
			{
				nTriggerType = 0;
				mSelect.setChecked(true);
			}
			else if(checkedId == R.id.slide_ani_effec2)
			{
				nTriggerType = 1;
				mNext_effect.setChecked(true);
			}
			else if(checkedId == R.id.slide_ani_effec3)
			{
				nTriggerType = 2;
				mBefre_effect.setChecked(true);
			}
		}
	}

	@Override
	public void OnPptSlidenoteStart() {
	}

	@Override
	public void OnPptSlideexInsert() {
	}

	@Override
	public void OnPptSlideMovePrev() {
	}

	@Override
	public void OnPptSlideMoveNext() {
	}

	@Override
	public void OnPptSlideDelete() {
	}

	@Override
	public Bitmap OnPptGetSlidesBitmap(int bBitmapIamage, int nPageNum,
			int bitmapWidth, int bitmapHeight, boolean isHideSlide,
			String strSlideTitle) {
		return null;
	}

	@Override
	public Bitmap OnPptGetSlidenoteBitmap(int bitmapWidth, int bitmapHeight) {
		return null;
	}

	@Override
	public void OnPptOnDrawSlidenote(int nPageNum) {
	}

	@Override
	public Bitmap OnPptSlideShowGetBitmap(int bitmapWidth, int bitmapHeight) {
		return null;
	}

	@Override
	public void OnPptSlideShowDrawBitmap() {
	}

	@Override
	public void OnPptSlideShowEffectEnd(int nEffectType)
	{
		// Only effect type 0 switches back to the software view, and it goes through mHandler so
		// the view change runs on the handler's thread.
		if ( nEffectType == 0 )
			mHandler.sendEmptyMessage( MSG_NORMAL_VIEW_MODE );
	}

	@Override
	public void OnPptDrawSlidesBitmap(int nPageNum) {
	}
		
	@Override
	public void OnLoadComplete(int bBookmarkExsit) {
	}

	@Override
	public void OnTotalLoadComplete() {
	}

	@Override
	public void OnLoadFail(int EEV_ERROR_CODE) {
	}

	@Override
	public void OnCloseDoc() {
	}

	@Override
	public void OnPageMove(int nCurrentPage, int nTotalPage, int nErrorCode) {
	}

	@Override
	public void OnProgressStart(int nProgressType) {
	}

	@Override
	public void OnProgress(int nProgressType, int nProgressValue) {
	}

	@Override
	public void OnTerminate() {
	}

	@Override
	public void OnSearchMode(int EEV_SEARCH_TYPE, int nCurrentPage, int nTotalPage, int nReplaceAllCount) {
	}

	@Override
	public Bitmap GetThumbnailBitmap(int nPageNum, int nWidth, int nHeight) {
		return null;
	}

	@Override
	public void OnDrawThumbnailBitmap(int nPageNum) {
	}

	@Override
	public Bitmap GetPageThumbnailBitmap(int nPageNum, int nWidth, int nHeight) {
		return null;
	}

	@Override
	public void OnDrawGetPageThumbnail(int nPageNum) {
	}

	@Override
	public Bitmap GetChartThumbnailBitmap(int nChartIndex, int nWidth, int nHeight) {
		return null;
	}

	@Override
	public void OnDrawGetChartThumbnail(int nChartIndex) {
	}
	
	@Override
	public Bitmap GetBitmap(int nWidth, int nHeight, boolean isNotUsedSmoothRender) {
		
		// Hands the engine a drawing bitmap from the software surface once the show has started,
		// and null before that.
		return mbSlideShow ? mSlideImage.getBitmap(nWidth, nHeight):null;

	}
	
	@Override
	public void OnDrawBitmap(int nCallId, int bShowAutomap) {
		
		// Before the renderer's onStart there is nothing to draw into, so draw requests are
		// ignored.
		if(!mbSlideShow)
			return;
		
		
		// Redraws whichever surface is in use; m_bIsUseGLES is kept by setViewMode.
		if(m_bIsUseGLES)
			mSlideGLImage.drawAllContents();
		else 
			mSlideImage.drawAllContents();
		
	}
	
	@Override
	public Bitmap GetPrintBitmap(int nWidth, int nHeight) {
		return null;
	}

	@Override
	public void OnPrintCompleted(int zoomScale) {
	}
	
	@Override
	public void OnBFinalDrawBitmap(int nReserved) {
	}
	
	@Override
	public void OnTextToSpeachString(String pTTSString) {
	}
	
	@Override
	public String OnGetResID(final int nResID)
	{
		return null;
	}

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY object) {
	}

	@Override
	public void OnPrintMode(String filePath) {
	}
	
	@Override
	public void OnPrintedCount(int nTotalCount) {
	}
	
	@Override
	public void OnSaveDoc(int nSave) {
	}
	
	@Override
	public void OnEditCopyCut(int caller, int nType, int nResult, String text, String data, int nMode) {
	}
}
