package us.zoom.proguard;

/**
 * An entry of a phone history list (voicemail, call history): its id, when it was created and
 * deleted, and what the user may do with it.
 */
public interface ListItem {
    String getId();

    long getCreateTime();

    long getDeleteTime();

    boolean isAllowDelete();

    boolean isRestricted();
}
