/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package us.zoom.proguard;

public interface Marker {
}
