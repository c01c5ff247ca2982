/*
 * Builds and shows a dropdown menu anchored below a caller view. It is a PopupWindow whose content
 * is a root FrameLayout that wraps a ScrollView, which in turn wraps a vertical list of
 * PopoverMenuItem rows. Callers queue entries with addMenu, up to 20 of them, kept in parallel
 * arrays indexed by position. They then call show, which rebuilds the rows from those arrays and
 * measures them. It then sizes the window to the screen and to the space below the caller, and
 * shows it at the caller's bottom-left corner. The menu type picks which PopoverMenuItem
 * constructor builds each row, and dismiss empties the queue, so entries must be added again
 * before the next show.
 */
package com.privenex.office.actionbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.print.PrintActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public class ActionBarPopupMenu extends PopupWindow implements LocaleChangeListener, E.EV_DOCTYPE , EvBaseE.EV_ACTIONBAR_EVENT {

    private LinearLayout mLinearLayout;

    private int         mMenuType = 0;
    private ScrollView  mScrollView = null;
    private Activity    mActivity = null;
    private FrameLayout mRootFrame = null;
    /**
     * Number of queued entries; only slots 0 to mCount-1 of the arrays below hold live data.
     */
    private int         mCount = 0;
    private int         mMenuIDs [] = new int[20];
    private boolean     mChecks [] = new boolean [20];
    private boolean     mEnables [] = new boolean [20];
    private int         mResIDs [] = new int[20];
    /**
     * Label strings stored only by the five-argument addMenu and displayed only by menu type 5.
     */
    private String      mAccountStrs[] = new String[20];
    private View        mCallerView = null;

    /**
     * Shared by the list and by every row. Back or Escape closes the menu. An Up or Down press
     * that arrives on the list itself moves focus to the first row so arrow navigation can start.
     * The same keys pressed on a row are left unhandled, so normal focus movement between rows
     * applies.
     */
    private View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean isHandled = true;
            switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                ActionBarPopupMenu.this.dismiss();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_UP:
                if ( event.getAction() != KeyEvent.ACTION_DOWN || v != mLinearLayout ) {
                    isHandled = false;
                    break;
                }
                // 없으면 터짐
                View first = mLinearLayout.getChildAt(0);
                if ( first != null )
                    first.requestFocus();
                break;
            default:
                isHandled = false;
                break;
            }
            return isHandled;
        }
    };

    View.OnClickListener mClickListener;
    CompoundButton.OnCheckedChangeListener mCheckListener;

    /**
     * Builds the view tree once (root frame, then scroll view, then list); show later replaces
     * only the list's children. setMenuType must run after mScrollView is created because it sets
     * that view's background.
     */
    public ActionBarPopupMenu ( Activity activity, int menuType, View view, View.OnClickListener clickListener ) {
        super(activity);
        mActivity = activity;
        mMenuType = menuType;
        mCallerView = view;

        mScrollView = new ScrollView(activity);
        mScrollView.setLayoutParams ( new FrameLayout.LayoutParams ( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );

        mLinearLayout = new LinearLayout( activity );
        setMenuType(menuType, view);
        mLinearLayout.setOrientation( LinearLayout.VERTICAL );
        mLinearLayout.setLayoutParams( new FrameLayout.LayoutParams(  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );

        mClickListener = clickListener;
        mCheckListener = null;

        // Attaching view.
        mScrollView.addView ( mLinearLayout );

        mRootFrame = new FrameLayout(activity);
        mRootFrame.setLayoutParams ( new FrameLayout.LayoutParams ( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
        mRootFrame.addView ( mScrollView );

        setContentView( mRootFrame );

        // A down touch outside the popup's current width and height, or an outside-touch event
        // (delivered because outside touches are enabled below), closes the menu. Returning false
        // lets the event keep propagating.
        mRootFrame.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
                    int x = (int)event.getX();
                    int y = (int)event.getY();

                    if ( x < 0 || y < 0 || x > getWidth() || y > getHeight() )
                        dismiss();

                } else if ( event.getAction() == MotionEvent.ACTION_OUTSIDE )
                    dismiss();

                return false;
            }
        });

        setOutsideTouchable(true);
        // A focusable popup receives key events, which the key listener depends on.
        setFocusable(true);

        mLinearLayout.setOnKeyListener( mOnKeyListener );

        mRootFrame.setContentDescription(" ");
        mScrollView.setContentDescription(" ");
        mLinearLayout.setContentDescription(" ");
        // The list must be focusable so show can give it focus and the first Up or Down key can be
        // forwarded to a row.
        mLinearLayout.setFocusable(true);
        mLinearLayout.setFocusableInTouchMode(true);
    }

    /**
     * Detaches the views and drops every reference for teardown. After this call, show, refresh
     * and the listeners would dereference null fields, so the object must not be used again.
     */
    public void finalizeActionBarPopupMenu( ) {
        mScrollView.removeAllViews();
        mRootFrame.removeAllViews();
        mLinearLayout = null;
        mScrollView = null;
        mRootFrame = null;
        mActivity = null;
        mCallerView = null;
        mClickListener = null;
        mOnKeyListener = null;
    }

    public void setCheckListener ( CompoundButton.OnCheckedChangeListener clickListener ) {
        mCheckListener = clickListener;
    }

    /**
     * Besides storing the type and caller, resets the scroll view's background and clears the
     * window's own background.
     */
    public void setMenuType( int menuType, View view ) {
        mMenuType = menuType;
        mCallerView = view;

        mScrollView.setBackgroundResource( R.drawable.popover_bg );
        setBackgroundDrawable( null );
    }

    /**
     * Searches only the queued slots, so entries removed or cleared earlier are never matched.
     */
    public boolean isExistMenu ( int menu_id ) {
        for ( int i = 0; i < mCount; i++ ) {
            if ( mMenuIDs[i] == menu_id )
                return true;
        }
        return false;
    }

    /**
     * Appends at position mCount; once 20 entries are queued, further calls are silently ignored.
     * res_id is an icon resource, where 0 means no icon, and for most types the label is looked up
     * later from menu_id in show.
     */
    public void addMenu( int menu_id, int res_id, boolean check, boolean enable ) {
        if ( mCount < 20 ) {
            mMenuIDs[mCount] = menu_id;
            mChecks [mCount] = check;
            mEnables[mCount] = enable;
            mResIDs [mCount] = res_id;
            mCount++;
        }
    }

    /**
     * Same as the four-argument form, but also stores a label string, which is used only by menu
     * type 5.
     */
    public void addMenu(int menu_id, int res_id, boolean check, boolean enable ,String str) {

        if ( mCount < 20 ) {
            mMenuIDs[mCount] = menu_id;
            mResIDs [mCount] = res_id;
            mChecks [mCount] = check;
            mEnables[mCount] = enable;
            mAccountStrs[mCount]= str;

            mCount++;
        }
    }

    /**
     * Removes the first entry with menu_id and shifts later entries down one slot to keep the
     * arrays dense. For example, ids [1,4,7] with 4 deleted become [1,7] with mCount 2. An unknown
     * id changes nothing.
     */
    public void deleteMenu( int menu_id ) {
        int idex = -1;

        for ( int i = 0; i < mCount; i++ ) {
            if ( mMenuIDs[i] == menu_id ) {
                idex = i;
                break;
            }
        }

        if ( idex > -1 ) {
            for ( int i = idex; i < (mCount -1); i++ ) {
                mMenuIDs[i] = mMenuIDs [i+1];
                mChecks [i] = mChecks  [i+1];
                mEnables[i] = mEnables [i+1];
                mResIDs [i] = mResIDs  [i+1];
                mAccountStrs[i] = mAccountStrs[i+1];
            }
            mCount--;
        }
    }

    @SuppressWarnings("deprecation")
    public void removeAllItems() {
        for ( int i = 0; i < mCount; i++ ) {
            mMenuIDs[i] = 0;
            mChecks [i] = false;
            mEnables[i] = false;
            mResIDs [i] = 0;
        }
        mCount = 0;
    }

    /**
     * Closes an already visible popup through super.dismiss, which keeps the queued entries,
     * whereas this class's dismiss would clear them. Outside the print screen, any popup menu open
     * on the viewer's gesture handler is closed first, since the activity is cast to the viewer
     * type only there. With no entries, nothing is shown.
     */
    public void show() {
        if ( isShowing() ) {
            if ( mCallerView != null )
                mCallerView.setSelected(false);

            super.dismiss();
        }

        if ( !(mActivity instanceof PrintActivity)) {
        if(  ((EvBaseViewerActivity)mActivity).getScreenView().mGestureProc.mPopupMenu  != null &&
                ((EvBaseViewerActivity)mActivity).getScreenView().mGestureProc.mPopupMenu.isShowing() ){
            ((EvBaseViewerActivity)mActivity).getScreenView().mGestureProc.mPopupMenu.dismissAll();
        }
        }
        if ( 0 == mCount )
            return;

        int width = 0;
        // Rows are recreated on every call so they always match the arrays. Rows sit at even child
        // indexes, and a thin separator sits at each odd index between them.
        mLinearLayout.removeAllViews();
        float dp = Utils.dipToPixel(mActivity, 1.f);
        for ( int i = 0; i < mCount; i++ ) {
            if ( i > 0 ) {
                // The separator is half a dp tall and its colour depends on the current vendor
                // code.
                ImageView img = new ImageView(mActivity);
                if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03")==true){
                    img.setBackgroundColor(0xFF61666A);
                }else{
                    img.setBackgroundColor(0xFFCCCCCC);
                }
                LayoutParams params = new LinearLayout.LayoutParams ( LayoutParams.MATCH_PARENT, (int)(dp * 0.5f));
                img.setLayoutParams(params);
                mLinearLayout.addView(img);
            }

            PopoverMenuItem item ;
            // Type 5: the icon comes from res_id and the label from the stored string, with no
            // check state.
            if( 5 == mMenuType )
            {
                item = new PopoverMenuItem ( mActivity, mMenuIDs[i], mResIDs[i], mAccountStrs[i] );

                item.setBackgroundResource( R.drawable.cm_bg_pressed_selector );

                item.setId( mMenuIDs[i] );
                item.setOnClickListener( mClickListener );
            }
            else if  ( 6 == mMenuType ) // Etc 메뉴 체크표시를 위해
            {
                // Check-box row whose check state and enabled state come from the entry; disabled
                // rows get a different background drawable.
                item = new PopoverMenuItem ( mActivity, mMenuIDs[i], getResString(mMenuIDs[i]), mChecks[i], mEnables[i], mCheckListener );

                if ( mEnables[i] == false )
                    item.setBackgroundResource( R.drawable.popover_btn_bg );
                else
                    item.setBackgroundResource( R.drawable.cm_bg_pressed_selector );

                item.setId( mMenuIDs[i] );
                item.setOnClickListener( mClickListener );
            }
            else
            {
                // Any other type: icon before the label, label taken from the menu id, trailing
                // check mark shown when checked, and row enabled per entry.
                item = new PopoverMenuItem ( mActivity, mMenuIDs[i], mResIDs[i], getResString(mMenuIDs[i]), mChecks[i], mEnables[i] );

                item.setBackgroundResource( R.drawable.cm_bg_pressed_selector );

                item.setId( mMenuIDs[i] );
                item.setOnClickListener( mClickListener );
            }
            // Because rows share the key listener, Back or Escape on a focused row also closes the
            // menu.
            item.setOnKeyListener( mOnKeyListener );
            mLinearLayout.addView( item );
        }


        // measure(0, 0) passes UNSPECIFIED for both axes, so the measured width is the wider of
        // the content and the minimum set here. The minimum is 141.33 dp for most types and 210 dp
        // for type 6. For example, at density 2 the first minimum is (int)(282.66 + 0.5) = 283 px.
        if ( 6!=mMenuType )
        {
            mLinearLayout.setMinimumWidth( (int)( 141.33f * dp + 0.5 ) );
            mLinearLayout.measure(0, 0);
            width = mLinearLayout.getMeasuredWidth();
        }
        else    // Etc 메뉴는 Check 표시 때문에 보기 좋게 setMinimumWidth를 별도로
        {
            mLinearLayout.setMinimumWidth( Utils.dipToPixel(mActivity, 210) );
            mLinearLayout.measure(0, 0);
            width = mLinearLayout.getMeasuredWidth();
        }
        // Adds the scroll view's padding so the list is not clipped inside it.
        int height = mLinearLayout.getMeasuredHeight()
                    + mScrollView.getPaddingTop()
                    + mScrollView.getPaddingBottom();

        width = width + mScrollView.getPaddingLeft() + mScrollView.getPaddingRight();
        int screenWidth =  Utils.getScreenWidthPixels(mActivity);

        // When the menu is at least as wide as the screen, its width becomes the screen width
        // minus 10 px.
        if ( screenWidth > width )
            setWidth( width );
        else
            setWidth( screenWidth - 10 );


        setHeight( height );
        Rect rect = new Rect();
        // The top-left corner is anchored at the caller's bottom-left in screen coordinates, so
        // mCallerView must be non-null here.
        mCallerView.getGlobalVisibleRect(rect);
        int yoff = rect.bottom;
        int xoff = rect.left;

        View root = mActivity.getWindow().getDecorView();
        // Shifts the menu left so its right edge stays inside the decor view. For example, with a
        // root right edge of 1080, a width of 400 and xoff 800, xoff becomes 680.
        if ( getWidth() + xoff > root.getRight() )
            xoff = root.getRight() - getWidth();

        // When the content does not fit between the anchor and the bottom of the decor view, the
        // height shrinks to that gap and the scroll view scrolls.
        if ( (root.getBottom() - yoff) <= height )
        {
            setHeight( root.getBottom() - yoff );
        }
        // On API 13 and later, the height is also clamped against the configured screen height
        // converted to pixels, minus the anchor bottom. For example, 640 dp at density 2 is 1280
        // px; with yoff 200 the limit is 1080, so a 1200 px menu gets height 1079. This compares
        // the original content height, not any height reduced just above.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
            Configuration conf = citrix.android.app.Activity.getResources(mActivity).getConfiguration();

            int limitH = Utils.dipToPixel(mActivity, conf.screenHeightDp) - yoff;
            if ( height > limitH )
                setHeight( limitH - 1 );
        }
        showAtLocation( mCallerView, Gravity.LEFT | Gravity.TOP, xoff, yoff);

        // The caller is marked selected and focused, except for menu types 3 and 4; dismiss clears
        // the selection.
        if ( mCallerView != null && 4 != mMenuType && 3 != mMenuType ) {
            mCallerView.setSelected(true);
            mCallerView.requestFocus();
        }
        // Focus ends on the list so the first Up or Down key is forwarded into the rows.
        mLinearLayout.requestFocus();
    }

    /**
     * Re-running show re-reads every label from resources in the new locale. super.dismiss is used
     * so the queued entries survive for show.
     */
    @Override
    public void onLocaleChanged() {
        if ( isShowing() )
            super.dismiss();

        show();
    }

    @SuppressWarnings("deprecation")
    private String getResString( int menu_id ) {
        int id = 0;

        Resources res = citrix.android.app.Activity.getResources(mActivity);

        switch (menu_id) {
        case 1: id = R.string.cm_btn_save; break;
        case 2: id = R.string.dm_pdf_export; break;
        case 3: id = R.string.fm_saveas_title; break;
        case 4: id = R.string.dm_find_replace; break;
        case 5: id = R.string.dm_zoom; break;
        case 6: id = R.string.dm_full_width_view_off; break;
        case 7: id = R.string.dm_tts; break;
        case 8: id = R.string.dm_memo_display; break;
        case 9: id = R.string.dm_page_layout; break;
        case 16: id = R.string.dm_hyperlink; break;
        case 17: id = R.string.dm_shape; break;
        case 18:
        case 105: id = R.string.dm_table; break;
        case 19: id = R.string.dm_chart; break;
        case 20: id = R.string.dm_insert_col; break;
        case 21: id = R.string.dm_insert_row; break;
        case 22: id = R.string.dm_insert_cell; break;
        case 23: id = R.string.dm_insert_gallery; break;
        case 24: id = R.string.dm_camera; break;
        case 25: id = R.string.dm_insert_textbox; break;
        // sheet menu
        case 33: id = R.string.dm_manage_sheet; break;
        case 34:
            if ( ((SheetEditorActivity)mActivity).IsProtectSheet() )
                id = R.string.dm_unprotect_sheet;
            else
                id = R.string.dm_protect_sheet;
            break;
        case 35:
            if ( ((SheetEditorActivity)mActivity).IsFreezeSheet() )
                id = R.string.dm_unfreeze;
            else
                id = R.string.dm_freeze;
            break;
        case 36: id = R.string.dm_recalculate; break;
        case 37: id = R.string.dm_sort; break;
        case 38: id = R.string.dm_filter; break;
        // slide menu
        case 39: id = R.string.dm_slide_show; break;
        case 40: id = R.string.dm_manage_slide; break;
        case 41: id = R.string.dm_single_slide_view_on; break;
        case 48: id = R.string.dm_view_slide_note; break;
        case 49: id = R.string.dm_free_draw; break;
        case 52: id = R.string.dm_bookmark; break;
        case 53: id = R.string.dm_annotation_on; break;
        case 56: id = R.string.dm_reflow_text; break;
        case 73: id = R.string.dm_shape; break;
        case 81:
            if( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") )
                id = R.string.dm_print_acer;
            else
                id = R.string.dm_print;
            break;
        case 87: id = R.string.dm_about; break;
        case 88: id = R.string.dm_send_email; break;
        case 89: id = R.string.dm_symbol; break;
        case 96: id = R.string.dm_footnote; break;
        case 97: id = R.string.dm_ruler_on; break;
        case 98: id = R.string.te_menuHelp; break;
        case 99: id = R.string.dm_PDFBookmark_title; break;
        case 101: id = R.string.dm_video; break;
        case 103: id = R.string.dm_PDFAnnotList_title; break;
        case 112: id = R.string.dm_table_cancle; break;
        case 113: id = R.string.dm_table_erease; break;
        case 114: id = R.string.dm_page_animation; break;
        case 115: id = R.string.dm_recording_video; break;
        case 116: id = R.string.dm_insert_textbox_hori; break;
        case 117: id = R.string.dm_insert_textbox_verti; break;
        case 119: id = R.string.dm_view_setting; break;
        case 121: id = R.string.dm_lasso; break;
        case 128: id = R.string.dm_broadcast; break;
        // pdf menu
        case 129: id = R.string.dm_PDFDoublePageLayout; break;
        case 131: id = R.string.dm_etc; break;
        case 132: id = R.string.dm_PDFHighlight; break;
        case 133: id = R.string.dm_PDFUnderLine; break;
        case 134: id = R.string.dm_PDFStrikeOut; break;
        case 135: id = R.string.dm_PDFRectangle; break;
        case 136: id = R.string.dm_PDFOval; break;
        case 137: id = R.string.dm_PDFArrow; break;
        case 144: id = R.string.dm_PDFLine; break;
        case 150: id = R.string.dm_PDFSinglePageLayout; break;
        case 151: id = R.string.dm_PDFContinuousPageLayout; break;

        case 258:
        case 280:
            if( ((EvBaseViewerActivity)mActivity).IsViewerMode() )
                id = R.string.dm_change_editmode;
            else
                id = R.string.dm_change_viewmode;
            break;
        case 281: id = R.string.dm_headerfooter_diff_first_page; break;
        case 288: id = R.string.dm_headerfooter_diff_odd__even_page; break;
        case 289: id = R.string.dm_headerfooter_link_to_prev_header; break;
        case 290: id = R.string.dm_headerfooter_link_to_prev_footer; break;
        default:
            if ( id != 0 )
                return res.getString(id);

            return null;
        }

        return res.getString(id);
    }

    // ETC 메뉴셀렉트 처리
    public boolean isChecked ( int idex )
    {
        // Row i is child 2*i because a separator precedes every row after the first; for example,
        // entry 2 is child 4. Only rows built with the check-box constructor (type 6) have a check
        // box to read.
        if ( idex < mCount )
            return ((PopoverMenuItem)mLinearLayout.getChildAt(idex * 2)).mCheckBox.isChecked();

        return false;
    }

    public int length()
    {
        return mCount;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public View getCallerView() {
        return mCallerView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void dismiss() {

        // Clears the caller's selection, empties the queue and closes the window, then hands focus
        // back to the viewer's screen view when the activity is a viewer activity.
        if ( mCallerView != null )
            mCallerView.setSelected(false);
        removeAllItems();
        super.dismiss();

        if ( mActivity != null && mActivity instanceof EvBaseViewerActivity ) {
            ((EvBaseViewerActivity)mActivity).getScreenView().requestFocus();
        }
    }

    @SuppressWarnings("deprecation")
    public void refresh () {
        if ( isShowing() ) {
            int height = getHeight();
            Rect rect = new Rect();
            mCallerView.getGlobalVisibleRect(rect);
            int yoff = rect.bottom;
            int xoff = rect.left;

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
                Configuration conf = citrix.android.app.Activity.getResources(mActivity).getConfiguration();
                int limitH = Utils.dipToPixel(mActivity, conf.screenHeightDp) - yoff;
                if ( height > limitH )
                    setHeight( limitH - 1 );
            }
            // Passing the caller as anchor positions the window as a dropdown of the caller, with
            // both offsets zero.
            update(mCallerView, 0, 0, getWidth(), getHeight());
        }
    }
}
