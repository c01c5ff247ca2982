package draleVel.android.app;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin value is a fully qualified class-name string. The advice reads a CtxPluginAnnotation
 * through plugin.getAnnotation and uses its plugin() string as the key for both setHandler and
 * getHandler, so the same string must be used wherever the same handler is expected. When
 * getAnnotation yields null, the method body runs with no handler at all.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * Static join-point descriptors, one per method-execution of this class, all null until
     * ajc$preClinit assigns them. The number in each name is only a slot and says nothing about
     * the method. Slots are declared and assigned in text order of those numbers: tjp_1 is
     * followed by tjp_10, then tjp_100 to tjp_109, then tjp_11, and tjp_2 comes only after
     * tjp_199.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_100 = null;
    private static JoinPoint.StaticPart ajc$tjp_101 = null;
    private static JoinPoint.StaticPart ajc$tjp_102 = null;
    private static JoinPoint.StaticPart ajc$tjp_103 = null;
    private static JoinPoint.StaticPart ajc$tjp_104 = null;
    private static JoinPoint.StaticPart ajc$tjp_105 = null;
    private static JoinPoint.StaticPart ajc$tjp_106 = null;
    private static JoinPoint.StaticPart ajc$tjp_107 = null;
    private static JoinPoint.StaticPart ajc$tjp_108 = null;
    private static JoinPoint.StaticPart ajc$tjp_109 = null;
    private static JoinPoint.StaticPart ajc$tjp_11 = null;
    private static JoinPoint.StaticPart ajc$tjp_110 = null;
    private static JoinPoint.StaticPart ajc$tjp_111 = null;
    private static JoinPoint.StaticPart ajc$tjp_112 = null;
    private static JoinPoint.StaticPart ajc$tjp_113 = null;
    private static JoinPoint.StaticPart ajc$tjp_114 = null;
    private static JoinPoint.StaticPart ajc$tjp_115 = null;
    private static JoinPoint.StaticPart ajc$tjp_116 = null;
    private static JoinPoint.StaticPart ajc$tjp_117 = null;
    private static JoinPoint.StaticPart ajc$tjp_118 = null;
    private static JoinPoint.StaticPart ajc$tjp_119 = null;
    private static JoinPoint.StaticPart ajc$tjp_12 = null;
    private static JoinPoint.StaticPart ajc$tjp_120 = null;
    private static JoinPoint.StaticPart ajc$tjp_121 = null;
    private static JoinPoint.StaticPart ajc$tjp_122 = null;
    private static JoinPoint.StaticPart ajc$tjp_123 = null;
    private static JoinPoint.StaticPart ajc$tjp_124 = null;
    private static JoinPoint.StaticPart ajc$tjp_125 = null;
    private static JoinPoint.StaticPart ajc$tjp_126 = null;
    private static JoinPoint.StaticPart ajc$tjp_127 = null;
    private static JoinPoint.StaticPart ajc$tjp_128 = null;
    private static JoinPoint.StaticPart ajc$tjp_129 = null;
    private static JoinPoint.StaticPart ajc$tjp_13 = null;
    private static JoinPoint.StaticPart ajc$tjp_130 = null;
    private static JoinPoint.StaticPart ajc$tjp_131 = null;
    private static JoinPoint.StaticPart ajc$tjp_132 = null;
    private static JoinPoint.StaticPart ajc$tjp_133 = null;
    private static JoinPoint.StaticPart ajc$tjp_134 = null;
    private static JoinPoint.StaticPart ajc$tjp_135 = null;
    private static JoinPoint.StaticPart ajc$tjp_136 = null;
    private static JoinPoint.StaticPart ajc$tjp_137 = null;
    private static JoinPoint.StaticPart ajc$tjp_138 = null;
    private static JoinPoint.StaticPart ajc$tjp_139 = null;
    private static JoinPoint.StaticPart ajc$tjp_14 = null;
    private static JoinPoint.StaticPart ajc$tjp_140 = null;
    private static JoinPoint.StaticPart ajc$tjp_141 = null;
    private static JoinPoint.StaticPart ajc$tjp_142 = null;
    private static JoinPoint.StaticPart ajc$tjp_143 = null;
    private static JoinPoint.StaticPart ajc$tjp_144 = null;
    private static JoinPoint.StaticPart ajc$tjp_145 = null;
    private static JoinPoint.StaticPart ajc$tjp_146 = null;
    private static JoinPoint.StaticPart ajc$tjp_147 = null;
    private static JoinPoint.StaticPart ajc$tjp_148 = null;
    private static JoinPoint.StaticPart ajc$tjp_149 = null;
    private static JoinPoint.StaticPart ajc$tjp_15 = null;
    private static JoinPoint.StaticPart ajc$tjp_150 = null;
    private static JoinPoint.StaticPart ajc$tjp_151 = null;
    private static JoinPoint.StaticPart ajc$tjp_152 = null;
    private static JoinPoint.StaticPart ajc$tjp_153 = null;
    private static JoinPoint.StaticPart ajc$tjp_154 = null;
    private static JoinPoint.StaticPart ajc$tjp_155 = null;
    private static JoinPoint.StaticPart ajc$tjp_156 = null;
    private static JoinPoint.StaticPart ajc$tjp_157 = null;

	/**
	 * Instance field, separate from the local handler inside the advice. The advice is static and
	 * cannot read this field, so it fetches its handler on every call through the getHandler
	 * dispatcher instead.
	 */
	public CtxInvocationHandler handler;

    // Runs addContentView through the plugin's invocation handler: phase 0 before,
    // phase 1 decides whether the original body runs, phase 2 after.
    private static final Object addContentView_aroundBody107$advice(TabActivity activity, View view,
            ViewGroup.LayoutParams params, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint point1) {
        // point1 supplies the signature, the executing object and the argument array that the
        // handler phases receive. point is only passed through to addContentView_aroundBody106.
        Signature signature = point1.getSignature();
        // Resolved once and reused for all three handler phases, so every phase is given the same
        // reflective Method for this call.
        Method method = plugin.getMethod(signature);
        // For a method-execution join point, getThis is the object whose method is running. That
        // object is handed to every phase and cast to ObjectContext for the handler and context
        // lookups.
        Object o = point1.getThis();
        CtxInvocationHandler handler;
        // Only the annotation and handler lookup sit inside this try. Errors thrown later by the
        // handler phases or by the body are not caught here and reach the caller unchanged.
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // With no annotation, the body runs exactly once, no phase 0, 1 or 2 is invoked, and
            // the method returns at once.
            if (annotation == null) {
                addContentView_aroundBody106(activity, view, params, point);
                return null;
            }
            // s keys both the registration and the lookup. setHandler is always called before
            // getHandler, with the same name and the same object o, so the lookup asks for exactly
            // the name just registered.
            String s = annotation.plugin();
            plugin.setHandler(s, o, annotation);
            // This static dispatcher is how the getHandler member on ObjectContext is reached from
            // here. A null result is allowed and is handled below by running the body without any
            // phase.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    s);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler is not an error. The body runs once, unwrapped, and no phase is
        // invoked.
        if (handler == null) {
            addContentView_aroundBody106(activity, view, params, point);
        } else {
            // Phase 0 runs before the body, and its return value is ignored. It receives the
            // current argument array and the object's context, the same inputs phases 1 and 2 get.
            handler.invoke(0, o, method, point1.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
            // Phase 1's result is cast to Boolean and unboxed, so the handler must return a
            // non-null Boolean at this phase; a null would throw NullPointerException here. A
            // false result skips the body, but phase 2 still runs. The after-phase therefore sees
            // every call, whether or not the body was allowed.
            if ((Boolean) handler.invoke(1, o, method, point1.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
                addContentView_aroundBody106(activity, view, params, point);
            }
            // Phase 2 is not in a finally block. If the body or either earlier phase throws, phase
            // 2 never runs for that call. Its return value is ignored as well.
            handler.invoke(2, o, method, point1.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        }
        // addContentView is void, so null is the only result. No phase can substitute a return
        // value, even when phase 1 suppressed the body.
        return null;
    }
	
	/**
	 * Builds every StaticPart from a textual signature. Each makeMethodSig call takes, in order:
	 * modifiers, method name, declaring type, colon-separated parameter types, matching
	 * colon-separated parameter names, exception types (empty here, so none are declared), and
	 * return type. The int after the signature is the line argument to makeSJP; every slot passes
	 * 0.
	 */
	private static void ajc$preClinit() {
        // The first Factory argument is the source-file name given to the join points. "<Unknown>"
        // means they carry no file name. TabActivity.class is the type these signatures are built
        // for.
        Factory factory = new Factory("<Unknown>", TabActivity.class);
        // Worked example: onRestoreInstanceState(Bundle) has one parameter, so the type list
        // "android.os.Bundle" pairs with the single name "arg0". The two lists must always have
        // the same number of colon-separated entries. The modifier string "1" equals
        // Modifier.PUBLIC, so every signature here describes a public method.
        ajc$tjp_0  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_1  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        // A method with no parameters still passes both lists, as empty strings. The return type
        // is the full name "android.app.Activity", not a short name.
        ajc$tjp_10  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentActivity", "draleVel.android.app.TabActivity", "", "", "", "android.app.Activity"), 0);
        ajc$tjp_100  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContextMenuClosed", "draleVel.android.app.TabActivity", "android.view.Menu", "arg0", "", "void"), 0);
        // onCreateDialog(int) here and onCreateDialog(int, Bundle) in the next slot are told apart
        // only by their parameter type lists. Those strings must match the real parameter types
        // exactly, or the two overloads cannot be distinguished.
        ajc$tjp_101  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDialog", "draleVel.android.app.TabActivity", "int", "arg0", "", "android.app.Dialog"), 0);
        ajc$tjp_102  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDialog", "draleVel.android.app.TabActivity", "int:android.os.Bundle", "arg0:arg1", "", "android.app.Dialog"), 0);
        // Another overload pair: tjp_103 takes (int, Dialog) and tjp_104 adds a Bundle. The name
        // lists grow with them, "arg0:arg1" and then "arg0:arg1:arg2".
        ajc$tjp_103  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareDialog", "draleVel.android.app.TabActivity", "int:android.app.Dialog", "arg0:arg1", "", "void"), 0);
        ajc$tjp_104  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareDialog", "draleVel.android.app.TabActivity", "int:android.app.Dialog:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_105  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSearchRequested", "draleVel.android.app.TabActivity", "android.view.SearchEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_106  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSearchRequested", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_107  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startSearch", "draleVel.android.app.TabActivity", "java.lang.String:boolean:android.os.Bundle:boolean", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_108  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "triggerSearch", "draleVel.android.app.TabActivity", "java.lang.String:android.os.Bundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_109  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "takeKeyEvents", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_11  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIntent", "draleVel.android.app.TabActivity", "", "", "", "android.content.Intent"), 0);
        ajc$tjp_110  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLayoutInflater", "draleVel.android.app.TabActivity", "", "", "", "android.view.LayoutInflater"), 0);
        ajc$tjp_111  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.TabActivity", "", "", "", "android.view.MenuInflater"), 0);
        // Nested types use their binary name with '$', as in Resources$Theme. A dotted form would
        // name a different, non-nested type.
        ajc$tjp_112  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onApplyThemeResource", "draleVel.android.app.TabActivity", "android.content.res.Resources$Theme:int:boolean", "arg0:arg1:arg2", "", "void"), 0);
        // Array types use the JVM descriptor form. "[Ljava.lang.String;" is String[] and "[I" is
        // int[], so this slot describes onRequestPermissionsResult(int, String[], int[]) with
        // three names, arg0 to arg2.
        ajc$tjp_113  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRequestPermissionsResult", "draleVel.android.app.TabActivity", "int:[Ljava.lang.String;:[I", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_114  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldShowRequestPermissionRationale", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_115  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.TabActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_116  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.TabActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        // Six parameters give six names, arg0 to arg5. The overload in the next slot adds a
        // Bundle, giving seven types and arg0 to arg6.
        ajc$tjp_117  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderForResult", "draleVel.android.app.TabActivity", "android.content.IntentSender:int:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_118  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderForResult", "draleVel.android.app.TabActivity", "android.content.IntentSender:int:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_119  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_12  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIntent", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_120  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSender", "draleVel.android.app.TabActivity", "android.content.IntentSender:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
        ajc$tjp_121  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSender", "draleVel.android.app.TabActivity", "android.content.IntentSender:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_122  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNextMatchingActivity", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_123  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNextMatchingActivity", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.Bundle", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_124  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.TabActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_125  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.TabActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
        // The longest list in the class: eight parameter types paired with arg0 to arg7. Its
        // shorter overload in the previous slot stops before the Bundle, with seven.
        ajc$tjp_126  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderFromChild", "draleVel.android.app.TabActivity", "android.app.Activity:android.content.IntentSender:int:android.content.Intent:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_127  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startIntentSenderFromChild", "draleVel.android.app.TabActivity", "android.app.Activity:android.content.IntentSender:int:android.content.Intent:int:int:int:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7", "", "void"), 0);
        ajc$tjp_128  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "overridePendingTransition", "draleVel.android.app.TabActivity", "int:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_129  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReferrer", "draleVel.android.app.TabActivity", "", "", "", "android.net.Uri"), 0);
        ajc$tjp_13  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWindowManager", "draleVel.android.app.TabActivity", "", "", "", "android.view.WindowManager"), 0);
        ajc$tjp_130  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideReferrer", "draleVel.android.app.TabActivity", "", "", "", "android.net.Uri"), 0);
        ajc$tjp_131  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallingPackage", "draleVel.android.app.TabActivity", "", "", "", "java.lang.String"), 0);
        ajc$tjp_132  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCallingActivity", "draleVel.android.app.TabActivity", "", "", "", "android.content.ComponentName"), 0);
        ajc$tjp_133  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVisible", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_134  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFinishing", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_135  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDestroyed", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_136  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isChangingConfigurations", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_137  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recreate", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_138  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_139  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAffinity", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_14  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWindow", "draleVel.android.app.TabActivity", "", "", "", "android.view.Window"), 0);
        ajc$tjp_140  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishFromChild", "draleVel.android.app.TabActivity", "android.app.Activity", "arg0", "", "void"), 0);
        ajc$tjp_141  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAfterTransition", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_142  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishActivity", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_143  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishActivityFromChild", "draleVel.android.app.TabActivity", "android.app.Activity:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_144  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finishAndRemoveTask", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_145  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "releaseInstance", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_146  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.TabActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_147  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityReenter", "draleVel.android.app.TabActivity", "int:android.content.Intent", "arg0:arg1", "", "void"), 0);
        ajc$tjp_148  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createPendingResult", "draleVel.android.app.TabActivity", "int:android.content.Intent:int", "arg0:arg1:arg2", "", "android.app.PendingIntent"), 0);
        ajc$tjp_149  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRequestedOrientation", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_15  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoaderManager", "draleVel.android.app.TabActivity", "", "", "", "android.app.LoaderManager"), 0);
        ajc$tjp_150  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRequestedOrientation", "draleVel.android.app.TabActivity", "", "", "", "int"), 0);
        ajc$tjp_151  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTaskId", "draleVel.android.app.TabActivity", "", "", "", "int"), 0);
        ajc$tjp_152  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTaskRoot", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_153  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "moveTaskToBack", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "boolean"), 0);
        ajc$tjp_154  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalClassName", "draleVel.android.app.TabActivity", "", "", "", "java.lang.String"), 0);
        ajc$tjp_155  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getComponentName", "draleVel.android.app.TabActivity", "", "", "", "android.content.ComponentName"), 0);
        ajc$tjp_156  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPreferences", "draleVel.android.app.TabActivity", "int", "arg0", "", "android.content.SharedPreferences"), 0);
        ajc$tjp_157  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        ajc$tjp_158  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "draleVel.android.app.TabActivity", "java.lang.CharSequence", "arg0", "", "void"), 0);
        ajc$tjp_159  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_16  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrentFocus", "draleVel.android.app.TabActivity", "", "", "", "android.view.View"), 0);
        ajc$tjp_160  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitleColor", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_161  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTitleChanged", "draleVel.android.app.TabActivity", "java.lang.CharSequence:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_162  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTaskDescription", "draleVel.android.app.TabActivity", "android.app.ActivityManager$TaskDescription", "arg0", "", "void"), 0);
        // onCreateView(String, Context, AttributeSet) and the four-parameter form in the next
        // slot, which starts with a View, differ in both count and first type. Each still needs a
        // separate slot.
        ajc$tjp_163  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "draleVel.android.app.TabActivity", "java.lang.String:android.content.Context:android.util.AttributeSet", "arg0:arg1:arg2", "", "android.view.View"), 0);
        ajc$tjp_164  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "draleVel.android.app.TabActivity", "android.view.View:java.lang.String:android.content.Context:android.util.AttributeSet", "arg0:arg1:arg2:arg3", "", "android.view.View"), 0);
        ajc$tjp_165  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dump", "draleVel.android.app.TabActivity", "java.lang.String:java.io.FileDescriptor:java.io.PrintWriter:[Ljava.lang.String;", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_166  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isImmersive", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_167  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestVisibleBehind", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "boolean"), 0);
        ajc$tjp_168  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onVisibleBehindCanceled", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_169  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onEnterAnimationComplete", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        // onCreate(Bundle, PersistableBundle). The single-Bundle onCreate is tjp_5, further down,
        // because slot names are ordered as text.
        ajc$tjp_17  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.TabActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_170  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setImmersive", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_171  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActionMode", "draleVel.android.app.TabActivity", "android.view.ActionMode$Callback", "arg0", "", "android.view.ActionMode"), 0);
        ajc$tjp_172  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActionMode", "draleVel.android.app.TabActivity", "android.view.ActionMode$Callback:int", "arg0:arg1", "", "android.view.ActionMode"), 0);
        ajc$tjp_173  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowStartingActionMode", "draleVel.android.app.TabActivity", "android.view.ActionMode$Callback", "arg0", "", "android.view.ActionMode"), 0);
        ajc$tjp_174  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowStartingActionMode", "draleVel.android.app.TabActivity", "android.view.ActionMode$Callback:int", "arg0:arg1", "", "android.view.ActionMode"), 0);
        ajc$tjp_175  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionModeStarted", "draleVel.android.app.TabActivity", "android.view.ActionMode", "arg0", "", "void"), 0);
        ajc$tjp_176  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActionModeFinished", "draleVel.android.app.TabActivity", "android.view.ActionMode", "arg0", "", "void"), 0);
        ajc$tjp_177  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldUpRecreateTask", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_178  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateUpTo", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_179  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "navigateUpToFromChild", "draleVel.android.app.TabActivity", "android.app.Activity:android.content.Intent", "arg0:arg1", "", "boolean"), 0);
        // Overload of tjp_0: the same name onRestoreInstanceState with an added PersistableBundle
        // parameter, so it needs its own slot.
        ajc$tjp_18  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.TabActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_180  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentActivityIntent", "draleVel.android.app.TabActivity", "", "", "", "android.content.Intent"), 0);
        ajc$tjp_181  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEnterSharedElementCallback", "draleVel.android.app.TabActivity", "android.app.SharedElementCallback", "arg0", "", "void"), 0);
        ajc$tjp_182  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExitSharedElementCallback", "draleVel.android.app.TabActivity", "android.app.SharedElementCallback", "arg0", "", "void"), 0);
        ajc$tjp_183  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postponeEnterTransition", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_184  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startPostponedEnterTransition", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_185  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startLockTask", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_186  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopLockTask", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_187  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLockTaskEscapeMessage", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_188  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attachBaseContext", "draleVel.android.app.TabActivity", "android.content.Context", "arg0", "", "void"), 0);
        ajc$tjp_189  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "applyOverrideConfiguration", "draleVel.android.app.TabActivity", "android.content.res.Configuration", "arg0", "", "void"), 0);
        ajc$tjp_19  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.TabActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_190  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResources", "draleVel.android.app.TabActivity", "", "", "", "android.content.res.Resources"), 0);
        ajc$tjp_191  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTheme", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_192  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTheme", "draleVel.android.app.TabActivity", "", "", "", "android.content.res.Resources$Theme"), 0);
        ajc$tjp_193  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBaseContext", "draleVel.android.app.TabActivity", "", "", "", "android.content.Context"), 0);
        ajc$tjp_194  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAssets", "draleVel.android.app.TabActivity", "", "", "", "android.content.res.AssetManager"), 0);
        ajc$tjp_195  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageManager", "draleVel.android.app.TabActivity", "", "", "", "android.content.pm.PackageManager"), 0);
        ajc$tjp_196  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentResolver", "draleVel.android.app.TabActivity", "", "", "", "android.content.ContentResolver"), 0);
        ajc$tjp_197  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainLooper", "draleVel.android.app.TabActivity", "", "", "", "android.os.Looper"), 0);
        ajc$tjp_198  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClassLoader", "draleVel.android.app.TabActivity", "", "", "", "java.lang.ClassLoader"), 0);
        ajc$tjp_199  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageName", "draleVel.android.app.TabActivity", "", "", "", "java.lang.String"), 0);
        ajc$tjp_2  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_20  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_200  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationInfo", "draleVel.android.app.TabActivity", "", "", "", "android.content.pm.ApplicationInfo"), 0);
        ajc$tjp_201  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageResourcePath", "draleVel.android.app.TabActivity", "", "", "", "java.lang.String"), 0);
        ajc$tjp_202  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPackageCodePath", "draleVel.android.app.TabActivity", "", "", "", "java.lang.String"), 0);
        ajc$tjp_203  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSharedPreferences", "draleVel.android.app.TabActivity", "java.lang.String:int", "arg0:arg1", "", "android.content.SharedPreferences"), 0);
        ajc$tjp_204  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openFileInput", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "java.io.FileInputStream"), 0);
        ajc$tjp_205  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openFileOutput", "draleVel.android.app.TabActivity", "java.lang.String:int", "arg0:arg1", "", "java.io.FileOutputStream"), 0);
        ajc$tjp_206  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteFile", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_207  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFileStreamPath", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "java.io.File"), 0);
        // Array return types use the same descriptor form as parameters: "[Ljava.lang.String;"
        // makes fileList return String[].
        ajc$tjp_208  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fileList", "draleVel.android.app.TabActivity", "", "", "", "[Ljava.lang.String;"), 0);
        ajc$tjp_209  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilesDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_21  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_210  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNoBackupFilesDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_211  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalFilesDir", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "java.io.File"), 0);
        ajc$tjp_212  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalFilesDirs", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "[Ljava.io.File;"), 0);
        ajc$tjp_213  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObbDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_214  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObbDirs", "draleVel.android.app.TabActivity", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_215  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCacheDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_216  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCodeCacheDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_217  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalCacheDir", "draleVel.android.app.TabActivity", "", "", "", "java.io.File"), 0);
        ajc$tjp_218  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalCacheDirs", "draleVel.android.app.TabActivity", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_219  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalMediaDirs", "draleVel.android.app.TabActivity", "", "", "", "[Ljava.io.File;"), 0);
        ajc$tjp_22  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStateNotSaved", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_220  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDir", "draleVel.android.app.TabActivity", "java.lang.String:int", "arg0:arg1", "", "java.io.File"), 0);
        // SQLiteDatabase$CursorFactory is a nested type, written with '$'. The overload in the
        // next slot differs only by the trailing DatabaseErrorHandler.
        ajc$tjp_221  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.TabActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_222  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.TabActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_223  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDatabase", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "boolean"), 0);
        ajc$tjp_224  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDatabasePath", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "java.io.File"), 0);
        ajc$tjp_225  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "databaseList", "draleVel.android.app.TabActivity", "", "", "", "[Ljava.lang.String;"), 0);
        ajc$tjp_226  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaper", "draleVel.android.app.TabActivity", "", "", "", "android.graphics.drawable.Drawable"), 0);
        ajc$tjp_227  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "peekWallpaper", "draleVel.android.app.TabActivity", "", "", "", "android.graphics.drawable.Drawable"), 0);
        ajc$tjp_228  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaperDesiredMinimumWidth", "draleVel.android.app.TabActivity", "", "", "", "int"), 0);
        ajc$tjp_229  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWallpaperDesiredMinimumHeight", "draleVel.android.app.TabActivity", "", "", "", "int"), 0);
        ajc$tjp_23  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_230  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWallpaper", "draleVel.android.app.TabActivity", "android.graphics.Bitmap", "arg0", "", "void"), 0);
        ajc$tjp_231  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWallpaper", "draleVel.android.app.TabActivity", "java.io.InputStream", "arg0", "", "void"), 0);
        ajc$tjp_232  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clearWallpaper", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_233  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_234  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_235  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent:java.lang.String", "arg0:arg1", "", "void"), 0);
        // Seven parameters mixing platform and java.lang types, each fully qualified, including
        // "int" for the primitive in the fifth position.
        ajc$tjp_236  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent:java.lang.String:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_237  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_238  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_239  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendOrderedBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle:java.lang.String:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7", "", "void"), 0);
        ajc$tjp_24  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVoiceInteraction", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_240  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_241  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyOrderedBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
        ajc$tjp_242  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeStickyBroadcast", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_243  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_244  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendStickyOrderedBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle:android.content.BroadcastReceiver:android.os.Handler:int:java.lang.String:android.os.Bundle", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_245  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeStickyBroadcastAsUser", "draleVel.android.app.TabActivity", "android.content.Intent:android.os.UserHandle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_246  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerReceiver", "draleVel.android.app.TabActivity", "android.content.BroadcastReceiver:android.content.IntentFilter", "arg0:arg1", "", "android.content.Intent"), 0);
        ajc$tjp_247  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerReceiver", "draleVel.android.app.TabActivity", "android.content.BroadcastReceiver:android.content.IntentFilter:java.lang.String:android.os.Handler", "arg0:arg1:arg2:arg3", "", "android.content.Intent"), 0);
        ajc$tjp_248  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterReceiver", "draleVel.android.app.TabActivity", "android.content.BroadcastReceiver", "arg0", "", "void"), 0);
        ajc$tjp_249  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startService", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "android.content.ComponentName"), 0);
        ajc$tjp_25  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVoiceInteractionRoot", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_250  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopService", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "boolean"), 0);
        ajc$tjp_251  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindService", "draleVel.android.app.TabActivity", "android.content.Intent:android.content.ServiceConnection:int", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_252  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unbindService", "draleVel.android.app.TabActivity", "android.content.ServiceConnection", "arg0", "", "void"), 0);
        ajc$tjp_253  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startInstrumentation", "draleVel.android.app.TabActivity", "android.content.ComponentName:java.lang.String:android.os.Bundle", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_254  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemServiceName", "draleVel.android.app.TabActivity", "java.lang.Class", "arg0", "", "java.lang.String"), 0);
        ajc$tjp_255  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkPermission", "draleVel.android.app.TabActivity", "java.lang.String:int:int", "arg0:arg1:arg2", "", "int"), 0);
        ajc$tjp_256  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingPermission", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_257  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingOrSelfPermission", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_258  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkSelfPermission", "draleVel.android.app.TabActivity", "java.lang.String", "arg0", "", "int"), 0);
        ajc$tjp_259  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforcePermission", "draleVel.android.app.TabActivity", "java.lang.String:int:int:java.lang.String", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp_26  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVoiceInteractor", "draleVel.android.app.TabActivity", "", "", "", "android.app.VoiceInteractor"), 0);
        ajc$tjp_260  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingPermission", "draleVel.android.app.TabActivity", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_261  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingOrSelfPermission", "draleVel.android.app.TabActivity", "java.lang.String:java.lang.String", "arg0:arg1", "", "void"), 0);
        ajc$tjp_262  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "grantUriPermission", "draleVel.android.app.TabActivity", "java.lang.String:android.net.Uri:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_263  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "revokeUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp_264  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int:int:int", "arg0:arg1:arg2:arg3", "", "int"), 0);
        ajc$tjp_265  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int", "arg0:arg1", "", "int"), 0);
        ajc$tjp_266  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkCallingOrSelfUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int", "arg0:arg1", "", "int"), 0);
        ajc$tjp_267  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:java.lang.String:java.lang.String:int:int:int", "arg0:arg1:arg2:arg3:arg4:arg5", "", "int"), 0);
        ajc$tjp_268  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int:int:int:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
        ajc$tjp_269  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_27  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.TabActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_270  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceCallingOrSelfUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:int:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_271  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enforceUriPermission", "draleVel.android.app.TabActivity", "android.net.Uri:java.lang.String:java.lang.String:int:int:int:java.lang.String", "arg0:arg1:arg2:arg3:arg4:arg5:arg6", "", "void"), 0);
        ajc$tjp_272  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createPackageContext", "draleVel.android.app.TabActivity", "java.lang.String:int", "arg0:arg1", "", "android.content.Context"), 0);
        ajc$tjp_273  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createConfigurationContext", "draleVel.android.app.TabActivity", "android.content.res.Configuration", "arg0", "", "android.content.Context"), 0);
        ajc$tjp_274  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createDisplayContext", "draleVel.android.app.TabActivity", "android.view.Display", "arg0", "", "android.content.Context"), 0);
        ajc$tjp_275  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRestricted", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_276  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerComponentCallbacks", "draleVel.android.app.TabActivity", "android.content.ComponentCallbacks", "arg0", "", "void"), 0);
        ajc$tjp_277  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterComponentCallbacks", "draleVel.android.app.TabActivity", "android.content.ComponentCallbacks", "arg0", "", "void"), 0);
        ajc$tjp_28  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.TabActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_29  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserLeaveHint", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_3  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_30  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateThumbnail", "draleVel.android.app.TabActivity", "android.graphics.Bitmap:android.graphics.Canvas", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_31  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateDescription", "draleVel.android.app.TabActivity", "", "", "", "java.lang.CharSequence"), 0);
        ajc$tjp_32  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideAssistData", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_33  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onProvideAssistContent", "draleVel.android.app.TabActivity", "android.app.assist.AssistContent", "arg0", "", "void"), 0);
        ajc$tjp_34  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAssist", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "boolean"), 0);
        ajc$tjp_35  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reportFullyDrawn", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_36  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "draleVel.android.app.TabActivity", "android.content.res.Configuration", "arg0", "", "void"), 0);
        ajc$tjp_37  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChangingConfigurations", "draleVel.android.app.TabActivity", "", "", "", "int"), 0);
        ajc$tjp_38  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastNonConfigurationInstance", "draleVel.android.app.TabActivity", "", "", "", "java.lang.Object"), 0);
        ajc$tjp_39  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRetainNonConfigurationInstance", "draleVel.android.app.TabActivity", "", "", "", "java.lang.Object"), 0);
        ajc$tjp_4  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChildTitleChanged", "draleVel.android.app.TabActivity", "android.app.Activity:java.lang.CharSequence", "arg0:arg1", "", "void"), 0);
        ajc$tjp_40  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLowMemory", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_41  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTrimMemory", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_42  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFragmentManager", "draleVel.android.app.TabActivity", "", "", "", "android.app.FragmentManager"), 0);
        ajc$tjp_43  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.TabActivity", "android.app.Fragment", "arg0", "", "void"), 0);
        ajc$tjp_44  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startManagingCursor", "draleVel.android.app.TabActivity", "android.database.Cursor", "arg0", "", "void"), 0);
        ajc$tjp_45  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopManagingCursor", "draleVel.android.app.TabActivity", "android.database.Cursor", "arg0", "", "void"), 0);
        ajc$tjp_46  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getActionBar", "draleVel.android.app.TabActivity", "", "", "", "android.app.ActionBar"), 0);
        ajc$tjp_47  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setActionBar", "draleVel.android.app.TabActivity", "android.widget.Toolbar", "arg0", "", "void"), 0);
        ajc$tjp_48  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.TabActivity", "int", "arg0", "", "void"), 0);
        ajc$tjp_49  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.TabActivity", "android.view.View", "arg0", "", "void"), 0);
        // onCreate(Bundle). Its PersistableBundle overload sits at tjp_17, and both share the
        // method name "onCreate".
        ajc$tjp_5  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.TabActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_50  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentView", "draleVel.android.app.TabActivity", "android.view.View:android.view.ViewGroup$LayoutParams", "arg0:arg1", "", "void"), 0);
        // tjp_51 describes addContentView(View, ViewGroup.LayoutParams), the same parameter list
        // the advice above receives as view and params. LayoutParams is written as
        // ViewGroup$LayoutParams because it is nested.
        ajc$tjp_51  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addContentView", "draleVel.android.app.TabActivity", "android.view.View:android.view.ViewGroup$LayoutParams", "arg0:arg1", "", "void"), 0);
        ajc$tjp_52  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentTransitionManager", "draleVel.android.app.TabActivity", "", "", "", "android.transition.TransitionManager"), 0);
        ajc$tjp_53  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentTransitionManager", "draleVel.android.app.TabActivity", "android.transition.TransitionManager", "arg0", "", "void"), 0);
        ajc$tjp_54  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentScene", "draleVel.android.app.TabActivity", "", "", "", "android.transition.Scene"), 0);
        ajc$tjp_55  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFinishOnTouchOutside", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_56  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.TabActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_57  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.TabActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_58  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.TabActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_59  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyMultiple", "draleVel.android.app.TabActivity", "int:int:android.view.KeyEvent", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_6  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_60  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_61  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyShortcut", "draleVel.android.app.TabActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_62  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_63  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTrackballEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_64  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGenericMotionEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_65  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_66  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowAttributesChanged", "draleVel.android.app.TabActivity", "android.view.WindowManager$LayoutParams", "arg0", "", "void"), 0);
        ajc$tjp_67  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onWindowFocusChanged", "draleVel.android.app.TabActivity", "boolean", "arg0", "", "void"), 0);
        ajc$tjp_68  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachedToWindow", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_69  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDetachedFromWindow", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_7  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_70  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasWindowFocus", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_71  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchKeyEvent", "draleVel.android.app.TabActivity", "android.view.KeyEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_72  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchKeyShortcutEvent", "draleVel.android.app.TabActivity", "android.view.KeyEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_73  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchTouchEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_74  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchTrackballEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_75  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchGenericMotionEvent", "draleVel.android.app.TabActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_76  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchPopulateAccessibilityEvent", "draleVel.android.app.TabActivity", "android.view.accessibility.AccessibilityEvent", "arg0", "", "boolean"), 0);
        ajc$tjp_77  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.TabActivity", "int", "arg0", "", "android.view.View"), 0);
        ajc$tjp_78  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.TabActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_79  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPreparePanel", "draleVel.android.app.TabActivity", "int:android.view.View:android.view.Menu", "arg0:arg1:arg2", "", "boolean"), 0);
        ajc$tjp_8  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_80  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuOpened", "draleVel.android.app.TabActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_81  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMenuItemSelected", "draleVel.android.app.TabActivity", "int:android.view.MenuItem", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_82  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPanelClosed", "draleVel.android.app.TabActivity", "int:android.view.Menu", "arg0:arg1", "", "void"), 0);
        ajc$tjp_83  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "invalidateOptionsMenu", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_84  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.TabActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
        ajc$tjp_85  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareOptionsMenu", "draleVel.android.app.TabActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
        ajc$tjp_86  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsItemSelected", "draleVel.android.app.TabActivity", "android.view.MenuItem", "arg0", "", "boolean"), 0);
        ajc$tjp_87  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigateUp", "draleVel.android.app.TabActivity", "", "", "", "boolean"), 0);
        ajc$tjp_88  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNavigateUpFromChild", "draleVel.android.app.TabActivity", "android.app.Activity", "arg0", "", "boolean"), 0);
        ajc$tjp_89  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateNavigateUpTaskStack", "draleVel.android.app.TabActivity", "android.app.TaskStackBuilder", "arg0", "", "void"), 0);
        ajc$tjp_9  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_90  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPrepareNavigateUpTaskStack", "draleVel.android.app.TabActivity", "android.app.TaskStackBuilder", "arg0", "", "void"), 0);
        ajc$tjp_91  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsMenuClosed", "draleVel.android.app.TabActivity", "android.view.Menu", "arg0", "", "void"), 0);
        ajc$tjp_92  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOptionsMenu", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_93  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeOptionsMenu", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        // ContextMenu$ContextMenuInfo is nested in ContextMenu and so uses '$', while the first
        // parameter, ContextMenu itself, is a top-level type written with dots only.
        ajc$tjp_94  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateContextMenu", "draleVel.android.app.TabActivity", "android.view.ContextMenu:android.view.View:android.view.ContextMenu$ContextMenuInfo", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_95  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerForContextMenu", "draleVel.android.app.TabActivity", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_96  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterForContextMenu", "draleVel.android.app.TabActivity", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_97  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openContextMenu", "draleVel.android.app.TabActivity", "android.view.View", "arg0", "", "void"), 0);
        ajc$tjp_98  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeContextMenu", "draleVel.android.app.TabActivity", "", "", "", "void"), 0);
        ajc$tjp_99  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContextItemSelected", "draleVel.android.app.TabActivity", "android.view.MenuItem", "arg0", "", "boolean"), 0);
    }

}
