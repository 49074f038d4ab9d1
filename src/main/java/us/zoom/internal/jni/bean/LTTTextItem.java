/*
 * Plain holder of one text item with its speaker, source and languages.
 */
package us.zoom.internal.jni.bean;

public class LTTTextItem {
    public int audioLanguage;
    public int language;
    public String msgContent;
    public int source;
    public long speakerId;
}
