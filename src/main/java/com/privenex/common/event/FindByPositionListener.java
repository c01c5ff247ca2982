package com.privenex.common.event;

import android.content.Context;
import android.content.Intent;

/**
 * Told by FindByPositionEvent of each find-by-position broadcast it receives.
 */
public interface FindByPositionListener {
	public void isFindByPositionAction(Context context, Intent intent);
}
