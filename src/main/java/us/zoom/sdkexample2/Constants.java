/*
 * Declares no constants or methods, so implementers inherit nothing from it.
 */
package us.zoom.sdkexample2;

public interface Constants {
}
