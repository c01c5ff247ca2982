package com.privenex.filemanager.file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privenex.filemanager.manager.IconManager;
import com.privenex.filemanager.porting.DRM;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class FileListIcon {

	Context context;
	public static final boolean m_bUseExternalHTML = true;

	public Bitmap 	Parent;
	public Bitmap 	Folder;
	public Bitmap 	ICON_DRM_N;
	public Bitmap 	ICON_DRM_P;
	public Bitmap	ICON_SHORT_CUT;

	public FileListIcon(Context context) {
		super();
		
		this.context = context;
		// All five bitmaps are decoded once here and shared by every lookup.
		Resources resources = citrix.android.content.Context.getResources(this.context); 
		Parent = BitmapFactory.decodeResource(resources, R.drawable.ico_file_folder_toupper);
		Folder = BitmapFactory.decodeResource(resources, R.drawable.ico_file_folder_nosub);
		ICON_DRM_N = BitmapFactory.decodeResource(resources, R.drawable.ico_file_drm_n);
		ICON_DRM_P = BitmapFactory.decodeResource(resources, R.drawable.ico_file_drm_p);
		ICON_SHORT_CUT = BitmapFactory.decodeResource(resources, R.drawable.ico_file_shortcut);
	}
	
	/**
	 * file ext 로 해당하는 리소스 아이디를 전달 함.
	 * 
	 * @param aFileExt
	 * @return
	 */
	public int getResByFileExt(String aFileExt) {
		IconManager iconMgr = IconManager.getInstance(context);
		return iconMgr.getResIdByExt(aFileExt);
	}
	
	/**
	 * FileExt type 전달.
	 * @param aFileExt
	 * @return
	 */
	public int getTypeByFileExt(String aFileExt) {
		IconManager iconMgr = IconManager.getInstance(context);
		return iconMgr.getTypeByExt(aFileExt);
	}
	
	/**
	 * FileExt bitmap 을 전달 함.
	 * 
	 * @param aFileExt
	 * @return
	 */
	private Bitmap getIconByFileExt(String aFileExt) {
		IconManager iconMgr = IconManager.getInstance(context);
		return iconMgr.getBmpByExt(aFileExt);
	}
	
	/**
	 * DRM 컨텐츠 타입을 전달함.
	 */
	public int getDRMFileType ( DRM drm, FileListItem item ) {
		
		int type = R.string.fm_property_type_unknown;
		int drmType = drm.getContentType(item.getAbsolutePath());
		// Types 1, 2 and 3 map to image, audio and video. Any other value stays unknown.
		switch (drmType) {
        case 1 :
            type = R.string.fm_property_type_image;
        	break;
        case 2 :
            type = R.string.fm_property_type_audio;
            break;
        case 3 :
            type = R.string.fm_property_type_video;
            break;

        default :
            break;
        }
		
		return type;
	}
	
	/**
	 * DRM 컨텐츠 아이콘을 전달함.
	 * 
	 * 각각의 jpg, mp3, mp4 않에 해당하는 내부 컨텐츠 타입을 확인하여 각각에 맞는 아이콘을 들고옴.
	 */
	public Bitmap getDRMFileIcon ( DRM drm, FileListItem item ) {
		Bitmap bm = null;
		// The path is built from path, name and ext only, unlike getDRMFileType, which uses
		// getAbsolutePath.
		int drmType = drm.getContentType( item.path + "/" + item.name + "." + item.ext);
		switch (drmType) {
		case 1:
			bm = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(this.context), R.drawable.ico_file_image);
			break;
		case 2:
			bm = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(this.context), R.drawable.ico_file_sound);
			break;
		case 3:
			bm = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(this.context), R.drawable.ico_file_movie);
			break;
		default:
			// Other types fall back to the icon for a null extension.
			bm = getIconByFileExt(null);
		}
		
		return bm;
	}
	/**
	 * Shortcut Icon을 전달함.
	 * 
	 * @return 아이콘 Bitmap
	 */
	public Bitmap getShortcutIcon() {
		return ICON_SHORT_CUT;
	}
	/**
	 * DRM Icon을 전달함.
	 * 
	 * @param drm DRM
	 * @param item FileListItem
	 * @return 유료컨텐츠면 유료 아이콘, 그 외에는 무료 아이콘 Bitmap
	 */
	public Bitmap getDRMIcon(DRM drm, FileListItem item) {
		int drmType = drm.getContentType( item.path + "/" + item.name + "." + item.ext);
		int drmDuty = drm.getDrmContentJudge(drmType);
		// Only a result of 1 gives the paid icon. Every other value gives the free icon.
		if (drmDuty == 1) {
			//유료컨텐츠.
			return ICON_DRM_P;
		} else {
			//무료컨텐츠.
			return ICON_DRM_N;
		}
	}
	
	/**
	 * 해당 Item의 확장자에 해당하는 아이콘을 전달. 
	 * 
	 * @param item FileListItem
	 * @return bm 해당하는 아이콘
	 */
	public Bitmap getFileIcon(FileListItem item) {
		
		String ext = item.ext;
		
		// A non-empty web extension takes precedence over the local one.
		if( item.webExt != null && item.webExt.length() != 0)
			ext = item.webExt;
		
		// Extensions are lowercased before lookup, and an empty one gets the null-extension icon.
		if ( ext.length() > 0 ) {
			return getIconByFileExt(ext.toLowerCase(java.util.Locale.ROOT));
		} else {
			return IconManager.getInstance(context).getBmpByExt(null);
		}
	}
	
	/**
	 * 해당 Item의 확장자에 해당하는 아이콘을 전달. 
	 * 
	 * @param name item 이름
	 * @return bm 해당하는 아이콘
	 */
	public Bitmap getFileIcon(String name) {
		int dotIndex = name.lastIndexOf('.');
		Bitmap bm = null;
		// Without a dot the result is null. "a." gets the null-extension icon, and "x.PDF" looks
		// up "pdf".
		if (dotIndex >= 0) {
			String ext = name.substring(dotIndex + 1);
			if ( ext.length() > 0 ) {
				bm = getIconByFileExt(ext.toLowerCase(java.util.Locale.ROOT));
			} else {
				bm = IconManager.getInstance(context).getBmpByExt(null);
			}
		} 
		
		return bm;
	}
	
	/**
	 * 해당 Item의 이름에 해당하는 아이콘(폴더, 이전폴더)을 전달. 
	 * 
	 * @param name Item 이름
	 * @return bm 해당하는 아이콘
	 */
	public Bitmap getFolderIcon( String name ) {
		// ".." is the parent-folder entry and gets the up icon.
		if ( name.compareTo("..") == 0 ) {
			return Parent;
		} else {
			return Folder;
		}
	}
	
	public Bitmap getRootIcon( int serviceType ) {
		// -1 means a local root. Web roots use WSIcon2 of the config entry at index serviceType.
		if(serviceType == -1) {
			return Folder;
		}
		if( WebStorageAPI.WSConfigDataList != null ) 
			return WebStorageAPI.WSConfigDataList.get(serviceType).WSIcon2;
		else 
			return Folder;
	}

}
