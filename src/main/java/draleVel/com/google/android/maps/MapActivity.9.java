package draleVel.com.google.android.maps;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 * Managed MapActivity: forwards Activity callbacks and window operations to the ctx_ members,
 * and wraps selected lifecycle, key, database and activity-start calls with aspect advice.
 */
@CtxPluginAnnotation( plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor" )
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext
{
    /**
     * One static part per wrapped method. Each overload has its own part, for example
     * onSaveStatePoint and onSaveStatePersistentPoint, and the part is paired with the matching
     * advice call below.
     */
    private static final JoinPoint.StaticPart onNewIntentPoint;
    private static final JoinPoint.StaticPart onStartPoint;
    private static final JoinPoint.StaticPart onRestartPoint;
    private static final JoinPoint.StaticPart onPostResumePoint;
    private static final JoinPoint.StaticPart onSaveStatePoint;
    private static final JoinPoint.StaticPart onSaveStatePersistentPoint;
    private static final JoinPoint.StaticPart onStopPoint;
    private static final JoinPoint.StaticPart onKeyUpPoint;
    private static final JoinPoint.StaticPart onResumePoint;
    private static final JoinPoint.StaticPart onUserInteractionPoint;
    private static final JoinPoint.StaticPart startActivityForResultPoint;
    private static final JoinPoint.StaticPart startActivityForResultBundlePoint;
    private static final JoinPoint.StaticPart onPausePoint;
    private static final JoinPoint.StaticPart openOrCreateDatabasePoint;
    private static final JoinPoint.StaticPart openOrCreateDatabaseHandlerPoint;
    private static final JoinPoint.StaticPart onRestoreStatePoint;
    private static final JoinPoint.StaticPart onRestoreStatePersistentPoint;
    private static final JoinPoint.StaticPart onPostCreatePoint;
    private static final JoinPoint.StaticPart onPostCreatePersistentPoint;
    
    @Override
    @InterceptMethod( wrap = true )
    public boolean onKeyUp( int i, KeyEvent action )
    {
        // Conversions.intObject boxes the key code because join point arguments are Objects.
        // booleanValue unboxes the advice result, so the advice must return a Boolean or null;
        // null reads as false. True tells the framework the key was consumed.
        final JoinPoint makeJP = Factory.makeJP( onKeyUpPoint, this, this, Conversions.intObject(i), action );
        return Conversions.booleanValue( onKeyUpAdvice( this, i, action, makeJP, Plugin.aspectOf(), null, makeJP ) );
    }
    
    @Override
    public void onLowMemory()
    {
        // The plain forwarders hand the call unchanged to the same-named ctx_ member and pass its
        // result back as is. No advice runs on these paths.
        this.ctx_onLowMemory();
    }
    
    @Override
    public boolean onMenuItemSelected( final int n, final MenuItem menuItem )
    {
        // The boolean is returned without change. For menu, touch and trackball callbacks it tells
        // the framework whether the item or event was handled.
        return this.ctx_onMenuItemSelected( n, menuItem );
    }
    
    @Override
    public boolean onMenuOpened( final int n, final Menu menu )
    {
        return this.ctx_onMenuOpened( n, menu );
    }
    
    @Override
    public boolean onNavigateUp()
    {
        return this.ctx_onNavigateUp();
    }
    
    @Override
    public boolean onNavigateUpFromChild( final Activity activity )
    {
        return this.ctx_onNavigateUpFromChild( activity );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onNewIntent( final Intent newIntent )
    {
        final JoinPoint makeJP = Factory.makeJP( onNewIntentPoint, this, this, newIntent );
        // The platform delivers the new intent here, but getIntent() keeps returning the old one
        // until setIntent is called. In this class setIntent goes through ctx_setIntent.
        onNewIntentAdvice( this, newIntent, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public boolean onOptionsItemSelected( final MenuItem menuItem )
    {
        return this.ctx_onOptionsItemSelected( menuItem );
    }
    
    @Override
    public void onOptionsMenuClosed( final Menu menu )
    {
        this.ctx_onOptionsMenuClosed( menu );
    }
    
    @Override
    public void onPanelClosed( final int n, final Menu menu )
    {
        this.ctx_onPanelClosed( n, menu );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onPause()
    {
        // This method does not call super.onPause() directly. The platform throws
        // SuperNotCalledException if super is not reached during the call, so the advice has to
        // reach it. The same rule holds for onStart, onRestart, onResume, onPostResume, onStop and
        // onPostCreate.
        final JoinPoint makeJP = Factory.makeJP( onPausePoint, this, this );
        onPauseAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onPostCreate( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onPostCreatePoint, this, this, bundle );
        // This runs after onStart and onRestoreInstanceState. The bundle is null when the activity
        // starts fresh.
        onPostCreateAdvice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onPostCreate( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onPostCreatePersistentPoint, this, this, bundle, persistableBundle );
        // With two arguments the direct makeJP overload is used. Three or more go through the
        // Object[] overload, as in openOrCreateDatabase.
        onPostCreatePersistentAdvice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onPostResume()
    {
        final JoinPoint makeJP = Factory.makeJP( onPostResumePoint, this, this );
        onPostResumeAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onPrepareDialog( final int n, final Dialog dialog )
    {
        this.ctx_onPrepareDialog( n, dialog );
    }
    
    @Override
    public void onPrepareDialog( final int n, final Dialog dialog, final Bundle bundle )
    {
        this.ctx_onPrepareDialog( n, dialog, bundle );
    }
    
    @Override
    public void onPrepareNavigateUpTaskStack( final TaskStackBuilder taskStackBuilder )
    {
        this.ctx_onPrepareNavigateUpTaskStack( taskStackBuilder );
    }
    
    @Override
    public boolean onPrepareOptionsMenu( final Menu menu )
    {
        return this.ctx_onPrepareOptionsMenu( menu );
    }
    
    @Override
    public boolean onPreparePanel( final int n, final View view, final Menu menu )
    {
        return this.ctx_onPreparePanel( n, view, menu );
    }
    
    @Override
    public void onProvideAssistContent( final AssistContent assistContent )
    {
        this.ctx_onProvideAssistContent( assistContent );
    }
    
    @Override
    public void onProvideAssistData( final Bundle bundle )
    {
        this.ctx_onProvideAssistData( bundle );
    }
    
    @Override
    public Uri onProvideReferrer()
    {
        return this.ctx_onProvideReferrer();
    }
    
    @Override
    public void onRequestPermissionsResult( final int n, final String[] array, final int[] array2 )
    {
        // array and array2 are parallel, with one grant result per requested permission. Both can
        // be empty if the request was interrupted.
        this.ctx_onRequestPermissionsResult( n, array, array2 );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onRestart()
    {
        final JoinPoint makeJP = Factory.makeJP( onRestartPoint, this, this );
        onRestartAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onRestoreInstanceState( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onRestoreStatePoint, this, this, bundle );
        // The platform calls this only when there is saved state, so the bundle is not null here.
        onRestoreInstanceStateAdvice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onRestoreInstanceState( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onRestoreStatePersistentPoint, this, this, bundle, persistableBundle );
        onRestoreInstanceStatePersistentAdvice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onResume()
    {
        final JoinPoint makeJP = Factory.makeJP( onResumePoint, this, this );
        onResumeAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public Object onRetainNonConfigurationInstance()
    {
        // Whatever this returns is handed to the next instance through
        // getLastNonConfigurationInstance(). Returning null means nothing is retained.
        return this.ctx_onRetainNonConfigurationInstance();
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onSaveInstanceState( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onSaveStatePoint, this, this, bundle );
        onSaveInstanceStateAdvice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onSaveInstanceState( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onSaveStatePersistentPoint, this, this, bundle, persistableBundle );
        onSaveInstanceStatePersistentAdvice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public boolean onSearchRequested()
    {
        return this.ctx_onSearchRequested();
    }
    
    @Override
    public boolean onSearchRequested( final SearchEvent searchEvent )
    {
        return this.ctx_onSearchRequested( searchEvent );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onStart()
    {
        final JoinPoint makeJP = Factory.makeJP( onStartPoint, this, this );
        onStartAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onStateNotSaved()
    {
        this.ctx_onStateNotSaved();
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onStop()
    {
        final JoinPoint makeJP = Factory.makeJP( onStopPoint, this, this );
        onStopAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onTitleChanged( final CharSequence charSequence, final int n )
    {
        this.ctx_onTitleChanged( charSequence, n );
    }
    
    @Override
    public boolean onTouchEvent( final MotionEvent motionEvent )
    {
        return this.ctx_onTouchEvent( motionEvent );
    }
    
    @Override
    public boolean onTrackballEvent( final MotionEvent motionEvent )
    {
        return this.ctx_onTrackballEvent( motionEvent );
    }
    
    @Override
    public void onTrimMemory( final int n )
    {
        this.ctx_onTrimMemory( n );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void onUserInteraction()
    {
        final JoinPoint makeJP = Factory.makeJP( onUserInteractionPoint, this, this );
        // The platform calls onUserInteraction for every key, touch and trackball event dispatched
        // to the activity, so this advice runs on each input event.
        onUserInteractionAdvice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onUserLeaveHint()
    {
        this.ctx_onUserLeaveHint();
    }
    
    @Override
    public void onVisibleBehindCanceled()
    {
        this.ctx_onVisibleBehindCanceled();
    }
    
    @Override
    public void onWindowAttributesChanged( final WindowManager.LayoutParams layoutParams )
    {
        this.ctx_onWindowAttributesChanged( layoutParams );
    }
    
    @Override
    public void onWindowFocusChanged( final boolean b )
    {
        this.ctx_onWindowFocusChanged( b );
    }
    
    @Override
    public ActionMode onWindowStartingActionMode( final ActionMode.Callback callback )
    {
        return this.ctx_onWindowStartingActionMode( callback );
    }
    
    @Override
    public ActionMode onWindowStartingActionMode( final ActionMode.Callback callback, final int n )
    {
        return this.ctx_onWindowStartingActionMode( callback, n );
    }
    
    @Override
    public void openContextMenu( final View view )
    {
        this.ctx_openContextMenu( view );
    }
    
    @Override
    public FileInputStream openFileInput( final String s )
    {
        return this.ctx_openFileInput( s );
    }
    
    @Override
    public FileOutputStream openFileOutput( final String s, final int n )
    {
        return this.ctx_openFileOutput( s, n );
    }
    
    @Override
    public void openOptionsMenu()
    {
        this.ctx_openOptionsMenu();
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public SQLiteDatabase openOrCreateDatabase( final String s, final int n, final SQLiteDatabase.CursorFactory cursorFactory )
    {
        // The Object[] form of makeJP is used because there are three arguments. The order s,
        // boxed n, cursorFactory must match the parameter order. The advice result is cast, so any
        // result other than a SQLiteDatabase or null throws ClassCastException.
        final JoinPoint makeJP = Factory.makeJP( openOrCreateDatabasePoint, this, this, new Object[] { s, Conversions.intObject(n), cursorFactory } );
        return (SQLiteDatabase)openOrCreateDatabaseAdvice( this, s, n, cursorFactory, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public SQLiteDatabase openOrCreateDatabase( final String s, final int n, final SQLiteDatabase.CursorFactory cursorFactory, final DatabaseErrorHandler databaseErrorHandler )
    {
        // Same as the three-argument overload, with databaseErrorHandler added as the fourth array
        // element. It has its own static part, so the two overloads stay distinct.
        final JoinPoint makeJP = Factory.makeJP( openOrCreateDatabaseHandlerPoint, this, this, new Object[] { s, Conversions.intObject(n), cursorFactory, databaseErrorHandler } );
        return (SQLiteDatabase)openOrCreateDatabaseHandlerAdvice( this, s, n, cursorFactory, databaseErrorHandler, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void overridePendingTransition( final int n, final int n2 )
    {
        this.ctx_overridePendingTransition( n, n2 );
    }
    
    @Override
    public Drawable peekWallpaper()
    {
        return this.ctx_peekWallpaper();
    }
    
    @Override
    public void postponeEnterTransition()
    {
        this.ctx_postponeEnterTransition();
    }
    
    @Override
    public void recreate()
    {
        this.ctx_recreate();
    }
    
    @Override
    public void registerComponentCallbacks( final ComponentCallbacks componentCallbacks )
    {
        this.ctx_registerComponentCallbacks( componentCallbacks );
    }
    
    @Override
    public void registerForContextMenu( final View view )
    {
        this.ctx_registerForContextMenu( view );
    }
    
    @Override
    public Intent registerReceiver( final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter )
    {
        return this.ctx_registerReceiver( broadcastReceiver, intentFilter );
    }
    
    @Override
    public Intent registerReceiver( final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter, final String s, final Handler handler )
    {
        return this.ctx_registerReceiver( broadcastReceiver, intentFilter, s, handler );
    }
    
    @Override
    public boolean releaseInstance()
    {
        return this.ctx_releaseInstance();
    }
    
    @Override
    public void removeStickyBroadcast( final Intent intent )
    {
        this.ctx_removeStickyBroadcast( intent );
    }
    
    @Override
    public void removeStickyBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_removeStickyBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void reportFullyDrawn()
    {
        this.ctx_reportFullyDrawn();
    }
    
    @Override
    public boolean requestVisibleBehind( final boolean b )
    {
        return this.ctx_requestVisibleBehind( b );
    }
    
    @Override
    public void revokeUriPermission( final Uri uri, final int n )
    {
        this.ctx_revokeUriPermission( uri, n );
    }
    
    @Override
    public void sendBroadcast( final Intent intent )
    {
        this.ctx_sendBroadcast( intent );
    }
    
    @Override
    public void sendBroadcast( final Intent intent, final String s )
    {
        this.ctx_sendBroadcast( intent, s );
    }
    
    @Override
    public void sendBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_sendBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void sendBroadcastAsUser( final Intent intent, final UserHandle userHandle, final String s )
    {
        this.ctx_sendBroadcastAsUser( intent, userHandle, s );
    }
    
    @Override
    public void sendOrderedBroadcast( final Intent intent, final String s )
    {
        this.ctx_sendOrderedBroadcast( intent, s );
    }
    
    @Override
    public void sendOrderedBroadcast( final Intent intent, final String s, final BroadcastReceiver broadcastReceiver, final Handler handler, final int n, final String s2, final Bundle bundle )
    {
        this.ctx_sendOrderedBroadcast( intent, s, broadcastReceiver, handler, n, s2, bundle );
    }
    
    @Override
    public void sendOrderedBroadcastAsUser( final Intent intent, final UserHandle userHandle, final String s, final BroadcastReceiver broadcastReceiver, final Handler handler, final int n, final String s2, final Bundle bundle )
    {
        this.ctx_sendOrderedBroadcastAsUser( intent, userHandle, s, broadcastReceiver, handler, n, s2, bundle );
    }
    
    @Override
    public void sendStickyBroadcast( final Intent intent )
    {
        this.ctx_sendStickyBroadcast( intent );
    }
    
    @Override
    public void sendStickyBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_sendStickyBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void sendStickyOrderedBroadcast( final Intent intent, final BroadcastReceiver broadcastReceiver, final Handler handler, final int n, final String s, final Bundle bundle )
    {
        this.ctx_sendStickyOrderedBroadcast( intent, broadcastReceiver, handler, n, s, bundle );
    }
    
    @Override
    public void sendStickyOrderedBroadcastAsUser( final Intent intent, final UserHandle userHandle, final BroadcastReceiver broadcastReceiver, final Handler handler, final int n, final String s, final Bundle bundle )
    {
        this.ctx_sendStickyOrderedBroadcastAsUser( intent, userHandle, broadcastReceiver, handler, n, s, bundle );
    }
    
    @Override
    public void setActionBar( final Toolbar toolbar )
    {
        this.ctx_setActionBar( toolbar );
    }
    
    @Override
    public void setContentTransitionManager( final TransitionManager transitionManager )
    {
        this.ctx_setContentTransitionManager( transitionManager );
    }
    
    @Override
    public void setContentView( final int n )
    {
        this.ctx_setContentView( n );
    }
    
    @Override
    public void setContentView( final View view )
    {
        this.ctx_setContentView( view );
    }
    
    @Override
    public void setContentView( final View view, final ViewGroup.LayoutParams layoutParams )
    {
        this.ctx_setContentView( view, layoutParams );
    }
    
    @Override
    public void setContext( final Object o )
    {
        // This satisfies ObjectContext by calling the static member on Plugin. The receiver is
        // passed explicitly as the first argument.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext( this, o );
    }
    
    @Override
    public void setEnterSharedElementCallback( final SharedElementCallback sharedElementCallback )
    {
        this.ctx_setEnterSharedElementCallback( sharedElementCallback );
    }
    
    @Override
    public void setExitSharedElementCallback( final SharedElementCallback sharedElementCallback )
    {
        this.ctx_setExitSharedElementCallback( sharedElementCallback );
    }
    
    @Override
    public void setFinishOnTouchOutside( final boolean b )
    {
        this.ctx_setFinishOnTouchOutside( b );
    }
    
    @Override
    public void setHandler( final String s, final CtxInvocationHandler ctxInvocationHandler )
    {
        // Like setContext, this delegates to the static Plugin member with this as the receiver.
        // The key s and the handler are passed through unchanged.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler( this, s, ctxInvocationHandler );
    }
    
    @Override
    public void setImmersive( final boolean b )
    {
        this.ctx_setImmersive( b );
    }
    
    @Override
    public void setIntent( final Intent intent )
    {
        this.ctx_setIntent( intent );
    }
    
    @Override
    public void setRequestedOrientation( final int n )
    {
        this.ctx_setRequestedOrientation( n );
    }
    
    @Override
    public void setTaskDescription( final ActivityManager.TaskDescription taskDescription )
    {
        this.ctx_setTaskDescription( taskDescription );
    }
    
    @Override
    public void setTheme( final int n )
    {
        this.ctx_setTheme( n );
    }
    
    @Override
    public void setTitle( final int n )
    {
        this.ctx_setTitle( n );
    }
    
    @Override
    public void setTitle( final CharSequence charSequence )
    {
        this.ctx_setTitle( charSequence );
    }
    
    @Override
    public void setTitleColor( final int n )
    {
        this.ctx_setTitleColor( n );
    }
    
    @Override
    public void setVisible( final boolean b )
    {
        this.ctx_setVisible( b );
    }
    
    @Override
    public void setWallpaper( final Bitmap bitmap )
    {
        this.ctx_setWallpaper( bitmap );
    }
    
    @Override
    public void setWallpaper( final InputStream inputStream )
    {
        this.ctx_setWallpaper( inputStream );
    }
    
    @Override
    public boolean shouldShowRequestPermissionRationale( final String s )
    {
        return this.ctx_shouldShowRequestPermissionRationale( s );
    }
    
    @Override
    public boolean shouldUpRecreateTask( final Intent intent )
    {
        return this.ctx_shouldUpRecreateTask( intent );
    }
    
    @Override
    public boolean showAssist( final Bundle bundle )
    {
        return this.ctx_showAssist( bundle );
    }
    
    @Override
    public void showLockTaskEscapeMessage()
    {
        this.ctx_showLockTaskEscapeMessage();
    }
    
    @Override
    public ActionMode startActionMode( final ActionMode.Callback callback )
    {
        return this.ctx_startActionMode( callback );
    }
    
    @Override
    public ActionMode startActionMode( final ActionMode.Callback callback, final int n )
    {
        return this.ctx_startActionMode( callback, n );
    }
    
    /**
     * This goes straight to the superclass, with no ctx_ forwarder and no advice on this path.
     */
    @Override
    public void startActivities( final Intent[] array )
    {
        super.startActivities( array );
    }
    
    @Override
    public void startActivities( final Intent[] array, final Bundle bundle )
    {
        super.startActivities( array, bundle );
    }
    
    @Override
    public void startActivity( final Intent intent )
    {
        // On the platform Activity, startActivity reaches startActivityForResult with request code
        // -1. Because that method is overridden below, its advice still runs for these calls.
        super.startActivity( intent );
    }
    
    @Override
    public void startActivity( final Intent intent, final Bundle bundle )
    {
        super.startActivity( intent, bundle );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void startActivityForResult( final Intent intent, final int n )
    {
        final JoinPoint makeJP = Factory.makeJP( startActivityForResultPoint, this, this, intent, Conversions.intObject(n) );
        // The request code is boxed for the join point. The platform returns no result when the
        // code is negative, as with the -1 used by startActivity.
        startActivityForResultAdvice( this, intent, n, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public void startActivityForResult( final Intent intent, final int n, final Bundle bundle )
    {
        // Three arguments go through the Object[] overload, in the order intent, boxed request
        // code, bundle. The bundle may be null.
        final JoinPoint makeJP = Factory.makeJP( startActivityForResultBundlePoint, this, this, new Object[] { intent, Conversions.intObject(n), bundle } );
        startActivityForResultBundleAdvice( this, intent, n, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void startActivityFromChild( final Activity activity, final Intent intent, final int n )
    {
        // This goes straight to the superclass, with no ctx_ forwarder and no advice on this path.
        super.startActivityFromChild( activity, intent, n );
    }
    
    static
    {
        // Each static final part is assigned exactly once here, as Java requires for static final
        // fields without an initializer.
        onNewIntentPoint = null;
        onStartPoint = null;
        onRestartPoint = null;
        onPostResumePoint = null;
        onSaveStatePoint = null;
        onSaveStatePersistentPoint = null;
        onStopPoint = null;
        onKeyUpPoint = null;
        onResumePoint = null;
        onUserInteractionPoint = null;
        startActivityForResultPoint = null;
        startActivityForResultBundlePoint = null;
        onPausePoint = null;
        openOrCreateDatabasePoint = null;
        openOrCreateDatabaseHandlerPoint = null;
        onRestoreStatePoint = null;
        onRestoreStatePersistentPoint = null;
        onPostCreatePoint = null;
        onPostCreatePersistentPoint = null;
    }
}
