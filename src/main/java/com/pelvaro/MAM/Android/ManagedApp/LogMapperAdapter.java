/*
 * Forwards Android Log-style calls on the ILogMapper interface to CtxLog levels. Debug maps to
 * Detail, verbose to Debug1, info to Info, warning to Warning, error to Error and wtf to Critical.
 * Every method returns 1 whatever was logged.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import com.pelvaro.APIContainment.helper.ILogMapper;
import com.pelvaro.worx.sdk.CtxLog;

public final class LogMapperAdapter 
    implements ILogMapper
{
    public int d(String tag, String msg)
    {
        CtxLog.Detail(tag, msg);
        return 1;
    }
    
    public int d(String tag, String msg, Throwable tr)
    {
        CtxLog.Detail(tag, msg, tr);
        return 1;
    }
    
    public int e(String tag, String msg)
    {
        CtxLog.Error(tag, msg);
        return 1;
    }
    
    public int e(String tag, String msg, Throwable tr)
    {
        CtxLog.Error(tag, msg, tr);
        return 1;
    }
    
    public int i(String tag, String msg)
    {
        CtxLog.Info(tag, msg);
        return 1;
    }
    
    public int i(String tag, String msg, Throwable tr)
    {
        CtxLog.Info(tag, msg, tr);
        return 1;
    }
    
    /**
     * The priorities follow the android.util.Log constants, from 2 (VERBOSE) to 6 (ERROR).
     * Priority 7 (ASSERT) is routed to the info level, and any other value logs nothing but still
     * returns 1.
     */
    public int println(int priority, String tag, String msg)
    {
        switch (priority)
        {
            case 2:
                return v(tag, msg);

            case 3:
                return d(tag, msg);

            case 4:
                return i(tag, msg);

            case 5:
                return w(tag, msg);

            case 6:
                return e(tag, msg);

            case 7:
                return i(tag, msg);
        }
        return 1;
    }

    public int v(String tag, String msg) 
    {
        CtxLog.Debug1(tag, msg);
        return 1;
    }

    public int v(String tag, String msg, Throwable tr) 
    {
        CtxLog.Debug1(tag, msg, tr);
        return 1;
    }
    
    public int w(String tag, String msg)
    {
        CtxLog.Warning(tag, msg);
        return 1;
    }

    public int w(String tag, String msg, Throwable tr)
    {
        CtxLog.Warning(tag, msg, tr);
        return 1;
    }

    /**
     * The throwable's message becomes the text, and getMessage may return null; a null tr throws
     * NullPointerException.
     */
    public int w(String tag, Throwable tr)
    {
        return w(tag, tr.getMessage(), tr);
    }

    public int wtf(String tag, String msg)
    {
        CtxLog.Critical(tag, msg);
        return 1;
    }

    public int wtf(String tag, String msg, Throwable tr)
    {
        CtxLog.Critical(tag, msg, tr);
        return 1;
    }

    public int wtf(String tag, Throwable tr)
    {
        return wtf(tag, tr.getMessage(), tr);
    }
}
