package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

/**
 * Tells a phone call of this app's own (its phone feature) from another app's call.
 */
public final class CallStateHelper {
    /**
     * context is not read. Only this app's own phone call counts.
     */
    public static boolean isInAppCall(Context context) {
        return PTAppDelegation.getInstance().hasActivePhoneCall();
    }
}
