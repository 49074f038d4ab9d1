package org.webrtc.voiceengine;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;

import us.zoom.libtools.ZmBaseApplication;

/**
 * What the device's audio hardware offers the voice engine: Bluetooth SCO (unless turned off for
 * this device while it misbehaves) and a hardware echo canceller.
 */
public class VoiceEngineCompat {
    /**
     * volatile, so a flag set on one thread is seen by the next check on any other.
     */
    private static volatile boolean sBluetoothScoBlacklisted;

    public static boolean isBluetoothScoSupported() {
        // A blocked device reports no SCO even when the hardware offers it.
        if (sBluetoothScoBlacklisted) {
            return false;
        }
        Context context = ZmBaseApplication.getAppContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // False when there is no app context or no audio service.
        return am != null && am.isBluetoothScoAvailableOffCall();
    }

    /**
     * Passing false lifts the block. The flag lives only in this process's memory.
     */
    public static void blacklistBluetoothSco(boolean blacklisted) {
        sBluetoothScoBlacklisted = blacklisted;
    }

    public static boolean isChipAECSupported(Context context) {
        return AcousticEchoCanceler.isAvailable();
    }

    public static boolean isTablet(Context context) {
        // A tablet has a smallest width of at least 600dp or a large or xlarge screen layout; a
        // null context gives false.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                || context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Without a hardware echo canceller the engine has to detect echo itself.
     */
    public static boolean shouldStartAECDetectMode() {
        return !AcousticEchoCanceler.isAvailable();
    }
}
