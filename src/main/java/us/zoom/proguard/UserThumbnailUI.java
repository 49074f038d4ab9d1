/*
 * Listener contract that adds a status-change callback to ContactsResultListener and declares
 * again its dismiss, confirm, refresh and selection callbacks.
 */
package us.zoom.proguard;

import java.util.List;

/**
 * Contacts result listener that also receives status changes.
 */
public interface UserThumbnailUI extends ContactsResultListener {
    public void onStatusChanged(int type, long nResult, boolean closeAll);
    @Override
    void onDismiss();
    @Override
    void onConfirmed(boolean accept);
    @Override
    void onRefresh();
    @Override
    void onContactsSelected(List<RenderPayload> list);
}
