/*
 * Builds a strip of two to eight image buttons from one inflated layout and turns clicks into
 * Handler messages. An initImage or initImageTitle call must come first. It inflates the layout,
 * shows the first count buttons and collects them in order into mBtnList, which every other method
 * indexes. With mTobble set, the strip acts as a single-choice group that starts with button 0
 * selected; otherwise each button toggles on its own. A click that changes state sends a Message
 * whose what is the registered layer id, arg1 the 1-based button number and arg2 the new selected
 * state. mPrevSelection remembers a selection so that setUIEnable can clear it and later restore
 * it.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

public class PanelButtonImage extends LinearLayout implements LocaleChangeListener, View.OnClickListener {

    private Context mContext;
    /**
     * Remembered selection index, or -1 for none. Clicks, setSelection, setPreSelection and
     * setUIEnable(false) write it; getPreSelection and setUIEnable(true) read it back.
     */
    private int mPrevSelection;

    private ArrayList<ImageButton> mBtnList;
    private int mTitleResId =0;
    /**
     * When true, at most one button is selected at a time, and clicking the selected one only
     * records it.
     */
    private boolean mTobble;
    private Handler mHandler;
    /**
     * Sent as msg.what by onSendMessage, so a handler shared by several strips can tell which one
     * sent the message.
     */
    public int mLayerId;
    private int mButtonCount;
    /**
     * Read by setEnd to choose whether endView or separate_line_01 is made visible.
     */
    private boolean mEnd = false;

    /**
     * Only the value 2 turns on the paired enable and disable logic in onClick, with mEffectUiType
     * choosing the pair.
     */
    private int mFontEffectButtonType = 0;
    private int mEffectUiType = 0;

    public PanelButtonImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPrevSelection = -1;
    }

    /**
     * Initialize the Image button.
     *
     * @param count The number of image buttons
     * @param tobble Whether only one button can be selected at a time
     * @param normReqID Image resource array id
     * @param end Whether the end view is shown instead of the separate line
     */
    public void initImage(int count,
            boolean tobble, int normReqID, boolean end) {

        // The fields are set before inflating because initButton reads mButtonCount and mTobble.
        mEnd = end;
        mTobble = tobble;
        mButtonCount = count;

        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.panel_button_image, this, true);

        // Images are applied through mBtnList, so initButton must run before initImageResource.
        initButton();

        initImageResource(normReqID);

        setEnd();
    }

    /**
     * Same as the four-argument form, except that isbg applies the array as button backgrounds
     * instead of button images.
     */
    public void initImage(int count,
            boolean tobble, int normReqID,boolean end, boolean isbg) {

        mEnd = end;
        mTobble = tobble;
        mButtonCount = count;

        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.panel_button_image, this, true);

        initButton();

        if(isbg){
            initImageBGResource(normReqID);
        }else {
            initImageResource(normReqID);
        }

        setEnd();
    }

    /**
     * In this form mEnd is forced to false, so setEnd shows the separator line.
     */
    public void initImage(int count,
            boolean tobble, int normReqID) {

        mEnd = false;
        mTobble = tobble;
        mButtonCount = count;

        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.panel_button_image, this, true);

        initButton();

        initImageResource(normReqID);

        setEnd();
    }

    /**
     * Initialize the Image button with title
     *
     * @param count The number of image buttons
     * @param tobble Whether only one button can be selected at a time
     * @param imgid Image resource array id
     * @param titleid String id
     */

    public void initImageTitle(int count,
            boolean tobble, int imgid, int titleid) {

        mEnd = false;
        mTobble = tobble;
        mButtonCount = count;
        mTitleResId = titleid;

        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.panel_button_image, this, true);

        // setButtonTitle needs only the inflated layout, so it can run before initButton. It also
        // gives body the default background.
        setButtonTitle();

        initButton();

        initImageResource(imgid);

        setEnd();
    }

    public void initImageTitle(int count,
            boolean tobble, int imgid, int titleid, boolean end) {

        // Same as the four-argument form, but the caller can show endView instead of the separator
        // line.
        mEnd = end;
        mTobble = tobble;
        mButtonCount = count;
        mTitleResId = titleid;

        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.panel_button_image, this, true);

        setButtonTitle();

        initButton();

        initImageResource(imgid);

        setEnd();
    }

    /**
     * Set Visiblity GONE of the buttons except the left buttons
     *
     * @param nTotalSpace Weight total value
     */
    public void setButtonLeft(int nTotalSpace) {

        // Counts 2 to 5 hide the unused slots among button_03 to button_06. Counts 6 to 8 hide
        // nothing here.
        switch (mButtonCount) {
            case 8:
                break;
            case 7:
                break;
            case 6:
                break;
            case 5:
                PanelButtonImage.this.findViewById(R.id.button_06).setVisibility(GONE);
                break;
            case 4:
                PanelButtonImage.this.findViewById(R.id.button_05).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_06).setVisibility(GONE);
                break;
            case 3:
                PanelButtonImage.this.findViewById(R.id.button_04).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_05).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_06).setVisibility(GONE);
                break;
            case 2:
                PanelButtonImage.this.findViewById(R.id.button_03).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_04).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_05).setVisibility(GONE);
                PanelButtonImage.this.findViewById(R.id.button_06).setVisibility(GONE);
                break;
            default:
                break;
        }

        // Space is split by weight. body takes mButtonCount and the dummy view takes the rest, so
        // with 3 buttons and nTotalSpace 6 each side gets weight 3.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) PanelButtonImage.this.findViewById(R.id.body).getLayoutParams();
        layoutParam.weight = mButtonCount;

        View dummyView = PanelButtonImage.this.findViewById(R.id.button_dummey);
        dummyView.setVisibility(VISIBLE);
        layoutParam = (LinearLayout.LayoutParams) dummyView.getLayoutParams();
        layoutParam.weight = nTotalSpace-mButtonCount;
    }

    /**
     * Only one of endView and separate_line_01 is made visible here, and the other keeps whatever
     * visibility it already has.
     */
    private void setEnd() {

        if(mEnd) {
             PanelButtonImage.this.findViewById(R.id.endView).setVisibility(VISIBLE);
        } else {
             PanelButtonImage.this.findViewById(R.id.separate_line_01).setVisibility(VISIBLE);
        }
    }

    public void showSepateLine(boolean bShow) {

        // Returns without change when the layout has no separator line. The two-argument form has
        // no such check.
        if(PanelButtonImage.this.findViewById(R.id.separate_line_01) == null)
            return;

        if( bShow ) {
            PanelButtonImage.this.findViewById(R.id.separate_line_01).setVisibility(VISIBLE);
        } else {
            PanelButtonImage.this.findViewById(R.id.separate_line_01).setVisibility(GONE);
        }
    }

    public void showSepateLine(boolean bShow, boolean bShowAllLine) {

        if( bShow ) {
            PanelButtonImage.this.findViewById(R.id.separate_line_01).setVisibility(VISIBLE);
        } else {
            PanelButtonImage.this.findViewById(R.id.separate_line_01).setVisibility(GONE);
        }

        // When bShowAllLine is false, endView is left as it is rather than hidden.
        if(bShowAllLine) {
            PanelButtonImage.this.findViewById(R.id.endView).setVisibility(VISIBLE);
        }
    }

    /**
     *  Show the buttons according to the layout file using mButtonCount
     *  Set initial state( the first button is selected by default )
     */
    private void initButton() {

        mBtnList = new ArrayList<ImageButton>(mButtonCount);

        // Each case makes button_01 through button_N visible and appends them in order, so list
        // index i holds the (i+1)th button. The count must be 2 to 8, because other values add
        // nothing and the loop below would then index an empty list.
        switch (mButtonCount) {
            case 8:
                ImageButton btn1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn1.setVisibility(VISIBLE);
                mBtnList.add(btn1);

                ImageButton btn2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn2.setVisibility(VISIBLE);
                mBtnList.add(btn2);

                ImageButton btn3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn3.setVisibility(VISIBLE);
                mBtnList.add(btn3);

                ImageButton btn4 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_04);
                btn4.setVisibility(VISIBLE);
                mBtnList.add(btn4);

                ImageButton btn5 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_05);
                btn5.setVisibility(VISIBLE);
                mBtnList.add(btn5);

                ImageButton btn6 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_06);
                btn6.setVisibility(VISIBLE);
                mBtnList.add(btn6);

                ImageButton btn7 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_07);
                btn7.setVisibility(VISIBLE);
                mBtnList.add(btn7);

                ImageButton btn8 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_08);
                btn8.setVisibility(VISIBLE);
                mBtnList.add(btn8);

                break;
            case 7:
                ImageButton btn7_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn7_1.setVisibility(VISIBLE);
                mBtnList.add(btn7_1);

                ImageButton btn7_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn7_2.setVisibility(VISIBLE);
                mBtnList.add(btn7_2);

                ImageButton btn7_3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn7_3.setVisibility(VISIBLE);
                mBtnList.add(btn7_3);

                ImageButton btn7_4 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_04);
                btn7_4.setVisibility(VISIBLE);
                mBtnList.add(btn7_4);

                ImageButton btn7_5 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_05);
                btn7_5.setVisibility(VISIBLE);
                mBtnList.add(btn7_5);

                ImageButton btn7_6 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_06);
                btn7_6.setVisibility(VISIBLE);
                mBtnList.add(btn7_6);

                ImageButton btn7_7 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_07);
                btn7_7.setVisibility(VISIBLE);
                mBtnList.add(btn7_7);
                break;
            case 6:
                ImageButton btn6_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn6_1.setVisibility(VISIBLE);
                mBtnList.add(btn6_1);

                ImageButton btn6_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn6_2.setVisibility(VISIBLE);
                mBtnList.add(btn6_2);

                ImageButton btn6_3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn6_3.setVisibility(VISIBLE);
                mBtnList.add(btn6_3);

                ImageButton btn6_4 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_04);
                btn6_4.setVisibility(VISIBLE);
                mBtnList.add(btn6_4);

                ImageButton btn6_5 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_05);
                btn6_5.setVisibility(VISIBLE);
                mBtnList.add(btn6_5);

                ImageButton btn6_6 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_06);
                btn6_6.setVisibility(VISIBLE);
                mBtnList.add(btn6_6);
                break;
            case 5:
                ImageButton btn5_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn5_1.setVisibility(VISIBLE);
                mBtnList.add(btn5_1);

                ImageButton btn5_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn5_2.setVisibility(VISIBLE);
                mBtnList.add(btn5_2);

                ImageButton btn5_3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn5_3.setVisibility(VISIBLE);
                mBtnList.add(btn5_3);

                ImageButton btn5_4 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_04);
                btn5_4.setVisibility(VISIBLE);
                mBtnList.add(btn5_4);

                ImageButton btn5_5 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_05);
                btn5_5.setVisibility(VISIBLE);
                mBtnList.add(btn5_5);
                break;
            case 4:
                ImageButton btn4_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn4_1.setVisibility(VISIBLE);
                mBtnList.add(btn4_1);

                ImageButton btn4_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn4_2.setVisibility(VISIBLE);
                mBtnList.add(btn4_2);

                ImageButton btn4_3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn4_3.setVisibility(VISIBLE);
                mBtnList.add(btn4_3);

                ImageButton btn4_4 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_04);
                btn4_4.setVisibility(VISIBLE);
                mBtnList.add(btn4_4);
                break;
            case 3:
                ImageButton btn3_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn3_1.setVisibility(VISIBLE);
                mBtnList.add(btn3_1);

                ImageButton btn3_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn3_2.setVisibility(VISIBLE);
                mBtnList.add(btn3_2);

                ImageButton btn3_3 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_03);
                btn3_3.setVisibility(VISIBLE);
                mBtnList.add(btn3_3);
                break;
            case 2:
                ImageButton btn2_1 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_01);
                btn2_1.setVisibility(VISIBLE);
                mBtnList.add(btn2_1);

                ImageButton btn2_2 = (ImageButton) PanelButtonImage.this.findViewById(R.id.button_02);
                btn2_2.setVisibility(VISIBLE);
                mBtnList.add(btn2_2);
                break;
            default:
                break;
        }

        // set button click listener
        for( int i = 0; i < mButtonCount; i++) {
            // Every button reports to this object's onClick, which turns the click into a message.
            mBtnList.get(i).setOnClickListener(PanelButtonImage.this);
        }

        // set initial state( first button is selected by default )
        if (mTobble) {
            // Only toggle strips start with a selection. Independent strips start with none, and
            // mPrevSelection stays -1.
            mBtnList.get(0).setSelected(true);
            mPrevSelection = 0;
        }
    }

    private void initImageBGResource(int nResIdNorm) {

        // Entry i becomes the background of button i, so the array must not hold more entries than
        // there are buttons. An entry that is not a resource gives id 0, which clears that
        // background.
        TypedArray arrayNorm = getResources().obtainTypedArray(nResIdNorm);

        for( int i = 0; i < arrayNorm.length(); i++) {

            int inorIDRes = arrayNorm.getResourceId(i, 0);

            mBtnList.get(i).setBackgroundResource(inorIDRes);
        }

        // Important to recycle
        arrayNorm.recycle();
    }

    /**
     * Set the image resources to the buttons
     *
     * @param nResIdNorm Image resource array id
     */
    private void initImageResource(int nResIdNorm) {

        // Same index rule as initImageBGResource: array entry i goes to button i, and the array
        // must not be longer than the strip.
        TypedArray arrayNorm = getResources().obtainTypedArray(nResIdNorm);

        // Set Images to the buttons
        for( int i = 0; i < arrayNorm.length(); i++) {

            int inorIDRes = arrayNorm.getResourceId(i, 0);

            mBtnList.get(i).setImageResource(inorIDRes);
        }

        // Important to recycle
        arrayNorm.recycle();
    }

    /**
     * Set the title when initImageTitle() is called
     */
    private void setButtonTitle() {

        // Making the title visible is what onLocaleChanged later checks to decide whether to
        // reload its text.
        TextView title = (TextView) PanelButtonImage.this.findViewById(R.id.title);
        title.setVisibility(VISIBLE);
        title.setText(mTitleResId);

        PanelButtonImage.this.findViewById(R.id.body).setBackgroundResource(R.drawable.panel_btn_default_normal);
    }

    /**
     *  Set the click listener for the button
     */
    @Override
    public void onClick(View v) {

        // Maps the clicked view to a 1-based button number, from 1 for button_01 to 8 for
        // button_08. An unrecognized id leaves 0.
        int id = v.getId();
        int nBtnID = 0;
        if (id == R.id.button_01)      nBtnID = 1;
        else if (id == R.id.button_02) nBtnID = 2;
        else if (id == R.id.button_03) nBtnID = 3;
        else if (id == R.id.button_04) nBtnID = 4;
        else if (id == R.id.button_05) nBtnID = 5;
        else if (id == R.id.button_06) nBtnID = 6;
        else if (id == R.id.button_07) nBtnID = 7;
        else if (id == R.id.button_08) nBtnID = 8;

        // In font-effect mode the buttons work in pairs chosen by mEffectUiType: 1 or 2 pairs
        // indexes 0 and 1, 3 pairs 2 and 3, and 4 pairs 4 and 5. The clicked button is disabled
        // and its partner enabled, so with type 3, clicking button_04 (number 4, index 3) disables
        // index 3 and enables index 2. The selection logic below still handles the click
        // afterwards.
        if(mFontEffectButtonType == 2) {


            switch(mEffectUiType) {

                case 1:
                case 2:

                    if(nBtnID-1 == 0) {
                        setButtonEnable(0, false);
                        setButtonEnable(1, true);
                    } else if (nBtnID-1 == 1) {
                        setButtonEnable(0, true);
                        setButtonEnable(1, false);
                    }

                    break;

                case 3:
                    if(nBtnID-1 == 2) {
                        setButtonEnable(2, false);
                        setButtonEnable(3, true);
                    } else if (nBtnID-1 == 3) {
                        setButtonEnable(2, true);
                        setButtonEnable(3, false);
                    }
                    break;

                case 4:
                    if(nBtnID-1 == 4) {
                        setButtonEnable(4, false);
                        setButtonEnable(5, true);
                    } else if (nBtnID-1 == 5) {
                        setButtonEnable(4, true);
                        setButtonEnable(5, false);
                    }
                    break;

                case 0:
                default:
                    break;
            }
        }

        if (mTobble) {
            // if already selected, only store the selection
            if (v.isSelected()) {
                // No message is sent in this case, so the handler hears only about changes of
                // selection.
                mPrevSelection = getSelection();
                return;
            }

            // Set current buttone selected
            clearSelection();

            // All buttons were just cleared, so getSelection now returns this button's index and
            // the message carries arg2 = 1.
            v.setSelected(true);

            // Store current selectd button
            mPrevSelection = getSelection();

            onSendMessage(nBtnID);

        } else {

            // Independent mode flips the button. mPrevSelection becomes the lowest selected index,
            // which may be another button, or -1 when the last one is turned off. The message
            // always goes out with the new state in arg2.
            if (v.isSelected())
                v.setSelected(false);
            else
                v.setSelected(true);

            // Store current selectd button
            mPrevSelection = getSelection();

            onSendMessage(nBtnID);
        }
    }

    /**
     * Return the selected button
     *
     * @return index of the selected button, or -1
     */
    public int storePrevSelection() {

        // Returns the live selection read from the buttons, not mPrevSelection, and stores
        // nothing.
        return getSelection();
    }

    /**
     * Store the selected button
     *
     */
    public void setPreSelection(int nBtnID) {

        // Sets only the remembered index. No button changes until setUIEnable(true) restores it.
        mPrevSelection = nBtnID;
    }

    /**
     * Return the stored value
     *
     * @return stored selection index
     */
    public int getPreSelection() {

        return mPrevSelection;
    }

    /**
     * Set currrent button selected
     */
    public void setSelection(int nBtnID) {

        // Does nothing before an init call has built mBtnList. Otherwise the current selection is
        // saved into mPrevSelection before it changes.
        if ( mBtnList == null )
            return;

        mPrevSelection = getSelection();

        // only one selection available in toggle button
        if (mTobble) {
            clearSelection();
        }

        // An index outside 0 to mButtonCount-1 selects nothing, so setSelection(-1) on a toggle
        // strip just clears it. In independent mode the button is added to any already selected.
        // No message is sent.
        if( nBtnID >= 0 && nBtnID < mButtonCount)
            mBtnList.get(nBtnID).setSelected(true);
    }

    /**
     * Set the Visiblity of the button GONE or VISIBLE
     *
     * @param nBtnID Button id
     * @param type GONE OR VISIBLE
     */
    public void setVisibility(int nBtnID, int type) {

        // Hides or shows one button by list index. The index must be below the number of buttons
        // built.
        mBtnList.get(nBtnID).setVisibility(type);
    }

    /**
     * Check whether the button is selected
     *
     * @param nBtnID
     * @return select state of the button
     */
    public boolean isSelected(int nBtnID) {

        // Only the upper bound is checked, so nBtnID must not be negative. Indexes at or beyond
        // the count return false.
        if( nBtnID < mButtonCount)
            return mBtnList.get(nBtnID).isSelected();

        return false;
    }

    /**
     * Return the index of the select button
     *
     * @return index of the selected button, or -1
     */
    public int getSelection() {

        // Scans from index 0 and returns the first selected button, so when several are selected
        // in independent mode the lowest index wins.
        for (int i = 0; i < mButtonCount; i++) {

            if (mBtnList.get(i).isSelected())
                return i;
        }

        return -1;
    }

    /**
     * Clear Selection all of the buttons
     */
    public void clearSelection() {

        for (int i = 0; i < mButtonCount; i++) {

            mBtnList.get(i).setSelected(false);
        }
    }

    /**
     * Clear Selection the button according to the index
     *
     * @param nBtnID
     */
    public void clearSelection(int nBtnID) {

        mBtnList.get(nBtnID).setSelected(false);
    }

    /**
     * All of the buttons can be clicked or not
     *
     * @param enable
     */
    public void setAllEnable(boolean enable) {

        for (int i = 0; i < mButtonCount; i++) {
            mBtnList.get(i).setEnabled(enable);
        }
    }
    /**
     * Decide the button to be clicked or not
     *
     * @param nBtnID Button index
     * @param enable
     */
    public void setButtonEnable(int nBtnID, boolean enable) {

        mBtnList.get(nBtnID).setEnabled(enable);
    }

    public boolean getButtonEnable(int nBtnID) {

        return mBtnList.get(nBtnID).isEnabled();
    }

    /**
     *  UI enalbe setting
     *
     * @param enable
     */
    public void setUIEnable(boolean enable) {
        // if lock
        if(!enable) {
            // Locking remembers the lowest selected index and clears all buttons. Unlocking
            // reselects that index through setSelection, which first overwrites mPrevSelection
            // with the now-empty selection. For example, with index 2 selected, false stores 2 and
            // clears; true then sets mPrevSelection to -1 and selects index 2 again. The enabled
            // state of the buttons is never changed here.
            mPrevSelection = getSelection();
            clearSelection();
        }
        // if UnLock
        else {

            if(mPrevSelection != -1)
                setSelection(mPrevSelection);
            else
                clearSelection();
        }
    }

    /**
     *  Set Handler and (CMD, Layer) ID
     *
     * @param handler
     * @param LayerId
     */
    public void addHandler(Handler handler, int LayerId) {

        // Clicks produce messages only after this is called, because onSendMessage does nothing
        // without a handler.
        mHandler = handler;
        mLayerId = LayerId;
    }

    /**
     *  Set Handler and (CMD, Layer) ID
     *
     * @param handler
     * @param LayerId
     */
    public void addFun(Handler handler, int LayerId) {

        // Identical to addHandler.
        mHandler = handler;
        mLayerId = LayerId;
    }

    /**
     *  Handler call
     *
     * @param nBtnId
     */
    public void onSendMessage(int nBtnId) {

        // Message.obtain takes a message from the global pool. arg1 keeps the 1-based number,
        // while isSelected needs the 0-based index. For example, button number 3 checks list index
        // 2 and sends arg2 = 1 if that button is selected.
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = mLayerId;
            msg.arg1 = nBtnId;

            if(isSelected(nBtnId-1))
                msg.arg2 = 1;
            else
                msg.arg2 = 0;

            mHandler.sendMessage(msg);
        }
    }

    /**
     * Default Layout background setting
     */
    public void setButtonBg() {

        this.findViewById(R.id.body).setBackgroundResource(R.drawable.panel_btn_default_normal);
    }

    /**
     * Default Layout setting with Drawable resource id
     *
     * @param resID
     */
    public void setButtonBg(int resID) {

        this.findViewById(R.id.body).setBackgroundResource(resID);
    }

    /**
     * Set null for Default Layout background
     */
    public void setButtonBgNull() {

        // Passing null removes the body's background entirely.
        this.findViewById(R.id.body).setBackgroundDrawable(null);
    }

    /**
     * Set image resource of the buttons
     *
     * @param i Button index
     * @param resID Drawable resource id
     */
    public void setButtongRes(int i, int resID) {

        // Replaces one button's image after init; i is the 0-based list index.
        mBtnList.get(i).setImageResource(resID);
    }

    @Override
    public void onLocaleChanged() {
        // Reloads the title from mTitleResId so that the new locale's text shows, but only when
        // setButtonTitle has made it visible. Strips without a title are left alone.
        TextView title = (TextView) this.findViewById(R.id.title);
        if (title != null && title.getVisibility() == VISIBLE)
            title.setText(mTitleResId);
    }

    /**
     * Stored for onClick, which reacts only to the value 2.
     */
    public void setFontEffectButtonType(int errorType) {

        mFontEffectButtonType = errorType;
    }

    /**
     * Chooses which button pair onClick switches. It is read only while the font-effect type is 2.
     */
    public void setEffectUiType(int uiType) {

        mEffectUiType = uiType;
    }
}
