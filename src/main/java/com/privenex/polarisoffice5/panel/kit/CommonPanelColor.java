/*
 * Builds a color palette panel with three radio rows holding 23 preset swatches loaded from a
 * color resource list, a row of up to eight recent colors, and a button that opens
 * ColorPickerActivity. The constructors inflate the layout and wire every swatch to one shared
 * checked-change listener and one click listener. Those listeners record mColor and mPrevColor,
 * keep a single swatch checked across all four radio groups, and notify the Handler.Callback given
 * to setOnChangeColorHandler. setType picks the palette variant by rewriting some preset slots,
 * setColor selects a swatch from code, and updateRecentColor reloads the recent row. The hosting
 * context must be an Activity; the picker button also casts it to EvBaseViewerActivity, and to
 * EvBaseEditorActivity unless the document type is 12.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.EditPanelMain;

public class CommonPanelColor extends LinearLayout implements LocaleChangeListener {

	/**
	 * Panel type ids, stored in mType through setType and sent to the color picker as the
	 * color_type extra; resetColor special-cases some of them and leaves the others with the
	 * resource palette.
	 */
	public static final int TEXT_FONT_COLOR		= 1;
	public static final int TEXT_FONT_BGCOLOR	= 2;
	public static final int SHAPE_FONT_COLOR	= 3;
	public static final int SHAPE_FONT_BGCOLOR	= 4;
	public static final int TABLE_FONT_COLOR	= 5;
	public static final int TABLE_FONT_BGCOLOR	= 6;
	public static final int IMAGE_LINE_COLOR	= 7;
	public static final int SHAPE_FILL_COLOR	= 8;
	public static final int SHAPE_LINE_COLOR	= 9;
	public static final int LINE_FILL_COLOR		= 10;
	public static final int LINE_LINE_COLOR		= 11;
	public static final int CELL_FILL_COLOR		= 12;
	public static final int CELL_LINE_COLOR		= 13;
	public static final int SHEET_CELL_FILL_COLOR	= 14;
	public static final int SHEET_CELL_LINE_COLOR	= 15;
	public static final int SHAPE_NEON_COLOR	= 16;

	/**
	 * Hides the middle preset row and the recent row, and mirrors five colors of the hidden row
	 * into the last row; see setType and resetColor.
	 */
	public static final int TEXT_UNDER_LINE_COLOR = 17;

	public static final int PDF_ANNOTATION_COLOR	= 18;

	public static final int SHAPE_FILL_COLOR_COLOR = 19;
	public static final int SHAPE_FILL_COLOR_GRADATION = 20;

	/**
	 * Marks an empty recent-color slot: any recent color equal to this value is treated as empty
	 * by the visibility pass.
	 */
	public static final int INVISIBLE_COLOR = 0x135780;

	/**
	 * mType holds one of the ids above; mColor is the current selection and mPrevColor the one
	 * before it, and both are updated before the change callback runs.
	 */
	int mType = 0;
	int mColor = 0;
	int mPrevColor = 0;

	/**
	 * When false, checking a swatch still updates mColor but does not call mCallback; code-driven
	 * selections turn it off around setChecked.
	 */
	private boolean mColorChangeEvent;
	RadioGroup mRecentColorGroup;
	LinearLayout mRecentColorArea;
	CommonColorRadioButton[] mRecentColors;

	/**
	 * Three radio rows: group 0 holds slots 0–7, group 1 slots 8–15 and group 2 slots 16–22 of
	 * mDefaultColors.
	 */
	private RadioGroup[] mDefaultColorGroups;
	CommonColorRadioButton[] mDefaultColors;

	/**
	 * Set when the checked-change listener has already called mCallback, so the click listener
	 * that runs after it for the same tap skips a second call and resets the flag.
	 */
	boolean mIsCallbackOccurredInOccl;
	Handler.Callback mCallback;

	Button color_pick;

	public CommonPanelColor(Context context) {
		super(context);
		mColorChangeEvent = true;

		mRecentColorGroup = null;
		mRecentColorArea  = null;
		mRecentColors	  = null;

		mDefaultColorGroups = null;
		mDefaultColors = null;

		mIsCallbackOccurredInOccl = false;
		mCallback = null;

		// mType is still 0 when initUi runs, so setType must be called afterwards to get any
		// palette variant.
		initUi();
	}

	public CommonPanelColor(Context context, AttributeSet _attrs) {
		super(context, _attrs);
		mColorChangeEvent = true;

		mRecentColorGroup = null;
		mRecentColorArea  = null;
		mRecentColors	  = null;

		mDefaultColorGroups = null;
		mDefaultColors = null;

		mIsCallbackOccurredInOccl = false;
		mCallback = null;

		// Same setup as the one-argument constructor, used when the panel is inflated from XML
		// with attributes.
		initUi();
	}

	public void setType(int _type) {
		mType = _type;

		if (mType == TEXT_UNDER_LINE_COLOR) {
			// Row 1 (slots 8–15) is hidden for underline, and resetColor copies slots 10–14 into
			// 18–22 so those colors stay reachable in row 2.
			mDefaultColorGroups[1].setVisibility(GONE);
			mRecentColorArea.setVisibility(GONE);

			// Gray outlines go only on rows 0 and 2, the rows that stay visible for this type.
			mDefaultColors[0].setGrayOutline(true);
			mDefaultColors[1].setGrayOutline(true);
			mDefaultColors[2].setGrayOutline(true);
			mDefaultColors[3].setGrayOutline(true);
			mDefaultColors[4].setGrayOutline(true);
			mDefaultColors[5].setGrayOutline(true);
			mDefaultColors[6].setGrayOutline(true);
			mDefaultColors[7].setGrayOutline(true);
			mDefaultColors[16].setGrayOutline(true);
			mDefaultColors[17].setGrayOutline(true);
			mDefaultColors[18].setGrayOutline(true);
			mDefaultColors[19].setGrayOutline(true);
			mDefaultColors[20].setGrayOutline(true);
			mDefaultColors[21].setGrayOutline(true);
			mDefaultColors[22].setGrayOutline(true);
		}

		resetColor(mType);
	}

	/**
	 * Overwrites chosen slots of mDefaultColorArray in place and then repaints all 23 swatches.
	 * Types not listed, such as TEXT_FONT_COLOR, leave bSucess false and change nothing. Edits
	 * persist across calls, and only the PDF case reloads the full resource list.
	 */
	public void resetColor(int type) {
		boolean bSucess = false;
		switch(type) {
			case IMAGE_LINE_COLOR:
			case SHAPE_LINE_COLOR:
			case LINE_LINE_COLOR:
			case CELL_LINE_COLOR:
			case SHEET_CELL_LINE_COLOR:
			case SHAPE_NEON_COLOR:
			case SHAPE_FILL_COLOR_GRADATION: {
				bSucess = true;
				// Line and gradation types get a transparent first swatch drawn in line style;
				// slots 8, 9, 16 and 17 take the white, 404040, bfbfbf and 808080 palette
				// resources.
				mDefaultColorArray[0] = Color.TRANSPARENT;
				mDefaultColors[0].setLineType(true);

				mDefaultColorArray[8] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_white);
				mDefaultColorArray[9] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_404040);

				mDefaultColorArray[16] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_bfbfbf);
				mDefaultColorArray[17] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_808080);
				break;
			}
			case TEXT_FONT_BGCOLOR:
			case SHAPE_FONT_BGCOLOR:
			case TABLE_FONT_BGCOLOR:
			case SHAPE_FILL_COLOR:
			case LINE_FILL_COLOR:
			case CELL_FILL_COLOR:
			case SHEET_CELL_FILL_COLOR:
			case SHAPE_FILL_COLOR_COLOR:	{
				bSucess = true;
				// Fill types get the same slot overrides, but slot 0 stays a plain swatch.
				mDefaultColorArray[0] = Color.TRANSPARENT;

				mDefaultColorArray[8] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_white);
				mDefaultColorArray[9] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_404040);

				mDefaultColorArray[16] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_bfbfbf);
				mDefaultColorArray[17] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_808080);
				break;
			}
			case TEXT_UNDER_LINE_COLOR: {
				bSucess = true;
				mDefaultColorArray[16] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_a8a8a8);
				mDefaultColorArray[17] = citrix.android.content.Context.getResources(getContext()).getColor(R.color.colorpalette_545454);

				// Row 1 is hidden for this type, so its colors in slots 10–14 are copied into
				// slots 18–22 of row 2.
				mDefaultColorArray[18] = mDefaultColorArray[10];
				mDefaultColorArray[19] = mDefaultColorArray[11];
				mDefaultColorArray[20] = mDefaultColorArray[12];
				mDefaultColorArray[21] = mDefaultColorArray[13];
				mDefaultColorArray[22] = mDefaultColorArray[14];
				break;
			}
			case PDF_ANNOTATION_COLOR: {
				bSucess = true;
				// Replaces the array with a fresh copy of the resource list, dropping any earlier
				// slot overrides.
				int[] colorValue = citrix.android.content.Context.getResources(getContext()).getIntArray(R.array.edit_panel_color_list_default);
				mDefaultColorArray = new int[colorValue.length];
				for(int i=0; i<colorValue.length; i++) {
					mDefaultColorArray[i] = colorValue[i];
				}
				break;
			}
		}

		if(bSucess) {
			// Slots past the end of a short array show white; with 20 colors, for example, slots
			// 20–22 become white.
			for(int i=0; i<23; i++) {
				if( i < mDefaultColorArray.length)
					mDefaultColors[i].setColor(mDefaultColorArray[i]);
				else
					mDefaultColors[i].setColor(Color.WHITE);
			}
		}
	}

	/**
	 * Preset color values indexed like mDefaultColors; the array may be shorter than 23, and
	 * resetColor edits it in place.
	 */
	private int mDefaultColorArray[] = null;

	public int getColor() {
		return mColor;
	}

	public int getPrevColor() {
		return mPrevColor;
	}

	/**
	 * Inflates the layout into this view, binds 8 recent and 23 preset swatches by id, loads
	 * preset colors from resources, attaches the shared listeners, fills the recent row and wires
	 * the picker button. Inflating with attachToRoot true makes the groups children of this view,
	 * which the findViewById calls below depend on.
	 */
	public void initUi() {
        LayoutInflater factory = (LayoutInflater) citrix.android.content.Context.getSystemService(getContext(), Context.LAYOUT_INFLATER_SERVICE);
        factory.inflate(R.layout.common_panel_color_layout, this, true);

        mDefaultColorGroups = new RadioGroup[3];
        mRecentColorArea  = (LinearLayout)findViewById(R.id.recent_color_area);
        mRecentColorGroup = (RadioGroup)findViewById(R.id.recent_color_group);
        mDefaultColorGroups[0] = (RadioGroup)findViewById(R.id.RadioGroup0);
        mDefaultColorGroups[1] = (RadioGroup)findViewById(R.id.RadioGroup1);
        mDefaultColorGroups[2] = (RadioGroup)findViewById(R.id.RadioGroup2);

        mRecentColors = new CommonColorRadioButton[8];
        mRecentColors[0] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_0);
        mRecentColors[1] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_1);
        mRecentColors[2] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_2);
        mRecentColors[3] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_3);
        mRecentColors[4] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_4);
        mRecentColors[5] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_5);
        mRecentColors[6] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_6);
        mRecentColors[7] = (CommonColorRadioButton)mRecentColorGroup.findViewById(R.id.recent_color_7);

        mDefaultColors = new CommonColorRadioButton[23];
        mDefaultColors[0] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton0);
        mDefaultColors[1] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton1);
        mDefaultColors[2] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton2);
        mDefaultColors[3] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton3);
        mDefaultColors[4] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton4);
        mDefaultColors[5] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton5);
        mDefaultColors[6] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton6);
        mDefaultColors[7] = (CommonColorRadioButton)mDefaultColorGroups[0].findViewById(R.id.CommonColorRadioButton7);
        
        mDefaultColors[8] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton8);
        mDefaultColors[9] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton9);
        mDefaultColors[10] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton10);
        mDefaultColors[11] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton11);
        mDefaultColors[12] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton12);
        mDefaultColors[13] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton13);
        mDefaultColors[14] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton14);
        mDefaultColors[15] = (CommonColorRadioButton)mDefaultColorGroups[1].findViewById(R.id.CommonColorRadioButton15);
        
        mDefaultColors[16] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton16);
        mDefaultColors[17] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton17);
        mDefaultColors[18] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton18);
        mDefaultColors[19] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton19);
        mDefaultColors[20] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton20);
        mDefaultColors[21] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton21);
        mDefaultColors[22] = (CommonColorRadioButton)mDefaultColorGroups[2].findViewById(R.id.CommonColorRadioButton22);
        
        // set default color
        
        int[] colorValue = citrix.android.content.Context.getResources(getContext()).getIntArray(R.array.edit_panel_color_list_default);
        mDefaultColorArray = new int[colorValue.length];
        for(int i=0; i<colorValue.length; i++)
        {
        	mDefaultColorArray[i] = colorValue[i];
        }

        // Shared by all 31 swatches: it records the new color, clears every other radio group so
        // only one swatch in the panel stays checked, and calls mCallback unless mColorChangeEvent
        // is off.
        CompoundButton.OnCheckedChangeListener occl = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ViewParent vp = buttonView.getParent();
				// Unchecks carry no selection and return early, including those caused by the
				// clearCheck calls below.
				if(isChecked == false)
					return;
				
				mPrevColor	   = mColor;
				mColor	   = ((CommonColorRadioButton)buttonView).getColor();

				// Each row is a separate RadioGroup, so exclusivity across rows is kept here by
				// clearing the groups that did not hold the checked button.
				if(vp != mDefaultColorGroups[0]) {
					mDefaultColorGroups[0].clearCheck();
				}
				
				if(vp != mDefaultColorGroups[1]) {
					mDefaultColorGroups[1].clearCheck();
				}
				
				if(vp != mDefaultColorGroups[2]) {
					mDefaultColorGroups[2].clearCheck();
				}				

				if(vp != mRecentColorGroup)
					mRecentColorGroup.clearCheck();

				if(mColorChangeEvent) {
					if(mCallback != null) {
						mIsCallbackOccurredInOccl = true;
						// The message carries no data; mColor and mPrevColor are already set, so
						// getColor and getPrevColor return the new state during the call.
						Message msg = new Message();
						mCallback.handleMessage(msg);
					}
				}
			}
        };
        
        // Clicking an already checked button fires the callback unless the check change just did
        OnClickListener ocl2 = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// CompoundButton toggles and runs onCheckedChanged before the click listener, so
				// for a new pick the flag is already set and this only clears it; a tap on the
				// already checked swatch changes nothing, so this call is its only notification.
				boolean isChecked = ((CommonColorRadioButton)v).isChecked();

				if( isChecked ) {
					if( mCallback != null && false == mIsCallbackOccurredInOccl ) {
						Message msg = new Message();
						mCallback.handleMessage(msg);
					}
					
					mIsCallbackOccurredInOccl = false;
				}	
			}
        };

        // set default color radio button
        for(int i=0; i<23; i++) {
        	if( i < mDefaultColorArray.length)
        		mDefaultColors[i].setColor(mDefaultColorArray[i]);
        	else
        		mDefaultColors[i].setColor(Color.WHITE);
        	
        	// Every preset swatch gets the same two listeners, so all rows behave the same.
        	mDefaultColors[i].setOnCheckedChangeListener(occl);
        	mDefaultColors[i].setOnClickListener(ocl2);
        }
        
        // recent color
        int []colorValue2 = EditPanelMain.getRecentColor((Activity)getContext());

        int colorValue2Index = -1;
        
        // Slots beyond the stored list get INVISIBLE_COLOR so the pass below treats them as empty;
        // getRecentColor needs the context to be an Activity.
        for(int i=0; i<8; i++) {
    		if(i < colorValue2.length) {
    			colorValue2Index = colorValue2[i];
    		} else {
    			colorValue2Index = INVISIBLE_COLOR;
    		}

    		mRecentColors[i].setColor(colorValue2Index);
    		mRecentColors[i].setOnCheckedChangeListener(occl);
    		mRecentColors[i].setOnClickListener(ocl2);
        }
        
        boolean bVisible = true;
        
        // hide trailing empty recent colors, show the rest
        for(int i=7; i>=0; i--) {
        	if(i < colorValue2.length) {
        		colorValue2Index = colorValue2[i];
    		} else {
    			colorValue2Index = INVISIBLE_COLOR;
    		}
        	
        	// Scans from slot 7 down: trailing empty slots become INVISIBLE, and at the first real
        	// color that slot and every lower one become VISIBLE and the scan stops. With three
        	// stored colors, slots 3–7 are invisible and 0–2 visible; with none, i reaches 0 and
        	// bVisible turns false.
        	if(colorValue2Index == INVISIBLE_COLOR) {
        		mRecentColors[i].setVisibility(INVISIBLE);
        		
        		if(i == 0)
        			bVisible = false;
        	} else {
        		// Reuses i, so lower slots are made visible even if they hold INVISIBLE_COLOR, and
        		// the break then ends the outer scan.
        		for(; i >= 0; i--) {
        			mRecentColors[i].setVisibility(VISIBLE);
        		}
        		
        		break;
        	}
        }
        
        // GONE removes the recent row from layout; otherwise the row is shown with the separator
        // line unless the type is underline.
        if(bVisible == false) {
        	mRecentColorArea.setVisibility(GONE);
        }
        else{
            if (mType != TEXT_UNDER_LINE_COLOR) {
    			mRecentColorArea.setVisibility(VISIBLE);
    			addSeperateLine();
            }
        }
        
        color_pick = (Button) findViewById(R.id.button_color_picker);
        // Sends the panel type and current color to ColorPickerActivity. The result comes back to
        // the hosting activity's onActivityResult under request code 21, not to this view, and the
        // activity class used depends on the engine's document type.
        color_pick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					Intent intent = new Intent(getContext(), ColorPickerActivity.class);
					
					intent.putExtra("color_type", mType);
					intent.putExtra("color_value", mColor);
					
					// Casts to EvBaseViewerActivity for the internal command type even when the
					// editor branch is taken below.
					intent.putExtra("INTCMD", ((EvBaseViewerActivity) getContext()).getInternalCmdType());
					
					if(EvInterface.getInterface().IGetDocType() == 12) {
						((EvBaseViewerActivity) getContext()).startActivityForResult(intent,  21);
					} else {
						((EvBaseEditorActivity) getContext()).startActivityForResult(intent,  21);
					}
			}
        });
	}

	/**
	 * Only one callback is kept: a new call replaces the previous one, and null turns
	 * notifications off.
	 */
	public void setOnChangeColorHandler(Handler.Callback _callback) {
		mCallback = _callback;
	}

    /**
     * Missing slots get INVISIBLE_COLOR swatches here, and the visibility pass treats them as empty.
     */
    public void updateRecentColor() {
        // Reloads recent colors and repeats the visibility pass from initUi; the listeners
        // attached in initUi stay on the swatches.
        int []colorValue2 = EditPanelMain.getRecentColor((Activity)getContext());

        // recent color
        for(int i=0; i<8; i++) {
        	if( i < colorValue2.length) {
        		mRecentColors[i].setColor(colorValue2[i]);
        	}
        	else {
        		mRecentColors[i].setColor(INVISIBLE_COLOR);
        	}
        }

        boolean bVisible = true;

        int colorValue2Index = -1;
        // hide trailing empty recent colors, show the rest
        for(int i=7; i>=0; i--) {
        	if(i < colorValue2.length) {
        		colorValue2Index = colorValue2[i];
    		} else {
    			colorValue2Index = INVISIBLE_COLOR;
    		}

        	// Same top-down scan as in initUi; five stored colors, for example, leave slots 5–7
        	// invisible and 0–4 visible.
        	if(colorValue2Index == INVISIBLE_COLOR) {
        		mRecentColors[i].setVisibility(INVISIBLE);

        		if(i == 0)
        			bVisible = false;
        	} else {
        		for(; i >= 0; i--) {
        			mRecentColors[i].setVisibility(VISIBLE);
        		}

        		break;
        	}
        }
        
        if(bVisible == false) {
        	mRecentColorArea.setVisibility(GONE);
        }
        else{
            if (mType != TEXT_UNDER_LINE_COLOR) {
			mRecentColorArea.setVisibility(VISIBLE);
			addSeperateLine();
            }
        }
        
		// clear check
		mRecentColorGroup.clearCheck();

		// Re-checks the recent swatch matching mColor with the callback suppressed; this still
		// runs the shared listener, which clears the preset rows.
		for (int i = 0; i < mRecentColors.length; i++) {
			if( mRecentColors[i].getColor() == mColor ){
				mColorChangeEvent = false;
				mRecentColors[i].setChecked(true);
				mColorChangeEvent = true;
			}
		}
    }

	/**
	 * Clears every group and then selects the swatch matching color, searching the preset rows
	 * before the recent row. If nothing matches, mColor still changes but no swatch is checked.
	 * With from_color_picker true the check goes through the shared listener with the callback
	 * enabled, so mCallback is notified; otherwise the callback is suppressed.
	 */
	public void setColor(int color, boolean from_color_picker) {
		clearCheck();
		mPrevColor = mColor;
		mColor = color;

		for(int i = 0; i < 23; i++) {
			// For the underline type, slots 8–15 sit in the hidden row and are skipped, so a color
			// mirrored into 18–22 matches its visible copy.
			if(!(mType == TEXT_UNDER_LINE_COLOR && i > 7 && i < 16)) { // for text under line
				if(mDefaultColors[i].getColor() == color) {
					if(from_color_picker)
						mDefaultColors[i].setChecked(true);
					else {
						mColorChangeEvent = false;
						mDefaultColors[i].setChecked(true);
						mColorChangeEvent = true;
					}
					// Stops at the first match, so a duplicate later in the palette or in the
					// recent row is never checked.
					return;
				}
			}
		}

		for(int i=0; i<mRecentColors.length; i++) {
			if(mRecentColors[i].getColor() == color) {
				if(from_color_picker)
					mRecentColors[i].setChecked(true);
				else {
					mColorChangeEvent = false;
					mRecentColors[i].setChecked(true);
					mColorChangeEvent = true;
				}
				return;
			}
		}
	}
	
	/**
	 * Unchecks every group; mColor and mPrevColor keep their values.
	 */
	public void clearSelection() {
		clearCheck();
	}

	private void addSeperateLine(){
        View view = findViewById(R.id.separate_line_01);
        view.setVisibility(VISIBLE);
	}

	/**
	 * Unlike addSeperateLine, this can also hide the separator, and a later updateRecentColor may
	 * show it again.
	 */
	public void showSeperateLine(boolean bShow){
    	if(bShow)
    	{
            View view = findViewById(R.id.separate_line_01);
            view.setVisibility(VISIBLE);    		
    	}else{
            View view = findViewById(R.id.separate_line_01);
            view.setVisibility(GONE);    		
    	}
	}
  
	/**
	 * Each clearCheck fires the shared listener with isChecked false for the swatch it unchecks,
	 * which returns early, so no callback runs.
	 */
	private void clearCheck() {
		mDefaultColorGroups[0].clearCheck();
		mDefaultColorGroups[1].clearCheck();
		mDefaultColorGroups[2].clearCheck();
		mRecentColorGroup.clearCheck();
	}

	public int getType()	{
		return mType;
	}

	@Override
	public void onLocaleChanged() {}

	/**
	 * Enables or disables every group, swatch and the picker button, then dims the whole panel to
	 * 30% opacity when disabled. Below API 11 it uses an instant AlphaAnimation kept by
	 * setFillAfter, because View.setAlpha only exists from API 11; otherwise it calls setAlpha.
	 */
	@Override
	public void setEnabled(boolean _enable) {
		mDefaultColorGroups[0].setEnabled(_enable);
		mDefaultColorGroups[1].setEnabled(_enable);
		mDefaultColorGroups[2].setEnabled(_enable);
		mRecentColorGroup.setEnabled(_enable);

		for(int i=0; i<mDefaultColors.length; i++)
			mDefaultColors[i].setEnabled(_enable);
		
		for(int i=0; i<mRecentColors.length; i++)
			mRecentColors[i].setEnabled(_enable);
		color_pick.setEnabled(_enable);

		super.setEnabled(_enable);
		
		if( Build.VERSION.SDK_INT < 11)
		{
			AlphaAnimation alpha = null;

			if(_enable)
				alpha = new AlphaAnimation(1.0f, 1.0f);		// change to enable state
			else
				alpha = new AlphaAnimation(0.3f, 0.3f);	// change to disable state

			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			startAnimation(alpha);
		}
		else
		{
			if(_enable)
			{
				if(Build.VERSION.SDK_INT < 11)
				{
					AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
					alpha.setDuration(0); // Make animation instant
					alpha.setFillAfter(true); // Tell it to persist after the animation ends
					startAnimation(alpha);
				}
				else
				{
					setAlpha(1.0f);
				}
			}
			else
			{
				if(Build.VERSION.SDK_INT < 11)
				{
					AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);	// change to disable state
					alpha.setDuration(0); // Make animation instant
					alpha.setFillAfter(true); // Tell it to persist after the animation ends
					startAnimation(alpha);
				}
				else
				{
					setAlpha(0.3f);
				}
			}
		}
	}
}
