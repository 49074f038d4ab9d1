/*
 * Keeps a single shared `KubiAssistant` and stores whether the stand's device is on as a boolean
 * preference.
 */
package com.belrozo.videobox.kubi;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.libtools.storage.PreferenceUtil;

/** The Kubi robotic stand: whether the stand follows the meeting's video. */
public class KubiAssistant {
    private static final String KEY_DEVICE_ON = "kubi_device_on";
    private static KubiAssistant instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    @NonNull
    public static synchronized KubiAssistant getInstance(Context context) {
        if (instance == null) {
            instance = new KubiAssistant();
        }
        return instance;
    }

    public void setDeviceOn(boolean on) {
        // Saved under the fixed key, so the choice outlives the process.
        PreferenceUtil.saveBooleanValue(KEY_DEVICE_ON, on);
    }
}
