/*
 * Checks that IssuerCertIndex picks an issuer by signature, not by name alone. The cert helper
 * builds X.509 certificates with Bouncy Castle's ASN.1 classes, signs the to-be-signed part with
 * ECDSA over SHA-256 and parses the result through the JDK's CertificateFactory. This way
 * self-signed CAs and leaves can carry any issuer name and any signing key.
 */
package trust;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.security.*;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.junit.Test;

public class IssuerCertIndexTest {
    /**
     * Incremented for every certificate, so no two share a serial number.
     */
    private static int serial;

    private static KeyPair keys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        // 256-bit EC keys for the ECDSA signatures below.
        g.initialize(256);
        return g.generateKeyPair();
    }

    /** A certificate for subject's key, named as issued by issuer and signed with signer. */
    private static X509Certificate cert(String subject, PublicKey key, String issuer, PrivateKey signer)
            throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
        g.setSerialNumber(new ASN1Integer(++serial));
        g.setSignature(alg);
        g.setIssuer(new X500Name(issuer));
        g.setSubject(new X500Name(subject));
        g.setStartDate(new Time(new Date(0)));
        // A fixed, very wide validity window, so the certificates do not expire during a run.
        g.setEndDate(new Time(new Date(4_000_000_000_000L)));
        g.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        TBSCertificate tbs = g.generateTBSCertificate();
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(signer);
        s.update(tbs.getEncoded());
        // A certificate is the DER sequence of the to-be-signed part, the algorithm again, and the
        // signature as a bit string.
        byte[] der = new DERSequence(new ASN1Encodable[]{tbs, alg, new DERBitString(s.sign())}).getEncoded();
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    private static X509Certificate ca(String name, KeyPair k) throws Exception {
        // Self-signed: subject and issuer are the same name, signed with the CA's own key.
        return cert(name, k.getPublic(), name, k.getPrivate());
    }

    @Test
    public void findsTheCaThatSignedAmongSameNamedOnes() throws Exception {
        KeyPair k1 = keys(), k2 = keys(), k3 = keys(), other = keys(), leaf = keys();
        // Three CAs share one name, so only a signature check can tell which one signed a leaf.
        X509Certificate ca1 = ca("CN=Same CA", k1), ca2 = ca("CN=Same CA", k2), ca3 = ca("CN=Same CA", k3);
        IssuerCertIndex index = new IssuerCertIndex(ca1, ca2, ca3, ca("CN=Other CA", other));
        assertSame(ca2, index.findIssuer(cert("CN=Leaf", leaf.getPublic(), "CN=Same CA", k2.getPrivate())));
        assertSame(ca3, index.findIssuer(cert("CN=Leaf", leaf.getPublic(), "CN=Same CA", k3.getPrivate())));

        // Right name but no listed key signed it, an unknown issuer name, and an empty index.
        assertNull(index.findIssuer(cert("CN=Leaf", leaf.getPublic(), "CN=Same CA", other.getPrivate())));
        // Unknown issuer name: no candidate at all, even though k1 belongs to a listed CA.
        assertNull(index.findIssuer(cert("CN=Leaf", leaf.getPublic(), "CN=Unknown", k1.getPrivate())));
        // An empty index finds nothing.
        assertNull(new IssuerCertIndex().findIssuer(ca1));
        try {
            new IssuerCertIndex((X509Certificate[]) null);
            fail();
        } catch (NullPointerException e) {
            // The message must name the caCerts parameter.
            assertTrue(e.getMessage(), e.getMessage().contains("caCerts"));
        }
    }
}
