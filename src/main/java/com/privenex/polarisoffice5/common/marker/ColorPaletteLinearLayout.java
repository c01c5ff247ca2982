/*
 * Builds a palette of twelve MarkerColorImageView swatches from a portrait or landscape layout:
 * eleven take fixed colours from resources, and the twelfth shows a picker bitmap. One shared
 * click handler does the work. It finds the previously selected swatch by matching mColor against
 * each swatch's colour, clears it, selects the tapped swatch and stores that swatch's colour in
 * mColor. It then reports a position and colour to the single palette listener. setSelectedColor
 * lets a caller mirror an outside colour and keeps mColor on a swatch's own colour, so later
 * clicks can still find and clear the selected swatch.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class ColorPaletteLinearLayout extends LinearLayout
{
    /**
     * Position reported for the twelfth swatch, following positions 0 to 10 of the colour
     * swatches; that callback passes colour 0 rather than the swatch colour.
     */
    public static final int COLOR_PICKER_BUTTON = 11;
    
    private MarkerColorImageView    mColor01 = null;
    private MarkerColorImageView    mColor02 = null;
    private MarkerColorImageView    mColor03 = null;
    private MarkerColorImageView    mColor04 = null;
    private MarkerColorImageView    mColor05 = null;
    private MarkerColorImageView    mColor06 = null;
    private MarkerColorImageView    mColor07 = null;
    private MarkerColorImageView    mColor08 = null;
    private MarkerColorImageView    mColor09 = null;
    private MarkerColorImageView    mColor10 = null;
    private MarkerColorImageView    mColor11 = null;
    private MarkerColorImageView    mColor12 = null;
    
    /**
     * Colour of the selected swatch, used only to look that swatch up again. It starts at -1, so
     * the first click clears a previous selection only if some swatch's colour equals -1.
     */
    private int mColor = -1;
    
    private OnClickListener         mClickListener = null;
    
    /**
     * Receives nPos 0 to 10 with the tapped swatch's colour, or COLOR_PICKER_BUTTON with colour 0
     * for the picker swatch.
     */
    public interface OnClickListener
    {
        public void onClick(int nPos, int nColor);
    }
    
    public ColorPaletteLinearLayout(Context context)
    {
        super(context);
        
        LayoutInflater inflater = LayoutInflater.from( getContext() );
        
        LinearLayout layout = null;
        
        // Each orientation inflates its own layout file, and both must contain all twelve
        // marker_colorNN ids looked up below, or the setOnClickListener calls fail.
        switch(getResources().getConfiguration().orientation) 
        {
            case Configuration.ORIENTATION_PORTRAIT:
                layout = (LinearLayout)inflater.inflate( R.layout.marker_colorpalette, null );
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                layout = (LinearLayout)inflater.inflate( R.layout.marker_colorpalette_land, null );
                break;
        }  
       
        addView( layout );
        
        // Every swatch shares mColorClickListener, which tells them apart by comparing the clicked
        // view with these fields.
        mColor01 = (MarkerColorImageView)layout.findViewById(R.id.marker_color01);
        mColor01.setOnClickListener(mColorClickListener);
        
        mColor02 = (MarkerColorImageView)layout.findViewById(R.id.marker_color02);
        mColor02.setOnClickListener(mColorClickListener);
        
        mColor03 = (MarkerColorImageView)layout.findViewById(R.id.marker_color03);
        mColor03.setOnClickListener(mColorClickListener);
        
        mColor04 = (MarkerColorImageView)layout.findViewById(R.id.marker_color04);
        mColor04.setOnClickListener(mColorClickListener);
        
        mColor05 = (MarkerColorImageView)layout.findViewById(R.id.marker_color05);
        mColor05.setOnClickListener(mColorClickListener);
        
        mColor06 = (MarkerColorImageView)layout.findViewById(R.id.marker_color06);
        mColor06.setOnClickListener(mColorClickListener);
        
        mColor07 = (MarkerColorImageView)layout.findViewById(R.id.marker_color07);
        mColor07.setOnClickListener(mColorClickListener);
        
        mColor08 = (MarkerColorImageView)layout.findViewById(R.id.marker_color08);
        mColor08.setOnClickListener(mColorClickListener);
        
        mColor09 = (MarkerColorImageView)layout.findViewById(R.id.marker_color09);
        mColor09.setOnClickListener(mColorClickListener);
        
        mColor10 = (MarkerColorImageView)layout.findViewById(R.id.marker_color10);
        mColor10.setOnClickListener(mColorClickListener);
        
        mColor11 = (MarkerColorImageView)layout.findViewById(R.id.marker_color11);
        mColor11.setOnClickListener(mColorClickListener);
        
        mColor12 = (MarkerColorImageView)layout.findViewById(R.id.marker_color12);
        mColor12.setOnClickListener(mColorClickListener);
        
        // initResource(int) also stores the colour as the swatch's matching value returned by
        // getColor.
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
        // The picker swatch gets a bitmap, and that initResource overload leaves its colour at the
        // field default 0 unless setColor is called later.
        mColor12.initResource((BitmapDrawable)getResources().getDrawable(R.drawable.img_color_picker));
    }
    
    /**
     * This overload takes the palette's own interface and replaces any earlier listener, so only
     * one receiver gets position callbacks.
     */
    public void setOnClickListener(OnClickListener l)
    {
        mClickListener = l;
    }
    
    /**
     * Clears every swatch, then selects the first whose colour equals nColor. -1 selects the
     * seventh swatch, and any colour with no match selects the twelfth (picker) swatch. mColor is
     * set to the colour of the selected swatch.
     */
    public void setSelectedColor(int nColor)
    {
        mColor01.setSelected(false);
        mColor02.setSelected(false);
        mColor03.setSelected(false);
        mColor04.setSelected(false);
        mColor05.setSelected(false);
        mColor06.setSelected(false);
        mColor07.setSelected(false);
        mColor08.setSelected(false);
        mColor09.setSelected(false);
        mColor10.setSelected(false);
        mColor11.setSelected(false);
        mColor12.setSelected(false);
        
        // The -1 test comes before any colour match, so -1 always selects the seventh swatch even
        // if another swatch's colour is -1.
        if (nColor == -1)
            mColor07.setSelected(true);
        else if(nColor == mColor01.getColor())
            mColor01.setSelected(true);
        else if(nColor == mColor02.getColor())
            mColor02.setSelected(true);
        else if(nColor == mColor03.getColor())
            mColor03.setSelected(true);
        else if(nColor == mColor04.getColor())
            mColor04.setSelected(true);
        else if(nColor == mColor05.getColor())
            mColor05.setSelected(true);
        else if(nColor == mColor06.getColor())
            mColor06.setSelected(true);
        else if(nColor == mColor07.getColor())
            mColor07.setSelected(true);
        else if(nColor == mColor08.getColor())
            mColor08.setSelected(true);
        else if(nColor == mColor09.getColor())
            mColor09.setSelected(true);
        else if(nColor == mColor10.getColor())
            mColor10.setSelected(true);
        else if(nColor == mColor11.getColor())
            mColor11.setSelected(true);
        else
            mColor12.setSelected(true);
        
        // Example: a custom colour with no match selects swatch twelve and stores that swatch's
        // colour (0 by default), not the custom value. A later click then finds swatch twelve
        // through getCurrentSelectedColorView and clears it.
        mColor = (nColor == -1) ? mColor07.getColor() : mColor12.isSelected() ? mColor12.getColor() : nColor;
    }
    
    /**
     * Handles taps on all twelve swatches; the selection changes even when no palette listener is
     * set.
     */
    private View.OnClickListener mColorClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The previous selection is found by colour, not by reference, so if two swatches
            // shared a colour only the first in order would be cleared.
            View view = getCurrentSelectedColorView();
            
            if (view != null)
                view.setSelected(false);
            
            v.setSelected(true);
            // For the picker swatch this stores its colour value (0 unless set), which keeps the
            // colour lookup able to find it next time.
            mColor = ((MarkerColorImageView)v).getColor();
            
            if(mClickListener != null)
            {
                // Positions follow field order, so swatch one reports 0 and swatch eleven reports
                // 10. Swatch twelve reports COLOR_PICKER_BUTTON with colour 0.
                if(v.equals(mColor01))
                    mClickListener.onClick(0, mColor);
                else if(v.equals(mColor02))
                    mClickListener.onClick(1, mColor);
                else if(v.equals(mColor03))
                    mClickListener.onClick(2, mColor);
                else if(v.equals(mColor04))
                    mClickListener.onClick(3, mColor);
                else if(v.equals(mColor05))
                    mClickListener.onClick(4, mColor);
                else if(v.equals(mColor06))
                    mClickListener.onClick(5, mColor);
                else if(v.equals(mColor07))
                    mClickListener.onClick(6, mColor);
                else if(v.equals(mColor08))
                    mClickListener.onClick(7, mColor);
                else if(v.equals(mColor09))
                    mClickListener.onClick(8, mColor);
                else if(v.equals(mColor10))
                    mClickListener.onClick(9, mColor);
                else if(v.equals(mColor11))
                    mClickListener.onClick(10, mColor);
                else if(v.equals(mColor12))
                    mClickListener.onClick(COLOR_PICKER_BUTTON, 0);
            }
        }
        
    };
    
    /**
     * Checks swatches one to twelve in order and returns the first whose colour equals mColor, or
     * null when none matches, for example while mColor is still the initial -1 and no swatch has
     * that colour.
     */
    private MarkerColorImageView getCurrentSelectedColorView()
    {
        return ( mColor == mColor01.getColor() ) ? mColor01
                 : ( mColor == mColor02.getColor() ) ? mColor02
                 : ( mColor == mColor03.getColor() ) ? mColor03
                 : ( mColor == mColor04.getColor() ) ? mColor04
                 : ( mColor == mColor05.getColor() ) ? mColor05
                 : ( mColor == mColor06.getColor() ) ? mColor06
                 : ( mColor == mColor07.getColor() ) ? mColor07
                 : ( mColor == mColor08.getColor() ) ? mColor08
                 : ( mColor == mColor09.getColor() ) ? mColor09
                 : ( mColor == mColor10.getColor() ) ? mColor10
                 : ( mColor == mColor11.getColor() ) ? mColor11
                 : ((mColor == mColor12.getColor() ) ? mColor12 : null);
    }
}
