/*
 * Carries the details of one breakout-room join, switch or leave as an immutable value that can
 * travel through an Android Parcel: an int type, an int reason, the sponsor id, the old and new
 * room ids, and the old and new feature types. Instances come either from the public constructor
 * or from CREATOR, which rebuilds them from a parcel filled by writeToParcel. The parcel
 * constructor and writeToParcel must therefore keep the same field order.
 */
package us.zoom.feature.bo.model;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringBuilderUtils;

public class ZmNewBOBeginJoinOrLeaveInfo implements Parcelable {

    /**
     * The class stores the transition type as a plain int rather than as this enum, and nothing in
     * this class converts between the two.
     */
    public enum JoinOrLeaveType {
        isJoin,
        isSwitch,
        isLeave,
    }

    private final long sponsor;
    private final long oldRoomId;
    private final long newRoomId;
    private final int oldFeatureType;
    private final int newFeatureType;
    private final int joinOrLeaveType;
    private final int reason;

    public ZmNewBOBeginJoinOrLeaveInfo(int joinOrLeaveType, int reason, long sponsor, long oldRoomID, long newRoomID,
        int oldFeatureType, int newFeatureType) {
        this.joinOrLeaveType = joinOrLeaveType;
        this.reason = reason;
        this.sponsor = sponsor;
        this.oldRoomId = oldRoomID;
        this.newRoomId = newRoomID;
        this.oldFeatureType = oldFeatureType;
        this.newFeatureType = newFeatureType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, int, long, long, long,
     * int, int. Parcel has no field names, so reordering either side silently scrambles the
     * values.
     */
    protected ZmNewBOBeginJoinOrLeaveInfo(Parcel p) {
        this.joinOrLeaveType = p.readInt();
        this.reason = p.readInt();
        this.sponsor = p.readLong();
        this.oldRoomId = p.readLong();
        this.newRoomId = p.readLong();
        this.oldFeatureType = p.readInt();
        this.newFeatureType = p.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public int getJoinOrLeaveType() {
        return this.joinOrLeaveType;
    }

    public int getNewFeatureType() {
        return this.newFeatureType;
    }

    public long getNewRoomId() {
        return this.newRoomId;
    }

    public int getOldFeatureType() {
        return this.oldFeatureType;
    }

    public long getOldRoomId() {
        return this.oldRoomId;
    }

    public int getReason() {
        return this.reason;
    }

    public long getSponsor() {
        return this.sponsor;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string listing every field in the same order as the parcel
        // layout; the helper appends newFeatureType and the closing brace before converting to a
        // String.
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmNewBOBeginJoinOrLeaveInfo{joinOrLeaveType=");
        builder.append(this.joinOrLeaveType);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", sponsor=");
        builder.append(this.sponsor);
        builder.append(", oldRoomId=");
        builder.append(this.oldRoomId);
        builder.append(", newRoomId=");
        builder.append(this.newRoomId);
        builder.append(", oldFeatureType=");
        builder.append(this.oldFeatureType);
        builder.append(", newFeatureType=");
        return StringBuilderUtils.appendAndToString(builder, this.newFeatureType, '}');
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.joinOrLeaveType);
        p.writeInt(this.reason);
        p.writeLong(this.sponsor);
        p.writeLong(this.oldRoomId);
        p.writeLong(this.newRoomId);
        p.writeInt(this.oldFeatureType);
        p.writeInt(this.newFeatureType);
    }

    public static final Creator<ZmNewBOBeginJoinOrLeaveInfo> CREATOR =
        new Creator<ZmNewBOBeginJoinOrLeaveInfo>() {
            @Override
            public ZmNewBOBeginJoinOrLeaveInfo createFromParcel(Parcel in) {
                return new ZmNewBOBeginJoinOrLeaveInfo(in);
            }

            @Override
            public ZmNewBOBeginJoinOrLeaveInfo[] newArray(int size) {
                return new ZmNewBOBeginJoinOrLeaveInfo[size];
            }
        };
}
