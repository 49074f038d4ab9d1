package us.zoom.sdk;

/**
 * A sign language.
 */
public interface ISignInterpretationLanguageInfo {
}
