/*
 * Callback that reports a shortcut row's checked change with its view holder, item and position.
 */
package us.zoom.proguard;

public interface ActionCallback {
    void onAction(ShortcutsEditAdapter.ViewHolder holder, ShortcutOptItem item, boolean checked, int position);
}
