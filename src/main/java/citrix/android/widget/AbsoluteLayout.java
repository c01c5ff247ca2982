package citrix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import citrix.InterceptMethod;
import citrix.android.view.ViewGroup;

@RemoteViews.RemoteView
public class AbsoluteLayout extends ViewGroup {
	
	@InterceptMethod
	public static android.widget.AbsoluteLayout createObject(Context context) {
		return new android.widget.AbsoluteLayout(context);
	}

	@InterceptMethod
	public static android.widget.AbsoluteLayout createObject(Context context, AttributeSet attrs) {
		return new android.widget.AbsoluteLayout(context, attrs);
	}

	@InterceptMethod
	public static android.widget.AbsoluteLayout createObject(Context context, AttributeSet attrs, int defStyle) {
		return new android.widget.AbsoluteLayout(context, attrs, defStyle);
	}
	
	/**
	 * Both style arguments are forwarded unchanged; the platform offers this four-argument
	 * constructor only from API 21 on.
	 */
	@InterceptMethod
	public static android.widget.AbsoluteLayout createObject(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		return new android.widget.AbsoluteLayout(context, attrs, defStyleAttr, defStyleRes);
	}

	@InterceptMethod
	public static android.view.ViewGroup.LayoutParams generateLayoutParams(Object receiver, AttributeSet objects) {
		// The result comes from the receiver's own generateLayoutParams, built from the given XML
		// attributes.
		return ((android.widget.AbsoluteLayout)receiver).generateLayoutParams(objects);
	}
	
	@InterceptMethod
	public static boolean shouldDelayChildPressedState(Object receiver) {
		return ((android.widget.AbsoluteLayout)receiver).shouldDelayChildPressedState();
	}
}
