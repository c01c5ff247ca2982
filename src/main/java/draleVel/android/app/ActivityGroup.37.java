package draleVel.android.app;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each ctx_ method below passes its arguments unchanged to the superclass and returns its result
 * as is. They call through super rather than this. A subclass that overrides the plain method
 * (getSystemService, onCreate and so on) can therefore call the ctx_ twin from inside that
 * override to reach the framework behaviour without recursing into itself. Changing any super to
 * this would make such an override call itself endlessly. Each ctx_ method also keeps the
 * visibility of the method it wraps, so lifecycle and dialog hooks that are protected in the
 * framework stay protected here.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

	/**
	 * The preferences file is named after this activity's local class name, so each concrete
	 * subclass gets a file of its own.
	 */
	public  SharedPreferences ctx_getPreferences( int mode )

	{
		return 
		super
		.getPreferences( mode )
		
;
	}
 
	public  Uri ctx_getReferrer( )

	{
		return 
		super
		.getReferrer( )
		
;
	}
 
	public  int ctx_getRequestedOrientation( )

	{
		return 
		super
		.getRequestedOrientation( )
		
;
	}
 
	public  Resources ctx_getResources( )

	{
		return 
		super
		.getResources( )
		
;
	}
 
	/**
	 * Calls with the same name get back the same SharedPreferences instance within the process, so
	 * edits are seen by every holder.
	 */
	public  SharedPreferences ctx_getSharedPreferences( String paramString, int paramInt )

	{
		return 
		super
		.getSharedPreferences( paramString, paramInt )
		
;
	}
 
	public  Object ctx_getSystemService( String paramString )

	{
		return 
		super
		.getSystemService( paramString )
		
;
	}
 
	public  String ctx_getSystemServiceName( Class paramClass )

	{
		return 
		super
		.getSystemServiceName( paramClass )
		
;
	}
 
	public  int ctx_getTaskId( )

	{
		return 
		super
		.getTaskId( )
		
;
	}
 
	public  Resources.Theme ctx_getTheme( )

	{
		return 
		super
		.getTheme( )
		
;
	}
 
	public  VoiceInteractor ctx_getVoiceInteractor( )

	{
		return 
		super
		.getVoiceInteractor( )
		
;
	}
 
	public  Drawable ctx_getWallpaper( )

	{
		return 
		super
		.getWallpaper( )
		
;
	}
 
	public  int ctx_getWallpaperDesiredMinimumHeight( )

	{
		return 
		super
		.getWallpaperDesiredMinimumHeight( )
		
;
	}
 
	public  int ctx_getWallpaperDesiredMinimumWidth( )

	{
		return 
		super
		.getWallpaperDesiredMinimumWidth( )
		
;
	}
 
	public  Window ctx_getWindow( )

	{
		return 
		super
		.getWindow( )
		
;
	}
 
	public  WindowManager ctx_getWindowManager( )

	{
		return 
		super
		.getWindowManager( )
		
;
	}
 
	public  void ctx_grantUriPermission( String paramString, Uri paramUri, int paramInt )

	{
		
		super
		.grantUriPermission( paramString, paramUri, paramInt )
		
;
	}
 
	public  boolean ctx_hasWindowFocus( )

	{
		return 
		super
		.hasWindowFocus( )
		
;
	}
 
	public  void ctx_invalidateOptionsMenu( )

	{
		
		super
		.invalidateOptionsMenu( )
		
;
	}
 
	public  boolean ctx_isChangingConfigurations( )

	{
		return 
		super
		.isChangingConfigurations( )
		
;
	}
 
	public  boolean ctx_isDestroyed( )

	{
		return 
		super
		.isDestroyed( )
		
;
	}
 
	public  boolean ctx_isFinishing( )

	{
		return 
		super
		.isFinishing( )
		
;
	}
 
	public  boolean ctx_isImmersive( )

	{
		return 
		super
		.isImmersive( )
		
;
	}
 
	public  boolean ctx_isRestricted( )

	{
		return 
		super
		.isRestricted( )
		
;
	}
 
	public  boolean ctx_isTaskRoot( )

	{
		return 
		super
		.isTaskRoot( )
		
;
	}
 
	public  boolean ctx_isVoiceInteraction( )

	{
		return 
		super
		.isVoiceInteraction( )
		
;
	}
 
	public  boolean ctx_isVoiceInteractionRoot( )

	{
		return 
		super
		.isVoiceInteractionRoot( )
		
;
	}
 
	/**
	 * With false, the task moves only if this activity is its root. The result tells whether it
	 * moved.
	 */
	public  boolean ctx_moveTaskToBack( boolean paramBoolean )

	{
		return 
		super
		.moveTaskToBack( paramBoolean )
		
;
	}
 
	public  boolean ctx_navigateUpTo( Intent paramIntent )

	{
		return 
		super
		.navigateUpTo( paramIntent )
		
;
	}
 
	public  boolean ctx_navigateUpToFromChild( android.app.Activity paramActivity, Intent paramIntent )

	{
		return 
		super
		.navigateUpToFromChild( paramActivity, paramIntent )
		
;
	}
 
	public  void ctx_onActionModeFinished( ActionMode paramActionMode )

	{
		
		super
		.onActionModeFinished( paramActionMode )
		
;
	}
 
	public  void ctx_onActionModeStarted( ActionMode paramActionMode )

	{
		
		super
		.onActionModeStarted( paramActionMode )
		
;
	}
 
	public  void ctx_onActivityReenter( int paramInt, Intent paramIntent )

	{
		
		super
		.onActivityReenter( paramInt, paramIntent )
		
;
	}
 
	/**
	 * paramInt1 is the request code given to startActivityForResult and paramInt2 the result code.
	 * paramIntent may be null when the started activity set no data.
	 */
	protected  void ctx_onActivityResult( int paramInt1, int paramInt2, Intent paramIntent )

	{
		
		super
		.onActivityResult( paramInt1, paramInt2, paramIntent )
		
;
	}
 
	protected  void ctx_onApplyThemeResource( Resources.Theme paramTheme, int paramInt, boolean paramBoolean )

	{
		
		super
		.onApplyThemeResource( paramTheme, paramInt, paramBoolean )
		
;
	}
 
	public  void ctx_onAttachFragment( Fragment paramFragment )

	{
		
		super
		.onAttachFragment( paramFragment )
		
;
	}
 
	public  void ctx_onAttachedToWindow( )

	{
		
		super
		.onAttachedToWindow( )
		
;
	}
 
	public  void ctx_onBackPressed( )

	{
		
		super
		.onBackPressed( )
		
;
	}
 
	protected  void ctx_onChildTitleChanged( android.app.Activity paramActivity, CharSequence paramCharSequence )

	{
		
		super
		.onChildTitleChanged( paramActivity, paramCharSequence )
		
;
	}
 
	public  void ctx_onConfigurationChanged( Configuration paramConfiguration )

	{
		
		super
		.onConfigurationChanged( paramConfiguration )
		
;
	}
 
	public  void ctx_onContentChanged( )

	{
		
		super
		.onContentChanged( )
		
;
	}
 
	public  boolean ctx_onContextItemSelected( MenuItem paramMenuItem )

	{
		return 
		super
		.onContextItemSelected( paramMenuItem )
		
;
	}
 
	public  void ctx_onContextMenuClosed( Menu paramMenu )

	{
		
		super
		.onContextMenuClosed( paramMenu )
		
;
	}
 
	/**
	 * An override of onCreate must reach Activity.onCreate, or the framework throws
	 * SuperNotCalledException. Calling this from an override satisfies that because it goes
	 * through super. ActivityGroup's own onCreate also restores its embedded child activities from
	 * the bundle, which is null on a fresh start.
	 */
	protected  void ctx_onCreate( Bundle paramBundle )

	{
		
		super
		.onCreate( paramBundle )
		
;
	}
 
	public  void ctx_onCreate( Bundle paramBundle, PersistableBundle paramPersistableBundle )

	{
		
		super
		.onCreate( paramBundle, paramPersistableBundle )
		
;
	}
 
	public  void ctx_onCreateContextMenu( ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo )

	{
		
		super
		.onCreateContextMenu( paramContextMenu, paramView, paramContextMenuInfo )
		
;
	}
 
	public  CharSequence ctx_onCreateDescription( )

	{
		return 
		super
		.onCreateDescription( )
		
;
	}
 
	/**
	 * The base implementation returns null, meaning no dialog for that id.
	 */
	protected  Dialog ctx_onCreateDialog( int paramInt )

	{
		return 
		super
		.onCreateDialog( paramInt )
		
;
	}
 
	protected  Dialog ctx_onCreateDialog( int paramInt, Bundle paramBundle )

	{
		return 
		super
		.onCreateDialog( paramInt, paramBundle )
		
;
	}
 
	public  void ctx_onCreateNavigateUpTaskStack( TaskStackBuilder paramTaskStackBuilder )

	{
		
		super
		.onCreateNavigateUpTaskStack( paramTaskStackBuilder )
		
;
	}
 
	public  boolean ctx_onCreateOptionsMenu( Menu paramMenu )

	{
		return 
		super
		.onCreateOptionsMenu( paramMenu )
		
;
	}
 
	public  boolean ctx_onCreatePanelMenu( int paramInt, Menu paramMenu )

	{
		return 
		super
		.onCreatePanelMenu( paramInt, paramMenu )
		
;
	}
 
	public  View ctx_onCreatePanelView( int paramInt )

	{
		return 
		super
		.onCreatePanelView( paramInt )
		
;
	}
 
	public  boolean ctx_onCreateThumbnail( Bitmap paramBitmap, Canvas paramCanvas )

	{
		return 
		super
		.onCreateThumbnail( paramBitmap, paramCanvas )
		
;
	}
 
	/**
	 * paramView is the parent the inflated view will be placed in and may be null. A null result
	 * falls back to default inflation.
	 */
	public  View ctx_onCreateView( View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet )

	{
		return 
		super
		.onCreateView( paramView, paramString, paramContext, paramAttributeSet )
		
;
	}
 
	/**
	 * A null result lets the default LayoutInflater create the view for this tag.
	 */
	public  View ctx_onCreateView( String paramString, Context paramContext, AttributeSet paramAttributeSet )

	{
		return 
		super
		.onCreateView( paramString, paramContext, paramAttributeSet )
		
;
	}
 
	/**
	 * ActivityGroup's implementation destroys its embedded child activities as well. Skipping it
	 * leaves them alive after the group is gone.
	 */
	protected  void ctx_onDestroy( )

	{
		
		super
		.onDestroy( )
		
;
	}
 
	public  void ctx_onDetachedFromWindow( )

	{
		
		super
		.onDetachedFromWindow( )
		
;
	}
 
	public  void ctx_onEnterAnimationComplete( )

	{
		
		super
		.onEnterAnimationComplete( )
		
;
	}
 
	public  boolean ctx_onGenericMotionEvent( MotionEvent paramMotionEvent )

	{
		return 
		super
		.onGenericMotionEvent( paramMotionEvent )
		
;
	}
 
	/**
	 * Returns true when the key was consumed. False lets the event go on to the next handler.
	 */
	public  boolean ctx_onKeyDown( int paramInt, KeyEvent paramKeyEvent )

	{
		return 
		super
		.onKeyDown( paramInt, paramKeyEvent )
		
;
	}
 
	public  boolean ctx_onKeyLongPress( int paramInt, KeyEvent paramKeyEvent )

	{
		return 
		super
		.onKeyLongPress( paramInt, paramKeyEvent )
		
;
	}
 
	public  boolean ctx_onKeyMultiple( int paramInt1, int paramInt2, KeyEvent paramKeyEvent )

	{
		return 
		super
		.onKeyMultiple( paramInt1, paramInt2, paramKeyEvent )
		
;
	}
 
	public  boolean ctx_onKeyShortcut( int paramInt, KeyEvent paramKeyEvent )

	{
		return 
		super
		.onKeyShortcut( paramInt, paramKeyEvent )
		
;
	}
 
	/**
	 * Returns true when the key release was consumed. False lets it propagate.
	 */
	public  boolean ctx_onKeyUp( int paramInt, KeyEvent paramKeyEvent )

	{
		return 
		super
		.onKeyUp( paramInt, paramKeyEvent )
		
;
	}
 
	public  void ctx_onLowMemory( )

	{
		
		super
		.onLowMemory( )
		
;
	}
 
	public  boolean ctx_onMenuItemSelected( int paramInt, MenuItem paramMenuItem )

	{
		return 
		super
		.onMenuItemSelected( paramInt, paramMenuItem )
		
;
	}
 
	public  boolean ctx_onMenuOpened( int paramInt, Menu paramMenu )

	{
		return 
		super
		.onMenuOpened( paramInt, paramMenu )
		
;
	}
 
	public  boolean ctx_onNavigateUp( )

	{
		return 
		super
		.onNavigateUp( )
		
;
	}
 
	public  boolean ctx_onNavigateUpFromChild( android.app.Activity paramActivity )

	{
		return 
		super
		.onNavigateUpFromChild( paramActivity )
		
;
	}
 
	protected  void ctx_onNewIntent( Intent paramIntent )

	{
		
		super
		.onNewIntent( paramIntent )
		
;
	}
 
	public  boolean ctx_onOptionsItemSelected( MenuItem paramMenuItem )

	{
		return 
		super
		.onOptionsItemSelected( paramMenuItem )
		
;
	}
 
	public  void ctx_onOptionsMenuClosed( Menu paramMenu )

	{
		
		super
		.onOptionsMenuClosed( paramMenu )
		
;
	}
 
	public  void ctx_onPanelClosed( int paramInt, Menu paramMenu )

	{
		
		super
		.onPanelClosed( paramInt, paramMenu )
		
;
	}
 
	/**
	 * ActivityGroup's implementation pauses its embedded child activities too. Overrides must
	 * reach it or the framework throws SuperNotCalledException.
	 */
	protected  void ctx_onPause( )

	{
		
		super
		.onPause( )
		
;
	}
 
	protected  void ctx_onPostCreate( Bundle paramBundle )

	{
		
		super
		.onPostCreate( paramBundle )
		
;
	}
 
	public  void ctx_onPostCreate( Bundle paramBundle, PersistableBundle paramPersistableBundle )

	{
		
		super
		.onPostCreate( paramBundle, paramPersistableBundle )
		
;
	}
 
	protected  void ctx_onPostResume( )

	{
		
		super
		.onPostResume( )
		
;
	}
 
	protected  void ctx_onPrepareDialog( int paramInt, Dialog paramDialog )

	{
		
		super
		.onPrepareDialog( paramInt, paramDialog )
		
;
	}
 
	protected  void ctx_onPrepareDialog( int paramInt, Dialog paramDialog, Bundle paramBundle )

	{
		
		super
		.onPrepareDialog( paramInt, paramDialog, paramBundle )
		
;
	}
 
	public  void ctx_onPrepareNavigateUpTaskStack( TaskStackBuilder paramTaskStackBuilder )

	{
		
		super
		.onPrepareNavigateUpTaskStack( paramTaskStackBuilder )
		
;
	}
 
	public  boolean ctx_onPrepareOptionsMenu( Menu paramMenu )

	{
		return 
		super
		.onPrepareOptionsMenu( paramMenu )
		
;
	}
 
	public  boolean ctx_onPreparePanel( int paramInt, View paramView, Menu paramMenu )

	{
		return 
		super
		.onPreparePanel( paramInt, paramView, paramMenu )
		
;
	}
 
	public  void ctx_onProvideAssistContent( AssistContent paramAssistContent )

	{
		
		super
		.onProvideAssistContent( paramAssistContent )
		
;
	}
 
	public  void ctx_onProvideAssistData( Bundle paramBundle )

	{
		
		super
		.onProvideAssistData( paramBundle )
		
;
	}
 
	public  Uri ctx_onProvideReferrer( )

	{
		return 
		super
		.onProvideReferrer( )
		
;
	}
 
	/**
	 * The permission and grant arrays are parallel. Both can be empty when the request was
	 * interrupted.
	 */
	public  void ctx_onRequestPermissionsResult( int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt )

	{
		
		super
		.onRequestPermissionsResult( paramInt, paramArrayOfString, paramArrayOfInt )
		
;
	}
 
	protected  void ctx_onRestart( )

	{
		
		super
		.onRestart( )
		
;
	}
 
	protected  void ctx_onRestoreInstanceState( Bundle paramBundle )

	{
		
		super
		.onRestoreInstanceState( paramBundle )
		
;
	}
 
	public  void ctx_onRestoreInstanceState( Bundle paramBundle, PersistableBundle paramPersistableBundle )

	{
		
		super
		.onRestoreInstanceState( paramBundle, paramPersistableBundle )
		
;
	}
 
	/**
	 * ActivityGroup's implementation resumes its embedded child activities too, so bypassing it
	 * leaves them paused while the group runs.
	 */
	protected  void ctx_onResume( )

	{
		
		super
		.onResume( )
		
;
	}
 
	/**
	 * Whatever is returned here is handed back to the next instance after a configuration change.
	 * Objects holding this activity's context would outlive it there.
	 */
	public  Object ctx_onRetainNonConfigurationInstance( )

	{
		return 
		super
		.onRetainNonConfigurationInstance( )
		
;
	}
 
	/**
	 * ActivityGroup stores its embedded child activities' state in this bundle, and ctx_onCreate
	 * reads it back on recreation. Skipping this loses the children's state.
	 */
	protected  void ctx_onSaveInstanceState( Bundle paramBundle )

	{
		
		super
		.onSaveInstanceState( paramBundle )
		
;
	}
 
	public  void ctx_onSaveInstanceState( Bundle paramBundle, PersistableBundle paramPersistableBundle )

	{
		
		super
		.onSaveInstanceState( paramBundle, paramPersistableBundle )
		
;
	}
 
	public  boolean ctx_onSearchRequested( )

	{
		return 
		super
		.onSearchRequested( )
		
;
	}
 
	public  boolean ctx_onSearchRequested( SearchEvent paramSearchEvent )

	{
		return 
		super
		.onSearchRequested( paramSearchEvent )
		
;
	}
 
	protected  void ctx_onStart( )

	{
		
		super
		.onStart( )
		
;
	}
 
	public  void ctx_onStateNotSaved( )

	{
		
		super
		.onStateNotSaved( )
		
;
	}
 
	/**
	 * ActivityGroup's implementation stops its embedded child activities as well, keeping them in
	 * the same state as the group.
	 */
	protected  void ctx_onStop( )

	{
		
		super
		.onStop( )
		
;
	}
 
	protected  void ctx_onTitleChanged( CharSequence paramCharSequence, int paramInt )

	{
		
		super
		.onTitleChanged( paramCharSequence, paramInt )
		
;
	}
 
	public  boolean ctx_onTouchEvent( MotionEvent paramMotionEvent )

	{
		return 
		super
		.onTouchEvent( paramMotionEvent )
		
;
	}
 
	public  boolean ctx_onTrackballEvent( MotionEvent paramMotionEvent )

	{
		return 
		super
		.onTrackballEvent( paramMotionEvent )
		
;
	}
 
	/**
	 * paramInt is a ComponentCallbacks2 TRIM_MEMORY_ level. Higher values mean greater memory
	 * pressure.
	 */
	public  void ctx_onTrimMemory( int paramInt )

	{
		
		super
		.onTrimMemory( paramInt )
		
;
	}
 
	public  void ctx_onUserInteraction( )

	{
		
		super
		.onUserInteraction( )
		
;
	}
 
	protected  void ctx_onUserLeaveHint( )

	{
		
		super
		.onUserLeaveHint( )
		
;
	}
 
	public  void ctx_onVisibleBehindCanceled( )

	{
		
		super
		.onVisibleBehindCanceled( )
		
;
	}
 
	public  void ctx_onWindowAttributesChanged( WindowManager.LayoutParams paramLayoutParams )

	{
		
		super
		.onWindowAttributesChanged( paramLayoutParams )
		
;
	}
 
	public  void ctx_onWindowFocusChanged( boolean paramBoolean )

	{
		
		super
		.onWindowFocusChanged( paramBoolean )
		
;
	}
 
	public  ActionMode ctx_onWindowStartingActionMode( ActionMode.Callback paramCallback )

	{
		return 
		super
		.onWindowStartingActionMode( paramCallback )
		
;
	}
 
	public  ActionMode ctx_onWindowStartingActionMode( ActionMode.Callback paramCallback, int paramInt )

	{
		return 
		super
		.onWindowStartingActionMode( paramCallback, paramInt )
		
;
	}
 
	public  void ctx_openContextMenu( View paramView )

	{
		
		super
		.openContextMenu( paramView )
		
;
	}
 
	/**
	 * Throws FileNotFoundException when the file does not exist in the app's private files
	 * directory. The name may not contain a path separator.
	 */
	public  FileInputStream ctx_openFileInput( String paramString )
throws FileNotFoundException

	{
		return 
		super
		.openFileInput( paramString )
		
;
	}
 
	/**
	 * The name may not contain a path separator. paramInt is a Context mode flag such as
	 * MODE_PRIVATE or MODE_APPEND.
	 */
	public  FileOutputStream ctx_openFileOutput( String paramString, int paramInt )
throws FileNotFoundException

	{
		return 
		super
		.openFileOutput( paramString, paramInt )
		
;
	}
 
	public  void ctx_openOptionsMenu( )

	{
		
		super
		.openOptionsMenu( )
		
;
	}
 
	public  SQLiteDatabase ctx_openOrCreateDatabase( String paramString, int paramInt, SQLiteDatabase.CursorFactory paramCursorFactory )

	{
		return 
		super
		.openOrCreateDatabase( paramString, paramInt, paramCursorFactory )
		
;
	}
 
	public  SQLiteDatabase ctx_openOrCreateDatabase( String paramString, int paramInt, SQLiteDatabase.CursorFactory paramCursorFactory, DatabaseErrorHandler paramDatabaseErrorHandler )

	{
		return 
		super
		.openOrCreateDatabase( paramString, paramInt, paramCursorFactory, paramDatabaseErrorHandler )
		
;
	}
 
	/**
	 * Takes effect only when called right after startActivity or finish. A resource id of 0 means
	 * no animation for that side.
	 */
	public  void ctx_overridePendingTransition( int paramInt1, int paramInt2 )

	{
		
		super
		.overridePendingTransition( paramInt1, paramInt2 )
		
;
	}
 
	public  Drawable ctx_peekWallpaper( )

	{
		return 
		super
		.peekWallpaper( )
		
;
	}
 
	public  void ctx_postponeEnterTransition( )

	{
		
		super
		.postponeEnterTransition( )
		
;
	}
 
	public  void ctx_recreate( )

	{
		
		super
		.recreate( )
		
;
	}
 
	public  void ctx_registerComponentCallbacks( ComponentCallbacks paramComponentCallbacks )

	{
		
		super
		.registerComponentCallbacks( paramComponentCallbacks )
		
;
	}
 
	public  void ctx_registerForContextMenu( View paramView )

	{
		
		super
		.registerForContextMenu( paramView )
		
;
	}
 
	/**
	 * Returns the first sticky broadcast that matches the filter, or null if there is none.
	 */
	public  Intent ctx_registerReceiver( BroadcastReceiver paramBroadcastReceiver, IntentFilter paramIntentFilter )

	{
		return 
		super
		.registerReceiver( paramBroadcastReceiver, paramIntentFilter )
		
;
	}
 
	public  Intent ctx_registerReceiver( BroadcastReceiver paramBroadcastReceiver, IntentFilter paramIntentFilter, String paramString, Handler paramHandler )

	{
		return 
		super
		.registerReceiver( paramBroadcastReceiver, paramIntentFilter, paramString, paramHandler )
		
;
	}
 
	/**
	 * Returns whether the system agreed to release this instance. The activity may still be
	 * recreated from saved state later.
	 */
	public  boolean ctx_releaseInstance( )

	{
		return 
		super
		.releaseInstance( )
		
;
	}
 
	public  void ctx_removeStickyBroadcast( Intent paramIntent )

	{
		
		super
		.removeStickyBroadcast( paramIntent )
		
;
	}
 
	public  void ctx_removeStickyBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle )

	{
		
		super
		.removeStickyBroadcastAsUser( paramIntent, paramUserHandle )
		
;
	}
 
	public  void ctx_reportFullyDrawn( )

	{
		
		super
		.reportFullyDrawn( )
		
;
	}
 
	/**
	 * Returns whether the request was granted.
	 */
	public  boolean ctx_requestVisibleBehind( boolean paramBoolean )

	{
		return 
		super
		.requestVisibleBehind( paramBoolean )
		
;
	}
 
	public  void ctx_revokeUriPermission( Uri paramUri, int paramInt )

	{
		
		super
		.revokeUriPermission( paramUri, paramInt )
		
;
	}
 
	public  void ctx_sendBroadcast( Intent paramIntent )

	{
		
		super
		.sendBroadcast( paramIntent )
		
;
	}
 
	public  void ctx_sendBroadcast( Intent paramIntent, String paramString )

	{
		
		super
		.sendBroadcast( paramIntent, paramString )
		
;
	}
 
	public  void ctx_sendBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle )

	{
		
		super
		.sendBroadcastAsUser( paramIntent, paramUserHandle )
		
;
	}
 
	public  void ctx_sendBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle, String paramString )

	{
		
		super
		.sendBroadcastAsUser( paramIntent, paramUserHandle, paramString )
		
;
	}
 
	public  void ctx_sendOrderedBroadcast( Intent paramIntent, String paramString )

	{
		
		super
		.sendOrderedBroadcast( paramIntent, paramString )
		
;
	}
 
	/**
	 * paramInt, paramString2 and paramBundle are the initial result code, data and extras handed
	 * to the first receiver. Each receiver may change them before the next one runs.
	 */
	public  void ctx_sendOrderedBroadcast( Intent paramIntent, String paramString1, BroadcastReceiver paramBroadcastReceiver, Handler paramHandler, int paramInt, String paramString2, Bundle paramBundle )

	{
		
		super
		.sendOrderedBroadcast( paramIntent, paramString1, paramBroadcastReceiver, paramHandler, paramInt, paramString2, paramBundle )
		
;
	}
 
	/**
	 * Same ordering and initial-result rules as ctx_sendOrderedBroadcast, delivered to the given
	 * user.
	 */
	public  void ctx_sendOrderedBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle, String paramString1, BroadcastReceiver paramBroadcastReceiver, Handler paramHandler, int paramInt, String paramString2, Bundle paramBundle )

	{
		
		super
		.sendOrderedBroadcastAsUser( paramIntent, paramUserHandle, paramString1, paramBroadcastReceiver, paramHandler, paramInt, paramString2, paramBundle )
		
;
	}
 
	public  void ctx_sendStickyBroadcast( Intent paramIntent )

	{
		
		super
		.sendStickyBroadcast( paramIntent )
		
;
	}
 
	public  void ctx_sendStickyBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle )

	{
		
		super
		.sendStickyBroadcastAsUser( paramIntent, paramUserHandle )
		
;
	}
 
	public  void ctx_sendStickyOrderedBroadcast( Intent paramIntent, BroadcastReceiver paramBroadcastReceiver, Handler paramHandler, int paramInt, String paramString, Bundle paramBundle )

	{
		
		super
		.sendStickyOrderedBroadcast( paramIntent, paramBroadcastReceiver, paramHandler, paramInt, paramString, paramBundle )
		
;
	}
 
	public  void ctx_sendStickyOrderedBroadcastAsUser( Intent paramIntent, UserHandle paramUserHandle, BroadcastReceiver paramBroadcastReceiver, Handler paramHandler, int paramInt, String paramString, Bundle paramBundle )

	{
		
		super
		.sendStickyOrderedBroadcastAsUser( paramIntent, paramUserHandle, paramBroadcastReceiver, paramHandler, paramInt, paramString, paramBundle )
		
;
	}
 
	public  void ctx_setActionBar( Toolbar paramToolbar )

	{
		
		super
		.setActionBar( paramToolbar )
		
;
	}
 
	public  void ctx_setContentTransitionManager( TransitionManager paramTransitionManager )

	{
		
		super
		.setContentTransitionManager( paramTransitionManager )
		
;
	}
 
	public  void ctx_setContentView( int paramInt )

	{
		
		super
		.setContentView( paramInt )
		
;
	}
 
	public  void ctx_setContentView( View paramView )

	{
		
		super
		.setContentView( paramView )
		
;
	}
 
	public  void ctx_setContentView( View paramView, ViewGroup.LayoutParams paramLayoutParams )

	{
		
		super
		.setContentView( paramView, paramLayoutParams )
		
;
	}
 
	public  void ctx_setEnterSharedElementCallback( SharedElementCallback paramSharedElementCallback )

	{
		
		super
		.setEnterSharedElementCallback( paramSharedElementCallback )
		
;
	}
 
	public  void ctx_setExitSharedElementCallback( SharedElementCallback paramSharedElementCallback )

	{
		
		super
		.setExitSharedElementCallback( paramSharedElementCallback )
		
;
	}
 
	public  void ctx_setFinishOnTouchOutside( boolean paramBoolean )

	{
		
		super
		.setFinishOnTouchOutside( paramBoolean )
		
;
	}
 
	public  void ctx_setImmersive( boolean paramBoolean )

	{
		
		super
		.setImmersive( paramBoolean )
		
;
	}
 
	public  void ctx_setIntent( Intent paramIntent )

	{
		
		super
		.setIntent( paramIntent )
		
;
	}
 
	/**
	 * paramInt is an ActivityInfo SCREEN_ORIENTATION_ constant. Changing it can recreate the
	 * activity.
	 */
	public  void ctx_setRequestedOrientation( int paramInt )

	{
		
		super
		.setRequestedOrientation( paramInt )
		
;
	}
 
	public  void ctx_setTaskDescription( ActivityManager.TaskDescription paramTaskDescription )

	{
		
		super
		.setTaskDescription( paramTaskDescription )
		
;
	}
 
	public  void ctx_setTheme( int paramInt )

	{
		
		super
		.setTheme( paramInt )
		
;
	}
 
	public  void ctx_setTitle( int paramInt )

	{
		
		super
		.setTitle( paramInt )
		
;
	}
 
	public  void ctx_setTitle( CharSequence paramCharSequence )

	{
		
		super
		.setTitle( paramCharSequence )
		
;
	}
 
	public  void ctx_setTitleColor( int paramInt )

	{
		
		super
		.setTitleColor( paramInt )
		
;
	}
 
	public  void ctx_setVisible( boolean paramBoolean )

	{
		
		super
		.setVisible( paramBoolean )
		
;
	}
 
	public  void ctx_setWallpaper( Bitmap paramBitmap )
throws IOException

	{
		
		super
		.setWallpaper( paramBitmap )
		
;
	}
 
	public  void ctx_setWallpaper( InputStream paramInputStream )
throws IOException

	{
		
		super
		.setWallpaper( paramInputStream )
		
;
	}
 
	/**
	 * Returns false before the permission was ever requested and after the user chose not to be
	 * asked again.
	 */
	public  boolean ctx_shouldShowRequestPermissionRationale( String paramString )

	{
		return 
		super
		.shouldShowRequestPermissionRationale( paramString )
		
;
	}
 
	public  boolean ctx_shouldUpRecreateTask( Intent paramIntent )

	{
		return 
		super
		.shouldUpRecreateTask( paramIntent )
		
;
	}
 
	public  boolean ctx_showAssist( Bundle paramBundle )

	{
		return 
		super
		.showAssist( paramBundle )
		
;
	}
 
	public  void ctx_showLockTaskEscapeMessage( )

	{
		
		super
		.showLockTaskEscapeMessage( )
		
;
	}
 
	/**
	 * Returns null when the action mode could not be started.
	 */
	public  ActionMode ctx_startActionMode( ActionMode.Callback paramCallback )

	{
		return 
		super
		.startActionMode( paramCallback )
		
;
	}
 
	public  ActionMode ctx_startActionMode( ActionMode.Callback paramCallback, int paramInt )

	{
		return 
		super
		.startActionMode( paramCallback, paramInt )
		
;
	}
 
	/**
	 * The intents are started in array order, so the last one ends up on top of the back stack.
	 */
	public  void ctx_startActivities( Intent paramArrayOfIntent[] )

	{
		
		super
		.startActivities( paramArrayOfIntent )
		
;
	}
 
	public  void ctx_startActivities( Intent paramArrayOfIntent[], Bundle paramBundle )

	{
		
		super
		.startActivities( paramArrayOfIntent, paramBundle )
		
;
	}
 
	public  void ctx_startActivity( Intent paramIntent )

	{
		
		super
		.startActivity( paramIntent )
		
;
	}
 
	public  void ctx_startActivity( Intent paramIntent, Bundle paramBundle )

	{
		
		super
		.startActivity( paramIntent, paramBundle )
		
;
	}
 
	/**
	 * A request code below zero means no result is delivered to onActivityResult.
	 */
	public  void ctx_startActivityForResult( Intent paramIntent, int paramInt )

	{
		
		super
		.startActivityForResult( paramIntent, paramInt )
		
;
	}
 
	public  void ctx_startActivityForResult( Intent paramIntent, int paramInt, Bundle paramBundle )

	{
		
		super
		.startActivityForResult( paramIntent, paramInt, paramBundle )
		
;
	}
 
	public  void ctx_startActivityFromChild( android.app.Activity paramActivity, Intent paramIntent, int paramInt )

	{
		
		super
		.startActivityFromChild( paramActivity, paramIntent, paramInt )
		
;
	}
 
	public  void ctx_startActivityFromChild( android.app.Activity paramActivity, Intent paramIntent, int paramInt, Bundle paramBundle )

	{
		
		super
		.startActivityFromChild( paramActivity, paramIntent, paramInt, paramBundle )
		
;
	}
 
	public  void ctx_startActivityFromFragment( Fragment paramFragment, Intent paramIntent, int paramInt )

	{
		
		super
		.startActivityFromFragment( paramFragment, paramIntent, paramInt )
		
;
	}
 
	public  void ctx_startActivityFromFragment( Fragment paramFragment, Intent paramIntent, int paramInt, Bundle paramBundle )

	{
		
		super
		.startActivityFromFragment( paramFragment, paramIntent, paramInt, paramBundle )
		
;
	}
 
	/**
	 * Returns false when no new activity was launched, in which case the caller has to handle the
	 * intent itself.
	 */
	public  boolean ctx_startActivityIfNeeded( Intent paramIntent, int paramInt )

	{
		return 
		super
		.startActivityIfNeeded( paramIntent, paramInt )
		
;
	}
 
	/**
	 * Same rule as the two-argument form, with paramBundle carrying launch options.
	 */
	public  boolean ctx_startActivityIfNeeded( Intent paramIntent, int paramInt, Bundle paramBundle )

	{
		return 
		super
		.startActivityIfNeeded( paramIntent, paramInt, paramBundle )
		
;
	}
 
	public  boolean ctx_startInstrumentation( ComponentName paramComponentName, String paramString, Bundle paramBundle )

	{
		return 
		super
		.startInstrumentation( paramComponentName, paramString, paramBundle )
		
;
	}
 
	/**
	 * Throws SendIntentException when the IntentSender has been cancelled and can no longer send.
	 */
	public  void ctx_startIntentSender( IntentSender paramIntentSender, Intent paramIntent, int paramInt1, int paramInt2, int paramInt3 )
throws IntentSender.SendIntentException

	{
		
		super
		.startIntentSender( paramIntentSender, paramIntent, paramInt1, paramInt2, paramInt3 )
		
;
	}
 

}
