/*
 * Wraps the certificate item of a VerifyCertEvent so it can serve as an
 * SSLCertVerificationHandler. The getters return the item's issuer, serial number, issued-to
 * common name and fingerprint. trust and cancel send the same item back to native code with true
 * or false.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.ptapp.ZoomCertItem;

import us.zoom.sdk.SSLCertVerificationHandler;

/**
 * Hands a certificate the engine could not verify to the app; the app's answer goes back to the
 * engine.
 */
public class CertVerifyEventWrapper implements SSLCertVerificationHandler {
    private final ZoomCertItem certItem;

    public CertVerifyEventWrapper(VerifyCertEvent event) {
        // Only the certificate item is kept, not the event.
        certItem = event.cert_item_;
    }

    @Override
    public void trust() {
        // The same item object is passed back, so native code can match the answer to its request.
        notifyCertVerifyResultImpl(certItem, true);
    }

    @Override
    public void cancel() {
        notifyCertVerifyResultImpl(certItem, false);
    }

    @Override
    public String getCertIssuedBy() {
        return certItem.issuer_;
    }

    @Override
    public String getCertSerialNum() {
        return certItem.serial_number_;
    }

    @Override
    public String getCertIssuedTo() {
        return certItem.issued_to_common_name_;
    }

    @Override
    public String getCertFingerprint() {
        return certItem.finger_print_;
    }

    private native void notifyCertVerifyResultImpl(ZoomCertItem item, boolean trusted);
}
