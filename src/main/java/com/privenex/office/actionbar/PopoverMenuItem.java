/*
 * Builds one row of the action-bar popup menu: a LinearLayout inflated from one of two layouts,
 * holding a label plus either icon and check-mark views or a check box. Each constructor fills
 * only the child fields its layout supplies, leaving the rest null, so later methods null-check
 * every child. setEnabled and drawableStateChanged forward the row's enabled, pressed and focused
 * state to the children so they all draw together.
 */
package com.privenex.office.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class PopoverMenuItem extends LinearLayout {

    TextView mMiddleText = null;
    CheckBox mCheckBox = null;
    View mBeforeImage = null;
    View mAfterCheck = null;
    int mMenuID = 0;

    /**
     * Shows the icon in the trailing after_check view and hides the leading view; image_res 0
     * hides the icon entirely.
     */
    public PopoverMenuItem ( Activity activity, int menu_id, int image_res, String text ) {
        super(activity);

        activity.getLayoutInflater().inflate ( R.layout.popover_menu_item, this, true );
        mBeforeImage = findViewById(R.id.before_image);
        mAfterCheck = findViewById(R.id.after_check);
        mMiddleText = (TextView)findViewById(R.id.middle_text);
        mMenuID = menu_id;

        if ( mBeforeImage != null )
            mBeforeImage.setVisibility(GONE);
        mAfterCheck.setVisibility(VISIBLE);

        if (image_res == 0)
            mAfterCheck.setVisibility(GONE);
        else
            mAfterCheck.setBackgroundResource(image_res);

        if ( mMiddleText != null )
            mMiddleText.setText(text);


        if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")==true){
            mMiddleText.setSelected(true);
        }
        setClickable (true);
        setFocusable(true);
    }

    /**
     * The leading view shows the icon (hidden when image_res is 0), and the trailing view acts as
     * a check mark, visible only when check is true.
     */
    public PopoverMenuItem ( Activity activity, int menu_id, int image_res, String text, boolean check, boolean enable ) {
        super(activity);

        activity.getLayoutInflater().inflate ( R.layout.popover_menu_item, this, true );
        mBeforeImage = findViewById(R.id.before_image);
        mAfterCheck = findViewById(R.id.after_check);
        mMiddleText = (TextView)findViewById(R.id.middle_text);
        mMenuID = menu_id;

        if ( mBeforeImage != null ) {
            if ( image_res == 0 )
                mBeforeImage.setVisibility(GONE);
            else
                mBeforeImage.setBackgroundResource(image_res);
        }

        if ( mMiddleText != null )
            mMiddleText.setText(text);

        if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")==true){
            mMiddleText.setSelected(true);
        }
        setClickable (true);

        if ( check )
            mAfterCheck.setVisibility(VISIBLE);
        else
            mAfterCheck.setVisibility(GONE);

        setEnabled(enable);
        setFocusable(true);
    }

    /**
     * The check box takes menu_id as its view id so a shared listener can tell entries apart. The
     * check box is made non-clickable, so taps go to the row's click listener, and it changes
     * state only through setChecked or toggle.
     */
    public PopoverMenuItem ( Activity activity, int menu_id, String text, boolean bCheck, boolean bEnabled, CompoundButton.OnCheckedChangeListener listener ) {
        super(activity);
        activity.getLayoutInflater().inflate(R.layout.popover_menu_item_check, this, true);

        mMiddleText = (TextView)findViewById(R.id.middle_text);
        mCheckBox = (CheckBox)findViewById(R.id.after_check);
        mCheckBox.setId(menu_id);
        mCheckBox.setOnCheckedChangeListener(listener);

        mMenuID = menu_id;

        if ( mMiddleText != null )
            mMiddleText.setText(text);

        if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")==true){
            mMiddleText.setSelected(true);
        }
        mCheckBox.setChecked( bCheck );
        setEnabled( bEnabled );
        setClickable(true);
        mCheckBox.setClickable(false);
        setFocusable(true);
    }

    int getMenuId() {
        return mMenuID;
    }

    /**
     * Each child is null-checked because each constructor sets only some of them.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if ( mBeforeImage != null )
            mBeforeImage.setEnabled(enabled);

        if ( mAfterCheck != null )
            mAfterCheck.setEnabled(enabled);

        if ( mMiddleText != null )
            mMiddleText.setEnabled(enabled);

        if ( mCheckBox != null )
            mCheckBox.setEnabled(enabled);
    }

    /**
     * Focus counts as pressed, so a row reached by keyboard shows the same highlight as a touched
     * one. For example, a focused but unpressed row sets every child pressed.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        int[] states = this.getDrawableState();
        boolean isPress = false;
        boolean isFocus = false;

        for ( int state :  states) {
            if ( state == android.R.attr.state_pressed )
                isPress = true;
            if ( state == android.R.attr.state_focused )
                isFocus = true;
        }

        if ( mBeforeImage != null )
            mBeforeImage.setPressed( isPress  || isFocus );
        if ( mAfterCheck != null )
            mAfterCheck.setPressed( isPress || isFocus );
        if ( mMiddleText != null )
            mMiddleText.setPressed( isPress || isFocus );
        if ( mCheckBox != null )
            mCheckBox.setPressed( isPress || isFocus );
    }

    /**
     * Does nothing on rows without a check box; otherwise the toggle notifies the check listener
     * set in the constructor.
     */
    public void setCheckBoxToggle () {
        if ( mCheckBox != null )
            mCheckBox.toggle();
    }

    public boolean isChecked() {
        if ( mCheckBox != null )
            return mCheckBox.isChecked();
        return false;
    }
}
