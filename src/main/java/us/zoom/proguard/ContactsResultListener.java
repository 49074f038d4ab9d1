/*
 * Callbacks for a contact selection flow: confirmation, the selected items, dismissal and refresh.
 */
package us.zoom.proguard;

import java.util.List;

interface ContactsResultListener {
    void onConfirmed(boolean z);
    void onContactsSelected(List<RenderPayload> list);
    void onDismiss();
    void onRefresh();
}
