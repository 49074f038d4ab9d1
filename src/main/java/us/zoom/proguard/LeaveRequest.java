package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.panel.LeaveMeetingType;

/**
 * A request to leave the meeting: how the user leaves, and the data the leave needs (for example
 * the incoming call that made the user leave).
 */
public class LeaveRequest<T> {
    @NonNull
    private final LeaveMeetingType type;
    @Nullable
    private final T data;

    /**
     * A request with no data.
     */
    public LeaveRequest(@NonNull LeaveMeetingType type) {
        this(type, null);
    }

    public LeaveRequest(@NonNull LeaveMeetingType type, @Nullable T data) {
        this.type = type;
        this.data = data;
    }

    @NonNull
    public LeaveMeetingType getType() {
        return type;
    }

    @Nullable
    public T getData() {
        return data;
    }

    /**
     * Also false when null data was passed.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean isBoMeeting() {
        // Two types count as breakout leaves: a plain one and leaving for a new incoming call.
        return type == LeaveMeetingType.BO_MEETING_LEAVE || type == LeaveMeetingType.BO_MEETING_NEW_INCOMING_CALL_LEAVE;
    }

    public boolean isGrMeeting() {
        return type == LeaveMeetingType.GR_NORMAL_MEETING_LEAVE;
    }

    // The names the leave tip uses for the same three answers.
    @NonNull
    public LeaveMeetingType getLeaveType() {
        return type;
    }

    public boolean isBoLeave() {
        return isBoMeeting();
    }

    public boolean isGrLeave() {
        return isGrMeeting();
    }
}
