/*
 * Holds the outcome details shown when a user leaves or fails to join a meeting (an error code, a
 * description, a report-problem flag and webinar registration data) and carries them between
 * Android components as a Parcelable. Both public constructors start with webinar and handled set
 * to false. The only state that changes after construction is the handled flag, which the receiver
 * sets. writeToParcel and the Parcel constructor must keep the same field order so the object
 * survives a round trip.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalJmfParam implements Parcelable {
    /**
     * Android's Parcel machinery calls this creator to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<NormalJmfParam> CREATOR = new Parcelable.Creator<NormalJmfParam>() {
        @Override // android.os.Parcelable.Creator
        public NormalJmfParam createFromParcel(Parcel parcel) {
            return new NormalJmfParam(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NormalJmfParam[] newArray(int size) {
            return new NormalJmfParam[size];
        }
    };
    int errorCode;
    boolean handled;
    String leaveReasonErrorDesc;
    boolean needReportProblem;
    boolean webinar;
    String webinarRegUrl;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: byte, int, string, byte, string, byte.
     * Adding or moving a field on one side without the other shifts every later read. The false
     * defaults above are overwritten by the reads that follow.
     */
    protected NormalJmfParam(Parcel parcel) {
        this.webinar = false;
        this.handled = false;
        // Any nonzero byte reads as true, matching the 1/0 bytes written for booleans.
        this.needReportProblem = parcel.readByte() != 0;
        this.errorCode = parcel.readInt();
        this.leaveReasonErrorDesc = parcel.readString();
        this.webinar = parcel.readByte() != 0;
        this.webinarRegUrl = parcel.readString();
        this.handled = parcel.readByte() != 0;
    }

    /**
     * Used when there is no webinar context, so webinarRegUrl stays null and webinar and handled
     * stay false.
     */
    public NormalJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        this.webinar = false;
        this.handled = false;
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
    }

    public NormalJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc, boolean webinar,
            String webinarRegUrl) {
        this.webinar = false;
        this.handled = false;
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
        this.webinar = webinar;
        this.webinarRegUrl = webinarRegUrl;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * The receiver marks the event as handled here; the flag is parceled, so it survives being
     * passed on again.
     */
    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isWebinar() {
        return this.webinar;
    }

    public String getLeaveReasonErrorDesc() {
        return this.leaveReasonErrorDesc;
    }

    public String getWebinarRegUrl() {
        return this.webinarRegUrl;
    }

    public boolean getHandled() {
        return this.handled;
    }

    public boolean getNeedReportProblem() {
        return this.needReportProblem;
    }

    /**
     * handled is left out of this text; safeString keeps null strings from appearing in it.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmNormalJmfParam{needReportProblem=");
        builder.append(this.needReportProblem);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", leaveReasonErrorDesc='");
        builder.append(StringUtils.safeString(this.leaveReasonErrorDesc));
        builder.append(", isWebinar=");
        builder.append(this.webinar);
        builder.append(", webinarRegUrl=");
        builder.append(StringUtils.safeString(this.webinarRegUrl));
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel has no boolean writer used here, so each flag goes out as a 1 or 0 byte.
        parcel.writeByte(this.needReportProblem ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.leaveReasonErrorDesc);
        parcel.writeByte(this.webinar ? (byte) 1 : (byte) 0);
        parcel.writeString(this.webinarRegUrl);
        parcel.writeByte(this.handled ? (byte) 1 : (byte) 0);
    }
}
