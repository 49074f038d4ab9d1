package com.belrozo.videobox.util;

/**
 * The user's reaction skin tone (1..6, 0 for none) and audio auto-connect mode, kept by the engine
 * with the user's settings.
 */
public class SkinToneHelper {
    public static int getSkinTone() {
        return getSkinToneImpl();
    }

    public static void setSkinTone(int skinTone) {
        setSkinToneImpl(skinTone);
    }

    public static int getAutoConnectAudioMode() {
        return getAutoConnectAudioModeImpl();
    }

    private static native int getSkinToneImpl();

    private static native void setSkinToneImpl(int skinTone);

    private static native int getAutoConnectAudioModeImpl();
}
