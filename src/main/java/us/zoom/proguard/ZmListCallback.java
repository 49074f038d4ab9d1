/*
 * Callback interface for list events keyed by string id: selection, additions, removals, renames,
 * clears, load progress, refresh, join requests and state changes.
 */
package us.zoom.proguard;

public interface ZmListCallback {
    void onJoinRequest(String id, String name, String detail, long timestamp, int flags);

    void onItemSelected(String id);
    void onItemAdded(String id);
    void onItemRemoved(String id);
    void onItemDeleted(String id);
    void onItemRenamed(String id, String name);
    void onDataCleared();
    void onLoadStarted();
    void onLoadFinished();
    void onRefresh();

    void onStateChanged(boolean enabled, String id);
}
