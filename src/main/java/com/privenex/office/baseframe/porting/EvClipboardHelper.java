/*
 * Bridges the system text clipboard and the office clipboard (BrClipboardManager) for the document
 * engine. OnEditCopyCut stores copied text under a caller tag, plus optional html or image-path
 * data, in the office clipboard, copies the text to the system clipboard and sets mIsLastCopyed.
 * doPaste then compares the system text with the office text. If they match, it pastes the office
 * data or triggers the engine's own paste; if not, it pastes the system text and empties the
 * office clipboard. Each office clipboard access is an Open, get or set, then Close on a new
 * instance; static helpers write bitmaps to JPEG files and prepare the clipboard directory.
 */
package com.privenex.office.baseframe.porting;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privenex.common.util.FileUtils;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice5.common.BrClipboardManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EvClipboardHelper
{	//Data Type
	/**
	 * Values for the nType argument of OnEditCopyCut; only HTML and IMGPATH store extra data, and
	 * TEXT stores just the text.
	 */
	public static final int CLIPBOARD_DATA_TYPE_TEXT = 0;
	public static final int CLIPBOARD_DATA_TYPE_HTML = 1;
	public static final int CLIPBOARD_DATA_TYPE_IMGPATH = 2;

	/**
	 * The directory that createClipboardDirectoty creates; it is public and not final, so it can
	 * be reassigned before the constructor runs.
	 */
	public static String mClipboardRootPath = "/sdcard/.clipboard";
	
	private android.text.ClipboardManager mClipboardManagerForGinger = null;

	private EvInterface mEvInterface = null;
	
	/**
	 * Only ever set to true, by OnEditCopyCut; in doPaste it decides whether matching texts
	 * trigger the engine's own paste.
	 */
	private boolean mIsLastCopyed = false;
	private boolean mIsCopyingAction = false;
	private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = null;
	private int mSdkVersion = 0;
	
	public EvClipboardHelper(Activity ctx)
	{
		mSdkVersion = android.os.Build.VERSION.SDK_INT;
		// The system clipboard is fetched through a wrapper call that takes the activity; if the
		// result is null, the text accessors below return false or null or do nothing.
		mClipboardManagerForGinger = (android.text.ClipboardManager) citrix.android.app.Activity.getSystemService(ctx, Context.CLIPBOARD_SERVICE);
		EvClipboardHelper.createClipboardDirectoty();
	}
	
	public void onChangeScreen()
	{
		return;
	}
	
	public void thisFinalize()
	{
		mClipboardManagerForGinger = null;
	}
	
	public boolean hasText()
	{
		if( mClipboardManagerForGinger != null )
		{
			return citrix.android.text.ClipboardManager.hasText(mClipboardManagerForGinger);
		}
		return false;
	}
	
	public String getText()
	{
		if( mClipboardManagerForGinger != null )
		{
			CharSequence text = citrix.android.text.ClipboardManager.getText(mClipboardManagerForGinger);
			return text != null ? text.toString() : null;
		}
		return null;
	}
	
	public void setText(String text)
	{
		if( mClipboardManagerForGinger != null )
			citrix.android.text.ClipboardManager.setText(mClipboardManagerForGinger, text);
	}
	
	/**
	 * True only when the system clipboard holds text equal to the office clipboard's "text" entry,
	 * with the bytes turned into a string using the default charset.
	 */
	public boolean isEqualToOfficeClipboard()
	{
		String ginger;
		
		if( mClipboardManagerForGinger == null || false == hasText() )
			return false;
		
		BrClipboardManager om_clipboard = new BrClipboardManager();
		om_clipboard.Open("get", "");
		byte[] data1 = om_clipboard.GetData("text");
		om_clipboard.Close();
			
		ginger = getText();
			
		if( data1 != null && ginger.compareTo(new String(data1) ) == 0 )
			return true;
		else
			return false;
	}
	
	public void setTextFromOfficeClipboard()
	{
		BrClipboardManager om_clipboard = new BrClipboardManager();
		om_clipboard.Open("get", "");
		byte[] data = om_clipboard.GetData("text");
		om_clipboard.Close();

		if( data != null )
			setText( new String(data) );
	}
	
	public void clearOfficeClipboard()
	{
		BrClipboardManager om_clipboard = new BrClipboardManager();
		om_clipboard.Open("set", "");
		om_clipboard.Empty();
		om_clipboard.Close();
	}
	
	/**
	 * Returns false only when ev is null; otherwise it makes exactly one IEditDocument call and
	 * returns true. The first argument is the format for 3, 4 and 6 and is 2 for any other format;
	 * the second argument is 2 for an image path, 1 for html and 0 for text.
	 */
	public boolean doPaste(EvInterface ev, int nTabIndex, int format)
	{
		BrClipboardManager om_clipboard = new BrClipboardManager();
		// All three entries are read in one open session, and a missing entry becomes an empty
		// string below.
		om_clipboard.Open("get", "");
		byte[] htmlBinary = om_clipboard.GetData("html");
		byte[] imgPathBinary = om_clipboard.GetData("imgpath");
		byte[] textBinary = om_clipboard.GetData("text");
		String caller = om_clipboard.GetCaller();
		om_clipboard.Close();

		String html = "";
		if( htmlBinary != null )
			html = new String( htmlBinary );
			
		String imgPath = "";
		if( imgPathBinary != null )
			imgPath = new String( imgPathBinary );
			
		String plain = "";
		if( textBinary != null )
			plain = new String( textBinary );
			
		if( caller.compareTo("po_word") == 0 || caller.compareTo("po_sheet") == 0 || caller.compareTo("po_slide") != 0 )
		{
		}

		mEvInterface = ev;
			
		if( mEvInterface == null )
			return false;
			
		String ginger = getText();
		
		boolean isPasteable = true;
		// Outside tab 2 the editor status is checked; if bit 0x1000000 of nStatusOP is clear, the
		// engine's own paste is skipped and the office data is inserted instead.
		if (nTabIndex != 2)
		{
			EV.BWP_OP_INFO objOPInfo = mEvInterface.IGetBWPOpInfo_Editor();
			if( objOPInfo != null && (objOPInfo.nStatusOP & 0x1000000) == 0)
				isPasteable = false;
		}
			
		// Matching texts mean the system clipboard still holds what this app copied. For example,
		// system "abc" and office "abc", with mIsLastCopyed set and format 3, call
		// IEditDocument(3, 0, null).
		if( ginger != null && ginger.compareTo( plain ) == 0 )
		{
			if( mIsLastCopyed && isPasteable == true )	// 붙여넣기가 가능할 때만
			{
				switch( format )
				{
				case 3:
					mEvInterface.IEditDocument(3, 0, null);
					break;
					
				case 4:
					mEvInterface.IEditDocument(4, 0, null);
					break;
					
				case 6:
					mEvInterface.IEditDocument(6, 0, ginger);
					break;
					
				default:
					mEvInterface.IEditDocument(2, 0, null);
					break;
				}
			}
			else
			{
				// Tab 2 passes plain text for formats 3, 4 and 6 and never uses the html entry;
				// only the default format can insert the image path.
				if( nTabIndex == 2 )
				{
					switch( format )
					{
					case 3:
						mEvInterface.IEditDocument(3, 0, plain);
						break;
						
					case 4:
						mEvInterface.IEditDocument(4, 0, plain);
						break;
						
					case 6:
						mEvInterface.IEditDocument(6, 0, plain);
						break;
						
					default:
						if (imgPath.length() > 0 )
						{
							mEvInterface.IEditDocument( 2, 2, imgPath );
							break;
						}
						mEvInterface.IEditDocument( 2, 0, plain );
						break;
					}
				}
				else
				{
					// Other tabs choose by priority: image path first, then html, then plain text.
					if (imgPath.length() > 0 )
					{
						mEvInterface.IEditDocument( 2, 2, imgPath );	// imgPath가 있으면 해당 이미지를 삽입한다
					}
					else if (html.length() > 0)
					{
						mEvInterface.IEditDocument( 2, 1, html );
					}
					else
					{
						mEvInterface.IEditDocument( 2, 0, plain);
					}
				}
			}
		}
		else
		{
			// The system text came from somewhere else, so it is pasted as it is (null if the
			// system clipboard is empty), and the office clipboard is emptied so the two no longer
			// match.
			switch( format )
			{
			case 3:
				mEvInterface.IEditDocument( 3, 0, ginger );
				break;
				
			case 4:
				mEvInterface.IEditDocument( 4, 0, ginger );
				break;
				
			case 6:
				mEvInterface.IEditDocument( 6, 0, ginger );
				break;
				
			default:
				mEvInterface.IEditDocument( 2, 0, ginger );
				break;
			}
			
			// polaris 클립보드를 초기화해준다
			om_clipboard = new BrClipboardManager();
			om_clipboard.Open("set", "");
			om_clipboard.Empty();
			om_clipboard.Close();
		}
		
		return true;
	}
	
	/**
	 * Writes the bitmap as a JPEG at quality 85; returns false if the file cannot be opened or if
	 * flush or close throws.
	 */
	public static boolean bitmap2File( Bitmap bitmap, String file )
	{
		boolean ret = false;
		File imageFile = new File(file);
		
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(imageFile);
		}
		catch (FileNotFoundException e)
		{
			return ret;
		}

		bitmap.compress( Bitmap.CompressFormat.JPEG, 85, fos );
		
		try
		{
			fos.flush();
			fos.close();
			ret = true;
		}
		catch (IOException e)
		{
		}
		
		return ret;
	}
	
	/**
	 * Returns null when decoding fails or throws, so callers must check the result.
	 */
	public static Bitmap file2Bitmap( String file )
	{
		Bitmap bmp = null;
		try
		{			
			bmp = BitmapFactory.decodeFile(file);
		}
		catch(Exception e)
		{
		}
		return bmp;
	}
	
	/**
	 * A null or empty strData is ignored, and both clipboards and flags stay unchanged. nApp
	 * values 1, 2 and 3 map to the caller tags po_word, po_sheet and po_slide; any other value
	 * stores an empty tag.
	 */
	public void OnEditCopyCut(EvInterface ev, int nApp, int nType, String strData, String subData)
	{
		if (strData == null || strData.length() == 0)
			return;
		
		mIsLastCopyed = true;
		mIsCopyingAction = true;

		String strCaller = "";
		switch (nApp)
		{
		default:
			break;
		case 1:	// word
			strCaller = "po_word";
			break;
		case 2:	// sheet
			strCaller = "po_sheet";
			break;
		case 3:	// slide
			strCaller = "po_slide";
			break;
		}

		//set polaris clipboard
		BrClipboardManager polarisClipboard = new BrClipboardManager();
		polarisClipboard.Open("set", strCaller);
		// The text is always stored; subData is added only for the html or image-path types and is
		// dropped for any other nType.
		polarisClipboard.SetData("text", strData.getBytes());
		
		if( subData != null && subData.length() > 0 )
		{
			switch (nType)
			{
			case CLIPBOARD_DATA_TYPE_HTML:
				polarisClipboard.SetData("html", subData.getBytes());
				 break;
				
			case CLIPBOARD_DATA_TYPE_IMGPATH:
				polarisClipboard.SetData("imgpath", subData.getBytes());
				break;
			}
		}
		polarisClipboard.Close();
		
		//set Ginger clipboard
		if( mClipboardManagerForGinger != null )
			setText(strData);
	}
	
	/**
	 * Returns true when the directory already exists or is created. Returns false when creation
	 * fails or when a non-directory at the path cannot be deleted. Every success path tries to
	 * change permissions, and a failure there only prints a stack trace.
	 */
	public static boolean createClipboardDirectoty()
	{
		boolean bRet = true;
		File clipboardPath = new File(mClipboardRootPath);
		if (clipboardPath.exists() == false)
		{
			if (clipboardPath.mkdir() == false)
			{
				bRet = false;
			}
			else
			{
				try 
				{
					FileUtils.changePermissons( clipboardPath, 511, false);
				}
				catch (Exception e) 
				{							
					e.printStackTrace();
				}
			}
		}
		else
		{
			if (clipboardPath.isDirectory() == false)
			{
				if (clipboardPath.delete())
				{
					if (clipboardPath.mkdir() == false)
					{
						bRet = false;
					}
					else
					{
						try
						{
							FileUtils.changePermissons( clipboardPath, 511, false );
						}
						catch (Exception e) 
						{							
							e.printStackTrace();
						}
					}
				}
				else
					bRet = false;
			}
			else
			{
				try
				{
					FileUtils.changePermissons( clipboardPath, 511, false );
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return bRet;
	}
}
