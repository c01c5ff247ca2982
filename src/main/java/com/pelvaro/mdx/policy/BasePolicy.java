package com.pelvaro.mdx.policy;

import android.content.Context;

import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base for a policy that owns one category of error codes, one per constant of its enum.
 * Subclasses supply handle() and may override checkPreconditions() and evaluate().
 */
public abstract class BasePolicy implements ErrorHandler {
	public int category; 
	protected Class enumType;
	
	protected final static long minuteMillis = TimeUnit.MINUTES.toMillis(1);
	protected final static long secondMillis = TimeUnit.SECONDS.toMillis(1);
	protected final static long hourMillis = TimeUnit.HOURS.toMillis(1);
	
	//-------------------------------------------------------------------------------
	
	/**
	 * Create Policy and register it with the PolicyManager
	 * @param category policy category
	 * @param errorCodeEnum Enum to use for error codes
	 */
	public BasePolicy(final int category, Class errorCodeEnum) {
		this.category = category;
		this.enumType = errorCodeEnum;
		// Runs inside the superclass constructor, so a subclass's field initializers and
		// constructor body have not run yet when the policy is registered.
		PolicyManager.registerPolicy(category, this);
	}

	//-------------------------------------------------------------------------------
	
	/**
	 * returns a base error code
	 */
	protected int codeFor(final Enum index) {
		// The code is built from the constant's ordinal, so reordering or inserting enum constants
		// changes the numbers of existing codes.
		return VersionCode.combine(category,index.ordinal());
	}
	
	//-------------------------------------------------------------------------------
	
	/**
	 * Converts an error code into a result; out of range codes map to the last enum value
	 */
	private PolicyResult resultForCode(final int version) {
		int i = VersionCode.minorOf(version);
		int max = ((Enum[])enumType.getEnumConstants()).length;
		// Out-of-range indexes fall back to the last enum constant rather than throwing. The
		// category is not checked here.
		if (i >= max) {
			CtxLog.Debug6("MDX-PolicyEngine", "Invalid error code = " + version);
			i = max - 1;
		}
		return resultFor(((Enum[])enumType.getEnumConstants())[i]);
	}

	//-------------------------------------------------------------------------------

	/**
	 * Gets the complete list of error codes for a policy
	 */
	public Integer[] getErrorCodes() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (Enum e: (Enum[])enumType.getEnumConstants()) {
			list.add(VersionCode.combine(category,e.ordinal()));
		}
		// Converts the Object[] from toArray() into an Integer[] of the same length.
		return Arrays.copyOf(list.toArray(), list.size(), Integer[].class);
	}
	
	//-------------------------------------------------------------------------------
	
	/**
	 * Log error codes
	 */
	public void dumpErrorCodes() {
		StringBuilder b = new StringBuilder();
		b.append("ErrorCodes :("+(category * 100)+"'s)\n");
		for (Enum e: (Enum[])enumType.getEnumConstants()) {
			b.append("  ");
			b.append(e.name());
			b.append(" = ");
			b.append(VersionCode.combine(category,e.ordinal()));
			b.append("\n");
		}
		CtxLog.Info("MDX-PolicyEngine", b.toString());
	}

	//-------------------------------------------------------------------------------
	
	/**
	 * Gets the error code for an enum
	 */
	public PolicyResult resultFor(final Enum e) {
		return new PolicyResult(this, category, e);
	}

	/**
	 * Gets the error code for an enum
	 */
	public PolicyResult resultFor(final Enum e, Object data) {
		return new PolicyResult(this, category, e, data);
	}

	/**
	 * converts an error code to an enum
	 */
	protected <E extends Enum> E enumForCode(final int code) {
		int c = VersionCode.majorOf(code);
		int i = VersionCode.minorOf(code);
		int max = ((Enum[])enumType.getEnumConstants()).length;
		if (i >= max) {
			CtxLog.Debug6("MDX-PolicyEngine", "Invalid error code = " + code);
			i = max - 1;
		}
		// A code from another category also falls back to the last constant, even when its index
		// is in range.
		if (c != category) {
			CtxLog.Debug6("MDX-PolicyEngine", "Invalid error code = " + code);
			i = max - 1;
		}
		return (E) ((Enum[])enumType.getEnumConstants())[i];
	}
	
	//-------------------------------------------------------------------------------
	
	/**
	 * Appends a textual representation of the error code to the provided buffer
	 * @param b buffer
	 * @param value error code
	 */
	public void appendErrorCode(StringBuilder b, final int value) {
		b.append(value);
		b.append(" = ");
		int i = VersionCode.minorOf(value);
		int max = ((Enum[])enumType.getEnumConstants()).length;
		// Unlike enumForCode, this neither clamps the index nor checks the category; an
		// out-of-range index is only labelled.
		if (i < max) {
			b.append(((Enum[])enumType.getEnumConstants())[i].name());
		} else {
			b.append("Invalid Error");
		}		
		b.append("\n");
	}

	//-------------------------------------------------------------------------------
	
	/**
	 * Gives the policy the opportunity to perform any checks and set error codes if appropriate.
	 * @param context
	 */
	public void checkPreconditions(Context context) {
	}
	
	//-------------------------------------------------------------------------------
	
	/**
	 * Determines the code that this policy should handle from the list of set error codes.
	 * The search stops at the first code of this category or of a higher category.
	 * @param appContext context
	 * @param vector list of set error codes
	 * @return code to handle, or null to have no codes handled
	 */
	public PolicyResult evaluate(Context appContext, List vector) {
		Integer value = null;
		// The early break assumes the list is ordered by ascending category. A code of this
		// category placed after a higher category is never reached.
		for (Iterator i = vector.iterator(); i.hasNext(); ) {
			// Every element must be an Integer, or the cast throws ClassCastException.
			Integer c = (Integer) i.next();
			int policy = VersionCode.majorOf(c.intValue());
			if (policy > category) {
				break;
			} else if (policy == category) {
				value = c;
				break;
			}
		}
		return value != null ? resultForCode(value) : null;
	}
}
