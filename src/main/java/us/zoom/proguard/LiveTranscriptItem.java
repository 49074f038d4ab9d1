/*
 * Declares an empty marker interface with no methods of its own.
 */
package us.zoom.proguard;

public interface LiveTranscriptItem {
}
