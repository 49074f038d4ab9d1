package com.belrozo.videobox.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ConfChatAttendeeItem;

import us.zoom.proguard.ConfChatLauncher;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Opens the meeting's chat when it is kept as a persistent chat session; it opens on the
 * meeting's chat screen, addressed to the given attendee (none: the default target).
 */
public class ConfPMCChatLauncher {
    public static void show(ZMActivity activity, String sessionId, boolean fromPush, boolean scrollToBottom,
            boolean openKeyboard, @Nullable Bundle extras, @Nullable ConfChatAttendeeItem attendeeItem) {
        // Only the activity and attendee are used; the session id, flags and extras are ignored.
        ConfChatLauncher.show(activity, 0, attendeeItem);
    }

    public static void show(ZMActivity activity, String sessionId, boolean fromPush, boolean scrollToBottom,
            boolean openKeyboard, @Nullable Bundle extras, @Nullable ConfChatAttendeeItem attendeeItem,
            boolean waitingRoomChat) {
        // waitingRoomChat is dropped, so this behaves exactly like the shorter overload.
        show(activity, sessionId, fromPush, scrollToBottom, openKeyboard, extras, attendeeItem);
    }
}
