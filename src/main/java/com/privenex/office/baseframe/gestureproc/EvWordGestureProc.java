package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.view.View;

/**
 * Gesture processor of the Word editor (and of HWP where HWP can be edited): the edit gestures of
 * EvEditGestureProc as they are.
 */
public class EvWordGestureProc extends EvEditGestureProc {

	public EvWordGestureProc( Activity activity, View view, EvGestureCallback listener )
	{
		super( activity, view, listener );
	}
}
