/*
 * Combines a row of preset font-size buttons with a numeric wheel so that both show one shared
 * size, mFontSize, and reports each user change to an EditPanelTextFont listener. The constructor
 * only inflates the layout. addListener must run before any other call, because it looks up both
 * child controls, loads the preset list for the document type and registers the two handlers. Taps
 * on a preset reach mFontSizeHandler and wheel changes reach mSipnHandler. Both go through
 * updateLayer to resync the two controls and then call setFontSize(1, size).
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.EditPanelTextFont;

public class FontSizeButton extends LinearLayout implements E.EV_DOCTYPE {
    private Context mContext;
    private PanelButtonText mFontSizeButton;
    private WheelButton mFontSpin;
    private EditPanelTextFont mListener;
    private int mDocType;
    private int mFontSize;
    final static public int DEFAULT_SIZE = 12;

    public FontSizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mFontSize = 12;
        initLayout(context);
    }

    public void initLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_panel_kit_font_size, this, true);
    }

    private void updateLayer() {
        updateLayer(mFontSize);
    }

    /**
     * Stores nSize, clears the preset row and then reselects the preset whose size equals nSize. A
     * size with no preset, such as 11, leaves nothing selected. The wheel is updated in every
     * case, so it also shows sizes that the presets lack.
     */
    private void updateLayer(int nSize) {
        mFontSize = nSize;

        mFontSizeButton.clearSelection();

        // doc type 3 uses the slide font size presets
        if(mDocType == 3) {

            // For doc type 3 a size of 24 selects index 3.
            switch (mFontSize) {
                case 12: mFontSizeButton.setSelection(0); break;
                case 14: mFontSizeButton.setSelection(1); break;
                case 20: mFontSizeButton.setSelection(2); break;
                case 24: mFontSizeButton.setSelection(3); break;
                case 32: mFontSizeButton.setSelection(4); break;
                case 44: mFontSizeButton.setSelection(5); break;
            }
        } else {

            // Here a size of 12 selects index 2, while for doc type 3 it selects index 0.
            switch (mFontSize) {
                case 9: mFontSizeButton.setSelection(0); break;
                case 10: mFontSizeButton.setSelection(1); break;
                case 12: mFontSizeButton.setSelection(2); break;
                case 14: mFontSizeButton.setSelection(3); break;
                case 16: mFontSizeButton.setSelection(4); break;
                case 20: mFontSizeButton.setSelection(5); break;
            }
        }

        mFontSpin.setData(mFontSize, true);
    }

    /**
     * Must be called before cmdUI, updateByWheelButton or any handler message, because this is the
     * only place where mFontSizeButton and mFontSpin are looked up, and updateLayer uses both.
     * nDocType also picks the preset array and the size mapping used by updateLayer and the
     * handler.
     */
    public void addListener(EditPanelTextFont listener, int nDocType) {
        mListener = listener;
        mDocType = nDocType;

        mFontSizeButton = (PanelButtonText) findViewById(R.id.fontSizeButton1);

        if(mDocType == 3) {
            mFontSizeButton.initLayerTextSizeButton(R.array.fontsize_list_slide);
        } else {
            mFontSizeButton.initLayerTextSizeButton(R.array.fontsize_list_doc_sheet);
        }

        mFontSpin = (WheelButton) findViewById(R.id.fontSizeSpin);
        mFontSpin.initLayout(mContext, 4, 7);
        mFontSpin.addIntData(1, 127, 127, 1, mFontSize, R.string.dm_enter_font_size, true);
        mFontSpin.setTitleVisibility(GONE);

        // The preset row is registered with id 1, which is the msg.what value mFontSizeHandler
        // checks before it maps a selection to a size.
        mFontSizeButton.addHandler(mFontSizeHandler, 1);
        mFontSpin.addHandler(mSipnHandler, 0);
    }

    /**
     * Resyncs both controls to a size chosen elsewhere and, unlike updateByWheelButton, does not
     * call the listener.
     */
    public void cmdUI(int nSize) {
        updateLayer(nSize);
    }

    public void updateByWheelButton(int nSize) {
        updateLayer(nSize);
        mListener.setFontSize(1, mFontSize);
    }

    /**
     * Drops every queued callback and message of both handlers, so nothing already posted is
     * handled after this call.
     */
    public void removeAllMessage() {
        if(mSipnHandler != null)
            mSipnHandler.removeCallbacksAndMessages(null);
        if(mFontSizeHandler != null)
            mFontSizeHandler.removeCallbacksAndMessages(null);
    }

        Handler mFontSizeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if( mListener != null) {

                int selection = msg.arg1;
                // Starts from the current size. A what other than 1, or a selection outside 1 to
                // 6, resyncs the controls to the unchanged size and still notifies the listener.
                int fontSize = mFontSize;

                // map the pressed preset button to its font size
                if(msg.what == 1) {

                    if(mDocType == 3) {

                        // Selections count from 1 here. For doc type 3, selection 4 gives 24,
                        // which updateLayer then marks as preset index 3.
                        if(selection == 1)
                            fontSize = 12;
                        else if(selection == 2)
                            fontSize = 14;
                        else if(selection == 3)
                            fontSize = 20;
                        else if(selection == 4)
                            fontSize = 24;
                        else if(selection == 5)
                            fontSize = 32;
                        else if(selection == 6)
                            fontSize = 44;

                    } else {

                        if(selection == 1)
                            fontSize = 9;
                        else if(selection == 2)
                            fontSize = 10;
                        else if(selection == 3)
                            fontSize = 12;
                        else if(selection == 4)
                            fontSize = 14;
                        else if(selection == 5)
                            fontSize = 16;
                        else if(selection == 6)
                            fontSize = 20;
                    }
                }

                updateLayer(fontSize);

                mListener.setFontSize(1, mFontSize);
            }
        }
    };

    Handler mSipnHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Acts only when the wheel value differs from mFontSize, so an unchanged value neither
            // resyncs nor notifies. mFontSize is set first because updateLayer() reads it.
            int data = mFontSpin.getIntData();
            if(mFontSize != data) {
                mFontSize = data;

                updateLayer();

                mListener.setFontSize(1, mFontSize);
            }
        }
    };
}
