/*
 * A pen options panel for free drawing lets the user choose a pen type, a line thickness and a
 * color, and mirrors each choice in a preview view. Type buttons, six preset size buttons, a seek
 * bar and twelve color swatches all feed the shared fields mType, mThickness and mColor. Each
 * thickness change passes through initPenSize, which highlights the matching size button and
 * stores the value in that type's own thickness field, so switching types restores each type's
 * last thickness. Callers seed the panel with initOptions and read the result back through the
 * getters. While visible, the panel listens for configuration changes.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.dialog.ConfigurationChangeObserver;

public class PenDrawOptionsView extends LinearLayout implements E.EV_PEN_MODE, ConfigurationChangeObserver
{	
	/**
	 * Pen type codes stored in mType and handed to the preview's setPenStyle. initOptions and
	 * initPenSize switch on exactly these four values.
	 */
	public final static int PEN_TYPE_PENCLE			 = 0;
	public final static int PEN_TYPE_HIGHLIGHTER	 	 = 1;
	public final static int PEN_TYPE_INK			 = 2;
	public final static int PEN_TYPE_RULER			 = 3;
	
	// 색상 기본
	private static final int PEN_TRANSPARENCY  		 = 255;	// 투명도
	
	// Preview
	private MarkerPreviewImageView	mPreview	 	 = null;
	
	// Pen Type
	private ImageView		mPencleType 	 	 = null;
	private ImageView		mHighlightType 		 = null;
	private ImageView		mbrushType 			 = null;
	private ImageView		mRulerType 			 = null;
	
	// Pen Size
	private SeekBar 		mPenSeekBar		 	 = null;
	private ImageView 		mPenSize1		 	 = null;
	private ImageView 		mPenSize2		 	 = null;
	private ImageView 		mPenSize3		 	 = null;
	private ImageView 		mPenSize4		 	 = null;
	private ImageView 		mPenSize5		 	 = null;
	private ImageView 		mPenSize6		 	 = null;
	
	// 기본 색상
	private MarkerColorImageView 	mColor01		= null;
	private MarkerColorImageView 	mColor02		= null;
	private MarkerColorImageView 	mColor03		= null;
	private MarkerColorImageView 	mColor04		= null;
	private MarkerColorImageView 	mColor05		= null;
	private MarkerColorImageView 	mColor06		= null;
	private MarkerColorImageView 	mColor07		= null;
	private MarkerColorImageView 	mColor08		= null;
	private MarkerColorImageView 	mColor09		= null;
	private MarkerColorImageView 	mColor10		= null;
	private MarkerColorImageView 	mColor11		= null;
	private MarkerColorImageView 	mColor12		= null;
	
	private final int ADUJUST_MARKER_THICKNESS 		 = 1;
	
	// current
	private int mType 						= PEN_TYPE_PENCLE;		// default 연필
	/**
	 * The thickness currently shown, kept equal to the seek bar progress by setThickness and
	 * onProgressChanged.
	 */
	private int mThickness 			 		= 10;					// 선굵기 default : 10
	/**
	 * The four per-type thickness fields are written only by initPenSize, for the current mType,
	 * and read back when that type's button is clicked.
	 */
	private int mInkThickness 				= 31;					// INK 선굵기 default : 31
	private int mHighlighterThickness 		= 31;					// HIGHLIGHTER 선굵기 default : 31
	private int mRulerThickness 			= 5;					// RULER 선굵기 default : 5 - 자(직선)는 얇아야 이쁨
	private int mPencleThickness 			= 5;					// PENCLE 선굵기 default : 5
	/**
	 * Current ARGB pen color. getColorView matches it against the swatches to find which one to
	 * highlight.
	 */
	private int mColor 			 			= 0xFFE60F0F;			// Red color
	/**
	 * True only between the seek bar's start-tracking and stop-tracking callbacks, unless
	 * setTrackingMode overrides it.
	 */
	private boolean mTracking 				= false;				// for seekbar
	
	// context
	private Context mContext = null;
	
	public PenDrawOptionsView(Context context)
	{	
		super(context);
		// initResource runs before mContext is assigned, so it must use getContext() rather than
		// mContext.
		initResource();
		mContext = context;
	}

	public PenDrawOptionsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initResource();
		mContext = context;
	}

	/***
	 * 초기 리소스를 선언하고 이벤트를 연결한다.
	 */
	private void initResource()
	{
		// The layout is inflated without a parent and then added as a child, so the findViewById
		// calls below search this view's subtree.
		LinearLayout lo = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.pendraw_options,null);
		addView(lo);
		
		mPreview = (MarkerPreviewImageView)findViewById(R.id.pendraw_preview);
		mPreview.setOnClickListener(mTypeClickListener);
		
		mPenSeekBar = (SeekBar)findViewById(R.id.pen_drawing_seekbar);
		mPenSeekBar.setOnSeekBarChangeListener(mSeekBarChanged);
		CMLog.d("HYOHYUN", "mPenSeekBar.getMax() = " +mPenSeekBar.getMax());
		
		mPencleType = (ImageView)findViewById(R.id.pendraw_pencle_type);
		mPencleType.setOnClickListener(mTypeClickListener);
		
		mHighlightType = (ImageView)findViewById(R.id.pendraw_straight_type);
		mHighlightType.setOnClickListener(mTypeClickListener);
		
		mbrushType = (ImageView)findViewById(R.id.pendraw_ink_type);
		mbrushType.setOnClickListener(mTypeClickListener);
		
		// Each type view is paired with the field it is assigned to, and the click listener
		// compares views by reference, so swapping these IDs changes which type a button selects.
		mRulerType = (ImageView)findViewById(R.id.pendraw_highlighter_type);
		mRulerType.setOnClickListener(mTypeClickListener);
		
		mPenSize1 = (ImageView)findViewById(R.id.pendraw_size_1);
		mPenSize1.setOnClickListener(mPenSizeClickListener);
		mPenSize2 = (ImageView)findViewById(R.id.pendraw_size_2);
		mPenSize2.setOnClickListener(mPenSizeClickListener);
		mPenSize3 = (ImageView)findViewById(R.id.pendraw_size_3);
		mPenSize3.setOnClickListener(mPenSizeClickListener);
		mPenSize4 = (ImageView)findViewById(R.id.pendraw_size_4);
		mPenSize4.setOnClickListener(mPenSizeClickListener);
		mPenSize5 = (ImageView)findViewById(R.id.pendraw_size_5);
		mPenSize5.setOnClickListener(mPenSizeClickListener);
		mPenSize6 = (ImageView)findViewById(R.id.pendraw_size_6);
		mPenSize6.setOnClickListener(mPenSizeClickListener);
		
		mColor01 = (MarkerColorImageView)findViewById(R.id.pendraw_color01);		
		mColor01.setOnClickListener(mColorClickListener);
		mColor02 = (MarkerColorImageView)findViewById(R.id.pendraw_color02);		
		mColor02.setOnClickListener(mColorClickListener);
		mColor03 = (MarkerColorImageView)findViewById(R.id.pendraw_color03);		
		mColor03.setOnClickListener(mColorClickListener);
		mColor04 = (MarkerColorImageView)findViewById(R.id.pendraw_color04);		
		mColor04.setOnClickListener(mColorClickListener);
		mColor05 = (MarkerColorImageView)findViewById(R.id.pendraw_color05);		
		mColor05.setOnClickListener(mColorClickListener);
		mColor06 = (MarkerColorImageView)findViewById(R.id.pendraw_color06);		
		mColor06.setOnClickListener(mColorClickListener);
		mColor07 = (MarkerColorImageView)findViewById(R.id.pendraw_color07);		
		mColor07.setOnClickListener(mColorClickListener);
		mColor08 = (MarkerColorImageView)findViewById(R.id.pendraw_color08);		
		mColor08.setOnClickListener(mColorClickListener);
		mColor09 = (MarkerColorImageView)findViewById(R.id.pendraw_color09);		
		mColor09.setOnClickListener(mColorClickListener);
		mColor10 = (MarkerColorImageView)findViewById(R.id.pendraw_color10);		
		mColor10.setOnClickListener(mColorClickListener);
		mColor11 = (MarkerColorImageView)findViewById(R.id.pendraw_color11);		
		mColor11.setOnClickListener(mColorClickListener);
		mColor12 = (MarkerColorImageView)findViewById(R.id.pendraw_color12);		
		mColor12.setOnClickListener(mColorClickListener);
		
		mColor01.initResource(getResources().getColor(R.color.marker_color01));
		mColor02.initResource(getResources().getColor(R.color.marker_color02));
		mColor03.initResource(getResources().getColor(R.color.marker_color03));
		mColor04.initResource(getResources().getColor(R.color.marker_color04));
		mColor05.initResource(getResources().getColor(R.color.marker_color05));
		mColor06.initResource(getResources().getColor(R.color.marker_color06));
		mColor07.initResource(getResources().getColor(R.color.marker_color07));
		mColor08.initResource(getResources().getColor(R.color.marker_color08));
		mColor09.initResource(getResources().getColor(R.color.marker_color09));
		mColor10.initResource(getResources().getColor(R.color.marker_color10));
		mColor11.initResource(getResources().getColor(R.color.marker_color11));
		// The last swatch gets a drawable instead of a color value. Clicking it opens the color
		// picker instead of choosing a fixed color.
		mColor12.initResource((BitmapDrawable)getResources().getDrawable(R.drawable.img_color_picker));
	}
	
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int message = msg.what;
		}
		
	};
	
	private OnClickListener mSizeClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// 크기를 조정한다.
			if(v.getId() == R.id.pen_drawing_prev)
			{
				if(mPenSeekBar.getProgress() > 1)
				{
					mPenSeekBar.setProgress(mPenSeekBar.getProgress() - 1);
					mPreview.setThickness(mPenSeekBar.getProgress() );
				}
			}
			else if(v.getId() == R.id.pen_drawing_next)
			{
				if(50 > mPenSeekBar.getProgress() )
				{
					mPenSeekBar.setProgress(mPenSeekBar.getProgress() + 1);
					mPreview.setThickness(mPenSeekBar.getProgress() );
				}
			}
		}
	};
	
	/**
	 * Maps each preset size button to a fixed thickness: 5, 14, 23, 31, 40 or 50. These are the
	 * same values initPenSize checks when it highlights a button.
	 */
	private OnClickListener mPenSizeClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// 크기를 조정한다.
			if(v == mPenSize1)
				setThickness(5 );
			else if(v == mPenSize2)
				setThickness(14 );
			else if(v == mPenSize3)
				setThickness(23 );
			else if(v == mPenSize4)
				setThickness(31 );
			else if(v == mPenSize5)
				setThickness(40 );
			else if(v == mPenSize6)
				setThickness(50 );
		}
	};

	/**
	 * Selects exactly one type button and sets mType before calling setThickness. That order makes
	 * initPenSize save the restored thickness under the new type. Example: pencil at 14, then
	 * highlighter gives 31 and selects size button 4. Clicking pencil again calls
	 * setThickness(14).
	 */
	private OnClickListener mTypeClickListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			if(v == mPencleType)	// 펜
			{
				mPencleType.setSelected(true );
				mHighlightType.setSelected(false );
				mbrushType.setSelected(false );
				mRulerType.setSelected(false );
				mType = PEN_TYPE_PENCLE;
				mPreview.setPenStyle(mType );
				mPreview.setTransparency(PEN_TRANSPARENCY );
				setThickness(mPencleThickness );
			}
			else if(v == mHighlightType)	// 형광펜
			{
				mHighlightType.setSelected(true );
				mPencleType.setSelected(false );
				mbrushType.setSelected(false );
				mRulerType.setSelected(false );
				mType = PEN_TYPE_HIGHLIGHTER;
				mPreview.setPenStyle(mType );
				// Highlighter strokes are previewed at half opacity: 255 / 2 gives 127 by integer
				// division.
				mPreview.setTransparency(PEN_TRANSPARENCY / 2 );
				setThickness(mHighlighterThickness );
			}
			else if(v == mbrushType)	// 붓
			{
				mbrushType.setSelected(true );
				mPencleType.setSelected(false );
				mHighlightType.setSelected(false );
				mRulerType.setSelected(false );
				mType = PEN_TYPE_INK;
				mPreview.setTransparency(PEN_TRANSPARENCY);
				mPreview.setPenStyle(mType );
				setThickness(mInkThickness );
			}
			else if(v == mRulerType)	// 선(자)
			{
				mRulerType.setSelected(true );
				mPencleType.setSelected(false );
				mHighlightType.setSelected(false );
				mbrushType.setSelected(false );
				mType = PEN_TYPE_RULER;
				mPreview.setTransparency(PEN_TRANSPARENCY);
				mPreview.setPenStyle(mType );
				setThickness(mRulerThickness );
			}
		}
	};
	
	/**
	 * Fires for both user drags and programmatic setProgress calls, so setThickness and
	 * initOptions also pass through here whenever the value actually changes.
	 */
	private SeekBar.OnSeekBarChangeListener mSeekBarChanged = new SeekBar.OnSeekBarChangeListener() 
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			CMLog.d("HYOHYUN", "onProgressChanged =" +progress);
			// Reads the bar's own progress rather than the argument, so the stored thickness is
			// whatever the bar accepted within its range.
			mPreview.setThickness(mPenSeekBar.getProgress());
			mThickness = mPenSeekBar.getProgress() ;
			initPenSize();
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			mTracking = true;
			CMLog.d("HYOHYUN", "onStartTrackingTouch" );
		}
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			mTracking = false;
			CMLog.d("HYOHYUN", "onStopTrackingTouch" );
		}
	};

	private OnClickListener mColorClickListener = new OnClickListener()
	{
		// The previously selected swatch is found through the current mColor, so it must be
		// deselected before mColor is overwritten.
		public void onClick(View v)
		{
			// 이전 상태를 제거한 후,
			MarkerColorImageView color = getColorView();
			if(color != null)
				color.setSelected(false );
			
			// 새로운 색상을 선택한다.
			v.setSelected(true );
			
			// For the picker swatch, mColor stays unchanged here. The current color goes to
			// ColorPickerActivity as "color_value" under request code 21, and the host activity
			// must handle the result. getContext() is cast to EvBaseEditorActivity.
			if(v.getId() == R.id.pendraw_color12)	// 색상표 대화상자 표시
			{
				((EvBaseEditorActivity)getContext()).ActivityMsgProc(58, 0, 0, 0, 0, 0);
				Intent intent = new Intent(getContext(), ColorPickerActivity.class);
				intent.putExtra("color_type", 1);
				intent.putExtra("color_value", mColor);
				((EvBaseEditorActivity)getContext()).startActivityForResult(intent, 21);
			}
			else	// 기본 색상 선택
			{
				// The picker swatch is not cleared by getColorView when mColor matches no swatch,
				// so it is deselected explicitly when a fixed color is picked.
				mColor12.setSelected(false );
				mColor = ((MarkerColorImageView)v ).getColor();
				mPreview.setColor(mColor );
			}
		}
	};
	
	/***
	 * 옵션을 재설정한다.
	 * @param type : 펜 모양
	 * @param thickness : 선굵기
	 * @param color : 선 색상
	 */
	public void initOptions(int type, int thickness, int color)
	{
		// mType is set before setProgress below, so a progress change triggered there stores the
		// thickness under the new type.
		mType = type;
		mThickness = thickness;		

		setOtherColor(color);
		mPreview.setThickness(mThickness );
		mPreview.setColor(mColor);
		// Full opacity is applied first, and only the highlighter case in the switch lowers it to
		// half. Any type value outside the four codes leaves every type button unselected.
		mPreview.setTransparency(PEN_TRANSPARENCY);
		mPenSeekBar.setProgress(mThickness);
		
		mPencleType.setSelected(false );
		mHighlightType.setSelected(false );
		mbrushType.setSelected(false );
		mRulerType.setSelected(false );
		
		// 현재 색상과 같은 색상 뷰를 선택된 상태로 변경
		MarkerColorImageView colorView;
		// setOtherColor has just cleared swatches 01 to 11. This reselects the one equal to the
		// new color, if any.
		colorView = getColorView();
		if(colorView != null)
			colorView.setSelected(true );
		
		switch(mType)
		{
		case PEN_TYPE_PENCLE:
			mPencleType.setSelected(true );
			break;
		case PEN_TYPE_HIGHLIGHTER:
			mHighlightType.setSelected(true );
			mPreview.setTransparency(PEN_TRANSPARENCY / 2 );
			break;
		case PEN_TYPE_INK:
			mbrushType.setSelected(true );
			break;
		case PEN_TYPE_RULER:
			mRulerType.setSelected(true );
			break;
		}
		// Called explicitly because setProgress does not fire onProgressChanged when the value is
		// unchanged.
		initPenSize();
	}
	
	public int getType()
	{
		return mType;
	}
    
	public int getThickness()
	{
		return mThickness;
	}
		
	public int getColor()
	{
		return mColor;
	}
	
	/**
	 * Always returns the opaque constant, including for the highlighter type.
	 */
	public int getTransparency()
	{
		return PEN_TRANSPARENCY;
	}
	
	/**
	 * Checks swatches in order from 01 to 12, so if two swatches share a color, the earlier one
	 * wins. Returns null when no swatch matches, for example after a custom color from the picker.
	 */
	private MarkerColorImageView getColorView()
	{
		MarkerColorImageView color = null;
		if(mColor == mColor01.getColor() )
			color = mColor01;
		else if(mColor == mColor02.getColor() )
			color = mColor02;
		else if(mColor == mColor03.getColor() )
			color = mColor03;
		else if(mColor == mColor04.getColor() )
			color = mColor04;
		else if(mColor == mColor05.getColor() )
			color = mColor05;
		else if(mColor == mColor06.getColor() )
			color = mColor06;
		else if(mColor == mColor07.getColor() )
			color = mColor07;
		else if(mColor == mColor08.getColor() )
			color = mColor08;
		else if(mColor == mColor09.getColor() )
			color = mColor09;
		else if(mColor == mColor10.getColor() )
			color = mColor10;
		else if(mColor == mColor11.getColor() )
			color = mColor11;
		else if(mColor == mColor12.getColor() )
			color = mColor12;
		else
			color = null;
		return color;
	}
	
	/**
	 * After this returns, mThickness may be overwritten by onProgressChanged with the bar's
	 * accepted progress. initPenSize then records it for the current type.
	 */
	private void setThickness(int nSize)
	{
		mPreview.setThickness(nSize );
		mThickness = nSize;
		mPenSeekBar.setProgress(nSize);
		initPenSize();
	}

	/**
	 * Updates the color and clears swatches 01 to 11 without reselecting any. Callers such as
	 * initOptions reselect the matching swatch themselves.
	 */
	public void setOtherColor(int color)
	{
		mColor = color;
		mPreview.setColor(mColor );
		
		// 기본 색상들을 클리어한다.
		mColor01.setSelected(false );
		mColor02.setSelected(false );
		mColor03.setSelected(false );
		mColor04.setSelected(false );
		mColor05.setSelected(false );
		mColor06.setSelected(false );
		mColor07.setSelected(false );
		mColor08.setSelected(false );
		mColor09.setSelected(false );
		mColor10.setSelected(false );
		mColor11.setSelected(false );
	}
	
	@Override
	public void setVisibility(int nVisibility)
	{
		// The preview height is reapplied on every visibility change, before observer
		// registration.
		super.setVisibility(nVisibility);

    	changeHeight();
		
		if (nVisibility == View.VISIBLE)
		{
			// The panel registers as a configuration observer only while visible and unregisters
			// when it becomes invisible or gone, and only if the context is an
			// EvBaseViewerActivity with a notifier.
			if(mContext != null && mContext instanceof EvBaseViewerActivity)
			{
				EvBaseViewerActivity activity = (EvBaseViewerActivity)mContext;
		    	if(activity.mConfigurationChangeNotifier != null)
		    		activity.mConfigurationChangeNotifier.registerObserver(this);
			}
		}
		else if (nVisibility == View.INVISIBLE || nVisibility == View.GONE)
		{
			if(mContext != null && mContext instanceof EvBaseViewerActivity)
			{
				EvBaseViewerActivity activity = (EvBaseViewerActivity)mContext;
		    	if(activity.mConfigurationChangeNotifier != null)
		    		activity.mConfigurationChangeNotifier.removeObserver(this);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Configuration changes are ignored while hidden. When visible, the host activity is asked
		// to re-enter marker free-draw mode.
		if(getVisibility() == View.VISIBLE)
		{
			if(mContext != null && mContext instanceof EvBaseViewerActivity)
				((EvBaseViewerActivity)mContext).onChangeFreeDrawMode(EvBaseViewerActivity.FreeDrawMode.MARKER_MODE);
		}
	}

	private void changeHeight()
	{		
		if(mContext != null)
		{
			// mContext is cast to EvBaseViewerActivity without a type check here. Both orientation
			// branches apply the same dimension resource to the preview height.
			EvBaseViewerActivity activity = (EvBaseViewerActivity)mContext;
	    	if(Activity.getResources(activity ).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				int nPreH = Activity.getResources(activity ).getDimensionPixelSize(R.dimen.pendraw_preview_h);

				LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams)mPreview.getLayoutParams();
				linearParam.height = nPreH;
				mPreview.setLayoutParams(linearParam);
			}
			else
			{
				int nPreH = Activity.getResources(activity ).getDimensionPixelSize(R.dimen.pendraw_preview_h);

				LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams)mPreview.getLayoutParams();
				linearParam.height = nPreH;
				mPreview.setLayoutParams(linearParam);
			}
		}
	}
	
	public boolean getTrackingMode()
	{
		return mTracking;
	}
	
	/**
	 * Lets callers set or clear the drag flag independently of the seek bar callbacks.
	 */
	public void setTrackingMode(boolean mode)
	{
		mTracking = mode;
	}
	
	private void initPenSize()
	{
		mPenSize1.setSelected(false );
		mPenSize2.setSelected(false );
		mPenSize3.setSelected(false );
		mPenSize4.setSelected(false );
		mPenSize5.setSelected(false );
		mPenSize6.setSelected(false );
		// Only the six preset values highlight a button. A dragged value such as 20 leaves every
		// size button unselected but is still stored for the current type below.
		switch(mThickness )
		{
		case 5:
			mPenSize1.setSelected(true );
			break;
		case 14:
			mPenSize2.setSelected(true );
			break;
		case 23:
			mPenSize3.setSelected(true );
			break;
		case 31:
			mPenSize4.setSelected(true );
			break;
		case 40:
			mPenSize5.setSelected(true );
			break;
		case 50:
			mPenSize6.setSelected(true );
			break;
		}		
		// This switch is the only place the per-type thickness memory is updated, so every
		// thickness change must end in a call to this method.
		switch(mType )
		{
		case PEN_TYPE_PENCLE:
			mPencleThickness = mThickness;
			break;
		case PEN_TYPE_HIGHLIGHTER:
			mHighlighterThickness = mThickness;
			break;
		case PEN_TYPE_INK:
			mInkThickness = mThickness;
			break;
		case PEN_TYPE_RULER:
			mRulerThickness = mThickness;
			break;
		}
	}
}
