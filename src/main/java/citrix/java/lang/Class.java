package citrix.java.lang;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class Class {
	/**
	 * The receiver is stored as the join point's first argument, and the advice reads it back from
	 * there. It must be a java.lang.Class or the casts throw ClassCastException.
	 */
	@InterceptMethod
	public static Method[] getDeclaredMethods(Object receiver) {

		// Call the aspect to decide which methods are returned
		JoinPoint joinPoint = Factory.makeJP(getDeclaredMethodsPoint, null, null, receiver);
		return (Method[])getDeclaredMethodsAdvice(receiver, joinPoint, APIAspect.aspectOf(), null, joinPoint);
	}

	
	// Calls the original getDeclaredMethods() on the receiver
	private static final Method[] getDeclaredMethodsImpl(Object receiver, JoinPoint joinPoint) {
		 return ((java.lang.Class)receiver).getDeclaredMethods();
	}
	
	
	/**
	 * Both branches return a plain getDeclaredMethods result. Callers get the methods of either
	 * the class or its direct superclass, never the two merged.
	 */
	private static final Object getDeclaredMethodsAdvice(Object receiver, JoinPoint joinPoint, APIAspect apiAspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		
	    // Classes whose name starts with draleVel report the declared methods of their superclass
	    if(((java.lang.Class)adviceJoinPoint.getArgs()[0]).getName().startsWith("draleVel")) {
	    	return ((java.lang.Class)adviceJoinPoint.getArgs()[0]).getSuperclass().getDeclaredMethods();
	    }
		
		// Otherwise return the receiver's own declared methods
		return getDeclaredMethodsImpl(receiver, joinPoint);           
	}
	
	
    private static JoinPoint.StaticPart getDeclaredMethodsPoint=null;


    static {
      Factory factory = new Factory("Class.java", Class.class);
      // "9" is the modifier mask public, static (1 + 8). The parameter and return strings must
      // match the wrapper above.
      getDeclaredMethodsPoint = factory.makeSJP("method-execution", 
        factory.makeMethodSig("9", "getDeclaredMethods", "citrix.java.lang.Class", "java.lang.Object", "arg0", "", "[Ljava.lang.reflect.Method;"), 0);
    }
}
