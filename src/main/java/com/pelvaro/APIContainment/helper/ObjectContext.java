/*
 * Interface for objects that carry a context object and CtxInvocationHandler hooks keyed by method
 * name. Implementers supply getContext_2, setContext, and the handler getter and setter. The ajc$
 * accessors get and set three fields, ctxLock, handler and obj, whose names tie them to the Plugin
 * aspect.
 */
package com.pelvaro.APIContainment.helper;

public abstract interface ObjectContext  {
  public abstract Object getContext_2();

  // The woven wrappers call getContext_2 by its shorter name.
  public default Object getContext() {
    return getContext_2();
  }
  
  public abstract void setContext(Object c);
  
  /**
   * Handlers are keyed by method name only, so overloads of one name share a handler.
   */
  public abstract CtxInvocationHandler getHandler(String method);
  
  public abstract void setHandler(String method, CtxInvocationHandler pointcutImplementation);

    public abstract Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock();

    public abstract CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler();

    public abstract Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj();

    public abstract void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object obj);

    public abstract void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler mtxInvocationHandler);

    public abstract void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj);
}
