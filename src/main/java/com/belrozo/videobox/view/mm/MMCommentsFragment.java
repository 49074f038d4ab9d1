/*
 * A dialog fragment whose only shown logic packs a message anchor into its arguments through
 * buildArguments.
 */
package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.ZMDialogFragment;

/**
 * The comments of one message, opened from the message's anchor (its tablet dialog is
 * MMCommentsDialog); the comment list itself is not part of this app.
 */
public class MMCommentsFragment extends ZMDialogFragment {
    /** The screen's arguments for an anchor: none without a session or a message. */
    @Nullable
    public static Bundle buildArguments(@Nullable MMContentMessageAnchorInfo anchorInfo) {
        // Both the session id and the message GUID are required. Without them no arguments are
        // built, and callers get null to check.
        if (anchorInfo == null || anchorInfo.getSessionId() == null || anchorInfo.getMsgGuid() == null) {
            return null;
        }
        Bundle args = new Bundle();
        // Stores the whole anchor as a Serializable under "anchorMsg". Whatever reads the
        // arguments must use the same key.
        args.putSerializable("anchorMsg", anchorInfo);
        return args;
    }
}
