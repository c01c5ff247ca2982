/*
 * Provides a font-effect section of an editing panel: it inflates one of four button layouts,
 * chosen from the document extension type, and reflects the engine's current character attributes
 * on those buttons. It also turns button clicks into calls on the EditPanelTextFont listener.
 * setExtType must run before addListener, because addListener builds the layout by switching on
 * the UI type that setExtType picks, and the underline colour picker reads its first colour from
 * the listener. Clicks arrive as Handler messages whose what code names the button group, arg1 the
 * 1-based item and arg2 whether it is now selected; the handlers keep paired items exclusive and
 * forward the choice. cmdUI runs the other way: it clears every group, reselects items from an
 * attribute bitmask, then refreshes the underline panel and the case-change buttons. The underline
 * panel is shown and hidden either instantly or with cached slide animations whose offset is the
 * negative of the panel's measured height.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.EditPanelTextFont;

/**
 * Its flows share the button groups found in initLayout, the layout choice made by setExtType and
 * the cached underline animations. Groups that a layout does not use stay null, which is why most
 * calls below are null-guarded.
 */
public class FontEffectButton extends LinearLayout implements LocaleChangeListener, E.EV_DOCEXTENSION_TYPE
{
    /**
     * Layout selectors stored in mUiType; the same values are passed to setEffectUiType on the
     * second group and compared in cmdUI and in the case-refresh code.
     */
    final int               EFFECT_UI_TYPE_SHEET        = 1;
    final int               EFFECT_UI_TYPE_SLIDE_2003   = 2;      // 2003 ver.
    final int               EFFECT_UI_TYPE_SLIDE        = 3;
    final int               EFFECT_UI_TYPE_WORD         = 4;

    /**
     * Chosen by setExtType; it is 0 until then, which matches no layout case in initLayout.
     */
    private int             mUiType;
    /**
     * Raw extension type; besides choosing the layout, it is tested against 1 in cmdUI and
     * cmdUnderLine and against 5 and 20 in the case refresh.
     */
    private int             mExtType;
    /**
     * Built on first use and then reused, so their offsets stay fixed at the height in effect when
     * each was built.
     */
    private TranslateAnimation mUnderLineShowAnimation  = null;
    private TranslateAnimation mUnderLineHideAnimation  = null;

    /**
     * Button groups by position; the third is only looked up in the Sheet layout, where it carries
     * underline styles.
     */
    private PanelButtonImage    mFontEffectButton1      = null;
    private PanelButtonImage    mFontEffectButton2      = null;
    private PanelButtonImage    mFontEffectButton3      = null;

    /**
     * Underline styles panel, its colour picker and its two style groups; set only in the Word and
     * Slide layouts (the picker only where useUnderLineColor is true) and null otherwise.
     */
    private LinearLayout        mUnderLineLayer         = null;
    private CommonPanelColor    mUnderLineColor         = null;
    private PanelButtonImage    mUnderLine1             = null;
    private PanelButtonImage    mUnderLine2             = null;

    /**
     * Set only to true by setExtType. isSheet selects sheet-specific mappings in cmdUI, and
     * together with isSlide it keeps the Word-only bits from being applied; useUnderLineColor
     * decides whether initLayout wires the colour picker or hides it.
     */
    private boolean             isSheet                 = false;
    private boolean             isSlide                 = false;
    private boolean             useUnderLineColor       = true;

    private Context             mContext;

    // Handler message types
    static final int            HANDLER_EFFECT1             = 1;   // Word, Slide
    /**
     * Each button group is registered with one of these what codes in initLayout, and the handlers
     * below dispatch on it. arg1 carries the 1-based item and arg2 is 1 when that item became
     * selected.
     */
    static final int            HANDLER_EFFECT_SLIDE_2003   = 23;  // 2003 menu
    static final int            HANDLER_EFFECT1_SHEET       = 3;   // Sheet
    static final int            HANDLER_EFFECT_WORD         = 21;  // Word(1~6)
    
    static final int            HANDLER_EFFECT3             = 22; // Slide(1~4)
    static final int            HANDLER_EFFECT_SLIDE_2003_2 = 24; // 2003 menu, second button group
    
    
    /**
     * Codes for the underline style groups, dispatched by mUnderLineHandler: the two Word/Slide
     * groups and the Sheet underline group.
     */
    static final int            HANDLER_UNDER1  = 31;
    static final int            HANDLER_UNDER2  = 32;
    static final int            HANDLER_UNDER_SHEET  = 33;

    /**
     * Only records the context; no children exist until addListener inflates the layout, so every
     * button field is null before that.
     */
    public FontEffectButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
    }

    /**
     * Maps the extension type to a layout: 1 gives the 2003 slide layout, 19 the Slide layout, and
     * 5 or 20 the Sheet layout. Any other value gives the Word layout. The 2003 and Sheet layouts
     * get no underline colour picker. This must be called before addListener.
     */
    public void setExtType(int nExtType)
    {
        mExtType = nExtType;

        if ( mExtType == 1 )
        {
            mUiType = EFFECT_UI_TYPE_SLIDE_2003;
            useUnderLineColor = false;
            isSlide = true;
        }
        else if ( mExtType == 19 )
        {
            mUiType = EFFECT_UI_TYPE_SLIDE;
            useUnderLineColor = true;
            isSlide = true;
        }
        else if ( mExtType == 5 || mExtType == 20 )
        {
            mUiType = EFFECT_UI_TYPE_SHEET;
            useUnderLineColor = false;
            isSheet = true;
        }
        else
        {
            mUiType = EFFECT_UI_TYPE_WORD;
            useUnderLineColor = true;
        }
    }
    
    private EditPanelTextFont mListener;

    /**
     * Stores the listener before building the layout, because initLayout reads the starting
     * underline colour from it.
     */
    public void addListener(EditPanelTextFont listener)
    {
        mListener = listener;

        initLayout(mContext);
    }

    /**
     * Inflates the shared layout into this view and configures the groups for mUiType: image
     * arrays, the handler code each group reports with, left offsets and separator lines. Only the
     * Word and Slide cases look up the underline panel and its two style groups. The Sheet and
     * 2003 cases hide the underline parent, and Sheet shows a third group for underline styles
     * instead.
     */
    public void initLayout(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)citrix.android.content.Context.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_panel_kit_font_effect, this, true);

        switch(mUiType)
        {
            case EFFECT_UI_TYPE_SHEET:
            {
                mFontEffectButton1 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_1);
                // Reports HANDLER_EFFECT1_SHEET, whose handler treats item 3 as a strikeout
                // command and items 4 and 5 as an exclusive pair.
                mFontEffectButton1.initImage(5, false, R.array.fonteffect_sheet);
                mFontEffectButton1.addHandler(mFontEffectHandler, HANDLER_EFFECT1_SHEET);
                
                // Shares the 2003 slide case-change handler code; its handler clears each clicked
                // item at once, so these act as momentary buttons.
                mFontEffectButton2 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_2);
                mFontEffectButton2.initImage(2, false, R.array.fonteffect_slide2003_2);
                mFontEffectButton2.addHandler(mFontEffectHandler, HANDLER_EFFECT_SLIDE_2003_2);
                mFontEffectButton2.setButtonLeft(5);
                mFontEffectButton2.showSepateLine(true);
                mFontEffectButton2.setEffectUiType(EFFECT_UI_TYPE_SHEET);
                
                mFontEffectButton3 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_3);
                mFontEffectButton3.setVisibility(View.VISIBLE);
                // Titled group, so onLocaleChanged forwards to it; its clicks go to
                // mUnderLineHandler rather than to the effect handler.
                mFontEffectButton3.initImageTitle(2, false, R.array.underline_sheet, R.string.dm_font_underline, true);
                mFontEffectButton3.addHandler(mUnderLineHandler, HANDLER_UNDER_SHEET);
                mFontEffectButton3.setButtonLeft(5);
                mFontEffectButton3.showSepateLine(false);

                // Sheet underline is chosen from the third group, so the sliding underline panel
                // is never shown in this layout.
                findViewById(R.id.fontUnderlineParent).setVisibility(View.GONE);
            }
            break;
            case EFFECT_UI_TYPE_SLIDE_2003:
            {
                mFontEffectButton1 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_1);
                // Item 3 here only toggles the underline flag; with the underline parent hidden
                // there is no styles panel to open.
                mFontEffectButton1.initImage(5, false, R.array.fonteffect_ppt);
                mFontEffectButton1.addHandler(mFontEffectHandler, HANDLER_EFFECT_SLIDE_2003);
                mFontEffectButton1.showSepateLine(false, true);
                
                mFontEffectButton2 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_2);
                mFontEffectButton2.initImage(2, false, R.array.fonteffect_slide2003_2);
                mFontEffectButton2.addHandler(mFontEffectHandler, HANDLER_EFFECT_SLIDE_2003_2);
                mFontEffectButton2.setButtonLeft(5);
                mFontEffectButton2.showSepateLine(false);
                mFontEffectButton2.setEffectUiType(EFFECT_UI_TYPE_SLIDE_2003);

                findViewById(R.id.fontUnderlineParent).setVisibility(View.GONE);
            }
            break;
            case EFFECT_UI_TYPE_SLIDE:
            {
                mFontEffectButton1 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_1);
                mFontEffectButton1.initImage(5, false, R.array.fonteffect_slide_01);
                mFontEffectButton1.addHandler(mFontEffectHandler, HANDLER_EFFECT1);
                
                mFontEffectButton2 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_2);
                // Items 1–2 are the exclusive pair sent as a position effect and items 3–4 are
                // momentary case changes; see HANDLER_EFFECT3.
                mFontEffectButton2.initImage(4, false, R.array.fonteffect_slide_sheet_02);
                mFontEffectButton2.showSepateLine(false);
                mFontEffectButton2.setButtonLeft(5);
                mFontEffectButton2.addHandler(mFontEffectHandler, HANDLER_EFFECT3);
                mFontEffectButton2.setEffectUiType(EFFECT_UI_TYPE_SLIDE);
                
                // The Slide and Word layouts both use the underline panel; cmdUnderLine and the
                // underline item of HANDLER_EFFECT1 show and hide it.
                mUnderLineLayer = (LinearLayout)findViewById(R.id.fontUnderline);

                mUnderLine1 = (PanelButtonImage)findViewById(R.id.fontUnderline1);
                // Styles in this group are sent as their own item number by HANDLER_UNDER1.
                mUnderLine1.initImageTitle(6, false, R.array.underline_01, R.string.dm_font_underline, true);
                mUnderLine1.addHandler(mUnderLineHandler, HANDLER_UNDER1);
                mUnderLine1.setButtonBg(R.drawable.panel_titlesub_bg);

                mUnderLine2 = (PanelButtonImage)findViewById(R.id.fontUnderline2);
                // Styles in this group are sent as item plus 6 by HANDLER_UNDER2, so they follow
                // the first group's numbers.
                mUnderLine2.initImage(3, false, R.array.underline_02);
                mUnderLine2.setButtonLeft(6);
                mUnderLine2.setButtonBg(R.drawable.panel_titlesub_bg);
                mUnderLine2.addHandler(mUnderLineHandler, HANDLER_UNDER2);
                mUnderLine2.showSepateLine(false, false);
            }
            break;

            case EFFECT_UI_TYPE_WORD:
            {
                mFontEffectButton1 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_1);
                // Reports HANDLER_EFFECT1 with attr1 values up to 6; item 6 (index 5) and the
                // first pair of the second group clear each other in the handlers.
                mFontEffectButton1.initImage(6, false, R.array.fonteffect_doc_01);
                mFontEffectButton1.addHandler(mFontEffectHandler, HANDLER_EFFECT1);

                mFontEffectButton2 = (PanelButtonImage)findViewById(R.id.fontSizeEffect_2);
                // Items 1–2 and 3–4 form two exclusive pairs and items 5–6 are case changes; see
                // HANDLER_EFFECT_WORD.
                mFontEffectButton2.initImage(6, false, R.array.fonteffect_doc_02);
                mFontEffectButton2.addHandler(mFontEffectHandler, HANDLER_EFFECT_WORD);
                mFontEffectButton2.showSepateLine(false);
                mFontEffectButton2.setEffectUiType(EFFECT_UI_TYPE_WORD);

                mUnderLineLayer = (LinearLayout)findViewById(R.id.fontUnderline);

                mUnderLine1 = (PanelButtonImage)findViewById(R.id.fontUnderline1);
                mUnderLine1.initImageTitle(6, false, R.array.underline_01, R.string.dm_font_underline, true);
                mUnderLine1.addHandler(mUnderLineHandler, HANDLER_UNDER1);
                mUnderLine1.setButtonBg(R.drawable.panel_titlesub_bg);

                mUnderLine2 = (PanelButtonImage)findViewById(R.id.fontUnderline2);
                mUnderLine2.initImage(3, false, R.array.underline_02, true);
                mUnderLine2.addHandler(mUnderLineHandler, HANDLER_UNDER2);
                mUnderLine2.setButtonLeft(6);
                mUnderLine2.setButtonBg(R.drawable.panel_titlesub_bg);
            }
            break;
        }

        // Tags each group with its position after the switch, so groups that a layout skipped stay
        // null and are not touched.
        if ( mFontEffectButton1 != null )
            mFontEffectButton1.setFontEffectButtonType(FONT_EFFECT_BUTTON.TYPE1);
        if ( mFontEffectButton2 != null )
            mFontEffectButton2.setFontEffectButtonType(FONT_EFFECT_BUTTON.TYPE2);
        if ( mFontEffectButton3 != null )
            mFontEffectButton3.setFontEffectButtonType(FONT_EFFECT_BUTTON.TYPE3);
        
        // Colour type 17 is compared later in updateByColorPicker. The starting colour is read
        // from the listener, so mListener must be set, which addListener guarantees.
        if ( useUnderLineColor == true )
        {
            mUnderLineColor = (CommonPanelColor)findViewById(R.id.fontUnderlineColor);
            mUnderLineColor.setType(17);
            mUnderLineColor.setColor(mListener.getFontUColor(), false);
            // Each colour change forwards the picker's current colour to the listener as the
            // underline colour and reports the message as handled.
            mUnderLineColor.setOnChangeColorHandler( new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg)
                {
                    int fore = mUnderLineColor.getColor();
                    mListener.setFontUnderLineColor(fore);
    
                    return true;
                }
            });
        } else {
            // Layouts without a picker hide it; mUnderLineColor stays null, so the colour-related
            // null checks skip it.
            findViewById(R.id.fontUnderlineColor).setVisibility(View.GONE);
        }
    }

    /**
     * Holds the negative layer height, used as the start offset of the show animation and the end
     * offset of the hide animation; 0 means not yet known. For example, a 120-pixel layer gives
     * -120, so showing slides the panel from 120 pixels above into place. It is filled in by
     * underLineShow, by cmdUI once the layer is measured, or by underLineHide.
     */
    private int mUnderlineAnimationHeight = 0;

    /**
     * Makes the underline parent and layer visible, then optionally slides the layer down from
     * above over 500 ms. Expects mUnderLineLayer to be set, which only the Word and Slide layouts
     * do.
     */
    private void underLineShow(boolean useAnimation)
    {
        if( useAnimation == false)
        {
            findViewById(R.id.fontUnderlineParent).setVisibility(View.VISIBLE);
            mUnderLineLayer.setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.fontUnderlineParent).setVisibility(View.VISIBLE);
            mUnderLineLayer.setVisibility(View.VISIBLE);
            
            // A layer that was just made visible has not been laid out yet, so getHeight returns
            // 0, and the method reposts itself on the layer every 100 ms until a height exists.
            // These retries are queued on the layer, not on the two handlers, so removeAllMessage
            // does not cancel them.
            int nHeight = mUnderLineLayer.getHeight();
            
            if( nHeight == 0)
            {
                // The layer has no height yet; try again shortly.
                mUnderLineLayer.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        underLineShow(true);
                    }
                }, 100);
                return;
            }

            // The show animation is built once from the first measured height; later size changes
            // do not rebuild it.
            if (mUnderLineShowAnimation == null)
            {
                mUnderlineAnimationHeight = nHeight * -1;
                mUnderLineShowAnimation = new TranslateAnimation(0, 0, mUnderlineAnimationHeight, 0);
                mUnderLineShowAnimation.setDuration(500);
                mUnderLineShowAnimation.setFillBefore(false);
                mUnderLineShowAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation){}
                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                    }
                });
            }
            if (mUnderLineShowAnimation != null)
                mUnderLineLayer.startAnimation(mUnderLineShowAnimation);
        }

    }

    // Hide Font Underline_layer Animation

    private void underLineHide(boolean useAnimation)
    {
        // Hides the layer and its parent, either instantly or by sliding the layer up over 300 ms
        // and hiding both when the animation ends. The animated path does nothing if the layer is
        // not currently visible.
        if( useAnimation == false)
        {
            mUnderLineLayer.setVisibility(View.GONE);
            findViewById(R.id.fontUnderlineParent).setVisibility(View.GONE);
        }
        else
        {
            if( mUnderLineLayer.getVisibility() == View.VISIBLE )
            {
                // With no cached offset and no measured height there is nothing to slide, so both
                // views are hidden at once instead of running a zero-length move.
                if( mUnderlineAnimationHeight == 0 && mUnderLineLayer.getHeight() == 0 )
                {
                    mUnderLineLayer.setVisibility(View.GONE);
                    findViewById(R.id.fontUnderlineParent).setVisibility(View.GONE);
                }
                else
                {
                    // Falls back to the current height when neither a show nor cmdUI has cached an
                    // offset; for example, 80 pixels gives an end offset of -80.
                    if( mUnderlineAnimationHeight == 0 )
                        mUnderlineAnimationHeight = mUnderLineLayer.getHeight() * -1;
                    
                    if (mUnderLineHideAnimation == null)
                    {
                        mUnderLineHideAnimation = new TranslateAnimation(0, 0, 0, mUnderlineAnimationHeight);
                        mUnderLineHideAnimation.setDuration(300);
                        mUnderLineHideAnimation.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public void onAnimationStart(Animation animation) {}
                            @Override
                            public void onAnimationRepeat(Animation animation){}
                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                                // Visibility changes only after the slide finishes, so the layer
                                // stays drawn for the whole animation.
                                mUnderLineLayer.setVisibility(View.GONE);
                                findViewById(R.id.fontUnderlineParent).setVisibility(View.GONE);
                            }
                        });
                    }
                    if (mUnderLineHideAnimation != null)
                        mUnderLineLayer.startAnimation(mUnderLineHideAnimation);
                }
            }
        }
    }

    /**
     * Shows or hides the underline panel and syncs its controls. When enabled, bIsSetDefault
     * chooses between selecting the first style with colour attr and clearing every selection; in
     * both cases all controls are enabled. When disabled, the panel hides, style selections clear
     * and the controls are disabled; bIsSetDefault and attr are ignored then. mUnderLine1 and
     * mUnderLineLayer must exist, and callers reach this only from the Word and Slide paths.
     */
    private void underlinelayerEnable(boolean useAnimation, boolean bEnabled, boolean bIsSetDefault, int attr)
    {
        if(bEnabled)
        {
            underLineShow(useAnimation);
            
            if(bIsSetDefault)
            {
                mUnderLine1.setSelection(0);
                if(mUnderLine2 != null)
                    mUnderLine2.clearSelection();
                if(mUnderLineColor != null)
                    mUnderLineColor.setColor(attr, false);
            }
            else
            {
                // Leaves the panel open with nothing selected; cmdUnderLine relies on this before
                // selecting the style the engine reports.
                mUnderLine1.clearSelection();
                if(mUnderLine2 != null)
                    mUnderLine2.clearSelection();
                if(mUnderLineColor != null)
                    mUnderLineColor.clearSelection();
            }

            mUnderLineLayer.setEnabled(true);
            mUnderLine1.setAllEnable(true);
            if(mUnderLine2 != null)
                mUnderLine2.setAllEnable(true);
            if(mUnderLineColor != null)
                mUnderLineColor.setEnabled(true);
        }
        else
        {
            underLineHide(useAnimation);
            mUnderLine1.clearSelection();
            if(mUnderLine2 != null)
                mUnderLine2.clearSelection();

            mUnderLineLayer.setEnabled(false);
            mUnderLine1.setAllEnable(false);
            if(mUnderLine2 != null)
                mUnderLine2.setAllEnable(false);
            if(mUnderLineColor != null)
                mUnderLineColor.setEnabled(false);
        }
    }

    /**
     * Reflects engine character attributes on the buttons: iChar is a bit mask, nUnderLine the
     * engine underline style and attr the underline colour. Every group is cleared first, so any
     * bit that is not set leaves its item unselected. Bits are then applied in order, so a later
     * bit can override an earlier one on the same group.
     */
    public void cmdUI( int iChar, int nUnderLine , int attr)
        {
        if ( mFontEffectButton1 != null )
                mFontEffectButton1.clearSelection();

        if ( mFontEffectButton2 != null )
                mFontEffectButton2.clearSelection();
        if ( mFontEffectButton3 != null )
                mFontEffectButton3.clearSelection();
        
        //subscript
        if ((iChar & 0x400) != 0)
        {
            if ( mFontEffectButton1 != null )
            mFontEffectButton1.setSelection(0);
        }

        //superscript
        if ((iChar & 0x200) != 0)
        {
            if ( mFontEffectButton1 != null )
            mFontEffectButton1.setSelection(1);
        }

        //underline

        if ((iChar & 0x100) != 0)
        {
            // Sheet shows underline through the third group, mapping style 1 to item 0 and style 3
            // to item 1 and ignoring other styles. Other layouts mark item 2 of the first group,
            // and cmdUnderLine then picks the exact style.
            if ( isSheet )
            {
                switch( nUnderLine )
                {
                    case 1:
                        if ( mFontEffectButton3 != null )
                            mFontEffectButton3.setSelection(0);
                        break;
                    case 3:
                        if ( mFontEffectButton3 != null )
                            mFontEffectButton3.setSelection(1);
                        break;
                    
                    default:
                        break;
                }
            }
            else 
            {
                if ( mFontEffectButton1 != null )
                    mFontEffectButton1.setSelection(2);
            }
        }

        //etc
        if( ( iChar & 0x80 ) != 0 )
        {
            // Skipped for extension type 1. Sheet marks item 2; other layouts mark item 3 and
            // clear item 4 so that the two stay exclusive.
            if( mExtType != 1 )
            {
                if ( mFontEffectButton1 != null )
                {
                    if ( isSheet )
                        mFontEffectButton1.setSelection(2);
                    else
                    {
                        mFontEffectButton1.setSelection(3);
                        mFontEffectButton1.clearSelection(4); // double strikeout;
                    }
                }
            }
        }
        // Applied after the 0x80 bit, so when both are set outside the Sheet layout, item 4 ends
        // up selected and item 3 cleared; for example, iChar 0x4080 in Word leaves only item 4.
        if( (iChar & 0x4000) != 0)
        {
            if ( !isSheet  )
            {
                if( mExtType != 1 )
                {
                    if ( mFontEffectButton1 != null )
                    {
                        mFontEffectButton1.clearSelection(3);
                        mFontEffectButton1.setSelection(4); // double strikeout;
                    }
                }
            }
        }

        // Applies only in the Word layout: bit 0x20 selects item 5 of the first group, and bits 8
        // or 4 select within the first exclusive pair of the second group.
        if ( !isSheet && !isSlide )
        {
            if( (iChar & 0x20) != 0)
            {
                if ( mFontEffectButton1 != null )
                    mFontEffectButton1.setSelection(5);
            }
            
            /************
             * If both flags are set, the first button is selected.
             */
            if ( (iChar & 8) != 0)
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(1);
                    mFontEffectButton2.setSelection(0);
                }
            }else if ( (iChar & 4) != 0)
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(0);
                    mFontEffectButton2.setSelection(1);
                }
            }
        }

        // Bits 1 and 2 are exclusive here; bit 1 wins when both are set. The same pair lands on
        // different buttons per layout: Word uses button 2 indices 2/3, Sheet and the 2003 slide
        // layout use button 1 indices 3/4, and Slide uses button 2 indices 0/1. These match the engrave/emboss items
        // in the matching click handlers.
        if ( (iChar & 1) != 0)
        {
            if ( EFFECT_UI_TYPE_WORD == mUiType )
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(3);
                    mFontEffectButton2.setSelection(2);
                }
            }
            else if ( EFFECT_UI_TYPE_SHEET == mUiType || EFFECT_UI_TYPE_SLIDE_2003 == mUiType )
            {
                if ( mFontEffectButton1 != null )
                {
                    mFontEffectButton1.clearSelection(4);
                    mFontEffectButton1.setSelection(3);
                }
            }
            else 
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(1);
                    mFontEffectButton2.setSelection(0);
                }
            }
        }
        else if ( (iChar & 2) != 0)
        {
            if ( EFFECT_UI_TYPE_WORD == mUiType )
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(2);
                    mFontEffectButton2.setSelection(3);
                }
            }
            else if ( EFFECT_UI_TYPE_SHEET == mUiType || EFFECT_UI_TYPE_SLIDE_2003 == mUiType )
            {
                if ( mFontEffectButton1 != null )
                {
                    mFontEffectButton1.clearSelection(3);
                    mFontEffectButton1.setSelection(4);
                }
            }
            else 
            {
                if ( mFontEffectButton2 != null )
                {
                    mFontEffectButton2.clearSelection(0);
                    mFontEffectButton2.setSelection(1);
                }
            }
        }

        // Refreshes the cached offset from the current layout, so animations built later start
        // from the panel's real height.
        if ( mUnderLineLayer != null )
        {
            // Only when the layer has been measured
            if( mUnderLineLayer.getHeight() != 0 )
                mUnderlineAnimationHeight = mUnderLineLayer.getHeight() * -1;
        }

        // Must run after the selections above: cmdUnderLine shows or hides the styles panel from
        // the same bits, and the case refresh re-enables or disables the case-change items.
        cmdUnderLine( iChar, nUnderLine , attr);
        cmdUndateUpperLowerCase();
    }

    /**
     * Both default to true so the case-change items stay enabled when no mark string is inspected.
     */
    private boolean mExistUpperCase = false;
    private boolean mExistLowerCase = false;
    /**
     * Enables or disables the two case-change items of the second group from the letters in the
     * current mark. Both flags start true, and the mark string is scanned only when the extension
     * type is neither 5 nor 20 and the editor status has bit 0x400000 set. The item indices follow
     * each layout's handler: Sheet and 2003 use 0/1, Word 4/5 and Slide 2/3, being the items whose
     * clicks call setChangeCase with true and false. For example, a mark of "abc" in Word enables
     * item 4 and disables item 5.
     */
    private void cmdUndateUpperLowerCase()
    {
        mExistUpperCase = true;
        mExistLowerCase = true;

        int nStatusOP = 0x00;
        // Sheet extension types skip the editor query, which leaves the status at 0 and both items
        // enabled.
        if (mExtType != 5 && mExtType != 20)
            nStatusOP = EvInterface.getInterface().IGetBWPOpInfo_Editor().nStatusOP;
        
        if ( (nStatusOP & 0x400000) != 0
                && mExtType != 5
                && mExtType != 20 )
        {
            // Check the selected mark string for upper and lower case letters.
            checkLowerUpperCase();
        }

        switch (mUiType)
        {
            case EFFECT_UI_TYPE_SHEET:
            case EFFECT_UI_TYPE_SLIDE_2003:
                mFontEffectButton2.setButtonEnable(0, (mExistLowerCase));
                mFontEffectButton2.setButtonEnable(1, (mExistUpperCase));
                break;

            case EFFECT_UI_TYPE_WORD:
                mFontEffectButton2.setButtonEnable(4, (mExistLowerCase));
                mFontEffectButton2.setButtonEnable(5, (mExistUpperCase));
                break;

            case EFFECT_UI_TYPE_SLIDE:
                mFontEffectButton2.setButtonEnable(2, (mExistLowerCase));
                mFontEffectButton2.setButtonEnable(3, (mExistUpperCase));
                break;

            default:
                break;
        }
    }

    /**
     * Syncs the Word/Slide underline panel with the engine; extension type 1 and the Sheet layout
     * are skipped because they have no such panel. With bit 0x100 clear, the panel hides
     * instantly. With the bit set, the panel shows instantly with nothing selected, then the
     * engine style selects one item across the two groups and the colour is set to attr.
     */
    private void cmdUnderLine( int iChar, int nUnderLine , int  attr)
    {
        if( mExtType != 1 && mUiType != EFFECT_UI_TYPE_SHEET )
        {
            if( (iChar&0x100)==0 )
            {
                underlinelayerEnable(false, false, true, 0);
            }
            else
            {
                underlinelayerEnable(false, true, false, attr);
                if(mUnderLine1 != null)
                {
                    // Style codes map to items: for example, 4 selects item 3 of the first group
                    // and 16 selects item 1 of the second. Codes not listed leave no style
                    // selected.
                    switch( nUnderLine )
                    {
                        case 1: mUnderLine1.setSelection(0);    break;
                        case 3: mUnderLine1.setSelection(1);   break;
                        case 4: mUnderLine1.setSelection(3);     break;
                        case 5: mUnderLine1.setSelection(4);  break;
                        case 7: mUnderLine1.setSelection(5);    break;
                        case 9: mUnderLine2.setSelection(0);    break;
                        case 10: mUnderLine2.setSelection(2);    break;
                        case 11: mUnderLine1.setSelection(2); break;
                        case 16: mUnderLine2.setSelection(1);   break;
                    }
                }
                    
                if(mUnderLineColor != null)
                    mUnderLineColor.setColor(attr, false);
            }
        }

    }

    /**
     * This overload takes two ints, so it does not replace View.setVisibility(int); it passes both
     * values to the first group only.
     */
    public void setVisibility(int nType , int nVisible)
    {
        mFontEffectButton1.setVisibility(nType, nVisible);
    }

    /**
     * Only the Word and Slide layouts have a colour picker to refresh; elsewhere this does
     * nothing.
     */
    public void updateRecentColor()
    {
        if(mUnderLineColor != null)
            mUnderLineColor.updateRecentColor();
    }    
    
    /**
     * bReSet refreshes the recent-colour list first. The colour is applied only when nType equals
     * the picker's type, which initLayout set to 17, so results meant for other pickers are
     * ignored.
     */
    public void updateByColorPicker( boolean bReSet, int nType, int nColor )
    {
        if(mUnderLineColor != null)
        {
            if( bReSet )
                mUnderLineColor.updateRecentColor();

            if( nType == mUnderLineColor.getType())
                mUnderLineColor.setColor(nColor, true);
        }
    }
    
    /**
     * Only the titled groups are told: the first Word/Slide underline group and the Sheet
     * underline group. The other groups are built without a title.
     */
    @Override
    public void onLocaleChanged()
    {
        if(mUnderLine1 != null)
            mUnderLine1.onLocaleChanged();
        if(mFontEffectButton3 != null)
            mFontEffectButton3.onLocaleChanged();
    }

    /**
     * Scans the engine's mark string for ASCII letters and records whether upper and lower case
     * are present, stopping once both are found. A null or empty string returns before the flags
     * are reset, so both stay true. Characters other than A–Z and a–z are ignored, so "123" sets
     * both false and disables both case items.
     */
    private void checkLowerUpperCase()
    {
        String selection = EvInterface.getInterface().IGetMarkString();
        if (selection == null)
            return;

        int len = selection.length();
        if (len == 0)
            return;

        if (len < 0)
            return;

        mExistUpperCase = false;
        mExistLowerCase = false;
        char current;
        for (int index = 0; index < len; ++index)
        {
            current = selection.charAt(index);
            if (current >= 'A' && current <= 'Z')
            {
                mExistUpperCase = true;
                if (mExistLowerCase == true)
                    break;

            } else if (current >= 'a' && current <= 'z')
            {
                mExistLowerCase = true;
                if (mExistUpperCase == true)
                    break;
            }
        }
    }

    /**
     * Handles clicks on the underline style groups. Selecting a style makes it the only one
     * selected across both groups and sends its number, while deselecting turns underline off
     * altogether. It is created with the default Handler constructor, so it runs on the looper of
     * the thread that builds the view.
     */
    Handler mUnderLineHandler = new Handler() {

        @Override
        public void handleMessage(Message msg)
        {
            int attr = msg.arg1;
            switch(msg.what)
            {
                case HANDLER_UNDER1:
                    mUnderLine1.clearSelection();
                    // Deselecting, or the case with no second group, clears the underline item
                    // (index 2) of the first effect group, hides the panel with animation and
                    // turns underline off.
                    if(1 == msg.arg2 && mUnderLine2 != null)
                    {
                        mUnderLine2.clearSelection();
                        mUnderLine1.setSelection(msg.arg1 - 1);
                        mListener.setFontUnderLineNum(msg.arg1);
                    }
                    else
                    {
                        mFontEffectButton1.clearSelection(2/*=UNDERLINE*/);
                        underlinelayerEnable(true, false, true, 0);
                        mListener.setFontUnderLineOn(false);
                    }
                    break;

                case HANDLER_UNDER2:
                    mUnderLine2.clearSelection();
                    if(1 == msg.arg2)
                    {
                        mUnderLine1.clearSelection();
                        mUnderLine2.setSelection(msg.arg1 - 1);
                        // Second-group items follow the first group's numbers, so item 1 is sent
                        // as 7 and item 3 as 9.
                        mListener.setFontUnderLineNum(msg.arg1 + 6);
                    }
                    else
                    {
                        mFontEffectButton1.clearSelection(2/*=UNDERLINE*/);
                        underlinelayerEnable(true, false, true, 0);
                        mListener.setFontUnderLineOn(false);
                    }
                    break;
                case HANDLER_UNDER_SHEET:
                {
                    // Selection is single within the Sheet third group; deselecting only turns
                    // underline off, without touching the group's selection.
                    if ( 1 == msg.arg2  )
                    {
                        mFontEffectButton3.clearSelection();
                        mFontEffectButton3.setSelection( attr-1 );
                        mListener.setFontUnderLineNum(msg.arg1);
                    }
                    else
                    {
                        mListener.setFontUnderLineOn(false);
                    }
                }
                    break;
            }
        }
    };

    /**
     * Handles clicks on the effect groups by what code. Paired items are kept exclusive by
     * clearing the partner before selecting, and the choice is forwarded to the listener; command
     * numbers and position values are passed through as given.
     */
    Handler mFontEffectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            int attr1 = msg.arg1;
            int attr2 = msg.arg2;
            switch(msg.what)
            {
                case HANDLER_EFFECT1:
                    {
                        // Items 1, 2, 4, 5 and 6 become listener commands 201, 202, 204, 205 and
                        // 206 with the selected state; item 3 opens or closes the underline panel
                        // instead.
                        if ( 1 == attr1 )
                        {
                            mListener.setFontEffectCmd(201, attr2);
                        }
                        else if ( 2 == attr1 )
                        {
                            mListener.setFontEffectCmd(202, attr2);
                        }
                        else if ( 3 == attr1 )
                        {
                            if ( 1 == attr2 )
                            {
                                // Opening the panel selects the first style and seeds the picker
                                // with the listener's font colour before underline is turned on.
                                underlinelayerEnable(true, true, true, mListener.getFontColor());
                                mListener.setFontUnderLineOn(true);
                            }
                            else
                            {
                                underlinelayerEnable(true, false, true, 0);
                                mListener.setFontUnderLineOn(false);
                            }
                        }
                        else if ( 4 == attr1 )
                        {
                            // Items 4 and 5 exclude each other, matching the handling of the 0x80
                            // and 0x4000 bits in cmdUI.
                            if ( 1 == attr2 )
                                mFontEffectButton1.clearSelection(4); // double strikeout;

                            mListener.setFontEffectCmd(204, attr2);
                        }
                        else if ( 5 == attr1 )
                        {
                            if ( 1 == attr2 )
                                mFontEffectButton1.clearSelection(3); // strikeout;

                            mListener.setFontEffectCmd(205, attr2);
                        }
                        else if ( 6 == attr1 )
                        {
                            // Item 6 excludes the first pair of the Word second group: selecting
                            // it clears indices 0 and 1 and resets that effect with
                            // setFontEffectEmboss(0, 1).
                            if ( 1 == attr2 )
                            {
                                mFontEffectButton2.clearSelection(0);
                                mFontEffectButton2.clearSelection(1);

                                mListener.setFontEffectEmboss(0, attr2);
                            }
                            mListener.setFontEffectCmd( 206, attr2 );
                        }
                    }
                    break;
                case HANDLER_EFFECT1_SHEET:
                    {
                        // Items 1–3 are plain commands. Items 4 and 5 are an exclusive pair sent
                        // as setFontEffectPositon(1, 2) or (1, 3), and deselecting either sends
                        // (1, 1).
                        switch(attr1)
                        {
                            case 1 : // SUBSCRIPT;
                                mListener.setFontEffectCmd(201, attr2);
                                break;
                            case 2 : // SUPERSCRIPT;
                                mListener.setFontEffectCmd(202, attr2);
                                break;
                            case 3 : // STRIKEOUT;
                                mListener.setFontEffectCmd(204, attr2);
                                break;
                            case 4 :
                            case 5 :
                                // Both partners are cleared before reselecting, so selecting item
                                // 5 leaves only index 4 marked.
                                mFontEffectButton1.clearSelection(3);
                                mFontEffectButton1.clearSelection(4);
                                if ( 1 == attr2 )
                                {
                                    mFontEffectButton1.setSelection( attr1 -1 );
                                    if ( attr1 == 4 ) // Engrave;
                                        mListener.setFontEffectPositon( 1, 2 );
                                    else
                                        mListener.setFontEffectPositon( 1, 3 ); // Emboss;
                                }
                                else
                                    mListener.setFontEffectPositon( 1, 1 ); // NONE;
                                break;
                            default:
                                break;
                        }
                    }
                    break;

                case HANDLER_EFFECT_WORD:
                    {
                        // Items 1–2 form one exclusive pair sent through setFontEffectEmboss, and
                        // selecting one also clears item 6 of the first group. Items 3–4 are a
                        // second pair sent as a position effect, and items 5–6 change case.
                        if ( attr1 <= 2 )
                        {
                            mFontEffectButton2.clearSelection(0);
                            mFontEffectButton2.clearSelection(1);
                            if ( 1 == attr2 )
                            {
                                mFontEffectButton1.clearSelection(5);
                                mFontEffectButton2.setSelection( attr1 - 1 );
                                mListener.setFontEffectEmboss(attr1, 1);
                            }
                            else
                            {
                                mListener.setFontEffectEmboss(0, 1);
                            }
                        }
                        else if ( attr1 <= 4 ) // engrave, Emboss;
                        {
                            mFontEffectButton2.clearSelection(2);
                            mFontEffectButton2.clearSelection(3);
                            if ( 1 == attr2 )
                            {
                                mFontEffectButton2.setSelection( attr1 - 1 );
                                if ( attr1 == 3 ) // Engrave;
                                    mListener.setFontEffectPositon( 1, 2 );
                                else
                                    mListener.setFontEffectPositon( 1, 3 ); // Emboss;
                            }
                            else
                                mListener.setFontEffectPositon( 1, 1 ); // NONE;

                        }
                        else if ( attr1 <= 6 ) // change case;
                        {
                            // Case items never stay selected: the clicked item is cleared at once,
                            // and item 5 sends true while item 6 sends false.
                            mFontEffectButton2.clearSelection( attr1 - 1 );
                            if ( attr1 == 5 )
                                mListener.setChangeCase( true );
                            else
                                mListener.setChangeCase(false);
                        }
                    }
                    break;

                case HANDLER_EFFECT3:
                    {
                        // Clears the whole group first, so after a pair click at most the clicked
                        // item stays selected and case items are never left selected.
                        mFontEffectButton2.clearSelection();
                        if ( attr1 <= 2 )
                        {
                            mFontEffectButton2.clearSelection(0);
                            mFontEffectButton2.clearSelection(1);
                            if ( 1 == attr2 )
                            {
                                mFontEffectButton2.setSelection( attr1 - 1 );
                                // Here the pair is items 1–2, so item 1 maps to position value 2
                                // and item 2 to 3, whereas in the Word layout items 3–4 carry
                                // these values.
                                if ( attr1 == 1 ) // Engrave;
                                    mListener.setFontEffectPositon( 1, 2 );
                                else
                                    mListener.setFontEffectPositon( 1, 3 ); // Emboss;
                            }
                            else
                                mListener.setFontEffectPositon( 1, 1 ); // NONE;

                        }
                        else if ( attr1 <= 4 ) // change case;
                        {
                            mFontEffectButton2.clearSelection( attr1 - 1 );
                            if ( attr1 == 3 )
                                mListener.setChangeCase( true );
                            else
                                mListener.setChangeCase(false);
                        }
                    }
                    break;

                // Same as the Sheet handler, except that item 3 toggles the underline flag, with
                // no panel, instead of sending command 204.
                case HANDLER_EFFECT_SLIDE_2003:
                    {
                        switch(attr1)
                        {
                            case 1 : // SUBSCRIPT;
                                mListener.setFontEffectCmd(201, attr2);
                                break;
                            case 2 : // SUPERSCRIPT;
                                mListener.setFontEffectCmd(202, attr2);
                                break;
                            case 3 : // UNDERLINE;
                                if ( 1 == attr2 )
                                    mListener.setFontUnderLineOn(true);
                                else
                                    mListener.setFontUnderLineOn(false);
                                break;
                            case 4 :
                            case 5 :
                                mFontEffectButton1.clearSelection(3);
                                mFontEffectButton1.clearSelection(4);
                                if ( 1 == attr2 )
                                {
                                    mFontEffectButton1.setSelection( attr1 - 1 );
                                    if ( attr1 == 4 ) // Engrave;
                                        mListener.setFontEffectPositon( 1, 2 );
                                    else
                                        mListener.setFontEffectPositon( 1, 3 ); // Emboss;
                                }
                                else
                                    mListener.setFontEffectPositon( 1, 1 ); // NONE;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                // Shared by the Sheet and 2003 second groups: the item is cleared at once, and
                // item 1 sends setChangeCase(true) while any other item sends false.
                case HANDLER_EFFECT_SLIDE_2003_2:
                {
                    mFontEffectButton2.clearSelection(attr1-1);
                    if ( attr1 == 1 ) // lower ;
                        mListener.setChangeCase( true );
                    else
                        mListener.setChangeCase(false);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Drops pending messages and callbacks from both click handlers, for example when the panel
     * goes away; the underline show retry posted on the layer is not among them.
     */
    public void removeAllMessage()
    {
        if( mFontEffectHandler != null )
            mFontEffectHandler.removeCallbacksAndMessages(null);

        if( mUnderLineHandler != null )
            mUnderLineHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Position tags passed to setFontEffectButtonType for the first, second and third groups.
     */
    interface FONT_EFFECT_BUTTON {
        int TYPE1 = 1;
        int TYPE2 = 2;
        int TYPE3 = 3;
    }
}
