package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;

import java.util.HashMap;

/**
 * Makes the UI session handlers (dialogs, tips, views ...) of a context group when an activity
 * enters it.
 */
public abstract class ContextGroupSessionHandler {
    public abstract void dispatchSession(@NonNull ZmContextGroupSessionType type,
            @NonNull HashMap<ZmUISessionType, InConfActivityHandler> sessions,
            @NonNull ConfUiEventsNode confEventSource, @NonNull ConfInnerMsgNode innerMsgNode);
}
