/*
 * AspectJ aspect kept as one static instance, created when the class loads; no advice appears
 * here. Any failure during creation is stored and later reported by getInstance.
 */
package unnamed;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;


@Aspect
public class CursorLoadAspect{
	
    public static CursorLoadAspect instance = null;

    private static Throwable initError;

    public static CursorLoadAspect getInstance() {
        // A null instance means creation failed, so the stored cause travels inside the exception.
        if(instance == null) throw new NoAspectBoundException("CursorLoadAspect", initError);
        return instance;
    }


    private static void createInstance() {
        	instance = new CursorLoadAspect();
    }
    


    static {
        try {
            createInstance();
        } catch (Throwable initFailureCause) {
            // Catching the error lets class loading finish; the failure is reported only when
            // getInstance is called.
            initError = initFailureCause;
        }
    }

}
