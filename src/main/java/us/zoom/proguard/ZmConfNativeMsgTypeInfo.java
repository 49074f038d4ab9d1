/*
 * Holds an immutable pair set once by the constructor: an int conference instance type and a
 * non-null native message type, with getters that read these two final fields.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

/**
 * The type of a native conference message and the conference instance it came from.
 */
public class ZmConfNativeMsgTypeInfo {
    private final int instType;
    @NonNull
    private final ZmConfNativeMsgType msgType;

    public ZmConfNativeMsgTypeInfo(int instType, @NonNull ZmConfNativeMsgType msgType) {
        this.instType = instType;
        this.msgType = msgType;
    }

    public int getInstType() {
        return instType;
    }

    @NonNull
    public ZmConfNativeMsgType getMsgType() {
        return msgType;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmConfNativeMsgTypeInfo{mInstType=" + instType + ", mMsgType=" + msgType + '}';
    }

    /**
     * getType and getCmd return the same msgType field as getMsgType, and getConfInstType returns
     * the same instType as getInstType, so all the aliases of one field always agree.
     */
    @NonNull
    public ZmConfNativeMsgType getType() {
        return msgType;
    }

    @NonNull
    public ZmConfNativeMsgType getCmd() {
        return msgType;
    }

    public int getConfInstType() {
        return instType;
    }
}
