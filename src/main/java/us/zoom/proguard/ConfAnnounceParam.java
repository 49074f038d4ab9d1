package us.zoom.proguard;

/** A text the meeting screen announces for accessibility: its kind and its string resource. */
public class ConfAnnounceParam {
    /**
     * Public final fields: a param cannot change once it is built.
     */
    public final int type;
    public final int textRes;

    public ConfAnnounceParam(int type, int textRes) {
        this.type = type;
        this.textRes = textRes;
    }
}
