package draleVel.android.app;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.helper.ObjectContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin is named by a fully qualified class name held in a string, so renaming or moving that
 * class is not caught at compile time. The superclass has the same simple name as this class. That
 * is why it is written in full as android.app.ActivityGroup: the bare name would resolve to this
 * class itself. The class also implements ObjectContext, so it can be passed wherever that
 * interface is expected.
 */
@CtxPluginAnnotation(
        plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor"
)
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * Each field holds one static join-point descriptor. It is null until ajc$preClinit assigns
     * it, and it is shared by every instance because it is static. The number suffix matches the
     * index given in ajc$preClinit. The assignment for a suffix and the field with that suffix
     * must describe the same method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Declarations are sorted by suffix as text rather than as numbers, so ajc$tjp_10 follows
     * ajc$tjp_1 and ajc$tjp_100 follows ajc$tjp_15. Adding a field in numeric position is
     * harmless, because only the name links it to its assignment.
     */
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    /**
     * Reusing a suffix for a second descriptor would have one assignment overwrite the other in
     * ajc$preClinit. Advice reading that field would then report the wrong method.
     */
    private static JoinPoint.StaticPart ajc$tjp_100;
    private static JoinPoint.StaticPart ajc$tjp_101;
    private static JoinPoint.StaticPart ajc$tjp_102;
    private static JoinPoint.StaticPart ajc$tjp_103;
    private static JoinPoint.StaticPart ajc$tjp_104;
    private static JoinPoint.StaticPart ajc$tjp_105;
    private static JoinPoint.StaticPart ajc$tjp_106;
    private static JoinPoint.StaticPart ajc$tjp_107;
    private static JoinPoint.StaticPart ajc$tjp_108;
    private static JoinPoint.StaticPart ajc$tjp_109;
    private static JoinPoint.StaticPart ajc$tjp_110;
    private static JoinPoint.StaticPart ajc$tjp_111;
    private static JoinPoint.StaticPart ajc$tjp_112;
    private static JoinPoint.StaticPart ajc$tjp_113;
    private static JoinPoint.StaticPart ajc$tjp_114;
    private static JoinPoint.StaticPart ajc$tjp_115;
    private static JoinPoint.StaticPart ajc$tjp_116;
    private static JoinPoint.StaticPart ajc$tjp_117;
    private static JoinPoint.StaticPart ajc$tjp_118;
    private static JoinPoint.StaticPart ajc$tjp_119;
    private static JoinPoint.StaticPart ajc$tjp_120;
    private static JoinPoint.StaticPart ajc$tjp_121;
    private static JoinPoint.StaticPart ajc$tjp_122;
    private static JoinPoint.StaticPart ajc$tjp_123;
    private static JoinPoint.StaticPart ajc$tjp_124;
    private static JoinPoint.StaticPart ajc$tjp_125;
    private static JoinPoint.StaticPart ajc$tjp_126;
    private static JoinPoint.StaticPart ajc$tjp_127;
    private static JoinPoint.StaticPart ajc$tjp_128;
    private static JoinPoint.StaticPart ajc$tjp_129;
    private static JoinPoint.StaticPart ajc$tjp_130;
    private static JoinPoint.StaticPart ajc$tjp_131;
    private static JoinPoint.StaticPart ajc$tjp_132;
    private static JoinPoint.StaticPart ajc$tjp_133;
    private static JoinPoint.StaticPart ajc$tjp_134;
    private static JoinPoint.StaticPart ajc$tjp_135;
    private static JoinPoint.StaticPart ajc$tjp_136;
    private static JoinPoint.StaticPart ajc$tjp_137;
    private static JoinPoint.StaticPart ajc$tjp_138;
    private static JoinPoint.StaticPart ajc$tjp_139;
    private static JoinPoint.StaticPart ajc$tjp_140;
    private static JoinPoint.StaticPart ajc$tjp_141;
    private static JoinPoint.StaticPart ajc$tjp_142;
    private static JoinPoint.StaticPart ajc$tjp_143;
    private static JoinPoint.StaticPart ajc$tjp_144;
    private static JoinPoint.StaticPart ajc$tjp_145;
    private static JoinPoint.StaticPart ajc$tjp_146;
    private static JoinPoint.StaticPart ajc$tjp_147;
    private static JoinPoint.StaticPart ajc$tjp_148;
    private static JoinPoint.StaticPart ajc$tjp_149;
    private static JoinPoint.StaticPart ajc$tjp_150;
    private static JoinPoint.StaticPart ajc$tjp_151;
    private static JoinPoint.StaticPart ajc$tjp_152;
    private static JoinPoint.StaticPart ajc$tjp_153;
    private static JoinPoint.StaticPart ajc$tjp_154;
    private static JoinPoint.StaticPart ajc$tjp_155;
    private static JoinPoint.StaticPart ajc$tjp_156;
    private static JoinPoint.StaticPart ajc$tjp_157;

    // Builds the static join-point descriptors for every woven method execution.
    private static void ajc$preClinit() {
        // Every descriptor must exist before any advised method body runs, because advice reads
        // these fields and they are null until this method assigns them. The factory is a local
        // that is used only here; each descriptor built from it is kept in a static field.
        // "<Unknown>" is recorded as the source file name, so join points made here carry no real
        // file name in their source location.
        Factory factory = new Factory("<Unknown>", ActivityGroup.class);
        // Each entry pairs a join-point kind with a method signature. makeMethodSig takes, in
        // order, a modifier flag string, the method name, the declaring type, the parameter types,
        // the parameter names, the declared exceptions, and the return type. Here onCreate takes
        // one android.os.Bundle named arg0, declares no exceptions, and returns void. The kind
        // "method-execution" means the descriptor stands for the running of this class's own
        // method body, whatever the call site.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "void"), 0);
        // A method with no parameters gets empty strings for both the type list and the name list.
        // Writing "void" or a blank name here would describe a one-parameter method instead.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        // The declaring type must equal this class's fully qualified name. It is a plain string,
        // so moving or renaming the class leaves every entry describing a type that no longer
        // matches.
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentActivity", "draleVel.android.app.ActivityGroup", "", "", "", "android.app.Activity"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIntent", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.Intent"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIntent", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWindowManager", "draleVel.android.app.ActivityGroup", "", "", "", "android.view.WindowManager"), 0);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWindow", "draleVel.android.app.ActivityGroup", "", "", "", "android.view.Window"), 0);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoaderManager", "draleVel.android.app.ActivityGroup", "", "", "", "android.app.LoaderManager"), 0);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentFocus", "draleVel.android.app.ActivityGroup", "", "", "", "android.view.View"), 0);
        // This overload of onCreate differs from ajc$tjp_0 only by its parameter list,
        // "android.os.Bundle:android.os.PersistableBundle". Since the names are equal, that list
        // is all that tells the two descriptors apart. Parameter types and parameter names are
        // each joined with ':', and both lists must have the same length; here that is two types
        // and two names.
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ActivityGroup", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "void"), 0);
        // Both overloads of onRestoreInstanceState get their own descriptor, ajc$tjp_14 and this
        // one. Dropping either would leave advice on that overload with a null descriptor.
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ActivityGroup", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ActivityGroup", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStateNotSaved", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVoiceInteraction", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVoiceInteractionRoot", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVoiceInteractor", "draleVel.android.app.ActivityGroup", "", "", "", "android.app.VoiceInteractor"), 0);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        // This is the two-argument onSaveInstanceState. It lives far from its one-argument
        // overload at ajc$tjp_2, so when one changes, search by method name rather than by
        // neighbouring index.
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ActivityGroup", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserLeaveHint", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateThumbnail", "draleVel.android.app.ActivityGroup", "android.graphics.Bitmap:android.graphics.Canvas", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDescription", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.CharSequence"), 0);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideAssistData", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideAssistContent", "draleVel.android.app.ActivityGroup", "android.app.assist.AssistContent", "arg0", "", "void"), 0);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAssist", "draleVel.android.app.ActivityGroup", "android.os.Bundle", "arg0", "", "boolean"), 0);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reportFullyDrawn", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "draleVel.android.app.ActivityGroup", "android.content.res.Configuration", "arg0", "", "void"), 0);
        // Primitive return types are written by their keyword, so "int" here and "boolean"
        // elsewhere. They are not boxed class names.
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChangingConfigurations", "draleVel.android.app.ActivityGroup", "", "", "", "int"), 0);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastNonConfigurationInstance", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.Object"), 0);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRetainNonConfigurationInstance", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.Object"), 0);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLowMemory", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        // Primitive parameter types are also written by keyword. onTrimMemory takes one "int"
        // named arg0.
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTrimMemory", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFragmentManager", "draleVel.android.app.ActivityGroup", "", "", "", "android.app.FragmentManager"), 0);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.ActivityGroup", "android.app.Fragment", "arg0", "", "void"), 0);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startManagingCursor", "draleVel.android.app.ActivityGroup", "android.database.Cursor", "arg0", "", "void"), 0);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopManagingCursor", "draleVel.android.app.ActivityGroup", "android.database.Cursor", "arg0", "", "void"), 0);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "findViewById", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "android.view.View"), 0);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getActionBar", "draleVel.android.app.ActivityGroup", "", "", "", "android.app.ActionBar"), 0);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setActionBar", "draleVel.android.app.ActivityGroup", "android.widget.Toolbar", "arg0", "", "void"), 0);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.ActivityGroup", "android.view.View", "arg0", "", "void"), 0);
        // Nested types use their binary name with '$', so ViewGroup.LayoutParams is written
        // "android.view.ViewGroup$LayoutParams". The dotted source form would name a different
        // type.
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.ActivityGroup", "android.view.View:android.view.ViewGroup$LayoutParams", "arg0:arg1", "", "void"), 0);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addContentView", "draleVel.android.app.ActivityGroup", "android.view.View:android.view.ViewGroup$LayoutParams", "arg0:arg1", "", "void"), 0);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentTransitionManager", "draleVel.android.app.ActivityGroup", "", "", "", "android.transition.TransitionManager"), 0);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentTransitionManager", "draleVel.android.app.ActivityGroup", "android.transition.TransitionManager", "arg0", "", "void"), 0);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentScene", "draleVel.android.app.ActivityGroup", "", "", "", "android.transition.Scene"), 0);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFinishOnTouchOutside", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.ActivityGroup", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.ActivityGroup", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.ActivityGroup", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        // The lists must stay aligned position by position. Here "int:int:android.view.KeyEvent"
        // pairs with "arg0:arg1:arg2", giving three types and three names.
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyMultiple", "draleVel.android.app.ActivityGroup", "int:int:android.view.KeyEvent", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyShortcut", "draleVel.android.app.ActivityGroup", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTrackballEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGenericMotionEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        // WindowManager.LayoutParams is another nested type written with '$'. It is distinct from
        // the ViewGroup$LayoutParams used by setContentView and addContentView.
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowAttributesChanged", "draleVel.android.app.ActivityGroup", "android.view.WindowManager$LayoutParams", "arg0", "", "void"), 0);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowFocusChanged", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachedToWindow", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDetachedFromWindow", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasWindowFocus", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchKeyEvent", "draleVel.android.app.ActivityGroup", "android.view.KeyEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchKeyShortcutEvent", "draleVel.android.app.ActivityGroup", "android.view.KeyEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchTouchEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchTrackballEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchGenericMotionEvent", "draleVel.android.app.ActivityGroup", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchPopulateAccessibilityEvent", "draleVel.android.app.ActivityGroup", "android.view.accessibility.AccessibilityEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "android.view.View"), 0);
        ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.ActivityGroup", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPreparePanel", "draleVel.android.app.ActivityGroup", "int:android.view.View:android.view.Menu", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuOpened", "draleVel.android.app.ActivityGroup", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemSelected", "draleVel.android.app.ActivityGroup", "int:android.view.MenuItem", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPanelClosed", "draleVel.android.app.ActivityGroup", "int:android.view.Menu", "arg0:arg1", "", "void"), 0);
        ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateOptionsMenu", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.ActivityGroup", "android.view.Menu", "arg0", "", "boolean"), 0);
        ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareOptionsMenu", "draleVel.android.app.ActivityGroup", "android.view.Menu", "arg0", "", "boolean"), 0);
        ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsItemSelected", "draleVel.android.app.ActivityGroup", "android.view.MenuItem", "arg0", "", "boolean"), 0);
        ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigateUp", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigateUpFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity", "arg0", "", "boolean"), 0);
        ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateNavigateUpTaskStack", "draleVel.android.app.ActivityGroup", "android.app.TaskStackBuilder", "arg0", "", "void"), 0);
        ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareNavigateUpTaskStack", "draleVel.android.app.ActivityGroup", "android.app.TaskStackBuilder", "arg0", "", "void"), 0);
        ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsMenuClosed", "draleVel.android.app.ActivityGroup", "android.view.Menu", "arg0", "", "void"), 0);
        ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOptionsMenu", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeOptionsMenu", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        // ContextMenu.ContextMenuInfo appears as "android.view.ContextMenu$ContextMenuInfo" in the
        // third parameter slot. Its outer type, android.view.ContextMenu, also appears on its own
        // in the first slot.
        ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateContextMenu", "draleVel.android.app.ActivityGroup", "android.view.ContextMenu:android.view.View:android.view.ContextMenu$ContextMenuInfo", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerForContextMenu", "draleVel.android.app.ActivityGroup", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterForContextMenu", "draleVel.android.app.ActivityGroup", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openContextMenu", "draleVel.android.app.ActivityGroup", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeContextMenu", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContextItemSelected", "draleVel.android.app.ActivityGroup", "android.view.MenuItem", "arg0", "", "boolean"), 0);
        ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContextMenuClosed", "draleVel.android.app.ActivityGroup", "android.view.Menu", "arg0", "", "void"), 0);
        ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDialog", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "android.app.Dialog"), 0);
        ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDialog", "draleVel.android.app.ActivityGroup", "int:android.os.Bundle", "arg0:arg1", "", "android.app.Dialog"), 0);
        ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareDialog", "draleVel.android.app.ActivityGroup", "int:android.app.Dialog", "arg0:arg1", "", "void"), 0);
        ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareDialog", "draleVel.android.app.ActivityGroup", "int:android.app.Dialog:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSearchRequested", "draleVel.android.app.ActivityGroup", "android.view.SearchEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_106 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSearchRequested", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_107 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startSearch", "draleVel.android.app.ActivityGroup", "java.lang.String:boolean:android.os.Bundle:boolean", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_108 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "triggerSearch", "draleVel.android.app.ActivityGroup", "java.lang.String:android.os.Bundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_109 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takeKeyEvents", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_110 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLayoutInflater", "draleVel.android.app.ActivityGroup", "", "", "", "android.view.LayoutInflater"), 0);
        ajc$tjp_111 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.ActivityGroup", "", "", "", "android.view.MenuInflater"), 0);
        // Resources.Theme is written "android.content.res.Resources$Theme", in the same form used
        // by the getTheme return type.
        ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onApplyThemeResource", "draleVel.android.app.ActivityGroup", "android.content.res.Resources$Theme:int:boolean", "arg0:arg1:arg2", "", "void"), 0);
        // Array types use the JVM descriptor form. String[] becomes "[Ljava.lang.String;" and
        // int[] becomes "[I". The ';' belongs to the descriptor, and ':' still separates
        // parameters, so this list holds three types: int, String[] and int[].
        ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRequestPermissionsResult", "draleVel.android.app.ActivityGroup", "int:[Ljava.lang.String;:[I", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldShowRequestPermissionRationale", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ActivityGroup", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ActivityGroup", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        // startIntentSenderForResult takes six parameters: an IntentSender, an int, an Intent and
        // three ints. Its overload at ajc$tjp_118 adds a trailing Bundle as a seventh.
        ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderForResult", "draleVel.android.app.ActivityGroup", "android.content.IntentSender:int:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderForResult", "draleVel.android.app.ActivityGroup", "android.content.IntentSender:int:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.Bundle", "arg0:arg1", "", "void"), 0);
        // A parameter of type Intent[] is written "[Landroid.content.Intent;". The overload at
        // ajc$tjp_122 adds a Bundle after it.
        ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivities", "draleVel.android.app.ActivityGroup", "[Landroid.content.Intent;", "arg0", "", "void"), 0);
        ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivities", "draleVel.android.app.ActivityGroup", "[Landroid.content.Intent;:android.os.Bundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSender", "draleVel.android.app.ActivityGroup", "android.content.IntentSender:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
        ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSender", "draleVel.android.app.ActivityGroup", "android.content.IntentSender:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityIfNeeded", "draleVel.android.app.ActivityGroup", "android.content.Intent:int", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityIfNeeded", "draleVel.android.app.ActivityGroup", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNextMatchingActivity", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNextMatchingActivity", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.Bundle", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ActivityGroup", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ActivityGroup", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
        // The overloads of startIntentSenderFromChild differ only by the trailing Bundle. That
        // gives seven types and names here and eight at ajc$tjp_134.
        ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:android.content.IntentSender:int:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:android.content.IntentSender:int:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7", "", "void"), 0);
        ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "overridePendingTransition", "draleVel.android.app.ActivityGroup", "int:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReferrer", "draleVel.android.app.ActivityGroup", "", "", "", "android.net.Uri"), 0);
        ajc$tjp_137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideReferrer", "draleVel.android.app.ActivityGroup", "", "", "", "android.net.Uri"), 0);
        ajc$tjp_138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallingPackage", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.String"), 0);
        ajc$tjp_139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallingActivity", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.ComponentName"), 0);
        ajc$tjp_140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVisible", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFinishing", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDestroyed", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isChangingConfigurations", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recreate", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAffinity", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity", "arg0", "", "void"), 0);
        ajc$tjp_148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAfterTransition", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishActivity", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishActivityFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAndRemoveTask", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "releaseInstance", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.ActivityGroup", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityReenter", "draleVel.android.app.ActivityGroup", "int:android.content.Intent", "arg0:arg1", "", "void"), 0);
        ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createPendingResult", "draleVel.android.app.ActivityGroup", "int:android.content.Intent:int", "arg0:arg1:arg2", "", "android.app.PendingIntent"), 0);
        ajc$tjp_156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRequestedOrientation", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRequestedOrientation", "draleVel.android.app.ActivityGroup", "", "", "", "int"), 0);
        ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTaskId", "draleVel.android.app.ActivityGroup", "", "", "", "int"), 0);
        ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTaskRoot", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_160 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "moveTaskToBack", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "boolean"), 0);
        ajc$tjp_161 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalClassName", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.String"), 0);
        ajc$tjp_162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComponentName", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.ComponentName"), 0);
        ajc$tjp_163 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPreferences", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "android.content.SharedPreferences"), 0);
        ajc$tjp_164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        ajc$tjp_165 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "draleVel.android.app.ActivityGroup", "java.lang.CharSequence", "arg0", "", "void"), 0);
        ajc$tjp_166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitleColor", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTitleChanged", "draleVel.android.app.ActivityGroup", "java.lang.CharSequence:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChildTitleChanged", "draleVel.android.app.ActivityGroup", "android.app.Activity:java.lang.CharSequence", "arg0:arg1", "", "void"), 0);
        // ActivityManager.TaskDescription follows the '$' rule:
        // "android.app.ActivityManager$TaskDescription".
        ajc$tjp_170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaskDescription", "draleVel.android.app.ActivityGroup", "android.app.ActivityManager$TaskDescription", "arg0", "", "void"), 0);
        ajc$tjp_171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "draleVel.android.app.ActivityGroup", "java.lang.String:android.content.Context:android.util.AttributeSet", "arg0:arg1:arg2", "", "android.view.View"), 0);
        ajc$tjp_172 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "draleVel.android.app.ActivityGroup", "android.view.View:java.lang.String:android.content.Context:android.util.AttributeSet", "arg0:arg1:arg2:arg3", "", "android.view.View"), 0);
        // dump mixes plain and array types. The list reads as String, FileDescriptor, PrintWriter
        // and String[], which is four entries matching arg0 through arg3.
        ajc$tjp_173 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dump", "draleVel.android.app.ActivityGroup", "java.lang.String:java.io.FileDescriptor:java.io.PrintWriter:[Ljava.lang.String;", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_174 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isImmersive", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_175 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestVisibleBehind", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "boolean"), 0);
        ajc$tjp_176 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onVisibleBehindCanceled", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_177 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEnterAnimationComplete", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_178 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImmersive", "draleVel.android.app.ActivityGroup", "boolean", "arg0", "", "void"), 0);
        // ActionMode.Callback is written "android.view.ActionMode$Callback". The one- and
        // two-argument forms of startActionMode and onWindowStartingActionMode each have their own
        // descriptor.
        ajc$tjp_179 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActionMode", "draleVel.android.app.ActivityGroup", "android.view.ActionMode$Callback", "arg0", "", "android.view.ActionMode"), 0);
        ajc$tjp_180 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActionMode", "draleVel.android.app.ActivityGroup", "android.view.ActionMode$Callback:int", "arg0:arg1", "", "android.view.ActionMode"), 0);
        ajc$tjp_181 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowStartingActionMode", "draleVel.android.app.ActivityGroup", "android.view.ActionMode$Callback", "arg0", "", "android.view.ActionMode"), 0);
        ajc$tjp_182 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowStartingActionMode", "draleVel.android.app.ActivityGroup", "android.view.ActionMode$Callback:int", "arg0:arg1", "", "android.view.ActionMode"), 0);
        ajc$tjp_183 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionModeStarted", "draleVel.android.app.ActivityGroup", "android.view.ActionMode", "arg0", "", "void"), 0);
        ajc$tjp_184 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionModeFinished", "draleVel.android.app.ActivityGroup", "android.view.ActionMode", "arg0", "", "void"), 0);
        ajc$tjp_185 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldUpRecreateTask", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_186 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateUpTo", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_187 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateUpToFromChild", "draleVel.android.app.ActivityGroup", "android.app.Activity:android.content.Intent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_188 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentActivityIntent", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.Intent"), 0);
        ajc$tjp_189 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEnterSharedElementCallback", "draleVel.android.app.ActivityGroup", "android.app.SharedElementCallback", "arg0", "", "void"), 0);
        ajc$tjp_190 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExitSharedElementCallback", "draleVel.android.app.ActivityGroup", "android.app.SharedElementCallback", "arg0", "", "void"), 0);
        ajc$tjp_191 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postponeEnterTransition", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_192 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startPostponedEnterTransition", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_193 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startLockTask", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_194 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopLockTask", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_195 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLockTaskEscapeMessage", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        // attachBaseContext, applyOverrideConfiguration and the Context methods that follow are
        // described with this class as the declaring type, like every other entry. The method name
        // and parameter list alone then identify the overridden method.
        ajc$tjp_196 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attachBaseContext", "draleVel.android.app.ActivityGroup", "android.content.Context", "arg0", "", "void"), 0);
        ajc$tjp_197 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "applyOverrideConfiguration", "draleVel.android.app.ActivityGroup", "android.content.res.Configuration", "arg0", "", "void"), 0);
        ajc$tjp_198 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResources", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.res.Resources"), 0);
        ajc$tjp_199 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTheme", "draleVel.android.app.ActivityGroup", "int", "arg0", "", "void"), 0);
        ajc$tjp_200 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTheme", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.res.Resources$Theme"), 0);
        ajc$tjp_201 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBaseContext", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.Context"), 0);
        ajc$tjp_202 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAssets", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.res.AssetManager"), 0);
        ajc$tjp_203 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageManager", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.pm.PackageManager"), 0);
        ajc$tjp_204 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentResolver", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.ContentResolver"), 0);
        ajc$tjp_205 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainLooper", "draleVel.android.app.ActivityGroup", "", "", "", "android.os.Looper"), 0);
        ajc$tjp_206 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationContext", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.Context"), 0);
        ajc$tjp_207 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClassLoader", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.ClassLoader"), 0);
        ajc$tjp_208 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageName", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.String"), 0);
        ajc$tjp_209 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationInfo", "draleVel.android.app.ActivityGroup", "", "", "", "android.content.pm.ApplicationInfo"), 0);
        ajc$tjp_210 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageResourcePath", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.String"), 0);
        ajc$tjp_211 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageCodePath", "draleVel.android.app.ActivityGroup", "", "", "", "java.lang.String"), 0);
        ajc$tjp_212 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSharedPreferences", "draleVel.android.app.ActivityGroup", "java.lang.String:int", "arg0:arg1", "", "android.content.SharedPreferences"), 0);
        ajc$tjp_213 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openFileInput", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "java.io.FileInputStream"), 0);
        ajc$tjp_214 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openFileOutput", "draleVel.android.app.ActivityGroup", "java.lang.String:int", "arg0:arg1", "", "java.io.FileOutputStream"), 0);
        ajc$tjp_215 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteFile", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_216 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFileStreamPath", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "java.io.File"), 0);
        // Array return types also use descriptor form. fileList returns String[], written
        // "[Ljava.lang.String;".
        ajc$tjp_217 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fileList", "draleVel.android.app.ActivityGroup", "", "", "", "[Ljava.lang.String;"), 0);
        ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilesDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNoBackupFilesDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalFilesDir", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "java.io.File"), 0);
        // getExternalFilesDirs returns File[], written "[Ljava.io.File;". The singular
        // getExternalFilesDir just above returns plain "java.io.File"; the two differ only by the
        // trailing 's' and the return string.
        ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalFilesDirs", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "[Ljava.io.File;"), 0);
        ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObbDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObbDirs", "draleVel.android.app.ActivityGroup", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCacheDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCodeCacheDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalCacheDir", "draleVel.android.app.ActivityGroup", "", "", "", "java.io.File"), 0);
        ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalCacheDirs", "draleVel.android.app.ActivityGroup", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_228 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalMediaDirs", "draleVel.android.app.ActivityGroup", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_229 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDir", "draleVel.android.app.ActivityGroup", "java.lang.String:int", "arg0:arg1", "", "java.io.File"), 0);
        // SQLiteDatabase.CursorFactory is written
        // "android.database.sqlite.SQLiteDatabase$CursorFactory". The overload at ajc$tjp_231 adds
        // a DatabaseErrorHandler as a fourth parameter.
        ajc$tjp_230 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ActivityGroup", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_231 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ActivityGroup", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_232 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDatabase", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_233 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDatabasePath", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "java.io.File"), 0);
        ajc$tjp_234 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "databaseList", "draleVel.android.app.ActivityGroup", "", "", "", "[Ljava.lang.String;"), 0);
        ajc$tjp_235 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaper", "draleVel.android.app.ActivityGroup", "", "", "", "android.graphics.drawable.Drawable"), 0);
        ajc$tjp_236 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "peekWallpaper", "draleVel.android.app.ActivityGroup", "", "", "", "android.graphics.drawable.Drawable"), 0);
        ajc$tjp_237 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaperDesiredMinimumWidth", "draleVel.android.app.ActivityGroup", "", "", "", "int"), 0);
        ajc$tjp_238 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaperDesiredMinimumHeight", "draleVel.android.app.ActivityGroup", "", "", "", "int"), 0);
        ajc$tjp_239 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWallpaper", "draleVel.android.app.ActivityGroup", "android.graphics.Bitmap", "arg0", "", "void"), 0);
        ajc$tjp_240 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWallpaper", "draleVel.android.app.ActivityGroup", "java.io.InputStream", "arg0", "", "void"), 0);
        ajc$tjp_241 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearWallpaper", "draleVel.android.app.ActivityGroup", "", "", "", "void"), 0);
        ajc$tjp_242 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_243 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_244 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent:java.lang.String", "arg0:arg1", "", "void"), 0);
        // Long lists are the easiest to misalign. sendOrderedBroadcast here has seven types
        // (Intent, String, BroadcastReceiver, Handler, int, String, Bundle) and seven names, arg0
        // through arg6.
        ajc$tjp_245 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent:java.lang.String:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_246 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_247 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        // sendOrderedBroadcastAsUser is the longest entry, with eight types and eight names, arg0
        // through arg7. Every added type needs a matching added name.
        ajc$tjp_248 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle:java.lang.String:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7", "", "void"), 0);
        ajc$tjp_249 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_250 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyOrderedBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_251 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeStickyBroadcast", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_252 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_253 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyOrderedBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_254 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeStickyBroadcastAsUser", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_255 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerReceiver", "draleVel.android.app.ActivityGroup", "android.content.BroadcastReceiver:android.content.IntentFilter", "arg0:arg1", "", "android.content.Intent"), 0);
        ajc$tjp_256 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerReceiver", "draleVel.android.app.ActivityGroup", "android.content.BroadcastReceiver:android.content.IntentFilter:java.lang.String:android.os.Handler", "arg0:arg1:arg2:arg3", "", "android.content.Intent"), 0);
        ajc$tjp_257 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterReceiver", "draleVel.android.app.ActivityGroup", "android.content.BroadcastReceiver", "arg0", "", "void"), 0);
        ajc$tjp_258 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startService", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "android.content.ComponentName"), 0);
        ajc$tjp_259 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopService", "draleVel.android.app.ActivityGroup", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_260 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindService", "draleVel.android.app.ActivityGroup", "android.content.Intent:android.content.ServiceConnection:int", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_261 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unbindService", "draleVel.android.app.ActivityGroup", "android.content.ServiceConnection", "arg0", "", "void"), 0);
        ajc$tjp_262 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startInstrumentation", "draleVel.android.app.ActivityGroup", "android.content.ComponentName:java.lang.String:android.os.Bundle", "arg0:arg1:arg2", "", "boolean"), 0);
        // Type strings carry only erased types. The Class parameter of getSystemServiceName is
        // written "java.lang.Class" with no type argument.
        ajc$tjp_263 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemServiceName", "draleVel.android.app.ActivityGroup", "java.lang.Class", "arg0", "", "java.lang.String"), 0);
        ajc$tjp_264 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkPermission", "draleVel.android.app.ActivityGroup", "java.lang.String:int:int", "arg0:arg1:arg2", "", "int"), 0);
        ajc$tjp_265 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingPermission", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_266 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingOrSelfPermission", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_267 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkSelfPermission", "draleVel.android.app.ActivityGroup", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_268 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforcePermission", "draleVel.android.app.ActivityGroup", "java.lang.String:int:int:java.lang.String", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_269 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingPermission", "draleVel.android.app.ActivityGroup", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_270 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingOrSelfPermission", "draleVel.android.app.ActivityGroup", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_271 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "grantUriPermission", "draleVel.android.app.ActivityGroup", "java.lang.String:android.net.Uri:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_272 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "revokeUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_273 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int:int:int", "arg0:arg1:arg2:arg3", "", "int"), 0);
        ajc$tjp_274 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int", "arg0:arg1", "", "int"), 0);
        ajc$tjp_275 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingOrSelfUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int", "arg0:arg1", "", "int"), 0);
        // The two checkUriPermission overloads are told apart by their lists. One takes (Uri, int,
        // int, int) at ajc$tjp_273; this one takes (Uri, String, String, int, int, int).
        ajc$tjp_276 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:java.lang.String:java.lang.String:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5", "", "int"), 0);
        ajc$tjp_277 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int:int:int:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
        ajc$tjp_278 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_279 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingOrSelfUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:int:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        // The same applies to enforceUriPermission. ajc$tjp_277 has five parameters and this entry
        // has seven.
        ajc$tjp_280 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceUriPermission", "draleVel.android.app.ActivityGroup", "android.net.Uri:java.lang.String:java.lang.String:int:int:int:java.lang.String", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_281 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createPackageContext", "draleVel.android.app.ActivityGroup", "java.lang.String:int", "arg0:arg1", "", "android.content.Context"), 0);
        ajc$tjp_282 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createConfigurationContext", "draleVel.android.app.ActivityGroup", "android.content.res.Configuration", "arg0", "", "android.content.Context"), 0);
        ajc$tjp_283 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createDisplayContext", "draleVel.android.app.ActivityGroup", "android.view.Display", "arg0", "", "android.content.Context"), 0);
        ajc$tjp_284 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRestricted", "draleVel.android.app.ActivityGroup", "", "", "", "boolean"), 0);
        ajc$tjp_285 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerComponentCallbacks", "draleVel.android.app.ActivityGroup", "android.content.ComponentCallbacks", "arg0", "", "void"), 0);
        ajc$tjp_286 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterComponentCallbacks", "draleVel.android.app.ActivityGroup", "android.content.ComponentCallbacks", "arg0", "", "void"), 0);
    }
}
