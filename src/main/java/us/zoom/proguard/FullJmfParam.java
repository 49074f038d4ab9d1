/*
 * Extends NormalJmfParam with a participant limit and a URL string, and carries both across a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them. The
 * parent's data comes first, then participantLimits, wlsUrl, needReportProblem, errorCode and
 * leaveReasonErrorDesc. Changing one side without the other shifts and misreads every later field.
 * CREATOR lets Android rebuild instances from a Parcel, one at a time or as a sized array.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class FullJmfParam extends NormalJmfParam {
    /**
     * Starts at -1 in the public constructor and keeps that value until setParticipantLimits
     * changes it.
     */
    int participantLimits;
    String wlsUrl;

    public static final Parcelable.Creator<FullJmfParam> CREATOR = new Parcelable.Creator<FullJmfParam>() {
        @Override // android.os.Parcelable.Creator
        public FullJmfParam createFromParcel(Parcel parcel) {
            return new FullJmfParam(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FullJmfParam[] newArray(int size) {
            return new FullJmfParam[size];
        }
    };

    protected FullJmfParam(Parcel parcel) {
        // The parent must consume its own part of the Parcel first, so that the reads below start
        // where the parent's writes ended.
        super(parcel);
        this.participantLimits = -1;
        this.participantLimits = parcel.readInt();
        this.wlsUrl = parcel.readString();
        // The flag travels as a byte, and any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        this.needReportProblem = parcel.readByte() != 0;
        this.errorCode = parcel.readInt();
        this.leaveReasonErrorDesc = parcel.readString();
    }

    public FullJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc);
        this.participantLimits = -1;
    }

    public void setParticipantLimits(int participantLimits) {
        this.participantLimits = participantLimits;
    }

    public void setWlsUrl(String wlsUrl) {
        this.wlsUrl = wlsUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getParticipantLimits() {
        return this.participantLimits;
    }

    public String getWlsUrl() {
        return this.wlsUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmFullJmfParamParam{mParticipantLimits=");
        builder.append(this.participantLimits);
        builder.append(", mWlsUrl='");
        TextAppender.append(builder, this.wlsUrl, '\'', ", needReportProblem=");
        builder.append(this.needReportProblem);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", leaveReasonErrorDesc='");
        return StringBuilderUtil.appendChars(builder, this.leaveReasonErrorDesc, '\'', '}');
    }

    @Override // us.zoom.proguard.NormalJmfParam, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parent's data is written first so that the field order matches the Parcel
        // constructor's reads.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.participantLimits);
        parcel.writeString(this.wlsUrl);
        parcel.writeByte(this.needReportProblem ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.leaveReasonErrorDesc);
    }
}
