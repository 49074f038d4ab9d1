/*
 * Holds an immutable user ID and features value, and formats them in toString under the label
 * ZmSuspendMeetingResult.
 */
package us.zoom.proguard;

public class SuspendMeetingResult {
    private final long mFeatures;
    private final long mUserId;

    /**
     * Takes userId first and features second, the reverse of the field declaration order.
     */
    public SuspendMeetingResult(long userId, long features) {
        this.mUserId = userId;
        this.mFeatures = features;
    }

    public long getFeatures() {
        return this.mFeatures;
    }

    public long getUserId() {
        return this.mUserId;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmSuspendMeetingResult{mUserId=");
        builder.append(this.mUserId);
        builder.append(", mFeatures=");
        return BuilderUtils.appendAndGet(builder, this.mFeatures, '}');
    }
}
