package draleVel.android.app;
import android.app.Dialog;
import android.app.Fragment;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.AttributeSet;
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

// Each activity callback builds a join point and hands control to its advice method.
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

    /**
     * Each static part identifies one intercepted callback; makeJP pairs it with the receiver and
     * the arguments of the current call. Overloads such as the two onCreate methods keep separate
     * static parts so their join points stay distinguishable.
     */
    private static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_WITH_PERSISTABLE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_POST_RESUME_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_NEW_INTENT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_THUMBNAIL_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_DESCRIPTION_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PAUSE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PROVIDE_ASSIST_DATA_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PROVIDE_ASSIST_CONTENT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CONFIGURATION_CHANGED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_ATTACH_FRAGMENT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_DESTROY_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_KEY_DOWN_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_KEY_LONG_PRESS_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_KEY_UP_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_KEY_MULTIPLE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_BACK_PRESSED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_KEY_SHORTCUT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_GENERIC_MOTION_EVENT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CONTENT_CHANGED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_ATTACHED_TO_WINDOW_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_DETACHED_FROM_WINDOW_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_PANEL_VIEW_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_PANEL_MENU_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PREPARE_PANEL_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_MENU_OPENED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_MENU_ITEM_SELECTED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PANEL_CLOSED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_POST_CREATE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_OPTIONS_MENU_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PREPARE_OPTIONS_MENU_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_OPTIONS_ITEM_SELECTED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_NAVIGATE_UP_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_NAVIGATE_UP_FROM_CHILD_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_NAVIGATE_UP_TASK_STACK_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_POST_CREATE_WITH_PERSISTABLE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PREPARE_NAVIGATE_UP_TASK_STACK_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_OPTIONS_MENU_CLOSED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_CONTEXT_MENU_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CONTEXT_ITEM_SELECTED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CONTEXT_MENU_CLOSED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_DIALOG_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_DIALOG_WITH_ARGS_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PREPARE_DIALOG_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_PREPARE_DIALOG_WITH_ARGS_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_APPLY_THEME_RESOURCE_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CHILD_TITLE_CHANGED_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_VIEW_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_CREATE_VIEW_WITH_PARENT_JOIN_POINT = null;
    private static final JoinPoint.StaticPart ON_ENTER_ANIMATION_COMPLETE_JOIN_POINT = null;

    @Override
    @InterceptMethod(wrap=true)
    public void onCreate(Bundle bundle) {
        // The activity is passed as both this and target because the callback runs on the activity
        // itself. The bundle is stored as given; it is null when the activity starts without saved
        // state.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, bundle);
        try {
            // The same join point goes in twice, once beside the call's arguments and once as the
            // last argument, so the advice and the finally step below work on one object.
            onCreateAdvice(this, bundle, joinPoint, ActivityAspect.aspectOf(), null, joinPoint);
        } finally {
            // afterOnCreate runs whether the advice returns or throws; if afterOnCreate throws,
            // its exception replaces any exception the advice raised.
            ActivityAspect.aspectOf().afterOnCreate(joinPoint);
        }
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_WITH_PERSISTABLE_JOIN_POINT, this, this, bundle, persistableBundle);
        // onCreate is the only callback that goes through ActivityAspect; every other callback
        // below hands its join point to Plugin.
        try {
            onCreateWithPersistableAdvice(this, bundle, persistableBundle, joinPoint, ActivityAspect.aspectOf(), null, joinPoint);
        } finally {
            // Both onCreate overloads end in the same afterOnCreate step, so a change to that step
            // affects either entry path.
            ActivityAspect.aspectOf().afterOnCreate(joinPoint);
        }
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPostCreate(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(ON_POST_CREATE_JOIN_POINT, this, this, bundle);
        // There is no finally here, so if the advice throws nothing runs after it and the
        // exception reaches the caller.
        onPostCreateAdvice(this, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPostCreate(Bundle bundle, PersistableBundle persistableBundle) {
        JoinPoint joinPoint = Factory.makeJP(ON_POST_CREATE_WITH_PERSISTABLE_JOIN_POINT, this, this, bundle, persistableBundle);
        onPostCreateWithPersistableAdvice(this, bundle, persistableBundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onContextItemSelected(MenuItem menuItem) {
        JoinPoint joinPoint = Factory.makeJP(ON_CONTEXT_ITEM_SELECTED_JOIN_POINT, this, this, menuItem);
        // The advice returns an Object. booleanValue unboxes it: null becomes false, and a value
        // that is not a Boolean throws ClassCastException. The other boolean callbacks below
        // follow the same rule.
        return Conversions.booleanValue(onContextItemSelectedAdvice(this, menuItem, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // With three or more arguments, makeJP takes an Object[]. The one- and two-argument
        // overloads take the values directly. The array order must match the parameter order.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_CONTEXT_MENU_JOIN_POINT, this, this, new Object[]{contextMenu, view, contextMenuInfo});
        onCreateContextMenuAdvice(this, contextMenu, view, contextMenuInfo, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public CharSequence onCreateDescription() {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_DESCRIPTION_JOIN_POINT, this, this);
        // The cast lets null through unchanged. Any result that is not a CharSequence throws
        // ClassCastException.
        return (CharSequence) onCreateDescriptionAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Dialog onCreateDialog(int id) {
        // intObject boxes the id so it can sit among the join point's Object arguments. The advice
        // still receives the primitive id directly.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_DIALOG_JOIN_POINT, this, this, Conversions.intObject(id));
        // A null result from the advice is returned unchanged. A result that is not a Dialog
        // throws ClassCastException.
        return (Dialog) onCreateDialogAdvice(this, id, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Dialog onCreateDialog(int id, Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_DIALOG_WITH_ARGS_JOIN_POINT, this, this, Conversions.intObject(id), bundle);
        // The id is boxed for the join point only; the bundle is passed as given, including null.
        return (Dialog) onCreateDialogWithArgsAdvice(this, id, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPrepareDialog(int id, Dialog dialog) {
        JoinPoint joinPoint = Factory.makeJP(ON_PREPARE_DIALOG_JOIN_POINT, this, this, Conversions.intObject(id), dialog);
        onPrepareDialogAdvice(this, id, dialog, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPrepareDialog(int id, Dialog dialog, Bundle bundle) {
        // The id is boxed in first position so the array keeps the parameter order: id, dialog,
        // bundle.
        JoinPoint joinPoint = Factory.makeJP(ON_PREPARE_DIALOG_WITH_ARGS_JOIN_POINT, this, this, new Object[]{Conversions.intObject(id), dialog, bundle});
        onPrepareDialogWithArgsAdvice(this, id, dialog, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onAttachFragment(Fragment fragment) {
        JoinPoint joinPoint = Factory.makeJP(ON_ATTACH_FRAGMENT_JOIN_POINT, this, this, fragment);
        onAttachFragmentAdvice(this, fragment, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onNewIntent(Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ON_NEW_INTENT_JOIN_POINT, this, this, intent);
        onNewIntentAdvice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(ON_PAUSE_JOIN_POINT, this, this);
        onPauseAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPanelClosed(int featureId, Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_PANEL_CLOSED_JOIN_POINT, this, this, Conversions.intObject(featureId), menu);
        // featureId is boxed for the join point. The advice gets the primitive value and the menu
        // as received.
        onPanelClosedAdvice(this, featureId, menu, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        JoinPoint joinPoint = Factory.makeJP(ON_MENU_ITEM_SELECTED_JOIN_POINT, this, this, Conversions.intObject(featureId), menuItem);
        // Unboxing as in onContextItemSelected: a null advice result reports the item as not
        // handled.
        return Conversions.booleanValue(onMenuItemSelectedAdvice(this, featureId, menuItem, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onMenuOpened(int featureId, Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_MENU_OPENED_JOIN_POINT, this, this, Conversions.intObject(featureId), menu);
        return Conversions.booleanValue(onMenuOpenedAdvice(this, featureId, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPostResume() {
        JoinPoint joinPoint = Factory.makeJP(ON_POST_RESUME_JOIN_POINT, this, this);
        onPostResumeAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(ON_DESTROY_JOIN_POINT, this, this);
        onDestroyAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onConfigurationChanged(Configuration configuration) {
        JoinPoint joinPoint = Factory.makeJP(ON_CONFIGURATION_CHANGED_JOIN_POINT, this, this, configuration);
        onConfigurationChangedAdvice(this, configuration, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onProvideAssistData(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(ON_PROVIDE_ASSIST_DATA_JOIN_POINT, this, this, bundle);
        onProvideAssistDataAdvice(this, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onProvideAssistContent(AssistContent assistContent) {
        JoinPoint joinPoint = Factory.makeJP(ON_PROVIDE_ASSIST_CONTENT_JOIN_POINT, this, this, assistContent);
        onProvideAssistContentAdvice(this, assistContent, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onCreateThumbnail(Bitmap bitmap, Canvas canvas) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_THUMBNAIL_JOIN_POINT, this, this, bitmap, canvas);
        return Conversions.booleanValue(onCreateThumbnailAdvice(this, bitmap, canvas, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        JoinPoint joinPoint = Factory.makeJP(ON_GENERIC_MOTION_EVENT_JOIN_POINT, this, this, motionEvent);
        return Conversions.booleanValue(onGenericMotionEventAdvice(this, motionEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onContentChanged() {
        JoinPoint joinPoint = Factory.makeJP(ON_CONTENT_CHANGED_JOIN_POINT, this, this);
        onContentChangedAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onAttachedToWindow() {
        JoinPoint joinPoint = Factory.makeJP(ON_ATTACHED_TO_WINDOW_JOIN_POINT, this, this);
        onAttachedToWindowAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onDetachedFromWindow() {
        JoinPoint joinPoint = Factory.makeJP(ON_DETACHED_FROM_WINDOW_JOIN_POINT, this, this);
        onDetachedFromWindowAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public View onCreatePanelView(int featureId) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_PANEL_VIEW_JOIN_POINT, this, this, Conversions.intObject(featureId));
        // A null View from the advice is returned as is. A result of any other type throws
        // ClassCastException.
        return (View) onCreatePanelViewAdvice(this, featureId, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_PANEL_MENU_JOIN_POINT, this, this, Conversions.intObject(featureId), menu);
        return Conversions.booleanValue(onCreatePanelMenuAdvice(this, featureId, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Three arguments use the array form, with featureId boxed first to match the parameter
        // order.
        JoinPoint joinPoint = Factory.makeJP(ON_PREPARE_PANEL_JOIN_POINT, this, this, new Object[]{Conversions.intObject(featureId), view, menu});
        return Conversions.booleanValue(onPreparePanelAdvice(this, featureId, view, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onCreateOptionsMenu(Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_OPTIONS_MENU_JOIN_POINT, this, this, menu);
        return Conversions.booleanValue(onCreateOptionsMenuAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onPrepareOptionsMenu(Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_PREPARE_OPTIONS_MENU_JOIN_POINT, this, this, menu);
        return Conversions.booleanValue(onPrepareOptionsMenuAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        JoinPoint joinPoint = Factory.makeJP(ON_OPTIONS_ITEM_SELECTED_JOIN_POINT, this, this, menuItem);
        return Conversions.booleanValue(onOptionsItemSelectedAdvice(this, menuItem, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onNavigateUp() {
        JoinPoint joinPoint = Factory.makeJP(ON_NAVIGATE_UP_JOIN_POINT, this, this);
        return Conversions.booleanValue(onNavigateUpAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onNavigateUpFromChild(android.app.Activity activity) {
        JoinPoint joinPoint = Factory.makeJP(ON_NAVIGATE_UP_FROM_CHILD_JOIN_POINT, this, this, activity);
        return Conversions.booleanValue(onNavigateUpFromChildAdvice(this, activity, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onCreateNavigateUpTaskStack(TaskStackBuilder taskStackBuilder) {
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_NAVIGATE_UP_TASK_STACK_JOIN_POINT, this, this, taskStackBuilder);
        onCreateNavigateUpTaskStackAdvice(this, taskStackBuilder, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onPrepareNavigateUpTaskStack(TaskStackBuilder taskStackBuilder) {
        JoinPoint joinPoint = Factory.makeJP(ON_PREPARE_NAVIGATE_UP_TASK_STACK_JOIN_POINT, this, this, taskStackBuilder);
        onPrepareNavigateUpTaskStackAdvice(this, taskStackBuilder, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onOptionsMenuClosed(Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_OPTIONS_MENU_CLOSED_JOIN_POINT, this, this, menu);
        onOptionsMenuClosedAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(ON_BACK_PRESSED_JOIN_POINT, this, this);
        onBackPressedAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        JoinPoint joinPoint = Factory.makeJP(ON_KEY_DOWN_JOIN_POINT, this, this, Conversions.intObject(keyCode), keyEvent);
        // A null or false advice result reports the key as not handled. The framework then passes
        // the event on to its other handlers.
        return Conversions.booleanValue(onKeyDownAdvice(this, keyCode, keyEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        JoinPoint joinPoint = Factory.makeJP(ON_KEY_LONG_PRESS_JOIN_POINT, this, this, Conversions.intObject(keyCode), keyEvent);
        return Conversions.booleanValue(onKeyLongPressAdvice(this, keyCode, keyEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        JoinPoint joinPoint = Factory.makeJP(ON_KEY_UP_JOIN_POINT, this, this, Conversions.intObject(keyCode), keyEvent);
        return Conversions.booleanValue(onKeyUpAdvice(this, keyCode, keyEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent) {
        // keyCode and repeatCount are both boxed in parameter order. Swapping them would misreport
        // the arguments to anything reading the join point.
        JoinPoint joinPoint = Factory.makeJP(ON_KEY_MULTIPLE_JOIN_POINT, this, this, new Object[]{Conversions.intObject(keyCode), Conversions.intObject(repeatCount), keyEvent});
        return Conversions.booleanValue(onKeyMultipleAdvice(this, keyCode, repeatCount, keyEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        JoinPoint joinPoint = Factory.makeJP(ON_KEY_SHORTCUT_JOIN_POINT, this, this, Conversions.intObject(keyCode), keyEvent);
        return Conversions.booleanValue(onKeyShortcutAdvice(this, keyCode, keyEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onLowMemory() {
        JoinPoint joinPoint = Factory.makeJP(ON_LOW_MEMORY_JOIN_POINT, this, this);
        onLowMemoryAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onContextMenuClosed(Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(ON_CONTEXT_MENU_CLOSED_JOIN_POINT, this, this, menu);
        onContextMenuClosedAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onChildTitleChanged(android.app.Activity activity, CharSequence charSequence) {
        JoinPoint joinPoint = Factory.makeJP(ON_CHILD_TITLE_CHANGED_JOIN_POINT, this, this, activity, charSequence);
        onChildTitleChangedAdvice(this, activity, charSequence, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        // name, context and attributeSet go in parameter order. The returned Object is cast to
        // View, so null stays null.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_VIEW_JOIN_POINT, this, this, new Object[]{name, context, attributeSet});
        return (View) onCreateViewAdvice(this, name, context, attributeSet, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        // This overload adds parent as the first array element. It has its own static part,
        // separate from the three-argument onCreateView.
        JoinPoint joinPoint = Factory.makeJP(ON_CREATE_VIEW_WITH_PARENT_JOIN_POINT, this, this, new Object[]{parent, name, context, attributeSet});
        return (View) onCreateViewWithParentAdvice(this, parent, name, context, attributeSet, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        // resid and first are boxed only for the join point. The advice receives the primitive int
        // and boolean directly.
        JoinPoint joinPoint = Factory.makeJP(ON_APPLY_THEME_RESOURCE_JOIN_POINT, this, this, new Object[]{theme, Conversions.intObject(resid), Conversions.booleanObject(first)});
        onApplyThemeResourceAdvice(this, theme, resid, first, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void onEnterAnimationComplete() {
        JoinPoint joinPoint = Factory.makeJP(ON_ENTER_ANIMATION_COMPLETE_JOIN_POINT, this, this);
        onEnterAnimationCompleteAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }
}
