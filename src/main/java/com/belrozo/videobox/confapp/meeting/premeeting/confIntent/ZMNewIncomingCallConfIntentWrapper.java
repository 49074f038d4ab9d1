/*
 * Carries an incoming call's invitation through the intent as serialized protobuf bytes and parses
 * them back when asked.
 */
package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.google.protobuf.InvalidProtocolBufferException;

/** A call comes in while in the meeting. */
public class ZMNewIncomingCallConfIntentWrapper extends ZMConfIntentWrapper {
    /**
     * Holds plain bytes in this Serializable wrapper; null when no invitation was given.
     */
    private final byte[] mInvitationItem;

    public ZMNewIncomingCallConfIntentWrapper(PTAppProtos.InvitationItem invitationItem) {
        mInvitationItem = invitationItem == null ? null : invitationItem.toByteArray();
    }

    @Nullable
    public PTAppProtos.InvitationItem getMinvitationItem() {
        try {
            // Each call parses anew and returns a fresh object. Bytes that fail to parse yield
            // null, the same as no invitation.
            return mInvitationItem == null ? null : PTAppProtos.InvitationItem.parseFrom(mInvitationItem);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
