/*
 * Runs a fingerprint check through one shared helper tied to the attached activity. authenticate
 * tests, in order, for a sensor, a secure lock screen and an enrolled finger, reports the first
 * one missing and stops there. Otherwise it reports support, cancels any check already listening
 * and starts a new one. Each system result is forwarded only while the host is added. The one
 * CancellationSignal field is shared by authenticate, stopListening and release.
 */
package us.zoom.proguard;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Fingerprint check through FingerprintManager for the activity it is attached to.
 */
public class FingerprintHelper {
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static FingerprintHelper instance;
    /**
     * Null before attachActivity and after release; every check then reports no hardware.
     */
    private ZMActivity activity;
    /**
     * Non-null only from the start of a check until stopListening cancels it.
     */
    private CancellationSignal cancellationSignal;

    public interface FingerprintCallback {
        boolean isHostAdded();

        void onNoHardwareDetected();

        void onInSecurity();

        void onNoEnroll();

        void onSupport();

        void onAuthenticateStart();

        void onAuthenticateError(int how, CharSequence reason);

        void onAuthenticateHelp(int how, CharSequence reason);

        void onAuthenticateSucceeded(FingerprintManager.AuthenticationResult result);

        void onAuthenticateFailed();
    }

    public static synchronized FingerprintHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        return instance;
    }

    public void attachActivity(ZMActivity activity) {
        this.activity = activity;
    }

    public void init(ZMActivity activity) {
        attachActivity(activity);
    }

    private FingerprintManager getManager() {
        return activity == null ? null : activity.getSystemService(FingerprintManager.class);
    }

    /** The device has a fingerprint sensor. */
    public boolean isSupported() {
        FingerprintManager manager = getManager();
        return manager != null && manager.isHardwareDetected();
    }

    private boolean isSecure() {
        KeyguardManager keyguard = activity == null ? null : (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardSecure();
    }

    /** A sensor, a secure lock screen and an enrolled finger. */
    public boolean isAvailable() {
        // getManager() is non-null at the last check because isSupported already returned true,
        // and && stops at the first false.
        return isSupported() && isSecure() && getManager().hasEnrolledFingerprints();
    }

    public void authenticate(final FingerprintCallback callback) {
        if (!isSupported()) {
            callback.onNoHardwareDetected();
            return;
        }
        if (!isSecure()) {
            callback.onInSecurity();
            return;
        }
        FingerprintManager manager = getManager();
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoEnroll();
            return;
        }
        callback.onSupport();
        // The previous check is cancelled before its signal is overwritten, so only one check
        // listens at a time.
        stopListening();
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // A host that is no longer added gets no further calls, though the system check
                // keeps running until stopListening.
                if (callback.isHostAdded()) {
                    callback.onAuthenticateError(errorCode, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (callback.isHostAdded()) {
                    callback.onAuthenticateHelp(helpCode, helpString);
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (callback.isHostAdded()) {
                    callback.onAuthenticateSucceeded(result);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (callback.isHostAdded()) {
                    callback.onAuthenticateFailed();
                }
            }
        }, null);
        // Comes after onSupport and after the system check has been started.
        callback.onAuthenticateStart();
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /** The user chose the password instead: the check stops. */
    public void onEnterPasswordClicked() {
        stopListening();
    }

    /** The finger matched: the check stops. */
    public void onAuthenticated(FingerprintManager.AuthenticationResult result) {
        stopListening();
    }

    public void release() {
        // Cancels any running check before the activity is dropped; later checks report no
        // hardware until one is attached again.
        stopListening();
        activity = null;
    }
}
