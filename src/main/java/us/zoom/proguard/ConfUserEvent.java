package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A batch of user events of one meeting instance, as the engine reported it.
 */
public class ConfUserEvent {
    private final int confInstType;
    private final boolean largeGroup;
    private final int eventType;
    @NonNull
    private final List<UserEventInfo> userEvents;

    public ConfUserEvent(int confInstType, boolean largeGroup, int eventType, @NonNull List<UserEventInfo> userEvents) {
        this.confInstType = confInstType;
        this.largeGroup = largeGroup;
        this.eventType = eventType;
        this.userEvents = userEvents;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public int getEventType() {
        return eventType;
    }

    @NonNull
    public List<UserEventInfo> getUserEvents() {
        return userEvents;
    }
}
