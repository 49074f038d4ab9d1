package us.zoom.proguard;

/** Durations, delays and periods (ms) of the meeting tips and reminders; 0 keeps a tip shown. */
public class TipDefaults {
    public static final long DEFAULT_DURATION = 5000L;
    public static final long DEFAULT_DURATION_TIP = 5000L;
    public static final long DURATION = 3000L;
    public static final long CHAT_DURATION = 5000L;
    /**
     * 0 means the lobby tip is never hidden after a delay, unlike the timed tips.
     */
    public static final long LOBBY_DURATION = 0L;
    public static final long DEFAULT_TIMEOUT = 10000L;
    public static final long MULTI_SHARE_TIP_TIMEOUT = 10000L;
    public static final long RECORDING_REMINDER = 10000L;
    public static final long CAPTION_HIDE_DELAY = 5000L;
    public static final long DEFAULT_PERIOD_MS = 1000L;

    private TipDefaults() {
    }
}
