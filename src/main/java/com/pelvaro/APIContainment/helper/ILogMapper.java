/*
 * Declares the same call shapes as Android's Log, each returning an int: debug, error, info,
 * verbose, warn, wtf, and println with a priority. Logging can therefore go through any
 * implementation of this interface.
 */
package com.pelvaro.APIContainment.helper;

public abstract interface ILogMapper
{
  public abstract int d(String tag, String msg);

  public abstract int d(String tag, String msg, Throwable tr);

  public abstract int e(String tag, String msg);

  public abstract int e(String tag, String msg, Throwable tr);

  public abstract int println(int priority, String tag, String msg);

  public abstract int i(String tag, String msg);

  public abstract int i(String tag, String msg, Throwable tr);

  public abstract int v(String tag, String msg);

  public abstract int v(String tag, String msg, Throwable tr);

  public abstract int w(String tag, String msg);

  public abstract int w(String tag, Throwable tr);

  public abstract int w(String tag, String msg, Throwable tr);

  public abstract int wtf(String tag, String msg);

  public abstract int wtf(String tag, String msg, Throwable tr);

  public abstract int wtf(String tag, Throwable tr);
}
