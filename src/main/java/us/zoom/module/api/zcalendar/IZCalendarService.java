package us.zoom.module.api.zcalendar;

/**
 * The calendar module: it follows the presence of the buddies its events show.
 */
public interface IZCalendarService {
    /**
     * The buddy JIDs come as a batch, one call for many buddies.
     */
    void onBuddyChanged(String[] buddyJids, boolean forceUpdate);
    /**
     * JIDs and emails arrive as two separate arrays.
     */
    void onBuddySubscribeExpired(String[] buddyJids, String[] emails);
}
