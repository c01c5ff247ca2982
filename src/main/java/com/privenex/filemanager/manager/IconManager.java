/*
 * Maps file extensions to icon drawable IDs, file-type string IDs and decoded icon bitmaps for the
 * file manager, built once into static maps when the first instance is created. The private
 * constructor fills three maps through loadIconResourceToMap, and every lookup method only reads
 * them afterwards. Office and text formats are mostly registered unconditionally, some only when
 * the document model reports support. Media, archive-app, web and contact extensions are
 * registered only if an installed activity can view their MIME type, so what a lookup finds
 * depends on the apps present when getInstance is first called.
 */
package com.privenex.filemanager.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import citrix.android.content.pm.PackageManager;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.HashMap;
import java.util.List;

public class IconManager
{
	/**
	 * Single shared instance; volatile so that a thread passing the unlocked null check in
	 * getInstance sees the maps fully filled by the constructor.
	 */
	private static volatile IconManager mFileIconManager = null;
	
	
	/**
	 * Lowercase extension to drawable ID; an extension missing here is treated as unknown by every
	 * lookup, including isImageExt.
	 */
	private static HashMap<String, Integer> mResIconMap = null;
	/**
	 * Lowercase extension to string resource ID for the type label; filled with the same keys as
	 * mResIconMap at each registration point.
	 */
	private static HashMap<String, Integer> mResTypeMap = null;
	/**
	 * Drawable ID to its decoded bitmap, so icons are decoded once at construction instead of on
	 * every getBmpByExt call.
	 */
	private static HashMap<Integer, Bitmap> mBmpIconMap = null;
	
	/**
	 * Several of these constants share one drawable (DOT equals DOC, POT equals PPT, ASC equals
	 * TXT), so comparing a returned ID against them cannot tell those formats apart.
	 */
	public static final int ICON_RES_DOC =  R.drawable.ico_file_doc;
	public static final int ICON_RES_DOCX = R.drawable.ico_file_docx;
	public static final int ICON_RES_DOT =  R.drawable.ico_file_doc;
	public static final int ICON_RES_DOTX = R.drawable.ico_file_docx;
	public static final int ICON_RES_XLS =  R.drawable.ico_file_xls;
	public static final int ICON_RES_XLSX = R.drawable.ico_file_xlsx;
	public static final int ICON_RES_XLT =  R.drawable.ico_file_xls;
	public static final int ICON_RES_XLTX = R.drawable.ico_file_xlsx;
	public static final int ICON_RES_PPT =  R.drawable.ico_file_ppt;
	public static final int ICON_RES_PPTX = R.drawable.ico_file_pptx;
	public static final int ICON_RES_POT =  R.drawable.ico_file_ppt;
	public static final int ICON_RES_POTX = R.drawable.ico_file_pptx;
	public static final int ICON_RES_PPS =  R.drawable.ico_file_pps;
	public static final int ICON_RES_PPSX = R.drawable.ico_file_pps;
	public static final int ICON_RES_TXT =  R.drawable.ico_file_txt;
	public static final int ICON_RES_ASC =  R.drawable.ico_file_txt;
	public static final int ICON_RES_HWP =  R.drawable.ico_file_hwp;
	public static final int ICON_RES_PDF =  R.drawable.ico_file_pdf;
	public static final int ICON_RES_XML =  R.drawable.ico_file_xml;
	public static final int ICON_RES_CSV =  R.drawable.ico_file_csv;
	public static final int ICON_RES_RTF =  R.drawable.ico_file_rtf;
	public static final int ICON_RES_ZIP =  R.drawable.ico_file_zip;
	public static final int ICON_RES_EXE =  R.drawable.ico_file_apkexe;
	public static final int ICON_RES_IMG =  R.drawable.ico_file_image;
	public static final int ICON_RES_AUDIO =R.drawable.ico_file_sound;
	public static final int ICON_RES_VIDEO =R.drawable.ico_file_movie;
	public static final int ICON_RES_HTML =  R.drawable.ico_file_html;
	public static final int ICON_RES_VCARD =R.drawable.ico_file_contact;
	public static final int ICON_RES_VCS =  R.drawable.ico_file_vcs;
	public static final int ICON_RES_VNT =  R.drawable.ico_file_vnt;
	/**
	 * Also the key getBmpByExt falls back to, so the unknown bitmap must be present in
	 * mBmpIconMap.
	 */
	public static final int ICON_RES_ETC =  R.drawable.ico_file_unknown;
	
	/**
	 * Type label string IDs; as with the icons, several constants share one string, e.g. DOT and
	 * DOC.
	 */
	public static final int TYPE_RES_DOC =  R.string.fm_property_type_doc;
	public static final int TYPE_RES_DOCX = R.string.fm_property_type_docx;
	public static final int TYPE_RES_DOT =  R.string.fm_property_type_doc;
	public static final int TYPE_RES_DOTX = R.string.fm_property_type_docx;
	public static final int TYPE_RES_XLS =  R.string.fm_property_type_xls;
	public static final int TYPE_RES_XLSX = R.string.fm_property_type_xlsx;
	public static final int TYPE_RES_XLT =  R.string.fm_property_type_xls;
	public static final int TYPE_RES_XLTX = R.string.fm_property_type_xlsx;
	public static final int TYPE_RES_PPT =  R.string.fm_property_type_ppt;
	public static final int TYPE_RES_PPTX = R.string.fm_property_type_pptx;
	public static final int TYPE_RES_POT =  R.string.fm_property_type_ppt;
	public static final int TYPE_RES_POTX = R.string.fm_property_type_pptx;
	public static final int TYPE_RES_PPS =  R.string.fm_property_type_pps;
	/**
	 * PPSX has its own label here even though its icon is the same as PPS.
	 */
	public static final int TYPE_RES_PPSX = R.string.fm_property_type_ppsx;
	public static final int TYPE_RES_TXT =  R.string.fm_property_type_text;
	public static final int TYPE_RES_ASC =  R.string.fm_property_type_text;
	public static final int TYPE_RES_HWP =  R.string.fm_property_type_hwp;
	public static final int TYPE_RES_PDF =  R.string.fm_property_type_pdf;
	public static final int TYPE_RES_XML =  R.string.fm_property_type_xml;
	public static final int TYPE_RES_CSV =  R.string.fm_property_type_csv;
	public static final int TYPE_RES_RTF =  R.string.fm_property_type_rtf;
	public static final int TYPE_RES_ZIP =  R.string.fm_property_type_zip;
	public static final int TYPE_RES_EXE =  R.string.fm_property_type_app;
	public static final int TYPE_RES_IMG =  R.string.fm_property_type_image;
	public static final int TYPE_RES_AUDIO =R.string.fm_property_type_audio;
	public static final int TYPE_RES_VIDEO =R.string.fm_property_type_video;
	public static final int TYPE_RES_HTML =  R.string.fm_property_type_html;
	public static final int TYPE_RES_VCARD =R.string.fm_property_type_vcard;
	public static final int TYPE_RES_VCS =  R.string.fm_property_type_vcs;
	/**
	 * VNT has no label of its own and resolves to the same string as ETC.
	 */
	public static final int TYPE_RES_VNT =  R.string.fm_property_type_unknown;
	public static final int TYPE_RES_ETC =  R.string.fm_property_type_unknown;
	
	
	/**
	 * Allocates the static maps before filling them, because loadIconResourceToMap writes into
	 * them directly; runs only once, through getInstance.
	 */
	private IconManager(Context aCtx)
	{
		mResIconMap = new HashMap<String, Integer>();
		mResTypeMap = new HashMap<String, Integer>();
		mBmpIconMap = new HashMap<Integer, Bitmap>();
		loadIconResourceToMap(aCtx);
	}
	
	/**
	 * Double-checked creation: the first caller's Context builds the maps, and the Context passed
	 * on every later call is ignored.
	 */
	public static IconManager getInstance(Context aCtx)
	{
		if(mFileIconManager == null)
		{
			synchronized( IconManager.class )
			{
				// Checked again inside the lock, because another thread may have created the
				// instance while this one waited.
				if(mFileIconManager == null)
				{
					mFileIconManager = new IconManager(aCtx);
				}
			}
		}
		return mFileIconManager;
	}
	
	/**
	 * Lowercases with Locale.ROOT, so "DOCX" and "docx" both give the docx icon regardless of the
	 * device language; a null, empty or unregistered extension gives the unknown icon.
	 */
	public int getResIdByExt(String aExt)
	{
		if(aExt != null && aExt.length() != 0 && mResIconMap.containsKey(aExt.toLowerCase(java.util.Locale.ROOT)))
		{
			return mResIconMap.get(aExt.toLowerCase(java.util.Locale.ROOT)).intValue();
		}
		else
		{
			return R.drawable.ico_file_unknown;
		}
	}
	
	/**
	 * Derives the extension from the text after the last dot and passes it to getResIdByExt; a
	 * null, empty or dotless name gives the unknown icon.
	 */
	public int getResIdByFileName(String aFileName)
	{
		int tempRet = R.drawable.ico_file_unknown;
		if(aFileName == null || aFileName.length() == 0)
		{
			return tempRet;
		}
		
		// Only the last dot counts: "backup.tar.zip" yields "zip", and ".txt" yields "txt" because
		// its dot is at position 0.
		int tempPosition = aFileName.lastIndexOf('.');
		String tempExt = "";
		if(tempPosition < 0)
		{
			return tempRet;
		}
		else
		{
			// For a name ending in a dot, such as "report.", the extension is empty, and
			// getResIdByExt then returns the unknown icon.
			tempExt = aFileName.substring(tempPosition+1);
			tempRet = getResIdByExt(tempExt);
		}
		
		return tempRet;
	}
	
	/**
	 * Same lookup as getResIdByExt, but against the label map, and it falls back to the unknown
	 * type string.
	 */
	public int getTypeByExt(String aExt)
	{
		if(aExt != null && aExt.length() != 0 && mResTypeMap.containsKey(aExt.toLowerCase(java.util.Locale.ROOT)))
		{
			return mResTypeMap.get(aExt.toLowerCase(java.util.Locale.ROOT)).intValue();
		}
		else
		{
			return R.string.fm_property_type_unknown;
		}
	}
	
	/**
	 * Mirrors getResIdByFileName: "Notes.PDF" gives "PDF", which getTypeByExt lowercases to the
	 * pdf label.
	 */
	public int getTypeByFileName(String aFileName)
	{
		int tempRet = R.string.fm_property_type_unknown;
		if(aFileName == null || aFileName.length() == 0)
		{
			return tempRet;
		}
		
		int tempPosition = aFileName.lastIndexOf('.');
		String tempExt = "";
		if(tempPosition < 0)
		{
			return tempRet;
		}
		else
		{
			tempExt = aFileName.substring(tempPosition+1);
			tempRet = getTypeByExt(tempExt);
		}
		
		return tempRet;
	}
	
	/**
	 * True only for a registered extension whose icon is the image drawable; registration is the
	 * test, so "jpg" is false on a device with no activity for its MIME type, while "tif" is
	 * always true.
	 */
	public boolean isImageExt(String aExt)
	{
		if(aExt == null)
		{
			return false;
		}
		else if(aExt.length() == 0)
		{
			return false;
		}
		else if(mResIconMap.containsKey(aExt.toLowerCase(java.util.Locale.ROOT)))
		{
			int tempValue = mResIconMap.get(aExt.toLowerCase(java.util.Locale.ROOT)).intValue();
			// Compares by resource ID value, so any extension registered with the image drawable
			// counts, whatever its type label.
			return (tempValue == ICON_RES_IMG);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Resolves the drawable ID first; an unknown extension already comes back as the unknown
	 * drawable ID, whose bitmap is loaded last in loadIconResourceToMap.
	 */
	public Bitmap getBmpByExt(String aExt)
	{
		int tempId= getResIdByExt(aExt);
		if(mBmpIconMap.containsKey(tempId))
		{
			return mBmpIconMap.get(tempId);
		}
		else
		{
			// Reached when the resolved drawable ID has no decoded bitmap entry; returns the
			// unknown icon bitmap.
			return mBmpIconMap.get(ICON_RES_ETC);
		}
	}
	
	/**
	 * Returns the shared image icon bitmap, the same object getBmpByExt returns for any image
	 * extension.
	 */
	public Bitmap getImageBmp()
	{
		return mBmpIconMap.get(ICON_RES_IMG);
	}
	
	/**
	 * Reports whether any installed activity accepts ACTION_VIEW for this extension's MIME type;
	 * an extension with no MIME type is never viewable.
	 */
	private static boolean isExcutable(Context aCtx, String ext)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try
		{
			String testType = null;
			// A null MIME type skips the query and ends at the final return false.
			testType = FileUtils.getMimeTypeFromExtension(ext.toLowerCase());
			if(testType != null)
			{
				// The path only has to carry the extension next to the MIME type for intent
				// resolution; no file is opened.
				String filePath = "file://mnt/sdcard/a." + ext;
				intent.setDataAndType(Uri.parse(filePath), testType);
				// 65536: match only activities that accept the default category
				List<ResolveInfo> lists = PackageManager.queryIntentActivities(citrix.android.content.Context.getPackageManager(aCtx), intent, 65536);
				// Any match at all counts as viewable; which app matched is not recorded.
				if(lists.size() == 0)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
		}
		catch(ActivityNotFoundException e)
		{
			// The stack trace is printed and the method falls through to false, so that extension
			// is left unregistered.
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Registers ext in both maps together, or in neither, so getResIdByExt and getTypeByExt always
	 * agree on whether an extension registered here is known.
	 */
	private static void setResMap(Context aCtx,String ext, int iconRes, int typeRes)
	{
		if(isExcutable(aCtx, ext))
		{
			mResIconMap.put(ext, iconRes);
			mResTypeMap.put(ext, typeRes);
		}
	}
	
	/**
	 * Fills all three maps in one pass; each bitmap put is keyed by drawable ID, so repeated puts
	 * for the same drawable replace the earlier entry and each ID keeps one bitmap.
	 */
	private static void loadIconResourceToMap(Context aCtx)
	{
		// Resources come from the wrapper Context class and are used only to decode the icon
		// bitmaps.
		Resources res = citrix.android.content.Context.getResources(aCtx);

		// doc and docx are registered regardless of installed apps, so they always map to their
		// own icon and label.
		mResTypeMap.put("doc", R.string.fm_property_type_doc);
		mResIconMap.put("doc", R.drawable.ico_file_doc);
		mBmpIconMap.put(R.drawable.ico_file_doc, BitmapFactory.decodeResource(res, R.drawable.ico_file_doc));

		mResTypeMap.put("docx", R.string.fm_property_type_docx);
		mResIconMap.put("docx", R.drawable.ico_file_docx);
		mBmpIconMap.put(R.drawable.ico_file_docx, BitmapFactory.decodeResource(res, R.drawable.ico_file_docx));

		// When the document model reports support, the extension is registered directly; otherwise
		// it is registered only if an installed viewer exists.
		if (CMModelDefine.isSupportDocument("dot")) {
			mResTypeMap.put("dot", R.string.fm_property_type_doc);
			mResIconMap.put("dot", R.drawable.ico_file_doc);
		} else {
			setResMap(aCtx,"dot", R.drawable.ico_file_doc, R.string.fm_property_type_doc);
		}
		// The doc bitmap is decoded again here whether or not "dot" was registered, because this
		// put sits outside the if.
		mBmpIconMap.put(R.drawable.ico_file_doc, BitmapFactory.decodeResource(res, R.drawable.ico_file_doc));

		if (CMModelDefine.isSupportDocument("dotx")) {
			mResTypeMap.put("dotx", R.string.fm_property_type_docx);
			mResIconMap.put("dotx", R.drawable.ico_file_docx);
		} else {
			setResMap(aCtx,"dotx", R.drawable.ico_file_docx, R.string.fm_property_type_docx);
		}
		mBmpIconMap.put(R.drawable.ico_file_docx, BitmapFactory.decodeResource(res, R.drawable.ico_file_docx));

		mResTypeMap.put("xls", R.string.fm_property_type_xls);
		mResIconMap.put("xls", R.drawable.ico_file_xls);
		mBmpIconMap.put(R.drawable.ico_file_xls, BitmapFactory.decodeResource(res, R.drawable.ico_file_xls));

		mResTypeMap.put("xlsx", R.string.fm_property_type_xlsx);
		mResIconMap.put("xlsx", R.drawable.ico_file_xlsx);
		mBmpIconMap.put(R.drawable.ico_file_xlsx, BitmapFactory.decodeResource(res, R.drawable.ico_file_xlsx));

		if (CMModelDefine.isSupportDocument("xlt")) {
			mResTypeMap.put("xlt", R.string.fm_property_type_xls);
			mResIconMap.put("xlt", R.drawable.ico_file_xls);
		} else {
			setResMap(aCtx,"xlt", R.drawable.ico_file_xls, R.string.fm_property_type_xls);
		}
		mBmpIconMap.put(R.drawable.ico_file_xls, BitmapFactory.decodeResource(res, R.drawable.ico_file_xls));

		if (CMModelDefine.isSupportDocument("xltx")) {
			mResTypeMap.put("xltx", R.string.fm_property_type_xlsx);
			mResIconMap.put("xltx", R.drawable.ico_file_xlsx);
		} else {
			setResMap(aCtx,"xltx", R.drawable.ico_file_xlsx, R.string.fm_property_type_xlsx);
		}
		mBmpIconMap.put(R.drawable.ico_file_xlsx, BitmapFactory.decodeResource(res, R.drawable.ico_file_xlsx));

		mResTypeMap.put("ppt", R.string.fm_property_type_ppt);
		mResIconMap.put("ppt", R.drawable.ico_file_ppt);
		mBmpIconMap.put(R.drawable.ico_file_ppt, BitmapFactory.decodeResource(res, R.drawable.ico_file_ppt));

		mResTypeMap.put("pptx", R.string.fm_property_type_pptx);
		mResIconMap.put("pptx", R.drawable.ico_file_pptx);
		mBmpIconMap.put(R.drawable.ico_file_pptx, BitmapFactory.decodeResource(res, R.drawable.ico_file_pptx));

		if (CMModelDefine.isSupportDocument("pot")) {
			mResTypeMap.put("pot", R.string.fm_property_type_ppt);
			mResIconMap.put("pot", R.drawable.ico_file_ppt);
		} else {
			setResMap(aCtx,"pot", R.drawable.ico_file_ppt, R.string.fm_property_type_ppt);
		}
		mBmpIconMap.put(R.drawable.ico_file_ppt, BitmapFactory.decodeResource(res, R.drawable.ico_file_ppt));

		if (CMModelDefine.isSupportDocument("potx")) {
			mResTypeMap.put("potx", R.string.fm_property_type_pptx);
			mResIconMap.put("potx", R.drawable.ico_file_pptx);
		} else {
			setResMap(aCtx,"potx", R.drawable.ico_file_pptx, R.string.fm_property_type_pptx);
		}
		mBmpIconMap.put(R.drawable.ico_file_pptx, BitmapFactory.decodeResource(res, R.drawable.ico_file_pptx));

		if (CMModelDefine.isSupportDocument("pps")) {
			mResTypeMap.put("pps", R.string.fm_property_type_pps);
			mResIconMap.put("pps", R.drawable.ico_file_pps);
		} else {
			setResMap(aCtx,"pps", R.drawable.ico_file_pps, R.string.fm_property_type_pps);
		}
		mBmpIconMap.put(R.drawable.ico_file_pps, BitmapFactory.decodeResource(res, R.drawable.ico_file_pps));

		if (CMModelDefine.isSupportDocument("ppsx")) {
			mResTypeMap.put("ppsx", R.string.fm_property_type_ppsx);
			// ppsx reuses the pps icon but keeps its own ppsx label, matching ICON_RES_PPSX and
			// TYPE_RES_PPSX.
			mResIconMap.put("ppsx", R.drawable.ico_file_pps);
		} else {
			setResMap(aCtx,"ppsx", R.drawable.ico_file_pps, R.string.fm_property_type_ppsx);
		}
		mBmpIconMap.put(R.drawable.ico_file_pps, BitmapFactory.decodeResource(res, R.drawable.ico_file_pps));

		mResTypeMap.put("txt", R.string.fm_property_type_text);
		mResIconMap.put("txt", R.drawable.ico_file_txt);
		mBmpIconMap.put(R.drawable.ico_file_txt, BitmapFactory.decodeResource(res, R.drawable.ico_file_txt));

		mResTypeMap.put("asc", R.string.fm_property_type_text);
		mResIconMap.put("asc", R.drawable.ico_file_txt);
		mBmpIconMap.put(R.drawable.ico_file_txt, BitmapFactory.decodeResource(res, R.drawable.ico_file_txt));

		mResTypeMap.put("hwp", R.string.fm_property_type_hwp);
		mResIconMap.put("hwp", R.drawable.ico_file_hwp);
		mBmpIconMap.put(R.drawable.ico_file_hwp, BitmapFactory.decodeResource(res, R.drawable.ico_file_hwp));

		mResTypeMap.put("pdf", R.string.fm_property_type_pdf);
		mResIconMap.put("pdf", R.drawable.ico_file_pdf);
		mBmpIconMap.put(R.drawable.ico_file_pdf, BitmapFactory.decodeResource(res, R.drawable.ico_file_pdf));

		if (CMModelDefine.isSupportDocument("xml")) {
			mResTypeMap.put("xml", R.string.fm_property_type_xml);
			mResIconMap.put("xml", R.drawable.ico_file_xml);
		} else {
			setResMap(aCtx,"xml", R.drawable.ico_file_xml, R.string.fm_property_type_xml);
		}
		mBmpIconMap.put(R.drawable.ico_file_xml, BitmapFactory.decodeResource(res, R.drawable.ico_file_xml));

		mResTypeMap.put("csv", R.string.fm_property_type_csv);
		mResIconMap.put("csv", R.drawable.ico_file_csv);
		mBmpIconMap.put(R.drawable.ico_file_csv, BitmapFactory.decodeResource(res, R.drawable.ico_file_csv));

		mResTypeMap.put("rtf", R.string.fm_property_type_rtf);
		mResIconMap.put("rtf", R.drawable.ico_file_rtf);
		mBmpIconMap.put(R.drawable.ico_file_rtf, BitmapFactory.decodeResource(res, R.drawable.ico_file_rtf));

		mResTypeMap.put("zip", R.string.fm_property_type_zip);
		mResIconMap.put("zip", R.drawable.ico_file_zip);
		mBmpIconMap.put(R.drawable.ico_file_zip, BitmapFactory.decodeResource(res, R.drawable.ico_file_zip));

		// App-package extensions depend entirely on an installed viewer; their shared bitmap is
		// still decoded even if none of the four gets registered.
		setResMap(aCtx,"apk", R.drawable.ico_file_apkexe, R.string.fm_property_type_app);
		setResMap(aCtx,"exe", R.drawable.ico_file_apkexe, R.string.fm_property_type_app);
		setResMap(aCtx,"com", R.drawable.ico_file_apkexe, R.string.fm_property_type_app);
		setResMap(aCtx,"pkg", R.drawable.ico_file_apkexe, R.string.fm_property_type_app);
		mBmpIconMap.put(R.drawable.ico_file_apkexe, BitmapFactory.decodeResource(res, R.drawable.ico_file_apkexe));

		setResMap(aCtx,"ico", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"img", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"tga", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"jpeg", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"jpg", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"bmp", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"gif", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"png", R.drawable.ico_file_image, R.string.fm_property_type_image);
		// Unlike the image extensions above, these are registered unconditionally, so isImageExt
		// is always true for them.
		mResTypeMap.put("wbmp", R.string.fm_property_type_image);
		mResIconMap.put("wbmp", R.drawable.ico_file_image);
		mResTypeMap.put("tif", R.string.fm_property_type_image);
		mResIconMap.put("tif", R.drawable.ico_file_image);
		mResTypeMap.put("tiff", R.string.fm_property_type_image);
		mResIconMap.put("tiff", R.drawable.ico_file_image);
		mResTypeMap.put("wmf", R.string.fm_property_type_image);
		mResIconMap.put("wmf", R.drawable.ico_file_image);
		mResTypeMap.put("emf", R.string.fm_property_type_image);
		mResIconMap.put("emf", R.drawable.ico_file_image);
		mResTypeMap.put("pcx", R.string.fm_property_type_image);
		mResIconMap.put("pcx", R.drawable.ico_file_image);
		mResTypeMap.put("dib", R.string.fm_property_type_image);
		mResIconMap.put("dib", R.drawable.ico_file_image);
		// These image extensions, like the ones above, are registered only if some installed
		// activity can view their MIME type.
		setResMap(aCtx,"mpo", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"dci", R.drawable.ico_file_image, R.string.fm_property_type_image);
		setResMap(aCtx,"jps", R.drawable.ico_file_image, R.string.fm_property_type_image);
		mBmpIconMap.put(R.drawable.ico_file_image, BitmapFactory.decodeResource(res, R.drawable.ico_file_image));

		// Audio extensions depend entirely on installed viewers; each one that passes maps to the
		// sound icon and audio label.
		setResMap(aCtx,"aac", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"amr", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"imy", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"mp3", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"wma", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"wav", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"ogg", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"mid", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"midi", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"m4a", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"mmf", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"xmf", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"3ga", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"flac", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"qcp", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"mpga", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		setResMap(aCtx,"mxmf", R.drawable.ico_file_sound, R.string.fm_property_type_audio);
		mBmpIconMap.put(R.drawable.ico_file_sound, BitmapFactory.decodeResource(res, R.drawable.ico_file_sound));

		// Video extensions follow the same rule, mapping to the movie icon and video label when a
		// viewer resolves.
		setResMap(aCtx,"avi", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"mp4", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"mpg", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"mpeg", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"mkv", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"mov", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"divx", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"3gp", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"3gpp", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"3g2", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"asf", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"wmv", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"m4v", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"k3g", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"skm", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"ts", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"flv", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"dmb", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"rm", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		setResMap(aCtx,"rmvb", R.drawable.ico_file_movie, R.string.fm_property_type_video);
		mBmpIconMap.put(R.drawable.ico_file_movie, BitmapFactory.decodeResource(res, R.drawable.ico_file_movie));

		setResMap(aCtx,"htm", R.drawable.ico_file_html, R.string.fm_property_type_html);
		setResMap(aCtx,"html", R.drawable.ico_file_html, R.string.fm_property_type_html);
		setResMap(aCtx,"mht", R.drawable.ico_file_html, R.string.fm_property_type_html);
		setResMap(aCtx,"mhtml", R.drawable.ico_file_html, R.string.fm_property_type_html);
		mBmpIconMap.put(R.drawable.ico_file_html, BitmapFactory.decodeResource(res, R.drawable.ico_file_html));

		setResMap(aCtx,"vcf", R.drawable.ico_file_contact, R.string.fm_property_type_vcard);
		mBmpIconMap.put(R.drawable.ico_file_contact, BitmapFactory.decodeResource(res, R.drawable.ico_file_contact));

		setResMap(aCtx,"vcs", R.drawable.ico_file_vcs, R.string.fm_property_type_vcs);
		mBmpIconMap.put(R.drawable.ico_file_vcs, BitmapFactory.decodeResource(res, R.drawable.ico_file_vcs));

		// vnt is registered with the unknown label, so its type reads as unknown even when a
		// viewer exists, while its icon is specific.
		setResMap(aCtx,"vnt", R.drawable.ico_file_vnt, R.string.fm_property_type_unknown);
		mBmpIconMap.put(R.drawable.ico_file_vnt, BitmapFactory.decodeResource(res, R.drawable.ico_file_vnt));

		// Loaded last and unconditionally, because both the unknown drawable returned by
		// getResIdByExt and the ICON_RES_ETC fallback in getBmpByExt look up this entry.
		mBmpIconMap.put(R.drawable.ico_file_unknown, BitmapFactory.decodeResource(res, R.drawable.ico_file_unknown));
	}
}
