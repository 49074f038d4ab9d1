/*
 * Builds a JB_CONFIRM_MEETING_INFO native message for its instance type; it carries no data of its
 * own, so the payload is always Boolean.TRUE.
 */
package com.belrozo.videobox.confapp.premeeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;

/** The meeting info the user confirms before joining. */
public class ZmConfirmMeetingInfoParm extends ZmConfirmMeetingParm {

    public ZmConfirmMeetingInfoParm(int instType) {
        super(instType);
    }

    @NonNull
    @Override
    public ZmConfNativeMsg<?> toNativeMsg() {
        // Each call returns a new message object with the same type info and payload.
        return new ZmConfNativeMsg<>(new ZmConfNativeMsgTypeInfo(instType, ZmConfNativeMsgType.JB_CONFIRM_MEETING_INFO), Boolean.TRUE);
    }
}
