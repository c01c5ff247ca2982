/*
 * Offers recovery of documents left in the temporary save folder by an interrupted session. On
 * create it lists the visible regular files there and, for each one, looks up the original
 * document path stored as a preference keyed by the temp file's absolute path. If there is nothing
 * to recover, it finishes at once with RESULT_CANCELED. A single file gets a Delete/Open/Save
 * dialog, and several files get a Delete all/Save all dialog. Saving copies each temp file next to
 * its original under a name chosen by decideFileName, after copyFile checks free space. Every path
 * except Open ends in clearAutoRecoveryInfo, which forgets the preferences and empties the temp
 * folder.
 */
package com.privenex.polarisoffice5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class OfficeRecoveryActivity extends PLActivity
{
	/**
	 * Preference store that holds, for each temp file path, the document's original path.
	 */
	private RuntimeConfig			m_oConfig			= RuntimeConfig.getInstance();
	/**
	 * Kept so onConfigurationChanged can relabel the dialog and ctx_onDestroy can dismiss it.
	 */
	private AlertDialog				m_oRecoveryPopup	= null;

	/**
	 * Absolute paths of the recoverable temp files; index i matches index i of m_arOriinalList.
	 */
	private ArrayList<String>		m_arSaveList		= null;
	/**
	 * Original paths looked up for each temp file; an entry is null when no preference was stored.
	 */
	private ArrayList<String>		m_arOriinalList		= null;

	/**
	 * Locale of the resources at creation, compared with new configurations to detect a language
	 * switch.
	 */
	private int						m_nLocaleCode		= 0;
	/**
	 * File name shown in the single-file message, kept so that message can be rebuilt after a
	 * locale change.
	 */
	private String					m_strSourceName		= null;

	@Override
	protected void ctx_onCreate( Bundle savedInstanceState )
	{
		super.ctx_onCreate( savedInstanceState );

		if ( CMModelDefine.B.HIDE_INDICATOR_BAR() )
		{
			Utils.fullScreenActivity(this);
		}

		m_nLocaleCode = Utils.getCurrentLocaleType( Activity.getResources( this ) );

		String filePath = CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH;
		// listFiles returns null when the folder is missing or unreadable, and that case is
		// treated like an empty folder.
		File[] files = new File( filePath ).listFiles();
		m_arSaveList = new ArrayList<String>();
		if ( files != null )
		{
			for( int i = 0 ; i < files.length ; ++i )
			{
				File file = files[i];
				if ( file.isDirectory() == false )
				{
					if ( file.isHidden() == false )
					{
						m_arSaveList.add( file.getAbsolutePath() );
					}
				}
			}
		}

		// Nothing to recover, so the caller gets RESULT_CANCELED and no dialog is shown.
		if ( null == m_arSaveList || ( null != m_arSaveList && 0 == m_arSaveList.size() ) )
		{
			setResult( RESULT_CANCELED );
			finish();
			return;
		}

		// Original_Path Setting
		m_arOriinalList = new ArrayList<String>();
		for( int i = 0 ;i < m_arSaveList.size() ; i++ )
		{
			// The null default means a temp file without a stored original still gets a slot, so
			// both lists stay aligned by index.
			String strtmp = m_oConfig.getStringPreference( this, m_arSaveList.get(i), null );
			m_arOriinalList.add( strtmp );
		}

		if( m_arSaveList.size() == 1 )
		{
			String strPath = m_arOriinalList.get(0);
			// Without an original path there is no folder to save into, so the dialog is skipped.
			if( strPath == null )
			{
				setResult( RESULT_CANCELED );
				finish();
				return;
			}

			// Splits the original path into folder, base name and extension. For example,
			// "/sdcard/Docs/report.docx" gives "/sdcard/Docs", "report" and ".docx"; "/notes"
			// gives folder "/", name "notes" and an empty extension because no dot is found.
			int nDividePos = strPath.lastIndexOf( "/" );
			String strSDcardPath;
			if( nDividePos == 0 )
			{
				strSDcardPath = "/";
			}
			else
			{
				strSDcardPath = strPath.substring( 0, nDividePos );
			}

			String strName_Type = strPath.substring( strPath.lastIndexOf( "/" ) + 1 );
			int nDotPos = strName_Type.lastIndexOf( "." );
			if( nDotPos < 0 )
				nDotPos = strName_Type.length();
			String strName = strName_Type.substring( 0, nDotPos );
			String strType = strName_Type.substring( nDotPos );
			// The temp copy is expected directly in the temp folder under the same file name as
			// the original.
			String strOriginalPath = CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH + "/" + strName_Type;
			String strDstpath = decideFileName( strSDcardPath, strName, strType, true );

			final File oSource = new File( strOriginalPath );
			final File oDest = new File( strDstpath );

			// A preference that points at a vanished temp file is stale, so all recovery data is
			// cleared.
			if ( !oSource.exists() )
			{
				clearAutoRecoveryInfo();
				setResult( RESULT_CANCELED );
				finish();
				return;
			}
			//set Source name
			m_strSourceName = oSource.getName();

			String strMessage = String.format(Activity.getString( this, R.string.cm_msg_auto_recovery ), oSource.getName() );

			AlertDialog.Builder builder = null;
			// The Builder constructor that takes a theme exists only from API level 11.
			if( Build.VERSION.SDK_INT >= 11 )
				builder = new AlertDialog.Builder( this, CMModelDefine.I.DIALOG_THEME() );
			else
				builder = new AlertDialog.Builder( this );

			builder.setIcon( R.drawable.ico_share );
			builder.setTitle( R.string.cm_setting_auto_recovery );
			builder.setMessage( strMessage );
			// The dialog cannot be cancelled and ignores outside touches, so the user must press
			// one of its buttons.
			builder.setCancelable(false);
			builder.setNegativeButton( R.string.cm_btn_delete, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					clearAutoRecoveryInfo();

					setResult( RESULT_CANCELED );
					finish();
				}
			});
			// Open leaves the temp file and its preference in place and reports RESULT_OK, unlike
			// Delete and Save.
			builder.setNeutralButton( R.string.cm_btn_open, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					setResult( RESULT_OK );
					finish();
				}
			});
			builder.setPositiveButton(R.string.cm_btn_save, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					// Clearing runs after the copy because it deletes the temp folder that holds
					// the source.
					copyFile( oSource, oDest );
					clearAutoRecoveryInfo();

					setResult( RESULT_CANCELED );
					finish();
				}
			});

			m_oRecoveryPopup = builder.create();
			m_oRecoveryPopup.setCanceledOnTouchOutside(false);
			m_oRecoveryPopup.show();
		}
		else
		{
			String strMessage = Activity.getString( this, R.string.cm_msg_auto_recovery_multiple );

			AlertDialog.Builder builder = null;
			if( Build.VERSION.SDK_INT >= 11 )
				builder = new AlertDialog.Builder( this, CMModelDefine.I.DIALOG_THEME() );
			else
				builder = new AlertDialog.Builder( this );

			builder.setIcon( R.drawable.ico_share );
			builder.setTitle( R.string.cm_setting_auto_recovery );
			builder.setMessage( strMessage );
			builder.setCancelable(false);
			builder.setNegativeButton( R.string.cm_btn_delete_all, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					clearAutoRecoveryInfo();

					setResult( RESULT_CANCELED );
					finish();
				}
			});
			builder.setPositiveButton(R.string.cm_btn_save_all, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					// Same order as the single-file case: every copy must finish before the temp
					// folder is wiped.
					multipleCopyFile();
					clearAutoRecoveryInfo();

					setResult( RESULT_CANCELED );
					finish();
				}
			});

			m_oRecoveryPopup = builder.create();
			m_oRecoveryPopup.setCanceledOnTouchOutside(false);
			m_oRecoveryPopup.show();
		}

		// Placeholder layout; the dialog is the visible content.
		setContentView( R.layout.cm_dummy_view );
	}

	@Override
	protected void ctx_onDestroy()
	{
		super.ctx_onDestroy();

		// Dismissing here keeps the dialog window from outliving the activity.
		if( m_oRecoveryPopup != null )
		{
			m_oRecoveryPopup.dismiss();
			m_oRecoveryPopup = null;
		}
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		int locale = Utils.getLocaleType( newConfig.locale );
		// Dialog text was resolved once at creation, so a language switch reloads every label from
		// resources; only the single-file dialog has a neutral button.
		if ( m_nLocaleCode != locale )
		{
			m_nLocaleCode = locale;

			if ( m_oRecoveryPopup != null && m_oRecoveryPopup.isShowing() == true )
			{
				if(m_arSaveList.size() == 1)
				{
					String strMessage = String.format(Activity.getString( this, R.string.cm_msg_auto_recovery ), m_strSourceName );
					m_oRecoveryPopup.setTitle( R.string.cm_setting_auto_recovery );
					m_oRecoveryPopup.setMessage( strMessage );
					m_oRecoveryPopup.getButton( AlertDialog.BUTTON_POSITIVE ).setText( R.string.cm_btn_save );
					m_oRecoveryPopup.getButton( AlertDialog.BUTTON_NEUTRAL ).setText( R.string.cm_btn_open );
					m_oRecoveryPopup.getButton( AlertDialog.BUTTON_NEGATIVE ).setText( R.string.cm_btn_delete );
				}
				else
				{
					String strMessage = Activity.getString( this, R.string.cm_msg_auto_recovery_multiple );
					m_oRecoveryPopup.setTitle( R.string.cm_setting_auto_recovery );
					m_oRecoveryPopup.setMessage( strMessage );
					m_oRecoveryPopup.getButton( AlertDialog.BUTTON_POSITIVE ).setText( R.string.cm_btn_save_all );
					m_oRecoveryPopup.getButton( AlertDialog.BUTTON_NEGATIVE ).setText( R.string.cm_btn_delete_all );
				}
			}
		}

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sets the preference of every listed temp file to null, then deletes the temp folder's
	 * contents, so later launches find nothing to offer.
	 */
	final void clearAutoRecoveryInfo()
	{
		{
			for( int i = 0; i < m_arSaveList.size(); i++ )
			{
				String strPath = m_arSaveList.get(i);
				m_oConfig.setStringPreference( this, strPath, null );
			}

			FileUtils.deleteDirectory(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH, false);
		}
	}

	/**
	 * Saves each temp file that has a known original path and skips null entries. If a source file
	 * is missing, it clears everything and finishes, and the remaining files are not copied.
	 */
	final void multipleCopyFile()
	{
		for( int i = 0;i < m_arOriinalList.size() ; i++ )
		{
			String strPath = m_arOriinalList.get(i);
			if( strPath == null )
				continue;

			int nDividePos = strPath.lastIndexOf( "/" );
			String strSDcardPath;
			if( nDividePos == 0 )
			{
				strSDcardPath = "/";
			}
			else
			{
				strSDcardPath = strPath.substring( 0, nDividePos );
			}
			String strName_Type = strPath.substring( strPath.lastIndexOf( "/" ) + 1 );
			int nDotPos = strName_Type.lastIndexOf( "." );
			if( nDotPos < 0 )
				nDotPos = strName_Type.length();
			String strName = strName_Type.substring( 0, nDotPos );
			String strType = strName_Type.substring( nDotPos );
			String strOriginalPath = CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH + "/" + strName_Type;
			String strDstpath = decideFileName( strSDcardPath, strName, strType, true );

			final File oSource = new File( strOriginalPath );
			final File oDest = new File( strDstpath );

			if ( !oSource.exists() )
			{
				clearAutoRecoveryInfo();

				setResult( RESULT_CANCELED );
				finish();
				return;
			}

			copyFile( oSource, oDest );
		}
	}

	/**
	 * Copies oSource to oDest after a free-space check and returns true on success. On any failure
	 * it clears recovery info, sets RESULT_CANCELED and finishes the activity before returning
	 * false, so callers need no error handling of their own.
	 */
	final boolean copyFile( File oSource, File oDest )
	{
		FileChannel srcChannel = null;
		FileInputStream iStream = null;
		FileChannel dstChannel = null;
		FileOutputStream oStream = null;

		int block = 0;
		int availableblock = 0;
		try
		{
			// StatFs throws IllegalArgumentException for a folder it cannot read, such as one that
			// no longer exists.
			StatFs stat = new StatFs( oDest.getParent() );
			availableblock = stat.getAvailableBlocks();
			block = stat.getBlockSize();
		}
		catch (IllegalArgumentException e)
		{
			clearAutoRecoveryInfo();
			setResult( RESULT_CANCELED );
			finish();
			return false;
		}

		long nSourceFileSize = 0;
		try
		{
			try
			{
				iStream = new FileInputStream( oSource );
				srcChannel = iStream.getChannel();
				nSourceFileSize = srcChannel.size();
				oStream = new FileOutputStream( oDest );
				dstChannel = oStream.getChannel();
			}
			catch ( Exception e )
			{
				clearAutoRecoveryInfo();
				setResult( RESULT_CANCELED );
				finish();
				return false;
			}

			long nRequireSize;
			// Requires the file size plus a margin: half the size up to 5 MB, or a fixed 2.5 MB
			// above that. For example, 2 MB needs 3 MB; 10 MB needs 12.5 MB, which with 4096-byte
			// blocks is 3200 blocks. Integer division rounds the block count down.
			if ( nSourceFileSize > 5242880 )
				nRequireSize = 2621440 + nSourceFileSize; // if nSourceFileSize is
														// over than 5M, we need
														// more 2.5M
			else
				nRequireSize = (nSourceFileSize / 2) + nSourceFileSize;

			nRequireSize = nRequireSize / block;

			if ( availableblock < nRequireSize )
			{
				clearAutoRecoveryInfo();
				setResult( RESULT_CANCELED );
				finish();
				return false;
			}

			// Copies in 64 KB steps with transferTo, advancing by the bytes actually moved; a zero
			// count means the source ended early and is treated as a failure.
			long nCopyPos = 0;
			long nCount = 65536;
			int nLoopCount = 0;
			while ( nCopyPos < nSourceFileSize )
			{
				long nPart = srcChannel.transferTo( nCopyPos, nCount, dstChannel );
				if ( nPart <= 0 ) // no data.
					throw new IOException( "source file truncated" );
				nCopyPos += nPart;
				nLoopCount++;
			}

			Toast.makeText( this, oDest.getAbsolutePath(), Toast.LENGTH_LONG ).show();
		}
		catch ( Exception e )
		{
			clearAutoRecoveryInfo();

			setResult( RESULT_CANCELED );
			finish();
			return false;
		}
		finally
		{
			// A return inside finally replaces any earlier result, so a failure while closing
			// yields false even after a full copy.
			try
			{
				if ( srcChannel != null )
					srcChannel.close();
				if ( iStream != null )
					iStream.close();

				if ( dstChannel != null )
					dstChannel.close();
				if ( oStream != null )
					oStream.close();
			}
			catch ( IOException e )
			{
				clearAutoRecoveryInfo();
				setResult( RESULT_CANCELED );
				finish();
				return false;
			}
		}

		 // Media DB Update
		if( Build.VERSION.SDK_INT >= 11 )
		 Context.sendBroadcast( Activity.getApplicationContext( this ), new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://"+oDest.toString())) );

		// Reached only when the space check, the copy and every close succeeded.
		return true;
	}

	/**
	 * Builds "<folder>/<name>[<label>]<ext>", where label is the localized recovery name, for
	 * example "/sdcard/Docs/report[<label>].docx". If that name exists, it tries
	 * "report[<label>(1)].docx", then "report<label>(2).docx", "(3)" and so on until FileManager
	 * reports the name as free.
	 */
	private String decideFileName( String strPath, String strName, String strType, boolean bResultPath )
	{
		String strNewName = new String( Activity.getString( this, R.string.cm_default_auto_recovery_name ) );

		// Newname setting
		if( !strPath.equals( "/" ) )
			strPath += "/";
		String strTempName = strPath + strName + "[" + strNewName + "]" + strType;

		if( FileManager.isExist( strTempName, bResultPath, this, -1, "" ) )
		{
			int nVersion = 1;
			strTempName = strPath + strName + "[" + strNewName + "(" + String.format( "%d", nVersion ) + ")" + "]" + strType;
			nVersion++;

			while( FileManager.isExist( strTempName, bResultPath, this, -1, "" ) )
			{
				strTempName = strPath + strName + strNewName + "(" + String.format( "%d", nVersion ) + ")" + strType;
				nVersion++;
			}
		}

		return strTempName;
	}
}
