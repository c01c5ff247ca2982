/*
 * Around closure that lets the network aspect's Scheme construction advice proceed. run rebuilds
 * the Scheme from the bound name in state[0], plus the factory and boxed port that the advice
 * supplies in args.
 */
package citrix.org.apache.http.conn.scheme;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateObjectClosure extends AroundClosure {
    public CreateObjectClosure(final Object[] bindings) {
        super(bindings);
    }
    public Object run(final Object[] args) {
        return Scheme.createObjectImpl((String) state[0],
                (org.apache.http.conn.scheme.SocketFactory) args[0],
                Conversions.intValue(args[1]));
    }
}
