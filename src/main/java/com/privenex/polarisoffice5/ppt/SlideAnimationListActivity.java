/*
 * Shows the engine's slide animation list as a drag-and-drop list and keeps it in step with the
 * engine after every change. On create, the activity registers itself with EvInterface and loads
 * each animation's info into the adapter; the engine's indices are 1-based and the list's are
 * 0-based. It then attaches the drag listener to the list view. Tapping the selected row opens the
 * effect screen for that animation (request 44), while a drop moves the item in the adapter and in
 * the engine. The title bar button opens the add screen (request 42), and a return from either
 * screen rebuilds the list from the engine.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import citrix.android.app.ListActivity;

import com.privenex.common.baseactivity.BaseListActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideAnimationListActivity extends BaseListActivity implements EvListener.PptEditorListener, EvListener.ViewerListener, AbsListView.OnScrollListener, E.EV_SLIDE_TEMPLATE_TYPE, E.EV_MOVE_TYPE, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.BaseActivityEventType{

    /**
     * Holds this activity so the anonymous drag listener can build an Intent with it, since inside
     * that listener `this` is the listener itself.
     */
    Context mContext;

    private final String LOG_CAT = "SlideAnimationListActivity";
    private EvInterface         mEvInterface        = null;
    private SlideAnimationDragNDropAdapter    mSlideAnimationDragNDropAdapter   = null;
    private ListView              mListView           = null;

    @Override
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);

        setContentView(R.layout.slide_animation_list);

        mContext = this;


        // action title bar
        mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 152);
        mActionTitleBar.setTitle(R.string.slide_ani_action_bar_01);
        mActionTitleBar.setButtonImage(R.drawable.title_ico_addition_normal, R.drawable.title_ico_addition_pressed);
        mActionTitleBar.changeActionTitleBarHeight();
        mActionTitleBar.show();

        // 관련 ev 설정 
        getIntent ();
        mEvInterface = EvInterface.getInterface();
        // Registers this activity with the engine under two of the listener slots;
        // ctx_onActivityResult repeats the same call after the add screen returns.
        mEvInterface.ISetListener (this, null, null, this, null, null );

        mSlideAnimationDragNDropAdapter = new SlideAnimationDragNDropAdapter(this);

        int[] ids = new int[] {R.id.slide_animation_list_item, R.id.slide_animation_list_number, R.id.slide_animation_list_ico, R.id.slide_animation_list_name, R.id.slide_animation_list_stat};
        // The ids go to the adapter in the order row, number, icon, name, status, all of them
        // views in the slide_animation_list_item layout.
        mSlideAnimationDragNDropAdapter.initResources(R.layout.slide_animation_list_item, ids);

        int nIndex = 0;
        int nFrom = 0;
        // OnUdateList repeats this load; with a count of 3 the loop asks for IGetAnimationInfo(1),
        // (2) and (3).
        int nTo= mEvInterface.IGetSlideAnimationList_Count();

        for(nIndex = nFrom; nIndex < nTo; nIndex++)
        {
            mSlideAnimationDragNDropAdapter.addItem(new SlideAnimationDragNDropListItem(true, mEvInterface.IGetAnimationInfo(nIndex+1) ));
        }

        // The first row starts selected; on an empty list the position is still set to 0.
        mSlideAnimationDragNDropAdapter.setSelectedPosition(0);

        // The cast to SlideAnimationDragNDropListView requires the layout's list to be that class,
        // otherwise it throws ClassCastException.
        mListView = getListView();
        ((SlideAnimationDragNDropListView)mListView).setSlideAnimationDragNDropListener(mSlideAnimationDragNDropListener);

        ((SlideAnimationDragNDropListView)mListView).setSlideIndicatorView(findViewById(R.id.slide_list_indicator));

        // The adapter is attached only after it has been filled, so the first layout already shows
        // every row.
        mListView.setAdapter(mSlideAnimationDragNDropAdapter);
        mListView.setOnScrollListener(this);
    }

    @Override
    protected void ctx_onDestroy() {

        // mListView is null if creation stopped before getListView, and the unbind is then
        // skipped.
        if(mListView != null)
        {
            Utils.unbindDrawables(mListView.getRootView());
        }
        super.ctx_onDestroy();
    }

    private SlideAnimationDragNDropListView.SlideAnimationDragNDropListener mSlideAnimationDragNDropListener  = new SlideAnimationDragNDropListView.SlideAnimationDragNDropListener() {

        @Override
        public void onStopDrag(View itemView) {
            // The list is redrawn only when a row view was actually dragged.
            if(itemView != null)
            {
                mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelect(View itemView, int index) {
            // Uses two-tap selection: with row 2 selected, tapping row 5 only selects and redraws
            // it, and tapping row 5 again opens its effect screen with INDEX_NUM 6.
            if(mSlideAnimationDragNDropAdapter.getSelectedPosition() == index)
            {
                // A row with the unknown animation icon cannot be edited, so a toast is shown
                // instead of opening the effect screen.
                if(mSlideAnimationDragNDropAdapter.getItem(index).getResId() == R.drawable.ico_ani_unknown)
                {
                    Toast.makeText(ListActivity.getApplicationContext(SlideAnimationListActivity.this), ListActivity.getResources(SlideAnimationListActivity.this).getString(R.string.slide_ani_unknown), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    //슬라이드 에니메이션 change activity
                    Intent intent = new Intent(mContext, SlideAnimationEffectActivity.class);

                    intent.putExtra("INDEX_NUM", index+1);
                    // Request code 44 is matched in ctx_onActivityResult, which reloads the list
                    // when this screen returns.
                    startActivityForResult (intent, 44);
                }
            }
            else
            {
                mSlideAnimationDragNDropAdapter.setSelectedPosition(index);
                mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPrepareDrag(int position) {
            // The instanceof test is false only when the field is null, so it works as a null
            // guard.
            if(mSlideAnimationDragNDropAdapter instanceof SlideAnimationDragNDropAdapter)
            {
                mSlideAnimationDragNDropAdapter.setSelectedPosition(position);
                mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDrop(int from, int to) {
            if(mSlideAnimationDragNDropAdapter instanceof SlideAnimationDragNDropAdapter)
            {
                // The item moves in the adapter first and then in the engine with 1-based indices.
                // The list is then rebuilt from the engine, so the engine's order is the one
                // shown. Dragging row 0 to row 2, for example, calls ISetAnimationMove(1, 3) and
                // leaves row 2 selected.
                mSlideAnimationDragNDropAdapter.onDrop(from, to);

                mListView.invalidateViews();
                mEvInterface.ISetAnimationMove(from + 1, to + 1);
                OnUdateList();

                mSlideAnimationDragNDropAdapter.setSelectedPosition(to);
                mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
            }
        }

    };

    // Rebuilds the list from the engine's animation info
    private void OnUdateList()
    {
        // Clears and refills the items without notifying the list, so each caller calls
        // notifyDataSetChanged afterwards.
        mSlideAnimationDragNDropAdapter.clearListItems();
        int nIndex = 0;
        int nFrom = 0;
        int nTo= mEvInterface.IGetSlideAnimationList_Count();

        for(nIndex = nFrom; nIndex < nTo; nIndex++)
        {
            mSlideAnimationDragNDropAdapter.addItem(new SlideAnimationDragNDropListItem(true, mEvInterface.IGetAnimationInfo(nIndex+1) ));
        }
    }

    public void actionTitleBarButtonClick()
    {
        // The engine's current page goes to the add screen as START_PAGE_NUM.
        int nCurrentPage = mEvInterface.IGetConfig().nCurPage;

        Intent intent = new Intent (this, SlideAnimationAddActivity.class);
        intent.putExtra("START_PAGE_NUM", nCurrentPage);
        startActivityForResult (intent, 42);

    }

    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);

        // Both branches run whatever the resultCode is, so a cancelled screen still causes a
        // reload.
        if(requestCode == 42)
        {
            // Re-registers this activity as listener and calls ISlideShow before rebuilding the
            // list from the engine.
            mEvInterface.ISetListener (this, null, null, this, null, null );

            mEvInterface.ISlideShow(0, 0, 0, 0, 0, true);

            OnUdateList();

            mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
        }

        if(requestCode == 44)
        {
            OnUdateList();
            mSlideAnimationDragNDropAdapter.notifyDataSetChanged();
        }
    }

    // ev sdk listener
    @Deprecated
    @Override
    public void OnPptSlideDelete() {
    }

    @Deprecated
    @Override
    public void OnPptSlideexInsert() {
    }

    @Deprecated
    @Override
    public void OnPptSlideMoveNext() {
    }

    @Deprecated
    @Override
    public void OnPptSlideMovePrev() {
    }

    @Deprecated
    @Override
    public void OnPptSlidenoteStart() {
    }

    @Deprecated
    @Override
    public Bitmap OnPptGetSlidenoteBitmap(int nWidth, int nHeight) {
        // Deprecated bitmap callbacks return null, so no image is supplied from this screen.
        return null;
    }

    @Deprecated
    @Override
    public void OnPptOnDrawSlidenote(int pageNum) {
    }

    @Deprecated
    @Override
    public Bitmap GetBitmap(int nBitmapWidth, int nBitmapHeight, boolean bNoCache) {
        return null;
    }

    @Deprecated
    public void OnDrawBitmap() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls the list's onStopDrag before passing the configuration change on to the base
        // class.
        if( mListView instanceof SlideAnimationDragNDropListView )
            ((SlideAnimationDragNDropListView) mListView).onStopDrag();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void ctx_onBackPressed() {
        // Calls finish before the base back handling runs.
        finish();

        super.ctx_onBackPressed();
    }

    @Override
    public void onLocaleChange(int nLocale) {
        // On a locale change the title is set to dm_slides_list, which is a different string from
        // the title bar's slide_ani_action_bar_01.
        setTitle ( R.string.dm_slides_list);
    }

    /**
     * Load, progress, search and print callbacks are required by the listener interfaces and do
     * nothing on this screen.
     */
    @Override
    public void OnLoadComplete(int bBookmarkExsit) {

    }

    @Override
    public void OnTotalLoadComplete() {

    }

    @Override
    public void OnLoadFail(int nErrorCode) {

    }

    @Override
    public void OnCloseDoc() {

    }

    @Override
    public void OnPageMove(int nCurrentPage, int nTotalPage, int nErrorCode) {

    }

    @Override
    public void OnProgressStart(int nAction) {

    }

    @Override
    public void OnProgress(int nAction, int nProgress) {

    }

    @Override
    public void OnTerminate() {

    }

    @Override
    public void OnSearchMode(int nCount, int nSearchType, int bCurPage,
                             int nIndex) {

    }

    @Override
    public Bitmap GetThumbnailBitmap(int nPageIndex, int nBitmapWidth,
                                     int nBitmapHeight) {
        return null;
    }

    @Override
    public void OnDrawThumbnailBitmap(int nPageIndex) {

    }

    @Override
    public void OnDrawBitmap(int nStartPosX, int nStartPosY) {

    }

    @Override
    public void OnPrintMode(String strOption) {

    }

    @Override
    public void OnPrintedCount(int dwPrinteCount) {

    }

    @Override
    public void OnTextToSpeachString(String strTTS) {

    }

    @Override
    public String OnGetResID(int nStrID) {
        // Maps engine string ids 1, 2 and 3 to the localized new-slide title, subtitle and text
        // strings; any other id gets null.
        switch ( nStrID ) {
            case 1 :
                return ListActivity.getResources(this).getString(R.string.po_new_ppt_add_title);
            case 2 :
                return ListActivity.getResources(this).getString(R.string.po_new_ppt_add_subtitle);
            case 3 :
                return ListActivity.getResources(this).getString(R.string.po_new_ppt_add_text);
            default :
                return null;
        }
    };

    @Override
    public Bitmap GetPageThumbnailBitmap(int nPageIndex, int nBitmapWidth,
                                         int nBitmapHeight) {
        return null;
    }

    @Override
    public void OnDrawGetPageThumbnail(int nPageIndex) {

    }

    /**
     * This activity is registered as the scroll listener, but both scroll callbacks are empty.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void OnPptDrawSlidesBitmap(int nIndex) {

    }

    @Override
    public Bitmap GetChartThumbnailBitmap(int nIndex, int nWidth, int nHeight) {
        return null;
    }

    @Override
    public void OnDrawGetChartThumbnail(int nChart) {

    }

    @Override
    public Bitmap GetPrintBitmap(int dwWidth, int dwHeight) {
        return null;
    }

    @Override
    public void OnPrintCompleted(int isCompleted) {

    }

    @Override
    public void OnBFinalDrawBitmap(int type) {

    }

    @Override
    public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY setValue) {

    }

    @Override
    public void OnEditCopyCut(int nRequestID, int bOk, int nCount,
                              String szUrl, String szCopyPasteTxt,
                              int bNeedOpenFileDefaultApp) {
    }

    @Override
    public Bitmap OnPptGetSlidesBitmap(int nIndex, int page, int nWidth, int nHeight, boolean cache, String TemplateFileName) {
        return null;
    }

    @Override
    public Bitmap OnPptSlideShowGetBitmap(int nWidth, int nHeight) {
        return null;
    }

    @Override
    public void OnPptSlideShowDrawBitmap() {
    }

    @Override
    public void OnPptSlideShowEffectEnd(int viewMode) {
    }

    @Override
    public void OnSaveDoc(int reserved) {
    }
}
