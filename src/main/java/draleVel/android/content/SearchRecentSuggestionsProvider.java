/*
 * Routes every public data call of a search-suggestions content provider through a named plugin
 * handler before the superclass does the work. Each override builds an AspectJ JoinPoint from a
 * static part prepared when the class loads and passes it to a matching static advice method. That
 * method asks the Plugin aspect for the CtxPluginAnnotation and the handler for its plugin name,
 * then calls handler phases 0, 1 and 2, with phase 1 deciding whether the real call happens. The
 * real call goes through a Body helper and a ctx_ method that calls super, so the override is not
 * entered again. Per-instance handler, lock and context fields back the ObjectContext interface
 * and are set up by the Plugin aspect in the constructor.
 */
package draleVel.android.content;

import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Carries the plugin name that each advice method reads through plugin.getAnnotation and then uses
 * for both setHandler and getHandler; a null annotation for a signature makes the advice skip
 * every handler phase.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxContentProvider")
public class SearchRecentSuggestionsProvider extends android.content.SearchRecentSuggestionsProvider implements ObjectContext {

    /**
     * Static join point descriptions, one per intercepted method, filled in by ajc$preClinit from
     * the static initializer; every override hands its own to Factory.makeJP, so they must be set
     * before any provider call arrives.
     */
    private static JoinPoint.StaticPart deleteStaticPart;
    private static JoinPoint.StaticPart insertStaticPart;
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart queryStaticPart;
    private static JoinPoint.StaticPart updateStaticPart;
    /**
     * Kept apart from queryStaticPart so the six-argument query overload carries its own
     * signature, including the trailing CancellationSignal.
     */
    private static JoinPoint.StaticPart querySignalStaticPart;
    private static JoinPoint.StaticPart bulkInsertStaticPart;
    private static JoinPoint.StaticPart applyBatchStaticPart;

    /**
     * Per-instance state behind the ObjectContext contract; the constructor gives it initial
     * values through the Plugin aspect, and the ajc$interFieldGet/Set accessors near the end of
     * the class read and replace it.
     */
    public CtxInvocationHandler handler;
    public Object ctxLock;
    public Object obj;

    static {
        // Runs once when the class loads, before any instance exists, so the static parts that
        // makeJP reads are already set when an override executes.
        ajc$preClinit();
    }

    @Override
    @InterceptMethod(wrap = true)
    public ContentProviderResult[]
        applyBatch(ArrayList operations) throws OperationApplicationException {
        // The provider is passed as both this and target, so joinPoint.getThis() in the advice
        // returns this instance. The advice gets the join point twice, once as the point for the
        // Body helper and once as the joinPoint it inspects, with no AroundClosure.
        JoinPoint point = Factory.makeJP(applyBatchStaticPart, this, this, operations);
        // The advice returns null when handler phase 1 declines the call, so the caller then
        // receives a null result array instead of one result per operation.
        return (ContentProviderResult[]) applyBatchAdvice(this, operations, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        JoinPoint point = Factory.makeJP(bulkInsertStaticPart, this, this, uri, valuesArray);
        // Conversions.intValue unboxes the advice's Integer and turns a null result into 0, so a
        // declined bulk insert reports that no rows were inserted.
        return Conversions.intValue(bulkInsertAdvice(this, uri, valuesArray, point, Plugin.aspectOf(), null, point));
    }

    /**
     * Calls the superclass directly. The Body helpers go through this ctx_ form and not through
     * this.applyBatch, because calling the override would build a new join point and run the
     * handler again, recursing without end.
     */
    public ContentProviderResult[]
        ctx_applyBatch(ArrayList operations) throws OperationApplicationException {
        return super.applyBatch(operations);
    }

    /**
     * Same pattern as ctx_applyBatch: reaches the superclass bulkInsert without running the
     * handler phases for this call.
     */
    public int ctx_bulkInsert(Uri uri, ContentValues[] valuesArray) {
        return super.bulkInsert(uri, valuesArray);
    }

    /**
     * Direct superclass delete used by deleteBody, avoiding re-entry into the intercepted delete.
     */
    public int ctx_delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    /**
     * Direct superclass insert used by insertBody, so the inserted row's Uri comes from the
     * platform implementation.
     */
    public Uri ctx_insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    /**
     * Direct superclass onCreate used by onCreateBody; its boolean is what the provider reports as
     * its start-up result when phase 1 allows the call.
     */
    public boolean ctx_onCreate() {
        return super.onCreate();
    }

    /**
     * Direct superclass query for the five-argument form, reached through query5Body.
     */
    public Cursor ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Direct superclass query for the form with a CancellationSignal, reached through query6Body.
     */
    public Cursor ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    /**
     * Direct superclass update used by updateBody; its row count is boxed by the advice before it
     * returns.
     */
    public int ctx_update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Three arguments go into an explicit Object array because makeJP's argument overloads
        // take at most two separate arguments; the order must match the parameter list recorded in
        // deleteStaticPart.
        JoinPoint point = Factory.makeJP(deleteStaticPart, this, this, new Object[]{uri, selection, selectionArgs});
        // A declined delete leaves the advice result null, which intValue turns into 0 deleted
        // rows.
        return Conversions.intValue(deleteAdvice(this, uri, selection, selectionArgs, point, Plugin.aspectOf(), null, point));
    }

    @Override
    public Object getContext_2() {
        // Delegates to the Plugin aspect, which supplies the ObjectContext method bodies; each
        // advice method fetches the context through the matching dispatch call and passes it as
        // the last argument to every handler phase.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public CtxInvocationHandler getHandler(String pluginName) {
        // Each advice method resolves the handler through this same Plugin path right after
        // plugin.setHandler for the annotation's plugin name; a null answer makes the advice run
        // the superclass call with no handler phases.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginName);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Uri insert(Uri uri, ContentValues values) {
        JoinPoint point = Factory.makeJP(insertStaticPart, this, this, uri, values);
        // A declined insert returns a null Uri rather than the Uri of an inserted row, so callers
        // must handle null.
        return (Uri) insertAdvice(this, uri, values, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean onCreate() {
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this);
        // If phase 1 declines, the advice yields null and booleanValue turns it into false, which
        // tells the platform that the provider did not load.
        return Conversions.booleanValue(onCreateAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Five arguments exceed makeJP's two-argument overloads, so they are boxed into an array
        // whose order matches the parameters in queryStaticPart.
        JoinPoint point = Factory.makeJP(queryStaticPart, this, this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
        // query5Advice serves this five-argument form; when phase 1 declines, the caller receives
        // a null Cursor.
        return (Cursor) query5Advice(this, uri, projection, selection, selectionArgs, sortOrder, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        // The CancellationSignal becomes the sixth array element, and querySignalStaticPart gives
        // the handler a signature distinct from the five-argument query.
        JoinPoint point = Factory.makeJP(querySignalStaticPart, this, this, new Object[]{uri, projection, selection, selectionArgs, sortOrder, signal});
        // When phase 1 declines, this overload also returns a null Cursor, and the signal is never
        // passed to the superclass.
        return (Cursor) query6Advice(this, uri, projection, selection, selectionArgs, sortOrder, signal, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public void setContext(Object context) {
        // Stores the context through the Plugin aspect; the advice methods later read it back
        // through getContext and give it to every handler phase.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    @Override
    public void setHandler(String pluginName, CtxInvocationHandler invocationHandler) {
        // Registers a handler under pluginName through the Plugin aspect; the advice methods
        // register through plugin.setHandler instead, using the plugin name from the annotation.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginName, invocationHandler);
    }

    /**
     * Another direct superclass route for applyBatch, equivalent to ctx_applyBatch, which skips
     * the handler phases for the batch call itself.
     */
    public ContentProviderResult[]
        super_ctx_applyBatch(ArrayList operations) throws OperationApplicationException {
        return super.applyBatch(operations);
    }

    /**
     * Direct superclass bulkInsert, equivalent to ctx_bulkInsert.
     */
    public int super_ctx_bulkInsert(Uri uri, ContentValues[] valuesArray) {
        return super.bulkInsert(uri, valuesArray);
    }

    /**
     * Direct superclass delete, equivalent to ctx_delete.
     */
    public int super_ctx_delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    /**
     * Direct superclass insert, equivalent to ctx_insert.
     */
    public Uri super_ctx_insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    /**
     * Direct superclass onCreate, equivalent to ctx_onCreate.
     */
    public boolean super_ctx_onCreate() {
        return super.onCreate();
    }

    /**
     * Direct superclass five-argument query, equivalent to the matching ctx_query.
     */
    public Cursor super_ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Direct superclass query with a CancellationSignal, equivalent to the matching ctx_query.
     */
    public Cursor super_ctx_query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    /**
     * Direct superclass update, equivalent to ctx_update.
     */
    public int super_ctx_update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Four arguments are packed into an array in the same order as in updateStaticPart; the
        // advice passes them to every handler phase through joinPoint.getArgs().
        JoinPoint point = Factory.makeJP(updateStaticPart, this, this, new Object[]{uri, values, selection, selectionArgs});
        // A declined update leaves the advice result null, so intValue reports 0 updated rows.
        return Conversions.intValue(updateAdvice(this, uri, values, selection, selectionArgs, point, Plugin.aspectOf(), null, point));
    }

    private static void ajc$preClinit()
    {
        // The factory ties every static part to this class; each static part records a
        // method-execution join point for the named public method.
        Factory factory = new Factory("<Unknown>", SearchRecentSuggestionsProvider.class);
        // Parameter type lists are colon-separated and use JVM array notation, so
        // [Ljava.lang.String; denotes String[]. The name and types must match the override,
        // because each advice passes this signature to plugin.getMethod and plugin.getAnnotation.
        deleteStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "delete", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:java.lang.String:[Ljava.lang.String;", "arg0:arg1:arg2", "", "int"), 0);
        insertStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "insert", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:android.content.ContentValues", "arg0:arg1", "", "android.net.Uri"), 0);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.content.SearchRecentSuggestionsProvider", "", "", "", "boolean"), 0);
        // The five-argument query signature; it differs from querySignalStaticPart only in lacking
        // the CancellationSignal parameter.
        queryStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "query", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "", "android.database.Cursor"), 0);
        updateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:android.content.ContentValues:java.lang.String:[Ljava.lang.String;", "arg0:arg1:arg2:arg3", "", "int"), 0);
        querySignalStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "query", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:[Ljava.lang.String;:java.lang.String:[Ljava.lang.String;:java.lang.String:android.os.CancellationSignal", "arg0:arg1:arg2:arg3:arg4:arg5", "", "android.database.Cursor"), 0);
        bulkInsertStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bulkInsert", "draleVel.android.content.SearchRecentSuggestionsProvider", "android.net.Uri:[Landroid.content.ContentValues;", "arg0:arg1", "", "int"), 0);
        // The return type [Landroid.content.ContentProviderResult; denotes the result array that
        // applyBatch returns.
        applyBatchStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "applyBatch", "draleVel.android.content.SearchRecentSuggestionsProvider", "java.util.ArrayList", "arg0", "", "[Landroid.content.ContentProviderResult;"), 0);
    }

    public SearchRecentSuggestionsProvider() {
        // Gives handler, obj and ctxLock their initial values through the Plugin aspect rather
        // than through field initialisers; this runs in the constructor, before the platform can
        // call onCreate or any data method on the instance.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * This accessor and the five below are plain getters and setters through which the Plugin
     * aspect reaches the three per-instance fields; they add no checks, so any value stored,
     * including null, comes back unchanged.
     */
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
    {
        return handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler hdlr) {
        handler = hdlr;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj_) {
        obj = obj_;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object lock) {
        ctxLock = lock;
    }

    /**
     * The JoinPoint argument is not used; the helper only routes to ctx_applyBatch so that the
     * superclass runs without entering the override again.
     */
    private static final ContentProviderResult[] applyBatchBody(SearchRecentSuggestionsProvider provider,  ArrayList operations,  JoinPoint point)  throws OperationApplicationException {
        return provider.ctx_applyBatch(operations);
    }

    // Runs the plugin handler's phases 0, 1 and 2 around the call; the call itself runs only if phase 1 allows it.
    private static final Object applyBatchAdvice(SearchRecentSuggestionsProvider provider,  ArrayList operations, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)  throws OperationApplicationException {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        // The reflective Method is looked up before the annotation check, so the same object is
        // handed to all three handler phases below.
        Method method = plugin.getMethod(signature);
        // The target is the provider itself, because the override passed this as both this and
        // target; the ObjectContext casts below depend on that.
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // Without an annotation for this signature, the batch goes straight to the
                // superclass and no handler phase runs.
                return applyBatchBody(provider, operations, point);
            }
            String pluginName = annotation.plugin();
            // Registers the handler for this plugin name on the target before asking for it with
            // getHandler, so the order of these two calls matters.
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            // Only the annotation lookup, handler registration and handler retrieval are covered;
            // a failure there is logged with the signature and replaced by a new error of the same
            // type, so the batch never runs.
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            // A null handler means no plugin claims the call, so the batch runs directly with no
            // phases.
            return applyBatchBody(provider, operations, point);
        }
        // Phase 0 runs before the decision and its return value is ignored; each phase gets fresh
        // arguments from the join point and the target's current context.
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Phase 1 must return a Boolean: false leaves result null, a null return fails on
        // booleanValue, and any other type fails the cast.
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            result = applyBatchBody(provider, operations, point);
        }
        // Phase 2 runs whether or not the batch ran, but it is skipped if the batch throws, since
        // there is no finally block; an OperationApplicationException then propagates after only
        // phases 0 and 1.
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int bulkInsertBody(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues[] valuesArray,  JoinPoint point) {
        // The default ContentProvider.bulkInsert calls insert once per element, so each row also
        // passes through the insert override and its own handler phases, nested inside this call's
        // phases.
        return provider.ctx_bulkInsert(uri, valuesArray);
    }

    private static final Object bulkInsertAdvice(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues[] valuesArray, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // intObject boxes the count because every advice method returns Object; bulkInsert
                // unboxes it again.
                return Conversions.intObject(bulkInsertBody(provider, uri, valuesArray, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            // A null handler makes the bulk insert run directly, and its count is boxed just as in
            // the allowed path.
            return Conversions.intObject(bulkInsertBody(provider, uri, valuesArray, point));
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // Example: with three ContentValues and phase 1 returning true, the superclass count,
            // such as 3, is boxed here; with false, result stays null and bulkInsert reports 0.
            result = Conversions.intObject(bulkInsertBody(provider, uri, valuesArray, point));
        }
        // Phase 2 sees the same arguments as phases 0 and 1, whether the insert ran or not.
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int deleteBody(SearchRecentSuggestionsProvider provider,  Uri uri,  String selection,  String[] selectionArgs,  JoinPoint point) {
        // Routes to ctx_delete, whose super call avoids re-entering the intercepted delete.
        return provider.ctx_delete(uri, selection, selectionArgs);
    }

    private static final Object deleteAdvice(SearchRecentSuggestionsProvider provider,  Uri uri,  String selection,  String[] selectionArgs, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the deleted-row count comes straight from the superclass,
                // boxed for the Object return.
                return Conversions.intObject(deleteBody(provider, uri, selection, selectionArgs, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            // A null handler means no phases run and the delete proceeds directly.
            return Conversions.intObject(deleteBody(provider, uri, selection, selectionArgs, point));
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // Example: if phase 1 allows a delete that removes 2 rows, Integer 2 is stored here;
            // if it declines, result stays null and delete returns 0.
            result = Conversions.intObject(deleteBody(provider, uri, selection, selectionArgs, point));
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Null here means phase 1 declined; a boxed count means the delete ran.
        return result;
    }

    private static final Uri insertBody(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues values,  JoinPoint point) {
        // Routes to ctx_insert so the platform insert runs without another round of handler
        // phases.
        return provider.ctx_insert(uri, values);
    }

    private static final Object insertAdvice(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues values, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the superclass Uri is returned as is and needs no boxing.
                return insertBody(provider, uri, values, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            return insertBody(provider, uri, values, point);
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Only a true phase-1 answer lets the row be written; otherwise the caller gets null, and
        // phase 2 still runs.
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            result = insertBody(provider, uri, values, point);
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final boolean onCreateBody(SearchRecentSuggestionsProvider provider,  JoinPoint point) {
        // Routes to ctx_onCreate, so the superclass start-up runs once per allowed call.
        return provider.ctx_onCreate();
    }

    private static final Object onCreateAdvice(SearchRecentSuggestionsProvider provider, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // The start-up result is boxed with booleanObject and unboxed again by onCreate.
                return Conversions.booleanObject(onCreateBody(provider, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            return Conversions.booleanObject(onCreateBody(provider, point));
        }
        // Phase 0 runs before the superclass onCreate has run, during provider start-up.
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // Only an allowed start-up runs the superclass onCreate; when declined, result stays
            // null and onCreate reports false.
            result = Conversions.booleanObject(onCreateBody(provider, point));
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Cursor query6Body(SearchRecentSuggestionsProvider provider,  Uri uri,  String[] projection,  String selection,  String[] selectionArgs,  String sortOrder,  CancellationSignal signal,  JoinPoint point) {
        // Passes the CancellationSignal through to ctx_query, so cancellation reaches the
        // superclass query only on the allowed path.
        return provider.ctx_query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    private static final Object query6Advice(SearchRecentSuggestionsProvider provider,  Uri uri,  String[] projection,  String selection,  String[] selectionArgs,  String sortOrder,  CancellationSignal signal, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the six-argument query goes straight to the superclass.
                return query6Body(provider, uri, projection, selection, selectionArgs, sortOrder, signal, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            return query6Body(provider, uri, projection, selection, selectionArgs, sortOrder, signal, point);
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // The Cursor is stored only when phase 1 allows the query; otherwise the caller gets
            // null after phase 2 runs.
            result = query6Body(provider, uri, projection, selection, selectionArgs, sortOrder, signal, point);
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Cursor query5Body(SearchRecentSuggestionsProvider provider,  Uri uri,  String[] projection,  String selection,  String[] selectionArgs,  String sortOrder,  JoinPoint point) {
        // Routes to the five-argument ctx_query, which goes to the superclass without the
        // override.
        return provider.ctx_query(uri, projection, selection, selectionArgs, sortOrder);
    }

    private static final Object query5Advice(SearchRecentSuggestionsProvider provider,  Uri uri,  String[] projection,  String selection,  String[] selectionArgs,  String sortOrder, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the five-argument query goes straight to the superclass.
                return query5Body(provider, uri, projection, selection, selectionArgs, sortOrder, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            return query5Body(provider, uri, projection, selection, selectionArgs, sortOrder, point);
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // The Cursor is stored only when phase 1 allows the query; a declined query returns
            // null.
            result = query5Body(provider, uri, projection, selection, selectionArgs, sortOrder, point);
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A non-null result is a Cursor, which the query override casts back from Object.
        return result;
    }

    private static final int updateBody(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues values,  String selection,  String[] selectionArgs,  JoinPoint point) {
        // Routes to ctx_update so the superclass update runs without re-entering the override.
        return provider.ctx_update(uri, values, selection, selectionArgs);
    }

    private static final Object updateAdvice(SearchRecentSuggestionsProvider provider,  Uri uri,  ContentValues values,  String selection,  String[] selectionArgs, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation, the updated-row count is boxed and returned without any
                // handler phase.
                return Conversions.intObject(updateBody(provider, uri, values, selection, selectionArgs, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
                    (ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError x) {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            return Conversions.intObject(updateBody(provider, uri, values, selection, selectionArgs, point));
        }
        invocationHandler.invoke(0, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if (((Boolean) invocationHandler.invoke(1, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue())
        {
            // Example: an allowed update that changes 4 rows stores Integer 4; a declined one
            // leaves null, which update turns into 0.
            result = Conversions.intObject(updateBody(provider, uri, values, selection, selectionArgs, point));
        }
        invocationHandler.invoke(2, target, method,
                joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Returns null or a boxed count; update unboxes it through Conversions.intValue.
        return result;
    }
}
