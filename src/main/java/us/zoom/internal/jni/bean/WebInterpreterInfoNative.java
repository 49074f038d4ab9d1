package us.zoom.internal.jni.bean;

public class WebInterpreterInfoNative {
    public int email;
    public String firstLanguage;
    public int firstLanguageID;
    public int secondLanguage;
    public int secondLanguageID;
}
