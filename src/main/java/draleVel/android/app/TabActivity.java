package draleVel.android.app;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin value is a fully qualified class-name string. The advice reads a CtxPluginAnnotation
 * through plugin.getAnnotation and uses its plugin() string as the key for both setHandler and
 * getHandler, so the same string must be used wherever the same handler is expected. When
 * getAnnotation yields null, the method body runs with no handler at all.
 */
/**
 * Activity whose intercepted calls are routed through the plugin class named in this annotation.
 * Each call X has a body method that calls ctx_X and an advice method that decides, through the
 * plugin's handler, whether that body runs.
 */
/**
 * Calls routed through the advice methods below look up a handler by the plugin name carried in a
 * CtxPluginAnnotation, and then consult that handler.
 */
/**
 * The plugin name in this annotation is the kind of value that each advice method reads from a
 * method's annotation and registers with setHandler.
 */
/**
 * Each advice method below has the same shape. It looks up the annotation for the intercepted
 * signature and resolves a handler by its plugin name. It then runs the getter either directly or
 * between handler phases 0, 1 and 2.
 */
/**
 * The advice methods key handlers by the plugin() value of the annotation that
 * plugin.getAnnotation returns for each signature.
 */
/**
 * The plugin named here is bound to this class. The ObjectContext interface lets the advice below
 * fetch a handler and a context for this instance through Plugin, keyed by plugin name.
 */
/**
 * The annotation names the plugin type that the advice methods read per signature through
 * plugin.getAnnotation. ObjectContext is implemented so that getThis() can be cast for the
 * getHandler and getContext lookups.
 */
/*
 * Advice wrappers and body helpers that route several getter calls through the
 * CtxActivityMonitor plugin.
 */
/**
 * The plugin named here selects the handler the advice methods look up for this activity's
 * intercepted calls.
 */
/**
 * Every advice method below follows the same sequence: look up the annotation, register and fetch
 * the plugin handler, then run the original body either directly or between handler calls 0, 1 and
 * 2.
 */
/**
 * When plugin.getAnnotation returns this annotation, its plugin value is the handler class name
 * passed to setHandler and getHandler.
 */
// Advice wrappers for several TabActivity lifecycle and menu callbacks.
// Each wrapper looks up the plugin handler for the intercepted call and either runs the original
// body or dispatches through the handler (phase 0 before, phase 1 decides whether the body runs,
// phase 2 after).
/*
 * The advice bodies below route a callback through the plugin handler: stage 0 runs
 * before the call, stage 1 decides whether the original call runs, stage 2 runs after it.
 * Without an annotation or a handler the original call runs directly.
 */
// Aspect advice wrappers for lifecycle and input callbacks of TabActivity. Each wrapper
// routes the call through the plugin's invocation handler and falls back to the original
// body when no annotation or handler is present. The handler is invoked in three phases
// (0, 1, 2); the result of phase 1 decides whether the original body runs.
/**
 * The plugin class named here is what the advice methods read back through plugin.getAnnotation.
 * When that lookup yields null, the advice runs the original body directly with no handler phases.
 */
// Around-advice bodies that route activity calls (window action modes, context and options
// menus, file streams and databases) through the plugin's invocation handler.
/**
 * Names the plugin for this activity. The advice methods look up an annotation by method signature
 * and fall back to the plain call when none is found.
 */
/**
 * Marks this activity for the CtxActivityMonitor plugin. Each advice method below reads a
 * CtxPluginAnnotation through plugin.getAnnotation and falls back to the plain call when it finds
 * none.
 */
/**
 * Advice wrappers for broadcast sending, action bar, content views, transitions,
 * shared element callbacks and touch-outside handling. Each wrapper consults the
 * plugin handler before delegating to the unadvised method.
 */
/**
 * The plugin string in this annotation is used as the transport key when a handler is set up and
 * looked up for an instance.
 */
/**
 * This class links android.app.TabActivity and CtxInvocationHandler via a plugin mechanism.
 */
/**
 * Each wrapped call looks up the CtxPluginAnnotation for its own signature. With no annotation the
 * call runs unchanged. Otherwise it goes through the handler registered under the annotation's
 * plugin name.
 */
/**
 * Each start call on this activity goes through an around advice below. A ..._aroundBodyN method
 * performs the actual call, and its $advice method decides whether it runs and with which intent.
 */
/**
 * Each advice passes the plugin string from the CtxPluginAnnotation it finds to setHandler and
 * getHandler as the handler key.
 */
// Woven around-advice wrappers: each call is routed through the handler of the plugin named by
// CtxPluginAnnotation, or goes straight to the original method when there is no annotation or handler.
// Handler phase 0 runs before the call, phase 1 decides whether the original call runs, phase 2 runs after it.
/**
 * Managed wrapper over android.app.TabActivity. Each intercepted override packs its call into a
 * JoinPoint and hands it to the Plugin advice. The ctx_ methods reach the superclass
 * implementation directly. The annotation names the plugin whose handler the advice looks up.
 */
// Wrapper methods that forward the ctx_ calls to the superclass activity methods.
/**
 * The plugin class name is a plain string, so the compiler does not check that it names a real
 * class.
 */
// Each callback builds its join point and hands the call to the woven advice method.
/**
 * Base class that app activities can extend in place of android.app.TabActivity. Each override
 * below builds a JoinPoint for the call and hands it, with the original arguments, to an advice
 * method run on the Plugin aspect. A subclass therefore gets the interception without any code of
 * its own.
 */
/*
 * Tab activity whose broadcast, window, title, theme and launch methods are routed
 * through the containment aspects.
 */
/*
 * The super_ctx_ methods give the containment plugin direct access to the platform
 * implementations; the intercepted overrides hand each call to the plugin's advice.
 */
/**
 * The plugin class is named by a string, so renaming or moving that class is not caught by the
 * compiler and must be matched here by hand.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements
        ObjectContext {

    /**
     * Set in the constructor through Plugin's inter-type field initializer, after the
     * android.app.TabActivity constructor has returned.
     */
    /**
	 * Instance field, separate from the local handler inside the advice. The advice is static and
	 * cannot read this field, so it fetches its handler on every call through the getHandler
	 * dispatcher instead.
	 */
    /** Invocation handler of the plugin attached to this activity. */
    /**
	 * The advice methods in this class never read this field. They look up the handler through
	 * Plugin by plugin type.
	 */
    /**
     * This field is public, but the advice below goes through getHandler and never reads it
     * directly.
     */
    /**
   * The static advice methods here never read this field. They get the handler through
   * Plugin.getHandler instead.
   */
    /**
     * The advice bodies below never read this field directly. They look up handlers by plugin name
     * through Plugin.
     */
    /**
     * The local handler variables in the advice methods shadow this field. They take their value
     * from getHandler, not from this field.
     */
    /**
	 * Public, so code outside this class can read or replace it. None of the methods shown touch
	 * it directly.
	 */
    /**
	 * Public per-instance handler field. The advice methods below use their own local handler
	 * instead of this field.
	 */
    /**
     * Public so that woven plugin code can reach it. None of the wrappers here read it; they look
     * the handler up by plugin id on every call instead.
     */
    /**
   * Backing fields for the ObjectContext accessors below. Plugin reads and writes them only
   * through those accessors, and they stay null until it sets them.
   */
    public CtxInvocationHandler handler;

    /**
     * Set in the constructor through Plugin, together with handler and ctxLock.
     */
    public Object obj;

    /**
     * Set in the constructor through Plugin, after handler and obj.
     */
    public Object ctxLock;

    /**
     * One static part per join point, picked by the number in its name: getSystemService uses
     * ajc$tjp_157 and startActivity uses ajc$tjp_119. The fields are declared in string order of
     * their names, so ajc$tjp_10 follows ajc$tjp_1 and ajc$tjp_100 comes before ajc$tjp_11.
     */
    /**
     * Static join-point descriptors, one per method-execution of this class, all null until
     * ajc$preClinit assigns them. The number in each name is only a slot and says nothing about
     * the method. Slots are declared and assigned in text order of those numbers: tjp_1 is
     * followed by tjp_10, then tjp_100 to tjp_109, then tjp_11, and tjp_2 comes only after
     * tjp_199.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Every callback below has its own StaticPart, and overloads get separate ones (onCreate uses
     * ajc$tjp_5 and ajc$tjp_17) because the static part carries the signature the advice sees.
     * Sharing one between two methods would make the advice report the wrong method.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_10;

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

    private static JoinPoint.StaticPart ajc$tjp_11;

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

    private static JoinPoint.StaticPart ajc$tjp_12;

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

    private static JoinPoint.StaticPart ajc$tjp_13;

    private static JoinPoint.StaticPart ajc$tjp_130;

    /**
     * Each static part is used by exactly one intercepted method in this class. Keep them
     * one-to-one so a join point always tells which method was entered. All are declared final and
     * null, so every makeJP call below receives a null static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_131;

    private static JoinPoint.StaticPart ajc$tjp_132;

    private static JoinPoint.StaticPart ajc$tjp_133;

    private static JoinPoint.StaticPart ajc$tjp_134;

    private static JoinPoint.StaticPart ajc$tjp_135;

    private static JoinPoint.StaticPart ajc$tjp_136;

    private static JoinPoint.StaticPart ajc$tjp_137;

    private static JoinPoint.StaticPart ajc$tjp_138;

    private static JoinPoint.StaticPart ajc$tjp_139;

    private static JoinPoint.StaticPart ajc$tjp_14;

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

    private static JoinPoint.StaticPart ajc$tjp_15;

    private static JoinPoint.StaticPart ajc$tjp_150;

    private static JoinPoint.StaticPart ajc$tjp_151;

    private static JoinPoint.StaticPart ajc$tjp_152;

    private static JoinPoint.StaticPart ajc$tjp_153;

    private static JoinPoint.StaticPart ajc$tjp_154;

    private static JoinPoint.StaticPart ajc$tjp_155;

    private static JoinPoint.StaticPart ajc$tjp_156;

    private static JoinPoint.StaticPart ajc$tjp_157;

    private static JoinPoint.StaticPart ajc$tjp_158;

    private static JoinPoint.StaticPart ajc$tjp_159;

    private static JoinPoint.StaticPart ajc$tjp_16;

    private static JoinPoint.StaticPart ajc$tjp_160;

    private static JoinPoint.StaticPart ajc$tjp_161;

    private static JoinPoint.StaticPart ajc$tjp_162;

    private static JoinPoint.StaticPart ajc$tjp_163;

    private static JoinPoint.StaticPart ajc$tjp_164;

    private static JoinPoint.StaticPart ajc$tjp_165;

    private static JoinPoint.StaticPart ajc$tjp_166;

    private static JoinPoint.StaticPart ajc$tjp_167;

    private static JoinPoint.StaticPart ajc$tjp_168;

    private static JoinPoint.StaticPart ajc$tjp_169;

    private static JoinPoint.StaticPart ajc$tjp_17;

    private static JoinPoint.StaticPart ajc$tjp_170;

    private static JoinPoint.StaticPart ajc$tjp_171;

    private static JoinPoint.StaticPart ajc$tjp_172;

    private static JoinPoint.StaticPart ajc$tjp_173;

    private static JoinPoint.StaticPart ajc$tjp_174;

    private static JoinPoint.StaticPart ajc$tjp_175;

    private static JoinPoint.StaticPart ajc$tjp_176;

    private static JoinPoint.StaticPart ajc$tjp_177;

    private static JoinPoint.StaticPart ajc$tjp_178;

    private static JoinPoint.StaticPart ajc$tjp_179;

    private static JoinPoint.StaticPart ajc$tjp_18;

    private static JoinPoint.StaticPart ajc$tjp_180;

    private static JoinPoint.StaticPart ajc$tjp_181;

    private static JoinPoint.StaticPart ajc$tjp_182;

    private static JoinPoint.StaticPart ajc$tjp_183;

    private static JoinPoint.StaticPart ajc$tjp_184;

    private static JoinPoint.StaticPart ajc$tjp_185;

    private static JoinPoint.StaticPart ajc$tjp_186;

    private static JoinPoint.StaticPart ajc$tjp_187;

    private static JoinPoint.StaticPart ajc$tjp_188;

    private static JoinPoint.StaticPart ajc$tjp_189;

    private static JoinPoint.StaticPart ajc$tjp_19;

    private static JoinPoint.StaticPart ajc$tjp_190;

    private static JoinPoint.StaticPart ajc$tjp_191;

    private static JoinPoint.StaticPart ajc$tjp_192;

    private static JoinPoint.StaticPart ajc$tjp_193;

    private static JoinPoint.StaticPart ajc$tjp_194;

    private static JoinPoint.StaticPart ajc$tjp_195;

    private static JoinPoint.StaticPart ajc$tjp_196;

    private static JoinPoint.StaticPart ajc$tjp_197;

    private static JoinPoint.StaticPart ajc$tjp_198;

    private static JoinPoint.StaticPart ajc$tjp_199;

    private static JoinPoint.StaticPart ajc$tjp_2;

    private static JoinPoint.StaticPart ajc$tjp_20;

    private static JoinPoint.StaticPart ajc$tjp_200;

    private static JoinPoint.StaticPart ajc$tjp_201;

    private static JoinPoint.StaticPart ajc$tjp_202;

    private static JoinPoint.StaticPart ajc$tjp_203;

    private static JoinPoint.StaticPart ajc$tjp_204;

    private static JoinPoint.StaticPart ajc$tjp_205;

    private static JoinPoint.StaticPart ajc$tjp_206;

    private static JoinPoint.StaticPart ajc$tjp_207;

    private static JoinPoint.StaticPart ajc$tjp_208;

    private static JoinPoint.StaticPart ajc$tjp_209;

    private static JoinPoint.StaticPart ajc$tjp_21;

    private static JoinPoint.StaticPart ajc$tjp_210;

    private static JoinPoint.StaticPart ajc$tjp_211;

    private static JoinPoint.StaticPart ajc$tjp_212;

    private static JoinPoint.StaticPart ajc$tjp_213;

    private static JoinPoint.StaticPart ajc$tjp_214;

    private static JoinPoint.StaticPart ajc$tjp_215;

    private static JoinPoint.StaticPart ajc$tjp_216;

    private static JoinPoint.StaticPart ajc$tjp_217;

    private static JoinPoint.StaticPart ajc$tjp_218;

    private static JoinPoint.StaticPart ajc$tjp_219;

    private static JoinPoint.StaticPart ajc$tjp_22;

    private static JoinPoint.StaticPart ajc$tjp_220;

    private static JoinPoint.StaticPart ajc$tjp_221;

    private static JoinPoint.StaticPart ajc$tjp_222;

    private static JoinPoint.StaticPart ajc$tjp_223;

    private static JoinPoint.StaticPart ajc$tjp_224;

    private static JoinPoint.StaticPart ajc$tjp_225;

    private static JoinPoint.StaticPart ajc$tjp_226;

    private static JoinPoint.StaticPart ajc$tjp_227;

    private static JoinPoint.StaticPart ajc$tjp_228;

    private static JoinPoint.StaticPart ajc$tjp_229;

    private static JoinPoint.StaticPart ajc$tjp_23;

    private static JoinPoint.StaticPart ajc$tjp_230;

    private static JoinPoint.StaticPart ajc$tjp_231;

    private static JoinPoint.StaticPart ajc$tjp_232;

    private static JoinPoint.StaticPart ajc$tjp_233;

    private static JoinPoint.StaticPart ajc$tjp_234;

    private static JoinPoint.StaticPart ajc$tjp_235;

    private static JoinPoint.StaticPart ajc$tjp_236;

    private static JoinPoint.StaticPart ajc$tjp_237;

    private static JoinPoint.StaticPart ajc$tjp_238;

    private static JoinPoint.StaticPart ajc$tjp_239;

    private static JoinPoint.StaticPart ajc$tjp_24;

    private static JoinPoint.StaticPart ajc$tjp_240;

    private static JoinPoint.StaticPart ajc$tjp_241;

    private static JoinPoint.StaticPart ajc$tjp_242;

    private static JoinPoint.StaticPart ajc$tjp_243;

    private static JoinPoint.StaticPart ajc$tjp_244;

    private static JoinPoint.StaticPart ajc$tjp_245;

    private static JoinPoint.StaticPart ajc$tjp_246;

    private static JoinPoint.StaticPart ajc$tjp_247;

    private static JoinPoint.StaticPart ajc$tjp_248;

    private static JoinPoint.StaticPart ajc$tjp_249;

    private static JoinPoint.StaticPart ajc$tjp_25;

    private static JoinPoint.StaticPart ajc$tjp_250;

    private static JoinPoint.StaticPart ajc$tjp_251;

    private static JoinPoint.StaticPart ajc$tjp_252;

    private static JoinPoint.StaticPart ajc$tjp_253;

    private static JoinPoint.StaticPart ajc$tjp_254;

    private static JoinPoint.StaticPart ajc$tjp_255;

    private static JoinPoint.StaticPart ajc$tjp_256;

    private static JoinPoint.StaticPart ajc$tjp_257;

    private static JoinPoint.StaticPart ajc$tjp_258;

    private static JoinPoint.StaticPart ajc$tjp_259;

    private static JoinPoint.StaticPart ajc$tjp_26;

    private static JoinPoint.StaticPart ajc$tjp_260;

    private static JoinPoint.StaticPart ajc$tjp_261;

    private static JoinPoint.StaticPart ajc$tjp_262;

    private static JoinPoint.StaticPart ajc$tjp_263;

    private static JoinPoint.StaticPart ajc$tjp_264;

    private static JoinPoint.StaticPart ajc$tjp_265;

    private static JoinPoint.StaticPart ajc$tjp_266;

    private static JoinPoint.StaticPart ajc$tjp_267;

    private static JoinPoint.StaticPart ajc$tjp_268;

    private static JoinPoint.StaticPart ajc$tjp_269;

    private static JoinPoint.StaticPart ajc$tjp_27;

    private static JoinPoint.StaticPart ajc$tjp_270;

    private static JoinPoint.StaticPart ajc$tjp_271;

    private static JoinPoint.StaticPart ajc$tjp_272;

    private static JoinPoint.StaticPart ajc$tjp_273;

    private static JoinPoint.StaticPart ajc$tjp_274;

    private static JoinPoint.StaticPart ajc$tjp_275;

    private static JoinPoint.StaticPart ajc$tjp_276;

    private static JoinPoint.StaticPart ajc$tjp_277;

    private static JoinPoint.StaticPart ajc$tjp_28;

    private static JoinPoint.StaticPart ajc$tjp_29;

    private static JoinPoint.StaticPart ajc$tjp_3;

    private static JoinPoint.StaticPart ajc$tjp_30;

    private static JoinPoint.StaticPart ajc$tjp_31;

    private static JoinPoint.StaticPart ajc$tjp_32;

    private static JoinPoint.StaticPart ajc$tjp_33;

    private static JoinPoint.StaticPart ajc$tjp_34;

    private static JoinPoint.StaticPart ajc$tjp_35;

    private static JoinPoint.StaticPart ajc$tjp_36;

    private static JoinPoint.StaticPart ajc$tjp_37;

    private static JoinPoint.StaticPart ajc$tjp_38;

    private static JoinPoint.StaticPart ajc$tjp_39;

    private static JoinPoint.StaticPart ajc$tjp_4;

    private static JoinPoint.StaticPart ajc$tjp_40;

    private static JoinPoint.StaticPart ajc$tjp_41;

    private static JoinPoint.StaticPart ajc$tjp_42;

    private static JoinPoint.StaticPart ajc$tjp_43;

    /**
     * Each static part is used by exactly one override below, for example _44 by
     * startManagingCursor and _45 by stopManagingCursor. Reusing one in a second override would
     * make both report the same join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_44;

    private static JoinPoint.StaticPart ajc$tjp_45;

    private static JoinPoint.StaticPart ajc$tjp_46;

    private static JoinPoint.StaticPart ajc$tjp_47;

    private static JoinPoint.StaticPart ajc$tjp_48;

    private static JoinPoint.StaticPart ajc$tjp_49;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_50;

    private static JoinPoint.StaticPart ajc$tjp_51;

    private static JoinPoint.StaticPart ajc$tjp_52;

    private static JoinPoint.StaticPart ajc$tjp_53;

    private static JoinPoint.StaticPart ajc$tjp_54;

    private static JoinPoint.StaticPart ajc$tjp_55;

    private static JoinPoint.StaticPart ajc$tjp_56;

    private static JoinPoint.StaticPart ajc$tjp_57;

    private static JoinPoint.StaticPart ajc$tjp_58;

    private static JoinPoint.StaticPart ajc$tjp_59;

    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_60;

    private static JoinPoint.StaticPart ajc$tjp_61;

    private static JoinPoint.StaticPart ajc$tjp_62;

    private static JoinPoint.StaticPart ajc$tjp_63;

    private static JoinPoint.StaticPart ajc$tjp_64;

    private static JoinPoint.StaticPart ajc$tjp_65;

    private static JoinPoint.StaticPart ajc$tjp_66;

    private static JoinPoint.StaticPart ajc$tjp_67;

    private static JoinPoint.StaticPart ajc$tjp_68;

    private static JoinPoint.StaticPart ajc$tjp_69;

    private static JoinPoint.StaticPart ajc$tjp_7;

    private static JoinPoint.StaticPart ajc$tjp_70;

    private static JoinPoint.StaticPart ajc$tjp_71;

    private static JoinPoint.StaticPart ajc$tjp_72;

    private static JoinPoint.StaticPart ajc$tjp_73;

    private static JoinPoint.StaticPart ajc$tjp_74;

    private static JoinPoint.StaticPart ajc$tjp_75;

    private static JoinPoint.StaticPart ajc$tjp_76;

    private static JoinPoint.StaticPart ajc$tjp_77;

    private static JoinPoint.StaticPart ajc$tjp_78;

    private static JoinPoint.StaticPart ajc$tjp_79;

    private static JoinPoint.StaticPart ajc$tjp_8;

    private static JoinPoint.StaticPart ajc$tjp_80;

    private static JoinPoint.StaticPart ajc$tjp_81;

    private static JoinPoint.StaticPart ajc$tjp_82;

    private static JoinPoint.StaticPart ajc$tjp_83;

    private static JoinPoint.StaticPart ajc$tjp_84;

    private static JoinPoint.StaticPart ajc$tjp_85;

    private static JoinPoint.StaticPart ajc$tjp_86;

    private static JoinPoint.StaticPart ajc$tjp_87;

    private static JoinPoint.StaticPart ajc$tjp_88;

    private static JoinPoint.StaticPart ajc$tjp_89;

    private static JoinPoint.StaticPart ajc$tjp_9;

    private static JoinPoint.StaticPart ajc$tjp_90;

    private static JoinPoint.StaticPart ajc$tjp_91;

    private static JoinPoint.StaticPart ajc$tjp_92;

    private static JoinPoint.StaticPart ajc$tjp_93;

    private static JoinPoint.StaticPart ajc$tjp_94;

    private static JoinPoint.StaticPart ajc$tjp_95;

    private static JoinPoint.StaticPart ajc$tjp_96;

    private static JoinPoint.StaticPart ajc$tjp_97;

    private static JoinPoint.StaticPart ajc$tjp_98;

    private static JoinPoint.StaticPart ajc$tjp_99;

    static {
        // Runs once when the class is loaded, before any instance exists and before any of the
        // hooked methods can be called.
        ajc$preClinit();
    }

    // Routed through the clipboard advice unless already inside its control flow.
    @Override
    public Object getSystemService(String str) {
        // The join point is built before the branch, so both the advised path and the direct body
        // receive the same object, with this as both caller and target and str as the only
        // argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_157, this, this, str);
        // The counter is per thread and is valid only while a call higher on this thread's stack
        // is already inside the clipboard advice. Without this check, a getSystemService call made
        // from within that advice would enter the advice again and could recurse without end.
        if (!ClipboardAspect.ajc$cflowCounter$0.isValid()) {
            // Whatever the advice returns is handed back to the caller unchanged, so the service
            // object a caller gets is decided inside the advice, not by the platform.
            return getSystemService_aroundBody321$advice(this, str, makeJP,
                    ClipboardAspect.aspectOf(), str, null, makeJP);
        }
        // Reached only when already inside the advice's control flow; it runs the call body
        // directly and bypasses the advice.
        return getSystemService_aroundBody320(this, str, makeJP);
    }

    /**
     * Same shape as getSystemService, but guarded by the StartActivityAspect counter rather than
     * the clipboard one, so being inside one aspect's control flow does not bypass the other.
     */
    @Override // android.app.Activity
    public void startActivity(Intent intent) {
        // Built on every call, including the nested case that skips the advice, with this as
        // caller and target and the intent as the argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_119, this, this, intent);
        // A startActivity call made while this thread is already inside the start-activity advice
        // goes straight to the body, so the advice never wraps itself.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivity_aroundBody245$advice(this, intent, makeJP,
                    StartActivityAspect.aspectOf(), intent, null, makeJP);
        } else {
            // Runs the body directly with the same join point; nothing returns here, as
            // startActivity is void.
            startActivity_aroundBody244(this, intent, makeJP);
        }
    }

    /**
     * The three initializers run after the android.app.TabActivity constructor and before any
     * subclass constructor body. A hooked method reached during the platform constructor therefore
     * sees handler, obj and ctxLock still unset.
     */
    public TabActivity() {
        // Order is handler, then obj, then ctxLock; each call initializes one field of this
        // instance.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Static form of the addContentView body: the activity comes in as the first argument instead
     * of this, so it can be called from a static context with an explicit instance.
     */
    private static final void addContentView_aroundBody106(TabActivity tabActivity, View view,
            ViewGroup.LayoutParams layoutParams, JoinPoint joinPoint) {
        // Forwards the same view and layout parameters unchanged to ctx_addContentView on the
        // given activity.
        tabActivity.ctx_addContentView(view, layoutParams);
    }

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


    /**
     * Performs the real call through ctx_applyOverrideConfiguration; every path in the advice that
     * proceeds comes here.
     */
    private static final void applyOverrideConfiguration_aroundBody384(TabActivity activity,
            Configuration configuration, JoinPoint joinPoint) {
        activity.ctx_applyOverrideConfiguration(configuration);
    }

    // Around advice: the plugin's handler runs before (0), decides whether to proceed (1) and runs after (2).
    private static final Object applyOverrideConfiguration_aroundBody385$advice(TabActivity activity,
            Configuration configuration, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // One signature drives the method lookup, the annotation lookup and the failure log.
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                // Only the annotation read, registration and handler lookup are guarded. An
                // IncompatibleClassChangeError from the original call or from a handler phase
                // propagates unchanged.
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    // A method with no annotation bypasses the plugin entirely; the original call
                    // runs with no phases.
                    if (annotation == null) {
                        applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    // The handler is registered for this caller and plugin name before it is
                    // looked up on the next line. The lookup may still yield null, which is
                    // handled below.
                    plugin.setHandler(pluginName, caller, annotation);
                    // Both lookups cast the join point's this to ObjectContext; a caller that is
                    // not one throws ClassCastException. This class implements ObjectContext.
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                // With no handler, the original call runs once with no phases, as when there is no
                // annotation.
                if (handler == null) {
                    applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                } else {
                    // The results of phases 0 and 2 are discarded. Each phase calls getArgs() and
                    // the context lookup again.
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // The cast unboxes phase 1's result, so a handler must return a non-null
                    // Boolean here; null throws NullPointerException. False skips the original
                    // call, but phase 2 still runs.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        applyOverrideConfiguration_aroundBody384(activity, configuration, joinPoint);
                    }
                    // Phase 2 runs whether or not the original call ran, but not if the original
                    // call or phase 1 threw, since nothing here catches those.
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // For a void call the advice has no value to report, so every normal path returns
                // null.
                return null;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        // The caught error is not passed on: only the signature reaches the log, and the new error
        // carries a fixed message with no cause attached.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_attachBaseContext.
     */
    private static final void attachBaseContext_aroundBody382(TabActivity activity, Context context, JoinPoint joinPoint) {
        activity.ctx_attachBaseContext(context);
    }

    private static final Object attachBaseContext_aroundBody383$advice(TabActivity activity, Context context,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    // Same flow as the advice above: no annotation or no handler runs the original
                    // call directly.
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        attachBaseContext_aroundBody382(activity, context, joinPoint);
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    attachBaseContext_aroundBody382(activity, context, joinPoint);
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the base-context attach
                    // while phase 2 still runs.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        attachBaseContext_aroundBody382(activity, context, joinPoint);
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                return null;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_bindService; flags are passed on unchanged.
     */
    private static final boolean bindService_aroundBody510(TabActivity activity, Intent intent,
            ServiceConnection connection, int flags, JoinPoint joinPoint) {
        return activity.ctx_bindService(intent, connection, flags);
    }

    private static final Object bindService_aroundBody511$advice(TabActivity activity, Intent intent,
            ServiceConnection connection, int flags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // reported starts as the signature so the failure log names the intercepted method. The
        // log is reached only from the guarded lookup, before any reassignment, so it prints the
        // signature.
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed so the advice can return it as Object.
                        result = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    // No handler: the original call's result is returned directly.
                    result = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // If phase 1 returns false, the bind is never attempted and result stays null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        // The value returned is the original call's own result; phase 2 receives
                        // the arguments, not this value.
                        reported = Conversions.booleanObject(bindService_aroundBody510(activity, intent, connection, flags, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null here means the handler vetoed the call in phase 1.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingOrSelfPermission.
     */
    private static final int checkCallingOrSelfPermission_aroundBody522(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkCallingOrSelfPermission(permission);
    }

    private static final Object checkCallingOrSelfPermission_aroundBody523$advice(TabActivity activity, String permission,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // A false veto leaves result null instead of an int code.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        // reported and result hold the same boxed value from here on.
                        reported = Conversions.intObject(checkCallingOrSelfPermission_aroundBody522(activity, permission, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingOrSelfUriPermission; uri and modeFlags are
     * passed on unchanged.
     */
    private static final int checkCallingOrSelfUriPermission_aroundBody540(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint) {
        return activity.ctx_checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    private static final Object checkCallingOrSelfUriPermission_aroundBody541$advice(TabActivity activity, Uri uri,
            int modeFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingOrSelfUriPermission_aroundBody540(activity, uri, modeFlags,
                                joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingPermission.
     */
    private static final int checkCallingPermission_aroundBody520(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkCallingPermission(permission);
    }

    private static final Object checkCallingPermission_aroundBody521$advice(TabActivity activity, String permission,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingPermission_aroundBody520(activity, permission, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkCallingUriPermission; uri and modeFlags are passed
     * on unchanged.
     */
    private static final int checkCallingUriPermission_aroundBody538(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint) {
        return activity.ctx_checkCallingUriPermission(uri, modeFlags);
    }

    private static final Object checkCallingUriPermission_aroundBody539$advice(TabActivity activity, Uri uri, int modeFlags,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkCallingUriPermission_aroundBody538(activity, uri, modeFlags, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkPermission; permission, pid and uid are passed on
     * unchanged.
     */
    private static final int checkPermission_aroundBody518(TabActivity activity, String permission, int pid, int uid,
            JoinPoint joinPoint) {
        return activity.ctx_checkPermission(permission, pid, uid);
    }

    private static final Object checkPermission_aroundBody519$advice(TabActivity activity, String permission, int pid, int uid,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object reported = signature;
        Method method = plugin.getMethod(signature);
        Object caller = thisJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError error;
            handled: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Boxed into an Integer so the advice can return it as Object.
                        result = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                        break handled;
                    }
                    String pluginName = annotation.plugin();
                    plugin.setHandler(pluginName, caller, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller,
                            pluginName);
                } catch (IncompatibleClassChangeError caught) {
                    error = caught;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                } else {
                    handler.invoke(0, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                    // Phase 1 must return a non-null Boolean; false skips the check and leaves
                    // result null.
                    if ((Boolean) handler.invoke(1, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller))) {
                        reported = Conversions.intObject(checkPermission_aroundBody518(activity, permission, pid, uid, joinPoint));
                        result = reported;
                    }
                    handler.invoke(2, caller, method, thisJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
                }
            }
            try {
                // null when phase 1 vetoed the check.
                return result;
            } catch (IncompatibleClassChangeError caught) {
                error = caught;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + reported);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Performs the real call through ctx_checkSelfPermission, the same body pattern as the other
     * checks.
     */
    private static final int checkSelfPermissionAroundBody(TabActivity activity, String permission, JoinPoint joinPoint) {
        return activity.ctx_checkSelfPermission(permission);
    }

	/**********
	 * 
	 * checkSelfPermission
	 *
	 **********/

	// The plugin handler is called before (0) and after (2) the call; its answer to (1) decides whether the original runs.
	private static final Object checkSelfPermissionAdvice(TabActivity caller, String permission, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		// These three are resolved before the try block so that the catch can still log the
		// signature.
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		// The handler receives this target object, while the call itself always runs on caller.
		// Both must be castable to ObjectContext further down.
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			// With no annotation, the call runs straight through. No handler is registered and no
			// phase is invoked.
			if (ctxAnnot == null) {
				// Conversions.intObject boxes the int result into an Integer because every advice
				// method returns Object.
				return Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			// Registration comes before the lookup on the next line. Swapping them would read the
			// handler state before setHandler has run for this target.
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			// This cast throws ClassCastException if the target does not implement ObjectContext.
			// This class does implement it, so the cast holds when the target is a TabActivity.
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			// The rethrown error carries no cause, so this log line is the only record of which
			// signature failed.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means the call runs unguarded, and none of the three phases is invoked.
		if (objHandler == null) {
			result = Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			// The handler must answer phase 1 with a non-null Boolean. A null answer throws
			// NullPointerException on unboxing, and the original call is then never made.
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkSelfPermissionAroundBody(caller, permission, thisJoinPoint));
			}
			// Phase 2 runs whether or not the original call ran. It does not run if phase 1 or the
			// original call throws, because there is no finally block.
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		// When phase 1 answers false, the result is null instead of a boxed int.
		return result;
	}

	/**********
	 * 
	 * checkUriPermission
	 *
	 **********/

	private static final int checkUriPermissionAroundBody(TabActivity caller, Uri uri, int pid, int uid, int modeFlags,
			JoinPoint thisJoinPoint) {
		// This is the only point where the wrapped call actually runs. The advice below decides
		// whether execution reaches it.
		return caller.ctx_checkUriPermission(uri, pid, uid, modeFlags);
	}

	/**
	 * This handles the four-argument overload. The overload with read and write permissions has
	 * its own body and advice below, and each advice calls only its own body.
	 */
	private static final Object checkUriPermissionAdvice(TabActivity caller, Uri uri, int pid, int uid, int modeFlags,
			JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// The same early exit is used when no annotation is present: nothing is registered
				// and the handler is never consulted.
				return Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, pid, uid, modeFlags, thisJoinPoint));
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * checkUriPermission
	 *
	 **********/

	private static final int checkUriPermissionAroundBody(TabActivity caller, Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags, JoinPoint thisJoinPoint) {
		// The pid, uid and modeFlags values are passed through in the same order they were
		// received.
		return caller.ctx_checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	/**
	 * This is the same flow as the shorter overload. Only the argument list that reaches the body
	 * differs.
	 */
	private static final Object checkUriPermissionAdvice(TabActivity caller, Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags, JoinPoint thisJoinPoint, Plugin aspectInstance,
			AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				return Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
						pid, uid, modeFlags, thisJoinPoint));
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
					pid, uid, modeFlags, thisJoinPoint));
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = Conversions.intObject(checkUriPermissionAroundBody(caller, uri, readPermission, writePermission,
						pid, uid, modeFlags, thisJoinPoint));
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * clearWallpaper
	 *
	 **********/

	private static final void clearWallpaperAroundBody(TabActivity caller, JoinPoint thisJoinPoint) throws IOException {
		// Any IOException from this call propagates through the advice unchanged.
		caller.ctx_clearWallpaper();
	}

	/**
	 * A void call returns null on every path. The Object return type only keeps the shape shared
	 * with the other advice methods.
	 */
	private static final Object clearWallpaperAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) throws IOException {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// The explicit return is needed here because there is no result variable to fall
				// through to.
				clearWallpaperAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			// An IOException thrown here or at the guarded call below leaves the method before
			// phase 2 runs.
			clearWallpaperAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				clearWallpaperAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * closeContextMenu
	 *
	 **********/

	private static final void closeContextMenuAroundBody(TabActivity caller, JoinPoint thisJoinPoint) {
		caller.ctx_closeContextMenu();
	}

	/**
	 * This follows the void pattern: the original call may be skipped by phase 1, and null is
	 * always returned.
	 */
	private static final Object closeContextMenuAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				closeContextMenuAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			closeContextMenuAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				closeContextMenuAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * closeOptionsMenu
	 *
	 **********/

	private static final void closeOptionsMenuAroundBody(TabActivity caller, JoinPoint thisJoinPoint) {
		caller.ctx_closeOptionsMenu();
	}

	/**
	 * This is the same void pattern as closeContextMenu.
	 */
	private static final Object closeOptionsMenuAdvice(TabActivity caller, JoinPoint thisJoinPoint,
			Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				closeOptionsMenuAroundBody(caller, thisJoinPoint);
				return null;
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			closeOptionsMenuAroundBody(caller, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				closeOptionsMenuAroundBody(caller, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return null;
	}

	/**********
	 * 
	 * createConfigurationContext
	 *
	 **********/

	private static final Context createConfigurationContextAroundBody(TabActivity caller,
			Configuration configuration, JoinPoint thisJoinPoint) {
		return caller.ctx_createConfigurationContext(configuration);
	}

	/**
	 * Context is already an object, so the result needs no boxing, unlike the int-returning
	 * checks.
	 */
	private static final Object createConfigurationContextAdvice(TabActivity caller,
			Configuration configuration, JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure,
			JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				// This returns the created Context directly, skipping all handler phases.
				return createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = createConfigurationContextAroundBody(caller, configuration, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		// Null here means either that phase 1 vetoed the call or that the original call itself
		// returned null. Callers cannot tell the two apart.
		return result;
	}

	/**********
	 * 
	 * createDisplayContext
	 *
	 **********/

	private static final Context createDisplayContextAroundBody(TabActivity caller, Display display,
			JoinPoint thisJoinPoint) {
		return caller.ctx_createDisplayContext(display);
	}

	/**
	 * This is the same flow as createConfigurationContext, with the Display passed through
	 * unchanged.
	 */
	private static final Object createDisplayContextAdvice(TabActivity caller, Display display,
			JoinPoint thisJoinPoint, Plugin aspectInstance, AroundClosure aroundClosure, JoinPoint joinPoint) {
		Object result = null;
		Signature signature = joinPoint.getSignature();
		Method method = aspectInstance.getMethod(signature);
		Object target = joinPoint.getThis();
		CtxInvocationHandler objHandler;
		try {
			CtxPluginAnnotation ctxAnnot = aspectInstance.getAnnotation(signature);
			if (ctxAnnot == null) {
				return createDisplayContextAroundBody(caller, display, thisJoinPoint);
			}
			String pluginName = ctxAnnot.plugin();
			aspectInstance.setHandler(pluginName, target, ctxAnnot);
			objHandler = ((ObjectContext) target).getHandler(pluginName);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (objHandler == null) {
			result = createDisplayContextAroundBody(caller, display, thisJoinPoint);
		} else {
			objHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean doit = (Boolean) objHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (doit) {
				result = createDisplayContextAroundBody(caller, display, thisJoinPoint);
			}
			objHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		return result;
	}

	/**********
	 * 
	 * createPackageContext
	 *
	 **********/

	private static final Context createPackageContextImpl(TabActivity caller, String packageName, int flags,
			JoinPoint thisJoinPoint) throws PackageManager.NameNotFoundException {
		// PackageManager.NameNotFoundException from this call propagates to whoever invoked the
		// body.
		return caller.ctx_createPackageContext(packageName, flags);
	}

	/**
	 * Around advice for createPackageContext. The handler is called with step 0 before the call,
	 * step 1 to decide whether the call runs, and step 2 after it.
	 */
	private static final Object createPackageContextAdvice(TabActivity activity,
			String packageName, int flags, JoinPoint joinPoint, Plugin plugin,
			AroundClosure closure, JoinPoint aroundJoinPoint) throws PackageManager.NameNotFoundException {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			// A signature with no annotation skips setHandler and all handler steps, and the call
			// runs directly.
			if (ctxPlugin == null) {
				result = createPackageContextImpl(activity, packageName, flags,
						joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			// setHandler must come before getHandler, because the handler is read back from the
			// same target object right after it is registered.
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			// The handler is looked up on the join point's target, not on the activity argument,
			// and that target must implement ObjectContext or this cast throws ClassCastException.
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			// The new error carries no cause, so the signature appears only in the log line above
			// it.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means the call runs without any handler steps.
		if (h == null) {
			result = createPackageContextImpl(activity,
					packageName, flags, joinPoint);
		} else {
			// The value returned by step 0 is ignored.
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			// Step 1 must return a non-null Boolean. A null return throws NullPointerException,
			// and any other type throws ClassCastException, before the call runs.
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// When step 1 returns false, the call is skipped and result stays null.
				result = createPackageContextImpl(activity,
						packageName, flags, joinPoint);
			}
			// Step 2 runs whether or not step 1 allowed the call. There is no finally block, so
			// step 2 is skipped if the call or an earlier step throws.
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		// Callers get null whenever step 1 vetoed the call, even for methods that normally return
		// a boolean.
		return result;
	}

	private static final PendingIntent createPendingResultImpl(TabActivity activity, int requestCode, Intent data,
			int flags, JoinPoint joinPoint) {
		// This calls ctx_createPendingResult directly, so it does not pass back through the
		// advice.
		return activity.ctx_createPendingResult(requestCode, data, flags);
	}

    /**
     * Around advice for createPendingResult, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object createPendingResultAdvice(TabActivity activity,int requestCode,Intent data,int flags,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		// The Method resolved from the signature is what each handler step receives as the invoked
		// method.
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			// Each step gets a fresh array from getArgs, so the steps see the join point's
			// arguments and not one shared array.
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = createPendingResultImpl(activity,requestCode,data,flags,joinPoint);
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final String[] databaseListImpl(TabActivity activity, JoinPoint joinPoint) {
		// The array from ctx_databaseList is returned as it is, and it is null when the handler
		// vetoes the call.
		return activity.ctx_databaseList();
	}

    /**
     * Around advice for databaseList, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object databaseListAdvice(TabActivity activity,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = databaseListImpl(activity,joinPoint);
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = databaseListImpl(activity,joinPoint);
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = databaseListImpl(activity,joinPoint);
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean deleteDatabaseImpl(TabActivity activity, String name, JoinPoint joinPoint) {
		return activity.ctx_deleteDatabase(name);
	}

    /**
     * Around advice for deleteDatabase, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object deleteDatabaseAdvice(TabActivity activity,String name,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				// The primitive result is boxed so it can be returned as Object, for example false
				// becomes Boolean.FALSE.
				result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// If the handler vetoes this call, result stays null rather than Boolean.FALSE.
				result = Conversions.booleanObject(deleteDatabaseImpl(activity,name,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean deleteFileImpl(TabActivity activity, String name, JoinPoint joinPoint) {
		return activity.ctx_deleteFile(name);
	}

    /**
     * Around advice for deleteFile, with the same handler steps as createPackageContextAdvice.
     */   
    private static final Object deleteFileAdvice(TabActivity activity,String name,JoinPoint joinPoint,Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint) 	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				result = Conversions.booleanObject(deleteFileImpl(activity,name,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchGenericMotionEventImpl(TabActivity activity, MotionEvent event,
			JoinPoint joinPoint) {
		// Like the other Impl methods, this calls the ctx_ counterpart and does not use the join
		// point.
		return activity.ctx_dispatchGenericMotionEvent(event);
	}
	
	/**
	 * Around advice for dispatchGenericMotionEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchGenericMotionEventAdvice(
    		TabActivity activity,MotionEvent event,JoinPoint joinPoint,
    		Plugin plugin,AroundClosure closure,JoinPoint aroundJoinPoint)
	{
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// A vetoed dispatch returns null instead of a boxed false, so callers that unbox
				// the result must handle null.
				result = Conversions.booleanObject(dispatchGenericMotionEventImpl(activity,event,joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchKeyEventImpl(TabActivity activity, KeyEvent event, JoinPoint joinPoint) {
		return activity.ctx_dispatchKeyEvent(event);
	}
	
	/**
	 * Around advice for dispatchKeyEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchKeyEventAdvice(TabActivity activity,
			KeyEvent event, JoinPoint joinPoint, Plugin plugin,
			AroundClosure closure, JoinPoint aroundJoinPoint) {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// Step 1 decides whether the key event reaches ctx_dispatchKeyEvent at all. Steps
				// 0 and 2 run either way.
				result = Conversions.booleanObject(dispatchKeyEventImpl(activity, event, joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchKeyShortcutEventImpl(TabActivity activity, KeyEvent event,
			JoinPoint joinPoint) {
		return activity.ctx_dispatchKeyShortcutEvent(event);
	}
	
	/**
	 * Around advice for dispatchKeyShortcutEvent, with the same handler steps as createPackageContextAdvice.
	 */
	private static final Object dispatchKeyShortcutEventAdvice(TabActivity activity,
			KeyEvent event, JoinPoint joinPoint, Plugin plugin,
    		AroundClosure closure, JoinPoint aroundJoinPoint) {
		Object result = null;
		Method m = null;
		Signature sig = aroundJoinPoint.getSignature();
		m = plugin.getMethod(sig);
		CtxInvocationHandler h = null;
		Object thisObj = aroundJoinPoint.getThis();
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
				return result;
			}
			String pluginClass = ctxPlugin.plugin();
			plugin.setHandler(pluginClass, thisObj, ctxPlugin);
			h = ((ObjectContext) thisObj).getHandler(pluginClass);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (h == null) {
			result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
		} else {
			h.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
			if (((Boolean) h.invoke(1, thisObj, m,
					aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext())).booleanValue()) {
				// Same as dispatchKeyEventAdvice: the shortcut event is only dispatched when step
				// 1 returns true.
				result = Conversions.booleanObject(dispatchKeyShortcutEventImpl(activity, event, joinPoint));
			}
			h.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), ((ObjectContext) thisObj).getContext());
		}
		return result;
	}

	private static final boolean dispatchPopulateAccessibilityEventImpl(TabActivity activity,
			AccessibilityEvent event, JoinPoint joinPoint) {
		// This returns the primitive result of ctx_dispatchPopulateAccessibilityEvent unchanged.
		return activity.ctx_dispatchPopulateAccessibilityEvent(event);
	}

	/**
	 * Called only from the advice below, on _this. The handler phases receive ths from the join
	 * point instead.
	 */
	static private
	final int changingConfigurationsBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getChangingConfigurations();
	}

	// The handler is called three times; only its second answer decides whether the original call runs.
	static private
	final Object changingConfigurationsAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			// A signature with no CtxPluginAnnotation returns early, before any handler is set or
			// called.
			if(cpa==null) {
				// The advice returns Object, so the int from the body is boxed through
				// Conversions.intObject. Both int paths in this method do the same.
				return Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			// getHandler is asked only after setHandler has been given the same plugin name and
			// this object. A null answer sends the call down the plain path below.
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// With no handler the getter runs once with no phases. This matches the unannotated path,
		// except that setHandler has already been called.
		if (ctx_handler == null) {
			result = Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
		} else {
			// Phase 0's return value is discarded. It gets the same method, arguments and context
			// as phases 1 and 2.
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			// The answer is cast to Boolean and unboxed, so a null answer throws
			// NullPointerException. A false answer leaves result null, and the caller then gets
			// null instead of the getter's value.
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
			}
			// Phase 2 runs whether or not the getter ran. It is skipped when phase 0, phase 1 or
			// the getter throws, because nothing here is in a finally block.
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	/**
	 * Same flow as changingConfigurationsAdvice, but callingActivityBody's value is returned as it
	 * is, with no boxing.
	 */
	static private
	final Object callingActivityAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return callingActivityBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = callingActivityBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = callingActivityBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	/**
	 * From here on each Body and Advice pair repeats the same flow with a different getter. A
	 * change to the phase handling has to be made in every copy.
	 */
	static private
	final String callingPackageBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getCallingPackage();
	}

	static private
	final Object callingPackageAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return callingPackageBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = callingPackageBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = callingPackageBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ComponentName componentNameBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getComponentName();
	}

	static private
	final Object componentNameAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return componentNameBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = componentNameBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = componentNameBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ContentResolver contentResolverBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentResolver();
	}

	static private
	final Object contentResolverAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return contentResolverBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = contentResolverBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = contentResolverBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ClassLoader classLoaderBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getClassLoader();
	}

	static private
	final Object classLoaderAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return classLoaderBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = classLoaderBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = classLoaderBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final File codeCacheDirBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getCodeCacheDir();
	}

	static private
	final Object codeCacheDirAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return codeCacheDirBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = codeCacheDirBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = codeCacheDirBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final Scene contentSceneBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentScene();
	}

	static private
	final Object contentSceneAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return contentSceneBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = contentSceneBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = contentSceneBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final TransitionManager getContentTransitionManager_aroundBody108 (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentTransitionManager();
	}

    // Around advice: the plugin's handler is called before (0), asked whether to proceed (1)
    // and called after (2) the original body. Without an annotation or a handler the body runs directly.
    private static final Object getContentTransitionManager_aroundBody109$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // Without an annotation, no handler is set up or looked up, so none of the three
            // phases is invoked.
            if (annotation == null) {
                result = getContentTransitionManager_aroundBody108(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            // setHandler runs on every call, before getHandler, with the same plugin name and
            // target. Moving it after the lookup would change what getHandler can find.
            plugin.setHandler(pluginName, target, annotation);
            // The target comes from adviceJoinPoint.getThis() and is cast to ObjectContext. The
            // cast holds because this class implements ObjectContext, and the same target is
            // passed to all three handler phases.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            // Only the annotation lookup and handler setup are inside this try. The signature is
            // written to the log, and the error thrown upward carries a fixed message without it.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With an annotation but no registered handler, the body runs directly and no phase is
        // invoked.
        if (handler == null) {
            return getContentTransitionManager_aroundBody108(activity, point);
        }
        // Each phase gets the same method, argument array and context. A handler that changes
        // getArgs() does not change what the body receives, because the body takes its parameters
        // straight from this method.
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Phase 1 must return a non-null Boolean, since the cast unboxes it. When it returns
        // false, the body is skipped, result stays null, and the caller receives null.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getContentTransitionManager_aroundBody108(activity, point);
        }
        // Phase 2 runs whether or not phase 1 let the body run. Nothing here is in a finally
        // block, so if the body or phase 0 or 1 throws, phase 2 is not called.
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. The no-annotation, no-handler and phase-1
     * paths all call it, so a change here applies to all three.
     */
    private static final android.app.Activity getCurrentActivity_aroundBody22(TabActivity activity, JoinPoint point) {
        return activity.ctx_getCurrentActivity();
    }

    /**
     * This uses the same phase order as the content transition advice: 0 before, 1 decides whether
     * the body runs, 2 after. The result is null when phase 1 returns false.
     */
    private static final Object getCurrentActivity_aroundBody23$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getCurrentActivity_aroundBody22(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getCurrentActivity_aroundBody22(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets null instead of an Activity.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getCurrentActivity_aroundBody22(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. It is shared by the direct and gated paths.
     */
    private static final View getCurrentFocus_aroundBody34(TabActivity activity, JoinPoint point) {
        return activity.ctx_getCurrentFocus();
    }

    /**
     * This uses the same three-phase wrapping. The body runs at most once per call, and null is
     * returned when phase 1 declines.
     */
    private static final Object getCurrentFocus_aroundBody35$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getCurrentFocus_aroundBody34(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getCurrentFocus_aroundBody34(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets a null View.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getCurrentFocus_aroundBody34(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The name passed here is the caller's argument as given. The handler sees it only through
     * adviceJoinPoint.getArgs().
     */
    private static final File getDatabasePath_aroundBody456(TabActivity activity, String name, JoinPoint point) {
        return activity.ctx_getDatabasePath(name);
    }

    /**
     * This uses the same three-phase wrapping. The name is forwarded unchanged to the body on
     * every path that runs it.
     */
    private static final Object getDatabasePath_aroundBody457$advice(TabActivity activity, String name, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getDatabasePath_aroundBody456(activity, name, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getDatabasePath_aroundBody456(activity, name, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, no database path is computed and null is returned.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getDatabasePath_aroundBody456(activity, name, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Both name and mode are passed through unchanged.
     */
    private static final File getDir_aroundBody448(TabActivity activity, String name, int mode, JoinPoint point) {
        return activity.ctx_getDir(name, mode);
    }

    /**
     * This uses the same three-phase wrapping. On every path that runs the body, name and mode
     * reach it exactly as received.
     */
    private static final Object getDir_aroundBody449$advice(TabActivity activity, String name, int mode, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getDir_aroundBody448(activity, name, mode, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getDir_aroundBody448(activity, name, mode, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the body is not called, so no directory lookup happens and null
        // is returned.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getDir_aroundBody448(activity, name, mode, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body wrapped by the advice below. It takes no arguments, so getArgs() in the
     * handler phases yields an empty array.
     */
    private static final File getExternalCacheDir_aroundBody442(TabActivity activity, JoinPoint point) {
        return activity.ctx_getExternalCacheDir();
    }

    /**
     * This uses the same three-phase wrapping. A null result means either the body returned null
     * or phase 1 declined, and callers cannot tell which.
     */
    private static final Object getExternalCacheDir_aroundBody443$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalCacheDir_aroundBody442(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalCacheDir_aroundBody442(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalCacheDir_aroundBody442(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The array comes back as the body returns it. The advice does not copy or filter it.
     */
    private static final File[] getExternalCacheDirs_aroundBody444(TabActivity activity, JoinPoint point) {
        return activity.ctx_getExternalCacheDirs();
    }

    /**
     * This uses the same three-phase wrapping. When phase 1 declines, the caller gets null rather
     * than an empty array.
     */
    private static final Object getExternalCacheDirs_aroundBody445$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalCacheDirs_aroundBody444(activity, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalCacheDirs_aroundBody444(activity, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalCacheDirs_aroundBody444(activity, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * The type argument is forwarded unchanged, null included.
     */
    private static final File getExternalFilesDir_aroundBody430(TabActivity activity, String type, JoinPoint point) {
        return activity.ctx_getExternalFilesDir(type);
    }

    /**
     * This uses the same three-phase wrapping. The type appears in the handler's argument array
     * and is also passed directly to the body.
     */
    private static final Object getExternalFilesDir_aroundBody431$advice(TabActivity activity, String type,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                result = getExternalFilesDir_aroundBody430(activity, type, point);
                return result;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalFilesDir_aroundBody430(activity, type, point);
        }
        handler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // When this returns false, the caller gets null for the external files directory.
        if ((Boolean) handler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = getExternalFilesDir_aroundBody430(activity, type, point);
        }
        handler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * This is the body for the plural form. It takes the same single type argument as
     * getExternalFilesDir.
     */
    private static final File[] getExternalFilesDirs_aroundBody432(TabActivity activity, String type, JoinPoint point) {
        return activity.ctx_getExternalFilesDirs(type);
    }

   // Around advice: the plugin handler is called with phase 0 before, phase 1 to decide whether the
   // original call proceeds, and phase 2 after it.
   private static final Object getExternalFilesDirs_aroundBody433$advice(TabActivity activity, String type,
         JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      // The result stays null when phase 1 returns false. The caller then receives null instead of
      // the real directories.
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      // This starts as the signature so the error log names the intercepted method. The failing
      // path leaves before this variable is reassigned, so the log always shows the signature.
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      // The target is later cast to ObjectContext. If the this-object does not implement it, a
      // ClassCastException is thrown, and the IncompatibleClassChangeError catch does not cover
      // that.
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            // Only the annotation lookup, the handler registration and the handler fetch are
            // guarded. IncompatibleClassChangeError thrown by the handler phases or by the real
            // call propagates unchanged.
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               // With no annotation, the real call runs directly and no handler phase is invoked.
               if (annotation == null) {
                  result = getExternalFilesDirs_aroundBody432(activity, type, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               // Registration runs before the getHandler lookup for the same name and target.
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            // A null handler is treated like a missing annotation: the real call runs and no phase
            // is invoked.
            if (handler == null) {
               result = getExternalFilesDirs_aroundBody432(activity, type, point);
            } else {
               // The return value of phase 0 is ignored. Arguments and context are fetched again
               // for every phase.
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // Phase 1 must return a non-null Boolean. A null fails unboxing with
               // NullPointerException, and any other type fails with ClassCastException. A false
               // result skips the real call.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getExternalFilesDirs_aroundBody432(activity, type, point);
                  result = logged;
               }
               // Phase 2 runs whether or not the call went ahead. There is no finally block, so
               // phase 2 is skipped if phase 1 or the real call throws.
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      // The caught error is not attached as a cause. The signature in this log line is the only
      // record of which method failed.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call. The advice runs it when no handler applies or when phase 1 returns
    * true.
    */
   private static final File[] getExternalMediaDirs_aroundBody446(TabActivity activity, JoinPoint point) {
      return activity.ctx_getExternalMediaDirs();
   }

   /**
    * This follows the same flow as the getExternalFilesDirs advice. The phase order, the
    * null-on-veto result and the guarded region are identical, so a change to one advice method
    * should be made to all of them.
    */
   private static final Object getExternalMediaDirs_aroundBody447$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  // With no annotation, the real call runs without any phase.
                  result = getExternalMediaDirs_aroundBody446(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getExternalMediaDirs_aroundBody446(activity, point);
            } else {
               // Phases 0 and 2 always run with a non-null handler, and phase 1 decides whether
               // the call happens.
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getExternalMediaDirs_aroundBody446(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * The name argument reaches the real call unchanged. The handler sees it only through the join
    * point arguments.
    */
   private static final File getFileStreamPath_aroundBody422(TabActivity activity, String name, JoinPoint point) {
      return activity.ctx_getFileStreamPath(name);
   }

   /**
    * This is the same flow as the other advice methods. When the call is vetoed, the caller gets a
    * null File for the name it asked for.
    */
   private static final Object getFileStreamPath_aroundBody423$advice(TabActivity activity, String name, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFileStreamPath_aroundBody422(activity, name, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFileStreamPath_aroundBody422(activity, name, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // A false result leaves result null. A non-Boolean or null result throws before
               // phase 2 runs.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFileStreamPath_aroundBody422(activity, name, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getFilesDir.
    */
   private static final File getFilesDir_aroundBody426(TabActivity activity, JoinPoint point) {
      return activity.ctx_getFilesDir();
   }

   /**
    * This is the same three-phase flow. A vetoed call returns null rather than a directory.
    */
   private static final Object getFilesDir_aroundBody427$advice(TabActivity activity, JoinPoint point, Plugin plugin,
         AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFilesDir_aroundBody426(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFilesDir_aroundBody426(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFilesDir_aroundBody426(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getFragmentManager.
    */
   private static final FragmentManager getFragmentManager_aroundBody88(TabActivity activity, JoinPoint point) {
      return activity.ctx_getFragmentManager();
   }

   /**
    * This is the same flow. When phase 1 returns false, the caller receives a null
    * FragmentManager.
    */
   private static final Object getFragmentManager_aroundBody89$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFragmentManager_aroundBody88(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFragmentManager_aroundBody88(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // The fragment manager is fetched only when phase 1 allows it.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFragmentManager_aroundBody88(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getIntent.
    */
   private static final Intent getIntent_aroundBody24(TabActivity activity, JoinPoint point) {
      return activity.ctx_getIntent();
   }

   /**
    * This is the same flow. A vetoed call makes getIntent yield null to the activity.
    */
   private static final Object getIntent_aroundBody25$advice(TabActivity activity, JoinPoint point, Plugin plugin,
         AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getIntent_aroundBody24(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getIntent_aroundBody24(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getIntent_aroundBody24(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLastNonConfigurationInstance, which may itself return null.
    */
   private static final Object getLastNonConfigurationInstance_aroundBody80(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLastNonConfigurationInstance();
   }

   /**
    * This is the same flow. A vetoed call also returns null, which cannot be told apart from the
    * case where no instance was retained.
    */
   private static final Object getLastNonConfigurationInstance_aroundBody81$advice(TabActivity activity,
         JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getLastNonConfigurationInstance_aroundBody80(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getLastNonConfigurationInstance_aroundBody80(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // When phase 1 returns false, result keeps its initial null.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getLastNonConfigurationInstance_aroundBody80(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLayoutInflater.
    */
   private static final LayoutInflater getLayoutInflater_aroundBody224(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLayoutInflater();
   }

   /**
    * This is the same flow. When phase 1 returns false, the caller receives a null LayoutInflater.
    */
   private static final Object getLayoutInflater_aroundBody225$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getLayoutInflater_aroundBody224(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getLayoutInflater_aroundBody224(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // Phase 1 must yield a non-null Boolean, as in the other advice methods.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getLayoutInflater_aroundBody224(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLoaderManager, reached through ctx_getLoaderManager.
    */
   private static final LoaderManager getLoaderManagerBody(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLoaderManager();
   }

	 
	// Runs the plugin handler around the original call: phase 0 before it, phase 1 decides
	// whether the original runs, phase 2 after it.
	 private static final Object getLoaderManagerAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 // The Method is resolved before the annotation check. The same instance is passed to all
		 // three handler phases.
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 // With no annotation on the signature, the original call runs directly. No handler is
			 // registered and no phase runs.
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getLoaderManagerBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 // The handler must be registered under this type before getHandler is called.
			 // getHandler looks it up by the same type string.
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 // Only the signature reaches the log. The new error carries a fixed message and does
			 // not chain the caught error.
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             // An annotated method with no handler for its type still runs the original call, and
             // every phase is skipped.
             if (hander==null)
             {
            	 value= getLoaderManagerBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             // Each phase gets its own getArgs() and getContext() call, so a phase sees the
             // context as it stands at that moment.
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // Phase 1 must return a Boolean. A null result fails on unboxing, and a non-Boolean
             // result fails on the cast, before the original call or phase 2 runs.
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // When phase 1 declines, value stays null. Phase 2 still runs, and the caller
             // receives null in place of a LoaderManager.
             if (use)
             {
            	 value= getLoaderManagerBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             // No finally block surrounds the body, so phase 2 runs only if the original call
             // returned normally.
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * All three paths of getLocalClassNameAdvice that run the call come through here: no
	 * annotation, no handler, and phase 1 true. A change here affects all of them.
	 */
	private static final String getLocalClassNameBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getLocalClassName();
	}

	/**
	 * Follows the same three-phase flow as getLoaderManagerAdvice. The result is returned as
	 * Object, so a declined phase 1 gives the caller a null class name.
	 */
	private static final  Object getLocalClassNameAdvice(TabActivity activity,JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getLocalClassNameBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getLocalClassNameBody(activity,thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // A null or non-Boolean result here throws before getLocalClassName runs.
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getLocalClassNameBody(activity,thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getMainLooperAdvice that runs the call goes through this method.
	 */
	private static final Looper getMainLooperBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getMainLooper();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives null instead of a Looper.
	 */
	private static final Object getMainLooperAdvice( TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getMainLooperBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getMainLooperBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getMainLooperBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getMenuInflaterAdvice that runs the call goes through this method.
	 */
	private static final MenuInflater getMenuInflaterBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getMenuInflater();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null MenuInflater.
	 */
	private static final Object getMenuInflaterAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getMenuInflaterBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getMenuInflaterBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getMenuInflaterBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	  
	/**
	 * Every path of getNoBackupFilesDirAdvice that runs the call goes through this method.
	 */
	private static final File getNoBackupFilesDirBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getNoBackupFilesDir();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null File.
	 */
	private static final Object getNoBackupFilesDirAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getNoBackupFilesDirBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getNoBackupFilesDirBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getNoBackupFilesDirBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             // Phase 2 also runs after a declined call, so it sees the call as skipped rather than
             // failed.
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	
	/**
	 * Every path of getObbDirAdvice that runs the call goes through this method.
	 */
	private static final File getObbDirBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getObbDir();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null File.
	 */
	private static final Object getObbDirAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getObbDirBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getObbDirBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getObbDirBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	
	/**
	 * Every path of getObbDirsAdvice that runs the call goes through this method.
	 */
	private static final File[] getObbDirsBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getObbDirs();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives null, not an empty array.
	 */
	private static final Object getObbDirsAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getObbDirsBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getObbDirsBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getObbDirsBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getPackageCodePathAdvice that runs the call goes through this method.
	 */
	private static final String getPackageCodePathBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageCodePath();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null path string.
	 */
	private static final Object getPackageCodePathAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getPackageCodePathBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getPackageCodePathBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getPackageCodePathBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Forwards to ctx_getPackageManager on the activity and returns its result as a
	 * PackageManager.
	 */
	private static final PackageManager getPackageManagerBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageManager();
	}
	 

	/**
	 * Every advice here follows the same shape. It resolves the plugin annotation for the join
	 * point, registers and looks up that plugin's handler, then calls handler phases 0, 1 and 2
	 * around the body. With no annotation or no handler, the body runs directly and no phase is
	 * called.
	 */
	private static final Object getPackageManagerAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		// This is resolved before the try, so a failure here is not caught or logged by the
		// IncompatibleClassChangeError handler below.
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// No annotation means no plugin applies, so the body's value is returned without
				// any handler call.
				return getPackageManagerBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			// Registration must come before the lookup on the next line, which reads the handler
			// stored for this object and plugin name.
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			// The cast requires the join point's this to implement ObjectContext, as TabActivity
			// does.
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			// The error is rethrown, so the call fails instead of falling back to the body without
			// the plugin.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageManagerBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		// When phase 1 returns false, the body is skipped and null is returned, whatever the
		// getter's own return type.
		if (doCallAdvice_result) {
			ret = getPackageManagerBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// The result travels as Object, so primitive results have to be boxed before they reach
		// this point.
		return ret;
	}

	/**
	 * Body helper: it calls the ctx_ getter, and it is the only route by which the advice below
	 * obtains a real value.
	 */
	private static final String getPackageNameBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageName();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice: the annotation, then setHandler before getHandler,
	 * then phases 0, 1, 2.
	 */
	private static final Object getPackageNameAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getPackageNameBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageNameBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPackageNameBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the resource path advice; it returns the ctx_ getter's value unchanged.
	 */
	private static final String getPackageResourcePathBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageResourcePath();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A false phase 1 result makes this return null instead
	 * of a path.
	 */
	private static final Object getPackageResourcePathAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getPackageResourcePathBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPackageResourcePathBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPackageResourcePathBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the referrer advice.
	 */
	private static final Uri getReferrerBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getReferrer();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A null return can come from a plugin veto in phase 1
	 * as well as from the body itself.
	 */
	private static final Object getReferrerAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getReferrerBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getReferrerBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getReferrerBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the resources advice.
	 */
	private static final Resources getResourcesBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getResources();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. A veto in phase 1 makes this return null Resources.
	 */
	private static final Object getResourcesAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getResourcesBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getResourcesBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getResourcesBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * The mode is forwarded unchanged to the ctx_ getter.
	 */
	private static final SharedPreferences getPreferencesBody(TabActivity activity, int mode, JoinPoint point) {
		return activity.ctx_getPreferences(mode);
	}
	
	/**
	 * The mode is passed to the body directly, while the handler phases see it only inside
	 * thisJoinPoint.getArgs().
	 */
	private static final Object getPreferencesAdvice(TabActivity activity, int mode, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// The same mode goes to the body on every path, so a handler cannot change the
				// mode the body receives.
				return getPreferencesBody(activity, mode, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getPreferencesBody(activity, mode, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getPreferencesBody(activity, mode, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	private static final int getRequestedOrientationBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getRequestedOrientation();
	}
	
	/**
	 * Same flow as getPackageManagerAdvice. Each int result from the body is boxed with
	 * Conversions.intObject because the advice returns Object.
	 */
	private static final Object getRequestedOrientationAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				// Boxing is needed here as well as on the handler path, because every return from
				// this method is an Object.
				return Conversions.intObject(getRequestedOrientationBody(activity, point));
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return Conversions.intObject(getRequestedOrientationBody(activity, point));
		}
		// Unlike the direct paths above, this value is not boxed from an int if the body is
		// skipped.
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			// If phase 1 declines, ret stays null, so this int getter's advice returns null rather
			// than a boxed orientation value.
			ret = Conversions.intObject(getRequestedOrientationBody(activity, point));
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper for the parent activity intent advice.
	 */
	private static final Intent getParentActivityIntentBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getParentActivityIntent();
	}

	/**
	 * Same flow as getPackageManagerAdvice. A null Intent can come from a veto in phase 1 as well
	 * as from the body.
	 */
	private static final Object getParentActivityIntentAdvice(TabActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);//Method calling advice
		Object that = thisJoinPoint.getThis();//context object (this)
		CtxInvocationHandler handler;
		try {
			// Annotation and handler lookup may throw IncompatibleClassChangeError on some devices
			CtxPluginAnnotation ctxAnno = plugin.getAnnotation(sig);
			if (ctxAnno == null) {
				return getParentActivityIntentBody(activity, point);
			}
			String ctxPlugin = ctxAnno.plugin();
			plugin.setHandler(ctxPlugin, that, ctxAnno);
			handler = Plugin.getHandler((ObjectContext) that, ctxPlugin);
		} catch (IncompatibleClassChangeError icce) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {//no invocation handler for this plugin, call the original body
			return getParentActivityIntentBody(activity, point);
		}
		Object ret = null;
		// pre-invoke
		handler.invoke(0, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		// the plugin decides whether the original body runs
		boolean doCallAdvice_result = ((Boolean) handler.invoke(1, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that))).booleanValue();
		if (doCallAdvice_result) {
			ret = getParentActivityIntentBody(activity, point);
		}
		// post-invoke
		handler.invoke(2, that, method, thisJoinPoint.getArgs(), Plugin.getContext((ObjectContext) that));
		return ret;
	}

	/**
	 * Body helper: the name and mode go unchanged to the ctx_ getter.
	 */
	private static final SharedPreferences getSharedPreferences_aroundBody414(TabActivity activity, String name, int mode, JoinPoint point) {
		return activity.ctx_getSharedPreferences(name, mode);
	}

    /*
     * Plugin advice: when the call carries a plugin annotation and a handler is registered,
     * the handler is notified before (0) and after (2) the call and decides (1) whether the
     * original call runs at all.
     */
    private static final Object getSharedPreferences_aroundBody415$advice(TabActivity activity, String name, int mode,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                // Without a plugin annotation the call runs directly. The handler is never
                // consulted and sees no phase 0 or 2.
                return getSharedPreferences_aroundBody414(activity, name, mode, point);
            }
            String pluginName = annotation.plugin();
            // The handler is registered for this plugin name on the target first, so the lookup
            // just after it finds it.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            // A new error is thrown in place of the caught one. The log line above is the only
            // record of which signature failed.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // No handler for this plugin name means the call runs unobserved, just as when the
        // annotation is absent.
        if (handler == null)
        {
            return getSharedPreferences_aroundBody414(activity, name, mode, point);
        }
        // Phase 0 is sent before any decision is taken, with fresh arguments and the target's
        // current context.
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The Boolean from phase 1 is unboxed, so a handler that returns null there throws
        // NullPointerException. A false return skips the call and leaves result null, but phase 2
        // still runs.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            result = getSharedPreferences_aroundBody414(activity, name, mode, point);
        }
        // Phase 2 runs whether or not the call went ahead, so the handler is always told the call
        // finished, even after a veto.
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final String getSystemServiceName_aroundBody516(TabActivity activity, Class serviceClass, JoinPoint point)
    {
        // This runs the wrapped call itself. The advice below calls it only when no handler
        // applies or phase 1 allows it.
        return activity.ctx_getSystemServiceName(serviceClass);
    }

    /**
     * This follows the same plugin protocol as the getSharedPreferences advice: phases 0, 1 and 2,
     * with a direct call when no annotation or handler applies.
     */
    private static final Object getSystemServiceName_aroundBody517$advice(TabActivity activity, Class serviceClass,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getSystemServiceName_aroundBody516(activity, serviceClass, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getSystemServiceName_aroundBody516(activity, serviceClass, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields a null name.
            result = getSystemServiceName_aroundBody516(activity, serviceClass, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Object getSystemService_aroundBody320(TabActivity activity, String name, JoinPoint point)
    {
        // This runs the wrapped lookup. The clipboard advice calls it with its own bound service
        // name.
        return activity.ctx_getSystemService(name);
    }

    /*
     * clipboard/clipboardEx services are replaced by a cached proxy so that they can be handled appropriately
     */
    private static final Object getSystemService_aroundBody321$advice(TabActivity activity, String name, JoinPoint point,
            ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint joinPoint)
    {
        // The name bound by the clipboard advice is the one used from here on, not the name
        // parameter.
        Log.d("getSystemService", serviceName);
        // The real service is fetched before any clipboard check, so the platform lookup happens
        // even when a cached proxy is then returned instead.
        Object service = getSystemService_aroundBody320(activity, serviceName, point);
        // Only the two clipboard names are matched, ignoring case. Every other service is returned
        // exactly as the platform gave it.
        if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx"))
        {
            return service;
        }
        Object target = joinPoint.getThis();
        // A proxy is built only when the caller is a Context and the real service exists.
        // Otherwise the real (possibly null) service is returned.
        if (target instanceof Context && service != null)
        {
            // The cache is keyed by the service name as requested, so "clipboard" and "CLIPBOARD"
            // get separate entries even though both match above. Entries live in a static map, so
            // every activity shares one proxy per name.
            Object proxy = ClipboardAspect.serviceMap.get(serviceName);
            if (proxy != null)
            {
                return proxy;
            }
            // "clipboard" gets AndroidClipboardProxy. Anything else reaching here ("clipboardEx"
            // in any case) gets SamsungClipboardProxy.
            DexMakerObject factory = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                    : new SamsungClipboardProxy();
            Class serviceClass = null;
            try
            {
                // The class is looked up again by name from the live service object's runtime
                // class.
                serviceClass = Class.forName(service.getClass().getName());
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            // The proxy is built against the parameter types of whichever declared constructor is
            // listed first.
            Constructor constructor = serviceClass.getDeclaredConstructors()[0];
            // Access is forced so the constructor can be used even when it is not public.
            constructor.setAccessible(true);
            // The application context is passed rather than this activity, so the proxy held in
            // the shared map does not keep this activity alive.
            proxy = factory.create(constructor.getParameterTypes(), ((Context) target).getApplicationContext(), serviceClass);
            ClipboardAspect.serviceMap.put(serviceName, proxy);
            // If the factory gives back null, the caller still gets the real service, after a
            // warning is logged.
            if (proxy != null)
            {
                return proxy;
            }
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
        }
        return service;
    }

    private static final int getTaskId_aroundBody308(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getTaskId();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getTaskId_aroundBody309$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                // The int result is boxed because the advice returns Object.
                return Conversions.intObject(getTaskId_aroundBody308(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getTaskId_aroundBody308(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If phase 1 vetoes the call, this method returns null rather than a boxed value.
            result = Conversions.intObject(getTaskId_aroundBody308(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Resources.Theme getTheme_aroundBody390(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call whenever the advice lets it proceed.
        return activity.ctx_getTheme();
    }

    /**
     * This follows the same plugin protocol as the other advice methods.
     */
    private static final Object getTheme_aroundBody391$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getTheme_aroundBody390(activity, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getTheme_aroundBody390(activity, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields a null theme.
            result = getTheme_aroundBody390(activity, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final VoiceInteractor getVoiceInteractor_aroundBody56(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call whenever the advice lets it proceed.
        return activity.ctx_getVoiceInteractor();
    }

    /**
     * This follows the same plugin protocol as the other advice methods.
     */
    private static final Object getVoiceInteractor_aroundBody57$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getVoiceInteractor_aroundBody56(activity, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getVoiceInteractor_aroundBody56(activity, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields null, the same as the platform reporting no voice interactor.
            result = getVoiceInteractor_aroundBody56(activity, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int getWallpaperDesiredMinimumHeight_aroundBody466(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getWallpaperDesiredMinimumHeight();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getWallpaperDesiredMinimumHeight_aroundBody467$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If the call is vetoed, this returns null, not a boxed height.
            result = Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int getWallpaperDesiredMinimumWidth_aroundBody464(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getWallpaperDesiredMinimumWidth();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getWallpaperDesiredMinimumWidth_aroundBody465$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If the call is vetoed, this returns null, not a boxed width.
            result = Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Drawable getWallpaperBody(TabActivity activity, JoinPoint point)
    {
        return activity.ctx_getWallpaper();
    }

    // Around advice: the plugin handler is told before (0) and after (2) the call,
    // and phase 1 decides whether the original call runs.
    private static final Object getWallpaperAdvice(TabActivity activity, JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	// pluginMethod, sig and originalObj are resolved before the try because all three handler
    	// phases need them, and sig also goes into the error log.
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            // With no annotation on the intercepted signature the call runs unwrapped, no handler
            // phase is invoked, and the caller gets the body's own result.
            if (pluginAnno == null) {
                ret =   getWallpaperBody(activity, point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            // setHandler has to run before getHandler, which looks the handler up on originalObj
            // by the same pluginName.
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            // originalObj is cast to ObjectContext. A join point whose getThis() is another type
            // throws ClassCastException here, and the catch below does not handle it.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler is treated like a missing annotation: the plain call runs and no phase
        // is invoked.
        if (handler == null) {
            ret =   getWallpaperBody(activity, point);
            return ret;
        }

        // The return value of phase 0 is ignored. Each phase gets its own getArgs() call and reads
        // the context again from originalObj.
        handler.invoke(0,
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        // Phase 1 must return a Boolean. A null result throws NullPointerException on unboxing,
        // and any other type throws ClassCastException. False skips the body and leaves ret null.
        if ((Boolean)handler.invoke(1,
        		originalObj,
        		pluginMethod, thisJoinPoint.getArgs(),
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){
        	ret = getWallpaperBody(activity, point);
        }

        // Phase 2 runs whether or not the body ran, but only if everything before it returned
        // normally. There is no finally, so an exception from the body or an earlier phase skips
        // it.
        handler.invoke(2,
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        // Null here means either that the body returned null or that phase 1 vetoed the call, and
        // the caller cannot tell which.
        return ret;
    }

    /**
     * Every path in the advice below that performs the real call goes through this helper, so it
     * is the single place to change what the wrapped call does.
     */
    private static final WindowManager  getWindowManagerBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_getWindowManager() ;
    }

    /**
     * This follows the same phase protocol as getWallpaperAdvice. The WindowManager comes back as
     * Object and is null when phase 1 vetoes.
     */
    private static final Object getWindowManagerAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret =   getWindowManagerBody(activity,point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret =   getWindowManagerBody(activity,point);
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = getWindowManagerBody(activity,point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }
   
    private static final Window getWindowBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_getWindow() ;
    }

    /**
     * This follows the same protocol. A vetoed call yields a null Window.
     */
    private static final Object getWindowAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret =   getWindowBody(activity,point);
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret =   getWindowBody(activity,point);
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = getWindowBody(activity,point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final void grantUriPermissionBody(TabActivity activity, String toPackage, Uri uri,
            int modeFlags, JoinPoint point) {
        activity.ctx_grantUriPermission(toPackage,  uri, modeFlags);
    }

    /**
     * The body receives the bound toPackage, uri and modeFlags, not the array passed to the
     * handler phases. Changes a handler makes to that array therefore do not reach the call.
     */
    private static final Object grantUriPermissionAdvice(TabActivity activity, String toPackage, Uri uri,
            int modeFlags, JoinPoint point, 
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                   grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);
                // The wrapped method is void, so every path through this advice returns null.
                return null;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
               grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);
            return null;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	// This runs only when phase 1 returns true. Nothing is returned to the caller either
        	// way.
        	grantUriPermissionBody(activity, toPackage, uri, modeFlags, point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return null;
    }

    private static final boolean  hasWindowFocusBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_hasWindowFocus() ;
    }

    /**
     * The advice returns Object, so the primitive result is boxed with Conversions.booleanObject.
     * When phase 1 vetoes, ret stays null rather than becoming false.
     */
    private static final Object hasWindowFocusAdvice(TabActivity activity,  JoinPoint point, 
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  hasWindowFocusBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final void invalidateOptionsMenuBody(TabActivity activity, JoinPoint point) {
        activity.ctx_invalidateOptionsMenu();
    }

    /**
     * For this void call, a false from phase 1 suppresses invalidating the options menu, but
     * phases 0 and 2 still run.
     */
    private static final Object invalidateOptionsMenuAdvice(TabActivity activity, JoinPoint point, 
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                   invalidateOptionsMenuBody(activity, point);
                return null;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
               invalidateOptionsMenuBody(activity, point);
            return null;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	invalidateOptionsMenuBody(activity, point);            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return null;
    }

    private static final boolean  isChangingConfigurationsBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isChangingConfigurations() ;
    }

    /**
     * Boxing works as in hasWindowFocusAdvice. A vetoed call yields null, not false.
     */
    private static final Object isChangingConfigurationsAdvice(TabActivity activity,  JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  isChangingConfigurationsBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final boolean  isDestroyedBody(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isDestroyed() ;
    }

    /**
     * Boxing works as in hasWindowFocusAdvice. A vetoed call yields null, not false.
     */
    private static final Object isDestroyedAdvice(TabActivity activity,  JoinPoint point,
    		Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
    	Method pluginMethod = null;
        Object ret = null;
        CtxInvocationHandler handler;
        Signature sig = thisJoinPoint.getSignature();
        pluginMethod = plugin.getMethod(sig);		        
        Object originalObj = thisJoinPoint.getThis();

        try {
            CtxPluginAnnotation pluginAnno = plugin.getAnnotation(sig);
            if (pluginAnno == null) {
                ret = Conversions.booleanObject(  isDestroyedBody(activity,point));
                return ret;
            }
            String pluginName = pluginAnno.plugin();
            plugin.setHandler(pluginName, originalObj, pluginAnno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)originalObj, pluginName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects",
				"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            ret = Conversions.booleanObject(  isDestroyedBody(activity,point));
            return ret;
        }

        handler.invoke(0, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(), 
		  Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));
        
        if ((Boolean)handler.invoke(1,  
        		originalObj, 
        		pluginMethod, thisJoinPoint.getArgs(), 
        		Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj))){     
        	ret = Conversions.booleanObject(  isDestroyedBody(activity,point));            
        }
        
        handler.invoke(2, 
          originalObj,
		  pluginMethod,
		  thisJoinPoint.getArgs(),
	      Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)originalObj));

        return ret;
    }

    private static final boolean  isFinishing_aroundBody274(TabActivity activity,  JoinPoint point) {
        return activity.ctx_isFinishing() ;
    }
    



	/** Intercept TabActivity.isFinishing() */
	private static final Object isFinishing_aroundBody275$advice(final TabActivity ajc$this, JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$relatedJoinPoint) {
		// Around advice for isFinishing(). It looks up the plugin annotation, registers and
		// fetches the handler, then runs phases 0, 1 and 2 around the original body. If there is
		// no annotation or no handler, the original runs once with no hooks.
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		// The join point's this object is later cast to ObjectContext, so any other type throws
		// ClassCastException.
		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			// No annotation for this signature means no plugin applies, and the original result is
			// returned boxed as a Boolean.
			if (annotation == null) {
				return Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			// setHandler runs before getHandler, so the lookup can find a handler for this target
			// and plugin name on this same call.
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			// The signature is logged here because the rethrown error has only a fixed message and
			// does not carry the caught error as its cause.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler skips all three phases, just as a missing annotation does.
		if (handler == null) {
			return Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint));
		}
		// Phase 0 runs first and its return value is ignored. getContext is called again for each
		// phase, so each phase gets the target's context as it stands at that moment.
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		// Phase 1 decides whether the original runs. It must return a non-null Boolean. A null
		// throws NullPointerException on unboxing, and any other type throws ClassCastException.
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		// When phase 1 returns false, the original is skipped and null is returned in place of a
		// boxed result.
		Object result = before ? Conversions.booleanObject(isFinishing_aroundBody274(ajc$this, ajc$thisJoinPoint)) : null;
		// Phase 2 runs whether or not the original ran. It does not run if phase 0, phase 1 or the
		// original throws, because there is no finally block.
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isImmersive() */
	private static final boolean isImmersive_aroundBody338(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isImmersive on the instance.
		return ajc$this.ctx_isImmersive();
	}

	/**
	 * Around advice for isImmersive(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isImmersive_aroundBody339$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isImmersive_aroundBody338(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isRestricted() */
	private static final boolean isRestricted_aroundBody558(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isRestricted on the instance.
		return ajc$this.ctx_isRestricted();
	}


	/**
	 * Around advice for isRestricted(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isRestricted_aroundBody559$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isRestricted_aroundBody558(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isTaskRoot() */
	private static final boolean isTaskRoot_aroundBody310(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isTaskRoot on the instance.
		return ajc$this.ctx_isTaskRoot();
	}


	/**
	 * Around advice for isTaskRoot(). It follows the same lookup, registration and three-phase
	 * order as the isFinishing advice, and also returns null when phase 1 returns false.
	 */
	private static final Object isTaskRoot_aroundBody311$advice(final TabActivity ajc$this,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isTaskRoot_aroundBody310(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isVoiceInteractionRoot() */
    private static final boolean isVoiceInteractionRoot_aroundBody54(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isVoiceInteractionRoot on the instance.
		return ajc$this.ctx_isVoiceInteractionRoot();
	}

    /**
     * Around advice for isVoiceInteractionRoot(). It follows the same lookup, registration and
     * three-phase order as the isFinishing advice, and also returns null when phase 1 returns
     * false.
     */
    private static final Object isVoiceInteractionRoot_aroundBody55$advice(final TabActivity ajc$this,JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,JoinPoint ajc$relatedJoinPoint)
    {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isVoiceInteractionRoot_aroundBody54(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.isVoiceInteraction() */
    private static final boolean isVoiceInteraction_aroundBody52(TabActivity ajc$this, JoinPoint ajc$thisJoinPoint) {
		// This body runs when the advice bypasses the hooks or phase 1 allows the call. It
		// delegates to ctx_isVoiceInteraction on the instance.
		return ajc$this.ctx_isVoiceInteraction();
	}

    /**
     * Around advice for isVoiceInteraction(). It follows the same lookup, registration and
     * three-phase order as the isFinishing advice, and also returns null when phase 1 returns
     * false.
     */
    private static final Object isVoiceInteraction_aroundBody53$advice(final TabActivity ajc$this,JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,JoinPoint ajc$relatedJoinPoint)
	{
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(isVoiceInteraction_aroundBody52(ajc$this, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.moveTaskToBack() */
	private static final boolean moveTaskToBack_aroundBody312(TabActivity ajc$this, boolean nonRoot, JoinPoint ajc$thisJoinPoint) {
		// The nonRoot flag is passed unchanged to ctx_moveTaskToBack.
		return ajc$this.ctx_moveTaskToBack(nonRoot);
	}

	/**
	 * Around advice for moveTaskToBack(nonRoot). The original body gets nonRoot straight from this
	 * parameter, while the three handler phases get the join point's argument array. It also
	 * returns null when phase 1 returns false.
	 */
	private static final Object moveTaskToBack_aroundBody313$advice(final TabActivity ajc$this, boolean nonRoot,
			JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(moveTaskToBack_aroundBody312(ajc$this, nonRoot, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.navigateUpToFromChild(activity, intent) */
	private static final boolean navigateUpToFromChild_aroundBody364(TabActivity ajc$this, android.app.Activity activity,
			Intent intent, JoinPoint ajc$thisJoinPoint)
	{
		// Both the child activity and the intent are passed unchanged to
		// ctx_navigateUpToFromChild.
		return ajc$this.ctx_navigateUpToFromChild(activity, intent);
	}

	/**
	 * Around advice for navigateUpToFromChild(activity, intent). The original body gets activity
	 * and intent as parameters, and the handler phases get them through the join point's argument
	 * array. The order is the same as in the isFinishing advice.
	 */
	private static final Object navigateUpToFromChild_aroundBody365$advice(final TabActivity ajc$this,
			android.app.Activity activity, Intent intent, JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint ajc$relatedJoinPoint) {
		Signature sig = ajc$relatedJoinPoint.getSignature();
		Method method = ajc$aspectInstance.getMethod(sig);

		final Object target = ajc$relatedJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(sig);
			if (annotation == null) {
				return Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint));
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, plugin);
		}
		catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " +sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			return Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint));
		}
		handler.invoke(0, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		boolean before = ((Boolean) handler.invoke(1, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
		Object result = before ? Conversions.booleanObject(navigateUpToFromChild_aroundBody364(ajc$this, activity, intent, ajc$thisJoinPoint)) : null;
		handler.invoke(2, target, method, ajc$relatedJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
		return result;
	}

	/** Intercept TabActivity.navigateUpTo(intent) */
	private static final boolean navigateUpTo_aroundBody362(TabActivity ajc$this, Intent intent, JoinPoint ajc$thisJoinPoint) {
		// This body delegates to ctx_navigateUpTo with the intent it was given.
		return ajc$this.ctx_navigateUpTo(intent);
	}


	/**
	 * Around advice for navigateUpTo. It returns the boolean result boxed as an Object. The result
	 * stays null whenever the original body does not run, which happens when call 1 returns false.
	 */
	private static final Object navigateUpTo_aroundBody363$advice(TabActivity _aThis, android.content.Intent __intent, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Object ret = null;
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			// With no annotation, no handler is registered or called, and the original body runs
			// exactly once.
			if (annotation == null) {
				/* No annotation, proceed */
				ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
				return ret;
			}
			String plugin = annotation.plugin();
			// The handler is registered for this object and plugin name before the lookup on the
			// next line, so the lookup depends on this call running first.
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			// The cast holds because this class implements ObjectContext and getThis() returns the
			// running TabActivity.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			// The signature is logged here because the new error does not carry the caught one as
			// its cause. This log line is the only record of which join point failed.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 must return a non-null Boolean. The cast and the unboxing in the if below
			// throw on any other value.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// When call 1 returns false, the original body is skipped and ret stays null.
			if (proceed) {
				ret = Conversions.booleanObject(navigateUpTo_aroundBody362(_aThis, __intent, ajc$thisJoinPoint));
			}
			// Call 2 runs whether or not call 1 allowed the body. If the body throws, call 2 is
			// skipped, because there is no finally block.
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return ret;
	}

	/**
	 * This is the body the advice runs when it proceeds. It delegates to ctx_onActionModeFinished
	 * on the same instance.
	 */
	private static final void onActionModeFinished_aroundBody358(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActionModeFinished(mode);
	}
	/**
	 * This advice wraps a void method, so it always returns null. Call 2 runs after call 1 even
	 * when call 1 vetoed the body.
	 */
	private static final Object onActionModeFinished_aroundBody359$advice(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			// Registration must come before the getHandler lookup below. Changing the plugin name
			// read on the line above changes which handler both calls use.
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// A null or non-Boolean result from call 1 fails here before the body can run.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActionModeFinished_aroundBody358(_aThis, mode, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run when the advice proceeds. It delegates to ctx_onActionModeStarted.
	 */
	private static final void onActionModeStarted_aroundBody356(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActionModeStarted(mode);
	}
	/**
	 * This advice has the same shape as the one for onActionModeFinished. The void result is
	 * represented by null.
	 */
	private static final Object onActionModeStarted_aroundBody357$advice(TabActivity _aThis, android.view.ActionMode mode, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. Calls 0 and 2 run regardless of its answer, unless an
			// exception escapes first.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActionModeStarted_aroundBody356(_aThis, mode, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards resultCode and data unchanged to
	 * ctx_onActivityReenter.
	 */
	private static final void onActivityReenter_aroundBody300(TabActivity _aThis, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActivityReenter(resultCode, data);
	}
	/**
	 * This is the advice for onActivityReenter. Each handler call reads the arguments from
	 * currentJoinPoint.getArgs(), not from the parameters passed to this method.
	 */
	private static final Object onActivityReenter_aroundBody301$advice(TabActivity _aThis, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// The original body runs only if call 1 returns true.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActivityReenter_aroundBody300(_aThis, resultCode, data, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards all three arguments, in order, to
	 * ctx_onActivityResult.
	 */
	private static final void onActivityResult_aroundBody298(TabActivity _aThis, int requestCode, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * This is the advice for onActivityResult. A null annotation or a null handler both fall
	 * through to running the body directly, without any handler calls.
	 */
	private static final Object onActivityResult_aroundBody299$advice(TabActivity _aThis, int requestCode, int resultCode, android.content.Intent data, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// The original body runs only if call 1 returns true. A null result stops the method
			// before the body or call 2 is reached.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onActivityResult_aroundBody298(_aThis, requestCode, resultCode, data, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards theme, resid and first to
	 * ctx_onApplyThemeResource.
	 */
	private static final void onApplyThemeResource_aroundBody228(TabActivity _aThis, android.content.res.Resources.Theme theme, int resid, boolean first, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onApplyThemeResource(theme, resid, first);
	}
	/**
	 * This is the advice for onApplyThemeResource. If the body is vetoed, the theme is not applied
	 * through ctx_onApplyThemeResource by this path.
	 */
	private static final Object onApplyThemeResource_aroundBody229$advice(TabActivity _aThis, android.content.res.Resources.Theme theme, int resid, boolean first, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// This call decides whether the theme body runs. It must return a Boolean.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onApplyThemeResource_aroundBody228(_aThis, theme, resid, first, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed. It forwards the fragment to ctx_onAttachFragment.
	 */
	private static final void onAttachFragment_aroundBody90(TabActivity _aThis, android.app.Fragment fragment, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onAttachFragment(fragment);
	}
	/**
	 * This is the advice for onAttachFragment. The fragment may be null here, and it reaches the
	 * handler unchanged through getArgs().
	 */
	private static final Object onAttachFragment_aroundBody91$advice(TabActivity _aThis, android.app.Fragment fragment, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. Its Boolean result is unboxed.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onAttachFragment_aroundBody90(_aThis, fragment, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed for onAttachedToWindow, which takes no arguments.
	 */
	private static final void onAttachedToWindow_aroundBody140(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onAttachedToWindow();
	}
	/**
	 * This is the advice for onAttachedToWindow. Because the method takes no arguments, the
	 * handler calls receive whatever array getArgs() returns for a join point with no arguments.
	 */
	private static final Object onAttachedToWindow_aroundBody141$advice(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint currentJoinPoint) {
		Signature __sig = currentJoinPoint.getSignature();
		Method __method = ajc$aspectInstance.getMethod(__sig);
		Object  __thiz = currentJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(__sig);
			if (annotation == null) {
				/* No annotation, proceed */
				onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
				return null;
			}
			String plugin = annotation.plugin();
			ajc$aspectInstance.setHandler(plugin, __thiz, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) __thiz, plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + __sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// If we have a handler for the plugin, use it, else proceed with original method
		if (handler == null) {
			onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
		} else {
			// Call 0 runs before, call 1 decides whether the original method runs, call 2 runs after
			handler.invoke(0, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			// Call 1 gates the body. A null result ends the advice with an exception before call
			// 2.
			Boolean proceed = (Boolean) handler.invoke(1, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
			if (proceed) {
				onAttachedToWindow_aroundBody140(_aThis, ajc$thisJoinPoint);
			}
			handler.invoke(2, __thiz, __method, currentJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) __thiz));
		}
		return null;
	}

	/**
	 * This is the body run on proceed for onBackPressed. It delegates to ctx_onBackPressed.
	 */
	private static final void onBackPressed_aroundBody124(TabActivity _aThis, org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		_aThis.ctx_onBackPressed();
	}


    // The plugin's handler is invoked in three phases: 0 before the call, 1 to decide
    // whether the original method runs, and 2 after it.
    private static final Object onBackPressed_aroundBody125$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // The method is resolved from the signature before the annotation check, so it is looked up
      // even on paths where no handler uses it.
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        // Without an annotation the callback runs directly and none of the handler phases fire.
        if (annotation == null)
        {
          // The early return skips the handler lookup completely.
          onBackPressed_aroundBody124(ajc$this, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        // The handler is registered on every call, always before it is read back under the same
        // plugin name.
        aspect.setHandler(pluginName, target, annotation);
    
        // The handler is looked up per target and plugin name. A null here is allowed and leads to
        // the no-phase path below.
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        // The new error does not carry the caught one, so the log line with the signature is the
        // only record of which callback failed. Only the annotation and handler lookup is covered
        // here. Errors from the handler phases or the callback itself pass through unchanged.
        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      // With no handler the callback runs once with no phases. To the caller this path looks the
      // same as the unannotated one.
      if (h == null)
      {
        onBackPressed_aroundBody124(ajc$this, joinPoint);
      }
      else {
        // The arguments and context are fetched again for each of the three phases instead of
        // being reused.
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        // Phase 1 must return a non-null Boolean. A null result fails on unboxing and any other
        // type fails on the cast, and both happen after phase 0 has already run.
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onBackPressed_aroundBody124(ajc$this, joinPoint);
        // Phase 2 runs whether or not the callback ran. If the callback throws, phase 2 is
        // skipped, because nothing here wraps it in a finally block.
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    private static final void onContentChanged_aroundBody6(TabActivity ajc$this, JoinPoint joinPoint)
    {
      // Every proceeding path in the content-changed advice ends here. This is the only place that
      // advice reaches ctx_onContentChanged.
      ajc$this.ctx_onContentChanged();
    }

    /**
     * This has the same three-phase wrapping as the back-press advice, around the content-changed
     * callback. It returns null on every path.
     */
    private static final Object onContentChanged_aroundBody7$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onContentChanged_aroundBody6(ajc$this, joinPoint);
          return null;
        }
        // The plugin name comes from the annotation on each call. It is not cached between calls.
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onContentChanged_aroundBody6(ajc$this, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onContentChanged_aroundBody6(ajc$this, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The child activity and title are passed through unchanged, as received by the advice.
     */
    private static final void onChildTitleChanged_aroundBody8(TabActivity ajc$this, android.app.Activity childActivity, CharSequence title, JoinPoint joinPoint)
    {
      ajc$this.ctx_onChildTitleChanged(childActivity, title);
    }

    /**
     * This has the same three-phase wrapping, around the child-title callback. The same
     * childActivity and title are used on every path that runs it.
     */
    private static final Object onChildTitleChanged_aroundBody9$advice(TabActivity ajc$this, android.app.Activity childActivity, CharSequence title, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The new configuration is passed through unchanged.
     */
    private static final void onConfigurationChanged_aroundBody76(TabActivity ajc$this, Configuration newConfig, JoinPoint joinPoint)
    {
      ajc$this.ctx_onConfigurationChanged(newConfig);
    }

    /**
     * This has the same three-phase wrapping, around the configuration callback. It returns null
     * on every path.
     */
    private static final Object onConfigurationChanged_aroundBody77$advice(TabActivity ajc$this, Configuration newConfig, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The callback's boolean is returned as it is. Boxing happens in the advice.
     */
    private static final boolean onContextItemSelected_aroundBody202(TabActivity ajc$this, MenuItem item, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onContextItemSelected(item);
    }

    /**
     * This has the same three-phase wrapping, around context-item selection. Unlike the void
     * callbacks it carries a result, which is null whenever phase 1 blocks the call.
     */
    private static final Object onContextItemSelected_aroundBody203$advice(TabActivity ajc$this, MenuItem item, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // This stays null unless the callback runs. The boolean is boxed through Conversions because
      // the advice returns Object.
      Object _ajc_result = null;
    
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          // Unannotated path: the boolean result is boxed so it fits the Object return.
          _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
          return _ajc_result;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        // No handler: the callback result is passed back without any phases.
        _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        // If phase 1 says not to proceed, the result stays null instead of a boxed false, so this
        // advice returns null for the selection.
        if (proceed)
          _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return _ajc_result;
    }

    /**
     * The menu is passed through unchanged.
     */
    private static final void onContextMenuClosed_aroundBody204(TabActivity ajc$this, Menu menu, JoinPoint joinPoint)
    {
      ajc$this.ctx_onContextMenuClosed(menu);
    }

    /**
     * This has the same three-phase wrapping, around the context-menu-closed callback. It returns
     * null on every path.
     */
    private static final Object onContextMenuClosed_aroundBody205$advice(TabActivity ajc$this, Menu menu, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The menu, view and menu info are passed through unchanged.
     */
    private static final void onCreateContextMenu_aroundBody192(TabActivity ajc$this, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, JoinPoint joinPoint)
    {
      ajc$this.ctx_onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * This has the same three-phase wrapping, around context-menu creation. All three arguments
     * reach the callback as given.
     */
    private static final Object onCreateContextMenu_aroundBody193$advice(TabActivity ajc$this, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The description is returned as given. The advice does not inspect it.
     */
    private static final CharSequence onCreateDescription_aroundBody66(TabActivity ajc$this, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onCreateDescription();
    }

    /**
     * This has the same three-phase wrapping, around the description callback. The returned value
     * is the callback's CharSequence, or null when phase 1 blocks it.
     */
    private static final Object onCreateDescription_aroundBody67$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // This stays null unless the callback runs. The CharSequence is returned as a plain Object.
      Object _ajc_result = null;
    
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
          return _ajc_result;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        // No handler: the description is passed back without any phases.
        _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        // If phase 1 says not to proceed, the description stays null.
        if (proceed)
          _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return _ajc_result;
    }

    /**
     * The dialog id is passed through unchanged, and the dialog is returned as given.
     */
    private static final Dialog onCreateDialog_aroundBody206(TabActivity ajc$this, int id, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onCreateDialog(id);
    }


	// Each advice calls the plugin's handler in three phases: 0 before the call, 1 to decide
	// whether the original call runs, and 2 after it.
	private static final Object onKeyDown_aroundBody117$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		// Stays null unless the body runs. The advice returns Object, so the body's boolean comes
		// back boxed.
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		// getThis() is cast to ObjectContext for getHandler and for every getContext call, so the
		// advice relies on this object implementing ObjectContext, as this class does. The handler
		// receives this object while the body runs on org_this_tabactivity.
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			// With no annotation on this signature, the body runs at once and the handler is never
			// set up or asked.
			if(annotation == null)
			{
				return onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			// setHandler is given the class name before getHandler looks it up by that same name.
			// If getHandler still returns null, the call takes the else branch: the body runs and
			// no phase is invoked.
			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			// The error is logged with the signature and a new IncompatibleClassChangeError is
			// thrown, so the intercepted call still fails and neither the body nor any phase runs.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// Phase 1 must return a non-null Boolean, since a null cannot be unboxed and the call then
		// fails before the body runs. Phase 2 runs whether the gate allowed the body or not.
		// Nothing wraps the phases in a finally, so an exception from phase 0, the gate or the
		// body skips phase 2. When the gate returns false, result stays null and that null is what
		// the advice returns, even though the body returns boolean.
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyDown_aroundBody116(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		// A null here can only come from a handler whose gate returned false, since the body
		// always yields a boxed boolean.
		return result;
	}

	/**
	 * Runs the intercepted long-press call through ctx_onKeyLongPress. Its advice calls it
	 * directly when no annotation or handler applies, and otherwise only when the gate returns
	 * true.
	 */
	private static final boolean onKeyLongPress_aroundBody118(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyLongPress(keyCode,event);
    }


	/**
	 * Same three-phase flow as the onKeyDown advice, with the same null return when the gate
	 * refuses.
	 */
	private static final Object onKeyLongPress_aroundBody119$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyLongPress_aroundBody118(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	/**
	 * Runs the intercepted call through ctx_onKeyMultiple, passing repeatCount along unchanged.
	 */
	private static final boolean onKeyMultiple_aroundBody122(TabActivity org_this_contextwrapper, int keyCode,int repeatCount, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyMultiple(keyCode,repeatCount,event);
    }

	/**
	 * Same flow as the other key advices. repeatCount reaches the body as given, and the handler
	 * phases see it through getArgs().
	 */
	private static final Object onKeyMultiple_aroundBody123$advice(TabActivity org_this_tabactivity, int keyCode, int repeatCount,KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyMultiple_aroundBody122(org_this_tabactivity,keyCode,repeatCount,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onKeyShortcut_aroundBody126(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyShortcut(keyCode,event);
    }

	/**
	 * Same flow as the other key advices. A refused gate returns null instead of a boolean.
	 */
	private static final Object onKeyShortcut_aroundBody127$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyShortcut_aroundBody126(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onKeyUp_aroundBody120(TabActivity org_this_contextwrapper, int keyCode, KeyEvent event, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onKeyUp(keyCode,event);
    }

	/**
	 * Same flow as the other key advices. A refused gate returns null instead of a boolean.
	 */
	private static final Object onKeyUp_aroundBody121$advice(TabActivity org_this_tabactivity, int keyCode, KeyEvent event, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onKeyUp_aroundBody120(org_this_tabactivity,keyCode,event,jpadvice_javapoint);
		}
		return result;
	}

	private static final void onLowMemory_aroundBody84(TabActivity org_this_contextwrapper, JoinPoint pointcut)
    {
		org_this_contextwrapper.ctx_onLowMemory();
    }

	/**
	 * The body is void, so this advice returns null on every path. The gate only decides whether
	 * ctx_onLowMemory runs.
	 */
	private static final Object onLowMemory_aroundBody85$advice(TabActivity org_this_tabactivity, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
				// Returns right after the body runs, because there is no value to pass on and no
				// handler to call.
				return null;
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			onLowMemory_aroundBody84(org_this_tabactivity,jpadvice_javapoint);
		}
		return null;
	}

	private static final boolean onMenuItemSelected_aroundBody166(TabActivity org_this_contextwrapper, int featureId, MenuItem item, JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onMenuItemSelected(featureId,item);
    }

	/**
	 * Same three-phase flow, with featureId and item handed to the body unchanged. A refused gate
	 * yields null.
	 */
	private static final Object onMenuItemSelected_aroundBody167$advice(TabActivity org_this_tabactivity, int featureId, MenuItem item, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onMenuItemSelected_aroundBody166(org_this_tabactivity,featureId,item,jpadvice_javapoint);
		}
		return result;
	}

	private static final boolean onMenuOpened_aroundBody164(TabActivity org_this_contextwrapper, int featureId, Menu menu,JoinPoint pointcut)
    {
		return org_this_contextwrapper.ctx_onMenuOpened(featureId,menu);
    }

	/**
	 * Same three-phase flow, with featureId and menu handed to the body unchanged. A refused gate
	 * yields null.
	 */
	private static final Object onMenuOpened_aroundBody165$advice(TabActivity org_this_tabactivity, int featureId, Menu menu, JoinPoint jpadvice_javapoint, Plugin plugin, AroundClosure thisClosure, JoinPoint thisJoinPoint) {
		Object result = null;
		Signature sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod(sig);
		Object targetObject = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			if(annotation == null)
			{
				return onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
			}
			String handlerClassName = annotation.plugin();

			plugin.setHandler(handlerClassName, targetObject, annotation);
			handler = ((ObjectContext)targetObject).getHandler(handlerClassName);
		}
		catch(IncompatibleClassChangeError incompatible_exc)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if(handler != null)
		{
			// BEFORE
			handler.invoke(0, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
			// GATE
			if((Boolean) handler.invoke(1, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext()))
				result = onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
			// AFTER
			handler.invoke(2, targetObject, method, thisJoinPoint.getArgs(), ((ObjectContext)targetObject).getContext());
		}
		else
		{
			result = onMenuOpened_aroundBody164(org_this_tabactivity,featureId,menu,jpadvice_javapoint);
		}
		return result;
	}

	/**
	 * NavigateUpFromChild
	 */

	private static final boolean onNavigateUpFromChild_aroundBody180(TabActivity org_this_contextwrapper, android.app.Activity child,JoinPoint pointcut)
	{
		// Runs the call through ctx_onNavigateUpFromChild, passing the child activity along
		// unchanged.
		return org_this_contextwrapper.ctx_onNavigateUpFromChild(child);
	}


  
  /**
   * Around advice for onPostCreate(Bundle, PersistableBundle). With no annotation on the signature
   * or no handler, the body runs once and nothing is dispatched. It always returns null because
   * the advised method is void.
   */
  private static final Object onPostCreateAdvice(TabActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      // No annotation means the call is not managed. The body runs and the method returns before
      // any handler is registered.
      if (annotation == null)
      {
        onPostCreateBody(activity, bundle, persistentState, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      // The handler is registered for this target before it is looked up. The lookup below uses
      // the same target and plugin name passed here, so the two calls must stay in this order.
      plugin.setHandler(pluginName, target, annotation);
      // The target is cast to ObjectContext here and in every dispatch below. A target that does
      // not implement it throws ClassCastException.
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Only annotation access and handler setup are guarded. Errors from the body or from
      // handler.invoke propagate unchanged. The signature is logged here because the rethrown
      // error carries only a fixed message.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // A null handler falls back to running the body directly, the same as an unannotated call.
    if (handler == null)
    {
      onPostCreateBody(activity, bundle, persistentState, joinPoint);
    }
    else
    {
      // The phase 0 return value is ignored. Arguments and context are fetched again for every
      // phase rather than shared.
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      // Phase 1 must return a non-null Boolean. A null result throws NullPointerException on
      // unboxing, and any other type throws ClassCastException. A false result skips the body but
      // not phase 2.
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPostCreateBody(activity, bundle, persistentState, joinPoint);
      }
      // Phase 2 runs whether or not the body ran. It does not run if phase 0, phase 1 or the body
      // throws.
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPostResume.
   */
  private static final Object onPostResumeAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostResumeBody(activity, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPostResumeBody(activity, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPostResumeBody(activity, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onProvideAssistContent(AssistContent).
   */
  private static final Object onProvideAssistContentAdvice(TabActivity activity, AssistContent content, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onProvideAssistContentBody(activity, content, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onProvideAssistContentBody(activity, content, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onProvideAssistContentBody(activity, content, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPrepareDialog(int, Dialog).
   */
  private static final Object onPrepareDialogAdvice(TabActivity activity, int id, Dialog dialog, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareDialogBody(activity, id, dialog, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareDialogBody(activity, id, dialog, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareDialogBody(activity, id, dialog, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to the onPrepareDialog overload that also takes a
   * Bundle. It is routed to its own body so that the three-argument ctx_onPrepareDialog runs.
   */
  private static final Object onPrepareDialogWithBundleAdvice(TabActivity activity, int id, Dialog dialog, Bundle args, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPrepareNavigateUpTaskStack(TaskStackBuilder).
   */
  private static final Object onPrepareNavigateUpTaskStackAdvice(TabActivity activity, TaskStackBuilder builder, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as the void advices, except that the body's boolean result is boxed and returned.
   */
  private static final Object onPrepareOptionsMenuAdvice(TabActivity activity, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    // This stays null when phase 1 returns false. A call whose body was skipped therefore returns
    // null rather than Boolean.FALSE.
    Object result = null;
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        // An unannotated call returns the body's result directly, boxed.
        result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
        return result;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      // With no handler, the body's result is returned without any phase dispatch.
      result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return result;
  }
  
  /**
   * Same flow as onPrepareOptionsMenuAdvice, applied to onPreparePanel(int, View, Menu). It
   * returns null when phase 1 skips the body.
   */
  private static final Object onPreparePanelAdvice(TabActivity activity, int featureId, View view, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
        return result;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return result;
  }
  
  /**
   * Each body helper runs the advised behaviour through the activity's matching ctx_ method. The
   * JoinPoint parameter is not used.
   */
  private static final void onPostResumeBody(TabActivity activity, JoinPoint joinPoint)
  {
    activity.ctx_onPostResume();
  }
  
  private static final void onPrepareDialogBody(TabActivity activity, int id, Dialog dialog, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareDialog(id, dialog);
  }
  
  private static final void onPrepareDialogWithBundleBody(TabActivity activity, int id, Dialog dialog, Bundle args, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareDialog(id, dialog, args);
  }
  
  private static final void onPrepareNavigateUpTaskStackBody(TabActivity activity, TaskStackBuilder builder, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareNavigateUpTaskStack(builder);
  }
  
  /**
   * Returns the primitive result, which the advice boxes with Conversions.booleanObject.
   */
  private static final boolean onPrepareOptionsMenuBody(TabActivity activity, Menu menu, JoinPoint joinPoint)
  {
    return activity.ctx_onPrepareOptionsMenu(menu);
  }
  
  private static final boolean onPreparePanelBody(TabActivity activity, int featureId, View view, Menu menu, JoinPoint joinPoint)
  {
    return activity.ctx_onPreparePanel(featureId, view, menu);
  }
  
  private static final void onProvideAssistContentBody(TabActivity activity, AssistContent content, JoinPoint joinPoint)
  {
    activity.ctx_onProvideAssistContent(content);
  }
  
  private static final void onProvideAssistData_aroundBody68(TabActivity activity, Bundle bundle, JoinPoint joinPoint)
  {
    activity.ctx_onProvideAssistData(bundle);
  }

    /**
     * Advice for onProvideAssistData. The callback is void, so this always returns null whichever
     * path is taken.
     */
    private static final Object onProvideAssistData_aroundBody69$advice(TabActivity activity, Bundle bundle,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        // obj is the intercepted instance. It is later cast to ObjectContext, which holds because
        // this class implements that interface. A target without it would throw
        // ClassCastException.
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            // With no annotation, setHandler and every stage are skipped and the original callback
            // runs exactly once.
            if (ctx_plugin == null) {
                onProvideAssistData_aroundBody68(activity, bundle, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            // setHandler has to come before the getHandler lookup below, because the lookup is by
            // the same plugin name. Swapping the two steps could return no handler and silently
            // fall through to the direct call.
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            // The error is logged with the signature and then rethrown, so the callback fails
            // instead of running without routing. In this case the original callback does not run
            // at all.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // With no handler the original runs once and no stage is invoked. This matches the
        // unannotated path except that setHandler has already been called.
        if (handler == null) {
            onProvideAssistData_aroundBody68(activity, bundle, point);
        } else {
            // Stage 0 always runs when a handler exists, and its return value is ignored.
            // Arguments and context are fetched again for each stage, so every stage sees the
            // current values.
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            // Stage 1 must return a non-null Boolean. Any other type fails the cast, and null
            // fails on unboxing, before the original callback or stage 2 can run.
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onProvideAssistData_aroundBody68(activity, bundle, point);
            }
            // Stage 2 runs even when stage 1 vetoed the call, so after-hooks see every routed
            // callback. There is no finally block, so an exception from the original callback
            // skips stage 2 entirely.
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onProvideReferrer. This is the call the advice may skip.
     */
    private static final Uri onProvideReferrer_aroundBody266(TabActivity activity, JoinPoint point) {
        return activity.ctx_onProvideReferrer();
    }

    /**
     * Advice for onProvideReferrer. Unlike the void callbacks, this returns the result of the
     * original call, or null when no call is made.
     */
    private static final Object onProvideReferrer_aroundBody267$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Starts as null, so if stage 1 vetoes the call the caller receives a null Uri rather than
        // the activity's referrer.
        Object result = null;
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                result = onProvideReferrer_aroundBody266(activity, point);
                return result;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = onProvideReferrer_aroundBody266(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                result = onProvideReferrer_aroundBody266(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        // This is null when stage 1 vetoed the call, otherwise the value from
        // ctx_onProvideReferrer.
        return result;
    }

    /**
     * Forwards requestCode, permissions and grantResults unchanged to
     * ctx_onRequestPermissionsResult.
     */
    private static final void onRequestPermissionsResult_aroundBody230(TabActivity activity, int requestCode,
            String[] permissions, int[] grantResults, JoinPoint point) {
        activity.ctx_onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Advice for onRequestPermissionsResult. The handler stages receive the same three arguments
     * through getArgs. If stage 1 vetoes, the activity never sees the permission result.
     */
    private static final Object onRequestPermissionsResult_aroundBody231$advice(TabActivity activity, int requestCode,
            String[] permissions, int[] grantResults, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRequestPermissionsResult_aroundBody230(activity, requestCode, permissions, grantResults, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onRestart.
     */
    private static final void onRestart_aroundBody46(TabActivity activity, JoinPoint point) {
        activity.ctx_onRestart();
    }

    /**
     * Advice for onRestart. It has no arguments, so getArgs yields an empty array for each stage.
     */
    private static final Object onRestart_aroundBody47$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestart_aroundBody46(activity, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestart_aroundBody46(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestart_aroundBody46(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Single-argument onRestoreInstanceState. It has its own body and advice, separate from the
     * two-argument overload below.
     */
    private static final void onRestoreInstanceState_aroundBody0(TabActivity activity, Bundle bundle, JoinPoint point) {
        activity.ctx_onRestoreInstanceState(bundle);
    }

    /**
     * Advice for onRestoreInstanceState(Bundle). When stage 1 vetoes, the saved state is not
     * restored by ctx_onRestoreInstanceState.
     */
    private static final Object onRestoreInstanceState_aroundBody1$advice(TabActivity activity, Bundle bundle,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestoreInstanceState_aroundBody0(activity, bundle, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestoreInstanceState_aroundBody0(activity, bundle, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestoreInstanceState_aroundBody0(activity, bundle, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Two-argument overload that also passes the PersistableBundle through. Each overload is
     * routed separately.
     */
    private static final void onRestoreInstanceState_aroundBody40(TabActivity activity, Bundle bundle,
            PersistableBundle persistentState, JoinPoint point) {
        activity.ctx_onRestoreInstanceState(bundle, persistentState);
    }

    /**
     * Advice for onRestoreInstanceState(Bundle, PersistableBundle). The stages see both bundles
     * through getArgs.
     */
    private static final Object onRestoreInstanceState_aroundBody41$advice(TabActivity activity, Bundle bundle,
            PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onRestoreInstanceState_aroundBody40(activity, bundle, persistentState, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Runs the activity's own ctx_onResume.
     */
    private static final void onResume_aroundBody14(TabActivity activity, JoinPoint point) {
        activity.ctx_onResume();
    }

    /**
     * Advice for onResume. When stage 1 returns false, ctx_onResume is skipped but stages 0 and 2
     * still run.
     */
    private static final Object onResume_aroundBody15$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint advicePoint) {
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                onResume_aroundBody14(activity, point);
                return null;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onResume_aroundBody14(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                onResume_aroundBody14(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        return null;
    }

    /**
     * Returns whatever ctx_onRetainNonConfigurationInstance produces, which may itself be null.
     */
    private static final Object onRetainNonConfigurationInstance_aroundBody82(TabActivity activity, JoinPoint point) {
        return activity.ctx_onRetainNonConfigurationInstance();
    }

    /**
     * Advice for onRetainNonConfigurationInstance. It returns the original result, or null when no
     * call is made.
     */
    private static final Object onRetainNonConfigurationInstance_aroundBody83$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Starts as null, so a vetoed call retains no object across the configuration change.
        Object result = null;
        Signature sig = advicePoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object obj = advicePoint.getThis();
        CtxInvocationHandler handler;

        try {
            CtxPluginAnnotation ctx_plugin = plugin.getAnnotation(sig);
            if (ctx_plugin == null) {
                result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
                return result;
            }
            String plugin_name = ctx_plugin.plugin();
            plugin.setHandler(plugin_name, obj, ctx_plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj,
                    plugin_name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
        } else {
            handler.invoke(0, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            boolean proceed = (Boolean) handler.invoke(1, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
            if (proceed) {
                result = onRetainNonConfigurationInstance_aroundBody82(activity, point);
            }
            handler.invoke(2, obj, method, advicePoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
        }
        // This is null when stage 1 vetoed the call, otherwise the retained object from the
        // activity.
        return result;
    }

    /**
     * Runs the activity's own ctx_onSaveInstanceState with the bundle unchanged.
     */
    private static final void onSaveInstanceState_aroundBody4(TabActivity activity, Bundle bundle, JoinPoint point) {
        activity.ctx_onSaveInstanceState(bundle);
    }

    /**
     * Advice for onSaveInstanceState(Bundle). The advised method is void, so every path returns
     * null.
     */
    private static final Object onSaveInstanceState_aroundBody5$advice(TabActivity activity, Bundle outState,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        // This is resolved before the try, so an IncompatibleClassChangeError thrown here
        // propagates without the log entry.
        Method method = plugin.getMethod(sig);
        // For these instance callbacks this is the advised activity, which implements
        // ObjectContext, so the casts to ObjectContext below hold.
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            // With no annotation the body runs once, unwrapped, and none of the three handler
            // phases is invoked.
            if (ctx == null) {
                onSaveInstanceState_aroundBody4(activity, outState, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            // The handler must be registered on the target under this plugin name before
            // getHandler looks it up under the same name.
            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            // Only the annotation lookup and handler retrieval are inside this try. The error is
            // logged with the join point signature and replaced by a new one carrying only a fixed
            // message. The original error is not attached as its cause.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // A missing handler falls back exactly like a missing annotation: the body runs once and
        // no phase is invoked.
        if (handler == null) {
            onSaveInstanceState_aroundBody4(activity, outState, point);
            return null;
        }

        // The context is fetched again for each phase instead of once, so each phase sees whatever
        // context is on the target at that moment. The phase 0 return value is ignored.
        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The body runs at most once, and only when phase 1 returns true. A false result
        // suppresses the activity's own onSaveInstanceState work, but phase 2 is still called.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onSaveInstanceState_aroundBody4(activity, outState, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for the overload that also takes a PersistableBundle. Both bundles are passed through
     * unchanged.
     */
    private static final void onSaveInstanceState_aroundBody60(TabActivity activity, Bundle outState,
            PersistableBundle outPersistentState, JoinPoint point) {
        activity.ctx_onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Same three-phase flow as the single-bundle overload, with both bundles forwarded to the body
     * on every path that runs it.
     */
    private static final Object onSaveInstanceState_aroundBody61$advice(TabActivity activity, Bundle outState,
            PersistableBundle outPersistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onSaveInstanceState_aroundBody60(activity, outState, outPersistentState, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for the SearchEvent overload. Its primitive result is boxed by the advice because
     * advice returns Object.
     */
    private static final boolean onSearchRequested_aroundBody214(TabActivity activity, SearchEvent searchEvent,
            JoinPoint point) {
        return activity.ctx_onSearchRequested(searchEvent);
    }

    /**
     * Unlike the void callbacks, this advice returns the body's boolean boxed on the fallback
     * paths and after an allowed body.
     */
    private static final Object onSearchRequested_aroundBody215$advice(TabActivity activity, SearchEvent searchEvent,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            // The fallback returns the boxed result directly, so no handler phase runs and null is
            // never returned on this path.
            if (ctx == null) {
                return Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            return Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Phase 1 must return a non-null Boolean, or the unboxing cast throws NullPointerException
        // and phase 2 never runs. When phase 1 returns false, result stays null, so the caller
        // receives null rather than a Boolean.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(onSearchRequested_aroundBody214(activity, searchEvent, point));
        }
        // Phase 2 runs whether or not the body ran. There is no finally block, so an exception
        // from phase 1 or from the body skips it.
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Null here means phase 1 blocked the body. Only the two fallback paths and an allowed
        // body produce a Boolean.
        return result;
    }

    /**
     * Body for the no-argument overload. It is kept separate from the SearchEvent overload so each
     * advice resolves its own signature and handler.
     */
    private static final boolean onSearchRequested_aroundBody216(TabActivity activity, JoinPoint point) {
        return activity.ctx_onSearchRequested();
    }

    /**
     * Advice for the no-argument onSearchRequested. It follows the same flow as the SearchEvent
     * overload and has the same null result when phase 1 returns false.
     */
    private static final Object onSearchRequested_aroundBody217$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                return Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            return Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Same contract as the SearchEvent overload: a false phase 1 leaves result null, and a
        // null phase 1 result throws when unboxed.
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(onSearchRequested_aroundBody216(activity, point));
        }
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Body for onStart. It runs only on the fallback paths or when phase 1 allows it.
     */
    private static final void onStart_aroundBody44(TabActivity activity, JoinPoint point) {
        activity.ctx_onStart();
    }

    /**
     * Advice for onStart. A false phase 1 skips the activity's own start logic, but phases 0 and 2
     * still run.
     */
    private static final Object onStart_aroundBody45$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStart_aroundBody44(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStart_aroundBody44(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStart_aroundBody44(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onStateNotSaved. It is reached only from the advice below.
     */
    private static final void onStateNotSaved_aroundBody48(TabActivity activity, JoinPoint point) {
        activity.ctx_onStateNotSaved();
    }

    /**
     * Advice for onStateNotSaved. It follows the same void pattern: the body runs at most once and
     * the advice always returns null.
     */
    private static final Object onStateNotSaved_aroundBody49$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStateNotSaved_aroundBody48(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStateNotSaved_aroundBody48(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStateNotSaved_aroundBody48(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onStop. It runs only on the fallback paths or when phase 1 allows it.
     */
    private static final void onStop_aroundBody18(TabActivity activity, JoinPoint point) {
        activity.ctx_onStop();
    }

    /**
     * Advice for onStop. The body runs between phases 0 and 2, so phase 2 sees the activity after
     * its stop logic when phase 1 allows it.
     */
    private static final Object onStop_aroundBody19$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onStop_aroundBody18(activity, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onStop_aroundBody18(activity, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onStop_aroundBody18(activity, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onTitleChanged. The title and color are passed through unchanged.
     */
    private static final void onTitleChanged_aroundBody328(TabActivity activity, CharSequence title, int color,
            JoinPoint point) {
        activity.ctx_onTitleChanged(title, color);
    }

    /**
     * Advice for onTitleChanged. The handler receives the same title and color through getArgs in
     * each phase.
     */
    private static final Object onTitleChanged_aroundBody329$advice(TabActivity activity, CharSequence title, int color,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();

        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ctx = plugin.getAnnotation(sig);

            if (ctx == null) {
                onTitleChanged_aroundBody328(activity, title, color, point);
                return null;
            }

            String target_plugin = ctx.plugin();

            plugin.setHandler(target_plugin, target, ctx);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, target_plugin);
        }
        catch( IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            onTitleChanged_aroundBody328(activity, title, color, point);
            return null;
        }

        handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
            onTitleChanged_aroundBody328(activity, title, color, point);
        handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Body for onTouchEvent. It returns the activity's ctx_onTouchEvent result unchanged, with no
     * boxing at this level.
     */
    private static final boolean onTouchEvent_aroundBody128(TabActivity activity, MotionEvent event, JoinPoint point) {
        return activity.ctx_onTouchEvent(event);
    }



    /**
     * Runs the original onTrimMemory body. The advice calls it zero or one time per callback,
     * depending on the handler.
     */
    private static final void onTrimMemory_aroundBody86(TabActivity activity, int level, JoinPoint thisJoinPoint) {
        activity.ctx_onTrimMemory(level);
    }


    /**
     * Around advice for onTrimMemory. With a handler, it runs phase 0 and then asks phase 1
     * whether to proceed. It runs the original body only if phase 1 returned true, then runs phase
     * 2. It always returns null because the wrapped callback is void.
     */
    private static final Object onTrimMemory_aroundBody87$advice(TabActivity activity, int level, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            // An IncompatibleClassChangeError from the annotation lookup, plugin() or the handler
            // lookup is logged with the pointcut signature and rethrown as a new error. The caught
            // error is not attached as its cause.
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            // Runs before the handler lookup below, which reads by the same plugin name on the
            // same object.
            plugin.setHandler(pluginStr, that, annotatedClass );
            // getThis() is cast to ObjectContext. This class implements it, so the cast holds when
            // the join point's object is this activity.
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        // A null handler means no interception: the original body runs once, unconditionally.
        if (ctxInvocationHandler == null) {
            onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
        } else {
        	// Each phase is passed a new getArgs() call and a new context lookup rather than
        	// values captured once.
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            // Phase 1 must return a non-null Boolean. A null throws NullPointerException on
            // unboxing, and any other type throws ClassCastException, before phase 2 runs.
            if (((Boolean)(object)).booleanValue()) {
                onTrimMemory_aroundBody86(activity, level, thisJoinPoint);
            }
            // Phase 2 is not in a finally block, so an exception from phase 1 or from the original
            // body skips it.
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }


    /**
     * Runs the original onUserInteraction body, at most once per advice call.
     */
    private static final void onUserInteraction_aroundBody134(TabActivity activity, JoinPoint thisJoinPoint) {
        activity.ctx_onUserInteraction();
    }


    /**
     * Same three-phase flow as the onTrimMemory advice, for onUserInteraction. It always returns
     * null.
     */
    private static final Object onUserInteraction_aroundBody135$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onUserInteraction_aroundBody134(activity, thisJoinPoint);
                // On this path result is still null, so the method returns null just as the
                // handler paths do.
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onUserInteraction_aroundBody134(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onUserInteraction_aroundBody134(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }


	/**
	 * Advice for onTouchEvent. Unlike the void advices, it returns the boxed boolean from the
	 * original body on every path that runs that body.
	 */
	private static final Object onTouchEvent_aroundBody129$advice(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
		  
		try {
		    annotatedClass = plugin.getAnnotation(pointcut);		    
		    if (annotatedClass == null) 
		    {		    	
		    	boolean value = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		    	
		    	// Boxed so the Object return carries the original true or false.
		    	result = value;
		    	return result;
		    }
		    else 
		    {
		        pluginStr = annotatedClass.plugin();
		        plugin.setHandler(pluginStr, that, annotatedClass );	        
		        ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
		    }
		} catch (IncompatibleClassChangeError err) {
			android.util.Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut );		
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");   
		}
		  
		// Here the original body's return value is passed through without handler phases.
		if (ctxInvocationHandler == null) 
		{
		    // plugin not available.. continue original
			Object value = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		    // Returns the body's result unchanged when no handler exists.
		    return value;
		}

		// handler invocation phases
		int INVOKE_TYPE_STARTING = 0;
		int INVOKE_TYPE_PERFORMED = 1;
		int INVOKE_TYPE_ENDING = 2;

		// evaluate condition and maybe performed action, in any case call ending
		ctxInvocationHandler.invoke( INVOKE_TYPE_STARTING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object performedToken = ctxInvocationHandler.invoke( INVOKE_TYPE_PERFORMED,  that, method, adviceJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object originalReturnValue = null;
		// Same rule as the void advices: performedToken must be a non-null Boolean.
		if ( (Boolean) performedToken ) 
		{
		     originalReturnValue = onTouchEvent_aroundBody128(activity, me, thisJoinPoint);
		     // When phase 1 returns false, the body is skipped and result stays null rather than
		     // false.
		     result = originalReturnValue;
		}
		// Reached only when phase 1 and the original body both return normally.
		ctxInvocationHandler.invoke( INVOKE_TYPE_ENDING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		return result;
	}
	
	/**
	 * Runs the original onTrackballEvent body. The advice below calls it at most once per event.
	 */
	private static final boolean onTrackballEvent_aroundBody130(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint) {
		return activity.ctx_onTrackballEvent(me);
	}
	
	/**
	 * Same flow and return rules as the onTouchEvent advice, for onTrackballEvent.
	 */
	private static final Object onTrackballEvent_aroundBody131$advice(TabActivity activity, MotionEvent me, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
		  
		try {
		    annotatedClass = plugin.getAnnotation(pointcut);		    
		    if (annotatedClass == null) 
		    {		    	
		    	boolean value = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		    	
		    	result = value;
		    	return result;
		    }
		    else 
		    {
		        pluginStr = annotatedClass.plugin();
		        plugin.setHandler(pluginStr, that, annotatedClass );	        
		        ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
		    }
		} catch (IncompatibleClassChangeError err) {
			android.util.Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut );		
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");   
		}
		  
		if (ctxInvocationHandler == null) 
		{
		    // plugin not available.. continue original
			Object value = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		    return value;
		}

		// handler invocation phases
		int INVOKE_TYPE_STARTING = 0;
		int INVOKE_TYPE_PERFORMED = 1;
		int INVOKE_TYPE_ENDING = 2;

		// evaluate condition and maybe performed action, in any case call ending
		ctxInvocationHandler.invoke( INVOKE_TYPE_STARTING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object performedToken = ctxInvocationHandler.invoke( INVOKE_TYPE_PERFORMED,  that, method, adviceJoinPoint.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		Object originalReturnValue = null;
		// If phase 1 returns false, null is returned in place of a boolean.
		if ( (Boolean) performedToken ) 
		{
		     originalReturnValue = onTrackballEvent_aroundBody130(activity, me, thisJoinPoint);
		     result = originalReturnValue;
		}
		ctxInvocationHandler.invoke( INVOKE_TYPE_ENDING, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that));
		// Null here means the handler vetoed the body; otherwise it is the body's boolean.
		return result;
	}

    /**
     * Runs the original onUserLeaveHint body, at most once per advice call.
     */
    private static final void onUserLeaveHint_aroundBody62(TabActivity activity, JoinPoint thisJoinPoint) {
        activity.ctx_onUserLeaveHint();
    }

    /**
     * Same three-phase flow as the onTrimMemory advice, for onUserLeaveHint.
     */
    private static final Object onUserLeaveHint_aroundBody63$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onUserLeaveHint_aroundBody62(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onVisibleBehindCanceled body, at most once per advice call.
     */
    private static final void onVisibleBehindCanceled_aroundBody342(TabActivity activity, JoinPoint thisJoinPoint) {
    	activity.ctx_onVisibleBehindCanceled();
    }

    /**
     * Same three-phase flow as the onTrimMemory advice, for onVisibleBehindCanceled.
     */
    private static final Object onVisibleBehindCanceled_aroundBody343$advice(TabActivity activity, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onVisibleBehindCanceled_aroundBody342(activity, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onWindowAttributesChanged body with the params the advice received.
     */
    private static final void onWindowAttributesChanged_aroundBody136(TabActivity activity, WindowManager.LayoutParams params, JoinPoint thisJoinPoint) {
        activity.ctx_onWindowAttributesChanged(params);
    }

    /**
     * Same three-phase flow, for onWindowAttributesChanged. params goes to the body unchanged; the
     * handler phases see it only through getArgs().
     */
    private static final Object onWindowAttributesChanged_aroundBody137$advice(TabActivity activity, WindowManager.LayoutParams params, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onWindowAttributesChanged_aroundBody136(activity, params, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Runs the original onWindowFocusChanged body with the hasFocus the advice received.
     */
    private static final void onWindowFocusChanged_aroundBody138(TabActivity activity, boolean hasFocus, JoinPoint thisJoinPoint) {
        activity.ctx_onWindowFocusChanged(hasFocus);
    }

    /**
     * Same three-phase flow, for onWindowFocusChanged. hasFocus reaches the handler phases only
     * through getArgs().
     */
    private static final Object onWindowFocusChanged_aroundBody139$advice(TabActivity activity, boolean hasFocus, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        String pluginStr;
        CtxPluginAnnotation annotatedClass;
        CtxInvocationHandler ctxInvocationHandler;
        Signature pointcut = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(pointcut);
        Object that = adviceJoinPoint.getThis();
        Object result = null;
        try {
            annotatedClass = plugin.getAnnotation(pointcut);
            if (annotatedClass == null) {
                onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
                return result;
            }
            pluginStr = annotatedClass.plugin();
            plugin.setHandler(pluginStr, that, annotatedClass );
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)that, pluginStr);
        } catch (IncompatibleClassChangeError err) {
            android.util.Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pointcut);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        
        if (ctxInvocationHandler == null) {
            onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
        } else {
        	ctxInvocationHandler.invoke(0, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            Object object = ctxInvocationHandler.invoke(1, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
            if (((Boolean)(object)).booleanValue()) {
                onWindowFocusChanged_aroundBody138(activity, hasFocus, thisJoinPoint);
            }
            ctxInvocationHandler.invoke(2, that, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)that) );
        }
        return null;
    }

    /**
     * Returns the ActionMode produced by ctx_onWindowStartingActionMode for the given callback.
     */
    private static final ActionMode onWindowStartingActionMode_aroundBody352(TabActivity activity, ActionMode.Callback callback, JoinPoint thisJoinPoint) {
    	return activity.ctx_onWindowStartingActionMode(callback);
    }


   /**
    * Around-advice for the single-argument onWindowStartingActionMode. With no annotation or no
    * registered handler, the call goes straight to ctx_onWindowStartingActionMode. Otherwise the
    * handler is invoked in three phases around it: 0 before, 1 to decide whether the call runs,
    * and 2 after.
    */
   private static final Object onWindowStartingActionMode_aroundBody353$advice(
      TabActivity ajc$this, ActionMode.Callback callback, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      // This stays null unless the wrapped call actually runs. A caller of this advice can
      // therefore receive a null ActionMode when phase 1 declines.
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      // This holds the signature so the catch block can log which join point failed. Further down
      // it is overwritten with the wrapped call's return value.
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      // The receiver is taken from the static join point and later cast to ObjectContext. This
      // class implements ObjectContext, so the cast holds here.
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         // A missing annotation means plain pass-through. No handler phases run and setHandler is
         // never called.
         if (annotation == null) {
            return onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         // setHandler must run before getHandler, because the handler is then looked up under the
         // same pluginName.
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         // The error is logged with the failing signature and thrown again as a new
         // IncompatibleClassChangeError. No fallback to the plain call is attempted.
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no handler registered for this plugin, the call behaves exactly like the unannotated
      // case.
      if (handler == null) {
         ajc$aroundClosure_result =
            onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
      } else {
         // Phase 0 runs before the wrapped call. Its return value is ignored.
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Phase 1 decides whether the wrapped call runs. The handler sees the join point's
         // argument array, while the wrapped call below uses this method's own parameters.
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Phase 1 must return a Boolean. True runs ctx_onWindowStartingActionMode and keeps its
         // result. False skips it and leaves the result null.
         if ((Boolean) x) {
            signature_fail =
               onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         // Phase 2 runs whether or not phase 1 allowed the call. There is no finally, so an
         // exception from the wrapped call or from phase 1 skips it.
         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to the unwrapped ctx_ method with both arguments unchanged. The handler-free
    * paths in the advice below use it.
    */
   private static final ActionMode onWindowStartingActionMode_aroundBody354(
      TabActivity ajc$this, ActionMode.Callback callback, int paramInt, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_onWindowStartingActionMode(callback, paramInt);
   }

   /**
    * Around-advice for the two-argument onWindowStartingActionMode, which also takes the action
    * mode type. It follows the same 0/1/2 handler sequence as the single-argument version.
    */
   private static final Object onWindowStartingActionMode_aroundBody355$advice(
      TabActivity ajc$this, ActionMode.Callback callback, int paramInt, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return onWindowStartingActionMode_aroundBody354(
               ajc$this, callback, paramInt, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no handler, the call passes through with callback and paramInt unchanged.
      if (handler == null) {
         ajc$aroundClosure_result =
            onWindowStartingActionMode_aroundBody354(
               ajc$this, callback, paramInt, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // If phase 1 returns false, the ActionMode result stays null.
         if ((Boolean) x) {
            signature_fail =
               onWindowStartingActionMode_aroundBody354(
                  ajc$this, callback, paramInt, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openContextMenu for the handler-free and phase-1-approved paths.
    */
   private static final void openContextMenu_aroundBody198(
      TabActivity ajc$this, View paramView, JoinPoint thisJoinPoint) {
      ajc$this.ctx_openContextMenu(paramView);
   }

   /**
    * Around-advice for openContextMenu. The wrapped method is void, so every path returns null.
    * The handler can only allow or suppress the call.
    */
   private static final Object openContextMenu_aroundBody199$advice(
      TabActivity ajc$this, View paramView, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
            // Return null here so the handler phases are skipped once the menu has been opened
            // directly.
            return null;
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 means the context menu is never opened for this view.
         if ((Boolean) x) {
            openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return null;
   }

   /**
    * Direct call to ctx_openFileInput. Its FileNotFoundException propagates to the advice.
    */
   private static final FileInputStream openFileInput_aroundBody416(
      TabActivity ajc$this, String paramString, JoinPoint thisJoinPoint)
      throws FileNotFoundException {
      return ajc$this.ctx_openFileInput(paramString);
   }

   /**
    * Around-advice for openFileInput. A FileNotFoundException from the wrapped call leaves this
    * method before phase 2 runs.
    */
   private static final Object openFileInput_aroundBody417$advice(
      TabActivity ajc$this, String paramString, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart)
      throws FileNotFoundException {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 returns a null FileInputStream instead of opening the file. Callers
         // reading from the result have to allow for null.
         if ((Boolean) x) {
            signature_fail =
               openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openFileOutput with the name and mode passed unchanged.
    */
   private static final FileOutputStream openFileOutput_aroundBody418(
      TabActivity ajc$this, String paramString, int paramInt, JoinPoint thisJoinPoint)
      throws FileNotFoundException {
      return ajc$this.ctx_openFileOutput(paramString, paramInt);
   }

   /**
    * Around-advice for openFileOutput. It uses the same three-phase sequence as openFileInput, and
    * the mode int reaches the wrapped call untouched.
    */
   private static final Object openFileOutput_aroundBody419$advice(
      TabActivity ajc$this, String paramString, int paramInt, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart)
      throws FileNotFoundException {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 returns a null FileOutputStream, so nothing is written and no file
         // is opened.
         if ((Boolean) x) {
            signature_fail =
               openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openOptionsMenu for the handler-free and phase-1-approved paths.
    */
   private static final void openOptionsMenu_aroundBody188(
      TabActivity ajc$this, JoinPoint thisJoinPoint) {
      ajc$this.ctx_openOptionsMenu();
   }

   /**
    * Around-advice for openOptionsMenu. The wrapped method takes no arguments and is void, so the
    * handler receives the join point's empty argument list and the advice always returns null.
    */
   private static final Object openOptionsMenu_aroundBody189$advice(
      TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure ajc$aroundClosure,
      JoinPoint thisJoinPointStaticPart) {
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
            return null;
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 suppresses opening the options menu. Phases 0 and 2 still run.
         if ((Boolean) x) {
            openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return null;
   }

   /**
    * Direct call to the three-argument ctx_openOrCreateDatabase.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody450(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_openOrCreateDatabase(paramString, paramInt, paramCursorFactory);
   }

   /**
    * Around-advice for openOrCreateDatabase(name, mode, factory). It follows the same three-phase
    * sequence, and a null result reaches the caller when phase 1 declines.
    */
   private static final Object openOrCreateDatabase_aroundBody451$advice(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory, JoinPoint thisJoinPoint,
      Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openOrCreateDatabase_aroundBody450(
               ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openOrCreateDatabase_aroundBody450(
               ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Only when phase 1 returns true is the database opened or created. Otherwise the result
         // stays null.
         if ((Boolean) x) {
            signature_fail =
               openOrCreateDatabase_aroundBody450(
                  ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to the four-argument ctx_openOrCreateDatabase, which also takes the error
    * handler.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody452(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory,
      DatabaseErrorHandler paramDatabaseErrorHandler, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_openOrCreateDatabase(
         paramString, paramInt, paramCursorFactory, paramDatabaseErrorHandler);
   }

   /**
    * Around-advice for the openOrCreateDatabase overload that takes a DatabaseErrorHandler. The
    * error handler is passed through unchanged on every path that runs the wrapped call.
    */
   private static final Object openOrCreateDatabase_aroundBody453$advice(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory,
      DatabaseErrorHandler paramDatabaseErrorHandler, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openOrCreateDatabase_aroundBody452(
               ajc$this,
               paramString,
               paramInt,
               paramCursorFactory,
               paramDatabaseErrorHandler,
               thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openOrCreateDatabase_aroundBody452(
               ajc$this,
               paramString,
               paramInt,
               paramCursorFactory,
               paramDatabaseErrorHandler,
               thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 skips opening the database and returns null.
         if ((Boolean) x) {
            signature_fail =
               openOrCreateDatabase_aroundBody452(
                  ajc$this,
                  paramString,
                  paramInt,
                  paramCursorFactory,
                  paramDatabaseErrorHandler,
                  thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_overridePendingTransition with both ints passed in their original order.
    */
   private static final void overridePendingTransition_aroundBody262(
      TabActivity ajc$this, int paramInt1, int paramInt2, JoinPoint thisJoinPoint) {
      ajc$this.ctx_overridePendingTransition(paramInt1, paramInt2);
   }

	
	/**
	 * Around advice for overridePendingTransition. It always returns null because the wrapped
	 * method is void. arg0 and arg1 reach the original call unchanged, and the handler sees them
	 * only through getArgs.
	 */
	private static final Object overridePendingTransition_aroundBody263$advice(TabActivity ajc$this, int arg0, int arg1, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        Object ajc$this_;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        // The method is resolved before the annotation check, so it is looked up even on the
        // pass-through paths that never use it.
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        // The handler receives the join point's target, while the original call below runs on
        // ajc$this.
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // A null annotation means this method is not managed. The original call runs at once,
            // and no handler is set up or consulted.
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
                overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            // This runs on every intercepted call, before getHandler, so the lookup below uses the
            // same plugin name and object passed here.
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            // The caught error is replaced by one that carries only a fixed message. The method
            // signature survives only in the log line above, so keep that log call if this message
            // changes.
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        // Without a handler for this plugin the call passes straight through, and none of the
        // three phases run.
        if (handler == null) {
            overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
            return null;
        }
        // Phase 0 runs before the handler is asked to decide, and its return value is ignored. The
        // phases always run in the order 0, 1, 2, each with the same object, method, arguments and
        // context.
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // Phase 1 must return a non-null Boolean. True runs the original call and false skips it.
        // A null value throws NullPointerException when it is unboxed below, and phase 2 then
        // never runs.
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
            overridePendingTransition_aroundBody262(ajc$this, arg0, arg1, thisJoinPoint);
        }
        // Phase 2 runs whether or not the original call ran. It does not run if the original call
        // throws, because there is no finally block, so phase 0 then has no matching phase 2.
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        ajc$this_ = null;
        return ajc$this_;
    }

	/**
	 * Runs the original peekWallpaper on every path where the call goes ahead, and returns its
	 * Drawable unchanged.
	 */
	private static final Drawable peekWallpaper_aroundBody462(TabActivity ajc$this, JoinPoint thisJoinPoint) {
		return ajc$this.ctx_peekWallpaper();
	}

    /**
     * Around advice for peekWallpaper. When the handler vetoes the call the result stays null,
     * which the caller cannot tell apart from a null result from the platform call itself.
     */
    private static final Object peekWallpaper_aroundBody463$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        Object ajc$this_ = null;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
                ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
                return ajc$this_;
            }
            String plugin = annotation.plugin();
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        if (handler == null) {
            ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
            return ajc$this_;
        }
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
            ajc$this_ = peekWallpaper_aroundBody462(ajc$this, thisJoinPoint);
        }
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        return ajc$this_;
    }
    /**
     * Runs the original postponeEnterTransition on every path where the call goes ahead.
     */
    private static final void postponeEnterTransition_aroundBody372(TabActivity ajc$this, JoinPoint thisJoinPoint) {
		ajc$this.ctx_postponeEnterTransition();
	}

	 /**
	  * Around advice for postponeEnterTransition. It always returns null. On a veto the transition
	  * is not postponed, and the caller gets no signal.
	  */
	 private static final Object postponeEnterTransition_aroundBody373$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        Object ajc$this_;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        CtxInvocationHandler handler;
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	                postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	                return null;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	            postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	            return null;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	            postponeEnterTransition_aroundBody372(ajc$this, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        ajc$this_ = null;
	        return ajc$this_;
	    }
	 /**
	  * Runs the original recreate on every path where the call goes ahead.
	  */
	 private static final void recreate_aroundBody280(TabActivity ajc$this, JoinPoint thisJoinPoint) {
			ajc$this.ctx_recreate();

		}
	
	 /**
	  * Around advice for recreate. It always returns null. On a veto the activity is not
	  * recreated, and nothing tells the caller.
	  */
	 private static final Object recreate_aroundBody281$advice(TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
		        Object ajc$this_;
		        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
		        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
		        Object ajc$obj = ajc$aroundJoinPoint.getThis();
		        CtxInvocationHandler handler;
		        try {
		            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
		            if (annotation == null) {
		            	recreate_aroundBody280(ajc$this, thisJoinPoint);
		                return null;
		            }
		            String plugin = annotation.plugin();
		            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
		            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
		        }
		        catch (IncompatibleClassChangeError icce) {
		            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
		            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		            throw icce;
		        }
		        if (handler == null) {
		        	recreate_aroundBody280(ajc$this, thisJoinPoint);
		            return null;
		        }
		        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        // the handler decides whether the original call goes ahead
		        if (whenMDX.booleanValue()) {
		        	recreate_aroundBody280(ajc$this, thisJoinPoint);
		        }
		        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        ajc$this_ = null;
		        return ajc$this_;
		    }
	 /**
	  * Passes the callback through unchanged to the original registration.
	  */
	 private static final void registerComponentCallbacks_aroundBody560(TabActivity ajc$this, ComponentCallbacks callback, JoinPoint thisJoinPoint) {
			ajc$this.ctx_registerComponentCallbacks(callback);
		}

		 /**
		  * Around advice for registerComponentCallbacks. It always returns null. On a veto the
		  * callback is not registered on this path, although phase 2 still runs.
		  */
		 private static final Object registerComponentCallbacks_aroundBody561$advice(TabActivity ajc$this, ComponentCallbacks callback, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
		        Object ajc$this_;
		        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
		        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
		        Object ajc$obj = ajc$aroundJoinPoint.getThis();
		        CtxInvocationHandler handler;
		        try {
		            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
		            if (annotation == null) {
		            	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		                return null;
		            }
		            String plugin = annotation.plugin();
		            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
		            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
		        }
		        catch (IncompatibleClassChangeError icce) {
		            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
		            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		            throw icce;
		        }
		        if (handler == null) {
		        	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		            return null;
		        }
		        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        // the handler decides whether the original call goes ahead
		        if (whenMDX.booleanValue()) {
		        	registerComponentCallbacks_aroundBody560(ajc$this, callback, thisJoinPoint);
		        }
		        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
		        ajc$this_ = null;
		        return ajc$this_;
		    }
	
	/**
	 * Passes the view through unchanged to the original registration.
	 */
	private static final void registerForContextMenu_aroundBody194(TabActivity ajc$this, View view, JoinPoint thisJoinPoint) {
		ajc$this.ctx_registerForContextMenu(view);
	}

	 /**
	  * Around advice for registerForContextMenu. It always returns null. On a veto the view is not
	  * registered for a context menu on this path.
	  */
	 private static final Object registerForContextMenu_aroundBody195$advice(TabActivity ajc$this, View view, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        Object ajc$this_;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        CtxInvocationHandler handler;
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	                registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	                return null;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	            registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	            return null;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	            registerForContextMenu_aroundBody194(ajc$this, view, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        ajc$this_ = null;
	        return ajc$this_;
	    }
	 /**
	  * Returns the sticky Intent, or null, from the original two-argument registration.
	  */
	 private static final Intent registerReceiver_aroundBody500(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, JoinPoint thisJoinPoint) {
		return  ajc$this.ctx_registerReceiver(receiver, filter);

	 }
	 /**
	  * Around advice for registerReceiver. On a veto the result is null, the same value the
	  * platform returns when no sticky broadcast matches, so callers get no sign that the receiver
	  * was not registered on this path.
	  */
	 private static final Object registerReceiver_aroundBody501$advice(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
        CtxInvocationHandler handler;
        Object ajc$this_ = null;
        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
        Object ajc$obj = ajc$aroundJoinPoint.getThis();
        try {
            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
            if (annotation == null) {
            	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
                 return ajc$this_;
            }
            String plugin = annotation.plugin();
            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw icce;
        }
        if (handler == null) {
        	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
             return ajc$this_;
        }
        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        // the handler decides whether the original call goes ahead
        if (whenMDX.booleanValue()) {
        	 ajc$this_ = registerReceiver_aroundBody500(ajc$this, receiver, filter, thisJoinPoint);
        }
        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
        return ajc$this_;
    }
	 /**
	  * The four-argument form keeps the order receiver, filter, permission, scheduler, matching
	  * the advice that calls it.
	  */
	 private static final Intent registerReceiver_aroundBody502(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint thisJoinPoint) {
			return  ajc$this.ctx_registerReceiver(receiver, filter, broadcastPermission, scheduler);
		 }
		 /**
		  * The same flow as the two-argument registerReceiver advice. The permission and scheduler
		  * reach the original call unchanged, and a veto again yields null.
		  */
		 private static final Object registerReceiver_aroundBody503$advice(TabActivity ajc$this, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, JoinPoint thisJoinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundJoinPoint) {
	        CtxInvocationHandler handler;
	        Object ajc$this_ = null;
	        Signature ajc$methodSignature = ajc$aroundJoinPoint.getSignature();
	        Method ajc$method = ajc$aspectInstance.getMethod(ajc$methodSignature);
	        Object ajc$obj = ajc$aroundJoinPoint.getThis();
	        try {
	            CtxPluginAnnotation annotation = ajc$aspectInstance.getAnnotation(ajc$methodSignature);
	            if (annotation == null) {
	            	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	                 return ajc$this_;
	            }
	            String plugin = annotation.plugin();
	            ajc$aspectInstance.setHandler(plugin, ajc$obj, annotation);
	            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)ajc$obj, plugin);
	        }
	        catch (IncompatibleClassChangeError icce) {
	            Log.e((String)"MDX-aspects", (String)("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$methodSignature));
	            icce = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	            throw icce;
	        }
	        if (handler == null) {
	        	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	             return ajc$this_;
	        }
	        handler.invoke(0, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        Boolean whenMDX = (Boolean)handler.invoke(1, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        // the handler decides whether the original call goes ahead
	        if (whenMDX.booleanValue()) {
	        	 ajc$this_ = registerReceiver_aroundBody502(ajc$this, receiver, filter, broadcastPermission, scheduler, thisJoinPoint);
	        }
	        handler.invoke(2, ajc$obj, ajc$method, ajc$aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)ajc$obj));
	        return ajc$this_;
	    }
	 /**
	  * Passes the boolean result of ctx_releaseInstance back unchanged.
	  */
	 private static final boolean releaseInstance_aroundBody296(TabActivity ajc$this, JoinPoint thisJoinPoint) {
			return ajc$this.ctx_releaseInstance();
		}
    

	/* releaseInstance */
	private static final Object releaseInstance_aroundBody297$advice( TabActivity activity, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		// Stays null unless the original call actually runs.
		Object result = null;
		// The same signature is used both to find the reflective Method handed to the handler and
		// to find the annotation.
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			// With no annotation, the plain call runs and no handler is registered or consulted.
			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				return Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
			}

			String plugStr  = ann.plugin();

			// The handler must be registered on thiz under plugStr before the lookup that follows.
			// Moving the lookup above this line would make it return whatever was stored before,
			// possibly null.
			plugin.setHandler( plugStr, thiz, ann );

			// The cast relies on thiz being this activity, which implements ObjectContext. Any
			// other join point target would fail here with ClassCastException.
			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			// The error is rethrown, not swallowed, so the intercepted call never runs. The new
			// error carries no cause, so the log line above is the only record of the signature.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler after registration still lets the plain call run, but it skips all three
		// handler phases.
		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			result = Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
		}
		else
		{
			// 0: before the call, 1: whether the original method is called, 2: after the call
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			// The handler's phase 1 answer decides whether the original call runs at all. If it
			// answers false, the call is skipped and result stays null, so the caller gets null
			// rather than a boxed boolean. Phases 0 and 2 still run either way.
			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				result = Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
			}

			// Phase 2 runs whether or not phase 1 allowed the call. There is no try/finally, so it
			// is skipped if the original call or an earlier phase throws.
			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		// Null here means either no handler approval or a boxed false/true from the plain call.
		// Callers cannot tell a skipped call from this value alone.
		return result;
	}

	/* removeStickyBroadcastAsUser */
	private static final void removeStickyBroadcastAsUser_aroundBody498( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point )
	{
		// The plain operation, reached through the ctx_ method, runs without any handler
		// involvement.
		activity.ctx_removeStickyBroadcastAsUser( intent, user );
	}

	/**
	 * Same three-phase pattern as the other advice methods. Because the operation is void, every
	 * path returns null.
	 */
	private static final Object removeStickyBroadcastAsUser_aroundBody499$advice( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
				// The early return skips handler registration entirely for unannotated signatures.
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
		}
		else
		{
			// Each phase fetches the arguments and the context again rather than reusing one
			// snapshot. A handler that changes the context in phase 0 is therefore seen by phases
			// 1 and 2.
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* removeStickyBroadcast */
	private static final void removeStickyBroadcast_aroundBody492( TabActivity activity, Intent intent, JoinPoint point )
	{
		// The intent is passed through unchanged. Any change a handler wants must happen in its
		// own phases.
		activity.ctx_removeStickyBroadcast( intent );
	}

	/**
	 * The handler sees the intent only through getArgs. It cannot swap it for another one, because
	 * the plain call always uses the original parameter.
	 */
	private static final Object removeStickyBroadcast_aroundBody493$advice( TabActivity activity, Intent intent,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				removeStickyBroadcast_aroundBody492( activity, intent, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			removeStickyBroadcast_aroundBody492( activity, intent, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				removeStickyBroadcast_aroundBody492( activity, intent, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* reportFullyDrawn */
	private static final void reportFullyDrawn_aroundBody74( TabActivity activity, JoinPoint point )
	{
		// Takes no arguments, so the handler phases receive an empty argument array from getArgs.
		activity.ctx_reportFullyDrawn();
	}

	/**
	 * Void operation: the result is always null, and phase 1 only gates whether the report
	 * happens.
	 */
	private static final Object reportFullyDrawn_aroundBody75$advice( TabActivity activity, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				reportFullyDrawn_aroundBody74( activity, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			reportFullyDrawn_aroundBody74( activity, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				reportFullyDrawn_aroundBody74( activity, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* requestVisibleBehind */
	private static final boolean requestVisibleBehind_aroundBody340( TabActivity activity, boolean requesting, JoinPoint point )
	{
		// The boolean answer from ctx_requestVisibleBehind is what a permitted call passes back to
		// the caller.
		return activity.ctx_requestVisibleBehind( requesting );
	}

	/**
	 * Unlike the void variants, this one returns a boxed boolean when the call runs. It returns
	 * null when phase 1 vetoes the call.
	 */
	private static final Object requestVisibleBehind_aroundBody341$advice( TabActivity activity, boolean requesting,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Object result = null;
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				return Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			result = Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				// Only a permitted call overwrites the null result, so phase 2 sees nothing of the
				// outcome except through its own context.
				result = Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return result;
	}

	/* revokeUriPermission */
	private static final void revokeUriPermission_aroundBody534( TabActivity activity, Uri uri, int modeFlags, JoinPoint point )
	{
		// modeFlags is forwarded exactly as received. No flag checks happen at this level.
		activity.ctx_revokeUriPermission( uri, modeFlags );
	}

	/**
	 * The handler receives uri and modeFlags together in the getArgs array, in declaration order.
	 */
	private static final Object revokeUriPermission_aroundBody535$advice( TabActivity activity, Uri uri, int modeFlags,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcastAsUser */
	private static final void sendBroadcastAsUser_aroundBody482( TabActivity activity, Intent intent, UserHandle user,
			JoinPoint point )
	{
		// Two-argument overload. The receiverPermission variant below has its own advice and is
		// not routed through here.
		activity.ctx_sendBroadcastAsUser( intent, user );
	}

	/**
	 * Shares its structure with the overload below, but the two signatures resolve to different
	 * Method objects for the handler.
	 */
	private static final Object sendBroadcastAsUser_aroundBody483$advice( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcastAsUser with receiver permission */
	private static final void sendBroadcastAsUser_aroundBody484( TabActivity activity, Intent intent, UserHandle user,
			String receiverPermission, JoinPoint point )
	{
		// receiverPermission is passed straight through. The handler sees it as the third argument
		// in getArgs.
		activity.ctx_sendBroadcastAsUser( intent, user, receiverPermission );
	}

	/**
	 * The extra receiverPermission parameter is the only difference from the two-argument advice.
	 * The control flow is otherwise identical.
	 */
	private static final Object sendBroadcastAsUser_aroundBody485$advice( TabActivity activity, Intent intent,
			UserHandle user, String receiverPermission, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcast */
	private static final void sendBroadcast_aroundBody474( TabActivity activity, Intent intent, JoinPoint point )
	{
		// Plain send of the intent through ctx_sendBroadcast.
		activity.ctx_sendBroadcast( intent );
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ sendStickyOrderedBroadcast___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised sendStickyOrderedBroadcast.
	 */
	private static final void sendStickyOrderedBroadcastProceed(TabActivity _this, Intent intent, BroadcastReceiver finishedReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint joinPoint)
	{
		_this.ctx_sendStickyOrderedBroadcast(intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras);
	}

	/**
	 * Advice to sendStickyOrderedBroadcast method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object sendStickyOrderedBroadcastAround(TabActivity _this, Intent intent, BroadcastReceiver finishedReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		// The Method is resolved once from the signature, and the same instance is handed to all
		// three phases.
		final Method method = pi.getMethod(s);
		// thiz is the join point's target and is what the handler receives, while the unadvised
		// call goes to _this. The ObjectContext casts below require thiz to implement that
		// interface, which this class does.
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		// Only the annotation lookup and handler resolution sit inside this try. Errors thrown by
		// the phase callbacks or by the unadvised call pass through without the log line.
		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
				// With no annotation, no handler is registered and no phase runs. The advice
				// returns as soon as the original call has finished.
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			// Registration happens on every advised call, not once per instance, because each call
			// may reach this point afresh.
			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler is looked up with the same plugin key that was just passed to
			// setHandler. Keep the two steps in this order and on the same key.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			// The caught error is replaced by a new one of the same type, so callers catching
			// IncompatibleClassChangeError still match. The failing signature appears only in the
			// log.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler means the plugin key resolved to nothing. The call then goes straight
		// through with no phase callbacks, the same outcome as a missing annotation.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// The cast on the previous step unboxes the phase 1 result, so the handler must return
			// a non-null Boolean there, or a NullPointerException ends the advice before phase 2
			// runs. True lets the real sendStickyOrderedBroadcast run; false suppresses it. Phase
			// 2 runs in both cases.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				sendStickyOrderedBroadcastProceed(_this, intent, finishedReceiver, scheduler, initialCode, initialData, initialExtras, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		// Always null, because every advised method here is void. Nothing is passed back even when
		// phase 1 suppressed the call.
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ActionBar___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setActionBar.
	 */
	private static final void setActionBarProceed(TabActivity _this, Toolbar toolbar, JoinPoint joinPoint)
	{
		_this.ctx_setActionBar(toolbar);
	}

	/**
	 * Advice to setActionBar method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setActionBarAround(TabActivity _this, Toolbar toolbar, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, setActionBar runs directly and returns without registering any
			// handler.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setActionBarProceed(_this, toolbar, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler is resolved through the ObjectContext view of thiz, using the key just
			// registered.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			// This is the same rethrow as in the other wrappers: it keeps the error type and logs
			// the signature.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the toolbar through with no callbacks, just as a missing
		// annotation does.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setActionBarProceed(_this, toolbar, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the toolbar is never set as the action bar. Phase 2
			// still runs afterwards.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setActionBarProceed(_this, toolbar, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ContentTransitionManager___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setContentTransitionManager.
	 */
	private static final void setContentTransitionManagerProceed(TabActivity _this, TransitionManager tm, JoinPoint joinPoint)
	{
		_this.ctx_setContentTransitionManager(tm);
	}

	/**
	 * Advice to setContentTransitionManager method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentTransitionManagerAround(TabActivity _this, TransitionManager tm, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentTransitionManagerProceed(_this, tm, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The handler lookup uses the plugin key taken from this signature's annotation.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler means the transition manager is set directly, with no phases.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentTransitionManagerProceed(_this, tm, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the transition manager is not replaced. Phase 2 runs
			// either way.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentTransitionManagerProceed(_this, tm, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}


	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ set ContentView___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setContentView(int).
	 */
	private static final void setContentViewProceed(TabActivity _this, int layoutResID, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(layoutResID);
	}

	/**
	 * Advice to setContentView(int) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, int layoutResID, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// layoutResID keeps its int type so that overload resolution picks the resource-id variant
		// of setContentViewProceed.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, layoutResID, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler means the resource id is inflated directly, with no phases.
		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, layoutResID, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, no layout is inflated. Phase 2 still runs, so it must
			// not assume the content view changed.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, layoutResID, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	/**
	 * Calls the unadvised setContentView(View).
	 */
	private static final void setContentViewProceed(TabActivity _this, View view, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(view);
	}

	/**
	 * Advice to setContentView(View) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, View view, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// The Method handed to the handler comes from this signature, which is how the plugin can
		// tell the View overload apart from the int and the View-with-params overloads.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, view, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The key comes from the annotation on the View overload's signature, so each overload
			// can map to its own handler.
			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, view, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the view is not attached as content. Phase 2 runs
			// regardless.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, view, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	/**
	 * Calls the unadvised setContentView(View, ViewGroup.LayoutParams).
	 */
	private static final void setContentViewProceed(TabActivity _this, View view, ViewGroup.LayoutParams params, JoinPoint joinPoint)
	{
		_this.ctx_setContentView(view, params);
	}

	/**
	 * Advice to setContentView(View, ViewGroup.LayoutParams) method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setContentViewAround(TabActivity _this, View view, ViewGroup.LayoutParams params, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		// The two-argument overload passes both view and params to the unadvised call, so the
		// layout params are kept whenever the call goes through.
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		final CtxInvocationHandler callback;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setContentViewProceed(_this, view, params, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			callback = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (callback == null)
		{
			//POINT CUT NOT DONE
			setContentViewProceed(_this, view, params, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, neither the view nor its params are applied. Phase 2
			// runs regardless.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setContentViewProceed(_this, view, params, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setEnterSharedElementCallback___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setEnterSharedElementCallback.
	 */
	private static final void setEnterSharedElementCallbackProceed(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint)
	{
		_this.ctx_setEnterSharedElementCallback(callback);
	}

	/**
	 * Advice to setEnterSharedElementCallback method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setEnterSharedElementCallbackAround(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		// The trailing underscore keeps the handler apart from the SharedElementCallback parameter
		// named callback. That parameter is what the unadvised call receives.
		final CtxInvocationHandler callback_;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, the enter callback is installed directly and no handler is
			// consulted.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The result is assigned to callback_, never to callback, so the parameter handed to
			// the unadvised call stays the caller's object.
			callback_ = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the enter callback through unobserved.
		if (callback_ == null)
		{
			//POINT CUT NOT DONE
			setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback_.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback_.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns true, the enter callback is installed as passed. When it
			// returns false, it is not installed at all, but phase 2 is still told about the call.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setEnterSharedElementCallbackProceed(_this, callback, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback_.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setExitSharedElementCallback___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setExitSharedElementCallback.
	 */
	private static final void setExitSharedElementCallbackProceed(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint)
	{
		_this.ctx_setExitSharedElementCallback(callback);
	}

	/**
	 * Advice to setExitSharedElementCallback method of TabActivity.
	 * The plugin handler runs before (0), decides whether to proceed (1) and runs after (2).
	 */
	private static final Object setExitSharedElementCallbackAround(TabActivity _this, SharedElementCallback callback, JoinPoint joinPoint, Plugin pi, AroundClosure closure, JoinPoint thisJoinPoint)
	{
		Signature s = thisJoinPoint.getSignature();
		final Method method = pi.getMethod(s);
		final Object thiz = thisJoinPoint.getThis();
		// The trailing underscore separates the handler from the SharedElementCallback parameter,
		// which must reach the unadvised setExitSharedElementCallback unchanged.
		final CtxInvocationHandler callback_;

		try
		{
			CtxPluginAnnotation pluginAnnotation = pi.getAnnotation(s);
			// With no annotation, the exit callback is installed directly and no handler is
			// consulted.
			if (pluginAnnotation == null) {
				// if there is no plugin annotation on this so don't advise anything.
				setExitSharedElementCallbackProceed(_this, callback, joinPoint);
				return null;
			}

			final String pluginPointer = pluginAnnotation.plugin();

			pi.setHandler(pluginPointer, thiz, pluginAnnotation);

			// The result is assigned to callback_ so that the SharedElementCallback argument is
			// not shadowed.
			callback_ = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginPointer);
		}
		catch(IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + s);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A missing handler lets the exit callback through unobserved.
		if (callback_ == null)
		{
			//POINT CUT NOT DONE
			setExitSharedElementCallbackProceed(_this, callback, joinPoint);
		}
		else
		{
			//Allow sending block of code to be executed before calling proceed.
			callback_.invoke(0, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));

			//WE HAVE DONE THE POINT CUT
			boolean inBypassMode = (Boolean)callback_.invoke(1, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
			// When phase 1 returns false, the exit callback is never installed. Phase 1 must still
			// return a non-null Boolean.
			if (inBypassMode)
			{
				//BYPASS MODE!!! NOT REWRITTING CALL
				setExitSharedElementCallbackProceed(_this, callback, joinPoint);
			}

			//Allow sending block of code to be executed AFTER calling proceed.
			callback_.invoke(2, thiz, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
		}
		return null;
	}

	  // _________________________________________________________________________________
	  // ____________________                          ___________________________________
	  // ____________________ setFinishOnTouchOutside___________________________________
	  // _________________________________________________________________________________

	/**
	 * Calls the unadvised setFinishOnTouchOutside.
	 */
	private static final void setFinishOnTouchOutside_aroundBody114(TabActivity _this, boolean finish, JoinPoint joinPoint)
	{
		_this.ctx_setFinishOnTouchOutside(finish);
	}

	/**
	 * This is the one place the setIntent advice reaches the wrapped behaviour, so all three paths
	 * that run the body share this call.
	 */
	private static final void setIntent_aroundBody26(TabActivity thisObj, Intent intent, JoinPoint point)
	{
		thisObj.ctx_setIntent(intent);
	}

	/**
	 * Around advice for setIntent. With no annotation or no handler it runs the body directly and
	 * skips all phases. Otherwise phases 0, 1 and 2 run in order, and the body runs between 1 and
	 * 2 only when phase 1 allows it. It always returns null because the wrapped method returns
	 * nothing.
	 */
	private static final Object setIntent_aroundBody27$advice(TabActivity thisObj, Intent intent, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		// This local hides the public field of the same name. The advice never reads or writes the
		// field.
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			// An unannotated signature is not intercepted. The body runs once and no handler is
			// created.
			if (annotation == null)
			{
				setIntent_aroundBody26(thisObj,intent,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			// Registration must come before getHandler, which reads back the handler stored for
			// this caller and transport.
			plugin.setHandler(transport,caller, annotation);
			// The cast requires the join point's this to implement ObjectContext, as this class
			// does. getHandler may still return null, and that case is handled below.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			// Only the annotation lookup and handler setup sit inside the try. An
			// IncompatibleClassChangeError thrown from a phase call is not caught here.
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			// The wrapped setIntent never runs on this path. The error propagates instead of
			// falling back to the unguarded body as the null cases do.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A missing handler falls back to the plain body with no phase calls, the same as a
		// missing annotation.
		if (handler == null)
		{
			setIntent_aroundBody26(thisObj,intent,point);
			return null;
		}
		// Phase 0 runs before, phase 1 decides whether the original method runs, phase 2 runs after it
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		// Phase 1 must return a Boolean. The body runs only when it is TRUE.
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			// The body gets the intent parameter itself, not tjp.getArgs(). Replacing an element
			// of the args array in a phase does not change which Intent is applied.
			setIntent_aroundBody26(thisObj,intent,point);
		}

		// Phase 2 runs whether or not the body ran, so it also sees calls that phase 1 refused.
		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		// Every exit returns null: the early fallbacks, the refused call and the completed call.
		return null;
    }

	private static final void setTitle_aroundBody322(TabActivity thisObj, CharSequence title, JoinPoint point)
	{
		thisObj.ctx_setTitle(title);
	}

    /**
     * Same sequence as the setIntent advice. The title passes to the body unchanged when phase 1
     * allows it, and phase 2 runs either way.
     */
    private static final Object setTitle_aroundBody323$advice(TabActivity thisObj, CharSequence title, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTitle_aroundBody322(thisObj,title,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTitle_aroundBody322(thisObj,title,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTitle_aroundBody322(thisObj,title,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	/**
	 * Body for the int resource-id setTitle. It takes the same three parameters as the
	 * CharSequence variant, so each overload keeps its own body.
	 */
	private static final void setTitle_aroundBody324(TabActivity thisObj, int titleId, JoinPoint point)
	{
		thisObj.ctx_setTitle(titleId);
	}

	private static final void setTitleColor_aroundBody326(TabActivity thisObj, int textColor, JoinPoint point)
	{
		thisObj.ctx_setTitleColor(textColor);
	}

    /**
     * Same sequence as the setIntent advice. The colour value reaches the body unchanged, and
     * phase 1 alone decides whether it is applied.
     */
    private static final Object setTitleColor_aroundBody327$advice(TabActivity thisObj, int textColor, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTitleColor_aroundBody326(thisObj,textColor,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTitleColor_aroundBody326(thisObj,textColor,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTitleColor_aroundBody326(thisObj,textColor,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setTaskDescription_aroundBody330(TabActivity thisObj, ActivityManager.TaskDescription info, JoinPoint point)
	{
		thisObj.ctx_setTaskDescription(info);
	}

    /**
     * Same sequence as the setIntent advice. The TaskDescription is passed to the body as
     * received, and phases see it through tjp.getArgs().
     */
    private static final Object setTaskDescription_aroundBody331$advice(TabActivity thisObj, ActivityManager.TaskDescription info, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTaskDescription_aroundBody330(thisObj,info,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTaskDescription_aroundBody330(thisObj,info,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		if (allowed.booleanValue())
		{
			setTaskDescription_aroundBody330(thisObj,info,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setRequestedOrientation_aroundBody304(TabActivity thisObj, int requestedOrientation, JoinPoint point)
	{
		thisObj.ctx_setRequestedOrientation(requestedOrientation);
	}

    /**
     * Same sequence as the setIntent advice. The requested orientation reaches the body as is, and
     * no value is checked or mapped here.
     */
    private static final Object setRequestedOrientation_aroundBody305$advice(TabActivity thisObj, int requestedOrientation, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		if (allowed.booleanValue())
		{
			setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setTheme_aroundBody388(TabActivity thisObj, int resid, JoinPoint point)
	{
		thisObj.ctx_setTheme(resid);
	}

    /**
     * Same sequence as the setIntent advice. The theme resource id is passed through only when
     * phase 1 returns TRUE.
     */
    private static final Object setTheme_aroundBody389$advice(TabActivity thisObj, int resid, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTheme_aroundBody388(thisObj,resid,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTheme_aroundBody388(thisObj,resid,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTheme_aroundBody388(thisObj,resid,point);
		}

		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

    /**
     * Same sequence as the setIntent advice. All three body calls go through
     * setFinishOnTouchOutside_aroundBody114 with the original flag.
     */
    private static final Object setFinishOnTouchOutside_aroundBody115$advice(TabActivity thisObj, boolean finish, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);

		}

		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setImmersive_aroundBody346(TabActivity thisObj, boolean i, JoinPoint point)
	{
		thisObj.ctx_setImmersive(i);
	}

    /**
     * Same sequence as the setIntent advice. The immersive flag reaches the body only on the
     * fallback paths or when phase 1 allows it.
     */
    private static final Object setImmersive_aroundBody347$advice(TabActivity thisObj, boolean i, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setImmersive_aroundBody346(thisObj,i,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setImmersive_aroundBody346(thisObj,i,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setImmersive_aroundBody346(thisObj,i,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

  /**
   * Around advice for setTitle(int). It looks up the plug-in for the intercepted signature, then
   * runs handler phases 0, 1 and 2 around the wrapped call. It always returns null because
   * setTitle is void.
   */
  private static final Object setTitle_aroundBody325$advice(TabActivity thisInstance, int resId, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    // This local shadows the public handler field. The value comes from getHandler, not from that
    // field.
    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      // A null annotation means no plug-in is configured for this signature. The wrapped call then
      // runs directly, and no handler is registered or consulted.
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        setTitle_aroundBody324(thisInstance, resId, jp);
        return null;
      }

      String plugin = pa.plugin();

      // setHandler must run before getHandler. Without it, getHandler finds nothing for this
      // plug-in on ctx and the direct call below is taken.
      staticInitializer.setHandler(plugin, ctx, pa);

      // The cast succeeds because ctx is the advised TabActivity, which implements ObjectContext.
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Only the annotation lookup and handler registration are guarded here. Errors from
      // handler.invoke or the wrapped call propagate unchanged. The rethrown error carries no
      // cause, so this log line is the only record of the signature.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setTitle_aroundBody324(thisInstance, resId, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    // Phase 1 must return a non-null Boolean. A null throws NullPointerException on unboxing, and
    // any other type throws ClassCastException. In both cases phase 2 does not run.
    if (bRun)
    {
      setTitle_aroundBody324(thisInstance, resId, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // Phase 2 runs whether or not the wrapped call ran. An exception from phase 0, phase 1 or the
    // wrapped call skips it.
    return null;
  }

  /**
   * Wrapped call for setVisible, forwarding to ctx_setVisible on the instance.
   */
  private static final void setVisible_aroundBody272(TabActivity thisInstance, boolean visible, JoinPoint jp) {
    thisInstance.ctx_setVisible(visible);
    return;
  }

  /**
   * Same dispatch as the setTitle advice, applied to setVisible(boolean).
   */
  private static final Object setVisible_aroundBody273$advice(TabActivity thisInstance, boolean visible, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint) {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        setVisible_aroundBody272(thisInstance, visible, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setVisible_aroundBody272(thisInstance, visible, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setVisible_aroundBody272(thisInstance, visible, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }







  /**
   * Wrapped call for setWallpaper(Bitmap). An IOException from it reaches the caller of the advice
   * and skips phase 2.
   */
  private static final void setWallpaper_aroundBody468(TabActivity thisInstance, Bitmap bitmap, JoinPoint jp) throws java.io.IOException {
    thisInstance.ctx_setWallpaper(bitmap);
    return;
  }

  /**
   * Same dispatch for setWallpaper(Bitmap). The Plugin parameter is named staticInjector here but
   * plays the same role as staticInitializer in the other advice methods.
   */
  private static final Object setWallpaper_aroundBody469$advice(TabActivity thisInstance, Bitmap bitmap, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint) throws java.io.IOException {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        setWallpaper_aroundBody468(thisInstance, bitmap, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setWallpaper_aroundBody468(thisInstance, bitmap, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setWallpaper_aroundBody468(thisInstance, bitmap, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }







  /**
   * Wrapped call for setWallpaper(InputStream), passing the stream straight to ctx_setWallpaper.
   */
  private static final void setWallpaper_aroundBody470(TabActivity thisInstance, InputStream data, JoinPoint jp) throws java.io.IOException {
    thisInstance.ctx_setWallpaper(data);
    return;
  }

  /**
   * Same dispatch for setWallpaper(InputStream). An IOException from the wrapped call propagates
   * the same way and skips phase 2.
   */
  private static final Object setWallpaper_aroundBody471$advice(TabActivity thisInstance, InputStream data, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint) throws java.io.IOException {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        setWallpaper_aroundBody470(thisInstance, data, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setWallpaper_aroundBody470(thisInstance, data, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setWallpaper_aroundBody470(thisInstance, data, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }


  /**
   * Wrapped call returning a primitive boolean, which the advice boxes before returning it as
   * Object.
   */
  private static final boolean shouldShowRequestPermissionRationale_aroundBody232(TabActivity thisInstance, String permission, JoinPoint jp) {
    return thisInstance.ctx_shouldShowRequestPermissionRationale(permission);
  }

  /**
   * Advice for a value-returning method. When no annotation or handler applies, the real answer is
   * returned boxed at once, and no handler phase runs.
   */
  private static final Object shouldShowRequestPermissionRationale_aroundBody233$advice(TabActivity thisInstance, String permission, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // Callers receive either the Boolean from the wrapped call or null when phase 1 returned
    // false. Handler phases never supply or alter this value.
    return result;
  }


  /**
   * Wrapped call for shouldUpRecreateTask, returning the primitive result of
   * ctx_shouldUpRecreateTask.
   */
  private static final boolean shouldUpRecreateTask_aroundBody360(TabActivity thisInstance, Intent targetIntent, JoinPoint jp) {
    return thisInstance.ctx_shouldUpRecreateTask(targetIntent);
  }

  /**
   * Same value-returning dispatch as shouldShowRequestPermissionRationale, applied to
   * shouldUpRecreateTask(Intent).
   */
  private static final Object shouldUpRecreateTask_aroundBody361$advice(TabActivity thisInstance, Intent targetIntent, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    return result;
  }


  /**
   * Wrapped call for showAssist, returning the primitive result of ctx_showAssist.
   */
  private static final boolean showAssist_aroundBody72(TabActivity thisInstance, Bundle args, JoinPoint jp) {
    return thisInstance.ctx_showAssist(args);
  }

  /**
   * Same value-returning dispatch for showAssist(Bundle). A skipped call yields null, not false.
   */
  private static final Object showAssist_aroundBody73$advice(TabActivity thisInstance, Bundle args, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    return result;
  }


  /**
   * Wrapped call for showLockTaskEscapeMessage. It takes no arguments besides the instance and
   * join point.
   */
  private static final void showLockTaskEscapeMessage_aroundBody380(TabActivity thisInstance, JoinPoint jp) {
    thisInstance.ctx_showLockTaskEscapeMessage();
    return;
  }

  /**
   * Same void dispatch for showLockTaskEscapeMessage(). With no method arguments, each phase
   * receives an empty argument array from getArgs.
   */
  private static final Object showLockTaskEscapeMessage_aroundBody381$advice(TabActivity thisInstance, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }


  /**
   * Wrapped call for startActionMode. It returns the ActionMode from ctx_startActionMode
   * unchanged.
   */
  private static final ActionMode startActionMode_aroundBody348(TabActivity thisInstance, ActionMode.Callback callback, JoinPoint jp) {
    return thisInstance.ctx_startActionMode(callback);
  }


    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActionMode_aroundBody349$advice(TabActivity activity, ActionMode.Callback callback, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Stays null when the handler's phase 1 vetoes the call, so callers of startActionMode
        // then receive no ActionMode.
        Object result = null;
       Signature signature = advicePoint.getSignature();
       java.lang.reflect.Method method = plugin.getMethod(signature);
       Object target = advicePoint.getThis();

       CtxInvocationHandler invocationHandler;
       try {
          CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
          // An unannotated signature skips handler registration entirely and runs the plain call.
          if(annotation == null) {
             result = startActionMode_aroundBody348(activity, callback, point);
             return result;
          }

          String pluginName = annotation.plugin();
          // The handler must be registered before the lookup on the next line, or that lookup can
          // come back empty for this target.
          plugin.setHandler(pluginName, target, annotation);
          invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
       } catch (IncompatibleClassChangeError e) {
          // The original error is not kept as a cause. Only this log line records which signature
          // failed.
          Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
          throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }

       // No handler under this plugin name means the call runs without any before or after phases.
       if(invocationHandler == null) {
          result = startActionMode_aroundBody348(activity, callback, point);
       } else {
          // Phase 0 runs before the call, and its return value is ignored.
          invocationHandler.invoke(0, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
          // Phase 1 decides whether the call proceeds. It must return a non-null Boolean, or the
          // cast and unboxing throw before the call runs.
          if(((Boolean)invocationHandler.invoke(1, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
             result = startActionMode_aroundBody348(activity, callback, point);
          }

          // Phase 2 runs whether or not phase 1 allowed the call. It is skipped if the call or an
          // earlier phase throws, because nothing here is in a finally.
          invocationHandler.invoke(2, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
       }

       return result;
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final ActionMode startActionMode_aroundBody350(TabActivity activity, ActionMode.Callback callback, int type, JoinPoint point) {
        return activity.ctx_startActionMode(callback, type);
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActionMode_aroundBody351$advice(TabActivity activity, ActionMode.Callback callback, int type, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
        // Same three-phase flow as the single-argument startActionMode, with the extra type
        // argument passed through.
        Object result = null;
       Signature signature = advicePoint.getSignature();
       java.lang.reflect.Method method = plugin.getMethod(signature);
       Object target = advicePoint.getThis();

       CtxInvocationHandler invocationHandler;
       try {
          CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
          if(annotation == null) {
             result = startActionMode_aroundBody350(activity, callback, type, point);
             return result;
          }

          String pluginName = annotation.plugin();
          plugin.setHandler(pluginName, target, annotation);
          invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
       } catch (IncompatibleClassChangeError e) {
          Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
          throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }

       if(invocationHandler == null) {
          result = startActionMode_aroundBody350(activity, callback, type, point);
       } else {
          invocationHandler.invoke(0, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
          // Phase 1 must return a non-null Boolean, as in the other startActionMode variant.
          if(((Boolean)invocationHandler.invoke(1, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
             result = startActionMode_aroundBody350(activity, callback, type, point);
          }

          invocationHandler.invoke(2, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
       }

       return result;
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final void startActivityForResult_aroundBody234(TabActivity activity, Intent intent, int  requestCode, JoinPoint point) {
        activity.ctx_startActivityForResult(intent, requestCode);
     }

    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActivityForResult_aroundBody235$advice(TabActivity activity, Intent intent, int  requestCode, JoinPoint point, StartActivityAspect aspect, Intent adviceIntent, int  adviceRequestCode, AroundClosure closure, JoinPoint advicePoint) {
        // This outer increment marks the whole body as inside this advice, and the outer finally
        // undoes it. Nested starts that reach the dispatcher while it is held bypass this advice.
        StartActivityAspect.ajc$cflowCounter$0.inc();

        try {
           // Every step is bracketed by inc and dec in try/finally, so an exception still restores
           // the count. For example, it goes 0 to 1 on entry, 1 to 2 to 1 around each step, and
           // back to 0 on exit.
           StartActivityAspect.ajc$cflowCounter$0.inc();

           Object target;
           try {
              target = advicePoint.getThis();
           } finally {
              StartActivityAspect.ajc$cflowCounter$0.dec();
           }

           // Safe here because the join point's this is this activity, which is always a Context.
           Context context = (Context)target;
           StartActivityAspect.ajc$cflowCounter$0.inc();

           Intent resolvedIntent;
           try {
              // A null fragment is passed because this is a plain activity start. A null result
              // means no resolved target, and the else branch handles that.
              resolvedIntent = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
           } finally {
              StartActivityAspect.ajc$cflowCounter$0.dec();
           }

           // The start goes ahead with the resolved intent, not the caller's intent.
           if(resolvedIntent != null) {
              StartActivityAspect.ajc$cflowCounter$0.inc();

              String message;
              StringBuilder builder;
              try {
                 builder = new StringBuilder("startActivityForResult: ");
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              String intentText;
              try {
                 // Logs the resolved intent, so the message shows where the start actually went.
                 intentText = resolvedIntent.toString();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 message = builder.append(intentText).toString();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 Log.i("MDX-Activity", message);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              ComponentName component;
              try {
                 component = resolvedIntent.getComponent();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 // Records the resolved component before the start is issued.
                 Utils.setComponentNameStarted(component);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              Bundle extras;
              try {
                 // Extras are read from the caller's intent, but the package-name extra is written
                 // to the resolved one.
                 extras = adviceIntent.getExtras();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              if(extras != null) {
                 StartActivityAspect.ajc$cflowCounter$0.inc();

                 boolean empty;
                 try {
                    empty = extras.isEmpty();
                 } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                 }

                 // The MDX-PackageName extra is added only when the caller's intent already
                 // carries non-empty extras. An intent with no extras goes out without it.
                 if(!empty) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();

                    String packageName;
                    try {
                       packageName = context.getPackageName();
                    } finally {
                       StartActivityAspect.ajc$cflowCounter$0.dec();
                    }

                    StartActivityAspect.ajc$cflowCounter$0.inc();

                    try {
                       resolvedIntent.putExtra("MDX-PackageName", packageName);
                    } finally {
                       StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                 }
              }

              // Calls the plain start directly rather than through the dispatcher, so this advice
              // is not entered a second time.
              startActivityForResult_aroundBody234(activity, resolvedIntent, adviceRequestCode, point);
           } else {
              // When nothing resolves, the caller's own intent is tagged under the same
              // non-empty-extras rule and handed to postProcess instead of being started here.
              if(adviceIntent != null) {
                 StartActivityAspect.ajc$cflowCounter$0.inc();

                 Bundle extras;
                 try {
                    extras = adviceIntent.getExtras();
                 } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                 }

                 if(extras != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();

                    boolean empty;
                    try {
                       empty = extras.isEmpty();
                    } finally {
                       StartActivityAspect.ajc$cflowCounter$0.dec();
                    }

                    if(!empty) {
                       StartActivityAspect.ajc$cflowCounter$0.inc();

                       String packageName;
                       try {
                          packageName = context.getPackageName();
                       } finally {
                          StartActivityAspect.ajc$cflowCounter$0.dec();
                       }

                       StartActivityAspect.ajc$cflowCounter$0.inc();

                       try {
                          adviceIntent.putExtra("MDX-PackageName", packageName);
                       } finally {
                          StartActivityAspect.ajc$cflowCounter$0.dec();
                       }
                    }
                 }
              }

              android.app.Activity hostActivity = (android.app.Activity)context;
              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 // The fragment is null because this path has no fragment.
                 aspect.postProcess(adviceIntent, hostActivity, null, adviceRequestCode);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }
           }

           // Always null, because the wrapped start returns void.
           return null;
        } finally {
           StartActivityAspect.ajc$cflowCounter$0.dec();
        }
     }

    /**
     * Generated by AspectJ Compiler
     */
    private static final void startActivityForResult_aroundBody236(TabActivity activity, Intent intent, int  requestCode, JoinPoint point) {
        // Outside this advice's control flow, the start is routed through StartActivityAspect.
        // Starts issued while that advice is already running go straight to the plain call.
        if(!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
           startActivityForResult_aroundBody235$advice(activity, intent, requestCode, point, StartActivityAspect.aspectOf(), intent, requestCode, null, point);
        } else {
           startActivityForResult_aroundBody234(activity, intent, requestCode, point);
        }
     }

    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActivityForResult_aroundBody237$advice(TabActivity activity, Intent intent, int  requestCode, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
       // This is the outermost wrapper. Plugin handler phases run around the dispatcher, which in
       // turn may run StartActivityAspect before the plain call.
       Signature signature = advicePoint.getSignature();
       java.lang.reflect.Method method = plugin.getMethod(signature);
       Object target = advicePoint.getThis();

       CtxInvocationHandler invocationHandler;
       try {
          CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
          if(annotation == null) {
             // Goes through the dispatcher, so StartActivityAspect still applies when there is no
             // annotation.
             startActivityForResult_aroundBody236(activity, intent, requestCode, point);
             return null;
          }

          String pluginName = annotation.plugin();
          plugin.setHandler(pluginName, target, annotation);
          invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
       } catch (IncompatibleClassChangeError e) {
          Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
          throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }

       if(invocationHandler == null) {
          startActivityForResult_aroundBody236(activity, intent, requestCode, point);
       } else {
          invocationHandler.invoke(0, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
          // Phase 1 must return a non-null Boolean. If it returns false, neither
          // StartActivityAspect nor the plain start runs.
          if(((Boolean)invocationHandler.invoke(1, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
             startActivityForResult_aroundBody236(activity, intent, requestCode, point);
          }

          invocationHandler.invoke(2, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
       }

       // Always null, because the wrapped start returns void.
       return null;
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final void startActivityForResult_aroundBody238(TabActivity activity, Intent intent, int  requestCode, Bundle options, JoinPoint point) {
        activity.ctx_startActivityForResult(intent, requestCode, options);
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActivityForResult_aroundBody239$advice(TabActivity activity, Intent intent, int  requestCode, Bundle options, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
       // This variant with options calls the plain start directly, so it gets the handler phases
       // but no StartActivityAspect processing.
       Signature signature = advicePoint.getSignature();
       java.lang.reflect.Method method = plugin.getMethod(signature);
       Object target = advicePoint.getThis();

       CtxInvocationHandler invocationHandler;
       try {
          CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
          if(annotation == null) {
             startActivityForResult_aroundBody238(activity, intent, requestCode, options, point);
             return null;
          }

          String pluginName = annotation.plugin();
          plugin.setHandler(pluginName, target, annotation);
          invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
       } catch (IncompatibleClassChangeError e) {
          Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
          throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }

       if(invocationHandler == null) {
          startActivityForResult_aroundBody238(activity, intent, requestCode, options, point);
       } else {
          invocationHandler.invoke(0, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
          // Phase 1 must return a non-null Boolean. If it returns false, the start with options is
          // skipped.
          if(((Boolean)invocationHandler.invoke(1, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
             startActivityForResult_aroundBody238(activity, intent, requestCode, options, point);
          }

          invocationHandler.invoke(2, target, method, advicePoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
       }

       return null;
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final void startActivityFromFragment_aroundBody254(TabActivity activity, Fragment fragment, Intent intent, int  requestCode, JoinPoint point) {
        activity.superStartActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Generated by AspectJ Compiler
     */
    private static final Object startActivityFromFragment_aroundBody255$advice(TabActivity activity, Fragment fragment, Intent intent, int  requestCode, JoinPoint point, StartActivityAspect aspect, Fragment adviceFragment, Intent adviceIntent, int  adviceRequestCode, AroundClosure closure, JoinPoint advicePoint) {
        // Same counter discipline as the startActivityForResult advice: each inc is matched by a
        // dec in a finally.
        StartActivityAspect.ajc$cflowCounter$0.inc();

        try {
           StartActivityAspect.ajc$cflowCounter$0.inc();

           Object target;
           try {
              target = advicePoint.getThis();
           } finally {
              StartActivityAspect.ajc$cflowCounter$0.dec();
           }

           Context context = (Context)target;
           StartActivityAspect.ajc$cflowCounter$0.inc();

           Intent resolvedIntent;
           try {
              // The fragment is passed through so the resolver and later postProcess can act on
              // its behalf.
              resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
           } finally {
              StartActivityAspect.ajc$cflowCounter$0.dec();
           }

           if(resolvedIntent != null) {
              StartActivityAspect.ajc$cflowCounter$0.inc();

              String message;
              StringBuilder builder;
              try {
                 builder = new StringBuilder("startActivityFromFragment: ");
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              String intentText;
              try {
                 // This logs the caller's intent, unlike the resolved intent logged in the
                 // startActivityForResult advice.
                 intentText = adviceIntent.toString();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 message = builder.append(intentText).toString();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 Log.i("MDX-Activity", message);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              ComponentName component;
              try {
                 component = resolvedIntent.getComponent();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 Utils.setComponentNameStarted(component);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              String packageName;
              try {
                 packageName = context.getPackageName();
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 // Unlike the startActivityForResult advice, the package-name extra is added here
                 // without checking existing extras.
                 resolvedIntent.putExtra("MDX-PackageName", packageName);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }

              // Passes the resolved intent and calls the plain start directly, so this advice is
              // not re-entered.
              startActivityFromFragment_aroundBody254(activity, adviceFragment, resolvedIntent, adviceRequestCode, point);
           } else {
              // A null caller intent is not tagged but is still passed to postProcess.
              if(adviceIntent != null) {
                 StartActivityAspect.ajc$cflowCounter$0.inc();

                 String packageName;
                 try {
                    packageName = context.getPackageName();
                 } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                 }

                 StartActivityAspect.ajc$cflowCounter$0.inc();

                 try {
                    adviceIntent.putExtra("MDX-PackageName", packageName);
                 } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                 }
              }

              android.app.Activity hostActivity = (android.app.Activity)context;
              StartActivityAspect.ajc$cflowCounter$0.inc();

              try {
                 // The original fragment is passed on, so postProcess can tell this start came
                 // from a fragment.
                 aspect.postProcess(adviceIntent, hostActivity, adviceFragment, adviceRequestCode);
              } finally {
                 StartActivityAspect.ajc$cflowCounter$0.dec();
              }
           }

           // Always null, because the wrapped start returns void.
           return null;
        } finally {
           StartActivityAspect.ajc$cflowCounter$0.dec();
        }
     }

    /**
     * Generated by AspectJ Compiler
     */
    private static final void startActivityFromFragment_aroundBody256(TabActivity activity, Fragment fragment, Intent intent, int  requestCode, Bundle options, JoinPoint point) {
        activity.superStartActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Advice around startActivityFromFragment: resolves the intent through the application chooser
     * and either starts the replacement or hands the original intent to the aspect's post-processing.
     */
    private static final Object startActivityFromFragment_aroundBody257$advice(TabActivity self, Fragment fragment,
            Intent intent, int requestCode, Bundle options, JoinPoint joinPoint, StartActivityAspect aspect,
            Fragment adviceFragment, Intent adviceIntent, int adviceRequestCode, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // The increment sits before the try and the decrement in the finally, so the counter
        // returns to its prior value even when the resolver, the start or postProcess throws.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context activity = (Context) thisJoinPoint.getThis();
            // The resolver sees the original fragment and intent. A non-null result is started in
            // place of the caller's intent. Null hands the original intent to the aspect instead.
            Intent replaceIntent = CtxApplicationChooser.intentResolver(activity, adviceFragment, adviceIntent);
            if (replaceIntent != null) {
                // This logs the original intent, while the startActivity advice logs the
                // replacement.
                Log.i("MDX-Activity", "startActivityFromFragment: " + adviceIntent.toString());
                // The component is recorded before the start call, so it is set even if that call
                // throws.
                Utils.setComponentNameStarted(replaceIntent.getComponent());
                String packageName = activity.getPackageName();
                // Every intent that leaves this advice carries the caller's own package name under
                // "MDX-PackageName".
                replaceIntent.putExtra("MDX-PackageName", packageName);
                // Only the intent is swapped. The fragment and request code come from the advice
                // arguments, and options are passed through from the join point unchanged.
                startActivityFromFragment_aroundBody256(self, adviceFragment, replaceIntent, adviceRequestCode,
                        options, joinPoint);
            } else {
                // A null original intent skips the extra but still reaches postProcess.
                if (adviceIntent != null) {
                    String packageName = activity.getPackageName();
                    adviceIntent.putExtra("MDX-PackageName", packageName);
                }
                // The cast holds because getThis() is this TabActivity. postProcess, not this
                // advice, decides whether the original intent is started.
                aspect.postProcess(adviceIntent, (android.app.Activity) activity, adviceFragment, adviceRequestCode);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        // The wrapped call returns nothing, so the advice always returns null.
        return null;
    }

    private static final void startActivity_aroundBody244(TabActivity self, Intent intent, JoinPoint joinPoint) {
        // This calls the superclass method directly, so the start does not pass through this
        // advice again.
        self.superStartActivity(intent);
    }

    /**
     * Advice around startActivity: only a resolved replacement intent is started.
     */
    private static final Object startActivity_aroundBody245$advice(TabActivity self, Intent intent,
            JoinPoint joinPoint, StartActivityAspect aspect, Intent adviceIntent, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context activity = (Context) thisJoinPoint.getThis();
            // No fragment is passed, unlike the fragment variant.
            Intent replaceIntent = CtxApplicationChooser.intentResolver(activity, null, adviceIntent);
            // A null result drops the start. Here there is no postProcess fallback, so nothing is
            // started and nothing is reported.
            if (replaceIntent != null) {
                Log.i("MDX-Activity", "startActivity: " + replaceIntent.toString());
                Utils.setComponentNameStarted(replaceIntent.getComponent());
                String packageName = activity.getPackageName();
                replaceIntent.putExtra("MDX-PackageName", packageName);
                startActivity_aroundBody244(self, replaceIntent, joinPoint);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    private static final boolean startInstrumentation_aroundBody514(TabActivity self, ComponentName className,
            String profileFile, Bundle arguments, JoinPoint joinPoint) {
        // This forwards to ctx_startInstrumentation with the arguments unchanged and without the
        // plugin handler.
        return self.ctx_startInstrumentation(className, profileFile, arguments);
    }

    /**
     * Plugin advice around startInstrumentation.
     */
    private static final Object startInstrumentation_aroundBody515$advice(TabActivity self, ComponentName className,
            String profileFile, Bundle arguments, JoinPoint joinPoint, Plugin aspectInstance,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // This stays null when a handler is bound and declines the call in phase 1.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // The method and signature are resolved outside the try, so an
        // IncompatibleClassChangeError from them is not logged here.
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            // Without an annotation for this signature no handler is consulted and the call goes
            // straight through.
            if (pluginAnnotation == null) {
                // no pointcut specified
                return Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                        arguments, joinPoint));
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            // This can still be null after setHandler, and then the call runs unwrapped.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            // The error is rethrown with a fixed message. The log line above is the only place
            // that names the failing signature.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                    arguments, joinPoint));
        } else {
            // Handler phases run in a fixed order: 0 before the call, 1 to decide whether to call,
            // 2 after. Each phase gets the same argument array and context.
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 must return a non-null Boolean. A null result throws NullPointerException on
            // unboxing, and phase 2 then does not run.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                result = Conversions.booleanObject(startInstrumentation_aroundBody514(self, className, profileFile,
                        arguments, joinPoint));
            }
            // Phase 2 runs whether or not the call was made, but not if an earlier phase or the
            // call itself throws.
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return result;
    }

    private static final void startIntentSenderForResult_aroundBody240(TabActivity self, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint)
            throws IntentSender.SendIntentException {
        self.ctx_startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    /**
     * Plugin advice around startIntentSenderForResult.
     */
    private static final Object startIntentSenderForResult_aroundBody241$advice(TabActivity self,
            IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
                // The wrapped call is void, so the advice returns null on every path.
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Same phase order as the startInstrumentation advice: 0, then 1 deciding the call, then
        // 2. No result is kept.
        if (handler == null) {
            startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                    extraFlags, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // A null from phase 1 throws on unboxing, and the call and phase 2 are then skipped.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderForResult_aroundBody240(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
            }
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderForResult_aroundBody242(TabActivity self, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options,
            JoinPoint joinPoint) throws IntentSender.SendIntentException {
        self.ctx_startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags,
                options);
    }

    /**
     * Plugin advice around startIntentSenderForResult with options.
     */
    private static final Object startIntentSenderForResult_aroundBody243$advice(TabActivity self,
            IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, options, joinPoint);
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler bound, the options variant also runs the call directly.
        if (handler == null) {
            startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                    extraFlags, options, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 must return a non-null Boolean, or the unboxing throws before the call and
            // phase 2.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderForResult_aroundBody242(self, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, options, joinPoint);
            }
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderFromChild_aroundBody258(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
        // This forwards to ctx_startIntentSenderFromChild with the child activity and flags
        // unchanged.
        self.ctx_startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags);
    }

    /**
     * Plugin advice around startIntentSenderFromChild.
     */
    private static final Object startIntentSenderFromChild_aroundBody259$advice(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin aspectInstance, AroundClosure closure,
            JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
        Signature signature = thisJoinPoint.getSignature();
        Method method = aspectInstance.getMethod(signature);
        Object realThis = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation pluginAnnotation = aspectInstance.getAnnotation(signature);
            if (pluginAnnotation == null) {
                // no pointcut specified
                startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
                return null;
            }
            String pluginKey = pluginAnnotation.plugin();
            // rebind the plugin every time we call down to the superclass
            aspectInstance.setHandler(pluginKey, realThis, pluginAnnotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) realThis,
                    pluginKey);
        } catch (IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler bound, the child's request goes straight through.
        if (handler == null) {
            startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, joinPoint);
        } else {
            handler.invoke(0, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            // Phase 1 decides whether the child's request runs. A null result throws on unboxing.
            boolean pluginWantsCall = (Boolean) handler.invoke(1, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
            if (pluginWantsCall) {
                startIntentSenderFromChild_aroundBody258(self, child, intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, joinPoint);
            }
            // Phase 2 runs even when phase 1 declined the call.
            handler.invoke(2, realThis, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) realThis));
        }
        return null;
    }

    private static final void startIntentSenderFromChildBody(TabActivity self,
            android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint)
            throws IntentSender.SendIntentException {
        // The options variant forwards the same arguments plus options to
        // ctx_startIntentSenderFromChild.
        self.ctx_startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags, options);
    }

	
	
	//
	//	Below are the aspects used for injection.
	//	Each advice asks the plugin's handler before (0), whether to run the original call (1) and after (2).
	//

	private static final Object startIntentSenderFromChildAdvice(TabActivity activity, android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		// Only IncompatibleClassChangeError is caught. On the null-annotation path the try also
		// covers the direct call, so that same error from the call is logged and rethrown with
		// this fixed message. SendIntentException passes through untouched.
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// With no annotation for this signature, the call runs directly and no handler phase
			// is invoked.
			if(annotation == null) {
				startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			// The handler is registered on the target first, then read back from it, so this order
			// must stay. If nothing is registered under pluginName, getHandler's result decides
			// the path below.
			plugin.setHandler(pluginName, target, annotation);
			// The target must implement ObjectContext, or this cast throws ClassCastException.
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			// The original error is logged with the signature above, then replaced by a new error
			// carrying a fixed message.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			// The phase 0 result is ignored. getArgs() is read again for each phase, so every
			// phase sees the arguments as they stand at that moment.
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			// A null result from phase 1 throws NullPointerException on unboxing, so the handler
			// must return a Boolean here.
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
			}
			// Phase 2 runs even when phase 1 vetoed the call. If the call itself throws, phase 2
			// is skipped, because nothing here uses a finally block.
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			// Without a handler the call always runs, with no phase callbacks.
			startIntentSenderFromChildBody(activity, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
		}
		// The intercepted method returns void, so null is the only result the advice gives back.
		return null;
	}

	/**
	 * This overload has no options Bundle. It is paired with the advice below of the same shape,
	 * and the two must stay in step when the parameters change.
	 */
	private static final void startIntentSenderBody(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activity.ctx_startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
	}

	/**
	 * The advice for the six-argument startIntentSender passes every path through
	 * startIntentSenderBody, so the forwarded call is defined in one place.
	 */
	private static final Object startIntentSenderAdvice(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, joinPoint);
		}
		return null;
	}

	/**
	 * This overload carries the options Bundle and forwards it as the last argument.
	 */
	private static final void startIntentSenderBody(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint) throws IntentSender.SendIntentException {
		activity.ctx_startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
	}

	/**
	 * The advice for the startIntentSender overload with options has the same null-annotation,
	 * handler and no-handler paths as the overload without options.
	 */
	private static final Object startIntentSenderAdvice(TabActivity activity, IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) throws IntentSender.SendIntentException {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startIntentSenderBody(activity, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, joinPoint);
		}
		return null;
	}

	private static final void startLockTaskBody(TabActivity activity, JoinPoint joinPoint){
		activity.ctx_startLockTask();
	}

	/**
	 * The advice for startLockTask has no arguments, so getArgs() hands the handler an empty
	 * array.
	 */
	private static final Object startLockTaskAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startLockTaskBody(activity, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startLockTaskBody(activity, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startLockTaskBody(activity, joinPoint);
		}
		return null;
	}

	private static final void startManagingCursorBody(TabActivity activity, Cursor c, JoinPoint joinPoint){
		activity.ctx_startManagingCursor(c);
	}

	/**
	 * The advice for startManagingCursor passes the Cursor c through unchanged on every path that
	 * runs the call.
	 */
	private static final Object startManagingCursorAdvice(TabActivity activity, Cursor c, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startManagingCursorBody(activity, c, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startManagingCursorBody(activity, c, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startManagingCursorBody(activity, c, joinPoint);
		}
		return null;
	}

	/**
	 * This returns the primitive result, and the advice boxes it before returning it as an Object.
	 */
	private static final boolean startNextMatchingActivityBody(TabActivity activity, Intent intent, JoinPoint joinPoint){
		return activity.ctx_startNextMatchingActivity(intent);
	}

	/**
	 * This is the only advice shape in the class with a result. The three run paths each box the
	 * body's boolean through Conversions.booleanObject.
	 */
	private static final Object startNextMatchingActivityAdvice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object assignThis = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
				// The around advice returns Object, so the primitive boolean is boxed here.
				assignThis = Conversions.booleanObject(returnValue);
				return assignThis;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			boolean returnValue = startNextMatchingActivityBody(activity, intent, joinPoint);
			assignThis = Conversions.booleanObject(returnValue);
		}
		return assignThis;
	}

	/**
	 * This overload adds the options Bundle and forwards it to ctx_startNextMatchingActivity.
	 */
	private static final boolean startNextMatchingActivityBody(TabActivity activity, Intent intent, Bundle options, JoinPoint joinPoint){
		return activity.ctx_startNextMatchingActivity(intent, options);
	}

	/**
	 * This behaves like the advice for the overload without options, including the null result
	 * when phase 1 vetoes the call.
	 */
	private static final Object startNextMatchingActivityAdvice(TabActivity activity, Intent intent, Bundle options, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Object assignThis = null;
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
				return assignThis;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
				assignThis = Conversions.booleanObject(returnValue);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			boolean returnValue = startNextMatchingActivityBody(activity, intent, options, joinPoint);
			assignThis = Conversions.booleanObject(returnValue);
		}
		return assignThis;
	}

	private static final void startPostponedEnterTransitionBody(TabActivity activity, JoinPoint joinPoint){
		activity.ctx_startPostponedEnterTransition();
	}

	/**
	 * The advice for startPostponedEnterTransition follows the same void pattern, returning null
	 * on every path.
	 */
	private static final Object startPostponedEnterTransitionAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method method = plugin.getMethod((Signature) signature);
		Object target = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if(annotation == null) {
				startPostponedEnterTransitionBody(activity, joinPoint);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = ((ObjectContext) target).getHandler(pluginName);
		} catch(IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler !=null) {
			handler.invoke(0, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			boolean needsToRun = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
			if (needsToRun){
				startPostponedEnterTransitionBody(activity, joinPoint);
			}
			handler.invoke(2, target, method, thisJoinPoint.getArgs(), ((ObjectContext) target).getContext());
		}
		else {
			startPostponedEnterTransitionBody(activity, joinPoint);
		}
		return null;
	}

	/**
	 * This forwards all four search arguments in their declared order.
	 */
	private static final void startSearch_aroundBody218(TabActivity activity, String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch, JoinPoint joinPoint){
		activity.ctx_startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
	}


    /**
     * Around-advice for startSearch. The original method returns void, so every path returns null.
     * The original body runs at most once per call, and never when the handler's phase 1 returns
     * false.
     */
    private static final Object startSearch_aroundBody219$advice(TabActivity activity, String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch, JoinPoint joinPoint,
                                                                 Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        // The method and signature come from the advice join point. Handlers receive this Method,
        // not a wrapper method.
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            // Without an annotation there is no plugin to consult. The original runs directly,
            // setHandler is never called, and no handler phases run.
            if (annotation == null) {
                startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            // This must come before the lookup below, because getHandler reads what setHandler
            // stored for this plugin id and context. It runs on every call, not once per instance.
            aspect.setHandler(pluginId, objectContext, annotation);
            // A null result is allowed. It means the original runs with no handler phases.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            // A fresh error is thrown with a fixed message. The caught error is not chained, so
            // its stack trace survives only as the log line above.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
        } else {
            // Phase 0 is a notification and its return value is ignored. If it throws, neither the
            // original nor phase 2 runs.
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            // Phase 1 must return a non-null Boolean. A null return fails on unboxing and any
            // other type fails the cast. Both failures happen before the original runs and before
            // phase 2.
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                startSearch_aroundBody218(activity, initialQuery, selectInitialQuery, appSearchData, globalSearch, joinPoint);
            }
            // Phase 2 runs whether or not phase 1 allowed the call, but not when the original
            // method throws.
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original startService behaviour, reached through ctx_startService on the activity.
     */
    private static final ComponentName startService_aroundBody506(TabActivity activity, Intent intent, JoinPoint joinPoint) {
        return activity.ctx_startService(intent);
    }

    /**
     * Around-advice for startService. It returns the ComponentName from the original call, or null
     * when phase 1 vetoes the call.
     */
    private static final Object startService_aroundBody507$advice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        // This stays null unless phase 1 returns true. A vetoed call therefore looks to the caller
        // like a null ComponentName.
        Object result = null;
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                // With no annotation, the original result is returned unchanged and no handler
                // phase runs.
                return startService_aroundBody506(activity, intent, joinPoint);
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return startService_aroundBody506(activity, intent, joinPoint);
        }
        handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
            // Only this path produces a non-null result. Phase 2 still runs afterwards, but it
            // cannot change the value, since handler.invoke's return here is dropped.
            result = startService_aroundBody506(activity, intent, joinPoint);
        }
        handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        return result;
    }

    /**
     * Holds the original stopLockTask behaviour, reached through ctx_stopLockTask.
     */
    private static final void stopLockTask_aroundBody378(TabActivity activity, JoinPoint joinPoint) {
        activity.ctx_stopLockTask();
    }

    /**
     * Around-advice for stopLockTask. The phase order is the same as in startSearch, and it always
     * returns null.
     */
    private static final Object stopLockTask_aroundBody379$advice(TabActivity activity, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                stopLockTask_aroundBody378(activity, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            stopLockTask_aroundBody378(activity, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                stopLockTask_aroundBody378(activity, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original stopManagingCursor behaviour. The cursor is passed through as given,
     * including null.
     */
    private static final void stopManagingCursor_aroundBody94(TabActivity activity, Cursor c, JoinPoint joinPoint) {
        activity.ctx_stopManagingCursor(c);
    }

    /**
     * Around-advice for stopManagingCursor. Handlers see the cursor through
     * adviceJoinPoint.getArgs(), not through c.
     */
    private static final Object stopManagingCursor_aroundBody95$advice(TabActivity activity, Cursor c, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                stopManagingCursor_aroundBody94(activity, c, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            stopManagingCursor_aroundBody94(activity, c, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                stopManagingCursor_aroundBody94(activity, c, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original stopService behaviour. The primitive boolean result is boxed by the
     * advice, not here.
     */
    private static final boolean stopService_aroundBody508(TabActivity activity, Intent intent, JoinPoint joinPoint) {
        return activity.ctx_stopService(intent);
    }

    /**
     * Around-advice for stopService. It returns a boxed Boolean when the original runs, and null
     * when phase 1 returns false.
     */
    private static final Object stopService_aroundBody509$advice(TabActivity activity, Intent intent, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                // Conversions.booleanObject boxes the primitive, because the advice has to return
                // Object.
                return Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
        }
        handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
            // When phase 1 returns false, result stays null rather than Boolean.FALSE. A caller
            // that unboxes the value must allow for that.
            result = Conversions.booleanObject(stopService_aroundBody508(activity, intent, joinPoint));
        }
        handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        // Phase 2 has already run at this point, so the value returned is the one from the
        // original call, or null.
        return result;
    }

    /**
     * Holds the original takeKeyEvents behaviour, reached through ctx_takeKeyEvents.
     */
    private static final void takeKeyEvents_aroundBody222(TabActivity activity, boolean get, JoinPoint joinPoint) {
        activity.ctx_takeKeyEvents(get);
    }

    /**
     * Around-advice for takeKeyEvents. The flag reaches the original method only if phase 1
     * returns true.
     */
    private static final Object takeKeyEvents_aroundBody223$advice(TabActivity activity, boolean get, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                takeKeyEvents_aroundBody222(activity, get, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            takeKeyEvents_aroundBody222(activity, get, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                takeKeyEvents_aroundBody222(activity, get, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original triggerSearch behaviour. The query and bundle go to ctx_triggerSearch as
     * given.
     */
    private static final void triggerSearch_aroundBody220(TabActivity activity, String query, Bundle appSearchData, JoinPoint joinPoint) {
        activity.ctx_triggerSearch(query, appSearchData);
    }

    /**
     * Around-advice for triggerSearch. Because the original returns void, every path returns null.
     */
    private static final Object triggerSearch_aroundBody221$advice(TabActivity activity, String query, Bundle appSearchData, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                triggerSearch_aroundBody220(activity, query, appSearchData, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original unbindService behaviour, reached through ctx_unbindService.
     */
    private static final void unbindService_aroundBody512(TabActivity activity, ServiceConnection c, JoinPoint joinPoint) {
        activity.ctx_unbindService(c);
    }

    /**
     * Around-advice for unbindService. When phase 1 returns false, the connection stays bound,
     * because the original is never called.
     */
    private static final Object unbindService_aroundBody513$advice(TabActivity activity, ServiceConnection c, JoinPoint joinPoint, Plugin aspect, AroundClosure tjp, JoinPoint adviceJoinPoint) {
        Signature jpSig = adviceJoinPoint.getSignature();
        Method currentMethod = aspect.getMethod(jpSig);
        Object objectContext = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = aspect.getAnnotation(jpSig);
            if (annotation == null) {
                unbindService_aroundBody512(activity, c, joinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            aspect.setHandler(pluginId, objectContext, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objectContext, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + jpSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unbindService_aroundBody512(activity, c, joinPoint);
        } else {
            handler.invoke(0, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
            if (((Boolean) handler.invoke(1, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext))).booleanValue()) {
                unbindService_aroundBody512(activity, c, joinPoint);
            }
            handler.invoke(2, objectContext, currentMethod, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objectContext));
        }
        return null;
    }

    /**
     * Holds the original unregisterComponentCallbacks behaviour, reached through
     * ctx_unregisterComponentCallbacks.
     */
    private static final void unregisterComponentCallbacks_aroundBody562(TabActivity activity, ComponentCallbacks callback, JoinPoint joinPoint) {
        activity.ctx_unregisterComponentCallbacks(callback);
    }

  /**
   * Advice around unregisterComponentCallbacks. It always returns null because the wrapped call is
   * void. If phase 0 or the wrapped call throws, phase 2 never runs, because there is no finally
   * block.
   */
  private static final Object unregisterComponentCallbacks_aroundBody563$advice(final TabActivity ctx, ComponentCallbacks callbacks, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            // Without a CtxPluginAnnotation on the signature, the call runs unguarded and no
            // handler is consulted.
            if (plugin == null) {
                unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            // The handler must be registered under customName before getHandler looks it up by
            // that same name.
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler for this object, the call proceeds as if unmanaged.
        if (handler == null) {
            unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            // The phase 1 result is unboxed from Boolean. A null result throws
            // NullPointerException, and a non-Boolean result throws ClassCastException, before the
            // call or phase 2 runs.
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
            }
            // Phase 2 runs whether or not phase 1 let the call through, so the handler sees both
            // outcomes.
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    /**
     * Every intercepted override follows this shape. It builds a join point from its static part
     * and arguments, then passes it twice: once as the closure's join point and once as the one
     * the advice inspects.
     */
    @Override
    @InterceptMethod(wrap=true)
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Up to two arguments go through the varargs-free makeJP overloads. Three or more go in an
        // Object array, in declared parameter order, because getArgs hands them back in that
        // order.
        JoinPoint point = Factory.makeJP(ajc$tjp_51, this, this, view, params);
        addContentView_aroundBody107$advice(this, view, params,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    /**
     * Runs the real call through ctx_unregisterForContextMenu rather than the public name, so it
     * reaches the superclass instead of re-entering the advice.
     */
    private static final void unregisterForContextMenu_aroundBody196(final TabActivity ctx, View view, JoinPoint thisJoinPoint) {
        ctx.ctx_unregisterForContextMenu(view);
    }

    /**
     * Same flow as the unregisterComponentCallbacks advice: skip if unannotated or if there is no
     * handler, otherwise run the three handler phases around the call.
     */
    private static final Object unregisterForContextMenu_aroundBody197$advice(final TabActivity ctx, View view, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            if (plugin == null) {
                unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
            }
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    /**
     * Runs the real unregisterReceiver through the ctx_ path, not back through the advice.
     */
    private static final void unregisterReceiver_aroundBody504(final TabActivity ctx, BroadcastReceiver receiver, JoinPoint thisJoinPoint) {
        ctx.ctx_unregisterReceiver(receiver);
    }

    /**
     * Same three-phase flow. A receiver is unregistered only when phase 1 returns true.
     */
    private static final Object unregisterReceiver_aroundBody505$advice(final TabActivity ctx, BroadcastReceiver receiver, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            if (plugin == null) {
                unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
            }
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    @Override
    @InterceptMethod(wrap=true)
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_189, this, this, overrideConfiguration);
        applyOverrideConfiguration_aroundBody385$advice(this, overrideConfiguration,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void attachBaseContext(Context newBase) {
        // attachBaseContext goes through the same advice as the public overrides. The handler
        // therefore sees the base context while it is being attached.
        JoinPoint point = Factory.makeJP(ajc$tjp_188, this, this, newBase);
        attachBaseContext_aroundBody383$advice(this, newBase,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The int flags argument is boxed with Conversions.intObject so it fits the Object
        // arguments of the join point. Three arguments means the array form is used.
        JoinPoint point = Factory.makeJP(ajc$tjp_251, this, this, new Object[]{service, conn, Conversions.intObject(flags)});
        // Conversions.booleanValue turns a null advice result into false.
        return Conversions.booleanValue(bindService_aroundBody511$advice(this, service, conn,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingOrSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_257, this, this, permission);
        // Conversions.intValue turns a null advice result into 0. For example, a skipped call that
        // yields null reads as 0 to the caller.
        return Conversions.intValue(checkCallingOrSelfPermission_aroundBody523$advice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(ajc$tjp_266, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingOrSelfUriPermission_aroundBody541$advice(this, uri,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_256, this, this, permission);
        return Conversions.intValue(checkCallingPermission_aroundBody521$advice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(ajc$tjp_265, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingUriPermission_aroundBody539$advice(this, uri,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkPermission(String permission, int pid, int uid) {
        // pid and uid are boxed in order after permission. The handler reads the arguments
        // positionally, so the order must match the signature.
        JoinPoint point = Factory.makeJP(ajc$tjp_255, this, this, new Object[]{permission,
                Conversions.intObject(pid), Conversions.intObject(uid)});
        return Conversions.intValue(checkPermission_aroundBody519$advice(this, permission,
                pid,
                uid,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_258, this, this, permission);
        return Conversions.intValue(checkSelfPermissionAdvice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        // Four arguments, packed in the array as uri, pid, uid, modeFlags.
        JoinPoint point = Factory.makeJP(ajc$tjp_264, this, this, new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermissionAdvice(this, uri,
                pid,
                uid,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        // Six arguments. readPermission and writePermission sit between uri and pid, matching the
        // declared order.
        JoinPoint point = Factory.makeJP(ajc$tjp_267, this, this, new Object[]{uri, readPermission,
                writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermissionAdvice(this, uri, readPermission, writePermission,
                pid,
                uid,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void clearWallpaper() throws IOException {
        // No arguments, so the join point carries an empty argument list. IOException from the
        // wallpaper call passes straight through.
        JoinPoint point = Factory.makeJP(ajc$tjp_232, this, this);
        clearWallpaperAdvice(this,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void closeContextMenu() {
        JoinPoint point = Factory.makeJP(ajc$tjp_98, this, this);
        closeContextMenuAdvice(this,
                point,
                Plugin.aspectOf(), null,
                point);    }

    @Override
    @InterceptMethod(wrap=true)
    public void closeOptionsMenu() {
        JoinPoint point = Factory.makeJP(ajc$tjp_93, this, this);
        closeOptionsMenuAdvice(this,
                point,
                Plugin.aspectOf(), null,
                point);    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_273, this, this, overrideConfiguration);
        // The advice result is cast back to Context. A null result passes the cast and reaches the
        // caller as null.
        return (Context) createConfigurationContextAdvice(this, overrideConfiguration,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createDisplayContext(Display display) {
        JoinPoint point = Factory.makeJP(ajc$tjp_274, this, this, display);
        return (Context) createDisplayContextAdvice(this, display,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // PackageManager.NameNotFoundException is declared so it can propagate out of the advice
        // unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_272, this, this, packageName, Conversions.intObject(flags));
        return (Context) createPackageContextAdvice(this, packageName,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        // requestCode and flags are boxed around data to keep declared order in the array.
        JoinPoint point = Factory.makeJP(ajc$tjp_148, this, this, new Object[]{Conversions.intObject(requestCode),data,Conversions.intObject(flags)});
        // A null advice result comes back as a null PendingIntent.
        return (PendingIntent) createPendingResultAdvice(this, requestCode, data,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point
        );
    }

    /**
     * Inter-type accessor pair for ctxLock. The getter returns whatever the setter last stored.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    /**
     * Plugin reads the handler through this getter rather than the public field.
     */
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    /**
     * Plugin installs the handler here. Replacing it changes which handler every later intercepted
     * call consults.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }

    /**
     * ctx_ methods call the superclass directly, bypassing this class's intercepted override.
     * Calling addContentView here instead would re-enter the advice and loop.
     */
    public void ctx_addContentView(View view, ViewGroup.LayoutParams params) {
        TabActivity.super.addContentView(view, params);
    }

    public void ctx_applyOverrideConfiguration(Configuration overrideConfiguration) {
        TabActivity.super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Kept protected to match the visibility of Context.attachBaseContext.
     */
    protected void ctx_attachBaseContext(Context newBase) {
        TabActivity.super.attachBaseContext(newBase);
    }

    /**
     * The result of the superclass call returns unchanged to the advice, which passes it back to
     * the caller.
     */
    public boolean ctx_bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    public int ctx_checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    public int ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int ctx_checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    public int ctx_checkCallingUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int ctx_checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    public int ctx_checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    public int ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * IOException is declared so it can propagate out of the advice unchanged.
     */
    public void ctx_clearWallpaper() throws IOException {
        super.clearWallpaper();
    }

    public void ctx_closeContextMenu() {
        super.closeContextMenu();
    }

    public void ctx_closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    public Context ctx_createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    public Context ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    /**
     * The checked exception from the superclass call is declared so the advice can let it through.
     */
    public Context ctx_createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return super.createPackageContext(packageName, flags);
    }

    public PendingIntent ctx_createPendingResult(int requestCode, Intent data, int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    public String[] ctx_databaseList() {
        return super.databaseList();
    }

    public boolean ctx_deleteDatabase(String name) {
        return super.deleteDatabase(name);
    }

    public boolean ctx_deleteFile(String name) {
        return super.deleteFile(name);
    }

    public boolean ctx_dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }

    public boolean ctx_dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean ctx_dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    public boolean ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean ctx_dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public boolean ctx_dispatchTrackballEvent(MotionEvent ev) {
        return super.dispatchTrackballEvent(ev);
    }

    /**
     * Plain pass-through to the superclass, with no handler involvement at this level.
     */
    public void ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    /**
     * Plain pass-through to the superclass. Any SecurityException from it reaches the caller
     * unchanged.
     */
    public void ctx_enforceCallingOrSelfPermission(String permission, String message) {
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void ctx_enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    public void ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void ctx_enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);
    }

    public void ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }



    /**
     * Each ctx_ body calls through super, so dispatch stops at the implementation inherited by
     * android.app.TabActivity, and an override of the same method in a subclass of this class is
     * never run from here. A subclass override that called this.X instead of ctx_X would call
     * itself again. This call throws SecurityException when the pid and uid hold neither the named
     * permission nor a URI grant, with message in the exception text.
     */
    public void ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri,readPermission,writePermission,pid,uid,modeFlags,message);
    }

    public String[] ctx_fileList() {
        return super.fileList();
    }

    public void ctx_finish() {
        super.finish();
    }

    /**
     * Finishes the activity this one started with startActivityForResult using that requestCode.
     */
    public void ctx_finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    public void ctx_finishActivityFromChild(android.app.Activity child, int requestCode) {
        super.finishActivityFromChild(child,requestCode);
    }

    public void ctx_finishAffinity() {
        super.finishAffinity();
    }

    public void ctx_finishAfterTransition() {
        super.finishAfterTransition();
    }

    public void ctx_finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    public void ctx_finishFromChild(android.app.Activity child) {
        super.finishFromChild(child);
    }

    public ActionBar ctx_getActionBar() {
        return super.getActionBar();
    }

    public ApplicationInfo ctx_getApplicationInfo() {
        return super.getApplicationInfo();
    }

    public AssetManager ctx_getAssets() {
        return super.getAssets();
    }

    public Context ctx_getBaseContext() {
        return super.getBaseContext();
    }

    public File ctx_getCacheDir() {
        return super.getCacheDir();
    }

    /**
     * Null unless this activity was started with startActivityForResult.
     */
    public ComponentName ctx_getCallingActivity() {
        return super.getCallingActivity();
    }

    public String ctx_getCallingPackage() {
        return super.getCallingPackage();
    }

    public int ctx_getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    public ClassLoader ctx_getClassLoader() {
        return super.getClassLoader();
    }

    public File ctx_getCodeCacheDir() {
        return super.getCodeCacheDir();
    }

    public ComponentName ctx_getComponentName() {
        return super.getComponentName();
    }

    public ContentResolver ctx_getContentResolver() {
        return super.getContentResolver();
    }

    public Scene ctx_getContentScene() {
        return super.getContentScene();
    }

    public TransitionManager ctx_getContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    /**
     * Comes from ActivityGroup, which TabActivity extends. It returns the child activity currently
     * shown in the group.
     */
    public android.app.Activity ctx_getCurrentActivity() {
        return super.getCurrentActivity();
    }

    public View ctx_getCurrentFocus() {
        return super.getCurrentFocus();
    }

    /**
     * Only builds the path. It does not create the database file.
     */
    public File ctx_getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    /**
     * Creates the directory when it is missing.
     */
    public File ctx_getDir(String name, int mode) {
        return super.getDir(name,mode);
    }

    /**
     * Returns null when shared external storage is not mounted.
     */
    public File ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * Entries can be null for storage volumes that are unavailable. Index 0 is the primary volume.
     */
    public File[] ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

    /**
     * A null type gives the root of the app's external files directory. The result can be null
     * when storage is unavailable.
     */
    public File ctx_getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public File[] ctx_getExternalFilesDirs(String type) {
        return super.getExternalFilesDirs(type);
    }

    public File[] ctx_getExternalMediaDirs() {
        return super.getExternalMediaDirs();
    }

    public File ctx_getFileStreamPath(String name) {
        return super.getFileStreamPath(name);
    }

    public File ctx_getFilesDir() {
        return super.getFilesDir();
    }

    public FragmentManager ctx_getFragmentManager() {
        return super.getFragmentManager();
    }

    public Intent ctx_getIntent() {
        return super.getIntent();
    }

    /**
     * Null when the previous instance returned nothing from onRetainNonConfigurationInstance, or
     * when this is a fresh start.
     */
    public Object ctx_getLastNonConfigurationInstance() {
        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater ctx_getLayoutInflater() {
        return super.getLayoutInflater();
    }

    public LoaderManager ctx_getLoaderManager() {
        return super.getLoaderManager();
    }

    public String ctx_getLocalClassName() {
        return super.getLocalClassName();
    }

    public Looper ctx_getMainLooper() {
        return super.getMainLooper();
    }

    public MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public File ctx_getNoBackupFilesDir() {
        return super.getNoBackupFilesDir();
    }

    public File ctx_getObbDir() {
        return super.getObbDir();
    }

    public File[] ctx_getObbDirs() {
        return super.getObbDirs();
    }

    public String ctx_getPackageCodePath() {
        return super.getPackageCodePath();
    }

    public PackageManager ctx_getPackageManager() {
        return super.getPackageManager();
    }

    public String ctx_getPackageName() {
        return super.getPackageName();
    }

    public String ctx_getPackageResourcePath() {
        return super.getPackageResourcePath();
    }

    public Intent ctx_getParentActivityIntent() {
        return super.getParentActivityIntent();
    }

    /**
     * Uses the activity's local class name as the preferences file name, so this file belongs to
     * this activity alone.
     */
    public SharedPreferences ctx_getPreferences(int mode) {
        return super.getPreferences(mode);
    }

    public Uri ctx_getReferrer() {
        return super.getReferrer();
    }

    public int ctx_getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    public Resources ctx_getResources() {
        return super.getResources();
    }

    public SharedPreferences ctx_getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name,mode);
    }

    /**
     * Returns null for a name the platform does not know.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public String ctx_getSystemServiceName(Class serviceClass) {
        return super.getSystemServiceName(serviceClass);
    }

    public int ctx_getTaskId() {
        return super.getTaskId();
    }

    public Resources.Theme ctx_getTheme() {
        return super.getTheme();
    }

    public VoiceInteractor ctx_getVoiceInteractor() {
        return super.getVoiceInteractor();
    }

    public Drawable ctx_getWallpaper() {
        return super.getWallpaper();
    }

    public int ctx_getWallpaperDesiredMinimumHeight() {
        return super.getWallpaperDesiredMinimumHeight();
    }

    public int ctx_getWallpaperDesiredMinimumWidth() {
        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window ctx_getWindow() {
        return super.getWindow();
    }

    public WindowManager ctx_getWindowManager() {
        return super.getWindowManager();
    }

    /**
     * The grant lasts until it is revoked with ctx_revokeUriPermission or the device restarts.
     */
    public void ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        super.grantUriPermission(toPackage,uri,modeFlags);
    }

    public boolean ctx_hasWindowFocus() {
        return super.hasWindowFocus();
    }

    public void ctx_invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    public boolean ctx_isChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    public boolean ctx_isDestroyed() {
        return super.isDestroyed();
    }

    public boolean ctx_isFinishing() {
        return super.isFinishing();
    }

    public boolean ctx_isImmersive() {
        return super.isImmersive();
    }

    public boolean ctx_isRestricted() {
        return super.isRestricted();
    }

    public boolean ctx_isTaskRoot() {
        return super.isTaskRoot();
    }

    public boolean ctx_isVoiceInteraction() {
        return super.isVoiceInteraction();
    }

    public boolean ctx_isVoiceInteractionRoot() {
        return super.isVoiceInteractionRoot();
    }

    /**
     * With nonRoot false, the task moves only if this activity is the task's root. The result says
     * whether it moved.
     */
    public boolean ctx_moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    public boolean ctx_navigateUpTo(Intent upIntent) {
        return super.navigateUpTo(upIntent);
    }

    public boolean ctx_navigateUpToFromChild(android.app.Activity child, Intent upIntent) {
        return super.navigateUpToFromChild(child,upIntent);
    }

    public void ctx_onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    public void ctx_onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    public void ctx_onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode,data);
    }

    /**
     * requestCode is the one given to startActivityForResult. data can be null, for example when
     * the started activity finished without setting a result.
     */
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    protected void ctx_onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme,resid,first);
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void ctx_onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    protected void ctx_onChildTitleChanged(android.app.Activity childActivity, CharSequence title) {
        super.onChildTitleChanged(childActivity,title);
    }

    public void ctx_onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean ctx_onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    public void ctx_onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    /**
     * Protected, matching the framework's onCreate, so only subclasses and this package can reach
     * it. An override of onCreate may call this in place of super.onCreate. The framework
     * implementation still runs, and the platform requires that of every lifecycle override.
     */
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState,persistentState);
    }

    public void ctx_onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu,view,menuInfo);
    }

    public CharSequence ctx_onCreateDescription() {
        return super.onCreateDescription();
    }

    protected Dialog ctx_onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    protected Dialog ctx_onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id,args);
    }

    public void ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    public boolean ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId,menu);
    }

    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return super.onCreateThumbnail(outBitmap,canvas);
    }

    public View ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent,name,context,attrs);
    }

    public View ctx_onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name,context,attrs);
    }

    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    public void ctx_onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void ctx_onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    public boolean ctx_onGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode,event);
    }

    public boolean ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode,repeatCount,event);
    }

    public boolean ctx_onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode,event);
    }

    public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode,event);
    }

    public void ctx_onLowMemory() {
        super.onLowMemory();
    }

    public boolean ctx_onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId,item);
    }

    public boolean ctx_onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId,menu);
    }

    public boolean ctx_onNavigateUp() {
        return super.onNavigateUp();
    }

    public boolean ctx_onNavigateUpFromChild(android.app.Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public boolean ctx_onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void ctx_onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    public void ctx_onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId,menu);
    }

    protected void ctx_onPause() {
        super.onPause();
    }

    protected void ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState,persistentState);
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id,dialog);
    }

    protected void ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id,dialog,args);
    }

    public void ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    public boolean ctx_onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean ctx_onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId,view,menu);
    }

    public void ctx_onProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
    }

    public void ctx_onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    public Uri ctx_onProvideReferrer() {
        return super.onProvideReferrer();
    }

    public void ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState,persistentState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    /**
     * Whatever this returns is handed to the next instance through
     * ctx_getLastNonConfigurationInstance.
     */
    public Object ctx_onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * Values written into outState come back in onCreate and onRestoreInstanceState when the
     * activity is recreated.
     */
    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState,outPersistentState);
    }

    public boolean ctx_onSearchRequested() {
        return super.onSearchRequested();
    }

    public boolean ctx_onSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    public void ctx_onStateNotSaved() {
        super.onStateNotSaved();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    protected void ctx_onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title,color);
    }

    public boolean ctx_onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean ctx_onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    public void ctx_onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    protected void ctx_onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void ctx_onVisibleBehindCanceled() {
        super.onVisibleBehindCanceled();
    }

    public void ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    public void ctx_onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return super.onWindowStartingActionMode(callback,type);
    }

    public void ctx_openContextMenu(View view) {
        super.openContextMenu(view);
    }

    /**
     * Throws FileNotFoundException when no private file has that name. The name must not contain a
     * path separator.
     */
    public FileInputStream ctx_openFileInput(String name) throws FileNotFoundException {
        return super.openFileInput(name);
    }

    /**
     * Mode takes the Context MODE_ flags. MODE_APPEND adds to an existing file instead of
     * truncating it.
     */
    public FileOutputStream ctx_openFileOutput(String name, int mode) throws FileNotFoundException {
        return super.openFileOutput(name,mode);
    }

    public void ctx_openOptionsMenu() {
        super.openOptionsMenu();
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name,mode,factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name,mode,factory,errorHandler);
    }

    public void ctx_overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim,exitAnim);
    }

    public Drawable ctx_peekWallpaper() {
        return super.peekWallpaper();
    }

    public void ctx_postponeEnterTransition() {
        super.postponeEnterTransition();
    }

    public void ctx_recreate() {
        super.recreate();
    }

    public void ctx_registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    public void ctx_registerForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    /**
     * Returns the current sticky Intent matching the filter, or null when there is none. The
     * receiver stays registered until it is unregistered.
     */
    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver,filter);
    }

    /**
     * A null scheduler delivers onReceive on the main thread. A non-null broadcastPermission
     * limits which senders are received.
     */
    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver,filter,broadcastPermission,scheduler);
    }

    public boolean ctx_releaseInstance() {
        return super.releaseInstance();
    }

    public void ctx_removeStickyBroadcast(Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    public void ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.removeStickyBroadcastAsUser(intent,user);
    }

    public void ctx_reportFullyDrawn() {
        super.reportFullyDrawn();
    }

    public boolean ctx_requestVisibleBehind(boolean visible) {
        return super.requestVisibleBehind(visible);
    }

    public void ctx_revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri,modeFlags);
    }

    public void ctx_sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }

    public void ctx_sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(intent,receiverPermission);
    }

    public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendBroadcastAsUser(intent,user);
    }

    public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        super.sendBroadcastAsUser(intent,user,receiverPermission);
    }

    public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent,receiverPermission);
    }

    /**
     * initialCode, initialData and initialExtras seed the result. Each receiver can change it in
     * priority order before resultReceiver gets the final value.
     */
    public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcast(intent,receiverPermission,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    public void ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcastAsUser(intent,user,receiverPermission,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    /**
     * Needs the BROADCAST_STICKY permission. Without it the call throws SecurityException.
     */
    public void ctx_sendStickyBroadcast(Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    public void ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendStickyBroadcastAsUser(intent,user);
    }

    public void ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcast(intent,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    public void ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcastAsUser(intent,user,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }


    // The ctx_ methods call the framework implementation directly, without interception.
    public void ctx_setActionBar(Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    public void ctx_setContentTransitionManager(TransitionManager tm) {
        super.setContentTransitionManager(tm);
    }

    public void ctx_setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void ctx_setContentView(View view) {
        super.setContentView(view);
    }

    public void ctx_setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void ctx_setEnterSharedElementCallback(SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
    }

    public void ctx_setExitSharedElementCallback(SharedElementCallback callback) {
        super.setExitSharedElementCallback(callback);
    }

    public void ctx_setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    public void ctx_setImmersive(boolean immersive) {
        super.setImmersive(immersive);
    }

    public void ctx_setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    public void ctx_setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public void ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        super.setTaskDescription(taskDescription);
    }

    public void ctx_setTheme(int resid) {
        super.setTheme(resid);
    }

    public void ctx_setTitle(int titleId) {
        super.setTitle(titleId);
    }

    public void ctx_setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void ctx_setTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    public void ctx_setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void ctx_setWallpaper(Bitmap bitmap) throws IOException {
        // IOException from the framework propagates unchanged. Setting the wallpaper requires the
        // SET_WALLPAPER permission.
        super.setWallpaper(bitmap);
    }

    public void ctx_setWallpaper(InputStream data) throws IOException {
        super.setWallpaper(data);
    }

    public boolean ctx_shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public boolean ctx_shouldUpRecreateTask(Intent targetIntent) {
        return super.shouldUpRecreateTask(targetIntent);
    }

    public boolean ctx_showAssist(Bundle args) {
        return super.showAssist(args);
    }

    public void ctx_showLockTaskEscapeMessage() {
        super.showLockTaskEscapeMessage();
    }

    public ActionMode ctx_startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    public ActionMode ctx_startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }

    public void ctx_startActivityForResult(Intent intent, int requestCode) {
        // The requestCode reaches the framework unchanged. A negative code starts the activity
        // without delivering a result back.
        super.startActivityForResult(intent, requestCode);
    }

    public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public boolean ctx_startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
            Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The child activity is forwarded as given, and so is the request code.
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startLockTask() {
        // startLockTask and stopLockTask go straight to the framework. A caller pairing them must
        // use both ctx_ forms to stay outside interception on both ends.
        super.startLockTask();
    }

    public void ctx_startManagingCursor(Cursor cursor) {
        super.startManagingCursor(cursor);
    }

    public boolean ctx_startNextMatchingActivity(Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    public boolean ctx_startNextMatchingActivity(Intent intent, Bundle options) {
        return super.startNextMatchingActivity(intent, options);
    }

    public void ctx_startPostponedEnterTransition() {
        super.startPostponedEnterTransition();
    }

    public void ctx_startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    public ComponentName ctx_startService(Intent service) {
        // The framework returns null when no matching service exists. That null is passed straight
        // back to the caller.
        return super.startService(service);
    }

    public void ctx_stopLockTask() {
        super.stopLockTask();
    }

    public void ctx_stopManagingCursor(Cursor cursor) {
        super.stopManagingCursor(cursor);
    }

    public boolean ctx_stopService(Intent name) {
        // The framework returns true only when a running service was actually stopped.
        return super.stopService(name);
    }

    public void ctx_takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    public void ctx_triggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    public void ctx_unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    public void ctx_unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    public void ctx_unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    public void ctx_unregisterReceiver(BroadcastReceiver receiver) {
        // The framework throws IllegalArgumentException for a receiver that was never registered.
        // That exception propagates from here untouched.
        super.unregisterReceiver(receiver);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finish() {
        // Pattern shared by every intercepted method. It builds a JoinPoint with this class as
        // both "this" and "target", then hands it to the around-advice together with the Plugin
        // aspect instance. The advice body decides whether and how the framework method runs.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_138, this, this);
        finish_aroundBody283$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishActivity(int requestCode) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_142, this, this, Conversions.intObject(requestCode));
        // The int request code is boxed with Conversions.intObject because join point arguments
        // are Objects. The unboxed value still goes to the advice as its own parameter.
        finishActivity_aroundBody291$advice(this, requestCode, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishActivityFromChild(android.app.Activity child, int requestCode) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_143, this, this, child, Conversions.intObject(requestCode));
        // Two arguments fit the two-argument makeJP overload, so no array is needed here.
        finishActivityFromChild_aroundBody293$advice(this, child, requestCode, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAffinity() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_139, this, this);
        finishAffinity_aroundBody285$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAfterTransition() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_141, this, this);
        finishAfterTransition_aroundBody289$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAndRemoveTask() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_144, this, this);
        finishAndRemoveTask_aroundBody295$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishFromChild(android.app.Activity child) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_140, this, this, child);
        finishFromChild_aroundBody287$advice(this, child, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ActionBar getActionBar() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_46, this, this);
        // The framework returns null when the window has no action bar. The cast passes a null
        // result through unchanged.
        return (ActionBar) getActionBar_aroundBody97$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public Context getApplicationContext() {
        // Unlike the others, this call builds no JoinPoint, has no @InterceptMethod, and goes
        // through the ProxyFix aspect instead of Plugin. The Context it returns is whatever that
        // advice produces.
        return (Context) getApplicationContext_aroundBody403$advice(this, ProxyFix.aspectOf(), null);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public ApplicationInfo getApplicationInfo() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        return (ApplicationInfo) getApplicationInfo_aroundBody409$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public AssetManager getAssets() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        return (AssetManager) getAssets_aroundBody395$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper
    @InterceptMethod(wrap = true)
    public Context getBaseContext() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        return (Context) getBaseContext_aroundBody393$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getCacheDir() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_215, this, this);
        return (File) getCacheDir_aroundBody439$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ComponentName getCallingActivity() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_132, this, this);
        return (ComponentName) callingActivityAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public String getCallingPackage() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_131, this, this);
        return (String) callingPackageAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public int getChangingConfigurations() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        // The advice returns an Object, so the framework's int has to be unboxed on the way out.
        // Any change to the advice's return type must keep it an Integer.
        return Conversions.intValue(changingConfigurationsAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public ClassLoader getClassLoader() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        return (ClassLoader) classLoaderAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public File getCodeCacheDir() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_216, this, this);
        return (File) codeCacheDirAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ComponentName getComponentName() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_155, this, this);
        return (ComponentName) componentNameAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public String[] databaseList() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_225, this, this);
        return (String[]) databaseListAdvice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public boolean deleteDatabase(String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, name);
        // The Object result is unboxed back to the framework's boolean. In the framework contract,
        // true means the database was deleted.
        return Conversions.booleanValue(deleteDatabaseAdvice(this, name, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public boolean deleteFile(String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_206, this, this, name);
        // The framework rejects a name containing a path separator with IllegalArgumentException.
        // The result is unboxed to true only when the file was actually deleted.
        return Conversions.booleanValue(deleteFileAdvice(this, name, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_75, this, this, ev);
        // Same consumed/not-consumed contract as dispatchKeyEvent, applied to generic motion
        // events.
        return Conversions.booleanValue(dispatchGenericMotionEventAdvice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchKeyEvent(KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_71, this, this, event);
        // The boolean returned from the advice is what the framework reads as "event consumed".
        // Returning false lets dispatch continue to other handlers.
        return Conversions.booleanValue(dispatchKeyEventAdvice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_72, this, this, event);
        return Conversions.booleanValue(dispatchKeyShortcutEventAdvice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, event);
        return Conversions.booleanValue(dispatchPopulateAccessibilityEvent_aroundBody157$advice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchTouchEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_73, this, this, ev);
        // Touch dispatch uses the same contract, so the advice's boolean decides whether the touch
        // reaches the rest of the view hierarchy.
        return Conversions.booleanValue(dispatchTouchEvent_aroundBody151$advice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_74, this, this, ev);
        return Conversions.booleanValue(dispatchTrackballEvent_aroundBody153$advice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_165, this, this, new Object[]{prefix, fd, writer, args });
        // Four arguments are more than the two loose makeJP arguments, so they are passed as an
        // array. args may be null, and that null is placed in the array as-is.
        dump_aroundBody337$advice(this, prefix, fd, writer, args, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingOrSelfPermission(String permission, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_261, this, this, permission, message);
        // This method returns nothing. Under the framework contract, a denied check shows up only
        // as a thrown SecurityException, so returning normally means the check passed.
        enforceCallingOrSelfPermission_aroundBody531$advice(this, permission, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_270, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message });
        enforceCallingOrSelfUriPermission_aroundBody549$advice(this, uri, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingPermission(String permission, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_260, this, this, permission, message);
        enforceCallingPermission_aroundBody529$advice(this, permission, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_269, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message });
        enforceCallingUriPermission_aroundBody547$advice(this, uri, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforcePermission(String permission, int pid, int uid, String message) {
        // makeJP takes at most two loose arguments, so methods with more pass an Object[] in
        // declared parameter order. Primitives are boxed first. For example,
        // enforcePermission("p", 12, 10001, "m") yields {"p", Integer 12, Integer 10001, "m"}.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_259, this, this, new Object[]{permission, Conversions.intObject(pid), Conversions.intObject(uid), message });
        enforcePermission_aroundBody527$advice(this, permission, pid, uid, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_268, this, this, new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message });
        // Uses the same Object[] packing as enforcePermission. The order is uri, pid, uid,
        // modeFlags, message, and the three ints are boxed.
        enforceUriPermission_aroundBody545$advice(this, uri, pid, uid, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_271, this, this, new Object[]{uri, readPermission, writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message });
        // Seven arguments are packed in declared order. The read and write permission strings sit
        // between the uri and the pid.
        enforceUriPermission_aroundBody551$advice(this, uri, readPermission, writePermission, pid, uid, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public String[] fileList() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_208, this, this);
        return (String[]) fileList_aroundBody425$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    public View findViewById(int id) {
        // findViewById is overridden but not intercepted. It simply delegates to the framework.
        return super.findViewById(id);
    }

    /**
     * Each static part belongs to one intercepted method and is used only by the makeJP call
     * inside that method. If a method used another method's field, the advice would see the wrong
     * signature.
     */
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getCurrentActivity = ajc$tjp_10;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getIntent = ajc$tjp_11;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLayoutInflater = ajc$tjp_110;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getMenuInflater = ajc$tjp_111;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getReferrer = ajc$tjp_129;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWindowManager = ajc$tjp_13;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isFinishing = ajc$tjp_134;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isDestroyed = ajc$tjp_135;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isChangingConfigurations = ajc$tjp_136;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWindow = ajc$tjp_14;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLoaderManager = ajc$tjp_15;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getRequestedOrientation = ajc$tjp_150;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getTaskId = ajc$tjp_151;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isTaskRoot = ajc$tjp_152;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$moveTaskToBack = ajc$tjp_153;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLocalClassName = ajc$tjp_154;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPreferences = ajc$tjp_156;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getCurrentFocus = ajc$tjp_16;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isImmersive = ajc$tjp_166;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getParentActivityIntent = ajc$tjp_180;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getResources = ajc$tjp_190;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getTheme = ajc$tjp_192;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageManager = ajc$tjp_195;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentResolver = ajc$tjp_196;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getMainLooper = ajc$tjp_197;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageName = ajc$tjp_199;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageResourcePath = ajc$tjp_201;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageCodePath = ajc$tjp_202;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getSharedPreferences = ajc$tjp_203;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFileStreamPath = ajc$tjp_207;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFilesDir = ajc$tjp_209;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getNoBackupFilesDir = ajc$tjp_210;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalFilesDir = ajc$tjp_211;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalFilesDirs = ajc$tjp_212;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getObbDir = ajc$tjp_213;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getObbDirs = ajc$tjp_214;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalCacheDir = ajc$tjp_217;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalCacheDirs = ajc$tjp_218;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalMediaDirs = ajc$tjp_219;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getDir = ajc$tjp_220;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getDatabasePath = ajc$tjp_224;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaper = ajc$tjp_226;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaperDesiredMinimumWidth = ajc$tjp_228;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaperDesiredMinimumHeight = ajc$tjp_229;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isVoiceInteraction = ajc$tjp_24;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isVoiceInteractionRoot = ajc$tjp_25;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getSystemServiceName = ajc$tjp_254;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getVoiceInteractor = ajc$tjp_26;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$grantUriPermission = ajc$tjp_262;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isRestricted = ajc$tjp_275;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLastNonConfigurationInstance = ajc$tjp_38;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFragmentManager = ajc$tjp_42;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentTransitionManager = ajc$tjp_52;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentScene = ajc$tjp_54;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$hasWindowFocus = ajc$tjp_70;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$invalidateOptionsMenu = ajc$tjp_83;

    // Each intercepted call builds a join point and hands it to the plugin's around advice.
    @Override
    @InterceptMethod(wrap = true)
    public ContentResolver getContentResolver() {
        // The receiver is recorded as both this and target. The same join point is then passed to
        // the advice in two positions, and both must be the object built on this line.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentResolver, this, this);
        // The cast throws ClassCastException if the advice hands back another type. A null result
        // passes through unchanged.
        return (ContentResolver) contentResolverAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Scene getContentScene() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentScene, this, this);
        return (Scene) contentSceneAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public TransitionManager getContentTransitionManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentTransitionManager, this, this);
        return (TransitionManager) getContentTransitionManager_aroundBody109$advice(this, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    public Object getContext_2() {
        // getContext is satisfied by calling the implementation Plugin supplies for ObjectContext,
        // with this activity as the receiver.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    @InterceptMethod(wrap = true)
    public android.app.Activity getCurrentActivity() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getCurrentActivity, this, this);
        return (android.app.Activity) getCurrentActivity_aroundBody23$advice(this, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public View getCurrentFocus() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getCurrentFocus, this, this);
        return (View) getCurrentFocus_aroundBody35$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getDatabasePath(String name) {
        // name is recorded as given; a null name becomes a null argument in the join point.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getDatabasePath, this, this, name);
        return (File) getDatabasePath_aroundBody457$advice(this, name, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getDir(String name, int mode) {
        // The int mode is boxed because join point arguments are Objects. For example, getDir("x",
        // 0) records args {"x", Integer 0}, and the raw "x" and 0 also go to the advice.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getDir, this, this, name, Conversions.intObject(mode));
        return (File) getDir_aroundBody449$advice(this, name, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalCacheDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalCacheDir, this, this);
        return (File) getExternalCacheDir_aroundBody443$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalCacheDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalCacheDirs, this, this);
        // The array cast fails with ClassCastException if the advice returns a single File rather
        // than File[].
        return (File[]) getExternalCacheDirs_aroundBody445$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalFilesDir(String type) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalFilesDir, this, this, type);
        return (File) getExternalFilesDir_aroundBody431$advice(this, type, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalFilesDirs(String type) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalFilesDirs, this, this, type);
        return (File[]) getExternalFilesDirs_aroundBody433$advice(this, type, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalMediaDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalMediaDirs, this, this);
        return (File[]) getExternalMediaDirs_aroundBody447$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFileStreamPath(String name) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFileStreamPath, this, this, name);
        return (File) getFileStreamPath_aroundBody423$advice(this, name, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFilesDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFilesDir, this, this);
        return (File) getFilesDir_aroundBody427$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public FragmentManager getFragmentManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFragmentManager, this, this);
        return (FragmentManager) getFragmentManager_aroundBody89$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public CtxInvocationHandler getHandler(String PluginName) {
        // PluginName is forwarded unchanged, so any lookup or null handling happens in Plugin.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                PluginName);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getIntent() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getIntent, this, this);
        return (Intent) getIntent_aroundBody25$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Object getLastNonConfigurationInstance() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLastNonConfigurationInstance, this, this);
        // There is no cast here because the declared return type is already Object, so the
        // advice's result is returned as is.
        return getLastNonConfigurationInstance_aroundBody81$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LayoutInflater getLayoutInflater() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLayoutInflater, this, this);
        return (LayoutInflater) getLayoutInflater_aroundBody225$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LoaderManager getLoaderManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLoaderManager, this, this);
        return (LoaderManager) getLoaderManagerAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getLocalClassName() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLocalClassName, this, this);
        return (String) getLocalClassNameAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Looper getMainLooper() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getMainLooper, this, this);
        return (Looper) getMainLooperAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getMenuInflater, this, this);
        return (MenuInflater) getMenuInflaterAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getNoBackupFilesDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getNoBackupFilesDir, this, this);
        return (File) getNoBackupFilesDirAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getObbDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getObbDir, this, this);
        return (File) getObbDirAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getObbDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getObbDirs, this, this);
        return (File[]) getObbDirsAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageCodePath() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageCodePath, this, this);
        return (String) getPackageCodePathAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public PackageManager getPackageManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageManager, this, this);
        return (PackageManager) getPackageManagerAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageName() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageName, this, this);
        return (String) getPackageNameAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageResourcePath() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageResourcePath, this, this);
        return (String) getPackageResourcePathAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getParentActivityIntent() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getParentActivityIntent, this, this);
        return (Intent) getParentActivityIntentAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getPreferences(int mode) {
        // mode is boxed for the join point the same way as in getDir, and the raw int also goes to
        // the advice.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPreferences, this, this, Conversions.intObject(mode));
        return (SharedPreferences) getPreferencesAdvice(this, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Uri getReferrer() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getReferrer, this, this);
        return (Uri) getReferrerAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getRequestedOrientation() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getRequestedOrientation, this, this);
        // The advice returns Object, and Conversions.intValue unboxes it. A null result becomes 0,
        // which Android reads as landscape rather than unspecified (-1). A result that is not a
        // Number throws ClassCastException.
        return Conversions.intValue(getRequestedOrientationAdvice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources getResources() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getResources, this, this);
        return (Resources) getResourcesAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // name and the boxed mode are both recorded in the join point and also passed raw to the
        // advice, in the same order.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getSharedPreferences, this, this, name, Conversions.intObject(mode));
        return (SharedPreferences) getSharedPreferences_aroundBody415$advice(this, name, mode, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getSystemServiceName(Class serviceClass) {
        // serviceClass is already an Object, so it goes into the join point without conversion.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getSystemServiceName, this, this, serviceClass);
        return (String) getSystemServiceName_aroundBody517$advice(this, serviceClass, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getTaskId() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getTaskId, this, this);
        // A null result from the advice becomes task id 0 here instead of a NullPointerException.
        return Conversions.intValue(getTaskId_aroundBody309$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources.Theme getTheme() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getTheme, this, this);
        return (Resources.Theme) getTheme_aroundBody391$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public VoiceInteractor getVoiceInteractor() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getVoiceInteractor, this, this);
        return (VoiceInteractor) getVoiceInteractor_aroundBody57$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Drawable getWallpaper() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaper, this, this);
        return (Drawable) getWallpaperAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumHeight() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaperDesiredMinimumHeight, this, this);
        // A null result from the advice unboxes to 0 here.
        return Conversions.intValue(getWallpaperDesiredMinimumHeight_aroundBody467$advice(this, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumWidth() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaperDesiredMinimumWidth, this, this);
        // A null result from the advice unboxes to 0 here.
        return Conversions.intValue(getWallpaperDesiredMinimumWidth_aroundBody465$advice(this, point, Plugin.aspectOf(),
                null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Window getWindow() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWindow, this, this);
        return (Window) getWindowAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public WindowManager getWindowManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWindowManager, this, this);
        return (WindowManager) getWindowManagerAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        // Factory.makeJP has overloads for at most two call arguments, so these three go in an
        // explicit Object[]. modeFlags is boxed so it fits that array.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$grantUriPermission, this, this, new Object[]{toPackage, uri, Conversions.intObject(modeFlags)});
        grantUriPermissionAdvice(this, toPackage, uri, modeFlags, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean hasWindowFocus() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$hasWindowFocus, this, this);
        // Conversions.booleanValue maps a null result to false. So when the advice returns null,
        // this reports that the window has no focus.
        return Conversions.booleanValue(hasWindowFocusAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void invalidateOptionsMenu() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$invalidateOptionsMenu, this, this);
        // The advice's result is discarded; any effect of this call comes from the advice alone.
        invalidateOptionsMenuAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isChangingConfigurations() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isChangingConfigurations, this, this);
        // A null result from the advice reads as false, meaning the activity is not changing
        // configurations.
        return Conversions.booleanValue(isChangingConfigurationsAdvice(this, point, Plugin.aspectOf(),
                null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isDestroyed() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isDestroyed, this, this);
        // A null result from the advice reads as not destroyed.
        return Conversions.booleanValue(isDestroyedAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isFinishing() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isFinishing, this, this);
        // The same unboxing rule applies: null from the advice reads as false, so the activity
        // looks as if it is not finishing.
        return Conversions.booleanValue(isFinishing_aroundBody275$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isImmersive() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isImmersive, this, this);
        return Conversions.booleanValue(isImmersive_aroundBody339$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isRestricted() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isRestricted, this, this);
        // A null result from the advice reads as false, so the activity reports that it is not
        // restricted.
        return Conversions.booleanValue(isRestricted_aroundBody559$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isTaskRoot() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isTaskRoot, this, this);
        // A null result from the advice reads as not task root.
        return Conversions.booleanValue(isTaskRoot_aroundBody311$advice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteraction() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isVoiceInteraction, this, this);
        return Conversions.booleanValue(isVoiceInteraction_aroundBody53$advice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteractionRoot() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isVoiceInteractionRoot, this, this);
        return Conversions.booleanValue(isVoiceInteractionRoot_aroundBody55$advice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean moveTaskToBack(boolean nonRoot) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$moveTaskToBack, this, this, Conversions.booleanObject(nonRoot));
        // nonRoot reaches the advice twice: boxed inside the join point and raw as a parameter.
        // Both must carry the same value. A null result reads as false.
        return Conversions.booleanValue(moveTaskToBack_aroundBody313$advice(this, nonRoot, point, Plugin.aspectOf(), null,
                point));
    }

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
        onPostCreateAdvice(this, bundle, persistentState, point, Plugin.aspectOf(), null, point);
    }

	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume() {
		JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this);
		onPostResumeAdvice(this, point, Plugin.aspectOf(), null, point);
	}

    @Override
	@InterceptMethod(wrap = true)
    public void onPrepareDialog(int id, Dialog dialog) {
        JoinPoint point = Factory.makeJP(ajc$tjp_103, this, this, Conversions.intObject(id), dialog);
        onPrepareDialogAdvice(this, id, dialog, point, Plugin.aspectOf(), null, point);
    }

	 /**
	  * One static part per intercepted method. Overloads such as the two onRestoreInstanceState
	  * forms each get their own field, so a join point built from one can be told apart from one
	  * built from the other.
	  */
	 private static final JoinPoint.StaticPart onRestoreInstanceStatePoint = ajc$tjp_0;

	    private static final JoinPoint.StaticPart onRestoreInstanceStateWithPersistablePoint = ajc$tjp_18;

	    private static final JoinPoint.StaticPart onSaveInstanceStateWithPersistablePoint = ajc$tjp_28;

	    private static final JoinPoint.StaticPart onVisibleBehindCanceledPoint = ajc$tjp_168;

	    private static final JoinPoint.StaticPart onWindowStartingActionModeWithCallbackIntPoint = ajc$tjp_174;

	    private static final JoinPoint.StaticPart onTouchEventPoint = ajc$tjp_62;

	    private static final JoinPoint.StaticPart onTrackballEventPoint = ajc$tjp_63;

	    private static final JoinPoint.StaticPart requestVisibleBehindPoint = ajc$tjp_167;

	    private static final JoinPoint.StaticPart releaseInstancePoint = ajc$tjp_145;

	    private static final JoinPoint.StaticPart onTitleChangedPoint = ajc$tjp_161;

	    private static final JoinPoint.StaticPart onWindowFocusChangedPoint = ajc$tjp_67;

	    private static final JoinPoint.StaticPart onWindowAttributesChangedPoint = ajc$tjp_66;

	    private static final JoinPoint.StaticPart onWindowStartingActionModePoint = ajc$tjp_173;

	    private static final JoinPoint.StaticPart onRestartPoint = ajc$tjp_21;

	    private static final JoinPoint.StaticPart onPrepareDialogPoint = ajc$tjp_104;

	    private static final JoinPoint.StaticPart onSearchRequestedEventPoint = ajc$tjp_105;

	    private static final JoinPoint.StaticPart onSearchRequestedPoint = ajc$tjp_106;

	    private static final JoinPoint.StaticPart onStartPoint = ajc$tjp_20;

	    private static final JoinPoint.StaticPart onStateNotSavedPoint = ajc$tjp_22;

	    private static final JoinPoint.StaticPart openOrCreateDatabasePoint = ajc$tjp_221;

	    private static final JoinPoint.StaticPart openOrCreateDatabaseWithHandlerPoint = ajc$tjp_222;

	    private static final JoinPoint.StaticPart openFileInputPoint = ajc$tjp_204;

	    private static final JoinPoint.StaticPart openFileOutputPoint = ajc$tjp_205;

	    private static final JoinPoint.StaticPart onResumePoint = ajc$tjp_6;

	    private static final JoinPoint.StaticPart onStopPoint = ajc$tjp_8;

	    private static final JoinPoint.StaticPart onSaveInstanceStatePoint = ajc$tjp_2;

	    private static final JoinPoint.StaticPart onProvideReferrerPoint = ajc$tjp_130;

	    private static final JoinPoint.StaticPart onRequestPermissionsResultPoint = ajc$tjp_113;

	    private static final JoinPoint.StaticPart onProvideAssistContentPoint = ajc$tjp_33;

	    private static final JoinPoint.StaticPart onProvideAssistDataPoint = ajc$tjp_32;

	    private static final JoinPoint.StaticPart reportFullyDrawnPoint = ajc$tjp_35;

	    private static final JoinPoint.StaticPart onRetainNonConfigurationInstancePoint = ajc$tjp_39;

	    private static final JoinPoint.StaticPart onTrimMemoryPoint = ajc$tjp_41;

	    private static final JoinPoint.StaticPart onUserLeaveHintPoint = ajc$tjp_29;

	    private static final JoinPoint.StaticPart onUserInteractionPoint = ajc$tjp_65;

	    private static final JoinPoint.StaticPart onPreparePanelPoint = ajc$tjp_79;

	    private static final JoinPoint.StaticPart onPrepareOptionsMenuPoint = ajc$tjp_85;

	    private static final JoinPoint.StaticPart onPrepareNavigateUpTaskStackPoint = ajc$tjp_90;

	    private static final JoinPoint.StaticPart openOptionsMenuPoint = ajc$tjp_92;

	    private static final JoinPoint.StaticPart registerForContextMenuPoint = ajc$tjp_95;

	    private static final JoinPoint.StaticPart openContextMenuPoint = ajc$tjp_97;

	    private static final JoinPoint.StaticPart recreatePoint = ajc$tjp_137;

	    private static final JoinPoint.StaticPart postponeEnterTransitionPoint = ajc$tjp_183;

	    private static final JoinPoint.StaticPart overridePendingTransitionPoint = ajc$tjp_128;

	    private static final JoinPoint.StaticPart peekWallpaperPoint = ajc$tjp_227;

	    private static final JoinPoint.StaticPart sendBroadcastPoint = ajc$tjp_233;

	    private static final JoinPoint.StaticPart sendBroadcastWithPermissionPoint = ajc$tjp_234;

	    private static final JoinPoint.StaticPart removeStickyBroadcastPoint = ajc$tjp_242;

	    private static final JoinPoint.StaticPart removeStickyBroadcastAsUserPoint = ajc$tjp_245;

	    private static final JoinPoint.StaticPart registerReceiverPoint = ajc$tjp_246;

	    private static final JoinPoint.StaticPart registerReceiverWithHandlerPoint = ajc$tjp_247;

	    private static final JoinPoint.StaticPart revokeUriPermissionPoint = ajc$tjp_263;

	    private static final JoinPoint.StaticPart registerComponentCallbacksPoint = ajc$tjp_276;

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onPrepareDialog(final int id, final Dialog dialog, Bundle args) {
	        // Join point arguments are Objects, so the int id is boxed with Conversions.intObject.
	        // Three arguments go through the Object[] form of makeJP, which keeps them in call
	        // order.
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareDialogPoint, this, this, new Object[]{Conversions.intObject(id), dialog, args});
	        // The joinPoint is handed over twice, once among the call arguments and once as the
	        // last parameter. Keep both in step if either changes.
	        onPrepareDialogWithBundleAdvice(this, id, dialog, args, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onPrepareNavigateUpTaskStack(final TaskStackBuilder builder) {
	        // A single argument is passed to makeJP directly rather than wrapped in an array.
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareNavigateUpTaskStackPoint, this, this, builder);
	        onPrepareNavigateUpTaskStackAdvice(this, builder, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onPrepareOptionsMenu(final Menu menu) {
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareOptionsMenuPoint, this, this, menu);
	        // The advice result comes back as an Object and is unboxed with
	        // Conversions.booleanValue. That value becomes the menu-prepared result the framework
	        // sees.
	        return Conversions.booleanValue(onPrepareOptionsMenuAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onPreparePanel(final int featureId, final View v, final Menu menu) {
	        // featureId is boxed first so the arguments keep the order of the Android signature:
	        // id, view, menu.
	        final JoinPoint joinPoint = Factory.makeJP(onPreparePanelPoint, this, this, new Object[]{Conversions.intObject(featureId), v, menu});
	        return Conversions.booleanValue(onPreparePanelAdvice(this, featureId, v, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onProvideAssistContent(final AssistContent outContent) {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideAssistContentPoint, this, this, outContent);
	        onProvideAssistContentAdvice(this, outContent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onProvideAssistData(final Bundle data) {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideAssistDataPoint, this, this, data);
	        onProvideAssistData_aroundBody69$advice(this, data, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Uri onProvideReferrer() {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideReferrerPoint, this, this);
	        // The advice result is returned after a plain cast. A null result passes through as
	        // null, and any type other than Uri throws ClassCastException here.
	        return (Uri) onProvideReferrer_aroundBody267$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
	        final JoinPoint joinPoint = Factory.makeJP(onRequestPermissionsResultPoint, this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
	        // The permissions and grantResults arrays go into the join point as the same
	        // references, not copies.
	        onRequestPermissionsResult_aroundBody231$advice(this, requestCode, permissions, grantResults, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestart() {
	        // No-argument callbacks use the makeJP form with only the static part, this and the
	        // target.
	        final JoinPoint joinPoint = Factory.makeJP(onRestartPoint, this, this);
	        onRestart_aroundBody47$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestoreInstanceState(final Bundle savedInstanceState) {
	        final JoinPoint joinPoint = Factory.makeJP(onRestoreInstanceStatePoint, this, this, savedInstanceState);
	        // This overload and the one taking a PersistableBundle use different static parts.
	        // Swapping them would report the wrong signature to the advice.
	        onRestoreInstanceState_aroundBody1$advice(this, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestoreInstanceState(final Bundle savedInstanceState, final PersistableBundle persistentState) {
	        // Two arguments fit the two-argument makeJP form, so no Object[] is built.
	        final JoinPoint joinPoint = Factory.makeJP(onRestoreInstanceStateWithPersistablePoint, this, this, savedInstanceState, persistentState);
	        onRestoreInstanceState_aroundBody41$advice(this, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onResume() {
	        final JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
	        onResume_aroundBody15$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Object onRetainNonConfigurationInstance() {
	        final JoinPoint joinPoint = Factory.makeJP(onRetainNonConfigurationInstancePoint, this, this);
	        // The return type is Object, so the advice result is returned without a cast.
	        return onRetainNonConfigurationInstance_aroundBody83$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onSaveInstanceState(final Bundle outState) {
	        final JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStatePoint, this, this, outState);
	        onSaveInstanceState_aroundBody5$advice(this, outState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {
	        // The persistable variant keeps its own static part, separate from the one-Bundle
	        // onSaveInstanceState.
	        final JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStateWithPersistablePoint, this, this, outState, outPersistentState);
	        onSaveInstanceState_aroundBody61$advice(this, outState, outPersistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onSearchRequested() {
	        final JoinPoint joinPoint = Factory.makeJP(onSearchRequestedPoint, this, this);
	        return Conversions.booleanValue(onSearchRequested_aroundBody217$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onSearchRequested(final SearchEvent searchEvent) {
	        // The SearchEvent overload and the no-argument onSearchRequested each carry their own
	        // static part.
	        final JoinPoint joinPoint = Factory.makeJP(onSearchRequestedEventPoint, this, this, searchEvent);
	        return Conversions.booleanValue(onSearchRequested_aroundBody215$advice(this, searchEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStart() {
	        final JoinPoint joinPoint = Factory.makeJP(onStartPoint, this, this);
	        onStart_aroundBody45$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStateNotSaved() {
	        final JoinPoint joinPoint = Factory.makeJP(onStateNotSavedPoint, this, this);
	        onStateNotSaved_aroundBody49$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStop() {
	        final JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
	        onStop_aroundBody19$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onTitleChanged(final CharSequence title, final int color) {
	        // The title color is boxed with intObject and placed after the title, matching the
	        // parameter order.
	        final JoinPoint joinPoint = Factory.makeJP(onTitleChangedPoint, this, this, title, Conversions.intObject(color));
	        onTitleChanged_aroundBody329$advice(this, title, color, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onTouchEvent(final MotionEvent event) {
	        final JoinPoint joinPoint = Factory.makeJP(onTouchEventPoint, this, this, event);
	        // The unboxed result tells the framework whether the touch event was consumed.
	        return Conversions.booleanValue(onTouchEvent_aroundBody129$advice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onTrackballEvent(final MotionEvent event) {
	        final JoinPoint joinPoint = Factory.makeJP(onTrackballEventPoint, this, this, event);
	        return Conversions.booleanValue(onTrackballEvent_aroundBody131$advice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onTrimMemory(final int level) {
	        final JoinPoint joinPoint = Factory.makeJP(onTrimMemoryPoint, this, this, Conversions.intObject(level));
	        // The trim level is boxed unchanged. The advice sees the same int the framework
	        // passed.
	        onTrimMemory_aroundBody87$advice(this, level, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onUserInteraction() {
	        final JoinPoint joinPoint = Factory.makeJP(onUserInteractionPoint, this, this);
	        onUserInteraction_aroundBody135$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onUserLeaveHint() {
	        final JoinPoint joinPoint = Factory.makeJP(onUserLeaveHintPoint, this, this);
	        onUserLeaveHint_aroundBody63$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onVisibleBehindCanceled() {
	        final JoinPoint joinPoint = Factory.makeJP(onVisibleBehindCanceledPoint, this, this);
	        onVisibleBehindCanceled_aroundBody343$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onWindowAttributesChanged(final WindowManager.LayoutParams params) {
	        final JoinPoint joinPoint = Factory.makeJP(onWindowAttributesChangedPoint, this, this, params);
	        onWindowAttributesChanged_aroundBody137$advice(this, params, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onWindowFocusChanged(final boolean hasFocus) {
	        // The boolean is boxed with Conversions.booleanObject because join point arguments are
	        // Objects.
	        final JoinPoint joinPoint = Factory.makeJP(onWindowFocusChangedPoint, this, this, Conversions.booleanObject(hasFocus));
	        onWindowFocusChanged_aroundBody139$advice(this, hasFocus, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
	        final JoinPoint joinPoint = Factory.makeJP(onWindowStartingActionModePoint, this, this, callback);
	        // The advice result is cast to ActionMode. Null passes through the cast unchanged.
	        return (ActionMode) onWindowStartingActionMode_aroundBody353$advice(this, callback, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
	        // The int type is boxed and comes after the callback, so the advice sees the arguments
	        // in signature order.
	        final JoinPoint joinPoint = Factory.makeJP(onWindowStartingActionModeWithCallbackIntPoint, this, this, callback, Conversions.intObject(type));
	        return (ActionMode) onWindowStartingActionMode_aroundBody355$advice(this, callback, type, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void openContextMenu(final View view) {
	        final JoinPoint joinPoint = Factory.makeJP(openContextMenuPoint, this, this, view);
	        openContextMenu_aroundBody199$advice(this, view, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public FileInputStream openFileInput(final String name) throws FileNotFoundException {
	        final JoinPoint joinPoint = Factory.makeJP(openFileInputPoint, this, this, name);
	        // The throws clause matches the superclass, so callers still handle
	        // FileNotFoundException. The cast assumes the advice yields a FileInputStream or null.
	        return (FileInputStream) openFileInput_aroundBody417$advice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public FileOutputStream openFileOutput(final String name, final int mode) throws FileNotFoundException {
	        // The file mode is boxed with intObject and follows the name, keeping the superclass
	        // argument order.
	        final JoinPoint joinPoint = Factory.makeJP(openFileOutputPoint, this, this, name, Conversions.intObject(mode));
	        return (FileOutputStream) openFileOutput_aroundBody419$advice(this, name, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void openOptionsMenu() {
	        final JoinPoint joinPoint = Factory.makeJP(openOptionsMenuPoint, this, this);
	        openOptionsMenu_aroundBody189$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
	        // Three arguments use the Object[] form, with mode boxed in the middle position.
	        final JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabasePoint, this, this, new Object[]{name, Conversions.intObject(mode), factory});
	        return (SQLiteDatabase) openOrCreateDatabase_aroundBody451$advice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
	        // This four-argument overload has its own static part and passes the
	        // DatabaseErrorHandler as the last array element.
	        final JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseWithHandlerPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
	        return (SQLiteDatabase) openOrCreateDatabase_aroundBody453$advice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void overridePendingTransition(final int enterAnim, final int exitAnim) {
	        // Both animation resource ids are boxed and passed in enter, exit order.
	        final JoinPoint joinPoint = Factory.makeJP(overridePendingTransitionPoint, this, this, Conversions.intObject(enterAnim), Conversions.intObject(exitAnim));
	        overridePendingTransition_aroundBody263$advice(this, enterAnim, exitAnim, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Drawable peekWallpaper() {
	        final JoinPoint joinPoint = Factory.makeJP(peekWallpaperPoint, this, this);
	        // The advice result is cast to Drawable. A null result passes through the cast.
	        return (Drawable) peekWallpaper_aroundBody463$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void postponeEnterTransition() {
	        final JoinPoint joinPoint = Factory.makeJP(postponeEnterTransitionPoint, this, this);
	        postponeEnterTransition_aroundBody373$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void recreate() {
	        final JoinPoint joinPoint = Factory.makeJP(recreatePoint, this, this);
	        recreate_aroundBody281$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void registerComponentCallbacks(final ComponentCallbacks callback) {
	        final JoinPoint joinPoint = Factory.makeJP(registerComponentCallbacksPoint, this, this, callback);
	        // The callback is passed as given and is not wrapped or copied here.
	        registerComponentCallbacks_aroundBody561$advice(this, callback, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void registerForContextMenu(final View view) {
	        final JoinPoint joinPoint = Factory.makeJP(registerForContextMenuPoint, this, this, view);
	        registerForContextMenu_aroundBody195$advice(this, view, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Intent registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
	        // The returned Intent is whatever the advice yields, cast from Object. Android's
	        // registerReceiver returns null when no sticky broadcast matches.
	        final JoinPoint joinPoint = Factory.makeJP(registerReceiverPoint, this, this, receiver, filter);
	        return (Intent) registerReceiver_aroundBody501$advice(this, receiver, filter, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Intent registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter, final String broadcastPermission, final Handler scheduler) {
	        // broadcastPermission and scheduler may be null in the Android API. They are placed in
	        // the array as given.
	        final JoinPoint joinPoint = Factory.makeJP(registerReceiverWithHandlerPoint, this, this, new Object[]{receiver, filter, broadcastPermission, scheduler});
	        return (Intent) registerReceiver_aroundBody503$advice(this, receiver, filter, broadcastPermission, scheduler, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean releaseInstance() {
	        final JoinPoint joinPoint = Factory.makeJP(releaseInstancePoint, this, this);
	        // The unboxed advice result is returned as the releaseInstance answer.
	        return Conversions.booleanValue(releaseInstance_aroundBody297$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void removeStickyBroadcast(final Intent intent) {
	        final JoinPoint joinPoint = Factory.makeJP(removeStickyBroadcastPoint, this, this, intent);
	        removeStickyBroadcast_aroundBody493$advice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void removeStickyBroadcastAsUser(final Intent intent, final UserHandle user) {
	        // The intent and user handle go into the join point in signature order.
	        final JoinPoint joinPoint = Factory.makeJP(removeStickyBroadcastAsUserPoint, this, this, intent, user);
	        removeStickyBroadcastAsUser_aroundBody499$advice(this, intent, user, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void reportFullyDrawn() {
	        final JoinPoint joinPoint = Factory.makeJP(reportFullyDrawnPoint, this, this);
	        reportFullyDrawn_aroundBody75$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean requestVisibleBehind(final boolean visible) {
	        // visible is boxed with booleanObject, and the advice result is unboxed back to
	        // boolean on return.
	        final JoinPoint joinPoint = Factory.makeJP(requestVisibleBehindPoint, this, this, Conversions.booleanObject(visible));
	        return Conversions.booleanValue(requestVisibleBehind_aroundBody341$advice(this, visible, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void revokeUriPermission(final Uri uri, final int modeFlags) {
	        // modeFlags is boxed and follows the Uri, matching the parameter order.
	        final JoinPoint joinPoint = Factory.makeJP(revokeUriPermissionPoint, this, this, uri, Conversions.intObject(modeFlags));
	        revokeUriPermission_aroundBody535$advice(this, uri, modeFlags, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void sendBroadcast(final Intent intent) {
	        final JoinPoint joinPoint = Factory.makeJP(sendBroadcastPoint, this, this, intent);
	        sendBroadcast_aroundBody475$advice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void sendBroadcast(final Intent intent, final String receiverPermission) {
	        // The single-argument and permission overloads of sendBroadcast use distinct static
	        // parts and distinct advice methods.
	        final JoinPoint joinPoint = Factory.makeJP(sendBroadcastWithPermissionPoint, this, this, intent, receiverPermission);
	        sendBroadcast_aroundBody477$advice(this, intent, receiverPermission, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }


    /**
     * Each static part below is read by exactly one wrapper method, so the advice can tell which
     * overload was entered. Reusing one for a second method would make the advice treat the two
     * calls as the same signature.
     */
    private static final JoinPoint.StaticPart joinPoint12 = ajc$tjp_12;
    private static final JoinPoint.StaticPart joinPoint34 = ajc$tjp_34;
    private static final JoinPoint.StaticPart joinPoint47 = ajc$tjp_47;
    private static final JoinPoint.StaticPart joinPoint48 = ajc$tjp_48;
    private static final JoinPoint.StaticPart joinPoint49 = ajc$tjp_49;
    private static final JoinPoint.StaticPart joinPoint50 = ajc$tjp_50;
    private static final JoinPoint.StaticPart joinPoint53 = ajc$tjp_53;
    private static final JoinPoint.StaticPart joinPoint55 = ajc$tjp_55;
    private static final JoinPoint.StaticPart joinPoint114 = ajc$tjp_114;
    private static final JoinPoint.StaticPart joinPoint115 = ajc$tjp_115;
    private static final JoinPoint.StaticPart joinPoint116 = ajc$tjp_116;
    private static final JoinPoint.StaticPart joinPoint117 = ajc$tjp_117;
    private static final JoinPoint.StaticPart joinPoint118 = ajc$tjp_118;
    private static final JoinPoint.StaticPart joinPoint120 = ajc$tjp_120;
    private static final JoinPoint.StaticPart joinPoint121 = ajc$tjp_121;
    private static final JoinPoint.StaticPart joinPoint124 = ajc$tjp_124;
    private static final JoinPoint.StaticPart joinPoint125 = ajc$tjp_125;
    private static final JoinPoint.StaticPart joinPoint133 = ajc$tjp_133;
    private static final JoinPoint.StaticPart joinPoint149 = ajc$tjp_149;
    private static final JoinPoint.StaticPart joinPoint158 = ajc$tjp_158;
    private static final JoinPoint.StaticPart joinPoint159 = ajc$tjp_159;
    private static final JoinPoint.StaticPart joinPoint160 = ajc$tjp_160;
    private static final JoinPoint.StaticPart joinPoint162 = ajc$tjp_162;
    private static final JoinPoint.StaticPart joinPoint170 = ajc$tjp_170;
    private static final JoinPoint.StaticPart joinPoint171 = ajc$tjp_171;
    private static final JoinPoint.StaticPart joinPoint172 = ajc$tjp_172;
    private static final JoinPoint.StaticPart joinPoint177 = ajc$tjp_177;
    private static final JoinPoint.StaticPart joinPoint181 = ajc$tjp_181;
    private static final JoinPoint.StaticPart joinPoint182 = ajc$tjp_182;
    private static final JoinPoint.StaticPart joinPoint187 = ajc$tjp_187;
    private static final JoinPoint.StaticPart joinPoint191 = ajc$tjp_191;
    private static final JoinPoint.StaticPart joinPoint230 = ajc$tjp_230;
    private static final JoinPoint.StaticPart joinPoint231 = ajc$tjp_231;
    private static final JoinPoint.StaticPart joinPoint235 = ajc$tjp_235;
    private static final JoinPoint.StaticPart joinPoint236 = ajc$tjp_236;
    private static final JoinPoint.StaticPart joinPoint237 = ajc$tjp_237;
    private static final JoinPoint.StaticPart joinPoint238 = ajc$tjp_238;
    private static final JoinPoint.StaticPart joinPoint239 = ajc$tjp_239;
    private static final JoinPoint.StaticPart joinPoint240 = ajc$tjp_240;
    private static final JoinPoint.StaticPart joinPoint241 = ajc$tjp_241;
    private static final JoinPoint.StaticPart joinPoint243 = ajc$tjp_243;
    private static final JoinPoint.StaticPart joinPoint244 = ajc$tjp_244;
    private static final JoinPoint.StaticPart joinPoint253 = ajc$tjp_253;

    /**
     * Every wrapper marked InterceptMethod has the same shape. It captures the call as a join
     * point, with this activity as both "this" and "target". It then hands control to the Plugin
     * advice, which decides whether and how the platform method runs. The wrapper itself never
     * calls super.
     */
    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendBroadcastAsUser(Intent intent, UserHandle user) {
        // Calls with up to two arguments use the matching makeJP overload. Calls with three or
        // more pack their arguments into an Object[] in declaration order.
        JoinPoint jp = Factory.makeJP(joinPoint237, this, this, intent, user);
        // The same join point fills both the body's and the advice's join-point parameters, so the
        // advice and the proceeding body see identical arguments.
        sendBroadcastAsUser_aroundBody483$advice(this, intent, user, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission) {
        // From three arguments up, the array order must match the parameter order. The advice
        // reads arguments from the join point by position.
        JoinPoint jp = Factory.makeJP(joinPoint238, this, this, new Object[]{intent, userHandle, receiverPermission});
        sendBroadcastAsUser_aroundBody485$advice(this, intent, userHandle, receiverPermission, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        JoinPoint jp = Factory.makeJP(joinPoint235, this, this, intent, receiverPermission);
        sendOrderedBroadcast_aroundBody479$advice(this, intent, receiverPermission, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        // initialCode is boxed only for the join point's argument array. The advice still receives
        // the primitive value as its own parameter.
        JoinPoint jp = Factory.makeJP(joinPoint236, this, this, new Object[]{intent, receiverPermission, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendOrderedBroadcast_aroundBody481$advice(this, intent, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint239, this, this, new Object[]{intent, userHandle, receiverPermission, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendOrderedBroadcastAsUser_aroundBody487$advice(this, intent, userHandle, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyBroadcast(Intent intent) {
        JoinPoint jp = Factory.makeJP(joinPoint240, this, this, intent);
        sendStickyBroadcast_aroundBody489$advice(this, intent, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        JoinPoint jp = Factory.makeJP(joinPoint243, this, this, intent, user);
        sendStickyBroadcastAsUser_aroundBody495$advice(this, intent, user, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint241, this, this, new Object[]{intent, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendStickyOrderedBroadcastAround(this, intent, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint244, this, this, new Object[]{intent, userHandle, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendStickyOrderedBroadcastAsUser_aroundBody497$advice(this, intent, userHandle, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setActionBar(Toolbar toolbar) {
        JoinPoint jp = Factory.makeJP(joinPoint47, this, this, toolbar);
        setActionBarAround(this, toolbar, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentTransitionManager(TransitionManager manager) {
        JoinPoint jp = Factory.makeJP(joinPoint53, this, this, manager);
        setContentTransitionManagerAround(this, manager, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(int resID) {
        // A resource id is an int, so it is boxed to fit the join point's Object arguments. The
        // advice call below passes the unboxed value.
        JoinPoint jp = Factory.makeJP(joinPoint48, this, this, Conversions.intObject(resID));
        setContentViewAround(this, resID, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint49, this, this, view);
        setContentViewAround(this, view, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void setContext(Object context) {
        // ObjectContext is satisfied by delegating to the method that Plugin introduces on this
        // type. The context is stored by Plugin's introduced state, not by a field in this class.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    @Override
    public void setHandler(String method, CtxInvocationHandler handler) {
        // Handlers are registered per method name string. The name has to match the one the advice
        // looks up, or the handler is never consulted.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, method, handler);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        JoinPoint jp = Factory.makeJP(joinPoint50, this, this, view, params);
        setContentViewAround(this, view, params, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint181, this, this, callback);
        setEnterSharedElementCallbackAround(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setExitSharedElementCallback(SharedElementCallback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint182, this, this, callback);
        setExitSharedElementCallbackAround(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setFinishOnTouchOutside(boolean finish) {
        JoinPoint jp = Factory.makeJP(joinPoint55, this, this, Conversions.booleanObject(finish));
        setFinishOnTouchOutside_aroundBody115$advice(this, finish, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setImmersive(boolean immersive) {
        JoinPoint jp = Factory.makeJP(joinPoint170, this, this, Conversions.booleanObject(immersive));
        setImmersive_aroundBody347$advice(this, immersive, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        JoinPoint jp = Factory.makeJP(joinPoint12, this, this, newIntent);
        setIntent_aroundBody27$advice(this, newIntent, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setRequestedOrientation(int requestedOrientation) {
        JoinPoint jp = Factory.makeJP(joinPoint149, this, this, Conversions.intObject(requestedOrientation));
        setRequestedOrientation_aroundBody305$advice(this, requestedOrientation, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override
    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        JoinPoint jp = Factory.makeJP(joinPoint162, this, this, taskDescription);
        setTaskDescription_aroundBody331$advice(this, taskDescription, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTheme(int resid) {
        JoinPoint jp = Factory.makeJP(joinPoint191, this, this, Conversions.intObject(resid));
        setTheme_aroundBody389$advice(this, resid, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitle(int titleId) {
        JoinPoint jp = Factory.makeJP(joinPoint159, this, this, Conversions.intObject(titleId));
        setTitle_aroundBody325$advice(this, titleId, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitle(CharSequence title) {
        JoinPoint jp = Factory.makeJP(joinPoint158, this, this, title);
        setTitle_aroundBody323$advice(this, title, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitleColor(int textColor) {
        JoinPoint jp = Factory.makeJP(joinPoint160, this, this, Conversions.intObject(textColor));
        setTitleColor_aroundBody327$advice(this, textColor, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setVisible(boolean visible) {
        JoinPoint jp = Factory.makeJP(joinPoint133, this, this, Conversions.booleanObject(visible));
        setVisible_aroundBody273$advice(this, visible, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void setWallpaper(Bitmap bitmap) throws IOException {
        // Any IOException raised inside the advice reaches the caller unchanged, because this
        // wrapper neither catches nor wraps it.
        JoinPoint jp = Factory.makeJP(joinPoint230, this, this, bitmap);
        setWallpaper_aroundBody469$advice(this, bitmap, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void setWallpaper(InputStream data) throws IOException {
        JoinPoint jp = Factory.makeJP(joinPoint231, this, this, data);
        setWallpaper_aroundBody471$advice(this, data, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public boolean shouldShowRequestPermissionRationale(String permission) {
        JoinPoint jp = Factory.makeJP(joinPoint114, this, this, permission);
        // The advice returns Object. The result is unboxed here, so the advice has to produce a
        // Boolean for this method to return the decided value.
        return Conversions.booleanValue(shouldShowRequestPermissionRationale_aroundBody233$advice(this, permission, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override
    public boolean shouldUpRecreateTask(Intent targetIntent) {
        JoinPoint jp = Factory.makeJP(joinPoint177, this, this, targetIntent);
        return Conversions.booleanValue(shouldUpRecreateTask_aroundBody361$advice(this, targetIntent, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public boolean showAssist(Bundle args) {
        JoinPoint jp = Factory.makeJP(joinPoint34, this, this, args);
        return Conversions.booleanValue(showAssist_aroundBody73$advice(this, args, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override
    public void showLockTaskEscapeMessage() {
        // This method has no arguments, so makeJP is called with only the static part, this and
        // target.
        JoinPoint jp = Factory.makeJP(joinPoint187, this, this);
        showLockTaskEscapeMessage_aroundBody381$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public ActionMode startActionMode(ActionMode.Callback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint171, this, this, callback);
        // The advice result is cast, not checked. Anything other than an ActionMode or null throws
        // ClassCastException at this line.
        return (ActionMode) startActionMode_aroundBody349$advice(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public ActionMode startActionMode(ActionMode.Callback callback, int mode) {
        JoinPoint jp = Factory.makeJP(joinPoint172, this, this, callback, Conversions.intObject(mode));
        return (ActionMode) startActionMode_aroundBody351$advice(this, callback, mode, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * No join point is built for this method. The call goes straight to android.app.TabActivity,
     * so the Plugin advice above does not see it.
     */
    @Override // android.app.Activity
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override // android.app.Activity
    public void startActivities(Intent[] intents, Bundle bundle) {
        super.startActivities(intents, bundle);
    }

    /**
     * This overload passes straight through, while both startActivityForResult overloads below are
     * routed through the advice.
     */
    @Override // android.app.Activity
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
    }

    /**
     * This method is routed through the Plugin advice, unlike the plain startActivity overloads in
     * this class, which call super directly.
     */
    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode) {
        JoinPoint jp = Factory.makeJP(joinPoint115, this, this, intent, Conversions.intObject(requestCode));
        startActivityForResult_aroundBody237$advice(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        JoinPoint jp = Factory.makeJP(joinPoint116, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
        startActivityForResult_aroundBody239$advice(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * Launches from a child activity pass straight to the superclass with no join point.
     */
    @Override // android.app.Activity
    public void startActivityFromChild(android.app.Activity activity, Intent intent, int requestCode) {
        super.startActivityFromChild(activity, intent, requestCode);
    }

    @Override // android.app.Activity
    public void startActivityFromChild(android.app.Activity activity, Intent intent, int requestCode, Bundle bundle) {
        super.startActivityFromChild(activity, intent, requestCode, bundle);
    }

    /**
     * This method is handled by StartActivityAspect instead of Plugin. Its wrapper carries no
     * InterceptMethod annotation.
     */
    @Override // android.app.Activity
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        JoinPoint jp = Factory.makeJP(joinPoint124, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        // The cflow counter is valid only while execution is already inside the aspect's control
        // flow. The advice therefore runs only on the outermost entry. A re-entrant launch made
        // from within the advice takes the plain body instead, so it is not intercepted a second
        // time.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            // The fragment, intent and request code are also passed as separate parameters,
            // because the advice binds them directly rather than reading them back from the join
            // point.
            startActivityFromFragment_aroundBody255$advice(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
        } else {
            // This is the nested case: the body runs without advice.
            startActivityFromFragment_aroundBody254(this, fragment, intent, requestCode, jp);
        }
    }

    @Override // android.app.Activity
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint125, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), bundle});
        // This uses the same outermost-only rule as the three-argument overload, with the options
        // bundle carried along.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragment_aroundBody257$advice(this, fragment, intent, requestCode, bundle, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
        } else {
            startActivityFromFragment_aroundBody256(this, fragment, intent, requestCode, bundle, jp);
        }
    }

    /**
     * There is no interception, so the return value is whatever the superclass decides.
     */
    @Override // android.app.Activity
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override // android.app.Activity
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle bundle) {
        return super.startActivityIfNeeded(intent, requestCode, bundle);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle args) {
        // The profile file and args may be null here. They are packed into the join point as
        // given.
        JoinPoint jp = Factory.makeJP(joinPoint253, this, this, new Object[]{className, profileFile, args});
        // The advice returns Object, and it is unboxed to the boolean that the platform method
        // reports.
        return Conversions.booleanValue(startInstrumentation_aroundBody515$advice(this, className, profileFile, args, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The three flag ints are boxed in declaration order (mask, values, extra). The advice
        // separately receives them as primitives.
        JoinPoint jp = Factory.makeJP(joinPoint120, this, this, new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        // A SendIntentException thrown by the advice propagates to the caller as declared.
        startIntentSenderAdvice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        JoinPoint jp = Factory.makeJP(joinPoint121, this, this, new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSenderAdvice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The request code sits second in the argument array, between the sender and the fill-in
        // intent, matching the parameter list.
        JoinPoint jp = Factory.makeJP(joinPoint117, this, this, new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        startIntentSenderForResult_aroundBody241$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The options bundle is last in the array. Only this overload and the six-argument
        // startIntentSender carry it.
        JoinPoint jp = Factory.makeJP(joinPoint118, this, this, new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSenderForResult_aroundBody243$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderFromChild(android.app.Activity child,
                                           IntentSender intent,
                                           int requestCode,
                                           Intent fillInIntent,
                                           int flagsMask,
                                           int flagsValues,
                                           int extraFlags) throws IntentSender.SendIntentException {

        // Join point arguments are an Object[], so int parameters are boxed with
        // Conversions.intObject. The array order must match the parameter order. The array form of
        // makeJP is used because there are more than two arguments.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_126, this, this, new Object[]
                {
                        child, intent, Conversions.intObject(requestCode), fillInIntent,
                        Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                        Conversions.intObject(extraFlags)
                });
        // The values are passed twice, unboxed as parameters and boxed inside tjp, so both must
        // stay in step. The same tjp fills both join point positions.
        startIntentSenderFromChild_aroundBody259$advice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderFromChild(android.app.Activity child,
                                           IntentSender intent,
                                           int requestCode,
                                           Intent fillInIntent,
                                           int flagsMask,
                                           int flagsValues,
                                           int extraFlags,
                                           Bundle options) throws IntentSender.SendIntentException {

        // Same as the seven-argument overload, with options appended last. A null options bundle
        // is passed through as is.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_127, this, this, new Object[]
                {
                        child, intent, Conversions.intObject(requestCode), fillInIntent,
                        Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                        Conversions.intObject(extraFlags), options
                });
        // Only the static part and the options argument differ from the overload above, so edits
        // to one usually belong in both.
        startIntentSenderFromChildAdvice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startLockTask() {

        // No-argument methods use the two-object form of makeJP, so the join point carries an
        // empty argument list.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_185, this, this);
        startLockTaskAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startManagingCursor(Cursor c) {

        // With a single argument the cursor is passed directly rather than wrapped in an array.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_44, this, this, c);
        startManagingCursorAdvice(this, c, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startNextMatchingActivity(Intent intent) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_122, this, this, intent);
        // The advice returns an Object, which Conversions.booleanValue unboxes. A null result
        // becomes false, and a non-Boolean result throws ClassCastException.
        return Conversions.booleanValue(startNextMatchingActivityAdvice(this, intent, tjp, Plugin.aspectOf(), null, tjp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {

        // Two arguments still fit the fixed-arity makeJP form, so no array is built here.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_123, this, this, intent, options);
        return Conversions.booleanValue(startNextMatchingActivityAdvice(this, intent, options, tjp, Plugin.aspectOf(), null, tjp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startPostponedEnterTransition() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_184, this, this);
        startPostponedEnterTransitionAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {

        // Both boolean flags are boxed with Conversions.booleanObject. They sit at indexes 1 and
        // 3, between the two reference arguments.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_107, this, this, new Object[]
                {
                        initialQuery, Conversions.booleanObject(selectInitialQuery), appSearchData,
                        Conversions.booleanObject(globalSearch)
                });
        startSearch_aroundBody219$advice(this, initialQuery, selectInitialQuery, appSearchData, globalSearch, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public ComponentName startService(Intent service) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_249, this, this, service);
        // The advice result is cast back to ComponentName. A null result stays null, and any other
        // type throws ClassCastException here.
        return (ComponentName) startService_aroundBody507$advice(this, service, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void stopLockTask() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_186, this, this);
        stopLockTask_aroundBody379$advice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void stopManagingCursor(Cursor c) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_45, this, this, c);
        stopManagingCursor_aroundBody95$advice(this, c, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean stopService(Intent name) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_250, this, this, name);
        // As in startNextMatchingActivity, a null advice result reports false to the caller.
        return Conversions.booleanValue(stopService_aroundBody509$advice(this, name, tjp, Plugin.aspectOf(), null, tjp));
    }

    // Direct calls to the framework implementation, without interception.
    public void super_ctx_addContentView(View view, ViewGroup.LayoutParams params) {

        super.addContentView(view, params);
    }

    /**
     * Configuration to apply on top of the base context's configuration.
     */
    public void super_ctx_applyOverrideConfiguration(Configuration arg0) {
        super.applyOverrideConfiguration(arg0);
    }

    /**
     * attachBaseContext is protected in the framework. This wrapper exposes it publicly, and
     * super. binds statically, so overrides in this class or in subclasses are skipped.
     */
    public void super_ctx_attachBaseContext(Context base) {

        super.attachBaseContext(base);
    }

    public boolean super_ctx_bindService(Intent service, ServiceConnection conn, int flags) {

        return super.bindService(service, conn, flags);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED rather than throwing.
     */
    public int super_ctx_checkCallingOrSelfPermission(String permission) {

        return super.checkCallingOrSelfPermission(permission);
    }

    public int super_ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {

        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkCallingPermission(String permission) {

        return super.checkCallingPermission(permission);
    }

    public int super_ctx_checkCallingUriPermission(Uri uri, int modeFlags) {

        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkPermission(String permission, int pid, int uid) {

        return super.checkPermission(permission, pid, uid);
    }

    public int super_ctx_checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    public int super_ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {

        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int super_ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {

        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * The IOException from the framework propagates unchanged.
     */
    public void super_ctx_clearWallpaper() throws IOException {

        super.clearWallpaper();
    }

    public void super_ctx_closeContextMenu() {

        super.closeContextMenu();
    }

    public void super_ctx_closeOptionsMenu() {

        super.closeOptionsMenu();
    }

    public Context super_ctx_createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    public Context super_ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    /**
     * NameNotFoundException propagates when no package with that name is installed.
     */
    public Context super_ctx_createPackageContext(String packageName, int flags) throws
            PackageManager.NameNotFoundException {

        return super.createPackageContext(packageName, flags);
    }

    public PendingIntent super_ctx_createPendingResult(int requestCode, Intent data, int flags) {

        return super.createPendingResult(requestCode, data, flags);
    }

    public String[] super_ctx_databaseList() {

        return super.databaseList();
    }

    public boolean super_ctx_deleteDatabase(String name) {

        return super.deleteDatabase(name);
    }

    public boolean super_ctx_deleteFile(String name) {

        return super.deleteFile(name);
    }

    public boolean super_ctx_dispatchGenericMotionEvent(MotionEvent ev) {

        return super.dispatchGenericMotionEvent(ev);
    }

    public boolean super_ctx_dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    public boolean super_ctx_dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    public boolean super_ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {

        return super.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean super_ctx_dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    public boolean super_ctx_dispatchTrackballEvent(MotionEvent ev) {

        return super.dispatchTrackballEvent(ev);
    }

    public void super_ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {

        super.dump(prefix, fd, writer, args);
    }

    public void super_ctx_enforceCallingOrSelfPermission(String permission, String message) {
        // Unlike the check methods, the enforce methods throw SecurityException when the
        // permission is not held. The message becomes part of that exception.
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void super_ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    public void super_ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);

    }

    public void super_ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {

        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {

        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    public String[] super_ctx_fileList() {

        return super.fileList();
    }

    public void super_ctx_finish() {

        super.finish();
    }

    public void super_ctx_finishActivity(int requestCode) {

        super.finishActivity(requestCode);
    }

    public void super_ctx_finishActivityFromChild(android.app.Activity child, int requestCode) {
        super.finishActivityFromChild(child, requestCode);
    }

    public void super_ctx_finishAffinity() {
        super.finishAffinity();
    }

    public void super_ctx_finishAfterTransition() {

        super.finishAfterTransition();
    }

    public void super_ctx_finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    public void super_ctx_finishFromChild(android.app.Activity arg0) {

        super.finishFromChild(arg0);
    }

    public ActionBar super_ctx_getActionBar() {

        return super.getActionBar();
    }

    public ApplicationInfo super_ctx_getApplicationInfo() {

        return super.getApplicationInfo();
    }

    public AssetManager super_ctx_getAssets() {

        return super.getAssets();
    }

    public Context super_ctx_getBaseContext() {

        return super.getBaseContext();
    }

    public File super_ctx_getCacheDir() {

        return super.getCacheDir();
    }

    public ComponentName super_ctx_getCallingActivity() {

        return super.getCallingActivity();
    }

    public String super_ctx_getCallingPackage() {

        return super.getCallingPackage();
    }

    public int super_ctx_getChangingConfigurations() {

        return super.getChangingConfigurations();
    }

    public ClassLoader super_ctx_getClassLoader() {

        return super.getClassLoader();
    }

    public File super_ctx_getCodeCacheDir() {

        return super.getCodeCacheDir();
    }

    public ComponentName super_ctx_getComponentName() {

        return super.getComponentName();
    }

    public ContentResolver super_ctx_getContentResolver() {

        return super.getContentResolver();
    }

    public Scene super_ctx_getContentScene() {

        return super.getContentScene();
    }

    public TransitionManager super_ctx_getContentTransitionManager() {

        return super.getContentTransitionManager();
    }

    /**
     * TabActivity is an ActivityGroup, so this is the child activity currently shown, not this
     * activity.
     */
    public android.app.Activity super_ctx_getCurrentActivity() {

        return super.getCurrentActivity();
    }

    public View super_ctx_getCurrentFocus() {

        return super.getCurrentFocus();
    }

    public File super_ctx_getDatabasePath(String name) {

        return super.getDatabasePath(name);
    }

    public File super_ctx_getDir(String name, int mode) {
        return super.getDir(name, mode);
    }

    /**
     * Can return null when external storage is unavailable.
     */
    public File super_ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * Entries in the returned array can be null for volumes that are not available.
     */
    public File[] super_ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

    public File super_ctx_getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public File[] super_ctx_getExternalFilesDirs(String type) {

        return super.getExternalFilesDirs(type);
    }

    public File[] super_ctx_getExternalMediaDirs() {

        return super.getExternalMediaDirs();
    }

    public File super_ctx_getFileStreamPath(String name) {

        return super.getFileStreamPath(name);
    }

    public File super_ctx_getFilesDir() {

        return super.getFilesDir();
    }

    public FragmentManager super_ctx_getFragmentManager() {

        return super.getFragmentManager();
    }

    public Intent super_ctx_getIntent() {

        return super.getIntent();
    }

    /**
     * Null when no instance was retained across a configuration change.
     */
    public Object super_ctx_getLastNonConfigurationInstance() {

        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater super_ctx_getLayoutInflater() {

        return super.getLayoutInflater();
    }

    public LoaderManager super_ctx_getLoaderManager() {

        return super.getLoaderManager();
    }

    public String super_ctx_getLocalClassName() {

        return super.getLocalClassName();
    }

    public Looper super_ctx_getMainLooper() {

        return super.getMainLooper();
    }

    public MenuInflater super_ctx_getMenuInflater() {

        return super.getMenuInflater();
    }

    public File super_ctx_getNoBackupFilesDir() {

        return super.getNoBackupFilesDir();
    }

    public File super_ctx_getObbDir() {

        return super.getObbDir();
    }

    public File[] super_ctx_getObbDirs() {

        return super.getObbDirs();
    }

    public String super_ctx_getPackageCodePath() {

        return super.getPackageCodePath();
    }

    public PackageManager super_ctx_getPackageManager() {

        return super.getPackageManager();
    }

    public String super_ctx_getPackageName() {

        return super.getPackageName();
    }

    public String super_ctx_getPackageResourcePath() {

        return super.getPackageResourcePath();
    }

    public Intent super_ctx_getParentActivityIntent() {

        return super.getParentActivityIntent();
    }

    /**
     * The mode is passed straight to the framework preferences call.
     */
    public SharedPreferences super_ctx_getPreferences(int mode) {

        return super.getPreferences(mode);
    }

    public Uri super_ctx_getReferrer() {

        return super.getReferrer();
    }

    public int super_ctx_getRequestedOrientation() {

        return super.getRequestedOrientation();
    }

    public Resources super_ctx_getResources() {

        return super.getResources();
    }

    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode) {

        return super.getSharedPreferences(name, mode);
    }

    /**
     * Returns null for a name the framework does not recognise.
     */
    public Object super_ctx_getSystemService(String name) {

        return super.getSystemService(name);
    }

    public String super_ctx_getSystemServiceName(Class<?> serviceClass) {

        return super.getSystemServiceName(serviceClass);
    }

    public int super_ctx_getTaskId() {

        return super.getTaskId();
    }

    public Resources.Theme super_ctx_getTheme() {

        return super.getTheme();
    }

    public VoiceInteractor super_ctx_getVoiceInteractor() {

        return super.getVoiceInteractor();
    }

    public Drawable super_ctx_getWallpaper() {

        return super.getWallpaper();
    }

    public int super_ctx_getWallpaperDesiredMinimumHeight() {

        return super.getWallpaperDesiredMinimumHeight();
    }

    public int super_ctx_getWallpaperDesiredMinimumWidth() {

        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window super_ctx_getWindow() {

        return super.getWindow();
    }

    public WindowManager super_ctx_getWindowManager() {

        return super.getWindowManager();
    }

    public void super_ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags) {

        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    public boolean super_ctx_hasWindowFocus() {

        return super.hasWindowFocus();
    }

    public void super_ctx_invalidateOptionsMenu() {

        super.invalidateOptionsMenu();
    }

    public boolean super_ctx_isChangingConfigurations() {

        return super.isChangingConfigurations();
    }

    public boolean super_ctx_isDestroyed() {

        return super.isDestroyed();
    }

    public boolean super_ctx_isFinishing() {

        return super.isFinishing();
    }

    public boolean super_ctx_isImmersive() {

        return super.isImmersive();
    }

    public boolean super_ctx_isRestricted() {

        return super.isRestricted();
    }

    public boolean super_ctx_isTaskRoot() {

        return super.isTaskRoot();
    }

    public boolean super_ctx_isVoiceInteraction() {

        return super.isVoiceInteraction();
    }

    public boolean super_ctx_isVoiceInteractionRoot() {

        return super.isVoiceInteractionRoot();
    }

    /**
     * With nonRoot false, the task moves only if this activity is the root of its task. With true,
     * it moves from any activity in the task.
     */
    public boolean super_ctx_moveTaskToBack(boolean nonRoot) {

        return super.moveTaskToBack(nonRoot);
    }

    public boolean super_ctx_navigateUpTo(Intent upIntent) {

        return super.navigateUpTo(upIntent);
    }

    public boolean super_ctx_navigateUpToFromChild(android.app.Activity child, Intent upIntent) {

        return super.navigateUpToFromChild(child, upIntent);
    }

    public void super_ctx_onActionModeFinished(ActionMode mode) {

        super.onActionModeFinished(mode);
    }

    public void super_ctx_onActionModeStarted(ActionMode mode) {

        super.onActionModeStarted(mode);
    }

    public void super_ctx_onActivityReenter(int resultCode, Intent data) {

        super.onActivityReenter(resultCode, data);
    }

    /**
     * onActivityResult is protected in the framework. This gives code outside the class a way to
     * reach the base handling.
     */
    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void super_ctx_onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {

        super.onApplyThemeResource(theme, resid, first);
    }

    public void super_ctx_onAttachFragment(Fragment fragment) {

        super.onAttachFragment(fragment);
    }

    public void super_ctx_onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void super_ctx_onBackPressed() {

        super.onBackPressed();
    }

    public void super_ctx_onChildTitleChanged(android.app.Activity childActivity, CharSequence title) {

        super.onChildTitleChanged(childActivity, title);
    }

    public void super_ctx_onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    public void super_ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean super_ctx_onContextItemSelected(MenuItem item) {

        return super.onContextItemSelected(item);
    }

    public void super_ctx_onContextMenuClosed(Menu menu) {

        super.onContextMenuClosed(menu);
    }

    /**
     * Activity.onCreate marks the super call as made. An override that avoids super.onCreate must
     * call this instead, or the framework will reject the activity.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The two-argument onCreate is a separate framework entry point from the one-argument form.
     * Each must be reached through its own wrapper.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        super.onCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    public CharSequence super_ctx_onCreateDescription() {

        return super.onCreateDescription();
    }

    /**
     * onCreateDialog is protected in the framework. The base implementation returns null for an id
     * it does not handle.
     */
    public Dialog super_ctx_onCreateDialog(int id) {

        return super.onCreateDialog(id);
    }

    public Dialog super_ctx_onCreateDialog(int id, Bundle args) {

        return super.onCreateDialog(id, args);
    }

    public void super_ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {

        super.onCreateNavigateUpTaskStack(builder);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {

        return super.onCreatePanelMenu(featureId, menu);
    }

    public View super_ctx_onCreatePanelView(int featureId) {

        return super.onCreatePanelView(featureId);
    }

    public boolean super_ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {

        return super.onCreateThumbnail(outBitmap, canvas);
    }

    /**
     * Returns null from the base implementation when it does not create a view for the name,
     * leaving inflation to proceed normally.
     */
    public View super_ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Each intercepted override below builds its join point from the static part whose name
     * matches the method. Keep every static part paired with the method it names.
     */
    private static final JoinPoint.StaticPart triggerSearchJoinPoint = ajc$tjp_108;
    private static final JoinPoint.StaticPart takeKeyEventsJoinPoint = ajc$tjp_109;
    private static final JoinPoint.StaticPart unregisterReceiverJoinPoint = ajc$tjp_248;
    private static final JoinPoint.StaticPart unbindServiceJoinPoint = ajc$tjp_252;
    private static final JoinPoint.StaticPart unregisterComponentCallbacksJoinPoint = ajc$tjp_277;
    private static final JoinPoint.StaticPart unregisterForContextMenuJoinPoint = ajc$tjp_96;

    /**
     * Java binds super. calls to the inherited implementation without virtual dispatch. A call
     * through a super_ctx_ bridge therefore reaches the platform method even when this class or a
     * subclass overrides it. That lets advice finish an intercepted call without re-entering the
     * override that handed it over, which would otherwise recurse.
     */
    public View super_ctx_onCreateView(String name, Context context, AttributeSet attributeSet)
    {
        return super.onCreateView(name, context, attributeSet);
    }

    /**
     * The framework checks that base lifecycle methods such as onDestroy, onPause and onResume
     * ran, and throws if an override skipped them. Running the base method through this bridge
     * satisfies that check.
     */
    public void super_ctx_onDestroy()
    {
        super.onDestroy();
    }

    public void super_ctx_onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    public void super_ctx_onEnterAnimationComplete()
    {
        super.onEnterAnimationComplete();
    }

    public boolean super_ctx_onGenericMotionEvent(MotionEvent motionEvent)
    {
        return super.onGenericMotionEvent(motionEvent);
    }

    /**
     * Key callbacks return true when the event was consumed. The bridge returns the platform's
     * answer unchanged, so dispatch continues exactly as it would without the wrapper.
     */
    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyLongPress(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent)
    {
        return super.onKeyMultiple(keyCode, repeatCount, keyEvent);
    }

    public boolean super_ctx_onKeyShortcut(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyShortcut(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyUp(keyCode, keyEvent);
    }

    public void super_ctx_onLowMemory()
    {
        super.onLowMemory();
    }

    public boolean super_ctx_onMenuItemSelected(int featureId, MenuItem menuItem)
    {
        return super.onMenuItemSelected(featureId, menuItem);
    }

    public boolean super_ctx_onMenuOpened(int featureId, Menu menu)
    {
        return super.onMenuOpened(featureId, menu);
    }

    public boolean super_ctx_onNavigateUp()
    {
        return super.onNavigateUp();
    }

    public boolean super_ctx_onNavigateUpFromChild(android.app.Activity activity)
    {
        return super.onNavigateUpFromChild(activity);
    }

    public void super_ctx_onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    public boolean super_ctx_onOptionsItemSelected(MenuItem menuItem)
    {
        return super.onOptionsItemSelected(menuItem);
    }

    public void super_ctx_onOptionsMenuClosed(Menu menu)
    {
        super.onOptionsMenuClosed(menu);
    }

    public void super_ctx_onPanelClosed(int featureId, Menu menu)
    {
        super.onPanelClosed(featureId, menu);
    }

    public void super_ctx_onPause()
    {
        super.onPause();
    }

    public void super_ctx_onPostCreate(Bundle bundle)
    {
        super.onPostCreate(bundle);
    }

    public void super_ctx_onPostCreate(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onPostCreate(bundle, persistableBundle);
    }

    public void super_ctx_onPostResume()
    {
        super.onPostResume();
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog, Bundle bundle)
    {
        super.onPrepareDialog(id, dialog, bundle);
    }

    public void super_ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder taskStackBuilder)
    {
        super.onPrepareNavigateUpTaskStack(taskStackBuilder);
    }

    public boolean super_ctx_onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean super_ctx_onPreparePanel(int featureId, View view, Menu menu)
    {
        return super.onPreparePanel(featureId, view, menu);
    }

    public void super_ctx_onProvideAssistContent(AssistContent assistContent)
    {
        super.onProvideAssistContent(assistContent);
    }

    public void super_ctx_onProvideAssistData(Bundle bundle)
    {
        super.onProvideAssistData(bundle);
    }

    public Uri super_ctx_onProvideReferrer()
    {
        return super.onProvideReferrer();
    }

    /**
     * permissions and grantResults are parallel arrays of equal length. Both go to the platform as
     * received, with no copying or checking here.
     */
    public void super_ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void super_ctx_onRestart()
    {
        super.onRestart();
    }

    public void super_ctx_onRestoreInstanceState(Bundle bundle)
    {
        super.onRestoreInstanceState(bundle);
    }

    public void super_ctx_onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onRestoreInstanceState(bundle, persistableBundle);
    }

    public void super_ctx_onResume()
    {
        super.onResume();
    }

    /**
     * The default platform implementation returns null when nothing is retained, so callers must
     * handle a null result.
     */
    public Object super_ctx_onRetainNonConfigurationInstance()
    {
        return super.onRetainNonConfigurationInstance();
    }

    public void super_ctx_onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    public void super_ctx_onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    public boolean super_ctx_onSearchRequested()
    {
        return super.onSearchRequested();
    }

    public boolean super_ctx_onSearchRequested(SearchEvent searchEvent)
    {
        return super.onSearchRequested(searchEvent);
    }

    public void super_ctx_onStart()
    {
        super.onStart();
    }

    public void super_ctx_onStateNotSaved()
    {
        super.onStateNotSaved();
    }

    public void super_ctx_onStop()
    {
        super.onStop();
    }

    public void super_ctx_onTitleChanged(CharSequence charSequence, int color)
    {
        super.onTitleChanged(charSequence, color);
    }

    public boolean super_ctx_onTouchEvent(MotionEvent motionEvent)
    {
        return super.onTouchEvent(motionEvent);
    }

    public boolean super_ctx_onTrackballEvent(MotionEvent motionEvent)
    {
        return super.onTrackballEvent(motionEvent);
    }

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY_ constants. Larger values mean more
     * pressure.
     */
    public void super_ctx_onTrimMemory(int level)
    {
        super.onTrimMemory(level);
    }

    public void super_ctx_onUserInteraction()
    {
        super.onUserInteraction();
    }

    public void super_ctx_onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    public void super_ctx_onVisibleBehindCanceled()
    {
        super.onVisibleBehindCanceled();
    }

    public void super_ctx_onWindowAttributesChanged(WindowManager.LayoutParams layoutParams)
    {
        super.onWindowAttributesChanged(layoutParams);
    }

    public void super_ctx_onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback)
    {
        return super.onWindowStartingActionMode(callback);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type)
    {
        return super.onWindowStartingActionMode(callback, type);
    }

    public void super_ctx_openContextMenu(View view)
    {
        super.openContextMenu(view);
    }

    /**
     * name must be a bare file name in the app's private files directory, and the platform rejects
     * one containing a path separator. FileNotFoundException reaches the caller untouched.
     */
    public FileInputStream super_ctx_openFileInput(String name) throws FileNotFoundException
    {
        return super.openFileInput(name);
    }

    /**
     * mode takes Context file-mode flags such as MODE_PRIVATE or MODE_APPEND.
     */
    public FileOutputStream super_ctx_openFileOutput(String name, int mode) throws FileNotFoundException
    {
        return super.openFileOutput(name, mode);
    }

    public void super_ctx_openOptionsMenu()
    {
        super.openOptionsMenu();
    }

    /**
     * Without a DatabaseErrorHandler, the platform's default handling applies when the database is
     * found corrupt. The four-argument overload lets the caller supply its own handler.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory)
    {
        return super.openOrCreateDatabase(name, mode, cursorFactory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory, DatabaseErrorHandler databaseErrorHandler)
    {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);
    }

    public void super_ctx_overridePendingTransition(int enterAnim, int exitAnim)
    {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    public Drawable super_ctx_peekWallpaper()
    {
        return super.peekWallpaper();
    }

    public void super_ctx_postponeEnterTransition()
    {
        super.postponeEnterTransition();
    }

    public void super_ctx_recreate()
    {
        super.recreate();
    }

    public void super_ctx_registerComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        super.registerComponentCallbacks(componentCallbacks);
    }

    public void super_ctx_registerForContextMenu(View view)
    {
        super.registerForContextMenu(view);
    }

    /**
     * The result is the current sticky broadcast matching the filter, or null when there is none.
     * Registration itself happens either way.
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter)
    {
        return super.registerReceiver(broadcastReceiver, intentFilter);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler handler)
    {
        return super.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, handler);
    }

    public boolean super_ctx_releaseInstance()
    {
        return super.releaseInstance();
    }

    public void super_ctx_removeStickyBroadcast(Intent intent)
    {
        super.removeStickyBroadcast(intent);
    }

    public void super_ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.removeStickyBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_reportFullyDrawn()
    {
        super.reportFullyDrawn();
    }

    public boolean super_ctx_requestVisibleBehind(boolean visible)
    {
        return super.requestVisibleBehind(visible);
    }

    public void super_ctx_revokeUriPermission(Uri uri, int modeFlags)
    {
        super.revokeUriPermission(uri, modeFlags);
    }

    public void super_ctx_sendBroadcast(Intent intent)
    {
        super.sendBroadcast(intent);
    }

    public void super_ctx_sendBroadcast(Intent intent, String receiverPermission)
    {
        super.sendBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.sendBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission)
    {
        super.sendBroadcastAsUser(intent, userHandle, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission)
    {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    /**
     * initialCode, initialData and bundle seed the result that ordered receivers may change in
     * turn. broadcastReceiver gets the final value on handler, or on the main thread when handler
     * is null.
     */
    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendOrderedBroadcast(intent, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendOrderedBroadcastAsUser(intent, userHandle, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendStickyBroadcast(Intent intent)
    {
        super.sendStickyBroadcast(intent);
    }

    public void super_ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.sendStickyBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendStickyOrderedBroadcast(intent, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendStickyOrderedBroadcastAsUser(intent, userHandle, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_setActionBar(Toolbar toolbar)
    {
        super.setActionBar(toolbar);
    }

    public void super_ctx_setContentTransitionManager(TransitionManager transitionManager)
    {
        super.setContentTransitionManager(transitionManager);
    }

    public void super_ctx_setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
    }

    public void super_ctx_setContentView(View view)
    {
        super.setContentView(view);
    }

    public void super_ctx_setContentView(View view, ViewGroup.LayoutParams layoutParams)
    {
        super.setContentView(view, layoutParams);
    }

    public void super_ctx_setEnterSharedElementCallback(SharedElementCallback sharedElementCallback)
    {
        super.setEnterSharedElementCallback(sharedElementCallback);
    }

    public void super_ctx_setExitSharedElementCallback(SharedElementCallback sharedElementCallback)
    {
        super.setExitSharedElementCallback(sharedElementCallback);
    }

    public void super_ctx_setFinishOnTouchOutside(boolean finish)
    {
        super.setFinishOnTouchOutside(finish);
    }

    public void super_ctx_setImmersive(boolean immersive)
    {
        super.setImmersive(immersive);
    }

    public void super_ctx_setIntent(Intent intent)
    {
        super.setIntent(intent);
    }

    public void super_ctx_setRequestedOrientation(int orientation)
    {
        super.setRequestedOrientation(orientation);
    }

    public void super_ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription)
    {
        super.setTaskDescription(taskDescription);
    }

    public void super_ctx_setTheme(int themeResId)
    {
        super.setTheme(themeResId);
    }

    public void super_ctx_setTitle(int titleId)
    {
        super.setTitle(titleId);
    }

    public void super_ctx_setTitle(CharSequence charSequence)
    {
        super.setTitle(charSequence);
    }

    public void super_ctx_setTitleColor(int textColor)
    {
        super.setTitleColor(textColor);
    }

    public void super_ctx_setVisible(boolean visible)
    {
        super.setVisible(visible);
    }

    /**
     * IOException from the platform passes straight through; nothing is caught or retried here.
     */
    public void super_ctx_setWallpaper(Bitmap bitmap) throws IOException
    {
        super.setWallpaper(bitmap);
    }

    public void super_ctx_setWallpaper(InputStream inputStream) throws IOException
    {
        super.setWallpaper(inputStream);
    }

    public boolean super_ctx_shouldShowRequestPermissionRationale(String permission)
    {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public boolean super_ctx_shouldUpRecreateTask(Intent intent)
    {
        return super.shouldUpRecreateTask(intent);
    }

    public boolean super_ctx_showAssist(Bundle bundle)
    {
        return super.showAssist(bundle);
    }

    public void super_ctx_showLockTaskEscapeMessage()
    {
        super.showLockTaskEscapeMessage();
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback)
    {
        return super.startActionMode(callback);
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback, int type)
    {
        return super.startActionMode(callback, type);
    }

    /**
     * A negative requestCode starts the activity without expecting a result, so onActivityResult
     * is not called for it.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle bundle)
    {
        super.startActivityForResult(intent, requestCode, bundle);
    }

    public boolean super_ctx_startInstrumentation(ComponentName componentName, String profileFile, Bundle bundle)
    {
        return super.startInstrumentation(componentName, profileFile, bundle);
    }

    /**
     * Only the flag bits set in flagsMask are taken from flagsValues when the fill-in intent is
     * merged. For example, mask 0x4 with values 0x5 changes only bit 0x4.
     */
    public void super_ctx_startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSenderFromChild(activity, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSenderFromChild(activity, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startLockTask()
    {
        super.startLockTask();
    }

    /**
     * A managed cursor follows the activity's lifecycle until it is passed to stopManagingCursor.
     * Keep the two calls paired for the same cursor.
     */
    public void super_ctx_startManagingCursor(Cursor cursor)
    {
        super.startManagingCursor(cursor);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent)
    {
        return super.startNextMatchingActivity(intent);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent, Bundle bundle)
    {
        return super.startNextMatchingActivity(intent, bundle);
    }

    public void super_ctx_startPostponedEnterTransition()
    {
        super.startPostponedEnterTransition();
    }

    public void super_ctx_startSearch(String initialQuery, boolean selectInitialQuery, Bundle bundle, boolean globalSearch)
    {
        super.startSearch(initialQuery, selectInitialQuery, bundle, globalSearch);
    }

    public ComponentName super_ctx_startService(Intent intent)
    {
        return super.startService(intent);
    }

    public void super_ctx_stopLockTask()
    {
        super.stopLockTask();
    }

    public void super_ctx_stopManagingCursor(Cursor cursor)
    {
        super.stopManagingCursor(cursor);
    }

    public boolean super_ctx_stopService(Intent intent)
    {
        return super.stopService(intent);
    }

    public void super_ctx_takeKeyEvents(boolean get)
    {
        super.takeKeyEvents(get);
    }

    public void super_ctx_triggerSearch(String query, Bundle bundle)
    {
        super.triggerSearch(query, bundle);
    }

    public void super_ctx_unbindService(ServiceConnection serviceConnection)
    {
        super.unbindService(serviceConnection);
    }

    public void super_ctx_unregisterComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        super.unregisterComponentCallbacks(componentCallbacks);
    }

    public void super_ctx_unregisterForContextMenu(View view)
    {
        super.unregisterForContextMenu(view);
    }

    public void super_ctx_unregisterReceiver(BroadcastReceiver broadcastReceiver)
    {
        super.unregisterReceiver(broadcastReceiver);
    }

    /**
     * This override never calls super itself. It packs the call into a join point and hands it to
     * the advice, so the platform method runs only through the advice, which can reach it via
     * super_ctx_takeKeyEvents.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void takeKeyEvents(boolean get)
    {
        // Conversions.booleanObject boxes the primitive so it fits the join point's Object
        // arguments. this is passed as both the executing object and the target.
        JoinPoint jp = Factory.makeJP(takeKeyEventsJoinPoint, this, this, Conversions.booleanObject(get));
        // Plugin.aspectOf() supplies the aspect instance whose advice receives the call.
        takeKeyEvents_aroundBody223$advice(this, get, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void triggerSearch(String query, Bundle bundle)
    {
        // Arguments enter the join point in parameter order, so getArgs() returns query first and
        // bundle second.
        JoinPoint jp = Factory.makeJP(triggerSearchJoinPoint, this, this, query, bundle);
        triggerSearch_aroundBody221$advice(this, query, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * The platform throws IllegalArgumentException for a connection that is not bound. That can
     * happen only if the advice forwards the call.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void unbindService(ServiceConnection serviceConnection)
    {
        JoinPoint jp = Factory.makeJP(unbindServiceJoinPoint, this, this, serviceConnection);
        unbindService_aroundBody513$advice(this, serviceConnection, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        JoinPoint jp = Factory.makeJP(unregisterComponentCallbacksJoinPoint, this, this, componentCallbacks);
        unregisterComponentCallbacks_aroundBody563$advice(this, componentCallbacks, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterForContextMenu(View view)
    {
        JoinPoint jp = Factory.makeJP(unregisterForContextMenuJoinPoint, this, this, view);
        unregisterForContextMenu_aroundBody197$advice(this, view, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver)
    {
        // The platform throws IllegalArgumentException for a receiver that is not registered, so
        // unregistering the same receiver twice fails once the call is forwarded.
        JoinPoint jp = Factory.makeJP(unregisterReceiverJoinPoint, this, this, broadcastReceiver);
        unregisterReceiver_aroundBody505$advice(this, broadcastReceiver, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * These helpers are private, so only code inside this class can use them. Like the super_ctx_
     * bridges, they reach the platform implementation and skip any override.
     */
    private Context superGetApplicationContext()
    {
        return super.getApplicationContext();
    }

    /**
     * A negative requestCode means no result is delivered back to the fragment.
     */
    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode)
    {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options)
    {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    private void superStartActivity(Intent intent)
    {
        super.startActivity(intent);
    }
}
