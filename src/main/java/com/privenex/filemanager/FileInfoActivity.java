/*
 * Shows a property screen for one file or folder, stored locally or in a web storage account:
 * name, type, location, size, folder contents, modification time, read-only state, document
 * metadata and a preview image. ctx_onCreate rebuilds the item from intent extras and fills plain
 * fields through setLocalInfo or setWebInfo. It then binds the views and copies those fields into
 * parallel portrait and landscape layouts, only one of which is visible at a time. Slow work (the
 * thumbnail, a recursive local folder count, a web folder property request) is queued on
 * ContentsHandler 500 ms later and runs on worker threads. Those threads write the same fields and
 * post messages back so the main thread redraws. A storage-unmount broadcast or a matching close
 * broadcast can end the screen early.
 */
package com.privenex.filemanager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.database.ThumbnailItem;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.file.FileListIcon;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.IconManager;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebFileProperty;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

/**
 * Every value is written to both the portrait view and its landscape twin, so a rotation only
 * swaps layout visibility and resizes a few margins. Implementing SdCardListener lets the
 * registered SdCardEvent call isSdCardAction.
 */
public class FileInfoActivity extends PLActivity implements SdCardListener {
	/** minimum width (dp) of the title labels */
	static final float	INFO_TITLE_TEXT_MIN_SIZE_DP	= 78.5f;
	
	/**
	 * Handler Action
	 */
	static final int INFO_ACTION_CHANGE_CONTENTS	= 0;
	/**
	 * These codes are what ContentsHandler switches on. The GET codes start background work, and
	 * the CHANGE and END codes are sent back from those threads so views are touched only on the
	 * main thread.
	 */
	static final int INFO_ACTION_END_CONTENTS		= 1;
	static final int INFO_ACTION_GET_CONTENTS_LOCAL	= 2;
	static final int INFO_ACTION_GET_CONTENTS_WEB	= 3;
	static final int INFO_ACTION_CHANGE_THUMBNAIL	= 4;
	static final int INFO_ACTION_GET_THUMBNAIL		= 5;
	
	/**
	 * Handler
	 */
	private ContentsHandler		m_oInfoHandler = new ContentsHandler();

	/**
	 * Registered in ctx_onCreate only after an item was found, and unregistered in ctx_onDestroy
	 * only when not null, so a screen that finished at once never touches it.
	 */
	private SdCardEvent			m_oSDReceiver=null;
	
	/**
	 * Flags and storage id from the intent extras
	 */
	private boolean				m_bDocumentOpenInfo = false;
	/**
	 * Read here with default 0, while mInternalCmdType re-reads the same INTCMD extra with default
	 * -1. The value 1 or 2 marks an unsaved new document.
	 */
	private int					m_nInternalCmdType	= 0;
	/**
	 * Only read when the storage type is not 1, and then passed to the web property request for
	 * folders.
	 */
	private String				m_strStorageId		= null;
	
	/**
	 * Set/Get Intent Extra Info
	 */
	private int		m_nStorageType;
	/**
	 * A storage type of 1 selects the local paths everywhere in this class; any other value takes
	 * the web paths. The item is always a FileListItem once set, and stays null only when the
	 * extras describe nothing usable, which makes ctx_onCreate finish.
	 */
	private Object	m_oFileItem = null;
	
	/**
	 * View
	 */
	private LinearLayout		m_layoutTitle;
	private TextView			m_tvTitle;
	private LinearLayout		m_layoutPort;
	private LinearLayout		m_layoutLand;
	private ScrollView			m_scrollContentPort;
	private ScrollView			m_scrollContentLand;
	private LinearLayout		m_layoutPortSize;
	private LinearLayout		m_layoutPortContents;
	private LinearLayout		m_layoutPortAttributes;
	private LinearLayout		m_layoutPortAuthor;
	private LinearLayout		m_layoutPortModifiedBy;
	private LinearLayout		m_layoutPortTitle;
	private LinearLayout		m_layoutPortPage;
	private LinearLayout		m_layoutPortWords;
	private LinearLayout		m_layoutLandSize;
	private LinearLayout		m_layoutLandContents;
	private LinearLayout		m_layoutLandAttributes;
	private LinearLayout		m_layoutLandAuthor;
	private LinearLayout		m_layoutLandModifiedBy;
	private LinearLayout		m_layoutLandTitle;
	private LinearLayout		m_layoutLandPage;
	private LinearLayout		m_layoutLandWords;
	private LinearLayout		m_layoutPortThumb;
	private ImageView			m_ivPortThumb;
	private ImageView			m_ivPortIcon;
	private LinearLayout		m_layoutLandThumb;
	private ImageView			m_ivLandThumb;
	private ImageView			m_ivLandIcon;
	private TextView			m_tvPortName;
	private TextView			m_tvPortType;
	private TextView			m_tvPortLocation;
	private TextView			m_tvPortSize;
	private TextView			m_tvPortContents;
	private TextView			m_tvPortModified;
	private TextView			m_tvPortAttributes;
	private TextView			m_tvLandName;
	private TextView			m_tvLandType;
	private TextView			m_tvLandLocation;
	private TextView			m_tvLandSize;
	private TextView			m_tvLandContents;
	private TextView			m_tvLandModified;
	private TextView			m_tvLandAttributes;
	private TextView			m_tvPortTitleType;
	private TextView			m_tvPortTitleLocation;
	private TextView			m_tvPortTitleModified;
	private TextView			m_tvPortTitleSize;
	private TextView			m_tvPortTitleContents;
	private TextView			m_tvPortTitleAttributes;
	private TextView			m_tvLandTitleType;
	private TextView			m_tvLandTitleLocation;
	private TextView			m_tvLandTitleModified;
	private TextView			m_tvLandTitleSize;
	private TextView			m_tvLandTitleContents;
	private TextView			m_tvLandTitleAttributes;
	private ProgressBar			m_pbPortProgressSize;
	private ProgressBar			m_pbLandProgressSize;
	private ProgressBar			m_pbPortProgressContents;
	private ProgressBar			m_pbLandProgressContents;
	private TextView			m_tvPortTitleDocTitle;
	private TextView			m_tvPortTitleDocAuthor;
	private TextView			m_tvPortTitleDocModifiedBy;
	private TextView			m_tvPortTitleDocPage;
	private TextView			m_tvPortTitleDocWords;
	private TextView			m_tvLandTitleDocTitle;
	private TextView			m_tvLandTitleDocAuthor;
	private TextView			m_tvLandTitleDocModifiedBy;
	private TextView			m_tvLandTitleDocPage;
	private TextView			m_tvLandTitleDocWords;
	private TextView			m_tvPortDocTitle;
	private TextView			m_tvPortDocAuthor;
	private TextView			m_tvPortDocModifiedBy;
	private TextView			m_tvPortDocPage;
	private TextView			m_tvPortDocWords;
	private TextView			m_tvLandDocTitle;
	private TextView			m_tvLandDocAuthor;
	private TextView			m_tvLandDocModifiedBy;
	private TextView			m_tvLandDocPage;
	private TextView			m_tvLandDocWords;
	private ArrayList<TextView>	m_arryTvLandTitle;
	/**
	 * The two title lists are filled in lockstep, one portrait and one landscape label per add,
	 * because setTextTitleSize walks both with the same index and relies on equal sizes.
	 */
	private ArrayList<TextView> m_arryTvPortTitle;
	
	/**
	 * Thumbnail
	 */
	private Bitmap				m_bitmapThumb;
	/**
	 * The thumbnail is assigned on a worker thread in getThumbnail and drawn on the main thread
	 * after INFO_ACTION_CHANGE_THUMBNAIL. The icon is set once in setLocalInfo or setWebInfo.
	 */
	private Bitmap				m_bitmapIcon;
	
	/**
	 * Information
	 */
	private int 				m_nLocaleType;
	private int					m_nOrientation;
	private String				m_strFileName;
	private int					m_nTypeId;				// Type (string id)
	private String				m_strLocation;
	/**
	 * For files the size comes once from the item. For folders the size and both counts start at
	 * zero and are added to by background threads while the screen is shown.
	 */
	private long				m_nContentsSize;
	private int					m_nContentsFolder;
	private int					m_nContentsFile;
	private long				m_nLastModified;
	private int					m_nAttributesId;		// read only
	
	/**
	 * Doc Info
	 */
	private String				m_strDocTitle;
	private String				m_strDocAuthor;
	private String				m_strDocLastEditor;
	private int					m_nDocPage;
	/**
	 * The text fields hold metadata, the empty-placeholder string, or, for a new document, a fixed
	 * author and the not-saved text. Page and word counts come from extras or from the thumbnail
	 * record.
	 */
	private int					m_nDocWord;
	
	/**
	 * array list of Ws entry info
	 */
	private static int								entryNo = 0;
	/**
	 * Both fields are static and shared by every instance. Each web folder request takes the next
	 * entryNo. aProperty is re-created in ctx_onCreate with one placeholder at index 0, so a
	 * stored reply sits at the index equal to its entryNo.
	 */
	private static ArrayList<WebFileProperty>	aProperty = null;
	
	/**
	 * Flag
	 */
	private int					m_nDocType = -1;
	/**
	 * isNewDoc swaps size, modified time and attributes for the not-saved text. isDoc, isPdf and
	 * isTxt come from the extension and pick which document rows appear. isFolder and isNoSize
	 * decide whether the contents and size rows exist.
	 */
	private boolean				isNewDoc = false;
	private boolean				isDoc = false;
	private boolean				isPdf = false;
	private boolean				isTxt = false;
	private boolean				isFolder = false;
	private boolean				isNoSize = false;
	
	/**
	 * Metadata record from ThumbnailManager, loaded by setExtraInfo for files only. initView
	 * checks it when deciding on page and word rows.
	 */
	private ThumbnailItem		m_oThumbItem = null;
	
	/**
	 * The INTCMD value CloseActionReceiver compares against; -1 when the extra is absent.
	 */
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;
	
	/**
	 * Order matters here. initFromExtra must run first. setLocalInfo or setWebInfo must precede
	 * initView, which reads isFolder, isNoSize, m_oThumbItem and m_nDocType. initView must precede
	 * onOrientationChanged and updateInfo, which use its views. setTextTitleSize runs last so its
	 * lists include the rows updateInfo added.
	 */
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() ) {
			Utils.fullScreenActivity(this);
		}
		setContentView(R.layout.fm_file_info);

		initFromExtra();

		// With no item the activity finishes without registering receivers; ctx_onDestroy's null
		// checks cover that case.
		if(m_oFileItem==null) {
			finish();
		} else {
			m_oSDReceiver = new SdCardEvent();
			m_oSDReceiver.setSdListener(this);
			Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
			
			// A close broadcast whose INTCMD extra differs from this value leaves the screen open.
			mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
			m_oCloseReceiver = new CloseActionReceiver();
			m_oCloseFilter = new IntentFilter();
			m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
			Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
			
			// Both branches cast to FileListItem; only the source of location, type and icon
			// differs.
			if(m_nStorageType == 1)
				setLocalInfo((FileListItem)m_oFileItem);	
			else
				setWebInfo((FileListItem)m_oFileItem);
			
			initView();

			m_nLocaleType = Utils.getCurrentLocaleType(Activity.getResources(this));
			onOrientationChanged();
			updateInfo();
			
			// for get properties of folder from Ws
			aProperty = new ArrayList<WebFileProperty>();
			// Index 0 is a placeholder, so the first request (entryNo 1) is stored at index 1.
			// Filling the list after setWebInfo still comes before the request, because that
			// message waits 500 ms on the main looper, which cannot run until ctx_onCreate
			// returns.
			aProperty.add(new WebFileProperty());
			
			setTextTitleSize();
		}
	}
	
	/**
	 * Rewrites the modified time each time the screen returns to the foreground, so the date
	 * follows the current locale format. A new document keeps the not-saved text.
	 */
	@Override
	public void ctx_onResume() {
		super.ctx_onResume();
		if(isNewDoc){
			m_tvPortModified.setText(R.string.fm_property_no_save);
			m_tvLandModified.setText(R.string.fm_property_no_save);
		}
        else{
        	m_tvPortModified.setText(FileUtils.getDateString(this, m_nLastModified));
    		m_tvLandModified.setText(FileUtils.getDateString(this, m_nLastModified));
        }
	}
	
	/**
	 * Unregisters both receivers, recycles the thumbnail and drops queued handler messages. Worker
	 * threads already started keep running and may still post; handleMessage returns early once
	 * isFinishing is true.
	 */
	@Override
	protected void ctx_onDestroy() {
		if(m_oSDReceiver!=null)
			Activity.unregisterReceiver(this, m_oSDReceiver);
		if ( m_oCloseReceiver != null ) Activity.unregisterReceiver(this, m_oCloseReceiver);
		
		System.gc();
		
		super.ctx_onDestroy();
		if(m_bitmapThumb!=null) {
			m_bitmapThumb.recycle();
			m_bitmapThumb = null;
		}
		if(m_oInfoHandler!=null)
			m_oInfoHandler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Acts only on what changed. A new orientation swaps layouts. A new locale type reloads every
	 * label and reruns updateInfo so dates, sizes and the not-saved text are re-rendered.
	 */
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		if(m_nOrientation != _newConfig.orientation) {
			
			onOrientationChanged();
		}
		
		int localeType = Utils.getLocaleType(_newConfig.locale);
		if( localeType != m_nLocaleType ) {
			onLocaleChanged(localeType);
			updateInfo();
		}
		
		super.onConfigurationChanged(_newConfig);
	}
	
	/**
	 * Caches the current orientation and sets the title bar to 48 dp in portrait or 40 dp in
	 * landscape. The scroll gap (5 dp top in portrait, 2 dp left in landscape) is dropped when
	 * opened from a document, where initView also hides the thumbnail.
	 */
	private void onOrientationChanged() {
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		if( !CMModelDefine.B.HIDE_INDICATOR_BAR() ) {
			Utils.setScreenMode(getWindow(), m_nOrientation);
		}
		
		// Title Left Margin
		LinearLayout.LayoutParams tvParam = (LinearLayout.LayoutParams)m_tvTitle.getLayoutParams();
		tvParam.leftMargin = ( int )Utils.dipToPx(this, 13.0f);
		m_tvTitle.setLayoutParams(tvParam);
		
		// Title Height
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_layoutTitle.getLayoutParams();
		if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
			LinearLayout.LayoutParams scrollLayoutParam = (LinearLayout.LayoutParams)m_scrollContentPort.getLayoutParams();
			if( m_bDocumentOpenInfo ) {
				scrollLayoutParam.topMargin = 0;
			} else {
				scrollLayoutParam.topMargin = Utils.dipToPixel(this, 5.0f);
			}
			
			param.height = Utils.dipToPixel(this, 48.0f);
			m_layoutTitle.setLayoutParams(param);
			m_layoutPort.setVisibility(View.VISIBLE);
			m_layoutLand.setVisibility(View.GONE);
		} else {
			LinearLayout.LayoutParams scrollLayoutParam = (LinearLayout.LayoutParams)m_scrollContentLand.getLayoutParams();
			if( m_bDocumentOpenInfo ) {
				scrollLayoutParam.leftMargin = 0;
			} else {
				scrollLayoutParam.leftMargin = Utils.dipToPixel(this, 2.0f);
			}
			
			param.height = Utils.dipToPixel(this, 40.0f);
			m_layoutTitle.setLayoutParams(param);
			m_layoutPort.setVisibility(View.GONE);
			m_layoutLand.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Looks up the title view again, resets every portrait and landscape label from resources,
	 * then re-measures the title column because label lengths change with the language.
	 */
	private void onLocaleChanged(int nLocale) {
		m_nLocaleType = nLocale;
		
		// change text
		m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
		m_tvTitle.setText(R.string.fm_title_information);
		
		m_tvPortTitleType.setText(R.string.fm_property_item_type);
		m_tvPortTitleLocation.setText(R.string.fm_property_item_location);
		m_tvPortTitleSize.setText(R.string.fm_property_item_size);
		m_tvPortTitleContents.setText(R.string.fm_property_item_contents);
		m_tvPortTitleModified.setText(R.string.fm_property_item_modified);
		m_tvPortTitleAttributes.setText(R.string.fm_property_item_attributes);
		
		m_tvLandTitleType.setText(R.string.fm_property_item_type);
		m_tvLandTitleLocation.setText(R.string.fm_property_item_location);
		m_tvLandTitleSize.setText(R.string.fm_property_item_size);
		m_tvLandTitleContents.setText(R.string.fm_property_item_contents);
		m_tvLandTitleModified.setText(R.string.fm_property_item_modified);
		m_tvLandTitleAttributes.setText(R.string.fm_property_item_attributes);	
		
		m_tvPortTitleDocTitle.setText(R.string.fm_property_item_title);
		m_tvPortTitleDocAuthor.setText(R.string.fm_property_item_author);
		m_tvPortTitleDocModifiedBy.setText(R.string.fm_property_item_modified_by);
		m_tvPortTitleDocPage.setText(R.string.fm_property_item_page);
		m_tvPortTitleDocWords.setText(R.string.fm_property_item_words);
		
		m_tvLandTitleDocTitle.setText(R.string.fm_property_item_title);
		m_tvLandTitleDocAuthor.setText(R.string.fm_property_item_author);
		m_tvLandTitleDocModifiedBy.setText(R.string.fm_property_item_modified_by);
		m_tvLandTitleDocPage.setText(R.string.fm_property_item_page);
		m_tvLandTitleDocWords.setText(R.string.fm_property_item_words);
		
		setTextTitleSize();
	}
	
	/**
	 * Does nothing until the worker thread has produced a bitmap. It then sizes the preview frame
	 * in both layouts and sets its background to match the bitmap's shape.
	 */
	private void onChangeThumbnail() {
		if(m_bitmapThumb != null) {
			int thumbLayoutMarginLeft = 0;
			int thumbLayoutMarginTop = 0;
			int thumbLayoutWidth = 0;
			int thumbLayoutHeight = 0;
			
			// A 600×800 bitmap is taller than wide and gets a 183×265 dp frame at 58.5/15.5 dp
			// offsets. An 800×600 or a square 600×600 bitmap takes the else branch: 273×205 dp at
			// 13.5/45.5 dp.
			if( m_bitmapThumb.getWidth() < m_bitmapThumb.getHeight() ) {
				thumbLayoutMarginLeft = Utils.dipToPixel(this, 58.5f);
				thumbLayoutMarginTop = Utils.dipToPixel(this, 15.5f);
				thumbLayoutWidth = Utils.dipToPixel(this, 183.0f);
				thumbLayoutHeight = Utils.dipToPixel(this, 265.0f);
				
				m_layoutPortThumb.setBackgroundResource(R.drawable.file_bg_page_preview_portrait);
				m_layoutLandThumb.setBackgroundResource(R.drawable.file_bg_page_preview_portrait);
			} else {
				thumbLayoutMarginLeft = Utils.dipToPixel(this, 13.5f);
				thumbLayoutMarginTop = Utils.dipToPixel(this, 45.5f);
				thumbLayoutWidth = Utils.dipToPixel(this, 273.0f);
				thumbLayoutHeight = Utils.dipToPixel(this, 205.0f);
				
				m_layoutPortThumb.setBackgroundResource(R.drawable.file_bg_page_preview_landscape);
				m_layoutLandThumb.setBackgroundResource(R.drawable.file_bg_page_preview_landscape);
			}
			LinearLayout.LayoutParams thumbLayout = (LinearLayout.LayoutParams)m_ivPortThumb.getLayoutParams();
			thumbLayout.leftMargin = thumbLayoutMarginLeft;
			thumbLayout.topMargin = thumbLayoutMarginTop;
			thumbLayout.width = thumbLayoutWidth;
			thumbLayout.height = thumbLayoutHeight;
			m_ivPortThumb.setLayoutParams(thumbLayout);
			
			thumbLayout = (LinearLayout.LayoutParams)m_ivLandThumb.getLayoutParams();
			thumbLayout.leftMargin = thumbLayoutMarginLeft;
			thumbLayout.topMargin = thumbLayoutMarginTop;
			thumbLayout.width = thumbLayoutWidth;
			thumbLayout.height = thumbLayoutHeight;
			m_ivLandThumb.setLayoutParams(thumbLayout);
			
			m_ivPortThumb.setImageBitmap(m_bitmapThumb);
			m_ivLandThumb.setImageBitmap(m_bitmapThumb);
		}
	}
	
	/**
	 * Runs at start and again on each INTCMD_CHANGE_CONTENTS while a folder is counted. Each text
	 * view gets a fixed width of its measured text plus 3 px.
	 */
	private void onChangeSize() {
		if(isNewDoc){
			m_tvPortSize.setText(R.string.fm_property_no_save);
			m_tvLandSize.setText(R.string.fm_property_no_save);
			int width = getTextWidth(R.string.fm_property_no_save);
			m_tvPortSize.setWidth(width);
			m_tvLandSize.setWidth(width);
		}
        else{
        	m_tvPortSize.setText(FileUtils.getSizeString(m_nContentsSize));
    		m_tvLandSize.setText(FileUtils.getSizeString(m_nContentsSize));
    		int width = getTextWidth(FileUtils.getSizeString(m_nContentsSize));
    		m_tvPortSize.setWidth(width);
    		m_tvLandSize.setWidth(width);
        }
	}
	
	/**
	 * Builds text such as "Folders : 3 / Files : 12" from two localized labels and the current
	 * counts. It also runs for files, whose contents row initView has hidden.
	 */
	private void onChangeCount() {
		String str = Activity.getString(this, R.string.fm_property_contents_folder);
		str += " : ";
		str += m_nContentsFolder;
		str += " / ";
		str += Activity.getString(this, R.string.fm_property_contents_file);
		str += " : ";
		str += m_nContentsFile;

		m_tvPortContents.setText(str);
		m_tvLandContents.setText(str);

		int width = getTextWidth(str);
		m_tvPortContents.setWidth(width);
		m_tvLandContents.setWidth(width);
	}
	
	/**
	 * Fills flags and m_oFileItem from the intent. A serialized item is tried first; otherwise the
	 * item is rebuilt from a path extra, either as an unsaved placeholder or from the file on
	 * disk.
	 */
	private void initFromExtra() {
		Intent intent = getIntent();
		m_bDocumentOpenInfo = intent.getBooleanExtra("key_doc_open_info", false);
		
		m_nStorageType = intent.getIntExtra("key_storage_type", 1);
		if(m_nStorageType != 1)
			m_strStorageId = intent.getStringExtra("key_service_id");

		m_nInternalCmdType = intent.getIntExtra("INTCMD", 0);
		if(m_nInternalCmdType == 2 || m_nInternalCmdType == 1)
			isNewDoc = true;
		
		// the file item arrives serialized
		byte[] serializedbyte = getIntent().getByteArrayExtra("key_file_item");
		if(serializedbyte!=null){
			ByteArrayInputStream is = new ByteArrayInputStream(serializedbyte);
			ObjectInputStream ois;
			try {
				// resolveClass is checked for every class in the stream, including field types. A
				// name rejected by isFileItemClassName throws InvalidClassException, an
				// IOException, so the catch below leaves the item null.
				ois = new ObjectInputStream(is) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!isFileItemClassName(desc.getName()))
							throw new InvalidClassException(desc.getName());
						return super.resolveClass(desc);
					}
				};
				if(m_nStorageType == 1)
					m_oFileItem = (FileListItem)ois.readObject();
				else
					m_oFileItem = (FileListItem)ois.readObject();
				ois.close();
			} catch (StreamCorruptedException e) {
				m_oFileItem = null;
			} catch (IOException e) {
				m_oFileItem = null;
			} catch (ClassNotFoundException e) {
				m_oFileItem = null;
			}
		}
		// Fallback when no serialized item arrived or it could not be read.
		if(m_oFileItem==null) {
			String curFileName = intent.getStringExtra("key_current_file");
			
			// Without a path the item stays null and ctx_onCreate finishes the activity.
			if(curFileName==null) return;
			// Placeholder for an unsaved document. For "/sdcard/a/report.docx", fileName is
			// "report.docx" and is passed to setName, and then name and path are set to the
			// not-saved text shown on screen. The author is fixed to "User".
			if ( isNewDoc ) {
				FileListItem item = new FileListItem();
				item.isFolder = false;
				item.type = 1;
				
				String fileName = curFileName.substring(curFileName.lastIndexOf("/")+1, curFileName.length());
				item.path = Activity.getString(this, R.string.fm_property_no_save);
				item.setName(fileName);
				item.name = Activity.getString(this, R.string.fm_property_no_save);
				m_oFileItem = item;
				
				m_strDocAuthor = "User";
				m_strDocLastEditor = Activity.getString(this, R.string.fm_property_no_save);
				m_strDocTitle = Activity.getString(this, R.string.fm_property_empty);
			} else {
				File info = new File(curFileName);

				// A missing file returns with a null item, so the screen closes.
				if(info==null || !info.exists())
            		return;
            	
        		FileListItem item = new FileListItem();
	            item.isFolder = info.isDirectory();
	            item.type = 1;
	            item.path = info.getParent();
	            item.setName(info.getName());
	            item.size = info.length();
	            item.updateTime = info.lastModified();
        		
	            m_oFileItem = item;
			}
			
			// Runs only on this fallback path. For files with a thumbnail record, setExtraInfo may
			// later overwrite the page and word counts.
			updateDocInfo(intent);
		}
	    
	    // Reached only with a non-null item, since every path that leaves it null returns earlier.
	    // The extension is lowercased first, so "DOCX" counts. doc, docx and hwp set isDoc, pdf
	    // sets isPdf, txt sets isTxt, and any other extension sets none.
	    if( ((FileListItem) m_oFileItem).ext.toLowerCase().equals("doc") || ((FileListItem) m_oFileItem).ext.toLowerCase().equals("docx") || ((FileListItem) m_oFileItem).ext.toLowerCase().equals("hwp"))
	    	isDoc = true;
	    else if( ((FileListItem) m_oFileItem).ext.toLowerCase().equals("pdf") )
	    	isPdf = true;
	    else if( ((FileListItem) m_oFileItem).ext.toLowerCase().equals("txt") )
	    	isTxt = true;
	}
	
	/**
	 * Strips array markers and the L…; wrapper, then accepts primitive codes, the application's
	 * own package prefix and java.lang. For example "[Ljava.lang.String;" becomes
	 * "Ljava.lang.String;", then "java.lang.String", and passes; "[I" reduces to "I", length 1,
	 * and passes.
	 */
	private static boolean isFileItemClassName(String name) {
		String n = name;
		while (n.startsWith("["))
			n = n.substring(1);
		if (n.length() == 1)
			return true;
		if (n.startsWith("L") && n.endsWith(";"))
			n = n.substring(1, n.length() - 1);
		return n.startsWith("com.privenex.") || n.startsWith("java.lang.");
	}
	
	/**
	 * Gives every title label the same width so the value column lines up. The widest measured
	 * label is clamped per layout, padded by 10 dp, and applied to both title lists.
	 */
	private void setTextTitleSize() {
		int arySize = m_arryTvPortTitle.size();
		int maxWidth = 0;
		int maxPortWidth = 0;
		int maxLandWidth = 0;
		
		// Reread here because this also runs from onLocaleChanged. In either orientation, each cap
		// is half of the screen dimension that layout spans horizontally, so the values swap when
		// the device is landscape.
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		if(m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
			maxPortWidth = Utils.getScreenWidthPixels(this) / 2;
			maxLandWidth = Utils.getScreenHightPixels(this) / 2;
		} else {
			maxPortWidth = Utils.getScreenHightPixels(this) / 2;
			maxLandWidth = Utils.getScreenWidthPixels(this) / 2;
		}
		
		int setMinWidth = Utils.dipToPixel(this, INFO_TITLE_TEXT_MIN_SIZE_DP);
		for(int i=0; i<arySize; i++) {
			TextView tv = m_arryTvPortTitle.get(i);
			String str = tv.getText().toString();
			
			int width = ( int )tv.getPaint().measureText(str);
			if(width > maxWidth) {
				maxWidth = width;
			}
		}
		
		int measuredWidth = maxWidth;
		// Only the portrait width gets the 78.5 dp floor. With a widest label of 100 px at density
		// 2, the floor is 157 px, so portrait uses 157 and landscape keeps 100, each then plus 20
		// px padding.
		maxWidth = maxWidth > maxPortWidth ? maxPortWidth : (maxWidth < setMinWidth) ? setMinWidth : maxWidth;
		maxLandWidth = measuredWidth > maxLandWidth ? maxLandWidth : measuredWidth;
		
		int padding = Utils.dipToPixel(this, 10.0f);
		maxWidth += padding;
		maxLandWidth += padding;
		
		for(int i=0; i<arySize; i++) {
			TextView tvP = m_arryTvPortTitle.get(i);
			tvP.setWidth(maxWidth);
			
			TextView tvL = m_arryTvLandTitle.get(i);
			tvL.setWidth(maxLandWidth);
		}
	}
	
	/**
	 * Fills name, location, icon, type, size, modified time and the read-only attribute for a
	 * local item. Background work is queued for folder counting or thumbnail loading.
	 */
	private void setLocalInfo(final FileListItem item) {
		if(isNewDoc){
			m_strFileName = item.name;
			m_strLocation = item.path;
		}else{
			// A new document's placeholder already holds display text in name and path, so they
			// are used as is.
			m_strFileName = item.getFullFileName();
			m_strLocation = item.getPath();
		}
		
		FileListIcon fileIcon = new FileListIcon(Activity.getApplicationContext(this));
		if(item.isFolder) {
			isFolder = true;
			m_bitmapIcon = fileIcon.getFolderIcon(m_strFileName);
			m_nTypeId = R.string.fm_property_type_folder;
			// Counting starts 500 ms later on the main looper, with the item carried in the
			// message for the worker thread.
			Message msg = m_oInfoHandler.obtainMessage(INFO_ACTION_GET_CONTENTS_LOCAL, item);
			m_oInfoHandler.sendMessageDelayed(msg, 500);
		} else {
			// The DRM icon and type are used only when the extension is a DRM type and the DRM
			// check on the file returns a positive value.
			if( DRM.isDRMExt(item.ext) && DRM.getInstance().isDRM(item.getAbsolutePath(), this) > 0 ) {
				m_bitmapIcon = fileIcon.getDRMFileIcon(DRM.getInstance(), item);
				m_nTypeId = fileIcon.getDRMFileType(DRM.getInstance(), item);
			} else {
				m_bitmapIcon = fileIcon.getFileIcon(item);
				m_nTypeId = fileIcon.getTypeByFileExt(item.ext);
			}
			m_nContentsSize = item.size;
			
			setExtraInfo(item);
			Message msg = m_oInfoHandler.obtainMessage(INFO_ACTION_GET_THUMBNAIL, item);
			m_oInfoHandler.sendMessageDelayed(msg, 500);
		}
		
		m_nLastModified = item.updateTime;	
		File fileInfo = null;
		fileInfo = new File(item.getAbsolutePath());
		// A file that cannot be written shows the read-only row. The field otherwise stays 0,
		// which updateInfo treats as no attribute.
		if(!fileInfo.canWrite()) {
			m_nAttributesId = R.string.fm_property_attr_readonly;
		}
		
		// A new document's path is the not-saved text, so that File does not exist and canWrite
		// returns false. Resetting to 0 keeps the read-only row hidden.
		if(isNewDoc)
			m_nAttributesId = 0;
	}
	
	/**
	 * Web counterpart of setLocalInfo. It builds the location from the matching account, marks
	 * services that report no size, and queues either the folder property request or the
	 * thumbnail.
	 */
	private void setWebInfo(FileListItem item) {
		m_strLocation = "";
		// The location starts as "cloudName/nickName" of the account whose name equals the item's
		// accountId, and the last match wins. With no match only the item path remains; updateInfo
		// turns an empty result into "/".
		for(WebAccountListItem oTemp : WebAccountManager.getInstance(this).getWebAccountList()) {
			if(oTemp.name.equals(item.accountId)) {
				m_strLocation = oTemp.cloudName + "/" +  oTemp.nickName;
			}
		}
		
		m_strFileName = item.getFullFileName();
		m_strLocation += item.getPath();
		
		FileListIcon fileIcon = new FileListIcon(Activity.getApplicationContext(this));
		// Services whose config sets WSNoSize get no size row; a serviceType of -1 or below skips
		// the lookup.
		if(item.serviceType > -1 && WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(item.serviceType).WSNoSize)
			isNoSize = true;				

		if(item.isFolder) {
			isFolder = true;
			m_bitmapIcon = fileIcon.getFolderIcon(m_strFileName);
			m_nTypeId = R.string.fm_property_type_folder;
			Message msg = m_oInfoHandler.obtainMessage(INFO_ACTION_GET_CONTENTS_WEB, item);
			m_oInfoHandler.sendMessageDelayed(msg, 500);
		} else {	
			Message msg = m_oInfoHandler.obtainMessage(INFO_ACTION_GET_THUMBNAIL, item);
			m_oInfoHandler.sendMessageDelayed(msg, 500);
			
			m_bitmapIcon = fileIcon.getFileIcon(item);
			// A non-empty web extension takes precedence over the file-name extension for the
			// type.
			if(item.webExt.length() != 0){
				m_nTypeId = fileIcon.getTypeByFileExt(item.webExt);
			}else{
				m_nTypeId = fileIcon.getTypeByFileExt(item.ext);
			}				
			
			m_nContentsSize = item.size;	
			setExtraInfo(item);
		}
		m_nLastModified = item.updateTime; 
	}
	
	/**
	 * Loads the thumbnail record for a file and copies its author, title and last editor, with
	 * empty or null values replaced by the empty-placeholder text. Page and word counts depend on
	 * the document type extra.
	 */
	private void setExtraInfo(FileListItem item) {
		if( m_nStorageType == 1 ) {
			File fileInfo = new File(item.getAbsolutePath());
            m_oThumbItem = ThumbnailManager.getInstance(this).getThumbnailItem(this, fileInfo);
		} else {
			m_oThumbItem = ThumbnailManager.getInstance(this).getThumbnailItem(this, item.getAbsolutePath(), item.serviceType, item.accountId);
		}
		
		if( m_oThumbItem != null ) {
			// if info length is zero, set text to none
			if( m_oThumbItem.docAuthor != null && m_oThumbItem.docAuthor.length() != 0) {
				m_strDocAuthor = m_oThumbItem.docAuthor;
			} else {
				m_strDocAuthor = Activity.getString(this, R.string.fm_property_empty);
			}
			if( m_oThumbItem.docTitle != null && m_oThumbItem.docTitle.length() != 0) {
				m_strDocTitle = m_oThumbItem.docTitle;
			} else {
				m_strDocTitle = Activity.getString(this, R.string.fm_property_empty);
			}
			if( m_oThumbItem.docLastEditor != null && m_oThumbItem.docLastEditor.length() != 0) {
				m_strDocLastEditor = m_oThumbItem.docLastEditor;
			} else {
				m_strDocLastEditor = Activity.getString(this, R.string.fm_property_empty);
			}
		   
	    	Intent intent = this.getIntent();
	    	m_nDocType = intent.getIntExtra("key_current_file_doc_type", -1);

	    	// For doc type 1 or 6 the intent's page and word extras win, with the record's values
	    	// as defaults. For -1 the record's values are used. Any other type leaves both counts
	    	// as they were.
	    	if ( -1 != m_nDocType && 
	    		( m_nDocType == 1 || m_nDocType == 6 ) ) {
	    		m_nDocPage = intent.getIntExtra("key_current_file_doc_page", m_oThumbItem.docPage);
	    		m_nDocWord = intent.getIntExtra("key_current_file_doc_words", m_oThumbItem.docWord);
	    	}
	    	else if ( -1 == m_nDocType ) {
	    		m_nDocPage = m_oThumbItem.docPage;
	    		m_nDocWord = m_oThumbItem.docWord;
	    	}
		}
	}
	
	/**
	 * Runs on a worker thread and only assigns m_bitmapThumb; the caller posts
	 * INFO_ACTION_CHANGE_THUMBNAIL so the main thread shows it.
	 */
	private void getThumbnail(FileListItem item) {
		
		String strExt = null;
		// The web extension is preferred when present, matching how setWebInfo chooses the type.
		if(item.webExt.length() != 0){
			strExt= item.webExt;
		}else{
			strExt = item.ext;
		}
		
		if(FileUtils.isSupported(strExt)){
			// Here serviceType -1 selects the local lookup, a test separate from the storage type
			// used elsewhere.
			if(item.serviceType == -1) {
				File fileInfo = new File(item.getAbsolutePath());
				m_bitmapThumb = ThumbnailManager.getInstance(this).getThumbnail(this, fileInfo);
			}else{				
				m_bitmapThumb = ThumbnailManager.getInstance(this).getThumbnail(this, item.getAbsolutePath(),item.serviceType,item.accountId);
			}
			// With no cached thumbnail, a placeholder resource is chosen: document type 2 gets the
			// slide image, type 3 the sheet image, then txt, zip and the listed image extensions,
			// and anything else the word/pdf image.
			if(m_bitmapThumb == null) {
				if(FileUtils.isDocumentType(2, strExt))
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_slide);
				else if(FileUtils.isDocumentType(3, strExt))
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_sheet);
				else if("txt".equalsIgnoreCase(strExt))
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_txt);
				else if("zip".equalsIgnoreCase(strExt))
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_zip);
				else if("jpg".equalsIgnoreCase(strExt) || "JPEG".equalsIgnoreCase(strExt) 
					|| "bmp".equalsIgnoreCase(strExt) || "png".equalsIgnoreCase(strExt)  
					|| "gif".equalsIgnoreCase(strExt) || "tif".equalsIgnoreCase(strExt)  || "tiff".equalsIgnoreCase(strExt)  
					|| "wmf".equalsIgnoreCase(strExt) || "emf".equalsIgnoreCase(strExt) || "wbmp".equalsIgnoreCase(strExt) 
					|| "pcx".equalsIgnoreCase(strExt) || "dib".equalsIgnoreCase(strExt)) {
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_img);
				} else 
					m_bitmapThumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.home_thumbnail_dummybg_wordpdf);
			}
		} else if(IconManager.getInstance(this).isImageExt(item.ext)) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Images over 2000 px on either side are subsampled by (larger side / 2000) × 2 with
			// integer division. 5000×3000 gives 5000/2000 = 2, so a factor of 4; 3999 px gives 2;
			// exactly 2000 px is not sampled.
			if ((Utils.getBitmapOfWidth(item.getAbsolutePath()) > 2000) || (Utils.getBitmapOfHeight(item.getAbsolutePath()) > 2000)) {
				opts.inSampleSize = (Math.max(Utils.getBitmapOfWidth(item.getAbsolutePath()), Utils.getBitmapOfHeight(item.getAbsolutePath()))) / 2000 * 2;
				opts.inPurgeable = true;
			}
			// A 16 KB scratch buffer for the decoder.
			opts.inTempStorage = new byte[16 * 1024];
			
			try {
				m_bitmapThumb = BitmapFactory.decodeFile(item.getAbsolutePath(), opts);
			} catch (java.lang.OutOfMemoryError e) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(Activity.getApplicationContext(FileInfoActivity.this), Activity.getResources(FileInfoActivity.this).getString(R.string.cm_not_enough_memory),  
				        		 Toast.LENGTH_LONG).show();
						
					}
				});
			}
		}
	}
	
	/**
	 * Binds every view and hides rows that do not apply. It also seeds the title lists that
	 * setTextTitleSize measures; each visible optional row adds its portrait and landscape label
	 * as a pair.
	 */
	private void initView() {
		m_layoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);

		m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
		m_tvTitle.setText(R.string.fm_title_information);
		
		m_layoutPort = (LinearLayout)findViewById(R.id.fm_information_port);
		m_layoutLand = (LinearLayout)findViewById(R.id.fm_information_land);
		
		m_scrollContentPort = (ScrollView)findViewById(R.id.fm_info_port_content);
		m_scrollContentLand = (ScrollView)findViewById(R.id.fm_info_land_content);
		m_layoutPortSize = (LinearLayout)findViewById(R.id.fm_info_port_size);
		m_layoutPortContents = (LinearLayout)findViewById(R.id.fm_info_port_contents);
		m_layoutPortAttributes = (LinearLayout)findViewById(R.id.fm_info_port_attributes);
		m_layoutPortAuthor = (LinearLayout)findViewById(R.id.fm_info_port_author);
		m_layoutPortModifiedBy = (LinearLayout)findViewById(R.id.fm_info_port_modified_by);
		m_layoutPortTitle = (LinearLayout)findViewById(R.id.fm_info_port_title);
		m_layoutPortPage = (LinearLayout)findViewById(R.id.fm_info_port_page);
		m_layoutPortWords = (LinearLayout)findViewById(R.id.fm_info_port_words);
		m_layoutLandSize = (LinearLayout)findViewById(R.id.fm_info_land_size);
		m_layoutLandContents = (LinearLayout)findViewById(R.id.fm_info_land_contents);
		m_layoutLandAttributes = (LinearLayout)findViewById(R.id.fm_info_land_attributes);
		m_layoutLandAuthor = (LinearLayout)findViewById(R.id.fm_info_land_author);
		m_layoutLandModifiedBy = (LinearLayout)findViewById(R.id.fm_info_land_modified_by);
		m_layoutLandTitle = (LinearLayout)findViewById(R.id.fm_info_land_title);
		m_layoutLandPage = (LinearLayout)findViewById(R.id.fm_info_land_page);
		m_layoutLandWords = (LinearLayout)findViewById(R.id.fm_info_land_words);
		
		m_layoutPortThumb = (LinearLayout)findViewById(R.id.fm_info_port_thumb);
		m_ivPortThumb = (ImageView)findViewById(R.id.fm_info_port_thumb_img);
		m_ivPortIcon = (ImageView)findViewById(R.id.fm_info_port_icon);
		m_tvPortName = (TextView)findViewById(R.id.fm_info_port_name);
		m_tvPortTitleType = (TextView)findViewById(R.id.fm_info_port_type_title);
		m_tvPortTitleLocation = (TextView)findViewById(R.id.fm_info_port_location_title);
		m_tvPortTitleSize = (TextView)findViewById(R.id.fm_info_port_size_title);
		m_tvPortTitleContents = (TextView)findViewById(R.id.fm_info_port_contents_title);
		m_tvPortTitleModified = (TextView)findViewById(R.id.fm_info_port_modified_title);
		m_tvPortTitleAttributes = (TextView)findViewById(R.id.fm_info_port_attributes_title);
		m_tvPortType = (TextView)findViewById(R.id.fm_info_port_type_text);
		m_tvPortLocation = (TextView)findViewById(R.id.fm_info_port_location_text);
		m_tvPortSize = (TextView)findViewById(R.id.fm_info_port_size_text);
		m_tvPortContents = (TextView)findViewById(R.id.fm_info_port_contents_text);
		m_tvPortModified = (TextView)findViewById(R.id.fm_info_port_modified_text);
		m_tvPortAttributes = (TextView)findViewById(R.id.fm_info_port_attributes_text);
		
		m_layoutLandThumb = (LinearLayout)findViewById(R.id.fm_info_land_thumb);
		m_ivLandThumb = (ImageView)findViewById(R.id.fm_info_land_thumb_img);
		m_ivLandIcon = (ImageView)findViewById(R.id.fm_info_land_icon);
		m_tvLandName = (TextView)findViewById(R.id.fm_info_land_name);
		m_tvLandTitleType = (TextView)findViewById(R.id.fm_info_land_type_title);
		m_tvLandTitleLocation = (TextView)findViewById(R.id.fm_info_land_location_title);
		m_tvLandTitleSize = (TextView)findViewById(R.id.fm_info_land_size_title);
		m_tvLandTitleContents = (TextView)findViewById(R.id.fm_info_land_contents_title);
		m_tvLandTitleModified = (TextView)findViewById(R.id.fm_info_land_modified_title);
		m_tvLandTitleAttributes = (TextView)findViewById(R.id.fm_info_land_attributes_title);
		m_tvLandType = (TextView)findViewById(R.id.fm_info_land_type_text);
		m_tvLandLocation = (TextView)findViewById(R.id.fm_info_land_location_text);
		m_tvLandSize = (TextView)findViewById(R.id.fm_info_land_size_text);
		m_tvLandContents = (TextView)findViewById(R.id.fm_info_land_contents_text);
		m_tvLandModified = (TextView)findViewById(R.id.fm_info_land_modified_text);
		m_tvLandAttributes = (TextView)findViewById(R.id.fm_info_land_attributes_text);

		m_pbPortProgressSize = (ProgressBar)findViewById(R.id.fm_info_port_size_progress);
		m_pbLandProgressSize = (ProgressBar)findViewById(R.id.fm_info_land_size_progress);
		m_pbPortProgressContents = (ProgressBar)findViewById(R.id.fm_info_port_contents_progress);
		m_pbLandProgressContents = (ProgressBar)findViewById(R.id.fm_info_land_contents_progress);
		
		m_tvPortTitleDocTitle = (TextView)findViewById(R.id.fm_info_port_title_title);
		m_tvPortTitleDocAuthor = (TextView)findViewById(R.id.fm_info_port_author_title);
		m_tvPortTitleDocModifiedBy = (TextView)findViewById(R.id.fm_info_port_modified_by_title);
		m_tvPortTitleDocPage = (TextView)findViewById(R.id.fm_info_port_page_title);
		m_tvPortTitleDocWords = (TextView)findViewById(R.id.fm_info_port_words_title);
		
		m_tvLandTitleDocTitle = (TextView)findViewById(R.id.fm_info_land_title_title);
		m_tvLandTitleDocAuthor = (TextView)findViewById(R.id.fm_info_land_author_title);
		m_tvLandTitleDocModifiedBy = (TextView)findViewById(R.id.fm_info_land_modified_by_title);
		m_tvLandTitleDocPage = (TextView)findViewById(R.id.fm_info_land_page_title);
		m_tvLandTitleDocWords = (TextView)findViewById(R.id.fm_info_land_words_title);
		
		m_tvPortDocTitle = (TextView)findViewById(R.id.fm_info_port_title_text);
		m_tvPortDocAuthor = (TextView)findViewById(R.id.fm_info_port_author_text);
		m_tvPortDocModifiedBy = (TextView)findViewById(R.id.fm_info_port_modified_by_text);
		m_tvPortDocPage = (TextView)findViewById(R.id.fm_info_port_page_text);
		m_tvPortDocWords = (TextView)findViewById(R.id.fm_info_port_words_text);
		
		m_tvLandDocTitle = (TextView)findViewById(R.id.fm_info_land_title_text);
		m_tvLandDocAuthor = (TextView)findViewById(R.id.fm_info_land_author_text);
		m_tvLandDocModifiedBy = (TextView)findViewById(R.id.fm_info_land_modified_by_text);
		m_tvLandDocPage = (TextView)findViewById(R.id.fm_info_land_page_text);
		m_tvLandDocWords = (TextView)findViewById(R.id.fm_info_land_words_text);
		
		// Type, location and modified are always shown, so they always join the lists; the rest
		// join below or in updateInfo only when visible.
		m_arryTvPortTitle = new ArrayList<TextView>();
		m_arryTvLandTitle = new ArrayList<TextView>();
		
		m_arryTvPortTitle.add(m_tvPortTitleType);
		m_arryTvPortTitle.add(m_tvPortTitleLocation);
		m_arryTvPortTitle.add(m_tvPortTitleModified);
		
		m_arryTvLandTitle.add(m_tvLandTitleType);
		m_arryTvLandTitle.add(m_tvLandTitleLocation);
		m_arryTvLandTitle.add(m_tvLandTitleModified);
		
		// Opened as document info the preview frame is hidden; onOrientationChanged also removes
		// the scroll gap in that case.
		if(m_bDocumentOpenInfo) {
			m_layoutPortThumb.setVisibility(View.GONE);
			m_layoutLandThumb.setVisibility(View.GONE);
		}
		
		// The contents row exists only for folders.
		if(!isFolder) {
			m_layoutPortContents.setVisibility(View.GONE);
			m_layoutLandContents.setVisibility(View.GONE);
		} else {
			m_arryTvLandTitle.add(m_tvLandTitleContents);
			m_arryTvPortTitle.add(m_tvPortTitleContents);
		}
			
		if(isNoSize) {
			m_layoutPortSize.setVisibility(View.GONE);
			m_layoutLandSize.setVisibility(View.GONE);
		} else {
			m_arryTvPortTitle.add(m_tvPortTitleSize);
			m_arryTvLandTitle.add(m_tvLandTitleSize);
		}
		
		// 웹스토리지 파일인 경우는 Action Items이 표시되지 않는다.. 그래서 'Attributes'부분 항목 삭제
		if(m_nStorageType != 1){
			m_layoutPortAttributes.setVisibility(View.GONE);
			m_layoutLandAttributes.setVisibility(View.GONE);
		}
		
		// show page and word counts for documents
		if( (isDoc && m_oThumbItem!=null) || m_nDocType == 1 || m_nDocType == 6 ) {
			m_layoutLandPage.setVisibility(View.VISIBLE);
			m_layoutPortPage.setVisibility(View.VISIBLE);
			m_layoutLandWords.setVisibility(View.VISIBLE);
			m_layoutPortWords.setVisibility(View.VISIBLE);
			
			m_arryTvLandTitle.add(m_tvLandTitleDocPage);
			m_arryTvPortTitle.add(m_tvPortTitleDocPage);
			
			m_arryTvPortTitle.add(m_tvPortTitleDocWords);
			m_arryTvLandTitle.add(m_tvLandTitleDocWords);
		}
		if(isNewDoc) {
			m_layoutPortAttributes.setVisibility(View.GONE);
			m_layoutLandAttributes.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Defaults are -1 for the doc type and 0 for page and word counts when the extras are absent.
	 */
	private void updateDocInfo(Intent intent) {
    	m_nDocType = intent.getIntExtra("key_current_file_doc_type", -1);
    	m_nDocPage = intent.getIntExtra("key_current_file_doc_page", 0);
		m_nDocWord = intent.getIntExtra("key_current_file_doc_words", 0);
	}
	
	/**
	 * Copies the fields into both layouts and sizes each value view to its text. Optional rows are
	 * shown or hidden, and the labels of shown rows are added to the title lists.
	 */
	private void updateInfo() {
		// change thumbnail background
		int resBgId = 0;
		// Type ids not listed here leave resBgId at 0, so the layout's own thumbnail background
		// remains.
		if(m_nTypeId == R.string.fm_property_type_folder)
			resBgId = R.drawable.file_bg_folder;
		else if(m_nTypeId == R.string.fm_property_type_audio)
			resBgId = R.drawable.file_bg_page_preview_music;
		else if(m_nTypeId == R.string.fm_property_type_unknown)
			resBgId = R.drawable.file_bg_page_preview_undefined;
		else if(m_nTypeId == R.string.fm_property_type_video)
			resBgId = R.drawable.file_bg_page_preview_movie;
		else if(m_nTypeId == R.string.fm_property_type_app)
			resBgId = R.drawable.file_bg_page_preview_apk;
		else if(m_nTypeId == R.string.fm_property_type_vcard)
			resBgId = R.drawable.file_bg_page_preview_contact;
		else if(m_nTypeId == R.string.fm_property_type_html)
			resBgId = R.drawable.file_bg_page_preview_html;
		else if(m_nTypeId == R.string.fm_property_type_zip)
			resBgId = R.drawable.file_bg_zip;
		else if(m_nTypeId == R.string.fm_property_type_doc)
		    resBgId = R.drawable.file_bg_page_preview_portrait;
		else if(m_nTypeId == R.string.fm_property_type_docx)
		    resBgId = R.drawable.file_bg_page_preview_portrait;
		else if(m_nTypeId == R.string.fm_property_type_text)
			resBgId = R.drawable.file_bg_page_preview_portrait;
		else if(m_nTypeId == R.string.fm_property_type_pdf)
			resBgId = R.drawable.file_bg_page_preview_portrait;
		else if(m_nTypeId == R.string.fm_property_type_image)
			resBgId = R.drawable.file_bg_page_preview_portrait;
		
		if(resBgId > 0) {
			m_layoutPortThumb.setBackgroundResource(resBgId);
			m_layoutLandThumb.setBackgroundResource(resBgId);
		}
		if(m_bitmapIcon != null){
			m_ivPortIcon.setImageBitmap(m_bitmapIcon);
			m_ivLandIcon.setImageBitmap(m_bitmapIcon);
		}
		if(m_strFileName != null) {
			m_tvPortName.setText(m_strFileName);
			m_tvLandName.setText(m_strFileName);
			
			int width = getTextWidth(m_strFileName);
			m_tvPortName.setWidth(width);
			m_tvLandName.setWidth(width);
			
			// Selecting the name views lets a marquee-ellipsized TextView scroll a long name.
			m_tvPortName.setSelected(true);
			m_tvLandName.setSelected(true);
		}
		// 0 means no type was set. Type strings starting with the checked prefix lose every digit
		// and hyphen and are then trimmed, so a version range such as " 97-2003" leaves only
		// spaces.
		if(m_nTypeId > 0) {
			String content = Activity.getResources(this).getString(m_nTypeId);
			if(content.startsWith("Microsoft Office")) {
				content = content.replaceAll("\\d*", "");
				content = content.replaceAll("-", "");
				content = content.trim();
			}
			m_tvPortType.setText(content);
			m_tvLandType.setText(content);
			
			int width = getTextWidth(content);
			m_tvPortType.setWidth(width);
			m_tvLandType.setWidth(width);
		}
		
		// An empty location, such as a root path or a web item without a matching account, is
		// shown as "/".
		if((m_strLocation == null) || (m_strLocation.length() == 0)){
			m_strLocation = "/";
		}	
		// Posted to the view's queue so the text and width are applied after the current layout
		// pass.
		m_tvPortLocation.post(new Runnable() {
			@Override
			public void run() {
				int width = getTextWidth(m_strLocation);
				m_tvPortLocation.setText(m_strLocation);
				m_tvPortLocation.setWidth(width);				
			}
		});
		
		m_tvLandLocation.post(new Runnable() {
			@Override
			public void run() {
				int width = getTextWidth(m_strLocation);
				m_tvLandLocation.setText(m_strLocation);
				m_tvLandLocation.setWidth(width);				
			}
		});

		// For folders the size and counts are still 0 here; they grow once the background count
		// sends INFO_ACTION_CHANGE_CONTENTS.
		onChangeSize();
		onChangeCount();	

		if( isNewDoc ) {
			m_tvPortModified.setText(R.string.fm_property_no_save);
			m_tvLandModified.setText(R.string.fm_property_no_save);
			
			int width = getTextWidth(m_strLocation);
			m_tvPortModified.setWidth(width);
			m_tvLandModified.setWidth(width);
		}
        else {
    		m_tvPortModified.setText(FileUtils.getDateString(this, m_nLastModified));
    		m_tvLandModified.setText(FileUtils.getDateString(this, m_nLastModified));

    		int width = getTextWidth(FileUtils.getDateString(this, m_nLastModified));
    		m_tvPortModified.setWidth(width);
    		m_tvLandModified.setWidth(width);
        }

		// Read Only attribute
		if ( m_nAttributesId > 0 ) {
			m_layoutPortAttributes.setVisibility(View.VISIBLE);
			m_layoutLandAttributes.setVisibility(View.VISIBLE);

			m_tvPortAttributes.setText(m_nAttributesId);
			m_tvLandAttributes.setText(m_nAttributesId);
			
			int width = getTextWidth(m_nAttributesId);
    		m_tvPortAttributes.setWidth(width);
    		m_tvLandAttributes.setWidth(width);
			
			m_arryTvPortTitle.add(m_tvPortTitleAttributes);
			m_arryTvLandTitle.add(m_tvLandTitleAttributes);
		}
		else {
			m_layoutPortAttributes.setVisibility(View.GONE);
			m_layoutLandAttributes.setVisibility(View.GONE);
		}

		// Title and author are hidden for text files; the editor row is also hidden for PDFs.
		// Strings are never empty here when setExtraInfo ran, since it substitutes the placeholder
		// text.
		if(( m_strDocTitle != null ) && (m_strDocTitle.length() != 0) && !this.isTxt ) {
			m_layoutPortTitle.setVisibility(View.VISIBLE);
			m_layoutLandTitle.setVisibility(View.VISIBLE);
			m_tvPortDocTitle.setText(m_strDocTitle);
			m_tvLandDocTitle.setText(m_strDocTitle);
			
			int width = getTextWidth(m_strDocTitle);
			m_tvPortDocTitle.setWidth(width);
			m_tvLandDocTitle.setWidth(width);
			
			m_arryTvLandTitle.add(m_tvLandTitleDocTitle);
			m_arryTvPortTitle.add(m_tvPortTitleDocTitle);
		}
		if(( m_strDocAuthor != null ) && (m_strDocAuthor.length() != 0) && !this.isTxt ) {
			m_layoutPortAuthor.setVisibility(View.VISIBLE);
			m_layoutLandAuthor.setVisibility(View.VISIBLE);
			m_tvPortDocAuthor.setText(m_strDocAuthor);
			m_tvLandDocAuthor.setText(m_strDocAuthor);

			int width = getTextWidth(m_strDocAuthor);
			m_tvPortDocAuthor.setWidth(width);
			m_tvLandDocAuthor.setWidth(width);
			
			m_arryTvPortTitle.add(m_tvPortTitleDocAuthor);
			m_arryTvLandTitle.add(m_tvLandTitleDocAuthor);
		}
		if(( m_strDocLastEditor != null ) && (m_strDocLastEditor.length() != 0) && !this.isPdf && !this.isTxt) {
			m_layoutPortModifiedBy.setVisibility(View.VISIBLE);
			m_layoutLandModifiedBy.setVisibility(View.VISIBLE);
			m_tvPortDocModifiedBy.setText(m_strDocLastEditor);
			m_tvLandDocModifiedBy.setText(m_strDocLastEditor);

			int width = getTextWidth(m_strDocLastEditor);
			m_tvPortDocModifiedBy.setWidth(width);
			m_tvLandDocModifiedBy.setWidth(width);
			
			m_arryTvLandTitle.add(m_tvLandTitleDocModifiedBy);
			m_arryTvPortTitle.add(m_tvPortTitleDocModifiedBy);
		}
		// Page and word counts are written only for doc, docx and hwp extensions.
		if(isDoc ) {
			m_tvPortDocPage.setText(Integer.toString(m_nDocPage));
			m_tvLandDocPage.setText(Integer.toString(m_nDocPage));
			m_tvPortDocWords.setText(Integer.toString(m_nDocWord));
			m_tvLandDocWords.setText(Integer.toString(m_nDocWord));
			
			int width = getTextWidth(Integer.toString(m_nDocPage));
			m_tvPortDocPage.setWidth(width);
			m_tvLandDocPage.setWidth(width);
			
			width = getTextWidth(Integer.toString(m_nDocWord));
			m_tvPortDocWords.setWidth(width);
			m_tvLandDocWords.setWidth(width);
		}
	}
	
	/**
	 * Measures with the default paint of a fresh TextView, not the target view's paint, and adds 3
	 * px so the text is not clipped at the edge.
	 */
	private int getTextWidth(String str) {
		TextView tv = new TextView(this);
		int width = ( int )tv.getPaint().measureText(str);
		return width + 3;
	}
	private int getTextWidth(int resStrId) {
		TextView tv = new TextView(this);
		int width = ( int )tv.getPaint().measureText(Activity.getString(this, resStrId));
		m_tvPortLocation.setWidth(width);
		m_tvLandLocation.setWidth(width);
		
		return width + 3;
	}
	
	/**
	 * Created in a field initializer during activity construction on the main thread, so the
	 * no-argument Handler binds to the main looper. All view updates from worker threads go
	 * through it.
	 */
	private class ContentsHandler extends Handler {
		public ContentsHandler() {

		}
		
		@Override
		public void handleMessage(Message msg) {
			// Messages from worker threads can arrive after finish; they are ignored then.
			if(isFinishing()) return;
			
			switch(msg.what) {
			case INFO_ACTION_CHANGE_CONTENTS:
				onChangeSize();
				onChangeCount();
				break;
			case INFO_ACTION_END_CONTENTS:
				m_pbPortProgressSize.setVisibility(View.GONE);
				m_pbLandProgressSize.setVisibility(View.GONE);
				m_pbPortProgressContents.setVisibility(View.GONE);
				m_pbLandProgressContents.setVisibility(View.GONE);

				break;
			// Shows the progress spinners, then counts the folder tree on a new thread.
			// END_CONTENTS hides the spinners once the whole recursion returns.
			case INFO_ACTION_GET_CONTENTS_LOCAL:
				final FileListItem localItem = (FileListItem)msg.obj;
				if(localItem == null)
					return;
				
				m_pbPortProgressSize.setVisibility(View.VISIBLE);
				m_pbLandProgressSize.setVisibility(View.VISIBLE);
				m_pbPortProgressContents.setVisibility(View.VISIBLE);
				m_pbLandProgressContents.setVisibility(View.VISIBLE);
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						File fileInfo = new File(localItem.getAbsolutePath());						
						getLocalSubfolders(fileInfo);
						m_oInfoHandler.sendEmptyMessage(INFO_ACTION_END_CONTENTS);
					}
				}).start();
				
				break;
			// Each request takes the next entryNo, so a reply can be matched to the latest request
			// even if several threads overlap.
			case INFO_ACTION_GET_CONTENTS_WEB:
				final FileListItem webItem = (FileListItem)msg.obj;
				if(webItem == null)
					return;
				
				m_pbPortProgressSize.setVisibility(View.VISIBLE);
				m_pbLandProgressSize.setVisibility(View.VISIBLE);
				m_pbPortProgressContents.setVisibility(View.VISIBLE);
				m_pbLandProgressContents.setVisibility(View.VISIBLE);
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						entryNo++;
						WebFileProperty info = WebStorageAPI.getInstance().getProperty(FileInfoActivity.this, m_strStorageId, webItem, entryNo);
						// A reply whose entryNo matches is applied and stored at index entryNo.
						// Otherwise the last stored property is shown instead. A null reply leaves
						// the fields unchanged.
						if(info!=null && info.entryNo==entryNo) {
							//folder properties are on server in ws. 
							m_nContentsSize = info.size;
							m_nContentsFolder = info.folderCount;
							m_nContentsFile = info.fileCount;
							
							// pad the list so that each index matches its entryNo
							for(int i = aProperty.size(); i<entryNo; ++i ) {
								WebFileProperty temp = new WebFileProperty();
								temp.entryNo = i;
								aProperty.add(temp);
							}
							aProperty.add(info);
						}else if (info!=null){
							m_nContentsSize = aProperty.get(aProperty.size()-1).size;
							m_nContentsFolder = aProperty.get(aProperty.size()-1).folderCount;
							m_nContentsFile = aProperty.get(aProperty.size()-1).fileCount;
						} 

						// Sent in this order so the values are redrawn before the spinners are
						// hidden.
						m_oInfoHandler.sendEmptyMessage(INFO_ACTION_CHANGE_CONTENTS);
						m_oInfoHandler.sendEmptyMessage(INFO_ACTION_END_CONTENTS);
					}
				}).start();
				
				break;
			case INFO_ACTION_CHANGE_THUMBNAIL:
				onChangeThumbnail();
				break;
			// Loads the preview on a new thread; CHANGE_THUMBNAIL brings the result back to the
			// main thread for sizing and display.
			case INFO_ACTION_GET_THUMBNAIL:
				final FileListItem thumbnailItem = (FileListItem)msg.obj;
				if(thumbnailItem == null)
					return;
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						getThumbnail(thumbnailItem);						
						m_oInfoHandler.sendEmptyMessage(INFO_ACTION_CHANGE_THUMBNAIL);
					}
				}).start();
				
				break;
			}
		}
	}
	
	/**
	 * Runs on a worker thread and walks the tree depth first. It adds non-hidden subfolder and
	 * file counts and file lengths to the shared fields, posting CHANGE_CONTENTS after each step
	 * so the screen updates while counting. Each call checks isFinishing, so a closed screen stops
	 * descending.
	 */
	private void getLocalSubfolders( File fileInfo ) {
		if(isFinishing()) return;
    	FileFilter filter = new FileFilter() {
    		@Override
    		public boolean accept(File pathname) {
    			// Names starting with a dot are skipped by both filters, so hidden files and
    			// folders are neither counted nor descended into.
    			if(pathname.getName().charAt(0) != '.') {
    				return pathname.isDirectory();
    			}
    			
    			return false;
    		}
    	};
    	FileFilter fileFilter = new FileFilter() {
    		@Override
    		public boolean accept(File pathname) {
    			if(pathname.getName().charAt(0) != '.') {
    				return !pathname.isDirectory();
    			}
    			
    			return false;
    		}
    	};
    	
    	File[] arryfolder = fileInfo.listFiles(filter);
    	File[] arryfile = fileInfo.listFiles(fileFilter);
    	
    	int folderCount = 0;
    	int fileCount = 0;
    	
    	// listFiles returns null for an unreadable directory or a non-directory, which counts as
    	// zero here.
    	if(arryfolder!=null)
    		folderCount = arryfolder.length;
    	if(arryfile!=null)
    		fileCount = arryfile.length;
    	
    	m_nContentsFolder += folderCount;
    	m_nContentsFile += fileCount; 
    	m_oInfoHandler.sendEmptyMessage(INFO_ACTION_CHANGE_CONTENTS);

    	// File lengths are added from the end of the array, with a redraw message after each one.
    	while(fileCount>0) {
    		m_nContentsSize += arryfile[fileCount-1].length();
    		m_oInfoHandler.sendEmptyMessage(INFO_ACTION_CHANGE_CONTENTS);
    		--fileCount;
    	}
    	// Subfolders are visited last to first, each adding its own counts and sizes before the
    	// next.
    	while(folderCount>0) {
    		getLocalSubfolders(arryfolder[folderCount-1]); 		
    		--folderCount;
    	}
	}
	
	/**
	 * Media broadcasts carry a file: URI, so without the file data scheme this filter would not
	 * match the unmount action.
	 */
	private IntentFilter getSdcardIntentFilter() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		iFilter.addDataScheme("file");
		return iFilter;
	}

	/**
	 * Called by SdCardEvent on unmount. For local items the screen closes once the file no longer
	 * exists; web items ignore the event.
	 */
	@Override
	public void isSdCardAction(String _actionStr) {
		if(m_nStorageType == 1) {
			FileListItem item = (FileListItem)m_oFileItem;
			File fileInfo = new File(item.getAbsolutePath());
			if (!fileInfo.exists()) {
				finish();
			}
		}
	}
	
	/**
	 * Finishes this screen only for the close action string with an INTCMD extra equal to
	 * mInternalCmdType. Both default to -1, so a broadcast without the extra closes a screen
	 * started without one.
	 */
	public class CloseActionReceiver extends BroadcastReceiver {
	    @Override
	    public void ctx_onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if (action == null)
	            return;
	        if (!action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
	            return;
	        
	        int ret = intent.getIntExtra("INTCMD", -1);
	        if (ret != mInternalCmdType ) {
	        	return;
	        }

	        finish();
	    }
	}
}
