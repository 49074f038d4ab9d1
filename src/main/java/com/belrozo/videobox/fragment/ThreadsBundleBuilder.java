package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The arguments of the threads screen for an anchor message, with the keys its routes use
 * ("isGroup", "groupId" or "buddyId", "anchorMsg").
 */
public class ThreadsBundleBuilder {
    /** None when there is no anchor, no messenger or no such session. */
    @Nullable
    public static Bundle buildArgs(@Nullable MMContentMessageAnchorInfo anchorInfo) {
        // No anchor or no session id gives null before the messenger is asked.
        if (anchorInfo == null || anchorInfo.getSessionId() == null) {
            return null;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(anchorInfo.getSessionId());
        if (session == null) {
            return null;
        }
        Bundle args = new Bundle();
        boolean isGroup = session.isGroup();
        args.putBoolean("isGroup", isGroup);
        // Only one of the two keys is set, chosen by the session type. Either one holds the
        // session id.
        args.putString(isGroup ? "groupId" : "buddyId", anchorInfo.getSessionId());
        // The anchor travels as a Serializable, so the threads screen gets the whole anchor.
        args.putSerializable("anchorMsg", anchorInfo);
        return args;
    }
}
