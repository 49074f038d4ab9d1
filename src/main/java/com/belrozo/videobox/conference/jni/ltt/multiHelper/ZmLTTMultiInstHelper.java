/*
 * Exposes twenty native calls about speaking and translation languages, captions and transcription
 * as public static methods. Each is a one-line pass-through to a private native twin that takes
 * the same arguments. No Java state is kept between calls, so getters read whatever the native
 * side holds at that moment, and setters take effect only there. Calling any method before the
 * library holding these implementations is loaded throws UnsatisfiedLinkError.
 */
package com.belrozo.videobox.conference.jni.ltt.multiHelper;

import android.widget.TextView;
import com.belrozo.videobox.confapp.InterpretationMgr;

public class ZmLTTMultiInstHelper {
    private static native int[] getAvailableMeetingSpeakingLanguagesImpl();
    private static native int[] getAvailableMeetingTranslationLanguagesImpl();
    private static native String getLanguageTextFromLangIdImpl(int languageId);
    private static native int getLiveTranscriptionStatusImpl();
    private static native String getMeetingSpeakingLanguageImpl();
    private static native int getMeetingSpeakingLanguageIdImpl();
    private static native String getMeetingTranslationLanguageImpl();
    private static native int getMeetingTranslationLanguageIdImpl();
    private static native boolean isCaptionsDisabledImpl();
    private static native boolean isShowCaptionEnabledImpl();
    private static native boolean isShowOriginalAndTranslatedImpl();
    private static native void onActionDisableMutliLanguageTranscriptionImpl();
    private static native void onActionEnableMutliLanguageTranscriptionImpl();
    private static native void onCaptionsDisabledImpl();
    private static native void setCustomIntrpreteLanListImpl(InterpretationMgr interpretationObj);
    private static native void setLanguageIconImpl(TextView languageText, String text);
    private static native void setMeetingSpeakingLanguageImpl(int value);
    private static native void setMeetingTranslationLanguageImpl(int value);
    private static native void showOriginalAndTranslatedImpl(boolean enable);
    private static native void textSubscriptionOnImpl(boolean enable);

    /**
     * Returns the native array as is; the Java side makes no copy and no null check.
     */
    public static int[] getAvailableMeetingSpeakingLanguages() {
        return getAvailableMeetingSpeakingLanguagesImpl();
    }

    public static int[] getAvailableMeetingTranslationLanguages() {
        return getAvailableMeetingTranslationLanguagesImpl();
    }

    /**
     * Language lists come back as ints, and this turns one such int into text. Any int is
     * accepted; no range check happens in Java.
     */
    public static String getLanguageTextFromLangId(int languageId) {
        return getLanguageTextFromLangIdImpl(languageId);
    }

    public static int getLiveTranscriptionStatus() {
        return getLiveTranscriptionStatusImpl();
    }

    /**
     * The text and id forms of the speaking language come from two separate native calls, so
     * reading both costs two trips across JNI.
     */
    public static String getMeetingSpeakingLanguage() {
        return getMeetingSpeakingLanguageImpl();
    }

    public static int getMeetingSpeakingLanguageId() {
        return getMeetingSpeakingLanguageIdImpl();
    }

    public static String getMeetingTranslationLanguage() {
        return getMeetingTranslationLanguageImpl();
    }

    public static int getMeetingTranslationLanguageId() {
        return getMeetingTranslationLanguageIdImpl();
    }

    public static boolean isCaptionsDisabled() {
        return isCaptionsDisabledImpl();
    }

    public static boolean isShowCaptionEnabled() {
        return isShowCaptionEnabledImpl();
    }

    public static boolean isShowOriginalAndTranslated() {
        return isShowOriginalAndTranslatedImpl();
    }

    public static void onActionDisableMutliLanguageTranscription() {
        onActionDisableMutliLanguageTranscriptionImpl();
    }

    public static void onActionEnableMutliLanguageTranscription() {
        onActionEnableMutliLanguageTranscriptionImpl();
    }

    public static void onCaptionsDisabled() {
        onCaptionsDisabledImpl();
    }

    /**
     * Hands the manager object itself to native code, which receives a reference to it rather than
     * a copy of any list.
     */
    public static void setCustomIntrpreteLanList(InterpretationMgr interpretationObj) {
        setCustomIntrpreteLanListImpl(interpretationObj);
    }

    /**
     * Passes the Android view object itself across JNI, so the native side applies the text to the
     * view; no result comes back to Java.
     */
    public static void setLanguageIcon(TextView languageText, String text) {
        setLanguageIconImpl(languageText, text);
    }

    /**
     * The int goes through unchecked; it has the same type that getMeetingSpeakingLanguageId
     * returns.
     */
    public static void setMeetingSpeakingLanguage(int value) {
        setMeetingSpeakingLanguageImpl(value);
    }

    public static void setMeetingTranslationLanguage(int value) {
        setMeetingTranslationLanguageImpl(value);
    }

    public static void showOriginalAndTranslated(boolean enable) {
        showOriginalAndTranslatedImpl(enable);
    }

    /**
     * The boolean goes straight to native code; which state it toggles is decided there.
     */
    public static void textSubscriptionOn(boolean enable) {
        textSubscriptionOnImpl(enable);
    }

    public static class translation {
    }
}
