package trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import checks.Preconditions;

/**
 * 按签发者索引 CA 证书，用于查找给定证书的签发证书
 */
public final class IssuerCertIndex implements IssuerFinder {
    /**
     * Keyed by subject name; each set keeps certificates in insertion order with duplicates
     * dropped by equals.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuerToCerts;

    public IssuerCertIndex(X509Certificate... caCerts) {
        Preconditions.checkParameter(caCerts, "caCerts");
        Map issuerToCerts = new LinkedHashMap();
        Map map = issuerToCerts;
        int count = caCerts.length;
        Set certs;

        // An empty array yields an empty index, where every lookup returns null.
        for (int index = 0; index < count; ++index) {
            X509Certificate caCert = caCerts[index];
            X500Principal subject = caCert.getSubjectX500Principal();
            Preconditions.checkExpression(subject, "caCert.subjectX500Principal");
            certs = (Set) map.get(subject);
            if (certs == null) {
                certs = (Set) (new LinkedHashSet());
                map.put(subject, certs);
            }

            certs.add(caCert);
        }

        this.issuerToCerts = (Map<X500Principal, Set<X509Certificate>>) issuerToCerts;
    }

    /**
     * Returns the first certificate under the issuer name whose public key verifies cert's
     * signature, or null if none does.
     */
    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X509Certificate certificate;
        Iterator it;
        boolean verified;
        search:
        {
            X500Principal issuer = cert.getIssuerX500Principal();
            Iterable candidates = (Iterable) this.issuerToCerts.get(issuer);
            certificate = null;
            if (candidates != null) {
                it = candidates.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object element = it.next();
                        X509Certificate key = (X509Certificate) element;
                        try {
                            cert.verify(key.getPublicKey());
                            verified = true;
                        } catch (Exception err) {
                            verified = false;
                        }

                        if (!verified) {
                            continue;
                        }

                        certificate = (X509Certificate) element;
                    }

                    // Reached either after a match or once candidates run out, with certificate
                    // still null in the latter case.
                    break search;
                }
            }
        }

        return certificate;
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || other instanceof IssuerCertIndex
                && Preconditions.isEqual(((IssuerCertIndex) other).issuerToCerts, this.issuerToCerts);
    }

    @Override
    public int hashCode() {
        return this.issuerToCerts.hashCode();
    }
}
