/*
 * Turns touch, key, tilt and surface-size events on a document view into calls on the shared
 * EvInterface engine and into numbered ActivityMsgProc callbacks, and leaves the document-specific
 * gestures to abstract methods in subclasses. The constructor builds the page-info and
 * transform-info overlays, installs an EvAdvanceGestureDetector as the view's touch listener and
 * creates the EvObjectProc and the popup menu. Scroll bars and the page-info overlay go through
 * one fading cycle: setPageInfoTimer shows them and starts a 50 ms Timer, and its PageInfoTask
 * posts to the main thread to fade the bar and hide both after 1.5 s. Gesturefinalize detaches the
 * listeners and nulls the stored helpers, so it has to be the last call.
 */
package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.porting.EvAdvanceMotionDetector;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.PopupMenuWindow;
import com.privenex.polarisoffice5.common.SpellCheckPopupWindow;
import com.privenex.polarisoffice5.common.TouchTableMenuWindow;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing the E interfaces lets their constants be used unqualified; the two listener
 * interfaces receive callbacks from the gesture and motion detectors created in the constructor.
 */
public abstract class EvBaseGestureProc implements EvAdvanceGestureDetector.OnEvGestureListener, EvAdvanceMotionDetector.OnEvMotionListener, E, E.EV_EDIT_OBJECT_TYPE,
												  E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_ZOOM_TYPE, E.EV_KEY_TYPE, E.EV_SCROLL_COMMAND_TYPE,
												  E.EV_SCROLL_FACTOR_TYPE, E.EV_HID_ACTION, EvBaseE.EV_TABLE_DRAW, E.EV_CHAR_INPUT, E.EV_VKEYS,
												  E.EDVA_PAGE_INFO_TYPE, E.EV_GUI_EVENT, EvGestureCallback.msg, E.EV_PDF_SMOOTH_DEBUG
{
	/**
	 * Editing modes held in mActionMode; setActionMode reconfigures the gesture detector and the
	 * flick and scale flags for each of them.
	 */
	static final public int     NORMAL_MODE								= 0;
	static final public int     FIND_MODE								= 1;
	static final public int     WORD_MEMO_MODE							= 2;
	static final public int     WORD_TTS_MODE							= 3;
	static final public int		FREE_SHAPE_DRAWING_MODE					= 4;
	static final public int     FREEDRAW_MARK_MODE						= 5;
	static final public int     FREEDRAW_MARK_OPTION_MODE				= 6;
	static final public int     FREEDRAW_PANNING_MODE					= 7;
	static final public int     FREEDRAW_ERASER_MODE					= 8;
	static final public int     TABLE_DRAW_MODE							= 9;
	static final public int     RULERBAR_MODE							= 10;
	static final public int		LASSO_MODE								= 11;
	static final public int		INFRAPENDRAW_PEN_MODE					= 12;
	static final public int		INFRAPENDRAW_LASSO_MODE					= 13;
	static final public int		INFRAPENDRAW_ERASE_MODE					= 14;
	static final public int		INSERT_FREEFORM_SHAPES_MODE				= 15;
	static final public int		POINTER_DRAW_MODE						= 16;
	static final public int		PANNING_MODE							= 17;

	/**
	 * Static, so every instance shares it; OnSurfaceChanged sets it to 14 dp in pixels the first
	 * time it finds it still 0.
	 */
	static int SHEET_COLUMN_LINE_HEIGHT = 0;

	/**
	 * Protected touch-sequence states for subclasses; this class never reads them itself.
	 */
	protected final static int STATE_NONE =	0;
	protected final static int STATE_DOWN = 1;
	protected final static int STATE_DOWN_MOVE = 2;
	protected final static int STATE_DOWN_WAITMOVE = 3;
	protected final static int STATE_DOUBLE_TAP = 5;
	protected final static int STATE_LONG_PRESS = 6;
	protected final static int STATE_DOWN_UP = 10;
	protected final static int STATE_DOWN_UP_DOWN = 11;
	protected final static int STATE_DOWN_UP_DOWN_MOVE = 12;
	protected final static int STATE_DOWN_UP_DOWN_UP = 20;

	/**
	 * Stays null when the constructor gets an Activity that is not an EvBaseViewerActivity, and in
	 * that case no popup menu is created either.
	 */
	protected EvBaseViewerActivity mActivity							= null;
	protected EvGestureCallback mCallbackListener						= null;
	protected View mView                          						= null;
	/**
	 * 0 hides the page-info overlay, 1 makes setText show "current/total" pages, and any other
	 * value makes it show the zoom percentage.
	 */
	protected int mPageInfoType                     					= 0;
	protected EvAdvanceGestureDetector mAdvGestureDetector   			= null;
	protected EvAdvanceMotionDetector mAdvMotionDetector   				= null;
	/**
	 * Non-null only while a PageInfoTask is scheduled; each start cancels the previous Timer
	 * first, so at most one fade cycle runs.
	 */
	protected Timer mPageInfoTimer;
	
	protected PageInfoLayout mPageInfo									= null;

	protected final int mInitialScrollBarAlpha							= 230;
	/**
	 * Reset to 230 by every new PageInfoTask, then lowered to 0 as the fade proceeds.
	 */
	protected int mScrollBarAlpha										= mInitialScrollBarAlpha;
	protected boolean mbScrollbar										= false;

	/**
	 * Scroll bar geometry in view pixels: bar thickness, the shortest bar ever drawn, and the
	 * inset from the view edges.
	 */
	protected final float mScrollBarThickness							= 10;
	protected final float mScrollBarMinSize								= 30;
	protected final float mScrollBarMargin								= 4;

	protected TransformInfoLayout mTransformInfo						= null;
	
	protected EvObjectProc mEvObjectProc								= null;
	public PopupMenuWindow mPopupMenu									= null;
	public SpellCheckPopupWindow mSpellPopupMenu 						= null;
	public TouchTableMenuWindow mTouchTableMenuWindow					= null;

    /**
     * Pinch-zoom state; onMotionTilt reads the previous centre and updates the begin space and
     * begin scale after each zoom it applies.
     */
    protected PointF mScaleTouchPreCenter = new PointF(0f, 0f);
    protected float mScaleTouchPreSpace = 1;
    protected float mScaleTouchBeginSpace = 1;
    protected int mScaleTouchBeginScale = 0;

	/**
	 * Tilt readings with an absolute value of 5 or less are ignored, and mGyroPreviousTime spaces
	 * tilt zoom steps at least 15 ms apart.
	 */
	protected int mGyroTiltCurrentValue = 0;
	protected final int GYRO_TILT_THRESHOLD = 5;
    protected long mGyroPreviousTime = 0;

	/**
	 * Values for mTouchStatus; in this class only onFling writes it, and onMotionTilt acts only
	 * while it equals GESTURE_PINCH_ZOOM.
	 */
	public final int GESTURE_NONE = 	0;
	public final int GESTURE_DOWN = 	1;
	public final int GESTURE_DRAG = 	2;
	public final int GESTURE_PINCH_ZOOM = 	3;
	public final int GESTURE_FLING = 	4;
	public final int GESTURE_LATE_DRAG = 	5;
	public final int GESTURE_DOUBLE_TAP = 	6;
	public final int GESTURE_LONG_PRESS= 	7;
	public final int GESTURE_CHANGE_SCALE_DOWN = 8;

	public final int GESTURE_MULTI_TOUCH_MOVE = 9;

	public final int GESTURE_PEN_PANNING = 10;
	public final int GESTURE_PEN_SCALE = 11;

	public final int GESTURE_CHANGE_SCALE = 12;
	public final int GESTURE_CHANGE_SCALE_END = 13;

	protected int mTouchStatus							= GESTURE_NONE;
 	protected int mActionMode							= 0;		// Edit Main Mode

	/**
	 * Cleared only for INSERT_FREEFORM_SHAPES_MODE; when mbFlickEnable is false, onFling records
	 * the status but does not call IFlick.
	 */
	protected boolean mbFlickEnable						= true;
	protected boolean mbScaleTouchEnable 				= true;
	
	public boolean mIsMultiSelectionMode 				= false;
	public boolean mIsCroppingMode						= false;

    protected PointerDrawView mPointerView              = null;
     
    /**
     * Field initialisers run before the constructor body, so the engine interface is available
     * throughout construction.
     */
    protected EvInterface mEvInterface					= EvInterface.getInterface();

	/**
	 * The overlays and detectors are built before mActivity is assigned, so they take the raw
	 * Activity; the popup menu and the doc type need the EvBaseViewerActivity cast.
	 */
	EvBaseGestureProc( Activity activity, View view, EvGestureCallback ezViewerView )
	{
		mCallbackListener	= ezViewerView;
		mView				= view;
		mPageInfo			= new PageInfoLayout( activity );
		mTransformInfo		= new TransformInfoLayout( activity );

		mAdvGestureDetector = new EvAdvanceGestureDetector( activity, view, this );
		// From here on, every touch on the view goes to the detector, which calls back into this
		// object's onTouchDown, onTouchDrag and the other listener methods.
		view.setOnTouchListener( mAdvGestureDetector );

		// The tilt and two-tap motion detector is created only when the vendor code equals "FT03";
		// elsewhere mAdvMotionDetector stays null and the onMotion callbacks never arrive.
		if( CMModelDefine.S.CURRENT_VENDOR().equals("FT03") ) {
			mAdvMotionDetector = new EvAdvanceMotionDetector(activity, this);
		}

		mEvObjectProc = new EvObjectProc( view, ezViewerView, this );
		
		if( activity instanceof EvBaseViewerActivity )
			mActivity = (EvBaseViewerActivity) activity;
		
		if( mActivity != null )
		{
			mPopupMenu	 = new PopupMenuWindow( mActivity, view, mEvObjectProc );
			mEvObjectProc.setDocType( mActivity.getDocType() );
			// A broadcast slave gets no touch listener, so the user cannot move the view locally.
			if( mActivity.isBroadcastSlave() )
				setEnableGesture( false );
		}
	}
	
	protected View getView()
	{
		return mView;
	}

	public int getTouchStatus()
	{
		return mTouchStatus;
	}
	
	public EvObjectProc getObjectProc()
	{
		return mEvObjectProc;
	}
	/**
	 * Listeners are removed first so that no touch or key event can arrive while the helpers are
	 * being torn down; after this, methods that use mView, mPageInfo, mEvInterface or
	 * mCallbackListener must not be called.
	 */
	public void Gesturefinalize(){
		mView.setOnTouchListener(null);
		mView.setOnKeyListener(null);

		if ( mAdvMotionDetector != null ) {
			mAdvMotionDetector.Motionfinalize();
		}
		if(mAdvGestureDetector != null){
			mAdvGestureDetector.AdvanceGesturefinalize();
		}
		if(mPageInfo != null) {
			mPageInfo.PageInfofinalize();
		}
		if(mTransformInfo != null) {
			mTransformInfo.TransformInfofinalize();
		}
		if(mEvObjectProc != null) {
			mEvObjectProc.EvObjectProcfinalize();
			mEvObjectProc = null;
		}
		if(mPopupMenu != null) {
			mPopupMenu.finalizePopupMenuWindow();
			mPopupMenu = null;
		}
		mAdvMotionDetector       = null;
		mAdvGestureDetector      = null;
		mEvInterface             = null;
		mCallbackListener        = null;
		mView                    = null;
		mPageInfo                = null;
		mTransformInfo           = null;
		mActivity                = null;
	}
	/**
	 * Page-number and zoom overlay inflated into the activity's pageinfo frame; the outer class
	 * changes it only through mHandler messages, so visibility and text updates run on the
	 * handler's thread.
	 */
	public class PageInfoLayout
	{
		protected Activity mActivity = null;

		protected FrameLayout mPageInfoLayout;
		protected TextView mPageInfoCurrent;
		protected TextView mPageInfoTotal;
		protected TextView mPageInfoZoom;
		protected LinearLayout mPageInfoPage;

		protected static final int PAGEINFO_INVISIBLE = 0;
		protected static final int PAGEINFO_VISIBLE = 1;
		protected static final int PAGEINFO_SETTEXT = 2;
		
		/**
		 * Pending messages are dropped after the views go, so a queued SETTEXT or VISIBLE message
		 * has nothing to act on later.
		 */
		public void PageInfofinalize(){
			mActivity = null;
			mPageInfoLayout.removeAllViews();
			mPageInfoLayout = null;

			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
			}
		}

		/**
		 * page_zoom_info is inflated straight into the existing pageinfo FrameLayout, and the text
		 * views are then looked up inside that frame.
		 */
		public PageInfoLayout (Activity activity)
		{
			mActivity = activity;
			mPageInfoLayout = (FrameLayout)activity.findViewById( R.id.pageinfo);
			LayoutInflater inflater = activity.getLayoutInflater();

			inflater.inflate( R.layout.page_zoom_info , mPageInfoLayout );
			mPageInfoPage = (LinearLayout) mPageInfoLayout.findViewById( R.id.page_info );
			mPageInfoCurrent = (TextView) mPageInfoLayout.findViewById( R.id.current_page );
			mPageInfoTotal = (TextView) mPageInfoLayout.findViewById( R.id.total_page );
			mPageInfoZoom = (TextView) mPageInfoLayout.findViewById( R.id.zoom_percent );
		}

		/**
		 * A Handler built with no arguments binds to the Looper of the thread that constructs this
		 * layout; its cases act on the outer mPageInfo field, so nothing happens once
		 * Gesturefinalize has cleared it.
		 */
		protected Handler mHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch( msg.what )
				{
					case PAGEINFO_INVISIBLE:
					{
						if (mPageInfo != null) {
							mPageInfo.setVisibility(View.INVISIBLE);
						}
						// Hiding the overlay also sends callback 2 to the listener.
						if(mCallbackListener != null)
							mCallbackListener.ActivityMsgProc(2, 0, 0, 0, 0, null);
					}
					break;

					case PAGEINFO_VISIBLE:
					{
						if (mPageInfo != null) {
							mPageInfo.setVisibility(View.VISIBLE);
						}
					}
					break;

					case PAGEINFO_SETTEXT:
					{
						if (mPageInfo != null) {
							mPageInfo.setText();
						}
					}
					break;

					default:
					{
					}
				}
			}
		};

		/**
		 * Reads the page numbers fresh from the engine on every call; if either count is 0 or
		 * negative the text views keep their previous contents.
		 */
		private void setText()
		{
		    EV.CONFIG_INFO configinfo = mEvInterface.IGetConfig();

			int nCurPage = configinfo.nCurPage;
			int nTotalPage = configinfo.nTotalPages;			

			String textCurPage ="";
			String textTotalPage ="";
			
			if( nCurPage > 0 && nTotalPage > 0 )
			{
				// page type 1 shows "current/total", any other type shows the zoom percentage
				if(mPageInfoType == 1)
				{	
					textCurPage = Integer.toString(nCurPage);
					textCurPage = (textCurPage + "/");
					mPageInfoCurrent.setText(textCurPage);		
					
					textTotalPage = Integer.toString(nTotalPage);
					mPageInfoTotal.setText(textTotalPage);
					mPageInfoZoom.setVisibility(View.GONE);
					
					mPageInfoPage.setVisibility(View.VISIBLE);
				}
				else
				{				
					// nZoomRatio is divided by 100 with integer division, so 15000 is shown as
					// "150%" and 12550 as "125%".
					textCurPage = Integer.toString((configinfo.nZoomRatio/100));
					textCurPage = (textCurPage + "%");
					
					mPageInfoZoom.setText(textCurPage);
					
					mPageInfoPage.setVisibility(View.GONE);				
					mPageInfoZoom.setVisibility(View.VISIBLE);					
				}
			}
		}

		/**
		 * Text is refreshed just before the overlay becomes visible, so it never shows stale
		 * numbers; hiding leaves the text alone.
		 */
		private void setVisibility(int visibility)
		{
			if( visibility == View.VISIBLE )
				setText();

			if(mPageInfoLayout != null)
				mPageInfoLayout.setVisibility(visibility);
		}
	}
	
	/**
	 * Overlay that shows position, size, length or rotation while an object is being edited;
	 * setParam or setPDFParam fill mString1 and mString2 and pick mTransformInfoType, and setText
	 * lays them out.
	 */
	public class TransformInfoLayout implements E.EV_OBJECT_EDITING_TYPE
	{
		public static final int TRANSFORMINFO_WIDTH = 1;
		public static final int TRANSFORMINFO_HEIGHT = 2;
		public static final int TRANSFORMINFO_WIDTHHEIGHT = 3;
		public static final int TRANSFORMINFO_ROTATE = 4;
		
		protected Activity mActivity = null;
		
		protected FrameLayout mTransformInfoLayout;
		protected TextView mTransformInfomText1;
		protected TextView mTransformInfomMid;
		protected TextView mTransformInfomText2;
		
		/**
		 * Chooses which of the two texts and the middle separator setText shows; ROTATE and WIDTH
		 * show only the first text, HEIGHT only the second.
		 */
		protected int mTransformInfoType = TRANSFORMINFO_WIDTHHEIGHT;
		
		protected static final int TRANSFORMINFO_INVISIBLE = 0;
		protected static final int TRANSFORMINFO_VISIBLE = 1;
		protected static final int TRANSFORMINFO_SETTEXT = 2;
		
		/**
		 * Same teardown order as PageInfofinalize: views first, then any pending handler messages.
		 */
		public void TransformInfofinalize(){
			mActivity = null;
			mTransformInfoLayout.removeAllViews();
			mTransformInfoLayout = null;

			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
			}
		}

		public TransformInfoLayout( Activity activity )
		{
			mActivity = activity;
			mTransformInfoLayout = (FrameLayout)activity.findViewById( R.id.transform_info );
			LayoutInflater inflater = activity.getLayoutInflater();

			inflater.inflate( R.layout.transform_info_layout , mTransformInfoLayout );
			mTransformInfomText1 = (TextView) mTransformInfoLayout.findViewById( R.id.transform_info_text1 );
			mTransformInfomMid = (TextView) mTransformInfoLayout.findViewById( R.id.transform_info_mid );
			mTransformInfomText2 = (TextView) mTransformInfoLayout.findViewById( R.id.transform_info_text2 );
		}

		/**
		 * Same message scheme as PageInfoLayout's handler, acting on the outer mTransformInfo, but
		 * hiding sends no callback.
		 */
		protected Handler mHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch( msg.what )
				{
					case TRANSFORMINFO_INVISIBLE:
					{
						if (mTransformInfo != null) {
							mTransformInfo.setVisibility(View.INVISIBLE);
						}
					}
					break;
					case TRANSFORMINFO_VISIBLE:
					{
						if (mTransformInfo != null) {
							mTransformInfo.setVisibility(View.VISIBLE);
						}
					}
					break;
					case TRANSFORMINFO_SETTEXT:
					{
						if (mTransformInfo != null) {
							mTransformInfo.setText();
						}
					}
					break;
					default:
					{
					}
				}
			}
		};
		
		/**
		 * Text for the first and second slots, kept between calls; a branch that sets only one of
		 * them leaves the other as it was.
		 */
		private String mString1;
		private String mString2;
		/**
		 * Any type not in the four known cases hides all three views.
		 */
		private void setText()
		{
			switch( mTransformInfoType )
			{
				case TRANSFORMINFO_WIDTH :
				{
					mTransformInfomText1.setText(mString1);
					mTransformInfomText1.setVisibility(View.VISIBLE);
					mTransformInfomMid.setVisibility(View.GONE);
					mTransformInfomText2.setVisibility(View.GONE);
					break;
				}
				case TRANSFORMINFO_HEIGHT :
				{
					mTransformInfomText2.setText(mString2);
					mTransformInfomText1.setVisibility(View.GONE);
					mTransformInfomMid.setVisibility(View.GONE);
					mTransformInfomText2.setVisibility(View.VISIBLE);
					break;
				}				
				case TRANSFORMINFO_WIDTHHEIGHT :
				{
					mTransformInfomText1.setText(mString1);
					mTransformInfomText2.setText(mString2);
					mTransformInfomText1.setVisibility(View.VISIBLE);
					mTransformInfomMid.setVisibility(View.VISIBLE);
					mTransformInfomText2.setVisibility(View.VISIBLE);
					break;
				}
				case TRANSFORMINFO_ROTATE :
				{
					mTransformInfomText1.setText(mString1);
					mTransformInfomText1.setVisibility(View.VISIBLE);
					mTransformInfomMid.setVisibility(View.GONE);
					mTransformInfomText2.setVisibility(View.GONE);
					break;
				}
				default :
				{
					mTransformInfomText1.setVisibility(View.GONE);
					mTransformInfomMid.setVisibility(View.GONE);
					mTransformInfomText2.setVisibility(View.GONE);
					break;
				}
			} 
		}
		private void setVisibility(int visibility)
		{
			if(visibility == View.VISIBLE)
			{
				setText();
			}
			if( mTransformInfoLayout != null)
				mTransformInfoLayout.setVisibility(visibility);
		}

		/**
		 * The range values are used without a screen scale and divided by 10 for the "cm" label,
		 * so startPointFromPage.x = 125 gives "X : 12.5cm"; eEditing 1 shows the position and
		 * every other value shows the size.
		 */
		public void setPDFParam( EV.EDITOR_OBJECT_POINTARRAY objNew)
		{
			EV.EDITOR_OBJECT_POINTARRAY.EDIT_OBJECT_RANGE ptObjRange = objNew.ptObjRange;
			switch(ptObjRange.eEditing)
			{

				case 1	: //X,Y
				{
					mTransformInfoType = TRANSFORMINFO_WIDTHHEIGHT;
					float fTempWidth =(ptObjRange.startPointFromPage.x)/10.f;
					mString1 = "X : " + Float.toString( fTempWidth ) + "cm";
					float fTempHeight = (ptObjRange.startPointFromPage.y)/10.f;
					mString2 = "Y : " + Float.toString( fTempHeight ) + "cm";
					break;
				}

				default :
				{
					mTransformInfoType = TRANSFORMINFO_WIDTHHEIGHT;
					float fTempWidth = (ptObjRange.sObjectSize.x)/10.f;
					mString1 = "W : " + Float.toString( fTempWidth ) + "cm";
					float fTempHeight = (ptObjRange.sObjectSize.y)/10.f;
					mString2 = "H : " + Float.toString( fTempHeight ) + "cm";
					break;
				}
			}

			// eEditing 0 hides the overlay even though the strings were already updated by the
			// default case.
			if(ptObjRange.eEditing == 0)
				setVisibility(View.GONE);
			else
				setVisibility(View.VISIBLE);
		}
		
		/**
		 * Converts screen-space editing points back into document units by dividing by scale, then
		 * divides by 10 for the "cm" label; eEditing 1 is a move, 2 a resize and 3 a rotation.
		 */
		public void setParam( EV.EDITOR_OBJECT_POINTARRAY objNew )
		{
			EV.EDITOR_OBJECT_POINTARRAY.EDIT_OBJECT_RANGE ptObjRange = objNew.ptObjRange;
		
			Point endPoint = ptObjRange.endPoint;
			Point startPoint = ptObjRange.startPoint;
			int nObjectType = ptObjRange.nObjectType;
			int nObjectEditInfo = ptObjRange.nObjectEditInfo;

			Point sObjectSize = ptObjRange.sObjectSize;
			Point startPointFromPage = ptObjRange.startPointFromPage;
			Point editingStartPoint = ptObjRange.editingStartPoint;
			Point editingEndPoint = ptObjRange.editingEndPoint;
			
			int nEditingAngle = objNew.ptObjRange.nEditingAngle;

			boolean bShowInfo = true;
			
			// Screen pixels per document unit, from the object's on-screen width over its stored
			// width; for a 200 px wide object whose sObjectSize.x is 100, scale is 2.
			float scale = (float)(endPoint.x - startPoint.x) / (float)sObjectSize.x;
			switch( ptObjRange.eEditing )
			{
				case 1 :
				{
					mTransformInfoType = TRANSFORMINFO_WIDTHHEIGHT;

					// Page position plus the on-screen drag offset: with startPointFromPage.x 50,
					// scale 2, startPoint.x 300 and editingStartPoint.x 320, the result is (100 -
					// 300 + 320) / 2 + 0.5 = 60.5, truncated to 60, shown as "X : 6.0cm".
					int nWidth = (int) ((((float)(startPointFromPage.x) * scale) - (float)startPoint.x + (float)editingStartPoint.x) / scale + 0.5);
					float fWidth = (float)nWidth / 10;
					mString1 = "X : " + Float.toString( fWidth ) + "cm";
					
					int fPosY = (int) ((((float)(startPointFromPage.y) * scale) - (float)startPoint.y + (float)editingStartPoint.y) / scale + 0.5);
					float fPosYFlag = (float)fPosY / 10.f;
					mString2 = "Y : " + Float.toString(fPosYFlag) + "cm";
					break;
				}
					case 2 :
					{
						switch( nObjectType )
						{
						case 9 :
						{
							mTransformInfoType = TRANSFORMINFO_WIDTH;
							
							// Straight-line distance between the editing points; a 30 by 40 px
							// drag at scale 2 is 50 / 2 + 0.5 = 25.5, truncated to 25, shown as "L
							// : 2.5cm".
							int nLenth = (int) (java.lang.Math.pow(java.lang.Math.pow(editingEndPoint.x - editingStartPoint.x, 2) + java.lang.Math.pow(editingEndPoint.y - editingStartPoint.y, 2), 0.5) / scale + 0.5);
							
							float fLength = (float)nLenth / 10;

							mString1 = "L : " + Float.toString( fLength ) + "cm";
							break;
						}
						
						case 11 :
						{
							mTransformInfoType = TRANSFORMINFO_WIDTH;
							
							// Only the vertical extent is used; a drag that ends above where it
							// started gives a negative value, which is shown as its absolute
							// value.
							int nHeight = (int) ((editingEndPoint.y - editingStartPoint.y) / scale + 0.5);
							float fHeight = (float)nHeight / 10;

							if(fHeight < 0.0f)
							{
								fHeight = 0.0f - fHeight;
							}
							
							mString1 = "H : " + Float.toString( fHeight ) + "cm";
							break;
						}
						
						case 12 :
						{
							mTransformInfoType = TRANSFORMINFO_WIDTH;
							
							int nWidth = (int) ((editingEndPoint.x - editingStartPoint.x) / scale + 0.5);
							float fWidth = (float)nWidth / 10;

							if(fWidth < 0.0f)
							{
								fWidth = 0.0f - fWidth;
							}
							
							mString1 = "W : " + Float.toString( fWidth ) + "cm";
							break;
						}
						
						default :
						{
							// For object type 2 the size is shown only when exactly one marking
							// rectangle exists; otherwise this break leaves the inner switch with
							// bShowInfo false and the strings unchanged.
							if (nObjectType == 2 && ptObjRange.nMarkingRectCount != 1) {
								bShowInfo = false;
								break;
							}

							mTransformInfoType = TRANSFORMINFO_WIDTHHEIGHT;
							
							int nWidth = (int) ((editingEndPoint.x - editingStartPoint.x) / scale + 0.5);
							float fWidth = (float)nWidth / 10;
							
							if(fWidth < 0.0f)
							{
								fWidth = 0.0f - fWidth;
							}
							
							mString1 = "W : " + Float.toString( fWidth ) + "cm";
							
							int nHeight = (int) ((editingEndPoint.y - editingStartPoint.y) / scale + 0.5);
							float fHeight = (float)nHeight / 10;
							

							if(fHeight < 0.0f)
							{
								fHeight = 0.0f - fHeight;
							}
							
							mString2 = "H : " + Float.toString( fHeight ) + "cm";
							
							break;
						}
						
						}
						
						
					}
					break;
				
				case 3:
				{
					mTransformInfoType = TRANSFORMINFO_ROTATE;					
					// The angle is followed by the character with code 186.
					mString1 = Integer.toString(nEditingAngle) + (char)186;
					break;
				}
						
			}
			
			// An eEditing value other than 1, 2 or 3 reaches here with its type and strings
			// unchanged from the previous call and is shown if non-zero.
			if( ptObjRange.eEditing == 0 || bShowInfo == false)
				setVisibility(View.GONE);
			else
				setVisibility(View.VISIBLE);
				
		}
	}
	
	/**
	 * Any non-zero type shows the overlay and 0 hides it; a NullPointerException, raised once
	 * mPageInfo has been cleared, is swallowed.
	 */
	protected void setPageInfoType(int type)
	{
		mPageInfoType = type;
		try
		{
    		// Pending show or hide requests are dropped first, so only the latest one takes effect
    		// when the handler runs.
    		mPageInfo.mHandler.removeMessages(mPageInfo.PAGEINFO_VISIBLE);
    		mPageInfo.mHandler.removeMessages(mPageInfo.PAGEINFO_INVISIBLE);
    		if( mPageInfoType != 0 )
    		{
	    		mPageInfo.mHandler.sendEmptyMessage(mPageInfo.PAGEINFO_VISIBLE);
    		}
    		else
    		{	    		
	    		mPageInfo.mHandler.sendEmptyMessage(mPageInfo.PAGEINFO_INVISIBLE);
    		}
		}
		catch(NullPointerException e){}
	}

	
	/**
	 * Both bars are filled with the same dark grey with 5 px rounded corners; a rect set to (-1,
	 * -1, -1, -1) draws nothing visible.
	 */
	protected void drawScrollBar( Canvas canvas, RectF hor, RectF ver)
	{
        Paint scrollBarPen = new Paint();
        scrollBarPen.setColor( Color.DKGRAY);
        canvas.drawRoundRect(hor, 5, 5, scrollBarPen );
        canvas.drawRoundRect(ver, 5, 5, scrollBarPen );
	}

	/**
	 * Subclasses supply the document's scroll offset and total size here and pass them on to the
	 * final overload below.
	 */
	protected abstract void getScrollBarRect( RectF hor, RectF ver);

	/**
	 * Maps the visible window onto the view edges: each bar's offset and length are the fraction
	 * of the document that is scrolled past and that is visible, each bar stops short of the
	 * corner the other bar uses, and a bar that is not needed is set to (-1, -1, -1, -1).
	 */
	protected final void getScrollBarRect( RectF hor, RectF ver, float xStart, float yStart, float xSize, float ySize )
	{		
		// Base Rect
		RectF rectScroll = new RectF(0, 0, getView().getWidth(), getView().getHeight());
		
		// for vertical scroll rect
		if( ySize > rectScroll.height() )
		{
			// With a view 1000 px high, the track runs from 4 to 986, so it is 982 px long.
			RectF base = new RectF( mScrollBarMargin, mScrollBarMargin, rectScroll.right - mScrollBarMargin, rectScroll.bottom - mScrollBarMargin - mScrollBarThickness );
			// The position is the scroll fraction of the track: yStart 1000 of ySize 4000 puts the
			// top at 4 + 982 / 4 = 249.5.
			float y = base.top + ( base.height() * yStart / ySize );
			float x = base.right - mScrollBarThickness;
			// The length is the visible fraction of the track, 982 * 1000 / 4000 = 245.5 in the
			// same example, raised to 30 when smaller.
			float h = base.height() * rectScroll.height() / ySize;
			
			if( h < mScrollBarMinSize )
				h = mScrollBarMinSize;
			
			// Near the end of the document the top is pulled back so that at least 30 px of bar
			// stays inside the track.
			if( y + mScrollBarMinSize > base.bottom  )
				y = base.bottom - mScrollBarMinSize;

			ver.set( x, y, x + mScrollBarThickness, y + h );
		}
		else
		{
			ver.set( -1, -1, -1, -1 );
		}

		EV.CONFIG_INFO configinfo = EvInterface.getInterface().IGetConfig();
		
		// for horizontal scroll rect		
		if( xSize > rectScroll.width() &&  configinfo.nReflowState == 0 )
		{
			RectF base = new RectF( mScrollBarMargin, mScrollBarMargin, rectScroll.right - mScrollBarMargin - mScrollBarThickness, rectScroll.bottom - mScrollBarMargin );
			float x = base.left + ( base.width() * xStart / xSize );
			float y = base.bottom - mScrollBarThickness;
			float w = base.width() * rectScroll.width() / xSize;

			if( w < mScrollBarMinSize )
				w = mScrollBarMinSize;
			
			if( x + mScrollBarMinSize > base.right  )
				x = base.right - mScrollBarMinSize;

			hor.set( x, y, x + w, y + mScrollBarThickness );
		}
		else
		{
			hor.set( -1, -1, -1, -1 );
		}
    }

	
	/**
	 * Runs on each redraw; dropping the pending SETTEXT before sending a new one keeps at most one
	 * text refresh queued however fast frames arrive.
	 */
	public void onDraw( Canvas canvas, EvBaseView ebv )
	{
		mPageInfo.mHandler.removeMessages( mPageInfo.PAGEINFO_SETTEXT );
		mPageInfo.mHandler.sendEmptyMessage( mPageInfo.PAGEINFO_SETTEXT );
		
		// The scroll bars are hidden while the quick-scroll control is showing, so the two never
		// overlap; mbScrollbar is true only between setPageInfoTimer and the end of the fade.
		boolean isQSVisible = mActivity.getQuickScroll() != null ? mActivity.getQuickScroll().isShown() : false;
		if(mbScrollbar && !isQSVisible )
		{
			RectF hor = new RectF();
			RectF ver = new RectF();
			getScrollBarRect(hor, ver);
			drawScrollBar(canvas, hor, ver);
		}
	}

	@Override
	abstract public boolean onTouchDrag(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

	/**
	 * Returns true so the detector keeps tracking this touch; in find mode a down touch first
	 * hides the soft keyboard.
	 */
	@Override
	public boolean onTouchDown(MotionEvent e)
	{
		if( mActivity != null )
		{
			if( getActionMode() == FIND_MODE )
				ImmManager.hideDisposableIme(mActivity);
		}
		mCallbackListener.ActivityMsgProc(3, 0, 0, 0, 0, null);
		return true;
	}

	@Override
	abstract public boolean onTouchUp(MotionEvent e);

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY)
	{
		mTouchStatus = GESTURE_FLING;
		// Velocities are negated and divided by 22 before the engine gets them, so a fling of 2200
		// px/s to the right becomes IFlick(-100, ...).
		int xVelocity = (int) ((-1.f) * velocityX / 22.f);
		int yVelocity = (int) ((-1.f) * velocityY / 22.f);
		if( mbFlickEnable )
			mEvInterface.IFlick( xVelocity, yVelocity );
		return true;
	}
	
	@Override
	abstract public void onCancel( MotionEvent e);
	
	/**
	 * Lets the owner abort the gesture the detector is tracking, for example when a popup takes
	 * over the touch.
	 */
	public void cancelGesture()
	{
		if( mAdvGestureDetector != null )
			mAdvGestureDetector.cancel();
	}
	@Override
	abstract public boolean onDoubleTap(MotionEvent e);

	@Override
	abstract public boolean onDoubleTapConfirmed(MotionEvent e);

	@Override
	abstract public void onLongPress(MotionEvent e);
	
	@Override
	abstract public boolean onSingleTapConfirmed(MotionEvent e);

	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Two-tap and gyro panning motions are accepted from the motion detector and ignored here.
	 */
	@Override
	public void onMotionTwoTapping() {

	}

	@Override
	public void onMotionPanningGyro(int rotationX, int rotationY) {

	}

	/**
	 * Tilt changes the zoom only during a pinch, and at most once every 15 ms; readings of
	 * magnitude 5 or less are ignored.
	 */
	@Override
	public void onMotionTilt(int tilt) {
		if (mTouchStatus == GESTURE_PINCH_ZOOM) {

			if (System.currentTimeMillis() - mGyroPreviousTime < 15) {
				return;
			}

			if (Math.abs(tilt) > GYRO_TILT_THRESHOLD) {

				EV.CONFIG_INFO info = getConfigInfo();
				// Compound assignment on an int truncates the product, so a tilt of 10 becomes
				// (int) (10 * 1.425) = 14 and is added to the current zoom ratio before clamping.
				tilt *= 0.95f * 1.5f;
				int nScale = info.nZoomRatio + tilt;
				nScale = minMax(nScale, getConfigInfo().nMinZoom, getConfigInfo().nMaxZoom);

				CMLog.d("EvBaseGestureProc","tilt = "+tilt+" nScale = "+nScale);

				// ISetZoom is skipped when clamping leaves the ratio where it already was, such as
				// at the zoom limits, centred on the last pinch midpoint.
				if(getConfigInfo().nZoomRatio != nScale){
					mEvInterface.ISetZoom(0, nScale, 0, 0, 0, 0, 1,
							0, 1, (int) mScaleTouchPreCenter.x, (int) mScaleTouchPreCenter.y);
				}
				mGyroPreviousTime = System.currentTimeMillis();
				// Rebasing the pinch start on the tilt result means the next finger movement
				// scales from the tilted zoom instead of jumping back.
				mScaleTouchBeginSpace = mScaleTouchPreSpace;
				mScaleTouchBeginScale = nScale;

			}
		}
	}

	/**
	 * Reads the detector's last recorded touch coordinates, so it needs the detector, which
	 * Gesturefinalize clears.
	 */
	public PointF getLastMotionPoint( ){
		PointF resultCenter = new PointF();
		resultCenter.x = mAdvGestureDetector.getLastMotionX();
		resultCenter.y = mAdvGestureDetector.getLastMotionY();
		return resultCenter;
	}

    /**
     * Takes the configuration from the EV() object, whereas setText and getScrollBarRect call
     * IGetConfig.
     */
    public EV.CONFIG_INFO getConfigInfo()
    {
        return mEvInterface.EV().getConfigInfo();
    }

	/**
	 * Reports the new surface size to the engine, correcting the orientation in TTS mode; a
	 * callback 12 goes out before the engine call and a callback 5 always goes out at the end.
	 */
	public void OnSurfaceChanged( int w, int h, int screenWidth, int screenHeight )
	{
		Configuration c = mView.getResources().getConfiguration(); 
		int nNewOritation = (c.orientation==Configuration.ORIENTATION_LANDSCAPE) ? 1:0;

		// Computed once per process because the field is static; later instances reuse the first
		// value.
		if ( SHEET_COLUMN_LINE_HEIGHT == 0 ) {
			SHEET_COLUMN_LINE_HEIGHT = Utils.dipToPixel(mActivity, 14);
		}
		// Screen heights of 0 or 1 are never sent to the engine, and for document type 2 outside
		// viewer mode a surface no taller than 14 dp whose width equals screenWidth is skipped as
		// well.
		if (screenHeight > 1
				&&(mActivity.getDocType() != 2 || mActivity.IsViewerMode() || screenHeight > SHEET_COLUMN_LINE_HEIGHT || w != screenWidth))
		{

			// in TTS mode the orientation follows the actual surface proportions
			if ( getActionMode() == WORD_TTS_MODE ) {
				// Overrides the configuration orientation with the surface shape: for example, a
				// configuration reporting landscape with a 600 by 900 surface is sent as portrait.
				if ( nNewOritation == 1 && screenWidth < screenHeight ) {
					nNewOritation = 0;		// Portrait
				}
				if ( nNewOritation == 0 && screenWidth > screenHeight ) {
					nNewOritation = 1;		// Landscape
				}
			}

			mCallbackListener.ActivityMsgProc(12, w, h, screenWidth, screenHeight, null);

			// The external bitmap is turned off before IChangeScreen so the engine resizes with
			// its own buffer.
			mEvInterface.setUseExtBitmap(false);
			mEvInterface.IChangeScreen( nNewOritation, screenWidth, screenHeight );
			if(mPopupMenu.isShowing())
				mPopupMenu.refresh();
		}
		// Sent whether or not the engine screen was changed, so the listener sees every size
		// change.
		mCallbackListener.ActivityMsgProc(5, w, h, screenWidth, screenHeight, null);


	}

	/**
	 * Each document lifecycle event is forwarded to the listener as a fixed callback id with no
	 * arguments.
	 */
	public void OnNewDocument()
	{
		mCallbackListener.ActivityMsgProc(8, 0, 0, 0, 0, null);
	}
	
	public void OnTemplateDocument()
	{
		mCallbackListener.ActivityMsgProc(10, 0, 0, 0, 0, null);
	}

	public void OnLoadComplete()
	{
		mCallbackListener.ActivityMsgProc(44, 0, 0, 0, 0, null);
	}
	
	/**
	 * Caret drawing and the object-control getters below are defaults for subclasses that have no
	 * caret or object frame: zeros, an empty size and null infos.
	 */
	void DrawCaret(Canvas canvas, EvBaseView ebv )
	{
	}
	
	void DrawCaretOnNative(Canvas canvas, EvBaseView ebv)
	{

	}

	public void OnObjectPoints( EV.EDITOR_OBJECT_POINTARRAY objNew ) {}
	
	public int GetObjCtrlType()
	{
		return 0;
	}
	public int GetObjCtrlEditInfo()
	{
		return 0;
	}
	public EvObjectProc.OBJECT_RECT_INFO GetRectInfo()
	{
		return null;
	}
	public EvObjectProc.OBJECT_MULTI_INFO GetMultiInfo()
	{
		return null;
	}
	/**
	 * Unlike the getters around it, this one goes through mEvObjectProc and needs it, which
	 * Gesturefinalize clears.
	 */
	public EvObjectProc.OBJECT_INFO GetObjectInfo()
	{
		return mEvObjectProc.getObjectInfo();
	}
	public Point GetObjCtrlSize()
	{
		return new Point(0, 0);
	}

	public int GetObjCtrlSelIndex()
	{
		return 0;
	}


	/**
	 * Text-input hooks below are defaults for read-only views; subclasses with an editor override
	 * them.
	 */
	public void onTextChanged( boolean bComposing, CharSequence text, int start, int lengthBefore, int lengthAfter ) {}

	/**
	 * Only ACTION_DOWN events are handled; a true result means the key was consumed and handling
	 * stops there.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bReturn = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// isCtrlPressed exists only from API level 11, so Ctrl+Up is checked only there and
			// returns at once after moving focus to the action bar.
			if(Build.VERSION.SDK_INT >= 11){
				if (event.isCtrlPressed()) {
					switch(keyCode){
					case KeyEvent.KEYCODE_DPAD_UP:
						mActivity.getMainActionBar().setActionBarFocus(true);
						return true;
					}
				}
			}

			switch (keyCode)
			{
				// Either Alt key moves focus to the main action bar.
				case KeyEvent.KEYCODE_ALT_LEFT: //57
				{
					mActivity.getMainActionBar().setActionBarFocus(true);
					bReturn = true;
					break;
				}
				case KeyEvent.KEYCODE_ALT_RIGHT: //58
				{
					mActivity.getMainActionBar().setActionBarFocus(true);
					bReturn = true;
					break;
				}
				case KeyEvent.KEYCODE_PAGE_UP: //92
				{
					// Page Up and Page Down differ only in the first IScroll argument, 0 and 1.
					mEvInterface.IScroll(0, -2, 0, 0, 0);
					bReturn = true;
					break;
				}
				case KeyEvent.KEYCODE_PAGE_DOWN: //93
				{
					mEvInterface.IScroll(1, -2, 0, 0, 0);
					bReturn = true;
					break;
				}
			}
		}
		return bReturn;

	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	  	return false;
	}
	public void updateCaretPos(boolean bShouldbeUpdateIme, boolean isFocusInTextWindow)
	{
	}
	
	public boolean finishComposingText()
	{	
		return false;
	}
	
	/**
	 * Returns true by default, so callers proceed to show or hide the keyboard.
	 */
	public boolean onShowIme(boolean bShow)
	{
		return true;
	}
	
	public void setPrevText(CharSequence text)
	{
	}

	public void onUpdateSelection(int nSelectionIndex)
	{
	}
	
	public boolean beginBatchEdit()
	{

		return false;
	}
	
	public boolean endBatchEdit()
	{
		return false;
	}
	
	/**
	 * Distance between the first two pointers, for example 5 for points (0,0) and (3,4); the event
	 * must hold at least two pointers.
	 */
	protected float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Midpoint of the first two pointers, with the same two-pointer requirement as spacing.
	 */
	protected PointF midPoint(MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		return new PointF(x / 2, y / 2);
	}

	/**
	 * Clamps scale into [min, max], for example 50 with limits 100 and 400 becomes 100; min is
	 * checked first, so if min exceeds max a low value still returns min.
	 */
	protected int minMax(int scale, int min ,int max) {

		if ( scale < min )
			scale = min;

		else if ( scale > max )
			scale = max;

		return scale;
	}
	
	/**
	 * Stops the fade cycle without touching mbScrollbar or the overlay, which stay in whatever
	 * state the last tick left them.
	 */
	public void killPageInfoTimer()
	{
		if(mPageInfoTimer != null)
		{					
			mPageInfoTimer.cancel();
			mPageInfoTimer = null;
		}
	}


    /**
     * Maps an engine callback id to the overlay type: the first group shows page numbers, the
     * second shows the zoom, and any other id gives 0, which hides the overlay.
     */
    protected int getPageInfoType( int nCallBackID )
    {
		int nPageInfoType = 0;
		switch(nCallBackID)
		{
			case 2:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 27:
			case 61:
			case 284:
			{
				nPageInfoType = 1;
				break;
			}
			case 14:
			case 16:
			case 17:
			case 18:
			case 19:
			{
				nPageInfoType = 2;
				break;				
			}
		}
		return nPageInfoType;
    }
    /**
     * The pen mode, the flick flag and the scale flag are reset on every call, then set again for
     * the new mode.
     */
    public void setActionMode( int mode ) {
    	mActionMode = mode;

    	mAdvGestureDetector.SetPenMode(false);
    	
    	mbFlickEnable = true;
		mbScaleTouchEnable = true;
    	// Only the marking mode and the final else change the always-in-move-region setting; the
    	// pen modes and INSERT_FREEFORM_SHAPES_MODE leave it as the previous mode set it.
    	if( mActionMode == FREEDRAW_MARK_MODE )
    		mAdvGestureDetector.SetAlwaysInMoveRegion(true);
    	else if( mActionMode == INFRAPENDRAW_PEN_MODE || mActionMode == INFRAPENDRAW_LASSO_MODE || mActionMode == INFRAPENDRAW_ERASE_MODE || mActionMode == TABLE_DRAW_MODE)
    	{
    		mAdvGestureDetector.SetPenMode(true);
    	}
    	else if( mActionMode == INSERT_FREEFORM_SHAPES_MODE)
    	{
    		// Freeform shape insertion turns off both flicking and pinch scaling so finger
    		// movement is left to shape drawing.
    		mbFlickEnable = false;
			mbScaleTouchEnable = false;
    	}
    	else
    		mAdvGestureDetector.SetAlwaysInMoveRegion(false);
    }
    
    public int getActionMode()
    {
        return mActionMode;
    }

    public void setPointerView( PointerDrawView view )
	{
		mPointerView = view;
	}

	/**
	 * Attaches or detaches the gesture detector as the view's touch listener; while detached, no
	 * gesture callbacks reach this object.
	 */
	public void setEnableGesture(boolean bEnable)
	{
		if(bEnable)
		{
			mView.setOnTouchListener(mAdvGestureDetector);
		}
		else
		{
			mView.setOnTouchListener(null);
		}
	}
	
	/**
	 * Acts only for callback ids that map to type 0: it hides the overlay at once, then starts a
	 * fresh fade task, which about 1.5 s later clears mbScrollbar and sends the hide again.
	 */
	public void dismissPageInfoTimer(int nCallBackID)
	{
		int nPageInfoType = getPageInfoType(nCallBackID);
		
		if(nPageInfoType == 0)
		{
			if( mPageInfoTimer != null)
			{
				mPageInfoTimer.cancel();
				mPageInfoTimer = null;
			}
		
			setPageInfoType(nPageInfoType);

			if(mPageInfoTimer == null)
			{
				mPageInfoTimer = new Timer();
				mPageInfoTimer.schedule(new PageInfoTask(System.currentTimeMillis()), 0, 50);
			}
		}
	}

	/**
	 * Acts only for ids that map to type 1 or 2: it restarts the fade cycle, turns the scroll bars
	 * on and shows the overlay in that type.
	 */
	public void setPageInfoTimer(int nCallBackID)
	{
		int nPageInfoType = getPageInfoType(nCallBackID);
		if(nPageInfoType != 0)
		{
			if( mPageInfoTimer != null)
			{
				mPageInfoTimer.cancel();
				mPageInfoTimer = null;
			}

			mbScrollbar = true;

			setPageInfoType(nPageInfoType);

			if(mPageInfoTimer == null)
			{
				mPageInfoTimer = new Timer();
				
				// A Timer that was already cancelled throws IllegalStateException on schedule;
				// that exception is swallowed and no cycle runs.
				try{
					mPageInfoTimer.schedule(new PageInfoTask(System.currentTimeMillis()), 0, 50 );
				}catch(IllegalStateException e){}
			}
		}
	}

	/**
	 * Updates the overlay text directly on the calling thread, bypassing the handler used
	 * elsewhere.
	 */
	public void setPageInfoText()
	{
		if(mPageInfo != null) {
			mPageInfo.setText();
		}
	}
	
	public void OnSheetAutoFilterIndexCellRect( int[] aRect ) {};
	
	public void OnSheetFormulaRangeRect( int nCount, int[] aRect, int[] aCurRect) {};
	
	public void setFormulaErrInfoRect(int a_nErrType, int[] a_aRect) {};
	
	public int getXforPopup(){return 0;};
	public int getYforPopup(){return 0;};

    /**
     * Created with the gesture processor, so PageInfoTask ticks run on that thread's Looper
     * instead of the Timer thread.
     */
    Handler mPageInfoHandler = new Handler();

	/**
	 * One fade cycle measured from mStartTime and ticked every 50 ms: nothing changes before 650
	 * ms, the scroll bar fades over the next 200 ms, and at 1500 ms the timer stops and the bars
	 * and overlay are hidden.
	 */
	class PageInfoTask extends java.util.TimerTask
	{
		protected final long  mInfoInterval = 1500;
		protected final long  mScrollBarInterval = 650;
		protected final long  mAnimInterval = 200;
		/**
		 * 230 alpha over the 200 ms fade gives a ratio of 1.15 per millisecond, so the alpha
		 * reaches 0 just as the fade ends.
		 */
		protected final float mMinusRatio = 1.15f;

		long mStartTime;


		/**
		 * Constructing the task restores full scroll bar alpha, so each restarted cycle begins
		 * from a fully visible bar.
		 */
		PageInfoTask(long time)
		{
			mStartTime = time;
			mScrollBarAlpha = mInitialScrollBarAlpha;
		}

		@Override
		public void run()
		{
		    // Timer ticks run on a background thread, so every state change and callback is posted
		    // to mPageInfoHandler.
		    mPageInfoHandler.post(new Runnable() {
				
				@Override
				public void run() {
					long nCurTime = System.currentTimeMillis() - mStartTime;

					// In the fade window, for example at 700 ms, the alpha is 230 - 50 * 1.15 =
					// 172.5, truncated to 172, and callback 2 is sent; a NullPointerException
					// here, after Gesturefinalize cleared the listener, stops the timer.
					if( nCurTime >= mScrollBarInterval )
					{
						// At 1500 ms or later the cycle ends: alpha 0, the timer cancelled, scroll
						// bars off and the overlay hidden through setPageInfoType(0).
						if( nCurTime >= mInfoInterval )
						{
							mScrollBarAlpha = 0;

							if( mPageInfoTimer != null )
							{
								mPageInfoTimer.cancel();
								mPageInfoTimer = null;
							}

							mbScrollbar = false;
							setPageInfoType( 0 );
						}
						else if( nCurTime > mScrollBarInterval && nCurTime < (mScrollBarInterval + mAnimInterval) )
						{
							// fade the scroll bar out during the animation interval
							mScrollBarAlpha = (int) ( (float )mInitialScrollBarAlpha - (nCurTime - mScrollBarInterval) * mMinusRatio );
							try{
								mCallbackListener.ActivityMsgProc(2, 0, 0, 0, 0, null);
							} catch(NullPointerException e){
								if(mPageInfoTimer != null) {
									mPageInfoTimer.cancel();
									mPageInfoTimer = null;
								}
							}
						}
						else
						{
							// Reached at exactly 650 ms and from 850 ms until 1500 ms: the alpha
							// stays 0 and callback 2 is sent on each tick.
							mScrollBarAlpha = 0;
							try{
								mCallbackListener.ActivityMsgProc(2, 0, 0, 0, 0, null);
							} catch(NullPointerException e){
								if( mPageInfoTimer != null )
								{
									mPageInfoTimer.cancel();
									mPageInfoTimer = null;
								}
							}
						}
					}
				}
			});		
		}
	}
}
