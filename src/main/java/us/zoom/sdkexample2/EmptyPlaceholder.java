/*
 * Declares a final class with no members that cannot be subclassed.
 */
package us.zoom.sdkexample2;

public final class EmptyPlaceholder {
}
