/*
 * Holds a mutable copy of the breakout-room settings read from a ConfAppProtos.IBOConfigs message.
 * The constructor copies every value out of the message, and each field then has its own getter
 * and setter. The object keeps no reference to the message, so setters change only this copy.
 * toString renders all fields under the message's own key names and is used for the construction
 * log.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.core.helper.ZMLog;

/**
 * Adding a setting means updating the field list, the constructor copy and toString together, or
 * the log will miss it.
 */
public class BreakoutRoomConfigs {
    private static final String TAG = "ZmBOConfigs";
    private boolean containAttendee;
    /**
     * Mode numbers are stored exactly as read; no range is checked here or in
     * setAttendeeMode/setPanelistMode.
     */
    private int nPanelistMode;
    private boolean allowPanelistChooseRoom;
    private int nAttendeeMode;
    private boolean allowAttendeeChooseRoom;
    private boolean allowReturnMainSessionAnyTime;
    private boolean autoMoveAssignedIntoBo;
    private boolean autoMoveJoinedIntoMainSession;
    private boolean enableTimer;
    /**
     * Stored as long; setMinutesForTimer accepts any value, including zero or negative numbers,
     * without checks.
     */
    private long minutesForTimer;
    private boolean notifyWhenTimeUp;
    private boolean countdownAfterClosing;
    /**
     * Like the timer minutes, the countdown seconds are copied without any range check.
     */
    private long secondsForCountdown;
    private boolean enableUserConfigMaxRoomUserLimits;
    private long userConfigMaxRoomUserLimits;
    private boolean enablePreAssigned;

    /**
     * configs must be non-null; a null message throws NullPointerException at the first getter
     * below.
     */
    public BreakoutRoomConfigs(ConfAppProtos.IBOConfigs configs) {
        // These defaults are overwritten a few lines later by the message values, so the message
        // alone decides the final state; the two mode ints get no default and take their values
        // only from the message.
        containAttendee = false;
        allowPanelistChooseRoom = false;
        allowAttendeeChooseRoom = false;
        allowReturnMainSessionAnyTime = false;
        autoMoveAssignedIntoBo = false;
        autoMoveJoinedIntoMainSession = false;
        enableTimer = false;
        minutesForTimer = 0;
        notifyWhenTimeUp = false;
        countdownAfterClosing = false;
        secondsForCountdown = 0;
        enableUserConfigMaxRoomUserLimits = false;
        userConfigMaxRoomUserLimits = 0;
        enablePreAssigned = false;

        // The fields are read in a different order from their declaration, but each field is
        // assigned exactly once from the message.
        allowAttendeeChooseRoom = configs.getBAllowAttendeeChooseRoom();
        allowPanelistChooseRoom = configs.getBAllowPanelistChooseRoom();
        nPanelistMode = configs.getNPanelistMode();
        nAttendeeMode = configs.getNAttendeeMode();
        containAttendee = configs.getBContainAttendee();
        allowReturnMainSessionAnyTime = configs.getBAllowReturnMainSessionAtAnyTime();
        autoMoveAssignedIntoBo = configs.getBAutoMoveAssignedIntoBO();
        autoMoveJoinedIntoMainSession = configs.getBAutoMoveJoinedIntoMainSession();
        enableTimer = configs.getBEnableTimer();
        minutesForTimer = configs.getNMinutesForTimer();
        notifyWhenTimeUp = configs.getBNotifyMeWhenTimeUp();
        countdownAfterClosing = configs.getBCountdownAfterClosing();
        secondsForCountdown = configs.getNSecondsForCountdown();
        enableUserConfigMaxRoomUserLimits = configs.getBEnableUserConfigMaxRoomUserLimits();
        userConfigMaxRoomUserLimits = configs.getNUserConfigMaxRoomUserLimits();
        enablePreAssigned = configs.getBEnablePreAssigned();
        // String concatenation calls toString, so every field is already set by the time it is
        // logged.
        ZMLog.d(TAG, "ZmBOConfigs ==" + this);
    }

    public int getAttendeeMode() {
        return this.nAttendeeMode;
    }

    public void setAttendeeMode(int nAttendeeMode) {
        this.nAttendeeMode = nAttendeeMode;
    }

    /**
     * Setters like this one only update the local copy; nothing is sent back to the message it
     * came from.
     */
    public void setMinutesForTimer(long minutesForTimer) {
        this.minutesForTimer = minutesForTimer;
    }

    public void setAllowAttendeeChooseRoom(boolean allowAttendeeChooseRoom) {
        this.allowAttendeeChooseRoom = allowAttendeeChooseRoom;
    }

    public long getMinutesForTimer() {
        return this.minutesForTimer;
    }

    public void setPanelistMode(int nPanelistMode) {
        this.nPanelistMode = nPanelistMode;
    }

    public void setSecondsForCountdown(long secondsForCountdown) {
        this.secondsForCountdown = secondsForCountdown;
    }

    public void setAllowPanelistChooseRoom(boolean allowPanelistChooseRoom) {
        this.allowPanelistChooseRoom = allowPanelistChooseRoom;
    }

    public int getPanelistMode() {
        return this.nPanelistMode;
    }

    public void setUserConfigMaxRoomUserLimits(long userConfigMaxRoomUserLimits) {
        this.userConfigMaxRoomUserLimits = userConfigMaxRoomUserLimits;
    }

    public void setAllowReturnMainSessionAnyTime(boolean allowReturnMainSessionAnyTime) {
        this.allowReturnMainSessionAnyTime = allowReturnMainSessionAnyTime;
    }

    public long getSecondsForCountdown() {
        return this.secondsForCountdown;
    }

    public void setAutoMoveAssignedIntoBo(boolean autoMoveAssignedIntoBo) {
        this.autoMoveAssignedIntoBo = autoMoveAssignedIntoBo;
    }

    public long getUserConfigMaxRoomUserLimits() {
        return this.userConfigMaxRoomUserLimits;
    }

    public void setAutoMoveJoinedIntoMainSession(boolean autoMoveJoinedIntoMainSession) {
        this.autoMoveJoinedIntoMainSession = autoMoveJoinedIntoMainSession;
    }

    public void setContainAttendee(boolean containAttendee) {
        this.containAttendee = containAttendee;
    }

    /**
     * Boolean getters use a get prefix rather than is, mirroring the getB... accessors of the
     * message.
     */
    public boolean getAllowAttendeeChooseRoom() {
        return this.allowAttendeeChooseRoom;
    }

    public void setCountdownAfterClosing(boolean countdownAfterClosing) {
        this.countdownAfterClosing = countdownAfterClosing;
    }

    public boolean getAllowPanelistChooseRoom() {
        return this.allowPanelistChooseRoom;
    }

    public void setEnablePreAssigned(boolean enablePreAssigned) {
        this.enablePreAssigned = enablePreAssigned;
    }

    public boolean getAllowReturnMainSessionAnyTime() {
        return this.allowReturnMainSessionAnyTime;
    }

    public void setEnableTimer(boolean enableTimer) {
        this.enableTimer = enableTimer;
    }

    public boolean getAutoMoveAssignedIntoBo() {
        return this.autoMoveAssignedIntoBo;
    }

    public void setEnableUserConfigMaxRoomUserLimits(boolean enableUserConfigMaxRoomUserLimits) {
        this.enableUserConfigMaxRoomUserLimits = enableUserConfigMaxRoomUserLimits;
    }

    public boolean getAutoMoveJoinedIntoMainSession() {
        return this.autoMoveJoinedIntoMainSession;
    }

    public void setNotifyWhenTimeUp(boolean notifyWhenTimeUp) {
        this.notifyWhenTimeUp = notifyWhenTimeUp;
    }

    public boolean getContainAttendee() {
        return this.containAttendee;
    }

    public boolean getCountdownAfterClosing() {
        return this.countdownAfterClosing;
    }

    public boolean getEnablePreAssigned() {
        return this.enablePreAssigned;
    }

    public boolean getEnableTimer() {
        return this.enableTimer;
    }

    public boolean getEnableUserConfigMaxRoomUserLimits() {
        return this.enableUserConfigMaxRoomUserLimits;
    }

    public boolean getNotifyWhenTimeUp() {
        return this.notifyWhenTimeUp;
    }

    @Override
    public String toString() {
        // Keys use the message's b/n prefixed names rather than the field names. For example,
        // containAttendee=true and nPanelistMode=2 give "ZmBOConfigs{bContainAttendee=true,
        // nPanelistMode=2, ..." followed by the remaining fields in this order.
        StringBuilder builder = new StringBuilder();
        builder.append("ZmBOConfigs{bContainAttendee=");
        builder.append(this.containAttendee);
        builder.append(", nPanelistMode=");
        builder.append(this.nPanelistMode);
        builder.append(", bAllowPanelistChooseRoom=");
        builder.append(this.allowPanelistChooseRoom);
        builder.append(", nAttendeeMode=");
        builder.append(this.nAttendeeMode);
        builder.append(", bAllowAttendeeChooseRoom=");
        builder.append(this.allowAttendeeChooseRoom);
        builder.append(", bAllowReturnMainSessionAtAnyTime=");
        builder.append(this.allowReturnMainSessionAnyTime);
        builder.append(", bAutoMoveAssignedIntoBO=");
        builder.append(this.autoMoveAssignedIntoBo);
        builder.append(", bAutoMoveJoinedIntoMainSession=");
        builder.append(this.autoMoveJoinedIntoMainSession);
        builder.append(", bEnableTimer=");
        builder.append(this.enableTimer);
        builder.append(", nMinutesForTimer=");
        builder.append(this.minutesForTimer);
        builder.append(", bNotifyMeWhenTimeUp=");
        builder.append(this.notifyWhenTimeUp);
        builder.append(", bCountdownAfterClosing=");
        builder.append(this.countdownAfterClosing);
        builder.append(", nSecondsForCountdown=");
        builder.append(this.secondsForCountdown);
        builder.append(", bEnableUserConfigMaxRoomUserLimits=");
        builder.append(this.enableUserConfigMaxRoomUserLimits);
        builder.append(", nUserConfigMaxRoomUserLimits=");
        builder.append(this.userConfigMaxRoomUserLimits);
        builder.append(", bEnablePreAssigned=");
        builder.append(this.enablePreAssigned);
        // Closing brace; the output has no trailing separator after the last field.
        builder.append('}');
        return builder.toString();
    }
}
