/*
 * Wraps the eight content provider operations (onCreate, both query overloads, insert, bulkInsert,
 * delete, update and applyBatch) in two layers of interception built on AspectJ runtime join
 * points. Each of these overrides makes a JoinPoint from a static part that the static initializer
 * prepares once, then calls a chain of static advice methods. For query, insert, update and
 * delete, the first layer lets a caller through if it runs under this app's own uid and otherwise
 * asks ContentProviderAspect. The onCreate chain first initializes PolicyManager. The second layer
 * looks up a CtxInvocationHandler by annotation and runs it in three phases around the real work,
 * which is reached through the overridable ctx_* hooks.
 */
package draleVel.android.content;

import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.CancellationSignal;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.ContentProviderAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The advice methods fetch a CtxPluginAnnotation through Plugin.getAnnotation for the intercepted
 * signature and use its plugin() string as the handler key. What that lookup resolves to is
 * decided inside Plugin.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxContentProvider")
public abstract class ContentProvider extends android.content.ContentProvider implements ObjectContext {
    /**
     * Holds one static part per intercepted method. Each call to the matching override wraps it in
     * a fresh JoinPoint. The two query overloads share a name and differ only in their parameter
     * lists, so _query and _queryCancel must stay matched to the right overload.
     */
    private static JoinPoint.StaticPart ajc$tjp$_onCreate;
    private static JoinPoint.StaticPart ajc$tjp$_query;
    private static JoinPoint.StaticPart ajc$tjp$_queryCancel;
    private static JoinPoint.StaticPart ajc$tjp$_insert;
    private static JoinPoint.StaticPart ajc$tjp$_bulkInsert;
    private static JoinPoint.StaticPart ajc$tjp$_delete;
    private static JoinPoint.StaticPart ajc$tjp$_update;
    private static JoinPoint.StaticPart ajc$tjp$_applyBatch;
    /**
     * The three public fields below hold this instance's ObjectContext state. The Plugin aspect
     * initializes them in the constructor and reads or writes them through the ajc$interFieldGet
     * and ajc$interFieldSet accessors.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    static {
        // Fills every static part when the class loads, before any instance exists, so
        // Factory.makeJP never receives an unset static part.
        ajc$preClinit();
    }

    /**
     * Java runs the android.content.ContentProvider constructor before this body, so the Plugin
     * aspect sets handler, obj and ctxLock only after the platform part of the object is built.
     */
    public ContentProvider() {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    // Static join point descriptions of the intercepted methods.
    private static void ajc$preClinit() {
        // A single Factory for this class builds all eight static parts. Each is a
        // method-execution part whose signature gives the modifier string, the name, the declaring
        // type, colon-separated parameter types and names, an empty exception list and the return
        // type.
        Factory factory = new Factory("<Unknown>", ContentProvider.class);
        // onCreate has no parameters, so both of its parameter strings are empty.
        ajc$tjp$_onCreate = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCreate",
                "draleVel.android.content.ContentProvider", "", "", "", "boolean"),
            0);
        // Array parameters use JVM descriptor form: [Ljava.lang.String; stands for String[].
        // Parameter names are recorded as arg0 to arg4 rather than the source names.
        ajc$tjp$_query = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "query",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String",
                "arg0:arg1:arg2:arg3:arg4", "", "android.database.Cursor"),
            0);
        // This is the same as the entry above plus a trailing android.os.CancellationSignal. That
        // extra parameter is the only thing that separates the two query overloads.
        ajc$tjp$_queryCancel = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "query",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String:android.os.CancellationSignal",
                "arg0:arg1:arg2:arg3:arg4:arg5", "", "android.database.Cursor"),
            0);
        // insert takes a Uri and a ContentValues and returns a Uri. That Uri comes back unboxed
        // from the advice chain.
        ajc$tjp$_insert = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "insert",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:android.content.ContentValues", "arg0:arg1", "", "android.net.Uri"),
            0);
        // The parameter is an array of ContentValues, written in descriptor form.
        ajc$tjp$_bulkInsert = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "bulkInsert",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:[Landroid.content.ContentValues;", "arg0:arg1", "", "int"),
            0);
        // delete has three parameters, so its JoinPoint is built from an Object[].
        ajc$tjp$_delete = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "delete",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:java.lang.String:[Ljava.lang.String;", "arg0:arg1:arg2", "",
                "int"),
            0);
        // update has four parameters: Uri, ContentValues, selection and selection arguments.
        ajc$tjp$_update = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "update",
                "draleVel.android.content.ContentProvider",
                "android.net.Uri:android.content.ContentValues:java.lang.String:[Ljava.lang.String;",
                "arg0:arg1:arg2:arg3", "", "int"),
            0);
        // The parameter is the raw java.util.ArrayList, matching the raw type in the applyBatch
        // override. The return type is given in descriptor form as an array of
        // ContentProviderResult.
        ajc$tjp$_applyBatch = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "applyBatch",
                "draleVel.android.content.ContentProvider", "java.util.ArrayList",
                "arg0", "", "[Landroid.content.ContentProviderResult;"),
            0);
    }

    /**
     * The six accessors from here down implement the ObjectContext field contract that the Plugin
     * aspect calls. They only read or write the public fields and take no lock of their own.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }

    /**
     * Delegates to the Plugin aspect's getContext logic. The advice methods reach the same logic
     * through the interMethodDispatch1 helper instead of calling this method.
     */
    @Override
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * Looks up a handler by plugin name through the Plugin aspect. The advice reads a handler the
     * same way right after plugin.setHandler, and a null result there makes it run the plain
     * operation.
     */
    @Override
    public CtxInvocationHandler getHandler(String pluginName) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                pluginName);
    }

    /**
     * Stores the object that the advice later passes as the last argument to every handler.invoke
     * call.
     */
    @Override
    public void setContext(Object context) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this,
                context);
    }

    /**
     * Registers a handler under a plugin name by delegating to the Plugin aspect.
     */
    @Override
    public void setHandler(String pluginName, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this,
                pluginName, handler);
    }

    /**
     * applyBatch goes straight to the plugin layer. Unlike query, insert, update and delete, it
     * has no calling-uid check first. If handler phase 1 declines, the caller receives null
     * instead of a result array.
     */
    @Override
    @InterceptMethod(wrap=true)
    public ContentProviderResult[] applyBatch(ArrayList operations)
            throws OperationApplicationException {
        // This and target are both this provider. The operations list becomes the single argument
        // that handlers receive through getArgs().
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_applyBatch, this, this, operations);
        // The same JoinPoint fills both the joinPoint and thisJoinPoint slots. The AroundClosure
        // slot is always null in this class.
        return (ContentProviderResult[]) applyBatchPluginAdvice(this, operations, joinPoint, Plugin.aspectOf(),
            null, joinPoint);
    }
    /**
     * Forwards to the platform applyBatch. That applies each operation against this provider, so
     * each insert, update or delete in the batch re-enters the intercepted overrides and their
     * caller checks.
     */
    public ContentProviderResult[] ctx_applyBatch(ArrayList operations)
            throws OperationApplicationException {
        return super.applyBatch(operations);
    }
    public ContentProviderResult[] super_ctx_applyBatch(ArrayList operations)
            throws OperationApplicationException {
        return super.applyBatch(operations);
    }
    /**
     * Ends the advice chain by calling the public ctx_applyBatch hook rather than super directly.
     * Virtual dispatch means a subclass override of ctx_applyBatch is what runs.
     */
    private static final ContentProviderResult[] applyBatchBase(
        ContentProvider cp, ArrayList operations, JoinPoint joinPoint)
            throws OperationApplicationException {
        return cp.ctx_applyBatch(operations);
    }
    /**
     * Sets the pattern that all eight plugin-advice methods follow. It resolves the reflective
     * Method and the annotation for the signature. With no annotation or no handler, it just runs
     * the base call. Otherwise it calls handler.invoke with phase 0, then phase 1, whose Boolean
     * result gates the base call, then phase 2. Each phase gets the same arguments and the
     * object's context.
     */
    private static final Object applyBatchPluginAdvice(
        ContentProvider cp, ArrayList operations, JoinPoint joinPoint,
        Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint)
            throws OperationApplicationException {
        // Remains null unless phase 1 returns true, so a declined call returns null to the
        // override.
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        // Because the override passed this as the JoinPoint's this, o is the same provider as cp.
        // It is cast to ObjectContext for the dispatch helpers below.
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // A missing annotation means the operation runs unwrapped, with no handler phases at
            // all.
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return applyBatchBase(cp, operations, joinPoint);
            }
            String str = anno.plugin();
            // Runs on every intercepted call, before getHandler reads back under the same name
            // str. Keep this order, because the getHandler result decides between the wrapped and
            // the plain path.
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            // Catches only linkage errors thrown while the annotation is read and used. The error
            // is logged with the signature and rethrown as a new IncompatibleClassChangeError, so
            // the call fails instead of falling back to the base operation.
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // If no handler is registered under the name, the base operation runs with no handler
        // phases.
        if (handler == null) {
            return applyBatchBase(cp, operations, joinPoint);
        }
        // Phase 0 runs before anything else. Its return value is ignored.
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        // The handler's second phase decides whether the original method runs.
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            // The base result is kept so it can be returned after phase 2.
            aspectRet = applyBatchBase(cp, operations, joinPoint);
        }
        // Phase 2 runs whether phase 1 allowed the base call or not. An exception from the base
        // call leaves this method before phase 2 is reached, because there is no finally block.
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }

    /**
     * bulkInsert also skips the caller check and enters the plugin layer directly. A null advice
     * result, when phase 1 declines, comes back as 0 through Conversions.intValue.
     */
    @Override
    @InterceptMethod(wrap=true)
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // With two arguments, the fixed-arity Factory.makeJP overload is used instead of an
        // Object[].
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_bulkInsert, this, this, uri, values);
        return Conversions.intValue(bulkInsertPluginAdvice(this, uri, values, joinPoint, Plugin.aspectOf(), null,
            joinPoint));
    }
    /**
     * The platform bulkInsert calls insert once per ContentValues. Each row therefore passes
     * through the intercepted insert override and its caller check.
     */
    public int ctx_bulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }
    public int super_ctx_bulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }
    /**
     * Calls the overridable ctx_bulkInsert hook so that a subclass implementation runs at the end
     * of the chain.
     */
    private static final int bulkInsertBase(
        ContentProvider cp, Uri uri, ContentValues[] values, JoinPoint joinPoint) {
        return cp.ctx_bulkInsert(uri, values);
    }
    /**
     * Follows the same three-phase pattern as applyBatchPluginAdvice. The int result is boxed with
     * Conversions.intObject so that every path returns an Object.
     */
    private static final Object bulkInsertPluginAdvice(
        ContentProvider cp, Uri uri, ContentValues[] values, JoinPoint joinPoint,
        Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                // The unwrapped path is boxed too, so the override can unbox all outcomes the same
                // way.
                return Conversions.intObject(bulkInsertBase(cp, uri, values, joinPoint));
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.intObject(bulkInsertBase(cp, uri, values, joinPoint));
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            // The result is boxed only when phase 1 allows the call. Otherwise aspectRet stays
            // null, and the override reads that as 0.
            aspectRet = Conversions.intObject(bulkInsertBase(cp, uri, values, joinPoint));
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }

    /**
     * Chain: deleteAspectAdvice checks the caller, then deleteBaseUnboxed, deletePluginAdvice and
     * deleteBase reach ctx_delete. A denied caller or a declined phase 1 yields null, which
     * Conversions.intValue turns into 0 deleted rows.
     */
    @Override
    @InterceptMethod(wrap=true)
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Three arguments go into an Object[] because Factory.makeJP has fixed overloads only up
        // to two arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_delete, this, this, new Object[]{uri, selection, selectionArgs});
        return Conversions.intValue(deleteAspectAdvice(this, uri, selection, selectionArgs, joinPoint,
            ContentProviderAspect.aspectOf(), null, joinPoint));
    }
    public int ctx_delete(Uri uri, String selection, String[] selectionArgs) {
        throw new RuntimeException("Stub!");
    }
    public int super_ctx_delete(Uri uri, String selection, String[] selectionArgs) {
        throw new RuntimeException("Stub!");
    }
    /**
     * Calls the overridable ctx_delete hook, the last step of the delete chain.
     */
    private static final int deleteBase(
        ContentProvider cp, Uri uri, String selection, String[] selectionArgs, JoinPoint joinPoint) {
        return cp.ctx_delete(uri, selection, selectionArgs);
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice, with the int row
     * count boxed on every path.
     */
    private static final Object deletePluginAdvice(
        ContentProvider cp, Uri uri, String selection, String[] selectionArgs, JoinPoint joinPoint,
        Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return Conversions.intObject(deleteBase(cp, uri, selection, selectionArgs, joinPoint));
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.intObject(deleteBase(cp, uri, selection, selectionArgs, joinPoint));
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = Conversions.intObject(deleteBase(cp, uri, selection, selectionArgs, joinPoint));
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Joins the caller-check layer to the plugin layer. It runs deletePluginAdvice with the Plugin
     * aspect instance and unboxes the result, so a null from a declined phase 1 becomes 0.
     */
    private static final int deleteBaseUnboxed(
        ContentProvider cp, Uri uri, String selection, String[] selectionArgs, JoinPoint joinPoint) {
        return Conversions.intValue(
            deletePluginAdvice(cp, uri, selection, selectionArgs, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }
    /**
     * This caller check is shared in shape by insert, both query overloads and update. A call runs
     * under this app's uid passes straight through. Any other uid is judged by
     * ContentProviderAspect.isClientAllowed.
     */
    private static final Object deleteAspectAdvice(
        ContentProvider cp, Uri uri, String selection, String[] selectionArgs, JoinPoint joinPoint,
        ContentProviderAspect contentProviderAspect, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        // During an incoming binder call this is the remote caller's uid. Outside any binder call
        // it is this process's own uid.
        int callingUid = Binder.getCallingUid();
        android.content.Context context = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
        boolean clientAllowed;
        // If the caller runs under this app's own uid, it is allowed without asking the aspect.
        // For example, if the app's uid is 10123 and a call arrives from uid 10123, it passes; a
        // call from uid 10200 goes to isClientAllowed.
        if (callingUid == context.getApplicationInfo().uid) {
            clientAllowed = true;
        }
        else {
            // Clearing the identity makes binder calls made inside isClientAllowed carry this
            // process's identity instead of the caller's. The saved token is used to restore the
            // caller's identity right after.
            long origId = Binder.clearCallingIdentity();
            clientAllowed = ContentProviderAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(contentProviderAspect,
                    callingUid, context);
            Binder.restoreCallingIdentity(origId);
        }
        // A denied caller gets null, which the override turns into 0, so the delete is silently
        // reported as affecting no rows.
        return clientAllowed ? Conversions.intObject(deleteBaseUnboxed(cp, uri, selection, selectionArgs, joinPoint)) : null;
    }

    /**
     * insert is guarded by the caller check and then by the plugin layer. A denied caller or a
     * declined phase 1 receives a null Uri.
     */
    @Override
    @InterceptMethod(wrap=true)
    public Uri insert(Uri uri, ContentValues values) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_insert, this, this, uri, values);
        return (Uri) insertAspectAdvice(this, uri, values, joinPoint, ContentProviderAspect.aspectOf(), null, joinPoint);
    }
    public Uri ctx_insert(Uri uri, ContentValues values) {
        throw new RuntimeException("Stub!");
    }
    public Uri super_ctx_insert(Uri uri, ContentValues values) {
        throw new RuntimeException("Stub!");
    }
    /**
     * Calls the overridable ctx_insert hook at the end of the insert chain.
     */
    private static final Uri insertBase(
        ContentProvider cp, Uri uri, ContentValues values, JoinPoint joinPoint) {
        return cp.ctx_insert(uri, values);
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice. Uri is already an
     * object, so no boxing is needed.
     */
    private static final Object insertPluginAdvice(
        ContentProvider cp, Uri uri, ContentValues values, JoinPoint joinPoint,
        Plugin plugin, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return insertBase(cp, uri, values, joinPoint);
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return insertBase(cp, uri, values, joinPoint);
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = insertBase(cp, uri, values, joinPoint);
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Joins the caller-check layer to the plugin layer. A declined phase 1 shows up here as a null
     * Uri.
     */
    private static final Uri insertBaseUnboxed(
        ContentProvider cp, Uri uri, ContentValues values, JoinPoint joinPoint) {
        return (Uri) insertPluginAdvice(cp, uri, values, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }
    /**
     * Applies the same uid check as deleteAspectAdvice before the insert reaches the plugin layer.
     */
    private static final Object insertAspectAdvice(
        ContentProvider cp, Uri uri, ContentValues values, JoinPoint joinPoint,
        ContentProviderAspect contentProviderAspect, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        int callingUid = Binder.getCallingUid();
        android.content.Context context = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
        boolean clientAllowed;
        if (callingUid == context.getApplicationInfo().uid) {
            clientAllowed = true;
        }
        else {
            long origId = Binder.clearCallingIdentity();
            clientAllowed = ContentProviderAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(contentProviderAspect,
                    callingUid, context);
            Binder.restoreCallingIdentity(origId);
        }
        // A denied caller never reaches the plugin layer or ctx_insert and receives a null Uri.
        return clientAllowed ? insertBaseUnboxed(cp, uri, values, joinPoint) : null;
    }

    /**
     * onCreate has no caller check. Its chain loads PolicyManager first, then runs the plugin
     * layer and ctx_onCreate. If phase 1 declines, the null result becomes false through
     * Conversions.booleanValue.
     */
    @Override
    @InterceptMethod(wrap=true)
    public boolean onCreate() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_onCreate, this, this);
        return Conversions.booleanValue(onCreateAspectAdvice(this, joinPoint, ContentProviderAspect.aspectOf(), null,
            joinPoint));
    }
    public boolean ctx_onCreate() {
        throw new RuntimeException("Stub!");
    }
    public boolean super_ctx_onCreate() {
        throw new RuntimeException("Stub!");
    }
    /**
     * Calls the overridable ctx_onCreate hook, the last step of the onCreate chain.
     */
    private static final boolean onCreateBase(ContentProvider cp, JoinPoint joinPoint) {
        return cp.ctx_onCreate();
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice, with the boolean
     * result boxed through Conversions.booleanObject.
     */
    private static final Object onCreatePluginAdvice(
        ContentProvider cp, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return Conversions.booleanObject(onCreateBase(cp, joinPoint));
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(onCreateBase(cp, joinPoint));
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = Conversions.booleanObject(onCreateBase(cp, joinPoint));
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Unboxes the plugin layer's result, so a null from a declined phase 1 becomes false.
     */
    private static final boolean onCreateBaseUnboxed(ContentProvider cp, JoinPoint joinPoint) {
        return Conversions.booleanValue(
            onCreatePluginAdvice(cp, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }
    /**
     * Prepares policy state before any handler phase or the ctx_onCreate hook runs.
     */
    private static final Object onCreateAspectAdvice(
        ContentProvider cp, JoinPoint joinPoint, ContentProviderAspect contentProviderAspect,
        AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        // For join points built in this class the check always passes, because getThis() is this
        // provider.
        if (thisJoinPoint.getThis() instanceof android.content.ContentProvider) {
            // The platform attaches the Context before calling onCreate, so getContext() is
            // available here.
            android.content.Context ctx = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
            // Policies are loaded inside the clipboard aspect's control flow.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            try {
                // Runs before the plugin layer, so PolicyManager is initialized before the handler
                // phases and the subclass's ctx_onCreate.
                PolicyManager.initialize(ctx);
            }
            finally {
                // The finally block lowers the counter even if initialization throws, so the
                // counter stays balanced for later calls.
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
        }
        // The plugin layer and ctx_onCreate run even if the instanceof check fails.
        return Conversions.booleanObject(onCreateBaseUnboxed(cp, joinPoint));
    }

    /**
     * The five-argument query passes the caller check and then the plugin layer. A denied caller
     * or a declined phase 1 receives a null Cursor.
     */
    @Override
    @InterceptMethod(wrap=true)
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Five arguments are packed into an Object[], in the same order the handlers later read
        // them from getArgs().
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_query, this, this,
            new Object[]{uri, projection, selection, selectionArgs, sortOrder});
        return (Cursor) queryAspectAdvice(this, uri, projection, selection, selectionArgs, sortOrder, joinPoint,
            ContentProviderAspect.aspectOf(), null, joinPoint);
    }
    public Cursor ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new RuntimeException("Stub!");
    }
    public Cursor super_ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        throw new RuntimeException("Stub!");
    }
    /**
     * Calls the overridable five-argument ctx_query hook at the end of this chain.
     */
    private static final Cursor queryBase(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, JoinPoint joinPoint) {
        return cp.ctx_query(uri, projection, selection, selectionArgs, sortOrder);
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice. Cursor needs no
     * boxing.
     */
    private static final Object queryPluginAdvice(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return queryBase(cp, uri, projection, selection, selectionArgs, sortOrder, joinPoint);
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return queryBase(cp, uri, projection, selection, selectionArgs, sortOrder, joinPoint);
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = queryBase(cp, uri, projection, selection, selectionArgs, sortOrder, joinPoint);
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Joins the caller-check layer to the plugin layer and casts the result back to Cursor.
     */
    private static final Cursor queryBaseUnboxed(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, JoinPoint joinPoint) {
        return (Cursor) queryPluginAdvice(
            cp, uri, projection, selection, selectionArgs, sortOrder, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }
    /**
     * Applies the same uid check as deleteAspectAdvice to the five-argument query.
     */
    private static final Object queryAspectAdvice(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, JoinPoint joinPoint, ContentProviderAspect contentProviderAspect,
        AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        int callingUid = Binder.getCallingUid();
        android.content.Context context = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
        boolean clientAllowed;
        if (callingUid == context.getApplicationInfo().uid) {
            clientAllowed = true;
        }
        else {
            long origId = Binder.clearCallingIdentity();
            clientAllowed = ContentProviderAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(contentProviderAspect,
                    callingUid, context);
            Binder.restoreCallingIdentity(origId);
        }
        // A denied caller gets a null Cursor without reaching the plugin layer.
        return clientAllowed
            ? queryBaseUnboxed(cp, uri, projection, selection, selectionArgs, sortOrder, joinPoint)
            : null;
    }

    /**
     * This overload has its own static part and chain, so it is checked separately from the
     * five-argument query.
     */
    @Override
    @InterceptMethod(wrap=true)
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
            CancellationSignal cancellationSignal) {
        // Six arguments, including the CancellationSignal, are packed so that handlers see the
        // signal in getArgs().
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_queryCancel, this, this,
            new Object[]{uri, projection, selection, selectionArgs, sortOrder, cancellationSignal});
        return (Cursor) queryCancelAspectAdvice(this, uri, projection, selection, selectionArgs, sortOrder,
            cancellationSignal, joinPoint, ContentProviderAspect.aspectOf(), null, joinPoint);
    }
    /**
     * The platform default for this overload forwards to the five-argument query. On this path the
     * intercepted five-argument override runs too, so its caller check and handler phases apply a
     * second time.
     */
    public Cursor ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
            CancellationSignal cancellationSignal) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }
    public Cursor super_ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, CancellationSignal cancellationSignal) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }
    /**
     * Calls the overridable six-argument ctx_query hook, so a subclass override of that overload
     * is what runs.
     */
    private static final Cursor queryCancelBase(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, CancellationSignal cancellationSignal, JoinPoint joinPoint) {
        return cp.ctx_query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice, with the
     * CancellationSignal passed along to the base call.
     */
    private static final Object queryCancelPluginAdvice(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, CancellationSignal cancellationSignal, JoinPoint joinPoint, Plugin plugin,
        AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return queryCancelBase(cp, uri, projection, selection, selectionArgs, sortOrder,
                    cancellationSignal, joinPoint);
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return queryCancelBase(cp, uri, projection, selection, selectionArgs, sortOrder,
                cancellationSignal, joinPoint);
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = queryCancelBase(cp, uri, projection, selection, selectionArgs, sortOrder,
                cancellationSignal, joinPoint);
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Casts the plugin layer's result back to Cursor. A declined phase 1 yields null.
     */
    private static final Cursor queryCancelBaseUnboxed(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, CancellationSignal cancellationSignal, JoinPoint joinPoint) {
        return (Cursor) queryCancelPluginAdvice(
            cp, uri, projection, selection, selectionArgs, sortOrder, cancellationSignal, joinPoint,
            Plugin.aspectOf(), null, joinPoint);
    }
    /**
     * Applies the same uid check as deleteAspectAdvice to the cancellable query.
     */
    private static final Object queryCancelAspectAdvice(
        ContentProvider cp, Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder, CancellationSignal cancellationSignal, JoinPoint joinPoint,
        ContentProviderAspect contentProviderAspect, AroundClosure aroundClosure, JoinPoint thisJoinPoint) {
        int callingUid = Binder.getCallingUid();
        android.content.Context context = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
        boolean clientAllowed;
        if (callingUid == context.getApplicationInfo().uid) {
            clientAllowed = true;
        }
        else {
            long origId = Binder.clearCallingIdentity();
            clientAllowed = ContentProviderAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(contentProviderAspect,
                    callingUid, context);
            Binder.restoreCallingIdentity(origId);
        }
        // A denied caller gets a null Cursor without reaching the plugin layer.
        return clientAllowed
            ? queryCancelBaseUnboxed(cp, uri, projection, selection, selectionArgs, sortOrder,
                cancellationSignal, joinPoint)
            : null;
    }

    /**
     * update is guarded like delete. A denied caller or a declined phase 1 yields null, which
     * becomes 0 updated rows.
     */
    @Override
    @InterceptMethod(wrap=true)
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Four arguments are packed into an Object[] because makeJP's fixed overloads stop at two.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp$_update, this, this,
            new Object[]{uri, values, selection, selectionArgs});
        return Conversions.intValue(updateAspectAdvice(this, uri, values, selection, selectionArgs, joinPoint,
            ContentProviderAspect.aspectOf(), null, joinPoint));
    }
    public int ctx_update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new RuntimeException("Stub!");
    }
    public int super_ctx_update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new RuntimeException("Stub!");
    }
    /**
     * Calls the overridable ctx_update hook at the end of the update chain.
     */
    private static final int updateBase(
        ContentProvider cp, Uri uri, ContentValues values, String selection, String[] selectionArgs,
        JoinPoint joinPoint) {
        return cp.ctx_update(uri, values, selection, selectionArgs);
    }
    /**
     * Follows the same three-phase handler pattern as applyBatchPluginAdvice, with the int row
     * count boxed on every path.
     */
    private static final Object updatePluginAdvice(
        ContentProvider cp, Uri uri, ContentValues values, String selection, String[] selectionArgs,
        JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        Object aspectRet = null;
        Signature sig = thisJoinPoint.getSignature();
        Method mthd = plugin.getMethod(sig);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation anno = plugin.getAnnotation(sig);
            if (anno == null) {
                return Conversions.intObject(updateBase(cp, uri, values, selection, selectionArgs, joinPoint));
            }
            String str = anno.plugin();
            plugin.setHandler(str, o, anno);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    str);
        }
        catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects",
                "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError(
                "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.intObject(updateBase(cp, uri, values, selection, selectionArgs, joinPoint));
        }
        handler.invoke(0, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        if ((Boolean) handler.invoke(1, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o))) {
            aspectRet = Conversions.intObject(updateBase(cp, uri, values, selection, selectionArgs, joinPoint));
        }
        handler.invoke(2, o, mthd, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return aspectRet;
    }
    /**
     * Unboxes the plugin layer's result, so a null from a declined phase 1 becomes 0.
     */
    private static final int updateBaseUnboxed(
        ContentProvider cp, Uri uri, ContentValues values, String selection, String[] selectionArgs,
        JoinPoint joinPoint) {
        return Conversions.intValue(
            updatePluginAdvice(cp, uri, values, selection, selectionArgs, joinPoint, Plugin.aspectOf(), null,
                joinPoint));
    }
    /**
     * Applies the same uid check as deleteAspectAdvice before the update reaches the plugin layer.
     */
    private static final Object updateAspectAdvice(
        ContentProvider cp, Uri uri, ContentValues values, String selection, String[] selectionArgs,
        JoinPoint joinPoint, ContentProviderAspect contentProviderAspect, AroundClosure aroundClosure,
        JoinPoint thisJoinPoint) {
        int callingUid = Binder.getCallingUid();
        android.content.Context context = ((android.content.ContentProvider) thisJoinPoint.getThis()).getContext();
        boolean clientAllowed;
        if (callingUid == context.getApplicationInfo().uid) {
            clientAllowed = true;
        }
        else {
            long origId = Binder.clearCallingIdentity();
            clientAllowed = ContentProviderAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(contentProviderAspect,
                    callingUid, context);
            Binder.restoreCallingIdentity(origId);
        }
        // A denied caller gets null here, which the override turns into 0 updated rows.
        return clientAllowed
            ? Conversions.intObject(updateBaseUnboxed(cp, uri, values, selection, selectionArgs, joinPoint))
            : null;
    }
}
