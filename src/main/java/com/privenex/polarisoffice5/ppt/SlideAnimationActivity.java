/*
 * Screen with a slide-animation title bar that returns RESULT_OK to its caller when the title-bar
 * button is pressed. InitLayer builds and shows the title bar and reads each animation of the
 * current slide from the shared engine interface. It runs once at creation and again on every
 * screen change, so the bar is rebuilt for each new screen type.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideAnimationActivity extends BaseSwitchableActivity implements EvBaseE.EV_ACTIONBAR_EVENT
{
	private View.OnClickListener mPopoverListener		= null;
	
	private EvInterface mEvInterface					= null;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		
		int nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		InitLayer();
	}

	@Override
	protected void ctx_onResume()
	{
		super.ctx_onResume();
	}
	
	public void onChecked(View view)
	{
		
	}
	
	public void onClicks(View view)
	{
		view.getId();
	}
	
	private void InitLayer()
	{
		mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 2, 152 );
	    mActionTitleBar.setTitle(R.string.slide_ani_action_bar_01);
	    mActionTitleBar.setButtonImage(R.drawable.title_ico_addition_normal, R.drawable.title_ico_addition_pressed);
	    // ActionBar Layout Set
	    mActionTitleBar.changeActionTitleBarHeight( );
	    mActionTitleBar.show( );
	    
	    Intent intent = getIntent();
		
		// getInterface supplies the engine instance that the animation list adapter also uses, so
		// both see the same animation list.
		mEvInterface = EvInterface.getInterface();
		
		int temtest = mEvInterface.IGetSlideAnimationList_Count();

		EV.SLIDE_ANIMATION_INFO[] termF = new EV.SLIDE_ANIMATION_INFO[temtest];
		
		for(int i=0; i < temtest; i++)
		{
			// The engine numbers animations from 1, so slot i holds animation i+1; a count of 0
			// gives an empty array and no calls.
			termF[i] = mEvInterface.IGetAnimationInfo(i+1);
		}
	}
	
	// Screen Change
	@Override
	public void onChangeScreen(int nType)
	{
		// The title bar and animation data are rebuilt before the base class handles the new
		// screen type.
		InitLayer();
		
		super.onChangeScreen(nType);
	}
	
	// ActionBar ButtonClick
	public void actionTitleBarButtonClick()
	{
		Intent resultIntent = new Intent();
		// An empty intent is returned with RESULT_OK, so the caller receives no extras.
		setResult(RESULT_OK, resultIntent);
		
		finish();
	}
	
	@Override
	public void onLocaleChange(int nLocale)
	{
		
	}
}
