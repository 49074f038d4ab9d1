package com.belrozo.videobox.conference.model.data;

/** A change of the webinar's green room status: the user is to join or leave it. */
public class ZmGRStatusChangeEvent {
    /** The UI event sent when the green room is to be left outside it. */
    public static final int GR_LEAVE_EVENT = 1;

    /** What the user is to do; compared by ordinal with the engine's action. */
    public enum ZmGRUserAction {
        /**
         * The ordinals are NONE 0, JOIN 1 and LEAVE 2, the numbers that action is compared
         * against.
         */
        ZmGRUserAction_NONE,
        ZmGRUserAction_JOIN,
        ZmGRUserAction_LEAVE
    }

    /**
     * This holds an ordinal of ZmGRUserAction. GR_LEAVE_EVENT is also 1, but it belongs to a
     * separate set of numbers from these ordinals.
     */
    private final int action;
    private final boolean ignored;

    public ZmGRStatusChangeEvent(int action, boolean ignored) {
        this.action = action;
        this.ignored = ignored;
    }

    public int getAction() {
        return action;
    }

    public boolean isIgnored() {
        return ignored;
    }

    /** How long the countdown before leaving the green room runs, in milliseconds. */
    public static final long WAITING_TIME_MILLIS = 10000;
}
