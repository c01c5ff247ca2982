package com.privenex.office.baseframe.gestureproc;

import android.app.Activity;
import android.view.View;

/**
 * Gesture processor of the presentation editor: the edit gestures of EvEditGestureProc as they
 * are.
 */
public class EvPptGestureProc extends EvEditGestureProc {

	public EvPptGestureProc( Activity activity, View view, EvGestureCallback listener )
	{
		super( activity, view, listener );
	}
}
