package us.zoom.internal.jni.bean;

public class LTTTextItem {
    public int audioLanguage;
    public int language;
    public int msgContent;
    public int source;
    public int speakerId;
}
