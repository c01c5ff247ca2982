/*
 * Forwards ViewGroup child management by casting the first argument to the platform ViewGroup,
 * alongside the inherited View forwards.
 */
package citrix.android.view;

import citrix.InterceptMethod;

/**
 * Static stand-ins for android.view.ViewGroup calls; the View calls are inherited.
 */
public class ViewGroup extends View {

	@InterceptMethod
	public static void addView(Object ptr_None, android.view.View child) {
		((android.view.ViewGroup) ptr_None).addView(child);
	}

	/**
	 * Index and layout params reach the platform unchanged, so range handling is the platform's.
	 */
	@InterceptMethod
	public static void addView(Object ptr_None, android.view.View child, int index, android.view.ViewGroup.LayoutParams params) {
		((android.view.ViewGroup) ptr_None).addView(child, index, params);
	}

	@InterceptMethod
	public static android.view.View getChildAt(Object ptr_None, int index) {
		// The platform returns null for an index outside the child range.
		return ((android.view.ViewGroup) ptr_None).getChildAt(index);
	}

	@InterceptMethod
	public static void removeView(Object ptr_None, android.view.View view) {
		((android.view.ViewGroup) ptr_None).removeView(view);
	}
}
