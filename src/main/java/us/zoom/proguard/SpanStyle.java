/*
 * Describes a span's type and styling flags; getUrl returns null unless an implementation
 * overrides it.
 */
package us.zoom.proguard;

public interface SpanStyle {
    int getSpanType();

    boolean showUnderline();

    boolean hasCustomBackgroundColor();

    boolean hasCustomTextColor();

    default String getUrl() {
        return null;
    }
}
