/*
 * Routes Android's getReadableDatabase and getWritableDatabase through a plugin dispatch before
 * they reach the platform implementation. Each public getter builds an AspectJ join point from a
 * static part prepared at class load and passes it to its advice method. The advice looks up the
 * CtxPluginAnnotation for the signature and registers and fetches a CtxInvocationHandler on this
 * object. It then either calls the platform method directly or lets the handler run three phases
 * around the call. The ObjectContext methods and the handler, obj and ctxLock fields hold the
 * per-object state the Plugin aspect reads and writes through the accessors at the bottom.
 */
package draleVel.android.database.sqlite;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin value is the handler ID the advice methods read from the signature's annotation to
 * choose which handler to register.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxSQLiteOpenHelper")
public abstract class SQLiteOpenHelper extends android.database.sqlite.SQLiteOpenHelper implements ObjectContext {

  /**
   * tjp_0 describes getWritableDatabase and tjp_1 getReadableDatabase; both must be set before any
   * getter runs, which the static initializer ensures.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  /**
   * Per-object state for the Plugin aspect, set up in each constructor and read or written through
   * the interFieldGet and interFieldSet accessors below.
   */
  public Object ctxLock;
  public CtxInvocationHandler handler;
  public Object obj;

  static {
    ajc$preClinit();
  }

  public SQLiteOpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
    super(context, name, factory, version);
	// Runs after the super constructor returns, so these fields are ready before any getter can be
	// called on this object.
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
  }

  /**
   * Same setup as the four-argument constructor, with the error handler passed on to the platform
   * class.
   */
  public SQLiteOpenHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version, final DatabaseErrorHandler errorHandler) {
    super(context, name, factory, version, errorHandler);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
	Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
  }

  private static void ajc$preClinit() {
    // Builds method-execution signatures for the two getters with modifiers "1" (public), no
    // parameters and a SQLiteDatabase return type; the advice later uses each signature to find
    // the Method and its annotation.
    final Factory factory     = new Factory("<Unknown>", SQLiteOpenHelper.class);
    ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getWritableDatabase", "draleVel.android.database.sqlite.SQLiteOpenHelper", "", "", "", "android.database.sqlite.SQLiteDatabase"), 0);
    ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getReadableDatabase", "draleVel.android.database.sqlite.SQLiteOpenHelper", "", "", "", "android.database.sqlite.SQLiteDatabase"), 0);
  }

  /**
   * Reaches the platform getReadableDatabase through ctx_getReadableDatabase rather than the
   * overridden getter, so the call does not re-enter the advice.
   */
  private static final SQLiteDatabase callReadableDatabase(final SQLiteOpenHelper ajc$this, final JoinPoint thisJoinPoint) {

    return ajc$this.ctx_getReadableDatabase();

  }

  // Lets the plugin handler run before and after the call and decide whether the real call proceeds.
  private static final Object readableDatabaseAdvice(final SQLiteOpenHelper ajc$this, final JoinPoint thisJoinPoint, final Plugin aspect, final AroundClosure closure, final JoinPoint jthis) {
    // The Method and target found here are passed unchanged to every handler phase.
    final Signature sig = jthis.getSignature();
    final Method method                     = aspect.getMethod(sig);
    final Object target              = jthis.getThis();
    Object result                              = null;
    final CtxInvocationHandler tempHandler;
    try
    {
      final CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
      // With no annotation on the signature, the platform call proceeds and no handler is
      // involved.
      if (annotation == null)
      {
        result = callReadableDatabase(ajc$this, thisJoinPoint);
        return result;
      }
      final String handlerID                 = annotation.plugin();
      // Registers the handler for this ID on the target before fetching it; a null from the lookup
      // sends control to the plain call below.
      aspect.setHandler(handlerID, target, annotation);
      tempHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, handlerID);
    }
    catch (final IncompatibleClassChangeError t)
    {
      // Logs the signature and throws a new IncompatibleClassChangeError, so the caller still sees
      // the failure and no database is opened.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (tempHandler == null)
    {                  
      result = callReadableDatabase(ajc$this, thisJoinPoint);
    }
    else
    {
      // Phase 0 runs before the decision; all three phases get the same target, method, arguments
      // (empty for these getters) and the target's current context.
      tempHandler.invoke(0, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      // Phase 1 must return a non-null Boolean, or the cast and unboxing fail. If it returns
      // FALSE, the platform call is skipped and result stays null, so getReadableDatabase returns
      // null while phase 2 still runs.
      final boolean doDefault = ((Boolean)tempHandler.invoke(1, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
      if (doDefault)
      {
        result = callReadableDatabase(ajc$this, thisJoinPoint);
      }

      // Runs whether or not the call proceeded; if the platform call throws, this phase is not
      // reached, since no finally block surrounds it.
      tempHandler.invoke(2, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    }

    return result;
  }

  @Override
  @InterceptMethod(wrap = true)
  public SQLiteDatabase getReadableDatabase() {
    // The join point's this and target are both this helper, which the advice casts to
    // ObjectContext to reach its handler and context.
    final JoinPoint jthis = Factory.makeJP(SQLiteOpenHelper.ajc$tjp_1, this, this);
    return (SQLiteDatabase) readableDatabaseAdvice(this, jthis, Plugin.aspectOf(), null, jthis);
  }

  /**
   * Goes straight to the platform method with no plugin dispatch.
   */
  public SQLiteDatabase super_ctx_getReadableDatabase() {
    return super.getReadableDatabase();
  }

  /**
   * Calling super here, not the overridden getter, is what keeps callReadableDatabase from
   * recursing into the advice.
   */
  public SQLiteDatabase ctx_getReadableDatabase() {
    return super.getReadableDatabase();
  }

  /**
   * Writable counterpart of callReadableDatabase, reaching the platform method through
   * ctx_getWritableDatabase.
   */
  private static final SQLiteDatabase callWritableDatabase(final SQLiteOpenHelper ajc$this, final JoinPoint thisJoinPoint) {
	  return ajc$this.ctx_getWritableDatabase();
  }

  // Lets the plugin handler run before and after the call and decide whether the real call proceeds.
  private static final Object writableDatabaseAdvice(final SQLiteOpenHelper ajc$this, final JoinPoint thisJoinPoint, final Plugin aspect, final AroundClosure closure, final JoinPoint jthis) {
    // Same flow as readableDatabaseAdvice, driven by the getWritableDatabase signature from tjp_0.
    final Signature sig    = jthis.getSignature();
    final Method method = aspect.getMethod(sig);
    Object target = jthis.getThis();
    Object result = null;
    final CtxInvocationHandler tempHandler;

    try
    {
      final CtxPluginAnnotation annotation = aspect.getAnnotation(sig);

      if (annotation == null)
      {                      
        result = callWritableDatabase(ajc$this, thisJoinPoint);
        return result;
      }
      final String handlerID                 = annotation.plugin();
      aspect.setHandler(handlerID, target, annotation);
      tempHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, handlerID);    
    }
    catch (final IncompatibleClassChangeError t)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (tempHandler == null)
    {
      result = callWritableDatabase(ajc$this, thisJoinPoint);
    }
    else
    {  
      tempHandler.invoke(0, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // A FALSE from phase 1 skips the platform call, and the getter then returns null.
      final boolean doDefault = ((Boolean)tempHandler.invoke(1, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
      if (doDefault)
      {
        result = callWritableDatabase(ajc$this, thisJoinPoint);
      }
      // Runs even when the database was not opened.
      tempHandler.invoke(2, target, method, jthis.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    }

    return result;
  }

  @Override
  @InterceptMethod(wrap = true)
  public SQLiteDatabase getWritableDatabase() {
    // Uses tjp_0; pairing it with tjp_1 instead would make the advice look up the
    // getReadableDatabase method and annotation.
    final JoinPoint jthis = Factory.makeJP(SQLiteOpenHelper.ajc$tjp_0, this, this);

    return (SQLiteDatabase) writableDatabaseAdvice(this, jthis, Plugin.aspectOf(), null, jthis);
  }

  /**
   * Goes straight to the platform method with no plugin dispatch.
   */
  public SQLiteDatabase super_ctx_getWritableDatabase() {
    return super.getWritableDatabase();
  }

  public SQLiteDatabase ctx_getWritableDatabase() {
    // Calling super keeps callWritableDatabase from re-entering writableDatabaseAdvice.
    return super.getWritableDatabase();
  }

  @Override
  public  Object getContext_2(){
	// Delegates to the Plugin aspect's implementation, passing this object.
	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
  }

  @Override
  public  CtxInvocationHandler getHandler(String pluginID){
	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,pluginID);
  }

  @Override
  public  void setContext(Object ctx){
	// The stored context is what getContext passes to each handler phase in the advice methods.
	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this,ctx);
  }

  @Override
  public  void setHandler(String pluginID, CtxInvocationHandler handler){
	// Delegates registration of a handler under pluginID to the Plugin aspect for this object.
	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this,pluginID,handler);
  }

  @Override
  public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(){
	// Plain accessors for the aspect's per-object fields; they add no locking or checks
	// themselves.
	return this.handler;
  }

  @Override
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler){
	this.handler = handler;
  }

  @Override
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(){
	return this.obj;
  }

  @Override
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj){
	this.obj = obj;
  }

  @Override
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(){
	return this.ctxLock;
  }

  @Override
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock){
	this.ctxLock = ctxLock;
  }
}
