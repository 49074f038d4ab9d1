package us.zoom.sdk;

/**
 * SSL certificate verification Handler.
 */
public interface SSLCertVerificationHandler {

    /**
     * Users decide to trust this certificate.
     */
    void trust();

    /**
     * Users decide not to trust this certificate.
     */
    void cancel();
    
    /**
     * Gets the certificate issuer.
     *
     * @return certificate issuer.
     */
    String getCertIssuedBy();

    /**
     * Gets the certificate SerialNumber.
     *
     * @return The SerialNumber of the certificate.
     */
    String getCertSerialNum();

    /**
     * Gets the subject the certificate is issued to.
     *
     * @return The subject of the certificate.
     */
    String getCertIssuedTo();

    /**
     * Gets the certificate fingerprint.
     *
     * @return The certificate fingerprint.
     */
    String getCertFingerprint();
}
