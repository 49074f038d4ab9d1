/*
 * Holds the fields of a PBX direct call control message and carries them between components as an
 * Android Parcelable. One constructor copies the fields from a CmmPbxDirectCallControlProto,
 * turning its call data into a CallPeerData; another copies from an existing instance. The Parcel
 * constructor, readFromParcel and writeToParcel all use the same field order. Helper methods
 * report whether a bind code is present and whether the call is both from a trusted app and placed
 * by account.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.Objects;

public class PbxDirectCallInfo implements Parcelable {
    private String appId;
    private String appName;
    private boolean trustedApp;
    private boolean directCallByAccount;
    private int cmd; 
    private String traceId; 
    private CallPeerData callPeerData;
    private String bindCode; 
    private String transferTarget; 
    private String dtmf; 
    /**
     * Starts empty so the proto constructor can append to it; both Parcel read paths replace it
     * with a new list.
     */
    private ArrayList<String> additionalCallIds = new ArrayList<>();

    /**
     * Reads in exactly the order writeToParcel writes: two strings, two flag bytes, an int, four
     * strings, the id list, then the peer data. Changing one side without the other shifts every
     * later field.
     */
    protected PbxDirectCallInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        trustedApp = in.readByte() != 0;
        directCallByAccount = in.readByte() != 0;

        cmd = in.readInt();
        traceId = in.readString();
        bindCode = in.readString();
        transferTarget = in.readString();
        dtmf = in.readString();

        additionalCallIds = in.createStringArrayList();
        callPeerData = in.readParcelable(CallPeerData.class.getClassLoader());
    }

    /**
     * The Parcelable framework uses this factory to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<PbxDirectCallInfo> CREATOR = new Creator<PbxDirectCallInfo>() {
        @Override
        public PbxDirectCallInfo createFromParcel(Parcel in) {
            return new PbxDirectCallInfo(in);
        }

        @Override
        public PbxDirectCallInfo[] newArray(int size) {
            return new PbxDirectCallInfo[size];
        }
    };

    public PbxDirectCallInfo(PhoneProtos.CmmPbxDirectCallControlProto callControlProto) {
        appId = callControlProto.getAppId();
        appName = callControlProto.getAppName();
        trustedApp = callControlProto.getIsTrustedApp();
        directCallByAccount = callControlProto.getDirectCallByAccount();
        cmd = callControlProto.getCmd();
        traceId = callControlProto.getTraceId();
        // When the proto's call data is null, parseCallPeerData returns early and callPeerData
        // stays null.
        parseCallPeerData(callControlProto.getCallData());
        bindCode = callControlProto.getBindCode();
        transferTarget = callControlProto.getTransferTarget();
        dtmf = callControlProto.getDtmf();

        // Copies each additional call id in proto order into the initially empty list.
        if (callControlProto.getAdditionalCallIdsCount() > 0) {
            for (String item : callControlProto.getAdditionalCallIdsList()) {
                additionalCallIds.add(item);
            }
        }
    }

    /**
     * callPeerData and additionalCallIds are copied by reference, so the copy and src share the
     * same CallPeerData object and list, and changes through one are seen by the other.
     */
    public PbxDirectCallInfo(@NonNull PbxDirectCallInfo src) {
        appId = src.getAppId();
        appName = src.getAppName();
        trustedApp = src.isTrustedApp();
        directCallByAccount = src.isDirectCallByAccount();
        cmd = src.getCmd();
        traceId = src.getTraceId();
        callPeerData = src.getCallPeerData();
        bindCode = src.getBindCode();
        transferTarget = src.getTransferTarget();
        dtmf = src.getDtmf();
        additionalCallIds = src.getAdditionalCallIds();
    }

    private void parseCallPeerData(PhoneProtos.CmmCallPeerDataProto peerDataProto) {
        if (peerDataProto == null) {
            return;

        }

        callPeerData = new CallPeerData();
        callPeerData.setCountryCode(peerDataProto.getCountryCode());
        callPeerData.setEmCallType(peerDataProto.getEmCallType());
        callPeerData.setNumberType(peerDataProto.getNumberType());
        callPeerData.setPushCallActionType(peerDataProto.getPushCallActionType());
        callPeerData.setPeerLocation(peerDataProto.getPeerLocation());
        callPeerData.setPeerName(peerDataProto.getPeerName());
        callPeerData.setPeerUri(peerDataProto.getPeerUri());
    }
    public ArrayList<String> getAdditionalCallIds() {
        // Returns the live list, not a copy, so callers can change this object's contents.
        return additionalCallIds;
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in){
        appId = in.readString();
        appName = in.readString();
        trustedApp = in.readByte() != 0;
        directCallByAccount = in.readByte() != 0;

        cmd = in.readInt();
        traceId = in.readString();
        bindCode = in.readString();
        transferTarget = in.readString();
        dtmf = in.readString();

        additionalCallIds = in.createStringArrayList();
        callPeerData = in.readParcelable(CallPeerData.class.getClassLoader());
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBindCode() {
        return bindCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CallPeerData getCallPeerData() {
        return callPeerData;
    }

    public int getCmd() {
        return cmd;
    }

    public String getDtmf() {
        return dtmf;
    }

    public String getTraceId() {
        return traceId;
    }

    @Override
    public int hashCode() {
        // The hash combines only appId, appName, cmd, traceId and bindCode. Instances that differ
        // only in the flags, transfer target, DTMF, ids or peer data hash alike.
        return Objects.hash(appId, appName, cmd, traceId, bindCode);
    }

    public String getTransferTarget() {
        return transferTarget;
    }

    public boolean isDirectCallByAccount() {
        return this.directCallByAccount;
    }

    public boolean hasBindCode() {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives false.
        return !TextUtils.isEmpty(bindCode);
    }

    public boolean isTrustedDirectCall() {
        // Both flags must hold; for example, a trusted app with directCallByAccount false gives
        // false.
        return trustedApp && directCallByAccount;
    }

    public boolean isTrustedApp() {
        return trustedApp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeByte((byte) (trustedApp ? 1 : 0));
        dest.writeByte((byte) (directCallByAccount ? 1 : 0));

        dest.writeInt(cmd);
        dest.writeString(traceId);
        dest.writeString(bindCode);
        dest.writeString(transferTarget);
        dest.writeString(dtmf);

        // Writes the list and the peer data last, matching the read order in the Parcel
        // constructor and readFromParcel.
        dest.writeStringList(additionalCallIds);
        dest.writeParcelable(callPeerData, flags);


    }
}
