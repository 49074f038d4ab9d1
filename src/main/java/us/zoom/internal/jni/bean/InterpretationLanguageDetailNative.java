package us.zoom.internal.jni.bean;

public class InterpretationLanguageDetailNative {
    public int displayName;
    public String languageId;
}
