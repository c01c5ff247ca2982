/*
 * Backs a slide thumbnail list with items that carry an image, an image-exists flag and a hidden
 * flag, plus one selected position. getView binds each item to a row showing its thumbnail, its
 * 1-based page number, a selection background and a hidden-slide marker. getInstance returns the
 * instance parked by keepInstance once and then drops it, so one adapter and its items can pass to
 * a new context. The editing methods insert, duplicate, delete, drop and hide change the list and
 * the selection and then notify; onAdd and changeListItems leave the refresh to the caller.
 * initResources must run before getView, since it supplies the layout and the view ids.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.ArrayList;
import java.util.List;

public final class SlideDragNDropAdapter extends BaseAdapter {

    private final String LOG_CAT = "SlideDragNDropAdapter";

    /**
     * Parked adapter that getInstance hands out once and then clears.
     */
    static private SlideDragNDropAdapter uniqueInstance = null;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Id set by initResources; hasValidData compares it with the id the caller holds.
     */
    private int mAdapterID = 0;
    private List<SlideDragNDropListItem> mSlideDragNDropList = new ArrayList<SlideDragNDropListItem>();
    private int[] mIds = null;
    private int mLayout = 0;
    /**
     * Starts at 0; the setters do not bounds-check it, and it may end up -1 after the last item is
     * deleted.
     */
    private int mSelectedPosition = 0;
    /**
     * getView sets this to true whenever it draws the selected row; callers read and reset it
     * through isChangedDataSet and setChangedDataSet.
     */
    private boolean mbChangedDataSet = true;

    static class ViewHolder {
        FrameLayout mSlide;
        ImageView mImage;
        TextView mPageNum;
        ImageView mHidePage;
    }

    private SlideDragNDropAdapter() {
        super();
    }

    // Reuses the instance kept by keepInstance(), if any, and binds it to the given context.
    static public SlideDragNDropAdapter getInstance(Context context) {
        // For example, after keepInstance(a) the first getInstance(ctx) returns a and clears the
        // slot, and the next call builds a new empty adapter.
        SlideDragNDropAdapter returnInstance = null;

        if (uniqueInstance == null) {
            returnInstance = new SlideDragNDropAdapter();
        }else {
            returnInstance = uniqueInstance;
            uniqueInstance = null;
        }

        // The context and inflater are always rebound, because a parked instance may still hold
        // those of an earlier context.
        returnInstance.mContext = context;
        returnInstance.mInflater = LayoutInflater.from(context);

        return returnInstance;
    }

    static public void keepInstance(SlideDragNDropAdapter aInstance) {
        uniqueInstance = aInstance;
    }

    public void finalizeSlideDragNDropAdapter() {
        // References are dropped only when the memory-leak check flag is on; afterwards getView
        // returns null because the inflater is gone.
        if ( CMModelDefine.B.USE_CHECK_MEMORYLEAK() ) {
            mContext = null;
            mInflater = null;
        }
    }

    /**
     * getView reads ids[0] to ids[3] as slide frame, image, page number and hide icon.
     */
    public void initResources(int adapterID, int layout, int[] ids) {
        mAdapterID = adapterID;
        mIds = ids;
        mLayout = layout;
    }

    public boolean hasValidData(int evInterfaceAdapterID) {
        return mAdapterID == evInterfaceAdapterID;
    }

    @Override
    public int getCount() {
        return mSlideDragNDropList.size();
    }

    @Override
    public SlideDragNDropListItem getItem(int index) {
        // An out-of-range index returns null instead of throwing, and the callers below check for
        // that.
        if (index < 0 || index >= mSlideDragNDropList.size())
            return null;

        return mSlideDragNDropList.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id equals the position, so an item's id changes when it moves.
        return index;
    }

    public Bitmap getItemImage(int index) {

        SlideDragNDropListItem listItem = getItem(index);
        return listItem == null ? null : listItem.getImage();

    }

    /**
     * Updates the item in place without notifying; an out-of-range pos is ignored.
     */
    public void changeListItems(int pos, Boolean bOK, Bitmap image) {

        SlideDragNDropListItem tempItem = getItem(pos);
        if(tempItem != null)
        {
            tempItem.setExistImage(bOK);
            tempItem.setImage(image);
        }

    }

    public void changeListItems(int pos, Boolean bOkay, Bitmap image, boolean isHideSlide) {

        SlideDragNDropListItem tempItem = getItem(pos);
        if(tempItem != null)
        {
            tempItem.setExistImage(bOkay);
            tempItem.setImage(image);
            tempItem.setSlideHideInfo(isHideSlide);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int pos, boolean bNotify) {
        // Notifies only when bNotify is set and the position actually changes; setting 2 while 2
        // is selected does not redraw.
        if ( bNotify && mSelectedPosition != pos ) {
            notifyDataSetChanged();
            CMLog.d(LOG_CAT, "setSelectedPosition - notifyDataSetChanged");
        }

        mSelectedPosition = pos;
    }

    public void setChangedDataSet(boolean bChanged) {

        mbChangedDataSet = bChanged;
    }

    public boolean isChangedDataSet() {
        return mbChangedDataSet;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Builds a new row and caches its views in a ViewHolder tag; returns null when the
        // inflater is null or the layout is not found.
        if (convertView == null) {

            if (mInflater != null) {
                try {
                    convertView = mInflater.inflate(mLayout, null);
                }
                catch(Resources.NotFoundException e) {
                    return null;
                }

                holder = new ViewHolder();
                holder.mSlide = (FrameLayout)citrix.android.view.View.findViewById(convertView, mIds[0]);
                holder.mImage = (ImageView)citrix.android.view.View.findViewById(convertView, mIds[1]);
                holder.mPageNum = (TextView)citrix.android.view.View.findViewById(convertView, mIds[2]);
                holder.mHidePage = (ImageView)citrix.android.view.View.findViewById(convertView, mIds[3]);

                convertView.setTag(holder);
            }else {
                return null;
            }

        }else {

            holder = (ViewHolder) convertView.getTag();
        }

        SlideDragNDropListItem listItem = getItem(pos);
        // The selected row gets the highlight background and blue number text, and the adapter
        // records that the selection was drawn.
        if ( pos == mSelectedPosition ) {
            holder.mSlide.setBackgroundResource(R.drawable.slide_thumbnail_selected);
            holder.mPageNum.setTextColor(Color.parseColor("#FF5998CF"));
            mbChangedDataSet = true;

        } else {
            holder.mSlide.setBackgroundResource(R.drawable.slide_thumbnail_normal);
            holder.mPageNum.setTextColor(Color.argb(0xFF, 0x40, 0x40, 0x40));
        }

        if(listItem != null) {

            holder.mImage.setImageBitmap(listItem.getImage());
        }

        // Page numbers are 1-based, so position 0 shows "1".
        holder.mPageNum.setText(Integer.toString(pos+1));

        // 숨김 유무 표시
        if ( listItem != null )
        {
            // A hidden slide shows the hide marker, and its background switches to the hide
            // variant of the selected or normal frame.
            if ( listItem.isHideSlide() ) {

                holder.mHidePage.setVisibility(View.VISIBLE);
                if ( pos == mSelectedPosition )
                    holder.mSlide.setBackgroundResource(R.drawable.slide_thumbnail_hide_selected);
                else
                    holder.mSlide.setBackgroundResource(R.drawable.slide_thumbnail_hide_normal);

            } else {

                holder.mHidePage.setVisibility(View.INVISIBLE);

                // View.setAlpha exists only from API 11, so older versions use a zero-length
                // AlphaAnimation that is held at full opacity through fill-after.
                if(Build.VERSION.SDK_INT < 11) {

                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                    alpha.setDuration(0);
                    alpha.setFillAfter(true);

                    holder.mHidePage.startAnimation(alpha);
                    holder.mImage.startAnimation(alpha);
                    holder.mPageNum.startAnimation(alpha);

                }else {

                    holder.mHidePage.setAlpha(1.0f);
                    holder.mImage.setAlpha(1.0f);
                    holder.mPageNum.setAlpha(1.0f);
                }

            }
        }

        return convertView;
    }

    // 슬라이드 추가
    public void onAdd(SlideDragNDropListItem listItem) {

        // Appends without notifying, so the caller refreshes after a batch of adds.
        mSlideDragNDropList.add(listItem);
    }

    // 슬라이드 삽입
    public void onInsert() {

        // Adds an empty placeholder after the selection and leaves the selection alone; with 2
        // selected, the new item lands at 3.
        mSlideDragNDropList.add(mSelectedPosition + 1, new SlideDragNDropListItem(false, null));
        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onInsert - notifyDataSetChanged");
    }

    // 슬라이드 삽입 - 위치 지정
    public void onInsertAtLocation(int index) {

        // Unlike onInsert, this also selects the new item.
        mSlideDragNDropList.add(index, new SlideDragNDropListItem(false, null));
        mSelectedPosition = index;
        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onInsertAtLocation - notifyDataSetChanged");
    }

    // 슬라이드 중복
    public int onDuplicate() {

        // Adds the same placeholder as onInsert and returns the selected position of the source
        // slide.
        mSlideDragNDropList.add(mSelectedPosition + 1, new SlideDragNDropListItem(false, null));
        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onDuplicate - notifyDataSetChanged");
        return mSelectedPosition;
    }

    //슬라이드 삭제
    public int onDelete() {

        // Returns -1 when the selection is out of range.
        if(mSelectedPosition < 0 || mSelectedPosition >= mSlideDragNDropList.size())
            return -1;

        int pos = mSelectedPosition;
        mSlideDragNDropList.remove(pos);

        // Only deleting the last item moves the selection up. With 3 items and 2 selected, the
        // selection becomes 1 and 2 is returned; deleting the only item leaves -1.
        if (pos >= mSlideDragNDropList.size())
            mSelectedPosition = pos - 1;

        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onDelete - notifyDataSetChanged");
        return pos;
    }

    // 슬라이드 삭제 - 위치 지정
    public int onDeleteAtLocation(int index) {

        if(index < 0 || index >= mSlideDragNDropList.size())
            return -1;

        mSlideDragNDropList.remove(index);

        // The selection changes only when index was the last slot, even if another row was
        // selected; with 5 items and 0 selected, deleting 4 sets the selection to 3.
        if (index >= mSlideDragNDropList.size())
            mSelectedPosition = index - 1;

        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onDeleteAtLocation - notifyDataSetChanged");
        return index;
    }

    // 슬라이드 이동
    public void onDrop(int from, int to) {

        SlideDragNDropListItem tempItem = getItem(from);

        // The add uses indices after the removal, so [A,B,C,D] dropped from 0 to 2 becomes
        // [B,C,A,D], with position 2 selected.
        mSlideDragNDropList.remove(from);
        mSlideDragNDropList.add(to, tempItem);

        mSelectedPosition = to;
        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onDrop - notifyDataSetChanged");
    }

    // 슬라이드 숨김
    public void onUndoHide(int nIndex) {
        // Toggles the hidden flag of the item at nIndex and ignores an index out of range.
        SlideDragNDropListItem tempItem = getItem(nIndex);
        if ( tempItem != null ) {
            if ( ! tempItem.isHideSlide() ) {
                tempItem.setSlideHideInfo(true);
            } else {
                tempItem.setSlideHideInfo(false);
            }

            notifyDataSetChanged();
            CMLog.d(LOG_CAT, "onHide - notifyDataSetChanged");
        }
    }

    // 슬라이드 숨김
    public int onHide() {
        // Toggles the hidden flag of the selected item and returns its position.
        SlideDragNDropListItem tempItem = getItem(mSelectedPosition);
        if ( ! tempItem.isHideSlide() ) {
            tempItem.setSlideHideInfo(true);
        } else {
            tempItem.setSlideHideInfo(false);
        }

        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onHide - notifyDataSetChanged");

        return mSelectedPosition;
    }

    public void onListClear() {

        // Empties the list and notifies but keeps mSelectedPosition; onClear does the same and
        // also logs.
        mSlideDragNDropList.clear();
        notifyDataSetChanged();
    }

    // 슬라이드 전체 삭제
    public void onClear() {
        mSlideDragNDropList.clear();
        notifyDataSetChanged();
        CMLog.d(LOG_CAT, "onClear - notifyDataSetChanged");
    }
}
