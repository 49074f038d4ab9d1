/*
 * Records a webinar's registration demand and picks the native message type from it: lite
 * registration uses JB_WEBINAR_LITE_REGREQUIRED, otherwise JB_WEBINAR_NEED_REGISTER, and
 * needRegister is the payload in both cases.
 */
package com.belrozo.videobox.confapp.premeeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;

/** The webinar asks for registration (full or lite). */
public class ZmWebinarRegisterParm extends ZmConfirmMeetingParm {
    private final boolean needRegister;
    private final boolean liteRegRequired;

    public ZmWebinarRegisterParm(int instType, boolean needRegister, boolean liteRegRequired) {
        super(instType);
        this.needRegister = needRegister;
        this.liteRegRequired = liteRegRequired;
    }

    @NonNull
    @Override
    public ZmConfNativeMsg<?> toNativeMsg() {
        // liteRegRequired alone chooses the type, so needRegister=false with liteRegRequired=true
        // still gives the lite type, with payload false.
        return new ZmConfNativeMsg<>(new ZmConfNativeMsgTypeInfo(instType, liteRegRequired ? ZmConfNativeMsgType.JB_WEBINAR_LITE_REGREQUIRED : ZmConfNativeMsgType.JB_WEBINAR_NEED_REGISTER), needRegister);
    }
}
