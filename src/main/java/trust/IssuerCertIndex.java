/*
 * Indexes CA certificates by their subject name. findIssuer looks up the certificates whose
 * subject equals the given certificate's issuer and returns the first one whose public key
 * verifies that certificate's signature, or null if none does. Two indexes are equal when their
 * maps are equal.
 */
package trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按签发者索引 CA 证书，用于查找给定证书的签发证书
 */
public final class IssuerCertIndex implements IssuerFinder {
    public final Map<X500Principal, Set<X509Certificate>> issuerToCerts;

    public IssuerCertIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Insertion-ordered map and sets make findIssuer try candidates in the order the CA
        // certificates were passed. Equal certificates collapse into one set entry.
        Map<X500Principal, Set<X509Certificate>> issuerToCerts = new LinkedHashMap<>();
        int count = caCerts.length;
        Set<X509Certificate> certs;

        for (int index = 0; index < count; ++index) {
            X509Certificate caCert = caCerts[index];
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // Certificates sharing a subject share one set under that subject.
            certs = issuerToCerts.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet<>();
                issuerToCerts.put(subject, certs);
            }

            certs.add(caCert);
        }

        this.issuerToCerts = issuerToCerts;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        X509Certificate certificate;
        Iterator<X509Certificate> it;
        boolean verified;
        search:
        {
            // The lookup uses the issuer name, because a certificate's issuer matches its signer's
            // subject.
            X500Principal issuer = cert.getIssuerX500Principal();
            Set<X509Certificate> candidates = this.issuerToCerts.get(issuer);
            certificate = null;
            if (candidates != null) {
                it = candidates.iterator();
                while (true) {
                    if (it.hasNext()) {
                        X509Certificate element = it.next();
                        // verify throws when the key does not match or verification fails. Any
                        // exception counts as a failure, and the next candidate is tried.
                        try {
                            cert.verify(element.getPublicKey());
                            verified = true;
                        } catch (Exception err) {
                            verified = false;
                        }

                        if (!verified) {
                            continue;
                        }

                        certificate = element;
                    }

                    // Reached either with a verified match or once the candidates are exhausted,
                    // in which case the result stays null.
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
                && Intrinsics.areEqual(((IssuerCertIndex) other).issuerToCerts, this.issuerToCerts);
    }

    @Override
    public int hashCode() {
        return this.issuerToCerts.hashCode();
    }
}
