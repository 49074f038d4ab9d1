/*
 * Mutable holder of an interpreter's email and two languages, each as code and ID.
 */
package us.zoom.internal.jni.bean;

public class WebInterpreterInfoNative {
    public String email;
    public int firstLanguage;
    public String firstLanguageID;
    public int secondLanguage;
    public String secondLanguageID;
}
