/*
 * Contract for turning a host's certificate chain into a certificate list.
 */
package trust;

import java.security.cert.Certificate;
import java.util.List;

public abstract class CertificateCleaner {
	public abstract List<Certificate> clean(List<? extends Certificate> chain, String host);
}
