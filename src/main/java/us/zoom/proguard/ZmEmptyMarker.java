/*
 * Marker interface with no members, so implementing it only tags a type.
 */
package us.zoom.proguard;

public interface ZmEmptyMarker {
}
