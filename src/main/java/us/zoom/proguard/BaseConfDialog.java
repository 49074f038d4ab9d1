/*
 * Gives the per-participant confirm dialogs one rule: any event, status change or role change that
 * names the stored userId closes the dialog. The handlers differ only in the shape of their input,
 * and all of them end in dismiss.
 */
package us.zoom.proguard;

import java.util.List;

/**
 * Base of the in-meeting dialogs that confirm an action on one participant (userId): the dialog
 * closes once that participant leaves, changes role, or is promoted or downgraded.
 */
public abstract class BaseConfDialog extends ZMDialogFragment {
    protected long userId;

    /**
     * Stops at the first event for userId and returns true. An empty list or no match returns
     * false and keeps the dialog.
     */
    protected boolean handleUserEvents(int confInstType, List<UserEventInfo> events) {
        for (UserEventInfo event : events) {
            if (event.getUserId() == userId) {
                dismiss();
                return true;
            }
        }
        return false;
    }

    protected void handleUserStatusChanged(int confInstType, long userId) {
        onUserRoleChanged(confInstType, userId);
    }

    protected void handlePromoteOrDowngrade(Long userId) {
        // The instance type is passed as 0 because onUserRoleChanged compares only the id.
        onUserRoleChanged(0, userId);
    }

    protected void onUserEvents(int eventType, List<Long> userIds) {
        // A null list is ignored, and a list holding userId anywhere closes the dialog.
        if (userIds != null && userIds.contains(userId)) {
            dismiss();
        }
    }

    protected void onUserRoleChanged(int confInstType, long userId) {
        if (userId == this.userId) {
            dismiss();
        }
    }
}
