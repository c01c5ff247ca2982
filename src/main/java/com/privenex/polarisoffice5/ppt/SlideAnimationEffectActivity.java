/*
 * Lets the user edit the options of one slide animation and write them back through the engine
 * interface. On creation the activity reads the animation record for the index passed in the
 * intent. It then fills up to 20 option entries in parallel arrays, choosing them by the animation
 * type, and turns each entry into a clickable row in a vertical list. Rows whose id matches a
 * stored option value start selected. Tapping a row writes its id into the field picked by
 * nTypeCheck, and the radio group sets nTriggerType. The title-bar button sends all seven values
 * back for the same index and closes the screen.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideAnimationEffectActivity extends BaseSwitchableActivity implements
		                                                           EvBaseE.EV_ACTIONBAR_EVENT, RadioGroup.OnCheckedChangeListener, EvBaseE.BaseActivityEventType {

	/**
	 * Set to this in ctx_onCreate before InitLayer runs, because getResString reads resources
	 * through it while the list is built.
	 */
	Context mContext;
	
	/**
	 * Number of used slots in the five parallel arrays below; only indexes under this count hold
	 * live entries, and it never exceeds 20.
	 */
	private int mCount = 0;
	/**
	 * Slot i of each of these arrays describes the same entry: option id, string table kind,
	 * checked flag, enabled flag and icon resource.
	 */
	private int[] mMenuIDs = new int[20];
	private int[] mType = new int[20];
	private boolean[] mChecks = new boolean[20];
	private boolean[] mEnables = new boolean[20];
	private int[] mResIDs = new int[20];
	
	/**
	 * Index of the animation being edited, taken from the "INDEX_NUM" extra (default 1) and used
	 * both to read and to write the record.
	 */
	private int nIndex = 0;

	private EvInterface mEvInterface = null;
	private LinearLayout mLinearLayout = null;
	private RadioGroup mGroup = null;
	private RadioButton mSelect = null;
	private RadioButton mNext_effect = null;
	private RadioButton mBefre_effect = null;
	
	/**
	 * Working copies of the engine record, filled by getAnimationInfo, changed by row taps and
	 * radio buttons, and sent back unchanged where the user touched nothing.
	 */
	private int nAnimationType = 0;
	private int nDirectionType = 0;
	private int nShapesType = 0;
	private int nSpokesType = 0;
	private int nVanishingPointType = 0;
	private int nPresetType = 0;
	private int nTriggerType = 0;
	/**
	 * Chooses which field a row tap writes: 1 and 2 write nDirectionType, 3 nSpokesType, 4
	 * nVanishingPointType; any other value makes taps only move the selection.
	 */
	private int nTypeCheck = 0;
	
	private View.OnClickListener mPopoverListener = null;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		mContext = this;
		
	 	Configuration config;
        config = Activity.getResources(this).getConfiguration();
        
        if( config.orientation == Configuration.ORIENTATION_PORTRAIT )
        {
        	setContentView(R.layout.slide_show_animation_effect);
        }
        else
        {
        	setContentView(R.layout.slide_show_animation_effect);
        }
		
		// Must follow setContentView, since InitLayer looks up the layout's views by id.
		InitLayer();
	}
	
	@Override
	protected void ctx_onDestroy() {
		
		// mLinearLayout is assigned only inside InitLayer, so this check covers a destroy that
		// happens before the list was built.
		if(null != mLinearLayout)
		{
			Utils.unbindDrawables(mLinearLayout.getRootView());
		}
		super.ctx_onDestroy();
	}
	
	private void InitLayer() {
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 257);
		mActionTitleBar.setTitle(R.string.slide_ani_action_bar_03);
		mActionTitleBar.changeActionTitleBarHeight();
		mActionTitleBar.show();
		
		mEvInterface = EvInterface.getInterface();
		
		// One listener serves every row; setList gives each row its option id as view id, so
		// view.getId() is the option value. Example: in the list for type 3, tapping the row with
		// id 5 sets nDirectionType to 5.
		mPopoverListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch(nTypeCheck)
				{
					case 1:
						nDirectionType = view.getId();
						break;
					case 2:
						nDirectionType = view.getId();
						break;
					case 3:
						nSpokesType = view.getId();
						break;
					case 4:
						nVanishingPointType = view.getId();
						break;
					default:
						break;
				}

				// Clears every row before selecting the tapped one, so at most one row shows as
				// selected after a tap.
				for(int i=0; i<mLinearLayout.getChildCount(); i++)
					mLinearLayout.getChildAt(i).setSelected(false);
				
				view.setSelected(true);
				
	        }
		};
		
		nIndex = getIntent().getIntExtra( "INDEX_NUM", 1 );
		
		mLinearLayout = (LinearLayout)findViewById (R.id.slide_ani_option_list);
		// Empties the container so the rows added by setList are the only children the click
		// handler walks.
		mLinearLayout.removeAllViews();
		
		// Order matters: getAnimationInfo sets nAnimationType, which picks the entries, and the
		// stored option values that setList compares ids against.
		getAnimationInfo(nIndex);
		setPopoverItemInsert(nAnimationType);
		setList();
		
		mSelect = (RadioButton)findViewById(R.id.slide_ani_effec1);
		mNext_effect = (RadioButton)findViewById(R.id.slide_ani_effec2);
		mBefre_effect = (RadioButton)findViewById(R.id.slide_ani_effec3);
		mGroup = (RadioGroup)findViewById(R.id.slide_ani_group);
		
		// Only changes after this point update nTriggerType; until the user picks a button, the
		// value read from the engine is kept.
		mGroup.setOnCheckedChangeListener(this);
		
	}
	
	public void setList()
	{
		// An animation type with no case in setPopoverItemInsert leaves mCount at 0, so the list
		// stays empty.
		if(mCount == 0)
		{
			return;		
		}
		
		for(int i=0; i<mCount; i++)
		{
			ListMenuItem item = null;
			
			item = new ListMenuItem(this, mMenuIDs[i], mResIDs[i],	getResString(mMenuIDs[i], mType[i]),	mChecks[i], mEnables[i]);
			item.setId(mMenuIDs[i]);
	
				// The id is matched against four stored values, not only the field this list
				// edits, so a row can start selected because of a different option field.
				if((mMenuIDs[i] == nDirectionType) || (mMenuIDs[i] == nVanishingPointType) || (mMenuIDs[i]== nSpokesType) || (mMenuIDs[i]== nShapesType)  )
				{
					item.setSelected(true);
				}
			
			item.setBackgroundResource(R.drawable.common_default_btn);
			item.setOnClickListener(mPopoverListener);
			
			mLinearLayout.addView(item);
		}
	}

	/**
	 * Entries past the 20th are dropped without notice, because every array has 20 slots.
	 */
	public void addMenu(int menu_id, int res_id, int menu_type, boolean check, boolean enable) {

		if(mCount < 20)
		{
			mMenuIDs[mCount] = menu_id;
			mChecks[mCount] = check;
			mEnables[mCount] = enable;
			mResIDs[mCount] = res_id;
			mType[mCount] = menu_type;
			mCount++;
		}

	}
	
	/**
	 * Removes only the first entry with this id and shifts later slots down one to keep the arrays
	 * packed; an unknown id changes nothing.
	 */
	public void deleteMenu(int menu_id) {
		int index = -1;
		for(int i=0; i<mCount; i++)
		{
			if(mMenuIDs[i] == menu_id)
			{
				index = i;
				break;
			}
		}
		if(index > -1)
		{
			for(int i=index; i<mCount-1; i++)
			{
				mMenuIDs[i] = mMenuIDs[i+1];
				mChecks[i] = mChecks[i+1];
				mEnables[i] = mEnables[i+1];	
				mResIDs[i] = mResIDs[i+1];
				mType[i] = mType[i+1];
			}
			// The old last slot still holds a copy, but it lies at mCount and is never read.
			mCount--;
		}

	}
    
	/**
	 * Resets only the live slots; slots at or above mCount hold no live entries.
	 */
	public void deleteallMenu() {
		for (int i=0; i<mCount; i++)
		{
			mMenuIDs[i] = 0;
			mChecks[i] = false;
			mEnables[i] = false;
			mResIDs[i] = 0;
			mType[i] = 0;
		}
		mCount = 0;
	}
	
	// Fills the option list for the given animation type
	private void setPopoverItemInsert(int res_id) {
		// Clearing first keeps a repeated call from appending to the previous type's entries.
		deleteallMenu();
		// A type with no case here leaves the list empty and nTypeCheck at its previous value.
		switch (res_id) {
		case 3:
			addMenu(1, R.drawable.ico_ani_option_animation_fly_01, 0, false, true);
			addMenu(5, R.drawable.ico_ani_option_animation_fly_02, 0, false, true);
			addMenu(2, R.drawable.ico_ani_option_animation_fly_03, 0, false, true);
			addMenu(7, R.drawable.ico_ani_option_animation_fly_04, 0, false, true);
			addMenu(4, R.drawable.ico_ani_option_animation_fly_05, 0, false, true);
			addMenu(8, R.drawable.ico_ani_option_animation_fly_06, 0, false, true);
			addMenu(3, R.drawable.ico_ani_option_animation_fly_07, 0, false, true);
			addMenu(6, R.drawable.ico_ani_option_animation_fly_08, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 4:
			addMenu(17, R.drawable.ico_ani_option_animation_fly_01, 0, false, true);
			addMenu(18, R.drawable.ico_ani_option_animation_fly_05, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 5:
			addMenu(23, R.drawable.ico_ani_option_animation_split_01, 0, false, true);
			addMenu(24, R.drawable.ico_ani_option_animation_split_02, 0, false, true);
			addMenu(25, R.drawable.ico_ani_option_animation_split_03, 0, false, true);
			addMenu(26, R.drawable.ico_ani_option_animation_split_04, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 6:
			addMenu(1, R.drawable.ico_ani_option_animation_fly_01, 0, false, true);
			addMenu(2, R.drawable.ico_ani_option_animation_fly_03, 0, false, true);
			addMenu(4, R.drawable.ico_ani_option_animation_fly_05, 0, false, true);
			addMenu(3, R.drawable.ico_ani_option_animation_fly_07, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 7:
            addMenu(21, R.drawable.ico_ani_option_animation_shape_01, 0, false, true);
            addMenu(22, R.drawable.ico_ani_option_animation_shape_02, 0, false, true);
			nTypeCheck = 2;
			break;
		case 8:
			// Menu type 2 makes getResString use the spoke labels; direction lists use type 0 and
			// the zoom list uses type 3.
			addMenu(1, R.drawable.ico_ani_option_animation_wheel_01, 2, false, true);
			addMenu(2, R.drawable.ico_ani_option_animation_wheel_02, 2, false, true);
			addMenu(3, R.drawable.ico_ani_option_animation_wheel_03, 2, false, true);
			addMenu(4, R.drawable.ico_ani_option_animation_wheel_04, 2, false, true);
			addMenu(5, R.drawable.ico_ani_option_animation_wheel_05, 2, false, true);
			nTypeCheck = 3;
			break;
		case 9:
			addMenu(19, R.drawable.ico_ani_option_animation_randombar_01, 0, false, true);
			addMenu(20, R.drawable.ico_ani_option_animation_randombar_02, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 11:
			addMenu(1, R.drawable.ico_ani_option_animation_zoom_01, 3, false, true);
			addMenu(2, R.drawable.ico_ani_option_animation_zoom_02, 3, false, true);
		    nTypeCheck = 4;
			break;
		case 33:
			addMenu(9, R.drawable.ico_ani_option_animation_fly_01, 0, false, true);
			addMenu(13, R.drawable.ico_ani_option_animation_fly_02, 0, false, true);
			addMenu(10, R.drawable.ico_ani_option_animation_fly_03, 0, false, true);
			addMenu(15, R.drawable.ico_ani_option_animation_fly_04, 0, false, true);
			addMenu(12, R.drawable.ico_ani_option_animation_fly_05, 0, false, true);
			addMenu(16, R.drawable.ico_ani_option_animation_fly_06, 0, false, true);
			addMenu(11, R.drawable.ico_ani_option_animation_fly_07, 0, false, true);
			addMenu(14, R.drawable.ico_ani_option_animation_fly_08, 0, false, true);
		    nTypeCheck = 1;
			break;
		case 34:
			addMenu(17, R.drawable.ico_ani_option_animation_fly_01, 0, false, true);
			addMenu(18, R.drawable.ico_ani_option_animation_fly_05, 0, false, true);
		    nTypeCheck = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * menu_type picks one of four label tables, and an id missing from a table gets the "none"
	 * label. Example: menu_type 0 with id 5 resolves to slide_ani_menu_from_left_down.
	 */
	private String getResString(int menu_id, int menu_type) {
		Resources res = citrix.android.content.Context.getResources(mContext);

		int string_id = 0;

		if (menu_type == 0) {
			switch (menu_id) {
			case 1:
				string_id = R.string.slide_ani_menu_from_down;
				break;
			case 2:
				string_id = R.string.slide_ani_menu_from_left;
				break;
			case 3:
				string_id = R.string.slide_ani_menu_from_right;
				break;
			case 4:
				string_id = R.string.slide_ani_menu_from_up;
				break;
			case 5:
				string_id = R.string.slide_ani_menu_from_left_down;
				break;
			case 6:
				string_id = R.string.slide_ani_menu_from_right_down;
				break;
			case 7:
				string_id = R.string.slide_ani_menu_from_left_up;
				break;
			case 8:
				string_id = R.string.slide_ani_menu_from_right_up;
				break;
			case 9:
				string_id = R.string.slide_ani_menu_down;
				break;
			case 10:
				string_id = R.string.slide_ani_menu_left;
				break;
			case 11:
				string_id = R.string.slide_ani_menu_right;
				break;
			case 12:
				string_id = R.string.slide_ani_menu_up;
				break;
			case 13:
				string_id = R.string.slide_ani_menu_left_down;
				break;
			case 14:
				string_id = R.string.slide_ani_menu_right_down;
				break;
			case 15:
				string_id = R.string.slide_ani_menu_left_up;
				break;
			case 16:
				string_id = R.string.slide_ani_menu_right_up;
				break;
			case 17:
				string_id = R.string.slide_ani_menu_float_up;
				break;
			case 18:
				string_id = R.string.slide_ani_menu_float_down;
				break;
			case 19:
				string_id = R.string.slide_ani_menu_horizonal;
				break;
			case 20:
				string_id = R.string.slide_ani_menu_vertical;
				break;
			case 21:
				string_id = R.string.slide_ani_menu_in;
				break;
			case 22:
				string_id = R.string.slide_ani_menu_out;
				break;
			case 23:
				string_id = R.string.slide_ani_menu_horizonal_in;
				break;
			case 24:
				string_id = R.string.slide_ani_menu_horizonal_out;
				break;
			case 25:
				string_id = R.string.slide_ani_menu_vertical_in;
				break;
			case 26:
				string_id = R.string.slide_ani_menu_vertical_out;
				break;
			default:
				string_id = R.string.slide_ani_menu_none;
				break;
			}
		} else if (menu_type == 1) {
			switch (menu_id) {
			case 1:
				string_id = R.string.slide_ani_menu_round;
				break;
			case 2:
				string_id = R.string.slide_show_transition_exciting_txt14;
				break;
			case 3:
				string_id = R.string.slide_ani_menu_diamond;
				break;
			case 4:
				string_id = R.string.slide_ani_menu_shape_plus;
				break;
			default:
				string_id = R.string.slide_ani_menu_none;
				break;
			}
		} else if (menu_type == 2) {
			switch (menu_id) {
			case 1:
				string_id = R.string.slide_ani_menu_spoke_1;
				break;
			case 2:
				string_id = R.string.slide_ani_menu_spoke_2;
				break;
			case 3:
				string_id = R.string.slide_ani_menu_spoke_3;
				break;
			case 4:
				string_id = R.string.slide_ani_menu_spoke_4;
				break;
			case 5:
				string_id = R.string.slide_ani_menu_spoke_8;
				break;
			default:
				string_id = R.string.slide_ani_menu_none;
				break;
			}
		} else if (menu_type == 3) {
			switch (menu_id) {
			case 1:
				string_id = R.string.slide_ani_menu_vashing_object;	
				break;
			case 2:
				string_id = R.string.slide_ani_menu_vashing_slide;
				break;
			default:
				string_id = R.string.slide_ani_menu_none;
				break;
			}
		}

		// string_id stays 0 only when menu_type is outside 0 to 3; the row then receives null as
		// its text.
		if (string_id == 0)
			return null;
		else
			return res.getString(string_id);

	}
	
	public void getAnimationInfo(int nIndex)
	{
		// Copies the engine's record for this index into the fields the list and the save call
		// use.
		EV.SLIDE_ANIMATION_INFO info = mEvInterface.IGetAnimationInfo(nIndex);
		
    	nAnimationType			= info.nAnimationType;
    	nDirectionType			= info.nDirectionType;
    	nShapesType				= info.nShapesType;
    	nSpokesType				= info.nSpokesType;
    	nVanishingPointType		= info.nVanishingPointType;
    	nPresetType				= info.nPresetType;
    	nTriggerType			= info.nTriggerType;
	}

    public void actionTitleBarButtonClick()  							
    {
		// Sends all seven option values, with the same index used for reading, so fields the user
		// left alone are written back as read.
		mEvInterface.ISetSlideAnimation( nIndex,nAnimationType, nDirectionType, nShapesType, nSpokesType, nVanishingPointType, nPresetType, nTriggerType);
		
		finish();
    }
	 
	@Override
	public void ctx_onBackPressed()
	{
		finish();
		super.ctx_onBackPressed();
	}
	
	/**
	 * One option row: the item layout is inflated into the row itself, with an icon on one side, a
	 * check image on the other and a label between.
	 */
	public class ListMenuItem extends LinearLayout {
		TextView mMiddleText = null;
		ImageView mBeforeImage = null;
		ImageView mAfterCheck = null;
		int mMenuID = 0;
		
		public ListMenuItem(android.app.Activity act, int menu_id, int image_res, String text, boolean check, boolean enable) {
			super(act);
			

			act.getLayoutInflater().inflate(R.layout.slide_show_animation_effect_list_item, this, true);
			
			mBeforeImage = (ImageView)findViewById(R.id.before_image);
			mAfterCheck = (ImageView)findViewById(R.id.after_check);
			mMiddleText = (TextView)findViewById(R.id.middle_text);
			
			mMenuID = menu_id;
			
			// An image resource of 0 hides the icon entirely rather than leaving an empty space.
			if(image_res == 0)
				mBeforeImage.setVisibility(View.GONE);
			else
				mBeforeImage.setImageResource(image_res);
			
			mMiddleText.setText(text);
			
			// Makes the row clickable so the click listener set in setList receives taps on the
			// whole row.
			this.setClickable(true);
		}
		
		/**
		 * Passes the enabled state to the three child views so they are drawn in the same state as
		 * the row.
		 */
		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			
			mBeforeImage.setEnabled(enabled);
			mAfterCheck.setEnabled(enabled);
			mMiddleText.setEnabled(enabled);
		}

		int getMenuId() {
			return mMenuID;
		}
	}

	@Override
	public void onLocaleChange(int p_nLocale)
	{

	}

	@Override
	protected void ctx_onResume() {
		super.ctx_onResume();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// All three buttons are cleared and only the one matching checkedId is checked again,
		// mapping the buttons in order to trigger 0, 1 and 2; any other id leaves every button
		// unchecked and nTriggerType unchanged.
		if(group == mGroup)
		{
			mBefre_effect.setChecked(false);
			mNext_effect.setChecked(false);
			mSelect.setChecked(false);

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
}
