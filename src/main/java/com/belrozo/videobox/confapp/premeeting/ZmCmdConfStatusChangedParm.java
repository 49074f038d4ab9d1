/*
 * Holds a meeting command status event and wraps it, with the instance type, into a
 * CONF_CMD_STATUS_CHANGED native message whose payload is the event object itself.
 */
package com.belrozo.videobox.confapp.premeeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.proguard.ConfStatusEvent;
import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;

/** A meeting command status (e.g. the join failed). */
public class ZmCmdConfStatusChangedParm extends ZmConfirmMeetingParm {
    private final ConfStatusEvent cmdStatus;

    public ZmCmdConfStatusChangedParm(int instType, ConfStatusEvent cmdStatus) {
        super(instType);
        this.cmdStatus = cmdStatus;
    }

    @NonNull
    @Override
    public ZmConfNativeMsg<?> toNativeMsg() {
        // A new message is built on each call; instType comes from the base class constructor.
        return new ZmConfNativeMsg<>(new ZmConfNativeMsgTypeInfo(instType, ZmConfNativeMsgType.CONF_CMD_STATUS_CHANGED), cmdStatus);
    }
}
