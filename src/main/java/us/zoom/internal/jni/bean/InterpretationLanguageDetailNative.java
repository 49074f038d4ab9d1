/*
 * Plain holder pairing a language's display name with its identifier string.
 */
package us.zoom.internal.jni.bean;

public class InterpretationLanguageDetailNative {
    public String displayName;
    public String languageId;
}
