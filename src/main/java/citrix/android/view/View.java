/*
 * Forwards View calls by casting the first argument to the platform View; createObject constructs
 * a new View instead of calling a receiver.
 */
package citrix.android.view;

import android.content.Context;
import android.graphics.Bitmap;

import citrix.InterceptMethod;

/**
 * Static stand-ins for android.view.View calls; the receiver is cast and called.
 */
public class View {

	@InterceptMethod
	public static android.view.View createObject(Context context) {
		// Builds a fresh platform View from the given context; nothing is cast.
		return new android.view.View(context);
	}

	@InterceptMethod
	public static android.view.View findViewById(Object ptr_None, int id) {
		return ((android.view.View) ptr_None).findViewById(id);
	}

	@InterceptMethod
	public static Bitmap getDrawingCache(Object ptr_None) {
		return ((android.view.View) ptr_None).getDrawingCache();
	}

	@InterceptMethod
	public static Bitmap getDrawingCache(Object ptr_None, boolean autoScale) {
		return ((android.view.View) ptr_None).getDrawingCache(autoScale);
	}
}
