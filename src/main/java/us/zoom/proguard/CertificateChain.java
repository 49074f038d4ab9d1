/*
 * Immutable holder for an indexed chain of X509 certificates with a trusted flag;
 * getEncodedCertificates converts the chain to arrays of encoded bytes.
 */
package us.zoom.proguard;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chain of X509 certificates.
 */
public class CertificateChain {

    private final int index;
    private final boolean trusted;
    private final List<X509Certificate> certificates;

    /**
     * A chain built from an index alone is untrusted and empty, so getEncodedCertificates returns
     * a zero-length array.
     */
    public CertificateChain(int index) {
        this.index = index;
        trusted = false;
        certificates = Collections.emptyList();
    }

    public CertificateChain(int index,
                            boolean trusted,
                            List<X509Certificate> certificates) {
        this.index = index;
        this.trusted = trusted;
        // The caller's list is copied, so later changes to it don't reach this chain.
        this.certificates = new ArrayList<>(certificates);
    }

    /**
     * Returns one entry per certificate, in list order. If any certificate fails to encode, the
     * whole result becomes an empty array rather than a partial one.
     */
    public byte[][] getEncodedCertificates() {
        byte[][] output = new byte[certificates.size()][];
        try {
            for (int i = 0; i < certificates.size(); i++) {
                output[i] = certificates.get(i).getEncoded();
            }
        } catch (CertificateEncodingException e) {
            output = new byte[0][];
        }
        return output;
    }

    public int getIndex() {
        return index;
    }

    public boolean isTrusted() {
        return trusted;
    }
}
