/*
 * Holds a mutable per-activity record that the lifecycle handlers read and write: names and an id
 * for log lines, the bExecute and bStolen flags that set their return values, and a timer handler
 * created from the given context.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ComponentName;
import android.content.Context;

public class CtxActivityState
{
    
    public ComponentName componentName;   
    
    public String className;

    public CtxActivityState(Context context)
    {
        handler = new ActivityTimerHandler(context);
    }
    
    public LifecycleState state;
    public long onResumeTime;
    public ActivityTimerHandler handler;
    public boolean bExecute;
    public boolean bStolen;
    public String simpleName;
    public int id;
    public boolean bLocked;
    public boolean bFinishStolenActivityNextStart;
    public boolean bExported;
    public boolean bLauncher;


}
