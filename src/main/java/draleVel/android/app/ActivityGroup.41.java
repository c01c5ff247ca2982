package draleVel.android.app;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin is named by a string, so the compiler does not check it. Renaming or moving the named
 * class breaks this link without any build error.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext{
    /**
     * Each static part belongs to exactly one override and no two methods share one. When adding
     * or removing an override, keep this pairing one-to-one so join points from different methods
     * stay distinct.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;
    private static final JoinPoint.StaticPart ajc$tjp_105 = null;
    private static final JoinPoint.StaticPart ajc$tjp_106 = null;
    private static final JoinPoint.StaticPart ajc$tjp_113 = null;
    private static final JoinPoint.StaticPart ajc$tjp_135 = null;
    private static final JoinPoint.StaticPart ajc$tjp_137 = null;
    private static final JoinPoint.StaticPart ajc$tjp_14 = null;
    private static final JoinPoint.StaticPart ajc$tjp_144 = null;
    private static final JoinPoint.StaticPart ajc$tjp_15 = null;
    private static final JoinPoint.StaticPart ajc$tjp_152 = null;
    private static final JoinPoint.StaticPart ajc$tjp_168 = null;
    private static final JoinPoint.StaticPart ajc$tjp_175 = null;
    private static final JoinPoint.StaticPart ajc$tjp_176 = null;
    private static final JoinPoint.StaticPart ajc$tjp_18 = null;
    private static final JoinPoint.StaticPart ajc$tjp_181 = null;
    private static final JoinPoint.StaticPart ajc$tjp_182 = null;
    private static final JoinPoint.StaticPart ajc$tjp_19 = null;
    private static final JoinPoint.StaticPart ajc$tjp_191 = null;
    private static final JoinPoint.StaticPart ajc$tjp_2 = null;
    private static final JoinPoint.StaticPart ajc$tjp_20 = null;
    private static final JoinPoint.StaticPart ajc$tjp_213 = null;
    private static final JoinPoint.StaticPart ajc$tjp_214 = null;
    private static final JoinPoint.StaticPart ajc$tjp_230 = null;
    private static final JoinPoint.StaticPart ajc$tjp_231 = null;
    private static final JoinPoint.StaticPart ajc$tjp_236 = null;
    private static final JoinPoint.StaticPart ajc$tjp_242 = null;
    private static final JoinPoint.StaticPart ajc$tjp_243 = null;
    private static final JoinPoint.StaticPart ajc$tjp_244 = null;
    private static final JoinPoint.StaticPart ajc$tjp_245 = null;
    private static final JoinPoint.StaticPart ajc$tjp_246 = null;
    private static final JoinPoint.StaticPart ajc$tjp_247 = null;
    private static final JoinPoint.StaticPart ajc$tjp_248 = null;
    private static final JoinPoint.StaticPart ajc$tjp_251 = null;
    private static final JoinPoint.StaticPart ajc$tjp_254 = null;
    private static final JoinPoint.StaticPart ajc$tjp_255 = null;
    private static final JoinPoint.StaticPart ajc$tjp_256 = null;
    private static final JoinPoint.StaticPart ajc$tjp_26 = null;
    private static final JoinPoint.StaticPart ajc$tjp_27 = null;
    private static final JoinPoint.StaticPart ajc$tjp_272 = null;
    private static final JoinPoint.StaticPart ajc$tjp_285 = null;
    private static final JoinPoint.StaticPart ajc$tjp_33 = null;
    private static final JoinPoint.StaticPart ajc$tjp_37 = null;
    private static final JoinPoint.StaticPart ajc$tjp_39 = null;
    private static final JoinPoint.StaticPart ajc$tjp_4 = null;
    private static final JoinPoint.StaticPart ajc$tjp_61 = null;
    private static final JoinPoint.StaticPart ajc$tjp_62 = null;
    private static final JoinPoint.StaticPart ajc$tjp_64 = null;
    private static final JoinPoint.StaticPart ajc$tjp_65 = null;
    private static final JoinPoint.StaticPart ajc$tjp_67 = null;
    private static final JoinPoint.StaticPart ajc$tjp_92 = null;
    private static final JoinPoint.StaticPart ajc$tjp_95 = null;
    private static final JoinPoint.StaticPart ajc$tjp_97 = null;

    @Override @InterceptMethod(wrap = true)
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The join point holds only Objects, so the ints are boxed here. The advice also receives
        // the unboxed enterAnim and exitAnim after this, so the two copies must stay in the same
        // order.
        JoinPoint point = Factory.makeJP(ajc$tjp_135, this, this, Conversions.intObject(enterAnim), Conversions.intObject(exitAnim));
        overridePendingTransition_aroundBody283$advice(this, enterAnim, exitAnim, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void postponeEnterTransition() {
        JoinPoint point = Factory.makeJP(ajc$tjp_191, this, this);
        postponeEnterTransition_aroundBody397$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void recreate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_144, this, this);
        recreate_aroundBody301$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public boolean releaseInstance() {
        JoinPoint point = Factory.makeJP(ajc$tjp_152, this, this);
        // The advice returns an Object, and booleanValue turns it back into the primitive this
        // signature requires.
        return Conversions.booleanValue(releaseInstance_aroundBody317$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override @InterceptMethod(wrap = true)
    public void reportFullyDrawn() {
        JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this);
        reportFullyDrawn_aroundBody71$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public boolean requestVisibleBehind(boolean visible) {
        JoinPoint point = Factory.makeJP(ajc$tjp_175, this, this, Conversions.booleanObject(visible));
        // visible is boxed for the join point, and the advice result is unboxed back to boolean on
        // return.
        return Conversions.booleanValue(requestVisibleBehind_aroundBody365$advice(this, visible, point, Plugin.aspectOf(), null, point));
    }

    @Override @InterceptMethod(wrap = true)
    public Uri onProvideReferrer() {
        JoinPoint point = Factory.makeJP(ajc$tjp_137, this, this);
        // The advice result is cast, not converted. A null from the advice reaches the caller as
        // null, and an object of another type fails here with ClassCastException.
        return (Uri) onProvideReferrer_aroundBody287$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Three arguments take the Object[] form of makeJP, while one or two arguments use the
        // direct overloads. The two arrays go in as single elements, and requestCode is boxed
        // first.
        JoinPoint point = Factory.makeJP(ajc$tjp_113, this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
        onRequestPermissionsResult_aroundBody231$advice(this, requestCode, permissions, grantResults, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onRestart() {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this);
        onRestart_aroundBody43$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, savedInstanceState);
        onRestoreInstanceState_aroundBody33$advice(this, savedInstanceState, point, Plugin.aspectOf(), null, point);
    }

    /**
     * The two-bundle overload has its own static part and advice method, separate from the
     * single-bundle version. Each must be wired on its own.
     */
    @Override @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, savedInstanceState, persistentState);
        onRestoreInstanceState_aroundBody35$advice(this, savedInstanceState, persistentState, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onResume() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        onResume_aroundBody5$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public Object onRetainNonConfigurationInstance() {
        JoinPoint point = Factory.makeJP(ajc$tjp_37, this, this);
        // No cast is needed because the declared return type is already Object. Whatever the
        // advice returns is handed back unchanged.
        return onRetainNonConfigurationInstance_aroundBody79$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, outState);
        onSaveInstanceState_aroundBody7$advice(this, outState, point, Plugin.aspectOf(), null, point);
    }

    /**
     * Like onRestoreInstanceState, the persistable variant is intercepted separately from the
     * single-bundle save.
     */
    @Override @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this, outState, outPersistentState);
        onSaveInstanceState_aroundBody57$advice(this, outState, outPersistentState, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public boolean onSearchRequested() {
        JoinPoint point = Factory.makeJP(ajc$tjp_106, this, this);
        return Conversions.booleanValue(onSearchRequested_aroundBody217$advice(this, point, Plugin.aspectOf(), null, point));
    }

    /**
     * The SearchEvent overload is a separate join point from the no-argument onSearchRequested.
     * Intercepting one does not cover the other.
     */
    @Override @InterceptMethod(wrap = true)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_105, this, this, searchEvent);
        return Conversions.booleanValue(onSearchRequested_aroundBody215$advice(this, searchEvent, point, Plugin.aspectOf(), null, point));
    }

    @Override @InterceptMethod(wrap = true)
    public void onStart() {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this);
        onStart_aroundBody41$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onStateNotSaved() {
        JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this);
        onStateNotSaved_aroundBody45$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onStop() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        onStop_aroundBody11$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onTitleChanged(CharSequence title, int color) {
        // title goes in as is, and only the int color is boxed.
        JoinPoint point = Factory.makeJP(ajc$tjp_168, this, this, title, Conversions.intObject(color));
        onTitleChanged_aroundBody351$advice(this, title, color, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public boolean onTouchEvent(MotionEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, event);
        // The advice result decides whether the touch event is reported as consumed. It is unboxed
        // to the primitive boolean return.
        return Conversions.booleanValue(onTouchEvent_aroundBody127$advice(this, event, point, Plugin.aspectOf(), null, point));
    }

    @Override @InterceptMethod(wrap = true)
    public boolean onTrackballEvent(MotionEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_62, this, this, event);
        return Conversions.booleanValue(onTrackballEvent_aroundBody129$advice(this, event, point, Plugin.aspectOf(), null, point));
    }

    @Override @InterceptMethod(wrap = true)
    public void onTrimMemory(int level) {
        JoinPoint point = Factory.makeJP(ajc$tjp_39, this, this, Conversions.intObject(level));
        onTrimMemory_aroundBody83$advice(this, level, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onUserInteraction() {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this);
        onUserInteraction_aroundBody133$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onUserLeaveHint() {
        JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this);
        onUserLeaveHint_aroundBody59$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onVisibleBehindCanceled() {
        JoinPoint point = Factory.makeJP(ajc$tjp_176, this, this);
        onVisibleBehindCanceled_aroundBody367$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, params);
        onWindowAttributesChanged_aroundBody135$advice(this, params, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is boxed with booleanObject for the join point and passed raw to the advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_67, this, this, Conversions.booleanObject(hasFocus));
        onWindowFocusChanged_aroundBody139$advice(this, hasFocus, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_181, this, this, callback);
        return (ActionMode) onWindowStartingActionMode_aroundBody377$advice(this, callback, point, Plugin.aspectOf(), null, point);
    }

    /**
     * type is boxed for the join point. This overload is distinct from the single-argument
     * onWindowStartingActionMode above.
     */
    @Override @InterceptMethod(wrap = true)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_182, this, this, callback, Conversions.intObject(type));
        return (ActionMode) onWindowStartingActionMode_aroundBody379$advice(this, callback, type, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void openContextMenu(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_97, this, this, view);
        openContextMenu_aroundBody199$advice(this, view, point, Plugin.aspectOf(), null, point);
    }

    /**
     * The throws clause matches the overridden Context method, so callers still have to handle
     * FileNotFoundException coming out of the advice call.
     */
    @Override @InterceptMethod(wrap = true)
    public FileInputStream openFileInput(String name) throws FileNotFoundException {
        JoinPoint point = Factory.makeJP(ajc$tjp_213, this, this, name);
        return (FileInputStream) openFileInput_aroundBody443$advice(this, name, point, Plugin.aspectOf(), null, point);
    }

    /**
     * mode is boxed for the join point but is also passed to the advice as an int. Both copies
     * carry the same value.
     */
    @Override @InterceptMethod(wrap = true)
    public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
        JoinPoint point = Factory.makeJP(ajc$tjp_214, this, this, name, Conversions.intObject(mode));
        return (FileOutputStream) openFileOutput_aroundBody445$advice(this, name, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void openOptionsMenu() {
        JoinPoint point = Factory.makeJP(ajc$tjp_92, this, this);
        openOptionsMenu_aroundBody189$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Three arguments here as well, so the array form is used. The array order must follow the
        // parameter order.
        JoinPoint point = Factory.makeJP(ajc$tjp_230, this, this, new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody477$advice(this, name, mode, factory, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Four arguments, with errorHandler last. This is kept apart from the three-argument
        // overload through its own static part and advice method.
        JoinPoint point = Factory.makeJP(ajc$tjp_231, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody479$advice(this, name, mode, factory, errorHandler, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public Drawable peekWallpaper() {
        JoinPoint point = Factory.makeJP(ajc$tjp_236, this, this);
        return (Drawable) peekWallpaper_aroundBody489$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_285, this, this, callback);
        registerComponentCallbacks_aroundBody587$advice(this, callback, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void registerForContextMenu(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_95, this, this, view);
        registerForContextMenu_aroundBody195$advice(this, view, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        JoinPoint point = Factory.makeJP(ajc$tjp_255, this, this, receiver, filter);
        return (Intent) registerReceiver_aroundBody527$advice(this, receiver, filter, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        // Array order is receiver, filter, broadcastPermission, scheduler, the same as the
        // parameter list. Keep the two in step if the signature changes.
        JoinPoint point = Factory.makeJP(ajc$tjp_256, this, this, new Object[]{receiver, filter, broadcastPermission, scheduler});
        return (Intent) registerReceiver_aroundBody529$advice(this, receiver, filter, broadcastPermission, scheduler, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void removeStickyBroadcast(Intent intent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_251, this, this, intent);
        removeStickyBroadcast_aroundBody519$advice(this, intent, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        JoinPoint point = Factory.makeJP(ajc$tjp_254, this, this, intent, user);
        removeStickyBroadcastAsUser_aroundBody525$advice(this, intent, user, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void revokeUriPermission(Uri uri, int modeFlags) {
        // modeFlags is boxed for the join point and also passed as an int to the advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_272, this, this, uri, Conversions.intObject(modeFlags));
        revokeUriPermission_aroundBody561$advice(this, uri, modeFlags, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendBroadcast(Intent intent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_242, this, this, intent);
        sendBroadcast_aroundBody501$advice(this, intent, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendBroadcast(Intent intent, String receiverPermission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_243, this, this, intent, receiverPermission);
        sendBroadcast_aroundBody503$advice(this, intent, receiverPermission, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendBroadcastAsUser(Intent intent, UserHandle user) {
        JoinPoint point = Factory.makeJP(ajc$tjp_246, this, this, intent, user);
        sendBroadcastAsUser_aroundBody509$advice(this, intent, user, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        // Three arguments use the array form, while the two-argument sendBroadcastAsUser above
        // uses the direct overload.
        JoinPoint point = Factory.makeJP(ajc$tjp_247, this, this, new Object[]{intent, user, receiverPermission});
        sendBroadcastAsUser_aroundBody511$advice(this, intent, user, receiverPermission, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_244, this, this, intent, receiverPermission);
        sendOrderedBroadcast_aroundBody505$advice(this, intent, receiverPermission, point, Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        // Seven arguments, and initialCode is the only primitive boxed. The array order must stay
        // identical to the parameter list, and so must the argument order to the advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_245, this, this,
                new Object[]{intent, receiverPermission, resultReceiver, scheduler, Conversions.intObject(initialCode), initialData, initialExtras});
        sendOrderedBroadcast_aroundBody507$advice(this, intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras, point,
                Plugin.aspectOf(), null, point);
    }

    @Override @InterceptMethod(wrap = true)
    public void sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        // This is the same layout as sendOrderedBroadcast with user inserted second. Both the
        // array and the advice call have to place it there.
        JoinPoint point = Factory.makeJP(ajc$tjp_248, this, this,
                new Object[]{intent, user, receiverPermission, resultReceiver, scheduler, Conversions.intObject(initialCode), initialData, initialExtras});
        sendOrderedBroadcastAsUser_aroundBody513$advice(this, intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras,
                point, Plugin.aspectOf(), null, point);
    }
}
