package com.privenex.office.baseframe;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.PointerDrawView;
import com.privenex.polarisoffice5.common.QuickScrollView;
import com.privenex.polarisoffice5.common.marker.MarkerColorImageView;
import com.privenex.polarisoffice5.common.marker.MarkerModeImageView;
import com.privenex.polarisoffice5.common.marker.PenDrawOptionsView;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

import java.io.File;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener,
EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg,
E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE,
E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE,
EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE, 
E.EV_THUMBNAIL_OPTION_TYPE
{

	protected EvBaseView				mView;
	public EvInterface					mEvInterface;

	public int							mDocExtensionType;			// 현재 HWP/Write 등의 구분값.

	protected PenDrawOptionsView 		mPenDrawOption;
	public MainActionBar				mMainActionBar;					/// 추가 액션바
	public int                  		mDocType;
	protected String					mSyncFilePath;
	protected String					mSyncFileTargetId;	// target file id
	protected String					mSyncFileStorageId;
	protected String					mstrOpenFilePath;
	
	protected int m_nBroadcastAttendee;
	protected boolean m_bBroadcastMode;
	protected boolean m_bBroadcastMaster;
	protected boolean m_bBroadcastSingle;
	protected boolean m_bBroadcastOpen;
	protected boolean m_bBroadcastSave;
	protected boolean m_bBroadcastChange;
	
	protected LinearLayout mBroadcastTitle;
	private MarkerModeImageView mImageMode;
	private LinearLayout mLayoutImageMode;
	private ImageView mImageSettings;
	private ImageView mImageEraser;
	private ImageView mImageEraseAll;
	private ImageButton mBtnAlone;
	private ImageButton mBtnClose;
	private TextView mTextTitleInfo;
	protected QuickScrollView	mQuickScroll;
	protected int				mSyncFileServiceType;
	protected boolean bEncryptDoc;
	
	//모드 선택 툴팁
	private LinearLayout mModeOption;
	private ImageView mNormalMode;
	private ImageView mPointerMode;
	private ImageView mPenDrawMode;
	
	//포인터 서브메뉴
	private int mPointerColor;
	private PointerDrawView mPointerView;
	private LinearLayout mPointerOption;
	private MarkerColorImageView mPointerColor01;
	private MarkerColorImageView mPointerColor02;
	private MarkerColorImageView mPointerColor03;
	private MarkerColorImageView mPointerColor04;
	private MarkerColorImageView mPointerColor05;
	
	//펜/지우개 모드 상태
	protected int mBroadcastMode;
	private int mLastMode;
	private int mLastPage;
	private int mLastPosX;
	private int mLastPosY;
	private int mLastWidth;
	private int mLastOrientation;

	private int mSavedMode;
	
	//펜 설정 저장
	private int mSinglePenMode;
	private int mSinglePenSize;
	private int mSinglePenColor;
	private int mSinglePenTransparency;

	private Handler mBroadcastHandler;

	private void setBroadcastInfo(int nAttendee)
	{
		m_nBroadcastAttendee = nAttendee;
		int nMsgLength = 0;
		String strMessage = Activity.getResources(this).getString(R.string.bc_msg_attendee);
		nMsgLength = strMessage.length();
		String strFormat = Activity.getResources(this).getString(R.string.bc_msg_attendee_count);
		// Displays nAttendee - 1, so 5 attendees show as 4.
		strMessage += String.format(strFormat, nAttendee - 1);
		SpannableStringBuilder style= new SpannableStringBuilder();
		style.append(strMessage);
		// Only the appended count is coloured. The span runs from the end of the label to the end
		// of the text.
		style.setSpan(new ForegroundColorSpan(Activity.getResources(this).getColor(R.color.cm_title_info_key_text)), nMsgLength, strMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The count is stored even when the title view is absent.
		if (mTextTitleInfo != null)
		{
			mTextTitleInfo.setText(style);
		}
	}

	/**
	 * requestFocusFromTouch leaves touch mode first, so the close button can take focus. mBtnClose
	 * must already be bound.
	 */
	@SuppressWarnings("deprecation")
	public void setBroadcastActionBarFocus()
	{
		mBtnClose.requestFocusFromTouch();
		mBtnClose.requestFocus();
	}

	protected void onStartBroadcast()
	{
		// The flags are set before initBroadcastMode so that it sees this device as master.
		m_bBroadcastMode = true;
		m_bBroadcastMaster = true;

		if(mMainActionBar != null)
		{
			mMainActionBar.changeActionBarMode(false, false);
		}

		initBroadcastMode();
		// Starts in normal mode: engine pen mode 0 and view action mode 0.
		mEvInterface.ISetPenMode(0, true);
		mView.setActionMode(0);
		onChangeScreen(this.getOrientation());
	}

	/**
	 * 방송 종료 처리
	 */
	protected void onEndBroadcast()
	{
		if (m_bBroadcastOpen) {

			// Only PDF documents take this path. It relies on the activity being a
			// PDFViewerActivity, and the cast throws otherwise.
			if (mDocExtensionType == 6) 
			{
				if (isBroadcastSlave() && BroadcastInfo.getInstance().allowSave() && m_bBroadcastSave)
				{
					// 저장
					((PDFViewerActivity)EvBaseViewerActivity.this).showSaveDialog();
				}
				else
				{
					// pdf 종료 메시지
					if (m_bBroadcastChange) 
					{
						Toast.makeText(EvBaseViewerActivity.this, R.string.bc_msg_change_document, Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			}
			else
			{
				if (isBroadcastSlave())
				{
					// Asks the engine only when no save is already pending, so a flag that is
					// already set is never cleared here.
					if (BroadcastInfo.getInstance().allowSave() && !m_bBroadcastSave && mEvInterface != null) 
					{
						// IDocumentModified_Editor를 이용해 변경 여부 확인
						m_bBroadcastSave = mEvInterface.IDocumentModified_Editor();
					}
					
					if (BroadcastInfo.getInstance().allowSave() && m_bBroadcastSave)
					{
						// 저장여부 묻기
						showDialog(24);
					}
					else
					{
						// 저장할 수 없거나 저장할 변경사항이 없는 경우
						if (m_bBroadcastChange) 
						{
							Toast.makeText(EvBaseViewerActivity.this, R.string.bc_msg_change_document, Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				}
				else if (mEvInterface != null && mEvInterface.IDocumentModified_Editor() && !m_bBroadcastChange)
				{
					showDialog(24);
				}
				else
				{
					finish();
				}
			}
		} else {
			// The broadcast ended without the document being opened for it. The viewer stays open
			// and drops back to normal mode.
			terminateBroadcastMode();
			m_bBroadcastMode = false;
			m_bBroadcastMaster = false;
			if (mEvInterface != null) {
				mEvInterface.ISetPenMode(0, true);
			}
			mView.setActionMode(0);

			if(mMainActionBar != null)
			{
				mMainActionBar.changeActionBarMode(false, false);
			}
			
		}

	}
	
	/**
	 * 문서 변경을 위한 파일 선택 화면 실행
	 */
	protected void onChangeDocument()
	{
		// getParent is null for a bare file name. The preference fallback uses null as its
		// default.
		String strCurFolder = new File(mstrOpenFilePath).getParent();

		if (strCurFolder == null)
		{
			strCurFolder = RuntimeConfig.getInstance().getStringPreference(this, 15, strCurFolder);
		}
		
		Intent intent = new Intent(this, FileSelectActivity.class);
		intent.putExtra("key_interanl_mode", 17);
		intent.putExtra("key_current_folder", strCurFolder);
		intent.putExtra("key_broadcast_file_path", mstrOpenFilePath);
		if(mSyncFileServiceType != -1)
		{
			intent.putExtra("key_service_type", mSyncFileServiceType);
			intent.putExtra("key_storage_type", 2);
			// Replaces the local folder put above with the sync folder.
			intent.putExtra("key_current_folder", mSyncFilePath);
			intent.putExtra("key_file_id", mSyncFileTargetId);
			intent.putExtra("key_account_id", mSyncFileStorageId);
			
		}
		startActivityForResult(intent, 61);
	}

	protected void onBeforeSave()
	{
		// Kept so the mode can be restored through the handler once the save completes.
		mSavedMode = mBroadcastMode;
	}
	
	protected void onAfterSaved()
	{
		if (m_bBroadcastMode)
		{
			// Message 201 carries the saved mode in arg1 and is queued before 202. The handler is
			// only touched while broadcast mode is on.
			mBroadcastHandler.sendMessage(mBroadcastHandler.obtainMessage(201, mSavedMode, 0));
			mBroadcastHandler.sendEmptyMessage(202);
			m_bBroadcastSave = false;
		}
	}
	
	private void initModeOption()
	{
		mModeOption = (LinearLayout)findViewById(R.id.broadcast_mode_option);
		mNormalMode = (ImageView)findViewById(R.id.broadcast_mode_normal);
		mPointerMode = (ImageView)findViewById(R.id.broadcast_mode_pointer);
		mPenDrawMode = (ImageView)findViewById(R.id.broadcast_mode_marker);
		
		mNormalMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mNormalMode, R.string.string_free_drawing_scroll_mode);
				return true;
			}
		});
		
		mPointerMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mPointerMode, R.string.slide_show_tooltip_Pointer);
				return true;
			}
		});
		
		mPenDrawMode.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mPenDrawMode, R.string.freedraw_mode_pen);
				return true;
			}
		});
		
		// Document type 5 has no pen drawing. The option bar shrinks to 120 dp to fit the
		// remaining two entries.
		if (mDocType == 5)
		{
			mModeOption.getLayoutParams().width = Utils.dipToPixel(this, 120);
			mPenDrawMode.setVisibility(View.GONE);
		}
	}
	
	private void initPointerOption()
	{
		mPointerOption = (LinearLayout)findViewById(R.id.broadcast_pointer_option);
		mPointerColor01 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color01);
		mPointerColor02 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color02);
		mPointerColor03 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color03);
		mPointerColor04 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color04);
		mPointerColor05 = (MarkerColorImageView)findViewById(R.id.broadcast_pointer_color05);
		
		mPointerColor01.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color01));
		mPointerColor02.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color02));
		mPointerColor03.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color03));
		mPointerColor04.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color04));
		mPointerColor05.initResource(Activity.getResources(this).getColor(R.color.slideshow_pointer_color05));
		// The starting colour matches the swatch selected below.
		mPointerColor = Activity.getResources(this).getColor(R.color.slideshow_pointer_color01);
		mPointerColor01.setSelected(true);
	}
	
	/**
	 * Returns the first swatch whose colour equals mPointerColor, or null if none does. Duplicate
	 * colours resolve to the lowest number.
	 */
	private MarkerColorImageView getPointerColor()
	{
		if (mPointerColor == mPointerColor01.getColor())
		{
			return mPointerColor01;
		}
		else if (mPointerColor == mPointerColor02.getColor())
		{
			return mPointerColor02;
		}
		else if (mPointerColor == mPointerColor03.getColor())
		{
			return mPointerColor03;
		}
		else if (mPointerColor == mPointerColor04.getColor())
		{
			return mPointerColor04;
		}
		else if (mPointerColor == mPointerColor05.getColor())
		{
			return mPointerColor05;
		}
		
		return null;
	}
	
	private void initPenDrawOption()
	{
		mPenDrawOption = (PenDrawOptionsView)findViewById(R.id.freedraw_pendraw_option);
		mPenDrawOption.initOptions(0, 5, Activity.getResources(this).getColor(R.color.marker_color01));
	}
	private void setNormalMode()
	{
		mView.setActionMode(0);
		mEvInterface.ISetPenMode(0, true); 
	}
	private void setPointerMode()
	{
		mView.setActionMode(16);
		mEvInterface.ISetPenMode(0, true);
		mPointerView.setVisibility(View.VISIBLE);
		mPointerView.setColor(mPointerColor);
		if (mView.mGestureProc != null)
			mView.mGestureProc.setPointerView(mPointerView);
	}
	
	private void setPenDrawMode(int nPenMode, int nPenSize, int nPenColor, int nPenTransparency)
	{
		// Slaves record the pen settings so onChangeBroadcastMode(4) can restore them later.
		if(isBroadcastSlave())
		{
			mSinglePenMode = nPenMode;
			mSinglePenSize = nPenSize;
			mSinglePenColor = nPenColor;
			mSinglePenTransparency = nPenTransparency;
		}
		// The action mode and draw mode are set before the pen attributes are applied.
		mView.setActionMode(12);
		mEvInterface.ISetInfraPenDrawMode( 1 );
		setFreeDrawMode(true);
		mEvInterface.ISetPenMode(nPenMode, true);
		mEvInterface.ISetPenSize(nPenSize);
		mEvInterface.ISetPenColor(nPenColor);
		mEvInterface.ISetPenTransparency(nPenTransparency);
	}
	
	private void setEraserMode()
	{
		mView.setActionMode(14);
		mEvInterface.ISetPenMode(9, true);
	}
	
	/**
	 * Applies a mode to the view and engine only, with no toolbar change and no server command.
	 * Option values 1, 3 and 5 return without updating mBroadcastMode. Unlisted values are still
	 * stored.
	 */
	private void onChangeBroadcastMode(int nMode)
	{
		// Only pointer mode shows the overlay again.
		mPointerView.setVisibility(View.GONE);
		switch (nMode)
		{
		case 0:
			setNormalMode();
			break;
		case 2:
			setPointerMode();
			break;
		case 4:
			// Reuses the pen settings last recorded by setPenDrawMode while this device was a
			// slave.
			setPenDrawMode(mSinglePenMode, mSinglePenSize, mSinglePenColor,mSinglePenTransparency);
			break;
		case 6:
			setEraserMode();
			break;
		case 1:
		case 3:
		case 5:
			// 옵션 표시 모드는 현재 모드로 저장하지 않음
			return;
		}
		mBroadcastMode = nMode;
	}
	
	/**
	 * Returns early on the same mode, so selecting the current mode again sends nothing to the
	 * server. Every popup and highlight is reset before the new mode is applied.
	 */
	private void setBroadcastMode(int nMode)
	{
		if (mBroadcastMode == nMode)
			return;
		
		mModeOption.setVisibility(View.GONE);
		mPenDrawOption.setVisibility(View.GONE);
		mPointerOption.setVisibility(View.GONE);
		mLayoutImageMode.setSelected(false);
		mImageMode.setSelected(false);
		mImageSettings.setSelected(false);
		mImageEraser.setSelected(false);
		mPointerView.setVisibility(View.GONE);
		switch (nMode)
		{
		case 0:
			mImageMode.setImageResource(R.drawable.slide_ico_slide);
			mImageSettings.setVisibility(View.GONE);
			mImageEraser.setVisibility(View.GONE);
			mImageEraseAll.setVisibility(View.GONE);
			setNormalMode();
			if (isBroadcastMaster())
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			break;
		case 1:
			mModeOption.setVisibility(View.VISIBLE);
			mImageMode.setSelected(true);
			mLayoutImageMode.setSelected(true);
			mNormalMode.setSelected(false);
			mPointerMode.setSelected(false);
			mPenDrawMode.setSelected(false);
			// On encrypted documents the pen entry is hidden when the popup opens, with the same
			// 120 dp width used for document type 5.
			if (bEncryptDoc && mPenDrawMode.getVisibility() == View.VISIBLE)
			{
				mModeOption.getLayoutParams().width = Utils.dipToPixel(this, 120);
				mPenDrawMode.setVisibility(View.GONE);
			}
			// mBroadcastMode still holds the previous mode here, because the assignment happens at
			// the end of the method.
			if (mBroadcastMode == 0)
				mNormalMode.setSelected(true);
			else if (mBroadcastMode == 2)
				mPointerMode.setSelected(true);
			else if (mBroadcastMode == 4 || mBroadcastMode == 6)
				mPenDrawMode.setSelected(true);
			break;
		case 2:
			// Colour 01 or an unmatched colour gets the default pointer icon.
			if (mPointerColor == mPointerColor02.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_yellow);
			else if (mPointerColor == mPointerColor03.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_green);
			else if (mPointerColor == mPointerColor04.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_blue);
			else if (mPointerColor == mPointerColor05.getColor())
				mImageMode.setImageResource(R.drawable.slide_ico_pointer_violet);
			else
				mImageMode.setImageResource(R.drawable.slide_ico_pointer);
			
			mImageSettings.setVisibility(View.VISIBLE);
			mImageSettings.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, 
									mBroadcastTitle,
									mImageSettings, 
									R.string.slide_show_tooltip_pointer_setting);
					return true;
				}
			});
			mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pointer_setting));
			mImageEraser.setVisibility(View.GONE);
			mImageEraseAll.setVisibility(View.GONE);
			setPointerMode();
			// The pointer colour is sent before the mode change, so the mode switch arrives with
			// the colour already set.
			if (isBroadcastMaster())
			{
				ServerCommandManager.getInstance().sendPointerOption(mPointerColor);
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			}
			break;
		// Only opens the options popup. The engine keeps the previous mode.
		case 3:
			mPointerOption.setVisibility(View.VISIBLE);
			mImageSettings.setSelected(true);
			break;
		case 4:
			mImageMode.setImageResource(R.drawable.slide_ico_pen);
			mImageSettings.setVisibility(View.VISIBLE);
			mImageSettings.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this,
									mBroadcastTitle,
									mImageSettings,
									R.string.slide_show_tooltip_pen_setting);
					return true;
				}
			});
			mImageSettings.setContentDescription(Activity.getString(this, R.string.slide_show_tooltip_pen_setting));
			mImageEraser.setVisibility(View.VISIBLE);
			mImageEraseAll.setVisibility(View.VISIBLE);
			
			mImageEraser.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mImageEraser, R.string.slide_show_tooltip_erase);
					return true;
				}
			});
			
			mImageEraseAll.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					Utils.showActionBarToolTip(EvBaseViewerActivity.this, mBroadcastTitle, mImageEraseAll, R.string.slide_show_tooltip_erase_all);
					return true;
				}
			});
			
			// 펜 옵션 종류를 엔진의 펜 모드로 변환
			int nPenMode = 0;
			// Maps the option type to the engine pen mode: 0→2, 1→4, 2→1, 3→7. Any other type
			// leaves mode 0.
			switch (mPenDrawOption.getType())
			{
			case 0:
				nPenMode = 2;
				break;
			case 1:
				nPenMode = 4;
				break;
			case 2:
				nPenMode = 1;
				break;
			case 3:
				nPenMode = 7;
				break;
			}
			
			// Integer thickness scaled by 72/10 and truncated: thickness 5 gives 36, thickness 1
			// gives 7 (7.2 rounded down).
			int nPenSize = mPenDrawOption.getThickness() * 72 / 10;
			setPenDrawMode(nPenMode, nPenSize, mPenDrawOption.getColor(), mPenDrawOption.getTransparency());
			
			if(isBroadcastMaster())
			{
				// The marker options go out before the mode change, matching the pointer case.
				ServerCommandManager.getInstance().sendMarkerOption(nPenMode, nPenSize,
						mPenDrawOption.getColor(),
						mPenDrawOption.getTransparency());
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			}
			break;
		case 5:
			mPenDrawOption.setVisibility(View.VISIBLE);
			mImageSettings.setSelected(true);
			break;
		case 6:
			mImageEraser.setSelected(true);
			setEraserMode();
			if (isBroadcastMaster())
				ServerCommandManager.getInstance().sendChangeMode(nMode);
			break;
		}
		// Unlike onChangeBroadcastMode, the option values 1, 3 and 5 are stored here too.
		// Reopening the previous mode is then not caught by the early return.
		mBroadcastMode = nMode;
	}

	/**
	 * Toggles single mode. The branch below tests the state from before the flag flips at the end.
	 */
	private void changeSingleMode()
	{
		if(isBroadcastSingle())
		{
			if(mDocType == 2)
			{
				// Moves to the stored sheet index plus one, e.g. index 0 goes to 1.
				mEvInterface.IMovePage(6,mLastPage+1);
			}
			mEvInterface.IScrollAndFitToWidth(mLastPosX, mLastPosY, mLastWidth);
			setOrientation(mLastOrientation);
		}
		else
		{
			// Captures the mode, sheet, scroll position and orientation before leaving the shared
			// view, so they can be restored later.
			mLastMode = mBroadcastMode;
			if(mEvInterface == null)
				mEvInterface = EvInterface.getInterface();
			if(mDocType == 2)
			{
				mLastPage = mEvInterface.IGetCurrentSheetIndex();
			}
			EV.SCREEN_INFO info = mEvInterface.IGetScreenPos();
			mLastPosX = info.nX;
			mLastPosY = info.nY;
			mLastWidth = info.nWidth;
			mLastOrientation = Activity.getResources(this).getConfiguration().orientation;
			// Releases the fixed orientation while this device browses on its own.
			setOrientation(Configuration.ORIENTATION_UNDEFINED);
		}
		m_bBroadcastSingle = !m_bBroadcastSingle;
		if(m_bBroadcastSingle)
		{
			mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneoff);
			mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_off));
			onChangeBroadcastMode(0);
			if (mView.mGestureProc != null)
				mView.mGestureProc.setEnableGesture(true);
		}
		else
		{
			mBtnAlone.setImageResource(R.drawable.bc_actionbar_aloneon);
			mBtnAlone.setContentDescription(Activity.getString(this, R.string.bc_tooltip_alone_on));
			// If the recorded mode was an option value (1, 3 or 5), the engine mode stays as it
			// is.
			onChangeBroadcastMode(mLastMode);
			if (mView.mGestureProc != null)
				mView.mGestureProc.setEnableGesture(false);
			mQuickScroll.hide();
			mBroadcastHandler.sendEmptyMessage(100);
		}

	}
		
}
