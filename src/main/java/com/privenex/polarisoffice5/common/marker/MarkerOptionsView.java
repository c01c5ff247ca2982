/*
 * Builds the marker options panel: a pen or highlighter type, a stroke thickness from a SeekBar
 * and one of twelve colour swatches, each choice shown at once in a MarkerPreviewImageView. The
 * current choice lives in mType, mThickness and mColor, and the getters read it back. initOptions
 * seeds that state and the selection marks after construction. Swatch twelve holds no fixed
 * colour; clicking it opens the colour picker when the host is a SlideShowActivity. setOtherColor
 * stores an outside colour on that swatch so that getColorView can match it later.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.ppt.SlideShowActivity;

public class MarkerOptionsView extends LinearLayout implements E.EV_PEN_MODE {

	/**
	 * Alpha values handed to the preview and returned by getTransparency: 255 is opaque, 128 about
	 * half see-through.
	 */
	private static final int PEN_TRANSPARENCY = 255;
	private static final int HIGHLIGHTER_TRANSPARENCY = 128;
	
	private MarkerPreviewImageView mPreview = null;
	
	private SeekBar mThicknessBar = null;
	
	private ImageView mPenType = null;
	private ImageView mHighlighterType = null;
	
	private MarkerColorImageView mColor01 = null;
	private MarkerColorImageView mColor02 = null;
	private MarkerColorImageView mColor03 = null;
	private MarkerColorImageView mColor04 = null;
	private MarkerColorImageView mColor05 = null;
	private MarkerColorImageView mColor06 = null;
	private MarkerColorImageView mColor07 = null;
	private MarkerColorImageView mColor08 = null;
	private MarkerColorImageView mColor09 = null;
	private MarkerColorImageView mColor10 = null;
	private MarkerColorImageView mColor11 = null;
	private MarkerColorImageView mColor12 = null;
	
	// 0 = pen, 1 = highlighter
	private int mType = 0;
	/**
	 * Defaults only until initOptions overwrites them; mColor is ARGB with a full alpha byte.
	 */
	private int mThickness = 10;
	private int mColor = 0xffe60f0f;
	
	private final int ADUJUST_MARKER_THICKNESS = 1;
	
	public MarkerOptionsView(Context context) {
		super(context);
		
		// mContext is assigned after initResource, but it is read only when a swatch is clicked,
		// which cannot happen during construction.
		initResource();
		mContext = context;
    }

    public MarkerOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResource();
        mContext = context;
    }
    
    private void initResource() {
    	
    	// Inflating with a null root ignores the XML root's layout_ attributes, so addView gives
    	// it default LinearLayout params.
    	LinearLayout layout = (LinearLayout)LayoutInflater.from(getContext()).inflate(
				R.layout.marker_options, null);
    	
    	addView(layout);
    	
    	// findViewById searches the children, so these lookups work only after addView has
    	// attached the inflated layout.
    	mPreview = (MarkerPreviewImageView)findViewById(R.id.marker_preview);
    	
    	mThicknessBar = (SeekBar)findViewById(R.id.marker_thickness);
    	mThicknessBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

    	mPenType = (ImageView)findViewById(R.id.marker_pen_type);
    	mPenType.setOnClickListener(mTypeClickListener);
    	
    	mHighlighterType = (ImageView)findViewById(R.id.marker_highlighter_type);
    	mHighlighterType.setOnClickListener(mTypeClickListener);
    	
    	mColor01 = (MarkerColorImageView)findViewById(R.id.marker_color01);
    	mColor01.setOnClickListener(mColorClickListener);
    	
    	mColor02 = (MarkerColorImageView)findViewById(R.id.marker_color02);
    	mColor02.setOnClickListener(mColorClickListener);
    	
    	mColor03 = (MarkerColorImageView)findViewById(R.id.marker_color03);
    	mColor03.setOnClickListener(mColorClickListener);
    	
    	mColor04 = (MarkerColorImageView)findViewById(R.id.marker_color04);
    	mColor04.setOnClickListener(mColorClickListener);
    	
    	mColor05 = (MarkerColorImageView)findViewById(R.id.marker_color05);
    	mColor05.setOnClickListener(mColorClickListener);
    	
    	mColor06 = (MarkerColorImageView)findViewById(R.id.marker_color06);
    	mColor06.setOnClickListener(mColorClickListener);
    	
    	mColor07 = (MarkerColorImageView)findViewById(R.id.marker_color07);
    	mColor07.setOnClickListener(mColorClickListener);
    	
    	mColor08 = (MarkerColorImageView)findViewById(R.id.marker_color08);
    	mColor08.setOnClickListener(mColorClickListener);
    	
    	mColor09 = (MarkerColorImageView)findViewById(R.id.marker_color09);
    	mColor09.setOnClickListener(mColorClickListener);
    	
    	mColor10 = (MarkerColorImageView)findViewById(R.id.marker_color10);
    	mColor10.setOnClickListener(mColorClickListener);
    	
    	mColor11 = (MarkerColorImageView)findViewById(R.id.marker_color11);
    	mColor11.setOnClickListener(mColorClickListener);
    	
    	mColor12 = (MarkerColorImageView)findViewById(R.id.marker_color12);
    	mColor12.setOnClickListener(mColorClickListener);
    	
    	// Swatches 1 to 11 take fixed resource colours; swatch 12 gets the picker bitmap instead,
    	// and its colour arrives later through setOtherColor.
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
    	mColor12.initResource((BitmapDrawable)getResources().getDrawable(R.drawable.img_color_picker));
    }

    /**
     * SeekBar clamps setProgress to its range, and if the progress changes the listener overwrites
     * mThickness with the clamped value.
     */
    public void initOptions(int type, int thickness, int color) {
    	mType = type;
    	mThickness = thickness;
    	mColor = color;
    	
    	mPreview.setThickness(mThickness);
    	mPreview.setColor(mColor);
    	
    	mThicknessBar.setProgress(mThickness);
    	
    	// Any type other than 0 counts as highlighter, matching getTransparency.
    	if(mType == 0) {
    		mPreview.setTransparency(PEN_TRANSPARENCY);
    		mPenType.setSelected(true);
    	} else {
    		mPreview.setTransparency(HIGHLIGHTER_TRANSPARENCY);
    		mHighlighterType.setSelected(true);
    	}
    	
    	// If mColor matches no swatch, no swatch is marked.
    	View view = getColorView();
    	if(view != null) {
    		view.setSelected(true);
    	}
    }
    
    public int getType() {
    	return mType;
    }
    
    public int getThickness() {
    	return mThickness;
    }
    
    public int getColor() {
    	return mColor;
    }
    
    /**
     * Derived from the type alone: type 0 gives 255, any other value gives 128.
     */
    public int getTransparency() {
    	return ( mType == 0 ? PEN_TRANSPARENCY : HIGHLIGHTER_TRANSPARENCY );
    }

    /**
     * Linear first-match search in swatch order; if two swatches share a colour the lower-numbered
     * one wins, and null means no match.
     */
    private MarkerColorImageView getColorView() {
    	return ( mColor == mColor01.getColor() ? mColor01 :
    			mColor == mColor02.getColor() ? mColor02 :
    				mColor == mColor03.getColor() ? mColor03 :
    					mColor == mColor04.getColor() ? mColor04 :
    						mColor == mColor05.getColor() ? mColor05 :
    							mColor == mColor06.getColor() ? mColor06 :
    								mColor == mColor07.getColor() ? mColor07 :
    									mColor == mColor08.getColor() ? mColor08 :
    										mColor == mColor09.getColor() ? mColor09 :
    											mColor == mColor10.getColor() ? mColor10 :
    												mColor == mColor11.getColor() ? mColor11 :
    													mColor == mColor12.getColor() ? mColor12 : null );
    }
    
    /**
     * Deselects the old swatch, unless it is the last one, before mColor changes, because
     * getColorView finds it by mColor. The
     * last swatch keeps the colour so later lookups match it. It is not reselected here; the click
     * handler already selected it.
     */
    public void setOtherColor(int color) {
    	View view = getColorView();
    	if(view != null && view != mColor12) {
    		view.setSelected(false);
    	}
    	
    	mColor = color;
    	mPreview.setColor(mColor);
    	
    	mColor12.setColor(color);
    }
    
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Runs for user drags and for setProgress calls alike, since fromUser is ignored.
			mThickness = progress;
			mPreview.setThickness(mThickness);
		}
	};
	
	private View.OnClickListener mTypeClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Both views are set explicitly so that only the tapped type shows as selected; mType
			// 0 or 1 lines up with the alpha chosen in getTransparency.
			if(v == mPenType) {
				mPenType.setSelected(true);
				mHighlighterType.setSelected(false);
				mType = 0;
				mPreview.setTransparency(PEN_TRANSPARENCY);
			} else if(v == mHighlighterType) {
				mPenType.setSelected(false);
				mHighlighterType.setSelected(true);
				mType = 1;
				mPreview.setTransparency(HIGHLIGHTER_TRANSPARENCY);
			}
		}
	};

	Context mContext = null;
	private View.OnClickListener mColorClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The old swatch is found from mColor before mColor changes; after the change the
			// lookup would return the new swatch instead.
			View view = getColorView();
			if(view != null) {
				view.setSelected(false);
			}
			
			// Marked before the branch so swatch 12 shows as selected while the picker is open,
			// even though mColor is not changed on that path.
			v.setSelected(true);
			
			if(v.equals(mColor12)) {
				// With any other host context, clicking swatch 12 only moves the selection mark.
				if(mContext instanceof SlideShowActivity) {
					((SlideShowActivity)mContext).onClickColorPicker(v);
				}
			} else {
				// Needed because getColorView may not return swatch 12: after it was clicked and
				// mColor stayed unchanged, the lookup finds the earlier swatch with that colour,
				// and swatch 12 would stay marked.
				mColor12.setSelected(false);
				
				mColor = ((MarkerColorImageView)v).getColor();
				mPreview.setColor(mColor);
			}
		}
	};
	
	/**
	 * Passes removeAllMessage on to each of the twelve swatches, skipping any field that is still
	 * null.
	 */
	public void removeAllMessage() {
		if(mColor01 != null) mColor01.removeAllMessage();
		if(mColor02 != null) mColor02.removeAllMessage();
		if(mColor03 != null) mColor03.removeAllMessage();
		if(mColor04 != null) mColor04.removeAllMessage();
		if(mColor05 != null) mColor05.removeAllMessage();
		if(mColor06 != null) mColor06.removeAllMessage();
		if(mColor07 != null) mColor07.removeAllMessage();
		if(mColor08 != null) mColor08.removeAllMessage();
		if(mColor09 != null) mColor09.removeAllMessage();
		if(mColor10 != null) mColor10.removeAllMessage();
		if(mColor11 != null) mColor11.removeAllMessage();
		if(mColor12 != null) mColor12.removeAllMessage();
	}
}
