/*
 * Combines ContactsResultListener and RenderUnitCallback into one interface, re-declaring four of
 * their methods and adding onEvent for a ShareSourceInfo.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.List;

public interface ViewCallback extends ContactsResultListener, RenderUnitCallback {
    @Override
    void onContactsSelected(final @Nullable List<RenderPayload> payloads    );
    @Override
    void onRefresh();
    @Override
    void onDismiss();
    @Override
    void onConfirmed(boolean isConfirm);
    void onEvent(ShareSourceInfo item);

}
