package draleVel.android.app;
import android.app.Dialog;
import android.app.Fragment;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Each callback builds its join point and hands the call to the woven advice method.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
    /**
     * Every callback below has its own StaticPart, and overloads get separate ones (onCreate uses
     * ajc$tjp_5 and ajc$tjp_17) because the static part carries the signature the advice sees.
     * Sharing one between two methods would make the advice report the wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;
    private static final JoinPoint.StaticPart ajc$tjp_100 = null;
    private static final JoinPoint.StaticPart ajc$tjp_101 = null;
    private static final JoinPoint.StaticPart ajc$tjp_102 = null;
    private static final JoinPoint.StaticPart ajc$tjp_103 = null;
    private static final JoinPoint.StaticPart ajc$tjp_112 = null;
    private static final JoinPoint.StaticPart ajc$tjp_146 = null;
    private static final JoinPoint.StaticPart ajc$tjp_147 = null;
    private static final JoinPoint.StaticPart ajc$tjp_163 = null;
    private static final JoinPoint.StaticPart ajc$tjp_164 = null;
    private static final JoinPoint.StaticPart ajc$tjp_169 = null;
    private static final JoinPoint.StaticPart ajc$tjp_17 = null;
    private static final JoinPoint.StaticPart ajc$tjp_175 = null;
    private static final JoinPoint.StaticPart ajc$tjp_176 = null;
    private static final JoinPoint.StaticPart ajc$tjp_178 = null;
    private static final JoinPoint.StaticPart ajc$tjp_179 = null;
    private static final JoinPoint.StaticPart ajc$tjp_19 = null;
    private static final JoinPoint.StaticPart ajc$tjp_23 = null;
    private static final JoinPoint.StaticPart ajc$tjp_27 = null;
    private static final JoinPoint.StaticPart ajc$tjp_3 = null;
    private static final JoinPoint.StaticPart ajc$tjp_30 = null;
    private static final JoinPoint.StaticPart ajc$tjp_31 = null;
    private static final JoinPoint.StaticPart ajc$tjp_36 = null;
    private static final JoinPoint.StaticPart ajc$tjp_4 = null;
    private static final JoinPoint.StaticPart ajc$tjp_40 = null;
    private static final JoinPoint.StaticPart ajc$tjp_43 = null;
    private static final JoinPoint.StaticPart ajc$tjp_5 = null;
    private static final JoinPoint.StaticPart ajc$tjp_56 = null;
    private static final JoinPoint.StaticPart ajc$tjp_57 = null;
    private static final JoinPoint.StaticPart ajc$tjp_58 = null;
    private static final JoinPoint.StaticPart ajc$tjp_59 = null;
    private static final JoinPoint.StaticPart ajc$tjp_60 = null;
    private static final JoinPoint.StaticPart ajc$tjp_61 = null;
    private static final JoinPoint.StaticPart ajc$tjp_64 = null;
    private static final JoinPoint.StaticPart ajc$tjp_68 = null;
    private static final JoinPoint.StaticPart ajc$tjp_69 = null;
    private static final JoinPoint.StaticPart ajc$tjp_7 = null;
    private static final JoinPoint.StaticPart ajc$tjp_77 = null;
    private static final JoinPoint.StaticPart ajc$tjp_78 = null;
    private static final JoinPoint.StaticPart ajc$tjp_80 = null;
    private static final JoinPoint.StaticPart ajc$tjp_81 = null;
    private static final JoinPoint.StaticPart ajc$tjp_82 = null;
    private static final JoinPoint.StaticPart ajc$tjp_84 = null;
    private static final JoinPoint.StaticPart ajc$tjp_86 = null;
    private static final JoinPoint.StaticPart ajc$tjp_87 = null;
    private static final JoinPoint.StaticPart ajc$tjp_88 = null;
    private static final JoinPoint.StaticPart ajc$tjp_89 = null;
    private static final JoinPoint.StaticPart ajc$tjp_9 = null;
    private static final JoinPoint.StaticPart ajc$tjp_91 = null;
    private static final JoinPoint.StaticPart ajc$tjp_94 = null;
    private static final JoinPoint.StaticPart ajc$tjp_99 = null;

    @Override
	@InterceptMethod(wrap = true)
    public boolean navigateUpTo(Intent intent) {
        // The join point is built before the advice runs, so it holds the arguments exactly as
        // Android passed them. this is both the executing object and the target.
        JoinPoint point = Factory.makeJP(ajc$tjp_178, this, this, intent);
        // point goes to the advice twice, as its join point argument and again as the last
        // parameter, and both are the same object. The advice returns Object, so the boolean is
        // unboxed here before it goes back to Android.
        return Conversions.booleanValue(navigateUpTo_aroundBody363$advice(this, intent, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean navigateUpToFromChild(android.app.Activity activity, Intent intent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_179, this, this, activity, intent);
        return Conversions.booleanValue(navigateUpToFromChild_aroundBody365$advice(this, activity, intent, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onActionModeFinished(ActionMode mode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_176, this, this, mode);
        onActionModeFinished_aroundBody359$advice(this, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onActionModeStarted(ActionMode mode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_175, this, this, mode);
        onActionModeStarted_aroundBody357$advice(this, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onActivityReenter(int resultCode, Intent intent) {
        // resultCode is boxed only for the join point's argument list. The advice also receives
        // the raw int directly.
        JoinPoint point = Factory.makeJP(ajc$tjp_147, this, this, Conversions.intObject(resultCode), intent);
        onActivityReenter_aroundBody301$advice(this, resultCode, intent, point, Plugin.aspectOf(), null, point);
    }

	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// With more than two arguments the join point takes them as an Object[] in parameter
		// order. Advice that reads the arguments by position depends on that order, so it must
		// match the method signature.
		JoinPoint point = Factory.makeJP(ajc$tjp_146, this, this,
				new Object[] { Conversions.intObject(requestCode), Conversions.intObject(resultCode), intent });
		onActivityResult_aroundBody299$advice(this, requestCode, resultCode, intent, point, Plugin.aspectOf(), null, point);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		// Both primitives are boxed so the join point holds objects only. The advice still gets
		// resid and first unboxed as separate parameters.
		JoinPoint point = Factory.makeJP(ajc$tjp_112, this, this,
				new Object[] { theme, Conversions.intObject(resid), Conversions.booleanObject(first) });
		onApplyThemeResource_aroundBody229$advice(this, theme, resid, first, point, Plugin.aspectOf(), null, point);
	}

    @Override
	@InterceptMethod(wrap = true)
    public void onAttachFragment(Fragment fragment) {
        JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this, fragment);
        onAttachFragment_aroundBody91$advice(this, fragment, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onAttachedToWindow() {
        JoinPoint point = Factory.makeJP(ajc$tjp_68, this, this);
        onAttachedToWindow_aroundBody141$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onBackPressed() {
        // This callback returns nothing, so whatever the advice yields is discarded.
        // Plugin.aspectOf() is fetched on every call and not kept in a field.
        JoinPoint point = Factory.makeJP(ajc$tjp_60, this, this);
        onBackPressed_aroundBody125$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onChildTitleChanged(android.app.Activity activity, CharSequence title) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, activity, title);
        onChildTitleChanged_aroundBody9$advice(this, activity, title, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onConfigurationChanged(Configuration configuration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, configuration);
        onConfigurationChanged_aroundBody77$advice(this, configuration, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onContentChanged() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        onContentChanged_aroundBody7$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onContextItemSelected(MenuItem item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_99, this, this, item);
        return Conversions.booleanValue(onContextItemSelected_aroundBody203$advice(this, item, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onContextMenuClosed(Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_100, this, this, menu);
        onContextMenuClosed_aroundBody205$advice(this, menu, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onCreate(Bundle bundle) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, bundle);
        // The try/finally makes the ActivityAspect after-advice run once on every exit from
        // onCreate, whether the around advice returns or throws. An exception still reaches the
        // caller, but only after that advice has run.
        try {
            onCreate_aroundBody13$advice(this, bundle, point, ActivityAspect.aspectOf(), null, point);
        }
        finally {
            // Only the two onCreate overloads go through ActivityAspect. Every other callback in
            // this class is routed to Plugin and has no after-advice.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(point);
        }
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onCreate(Bundle bundle, PersistableBundle persistentState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, bundle, persistentState);
        // This has the same shape as the one-argument onCreate, with the same after-advice in the
        // finally, so both creation paths are reported alike.
        try {
            onCreate_aroundBody39$advice(this, bundle, persistentState, point, ActivityAspect.aspectOf(), null, point);
        }
        finally {
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(point);
        }
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        JoinPoint point = Factory.makeJP(ajc$tjp_94, this, this, new Object[] { menu, view, info });
        onCreateContextMenu_aroundBody193$advice(this, menu, view, info, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public CharSequence onCreateDescription() {
        JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this);
        // A null from the advice passes through this cast unchanged. Any other non-CharSequence
        // result throws ClassCastException here, in the callback, not inside the advice.
        return (CharSequence) onCreateDescription_aroundBody67$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public Dialog onCreateDialog(int id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_101, this, this, Conversions.intObject(id));
        // The cast behaves the same way: null passes through, while a result that is not a Dialog
        // fails here.
        return (Dialog) onCreateDialog_aroundBody207$advice(this, id, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public Dialog onCreateDialog(int id, Bundle bundle) {
        JoinPoint point = Factory.makeJP(ajc$tjp_102, this, this, Conversions.intObject(id), bundle);
        // This overload uses ajc$tjp_102 and the one-argument form uses ajc$tjp_101, so the advice
        // can tell which onCreateDialog signature was called.
        return (Dialog) onCreateDialog_aroundBody209$advice(this, id, bundle, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        JoinPoint point = Factory.makeJP(ajc$tjp_89, this, this, builder);
        onCreateNavigateUpTaskStack_aroundBody183$advice(this, builder, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onCreateOptionsMenu(Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_84, this, this, menu);
        // The boolean the advice yields decides whether Android shows the options menu. False
        // keeps it hidden.
        return Conversions.booleanValue(onCreateOptionsMenu_aroundBody173$advice(this, menu, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_78, this, this, Conversions.intObject(featureId), menu);
        return Conversions.booleanValue(onCreatePanelMenu_aroundBody161$advice(this, featureId, menu, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public View onCreatePanelView(int featureId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_77, this, this, Conversions.intObject(featureId));
        return (View) onCreatePanelView_aroundBody159$advice(this, featureId, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onCreateThumbnail(Bitmap bitmap, Canvas canvas) {
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this, bitmap, canvas);
        return Conversions.booleanValue(onCreateThumbnail_aroundBody65$advice(this, bitmap, canvas, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        // The parent view comes first in the array, matching the four-argument onCreateView
        // signature. The three-argument overload below has no parent slot, so positions differ
        // between the two.
        JoinPoint point = Factory.makeJP(ajc$tjp_164, this, this, new Object[] { view, name, context, attrs });
        return (View) onCreateView_aroundBody335$advice(this, view, name, context, attrs, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // This overload uses ajc$tjp_163 rather than ajc$tjp_164, keeping its join point distinct
        // from the four-argument form.
        JoinPoint point = Factory.makeJP(ajc$tjp_163, this, this, new Object[] { name, context, attrs });
        return (View) onCreateView_aroundBody333$advice(this, name, context, attrs, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onDestroy() {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
        // Unlike onCreate, destruction goes only through Plugin with no finally block, so no
        // ActivityAspect after-advice runs here.
        onDestroy_aroundBody21$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onDetachedFromWindow() {
        JoinPoint point = Factory.makeJP(ajc$tjp_69, this, this);
        onDetachedFromWindow_aroundBody143$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onEnterAnimationComplete() {
        JoinPoint point = Factory.makeJP(ajc$tjp_169, this, this);
        onEnterAnimationComplete_aroundBody345$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onGenericMotionEvent(MotionEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this, event);
        return Conversions.booleanValue(onGenericMotionEvent_aroundBody133$advice(this, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_56, this, this, Conversions.intObject(keyCode), event);
        // Android treats a true return as the key being handled and stops dispatching it further.
        // The value comes straight from the advice.
        return Conversions.booleanValue(onKeyDown_aroundBody117$advice(this, keyCode, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_57, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyLongPress_aroundBody119$advice(this, keyCode, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        // Three arguments go in an Object[], with keyCode and repeatCount boxed ahead of the
        // KeyEvent in parameter order.
        JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this, new Object[] { Conversions.intObject(keyCode), Conversions.intObject(repeatCount), event });
        return Conversions.booleanValue(onKeyMultiple_aroundBody123$advice(this, keyCode, repeatCount, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyShortcut_aroundBody127$advice(this, keyCode, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        JoinPoint point = Factory.makeJP(ajc$tjp_58, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyUp_aroundBody121$advice(this, keyCode, event, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onLowMemory() {
        JoinPoint point = Factory.makeJP(ajc$tjp_40, this, this);
        onLowMemory_aroundBody85$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_81, this, this, Conversions.intObject(featureId), item);
        return Conversions.booleanValue(onMenuItemSelected_aroundBody167$advice(this, featureId, item, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onMenuOpened(int featureId, Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_80, this, this, Conversions.intObject(featureId), menu);
        return Conversions.booleanValue(onMenuOpened_aroundBody165$advice(this, featureId, menu, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onNavigateUp() {
        JoinPoint point = Factory.makeJP(ajc$tjp_87, this, this);
        // Android reads the returned boolean as whether up-navigation was handled. It is whatever
        // the advice produced.
        return Conversions.booleanValue(onNavigateUp_aroundBody179$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onNavigateUpFromChild(android.app.Activity activity) {
        JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, activity);
        return Conversions.booleanValue(onNavigateUpFromChild_aroundBody181$advice(this, activity, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onNewIntent(Intent intent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this, intent);
        onNewIntent_aroundBody59$advice(this, intent, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public boolean onOptionsItemSelected(MenuItem item) {
        JoinPoint point = Factory.makeJP(ajc$tjp_86, this, this, item);
        return Conversions.booleanValue(onOptionsItemSelected_aroundBody177$advice(this, item, point, Plugin.aspectOf(), null, point));
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onOptionsMenuClosed(Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_91, this, this, menu);
        onOptionsMenuClosed_aroundBody187$advice(this, menu, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onPanelClosed(int featureId, Menu menu) {
        JoinPoint point = Factory.makeJP(ajc$tjp_82, this, this, Conversions.intObject(featureId), menu);
        onPanelClosed_aroundBody169$advice(this, featureId, menu, point, Plugin.aspectOf(), null, point);
    }

	@Override
	@InterceptMethod(wrap = true)
	public void onPause() {
		JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
		onPause_aroundBody17$advice(this, point, Plugin.aspectOf(), null, point);
	}

    @Override
	@InterceptMethod(wrap = true)
    public void onPostCreate(Bundle bundle) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, bundle);
        // The Bundle-only onPostCreate uses ajc$tjp_1 and the PersistableBundle form uses
        // ajc$tjp_19. Keep them separate so each reports its own signature.
        onPostCreate_aroundBody3$advice(this, bundle, point, Plugin.aspectOf(), null, point);
    }

    @Override
	@InterceptMethod(wrap = true)
    public void onPostCreate(Bundle bundle, PersistableBundle persistentState) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, bundle, persistentState);
        onPostCreate_aroundBody43$advice(this, bundle, persistentState, point, Plugin.aspectOf(), null, point);
    }

	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume() {
		JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
		onPostResume_aroundBody51$advice(this, point, Plugin.aspectOf(), null, point);
	}

    @Override
	@InterceptMethod(wrap = true)
    public void onPrepareDialog(int id, Dialog dialog) {
        JoinPoint point = Factory.makeJP(ajc$tjp_103, this, this, Conversions.intObject(id), dialog);
        onPrepareDialog_aroundBody211$advice(this, id, dialog, point, Plugin.aspectOf(), null, point);
    }
}
