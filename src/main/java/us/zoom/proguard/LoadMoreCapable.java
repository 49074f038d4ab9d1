package us.zoom.proguard;

/**
 * Marks a list adapter that pages in more items with a load-more footer.
 */
public interface LoadMoreCapable {
}
