/*
 * Intercepts setKeyManagers on the platform SSLCertificateSocketFactory so that the key managers a
 * caller supplies pass through CertificateUtil before being installed on the factory. createObject
 * only constructs the platform factory with the given handshake timeout.
 */
package citrix.android.net;

import citrix.InterceptMethod;
import citrix.javax.net.ssl.SSLSocketFactory;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.csreq.CertificateUtil;

import javax.net.ssl.KeyManager;

import org.aspectj.runtime.internal.AroundClosure;

public class SSLCertificateSocketFactory extends SSLSocketFactory {
	@InterceptMethod
	public static android.net.SSLCertificateSocketFactory createObject(int handshakeTimeoutMillis) {
		return new android.net.SSLCertificateSocketFactory(handshakeTimeoutMillis);
	}

	@InterceptMethod
	public static void setKeyManagers(Object sslFactory, KeyManager[] keyManagers) {
						// The factory and key managers are passed twice, as the call's own
						// arguments and as the target values the advised method actually uses; the
						// closure is null.
						setKeyManagersAdvised(sslFactory, keyManagers, CSAPIWrap.aspectOf(), sslFactory, keyManagers, null);
	}

	private static final void setKeyManagersOnTarget(Object sslFactory, KeyManager[] keyManagers) {
				 android.net.SSLCertificateSocketFactory socketFactory = (android.net.SSLCertificateSocketFactory) sslFactory;
				socketFactory.setKeyManagers(keyManagers);
			}

	// Replaces the key managers with the managed ones; on failure the originals are used.
	private static final Object setKeyManagersAdvised(Object sslFactory, KeyManager[] keyManagers, CSAPIWrap aspectOf, Object targetFactory, KeyManager[] targetManagers, AroundClosure closure) {
						Object result = null;
						try {
				targetManagers = CertificateUtil.getKeyManagers(targetManagers);
			} catch (Exception e) {
				// The exception is printed and not rethrown, so this step never makes
				// setKeyManagers fail.
				e.printStackTrace();
			}
			setKeyManagersOnTarget(targetFactory, targetManagers);
					// Always null, and the public setKeyManagers discards it.
					return result;
	}

}
