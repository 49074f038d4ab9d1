package com.belrozo.videobox.util;

/**
 * The user's settings kept by the engine that the meeting UI reads: the skin tone of reactions
 * (1 to 6) and the mode of connecting audio on joining.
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
