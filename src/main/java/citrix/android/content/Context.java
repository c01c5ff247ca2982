/*
 * Routes Context calls made by wrapped code to the real context. Most methods cast the first
 * argument and forward the rest, while getSystemService and both sendBroadcast forms pass through
 * aspect code first. For broadcasts, the class builds two static join-point descriptions once at
 * load time. Each call then packs receiver, intent and permission into a state array and binds a
 * closure that performs the platform broadcast. It hands both to SendBroadcastAspect, which
 * decides whether to proceed. Every public method is static and marked with InterceptMethod.
 */
package citrix.android.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.SendBroadcastAspect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static stand-ins for the android.content.Context calls. The receiver comes first and is cast to
 * android.content.Context, so the call reaches the object's own (possibly woven) method.
 */
public class Context {
	/**
	 * Static description of the two-argument sendBroadcast execution, built once by initJoinPoints
	 * and shared by every call.
	 */
	private static JoinPoint.StaticPart sendBroadcastJoinPoint;
	/**
	 * Same for the three-argument form that carries a receiver permission.
	 */
	private static JoinPoint.StaticPart sendBroadcastPermissionJoinPoint;

	static {
		// Runs at class load, so both static parts exist before any sendBroadcast builds a join
		// point from them; otherwise makeJP would be given null static parts.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Context.java", Context.class);
		// Modifier code 9 is public (1) plus static (8), matching the wrapper methods. The
		// parameter types list the receiver first and then the intent, named arg0 and arg1.
		MethodSignature sendBroadcastSignature = factory.makeMethodSig("9", "sendBroadcast", "citrix.android.content.Context",
				"java.lang.Object:android.content.Intent", "arg0:arg1", "", "void");
		sendBroadcastJoinPoint = factory.makeSJP("method-execution", sendBroadcastSignature, 0);
		MethodSignature sendBroadcastPermissionSignature = factory.makeMethodSig("9", "sendBroadcast", "citrix.android.content.Context",
				"java.lang.Object:android.content.Intent:java.lang.String", "arg0:arg1:arg2", "", "void");
		sendBroadcastPermissionJoinPoint = factory.makeSJP("method-execution", sendBroadcastPermissionSignature, 0);
	}

	@InterceptMethod
	public static boolean bindService(Object ptr_None, Intent service, ServiceConnection conn, int flags) {
		// A receiver that is not a platform Context throws ClassCastException here; the same holds
		// for every forwarding method below.
		return ((android.content.Context) ptr_None).bindService(service, conn, flags);
	}

	@InterceptMethod
	public static int checkCallingOrSelfPermission(Object ptr_None, String permission) {
		return ((android.content.Context) ptr_None).checkCallingOrSelfPermission(permission);
	}

	@InterceptMethod
	public static android.content.Context createPackageContext(Object ptr_None, String packageName, int flags) throws PackageManager.NameNotFoundException {
		return ((android.content.Context) ptr_None).createPackageContext(packageName, flags);
	}

	@InterceptMethod
	public static android.content.Context getApplicationContext(Object ptr_None) {
		return ((android.content.Context) ptr_None).getApplicationContext();
	}

	@InterceptMethod
	public static ApplicationInfo getApplicationInfo(Object ptr_None) {
		return ((android.content.Context) ptr_None).getApplicationInfo();
	}

	@InterceptMethod
	public static File getCacheDir(Object ptr_None) {
		return ((android.content.Context) ptr_None).getCacheDir();
	}

	@InterceptMethod
	public static ContentResolver getContentResolver(Object ptr_None) {
		return ((android.content.Context) ptr_None).getContentResolver();
	}

	@InterceptMethod
	public static File getDir(Object ptr_None, String name, int mode) {
		return ((android.content.Context) ptr_None).getDir(name, mode);
	}

	@InterceptMethod
	public static File getFilesDir(Object ptr_None) {
		return ((android.content.Context) ptr_None).getFilesDir();
	}

	@InterceptMethod
	public static PackageManager getPackageManager(Object ptr_None) {
		return ((android.content.Context) ptr_None).getPackageManager();
	}

	@InterceptMethod
	public static String getPackageName(Object ptr_None) {
		return ((android.content.Context) ptr_None).getPackageName();
	}

	@InterceptMethod
	public static Resources getResources(Object ptr_None) {
		return ((android.content.Context) ptr_None).getResources();
	}

	@InterceptMethod
	public static SharedPreferences getSharedPreferences(Object ptr_None, String name, int mode) {
		return ((android.content.Context) ptr_None).getSharedPreferences(name, mode);
	}

	@InterceptMethod
	public static String getString(Object ptr_None, int resId) {
		return ((android.content.Context) ptr_None).getString(resId);
	}

	/**
	 * Like ContextThemeWrapper's, the lookup passes through the clipboard aspect's citrix advice,
	 * which hands every service name on to the platform unchanged.
	 */
	@InterceptMethod
	public static Object getSystemService(Object ptr_None, String name) {
		// No closure is passed, so the advice reaches the platform only through
		// getSystemServiceOriginal.
		return getSystemServiceAdvice(ptr_None, name, ClipboardAspect.aspectOf(), null);
	}

	private static final Object getSystemServiceOriginal(Object ptr_None, String name) {
		return ((android.content.Context) ptr_None).getSystemService(name);
	}

	private static final Object getSystemServiceAdvice(Object ptr_None, String name,
			ClipboardAspect aspect, AroundClosure ajc$aroundClosure) {
		return getSystemServiceOriginal(ptr_None, name);
	}

	@InterceptMethod
	public static CharSequence getText(Object ptr_None, int resId) {
		return ((android.content.Context) ptr_None).getText(resId);
	}

	@InterceptMethod
	public static TypedArray obtainStyledAttributes(Object ptr_None, AttributeSet set, int[] attrs) {
		return ((android.content.Context) ptr_None).obtainStyledAttributes(set, attrs);
	}

	@InterceptMethod
	public static FileOutputStream openFileOutput(Object ptr_None, String name, int mode) throws FileNotFoundException {
		return ((android.content.Context) ptr_None).openFileOutput(name, mode);
	}

	@InterceptMethod
	public static Intent registerReceiver(Object ptr_None, BroadcastReceiver receiver, IntentFilter filter) {
		return ((android.content.Context) ptr_None).registerReceiver(receiver, filter);
	}

	/**
	 * Both sendBroadcast forms go through SendBroadcastAspect, whose pointcut names every
	 * citrix.android send*Broadcast* method. The aspect proceeds with the receiver and the intent;
	 * a permission stays in the closure state.
	 */
	@InterceptMethod
	public static void sendBroadcast(Object ptr_None, Intent intent) {
		// The two-argument makeJP form records the receiver and intent as the join point's
		// arguments; this and target are null because the wrapper is static.
		JoinPoint joinPoint = Factory.makeJP(sendBroadcastJoinPoint, null, null, ptr_None, intent);
		// The third state slot is null, which later makes sendBroadcastOriginal choose the
		// platform call without a permission.
		sendBroadcastWithAspect(new Object[] {ptr_None, intent, null}, joinPoint);
	}

	@InterceptMethod
	public static void sendBroadcast(Object ptr_None, Intent intent, String receiverPermission) {
		// Three arguments need the array form of makeJP.
		JoinPoint joinPoint = Factory.makeJP(sendBroadcastPermissionJoinPoint, null, null, new Object[] {ptr_None, intent, receiverPermission});
		sendBroadcastWithAspect(new Object[] {ptr_None, intent, receiverPermission}, joinPoint);
	}

	private static final void sendBroadcastOriginal(Object ptr_None, Intent intent, String receiverPermission) {
		// Null chooses the one-argument platform call, so a null permission passed to the
		// three-argument wrapper also ends up in the plain sendBroadcast.
		if (receiverPermission == null) {
			((android.content.Context) ptr_None).sendBroadcast(intent);
		} else {
			((android.content.Context) ptr_None).sendBroadcast(intent, receiverPermission);
		}
	}

	private static final void sendBroadcastWithAspect(Object[] state, JoinPoint joinPoint) {
		// The join point made by Factory.makeJP is AspectJ's JoinPointImpl, which also implements
		// ProceedingJoinPoint, so the cast holds.
		ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
		// Binding the closure gives the aspect's proceed a way to run the broadcast.
		proceedingJoinPoint.set$AroundClosure(new AroundClosure(state) {
			public Object run(Object[] args) {
				// The aspect proceeds with the receiver and intent only, so the permission is read
				// from the captured state. Example: sendBroadcast(ctx, intent, "p") stores {ctx,
				// intent, "p"}, and proceeding with (ctx, intent) ends in
				// ctx.sendBroadcast(intent, "p").
				sendBroadcastOriginal(args[0], (Intent) args[1], (String) state[2]);
				return null;
			}
		});
		try {
			// If the aspect never proceeds, no broadcast is sent; the aspect alone decides.
			SendBroadcastAspect.aspectOf().aroundSendBroadcastAspect(state[0], (Intent) state[1], proceedingJoinPoint);
		} catch (RuntimeException e) {
			// Runtime exceptions and errors from the advice or the broadcast reach the caller
			// unchanged.
			throw e;
		} catch (Error e) {
			throw e;
		} catch (Throwable t) {
			// Checked throwables are wrapped because the public sendBroadcast wrappers declare no
			// checked exceptions.
			throw new RuntimeException(t);
		}
	}

	@InterceptMethod
	public static void startActivity(Object ptr_None, Intent intent) {
		((android.content.Context) ptr_None).startActivity(intent);
	}

	@InterceptMethod
	public static ComponentName startService(Object ptr_None, Intent service) {
		return ((android.content.Context) ptr_None).startService(service);
	}

	@InterceptMethod
	public static boolean stopService(Object ptr_None, Intent service) {
		return ((android.content.Context) ptr_None).stopService(service);
	}

	@InterceptMethod
	public static void unbindService(Object ptr_None, ServiceConnection conn) {
		((android.content.Context) ptr_None).unbindService(conn);
	}

	@InterceptMethod
	public static void unregisterReceiver(Object ptr_None, BroadcastReceiver receiver) {
		((android.content.Context) ptr_None).unregisterReceiver(receiver);
	}
}
