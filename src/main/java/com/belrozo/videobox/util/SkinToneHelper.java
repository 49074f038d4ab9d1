package com.belrozo.videobox.util;

/**
 * The user's settings kept by the engine that the meeting UI reads: the skin tone of reactions
 * (1 to 6) and the mode of connecting audio on joining.
 */
public class SkinToneHelper {
    /**
     * Read from the engine each time; nothing is cached here.
     */
    public static int getSkinTone() {
        return getSkinToneImpl();
    }

    public static void setSkinTone(int skinTone) {
        // Values outside 1 to 6 are not checked here; the engine gets skinTone exactly as given.
        setSkinToneImpl(skinTone);
    }

    public static int getAutoConnectAudioMode() {
        return getAutoConnectAudioModeImpl();
    }

    /** 0 off, 1 computer audio, 2 call my phone, 3 chosen by the network. */
    public static void setAutoConnectAudioMode(int mode) {
        setAutoConnectAudioModeImpl(mode);
    }

    private static native int getSkinToneImpl();

    private static native void setSkinToneImpl(int skinTone);

    private static native int getAutoConnectAudioModeImpl();

    private static native void setAutoConnectAudioModeImpl(int mode);
}
