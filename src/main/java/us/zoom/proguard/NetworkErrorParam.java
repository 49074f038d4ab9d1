/*
 * Parcelable leave parameter that adds the last network error code to the fields of
 * NormalJmfParam. The parcel constructor reads values in the same order writeToParcel writes them,
 * after the superclass's own part.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkErrorParam extends NormalJmfParam {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NetworkErrorParam> CREATOR = new Parcelable.Creator<NetworkErrorParam>() {
        @Override
        public NetworkErrorParam createFromParcel(Parcel in) {
            return new NetworkErrorParam(in);
        }

        @Override
        public NetworkErrorParam[] newArray(int size) {
            return new NetworkErrorParam[size];
        }
    };
    /**
     * Stays 0 after the public constructor until setLastNetworkErrorCode is called.
     */
    int lastNetworkErrorCode;

    @Override
    public int describeContents() {
        return 0;
    }

    protected NetworkErrorParam(Parcel in) {
        super(in);
        // These four reads must match the order in writeToParcel; the last three overwrite
        // inherited fields that super(in) already set.
        this.lastNetworkErrorCode = in.readInt();
        this.needReportProblem = in.readByte() != 0;
        this.errorCode = in.readInt();
        this.leaveReasonErrorDesc = in.readString();
    }

    public NetworkErrorParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc);
    }

    public void setLastNetworkErrorCode(int lastNetworkErrorCode) {
        this.lastNetworkErrorCode = lastNetworkErrorCode;
    }

    public int getLastNetworkErrorCode() {
        return this.lastNetworkErrorCode;
    }

    @Override
    public String toString() {
        // For example, with code 5, false, 2 and "x", the output reads
        // ZmNetWorkErrorJmfParamParam{lastNetworkErrorCode=5, needReportProblem=false,
        // errorCode=2, leaveReasonErrorDesc='x'}.
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmNetWorkErrorJmfParamParam{lastNetworkErrorCode=");
        builder.append(this.lastNetworkErrorCode);
        builder.append(", needReportProblem=");
        builder.append(this.needReportProblem);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", leaveReasonErrorDesc='");
        return StringBuilderUtil.appendChars(builder, this.leaveReasonErrorDesc, '\'', '}');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lastNetworkErrorCode);
        // The boolean is written as byte 1 or 0 and read back as not equal to 0.
        dest.writeByte(this.needReportProblem ? (byte) 1 : 0);
        dest.writeInt(this.errorCode);
        dest.writeString(this.leaveReasonErrorDesc);
    }
}
