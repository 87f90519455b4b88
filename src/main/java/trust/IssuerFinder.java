package trust;

import java.security.cert.X509Certificate;

/**
 * Finds the certificate that signed a given certificate.
 */
public interface IssuerFinder {

    /** Returns the issuing certificate of cert, or null when none is known. */
    X509Certificate findIssuer(X509Certificate cert);
}
