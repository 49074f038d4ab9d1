package com.belrozo.videobox.conference.ui.container.leave;

import androidx.annotation.Nullable;

/** Knows which leave container of the meeting screen is active (the one whose leave tip shows). */
public class LeaveContainerManager {
    private static final LeaveContainerManager INSTANCE = new LeaveContainerManager();
    @Nullable
    private ZmLeaveContainer activeContainer;

    public static LeaveContainerManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public ZmLeaveContainer getActiveContainer() {
        return activeContainer;
    }

    void setActiveContainer(ZmLeaveContainer container, boolean active) {
        // The latest container to activate wins. Deactivating clears the slot only when it holds
        // this container, so an older one going inactive never clears a newer one.
        if (active) {
            activeContainer = container;
        } else if (activeContainer == container) {
            activeContainer = null;
        }
    }
}
