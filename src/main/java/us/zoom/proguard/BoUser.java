/*
 * Holds one user's unique join index, pre-assignment flag, assignment flag and room id as plain
 * mutable fields. fromProto builds a record from an IBOUserProto by copying each of these four
 * values through its setter, then logs the record using toString.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.core.helper.ZMLog;

/**
 * Data structure to hold each bo user's info.
 */
public class BoUser {
    private static final String TAG = "ZmBOUser";
    private long uniqueJoinIndex;
    private boolean preAssigned;
    private boolean assigned;
    /**
     * Stays 0 until setRoomId or fromProto sets it.
     */
    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * The two flags are set from the proto's field values.
     */
    public static BoUser fromProto(ConfAppProtos.IBOUserProto boUserProto) {
        // All four setters run before the log call, so the logged toString shows the complete
        // record rather than default values.
        BoUser user = new BoUser();
        user.setUniqueJoinIndex(boUserProto.getUniqueJoinIndex());
        user.setPreAssigned(boUserProto.getIsPreAssigned());
        user.setAssigned(boUserProto.getIsAssigned());
        user.setRoomId(boUserProto.getRoomID());
        // The log text comes from toString, whose prefix matches TAG.
        ZMLog.d(TAG, "parseFromProto==" + user);
        return user;
    }

    public void setUniqueJoinIndex(long uniqueJoinIndex) {
        this.uniqueJoinIndex = uniqueJoinIndex;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public long getUniqueJoinIndex() {
        return uniqueJoinIndex;
    }

    public void setPreAssigned(boolean preAssigned) {
        this.preAssigned = preAssigned;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public boolean isPreAssigned() {
        return preAssigned;
    }

    @Override
    public String toString() {
        return "ZmBOUser{"
                + "uniqueJoinIndex=" + uniqueJoinIndex
                + ", preAssigned=" + preAssigned
                + ", isAssigned=" + assigned
                + ", roomId=" + roomId
                + '}';
    }

}
