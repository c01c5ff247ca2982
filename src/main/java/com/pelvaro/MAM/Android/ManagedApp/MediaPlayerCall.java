/*
 * Wraps one reflected method call so that it can be stored now and run later on its target object.
 * The method name is captured at construction time and is also what toString returns. getPlayer
 * treats the first argument as the MediaPlayer, and invokeOnTarget replays the call with the
 * stored arguments.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.media.MediaPlayer;

import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.Method;
import java.util.Arrays;

public class MediaPlayerCall {

    private static final String TAG = "MediaPlayerMethod";

    private Object target;
    private Method method;
    private String methodName;
    private Object[] arguments;

    public MediaPlayerCall(Object o, Method m, Object[] arguments) {
        target = o;
        method = m;
        // A null method gives an empty name, so name comparisons by callers still work.
        methodName = (method != null ? method.getName() : "");
        this.arguments = arguments;
    }
	
	public String getMethodName() {
        return methodName;
    }

	public MediaPlayer getPlayer() {
	    MediaPlayer player = null;
	    if (arguments.length > 0) {
	        // The first argument is cast to MediaPlayer without a check, so any other type throws
	        // ClassCastException.
	        player = (MediaPlayer)arguments[0];
	    }
	    return player;
	}

	public Object[] getArguments() {
	    return arguments;
	}

	public void invokeOnTarget() {

		StringBuilder sb = new StringBuilder();
	    sb.append("invoke:").append(this.methodName).append("Object: ").append(target).
	    append(" Arguments: ").append(Arrays.toString(arguments)).
	    append(" method params:").append(Arrays.toString(method.getParameterTypes()));
	    CtxLog.Debug5(TAG, sb.toString());

		try {
		    method.invoke(target, arguments);
		}
		catch (Exception e) {
			// Failures in the invoked method are logged and swallowed, so callers get no signal
			// that the call did not happen.
			CtxLog.Error(TAG, "Unable to invoke reflection method on mediaplayer object:", e);
	    }
	}
	
    @Override
    public String toString() {
        return methodName;
    }
}
