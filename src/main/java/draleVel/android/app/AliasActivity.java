package draleVel.android.app;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Activity base whose intercepted overrides route lifecycle, input, menu, database, service and
 * activity-start calls through plugin handlers and aspects before the framework code runs. A
 * subclass override that calls super lands in these overrides. Handler phases therefore run at the
 * moment the subclass calls super, not when the framework first invokes the callback. Advice
 * reaches the framework only through the ctx_ methods; calling an override from an advice body
 * would enter the advice again.
 */
public 
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")  
class AliasActivity extends android.app.AliasActivity 
implements com.pelvaro.APIContainment.helper.ObjectContext {
	/**
	 * One static join-point part per intercepted signature, filled by ajc$preClinit. Overloads
	 * keep separate parts, for example onCreate with and without a PersistableBundle, because
	 * plugin lookup works from the signature.
	 */
	private static JoinPoint.StaticPart onCreateJp;
	private static JoinPoint.StaticPart onCreatePersistableJp;
	private static JoinPoint.StaticPart onRestoreInstanceStateJp;
	private static JoinPoint.StaticPart onRestoreInstanceStatePersistableJp;
	private static JoinPoint.StaticPart onPostCreateJp;
	private static JoinPoint.StaticPart onPostCreatePersistableJp;
	private static JoinPoint.StaticPart onStartJp;
	private static JoinPoint.StaticPart onRestartJp;
	private static JoinPoint.StaticPart onResumeJp;
	private static JoinPoint.StaticPart onPostResumeJp;
	private static JoinPoint.StaticPart onNewIntentJp;
	private static JoinPoint.StaticPart onSaveInstanceStateJp;
	private static JoinPoint.StaticPart onSaveInstanceStatePersistableJp;
	private static JoinPoint.StaticPart onPauseJp;
	private static JoinPoint.StaticPart onStopJp;
	private static JoinPoint.StaticPart onDestroyJp;
	private static JoinPoint.StaticPart onAttachFragmentJp;
	private static JoinPoint.StaticPart onKeyDownJp;
	private static JoinPoint.StaticPart onKeyLongPressJp;
	private static JoinPoint.StaticPart onKeyUpJp;
	private static JoinPoint.StaticPart onBackPressedJp;
	private static JoinPoint.StaticPart onUserInteractionJp;
	private static JoinPoint.StaticPart onContentChangedJp;
	private static JoinPoint.StaticPart onCreatePanelViewJp;
	private static JoinPoint.StaticPart onCreatePanelMenuJp;
	private static JoinPoint.StaticPart onCreateOptionsMenuJp;
	private static JoinPoint.StaticPart getMenuInflaterJp;
	private static JoinPoint.StaticPart startActivityForResultJp;
	private static JoinPoint.StaticPart startActivityForResultBundleJp;
	private static JoinPoint.StaticPart startActivityJp;
	private static JoinPoint.StaticPart startActivityFromFragmentJp;
	private static JoinPoint.StaticPart startActivityFromFragmentBundleJp;
	private static JoinPoint.StaticPart finishJp;
	private static JoinPoint.StaticPart onActivityResultJp;
	private static JoinPoint.StaticPart getSystemServiceJp;
	private static JoinPoint.StaticPart openOrCreateDatabaseJp;
	private static JoinPoint.StaticPart openOrCreateDatabaseHandlerJp;

	/**
	 * Storage for the ObjectContext fields. The ajc$interField accessors read and write them
	 * directly, and the constructor initialises them through Plugin.
	 */
	public Object ctxLock;
	public CtxInvocationHandler handler;
	public Object obj;

	static {
	    // Has to run before any instance is built, because each override passes one of these parts
	    // to Factory.makeJP and the advice reads its signature from that part.
	    ajc$preClinit();
	}

	/**
	 * ctx_ methods call super directly and so skip this class's overrides; within this class only
	 * the Body methods call them. Replacing one of them with a call to the public override would
	 * loop back into the advice that invoked it.
	 */
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	public void ctx_onAttachFragment(Fragment fragment){
		super.onAttachFragment(fragment);
	}
	public void ctx_onBackPressed(){
		super.onBackPressed();
	}
	public void ctx_onContentChanged(){
		super.onContentChanged();
	}
	protected void ctx_onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	public void ctx_onCreate(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		super.onCreate(savedInstanceState, persistentState);
	}
	public boolean ctx_onCreateOptionsMenu(Menu menu){
		return super.onCreateOptionsMenu(menu);
	}
	public boolean ctx_onCreatePanelMenu(int featureId, Menu menu){
		return super.onCreatePanelMenu(featureId, menu);
	}
	public View ctx_onCreatePanelView(int featureId){
		return super.onCreatePanelView(featureId);
	}
	protected void ctx_onDestroy(){
		 super.onDestroy();
	}
	public  boolean ctx_onKeyDown(int keyCode, KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}
	public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event){
		return super.onKeyLongPress(keyCode, event);
	}
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event){
		return super.onKeyUp(keyCode, event);
	}
	protected void ctx_onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}		
	protected void ctx_onPause(){
		super.onPause();
	}
	protected void ctx_onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
	}
	public void ctx_onPostCreate(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		super.onPostCreate(savedInstanceState, persistentState);
	}		
	protected void ctx_onPostResume(){
		super.onPostResume();
	}
	protected void ctx_onRestart(){
		super.onRestart();
	}
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
	}
	public void ctx_onRestoreInstanceState(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	protected void ctx_onResume(){
		super.onResume();
	}
	protected void ctx_onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
	}
	public void ctx_onSaveInstanceState(Bundle outState, android.os.PersistableBundle outPersistentState){
		super.onSaveInstanceState(outState, outPersistentState);
	}
	protected void ctx_onStart(){
		super.onStart();
	}
	protected void ctx_onStop(){
		super.onStop();
	}				
	public void ctx_onUserInteraction(){
		super.onUserInteraction();
	}
public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory){
	return super.openOrCreateDatabase(name, mode, factory);
}	
public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler){
	return super.openOrCreateDatabase(name,mode,factory,errorHandler);
}	
public void ctx_finish(){
	super.finish();
}
public MenuInflater ctx_getMenuInflater(){
	return super.getMenuInflater();
}		
public Object ctx_getSystemService(String name){
	return super.getSystemService(name);
}
public void ctx_startActivityForResult(Intent intent, int requestCode){
	super.startActivityForResult(intent, requestCode);
}
public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
	super.startActivityForResult(intent, requestCode, options);
}
private Context ctx_getApplicationContext(){
	return super.getApplicationContext();
}	
private void ctx_startActivity(Intent intent){
	super.startActivity(intent);
}
private void ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode){
	super.startActivityFromFragment(fragment, intent, requestCode);
}
private void ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
	super.startActivityFromFragment(fragment, intent, requestCode, options);
}

	/**
	 * super_ctx_ methods repeat the ctx_ calls as public methods. They give code outside this
	 * class a way into the framework implementation that skips the intercepting overrides and
	 * every handler phase. Nothing in this class calls them.
	 */
	public void super_ctx_finish(){
		super.finish();
	}
	public MenuInflater super_ctx_getMenuInflater(){
		return super.getMenuInflater();
	}
	public Object super_ctx_getSystemService(String name){
		return super.getSystemService(name);
	}
	public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	public void super_ctx_onAttachFragment(Fragment fragment){
		super.onAttachFragment(fragment);
	}
	public void super_ctx_onBackPressed(){
		super.onBackPressed();
	}
	public void super_ctx_onContentChanged(){
		super.onContentChanged();
	}
	public void super_ctx_onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
		super.onCreate(savedInstanceState, persistentState);
	}
	public boolean super_ctx_onCreateOptionsMenu(Menu menu){
		return super.onCreateOptionsMenu(menu);
	}
	public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu){
		return super.onCreatePanelMenu(featureId, menu);
	}
	public View super_ctx_onCreatePanelView(int featureId){
		return super.onCreatePanelView(featureId);
	}
	public void super_ctx_onDestroy(){
		super.onDestroy();
	}
	public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}
	public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event){
		return super.onKeyLongPress(keyCode, event);
	}
	public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event){
		return super.onKeyUp(keyCode, event);
	}
	public void super_ctx_onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}
	public void super_ctx_onPause(){
		super.onPause();
	}
	public void super_ctx_onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
	}
	public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState){
		super.onPostCreate(savedInstanceState, persistentState);
	}
	public void super_ctx_onPostResume(){
		super.onPostResume();
	}
	public void super_ctx_onRestart(){
		super.onRestart();
	}
	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
	}
	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState){
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	public void super_ctx_onResume(){
		super.onResume();
	}
	public void super_ctx_onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
	}
	public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState){
		super.onSaveInstanceState(outState, outPersistentState);
	}
	public void super_ctx_onStart(){
		super.onStart();
	}
	public void super_ctx_onStop(){
		super.onStop();
	}
	public void super_ctx_onUserInteraction(){
		super.onUserInteraction();
	}
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory){
		return super.openOrCreateDatabase(name, mode, factory);
	}
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler){
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	public void super_ctx_startActivityForResult(Intent intent, int requestCode){
		super.startActivityForResult(intent, requestCode);
	}
	public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options){
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * ObjectContext accessors for ctxLock, handler and obj. They touch only the fields and do no
	 * locking of their own.
	 */
	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() { return this.ctxLock;} 
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() { return this.handler;} 
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() { return this.obj;} 
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) { this.ctxLock = ctxLock;} 
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) { this.handler = handler;} 
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) { this.obj = obj;}        
    /**
     * Initialises the three ObjectContext fields through Plugin during construction, before the
     * framework can deliver any lifecycle call to this instance.
     */
    public AliasActivity() {
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }
	/**
	 * The ObjectContext methods forward to Plugin with this instance; Plugin decides how the
	 * context and the per-id handlers are stored.
	 */
	@Override
	public Object getContext_2(){
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}
	@Override
	public CtxInvocationHandler getHandler(String plugin){
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
	}
	@Override
	public void setContext(Object context){
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}
	@Override
	public void setHandler(String plugin, CtxInvocationHandler handler){
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
	}
	/**
	 * Plain pass-through: no join point is built and no handler sees the call.
	 */
	@Override
	public View findViewById(int id){
		return super.findViewById(id);
	}
	/**
	 * Bypasses the plugin path entirely. The clipboard advice also reaches this override when it
	 * needs an application context for a proxy.
	 */
	@Override
	public Context getApplicationContext(){
		return (Context) AliasActivity.getApplicationContextProxyAdvice(this, ProxyFix.aspectOf(), null);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void finish(){
	    JoinPoint jp = Factory.makeJP(AliasActivity.finishJp, this, this);
	    AliasActivity.finishPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public MenuInflater getMenuInflater(){
		// A vetoed call returns null, because the advice sets its result only when the body runs.
		JoinPoint jp = Factory.makeJP(AliasActivity.getMenuInflaterJp, this, this);
		return (MenuInflater) AliasActivity.getMenuInflaterPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}
	/**
	 * Not routed through the plugin handlers; only ClipboardAspect applies to this method.
	 */
	@Override
	public Object getSystemService(String name){
	    JoinPoint jp = Factory.makeJP(AliasActivity.getSystemServiceJp, this, this, name);
	    // isValid is true while ClipboardAspect's counter is above zero on this thread. The
	    // onCreate advice raises it around the PolicyManager calls, so any service lookup they
	    // make on this activity gets the framework object. Every other lookup goes through the
	    // clipboard advice.
	    if(!ClipboardAspect.ajc$cflowCounter$0.isValid()) {
	    	return AliasActivity.getSystemServiceClipboardAdvice(this, name, jp, ClipboardAspect.aspectOf(), name, null, jp);
	    }
	    else return AliasActivity.getSystemServiceBody(this, name, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// The ints are boxed only for the argument array that handlers see; the advice and the
		// body still receive the primitives.
		JoinPoint jp = Factory.makeJP(AliasActivity.onActivityResultJp, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
		AliasActivity.onActivityResultPluginAdvice(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
	}	
	@Override
	@InterceptMethod(wrap = true)
	public void onAttachFragment(Fragment fragment){
		JoinPoint jp = Factory.makeJP(AliasActivity.onAttachFragmentJp, this, this, fragment);
		AliasActivity.onAttachFragmentPluginAdvice(this, fragment, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onBackPressed(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onBackPressedJp, this, this);
		AliasActivity.onBackPressedPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onContentChanged(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onContentChangedJp, this, this);
		AliasActivity.onContentChangedPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);		
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(Bundle savedInstanceState){
		// ActivityAspect's advice wraps the whole call, PolicyManager setup included. Its after
		// advice sits in finally, so it runs even when setup, a handler or the framework onCreate
		// throws.
		JoinPoint jp = Factory.makeJP(AliasActivity.onCreateJp, this, this, savedInstanceState);
		try{
			AliasActivity.onCreateActivityAdvice(this, savedInstanceState, jp, ActivityAspect.aspectOf(), null, jp);			
		}finally{
			// The same after advice serves both onCreate overloads and takes only the join point.
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}
	/**
	 * The framework's persistable onCreate calls onCreate(Bundle), which this class also
	 * overrides. So one launch through this path can pass PolicyManager setup and the plugin
	 * phases twice, once per overload.
	 */
	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onCreatePersistableJp, this, this, savedInstanceState, persistentState);
		try{
			AliasActivity.onCreatePersistableActivityAdvice(this, savedInstanceState, persistentState, jp, ActivityAspect.aspectOf(), null, jp);
		}finally{
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}
	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreateOptionsMenu(Menu menu){
		JoinPoint jp = Factory.makeJP(AliasActivity.onCreateOptionsMenuJp, this, this, menu);
		// Conversions.booleanValue maps a vetoed call's null result to false, so the menu counts
		// as not created.
		return Conversions.booleanValue(AliasActivity.onCreateOptionsMenuPluginAdvice(this, menu, jp, Plugin.aspectOf(), null, jp));
	}
	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreatePanelMenu(int featureId, Menu menu){
		JoinPoint jp = Factory.makeJP(AliasActivity.onCreatePanelMenuJp, this, this, Conversions.intObject(featureId), menu);
		// A veto yields false, and a panel menu reported as false is not shown.
		return Conversions.booleanValue(AliasActivity.onCreatePanelMenuPluginAdvice(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
	}
	@Override
	@InterceptMethod(wrap = true)
	public View onCreatePanelView(int featureId){
		JoinPoint jp = Factory.makeJP(AliasActivity.onCreatePanelViewJp, this, this, Conversions.intObject(featureId));
		// A veto yields null, the same value the framework returns when no custom panel view is
		// supplied.
		return (View) AliasActivity.onCreatePanelViewPluginAdvice(this, featureId, jp, Plugin.aspectOf(), null, jp);

	}
	@Override
	@InterceptMethod(wrap = true)
	public void onDestroy(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onDestroyJp, this, this);
		AliasActivity.onDestroyPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);		
	}
	@Override
	@InterceptMethod(wrap = true)
	public  boolean onKeyDown(int keyCode, KeyEvent event){
		JoinPoint jp = Factory.makeJP(AliasActivity.onKeyDownJp, this, this, Conversions.intObject(keyCode), event);
		// A vetoed key event reports false, as if nothing consumed it.
		return Conversions.booleanValue(AliasActivity.onKeyDownPluginAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}
	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyLongPress(int keyCode, KeyEvent event){		
		JoinPoint jp = Factory.makeJP(AliasActivity.onKeyLongPressJp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(AliasActivity.onKeyLongPressPluginAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));		
	}
	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyUp(int keyCode, KeyEvent event){
		JoinPoint jp = Factory.makeJP(AliasActivity.onKeyUpJp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(AliasActivity.onKeyUpPluginAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));				
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onNewIntent(Intent intent){
		JoinPoint jp = Factory.makeJP(AliasActivity.onNewIntentJp, this, this, intent);
		AliasActivity.onNewIntentPluginAdvice(this, intent, jp, Plugin.aspectOf(), null, jp);
	}		
	@Override
	@InterceptMethod(wrap = true)
	public void onPause(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onPauseJp, this, this);
		AliasActivity.onPausePluginAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(Bundle savedInstanceState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onPostCreateJp, this, this, savedInstanceState);
		AliasActivity.onPostCreatePluginAdvice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onPostCreatePersistableJp, this, this, savedInstanceState, persistentState);
		AliasActivity.onPostCreatePersistablePluginAdvice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);		
	}		
	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onPostResumeJp, this, this);
		AliasActivity.onPostResumePluginAdvice(this, jp, Plugin.aspectOf(), null, jp);				
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onRestart(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onRestartJp, this, this);
		AliasActivity.onRestartPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);					
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(Bundle savedInstanceState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onRestoreInstanceStateJp, this, this, savedInstanceState);
		AliasActivity.onRestoreInstanceStatePluginAdvice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(Bundle savedInstanceState, android.os.PersistableBundle persistentState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onRestoreInstanceStatePersistableJp, this, this, savedInstanceState, persistentState);
		AliasActivity.onRestoreInstanceStatePersistablePluginAdvice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onResume(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onResumeJp, this, this);
		AliasActivity.onResumePluginAdvice(this, jp, Plugin.aspectOf(), null, jp);		
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(Bundle outState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onSaveInstanceStateJp, this, this, outState);
		AliasActivity.onSaveInstanceStatePluginAdvice(this, outState, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(Bundle outState, android.os.PersistableBundle outPersistentState){
		JoinPoint jp = Factory.makeJP(AliasActivity.onSaveInstanceStatePersistableJp, this, this, outState, outPersistentState);
		AliasActivity.onSaveInstanceStatePersistablePluginAdvice(this, outState, outPersistentState, jp, Plugin.aspectOf(), null, jp);						
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onStart(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onStartJp, this, this);
		AliasActivity.onStartPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);		
	}
	@Override
	@InterceptMethod(wrap = true)
	public void onStop(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onStopJp, this, this);
		AliasActivity.onStopPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);				
	}				
	@Override
	@InterceptMethod(wrap = true)
	public void onUserInteraction(){
		JoinPoint jp = Factory.makeJP(AliasActivity.onUserInteractionJp, this, this);
		AliasActivity.onUserInteractionPluginAdvice(this, jp, Plugin.aspectOf(), null, jp);						
	}
@Override
@InterceptMethod(wrap = true)
public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory){
	JoinPoint jp = Factory.makeJP(AliasActivity.openOrCreateDatabaseJp, this, this, new Object[]{name, Conversions.intObject(mode), factory});
	// A vetoed open returns null instead of a database; callers get null, not an exception.
	return(SQLiteDatabase) AliasActivity.openOrCreateDatabasePluginAdvice(this, name, mode, factory, jp, Plugin.aspectOf(), null, jp);		
}	
@Override
@InterceptMethod(wrap = true)
public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler){
	JoinPoint jp = Factory.makeJP(AliasActivity.openOrCreateDatabaseHandlerJp, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
	// Same as the three-argument open. The error handler is passed on only when the body runs.
	return(SQLiteDatabase) AliasActivity.openOrCreateDatabaseHandlerPluginAdvice(this, name, mode, factory, errorHandler, jp, Plugin.aspectOf(), null, jp);		
}	

	/**
	 * startActivities, the Bundle form of startActivity, startActivityFromChild and
	 * startActivityIfNeeded are plain pass-throughs. No handler phase and no chooser step applies
	 * to them.
	 */
	@Override
	public void startActivities(Intent[] intents){
		super.startActivities(intents);
	}
	@Override
	public void startActivities(Intent[] intents, Bundle options){
		super.startActivities(intents, options);
	}
	/**
	 * Only StartActivityAspect applies to this overload; there is no plugin handler for it. A call
	 * that arrives while the aspect's counter is raised goes straight to the framework with the
	 * intent as given. That happens, for example, when the resolver or postProcess starts
	 * something during an outer start advice. This guard is what keeps the advice from re-entering
	 * itself.
	 */
	@Override
	public void startActivity(Intent intent){
		JoinPoint jp = Factory.makeJP(AliasActivity.startActivityJp, this, this, intent);
		if(!StartActivityAspect.ajc$cflowCounter$0.isValid()){
			AliasActivity.startActivityAspectAdvice(this, intent, jp, StartActivityAspect.aspectOf(), intent, null, jp);						
		}
		else AliasActivity.startActivityBody(this, intent, jp);
	}
	@Override
	public void startActivity(Intent intent, Bundle options){
		super.startActivity(intent, options);
	}
	@Override
	public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode){
		super.startActivityFromChild(child, intent, requestCode);
	}
	@Override
	public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options){
		super.startActivityFromChild(child, intent, requestCode, options);
	}
	/**
	 * Fragment starts skip the plugin and go through the chooser aspect only, under the same
	 * counter guard as startActivity.
	 */
	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode){
		JoinPoint jp = Factory.makeJP(AliasActivity.startActivityFromFragmentJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
		if(!StartActivityAspect.ajc$cflowCounter$0.isValid()){
			AliasActivity.startActivityFromFragmentAspectAdvice(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(),  fragment, intent, requestCode, null, jp);
		}
		else AliasActivity.startActivityFromFragmentBody(this, fragment, intent, requestCode, jp);
	}
	/**
	 * Same counter guard. The options bundle travels only to the framework call.
	 */
	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
		JoinPoint jp = Factory.makeJP(AliasActivity.startActivityFromFragmentBundleJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
		if(!StartActivityAspect.ajc$cflowCounter$0.isValid()){
			AliasActivity.startActivityFromFragmentBundleAspectAdvice(this, fragment, intent, requestCode, options, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);			
		}
		else AliasActivity.startActivityFromFragmentBundleBody(this, fragment, intent, requestCode, options, jp);
	}
	/**
	 * Plugin phases come first. The chooser aspect runs only as the plugin's proceed step, through
	 * startActivityForResultWithAspect.
	 */
	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(Intent intent, int requestCode) {
		JoinPoint jp = Factory.makeJP(AliasActivity.startActivityForResultJp, this, this, intent, Conversions.intObject(requestCode));
		AliasActivity.startActivityForResultPluginAdvice(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);		
	}
	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(Intent intent, int requestCode, Bundle options){
		// This overload has no chooser step; the plugin's proceed step calls the framework
		// directly.
		JoinPoint jp = Factory.makeJP(AliasActivity.startActivityForResultBundleJp, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
		AliasActivity.startActivityForResultBundlePluginAdvice(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
	}
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode){
		return super.startActivityIfNeeded(intent, requestCode);
	}
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options){
		return super.startActivityIfNeeded(intent, requestCode, options);
	}
/**
 * Builds one static part per intercepted override. Each makeMethodSig call lists, in order:
 * modifiers, name, declaring type, parameter types joined by ':', parameter names joined by ':',
 * exception types, and return type. "1" is the public modifier bit. These strings must match the
 * overrides above exactly, because plugin.getMethod and plugin.getAnnotation are given this
 * signature to find the Method and its annotation. No source location is kept: the file is
 * "<Unknown>" and every line is 0.
 */
private static void ajc$preClinit() {
	    Factory factory = new Factory("<Unknown>", AliasActivity.class);
	    onCreateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.AliasActivity", "android.os.Bundle", "arg0", "", "void"), 0);
	    onCreatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.AliasActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
	    onPostCreateJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.AliasActivity", "android.os.Bundle", "arg0", "", "void"), 0);
	    onPostCreatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.AliasActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
	    onStartJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onRestartJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onResumeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onPostResumeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onNewIntentJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.AliasActivity", "android.content.Intent", "arg0", "", "void"), 0);
	    onSaveInstanceStateJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.AliasActivity", "android.os.Bundle", "arg0", "", "void"), 0);
	    onSaveInstanceStatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.AliasActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
	    onPauseJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onStopJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onDestroyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onAttachFragmentJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.AliasActivity", "android.app.Fragment", "arg0", "", "void"), 0);
	    onKeyDownJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.AliasActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
	    onKeyLongPressJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.AliasActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
	    onKeyUpJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.AliasActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
	    onRestoreInstanceStateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.AliasActivity", "android.os.Bundle", "arg0", "", "void"), 0);
	    onBackPressedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onUserInteractionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onContentChangedJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onCreatePanelViewJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.AliasActivity", "int", "arg0", "", "android.view.View"), 0);
	    onCreatePanelMenuJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.AliasActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
	    onCreateOptionsMenuJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.AliasActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
	    getMenuInflaterJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.AliasActivity", "", "", "", "android.view.MenuInflater"), 0);
	    startActivityForResultJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.AliasActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
	    startActivityForResultBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.AliasActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
	    startActivityJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.AliasActivity", "android.content.Intent", "arg0", "", "void"), 0);
	    onRestoreInstanceStatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.AliasActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
	    startActivityFromFragmentJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.AliasActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
	    startActivityFromFragmentBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.AliasActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
	    finishJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.AliasActivity", "", "", "", "void"), 0);
	    onActivityResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.AliasActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
	    getSystemServiceJp= factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.AliasActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);		
	    openOrCreateDatabaseJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.AliasActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
	    openOrCreateDatabaseHandlerJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.AliasActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
}

/**
 * Proceed step of finish. It goes through ctx_finish, so the framework runs without re-entering
 * the override. Every Body method below plays the same role for its own method.
 */
private static final  void finishBody(AliasActivity aThis, JoinPoint thisJoinPoint){
	aThis.ctx_finish();
} 

/**
 * Plugin around advice; every other PluginAdvice method in this class follows the same steps.
 * Without an annotation or without a handler, the framework method runs once and no handler phase
 * runs. With a handler the order is fixed. Phase 0 runs first. Phase 1's result is unboxed as a
 * Boolean and decides whether the framework method runs. Phase 2 runs whether or not the call was
 * allowed. A null from phase 1 throws on unboxing, and an exception from any phase skips the
 * phases after it.
 */
private static final  Object finishPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
                Plugin plugin, AroundClosure ajc$aroundClosure,
                JoinPoint joinPoint) {

	// Stays null for void methods such as finish.
	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        // Assigned inside the try so that reading the annotation and its plugin id share one
        // IncompatibleClassChangeError handler.
        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            // No annotation: run the framework method and skip handler lookup and every phase.
            if (annotation == null) {
                // No annotation, need to invoke source object 
                finishBody(aThis,thisJoinPoint);
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            // target is this instance, since the join point was built with this as both this and
            // target, so the ObjectContext cast holds.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		// The rethrown error has a fixed message and no cause. This log line, with the signature,
		// is what identifies the failing method.
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        // From here on a handler exists. Each phase is given a fresh getArgs array, while the body
        // is called with the original parameters. So nothing a handler does to that array reaches
        // the framework method.
        if (handler == null) {
            // No handler, need to invoke source object
            finishBody(aThis,thisJoinPoint);
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            finishBody(aThis,thisJoinPoint);
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	

	} 

private static final  Context getApplicationContextBody(AliasActivity aThis){
	return aThis.ctx_getApplicationContext();
} 

// Returns the real application when the proxy fix knows one, otherwise the framework's context.
private static final  Object getApplicationContextProxyAdvice(AliasActivity aThis,
                ProxyFix ajc$this_proxyfix,
                AroundClosure ajc$aroundClosure) {
		Context result = null;			
		// The proxy aspect is consulted first on every call; the framework context is fetched only
		// when it has no real application.
		Object retval = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(ajc$this_proxyfix);					
					
					
		if(retval != null) return retval;
		else result = getApplicationContextBody(aThis);
		
		return result;
	} 

private static final  MenuInflater getMenuInflaterBody(AliasActivity aThis, JoinPoint thisJoinPoint){
	return aThis.ctx_getMenuInflater();
} 

/**
 * Same phases as finishPluginAdvice. ret holds the inflater only when the body ran.
 */
private static final  Object getMenuInflaterPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
                Plugin plugin, AroundClosure ajc$aroundClosure,
                JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                ret=getMenuInflaterBody(aThis,thisJoinPoint);;
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            ret=getMenuInflaterBody(aThis,thisJoinPoint);;
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            ret=getMenuInflaterBody(aThis,thisJoinPoint);;
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 

private static final  Object getSystemServiceBody(AliasActivity aThis, String name, JoinPoint thisJoinPoint){
	return aThis.ctx_getSystemService(name);
} 

// Hands out a cached clipboard proxy in place of the real clipboard service.
private static final  Object getSystemServiceClipboardAdvice(AliasActivity aThis, String name,
                JoinPoint thisJoinPoint, ClipboardAspect ajc$this_aspect,
                String arg0, AroundClosure ajc$aroundClosure,
                JoinPoint joinPoint) {
	// Logs every name that reaches this advice, not just clipboard names.
	Log.d("getSystemService",arg0);
        // The framework service is always fetched first. Every non-clipboard name gets it back
        // unchanged, and a clipboard proxy is modelled on its runtime class.
        Object result = getSystemServiceBody(aThis,arg0,thisJoinPoint);
        // The comparison ignores case, so "CLIPBOARD" and "ClipboardEx" also match.
        boolean b = arg0.equalsIgnoreCase("clipboard") || arg0.equalsIgnoreCase("clipboardEx");
        if (b) {
        	Object obj = joinPoint.getThis();
            // Always true here, since the join point's this is the activity; it guards the Context
            // cast below.
            if ((obj instanceof Context)) {
                // With no framework service there is nothing to proxy, so null goes back and
                // nothing is cached.
                if (result != null) {
				DexMakerObject proxy = null;
				// The cache is keyed by the name exactly as passed, so "clipboard" and "Clipboard"
				// get separate entries even though both match. serviceMap is static on
				// ClipboardAspect, so one proxy per name serves every activity in the process.
				Object cachedObj = ClipboardAspect.serviceMap.get(arg0);
				// A hit returns before any class lookup or proxy construction.
				if (cachedObj != null) {
					return cachedObj;
				}
				// Any spelling of "clipboard" gets AndroidClipboardProxy; every spelling of
				// "clipboardEx" gets the other proxy.
				if (arg0.equalsIgnoreCase("clipboard")) {
					proxy = new AndroidClipboardProxy();
				} else {
					proxy = new SamsungClipboardProxy();
				}
			
                Class<?> cls = null;
				try {
					cls = Class.forName(result.getClass().getName());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// Uses the first declared constructor and opens access to it; only its parameter
				// types reach the proxy factory.
				Constructor<?> constructor = cls.getDeclaredConstructors()[0];
				constructor.setAccessible(true);
						
				// The application context comes from this class's getApplicationContext override.
				// It is therefore the real application from the proxy aspect when one is set, and
				// otherwise the framework's. It is passed in place of the activity, which suits a
				// proxy that is cached statically and shared.
				Object proxyObj = proxy.create(constructor.getParameterTypes(), ((Context)obj).getApplicationContext(), cls);
				// The proxy is stored before the null check, so a null proxy is cached too. The
				// cachedObj != null test reads that entry as a miss, so the next request tries to
				// build the proxy again.
				ClipboardAspect.serviceMap.put(arg0, proxyObj);
				if (proxyObj != null){
					return proxyObj;
				}
				// After this warning, execution falls through to return the framework service.
				Log.w("getSystemService", "ret proxy object for service " + arg0 + " is null.");
                }
            }
        }
        // Non-clipboard names, a missing service and a failed proxy all end here with the
        // framework result.
        return result;
        }

private static final  void onActivityResultBody(AliasActivity aThis, int requestCode, int resultCode, Intent data, JoinPoint thisJoinPoint){
	aThis.ctx_onActivityResult(requestCode, resultCode, data);
} 

/**
 * Same phases as finishPluginAdvice. A veto keeps the framework onActivityResult from running.
 */
private static final  Object onActivityResultPluginAdvice(AliasActivity aThis, int requestCode, int resultCode,
                Intent data, JoinPoint thisJoinPoint, Plugin plugin,
                AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                onActivityResultBody(aThis,requestCode,resultCode,data,thisJoinPoint);
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            onActivityResultBody(aThis,requestCode,resultCode,data,thisJoinPoint);
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            onActivityResultBody(aThis,requestCode,resultCode,data,thisJoinPoint);
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 

private static final  void onAttachFragmentBody(AliasActivity aThis, Fragment fragment, JoinPoint thisJoinPoint){
	aThis.ctx_onAttachFragment(fragment);
} 

/**
 * Same phases as finishPluginAdvice. A veto skips only the framework onAttachFragment.
 */
private static final  Object onAttachFragmentPluginAdvice(AliasActivity aThis, Fragment fragment,
                JoinPoint thisJoinPoint, Plugin plugin,
                AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                onAttachFragmentBody(aThis,fragment,thisJoinPoint);
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            onAttachFragmentBody(aThis,fragment,thisJoinPoint);
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            onAttachFragmentBody(aThis,fragment,thisJoinPoint);
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
   
        return ret;
	} 

private static final  void onBackPressedBody(AliasActivity aThis, JoinPoint thisJoinPoint){
	aThis.ctx_onBackPressed();
} 

/**
 * Same phases. A veto skips the framework back handling, which would otherwise finish the activity
 * or pop its fragment back stack.
 */
private static final  Object onBackPressedPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
                Plugin plugin, AroundClosure ajc$aroundClosure,
                JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                onBackPressedBody(aThis,thisJoinPoint);
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            onBackPressedBody(aThis,thisJoinPoint);
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            onBackPressedBody(aThis,thisJoinPoint);
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 

private static final  void onContentChangedBody(AliasActivity aThis, JoinPoint thisJoinPoint){
	aThis.ctx_onContentChanged();
} 

/**
 * Same phases. This runs each time the content view changes, so handlers see every setContentView.
 */
private static final  Object onContentChangedPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
                Plugin plugin, AroundClosure ajc$aroundClosure,
                JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                onContentChangedBody(aThis,thisJoinPoint);
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            onContentChangedBody(aThis,thisJoinPoint);
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            onContentChangedBody(aThis,thisJoinPoint);
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 

private static final  boolean onCreateOptionsMenuBody(AliasActivity aThis, Menu menu, JoinPoint thisJoinPoint){
	return aThis.ctx_onCreateOptionsMenu(menu);
} 

/**
 * Same phases. The body result is boxed with booleanObject so the override can unbox it; on a veto
 * ret stays null and reads as false.
 */
private static final  Object onCreateOptionsMenuPluginAdvice(AliasActivity aThis, Menu menu,
                JoinPoint thisJoinPoint, Plugin plugin,
                AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                ret=Conversions.booleanObject(onCreateOptionsMenuBody(aThis,menu,thisJoinPoint));;
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            ret=Conversions.booleanObject(onCreateOptionsMenuBody(aThis,menu,thisJoinPoint));;
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            ret=Conversions.booleanObject(onCreateOptionsMenuBody(aThis,menu,thisJoinPoint));;
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 

private static final  boolean onCreatePanelMenuBody(AliasActivity aThis, int featureId, Menu menu, JoinPoint thisJoinPoint){
	return aThis.ctx_onCreatePanelMenu(featureId, menu);
}	

/**
 * Same rule as onCreateOptionsMenuPluginAdvice: a veto reads as false.
 */
private static final  Object onCreatePanelMenuPluginAdvice(AliasActivity aThis, int featureId, Menu menu,
                JoinPoint thisJoinPoint, Plugin plugin,
                AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                ret=Conversions.booleanObject(onCreatePanelMenuBody(aThis,featureId,menu,thisJoinPoint));;
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            ret=Conversions.booleanObject(onCreatePanelMenuBody(aThis,featureId,menu,thisJoinPoint));;
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            ret=Conversions.booleanObject(onCreatePanelMenuBody(aThis,featureId,menu,thisJoinPoint));;
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	}

private static final  View onCreatePanelViewBody(AliasActivity aThis, int featureId, JoinPoint thisJoinPoint){
	return aThis.ctx_onCreatePanelView(featureId);
} 

/**
 * Same phases. A veto leaves ret null, so no custom panel view is supplied.
 */
private static final  Object onCreatePanelViewPluginAdvice(AliasActivity aThis, int featureId,
                JoinPoint thisJoinPoint, Plugin plugin,
                AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
        // Get the signature that was captured by the pointcut
        Signature sig = joinPoint.getSignature();
	
        // Get the Method object from the signature
        java.lang.reflect.Method method = plugin.getMethod(sig);
	
        // Get target object so we can check if we have already created an invocation handler for it.
        // Multiple calls to this plugin with the same target object should all use the same handler.
        Object target = joinPoint.getThis();

        CtxInvocationHandler handler;
        try {
            // Get the CtxPluginAnnotation annotation from the method
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	    
            if (annotation == null) {
                // No annotation, need to invoke source object 
                ret=onCreatePanelViewBody(aThis,featureId,thisJoinPoint);;
                return ret;
            }
	    
            // Get the plugin id from the annotation
            String pluginId = annotation.plugin();
	    
            // check if an InvocationHandler has already been created for this method
            plugin.setHandler(pluginId, target, annotation);
	    
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
		Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
		throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
        }

        if (handler == null) {
            // No handler, need to invoke source object
            ret=onCreatePanelViewBody(aThis,featureId,thisJoinPoint);;
            return ret;
        }
	    
        // The handler is not null, run its before advice
        handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // ask the handler whether the original method should run
        boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	    
        // if this returns true, call target
        if (call) {
            // need to invoke source object 
            ret=onCreatePanelViewBody(aThis,featureId,thisJoinPoint);;
        }
	    
        // run the after advice
        handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

        return ret;	
	} 




	private static final  void onCreateBody(AliasActivity aThis, Bundle savedInstanceState, JoinPoint thisJoinPoint){
		aThis.ctx_onCreate(savedInstanceState);
	}
	/**
	 * Same phases as finishPluginAdvice, reached only through the activity advice. Phase 1 has to
	 * allow this call: skipping the framework onCreate makes the platform throw
	 * SuperNotCalledException.
	 */
	private static final Object onCreatePluginAdvice(AliasActivity aThis, Bundle saved,
            JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
		Object ret = null; // store return value of call
		
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();

		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);

		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onCreateBody(aThis,saved,thisJoinPoint);
				return ret;
			}

			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();

			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);

			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}

		if (handler == null) {
			// No handler, need to invoke source object
			onCreateBody(aThis,saved,thisJoinPoint);
			return ret;
		}

		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onCreateBody(aThis,saved,thisJoinPoint);
		}

		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		return ret;	
	}

	/**
	 * Bridges the activity advice to the plugin advice. The same join point fills both join-point
	 * parameters, so signature and args are those built in the onCreate override.
	 */
	private static final  void onCreateWithPlugin(AliasActivity aThis, Bundle savedInstanceState, JoinPoint thisJoinPoint){
		onCreatePluginAdvice(aThis, savedInstanceState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);

	}
	/**
	 * This runs ahead of the plugin path on every onCreate. PolicyManager is initialised first,
	 * then told about onCreate. Only after that do the handler phases and the framework onCreate
	 * see the activity. The return value is always null, and the override ignores it.
	 */
	private static final  Object onCreateActivityAdvice(AliasActivity aThis, Bundle savedInstanceState,
            JoinPoint thisJoinPoint, ActivityAspect ajc$this_aspect,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	android.app.Activity activity = (android.app.Activity)joinPoint.getThis();
	
	// The counter is raised and lowered around each PolicyManager call separately, and the finally
	// keeps it balanced if the call throws. A leaked inc would leave getSystemService handing out
	// the framework clipboard service on this thread from then on.
	ClipboardAspect.ajc$cflowCounter$0.inc();
	try{
		PolicyManager.initialize(activity);
	}finally{
		ClipboardAspect.ajc$cflowCounter$0.dec();
	}
	ClipboardAspect.ajc$cflowCounter$0.inc();
	try{
		PolicyManager.onCreate(activity);
	}finally{
		ClipboardAspect.ajc$cflowCounter$0.dec();
	}
	Log.d("ActivityAspect", "onCreate");
	// If either PolicyManager call throws, the plugin advice and the framework onCreate never run.
	// The after advice in the onCreate override still runs, because it sits in a finally.
	onCreateWithPlugin(aThis, savedInstanceState, thisJoinPoint);
	return null;
	}
	
	private static final  void onCreatePersistableBody(AliasActivity aThis, Bundle savedInstanceState, android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint){
		aThis.ctx_onCreate(savedInstanceState, persistentState);
	}
	
	/**
	 * Persistable counterpart of onCreatePluginAdvice, with the same rule that phase 1 must not
	 * skip the framework call.
	 */
	private static final Object onCreatePersistablePluginAdvice(AliasActivity aThis, Bundle saved,
            android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
		Object ret = null; // store return value of call
		
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();

		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);

		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	/**
	 * Bridge for the persistable overload; it passes the same join point twice, like
	 * onCreateWithPlugin.
	 */
	private static final  void onCreatePersistableWithPlugin(AliasActivity aThis, Bundle savedInstanceState, android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint){
		onCreatePersistablePluginAdvice(aThis, savedInstanceState, persistentState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
	}
	
	/**
	 * Same order as onCreateActivityAdvice: PolicyManager setup first, then the plugin path with
	 * both bundles.
	 */
	private static final  Object onCreatePersistableActivityAdvice(AliasActivity aThis, Bundle savedInstanceState,
            android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint, ActivityAspect ajc$this_aspect,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		android.app.Activity activity = (android.app.Activity)joinPoint.getThis();
		
		// Balanced per call like the one-Bundle advice, so the clipboard advice is switched off
		// only while PolicyManager runs.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.initialize(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.onCreate(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		Log.d("ActivityAspect", "onCreate");
        onCreatePersistableWithPlugin(aThis, savedInstanceState, persistentState, thisJoinPoint);
		return null;
	}
	
	
	private static final  void onDestroyBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onDestroy();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; the platform throws SuperNotCalledException when
	 * the framework onDestroy is skipped.
	 */
	private static final  Object onDestroyPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
		
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
		
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onDestroyBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onDestroyBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onDestroyBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	
	private static final  boolean onKeyDownBody(AliasActivity aThis, int keyCode, KeyEvent event, JoinPoint thisJoinPoint){
		return aThis.ctx_onKeyDown(keyCode, event);
	} 
	/**
	 * Same phases. The boolean is boxed into ret; a veto leaves it null, which the override turns
	 * into false.
	 */
	private static final  Object onKeyDownPluginAdvice(AliasActivity aThis, int keyCode, KeyEvent event,
            JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				ret=Conversions.booleanObject(onKeyDownBody(aThis,keyCode,event,thisJoinPoint));;
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			ret=Conversions.booleanObject(onKeyDownBody(aThis,keyCode,event,thisJoinPoint));;
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			ret=Conversions.booleanObject(onKeyDownBody(aThis,keyCode,event,thisJoinPoint));;
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	
	private static final  boolean onKeyLongPressBody(AliasActivity aThis, int keyCode, KeyEvent event, JoinPoint thisJoinPoint){
		return aThis.ctx_onKeyLongPress(keyCode, event);
	}
	/**
	 * As onKeyDownPluginAdvice, for long presses.
	 */
	private static final  Object onKeyLongPressPluginAdvice(AliasActivity aThis, int keyCode, KeyEvent event,
            JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				ret=Conversions.booleanObject(onKeyLongPressBody(aThis,keyCode,event,thisJoinPoint));;
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			ret=Conversions.booleanObject(onKeyLongPressBody(aThis,keyCode,event,thisJoinPoint));;
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			ret=Conversions.booleanObject(onKeyLongPressBody(aThis,keyCode,event,thisJoinPoint));;
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  boolean onKeyUpBody(AliasActivity aThis, int keyCode, KeyEvent event, JoinPoint thisJoinPoint){
		return aThis.ctx_onKeyUp(keyCode, event);
	}
	/**
	 * As onKeyDownPluginAdvice, for key releases.
	 */
	private static final  Object onKeyUpPluginAdvice(AliasActivity aThis, int keyCode, KeyEvent event,
            JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				ret=Conversions.booleanObject(onKeyUpBody(aThis,keyCode,event,thisJoinPoint));;
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			ret=Conversions.booleanObject(onKeyUpBody(aThis,keyCode,event,thisJoinPoint));;
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			ret= Conversions.booleanObject(onKeyUpBody(aThis,keyCode,event,thisJoinPoint));;
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onNewIntentBody(AliasActivity aThis, Intent intent, JoinPoint thisJoinPoint){
		aThis.ctx_onNewIntent(intent);
	}
	/**
	 * Same phases as finishPluginAdvice; a veto skips the framework onNewIntent.
	 */
	private static final  Object onNewIntentPluginAdvice(AliasActivity aThis, Intent intent,
            JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onNewIntentBody(aThis,intent,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onNewIntentBody(aThis,intent,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onNewIntentBody(aThis,intent,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onPauseBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onPause();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; the platform throws SuperNotCalledException when
	 * the framework onPause is skipped.
	 */
	private static final  Object onPausePluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onPauseBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onPauseBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onPauseBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onPostCreateBody(AliasActivity aThis, Bundle savedInstanceState, JoinPoint thisJoinPoint){
		aThis.ctx_onPostCreate(savedInstanceState);
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onPostCreate makes the
	 * platform throw SuperNotCalledException.
	 */
	private static final  Object onPostCreatePluginAdvice(AliasActivity aThis, Bundle saved,
            JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onPostCreateBody(aThis,saved,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onPostCreateBody(aThis,saved,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onPostCreateBody(aThis,saved,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onPostCreatePersistableBody(AliasActivity aThis, Bundle savedInstanceState, android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint){
		aThis.ctx_onPostCreate(savedInstanceState, persistentState);
	}
	/**
	 * The framework's persistable onPostCreate calls onPostCreate(Bundle) back through this class,
	 * so both advices run for one call.
	 */
	private static final  Object onPostCreatePersistablePluginAdvice(AliasActivity aThis, Bundle saved,
            android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
			
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onPostCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onPostCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onPostCreatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onPostResumeBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onPostResume();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onPostResume makes the
	 * platform throw SuperNotCalledException.
	 */
	private static final  Object onPostResumePluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onPostResumeBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onPostResumeBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onPostResumeBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onRestartBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onRestart();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onRestart makes the
	 * platform throw SuperNotCalledException.
	 */
	private static final  Object onRestartPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onRestartBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onRestartBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onRestartBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onRestoreInstanceStatePersistableBody(AliasActivity aThis, Bundle savedInstanceState, android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint){
		aThis.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
	}
	/**
	 * When the Bundle is non-null, the framework's persistable form calls
	 * onRestoreInstanceState(Bundle) back through this class, so both advices run.
	 */
	private static final  Object onRestoreInstanceStatePersistablePluginAdvice(AliasActivity aThis, Bundle saved,
            android.os.PersistableBundle persistentState, JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onRestoreInstanceStatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onRestoreInstanceStatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onRestoreInstanceStatePersistableBody(aThis,saved,persistentState,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onRestoreInstanceStateBody(AliasActivity aThis, Bundle savedInstanceState, JoinPoint thisJoinPoint){
		aThis.ctx_onRestoreInstanceState(savedInstanceState);
	}
	/**
	 * Same phases. A veto skips restoring the framework's view hierarchy state from the Bundle.
	 */
	private static final  Object onRestoreInstanceStatePluginAdvice(AliasActivity aThis, Bundle saved,
            JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onRestoreInstanceStateBody(aThis,saved,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onRestoreInstanceStateBody(aThis,saved,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onRestoreInstanceStateBody(aThis,saved,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onResumeBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onResume();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onResume makes the
	 * platform throw SuperNotCalledException.
	 */
	private static final  Object onResumePluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onResumeBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onResumeBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onResumeBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onSaveInstanceStateBody(AliasActivity aThis, Bundle outState, JoinPoint thisJoinPoint){
		aThis.ctx_onSaveInstanceState(outState);
	}
	/**
	 * Same phases. A veto skips the framework's save of view hierarchy and fragment state into the
	 * Bundle.
	 */
	private static final  Object onSaveInstanceStatePluginAdvice(AliasActivity aThis, Bundle saved,
            JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onSaveInstanceStateBody(aThis,saved,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onSaveInstanceStateBody(aThis,saved,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onSaveInstanceStateBody(aThis,saved,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onSaveInstanceStatePersistableBody(AliasActivity aThis, Bundle outState, android.os.PersistableBundle outPersistentState, JoinPoint thisJoinPoint){
		aThis.ctx_onSaveInstanceState(outState, outPersistentState);
	}
	/**
	 * The framework's persistable form calls onSaveInstanceState(Bundle) back through this class,
	 * so both advices run for one save.
	 */
	private static final  Object onSaveInstanceStatePersistablePluginAdvice(AliasActivity aThis, Bundle saved,
            android.os.PersistableBundle outPersistentState, JoinPoint thisJoinPoint, Plugin plugin,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onSaveInstanceStatePersistableBody(aThis,saved,outPersistentState,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onSaveInstanceStatePersistableBody(aThis,saved,outPersistentState,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onSaveInstanceStatePersistableBody(aThis,saved,outPersistentState,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	
	private static final  void onStartBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onStart();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onStart makes the
	 * platform throw SuperNotCalledException.
	 */
	private static final  Object onStartPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onStartBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onStartBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onStartBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onStopBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onStop();
	}
	/**
	 * Same phases. Phase 1 has to allow the call; skipping the framework onStop makes the platform
	 * throw SuperNotCalledException.
	 */
	private static final  Object onStopPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onStopBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onStopBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onStopBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}
	private static final  void onUserInteractionBody(AliasActivity aThis, JoinPoint thisJoinPoint){
		aThis.ctx_onUserInteraction();
	}
	/**
	 * Same phases. This runs for every key, touch and trackball event dispatched to the activity,
	 * so these handler phases sit on the input path.
	 */
	private static final  Object onUserInteractionPluginAdvice(AliasActivity aThis, JoinPoint thisJoinPoint,
            Plugin plugin, AroundClosure ajc$aroundClosure,
            JoinPoint joinPoint) {
	
		Object ret = null; // store return value of call
		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();
	
		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);
	
		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
	
			if (annotation == null) {
				// No annotation, need to invoke source object 
				onUserInteractionBody(aThis,thisJoinPoint);
				return ret;
			}
	
			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();
	
			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);
	
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}
	
		if (handler == null) {
			// No handler, need to invoke source object
			onUserInteractionBody(aThis,thisJoinPoint);
			return ret;
		}
	
		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			onUserInteractionBody(aThis,thisJoinPoint);
		}
	
		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
	
		return ret;	
	}	

private static final  SQLiteDatabase openOrCreateDatabaseBody(AliasActivity aThis, String name, int mode, CursorFactory factory, JoinPoint thisJoinPoint){
	return aThis.ctx_openOrCreateDatabase(name,mode,factory);
}
/**
 * Same phases. A veto returns null instead of a database.
 */
private static final  Object openOrCreateDatabasePluginAdvice(AliasActivity aThis, String name, int mode,
        CursorFactory factory, JoinPoint thisJoinPoint, Plugin plugin,
        AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
	// Get the signature that was captured by the pointcut
	Signature sig = joinPoint.getSignature();

	// Get the Method object from the signature
	java.lang.reflect.Method method = plugin.getMethod(sig);

	// Get target object so we can check if we have already created an invocation handler for it.
	// Multiple calls to this plugin with the same target object should all use the same handler.
	Object target = joinPoint.getThis();

	CtxInvocationHandler handler;
	try {
		// Get the CtxPluginAnnotation annotation from the method
		CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

		if (annotation == null) {
			// No annotation, need to invoke source object 
			ret=openOrCreateDatabaseBody(aThis,name,mode,factory,thisJoinPoint);;
			return ret;
		}

		// Get the plugin id from the annotation
		String pluginId = annotation.plugin();

		// check if an InvocationHandler has already been created for this method
		plugin.setHandler(pluginId, target, annotation);

		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
	} catch (IncompatibleClassChangeError icce) {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
        throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
	}

	if (handler == null) {
		// No handler, need to invoke source object
		ret=openOrCreateDatabaseBody(aThis,name,mode,factory,thisJoinPoint);;
		return ret;
	}

	// The handler is not null, run its before advice
	handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// ask the handler whether the original method should run
	boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// if this returns true, call target
	if (call) {
		// need to invoke source object 
		ret=openOrCreateDatabaseBody(aThis,name,mode,factory,thisJoinPoint);;
	}

	// run the after advice
	handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	return ret;	
} 

private static final  SQLiteDatabase openOrCreateDatabaseHandlerBody(AliasActivity aThis, String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thisJoinPoint){
	return aThis.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
}
/**
 * As openOrCreateDatabasePluginAdvice, with the error handler passed on only when the body runs.
 */
private static final  Object openOrCreateDatabaseHandlerPluginAdvice(AliasActivity aThis, String name,
        int mode, CursorFactory factory, DatabaseErrorHandler errorHandler,
        JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
        JoinPoint joinPoint) {
		
		Object ret = null; // store return value of call

		// Get the signature that was captured by the pointcut
		Signature sig = joinPoint.getSignature();

		// Get the Method object from the signature
		java.lang.reflect.Method method = plugin.getMethod(sig);

		// Get target object so we can check if we have already created an invocation handler for it.
		// Multiple calls to this plugin with the same target object should all use the same handler.
		Object target = joinPoint.getThis();

		CtxInvocationHandler handler;
		try {
			// Get the CtxPluginAnnotation annotation from the method
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null) {
				// No annotation, need to invoke source object 
				ret=openOrCreateDatabaseHandlerBody(aThis,name, mode, factory,errorHandler,thisJoinPoint);;
				return ret;
			}

			// Get the plugin id from the annotation
			String pluginId = annotation.plugin();

			// check if an InvocationHandler has already been created for this method
			plugin.setHandler(pluginId, target, annotation);

			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
		} catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
		}

		if (handler == null) {
			// No handler, need to invoke source object
			ret=openOrCreateDatabaseHandlerBody(aThis,name, mode, factory,errorHandler,thisJoinPoint);;
			return ret;
		}

		// The handler is not null, run its before advice
		handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		// ask the handler whether the original method should run
		boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		// if this returns true, call target
		if (call) {
			// need to invoke source object 
			ret=openOrCreateDatabaseHandlerBody(aThis,name, mode, factory,errorHandler,thisJoinPoint);;
		}

		// run the after advice
		handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

		return ret;	
}
private static final  void startActivityForResultBody(AliasActivity aThis, Intent intent, int requestCode, JoinPoint thisJoinPoint){
	aThis.ctx_startActivityForResult(intent, requestCode);
} 	
/**
 * Chooser step for startActivityForResult. intent/requestCode and arg0/arg1 carry the same values,
 * and the body uses arg0/arg1. The counter is raised twice on entry and lowered twice on exit, so
 * it stays raised for the whole advice. Any start made by the resolver, the logging or postProcess
 * therefore goes straight to the framework.
 */
private static final  Object startActivityForResultAspectAdvice(AliasActivity aThis, Intent intent,
        int requestCode, JoinPoint thisJoinPoint,
        StartActivityAspect ajc$this_aspect, Intent arg0,
        int arg1, AroundClosure ajc$aroundClosure,
        JoinPoint joinPoint) {
	// Every inc of StartActivityAspect's counter in this advice is paired with a dec in a finally
	// block, so the counter is back at its entry value on every exit, exceptions included. The
	// counter is kept per thread. While it is above zero, each start entry point in this class
	// skips the chooser. A single unpaired inc would leave every later start on that thread
	// bypassing the chooser for good.
	StartActivityAspect.ajc$cflowCounter$0.inc();
	try{
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)joinPoint.getThis();
			Intent callerIntent = null;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				// A plain activity start has no fragment, hence null. A non-null result is a
				// replacement intent that is started here. Null keeps the original intent, which
				// is handed to postProcess instead of being started by this advice.
				callerIntent = CtxApplicationChooser.intentResolver(context, null, arg0);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(callerIntent != null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// Logs the replacement intent, not the one the caller passed.
					String toStr = (new StringBuilder()).append("startActivityForResult: ").append(callerIntent.toString()).toString();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", toStr);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}				
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				ComponentName componentName = callerIntent.getComponent();
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// Records the component of the intent actually being started. It is null when
					// the replacement names no explicit component.
					Utils.setComponentNameStarted(componentName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// The package-name extra is added only when the original intent already had a
				// non-empty extras bundle. An intent with no extras, or with an empty bundle, is
				// forwarded without it. The check reads the original intent's extras, while the
				// extra is written onto the replacement intent.
				Bundle b = arg0.getExtras();
				if(b != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						if(!b.isEmpty()){
							StartActivityAspect.ajc$cflowCounter$0.inc();
							try{
								String strName = context.getPackageName();	
								StartActivityAspect.ajc$cflowCounter$0.inc();
								try{
									callerIntent.putExtra("MDX-PackageName", strName);				
								}finally{
									StartActivityAspect.ajc$cflowCounter$0.dec();
								}
							}finally{
								StartActivityAspect.ajc$cflowCounter$0.dec();
							}
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				// Starts the replacement intent with the caller's request code unchanged.
				startActivityForResultBody(aThis, callerIntent, arg1, thisJoinPoint);
			} else{
				// Applies the same tagging rule to the original intent when the resolver returned
				// null. A null intent skips tagging but still reaches postProcess.
				if(arg0 != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Bundle b = arg0.getExtras();
						if(b != null){
							StartActivityAspect.ajc$cflowCounter$0.inc();
							try{
								if(!b.isEmpty()){
									StartActivityAspect.ajc$cflowCounter$0.inc();
									try{
										String strName = context.getPackageName();
										StartActivityAspect.ajc$cflowCounter$0.inc();
										try{
											arg0.putExtra("MDX-PackageName", strName);	
										}finally{
											StartActivityAspect.ajc$cflowCounter$0.dec();
										}
									}finally{
										StartActivityAspect.ajc$cflowCounter$0.dec();
									}
								}
							}finally{
								StartActivityAspect.ajc$cflowCounter$0.dec();
							}
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				// The cast holds because the context is always this activity.
				android.app.Activity activity = (android.app.Activity)context;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// This entry point has no fragment, so null goes in that slot, and the request
					// code is passed on unchanged.
					ajc$this_aspect.postProcess(arg0, activity, null, arg1);	
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
	}finally{
		StartActivityAspect.ajc$cflowCounter$0.dec();
	}
	

	return null;
} 
/**
 * Runs the chooser advice unless a start advice is already active on this thread. In that case it
 * starts the intent unchanged. This is the proceed step for every path through
 * startActivityForResultPluginAdvice.
 */
private static final void startActivityForResultWithAspect(AliasActivity aThis, Intent intent, int requestCode, JoinPoint thisJoinPoint){
	if(!StartActivityAspect.ajc$cflowCounter$0.isValid()){
		AliasActivity.startActivityForResultAspectAdvice(aThis, intent, requestCode, thisJoinPoint, StartActivityAspect.aspectOf(), intent, requestCode, null, thisJoinPoint);
	}
	else AliasActivity.startActivityForResultBody(aThis, intent, requestCode, thisJoinPoint);
}
/**
 * Plugin phases wrap the whole chooser step. Phase 0 runs before the resolver sees the intent, and
 * phase 2 runs after the activity has been started or handed to postProcess. A veto in phase 1
 * means the resolver is never consulted.
 */
private static final  Object startActivityForResultPluginAdvice(AliasActivity aThis, Intent intent, int requestCode,
        JoinPoint thisJoinPoint, Plugin plugin, AroundClosure ajc$aroundClosure,
        JoinPoint joinPoint) {

	Object ret = null; // store return value of call
	// Get the signature that was captured by the pointcut
	Signature sig = joinPoint.getSignature();

	// Get the Method object from the signature
	java.lang.reflect.Method method = plugin.getMethod(sig);

	// Get target object so we can check if we have already created an invocation handler for it.
	// Multiple calls to this plugin with the same target object should all use the same handler.
	Object target = joinPoint.getThis();

	CtxInvocationHandler handler;
	try {
		// Get the CtxPluginAnnotation annotation from the method
		CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

		// The no-annotation and no-handler paths also go through startActivityForResultWithAspect,
		// so they skip only the handler phases and still reach the chooser.
		if (annotation == null) {
			// No annotation, need to invoke source object 
			AliasActivity.startActivityForResultWithAspect(aThis, intent, requestCode, thisJoinPoint);;
			return ret;
		}

		// Get the plugin id from the annotation
		String pluginId = annotation.plugin();

		// check if an InvocationHandler has already been created for this method
		plugin.setHandler(pluginId, target, annotation);

		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
	} catch (IncompatibleClassChangeError icce) {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
        throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
	}

	if (handler == null) {
		// No handler, need to invoke source object
		AliasActivity.startActivityForResultWithAspect(aThis, intent, requestCode, thisJoinPoint);;
		return ret;
	}

	// The handler is not null, run its before advice
	handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// ask the handler whether the original method should run
	boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// if this returns true, call target
	if (call) {
		// need to invoke source object 
		AliasActivity.startActivityForResultWithAspect(aThis, intent, requestCode, thisJoinPoint);;
	}

	// run the after advice
	handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	return ret;	
}
private static final  void startActivityForResultBundleBody(AliasActivity aThis, Intent intent, int requestCode, Bundle options, JoinPoint thisJoinPoint){
	aThis.ctx_startActivityForResult(intent, requestCode, options);
} 
/**
 * Same phases as finishPluginAdvice, with no chooser step on any path.
 */
private static final  Object startActivityForResultBundlePluginAdvice(AliasActivity aThis, Intent intent,
        int requestCode, Bundle options, JoinPoint thisJoinPoint, Plugin plugin,
        AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {

	Object ret = null; // store return value of call
	// Get the signature that was captured by the pointcut
	Signature sig = joinPoint.getSignature();

	// Get the Method object from the signature
	java.lang.reflect.Method method = plugin.getMethod(sig);

	// Get target object so we can check if we have already created an invocation handler for it.
	// Multiple calls to this plugin with the same target object should all use the same handler.
	Object target = joinPoint.getThis();

	CtxInvocationHandler handler;
	try {
		// Get the CtxPluginAnnotation annotation from the method
		CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

		// Goes straight to the framework, both here and in the allowed path below.
		if (annotation == null) {
			// No annotation, need to invoke source object 
			startActivityForResultBundleBody(aThis, intent, requestCode, options, thisJoinPoint);
			return ret;
		}

		// Get the plugin id from the annotation
		String pluginId = annotation.plugin();

		// check if an InvocationHandler has already been created for this method
		plugin.setHandler(pluginId, target, annotation);

		handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginId);
	} catch (IncompatibleClassChangeError icce) {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
        throw(new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"));
	}

	if (handler == null) {
		// No handler, need to invoke source object
		startActivityForResultBundleBody(aThis, intent, requestCode, options, thisJoinPoint);
		return ret;
	}

	// The handler is not null, run its before advice
	handler.invoke(0, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// ask the handler whether the original method should run
	boolean call = (Boolean)handler.invoke(1, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	// if this returns true, call target
	if (call) {
		// need to invoke source object 
		startActivityForResultBundleBody(aThis, intent, requestCode, options, thisJoinPoint);
	}

	// run the after advice
	handler.invoke(2, target, method, joinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

	return ret;	
}

private static final  void startActivityFromFragmentBody(AliasActivity aThis, Fragment fragment, Intent intent, int requestCode, JoinPoint thisJoinPoint){
	aThis.ctx_startActivityFromFragment(fragment, intent, requestCode);
} 	
/**
 * Chooser step for fragment starts, with the same double raise of the counter as
 * startActivityForResultAspectAdvice. Unlike that advice, it adds the package-name extra whether
 * or not the intent had extras. fragment/intent/requestCode duplicate arg0/arg1/arg2, and the body
 * uses the arg forms.
 */
private static final  Object startActivityFromFragmentAspectAdvice(AliasActivity aThis, Fragment fragment,
        Intent intent, int requestCode, JoinPoint thisJoinPoint,
        StartActivityAspect ajc$this_aspect, Fragment arg0, Intent arg1,
        int arg2, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
	StartActivityAspect.ajc$cflowCounter$0.inc();
	try{
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)joinPoint.getThis();
			Intent callerIntent = null;

			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				// The caller's fragment goes to the resolver, where the activity entry points pass
				// null.
				callerIntent = CtxApplicationChooser.intentResolver(context, arg0, arg1);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(callerIntent != null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// This log line prints the intent the caller passed.
					String toStr = (new StringBuilder()).append("startActivityFromFragment: ").append(arg1.toString()).toString();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", toStr);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}				
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				ComponentName componentName = callerIntent.getComponent();
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					Utils.setComponentNameStarted(componentName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				// Tagged unconditionally here, unlike startActivityForResult, which tags only when
				// the original extras are non-empty.
				StartActivityAspect.ajc$cflowCounter$0.inc();
				String strName;
				try{
					strName = context.getPackageName();
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					callerIntent.putExtra("MDX-PackageName", strName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// The framework receives the replacement intent together with the caller's
				// fragment and request code.
				startActivityFromFragmentBody(aThis, arg0, callerIntent, arg2, thisJoinPoint);
			} else{
				// When the resolver returns null, the original intent is tagged and passed to
				// postProcess with the fragment, rather than being started here.
				if(arg1 != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						String strName = context.getPackageName();
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							arg1.putExtra("MDX-PackageName", strName);	
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				android.app.Activity activity = (android.app.Activity)context;
			
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					ajc$this_aspect.postProcess(arg1, activity, arg0, arg2);	
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
	}finally{
		StartActivityAspect.ajc$cflowCounter$0.dec();
	}
	return null;
} 

private static final  void startActivityFromFragmentBundleBody(AliasActivity aThis, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint thisJoinPoint){
	aThis.ctx_startActivityFromFragment(fragment, intent, requestCode, options);
} 	
/**
 * Same steps as startActivityFromFragmentAspectAdvice. The options bundle is carried only in the
 * first parameter set and reaches only the framework call.
 */
private static final  Object startActivityFromFragmentBundleAspectAdvice(AliasActivity aThis, Fragment fragment,
        Intent intent, int requestCode, Bundle option, JoinPoint thisJoinPoint,
        StartActivityAspect ajc$this_aspect, Fragment arg0, Intent arg1,
        int arg2, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) 
 {
	StartActivityAspect.ajc$cflowCounter$0.inc();
	try{
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
			Context context = (Context)joinPoint.getThis();
			Intent callerIntent = null;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				callerIntent = CtxApplicationChooser.intentResolver(context, arg0, arg1);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(callerIntent != null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					String toStr = (new StringBuilder()).append("startActivityFromFragment: ").append(arg1.toString()).toString();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", toStr);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}				
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				ComponentName componentName = callerIntent.getComponent();
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					Utils.setComponentNameStarted(componentName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				String strName;
				try{
					strName = context.getPackageName();
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					callerIntent.putExtra("MDX-PackageName", strName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// The options bundle goes to the framework with the replacement intent. The
				// resolver and postProcess never see it.
				startActivityFromFragmentBundleBody(aThis, arg0, callerIntent, arg2, option, thisJoinPoint);
			} else{
				if(arg1 != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						String strName = context.getPackageName();
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							arg1.putExtra("MDX-PackageName", strName);
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				android.app.Activity activity = (android.app.Activity)context;
		
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					ajc$this_aspect.postProcess(arg1, activity, arg0, arg2);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
	}finally{
		StartActivityAspect.ajc$cflowCounter$0.dec();
	}
	
	return null;
} 
private static final  void startActivityBody(AliasActivity aThis, Intent intent, JoinPoint thisJoinPoint){
	aThis.ctx_startActivity(intent);
} 	
/**
 * Chooser step for a one-argument startActivity, with the same counter discipline as the other
 * start advice. The package-name extra is added to the replacement intent unconditionally before
 * it is started.
 */
private static final  Object startActivityAspectAdvice(AliasActivity aThis, Intent intent,
        JoinPoint thisJoinPoint, StartActivityAspect ajc$this_aspect,
        Intent arg0, AroundClosure ajc$aroundClosure,
        JoinPoint joinPoint) {
	StartActivityAspect.ajc$cflowCounter$0.inc();
	try{
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)joinPoint.getThis();
			Intent callerIntent = null;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				// No fragment on this path, hence null.
				callerIntent = CtxApplicationChooser.intentResolver(context, null, arg0);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(callerIntent != null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					String toStr = (new StringBuilder()).append("startActivity: ").append(callerIntent.toString()).toString();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", toStr);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}				
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				ComponentName componentName = callerIntent.getComponent();
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					Utils.setComponentNameStarted(componentName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				String strName;
				try{
					strName = context.getPackageName();
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					callerIntent.putExtra("MDX-PackageName", strName);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// The framework receives the replacement intent, not the caller's.
				startActivityBody(aThis, callerIntent, thisJoinPoint);	
			} 
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
	}finally{
		StartActivityAspect.ajc$cflowCounter$0.dec();
	}
	return null;
}
}
