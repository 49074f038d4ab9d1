package us.zoom.proguard;

/**
 * A selectable item that also has a string id.
 */
public interface Identifiable extends SelectableItem {
    String getId();
}
