/*
 * Plays a video embedded in a presentation slide in place, over the slide area that the document
 * engine reports for the selected video. onPlayVideo asks setSelectedVideoInfo for the path and
 * rectangle, checks the file, sizes a black holder view over that rectangle and posts the path to
 * a VideoView. The prepared callback then fits the view to the clip's aspect ratio and starts
 * playback. Taps, drags, zooming past 100, completion and errors lead to a pause or to
 * removeVideoCtrl, which hides the views and restores the document's modified flag saved when
 * playback began. m_nVideoStatus holds 0 after removal, 1 while loading, 2 playing and 3 paused,
 * and mnPlaySession keeps a deferred hide from closing a newer session.
 */
package com.privenex.polarisoffice5.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;

import java.io.File;

public class VideoFrameLayout extends FrameLayout implements E.EV_VIDEO_STATUS
{
	private final String LOG_CAT = "VideoFrameLayout";
	/**
	 * Set from the constructor's context by a cast, so this view must be created inside an
	 * EvBaseViewerActivity; toasts and dialogs further cast it to PPTMainActivity.
	 */
	private EvBaseViewerActivity mActivity = null;
	private FrameLayout mVideoViewHolder = null;
	private VideoView mVideoView = null;
	/**
	 * Slide rectangle of the selected video as filled by the engine in setSelectedVideoInfo; it
	 * becomes the holder's size and margins, the box that resizeVideo fits into and the tap area
	 * in onTouchEvent.
	 */
	public Rect mRcVideo = null;
	private String mStrVideoPath = null;
	public AlertDialog mFullScreenDialog = null;
	/**
	 * Document modified state saved before playback forces it to false; removeVideoCtrl writes it
	 * back to the engine.
	 */
	public boolean m_bBackupDocModifiedFlag = false;
	private int m_nVideoStatus = 0;
	private int m_nVideoW;
	private int m_nVideoH;
	/**
	 * Running byte total of accepted inserts; only updateVideoInsertSize adds to it, and only when
	 * the new sum stays under the limit.
	 */
	private long m_lInsertVideoTotalSize = 0;
	public ProgressDialog mVideoProgress = null;
	private boolean mbVideoCtrlAttached; // VideoView 부착 유무
	/**
	 * Incremented on each play, so a hide posted by removeVideoCtrl can tell whether a newer play
	 * started before it ran.
	 */
	private int mnPlaySession = 0;
	/**
	 * True while the modified flag is forced off, so a later play or prepare does not overwrite
	 * the saved value with the forced false.
	 */
	private boolean mbDocModifiedForced = false;
	/**
	 * Position of the last ACTION_DOWN for tap detection; (-100, -100) marks that no press is
	 * pending.
	 */
	Point prevPoint = new Point( -100 , -100 );

	/**
	 * Each constructor builds the holder and the video view with the same arguments as this
	 * layout, then init nests them.
	 */
	public VideoFrameLayout(Context context)
	{
		super(context);
		mVideoViewHolder = new FrameLayout(context);
		mVideoView = new VideoView(context);
		mActivity = (EvBaseViewerActivity)context;		
		init();
	}

	public VideoFrameLayout(Context context, AttributeSet attr)
	{
		super(context, attr);
		mVideoViewHolder = new FrameLayout(context, attr);
		mVideoView = new VideoView(context, attr);
		mActivity = (EvBaseViewerActivity)context;		
		init();
	}

	public VideoFrameLayout(Context context, AttributeSet attr, int nDefStyle)
	{
		super(context, attr, nDefStyle);
		mVideoViewHolder = new FrameLayout(context, attr, nDefStyle);
		mVideoView = new VideoView(context, attr, nDefStyle);
		mActivity = (EvBaseViewerActivity)context;		
		init();
	}

	/**
	 * Adds the holder at index 0 with a 1x1 size, so it sits behind other children and shows
	 * nothing until onPlayVideo gives it the video rectangle.
	 */
	public void init()
	{
		if(mVideoViewHolder != null)
		{
			mVideoViewHolder.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
			mVideoViewHolder.setBackgroundColor(Color.BLACK);
			this.addView(mVideoViewHolder, 0);

			if(mVideoView != null)
			{
				mVideoView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,Gravity.CENTER));
				// Puts the video's surface above the window's other surfaces so the clip is drawn
				// over the slide.
				mVideoView.setZOrderMediaOverlay(true);
				mVideoViewHolder.addView(mVideoView, 0);
			}
		}
	}

	/**
	 * Drops the view and dialog references; the null-checked paths such as removeVideoCtrl and
	 * onTouchEvent then skip their view work.
	 */
	public void onDestroy()
	{
		mVideoViewHolder 	= null;
		mVideoView	 		= null;
		mFullScreenDialog 	= null;
		mVideoProgress 		= null;
	}

	/**
	 * Returns false, after a toast, when no usable path and rectangle exist or the file is
	 * missing; otherwise it shows the holder and queues loading, and playback itself starts later
	 * in onPrepared.
	 */
	public boolean onPlayVideo(int nTouchX, int nTocuhY)
	{
		CMLog.e(LOG_CAT, "onPlayVideo");

		if(!setSelectedVideoInfo())
		{	
			showVideoProgress(false);
			Toast.makeText((PPTMainActivity)mActivity,Activity.getString(mActivity,R.string.string_video_cannot_find_file), Toast.LENGTH_SHORT).show();
			return false;
		}

		if(!checkExistVideoFile())
		{
			removeVideoCtrl();
			return false;
		}

		boolean bVideoFullScreen = false;
		
		// Saves the engine's modified flag only when it is not already forced, since a forced
		// value would always read false.
		if(!mbDocModifiedForced)
			m_bBackupDocModifiedFlag = mActivity.mEvInterface.IDocumentModified_Editor();

		if(bVideoFullScreen)
		{
			startFullScreen();
		}
		else
		{
			// The margins place the holder at the video's top-left inside this layout, and the
			// width and height make it match the slide rectangle.
			FrameLayout.LayoutParams oLayoutParams = (FrameLayout.LayoutParams)mVideoViewHolder.getLayoutParams();
			oLayoutParams.width = mRcVideo.width();
			oLayoutParams.height = mRcVideo.height();

			oLayoutParams.leftMargin = mRcVideo.left;
			oLayoutParams.topMargin = mRcVideo.top;
			CMLog.e(LOG_CAT,"Holder W "+ oLayoutParams.width+" Holder H "+oLayoutParams.height);
			CMLog.e(LOG_CAT,"Holder X "+ mVideoViewHolder.getX()+" Holder Y "+mVideoViewHolder.getY());
			mVideoViewHolder.setLayoutParams(oLayoutParams);

			mVideoView.setVisibility(View.VISIBLE);
			mVideoViewHolder.setVisibility(View.VISIBLE);
			setVisibility(View.VISIBLE);

			mbVideoCtrlAttached = true;
			// The session and attached flag are set before the listeners are registered, because
			// setVideoViewListener registers nothing while detached.
			mnPlaySession++;
			setVideoViewListener();			
			
			// Loading is posted so it runs after the new layout; the attached check drops it if
			// removeVideoCtrl ran in between.
			mVideoView.post(new Runnable() {
				@Override
				public void run() {
					if(mbVideoCtrlAttached)
					mVideoView.setVideoPath(mStrVideoPath);
				}
			});
		}

		return true;
	}

	/**
	 * The toast text depends on whether the document was opened from memory, where the
	 * not-supported message is shown instead of file-not-found.
	 */
	public boolean checkExistVideoFile()
	{
		boolean bExist = true;
		File oVideo = new File(mStrVideoPath);
		if( !oVideo.exists() )
		{
			bExist = false;
			Toast.makeText((PPTMainActivity)mActivity,Activity.getString(mActivity, InterfaceManager.getInstance().isMemoryOpen()? R.string.po_msg_not_support_app:R.string.string_video_cannot_find_file), Toast.LENGTH_SHORT).show();
		}
		return bExist;
	}

	/**
	 * Registers the media, touch, drag and zoom callbacks only while a session is attached, and
	 * returns whether it did.
	 */
	public boolean setVideoViewListener()
	{
		boolean bReturn = false;
		if(mVideoView != null && mbVideoCtrlAttached)
		{
			mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					CMLog.e(LOG_CAT,"onPrepared");
					if(!mbVideoCtrlAttached)
						return;
					
					m_nVideoW = citrix.android.media.MediaPlayer.getVideoWidth(mp);
					m_nVideoH = citrix.android.media.MediaPlayer.getVideoHeight(mp);
					// Resizing and starting happen only when both clip dimensions are nonzero;
					// otherwise the loading dialog stays and nothing starts here.
					if(m_nVideoW != 0 && m_nVideoH != 0)
					{
						resizeVideo();

						showVideoProgress(false);
						mVideoView.start();

						if(mActivity != null && mActivity.mEvInterface != null)
						{
							// Saves the document's modified state unless it is already forced, then
							// forces it to unmodified while the video plays. removeVideoCtrl puts
							// the saved value back.
							if(!mbDocModifiedForced)
								m_bBackupDocModifiedFlag = mActivity.mEvInterface.IDocumentModified_Editor();
							mActivity.mEvInterface.ISetForceDocumentModified(false);
							mbDocModifiedForced = true;
							setVideoStatus(2);	
						}
					}
				}
			});

			mVideoView.setOnFocusChangeListener(new OnFocusChangeListener() {				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
				}
			});
			
			// Every event is consumed, and each ACTION_UP on the visible view toggles between
			// pause and resume through onPauseVideo.
			mVideoView.setOnTouchListener(new OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					if(mVideoView.getVisibility() == View.VISIBLE)
					{
						int nTouchX = (int)event.getX();
						int nTouchY = (int)event.getY();

						if(event.getAction() == MotionEvent.ACTION_UP)
						{
							onPauseVideo();
						}
					}
					return true;
				}
			});

			// Any drag event over the video ends the session.
			mVideoView.setOnDragListener(new OnDragListener() {
				
				@Override
				public boolean onDrag(View v, DragEvent event) {
					removeVideoCtrl();
					return false;
				}
			});
			
			mVideoView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
				}
			});

			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{	
					removeVideoCtrl();
				}
			});

			mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					CMLog.e(LOG_CAT,"onError");
					if(!mbVideoCtrlAttached)
						return true;
					
					removeVideoCtrl();					
					
					AlertDialog alert = null;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						alert = new AlertDialog.Builder((PPTMainActivity)mActivity, CMModelDefine.I.DIALOG_THEME()).create();
					else
						alert = new AlertDialog.Builder((PPTMainActivity)mActivity).create();

					alert.setIcon(android.R.drawable.ic_dialog_alert);
					alert.setMessage(Activity.getString(mActivity,R.string.string_video_play_error));
					alert.setButton(AlertDialog.BUTTON_NEGATIVE,Activity.getString(mActivity,R.string.cm_btn_ok), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which) { 
							dialog.dismiss();
						} 
					});
					alert.show();
					
					// Returning true marks the error as handled, so the player does not go on to
					// call the completion listener.
					return true;
				}
			});

			EvInterface evInterface = mActivity.mEvInterface;
			// Zooming the document above 100 stops playback, because the view no longer matches
			// the slide rectangle.
			EvInterface.getInterface().setOnZoomChangeListener(new EvInterface.OnZoomChangeListener() 
			{
				public void onZoomChanged(int a_nZoom)
				{
					CMLog.e(LOG_CAT,"onZoomChanged");
					if(a_nZoom > 100)
					{
						onStopVideo();
					}
				}    				
			});  
			bReturn = true;
		}
		return bReturn;

	}

	public void setVideoStatus(int a_nVidoStatus)
	{
		m_nVideoStatus = a_nVidoStatus;
	}

	public int getVideoStatus()
	{
		return m_nVideoStatus;
	}

	/**
	 * A still-attached session is torn down first if it is playing or cannot pause, then the
	 * status goes to loading and the progress dialog shows before the engine is asked.
	 */
	public boolean setSelectedVideoInfo()
	{
		boolean bReturn = false;
		CMLog.d(LOG_CAT, "setSelectedVideoInfo");
		if(mVideoView != null && mbVideoCtrlAttached)
		{
			if(mVideoView.isPlaying())
				removeVideoCtrl();
			else if(!mVideoView.canPause())
				removeVideoCtrl();
		}

		setVideoStatus(1);
		showVideoProgress(true);

		mStrVideoPath = mActivity.mEvInterface.IGetVideoPath();
		if(mStrVideoPath != null && mStrVideoPath.length() != 0)
		{
			CMLog.e(LOG_CAT, "EngineGetVideoPath"+mStrVideoPath );
			mRcVideo = new Rect();
			mActivity.mEvInterface.IGetVideoRect(mRcVideo);

			// True only for a nonempty path and a rectangle with nonzero width and height; the
			// progress dialog stays up on failure, and onPlayVideo hides it.
			if(!mRcVideo.isEmpty() && mRcVideo.height() != 0 && mRcVideo.width() != 0)
			{					
				CMLog.e(LOG_CAT, "mRcVideo L "+mRcVideo.left+"T "+mRcVideo.top+"R "+mRcVideo.right+"B "+mRcVideo.bottom);
				bReturn = true;
			}
		}

		return bReturn;

	}

	/**
	 * Playback stops at once, but hiding and restoring the modified flag are posted; the runnable
	 * runs only if no newer play has bumped mnPlaySession.
	 */
	public void removeVideoCtrl()
	{
		CMLog.e(LOG_CAT,"removeVideoCtrl");
		// On pads the slide object selection is cleared so the video object no longer shows as
		// selected.
		if( MyApplication.getIsPad() && mActivity instanceof PPTMainActivity )		{
			((PPTMainActivity)mActivity).getScreenView().mGestureProc.getObjectProc().setObjectInfo(null);
		}
		
		if(mVideoProgress != null && mVideoProgress.isShowing())
		{
			mVideoProgress.dismiss();
		}

		if(mbVideoCtrlAttached && mVideoViewHolder != null && mVideoView != null)
		{
			if(mVideoView.isPlaying())
			{
				mVideoView.stopPlayback();
			}
			final int nSession = mnPlaySession;
			
			mVideoView.post(new Runnable() {
				@Override
				public void run() {
					if(mbVideoCtrlAttached && nSession == mnPlaySession)
					{
						mVideoView.setVisibility(View.GONE);
						mVideoViewHolder.setVisibility(View.GONE);
						mbVideoCtrlAttached = false;
						setVideoStatus(0);
						if(mActivity != null && mActivity.mEvInterface != null)
						{	
							mActivity.mEvInterface.ISetForceDocumentModified(m_bBackupDocModifiedFlag);
							mbDocModifiedForced = false;
							// When the document was modified before playback, the editor's
							// temporary save timer is restarted after the flag comes back.
							if(m_bBackupDocModifiedFlag == true)
								((EvBaseEditorActivity)mActivity).resetTempSaveTimer();
						}
						setVisibility(View.GONE);
					}
				}
			});
			// Clearing listeners now keeps a late prepare or completion from this session from
			// starting or ending anything.
			mVideoView.setOnClickListener(null);
			mVideoView.setOnCompletionListener(null);
			mVideoView.setOnPreparedListener(null);
		}
		else
		{
			// With no attached view there is nothing to hide, so only the flags are reset.
			mbVideoCtrlAttached = false;
			setVideoStatus(0);
		}
	}

	/**
	 * Toggles playback: playing and pausable goes to paused (3), a paused clip resumes (2), and a
	 * clip that cannot pause ends the session.
	 */
	public void onPauseVideo()
	{
		if(mVideoView.getVisibility() == View.VISIBLE)
		{
			if(mVideoView.isPlaying())
			{
				if(mVideoView.canPause())
				{
					mVideoView.pause();
					setVideoStatus(3);
				}
			}
			else
			{
				if(!mVideoView.canPause())
					removeVideoCtrl();
				else
				{
					mVideoView.start();
					setVideoStatus(2);
				}
			}
		}
	}

	/**
	 * Only a playing or paused session is removed; loading (1) and idle (0) are left alone.
	 */
	public void onStopVideo()
	{
		CMLog.e(LOG_CAT, "onStopVideo");
		if(mVideoView != null && mbVideoCtrlAttached)
		{
			switch(m_nVideoStatus)
			{
			case 2:
			case 3:
				removeVideoCtrl();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Fits the clip inside mRcVideo keeping its ratio: for a 400x300 rectangle and a 640x360 clip,
	 * 400*360=144000 is not above 300*640=192000, so the height becomes 360*400/640=225 and the
	 * view is 400x225.
	 */
	public void resizeVideo()
	{
		int nSizeX = mRcVideo.width();
		int nSizeY = mRcVideo.height();

		boolean isWidthBase = (nSizeX * m_nVideoH) > (nSizeY * m_nVideoW);		//height기준으로 확대할지 여부

		if( isWidthBase )
		{
			nSizeX = (m_nVideoW * nSizeY) / m_nVideoH;
		}
		else
		{
			nSizeY = (m_nVideoH * nSizeX) / m_nVideoW;
		}

		ViewGroup.LayoutParams oLayoutParams = mVideoView.getLayoutParams();
		oLayoutParams.width = nSizeX;
		oLayoutParams.height = nSizeY;

		final ViewGroup.LayoutParams oLayoutParamsFinal = oLayoutParams;

		// Applied through post and only while attached, so a session removed meanwhile keeps its
		// params.
		mVideoView.post(new Runnable() {
			@Override
			public void run() {
				if(mbVideoCtrlAttached)
				mVideoView.setLayoutParams(oLayoutParamsFinal);				
			}
		});			
	}

	/**
	 * Consumes touches only while a session is attached; a press and release within 10 pixels
	 * counts as a tap.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean bReturn = false;
		if(mVideoViewHolder != null && mVideoView != null && mbVideoCtrlAttached)
		{
			int nTouchX = (int)event.getX();
			int nTocuhY = (int)event.getY();
			Rect rc = new Rect();
			switch( event.getAction() )
			{
			case MotionEvent.ACTION_DOWN :
				prevPoint.set( nTouchX , nTocuhY );
				break;
			case MotionEvent.ACTION_UP :
				// The 20x20 box around the release must hold the press point; moving further stops
				// the video instead.
				rc.set( nTouchX-10, nTocuhY-10, nTouchX+10 , nTocuhY+10);
				if( !rc.contains(prevPoint.x, prevPoint.y) )
				{	
					onStopVideo();
					prevPoint.set( -100 , -100 );
					break;
				}
				else if( mRcVideo.contains( nTouchX , nTocuhY ) )
				{
					onPauseVideo();
					break;
				}
				onStopVideo();
				prevPoint.set( -100 , -100 );
				break;
			case MotionEvent.ACTION_MOVE :
				break;
			default :
				// Cancel and any other action end the session and clear the press.
				onStopVideo();
				prevPoint.set( -100 , -100 );
				break;
			}

			bReturn = true;
		}

		return bReturn;
	}

	public String getVideoRealPath()
	{
		return (mStrVideoPath == null)? null : mStrVideoPath;
	}	
	
	/**
	 * Returns the part after the given index, e.g. index 2 on "/a/b.mp4" gives "b.mp4"; index -1
	 * gives the whole path.
	 */
	public String getVideoFileName(int nLatestFileDirIndex)
	{
		return (mStrVideoPath == null)? null : mStrVideoPath.substring(nLatestFileDirIndex+1);
	}
	
	/**
	 * The dialog is created once and reused; hiding calls dismiss even when it is not showing.
	 */
	public void showVideoProgress(boolean a_bShow)
	{
		if(mVideoProgress ==  null)
		{
			mVideoProgress = new ProgressDialog(mActivity, CMModelDefine.I.DIALOG_THEME());
			mVideoProgress.setIndeterminate(true);	
			mVideoProgress.setMessage(Activity.getString(mActivity, R.string.dm_progress_loading));		
			// Cancelling the loading dialog goes through onStopVideo, which acts only on a playing
			// or paused session.
			mVideoProgress.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{	
					onStopVideo();
					dialog.dismiss();	
				}
			});
		}

		if(mVideoProgress != null)
		{
			if(a_bShow)
			{			
				if(!mVideoProgress.isShowing())
					mVideoProgress.show();
			}
			else
			{
				mVideoProgress.dismiss();
			}
		}

	}

	public boolean startFullScreen()
	{
		boolean bReturn = false;

		boolean bDefulatSize = checkDefaultVideoSize();

		EV.CONFIG_INFO oConfig = mActivity.mEvInterface.IGetConfig();
		if(!((oConfig.nZoomRatio == oConfig.nMinZoom) && (0 == 1) && bDefulatSize))
		{
			bReturn = true;
			showFullScreenVideoDialog();
		}


		return bReturn;
	}

	/**
	 * True only when both sides of the video rectangle are larger than 170.
	 */
	public boolean checkDefaultVideoSize()
	{
		boolean bDefualtVideoSize = false;
		int nVideoDefaultW = 170;
		int nVideoDefaultH = 170;

		int lVideoW = Math.abs(mRcVideo.right - mRcVideo.left);
		int lVideoH = Math.abs(mRcVideo.bottom - mRcVideo.top);

		if((lVideoW >nVideoDefaultW)&&(lVideoH > nVideoDefaultH))
			bDefualtVideoSize = true;

		return bDefualtVideoSize;
	}

	/**
	 * The dialog is kept until a button is pressed; each button clears the field, so the next call
	 * builds a new one.
	 */
	public void showFullScreenVideoDialog()
	{
		if(mFullScreenDialog == null)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				mFullScreenDialog = new AlertDialog.Builder((PPTMainActivity)mActivity, CMModelDefine.I.DIALOG_THEME()).create();
			else
				mFullScreenDialog = new AlertDialog.Builder((PPTMainActivity)mActivity).create();

			mFullScreenDialog.setTitle(Activity.getString(mActivity, R.string.dialog_video_title));
			mFullScreenDialog.setMessage(Activity.getString(mActivity, R.string.dialog_video_message));

			DialogInterface.OnClickListener alertListener = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					if(which == DialogInterface.BUTTON_POSITIVE)
					{
						playFullScreen();
						dialog.dismiss();
						mFullScreenDialog = null;
					}
					else
					{
						dialog.dismiss();
						mFullScreenDialog = null;
					}
				}
			};
			mFullScreenDialog.setButton(DialogInterface.BUTTON_POSITIVE, Activity.getString(mActivity,R.string.cm_btn_ok), alertListener);
			mFullScreenDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Activity.getString(mActivity,R.string.cm_btn_cancel), alertListener);
			mFullScreenDialog.setCanceledOnTouchOutside(false);
		}

		if(!mFullScreenDialog.isShowing())
			mFullScreenDialog.show();
	}

	/**
	 * Wraps the file's intent in a chooser and starts it with request code 40; a null intent or
	 * any exception while starting shows the not-supported toast.
	 */
	public void playFullScreen()
	{
		CMLog.e(LOG_CAT, "playFullScreen Path "+ mStrVideoPath);
		Intent intent = Utils.getUnknownIntent(mActivity, mStrVideoPath, null);
		if(intent != null)
		{
			try {
				Intent theIntent = Intent.createChooser(intent, Activity.getString(mActivity,R.string.po_menu_title_send));
				mActivity.startActivityForResult(theIntent, 40);
				return;
			} catch (Exception e) {
				Toast.makeText(mActivity, Activity.getString(mActivity,R.string.po_msg_not_support_app), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(mActivity, Activity.getString(mActivity,R.string.po_msg_not_support_app), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Accepts a file only if the new total stays under the limit: 40 MB already used plus a 15 MB
	 * file gives 55 MB, so it returns false and the total is unchanged. A missing file also
	 * returns false.
	 */
	public boolean updateVideoInsertSize(String a_strPath)
	{
		boolean bSupportVideo = false;
		long lVideoSize = 0;
		File oVideo = new File(a_strPath);
		if(oVideo != null && oVideo.exists())
		{
			bSupportVideo = true;
			lVideoSize = oVideo.length();
			// total inserted video size must stay below 50 MB
			if((	lVideoSize+m_lInsertVideoTotalSize)< 52428800L)
			{
				m_lInsertVideoTotalSize = m_lInsertVideoTotalSize+lVideoSize;
			}
			else
				bSupportVideo = false;
		}

		return bSupportVideo;
	}

	public boolean supportLinkedVideo(long a_lfileSize, String a_strPath)
	{
		boolean bSupportVideo = true;

		if(	a_lfileSize >= 52428800L)
			bSupportVideo = true;
		else
		{
			bSupportVideo = !updateVideoInsertSize(a_strPath);
		}
		return bSupportVideo;
	}

	/**
	 * Rounds to the nearest whole unit of the largest fitting unit among GB, MB, KB and bytes:
	 * 1536 gives 1.5 KB, returned as 2; 1500000 gives about 1.43 MB, returned as 1. Negative sizes
	 * give 0.
	 */
	public int getSize(long size)
	{
		if (size < 0)
		{
			return 0;
		}

		float result = 0;

		if (size >= 1073741824F)
		{
			result = (float) size/(1024*1024*1024);
		}
		else if (size >= 1048576F)
		{
			result = (float) size/(1024*1024);
		}
		else if (size >= 1024F)
		{
			result = (float) size/1024;
		}
		else
		{
			result = (float) size;
		}

		return (int) (result + 0.5);
	}
}
