package us.zoom.proguard;

import android.text.TextUtils;

/** Caller-number attestation (STIR/SHAKEN) as the call screens show it. */
public class SipAttestUtils {

    /** Full attestation: the carrier vouches for the caller and the number. */
    public static final int ATTEST_LEVEL_FULL = 1;

    /**
     * Whether a number shows as verified: it has a number and the engine reports full attestation
     * for it, either as the level given or in the call's attestation info.
     */
    public static boolean resolveAttestLevel(String number, int attestLevel, Object attestInfo) {
        // Without a number nothing shows as verified, whatever the level.
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // attestInfo counts only when it is an Integer; null or any other type is ignored.
        return attestLevel == ATTEST_LEVEL_FULL
                || (attestInfo instanceof Integer && (Integer) attestInfo == ATTEST_LEVEL_FULL);
    }
}
