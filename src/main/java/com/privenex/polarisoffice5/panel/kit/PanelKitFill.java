/*
 * Shows a three-tab panel for setting a shape's fill as a solid color, a gradient or one of eight
 * texture patterns, reading and writing the fill entry under key 2 of the table
 * EvShapeInterfaceUtil returns for the activity's engine interface. initLayer must run first: it
 * inflates the layout and wires the three tab headers. After that, cmdUI picks the tab that
 * matches the shape's current fill selector, and changeCurTapLayout builds that tab's controls the
 * first time it is shown. Every user change goes through setShapeInfo, which edits the fill
 * according to mCurTapId, writes the whole table back and notifies the optional listeners.
 * Gradient previews come from asking the engine for a bright and a dark color pair for one base
 * color, and the chosen direction code decides both which pair is written and the angle or
 * direction value.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Each tab's content views are looked up and wired only the first time that tab is shown; the
 * index and color fields below keep the user's last choice between calls so highlights can be
 * restored and fills rebuilt.
 */
public class PanelKitFill extends LinearLayout implements LocaleChangeListener,
		E.EV_SHAPE_FILL_SELECTOR, E.EV_SHAPE_FORMAT_SELECTOR,
		E.EV_SHAPE_GRADIENT_TYPE, E.EV_SHAPE_GRADIENT_DIRECTION,
		E.EV_DOCEXTENSION_TYPE, E.EV_DOCTYPE
{

	/**
	 * GRADATION_TYPE_2COLOR is used when the engine offers both a bright and a dark pair for the
	 * base color, BRIGHT or DARK when it offers only one, and APPLY when the panel shows a
	 * gradient already on the shape; updateGradationLayout treats APPLY like BRIGHT.
	 */
	public static final int GRADATION_TYPE_2COLOR = 1;
	public static final int GRADATION_TYPE_1COLOR_BRIGHT = 2;
	public static final int GRADATION_TYPE_1COLOR_DARK = 3;
	public static final int GRADATION_TYPE_1COLOR_APPLY = 4;

	// context
	private Context mContext;

	// tap
	private LinearLayout mTapColor = null;
	private LinearLayout mTapGradation = null;
	private LinearLayout mTapTexture = null;

	// color tap controll
	private LinearLayout mColorLayout = null;
	private CommonPanelColor mColorColor;

	// gradation tap controll
	private LinearLayout mGradationLayout = null;
	private LinearLayout mGradationLight = null;
	private LinearLayout mGradationDark = null;
	private View mGradationCenter = null;

	private CommonPanelColor mGradationColor;
	private ArrayList<CommonGradientRadioButton> m_aGradientDirectionBtn;
	// texture tap controll
	private LinearLayout mTextureLayout = null;
	private ArrayList<CommonImageRadioButton> m_aTextureBtn;

	// current Tap
	private int mCurTapId = R.id.tab1;
	// gradation Type
	private int mGradationType = GRADATION_TYPE_2COLOR;

	// check info for save
	private int m_nTextureBtnIdx = 0;
	/**
	 * 0 means no direction chosen; otherwise the value is 1–6, 11–16 or 21–26, taken from the
	 * button id suffix, so code N sits at list position (N/10)*6 + N%10 - 1, e.g. 15 → 6 + 5 - 1 =
	 * 10. The texture index above is 0 for none, else list position plus one.
	 */
	private int m_nGradientDirectionBtnIdx = 0;
	/**
	 * The bright pair is kept apart because the dark query in updateGradientDirectionCtrl
	 * overwrites lGradientStartColor/EndColor; in 2COLOR mode setGradationInfo writes this pair
	 * for the first three buttons of each row.
	 */
	private long lGradientBrightStartColor;
	private long lGradientBrightEndColor;
	/**
	 * The last pair computed or loaded: the dark pair when the engine supports dark, otherwise the
	 * bright pair, or the gradient already stored on the shape.
	 */
	private long lGradientStartColor;
	private long lGradientEndColor;

	// base class
	private EvBaseViewerActivity mActivity = null;

	// DM / DML
	private boolean mbShowDMLFill = true;

	PanelFillListener mFillListener = null;
	PanelFillColorListener mFillColorListener = null;

	/**
	 * Written as nSolidTransparency only when the color tab writes a fill; getObjectTransData
	 * reads that field as a 0–100 value.
	 */
	private int mCurrentOpacity = 0;

	/**
	 * Writes nothing to the shape itself; the value takes effect at the next setShapeInfo call
	 * made while the color tab is active.
	 */
	public void setCurrentOpacity(int opa)
	{
		this.mCurrentOpacity = opa;
	}

	/**
	 * Only the context is stored here; no child views exist until initLayer runs, so calling cmdUI
	 * or changeCurTapLayout earlier would dereference null tab fields.
	 */
	public PanelKitFill(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		mCurTapId = R.id.tab1;
	}

	/**
	 * Inflates directly into this view, so the later findViewById calls find the tab headers. The
	 * DML flag must be set before the gradient tab is first opened, because createGradationBtnCtrl
	 * reads it once when building the buttons.
	 */
	public void initLayer(EvBaseViewerActivity activity, boolean bShowDML)
	{
		mActivity = activity;
		LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.edit_panel_kit_fill, this, true);
		mbShowDMLFill = bShowDML;
		addEvent();
	}

	/**
	 * Selector 2 opens the gradient tab and 3 the texture tab; any other value opens the color
	 * tab. The texture index is kept only for selector 3, so setTextureBtn can re-highlight the
	 * last pattern. mCurTapId is set before changeCurTapLayout because setDefaultGradationType
	 * reads it to decide whether to load the shape's stored gradient.
	 */
	public void cmdUI()
	{
		Hashtable<Integer, Object> hashResult = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashResult.get(2);
		if (pFill.nFillSelector == 2)
		{
			mCurTapId = R.id.tab2;
			m_nTextureBtnIdx = 0;
		} else if (pFill.nFillSelector == 3)
		{
			mCurTapId = R.id.tab3;
		} else
		{
			mCurTapId = R.id.tab1;
			m_nTextureBtnIdx = 0;
		}

		changeCurTapLayout(mCurTapId);
	}

	/**
	 * Hides all three contents and then shows one. mCurTapId changes only at the end, so helpers
	 * called in between still see the tab being left.
	 */
	public void changeCurTapLayout(int tapId)
	{
		mTapColor.setSelected(false);
		mTapGradation.setSelected(false);
		mTapTexture.setSelected(false);

		if (mColorLayout != null)
			mColorLayout.setVisibility(View.GONE);
		if (mGradationLayout != null)
			mGradationLayout.setVisibility(View.GONE);
		if (mTextureLayout != null)
			mTextureLayout.setVisibility(View.GONE);

		Hashtable<Integer, Object> hashResult = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashResult.get(2);

		if (tapId == R.id.tab1)
		{
			if (mColorLayout == null)
				initColorTap();
			// The picker shows the shape's color only for a solid fill (selector 1); gradient,
			// texture and other fills show 0 instead.
			if (pFill.nFillSelector == 1 && pFill.nFillSelector != 3 && pFill.nFillSelector != 2)
			{
				mColorColor.setColor((int) pFill.nSolidColor, false);
			} else
			{
				mColorColor.setColor(0, false);
			}

			mTapColor.setSelected(true);
			mColorLayout.setVisibility(View.VISIBLE);
		} else if (tapId == R.id.tab2)
		{
			// On the first visit the tab is built, which also computes defaults; later visits only
			// recompute defaults. The fill is read again because building previews from a
			// transparent color can write a new fill to the engine.
			boolean bSuccess = mGradationLayout == null ? initGradationTap() : setDefaultGradationType();
			if (bSuccess)
				pFill = (EV.SHAPE_FILL) EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2).get(2);

			// When the shape has no gradient, the picker and every direction highlight are cleared
			// so no stale gradient choice looks active.
			if (pFill.nFillSelector != 2)
			{
				mGradationColor.setColor(0, false);
				clearGradationDirectionBtn();
			}

			mTapGradation.setSelected(true);
			mGradationLayout.setVisibility(View.VISIBLE);
		} else if (tapId == R.id.tab3)
		{
			if (mTextureLayout == null)
				initTextureTap();
			mTapTexture.setSelected(true);
			mTextureLayout.setVisibility(View.VISIBLE);
			// Called after the texture buttons exist, since setTextureBtn indexes all eight of
			// them.
			setTextureBtn(pFill);
		}

		mCurTapId = tapId;
	}

	/**
	 * For a 3D shape, the gradient tab is disabled and dimmed to 0.3 alpha, and the texture tab is
	 * dimmed too only when the shape is also a 3D bevel; otherwise both are restored to full
	 * alpha. The color tab is never touched, and a tab's content controls are changed only if that
	 * tab has already been built.
	 */
	public void checkFillCtrl()
	{
		if (((EvEditGestureProc) ((EvBaseView) mActivity.getmView()).mGestureProc).is3D())
		{
			if (mTapGradation != null)
			{
				mTapGradation.setEnabled(false);
				// View.setAlpha exists only from API level 11, so older devices get a
				// zero-duration AlphaAnimation with equal start and end alpha; fillAfter true
				// keeps that alpha once it ends.
				if (android.os.Build.VERSION.SDK_INT < 11)
				{
					AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
					animation.setDuration(0);
					animation.setFillAfter(true);
					mTapGradation.startAnimation(animation);
				}
				else
				{
					mTapGradation.setAlpha(0.3f);
				}

				if (mGradationLayout != null)
				{
					mGradationLayout.setEnabled(false);
					if (android.os.Build.VERSION.SDK_INT < 11)
					{
						if (mGradationLayout.getVisibility() == View.VISIBLE)
						{
							AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
							animation.setDuration(0);
							// For the content area the animation runs only while the content is
							// visible, and fillAfter is false here.
							animation.setFillAfter(false);
							mGradationLayout.startAnimation(animation);
						}
					}
					else
					{
						mGradationLayout.setAlpha(0.3f);
					}

					mGradationColor.setEnabled(false);
					// The fixed count of 18 relies on createGradationBtnCtrl having filled the
					// list, which initGradationTap does whenever mGradationLayout is set.
					for (int i = 0; i < 18; ++i)
						m_aGradientDirectionBtn.get(i).setEnabled(false);
				}
			}
			if (((EvEditGestureProc) ((EvBaseView) mActivity.getmView()).mGestureProc).is3DBevel())
			{
				if (mTapTexture != null)
				{
					mTapTexture.setEnabled(false);
					if (android.os.Build.VERSION.SDK_INT < 11)
					{
						AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
						animation.setDuration(0);
						animation.setFillAfter(true);
						mTapTexture.startAnimation(animation);
					}
					else
					{
						mTapTexture.setAlpha(0.3f);
					}

					if (mTextureLayout != null)
					{
						mTextureLayout.setEnabled(false);
						if (android.os.Build.VERSION.SDK_INT < 11)
						{
							if (mTextureLayout.getVisibility() == View.VISIBLE)
							{
								AlphaAnimation animation = new AlphaAnimation(0.3f, 0.3f);
								animation.setDuration(0);
								animation.setFillAfter(false);
								mTextureLayout.startAnimation(animation);
							}
						}
						else
						{
							mTextureLayout.setAlpha(0.3f);
						}

						// The fixed count of 8 relies on initTextureTap having filled the list
						// before mTextureLayout can be non-null.
						for (int i = 0; i < 8; ++i)
							m_aTextureBtn.get(i).setEnabled(false);
					}
				}
			}
			else
			{
				if (mTapTexture != null)
				{
					mTapTexture.setEnabled(true);
					if (android.os.Build.VERSION.SDK_INT < 11)
					{
						AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
						animation.setDuration(0);
						animation.setFillAfter(true);
						mTapTexture.startAnimation(animation);
					}
					else
					{
						mTapTexture.setAlpha(1.0f);
					}

					if (mTextureLayout != null)
					{
						mTextureLayout.setEnabled(true);
						if (android.os.Build.VERSION.SDK_INT < 11)
						{
							if (mTextureLayout.getVisibility() == View.VISIBLE)
							{
								AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
								animation.setDuration(0);
								animation.setFillAfter(false);
								mTextureLayout.startAnimation(animation);
							}
						}
						else
						{
							mTextureLayout.setAlpha(1.0f);
						}
						
						for (int i = 0; i < 8; ++i)
							m_aTextureBtn.get(i).setEnabled(true);
					}
				}
			}
		}
		else
		{
			if (mTapGradation != null)
			{
				mTapGradation.setEnabled(true);
				if (android.os.Build.VERSION.SDK_INT < 11)
				{
					AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
					animation.setDuration(0);
					animation.setFillAfter(true);
					mTapGradation.startAnimation(animation);
				}
				else
				{
					mTapGradation.setAlpha(1.0f);
				}

				if (mGradationLayout != null)
				{
					mGradationLayout.setEnabled(true);
					if (android.os.Build.VERSION.SDK_INT < 11)
					{
						if (mGradationLayout.getVisibility() == View.VISIBLE)
						{
							AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
							animation.setDuration(0);
							animation.setFillAfter(false);
							mGradationLayout.startAnimation(animation);
						}
					}
					else
					{
						mGradationLayout.setAlpha(1.0f);
					}

					mGradationColor.setEnabled(true);
					for (int i = 0; i < 18; ++i)
						m_aGradientDirectionBtn.get(i).setEnabled(true);
				}
			}
			if (mTapTexture != null)
			{
				mTapTexture.setEnabled(true);
				if (android.os.Build.VERSION.SDK_INT < 11)
				{
					AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
					animation.setDuration(0);
					animation.setFillAfter(true);
					mTapTexture.startAnimation(animation);
				}
				else
				{
					mTapTexture.setAlpha(1.0f);
				}

				if (mTextureLayout != null)
				{
					mTextureLayout.setEnabled(true);
					if (android.os.Build.VERSION.SDK_INT < 11)
					{
						if (mTextureLayout.getVisibility() == View.VISIBLE)
						{
							AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
							animation.setDuration(0);
							animation.setFillAfter(false);
							mTextureLayout.startAnimation(animation);
						}
					}
					else
					{
						mTextureLayout.setAlpha(1.0f);
					}
					
					for (int i = 0; i < 8; ++i)
						m_aTextureBtn.get(i).setEnabled(true);
				}
			}
		}
	}

	/**
	 * Clears all eight buttons and then re-highlights the stored index only when the fill carries
	 * a picture or texture detail; with index 0 nothing stays highlighted. The texture tab must
	 * already be built.
	 */
	public void setTextureBtn(EV.SHAPE_FILL pFill)
	{
		if (m_nTextureBtnIdx > 0)
			m_aTextureBtn.get(m_nTextureBtnIdx - 1).setSelected(false);

		for (int i = 0; i < 8; ++i)
		{
			m_aTextureBtn.get(i).setSelected(false);
			m_aTextureBtn.get(i).setChecked(false);
		}

		if (pFill.stPictureTextureDetail != null)
		{
			if (m_nTextureBtnIdx > 0)
			{
				m_aTextureBtn.get(m_nTextureBtnIdx - 1).setSelected(true);
				m_aTextureBtn.get(m_nTextureBtnIdx - 1).setChecked(true);
			}
			if (mFillListener != null)
			{
				mFillListener.onCheckCtrl();
			}
		}
	}

	// ==========================================================================
	//
	// UI Event Listener
	//
	// ==========================================================================
	private void addEvent()
	{
		// The tab header ids are also the values kept in mCurTapId, so the click listener compares
		// v.getId() against it directly.
		mTapColor = (LinearLayout) findViewById(R.id.tab1);
		mTapColor.setOnClickListener(mTapClickListener);
		mTapGradation = (LinearLayout) findViewById(R.id.tab2);
		mTapGradation.setOnClickListener(mTapClickListener);
		mTapTexture = (LinearLayout) findViewById(R.id.tab3);
		mTapTexture.setOnClickListener(mTapClickListener);
	}

	// TAP
	private View.OnClickListener mTapClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// A click on the tab that is already active is ignored, so its content is not reset or
			// rebuilt.
			if (mCurTapId != v.getId())
			{
				CMLog.d("changeCurTap", "mCurTapId = " + mCurTapId + " tapId =  R.id.tab2");
				changeCurTapLayout(v.getId());
			}
		}
	};

	// gradation direction btn click
	private View.OnClickListener mGradationClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// texture btn selected idx initialize
			m_nTextureBtnIdx = 0;

			// other clear (gradation direction btn)
			for (int i = 0; i < 18; ++i)
			{
				// Every button is cleared before the clicked one is marked, which keeps exactly
				// one direction highlighted.
				m_aGradientDirectionBtn.get(i).setSelected(false);
				m_aGradientDirectionBtn.get(i).setChecked(false);
			}

			// set gradation direction btn idx
			int curID = v.getId();
			// The id suffix becomes the direction code. Texture buttons reuse the same ids under a
			// different layout, but this listener is attached only to gradient buttons. An
			// unmatched id keeps the previous code.
			if (curID == R.id.button_01)
			{
				m_nGradientDirectionBtnIdx = 1;
			} else if (curID == R.id.button_02)
			{
				m_nGradientDirectionBtnIdx = 2;
			} else if (curID == R.id.button_03)
			{
				m_nGradientDirectionBtnIdx = 3;
			} else if (curID == R.id.button_04)
			{
				m_nGradientDirectionBtnIdx = 4;
			} else if (curID == R.id.button_05)
			{
				m_nGradientDirectionBtnIdx = 5;
			} else if (curID == R.id.button_06)
			{
				m_nGradientDirectionBtnIdx = 6;
			} else if (curID == R.id.button_11)
			{
				m_nGradientDirectionBtnIdx = 11;
			} else if (curID == R.id.button_12)
			{
				m_nGradientDirectionBtnIdx = 12;
			} else if (curID == R.id.button_13)
			{
				m_nGradientDirectionBtnIdx = 13;
			} else if (curID == R.id.button_14)
			{
				m_nGradientDirectionBtnIdx = 14;
			} else if (curID == R.id.button_15)
			{
				m_nGradientDirectionBtnIdx = 15;
			} else if (curID == R.id.button_16)
			{
				m_nGradientDirectionBtnIdx = 16;
			} else if (curID == R.id.button_21)
			{
				m_nGradientDirectionBtnIdx = 21;
			} else if (curID == R.id.button_22)
			{
				m_nGradientDirectionBtnIdx = 22;
			} else if (curID == R.id.button_23)
			{
				m_nGradientDirectionBtnIdx = 23;
			} else if (curID == R.id.button_24)
			{
				m_nGradientDirectionBtnIdx = 24;
			} else if (curID == R.id.button_25)
			{
				m_nGradientDirectionBtnIdx = 25;
			} else if (curID == R.id.button_26)
			{
				m_nGradientDirectionBtnIdx = 26;
			}

			v.setSelected(true);
			((CommonGradientRadioButton) v).setChecked(true);

			// Passing true stops updateGradationDirectionCtrl from replacing the user's pick with
			// a default direction.
			setShapeInfo(true);
			if (mFillListener != null)
			{
				mFillListener.onCheckCtrl();
			}
		}
	};

	private View.OnClickListener mTextureClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// gradation direction btn selected idx initialize
			m_nGradientDirectionBtnIdx = 0;

			// other clear (texture btn)
			if (m_nTextureBtnIdx > 0)
			{
				// Only the previously chosen button is cleared here, not all eight.
				m_aTextureBtn.get(m_nTextureBtnIdx - 1).setChecked(false);
				m_aTextureBtn.get(m_nTextureBtnIdx - 1).setSelected(false);
				
			}

			// set texture btn idx
			int id = v.getId();
			// The index is the button's list position plus one and matches the cases in
			// setTextureBitmapData; an unmatched id leaves it unchanged.
			if (id == R.id.button_01)
			{
				m_nTextureBtnIdx = 1;
			} else if (id == R.id.button_02)
			{
				m_nTextureBtnIdx = 2;
			} else if (id == R.id.button_03)
			{
				m_nTextureBtnIdx = 3;
			} else if (id == R.id.button_04)
			{
				m_nTextureBtnIdx = 4;
			} else if (id == R.id.button_05)
			{
				m_nTextureBtnIdx = 5;
			} else if (id == R.id.button_06)
			{
				m_nTextureBtnIdx = 6;
			} else if (id == R.id.button_07)
			{
				m_nTextureBtnIdx = 7;
			} else if (id == R.id.button_08)
			{
				m_nTextureBtnIdx = 8;
			}

			((CompoundButton) v).setChecked(true);
			v.setSelected(true);
			// The direction code was reset above, so a later trip to the gradient tab starts with
			// no direction selected.
			setShapeInfo(false);
			if (mFillListener != null)
			{
				mFillListener.onCheckCtrl();
			}
		}
	};

	// ==========================================================================
	//
	// Fill Color tap
	//
	// ==========================================================================
	private void initColorTap()
	{
		mColorLayout = (LinearLayout) findViewById(R.id.tab1_contents);
		mColorColor = (CommonPanelColor) mColorLayout.findViewById(R.id.color);
		mColorColor.findViewById(R.id.recent_color_area).setVisibility(View.GONE);
		// The type value is what updateByColorPicker compares against nFieldType to send picker
		// results to this control.
		mColorColor.setType(19);
		mColorColor.setColor(R.color.color_white, false);

		mColorColor.setOnChangeColorHandler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{
				// texture btn & gradation direction btn initialize
				m_nTextureBtnIdx = 0;
				m_nGradientDirectionBtnIdx = 0;
				setShapeInfo(false);
				if (mFillListener != null)
				{
					mFillListener.onCheckCtrl();
				}
				return true;
			}
		});
	}

	// ==========================================================================
	//
	// Fill Gradation Tap
	//
	// ==========================================================================
	private boolean initGradationTap()
	{
		// content
		mGradationLayout = (LinearLayout) findViewById(R.id.tab2_contents);

		// Image View
		mGradationLight = (LinearLayout) mGradationLayout.findViewById(R.id.light);
		mGradationDark = (LinearLayout) mGradationLayout.findViewById(R.id.dark);
		mGradationCenter = mGradationLayout.findViewById(R.id.gradation_center);

		// The buttons are created once and must be looked up after mGradationLayout is assigned,
		// since they are found under it.
		if (m_aGradientDirectionBtn == null)
			createGradationBtnCtrl();

		// This runs before mGradationColor is assigned; the paths it takes use the gradient fields
		// and buttons but not mGradationColor. Its result becomes this method's return value.
		boolean bRst = setDefaultGradationType();

		mGradationColor = (CommonPanelColor) mGradationLayout.findViewById(R.id.gradationColor);
		mGradationColor.setType(20);
		mGradationColor.setColor(R.color.color_white, false);
		mGradationColor.findViewById(R.id.recent_color_area).setVisibility(View.GONE);
		mGradationColor.setOnChangeColorHandler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{
				// texture btn initialize
				m_nTextureBtnIdx = 0;
				// Passing true marks a change from the gradient picker. The call returns true only
				// for a transparent color, which it handles itself; any other color leaves it
				// false, so setShapeInfo writes a gradient built from the freshly computed pairs.
				boolean bRst = updateGradientDirectionCtrl(true, mGradationColor.mColor);
				if (bRst == false)
				{
					setShapeInfo(false);
				}
				return true;
			}
		});

		return bRst;
	}

	/**
	 * List order must match the direction codes: positions 0–5 hold codes 1–6, 6–11 hold 11–16,
	 * and 12–17 hold 21–26.
	 */
	private void createGradationBtnCtrl()
	{
		// create button ctrl
		m_aGradientDirectionBtn = new ArrayList<CommonGradientRadioButton>(18);
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_01));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_02));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_03));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_04));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_05));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_06));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_11));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_12));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_13));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_14));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_15));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_16));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_21));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_22));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_23));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_24));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_25));
		m_aGradientDirectionBtn.add((CommonGradientRadioButton) mGradationLayout.findViewById(R.id.button_26));

		for (int i = 0; i < 18; ++i)
			m_aGradientDirectionBtn.get(i).setOnClickListener(mGradationClickListener);

		// The second argument equals the non-DML direction code setGradientDirection writes for
		// the same button (position 0 is code 1, which writes 5). The first is one less than the
		// nGradientType written: 0 for linear (type 1), and 1 or 2 for the radial buttons (type 2
		// or 3).
		m_aGradientDirectionBtn.get(0).setGradientType(0, 5);
		m_aGradientDirectionBtn.get(1).setGradientType(0, 1);
		m_aGradientDirectionBtn.get(2).setGradientType(0, 6);
		m_aGradientDirectionBtn.get(3).setGradientType(0, 5);
		m_aGradientDirectionBtn.get(4).setGradientType(0, 1);
		m_aGradientDirectionBtn.get(5).setGradientType(0, 6);
		m_aGradientDirectionBtn.get(6).setGradientType(0, 4);

		// Positions 7 and 10 (codes 12 and 15) are the radial buttons, whose type depends on the
		// DML flag.
		if(mbShowDMLFill)
			m_aGradientDirectionBtn.get(7).setGradientType(1, 9);
		else
			m_aGradientDirectionBtn.get(7).setGradientType(2, 9);
		
		m_aGradientDirectionBtn.get(8).setGradientType(0, 3);
		m_aGradientDirectionBtn.get(9).setGradientType(0, 4);

		if(mbShowDMLFill)
			m_aGradientDirectionBtn.get(10).setGradientType(1, 9);
		else
			m_aGradientDirectionBtn.get(10).setGradientType(2, 9);

		m_aGradientDirectionBtn.get(11).setGradientType(0, 3);
		m_aGradientDirectionBtn.get(12).setGradientType(0, 7);
		m_aGradientDirectionBtn.get(13).setGradientType(0, 2);
		m_aGradientDirectionBtn.get(14).setGradientType(0, 8);
		m_aGradientDirectionBtn.get(15).setGradientType(0, 7);
		m_aGradientDirectionBtn.get(16).setGradientType(0, 2);
		m_aGradientDirectionBtn.get(17).setGradientType(0, 8);
	}

	/**
	 * Requires the gradient buttons to exist, and also resets the direction code to 0 so
	 * setGradientDirection falls back to its code 0 case.
	 */
	public void clearGradationDirectionBtn()
	{
		// Button Ctrl
		for (int i = 0; i < 18; ++i)
		{
			m_aGradientDirectionBtn.get(i).setSelected(false);
			m_aGradientDirectionBtn.get(i).setChecked(false);
		}
		m_nGradientDirectionBtnIdx = 0;
	}

	/**
	 * Returns true only when nColor is transparent and the call came from the gradient picker; any
	 * other color only refreshes the previews and the gradient mode.
	 */
	private boolean updateGradientDirectionCtrl(boolean bCommonPanelColor, int nColor)
	{
		CMLog.d("updateGradientDirectionCtrl", "bCommonPanelColor = " + bCommonPanelColor);
		CMLog.d("updateGradientDirectionCtrl", " R " + Color.red(nColor) + " G " + Color.green(nColor) + " B " + Color.blue(nColor));

		boolean bRst = false;
		// Color.TRANSPARENT is 0. With bCommonPanelColor false this branch does nothing.
		switch (nColor)
		{
		case Color.TRANSPARENT:
			if (bCommonPanelColor)
			{
				Hashtable<Integer, Object> hashMap = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
				EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashMap.get(2);

				switch (pFill.nFillSelector)
				{
				case 0:
				case 1:
				case 3:
				default:
					bRst = true;
					break;
				case 2:
					// The table is written back once unchanged, and then again after turning the
					// gradient into a solid fill of the gradient's start color.
					EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface, hashMap);

					pFill.nFillSelector = 1;
					long lColor = pFill.nGradientStartColor;

					pFill.nSolidColor = lColor;
					EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface, hashMap);
					pFill = (EV.SHAPE_FILL) hashMap.get(2);

					clearGradationDirectionBtn();
					// The recursive call passes false, so a start color that is itself 0 stops at
					// once; any other value rebuilds the previews from it.
					updateGradientDirectionCtrl(false, (int) pFill.nSolidColor);
					bRst = true;
					break;
				}
			}
			break;
		default:
			boolean bBright;
			boolean bDark;

			// The engine's info structure is reused as the request: bBright and lSelectedColor
			// choose which pair to compute.
			EV.DRAW_GRADIENTCOLOR_INFO rstDrawColorInfo = mActivity.mEvInterface.EV().getGradientDrawInfo();

			rstDrawColorInfo.bBright = true;
			rstDrawColorInfo.lSelectedColor = nColor;

			rstDrawColorInfo = mActivity.mEvInterface.IGetGradientDrawColorInfo(rstDrawColorInfo);
			bBright = rstDrawColorInfo.bSupport;
			if (bBright)
			{
				// From the bright result, lColor3 becomes the start and lColor1 the end, stored in
				// both the bright and the current fields.
				lGradientStartColor = lGradientBrightStartColor = rstDrawColorInfo.lColor3;
				lGradientEndColor = lGradientBrightEndColor = rstDrawColorInfo.lColor1;

				updateColorGradationBtnCtrl(true);
				CMLog.d("Bright StColor ", " R " + Color.red(nColor) + " G " + Color.green(nColor) + " B " + Color.blue(nColor));
				CMLog.d("Bright EdColor ", " R " + Color.red((int) rstDrawColorInfo.lColor1) + " G " + Color.green((int) rstDrawColorInfo.lColor1) + " B "
						+ Color.blue((int) rstDrawColorInfo.lColor1));
			}

			// The colors and flags are reset before the same structure is reused for the dark
			// query.
			rstDrawColorInfo.lColor1 = rstDrawColorInfo.lColor2 = rstDrawColorInfo.lColor3 = 0;// NONE_COLOR
			rstDrawColorInfo.bBright = false;
			rstDrawColorInfo.bSupport = false;

			rstDrawColorInfo = mActivity.mEvInterface.IGetGradientDrawColorInfo(rstDrawColorInfo);
			bDark = rstDrawColorInfo.bSupport;
			if (bDark)
			{
				// Only the current pair is overwritten here; the bright fields still hold the
				// bright pair for setGradationInfo.
				lGradientStartColor = rstDrawColorInfo.lColor3;
				lGradientEndColor = rstDrawColorInfo.lColor1;

				updateColorGradationBtnCtrl(false);
				CMLog.d("Dark StColor ", " R " + Color.red((int) rstDrawColorInfo.lColor3) + " G " + Color.green((int) rstDrawColorInfo.lColor3) + " B "
						+ Color.blue((int) rstDrawColorInfo.lColor3));
				CMLog.d("Dark EdColor ", " R " + Color.red(nColor) + " G " + Color.green(nColor) + " B " + Color.blue(nColor));
			}

			// If neither query is supported, mGradationType keeps its previous value.
			if (bBright && bDark)
				mGradationType = GRADATION_TYPE_2COLOR;
			else if (bBright && !bDark)
				mGradationType = GRADATION_TYPE_1COLOR_BRIGHT;
			else if (!bBright && bDark)
				mGradationType = GRADATION_TYPE_1COLOR_DARK;

			updateGradationLayout();

			break;
		}

		return bRst;
	}

	/**
	 * The bright group is positions 0–2, 6–8 and 12–14 (codes 1–3, 11–13, 21–23); the dark group
	 * is the rest. Both use the current start and end fields, so call this right after those are
	 * set. It does nothing until the gradient views have been looked up.
	 */
	private void updateColorGradationBtnCtrl(boolean bBright)
	{
		if (mGradationLight == null || mGradationDark == null)
			return;

		if (bBright)
		{
			// Button Ctrl
			m_aGradientDirectionBtn.get(0).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(1).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(2).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(6).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(7).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(8).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(12).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(13).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(14).setColor((int) lGradientStartColor, (int) lGradientEndColor);
		}
		else
		{
			// Button Ctrl
			m_aGradientDirectionBtn.get(3).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(4).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(5).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(9).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(10).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(11).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(15).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(16).setColor((int) lGradientStartColor, (int) lGradientEndColor);
			m_aGradientDirectionBtn.get(17).setColor((int) lGradientStartColor, (int) lGradientEndColor);

		}
	}

	/**
	 * Shows the light row, the dark row, or both with the center view between them, based on
	 * mGradationType; any other value changes nothing.
	 */
	private void updateGradationLayout()
	{
		if (mGradationLight == null || mGradationDark == null)
			return;

		switch (mGradationType)
		{
		case GRADATION_TYPE_2COLOR:
			mGradationLight.setVisibility(View.VISIBLE);
			mGradationDark.setVisibility(View.VISIBLE);
			mGradationCenter.setVisibility(View.VISIBLE);
			break;
		case GRADATION_TYPE_1COLOR_BRIGHT:
		case GRADATION_TYPE_1COLOR_APPLY:
			mGradationLight.setVisibility(View.VISIBLE);
			mGradationDark.setVisibility(View.GONE);
			mGradationCenter.setVisibility(View.GONE);
			break;
		case GRADATION_TYPE_1COLOR_DARK:
			mGradationLight.setVisibility(View.GONE);
			mGradationDark.setVisibility(View.VISIBLE);
			mGradationCenter.setVisibility(View.GONE);
			break;
		}
	}

	private boolean setDefaultGradationType()
	{
		boolean bRst = true;
		Hashtable<Integer, Object> hashMap = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashMap.get(2);



		CMLog.d("setDefaultGradationType", "mCurTapId = " + mCurTapId + " tapId =  R.id.tab2");

		// When called from changeCurTapLayout, mCurTapId still holds the tab being left; after
		// cmdUI it already holds tab2, which selects the branch that loads the stored gradient.
		if (mCurTapId == R.id.tab1 || mCurTapId == R.id.tab3)
		{
			switch (pFill.nFillSelector)
			{
			case 1:
				// A solid fill becomes the base color for both preview queries.
				updateGradientDirectionCtrl(false, (int) pFill.nSolidColor);
				break;
			case 2:
				lGradientStartColor = pFill.nGradientStartColor;
				lGradientEndColor = pFill.nGradientEndColor;
				mGradationType = GRADATION_TYPE_1COLOR_APPLY;
				updateColorGradationBtnCtrl(true);
				updateGradationLayout();
				break;
			default:
				// For other fills, the previews are built from a fixed base color.
				updateGradientDirectionCtrl(true, 5210557);
				break;
			}
		}
		else if (mCurTapId == R.id.tab2)
		{
			// Returning false tells changeCurTapLayout that nothing was refreshed because the
			// shape holds no gradient.
			if (pFill.nFillSelector != 2)
			{
				bRst = false;
			}
			else
			{
				// When both stored colors are -1, the engine is asked for a non-bright pair with
				// -1 as the selected color, and its lColor3/lColor1 become the start and end.
				if (pFill.nGradientStartColor == -1L && pFill.nGradientEndColor == -1L)
				{
					EV.DRAW_GRADIENTCOLOR_INFO rstDrawColorInfo = mActivity.mEvInterface.EV().getGradientDrawInfo();

					rstDrawColorInfo.bBright = false;
					rstDrawColorInfo.lSelectedColor = pFill.nGradientStartColor;

					rstDrawColorInfo = mActivity.mEvInterface.IGetGradientDrawColorInfo(rstDrawColorInfo);
					lGradientStartColor = rstDrawColorInfo.lColor3;
					lGradientEndColor = rstDrawColorInfo.lColor1;
				}
				else
				{
					lGradientStartColor = pFill.nGradientStartColor;
					lGradientEndColor = pFill.nGradientEndColor;
				}
				// In APPLY mode only the bright group of buttons is recolored, with the shape's
				// own pair.
				mGradationType = GRADATION_TYPE_1COLOR_APPLY;
				updateColorGradationBtnCtrl(true);
				updateGradationLayout();
			}
		}
		else
		{
			bRst = false;
		}

		return bRst;
	}

	// ==========================================================================
	//
	// Fill Texture Tap
	//
	// ==========================================================================
	private void initTextureTap()
	{
		// content
		mTextureLayout = (LinearLayout) findViewById(R.id.tab3_contents);

		// create Btn Ctrl
		if (m_aTextureBtn == null)
		{
			// List positions match m_nTextureBtnIdx minus one and the drawable order in
			// setTextureBitmapData.
			m_aTextureBtn = new ArrayList<CommonImageRadioButton>(8);

			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_01));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_02));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_03));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_04));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_05));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_06));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_07));
			m_aTextureBtn.add((CommonImageRadioButton) mTextureLayout.findViewById(R.id.button_08));

			for (int i = 0; i < 8; ++i)
				m_aTextureBtn.get(i).setOnClickListener(mTextureClickListener);

			m_aTextureBtn.get(0).initResId(R.drawable.panel_ico_pattern_grid);
			m_aTextureBtn.get(1).initResId(R.drawable.panel_ico_pattern_wall);
			m_aTextureBtn.get(2).initResId(R.drawable.panel_ico_pattern_paper);
			m_aTextureBtn.get(3).initResId(R.drawable.panel_ico_pattern_stripes);
			m_aTextureBtn.get(4).initResId(R.drawable.panel_ico_pattern_light);
			m_aTextureBtn.get(5).initResId(R.drawable.panel_ico_pattern_dark);
			m_aTextureBtn.get(6).initResId(R.drawable.panel_ico_pattern_fabric);
			m_aTextureBtn.get(7).initResId(R.drawable.panel_ico_pattern_wood);
		}
	}

	/**
	 * Reads the current fill, edits it for the active tab and writes the whole table back; with
	 * any other mCurTapId it writes the fill back unchanged.
	 */
	private void setShapeInfo(boolean bDirectionCtrlPressed)
	{
		Hashtable<Integer, Object> hashMap = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashMap.get(2);

		if (mCurTapId == R.id.tab1)
		{
			pFill.nFillSelector = 1;
			pFill.nSolidColor = mColorColor.getColor();
			// Color-tab writes take the opacity last given to setCurrentOpacity.
			pFill.nSolidTransparency = mCurrentOpacity;
		}
		else if (mCurTapId == R.id.tab2)
		{
			setGradationInfo(pFill, bDirectionCtrlPressed);
		}
		else if (mCurTapId == R.id.tab3)
		{
			// pattern 작업 하는 곳 input : bitmap
			pFill.nFillSelector = 3;
			// Without a picture/texture detail, only the selector changes to texture.
			if (pFill.stPictureTextureDetail != null)
			{
				pFill.stPictureTextureDetail.nPictureTextureType = m_nTextureBtnIdx;
				// The bitmap is cleared first, so index 0 writes the texture with no bitmap.
				pFill.stPictureTextureDetail.pBitmapData = null;
				setTextureBitmapData(pFill);
			}
		}
		
		if(mFillColorListener != null)
		{
			// nSolidColor is tested on every tab; on the gradient and texture tabs it holds
			// whatever value was read from the engine.
			if(pFill.nSolidColor == 0)
			{
				mFillColorListener.onCheckTransParentColor(true);
			}
			else
			{
				mFillColorListener.onCheckTransParentColor(false);
			}
		}

		// The listener above runs before this write, so it sees the old engine state.
		EvShapeInterfaceUtil.setShapeInfo(mActivity.mEvInterface, hashMap);
	}

	/**
	 * Decodes a new bitmap on each call; index 0 or any value above 8 leaves pBitmapData as it
	 * was.
	 */
	public void setTextureBitmapData(EV.SHAPE_FILL pFill)
	{
		if (pFill.stPictureTextureDetail != null)
		{
			switch (m_nTextureBtnIdx)
			{
			case 1:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_grid);
				break;
			case 2:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_wall);
				break;
			case 3:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_paper);
				break;
			case 4:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_stripes);
				break;
			case 5:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_light);
				break;
			case 6:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_dark);
				break;
			case 7:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_fabric);
				break;
			case 8:
				pFill.stPictureTextureDetail.pBitmapData = BitmapFactory.decodeResource(Activity.getResources(mActivity),
						R.drawable.color_pattern_wood);
				break;
			}
		}
	}

	/**
	 * Type 1 is the default; setGradientDirection changes it for the radial codes and for unknown
	 * codes. In 2COLOR mode, for example, code 12 writes the bright pair and code 15 the dark
	 * pair, matching the colors updateColorGradationBtnCtrl gave those buttons.
	 */
	public void setGradationInfo(EV.SHAPE_FILL pFill, boolean bDirectionBtnPressed)
	{
		pFill.nFillSelector = 2;
		pFill.nGradientType = 1;

		if (mGradationType == GRADATION_TYPE_2COLOR)
		{
			switch (m_nGradientDirectionBtnIdx)
			{
			case 1:
			case 2:
			case 3:
			case 11:
			case 12:
			case 13:
			case 21:
			case 22:
			case 23:
				pFill.nGradientStartColor = lGradientBrightStartColor;
				pFill.nGradientEndColor = lGradientBrightEndColor;
				break;
			default:
				pFill.nGradientStartColor = lGradientStartColor;
				pFill.nGradientEndColor = lGradientEndColor;
				break;
			}
		} else
		{
			pFill.nGradientStartColor = lGradientStartColor;
			pFill.nGradientEndColor = lGradientEndColor;
		}

		setGradientDirection(pFill);
		// The direction is written from the current code before any default is picked. Code 0
		// writes the same 90 degrees or direction 1 as codes 2 and 5, so the default highlight
		// chosen next matches what was written.
		updateGradationDirectionCtrl(pFill, bDirectionBtnPressed);
	}

	/**
	 * Only when the call did not come from a direction button, and only for codes 0, 2 and 5: code
	 * 5 (position 4) is highlighted for 2COLOR or DARK, and code 2 (position 1) otherwise. Any
	 * other code is kept.
	 */
	public void updateGradationDirectionCtrl(EV.SHAPE_FILL pFill, boolean bDirectionBtnPressed)
	{
		if (bDirectionBtnPressed == false)
		{
			switch (m_nGradientDirectionBtnIdx)
			{
			case 0:
			case 2:
			case 5:
				clearGradationDirectionBtn();
				if (mGradationType == GRADATION_TYPE_2COLOR || mGradationType == GRADATION_TYPE_1COLOR_DARK)
				{
					m_nGradientDirectionBtnIdx = 5;
					m_aGradientDirectionBtn.get(4).setSelected(true);
					m_aGradientDirectionBtn.get(4).setChecked(true);
				} else
				{
					m_nGradientDirectionBtnIdx = 2;
					m_aGradientDirectionBtn.get(1).setSelected(true);
					m_aGradientDirectionBtn.get(1).setChecked(true);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * In DML mode the direction is set to 0 and an angle in degrees is written; otherwise a
	 * direction code is written and the angle is left as read. Codes k and k+3 in each row give
	 * the same result, e.g. 1 and 4 both give 45 degrees or code 5.
	 */
	public void setGradientDirection(EV.SHAPE_FILL pFill)
	{
		if(mbShowDMLFill)
		{
			pFill.nGradientDirection = 0;
		}
		
		switch (m_nGradientDirectionBtnIdx)
		{
		case 0:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 90;
			}
			else
			{
				pFill.nGradientDirection = 1;
			}
			break;
		case 1:
		case 4:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 45;
			}
			else
			{
				pFill.nGradientDirection = 5;
			}
			break;
		case 2:
		case 5:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 90;
			}
			else
			{
				pFill.nGradientDirection = 1;
			}
			break;
		case 3:
		case 6:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 135;
			}
			else
			{
				pFill.nGradientDirection = 6;
			}
			break;
		case 11:
		case 14:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 0;
			}
			else
			{
				pFill.nGradientDirection = 4;
			}
			break;
		case 12:
		case 15:
			if(mbShowDMLFill)
			{
				// The radial codes write direction 9 with type 2 in DML mode or type 3 otherwise,
				// leaving the angle untouched.
				pFill.nGradientType = 2;
				pFill.nGradientDirection = 9;
			}
			else
			{
				pFill.nGradientType = 3;
				pFill.nGradientDirection = 9;
			}
			break;
		case 13:
		case 16:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 180;
			}
			else
			{
				pFill.nGradientDirection = 3;
			}
			break;
		case 21:
		case 24:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 315;
			}
			else
			{
				pFill.nGradientDirection = 7;
			}
			break;
		case 22:
		case 25:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 270;
			}
			else
			{
				pFill.nGradientDirection = 2;
			}
			break;
		case 23:
		case 26:
			if(mbShowDMLFill)
			{
				pFill.nGradientAngle = 225;
			}
			else
			{
				pFill.nGradientDirection = 8;
			}
			break;
		default:
			// An unknown code writes type 0 and direction 0.
			pFill.nGradientType = 0;
			pFill.nGradientDirection = 0;
			break;
		}
	}

	// ===============================================================
	//
	// Recent Color
	//
	// ===============================================================
	public void updateByColorPicker(boolean change_recent, final int nFieldType, final int color)
	{
		// Only the active tab's control is updated. The color is applied only when the picker's
		// field type matches that control's type, but on the gradient tab the previews are
		// recomputed either way; with false passed, a transparent color leaves them untouched.
		if (mCurTapId == R.id.tab1)
		{
			if (mColorColor != null)
			{
				if (change_recent)
					mColorColor.updateRecentColor();
				if (nFieldType == mColorColor.getType())
					mColorColor.setColor(color, true);
			}
		}
		else if (mCurTapId == R.id.tab2)
		{
			if (mGradationColor != null)
			{
				if (change_recent)
					mGradationColor.updateRecentColor();
				if (nFieldType == mGradationColor.getType())
					mGradationColor.setColor(color, true);

				updateGradientDirectionCtrl(false, mGradationColor.mColor);
			}
		}
	}

	/**
	 * Reloads the three tab labels from resources, skipping any label that is not in the layout.
	 */
	@Override
	public void onLocaleChanged()
	{
		TextView txt = (TextView) findViewById(R.id.tab1_text);
		if (txt != null)
			txt.setText(R.string.dm_fill_color);
		txt = (TextView) findViewById(R.id.tab2_text);
		if (txt != null)
			txt.setText(R.string.dm_fill_gradition);
		txt = (TextView) findViewById(R.id.effrect_tab3_text);
		if (txt != null)
			txt.setText(R.string.dm_fill_pattern);
	}

	/**
	 * Maps the 0–100 transparency to a 0–255 opacity with integer math: 40 gives 255 - 10200/100 =
	 * 153, 0 gives 255 and 100 gives 0; a missing fill gives 0.
	 */
	public int getObjectTransData()
	{
		Hashtable<Integer, Object> hashResult = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL) hashResult.get(2);

		return (pFill != null ? 255-(pFill.nSolidTransparency * 255 / 100) : 0);
	}
	

	/**
	 * Called after a user change has been written, and when setTextureBtn finds a texture detail.
	 */
	public interface PanelFillListener
	{
		public void onCheckCtrl();
	}

	public void setPanelFillListener(PanelFillListener aListener)
	{
		mFillListener = aListener;
	}
	
	/**
	 * setShapeInfo passes true when the fill's nSolidColor is 0.
	 */
	public interface PanelFillColorListener
	{
		public void onCheckTransParentColor(Boolean isTransParent);
	}

	public void setPanelFillColorListener(PanelFillColorListener aListener)
	{
		mFillColorListener = aListener;
	}
}
