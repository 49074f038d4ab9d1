package us.zoom.libtools.lifecycle.viewmodel;

/**
 * Base of the registries that find the view models of an activity; the tag names it in logs.
 */
public abstract class ViewModelRegistry {
    /**
     * Subclasses supply the tag.
     */
    protected abstract String getTag();
}
