/*
 * Carries whether the user confirmed the meeting status, and turns that flag and the instance type
 * into a JB_CONFIRM_MEETING_STATUS native message.
 */
package com.belrozo.videobox.confapp.premeeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;

/** The meeting status the user confirms before joining. */
public class ZmConfirmMeetingStatusParam extends ZmConfirmMeetingParm {
    private final boolean confirmed;

    public ZmConfirmMeetingStatusParam(int instType, boolean confirmed) {
        super(instType);
        this.confirmed = confirmed;
    }

    @NonNull
    @Override
    public ZmConfNativeMsg<?> toNativeMsg() {
        // The boolean is autoboxed as the payload, so the message type is the same for true and
        // false and only the payload differs.
        return new ZmConfNativeMsg<>(new ZmConfNativeMsgTypeInfo(instType, ZmConfNativeMsgType.JB_CONFIRM_MEETING_STATUS), confirmed);
    }
}
