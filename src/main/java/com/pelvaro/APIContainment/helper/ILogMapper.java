package com.pelvaro.APIContainment.helper;

/**
 * The signatures copy android.util.Log's static methods, including the w and wtf overloads that
 * take only a Throwable. Each returns an int the way Log does.
 */
public abstract interface ILogMapper
{
  public abstract int d(String paramString1, String paramString2);

  public abstract int d(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int e(String paramString1, String paramString2);

  public abstract int e(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int println(int paramInt, String paramString1, String paramString2);

  public abstract int i(String paramString1, String paramString2);

  public abstract int i(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int v(String paramString1, String paramString2);

  public abstract int v(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int w(String paramString1, String paramString2);

  public abstract int w(String paramString1, Throwable paramThrowable);

  public abstract int w(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int wtf(String paramString1, String paramString2);

  public abstract int wtf(String paramString1, String paramString2, Throwable paramThrowable);

  public abstract int wtf(String paramString1, Throwable paramThrowable);
}
