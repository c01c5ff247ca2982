/*
 * Maps gestures from a SlideShowGestureDetector onto slide-show actions chosen by an integer
 * slide-show mode. In modes 1 and 9, taps open hyperlink popups, control an embedded video or
 * advance the slide, and horizontal flings go to the next or previous slide. Mode 2 forwards
 * touches to a PointerDrawView. Modes 4 and 6 send pen samples or HID actions to the engine
 * interface, and also to ServerCommandManager when the activity is a broadcast master.
 * mGestureMode carries the gesture between callbacks, and isPlay steps a video through shown,
 * playing and removed states.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.PointerDrawView;

import java.io.File;

public class SlideShowGestureProc 
	implements SlideShowGestureDetector.SlideShowGestureDetectorListener, 
	 E.EV_HID_ACTION, E.EV_SLIDESHOW_PLAY_TYPE
{
	
	private final String LOG_CAT = "SlideShowGestureProc";
	
	private boolean m_bIsUseGLES = false;
	
	private SlideShowGestureDetector mGestureDetector = null;
	private SlideShowGestureProcListener mListener = null;
	private View mSlideGLImage = null;
	private View mSlideImage = null;
	private PointerDrawView mPointerDraw = null;
	private SlideShowPopupMenuWindow mPopup = null;

	/**
	 * Set from outside; the callbacks below compare it to literal values.
	 */
	private int mSlideShowMode = 0;
	/**
	 * Set to SINGLE_TAP on down and back to NONE on up, except FLING, which survives the up until
	 * the next down or confirmed tap.
	 */
	private int mGestureMode = GestureMode.GESTURE_NONE;
	/**
	 * Scratch buffers for one batch of historical move samples; onTouchMove fills at most 99
	 * entries.
	 */
	private int mPenDragX [] = new int [256];
	private int mPenDragY [] = new int [256];
	private int mPenDragTime [] = new int [256];
	private int mPenPressure [] = new int [256];
	
	private RelativeLayout m_VideoFrame = null;
	private ImageView mVideobtn = null;
	/**
	 * Path of the video last tapped; a tap on a different path removes the current video view
	 * first.
	 */
	private String rcVideoPath = null;
	public static final int VIDEO_NONE = 0;
	public static final int VIDEO_START = 1;
	public static final int VIDEO_PLAING = 2;
	private VideoView mVideo = null;
	/**
	 * NONE, START after the play button is shown, PLAING once playback starts; removeVideoView
	 * returns it to NONE.
	 */
	public int isPlay = VIDEO_NONE;
	private EvInterface mEvInterface = null;
	private SlideShowActivity mActivity;
	
	public class GestureMode {
		public static final int GESTURE_NONE = 0;
		public static final int GESTURE_SINGLE_TAP = 1;
		public static final int GESTURE_FLING = 2;
		public static final int GESTURE_DOUBLE_TAP = 3;
	}
	
	public interface SlideShowGestureProcListener {
        public void onTouchPlayNext();
        public void onTouchPlayPrev();
        public void onDoubleTapConfirmed ( );
	}
	
	/**
	 * Double tapping is disabled in the detector, so isConsideredDoubleTap is always false and
	 * onDoubleTap and onDoubleTapConfirmed are never reached from it. The detector listens on the
	 * GL view or the image view per isUseGLES, and the activity must be a SlideShowActivity or the
	 * cast throws.
	 */
	SlideShowGestureProc(Activity activity, 
			SlideShowGestureProcListener _Listener, 
			View i_mSlideGLImage, 
			View i_mSlideImage,
			PointerDrawView i_PointerDraw,
			boolean isUseGLES
			) {
		mEvInterface = EvInterface.getInterface();
		mGestureDetector = new SlideShowGestureDetector(activity, this , false );
		mActivity = (SlideShowActivity)activity;
		mListener = _Listener;
		m_bIsUseGLES = isUseGLES;
		
		mSlideGLImage = i_mSlideGLImage;
		mSlideImage = i_mSlideImage;
		if(m_bIsUseGLES) {
			mSlideGLImage.setOnTouchListener(mGestureDetector);
		} else {
			mSlideImage.setOnTouchListener(mGestureDetector);
		}
		mPointerDraw = i_PointerDraw;
		mPopup = new SlideShowPopupMenuWindow(activity, i_mSlideImage);
	}
	
	/**
	 * Finalizes the detector and popup, then detaches from the same view the constructor chose.
	 */
	public void Gesturefinalize () {
		
		if ( mGestureDetector != null )
		{
			mGestureDetector.GestureDetectorFinalize();
		}
		
		if ( mPopup != null )
		{
			mPopup.PopupMenuFinalize ();
		}
		
		mEvInterface = null;
		mGestureDetector = null;
		mListener = null;
		
		if(m_bIsUseGLES) {
			mSlideGLImage.setOnTouchListener( null );
			mSlideGLImage = null;
		} else {
			mSlideImage.setOnTouchListener( null );
			mSlideImage = null;			
		}

		mPointerDraw = null;
		
		m_VideoFrame = null;
		mVideobtn = null;
		mVideo = null;
	}

	public void cancelGesture() {
		if (mGestureDetector != null) {
			mGestureDetector.cancel();
		}
	}
	
	public void setSlideShowMode ( final int iSlideShowMode )
	{
		mSlideShowMode = iSlideShowMode;
		
		// Mode 4 skips the tap-slop wait, so pen moves reach onTouchMove from the first move
		// event.
		if ( mSlideShowMode == 4 )
		{
			mGestureDetector.SetAlwaysInMoveRegion(true);
		}
		else
		{
			mGestureDetector.SetAlwaysInMoveRegion(false);
		}
	}
	
	@Override
	public boolean onTouchDown(MotionEvent e) {
		boolean bResult = false;
        
		CMLog.d ( LOG_CAT, "onTouchDown and Is Used GL? : " + mActivity.isUseGLES());
		
		// The GL path only stops the running slide effect and returns false, leaving the gesture
		// mode unchanged.
		if(mActivity.isUseGLES()){
			CMLog.d ( LOG_CAT, "onTouchDown mEvInterface.IIsSlideShowing()");
			mEvInterface.IStopSlideEffect();
		} else {
			// A new gesture starts only from NONE or FLING; modes 2, 4 and 6 disable page
			// scrolling until onTouchUp re-enables it.
			if ( mGestureMode == GestureMode.GESTURE_NONE || mGestureMode == GestureMode.GESTURE_FLING ) 
			{
				mGestureMode = GestureMode.GESTURE_SINGLE_TAP;
				
				if ( mSlideShowMode == 2 )
				{
					// A broadcast slave draws nothing locally, but the gesture mode is already
					// SINGLE_TAP.
					if ( mActivity.isBroadcastSlave() )
						return true;
					
					//onTouchDown시, 스크롤 방지용.
					mActivity.setEnablePage(false);
					mPointerDraw.onTouch ( e );
				}
				else if ( mSlideShowMode == 4 || mSlideShowMode == 6 )
				{
					//onTouchDown시, 스크롤 방지용.
					mActivity.setEnablePage(false);
					// HID action 0 on down, 1 on move in mode 6 and 2 on up; event time is
					// truncated to int.
					onHIDAction ( 0, (int)e.getX(), (int)e.getY(), ((int)e.getEventTime()),  Utils.getPressure ( e, -1 ) );
				}
			}
			bResult = true;
		}
		return bResult;
	}

	@Override
	public boolean onTouchUp(MotionEvent e) {
		CMLog.d ( LOG_CAT, "onTouchUp" );
		
		if ( mGestureMode == GestureMode.GESTURE_SINGLE_TAP )
		{
			//onTouchDown시, 스크롤 방지용.
			if ( ( mSlideShowMode == 4) 
				|| ( mSlideShowMode == 6)
				|| ( mSlideShowMode == 2)
				)
				mActivity.setEnablePage(true);
			
			if ( mSlideShowMode == 2 )
			{
				// Returns before the reset at the end, so a slave keeps SINGLE_TAP after the up.
				if ( mActivity.isBroadcastSlave() ){
					return true;
				}

				//onTouchDown시, 스크롤 방지용.
				mActivity.setEnablePage(true);
				mPointerDraw.onTouch(e);
			}
			else if ( mSlideShowMode == 4 || mSlideShowMode == 6 )
			{
				mActivity.setEnablePage(true);
				onHIDAction ( 2, (int)e.getX(), (int)e.getY(), ((int)e.getEventTime()),  Utils.getPressure ( e, -1 ) );
			}
		}
		
		// The detector calls onFling before onTouchUp, so a FLING set there is kept for
		// onSingleTapConfirmed and the next down.
		if ( mGestureMode != GestureMode.GESTURE_FLING  )
		{
			mGestureMode = GestureMode.GESTURE_NONE;
		}
		return true;
	}
	
	@Override
	public boolean onTouchMove(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		CMLog.d ( LOG_CAT, "onTouchMove" );
		
		// Moves count only after onTouchDown set SINGLE_TAP; otherwise they are consumed without
		// effect.
		if ( mGestureMode != GestureMode.GESTURE_SINGLE_TAP )
		{
			return true;
		}
		
		if ( mSlideShowMode == 2 )
		{
			if ( mActivity.isBroadcastSlave() )
				return true;
			
			mPointerDraw.onTouch(e2);
		}
		else if ( mSlideShowMode == 4 )
		{
			int nHistorySize = e2.getHistorySize();
			// Batches 1 to 99 historical samples, without the event's current position; with no
			// history or 100 or more, only the current sample is sent with a count of 1.
			if ( nHistorySize > 0 && nHistorySize < 100)
			{
				for ( int index = 0; index < nHistorySize; ++index )
				{
					mPenDragX[index] = (int)e2.getHistoricalX(index);
					mPenDragY[index] = (int)e2.getHistoricalY(index);
					mPenDragTime[index] = (int)e2.getHistoricalEventTime(index);
					mPenPressure[index] = Utils.getPressure ( e2, index );
				}
				onSetPenPosition ( mPenDragX, mPenDragY, mPenDragTime, mPenPressure, nHistorySize );
			}
			else
			{
				if ( nHistorySize == 0 )
				{
					mPenDragX[0] = (int)e2.getX();
					mPenDragY[0] = (int)e2.getY();
					mPenDragTime[0] = (int)e2.getEventTime();
					mPenPressure[0] = Utils.getPressure ( e2, -1 );
					onSetPenPosition ( mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1 );
				}
				else
				{
					mPenDragX[0] = (int)e2.getX();
					mPenDragY[0] = (int)e2.getY();
					mPenDragTime[0] = (int)e2.getEventTime();
					mPenPressure[0] = Utils.getPressure ( e2, -1 );
					onSetPenPosition ( mPenDragX, mPenDragY, mPenDragTime, mPenPressure, 1 );
				}
			}
		}
		else if ( mSlideShowMode == 6 )
			onHIDAction ( 1, (int)e2.getX(), (int)e2.getY(), ((int)e2.getEventTime()),  Utils.getPressure ( e2, -1 ) );
		
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent eSingleTapUp) {
		CMLog.d ( LOG_CAT, "onSingleTapConfirmed" );
		
		// A confirmed tap arriving while FLING is set is swallowed and clears the mode.
		if (mGestureMode == GestureMode.GESTURE_FLING)
		{
			mGestureMode = GestureMode.GESTURE_NONE;
			return false;
		}
			
		// Only modes 1 and 9 handle taps; mode 7 switches the activity to mode 1 and other modes
		// ignore the tap.
		if ( mSlideShowMode != 1 &&
			 mSlideShowMode != 9 )
		{
			if ( mSlideShowMode == 7 )
				mActivity.onChangeMode ( 1 );
				
			mGestureMode = GestureMode.GESTURE_NONE;
			return false;
		}
		
		// A link counts only when bUse is 1 and the text is non-empty; it takes precedence over
		// any video at the same point.
		EV.HYPERLINK_INFO linkInfo = mEvInterface.IGetHyperLinkInfoEx((int)eSingleTapUp.getX(), (int)(eSingleTapUp.getY()));
		if ( linkInfo != null && linkInfo.bUse == 1 && linkInfo.szHyperLink != null && linkInfo.szHyperLink.length() > 0)
		{
			mPopup.setPosition((int)eSingleTapUp.getX(), (int)eSingleTapUp.getY());
			mPopup.setHyperlink(linkInfo);
			mPopup.show();
			return false;
		}
		
		Rect VRect = new Rect();
		// The engine fills VRect with the video's bounds and returns its path, or null or empty
		// when no video is under the tap.
		String rcPath = mEvInterface.IGetSlideShowVideoInfo((int)eSingleTapUp.getX(), (int)(eSingleTapUp.getY()), VRect);
		if ( rcPath != null && !rcPath.equals("") ){
			if(!checkExistVideoFile(rcPath))
				return false;
	
			//새로운 비디오 클릭시 이전 비디오 제거
			if(rcVideoPath == null){
				rcVideoPath = rcPath;				
			} else if(!rcVideoPath.equals(rcPath)){
				rcVideoPath = rcPath;
				removeVideoView();
			}
			
			if(rcVideoPath != null){
				
				// Repeated taps on one video step it: show frame and button, start playback, then
				// pause, resume, or remove the view when pausing is not supported.
				if(isPlay == VIDEO_NONE) {
					setVideobtn(VRect);
					return false;
				}else if(isPlay == VIDEO_START) {
					StartPlayVideo(VRect, rcVideoPath);
					return false;
				}else if(isPlay == VIDEO_PLAING) {
					//동영상의 기능을 정지하는 일시정지 또는 재생을 시키는 기능을 구현한다.
					if(mVideo.isPlaying() && mVideo.canPause()){
						mVideo.pause();
						return false;
					}else if(!mVideo.canPause()) {
						removeVideoView();
						return false;
					}else {
						mVideo.start();
						return false;											
					}
				}
			}
		}
		// A tap with no link or video removes any shown video and advances to the next slide.
		if ( mVideo != null || isPlay != VIDEO_NONE)
		{
			removeVideoView();
		}
		
		mListener.onTouchPlayNext();
		mGestureMode = GestureMode.GESTURE_NONE;
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		CMLog.d ( LOG_CAT, "onDoubleTap" );
		
		mGestureMode = GestureMode.GESTURE_DOUBLE_TAP;		
		return false;
	}
	
	@Override
	public boolean onDoubleTapConfirmed(MotionEvent e) {
		CMLog.d ( LOG_CAT, "onDoubleTapConfirmed" );
		
		mListener.onDoubleTapConfirmed();
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		CMLog.d ( LOG_CAT, "onFling" );
		
		if ( mSlideShowMode == 1 || 
				mSlideShowMode == 9 ){
			// Only horizontal-dominant flings change slides: velocityX -1200 with velocityY 300
			// goes to the next slide, +1200 to the previous.
			if( Math.abs( velocityX ) > Math.abs( velocityY ) ) {
				mGestureMode = GestureMode.GESTURE_FLING;
				//	동영상이 있으면 플래그를 해제하고 뷰를 제거하는 코드
				if ( mVideo != null || isPlay != VIDEO_NONE )
				{
					removeVideoView();
				}
				
				if ( velocityX > 0f ){
					
					mListener.onTouchPlayPrev();
				}	
				else
					mListener.onTouchPlayNext();
			}
		}else if(mSlideShowMode == 7)
			mActivity.onChangeMode ( 1 );
			
		return true;
	}
	
	public int getGestureMode() {
		return mGestureMode;
	}
	
	/**
	 * Slaves send nothing; otherwise the engine gets the action with a fixed 0 as fourth argument,
	 * a master also broadcasts it, and the eraser is enabled afterwards.
	 */
	private void onHIDAction(int iAction, int iX, int iY, int iTime, int iPressLevel )
	{
		if ( mActivity.isBroadcastSlave() )
			return;
			
		mEvInterface.IHIDAction(iAction, iX, iY, 0, iTime, iPressLevel);

		if ( mActivity.isBroadcastMaster() )
		{
			ServerCommandManager.getInstance().sendHIDAction ( iAction, iX, iY, iTime, iPressLevel );
		}
		
		mActivity.setEnableEraser();
	}
	
	/**
	 * Same slave and master routing as onHIDAction; only the first iSize entries of each array are
	 * meaningful.
	 */
	private void onSetPenPosition(int [] iX, int [] iY, int [] iTime, int [] iPressLevel, int iSize )
	{
		if ( mActivity.isBroadcastSlave() )
			return;
		
		mEvInterface.ISetPenPosition(iX, iY, iTime, iPressLevel, iSize);
		
		if ( mActivity.isBroadcastMaster() )
		{
			ServerCommandManager.getInstance().sendPenPosition( iX, iY, iTime, iPressLevel, iSize );
		}
	}
	

	/*
	 *	비디오 프레임과 버튼뷰를 비디오 영역에 맞춰 보여준다.
	 */

	private void setVideobtn(Rect rect)
	{
		if(mVideo != null)
			removeVideoView();
		
		m_VideoFrame= (RelativeLayout)mActivity.findViewById(R.id.videoframelayout);
		mVideobtn = (ImageView)mActivity.findViewById(R.id.slide_video_btn);
		
		m_VideoFrame.setVisibility( View.VISIBLE );
		mVideobtn.setVisibility( View.VISIBLE );
	
		// params_frame and params are the frame's one layout-params object, so size and margins
		// together place the frame over the video rectangle.
		RelativeLayout.LayoutParams params_frame = (RelativeLayout.LayoutParams) m_VideoFrame.getLayoutParams();
		params_frame.width = rect.width();
		params_frame.height = rect.height();
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m_VideoFrame.getLayoutParams();
		params.leftMargin = rect.left;
		params.topMargin = rect.top;
	    m_VideoFrame.setLayoutParams(params);
	    
	    m_VideoFrame.setBackgroundColor(Color.TRANSPARENT);
	    m_VideoFrame.requestLayout();
	    
	    // The next tap on this video goes to StartPlayVideo.
	    isPlay = VIDEO_START;
	}
	
	
	/**
	 * Needs setVideobtn to have run; it alone sets START and looks up the frame and button.
	 */
	private void StartPlayVideo(Rect rect, String rcPath)
	{
		mVideobtn.setVisibility( View.INVISIBLE );
		
		mVideo = (VideoView) mActivity.findViewById(R.id.videoview);
		mVideo.setVisibility( View.VISIBLE );
		mVideo.setVideoPath(rcPath);
		
		ViewGroup.LayoutParams params = mVideo.getLayoutParams(); 
		params.width = rect.width();
		params.height =rect.height();
		
		//프레임 레이아웃에 비디오를 재생하기 전에 아무것도 보이지 않도록 블랙색상을 설정한다.
		m_VideoFrame.setBackgroundColor(Color.BLACK);
	    m_VideoFrame.requestLayout();
	    
		mVideo.start();
		isPlay = VIDEO_PLAING;
		
		// When playback ends the view is removed and isPlay reset, so the next tap shows the
		// button again.
		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				removeVideoView();
			}
		});
	}
	
	public void removeVideoView()
	{
		// Shrinks the video to 1x1 and hides it; mVideo keeps its reference.
		if(mVideo != null) {
			if(mVideo.isPlaying()) 
				mVideo.stopPlayback();
			ViewGroup.LayoutParams params2 = mVideo.getLayoutParams();
			params2.width = 1;
			params2.height = 1;
			mVideo.setOnCompletionListener(null);

			mVideo.setVisibility( View.GONE );
		}
		// Frame and button are looked up together in setVideobtn, so the button is set whenever
		// the frame is.
		if(m_VideoFrame != null) {
			m_VideoFrame.setVisibility( View.GONE );
			mVideobtn.setVisibility( View.GONE );
		}
		isPlay = VIDEO_NONE;
	}
	
	/**
	 * Shows a toast and returns false when the file is absent; the message differs when
	 * InterfaceManager reports isMemoryOpen.
	 */
	public boolean checkExistVideoFile(String mStrVideoPath)
	{
		boolean bRet = true;
		File f = new File(mStrVideoPath);
		if(!f.exists()) // 동영상 파일이 없을 때. 
		{
			int messageId = R.string.string_video_cannot_find_file;
			if(InterfaceManager.getInstance().isMemoryOpen())
			{
				messageId = R.string.po_msg_not_support_app;
			}
			Toast.makeText( mActivity, citrix.android.app.Activity.getString(mActivity, messageId), Toast.LENGTH_SHORT).show();
			bRet = false;
		}
		return bRet;
	}
}
