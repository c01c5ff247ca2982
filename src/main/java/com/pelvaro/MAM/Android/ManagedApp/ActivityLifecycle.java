/*
 * Runs the managed-app checks for each Activity lifecycle step, keeping per-instance state in a
 * CtxActivityState attached to the activity and returning that state's bExecute flag from every
 * handler. handleOnCreate builds the state and decides whether the launch is stealable,
 * launcher-started or protected. When policies report a failure, it starts a progress intent
 * through lockActivity and may finish a "stolen" activity, which handleOnStop and handleOnStart
 * then close out. handleOnResume tries store registration through ensureRegistered, honours a
 * pending quit time and relaunches the lock screen, and handleOnPause records time spent in the
 * foreground. The quitTime value in AppStateManager and the static protectedMode flag are shared
 * by all activities, and filterGalleryIntent blanks media intents when policy disables the
 * gallery.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import draleVel.android.accounts.AccountAuthenticatorActivity;
import draleVel.android.app.ActivityGroup;
import draleVel.android.app.AliasActivity;
import draleVel.android.app.ExpandableListActivity;
import draleVel.android.app.LauncherActivity;
import draleVel.android.app.ListActivity;
import draleVel.android.app.NativeActivity;
import draleVel.android.app.TabActivity;
import draleVel.android.preference.PreferenceActivity;
import draleVel.com.google.android.maps.MapActivity;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.StateKey;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.mdx.analytics.Analytics;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ActivityLifecycle
{
    /**
     * Shared by every activity. handleOnCreate sets it to true when the intent grants URI read or
     * write permission, and to false when the intent instead carries FLAG_ACTIVITY_NEW_TASK; any
     * other launch leaves it as it was. While true, launches are not stealable, and its value is
     * passed to CtxAppLocked.launchFromForeground.
     */
    private static boolean protectedMode = false;
    /**
     * Supplies the random id given to each new CtxActivityState; handleOnCreate logs that id when
     * it finds a state that already exists.
     */
    private static Random random = new Random();
    
    /**
     * Does its work only when the activity moves into onResume; a repeated call while already
     * IN_ONRESUME returns the stored bExecute untouched. Returns false when a quit is pending or
     * when the lock screen was launched for a store opt-in, a Transition state or a policy
     * failure.
     */
    protected static boolean handleOnResume(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        LifecycleState was = ctxActivityState.state;
        
        ctxActivityState.state = LifecycleState.IN_ONRESUME;
        
        // Captured before any change, so a repeated onResume returns exactly the flag it found.
        boolean running = ctxActivityState.bExecute;
        
        if (was != LifecycleState.IN_ONRESUME)
        {
            // handleOnPause reads this start time to report how many seconds the activity stayed
            // in the foreground.
            ctxActivityState.onResumeTime = System.currentTimeMillis();
            
            // An activity that is not stolen but arrives with bExecute cleared (for example a
            // launcher activity locked in onCreate) is allowed to run again; a stolen one stays
            // disabled.
            if (!ctxActivityState.bExecute && !ctxActivityState.bStolen)
            {
                CtxLog.Info("MDX-Activity", "Clearing bExecute flag for onResume lifecycle");
                ctxActivityState.bExecute = true;
            }
            
            Analytics.trackEvent(activity, "MDX-LifeEvent", "Foreground", 0, activity.getClass().getCanonicalName());
            CtxManagedApplication.helper.trackActivity(activity);
    
            ctxActivityState.handler.onResume(activity);
            
            boolean processing = true;
            
            // Unmanaged apps and Contained or WorxDemo apps attempt registration, and other modes
            // skip it. haveValidStore can only become true in the Unmanaged branch, when an opt-in
            // profile hash is present.
            ManagementMode state = AppStateManager.getManagementState();
            
            boolean haveValidStore = false;
            
            if (state == ManagementMode.Unmanaged)
            {
                if(ActivityLifecycle.ensureRegistered(activity))
                    processing = true;
                
                if (!TextUtils.isEmpty(AppStateManager.getStringValue(ConfigKey.optInProfileHash)))
                    haveValidStore = true;
            }
            else
            {
                if(
                    (state == ManagementMode.Contained) || 
                    (state == ManagementMode.WorxDemo)
                )
                {
                    if (ActivityLifecycle.ensureRegistered(activity))
                        processing = true;
                }
            }
            
            // A non-zero quit time wins over every other case: the activity is finished and
            // disabled. Stale quit times are reset to 0 by handleOnCreate and handleOnStartCheck
            // once they are more than 500 ms old.
            if (AppStateManager.getLongValue(TimeKey.quitTime) != 0)
            {
                activity.finish();
                running = ctxActivityState.bExecute = false;
                
                CtxLogBridge.disableQuitProvider(activity);
            }
            else
            if (haveValidStore || (AppStateManager.getManagementState() == ManagementMode.Transition))
            {
                CtxAppLocked.launchFromForeground(activity, protectedMode);
                running = ctxActivityState.bExecute = false;
            }
            else
            {
                // The component recorded as started last. If it is a different component, this
                // activity is not on top, so it defers to the next poll instead of locking.
                ComponentName top = Utils.getLastComponentNameStarted();
    
                // bLocked is set by handleOnCreate when it has already started the progress
                // intent, so this resume does not launch a second lock. The flag is cleared
                // afterwards, so only the first resume is skipped.
                if (!ctxActivityState.bLocked)
                {
                    if ((top != null) && !top.equals(ctxActivityState.componentName))
                    {
                        CtxLog.Info("MDX-Activity", ctxActivityState.componentName + " not top of stack = " + top);
                        
                        processing = false;
                        
                        CtxManagedApplication.helper.appStateTracker.scheduleNextPoll(System.currentTimeMillis());
                    }
                    else if (CtxManagedApplication.helper.getPolicies(activity) != null)
                    {
                        CtxLog.Info("MDX-Activity", ctxActivityState.componentName +  " handling policy failures");
                    
                        CtxAppLocked.launchFromForeground(activity, protectedMode);
                        
                        running = ctxActivityState.bExecute = false;
                    }
                    else
                    {
                        CtxLog.Info("MDX-Activity", ctxActivityState.componentName + " no policy failures");
                        
                        CtxManagedApplication.helper.appStateTracker.scheduleNextPoll(System.currentTimeMillis());
                    }
                }
                else
                {
                    CtxLog.Detail("MDX-Activity", ctxActivityState.componentName + " stolen and locked");
                }
                
                ctxActivityState.bLocked = false;
            }
    
            // processing is false only when another component was found on top; the recorded last
            // component is then kept for that component.
            if (processing)
            {
                Utils.clearLastComponentName(ctxActivityState.componentName);
            }
            
            // The process state is restored on every resume transition, including the paths that
            // finished or locked the activity above.
            CtxManagedApplication.helper.restoreProcessState(activity);
            
            CtxManagedApplication.helper.paused = true;
            
            // Read again because the branches above may have cleared bExecute.
            running = ctxActivityState.bExecute;
        }
        
        return running;
    }
    
    /**
     * Starts the intent with request code -1. It first tries each wrapper Activity base class that
     * the context is an instance of, calling that class's ctx_startActivityForResult by
     * reflection, and stops at the first call that succeeds. MapActivity is tried only when
     * Class.forName finds the maps class. If nothing matched, it falls back to the plain
     * startActivityForResult, or to startActivity for a context that is not an Activity.
     */
    public static void lockActivity(Context activity, Intent intent) 
    {
        CtxLog.Info("MDX-Activity", "Locking " + activity.getPackageName() + " from " + activity.getClass().getCanonicalName());
 
        boolean fWorked = false;    // keep track of whether this worked or not
        
        // Try all the citrix.app versions
        Class<?>[] theClasses = {
                    draleVel.android.app.Activity.class,
                    ActivityGroup.class,
                    AliasActivity.class,
                    ExpandableListActivity.class,
                    LauncherActivity.class,
                    ListActivity.class,
                    NativeActivity.class,
                    TabActivity.class,
                    PreferenceActivity.class,
                    AccountAuthenticatorActivity.class,
                    };

        // The order matters, because a context can be an instance of several of these classes and
        // the first successful invoke ends the search.
        for(Class<?> theClass : theClasses)
        {
            fWorked = tryStartActivityForResult(activity, theClass, intent);
            if(fWorked)
                break;
        } 
           
        
        if(!fWorked) 
        {
            // try the citrix.google versions
            try
            {
                // we need to make sure that citrixGoogle is in place so try and load the class since all we need to do is
                // check if we can find the class.
                Class.forName("com.google.android.maps.MapActivity");
               
                // Try all the citrix.google.map versions
                Class<?>[] theClasses2 =    {MapActivity.class,
                        };
            
                for(Class<?> theClass : theClasses2)
                {
                    fWorked = tryStartActivityForResult(activity, theClass, intent);
                    if(fWorked)
                        break;
                } 
             
            }
            catch(Exception ex)
            {
                // don't fret, nothing has gone horribly wrong...
            }
        }
        
        // if based on activity, cast it to activity type and use the standard method.    
        if(!fWorked)
        {
            // not based on any of the above?? use normal means.
            if(activity instanceof Activity)
                ((Activity) activity).startActivityForResult(intent, -1);
            else
                activity.startActivity(intent);
        }
    }

    /**
     * Returns true only when the app ended up registered. For the GENERAL app type, that needs a
     * non-empty opt-in hash that either matches profileHash or meets an empty profileHash. For
     * other types, it needs a profile bundle holding "Policies". Each failure path except the
     * early error return sets optInProfileId to -1 and marks the process state pending.
     */
    public static boolean ensureRegistered(Activity activity)
    {
        int lastError = ManagedAppHelper.policyManager.errorInfo.code;
        
        ErrorCodes.setErrorCode(lastError, !MDXDiscovery.confirmOrMigrateProvider(activity));
        
        // Once the recorded error code is set (the provider check above feeds it), no registration
        // is attempted.
        if (ErrorCodes.isSet(lastError))
            return false;
        
        if (ManagedAppHelper.compatibleAppType.equals(MDXProvider.CitrixAppType.GENERAL)) 
        {
            // Policies are refreshed first, because the opt-in hash checked next is read after the
            // refresh.
            CtxManagedApplication.helper.refreshPolicies(activity, "appRefresh", false);

            if (TextUtils.isEmpty(AppStateManager.getStringValue(ConfigKey.optInProfileHash)))
            {
                CtxLog.Warning("MDX-Activity", "Did not find any valid Store/Accounts to register with");
                
                AppStateManager.setIntValue(StateKey.optInProfileId, -1);
                
                ManagedAppHelper.processState.setPending(true);
            }
            else if ((!TextUtils.isEmpty(AppStateManager.getStringValue(ConfigKey.profileHash))) && !AppStateManager.getStringValue(ConfigKey.profileHash).equals(AppStateManager.getStringValue(ConfigKey.optInProfileHash)))
            {
                CtxLog.Warning("MDX-Activity", "Store registration failed due to different user/domain/address");
                
                AppStateManager.setStringValue(ConfigKey.optInProfileHash, "");
                AppStateManager.setIntValue(StateKey.optInProfileId, -1);

                ManagedAppHelper.processState.setPending(true);
            }
            else
            {
                return true;
            }
        } 
        else 
        {
            String version = ManagedAppHelper.getVersionTag(activity);

            // Registration uses the current profileHash and the app's version tag. A bundle
            // containing "Policies" moves the app into Transition, which makes handleOnResume
            // launch the lock screen.
            Bundle profile = MDXProvider.registerWithProfile(activity, AppStateManager.getStringValue(ConfigKey.profileHash), version);
            if ((profile != null) && profile.containsKey("Policies")) 
            {
                CtxLog.Info("MDX-Activity", "auto-transitioning to managed mode");
                
                AppStateManager.setManagementState(ManagementMode.Transition);

                // profileHash takes the opt-in hash, and both that hash and the Transitioning flag
                // are persisted before the logon bundle is applied.
                AppStateManager.setStringValue(ConfigKey.profileHash, AppStateManager.getStringValue(ConfigKey.optInProfileHash));

                PreferenceStore.putPreferences(activity, new Object[] {
                                               "Transitioning", true,
                                               "ProfileHash", AppStateManager.getStringValue(ConfigKey.optInProfileHash)
                                               });

                ManagedAppHelper.processState.applyLogonBundle(activity, profile, "MDX-Activity");

                return true;
            } 
            else 
            {
                CtxLog.Warning("MDX-Activity", "Did not register with any Store/Account");
            }
        }
        
        return false;
    }
    
    /**
     * Creates and attaches the state on first call; the activity must implement ObjectContext or
     * the cast throws ClassCastException. Does no further work when the state is already
     * IN_ONCREATE. Returns false when a quit is pending or when a stealable, non-launcher activity
     * is stolen and finished.
     */
    protected static boolean handleOnCreate(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        Intent intent = activity.getIntent();
 
        // With no intent, flags are 0, so every flag test below is false.
        int flags = (intent != null) ? intent.getFlags() : 0;
        
        if (ctxActivityState == null)
        {
            ObjectContext obj = (ObjectContext) activity;
            
            obj.setContext(ctxActivityState = new CtxActivityState(activity));
    
            ctxActivityState.componentName = activity.getComponentName();
            ctxActivityState.className = activity.getClass().getName();
            ctxActivityState.simpleName = activity.getClass().getSimpleName();
            ctxActivityState.state = LifecycleState.IN_UNKNOWN;
            ctxActivityState.bExecute = true;  
            ctxActivityState.id = random.nextInt();
        }
        else
        {
            CtxLog.Error("MDX-Activity", "state already exists = " + ctxActivityState.id);
        }
        
        if(ctxActivityState.state != LifecycleState.IN_ONCREATE)
        {
            int launchMode = 0;
            
            boolean exported = false;
            
            PackageManager pm = activity.getPackageManager();
            
            try
            {
                ActivityInfo ai;
                
                // launchMode stays 0 and exported stays false when the lookup fails;
                // NameNotFoundException is printed and otherwise ignored.
                if ((ai = pm.getActivityInfo(ctxActivityState.componentName, 0)) != null)
                {
                    launchMode = ai.launchMode;
                    exported = ai.exported;
                }
            }
            catch (PackageManager.NameNotFoundException x)
            {
                x.printStackTrace();
            }
         
            // An intent carrying FLAG_ACTIVITY_MULTIPLE_TASK marks a launcher start; such an
            // activity keeps running behind the lock instead of being finished.
            ctxActivityState.bLauncher = (flags & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0;
            ctxActivityState.bExported = exported;
            
            /* Change only on transitions to and from intentional user protected and url navigations */
        
            if ((flags & ( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) != 0)
                protectedMode = true;
            else if ((flags & ( Intent.FLAG_ACTIVITY_NEW_TASK )) != 0)
                protectedMode = false;
            
            /* Do not stash a value returned from another package, assume not last api call */
            
            ComponentName lastComponentNameStarted;
            
            // getCallingPackage is null when the activity was not started for a result, so that
            // case also counts as another package and clears the recorded component.
            if (!activity.getPackageName().equals(activity.getCallingPackage()))
            {
                lastComponentNameStarted = null;
                Utils.clearLastComponentName();
            }
            else
            {
                lastComponentNameStarted = Utils.getLastComponentNameStarted();
            }

            /* 
             Since there appears to be two flavors of icons from Launcher hosted apps, one will get a 'stolen' intent
             and one will not... that originating behavior is called a 'launcher' so it can be tracked more concisely
             
             Should always see onCreate for the firstborn for in the case of a 'stolen'
             
             */
            
            boolean stealable = (activity.getCallingActivity() == null &&
                                 (flags & Intent.FLAG_ACTIVITY_FORWARD_RESULT) == 0 &&
                                 !protectedMode &&
                                 launchMode != ActivityInfo.LAUNCH_SINGLE_INSTANCE &&
                                 launchMode != ActivityInfo.LAUNCH_SINGLE_TASK &&
                                 (lastComponentNameStarted == null || lastComponentNameStarted.equals(ctxActivityState.componentName)));
    
            StringBuilder s = new StringBuilder();
            
            s.append("onCreate Info: ")
             .append(ctxActivityState.componentName)
             .append(" stealable=").append(stealable)
             .append(" protected=").append(protectedMode)
             .append(" flags=").append(String.format("%x", flags))
             .append(" mode=").append(launchMode)
             .append(" last=").append(lastComponentNameStarted);
            
            CtxLog.Info("MDX-Activity", s.toString());
        
            CtxManagedApplication.helper.trackActivity(activity);
            
            ctxActivityState.handler.onCreate(activity);
            
            // A quit time more than 500 ms old counts as stale. For example, a quit 200 ms ago
            // keeps quitTime and the activity finishes, while one 800 ms ago is reset to 0, error
            // codes are reloaded from PolicyManager and the launch continues.
            long quitTime = AppStateManager.getLongValue(TimeKey.quitTime);
            
            if (quitTime > 0 && System.currentTimeMillis() - quitTime > 500)
            {
                quitTime = 0;
                
                AppStateManager.setLongValue(TimeKey.quitTime, quitTime);
                CtxManagedApplication.helper.paused = false;
                
                ErrorCodes.setErrorCodes(PolicyManager.getInstance().getErrorCodes());
                
                ManagedAppHelper.processState.saveIfDirty(activity);
            }
            
            if (quitTime != 0)
            {
                CtxLog.Info("MDX-Activity", "Quitting application");
            
                activity.finish();
                ctxActivityState.bExecute = false;
                CtxManagedApplication.helper.paused = false;
            }
            else if (CtxManagedApplication.helper.getPolicies(activity) != null)
            {
                // A launch is stealable only when it was not started for a result and lacks
                // FLAG_ACTIVITY_FORWARD_RESULT. protectedMode must also be off, the launch mode
                // must be neither singleInstance nor singleTask, and the last recorded component
                // must be null or this activity.
                if (stealable)
                {
                    Intent progress = CtxAppLocked.createIntent(activity, "com.pelvaro.MAM.intent.action.PROGRESS", Intent.FLAG_ACTIVITY_NEW_TASK);
                
                    // A non-launcher activity is finished at once and marked stolen, with its
                    // original intent carried as an extra for a later restart. A launcher activity
                    // stays enabled under the lock.
                    if (!ctxActivityState.bLauncher)
                    {
                        ctxActivityState.className = "stolen:" + ctxActivityState.className;
                        ctxActivityState.simpleName = "stolen:" + ctxActivityState.simpleName;
                        ctxActivityState.bExecute = false;
                        ctxActivityState.bStolen = true;
                        
                        /*
                         * this will be restarted again after the progress activity starts, just pass an extra 
                         * containing the initial intent, and start the progress in its place or up front...
                         */
                        
                        progress.putExtra("ExtraStolenIntent", intent);
                    
                        activity.finish();
                    }
                    else
                    {
                        ctxActivityState.bExecute = true;
                        ctxActivityState.className = "launcher:" + ctxActivityState.className;
                        ctxActivityState.simpleName = "launcher:" + ctxActivityState.simpleName;
                    }
                    
                    // Tells the next handleOnResume that the lock was already launched here.
                    ctxActivityState.bLocked = true;
                    
                    lockActivity(activity, progress);
    
                    // The record is cleared so that a later onCreate of this component is not
                    // judged against this launch.
                    Utils.clearLastComponentName(ctxActivityState.componentName);
                }
                else
                {
                    CtxLog.Detail("MDX-Activity", "Activity onCreate running while policy error exists");
                
                    ctxActivityState.bExecute = true;
                }
            }
            else
            {
                CtxLog.Debug10("MDX-Activity", "Activity onCreate policies OK");
            
                ctxActivityState.bExecute = true;
            }
        }
        else
        {
            CtxLog.Detail("MDX-Activity", "Activity already in onCreate");
        }
            
        return ctxActivityState.bExecute;
    }

    /**
     * Returns true only when the context is an instance of theClass and the reflective call
     * completes. Below Jelly Bean it calls the (Intent, int) overload, and otherwise the (Intent,
     * int, Bundle) one with a null Bundle. getDeclaredMethod finds only methods declared directly
     * on theClass, not inherited ones. Every exception is logged and yields false.
     */
    private static boolean tryStartActivityForResult(Context activity, Class<?> theClass, Intent intent) 
    {
        boolean fWorked = false;          // assume failure
        
        try
        {
            if(theClass.isInstance(activity))
            {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                {
                    theClass.getDeclaredMethod("ctx_startActivityForResult",
                    
                                new Class[] {
                                    Intent.class,
                                    int.class
                                    })
                           .invoke(theClass.cast(activity), new Object[] { intent, -1 });
                }
                else
                {
                    theClass.getDeclaredMethod("ctx_startActivityForResult",
                    
                                new Class[] {
                                    Intent.class, 
                                    int.class,
                                    Bundle.class
                                    })
                           .invoke(theClass.cast(activity), new Object[] { intent, -1, null });                    
                }
                
                fWorked = true;
            }
        }

        catch(NoSuchMethodException e)
        {
            CtxLog.Error("MDX-Activity", "NoSuchMethodException = " + e.getMessage());
        }
        catch(InvocationTargetException e)
        {
            CtxLog.Error("MDX-Activity", "InvocationTargetException = " + e.getMessage());
        }
        catch(IllegalAccessException e)
        {
            CtxLog.Error("MDX-Activity", "IllegalAccessException = " + e.getMessage());
        }
        catch (Exception e)
        {
            CtxLog.Error("MDX-Activity", "Exception = " + e.getMessage());
        }
        
        return fWorked;
    }
    
    /**
     * Only when an intent is present, clears a quit time older than 500 ms, as handleOnCreate
     * does. It also tracks the activity and clears the TunnelFailedAck flag.
     */
    protected static boolean handleOnStartCheck(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        Intent intent = activity.getIntent();
    
        long quitTime = AppStateManager.getLongValue(TimeKey.quitTime);
        
        if (intent != null && quitTime > 0 && System.currentTimeMillis() - quitTime > 500)
        {
            CtxManagedApplication.helper.trackActivity(activity);
            
            quitTime = 0;
            
            AppStateManager.setLongValue(TimeKey.quitTime, quitTime);
            CtxManagedApplication.helper.paused = false;
            
            AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
            
            ErrorCodes.setErrorCodes(PolicyManager.getInstance().getErrorCodes());
            
            ManagedAppHelper.processState.saveIfDirty(activity);
        }

        // clear the last component here since it is pretty indicative of not just launching
        // ourselves and the next onCreate can be used to determine if an intent is stealable.
        
        if (!activity.getPackageName().equals(activity.getCallingPackage()))
            Utils.clearLastComponentName();
        
         // A stolen activity that is started again is finished rather than shown.
         if(ctxActivityState.bStolen)
        {
            CtxLog.Error("MDX-Activity", "Attempting to restart a stolen activity... single top?");
        
            activity.finish();
        }
         
        return ctxActivityState.bExecute;
    }
    
    /**
     * bFinishStolenActivityNextStart is set by handleOnStop for stolen activities, so they finish
     * only after a full pause and stop cycle.
     */
    protected static boolean handleOnStart(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        ctxActivityState.state = LifecycleState.IN_ONSTART;
        
        if (ctxActivityState.bFinishStolenActivityNextStart)
        {
            activity.finish();
        }
         
        return ctxActivityState.bExecute;
    }
     
    /**
     * Runs once per move into onPause; repeated calls while already IN_ONPAUSE only return
     * bExecute.
     */
    protected static boolean handleOnPause(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        if (ctxActivityState.state != LifecycleState.IN_ONPAUSE)
        {
            // Foreground time uses whole seconds by integer division. Example: resumed at 10,000
            // ms and paused at 13,700 ms gives 3,700 / 1,000 = 3.
            Analytics.trackEvent(activity, "MDX-LifeEvent", "Background", (int) ((System.currentTimeMillis() - ctxActivityState.onResumeTime) / TimeUnit.SECONDS.toMillis(1)), activity.getClass().getCanonicalName());
        
            CtxManagedApplication.helper.trackActivity(activity);
            
            ctxActivityState.handler.onPause();
            
            CtxManagedApplication.helper.paused = false;
            
            // Uses elapsedRealtime, which keeps counting through sleep and does not follow
            // wall-clock changes, unlike onResumeTime.
            AppStateManager.setLongValue(TimeKey.lastOnPause, SystemClock.elapsedRealtime());
            
            ManagedAppHelper.processState.saveIfDirty(activity);
            
            ctxActivityState.state = LifecycleState.IN_ONPAUSE;
        }
        
        return ctxActivityState.bExecute;
    }
    
    protected static boolean handleOnStop(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        if(ctxActivityState.bStolen)
        {
            // don't call finish in onstop. Run through full pause/stop cycle, then
            // call finish in on start.
            //
            // note that the onresume lifecycle of 'stolen' is skipped entirely.
            
            ctxActivityState.bFinishStolenActivityNextStart = true;
        }
        
        ctxActivityState.state = LifecycleState.IN_ONSTOP;
        
        return ctxActivityState.bExecute;
    }

    protected static boolean handleOnRestart(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        ctxActivityState.state = LifecycleState.IN_ONRESTART;
        
        return ctxActivityState.bExecute;
    }
    
    protected static boolean handleOnDestroy(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        // A stolen activity keeps bExecute false even through onDestroy.
        ctxActivityState.state = LifecycleState.IN_ONDESTROY;
    
        // re-enable execution for activities that were not stolen
        
        if(!ctxActivityState.bStolen && !ctxActivityState.bExecute)
            ctxActivityState.bExecute = true;
    
        return ctxActivityState.bExecute;
    }
    
    public static boolean filterGalleryIntent(Activity activity, Object[] arguments, CtxActivityState ctxActivityState)
    {
        if(arguments != null && arguments.length > 2 && arguments[2] != null)
        {
            if(arguments[2] instanceof Intent)
            {
                Intent intent = (Intent) arguments[2];
                
                // Disable gallery as required by policy
                
                String type = intent.resolveType(activity);
                
                if ((type != null) && PolicyManager.isPolicyEnabled("DisableGallery"))
                {
                    Uri uri;
                    
                    if (type.startsWith("image/") || type.startsWith("video/"))
                    {
                        if (((uri = intent.getData()) != null) && uri.toString().startsWith("content://media/"))
                        {
                            intent.setData(Uri.EMPTY);
                            
                            Bundle empty = new Bundle();
                            
                            intent.replaceExtras(empty);
                        }
                    }
                }
            }
        }
    
        return ctxActivityState.bExecute;
    }
}
