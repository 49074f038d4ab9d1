package us.zoom.proguard;

/**
 * An entry of a phone history list (voicemail, call, message) as the list merging and sorting
 * see it: its id, when it was made and deleted, and what may be done with it.
 */
public interface ListItem {
    String getId();

    /**
     * Merged lists sort on these times, so every implementation must use one unit.
     */
    long getCreateTime();

    long getDeleteTime();

    boolean isAllowDelete();

    boolean isRestricted();
}
