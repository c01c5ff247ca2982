/*
 * Builds the text-font edit panel and keeps it in step with the document engine. cmdUI reads the
 * current font state from the engine and pushes it into the size, color, effect, highlight and
 * face widgets. For doc type 2 it reads sheet format info, except for a few object types, and for
 * other doc types it reads editor font info. Widget actions come back through callbacks and the
 * setter methods, which pack a command id, a mask and a value into mCmd.SetFont or SetFontNewCmd
 * calls. mFontNames is shared state: getFontFaceList rebuilds it, and both cmdUIFontFace and
 * mHandler index into it, so it must be rebuilt before a face is selected.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.CommonPanelColor;
import com.privenex.polarisoffice5.panel.kit.FontEffectButton;
import com.privenex.polarisoffice5.panel.kit.FontSizeButton;
import com.privenex.polarisoffice5.panel.kit.PanelList;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel implements the engine attribute and extension-type interfaces, and is the listener for
 * the size and effect buttons created in initUI.
 */
public class EditPanelTextFont extends EditPanelContentBase implements LocaleChangeListener, E.EV_MASK_ATT, E.EV_DOCEXTENSION_TYPE {

    /**
     * Serves both as the message code registered with the face list and as the effect_id passed to
     * getFontFace and setFontFace, which ignore it.
     */
    private final int FONT_FACE = 1;
    private FontSizeButton	mFontSizeButton;
    private CommonPanelColor 	mFontColorSelection;
    private FontEffectButton 	mFontEffectButton;
    private CommonPanelColor 	mFontBgColorSelection;
    private PanelList		mFontFaceListView;

    private String 		mFontFace;

    private TextView mTextFontSize = null;
    private TextView mTextFontColor = null;
    private TextView mTextFontEffect = null;
    private TextView mTextFontFace = null;
    private TextView mTextFontHilight = null;

    // Document Panel Type
    private int mPanelType = 0;

    /**
     * The list position of each name is the selection index given to mFontFaceListView, and
     * mHandler reads it one position below the message's arg1.
     */
    List<String> mFontNames;
    private int mExtType;

    private boolean isSheet = false;
    /**
     * The first eight entries are the face list when the engine reports no used fonts;
     * cmdUIFontFace treats entries 8, 9 and 10 as aliases of entries 5, 6 and 7.
     */
    private String[] mFixFontSet = {"Times New Roman", "Arial", "Tahoma", "Courier New", "Verdana", "Gulim", "Dotum", "Batang", "굴림", "돋움", "바탕"};

    /**
     * mPanelType, mFontNames and mExtType are assigned before initUI because initUI reads the
     * panel and extension types and makeFontData fills mFontNames; mHandler, a field initializer,
     * is already set by then.
     */
    public EditPanelTextFont(EvBaseViewerActivity ebva, EditPanelCommand cmd, int nPanelType) {
        super(ebva, cmd, R.layout.panel_edit_font);

        mPanelType = nPanelType;

        mFontNames = new ArrayList<String>();
        mExtType = ebva.getDocExtensionType();

        initUI(ebva.getDocType());
    }

    /**
     * The isSheet check reads the doc type from mEbva rather than the parameter; the constructor
     * passes the same value.
     */
    public void initUI(int docType) {
        if ( mEbva.getDocType() == 2 ) {
            isSheet = true;
        }

        // 1. FontSize
        mFontSizeButton = (FontSizeButton) findViewById(R.id.fontSizeButton);
        mFontSizeButton.addListener(this, docType);

        // 2. Font Color
        mFontColorSelection = (CommonPanelColor) findViewById(R.id.fontColorSelection);

        // 3. Font ColorPicker Advanced Type
        if ( mPanelType == 1 || mPanelType == 5 ) {
            mFontColorSelection.setType(1);
        } else if ( mPanelType == 3 || mPanelType == 4 || mPanelType == 13 ) {
        	mFontColorSelection.setType(3);
        } else if ( mPanelType == 11 ){
			mFontColorSelection.setType(5);
        }
        
        mFontColorSelection.setColor(getFontColor(), false);
        
        mFontColorSelection.setOnChangeColorHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // SEL FontAtt
                int 	nFontColor;
                nFontColor 	= mFontColorSelection.getColor();

                // Mask 16384 marks the font-color field, which travels in the seventh argument;
                // setFontColor sends the same pair through SetFont.
                mCmd.SetFontNewCmd(1, null, 0, 0, 16384, 0, nFontColor,  0, 0, 0, 0);

                return true;
            }
        });

        // 4. Font Effect
        mFontEffectButton = (FontEffectButton) findViewById(R.id.fontEffectButton);
		mFontEffectButton.setExtType(mExtType);
        mFontEffectButton.addListener(this);

        // 5. Font Background Color ( Only WORD )
        if ( 1 == mEbva.getDocType() ) {
            mFontBgColorSelection = (CommonPanelColor) findViewById(R.id.fontBGColorSelection);
            mFontBgColorSelection.setType(2);
            mFontBgColorSelection.setColor(getFontBGColor(0), false);
            mFontBgColorSelection.setOnChangeColorHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // SEL FontAtt
                    int nFontColor = mFontBgColorSelection.getColor();
                    // Mask 32768 marks the background color, carried in the eighth argument, the
                    // same pair setFontBGColor sends.
                    mCmd.SetFontNewCmd(3, null, 0, 0, 32768, 0, 0,  nFontColor, 0, 0, 0);
                    return true;
                }
            });
        } else {
        	findViewById(R.id.anchor_word_text_fonthighlight).setVisibility(View.GONE);
        	findViewById(R.id.fontBGColorSelection).setVisibility(View.GONE);
        }

        // 6. Font Face
        mFontFaceListView = (PanelList) findViewById(R.id.fontfaceListView);
        mFontFaceListView.initializeFontface();
        // Registers mHandler so face picks arrive as messages with what equal to FONT_FACE.
        mFontFaceListView.addHandler(mHandler, FONT_FACE);
        mTextFontSize = (TextView)findViewById(R.id.anchor_word_text_fontsize);
        mTextFontColor = (TextView)findViewById(R.id.anchor_word_text_fontcolor);
        mTextFontEffect = (TextView)findViewById(R.id.word_text_fonteffect);
        mTextFontFace = (TextView)findViewById(R.id.anchor_word_text_fontface);
        mTextFontHilight = (TextView)findViewById(R.id.anchor_word_text_fonthighlight);

        mEditScrollView.addSubTitle(mTextFontSize);
        mEditScrollView.addSubTitle(mTextFontColor);
        mEditScrollView.addSubTitle(mTextFontEffect);
        mEditScrollView.addSubTitle(mTextFontFace);
        mEditScrollView.addSubTitle(mTextFontHilight);

        // Fills mFontNames once at construction so the face list has entries before the first
        // cmdUI.
        makeFontData();
    }

     /**
      * Face picks carry a position in arg1 that is one above the mFontNames index. For example,
      * arg1 3 applies mFontNames.get(2). An arg1 of 0 or beyond the list size would throw.
      */
     Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int nPos = msg.arg1;
            switch(msg.what) {
                case FONT_FACE:
                    setFontFace(FONT_FACE, mFontNames.get(nPos-1));
                    break;
            }
        }
    };

    /**
     * Passing true hides the highlight title and selector. Passing false shows them only when the
     * background selector exists, so for doc types other than 1 they stay hidden.
     */
    public void hideComponent( boolean isDisableHighlight ) {
        if( isDisableHighlight ) {
            findViewById(R.id.anchor_word_text_fonthighlight).setVisibility(View.GONE);
            findViewById(R.id.fontBGColorSelection).setVisibility(View.GONE);
        } else {
            if( mFontBgColorSelection != null ) {
                findViewById(R.id.anchor_word_text_fonthighlight).setVisibility(View.VISIBLE);
                findViewById(R.id.fontBGColorSelection).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every value starts at zero or null so a field the chosen source does not supply is sent to
     * the widgets as zero. A size of zero is the exception: it leaves the size button untouched.
     */
    @Override
    public void cmdUI() {
        int 	nFontSize;
        int 	nFontColor;
        int 	nBKColor;
        int 	nFontEffect;
        int 	nFontUline;
        int 	nUlineColor;
        String 	strFontFace = null;

        nFontSize = 0;
        nUlineColor = nFontColor = 0;
        nFontEffect = nFontUline = nBKColor = 0;
        strFontFace = null;

        // The used-font names serve only as the face fallback when the sheet format info has no
        // font name.
        String[] fontDisplayName = mEbva.mEvInterface.IGetUseFontNames();

        if ( isSheet ) {
            int 	nType;
            nType = mEbva.getScreenView().GetObjCtrlType();

            // On a sheet, object types 6, 7, 9, 5 and 18 take the editor font info, the same as
            // non-sheet documents. Other object types use the sheet format info.
            if ( nType == 6 || nType == 7 || nType == 9 || nType == 5 || nType == 18 ) {
                EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
                strFontFace = fontInfo.szFontName;
                nFontSize = fontInfo.nFSize;
                nFontUline = fontInfo.nUNum;
                nFontColor = fontInfo.nFColor;
                nBKColor = fontInfo.nBColor;
                nUlineColor = fontInfo.nUColor;
                nFontEffect = fontInfo.nFontAtt;
            } else {
                // Sheet flags are repacked into the nFontAtt bit layout: bold 0x400, italic 0x200,
                // underline 0x100, strikeout 0x80, superscript 1, subscript 2. For example, bold
                // plus italic gives 0x600.
                EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();

                if (sfi.szFontName != null) {
                    strFontFace = sfi.szFontName;
                } else if ( fontDisplayName != null ) {
                    strFontFace = fontDisplayName[0];
                }

                // The size counts only when bit 4 of the font mask is set; otherwise nFontSize
                // stays 0 and the size button is not refreshed.
                if ((sfi.dwFontMask & 4) > 0)
                    nFontSize = sfi.nFontSize;

                nFontColor = sfi.dwFontColor;

                if (sfi.bBold > 0)
                    nFontEffect |= 0x400;

                if (sfi.bItalic > 0)
                    nFontEffect |= 0x200;

                if (sfi.bUnderLine > 0){
                    nFontUline = 1;
                    nFontEffect |= 0x100;
                }

                // Double underline is tested after single, so when both flags are set nFontUline
                // ends at 3. Either flag sets the 0x100 bit.
                if (sfi.bDoubleUnderLine > 0){
                    nFontUline = 3;
                    nFontEffect |= 0x100;
                }

                if (sfi.bStrikeout > 0)
                    nFontEffect |= 0x80;

                if (sfi.bSuperScript > 0)
                    nFontEffect |= 1;

                if (sfi.bSubScript > 0)
                    nFontEffect |= 2;
            }
        } else {
            EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
            strFontFace = fontInfo.szFontName;
            nFontSize = fontInfo.nFSize;
            nFontUline = fontInfo.nUNum;
            nFontColor = fontInfo.nFColor;
            nBKColor = fontInfo.nBColor;
            nUlineColor = fontInfo.nUColor;
            nFontEffect = fontInfo.nFontAtt;
        }

        // The list is rebuilt around the current face before cmdUIFontFace runs. Because a missing
        // face is appended, the face can then be found and selected.
        getFontFaceList(strFontFace);
        
        if (nFontSize > 0) {
            mFontSizeButton.cmdUI(nFontSize);
        }

        mFontColorSelection.setColor(nFontColor, false);

        boolean bDisableHighlight = false;
        // Highlight is disabled for every doc type other than 1, and in doc type 1 for object
        // types 4, 0, 6, 1, 2 and 18. Any other object type leaves it enabled.
        if( 1 == mEbva.getDocType() ) {
            int nObjType = mEbva.getScreenView().GetObjCtrlType();

            if( nObjType == 4
                    || nObjType == 0
                    || nObjType == 6
                    || nObjType == 1
                    || nObjType == 2
                    || nObjType == 18
                    ) {
                bDisableHighlight = true;
            } else {
                if( mPanelType == 3 || mPanelType == 4 || mPanelType == 13 ) {
                    bDisableHighlight = false;
                }
            }
        } else {
            bDisableHighlight = true;
        }
        // This must run before the visibility check below, so the background color is only written
        // to a selector this refresh left visible.
        hideComponent( bDisableHighlight );

        if( null != mFontBgColorSelection && mFontBgColorSelection.getVisibility() == View.VISIBLE) {
            mFontBgColorSelection.setColor( nBKColor, false);
        }
        mFontEffectButton.cmdUI( nFontEffect, nFontUline, nUlineColor);
        cmdUIFontFace(strFontFace);
    }

    /**
     * Passes the type and visibility straight to the effect button.
     */
    public void setVisibility( int type, int visibility) {
        mFontEffectButton.setVisibility(type, visibility);
    }
    
    /**
     * On apply, every color widget records its recent colors first. The color then goes to the
     * widget whose type equals nType: font color first, then background. Anything else goes to the
     * effect button.
     */
    public void updateByColorPicker( boolean isApply, int nType, int nColor) {
    	if( isApply ) {
    		mFontColorSelection.updateRecentColor();
    		
    		if( null != mFontBgColorSelection )
    			mFontBgColorSelection.updateRecentColor();
    		
    		if(null != mFontEffectButton)
    			mFontEffectButton.updateRecentColor();
    	}
    	
        if( nType == mFontColorSelection.getType() )
            mFontColorSelection.setColor(nColor, true);
        else if ( null != mFontBgColorSelection && nType == mFontBgColorSelection.getType() ) {
            mFontBgColorSelection.setColor(nColor, true);
        } else {
            mFontEffectButton.updateByColorPicker(isApply, nType, nColor);
        }
    }

    /**
     * nType is ignored; every wheel value is treated as a font size.
     */
    public void updateByWheelButton( int nType, int nValue) {
        mFontSizeButton.updateByWheelButton(nValue);
    }

    /**
     * Reads the current face from the engine and builds the face list around it. The face is kept
     * in mFontFace.
     */
    private void makeFontData() {
        mFontFace = getFontFace(FONT_FACE);
        getFontFaceList(mFontFace);
    }

    private void cmdUIFontFace(String newFontFace){
        // A null face (no format font name and no used fonts) selects nothing.
        if( newFontFace == null ) {
            mFontFaceListView.setSelection(-1);
            return;
        }
        // First pass: a case-insensitive match against the list. When the list was built from this
        // same face, as cmdUI does, this pass finds it, since getFontFaceList appends a missing
        // face.
        for( int i = 0; i < mFontNames.size(); i++) {
            if( mFontNames.get(i).equalsIgnoreCase(newFontFace) ) {
                mFontFaceListView.setSelection(i);
                return;
            }
        }

        // Maps alias 8 to 5, 9 to 6 and 10 to 7. matches() is a regex, but these entries hold no
        // metacharacters, so it acts as an exact, case-sensitive compare.
        String strFont = "";
        if( newFontFace.matches(mFixFontSet[8]) )
            strFont = mFixFontSet[5];
        else if( newFontFace.matches(mFixFontSet[9]) )
            strFont = mFixFontSet[6];
        else if( newFontFace.matches(mFixFontSet[10]) )
            strFont = mFixFontSet[7];

        // An empty strFont means the face is none of the three aliases, so the search falls
        // through to selecting nothing.
        if( strFont.length() > 0 ) {
            for( int i = 0; i < mFontNames.size(); i++) {
                if( mFontNames.get(i).equalsIgnoreCase(strFont) ) {
                    mFontFaceListView.setSelection(i);
                    return;
                }
            }
        }

        // Select Nothing
        mFontFaceListView.setSelection(-1);
    }

    /**
     * For extension types 5 and 20 the bits are rebuilt from sheet format flags, covering only the
     * bits 0x400, 0x200, 0x100 and 0x80. The superscript and subscript bits cmdUI also sets are
     * left out.
     */
    public int getFontEffect() {
        int nFontEffect = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            nFontEffect = mEbva.mEvInterface.IGetFontAttInfo_Editor().nFontAtt;
        } else {
            EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.bBold > 0)
                nFontEffect |= 0x400;

            if (sfi.bItalic > 0)
                nFontEffect |= 0x200;

            if (sfi.bUnderLine > 0)
                nFontEffect |= 0x100;

            if (sfi.bStrikeout > 0)
                nFontEffect |= 0x80;
        }
        return nFontEffect;
    }

    /**
     * For extension types 5 and 20 the format info is fetched but not used, and the result is 0.
     */
    public int getFontUNum() {
        int nFontEffect = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            nFontEffect = mEbva.mEvInterface.IGetFontAttInfo_Editor().nUNum;
        } else {
            mEbva.mEvInterface.IGetFormatInfo();
        }
        return nFontEffect;
    }

    /**
     * For extension types 5 and 20 the font color is returned in place of an underline color.
     */
    public int getFontUColor() {
        int nFontEffect = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            nFontEffect = mEbva.mEvInterface.IGetFontAttInfo_Editor().nUColor;
        } else {
            nFontEffect = mEbva.mEvInterface.IGetFormatInfo().dwFontColor;
        }
        return nFontEffect;
    }

    /**
     * Command 2 with mask 3 carries the face name in the second argument; effect_id is not used.
     */
    public void  setFontFace(int effect_id, String facename) {
        mCmd.SetFont(2, facename, 0, 0, 3, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Command 0 with mask 4 carries the size in the third argument.
     */
    public void  setFontSize(int effect_id, int size) {
        mCmd.SetFont(0, null, size, 0, 4, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Always reads the editor font info, whatever the extension type; effect_id is not used.
     */
    public int getFontBGColor(int effect_id) {
        return mEbva.mEvInterface.IGetFontAttInfo_Editor().nBColor;
    }

    /**
     * Extension types 5 and 20 read the font color from sheet format info; all others read editor
     * font info.
     */
    public int getFontColor() {
        int nFontColor = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            nFontColor = mEbva.mEvInterface.IGetFontAttInfo_Editor().nFColor;
        } else {
            nFontColor = mEbva.mEvInterface.IGetFormatInfo().dwFontColor;
        }
        return nFontColor;
    }

    public void setFontBGColor(int effect_id, int fontbgcolor) {
        mCmd.SetFont(3, null, 0, 0, 32768, 0, 0,  fontbgcolor, 0, 0, 0);
    }

    public void setFontColor(int effect_id, int fontcolor) {
        mCmd.SetFont(1, null, 0, 0, 16384, 0, fontcolor,  0, 0, 0, 0);
    }

    /**
     * nValue starts at 0, so the clearing steps leave it 0 and only the OR steps matter. Mode 0
     * sends mask 0x30000 with value 0. Mode 1 sends mask 0x30200 with value 8 when nState is 1,
     * else 0. Mode 2 does the same with value 4. An unknown mode sends mask 0 and value 0.
     */
    public void setFontEffectEmboss(int nMode, int nState) {
        int nMask = 0;
        int nValue = 0;

        switch(nMode) {
            case 0:
                nMask = 0x10000 | 0x20000;
                nValue = nValue & ~8 & ~4;
                break;
            case 1:
                nMask = 0x200 | 0x10000 | 0x20000;
                nValue = nValue & ~0x20 & ~4;

                if( 1 == nState )
                    nValue |= 8;
                else
                    nValue = nValue & ~8;
                break;
            case 2:
                nMask = 0x200 | 0x10000 | 0x20000;
                nValue = nValue & ~0x20 & ~8;

                if( 1 == nState )
                    nValue |= 4;
                else
                    nValue = nValue & ~4;
                break;
        }

        mCmd.SetFont(5, null, 0, 0, nMask, nValue, 0,  0, 0, 0, 0);
    }

    /**
     * Both bits share mask 0x3000. Option 1 sends value 0, option 2 sends 1 and option 3 sends 2.
     * These match the superscript bit (1) and subscript bit (2) that cmdUI reads. Any other option
     * sends mask 0.
     */
    public void  setFontEffectPositon(int effect_id, int option_id) {
        int nMask = 0;
        int nValue = 0;

        switch(option_id) {
            case 1:
                nMask = 0x2000 | 0x1000;
                nValue = nValue & ~1 & ~2;
                break;
            case 2:
                nMask = 0x2000 | 0x1000;
                nValue = (nValue | 1) & ~2;
                break;
            case 3:
                nMask = 0x2000 | 0x1000;
                nValue = nValue & ~1 | 2;
                break;

        }

        mCmd.SetFont(6, null, 0, 0, nMask, nValue, 0,  0, 0, 0, 0);
    }

    /**
     * Reads the current attribute bits from the same source cmdUI would use, then toggles the bit
     * named by effect_id and sends command 7.
     */
    public void setFontEffectCmd(int effect_id, int nState) {
        int nMask = 0;
        int nValue = 0;
        int nFontAtt = 0;

        if(isSheet) {
            int n = mEbva.getScreenView().GetObjCtrlType();

            if ( n == 6 || n == 7 || n == 9 || n == 5 || n == 18 ) {
                nFontAtt = mEbva.mEvInterface.IGetFontAttInfo_Editor().nFontAtt;
            } else {
                EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();

                if (sfi.bBold > 0)
                    nFontAtt |= 0x400;

                if (sfi.bItalic > 0)
                    nFontAtt |= 0x200;

                if (sfi.bUnderLine > 0)
                    nFontAtt |= 0x100;

                if (sfi.bStrikeout > 0)
                    nFontAtt |= 0x80;
            }
        } else {
            nFontAtt = mEbva.mEvInterface.IGetFontAttInfo_Editor().nFontAtt;
        }

        // mask bits and attribute bits use different values
        switch( effect_id ) {
            // 201, 202 and 203 use masks 32, 64 and 128. Each sends its attribute bit (0x400,
            // 0x200 or 0x100) only when that bit is currently off, so a repeat call turns it back
            // off.
            case 201:
                nMask = 32;
                if( 0 == (nFontAtt & 0x400) )
                    nValue = 0x400;
                break;
            case 202:
                nMask = 64;
                if( 0 == (nFontAtt & 0x200) )
                    nValue = 0x200;
                break;
            case 203:
                nMask = 128;
                if( 0 == (nFontAtt & 0x100) )
                    nValue = 0x100;
                break;
            // Sends the whole attribute word with 0x4000 cleared and 0x80 flipped, so the two bits
            // never end up set together. For example, att 0x4400 gives value 0x480.
            case 204:
                nMask = 0x100;

                nValue = nFontAtt;
                if( 0 != (nFontAtt & 0x4000) )
                    nValue &= ~0x4000;

                if( 0 == (nFontAtt & 0x80) ) {
                    nValue |= 0x80;
                }
                else
                    nValue &= ~0x80;
                break;
            // The mirror of 204: 0x80 is cleared and 0x4000 flipped, under mask 0x200000. For
            // example, att 0x80 gives value 0x4000.
            case 205:
                nMask = 0x200000;

                nValue = nFontAtt;
                if( 0 != (nFontAtt & 0x80) )
                    nValue &= ~0x80;

                if( 0 == (nFontAtt & 0x4000) ) {
                    nValue |= 0x4000;
                }
                else
                    nValue &= ~0x4000;
                break;

            // Any of 0x10000 and 0x20000 that is currently set is added to the mask with value 0,
            // switching it off. The 0x20 bit, under mask 0x200, is turned on only if it was off.
            // For example, att 0x10000 gives mask 0x10200 and value 0x20.
            case 206:
                nMask = 0;
                nValue = 0;

                if( 0 != (nFontAtt & 0x10000) ) {
                    nMask = nMask | 0x10000;
                    nValue &= ~8;
                }
                if( 0 != (nFontAtt & 0x20000) ) {
                    nMask = nMask | 0x20000;
                    nValue &= ~4;
                }
                nMask |= 0x200;
                if( 0 == (nFontAtt & 0x20) ) {
                    nValue |= 0x20;
                }
                break;
        }

        // An effect_id outside 201 to 206 still sends command 7, with mask 0 and value 0.
        mCmd.SetFont(7, null, 0, 0, nMask, nValue, 0,  0, 0, 0, 0);
    }

    /**
     * Case mode 1 is sent for upper and 2 otherwise.
     */
    public void setChangeCase(boolean isUpper) {
        if(isUpper)
            mEbva.mEvInterface.IChangeCase(1);
        else
            mEbva.mEvInterface.IChangeCase(2);
    }

    public void setFontUnderLineOn(boolean on) {
        int nFontEffect = 0;
        int nFontColor 	= 0;
        int nFontUNum 	= 0;

        // By Java precedence this reads as (not type 5 and not type 20) or object type 6. So a
        // type 6 object in a type 5 or 20 document also uses editor font info.
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ||
                mEbva.getScreenView().mGestureProc.GetObjCtrlType() == 6 ) {
            EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
            nFontEffect = fontInfo.nFontAtt;
            nFontUNum = fontInfo.nUNum;
            nFontColor = fontInfo.nFColor;
        } else {
            EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.bBold > 0)
                nFontEffect |= 0x400;

            if (sfi.bItalic > 0)
                nFontEffect |= 0x200;

            if (sfi.bUnderLine > 0)
                nFontEffect |= 0x100;

            if (sfi.bStrikeout > 0)
                nFontEffect |= 0x80;

            nFontColor = sfi.dwFontColor;
        }

        int nValue = nFontEffect;
        if( on ) {
            nValue |= 0x100;
        } else {
            nValue &= ~0x100;
        }


        // Only the 0x100 bit of the full attribute word changes, under mask 128. The fourth
        // argument 1 is the same underline type setFontUnderLineNum sends for list index 1. The
        // font color rides in the ninth argument.
        mCmd.SetFont(7, null, 0, 1, 128, nValue, 0, 0, nFontColor, 0, 0);

        if( null != mFontEffectButton)
            mFontEffectButton.updateRecentColor();
    }

    /**
     * Sends underline on (value 256 under mask 128) with the mapped type and a color. The color is
     * the editor underline color, or for extension types 5 and 20 the sheet font color.
     */
    public void setFontUnderLineNum(int uLineNum) {
        int nAtt = 0;
        int nColor = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
            nAtt = fontInfo.nFontAtt;
            nAtt |= 0x100;
            nColor = fontInfo.nUColor;
        } else {
            EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.bUnderLine > 0)
                nAtt |= 0x100;
            nColor = sfi.dwFontColor;
        }

        // map the list index to the engine's underline type
        switch( uLineNum ){
            case 1:
                uLineNum = 1; break;
            case 2:
                uLineNum = 3; break;
            case 3:
                uLineNum = 11; break;
            case 4:
                uLineNum = 4; break;
            case 5:
                uLineNum = 5; break;
            case 6:
                uLineNum = 7; break;
            case 7:
                uLineNum = 9; break;
            case 8:
                uLineNum = 16; break;
            case 9:
                uLineNum = 10; break;
        }

        mCmd.SetFont(8, null, 0, uLineNum, 128, 256, 0, 0, nColor, 0, 0);
    }

    /**
     * Sends mask 4194304 (0x400000) with the color in the ninth argument and the current underline
     * type. For extension types 5 and 20 the given color is replaced by the font color and the
     * type is forced to 1.
     */
    public void setFontUnderLineColor(int nColor ) {
        int nAtt = 0;
        int nNum = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
            nAtt |= 0x100;
            nNum = fontInfo.nUNum;
        } else {
            EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.bUnderLine > 0)
                nAtt |= 0x100;
            nColor = sfi.dwFontColor;
            nNum = 1;
        }

        mCmd.SetFont(8, null, 0, nNum, 4194304, nAtt, 0, 0, nColor, 0, 0);
    }

    /**
     * Uses the same index mapping as setFontUnderLineNum. Value 256 is sent only when the mapped
     * type differs from the current one, so picking the type already in use sends 0. For example,
     * current type 3 and index 2 (mapped to 3) sends 0. For extension types 5 and 20 the current
     * type stays 0, so indexes 1 to 9 always send 256.
     */
    public void setFontUnderLine( int nUlineType ) {
        int nAtt = 0;
        int nValue = 0;
        int nUNum = 0;
        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            EV.FONT_INFO fontInfo = mEbva.mEvInterface.IGetFontAttInfo_Editor();
            nAtt = fontInfo.nFontAtt;
            nUNum = fontInfo.nUNum;
        } else {
            EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.bBold > 0)
                nAtt |= 0x400;

            if (sfi.bItalic > 0)
                nAtt |= 0x200;

            if (sfi.bUnderLine > 0)
                nAtt |= 0x100;

            if (sfi.bStrikeout > 0)
                nAtt |= 0x80;
        }

        // map the list index to the engine's underline type
        switch( nUlineType ){
            case 1:
                nUlineType = 1; break;
            case 2:
                nUlineType = 3; break;
            case 3:
                nUlineType = 11; break;
            case 4:
                nUlineType = 4; break;
            case 5:
                nUlineType = 5; break;
            case 6:
                nUlineType = 7; break;
            case 7:
                nUlineType = 9; break;
            case 8:
                nUlineType = 16; break;
            case 9:
                nUlineType = 10; break;
        }

        if( nUNum != nUlineType )
            nValue = 256;

        mCmd.SetFont(8, null, 0, nUlineType, 128, nValue, 0, 0, 0, 0, 0);
    }

    /**
     * Extension types 5 and 20 fall back to the first used font name when the format info has
     * none. The result is null if both are missing.
     */
    public String getFontFace(int effect_id) {
        String strFontFace = null;

        mEbva.mEvInterface.IGetUseFontCount();

        if( mEbva.getDocExtensionType() != 5 && mEbva.getDocExtensionType() != 20 ) {
            strFontFace = mEbva.mEvInterface.IGetFontAttInfo_Editor().szFontName;
        } else {
             EV.SHEET_FORMAT_INFO sfi = mEbva.mEvInterface.IGetFormatInfo();
            if (sfi.szFontName != null) {
                strFontFace = sfi.szFontName;
            } else {
                String[] strNames = mEbva.mEvInterface.IGetUseFontNames();
                if( strNames != null )
                    strFontFace = strNames[0];
            }
        }

        return strFontFace;
    }

    /**
     * Rebuilds mFontNames from the engine's used fonts, or from the first eight fixed names when
     * the engine returns null. newFontFace must be non-null when the engine returns names. A face
     * not found is appended, so the current font can always be selected.
     */
    public void getFontFaceList(String newFontFace) {
        int i = 0;
        String[] fontDisplayName = mEbva.mEvInterface.IGetUseFontNames();

        // Clearing first keeps every index given to the face list and mHandler in step with the
        // new contents.
        mFontNames.clear();

        boolean bUseFontExist = false;

        if (fontDisplayName == null) {
            for(i = 0; i < 8; i++) {
                mFontNames.add(mFixFontSet[i]);
                if( mFixFontSet[i].equalsIgnoreCase(newFontFace) )
                    bUseFontExist = true;
            }
        }
        else {
            for(i = 0; i < fontDisplayName.length; i++) {
                mFontNames.add(fontDisplayName[i]);
                if( newFontFace.equalsIgnoreCase(fontDisplayName[i]) )
                    bUseFontExist = true;
            }
        }

        // A face not found goes last, at index size minus one.
        if( !bUseFontExist )
            mFontNames.add(newFontFace);
    }

    /**
     * Children relabel themselves first, then the five subtitles get their strings again; the
     * subtitle views must already exist from initUI.
     */
    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        if ( mFontEffectButton != null )
            mFontEffectButton.onLocaleChanged();

        if ( mFontColorSelection != null )
            mFontColorSelection.onLocaleChanged();

        if ( mFontBgColorSelection != null )
            mFontBgColorSelection.onLocaleChanged();

        if(mFontFaceListView != null)
            mFontFaceListView.onLocaleChanged();

        mTextFontSize.setText(R.string.dm_font_size);
        mTextFontColor.setText(R.string.dm_font_color);
        mTextFontEffect.setText(R.string.dm_effect);
        mTextFontFace.setText(R.string.dm_font_face);
        mTextFontHilight.setText(R.string.dm_highlight);
    }

    /**
     * Clears pending messages in the effect and size buttons, skipping either one that is still
     * null.
     */
    @Override
    public void removeAllMessage() {
        if ( mFontEffectButton != null )
            mFontEffectButton.removeAllMessage();

        if ( mFontSizeButton != null )
            mFontSizeButton.removeAllMessage();
    }
}
