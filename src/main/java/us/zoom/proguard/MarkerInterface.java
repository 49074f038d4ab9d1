/*
 * Declares an interface with no members, so implementing it adds no methods to a type.
 */
package us.zoom.proguard;

public interface MarkerInterface {
}
