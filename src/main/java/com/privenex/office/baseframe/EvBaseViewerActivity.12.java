package com.privenex.office.baseframe;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import draleVel.android.content.BroadcastReceiver;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import java.util.List;

public abstract class EvBaseViewerActivity extends BaseActivity
	implements SdCardListener, EvListener.ViewerListener, EvGestureCallback,
		EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE,
		E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE,
		E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE,
		EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID,
		EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE,
		E.EV_THUMBNAIL_OPTION_TYPE

{

    public EvInterface	mEvInterface;
	protected EvBaseView mView;

	private PopupWindow	mPopup;

	protected String mstrOpenFilePath;

	protected boolean mbSendingEMail;

	protected int mInternalCmdType;

	public int mDocType;

	private String mPrintPath;

	private int m_nPrintMaxPage;

	private interface PrintHandle {
		public static final int PRINT_OPEN_ERROR = 11;
	}

	public class FreeDrawMode {
		public static final int NONE_MODE = 0;
		public static final int MARKER_MODE = 1;
		public static final int MARKER_OPTION_MODE = 2;
		public static final int PANNING_MODE = 3;
		public static final int ERASER_MODE = 4;
		public static final int LASSO_MODE = 5;
	}

	protected class BroadcastMode {
		public static final int NORMAL_MODE = 0;
		public static final int NORMAL_OPTION_MODE = 1;
		public static final int POINTER_MODE = 2;
		public static final int POINTER_OPTION_MODE = 3;
		public static final int PENDRAW_MODE = 4;
		public static final int PENDRAW_OPTION_MODE = 5;
		public static final int PENDRAW_ERASER_MODE = 6;
	}

	@Override
	public void onPrintResult(boolean bResult, boolean bCancel) {
		// The temporary print directory is kept for vendor FV13 and deleted for every other
		// vendor.
		if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
			FileUtils.deleteDirectory(mPrintPath, false);
		}

		// A cancel message takes precedence over a failure message, and a successful print shows
		// no toast.
		if (bCancel)
			Toast.makeText(this, Activity.getResources(this).getString(R.string.dm_cancel_printing_acer), Toast.LENGTH_LONG).show();
		else if (bResult == false)
			Toast.makeText(this, Activity.getResources(this).getString(R.string.fm_err_unknown), Toast.LENGTH_LONG).show();

		// Orientation flag passed to IChangeScreen: 1 in landscape, 0 in any other orientation.
		int nConfig = 0;
		if (Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			nConfig = 1;

		// print stop.
        mView.setPrintMode(false);

        // Document types 1 and 3 only redraw the page bitmap; all others first resize the engine
        // screen to the view's current size, then redraw.
        if (mDocType == 1 || mDocType == 3) {
			EvInterface.getInterface().IEditPageRedrawBitmap();
        } else {
            mEvInterface.IChangeScreen(nConfig, mView.getWidth(), mView.getHeight());
            EvInterface.getInterface().IReDraw();
        }

		// Only FV13 resets the page limit here; other vendors keep m_nPrintMaxPage as it was.
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) {
			m_nPrintMaxPage = 0;
		}
	}

	public String getDocName() {
		// Stays null when no file has been opened.
		String currFileName = null;
		if (mstrOpenFilePath != null)
			currFileName = FileUtils.getFileName(mstrOpenFilePath);

		return currFileName;
	}

	public void setSendingEMailCancel() {
		if (mbSendingEMail) {
			mbSendingEMail = false;
		}
	}

    public String getOpenFilePath () {
        return mstrOpenFilePath;
    }

	public int getInternalCmdType() {
		return mInternalCmdType;
	}

    public Rect getCaretRect()
    {
        EV.CARET_INFO info = mEvInterface.IGetCaretInfo_Editor();

        if( info != null )
        {
            // Converts the engine's origin and size into edges, e.g. nX=10, nY=20, nWidth=5,
            // nHeight=15 gives Rect(10, 20, 15, 35).
            Rect rect = new Rect( info.nX, info.nY, info.nX + info.nWidth, info.nY + info.nHeight );
            return rect;
        }

        // Null means the engine reported no caret.
        return null;
    }

	/*
	 * 이벤트 리스너 등록 함수
	 */
	public abstract void setEvListener();

    public class PopupWindowDissmissListener implements PopupWindow.OnDismissListener
    {
        ImageButton button = null;

        public void setCallerButton(ImageButton button)
        {
            this.button = button;
        }

        @Override
        public void onDismiss() {
            if(button != null)
            {
                button.setSelected(false);
            }

            // Cleared on every dismissal, so the activity holds no reference to a closed popup.
            mPopup = null;

            if( mFindSetBtnIsLatestClicked )
            {
                // The flag is cleared 300 ms after dismissal rather than at once, so code running
                // in that window still sees it set.
                button.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mFindSetBtnIsLatestClicked = false;

                    }
                }, 300);
            }
        }

    }

    private boolean mFindSetBtnIsLatestClicked;

    /**
     * Each item is a string resource ID, resolved to its text in getView.
     */
    class PopupSearchAdapter extends ArrayAdapter<Integer>
    {
        private final int resId;
        private List<Integer> mDataList;
        private android.content.Context mContext;

        public PopupSearchAdapter(android.content.Context context, int textViewResourceId, List<Integer> objects)
        {
            super(context, textViewResourceId, objects);
            mContext = context;
            mDataList = objects;
            resId = textViewResourceId;
        }

        public List<Integer> getItems() { return mDataList; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            PopupSearchViewHolder holder = null;

            // A row is inflated and its TextView cached in the tag only when no recycled view is
            // given; recycled rows reuse the cached holder.
            if(convertView == null)
            {
                LayoutInflater vi = (LayoutInflater)Context.getSystemService(mContext, android.content.Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(resId, null);

                holder = new PopupSearchViewHolder();
                holder.tvMenuItem = (TextView)citrix.android.view.View.findViewById(view, R.id.popup_search_list_item_tv);

                // Below API level 14 the item text is forced to black.
                if(Build.VERSION.SDK_INT < 14)
                {
                    holder.tvMenuItem.setTextColor(Color.BLACK);
                }
                view.setTag(holder);
            }
            else
            {
                holder = (PopupSearchViewHolder)convertView.getTag();
            }

            String menuItem = Activity.getString(EvBaseViewerActivity.this, mDataList.get(position).intValue());

            if(menuItem != null)
            {
                holder.tvMenuItem.setText(menuItem);
            }

            return view;
        }
    }

    class PopupSearchViewHolder
    {
        TextView tvMenuItem;
    }

    /**
     * Any broadcast this receiver gets closes the activity, whatever its action.
     */
    private class  CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void ctx_onReceive(android.content.Context context, Intent intent) {
            finishEx();
        }
    }
}
