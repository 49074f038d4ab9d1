/*
 * Extends MarkerInterface with one method returning an integer count.
 */
package us.zoom.proguard;

public interface TypedSpan extends MarkerInterface {
    int getCount();
}
