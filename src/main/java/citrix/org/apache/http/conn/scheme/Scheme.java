/*
 * Static wrappers for Apache HttpClient's Scheme. Construction goes through the network aspect's
 * around advice. createObject bundles the name, factory and boxed port into a CreateObjectClosure
 * and hands the factory and port to the advice. The advice controls whether createObjectImpl runs
 * through the closure's run. Every other method casts inst to Scheme and forwards the call.
 */
package citrix.org.apache.http.conn.scheme;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.NetworkAspect;

import org.aspectj.runtime.internal.Conversions;

public final class Scheme {

	@InterceptMethod
	public static org.apache.http.conn.scheme.Scheme createObject(final String name,
            final org.apache.http.conn.scheme.SocketFactory factory, final int port) {
        final NetworkAspect aspect = NetworkAspect.aspectOf();
        // The order must match CreateObjectClosure.run, which reads only state[0], as the name;
        // the factory and port reach run through the args that the advice passes.
        final Object[] state = new Object[] {name, factory, Conversions.intObject(port)};
        // Whatever the advice returns is cast to Scheme, so a result of any other type would throw
        // ClassCastException here.
        return (org.apache.http.conn.scheme.Scheme) aspect.ajc$around$com_pelvaro_APIContainment_aspects_NetworkAspect$6$ee2b5dee(factory, port, new CreateObjectClosure(state));
	}
	
	/*
	 * Package visibility so the around closure can call it.
	 */
	final static org.apache.http.conn.scheme.Scheme createObjectImpl(final String name,
            final org.apache.http.conn.scheme.SocketFactory factory, final int port) {
		// Builds the real Scheme; it is reached only through the closure, so construction always
		// passes through the advice first.
		return new org.apache.http.conn.scheme.Scheme(name, factory, port);
	}

	@InterceptMethod
	public final static boolean equals(final Object inst, final Object obj) {
		// Forwards to the library's equals on the cast instance, so equality follows the library's
		// own rules.
		return ((org.apache.http.conn.scheme.Scheme) inst).equals(obj);
	}

	@InterceptMethod
	public final static int getDefaultPort(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).getDefaultPort();
	}

	@InterceptMethod
	public final static String getName(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).getName();
	}

	@InterceptMethod
	public final static org.apache.http.conn.scheme.SocketFactory getSocketFactory(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).getSocketFactory();
	}

	@InterceptMethod
	public static int hashCode(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).hashCode();
	}

	@InterceptMethod
	public final static boolean isLayered(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).isLayered();
	}

	@InterceptMethod
	public final static int resolvePort(final Object inst,
			final int port) {
		return ((org.apache.http.conn.scheme.Scheme) inst).resolvePort(port);
	}

	@InterceptMethod
	public final static String toString(final Object inst) {
		return ((org.apache.http.conn.scheme.Scheme) inst).toString();
	}
	
}
