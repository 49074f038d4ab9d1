package us.zoom.internal.jni.bean;

public class WebInterpreterInfoNative {
    public int email;
    public int firstLanguage;
    public int firstLanguageID;
    public int secondLanguage;
    public int secondLanguageID;
}
