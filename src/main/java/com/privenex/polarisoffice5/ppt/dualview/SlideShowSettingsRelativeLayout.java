/*
 * Row container that makes a whole settings row checkable by forwarding isChecked, setChecked and
 * toggle to the child that carries the radio button id. Each call looks that child up again with
 * findViewById, so the checked state lives only in the child. While no such child exists, the
 * calls change nothing and isChecked reports unchecked.
 */
package com.privenex.polarisoffice5.ppt.dualview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideShowSettingsRelativeLayout extends RelativeLayout implements Checkable {

    /********************************************************************/
    /**
     * Member
     */
    /********************************************************************/
    private Checkable mCheckable = null;
    /**
     * The child with this id must implement Checkable; otherwise the casts below throw
     * ClassCastException.
     */
    private int mCheckableId = R.id.slide_show_settings_listitem_radiobtn;
    
    /********************************************************************/
    /**
     * Constructor
     */
    /********************************************************************/
    public SlideShowSettingsRelativeLayout(Context context) {
        super(context);
    }
    
    public SlideShowSettingsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SlideShowSettingsRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /********************************************************************/
    /**
     * Override Method
     */
    /********************************************************************/
    @Override
    public boolean isChecked() {
        // Looked up on every call rather than cached, so the result always reflects whichever
        // child currently holds the id.
        mCheckable = (Checkable) findViewById(mCheckableId);
        if (mCheckable == null) {
            // A missing child, for example before the row layout has been inflated, counts as
            // unchecked.
            return false;
        }
        return mCheckable.isChecked();
    }
    
    @Override
    public void setChecked(boolean checked) {
        mCheckable = (Checkable) findViewById(mCheckableId);
        if (mCheckable != null) {
            mCheckable.setChecked(checked);
        }
    }
    
    @Override
    public void toggle() {
        mCheckable = (Checkable) findViewById(mCheckableId);
        if (mCheckable != null) {
            mCheckable.toggle();
        }
    }
}
