package com.privenex.polarisoffice5.ppt;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * Slide transition of the current slide (request 41 from the slide editor): the effect (its
 * position in the effect list is the engine's effect type, 0 none), and whether the slide
 * advances by itself after some seconds. Confirm (title bar event 149) sets it for this slide,
 * "apply to all" (event 148) for all slides; either way the screen returns RESULT_OK.
 */
public class SlideTransitionActivity extends BaseSwitchableActivity {

	private EvInterface mEvInterface = null;
	private int mSlide = 1;

	private ListView mEffectList;
	private CheckBox mAdvance;
	private EditText mAdvanceTime;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);

		mEvInterface = EvInterface.getInterface();
		mSlide = mEvInterface.IGetConfig().nCurPage;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setId(R.id.actiontitlebar_layout);
		root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		mEffectList = new ListView(this);
		mEffectList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mEffectList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
				getResources().getStringArray(R.array.slide_transition_effects)));
		root.addView(mEffectList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

		mAdvance = new CheckBox(this);
		mAdvance.setText(R.string.dm_slide_transition_advance);
		root.addView(mAdvance);
		mAdvanceTime = new EditText(this);
		mAdvanceTime.setInputType(InputType.TYPE_CLASS_NUMBER);
		mAdvanceTime.setHint(R.string.dm_slide_transition_seconds);
		root.addView(mAdvanceTime);
		mAdvance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mAdvanceTime.setEnabled(isChecked);
			}
		});

		Button applyAll = new Button(this);
		applyAll.setText(R.string.dm_slide_transition_apply_all);
		applyAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionTitleBarButtonClick();
			}
		});
		root.addView(applyAll);

		setContentView(root);

		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 149);
		mActionTitleBar.setTitle(R.string.dm_page_animation);
		mActionTitleBar.show();

		EV.SLIDE_TRANSITION_INFO info = mEvInterface.IGetSlideShowEffect(mSlide);
		if (info != null)
			mEffectList.setItemChecked(info.nEffectType, true);
		boolean bAdvance = info != null && info.bAdvTime == 1;
		mAdvance.setChecked(bAdvance);
		mAdvanceTime.setEnabled(bAdvance);
		if (info != null && bAdvance)
			mAdvanceTime.setText(String.valueOf(info.nAdvTime));
	}

	private void applyTransition(boolean bApplyAll) {
		int effect = mEffectList.getCheckedItemPosition();
		if (effect == ListView.INVALID_POSITION)
			effect = 0;
		int advance = 0;
		if (mAdvance.isChecked()) {
			try {
				advance = Integer.parseInt(mAdvanceTime.getText().toString());
			} catch (NumberFormatException e) {
				advance = 0;
			}
		}
		// slide, effect type, option, speed, duration, advance time (0 = on click), apply to all
		mEvInterface.ISetSlideShowEffect(mSlide, effect, 0, 0, 0, advance, bApplyAll ? 1 : 0);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Title bar event 148: the transition for every slide.
	 */
	public void actionTitleBarButtonClick() {
		applyTransition(true);
	}

	/**
	 * Title bar event 149: the transition for this slide.
	 */
	public void actionTitleBarConfirmButtonClick() {
		applyTransition(false);
	}

	@Override
	public void onLocaleChange(int nLocale) {
	}
}
