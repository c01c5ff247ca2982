package citrix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the CtxInvocationHandler class that Plugin creates for each instance of the annotated
 * wrapper type. Plugin reads it at run time from the join point's declaring type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CtxPluginAnnotation {
	String plugin();
}
