/*
 * Static helpers that send messages to the wrapped Log class under one fixed tag, with a bracketed
 * caller-supplied name in front of each message. The level methods w, d, e, v and i return early
 * when DEBUG_ENABLE is false, while trace, the time-trace pair and showStackTrace log without
 * checking it. Time tracing takes two calls: keep the value startTimeTrace returns and pass it to
 * endTimeTrace.
 */
package com.privenex.broadcast.util;

import android.os.SystemClock;

import citrix.android.util.Log;

public class BCLog {

    private static final boolean DEBUG_ENABLE = true;

    private static final String TAG = "[Broadcast]";

    /**
     * Captured once when the class loads, so this element describes BCLog's own static initializer
     * and not any later caller.
     */
    public static StackTraceElement STE = new Throwable().getStackTrace()[0];

    /**
     * Reads only ste[0], so passing the stack of a Throwable created at the call site logs that
     * call site; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static void trace(StackTraceElement[] ste) {
        Log.d(BCLog.TAG, "[Line:" + ste[0].getLineNumber() + "] [" + ste[0].getClassName() + "]" + " " + ste[0].getMethodName());
    }

    public static void w(final String TAGNAME, final String message) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.w(TAG, "[" + TAGNAME + "]" + " "  + message);
    }

    public static void d(final String TAGNAME, final String message) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.d(TAG, "[" + TAGNAME + "]" + " " + message);
    }

    public static void e(final String TAGNAME, final String message) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.e(TAG, "[" + TAGNAME + "]" + " " + message);
    }

    public static void e(final String TAGNAME, final String message, Throwable tr) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.e(TAG, "[" + TAGNAME + "]" + " " + message, tr);
    }

    public static void v(final String TAGNAME, final String message) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.v(TAG, "[" + TAGNAME + "]" + " " + message);
    }

    public static void i(final String TAGNAME, final String message) {
        if(!DEBUG_ENABLE){
            return;
        }
        Log.i(TAG, "[" + TAGNAME + "]" + " " + message);
    }

    /**
     * Throws and catches its own exception so that the error log carries the current stack, with
     * the uptime in milliseconds as the message.
     */
    public static void debugStackTrace() {
        try {
            throw new Exception("[" + SystemClock.uptimeMillis()  + "][" + "debug stack trace" + "]");
        } catch (Exception e) {
            BCLog.e("DocViewer_d", e.getMessage(), e);
        }
    }



    /**
     * Returns SystemClock.uptimeMillis(), which does not count deep sleep; pass it unchanged to
     * endTimeTrace.
     */
    public static long startTimeTrace(final String message) {

        Log.d(TAG, "[" + message + "]" + " " + "timeTrace start.");
        return SystemClock.uptimeMillis();
    }

    public static void endTimeTrace(final String message, long start) {

        // A start of 5000 and an end of 5230 logs 230 ms.
        long end = SystemClock.uptimeMillis();
        Log.d(TAG, "[" + message + "]" + " " + "timeTrace end = [" + (end-start) + " ms]" );

    }


    /**
     * Logs up to requestStackDepth caller frames; with a depth below 1 it logs an error showing
     * the depth and trace length instead.
     */
    public static void showStackTrace(int requestStackDepth) {

        final Exception     curr_exception  = new Exception();
        final StackTraceElement[]   curr_ts     = curr_exception.getStackTrace();

        if( requestStackDepth >= 1 ) {
            int     defaultStartIdx = 1;        // 요청한 함수에 대한 전체 로그는 필요 없을 것 같아 Skip
            int     stackElementCount   = 0;

            Log.d(TAG, ">> Show stack trace");
            // Stops early when the trace runs out, so a depth of 5 against a 4-element trace logs
            // indices 1 to 3 and then breaks.
            while( stackElementCount < requestStackDepth )  {
                if( (defaultStartIdx + stackElementCount ) < curr_ts.length ){
                    final StackTraceElement     subStackElement = curr_ts[defaultStartIdx + stackElementCount];
                    Log.d(TAG, "["+(stackElementCount+defaultStartIdx)+"] >>" + subStackElement.getMethodName() + "() at [" + subStackElement.getFileName() + "] line ["+subStackElement.getLineNumber()+"] class name ["+subStackElement.getClassName()+"]");
                    ++stackElementCount;
                }
                else    {
                    break;
                }
            }
            Log.d(TAG, ">> Show stack trace end");
        }
        else    {
            Log.e(TAG, "-- requestStackDepth = " + requestStackDepth + "  --" + "curr_ts.length = " + curr_ts.length);
        }
    }

}
