/*
 * Button that removes its text shadow while pressed and otherwise applies a shadow with radius 1,
 * a vertical offset from an integer resource and a colour from resources. The shadow is reset on
 * every draw, before super.onDraw, so it always matches the current pressed state.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class MarkerColorPickerButton extends Button
{

    public MarkerColorPickerButton(Context context) {
        super(context);
    }
    
    public MarkerColorPickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MarkerColorPickerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        if (isPressed())
        {
            setShadowLayer(0, 0, 0, 0);
        }
        else
        {
            setShadowLayer(1, 0, getResources().getInteger(R.integer.po_shadow_dy_market_color_picker_button), getResources().getColor(R.color.po_market_color_picker_button_shdow_color));
        }
        super.onDraw(canvas);
    }

}
