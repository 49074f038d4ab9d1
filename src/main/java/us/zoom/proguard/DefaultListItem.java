package us.zoom.proguard;

/**
 * A list entry with no content: no id, never created or deleted, nothing allowed.
 */
public class DefaultListItem implements ListItem {
    @Override
    public String getId() {
        return "";
    }

    @Override
    public long getCreateTime() {
        // Both times are 0, meaning never, rather than a real time.
        return 0;
    }

    @Override
    public long getDeleteTime() {
        return 0;
    }

    @Override
    public boolean isAllowDelete() {
        return false;
    }

    @Override
    public boolean isRestricted() {
        return false;
    }
}
