package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Hands green-room user events that the client raises itself (such as leaving while outside the
 * green room) to the conference UI, as the engine's own green-room status changes are.
 */
public class ConfUIEventDispatcher {
    private static final ConfUIEventDispatcher INSTANCE = new ConfUIEventDispatcher();

    public static ConfUIEventDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Every event goes out as GR_USER_STATUS_CHANGED for the given instance, with the event object
     * as the command's payload.
     */
    public <T> boolean dispatch(int instType, @NonNull T event) {
        return ConfStateManager.getInstance().getDispatcher()
                .dispatch(new ConfUICmd<>(new ConfUICmdData(instType, ZmConfUICmdType.GR_USER_STATUS_CHANGED), event));
    }
}
