/*
 * Replaces System.setProperty with a version that, below API 18, drops one specific keep-alive
 * setting and otherwise sets the property as usual.
 */
package citrix.java.lang;

import android.os.Build;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ProxyFix;

import java.io.InputStream;
import java.io.PrintStream;

import org.aspectj.runtime.internal.AroundClosure;

public final class System {


    public static final InputStream in = null;
    public static final PrintStream out = null;
    public static final PrintStream err = null;

    
  @InterceptMethod 
	public static String setProperty(String key, String value) { return (String)setPropertyAdvice(key, value, ProxyFix.aspectOf(), key, value, null); }
  
  private static final String setPropertyImpl(String key, String value) {
  	return java.lang.System.setProperty(key,value);
  }

  /**
   * targetAsString and constraint receive the same key and value as the first two parameters, and
   * only they are used.
   */
  private static final Object setPropertyAdvice(String key, String value, ProxyFix aspect, String targetAsString, String constraint, AroundClosure aroundClosure)
  {
	  // Example: on API 16, ("HTTP.KEEPALIVE", "false") is skipped because the key match ignores
	  // case, but ("http.keepAlive", "FALSE") is set because the value match does not; a null
	  // value is never skipped and goes on to setProperty.
	  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
		  return setPropertyImpl(targetAsString, constraint);
	  } else if (targetAsString.equalsIgnoreCase("http.keepAlive") && (constraint!= null?(constraint.equals("false")?true:false):false)) {
		  return null; // below API 18, setting http.keepAlive to false is skipped

	  } else {
		  return setPropertyImpl(targetAsString, constraint);
	  }
        	
  }
}
